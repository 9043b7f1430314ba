package com.ixsadex.ahwal.ui.fragments;

import com.arellomobile.mvp.a.a_2;
import com.arellomobile.mvp.a.b_2;
import com.arellomobile.mvp.e_2;
import com.arellomobile.mvp.h;
import com.ixsadex.ahwal.mvp.presenters.ForecastListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers one presenter field for WeatherFragment, filled with a ForecastListPresenter.
 */
public class WeatherPresenterBinder extends h<WeatherFragment> {
    @Override
    public List<a_2<WeatherFragment>> a() {
        List<a_2<WeatherFragment>> binders = new ArrayList<a_2<WeatherFragment>>();
        binders.add(new WeatherPresenterField());
        return binders;
    }

    public class WeatherPresenterField extends a_2 {
        public WeatherPresenterField() {
            super("presenter", b_2.LOCAL, null, ForecastListPresenter.class);
        }

        // Creates the presenter for the given fragment
        @Override
        public e_2 b(Object delegateObject) {
            return createPresenter((WeatherFragment) delegateObject);
        }

        public e_2<?> createPresenter(WeatherFragment delegateObject) {
            // A new presenter per call; sharing across fragments, if any, is not decided here.
            return new ForecastListPresenter();
        }

        // Stores the presenter in the fragment
        @Override
        public void a(Object delegateObject, e_2 presenter) {
            assignPresenter((WeatherFragment) delegateObject, presenter);
        }

        public void assignPresenter(WeatherFragment delegateObject, e_2 presenter) {
            // The cast throws ClassCastException unless the presenter is a ForecastListPresenter.
            delegateObject.presenter3 = (ForecastListPresenter)presenter;
        }
    }
}
