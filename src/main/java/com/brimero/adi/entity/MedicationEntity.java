/*
 * Stores one medication line of a prescription through Realm; the prescription mappers fill it and
 * read it back. Its id comes from PrescriptionEntityMapper, which numbers new rows after the
 * highest id already stored. Every public setter and getter forwards to a matching store or read
 * method (realmSet$id or realmGet$id for the id) that assigns or returns the field without
 * conversion.
 */
package com.brimero.adi.entity;

import io.realm.RealmObject;

public class MedicationEntity extends RealmObject {

    /**
     * There is no getId; the id is read through realmGet$id, and the mappers' max("id") queries
     * name this field.
     */
    long id;

    String medicineName;
    String frequency;
    /**
     * The start and end dates stay the strings received; nothing here parses or normalizes them.
     */
    String startDate;
    String endDate;
    /**
     * A boolean copied from isMedication_type, which isMedicationType returns unchanged.
     */
    boolean medicationType;
    /**
     * Free text copied unchanged in both directions between response and entity.
     */
    String instructions;
    /**
     * Copied from getTotal_quantity; as an int it is 0 when never set.
     */
    int totalQuantity;

    public String getStartDate() {
        return readStartDate();
    }

    public int getTotalQuantity() {
        return readTotalQuantity();
    }

    public boolean isMedicationType() {
        return readMedicationType();
    }

    public void setEndDate(String endDate) {
        storeEndDate(endDate);
    }

    public void setFrequency(String frequency) {
        storeFrequency(frequency);
    }

    public void setInstructions(String instructions) {
        storeInstructions(instructions);
    }

    public void setMedicationType(boolean medicationType) {
        storeMedicationType(medicationType);
    }

    public void setMedicineName(String medicineName) {
        storeMedicineName(medicineName);
    }

    public void setStartDate(String startDate) {
        storeStartDate(startDate);
    }

    public void setTotalQuantity(int totalQuantity) {
        storeTotalQuantity(totalQuantity);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getEndDate() {
        return readEndDate();
    }

    public String getFrequency() {
        return readFrequency();
    }

    public String getInstructions() {
        return readInstructions();
    }

    public String getMedicineName() {
        return readMedicineName();
    }

    public long realmGet$id() {
        return id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public String readStartDate() {
        return startDate;
    }

    public String readEndDate() {
        return endDate;
    }

    public String readFrequency() {
        return frequency;
    }

    public String readInstructions() {
        return instructions;
    }

    public int readTotalQuantity() {
        return totalQuantity;
    }

    public boolean readMedicationType() {
        return medicationType;
    }

    public String readMedicineName() {
        return medicineName;
    }

    public void storeEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void storeFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void storeInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void storeMedicationType(boolean medicationType) {
        this.medicationType = medicationType;
    }

    public void storeMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void storeStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void storeTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
