/*
 * Lets the Moxy MVP library supply and attach the presenter of a WeatherFragment.
 * getPresenterFields lists one field. providePresenter builds a new ForecastListPresenter when
 * Moxy needs one. bind then writes it into the fragment's forecastListPresenter field.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.ixsadex.ahwal.mvp.presenters.ForecastListPresenter;

import java.util.ArrayList;
import java.util.List;

public class WeatherPresenterBinder extends PresenterBinder<WeatherFragment> {
    @Override
    public List<PresenterField<WeatherFragment>> getPresenterFields() {
        // A fresh list on each call, with one entry for the fragment's only presenter field.
        List<PresenterField<WeatherFragment>> binders = new ArrayList<PresenterField<WeatherFragment>>();
        binders.add(new WeatherPresenterField());
        return binders;
    }

    public class WeatherPresenterField extends PresenterField {
        public WeatherPresenterField() {
            // LOCAL ties the presenter to this fragment instance, and ForecastListPresenter.class
            // tells Moxy the type it creates and binds.
            super("presenter", PresenterType.LOCAL, null, ForecastListPresenter.class);
        }

        // Creates the presenter for the given fragment
        @Override
        public MvpPresenter providePresenter(Object delegateObject) {
            return createPresenter((WeatherFragment) delegateObject);
        }

        public MvpPresenter<?> createPresenter(WeatherFragment delegateObject) {
            // Every call creates a new presenter; the fragment argument is not consulted.
            return new ForecastListPresenter();
        }

        // Stores the presenter in the fragment
        @Override
        public void bind(Object delegateObject, MvpPresenter presenter) {
            assignPresenter((WeatherFragment) delegateObject, presenter);
        }

        public void assignPresenter(WeatherFragment delegateObject, MvpPresenter presenter) {
            // Throws ClassCastException if the presenter is not a ForecastListPresenter.
            delegateObject.forecastListPresenter = (ForecastListPresenter)presenter;
        }
    }
}
