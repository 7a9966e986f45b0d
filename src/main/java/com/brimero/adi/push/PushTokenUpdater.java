/*
 * Builds a JSON body with the login id and the two push identifiers, then posts it through
 * AndroidNetworking with the access token header at low priority. The call is asynchronous: update
 * returns at once, and the outcome is only logged, never reported back to the caller.
 */
package com.brimero.adi.push;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Registers the device's push token (FCM id and pid) for the logged-in user with the backend.
 */
public class PushTokenUpdater {

    public static void update(String gcmId, String gcmPid, String socialLoginId, String accessToken) {
        JSONObject json = new JSONObject();
        try {
            // Android's JSONObject removes a key when put is given a null value, so a missing id
            // is left out of the body rather than sent as null.
            json.put("social_login_id", socialLoginId);
            json.put("google_cloud_messaging_id", gcmId);
            json.put("google_cloud_messaging_pid", gcmPid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post("https://api.service.example/api/users/updatePushToken");
        postRequest.addJSONObjectBody(json);
        postRequest.addHeaders("x-access-token", accessToken);
        postRequest.setPriority(Priority.LOW);
        // The callbacks run once the server answers. On success only the server's success field is
        // logged, which is empty when the key is absent.
        postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("PushTokenUpdater", "push token update: " + response.optString("success"));
            }

            @Override
            public void onError(ANError anError) {
                Log.e("PushTokenUpdater", "push token update failed: " + anError.toString());
            }
        });
    }
}
