package com.ixsadex.ahwal.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.settings.MeasurementSystem;

import java.util.Locale;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Applies the stored language to the context's resources; the device's language stays when
     * none is chosen.
     */
    @SuppressWarnings("deprecation")
    public static void updateLocale(Context context) {
        String code = new AppPreferences(context.getApplicationContext()).getLanguage().code;
        if (code == null) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static boolean isMetric(Context context) {
        return new AppPreferences(context.getApplicationContext()).getUnit() == MeasurementSystem.METRIC;
    }

    public static String getTemperatureUnit(Context context) {
        return context.getString(isMetric(context) ? R.string.unit_celsius : R.string.unit_fahrenheit);
    }

    public static String getHumidityUnit(Context context) {
        return context.getString(R.string.unit_humidity);
    }

    /**
     * A temperature already in the chosen units, rounded, with its unit.
     */
    public static String formatTemperature(double temperature, Context context) {
        return Math.round(temperature) + getTemperatureUnit(context);
    }

    /**
     * A wind speed already in the chosen units, put into the given format with its unit.
     */
    public static String formatWind(double speed, int formatRes, Context context) {
        String unit = context.getString(isMetric(context) ? R.string.wind_metric : R.string.wind_imperial);
        return String.format(context.getString(formatRes), speed, unit);
    }

    /**
     * The condition string s<id> of an OpenWeatherMap condition id, or the given description when
     * there is none.
     */
    public static String getConditionText(int id, String description, Context context) {
        int condition = getResourceId("s" + id, "string", context);
        return condition > 0 ? context.getString(condition) : description;
    }

    public static int getResourceId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
