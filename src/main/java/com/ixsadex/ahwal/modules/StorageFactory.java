/*
 * Supplies the CityStore: get calls AppModule.provideStorage, which creates a new database helper
 * on each call, and null-checks the result; the component's DoubleCheck keeps it to one store and
 * one helper.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.storage.CityStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<CityStore> {
  private final AppModule module;

  public StorageFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CityStore get() {
    return Preconditions.checkNotNull(
        module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityStore> create(AppModule module) {
    return new StorageFactory(module);
  }
}
