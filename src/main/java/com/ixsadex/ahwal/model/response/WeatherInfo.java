package com.ixsadex.ahwal.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixsadex.ahwal.model.api.CityInfo;

import java.util.List;

/**
 * OpenWeatherMap's 3-hour forecast answer: "cnt" items in "list", oldest first, and the
 * place they are for in "city".
 */
public class WeatherInfo {

    @SerializedName("cod")
    private String cod;

    @SerializedName("cnt")
    private int cnt;

    @SerializedName("list")
    private List<CityInfo> list;

    @SerializedName("city")
    private ForecastCity city;

    public String getCod() {
        return cod;
    }

    public int getCnt() {
        return cnt;
    }

    public List<CityInfo> getList() {
        return list;
    }

    public ForecastCity getCity() {
        return city;
    }

    /** The "city" block: {"id", "name", "coord": {"lat", "lon"}, "country"}. */
    public static class ForecastCity {

        @SerializedName("id")
        private long id;

        @SerializedName("name")
        private String name;

        @SerializedName("coord")
        private CityInfo.Coord coord;

        @SerializedName("country")
        private String country;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public CityInfo.Coord getCoord() {
            return coord;
        }

        public String getCountry() {
            return country;
        }
    }
}
