/*
 * Feeds a vertical list of line charts, one per ChartSeriesPair, each drawing a day series and a
 * night series. setItems stores the list and asks for a full redraw. onCreateViewHolder builds
 * each row once and configures the chart's axes and styling. onBindViewHolder then hands the row
 * its pair and position, and the holder sets the title and the chart data. The row position picks
 * the title text and unit, so the order of the items list decides which title each chart gets.
 */
package com.ixsadex.ahwal.ui.charts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.model.chart.ChartSeriesPair;
import com.ixsadex.ahwal.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartDataAdapter extends RecyclerView.Adapter {

  /**
   * Shared by both data sets, it prints point labels as whole numbers by truncating, so 23.7 is
   * shown as 23.
   */
  private static final IValueFormatter integerFormatter = new IValueFormatter() {
    @Override public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
      return String.format("%d",(int)v);
    }
  };
  /**
   * Day names for the x-axis labels, loaded once in the constructor from a string array.
   */
  private final List<String> days = new ArrayList<>();
  private final Context context;
  private final Resources resources;

  private List<ChartSeriesPair> items;

  public class ChartAdaptertItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.chart) LineChart chart;
    @BindView(R.id.chartTitle) TextView chartTitle;

    public ChartAdaptertItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Picks the title from the hourly_chart_variants array by position, so the position must stay
     * within that array. Position 0 fills the pattern with the temperature unit and position 1
     * with the humidity unit; any later position uses the string unformatted. DailyChartFragment
     * supplies temperature, humidity and pressure in that order.
     */
    public void bind(ChartSeriesPair pair, int position) {
      if (position == 0)
        chartTitle.setText(String.format(resources.getStringArray(R.array.hourly_chart_variants)[position], ActivityUtils.getTemperatureUnit(context)));
      else if (position == 1)
        chartTitle.setText(String.format(resources.getStringArray(R.array.hourly_chart_variants)[position], ActivityUtils.getHumidityUnit(context)));
      else
        chartTitle.setText(resources.getStringArray(R.array.hourly_chart_variants)[position]);
      
      LineDataSet dayDataSet = new LineDataSet(pair.daySeries, resources.getString(R.string.hourly_chart_day));
      dayDataSet.setLineWidth(4f);
      dayDataSet.setCircleRadius(4.5f);
      dayDataSet.setColor(Color.BLUE);
      dayDataSet.setValueTextSize(10f);
      dayDataSet.setDrawValues(true);
      dayDataSet.setValueFormatter(ChartDataAdapter.integerFormatter);
      dayDataSet.setHighLightColor(Color.rgb(244, 117, 117));

      LineDataSet nightDataSet = new LineDataSet(pair.nightSeries, resources.getString(R.string.hourly_chart_night));
      nightDataSet.setLineWidth(4f);
      nightDataSet.setCircleRadius(4.5f);
      nightDataSet.setColor(resources.getColor(R.color.chart_night_line));
      nightDataSet.setValueTextSize(10f);
      nightDataSet.setDrawValues(true);
      nightDataSet.setValueFormatter(ChartDataAdapter.integerFormatter);
      nightDataSet.setHighLightColor(Color.rgb(244, 117, 117));

      // Both series go into one LineData so they are drawn on the same axes.
      List<ILineDataSet> datasets = new ArrayList<>();
      datasets.add(dayDataSet);
      datasets.add(nightDataSet);
      
      LineData data = new LineData(datasets);

      chart.setData(data);

      // Asks the chart to redraw so the data set just assigned is shown.
      chart.invalidate();
    }
  }

  public ChartDataAdapter(Context context) {
    this.context = context;
    this.resources = context.getResources();

    Collections.addAll(days, resources.getStringArray(R.array.hourly_chart_days));
  }

  @Override public int getItemCount() {
    // Zero until setItems is first called, so the list is empty before data arrives.
    return items == null ? 0 : items.size();
  }

  /**
   * Setup that does not depend on data happens here once per row; per-item data is applied later
   * in bind.
   */
  public ChartAdaptertItemViewHolder createChartHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.list_item_linechart, parent, false);
    LineChart chart = (LineChart) view.findViewById(R.id.chart);
    
    chart.getDescription().setEnabled(false);

    XAxis xAxis = chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(false);
    xAxis.setGranularityEnabled(true);
    // One label per whole x step, matching the integer day indices the entries use.
    xAxis.setGranularity(1f);
    xAxis.setValueFormatter(new IAxisValueFormatter() {
      @Override public String getFormattedValue(float v, AxisBase axis) {
        // Wraps the x value into the day list, so with seven names x = 10 gives index 3. The int
        // cast truncates fractional values.
        return days.get((int) v % days.size());
      }
    });

    chart.getAxisLeft().setTextColor(resources.getColor(R.color.primary));
    chart.getAxisRight().setTextColor(resources.getColor(R.color.primary));

    return new ChartAdaptertItemViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((ChartAdaptertItemViewHolder)holder, position);
  } 
  
  public void bindHolder(ChartAdaptertItemViewHolder holder, int position) {
    ChartSeriesPair item = items.get(position);
    holder.bind(item, position);
  }

  /**
   * Keeps the caller's list itself rather than a copy, and refreshes every row.
   */
  public void setItems(List<ChartSeriesPair> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createChartHolder(parent, viewType);
  }
}
