/*
 * Wraps a single owcid string taken from the owcInfo object nested in an Appointment.
 */
package com.brimero.adi.models.doctors;

import com.google.gson.annotations.SerializedName;

import io.realm.internal.Keep;

import java.io.Serializable;

/**
 * This Keep annotation is Realm's, imported from io.realm.internal, not the androidx one the other
 * models use.
 */
@Keep
public class OWCInfo implements Serializable
{

    @SerializedName("owcid")
   String owcid;

    public String getOwcid()
    {
        return this.owcid;
    }

    public void setOwcid(String owcid)
    {
        this.owcid = owcid;
    }
}
