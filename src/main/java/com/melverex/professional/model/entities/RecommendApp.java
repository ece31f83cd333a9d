/*
 * Describes one recommended app entry read from JSON: name, description, download link and count,
 * icon link, creation time text, and integer values for id, sort, status, system type and the
 * is_del and is_open flags. Only members whose JSON keys differ from their names carry @JSONField.
 * desc, id, sort and status map by their own names.
 */
package com.melverex.professional.model.entities;

import com.alibaba.fastjson.annotation.JSONField;

public class RecommendApp {
    @JSONField(name = "app_name")
    private String appName;
    @JSONField(name = "create_time")
    private String createTime;
    private String desc;
    /**
     * downloadCount is a String, unlike the int fields, so it must be parsed before sorting by it;
     * as text, "9" sorts after "10".
     */
    @JSONField(name = "download_count")
    private String downloadCount;
    @JSONField(name = "download_link")
    private String downloadLink;
    @JSONField(name = "icon_link")
    private String iconLink;
    private int id;
    /**
     * isDel and isOpen are primitive ints, so a missing key reads as 0, the same as an explicit 0.
     */
    @JSONField(name = "is_del")
    private int isDel;
    @JSONField(name = "is_open")
    private int isOpen;
    private int sort;
    private int status;
    @JSONField(name = "system_type")
    private int systemType;

    /**
     * The no-arg constructor leaves the six Strings null and all six ints at 0 until the setters
     * or the JSON library fill them.
     */
    public RecommendApp() {
    }

    public String getAppName() {
        return appName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getIconLink() {
        return iconLink;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }
}
