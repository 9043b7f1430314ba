/*
 * Fills three fields of a MyCitiesFragment straight from providers. The constructor or create
 * stores the providers. Each injectMembers call asks every provider for a value and assigns it to
 * cityStore, cityRepository and preferences, so calling it again reassigns all three.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.storage.CityStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCitiesFragment_MembersInjector implements MembersInjector<MyCitiesFragment> {
  /**
   * Supplies the CityStore assigned to cityStore.
   */
  private final Provider<CityStore> resourcesProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  /**
   * Supplies the AppPreferences assigned to preferences.
   */
  private final Provider<AppPreferences> localStorageProvider;

  public MyCitiesFragment_MembersInjector(Provider<CityStore> resourcesProvider, Provider<CityRepository> cityRepositoryProvider, Provider<AppPreferences> localStorageProvider) {  
      // Providers must be non-null; the asserts only enforce this when assertions are enabled.
      assert resourcesProvider != null;
      this.resourcesProvider = resourcesProvider;
      assert cityRepositoryProvider != null;
      this.cityRepositoryProvider = cityRepositoryProvider;
      assert localStorageProvider != null;
      this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<MyCitiesFragment> create(Provider<CityStore> resourcesProvider, Provider<CityRepository> cityRepositoryProvider, Provider<AppPreferences> localStorageProvider) {  
      return new MyCitiesFragment_MembersInjector(resourcesProvider, cityRepositoryProvider, localStorageProvider);
  }

  @Override
  public void injectMembers(MyCitiesFragment instance) {  
    // Checked before any get() so no provider is asked for a value on a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new object depends on
    // how the provider is scoped.
    instance.cityStore = resourcesProvider.get();
    // Fields are set one at a time; if a get() throws, the fields already set keep their new
    // values and the rest stay as they were.
    instance.cityRepository = cityRepositoryProvider.get();
    instance.preferences = localStorageProvider.get();
  }
}
