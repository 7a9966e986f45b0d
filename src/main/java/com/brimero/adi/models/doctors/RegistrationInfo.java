/*
 * Holds a doctor's registration code and council, read by Gson from the JSON keys "code" and
 * "council".
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RegistrationInfo implements Serializable
{

    /**
     * Both values are plain strings and stay null when their key is absent.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("council")
    private String council;


    public String getCode() {
        return this.code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCouncil(String council)
    {
        this.council = council;
    }

    public String getCouncil() {
        return this.council;
    }
}
