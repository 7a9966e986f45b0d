/*
 * Pairs a text label with an int resource id for one drawer entry. Both values are set by the only
 * constructor and can be replaced later through the setters.
 */
package com.brimero.adi.models;

import androidx.annotation.Keep;

@Keep
public class DrawerItem {
    String ItemName;
    /**
     * Held exactly as given; nothing here checks that it refers to an existing resource.
     */
    int imgResID;
    public DrawerItem(String itemName, int imgResID) {
        ItemName = itemName;
        this.imgResID = imgResID;
    }

    public int getImgResID() {
        return imgResID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setImgResID(int imgResID) {
        this.imgResID = imgResID;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }
}
