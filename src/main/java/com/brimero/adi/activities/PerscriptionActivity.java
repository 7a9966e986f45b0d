/*
 * Shows the signed-in user's prescriptions and opens a detail screen for the tapped one. onCreate
 * binds the views, builds the adapter over prescriptionList and, when online, calls
 * fetchPrescriptions. Its JSON listener turns each element of the reply's data array into a
 * PrescriptionListItem holding the doctor's info plus one medication's name and end date, then
 * refreshes the adapter. listItemClick reads the item at the tapped position and passes its fields
 * as Intent extras to PerscriptionDetails. An empty or malformed reply shows the placeholder image
 * instead of the list.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.PrescriptionAdapter;
import com.brimero.adi.models.PrescriptionListItem;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PerscriptionActivity extends AppCompatActivity {
    @BindView(R.id.listPrescription)
    ListView listPrescription;
    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;
    @BindView(R.id.imageNoData)
    ImageView imageNoData;

    AppHelper appUtils;
    PrescriptionAdapter adapter;
    Realm realm;
    /**
     * Created in onCreate before the adapter, which receives this instance; both the response
     * listener and listItemClick index into it.
     */
    ArrayList<PrescriptionListItem> prescriptionList = null;
    String socialLoginId;
    /**
     * Scratch values overwritten for every medication of every prescription; medicineName and
     * endDate are copied into each item after its medications loop.
     */
    String instructions,medicineName,endDate,medicationType;

    /**
     * Queues a GET for the user's prescriptions with doctor details included and returns
     * immediately; the listener fills prescriptionList later on response.
     */
    public void fetchPrescriptions(final String socialLoginId) {
        String sessionId = MiscUtils.getSessionId();
        Log.e("Social Login", socialLoginId);
        // Only {socialLogin} is a path parameter; showDoctorInfo=true is fixed, and the doctorInfo
        // object read below is required in every element.
        ANRequest.GetRequestBuilder request = AndroidNetworking.get("https://prod.clinic-api.example/api/doctors/list_prescription?user_id={socialLogin}&showDoctorInfo=true");
        request.addPathParameter("socialLogin", socialLoginId);
        request.addHeaders("x-access-token", sessionId);
        request.setPriority(Priority.LOW);


        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            // A failed request only hides the progress bar; the list stays empty and the
            // placeholder is not shown.
            @Override
            public void onError(ANError anError) {
                Log.e("Errrror", anError.toString());
                dotProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.e("Response value", response.toString());
                    // Presence checks only: getString throws JSONException on a missing key, which
                    // jumps to the catch and shows the placeholder.
                    response.getString("error_code");
                    response.getString("success");
                    // Every key read from an element is required; one missing field in any element
                    // stops parsing, leaving earlier items in the list with no adapter
                    // notification.
                    JSONArray dataArray = response.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        PrescriptionListItem prescriptionListItem = new PrescriptionListItem();


                        JSONObject dataObj = dataArray.getJSONObject(i);
                        String diagnosticComments = dataObj.getString("Diagnostic_Comments");
                        String recommendedDiagnosis = dataObj.getString("Recommended_Diagnosis");
                        String generationDate=dataObj.getString("generation_date");
                        prescriptionListItem.setPrescription_id(dataObj.getString("prescription_id"));


                        final JSONArray medications = dataObj.getJSONArray("medications");
                        // Reset per prescription so an empty medications array stores null name
                        // and end date instead of the previous prescription's values.
                        medicineName = null;
                        endDate = null;
                        // Each pass overwrites the scratch fields, so the item keeps only the last
                        // medication: for [A ending d1, B ending d2] it stores B and d2.
                        for (int j = 0; j < medications.length(); j++) {

                            final JSONObject medObj = medications.getJSONObject(j);
                            medicineName=medObj.getString("medicine_name");
                            endDate=medObj.getString("end_date");
                            medicationType=medObj.getString("medication_type");
                            // Its value is discarded, but a medication without total_quantity
                            // still throws and aborts parsing.
                            medObj.getString("total_quantity");
                            instructions=medObj.getString("instructions");
                        }

                        JSONObject doctorInfo=dataObj.getJSONObject("doctorInfo");
                        String doctorName=doctorInfo.getString("display_name");
                        String imageUrl=doctorInfo.getString("profile_picture_url");
                        JSONArray details=doctorInfo.getJSONArray("working_details");
                        JSONObject areas=doctorInfo.getJSONObject("areas");
                        // The key is spelled specality; reading specialty instead would throw
                        // JSONException for every element.
                        String specialty=areas.getString("specality");



                        // Each pass replaces the doctor center, so the last working location wins;
                        // an empty working_details array leaves it unset.
                        for (int l=0;l<details.length();l++){
                            JSONObject location=details.getJSONObject(l);
                            prescriptionListItem.setDoctorCenter(location.getString("location"));
                        }


                        prescriptionListItem.setDoctorName(doctorName);
                        prescriptionListItem.setSpeciality(specialty);
                        prescriptionListItem.setDiagnosisComments(diagnosticComments);
                        prescriptionListItem.setRecommendedDiagnosis(recommendedDiagnosis);
                        prescriptionListItem.setGenerationDate(generationDate);
                        prescriptionListItem.setMedicineName(medicineName);
                        prescriptionListItem.setEndDate(endDate);
                        prescriptionListItem.setImageDoctor(imageUrl);




                        prescriptionList.add(prescriptionListItem);
                    }

                    dotProgressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();

                    // An empty data array hides the list and shows the placeholder image; with one
                    // or more items the list stays visible.
                    if (prescriptionList.size() == 0) {
                        listPrescription.setVisibility(View.GONE);
                        imageNoData.setVisibility(View.VISIBLE);
                        dotProgressBar.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    // Unlike the network-error path, a malformed reply swaps the list for the
                    // placeholder image, even if some items were already added.
                    e.printStackTrace();
                    Log.e("Exception", e.toString());
                    listPrescription.setVisibility(View.GONE);
                    imageNoData.setVisibility(View.VISIBLE);
                    dotProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setupToolbar() {
        View toolbar = findViewById(R.id.persToolbar);
        ((TextView) toolbar.findViewById(R.id.textToolbar)).setText("Prescription");
        toolbar.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PerscriptionActivity.this.finish();
            }
        });
    }

    /**
     * position indexes prescriptionList directly, matching the adapter because the adapter was
     * built over this same list.
     */
    @OnItemClick(R.id.listPrescription)
    public void listItemClick(int position) {
        Intent intent = new Intent(getApplicationContext(), PerscriptionDetails.class);
        // Extra keys mostly mirror the JSON keys; doctor_center carries the last working location
        // and medicine_name the last medication only.
        intent.putExtra("display_name", prescriptionList.get(position).getDoctorName());
        intent.putExtra("doctor_center", prescriptionList.get(position).getDoctorCenter());
        intent.putExtra("profile_picture_url",prescriptionList.get(position).getImageDoctor());
        intent.putExtra("medicine_name",prescriptionList.get(position).getMedicineName());
        intent.putExtra("generation_date",prescriptionList.get(position).getGenerationDate());
        intent.putExtra("Recommended_Diagnosis",prescriptionList.get(position).getRecommendedDiagnosis());
        intent.putExtra("end_date",prescriptionList.get(position).getEndDate());
        intent.putExtra("Diagnostic_Comments",prescriptionList.get(position).getDiagnosisComments());
        intent.putExtra("prescription_id",prescriptionList.get(position).getPrescription_id());


        startActivity(intent);
    }

    /**
     * Unlike the order-status screens, the adapter is set before the request is sent, so the
     * listener can notify it whenever the reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prescription_screen);
        ButterKnife.bind(this);
        this.appUtils = AppHelper.getInstance();
        getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);
        this.prescriptionList = new ArrayList<>();
        setupToolbar();
        adapter = new PrescriptionAdapter(getApplicationContext(), prescriptionList);
        listPrescription.setAdapter(adapter);
        this.socialLoginId = PrefsUtil.getId();
        this.realm = Realm.getDefaultInstance();
        // The early return skips the snackbar; when offline, no request is sent and the empty list
        // stays visible without the placeholder.
        if (AppHelper.isNetworkConnected(getApplicationContext())) {
            dotProgressBar.setVisibility(View.VISIBLE);
            fetchPrescriptions(socialLoginId);
            return;
        }
        AppHelper.showSnackbar(this, "Please check internet connection");
    }
}
