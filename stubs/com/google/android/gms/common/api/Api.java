// Stand-in for Google Play services common API (not served here): empty marker naming an API for GoogleApiClient.
package com.google.android.gms.common.api;

public class Api {

    public Api() {
    }
}
