/*
 * Turns an appointment response into an AppointmentEntity. Gson serializes the whole response to
 * JSON, and only the id and the normalized start time also become separate columns.
 * AppointmentResponseMapper reverses this by parsing that JSON.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.entity.AppointmentEntity;
import com.brimero.adi.models.responses.HistoryAppointementResponseItem;
import com.google.gson.Gson;

public class AppointmentEntityMapper {
    public AppointmentEntity toEntity(HistoryAppointementResponseItem resp) {

        Gson gson = new Gson();
        String json = gson.toJson(resp);

        AppointmentEntity entity = new AppointmentEntity();
        entity.setId(resp.getId());
        entity.setStartTime(DateUtils.normalizeDate(resp.getStartTime()));
        entity.setResponseJson(json);

        return entity;
    }
}
