package com.ixsadex.ahwal.network.request.params;

import com.ixsadex.ahwal.forecast.service.AppPreferences;

import java.util.Map;

/**
 * Query of a forecast request limited to cnt items: the base request's query plus "cnt" (the
 * base request already reads the settings from prefs).
 */
public class DailyRequest {

    private final CityRequest base;
    private final int cnt;

    public DailyRequest(AppPreferences prefs, CityRequest base, int cnt) {
        this.base = base;
        this.cnt = cnt;
    }

    public Map<String, String> getQuery() {
        Map<String, String> query = base.getQuery();
        query.put("cnt", String.valueOf(cnt));
        return query;
    }
}
