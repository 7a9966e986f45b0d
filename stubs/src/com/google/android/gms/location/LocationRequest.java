/* Stand-in for Google Play services' LocationRequest. */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private long interval = 60000L;

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /**
     * Ignored here, like priority; the real request keeps both.
     */
    public LocationRequest setFastestInterval(long millis) { return this; }

    public LocationRequest setPriority(int priority) { return this; }

    public long getInterval() { return interval; }
}
