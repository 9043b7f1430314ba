/*
 * Fills in WeatherPresenter's two hooks, returning the offset 8 and ForecastBuilder.slotFilter as
 * the time filter, after the constructor injects its dependencies through the application
 * component.
 */
package com.ixsadex.ahwal.mvp.presenters;

import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.forecast.ForecastBuilder;
import com.ixsadex.ahwal.functional.BiPredicate;

import java.util.Calendar;

public class CalendarPresenter extends WeatherPresenter {

    public CalendarPresenter() {
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    protected int getForecastOffset() {
        return 8;
    }

    @Override
    protected BiPredicate<Calendar> getTimeFilter() {
        return ForecastBuilder.slotFilter;
    }
}
