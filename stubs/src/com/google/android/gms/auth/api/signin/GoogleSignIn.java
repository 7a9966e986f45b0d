/*
 * Stand-in for Google Play services' GoogleSignIn. Sign-in completes with the account that the sign-in
 * screen's result intent carries; createResultIntent builds that intent, as the account picker would.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String ID = "googleSignInAccount.id", NAME = "googleSignInAccount.displayName",
            EMAIL = "googleSignInAccount.email", PHOTO = "googleSignInAccount.photoUrl";
    private static final int SIGN_IN_CANCELLED = 12501; // GoogleSignInStatusCodes.SIGN_IN_CANCELLED

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(ID) == null)
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(ID), data.getStringExtra(NAME),
                data.getStringExtra(EMAIL), data.getStringExtra(PHOTO)));
    }

    /** The account picker's result: deliver it with RESULT_OK to the activity that started getSignInIntent(). */
    public static Intent createResultIntent(String id, String displayName, String email, String photoUrl) {
        return new Intent().putExtra(ID, id).putExtra(NAME, displayName).putExtra(EMAIL, email).putExtra(PHOTO, photoUrl);
    }
}
