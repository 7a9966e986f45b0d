/*
 * Holds a doctor's display name and profile picture URL, and is Serializable so it can travel
 * whole inside the prescription history item that embeds it.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DoctorInfo implements Serializable {
    String display_name,profile_picture_url;

    public DoctorInfo() {
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getProfile_picture_url() {
        return profile_picture_url;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setProfile_picture_url(String profile_picture_url) {
        this.profile_picture_url = profile_picture_url;
    }

    /**
     * Sets only the name; the picture URL stays null.
     */
    public DoctorInfo(String display_name) {
        this.display_name = display_name;
    }
}
