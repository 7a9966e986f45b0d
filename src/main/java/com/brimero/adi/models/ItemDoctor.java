/*
 * Holds display data for one doctor: name, rating, cost, address, medical centre and default
 * address as text, plus an int image value. Each getter and setter stores or returns its field
 * unchanged.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

@Keep
public class ItemDoctor {
    String docName;
    /**
     * Rating and cost are kept as strings, so a caller must parse them before comparing or sorting
     * by number.
     */
    String docRating;
    String docCost;
    String docAddress;
    String docMedicalCenter;
    String defaultAddress;

    /**
     * Defaults to 0 when never set, while the string fields default to null.
     */
    int imageDoctor;

    public int getImageDoctor() {
        return imageDoctor;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public String getDocAddress() {
        return docAddress;
    }

    public String getDocCost() {
        return docCost;
    }

    public String getDocMedicalCenter() {
        return docMedicalCenter;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocRating() {
        return docRating;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDocAddress(String docAddress) {
        this.docAddress = docAddress;
    }

    public void setDocCost(String docCost) {
        this.docCost = docCost;
    }

    public void setDocMedicalCenter(String docMedicalCenter) {
        this.docMedicalCenter = docMedicalCenter;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocRating(String docRating) {
        this.docRating = docRating;
    }

    public void setImageDoctor(int imageDoctor) {
        this.imageDoctor = imageDoctor;
    }
}
