package com.ixsadex.ahwal.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.data.forecast.ForecastResponse;
import com.ixsadex.ahwal.model.HourlyForecast;
import com.ixsadex.ahwal.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** Day/night pairing and week shifts of DailyChartFragment, fed through updateData. */
@RunWith(RobolectricTestRunner.class)
public class DayPairingTest extends AppTestSupport {

    /** Forecast at the hour of 2024-01-03 (a Wednesday) plus days; temperature t, humidity 10+t, pressure 100+t. */
    private static HourlyForecast item(int day, int hour, double t) {
        return new HourlyForecast(new GregorianCalendar(2024, Calendar.JANUARY, 3 + day, hour, 0),
                "Clear", t, "clear sky", 10 + (int) t, 0, 100 + (int) t, 800);
    }

    /** Shows the items on the daily chart screen; returns the day and night series of each chart as "x:y" or null. */
    private static List<List<String>> charts(HourlyForecast... items) throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openDailyChart();
        waitFor(() -> shownFragment(activity) instanceof DailyChartFragment);
        DailyChartFragment fragment = (DailyChartFragment) shownFragment(activity);
        fragment.updateData(new ForecastResponse(Arrays.asList(items), null));
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        layOut(list, 1080, 20000);
        List<List<String>> series = new ArrayList<>();
        for (int chart = 0; chart < 3; chart++) {
            LineChart lineChart = list.getChildAt(chart).findViewById(R.id.chart);
            for (int set = 0; set < 2; set++) {
                List<String> points = new ArrayList<>();
                for (Entry entry : lineChart.getData().getDataSets().get(set).getValues()) {
                    points.add(entry == null ? null : (int) entry.getX() + ":" + (int) entry.getY());
                }
                series.add(points);
            }
        }
        return series;
    }

    @Test
    public void pairsSameDayItemsAndKeepsLoneItemsAsDayOnlyAt15() throws Exception {
        // Wed 03+15, Thu 15+03 (reversed), Fri 15 alone, Sat 03 alone, Sun 15 alone and last.
        List<List<String>> series = charts(item(0, 3, 1), item(0, 15, 2), item(1, 15, 3.4), item(1, 3, 4.6),
                item(2, 15, 5), item(3, 3, 6), item(4, 15, 7));
        // Temperature series. Wednesday (4) stays 4 with no entries before it; Sunday (1) after four entries becomes 8;
        // the lone Saturday night stays 7, as the first day item is no Saturday.
        assertEquals(Arrays.asList("4:2", "5:3", "6:5", null, "8:7"), series.get(0));
        assertEquals(Arrays.asList("4:1", "5:5", null, "7:6", null), series.get(1));
    }

    @Test
    public void startOnSaturdayShiftsTheNightSeriesOfEveryChartByAWeek() throws Exception {
        // Saturday to Wednesday pairs: Sunday..Wednesday move to 8..11 (Wednesday with exactly four entries before it).
        List<List<String>> series = charts(item(3, 3, 1), item(3, 15, 2), item(4, 3, 1), item(4, 15, 2),
                item(5, 3, 1), item(5, 15, 2), item(6, 3, 1), item(6, 15, 2), item(7, 3, 1), item(7, 15, 2));
        assertEquals(Arrays.asList("7:2", "8:2", "9:2", "10:2", "11:2"), series.get(0));
        assertEquals(Arrays.asList("14:1", "15:1", "16:1", "17:1", "18:1"), series.get(1));
        assertEquals(Arrays.asList("14:11", "15:11", "16:11", "17:11", "18:11"), series.get(3));
        assertEquals(Arrays.asList("14:101", "15:101", "16:101", "17:101", "18:101"), series.get(5));
    }
}
