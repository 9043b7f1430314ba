/*
 * Checks network state and whether the weather API host answers. isOnline asks ConnectivityManager
 * for an active, connected network. The reachability task requires that first and then opens an
 * HTTP connection to the API base URL. observeReachability wraps the task in an Observable, and
 * the constructor has the app component inject the Context.
 */
package com.ixsadex.ahwal.forecast.service;

import io.reactivex.Observable;
import com.ixsadex.ahwal.network.ApiProvider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixsadex.ahwal.MyApplication;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class ConnectivityChecker {

    @Inject
    Context context;

    public ConnectivityChecker() {
        MyApplication.getAppComponent().inject(this);
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public Callable<Boolean> createReachabilityTask() {
        return new Callable<Boolean>() {

            // Any exception, including a connect timeout after 2000 ms, yields false. The base URL
            // comes from a system property when it is set, otherwise from a built-in default.
            public Boolean isReachable() throws Exception {
                try {
                    if (!isOnline()) {
                        return false;
                    }

                    URL url = new URL(System.getProperty(ApiProvider.BASE_URL_PROPERTY, "http://api.openweathermap.org"));
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();

                    urlc.setConnectTimeout(2000);
                    urlc.connect();
                    urlc.disconnect();
                    return true;
                } catch (Exception e) {
                    // any failure counts as unreachable
                }
                return false;
            }

            @Override
            public Boolean call() throws Exception {
                return isReachable();
            }
        };
    }

    /**
     * fromCallable runs the task on subscription and emits one Boolean. It runs on the subscribing
     * thread unless the caller adds subscribeOn.
     */
    public Observable<Boolean> observeReachability() {
        return Observable.fromCallable(createReachabilityTask());
    }
}
