/*
 * Incoming messages go straight to NotificationHelper. handleIntent catches the two notification
 * action intents before the base class sees them. A new token is reported only while the saved
 * preferences say a user is logged in, and it is paired with the Firebase instance id.
 */
package com.brimero.adi.services;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import com.brimero.adi.App;
import com.brimero.adi.Utility.NotificationHelper;
import com.brimero.adi.push.PushTokenUpdater;
import com.brimero.adi.session.PrefsUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/*
 * Receives push messages (shown by NotificationHelper), the "reply" and "dismiss" actions of those
 * notifications, and new push tokens, which are sent to the backend for a logged-in user.
 */
public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        NotificationHelper.handleMessage(this, message);
    }

    @Override
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if ("reply".equals(action) || "dismiss".equals(action)) {
            // Defaults to 0 when the extra is missing, so the cancel below then targets
            // notification id 0.
            int notificationId = intent.getIntExtra("notification_id", 0);
            // Null for a dismiss action or any intent without remote input. The notification is
            // cancelled in both cases.
            Bundle results = RemoteInput.getResultsFromIntent(intent);
            if (results != null)
                Log.i("MessagingService", "reply to notification " + notificationId + ": " + results.getCharSequence("reply"));
            NotificationManagerCompat.from(this).cancel(notificationId);
        } else {
            // Every other action keeps the base class's handling unchanged.
            super.handleIntent(intent);
        }
    }

    @Override
    public void onNewToken(String token) {
        if (PrefsUtil.isLoggedIn(App.preferences)) {
            // The instance id arrives asynchronously. The stored login id and access token are
            // read when it arrives, not when the token came in.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result ->
                    PushTokenUpdater.update(token, result.getId(), PrefsUtil.getId(), PrefsUtil.getAccessToken()));
        }
    }
}
