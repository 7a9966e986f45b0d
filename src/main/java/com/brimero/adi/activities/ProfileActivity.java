/*
 * Shows the signed-in user's profile. Name and picture come from stored preferences at once, while
 * age, height, weight, gender and known conditions come from a GET request keyed by the stored
 * social login id. The request runs only when the network is connected. While it runs the dot
 * progress bar is visible, and the edit icon stays inactive until a response or error hides the
 * bar. A response is kept whole as a Gson-parsed UserProfileResponse, which is handed to
 * EditProfile, and is also read field by field into the text views. A Realm instance is opened in
 * onCreate and closed in onDestroy.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.androidnetworking.error.ANError;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.AppointmentAdapter;
import com.brimero.adi.models.AppointmentListItem;
import com.brimero.adi.models.responses.UserProfileResponse;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.gson.Gson;
import com.hootsuite.nachos.NachoTextView;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.imageEdit)
    ImageView imageEdit;

    @BindView(R.id.imageProfile)
    ImageView imageProfile;

    @BindView(R.id.profileUserName) TextView profileUserName;
    @BindView(R.id.textProfileAge) TextView textProfileAge;
    @BindView(R.id.textProfileHeight) TextView textProfileHeight;
    @BindView(R.id.textProfileWeight) TextView textProfileWeight;
    @BindView(R.id.profileGender) TextView profileGender;

    @BindView(R.id.textAppointments) TextView textAppointments;
    @BindView(R.id.textHistories) TextView textHistories;
    @BindView(R.id.textNoAppointments) TextView textNoAppointments;
    @BindView(R.id.textNoHistories) TextView textNoHistories;
    @BindView(R.id.tvConditions) NachoTextView tvConditions;

    @BindView(R.id.listAppointments)
    ListView listAppointments;

    @BindView(R.id.textProfileHeading) TextView textProfileHeading;
    @BindView(R.id.textImportant) TextView textImportant;

    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;

    @BindView(R.id.listHistory)
    ListView listHistory;

    AppointmentAdapter appointmentAdapter;
    SharedPreferences preferences;
    /**
     * Backing list for appointmentAdapter; onCreate gives the adapter this same list instance.
     */
    ArrayList<AppointmentListItem> appointments = null;

    String userName;
    String profileImageUrl;
    Intent editIntent;
    /**
     * Set from the whole response body in onResponse; until then it is null, and the edit screen
     * opens without the profile extra.
     */
    UserProfileResponse userProfile;
    AppHelper appUtils;
    String socialLoginId;
    long age = 0;
    Realm realm;

    /**
     * Computes whole years between dateOfBirth and now using one calendar, so today's year, month
     * and day are read before setTime overwrites it with the birth date. The year difference drops
     * by one if this year's birthday is still ahead: difference 30, today month 4 day 10, birth
     * month 4 day 20 gives 29. A future birth date yields a negative value and throws
     * IllegalArgumentException.
     */
    public int calculateAge(Date dateOfBirth) {
        GregorianCalendar cal = new GregorianCalendar();
            int y = cal.get(Calendar.YEAR);
            int m = cal.get(Calendar.MONTH);
            int d = cal.get(Calendar.DAY_OF_MONTH);
            cal.setTime(dateOfBirth);
            int dob_year = cal.get(Calendar.YEAR);
            int dob_month = cal.get(Calendar.MONTH);
            int dob_day = cal.get(Calendar.DAY_OF_MONTH);
            int age = y - dob_year;

            // Calendar.MONTH is zero-based for both values, so comparing them directly stays
            // consistent.
            if (m < dob_month || (m == dob_month && d < dob_day)){
                age--;

                }

            if (age < 0){
                throw new IllegalArgumentException("Age < 0");
                }

                return age;
    }




    /**
     * Reads name, picture URL and social login id from preferences; it must run after
     * ButterKnife.bind, and before fetchUserProfile, which is passed socialLoginId.
     */
    public void loadProfile(){
        preferences = getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);
        userName = PrefsUtil.getName();
        profileImageUrl = PrefsUtil.getUrl(preferences);
        socialLoginId = PrefsUtil.getId();

        // Long names get smaller text: over 25 characters gets size 14 and 17 to 25 gets 18, so a
        // 20-character name shows at 18. Names of 16 or fewer keep the layout size.
        // Single-argument setTextSize uses sp units.
        if(userName.length()>25)
            profileUserName.setTextSize(14);
        else  if(userName.length()>16)
            profileUserName.setTextSize(18);

        profileUserName.setText(userName);
        ImageLoader.loadImage(getApplicationContext(), profileImageUrl, imageProfile);
    }

    private void initConditionsInput(NachoTextView conditionsTextView) {
    }

    public void fetchUserProfile(String socialLoginId) {
        // The {socialLogin} placeholder sits in the query string and is replaced by name through
        // addPathParameter on the next line.
        com.androidnetworking.common.ANRequest.GetRequestBuilder request = com.androidnetworking.AndroidNetworking.get("https://prod.service.example/api/users/getUserProfile?social_login_id={socialLogin}");
        request.addPathParameter("socialLogin", socialLoginId);
        // The session token from MiscUtils travels in the x-access-token header.
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setPriority(com.androidnetworking.common.Priority.LOW);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                  // The whole body is mapped to userProfile before the success check, so the field
                  // is set even when success is not true.
                  userProfile =  gson.fromJson(response.toString(), UserProfileResponse.class);

                    // getString throws JSONException for a missing key, which lands in the outer
                    // catch, so both keys must be present.
                    String errorCode = response.getString("error_code");
                    String status = response.getString("success");

                    // Only a success value reading as the text true fills the views; otherwise
                    // they keep their layout text and only the progress bar is hidden.
                    if(status.equals("true"))
                    {

                        // Every data key read here is required: one missing key skips all the view
                        // updates below through JSONException.
                        JSONObject data = response.getJSONObject("data");
                        String email = data.getString("email_address");
                        String profileUrl = data.getString("profile_picture_url");
                        String socialid = data.getString("social_login_id");
                        String height=data.getString("height");
                        String weight = data.getString("weight");
                        String sex =data.getString("sex");
                        String birthDate = data.getString("birth_date");

                        JSONArray array = data.getJSONArray("known_conditions");
                        ArrayList<String> conditions = new ArrayList<String>();
                        for(int i = 0; i < array.length(); i++) {
                            // optString reads each element as text without throwing.
                            conditions.add(array.optString(i));
                        }
                        // An empty list leaves the conditions view untouched.
                        if(!conditions.isEmpty())
                            showConditions(conditions);

                        // Any failure here, whether from date parsing or from calculateAge
                        // throwing for a future date, shows Age:?? instead of an age.
                        try {
                            Date date= DateUtils.parseDate(birthDate);
                            age= calculateAge(date);
                            // An empty birth_date also shows Age:??; otherwise an age of 29 is
                            // shown as "29 years old".
                            if(birthDate.equals(""))
                                textProfileAge.setText("Age:??");
                            else
                                textProfileAge.setText(age+" years old");
                        } catch (Exception e) {
                            Log.e("Exception", e.toString());
                            textProfileAge.setText("Age:??");
                        }

                        // Empty height or weight becomes H:?? or W:??; a height of 170 shows as
                        // "H: 170 cm".
                        if(height.equals(""))
                        textProfileHeight.setText("H:??");
                        else
                            textProfileHeight.setText("H: "+height+" cm");

                        if(weight.equals(""))
                        textProfileWeight.setText("W:??");
                        else
                            textProfileWeight.setText("W: "+weight+" kg");

                        if(sex.equals(""))
                            profileGender.setText("Gender:??");
                        else
                            profileGender.setText(sex);


                    }

                    // The bar is hidden on every path (here, in the catch and in onError), which
                    // is what re-enables the edit icon.
                    dotProgressBar.setVisibility(View.GONE);


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Exception",e.toString());
                    dotProgressBar.setVisibility(View.GONE);
                }



            }

            @Override
            public void onError(ANError anError) {
                Log.e("Errrror", anError.toString());
                dotProgressBar.setVisibility(View.GONE);
            }

        });
    }

    /**
     * appUtils must be set first; onCreate assigns it before calling this.
     */
    public void applyFonts() {
        appUtils.setFont(getAssets(), textAppointments, "Roboto-Light.ttf");
        appUtils.setFont(getAssets(), textProfileHeading, "Roboto-Regular.ttf");
        appUtils.setFont(getAssets(), profileUserName, "Roboto-Light.ttf");
        appUtils.setFont(getAssets(), profileGender, "Roboto-Light.ttf");
        appUtils.setFont(getAssets(), textProfileAge, "Roboto-Regular.ttf");
        appUtils.setFont(getAssets(), textProfileHeight, "Roboto-Regular.ttf");
        appUtils.setFont(getAssets(), textProfileWeight, "Roboto-Regular.ttf");
        appUtils.setFont(getAssets(), textImportant, "Roboto-Light.ttf");
        appUtils.setFont(getAssets(), textHistories, "Roboto-Light.ttf");
    }

    /**
     * NachoTextView shows each string of the list as a separate entry.
     */
    public void showConditions(ArrayList<String> conds) {
        tvConditions.setText(conds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);

        appUtils = AppHelper.getInstance();
        realm = Realm.getDefaultInstance();
        // Views are bound before loadProfile and applyFonts, which both write to them.
        ButterKnife.bind(this);
        loadProfile();

        appointments = new ArrayList<>();
        appointmentAdapter = new AppointmentAdapter(getApplicationContext(), appointments);

        listAppointments.setAdapter(appointmentAdapter);
        applyFonts();

        // The fetch and progress bar run only when connected; offline, a snackbar appears and the
        // screen shows only the name and picture from preferences.
        if (AppHelper.isNetworkConnected(this)) {
            dotProgressBar.setVisibility(View.VISIBLE);
            fetchUserProfile(socialLoginId);
            listHistory.setVisibility(View.GONE);
        } else {
            AppHelper.showSnackbar(this, "No internet connection");
        }

        initConditionsInput(tvConditions);

        // The tutorial appears each time this screen opens until the user presses its focal
        // target, which sets the flag.
        if (!PrefsUtil.isEditPrompt())
            showEditTutorial();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; each getDefaultInstance call needs a
        // matching close.
        realm.close();
    }

    public void showEditTutorial() {
        new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryText(R.string.edit_prompt_description)
                .setFocalRadius(R.dimen.dp40)
                .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setIcon(R.drawable.editicon)
                .setTarget(findViewById(R.id.imageEdit))
                .setPromptStateChangeListener((prompt, state) -> {
                    // only prompt state 3 marks the edit prompt as shown
                    if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) PrefsUtil.setEditPrompt(true);
                })
                .show();
    }

    @OnClick({R.id.btnBack, R.id.imageEdit})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.imageEdit:
                // Edit taps are ignored while the progress bar is visible, so EditProfile never
                // opens mid-fetch.
                if(dotProgressBar.getVisibility()== View.GONE) {
                    editIntent = new Intent(ProfileActivity.this, EditProfile.class);
                    // putExtra requires UserProfileResponse to be Serializable or Parcelable;
                    // without a loaded profile the extra is left out.
                    if (userProfile != null)
                        editIntent.putExtra("profile.bundle", userProfile);

                    startActivity(editIntent);
                    // Finishing removes this profile screen, so leaving EditProfile does not
                    // return to this instance.
                    finish();
                }

                break;
        }
    }
}
