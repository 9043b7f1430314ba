package com.ixsadex.ahwal.network.request.query;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query of a Google Time Zone API request: location ("lat,lon"), timestamp (unix seconds) and
 * the API key. A null location or key is left out (Retrofit refuses null query values).
 */
public class WeatherRequest {

    private final String location;
    private final long timestamp;
    private final String key;

    public WeatherRequest(String location, long timestamp, String key) {
        this.location = location;
        this.timestamp = timestamp;
        this.key = key;
    }

    public Map<String, String> toQueryMap() {
        Map<String, String> query = new LinkedHashMap<>();
        if (location != null) {
            query.put("location", location);
        }
        query.put("timestamp", String.valueOf(timestamp));
        if (key != null) {
            query.put("key", key);
        }
        return query;
    }
}
