/*
 * Extends the update body with two list-state flags. It turns itself into a request body: a plain
 * UserAddress for a new address, or an UpdateAddressModel that also carries address_id. Both go
 * through copyTo, so neither flag ever reaches a body.
 */
package com.brimero.adi.models.responses;

/** One row of the address list: the address and whether it is already saved on the server. */
public class UserAddressViewItem extends UpdateAddressModel {
    boolean preExisted;
    boolean preExistedDataChanged;

    public boolean isPreExisted() {
        return preExisted;
    }

    public void setPreExisted(boolean preExisted) {
        this.preExisted = preExisted;
    }

    public void setPreExistedDataChanged(boolean preExistedDataChanged) {
        this.preExistedDataChanged = preExistedDataChanged;
    }

    public UserAddress getNewUserAddress() {
        return copyTo(new UserAddress());
    }

    public UpdateAddressModel getUpdatedModel() {
        UpdateAddressModel model = copyTo(new UpdateAddressModel());
        model.address_id = address_id;
        return model;
    }

    /**
     * Copies every UserAddress field onto the given body and returns it typed as it was passed. A
     * field added to UserAddress must also be added here, or both bodies drop it.
     */
    private <T extends UserAddress> T copyTo(T body) {
        body.address1 = address1;
        body.address2 = address2;
        body.city = city;
        body.state = state;
        body.tag = tag;
        body.zipcode = zipcode;
        body.social_login_id = social_login_id;
        body.latitude = latitude;
        body.longitude = longitude;
        return body;
    }
}
