package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 乐游订单里的一张票；ticketType为0是成人票
 */
public class OrderDetailItem implements Serializable {
    private String userName;
    private String idCard;
    private String seatType;
    private String realSeatType;
    private String zuoweihao;
    private float ticketPrice;
    private float realTicketPrice;
    private int ticketType;
    private String orderStatus;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getRealSeatType() {
        return realSeatType;
    }

    public void setRealSeatType(String realSeatType) {
        this.realSeatType = realSeatType;
    }

    public String getZuoweihao() {
        return zuoweihao;
    }

    public void setZuoweihao(String zuoweihao) {
        this.zuoweihao = zuoweihao;
    }

    public float getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(float ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public float getRealTicketPrice() {
        return realTicketPrice;
    }

    public void setRealTicketPrice(float realTicketPrice) {
        this.realTicketPrice = realTicketPrice;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
