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

import com.github.mikephil.charting.c.d_2;
import com.github.mikephil.charting.c.f_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.data.l;
import com.github.mikephil.charting.i.j;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.model.chart.ChartSeriesPair;
import com.ixsadex.ahwal.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one line chart per ChartSeriesPair. The item position also picks the chart title, so the
 * order of the series matters.
 */
public class ChartDataAdapter extends RecyclerView.a_2 {

  /**
   * Drops the fraction instead of rounding, so 21.7 shows as "21" and -3.9 as "-3". Every dataset
   * shares this formatter.
   */
  private static final f_2 integerFormatter = new f_2() {
    @Override public String a(float v, Entry entry, int i, j viewPortHandler) {
      return String.format("%d",(int)v);
    }
  };
  /**
   * X-axis labels, looked up by the wrapped x value in the axis formatter below.
   */
  private final List<String> days = new ArrayList<>();
  private final Context context;
  private final Resources resources;

  private List<ChartSeriesPair> items;

  public class ChartAdaptertItemViewHolder extends RecyclerView.u {

    @BindView(R.id.chart) LineChart chart;
    @BindView(R.id.chartTitle) TextView chartTitle;

    public ChartAdaptertItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(ChartSeriesPair pair, int position) {
      // Positions 0 and 1 put a unit into the title format, temperature and then humidity. Later
      // positions use the title as it is. The item list must follow that order and must not be
      // longer than the hourly_chart_variants array.
      if (position == 0)
        chartTitle.setText(String.format(resources.getStringArray(R.array.hourly_chart_variants)[position], ActivityUtils.getTemperatureUnit(context)));
      else if (position == 1)
        chartTitle.setText(String.format(resources.getStringArray(R.array.hourly_chart_variants)[position], ActivityUtils.getHumidityUnit(context)));
      else
        chartTitle.setText(resources.getStringArray(R.array.hourly_chart_variants)[position]);
      
      l dayTemps = new l(pair.daySeries, resources.getString(R.string.hourly_chart_day));
      dayTemps.d(4f);
      dayTemps.c(4.5f);
      dayTemps.c(Color.rgb(0, 0, 255));
      dayTemps.a(10f);
      dayTemps.a(true);
      dayTemps.a(ChartDataAdapter.integerFormatter);
      dayTemps.a(Color.rgb(244, 117, 117));

      l nightTemps = new l(pair.nightSeries, resources.getString(R.string.hourly_chart_night));
      nightTemps.d(4f);
      nightTemps.c(4.5f);
      nightTemps.c(resources.getColor(R.color.chart_night_line));
      nightTemps.a(10f);
      nightTemps.a(true);
      nightTemps.a(ChartDataAdapter.integerFormatter);
      nightTemps.a(Color.rgb(244, 117, 117));

      List<com.github.mikephil.charting.e.b.f_2> datasets = new ArrayList<>();
      datasets.add(dayTemps);
      datasets.add(nightTemps);
      
      k data = new k(datasets);

      chart.setData(data);

      chart.invalidate();
    }
  }

  public ChartDataAdapter(Context context) {
    this.context = context;
    this.resources = context.getResources();

    Collections.addAll(days, resources.getStringArray(R.array.hourly_chart_days));
  }

  /**
   * Zero until setItems supplies a list, because a null list counts as empty.
   */
  @Override public int a() {
    return items == null ? 0 : items.size();
  }

  public ChartAdaptertItemViewHolder createChartHolder(ViewGroup parent, int viewType) {
    // attachToRoot stays false because RecyclerView adds the item view itself.
    View view = LayoutInflater.from(context).inflate(R.layout.list_item_linechart, parent, false);
    LineChart chart = (LineChart) view.findViewById(R.id.chart);
    
    chart.getDescription().c(false);

    h xAxis = chart.getXAxis();
    xAxis.a(h.a_2.BOTTOM);
    xAxis.a(false);
    xAxis.b(true);
    xAxis.a(1f);
    xAxis.a(new d_2() {
      @Override public String a(float v, com.github.mikephil.charting.components.a_2 axis) {
        // Wraps x values past the label count, so with seven labels x = 10 shows label 3. The days
        // array must not be empty, or the modulo throws.
        return days.get((int) v % days.size());
      }
    });

    chart.getAxisLeft().b(resources.getColor(R.color.primary));
    chart.getAxisRight().b(resources.getColor(R.color.primary));

    return new ChartAdaptertItemViewHolder(view);
  }

  @Override public void a(RecyclerView.u holder, int position) {
    bindHolder((ChartAdaptertItemViewHolder)holder, position);
  } 
  
  public void bindHolder(ChartAdaptertItemViewHolder holder, int position) {
    // Requires setItems to have been called with a non-null list.
    ChartSeriesPair item = items.get(position);
    holder.bind(item, position);
  }

  public void setItems(List<ChartSeriesPair> items) {
    this.items = items;
    f();
  }

  @Override public RecyclerView.u b(ViewGroup parent, int viewType) {
    return createChartHolder(parent, viewType);
  }
}
