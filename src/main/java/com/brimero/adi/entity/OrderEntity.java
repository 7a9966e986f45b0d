/*
 * Stores a pharmacy order through Realm as a flat row of string columns plus a numeric id.
 * OrderEntityMapper copies every field in from a HistoryOrderResponseItem, and OrderResponseMapper
 * copies them back out. In both directions the public setX and getX methods are thin wrappers over
 * storeX and readX (or realmSet$id and realmGet$id) that assign or return the field as is. Nothing
 * here parses, validates or normalizes a value, so whatever string the response held, null
 * included, is what gets stored.
 */
package com.brimero.adi.entity;

import io.realm.RealmObject;

public class OrderEntity extends RealmObject {

    /**
     * Read through getId, which calls realmGet$id; OrderResponseMapper turns it into a string for
     * the customer order id.
     */
    long id;

    /**
     * createdAt and createdDate are separate columns that the mappers fill from different response
     * fields, and OrderResponseMapper also puts createdAt into the item's date.
     */
    String createdAt;
    String customerName;
    String pharmacyName;
    /**
     * pharmaId, agentId and userId are kept as strings, not numbers, so these ids arrive and leave
     * exactly as the response spelled them.
     */
    String pharmaId;
    String deliveryAddress;
    String createdDate;
    /**
     * Kept as free text; this class enforces no set of allowed status values.
     */
    String orderStatus;
    String agentId;
    String agentName;
    String agentProfileUrl;
    String instructions;
    String userId;
    /**
     * Like every column, this one has both a public wrapper and a store or read method; the
     * mappers call only the wrappers, so both must stay wired to the same field.
     */
    String customerPhone;

    /**
     * OrderResponseMapper reads through these getX methods and never calls readX directly.
     */
    public String getCustomerName() {
        return readCustomerName();
    }

    public String getCustomerPhone() {
        return readCustomerPhone();
    }

    public String getCreatedAt() {
        return readCreatedAt();
    }

    public String getDeliveryAddress() {
        return readDeliveryAddress();
    }

    public String getInstructions() {
        return readInstructions();
    }

    public String getOrderStatus() {
        return readOrderStatus();
    }

    public String getPharmaId() {
        return readPharmaId();
    }

    public String getPharmacyName() {
        return readPharmacyName();
    }

    public String getUserId() {
        return readUserId();
    }

    /**
     * OrderEntityMapper sets the agent name, id and profile URL together, and OrderResponseMapper
     * reads them together.
     */
    public void setAgentName(String agentName) {
        storeAgentName(agentName);
    }

    public void setAgentId(String agentId) {
        storeAgentId(agentId);
    }

    public void setAgentProfileUrl(String agentProfileUrl) {
        storeAgentProfileUrl(agentProfileUrl);
    }

    public void setCreatedDate(String createdDate) {
        storeCreatedDate(createdDate);
    }

    public void setCustomerName(String customerName) {
        storeCustomerName(customerName);
    }

    public void setCustomerPhone(String customerPhone) {
        storeCustomerPhone(customerPhone);
    }

    public void setCreatedAt(String createdAt) {
        storeCreatedAt(createdAt);
    }

    public void setDeliveryAddress(String deliveryAddress) {
        storeDeliveryAddress(deliveryAddress);
    }

    public void setInstructions(String instructions) {
        storeInstructions(instructions);
    }

    public void setOrderStatus(String orderStatus) {
        storeOrderStatus(orderStatus);
    }

    public void setPharmaId(String pharmaId) {
        storePharmaId(pharmaId);
    }

    /**
     * getId sits among the setters but delegates the same way, returning what realmGet$id reads.
     */
    public long getId() {
        return realmGet$id();
    }

    public void setPharmacyName(String pharmacyName) {
        storePharmacyName(pharmacyName);
    }

    public void setUserId(String userId) {
        storeUserId(userId);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getAgentName() {
        return readAgentName();
    }

    public String getAgentId() {
        return readAgentId();
    }

    public String getAgentProfileUrl() {
        return readAgentProfileUrl();
    }

    public String getCreatedDate() {
        return readCreatedDate();
    }

    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    /**
     * The read and store methods below follow no particular order; each one touches exactly one
     * field.
     */
    public String readUserId() {
        return userId;
    }

    public String readPharmacyName() {
        return pharmacyName;
    }

    public void storeAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void storeAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void storeAgentProfileUrl(String agentProfileUrl) {
        this.agentProfileUrl = agentProfileUrl;
    }

    public void storeCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void storeCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String readCustomerName() {
        return customerName;
    }

    public void storeCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void storeCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void storeDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void storeInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String readCreatedDate() {
        return createdDate;
    }

    public void storeOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void storePharmaId(String pharmaId) {
        this.pharmaId = pharmaId;
    }

    public void storePharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String readAgentId() {
        return agentId;
    }

    public void storeUserId(String userId) {
        this.userId = userId;
    }

    public String readCreatedAt() {
        return createdAt;
    }

    public String readInstructions() {
        return instructions;
    }

    public String readDeliveryAddress() {
        return deliveryAddress;
    }

    public String readAgentProfileUrl() {
        return agentProfileUrl;
    }

    public String readOrderStatus() {
        return orderStatus;
    }

    public String readAgentName() {
        return agentName;
    }

    public String readPharmaId() {
        return pharmaId;
    }

    public String readCustomerPhone() {
        return customerPhone;
    }
}
