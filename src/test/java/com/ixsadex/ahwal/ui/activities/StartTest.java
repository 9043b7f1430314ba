package com.ixsadex.ahwal.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.Tracker;
import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void appStartsWithToolbarDrawerAdAndWeatherScreen() throws Exception {
        assertNotNull(MyApplication.getAppComponent());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment);

        assertEquals("Weather", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.findViewById(R.id.adView));
        Tracker tracker = activity.analyticsTracker.getTracker();
        boolean bannerShown = false;
        for (Map<String, String> hit : tracker.getSentHits()) {
            bannerShown |= "Showed on screen".equals(hit.get("&ea"));
        }
        assertTrue(bannerShown);
    }
}
