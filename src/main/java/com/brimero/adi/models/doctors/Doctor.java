/*
 * Holds a doctor record as Gson reads it from JSON. It joins flat strings with nested objects for
 * display info, online availability, provider and working details. Every accessor is a plain read
 * or write of its field. Some data, such as the phone number, registration and working details,
 * also appears inside DoctorDisplayedInfo, and nothing here keeps the two copies in step.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class Doctor implements Serializable
{

    /**
     * The created and updated stamps are kept as the raw JSON strings and are never parsed here.
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The JSON key is "displayInfo" while the field is displayedInfo. The annotation binds them,
     * so renaming the field is harmless but changing the key is not.
     */
    @SerializedName("displayInfo")
    private DoctorDisplayedInfo displayedInfo;
    @SerializedName("name")
    private String name;
    /**
     * Stays null if the JSON has no online_availability object.
     */
    @SerializedName("online_availability")
    private DoctorOnlineAvailability online_availability;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("provider")
    private Provider provider;
    /**
     * The registration code, council and year are plain strings. The year is not a number, so any
     * arithmetic on it needs parsing first.
     */
    @SerializedName("regCode")
    private String regCode;
    @SerializedName("regCouncil")
    private String regCouncil;
    @SerializedName("regYear")
    private String regYear;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Null when the key is absent. Otherwise it holds one WorkingDetails per JSON array element,
     * in order.
     */
    @SerializedName("working_details")
    private ArrayList<WorkingDetails> workingDetails;

    public String getCreatedAt()
    {
        return this.createdAt;
    }

    public DoctorDisplayedInfo getDisplayedInfo()
    {
        return this.displayedInfo;
    }

    public String getName()
    {
        return this.name;
    }

    public DoctorOnlineAvailability getOnline_availability()
    {
        return this.online_availability;
    }

    public String getPhoneNumber()
    {
        return this.phoneNumber;
    }

    public Provider getProvider()
    {
        return this.provider;
    }

    public String getRegCode()
    {
        return this.regCode;
    }

    public String getRegCouncil()
    {
        return this.regCouncil;
    }

    public String getRegYear()
    {
        return this.regYear;
    }

    public String getUpdatedAt()
    {
        return this.updatedAt;
    }

    public ArrayList<WorkingDetails> getWorkingDetails()
    {
        return this.workingDetails;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setDisplayedInfo(DoctorDisplayedInfo displayedInfo)
    {
        this.displayedInfo = displayedInfo;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOnline_availability(DoctorOnlineAvailability online_availability)
    {
        this.online_availability = online_availability;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public void setProvider(Provider provider)
    {
        this.provider = provider;
    }

    public void setRegCode(String regCode)
    {
        this.regCode = regCode;
    }

    public void setRegCouncil(String regCouncil)
    {
        this.regCouncil = regCouncil;
    }

    public void setRegYear(String regYear)
    {
        this.regYear = regYear;
    }

    public void setUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public void setWorkingDetails(ArrayList<WorkingDetails> workingDetails)
    {
        this.workingDetails = workingDetails;
    }
}
