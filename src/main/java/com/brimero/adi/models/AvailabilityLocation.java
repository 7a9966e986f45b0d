/*
 * Represents a location heading in an availability list: its title is the stored location name,
 * and it always reports itself as a header.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

@Keep
public class AvailabilityLocation implements AvailabilityModel {
    String locationName;

    @Override
    public String getTitle() {
        return locationName;
    }

    public void setLocationName(String name) {
        this.locationName = name;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
