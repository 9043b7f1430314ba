package com.ixsadex.ahwal.network;

/**
 * Creates the Google Maps web services (time zone). The base URL is the system property
 * {@link #BASE_URL_PROPERTY}, the real host when it is not set.
 */
public class RepositoryProvider extends ApiProvider {

    public static final String BASE_URL_PROPERTY = "ahwal.timezone.url";
    public static final String DEFAULT_BASE_URL = "https://maps.googleapis.com/maps/api/";

    public RepositoryProvider() {
        super(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }
}
