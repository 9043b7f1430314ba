/*
 * Covers the Settings and About screens: the units spinner, the language spinner and the shown
 * version. open selects a drawer position, waits for the screen class and lays out the window. The
 * local layOut then runs whatever the layout posted, which is when spinner selections reach their
 * listeners. A units choice is expected to be stored and used by the next weather request without
 * a restart. A language choice is expected to be tracked and stored, to finish the activity and to
 * start a new MainActivity whose requests carry the new language.
 */
package com.ixsadex.ahwal.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.settings.MeasurementSystem;
import com.ixsadex.ahwal.forecast.service.settings.TemperatureUnit;
import com.ixsadex.ahwal.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import localserver.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest extends AppTestSupport {

    /** Opens a drawer position the way a click does and lays the screen out. */
    private static View open(MainActivity activity, int position, Class<?> screen) throws Exception {
        drawer(activity).setSelectionAtPosition(position);
        waitFor(() -> screen.isInstance(shownFragment(activity)));
        layOut(activity);
        return shownFragment(activity).getView();
    }

    /** Lays the screen out (as a frame would), then runs what that posted. */
    private static void layOut(MainActivity activity) throws Exception {
        layOut(activity.getWindow().getDecorView(), 1080, 1920);
        // An always-true condition returns after one pass, letting posted callbacks such as a
        // spinner's selection listener run.
        waitFor(() -> true);
    }

    private static void waitForWeather(MainActivity activity, String tempUnit) throws Exception {
        // The unit suffix on the temperature text shows that the screen was filled from a response
        // in that unit, not just shown.
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment
                && shownFragment(activity).getView() != null
                && text(shownFragment(activity).getView(), R.id.temp).endsWith(tempUnit));
    }

    @Test
    public void unitsSpinnerShowsStoredUnitAndAChoiceChangesRequestsAndScreens() throws Exception {
        storeCity("Berlin", 52.52, 13.4, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForWeather(activity, "°C");
        // The default unit system reaches the server as units=metric in the weather query.
        assertEquals("metric", server.lastQuery(WeatherStubServer.WEATHER_PATH).get("units"));

        View settings = open(activity, 6, SettingsFragment.class);
        // Merely opening Settings must not restart the activity.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Spinner units = settings.findViewById(R.id.settings_units_spinner);
        assertEquals(2, units.getCount());
        assertEquals("Metric (°C, m/s)", units.getSelectedItem());
        // Spinner positions follow MeasurementSystem ordinals, so IMPERIAL's entry sits at its
        // ordinal.
        assertEquals("Imperial (°F, mph)", units.getItemAtPosition(MeasurementSystem.IMPERIAL.ordinal()));

        units.setSelection(1, false); // as a pick would; the one-argument form fires twice under Robolectric
        layOut(activity);
        // The choice must be stored once the posted listener has run, and, unlike a language
        // choice, it leaves the activity running.
        assertEquals(MeasurementSystem.IMPERIAL, new AppPreferences(RuntimeEnvironment.getApplication()).getUnit());
        assertFalse(activity.isFinishing());

        // Going back to position 0 reloads the weather. The °F text, the imperial query and the
        // mph wind show that the new preference reached both the request and the display.
        open(activity, 0, WeatherFragment.class);
        waitForWeather(activity, "°F");
        assertEquals("imperial", server.lastQuery(WeatherStubServer.WEATHER_PATH).get("units"));
        assertTrue(text(shownFragment(activity).getView(), R.id.wind).endsWith("mph"));
    }

    @Test
    public void languageChoiceIsTrackedStoredAndRestartsIntoRequestsInThatLanguage() throws Exception {
        storeCity("Berlin", 52.52, 13.4, true);
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // English is stored first, so the initial spinner selection is known and the later pick is
        // a real change.
        prefs.setLanguage(TemperatureUnit.EN.index);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View settingsView = open(activity, 6, SettingsFragment.class);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Spinner languages = settingsView.findViewById(R.id.settings_languages_spinner);
        // Each TemperatureUnit value must sit at its index and show its titleRes string, so
        // spinner positions and enum indexes agree.
        assertEquals(15, languages.getCount());
        for (TemperatureUnit language : TemperatureUnit.values()) {
            assertEquals(activity.getString(language.titleRes), languages.getItemAtPosition(language.index));
        }
        assertEquals("English", languages.getSelectedItem());

        SettingsFragment settings = (SettingsFragment) shownFragment(activity);
        // Position 4 must correspond to DE, as the preference check below confirms.
        languages.setSelection(4, false);
        layOut(activity);
        List<Map<String, String>> hits = settings.analytics.getTracker().getSentHits();
        // The last hit's &cd ends with ": en", the language that was active when the choice was
        // made.
        assertTrue(hits.get(hits.size() - 1).get("&cd").endsWith(": en"));
        assertEquals(TemperatureUnit.DE, prefs.getLanguage());
        assertTrue(activity.isFinishing());
        // Exactly one activity is started, a MainActivity, while the current one finishes, which
        // together make the restart.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Building an activity from the restart intent checks that it comes up normally, requests
        // with lang=de and does not restart again.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        waitForWeather(restarted, "°C");
        assertEquals("de", server.lastQuery(WeatherStubServer.WEATHER_PATH).get("lang"));
        assertFalse(restarted.isFinishing());
        assertNull(shadowOf(restarted).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheManifestVersion() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version text is built from the manifest version with a "Version " prefix.
        assertEquals("Version 1.0", text(open(activity, 7, AboutFragment.class), R.id.version));
    }
}
