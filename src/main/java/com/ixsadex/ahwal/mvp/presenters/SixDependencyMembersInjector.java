/*
 * Copies six dependencies into a CurrentWeatherPresenter, using the same provider-to-field order
 * as CalendarPresenterMembersInjector. Each injectMembers call asks every provider for a value
 * exactly once. Whether the same instance comes back each time depends on the scope of that
 * binding.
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
public final class SixDependencyMembersInjector implements MembersInjector<CurrentWeatherPresenter> {

    /**
     * The names do not follow the supplied types; for example, weatherProvider yields the
     * LocationProvider and sessionProvider yields the AppPreferences.
     */
    private final Provider<CityRepository> repositoryProvider;
    private final Provider<CityStore> settingsProvider;
    private final Provider<ConnectivityChecker> cityProvider;
    private final Provider<LocationProvider> weatherProvider;
    private final Provider<AppPreferences> sessionProvider;
    private final Provider<ApiClient> dailyProvider;

    /**
     * These asserts are active only with assertions enabled; otherwise a null provider is stored
     * and fails in injectMembers.
     */
    public SixDependencyMembersInjector(Provider<CityRepository> repositoryProvider, Provider<CityStore> settingsProvider, Provider<ConnectivityChecker> cityProvider, Provider<LocationProvider> weatherProvider, Provider<AppPreferences> sessionProvider, Provider<ApiClient> dailyProvider) {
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
     * Same effect as the constructor, with the result typed as the MembersInjector interface.
     */
    public static MembersInjector<CurrentWeatherPresenter> create(Provider<CityRepository> repositoryProvider, Provider<CityStore> settingsProvider, Provider<ConnectivityChecker> cityProvider, Provider<LocationProvider> weatherProvider, Provider<AppPreferences> sessionProvider, Provider<ApiClient> dailyProvider) {
        return new SixDependencyMembersInjector(repositoryProvider, settingsProvider, cityProvider, weatherProvider, sessionProvider, dailyProvider);
    }

    @Override
    public void injectMembers(CurrentWeatherPresenter instance) {
        // Checked before any assignment, so a null instance never leaves a partly filled object.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written in this order; if a get throws, the earlier fields stay set and
        // the rest stay untouched.
        instance.cityRepository = repositoryProvider.get();
        instance.cityStorage = settingsProvider.get();
        instance.networkMonitor = cityProvider.get();
        instance.locationProvider = weatherProvider.get();
        instance.preferences = sessionProvider.get();
        instance.weatherApi = dailyProvider.get();
    }


}
