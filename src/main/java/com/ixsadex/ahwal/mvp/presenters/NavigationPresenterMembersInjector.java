/*
 * Fills NavigationPresenter's single fragmentHistory field from the stored provider, calling get
 * once per injectMembers call.
 */
package com.ixsadex.ahwal.mvp.presenters;

import dagger.MembersInjector;

import com.ixsadex.ahwal.forecast.service.FragmentHistory;

import javax.inject.Provider;

public final class NavigationPresenterMembersInjector implements MembersInjector<NavigationPresenter> {

    private final Provider<FragmentHistory> appSettingsProvider;

    public NavigationPresenterMembersInjector(Provider<FragmentHistory> appSettingsProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at
        // injection.
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static MembersInjector<NavigationPresenter> create(Provider<FragmentHistory> appSettingsProvider) {
        return new NavigationPresenterMembersInjector(appSettingsProvider);
    }

    @Override
    public void injectMembers(NavigationPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, so it must stay visible from this package.
        instance.fragmentHistory = appSettingsProvider.get();
    }


}
