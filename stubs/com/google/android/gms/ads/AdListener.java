// Stand-in for Google Play services ads (not served here): listener with empty callbacks for the plain AdView.
package com.google.android.gms.ads;

public abstract class AdListener {

    public AdListener() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
