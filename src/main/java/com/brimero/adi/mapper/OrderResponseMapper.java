/*
 * Builds a HistoryOrderResponseItem from a stored OrderEntity, the reverse of OrderEntityMapper.
 */
package com.brimero.adi.mapper;

import com.brimero.adi.entity.OrderEntity;
import com.brimero.adi.models.responses.HistoryOrderResponseItem;

public class OrderResponseMapper {
    public HistoryOrderResponseItem toResponse(OrderEntity entity) {
        HistoryOrderResponseItem item = new HistoryOrderResponseItem();
        // The stored createdAt fills the item's date, since the item has no created_at setter
        // here. The numeric id becomes the customer order id string, so id 42 gives "42".
        item.setDate(entity.getCreatedAt());
        item.setCustomer_order_id(String.valueOf(entity.getId()));
        item.setPharmacy_name(entity.getPharmacyName());
        item.setCustomer_name(entity.getCustomerName());
        item.setCustomer_phone(entity.getCustomerPhone());
        item.setDelivery_address(entity.getDeliveryAddress());
        item.setCreated_date(entity.getCreatedDate());
        item.setOrder_status(entity.getOrderStatus());
        item.setAgent_id(entity.getAgentId());
        item.setAgent_name(entity.getAgentName());
        item.setAgent_profile_url(entity.getAgentProfileUrl());
        item.setPharma_id(entity.getPharmaId());
        item.setUser_id(entity.getUserId());
        item.setInstructions(entity.getInstructions());
        return item;
    }
}
