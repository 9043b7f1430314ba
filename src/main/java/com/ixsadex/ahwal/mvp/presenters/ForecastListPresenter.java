package com.ixsadex.ahwal.mvp.presenters;

import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.db.entity.City;
import com.ixsadex.ahwal.db.store.CityStore;
import com.ixsadex.ahwal.model.DayItem;
import com.ixsadex.ahwal.model.response.CityInfo;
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
 * Loads the forecast for the first ready city.
 */
public class ForecastListPresenter extends BasePresenter<WeatherView> {


    /**
     * The filter holds no state, so one static instance serves every presenter.
     */
    private static final Predicate<City> readyFilter = new Predicate<City>() {
        @Override
        public boolean test(City city) {
            return city.isReady();
        }
    };

    @Inject
    ApiClient weatherApi;
    @Inject
    CityStore cityStore;
    @Inject
    AppPreferences calendarStore;

    public ForecastListPresenter() {
        MyApplication.getAppComponent().inject(this);
    }


    @Override
    protected b.b.f_2<ForecastResult> createWeatherSource() {
        // Only the first city whose isReady() is true is used. Cities that come later in the list
        // are not queried.
        return  b.b.e_2.a(cityStore.getCities().getAll())
                .b(new b.b.d.e_2<List<City>, City>() {
                    @Override
                    public City a(List<City> cities) throws Exception {
                        return CollectionUtils.findFirst(cities, readyFilter);
                    }
                })
                .a(new b.b.d.e_2<City, b.b.f_2<ForecastResult>>() {
                    @Override
                    public b.b.f_2<ForecastResult> a(final City city) throws Exception {
                        // Both requests use the same preferences and the chosen city's
                        // coordinates.
                        CityRequest cityRequest = new CityRequest(calendarStore, city.getLatitude(), city.getLongitude());
                        // The daily request is built on top of the city request, so both describe
                        // the same location.
                        DailyRequest dailyRequest = new DailyRequest(calendarStore, cityRequest, 10);
                        return loadForecast(city, cityRequest, dailyRequest);
                    }
                });

    }

    /**
     * The city info and the daily weather are joined into one pair, so the result needs both
     * responses.
     */
    private b.b.e_2<ForecastResult> loadForecast(final City city, CityRequest cityRequest, DailyRequest dailyRequest) {
        return
                b.b.e_2.a(
                        weatherApi.getCityInfo(cityRequest.getQuery()),
                        weatherApi.getDailyWeather(dailyRequest.getQuery()),
                        new b.b.d.b_2<CityInfo, WeatherInfo, ForecastPair>() {
                            @Override
                            public ForecastPair a(CityInfo cityInfo, WeatherInfo daysWeather) throws Exception {
                                return new ForecastPair(cityInfo, daysWeather);
                            }
                        })
                        .b(new b.b.d.e_2<ForecastPair, ForecastResult>() {
                            @Override
                            public ForecastResult a(ForecastPair pair) throws Exception {
                                List<CityInfo> items = pair.second.getItems();
                                // The day items are built from the daily response items, limited
                                // by the city's own hour count.
                                List<DayItem> days = new HourlyForecastBuilder().build(items, city.getHourCount());
                                // The result keeps the source city alongside the city info, so the
                                // view can tell which city it belongs to.
                                ForecastResult weatherPack = new ForecastResult(pair.first, days, city);
                                return weatherPack;
                            }
                        })
                        .b(b.b.g.a_2.a());
    }




}
