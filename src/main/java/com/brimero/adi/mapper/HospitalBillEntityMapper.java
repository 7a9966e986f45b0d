/*
 * Stores a hospital bill response in a Comment. The id goes in directly, the normalized
 * finalize-bill date goes through assignAuthor, and the full Gson JSON of the response goes
 * through assignBody, which HospitalBillResponseMapper later parses back.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.entity.Comment;
import com.brimero.adi.models.responses.HistoryHospitalBillsResponseItem;
import com.google.gson.Gson;

public class HospitalBillEntityMapper {
    public Comment toEntity(HistoryHospitalBillsResponseItem resp) {

        Gson gson = new Gson();
        String json = gson.toJson(resp);

        Comment entity = new Comment();
        entity.setId(resp.getId());
        entity.assignAuthor(DateUtils.normalizeDate(resp.getFinalize_bill_date()));
        entity.assignBody(json);

        return entity;
    }
}
