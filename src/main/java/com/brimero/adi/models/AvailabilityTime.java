/*
 * Represents one time entry in an availability list: its title is the stored time text, and
 * isHeader always returns false, unlike the location entry.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

@Keep
public class AvailabilityTime implements AvailabilityModel {
    String availabilityTime;

    @Override
    public String getTitle() {
        return availabilityTime;
    }

    public void setAvailabilityTime(String time) {
        this.availabilityTime = time;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
