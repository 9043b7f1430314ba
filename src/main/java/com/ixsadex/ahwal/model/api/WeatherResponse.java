package com.ixsadex.ahwal.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * Google Time Zone API answer: offsets in seconds from UTC, the status ("OK" when the other
 * fields are set) and the zone's id and name.
 */
public class WeatherResponse {

    @SerializedName("dstOffset")
    private Double dstOffset;

    @SerializedName("rawOffset")
    private Double rawOffset;

    @SerializedName("status")
    private String status;

    @SerializedName("timeZoneId")
    private String timeZoneId;

    @SerializedName("timeZoneName")
    private String timeZoneName;

    public Double getDstOffset() {
        return dstOffset;
    }

    public Double getRawOffset() {
        return rawOffset;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }
}
