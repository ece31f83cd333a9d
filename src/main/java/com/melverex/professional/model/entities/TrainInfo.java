/*
 * Holds one train entry as raw strings, together with a seat list derived from some of those
 * strings. Accessors carry snake_case names such as getArrive_time, matching the key comments on
 * the camelCase fields, so JavaBeans naming sees properties like arrive_time. Nothing is parsed or
 * validated here. TrainSeat.parseTrainSeat later reads seat_types, seat_feature, yp_info and
 * canWebBuy from an instance, and TrainItem.updateTrainSeatList stores the result back through
 * setTrainSeatList. String and list fields stay null and controlDay stays 0 until a setter fills
 * them.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization includes trainSeatList. parseTrainSeat builds an ArrayList of TrainSeat, and both
 * are Serializable, so a list set that way is written out with the object.
 */
public class TrainInfo implements Serializable {

    /**
     * Times and dates are kept as the strings received; nothing in this class parses, compares or
     * checks their format.
     */
    private String           arriveTime;          // arrive_time
    /**
     * parseTrainSeat marks every seat buyable only when this is exactly "Y". Null, "y" or any
     * other value gives false for all seats.
     */
    private String           canWebBuy;          // canWebBuy
    private String           controlTrainDay;    // control_train_day
    /**
     * This is the only primitive field. It reads 0 when never set, and toString prints it without
     * quotes.
     */
    private int              controlDay;          // control_day
    private String           controlledTrainFlag; // controlled_train_flag
    /**
     * The key comment for this field sits on the following line; its accessors still use the
     * snake_case form controlled_train_message like the other pairs.
     */
    private String           controlledTrainMessage;
    // controlled_train_message
    private String           dayDifference;      // day_difference
    private String           endStationName;     // end_station_name
    private String           endStationTelecode; // end_station_telecode
    private String           fromStationName;    // from_station_name
    private String           fromStationNo;      // from_station_no
    private String           fromStationTelecode;// from_station_telecode
    /**
     * This and the other fields ending in Num hold counts as strings exactly as received. Nothing
     * here turns them into numbers, unlike the counts inside yp_info, which TrainSeat parses.
     */
    private String           ggNum;               // gg_num
    private String           grNum;               // gr_num
    private String           isSupportCard;      // is_support_card
    /**
     * This field has no key comment, and its accessors keep the plain name, so its property name
     * is lishi.
     */
    private String           lishi;
    /**
     * This field is filled only by setLishiValue, which is separate from setLishi, even though
     * that setter's parameter is named lishi.
     */
    private String           lishiValue;
    private String           locationCode;       // location_code
    private String           qtNum;               // qt_num
    private String           rwNum;               // rw_num
    private String           rzNum;               // rz_num
    private String           saleTime;           // sale_time
    /**
     * parseTrainSeat reads character 2*i of this string for seat i. With n seat types it must
     * therefore have at least 2n-1 characters, or charAt throws.
     */
    private String           seatFeature;        // seat_feature
    /**
     * Only the length of this string is used by parseTrainSeat, and it sets how many TrainSeat
     * objects are built; "OM1" builds three. A null value makes parseTrainSeat throw
     * NullPointerException.
     */
    private String           seatTypes;
    private String           startStationName;   // start_station_name
    /**
     * This field has no key comment, yet its accessors use the snake_case name
     * start_station_telecode like the commented fields.
     */
    private String           startStationTelecode;
    private String           startTime;          // start_time
    private String           startTrainDate;     // start_train_date
    private String           stationTrainCode;   // station_train_code
    private String           swzNum;              // swz_num
    private String           toStationName;      // to_station_name
    private String           toStationNo;        // to_station_no
    private String           toStationTelecode;  // to_station_telecode
    /**
     * This list is derived rather than received. It stays null until some code sets it, such as
     * TrainItem.updateTrainSeatList storing a fresh list from parseTrainSeat.
     */
    private List<TrainSeat>  trainSeatList;       // trainSeatList
    private String           trainClassName;     // train_class_name
    private String           trainNo;             // train_no
    private String           trainSeatFeature;   // train_seat_feature
    private String           tzNum;               // tz_num
    private String           wzNum;               // wz_num
    private String           ybNum;               // yb_num
    private String           ypEx;                // yp_ex
    /**
     * This string holds packed 10-character records: a type character, a five-digit price in
     * tenths and a four-digit count. For example, "O001230012" means type O, price 12.3, count 12.
     * parseTrainSeat needs one record per character of seat_types. A count of 3000 or more becomes
     * type W there, with 3000 removed.
     */
    private String           ypInfo;             // yp_info
    private String           ywNum;               // yw_num
    private String           yzNum;               // yz_num
    private String           zeNum;               // ze_num
    private String           zyNum;               // zy_num

