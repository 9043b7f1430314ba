/*
 * Base class for the Robolectric tests. The server starts once per test class and its URLs go into
 * system properties. The helpers store cities, run the main looper until a condition holds, lay
 * out views, and read MainActivity's drawer and shown fragment.
 */
package com.ixsadex.ahwal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixsadex.ahwal.network.ApiProvider;
import com.ixsadex.ahwal.network.RepositoryProvider;
import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.storage.CityDatabaseHelper;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.ui.activities.MainActivity;
import com.mikepenz.materialdrawer.Drawer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import localserver.WeatherStubServer;

/**
 * Runs the local stand-in server for the app's web services and points the app's base-URL
 * settings at it; helpers to wait for the app's background loads.
 */
public abstract class AppTestSupport {
    protected static WeatherStubServer server;

    @BeforeClass
    public static void startServer() {
        // Both properties are set in @BeforeClass, so they are in place before any test of the
        // class builds an activity.
        server = WeatherStubServer.start(0);
        System.setProperty(ApiProvider.BASE_URL_PROPERTY, server.weatherBaseUrl());
        System.setProperty(RepositoryProvider.BASE_URL_PROPERTY, server.timezoneBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, 15 s at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round advances the paused main looper by 250 ms of its clock and runs the posts
            // due by then, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (condition.call()) {
                return;
            }
            // The deadline is real time and is checked only after the condition, so the last round
            // still gets its check before the AssertionError.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // The short real sleep lets other threads run between rounds.
            Thread.sleep(20);
        }
    }

    protected static CityStore.CityDao cities() {
        return new CityStore(new CityDatabaseHelper(RuntimeEnvironment.getApplication())).cityDao();
    }

    protected static City storeCity(String name, double lat, double lon, boolean selected) {
        // City takes longitude before latitude, then 1 and 0 for its offsets. The id returned by
        // the insert is set on the object, so callers can update or delete it.
        City city = new City(name, lon, lat, 1, 0);
        city.setSelected(selected);
        city.setId(cities().insert(city));
        return city;
    }

    /** Measures the view at exactly that size and lays it out, as a frame would. */
    protected static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The activity's navigation drawer. */
    protected static Drawer drawer(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("drawer");
        field.setAccessible(true);
        return (Drawer) field.get(activity);
    }

    protected static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
