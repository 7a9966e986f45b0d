/*
 * Realm-persisted record with scalar fields and a list of linked ReportEntity objects, exposed
 * only through read accessors; no method here writes a field.
 */
package com.brimero.adi.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecordEntity extends RealmObject {

    long id;

    String title;

    String subtitle;
    int count;
    String label;
    String code;
    double amount;
    String status;
    String note;

    /**
     * To-many link: one record can reference several ReportEntity objects stored in Realm.
     */
    RealmList<ReportEntity> items;

    public long realmGet$id() {
        return id;
    }

    public String readTitle() {
        return title;
    }

    public String readSubtitle() {
        return subtitle;
    }

    public int readCount() {
        return count;
    }

    public String readLabel() {
        return label;
    }

    public String readCode() {
        return code;
    }

    public double readAmount() {
        return amount;
    }

    public String readStatus() {
        return status;
    }

    public String readNote() {
        return note;
    }

    /**
     * Returns the list as a raw type, so callers must cast its elements to ReportEntity.
     */
    public RealmList readItems() {
        return items;
    }
}
