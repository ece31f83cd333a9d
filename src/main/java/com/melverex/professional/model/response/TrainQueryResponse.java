package com.melverex.professional.model.response;

import com.melverex.professional.app.BaseResponse;
import com.melverex.professional.model.entities.TrainItem;
import java.util.List;

/**
 * 余票查询回复；被重定向时status为false，c_url给出新的查询路径
 */
public class TrainQueryResponse extends BaseResponse {
    private List<TrainItem> data;
    private String c_url;

    public List<TrainItem> getData() {
        return data;
    }

    public void setData(List<TrainItem> data) {
        this.data = data;
    }

    public String getC_url() {
        return c_url;
    }

    public void setC_url(String c_url) {
        this.c_url = c_url;
    }
}
