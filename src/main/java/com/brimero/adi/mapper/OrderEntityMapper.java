/*
 * Copies a HistoryOrderResponseItem field by field into a new OrderEntity; OrderResponseMapper
 * does the reverse copy.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.entity.OrderEntity;
import com.brimero.adi.models.responses.HistoryOrderResponseItem;

public class OrderEntityMapper {
    public OrderEntity toEntity(HistoryOrderResponseItem resp) {

        OrderEntity entity = new OrderEntity();
        // Each value passes through unchanged, so a null in the response becomes a null column; a
        // new response field needs a line here and one in OrderResponseMapper.
        entity.setCreatedAt(resp.getCreated_at());
        entity.setId(resp.getId());
        entity.setOrderStatus(resp.getOrder_status());
        entity.setPharmacyName(resp.getPharmacy_name());
        entity.setCustomerName(resp.getCustomer_name());
        entity.setCustomerPhone(resp.getCustomer_phone());
        entity.setDeliveryAddress(resp.getDelivery_address());
        entity.setCreatedDate(resp.getCreated_date());
        entity.setAgentName(resp.getAgent_name());
        entity.setAgentId(resp.getAgent_id());
        entity.setAgentProfileUrl(resp.getAgent_profile_url());
        entity.setPharmaId(resp.getPharma_id());
        entity.setUserId(resp.getUser_id());
        entity.setInstructions(resp.getInstructions());

        return entity;
    }
}
