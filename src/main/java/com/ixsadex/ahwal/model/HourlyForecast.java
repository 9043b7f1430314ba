/*
 * An immutable-looking value with public final fields set in one constructor. date is a mutable
 * Calendar, so anyone holding the reference can still change the time it holds.
 */
package com.ixsadex.ahwal.model;

import java.util.Calendar;

/**
 * One forecast item as ForecastBuilder keeps it.
 */
public class HourlyForecast {
    public final Calendar date;
    public final String main;
    public final double temperature;
    public final String description;
    public final int humidity;
    public final int clouds;
    public final int pressure;
    public final int id;

    /**
     * humidity, clouds, pressure and id are four ints in a row, so passing them in the wrong order
     * still compiles.
     */
    public HourlyForecast(Calendar date, String main, double temperature, String description,
                          int humidity, int clouds, int pressure, int id) {
        this.date = date;
        this.main = main;
        this.temperature = temperature;
        this.description = description;
        this.humidity = humidity;
        this.clouds = clouds;
        this.pressure = pressure;
        this.id = id;
    }
}
