/*
 * A list header standing for one day among history items. It reports the DAY_GROUP type, uses its
 * date as both title and date, and carries a flag for a day with no entries.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.HistoryItemEnum;

@Keep
public class HistoryDayGroup implements HistoryItem {
    String date;
    boolean isEmpty = false;

    @Override
    public long getId() {
        // Every header reports id 0, so the id cannot tell two headers apart; the date can.
        return 0;
    }

    @Override
    public String getTitle() {
        return date;
    }

    @Override
    public String getSubTitle() {
        // Returns null, whereas the chat and order items return an empty string.
        return null;
    }

    @Override
    public HistoryItemEnum getItemType() {
        return HistoryItemEnum.DAY_GROUP;
    }

    @Override
    public String getDate() {
        return date;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
