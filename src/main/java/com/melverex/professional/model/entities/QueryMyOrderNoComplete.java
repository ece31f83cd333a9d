/*
 * Groups a list of OrderDTOData, a text page value and an OrderCacheDTO reference in one
 * serializable object; it does not override toString.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class QueryMyOrderNoComplete implements Serializable{
    private List<OrderDTOData> orderDBList;
    private String to_page;

    /**
     * Not covered by either constructor, so it is set only through setOrderCacheDTO.
     */
    private OrderCacheDTO orderCacheDTO;

    public QueryMyOrderNoComplete() {
    }

    /**
     * Sets only the list and to_page; orderCacheDTO stays null until setOrderCacheDTO is called.
     */
    public QueryMyOrderNoComplete(List<OrderDTOData> orderDBList, String to_page) {
        this.orderDBList = orderDBList;
        this.to_page = to_page;
    }

    public OrderCacheDTO getOrderCacheDTO() {
        return orderCacheDTO;
    }

    public List<OrderDTOData> getOrderDBList() {
        return orderDBList;
    }

    public String getTo_page() {
        return to_page;
    }

    public void setOrderCacheDTO(OrderCacheDTO orderCacheDTO) {
        this.orderCacheDTO = orderCacheDTO;
    }

    public void setOrderDBList(List<OrderDTOData> orderDBList) {
        this.orderDBList = orderDBList;
    }

    public void setTo_page(String to_page) {
        this.to_page = to_page;
    }
}
