/*
 * Supplies the ConnectivityChecker the presenters receive: get calls ServiceModule's
 * package-private provideHandler, which constructs a new checker each time, and null-checks the
 * result; memoization happens in the component, not here.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.forecast.service.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory<ConnectivityChecker> {
  private final ServiceModule module;

  public HandlerFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConnectivityChecker get() {
    return Preconditions.checkNotNull(
        module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityChecker> create(ServiceModule module) {
    return new HandlerFactory(module);
  }
}
