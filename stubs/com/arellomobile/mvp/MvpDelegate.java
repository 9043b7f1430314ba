/*
 * Stand-in for Moxy (com.arellomobile:moxy, not served here): the part of its MVP runtime that this
 * app calls. Presenters get their view state from the registry (MoxyReflector, written in the app),
 * delegates create and bind presenters, and view states replay queued commands to attached views.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenters of one activity or fragment through the PresenterBinders that the
 * registry lists for its class and superclasses, binds them to its fields, and attaches the
 * delegated object to them as their view.
 */
public class MvpDelegate<Delegated> {
    private final Delegated delegated;
    private final List<MvpPresenter<? super MvpView>> presenters = new ArrayList<>();
    private boolean attached;

    public MvpDelegate(Delegated delegated) {
        this.delegated = delegated;
    }

    @SuppressWarnings("unchecked")
    public void onCreate() {
        if (!presenters.isEmpty()) {
            return;
        }
        for (Class<?> c = delegated.getClass(); c != null; c = c.getSuperclass()) {
            for (PresenterBinder<Object> binder : (List<PresenterBinder<Object>>) (List<?>) MoxyReflector.getPresenterBinders(c)) {
                for (PresenterField<Object> field : binder.getPresenterFields()) {
                    MvpPresenter presenter = field.providePresenter(delegated);
                    field.bind(delegated, presenter);
                    presenters.add(presenter);
                }
            }
        }
    }

    public void onAttach() {
        if (attached) {
            return;
        }
        attached = true;
        for (MvpPresenter<? super MvpView> presenter : presenters) {
            presenter.attachView((MvpView) delegated);
        }
    }

    public void onDetach() {
        attached = false;
        for (MvpPresenter<? super MvpView> presenter : presenters) {
            presenter.detachView((MvpView) delegated);
        }
    }

    public void onDestroy() {
        onDetach();
        presenters.clear();
    }
}
