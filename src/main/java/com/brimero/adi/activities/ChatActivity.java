/*
 * Runs a guided symptom chat and then offers matching doctors and hospitals. The user either types
 * a message, which goes to the start_chat endpoint, or taps a suggested answer, which goes to the
 * superscript endpoint. Each turn appends the user's bubble and a progress bubble, and the reply
 * then overwrites that progress bubble and refills the answer chips. The chatId and questionId
 * returned by one reply are sent with the next answer, so a typed message must start the chat
 * before chips work. When a reply carries tags, the first one becomes speciality and drives a
 * vicinity search whose results fill the online and offline doctor cards. A fused location client
 * keeps currentLocation fresh for these requests, and the lifecycle callbacks start it, stop it
 * and ask for permission.
 */
package com.brimero.adi.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.brimero.adi.adapters.AnswersAdapter;
import com.brimero.adi.adapters.ChatAdapter;
import com.brimero.adi.adapters.DoctorsOffersAdapter;
import com.brimero.adi.adapters.OnlineDoctorsOffersAdapter;
import com.brimero.adi.listeners.AnswerSelectedListener;
import com.brimero.adi.models.ChatMessage;
import com.brimero.adi.models.doctors.Doctor;
import com.brimero.adi.models.doctors.Hospital;
import com.brimero.adi.session.PrefsUtil;
import com.brimero.adi.types.ItemOwner;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AnswerSelectedListener because setupAnswersList hands this activity to
 * AnswersAdapter, so taps on suggested answers come back through onAnswerSelected.
 */
public class ChatActivity extends AppCompatActivity implements AnswerSelectedListener {
    private static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * Set by startChat to the text of each typed message, and sent as the "user.problem" extra to
     * the profile and hospital screens. Picking a chip does not change it.
     */
    String userProblem;
    /**
     * Rebuilt by showDoctors on every non-empty result and null until then, which is why
     * searchDoctorsNearby checks it before clearing.
     */
    DoctorsOffersAdapter doctorsOffersAdapter;
    OnlineDoctorsOffersAdapter onlineDoctorsOffersAdapter;

    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;

    private Location currentLocation;

    /**
     * Set true by startLocationUpdates, even when permission is missing, and set false only when
     * settings cannot be fixed or the user cancels the settings dialog. It decides whether
     * stopLocationUpdates acts and whether onResume or a permission grant restarts updates.
     */
    private Boolean requestingLocationUpdates = false;
    private EditText messageInput;
    private RecyclerView chatList;
    private RecyclerView answersList;
    private CardView doctorsCard;
    private RecyclerView doctorsAndHospitalsList;
    private CardView onlineDoctorsCard;
    private RecyclerView onlineDoctorsList;
    private ChatAdapter chatAdapter;
    private AnswersAdapter answersAdapter;
    /**
     * Assigned in onCreate after setupLocationServices, so only code that runs after that point
     * (adapters, toasts) may use it.
     */
    private Context context;
    private String userId;
    /**
     * Comes from the "chatid" of the start_chat reply and is sent back with every later answer.
     */
    private String chatId;
    /**
     * Holds the id of the question most recently shown, taken from each reply, so the next answer
     * is tied to the right question.
     */
    private String questionId;
    /**
     * The first tag of a superscript reply. It is the search tag for nearby doctors and is passed
     * to analytics and profile screens.
     */
    private String speciality;
    /**
     * Keeps the last built dialog so that its OK callback can dismiss it.
     */
    private MaterialDialog noDoctorsDialog;

