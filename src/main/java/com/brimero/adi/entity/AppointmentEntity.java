/*
 * Stores one appointment through Realm under a numeric id, with a start time string and the whole
 * response kept as JSON text. Each public setter and getter delegates to a store, read or
 * realmSet$ method that assigns or returns the field unchanged.
 */
package com.brimero.adi.entity;

import io.realm.RealmObject;

public class AppointmentEntity extends RealmObject {

    long id;

    /**
     * Holds the start time after normalization by AppointmentEntityMapper, not the raw response
     * value.
     */
    String startTime;

    String responseJson;

    public void setResponseJson(String responseJson) {
        storeResponseJson(responseJson);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getResponseJson() {
        return readResponseJson();
    }

    public String readStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        storeStartTime(startTime);
    }

    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void storeStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String readResponseJson() {
        return responseJson;
    }

    public void storeResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }
}
