/*
 * Runs sign-up through Google or Facebook, then checks the social id against the backend and
 * registers it when unknown. On the Google path, request 0 returns through onActivityResult to
 * handleSignInResult, which stores googleAccount and runs GoogleTokenTask; when consent is needed,
 * request 100 resumes in GoogleTokenRetryTask. On the Facebook path, a click on the fbLogin layout
 * fires a hidden LoginButton, whose callback loads the Graph profile into handleFacebookUser. Both
 * paths save the profile with saveUserPreferences and call checkSocialLogin. That call either runs
 * registerUser or goes straight to navigateToLogin, which opens LoginScreen.
 */
package com.brimero.adi.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AnalyticsTracker;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpScreen extends AppCompatActivity {

    private static final String TAG = SignUpScreen.class.getSimpleName();

    /**
     * Obtained in initialize and used for fonts and toasts, so initialize must run before
     * setGoogleButtonText.
     */
    com.brimero.adi.Utility.AppHelper utility;
    /**
     * Shown when a backend request starts and hidden when the request answers or fails.
     */
    DotProgressBar progressBar;
    /******
     * Google Login Fields ****************
     **/
    public GoogleSignInClient googleSignInClient;
    /**
     * Set by handleSignInResult before GoogleTokenTask starts; both token tasks and their
     * onPostExecute read it, so they may only run after a successful Google sign-in.
     */
    private GoogleSignInAccount googleAccount;
    /**
     * Overwritten in onCreate from the launching intent, and null there if the extra is absent;
     * the value is only passed on to LoginScreen.
     */
    private String googleCloudMessagingId = "";
    private String googleCloudMessagingPid = "";
    /**
     * Built in onCreate; its string form follows the "oauth2:" prefix in the token tasks' scope
     * string.
     */
    private Scope scope;
    /**
     * Created first in onCreate, because setupFacebookLogin registers the login callback on it.
     */
    private CallbackManager callbackManager;

    /******
     * Firebase authentication
     ****************/
    private FirebaseAuth firebaseAuth;
    /*** other variables ***/
    SharedPreferences preferences;

    /******
     * Facebook Login fields
     ****************/
    private LinearLayout facebookLoginLayout;
    /**
     * Given the Roboto-Regular typeface in onCreate.
     */
    TextView facebookText;
    /**
     * Created in code rather than inflated; it receives clicks forwarded from the fbLogin layout.
     */
    private LoginButton facebookLoginButton;

    /**
     * Request 0 is the Google account picker started by signInWithGoogle; request 100 is the
     * consent screen started by GoogleTokenTask.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("appflow", "SignUpScreen onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Every result goes to the Facebook callback manager; this is how the LoginButton's result
        // reaches the callback registered in setupFacebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

        // the user has answered the consent screen started by GoogleTokenTask
        if (requestCode == 100) {
            GoogleTokenRetryTask googleTokenRetryTask = new GoogleTokenRetryTask();
            googleTokenRetryTask.execute("");
        }
    }

    /**
     * Control flows to onActivityResult after this
     */
    public void signInWithGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Request code 0 must stay in step with the check in onActivityResult.
        startActivityForResult(signInIntent, 0);
    }

    /**
     * On success, stores the account and, when online, fetches the contacts token in the
     * background; failures are only logged, and the screen stays as it was.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        Log.i("appflow", "SignUpScreen handleSignInResult task.isSuccessful()=" + task.isSuccessful());

        if (task.isSuccessful()) {
            try {
                // The task has already succeeded here, so getResult hands back the account.
                googleAccount = task.getResult(ApiException.class);
                if (com.brimero.adi.Utility.AppHelper.isNetworkConnected(this.getApplicationContext())) {
                    GoogleTokenTask googleTokenTask = new GoogleTokenTask();
                    googleTokenTask.execute("");
                } else {
                    com.brimero.adi.Utility.AppHelper.showSnackbar(this, "No internet connection");
                }

            } catch (ApiException e) {
                e.printStackTrace();
                Log.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            }
        } else {
            if (task.getException() != null) {
                task.getException().printStackTrace();
                Log.e(TAG, task.getException().getMessage());
            }
        }

    }

    /**
     * Fetches the contacts token again after the consent screen and always goes on with the sign-in.
     */
    private class GoogleTokenRetryTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            String accessToken = "";
            // Same scope string as GoogleTokenTask, so the retry asks for the token the user has
            // just been asked to allow.
            String scopes = "oauth2:" + scope;
            try {
                // getToken blocks on the network, which is why it runs in doInBackground.
                accessToken = GoogleAuthUtil.getToken(
                        getApplicationContext(),
                        googleAccount.getAccount(),
                        scopes, new Bundle());

                if (accessToken != null) {
                    Log.i("TAG", " going to get accessToken");
                    // The token is kept only when one was returned; the sign-in carries on either
                    // way.
                    PrefsUtil.setContactToken(accessToken);
                }

            } catch (IOException e) {
                Log.e("TAG", e.getMessage());
            } catch (UserRecoverableAuthException e) {

            } catch (GoogleAuthException e) {
                Log.e("TAG", e.getMessage());

            }

            // Always true, so onPostExecute continues the sign-in even when no token was obtained.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean val) {
            super.onPostExecute(val);
            // The Google account id, not an auth token, is what serves as the social login id for
            // the backend.
            String idToken = googleAccount.getId();
            // Stays empty when the account has no photo.
            String profileUrl = "";
            if (googleAccount.getPhotoUrl() != null)
                profileUrl = googleAccount.getPhotoUrl().toString();

            String userName = googleAccount.getDisplayName();
            String email = googleAccount.getEmail();

            if (com.brimero.adi.Utility.AppHelper.isNetworkConnected(SignUpScreen.this.getApplicationContext())) {
                // Preferences are written before the backend check, so they hold this identity
                // whatever the check returns.
                saveUserPreferences(idToken, userName, email, profileUrl, "google");
                checkSocialLogin(idToken, userName, email, "google", profileUrl);
            } else {
                com.brimero.adi.Utility.AppHelper.showSnackbar(SignUpScreen.this, "No internet connection");
            }


            // Runs after the account's fields have been copied; the flow from here on uses only
            // those strings.
            googleSignInClient.signOut();
        }
    }

    /**
     * Fetches the contacts token; if the user has to give consent first, the consent screen is started
     * and the sign-in goes on in GoogleTokenRetryTask.
     */
    private class GoogleTokenTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            String accessToken = "";
            // Stays false only on the consent path, where the sign-in has to wait for the user.
            boolean goBackToSignedIn = false;
            String scopes = "oauth2:" + scope;
            try {
                accessToken = GoogleAuthUtil.getToken(
                        getApplicationContext(),
                        googleAccount.getAccount(),
                        scopes, new Bundle());

                if (accessToken != null) {
                    Log.i("TAG", " going to get accessToken");
                    PrefsUtil.setContactToken(accessToken);
                }

                // Reached whether or not a token came back, so a null token still lets the sign-in
                // go on.
                goBackToSignedIn = true;
            } catch (IOException e) {
                Log.e("TAG", e.getMessage());
                // A network failure only loses the contacts token; sign-up still continues.
                goBackToSignedIn = true;
            } catch (UserRecoverableAuthException e) {
                // Consent is needed, so the consent screen starts with request 100, and
                // onActivityResult resumes the flow in GoogleTokenRetryTask. Example: first
                // getToken throws here, so this returns false and onPostExecute does nothing; the
                // user answers, and the retry task fetches again and always continues.
                startActivityForResult(e.getIntent(), 100);
            } catch (GoogleAuthException e) {
                Log.e("TAG", e.getMessage());
                goBackToSignedIn = true;
            }

            return goBackToSignedIn;
        }

        @Override
        protected void onPostExecute(Boolean goBackToSignedIn) {
            super.onPostExecute(goBackToSignedIn);
            // False only after the consent screen was started, so the account is handed on just
            // once, either here or in the retry task.
            if (goBackToSignedIn) {
                String idToken = googleAccount.getId();
                String profileUrl = "";
                if (googleAccount.getPhotoUrl() != null)
                    profileUrl = googleAccount.getPhotoUrl().toString();

                String userName = googleAccount.getDisplayName();
                String email = googleAccount.getEmail();

                if (com.brimero.adi.Utility.AppHelper.isNetworkConnected(SignUpScreen.this.getApplicationContext())) {
                    saveUserPreferences(idToken, userName, email, profileUrl, "google");
                    checkSocialLogin(idToken, userName, email, "google", profileUrl);
                } else {
                    com.brimero.adi.Utility.AppHelper.showSnackbar(SignUpScreen.this, "No internet connection");
                }


                googleSignInClient.signOut();
            }
        }
    }

    /**
     * Exchanges the Facebook access token for a Firebase credential and signs in asynchronously;
     * the sign-up flow does not wait for it or use its result.
     */
    private void firebaseAuthWithFacebook(AccessToken accessToken) {
        AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful())
                        firebaseAuth.getCurrentUser();
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must exist before setupFacebookLogin registers its callback, and before any result
        // arrives in onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.sign_up_screen);
        scope = new Scope("https://www.googleapis.com/auth/contacts.readonly"); //for accessing google people API

        // getStringExtra gives null for a missing extra, so both ids may be null.
        Intent intent = getIntent();
        this.googleCloudMessagingId = intent.getStringExtra("google_cloud_messaging_id");//may or may not exist
        this.googleCloudMessagingPid = intent.getStringExtra("google_cloud_messaging_pid");//may or may not exist


        // Must follow setContentView, since it looks up the progress bar, and precede
        // setGoogleButtonText, which uses the utility it sets.
        initialize();
        FirebaseAnalytics.getInstance(this);
        setupFacebookLogin();

        logLevelEvent("Initialize");

        // log the deferred app link data, if there is any
        AppLinkData.fetchDeferredAppLinkData(this.getApplicationContext(), new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                if (appLinkData != null)
                    Log.i("appflow", appLinkData.getAppLinkData().toString());
                else {
                    Log.i("appflow", "applinkdata is null");
                }
            }
        });

        // The label text is set by walking the button's children, because SignInButton has no
        // direct text setter.
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        facebookText = findViewById(R.id.facebook_text);
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "Roboto-Regular.ttf");
        this.facebookText.setTypeface(tf);

        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setColorScheme(SignInButton.COLOR_DARK);
        setGoogleButtonText(signInButton, "Sign Up using Google");

        // Online: logs the analytics event and opens the account picker. Offline: shows a toast,
        // and no sign-in starts.
        signInButton.setOnClickListener(v -> {
            boolean isNetworkWorking = com.brimero.adi.Utility.AppHelper.isNetworkConnected(SignUpScreen.this.getApplicationContext());

            if (isNetworkWorking) {
                AnalyticsTracker.logEvent(SignUpScreen.this, "af_signlog_google", null);
                signInWithGoogle();
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Internet not working", Toast.LENGTH_SHORT);
                toast.show();
            }
        });

        // When the app's own preferences say nobody is logged in but the Facebook SDK still holds
        // a token, that token is logged out, so the app and Facebook agree.
        SharedPreferences prefs = getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);
        boolean isLoggedIn = PrefsUtil.isLoggedIn(prefs);
        if (!isLoggedIn) {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
        }

    }

    /**
     * Public, but it reads views, so it must run after setContentView.
     */
    public void initialize() {
        progressBar = findViewById(R.id.dot_progress_bar);
        preferences = getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);
        utility = com.brimero.adi.Utility.AppHelper.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();

        // Create and initialize GoogleSignInClient
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile();

        googleSignInClient = GoogleSignIn.getClient(this, optionsBuilder.build());
    }

    /**
     * Sets the text and font of the first TextView child and stops; when the button has no
     * TextView child, nothing changes.
     */
    protected void setGoogleButtonText(SignInButton signInButton, String buttonText) {
        // Find the TextView that is inside of the SignInButton and set its text
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(buttonText);
                utility.setFont(getAssets(), tv, "Roboto-Medium.ttf");
                return;
            }
        }
    }

    private void setupFacebookLogin() {
        facebookLoginLayout = findViewById(R.id.fbLogin);
        // Never added to the layout; the styled fbLogin layout forwards its clicks here through
        // performClick.
        facebookLoginButton = new LoginButton(this);

        facebookLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.logEvent(SignUpScreen.this, "af_signlog_fb", null);
                facebookLoginButton.performClick();
            }
        });

        // Email and public profile are the permissions the Graph request in onSuccess relies on
        // for the email field.
        facebookLoginButton.setPermissions(Arrays.asList("email", "public_profile"));

        // Only a warning shown during setup; the callback is still registered, and clicks still
        // work.
        if (!com.brimero.adi.Utility.AppHelper.isNetworkConnected(this.getApplicationContext())) {
            com.brimero.adi.Utility.AppHelper.showSnackbar(this, "No internet connection");
        }
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                System.out.println("onSuccess");
                // The Firebase sign-in runs in parallel with the Graph request below; neither
                // waits for the other.
                firebaseAuthWithFacebook(loginResult.getAccessToken());
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                // The completion lambda gets the profile object, which is null when the request
                // fails; handleFacebookUser checks for this.
                GraphRequest request = GraphRequest.newMeRequest(
                        accessToken,
                        (object, response) -> {
                            handleFacebookUser(object);
                        });

                Bundle parameters = new Bundle();
                parameters.putString("fields",
                        "id,name,first_name," +
                                "last_name,gender,link," +
                                "email,picture,verified,age_range," +
                                "locale,timezone,updated_time,birthday");

                request.setParameters(parameters);
                // Asynchronous, so the rest of the flow runs in handleFacebookUser when the
                // response comes back.
                request.executeAsync();
                logRegistrationMethod("facebook");
            }

            @Override
            public void onCancel() {
                System.out.println("onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("onError");
            }
        });
    }//endof function setupFacebookLogin

    /**
     * Stores the provider's id, so a Google account id and a Facebook Graph id share the same
     * preference key, told apart by socialtype.
     */
    public void saveUserPreferences(String id, String userName, String email, String profileUrl, String socialtype) {
        PrefsUtil.setId(preferences, id);
        PrefsUtil.setEmail(preferences, email);
        PrefsUtil.setName(preferences, userName);
        PrefsUtil.setSocialType(preferences, socialtype);
        PrefsUtil.setUrl(preferences, profileUrl);
    }

    public void logRegistrationMethod(String method) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
    }

    public void logLevelEvent(String level) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_LEVEL, level);
    }

    /**
     * Asks the backend whether this social id is known. success true with null data means a new
     * user, so registerUser runs. success true with data means an existing user, who goes to
     * LoginScreen with the server's name, email and picture. success false shows the server's
     * error_message.
     */
    public void checkSocialLogin(final String socialLogin, final String name, final String emailAddress, final String socialType, final String url) {
        progressBar.setVisibility(View.VISIBLE);
        // The {socialLogin} placeholder is replaced by the value of addPathParameter.
        ANRequest jsonObjectRequest = AndroidNetworking.get("https://prod.signup-api.example/api/users/checkSocialLoginId?social_login_id={socialLogin}")
                .addPathParameter("socialLogin", socialLogin)
                .setPriority(Priority.HIGH)
                .build();
        jsonObjectRequest.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {
                Log.e("Errrror", anError.toString());
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.e("Response value", response.toString());
                    // getBoolean throws when success is missing or not a boolean; the catch below
                    // then hides the progress bar.
                    Boolean success = response.getBoolean("success");
                    progressBar.setVisibility(View.GONE);
                    if (success) {
                        if (response.isNull("data")) {
                            registerUser(socialLogin, name, emailAddress, socialType, url);
                        } else {
                            JSONObject data = response.getJSONObject("data");
                            // These locals shadow the parameters, so an existing user is shown the
                            // server's stored profile, not the provider's.
                            String name = data.getString("name");
                            String email = data.getString("email_address");
                            String url = data.getString("profile_picture_url");
                            navigateToLogin(name, url, email);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), response.getString("error_message"), Toast.LENGTH_LONG).show();
                    }//endof else - success is false
                } catch (JSONException je) {
                    je.printStackTrace();
                    Log.e("Exception", je.toString());
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends the provider profile along with empty placeholders for body fields and terms marked as
     * accepted; on success the user goes to LoginScreen with the provider values passed in.
     */
    public void registerUser(final String socialLogin, final String name, final String emailAddress, final String socialType, final String url) {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("social_login_id", socialLogin);
            jsonObject.put("social_login_type", socialType);
            jsonObject.put("name", name);
            jsonObject.put("email_address", emailAddress);
            jsonObject.put("profile_picture_url", url);
            jsonObject.put("sex", "");
            jsonObject.put("birth_date", "");
            jsonObject.put("weight", "");
            jsonObject.put("height", "");
            jsonObject.put("known_allergies", "");
            jsonObject.put("known_allergies", "");
            jsonObject.put("are_terms_and_conditions_accepted", true);
            // The same formatted current time is written to the body and, just below, to
            // preferences.
            jsonObject.put("lastlogin_signup_date", getCurrentDate(""));
        } catch (JSONException js) {
            progressBar.setVisibility(View.GONE);
            js.printStackTrace();
        }
        PrefsUtil.setLastSignUp(preferences, getCurrentDate(""));
        // Posted with low priority, whereas the existence check used high.
        ANRequest request = AndroidNetworking.post("https://prod.signup-api.example/api/users/addUser").addJSONObjectBody(jsonObject).setPriority(Priority.LOW).build();
        request.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {
                Log.e("Errrror", anError.toString());
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Read with getString, which on Android's org.json turns a JSON boolean true
                    // into "true", so both a boolean and a string value match.
                    String success = response.getString("success");
                    if (success.equals("true")) {
                        progressBar.setVisibility(View.GONE);
                        utility.showToast(SignUpScreen.this, "You are successfully registered as a user with us.");
                        // Uses the method's own arguments, because the response carries no
                        // profile.
                        navigateToLogin(name, url, emailAddress);
                    } else if (success.equals("false")) {
                        progressBar.setVisibility(View.GONE);
                        utility.showToast(SignUpScreen.this, "A user with that phone already exists.");
                    }
                } catch (JSONException js) {
                    js.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the identity from the Graph profile, then saves it and checks it with the backend.
     */
    public void handleFacebookUser(JSONObject me) {
        // A null object means the Graph request produced no profile, so the user is asked to
        // retry.
        if (me == null) {
            com.brimero.adi.Utility.AppHelper.showSnackbar(this, "Could not read your Facebook profile, please try again");
            return;
        }
        try {
            // id and name are required, and getString throws without them; email is optional and
            // becomes an empty string when missing.
            String id = me.getString("id");
            String emailAddress = me.optString("email");
            String name = me.getString("name");
            // The picture URL is built from the Graph id, not taken from the response's picture
            // field.
            String url = "https://graph.facebook.com/" + id + "/picture?type=large&redirect=true&width=900&height=900";
            Log.e("Email", emailAddress);
            Log.e("id", id);
            Log.e("url", url);
            saveUserPreferences(id, name, emailAddress, url, "facebook");
            if (com.brimero.adi.Utility.AppHelper.isNetworkConnected(SignUpScreen.this)) {
                checkSocialLogin(id, name, emailAddress, "facebook", url);
            } else {
                com.brimero.adi.Utility.AppHelper.showSnackbar(this, "No internet connection");
            }//endof else - Internet is not working
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    private void navigateToLogin(String name, String url, String email) {
        Intent intent = new Intent(SignUpScreen.this, LoginScreen.class);
        intent.putExtra("name", name);
        intent.putExtra("profile_picture_url", url);
        intent.putExtra("email_address", email);
        // The messaging ids received at launch are passed on unchanged, null when they were
        // absent.
        intent.putExtra("google_cloud_messaging_id", googleCloudMessagingId);
        intent.putExtra("google_cloud_messaging_pid", googleCloudMessagingPid);
        startActivity(intent);
        // Finishing removes the sign-up screen, so Back from LoginScreen does not return here.
        finish();
    }

    /**
     * Returns the current time formatted by DateUtils.formatIso; callers pass an empty string.
     */
    public String getCurrentDate(String dobStr) {
        return com.brimero.adi.Utility.DateUtils.formatIso(new Date());
    }

}
