/*
 * Runs the launch sequence. It logs an app-open event and asks the Play update service whether an
 * update is available, starting an immediate update when there is one. Otherwise it checks Google
 * Play services and then starts a thread that waits splashDelay before fetching a Firebase
 * instance token. The token and id are packed into a JSONObject for navigateNext. Logged-out users
 * go to PrivacyStatementActivity. For logged-in users, the user-information endpoint decides
 * between MainActivity and PrivacyStatementActivity. Every route copies both messaging values into
 * the intent extras and finishes this activity.
 */
package com.brimero.adi.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AnalyticsTracker;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
    /**
     * Milliseconds the splash thread sleeps before the token fetch: 5000 gives a five-second
     * pause.
     */
    private long splashDelay = 5000; //5 secs
    /**
     * Created in onCreate but started only by checkPlayServices; a Thread can be started once, so
     * a second SUCCESS path would throw.
     */
    Thread splashThread;
    /**
     * Default empty strings are what gets forwarded when the token task fails, since nothing else
     * assigns them.
     */
    private String messagingId = "";
    private String messagingPid = "";
    SharedPreferences prefs;
    /**
     * Refreshed from PrefsUtil in each navigateNext call rather than read once.
     */
    boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        SplitInstallManagerFactory.create(this);

        AnalyticsTracker.logEvent(this, "af_app_opened", null);

        // navigateNext reads the login state from these preferences via PrefsUtil.isLoggedIn.
        prefs = getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);

        // Built before checkForUpdate runs, because the update callbacks can reach
        // checkPlayServices, which starts this thread.
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // An interrupted sleep is swallowed, and the finally block still fetches the
                    // token, so the launch continues either way.
                    sleep(splashDelay);
                } catch (Exception e) {
                } finally {
                    fetchFirebaseToken();
                }
            }
        };

        checkForUpdate();


    }

    /**
     * Validates the stored session by calling the user-information endpoint with the session id as
     * x-access-token. The reply chooses the next screen, and userInfo only supplies the messaging
     * extras.
     */
    private void fetchUserInfo(JSONObject userInfo) {
        ANRequest.GetRequestBuilder request = AndroidNetworking.get("https://prod.atreehealth.com/api/users/getUserInformation");
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setExecutor(Executors.newSingleThreadExecutor());
        request.setPriority(Priority.HIGH);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    Log.e("Response value", jsonObject.toString());
                    // getString turns a JSON boolean true into "true", so a boolean or a string
                    // flag both match. Any other value goes to the privacy statement.
                    String success = jsonObject.getString("success");
                    if (success.equals("true")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent intent = new Intent(Splash.this, MainActivity.class);
                                    // userInfo always holds both keys, because fetchFirebaseToken
                                    // puts them before calling navigateNext.
                                    intent.putExtra("google_cloud_messaging_id", userInfo.getString("google_cloud_messaging_id"));
                                    intent.putExtra("google_cloud_messaging_pid", userInfo.getString("google_cloud_messaging_pid"));
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent intent=new Intent(Splash.this, PrivacyStatementActivity.class);
                                    intent.putExtra("google_cloud_messaging_id", userInfo.getString("google_cloud_messaging_id"));
                                    intent.putExtra("google_cloud_messaging_pid", userInfo.getString("google_cloud_messaging_pid"));
                                    startActivity(intent);
                                    finish();
                                }catch (Exception e){}

                            }
                        });

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Exception", e.toString(), e);

                    // Reached when the reply has no "success" key: the activity closes without
                    // opening any next screen.
                    finish();
                }


            }

            @Override
            public void onError(ANError anError) {

                try {

                                Intent intent=new Intent(Splash.this, PrivacyStatementActivity.class);
                                intent.putExtra("google_cloud_messaging_id", userInfo.getString("google_cloud_messaging_id"));
                                intent.putExtra("google_cloud_messaging_pid", userInfo.getString("google_cloud_messaging_pid"));
                                startActivity(intent);
                                finish();

                }catch (Exception e){}


            }
        });
    }


    private void fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull com.google.android.gms.tasks.Task<InstanceIdResult> task) {
                        // A failed token task only shows a toast; control still falls through to
                        // navigateNext with the empty ids.
                        if (!task.isSuccessful()) {
                            Toast.makeText(getApplicationContext(), "Please ensure internet is switched on", Toast.LENGTH_LONG).show();
                        } else {
                            // Get new Instance ID token
                            messagingId = task.getResult().getToken();
                            messagingPid = task.getResult().getId();
                        }
                        // Without a token the ids stay empty and the app goes on all the same.
                        JSONObject userInfo = new JSONObject();
                        try {
                            userInfo.put("google_cloud_messaging_id", messagingId);
                            userInfo.put("google_cloud_messaging_pid", messagingPid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The Tasks API runs this listener on the main thread when no executor is
                        // given, so navigateNext can start activities directly.
                        navigateNext(userInfo);

                    }
                });
    }

    private void checkPlayServices() {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

        int result = googleAPI.isGooglePlayServicesAvailable(this);

        // Three outcomes. SUCCESS starts the splash thread. SERVICE_VERSION_UPDATE_REQUIRED shows
        // Play's error dialog with request code 3000, whose result comes back through
        // onActivityResult. Any other code finishes the activity with no next screen.
        if (result != ConnectionResult.SUCCESS) {
            //Google Play services are missing, disabled or outdated
            if (result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                //Show dialog to update
                googleAPI.showErrorDialogFragment(this, result, 3000);
            } else {
                finish();
            }

        }
        // Start your app below
        else {
            splashThread.start();
        }
    }

    /**
     * Entry point of the launch chain from onCreate. A lookup failure, a send error and "no
     * update" all continue to checkPlayServices. An available update instead hands control to Play
     * and resumes in onActivityResult.
     */
    private void checkForUpdate() {
        Log.i("atree", "updater : starting");


        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                checkPlayServices();

            }
        });

        appUpdateInfoTask.addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {

                Log.i("atree", "updater : update available");

                // Request the update.


                        try {
                            // IMMEDIATE type with request code 3000; when the flow returns,
                            // onActivityResult goes straight to the token fetch, skipping both the
                            // Play services check and the splash delay.
                            appUpdateManager.startUpdateFlowForResult(info, Splash.this, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 3000);

                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            checkPlayServices();
                        }

            } else {
                Log.i("atree", "updater : no update available");
                checkPlayServices();

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Both branches call fetchFirebaseToken and resultCode is ignored, so any returning
        // result, including a declined update or dismissed dialog, continues the launch.
        switch (requestCode) {

            case 3000:

                //bypass, even if it didn't update
                fetchFirebaseToken();
                break;
            default:
                fetchFirebaseToken();

        }

    }

    /**
     * Public entry after the token step; requires prefs to be set, which onCreate does before the
     * chain can reach here.
     */
    public void navigateNext(JSONObject userInfo) {
        loggedIn = PrefsUtil.isLoggedIn(prefs);
        if (loggedIn) {
            // check for valid token
            fetchUserInfo(userInfo);

        } else {

                // An exception while copying extras is only printed, leaving the splash screen
                // open with no navigation.
                Intent intent = new Intent(Splash.this, PrivacyStatementActivity.class);
            try {
                intent.putExtra("google_cloud_messaging_id", userInfo.getString("google_cloud_messaging_id"));
                intent.putExtra("google_cloud_messaging_pid", userInfo.getString("google_cloud_messaging_pid"));
                startActivity(intent);
                finish();

            }catch (Exception e){
                e.printStackTrace();
            }




        }
    }
}
