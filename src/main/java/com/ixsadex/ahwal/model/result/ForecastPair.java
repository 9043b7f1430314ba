package com.ixsadex.ahwal.model.result;

import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.model.response.WeatherInfo;

/**
 * The current weather and the 3-hour forecast fetched together for one city.
 */
public class ForecastPair {
    public final CityInfo current;
    public final WeatherInfo forecast;

    public ForecastPair(CityInfo current, WeatherInfo forecast) {
        this.current = current;
        this.forecast = forecast;
    }
}
