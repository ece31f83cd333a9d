/*
 * Holds one hotel's descriptive record as fastjson reads it from, or writes it to, JSON. Each
 * private field is bound to a snake_case key through its @JSONField name, and the public getters
 * and setters are the only way to read or change it. Every value, including coordinates, prices,
 * star levels and times, is kept as a String exactly as carried in the JSON, so nothing here
 * parses it, checks its range or gives it a default. A field whose key is missing stays null. The
 * class is Serializable, so an instance can also travel by Java serialization.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotelDetail implements Serializable{
    /**
     * The appearance picture address is a plain String and nothing here checks that it is well
     * formed, so code that loads it must handle a null, empty or malformed value.
     */
    @JSONField(name = "appearance_pic_url")
    private String appearancePicUrl;
    /**
     * The business district, city and district code and name pairs are each filled from separate
     * keys. One half of a pair can therefore be present while the other is null, and nothing here
     * keeps them consistent.
     */
    @JSONField(name = "business_district_code")
    private String businessDistrictCode;
    @JSONField(name = "business_district_name")
    private String businessDistrictName;
    /**
     * Check-in and check-out times arrive as free text with no enforced format, so comparing or
     * parsing them is left to callers. A null means the key was absent.
     */
    @JSONField(name = "check_in_time")
    private String checkInTime;
    @JSONField(name = "check_out_time")
    private String checkOutTime;
    @JSONField(name = "chn_address")
    private String chnAddress;
    @JSONField(name = "city_code")
    private String cityCode;
    @JSONField(name = "city_name")
    private String cityName;
    /**
     * create_time and update_time are raw Strings, so ordering records by them works only if
     * callers parse them with the format the JSON actually uses.
     */
    @JSONField(name = "create_time")
    private String createTime;
    /**
     * distance is a String, so sorting or arithmetic needs a numeric parse first: "1.5" becomes
     * 1.5 only after Double.parseDouble. A null or non-numeric value makes that parse throw.
     */
    @JSONField(name = "distance")
    private String distance;
    @JSONField(name = "district_code")
    private String districtCode;
    /**
     * The Java field is spelled ditrictName while its JSON key is district_name. The annotation
     * decides the key, so JSON carrying district_name fills this field, and
     * getDitrictName/setDitrictName are its accessors.
     */
    @JSONField(name = "district_name")
    private String ditrictName;
    @JSONField(name = "eng_address")
    private String engAddress;
    @JSONField(name = "fitment_date")
    private String fitmentDate;
    @JSONField(name = "foreign_info")
    private String foreignInfo;
    @JSONField(name = "free_service")
    private String freeService;
    /**
     * hotel_chn_name and hotel_eng_name are filled from separate keys, so either may be null
     * without the other.
     */
    @JSONField(name = "hotel_chn_name")
    private String hotelChnName;
    @JSONField(name = "hotel_eng_name")
    private String hotelEngName;
    /**
     * hotel_id is a String, so ids must be compared with equals rather than ==, and leading zeros
     * or non-numeric ids survive unchanged.
     */
    @JSONField(name = "hotel_id")
    private String hotelId;
    @JSONField(name = "hotel_introduce")
    private String hotelIntroduce;
    /**
     * hotel_star and hotel_star_desc are independent Strings. Code that sorts by star must parse
     * hotel_star itself.
     */
    @JSONField(name = "hotel_star")
    private String hotelStar;
    @JSONField(name = "hotel_star_desc")
    private String hotelStarDesc;
    /**
     * latitude and longitude are Strings. To place the hotel, a caller parses both, e.g. "31.23"
     * and "121.47" to doubles, and must treat a null in either as no position.
     */
    @JSONField(name = "latitude")
    private String latitude;
    @JSONField(name = "layer_high")
    private String layerHigh;
    @JSONField(name = "longitude")
    private String longitude;
    /**
     * min_price is text, so "299" and "1000" sort wrongly as strings, with "1000" before "299".
     * Compare prices only after converting them to numbers.
     */
    @JSONField(name = "min_price")
    private String minPrice;
    @JSONField(name = "no_smoking_floor")
    private String noSmokingFloor;
    /**
     * The field otherFixeture is bound to the key other_fixture. The JSON must contain that key;
     * the field's spelling does not matter for parsing.
     */
    @JSONField(name = "other_fixture")
    private String otherFixeture;
    @JSONField(name = "parent_hotel_group")
    private String parentHotelGroup;
    @JSONField(name = "plate_id")
    private String plateId;
    /**
     * The key pracice_date is used exactly as written, so the JSON must carry that spelling for
     * this field to be filled.
     */
    @JSONField(name = "pracice_date")
    private String praciceDate;
    /**
     * room_amount is kept as a String. Using it as a count needs Integer.parseInt, which throws on
     * null or non-numeric text.
     */
    @JSONField(name = "room_amount")
    private String roomAmount;
    @JSONField(name = "room_fixture")
    private String roomFixture;
    @JSONField(name = "service_fixture")
    private String serviceFixture;
    @JSONField(name = "telephone")
    private String telephone;
    @JSONField(name = "traffic_info")
    private String trafficInfo;
    @JSONField(name = "update_time")
    private String updateTime;
    @JSONField(name = "web_site_url")
    private String webSiteUrl;

    /**
     * Getters return the stored reference directly, and setters overwrite it without validation.
     * fastjson reads and writes the properties through these public accessors.
     */
    public String getAppearancePicUrl() {
        return appearancePicUrl;
    }

    public String getBusinessDistrictCode() {
        return businessDistrictCode;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public String getChnAddress() {
        return chnAddress;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDitrictName() {
        return ditrictName;
    }

    public String getEngAddress() {
        return engAddress;
    }

    public String getFitmentDate() {
        return fitmentDate;
    }

    public String getForeignInfo() {
        return foreignInfo;
    }

    public String getFreeService() {
        return freeService;
    }

    public String getHotelChnName() {
        return hotelChnName;
    }

    public String getHotelEngName() {
        return hotelEngName;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelIntroduce() {
        return hotelIntroduce;
    }

    public String getHotelStar() {
        return hotelStar;
    }

    public String getHotelStarDesc() {
        return hotelStarDesc;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLayerHigh() {
        return layerHigh;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getNoSmokingFloor() {
        return noSmokingFloor;
    }

    public String getOtherFixeture() {
        return otherFixeture;
    }

    public String getParentHotelGroup() {
        return parentHotelGroup;
    }

    public String getPlateId() {
        return plateId;
    }

    public String getPraciceDate() {
        return praciceDate;
    }

    public String getRoomAmount() {
        return roomAmount;
    }

    public String getRoomFixture() {
        return roomFixture;
    }

    public String getServiceFixture() {
        return serviceFixture;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTrafficInfo() {
        return trafficInfo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public void setAppearancePicUrl(String appearancePicUrl) {
        this.appearancePicUrl = appearancePicUrl;
    }

    public void setBusinessDistrictCode(String businessDistrictCode) {
        this.businessDistrictCode = businessDistrictCode;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setChnAddress(String chnAddress) {
        this.chnAddress = chnAddress;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDitrictName(String ditrictName) {
        this.ditrictName = ditrictName;
    }

    public void setEngAddress(String engAddress) {
        this.engAddress = engAddress;
    }

    public void setFitmentDate(String fitmentDate) {
        this.fitmentDate = fitmentDate;
    }

    public void setForeignInfo(String foreignInfo) {
        this.foreignInfo = foreignInfo;
    }

    public void setFreeService(String freeService) {
        this.freeService = freeService;
    }

    public void setHotelChnName(String hotelChnName) {
        this.hotelChnName = hotelChnName;
    }

    public void setHotelEngName(String hotelEngName) {
        this.hotelEngName = hotelEngName;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelIntroduce(String hotelIntroduce) {
        this.hotelIntroduce = hotelIntroduce;
    }

    public void setHotelStar(String hotelStar) {
        this.hotelStar = hotelStar;
    }

    public void setHotelStarDesc(String hotelStarDesc) {
        this.hotelStarDesc = hotelStarDesc;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLayerHigh(String layerHigh) {
        this.layerHigh = layerHigh;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setNoSmokingFloor(String noSmokingFloor) {
        this.noSmokingFloor = noSmokingFloor;
    }

    public void setOtherFixeture(String otherFixeture) {
        this.otherFixeture = otherFixeture;
    }

    public void setParentHotelGroup(String parentHotelGroup) {
        this.parentHotelGroup = parentHotelGroup;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setPraciceDate(String praciceDate) {
        this.praciceDate = praciceDate;
    }

    public void setRoomAmount(String roomAmount) {
        this.roomAmount = roomAmount;
    }

    public void setRoomFixture(String roomFixture) {
        this.roomFixture = roomFixture;
    }

    public void setServiceFixture(String serviceFixture) {
        this.serviceFixture = serviceFixture;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTrafficInfo(String trafficInfo) {
        this.trafficInfo = trafficInfo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWebSiteUrl(String webSiteUrl) {
        this.webSiteUrl = webSiteUrl;
    }
}
