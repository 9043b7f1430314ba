/*
 * Base presenter for WeatherView screens; it loads weather for stored cities and can seed the
 * first city from a location fix. refreshWeather shows the location error when no city is stored.
 * Otherwise loadWeatherData waits for reachability, takes the subclass's createWeatherSource, and
 * routes items to onDataLoaded and failures to onLoadError. detectLocation runs only while the
 * preference flag is unset. It starts the location provider, then fetches weather and geocodes the
 * fix. It stores the first City and calls refreshWeather. The @Inject fields must be filled by the
 * concrete class before either public method runs.
 */
package com.ixsadex.ahwal.mvp.presenters;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.arellomobile.mvp.MvpPresenter;
import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.model.api.WeatherResponse;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.ConnectivityChecker;
import com.ixsadex.ahwal.forecast.service.LocationProvider;
import com.ixsadex.ahwal.forecast.service.WeatherRepository;
import com.ixsadex.ahwal.mvp.view.WeatherView;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.util.DateUtils;
import com.ixsadex.ahwal.functional.Consumer;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public abstract class BasePresenter<T extends WeatherView> extends MvpPresenter<T> {
    @Inject
    CityRepository cityRepository;

    @Inject
    CityStore cityStorage;

    @Inject
    ConnectivityChecker networkMonitor;

    @Inject
    LocationProvider locationProvider;

    @Inject AppPreferences preferences;

    /**
     * Replaced by a new WeatherRepository on each location callback in detectLocation.
     */
    private WeatherRepository locationFinder;

    /**
     * Success path: the view gets the data and its refresh is ended; doFinally in loadWeatherData
     * hides the progress.
     */
    private void onDataLoaded(DataResponse data) {
        getViewState().updateData(data);
        getViewState().cancelRefresh();
    }

    /**
     * Refresh and progress are both cleared before the message, and doFinally then calls
     * hideProgress again.
     */
    private void onLoadError(Throwable error) {
        getViewState().cancelRefresh();
        getViewState().hideProgress();

        // UnknownHostException and any type other than HttpException share the connection message; only HttpException
        // gets R.string.http_server_response_error.
        if (error instanceof UnknownHostException)
            getViewState().showErrorMessage(R.string.internet_connection_error);
        else if (error instanceof HttpException)
            getViewState().showErrorMessage(R.string.http_server_response_error);
        else
            getViewState().showErrorMessage(R.string.internet_connection_error);
    }

    private void loadWeatherData() {
        // flatMap runs once per reachability emission, so every true value subscribes a fresh
        // source from createWeatherSource.
        this.networkMonitor.observeReachability()
                .flatMap(new Function<Boolean, ObservableSource<? extends DataResponse>>() {
                    @Override
                    public ObservableSource<? extends DataResponse> apply(Boolean connected) throws Exception {
                        // Offline is turned into UnknownHostException, so onLoadError shows
                        // R.string.internet_connection_error and the chain ends.
                        if (!connected) throw new UnknownHostException();

                        return createWeatherSource();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Progress appears as soon as the chain is subscribed, before reachability
                        // is known.
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so progress is hidden
                        // on every outcome.
                        hideLoading();
                    }
                }).subscribe(new io.reactivex.functions.Consumer<DataResponse>() {
            @Override
            public void accept(DataResponse dataResponse) throws Exception {
                onDataLoaded(dataResponse);
            }
        },
        new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadError(throwable);
            }
        });
    }

    private void hideLoading() {
        getViewState().hideProgress();
    }

    private void showLoading() {
        getViewState().showProgress();
    }

    /**
     * Does nothing once preferences report the permission flag as granted; that flag is set
     * below only after the first city is inserted.
     */
    public void detectLocation(final Activity activity) {
        if (!preferences.isLocationPermissionGranted()) {
            // The listener is set before start() and connect() below, so it is in place before the
            // provider runs.
            locationProvider.setListener(new LocationProvider.LocationCallback() {
                @Override
                public void onLocation(final Location location) {
                    // Progress is shown on each fix, and every exit from the fetchWeather
                    // callbacks below calls hideLoading.
                    showLoading();
                    final double longitude = location.getLongitude();
                    final double latitude = location.getLatitude();
                    locationFinder = new WeatherRepository(cityRepository, activity);
                    locationFinder.fetchWeather(latitude,
                            longitude,
                            new Consumer<WeatherResponse>() {
                                @Override
                                public void accept(WeatherResponse weather) {
                                    Geocoder gcd = new Geocoder(activity, Locale.getDefault());

                                    try {
                                        // Asks for at most one address; an empty list makes get(0)
                                        // throw IndexOutOfBoundsException, which is caught below.
                                        List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
                                        String cityName = addresses.get(0).getAddressLine(0);
                                        // The constructor receives longitude before latitude. A
                                        // null raw or DST offset in weather throws
                                        // NullPointerException on intValue(), which is caught
                                        // below.
                                        City city = new City(cityName, longitude, latitude, DateUtils.convertOffset(weather.getRawOffset().intValue()), DateUtils.convertOffset(weather.getDstOffset().intValue()));
                                        city.setSelected(true);

                                        // Inserts only into an empty table. A fix that arrives
                                        // when cities already exist stores nothing and leaves the
                                        // flag unset, so a later detectLocation call registers a
                                        // listener again.
                                        if (cityStorage.cityDao().count() == 0) {
                                            cityStorage.cityDao().insert(city);
                                            preferences.grantLocationPermission();
                                        }
                                        // After an insert the count is at least 1, so
                                        // refreshWeather goes on to loadWeatherData.
                                        refreshWeather();
                                        hideLoading();
                                    } catch (IOException | NullPointerException | IndexOutOfBoundsException ex) {
                                        hideLoading();
                                        getViewState().showErrorMessage(R.string.detecting_location_error);
                                        MyApplication.handleError(activity, ex);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable error) {
                                    hideLoading();
                                    getViewState().showErrorMessage(R.string.detecting_location_error);
                                    MyApplication.handleError(activity, error);
                                }
                            });
                }
            });
            locationProvider.start(activity);
            locationProvider.connect();
        }
    }

    /**
     * Called inside loadWeatherData's flatMap for each true reachability value; its items go to
     * onDataLoaded and its errors to onLoadError.
     */
    protected abstract ObservableSource<? extends DataResponse> createWeatherSource();

    /**
     * With zero stored cities, shows the location error and clears both indicators without any
     * network call.
     */
    public void refreshWeather() {
        if (cityStorage.cityDao().count() == 0) {
            getViewState().showErrorMessage(R.string.detecting_location_error);
            getViewState().hideProgress();
            getViewState().cancelRefresh();
        }
        else
          loadWeatherData();
    }
}
