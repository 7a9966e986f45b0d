/*
 * Stand-in for Firebase Messaging's FirebaseMessagingService. A push arrives as the intent the network
 * would send (action com.google.android.c2dm.intent.RECEIVE, data as string extras) or by calling
 * onMessageReceived(new RemoteMessage(bundle)) directly.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) handleIntent(intent);
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()) && intent.getExtras() != null)
            onMessageReceived(new RemoteMessage(intent.getExtras()));
    }

    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}
}
