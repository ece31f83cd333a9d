/*
 * Groups the full result for one hotel: a HotelDetail under hotel_detail, a list of HotelImage
 * under hotel_images and a list of RoomInfo under room_info, each built by fastjson from the
 * nested JSON. Any part whose key is absent stays null, so callers must check before iterating.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HotelInfo {
    @JSONField(name = "hotel_detail")
    private HotelDetail hotelDetail;
    @JSONField(name = "hotel_images")
    private List<HotelImage> hotelImages;
    @JSONField(name = "room_info")
    private List<RoomInfo> roomInfo;

    public HotelDetail getHotelDetail() {
        return hotelDetail;
    }

    /**
     * The getters hand back the stored list itself, so a caller's changes are seen by every other
     * holder of this object.
     */
    public List<HotelImage> getHotelImages() {
        return hotelImages;
    }

    public List<RoomInfo> getRoomInfo() {
        return roomInfo;
    }

    public void setHotelDetail(HotelDetail hotelDetail) {
        this.hotelDetail = hotelDetail;
    }

    public void setHotelImages(List<HotelImage> hotelImages) {
        this.hotelImages = hotelImages;
    }

    public void setRoomInfo(List<RoomInfo> roomInfo) {
        this.roomInfo = roomInfo;
    }
}
