/*
 * Response listing the user's saved addresses under data, each one a PreSavedUserAddress.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class UserAddressesResponse extends BaseResponse {
    ArrayList<PreSavedUserAddress> data;

    public ArrayList<PreSavedUserAddress> getData() {
        return data;
    }
}
