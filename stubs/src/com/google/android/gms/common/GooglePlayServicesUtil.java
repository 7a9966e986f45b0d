/* Stand-in for Google Play services' GooglePlayServicesUtil: nothing to repair, so no notification. */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {}

    public static void showErrorNotification(int errorCode, Context context) {}
}
