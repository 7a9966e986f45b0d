/*
 * Holds the state of one order as a flat set of string fields: the customer, the linked doctor,
 * prescription and pharmacy, the delivery agent, the addresses and the current status. Each
 * accessor only stores or returns its own field, so the class keeps no rule between values. The
 * fields use snake_case names with no SerializedName annotations, so if a name-based JSON mapper
 * such as Gson fills them, the incoming keys must match these names exactly.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

@Keep
public class OrderStatusModel {
    String doctor_id;
    String doctor_name;
    String user_id;
    /**
     * The address and delivery_address fields have separate accessors, and setting one leaves the
     * other unchanged.
     */
    String address;
    /**
     * The created date is plain text that is neither parsed nor checked, so sorting orders by date
     * needs the caller to parse it first.
     */
    String created_date;
    /**
     * The status is free text rather than an enum, so any string is accepted here, including null
     * or a value no screen knows about.
     */
    String order_status;
    String customer_order_id;
    String customer_image_url;
    String customer_phone_number;
    /**
     * The geo location is one string rather than separate latitude and longitude numbers;
     * splitting or parsing it is left to the caller.
     */
    String customer_geo_location;
    String customer_name;
    String prescription_id;

    /**
     * The three agent fields stay null until set, so code that reads them must allow for an order
     * that has no agent values yet.
     */
    String agent_id;
    String agent_name;
    String agent_profile_url;

    /**
     * Pharmacy name and pharmacy id are stored independently, and nothing here keeps them
     * consistent with each other.
     */
    String pharmacy_name;
    String pharma_id;

    String delivery_address;

    public String getAddress() {
        return address;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getAgent_profile_url() {
        return agent_profile_url;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCustomer_geo_location() {
        return customer_geo_location;
    }

    public String getCustomer_image_url() {
        return customer_image_url;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_order_id() {
        return customer_order_id;
    }

    public String getCustomer_phone_number() {
        return customer_phone_number;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getPharma_id() {
        return pharma_id;
    }

    public String getPharmacy_name() {
        return pharmacy_name;
    }

    public String getPrescription_id() {
        return prescription_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public void setAgent_profile_url(String agent_profile_url) {
        this.agent_profile_url = agent_profile_url;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCustomer_geo_location(String customer_geo_location) {
        this.customer_geo_location = customer_geo_location;
    }

    public void setCustomer_image_url(String customer_image_url) {
        this.customer_image_url = customer_image_url;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_order_id(String customer_order_id) {
        this.customer_order_id = customer_order_id;
    }

    public void setCustomer_phone_number(String customer_phone_number) {
        this.customer_phone_number = customer_phone_number;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPharma_id(String pharma_id) {
        this.pharma_id = pharma_id;
    }

    public void setPharmacy_name(String pharmacy_name) {
        this.pharmacy_name = pharmacy_name;
    }

    public void setPrescription_id(String prescription_id) {
        this.prescription_id = prescription_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
