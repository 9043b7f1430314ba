/*
 * Supplies the shared FragmentHistory: get calls ServiceModule.provideService, which returns a new
 * instance per call, and null-checks it; DaggerAppComponent wraps the factory in DoubleCheck so
 * MainActivity, WeatherFragment and NavigationPresenter share one.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.forecast.service.FragmentHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<FragmentHistory> {
  private final ServiceModule module;

  public ServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentHistory get() {
    return Preconditions.checkNotNull(
        module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentHistory> create(ServiceModule module) {
    return new ServiceFactory(module);
  }
}
