package com.ixsadex.ahwal.mvp.presenters;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.data.response.WeatherResponse;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.ConnectivityChecker;
import com.ixsadex.ahwal.forecast.service.LocationProvider;
import com.ixsadex.ahwal.forecast.service.WeatherRepository;
import com.ixsadex.ahwal.mvp.view.WeatherView;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.storage.store.CityStore;
import com.ixsadex.ahwal.utils.DateUtils;
import com.ixsadex.ahwal.functional.Consumer;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Drives a WeatherView: checks connectivity, loads from the subclass source and maps failures to
 * error strings.
 */
public abstract class BasePresenter<T extends WeatherView> extends com.arellomobile.mvp.e_2<T> {
    @Inject
    CityRepository preferences;

    @Inject
    CityStore cityStorage;

    @Inject
    ConnectivityChecker networkMonitor;

    @Inject
    LocationProvider locationProvider;

    @Inject AppPreferences weatherCache;

    private WeatherRepository locationFinder;

    private void onDataLoaded(DataResponse data) {
        c().updateData(data);
        c().cancelRefresh();
    }

    /**
     * Both indicators are stopped before the message, so neither keeps running behind the error.
     */
    private void onLoadError(Throwable error) {
        c().cancelRefresh();
        c().hideProgress();

        // UnknownHostException and any type other than f.h share the connection message; only f.h
        // gets R.string.http_server_response_error.
        if (error instanceof UnknownHostException)
            c().showErrorMessage(R.string.internet_connection_error);
        else if (error instanceof f.h)
            c().showErrorMessage(R.string.http_server_response_error);
        else
            c().showErrorMessage(R.string.internet_connection_error);
    }

    private void loadWeatherData() {
        this.networkMonitor.observeReachability()
                .a(new b.b.d.e_2<Boolean, b.b.f_2<? extends DataResponse>>() {
                    @Override
                    public b.b.f_2<? extends DataResponse> a(Boolean connected) throws Exception {
                        // A false reachability value becomes UnknownHostException, which
                        // onLoadError shows as a connection error.
                        if (!connected) throw new UnknownHostException();

                        return createWeatherSource();
                    }
                }).b(b.b.g.a_2.a())
                .a(b.b.a.b.a_2.a())
                .a(new b.b.d.d_2<b.b.b.b_2>() {
                    @Override
                    public void a(b.b.b.b_2 f) throws Exception {
                        showLoading();
                    }
                })
                .a(new b.b.d.a_2() {
                    @Override
                    public void a() throws Exception {
                        hideLoading();
                    }
                }).a(new b.b.d.d_2<DataResponse>() {
            @Override
            public void a(DataResponse dataResponse) throws Exception {
                onDataLoaded(dataResponse);
            }
        },
        new b.b.d.d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                onLoadError(throwable);
            }
        });
    }

    private void hideLoading() {
        c().hideProgress();
    }

    private void showLoading() {
        c().showProgress();
    }

    /**
     * Does nothing once weatherCache reports the permission flag as granted; that flag is set
     * below only after the first city is inserted.
     */
    public void detectLocation(final Activity activity) {
        if (!weatherCache.isLocationPermissionGranted()) {
            locationProvider.setListener(new LocationProvider.LocationCallback() {
                @Override
                public void onLocation(final Location location) {
                    // Progress is shown on each location update; every path below hides it again.
                    showLoading();
                    final double longitude = location.getLongitude();
                    final double latitude = location.getLatitude();
                    // A new WeatherRepository per location fix, replacing the previous one in
                    // locationFinder.
                    locationFinder = new WeatherRepository(preferences, activity);
                    locationFinder.fetchWeather(latitude,
                            longitude,
                            new Consumer<WeatherResponse>() {
                                @Override
                                public void accept(WeatherResponse weather) {
                                    Geocoder gcd = new Geocoder(activity, Locale.getDefault());

                                    try {
                                        // maxResults is 1: only the first address line of the
                                        // first match becomes the city name.
                                        List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
                                        // An empty address list throws IndexOutOfBoundsException
                                        // here, caught below as a location error.
                                        String cityName = addresses.get(0).getAddressLine(0);
                                        City city = new City(cityName, longitude, latitude, DateUtils.fromUnixTime(weather.getSunrise()), DateUtils.fromUnixTime(weather.getSunset()));
                                        // Marked default so WeatherPresenter's filter picks this
                                        // city.
                                        city.setDefault(true);

                                        // Stored only into an empty table; if cities already exist
                                        // the new one is dropped and the flag stays unset.
                                        if (cityStorage.cityDao().count() == 0) {
                                            cityStorage.cityDao().insert(city);
                                            weatherCache.grantLocationPermission();
                                        }
                                        // refreshWeather runs even when nothing was inserted,
                                        // reloading for the existing default city.
                                        refreshWeather();
                                        hideLoading();
                                    } catch (IOException | NullPointerException | IndexOutOfBoundsException ex) {
                                        hideLoading();
                                        c().showErrorMessage(R.string.detecting_location_error);
                                        MyApplication.handleError(activity, ex);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable error) {
                                    hideLoading();
                                    c().showErrorMessage(R.string.detecting_location_error);
                                    MyApplication.handleError(activity, error);
                                }
                            });
                }
            });
            locationProvider.start(activity);
            locationProvider.connect();
        }
    }

    protected abstract b.b.f_2<? extends DataResponse> createWeatherSource();

    /**
     * With no stored city there is nothing to load: the error is shown and both indicators are
     * stopped.
     */
    public void refreshWeather() {
        if (cityStorage.cityDao().count() == 0) {
            c().showErrorMessage(R.string.detecting_location_error);
            c().hideProgress();
            c().cancelRefresh();
        }
        else
          loadWeatherData();
    }
}
