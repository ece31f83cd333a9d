/*
 * Holds one hotel image entry that fastjson fills from image_title, image_type, image_type_desc
 * and image_url. All are Strings that stay null when absent, and the class is the element type of
 * the hotel_images list in HotelInfo.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

public class HotelImage {
    @JSONField(name = "image_title")
    private String imageTitle;
    /**
     * image_type and image_type_desc are filled separately, so a type can arrive without its
     * description.
     */
    @JSONField(name = "image_type")
    private String imageType;
    @JSONField(name = "image_type_desc")
    private String imageTypeDesc;
    @JSONField(name = "image_url")
    private String imageUrl;

    public String getImageTitle() {
        return imageTitle;
    }

    public String getImageType() {
        return imageType;
    }

    public String getImageTypeDesc() {
        return imageTypeDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImageTypeDesc(String imageTypeDesc) {
        this.imageTypeDesc = imageTypeDesc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
