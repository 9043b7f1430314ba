/*
 * Gives fragments a view built from one layout resource: subclasses return its id from
 * getLayoutRes, onCreateView inflates it, and onCreate runs ActivityUtils.updateLocale on the
 * fragment's context after the base setup.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.ixsadex.ahwal.util.ActivityUtils;

public abstract class BaseLayoutFragment extends MvpAppCompatFragment {

    protected abstract int getLayoutRes();

    // Inflates the layout given by getLayoutRes()
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.updateLocale(getContext());
    }
}
