package com.ixsadex.ahwal.model.api;

import com.google.gson.annotations.SerializedName;
import com.ixsadex.ahwal.data.response.DataResponse;

import java.util.List;

/**
 * OpenWeatherMap's current weather answer, and also one item of the "list" of its 3-hour
 * forecast answer (the forecast items carry no name, id, coord or sunrise/sunset).
 */
public class CityInfo extends DataResponse {

    /** Time of the data, unix seconds (UTC). */
    @SerializedName("dt")
    private long time;

    @SerializedName("weather")
    private List<WeatherCondition> weather;

    @SerializedName("main")
    private WeatherMain main;

    @SerializedName("clouds")
    private Clouds clouds;

    @SerializedName("wind")
    private Wind wind;

    @SerializedName("sys")
    private Sys sys;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private long id;

    @SerializedName("coord")
    private Coord coord;

    public long getTime() {
        return time;
    }

    public List<WeatherCondition> getWeather() {
        return weather;
    }

    public WeatherMain getMain() {
        return main;
    }

    public Clouds getClouds() {
        return clouds;
    }

    public Wind getWind() {
        return wind;
    }

    public Sys getSys() {
        return sys;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public Coord getCoord() {
        return coord;
    }

    /** {"all": n}: cloud coverage in percent. */
    public static class Clouds {

        @SerializedName("all")
        private double coverage;

        public double getCoverage() {
            return coverage;
        }
    }

    /** {"speed": x, "deg": y}: m/s for metric units, miles per hour for imperial ones. */
    public static class Wind {

        @SerializedName("speed")
        private double speed;

        @SerializedName("deg")
        private double deg;

        public double getSpeed() {
            return speed;
        }

        public double getDeg() {
            return deg;
        }
    }

    /** {"sunrise": s, "sunset": s, "country": c}: times in unix seconds (UTC). */
    public static class Sys {

        @SerializedName("sunrise")
        private long sunrise;

        @SerializedName("sunset")
        private long sunset;

        @SerializedName("country")
        private String country;

        public long getSunrise() {
            return sunrise;
        }

        public long getSunset() {
            return sunset;
        }

        public String getCountry() {
            return country;
        }
    }

    /** {"lat": y, "lon": x}. */
    public static class Coord {

        @SerializedName("lat")
        private double lat;

        @SerializedName("lon")
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
