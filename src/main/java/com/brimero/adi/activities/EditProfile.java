/*
 * Shows an editable profile form, prefills it from shared preferences and from a profile object
 * passed in the launching intent, and posts the edited values as one JSON body to an update
 * endpoint. onCreate fixes the order: bind views, start the condition-suggestion request, set up
 * the three chip fields, then applyFonts (which also opens the shared preferences), loadUserData
 * (which reads them) and populateFields (which uses what loadUserData stored). Taps on the form
 * are routed through clickEditText to pickers, dialogs, the map screen or the step-by-step reveal
 * of extra phone and location rows. Save checks connectivity and the required fields, then
 * submitProfile gathers everything through collectFormData, sends it, and on success stores the
 * new name and opens ProfileActivity.
 */
package com.brimero.adi.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.models.responses.UserProfileResponse;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.hootsuite.nachos.NachoTextView;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.terminator.ChipTerminatorHandler;
import com.hootsuite.nachos.validator.ChipifyingNachoValidator;
import com.hootsuite.nachos.validator.IllegalCharacterIdentifier;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.toast.ToastUtil;

/**
 * Implements TextWatcher so it can register itself on the conditions chip field in
 * setupConditionsAdapter. Form values are copied into the string and list fields below only when
 * collectFormData runs, just before submitting.
 */
public class EditProfile extends AppCompatActivity implements TextWatcher {

