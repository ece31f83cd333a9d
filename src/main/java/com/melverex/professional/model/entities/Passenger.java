/*
 * Serializable, cloneable record of one traveller, with every value held as a string. It covers
 * name, sex, birth date, country, identity document type and number, passenger type and flag,
 * contact details, first letter, counters and ids. It can be built empty and filled through
 * setters, or set in one call through the twenty-argument constructor. clone gives a shallow copy,
 * which acts as an independent copy because the strings are immutable. Accessors use snake_case
 * names over camelCase fields, and toString prints every field under the same snake_case labels.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * Passenger实体
 */
public class Passenger implements Serializable , Cloneable{
    private String code;
    private String passengerName;//姓名
    private String sexCode;//性别代码
    private String bornDate;//生日
    private String countryCode;//国家代码
    private String passengerIdTypeCode;//证件类型代码
    private String passengerIdTypeName;//证件类型名称
    private String passengerIdNo;//证件号
    private String passengerType;//乘客类型
    /**
     * passengerFlag and passengerType are separate strings with no link enforced here; setting one
     * never changes the other.
     */
    private String passengerFlag;//乘客标志
    private String passengerTypeName;//乘客类型名称
    private String mobileNo;//手机
    private String phoneNo;//电话
    private String email;//邮箱
    private String address;//地址
    private String postalcode;//邮编
    private String firstLetter;//首字母
    /**
     * recordCount and totalTimes are Strings even though they hold counts, so callers parse them
     * before any arithmetic.
     */
    private String recordCount;
    private String totalTimes;//累计次数
    private String indexId;

    /**
     * Leaves all twenty fields null; callers then fill them through the snake_case setters.
     */
    public Passenger(){

    }
    /**
     * Parameters follow the field declaration order exactly, from code through indexId. Since all
     * twenty are Strings, swapping two of them, say sexCode and bornDate, still compiles and
     * silently stores each value in the other's field.
     */
    public Passenger(String code,
     String passengerName,
     String sexCode,
     String bornDate,
     String countryCode,
     String passengerIdTypeCode,
     String passengerIdTypeName,
     String passengerIdNo,
     String passengerType,
     String passengerFlag,
     String passengerTypeName,
     String mobileNo,
     String phoneNo,
     String email,
     String address,
     String postalcode,
     String firstLetter,
     String recordCount,
     String totalTimes,
     String indexId){
        this.code = code;
        this.passengerName = passengerName;
        this.sexCode = sexCode;
        this.bornDate = bornDate;
        this.countryCode = countryCode;
        this.passengerIdTypeCode = passengerIdTypeCode;
        this.passengerIdTypeName = passengerIdTypeName;
        this.passengerIdNo = passengerIdNo;
        this.passengerType = passengerType;
        this.passengerFlag = passengerFlag;
        this.passengerTypeName = passengerTypeName;
        this.mobileNo = mobileNo;
        this.phoneNo = phoneNo;
        this.email = email;
        this.address = address;
        this.postalcode = postalcode;
        this.firstLetter = firstLetter;
        this.recordCount = recordCount;
        this.totalTimes = totalTimes;
        this.indexId = indexId;
    }

    /**
     * Overrides Object.clone with a public version that returns Object, so callers cast the result
     * back to Passenger.
     */
    @Override
    public Object clone() {
        Passenger passenger = null;
        try{
            // Object.clone copies every field into a new Passenger. The String values are shared,
            // but Strings are immutable, so setting a field on the copy never changes the
            // original.
            passenger = (Passenger) super.clone();
        }catch(CloneNotSupportedException e) {
            // Because Passenger implements Cloneable, Object.clone does not throw here for
            // Passenger or its subclasses. This branch and a null result therefore don't occur in
            // practice.
            e.printStackTrace();
        }
        // Returns the copy as Object. A subclass instance comes back as that subclass, since
        // Object.clone keeps the runtime class.
        return passenger;
    }

    /**
     * Each getter and setter reads or writes one field. Names use snake_case, such as
     * getPassenger_id_no for passengerIdNo, so anything mapping through accessors sees
     * passenger_id_no.
     */
    public String getAddress() {
        return address;
    }

    public String getBorn_date() {
        return bornDate;
    }

    public String getCode() {
        return code;
    }

    public String getCountry_code() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_letter() {
        return firstLetter;
    }

    public String getIndex_id() {
        return indexId;
    }

    public String getMobile_no() {
        return mobileNo;
    }

    public String getPassenger_flag() {
        return passengerFlag;
    }

    public String getPassenger_id_no() {
        return passengerIdNo;
    }

    public String getPassenger_id_type_code() {
        return passengerIdTypeCode;
    }

    public String getPassenger_id_type_name() {
        return passengerIdTypeName;
    }

    public String getPassenger_name() {
        return passengerName;
    }

    public String getPassenger_type() {
        return passengerType;
    }

    public String getPassenger_type_name() {
        return passengerTypeName;
    }

    public String getPhone_no() {
        return phoneNo;
    }

    /**
     * getPostalcode, like getAddress, getEmail and getCode, keeps the field name unchanged, unlike
     * most accessors here.
     */
    public String getPostalcode() {
        return postalcode;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public String getSex_code() {
        return sexCode;
    }

    public String getTotal_times() {
        return totalTimes;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBorn_date(String bornDate) {
        this.bornDate = bornDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry_code(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_letter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setIndex_id(String indexId) {
        this.indexId = indexId;
    }

    public void setMobile_no(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPassenger_flag(String passengerFlag) {
        this.passengerFlag = passengerFlag;
    }

    public void setPassenger_id_no(String passengerIdNo) {
        this.passengerIdNo = passengerIdNo;
    }

    public void setPassenger_id_type_code(String passengerIdTypeCode) {
        this.passengerIdTypeCode = passengerIdTypeCode;
    }

    public void setPassenger_id_type_name(String passengerIdTypeName) {
        this.passengerIdTypeName = passengerIdTypeName;
    }

    public void setPassenger_name(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassenger_type(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setPassenger_type_name(String passengerTypeName) {
        this.passengerTypeName = passengerTypeName;
    }

    public void setPhone_no(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public void setSex_code(String sexCode) {
        this.sexCode = sexCode;
    }

    public void setTotal_times(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    /**
     * Prints all twenty fields in declaration order, each one quoted, with null values shown as
     * 'null'.
     */
    @Override
    public String toString() {
        // Labels repeat the accessor names, so renaming an accessor without updating this string
        // leaves the printed label on the old name.
        return "Passenger{" +
                "code='" + code + '\'' +
                ", passenger_name='" + passengerName + '\'' +
                ", sex_code='" + sexCode + '\'' +
                ", born_date='" + bornDate + '\'' +
                ", country_code='" + countryCode + '\'' +
                ", passenger_id_type_code='" + passengerIdTypeCode + '\'' +
                ", passenger_id_type_name='" + passengerIdTypeName + '\'' +
                ", passenger_id_no='" + passengerIdNo + '\'' +
                ", passenger_type='" + passengerType + '\'' +
                ", passenger_flag='" + passengerFlag + '\'' +
                ", passenger_type_name='" + passengerTypeName + '\'' +
                ", mobile_no='" + mobileNo + '\'' +
                ", phone_no='" + phoneNo + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", postalcode='" + postalcode + '\'' +
                ", first_letter='" + firstLetter + '\'' +
                ", recordCount='" + recordCount + '\'' +
                ", total_times='" + totalTimes + '\'' +
                ", index_id='" + indexId + '\'' +
                '}';
    }
}
