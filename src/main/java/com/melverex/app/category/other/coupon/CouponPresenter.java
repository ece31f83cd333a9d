/*
 * Presenter for a coupon list. It keeps the loaded coupons and the selected coupon in the shared
 * app model and fetches coupons for the current user from the user service. loadCoupons builds the
 * request parameters and runs the request through RequestExecutor, and its callbacks drive the
 * view's list, loading indicator and load-more state.
 */
package com.melverex.app.category.other.coupon;

import android.support.annotation.NonNull;

import com.melverex.app.pojo.Coupon;
import com.melverex.app.pojo.Coupons;
import com.melverex.app.pojo.LyUser;

import lib.shared.core.model.AppModel;
import lib.shared.core.ui.contract.coupon.CouponContract;
import lib.shared.core.network.request.RequestSubscriber;
import lib.shared.core.network.request.ResponseCallback;
import lib.shared.core.network.request.UserRequestBuilder;
import lib.shared.core.service.UserService;
import lib.shared.core.util.RequestExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPresenter implements CouponContract.Presenter {

    public AppModel appModel;

    public UserService userService;

    public final CouponContract.View view;

    public CouponPresenter(@NonNull CouponContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public List<Coupon> getCoupons() {
        return appModel.getCoupons();
    }

    @Override
    public LyUser getUser() {
        return appModel.getUser();
    }

    @Override
    public void loadCoupons(int type) {
        // Shortcut for page 1 with no order amount, so the request carries a page number and the
        // loading indicator is shown.
        loadCoupons(1, type, 0);
    }

    @Override
    public Coupon getSelectedCoupon() {
        return appModel.getSelectedCoupon();
    }

    @Override
    public void setSelectedCoupon(Coupon coupon) {
        appModel.setSelectedCoupon(coupon);
    }

    @Override
    public void destroy() {
        view.release();
    }

    @Override
    public void setCoupons(List<Coupon> coupons) {
        appModel.setCoupons(coupons);
    }

    @Override
    public void loadCoupons(int page, int type, float totalAmount) {
        Map<String, Object> paramMap = new HashMap<>();
        // getUser must return a non-null user here; otherwise building the map fails before any
        // request is sent.
        paramMap.put("user_id", getUser().getUserId());
        // A negative type leaves the type filter out of the request entirely.
        if (type >= 0) {
            paramMap.put("type", "" + type);
        }
        // A positive order amount replaces paging, so the request then carries order_total_amount
        // and no page key. For example, loadCoupons(2, -1, 0) sends only user_id, page 2 and
        // page_num 20.
        if (totalAmount > 0) {
            paramMap.put("order_total_amount", "" + totalAmount);
        } else {
            paramMap.put("page", page);
        }
        paramMap.put("page_num", 20);
        // Only the first page shows the full loading indicator; later pages rely on the load-more
        // state.
        if (page == 1) {
            view.showLoading();
        }

        RequestExecutor.execute(
            userService.getCoupons(paramMap).compose(new UserRequestBuilder()),
            new RequestSubscriber(new ResponseCallback<Coupons>() {

                @Override
                public void onSuccess(Coupons coupons) {
                    // A null body or null list leaves the shown coupons untouched, but the loading
                    // and load-more states are still cleared.
                    if (coupons != null && coupons.getCouponList() != null) {
                        view.showCoupons(coupons);
                    }
                    view.hideLoading();
                    view.stopLoadMore();
                }

                @Override
                public void onCancel() {
                    view.hideLoading();
                    view.stopLoadMore();
                }

                @Override
                public void onFinish() {
                    view.hideLoading();
                    view.stopLoadMore();
                }
            }, view, 4)
        );
    }

}
