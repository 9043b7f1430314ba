/*
 * Checks the two forecast screens against whatever the weather server actually answered, not
 * against fixed numbers. open stores a selected city, opens a screen through a MainActivity
 * method, waits until its RecyclerView has items and lays it out so each row becomes a child view.
 * answeredForecast parses the server's last forecast answer with Gson, and format renders an
 * item's timestamp in the JVM's default zone. Each test rebuilds the screen's filtering rules from
 * that answer and compares the result with the rows or chart series shown.
 */
package com.ixsadex.ahwal.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.model.api.WeatherMain;
import com.ixsadex.ahwal.model.response.WeatherInfo;
import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment;
import com.ixsadex.ahwal.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class ForecastScreensTest extends AppTestSupport {

    /** Stores the selected city at lat 10, lon 0, opens a screen and returns its list laid out in full. */
    private static RecyclerView open(MainActivity activity, Runnable opener, Class<?> screen) throws Exception {
        // The start screen comes first and, with no city stored yet, asks the server nothing.
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment);
        // The city is stored only after the start screen settled, so the forecast request comes
        // from the opened screen, for lat 10 and lon 0.
        storeCity("Testville", 10, 0, true);
        opener.run();
        // Waiting for a non-empty adapter as well as the screen class keeps the layout from
        // running before the answer has been bound.
        waitFor(() -> screen.isInstance(shownFragment(activity)) && ((RecyclerView) shownFragment(activity)
                .getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = shownFragment(activity).getView().findViewById(R.id.recyclerView);
        // The 20000-pixel height lets every row be bound at once, so getChildCount equals the item
        // count rather than the rows that fit one screen.
        layOut(list, 1080, 20000);
        return list;
    }

    /** The forecast items the stand-in server answered the app. */
    private static List<CityInfo> answeredForecast() {
        return new Gson().fromJson(server.lastAnswer(WeatherStubServer.FORECAST_PATH), WeatherInfo.class).getList();
    }

    private static String format(String pattern, CityInfo item) {
        // getTime is in seconds, hence the factor of 1000, and the long literal makes the product
        // a long. No zone is set, so the JVM default applies.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(item.getTime() * 1000L));
    }

    @Test
    public void forecastScreenShowsNineSlotItemsOfTheSelectedCity() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = open(activity, activity::openForecast, GeneralInteractionFragment.class);

        List<String> expected = new ArrayList<>();
        for (CityInfo item : answeredForecast()) {
            int hour = Integer.parseInt(format("H", item));
            // Keeps hours 8-10, 14-16 and 20-22. For example, 9 % 6 = 3 lies in 2..4 and is kept,
            // while 12 % 6 = 0 is dropped. At most nine items are kept, so a screen showing more
            // rows fails the comparison.
            if (expected.size() < 9 && hour >= 8 && hour <= 22 && hour % 6 >= 2 && hour % 6 <= 4) { // 8-10, 14-16, 20-22
                // Same shape as the shown strings built below, for example "Wed 3|09:00|5°C", with
                // the temperature rounded.
                expected.add(format("EEE d|HH:mm|", item) + Math.round(item.getMain().getTemp()) + "°C");
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(text(row, R.id.day) + "|" + text(row, R.id.time) + "|" + text(row, R.id.temperature));
            // The condition text is only required to be non-empty.
            assertTrue(text(row, R.id.condition).length() > 0);
        }
        assertEquals(expected, shown);
        assertEquals("Testville", text(shownFragment(activity).getView(), R.id.cityName));

        // analytics is a private field of BaseGeneralInteractionFragment, so it is read by
        // reflection. The check passes if any sent hit is a screenview whose &cd is
        // GeneralInteractionFragment's class name.
        Field analytics = BaseGeneralInteractionFragment.class.getDeclaredField("analytics");
        analytics.setAccessible(true);
        boolean tracked = false;
        for (Map<String, String> hit : ((AnalyticsTracker) analytics.get(shownFragment(activity))).getTracker().getSentHits()) {
            tracked |= "screenview".equals(hit.get("&t")) && GeneralInteractionFragment.class.getName().equals(hit.get("&cd"));
        }
        assertTrue(tracked);
    }

    @Test
    public void dailyChartScreenShowsDayAndNightSeriesOfThreeCharts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = open(activity, activity::openDailyChart, DailyChartFragment.class);

        // As the app does, in this JVM's zone: the items at 2-4 and 14-16 o'clock; of two on one day the later is a
        // day point (x labelled with its weekday), the earlier a night point; a lone item is a day point only at 15:00.
        List<CityInfo> kept = new ArrayList<>();
        for (CityInfo item : answeredForecast()) {
            int hour = Integer.parseInt(format("H", item));
            // && binds tighter than ||, so this reads as the two ranges 2-4 and 14-16.
            if (hour >= 2 && hour <= 4 || hour >= 14 && hour <= 16) {
                kept.add(item);
            }
        }
        List<List<CityInfo>> points = Arrays.asList(new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < kept.size(); i++) {
            // The day of year D decides pairs. The earlier item of a same-day pair becomes a night
            // point, and the later one a day point; ++i also skips that later item on the next
            // pass. For example, 03:00 and 15:00 on one day give night 03:00 and day 15:00.
            if (i + 1 < kept.size() && format("D", kept.get(i)).equals(format("D", kept.get(i + 1)))) {
                points.get(1).add(kept.get(i));
                points.get(0).add(kept.get(++i));
            } else {
                // A lone item is a day point only when its hour is 15; otherwise it is a night
                // point.
                points.get(format("H", kept.get(i)).equals("15") ? 0 : 1).add(kept.get(i));
            }
        }
        String[] titles = {"Temperature, °C", "Humidity, %", "Pressure, hPa"};
        assertEquals(3, list.getChildCount());
        for (int chart = 0; chart < 3; chart++) {
            assertEquals(titles[chart], text(list.getChildAt(chart), R.id.chartTitle));
            LineChart lineChart = list.getChildAt(chart).findViewById(R.id.chart);
            List<ILineDataSet> sets = lineChart.getData().getDataSets();
            assertEquals("Day|Night", sets.get(0).getLabel() + "|" + sets.get(1).getLabel());
            for (int set = 0; set < 2; set++) {
                // Day points as "weekday value", night points as "value".
                List<String> expected = new ArrayList<>();
                for (CityInfo item : points.get(set)) {
                    WeatherMain main = item.getMain();
                    // Temperature is rounded, humidity is taken as is and pressure is truncated to
                    // long, matching the (long) cast of the entries' y values below.
                    long value = chart == 0 ? Math.round(main.getTemp()) : chart == 1 ? main.getHumidity() : (long) main.getPressure();
                    expected.add((set == 0 ? format("EEE ", item) : "") + value);
                }
                List<String> shown = new ArrayList<>();
                for (Entry entry : sets.get(set).getValues()) {
                    // Null entries mark days with no point in this set and are skipped, so only
                    // real points are compared, in order.
                    if (entry != null) {
                        // Day x values are turned back into weekday labels with the chart's own
                        // x-axis formatter, which is what lets them match the expected "EEE value"
                        // strings.
                        shown.add((set == 0 ? lineChart.getXAxis().getValueFormatter().getFormattedValue(entry.getX(), null)
                                + " " : "") + (long) entry.getY());
                    }
                }
                assertEquals(expected, shown);
            }
        }
    }
}
