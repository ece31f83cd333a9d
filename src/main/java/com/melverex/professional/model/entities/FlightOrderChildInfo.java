package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 订单里的一项：机票订单里是一位乘客的机票，酒店订单里是房间；orderChildExtension为json字符串
 */
public class FlightOrderChildInfo implements Serializable {
    private String orderId;
    private String orderChildCode;
    private String orderStatus;
    private float orderTicketPrice;
    private String orderChildExtension;
    private String passenger;
    private int passengerType;
    private String certificatesType;
    private String certificatesNumber;
    private String seatClass;
    private String startStation;
    private String arriveStation;
    private String startTime;
    private String arriveTime;
    private Flag flag;

    /**
     * 可做的操作，refund为退票状态
     */
    public static class Flag implements Serializable {
        private int refund;

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderChildCode() {
        return orderChildCode;
    }

    public void setOrderChildCode(String orderChildCode) {
        this.orderChildCode = orderChildCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public float getOrderTicketPrice() {
        return orderTicketPrice;
    }

    public void setOrderTicketPrice(float orderTicketPrice) {
        this.orderTicketPrice = orderTicketPrice;
    }

    public String getOrderChildExtension() {
        return orderChildExtension;
    }

    public void setOrderChildExtension(String orderChildExtension) {
        this.orderChildExtension = orderChildExtension;
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getCertificatesNumber() {
        return certificatesNumber;
    }

    public void setCertificatesNumber(String certificatesNumber) {
        this.certificatesNumber = certificatesNumber;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getArriveStation() {
        return arriveStation;
    }

    public void setArriveStation(String arriveStation) {
        this.arriveStation = arriveStation;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public Flag getFlag() {
        return flag;
    }

    public void setFlag(Flag flag) {
        this.flag = flag;
    }
}