    /**
     * Each getter and setter pair shares the snake_case key name, so renaming only one side splits
     * the property that bean-based code sees.
     */
    public String getArrive_time() {
        return arriveTime;
    }

    public String getCanWebBuy() {
        return canWebBuy;
    }

    /**
     * The int is returned directly, so an unset value and an explicit 0 cannot be told apart.
     */
    public int getControl_day() {
        return controlDay;
    }

    public String getControl_train_day() {
        return controlTrainDay;
    }

    public String getControlled_train_flag() {
        return controlledTrainFlag;
    }

    public String getControlled_train_message() {
        return controlledTrainMessage;
    }

    public String getDay_difference() {
        return dayDifference;
    }

    public String getEnd_station_name() {
        return endStationName;
    }

    public String getEnd_station_telecode() {
        return endStationTelecode;
    }

    public String getFrom_station_name() {
        return fromStationName;
    }

    public String getFrom_station_no() {
        return fromStationNo;
    }

    public String getFrom_station_telecode() {
        return fromStationTelecode;
    }

    public String getGg_num() {
        return ggNum;
    }

    public String getGr_num() {
        return grNum;
    }

    public String getIs_support_card() {
        return isSupportCard;
    }

    /**
     * getLishi and getLishiValue keep plain names, so their property names are lishi and
     * lishiValue rather than snake_case forms.
     */
    public String getLishi() {
        return lishi;
    }

    public String getLishiValue() {
        return lishiValue;
    }

    public String getLocation_code() {
        return locationCode;
    }

    public String getQt_num() {
        return qtNum;
    }

    public String getRw_num() {
        return rwNum;
    }

    public String getRz_num() {
        return rzNum;
    }

    public String getSale_time() {
        return saleTime;
    }

    public String getSeat_feature() {
        return seatFeature;
    }

    public String getSeat_types() {
        return seatTypes;
    }

    public String getStart_station_name() {
        return startStationName;
    }

    public String getStart_station_telecode() {
        return startStationTelecode;
    }

    public String getStart_time() {
        return startTime;
    }

    public String getStart_train_date() {
        return startTrainDate;
    }

    public String getStation_train_code() {
        return stationTrainCode;
    }

    public String getSwz_num() {
        return swzNum;
    }

    public String getTo_station_name() {
        return toStationName;
    }

    public String getTo_station_no() {
        return toStationNo;
    }

    public String getTo_station_telecode() {
        return toStationTelecode;
    }

    /**
     * This returns the stored list itself, so changes a caller makes to it change this object's
     * seats. It is null while no list has been set.
     */
    public List<TrainSeat> getTrainSeatList() {
        return trainSeatList;
    }

    public String getTrain_class_name() {
        return trainClassName;
    }

    public String getTrain_no() {
        return trainNo;
    }

    public String getTrain_seat_feature() {
        return trainSeatFeature;
    }

    public String getTz_num() {
        return tzNum;
    }

    public String getWz_num() {
        return wzNum;
    }

    public String getYb_num() {
        return ybNum;
    }

    public String getYp_ex() {
        return ypEx;
    }

    public String getYp_info() {
        return ypInfo;
    }

    public String getYw_num() {
        return ywNum;
    }

    public String getYz_num() {
        return yzNum;
    }

    public String getZe_num() {
        return zeNum;
    }

    public String getZy_num() {
        return zyNum;
    }

