/*
 * Lists the seven values that HistoryItem.getItemType can return.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

@Keep
public enum HistoryItemEnum {
    PRESCRIPTION,
    HOSPITAL_BILL,
    APPOINTMENT,
    CHAT_INFO,
    ORDERS,
    DAY_GROUP,
    ALL
}
