/*
 * Supplies the LocationProvider that WeatherFragment and the three presenters receive. get
 * forwards to AppModule.provideLocationProvider, which wraps the application context, and turns a
 * null result into a NullPointerException with the message below.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.forecast.service.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideLocationProvider on every get(). DoubleCheck in the component limits this to one
 * LocationProvider.
 */
public final class SettingsFactory implements Factory<LocationProvider> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationProvider get() {
    return Preconditions.checkNotNull(
        module.provideLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider> create(AppModule module) {
    return new SettingsFactory(module);
  }
}