    /**
     * Setters store the argument as given, with no trimming, parsing or null check; a later
     * parseTrainSeat sees exactly these values.
     */
    public void setArrive_time(String arrive_time) {
        this.arriveTime = arrive_time;
    }

    public void setCanWebBuy(String canWebBuy) {
        this.canWebBuy = canWebBuy;
    }

    /**
     * Unlike the other setters, this takes an int, so whatever fills control_day must supply a
     * numeric value.
     */
    public void setControl_day(int control_day) {
        this.controlDay = control_day;
    }

    public void setControl_train_day(String control_train_day) {
        this.controlTrainDay = control_train_day;
    }

    public void setControlled_train_flag(String controlled_train_flag) {
        this.controlledTrainFlag = controlled_train_flag;
    }

    public void setControlled_train_message(String controlled_train_message) {
        this.controlledTrainMessage = controlled_train_message;
    }

    public void setDay_difference(String day_difference) {
        this.dayDifference = day_difference;
    }

    public void setEnd_station_name(String end_station_name) {
        this.endStationName = end_station_name;
    }

    public void setEnd_station_telecode(String end_station_telecode) {
        this.endStationTelecode = end_station_telecode;
    }

    public void setFrom_station_name(String from_station_name) {
        this.fromStationName = from_station_name;
    }

    public void setFrom_station_no(String from_station_no) {
        this.fromStationNo = from_station_no;
    }

    public void setFrom_station_telecode(String from_station_telecode) {
        this.fromStationTelecode = from_station_telecode;
    }

    public void setGg_num(String gg_num) {
        this.ggNum = gg_num;
    }

    public void setGr_num(String gr_num) {
        this.grNum = gr_num;
    }

    public void setIs_support_card(String is_support_card) {
        this.isSupportCard = is_support_card;
    }

    public void setLishi(String lishi) {
        this.lishi = lishi;
    }

    /**
     * This writes lishiValue even though its parameter is named lishi; the lishi field changes
     * only through setLishi.
     */
    public void setLishiValue(String lishi) {
        this.lishiValue = lishi;
    }

    public void setLocation_code(String location_code) {
        this.locationCode = location_code;
    }

    public void setQt_num(String qt_num) {
        this.qtNum = qt_num;
    }

    public void setRw_num(String rw_num) {
        this.rwNum = rw_num;
    }

    public void setRz_num(String rz_num) {
        this.rzNum = rz_num;
    }

    public void setSale_time(String sale_time) {
        this.saleTime = sale_time;
    }

    public void setSeat_feature(String seat_feature) {
        this.seatFeature = seat_feature;
    }

    /**
     * parseTrainSeat walks seat_types, seat_feature and yp_info in step, so their lengths must
     * stay consistent whenever one of them is replaced.
     */
    public void setSeat_types(String seat_types) {
        this.seatTypes = seat_types;
    }

    public void setStart_station_name(String start_station_name) {
        this.startStationName = start_station_name;
    }

    public void setStart_station_telecode(String start_station_telecode) {
        this.startStationTelecode = start_station_telecode;
    }

    public void setStart_time(String start_time) {
        this.startTime = start_time;
    }

    public void setStart_train_date(String start_train_date) {
        this.startTrainDate = start_train_date;
    }

    public void setStation_train_code(String station_train_code) {
        this.stationTrainCode = station_train_code;
    }

    public void setSwz_num(String swz_num) {
        this.swzNum = swz_num;
    }

    public void setTo_station_name(String to_station_name) {
        this.toStationName = to_station_name;
    }

    public void setTo_station_no(String to_station_no) {
        this.toStationNo = to_station_no;
    }

    public void setTo_station_telecode(String to_station_telecode) {
        this.toStationTelecode = to_station_telecode;
    }

    /**
     * The list reference is kept as passed, not copied, so later changes to it through the
     * caller's reference show up here.
     */
    public void setTrainSeatList(List<TrainSeat> trainSeatList1) {
        this.trainSeatList = trainSeatList1;
    }

    public void setTrain_class_name(String train_class_name) {
        this.trainClassName = train_class_name;
    }

