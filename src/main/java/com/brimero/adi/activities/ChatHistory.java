/*
 * Pages through the user's history. fetchPage requests one page, merges the five item lists of its
 * data object and stores them in HistoryStore. It then hands them to showPage, which sorts them
 * newest first, inserts day headers and appends the rows to the adapter. pages records each shown
 * page with the day of its last row, so the next page can continue that day without a second
 * header, and onLoadNext can ask for the following page number. The loading flag keeps the paging
 * callbacks from starting a second request, and hasMore, taken from each answer, stops further
 * pages.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.HistoryRecyclerAdapter;
import com.brimero.adi.data.HistoryStore;
import com.brimero.adi.history.HistoryEntry;
import com.brimero.adi.history.HistoryList;
import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.HistoryItemEnum;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.DoctorDisplayedInfo;
import com.brimero.adi.models.responses.HistoryAppointementResponseItem;
import com.brimero.adi.models.responses.HistoryChatInfoResponseItem;
import com.brimero.adi.models.responses.HistoryDayGroup;
import com.brimero.adi.models.responses.HistoryHospitalBillsResponseItem;
import com.brimero.adi.models.responses.HistoryOrderResponseItem;
import com.brimero.adi.models.responses.HistoryPrescriptionResponseItem;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Drawer row "History": the user's prescriptions, orders, appointments, chats and hospital bills,
 * newest first under one header per day, a page at a time. Each page is also kept in HistoryStore.
 */
public class ChatHistory extends AppCompatActivity implements HistoryRecyclerAdapter.Listener {
    /**
     * Request code that ties onActivityResult back to the doctor profile opened for an
     * appointment.
     */
    private static final int APPOINTMENT_REQUEST = 400;

    /** One page of the history answer's data, as the server groups it. */
    static class HistoryPage {
        /**
         * Gson fills these by field name, so each name, hospital_bills included, must match its
         * key in the data object; a missing key leaves that list null.
         */
        ArrayList<HistoryPrescriptionResponseItem> prescriptions;
        ArrayList<HistoryOrderResponseItem> orders;
        ArrayList<HistoryAppointementResponseItem> appointments;
        ArrayList<HistoryChatInfoResponseItem> chats;
        ArrayList<HistoryHospitalBillsResponseItem> hospital_bills;
    }

    /**
     * The list handed to the adapter in onCreate; onActivityResult edits it directly, and the
     * empty-state check reads it.
     */
    private final ArrayList<HistoryItem> items = new ArrayList<>();
    private HistoryRecyclerAdapter adapter;
    /** The pages shown so far; the last one's dateKey is the day of the last row. */
    private HistoryList pages;
    /**
     * Copied from has_more on each successful page; false until the first answer arrives.
     */
    private boolean hasMore;
    /**
     * True from fetchPage until its answer or error arrives; onLoadNext and onLoadPrevious do
     * nothing while it is set.
     */
    private boolean loading;

