/*
 * Realm-persisted report that RecordEntity holds in its items list; it stores text fields and a
 * numeric score and offers read accessors only.
 */
package com.brimero.adi.entity;

import io.realm.RealmObject;

public class ReportEntity extends RealmObject {

    long id;

    String code;
    String reference;

    String description;
    String category;
    /**
     * Kept as a double, with no range check in this class.
     */
    double score;
    String comment;

    public long realmGet$id() {
        return id;
    }

    public String readCode() {
        return code;
    }

    public String readReference() {
        return reference;
    }

    public double readScore() {
        return score;
    }

    public String readDescription() {
        return description;
    }

    public String readCategory() {
        return category;
    }

    public String readComment() {
        return comment;
    }
}
