/*
 * Robolectric tests that drive the app's prescription, medicine-order, address and order-tracking
 * screens against a live server and check both the UI and the server's records. Each test creates
 * a fresh user with newUser. It then moves between screens by opening each activity from the
 * intent the previous screen started (nextActivity), taps views, and polls with waitFor until
 * asynchronous answers show up. Rows are found by text: texts flattens the visible TextViews of a
 * view into a "|"-prefixed string, and rowWithText and listRow search that string. pickOnMap
 * stands in for MapsActivity and feeds its result back to the calling screen. The only shared
 * state is the static users counter.
 */
package com.brimero.adi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.activities.*;
import com.brimero.adi.models.responses.PreSavedUserAddress;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** Prescriptions, medicine orders, delivery addresses and order tracking. */
public class MedicinesTest extends AppTestBase {
    /**
     * Counts users made in this JVM, so each call to newUser gets a different number even within
     * one millisecond.
     */
    private static int users;

    /** A new user (with the server's seed prescriptions) logged in; returns the token. */
    static String newUser() throws Exception {
        users++;
        // With users = 3 the name is "med3" followed by the nanosecond clock, and the phone is
        // "98450" + "10003" + one clock digit, an 11-character string such as "98450100037".
        return signIn("med" + users + System.nanoTime(), "Asha Rao", "98450" + (10000 + users) + (System.nanoTime() % 10));
    }

    /** Taps the history row whose title starts so; returns the screen it opens. */
    static Intent tapHistoryRow(String title) throws Exception {
        // History is opened with an empty intent; its list fills asynchronously, so the row is
        // polled for below.
        ChatHistory history = open(ChatHistory.class, new Intent());
        RecyclerView list = history.findViewById(R.id.rvHistory);
        // A one-slot array lets the lambda both test for the row and keep it for the click after
        // the wait.
        View[] row = new View[1];
        waitFor("the history row " + title, () -> (row[0] = rowWithText(list, title)) != null);
        row[0].performClick();
        // The intent the row's click started, which the caller opens as the next screen.
        return nextActivity(history);
    }

    /** The row of a RecyclerView (its clickable container, if any) with a text that starts so. */
    static View rowWithText(RecyclerView list, String text) {
        // row lays the list out again on each pass, and getChildAt gives null past the last bound
        // child, which ends the loop.
        for (int i = 0; row(list, i) != null; i++) {
            // Because texts puts "|" before every text, "|" + text matches any visible text in the
            // row that starts with the given string, not just the first one.
            if (texts(list.getChildAt(i)).contains("|" + text)) {
                // The rlContainer view is returned when present, since that is the view the click
                // handler is on; rows without it are returned whole.
                View container = list.getChildAt(i).findViewById(R.id.rlContainer);
                return container != null ? container : list.getChildAt(i);
            }
        }
        // No row matches yet; callers inside waitFor treat null as "not loaded" and keep waiting.
        return null;
    }

