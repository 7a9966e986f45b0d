/*
 * Shows the device's last known position and collects the typed address lines. returnAddress
 * checks the first line and sends all values back as the activity result. The position comes from
 * readLocation, which runs at once when fine location is already granted, or after the user grants
 * it in the permission dialog; without a grant the position stays unknown. showLocation renders
 * whatever location holds at that moment.
 */
package com.brimero.adi.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brimero.adi.R;

/*
 * Picks an address: the device's last known location plus the address lines the user types.
 * Returns ADDRESS ("first line, rest"), LAT, LNT, CITY, STATE and POSTAL_CODE.
 */
public class MapsActivity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST = 1;

    private Location location;
    private TextView textLocation;
    private EditText editAddress1, editAddress2, editCity, editState, editPostalCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        setTitle(R.string.title_pick_address);
        textLocation = findViewById(R.id.textLocation);
        editAddress1 = findViewById(R.id.editAddress1);
        editAddress2 = findViewById(R.id.editAddress2);
        editCity = findViewById(R.id.editCity);
        editState = findViewById(R.id.editState);
        editPostalCode = findViewById(R.id.editPostalCode);
        findViewById(R.id.btnUseAddress).setOnClickListener(v -> returnAddress());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        } else {
            // The unknown-location text is shown while the permission dialog is open.
            showLocation();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, so its length is checked before the
        // first result is read.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        }
    }

    /** The newest last known fix of any provider. */
    @SuppressWarnings("MissingPermission")
    private void readLocation() {
        // Both callers reach this only once the permission has been granted.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are asked, and the newest fix wins: a GPS fix stamped 1000 ms and
        // a network fix stamped 2000 ms leave the network fix.
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (location == null || fix.getTime() > location.getTime())) {
                location = fix;
            }
        }
        showLocation();
    }

    private void showLocation() {
        textLocation.setText(location == null ? getString(R.string.location_unknown)
                : getString(R.string.location_known, location.getLatitude(), location.getLongitude()));
    }

    private void returnAddress() {
        String line1 = editAddress1.getText().toString().trim();
        // The first line is the only required field; if it is blank after trimming, the screen
        // stays open.
        if (line1.isEmpty()) {
            Toast.makeText(this, R.string.error_address_line1, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        // The lines are joined with ", " even when the second one is empty, e.g. "12 Main St, ".
        result.putExtra("ADDRESS", line1 + ", " + editAddress2.getText().toString().trim());
        // With no fix, the conditional promotes 0 to double, so LAT and LNT are always double
        // extras.
        result.putExtra("LAT", location == null ? 0 : location.getLatitude());
        result.putExtra("LNT", location == null ? 0 : location.getLongitude());
        result.putExtra("CITY", editCity.getText().toString().trim());
        result.putExtra("STATE", editState.getText().toString().trim());
        result.putExtra("POSTAL_CODE", editPostalCode.getText().toString().trim());
        setResult(RESULT_OK, result);
        finish();
    }
}
