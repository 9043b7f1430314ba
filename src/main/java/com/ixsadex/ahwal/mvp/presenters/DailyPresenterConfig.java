/*
 * Creates a new DrawerViewState on each getViewState call, so no view state object is shared
 * between the presenters configured by this provider.
 */
package com.ixsadex.ahwal.mvp.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.ixsadex.ahwal.mvp.view.DrawerViewState;

/**
 * Provides the drawer view state.
 */
public class DailyPresenterConfig extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Nothing is cached here, so each call returns a fresh object.
        return new DrawerViewState();
    }
}
