/*
 * Supplies the ApiClient: get delegates to RepositoryModule.provideRepository, which builds the
 * client through that module's ApiProvider, and throws NullPointerException if null comes back.
 * The component wraps this factory in DoubleCheck.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.network.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<ApiClient> {
  private final RepositoryModule module;

  public RepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiClient get() {
    return Preconditions.checkNotNull(
        module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(RepositoryModule module) {
    return new RepositoryFactory(module);
  }
}
