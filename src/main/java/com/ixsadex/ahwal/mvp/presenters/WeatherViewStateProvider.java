package com.ixsadex.ahwal.mvp.presenters;

import com.ixsadex.ahwal.mvp.view.WeatherViewState;

/**
 * Each a() call creates a new WeatherViewState; none is shared.
 */
public class WeatherViewStateProvider extends com.arellomobile.mvp.k {
    @Override
    public com.arellomobile.mvp.b.a_2<? extends com.arellomobile.mvp.g> a() {
        return new WeatherViewState();
    }
}
