/*
 * Checks the weather screen against the server's answer and its error paths. The first test stores
 * two cities, with only Paris selected. It then checks the request's lat, the city name and sky
 * text from the answer, the local-time line, the hourly strip, a reload by swipe and both menu
 * buttons. The second test walks three failures in turn: no stored city, an unreachable base URL
 * and an HTTP 500. Each must show its own message while the content stays hidden. swipe calls the
 * SwipeRefreshLayout's private listener by reflection, and find pulls the first regex group out of
 * the raw JSON answer.
 */
package com.ixsadex.ahwal.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.network.ApiProvider;
import com.ixsadex.ahwal.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest extends AppTestSupport {

    @Test
    public void showsSelectedCityWeatherReloadsOnSwipeAndOpensMenuScreens() throws Exception {
        storeCity("Other", 10.0, 20.0, false);
        storeCity("Paris", 48.85, 2.35, true);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment
                && !text(shownFragment(activity).getView(), R.id.cityName).isEmpty());
        View root = shownFragment(activity).getView();

        // The selected city was asked for; the screen shows what the server answered the app.
        assertEquals(48.85, Double.parseDouble(server.lastQuery(WeatherStubServer.WEATHER_PATH).get("lat")), 1e-6);
        String answer = server.lastAnswer(WeatherStubServer.WEATHER_PATH);
        assertEquals(find(answer, "\"name\":\"([^\"]+)\""), text(root, R.id.cityName));
        int conditionId = Integer.parseInt(find(answer, "\"weather\":\\[\\{\"id\":(\\d+)"));
        // Condition ids map to string resources named "s" followed by the id, which are looked up
        // by name at runtime.
        int conditionRes = activity.getResources().getIdentifier("s" + conditionId, "string", activity.getPackageName());
        assertEquals(activity.getString(conditionRes), text(root, R.id.sky));
        assertTrue(text(root, R.id.temp).matches("-?\\d+°C"));
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
        clock.setTimeZone(TimeZone.getTimeZone("GMT+01:00")); // storeCity's offset is 1 hour
        String shownTime = text(root, R.id.cityTime);
        // The current minute or the previous one is accepted, so crossing a minute boundary
        // between rendering and checking does not fail the test.
        assertTrue(shownTime, shownTime.equals("Local time: " + clock.format(new Date()))
                || shownTime.equals("Local time: " + clock.format(new Date(System.currentTimeMillis() - 60000))));

        ViewGroup hours = root.findViewById(R.id.forecastComponent);
        // There must be one to five hourly entries, each starting with a two-digit hour in 6..21.
        // substring(0, 2) relies on a leading zero for hours below 10.
        assertTrue(hours.getChildCount() >= 1 && hours.getChildCount() <= 5);
        for (int i = 0; i < hours.getChildCount(); i++) {
            int hour = Integer.parseInt(((TextView) hours.getChildAt(i)).getText().toString().substring(0, 2));
            assertTrue("hour " + hour, hour >= 6 && hour <= 21);
        }
        assertEquals(View.VISIBLE, root.findViewById(R.id.content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        // The count taken before the swipe lets the wait tell a fresh request apart from the first
        // load.
        final int requests = server.requestCount(WeatherStubServer.WEATHER_PATH);
        swipe(root);
        waitFor(() -> server.requestCount(WeatherStubServer.WEATHER_PATH) > requests
                && root.findViewById(R.id.content).getVisibility() == View.VISIBLE);

        root.findViewById(R.id.forecast_menu_button).performClick();
        waitFor(() -> shownFragment(activity) instanceof GeneralInteractionFragment);
        // Back returns to the weather screen, whose view must exist again before the second menu
        // button can be clicked.
        activity.onBackPressed();
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment && shownFragment(activity).getView() != null);
        shownFragment(activity).getView().findViewById(R.id.daily_chart_menu_button).performClick();
        waitFor(() -> shownFragment(activity) instanceof DailyChartFragment);
    }

    @Test
    public void mapsMissingCityUnreachableServerAndHttpErrorToMessages() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment && shownFragment(activity).getView() != null);
        View root = shownFragment(activity).getView();
        // With no city stored, the first load must show the location error.
        waitForError(root, activity.getString(R.string.detecting_location_error));

        storeCity("Paris", 48.85, 2.35, true);
        String weatherUrl = System.getProperty(ApiProvider.BASE_URL_PROPERTY);
        // Port 1 on the local host is expected to refuse the connection, giving the connection
        // error. finally restores the previous base URL, so later requests reach the server again
        // even if the wait fails.
        System.setProperty(ApiProvider.BASE_URL_PROPERTY, "http://127.0.0.1:1/data/2.5/");
        try {
            swipe(root);
            waitForError(root, activity.getString(R.string.internet_connection_error));
        } finally {
            System.setProperty(ApiProvider.BASE_URL_PROPERTY, weatherUrl);
        }

        // failNext makes only the next weather request answer 500, which must show the server
        // response message.
        server.failNext(WeatherStubServer.WEATHER_PATH, 500);
        swipe(root);
        waitForError(root, activity.getString(R.string.http_server_response_error));
    }

    private static void waitForError(View root, String message) throws Exception {
        waitFor(() -> message.equals(text(root, R.id.errorMessage))
                && root.findViewById(R.id.errorMessage).getVisibility() == View.VISIBLE);
        // The content must not be visible next to an error, and either GONE or INVISIBLE passes.
        assertTrue(root.findViewById(R.id.content).getVisibility() != View.VISIBLE);
    }

    /** What a swipe down does: the layout's OnRefreshListener runs. */
    private static void swipe(View root) throws Exception {
        // mListener is private in SwipeRefreshLayout, so the refresh is triggered by calling it
        // directly instead of faking a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.swipe_layout))).onRefresh();
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // A missing match fails the test, with the pattern as its message, before group is called.
        assertTrue(regex, m.find());
        return m.group(1);
    }
}
