/* Stand-in for Play Core's AppUpdateManager: the app is always up to date, so no update flow starts. */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    AppUpdateManager() {}

    public Task<AppUpdateInfo> getAppUpdateInfo() { return new Task<>(new AppUpdateInfo()); }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options,
                                            int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
