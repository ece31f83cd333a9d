package com.melverex.professional.core;

import com.squareup.otto.Bus;

/**
 * 事件总线：整个应用共用一个 Otto Bus，模型在这里发布结果，界面和 Presenter 在这里订阅。
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
