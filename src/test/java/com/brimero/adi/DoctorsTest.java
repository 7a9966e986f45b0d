/*
 * Drives the doctor screens under Robolectric against the test server. Each test signs in a new
 * user, prepares server data through call, opens activities with open, and plays the user by
 * clicking views, typing queries and tapping dialog buttons. Asynchronous results are awaited with
 * waitFor, which idles the main looper between polls. RecyclerView rows are forced into being by
 * an explicit measure and layout. The chat's location comes from the shadow LocationManager. A
 * booking goes from profile to date picker, timings screen and slot confirmation, and the outcome
 * is checked by toasts and by counting the user's upcoming appointments on the server.
 */
package com.brimero.adi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.brimero.adi.activities.ChatActivity;
import com.brimero.adi.activities.DoctorFullInfoWithTimingsActivity;
import com.brimero.adi.activities.DoctorProfileActivity;
import com.brimero.adi.activities.DoctorSearchActivity;
import com.brimero.adi.activities.GetAppointmentActivity;
import com.brimero.adi.activities.HospitalDoctorListActivity;
import com.brimero.adi.activities.MainActivity;
import com.brimero.adi.activities.UserAddressesSelectionActivity;
import com.brimero.adi.models.DoctorFreeTime;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.DoctorFreeTimesResponse;
import com.brimero.adi.models.doctors.Hospital;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/** Doctor search and favourites, the symptom chat, the doctor profile, booking and cancelling. */
public class DoctorsTest extends AppTestBase {
    /**
     * These are phone numbers of two doctors the server knows; doctor() finds a doctor by matching
     * phone_number. MEERA is the doctor the search tests add as a favourite.
     */
    private static final String ANIL = "919845000101", MEERA = "919845000102";

    /** The row's view once the list has laid it out, or null. */
    private static View laidOut(RecyclerView list, int position) {
        // If the row is already bound, its view is returned. Otherwise the list is measured and
        // laid out at a fixed 1080 by 4000 px so that rows inside that area get bound. A position
        // that lies beyond that area still gives null.
        if (list.findViewHolderForAdapterPosition(position) != null) return list.findViewHolderForAdapterPosition(position).itemView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Polls until the row exists, then looks it up again, because the wait condition can only
        // return a boolean.
        waitFor("row " + position, () -> laidOut(list, position) != null);
        return laidOut(list, position);
    }

    private static String firstName(RecyclerView list) {
        View first = laidOut(list, 0);
        // Returns an empty string rather than null, so that wait conditions can call equals before
        // the first row exists.
        return first == null ? "" : text(first, R.id.tvDoctorName);
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as having zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String part) throws InterruptedException {
        // String.valueOf turns a missing toast into "null", so contains simply fails until a
        // matching toast has been shown.
        waitFor("a toast with " + part, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(part));
    }

