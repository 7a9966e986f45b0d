/*
 * Model of a prescription price estimate: the priced medicine lines plus the subtotal and the
 * delivery charge, nested under data. The two totals are primitive doubles, so they read 0.0 when
 * never set.
 */
package com.brimero.adi.models.responses;

import androidx.annotation.Keep;

import com.brimero.adi.models.OrderDetailItem;

import java.util.List;

@Keep
public class PrescriptionEstimateResponse extends BaseResponse {
    Data data;

    public Data getData() {
        return data;
    }

    @Keep
    public static class Data {
        List<OrderDetailItem> medicine_details;
        double sub_total;
        double delivery_charges;

        public List<OrderDetailItem> getMedicine_details() {
            return medicine_details;
        }

        public double getSub_total() {
            return sub_total;
        }

        public double getDelivery_charges() {
            return delivery_charges;
        }
    }
}
