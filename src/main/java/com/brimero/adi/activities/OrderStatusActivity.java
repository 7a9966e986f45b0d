/*
 * Lists the signed-in user's pharmacy orders in an expandable list, taking the access token from
 * MiscUtils. onCreate binds the views and calls initData, which opens Realm, sets up the toolbar
 * and, when online, calls fetchOrderStatus. The request's JSON listener builds one
 * OrderStatusModel per element of the reply's data array, appends it to orderStatusList and
 * notifies the adapter wrapping that list. An empty reply hides the list and shows the textNoData
 * image; errors and malformed replies only hide the progress bar.
 */
package com.brimero.adi.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.OrderStatusAdapter;
import com.brimero.adi.models.OrderStatusModel;
import com.brimero.adi.session.PrefKeys;
import com.brimero.adi.session.PrefsUtil;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderStatusActivity extends AppCompatActivity {
    @BindView(R.id.expandableListView)
    ExpandableListView listView;
    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;
    /**
     * Bound to the textNoData id but typed as ImageView; it is the placeholder made visible when
     * the reply holds no orders.
     */
    @BindView(R.id.textNoData)
    ImageView textNoData;

    /**
     * Created in initData and given to the adapter; fetchOrderStatus appends to this same
     * instance, so it is null before initData runs.
     */
    ArrayList<OrderStatusModel> orderStatusList = null;
    OrderStatusAdapter adapter;
    AppHelper appUtils;
    /**
     * Scratch values reused for each element of the data array; each element's values are copied
     * into its own OrderStatusModel, so only the last element's values remain here.
     */
    String prescriptionId,customerOrderId,agentName,agentId,agentProfileUrl;
    String orderStatus,userId,customerName,customerImageUrl,deliveryAddress,customerPhoneNumber;
    String customerGeoLocation,pharmaId,pharmacyName,address,doctorId,doctorName,createdDate;

    /**
     * Opened in initData and closed in onDestroy; the request here takes its token from MiscUtils,
     * not from Realm.
     */
    Realm realm;

    public void fetchOrderStatus(final String socialLoginId) {
        // Shown here as well as in initData, so any direct call to this method also displays the
        // indicator until a callback hides it.
        dotProgressBar.setVisibility(View.VISIBLE);
        // addPathParameter fills {socialLogin}, so an id of u42 produces user_id=u42 in the query
        // string.
        ANRequest.GetRequestBuilder request = AndroidNetworking.get("https://prod.clinic-api.example/api/pharma/order_status?user_id={socialLogin}");
        request.addPathParameter("socialLogin", socialLoginId);
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setPriority(Priority.LOW);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            // A failed request only hides the progress bar; nothing tells the user, and the
            // placeholder image stays hidden.
            @Override
            public void onError(ANError anError) {
                Log.e("Errrror", anError.toString());

                OrderStatusActivity.this.dotProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.e("Response value", response.toString());
                    // These reads only check presence: getString throws JSONException on a missing
                    // key, sending a reply without error_code or success to the catch block.
                    response.getString("error_code");
                    response.getString("success");
                    // Each key read in this loop is required; one missing field in any element
                    // aborts the loop, leaving already added items in the list with no adapter
                    // notification.
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject data = jsonArray.getJSONObject(i);
                        prescriptionId = data.getString("prescription_id");
                        customerOrderId = data.getString("customer_order_id");
                        agentName = data.getString("agent_name");
                        agentId = data.getString("agent_id");
                        agentProfileUrl = data.getString("agent_profile_url");
                        orderStatus = data.getString("order_status");
                        userId = data.getString("user_id");
                        customerName = data.getString("customer_name");
                        customerImageUrl = data.getString("customer_image_url");
                        deliveryAddress = data.getString("delivery_address");
                        customerPhoneNumber = data.getString("customer_phone_number");
                        customerGeoLocation = data.getString("customer_geo_location");
                        pharmaId = data.getString("pharma_id");
                        pharmacyName = data.getString("pharmacy_name");
                        address = data.getString("address");
                        doctorId = data.getString("doctor_id");
                        pharmaId = data.getString("pharma_id");
                        doctorName = data.getString("doctor_name");
                        createdDate = data.getString("created_date");

                        // A new model for each element keeps list items independent even though
                        // the scratch fields are shared.
                        OrderStatusModel orderStatusModel = new OrderStatusModel();
                        orderStatusModel.setPrescription_id(prescriptionId);
                        orderStatusModel.setAgent_name(agentName);
                        orderStatusModel.setAgent_id(agentId);
                        orderStatusModel.setAgent_profile_url(agentProfileUrl);
                        orderStatusModel.setCustomer_order_id(customerOrderId);
                        orderStatusModel.setOrder_status(orderStatus);
                        orderStatusModel.setUser_id(userId);
                        orderStatusModel.setCustomer_name(customerName);
                        orderStatusModel.setCustomer_image_url(customerImageUrl);
                        orderStatusModel.setDelivery_address(deliveryAddress);
                        orderStatusModel.setCustomer_phone_number(customerPhoneNumber);
                        orderStatusModel.setCustomer_geo_location(customerGeoLocation);
                        orderStatusModel.setPharma_id(pharmaId);
                        orderStatusModel.setPharmacy_name(pharmacyName);
                        orderStatusModel.setAddress(address);
                        orderStatusModel.setDoctor_id(doctorId);
                        orderStatusModel.setDoctor_name(doctorName);
                        orderStatusModel.setCreated_date(createdDate);
                        orderStatusList.add(orderStatusModel);

                    }

                    // Hidden on every completed parse, whether or not the data array had entries.
                    dotProgressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    // With "data": [] the size is 0, so the list is hidden and the textNoData
                    // image replaces it.
                    if(orderStatusList.size()==0){
                        dotProgressBar.setVisibility(View.GONE);
                        textNoData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A malformed reply only hides the progress bar; the placeholder image is not
                    // shown.
                    e.printStackTrace();
                    dotProgressBar.setVisibility(View.GONE);
                    Log.e("Exception", e.toString());
                }
            }

        });
    }

    /**
     * The list must be created before fetchOrderStatus so the listener has somewhere to append.
     * When offline, a snackbar appears, no request is sent and the empty list stays on screen.
     */
    public void initData() {
        appUtils = AppHelper.getInstance();
        orderStatusList = new ArrayList<>();
        realm = Realm.getDefaultInstance();
        setupToolbar();
        getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);
        String id = PrefsUtil.getId();
        if (AppHelper.isNetworkConnected(getApplicationContext())) {
            dotProgressBar.setVisibility(View.VISIBLE);
            fetchOrderStatus(id);
        } else {
            AppHelper.showSnackbar(this, "No internet connection");
        }
        // The adapter is assigned after the request is queued; the listener that calls
        // notifyDataSetChanged on it runs only when the response comes back.
        adapter = new OrderStatusAdapter(getApplicationContext(),orderStatusList);
        listView.setAdapter(adapter);

    }

    public void setupToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.textToolbar)).setText("Order Status");
        toolbar.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderStatusActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        // Runs after setContentView so the annotated views can be found, and before initData,
        // which touches them.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance obtained in initData, pairing the getDefaultInstance call.
        realm.close();
    }

}
