/*
 * Hosts the navigation drawer and the main fragment, and keeps fused location updates running
 * while the screen is in the foreground. onCreate wires the location client, callback, request and
 * settings request, then the drawer views and items. Each onResume checks the permission: without
 * it the user is asked, with a rationale dialog and then a warning dialog on refusal. With it and
 * requestingLocationUpdates set, the device settings are checked and updates start on success, or
 * a resolution or settings dialog is shown. onPause, onStop, onDestroy and Back remove the
 * updates, and requestingLocationUpdates is the flag that gates both starting and stopping.
 */
package com.brimero.adi.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brimero.adi.Fragment.MainFragment;
import com.brimero.adi.R;
import com.brimero.adi.Utility.AnalyticsTracker;
import com.brimero.adi.Utility.ImageLoader;
import com.brimero.adi.Utility.NotificationHelper;
import com.brimero.adi.adapters.DrawerAdapter;
import com.brimero.adi.models.DrawerItem;
import com.brimero.adi.prefs.PrefsConfig;
import com.brimero.adi.session.PrefsUtil;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Icons in drawer order; onCreate pairs index i with the i-th string of
     * R.array.nav_drawer_items, so that array needs at least as many entries as this one has.
     */
    public static final Integer[] DRAWER_ICONS = {R.drawable.ic_question_answer_black_24dp,
            R.drawable.ruppee,
            R.drawable.share,
            R.drawable.ic_contact_us,
            R.drawable.ic_settings_black_24dp};

    private static final String LOG_TAG = MainActivity.class.getSimpleName();
    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient settingsClient;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest locationRequest;
    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private LocationSettingsRequest settingsRequest;
    /**
     * Callback for Location events.
     */
    private LocationCallback locationCallback;
    /**
     * Tracks the status of the location updates request.
     */
    private Boolean requestingLocationUpdates = true;
     /**
      * Most recent fix from locationCallback, null before the first result.
      */
     private Location lastLocation;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private String[] drawerTitles;
    List<DrawerItem> drawerItems;
    DrawerAdapter drawerAdapter;
    Typeface docNameTypeface;
    SharedPreferences prefs;
    TextView docNameView;
    Intent nextIntent;
    ImageView profileImageView;
    RelativeLayout profileLayout;
    private ActionBarDrawerToggle drawerToggle;
    String docName;
    String profileImageUrl;
    /**
     * Non-null while the matching dialog is showing, which keeps a second copy from being built.
     */
    private DialogInterface permissionDialog = null;
    private DialogInterface denyDialog = null;
    /**
     * Shared by showLocationStatusDialog and the settings-failure path in checkLocationSettings;
     * only the former checks it for null and clears it.
     */
    AlertDialog locationDialog;

    /**
     * Requests location permission.
     */
    private void requestLocationPermission() {
        // Both branches end in a request with code 34, which onRequestPermissionsResult handles;
        // the rationale dialog is built only if none is showing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
             if (permissionDialog == null) {
                 AlertDialog.Builder builder = new AlertDialog.Builder(this);
                 builder.setTitle(R.string.dialog_title_access_permission);
                 builder.setMessage(R.string.dialog_message_location_permission);
                 builder.setCancelable(false);
                 // Clears permissionDialog so a later call can build a fresh rationale, then shows
                 // the system prompt.
                 builder.setPositiveButton(R.string.btn_ok, (dialog, id) -> {
                     dialog.dismiss();
                     permissionDialog = null;
                     ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
                 });

                 // Cancel routes to the deny warning instead of requesting again.
                 builder.setNegativeButton(R.string.btn_cancel, (dialog, id) -> {
                             permissionDialog = null;
                             dialog.dismiss();
                             showPermissionDenyDialog();
                 });
                 permissionDialog = builder.show();
             }
        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
        }
    }

    /* The click listner for ListView in the navigation drawer */
    private void selectDrawerItem(int position) {

        // Position follows the DRAWER_ICONS and drawerTitles order; cases 1 to 4 close the drawer
        // before starting their screen.
        switch (position) {
            case 0:
                nextIntent = new Intent(getApplicationContext(), ChatHistory.class);
                startActivity(nextIntent);
                break;
            case 1:
                AnalyticsTracker.logEvent(this, "af_wallet_menu", null);
                nextIntent = new Intent(getApplicationContext(), CreditsActivity.class);
                closeDrawerIfOpen();
                startActivity(nextIntent);
                break;
            case 2:
                AnalyticsTracker.logEvent(this, "af_refer_menu", null);
                Intent i = new Intent(this, ReferralCode.class);
                closeDrawerIfOpen();
                startActivity(i);
                break;
            case 3:
                AnalyticsTracker.logEvent(this, "af_contact_us_menu", null);
                nextIntent = new Intent(getApplicationContext(), ContactUsActivity.class);
                closeDrawerIfOpen();
                startActivity(nextIntent);
                break;
            case 4:
                nextIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                closeDrawerIfOpen();
                startActivity(nextIntent);
                break;
            case 5:
                // Clears every stored preference, signs out of the social login SDK and opens the
                // sign-up screen, finishing this one so Back cannot return to it.
                prefs.edit().clear().apply();
                LoginManager.getInstance().logOut();
                nextIntent = new Intent(getApplicationContext(), SignUpScreen.class);
                startActivity(nextIntent);
                finish();
                break;
        }
    }

    /* Settng up the drawerToggle for opening and closing of the navigation drawer */
    private void setupDrawerToggle() {
        // invalidateOptionsMenu on each open and close lets the options menu be rebuilt for the
        // new drawer state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }
        };
        drawerToggle.setDrawerIndicatorEnabled(true);
        // Registering the toggle lets it follow drawer slides; onPostCreate and
        // onConfigurationChanged keep its indicator in sync.
        drawerLayout.setDrawerListener(drawerToggle);
    }


    /**
     * Shows a dialog when user denied permissions. The user will then be asked whether the user wants to
     * retry, to determine if its an intentional denial.
     */
    private void showPermissionDenyDialog() {
        Log.i("app", "showPermissionDenyDialog");
        // Built only when no deny dialog is showing; onResume dismisses it if the permission was
        // granted from system settings meanwhile.
        if (denyDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_title_warning);
            builder.setMessage(R.string.dialog_message_deny_warning);
            builder.setPositiveButton(R.string.btn_yes, (dialog, id) -> {
                denyDialog = null;
                dialog.dismiss();
                // Uses request code 100, which the switch in onRequestPermissionsResult has no
                // case for; the outcome is picked up by the permission check in the next onResume.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            });

            builder.setNegativeButton(R.string.btn_no, (dialog, id) -> {
                denyDialog = null;
                dialog.dismiss();
                // Declining the retry finishes this activity.
                finish();
            });
            denyDialog = builder.show();
        }
    }

    /**
     * Checks the device's location settings to determine whether optimal location settings are enabled
     */
    private void checkLocationSettings() {

        // The check runs asynchronously; listeners are registered with this activity, so they are
        // dropped when it stops.
        Task<LocationSettingsResponse> locationSettingsTask = settingsClient.checkLocationSettings(settingsRequest);
        locationSettingsTask.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                Log.i(LOG_TAG, "All location settings are satisfied.");
                requestingLocationUpdates = true;
                // Updates are delivered to locationCallback on the calling thread's looper, which
                // is the main looper when this runs from lifecycle or dialog callbacks.
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            }
        });

        locationSettingsTask.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e(LOG_TAG, "All location settings are not satisfied.", e);
                // The failure is cast to ApiException and its status code picks the branch; any
                // other code is only logged.
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i(LOG_TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult()
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // Request code 1 is matched in onActivityResult, which handles the
                            // user's answer to this system dialog.
                            rae.startResolutionForResult(MainActivity.this, 1);
                        } catch (IntentSender.SendIntentException sie) {
                            Log.e(LOG_TAG, "PendingIntent unable to execute request.", sie);
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // This dialog is created on every such failure; its button dismisses it
                        // and opens the system location source settings, and the settings are
                        // checked again on the next onResume.
                        final String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                        Log.e(LOG_TAG, errorMessage);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        View layout = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_location_status, null, false);
                        builder.setView(layout);
                        Button btnEnable = layout.findViewById(R.id.btnEnable);
                        btnEnable.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                locationDialog.dismiss();
                                Intent enableGpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(enableGpsIntent);
                            }
                        });
                        locationDialog = builder.create();
                        locationDialog.setCancelable(false);
                        locationDialog.show();
                }
            }
        });
    }

    /**
     * Removes location updates updated from the FusedLocationApi.
     */
    private void stopLocationUpdates() {
        // Skipped while the flag is false; the flag itself is left unchanged, so the next onResume
        // restarts updates while it stays true.
        if (!requestingLocationUpdates) {
            Log.d(LOG_TAG, "stopLocationUpdates: updates never requested, no-op.");
            return;
        }
        // Removing updates for locationCallback ends the stream started in checkLocationSettings;
        // the completion listener does nothing.
        locationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    private void showLocationStatusDialog() {
        // Built only when locationDialog is null; its button clears the field and re-runs the
        // settings check, so the dialog can appear again if the user refuses once more.
        if (locationDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_location_status, null, false);
            builder.setView(layout);
            Button btnEnable = layout.findViewById(R.id.btnEnable);
            btnEnable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (locationDialog != null) {
                        locationDialog.dismiss();
                        locationDialog = null;
                    }
                    // Setting the flag first lets the success path request updates and lets later
                    // stop calls act.
                    requestingLocationUpdates = true;
                    if (requestingLocationUpdates) {
                        checkLocationSettings();
                    }
                }
            });
            locationDialog = builder.create();
            locationDialog.setCancelable(false);
            locationDialog.show();
        }
    }

    /**
     * Uses a {@link LocationSettingsRequest.Builder} to build
     * a {@link LocationSettingsRequest} that is used for checking  the device's location will satisfy the location changes
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // Wraps the single locationRequest, so that request must be configured before this runs,
        // as initLocationServices does.
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
    }

    private boolean hasLocationPermission() {
        // Checks fine location only; holding just the coarse permission counts as not granted.
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates a callback for receiving location events.
     */
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation can return null, hence the check before logging.
                lastLocation = locationResult.getLastLocation();
                if (lastLocation != null) {
                    Log.i(LOG_TAG, "Current location is " + lastLocation.toString());
                }
            }
        };
    }

    private void configureLocationRequest() {
        // Asks for high-accuracy fixes about every 10 000 ms, but accepts them as often as every 5
        // 000 ms when other requests produce them faster.
        int intervalInMillis = 5 * 1000;
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10 * 1000);//10 sec
        locationRequest.setFastestInterval(intervalInMillis); //5 sec
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void initLocationServices() {
        // Order matters: the callback and request must exist before buildLocationSettingsRequest
        // reads locationRequest and before any checkLocationSettings call.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        configureLocationRequest();
        buildLocationSettingsRequest();
    }

    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /* Replace fragment method used for navigation */
    protected void replaceFragment(Fragment fragment) {
        // Uses the framework fragment manager and replaces whatever is in content_frame; commit
        // applies the change asynchronously.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.commit();
    }

    // Handles the requesting of updates function when the user has indicated they want to start location updates.
    public void startLocationUpdates() {
        // Acts only when the flag is false; when it is already true, as in
        // onRequestPermissionsResult, this returns and the settings check comes from onResume.
        if (!requestingLocationUpdates) {
            requestingLocationUpdates = true;
            checkLocationSettings();
        }
    }

    public void stopLocationUpdatesQuietly() {
        stopLocationUpdates();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the resolution dialog started in checkLocationSettings.
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.i(LOG_TAG, "User agreed to make required location settings changes.");
                    break;
                case Activity.RESULT_CANCELED:
                    Log.i(LOG_TAG, "User chose not to make required location settings changes.");
                    // stopLocationUpdates returns early when the flag is false, so it must run
                    // before the flag is cleared; the cleared flag then keeps onResume from
                    // re-checking settings until the status dialog's button sets it again.
                    stopLocationUpdates();
                    requestingLocationUpdates = false;
                    showLocationStatusDialog();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed are updates removed and
        // the default Back handling run.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            stopLocationUpdatesQuietly();
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle must already exist, so setupDrawerToggle in onCreate comes before this.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);
        initLocationServices();
        // initViews must precede setupDrawerToggle, which needs drawerLayout, and must fill
        // drawerTitles and drawerItems before the loop below.
        initViews();
        setupDrawerToggle();
        AnalyticsTracker.logEvent(this, "af_dashboard_view",null);
        ActionBar ab = getSupportActionBar();
        ab.hide();
        // The loop bound is the icon count, e.g. five icons read drawerTitles[0] to
        // drawerTitles[4].
        for (int i = 0; i < DRAWER_ICONS.length; i++) {
            DrawerItem item = new DrawerItem(drawerTitles[i], DRAWER_ICONS[i]);
            drawerItems.add(item);
        }
        drawerAdapter = new DrawerAdapter(this, drawerItems);
        drawerList.setAdapter(drawerAdapter);
        Fragment fragment = new MainFragment();
        replaceFragment(fragment);
        NotificationHelper.createChannels(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectDrawerItem(position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause, onStop and onDestroy each remove updates; onResume starts them again while the
        // flag stays true.
        stopLocationUpdates();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator with the drawer's restored open or closed state once setup is done.
        drawerToggle.syncState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 34:
                // An empty result means the prompt was dismissed without a choice.
                if (grantResults.length <= 0) {
                    Log.i(LOG_TAG, "User interaction was cancelled.");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With the flag already true, startLocationUpdates returns without work, and
                    // the settings check follows from onResume.
                    if (requestingLocationUpdates) {
                        Log.i(LOG_TAG, "Permission granted, updates requested, starting location updates");
                        startLocationUpdates();
                    }
                } else {
                    // A denial goes to the warning dialog that offers one more try.
                    showPermissionDenyDialog();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Remove Deny Dialog, if user allow permission from setting
        if (denyDialog != null) {
            denyDialog.dismiss();
            denyDialog = null;
        }

        // With permission and the flag set, the settings check starts updates; without permission
        // the user is asked. With permission but the flag cleared after a refused resolution,
        // nothing happens until the status dialog's button sets it.
        if (requestingLocationUpdates && hasLocationPermission()) {
            checkLocationSettings();
        } else if (!hasLocationPermission()) {
            requestLocationPermission();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        stopLocationUpdates();
    }

    public void closeDrawerIfOpen() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }


    public void initViews() {
        // The same preference store that the sign-out branch of selectDrawerItem clears.
        prefs = getSharedPreferences(PrefsConfig.PREFS_NAME, MODE_PRIVATE);
        docName= PrefsUtil.getName();
        profileImageUrl=PrefsUtil.getUrl(prefs);
        drawerTitles = getResources().getStringArray(R.array.nav_drawer_items);
        drawerList = findViewById(R.id.navList);
        drawerList.setOnItemClickListener(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        profileLayout = findViewById(R.id.rl2);
        drawerItems = new ArrayList<>();
        docNameView = findViewById(R.id.txtDoc);
        profileImageView = findViewById(R.id.imageProfile);
        // docName must be non-null here, since both this log call and the length checks below use
        // it.
        android.util.Log.e("Str of doc name",docName);
        // Shrinks long names in two steps: 20 characters gives size 18, while 30 characters gives
        // 18 and then 14, leaving 14.
        if(docName.length() >16){
            docNameView.setTextSize(18);

        }
        if(docName.length() >25){
            docNameView.setTextSize(14);
        }
        ImageLoader.loadImage(getApplicationContext(),profileImageUrl, profileImageView);
       docNameTypeface = Typeface.createFromAsset(MainActivity.this.getAssets(), "Roboto-Light.ttf");
        docNameView.setTypeface(docNameTypeface);
        docNameView.setText(docName);
        // Tapping the profile header closes the drawer and opens the profile screen.
        profileLayout.setOnClickListener(view -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            nextIntent = new Intent(MainActivity.this, ProfileActivity.class);
            startActivity(nextIntent);
        });
    }

}
