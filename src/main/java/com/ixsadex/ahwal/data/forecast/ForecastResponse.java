/*
 * Holds a forecast list together with its City as a DataResponse. Both references are stored as
 * given, so later changes to the list by its owner show through getForecast.
 */
package com.ixsadex.ahwal.data.forecast;

import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.model.HourlyForecast;
import com.ixsadex.ahwal.storage.entity.City;

import java.util.List;

/**
 * The forecast items a WeatherPresenter kept for a stored city.
 */
public class ForecastResponse extends DataResponse {
    private final List<HourlyForecast> forecast;
    private final City city;

    public ForecastResponse(List<HourlyForecast> forecast, City city) {
        this.forecast = forecast;
        this.city = city;
    }

    public List<HourlyForecast> getForecast() {
        return forecast;
    }

    public City getCity() {
        return city;
    }
}
