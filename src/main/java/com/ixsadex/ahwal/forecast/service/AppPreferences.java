/*
 * Stores app settings as integers and flags in the private "AppState" SharedPreferences file.
 * Setters write raw indexes with apply, which updates memory at once and writes to disk in the
 * background. Getters translate the stored index back to an enum and fall back to the first
 * constant for missing or unknown values.
 */
package com.ixsadex.ahwal.forecast.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsadex.ahwal.forecast.service.settings.MeasurementSystem;
import com.ixsadex.ahwal.forecast.service.settings.TemperatureUnit;

public class AppPreferences {

    private SharedPreferences prefs;

    public AppPreferences(Context appContext) {
        prefs = appContext.getSharedPreferences("AppState", Context.MODE_PRIVATE);
    }

    public MeasurementSystem getUnit() {
        // 0 maps to METRIC and 1 to IMPERIAL; any other stored number, or no value yet, gives
        // METRIC.
        switch (prefs.getInt("sp_unit", 0)) {
            case 0:
                return MeasurementSystem.METRIC;
            case 1:
                return MeasurementSystem.IMPERIAL;
        }

        return MeasurementSystem.METRIC;
    }

    /**
     * The index is stored without a range check; getUnit's fallback absorbs out-of-range values.
     */
    public void setUnit(int index) {
        prefs.edit().putInt("sp_unit", index).apply();
    }

    public TemperatureUnit getLanguage() {
        // Indexes 0 to 14 each select one TemperatureUnit constant in the order listed; anything
        // else, including a missing value, returns DEFAULT.
        switch (prefs.getInt("sp_language", 0)) {
            case 0:
                return TemperatureUnit.DEFAULT;
            case 1:
                return TemperatureUnit.EN;
            case 2:
                return TemperatureUnit.ES;
            case 3:
                return TemperatureUnit.PT;
            case 4:
                return TemperatureUnit.DE;
            case 5:
                return TemperatureUnit.FR;
            case 6:
                return TemperatureUnit.IT;
            case 7:
                return TemperatureUnit.PL;
            case 8:
                return TemperatureUnit.RU;
            case 9:
                return TemperatureUnit.UA;
            case 10:
                return TemperatureUnit.FI;
            case 11:
                return TemperatureUnit.HI;
            case 12:
                return TemperatureUnit.JA;
            case 13:
                return TemperatureUnit.ZH;
            case 14:
                return TemperatureUnit.KO;
        }

        return TemperatureUnit.DEFAULT;
    }

    public void setLanguage(int index) {
        prefs.edit().putInt("sp_language", index).apply();
    }

    public boolean isLocationPermissionGranted() {
        // Reads the app's own saved flag, which defaults to false; it does not query the system's
        // permission state.
        return prefs.getBoolean("location_permissions", false);
    }

    public void grantLocationPermission() {
        prefs.edit().putBoolean("location_permissions", true).apply();
    }

    /**
     * Records when the stored cities last changed.
     */
    public void notifyCitiesChanged() {
        // Each call overwrites the previous timestamp, so only the latest change time in
        // milliseconds is kept.
        prefs.edit().putLong("cities_changed", System.currentTimeMillis()).apply();
    }
}
