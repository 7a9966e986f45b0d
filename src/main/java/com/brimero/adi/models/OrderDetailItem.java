/*
 * Describes one medicine line of an order: the order and batch ids, medicine name, quantity,
 * expiry date and price. Every value is held as text, and a Gson annotation maps one field to a
 * different JSON key.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OrderDetailItem {
    String order_id;
    String expiration_date;
    String batch_id;
    String medicine_name;
    /**
     * Quantity is text, so it must be parsed before any arithmetic such as quantity times price.
     */
    String quantity;
    /**
     * Gson reads and writes this field under the JSON key total_price_per_medicine, so renaming
     * the Java field leaves the key unchanged, while editing the annotation changes it.
     */
    @SerializedName("total_price_per_medicine")
    String calculated_price;
    /**
     * Has a getter but no setter; Gson can still fill it by matching the field name, because it
     * sets fields directly.
     */
    String initcap;

    public String getBatch_id() {
        return batch_id;
    }

    public String getCalculated_price() {
        return calculated_price;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public String getInitcap() {
        return initcap;
    }

    public String getMedicine_name() {
        return medicine_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public void setCalculated_price(String calculated_price) {
        this.calculated_price = calculated_price;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setMedicine_name(String medicine_name) {
        this.medicine_name = medicine_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
