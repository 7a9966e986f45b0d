/*
 * Common contract for availability list entries, so one list can hold both header rows and
 * ordinary rows and tell them apart with isHeader.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

@Keep
public interface AvailabilityModel {
    String getTitle();

    boolean isHeader();
}
