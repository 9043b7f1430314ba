/*
 * Stand-in for Moxy (com.arellomobile:moxy, not served here): the part of its MVP runtime that this
 * app calls. Presenters get their view state from the registry (MoxyReflector, written in the app),
 * delegates create and bind presenters, and view states replay queued commands to attached views.
 */
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class MvpAppCompatFragment extends Fragment {
    private MvpDelegate<? extends MvpAppCompatFragment> mvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}
