package com.ixsadex.ahwal.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * Google Time Zone API answer: offsets in seconds from UTC.
 */
public class WeatherResponse {

    @SerializedName("dstOffset")
    private Double dstOffset;

    @SerializedName("rawOffset")
    private Double rawOffset;

    public Double getDstOffset() {
        return dstOffset;
    }

    public Double getRawOffset() {
        return rawOffset;
    }
}
