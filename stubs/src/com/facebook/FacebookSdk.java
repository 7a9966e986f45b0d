/* Stand-in for the Facebook SDK's FacebookSdk: the application context, as the SDK's auto-initialisation gives it. */
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {}

    public static Context getApplicationContext() { return ActivityThread.currentApplication(); }
}
