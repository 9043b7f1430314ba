package com.ixsadex.ahwal.model.chart;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * The day and the night series of one chart; a missing half of a day/night pair is a null entry.
 */
public class ChartSeriesPair {
    public final List<Entry> daySeries;
    public final List<Entry> nightSeries;

    public ChartSeriesPair(List<Entry> daySeries, List<Entry> nightSeries) {
        this.daySeries = daySeries;
        this.nightSeries = nightSeries;
    }
}
