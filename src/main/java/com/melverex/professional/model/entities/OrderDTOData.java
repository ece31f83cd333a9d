/*
 * Serializable record of one order: a sequence number and order date, the ticket count and total
 * price, a set of string flags, and the ticket list. It also holds page fields such as passenger
 * names, stations, times and train code. It has only the default constructor, so fields start as
 * null, 0 or 0.0. Accessors use snake_case names while fields use camelCase, and toString prints
 * the same snake_case labels. Adding a field therefore means keeping its field, its accessor pair
 * and its toString entry in step.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class OrderDTOData  implements Serializable{
    private String sequenceNo;
    private String orderDate;
    /**
     * ticketTotalnum is an int while ticketTotalPricePage is a String. Both are stored
     * independently, and nothing here keeps them consistent with the size of tickets.
     */
    private int ticketTotalnum;
    /**
     * The total is a float, which keeps about seven significant digits and stores most decimals
     * inexactly. For example, 0.1f is held as about 0.10000000149, so sums and equality checks on
     * prices pick up rounding.
     */
    private float ticketPriceAll;
    /**
     * Every flag from cancelFlag to confirmFlag is a String rather than a boolean, so checks
     * compare text, and an unset flag is null rather than false.
     */
    private String cancelFlag;
    private String resignFlag;
    private String returnFlag;
    private String printEticketFlag;
    private String payFlag;
    private String payResignFlag;
    private String confirmFlag;
    /**
     * Holds Ticket objects; the getter returns the stored list itself, so edits made through it
     * change this order.
     */
    private List<Ticket> tickets;
    private String reserveFlagQuery;
    private String ifShowResigningInfo;
    /**
     * recordCount is a String even though it names a count, so callers parse it before any
     * arithmetic.
     */
    private String recordCount;
    /**
     * The accessor getIsNeedSendMailAndMsg keeps the is prefix on a String, so a bean mapper sees
     * the property isNeedSendMailAndMsg.
     */
    private String isNeedSendMailAndMsg;
    /**
     * Passenger names and both station-name lists are lists, while the other page fields are
     * single strings.
     */
    private List<String> arraypasserNamePage;
    private List<String> fromStationNamePage;
    private List<String> toStationNamePage;
    private String startTrainDatePage;
    private String startTimePage;
    private String arriveTimePage;
    private String trainCodePage;
    private String ticketTotalPricePage;
    private String comeGoTravellerOrderPage;
    /**
     * These three use different accessor styles: canOffLinePay keeps camelCase, while ifDeliver
     * and insureQueryNo switch to snake_case.
     */
    private String canOffLinePay;
    private String ifDeliver;
    private String insureQueryNo;

    /**
     * The accessor spells passser differently from the field arraypasserNamePage, so a mapper
     * working through accessors sees array_passser_name_page.
     */
    public List<String> getArray_passser_name_page() {
        return arraypasserNamePage;
    }

    public String getArrive_time_page() {
        return arriveTimePage;
    }

    public String getCanOffLinePay() {
        return canOffLinePay;
    }

    public String getCancel_flag() {
        return cancelFlag;
    }

    public String getCome_go_traveller_order_page() {
        return comeGoTravellerOrderPage;
    }

    public String getConfirm_flag() {
        return confirmFlag;
    }

    public List<String> getFrom_station_name_page() {
        return fromStationNamePage;
    }

    public String getIf_deliver() {
        return ifDeliver;
    }

    public String getIf_show_resigning_info() {
        return ifShowResigningInfo;
    }

    public String getInsure_query_no() {
        return insureQueryNo;
    }

    public String getIsNeedSendMailAndMsg() {
        return isNeedSendMailAndMsg;
    }

    public String getOrder_date() {
        return orderDate;
    }

    public String getPay_flag() {
        return payFlag;
    }

    public String getPay_resign_flag() {
        return payResignFlag;
    }

    public String getPrint_eticket_flag() {
        return printEticketFlag;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public String getReserve_flag_query() {
        return reserveFlagQuery;
    }

    public String getResign_flag() {
        return resignFlag;
    }

    public String getReturn_flag() {
        return returnFlag;
    }

    public String getSequence_no() {
        return sequenceNo;
    }

    public String getStart_time_page() {
        return startTimePage;
    }

    public String getStart_train_date_page() {
        return startTrainDatePage;
    }

    /**
     * Returns the raw float. Printing it uses Float.toString, so 12.5f shows as 12.5 and a whole
     * value such as 100f shows as 100.0.
     */
    public float getTicket_price_all() {
        return ticketPriceAll;
    }

    public String getTicket_total_price_page() {
        return ticketTotalPricePage;
    }

    public int getTicket_totalnum() {
        return ticketTotalnum;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<String> getTo_station_name_page() {
        return toStationNamePage;
    }

    public String getTrain_code_page() {
        return trainCodePage;
    }

    public void setArray_passser_name_page(List<String> arraypasserNamePage) {
        this.arraypasserNamePage = arraypasserNamePage;
    }

    public void setArrive_time_page(String arriveTimePage) {
        this.arriveTimePage = arriveTimePage;
    }

    public void setCanOffLinePay(String canOffLinePay) {
        this.canOffLinePay = canOffLinePay;
    }

    public void setCancel_flag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public void setCome_go_traveller_order_page(String comeGoTravellerOrderPage) {
        this.comeGoTravellerOrderPage = comeGoTravellerOrderPage;
    }

    public void setConfirm_flag(String confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setFrom_station_name_page(List<String> fromStationNamePage) {
        this.fromStationNamePage = fromStationNamePage;
    }

    public void setIf_deliver(String ifDeliver) {
        this.ifDeliver = ifDeliver;
    }

    public void setIf_show_resigning_info(String ifShowResigningInfo) {
        this.ifShowResigningInfo = ifShowResigningInfo;
    }

    public void setInsure_query_no(String insureQueryNo) {
        this.insureQueryNo = insureQueryNo;
    }

    public void setIsNeedSendMailAndMsg(String isNeedSendMailAndMsg) {
        this.isNeedSendMailAndMsg = isNeedSendMailAndMsg;
    }

    public void setOrder_date(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setPay_flag(String payFlag) {
        this.payFlag = payFlag;
    }

    public void setPay_resign_flag(String payResignFlag) {
        this.payResignFlag = payResignFlag;
    }

    public void setPrint_eticket_flag(String printEticketFlag) {
        this.printEticketFlag = printEticketFlag;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public void setReserve_flag_query(String reserveFlagQuery) {
        this.reserveFlagQuery = reserveFlagQuery;
    }

    public void setResign_flag(String resignFlag) {
        this.resignFlag = resignFlag;
    }

    public void setReturn_flag(String returnFlag) {
        this.returnFlag = returnFlag;
    }

    public void setSequence_no(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setStart_time_page(String startTimePage) {
        this.startTimePage = startTimePage;
    }

    public void setStart_train_date_page(String startTrainDatePage) {
        this.startTrainDatePage = startTrainDatePage;
    }

    public void setTicket_price_all(float ticketPriceAll) {
        this.ticketPriceAll = ticketPriceAll;
    }

    public void setTicket_total_price_page(String ticketTotalPricePage) {
        this.ticketTotalPricePage = ticketTotalPricePage;
    }

    /**
     * Sets only the count; the ticket price and the ticket list are left untouched.
     */
    public void setTicket_totalnum(int ticketTotalnum) {
        this.ticketTotalnum = ticketTotalnum;
    }

    /**
     * Stores the caller's list reference without copying it; a null list is accepted and later
     * returned as null.
     */
    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public void setTo_station_name_page(List<String> toStationNamePage) {
        this.toStationNamePage = toStationNamePage;
    }

    public void setTrain_code_page(String trainCodePage) {
        this.trainCodePage = trainCodePage;
    }

    /**
     * Lists are printed through their own toString, so tickets show each Ticket's toString inside
     * brackets, and a null list prints as null.
     */
    @Override
    public String toString() {
        // ticket_totalnum and ticket_price_all print unquoted because they are numbers. Every
        // string value is wrapped in single quotes, so null shows as 'null'.
        return "OrderDTOData{" +
                "sequence_no='" + sequenceNo + '\'' +
                ", order_date='" + orderDate + '\'' +
                ", ticket_totalnum=" + ticketTotalnum +
                ", ticket_price_all=" + ticketPriceAll +
                ", cancel_flag='" + cancelFlag + '\'' +
                ", resign_flag='" + resignFlag + '\'' +
                ", return_flag='" + returnFlag + '\'' +
                ", print_eticket_flag='" + printEticketFlag + '\'' +
                ", pay_flag='" + payFlag + '\'' +
                ", pay_resign_flag='" + payResignFlag + '\'' +
                ", confirm_flag='" + confirmFlag + '\'' +
                ", tickets=" + tickets +
                ", reserve_flag_query='" + reserveFlagQuery + '\'' +
                ", if_show_resigning_info='" + ifShowResigningInfo + '\'' +
                ", recordCount='" + recordCount + '\'' +
                ", isNeedSendMailAndMsg='" + isNeedSendMailAndMsg + '\'' +
                ", array_passser_name_page=" + arraypasserNamePage +
                ", from_station_name_page=" + fromStationNamePage +
                ", to_station_name_page=" + toStationNamePage +
                ", start_train_date_page='" + startTrainDatePage + '\'' +
                ", start_time_page='" + startTimePage + '\'' +
                ", arrive_time_page='" + arriveTimePage + '\'' +
                ", train_code_page='" + trainCodePage + '\'' +
                ", ticket_total_price_page='" + ticketTotalPricePage + '\'' +
                ", come_go_traveller_order_page='" + comeGoTravellerOrderPage + '\'' +
                ", canOffLinePay='" + canOffLinePay + '\'' +
                ", if_deliver='" + ifDeliver + '\'' +
                ", insure_query_no='" + insureQueryNo + '\'' +
                '}';
    }
}
