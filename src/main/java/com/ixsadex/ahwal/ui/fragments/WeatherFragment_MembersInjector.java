/*
 * Fills six fields of a WeatherFragment from six providers, one provider per field. The
 * constructor or the create factory stores the providers. Each injectMembers call then reads one
 * value from every provider, in constructor order, and assigns it. A second call reassigns every
 * field with whatever the providers return then.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.FragmentHistory;
import com.ixsadex.ahwal.forecast.service.LocationProvider;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.storage.CityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  /**
   * Supplies the ApiClient assigned to apiClient.
   */
  private final Provider<ApiClient> apiClientProvider;

  /**
   * Supplies the CityRepository assigned to cityRepository.
   */
  private final Provider<CityRepository> cityRepositoryProvider;

  /**
   * Supplies the CityStore assigned to citiesStore.
   */
  private final Provider<CityStore> resourcesProvider;

  /**
   * Supplies the LocationProvider assigned to locationProvider.
   */
  private final Provider<LocationProvider> settingsStoreProvider;

  /**
   * Supplies the FragmentHistory assigned to fragmentHistory.
   */
  private final Provider<FragmentHistory> cacheManagerProvider;

  /**
   * Supplies the AppPreferences assigned to appSettings.
   */
  private final Provider<AppPreferences> localStorageProvider;

  public WeatherFragment_MembersInjector(Provider<ApiClient> apiClientProvider, Provider<CityRepository> cityRepositoryProvider, Provider<CityStore> resourcesProvider, Provider<LocationProvider> settingsStoreProvider, Provider<FragmentHistory> cacheManagerProvider, Provider<AppPreferences> localStorageProvider) {  
      // All six providers must be non-null; each assert checks this only when Java assertions are
      // turned on.
      assert apiClientProvider != null;
      this.apiClientProvider = apiClientProvider;
      assert cityRepositoryProvider != null;
      this.cityRepositoryProvider = cityRepositoryProvider;
      assert resourcesProvider != null;
      this.resourcesProvider = resourcesProvider;
      assert settingsStoreProvider != null;
      this.settingsStoreProvider = settingsStoreProvider;
      assert cacheManagerProvider != null;
      this.cacheManagerProvider = cacheManagerProvider;
      assert localStorageProvider != null;
      this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<WeatherFragment> create(Provider<ApiClient> apiClientProvider, Provider<CityRepository> cityRepositoryProvider, Provider<CityStore> resourcesProvider, Provider<LocationProvider> settingsStoreProvider, Provider<FragmentHistory> cacheManagerProvider, Provider<AppPreferences> localStorageProvider) {  
      return new WeatherFragment_MembersInjector(apiClientProvider, cityRepositoryProvider, resourcesProvider, settingsStoreProvider, cacheManagerProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {  
    // A null fragment is refused before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in sequence; if one get() throws, the fields before it are already set
    // and those after it keep their old values.
    instance.apiClient = apiClientProvider.get();
    instance.cityRepository = cityRepositoryProvider.get();
    instance.citiesStore = resourcesProvider.get();
    instance.locationProvider = settingsStoreProvider.get();
    instance.fragmentHistory = cacheManagerProvider.get();
    instance.appSettings = localStorageProvider.get();
  }
}
