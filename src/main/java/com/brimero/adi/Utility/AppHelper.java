/*
 * Collects app-wide helpers: building the HTTP client with Conscrypt installed as the first
 * security provider, network checks, toast and snackbar feedback, font and text helpers, and
 * switching off the SmsReceiver component. Most methods are static; the instance methods need the
 * lazily created singleton from getInstance.
 */
package com.brimero.adi.Utility;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.brimero.adi.Receiver.SmsReceiver;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.snackbar.Snackbar;

import java.security.Security;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.conscrypt.Conscrypt;

public class AppHelper {

    private static AppHelper instance = null;

    private AppHelper(){

    }

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public static OkHttpClient createHttpClient() {
        try {
            com.google.android.gms.security.ProviderInstaller.installIfNeeded(FacebookSdk.getApplicationContext());
            // Position 1 makes Conscrypt the preferred provider for TLS and crypto lookups; a
            // second call finds it already installed and leaves the order unchanged.
            Security.insertProviderAt(Conscrypt.newProvider(), 1);
            return pointAtServer(new OkHttpClient());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception", e.toString());
            // A GooglePlayServicesRepairableException shows a toast and a Play Services error
            // notification, then the method returns null, so callers must handle a null client;
            // every other exception is rethrown wrapped in RuntimeException.
            if(e instanceof GooglePlayServicesRepairableException) {
                Toast.makeText(FacebookSdk.getApplicationContext(), "please activate or update google play store first", Toast.LENGTH_SHORT).show();
                GooglePlayServicesUtil.showErrorNotification(((GooglePlayServicesRepairableException) e).getConnectionStatusCode(), FacebookSdk.getApplicationContext());
            } else
                throw new RuntimeException(e);
        }
        return null;
    }

    // Setting server.url (e.g. http://127.0.0.1:8080) sends every request to its scheme, host and port.
    private static OkHttpClient pointAtServer(OkHttpClient client) {
        String serverUrl = System.getProperty("server.url");
        if (serverUrl == null) {
            return client;
        }
        HttpUrl server = HttpUrl.get(serverUrl);
        return client.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                .build())).build();
    }

    public static String normalizeDate(String date) {
        return DateUtils.normalizeDate(date);
    }

    public void showToast(Activity activity, String message) {
        Toast toast = Toast.makeText(activity, message,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0,0);
        toast.show();
    }

    public String firstWord(String text) {
        // Splits on runs of whitespace: "hello world" gives hello, but text with leading
        // whitespace gives an empty first element, and so does an empty string.
        return text.split("\\s+")[0];
    }

    public void setFont(AssetManager assetManager, TextView textView, String font) {
        // font is any asset path, not only a bold face; a missing asset makes createFromAsset
        // throw.
        Typeface bold = Typeface.createFromAsset(assetManager, font);
        textView.setTypeface(bold);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network the method reports false instead of failing.
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    public static void showSnackbar(Activity activity, String message) {
        Snackbar.make(
                activity.getWindow().getDecorView().findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_LONG)
                .show();
    }

    public static void disableSmsReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, SmsReceiver.class);
        PackageManager pm = context.getPackageManager();
        // The disabled state persists until changed again, and DONT_KILL_APP keeps the running
        // process alive while it changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
