/*
 * Model of one hospital: its name, picture URL and doctors. It has only getters, so its fields are
 * filled by Gson from the JSON keys named in SerializedName.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class Hospital implements Serializable
{
    @SerializedName("name")
    private String name;
    @SerializedName("profile_picture_url")
    private String profilePictureUrl;
    @SerializedName("doctors")
    private ArrayList<Doctor> doctors;

    public String getName()
    {
        return this.name;
    }

    public String getProfilePictureUrl()
    {
        return this.profilePictureUrl;
    }

    public ArrayList<Doctor> getDoctors()
    {
        return this.doctors;
    }
}
