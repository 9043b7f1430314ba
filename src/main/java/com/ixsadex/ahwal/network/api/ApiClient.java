package com.ixsadex.ahwal.network.api;

import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.model.response.WeatherInfo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * OpenWeatherMap data/2.5 API, relative to a base URL ending with "/data/2.5/".
 */
public interface ApiClient {

    /** Current weather for the query's lat/lon (units, lang). */
    @GET("weather")
    Observable<CityInfo> getCityInfo(@QueryMap Map<String, String> query);

    /** 3-hour forecast for the query's lat/lon (units, lang). */
    @GET("forecast")
    Observable<WeatherInfo> getWeatherInfo(@QueryMap Map<String, String> query);

    /** 3-hour forecast limited to the query's cnt items. */
    @GET("forecast")
    Observable<WeatherInfo> getDailyWeather(@QueryMap Map<String, String> query);
}
