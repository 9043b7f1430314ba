/*
 * Fills the settings and analytics fields of a SettingsFragment. Two providers are stored at
 * construction, and injectMembers asks each for a value on every call.
 */
package com.ixsadex.ahwal.ui.fragments;

import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Supplies the AppPreferences written to settings.
   */
  private final Provider<AppPreferences> localStorageProvider;

  /**
   * Supplies the AnalyticsTracker written to analytics.
   */
  private final Provider<AnalyticsTracker> preferencesProvider;

  public SettingsFragment_MembersInjector(Provider<AppPreferences> localStorageProvider, Provider<AnalyticsTracker> preferencesProvider) {  
      // Non-null providers are required; the asserts check only with assertions enabled.
      assert localStorageProvider != null;
      this.localStorageProvider = localStorageProvider;
      assert preferencesProvider != null;
      this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<AppPreferences> localStorageProvider, Provider<AnalyticsTracker> preferencesProvider) {  
      return new SettingsFragment_MembersInjector(localStorageProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {  
    // Rejects a null fragment before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = localStorageProvider.get();
    instance.analytics = preferencesProvider.get();
  }
}
