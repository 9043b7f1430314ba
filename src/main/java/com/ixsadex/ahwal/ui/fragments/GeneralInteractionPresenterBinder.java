package com.ixsadex.ahwal.ui.fragments;

import com.arellomobile.mvp.a.a_2;
import com.arellomobile.mvp.a.b_2;
import com.arellomobile.mvp.e_2;
import com.arellomobile.mvp.h;
import com.ixsadex.ahwal.mvp.presenters.CalendarPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers one presenter field for GeneralInteractionFragment, filled with a CalendarPresenter.
 */
public class GeneralInteractionPresenterBinder extends h<GeneralInteractionFragment> {
    @Override
    public List<a_2<GeneralInteractionFragment>> a() {
        List<a_2<GeneralInteractionFragment>> binders = new ArrayList<a_2<GeneralInteractionFragment>>();
        binders.add(new GeneralInteractionPresenterField());
        return binders;
    }

    public class GeneralInteractionPresenterField extends a_2 {
        public GeneralInteractionPresenterField() {
            super("presenter", b_2.LOCAL, null, CalendarPresenter.class);
        }

        // Creates the presenter for the given fragment
        @Override
        public e_2 b(Object delegateObject) {
            return createPresenter((GeneralInteractionFragment) delegateObject);
        }

        public e_2<?> createPresenter(GeneralInteractionFragment delegateObject) {
            // Builds a fresh CalendarPresenter on each call; no instance is reused across
            // fragments here.
            return new CalendarPresenter();
        }

        // Stores the presenter in the fragment
        @Override
        public void a(Object delegateObject, e_2 presenter) {
            assignPresenter((GeneralInteractionFragment) delegateObject, presenter);
        }

        public void assignPresenter(GeneralInteractionFragment delegateObject, e_2 presenter) {
            // The cast throws ClassCastException for any presenter that is not a
            // CalendarPresenter.
            delegateObject.presenter4 = (CalendarPresenter)presenter;
        }
    }
}
