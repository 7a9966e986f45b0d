package com.brimero.adi.mapper;

import com.brimero.adi.entity.Comment;
import com.brimero.adi.models.responses.HistoryHospitalBillsResponseItem;
import com.google.gson.Gson;

public class HospitalBillResponseMapper {
    public HistoryHospitalBillsResponseItem toResponse(Comment orderEntity) {
        Gson gson = new Gson();
        HistoryHospitalBillsResponseItem item = gson.fromJson(orderEntity.getBody(), HistoryHospitalBillsResponseItem.class);
        return item;
    }
}
