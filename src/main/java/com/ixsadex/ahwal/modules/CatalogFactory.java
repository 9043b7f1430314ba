/*
 * Adapts RepositoryModule.provideCatalog to Dagger's Factory: each get calls the module again and
 * turns a null result into a NullPointerException with the message below; the component wraps it
 * in DoubleCheck so the call happens once.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.network.api.CityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogFactory implements Factory<CityRepository> {
  private final RepositoryModule module;

  public CatalogFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CityRepository get() {
    return Preconditions.checkNotNull(
        module.provideCatalog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityRepository> create(RepositoryModule module) {
    return new CatalogFactory(module);
  }
}
