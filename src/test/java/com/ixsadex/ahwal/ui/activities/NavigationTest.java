/*
 * Drives MainActivity's navigation drawer under Robolectric and checks which fragment each drawer
 * position shows. Each test builds a fresh activity and selects a position on the drawer returned
 * by the shared drawer helper. It then polls with waitFor until shownFragment reports the expected
 * screen class, since the fragment switch is not finished when the selection call returns. The
 * first test also checks the action bar title against the drawer item's own name. The second
 * checks that back from a secondary screen returns to the weather screen and that a second back
 * finishes the activity.
 */
package com.ixsadex.ahwal.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.ui.fragments.AboutFragment;
import com.ixsadex.ahwal.ui.fragments.DailyChartFragment;
import com.ixsadex.ahwal.ui.fragments.GeneralInteractionFragment;
import com.ixsadex.ahwal.ui.fragments.MyCitiesFragment;
import com.ixsadex.ahwal.ui.fragments.SettingsFragment;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;

import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestSupport {

    @Test
    public void eachDrawerItemShowsItsScreenAndTitle() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // positions, screens and titles are parallel arrays indexed by i. Because position 0 comes
        // last, the weather screen is reached from another screen and not only at start.
        int[] positions = {1, 3, 5, 6, 7, 0};
        Class<?>[] screens = {GeneralInteractionFragment.class, DailyChartFragment.class, MyCitiesFragment.class,
                SettingsFragment.class, AboutFragment.class, WeatherFragment.class};
        String[] titles = {"3-day forecast", "Daily chart", "My cities", "Settings", "About", "Weather"};
        for (int i = 0; i < positions.length; i++) {
            drawer(activity).setSelectionAtPosition(positions[i]);
            final Class<?> screen = screens[i];
            // screen is copied into a final local so the lambda can capture it, since the loop
            // index i is not effectively final.
            waitFor(() -> screen.isInstance(shownFragment(activity)));
            assertEquals(titles[i], activity.getSupportActionBar().getTitle().toString());
            // The drawer item at the same position must carry the same text as the toolbar. The
            // cast assumes that item implements Nameable.
            assertEquals(titles[i], ((Nameable) drawer(activity).getDrawerItems().get(positions[i])).getName().getText().toString());
        }
    }

    @Test
    public void backReturnsToTheWeatherScreenThenLeaves() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(activity).setSelectionAtPosition(6);
        waitFor(() -> shownFragment(activity) instanceof SettingsFragment);

        // The first back pops Settings and must leave the activity running.
        activity.onBackPressed();
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment);
        assertFalse(activity.isFinishing());

        // With only the weather screen left, back is expected to finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