    public void setTrain_no(String train_no) {
        this.trainNo = train_no;
    }

    public void setTrain_seat_feature(String train_seat_feature) {
        this.trainSeatFeature = train_seat_feature;
    }

    public void setTz_num(String tz_num) {
        this.tzNum = tz_num;
    }

    public void setWz_num(String wz_num) {
        this.wzNum = wz_num;
    }

    public void setYb_num(String yb_num) {
        this.ybNum = yb_num;
    }

    public void setYp_ex(String yp_ex) {
        this.ypEx = yp_ex;
    }

    /**
     * Replacing yp_info does not refresh trainSeatList; TrainItem.updateTrainSeatList has to run
     * again to rebuild the seats from the new string.
     */
    public void setYp_info(String yp_info) {
        this.ypInfo = yp_info;
    }

    public void setYw_num(String yw_num) {
        this.ywNum = yw_num;
    }

    public void setYz_num(String yz_num) {
        this.yzNum = yz_num;
    }

    public void setZe_num(String ze_num) {
        this.zeNum = ze_num;
    }

    public void setZy_num(String zy_num) {
        this.zyNum = zy_num;
    }

    @Override
    public String toString() {
        // Labels use the snake_case keys rather than the field names. Null strings print as null
        // inside the quotes, and control_day and trainSeatList print unquoted, the list through
        // its own toString.
        return "TrainInfo{" +
                "train_no='" + trainNo + '\'' +
                ", station_train_code='" + stationTrainCode + '\'' +
                ", start_station_telecode='" + startStationTelecode + '\'' +
                ", start_station_name='" + startStationName + '\'' +
                ", end_station_telecode='" + endStationTelecode + '\'' +
                ", end_station_name='" + endStationName + '\'' +
                ", from_station_telecode='" + fromStationTelecode + '\'' +
                ", from_station_name='" + fromStationName + '\'' +
                ", to_station_telecode='" + toStationTelecode + '\'' +
                ", to_station_name='" + toStationName + '\'' +
                ", start_time='" + startTime + '\'' +
                ", arrive_time='" + arriveTime + '\'' +
                ", day_difference='" + dayDifference + '\'' +
                ", train_class_name='" + trainClassName + '\'' +
                ", lishi='" + lishi + '\'' +
                ", canWebBuy='" + canWebBuy + '\'' +
                ", lishiValue='" + lishiValue + '\'' +
                ", yp_info='" + ypInfo + '\'' +
                ", control_train_day='" + controlTrainDay + '\'' +
                ", start_train_date='" + startTrainDate + '\'' +
                ", seat_feature='" + seatFeature + '\'' +
                ", yp_ex='" + ypEx + '\'' +
                ", train_seat_feature='" + trainSeatFeature + '\'' +
                ", seat_types='" + seatTypes + '\'' +
                ", location_code='" + locationCode + '\'' +
                ", from_station_no='" + fromStationNo + '\'' +
                ", to_station_no='" + toStationNo + '\'' +
                ", control_day=" + controlDay +
                ", sale_time='" + saleTime + '\'' +
                ", is_support_card='" + isSupportCard + '\'' +
                ", gg_num='" + ggNum + '\'' +
                ", gr_num='" + grNum + '\'' +
                ", qt_num='" + qtNum + '\'' +
                ", rw_num='" + rwNum + '\'' +
                ", rz_num='" + rzNum + '\'' +
                ", tz_num='" + tzNum + '\'' +
                ", wz_num='" + wzNum + '\'' +
                ", yb_num='" + ybNum + '\'' +
                ", yw_num='" + ywNum + '\'' +
                ", yz_num='" + yzNum + '\'' +
                ", ze_num='" + zeNum + '\'' +
                ", zy_num='" + zyNum + '\'' +
                ", swz_num='" + swzNum + '\'' +
                ", trainSeatList=" + trainSeatList +
                ", controlled_train_flag='" + controlledTrainFlag + '\'' +
                ", controlled_train_message='" + controlledTrainMessage + '\'' +
                '}';
    }
}
