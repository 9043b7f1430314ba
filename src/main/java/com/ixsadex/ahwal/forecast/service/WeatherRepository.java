/*
 * Fetches current weather for a coordinate pair and hands the result to plain callbacks.
 * fetchWeather builds the request parameters and runs the API call on the RxJava io scheduler. It
 * delivers either the response or the error on the Android main thread.
 */
package com.ixsadex.ahwal.forecast.service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.model.api.WeatherResponse;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.network.request.query.WeatherRequest;
import com.ixsadex.ahwal.util.VersionUtils;
import com.ixsadex.ahwal.functional.Consumer;

import java.util.Date;

public class WeatherRepository {

    private final CityRepository api;
    private final Context context;

    public WeatherRepository(CityRepository api,
                             Context context) {
        this.api = api;
        this.context = context;
    }

    public void fetchWeather(final double lat, final double lon,
                             final Consumer<WeatherResponse> onSuccess,
                             final Consumer<Throwable> onError) {

        // The coma_values resource is the format string that joins latitude and longitude; any
        // comma in the number text is turned into a dot.
        String comaValues =
                String.format(
                        context.getResources().getString(R.string.coma_values),
                        String.valueOf(lat).replace(",", "."),
                        String.valueOf(lon).replace(",", "."));

        // The key is read through VersionUtils.readMetaData under this meta-data name and passed
        // into the request.
        String apiKey = VersionUtils.readMetaData(context, "com.google.android.geo.API_KEY");

        // Seconds elapsed from the date parsed by the deprecated Date(String) constructor, which
        // reads it in the default time zone, up to now; integer division drops the milliseconds.
        long utcShift = (new Date().getTime() - new Date("1/1/1970").getTime()) / 1000;

        // Both callbacks run on the main thread because of observeOn, so they may touch UI state
        // directly.
        api.getWeather(new WeatherRequest(comaValues, utcShift, apiKey).toQueryMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<WeatherResponse>() {
                    @Override
                    public void accept(WeatherResponse weatherResponse) throws Exception {
                        onSuccess.accept(weatherResponse);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError.accept(throwable);
                    }
                });
    }

}
