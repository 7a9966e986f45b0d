/* Stand-in for Google Play services' ResolvableApiException (never raised here: settings always pass). */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) { super(status); }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {}
}
