/*
 * Tells the MVP library how to fill MainActivity's presenter field: a single local binding whose
 * presenter is a new NavigationPresenter.
 */
package com.ixsadex.ahwal.ui.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.ixsadex.ahwal.mvp.presenters.NavigationPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainActivityPresenterBinder extends PresenterBinder<MainActivity> {
    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> list = new ArrayList<>();
        list.add(new MainActivityPresenterBinder.PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<MainActivity> {
        public PresenterBinding() {
            // Arguments are the field name "presenter", the local presenter type, a null tag and
            // the presenter class.
            super("presenter", PresenterType.LOCAL, null, NavigationPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegated) {
            // Ignores the activity and creates a fresh presenter each time the library asks for
            // one.
            return new NavigationPresenter();
        }

        @Override
        public void bind(MainActivity delegated, MvpPresenter presenter) {
            // The cast assumes the presenter came from providePresenter; any other type throws
            // ClassCastException.
            delegated.presenter = (NavigationPresenter)presenter;
        }
    }
}
