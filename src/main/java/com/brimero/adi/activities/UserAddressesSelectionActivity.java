/*
 * Lets the user pick one of their saved addresses from a list in a bottom sheet and hands it back
 * to the caller as the activity result. On creation it fetches the addresses from the server. A
 * fetched list fills the RecyclerView; an empty or missing list opens a dialog that offers to add
 * one through MapsActivity. The place picked there is split into a name and a description, built
 * into a UserAddress and posted to the server. On success it is appended to the local list, which
 * is redrawn. Hiding the bottom sheet, whether by swipe or through the dialog, finishes the
 * activity.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.UserLocationViewAddressesAdapter;
import com.brimero.adi.models.responses.BaseResponse;
import com.brimero.adi.models.responses.PreSavedUserAddress;
import com.brimero.adi.models.responses.UserAddress;
import com.brimero.adi.models.responses.UserAddressesResponse;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAddressesSelectionActivity extends AppCompatActivity {

  @BindView(R.id.rvData)
  RecyclerView rvData;

  @BindView(R.id.llContainer)
  RelativeLayout llContainer;

  @BindView(R.id.dot_progress_bar)
  DotProgressBar dotProgressBar;

  /**
   * Replaced by the server list in loadAddresses and appended to in saveAddress; adapter positions
   * index into it, so showAddresses must run after each change.
   */
  ArrayList<PreSavedUserAddress> addresses = new ArrayList<>();

  /**
   * Kept so the dialog's button callbacks can dismiss it.
   */
  MaterialDialog dialog;

  /**
   * Set in onCreate; its hidden-state callback is what finishes the activity.
   */
  BottomSheetBehavior bottomSheetBehavior;

  public void saveAddress(UserAddress userAddress) {
    showProgress(true);
    JSONObject jsonObject = null;
    // Gson produces the JSON text, which is re-parsed into a JSONObject because the request body
    // is given as a JSONObject.
    try {
      Gson gson = new Gson();
      String json = gson.toJson(userAddress, UserAddress.class);
      jsonObject = new JSONObject(json);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ANRequest.PostRequestBuilder request =
            AndroidNetworking.post("https://prod.acme.example/api/users/addUserAddress");
    // Both endpoints expect the social login id and the session token as headers.
    request.addHeaders("social_login_id", PrefsUtil.getId());
    request.addHeaders("x-access-token", MiscUtils.getSessionId());
    request.setPriority(Priority.MEDIUM);
    request.addJSONObjectBody(jsonObject);
    request.build()
            .getAsJSONObject(
                    new JSONObjectRequestListener() {
                      @Override
                      public void onError(ANError error) {
                        // Hides the progress indicator, the same effect as showProgress(false).
                        dotProgressBar.setVisibility(View.GONE);
                        Log.e(UserAddressesActivity.class.getSimpleName(), error.toString());
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                      }

                      @Override
                      public void onResponse(JSONObject response) {
                        showProgress(false);
                        rvData.setVisibility(View.VISIBLE);
                        BaseResponse baseResponse =
                                new Gson()
                                        .fromJson(response.toString(), BaseResponse.class);
                        // On success the list is extended from the submitted address rather than
                        // reloaded from the server.
                        if (baseResponse.isSuccess()) {
                          PreSavedUserAddress address = new PreSavedUserAddress();
                          address.setAddress1(userAddress.getAddress1());
                          address.setAddress2(userAddress.getAddress2());
                          // Coordinates are stored longitude first: lat 12.9 and lng 77.6 give
                          // [77.6, 12.9].
                          ArrayList<Double> lng_lat = new ArrayList<>();
                          lng_lat.add(userAddress.getLongitude());
                          lng_lat.add(userAddress.getLatitude());
                          address.setLng_lat(lng_lat);
                          addresses.add(address);
                          showAddresses();
                        } else {
                          Toast.makeText(
                                  getApplicationContext(),
                                  baseResponse.getError_message(),
                                  Toast.LENGTH_SHORT)
                                  .show();
                        }
                      }
                    });
  }

  public void loadAddresses() {
    showProgress(true);
    String token = MiscUtils.getSessionId();
    ANRequest.GetRequestBuilder request =
            AndroidNetworking.get("https://prod.acme.example/api/users/getUserAddress");
    request.addHeaders("x-access-token", token);
    request.addHeaders("social_login_id", PrefsUtil.getId());
    request.setPriority(Priority.HIGH);
    request.build()
            .getAsJSONObject(
                    new JSONObjectRequestListener() {
                      @Override
                      public void onError(ANError error) {
                        showProgress(false);
                        Log.e(UserAddressesActivity.class.getSimpleName(), error.toString());
                      }

                      @Override
                      public void onResponse(JSONObject response) {
                        showProgress(false);
                        rvData.setVisibility(View.VISIBLE);
                        UserAddressesResponse baseResponse =
                                new Gson()
                                        .fromJson(response.toString(), UserAddressesResponse.class);
                        // The two conditions are exact complements, so every successful response
                        // either shows the list or opens the no-address dialog.
                        if (baseResponse.getData() != null && !baseResponse.getData().isEmpty()) {
                          addresses = baseResponse.getData();
                          showAddresses();
                        }
                        else if(baseResponse.getData() == null || baseResponse.getData().isEmpty()){
                          showNoAddressDialog();
                        }
                      }
                    });
  }

  /**
   * City, state, tag and zip code are fixed literal strings; only the name, description,
   * coordinates and login id vary.
   */
  public UserAddress buildAddress(String name, String description, double lat, double lng) {
    UserAddress address = new UserAddress();
    address.setAddress1(name);
    address.setAddress2(description);
    address.setCity("city");
    address.setLatitude(lat);
    address.setLongitude(lng);
    address.setSocial_login_id(PrefsUtil.getId());
    address.setState("state");
    address.setTag("user location tag");
    address.setZipcode("user location zip code");
    return address;
  }

  /**
   * 101 is both the extra value and the request code; onActivityResult acts only on request 101.
   */
  public void openMapScreen() {
    Intent mapsActivity = new Intent(UserAddressesSelectionActivity.this, MapsActivity.class);
    mapsActivity.putExtra("inWhichCondition", 101);
    startActivityForResult(mapsActivity, 101);
  }

  /**
   * The chosen address goes back under "add" with RESULT_OK and the activity closes, so it is
   * chosen once per launch.
   */
  public void returnAddress(PreSavedUserAddress address) {
    Intent intent = new Intent();
    intent.putExtra("add", address);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * A new adapter is made on each call. The selection callback reads the addresses field when the
   * item is tapped, so it sees the current list.
   */
  public void showAddresses() {
    UserLocationViewAddressesAdapter adapter =
            new UserLocationViewAddressesAdapter(addresses, new UserLocationViewAddressesAdapter.AddressSelectListener() {
              @Override
              public void onAddressSelected(int position) {
                // The position comes from the adapter built over this list, so it is a valid index
                // as long as the list is not changed without redrawing.
                returnAddress(addresses.get(position));
              }
            });
    rvData.setLayoutManager(new LinearLayoutManager(this));
    rvData.setAdapter(adapter);
  }

  public void showNoAddressDialog() {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.title("No Address Found");
    builder.content(R.string.add_address_msg);
    builder.positiveText("Add Address");
    builder.negativeText("Dismiss");
    // The callbacks dismiss through the field, which holds the same dialog assigned by
    // builder.build below.
    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog dialog, DialogAction which) {
        UserAddressesSelectionActivity.this.dialog.dismiss();
        openMapScreen();
      }
    });
    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog dialog, DialogAction which) {
        UserAddressesSelectionActivity.this.dialog.dismiss();
        // Hiding the sheet makes the callback set in onCreate call finish, so Dismiss closes the
        // screen.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      }
    });

    dialog = builder.build();
    dialog.show();
  }

  public void showProgress(boolean show) {
    dotProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // MapsActivity returns the picked place as the ADDRESS, LAT and LNT extras; a missing
    // coordinate reads as 0.
    if (resultCode == RESULT_OK && requestCode == 101) {
      String add = data.getStringExtra("ADDRESS");
      double lat = data.getDoubleExtra("LAT", 0);
      double lng = data.getDoubleExtra("LNT", 0);
      // The part before the first comma is the name, the rest the description.
      String[] split = add.split(",");
      String name = split[0];
      // "Home,5 Main St" gives name "Home" and description "5 Main St". With no comma the whole
      // text becomes the name and the description is "".
      String description = add.contains(",") ? add.substring(name.length() + 1, add.length()) : "";
      saveAddress(buildAddress(name, description, lat, lng));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_selection);
    ButterKnife.bind(this);
    // BottomSheetBehavior.from throws unless llContainer's layout params carry a
    // BottomSheetBehavior.
    bottomSheetBehavior = BottomSheetBehavior.from(llContainer);
    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onSlide(View view, float slideOffset) {

      }

      @Override
      public void onStateChanged(View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          finish();
        }
      }
    });
    // The fetch starts after binding, because showProgress and the response handlers use the bound
    // views.
    loadAddresses();
  }
}
