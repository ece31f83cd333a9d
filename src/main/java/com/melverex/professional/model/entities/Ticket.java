/*
 * Gathers the data for one ticket in a single serializable bean: forty-four scalar fields plus a
 * StationTrainDTO and a PassengerDTO, both held by reference. With no declared constructor, each
 * instance starts empty and is filled through setters. No method computes one field from another,
 * so related values such as amount and amount_char agree only if the caller sets both. There is no
 * toString override, so printing a Ticket shows Object's class name and hash rather than its
 * contents.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class Ticket implements Serializable {

    private String ticket_status_name;
    private String cancel_flag;
    /**
     * An int, unlike the String fields around it; it starts at 0 when unset, so a 0 cannot be told
     * apart from a value never assigned.
     */
    private int amount_char;
    private String trade_mode;
    /**
     * start_train_date_page and str_ticket_price_page are text fields stored apart from train_date
     * and ticket_price. Nothing here fills them from those fields, so each one is set on its own.
     */
    private String start_train_date_page;
    private String str_ticket_price_page;
    private String come_go_traveller_ticket_page;
    private String return_deliver_flag;
    private String deliver_fee_char;
    /**
     * Its getter is is_need_alert_flag() while the setter is setIs_need_alert_flag; both read and
     * write this one field, and it is false until set.
     */
    private boolean is_need_alert_flag;
    private String is_deliver;
    private String dynamicProp;
    private String fee_char;
    private String insure_query_no;
    private String realize_time_char;
    /**
     * return_price and return_cost are floats that default to 0.0 when unset. A float cannot hold
     * most decimal fractions exactly: 0.1f is stored as about 0.100000001, and sums of such values
     * can drift in the last digits.
     */
    private float return_price;
    private float return_cost;
    /**
     * amount and rate are kept as text, so any arithmetic on them needs a parse, and nothing here
     * checks their format.
     */
    private String amount;
    private String rate;
    private String return_rate;

    /**
     * Starts null. The getter returns the shared reference, so a caller that edits the returned
     * StationTrainDTO changes the one this ticket holds.
     */
    private StationTrainDTO stationTrainDTO;

    /**
     * Shared the same way as stationTrainDTO: setPassengerDTO stores the given reference rather
     * than a copy.
     */
    private PassengerDTO passengerDTO;

    private String ticket_no;
    private String sequence_no;
    private String batch_no;
    private String train_date;
    private String coach_no;
    private String coach_name;
    private String seat_no;
    private String seat_name;
    private String seat_flag;
    /**
     * Code and name pairs are independent fields; this covers seat_type_code and seat_type_name,
     * ticket_type_code and ticket_type_name, and ticket_status_code and ticket_status_name.
     * Setting a code leaves the matching name unchanged.
     */
    private String seat_type_code;
    private String seat_type_name;
    private String ticket_type_code;
    private String ticket_type_name;
    /**
     * reserve_time, limit_time, lose_time and pay_limit_time are plain Strings with no parsing
     * here, so any deadline check or ordering between them is done by callers.
     */
    private String reserve_time;
    private String limit_time;
    private String lose_time;
    private String pay_limit_time;
    /**
     * Like the return amounts, a float that defaults to 0.0; str_ticket_price_page holds separate
     * text that this class never derives from it.
     */
    private float ticket_price;
    /**
     * The flag fields from here through confirm_flag are Strings, not booleans, so callers test
     * them by comparing text, and a null means never set.
     */
    private String print_eticket_flag;
    private String resign_flag;
    private String return_flag;
    private String confirm_flag;
    private String pay_mode_code;
    private String ticket_status_code;

    public String getAmount() {
        return amount;
    }

    public int getAmount_char() {
        return amount_char;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public String getCancel_flag() {
        return cancel_flag;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCoach_no() {
        return coach_no;
    }

    public String getCome_go_traveller_ticket_page() {
        return come_go_traveller_ticket_page;
    }

    public String getConfirm_flag() {
        return confirm_flag;
    }

    public String getDeliver_fee_char() {
        return deliver_fee_char;
    }

    public String getDynamicProp() {
        return dynamicProp;
    }

    public String getFee_char() {
        return fee_char;
    }

    public String getInsure_query_no() {
        return insure_query_no;
    }

    public String getIs_deliver() {
        return is_deliver;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public String getLose_time() {
        return lose_time;
    }

    public PassengerDTO getPassengerDTO() {
        return passengerDTO;
    }

    public String getPay_limit_time() {
        return pay_limit_time;
    }

    public String getPay_mode_code() {
        return pay_mode_code;
    }

    public String getPrint_eticket_flag() {
        return print_eticket_flag;
    }

    public String getRate() {
        return rate;
    }

    public String getRealize_time_char() {
        return realize_time_char;
    }

    public String getReserve_time() {
        return reserve_time;
    }

    public String getResign_flag() {
        return resign_flag;
    }

    public float getReturn_cost() {
        return return_cost;
    }

    public String getReturn_deliver_flag() {
        return return_deliver_flag;
    }

    public String getReturn_flag() {
        return return_flag;
    }

    public float getReturn_price() {
        return return_price;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public String getSeat_flag() {
        return seat_flag;
    }

    public String getSeat_name() {
        return seat_name;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public String getSeat_type_code() {
        return seat_type_code;
    }

    public String getSeat_type_name() {
        return seat_type_name;
    }

    public String getSequence_no() {
        return sequence_no;
    }

    public String getStart_train_date_page() {
        return start_train_date_page;
    }

    public StationTrainDTO getStationTrainDTO() {
        return stationTrainDTO;
    }

    public String getStr_ticket_price_page() {
        return str_ticket_price_page;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public float getTicket_price() {
        return ticket_price;
    }

    public String getTicket_status_code() {
        return ticket_status_code;
    }

    public String getTicket_status_name() {
        return ticket_status_name;
    }

    public String getTicket_type_code() {
        return ticket_type_code;
    }

    public String getTicket_type_name() {
        return ticket_type_name;
    }

    public String getTrade_mode() {
        return trade_mode;
    }

    public String getTrain_date() {
        return train_date;
    }

    public boolean is_need_alert_flag() {
        return is_need_alert_flag;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_char(int amount_char) {
        this.amount_char = amount_char;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public void setCancel_flag(String cancel_flag) {
        this.cancel_flag = cancel_flag;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public void setCoach_no(String coach_no) {
        this.coach_no = coach_no;
    }

    public void setCome_go_traveller_ticket_page(String come_go_traveller_ticket_page) {
        this.come_go_traveller_ticket_page = come_go_traveller_ticket_page;
    }

    public void setConfirm_flag(String confirm_flag) {
        this.confirm_flag = confirm_flag;
    }

    public void setDeliver_fee_char(String deliver_fee_char) {
        this.deliver_fee_char = deliver_fee_char;
    }

    public void setDynamicProp(String dynamicProp) {
        this.dynamicProp = dynamicProp;
    }

    public void setFee_char(String fee_char) {
        this.fee_char = fee_char;
    }

    public void setInsure_query_no(String insure_query_no) {
        this.insure_query_no = insure_query_no;
    }

    public void setIs_deliver(String is_deliver) {
        this.is_deliver = is_deliver;
    }

    public void setIs_need_alert_flag(boolean is_need_alert_flag) {
        this.is_need_alert_flag = is_need_alert_flag;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public void setLose_time(String lose_time) {
        this.lose_time = lose_time;
    }

    /**
     * Stores the reference as given, and passing null clears the passenger.
     */
    public void setPassengerDTO(PassengerDTO passengerDTO) {
        this.passengerDTO = passengerDTO;
    }

    public void setPay_limit_time(String pay_limit_time) {
        this.pay_limit_time = pay_limit_time;
    }

    public void setPay_mode_code(String pay_mode_code) {
        this.pay_mode_code = pay_mode_code;
    }

    public void setPrint_eticket_flag(String print_eticket_flag) {
        this.print_eticket_flag = print_eticket_flag;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRealize_time_char(String realize_time_char) {
        this.realize_time_char = realize_time_char;
    }

    public void setReserve_time(String reserve_time) {
        this.reserve_time = reserve_time;
    }

    public void setResign_flag(String resign_flag) {
        this.resign_flag = resign_flag;
    }

    public void setReturn_cost(float return_cost) {
        this.return_cost = return_cost;
    }

    public void setReturn_deliver_flag(String return_deliver_flag) {
        this.return_deliver_flag = return_deliver_flag;
    }

    public void setReturn_flag(String return_flag) {
        this.return_flag = return_flag;
    }

    public void setReturn_price(float return_price) {
        this.return_price = return_price;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public void setSeat_flag(String seat_flag) {
        this.seat_flag = seat_flag;
    }

    public void setSeat_name(String seat_name) {
        this.seat_name = seat_name;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public void setSeat_type_code(String seat_type_code) {
        this.seat_type_code = seat_type_code;
    }

    public void setSeat_type_name(String seat_type_name) {
        this.seat_type_name = seat_type_name;
    }

    public void setSequence_no(String sequence_no) {
        this.sequence_no = sequence_no;
    }

    public void setStart_train_date_page(String start_train_date_page) {
        this.start_train_date_page = start_train_date_page;
    }

    /**
     * Stores the reference as given, so later edits to the passed StationTrainDTO are visible
     * through this ticket.
     */
    public void setStationTrainDTO(StationTrainDTO stationTrainDTO) {
        this.stationTrainDTO = stationTrainDTO;
    }

    public void setStr_ticket_price_page(String str_ticket_price_page) {
        this.str_ticket_price_page = str_ticket_price_page;
    }

    public void setTicket_no(String ticket_no) {
        this.ticket_no = ticket_no;
    }

    /**
     * Accepts any float, including negative values or NaN; no range check is applied.
     */
    public void setTicket_price(float ticket_price) {
        this.ticket_price = ticket_price;
    }

    public void setTicket_status_code(String ticket_status_code) {
        this.ticket_status_code = ticket_status_code;
    }

    public void setTicket_status_name(String ticket_status_name) {
        this.ticket_status_name = ticket_status_name;
    }

    public void setTicket_type_code(String ticket_type_code) {
        this.ticket_type_code = ticket_type_code;
    }

    public void setTicket_type_name(String ticket_type_name) {
        this.ticket_type_name = ticket_type_name;
    }

    public void setTrade_mode(String trade_mode) {
        this.trade_mode = trade_mode;
    }

    public void setTrain_date(String train_date) {
        this.train_date = train_date;
    }
}
