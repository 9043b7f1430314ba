/*
 * Fills the injected fields of a DailyChartFragment from four providers. The constructor, reached
 * directly or through the static create factory, stores the providers. injectMembers then passes
 * each provider to the matching static method of BaseGeneralInteractionFragment_MembersInjector.
 * As a result, the fields written are the ones that the base injector handles, and this injector
 * writes no field of its own.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment_MembersInjector;
import com.ixsadex.ahwal.storage.CityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyChartFragment_MembersInjector implements MembersInjector<DailyChartFragment> {
  private final Provider<ApiClient> apiClientProvider;

  /**
   * Supplies the CityStore, handed to injectSettings.
   */
  private final Provider<CityStore> resourcesProvider;

  /**
   * Supplies the AnalyticsTracker, handed to injectAnalytics.
   */
  private final Provider<AnalyticsTracker> preferencesProvider;

  /**
   * Supplies the AppPreferences, handed to injectPreferences.
   */
  private final Provider<AppPreferences> localStorageProvider;

  public DailyChartFragment_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<CityStore> resourcesProvider, Provider<AnalyticsTracker> preferencesProvider, Provider<AppPreferences> localStorageProvider) {  
      // Each provider must be non-null; these assert statements check that only when Java
      // assertions are enabled.
      assert apiClientProvider != null;
      this.apiClientProvider = apiClientProvider;
      assert resourcesProvider != null;
      this.resourcesProvider = resourcesProvider;
      assert preferencesProvider != null;
      this.preferencesProvider = preferencesProvider;
      assert localStorageProvider != null;
      this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<DailyChartFragment> create(Provider<ApiClient> apiClientProvider, Provider<CityStore> resourcesProvider, Provider<AnalyticsTracker> preferencesProvider, Provider<AppPreferences> localStorageProvider) {  
      return new DailyChartFragment_MembersInjector(apiClientProvider, resourcesProvider, preferencesProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(DailyChartFragment instance) {  
    // A null fragment is rejected before any provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider objects themselves are passed, not values from get(), so the base injector
    // decides when and how often get() runs.
    BaseGeneralInteractionFragment_MembersInjector.injectWeatherRepository(instance, apiClientProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectSettings(instance, resourcesProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectAnalytics(instance, preferencesProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectPreferences(instance, localStorageProvider);
  }
}
