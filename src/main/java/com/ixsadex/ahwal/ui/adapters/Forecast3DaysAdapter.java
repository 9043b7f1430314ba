/*
 * Shows a list of HourlyForecast items as RecyclerView rows, each with a day, a time, a rounded
 * temperature and a condition text. setItems swaps in a new list and redraws every row.
 * onCreateViewHolder inflates a row, ViewHolder caches its four text views, and onBindViewHolder
 * fills them from the item at that position.
 */
package com.ixsadex.ahwal.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.model.HourlyForecast;
import com.ixsadex.ahwal.util.ActivityUtils;
import com.ixsadex.ahwal.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the 3-day forecast: day, time, temperature and condition of each kept item.
 */
public class Forecast3DaysAdapter extends RecyclerView.Adapter<Forecast3DaysAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before setItems. The list passed in is held by reference,
     * not copied.
     */
    private List<HourlyForecast> items = new ArrayList<>();

    public Forecast3DaysAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<HourlyForecast> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_forecast, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HourlyForecast item = items.get(position);
        // The Calendar overload formats in the item date's own time zone, so both texts show that
        // calendar's wall-clock time.
        holder.day.setText(DateUtils.format(item.date, DateUtils.TimeFormat.EEE_d));
        holder.time.setText(DateUtils.format(item.date, DateUtils.TimeFormat.HH_mm));
        holder.temperature.setText(ActivityUtils.formatTemperature(item.temperature, context));
        holder.condition.setText(ActivityUtils.getConditionText(item.id, item.description, context));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView day;
        final TextView time;
        final TextView temperature;
        final TextView condition;

        ViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.day);
            time = itemView.findViewById(R.id.time);
            temperature = itemView.findViewById(R.id.temperature);
            condition = itemView.findViewById(R.id.condition);
        }
    }
}
