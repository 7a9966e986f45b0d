/* Stand-in for Google Play services' SmsRetrieverClient: starting always succeeds; the SMS comes as a broadcast. */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient() {}

    public Task<Void> startSmsRetriever() { return Tasks.forResult(null); }
}
