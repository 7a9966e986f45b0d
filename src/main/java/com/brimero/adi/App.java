package com.brimero.adi;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.brimero.adi.Utility.AppHelper;
import com.brimero.adi.session.PrefKeys;

import io.realm.v;
import io.realm.y;

import java.util.Map;

import okhttp3.OkHttpClient;

public class App extends b.q.b_2 {

    private static App instance;
    public static SharedPreferences sharedPreferences;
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

        v.M(this);
        sharedPreferences = getSharedPreferences(PrefKeys.prefsName, 0);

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

        y.a_2 builder = new y.a_2();
        builder.d("default.realm");
        builder.e(0L);
        builder.b();
        y config = builder.a();
        v.P(config);

        OkHttpClient okHttpClient = AppHelper.createHttpClient();
        if (okHttpClient != null) {
            c.b.a_2.c(getApplicationContext(), okHttpClient);
        }


        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(getApplicationContext());
    }
}
