/*
 * Holds a doctor's main specialty and a list of sub-specialties, mapped by Gson from the JSON keys
 * in the annotations.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class Areas implements Serializable
{

    /**
     * The JSON key is spelled "specality" and must stay that way to match the payload, even though
     * the field is spelled correctly.
     */
    @SerializedName("specality")
    private String specialty;
    /**
     * Null when the key is missing. An empty JSON array gives an empty list.
     */
    @SerializedName("sub_specality")
    ArrayList<String> subSpecialty;


    public String getSpecality() {
        return this.specialty;
    }

    public ArrayList<String> getSubSpecialty() {
        return this.subSpecialty;
    }

    public void setSpecality(String specialty)
    {
        this.specialty = specialty;
    }

    public void setSubSpecialty(ArrayList<String> subSpecialty)
    {
        this.subSpecialty = subSpecialty;
    }
}
