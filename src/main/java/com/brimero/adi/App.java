/*
 * Sets up process-wide services once, when Android creates the application object, before any
 * activity runs. onCreate stores this object in a static field and initializes Realm. It opens one
 * private SharedPreferences file and exposes it through two static fields. It then installs a
 * default Realm configuration, initializes the networking library with the client built by
 * AppHelper, and starts AppsFlyer with a listener that only logs. Any static member read before
 * onCreate finishes is still null.
 */
package com.brimero.adi;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.session.PrefKeys;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Map;

import okhttp3.OkHttpClient;

public class App extends androidx.multidex.MultiDexApplication {

    /**
     * Assigned in onCreate; getInstance returns null to any caller that runs before that.
     */
    private static App instance;
    /**
     * After onCreate this and preferences refer to the same object, so a write through either
     * field shows up through the other.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences preferences;
    private static final String TAG = App.class.getSimpleName();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate() called");

        App.instance = this;
        new Handler(getInstance().getMainLooper());

        // Realm must be initialized before a RealmConfiguration.Builder is created, so this call
        // has to stay ahead of the builder below.
        Realm.init(this);
        sharedPreferences = getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);
        preferences = sharedPreferences;

        // Every callback only logs, so attribution results are not kept anywhere other code could
        // read them.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {

                for (String attrName : conversionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }
            @Override
            public void onConversionDataFail(String errorString) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorString);
            }
            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {

                for (String attrName : conversionData.keySet()) {
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
                }

            }
            @Override
            public void onAttributionFailure(String errorString) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorString);
            }
        };

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("default.realm");
        builder.schemaVersion(0L);
        // With schema version 0 and this flag, a model change that needs a migration deletes the
        // local database instead of failing to open it.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);

        OkHttpClient okHttpClient = AppHelper.createHttpClient();
        // If createHttpClient returns null, the networking library is left uninitialized here.
        if (okHttpClient != null) {
            com.androidnetworking.AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
        }


        // The listener is registered in init, before startTracking, so it is in place when
        // tracking begins.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(getApplicationContext());
    }
}
