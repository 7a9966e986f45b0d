/* Stand-in for the Facebook SDK's AppEventsConstants. */
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method";
    public static final String EVENT_PARAM_LEVEL = "fb_level";
}
