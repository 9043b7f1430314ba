/*
 * Extends the base binding, so the base class's views are bound first and the city name view after
 * them. unbind clears this class's field before calling super.unbind, and throws if called twice.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment_ViewBinding;

public class DailyChartFragment_ViewBinding extends BaseGeneralInteractionFragment_ViewBinding {
  private DailyChartFragment target;

  public DailyChartFragment_ViewBinding(DailyChartFragment target, View source) {
    super(target, source);
    this.target = target;

    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;

    super.unbind();
  }
}
