/*
 * Feeds AppPreferences into the graph: each get asks AppModule.provideGeneralHelper for a new
 * instance built on the application context and throws NullPointerException on null; the
 * component's DoubleCheck keeps the first one.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.forecast.service.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralHelperFactory implements Factory<AppPreferences> {
  private final AppModule module;

  public GeneralHelperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return Preconditions.checkNotNull(
        module.provideGeneralHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(AppModule module) {
    return new GeneralHelperFactory(module);
  }
}
