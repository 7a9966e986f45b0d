/*
 * Robolectric tests that drive the home screen, drawer, profile, profile editor, settings,
 * referral, credits and contact screens the way a user would. They check on-screen text, started
 * intents, dialogs, toasts, logs and the server's stored values. The helpers at the top cover the
 * common moves: idling the main looper after each tap, reading the next started activity, picking
 * dialog items, finding and tapping the onboarding prompt, and opening screens only once their
 * loading has finished. Each test signs in with its own account id and phone number. The Contacts
 * provider supplies the contact book for the test that refers a picked contact.
 */
package com.brimero.adi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brimero.adi.activities.*;
import com.brimero.adi.models.RealmTokenModel;
import com.brimero.adi.session.PrefsUtil;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.Base64;

import io.realm.Realm;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/** Home screen, drawer, profile and its editing, settings, referral, credits and contact. */
public class AccountTest extends AppTestBase {

    /**
     * Runs every task already queued on the main looper, so work posted by a tap or a dialog has
     * finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; the main looper then runs, which also lets ButterKnife take the next tap. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Removes the next intent this activity started and returns its class name. Each call consumes
     * one intent, so the calls must follow the starts in order, and the call fails when nothing
     * was started.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks the row at the given index in the latest dialog's list. The view argument is null, so
     * this works only while the dialog's click handling uses the position alone.
     */
    private static void pickInDialog(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    /**
     * Reads the latest dialog's text from the standard android message view.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks for the prompt among the decor view's direct children only. A null result means no
     * prompt is showing.
     */
    private static MaterialTapTargetPrompt.PromptView prompt(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof MaterialTapTargetPrompt.PromptView)
                return (MaterialTapTargetPrompt.PromptView) decor.getChildAt(i);
        return null;
    }

    /** The user taps the prompt's target, as its tutorial asks. */
    private static void tapPrompt(Activity activity) {
        // Fails with a null pointer when no prompt is showing, so callers check that one is up
        // first.
        MaterialTapTargetPrompt.PromptView prompt = prompt(activity);
        View target = prompt.getPromptOptions().getTargetView();
        int[] xy = new int[2];
        target.getLocationInWindow(xy);
        // A down event at the centre of the target, in window coordinates, counts as a tap on the
        // target. The two-second idle then lets any timed work the prompt posted run before the
        // next dashboard opens.
        prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                xy[0] + target.getWidth() / 2f, xy[1] + target.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static MainActivity dashboard() {
        // Every test that opens the dashboard does so with fine location already granted, so none
        // of them depends on a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return open(MainActivity.class, new Intent());
    }

    private static ProfileActivity profile(Intent intent) throws InterruptedException {
        ProfileActivity profile = open(ProfileActivity.class, intent);
        // The profile counts as loaded once its progress dots are gone, and callers read its
        // fields only after that.
        waitFor("the profile", () -> profile.findViewById(R.id.dot_progress_bar).getVisibility() == View.GONE);
        return profile;
    }

    /** The profile screen's edit icon, then Edit profile with the server's list of conditions. */
    private static EditProfile editProfile() throws InterruptedException {
        ProfileActivity profile = profile(new Intent());
        click(profile.findViewById(R.id.imageEdit));
        // EditProfile is opened with the very intent the profile screen started, so whatever the
        // profile put into that intent is used.
        EditProfile edit = open(EditProfile.class, nextActivity(profile));
        // The conditions field gets an adapter only once the server's condition list has arrived,
        // so the suggestions can be relied on from here.
        waitFor("the conditions list", () -> ((NachoTextView) edit.findViewById(R.id.editConditions)).getAdapter() != null);
        return edit;
    }

    private static ReferralCode referral() throws InterruptedException {
        ReferralCode referral = open(ReferralCode.class, new Intent());
        // The label gets this prefix only after the server answers, which marks the screen as
        // ready.
        waitFor("the referral code", () -> text(referral, R.id.text_view_user_refcode).startsWith("Your referral code is"));
        return referral;
    }

    private static String submitReferral(ReferralCode referral) throws InterruptedException {
        // Clearing earlier dialogs first means the wait below ends only on the dialog opened by
        // this submit.
        ShadowDialog.reset();
        click(referral.findViewById(R.id.submitReferralCode));
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null);
        return dialogMessage();
    }

