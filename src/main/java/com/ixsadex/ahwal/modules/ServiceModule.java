/*
 * Builds the service objects with no-argument constructors. Both methods are package-private, so
 * only classes in this package can call them, and each call returns a new instance.
 */
package com.ixsadex.ahwal.modules;

import com.ixsadex.ahwal.forecast.service.ConnectivityChecker;
import com.ixsadex.ahwal.forecast.service.FragmentHistory;

import javax.inject.Singleton;

/**
 * Provide service-level dependencies.
 */
public class ServiceModule {

    @Singleton
    FragmentHistory provideService() {
        return new FragmentHistory();
    }

    @Singleton
    ConnectivityChecker provideHandler() {
        return new ConnectivityChecker();
    }
}
