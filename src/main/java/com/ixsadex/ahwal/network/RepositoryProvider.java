package com.ixsadex.ahwal.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Google Maps web services (time zone). The base URL is the system property
 * {@link #BASE_URL_PROPERTY}, the real host when it is not set; it is read once, when the
 * first service is created.
 */
public class RepositoryProvider {

    public static final String BASE_URL_PROPERTY = "ahwal.timezone.url";
    public static final String DEFAULT_BASE_URL = "https://maps.googleapis.com/maps/api/";

    private Retrofit retrofit;

    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
