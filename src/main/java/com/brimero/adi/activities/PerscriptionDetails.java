/*
 * Shows one prescription's details from values passed in the launching Intent: doctor name and
 * picture, generation time split into clock text and a suffix, date, and diagnosis and
 * instructions rendered from HTML. It also lists medications looked up in HistoryStore by
 * prescription id. onCreate binds views with ButterKnife, then sets fonts, reads extras (which
 * also loads the medication list) and fills the text views, so every later step relies on the
 * binding having run first. The order button passes the prescription id, as a Long, to
 * OrderActivity.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.Utility.NestedListView;
import com.brimero.adi.adapters.PrescriptionMedsAdapter;
import com.brimero.adi.data.HistoryStore;
import com.brimero.adi.entity.Listing;
import com.brimero.adi.entity.MedicationEntity;

import java.util.ArrayList;

public class PerscriptionDetails extends AppCompatActivity {
    String appointmentId;
    String userId;
    String provisionalDiagnosis;
    String generalInstructions;
    String finalDiagnosis;
    String clinicalHistory;
    String knownAllergies;

    AppHelper fontHelper;

    String displayName;
    String generationDate;
    String formattedStartDate;
    String formattedEndDate;
    String endDate;
    String profilePictureUrl;
    String diagnosticComments;

    @BindView(R.id.medsListView)
    NestedListView medsListView;

    PrescriptionMedsAdapter medsAdapter;


    /**
     * Parsed from the prescription_id extra and sent to OrderActivity; it stays null when that
     * extra is absent, so the order Intent then carries a null extra.
     */
    Long prescriptionTag;
    /**
     * Parsed from the same extra as prescriptionTag, but kept as a primitive for the HistoryStore
     * lookup; it stays 0 when the extra is absent.
     */
    long prescriptionId;
    String description;
    @BindView(R.id.persDocImageView)
    ImageView imageDoctor;
    @BindView(R.id.percTiming) TextView textTiming;
    @BindView(R.id.persDocName) TextView textDocName;
    @BindView(R.id.percDate) TextView textDateValue;
    @BindView(R.id.textPersDiagnosis) TextView textDiagnosis;
    @BindView(R.id.textPersDiagnosisValue) TextView textDiagnosisValue;
    @BindView(R.id.textPercMedication) TextView textMedication;
    @BindView(R.id.textDesc) TextView textDescription;
    @BindView(R.id.percAMPM) TextView timeZone;
    @BindView(R.id.textDescValue) TextView textDescriptionValue;
    @BindView(R.id.btnOrder)
    TextView btnOrder;



    public void readIntentExtras() {
        Intent intent = getIntent();
        this.appointmentId = intent.getStringExtra("appointment_id");
        this.userId = intent.getStringExtra("user_id");
        this.provisionalDiagnosis = intent.getStringExtra("provisional_diagnosis");
        this.generalInstructions = intent.getStringExtra("general_instructions");
        this.finalDiagnosis = intent.getStringExtra("final_diagnosis");
        this.clinicalHistory = intent.getStringExtra("clinical_history");
        this.knownAllergies = intent.getStringExtra("known_allergies");
        this.displayName = intent.getStringExtra("display_name");
        this.generationDate = intent.getStringExtra("generation_date");
        this.diagnosticComments = intent.getStringExtra("Diagnostic_Comments");
        this.endDate = intent.getStringExtra("end_date");
        this.profilePictureUrl = intent.getStringExtra("profile_picture_url");

        // Long.parseLong throws NumberFormatException for a non-numeric id, so this extra must
        // hold digits only, e.g. "42".
        String presId = intent.getStringExtra("prescription_id");
        if (presId != null)
            this.prescriptionTag = Long.parseLong(presId);

        if (intent.hasExtra("description")) {
            this.description = intent.getStringExtra("description");
        }

        // Medications load only when an id was sent; loadMedications writes to medsListView, which
        // is already bound because onCreate binds views before reading extras.
        if (intent.hasExtra("prescription_id")) {
            this.prescriptionId = Long.parseLong(getIntent().getStringExtra("prescription_id"));
            loadMedications();
        }

    }

    /**
     * fontHelper must be assigned before this runs, which onCreate does just before the call.
     */
    public void loadFonts() {
        fontHelper.setFont(getAssets(), textDocName, "Roboto-Medium.ttf");
        fontHelper.setFont(getAssets(), textTiming, "Roboto-Black.ttf");
        fontHelper.setFont(getAssets(), textDateValue, "Roboto-Bold.ttf");
        fontHelper.setFont(getAssets(), textDiagnosis, "Roboto-Regular.ttf");
        fontHelper.setFont(getAssets(), textDiagnosisValue, "Roboto-Regular.ttf");
        fontHelper.setFont(getAssets(), textMedication, "Roboto-Light.ttf");
        fontHelper.setFont(getAssets(), textDescription, "Roboto-Regular.ttf");
        fontHelper.setFont(getAssets(), textDescriptionValue, "Roboto-Regular.ttf");
    }

    public void bindDetails() {
        this.textDocName.setText(this.displayName);
        ImageLoader.loadImage(getApplicationContext(), this.profilePictureUrl, this.imageDoctor);

        // generationDate is required here: it feeds both the displayed date and the time
        // formatting below.
        Log.e("start Date", this.generationDate);
        this.formattedStartDate = AppHelper.normalizeDate(this.generationDate);
        this.textTiming.setText(MiscUtils.formatTime(this.generationDate));

        // The last three characters are taken as a space plus a two-character suffix. For example,
        // if the formatted time were "10:30 AM" (8 characters), textTiming gets substring(0,5)
        // "10:30" and timeZone gets substring(6,8) "AM". A result shorter than three characters
        // makes substring throw.
        String time = MiscUtils.formatTime(this.generationDate);
        this.textTiming.setText(time.substring(0, time.length() - 3));
        this.timeZone.setText(time.substring(time.length() - 2, time.length()));


        this.formattedEndDate = AppHelper.normalizeDate(this.endDate);
        this.textDateValue.setText(this.formattedStartDate);

        // A missing diagnosis clears the view instead of leaving layout text; present text is
        // parsed as legacy-mode HTML, so tags render as styling rather than showing literally.
        if (this.provisionalDiagnosis != null) {
            this.textDiagnosisValue.setText(androidx.core.text.HtmlCompat.fromHtml(this.provisionalDiagnosis, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            this.textDiagnosisValue.setText("");
        }

        if (this.generalInstructions != null) {
            this.textDescriptionValue.setText(androidx.core.text.HtmlCompat.fromHtml(this.generalInstructions, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            this.textDescriptionValue.setText("");
        }

    }

    public void loadMedications() {
        // Returns early when the store has no listing for this id, leaving the list empty and the
        // order button and medication heading visible.
        Listing listing = HistoryStore.getInstance().findByPrescriptionId(prescriptionId);
        if (listing == null) return;

        ArrayList<MedicationEntity> medicationEntities = new ArrayList<>();
        // The tags are copied into a new ArrayList, so the adapter holds its own list rather than
        // the listing's collection.
        medicationEntities.addAll(listing.getTags());

        medsAdapter = new PrescriptionMedsAdapter(this, medicationEntities);
        medsListView.setAdapter(medsAdapter);

        // With no medications there is nothing to order, so both the order button and the
        // medication heading are removed from the layout.
        if (medicationEntities.size() == 0) {
            btnOrder.setVisibility(View.GONE);
            textMedication.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perscription);

        // Must run right after setContentView and before the calls below, since they all write to
        // bound views.
        ButterKnife.bind(this);

        View toolbar = findViewById(R.id.persToolbar);
        final ImageView backButton = toolbar.findViewById(R.id.imgBack);
        TextView textToolbar = toolbar.findViewById(R.id.textToolbar);
        textToolbar.setText("Prescription Detail");

        this.fontHelper = AppHelper.getInstance();

        this.loadFonts();

        this.readIntentExtras();

        this.bindDetails();


        // back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btnOrder)
    public  void orderClick()
    {
        Intent intent = new Intent(this, OrderActivity.class);
        // The extra is the boxed Long, so OrderActivity reads it under the key prescription.tag as
        // a Serializable Long.
        intent.putExtra("prescription.tag", prescriptionTag);
        startActivity(intent);
    }
}
