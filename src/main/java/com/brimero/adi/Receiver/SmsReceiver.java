/*
 * Receives the SMS retrieved broadcast, pulls a four-digit code out of the message text and passes
 * the outcome to every registered SmsListener. Listeners get onSuccess with the code, onFailure
 * when no code matches, or onTimeout. They live in this instance's list, so only code holding this
 * exact receiver object, as SmsRetrievalHelper does before registering it, gets called back.
 */
package com.brimero.adi.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimero.adi.Utility.AnalyticsTracker;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * Listeners are appended without a duplicate check, so one added twice is notified twice;
     * nothing here ever removes them.
     */
    private List<SmsListener> listeners = new ArrayList<>();
    private Pattern otpPattern =null;
    public void addListener(SmsListener listener) {
        listeners.add(listener);
    }
    /**
     * Default constructor.
     */
    public SmsReceiver() {
        // Matches a non-digit, then exactly four digits captured as group 1, then a literal dollar
        // sign or another non-digit: for "Code 4821 is valid" find() yields 4821, while a
        // five-digit run such as 48215 does not match at all.
        otpPattern = Pattern.compile("[\\D](\\d{4}+)(\\$|\\D)");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

            // Only the SUCCESS and TIMEOUT cases are handled; any other value falls out of the
            // switch and no listener is notified.
            switch(status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    AnalyticsTracker.logEvent(context, "af_sms_OTP", null);
                    // Get SMS message contents
                    String message = (String)extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    // Extract the 4-digit verification code from the message
                    Matcher otpMatcher = otpPattern.matcher(message);
                    if(otpMatcher.find()) {
                        String otp = otpMatcher.group(1);
                        ListIterator<SmsListener> iter = listeners.listIterator();
                        while(iter.hasNext()) {
                            // The auto-OTP event is logged once per listener, so two listeners
                            // give two events for one message.
                            AnalyticsTracker.logEvent(context, "af_signlog_auto_OTP", null);
                            iter.next().onSuccess(otp);
                        }
                    } else {
                        ListIterator<SmsListener> iter = listeners.listIterator();
                        while(iter.hasNext()) iter.next().onFailure();
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    ListIterator<SmsListener> iter = listeners.listIterator();
                    while(iter.hasNext()) iter.next().onTimeout();
                    break;
            }
        }
    }

    interface SmsListener {
        void onSuccess(String otp);
        void onFailure();
        void onTimeout();
    }
}
