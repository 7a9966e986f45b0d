/*
 * Lists a doctor's free appointment slots grouped under their clinics and books the one the user
 * confirms. onCreate reads the doctor and a free-times response from the launching intent, and
 * setupRecyclerView gives the adapter a flat list built by buildTimingItems. Picking a slot opens
 * a confirmation dialog. Confirming stores the slot in selectedTime and calls loadUserAddress,
 * which books at once when the user has an address; otherwise it opens the address selection
 * screen, and the booking runs from onActivityResult. A successful booking shows a toast and, two
 * seconds later, restarts MainActivity in a cleared task.
 */
package com.brimero.adi.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AnalyticsTracker;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.DoctorProfileAdapter;
import com.brimero.adi.models.ClinicInfo;
import com.brimero.adi.models.DoctorFreeTime;
import com.brimero.adi.models.TimingItemView;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.DoctorFreeTimesResponse;
import com.brimero.adi.models.doctors.WorkingDetails;
import com.brimero.adi.models.requests.UserGetAppointmentRequest;
import com.brimero.adi.models.responses.UserAddressesResponse;
import com.brimero.adi.models.responses.UserGetAppointmentResponse;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorFullInfoWithTimingsActivity extends AppCompatActivity {
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;
    DoctorProfileAdapter adapter;
    Doctor doctor;
    /**
     * Server answer passed in by the caller. Its clinic list is indexed by each interval's 1-based
     * clinic_index, both when grouping slots and when picking the clinic id to book.
     */
    DoctorFreeTimesResponse freeTimesResponse;
    /**
     * Display date from the "tag.time" extra. It is only used in the confirmation text; the slot
     * itself carries the booking start.
     */
    String appointmentDate;
    String chatId;
    String userProblem;
    MaterialDialog dialog;
    /**
     * Slot the user confirmed. It is set before loadUserAddress so that both the direct booking
     * path and onActivityResult book this same slot.
     */
    DoctorFreeTime selectedTime;

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_full_info_timings);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Appointment Free times");
        // When an extra is missing, the method returns here and leaves doctor, freeTimesResponse
        // and the adapter unset, so the list shows nothing.
        if ((getIntent() == null) || !getIntent().hasExtra("tag.doctor") || !getIntent().hasExtra("tag.free.timings")) {
            //invalid scenario
            return;
        }
        chatId = getIntent().getStringExtra("tag.chat.id");
        userProblem = getIntent().getStringExtra("tag.user.problem");
        doctor = ((Doctor) getIntent().getSerializableExtra("tag.doctor"));
        freeTimesResponse = ((DoctorFreeTimesResponse) getIntent().getSerializableExtra("tag.free.timings"));
        // Replaces the doctor's working details with a single entry holding only the first
        // clinic's charges, narrowed to int by the cast. The response must list at least one
        // clinic, or get(0) throws.
        ArrayList<WorkingDetails> defaultWorkingDetails = new ArrayList<>();
        WorkingDetails details = new WorkingDetails();
        details.setCharges((int) freeTimesResponse.getData().getClinics().get(0).getCharges());
        defaultWorkingDetails.add(details);
        doctor.setWorkingDetails(defaultWorkingDetails);
        appointmentDate = getIntent().getStringExtra("tag.time");
        setupRecyclerView();
    }


    /**
     * Flattens the response into one list in which each clinic header is followed by its slots,
     * keeping the server's clinic order through the LinkedHashMap. Example: clinics [A, B, C] and
     * intervals i1, i2, i3 with clinic_index 2, 1, 2 give A:[i2], B:[i1, i3] and C:[], so the
     * result is [A, i2, B, i1, i3].
     */
    public ArrayList<TimingItemView> buildTimingItems() {
        HashMap<ClinicInfo, ArrayList<DoctorFreeTime>> hashMapInterval = new LinkedHashMap<>();
        ArrayList<TimingItemView> orderedIntervals = new ArrayList<>();
        for (ClinicInfo info : freeTimesResponse.getData().getClinics()) {
            hashMapInterval.put(info, new ArrayList<>());
        }
        // clinic_index is 1-based
        for (DoctorFreeTime doctorFreeTime : freeTimesResponse.getData().getIntervals()) {
            // An index of 0, or one above the clinic count, makes get throw
            // IndexOutOfBoundsException.
            hashMapInterval.get(freeTimesResponse.getData().getClinics().get(doctorFreeTime.getClinic_index() - 1)).add(doctorFreeTime);
        }
        for (ClinicInfo info : freeTimesResponse.getData().getClinics()) {
            // Clinics with no slots get no header, so the list never shows an empty group.
            if (hashMapInterval.get(info).isEmpty()) {
                hashMapInterval.remove(info);
                continue;
            }
            orderedIntervals.add(info);
            orderedIntervals.addAll(hashMapInterval.get(info));
        }
        return orderedIntervals;
    }


    public void setupRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(DoctorFullInfoWithTimingsActivity.this));
        // The cancel and book callbacks are empty, so on this screen only slot selection does
        // anything.
        adapter = new DoctorProfileAdapter(this, doctor, buildTimingItems(),
                new DoctorProfileAdapter.AdapterListener() {
                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onFreeTimeSelected(final DoctorFreeTime freeTime) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(DoctorFullInfoWithTimingsActivity.this);
                        builder.title("Appointment Confirmation");
                        builder.content("Please confirm the appointment date : ".concat(appointmentDate).concat(" and time : ").concat(freeTime.getContent()));
                        builder.positiveText("Confirm");
                        builder.negativeText("Dismiss");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                dialog.dismiss();
                                // Stored before the address check because the round trip through
                                // the address screen comes back via onActivityResult, which has no
                                // other way to know the slot.
                                selectedTime = freeTime;
                                loadUserAddress();


                            }
                        });
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                        dialog = builder.build();
                        dialog.show();
                    }

                    @Override
                    public void onBookClicked() {

                    }
                }, false, null, false);
        rvData.setAdapter(adapter);
    }

    /**
     * Fetches the user's saved addresses as a precondition for booking. The dot progress bar stays
     * shown while the request runs.
     */
    public void loadUserAddress() {
        showProgress(true);
        String sessionId = MiscUtils.getSessionId();
        ANRequest.GetRequestBuilder userAddressRequest = AndroidNetworking.get("https://backend.example/api/users/getUserAddress");
        userAddressRequest.addHeaders("x-access-token", sessionId);
        userAddressRequest.addHeaders("social_login_id", PrefsUtil.getId());
        userAddressRequest.setPriority(Priority.HIGH);
        userAddressRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            public void onResponse(JSONObject response) {
                showProgress(false);
                rvData.setVisibility(View.VISIBLE);
                UserAddressesResponse userAddressesResponse = new Gson().fromJson(response.toString(), UserAddressesResponse.class);
                // Any saved address lets the booking go ahead with selectedTime. A missing or empty
                // list sends the user to add an address first.
                if (userAddressesResponse.getData() != null && !userAddressesResponse.getData().isEmpty()) {
                    bookAppointment(selectedTime);
                } else {
                    promptAddAddress();
                }
            }

            public void onError(ANError error) {
                showProgress(false);
                // Network failures are only logged, so the progress bar disappears with no booking
                // and no message to the user.
                Log.e(UserAddressesActivity.class.getSimpleName(), error.toString());
            }
        });

    }

    /**
     * Asks for an address and starts the selection screen for a result under request code 101, the
     * same code onActivityResult checks before retrying the booking.
     */
    public void promptAddAddress() {
        Toast.makeText(getApplicationContext(), "No Address Found, Please add one address at least", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(DoctorFullInfoWithTimingsActivity.this, UserAddressesSelectionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 101);
    }

    /**
     * Builds the booking request from the user id, the slot start as book time, the doctor's phone
     * number as doctor id, the slot's clinic id, and the chat id and problem text from the intent.
     * The request object goes through Gson to a JSON string and then into a JSONObject, which is
     * the body type the networking call takes.
     */
    public void bookAppointment(DoctorFreeTime freeTime) {
        AnalyticsTracker.logEvent(this, "af_dbook_appoinment", null);
        UserGetAppointmentRequest requestObject = new UserGetAppointmentRequest();
        requestObject.setUserSocialLogin(PrefsUtil.getId());
        requestObject.setBooktime(freeTime.getStart());
        requestObject.setDoctorid(doctor.getPhoneNumber());
        // Same 1-based lookup as in buildTimingItems: clinic_index 1 maps to the first clinic in
        // the list.
        requestObject.setClinicid(freeTimesResponse.getData().getClinics().get(freeTime.getClinic_index() - 1).getCid());
        requestObject.setUserProblem(userProblem);
        requestObject.setChatid(chatId);
        String objectString = new Gson().toJson(requestObject, UserGetAppointmentRequest.class);
        try {
            JSONObject requestBody = new JSONObject(objectString);
            showProgress(true);
            ANRequest.PostRequestBuilder bookRequest = AndroidNetworking.post("https://backend.example/api/appointment/book_appointment");
            bookRequest.setPriority(Priority.MEDIUM);
            bookRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
            bookRequest.addJSONObjectBody(requestBody);
            bookRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
                public void onResponse(JSONObject response) {
                    showProgress(false);
                    UserGetAppointmentResponse bookingResponse = new Gson().fromJson(response.toString(), UserGetAppointmentResponse.class);
                    // When the server refuses, its error text is shown and the screen stays as it
                    // is.
                    if (bookingResponse.isSuccess()) {
                        onAppointmentBooked();
                    } else {
                        Toast.makeText(getApplicationContext(), bookingResponse.getError(), Toast.LENGTH_SHORT).show();
                    }
                }

                public void onError(ANError error) {
                    showProgress(false);
                    Toast.makeText(DoctorFullInfoWithTimingsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException exception) {
            // Progress is only turned on after the JSONObject is built, so on this path hiding it
            // just keeps the bar off.
            exception.printStackTrace();
            showProgress(false);
            Toast.makeText(getApplicationContext(), getString(R.string.error_generic_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The 2000 ms delay lets the confirmation toast appear before MainActivity starts. CLEAR_TASK
     * combined with NEW_TASK removes this screen and everything beneath it from the back stack.
     */
    public void onAppointmentBooked() {
        Toast.makeText(DoctorFullInfoWithTimingsActivity.this, "Your appointment with ".concat(doctor.getDisplayedInfo().getDisplayedName()).concat(" has been confirmed"), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(DoctorFullInfoWithTimingsActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 2000);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
     */
    public void showProgress(boolean show) {
        dotProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address selection started in promptAddAddress retries
        // the booking. A cancelled return does nothing.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            bookAppointment(selectedTime);
        }
    }
}
