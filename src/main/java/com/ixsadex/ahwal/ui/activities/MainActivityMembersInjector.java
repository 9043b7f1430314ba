/*
 * Writes MainActivity's four @Inject fields from providers supplied at construction; create is a
 * static factory that only calls the constructor. The presenter field is not set here.
 */
package com.ixsadex.ahwal.ui.activities;

import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.FragmentHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the fragmentHistory field despite its name.
   */
  private final Provider<FragmentHistory> repositoryProvider;

  private final Provider<CityStore> cityStoreProvider;

  private final Provider<AppPreferences> settingsStoreProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MainActivityMembersInjector(
      Provider<FragmentHistory> repositoryProvider,
      Provider<CityStore> cityStoreProvider,
      Provider<AppPreferences> settingsStoreProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cityStoreProvider != null;
    this.cityStoreProvider = cityStoreProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FragmentHistory> repositoryProvider,
      Provider<CityStore> cityStoreProvider,
      Provider<AppPreferences> settingsStoreProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MainActivityMembersInjector(
        repositoryProvider, cityStoreProvider, settingsStoreProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails at once with a message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether activities share an instance depends on each
    // provider's scope.
    instance.fragmentHistory = repositoryProvider.get();
    instance.cityStore = cityStoreProvider.get();
    instance.settingsStore = settingsStoreProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
