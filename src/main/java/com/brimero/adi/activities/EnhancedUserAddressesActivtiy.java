/*
 * Shows the signed-in user's saved addresses in a list and keeps them in step with the server.
 * onCreate binds the views, wires the adapter's remove, edit and add callbacks, and fetches the
 * list. Remove goes through a confirmation dialog to a delete request. Edit and add open
 * MapsActivity for a result, and onActivityResult turns the picked location into address fields
 * before posting a new item or the edited one. The shared state is addressItems: adapter positions
 * index into it, and an edit's request code carries that index across the map round trip.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.brimero.adi.R;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.UserAddressesAdapter;
import com.brimero.adi.models.responses.BaseResponse;
import com.brimero.adi.models.responses.PreSavedUserAddress;
import com.brimero.adi.models.responses.UpdateAddressModel;
import com.brimero.adi.models.responses.UserAddress;
import com.brimero.adi.models.responses.UserAddressViewItem;
import com.brimero.adi.models.responses.UserAddressesResponse;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EnhancedUserAddressesActivtiy extends AppCompatActivity {

    @BindView(R.id.tvToolbarTitle)
    TextView textToolbar;

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;

    MaterialDialog dialog;

    UserAddressesAdapter adapter;

    /**
     * Rows behind the list, indexed by adapter position; loadAddresses replaces the whole list
     * when the server returns addresses.
     */
    ArrayList<UserAddressViewItem> addressItems = new ArrayList<>();

    ArrayList<UserAddress> toBeChangedAddresses = new ArrayList<>();
    ArrayList<UserAddress> toBeDeletedAddresses = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enhanced_user_addresses);
        ButterKnife.bind(this);
        textToolbar.setText(R.string.title_address);
        setupRecycler();
        loadAddresses();
    }

    public void setupRecycler() {

        adapter = new UserAddressesAdapter(addressItems, new UserAddressesAdapter.AddressActionListener() {
            @Override
            public void onRemove(int position) {
                // With one row left, removal stops at a toast and no request is sent.
                if (addressItems.size() == 1) {
                    Toast.makeText(getApplicationContext(), "You need at least one address existed.", Toast.LENGTH_SHORT).show();
                }else {
                    // Nothing is deleted yet; the request is sent only when the dialog's positive
                    // button is pressed.
                    confirmDelete(position,addressItems.get(position));
                }
            }

            @Override
            public void onEdit(int position) {

                openMapForEdit(position);

            }

            @Override
            public void onAddMore() {

                openMapForNew();
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(adapter);
    }

    public void loadAddresses() {
        // The progress bar stays visible until one of the two callbacks hides it.
        dotProgressBar.setVisibility(View.VISIBLE);
        String token = MiscUtils.getSessionId();

        ANRequest.GetRequestBuilder retrieveRequest = AndroidNetworking.get("https://api.clinic.example/api/users/getUserAddress");
        // The session token and the social login id are sent as headers on each request this class
        // makes.
        retrieveRequest.addHeaders("x-access-token", token);
        retrieveRequest.addHeaders("social_login_id", PrefsUtil.getId());
        retrieveRequest.setPriority(Priority.LOW);

        retrieveRequest.build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError anError) {
                dotProgressBar.setVisibility(View.GONE);
                Log.e(UserAddressesActivity.class.getSimpleName(), anError.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                dotProgressBar.setVisibility(View.GONE);

                Gson gson = new Gson();
                UserAddressesResponse modelResponse = gson.fromJson(response.toString(), UserAddressesResponse.class);
                // A null or empty data list leaves the current rows untouched, so a first load
                // that returns nothing keeps the list empty.
                if (modelResponse.getData() != null && !modelResponse.getData().isEmpty()) {
                    // The field now points at the new list, and later positions from the adapter
                    // index into it.
                    addressItems = convertPreSaved(modelResponse.getData());
                    adapter.setAddresses(addressItems);
                }

            }
        });

    }

    /**
     * Maps server records to list rows and marks each as pre-existing, so a later edit can be
     * flagged as a change to a stored record. The social login id comes from local prefs rather
     * than from the response.
     */
    public ArrayList<UserAddressViewItem> convertPreSaved(ArrayList<PreSavedUserAddress> data) {

        ArrayList<UserAddressViewItem> items = new ArrayList<>();

        for (PreSavedUserAddress item:data) {
            UserAddressViewItem viewItem = new UserAddressViewItem();
            viewItem.setPreExisted(true);
            viewItem.setAddress_id(item.getAddress_id());
            viewItem.setAddress1(item.getAddress1());
            viewItem.setAddress2(item.getAddress2());
            // lng_lat is read as [longitude, latitude]: element 1 becomes the latitude and element
            // 0 the longitude.
            viewItem.setLatitude(item.getLng_lat().get(1));
            viewItem.setLongitude(item.getLng_lat().get(0));
            viewItem.setCity(item.getCity());
            viewItem.setState(item.getState());
            viewItem.setTag(item.getTag());
            viewItem.setSocial_login_id(PrefsUtil.getId());
            viewItem.setZipcode(item.getZipcode());

            items.add(viewItem);
        }

        return items;

    }

    public void openMapForEdit(int position) {

        // request codes from 300 up carry the index of the edited address
        Intent intent = new Intent(this, MapsActivity.class);
        // Position 2 gives 302, used as both the extra and the request code; onActivityResult
        // subtracts 300 to find the row again.
        intent.putExtra("inWhichCondition", position + 300);

        startActivityForResult(intent, position + 300);

    }

    public void openMapForNew() {
        Intent i = new Intent(this, MapsActivity.class);
        // Code 200 marks a new address and stays clear of the edit range, which starts at 300.
        i.putExtra("inWhichCondition", 200);

        startActivityForResult(i, 200);
    }

    public void deleteAddress(int position, UserAddressViewItem item) {
        dotProgressBar.setVisibility(View.VISIBLE);
        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.delete("https://api.clinic.example/api/users/deleteUserAddress");
        postRequest.addHeaders("social_login_id", PrefsUtil.getId());
        postRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
        // The server identifies the record by the address id sent as a query parameter.
        postRequest.addQueryParameter("address_id",item.getAddress_id());
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError anError) {
                dotProgressBar.setVisibility(View.GONE);
                Log.e(UserAddressesActivity.class.getSimpleName(), anError.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                dotProgressBar.setVisibility(View.GONE);

                Gson gson = new Gson();
                BaseResponse baseResponse = gson.fromJson(response.toString(), BaseResponse.class);

                // The local row is removed only after the server reports success, using the
                // position captured when the row was tapped.
                if (baseResponse.isSuccess()) {

                    addressItems.remove(position);
                    adapter.notifyDataSetChanged();

                }else {
                    Toast.makeText(getApplicationContext(),baseResponse.getError_message(),Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    public void confirmDelete(int position, UserAddressViewItem item){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Delete Location");
        builder.content("Are you sure to delete the selected address");

        builder.positiveText("Delete");
        builder.negativeText("Dismiss");

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                // Dismisses through the field, which is assigned when the dialog is built below,
                // before either button can be pressed.
                EnhancedUserAddressesActivtiy.this.dialog.dismiss();
                deleteAddress(position,item);
            }
        });

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                EnhancedUserAddressesActivtiy.this.dialog.dismiss();
            }
        });

        // Kept in a field so that both button callbacks can dismiss it.
        dialog = builder.build();
        dialog.show();

    }

    public void addAddress(UserAddressViewItem userAddressViewItem) {
        JSONObject jsonObject = null;
        try {
            Gson gson = new Gson();
            // The item's new-address model is serialized with Gson and parsed back into a
            // JSONObject for the body; on a JSONException the body stays null.
            jsonObject = new JSONObject(gson.toJson(userAddressViewItem.getNewUserAddress(), UserAddress.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post("https://api.clinic.example/api/users/addUserAddress");
        postRequest.addHeaders("social_login_id", PrefsUtil.getId());
        postRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.addJSONObjectBody(jsonObject);
        postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError anError) {
                dotProgressBar.setVisibility(View.GONE);

                Log.e(UserAddressesActivity.class.getSimpleName(), anError.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                dotProgressBar.setVisibility(View.GONE);

                Toast.makeText(getApplicationContext(), R.string.address_added_msg, Toast.LENGTH_SHORT).show();

                // Stores the id the server assigned, read from data.address_id in the response,
                // before the row is added, so that a later delete can send it.
                userAddressViewItem.setAddress_id(response.optJSONObject("data").optString("address_id"));
                adapter.addAddress(userAddressViewItem);
            }
        });
    }

    public void updateAddress(UserAddressViewItem userAddressViewItem) {

        JSONObject jsonObject = null;
        try {
            Gson gson = new Gson();
            // The update body comes from the item's updated model, serialized as
            // UpdateAddressModel.
            jsonObject = new JSONObject(gson.toJson(userAddressViewItem.getUpdatedModel(), UpdateAddressModel.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder postRequest = AndroidNetworking.post("https://api.clinic.example/api/users/addUserAddress");
        postRequest.addHeaders("social_login_id", PrefsUtil.getId());
        postRequest.addHeaders("x-access-token", MiscUtils.getSessionId());
        postRequest.setPriority(Priority.MEDIUM);
        postRequest.addJSONObjectBody(jsonObject);
        postRequest.build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError anError) {
                dotProgressBar.setVisibility(View.GONE);

                Log.e(UserAddressesActivity.class.getSimpleName(), anError.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                dotProgressBar.setVisibility(View.GONE);

                Toast.makeText(getApplicationContext(), "Addresses Updated Successfully", Toast.LENGTH_SHORT).show();

                // The edited fields were already written into addressItems in onActivityResult;
                // this redraws the list so they show.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as the user backing out of the map, changes nothing.
        if (resultCode == RESULT_OK) {

            String fullAddress = data.getStringExtra("ADDRESS");
            // Coordinates missing from the result default to 0.
            double lat = data.getDoubleExtra("LAT", 0);
            double lnt = data.getDoubleExtra("LNT", 0);


            String city = data.getStringExtra("CITY");
            String state = data.getStringExtra("STATE");
            String postalCode = data.getStringExtra("POSTAL_CODE");

            String address1 = "";
            String address2 = "";

            // the part before the first comma becomes address1, the rest address2
            if (fullAddress.contains(",")) {
                address1 = fullAddress.split(",")[0];
                // For "A,B,C", address1 is "A" and address2 is "B,C"; the +1 skips the comma
                // itself.
                address2 = fullAddress.substring(address1.length() + 1, fullAddress.length());

            } else {
                address1 = fullAddress;
            }

            if (requestCode == 200) {
                UserAddressViewItem item = new UserAddressViewItem();
                item.setPreExisted(false);
                item.setAddress1(address1);
                item.setAddress2(address2);
                // Placeholder text fills in any city, state or postal code the map did not return.
                item.setCity(city == null ? "city" : city);
                item.setState(state == null ? "state" : state);
                item.setTag("user location tag");
                item.setZipcode(postalCode == null ? "postal code" : postalCode);
                item.setLatitude(lat);
                item.setLongitude(lnt);
                addAddress(item);
            }else if (requestCode >= 300){
                // Request code 302 gives index 2.
                int index = requestCode - 300;

                // Read before the fields are overwritten, so it reflects whether the row came from
                // the server.
                boolean isPreExisted = addressItems.get(index).isPreExisted();

                addressItems.get(index).setAddress1(address1);
                addressItems.get(index).setAddress2(address2);
                addressItems.get(index).setLatitude(lat);
                addressItems.get(index).setLongitude(lnt);

                // Only rows loaded from the server are marked as changed pre-existing data; rows
                // added in this session get false.
                if (isPreExisted) {
                    addressItems.get(index).setPreExistedDataChanged(true);
                }else {
                    addressItems.get(index).setPreExistedDataChanged(false);
                }

                updateAddress(addressItems.get(index));

            }
        }

    }

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        // Closes this screen and returns to the previous one.
        finish();
    }
}
