/*
 * Lets the user view and edit up to three addresses. On create it fetches the saved addresses and
 * fills slots 1 to 3. Tapping a slot opens MapsActivity with request code 101 to 103, and the
 * result sets that slot's street, city and coordinates. The slot is marked new or changed
 * depending on whether the server already held an address at that index. Saving sends the changed
 * slots one request at a time through updateUserAddresses, which then chains to addUserAddresses
 * for the new slots; each step advances an index field on success.
 */
package com.brimero.adi.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AnalyticsTracker;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.models.responses.PreSavedUserAddress;
import com.brimero.adi.models.responses.UpdateAddressModel;
import com.brimero.adi.models.responses.UserAddress;
import com.brimero.adi.models.responses.UserAddressesResponse;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAddressesActivity extends AppCompatActivity {
    /**
     * Only the add-location button reads and bumps this; it gates which extra slot becomes
     * visible.
     */
    int locationCount = 0;
    @BindView(R.id.llLocation1) LinearLayout llLocation1;
    @BindView(R.id.layoutAddLocations) LinearLayout layoutAddLocations;
    @BindView(R.id.editLocations1) EditText editLocations1;
    @BindView(R.id.editLocations2) EditText editLocations2;
    @BindView(R.id.editLocations3) EditText editLocations3;
    @BindView(R.id.llLocation2) LinearLayout llLocation2;
    @BindView(R.id.llLocation3) LinearLayout llLocation3;
    @BindView(R.id.textLocations1) TextView textLocations1;
    @BindView(R.id.textLocations2) TextView textLocations2;
    @BindView(R.id.textLocations3) TextView textLocations3;
    @BindView(R.id.dot_progress_bar) DotProgressBar dotProgressBar;
    @BindView(R.id.textToolbar) TextView textToolbar;
    /**
     * Coordinates stay 0 until a saved address or a map result sets them.
     */
    double longitude1 = 0, longitude2 = 0, longitude3 = 0;
    double latitude1 = 0, latitude2 = 0, latitude3 = 0;
    /**
     * Street holds the text before the first comma and City the remainder; they become address1
     * and address2 in the request models.
     */
    String location1Street, location1City;
    String location2Street, location2City;
    String location3Street, location3City;
    /**
     * Changed means the slot replaces a saved address at the same index. New means the server had
     * none there. All six are cleared only after the last request of a save succeeds.
     */
    boolean isChangedLocation1, isChangedLocation2, isChangedLocation3, isNewLocation1, isNewLocation2, isNewLocation3;
    Intent intent;
    AppHelper helper;
    /**
     * Index i lines up with slot i+1; saveAddresses reads entries 0 to 2 by position for changed
     * slots.
     */
    ArrayList<PreSavedUserAddress> savedAddresses = new ArrayList<>();
    /**
     * Position of the next request in each chain; reset to 0 in saveAddresses before a chain
     * starts.
     */
    int updateIndex = 0;
    int addIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);
        ButterKnife.bind(this);
        helper = AppHelper.getInstance();
        applyFonts();
        textToolbar.setText(R.string.title_address);
        fetchUserAddresses();
    }

    public void applyFonts() {
        getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);
        helper.setFont(getAssets(), textLocations1, "Roboto-Light.ttf");
        helper.setFont(getAssets(), textLocations2, "Roboto-Light.ttf");
        helper.setFont(getAssets(), textLocations3, "Roboto-Light.ttf");

    }

    @OnClick(R.id.imgBack)
    public void onBackClicked() {
        finish();
    }

    /**
     * Shows one slot per returned entry, up to three; entries past index 2 are ignored. For
     * example, address1 "12 Main St" and address2 "Springfield" display as "12 Main
     * St,Springfield". Index 0 of lng_lat is taken as longitude and index 1 as latitude.
     */
    public void populateLocations(UserAddressesResponse response) {

        for (int i = 0; i < response.getData().size(); i++) {
            if (i == 0) {
                llLocation1.setVisibility(View.VISIBLE);
                editLocations1.setText(response.getData().get(i).getAddress1().concat(",").concat(response.getData().get(i).getAddress2()));
                longitude1 = response.getData().get(0).getLng_lat().get(0);
                latitude1 = response.getData().get(0).getLng_lat().get(1);
                location1Street = response.getData().get(0).getAddress1();
                location1City = response.getData().get(0).getAddress2();
            } else if (i == 1) {
                llLocation2.setVisibility(View.VISIBLE);
                editLocations2.setText(response.getData().get(i).getAddress1().concat(",").concat(response.getData().get(i).getAddress2()));
                longitude2 = response.getData().get(1).getLng_lat().get(0);
                latitude2 = response.getData().get(1).getLng_lat().get(1);
                location2Street = response.getData().get(1).getAddress1();
                location2City = response.getData().get(1).getAddress2();
            } else if (i == 2) {
                llLocation3.setVisibility(View.VISIBLE);
                editLocations3.setText(response.getData().get(i).getAddress1().concat(",").concat(response.getData().get(i).getAddress2()));

                longitude3 = response.getData().get(2).getLng_lat().get(0);
                latitude3 = response.getData().get(2).getLng_lat().get(1);
                location3Street = response.getData().get(2).getAddress1();
                location3City = response.getData().get(2).getAddress2();
            }
        }

    }

    /**
     * Posts addresses[addIndex] and, on success, recurses with addIndex+1, so requests run
     * strictly one after another. With two items: post index 0; on reply 2 > 1, so addIndex
     * becomes 1 and index 1 is posted; on that reply 2 > 2 fails, so the chain ends with a toast.
     * On error the chain stops and the flags stay set, so the next save rebuilds and resends every
     * flagged slot.
     */
    public void addUserAddresses(ArrayList<UserAddress> addresses) {
        JSONObject userObject = null;
        try {
            UserAddress userAddress = addresses.get(addIndex);
            // Gson serialises the model to a JSON string, which is reparsed into the JSONObject
            // body the networking builder accepts.
            userObject = new JSONObject(new Gson().toJson(userAddress, UserAddress.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://prod.atreehealth.com/api/users/addUserAddress");
        request.addHeaders("social_login_id", PrefsUtil.getId());
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setPriority(Priority.MEDIUM);
        request.addJSONObjectBody(userObject);

        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (addresses.size() > addIndex + 1) {
                    addIndex++;
                    addUserAddresses(addresses);
                } else {
                    dotProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Addresses Added Successfully", Toast.LENGTH_SHORT).show();
                    isChangedLocation1 = isChangedLocation2 = isChangedLocation3 = isNewLocation1 = isNewLocation2 = isNewLocation3 = false;

                }
            }

            @Override
            public void onError(ANError anError) {
                dotProgressBar.setVisibility(View.GONE);
                Log.e(UserAddressesActivity.class.getSimpleName(), anError.toString());

            }
        });
    }

    /**
     * Same sequential chain as addUserAddresses, posting to the same endpoint; the body differs by
     * carrying the saved record's address_id.
     */
    public void updateUserAddresses(ArrayList<UpdateAddressModel> updates) {
        JSONObject userObject = null;
        try {
            UpdateAddressModel userAddress = updates.get(updateIndex);
            userObject = new JSONObject(new Gson().toJson(userAddress, UpdateAddressModel.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://prod.atreehealth.com/api/users/addUserAddress");
        request.addHeaders("social_login_id", PrefsUtil.getId());
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setPriority(Priority.MEDIUM);
        request.addJSONObjectBody(userObject);

        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (updates.size() > updateIndex + 1) {
                    updateIndex++;
                    updateUserAddresses(updates);
                } else {

                    // After the final update, the new-address chain begins; its index was reset to
                    // 0 by saveAddresses.
                    if(newAddresses.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Addresses Updated Successfully", Toast.LENGTH_SHORT).show();
                        dotProgressBar.setVisibility(View.GONE);
                        isChangedLocation1 = isChangedLocation2 = isChangedLocation3 = isNewLocation1 = isNewLocation2 = isNewLocation3 = false;
                    }else{

                        addUserAddresses(newAddresses);
                    }

                }
            }

            @Override
            public void onError(ANError anError) {
                dotProgressBar.setVisibility(View.GONE);
                Log.e(UserAddressesActivity.class.getSimpleName(), anError.toString());

            }
        });
    }


    @OnClick(R.id.textSave)
    public void saveAddresses() {

        AnalyticsTracker.logEvent(this, "af_location_add", null);
        // Clearing the lists and indices keeps leftovers from an earlier save from being resent or
        // skipped.
        updateAddresses.clear();
        newAddresses.clear();
        updateIndex = 0;
        addIndex = 0;


        if (isChangedLocation1) {
            // isChangedLocation1 is set only when savedAddresses has at least one entry, so get(0)
            // exists. The same holds for index 1 and 2 below.
            updateAddresses.add(createUpdateAddress(savedAddresses.get(0), location1Street, location1City, latitude1, longitude1));
        }

        if (isChangedLocation2) {
            updateAddresses.add(createUpdateAddress(savedAddresses.get(1), location2Street, location2City, latitude2, longitude2));
        }
        if (isChangedLocation3) {
            updateAddresses.add(createUpdateAddress(savedAddresses.get(2), location3Street, location3City, latitude3, longitude3));
        }


        if (isNewLocation1) {
            newAddresses.add(createUserAddress(location1Street, location1City, latitude1, longitude1));
        }

        if (isNewLocation2) {
            newAddresses.add(createUserAddress(location2Street, location2City, latitude2, longitude2));
        }

        if (isNewLocation3) {
            newAddresses.add(createUserAddress(location3Street, location3City, latitude3, longitude3));
        }

        // Nothing flagged means nothing to send, so the screen simply closes.
        if (updateAddresses.isEmpty() && newAddresses.isEmpty()) {
            finish();
        }else {

            dotProgressBar.setVisibility(View.GONE);
            // Updates start first, and adds start here only when there are no updates; otherwise
            // updateUserAddresses starts them, so the two chains never run at once.
            if (!updateAddresses.isEmpty())
                updateUserAddresses(updateAddresses);

            if (updateAddresses.isEmpty() && !newAddresses.isEmpty())
                addUserAddresses(newAddresses);
        }
    }


    /**
     * Called once from onCreate. An empty or missing data list leaves savedAddresses empty and
     * every slot hidden, so each later map pick counts as a new address.
     */
    public void fetchUserAddresses() {

        dotProgressBar.setVisibility(View.VISIBLE);
        String token = MiscUtils.getSessionId();
        ANRequest.GetRequestBuilder request = AndroidNetworking.get("https://prod.atreehealth.com/api/users/getUserAddress");
        request.addHeaders("x-access-token", token);
        request.addHeaders("social_login_id", PrefsUtil.getId());
        request.setPriority(Priority.LOW);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                dotProgressBar.setVisibility(View.GONE);
                // Gson maps the whole reply onto UserAddressesResponse; only getData is used here.
                UserAddressesResponse userAddressesResponse = new Gson().fromJson(jsonObject.toString(), UserAddressesResponse.class);
                if (userAddressesResponse.getData() != null && !userAddressesResponse.getData().isEmpty()) {
                    savedAddresses = userAddressesResponse.getData();
                    populateLocations(userAddressesResponse);

                }
            }

            @Override
            public void onError(ANError anError) {
                dotProgressBar.setVisibility(View.GONE);

                Log.e(UserAddressesActivity.class.getSimpleName(), anError.toString());

            }
        });

    }

    /**
     * Add button: the first tap with slot 1 filled reveals slot 2 and sets locationCount to 1.
     * Later taps with slots 1 and 2 filled reveal slot 3, and locationCount stays 1. Otherwise a
     * toast is shown. Slot taps pass the same code as extra and request code.
     */
    @OnClick({R.id.layoutAddLocations, R.id.editLocations1, R.id.editLocations2, R.id.editLocations3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutAddLocations: {
                if (locationCount == 0 && editLocations1.getText().length() > 0) {
                    llLocation2.setVisibility(View.VISIBLE);
                    locationCount = locationCount + 1;
                } else if (locationCount == 1 && editLocations1.getText().length() > 0 && editLocations2.getText().length() > 0) {
                    llLocation2.setVisibility(View.VISIBLE);
                    llLocation3.setVisibility(View.VISIBLE);
                } else {
                    helper.showToast(UserAddressesActivity.this, "Enter Location 1 and 2 First");
                }
                break;
            }
            case R.id.editLocations1: {
                intent = new Intent(UserAddressesActivity.this, MapsActivity.class);
                intent.putExtra("inWhichCondition", 101);
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.editLocations2: {
                intent = new Intent(UserAddressesActivity.this, MapsActivity.class);
                intent.putExtra("inWhichCondition", 102);
                startActivityForResult(intent, 102);
                break;
            }
            case R.id.editLocations3: {
                intent = new Intent(UserAddressesActivity.this, MapsActivity.class);
                intent.putExtra("inWhichCondition", 103);
                startActivityForResult(intent, 103);
                break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled map picks change nothing; missing LAT or LNT extras read as 0.
        if (resultCode == RESULT_OK) {

            String addressStr = "";
            if (requestCode == 101) {
                // Example: with one saved address, a pick in slot 1 marks it changed, and a pick
                // in slot 2 marks it new.
                if (savedAddresses.size() < 1) {
                    isNewLocation1 = true;
                } else {
                    isChangedLocation1 = true;
                }
                addressStr = data.getStringExtra("ADDRESS");
                latitude1 = data.getDoubleExtra("LAT", 0);
                longitude1 = data.getDoubleExtra("LNT", 0);
                editLocations1.setText(addressStr);
                // For "12 Main St, Springfield, IL", the street is "12 Main St" and the city is "
                // Springfield, IL", keeping its leading space. For "Home" with no comma, the
                // street is "Home" and the city is "".
                String[] streetArr = addressStr.split(",");
                location1Street = streetArr[0];


                // the +1 is to remove the comma from the full address
                location1City = addressStr.contains(",") ? addressStr.substring(location1Street.length() + 1, addressStr.length()) : "";


            }


            if (requestCode == 102) {
                // Slot 2 follows the same new-or-changed rule and comma split as slot 1, against
                // index 1.
                if (savedAddresses.size() < 2) {
                    isNewLocation2 = true;
                } else {
                    isChangedLocation2 = true;
                }

                addressStr = data.getStringExtra("ADDRESS");
                latitude2 = data.getDoubleExtra("LAT", 0);
                longitude2 = data.getDoubleExtra("LNT", 0);
                editLocations2.setText(addressStr);
                String[] streetArr = addressStr.split(",");
                location2Street = streetArr[0];

                // the +1 is to remove the comma from the full address
                location2City = addressStr.contains(",") ? addressStr.substring(location2Street.length() + 1, addressStr.length()) : "";
            }


            if (requestCode == 103) {
                // Slot 3 uses the same rule against index 2.
                if (savedAddresses.size() < 3) {
                    isNewLocation3 = true;
                } else {
                    isChangedLocation3 = true;
                }
                addressStr = data.getStringExtra("ADDRESS");
                latitude3 = data.getDoubleExtra("LAT", 0);
                longitude3 = data.getDoubleExtra("LNT", 0);
                editLocations3.setText(addressStr);
                String[] streetArr = addressStr.split(",");
                location3Street = streetArr[0];

                // the +1 is to remove the comma from the full address
                location3City = addressStr.contains(",") ? addressStr.substring(location3Street.length() + 1, addressStr.length()) : "";
            }
        }
    }

    /**
     * Only address1, address2, coordinates and login id come from the slot; city, state, tag and
     * zipcode are fixed literal strings.
     */
    public UserAddress createUserAddress(String address1, String address2, double lat, double lng) {
        UserAddress userAddress = new UserAddress();
        userAddress.setAddress1(address1);
        userAddress.setAddress2(address2);
        userAddress.setCity("city");
        userAddress.setLatitude(lat);
        userAddress.setLongitude(lng);
        userAddress.setSocial_login_id(PrefsUtil.getId());
        userAddress.setState("state");
        userAddress.setTag("user location tag");
        userAddress.setZipcode("user location zip code");
        return userAddress;
    }


    /**
     * address_id, city, state, tag and zipcode come from the saved record at the same index; only
     * the two address lines and the coordinates change.
     */
    public UpdateAddressModel createUpdateAddress(PreSavedUserAddress preSavedUserAddress, String address1, String address2, double lat, double lng) {
        UpdateAddressModel updateAddressModel = new UpdateAddressModel();
        updateAddressModel.setAddress1(address1);
        updateAddressModel.setAddress2(address2);
        updateAddressModel.setAddress_id(preSavedUserAddress.getAddress_id());
        updateAddressModel.setCity(preSavedUserAddress.getCity());
        updateAddressModel.setState(preSavedUserAddress.getState());
        updateAddressModel.setLatitude(lat);
        updateAddressModel.setLongitude(lng);
        updateAddressModel.setSocial_login_id(PrefsUtil.getId());
        updateAddressModel.setTag(preSavedUserAddress.getTag());
        updateAddressModel.setZipcode(preSavedUserAddress.getZipcode());
        return updateAddressModel;
    }


    /**
     * Built by saveAddresses and read by the request callbacks; newAddresses is consulted when the
     * update chain finishes.
     */
    ArrayList<UserAddress> newAddresses = new ArrayList<>();
    ArrayList<UpdateAddressModel> updateAddresses = new ArrayList<>();

}
