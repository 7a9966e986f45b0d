/*
 * Stand-in for the Facebook SDK's LoginManager. Login starts the login screen for a result; that
 * result carries the account (createResultIntent builds it, as the login screen would), and the
 * CallbackManager hands it to the registered callback as a LoginResult with an AccessToken.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206; // CallbackManagerImpl.RequestCodeOffset.Login
    private static final String ID = "facebookLogin.userId", NAME = "facebookLogin.name", EMAIL = "facebookLogin.email";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() { return INSTANCE; }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN").setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(ID) == null) {
                callback.onError(new FacebookException("Login failed"));
            } else {
                String id = data.getStringExtra(ID);
                String token = "EAA" + UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                AccessToken accessToken = new AccessToken(token, id, data.getStringExtra(NAME), data.getStringExtra(EMAIL));
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
            }
            return true;
        });
    }

    public void logOut() { AccessToken.setCurrentAccessToken(null); }

    /** The login screen's result: deliver it with RESULT_OK for request LOGIN_REQUEST_CODE. */
    public static Intent createResultIntent(String userId, String name, String email) {
        return new Intent().putExtra(ID, userId).putExtra(NAME, name).putExtra(EMAIL, email);
    }
}
