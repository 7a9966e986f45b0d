/*
 * Books a doctor appointment from a dialog-sized screen. onCreate reads the doctor from the intent
 * and builds AppointmentTimeSpinners for day, month and time, and it loads today's free slots.
 * Each day or month selection reloads the slots for that day. loadFreeTimes fills freeTimes and
 * the time spinner's labels in the same order, so the selected spinner position picks the slot to
 * book. Booking posts the request with a token read from Realm, shows a confirmation and closes
 * the screen two seconds later.
 */
package com.brimero.adi.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.common.Priority;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.brimero.adi.AppointmentTimeSpinners;
import com.brimero.adi.R;
import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.models.DoctorFreeTime;
import com.brimero.adi.models.RealmTokenModel;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.DoctorFreeTimesResponse;
import com.brimero.adi.models.requests.UserGetAppointmentRequest;
import com.brimero.adi.models.responses.UserGetAppointmentResponse;
import com.brimero.adi.session.PrefsUtil;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAppointmentActivity extends Activity {

    @BindView(R.id.daySpinner)
    Spinner daySpinner;
    @BindView(R.id.monthSpinner)
    Spinner monthSpinner;
    @BindView(R.id.timesSpinner)
    Spinner timesSpinner;

    AppointmentTimeSpinners timeSlotPicker;

    Doctor doctor;
    /**
     * Free slots for the shown day, in the same order as the time spinner's labels.
     */
    ArrayList<DoctorFreeTime> freeTimes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_appointment);
        ButterKnife.bind(this);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // Sizes the window to 80% of the screen width and 60% of its height: a 1080x1920 display
        // gives 864x1152.
        getWindow().setLayout((width * 80) / 100, (height * 60) / 100);

        if (getIntent().hasExtra("tag.doctor")) {
            // The doctor is set only when this extra is present; loadFreeTimes and the booking
            // both read it.
            doctor = (Doctor) getIntent().getSerializableExtra("tag.doctor");
        }

        timeSlotPicker = new AppointmentTimeSpinners(this, daySpinner, monthSpinner, timesSpinner, new AppointmentTimeSpinners.DateSelectedListener() {
            @Override
            public void onDateSelected(String day, String month) {

                int year = Calendar.getInstance().get(Calendar.YEAR);

                String fulDate = Integer.toString(year).concat("-")
                        .concat(month).concat("-").concat(day);

                // The one-based month string is made zero-based for createDate: "3" becomes 2,
                // while fulDate keeps "3".
                Date selectedDate = DateUtils.createDate(year,Integer.parseInt(month) - 1,Integer.parseInt(day));

                String startDate = DateUtils.startOfDay(selectedDate);
                String endDate = DateUtils.endOfDay(selectedDate);

                loadFreeTimes(fulDate,startDate,endDate);

            }
        });

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the one-based month text.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // No zero padding is added: month 3, day 7 gives "-3-7" after the year.
        String fullDate = Integer.toString(year).concat("-")
                .concat(Integer.toString(month)).concat("-")
                .concat(Integer.toString(day));

        String start = DateUtils.startOfDay(null);
        String end = DateUtils.endOfDay(null);

        loadFreeTimes(fullDate,start,end);

    }

    public void loadFreeTimes(String fulDate ,String start, String end) {

        // The doctor's phone number is sent as the doctorid query value, with the day's start and
        // end strings as the time range.
        String url = "https://api.clinic.example".concat(String.format("/api/appointment/get_free_timings?doctorid=%s&startTime=%s&endTime=%s", doctor.getPhoneNumber(),start,end));

        ANRequest.GetRequestBuilder request = AndroidNetworking.get(url);
        request.setPriority(Priority.MEDIUM);

        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                Gson gson = new Gson();
                DoctorFreeTimesResponse freeTimesResponse = gson.fromJson(response.toString(), DoctorFreeTimesResponse.class);

                if (freeTimesResponse.getData().getIntervals() != null &&
                        !freeTimesResponse.getData().getIntervals().isEmpty()) {

                    // Replacing the list together with the labels keeps spinner positions matched
                    // to slots.
                    freeTimes = freeTimesResponse.getData().getIntervals();
                    timeSlotPicker.setTimes(extractTimeLabels(freeTimes));

                }else {
                    // Clearing the list makes the booking button report that no time is available,
                    // instead of booking a slot from an earlier day.
                    freeTimes = new ArrayList<>();
                    timeSlotPicker.setTimes(new ArrayList<String>());
                    Toast.makeText(GetAppointmentActivity.this, "No Times Available on this Day", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(ANError anError) {
                Toast.makeText(GetAppointmentActivity.this, anError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public ArrayList<String> extractTimeLabels(ArrayList<DoctorFreeTime> freeTimes) {

        ArrayList<String> labels = new ArrayList<>();

        // "HH:MM" from the time part of an ISO date-time
        for (DoctorFreeTime item:freeTimes) {
            // For a start of "…T09:30:00", the part after "T" is "09:30:00" and its first five
            // characters give "09:30".
            labels.add(item.getStart().split("T")[1].substring(0,5));
        }

        return labels;

    }

    @OnClick(R.id.btnGetAppointment)
    public void onGetAppointmentClicked() {
        // An empty slot list stops the booking here with only a toast.
        if (freeTimes.isEmpty()) {
            Toast.makeText(this, "there is No Time Selected", Toast.LENGTH_SHORT).show();
        }else {

            UserGetAppointmentRequest request = new UserGetAppointmentRequest();
            request.setUserSocialLogin(PrefsUtil.getId());
            // The spinner position indexes freeTimes directly, which holds because the labels were
            // built from the same list in order.
            request.setBooktime(freeTimes.get(timesSpinner.getSelectedItemPosition()).getStart());
            request.setDoctorid(doctor.getPhoneNumber());
            request.setUserProblem("there is a problem");

            RealmQuery<RealmTokenModel> realmQuery = Realm.getDefaultInstance().where(RealmTokenModel.class);

            // The token is read from the Realm record with id 1; if there is none, the token stays
            // null.
            realmQuery.equalTo("id", 1L);

            RealmTokenModel tokenModel = realmQuery.findFirst();

            String token = null;
            if (tokenModel != null) {
                token = tokenModel.getToken();
            }

            try {
                Gson gson = new Gson();
                JSONObject postData = new JSONObject(gson.toJson(request, UserGetAppointmentRequest.class));
                ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post("https://api.clinic.example/api/appointment/book_appointment");
                postRequest.setPriority(Priority.MEDIUM);
                postRequest.addHeaders("x-access-token", token);
                postRequest.addJSONObjectBody(postData);

                postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Gson gson = new Gson();

                        UserGetAppointmentResponse getAppointmentResponse = gson.fromJson(response.toString(), UserGetAppointmentResponse.class);
                        // A confirmation is shown on success; otherwise the toast shows the
                        // server's error text.
                        if (getAppointmentResponse.isSuccess()) {
                            showConfirmation();
                        }else {
                            Toast.makeText(getApplicationContext(), getAppointmentResponse.getError(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(GetAppointmentActivity.this, anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getString(R.string.error_generic_message), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showConfirmation() {
        Toast.makeText(this, "Your appointment with ".concat(doctor.getDisplayedInfo().getDisplayedName()).concat(" has been confirmed"), Toast.LENGTH_SHORT).show();
        // The 2000 ms delay leaves the confirmation toast on screen before the activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GetAppointmentActivity.this.finish();
            }
        }, 2000);
    }
}
