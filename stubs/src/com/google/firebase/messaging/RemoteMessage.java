/* Stand-in for Firebase Messaging's RemoteMessage: a data message; a run builds one from a Bundle of strings. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet())
            if (bundle.get(key) instanceof String) data.put(key, bundle.getString(key));
    }

    public Map<String, String> getData() { return data; }
}
