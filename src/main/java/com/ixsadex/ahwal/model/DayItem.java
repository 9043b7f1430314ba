package com.ixsadex.ahwal.model;

import java.util.Calendar;

/**
 * One next-hours item of the weather screen; time is in the city's own time.
 */
public class DayItem {
    public final Calendar time;
    public final String main;
    public final String description;
    public final Double temperature;
    public final int id;

    public DayItem(Calendar time, String main, String description, Double temperature, int id) {
        this.time = time;
        this.main = main;
        this.description = description;
        this.temperature = temperature;
        this.id = id;
    }
}
