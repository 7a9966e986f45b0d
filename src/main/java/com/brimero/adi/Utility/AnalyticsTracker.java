/*
 * Sends one event to both Firebase Analytics and AppsFlyer, copying the bundle's values into a map
 * for AppsFlyer and adding the stored login id when one exists.
 */
package com.brimero.adi.Utility;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.brimero.adi.session.PrefsUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker
{

    public static void logEvent(Context context, String eventName, Bundle eventValue){
        FirebaseAnalytics.getInstance(context).logEvent(eventName, eventValue);

        Map<String, Object> eventValueMap = new HashMap<String, Object>();
        if(PrefsUtil.getId()!=null)eventValueMap.put("afv_social_login_id", PrefsUtil.getId());
        if(eventValue!=null)
        {
            for (String key : eventValue.keySet())
            {
                // A bundle key named afv_social_login_id overwrites the stored id.
                eventValueMap.put(key, eventValue.get(key));
            }
        }
        AppsFlyerLib.getInstance().trackEvent(context.getApplicationContext(),eventName,eventValueMap);
    }
}
