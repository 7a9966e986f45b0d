/*
 * The nested Data class mirrors the JSON nesting, so the field names data and r must match the
 * keys. Each entry reuses the order history item model.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import java.util.ArrayList;

/** order_status for one order: data.r lists its status entries. */
@Keep
public class OrderUpdateStatusResponse extends BaseResponse {
    Data data;

    public Data getData() {
        return data;
    }

    @Keep
    public static class Data {
        ArrayList<HistoryOrderResponseItem> r;

        public ArrayList<HistoryOrderResponseItem> getR() {
            return r;
        }
    }
}
