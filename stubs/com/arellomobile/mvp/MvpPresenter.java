/*
 * Stand-in for Moxy (com.arellomobile:moxy, not served here): the part of its MVP runtime that this
 * app calls. Presenters get their view state from the registry (MoxyReflector, written in the app),
 * delegates create and bind presenters, and view states replay queued commands to attached views.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MvpPresenter<View extends MvpView> {
    private final Set<View> views = new LinkedHashSet<>();
    private final MvpViewState<View> viewState;
    private boolean firstLaunch = true;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        viewState = (MvpViewState<View>) MoxyReflector.getViewState(getClass());
    }

    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) viewState;
    }

    public void attachView(View view) {
        if (!views.add(view)) {
            return;
        }
        if (viewState != null) {
            viewState.attachView(view);
        }
        if (firstLaunch) {
            firstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        views.remove(view);
        if (viewState != null) {
            viewState.detachView(view);
        }
    }

    public boolean isInRestoreState(View view) {
        return viewState != null && viewState.isInRestoreState(view);
    }

    protected void onFirstViewAttach() {
    }

    public void onDestroy() {
    }
}
