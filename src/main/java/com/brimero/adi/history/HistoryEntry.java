/*
 * Settings for one history request: a title, a date key, a day offset, and a Calendar that
 * formatDate and shiftDate move in place. It also carries paging (page 0, size 10 by default), an
 * optional query and a HistoryItemEnum filter defaulting to ALL. setDate must supply the Calendar
 * before either date method runs. Both date methods mutate that Calendar, so repeated calls keep
 * moving the same date.
 */
package com.brimero.adi.history;

import com.brimero.adi.models.HistoryItemEnum;

import java.text.DecimalFormat;
import java.util.Calendar;

public class HistoryEntry implements HistoryType {
    String title;
    String dateKey;
    int daysOffset;
    Calendar date;

    int pageSize = 10;
    int page = 0;
    String query = null;
    HistoryItemEnum filter = HistoryItemEnum.ALL;

    /**
     * Pads to two digits: month 3 formats as 03, and day 12 stays 12.
     */
    DecimalFormat formatter = new DecimalFormat("00");

    // Steps the date back one day for any positive offset, then returns it as yyyy-MM-dd
    public String formatDate(int daysOffset) {

        // Uses the parameter, which shadows the daysOffset field. Any value of 0 or below leaves
        // the date untouched.
        if(daysOffset > 0) {
            date.add( Calendar.DATE, -1 );
        }

        int day = date.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so the +1 turns index 0 into month 1, printed as 01.
        int month = date.get(Calendar.MONTH)+1;
        int year = date.get(Calendar.YEAR);
        return Integer.toString(year)+"-"+formatter.format(month)+"-"+formatter.format(day);
    }

    public int getDaysOffset() {
        return daysOffset;
    }

    public String getDateKey() {
        return dateKey;
    }

    public HistoryItemEnum getFilter() {
        return filter;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQuery() {
        return query;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getDate() {
        return date;
    }

    public void shiftDate() {
        // Moves the date by daysOffset minus one days: an offset of 0 goes back one day, and an
        // offset of 3 goes forward two.
        date.add( Calendar.DATE, daysOffset - 1 );
    }

    public void setDaysOffset(int daysOffset) {
        this.daysOffset = daysOffset;
    }

    public void setDateKey(String dateKey) {
        this.dateKey = dateKey;
    }

    public void setFilter(HistoryItemEnum filter) {
        this.filter = filter;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }
}
