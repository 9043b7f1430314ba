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
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ForecastScreensTest extends AppTestSupport {

    /** Stores the selected city at lat 10, lon 0, opens a screen and returns its list laid out in full. */
    private static RecyclerView open(MainActivity activity, Runnable opener, Class<?> screen) throws Exception {
        storeCity("Testville", 10, 0, true);
        opener.run();
        waitFor(() -> screen.isInstance(shownFragment(activity)) && ((RecyclerView) shownFragment(activity)
                .getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = shownFragment(activity).getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The stand-in server's answer for that city. */
    private static <T> T answer(String path, Class<T> type) throws Exception {
        try (Scanner in = new Scanner(new URL(server.weatherBaseUrl() + path + "?lat=10&lon=0&units=metric").openStream())) {
            return new Gson().fromJson(in.useDelimiter("\\A").next(), type);
        }
    }

    private static String format(String pattern, CityInfo item) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(item.getTime() * 1000L));
    }

    @Test
    public void forecastScreenShowsNineSlotItemsOfTheSelectedCity() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = open(activity, activity::openForecast, GeneralInteractionFragment.class);

        List<String> expected = new ArrayList<>();
        for (CityInfo item : answer("forecast", WeatherInfo.class).getList()) {
            int hour = Integer.parseInt(format("H", item));
            if (expected.size() < 9 && hour >= 8 && hour <= 22 && hour % 6 >= 2 && hour % 6 <= 4) { // 8-10, 14-16, 20-22
                expected.add(format("EEE d|HH:mm|", item) + Math.round(item.getMain().getTemp()) + "°C");
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(text(row, R.id.day) + "|" + text(row, R.id.time) + "|" + text(row, R.id.temperature));
            assertTrue(text(row, R.id.condition).length() > 0);
        }
        assertEquals(expected, shown);
        assertEquals("Testville", text(shownFragment(activity).getView(), R.id.cityName));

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

        // Day points are the 15:00 items (x labelled with their weekday), night points the 03:00 ones.
        List<String> weekdays = new ArrayList<>();
        List<Long> dayTemps = new ArrayList<>();
        List<Long> nightTemps = new ArrayList<>();
        for (CityInfo item : answer("forecast", WeatherInfo.class).getList()) {
            if (format("H", item).equals("15")) {
                weekdays.add(format("EEE", item));
                dayTemps.add(Math.round(item.getMain().getTemp()));
            } else if (format("H", item).equals("3")) {
                nightTemps.add(Math.round(item.getMain().getTemp()));
            }
        }
        WeatherMain main = answer("weather", CityInfo.class).getMain();
        String[] titles = {"Temperature, °C", "Humidity, %", "Pressure, hPa"};
        assertEquals(3, list.getChildCount());
        for (int chart = 0; chart < 3; chart++) {
            assertEquals(titles[chart], text(list.getChildAt(chart), R.id.chartTitle));
            LineChart lineChart = list.getChildAt(chart).findViewById(R.id.chart);
            List<ILineDataSet> sets = lineChart.getData().getDataSets();
            assertEquals("Day|Night", sets.get(0).getLabel() + "|" + sets.get(1).getLabel());
            List<String> labels = new ArrayList<>();
            List<Long> day = new ArrayList<>();
            List<Long> night = new ArrayList<>();
            for (Entry entry : sets.get(0).getValues()) {
                if (entry != null) {
                    labels.add(lineChart.getXAxis().getValueFormatter().getFormattedValue(entry.getX(), null));
                    day.add((long) entry.getY());
                }
            }
            for (Entry entry : sets.get(1).getValues()) {
                if (entry != null) {
                    night.add((long) entry.getY());
                }
            }
            assertEquals(weekdays, labels);
            long value = chart == 1 ? main.getHumidity() : (long) main.getPressure();
            assertEquals(chart == 0 ? dayTemps : Collections.nCopies(dayTemps.size(), value), day);
            assertEquals(chart == 0 ? nightTemps : Collections.nCopies(nightTemps.size(), value), night);
        }
    }
}
