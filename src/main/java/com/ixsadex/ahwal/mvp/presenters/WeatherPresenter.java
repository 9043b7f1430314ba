/*
 * Supplies BasePresenter's weather source. It reads all stored cities and picks the selected one,
 * then builds a CityRequest from the preferences and that city's coordinates. The city-info and
 * weather-info calls are zipped into a ForecastPair. ForecastBuilder turns the pair into an
 * HourlyForecast list, using the offset and time filter that each subclass supplies. The result is
 * wrapped with the stored City in a ForecastResponse.
 */
package com.ixsadex.ahwal.mvp.presenters;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import com.ixsadex.ahwal.model.HourlyForecast;
import com.ixsadex.ahwal.model.result.ForecastPair;
import com.ixsadex.ahwal.data.forecast.ForecastResponse;
import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.model.response.WeatherInfo;
import com.ixsadex.ahwal.forecast.ForecastBuilder;
import com.ixsadex.ahwal.mvp.view.WeatherView;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.network.request.params.CityRequest;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.util.CollectionUtils;
import com.ixsadex.ahwal.functional.BiPredicate;
import com.ixsadex.ahwal.functional.Predicate;

public abstract class WeatherPresenter extends BasePresenter<WeatherView>{
    @Inject
    ApiClient weatherApi;

    public WeatherPresenter() {
        super();
    }

    /**
     * Offset passed to the forecast builder.
     */
    protected abstract int getForecastOffset();


    /**
     * Time comparison passed to the forecast builder.
     */
    protected abstract BiPredicate<Calendar> getTimeFilter();


    /**
     * Shared by all instances; matches the city whose selected flag is set, the flag
     * detectLocation sets on the city it inserts.
     */
    private static final Predicate<City> selectedCityFilter = new Predicate<City>() {
        @Override
        public boolean test(City item) {
            return item.isSelected();
        }
    };

    @Override
    protected ObservableSource<? extends DataResponse> createWeatherSource() {
        // Observable.just reads the DAO when createWeatherSource is called, not when the source is
        // subscribed, so the list is the one stored at that moment.
        return Observable.just(cityStorage.cityDao().getAll())
                .map(new Function<List<City>, City>() {
                    @Override
                    public City apply(List<City> cities) throws Exception {
                        // If find returns null, RxJava's map signals NullPointerException. That
                        // error reaches onLoadError, which shows the internet connection message.
                        return CollectionUtils.find(cities, selectedCityFilter);
                    }
                })
                .flatMap(new Function<City, ObservableSource<ForecastResponse> >() {
                    @Override
                    public ObservableSource<ForecastResponse> apply(final City city) throws Exception {
                        // Latitude is passed before longitude here; both API calls below use this
                        // request's getQuery().
                        final CityRequest location = new CityRequest(preferences,
                                city.getLatitude(), city.getLongitude());
                        return loadForecast(city, location);
                    }
                });
    }

    /**
     * zip pairs the first emission of each call. An error from either ends the chain; an
     * HttpException, for example, makes onLoadError show the server error.
     */
    private ObservableSource<ForecastResponse> loadForecast(final City city, CityRequest location) {
        return
                Observable.zip(weatherApi.getCityInfo(location.getQuery()),
                        weatherApi.getWeatherInfo(location.getQuery()), new BiFunction<CityInfo, WeatherInfo, ForecastPair>() {
                            @Override
                            public ForecastPair apply(CityInfo cityInfo, WeatherInfo weatherInfo) throws Exception {
                                return new ForecastPair(cityInfo, weatherInfo);
                            }
                        })
                        .map(new Function<ForecastPair, ForecastResponse>() {
                            @Override
                            public ForecastResponse apply(ForecastPair forecastPair) throws Exception {
                                // Offset and filter are read for each pair from the subclass;
                                // CurrentWeatherPresenter supplies 0 and nightFilter.
                                List<HourlyForecast> forecast = new ForecastBuilder()
                                        .build(forecastPair, getForecastOffset(), getTimeFilter());
                                // The response carries the stored City, not the fetched CityInfo.
                                return new ForecastResponse(forecast, city);
                            }
                        });
    }
}
