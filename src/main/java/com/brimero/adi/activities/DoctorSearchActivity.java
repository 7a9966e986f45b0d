package com.brimero.adi.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.b.f.g_2;

import com.androidnetworking.error.ANError;
import com.brimero.adi.R;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.DoctorsSearchAdapter;
import com.brimero.adi.models.doctors.FavoriteDoctor;
import com.brimero.adi.session.PrefsUtil;
import com.google.gson.Gson;

import f.a.a.a.i;
import f.a.a.a.j;
import f.a.a.a.o.d_2;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorSearchActivity extends AppCompatActivity {
    @BindView(R.id.recyclerViewDocter)
    RecyclerView recyclerViewDocter;
    @BindView(R.id.searchView)
    SearchView searchView;
    private Pattern numberPattern = Pattern.compile("-?\\d+(\\.\\d+)?");

    public void searchDoctors(String doctor_search) {
        c.b.c.a_2.k anr = c.b.a_2.b("https://prod.clinic.example/api/doctors/find" + doctor_search);
        anr.p("x-access-token", MiscUtils.getSessionId());
        anr.t(c.b.c.e_2.HIGH);
        anr.r()
                .p(new g_2() {
                    @Override
                    public void a(ANError anError) {
                        Log.e("Error", anError.toString(), anError);
                    }

                    @Override
                    public void b(JSONObject response) {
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
                                                        JSONObject obj = jsonArray.getJSONObject(i);
                                                        FavoriteDoctor fd;
                                                        fd = new Gson().fromJson(obj.toString(), FavoriteDoctor.class);
                                                        favoriteDoctorArrayList.add(fd);
                                                    }

                                                    DoctorsSearchAdapter casesAdapter = new DoctorsSearchAdapter(DoctorSearchActivity.this, favoriteDoctorArrayList, new DoctorsSearchAdapter.DoctorSelectListener() {
                                                        @Override
                                                        public void onDoctorSelected(FavoriteDoctor doctor) {
                                                        }
                                                    });
                                                    recyclerViewDocter.setAdapter(casesAdapter);
                                                    recyclerViewDocter.setLayoutManager(new LinearLayoutManager(getBaseContext()));


                                                    recyclerViewDocter.getViewTreeObserver().addOnGlobalLayoutListener(
                                                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                @Override
                                                                public void onGlobalLayout() {
                                                                    // Ensure you call it only once :
                                                                    recyclerViewDocter.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                                                    if (favoriteDoctorArrayList.size() > 0 && !PrefsUtil.isFavPrompt())
                                                                        showFavouritePrompt();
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

    public void loadFavouriteDoctors() {
        c.b.c.a_2.k anr = c.b.a_2.b("https://prod.clinic.example/api/users/favourite_doctor");
        anr.p("x-access-token", MiscUtils.getSessionId());
        anr.t(c.b.c.e_2.HIGH);
        anr.r()
                .p(new g_2() {
                    @Override
                    public void a(ANError anError) {
                        Log.e("Error", anError.toString(), anError);
                    }

                    @Override
                    public void b(JSONObject response) {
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
                                                        JSONObject obj = jsonArray.getJSONObject(i);
                                                        FavoriteDoctor fd;
                                                        fd = new Gson().fromJson(obj.toString(), FavoriteDoctor.class);
                                                        fd.setFavorite(true);
                                                        favoriteDoctorArrayList.add(fd);
                                                    }

                                                    DoctorsSearchAdapter casesAdapter = new DoctorsSearchAdapter(DoctorSearchActivity.this, favoriteDoctorArrayList, new DoctorsSearchAdapter.DoctorSelectListener() {
                                                        @Override
                                                        public void onDoctorSelected(FavoriteDoctor doctor) {
                                                        }
                                                    });
                                                    recyclerViewDocter.setAdapter(casesAdapter);
                                                    recyclerViewDocter.setLayoutManager(new LinearLayoutManager(getBaseContext()));

                                                    recyclerViewDocter.getViewTreeObserver().addOnGlobalLayoutListener(
                                                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                @Override
                                                                public void onGlobalLayout() {
                                                                    // Ensure you call it only once :
                                                                    recyclerViewDocter.getViewTreeObserver().removeOnGlobalLayoutListener(this);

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

    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return numberPattern.matcher(str).matches();
    }

    public void showFavouritePrompt() {
        d_2<i.g_2> promptBuilder = new i.g_2(DoctorSearchActivity.this)
                .T(R.string.fav_prompt_title)
                .X(R.string.fav_prompt_description)
                .Q(R.dimen.dp40)
                .P(getResources().getColor(R.color.colorPrimary))
                .S(R.dimen.tap_target_menu_max_width)
                .O(new b.m.a.a.b_2())
                .R(R.drawable.ic_heartbeat_black)
                .Z(recyclerViewDocter.findViewWithTag(0).findViewById(R.id.imgFav))
                .W((prompt, state) -> {
                    if (state == 3) {
                        PrefsUtil.setFavPrompt(true);
                    }
                });
        promptBuilder.a0();
    }

    public void showSearchPrompt() {
        d_2<i.g_2> promptBuilder = new i.g_2(DoctorSearchActivity.this)
                .T(R.string.search_prompt_title)
                .X(R.string.search_inner_description)
                .Q(R.dimen.dp40)
                .P(getResources().getColor(R.color.colorPrimary))
                .S(R.dimen.tap_target_menu_max_width)
                .U(new f.a.a.a.o.g.b_2())
                .V(new f.a.a.a.o.h.b_2())
                .O(new b.m.a.a.b_2())
                .Z(findViewById(R.id.llSearch))
                .W((prompt, state) -> {
                    if (state == 3) {
                        PrefsUtil.setSearchBoxPrompt(true);
                    }
                });
        promptBuilder.a0();
    }

    public void showFavouriteListPrompt() {
        View view = recyclerViewDocter.findViewWithTag(0).findViewById(R.id.imgFav);
        j seq = new j();

        d_2<i.g_2> prompt = new i.g_2(DoctorSearchActivity.this)
                .Z(view)
                .T(R.string.favlist_prompt_title)
                .X(R.string.favlist_prompt_description)
                .Q(R.dimen.dp40)
                .P(getResources().getColor(R.color.colorPrimary))
                .S(R.dimen.tap_target_menu_max_width)
                .U(new f.a.a.a.o.g.b_2())
                .V(new f.a.a.a.o.h.b_2())
                .O(new b.m.a.a.b_2());
        seq.e(((i.g_2) prompt).a(), 4000L);
        seq.f(
                new j.b_2() {
                    @Override
                    public void a() {
                        PrefsUtil.setFavlistPrompt(true);
                    }
                });
        seq.g();
    }

    public void onBack(View view) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_search);
        ButterKnife.bind(this);
        searchView.c();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean a(String query) {

                if (query.isEmpty()) {
                    loadFavouriteDoctors();
                }
                query = query.replace("+91", "").replace("+", "").replace("-", "");
                if (query.length() > 2) {
                    // Numeric queries are looked up as doctor ids with the 91 prefix
                    if (isNumeric(query)) {
                        query = "91".concat(query);
                        query = "?doctor_id=".concat(query).concat("&nofavorite=1");
                        searchDoctors(query);

                    } else {
                        query = "?doctor_name=".concat(query).concat("&nofavorite=1");
                        searchDoctors(query);
                    }
                }
                return false;
            }

            @Override
            public boolean b(String newText) {
                return false;
            }
        });
        loadFavouriteDoctors();
        if (!PrefsUtil.isSearchBoxPrompt())
            showSearchPrompt();
    }

}
