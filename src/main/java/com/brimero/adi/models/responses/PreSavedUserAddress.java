/*
 * Model of an address already saved on the server, filled by field name from the response JSON.
 * Only the two address lines and the coordinate list have setters, so those are the only parts
 * that can change after parsing.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

/** A saved address as getUserAddress returns it; lng_lat holds [longitude, latitude]. */
@Keep
public class PreSavedUserAddress implements Serializable {
    String address_id;
    String address1;
    String address2;
    String city;
    String state;
    String tag;
    String zipcode;
    /**
     * Index 0 is longitude and index 1 is latitude, while UserAddress keeps the two values in
     * separate named fields. A copy between the two classes must therefore swap the order, and a
     * null or short list has no point to read.
     */
    ArrayList<Double> lng_lat;

    public String getAddress_id() {
        return address_id;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }

    public String getZipcode() {
        return zipcode;
    }

    public ArrayList<Double> getLng_lat() {
        return lng_lat;
    }

    public void setLng_lat(ArrayList<Double> lng_lat) {
        this.lng_lat = lng_lat;
    }
}
