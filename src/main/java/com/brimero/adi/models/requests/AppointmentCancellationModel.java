/*
 * Carries the data for cancelling an appointment: its id, start time, doctor id, a reason and the
 * user's social login. Each value is stored and returned unchanged through plain accessors, with
 * no checks or conversion.
 */
package com.brimero.adi.models.requests;

import androidx.annotation.Keep;

@Keep
public class AppointmentCancellationModel {
    /**
     * Held as a primitive long, unlike the string fields, so it reads 0 rather than null until
     * set.
     */
    long appointment_id;
    String startTime;
    String doctorid;
    String reason;

    String userSocialLogin;

    public long getAppointment_id() {
        return appointment_id;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public String getReason() {
        return reason;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserSocialLogin() {
        return userSocialLogin;
    }

    public void setAppointment_id(long appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserSocialLogin(String userSocialLogin) {
        this.userSocialLogin = userSocialLogin;
    }
}
