/*
 * Holds date, diagnosis and doctor name text for one history row. It matches the appointment row
 * holder field for field, but under its own accessor names.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

/**
 * Lightweight item class.
 * Used Keep annotation to avoid obfuscation.
 */

@Keep
public class HistoryListItem {
    /**
     * All three fields stay null until set, and nothing here parses or formats the date text.
     */
    String profileHistoryDate;
    String profileHistoryDiagnosis;
    String profileHistoryDocName;

    public String getProfileHistoryDate() {
        return profileHistoryDate;
    }

    public String getProfileHistoryDiagnosis() {
        return profileHistoryDiagnosis;
    }

    public String getProfileHistoryDocName() {
        return profileHistoryDocName;
    }

    public void setProfileHistoryDate(String profileHistoryDate) {
        this.profileHistoryDate = profileHistoryDate;
    }

    public void setProfileHistoryDiagnosis(String profileHistoryDiagnosis) {
        this.profileHistoryDiagnosis = profileHistoryDiagnosis;
    }

    public void setProfileHistoryDocName(String profileHistoryDocName) {
        this.profileHistoryDocName = profileHistoryDocName;
    }
}
