package com.ixsadex.ahwal.model.result;

import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.model.DayItem;
import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.storage.entity.City;

import java.util.List;

/**
 * What the weather screen shows: the current weather, the next hours and the stored city.
 */
public class ForecastResult extends DataResponse {
    public final CityInfo current;
    public final List<DayItem> forecast;
    public final City city;

    public ForecastResult(CityInfo current, List<DayItem> forecast, City city) {
        this.current = current;
        this.forecast = forecast;
        this.city = city;
    }
}
