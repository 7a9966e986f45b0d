/* Stand-in for Firebase's FirebaseInstanceId: an id and token made once per install, kept in the app's private prefs. */
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() { return INSTANCE; }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        if (prefs.getString("id", null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString("id", id).putString("token", id + ":" + UUID.randomUUID()).commit();
        }
        // Completes at once, with no network call, whereas Firebase gets the token from its
        // server.
        return Tasks.forResult(new InstanceIdResult(prefs.getString("id", null), prefs.getString("token", null)));
    }
}
