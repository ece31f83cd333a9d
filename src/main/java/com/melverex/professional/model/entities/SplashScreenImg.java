/*
 * Holds one splash-screen image record from JSON: picture and jump URLs, a title, creation time
 * text, and integer id, type and is_del values. Fields whose JSON keys differ from their names are
 * mapped by @JSONField.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SplashScreenImg implements Serializable {
    @JSONField(name = "create_time")
    private String createTime;
    private int id;
    @JSONField(name = "is_del")
    private int isDel;
    @JSONField(name = "jump_url")
    private String jumpUrl;
    @JSONField(name = "picture_url")
    private String pictureUrl;
    private String title;
    /**
     * type is a raw int with no constants defined here, and a missing key leaves it at 0.
     */
    private int type;

    /**
     * The no-arg constructor leaves the four Strings null and the three ints at 0 until the
     * setters or the JSON library fill them.
     */
    public SplashScreenImg() {
    }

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
