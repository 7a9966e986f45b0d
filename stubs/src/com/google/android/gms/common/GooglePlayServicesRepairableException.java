/* Stand-in for Google Play services' GooglePlayServicesRepairableException. */
package com.google.android.gms.common;

/**
 * Extends Exception and holds no intent, unlike Play services, whose version carries a resolution
 * intent.
 */
public class GooglePlayServicesRepairableException extends Exception {
    private final int statusCode;

    public GooglePlayServicesRepairableException(int statusCode, String msg) {
        super(msg);
        this.statusCode = statusCode;
    }

    public int getConnectionStatusCode() { return statusCode; }
}
