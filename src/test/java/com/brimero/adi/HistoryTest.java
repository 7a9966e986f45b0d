/*
 * Robolectric tests of the history timeline screen, run against the test server. Each test first
 * creates server data with a new user: a placed order, chats and a visit booked on a free slot. It
 * then opens the screen and waits for loading to end. `timeline` reads the visible rows back as
 * strings, and `itemsUnderDescendingDays` checks the day headers and keeps only the items. The
 * tests cover three areas: paging, storing in Realm once per id, and rows opening their detail
 * screens, including a cancelled visit leaving the list.
 */
package com.brimero.adi;

import static com.brimero.adi.MedicinesTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brimero.adi.activities.ChatHistory;
import com.brimero.adi.activities.DoctorProfileActivity;
import com.brimero.adi.activities.MainActivity;
import com.brimero.adi.activities.OrderDetailsActivity;
import com.brimero.adi.activities.PerscriptionDetails;
import com.brimero.adi.data.HistoryStore;
import com.brimero.adi.entity.Listing;
import com.brimero.adi.entity.OrderEntity;
import com.brimero.adi.mapper.OrderResponseMapper;
import com.brimero.adi.models.responses.HistoryOrderResponseItem;
import com.brimero.adi.session.PrefsUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

/** The history timeline (drawer row 0). */
public class HistoryTest extends AppTestBase {
    /** A future visit to Dr. Kavya Rao, booked on the server; returns its start time. */
    private static String bookVisit(String token) throws Exception {
        // Truncating to whole seconds keeps the query's `startTime` and `endTime` as plain
        // ISO-8601 instants with no fraction digits.
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        // Asks for the doctor's free slots over the next seven days.
        JsonObject free = call("/api/appointment/get_free_timings?doctorid=919845000104&startTime=" + now + "&endTime="
                + now.plus(Duration.ofDays(7)), null, token);
        // Takes the start of the first free interval, so at least one slot must be free in that
        // week or `get(0)` throws.
        String start = free.getAsJsonObject("data").getAsJsonArray("intervals").get(0).getAsJsonObject().get("start").getAsString();
        // Books that slot for the user held in `PrefsUtil`. The body is a lenient JSON-like string
        // with single-quoted values.
        call("/api/appointment/book_appointment", "{doctorid:'919845000104', booktime:'" + start + "', userSocialLogin:'"
                + PrefsUtil.getId() + "'}", token);
        // Returned so callers can match it against the `appointment.tag` extra of the visit
        // screen.
        return start;
    }

    /**
     * Callers get the screen only after the progress bar is `GONE`, so the list they read is the
     * loaded one.
     */
    private static ChatHistory openHistory() throws Exception {
        ChatHistory history = open(ChatHistory.class, new Intent());
        waitFor("the history", () -> history.findViewById(R.id.dot_progress_bar).getVisibility() == View.GONE);
        return history;
    }

