package com.brimero.adi.models;

import androidx.annotation.Keep;

import com.brimero.adi.Utility.DateUtils;

import java.io.Serializable;

@Keep
public class DoctorFreeTime implements Serializable, TimingItemView {
    String start;
    String end;
    int clinic_index;

    public String getStart() {
        return start;
    }

    /**
     * 1-based index into the clinics of the same free-times answer.
     */
    public int getClinic_index() {
        return clinic_index;
    }

    /**
     * The slot label: the local "hh:mm a" time of start.
     */
    @Override
    public String getContent() {
        return DateUtils.formatTime(start);
    }
}
