/*
 * Concrete BaseGeneralInteractionFragment whose createPresenter returns the CalendarPresenter that
 * GeneralInteractionPresenterBinder stores in calendarPresenter.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment;
import com.ixsadex.ahwal.mvp.presenters.BasePresenter;
import com.ixsadex.ahwal.mvp.presenters.CalendarPresenter;
import com.ixsadex.ahwal.mvp.view.WeatherView;

public class GeneralInteractionFragment extends BaseGeneralInteractionFragment {

    /**
     * Package-private so the binder in this package can assign it directly.
     */
    CalendarPresenter calendarPresenter;

    @Override
    protected BasePresenter<WeatherView> createPresenter() {
        return calendarPresenter;
    }
}
