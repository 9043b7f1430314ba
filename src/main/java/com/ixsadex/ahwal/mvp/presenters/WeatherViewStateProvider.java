package com.ixsadex.ahwal.mvp.presenters;

import com.ixsadex.ahwal.mvp.view.WeatherViewState;

/**
 * Each getViewState() call creates a new WeatherViewState; none is shared.
 */
public class WeatherViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new WeatherViewState();
    }
}
