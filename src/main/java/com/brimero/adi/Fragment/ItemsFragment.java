/*
 * Shows the priced medicine list for one prescription and lets the user order it to a chosen
 * address. newInstance stores the prescription id in the arguments. onActivityCreated reads it
 * back, disables confirm and calls fetchEstimate, which fills the list shared with the adapter and
 * sets the totals. The confirm button opens a dialog; OK starts address selection with request
 * code 101, and the returned coordinates go to placeOrder. A successful order opens the pharmacy
 * screen after two seconds. While a request is pending the progress bar is shown, and during
 * ordering the phone field and confirm button are also disabled until failure restores them.
 */
package com.brimero.adi.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.brimero.adi.Utility.AnalyticsTracker;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.activities.PharmacyActivity;
import com.brimero.adi.activities.UserAddressesSelectionActivity;
import com.brimero.adi.adapters.OrderDetailsAdapter;
import com.brimero.adi.data.HistoryStore;
import com.brimero.adi.entity.Listing;
import com.brimero.adi.models.OrderDetailItem;
import com.brimero.adi.models.responses.PlaceOrderResponse;
import com.brimero.adi.models.responses.PreSavedUserAddress;
import com.brimero.adi.models.responses.PrescriptionEstimateResponse;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemsFragment extends Fragment {
    /**
     * Read from the arguments in onActivityCreated and stays 0 if none was given; both the
     * estimate and order requests send it.
     */
    private long prescriptionId = 0;
    @BindView(R.id.textDelivery)
    TextView textDelivery;
    @BindView(R.id.textDeliveryValue)
    TextView textDeliveryValue;
    @BindView(R.id.textBuy)
    TextView textBuy;
    @BindView(R.id.textTotalPrice)
    TextView textTotalPrice;
    @BindView(R.id.textTotalPriceAmount)
    TextView textTotalPriceAmount;
    @BindView(R.id.textDeliveryAddress)
    TextView textDeliveryAddress;
    @BindView(R.id.textPhoneNumber)
    TextView textPhoneNumber;
    @BindView(R.id.editPhoneNumber)
    EditText editPhoneNumber;
    @BindView(R.id.listCart)
    ListView listCart;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;
    AppHelper appHelper;
    @BindView(R.id.LocationsSpinner)
    Spinner LocationsSpinner;
    /**
     * Backing list handed to the adapter in onCreateView; fetchEstimate appends to this same
     * object and then calls notifyDataSetChanged.
     */
    List<OrderDetailItem> orderItems = null;
    OrderDetailsAdapter orderAdapter;
    /**
     * Held in a field because the button callbacks are built before the dialog exists and need it
     * to dismiss; it is assigned before show().
     */
    MaterialDialog confirmDialog;
    /**
     * Opened in onCreateView and closed in onDestroyView, so it lives exactly as long as the
     * fragment's view.
     */
    Realm realm;

    /**
     * Stores the id under "tag.pres.id", the key onActivityCreated checks and reads.
     */
    public static ItemsFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong("tag.pres.id", id);
        ItemsFragment fragment = new ItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even though the layout contains an
        // EditText.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        appHelper = AppHelper.getInstance();
        realm= Realm.getDefaultInstance();
        // Binding must come before the adapter and font calls below, since listCart and the text
        // views are null until bound.
        bindViews(view);
        orderItems = new ArrayList<>();
        orderAdapter = new OrderDetailsAdapter(getActivity(), orderItems);
        listCart.setAdapter(orderAdapter);
        appHelper.setFont(getContext().getAssets(), textDelivery, "Roboto-Light.ttf");
        appHelper.setFont(getContext().getAssets(), textDeliveryValue, "Roboto-Light.ttf");
        appHelper.setFont(getContext().getAssets(), textBuy, "Roboto-Light.ttf");
        appHelper.setFont(getContext().getAssets(), textTotalPrice, "Roboto-Light.ttf");
        appHelper.setFont(getContext().getAssets(), textTotalPriceAmount, "Roboto-Light.ttf");
        appHelper.setFont(getContext().getAssets(), textDeliveryAddress, "Roboto-Light.ttf");
        appHelper.setFont(getContext().getAssets(), textPhoneNumber, "Roboto-Light.ttf");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance obtained in onCreateView, so each view creation opens one and each
        // view destruction closes one.
        realm.close();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Request code 101 is the value onActivityResult matches before it places the order.
     */
    public void openAddressSelection() {
        Intent intent = new Intent(getContext(), UserAddressesSelectionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 101);
    }

    /**
     * Waits 2000 ms on the main thread and then opens PharmacyActivity and hides the progress bar;
     * the isAdded check skips both if the fragment has left its activity in the meantime.
     */
    public void openPharmacyAfterDelay(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (!isAdded()) return;

            Intent intent = new Intent(getActivity(), PharmacyActivity.class);

            startActivity(intent);
            dotProgressBar.setVisibility(View.GONE);
        }, 2000);
    }


    /**
     * lat and longi come from the selected address in onActivityResult. The phone field and
     * confirm button are disabled first so a second order cannot be sent while this one is
     * pending; the body holds both ids as strings, the coordinates as numbers and the phone field
     * text under "instructions".
     */
    public void placeOrder(double lat, double longi) {
        AnalyticsTracker.logEvent(getActivity(), "af_mbook_order", null);
        dotProgressBar.setVisibility(View.VISIBLE);
        editPhoneNumber.setEnabled(false);
        btnConfirm.setEnabled(false);
        // The doctor id for the order is taken from the locally stored history entry for this
        // prescription.
        Listing details=HistoryStore.getInstance().findByPrescriptionId(prescriptionId);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("prescription_id", Long.toString(prescriptionId));
            jsonObject.put("doctor_id", Long.toString(details.getDoctorId()));
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", longi);
            jsonObject.put("instructions", editPhoneNumber.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://prod.service.example" + "/api/pharma/order");
        // Both requests in this class authenticate with the current session id in this header.
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setPriority(Priority.HIGH);
        request.addJSONObjectBody(jsonObject);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {
                // A transport failure puts the UI back into its pre-order state so the user can
                // confirm again.
                dotProgressBar.setVisibility(View.GONE);
                        editPhoneNumber.setEnabled(true);
                        btnConfirm.setEnabled(true);
            }

            @Override
            public void onResponse(JSONObject response) {
                // The JSON is turned back into a string and parsed with Gson into the typed
                // response.
                PlaceOrderResponse orderResponse = new com.google.gson.Gson().fromJson(response.toString(), PlaceOrderResponse.class);
                // On success the progress bar stays visible and the inputs stay disabled;
                // openPharmacyAfterDelay hides the bar when it starts the next screen.
                if(orderResponse.isSuccess())
                    openPharmacyAfterDelay();
                else{
                    if(!orderResponse.isSuccess()) {
                        // The toast needs an attached activity, but the UI reset below runs either
                        // way so the user can retry.
                        if (isAdded())
                            Toast.makeText(ItemsFragment.this.getActivity(), orderResponse.getError_message(), Toast.LENGTH_LONG).show();
                        dotProgressBar.setVisibility(View.GONE);
                        editPhoneNumber.setEnabled(true);
                        btnConfirm.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Substitutes the prescription id for the {pres_id} path parameter and sends the request at
     * low priority; it runs once from onActivityCreated.
     */
    public void fetchEstimate() {
        dotProgressBar.setVisibility(View.VISIBLE);
        ANRequest.GetRequestBuilder request = AndroidNetworking.get("https://prod.service.example" + "/api/pharma/estimate?prescription_id={pres_id}");
        request.addPathParameter("pres_id", Long.toString(prescriptionId));
        request.addHeaders("x-access-token", MiscUtils.getSessionId());
        request.setPriority(Priority.LOW);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {
                dotProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response) {
                // Hidden before parsing so it disappears whether or not the server reports
                // success.
                dotProgressBar.setVisibility(View.GONE);
                PrescriptionEstimateResponse presResponse = new com.google.gson.Gson().fromJson(response.toString(), PrescriptionEstimateResponse.class);
                if (presResponse.isSuccess()) {
                    orderItems.addAll(presResponse.getData().getMedicine_details());
                    // For example, a sub_total of 250.0 shows as "₹ 250.0", while the delivery
                    // charge below is shown without a currency sign.
                    textTotalPriceAmount.setText("₹ " + Double.toString(presResponse.getData().getSub_total()));
                    textDeliveryValue.setText(Double.toString(presResponse.getData().getDelivery_charges()));
                    orderAdapter.notifyDataSetChanged();
                    // A zero subtotal leaves confirm disabled, as onActivityCreated set it, so an
                    // order cannot be started for an empty estimate.
                    if (presResponse.getData().getSub_total() > 0) {
                        btnConfirm.setEnabled(true);
                    }
                } else if (isAdded()) {
                    Toast.makeText(ItemsFragment.this.getActivity(), presResponse.getError_message(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Asks for confirmation first; OK dismisses the dialog and opens address selection, and Cancel
     * only dismisses it. Nothing is sent until an address comes back.
     */
    @OnClick(R.id.btnConfirm)
    public void onbtnSubmit() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(R.string.dialog_order_confirmation_title);
        builder.content(R.string.dialog_order_confirmation_content);
        builder.titleColor(Color.BLACK);
        builder.contentColor(Color.BLACK);
        builder.positiveText(R.string.btn_ok);
        builder.negativeText(R.string.btn_cancel);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                confirmDialog.dismiss();
                openAddressSelection();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.build();
        confirmDialog.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments or the key, prescriptionId stays at its default of 0.
        if (getArguments() != null && getArguments().containsKey("tag.pres.id"))
            prescriptionId = getArguments().getLong("tag.pres.id", 0L);

        // The button stays off until fetchEstimate receives a positive subtotal.
        btnConfirm.setEnabled(false);
        // Runs here, after onCreateView has bound the views and set up the adapter that the
        // response handler writes into.
        fetchEstimate();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the address-selection result is handled, and a null data Intent places no order.
        if (requestCode == 101) {
            if (data != null) {
                // The chosen address arrives as a serializable extra under "add".
                PreSavedUserAddress result = (PreSavedUserAddress) data.getSerializableExtra("add");
                // stored as [longitude, latitude]
                placeOrder(result.getLng_lat().get(1),result.getLng_lat().get(0));
            }
        }
    }
}
