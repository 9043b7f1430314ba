package com.ixsadex.ahwal.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the OpenWeatherMap (data/2.5) services. The base URL is the system property
 * {@link #BASE_URL_PROPERTY}, the real host when it is not set; it is read once, when the
 * first service is created.
 */
public class ApiProvider {

    public static final String BASE_URL_PROPERTY = "ahwal.weather.url";
    public static final String DEFAULT_BASE_URL = "http://api.openweathermap.org/data/2.5/";

    private final String baseUrlProperty;
    private final String defaultBaseUrl;
    private Retrofit retrofit;

    public ApiProvider() {
        this(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    protected ApiProvider(String baseUrlProperty, String defaultBaseUrl) {
        this.baseUrlProperty = baseUrlProperty;
        this.defaultBaseUrl = defaultBaseUrl;
    }

    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String baseUrl = System.getProperty(baseUrlProperty, defaultBaseUrl);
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
