/*
 * Builds the forecast stream for the first city marked as selected in the local city table.
 * createWeatherSource reads all stored cities, picks that city, and builds a CityRequest and a
 * DailyRequest from its coordinates and the app preferences. loadForecast runs the city-info and
 * daily-weather calls together and joins their answers. It then turns the daily items into day
 * items using the city's time offset and wraps them in a ForecastResult for BasePresenter.
 */
package com.ixsadex.ahwal.mvp.presenters;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.model.DayItem;
import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.model.response.WeatherInfo;
import com.ixsadex.ahwal.model.result.ForecastPair;
import com.ixsadex.ahwal.model.result.ForecastResult;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.network.request.params.CityRequest;
import com.ixsadex.ahwal.network.request.params.DailyRequest;
import com.ixsadex.ahwal.forecast.HourlyForecastBuilder;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.functional.Predicate;
import com.ixsadex.ahwal.util.CollectionUtils;
import com.ixsadex.ahwal.mvp.view.WeatherView;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the forecast for the first selected city.
 */
public class ForecastListPresenter extends BasePresenter<WeatherView> {


    /**
     * The predicate keeps no state, so a single static instance serves every presenter.
     */
    private static final Predicate<City> selectedCityFilter = new Predicate<City>() {
        @Override
        public boolean test(City city) {
            return city.isSelected();
        }
    };

    /**
     * These fields are package-private because ForecastListPresenterMembersInjector assigns them
     * directly.
     */
    @Inject
    ApiClient weatherApi;
    @Inject
    CityStore cityStore;
    @Inject
    AppPreferences appPreferences;

    /**
     * The injected fields stay null until this call returns, so no field initializer and no
     * superclass constructor can rely on them.
     */
    public ForecastListPresenter() {
        MyApplication.getAppComponent().inject(this);
    }


    /**
     * Observable.just evaluates getAll() right here, on the calling thread, when this method runs;
     * the DAO query does not wait for subscription and does not run on the io scheduler, which is
     * applied only inside loadForecast.
     */
    @Override
    protected ObservableSource<ForecastResult> createWeatherSource() {
        // Only the first city whose isSelected() is true is used. Cities that come later in the list
        // are not queried.
        return  Observable.just(cityStore.cityDao().getAll())
                .map(new Function<List<City>, City>() {
                    @Override
                    public City apply(List<City> cities) throws Exception {
                        // If find yields null because no city is selected, RxJava 2 rejects the
                        // null result of map and the stream ends with a NullPointerException
                        // error; no request is made.
                        return CollectionUtils.find(cities, selectedCityFilter);
                    }
                })
                .flatMap(new Function<City, ObservableSource<ForecastResult>>() {
                    @Override
                    public ObservableSource<ForecastResult> apply(final City city) throws Exception {
                        // Both requests read the same preferences. The DailyRequest is built from
                        // the CityRequest plus the value 10.
                        CityRequest cityRequest = new CityRequest(appPreferences, city.getLatitude(), city.getLongitude());
                        DailyRequest dailyRequest = new DailyRequest(appPreferences, cityRequest, 10);
                        return loadForecast(city, cityRequest, dailyRequest);
                    }
                });

    }

    /**
     * zip pairs the first item of each call into one ForecastPair. If either call errors, the
     * combined stream errors and the other call's result is dropped.
     */
    private Observable<ForecastResult> loadForecast(final City city, CityRequest cityRequest, DailyRequest dailyRequest) {
        return
                Observable.zip(
                        weatherApi.getCityInfo(cityRequest.getQuery()),
                        weatherApi.getDailyWeather(dailyRequest.getQuery()),
                        new BiFunction<CityInfo, WeatherInfo, ForecastPair>() {
                            @Override
                            public ForecastPair apply(CityInfo cityInfo, WeatherInfo daysWeather) throws Exception {
                                return new ForecastPair(cityInfo, daysWeather);
                            }
                        })
                        .map(new Function<ForecastPair, ForecastResult>() {
                            @Override
                            public ForecastResult apply(ForecastPair pair) throws Exception {
                                // pair.forecast is the WeatherInfo from the daily call, and its
                                // list items are typed CityInfo here.
                                List<CityInfo> items = pair.forecast.getList();
                                // The day items are built from the daily response items, shifted
                                // by the city's time offset (daytime items only, at most five).
                                List<DayItem> days = new HourlyForecastBuilder().build(items, city.getTimeOffset());
                                // pair.current is the CityInfo from getCityInfo. The stored City
                                // is carried along so that the result names the database city it
                                // belongs to.
                                return new ForecastResult(pair.current, days, city);
                            }
                        })
                        .subscribeOn(Schedulers.io());
    }




}
