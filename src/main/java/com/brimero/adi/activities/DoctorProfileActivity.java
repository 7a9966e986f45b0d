/*
 * Shows a doctor's profile in a bottom sheet and offers either booking a new appointment or
 * cancelling an existing one. onCreate reads the doctor, chat id and problem from the intent, and
 * when an appointment time is passed it switches the adapter into appointment mode. Booking means
 * picking a day in a date picker, fetching that day's free timings and handing the doctor and
 * slots to DoctorFullInfoWithTimingsActivity. Cancelling asks for a reason, posts it with the
 * appointment id and, on success, returns the removed id to the caller and closes. Swiping the
 * sheet to hidden also closes the screen.
 */
package com.brimero.adi.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.DoctorProfileAdapter;
import com.brimero.adi.session.PrefsUtil;
import com.brimero.adi.models.DoctorFreeTime;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.DoctorFreeTimesResponse;
import com.brimero.adi.models.requests.AppointmentCancellationModel;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorProfileActivity extends Activity {
    @BindView(R.id.rvProfile)
    RecyclerView rvProfile;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;
    /**
     * Created only when a doctor extra is present. Its hidden state finishes the activity.
     */
    BottomSheetBehavior bottomSheet;
    Doctor doctor;
    DoctorProfileAdapter adapter;
    /**
     * Set when the "appointment.tag" extra is present, and passed to the adapter together with
     * appointmentTime.
     */
    boolean appointmentMode = false;
    MaterialDialog cancelDialog, loadingDialog;
    /**
     * appointmentId must hold a decimal number before cancelAppointment runs, because it is parsed
     * with Long.parseLong. appointmentTime is sent as the start time of the appointment being
     * cancelled.
     */
    String appointmentId, appointmentTime = null;
    String chatId, userProblem;
    @OnClick(R.id.ivClose)
    public void onCloseClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("appointment.id")) {
            appointmentId = getIntent().getStringExtra("appointment.id");
        }
        if (getIntent().hasExtra("doctor.tag")) {
            chatId = getIntent().getStringExtra("chat.id");
            userProblem = getIntent().getStringExtra("user.problem");
            bottomSheet = BottomSheetBehavior.from(rlContainer);
            bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                public void onStateChanged(View bottomSheet, int newState) {
                    // closing the sheet closes the screen
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        finish();
                    }
                }

                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
            // The doctor must have been put into the intent as a Serializable, since it is read
            // back with a cast.
            doctor = (Doctor) getIntent().getSerializableExtra("doctor.tag");
            if (getIntent().hasExtra("appointment.tag")) {
                appointmentMode = true;
                appointmentTime = getIntent().getStringExtra("appointment.tag");
            }
            adapter = new DoctorProfileAdapter(this, doctor, new ArrayList(), new DoctorProfileAdapter.AdapterListener() {
                public void onFreeTimeSelected(DoctorFreeTime freeTime) {
                }

                public void onCancelClicked() {
                    // The progress bar is visible only while a cancel request is running, so this
                    // check stops a second cancel dialog from opening mid-request.
                    if (dotProgressBar.getVisibility() == View.GONE) {
                        showCancelDialog();
                    }

                }

                public void onBookClicked() {
                    showDatePicker();
                }
            }, appointmentMode, appointmentTime, true);
            rvProfile.setLayoutManager(new LinearLayoutManager(DoctorProfileActivity.this));
            rvProfile.setAdapter(adapter);
        }
        // Opens the sheet, when there is one, fully expanded when the screen starts.
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Reused by showDatePicker to read today's year, month and day.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Turns the picked day into a display date plus start-of-day and end-of-day strings, so the
     * free-timings search covers the whole day. The month arrives zero-based from the picker and
     * is passed on unchanged.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            String displayDate = DateUtils.formatDateOnly(DateUtils.createDate(year, month, dayOfMonth));
            Date date = DateUtils.createDate(year, month, dayOfMonth);
            String formattedStartDate = DateUtils.startOfDay(date);
            String formattedEndDate = DateUtils.endOfDay(date);
            fetchFreeTimings(displayDate, formattedStartDate, formattedEndDate);
        }
    };

    /**
     * Sends the cancellation with the doctor's reg code, the appointment start time, the user id,
     * the typed reason and the numeric appointment id. The progress bar stays visible until a
     * response or error arrives, which blocks new cancel dialogs in the meantime.
     */
    public void cancelAppointment(String reason) {
        dotProgressBar.setVisibility(View.VISIBLE);
        AppointmentCancellationModel cancellationModel = new AppointmentCancellationModel();
        cancellationModel.setDoctorid(doctor.getRegCode());
        cancellationModel.setStartTime(appointmentTime);
        cancellationModel.setUserSocialLogin(PrefsUtil.getId());
        cancellationModel.setReason(reason);
        cancellationModel.setAppointment_id(Long.parseLong(appointmentId));
        String objectString = new Gson().toJson(cancellationModel, AppointmentCancellationModel.class);
        JSONObject requestObject = null;
        // Conversion errors are only printed; the request below is built either way.
        try {
            requestObject = new JSONObject(objectString);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        ANRequest.PostRequestBuilder cancelAppointmentRequest = AndroidNetworking.post("https://backend.example/api/appointment/cancel_appointment");
        cancelAppointmentRequest.addJSONObjectBody(requestObject);
        cancelAppointmentRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
        cancelAppointmentRequest.setPriority(Priority.HIGH);
        cancelAppointmentRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            public void onResponse(JSONObject response) {
                dotProgressBar.setVisibility(View.GONE);
                try {
                    // A missing success or error_message field throws JSONException, which is
                    // printed, and no message is shown.
                    boolean status = response.getBoolean("success");
                    if (status) {
                        Toast.makeText(DoctorProfileActivity.this.getApplicationContext(), "Appointment Removed Successfully", Toast.LENGTH_SHORT).show();
                        // On success, control passes to returnRemovedResult, which closes the
                        // screen after a delay.
                        returnRemovedResult();
                    } else if (!status) {
                        Toast.makeText(DoctorProfileActivity.this.getApplicationContext(), response.getString("error_message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            public void onError(ANError error) {
                dotProgressBar.setVisibility(View.GONE);
                Toast.makeText(DoctorProfileActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Queries the doctor's free slots, identified by phone number, between the two day bounds. The
     * non-cancelable loading dialog is created first because both callbacks dismiss it. Only a
     * non-empty interval list opens the booking screen; null or empty intervals show a toast
     * naming the date instead.
     */
    public void fetchFreeTimings(final String displayDate, String formattedStartDate, String formattedEndDate) {
        showLoadingDialog();
        ANRequest.GetRequestBuilder getFreeTimingsRequest = AndroidNetworking.get("https://backend.example".concat(String.format("/api/appointment/get_free_timings?doctorid=%s&startTime=%s&endTime=%s", doctor.getPhoneNumber(), formattedStartDate, formattedEndDate)));
        getFreeTimingsRequest.setPriority(Priority.MEDIUM);
        getFreeTimingsRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                DoctorFreeTimesResponse freeTimesResponse = new Gson().fromJson(response.toString(), DoctorFreeTimesResponse.class);
                if (freeTimesResponse.getData().getIntervals() != null && !freeTimesResponse.getData().getIntervals().isEmpty()) {
                    openBookingScreen(displayDate, freeTimesResponse);
                } else {
                    Toast.makeText(getApplicationContext(), "Unable to confirm appointment for ".concat(displayDate).concat(" You can choose another date or another doctor"), Toast.LENGTH_SHORT).show();
                }
            }

            public void onError(ANError error) {
                loadingDialog.dismiss();
                Toast.makeText(DoctorProfileActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes extras under the tag.* keys that DoctorFullInfoWithTimingsActivity reads; without
     * tag.doctor or tag.free.timings that screen shows nothing. The time argument is the display
     * date, which appears there in the confirmation text.
     */
    public void openBookingScreen(String time, DoctorFreeTimesResponse freeTimesResponse) {
        Intent intent = new Intent(DoctorProfileActivity.this, DoctorFullInfoWithTimingsActivity.class);
        intent.putExtra("tag.doctor", doctor);
        intent.putExtra("tag.free.timings", freeTimesResponse);
        intent.putExtra("tag.time", time);
        intent.putExtra("tag.chat.id", chatId);
        intent.putExtra("tag.user.problem", userProblem);
        startActivity(intent);
    }

    /**
     * Waits 2000 ms so the success toast can show, then sets the result with the removed
     * appointment id under "removedAppointment" and finishes.
     */
    public void returnRemovedResult() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("removedAppointment", appointmentId);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }, 2000);
    }


    /**
     * Starts the picker on today and sets its minimum date to now, so past days cannot be picked.
     */
    public void showDatePicker() {
        Date date = new Date();
        calendar.setTime(date);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Builds the reason prompt and stores it in cancelDialog before showing it, because both
     * button callbacks read the dialog through that field.
     */
    public void showCancelDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Cancel Appointment");
        builder.content(R.string.cancel_appointment_msg);
        builder.positiveText("Cancel");
        builder.negativeText("Dismiss");
        builder.positiveColor(Color.RED);
        builder.negativeColor(Color.BLACK);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The reason is read straight from the input field, since the input callback is
                // empty. A blank reason stops the request from being sent and shows a hint
                // instead.
                if (!cancelDialog.getInputEditText().getText().toString().isEmpty()) {
                    cancelDialog.dismiss();
                    cancelAppointment(cancelDialog.getInputEditText().getText().toString());
                } else {
                    Toast.makeText(getApplicationContext(), "Please type the cancellation reason", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            public void onClick(MaterialDialog dialog, DialogAction which) {
                cancelDialog.dismiss();
            }
        });
        builder.inputType(InputType.TYPE_CLASS_TEXT);
        builder.input("Enter Cancellation Reason ", null, new MaterialDialog.InputCallback() {
            public void onInput(MaterialDialog dialog, CharSequence input) {
            }
        });
        cancelDialog = builder.build();
        cancelDialog.show();
    }

    /**
     * An indeterminate, non-cancelable progress dialog, kept in loadingDialog so the free-timings
     * callbacks can dismiss it.
     */
    public void showLoadingDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Please wait");
        builder.content("Searching for Available Appointments");
        builder.cancelable(false);
        builder.progress(true, 0);
        loadingDialog = builder.build();
        loadingDialog.show();
    }
}
