package com.ixsadex.ahwal.forecast.service.settings;

/**
 * Units the weather is asked for and shown in; the order is the order of the units spinner.
 */
public enum MeasurementSystem {
    METRIC,
    IMPERIAL
}
