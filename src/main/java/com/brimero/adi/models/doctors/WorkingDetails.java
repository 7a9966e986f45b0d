/*
 * Describes one place where a doctor works: the location, phone, charges, coordinates and a list
 * of Hour slots giving availability. Gson fills it from the annotated JSON keys. The accessors
 * store and return the lists themselves, so a change made through a returned list is seen by this
 * object too.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class WorkingDetails implements Serializable
{

    /**
     * One Hour per JSON array element, in array order. It is null when availability is missing.
     */
    @SerializedName("availability")
    private ArrayList<Hour> availability;
    /**
     * An int, so a missing charges key reads as 0, the same as a free visit. A charges value with
     * a fraction cannot be held here.
     */
    @SerializedName("charges")
    private int charges;
    @SerializedName("created_at")
   private String createdAt;
    /**
     * Coordinates kept as a list of Doubles from lng_lat. Nothing checks the list has two entries,
     * so code that reads indexes 0 and 1 must handle a null or shorter list.
     */
    @SerializedName("lng_lat")
    private ArrayList<Double> lngLat;
    /**
     * The location is a free-text string. It is stored apart from the coordinates, and nothing
     * here keeps the two consistent.
     */
    @SerializedName("location")
    private String location;
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * The created and updated stamps are raw strings from the JSON and are never parsed here.
     */
    @SerializedName("updated_at")
   private String updatedAt;


    public ArrayList<Hour> getAvailability() {
        return this.availability;
    }

    public int getCharges() {
        return this.charges;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public ArrayList<Double> getLngLat() {
        return this.lngLat;
    }

    public String getLocation() {
        return this.location;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setAvailability(ArrayList<Hour> availability)
    {
        this.availability = availability;
    }

    public void setCharges(int charges)
    {
        this.charges = charges;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setLngLat(ArrayList<Double> lngLat)
    {
        this.lngLat = lngLat;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public void setUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
    }
}
