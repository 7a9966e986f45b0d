/*
 * Describes one clinic by location, phone number, id and charges, and is Serializable. It
 * implements TimingItemView by handing back the location as its display content.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ClinicInfo implements Serializable, TimingItemView {
    String location;
    String phone_number;
    String cid;
    /**
     * A double that is 0.0 when never set; no currency or rounding is applied here.
     */
    double charges;

    public double getCharges() {
        return charges;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Returns the same field as getLocation, so code that reads a clinic through TimingItemView
     * sees the location text.
     */
    @Override
    public String getContent() {
        return location;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
