/*
 * Holds a request to book an appointment: the user's problem text, doctor, clinic, booking time,
 * social login and chat id. All of them are strings, stored and returned unchanged by plain
 * getters and setters.
 */
package com.brimero.adi.models.requests;

import androidx.annotation.Keep;

@Keep
public class UserGetAppointmentRequest {
    /**
     * All six fields share one declaration, are package-private and start as null; nothing here
     * checks their format, so a booking time or id is passed on exactly as set.
     */
    String userProblem,doctorid,clinicid,booktime,userSocialLogin,chatid;

    public String getBooktime() {
        return booktime;
    }

    public String getChatid() {
        return chatid;
    }

    public String getClinicid() {
        return clinicid;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public String getUserProblem() {
        return userProblem;
    }

    public String getUserSocialLogin() {
        return userSocialLogin;
    }

    public void setBooktime(String booktime) {
        this.booktime = booktime;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setUserProblem(String userProblem) {
        this.userProblem = userProblem;
    }

    public void setUserSocialLogin(String userSocialLogin) {
        this.userSocialLogin = userSocialLogin;
    }
}
