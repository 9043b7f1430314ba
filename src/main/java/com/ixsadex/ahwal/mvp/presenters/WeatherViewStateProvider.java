package com.ixsadex.ahwal.mvp.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.ixsadex.ahwal.mvp.view.WeatherViewState;

/**
 * Each getViewState() call creates a new WeatherViewState; none is shared.
 */
public class WeatherViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WeatherViewState();
    }
}
