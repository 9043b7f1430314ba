package com.ixsadex.ahwal.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * OpenWeatherMap's "main" block: temperature in the requested units, pressure in hPa and
 * humidity in percent.
 */
public class WeatherMain {

    @SerializedName("temp")
    private Double temp;

    @SerializedName("pressure")
    private double pressure;

    @SerializedName("humidity")
    private Integer humidity;

    public Double getTemp() {
        return temp;
    }

    public double getPressure() {
        return pressure;
    }

    public Integer getHumidity() {
        return humidity;
    }
}
