/*
 * Stand-in for Google Play services' SmsRetriever. The SMS itself arrives as the SMS_RETRIEVED_ACTION
 * broadcast, which a run sends as the phone network would (createRetrievedIntent builds it; the
 * sender needs the permission com.google.android.gms.auth.api.phone.permission.SEND).
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";

    private SmsRetriever() {}

    public static SmsRetrieverClient getClient(Context context) { return new SmsRetrieverClient(); }

    /** The broadcast for one retrieved SMS (message null: a timeout). */
    public static Intent createRetrievedIntent(String message) {
        Intent intent = new Intent(SMS_RETRIEVED_ACTION);
        intent.putExtra(EXTRA_STATUS, new Status(message == null ? CommonStatusCodes.TIMEOUT : CommonStatusCodes.SUCCESS));
        return message == null ? intent : intent.putExtra(EXTRA_SMS_MESSAGE, message);
    }
}
