/*
 * Builds both buttons from string resources. Each label has the address or number formatted into
 * it, and each click hands a mailto or tel URI to another app.
 */
package com.brimero.adi.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.brimero.adi.R;

/*
 * Drawer row "Contact Us": how to reach support, by mail or by phone.
 */
public class ContactUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setTitle(R.string.title_contact_us);

        String email = getString(R.string.contact_us_email);
        String phone = getString(R.string.contact_us_phone);
        Button mailButton = findViewById(R.id.btnContactMail);
        mailButton.setText(getString(R.string.contact_us_mail_action, email));
        // ACTION_SENDTO with a mailto URI offers only apps that handle mail.
        mailButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
        Button callButton = findViewById(R.id.btnContactCall);
        callButton.setText(getString(R.string.contact_us_call_action, phone));
        // Spaces are dropped from the number, e.g. "12 34" becomes tel:1234. ACTION_DIAL only
        // fills in the dialer, so no call permission is needed.
        callButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace(" ", "")))));
    }
}