    private RecyclerView rvHistory;
    private TextView textNoHistory;
    private DotProgressBar dotProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        setTitle(R.string.title_history);
        rvHistory = findViewById(R.id.rvHistory);
        textNoHistory = findViewById(R.id.textNoHistory);
        dotProgressBar = findViewById(R.id.dot_progress_bar);
        adapter = new HistoryRecyclerAdapter(items, this);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(adapter);
        loadFirstPage();
    }

    /**
     * Starts over with a fresh page record and an emptied adapter, then asks for the page that a
     * new HistoryEntry holds by default.
     */
    private void loadFirstPage() {
        pages = new HistoryList();
        adapter.clear();
        fetchPage(new HistoryEntry());
    }

    private void fetchPage(final HistoryEntry entry) {
        loading = true;
        dotProgressBar.setVisibility(View.VISIBLE);
        // addPathParameter fills the braces below: the user id, then the page number and page size
        // taken from the entry.
        ANRequest.GetRequestBuilder request = AndroidNetworking.get("https://api.service.example/api/users/history?social_login_id={id}&page={page}&page_size={size}");
        request.addPathParameter("id", PrefsUtil.getId());
        request.addPathParameter("page", Integer.toString(entry.getPage()));
        request.addPathParameter("size", Integer.toString(entry.getPageSize()));
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setPriority(Priority.MEDIUM);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Cleared before parsing, so the flag and the progress bar are reset even when the
                // parsing below fails.
                loading = false;
                dotProgressBar.setVisibility(View.GONE);
                try {
                    // Only the data object is mapped; if the data key is missing, JSONException is
                    // thrown and the toast below handles it.
                    HistoryPage page = new Gson().fromJson(response.getJSONObject("data").toString(), HistoryPage.class);
                    ArrayList<HistoryItem> pageItems = new ArrayList<>();
                    addAll(pageItems, page.prescriptions);
                    addAll(pageItems, page.orders);
                    addAll(pageItems, page.appointments);
                    addAll(pageItems, page.chats);
                    addAll(pageItems, page.hospital_bills);
                    // optBoolean gives false when has_more is absent, which ends paging.
                    hasMore = response.optBoolean("has_more");
                    // Stored in server order, before showPage sorts the list.
                    HistoryStore.getInstance().save(pageItems);
                    showPage(entry, pageItems);
                } catch (JSONException e) {
                    // Shows the server's error_message when the answer has one, else the exception
                    // text.
                    Toast.makeText(getApplicationContext(), response.optString("error_message", e.toString()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ANError anError) {
                loading = false;
                dotProgressBar.setVisibility(View.GONE);
                Log.e(ChatHistory.class.getSimpleName(), anError.toString());
                Toast.makeText(getApplicationContext(), anError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Skips lists that Gson left null because their key was absent, so they add nothing instead of
     * throwing.
     */
    private static void addAll(ArrayList<HistoryItem> to, List<? extends HistoryItem> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    /** When the item happened: an appointment's start, else the item's date. */
    private static String timeOf(HistoryItem item) {
        return item instanceof HistoryAppointementResponseItem ? ((HistoryAppointementResponseItem) item).getStartTime() : item.getDate();
    }

    private static long millisOf(HistoryItem item) {
        Date date = DateUtils.parseDate(timeOf(item));
        // A missing or unparseable time counts as 0 ms, which places the item after every item
        // dated after 1970.
        return date == null ? 0 : date.getTime();
    }

    /** Adds the page's items newest first, with a day header wherever the day changes. */
    private void showPage(HistoryEntry entry, ArrayList<HistoryItem> pageItems) {
        // Comparing b to a gives descending order, newest first; the sort covers this page only.
        pageItems.sort((a, b) -> Long.compare(millisOf(b), millisOf(a)));
        // Starts from the day of the last row already shown, so a page that continues that day
        // gets no second header; before any page is recorded it is null, and the first row gets a
        // header.
        String day = pages.getEntries() == null ? null : pages.getEntries().get(pages.getEntries().size() - 1).getDateKey();
        ArrayList<HistoryItem> rows = new ArrayList<>();
        for (HistoryItem item : pageItems) {
            String itemDay = DateUtils.normalizeDate(timeOf(item));
            // Example: the previous page ended on day D, and this page holds two items of D and
            // then one of an earlier day E; the rows become item, item, header E, item.
            if (!itemDay.equals(day)) {
                HistoryDayGroup group = new HistoryDayGroup();
                group.setDate(itemDay);
                rows.add(group);
                day = itemDay;
            }
            rows.add(item);
        }
        // The last day seen becomes this page's dateKey; an empty page keeps the previous key, so
        // the next page still compares against the last real row.
        entry.setDateKey(day);
        pages.addEntry(entry);
        adapter.appendItems(rows);
        // Checked after appending, so a first page with no items shows the no-history text instead
        // of the list.
        textNoHistory.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        rvHistory.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadNext() {
        // Calls made while a page is loading are dropped, so the same page is not requested twice.
        if (loading) {
            return;
        }
        if (!hasMore) {
            Toast.makeText(this, R.string.history_no_more, Toast.LENGTH_SHORT).show();
            return;
        }
        HistoryEntry next = new HistoryEntry();
        // The next page number is one past the last recorded page's; its other values are a new
        // HistoryEntry's defaults.
        next.setPage(pages.getEntries().get(pages.getEntries().size() - 1).getPage() + 1);
        fetchPage(next);
    }

    @Override
    public void onLoadPrevious() {
        // Reloads from the first page and drops all shown rows, unless a request is running.
        if (!loading) {
            loadFirstPage();
        }
    }

    @Override
    public void onItemClicked(HistoryItem item) {
        // Only prescriptions, orders and appointments open a screen; any other item type does
        // nothing here.
        if (item.getItemType() == HistoryItemEnum.PRESCRIPTION) {
            HistoryPrescriptionResponseItem prescription = (HistoryPrescriptionResponseItem) item;
            Intent intent = new Intent(this, PerscriptionDetails.class);
            intent.putExtra("appointment_id", prescription.getAppointment_id());
            intent.putExtra("user_id", prescription.getUser_id());
            intent.putExtra("provisional_diagnosis", prescription.getProvisional_diagnosis());
            intent.putExtra("general_instructions", prescription.getGeneral_instructions());
            intent.putExtra("final_diagnosis", prescription.getFinal_diagnosis());
            intent.putExtra("clinical_history", prescription.getClinical_history());
            intent.putExtra("known_allergies", prescription.getKnown_allergies());
            intent.putExtra("display_name", prescription.getDoctorDisplayName());
            intent.putExtra("generation_date", prescription.getGeneration_date());
            intent.putExtra("Diagnostic_Comments", prescription.getDiagnostic_Comments());
            // The expiration date is sent under the key end_date.
            intent.putExtra("end_date", prescription.getExpiration_date());
            intent.putExtra("profile_picture_url", prescription.getDoctorProfileImage());
            intent.putExtra("prescription_id", prescription.getPrescription_id());
            startActivity(intent);
        } else if (item.getItemType() == HistoryItemEnum.ORDERS) {
            HistoryOrderResponseItem order = (HistoryOrderResponseItem) item;
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("customer_name", order.getCustomer_name());
            intent.putExtra("customer_phone", order.getCustomer_phone());
            intent.putExtra("delivery_address", order.getDelivery_address());
            intent.putExtra("created_date", order.getCreated_date());
            // The customer order id is sent as order_id.
            intent.putExtra("order_id", order.getCustomer_order_id());
            intent.putExtra("pharmacy_id", order.getPharma_id());
            intent.putExtra("user_id", order.getUser_id());
            intent.putExtra("order_status", order.getOrder_status());
            intent.putExtra("instructions", order.getInstructions());
            startActivity(intent);
        } else if (item.getItemType() == HistoryItemEnum.APPOINTMENT) {
            HistoryAppointementResponseItem appointment = (HistoryAppointementResponseItem) item;
            Intent intent = new Intent(this, DoctorProfileActivity.class);
            intent.putExtra("doctor.tag", doctorOf(appointment));
            intent.putExtra("appointment.id", appointment.getAppointment_id());
            intent.putExtra("appointment.tag", appointment.getStartTime());
            // Started for a result, so that a removal made on the profile screen comes back to
            // onActivityResult.
            startActivityForResult(intent, APPOINTMENT_REQUEST);
        }
    }

    /** The appointment's doctor, as far as the doctor profile screen reads it. */
    private static Doctor doctorOf(HistoryAppointementResponseItem appointment) {
        // Fills only the fields set below; the appointment's doctor id is stored in the phone
        // number field.
        Doctor doctor = new Doctor();
        DoctorDisplayedInfo info = appointment.getDoctorInfo();
        doctor.setDisplayedInfo(info);
        doctor.setPhoneNumber(appointment.getDoctorid());
        // The registration code and council are copied only when the appointment carries doctor
        // info that has registration info.
        if (info != null && info.getRegisterationInfo() != null) {
            doctor.setRegCode(info.getRegisterationInfo().getCode());
            doctor.setRegCouncil(info.getRegisterationInfo().getCouncil());
        }
        return doctor;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the appointment request code, an OK result and a removedAppointment extra.
        if (requestCode == APPOINTMENT_REQUEST && resultCode == RESULT_OK && data != null && data.hasExtra("removedAppointment")) {
            String removedId = data.getStringExtra("removedAppointment");
            for (int i = 0; i < items.size(); i++) {
                HistoryItem item = items.get(i);
                // Ids are compared as text: the row's long id is turned into a String and matched
                // against the extra.
                if (item.getItemType() == HistoryItemEnum.APPOINTMENT && Long.toString(item.getId()).equals(removedId)) {
                    // After the removal, index i - 1 is the row before and index i the row after.
                    // i == items.size() is tested first, so items.get(i) is never read past the
                    // end. Example: header A, X, header B; removing X leaves A directly before B,
                    // so A is marked empty.
                    items.remove(i);
                    // a day left without rows keeps its header, marked as empty
                    if (items.get(i - 1) instanceof HistoryDayGroup && (i == items.size() || items.get(i) instanceof HistoryDayGroup)) {
                        ((HistoryDayGroup) items.get(i - 1)).setEmpty(true);
                    }
                    // One full refresh covers both the removed row and the header change.
                    adapter.notifyDataSetChanged();
                    // Only the first matching row is removed.
                    break;
                }
            }
        }
    }
}
