/*
 * Holds one appointment as Gson reads it from JSON. Each field is filled from the JSON key named
 * in its annotation, and the getters and setters only read and write those fields, with no checks
 * or conversions. The nested OWCInfo is also Serializable, so Java serialization can write a whole
 * appointment in one pass.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Keeps code shrinking from stripping this class, whose fields Gson reaches only by reflection.
 */
@Keep
public class Appointment implements Serializable
{

    /**
     * The fields are package-private, so other classes in this package can read or change them
     * directly, bypassing the accessors.
     */
    @SerializedName("appointment_id")
   String appointment_id;
    @SerializedName("chatid")
    String chatid;
    @SerializedName("doctorid")
    String doctorid;
    /**
     * Start and end times stay raw strings. Nothing here parses them or checks that the end comes
     * after the start.
     */
    @SerializedName("endTime")
    String endTime;
    /**
     * Gson leaves this null when the JSON has no owcInfo key, so callers of getOwcInfo must handle
     * null.
     */
    @SerializedName("owcInfo")
    OWCInfo owcInfo;
    @SerializedName("startTime")
    String startTime;
    @SerializedName("userProblem")
    String userProblem;
    @SerializedName("userProfileUrl")
    String userProfileUrl;
    @SerializedName("userSocialLogin")
    String userSocialLogin;

    public String getAppointment_id()
    {
        return this.appointment_id;
    }

    public String getChatid()
    {
        return this.chatid;
    }

    public String getDoctorid()
    {
        return this.doctorid;
    }

    public String getEndTime()
    {
        return this.endTime;
    }

    public OWCInfo getOwcInfo()
    {
        return this.owcInfo;
    }

    public String getStartTime()
    {
        return this.startTime;
    }

    public String getUserProblem()
    {
        return this.userProblem;
    }

    public String getUserProfileUrl()
    {
        return this.userProfileUrl;
    }

    public String getUserSocialLogin()
    {
        return this.userSocialLogin;
    }

    public void setAppointment_id(String appointment_id)
    {
        this.appointment_id = appointment_id;
    }

    public void setChatid(String chatid)
    {
        this.chatid = chatid;
    }

    public void setDoctorid(String doctorid)
    {
        this.doctorid = doctorid;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setOwcInfo(OWCInfo owcInfo)
    {
        this.owcInfo = owcInfo;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setUserProblem(String userProblem)
    {
        this.userProblem = userProblem;
    }

    public void setUserProfileUrl(String userProfileUrl)
    {
        this.userProfileUrl = userProfileUrl;
    }

    public void setUserSocialLogin(String userSocialLogin)
    {
        this.userSocialLogin = userSocialLogin;
    }
}
