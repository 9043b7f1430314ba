/*
 * Creates the network interfaces through two helper objects the module owns, one per interface;
 * because the component memoizes each provider, each create here runs at most once per component
 * when reached through it.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.network.ApiProvider;
import com.ixsadex.ahwal.network.RepositoryProvider;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.network.api.CityRepository;

import javax.inject.Singleton;

public class RepositoryModule { //module to provide DI for repositories

    private RepositoryProvider repositoryProvider = new RepositoryProvider();
    private ApiProvider apiProvider = new ApiProvider();

    @Singleton
    public ApiClient provideRepository() {

        return apiProvider.create(ApiClient.class);
    }

    @Singleton public CityRepository provideCatalog() {
        return repositoryProvider.create(CityRepository.class);
    }

}
