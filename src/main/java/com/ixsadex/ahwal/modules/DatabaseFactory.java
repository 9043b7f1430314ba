/*
 * Supplies the component's AnalyticsTracker. get delegates to the package-private
 * AppModule.provideAnalyticsTracker, which this class can reach only because it shares AppModule's
 * package, and turns a null result into a NullPointerException.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideAnalyticsTracker on every get(). DoubleCheck in the component limits this to one
 * AnalyticsTracker.
 */
public final class DatabaseFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  public DatabaseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent calls this static create; it does the same as the public constructor.
   */
  public static Factory<AnalyticsTracker> create(AppModule module) {
    return new DatabaseFactory(module);
  }
}
