/* Stand-in for Play Core's Task: always complete; listeners run on the main thread (at once when added there). */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) { this.result = result; }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) listener.onSuccess(result);
        else new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) { return this; }
}
