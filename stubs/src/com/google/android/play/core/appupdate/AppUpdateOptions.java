/* Stand-in for Play Core's AppUpdateOptions. */
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    private AppUpdateOptions() {}

    public static AppUpdateOptions defaultOptions(int appUpdateType) { return new AppUpdateOptions(); }
}
