/*
 * Robolectric tests of the sign-in path. The path runs through privacy consent, Google or Facebook
 * sign-up through a picker result, the phone number screen and the SMS code screen. The helpers
 * drain the queue of started screens before each tap, then idle the main looper. As a result
 * `nextActivity` returns only the screen opened by that tap. Server calls create accounts and read
 * them back, and the server's SMS outbox provides the codes. The code screen is driven three ways:
 * by a retrieved-SMS broadcast, by key events, or by setting text.
 */
package com.brimero.adi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brimero.adi.activities.LoginScreen;
import com.brimero.adi.activities.MainActivity;
import com.brimero.adi.activities.OTPActivity;
import com.brimero.adi.activities.PrivacyStatementActivity;
import com.brimero.adi.activities.SignUpScreen;
import com.brimero.adi.activities.Splash;
import com.brimero.adi.models.RealmTokenModel;
import com.brimero.adi.session.PrefsUtil;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/** Privacy consent, social sign-up, phone number and SMS code login. */
public class LoginTest extends AppTestBase {
    /**
     * The two cloud messaging extras the entry screens receive. Later checks expect them forwarded
     * to the next screen and finally sent to the server.
     */
    private static Intent gcm() {
        return new Intent().putExtra("google_cloud_messaging_id", "fcm-token-1").putExtra("google_cloud_messaging_pid", "fcm-id-1");
    }

