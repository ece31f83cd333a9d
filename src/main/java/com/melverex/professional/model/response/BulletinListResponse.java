package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.BulletinList;

public class BulletinListResponse extends NewLyBaseResponse {
    private BulletinList data;

    public BulletinList getData() {
        return data;
    }

    public void setData(BulletinList data) {
        this.data = data;
    }
}
