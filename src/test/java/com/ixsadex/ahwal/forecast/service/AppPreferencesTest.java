/*
 * Tests AppPreferences on the Robolectric application: the defaults of a fresh store, the location
 * permission flag, and how stored unit and language indexes map to enum values.
 */
package com.ixsadex.ahwal.forecast.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixsadex.ahwal.forecast.service.settings.MeasurementSystem;
import com.ixsadex.ahwal.forecast.service.settings.TemperatureUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void defaultsAndUnitIndexes() {
        assertEquals(MeasurementSystem.METRIC, prefs.getUnit());
        assertEquals(TemperatureUnit.DEFAULT, prefs.getLanguage());
        assertFalse(prefs.isLocationPermissionGranted());

        prefs.grantLocationPermission();
        assertTrue(prefs.isLocationPermissionGranted());
        // Index 1 maps to IMPERIAL, while index 2 reads back as METRIC.
        prefs.setUnit(1);
        assertEquals(MeasurementSystem.IMPERIAL, prefs.getUnit());
        prefs.setUnit(2);
        assertEquals(MeasurementSystem.METRIC, prefs.getUnit());
    }

    @Test
    public void languageIndexesFollowTheEnumAndOthersGiveDefault() {
        // Indexes 0 to 14 give TemperatureUnit.values()[i], and each constant's index field equals
        // its position, so both lookups agree.
        for (int i = 0; i <= 14; i++) {
            prefs.setLanguage(i);
            assertEquals(TemperatureUnit.values()[i], prefs.getLanguage());
            assertEquals(i, prefs.getLanguage().index);
        }
        // Indexes outside 0 to 14, above or below, fall back to DEFAULT instead of throwing.
        prefs.setLanguage(15);
        assertEquals(TemperatureUnit.DEFAULT, prefs.getLanguage());
        prefs.setLanguage(-1);
        assertEquals(TemperatureUnit.DEFAULT, prefs.getLanguage());
    }
}
