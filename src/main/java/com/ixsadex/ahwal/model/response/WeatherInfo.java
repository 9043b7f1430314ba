package com.ixsadex.ahwal.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixsadex.ahwal.model.api.CityInfo;

import java.util.List;

/**
 * OpenWeatherMap's 3-hour forecast answer: the items in "list", oldest first.
 */
public class WeatherInfo {

    @SerializedName("list")
    private List<CityInfo> list;

    public List<CityInfo> getList() {
        return list;
    }
}
