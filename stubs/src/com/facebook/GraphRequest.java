/* Stand-in for the Facebook SDK's GraphRequest: /me answers from the logged-in account; the callback runs on the main thread. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    /**
     * The fields bundle is ignored in this stub, unlike the real request, which asks Graph for
     * only those fields.
     */
    public void setParameters(Bundle parameters) {}

    public void executeAsync() {
        JSONObject me = null;
        if (token != null) {
            try {
                String name = token.name == null ? "" : token.name;
                int space = name.lastIndexOf(' ');
                me = new JSONObject().put("id", token.getUserId()).put("name", name).put("email", token.email)
                        .put("first_name", space < 0 ? name : name.substring(0, space))
                        .put("last_name", space < 0 ? "" : name.substring(space + 1));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        JSONObject result = me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(result, new GraphResponse(result)));
    }
}
