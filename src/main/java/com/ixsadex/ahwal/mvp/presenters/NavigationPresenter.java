/*
 * Turns a drawer position into a newly created fragment and asks the DrawerView state to show it.
 * Each call builds a fresh fragment instance. fragmentHistory is filled in the constructor through
 * the application component.
 */
package com.ixsadex.ahwal.mvp.presenters;

import com.arellomobile.mvp.MvpPresenter;
import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.forecast.service.FragmentHistory;
import com.ixsadex.ahwal.mvp.view.DrawerView;
import com.ixsadex.ahwal.ui.fragments.AboutFragment;
import com.ixsadex.ahwal.ui.fragments.BaseLayoutFragment;
import com.ixsadex.ahwal.ui.fragments.DailyChartFragment;
import com.ixsadex.ahwal.ui.fragments.GeneralInteractionFragment;
import com.ixsadex.ahwal.ui.fragments.MyCitiesFragment;
import com.ixsadex.ahwal.ui.fragments.SettingsFragment;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;

import javax.inject.Inject;

/**
 * Navigation drawer
 */
public class NavigationPresenter extends MvpPresenter<DrawerView> {

    @Inject
    FragmentHistory fragmentHistory;

    public NavigationPresenter() {
        MyApplication.getAppComponent().inject(this);
    }

    /**
     * Positions 0, 1 and 3 to 6 each map to one fragment. Position 2, negative values and anything
     * above 6 match no case, leave fragment null, and the method returns without touching the
     * view. For example, showFragment(4) shows a new MyCitiesFragment.
     */
    public void showFragment(int position) {
        BaseLayoutFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new WeatherFragment();
                break;
            case 1:
                fragment = new GeneralInteractionFragment();
                break;

            case 3:
                fragment = new DailyChartFragment();
                break;
            case 4:
                fragment = new MyCitiesFragment();
                break;
            case 5:
                fragment = new SettingsFragment();
                break;
            case 6:
                fragment = new AboutFragment();
                break;

        }
        // The command is routed through the presenter's view state, which passes it on to the
        // attached views.
        if (fragment != null) {
            getViewState().showFragmentFromDrawer(fragment);
        }

    }
}
