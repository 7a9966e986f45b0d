/*
 * Collects the user's phone number and country code and hands them to the one-time-password
 * screen. On creation it reads the stored social login id, name and profile image URL, fills the
 * header views and asks for SMS permissions. It also sends a low-priority request that may
 * pre-fill the phone field from the server's record for that social login id, and the progress bar
 * is hidden when that request ends either way. Pressing the next button checks the number, logs an
 * analytics event, forwards the number, the country code and two messaging ids from the launching
 * intent, then closes this screen.
 */
package com.brimero.adi.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.androidnetworking.error.ANError;
import com.brimero.adi.CountryCode.CountryCodeEditText;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AnalyticsTracker;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.prefs.PrefsConfig;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Held in a static field; the response callback in fetchPhoneNumber writes the pre-filled
     * number into it.
     */
    static EditText phoneEditText;
    TextView userNameView;
    com.brimero.adi.Utility.AppHelper fontHelper;
    Button nextButton;
    DotProgressBar progressBar;
    SharedPreferences prefs;
    String userName, profileImageUrl, socialLoginId;
    ImageView profileImageView;
    CountryCodeEditText countryCodeEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        fontHelper = AppHelper.getInstance();
        // loadPreferences must run before initViews, which reads socialLoginId, userName and
        // profileImageUrl to request the number and fill the header.
        loadPreferences();
        initViews();
        requestSmsPermissions();
    }

    private void requestSmsPermissions() {
        // Returns early below API 23, where manifest permissions are granted at install, or when
        // both are already held; otherwise asks for both in one system prompt under request code
        // 1339, which onRequestPermissionsResult matches.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || (checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.RECEIVE_MMS) == PackageManager.PERMISSION_GRANTED)) {
            //no dynamic permission handling required for versions below API 23, permission auto granted
            return;
        }
        //request both permissions at once
        requestPermissions(new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_MMS}, 1339);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1339 from requestSmsPermissions is matched; grantResults follows the
        // order of the requested array, so index 0 is READ_SMS and index 1 is RECEIVE_MMS.
        switch (requestCode) {
            case 1339: {
                if (grantResults.length > 0) {
                    int smsPermissionResult = grantResults[0]; //READ_SMS
                }
            }
            break;
            default:
                break;
        }
    }

    public void fetchPhoneNumber(String socialLoginId) {
        // The {socialLoginId} placeholder sits in the query string and is filled by
        // addPathParameter on the next line.
        com.androidnetworking.common.ANRequest.GetRequestBuilder request = com.androidnetworking.AndroidNetworking.get("https://api.service.example/api/users/checkAndGetUserPhoneNumber?social_login_id={socialLoginId}");
        request.addPathParameter("socialLoginId", socialLoginId);
        request.setPriority(com.androidnetworking.common.Priority.LOW);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                String error_code, status, data;
                try {
                    // getString throws JSONException when any of the three keys is missing, which
                    // skips the pre-fill and lands in the catch that still hides the progress bar;
                    // a boolean success value reads back as the string "true".
                    error_code = jsonObject.getString("error_code");
                    status = jsonObject.getString("success");
                    data = jsonObject.getString("data");
                    if (status.equals("true")) {
                        // Only 11- and 12-character values are used: an 11-character value drops
                        // its first character and a 12-character value its first two, so both
                        // leave ten characters. Any other length leaves the field as it was.
                        if (data.length() == 11)
                            phoneEditText.setText(data.substring(1));
                        if (data.length() == 12)
                            phoneEditText.setText(data.substring(2));
                    }
                    progressBar.setVisibility(View.GONE);
                } catch (JSONException e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();

                }
                // Logs the whole response at error level after either branch.
                Log.e("Response Value", jsonObject.toString());
            }


            @Override
            public void onError(ANError anError) {
                // A network or HTTP failure only hides the progress bar and leaves the phone field
                // untouched.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void loadPreferences() {
        prefs = getSharedPreferences(PrefsConfig.PREFS_NAME, MODE_PRIVATE);
        socialLoginId=PrefsUtil.getId();
        userName= PrefsUtil.getName();
        profileImageUrl=PrefsUtil.getUrl(prefs);
    }

    public void initViews() {
        countryCodeEditText = findViewById(R.id.editCountryCode);
        userNameView = findViewById(R.id.textUserName);
        progressBar = findViewById(R.id.dot_progress_bar);
        phoneEditText = findViewById(R.id.phone);
        profileImageView = findViewById(R.id.profile_image);
        countryCodeEditText.setEnabled(true);
        // Called after progressBar and phoneEditText are looked up, since the response callbacks
        // use both.
        fetchPhoneNumber(socialLoginId);
        nextButton = findViewById(R.id.btnNext);
        userNameView.setText(userName);
        ImageLoader.loadImage(getApplicationContext(), profileImageUrl, profileImageView);
        nextButton.setOnClickListener(this);
        fontHelper.setFont(getAssets(), userNameView, "Roboto-Light.ttf");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                if (AppHelper.isNetworkConnected(LoginScreen.this)) {
                    String phoneNumber = phoneEditText.getText().toString();
                    // Rejects empty text, then any text under ten characters; the length check
                    // counts the raw text, spaces and punctuation included.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        phoneEditText.setError(getString(R.string.error_empty_phone));
                        return;
                    } else {
                        if (phoneNumber.length() < 10) {
                            phoneEditText.setError(getString(R.string.error_short_phone));
                            return;
                        }
                    }
                    AnalyticsTracker.logEvent(this, "af_signlog_mobile",null);
                    Intent i = new Intent(LoginScreen.this, OTPActivity.class);
                    // Strips whitespace, parentheses and hyphens before handing over, e.g. "98765
                    // 43210" is sent as "9876543210".
                    i.putExtra("PHONE_NUMBER", phoneNumber.replaceAll("[\\s()-]+", ""));
                    // substring(1) drops the first character of the country code text, so that
                    // text must be non-empty; "+44" is sent as "44".
                    i.putExtra("PHONE_CODE", countryCodeEditText.getText().toString().substring(1));
                    // Passes through the two messaging ids this screen was launched with; each is
                    // null if the launching intent lacked it.
                    i.putExtra("google_cloud_messaging_id",getIntent().getStringExtra("google_cloud_messaging_id"));
                    i.putExtra("google_cloud_messaging_pid",getIntent().getStringExtra("google_cloud_messaging_pid"));
                    startActivity(i);
                    // finish removes this screen from the back stack, so Back from the OTP screen
                    // does not return here.
                    finish();
                } else {
                    AppHelper.showSnackbar(LoginScreen.this, "No internet connection");
                }
                break;
        }

    }
}
