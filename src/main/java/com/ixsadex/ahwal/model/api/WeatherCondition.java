package com.ixsadex.ahwal.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of OpenWeatherMap's "weather" array: condition id (e.g. 800), group ("Clear"),
 * description ("clear sky") and icon code ("01d").
 */
public class WeatherCondition {

    @SerializedName("id")
    private int id;

    @SerializedName("main")
    private String main;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    public int getId() {
        return id;
    }

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
