/*
 * Holds the profile data for showing a doctor, filled by Gson from the annotated JSON keys. It
 * nests Areas and RegistrationInfo objects and a list of WorkingDetails, and its accessors store
 * and return values unchanged. The primitive fields cannot be null: when their keys are missing
 * they keep their defaults, false for the booleans and 0 for the experience years.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class DoctorDisplayedInfo implements Serializable
{

    @SerializedName("areas")
   private Areas areas;
    /**
     * A primitive boolean, so a missing auto_assign key reads as false and cannot be told apart
     * from an explicit false.
     */
    @SerializedName("auto_assign")
    private boolean autoAssign;
    /**
     * The JSON key is "created_on" but the field and getter say createdAt. The annotation is what
     * binds them.
     */
    @SerializedName("created_on")
    private String createdAt;
    @SerializedName("display_name")
   private String displayedName;
    @SerializedName("email")
   private String email;
    /**
     * An int that stays 0 when years_of_exp is absent, so zero years and unknown look the same.
     */
    @SerializedName("years_of_exp")
    private int expYears;
    @SerializedName("is_verified")
    private boolean isVerified;
    @SerializedName("atree_margin")
    private String margin;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("profile_picture_url")
   private String profilePictureUrl;
    /**
     * The key is "registration_info". The field and accessor names keep the spelling
     * "registeration".
     */
    @SerializedName("registration_info")
    private RegistrationInfo registerationInfo;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * This field has no SerializedName, so Gson matches it by the field name itself,
     * "working_details". Renaming the field would stop it being filled from JSON.
     */
    ArrayList<WorkingDetails> working_details;

    /**
     * The list of voice contact strings, mapped from "voice_contact". It is null when absent.
     */
    @SerializedName("voice_contact")
   private ArrayList<String> voicContact;

    /**
     * An explicit no-argument constructor that Gson can call when it creates instances.
     */
    public DoctorDisplayedInfo()
    {
    }

    public Areas getAreas() {
        return this.areas;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getDisplayedName() {
        return this.displayedName;
    }

    public String getEmail() {
        return this.email;
    }

    public int getExpYears() {
        return this.expYears;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getProfilePictureUrl() {
        return this.profilePictureUrl;
    }

    public RegistrationInfo getRegisterationInfo() {
        return this.registerationInfo;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setAreas(Areas areas)
    {
        this.areas = areas;
    }

    public void setAutoAssign(boolean autoAssign)
    {
        this.autoAssign = autoAssign;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setDisplayedName(String displayedName)
    {
        this.displayedName = displayedName;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setExpYears(int expYears)
    {
        this.expYears = expYears;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public void setProfilePictureUrl(String profilePictureUrl)
    {
        this.profilePictureUrl = profilePictureUrl;
    }

    public void setRegisterationInfo(RegistrationInfo registerationInfo)
    {
        this.registerationInfo = registerationInfo;
    }

    public void setUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    /**
     * Sets the isVerified field. The boolean getter for it is isVerified().
     */
    public void setVerified(boolean isVerified)
    {
        this.isVerified = isVerified;
    }

    public void setVoicContact(ArrayList<String> voicContact)
    {
        this.voicContact = voicContact;
    }

    public void setWorking_details(ArrayList<WorkingDetails> working_details)
    {
        this.working_details = working_details;
    }

    public boolean isAutoAssign()
    {
        return this.autoAssign;
    }

    public boolean isVerified()
    {
        return this.isVerified;
    }

    public ArrayList<String> getVoicContact() {
        return this.voicContact;
    }

    public ArrayList<WorkingDetails> getWorking_details()
    {
        return this.working_details;
    }
}
