/*
 * Requests the logged-in user's coupons through OtherModel and shows the result delivered back on
 * the event bus. Each load passes the user from PublicData, and every reply stops the view's
 * refresh and load-more indicators.
 */
package com.melverex.professional.presenter;

import com.melverex.professional.app.BasePresenter;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.IOtherModel;
import com.melverex.professional.model.entities.Coupons;
import com.melverex.professional.model.entities.User;
import com.melverex.professional.model.event.GetCouponsEvent;
import com.melverex.professional.model.impl.OtherModel;
import com.melverex.professional.view.ICouponManagerView;
import com.squareup.otto.Subscribe;

public class CouponManagerPresenter extends BasePresenter {


    IOtherModel otherModel;
    ICouponManagerView couponManagerView;

    public CouponManagerPresenter(ICouponManagerView iCouponManagerView) {
        super(iCouponManagerView);
        couponManagerView = iCouponManagerView;
        otherModel = new OtherModel();
        addModel(otherModel);
    }

    public void loadCouponsPage(int cosumeType) {
        loadCoupons(1, cosumeType);
    }

    /**
     * The two arguments reach the model in swapped order, consume type first, followed by the
     * fixed 20 and -1.0f.
     */
    public void loadCoupons(int canUseStatus, int cosumeType) {
        User user = PublicData.getInstance().getUser();
        otherModel.getCoupons(user, cosumeType, canUseStatus, 20, -1.0f);
    }

    public void loadFirstCouponsPage() {
        loadCoupons(1, -1);
    }

    @Subscribe
    public void getCouponsReturn(GetCouponsEvent event) {
        couponManagerView.stopRefreshAndLoadMore();
        // A missing event or coupons object only ends the refresh, leaving the coupons already
        // shown in place.
        if (event != null && event.getCoupons() != null) {
            Coupons coupons = event.getCoupons();
            couponManagerView.showCoupons(coupons);
        }
    }
}