    /** The timeline as shown: "[day]" for a day header, "title:icon" for an item, the footer's text last. */
    private static List<String> timeline(ChatHistory history) {
        RecyclerView list = history.findViewById(R.id.rvHistory);
        List<String> shown = new ArrayList<>();
        // Walks the rows from the top and stops at the first index for which `row` returns null.
        for (int i = 0; row(list, i) != null; i++) {
            View row = list.getChildAt(i);
            // The title is the second `|`-separated piece of the row's texts.
            String title = texts(row).split("\\|")[1];
            ImageView icon = row.findViewById(R.id.ivIcon);
            // Chooses among three cases. A row with a date field is a day header, shown as
            // `[title]`. A row without an icon is the footer, shown as its text, e.g. `Load more`.
            // Any other row gives `title:resource-name`, e.g. `Headache:chaticon`, taken from the
            // resource the icon drawable was created from.
            shown.add(row.findViewById(R.id.tvDate) != null ? "[" + title + "]" : icon == null ? title
                    : title + ":" + history.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
        }
        return shown;
    }

    /** The items of the timeline, checking that its day headers go from the newest day back. */
    private static List<String> itemsUnderDescendingDays(List<String> timeline) throws Exception {
        List<String> items = new ArrayList<>();
        Date last = null;
        for (String row : timeline) {
            if (row.startsWith("[")) {
                // Headers are parsed with the `MMM dd, yyyy` pattern in the default locale. A
                // header that fails to parse throws `ParseException`.
                Date day = new SimpleDateFormat("MMM dd, yyyy").parse(row.substring(1, row.length() - 1));
                // Each header must be strictly before the previous one, so two headers for the
                // same day also fail. The message shows the whole timeline.
                assertTrue(timeline.toString(), last == null || day.before(last));
                last = day;
            } else {
                // Items keep their screen order. Headers are dropped.
                items.add(row);
            }
        }
        return items;
    }

    @Test
    public void timelineShowsDaysNewestFirstAndLoadsMore() throws Exception {
        String token = newUser();
        placedOrder(token);
        // Waits until the clock has moved past the order time, so the chats below are stamped
        // later than the order and sort above it.
        long placed = System.currentTimeMillis();
        waitFor("a later time than the order's", () -> System.currentTimeMillis() > placed);
        for (int i = 1; i <= 6; i++) {
            call("/api/chat/start_chat", "{answer:'Headache'}", token);
        }
        bookVisit(token);
        MainActivity main = open(MainActivity.class, new Intent());
        // Drawer row 0 must start the history screen.
        shadowOf((ListView) main.findViewById(R.id.navList)).performItemClick(0);
        assertEquals(ChatHistory.class.getName(), nextActivity(main).getComponent().getClassName());
        ChatHistory history = openHistory();
        // The future visit comes first, then the six chats, then the order and the two
        // prescriptions. That makes 10 items.
        List<String> page = new ArrayList<>(List.of("Dr. Kavya Rao:appointment"));
        page.addAll(Collections.nCopies(6, "Headache:chaticon"));
        page.addAll(List.of("Adi Pharmacy, Koramangala:pharmacy", "Dr. Anil Kumar:prescription", "Dr. Rohan Shetty:prescription"));
        // The second page repeats those 10 items and adds 2 more. It is copied before `Load more`
        // is appended to `page`, so the footer appears only once, at the end of `more`.
        List<String> more = new ArrayList<>(page);
        more.addAll(List.of("Lakeside Multispeciality Hospital:hospital", "Dr. Meera Iyer:appointment", "Load more"));
        page.add("Load more");
        assertEquals(page, itemsUnderDescendingDays(timeline(history)));

        RecyclerView list = history.findViewById(R.id.rvHistory);
        // Counts headers and footer too. It only serves to see the list grow.
        int firstPage = timeline(history).size();
        // The last child is the footer. Tapping its `tvMore` asks for the next page.
        tap(row(list, list.getChildCount() - 1).findViewById(R.id.tvMore));
        waitFor("the next page", () -> timeline(history).size() > firstPage);
        assertEquals(more, itemsUnderDescendingDays(timeline(history)));
        // A further tap finds nothing more and only shows the `history_no_more` toast.
        tap(row(list, list.getChildCount() - 1).findViewById(R.id.tvMore));
        assertEquals(history.getString(R.string.history_no_more), ShadowToast.getTextOfLatestToast());

        // With the user's history emptied on the server, a freshly opened screen shows the empty
        // message.
        server.clearHistory(PrefsUtil.getId());
        ChatHistory empty = openHistory();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textNoHistory).getVisibility());
    }

    @Test
    public void itemsAreStoredOncePerIdForTheDetailScreens() throws Exception {
        String token = newUser();
        String orderId = placedOrder(token);
        // Loading the history twice gives the store a chance to write the same ids again. The
        // checks below expect one row per id.
        openHistory();
        openHistory();
        long id = Long.parseLong(newestPrescription(token, "prescription_id"));
        Realm realm = Realm.getDefaultInstance();
        // Exactly one `Listing` per prescription id.
        assertEquals(1, realm.where(Listing.class).equalTo("id", id).findAll().size());
        // The store's lookup returns the same listing, with its doctor id and three medicine tags
        // as sent by the server.
        Listing listing = HistoryStore.getInstance().findByPrescriptionId(id);
        assertEquals(Long.parseLong(newestPrescription(token, "doctor_id")), listing.getDoctorId());
        assertEquals(3, listing.getTags().size());
        assertEquals("Paracetamol 650 mg tablet", listing.getTags().get(0).getMedicineName());
        assertEquals("1010", listing.getTags().get(0).getFrequency());

        // The order is stored once as well, and mapping it back with `OrderResponseMapper` gives
        // the server's fields.
        assertEquals(1, realm.where(OrderEntity.class).equalTo("id", Long.parseLong(orderId)).findAll().size());
        HistoryOrderResponseItem order = new OrderResponseMapper().toResponse(
                realm.where(OrderEntity.class).equalTo("id", Long.parseLong(orderId)).findFirst());
        assertEquals(orderId, order.getCustomer_order_id());
        assertEquals("918041110000", order.getPharma_id());
        assertEquals("Ordered", order.getOrder_status());
        assertEquals(PrefsUtil.getId(), order.getUser_id());
    }

    @Test
    public void rowsOpenTheirScreensAndACancelledVisitLeaves() throws Exception {
        String token = newUser();
        String orderId = placedOrder(token);
        String start = bookVisit(token);
        // A prescription row opens `PerscriptionDetails`.
        Intent prescription = tapHistoryRow("Dr. Anil Kumar");
        assertEquals(PerscriptionDetails.class.getName(), prescription.getComponent().getClassName());
        // An order row opens `OrderDetailsActivity`, carrying the order id as `order_id`.
        Intent order = tapHistoryRow("Adi Pharmacy");
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId, order.getStringExtra("order_id"));

        ChatHistory history = openHistory();
        tap(rowWithText(history.findViewById(R.id.rvHistory), "Dr. Kavya Rao"));
        Intent visit = nextActivity(history);
        // The visit row passes the booked start time as `appointment.tag`.
        assertEquals(start, visit.getStringExtra("appointment.tag"));
        DoctorProfileActivity profile = open(DoctorProfileActivity.class, visit);
        // Cancels from the first row of the doctor profile, giving a reason in the dialog's input
        // field.
        tap(row(profile.findViewById(R.id.rvProfile), 0).findViewById(R.id.tvCancelAppointment));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("Travelling");
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor("the cancellation", () -> "Appointment Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper clock by two seconds, so delayed tasks posted in that window
        // run before the result code is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // The order row view is taken before the result arrives, so it belongs to the old layout.
        View orderRow = rowWithText(history.findViewById(R.id.rvHistory), "Adi Pharmacy");
        // Delivers the profile's OK result to the history screen, as the answer to the visit
        // intent.
        shadowOf(history).receiveResult(visit, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        orderRow.performClick(); // tapped before the changed list is laid out again: no row to open
        assertNull(shadowOf(history).getNextStartedActivity());
        // The cancelled visit is gone both from the updated list and from a freshly loaded one.
        assertFalse(timeline(history).contains("Dr. Kavya Rao:appointment"));
        assertFalse(timeline(openHistory()).contains("Dr. Kavya Rao:appointment"));
    }
}
