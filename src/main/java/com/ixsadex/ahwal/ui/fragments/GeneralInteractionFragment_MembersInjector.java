/*
 * Fills the injected fields of a GeneralInteractionFragment. It uses the same four providers, in
 * the same order, as the other fragments built on BaseGeneralInteractionFragment. The providers
 * are stored once, at construction or through create. Each injectMembers call forwards them to the
 * static methods of BaseGeneralInteractionFragment_MembersInjector, which set the inherited
 * fields; no field declared in GeneralInteractionFragment is touched here.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment_MembersInjector;
import com.ixsadex.ahwal.storage.CityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralInteractionFragment_MembersInjector implements MembersInjector<GeneralInteractionFragment> {
  private final Provider<ApiClient> apiClientProvider;

  /**
   * Supplies the CityStore, forwarded to injectSettings.
   */
  private final Provider<CityStore> resourcesProvider;

  /**
   * Supplies the AnalyticsTracker, forwarded to injectAnalytics.
   */
  private final Provider<AnalyticsTracker> preferencesProvider;

  /**
   * Supplies the AppPreferences, forwarded to injectPreferences.
   */
  private final Provider<AppPreferences> localStorageProvider;

  public GeneralInteractionFragment_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<CityStore> resourcesProvider, Provider<AnalyticsTracker> preferencesProvider, Provider<AppPreferences> localStorageProvider) {  
      // All four providers are required; the asserts only check this when assertions are enabled
      // at run time.
      assert apiClientProvider != null;
      this.apiClientProvider = apiClientProvider;
      assert resourcesProvider != null;
      this.resourcesProvider = resourcesProvider;
      assert preferencesProvider != null;
      this.preferencesProvider = preferencesProvider;
      assert localStorageProvider != null;
      this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<GeneralInteractionFragment> create(Provider<ApiClient> apiClientProvider, Provider<CityStore> resourcesProvider, Provider<AnalyticsTracker> preferencesProvider, Provider<AppPreferences> localStorageProvider) {  
      return new GeneralInteractionFragment_MembersInjector(apiClientProvider, resourcesProvider, preferencesProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(GeneralInteractionFragment instance) {  
    // Fails fast on a null fragment, before any base injector method is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matches the constructor parameters; each call receives the provider, so the value is
    // fetched inside the base injector.
    BaseGeneralInteractionFragment_MembersInjector.injectWeatherRepository(instance, apiClientProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectSettings(instance, resourcesProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectAnalytics(instance, preferencesProvider);
    BaseGeneralInteractionFragment_MembersInjector.injectPreferences(instance, localStorageProvider);
  }
}
