package com.ixsadex.ahwal.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * OpenWeatherMap's current weather answer, and also one item of the "list" of its 3-hour
 * forecast answer (the forecast items carry no name or sunrise/sunset).
 */
public class CityInfo {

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

    /** {"all": n}: cloud coverage in percent. */
    public static class Clouds {

        @SerializedName("all")
        private double coverage;

        public double getCoverage() {
            return coverage;
        }
    }

    /** {"speed": x}: m/s for metric units, miles per hour for imperial ones. */
    public static class Wind {

        @SerializedName("speed")
        private double speed;

        public double getSpeed() {
            return speed;
        }
    }

    /** {"sunrise": s, "sunset": s}: times in unix seconds (UTC). */
    public static class Sys {

        @SerializedName("sunrise")
        private long sunrise;

        @SerializedName("sunset")
        private long sunset;

        public long getSunrise() {
            return sunrise;
        }

        public long getSunset() {
            return sunset;
        }
    }
}
