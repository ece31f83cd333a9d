/*
 * Carries one repair record of an order as read from JSON: ids that link it to its order and child
 * order, fee and price fields, audit and status text, and trade and transaction references. Each
 * member is a plain field with a getter and a setter, and no method checks or derives anything.
 * The @JSONField names set the JSON keys. Some of them mix snake case with camel-case endings,
 * such as repair_auditBy. Renaming a Java field therefore leaves the wire format unchanged, but
 * editing an annotation changes which key is read.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OrderRepair implements Serializable {
    /**
     * agent and id carry no annotation, so their JSON keys are the plain names "agent" and "id".
     */
    private String agent;
    @JSONField(name = "child_type")
    // 订单类型
    private String childType;
    /**
     * extFee, like every fee field here, is a String. Adding fees together means parsing each one
     * and handling null for keys that were absent.
     */
    @JSONField(name = "ext_fee")
    private String extFee;
    private String id;
    @JSONField(name = "order_child_id")
    private String orderChildId;
    @JSONField(name = "order_id")
    private String orderId;
    @JSONField(name = "pay_number")
    // 支付编号
    private String payNumber;
    @JSONField(name = "procedure_fee")
    // 手续费
    private String procedureFee;
    /**
     * The key ends in a capital P, and the annotation, not the field name, decides it. The field
     * is a primitive float, so a missing key leaves 0.0f, which cannot be told apart from a real
     * zero amount.
     */
    @JSONField(name = "real_repair_total_Price")
    private float realRepairTotalPrice;
    @JSONField(name = "repair_auditBy")
    private String repairAuditBy;
    @JSONField(name = "repair_category")
    private String repairCategory;
    @JSONField(name = "repair_createBy")
    private String repairCreateBy;
    @JSONField(name = "repair_createTime")
    private String repairCreateTime;
    @JSONField(name = "repair_del")
    private String repairDel;
    @JSONField(name = "repair_flag")
    private String repairFlag;
    @JSONField(name = "repair_id")
    private String repairId;
    @JSONField(name = "repair_modifyTime")
    private String repairModifyTime;
    @JSONField(name = "repair_people")
    private String repairPeople;
    @JSONField(name = "repair_reason")
    private String repairReason;
    @JSONField(name = "repair_reject")
    private String repairReject;
    @JSONField(name = "repair_status")
    private String repairStatus;
    /**
     * The key is "repairs_status_code", with an s on repairs, while the field is repairStatusCode;
     * the annotation is what links them.
     */
    @JSONField(name = "repairs_status_code")
    private String repairStatusCode;
    /**
     * This second primitive float also defaults to 0.0f. The class never relates it to
     * realRepairTotalPrice or checks one against the other.
     */
    @JSONField(name = "repair_total_Price")
    private float repairTotalPrice;
    @JSONField(name = "repair_tradeNo")
    private String repairTradeNo;
    @JSONField(name = "service_fee")
    // 服务费
    private String serviceFee;
    @JSONField(name = "ticket_price")
    // 票面价
    private String ticketPrice;
    @JSONField(name = "transaction_fee")
    // 交易手续费
    private String transactionFee;
    @JSONField(name = "transaction_id")
    private String transactionId;

    /**
     * The no-arg constructor leaves every String null and both floats at 0.0f. It gives the JSON
     * library an empty instance that it then fills through the setters.
     */
    public OrderRepair() {
    }

    public String getAgent() {
        return agent;
    }

    public String getChildType() {
        return childType;
    }

    public String getExtFee() {
        return extFee;
    }

    public String getId() {
        return id;
    }

    public String getOrderChildId() {
        return orderChildId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public String getProcedureFee() {
        return procedureFee;
    }

    public float getRealRepairTotalPrice() {
        return realRepairTotalPrice;
    }

    public String getRepairAuditBy() {
        return repairAuditBy;
    }

    public String getRepairCategory() {
        return repairCategory;
    }

    public String getRepairCreateBy() {
        return repairCreateBy;
    }

    public String getRepairCreateTime() {
        return repairCreateTime;
    }

    public String getRepairDel() {
        return repairDel;
    }

    public String getRepairFlag() {
        return repairFlag;
    }

    public String getRepairId() {
        return repairId;
    }

    public String getRepairModifyTime() {
        return repairModifyTime;
    }

    public String getRepairPeople() {
        return repairPeople;
    }

    public String getRepairReason() {
        return repairReason;
    }

    public String getRepairReject() {
        return repairReject;
    }

    /**
     * repairStatus and repairStatusCode are filled independently, and nothing here keeps the
     * status text and the code in step.
     */
    public String getRepairStatus() {
        return repairStatus;
    }

    public String getRepairStatusCode() {
        return repairStatusCode;
    }

    public float getRepairTotalPrice() {
        return repairTotalPrice;
    }

    public String getRepairTradeNo() {
        return repairTradeNo;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setExtFee(String extFee) {
        this.extFee = extFee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderChildId(String orderChildId) {
        this.orderChildId = orderChildId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public void setProcedureFee(String procedureFee) {
        this.procedureFee = procedureFee;
    }

    /**
     * The setter takes a primitive float, so an amount cannot be cleared back to unset; the
     * nearest value is 0.0f.
     */
    public void setRealRepairTotalPrice(float realRepairTotalPrice) {
        this.realRepairTotalPrice = realRepairTotalPrice;
    }

    public void setRepairAuditBy(String repairAuditBy) {
        this.repairAuditBy = repairAuditBy;
    }

    public void setRepairCategory(String repairCategory) {
        this.repairCategory = repairCategory;
    }

    public void setRepairCreateBy(String repairCreateBy) {
        this.repairCreateBy = repairCreateBy;
    }

    public void setRepairCreateTime(String repairCreateTime) {
        this.repairCreateTime = repairCreateTime;
    }

    public void setRepairDel(String repairDel) {
        this.repairDel = repairDel;
    }

    public void setRepairFlag(String repairFlag) {
        this.repairFlag = repairFlag;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public void setRepairModifyTime(String repairModifyTime) {
        this.repairModifyTime = repairModifyTime;
    }

    public void setRepairPeople(String repairPeople) {
        this.repairPeople = repairPeople;
    }

    public void setRepairReason(String repairReason) {
        this.repairReason = repairReason;
    }

    public void setRepairReject(String repairReject) {
        this.repairReject = repairReject;
    }

    public void setRepairStatus(String repairStatus) {
        this.repairStatus = repairStatus;
    }

    public void setRepairStatusCode(String repairStatusCode) {
        this.repairStatusCode = repairStatusCode;
    }

    public void setRepairTotalPrice(float repairTotalPrice) {
        this.repairTotalPrice = repairTotalPrice;
    }

    public void setRepairTradeNo(String repairTradeNo) {
        this.repairTradeNo = repairTradeNo;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    /**
     * Like each setter in this class, this one stores its argument unchanged, with no null or
     * format check.
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
