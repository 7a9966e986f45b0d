/*
 * Shows the settings screen and routes each row to its destination: the referral code, the
 * addresses, and the privacy and terms pages, which open WebViewActivity with a title and a server
 * path. Logout runs in LogoutTask. It shows a toast, then on a background thread clears the shared
 * preferences, the Facebook login session and every Realm object, and finally starts
 * PrivacyStatementActivity in a fresh task. The task reads the prefs field set in onCreate, so
 * logout relies on onCreate having run.
 */
package com.brimero.adi.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimero.adi.R;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.session.PrefKeys;
import com.facebook.login.LoginManager;

import io.realm.Realm;

import java.lang.ref.WeakReference;

public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.textReferralCode)
    TextView textReferralCode;

    @BindView(R.id.textGeneral)
    TextView textGeneral;

    @BindView(R.id.textShareMyProfile)
    TextView textShareMyProfile;


    @BindView(R.id.textPrivacy)
    TextView textPrivacy;

    @BindView(R.id.textTermsAndConditions)
    TextView textTermsAndConditions;

    @BindView(R.id.textLogout)
    TextView textLogout;

    @BindView(R.id.layoutPrivacy)
    RelativeLayout layoutPrivacy;

    @BindView(R.id.layoutTerms)
    RelativeLayout layoutTerms;

    @BindView(R.id.layoutLogout)
    RelativeLayout layoutLogout;

    @BindView(R.id.textAddress)
    TextView textAddress;


    AppHelper fontHelper;


    SharedPreferences prefs;

    /**
     * Removes every object in the default Realm inside one transaction. It is called from
     * LogoutTask's background thread, and because a Realm instance is confined to the thread that
     * opened it, the instance is opened there.
     */
    public void clearUserSession()
    {
        // Call clear session
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    /**
     * The toolbar is an included layout, so its back image and title are looked up inside it.
     * Tapping the back image only finishes this screen.
     */
    public void setupToolbar() {
        View toolBar = findViewById(R.id.toolbar);
        ImageView imageView = toolBar.findViewById(R.id.imgBack);
        TextView textView = toolBar.findViewById(R.id.textToolbar);
        textView.setText("Settings");
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick(R.id.textAddress)
    public void onAddressClicked()
    {
        Intent intent=new Intent(SettingsActivity.this,EnhancedUserAddressesActivtiy.class);
        startActivity(intent);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings);
        // Binding must follow setContentView, since the bound fields and OnClick handlers are
        // looked up in this layout.
        ButterKnife.bind(this);

        fontHelper = AppHelper.getInstance();

        setupToolbar();
        prefs = getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);


        fontHelper.setFont(getApplicationContext().getAssets(), textGeneral, "Roboto-Light.ttf");
        fontHelper.setFont(getApplicationContext().getAssets(), textShareMyProfile, "Roboto-Regular.ttf");
        fontHelper.setFont(getApplicationContext().getAssets(), textPrivacy, "Roboto-Regular.ttf");
        fontHelper.setFont(getApplicationContext().getAssets(), textTermsAndConditions,"Roboto-Regular.ttf");
        fontHelper.setFont(getApplicationContext().getAssets(), textLogout, "Roboto-Regular.ttf");
        fontHelper.setFont(getApplicationContext().getAssets(), textReferralCode, "Roboto-Regular.ttf");
        fontHelper.setFont(getApplicationContext().getAssets(), textAddress, "Roboto-Regular.ttf");

        // Logout is wired here instead of through OnClick, and each tap starts a new LogoutTask.
        layoutLogout.setOnClickListener(v -> {
            new LogoutTask(SettingsActivity.this).execute();
        });
    }

    @OnClick(R.id.textReferralCode)
    public void onReferralCodeClick(View v) {
        Intent intent = new Intent(this, ReferralCode.class);
        startActivity(intent);
    }

    /**
     * Static with a weak reference so that a pending task does not keep a finished
     * SettingsActivity alive. Every phase rechecks the reference and does nothing once it has been
     * cleared.
     */
    static class LogoutTask extends AsyncTask<Void,Void,Void> {

        WeakReference<SettingsActivity> activityRef;

        LogoutTask(SettingsActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }


        @Override
        protected Void doInBackground(Void... voids) {

            // If the activity is already gone, no data is cleared at all, and onPostExecute then
            // also returns early.
            SettingsActivity activity = activityRef.get();
            if(activity == null)
                return null;

            // Clear the shared preferences
            activity.prefs
                    .edit()
                    .clear()
                    .apply();

            // Clear the current FB session
            LoginManager.getInstance().logOut();

            activity.clearUserSession();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Start new activity and clear task
            SettingsActivity activity = activityRef.get();
            if(activity == null)
                return;

            Intent intent = new Intent(activity, PrivacyStatementActivity.class);
            // NEW_TASK combined with CLEAR_TASK empties the back stack, so Back from the privacy
            // statement cannot return to screens of the ended session.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Display logout message
            if(activityRef.get() != null)
                Toast.makeText(activityRef.get(), R.string.logout_msg, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({
            R.id.layoutPrivacy,
            R.id.layoutTerms
    })
    public void onSettingItemClicked(View v) {
        String url = null;
        String title = null;

        // Only these two ids are bound to this handler, so exactly one branch runs. url holds only
        // a path, which WebViewActivity receives unchanged.
        if(v.getId() == R.id.layoutPrivacy) {
            title = getString(R.string.title_user_privacy);
            url = "/api/users/privacy";
        }else if(v.getId() == R.id.layoutTerms) {
            title = getString(R.string.title_user_terms);
            url = "/api/users/termsandconditions";
        }

        // Pass the title and path and start activity
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.titleExtraKey, title);
        intent.putExtra(WebViewActivity.urlExtraKey, url);
        startActivity(intent);
    }
}