    /** All texts in the view, each after a "|". */
    static String texts(View view) {
        // Views that are GONE or INVISIBLE add nothing, so hidden labels never match a search.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // EditText and Button are TextViews too, so their text is included and their children are
        // not searched.
        if (view instanceof TextView) {
            return "|" + ((TextView) view).getText();
        }
        StringBuilder all = new StringBuilder();
        // A visible group with TextViews "A" and "B" yields "|A|B"; leaf views that hold no text
        // yield "".
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps the view; ButterKnife's clicks are let through again once the main looper runs. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a laid-out RecyclerView. */
    static View row(RecyclerView list, int i) {
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list sizes itself freely before
        // the layout pass binds its rows.
        list.measure(0, 0);
        // The 20000-pixel height lets many rows be laid out as children; rows below that height
        // would not exist as children and could not be found.
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(i);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not on the screen.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of row i of a list, as the list's adapter draws it. */
    private static String listRow(ListView list, int i) {
        // Passing a null convertView makes the adapter build a fresh row, so the result does not
        // depend on what the ListView has laid out.
        return texts(list.getAdapter().getView(i, null, list));
    }

    /**
     * which is a DialogInterface button constant; the cast fails if the latest dialog is not an
     * androidx AlertDialog.
     */
    static void tapDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    /** The device knows where it is, as the address picker reads it. */
    private static void deviceAt(double lat, double lng) {
        // The location service is the shadowed one, so the settings below are what the app sees
        // when it asks for a fix.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time so it reads as a fresh location.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Fine-location permission is granted so the screen is allowed to read the last known
        // location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The user picks an address on the MapsActivity that the screen started; the result goes back. */
    private static void pickOnMap(Activity screen, String line1, String line2, double lat, double lng) throws Exception {
        // The calling screen must already have started the map screen, for example through the tap
        // just before; otherwise the assertion fails.
        Intent started = nextActivity(screen);
        assertEquals(MapsActivity.class.getName(), started.getComponent().getClassName());
        // The location is set before the screen is created, so it is already there when the map
        // screen asks for it.
        deviceAt(lat, lng);
        MapsActivity maps = open(MapsActivity.class, started);
        ((EditText) maps.findViewById(R.id.editAddress1)).setText(line1);
        ((EditText) maps.findViewById(R.id.editAddress2)).setText(line2);
        ((EditText) maps.findViewById(R.id.editCity)).setText("Bengaluru");
        // Use Address sets the map screen's result code and intent, which are read on the next
        // line.
        maps.findViewById(R.id.btnUseAddress).performClick();
        // The result goes back under the same intent the caller started, as the caller's
        // onActivityResult would receive it.
        shadowOf(screen).receiveResult(started, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
    }

    private static JsonArray savedAddresses(String token) throws Exception {
        return call("/api/users/getUserAddress", null, token).getAsJsonArray("data");
    }

    /** A field of the first saved address or (order = true) of the newest order, as the server keeps it. */
    private static String onServer(String token, boolean order, String key) throws Exception {
        // toString on a JSON string keeps its quotes, which replace removes, so "12 MG Road" reads
        // as 12 MG Road; an array stays JSON text, such as [77.6009,12.9667].
        return (order ? call("/api/pharma/order_status?user_id=", null, token).getAsJsonArray("data") : savedAddresses(token))
                .get(0).getAsJsonObject().get(key).toString().replace("\"", "");
    }

    private static void saveAddress(String token, String line1, double lat, double lng) throws Exception {
        // The body is lenient JSON with unquoted keys and single-quoted strings, and line1 is
        // pasted in as it is, so a quote inside it would break the body.
        call("/api/users/addUserAddress", "{address1:'" + line1 + "', address2:'Near Metro', city:'Bengaluru', latitude:" + lat
                + ", longitude:" + lng + "}", token);
    }

    /** History, the newest prescription's details, then Order: the order screen with its estimate shown. */
    private static OrderActivity orderScreen() throws Exception {
        // "Dr. Anil Kumar" is the title of the newest seeded prescription in the history.
        PerscriptionDetails details = open(PerscriptionDetails.class, tapHistoryRow("Dr. Anil Kumar"));
        tap(details.findViewById(R.id.btnOrder));
        OrderActivity order = open(OrderActivity.class, nextActivity(details));
        // The total starts with "₹" only once the estimate has come back from the server.
        waitFor("the estimate", () -> text(order, R.id.textTotalPriceAmount).startsWith("₹"));
        return order;
    }

    @Test
    public void prescriptionDetailsListTheMedicinesAndOrderOpensTheOrderScreen() throws Exception {
        // Only the login matters here; the token is not needed.
        newUser();
        Intent intent = tapHistoryRow("Dr. Anil Kumar");
        PerscriptionDetails details = open(PerscriptionDetails.class, intent);
        assertEquals("Dr. Anil Kumar", text(details, R.id.persDocName));
        // The extra is passed through DateUtils.normalizeDate so it is compared in the same format
        // the screen displays.
        assertEquals(DateUtils.normalizeDate(intent.getStringExtra("generation_date")), text(details, R.id.percDate));
        assertEquals("Acute viral pharyngitis", text(details, R.id.textPersDiagnosisValue));
        assertEquals("Drink plenty of warm fluids and rest for three days.", text(details, R.id.textDescValue));
        ListView meds = details.findViewById(R.id.medsListView);
        assertEquals(3, meds.getAdapter().getCount());
        // The first visible text of the row starts with the medicine name, and a later text starts
        // with the dosing times.
        assertTrue(listRow(meds, 0).matches("\\|Paracetamol 650 mg tablet.*\\|Morning, Evening.*"));

        tap(details.findViewById(R.id.btnOrder));
        Intent order = nextActivity(details);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The details screen gets the id as a String extra and passes it on as a long under
        // "prescription.tag"; the two must parse to the same number.
        assertEquals(Long.parseLong(intent.getStringExtra("prescription_id")), order.getLongExtra("prescription.tag", 0));
    }

    @Test
    public void orderShowsTheEstimateAndIsPlacedAtThePickedAddress() throws Exception {
        String token = newUser();
        // An address is saved first, so the picker has a row to choose.
        saveAddress(token, "12 MG Road", 12.9756, 77.6067);
        OrderActivity order = orderScreen();
        assertEquals("₹ 142.5", text(order, R.id.textTotalPriceAmount));
        assertEquals("40.0", text(order, R.id.textDeliveryValue));
        ListView lines = order.findViewById(R.id.listCart);
        assertEquals(3, lines.getAdapter().getCount());
        // Name, quantity and price must be consecutive visible texts of the third cart row.
        assertTrue(listRow(lines, 2).contains("|Amoxicillin 500 mg capsule|15|₹ 112.50"));

        tap(order.findViewById(R.id.btnConfirm));
        // Confirming asks first; only the positive button goes on to the address picker.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent pick = nextActivity(order);
        UserAddressesSelectionActivity picker = open(UserAddressesSelectionActivity.class, pick);
        RecyclerView rows = picker.findViewById(R.id.rvData);
        View[] row = new View[1];
        waitFor("the saved address", () -> (row[0] = rowWithText(rows, "12 MG Road")) != null);
        // The tap goes to the address text, because that view returns the choice to the order
        // screen.
        row[0].findViewById(R.id.tvLocationAddress).performClick();
        shadowOf(order).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The progress bar appearing shows the order request has started; the server's record is
        // checked next.
        waitFor("the order", () -> order.findViewById(R.id.dot_progress_bar).getVisibility() == View.VISIBLE);
        assertEquals("12 MG Road, Near Metro, Bengaluru", onServer(token, true, "delivery_address"));
        // The order stores "lat,lng" (12.9756,77.6067), while saved addresses keep lng_lat in the
        // reverse order.
        assertEquals("12.9756,77.6067", onServer(token, true, "customer_geo_location"));

        // The main clock is moved 2 seconds forward so the delayed move to the pharmacy screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PharmacyActivity pharmacy = open(PharmacyActivity.class, nextActivity(order));
        pharmacy.findViewById(R.id.ivClose).performClick();
        Intent home = nextActivity(pharmacy);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Closing the pharmacy screen goes home with FLAG_ACTIVITY_CLEAR_TASK, so the order
        // screens are not left on the back stack.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // the same prescription once more, to the same address: the server refuses and says why
        OrderActivity again = orderScreen();
        tap(again.findViewById(R.id.btnConfirm));
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The picker's earlier result intent is reused as the answer, so no second picker screen
        // is opened.
        shadowOf(again).receiveResult(nextActivity(again), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // String.valueOf turns a missing toast into "null" instead of throwing, so the wait simply
        // keeps polling.
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("already ordered"));
        // After the refusal, the confirm button is enabled again so the user can retry.
        assertTrue(again.findViewById(R.id.btnConfirm).isEnabled());
    }

    /** The user leaves the order screen before its answer: an order placed, then one refused as already placed. */
    @Test
    public void leavingTheOrderScreenBeforeItsAnswerIsSafe() throws Exception {
        newUser();
        PreSavedUserAddress address = new PreSavedUserAddress();
        // lng_lat holds longitude first, then latitude, in a mutable ArrayList.
        address.setLng_lat(new java.util.ArrayList<>(java.util.List.of(77.6067, 12.9756)));
        for (int i = 0; i < 2; i++) {
            PerscriptionDetails details = open(PerscriptionDetails.class, tapHistoryRow("Dr. Anil Kumar"));
            tap(details.findViewById(R.id.btnOrder));
            // The controller is kept so the screen can be taken down while its request is still
            // running.
            ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class, nextActivity(details)).setup();
            OrderActivity order = screen.get();
            waitFor("the estimate", () -> text(order, R.id.textTotalPriceAmount).startsWith("₹"));
            tap(order.findViewById(R.id.btnConfirm));
            tapDialogButton(DialogInterface.BUTTON_POSITIVE);
            shadowOf(order).receiveResult(nextActivity(order), Activity.RESULT_OK, new Intent().putExtra("add", address));
            // The screen is destroyed before the order's answer arrives; on the second pass the
            // answer is the refusal.
            screen.pause().stop().destroy();
            // Waits until the HTTP client has no calls running, so the answer has been delivered
            // to the destroyed screen.
            waitFor("the answer", () -> AndroidNetworking.getClient().dispatcher().runningCallsCount() == 0);
            // Runs the delayed main-thread work that follows the answer; the test passes if none
            // of it throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    @Test
    public void pickerWithoutAddressesAddsOneThroughTheMapAndReturnsIt() throws Exception {
        String token = newUser();
        UserAddressesSelectionActivity picker = open(UserAddressesSelectionActivity.class, new Intent());
        // With no saved addresses, the picker opens a dialog offering to add one.
        waitFor("the offer to add an address", () -> ShadowDialog.getLatestDialog() != null);
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        pickOnMap(picker, "221 Residency Road", "Shanthala Nagar", 12.9667, 77.6009);
        RecyclerView rows = picker.findViewById(R.id.rvData);
        View[] row = new View[1];
        waitFor("the new address", () -> (row[0] = rowWithText(rows, "221 Residency Road")) != null);
        // The row shows address1 and address2 on two lines.
        assertEquals("221 Residency Road\nShanthala Nagar", ((TextView) row[0].findViewById(R.id.tvLocationAddress)).getText().toString());
        assertEquals("[77.6009,12.9667]", onServer(token, false, "lng_lat"));
        tap(row[0].findViewById(R.id.tvLocationAddress));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        PreSavedUserAddress picked = (PreSavedUserAddress) shadowOf(picker).getResultIntent().getSerializableExtra("add");
        // The "add" extra carries the same longitude-first pair that the server stores.
        assertEquals(java.util.List.of(77.6009, 12.9667), picked.getLng_lat());
    }

    @Test
    public void addressManagerAddsEditsAndDeletesOnTheServer() throws Exception {
        String token = newUser();
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        tap(settings.findViewById(R.id.layoutAddress));
        EnhancedUserAddressesActivtiy manager = open(EnhancedUserAddressesActivtiy.class, nextActivity(settings));
        RecyclerView rows = manager.findViewById(R.id.rvData);
        // The progress bar being hidden shows the list has loaded; at first its only row holds the
        // add entry.
        waitFor("the saved addresses", () -> manager.findViewById(R.id.dot_progress_bar).getVisibility() != View.VISIBLE);

        // Row 0 is the add entry before any address exists; after the first add, the address takes
        // row 0 and the add entry moves to row 1.
        tap(row(rows, 0).findViewById(R.id.layoutAddLocations));
        pickOnMap(manager, "12 MG Road", "Near Metro", 12.9756, 77.6067);
        waitFor("the added address", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(manager.getString(R.string.address_added_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("12 MG Road", onServer(token, false, "address1"));
        tap(row(rows, 0).findViewById(R.id.ivClose));
        // Deleting the only address is refused on the device with a toast and no request.
        assertEquals("You need at least one address existed.", ShadowToast.getTextOfLatestToast());

        tap(row(rows, 1).findViewById(R.id.layoutAddLocations));
        pickOnMap(manager, "5 Church Street", "Off Brigade Road", 12.9750, 77.6050);
        // Three rows: two addresses plus the add entry.
        waitFor("the second address", () -> rows.getAdapter().getItemCount() == 3);

        // Tapping the address text of row 0 edits that address through the map instead of adding a
        // new one.
        tap(row(rows, 0).findViewById(R.id.etAddress));
        pickOnMap(manager, "14 MG Road", "Opposite Metro", 12.9760, 77.6070);
        waitFor("the update", () -> "Addresses Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("14 MG Road, Opposite Metro", ((TextView) row(rows, 0).findViewById(R.id.etAddress)).getText().toString());
        // The edit replaces the first address on the server, so there are still two.
        assertEquals(2, savedAddresses(token).size());
        assertEquals("14 MG Road", onServer(token, false, "address1"));
        // The server returns 77.6070 and 12.9760 as 77.607 and 12.976.
        assertEquals("[77.607,12.976]", onServer(token, false, "lng_lat"));

        tap(row(rows, 1).findViewById(R.id.ivClose));
        // Deletion asks for confirmation; the positive button sends it.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The second address goes, leaving one address and the add entry.
        waitFor("the deletion", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(1, savedAddresses(token).size());
        assertEquals("14 MG Road", onServer(token, false, "address1"));
    }

    /** The older three-slot editor: a new slot picked twice is added once, and saving again sends nothing more. */
    @Test
    public void olderAddressEditorAddsARepickedSlotOnce() throws Exception {
        String token = newUser();
        UserAddressesActivity editor = open(UserAddressesActivity.class, new Intent());
        waitFor("the saved addresses", () -> editor.findViewById(R.id.dot_progress_bar).getVisibility() == View.GONE);
        // Slot 1 is picked twice before saving; only the second pick should reach the server.
        tap(editor.findViewById(R.id.editLocations1));
        pickOnMap(editor, "5 Church Street", "Off Brigade Road", 12.9750, 77.6050);
        tap(editor.findViewById(R.id.editLocations1));
        pickOnMap(editor, "12 MG Road", "Near Metro", 12.9756, 77.6067);
        tap(editor.findViewById(R.id.textSave));
        waitFor("the save", () -> "Addresses Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, savedAddresses(token).size());
        assertEquals("12 MG Road", onServer(token, false, "address1"));
        // A second save with nothing new finishes the screen and adds no address.
        tap(editor.findViewById(R.id.textSave));
        assertTrue(editor.isFinishing());
        assertEquals(1, savedAddresses(token).size());
    }

    static String newestPrescription(String token, String key) throws Exception {
        // The first entry of the prescription list, read as a plain string.
        return call("/api/doctors/list_prescription?user_id=", null, token).getAsJsonArray("data").get(0).getAsJsonObject()
                .get(key).getAsString();
    }

    /** An order placed earlier (from outside the app) for the newest prescription; returns its id. */
    static String placedOrder(String token) throws Exception {
        // The order is placed through the API, not the app, so the screens under test only have to
        // show it.
        return call("/api/pharma/order", "{prescription_id:'" + newestPrescription(token, "prescription_id")
                + "', latitude:12.9756, longitude:77.6067}", token)
                .getAsJsonObject("data").get("customer_order_id").getAsString();
    }

    @Test
    public void orderDetailsTrackCallShowTheCodeAndCancel() throws Exception {
        String token = newUser();
        String orderId = placedOrder(token);
        // The server helper assigns a courier, which gives the tracking screen a courier name to
        // show.
        server.assignCourier(orderId);
        // The placed order appears in history under "Adi Pharmacy".
        OrderDetailsActivity details = open(OrderDetailsActivity.class, tapHistoryRow("Adi Pharmacy"));
        waitFor("the courier", () -> text(details, R.id.textCourierName).equals("Ravi Kumar"));
        assertEquals("₹ 182.50", text(details, R.id.textOrderAmount));
        assertEquals(3, ((ListView) details.findViewById(R.id.listOrderProducts)).getAdapter().getCount());
        assertEquals("in-transit", text(details, R.id.textCourier));

        tap(details.findViewById(R.id.imagePhone));
        // Tapping the phone first asks for CALL_PHONE with request code 200.
        assertEquals(200, shadowOf(details).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A grant result of 0 is PERMISSION_GRANTED, so the screen goes on to place the call.
        details.onRequestPermissionsResult(200, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        Intent call = nextActivity(details);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:918041110000", call.getDataString());

        tap(details.findViewById(R.id.rLayoutOrderRecieved));
        BarCodeActivity code = open(BarCodeActivity.class, nextActivity(details));
        // The code screen shows the order id and draws a code image for it.
        assertTrue(text(code, R.id.textOrderId).contains(orderId));
        assertNotNull(((ImageView) code.findViewById(R.id.imageOrderCode)).getDrawable());

        tap(details.findViewById(R.id.rLayoutCancelOrder));
        // linearDecline is the reason chosen in the cancel dialog; the server records it as
        // cancel_reason_improper_order, checked below.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.linearDecline));
        waitFor("the cancellation", () -> text(details, R.id.textCourier).equals("REJECTED"));
        assertEquals("Order has been cancelled", ShadowToast.getTextOfLatestToast());
        // Once cancelled, the cancel option is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.rLayoutCancelOrder).getVisibility());
        assertEquals("REJECTED", onServer(token, true, "order_status"));
        assertEquals(details.getString(R.string.cancel_reason_improper_order), onServer(token, true, "cancel_reason"));
    }

    @Test
    public void olderScreensOpenWhole() throws Exception {
        String token = newUser();
        placedOrder(token);
        saveAddress(token, "12 MG Road", 12.9756, 77.6067);

        PerscriptionActivity prescriptions = open(PerscriptionActivity.class, new Intent());
        ListView list = prescriptions.findViewById(R.id.listPrescription);
        // The adapter is null until the prescriptions load; two rows are expected for this user.
        waitFor("the prescriptions", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Item 0 is the newest prescription, whose id must match the server's first entry.
        shadowOf(list).performItemClick(0);
        Intent intent = nextActivity(prescriptions);
        assertEquals(newestPrescription(token, "prescription_id"), intent.getStringExtra("prescription_id"));
        assertEquals("Dr. Anil Kumar", text(open(PerscriptionDetails.class, intent), R.id.persDocName));

        // Both order-status screens must show the one placed order as a single group.
        for (Class<? extends Activity> screen : java.util.List.of(OrderStatus.class, OrderStatusActivity.class)) {
            android.widget.ExpandableListView orders = open(screen, new Intent()).findViewById(R.id.expandableListView);
            waitFor("the orders", () -> orders.getExpandableListAdapter() != null && orders.getExpandableListAdapter().getGroupCount() == 1);
        }
        UserAddressesActivity addresses = open(UserAddressesActivity.class, new Intent());
        // The older editor fills slot 1 with the saved address.
        waitFor("the address", () -> text(addresses, R.id.editLocations1).startsWith("12 MG Road"));
        // The thank-you screen only has to be created with its rating text present.
        assertNotNull(open(ThankYouPharmacy.class, new Intent()).findViewById(R.id.textRatePharmacy));
    }
}
