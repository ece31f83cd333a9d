/*
 * Pairs a count held as text with a list of OrderDTOData entries so both can be returned together.
 * Nothing ties order_total_number to the list's size, and each setter changes only its own field.
 * A caller that replaces the list must update the count too if the two are meant to agree.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class QueryMyOrder implements Serializable {

    private String order_total_number;

    private List<OrderDTOData> orderDTODataList;

    public QueryMyOrder() {
    }

    public QueryMyOrder(String order_total_number, List<OrderDTOData> orderDTODataList) {
        this.order_total_number = order_total_number;
        // Stores the caller's list reference as is, so later changes to that list show through
        // getOrderDTODataList.
        this.orderDTODataList = orderDTODataList;
    }

    public List<OrderDTOData> getOrderDTODataList() {
        return orderDTODataList;
    }

    public String getOrder_total_number() {
        return order_total_number;
    }

    public void setOrderDTODataList(List<OrderDTOData> orderDTODataList) {
        this.orderDTODataList = orderDTODataList;
    }

    public void setOrder_total_number(String order_total_number) {
        this.order_total_number = order_total_number;
    }

    @Override
    public String toString() {
        return "QueryMyOrder{" +
                "order_total_number='" + order_total_number + '\'' +
                ", OrderDTODataList=" + orderDTODataList +
                '}';
    }
}
