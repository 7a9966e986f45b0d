/* Stand-in for Google Play services' GoogleApiAvailability: services are always available. */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() { return INSTANCE; }

    /**
     * Always SUCCESS here; the real check inspects the installed services.
     */
    public int isGooglePlayServicesAvailable(Context context) { return ConnectionResult.SUCCESS; }

    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) { return false; }
}
