/*
 * Gives a list item one text value to display; ClinicInfo implements it by returning its location.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

@Keep
public interface TimingItemView {

    String getContent();
}
