package com.ixsadex.ahwal.model.chart;

import com.ixsadex.ahwal.model.HourlyForecast;

/**
 * The day and the night forecast of one date; either may be null.
 */
public class DayPair {
    public final HourlyForecast day;
    public final HourlyForecast night;

    public DayPair(HourlyForecast day, HourlyForecast night) {
        this.day = day;
        this.night = night;
    }
}
