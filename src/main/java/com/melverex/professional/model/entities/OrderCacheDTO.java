/*
 * Serializable snapshot of a queued order. It combines request and user ids, the queue name and
 * offset, train and station details, status, wait time and count, ticket data and a message. It
 * has only the default constructor and no toString, so numeric fields start at zero and object
 * fields at null, and printing it shows only the class name and hash code. Accessor names match
 * their fields except for the passenger-name list.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class OrderCacheDTO implements Serializable{
    /**
     * requestId and userId are long, unlike the string and int fields, so values above the int
     * limit of 2147483647 still fit.
     */
    private long requestId;
    private long userId;
    /**
     * number, status, waitTime, waitCount and ticketCount are ints that read as 0 until set, so a
     * 0 can't be told apart from a value that was never set.
     */
    private int number;
    private String tourFlag;
    private String requestTime;
    private String queueOffset;
    private String queueName;
    private String trainDate;
    private String startTime;
    private String stationTrainCode;
    private String fromStationCode;
    private String fromStationName;
    private String toStationCode;
    private String toStationName;
    private int status;
    private String modifyTime;
    /**
     * Tickets are held as plain Objects, so callers must cast each element to the type they
     * expect; the list itself may also be null.
     */
    private List<Object> tickets;
    private int waitTime;
    private int waitCount;
    private int ticketCount;
    /**
     * startTimeString sits beside startTime; both are strings, and neither is derived from the
     * other here.
     */
    private String startTimeString;
    private List<String> arraypasserNamePage;
    /**
     * The setter stores the caller's CacheMessage reference as given, without making a copy.
     */
    private CacheMessage message;

    /**
     * The accessor is named Array_passser_name_page while the field is arraypasserNamePage, so a
     * bean-based mapper sees the property array_passser_name_page.
     */
    public List<String> getArray_passser_name_page() {
        return arraypasserNamePage;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public CacheMessage getMessage() {
        return message;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getNumber() {
        return number;
    }

    public String getQueueName() {
        return queueName;
    }

    public String getQueueOffset() {
        return queueOffset;
    }

    public long getRequestId() {
        return requestId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public String getStationTrainCode() {
        return stationTrainCode;
    }

    public int getStatus() {
        return status;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Object> getTickets() {
        return tickets;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public String getToStationName() {
        return toStationName;
    }

    public String getTourFlag() {
        return tourFlag;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public long getUserId() {
        return userId;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setArray_passser_name_page(List<String> arraypasserNamePage) {
        this.arraypasserNamePage = arraypasserNamePage;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setMessage(CacheMessage message) {
        this.message = message;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public void setQueueOffset(String queueOffset) {
        this.queueOffset = queueOffset;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
    }

    public void setStationTrainCode(String stationTrainCode) {
        this.stationTrainCode = stationTrainCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setTickets(List<Object> tickets) {
        this.tickets = tickets;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public void setTourFlag(String tourFlag) {
        this.tourFlag = tourFlag;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
