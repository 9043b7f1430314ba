/*
 * Checks the cold start of MainActivity: the app component exists before any activity, the first
 * screen is WeatherFragment titled Weather, and the ad banner reports analytics events. It filters
 * the hits recorded by the activity's analytics tracker to the Banner category and expects exactly
 * a shown event followed by a click event, in that order.
 */
package com.ixsadex.ahwal.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void appStartsWithToolbarDrawerAdAndWeatherScreen() throws Exception {
        assertNotNull(MyApplication.getAppComponent());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment);

        assertEquals("Weather", activity.getSupportActionBar().getTitle().toString());
        // The click must add its event after the one logged when the banner appeared.
        activity.findViewById(R.id.adView).performClick();
        List<String> bannerEvents = new ArrayList<>();
        // &ec and &ea are the event category and action keys of a sent hit, and hits of other
        // kinds, such as screen views, have no Banner category and are skipped.
        for (Map<String, String> hit : activity.analyticsTracker.getTracker().getSentHits()) {
            if ("Banner".equals(hit.get("&ec"))) {
                bannerEvents.add(hit.get("&ea"));
            }
        }
        assertEquals(Arrays.asList("Showed on screen", "Clicked by user"), bannerEvents);
    }
}
