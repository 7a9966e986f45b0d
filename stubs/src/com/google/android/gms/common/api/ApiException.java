/* Stand-in for Google Play services' ApiException. */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.statusCode = status.getStatusCode();
    }

    public int getStatusCode() { return statusCode; }
}
