/*
 * Presenter behind the scheme screen that turns an incoming order reference into navigation. It
 * reads the stored scheme data and the current user from the shared AppModel. loadOrder fetches
 * the order, stores it in AppModel and routes to the order detail page. Each outcome that yields
 * no order falls back to the splash activity: an empty id, an empty response, a cancel or a
 * failure. appModel and orderService are public fields that must be assigned before these methods
 * are called.
 */
package com.melverex.app.category.message.scheme;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.melverex.app.category.other.splash.SplashActivity;
import com.melverex.app.pojo.LyOrderDetail;
import com.melverex.app.pojo.LyUser;

import e.h.a.a.AppModel;
import e.h.a.b.f.c.SchemeContract;
import e.h.a.b.f.c.SchemeView;
import e.h.a.f.d.RequestSubscriber;
import e.h.a.f.d.ResponseCallback;
import e.h.a.f.d.UserRequestBuilder;
import e.h.a.h.OrderService;
import e.h.a.i.RequestExecutor;

/**
 * SchemeActivity
 */

public class SchemePresenter implements SchemeContract {

    public final SchemeView view;

    public AppModel appModel;

    public OrderService orderService;
    public SchemePresenter(@NonNull SchemeView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void onBack() {
        view.finish();
    }

    @Override
    public String getSchemeData() {
        return appModel.getSchemeData();
    }

    @Override
    public boolean isCurrentUser(String userId) {
        // Returns false when no user is stored. Otherwise the stored user's id is compared to
        // userId with equals, so the match is exact and case sensitive, and a null userId never
        // matches.
        LyUser user = appModel.getUser();
        return user != null && user.getUserId().equals(userId);
    }

    @Override
    public void loadOrder(int serviceType, String orderId) {
        // A null or empty orderId sends no request and opens splash at once.
        if (TextUtils.isEmpty(orderId)) {
            view.startActivity(SplashActivity.class);
        } else {
            RequestExecutor.execute(
                    orderService.queryOrder(serviceType, orderId).build(new UserRequestBuilder()),
                    new RequestSubscriber<>(
                            new ResponseCallback<LyOrderDetail>() {
                                @Override
                                public void onSuccess(LyOrderDetail data) {
                                    // The order goes into AppModel before navigating because the
                                    // detail route reads it from there; a missing body or a
                                    // missing order goes to splash instead.
                                    if (data != null && data.getOrder() != null) {
                                        appModel.setOrder(data.getOrder());
                                        view.navigate("/order/detail");
                                    } else {
                                        navigateToSplash();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    navigateToSplash();
                                }

                                @Override
                                public void onFailure() {
                                    navigateToSplash();
                                }
                            },
                            view
                    )
            );
        }
    }

    /**
     * The single fallback used by each unsuccessful outcome of loadOrder.
     */
    public final void navigateToSplash() {
        view.startActivity(SplashActivity.class);
    }
}
