package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

/**
 * Booking answer; the server sends the refusal text in both error and error_message.
 */
@Keep
public class UserGetAppointmentResponse extends BaseResponse {
    String error;

    public String getError() {
        return error;
    }
}
