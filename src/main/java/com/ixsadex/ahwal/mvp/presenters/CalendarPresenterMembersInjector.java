/*
 * Copies six dependencies into a CalendarPresenter's fields, calling get on each stored Provider
 * once per injection. The constructor and create only store the providers, and injectMembers does
 * the work. Parameter position alone decides which provider fills which field, and the provider
 * names play no part in it.
 */
package com.ixsadex.ahwal.mvp.presenters;

import dagger.MembersInjector;

import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.ConnectivityChecker;
import com.ixsadex.ahwal.forecast.service.LocationProvider;

import javax.inject.Provider;

/**
 * injects six members
 */
public final class CalendarPresenterMembersInjector implements MembersInjector<CalendarPresenter> {

    /**
     * The names do not follow the types they supply: cityProvider yields the ConnectivityChecker
     * for networkMonitor, and dailyProvider yields the ApiClient for weatherApi.
     */
    private final Provider<CityRepository> repositoryProvider;
    private final Provider<CityStore> settingsProvider;
    private final Provider<ConnectivityChecker> cityProvider;
    private final Provider<LocationProvider> weatherProvider;
    private final Provider<AppPreferences> sessionProvider;
    private final Provider<ApiClient> dailyProvider;

    public CalendarPresenterMembersInjector(Provider<CityRepository> repositoryProvider, Provider<CityStore> settingsProvider, Provider<ConnectivityChecker> cityProvider, Provider<LocationProvider> weatherProvider, Provider<AppPreferences> sessionProvider, Provider<ApiClient> dailyProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later with a NullPointerException inside injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert cityProvider != null;
        this.cityProvider = cityProvider;
        assert weatherProvider != null;
        this.weatherProvider = weatherProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert dailyProvider != null;
        this.dailyProvider = dailyProvider;
    }


    /**
     * Same effect as calling the constructor; it returns the injector typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<CalendarPresenter> create(Provider<CityRepository> repositoryProvider, Provider<CityStore> settingsProvider, Provider<ConnectivityChecker> cityProvider, Provider<LocationProvider> weatherProvider, Provider<AppPreferences> sessionProvider, Provider<ApiClient> dailyProvider) {
        return new CalendarPresenterMembersInjector(repositoryProvider, settingsProvider, cityProvider, weatherProvider, sessionProvider, dailyProvider);
    }

    @Override
    public void injectMembers(CalendarPresenter instance) {
        // Checked before any field is written, so a null instance never leaves a half-injected
        // object behind.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so they must be visible from this package; if a
        // provider's get throws, the fields set before it stay set and the later ones stay
        // untouched.
        instance.cityRepository = repositoryProvider.get();
        instance.cityStorage = settingsProvider.get();
        instance.networkMonitor = cityProvider.get();
        instance.locationProvider = weatherProvider.get();
        instance.preferences = sessionProvider.get();
        instance.weatherApi = dailyProvider.get();
    }


}