    /**
     * The order matters. The callback and request must exist before buildLocationSettingsRequest
     * reads locationRequest, and all three must exist before startLocationUpdates uses them.
     * Without permission the last call only sets the flag, and onResume later asks for it.
     */
    private void setupLocationServices() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        startLocationUpdates();
    }

    /**
     * Greets the user with the first-time text only once, because the preference flag is cleared
     * right away. After that it greets by the first word of the stored name, e.g. "Ada Lovelace"
     * gives "Ada". ItemOwner.SELF marks the assistant side here, as with the progress bubbles,
     * while user text uses OTHER.
     */
    private void showWelcomeMessage() {
        ChatMessage chatMessageWelcome = new ChatMessage();
        String displayName = PrefsUtil.getName();
        displayName = firstWord(displayName);

        if (PrefsUtil.isFirstChat()) {
            PrefsUtil.clearFirstChat();
            chatMessageWelcome.setMessageText(getString(R.string.message_first_time_chat));
        } else {
            chatMessageWelcome.setMessageText(getString(R.string.message_second_time_chat, displayName));
        }

        chatMessageWelcome.setMessageTime(new Date().getTime());
        chatMessageWelcome.setUserType(ItemOwner.SELF);
        chatAdapter.addMessage(chatMessageWelcome);
        chatList.scrollToPosition(chatAdapter.getItemCount());

    }

    /**
     * Request code 34 must match the check in onRequestPermissionsResult, or the grant will not
     * restart location updates.
     */
    private void requestLocationPermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        Log.i(TAG, "Requesting permission");
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                34);
    }

    /**
     * An empty input only shows a toast and sends nothing. Otherwise the input is cleared and the
     * user bubble is added, then a progress bubble. The progress bubble must be the last message
     * added, because the reply overwrites the last message through updateLastMessage. The write
     * row is hidden until an error or a reply without data shows it again.
     */
    private void sendMessage() {
        String userMessage = messageInput.getText().toString();
        if (TextUtils.isEmpty(userMessage)) {
            Toast.makeText(context, getString(R.string.error_empty_message), Toast.LENGTH_LONG).show();
            return;
        }
        messageInput.getText().clear();
        hideKeyboard();

        ChatMessage chatMessageUser = new ChatMessage();
        chatMessageUser.setUserType(ItemOwner.OTHER);
        chatMessageUser.setMessageText(userMessage);
        chatMessageUser.setMessageTime(new Date().getTime());
        chatAdapter.addMessage(chatMessageUser);
        chatList.scrollToPosition(chatAdapter.getItemCount());

        ChatMessage chatMessageAdi = new ChatMessage();
        chatMessageAdi.setUserType(ItemOwner.SELF);
        chatMessageAdi.setProgress(true);
        chatAdapter.addMessage(chatMessageAdi);
        chatList.scrollToPosition(chatAdapter.getItemCount());
        findViewById(R.id.view_write_message).setVisibility(View.GONE);

        startChat(userId, userMessage);
    }

    /**
     * Runs asynchronously. On success, updates are requested on the calling thread's looper, which
     * is the main thread for the lifecycle paths that reach here. On failure, a resolvable status
     * opens the system settings dialog, and its result returns to onActivityResult as request code
     * 1. An unavailable change shows a toast and clears the flag, so onResume stops retrying. Any
     * other status code falls through the switch with no action.
     */
    private void checkLocationSettings() {
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                Log.i(TAG, "All location settings are satisfied.");
                //noinspection MissingPermission
                fusedLocationClient.requestLocationUpdates(locationRequest,
                        locationCallback, Looper.myLooper());
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                "location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // Request code 1 is the value onActivityResult checks for the settings
                            // outcome.
                            rae.startResolutionForResult(ChatActivity.this, 1);
                        } catch (IntentSender.SendIntentException sie) {
                            Log.i(TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    // Clearing the flag here means later resumes skip startLocationUpdates while
                    // permission stays granted.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        String errorMessage = "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.";
                        Log.e(TAG, errorMessage);
                        Toast.makeText(ChatActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        requestingLocationUpdates = false;
                }
            }
        });
    }

    /**
     * Does nothing when updates were never requested. The flag stays true after removal, which is
     * what lets onResume start updates again after onPause or onStop.
     */
    private void stopLocationUpdates() {
        if (!requestingLocationUpdates) {
            Log.d(TAG, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }

        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    /**
     * Reads locationRequest, so createLocationRequest must run before this builder is used.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps only the newest fix of each batch. currentLocation stays null until the first result,
     * and the requests fall back to 0,0 coordinates until then.
     */
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                currentLocation = locationResult.getLastLocation();

                if (currentLocation != null) {
                    Log.i(TAG, "Current location is " + currentLocation.toString());
                }
            }
        };

    }

    /**
     * Asks for updates about every 10000 ms but accepts them as often as every 5000 ms, using high
     * accuracy (GPS when available).
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Posts the body with the session token header. The reply must hold the arrays "data" (nearby
     * doctors), "hospitals" and "online_doctors", and Gson maps each element onto the model
     * classes. If any of the three keys is missing, the JSONException skips showDoctors, so no
     * card changes. A network error is only logged.
     */
    public void findDoctorsInVicinity(JSONObject jsonObject) {
        String url = "https://prod.backend.example/api/doctors/findDoctorWithTagsInVicinity";
        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post(url);
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
        postRequest.addJSONObjectBody(jsonObject);
        postRequest
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray jsonArrayDoctors = null;
                        try {
                            jsonArrayDoctors = response.getJSONArray("data");
                            ArrayList<Doctor> nearbyDoctors = new ArrayList<>();
                            for (int i = 0; i < jsonArrayDoctors.length(); i++) {
                                JSONObject doctorJson = jsonArrayDoctors.getJSONObject(i);
                                Doctor currentDoctor = new Gson().fromJson(doctorJson.toString(), Doctor.class);
                                nearbyDoctors.add(currentDoctor);
                            }

                            JSONArray jsonArrayHospitals = response.getJSONArray("hospitals");
                            ArrayList<Hospital> nearbyHospitals = new ArrayList<>();
                            for (int i = 0; i < jsonArrayHospitals.length(); i++) {
                                JSONObject hospitalJson = jsonArrayHospitals.getJSONObject(i);
                                Hospital currentHospital = new Gson().fromJson(hospitalJson.toString(), Hospital.class);
                                nearbyHospitals.add(currentHospital);
                            }

                            JSONArray jsonArrayOnlineDoctors = response.getJSONArray("online_doctors");
                            ArrayList<Doctor> listOnlineDoctors = new ArrayList<>();
                            for (int i = 0; i < jsonArrayOnlineDoctors.length(); i++) {
                                JSONObject doctorJson = jsonArrayOnlineDoctors.getJSONObject(i);
                                Doctor currentDoctor = new Gson().fromJson(doctorJson.toString(), Doctor.class);
                                listOnlineDoctors.add(currentDoctor);
                            }

                            // Runs only after all three arrays have parsed, so the cards always
                            // show a full result set from one reply.
                            showDoctors(listOnlineDoctors, nearbyDoctors, nearbyHospitals);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("Exception", e.toString());
                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("Exception", error.toString());
                    }
                });
    }

    /**
     * Wraps the single tag in an array. For example, ("cardiology", 12.9, 77.6) gives
     * {"latitude":12.9,"longitude":77.6,"tags":["cardiology"]}. A JSONException is only printed,
     * and whatever keys were already put are still returned.
     */
    public JSONObject buildVicinityRequestBody(String tag, Double latitude, Double longitude) {
        JSONArray jsonArrayTags = new JSONArray();
        jsonArrayTags.put(tag);
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("latitude", latitude);
            jsonObjectRequest.put("longitude", longitude);
            jsonObjectRequest.put("tags", jsonArrayTags);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObjectRequest;
    }

    /**
     * Splits on runs of whitespace and keeps the first piece, e.g. "Ada  Lovelace" gives "Ada".
     */
    public String firstWord(String actualString) {
        String[] parts = actualString.split("\\s+");
        return parts[0];
    }

    /**
     * Needs a focused view for its window token, so with nothing focused it does nothing. Any
     * exception is printed and ignored.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the visit with the current speciality, then opens DoctorProfileActivity. The Doctor
     * goes in as an Intent extra, so the model must be Serializable or Parcelable. The chat id,
     * problem text and speciality go with it so the profile can refer back to this chat.
     */
    public void openDoctorProfile(Doctor doctor) {
        Bundle bundle = new Bundle();
        bundle.putString("value", speciality);
        AnalyticsTracker.logEvent(this, "af_doctor_profile_visit", bundle);

        Intent toDoctorProfileActivity = new Intent(ChatActivity.this, DoctorProfileActivity.class);
        toDoctorProfileActivity.putExtra("doctor.tag", doctor);
        toDoctorProfileActivity.putExtra("chat.id", chatId);
        toDoctorProfileActivity.putExtra("user.problem", userProblem);
        toDoctorProfileActivity.putExtra("doctor.speciality", speciality);
        startActivity(toDoctorProfileActivity);
    }

    /**
     * Same pattern as openDoctorProfile, but it opens HospitalDoctorListActivity with the hospital
     * under "hospital.tag" and logs a hospital visit event.
     */
    public void openHospitalDoctors(Hospital hospital) {
        Bundle bundle = new Bundle();
        bundle.putString("value", speciality);
        AnalyticsTracker.logEvent(this, "af_hospital_profile_visit", bundle);

        Intent toListOfDoctorsActivity = new Intent(ChatActivity.this, HospitalDoctorListActivity.class);
        toListOfDoctorsActivity.putExtra("hospital.tag", hospital);
        toListOfDoctorsActivity.putExtra("chat.id", chatId);
        toListOfDoctorsActivity.putExtra("user.problem", userProblem);
        toListOfDoctorsActivity.putExtra("doctor.speciality", speciality);
        startActivity(toListOfDoctorsActivity);
    }

    /**
     * Differs from openDoctorProfile only in its analytics event name and the extra
     * "doctor.online" set to true.
     */
    public void openOnlineDoctorProfile(Doctor doctor) {
        Bundle bundle = new Bundle();
        bundle.putString("value", speciality);
        AnalyticsTracker.logEvent(this, "af_online_doctor_profile_visit", bundle);

        Intent toDoctorProfileActivity = new Intent(ChatActivity.this, DoctorProfileActivity.class);
        toDoctorProfileActivity.putExtra("doctor.tag", doctor);
        toDoctorProfileActivity.putExtra("chat.id", chatId);
        toDoctorProfileActivity.putExtra("user.problem", userProblem);
        toDoctorProfileActivity.putExtra("doctor.online", true);
        toDoctorProfileActivity.putExtra("doctor.speciality", speciality);
        startActivity(toDoctorProfileActivity);
    }

    /**
     * Clears the old offers before the new request, so stale cards do not mix with the new ones.
     * onActivityResult calls it with the coordinates of a picked place instead of the device
     * location.
     */
    public void searchDoctorsNearby(Double latitude, Double longitude) {
        if (doctorsOffersAdapter != null) {
            doctorsOffersAdapter.clearOffers();
        }
        findDoctorsInVicinity(buildVicinityRequestBody(speciality, latitude, longitude));
    }

    /**
     * The back arrow finishes the activity, which ends the chat screen.
     */
    public void setupToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        ImageView btnBack = toolbar.findViewById(R.id.imgBack);
        TextView txtTitle = toolbar.findViewById(R.id.textToolbar);
        txtTitle.setText(getString(R.string.title_chat));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A horizontal row that starts empty. The chat replies fill and clear it.
     */
    public void setupAnswersList() {
        answersAdapter = new AnswersAdapter(new ArrayList<>(), context, this);
        answersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        answersList.setAdapter(answersAdapter);
    }

    /**
     * The write row is hidden, and three separate checks follow. The online card shows only for a
     * non-empty online list and is hidden otherwise. The doctors card needs both offline lists
     * non-null and at least one non-empty, e.g. 0 doctors and 2 hospitals still shows it. It is
     * hidden only in the all-empty case at the end.
     */
    public void showDoctors(ArrayList<Doctor> onlineDoctors, ArrayList<Doctor> offlineDoctors, ArrayList<Hospital> hospitals) {
        findViewById(R.id.view_write_message).setVisibility(View.GONE);

        if (onlineDoctors != null && !onlineDoctors.isEmpty()) {
            onlineDoctorsCard.setVisibility(View.VISIBLE);
            chatList.scrollToPosition(chatAdapter.getItemCount());
            // A fresh adapter is built for each result, and both click paths go to the profile
            // screens. The manual-location callback has an empty body.
            onlineDoctorsOffersAdapter = new OnlineDoctorsOffersAdapter(this, onlineDoctors, new OnlineDoctorsOffersAdapter.Listener() {
                @Override
                public void onOnlineDoctorClicked(Doctor doctor) {
                    openOnlineDoctorProfile(doctor);
                }

                @Override
                public void onDoctorClicked(Doctor doctor) {
                    openDoctorProfile(doctor);
                }

                @Override
                public void onManualLocationClicked() {

                }
            });

            onlineDoctorsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            onlineDoctorsList.setAdapter(onlineDoctorsOffersAdapter);
        } else {
            onlineDoctorsCard.setVisibility(View.GONE);
        }

        // Both lists must be non-null before isEmpty is called on them, so a null hospitals list
        // keeps this card unchanged.
        if ((offlineDoctors != null && hospitals != null) && (!hospitals.isEmpty() || !offlineDoctors.isEmpty())) {
            doctorsCard.setVisibility(View.VISIBLE);
            chatList.scrollToPosition(chatAdapter.getItemCount());
            // The offer clicks are routed by type: online doctors open with the online flag,
            // clinic doctors open a plain profile, and hospitals open their doctor list.
            doctorsOffersAdapter = new DoctorsOffersAdapter(this, offlineDoctors, hospitals, new DoctorsOffersAdapter.OfferClickListener() {
                @Override
                public void onOnlineDoctorClick(Doctor doctor) {
                    openOnlineDoctorProfile(doctor);
                }

                @Override
                public void onClinicDoctorClick(Doctor doctor) {
                    openDoctorProfile(doctor);
                }

                @Override
                public void onHospitalClick(Hospital hospital) {
                    openHospitalDoctors(hospital);
                }

                @Override
                public void onManualLocationClick() {

                }
            });

            doctorsAndHospitalsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            doctorsAndHospitalsList.setAdapter(doctorsOffersAdapter);
        }

        // Fires only when all three lists are non-null and empty. Then the dialog opens, the
        // doctors card is hidden and a plain assistant message is added so the chat explains the
        // empty result.
        if (((offlineDoctors != null) && offlineDoctors.isEmpty()) && ((hospitals != null) && hospitals.isEmpty()) && ((onlineDoctors != null) && onlineDoctors.isEmpty())) {
            showNoDoctorsDialog();
            doctorsCard.setVisibility(View.GONE);
            ChatMessage chatMessageWelcome = new ChatMessage();
            chatMessageWelcome.setUserType(ItemOwner.SELF);
            chatMessageWelcome.setMessageTime(System.currentTimeMillis());
            chatMessageWelcome.setProgress(false);
            chatMessageWelcome.setMessageText("Sorry no Doctors are available in your area");
            chatAdapter.addMessage(chatMessageWelcome);
            chatList.scrollToPosition(chatAdapter.getItemCount());

        }

    }

    /**
     * Builds a new dialog on each call and overwrites the field. The OK button dismisses the
     * dialog stored in the field, which is the one just shown.
     */
    public void showNoDoctorsDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ChatActivity.this);
        builder.title(R.string.dialog_no_doctors_title);
        builder.content(R.string.dialog_no_doctors_content);
        builder.titleColor(Color.BLACK);
        builder.contentColor(Color.BLACK);
        builder.positiveText(R.string.btn_ok);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                noDoctorsDialog.dismiss();
            }
        });
        noDoctorsDialog = builder.build();
        noDoctorsDialog.show();
    }

    /**
     * Stores the typed text as userProblem, logs it, then posts userid, answer and coordinates,
     * using 0,0 when there is no fix yet. The reply must carry "chatid". If it is absent, the
     * JSONException is only printed, so the progress bubble and the hidden write row stay as they
     * are.
     */
    public void startChat(String userId, String answer) {
        userProblem = answer;
        Bundle bundle = new Bundle();
        bundle.putString("content", answer);
        AnalyticsTracker.logEvent(this, "af_adi_chat", bundle);

        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("userid", userId);
            jsonObjectRequest.put("answer", answer);
            if (currentLocation != null) {
                jsonObjectRequest.put("latitude", currentLocation.getLatitude());
                jsonObjectRequest.put("longitude", currentLocation.getLongitude());
            } else {
                jsonObjectRequest.put("latitude", 0);
                jsonObjectRequest.put("longitude", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://prod.backend.example/api/chat/start_chat";

        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post(url);
        postRequest.setPriority(Priority.HIGH);
        postRequest.addJSONObjectBody(jsonObjectRequest); // posting json
        postRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
        postRequest.build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("Response of Start Chat", response.toString());
                        try {
                            chatId = response.getString("chatid");

                            // With "data", the question replaces the progress bubble and its
                            // answers replace the chips. The write row stays hidden, so the user
                            // goes on by tapping chips. Without "data", placeholder text replaces
                            // the bubble, the chips empty and the write row comes back for typing.
                            if (response.has("data")) {
                                JSONObject jsonObjectData = response.optJSONObject("data");

                                questionId = jsonObjectData.getString("id");
                                String stringQuestion = jsonObjectData.getString("question");
                                chatAdapter.updateLastMessage(stringQuestion);
                                JSONArray arrayAnswers = jsonObjectData.getJSONArray("answers");
                                answersAdapter.clearAnswers();
                                answersAdapter.addAnswers(arrayAnswers);
                                // slideToTop also makes the answers row visible, so the chips
                                // appear even if the row was hidden before.
                                slideToTop(answersList);
                            } else {
                                chatAdapter.updateLastMessage(" Undefined Message ! ");
                                answersAdapter.clearAnswers();
                                findViewById(R.id.view_write_message).setVisibility(View.VISIBLE);
                                slideToTop(answersList);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // On a network failure the progress bubble becomes the generic error text, and
                    // the write row reappears so the user can try again.
                    @Override
                    public void onError(ANError error) {
                        Log.e(TAG, error.toString());
                        chatAdapter.updateLastMessage(getString(R.string.error_generic_message));
                        findViewById(R.id.view_write_message).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Sets the flag before the permission check, so a grant that arrives later in
     * onRequestPermissionsResult still starts updates. Without permission nothing else happens.
     */
    public void startLocationUpdates() {
        requestingLocationUpdates = true;
        if (hasLocationPermission()) {
            checkLocationSettings();
        }
    }

    /**
     * Sends the answer with the chat id and question id from the last reply. The reply must have
     * "data" with "question", "id", "answers" and "tags". Answers are appended without clearing
     * because onAnswerSelected has already cleared the chips. The write row is shown again only on
     * error.
     */
    public void sendSuperscriptAnswer(String chat_id, String questionId, String answer) {
        JSONObject jsonObjectRequest = new JSONObject();
        try {
            jsonObjectRequest.put("chat_id", chat_id);
            jsonObjectRequest.put("id", questionId);
            jsonObjectRequest.put("answer", answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://prod.backend.example/api/chat/superscript";


        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post(url);
        postRequest.setPriority(Priority.HIGH);
        postRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
        postRequest.addJSONObjectBody(jsonObjectRequest);
        postRequest
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("Response", response.toString());
                        try {
                            JSONObject jsonObjectData = response.getJSONObject("data");
                            String question = jsonObjectData.getString("question");
                            chatAdapter.updateLastMessage(question);
                            chatList.scrollToPosition(chatAdapter.getItemCount());
                            // The outer class is named explicitly because the method parameter
                            // questionId would otherwise shadow the field.
                            ChatActivity.this.questionId = jsonObjectData.getString("id");
                            JSONArray answersArray = jsonObjectData.getJSONArray("answers");
                            answersAdapter.addAnswers(answersArray);

                            JSONArray arrayTags = jsonObjectData.getJSONArray("tags");
                            ArrayList<String> answersTags = new ArrayList<>();
                            // Each tag is read on its own, and failures are swallowed, so one bad
                            // element drops only itself and not the rest.
                            for (int i = 0; i < arrayTags.length(); i++) {
                                try {
                                    answersTags.add(arrayTags.getString(i));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // An empty tag list means the conversation goes on without a search.
                            // Otherwise the first tag becomes speciality and doctors are searched
                            // at the current fix, or at 0,0 when there is none yet.
                            if (answersTags.size() > 0) {
                                speciality = answersTags.get(0);
                                if (currentLocation != null) {
                                    findDoctorsInVicinity(buildVicinityRequestBody(speciality, currentLocation.getLatitude(), currentLocation.getLongitude()));
                                } else {
                                    findDoctorsInVicinity(buildVicinityRequestBody(speciality, 0d, 0d));
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("Errrror", error.toString());
                        chatAdapter.updateLastMessage(getString(R.string.error_generic_message));
                        findViewById(R.id.view_write_message).setVisibility(View.VISIBLE);
                    }
                });


    }

    /**
     * The chip payload is cast to String. Then the same user-bubble and progress-bubble pair as
     * sendMessage is added, and the chips are cleared so old choices cannot be tapped while the
     * reply is pending. It needs the chatId and questionId set by an earlier reply.
     */
    @Override
    public void onAnswerSelected(Object data) {
        String answer = (String) data;

        ChatMessage chatMessageUser = new ChatMessage();
        chatMessageUser.setMessageTime(new Date().getTime());
        chatMessageUser.setMessageText(answer);
        chatMessageUser.setUserType(ItemOwner.OTHER);
        chatAdapter.addMessage(chatMessageUser);
        chatList.scrollToPosition(chatAdapter.getItemCount());

        ChatMessage chatMessageAdi = new ChatMessage();
        chatMessageAdi.setUserType(ItemOwner.SELF);
        chatMessageAdi.setProgress(true);
        chatAdapter.addMessage(chatMessageAdi);
        chatList.scrollToPosition(chatAdapter.getItemCount());
        answersAdapter.clearAnswers();
        sendSuperscriptAnswer(chatId, questionId, answer);

    }

    /**
     * Code 1 is the settings dialog. On RESULT_OK only a log runs, and updates begin when onResume
     * sees the flag still set and calls startLocationUpdates. On RESULT_CANCELED the flag is
     * cleared so resumes stop retrying. Code 2 carries a place picker result, whose coordinates
     * start a doctor search at that place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check for the integer request code originally supplied to startResolutionForResult().
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                        Log.i(TAG, "User agreed to make required location settings changes.");
                        break;
                    case RESULT_CANCELED:
                        Log.i(TAG, "User chose not to make required location settings changes.");
                        requestingLocationUpdates = false;
                        break;
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Place place = PlaceAutocomplete.getPlace(this, data);
                    Log.i(TAG, "Place: " + place.getName());
                    searchDoctorsNearby(place.getLatLng().latitude, place.getLatLng().longitude);

                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    Status status = PlaceAutocomplete.getStatus(this, data);
                    Log.i(TAG, status.getStatusMessage());

                }
                break;

        }
    }

    /**
     * setContentView must come before any findViewById. The chat adapter must exist before
     * showWelcomeMessage adds to it, and userId is read from preferences before the send button
     * can call startChat.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        //Setup Location Services
        setupLocationServices();

        AnalyticsTracker.logEvent(this, "af_adi_click", null);

        context = this;
        setupToolbar();
        messageInput = findViewById(R.id.txt_message);
        messageInput.requestFocus();
        ImageView btnSend = findViewById(R.id.btn_send);
        chatList = findViewById(R.id.list_chat);
        answersList = findViewById(R.id.list_answers);

        doctorsCard = findViewById(R.id.list_doctors);
        doctorsAndHospitalsList = findViewById(R.id.list_doctors_and_hospitals);

        onlineDoctorsCard = findViewById(R.id.list_online_doctors);
        onlineDoctorsList = findViewById(R.id.listView_online_doctors);

        chatAdapter = new ChatAdapter(new ArrayList<ChatMessage>(), context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        chatList.setLayoutManager(linearLayoutManager);
        chatList.setAdapter(chatAdapter);

        //Send Welcome Message
        showWelcomeMessage();

        userId = PrefsUtil.getId();

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        setupAnswersList();


    }

    /**
     * Like onPause and onStop, it only delegates to stopLocationUpdates, which acts when the flag
     * is set. Since the flag stays true, each of these calls asks the client to remove the
     * callback again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    /**
     * Acts only on code 34. An empty result array means the dialog was interrupted. A grant
     * restarts updates only when they had been requested. A denial leaves the permission missing,
     * so the next onResume asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 34) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                if(requestingLocationUpdates){
                    Log.i(TAG, "Permission granted, updates requested, starting location updates");
                    startLocationUpdates();
                }
            }
        }
    }

    /**
     * Restarts updates when they were requested and permission is held. When permission is
     * missing, it asks for it on every resume until it is granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Within {@code onPause()}, we remove location updates. Here, we resume receiving
        // location updates if the user has requested them.
        if (requestingLocationUpdates && hasLocationPermission()) {
            startLocationUpdates();
        } else if (!hasLocationPermission()) {
            requestLocationPermission();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopLocationUpdates();
    }

    /**
     * The view is made visible before the slide_up animation starts, and fillAfter keeps it in its
     * end position when the animation finishes.
     */
    public void slideToTop(View view) {
        Animation slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slide.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(slide);
    }

    /**
     * Ignores its View argument and only calls stopLocationUpdates.
     */
    public void stopNetworkUpdates(View v) {
        stopLocationUpdates();
    }

}
