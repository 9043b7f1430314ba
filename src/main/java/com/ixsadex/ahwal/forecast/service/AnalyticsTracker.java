/*
 * Sends screen-view and event hits to Google Analytics through one tracker, configured from the
 * global_tracker XML resource and created lazily on first use.
 */
package com.ixsadex.ahwal.forecast.service;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixsadex.ahwal.R;

public class AnalyticsTracker {

    private GoogleAnalytics analytics;
    private Tracker tracker;

    public AnalyticsTracker(Context context) {
        analytics = GoogleAnalytics.getInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one tracker.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }

        return tracker;
    }

    public void trackScreen(Class<?> aClass) {
        // The screen name stays set on the tracker, so later hits from it also carry this name.
        getTracker().setScreenName(aClass.getName());
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackScreenName(String name) {
        getTracker().setScreenName(name);
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Every event is sent with value 1, whatever the category or action.
     */
    public void trackEvent(String category, String action) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setValue(1).build());
    }

}
