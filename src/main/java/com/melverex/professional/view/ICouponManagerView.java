package com.melverex.professional.view;

import com.melverex.professional.app.BaseView;
import com.melverex.professional.model.entities.Coupons;

public interface ICouponManagerView extends BaseView {
    /**
     * Renders the fetched coupons for this screen.
     */
    void showCoupons(Coupons coupons);

    /**
     * A reply came (with or without coupons): refreshing and loading more stop.
     */
    void stopRefreshAndLoadMore();
}
