/*
 * Rebuilds the response by letting Gson parse the JSON that AppointmentEntityMapper stored, so
 * fields that have no column of their own come back too; the JSON is logged at info level first.
 */
package com.brimero.adi.mapper;

import android.util.Log;

import com.brimero.adi.entity.AppointmentEntity;
import com.brimero.adi.models.responses.HistoryAppointementResponseItem;
import com.google.gson.Gson;

public class AppointmentResponseMapper {
    public HistoryAppointementResponseItem toResponse(AppointmentEntity entity) {

        Log.i("DEVLOG",entity.getResponseJson());
        Gson gson = new Gson();
        return gson.fromJson(entity.getResponseJson(), HistoryAppointementResponseItem.class);
    }
}