    /**
     * Assigned in onCreate from AppHelper.getInstance(); toasts and font calls go through it, so
     * they only work after that assignment.
     */
    AppHelper utils;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editGender)
    EditText editGender;
    @BindView(R.id.editWeight)
    EditText editWeight;
    @BindView(R.id.editHeight)
    EditText editHeight;
    @BindView(R.id.editType2)
    EditText editType2;
    @BindView(R.id.editType3)
    EditText editType3;
    @BindView(R.id.editPhoneNumber1)
    EditText editPhoneNumber1;
    @BindView(R.id.editPhoneNumber2)
    EditText editPhoneNumber2;
    @BindView(R.id.editPhoneNumber3)
    EditText editPhoneNumber3;
    @BindView(R.id.editBloodGroup)
    EditText editBloodGroup;
    @BindView(R.id.editDateOfBirth)
    EditText editDateOfBirth;
    @BindView(R.id.editLocations1)
    EditText editLocations1;
    @BindView(R.id.editLocations2)
    EditText editLocations2;
    @BindView(R.id.editLocations3)
    EditText editLocations3;
    @BindView(R.id.editConditions)
    NachoTextView editConditions;
    @BindView(R.id.editAllergies)
    NachoTextView editAllergies;
    @BindView(R.id.editMedications)
    NachoTextView editMedications;
    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;
    @BindView(R.id.layoutAddLocations)
    LinearLayout layoutAddLocations;
    @BindView(R.id.layoutAddPhone)
    LinearLayout layoutAddPhone;
    @BindView(R.id.textEditName)
    TextView textEditName;
    @BindView(R.id.textGender)
    TextView textGender;
    @BindView(R.id.textDateOfBirth)
    TextView textDateOfBirth;
    @BindView(R.id.textHeight)
    TextView textHeight;
    @BindView(R.id.textWeight)
    TextView textWeight;
    @BindView(R.id.textType2)
    TextView textType2;
    @BindView(R.id.textPhoneNumber1)
    TextView textPhoneNumber1;
    @BindView(R.id.textPhoneNumber2)
    TextView textPhoneNumber2;
    @BindView(R.id.textPhoneNumber3)
    TextView textPhoneNumber3;
    @BindView(R.id.textType3)
    TextView textType3;
    @BindView(R.id.textBloodGroup)
    TextView textBloodGroup;
    @BindView(R.id.textLocations1)
    TextView textLocations1;
    @BindView(R.id.textLocations2)
    TextView textLocations2;
    @BindView(R.id.textLocations3)
    TextView textLocations3;
    @BindView(R.id.textAddLocations)
    TextView textAddLocations;
    @BindView(R.id.textConditions)
    TextView textConditions;
    @BindView(R.id.textAllergies)
    TextView textAllergies;
    @BindView(R.id.textMedications)
    TextView textMedications;
    @BindView(R.id.imageProfile)
    ImageView imageProfile;
    @BindView(R.id.llLocation1)
    LinearLayout llLocation1;
    @BindView(R.id.llLocation2)
    LinearLayout llLocation2;
    @BindView(R.id.llLocation3)
    LinearLayout llLocation3;
    @BindView(R.id.llPhoneNumber2)
    LinearLayout llPhoneNumber2;
    @BindView(R.id.llPhoneNumber3)
    LinearLayout llPhoneNumber3;
    /**
     * Reused for each map-screen launch in clickEditText.
     */
    Intent intent;
    Realm realm;
    SharedPreferences preferences;
    Toolbar toolbar;
    /**
     * Filled from two sources: loadUserData sets the account values (userName, email,
     * profilePictureUrl, socialLoginId, userPhone, socialLoginType, lastLoginSignupData) and
     * collectFormData sets the form values. location2, location3, phone2 and phone3 are set to ""
     * rather than null when blank, and submitProfile depends on that when it calls length().
     */
    String name, birthDate, gender, weight, height, location1, location2, location3, phoneNumber1, phone2, phone3, userName, email, profilePictureUrl, lastLoginSignupData, bloodGroup, socialLoginId, socialLoginType, userPhone;
    ArrayAdapter<String> conditionsAdapter;
    /**
     * Stays null when the intent carries no "profile.bundle" extra; populateFields then fills only
     * the name, phone and picture.
     */
    UserProfileResponse profileResponse;
    /**
     * Today's date captured in onCreate; it seeds the date picker, with month zero-based as
     * Calendar.MONTH returns it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Chip texts read from the three chip fields by collectFormData.
     */
    List<String> conditions, allergies, medications;
    /**
     * How many extra location or phone rows have been revealed; both start at 0 and clickEditText
     * checks them before showing the next row.
     */
    int locationCount = 0, phoneCount = 0;
    /**
     * Suggestions for the conditions field. loadConditions fills it from the server, and the
     * adapter built in setupConditionsAdapter is backed by this same list.
     */
    ArrayList<String> conditionOptions = new ArrayList<>();

    // Configure the Chip autocomplete textbox.
    private void configureChips(NachoTextView view)
    {
        // Treat every character outside [a-z0-9 ] as illegal.
        view.setIllegalCharacterIdentifier(new IllegalCharacterIdentifier() {
            // Each typed character is tested alone against a one-character class, so 'a', '7' and
            // space pass, while 'A', '-' or '.' are reported illegal.
            @Override
            public boolean isCharacterIllegal(Character aCharacter) {
                String tempString = aCharacter.toString();
                if (tempString.matches("[a-z0-9 ]")) {
                    return false;
                } else {
                    return true;
                }
            }
        });

        // Specify the background color of the chips.
        view.setChipBackgroundResource(R.color.darkblue);

        // Specify the chip terminators. That is, pressing that particular
        // key on the character map will create formatted chips.
        view.addChipTerminator('\n', ChipTerminatorHandler.BEHAVIOR_CHIPIFY_ALL);
        // Newline turns all pending text into chips, space turns the text up to the terminator
        // into a chip, and ';' turns the current token into one; joinChipValues builds prefill
        // text from exactly these separators.
        view.addChipTerminator(' ', ChipTerminatorHandler.BEHAVIOR_CHIPIFY_TO_TERMINATOR);
        view.addChipTerminator(';', ChipTerminatorHandler.BEHAVIOR_CHIPIFY_CURRENT_TOKEN);

        // Set a formatting validator. This will handle all cases where entered text
        // does not match the formatting.
        view.setNachoValidator(new ChipifyingNachoValidator());

        // Set whether editing a formatted chip will bring its value down to the input space or not.
        view.enableEditChipOnTouch(true, true);

        view.setOnChipClickListener(new NachoTextView.OnChipClickListener() {
            @Override
            public void onChipClick(Chip chip, MotionEvent motionEvent) {
            }
        });
    }

    /**
     * Handles all form taps in one switch on the view id. The three location fields open
     * MapsActivity with request codes 101, 102 and 103, and pass the same number as the
     * "inWhichCondition" extra; onActivityResult uses the code to decide which field gets the
     * address.
     */
    @OnClick({R.id.editGender, R.id.editDateOfBirth, R.id.editBloodGroup, R.id.editLocations1, R.id.editLocations2,
            R.id.editLocations3, R.id.layoutAddLocations, R.id.layoutAddPhone})
    public void clickEditText(final View v)
    {
        switch (v.getId())
        {
            case R.id.layoutAddLocations:
                // First tap: location 1 must be non-empty, then row 2 is shown and the counter
                // moves to 1. Next taps: rows 2 and 3 are shown once locations 1 and 2 are both
                // filled; the counter stays at 1 here, so each later tap repeats this same check.
                if (locationCount==0) {
                    if (editLocations1.getText().length() >0)
                    {
                        llLocation2.setVisibility(View.VISIBLE);
                        locationCount++;
                    } else {
                        utils.showToast(this, "Enter Location 1 First");
                    }
                } else if (locationCount==1) {
                    if (editLocations1.getText().length() >0  && editLocations2.getText().length() >0)
                    {    llLocation2.setVisibility(View.VISIBLE);
                        llLocation3.setVisibility(View.VISIBLE);
                    } else {
                        utils.showToast(this, "Enter Location 1 and 2 First");
                    }
                }
                break;
            case R.id.layoutAddPhone:
                // Same staged reveal as locations: phone 1 must be filled before row 2 appears,
                // then phones 1 and 2 before row 3 appears. phoneCount also stops advancing at 1.
                if (phoneCount==0) {
                    if (editPhoneNumber1.getText().length() >0) {
                        llPhoneNumber2.setVisibility(View.VISIBLE);
                        phoneCount++;
                    } else {
                        utils.showToast(this, "Enter Phone Number 1 First");
                    }
                } else if (phoneCount==1) {
                    if (editPhoneNumber1.getText().length() >0  && editPhoneNumber2.getText().length() >0)
                    {    llPhoneNumber3.setVisibility(View.VISIBLE);
                    } else {
                        utils.showToast(this, "Enter Phone Number 1 and 2 First");
                    }
                }
                break;
            case R.id.editBloodGroup:
                showBloodGroupDialog();
                break;
            case R.id.editGender:
                showGenderDialog();
                break;
            case R.id.editDateOfBirth:
                // Id 0 is the only case onCreateDialog handles. The framework builds this managed
                // dialog once and reuses it on later calls.
                showDialog(0);
                break;
            case R.id.editLocations1:
                intent = new Intent(EditProfile.this, MapsActivity.class);
                intent.putExtra("inWhichCondition", 101);
                startActivityForResult(intent, 101);
                break;
            case R.id.editLocations2:
                intent = new Intent(EditProfile.this, MapsActivity.class);
                intent.putExtra("inWhichCondition", 102);
                startActivityForResult(intent, 102);
                break;
            case R.id.editLocations3:
                intent = new Intent(EditProfile.this, MapsActivity.class);
                intent.putExtra("inWhichCondition", 103);
                startActivityForResult(intent, 103);
                break;
        }
    }

    /**
     * The update request in submitProfile delivers its callbacks on the executor it was given, not
     * the main thread, so the progress bar is hidden through a post to the main looper.
     */
    public void hideProgress() {
        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dotProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Blank extra location fields become "" instead of keeping an earlier value. For example, a
     * hidden, empty row 3 gives location3 = "", and submitProfile then leaves it out of the
     * locations array.
     */
    public void readExtraLocations() {
        //Location 2
        if (!TextUtils.isEmpty(editLocations2.getText().toString())) {
            location2 = editLocations2.getText().toString();
        } else {
            location2 = "";
        }
        //Location 3
        if (!TextUtils.isEmpty(editLocations3.getText().toString())) {
            location3 = editLocations3.getText().toString();
        } else {
            location3 = "";
        }
    }

    /**
     * Same rule for phones 2 and 3: blank means "" and is skipped in the phone array.
     */
    public void readExtraPhones() {
        //Phone 2
        if (!TextUtils.isEmpty(editPhoneNumber2.getText().toString())) {
            phone2 = editPhoneNumber2.getText().toString();
        } else {
            phone2 = "";
        }
        //Phone 3
        if (!TextUtils.isEmpty(editPhoneNumber3.getText().toString())) {
            phone3 = editPhoneNumber3.getText().toString();
        } else {
            phone3 = "";
        }
    }

    /**
     * Needs the preferences field, which applyFonts opens, to be set already. Some PrefsUtil
     * getters take no preferences argument. The picture loaded here uses the stored URL as it is;
     * populateFields reloads it with a size-adjusted URL.
     */
    public void loadUserData() {
        userName = PrefsUtil.getName();
        email = PrefsUtil.getEmail(preferences);
        profilePictureUrl = PrefsUtil.getUrl(preferences);
        socialLoginId = PrefsUtil.getId();
        userPhone = PrefsUtil.getPhoneNumber(preferences);
        socialLoginType = PrefsUtil.getSocialType(preferences);
        lastLoginSignupData = PrefsUtil.getLastSignUp(preferences);
        //Load profile picture
        ImageLoader.load(getApplicationContext(), profilePictureUrl, imageProfile);
        // The profile object is optional; without it, profileResponse keeps its previous value,
        // null on first creation.
        if (getIntent() != null && getIntent().hasExtra("profile.bundle")) {
            profileResponse = (UserProfileResponse) getIntent().getSerializableExtra("profile.bundle");
        }
    }

    /**
     * Fetches condition names for the autocomplete. The social id fills the {socialLoginId}
     * placeholder in the URL, the session id is sent as the access-token header, and the request
     * runs at low priority.
     */
    public void loadConditions(String socialId) {
        ANRequest.GetRequestBuilder request = AndroidNetworking.get("https://prod.server.example/api/users/getPreExistingConditionsList?social_login_id={socialLoginId}");
        request.addPathParameter("socialLoginId", socialId);
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setPriority(Priority.LOW);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("condition", "" + response);
                try {
                    // getString throws when a key is missing, so a response without "error_code"
                    // or "success" goes to the catch before any option is added.
                    response.getString("error_code");
                    response.getString("success");
                    JSONArray conditions = response.getJSONArray("data");
                    // Each array element is read as a string and parsed again as an object. For
                    // example, an element {"name":"asthma"} adds "asthma" to conditionOptions.
                    for (int i = 0; i < conditions.length(); i++) {
                        String conditionJson = conditions.getString(i);
                        JSONObject subObject = new JSONObject(conditionJson);

                        String conditionName = subObject.getString("name");


                        conditionOptions.add(conditionName);
                        Log.e("str of Values", conditionJson);

                    }

                    // Runs only after the whole array parsed, so the adapter sees the complete
                    // list.
                    setupConditionsAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Exception ", e.toString());
                }
            }

            @Override
            public void onError(ANError error) {
            }
        });
    }

    //Collect all the values in the form
    public void collectFormData() {
        // Copies the current widget text into the fields submitProfile serialises; the date of
        // birth is converted from its display form by DateUtils.toIsoTimestamp.
        name = editName.getText().toString();
        gender = editGender.getText().toString();
        birthDate = DateUtils.toIsoTimestamp(editDateOfBirth.getText().toString());
        weight = editWeight.getText().toString();
        height = editHeight.getText().toString();
        phoneNumber1 = editPhoneNumber1.getText().toString();
        location1 = editLocations1.getText().toString();
        bloodGroup = editBloodGroup.getText().toString();
        // getChipValues gives the text of each chip, so anything typed but not yet turned into a
        // chip is not included here.
        allergies = editAllergies.getChipValues();
        conditions = editConditions.getChipValues();
        medications = editMedications.getChipValues();
        //Read the extra locations
        readExtraLocations();
        //Read the extra phone numbers
        readExtraPhones();
    }

    /**
     * Turns a stored list back into chip-field text. Each value is followed by a space, and the
     * text ends with ';'. For example, ["asthma","diabetes"] becomes "asthma diabetes ;", using
     * the terminators configureChips registers.
     */
    public String joinChipValues(ArrayList<String> value) {
        StringBuilder finalString = new StringBuilder();
        for (String val : value) {
            finalString.append(val);
            finalString.append(" ");
        }
        finalString.append(";");
        return finalString.toString();
    }

    //Set fonts to different components
    public void applyFonts() {
        // Also opens the shared preferences. loadUserData, and later PrefsUtil.setName in
        // submitProfile, use this field, so applyFonts must run before them.
        preferences = getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);
        utils.setFont(this.getAssets(), textEditName, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textGender, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textDateOfBirth, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textWeight, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textHeight, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textType2, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), editPhoneNumber1, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textType3, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textPhoneNumber1, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textPhoneNumber2, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textPhoneNumber3, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textDateOfBirth, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textLocations1, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textLocations2, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textLocations3, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textAddLocations, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textConditions, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textAllergies, "Roboto-Light.ttf");
        utils.setFont(this.getAssets(), textMedications, "Roboto-Light.ttf");
    }

    //Autopopulate fields based on the response of get profile call
    public void populateFields() {
        //Load profile picture
        if (socialLoginType.equals("Google")) {
            profilePictureUrl = profilePictureUrl.substring(0, profilePictureUrl.length() - 15);
            profilePictureUrl = profilePictureUrl + "s256-c/photo.jpg";
        } else {
            profilePictureUrl = profilePictureUrl + "&redirect=true&width=500&height=500";
        }

        ImageLoader.load(getApplicationContext(), profilePictureUrl, imageProfile);
        editName.setText(userName);
        editPhoneNumber1.setText(userPhone);
        // Phone 1 is prefilled from preferences and locked, so the user cannot change it on this
        // screen.
        editPhoneNumber1.setEnabled(false);
        if (profileResponse != null) {
            String gender = profileResponse.getData().getSex();
            String bloodgroup = profileResponse.getData().getBlood_group();
            String DOB = profileResponse.getData().getBirth_date();
            String weight = profileResponse.getData().getWeight();
            String height = profileResponse.getData().getHeight();
            editGender.setText(gender);
            editBloodGroup.setText(bloodgroup);
            // The stored birth date is normalised for display; collectFormData later converts the
            // displayed text back with toIsoTimestamp.
            editDateOfBirth.setText(DateUtils.normalizeDate(DOB));
            editWeight.setText(weight);
            editHeight.setText(height);
            // Chip fields are prefilled only from non-empty lists; each getter must return a
            // non-null list for isEmpty to work.
            if (!profileResponse.getData().getKnown_conditions().isEmpty()) {
                editConditions.setText(joinChipValues(profileResponse.getData().getKnown_conditions()));
            }
            if (!profileResponse.getData().getKnown_allergies().isEmpty()) {
                editAllergies.setText(joinChipValues(profileResponse.getData().getKnown_allergies()));
            }
            if (!profileResponse.getData().getKnown_medication().isEmpty()) {
                editMedications.setText(joinChipValues(profileResponse.getData().getKnown_medication()));
            }
        }
    }

    /**
     * Called from the loadConditions callback once suggestions arrive. The item layout shows each
     * option in its tvTitle view, and the activity's TextWatcher is attached to the conditions
     * field on each call.
     */
    public void setupConditionsAdapter() {
        conditionsAdapter = new ArrayAdapter<String>(this, R.layout.list_item_editprofile, R.id.tvTitle, conditionOptions);
        editConditions.setAdapter(conditionsAdapter);
        editConditions.addTextChangedListener(this);
    }

    /**
     * Only RESULT_OK results are used. The "ADDRESS" extra goes into location field 1, 2 or 3
     * according to request code 101, 102 or 103; a cancelled map screen leaves the field
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                String address = data.getStringExtra("ADDRESS");
                data.getDoubleExtra("LAT", 0);
                data.getDoubleExtra("LNT", 0);
                editLocations1.setText(address);
            }
            if (requestCode == 102) {
                String address = data.getStringExtra("ADDRESS");
                data.getDoubleExtra("LAT", 0);
                data.getDoubleExtra("LNT", 0);
                editLocations2.setText(address);
            }
            if (requestCode == 103) {
                String address = data.getStringExtra("ADDRESS");
                data.getDoubleExtra("LAT", 0);
                data.getDoubleExtra("LNT", 0);
                editLocations3.setText(address);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        realm = Realm.getDefaultInstance();
        //Set the toolbar
        toolbar = findViewById(R.id.toolbar);
        // Save and back live inside the toolbar layout, so they are looked up there rather than
        // bound by ButterKnife.
        TextView saveButton = toolbar.findViewById(R.id.textSave);
        ImageView imgBack = toolbar.findViewById(R.id.imgBack);
        setSupportActionBar(toolbar);
        //View injection
        ButterKnife.bind(this);
        utils = AppHelper.getInstance();
        // The picker opens on today's date when it is first created.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // The suggestion request is asynchronous; the adapter is attached later, when its response
        // arrives, not here.
        loadConditions(PrefsUtil.getId());
        configureChips(editConditions);
        configureChips(editAllergies);
        configureChips(editMedications);
        // Order matters: applyFonts sets preferences, loadUserData reads them and fills
        // socialLoginType and profilePictureUrl, and populateFields needs both.
        applyFonts();
        loadUserData();
        //Autopopulate fields
        populateFields();

        //Back button
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //Save button
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks connectivity first, then the required fields in order; the first empty
                // one shows its toast and stops. Phones, locations and chips are optional here.
                // The progress bar shown before submitProfile is hidden again in the request
                // callbacks.
                if (AppHelper.isNetworkConnected(EditProfile.this)) {
                    if (TextUtils.isEmpty(editName.getText().toString())) {
                        utils.showToast(EditProfile.this, "Please Enter Name");
                    } else if (TextUtils.isEmpty(editGender.getText().toString())) {
                        utils.showToast(EditProfile.this, "Please Enter Gender");
                    } else if (TextUtils.isEmpty(editBloodGroup.getText().toString())) {
                        utils.showToast(EditProfile.this, "Please Enter Blood Group");
                    } else if (TextUtils.isEmpty(editDateOfBirth.getText().toString())) {
                        utils.showToast(EditProfile.this, "Please Enter Date of Birth");
                    } else if (TextUtils.isEmpty(editWeight.getText().toString())) {
                        utils.showToast(EditProfile.this, "Please Enter Weight");
                    } else if (TextUtils.isEmpty(editHeight.getText().toString())) {
                        utils.showToast(EditProfile.this, "Please Enter Height");
                    } else {
                        dotProgressBar.setVisibility(View.VISIBLE);
                        submitProfile();
                    }
                } else {
                    AppHelper.showSnackbar(EditProfile.this, "No internet connection");
                }
            }
        });
    }

    /**
     * Builds the managed dialog for id 0; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // create a new DatePickerDialog with values you want to show
                DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, year, month, day);
                // set date picker's maximum date to current date
                dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                return dialog;
        }
        return null;
    }

    // the callback received when the user "sets" the Date in the DatePickerDialog
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int yearSelected,
                              int monthOfYear, int dayOfMonth) {
            editDateOfBirth.setText(DateUtils.formatDateOnly(DateUtils.createDate(yearSelected, monthOfYear, dayOfMonth)));
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Compares hash codes to tell whether the changed text belongs to the conditions field. If
        // so, each edit while offline shows a snackbar.
        if (editConditions.getText().hashCode() == s.hashCode()) {
            // This is the NachoTextView
            if (AppHelper.isNetworkConnected(getApplicationContext())) {
                s.length();
            } else {
                AppHelper.showSnackbar(EditProfile.this, "Please check internet");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Picking an item closes the list and writes that label into the blood group field. "Not
     * Known" is one of the choices, so the field can always be filled.
     */
    public void showBloodGroupDialog() {
        final CharSequence[] bloodGroups = {"O+", "O-", "A+", "A-", "B+", "B-", "AB+", "AB-", "Not Known"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditProfile.this);
        builder.setTitle("Select your bloodgroup");
        builder.setItems(bloodGroups, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                editBloodGroup.setText(bloodGroups[item]);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same pattern as the blood group list, with two gender labels.
     */
    public void showGenderDialog() {
        final CharSequence[] genders = {"Male", "Female"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditProfile.this);
        builder.setTitle("Select Gender");
        builder.setItems(genders, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                editGender.setText(genders[item]);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * collectFormData runs first so every field reflects the widgets at the moment Save is
     * pressed. Location 1 and phone 1 are always added, even if blank; extra entries only when
     * non-empty. For example, locations "A", "", "C" become ["A","C"].
     */
    public void submitProfile() {
        collectFormData();
        final JSONArray allergiesArr = new JSONArray();
        final JSONArray conditionsArr = new JSONArray();
        final JSONArray medicationsArr = new JSONArray();
        final JSONArray locationsArr = new JSONArray();
        final JSONArray phoneNumArr = new JSONArray();
        //Add locations to locations array
        locationsArr.put(location1);
        if (location2.length() > 0) {
            locationsArr.put(location2);
        }
        if (location3.length() > 0) {
            locationsArr.put(location3);
        }
        //Add phone number to phone array
        phoneNumArr.put(phoneNumber1);
        if (phone2.length() > 0) {
            phoneNumArr.put(phone2);
        }
        if (phone3.length() > 0) {
            phoneNumArr.put(phone3);
        }
        //Add allergies
        for (int i = 0; i < allergies.size(); i++) {
            allergiesArr.put(allergies.get(i));
        }
        //Add conditions
        for (int i = 0; i < conditions.size(); i++) {
            conditionsArr.put(conditions.get(i));
        }
        //Add medications
        for (int i = 0; i < medications.size(); i++) {
            medicationsArr.put(medications.get(i));
        }
        // Combines form values, account values from preferences and fixed values such as status
        // "1" and points_earned "1" into the single update body.
        JSONObject updateProfileObj = new JSONObject();
        try {
            updateProfileObj.put("social_login_id", socialLoginId);
            updateProfileObj.put("phone_number", phoneNumArr);
            updateProfileObj.put("social_login_type", socialLoginType);
            updateProfileObj.put("name", editName.getText().toString());
            updateProfileObj.put("birth_date", birthDate);
            updateProfileObj.put("sex", gender);
            updateProfileObj.put("weight", weight);
            updateProfileObj.put("height", height);
            updateProfileObj.put("email_address", email);
            updateProfileObj.put("blood_group", bloodGroup);
            updateProfileObj.put("status", "1");
            updateProfileObj.put("known_conditions", conditionsArr);
            updateProfileObj.put("known_allergies", allergiesArr);
            updateProfileObj.put("known_medication", medicationsArr);
            updateProfileObj.put("locations", locationsArr);
            updateProfileObj.put("terms_and_conditions_status", "");
            updateProfileObj.put("eligible_discounts", "");
            updateProfileObj.put("points_earned", "1");
            updateProfileObj.put("lastlogin_signup_data", lastLoginSignupData);
            updateProfileObj.put("profile_picture_url", profilePictureUrl);
        } catch (JSONException e) {
            // Hides the progress bar when a value cannot be put into the body.
            dotProgressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
        Log.e("JSON Object", updateProfileObj.toString());
        String token = MiscUtils.getSessionId();
        // POSTs the JSON body with the session token header. The single-thread executor is where
        // the callbacks below run, which is why they go through hideProgress.
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://prod.server.example/api/users/updateUserProfile");
        request.addJSONObjectBody(updateProfileObj);
        request.addHeaders("x-access-token", token);
        request.setExecutor(Executors.newSingleThreadExecutor());
        request.setPriority(Priority.MEDIUM);

        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError error) {
                Log.e("Errrror", "" + error.toString());
                hideProgress();
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    String status = response.getString("success");
                    Log.e("Update profile Response", "" + response.toString());
                    hideProgress();
                    if (status.equals("true")) {
                        // Uses the preferences opened in applyFonts, so the stored name matches
                        // what was sent.
                        PrefsUtil.setName(preferences, editName.getText().toString());
                        ToastUtil.show("Profile has been updated");
                        Intent intent = new Intent(EditProfile.this, ProfileActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (status.equals("false")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(e.toString());
                    hideProgress();
                }
            }
        });
    }
}
