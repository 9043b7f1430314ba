/*
 * Weather presenter with forecast offset 0 and ForecastBuilder.nightFilter. Its constructor fills
 * the inherited @Inject fields through the app component, so they are set before any presenter
 * method runs.
 */
package com.ixsadex.ahwal.mvp.presenters;

import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.forecast.ForecastBuilder;
import com.ixsadex.ahwal.functional.BiPredicate;

import java.util.Calendar;

public class CurrentWeatherPresenter extends WeatherPresenter {
    public CurrentWeatherPresenter() {
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    protected int getForecastOffset() {
        return 0;
    }

    @Override
    protected BiPredicate<Calendar> getTimeFilter() {
        return ForecastBuilder.nightFilter;
    }
}
