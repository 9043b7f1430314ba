package com.ixsadex.ahwal.ui.fragments;

import com.arellomobile.mvp.a.a_2;
import com.arellomobile.mvp.a.b_2;
import com.arellomobile.mvp.e_2;
import com.arellomobile.mvp.h;
import com.ixsadex.ahwal.mvp.presenters.CurrentWeatherPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a single presenter field for DailyChartFragment, filled with a
 * CurrentWeatherPresenter.
 */
public class DailyChartPresenterBinder extends h<DailyChartFragment> {
    @Override
    public List<a_2<DailyChartFragment>> a() {
        List<a_2<DailyChartFragment>> binders = new ArrayList<a_2<DailyChartFragment>>();
        binders.add(new DailyChartPresenterField());
        return binders;
    }

    public class DailyChartPresenterField extends a_2 {
        public DailyChartPresenterField() {
            super("presenter", b_2.LOCAL, null, CurrentWeatherPresenter.class);
        }

        // Creates the presenter for the given fragment
        @Override
        public e_2 b(Object delegateObject) {
            return createPresenter((DailyChartFragment) delegateObject);
        }

        public e_2<?> createPresenter(DailyChartFragment delegateObject) {
            // A new instance on every call; nothing here is shared between fragments.
            return new CurrentWeatherPresenter();
        }

        // Stores the presenter in the fragment
        @Override
        public void a(Object delegateObject, e_2 presenter) {
            assignPresenter((DailyChartFragment) delegateObject, presenter);
        }

        public void assignPresenter(DailyChartFragment delegateObject, e_2 presenter) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            delegateObject.presenter2 = (CurrentWeatherPresenter)presenter;
        }
    }
}
