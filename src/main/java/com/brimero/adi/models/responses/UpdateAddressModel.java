package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

/** The body of addUserAddress that changes the saved address address_id. */
@Keep
public class UpdateAddressModel extends UserAddress {
    String address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
