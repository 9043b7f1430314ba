/*
 * Tells the Moxy MVP library how to supply and attach the presenter of a DailyChartFragment.
 * getPresenterFields describes a single presenter field. When Moxy needs a presenter, it calls
 * providePresenter, which builds a new CurrentWeatherPresenter. It then calls bind, which writes
 * that presenter into the fragment's currentWeatherPresenter field.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.ixsadex.ahwal.mvp.presenters.CurrentWeatherPresenter;

import java.util.ArrayList;
import java.util.List;

public class DailyChartPresenterBinder extends PresenterBinder<DailyChartFragment> {
    @Override
    public List<PresenterField<DailyChartFragment>> getPresenterFields() {
        // A new list on each call, holding one entry for the fragment's one presenter field.
        List<PresenterField<DailyChartFragment>> binders = new ArrayList<PresenterField<DailyChartFragment>>();
        binders.add(new DailyChartPresenterField());
        return binders;
    }

    public class DailyChartPresenterField extends PresenterField {
        public DailyChartPresenterField() {
            // LOCAL ties the presenter to this fragment rather than sharing it across views, and
            // the class argument tells Moxy which presenter type the field holds.
            super("presenter", PresenterType.LOCAL, null, CurrentWeatherPresenter.class);
        }

        // Creates the presenter for the given fragment
        @Override
        public MvpPresenter providePresenter(Object delegateObject) {
            return createPresenter((DailyChartFragment) delegateObject);
        }

        public MvpPresenter<?> createPresenter(DailyChartFragment delegateObject) {
            // Each call returns a fresh presenter, built without reading anything from the
            // fragment.
            return new CurrentWeatherPresenter();
        }

        // Stores the presenter in the fragment
        @Override
        public void bind(Object delegateObject, MvpPresenter presenter) {
            assignPresenter((DailyChartFragment) delegateObject, presenter);
        }

        public void assignPresenter(DailyChartFragment delegateObject, MvpPresenter presenter) {
            // Throws ClassCastException if the presenter handed in is not a
            // CurrentWeatherPresenter.
            delegateObject.currentWeatherPresenter = (CurrentWeatherPresenter)presenter;
        }
    }
}
