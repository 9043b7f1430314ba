package com.ixsadex.ahwal.network.api;

import com.ixsadex.ahwal.model.api.WeatherResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Google Time Zone API, relative to a base URL ending with "/maps/api/".
 */
public interface CityRepository {

    /** Time zone at the query's location ("lat,lon") and timestamp (unix seconds). */
    @GET("timezone/json")
    Observable<WeatherResponse> getWeather(@QueryMap Map<String, String> query);
}
