/*
 * Holds one availability slot: a day value with start and end times, all kept as the raw JSON
 * strings.
 */
package com.brimero.adi.models.doctors;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Hour implements Serializable
{

    /**
     * The day is a string taken straight from day_value. No list of valid values is enforced here.
     */
    @SerializedName("day_value")
    private String dayValue;
    /**
     * Nothing checks that end_time comes after start_time, or that either one is well formed.
     * Callers that compare slots must parse and validate them.
     */
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("start_time")
    private String startTime;

    public String getDayValue()
    {
        return this.dayValue;
    }

    public String getEndTime()
    {
        return this.endTime;
    }

    public String getStartTime()
    {
        return this.startTime;
    }

    public void setDayValue(String dayValue)
    {
        this.dayValue = dayValue;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }
}
