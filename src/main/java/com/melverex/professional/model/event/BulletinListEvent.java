package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.BulletinList;

public class BulletinListEvent {
    private BulletinList bulletinList;

    public BulletinListEvent(BulletinList bulletinList) {
        this.bulletinList = bulletinList;
    }

    public BulletinList getBulletinList() {
        return bulletinList;
    }

    public void setBulletinList(BulletinList bulletinList) {
        this.bulletinList = bulletinList;
    }
}
