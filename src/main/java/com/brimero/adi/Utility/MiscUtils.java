/*
 * Small helpers: the session id is the stored access token, date and time strings are reformatted
 * only when they contain a T, and location is judged on or off from system settings.
 */
package com.brimero.adi.Utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.brimero.adi.session.PrefsUtil;

public class MiscUtils {
    public static String getSessionId() {
        return PrefsUtil.getAccessToken();
    }

    /**
     * Returns the date part of an ISO timestamp; strings without a time part are returned unchanged.
     */
    public static String formatDate(String date) {
        // Requires a non-null string; a value with a T that DateUtils cannot parse comes back as
        // an empty string.
        if(date.contains("T"))
            return DateUtils.normalizeDate(date);
        return date;
    }

    public static String formatTime(String date) {
        if(date.contains("T"))
            return DateUtils.formatTime(date);
        return date;
    }

    public static boolean isLocationEnabled(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // If the setting is missing, locationMode stays 0, which is LOCATION_MODE_OFF, so
            // location is reported as off.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
        else{
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Before KitKat any non-empty allowed-providers value counts as location on.
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
