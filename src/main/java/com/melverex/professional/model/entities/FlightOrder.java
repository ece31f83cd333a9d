package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 机票/酒店订单；orderExtension为json字符串（机票订单读作FlightOrderExtension）
 */
public class FlightOrder implements Serializable {
    private String orderId;
    private String orderStatus;
    private float orderTotalAmount;
    private float orderRealPrice;
    private String orderCreateTime;
    private String orderUserName;
    private String orderUserMobile;
    private List<FlightOrderChildInfo> orderChildInfo;
    private String orderExtension;
    private List<OrderPriceDetailItem> orderPriceDetail;
    private OrderRepair orderRepair;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public float getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(float orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public float getOrderRealPrice() {
        return orderRealPrice;
    }

    public void setOrderRealPrice(float orderRealPrice) {
        this.orderRealPrice = orderRealPrice;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderUserName() {
        return orderUserName;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public String getOrderUserMobile() {
        return orderUserMobile;
    }

    public void setOrderUserMobile(String orderUserMobile) {
        this.orderUserMobile = orderUserMobile;
    }

    public List<FlightOrderChildInfo> getOrderChildInfo() {
        return orderChildInfo;
    }

    public void setOrderChildInfo(List<FlightOrderChildInfo> orderChildInfo) {
        this.orderChildInfo = orderChildInfo;
    }

    public String getOrderExtension() {
        return orderExtension;
    }

    public void setOrderExtension(String orderExtension) {
        this.orderExtension = orderExtension;
    }

    public List<OrderPriceDetailItem> getOrderPriceDetail() {
        return orderPriceDetail;
    }

    public void setOrderPriceDetail(List<OrderPriceDetailItem> orderPriceDetail) {
        this.orderPriceDetail = orderPriceDetail;
    }

    public OrderRepair getOrderRepair() {
        return orderRepair;
    }

    public void setOrderRepair(OrderRepair orderRepair) {
        this.orderRepair = orderRepair;
    }
}
