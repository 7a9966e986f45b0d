/*
 * Searches doctors by name or number and shows either the results or the user's favourite doctors
 * in one RecyclerView. onCreate binds the views and wires the search box to build a query string
 * for searchDoctors. It then loads the favourites first. Both loaders send a GET with the session
 * token through AndroidNetworking, parse the response's data array into FavoriteDoctor objects on
 * the UI thread, and swap in a new DoctorsSearchAdapter. After the list's next layout they may
 * show a one-time tap-target prompt, and PrefsUtil records when each prompt has been acknowledged
 * so that it stops appearing.
 */
package com.brimero.adi.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.androidnetworking.error.ANError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.brimero.adi.R;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.DoctorsSearchAdapter;
import com.brimero.adi.models.doctors.FavoriteDoctor;
import com.brimero.adi.session.PrefsUtil;
import com.google.gson.Gson;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both view fields stay null until ButterKnife.bind runs in onCreate. Every request callback uses
 * recyclerViewDocter, so requests must start only after binding.
 */
public class DoctorSearchActivity extends AppCompatActivity {
    @BindView(R.id.recyclerViewDocter)
    RecyclerView recyclerViewDocter;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Matches an optional minus sign, then digits, then an optional fraction: '98765' or '-1.5'
     * match, but '12a' and '1.' do not. It is used with matches(), so the whole string must fit.
     */
    private Pattern numberPattern = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * doctor_search is appended straight to the endpoint path, so it must already be a query
     * string starting with '?', as onCreate builds it. A successful response replaces the current
     * adapter. A failed request is only logged, and a response whose success is not 'true' is
     * ignored, so in both cases the list stays as it was.
     */
    public void searchDoctors(String doctor_search) {
        ANRequest.GetRequestBuilder anr = AndroidNetworking.get("https://prod.clinic.example/api/doctors/find" + doctor_search);
        // Both loaders send the session id from MiscUtils in the x-access-token header.
        anr.addHeaders("x-access-token", MiscUtils.getSessionId());
        anr.setPriority(Priority.HIGH);
        anr.build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        Log.e("Error", anError.toString(), anError);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Log.e("Response value", response.toString());
                            // getString throws JSONException when a key is absent, so a response
                            // lacking error_code or success ends in the catch below and nothing is
                            // shown.
                            String errorString = response.getString("error_code");
                            String success = response.getString("success");
                            // success is compared as text, so both a JSON boolean true and the
                            // string "true" pass.
                            if (success.equals("true")) {

                                // Adapter and view changes have to happen on the main thread, so
                                // all of the list handling runs inside runOnUiThread.
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                try {

                                                    JSONArray jsonArray = response.getJSONArray("data");

                                                    ArrayList<FavoriteDoctor> favoriteDoctorArrayList = new ArrayList<>();

                                                    // An empty data array gives an empty list, which
                                                    // clears the RecyclerView and skips the prompt.
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject doctorJson = jsonArray.getJSONObject(i);
                                                        FavoriteDoctor fd;
                                                        // Each element is turned back into a string and
                                                        // parsed by Gson into a FavoriteDoctor.
                                                        fd = new Gson().fromJson(doctorJson.toString(), FavoriteDoctor.class);
                                                        favoriteDoctorArrayList.add(fd);
                                                    }

                                                    // A new adapter is built for every response instead
                                                    // of the old one being updated.
                                                    DoctorsSearchAdapter doctorsAdapter = new DoctorsSearchAdapter(DoctorSearchActivity.this, favoriteDoctorArrayList, new DoctorsSearchAdapter.DoctorSelectListener() {
                                                        @Override
                                                        public void onDoctorSelected(FavoriteDoctor doctor) {
                                                        }
                                                    });
                                                    recyclerViewDocter.setAdapter(doctorsAdapter);
                                                    recyclerViewDocter.setLayoutManager(new LinearLayoutManager(getBaseContext()));


                                                    // The prompt targets a view inside the first row,
                                                    // which exists only once the RecyclerView has laid
                                                    // out its children. The check therefore waits for
                                                    // the next global layout and removes itself so that
                                                    // it fires once.
                                                    recyclerViewDocter.getViewTreeObserver().addOnGlobalLayoutListener(
                                                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                @Override
                                                                public void onGlobalLayout() {
                                                                    // Ensure you call it only once :
                                                                    recyclerViewDocter.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                                                    // The prompt needs at least one result and an unset
                                                                    // flag, because showFavouritePrompt looks up the row
                                                                    // tagged 0.
                                                                    if (favoriteDoctorArrayList.size() > 0 && !PrefsUtil.isFavPrompt())
                                                                        showFavouritePrompt();
                                                                }
                                                            });

                                                } catch (Exception e) {
                                                    // Any failure while building the list, including a
                                                    // missing data key, is logged here. A failure before
                                                    // setAdapter leaves the previous list on screen.
                                                    Log.e("app", "error during response handling", e);
                                                }


                                            }
                                        }
                                );
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("Exception", e.toString(), e);
                        }

                    }
                });
    }

    /**
     * Loads the user's favourites with the same request, parsing and adapter steps as
     * searchDoctors. It differs in marking every doctor as a favourite and in which one-time
     * prompt and flag it uses.
     */
    public void loadFavouriteDoctors() {
        ANRequest.GetRequestBuilder anr = AndroidNetworking.get("https://prod.clinic.example/api/users/favourite_doctor");
        anr.addHeaders("x-access-token", MiscUtils.getSessionId());
        anr.setPriority(Priority.HIGH);
        anr.build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        Log.e("Error", anError.toString(), anError);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Log.e("Response value", response.toString());
                            String errorString = response.getString("error_code");
                            String success = response.getString("success");
                            if (success.equals("true")) {

                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                try {

                                                    JSONArray jsonArray = response.getJSONArray("data");

                                                    ArrayList<FavoriteDoctor> favoriteDoctorArrayList = new ArrayList<>();

                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject doctorJson = jsonArray.getJSONObject(i);
                                                        FavoriteDoctor fd;
                                                        fd = new Gson().fromJson(doctorJson.toString(), FavoriteDoctor.class);
                                                        // Every doctor from this endpoint is marked as a
                                                        // favourite after parsing, replacing whatever value
                                                        // Gson read.
                                                        fd.setFavorite(true);
                                                        favoriteDoctorArrayList.add(fd);
                                                    }

                                                    DoctorsSearchAdapter doctorsAdapter = new DoctorsSearchAdapter(DoctorSearchActivity.this, favoriteDoctorArrayList, new DoctorsSearchAdapter.DoctorSelectListener() {
                                                        @Override
                                                        public void onDoctorSelected(FavoriteDoctor doctor) {
                                                        }
                                                    });
                                                    recyclerViewDocter.setAdapter(doctorsAdapter);
                                                    recyclerViewDocter.setLayoutManager(new LinearLayoutManager(getBaseContext()));

                                                    recyclerViewDocter.getViewTreeObserver().addOnGlobalLayoutListener(
                                                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                @Override
                                                                public void onGlobalLayout() {
                                                                    // Ensure you call it only once :
                                                                    recyclerViewDocter.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                                                    // This prompt uses its own preference flag, separate
                                                                    // from the search-results prompt, so the two are
                                                                    // tracked independently.
                                                                    if (favoriteDoctorArrayList.size() > 0 && !PrefsUtil.isFavlistPrompt())
                                                                        showFavouriteListPrompt();
                                                                }
                                                            });

                                                } catch (Exception e) {
                                                    Log.e("app", "error during response handling", e);
                                                }


                                            }
                                        }
                                );
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("Exception", e.toString(), e);

                        }

                    }
                });
    }

    /**
     * Returns false for null, and an empty string fails the pattern as well. Input with spaces,
     * such as '98765 43210', does not match and is searched as a name.
     */
    public boolean isNumeric(String text) {
        if (text == null) {
            return false;
        }
        return numberPattern.matcher(text).matches();
    }

    /**
     * Targets the imgFav view inside the row tagged 0. findViewWithTag returns null when no such
     * row exists, which is why callers first check for a non-empty list after layout. The flag is
     * set only when the user presses the focal area, so dismissing the prompt any other way lets
     * it appear again on the next search.
     */
    public void showFavouritePrompt() {
        PromptOptions<MaterialTapTargetPrompt.Builder> promptBuilder = new MaterialTapTargetPrompt.Builder(DoctorSearchActivity.this)
                .setPrimaryText(R.string.fav_prompt_title)
                .setSecondaryText(R.string.fav_prompt_description)
                .setFocalRadius(R.dimen.dp40)
                .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setIcon(R.drawable.ic_heartbeat_black)
                .setTarget(recyclerViewDocter.findViewWithTag(0).findViewById(R.id.imgFav))
                .setPromptStateChangeListener((prompt, state) -> {
                    if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                        PrefsUtil.setFavPrompt(true);
                    }
                });
        promptBuilder.show();
    }

    /**
     * Highlights the llSearch container with a rectangular focal area and background. The flag is
     * set only when the user presses that highlighted area.
     */
    public void showSearchPrompt() {
        PromptOptions<MaterialTapTargetPrompt.Builder> promptBuilder = new MaterialTapTargetPrompt.Builder(DoctorSearchActivity.this)
                .setPrimaryText(R.string.search_prompt_title)
                .setSecondaryText(R.string.search_inner_description)
                .setFocalRadius(R.dimen.dp40)
                .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setPromptBackground(new RectanglePromptBackground())
                .setPromptFocal(new RectanglePromptFocal())
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setTarget(findViewById(R.id.llSearch))
                .setPromptStateChangeListener((prompt, state) -> {
                    if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                        PrefsUtil.setSearchBoxPrompt(true);
                    }
                });
        promptBuilder.show();
    }

    /**
     * Wraps a single prompt in a MaterialTapTargetSequence. The flag is set when the sequence
     * completes, not when the focal area is pressed.
     */
    public void showFavouriteListPrompt() {
        View view = recyclerViewDocter.findViewWithTag(0).findViewById(R.id.imgFav);
        MaterialTapTargetSequence seq = new MaterialTapTargetSequence();

        PromptOptions<MaterialTapTargetPrompt.Builder> prompt = new MaterialTapTargetPrompt.Builder(DoctorSearchActivity.this)
                .setTarget(view)
                .setPrimaryText(R.string.favlist_prompt_title)
                .setSecondaryText(R.string.favlist_prompt_description)
                .setFocalRadius(R.dimen.dp40)
                .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setPromptBackground(new RectanglePromptBackground())
                .setPromptFocal(new RectanglePromptFocal())
                .setAnimationInterpolator(new FastOutSlowInInterpolator());
        // With a 4000 ms timeout the prompt is finished automatically if the user does nothing,
        // which completes this one-item sequence.
        seq.addPrompt(prompt.create(), 4000L);
        seq.setSequenceCompleteListener(
                new MaterialTapTargetSequence.SequenceCompleteListener() {
                    @Override
                    public void onSequenceComplete() {
                        PrefsUtil.setFavlistPrompt(true);
                    }
                });
        seq.show();
    }

    /**
     * Takes a View so it can serve as a click handler, and performs the default back navigation.
     */
    public void onBack(View view) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_search);
        // Binding must come before any use of searchView or recyclerViewDocter below. It fills
        // both fields through DoctorSearchActivity_ViewBinding.
        ButterKnife.bind(this);
        // Expands the search view at once so the text field is open without tapping the icon.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {

                // Clearing the box reloads the favourites. The empty query then falls through but
                // fails the length check, so no search is sent.
                if (query.isEmpty()) {
                    loadFavouriteDoctors();
                }
                // Removes '+91' first, then every remaining '+' and '-'. For example, '+91-98765'
                // becomes '-98765' and then '98765'. Input such as '+91' becomes empty, so it
                // neither searches nor reloads favourites.
                query = query.replace("+91", "").replace("+", "").replace("-", "");
                // A search is sent only when three or more characters remain after stripping, so
                // 'ab' sends nothing and the previous list stays.
                if (query.length() > 2) {
                    // Numeric queries are looked up as doctor ids with the 91 prefix
                    if (isNumeric(query)) {
                        // For example, '98765' becomes '9198765', giving the suffix
                        // '?doctor_id=9198765&nofavorite=1'.
                        query = "91".concat(query);
                        query = "?doctor_id=".concat(query).concat("&nofavorite=1");
                        searchDoctors(query);

                    } else {
                        // Names are URI-encoded so that spaces and symbols survive in the query
                        // string: 'ann lee' becomes 'ann%20lee'.
                        query = "?doctor_name=".concat(Uri.encode(query)).concat("&nofavorite=1");
                        searchDoctors(query);
                    }
                }
                // Searching happens on every text change rather than on submit. Returning false
                // leaves default handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });
        // The screen starts with the favourites list. The search-box prompt follows only until the
        // user has pressed it once.
        loadFavouriteDoctors();
        if (!PrefsUtil.isSearchBoxPrompt())
            showSearchPrompt();
    }

}
