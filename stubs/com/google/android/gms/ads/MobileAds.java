// Stand-in for Google Play services ads (not served here): keeps the app id it is given, contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static String appId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }

    public static String getAppId() {
        return appId;
    }
}
