/*
 * Represents a pharmacy order in the history list. It implements HistoryItem with the pharmacy
 * name as title, the numeric order id as id and the date field as date. Order, customer and
 * delivery-agent details are otherwise stored as plain strings. The creation time lives in the
 * single field created_date, which two setters write and two getters read, one raw and one
 * normalized through DateUtils.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.HistoryItemEnum;

@Keep
public class HistoryOrderResponseItem implements HistoryItem{
    /**
     * customer_order_id must hold a decimal number for getId to work.
     */
    String user_id, customer_order_id;
    String pharma_id, pharmacy_name, delivery_address, instructions, order_status;
    String agent_id, agent_name, agent_profile_url, created_date;
    String customer_name, customer_phone;
    String date;


    public String getAgent_id() {
        return agent_id;
    }

    @Override
    public long getId() {
        // Parses on every call: "12" gives 12, while null or text such as "A12" throws
        // NumberFormatException.
        return Long.parseLong(customer_order_id);
    }

    @Override
    public String getTitle() {
        return pharmacy_name;
    }

    @Override
    public String getSubTitle() {
        return "";
    }

    @Override
    public HistoryItemEnum getItemType() {
        return HistoryItemEnum.ORDERS;
    }

    @Override
    public String getDate() {
        // Returns the date field as set, independent of created_date.
        return date;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getAgent_profile_url() {
        return agent_profile_url;
    }

    public String getCreated_at() {
        // Normalizes created_date on each call, while getCreated_date returns it raw.
        return DateUtils.normalizeDate(created_date);
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_order_id() {
        return customer_order_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getInstructions() {
        return instructions;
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

    public String getUser_id() {
        return user_id;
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

    public void setCreated_at(String created_at) {
        // Writes created_date, the same field setCreated_date writes, so whichever setter runs
        // last wins.
        this.created_date = created_at;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setCustomer_order_id(String customer_order_id) {
        this.customer_order_id = customer_order_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
