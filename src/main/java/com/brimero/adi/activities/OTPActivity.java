/*
 * Runs phone verification by one-time code: it asks the server to send a code, waits up to a
 * minute for an SMS to fill it in, then authenticates the four digits and logs the user in.
 * initViews, called from onCreate, wires the views and sends the first request through
 * registerUser. registerUser shows the waiting state and starts both the countdown and SMS
 * listening. If no code arrives in time, or the user taps the manual link, the four input fields
 * appear. verifyOtp then stores the returned token in Realm and preferences, runs the follow-up
 * calls and opens the next screen. The three show*State methods switch the same set of views
 * between input, waiting and verifying.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Receiver.SmsRetrievalHelper;
import com.brimero.adi.Utility.AnalyticsTracker;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.models.RealmTokenModel;
import com.brimero.adi.push.PushTokenUpdater;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.gms.location.LocationServices;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to SmsRetrievalHelper as the callback, so onSuccess, onFailure and onTimeout are
 * called by the helper while it is listening.
 */
public class OTPActivity extends AppCompatActivity implements SmsRetrievalHelper.SmsCallback {

    /**
     * Each field holds one digit; verifyOtp joins them in order from first to fourth to build the
     * pin.
     */
    EditText firstOtp, secondOtp, thirdOtp, fourthOtp;
    TextView manualSendOtpView;
    TextView resendView, enterView, phoneView, editPhoneView;
    /**
     * Both are read from the launching intent's extras and are always joined as code followed by
     * number before being sent.
     */
    String phoneNumber, phoneCode;
    Intent intent;
    Button submitButton;
    AppHelper appUtils;
    /**
     * Read from PrefsUtil.getId() in initViews and sent as social_login_id on both the register
     * and the verify requests.
     */
    String socialLoginId;
    /**
     * Holds the latest invalid-code dialog so that the dialog's own positive button can dismiss it
     * through this field.
     */
    MaterialDialog dialog;
    /**
     * Opened in onCreate and closed in onDestroy, so the Realm writes and reads in verifyOtp and
     * updatePhoneNumber depend on the activity still being alive.
     */
    Realm realm;
    SharedPreferences preferences;
    Bundle extras;
    DotProgressBar progressBar;
    /**
     * Created in initViews before registerUser runs, because registerUser's startCountdown calls
     * setCallback and startListening on it.
     */
    private SmsRetrievalHelper smsRetrievalHelper = null;
    /**
     * Stays null until the first startCountdown; each resend replaces it with a new timer.
     */
    private CountDownTimer timer = null;
    /**
     * Filled from intent extras in initViews (null if an extra is absent) and handed to
     * PushTokenUpdater after a successful login.
     */
    private String gcmId = "";
    private String gcmPid = "";

