/*
 * Dagger members injector for ConnectivityChecker: create wraps a Context provider, and
 * injectMembers assigns a freshly obtained Context to the instance's context field.
 */
package com.ixsadex.ahwal.forecast.service;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityCheckerMembersInjector implements MembersInjector<ConnectivityChecker> {
    private final Provider<Context> contextProvider;

    public ConnectivityCheckerMembersInjector(Provider<Context> contextProvider) {
        // The assert runs only when JVM assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ConnectivityChecker> create(Provider<Context> contextProvider) {
        return new ConnectivityCheckerMembersInjector(contextProvider);
    }

    @Override
    public void injectMembers(ConnectivityChecker instance) {
        // A null target fails here with a clear message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.context = contextProvider.get();
    }
}
