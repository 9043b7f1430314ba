// Stand-in for Google Play services common API (not served here): callback for a PendingResult.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
