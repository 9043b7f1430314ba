/*
 * Binds the views of a WeatherFragment's layout to its fields using ButterKnife. The bindings
 * declared in BaseInteractionFragment_ViewBinding are set first. The constructor then looks up
 * each id in the source view and stores the result in the matching fragment field. unbind clears
 * these fields, then lets the base class clear its own, and works only once per binding object.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.components.ForecastComponent;

public class WeatherFragment_ViewBinding extends BaseInteractionFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private WeatherFragment target;

  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    // The base binding runs first and fills the fields that BaseInteractionFragment_ViewBinding
    // handles.
    super(target, source);

    this.target = target;

    // findRequiredView throws IllegalStateException, quoting the field description, if the id is
    // not found in source; viewBg, nextHoursComp and content are kept as plain View.
    target.viewBg = Utils.findRequiredView(source, R.id.bg, "field 'viewBg'");
    // findRequiredViewAsType also throws if the view found is not of the given class, so a widget
    // type changed in the layout fails here at bind time.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'tvCityName'", TextView.class);
    target.tvCityTime = Utils.findRequiredViewAsType(source, R.id.cityTime, "field 'tvCityTime'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.temp, "field 'tvTemperature'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.sky, "field 'tvCondition'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'tvPressure'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'tvHumidity'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'tvWind'", TextView.class);
    target.tvSunrise = Utils.findRequiredViewAsType(source, R.id.sunrise, "field 'tvSunrise'", TextView.class);
    target.tvSunset = Utils.findRequiredViewAsType(source, R.id.sunset, "field 'tvSunset'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iconId, "field 'ivIcon'", ImageView.class);
    target.tvWindTitle = Utils.findRequiredViewAsType(source, R.id.windTitle, "field 'tvWindTitle'", TextView.class);
    target.tvSunriseTitle = Utils.findRequiredViewAsType(source, R.id.sunriseTitle, "field 'tvSunriseTitle'", TextView.class);
    target.tvSunsetTitle = Utils.findRequiredViewAsType(source, R.id.sunsetTitle, "field 'tvSunsetTitle'", TextView.class);
    // ForecastComponent is the app's own view class, so the layout must declare that class under
    // this id.
    target.forecastComponent = Utils.findRequiredViewAsType(source, R.id.forecastComponent, "field 'forecastComponent'", ForecastComponent.class);
    target.nextHoursComp = Utils.findRequiredView(source, R.id.nextHoursComp, "field 'nextHoursComp'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    // The menu and its two buttons are classes from the com.github.clans.fab library, so the
    // layout must use those exact classes.
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
    target.forecastMenuButton = Utils.findRequiredViewAsType(source, R.id.forecast_menu_button, "field 'forecastMenuButton'", FloatingActionButton.class);
    target.dailyChartMenuButton = Utils.findRequiredViewAsType(source, R.id.daily_chart_menu_button, "field 'dailyChartMenuButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    WeatherFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a later step
    // throws.
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be freed while the fragment object
    // lives on.
    target.viewBg = null;
    target.tvCityName = null;
    target.tvCityTime = null;
    target.tvTemperature = null;
    target.tvCondition = null;
    target.tvPressure = null;
    target.tvHumidity = null;
    target.tvWind = null;
    target.tvSunrise = null;
    target.tvSunset = null;
    target.ivIcon = null;
    target.tvWindTitle = null;
    target.tvSunriseTitle = null;
    target.tvSunsetTitle = null;
    target.forecastComponent = null;
    target.nextHoursComp = null;
    target.errorMessage = null;
    target.content = null;
    target.menu = null;
    target.forecastMenuButton = null;
    target.dailyChartMenuButton = null;

    // Base fields are cleared last, the reverse of the constructor, where they were bound first.
    super.unbind();
  }
}
