/*
 * Shows the pharmacy thank-you layout and applies the Roboto-Light font from assets to its five
 * text views through the shared AppHelper instance.
 */
package com.brimero.adi.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;

public class ThankYouPharmacy extends AppCompatActivity {

    @BindView(R.id.textDeliveryBy) TextView textDeliveryBy;
    @BindView(R.id.textPharmaName) TextView textPharmaName;
    @BindView(R.id.textRatePharmacy) TextView textRatePharmacy;
    @BindView(R.id.textPharma) TextView textPharma;
    @BindView(R.id.textPharmaNumber) TextView textPharmaNumber;
    AppHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thank_you_pharmacy);
        // Must follow setContentView so the bound IDs exist in the inflated layout; the fonts
        // below need the fields this fills.
        ButterKnife.bind(this);

        helper = AppHelper.getInstance();
        helper.setFont(getAssets(), textDeliveryBy,"Roboto-Light.ttf");
        helper.setFont(getAssets(), textPharmaName,"Roboto-Light.ttf");

        helper.setFont(getAssets(), textRatePharmacy,"Roboto-Light.ttf");
        helper.setFont(getAssets(), textPharma,"Roboto-Light.ttf");
        helper.setFont(getAssets(), textPharmaNumber,"Roboto-Light.ttf");


    }
}
