/*
 * Holds a new address as a request body: the address lines, city, state, tag, zipcode, the owner's
 * social login id and the coordinates. The fields are package-private, so UserAddressViewItem in
 * the same package copies them directly, and UpdateAddressModel adds the address id on top.
 * Several fields have only a setter, because nothing in this class reads them back.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

/** The body of addUserAddress for a new address; its field names are the JSON keys. */
@Keep
public class UserAddress {
    String address1;
    String address2;
    String city;
    String state;
    String tag;
    String zipcode;
    String social_login_id;
    /**
     * Primitive doubles start at 0.0, so an address whose coordinates were never set holds the
     * point 0,0 rather than no point.
     */
    double latitude;
    double longitude;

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

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setSocial_login_id(String social_login_id) {
        this.social_login_id = social_login_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
