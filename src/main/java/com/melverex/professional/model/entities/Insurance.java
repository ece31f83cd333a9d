package com.melverex.professional.model.entities;

import java.io.Serializable;

/**
 * 火车票保险：名称、价格说明和条款（条款里的|是换行）
 */
public class Insurance implements Serializable {
    private String id;
    private String name;
    private String txt;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
