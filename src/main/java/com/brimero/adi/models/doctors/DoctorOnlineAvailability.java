/*
 * Holds whether a doctor is available online and the fee for it, as a boxed Boolean and a Number
 * mapped from JSON.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class DoctorOnlineAvailability implements Serializable
{

    /**
     * The defaults of false and 0 only apply when the constructor runs. Gson cannot call the
     * two-argument constructor, so it makes instances without it, and missing keys then stay null.
     */
    @SerializedName("available")
    Boolean available = false;
    /**
     * The fee is declared as Number, so callers pick intValue or doubleValue as they need.
     */
    @SerializedName("fees")
    Number fees = 0;

    DoctorOnlineAvailability(Boolean available, Number fees)
    {
        this.available = available;
        this.fees = fees;
    }

    public Boolean getAvailable() {
        return this.available;
    }

    public Number getFees() {
        return this.fees;
    }

    public void setAvailable(Boolean available)
    {
        this.available = available;
    }

    public void setFees(Number fees)
    {
        this.fees = fees;
    }
}