    /**
     * Runs every task queued on the main looper, so clicks finish their posted work before
     * assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets earlier started screens and permission requests, so nextActivity sees only what follows. */
    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /**
     * Drains first, so anything started before the click is not mistaken for its result.
     */
    private static void tap(Activity activity, int id) {
        drain();
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Throws `ClassCastException` if the latest dialog is not an appcompat `AlertDialog`.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        drain();
        dialog.getButton(button).performClick();
        idle();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Opens the picker (Google or Facebook stand-in) and answers it. */
    private static void answerPicker(Activity activity, int button, int resultCode, Intent result) {
        // `tap` drains and clicks, so the next started-for-result entry is the picker that this
        // click opened.
        tap(activity, button);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Drops the picker from the plain started-activity queue too. A later `nextActivity` then
        // returns the screen opened after the answer.
        shadowOf(activity).getNextStartedActivity();
        // Answers the picker with the given result code and data, as if the user had finished or
        // cancelled it.
        shadowOf(activity).receiveResult(picker, resultCode, result);
    }

    private static JsonObject account(String id) throws Exception {
        // Looks the account up on the server without a token. The result's `data` object holds the
        // stored profile.
        return call("/api/users/checkSocialLoginId?social_login_id=" + id, null, null);
    }

    /** Types the code digit by digit: with key events (a hardware keypad), or as a soft keyboard sets the text. */
    private static void typeCode(OTPActivity otp, String code, boolean keys) {
        // The four single-digit fields, in code order. The code must have at least four digits.
        int[] fields = {R.id.edtFirstOtp, R.id.edtSecondOtp, R.id.edtThirdOtp, R.id.edtFourthOtp};
        for (int i = 0; i < 4; i++) {
            EditText field = otp.findViewById(fields[i]);
            // With keys the field is emptied and left for the key events to fill. Otherwise it
            // gets its digit directly.
            field.setText(keys ? "" : code.substring(i, i + 1));
            // Digit key codes are consecutive, so the digit `7` gives `KEYCODE_0 + 7`, which is
            // `KEYCODE_7`.
            int key = KeyEvent.KEYCODE_0 + code.charAt(i) - '0';
            if (keys) {
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            }
        }
        idle();
    }

    /**
     * Joins the four fields, e.g. `4`, `8`, `2`, `1` gives `4821`.
     */
    private static String codeShown(OTPActivity otp) {
        String code = "";
        for (int id : new int[]{R.id.edtFirstOtp, R.id.edtSecondOtp, R.id.edtThirdOtp, R.id.edtFourthOtp})
            code += ((EditText) otp.findViewById(id)).getText();
        return code;
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String pin(String sms) {
        // Keeps the first run of four digits, even across line breaks. For example, `Your code is
        // 4821.` gives `4821`. Without four digits in a row, the text comes back unchanged.
        return sms.replaceAll("(?s).*?(\\d{4}).*", "$1");
    }

    private static void addUser(String id, String name, String phone) throws Exception {
        // Registers a Google account whose email is made from the id. An empty phone means none is
        // held yet.
        call("/api/users/addUser", "{social_login_id:'" + id + "', social_login_type:'google', name:'" + name
                + "', email_address:'" + id + "@mail.example', profile_picture_url:'', phone_number:'" + phone + "'}", null);
    }

    /** A user known to the server who has chosen a sign-up account on this device, at the phone screen. */
    private static OTPActivity enterPhone(String id, String name, String number) throws Exception {
        // Adds the account with no phone number, then stores its id and name as if chosen at
        // sign-up.
        addUser(id, name, "");
        PrefsUtil.setId(prefs(), id);
        PrefsUtil.setName(prefs(), name);
        LoginScreen login = open(LoginScreen.class, gcm());
        ((EditText) login.findViewById(R.id.phone)).setText(number);
        // Opens the code screen with the intent the phone screen started, then waits until the
        // server has sent the SMS to `91` plus the number.
        tap(login, R.id.btnNext);
        OTPActivity otp = open(OTPActivity.class, nextActivity(login));
        waitFor("the code SMS", () -> lastSms("91" + number) != null);
        return otp;
    }

    @Test
    public void privacyAcceptAsksAboutContactsThenSignUpDeclineAsksAndCloses() throws Exception {
        PrivacyStatementActivity privacy = open(PrivacyStatementActivity.class, gcm());
        tap(privacy, R.id.privacyAcceptButton);
        // Accepting, then agreeing in the dialog, requests contacts access with request code 103.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(103, shadowOf(privacy).getLastRequestedPermission().requestCode);
        // Simulates the grant. The next screen is sign-up, carrying the cloud messaging id.
        privacy.onRequestPermissionsResult(103, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = nextActivity(privacy);
        assertEquals(SignUpScreen.class.getName(), screen(next));
        assertEquals("fcm-token-1", next.getStringExtra("google_cloud_messaging_id"));

        privacy = open(PrivacyStatementActivity.class, gcm());
        tap(privacy, R.id.privacyAcceptButton);
        // Saying no to contacts still leads to sign-up.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(SignUpScreen.class.getName(), screen(nextActivity(privacy)));

        privacy = open(PrivacyStatementActivity.class, gcm());
        tap(privacy, R.id.privacyDeclineButton);
        // In the decline dialog the positive button keeps the privacy screen open, and the
        // negative one closes it.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(privacy.isFinishing());
        tap(privacy, R.id.privacyDeclineButton);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void googleSignUpAddsTheAccountAndOpensThePhoneScreenWithNameAndPicture() throws Exception {
        SignUpScreen signUp = open(SignUpScreen.class, gcm());
        // A successful Google answer for a new id.
        answerPicker(signUp, R.id.sign_in_button, Activity.RESULT_OK, GoogleSignIn.createResultIntent(
                "g-login-1", "Meera Nair", "meera@mail.example", "https://images.example/meera.jpg"));
        Intent next = nextActivity(signUp);
        assertEquals(LoginScreen.class.getName(), screen(next));
        // The server now holds the account, with the picker's name and picture.
        JsonObject data = account("g-login-1").getAsJsonObject("data");
        assertEquals("Meera Nair", data.get("name").getAsString());
        assertEquals("https://images.example/meera.jpg", data.get("profile_picture_url").getAsString());
        // A new account leaves a last sign-up mark in the prefs.
        assertFalse(PrefsUtil.getLastSignUp(prefs()).isEmpty());
        // The phone screen shows the name, and the picture address is kept in the prefs.
        LoginScreen login = open(LoginScreen.class, next);
        assertEquals("Meera Nair", ((TextView) login.findViewById(R.id.textUserName)).getText().toString());
        assertEquals("https://images.example/meera.jpg", PrefsUtil.getUrl(prefs()));
    }

    @Test
    public void googleKnownAccountGoesStraightToThePhoneScreenAndCancelStays() throws Exception {
        addUser("g-login-known", "Priya Sharma", "");
        SignUpScreen signUp = open(SignUpScreen.class, gcm());
        // Cancelling the picker starts nothing and leaves sign-up open.
        answerPicker(signUp, R.id.sign_in_button, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertFalse(signUp.isFinishing());

        answerPicker(signUp, R.id.sign_in_button, Activity.RESULT_OK, GoogleSignIn.createResultIntent(
                "g-login-known", "Priya Sharma", "priya@mail.example", "https://images.example/priya.jpg"));
        assertEquals(LoginScreen.class.getName(), screen(nextActivity(signUp)));
        // An account the server already knows leaves no last sign-up mark, unlike the new one
        // above.
        assertTrue(PrefsUtil.getLastSignUp(prefs()).isEmpty());
    }

    @Test
    public void facebookSignUpAddsTheAccountFromGraphMeAndOpensThePhoneScreen() throws Exception {
        SignUpScreen signUp = open(SignUpScreen.class, gcm());
        // The Facebook answer gives id, name and email. The name is forwarded to the phone screen
        // as `name`.
        answerPicker(signUp, R.id.fbLogin, Activity.RESULT_OK,
                LoginManager.createResultIntent("fb-login-1", "Kiran Das", "kiran@mail.example"));
        Intent next = nextActivity(signUp);
        assertEquals(LoginScreen.class.getName(), screen(next));
        assertEquals("Kiran Das", next.getStringExtra("name"));
        JsonObject data = account("fb-login-1").getAsJsonObject("data");
        // Stored as a Facebook account, with a picture address under
        // `graph.facebook.com/<id>/picture`.
        assertEquals("facebook", data.get("social_login_type").getAsString());
        assertEquals("kiran@mail.example", data.get("email_address").getAsString());
        assertTrue(data.get("profile_picture_url").getAsString().startsWith("https://graph.facebook.com/fb-login-1/picture"));
    }

    @Test
    public void facebookSignUpWorksWhenTheNetworkCameBackAfterTheScreenOpenedAndWithoutAnEmail() throws Exception {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The screen opens with no active network. The network is restored before the picker
        // answers.
        shadowOf(network).setActiveNetworkInfo(null);
        SignUpScreen signUp = open(SignUpScreen.class, gcm());
        shadowOf(network).setActiveNetworkInfo(online);
        // No email in the answer. The server account then stores an empty one.
        answerPicker(signUp, R.id.fbLogin, Activity.RESULT_OK, LoginManager.createResultIntent("fb-login-2", "Nisha Pillai", null));
        assertEquals(LoginScreen.class.getName(), screen(nextActivity(signUp)));
        assertEquals("", account("fb-login-2").getAsJsonObject("data").get("email_address").getAsString());
    }

    @Test
    public void phoneScreenPrefillsTheNumberChecksItAndOpensTheCodeScreen() throws Exception {
        addUser("g-login-phone", "Farah Khan", "919822200009");
        PrefsUtil.setId(prefs(), "g-login-phone");
        LoginScreen login = open(LoginScreen.class, gcm());
        EditText phone = login.findViewById(R.id.phone);
        // The server holds `919822200009`, and the field is filled without the `91` prefix, as
        // `9822200009`.
        waitFor("the number the server holds", () -> phone.getText().toString().equals("9822200009"));

        // An empty field gives the empty-phone error.
        phone.setText("");
        tap(login, R.id.btnNext);
        assertEquals(login.getString(R.string.error_empty_phone), phone.getError().toString());
        // Eight digits give the short-number error. No screen opens for either error.
        phone.setText("98222 000");
        tap(login, R.id.btnNext);
        assertEquals(login.getString(R.string.error_short_phone), phone.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Spaces, brackets and dashes are allowed. The digits `9822200009` are passed on with
        // country code `91`.
        phone.setText("(98222) 000-09");
        tap(login, R.id.btnNext);
        Intent next = nextActivity(login);
        assertEquals(OTPActivity.class.getName(), screen(next));
        assertEquals("9822200009", next.getStringExtra("PHONE_NUMBER"));
        assertEquals("91", next.getStringExtra("PHONE_CODE"));
        assertEquals("fcm-token-1", next.getStringExtra("google_cloud_messaging_id"));
    }

    @Test
    public void retrievedSmsLogsANewUserInAndAsksForAReferralCode() throws Exception {
        signIn("g-login-earlier", "Earlier User", "919822200000"); // an earlier login left on this device
        // With a last sign-up recorded, a successful code leads to the referral question.
        PrefsUtil.setLastSignUp(prefs(), "2026-12-18T10:00:00Z");
        OTPActivity otp = enterPhone("g-login-otp-1", "Anil Kumar", "9822200001");
        String sms = lastSms("919822200001");
        // The test sends the retrieved-SMS broadcast from the app itself, after granting it the
        // Play services SEND permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        otp.sendBroadcast(SmsRetriever.createRetrievedIntent(sms));
        waitFor("the referral question", () -> ShadowDialog.getLatestDialog() != null && dialog().isShowing());
        // The code taken from the SMS fills the four fields.
        assertEquals(pin(sms), codeShown(otp));
        assertEquals("Do you have a referral code ?", text(dialog(), android.R.id.message));
        // Declining the referral question opens the main screen.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(), screen(nextActivity(otp)));

        String token = PrefsUtil.getAccessToken();
        // The access token is stored in the prefs and in Realm under id 1. The phone number is
        // stored with its country code, and the server holds it too.
        RealmTokenModel stored = Realm.getDefaultInstance().where(RealmTokenModel.class).equalTo("id", 1L).findFirst();
        assertEquals(token, stored.getToken());
        assertTrue(PrefsUtil.isLoggedIn(prefs()));
        assertEquals("919822200001", PrefsUtil.getPhoneNumber(prefs()));
        assertEquals("919822200001", call("/api/users/getUserInformation", null, token)
                .getAsJsonObject("data").get("phone_number").getAsString());
        // The push token from the entry intent reaches the server for this user.
        waitFor("the push token on the server", () -> "fcm-token-1".equals(server.pushToken("g-login-otp-1")));

        // Once logged in, the splash screen goes straight to the main screen.
        drain();
        assertEquals(MainActivity.class.getName(), screen(nextActivity(open(Splash.class, new Intent()))));
    }

    @Test
    public void typedCodeLogsAReturningUserStraightIn() throws Exception {
        OTPActivity otp = enterPhone("g-login-otp-2", "Sunita Rao", "9822200002");
        // Taps the manual-entry control, then types the code from the latest SMS as key events. A
        // returning user is logged in without the referral question.
        tap(otp, R.id.manually_send_otp);
        typeCode(otp, pin(lastSms("919822200002")), true);
        assertEquals(MainActivity.class.getName(), screen(nextActivity(otp)));
        assertTrue(PrefsUtil.isLoggedIn(prefs()));
    }

    @Test
    public void wrongCodeShowsInvalidOtpAndResendSendsANewCodeThatLogsIn() throws Exception {
        OTPActivity otp = enterPhone("g-login-otp-3", "Vikram Singh", "9822200003");
        String first = pin(lastSms("919822200003"));
        tap(otp, R.id.manually_send_otp);
        // Submitting with empty fields only shows a toast.
        tap(otp, R.id.btnSubmit);
        assertEquals("Enter OTP Number", ShadowToast.getTextOfLatestToast());
        // Any code other than the sent one is wrong: `0000`, or `1111` when the sent code was
        // `0000`.
        typeCode(otp, first.equals("0000") ? "1111" : "0000", false);
        tap(otp, R.id.btnSubmit);
        waitFor("the invalid code dialog", () -> ShadowDialog.getLatestDialog() != null && dialog().isShowing());
        assertEquals("Invalid OTP Code", text(dialog(), androidx.appcompat.R.id.alertTitle));
        // After a wrong code, the error dialog shows and the code fields stay on screen.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.edtFirstOtp).getVisibility());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);

        // Resending must add exactly one SMS to the number's outbox.
        int sent = server.outbox("919822200003").size();
        tap(otp, R.id.btnResend);
        waitFor("a new code SMS", () -> server.outbox("919822200003").size() == sent + 1);
        String sms = lastSms("919822200003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        // The newly sent code, retrieved by broadcast, logs in and fills the fields.
        otp.sendBroadcast(SmsRetriever.createRetrievedIntent(sms));
        assertEquals(MainActivity.class.getName(), screen(nextActivity(otp)));
        assertEquals(pin(sms), codeShown(otp));
    }
}
