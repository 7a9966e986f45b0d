/*
 * Shows one order's header, line items and delivery status, and lets the user call, confirm
 * receipt or cancel the order. onCreate reads the launching intent's extras, fills the header,
 * binds an adapter over orderItems and, when a network is available, starts fetchOrderDetails.
 * That method's success handler fills orderItems and the total, then calls fetchOrderStatus, which
 * saves the returned history, updates the courier panel and decides whether the cancel button
 * shows. A successful cancelOrder reruns fetchOrderStatus so the panel and buttons refresh.
 * dotProgressBar is shown before each request chain and hidden on each error or completion path.
 */
package com.brimero.adi.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.androidnetworking.error.ANError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.Utility.MiscUtils;
import com.brimero.adi.adapters.OrderDetailsAdapter;
import com.brimero.adi.data.HistoryStore;
import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.OrderDetailItem;
import com.brimero.adi.models.responses.HistoryOrderResponseItem;
import com.brimero.adi.models.responses.OrderUpdateStatusResponse;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends AppCompatActivity{

    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textDay)
    TextView textDay;
    @BindView(R.id.textOrder)
    TextView textOrder;
    @BindView(R.id.textOrderNumber)
    TextView textOrderNumber;
    @BindView(R.id.listOrderProducts)
    ListView listOrderProducts;
    @BindView(R.id.textOrderAmount)
    TextView textOrderAmount;
    @BindView(R.id.textTotalPrice)
    TextView textTotalPrice;
    @BindView(R.id.textCourierName)
    TextView textCourierName;
    @BindView(R.id.textCourier)
    TextView textCourier;
    @BindView(R.id.textYourInformation)
    TextView textYourInformation;
    @BindView(R.id.textOrderAddress)
    TextView textOrderAddress;
    @BindView(R.id.textCallNumber)
    TextView textCallNumber;
    @BindView(R.id.textNotesDesc)
    TextView textNotesDesc;
    @BindView(R.id.textNotes)
    TextView textNotes;
    @BindView(R.id.rLayoutOrderRecieved)
    RelativeLayout rLayoutOrderRecieved;
    @BindView(R.id.llCourierDetails)
    RelativeLayout llCourierDetails;
    @BindView(R.id.imageCourier)
    ImageView imageCourier;
    @BindView(R.id.imagePhone)
    ImageView imagePhone;
    @BindView(R.id.sep_line)
    View sep_line;
    @BindView(R.id.dot_progress_bar)
    DotProgressBar dotProgressBar;
    @BindView(R.id.rLayoutCancelOrder)
    RelativeLayout rLayoutCancelOrder;

    /**
     * Replaced each time showCancelDialog builds a dialog; that dialog's decline listener reads
     * its selected position.
     */
    Spinner cancelReasonSpinner;

    /**
     * Copied from intent extras in readIntentExtras; an absent extra leaves the field null.
     */
    String customerName;
    String customerPhone;
    String deliveryAddress;
    String createdDate;
    /**
     * Order key from the order_id extra; shown in the header and toolbar, sent with every request
     * and compared case-insensitively with each status entry's customer order id.
     */
    String orderId;
    /**
     * Found inside the toolbar by setupToolbar, so setupToolbar must run before populateOrderInfo
     * writes the title.
     */
    TextView textToolbar;
    AppHelper appHelper;
    Realm realm;

    /**
     * Backing list shared with adapter; created in onCreate before any fetch, and each detail
     * response appends to it before notifyDataSetChanged.
     */
    List<OrderDetailItem> orderItems = null;
    OrderDetailsAdapter adapter;

    /**
     * Session id from MiscUtils, sent as the x-access-token header on every request.
     */
    String accessToken;
    private String userId;
    private String pharmacyId;
    ArrayList<String> cancelReasons ;
    /**
     * Status strings compared ignoring case in fetchOrderStatus: in-transit and Ordered show the
     * cancel button, REJECTED hides both action layouts.
     */
    private final String statusInTransit = "in-transit";
    private final String statusOrdered = "Ordered";
    private final String statusAgent = "Agent";
    private final String statusDelivered = "Delivered";
    private final String statusRejected = "REJECTED";
    /**
     * Bound to the phone image by the generated binding. When the CALL_PHONE value compares equal
     * to PERMISSION_GRANTED it calls at once; otherwise it requests CALL_PHONE with code 200, and
     * onRequestPermissionsResult places the call if the first result is granted.
     */
    @OnClick(R.id.imagePhone)
    public void onPhoneImageClicked() {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            makePhoneCall();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 200);
        }

    }

    /**
     * Builds an ACTION_CALL intent with a tel: URI made from pharmacyId, and starts it only if the
     * same CALL_PHONE comparison passes again; otherwise it returns without any message, so
     * callers check the grant first.
     */
    public void makePhoneCall()
    {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + pharmacyId));
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            // Only code 200, sent by onPhoneImageClicked, is handled; an empty grantResults array
            // places no call.
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makePhoneCall();
                }
                break;
        }
    }

    /**
     * Sends a JSON body holding order_id and reason, with the session header, to the
     * order_rejected endpoint. If success reads "true", it shows a toast and calls
     * fetchOrderStatus with the stored userId and pharmacyId so the panel and buttons refresh.
     * Otherwise it toasts the server's error_message. The progress bar is hidden on every outcome,
     * and the chained status request hides it again when it finishes.
     */
    public void cancelOrder(final String reason,final String orderId)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
            jsonObject.put("reason",reason);
        } catch (JSONException e) {
            dotProgressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
        dotProgressBar.setVisibility(View.VISIBLE);
        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post("https://prod.pharma-orders.example/api/pharma/order_rejected");
        anRequest.addHeaders("x-access-token", accessToken);
        anRequest.setPriority(Priority.LOW);
        anRequest.addJSONObjectBody(jsonObject);
        anRequest.build().getAsJSONObject(new JSONObjectRequestListener() {

            @Override
            public void onError(ANError anError) {
                Log.e("Error",anError.toString());
                dotProgressBar.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Response",response.toString());
                try {
                    // success is read as a string, so a JSON boolean true converts to "true" and
                    // also matches; a missing key throws and ends in the catch below.
                    String success = response.getString("success");
                    if(success.equals("true"))
                    {
                        appHelper.showToast(OrderDetailsActivity.this,"Order has been cancelled");

                        fetchOrderStatus(userId, pharmacyId, orderId);
                    }
                    else
                    {
                        appHelper.showToast(OrderDetailsActivity.this,response.getString("error_message"));
                    }
                    dotProgressBar.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dotProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new dialog on each call and fills the spinner from three string resources. Spinner
     * positions match cancelReasons indexes because both use the same list. Close only dismisses.
     * Decline passes the selected reason text and the activity's orderId to cancelOrder, then
     * dismisses at once without waiting for the reply.
     */
    public void showCancelDialog()
    {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cancelorderdialog);
        cancelReasonSpinner = dialog.findViewById(R.id.spinnerCancellationReason);
        cancelReasons = new ArrayList<>();
        cancelReasons.add(getString(R.string.cancel_reason_improper_order));
        cancelReasons.add(getString(R.string.cancel_reason_dont_need_medicine));
        cancelReasons.add(getString(R.string.cancel_reason_time));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cancelReasons);
        cancelReasonSpinner.setAdapter(arrayAdapter);
        LinearLayout linearClose = dialog.findViewById(R.id.linearClose);
        LinearLayout linearDecline = dialog.findViewById(R.id.linearDecline);
        linearClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        linearDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItem = cancelReasons.get(cancelReasonSpinner.getSelectedItemPosition());
                cancelOrder(selectedItem, orderId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The keys given to anRequest match the {user_id}, {pha_id} and {order_id} placeholders in the URL.
     * Gson parses the reply into OrderUpdateStatusResponse. With non-null data and a non-empty r
     * list, every entry goes to HistoryStore, and each entry whose customer order id matches
     * orderId, ignoring case, updates the courier panel. The first entry's status sets the
     * buttons: "ORDERED" matches statusOrdered and shows the cancel button, while "Delivered"
     * changes neither button here.
     */
    public void fetchOrderStatus(final String userId,
                                 final String pharmacyId,
                                 final String orderId)
    {
        ANRequest.GetRequestBuilder anRequest = AndroidNetworking.get("https://prod.pharma-orders.example" + "/api/pharma/order_status?user_id={user_id}&pharmacy_id={pha_id}&order_id={order_id}");
        anRequest.addPathParameter("user_id",userId);
        anRequest.addPathParameter("pha_id",pharmacyId);
        anRequest.addPathParameter("order_id",orderId);
        anRequest.addHeaders("x-access-token",accessToken);
        anRequest.setPriority(Priority.HIGH);
        anRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {
                Log.e("Error",anError.toString());
                dotProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                OrderUpdateStatusResponse orderUpdateStatusResponse = gson.fromJson(response.toString(), OrderUpdateStatusResponse.class);
                if(orderUpdateStatusResponse.getData() != null) {
                    if (!orderUpdateStatusResponse.getData().getR().isEmpty()) {
                        ArrayList<HistoryItem> historyItems = new ArrayList<>();

                        // addAll takes a collection of a HistoryItem subtype, so the response
                        // entries go in as HistoryItem without conversion.
                        historyItems.addAll(orderUpdateStatusResponse.getData().getR());

                        saveHistory(historyItems);

                        for (HistoryOrderResponseItem historyOrderResponseItem :
                                orderUpdateStatusResponse.getData().getR()) {
                            if(historyOrderResponseItem.getCustomer_order_id().equalsIgnoreCase(orderId))
                            {
                                updateCourierSection(historyOrderResponseItem);
                            }
                        }

                        // Update the cancel order button
                        String statusValue = orderUpdateStatusResponse.getData().getR().get(0).getOrder_status();
                        if (statusValue.equalsIgnoreCase(statusInTransit) || statusValue.equalsIgnoreCase(statusOrdered)) {
                            // Show the Cancel Order button
                            showCancelButton();
                        }
                        if (statusValue.equalsIgnoreCase(statusRejected)) {
                            // Dont display the cancel and order recieved button
                            rLayoutOrderRecieved.setVisibility(View.GONE);
                            rLayoutCancelOrder.setVisibility(View.GONE);
                        }
                    }
                }

                // Runs whether or not data came back, ending the spinner started by onCreate or
                // cancelOrder.
                dotProgressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Copies the launch extras into fields. The order_status extra is read but its value is not
     * kept. Instructions replace the notes text only when non-null and non-empty; otherwise the
     * layout's own text stays. Must run after ButterKnife.bind because it writes textNotesDesc.
     */
    public void readIntentExtras()
    {
        Intent intent = getIntent();
        customerName = intent.getStringExtra("customer_name");
        customerPhone = intent.getStringExtra("customer_phone");
        deliveryAddress = intent.getStringExtra("delivery_address");
        createdDate = intent.getStringExtra("created_date");
        orderId = intent.getStringExtra("order_id");
        pharmacyId = intent.getStringExtra("pharmacy_id");
        userId = intent.getStringExtra("user_id");
        intent.getStringExtra("order_status");

        String instructions = getIntent().getStringExtra("instructions");
        if(instructions != null && !instructions.isEmpty()){
            textNotesDesc.setText(instructions);
        }


        Log.e("Order Id",orderId);
    }

    /**
     * The key orderId fills the {orderId} placeholder. On reply, error_code, error_message and
     * success are read only so that a missing key throws. Each details entry then becomes an
     * OrderDetailItem appended to orderItems, data.total is shown after a currency sign and a
     * space, and fetchOrderStatus starts the second request. A missing field stops the loop
     * partway: parsed rows remain, the total and status fetch are skipped, and the progress bar
     * hides.
     */
    public void fetchOrderDetails(String orderId)
    {
        ANRequest.GetRequestBuilder anRequest = AndroidNetworking.get("https://prod.pharma-orders.example" + "/api/pharma/order_details?order_id={orderId}");
        anRequest.addPathParameter("orderId",orderId);
        anRequest.addHeaders("x-access-token",accessToken);
        anRequest.setPriority(Priority.HIGH);
        anRequest.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError anError) {
                Log.e("Error",anError.toString());
                dotProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response) {
                Log.e("Response of order",response.toString());
                try {
                    response.getString("error_code");
                    JSONObject dataObj = response.getJSONObject("data");
                    String dataTotal = dataObj.getString("total");
                    response.getString("error_message");
                    response.getString("success");
                    JSONArray detailsArray = dataObj.getJSONArray("details");
                    for (int i = 0;i < detailsArray.length();i++)
                    {
                        Log.e("i value",""+i);
                        JSONObject jsonObject = detailsArray.getJSONObject(i);
                        String detailOrderId = jsonObject.getString("order_id");
                        String medicineName = jsonObject.getString("medicine_name");
                        String batchId = jsonObject.getString("batch_id");
                        String calculatedPrice =jsonObject.getString("calculated_price");
                        String expirationDate = jsonObject.getString("expiration_date");
                        String quantity = jsonObject.getString("quantity");

                        OrderDetailItem orderDetailItem = new OrderDetailItem();
                        orderDetailItem.setOrder_id(detailOrderId);
                        orderDetailItem.setMedicine_name(medicineName);
                        orderDetailItem.setBatch_id(batchId);
                        orderDetailItem.setCalculated_price(calculatedPrice);
                        orderDetailItem.setExpiration_date(expirationDate);
                        orderDetailItem.setQuantity(quantity);
                        orderItems.add(orderDetailItem);
                    }
                    textOrderAmount.setText("\u20b9 " + dataTotal);
                    fetchOrderStatus(userId,pharmacyId,orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dotProgressBar.setVisibility(View.GONE);
                }
                // Runs on both the success and JSON-failure paths, so rows parsed before a failure
                // still appear.
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Gives every bound text view the Roboto-Regular asset font; needs the views, so it runs after
     * ButterKnife.bind.
     */
    public void applyFonts()
    {
        appHelper.setFont(getAssets(),textTime,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textDay,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textOrder,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textOrderNumber,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textOrderAmount,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textTotalPrice,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textCourierName,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textCourier,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textYourInformation,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textOrderAddress,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textCallNumber,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textNotesDesc,"Roboto-Regular.ttf");
        appHelper.setFont(getAssets(),textNotes,"Roboto-Regular.ttf");
    }

    /**
     * Fills the header from the intent fields: order id 42 shows as "#42" and the toolbar as
     * "Order #42", and day and time both come from createdDate through DateUtils. Needs
     * textToolbar from setupToolbar and the values from readIntentExtras.
     */
    public void populateOrderInfo()
    {
        textOrderAddress.setText(deliveryAddress);
        textCallNumber.setText(customerPhone);
        textOrderNumber.setText("#" + orderId);
        textToolbar.setText("Order #" + orderId);
        textDay.setText(DateUtils.normalizeDate(createdDate));
        textTime.setText(DateUtils.formatTime(createdDate));
    }

    /**
     * Shared by the received and cancel layouts through the generated binding: received opens
     * BarCodeActivity with the order id, and cancel opens the reason dialog.
     */
    @OnClick({R.id.rLayoutOrderRecieved, R.id.rLayoutCancelOrder})
    public void onButtonClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rLayoutOrderRecieved:
            {
                Intent intent = new Intent(this, BarCodeActivity.class);
                intent.putExtra("order_id",orderId);
                startActivity(intent);
            }
            break;
            case R.id.rLayoutCancelOrder:
            {
                showCancelDialog();
            }
            break;
        }
    }

    /**
     * Order matters here. Views are bound before setupToolbar, readIntentExtras and
     * populateOrderInfo write to them, and orderItems and the adapter exist before
     * fetchOrderDetails can append rows. Without a network no request starts, this method does not
     * show the progress bar, and a snackbar reports it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderdetails);
        appHelper = AppHelper.getInstance();
        realm = Realm.getDefaultInstance();
        ButterKnife.bind(this);
        accessToken = MiscUtils.getSessionId();
        setupToolbar();
        readIntentExtras();
        populateOrderInfo();
        orderItems = new ArrayList<>();
        realm = Realm.getDefaultInstance();
        adapter = new OrderDetailsAdapter(getApplicationContext(),orderItems);
        listOrderProducts.setAdapter(adapter);
        applyFonts();

        if(AppHelper.isNetworkConnected(this)) {
            dotProgressBar.setVisibility(View.VISIBLE);
            // Fetch function to get order details
            fetchOrderDetails(orderId);
        }
        else {
            AppHelper.showSnackbar(this, "No internet connection");
        }
    }

    /**
     * Shows the separator and the cancel layout together; the REJECTED paths hide only the layout,
     * not the separator.
     */
    public void showCancelButton()
    {
        sep_line.setVisibility(View.VISIBLE);
        rLayoutCancelOrder.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the back arrow and the title inside the toolbar view; the back arrow only finishes
     * the activity.
     */
    public void setupToolbar()
    {
        View view = findViewById(R.id.toolbar);
        ImageView imgBack = view.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textToolbar = view.findViewById(R.id.textToolbar);
    }

    /**
     * Passes the status entries to the shared HistoryStore instance.
     */
    public void saveHistory(ArrayList<HistoryItem> items){
        HistoryStore.getInstance().save(items);
    }

    /**
     * Sets the courier panel from one status entry. For in-transit or Agent, in any case, it loads
     * the agent photo unless the URL field reads "Not assigned", shows the agent name and status,
     * and sets the phone icon by agent id. For Ordered, Delivered or REJECTED it hides photo and
     * phone, shows a status title, and tints the panel for Delivered or REJECTED; REJECTED also
     * hides both action layouts. Any other status leaves the panel as it was.
     */
    public void updateCourierSection(HistoryOrderResponseItem item){
        String status = item.getOrder_status();
        if(status.equalsIgnoreCase("in-transit") | status.equalsIgnoreCase("Agent")){
            if(!item.getAgent_profile_url().equalsIgnoreCase("Not assigned")){
                ImageLoader.load(this,item.getAgent_profile_url(),imageCourier);
            }

            // An agent id of "0" hides the phone icon and any other id shows it, so each call sets
            // the icon either way.
            if(item.getAgent_id().equalsIgnoreCase("0")) {
                imagePhone.setVisibility(View.GONE);
            }else if(!item.getAgent_id().equalsIgnoreCase("0")){
                imagePhone.setVisibility(View.VISIBLE);

            }
            textCourierName.setText(item.getAgent_name());
            textCourier.setText(status);
        }else if(status.equalsIgnoreCase("Ordered") ||
                status.equalsIgnoreCase("Delivered") ||
                status.equalsIgnoreCase("REJECTED")){
            imageCourier.setVisibility(View.GONE);
            imagePhone.setVisibility(View.GONE);
            textCourierName.setText(R.string.title_order_status);
            textCourier.setText(status);
            if(status.equalsIgnoreCase("Delivered")){
                llCourierDetails.setBackgroundColor(ContextCompat.getColor(this,R.color.order_delivered));
            }else if(status.equalsIgnoreCase("REJECTED")){
                llCourierDetails.setBackgroundColor(ContextCompat.getColor(this,R.color.order_rejected));
                // Dont display the cancel and order recieved button
                rLayoutOrderRecieved.setVisibility(View.GONE);
                rLayoutCancelOrder.setVisibility(View.GONE);
            }
        }
    }
}