    /**
     * Runs main-looper tasks due within the given time and always returns false. Placed after ||
     * in a waitFor condition, it moves the clock forward on each poll without ever ending the wait
     * by itself.
     */
    private static boolean pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return false;
    }

    private static Dialog dialog() throws InterruptedException {
        // Only a dialog that is both the latest one and still showing counts, so an older
        // dismissed dialog does not end the wait.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's positive button. */
    private static void ok(Dialog dialog) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)).performClick();
        // Idles the main looper so that work posted by the button runs before the caller checks
        // toasts or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The doctor as the server's vicinity answer gives it (the chat passes this object on). */
    private static Doctor doctor(String token, String speciality, String phone) throws Exception {
        // Asks the server for doctors with this speciality at latitude and longitude 0 and keeps
        // the one whose phone_number matches. The Doctor is built by Gson from that JSON element.
        JsonObject answer = call("/api/doctors/findDoctorWithTagsInVicinity", "{latitude:0, longitude:0, tags:['" + speciality + "']}", token);
        for (JsonElement d : answer.getAsJsonArray("data")) {
            if (d.getAsJsonObject().get("phone_number").getAsString().equals(phone)) {
                return new Gson().fromJson(d, Doctor.class);
            }
        }
        // If no doctor matches, the test fails here rather than passing null on to the screens.
        throw new AssertionError("no doctor " + phone);
    }

    private static Calendar tomorrow() {
        // Tomorrow is counted from the current time in the default zone, so the booking tests use
        // a day that is still ahead.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return day;
    }

    private static Calendar nextSunday() {
        Calendar day = tomorrow();
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) day.add(Calendar.DAY_OF_MONTH, 1);
        return day;
    }

    /** Taps Book on the profile and picks the day; returns the booking screen if the day has free slots. */
    private static Intent book(DoctorProfileActivity profile, Calendar day) throws InterruptedException {
        // The Book button is in the first row of the profile list.
        row(profile.findViewById(R.id.rvProfile), 0).findViewById(R.id.btnGetAppointment).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Either outcome ends the wait: a started activity, which peek leaves queued, or a toast
        // containing "Unable". getNextStartedActivity then removes and returns that intent, or
        // null when the day had no free slots.
        waitFor("the free timings", () -> shadowOf(profile).peekNextStartedActivity() != null
                || String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Unable"));
        return shadowOf(profile).getNextStartedActivity();
    }

    private static Intent profileIntent(Doctor doctor) {
        // The profile screen gets the doctor, an empty chat id and the problem text as extras.
        return new Intent().putExtra("doctor.tag", doctor).putExtra("chat.id", "").putExtra("user.problem", "Fever");
    }

    /** Taps the first free slot and confirms it. */
    private static void confirmFirstSlot(DoctorFullInfoWithTimingsActivity timings) throws InterruptedException {
        RecyclerView list = timings.findViewById(R.id.rvData);
        // The first free slot is taken to be at adapter position 2 of the timings list.
        row(list, 2).findViewById(R.id.cvContainer).performClick();
        ok(dialog());
    }

    /** The user's upcoming appointments on the server (the history also holds a past hospital visit). */
    private static int appointments(String token) throws Exception {
        int upcoming = 0;
        for (JsonElement a : call("/api/users/history?filter=APPOINTMENT&page_size=100", null, token)
                .getAsJsonObject("data").getAsJsonArray("appointments")) {
            // Timestamps in the same ISO-8601 form order correctly as strings, so only a startTime
            // later than now counts as upcoming. This leaves out the past visit that the history
            // also holds.
            upcoming += a.getAsJsonObject().get("startTime").getAsString().compareTo(java.time.Instant.now().toString()) > 0 ? 1 : 0;
        }
        return upcoming;
    }

    @Test
    public void searchShowsFavouritesFirstFindsByNameAndNumberAndTheHeartSavesOnTheServer() throws Exception {
        // Every test signs in with its own id and phone number, because all tests in a class share
        // one server.
        String token = signIn("doc-search-1", "Asha Rao", "919811200001");
        call("/api/users/favourite_doctor", "{doctor_id:'" + MEERA + "'}", token);
        DoctorSearchActivity search = open(DoctorSearchActivity.class, new Intent());
        RecyclerView list = search.findViewById(R.id.recyclerViewDocter);
        // With the query empty, the list holds only the user's favourites, here the one added just
        // above.
        waitFor("the favourites", () -> count(list) == 1);
        assertEquals("Dr. Meera Iyer", text(row(list, 0), R.id.tvDoctorName));

        SearchView box = search.findViewById(R.id.searchView);
        box.setQuery("ani", false);
        waitFor("doctors by name", () -> count(list) == 1 && firstName(list).equals("Dr. Anil Kumar"));
        box.setQuery("98450001", false);
        // A partial number matches every doctor whose number contains it, which is six doctors
        // here.
        waitFor("doctors by number", () -> count(list) == 6);
        box.setQuery("+91-9845000103", false);
        // A number written with a plus sign and a dash still narrows the list to a single doctor.
        waitFor("the doctor with that number", () -> count(list) == 1 && firstName(list).equals("Dr. Rohan Shetty"));

        // Tapping the heart of a doctor who is not a favourite adds him, so the server then holds
        // two favourites.
        row(list, 0).findViewById(R.id.imgFav).performClick();
        waitForToast("added to your favourites");
        assertEquals(2, call("/api/users/favourite_doctor", null, token).getAsJsonArray("data").size());

        box.setQuery("", false);
        // Clearing the query brings back the favourites list, now two long. Tapping the heart on
        // its first row removes that doctor again.
        waitFor("the favourites again", () -> count(list) == 2);
        row(list, 0).findViewById(R.id.imgFav).performClick();
        waitForToast("removed from your favourites");
        assertEquals(1, call("/api/users/favourite_doctor", null, token).getAsJsonArray("data").size());
    }

    private static View prompt(View view) {
        // Finds the tutorial overlay by its class name, searching the view tree depth first, and
        // only if it is shown.
        if (view.getClass().getName().contains("PromptView") && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = prompt(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The user taps the spot the tutorial points at. */
    private static void tapTarget(View prompt, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The centre of the target in window coordinates is sent to the prompt as a down event
        // followed by an up event at the same point.
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theTutorialsShowOnce() throws Exception {
        String token = signIn("doc-search-2", "Asha Rao", "919811200002");
        call("/api/users/favourite_doctor", "{doctor_id:'" + MEERA + "'}", token);
        DoctorSearchActivity search = open(DoctorSearchActivity.class, new Intent());
        View decor = search.getWindow().getDecorView();
        // Each poll moves the clock on by one second until the favourites tutorial is marked done
        // in prefs. Since pass returns false, only that flag can end the wait.
        waitFor("the favourites tutorial", () -> prefs().getBoolean("favlist_prompt", false) || pass(Duration.ofSeconds(1)));
        View searchPrompt = prompt(decor);
        tapTarget(searchPrompt, search.findViewById(R.id.llSearch));
        // Tapping the search box's target is what marks that tutorial done.
        waitFor("the search box tutorial to be done", () -> prefs().getBoolean("search_box_prompt", false));

        ((SearchView) search.findViewById(R.id.searchView)).setQuery("rohan", false);
        // Once the search shows a row, a second prompt, different from the first one, points at
        // that row's heart.
        waitFor("the heart tutorial", () -> prompt(decor) != null && prompt(decor) != searchPrompt);
        tapTarget(prompt(decor), row(search.findViewById(R.id.recyclerViewDocter), 0).findViewById(R.id.imgFav));
        waitFor("the heart tutorial to be done", () -> prefs().getBoolean("fav_prompt", false));

        // A fresh screen opened after all the flags are set shows no prompt even after a second of
        // idle time, so each tutorial appears only once.
        search = open(DoctorSearchActivity.class, new Intent());
        RecyclerView list = search.findViewById(R.id.recyclerViewDocter);
        waitFor("the favourites", () -> count(list) == 1);
        pass(Duration.ofSeconds(1));
        assertEquals(null, prompt(search.getWindow().getDecorView()));
    }

    // ---- the symptom chat ----

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location location(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        return here;
    }

    private static ChatActivity chatAt(double latitude, double longitude) {
        // Fine location is granted and a last known GPS fix is set before the screen starts, so
        // the chat has a location ready when it asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(latitude, longitude));
        return open(ChatActivity.class, new Intent());
    }

    private static void say(ChatActivity chat, String message) {
        ((EditText) chat.findViewById(R.id.txt_message)).setText(message);
        // Clicking send with an empty text box gives a toast, which the first chat test checks.
        chat.findViewById(R.id.btn_send).performClick();
    }

    /** Waits for the given number of answer chips and taps one. */
    private static void answer(ChatActivity chat, int chips, int pick) throws InterruptedException {
        RecyclerView answers = chat.findViewById(R.id.list_answers);
        // The chip count is matched exactly, which also confirms which question appeared after the
        // previous answer.
        waitFor(chips + " answers", () -> count(answers) == chips);
        row(answers, pick).performClick();
    }

    @Test
    public void symptomChatShowsTheDoctorsNearTheDevice() throws Exception {
        signIn("doc-chat-1", "Asha Rao", "919811200011");
        ChatActivity chat = chatAt(12.9716, 77.5946);
        say(chat, "");
        assertEquals("Please type a message", ShadowToast.getTextOfLatestToast());

        say(chat, "I have chest pain when I climb stairs");
        answer(chat, 4, 2);          // chest pain or a racing heart
        answer(chat, 3, 0);          // it spreads to the arm: a Cardiologist
        RecyclerView online = chat.findViewById(R.id.listView_online_doctors), nearby = chat.findViewById(R.id.list_doctors_and_hospitals);
        waitFor("the doctors", () -> count(nearby) > 0);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.list_online_doctors).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.list_doctors).getVisibility());
        assertEquals(2, count(online));                   // both cardiologists see patients online
        assertEquals(2, count(nearby));                   // the one in this city (not the one in Mysuru), then his hospital

        // The first card is a doctor; it opens his profile, whose header shows the details of the
        // doctor the chat passed on.
        row(nearby, 0).findViewById(R.id.cardView).performClick();
        Intent profile = nextActivity(chat);
        assertEquals(DoctorProfileActivity.class.getName(), profile.getComponent().getClassName());
        DoctorProfileActivity sheet = open(DoctorProfileActivity.class, profile);
        View header = row(sheet.findViewById(R.id.rvProfile), 0);
        assertEquals("Dr. Suresh Menon", text(header, R.id.tvDrNumber));
        assertEquals("Karnataka Medical Council", text(header, R.id.tvLicenceNumber));
        assertEquals("Cardiologist", text(header, R.id.tvDoctorSpeciality));
        assertEquals("20 years of practice", text(header, R.id.tvExperienceYears));

        row(nearby, 1).findViewById(R.id.cardView).performClick();
        // The second card is a hospital, which opens the hospital's doctor list instead of a
        // profile.
        assertEquals(HospitalDoctorListActivity.class.getName(), nextActivity(chat).getComponent().getClassName());
    }

    @Test
    public void theChatUsesTheLocationOnceAllowedAndFollowsTheDeviceAfterAPause() throws Exception {
        signIn("doc-chat-3", "Asha Rao", "919811200013");
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, new Intent()).setup();
        ChatActivity chat = screen.get();
        assertEquals(0, shadowOf(locationManager()).getLocationUpdateListeners().size());   // not before the user allows it
        screen.pause();                                                                      // the permission dialog is in front
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is delivered directly, the way the system would after its dialog,
        // using the request code as given here.
        chat.onRequestPermissionsResult(34, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Location updates are registered as soon as permission is granted, even though the screen
        // is paused.
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().size() > 0);
        screen.resume();

        screen.pause().resume();                                   // the user looks at another app and comes back
        // This update arrives after the pause and resume, and the nearby list follows it instead
        // of any earlier fix.
        shadowOf(locationManager()).simulateLocation(location(12.2958, 76.6394));   // now in Mysuru
        say(chat, "I have chest pain when I climb stairs");
        answer(chat, 4, 2);
        answer(chat, 3, 0);
        RecyclerView nearby = chat.findViewById(R.id.list_doctors_and_hospitals);
        waitFor("the doctors", () -> count(nearby) > 0);
        assertEquals(1, count(nearby));                            // the cardiologist in Mysuru, no Bengaluru hospital
        assertEquals("Dr. Farah Khan", text(row(nearby, 0), R.id.tvDoctorName));
    }

    private static String lastMessage(ChatActivity chat) throws InterruptedException {
        RecyclerView list = chat.findViewById(R.id.list_chat);
        // The last row of the chat list holds the newest message.
        return text(row(list, count(list) - 1), R.id.msgr);
    }

    @Test
    public void whenTheServerCannotBeReachedTheChatLetsTheUserGoOn() throws Exception {
        signIn("doc-chat-4", "Asha Rao", "919811200014");
        ChatActivity chat = chatAt(12.9716, 77.5946);
        View input = chat.findViewById(R.id.view_write_message);
        say(chat, "I have a fever");
        RecyclerView answers = chat.findViewById(R.id.list_answers);
        waitFor("4 answers", () -> count(answers) == 4);
        // From here on every request fails. The finally block starts a new server and sets
        // server.url again so that later tests still have a server.
        server.stop();                                             // the connection drops
        try {
            row(answers, 0).performClick();
            // After a failed request the message box comes back and the last message is the error
            // text. Typing again fails the same way.
            waitFor("the message box again", () -> input.getVisibility() == View.VISIBLE);
            assertEquals("Something went wrong. Please try again.", lastMessage(chat));
            say(chat, "I have a fever");
            waitFor("the message box again", () -> input.getVisibility() == View.VISIBLE);
            assertEquals("Something went wrong. Please try again.", lastMessage(chat));
        } finally {
            pointAppAtServer();
        }
    }

    @Test
    public void aHospitalScrolledIntoADoctorsCardShowsNoDoctorDetails() throws Exception {
        signIn("doc-chat-5", "Asha Rao", "919811200015");
        ChatActivity chat = chatAt(12.9716, 77.5946);
        say(chat, "I have a fever");
        answer(chat, 4, 0);
        answer(chat, 2, 1);          // not breathless
        answer(chat, 2, 0);          // a General Physician
        RecyclerView nearby = chat.findViewById(R.id.list_doctors_and_hospitals);
        waitFor("two doctors and two hospitals", () -> count(nearby) == 4);
        nearby.setItemViewCacheSize(0);                            // as in a longer list, a card that leaves is reused at once
        for (int i = 0; i < 4; i++) {
            // Scrolls sideways four times by 100 px, idling after each step, so cards that leave
            // the screen are rebound to other positions.
            nearby.scrollBy(100, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View hospital = row(nearby, 3);
        assertEquals("Green Valley Hospital", text(hospital, R.id.tvDoctorName));
        // An empty speciality and hidden fee and online views show that the reused card kept none
        // of the doctor's values.
        assertEquals("", text(hospital, R.id.tvDoctorSpeciality));
        assertEquals(View.GONE, hospital.findViewById(R.id.fees).getVisibility());
        assertEquals(View.GONE, hospital.findViewById(R.id.online_available).getVisibility());
    }

    @Test
    public void symptomChatWithNoDoctorsNearSaysSo() throws Exception {
        signIn("doc-chat-2", "Asha Rao", "919811200012");
        ChatActivity chat = chatAt(12.9716, 77.5946);
        say(chat, "My eyes hurt");
        answer(chat, 4, 3);          // eye pain: no such doctor here
        Dialog noDoctors = dialog();
        assertEquals(View.GONE, chat.findViewById(R.id.list_doctors).getVisibility());
        assertEquals("No doctors available", ((TextView) noDoctors.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void aHospitalFromTheChatListsItsDoctors() throws Exception {
        String token = signIn("doc-hosp-1", "Asha Rao", "919811200021");
        // Fetches hospitals near the given point and picks the one whose name starts with
        // Lakeside.
        JsonObject answer = call("/api/doctors/findDoctorWithTagsInVicinity", "{latitude:12.9716, longitude:77.5946, tags:['General Physician']}", token);
        Hospital lakeside = null;
        for (JsonElement each : answer.getAsJsonArray("hospitals"))
            if (each.getAsJsonObject().get("name").getAsString().startsWith("Lakeside")) lakeside = new Gson().fromJson(each, Hospital.class);
        HospitalDoctorListActivity hospital = open(HospitalDoctorListActivity.class, new Intent().putExtra("hospital.tag", lakeside)
                .putExtra("chat.id", "9001").putExtra("user.problem", "Fever").putExtra("doctor.speciality", "General Physician"));
        RecyclerView list = hospital.findViewById(R.id.rvDoctors);
        // The count is checked without waiting, so the list is filled at once from the Hospital
        // passed in the extras.
        assertEquals(1, count(list));
        assertEquals("Dr. Meera Iyer", text(row(list, 0), R.id.textDoctorName));
        assertEquals("Lakeside Multispeciality Hospital", text(row(list, 0), R.id.textMedicalCenter));
        assertEquals("\u20B9 600", text(row(list, 0), R.id.textCost));
        row(list, 0).findViewById(R.id.llContainer).performClick();
        Intent profile = nextActivity(hospital);
        assertEquals(DoctorProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The problem text from the chat is passed on to the profile.
        assertEquals("Fever", profile.getStringExtra("user.problem"));
        open(DoctorProfileActivity.class, profile);
    }

    // ---- the profile, booking and cancelling ----

    @Test
    public void bookingASlotBooksItForTheSavedAddressAndGoesHome() throws Exception {
        String token = signIn("doc-book-1", "Asha Rao", "919811200031");
        // With an address already saved, confirming a slot books straight away, without the
        // address picker.
        call("/api/users/addUserAddress", "{address1:'12 MG Road', address2:'Bengaluru', latitude:12.97, longitude:77.6}", token);
        DoctorProfileActivity profile = open(DoctorProfileActivity.class, profileIntent(doctor(token, "General Physician", ANIL)));
        DoctorFullInfoWithTimingsActivity timings = open(DoctorFullInfoWithTimingsActivity.class, book(profile, tomorrow()));
        confirmFirstSlot(timings);
        waitForToast("Your appointment with Dr. Anil Kumar has been confirmed");
        // Moves the clock on two seconds so that work posted with a delay after the toast, such as
        // the move to the main screen, gets to run.
        pass(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextActivity(timings).getComponent().getClassName());
        assertEquals(1, appointments(token));
    }

    @Test
    public void aDayWithoutFreeSlotsSaysSo() throws Exception {
        String token = signIn("doc-book-2", "Asha Rao", "919811200032");
        DoctorProfileActivity profile = open(DoctorProfileActivity.class, profileIntent(doctor(token, "General Physician", MEERA)));
        // book returns null when no activity starts, which happens for a day without free slots.
        assertEquals(null, book(profile, nextSunday()));   // Dr. Meera Iyer does not work on Sundays
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to confirm appointment for "));
    }

    @Test
    public void withoutASavedAddressTheAddressPickerComesFirst() throws Exception {
        String token = signIn("doc-book-3", "Asha Rao", "919811200033");
        DoctorProfileActivity profile = open(DoctorProfileActivity.class, profileIntent(doctor(token, "General Physician", ANIL)));
        DoctorFullInfoWithTimingsActivity timings = open(DoctorFullInfoWithTimingsActivity.class, book(profile, tomorrow()));
        confirmFirstSlot(timings);
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Only an activity started for a result that is the address picker ends the wait; any
        // other started activity is skipped.
        waitFor("the address picker", () -> (next[0] = shadowOf(timings).getNextStartedActivityForResult()) != null
                && next[0].intent.getComponent().getClassName().equals(UserAddressesSelectionActivity.class.getName()));
        ShadowActivity.IntentForResult picker = next[0];
        assertEquals(101, picker.requestCode);
        // Nothing is booked while the address picker is open.
        assertEquals(0, appointments(token));
        call("/api/users/addUserAddress", "{address1:'12 MG Road', address2:'Bengaluru', latitude:12.97, longitude:77.6}", token);
        // Once the address exists on the server, returning RESULT_OK from the picker makes the
        // timings screen go on and book.
        shadowOf(timings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        waitForToast("has been confirmed");
        assertEquals(1, appointments(token));
    }

    @Test
    public void aSlotTakenMeanwhileShowsTheServersRefusal() throws Exception {
        String other = signIn("doc-book-4", "Ravi Iyer", "919811200034");
        String token = signIn("doc-book-5", "Asha Rao", "919811200035");
        call("/api/users/addUserAddress", "{address1:'12 MG Road', address2:'Bengaluru', latitude:12.97, longitude:77.6}", token);
        DoctorProfileActivity profile = open(DoctorProfileActivity.class, profileIntent(doctor(token, "General Physician", ANIL)));
        Intent screen = book(profile, tomorrow());
        // The free slots travel in the tag.free.timings extra. Its first interval is the slot that
        // confirmFirstSlot taps.
        DoctorFreeTime first = ((DoctorFreeTimesResponse)
                screen.getSerializableExtra("tag.free.timings")).getData().getIntervals().get(0);
        // Another user books the same start time first, so the app's later attempt at that slot is
        // refused.
        call("/api/appointment/book_appointment", "{userSocialLogin:'doc-book-4', doctorid:'" + ANIL + "', booktime:'" + first.getStart() + "'}", other);
        confirmFirstSlot(open(DoctorFullInfoWithTimingsActivity.class, screen));
        waitForToast("That time has just been booked");
        assertEquals(0, appointments(token));
    }

    @Test
    public void cancellingNeedsAReasonAndReturnsTheRemovedAppointment() throws Exception {
        String token = signIn("doc-cancel-1", "Asha Rao", "919811200041");
        Doctor anil = doctor(token, "General Physician", ANIL);
        Calendar day = tomorrow();
        // %tF prints the Calendar as yyyy-MM-dd. The start of the first free interval is then
        // booked directly on the server.
        String start = call(String.format("/api/appointment/get_free_timings?doctorid=%s&startTime=%tF", ANIL, day), null, token)
                .getAsJsonObject("data").getAsJsonArray("intervals").get(0).getAsJsonObject().get("start").getAsString();
        String id = call("/api/appointment/book_appointment", "{userSocialLogin:'doc-cancel-1', doctorid:'" + ANIL + "', booktime:'" + start + "'}", token)
                .getAsJsonObject("data").get("appointment_id").getAsString();
        DoctorProfileActivity profile = open(DoctorProfileActivity.class, new Intent().putExtra("doctor.tag", anil)
                .putExtra("appointment.id", id).putExtra("appointment.tag", start));
        View cancel = row(profile.findViewById(R.id.rvProfile), 0).findViewById(R.id.tvCancelAppointment);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        cancel.performClick();
        ok(dialog());
        // Confirming with an empty reason only shows a toast, and the appointment stays booked.
        assertEquals("Please type the cancellation reason", ShadowToast.getTextOfLatestToast());
        assertEquals(1, appointments(token));

        // The reason dialog is reopened only if the empty confirmation closed it.
        if (!ShadowDialog.getLatestDialog().isShowing()) cancel.performClick();
        com.afollestad.materialdialogs.MaterialDialog reason = (com.afollestad.materialdialogs.MaterialDialog) dialog();
        reason.getInputEditText().setText("I feel better");
        ok(reason);
        waitForToast("Appointment Removed Successfully");
        pass(Duration.ofSeconds(2));
        // A successful cancel finishes the profile with RESULT_OK, and the removed id is put under
        // removedAppointment.
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertEquals(id, shadowOf(profile).getResultIntent().getStringExtra("removedAppointment"));
        assertEquals(0, appointments(token));
    }

    @Test
    public void theOlderBookingScreenFillsItsListsAndBooks() throws Exception {
        String token = signIn("doc-get-1", "Asha Rao", "919811200051");
        GetAppointmentActivity screen = open(GetAppointmentActivity.class, new Intent().putExtra("tag.doctor", doctor(token, "General Physician", ANIL)));
        Spinner days = screen.findViewById(R.id.daySpinner), months = screen.findViewById(R.id.monthSpinner),
                times = screen.findViewById(R.id.timesSpinner);
        // The older screen always offers 31 days and 12 months, whatever month is selected.
        assertEquals(31, days.getCount());
        assertEquals(12, months.getCount());
        Calendar day = tomorrow();
        months.setSelection(day.get(Calendar.MONTH));
        // Day positions start at 0 for day 1.
        days.setSelection(day.get(Calendar.DAY_OF_MONTH) - 1);
        // Measures and lays out the spinners on every poll, because AdapterView reports a
        // selection change during layout. The wait ends once the times list has entries and the
        // day spinner shows tomorrow's day.
        waitFor("the day's times", () -> {
            days.measure(0, 0);
            days.layout(0, 0, 200, 50);
            months.layout(0, 0, 200, 50);
            return times.getCount() > 0 && String.valueOf(days.getSelectedItem()).equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        });
        // Booking from this screen ends with the confirmation toast, and the screen then finishes.
        screen.findViewById(R.id.btnGetAppointment).performClick();
        waitForToast("Your appointment with Dr. Anil Kumar has been confirmed");
        pass(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        assertEquals(1, appointments(token));
    }
}
