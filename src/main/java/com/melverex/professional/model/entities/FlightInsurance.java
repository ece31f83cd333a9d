/*
 * Bean for one insurance record tied to an order, filled by fastjson through @JSONField names such
 * as insurance_pay_price and order_child_id. FlightInsuranceList wraps a list of these. All
 * members are plain accessors, so values arrive as sent and absent keys leave null, 0 or 0.0.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FlightInsurance implements Serializable {
    /**
     * id is a long while both order ids are strings, so the record's own id and its order
     * references use different types.
     */
    private long id;
    @JSONField(name = "insurance_createtime")
    private int insuranceCreatetime;
    @JSONField(name = "insurance_extension")
    private String insuranceExtension;
    @JSONField(name = "insurance_modifytime")
    private int insuranceModifytime;
    @JSONField(name = "insurance_name")
    private String insuranceName;
    /**
     * Pay price and platform price are separate floats; nothing here relates them to each other or
     * rounds them.
     */
    @JSONField(name = "insurance_pay_price")
    private float insurancePayPrice;
    @JSONField(name = "insurance_platform_price")
    private float insurancePlatformPrice;
    /**
     * Status and type are raw ints whose values are not interpreted here.
     */
    @JSONField(name = "insurance_status")
    private int insuranceStatus;
    @JSONField(name = "insurance_type")
    private int insuranceType;
    /**
     * Both the order id and the child order id are stored as plain strings, and neither is checked
     * or required.
     */
    @JSONField(name = "order_child_id")
    private String orderChildId;
    @JSONField(name = "order_id")
    private String orderId;

    public long getId() {
        return id;
    }

    public int getInsuranceCreatetime() {
        return insuranceCreatetime;
    }

    public String getInsuranceExtension() {
        return insuranceExtension;
    }

    public int getInsuranceModifytime() {
        return insuranceModifytime;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public float getInsurancePayPrice() {
        return insurancePayPrice;
    }

    public float getInsurancePlatformPrice() {
        return insurancePlatformPrice;
    }

    public int getInsuranceStatus() {
        return insuranceStatus;
    }

    public int getInsuranceType() {
        return insuranceType;
    }

    public String getOrderChildId() {
        return orderChildId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInsuranceCreatetime(int insuranceCreatetime) {
        this.insuranceCreatetime = insuranceCreatetime;
    }

    public void setInsuranceExtension(String insuranceExtension) {
        this.insuranceExtension = insuranceExtension;
    }

    public void setInsuranceModifytime(int insuranceModifytime) {
        this.insuranceModifytime = insuranceModifytime;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setInsurancePayPrice(float insurancePayPrice) {
        this.insurancePayPrice = insurancePayPrice;
    }

    public void setInsurancePlatformPrice(float insurancePlatformPrice) {
        this.insurancePlatformPrice = insurancePlatformPrice;
    }

    public void setInsuranceStatus(int insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public void setInsuranceType(int insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setOrderChildId(String orderChildId) {
        this.orderChildId = orderChildId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
