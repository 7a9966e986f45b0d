/*
 * Models the common result shape of a call: a success flag plus an error message.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

@Keep
public class BaseResponse {
    boolean success;
    /**
     * No setter exists, so only code in this package or direct field writing fills it.
     */
    String error_message;

    public String getError_message() {
        return error_message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
