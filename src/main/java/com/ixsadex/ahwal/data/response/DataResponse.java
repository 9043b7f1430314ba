package com.ixsadex.ahwal.data.response;

/**
 * Base type of every answer a presenter hands to its WeatherView.
 */
public abstract class DataResponse {
}
