/*
 * Fills a ForecastListPresenter's eight injected fields from six providers, with one get call per
 * field, so settingsProvider and sessionProvider are each read twice. The first six assignments
 * follow the same order as the other six-provider injectors, and the last two fill cityStore and
 * appPreferences.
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
 * Only injectMembers reads the providers; construction just stores them.
 */
public final class ForecastListPresenterMembersInjector implements MembersInjector<ForecastListPresenter> {

    private final Provider<CityRepository> repositoryProvider;
    private final Provider<CityStore> settingsProvider;
    private final Provider<ConnectivityChecker> cityProvider;
    private final Provider<LocationProvider> weatherProvider;
    private final Provider<AppPreferences> sessionProvider;
    private final Provider<ApiClient> dailyProvider;

    /**
     * These asserts are active only with assertions enabled; otherwise a null provider surfaces as
     * a NullPointerException at injection time.
     */
    public ForecastListPresenterMembersInjector(Provider<CityRepository> repositoryProvider, Provider<CityStore> settingsProvider, Provider<ConnectivityChecker> cityProvider, Provider<LocationProvider> weatherProvider, Provider<AppPreferences> sessionProvider, Provider<ApiClient> dailyProvider) {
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


    public static MembersInjector<ForecastListPresenter> create(Provider<CityRepository> repositoryProvider, Provider<CityStore> settingsProvider, Provider<ConnectivityChecker> cityProvider, Provider<LocationProvider> weatherProvider, Provider<AppPreferences> sessionProvider, Provider<ApiClient> dailyProvider) {
        return new ForecastListPresenterMembersInjector(repositoryProvider, settingsProvider, cityProvider, weatherProvider, sessionProvider, dailyProvider);
    }

    @Override
    public void injectMembers(ForecastListPresenter instance) {
        // Checked before any assignment, so a null instance never leaves a partly filled object.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written in this order; a provider that throws leaves the earlier fields
        // set and the later ones untouched.
        instance.cityRepository = repositoryProvider.get();
        instance.cityStorage = settingsProvider.get();
        instance.networkMonitor = cityProvider.get();
        instance.locationProvider = weatherProvider.get();
        instance.preferences = sessionProvider.get();
        instance.weatherApi = dailyProvider.get();
        // This is a second get on settingsProvider, so cityStore and cityStorage hold the same
        // CityStore only if that binding is scoped.
        instance.cityStore = settingsProvider.get();
        // sessionProvider is also read a second time, so appPreferences and preferences are the
        // same object only if their binding is scoped.
        instance.appPreferences = sessionProvider.get();
    }


}
