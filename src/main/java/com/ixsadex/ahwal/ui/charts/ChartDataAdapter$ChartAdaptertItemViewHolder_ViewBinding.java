/*
 * Wires a chart row holder to its inflated views. The constructor looks up the line chart and the
 * title by id and assigns them to the holder's fields. unbind later drops both references so the
 * views are no longer held.
 */
package com.ixsadex.ahwal.ui.charts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ixsadex.ahwal.R;

public class ChartDataAdapter$ChartAdaptertItemViewHolder_ViewBinding implements Unbinder {
  private ChartDataAdapter.ChartAdaptertItemViewHolder target;

  public ChartDataAdapter$ChartAdaptertItemViewHolder_ViewBinding(ChartDataAdapter.ChartAdaptertItemViewHolder target,
      View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.chartTitle = Utils.findRequiredViewAsType(source, R.id.chartTitle, "field 'chartTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartDataAdapter.ChartAdaptertItemViewHolder target = this.target;
    // Clearing target first makes unbind one-shot, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.chartTitle = null;
  }
}
