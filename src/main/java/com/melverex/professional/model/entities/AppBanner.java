/*
 * Bean for one banner-like entry, which AllInformation uses for both its banners and its pop-ups;
 * fastjson fills it, mapping create_time, is_del, jump_url and picture_url through @JSONField and
 * the other fields by their own names.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AppBanner implements Serializable {
    /**
     * The creation time stays an unparsed string exactly as received.
     */
    @JSONField(name = "create_time")
    private String createTime;
    private int id;
    /**
     * isDel is kept as a raw int taken from is_del; this class never interprets it.
     */
    @JSONField(name = "is_del")
    private int isDel;
    @JSONField(name = "jump_url")
    private String jumpUrl;
    @JSONField(name = "picture_url")
    private String pictureUrl;
    private String title;
    /**
     * type is a plain int whose values are not interpreted here.
     */
    private int type;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
