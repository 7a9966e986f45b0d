/*
 * Contract for history entries of any kind: each one reports a date, an id, a title, a subtitle
 * and a HistoryItemEnum type, and is Serializable.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public interface HistoryItem extends Serializable {
    String getDate();

    long getId();

    HistoryItemEnum getItemType();

    String getSubTitle();

    String getTitle();
}
