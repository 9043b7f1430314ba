// Stand-in for Google Play services ads (not served here): keeps the request and listener, loads nothing from
// the network; "loaded" means the request was accepted, and a plain "Ad" label shows where the ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdRequest request;
    private AdListener listener;
    private boolean loadedReported;
    private TextView label;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        loadedReported = false;
        if (label == null) {
            label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            addView(label, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        reportLoaded();
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
        reportLoaded();
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.onAdClicked();
        }
        return super.performClick();
    }

    private void reportLoaded() {
        if (request != null && listener != null && !loadedReported) {
            loadedReported = true;
            listener.onAdLoaded();
        }
    }
}
