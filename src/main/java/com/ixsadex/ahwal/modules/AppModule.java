/*
 * Creates the app-wide objects from the Application passed to its constructor. Each method except
 * provideContext builds a new object around the application context on every call, so single
 * instances come only from the DoubleCheck wrapping in the component.
 */
package com.ixsadex.ahwal.modules;

import android.app.Application;
import android.content.Context;

import com.ixsadex.ahwal.storage.CityDatabaseHelper;
import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.LocationProvider;

import javax.inject.Singleton;

/**
 * Provide application-level dependencies.
 */
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    public Context provideContext() {
        return application;
    }

    @Singleton
    public AppPreferences provideGeneralHelper() {
        return new AppPreferences(application.getApplicationContext());
    }

    @Singleton
    public CityStore provideStorage() {
        // The store gets its own database helper; because the component memoizes this provider,
        // one helper exists per component.
        return new CityStore(new CityDatabaseHelper(application.getApplicationContext()));
    }

    @Singleton
    public LocationProvider provideLocationProvider() {
        return new LocationProvider(application.getApplicationContext());
    }

    @Singleton
    AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker(application.getApplicationContext());
    }
}
