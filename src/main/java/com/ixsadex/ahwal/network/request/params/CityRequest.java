package com.ixsadex.ahwal.network.request.params;

import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.settings.MeasurementSystem;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query of an OpenWeatherMap request for one point: lat, lon, units from the unit setting and
 * lang from the language setting (left out when the language has no code).
 */
public class CityRequest {

    private final AppPreferences prefs;
    private final double lat;
    private final double lon;

    public CityRequest(AppPreferences prefs, double lat, double lon) {
        this.prefs = prefs;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * A new map on each call; the settings are read at that moment.
     */
    public Map<String, String> getQuery() {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("lat", formatCoordinate(lat));
        query.put("lon", formatCoordinate(lon));
        query.put("units", prefs.getUnit() == MeasurementSystem.IMPERIAL ? "imperial" : "metric");
        String language = prefs.getLanguage().code;
        if (language != null) {
            query.put("lang", language);
        }
        return query;
    }

    /** Dot decimal, never an exponent (0.0001 gives "0.0001", not "1.0E-4"). */
    private static String formatCoordinate(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }
}
