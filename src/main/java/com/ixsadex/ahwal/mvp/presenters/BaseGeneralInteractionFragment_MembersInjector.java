/*
 * Fills the four @Inject fields of BaseGeneralInteractionFragment from four javax.inject
 * providers, as a Dagger MembersInjector. create() and the constructor only store the providers
 * and call none of them. injectMembers then calls get() on each provider, in field order, every
 * time it runs. The static inject methods set one field each from a provider passed in by the
 * caller, with no null check on the instance.
 */
package com.ixsadex.ahwal.mvp.presenters;

import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.storage.CityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGeneralInteractionFragment_MembersInjector implements MembersInjector<BaseGeneralInteractionFragment> {
    private final Provider<ApiClient> weatherRepositoryProvider;
    private final Provider<CityStore> settingsProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AppPreferences> preferencesProvider;

    public BaseGeneralInteractionFragment_MembersInjector(Provider<ApiClient> weatherRepositoryProvider,
                                                        Provider<CityStore> settingsProvider,
                                                        Provider<AnalyticsTracker> analyticsProvider,
                                                        Provider<AppPreferences> preferencesProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails later,
        // when injectMembers() calls get().
        assert weatherRepositoryProvider != null;
        this.weatherRepositoryProvider = weatherRepositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static factory: returns a new injector holding the given providers, with no other work.
     */
    public static MembersInjector<BaseGeneralInteractionFragment> create(Provider<ApiClient> weatherRepositoryProvider,
                                                             Provider<CityStore> settingsProvider,
                                                             Provider<AnalyticsTracker> analyticsProvider,
                                                             Provider<AppPreferences> preferencesProvider) {
        return new BaseGeneralInteractionFragment_MembersInjector(weatherRepositoryProvider, settingsProvider,
                analyticsProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(BaseGeneralInteractionFragment instance) {
        // A null instance fails here with a message, before any provider's get() is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // get() runs on every injectMembers call, so whether fragments share these objects depends
        // on the providers, not on this class.
        instance.weatherRepository = weatherRepositoryProvider.get();
        instance.settings = settingsProvider.get();
        instance.analytics = analyticsProvider.get();
        instance.preferences = preferencesProvider.get();
    }

    /**
     * Sets only weatherRepository; unlike injectMembers, it does not check instance for null.
     */
    public static void injectWeatherRepository(BaseGeneralInteractionFragment instance, Provider<ApiClient> weatherRepositoryProvider) {
        instance.weatherRepository = weatherRepositoryProvider.get();
    }

    public static void injectSettings(BaseGeneralInteractionFragment instance, Provider<CityStore> settingsProvider) {
        instance.settings = settingsProvider.get();
    }

    public static void injectAnalytics(BaseGeneralInteractionFragment instance, Provider<AnalyticsTracker> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }

    public static void injectPreferences(BaseGeneralInteractionFragment instance, Provider<AppPreferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
    }
}
