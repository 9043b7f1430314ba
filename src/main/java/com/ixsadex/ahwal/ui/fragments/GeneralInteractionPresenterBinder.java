/*
 * Describes to the Moxy MVP library the single presenter field of a GeneralInteractionFragment.
 * providePresenter builds a new CalendarPresenter whenever Moxy asks for one. bind then stores it
 * in the fragment's calendarPresenter field, which GeneralInteractionFragment.createPresenter
 * returns.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.ixsadex.ahwal.mvp.presenters.CalendarPresenter;

import java.util.ArrayList;
import java.util.List;

public class GeneralInteractionPresenterBinder extends PresenterBinder<GeneralInteractionFragment> {
    @Override
    public List<PresenterField<GeneralInteractionFragment>> getPresenterFields() {
        // Built fresh on each call, with one field entry because the fragment holds one presenter.
        List<PresenterField<GeneralInteractionFragment>> binders = new ArrayList<PresenterField<GeneralInteractionFragment>>();
        binders.add(new GeneralInteractionPresenterField());
        return binders;
    }

    public class GeneralInteractionPresenterField extends PresenterField {
        public GeneralInteractionPresenterField() {
            // LOCAL keeps the presenter bound to this fragment instance instead of sharing it, and
            // CalendarPresenter.class names the type Moxy creates and binds.
            super("presenter", PresenterType.LOCAL, null, CalendarPresenter.class);
        }

        // Creates the presenter for the given fragment
        @Override
        public MvpPresenter providePresenter(Object delegateObject) {
            return createPresenter((GeneralInteractionFragment) delegateObject);
        }

        public MvpPresenter<?> createPresenter(GeneralInteractionFragment delegateObject) {
            // Returns a new CalendarPresenter on every call; nothing from the fragment is read.
            return new CalendarPresenter();
        }

        // Stores the presenter in the fragment
        @Override
        public void bind(Object delegateObject, MvpPresenter presenter) {
            assignPresenter((GeneralInteractionFragment) delegateObject, presenter);
        }

        public void assignPresenter(GeneralInteractionFragment delegateObject, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy hands over a presenter of a different
            // type.
            delegateObject.calendarPresenter = (CalendarPresenter)presenter;
        }
    }
}
