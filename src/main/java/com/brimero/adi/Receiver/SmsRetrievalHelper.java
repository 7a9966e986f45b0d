/*
 * Starts a task from the client built in the constructor and, once that task reports success,
 * registers the SmsReceiver for the SMS retrieved broadcast with this helper as its listener.
 * Every outcome (a code, no code, a timeout or a failed task) goes to the SmsCallback if one is
 * set and then unregisters the receiver. setCallback must therefore come before startListening for
 * the caller to hear anything.
 */
package com.brimero.adi.Receiver;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class SmsRetrievalHelper implements OnSuccessListener<Void>, OnFailureListener, SmsReceiver.SmsListener {
    private final Context context;
    private SmsRetrieverClient smsClient = null;
    private SmsCallback callback = null;
    private SmsReceiver smsReceiver = null;

    public SmsRetrievalHelper(Context context) {
        this.context = context;
        smsClient = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(context);
        smsReceiver = new SmsReceiver();
    }

    @Override
    public void onTimeout() {
        if(callback != null)
            callback.onTimeout();
        // Unregistering throws if the receiver is not currently registered, for example when the
        // task failed before onSuccess ran or a second outcome arrives; the catch swallows that.
        try {context.unregisterReceiver(smsReceiver);}catch (Exception ignored) {}
    }

    public interface SmsCallback {
        void onSuccess(String otp);
        void onFailure();
        void onTimeout();
    }

    public void setCallback(SmsCallback callback) {
        this.callback = callback;
    }

    public void startListening() {
        Task<Void> task = smsClient.startSmsRetriever();
        // The helper itself is handed to the task twice; as it implements both OnSuccessListener
        // and OnFailureListener, the task can reach onSuccess(Void) or onFailure(Exception).
        task.addOnSuccessListener(this);
        task.addOnFailureListener(this);
    }

    @Override
    public void onSuccess(Void aVoid) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Runs on each successful start, so calling startListening again adds this helper to the
        // receiver's list again and each later message reaches it more than once.
        smsReceiver.addListener(this);
        // Only broadcasters holding the given permission can deliver to this receiver, and the
        // null scheduler means onReceive runs on the main thread.
        context.registerReceiver(smsReceiver, intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    public void stopListening() {
        // Clearing the callback first means any outcome that still arrives afterwards is dropped
        // instead of reaching the old caller.
        callback = null;
        try {context.unregisterReceiver(smsReceiver);}catch (Exception ignored) {}
    }

    @Override
    public void onFailure(Exception e) {
        if(callback != null)
            callback.onFailure();
        try {context.unregisterReceiver(smsReceiver);}catch (Exception ignored) {}
    }

    @Override
    public void onSuccess(String otp) {
        if(callback != null)
            callback.onSuccess(otp);
        try {context.unregisterReceiver(smsReceiver);}catch (Exception ignored) {}
    }

    @Override
    public void onFailure() {
        if(callback != null)
            callback.onFailure();
        try {context.unregisterReceiver(smsReceiver);}catch (Exception ignored) {}
    }
}
