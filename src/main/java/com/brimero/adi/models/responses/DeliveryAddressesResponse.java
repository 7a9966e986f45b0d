/*
 * Wraps a list of a user's delivery addresses with a success flag and error message. Each address
 * gives its first line as display text and splits its coordinates out of a single list.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class DeliveryAddressesResponse {
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public String getError_message() {
        return error_message;
    }

    public ArrayList<UserDeliveryAddress> getData() {
        return data;
    }

    String error_message;
    ArrayList<UserDeliveryAddress> data;

    @Keep
    public class UserDeliveryAddress {
        String address1;
        String address2;
        /**
         * Stored longitude first: index 0 is read as longitude and index 1 as latitude, so [77.5,
         * 12.9] gives longitude 77.5 and latitude 12.9. A list shorter than two throws
         * IndexOutOfBoundsException, and a null element throws NullPointerException on unboxing.
         */
        ArrayList<Double> lng_lat;


        public double getLatitude(){
            return lng_lat.get(1);
        }
        public double getLongitude(){
            return lng_lat.get(0);
        }

        public String getAddressText(){
            return address1;
        }
    }
}
