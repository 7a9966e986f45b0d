/*
 * Holds three text values for one appointment row, a date, a diagnosis and a doctor name, which
 * are set and read through plain accessors with no checks or conversion.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

/**
 * Lightweight item class.
 * Used Keep annotation to avoid obfuscation.
 */

@Keep
public class AppointmentListItem {
    /**
     * All three fields stay null until their setters run, and the getters return whatever was last
     * set, null included.
     */
    String profileDate;
    String profileDiagnosis;
    String profileDocName;

    public String getProfileDate() {
        return profileDate;
    }

    public String getProfileDiagnosis() {
        return profileDiagnosis;
    }

    public String getProfileDocName() {
        return profileDocName;
    }

    public void setProfileDate(String profileDate) {
        this.profileDate = profileDate;
    }

    public void setProfileDiagnosis(String profileDiagnosis) {
        this.profileDiagnosis = profileDiagnosis;
    }

    public void setProfileDocName(String profileDocName) {
        this.profileDocName = profileDocName;
    }
}
