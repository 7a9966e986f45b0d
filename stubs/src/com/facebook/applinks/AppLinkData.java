/* Stand-in for the Facebook SDK's AppLinkData: there is never deferred app link data. */
package com.facebook.applinks;

import android.content.Context;

import org.json.JSONObject;

public class AppLinkData {
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        handler.onDeferredAppLinkDataFetched(null);
    }

    public JSONObject getAppLinkData() { return new JSONObject(); }
}