    /**
     * Manual entry state. The timer is cancelled here because onTick rewrites phoneView every
     * second and would otherwise replace the "don't receive" text set above.
     */
    private void showInputState() {
        firstOtp.setVisibility(View.VISIBLE);
        secondOtp.setVisibility(View.VISIBLE);
        thirdOtp.setVisibility(View.VISIBLE);
        fourthOtp.setVisibility(View.VISIBLE);
        resendView.setVisibility(View.VISIBLE);
        enterView.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        phoneView.setText(R.string.don_t_receive_the_otp);
        editPhoneView.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
        manualSendOtpView.setVisibility(View.GONE);

        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Shown while the authenticate request is in flight. It does not cancel the timer itself;
     * verifyOtp cancels it before switching to this state.
     */
    private void showVerifyingState() {
        firstOtp.setVisibility(View.GONE);
        secondOtp.setVisibility(View.GONE);
        thirdOtp.setVisibility(View.GONE);
        fourthOtp.setVisibility(View.GONE);
        resendView.setVisibility(View.GONE);
        enterView.setVisibility(View.GONE);
        manualSendOtpView.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        phoneView.setText(R.string.verify_otp);
        editPhoneView.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shown after a code is requested. Only the manual-send link and the progress bar stay
     * visible, and onTick keeps rewriting phoneView with the seconds left.
     */
    private void showWaitingState() {
        firstOtp.setVisibility(View.GONE);
        secondOtp.setVisibility(View.GONE);
        thirdOtp.setVisibility(View.GONE);
        fourthOtp.setVisibility(View.GONE);
        resendView.setVisibility(View.GONE);
        manualSendOtpView.setVisibility(View.VISIBLE);
        enterView.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        editPhoneView.setVisibility(View.GONE);
        phoneView.setText(R.string.waiting_for_otp);

        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the contact token with the session id header. The response is ignored, and errors are
     * only logged, so login never waits on this call.
     */
    private void uploadContacts(String token){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("google_token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post("https://api.service.example/api/users/upload_contacts_info");
        postRequest.setPriority(Priority.HIGH);
        postRequest.addJSONObjectBody(jsonObject);
        postRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
        postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {
                Log.e("Response of fav doc", anError.toString());
            }


            @Override
            public void onResponse(JSONObject response) {

            }
        });
    }

    /**
     * Only logs; the screen leaves the waiting state through the countdown's onFinish, not through
     * this callback.
     */
    @Override
    public void onTimeout() {
        Log.d("otpclient", "timeout occured listening for sms");
    }

    /**
     * Called from the submit button, from typing the fourth digit and from an SMS arriving. The
     * phoneNumber argument already includes the country code.
     */
    public void verifyOtp(final String socialLogin, final String phoneNumber) {

        //login api and redirect to dashboard activity
        hideKeyboard();

        // Listening stops and the timer is cancelled first, so a late SMS or the timer's onFinish
        // cannot switch the view state while the request is pending.
        smsRetrievalHelper.stopListening();
        timer.cancel();

        showVerifyingState();

        Log.e("Phone of auth", phoneNumber);
        // For fields holding 4, 0, 7 and 1, the pin is "4071"; an empty field simply shortens the
        // string.
        final String pinCode = firstOtp.getText().toString() + secondOtp.getText().toString() + thirdOtp.getText().toString() + fourthOtp.getText().toString();
        // The {socialLogin}, {phoneNumber} and {pinCode} placeholders are filled in by the three
        // addPathParameter calls below.
        ANRequest.GetRequestBuilder httpGetRequest = AndroidNetworking.get("https://api.service.example/api/users/authenticateOTP?social_login_id={socialLogin}&phone_number={phoneNumber}&pin={pinCode}");
        httpGetRequest.addPathParameter("socialLogin", socialLogin);
        httpGetRequest.addPathParameter("phoneNumber", phoneNumber);
        httpGetRequest.addPathParameter("pinCode", pinCode);
        httpGetRequest.setPriority(Priority.LOW);
        httpGetRequest.build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError anError) {

                Log.e("Errrror", anError.toString());

                // On any network error the user gets the input fields back, with the typed digits
                // still in them.
                showInputState();
            }

            @Override
            public void onResponse(JSONObject response) {
                try {

                    Log.e("Response value OTP", "success: " + response.optString("success"));

                    // The value is not used, but a missing error_code key throws JSONException and
                    // sends control to the catch below, which restores the input state.
                    response.getString("error_code");
                    String success = response.getString("success");

                    // success is read as a string and compared ignoring case, so "true" and "TRUE"
                    // both count as a successful login.
                    if (success.equalsIgnoreCase("true")) {

                        String token = response.getString("data");
                        Log.e("token", "token received");

                        // The delete and the create run in one transaction, so exactly one token
                        // row with id 1 exists after the commit.
                        realm.beginTransaction();
                        realm.delete(RealmTokenModel.class); // a token left by an earlier login would be read as id 1

                        RealmTokenModel tokenModel = realm.createObject(RealmTokenModel.class);
                        // id 1 is the key updatePhoneNumber queries to read this token back.
                        tokenModel.setId(1L);
                        tokenModel.setToken(token);
                        realm.commitTransaction();

                        PrefsUtil.setAccessToken(token);
                        PrefsUtil.getContactToken();
                        // Contacts are uploaded only when a contact token has already been stored
                        // in preferences.
                        if (!PrefsUtil.getContactToken().isEmpty()) {
                            uploadContacts(PrefsUtil.getContactToken());
                        }

                        PushTokenUpdater.update(gcmId, gcmPid, socialLogin, token);

                        PrefsUtil.setLoggedIn(preferences, true);
                        // The field number is prefixed with phoneCode here, giving the same string
                        // as the parameter: code "44" and number "7000000000" give "447000000000".
                        updatePhoneNumber(socialLogin, phoneCode + OTPActivity.this.phoneNumber);
                        // New users get a referral prompt that cannot be cancelled, so one of its
                        // two buttons must be chosen; both start another activity and finish this
                        // one.
                        if (PrefsUtil.isNewUser()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MaterialDialog.Builder builder = new MaterialDialog.Builder(enterView.getContext());
                                    builder.content("Do you have a referral code ?");
                                    builder.titleColor(Color.BLACK);
                                    builder.contentColor(Color.BLACK);
                                    builder.titleGravity(GravityEnum.START);
                                    builder.contentGravity(GravityEnum.START);

                                    builder.positiveText(getResources().getString(R.string.yes));
                                    builder.negativeText(getResources().getString(R.string.no));
                                    builder.cancelable(false);
                                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            intent = new Intent(OTPActivity.this, ReferralCode.class);
                                            // The extra carries MainActivity's Class.toString()
                                            // value under the key parentClassName.
                                            intent.putExtra("parentClassName", MainActivity.class.toString());
                                            startActivity(intent);
                                            dialog.cancel();
                                            finish();
                                        }
                                    });
                                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            intent = new Intent(OTPActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            dialog.cancel();
                                            finish();
                                        }
                                    });
                                    MaterialDialog dialog = builder.build();
                                    dialog.show();
                                }
                            });
                        } else {
                            intent = new Intent(OTPActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // The server rejected the code: the fields return and a dialog explains
                        // the rejection.
                        showInputState();

                        showInvalidOtpDialog();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    // A missing success or data key also lands here, returning the user to manual
                    // entry.
                    showInputState();

                    Log.e("Exception", e.toString());
                }
            }
        });
    }

    /**
     * Starts SMS listening and a 60-second countdown; registerUser calls it on the first request
     * and on every resend.
     */
    public void startCountdown() {
        smsRetrievalHelper.setCallback(this); // stopListening drops the callback, so a resend needs it again
        smsRetrievalHelper.startListening();

        // 60000 ms total with a tick every 1000 ms.
        timer = new CountDownTimer(60000, 1000) {

            // Do when timer ends
            @Override
            public void onFinish() {
                // When time runs out without an SMS, listening stops and the user types the code
                // by hand.
                smsRetrievalHelper.stopListening();
                showInputState();
            }

            // Fires every second
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 45800 ms left shows as 45 seconds, passed to the
                // format string taken from waiting_for_otp.
                long secondsUntilFinished = millisUntilFinished / 1000;
                String message = getResources().getString(R.string.waiting_for_otp);
                phoneView.setText(String.format(message, secondsUntilFinished));
            }
        }.start();
    }

    /**
     * Moves focus forward when a field gets a digit and back when a field is emptied with delete.
     * Filling the fourth field starts verification.
     */
    public void setupOtpKeyListeners() {
        firstOtp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The first field has no delete branch because there is no earlier field to move
                // back to.
                if (keyCode != KeyEvent.KEYCODE_DEL) {
                    if (firstOtp.getText().length() == 1) {
                        secondOtp.requestFocus();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still inserts
                // or deletes the character itself.
                return false;
            }
        });

        secondOtp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (secondOtp.getText().length() == 0) {
                        firstOtp.requestFocus();
                    }
                } else {
                    if (secondOtp.getText().length() == 1) {
                        thirdOtp.requestFocus();
                    }
                }
                return false;
            }
        });

        thirdOtp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (thirdOtp.getText().length() == 0) {
                        secondOtp.requestFocus();
                    }
                } else {
                    if (thirdOtp.getText().length() == 1) {
                        fourthOtp.requestFocus();
                    }
                }
                return false;
            }
        });

        fourthOtp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (fourthOtp.getText().length() == 0) {
                        thirdOtp.requestFocus();
                    }
                } else {
                    if (fourthOtp.getText().length() == 1) {
                        // Typing the last digit verifies at once, using the same joined phone
                        // string as the submit button.
                        String phone = phoneCode + phoneNumber;
                        verifyOtp(socialLoginId, phone);
                    }
                }

                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard for whichever view has focus; nothing happens if no view is focused.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Realm is opened before initViews so that it is available to the verify and phone-update
     * callbacks this screen starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();

        setContentView(R.layout.otp_screen);

        initViews();

    }

    /**
     * Closes the Realm instance opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onFailure() {
        Log.d("otpclient", "failed to receive or process sms");
    }

    /**
     * Expects a code of at least four characters; charAt throws for a shorter one. setText is not
     * a key event, so the key listeners do not fire and verification is started explicitly below.
     */
    @Override
    public void onSuccess(String otpCode) {
        Log.d("otpclient", "OTP code received");
        firstOtp.setText(String.valueOf(otpCode.charAt(0)));
        firstOtp.requestFocus();
        secondOtp.setText(String.valueOf(otpCode.charAt(1)));
        secondOtp.requestFocus();
        thirdOtp.setText(String.valueOf(otpCode.charAt(2)));
        thirdOtp.requestFocus();
        fourthOtp.setText(String.valueOf(otpCode.charAt(3)));
        fourthOtp.requestFocus();
        // Without a network, the digits stay filled in and the user is shown a snackbar instead.
        if (AppHelper.isNetworkConnected(this)) {
            String phone = phoneCode + phoneNumber;
            verifyOtp(socialLoginId, phone);
        } else {
            AppHelper.showSnackbar(this, "No internet connection");
        }
    }

    /**
     * Reads the intent extras and preferences, binds views and listeners, then ends by requesting
     * the first code through registerUser.
     */
    public void initViews() {

        Intent intent = getIntent();
        gcmId = intent.getStringExtra("google_cloud_messaging_id");
        gcmPid = intent.getStringExtra("google_cloud_messaging_pid");

        // Sends the last known location only if one exists; a null location is skipped.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                updateLocation(location);
            }
        });

        manualSendOtpView = findViewById(R.id.manually_send_otp);
        progressBar = findViewById(R.id.dot_progress_bar);

        firstOtp = findViewById(R.id.edtFirstOtp);
        secondOtp = findViewById(R.id.edtSecondOtp);
        thirdOtp = findViewById(R.id.edtThirdOtp);
        fourthOtp = findViewById(R.id.edtFourthOtp);
        setupOtpKeyListeners();

        enterView = findViewById(R.id.txtEnter);
        phoneView = findViewById(R.id.phone);
        editPhoneView = findViewById(R.id.textEditPhone);

        submitButton = findViewById(R.id.btnSubmit);
        appUtils = AppHelper.getInstance();
        resendView = findViewById(R.id.btnResend);

        preferences = getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);
        socialLoginId = PrefsUtil.getId();

        extras = getIntent().getExtras();
        appUtils.setFont(getAssets(), enterView, "Roboto-Light.ttf");
        appUtils.setFont(getAssets(), phoneView, "Roboto-Light.ttf");
        appUtils.setFont(getAssets(), editPhoneView, "Roboto-Light.ttf");
        appUtils.setFont(getAssets(), resendView, "Roboto-Light.ttf");
        appUtils.setFont(getAssets(), manualSendOtpView, "Roboto-Light.ttf");

        if (extras != null) {
            phoneNumber = extras.getString("PHONE_NUMBER");
            phoneCode = extras.getString("PHONE_CODE");
        }
        // Editing the phone number returns to LoginScreen and finishes this screen, which ends any
        // pending wait.
        editPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OTPActivity.this.intent = new Intent(OTPActivity.this, LoginScreen.class);
                startActivity(OTPActivity.this.intent);
                finish();
            }
        });


        // Resend goes through registerUser, which shows the waiting state again and restarts the
        // countdown and SMS listening.
        resendView.setOnClickListener(view -> {
            if (AppHelper.isNetworkConnected(OTPActivity.this)) {
                String phone = phoneCode + phoneNumber;
                Log.e("Phone Code Resend", phone);
                registerUser(socialLoginId, phone);
            } else {
                AppHelper.showSnackbar(OTPActivity.this, "No internet connection");
            }
        });

        // Must be created before the registerUser call at the end of this method.
        smsRetrievalHelper = new SmsRetrievalHelper(this);
        smsRetrievalHelper.setCallback(this);

        // The fields are checked from first to fourth; any empty field shows the same toast, and
        // no request is sent.
        submitButton.setOnClickListener(view -> {
            if (firstOtp.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(OTPActivity.this, "Enter OTP Number", Toast.LENGTH_SHORT).show();
            } else if (secondOtp.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(OTPActivity.this, "Enter OTP Number", Toast.LENGTH_SHORT).show();
            } else if (thirdOtp.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(OTPActivity.this, "Enter OTP Number", Toast.LENGTH_SHORT).show();
            } else if (fourthOtp.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(OTPActivity.this, "Enter OTP Number", Toast.LENGTH_SHORT).show();
            } else {
                if (AppHelper.isNetworkConnected(OTPActivity.this)) {
                    // This analytics event is logged only on the submit-button path, not for
                    // auto-filled or typed-fourth-digit verification.
                    AnalyticsTracker.logEvent(OTPActivity.this, "af_signlog_OTP", null);

                    hideKeyboard();

                    String phone = phoneCode + phoneNumber;
                    Log.e("Authenticate Phone", phone);
                    verifyOtp(socialLoginId, phone);
                } else {
                    AppHelper.showSnackbar(OTPActivity.this, "No internet connection");
                }
            }

        });


        // The first code is requested as soon as the screen opens.
        String phone = phoneCode + phoneNumber;
        registerUser(socialLoginId, phone);

    }

    /**
     * Requests a new code for the given number and shows the waiting state. A failed request or an
     * unparseable response falls back to manual entry.
     */
    public void registerUser(String socialLogin, String phoneNumber) {
        //initilize api for OTP generation
        showWaitingState();

        startCountdown();

        // Re-registered on every call; the link stops waiting only once a timer exists.
        manualSendOtpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null) {
                    timer.cancel();
                    smsRetrievalHelper.stopListening();
                    showInputState();
                }
            }
        });

        // The body carries the login id, the full phone number, the package name and a fixed
        // app_version of 5.
        JSONObject json = new JSONObject();
        try {
            json.put("social_login_id", socialLogin);
            json.put("phone_number", phoneNumber);
            json.put("package_name", "com.brimero.adi");
            json.put("app_version", 5);
            Log.e("Json object", json.toString());

        } catch (JSONException e) {
            showInputState();

        }

        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post("https://api.service.example/api/users/registerUser");
        postRequest.addJSONObjectBody(json);
        postRequest.setPriority(Priority.LOW);

        postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError anError) {

                Log.e("Errrror", anError.toString());

                showInputState();
            }

            @Override
            public void onResponse(JSONObject response) {
                try {

                    String success = response.getString("success");

                    // Unlike verifyOtp, this comparison is case-sensitive. On success the screen
                    // stays in the waiting state until an SMS arrives or the timer ends.
                    if (!success.equals("true")) {

                        showInputState();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    showInputState();

                }

            }
        });
    }

    /**
     * Builds and shows a cancelable dialog telling the user the code was wrong.
     */
    public void showInvalidOtpDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(OTPActivity.this);
        builder.title("Invalid OTP Code");
        builder.content("Please enter the received OTP code correctly");
        builder.titleColor(Color.BLACK);
        builder.contentColor(Color.BLACK);
        builder.titleGravity(GravityEnum.START);
        builder.contentGravity(GravityEnum.START);

        builder.positiveText("ok");
        builder.cancelable(true);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                OTPActivity.this.dialog.dismiss();
            }
        });

        // Stored in the field so the onPositive callback above can dismiss it.
        dialog = builder.build();

        dialog.show();

    }

    /**
     * Posts the location's toString() text without an auth header. Both the response and any error
     * are ignored.
     */
    public void updateLocation(Location location) {

        JSONObject json = new JSONObject();
        try {
            json.put("location", location.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post("https://api.service.example/api/users/updateLocation");
        postRequest.addJSONObjectBody(json);
        postRequest.setPriority(Priority.LOW);

        postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError anError) {
            }


            @Override
            public void onResponse(JSONObject response) {


            }
        });


    }

    /**
     * Called only after verifyOtp has committed the token row, which it reads back here to use as
     * the request's access header.
     */
    public void updatePhoneNumber(String socialLogin, String phoneNumber) {

        Log.e("Update Phnoe", phoneNumber);

        RealmQuery<RealmTokenModel> query = realm.where(RealmTokenModel.class);
        query.equalTo("id", 1L);
        String tokenValue;
        RealmTokenModel tokenModel = query.findFirst();
        tokenValue = tokenModel.getToken();
        Log.e("TOken valueeue", "token loaded");


        // The number is saved to preferences before the request is sent, so it is kept whatever
        // the server replies.
        PrefsUtil.setPhoneNumber(preferences, phoneNumber);


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("social_login_id", socialLogin);
            jsonObject.put("phone_number", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post("https://api.service.example/api/users/updatePhoneNumber");
        postRequest.addJSONObjectBody(jsonObject);
        postRequest.addHeaders("x-access-token", tokenValue);
        postRequest.setPriority(Priority.LOW);
        postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {

                Log.e("Errrror", anError.toString());

            }


            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only checks that success is present; a missing key is caught and printed,
                    // and nothing else changes.
                    response.getString("success");
                    Log.e("Phone number response", response.toString());

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });

    }

}