    @Test
    public void homeGreetsByFirstNameAndOpensSearchChatAndTheDrawer() throws Exception {
        signIn("account-user-1", "Asha Rao", "919822200001");
        // The avatar image is written to a temporary file, and that file's URI is saved as the
        // user's picture, so the drawer loads it without a network fetch.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), Base64.getDecoder().decode(PushTest.PNG));
        PrefsUtil.setUrl(prefs(), picture.toURI().toString());
        MainActivity main = dashboard();
        // The greeting uses only the first word of the signed-in name.
        assertEquals("How may I assist you Asha?", text(main, R.id.textWelcome));
        click(main.findViewById(R.id.imgSearch));
        assertEquals(DoctorSearchActivity.class.getName(), started(main));
        click(main.findViewById(R.id.card_view));
        assertEquals(ChatActivity.class.getName(), started(main));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main.findViewById(R.id.imgBack));
        // The drawer opens by animation. Each round calls computeScroll and advances the clock by
        // 20 ms, for at most 50 rounds or about one second, until the drawer reports itself open.
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(Gravity.LEFT); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals("Asha Rao", text(main, R.id.txtDoc));
        // The picture loads asynchronously, so the test waits for it instead of asserting at once.
        waitFor("the picture", () -> ((ImageView) main.findViewById(R.id.imageProfile)).getDrawable() != null);
    }

    @Test
    public void onboardingPromptsShowOnceEach() throws Exception {
        signIn("account-user-2", "Asha Rao", "919822200002");
        // Each new dashboard shows the next unseen prompt: search first, the menu after search has
        // been tapped, and none once both have been tapped. The seen state therefore lasts across
        // activity instances.
        MainActivity first = dashboard();
        assertEquals("Search for a doctor", prompt(first).getPromptOptions().getPrimaryText());
        tapPrompt(first);
        MainActivity second = dashboard();
        assertEquals("Menu", prompt(second).getPromptOptions().getPrimaryText());
        tapPrompt(second);
        assertNull(prompt(dashboard()));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndLogTheirEvents() throws Exception {
        signIn("account-user-3", "Asha Rao", "919822200003");
        MainActivity main = dashboard();
        ListView rows = main.findViewById(R.id.navList);
        // The drawer's row order: row i must start screens[i].
        Class<?>[] screens = {ChatHistory.class, CreditsActivity.class, ReferralCode.class, ContactUsActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Passes the row view, the position and the id the way the list itself would.
            rows.performItemClick(rows.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), started(main));
        }
        // The four expected events are checked as substrings of every log under this tag. Their
        // order, and which row sent which event, are not checked.
        String events = ShadowLog.getLogsForTag("FirebaseAnalytics").toString();
        for (String event : new String[]{"af_dashboard_view", "af_wallet_menu", "af_refer_menu", "af_contact_us_menu"})
            assertTrue(event, events.contains("event " + event));
    }

    @Test
    public void profileShowsTheServersValuesAndTheEditIconOpensEditProfile() throws Exception {
        String token = signIn("account-user-4", "Asha Rao", "919822200004");
        // The profile is first stored on the server through its API, so the screen must show
        // values it loaded from there.
        call("/api/users/updateUserProfile", "{sex:'Female', weight:'55', height:'160', birth_date:'1990-05-01T00:00:00.000Z',"
                + " blood_group:'B+', known_conditions:['asthma','diabetes']}", token);
        ProfileActivity profile = profile(new Intent());
        // The expected age is computed with Period from the same birth date, so the assertion
        // keeps holding as the years pass.
        assertEquals(Period.between(LocalDate.of(1990, 5, 1), LocalDate.now()).getYears() + " years old", text(profile, R.id.textProfileAge));
        assertEquals("H: 160 cm", text(profile, R.id.textProfileHeight));
        assertEquals("W: 55 kg", text(profile, R.id.textProfileWeight));
        assertEquals("Female", text(profile, R.id.profileGender));
        assertEquals(Arrays.asList("asthma", "diabetes"), ((NachoTextView) profile.findViewById(R.id.tvConditions)).getChipValues());
        // No log message may contain the raw birth date string the server returned.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).contains("1990-05-01")));

        click(profile.findViewById(R.id.imageEdit));
        EditProfile edit = open(EditProfile.class, nextActivity(profile));
        assertEquals("B+", text(edit, R.id.editBloodGroup));
        // Opening the editor finishes the profile screen.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void editedProfileIsSentAndShownOnTheProfile() throws Exception {
        String token = signIn("account-user-5", "Asha Rao", "919822200005");
        call("/api/users/updateUserProfile", "{sex:'Female', weight:'55', height:'160', birth_date:'1990-05-01T00:00:00.000Z',"
                + " known_conditions:['asthma']}", token);
        EditProfile edit = editProfile();
        NachoTextView conditions = edit.findViewById(R.id.editConditions);
        // The editor offers the server's twelve conditions as suggestions, and the first one is
        // Diabetes.
        assertEquals(12, conditions.getAdapter().getCount());
        assertEquals("Diabetes", conditions.getAdapter().getItem(0));
        click(edit.findViewById(R.id.editGender));
        // Dialog item 0 is expected to mean Male, and blood group item 2 to mean A+, as the checks
        // at the end of the test show.
        pickInDialog(0);
        click(edit.findViewById(R.id.editBloodGroup));
        pickInDialog(2);
        click(edit.findViewById(R.id.editDateOfBirth));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March, which is why the later age check
        // uses month 3.
        date.updateDate(1985, 2, 14);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) edit.findViewById(R.id.editHeight)).setText("172");
        ((EditText) edit.findViewById(R.id.editWeight)).setText("61");
        // The trailing space ends the typed entry so it becomes a chip, as the chip check on the
        // profile expects.
        conditions.append("migraine ");
        ((NachoTextView) edit.findViewById(R.id.editAllergies)).append("penicillin ");
        ((NachoTextView) edit.findViewById(R.id.editMedications)).append("metformin ");
        ((EditText) edit.findViewById(R.id.editName)).setText("Asha R Rao");
        click(edit.findViewById(R.id.editLocations1));
        // The address row starts MapsActivity for a result. The test opens that intent itself,
        // fills in the address lines, and hands the map screen's result code and intent back to
        // the editor.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        MapsActivity maps = open(MapsActivity.class, pick);
        ((EditText) maps.findViewById(R.id.editAddress1)).setText("12 MG Road");
        ((EditText) maps.findViewById(R.id.editAddress2)).setText("Bengaluru");
        click(maps.findViewById(R.id.btnUseAddress));
        shadowOf(edit).receiveResult(pick, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
        // The two address lines are joined with a comma and a space.
        assertEquals("12 MG Road, Bengaluru", text(edit, R.id.editLocations1));

        click(edit.findViewById(R.id.textSave));
        // Saving starts the profile screen, which is read only after it has reloaded.
        ProfileActivity profile = profile(nextActivity(edit));
        assertEquals("Profile has been updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha R Rao", text(profile, R.id.profileUserName));
        assertEquals(Period.between(LocalDate.of(1985, 3, 14), LocalDate.now()).getYears() + " years old", text(profile, R.id.textProfileAge));
        assertEquals("H: 172 cm", text(profile, R.id.textProfileHeight));
        assertEquals("W: 61 kg", text(profile, R.id.textProfileWeight));
        assertEquals("Male", text(profile, R.id.profileGender));
        assertEquals(Arrays.asList("asthma", "migraine"), ((NachoTextView) profile.findViewById(R.id.tvConditions)).getChipValues());
        // Blood group, allergies and medication are checked on the server rather than on the
        // screen.
        JsonObject saved = call("/api/users/getUserProfile", null, token).getAsJsonObject("data");
        assertEquals("A+", saved.get("blood_group").getAsString());
        assertEquals("[\"penicillin\"]", saved.get("known_allergies").toString());
        assertEquals("[\"metformin\"]", saved.get("known_medication").toString());
    }

    @Test
    public void eachEmptyRequiredFieldShowsItsMessageAndNothingIsSent() throws Exception {
        String token = signIn("account-user-6", "Asha Rao", "919822200006");
        EditProfile edit = editProfile();
        ((EditText) edit.findViewById(R.id.editName)).setText("");
        // The fields are listed in the order the editor validates them, each with a value that
        // passes its check. After each failing save, the field just reported is filled in, so the
        // next save reports the next field.
        String[][] fields = {{"Name", "Asha Rao"}, {"Gender", "Female"}, {"Blood Group", "O+"}, {"Date of Birth", "1990-05-01"},
                {"Weight", "55"}, {"Height", "160"}};
        // Same order as fields. Gender, blood group and birth date are set as plain text here
        // rather than through their dialogs.
        int[] ids = {R.id.editName, R.id.editGender, R.id.editBloodGroup, R.id.editDateOfBirth, R.id.editWeight, R.id.editHeight};
        for (int i = 0; i < ids.length; i++) {
            click(edit.findViewById(R.id.textSave));
            assertEquals("Please Enter " + fields[i][0], ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(ids[i])).setText(fields[i][1]);
        }
        // The loop ends right after filling height, with no further save. The server's empty
        // values and the still-open editor show that no failing save was sent.
        JsonObject stored = call("/api/users/getUserProfile", null, token).getAsJsonObject("data");
        assertEquals("", stored.get("blood_group").getAsString());
        assertEquals("", stored.get("weight").getAsString());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void settingsOpenAddressesReferralAndTheServersPages() throws Exception {
        signIn("account-user-7", "Asha Rao", "919822200007");
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        click(settings.findViewById(R.id.layoutAddress));
        assertEquals(EnhancedUserAddressesActivtiy.class.getName(), started(settings));
        click(settings.findViewById(R.id.layoutReferralCode));
        assertEquals(ReferralCode.class.getName(), started(settings));
        // Each of these rows opens WebViewActivity. The test waits until HTML is loaded with a
        // base URL, then checks the toolbar title and a heading inside that HTML.
        int[] rows = {R.id.layoutPrivacy, R.id.layoutTerms};
        String[][] pages = {{"Privacy Policy", "<h2>Privacy statement</h2>"}, {"Terms and Conditions", "<h2>Terms and conditions</h2>"}};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            WebViewActivity web = open(WebViewActivity.class, nextActivity(settings));
            WebView view = web.findViewById(R.id.webView);
            waitFor("the page", () -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
            assertEquals(pages[i][0], text(web, R.id.textToolbar));
            assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains(pages[i][1]));
        }
    }

    @Test
    public void logoutClearsTheSessionAndSplashNoLongerLogsIn() throws Exception {
        signIn("account-user-8", "Asha Rao", "919822200008");
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        click(settings.findViewById(R.id.layoutLogout));
        // Logout goes to the privacy statement with the task cleared, so no earlier screen stays
        // on the back stack.
        Intent next = nextActivity(settings);
        assertEquals(PrivacyStatementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(PrefsUtil.isLoggedIn(prefs()));
        // The Realm token row is removed as well as the logged-in flag.
        assertNull(Realm.getDefaultInstance().where(RealmTokenModel.class).findFirst());
        // With the session gone, Splash also routes to the privacy statement instead of signing
        // the user in.
        assertEquals(PrivacyStatementActivity.class.getName(), nextActivity(open(Splash.class, new Intent())).getComponent().getClassName());
    }

    @Test
    public void referralSharesTheServersTextAndATypedCodeIsAcceptedOrRefused() throws Exception {
        signIn("account-user-9", "Asha Rao", "919822200009");
        ReferralCode referral = referral();
        // The user's own code is cut out of the label text.
        String code = text(referral, R.id.text_view_user_refcode).replace("Your referral code is ", "");
        click(referral.findViewById(R.id.shareReferralCode));
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("I use Adi") && shared.contains(code));

        EditText input = referral.findViewById(R.id.inputreferralcode);
        input.setText(code);
        // Three submissions: the user's own code is refused, another user's code is accepted, and
        // the upper-case retry is refused because a code has already been applied.
        assertEquals("You cannot use your own referral code", submitReferral(referral));
        input.setText("priya50");
        assertEquals("Referral code applied", submitReferral(referral));
        input.setText("PRIYA50");
        assertEquals("You have already used a referral code", submitReferral(referral));
    }

    /** The phone's contacts: one person with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Queries on the phone table get the number columns, and any other URI gets the
            // contact id and the has-number flag.
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = new MatrixCursor(phones
                    ? new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // Both tables use contact id 7, so a lookup by the picked contact's id finds its
            // number.
            cursor.addRow(phones ? new Object[]{"7", "Kiran Shah", "+91 98450 12345"} : new Object[]{"7", "1"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedContactsAreSentAsReferrals() throws Exception {
        signIn("account-user-10", "Asha Rao", "919822200010");
        // Registered under the contacts authority, so the screen's ContactsContract queries reach
        // Contacts.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ReferralCode referral = referral();
        // Submitting before any contact is chosen returns the server's required-field message.
        assertEquals("referalContacts is required", submitReferral(referral));
        click(referral.findViewById(R.id.contactListButton));
        Intent pick = shadowOf(referral).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker result is a contact URI ending in id 7, which matches the provider's row.
        shadowOf(referral).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The chosen contact's name appears upper-cased in the input.
        assertEquals("KIRAN SHAH", text(referral, R.id.inputreferralcode));
        assertEquals("Referral code applied", submitReferral(referral));
        // The server's answer, logged under this tag, counts one invited contact.
        assertTrue(ShadowLog.getLogsForTag("Response value").toString().contains("\"invited\":1"));
    }

    @Test
    public void creditsShowTheServersStatusAndContactUsOffersMailAndPhone() throws Exception {
        String token = signIn("account-user-11", "Asha Rao", "919822200011");
        // Another user's code is applied on the server first, which gives this account the joining
        // bonus the credits screen shows.
        call("/api/users/updatereferalcode", "{referalCode:'PRIYA50'}", token);
        CreditsActivity credits = open(CreditsActivity.class, new Intent());
        waitFor("the credits", () -> text(credits, R.id.textCreditsBalance).length() > 0);
        assertEquals("Balance: 25", text(credits, R.id.textCreditsBalance));
        assertEquals("Credits added: 25", text(credits, R.id.textCreditsAdded));
        // The list adapter's items are the display strings themselves, so the first item can be
        // compared directly.
        assertEquals("Joining bonus: 25\nYou joined Adi with Priya Sharma's referral code",
                ((ListView) credits.findViewById(R.id.listCredits)).getAdapter().getItem(0));

        ContactUsActivity contact = open(ContactUsActivity.class, new Intent());
        click(contact.findViewById(R.id.btnContactMail));
        Intent mail = shadowOf(contact).getNextStartedActivity();
        // The mail button starts a SENDTO intent with a mailto URI, and the call button starts a
        // DIAL intent with a tel URI. Neither button sends or calls on its own.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@app.example", mail.getDataString());
        click(contact.findViewById(R.id.btnContactCall));
        Intent phone = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("tel:+918040000000", phone.getDataString());
    }
}
