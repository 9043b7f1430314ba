/*
 * Stand-in for Moxy (com.arellomobile:moxy, not served here): the part of its MVP runtime that this
 * app calls. Presenters get their view state from the registry (MoxyReflector, written in the app),
 * delegates create and bind presenters, and view states replay queued commands to attached views.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class MvpPresenter<View extends MvpView> {
    private final MvpViewState<View> viewState;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        viewState = (MvpViewState<View>) MoxyReflector.getViewState(getClass());
    }

    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) viewState;
    }

    public void attachView(View view) {
        if (viewState != null) {
            viewState.attachView(view);
        }
    }

    public void detachView(View view) {
        if (viewState != null) {
            viewState.detachView(view);
        }
    }
}
