// Stand-in for Google Play services common (not served here): the result a failed connection would report.
package com.google.android.gms.common;

public class ConnectionResult {
}
