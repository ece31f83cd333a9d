/*
 * Holds the result of an order wait-time query as nine values: a boolean status, three ints, a
 * float and four Strings. The object is filled either through the nine-argument constructor or
 * through setters, and getters return stored values unchanged; no method reads one field to derive
 * another. toString prints the numeric and boolean fields bare and quotes the four strings, so a
 * null string appears as 'null'.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class QueryOrderWaitTime implements Serializable {

    private boolean queryOrderWaitTimeStatus;
    private int count;
    private int waitTime;
    /**
     * Typed float while the counters around it are int, so toString prints it with a decimal
     * point, as in requestId=5.0.
     */
    private float requestId;
    private int waitCount;
    private String tourflag;
    private String orderId;
    private String errorcode;
    private String msg;

    /**
     * Starts with the status false, the three ints at 0, requestId at 0.0 and every String null.
     */
    public QueryOrderWaitTime() {
    }

    /**
     * Arguments must follow the field declaration order. An int passed in the requestId slot is
     * widened to float without a compile error, so 7 becomes 7.0.
     */
    public QueryOrderWaitTime(boolean queryOrderWaitTimeStatus, int count, int waitTime, float requestId, int waitCount, String tourflag, String orderId, String errorcode, String msg) {
        this.queryOrderWaitTimeStatus = queryOrderWaitTimeStatus;
        this.count = count;
        this.waitTime = waitTime;
        this.requestId = requestId;
        this.waitCount = waitCount;
        this.tourflag = tourflag;
        this.orderId = orderId;
        this.errorcode = errorcode;
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getRequestId() {
        return requestId;
    }

    public String getTourflag() {
        return tourflag;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public boolean isQueryOrderWaitTimeStatus() {
        return queryOrderWaitTimeStatus;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setQueryOrderWaitTimeStatus(boolean queryOrderWaitTimeStatus) {
        this.queryOrderWaitTimeStatus = queryOrderWaitTimeStatus;
    }

    public void setRequestId(float requestId) {
        this.requestId = requestId;
    }

    public void setTourflag(String tourflag) {
        this.tourflag = tourflag;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    @Override
    public String toString() {
        return "QueryOrderWaitTime{" +
                "queryOrderWaitTimeStatus=" + queryOrderWaitTimeStatus +
                ", count=" + count +
                ", waitTime=" + waitTime +
                ", requestId=" + requestId +
                ", waitCount=" + waitCount +
                ", tourflag='" + tourflag + '\'' +
                ", orderId='" + orderId + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
