/*
 * Recreates the hospital bill response by having Gson parse the JSON that HospitalBillEntityMapper
 * placed in the Comment body.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.entity.Comment;
import com.brimero.adi.models.responses.HistoryHospitalBillsResponseItem;
import com.google.gson.Gson;

public class HospitalBillResponseMapper {
    public HistoryHospitalBillsResponseItem toResponse(Comment entity) {
        Gson gson = new Gson();
        return gson.fromJson(entity.getBody(), HistoryHospitalBillsResponseItem.class);
    }
}
