package com.melverex.professional.view.impl;

import static com.melverex.professional.TestSupport.next;
import static com.melverex.professional.TestSupport.settle;
import static com.melverex.professional.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melverex.professional.TestSupport;
import com.melverex.professional.config.PublicData;
import com.melverex.professional.model.entities.Coupon;
import com.melverex.professional.model.entities.User;
import com.syrotra.huochepiaotong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppAccountService;

/** The signed-in user's coupons, page by page from the personal tab, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    static final String MOBILE = "13900139000";

    @Before
    public void setUp() {
        TestSupport.services();
        User user = new User();
        user.setUser_id(AppAccountService.userId(MOBILE));
        user.setUser_phone(MOBILE);
        PublicData.getInstance().setUser(user);
        PublicData.getInstance().setUsableCoupons(null);
        PublicData.getInstance().setSelectedCoupon(null);
    }

    @Test
    public void browseCouponPagesFromThePersonalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_personal).performClick();
        settle(200);
        main.findViewById(R.id.personal_coupon_manager).performClick();
        CouponManagerActivity coupons = next(main, CouponManagerActivity.class);
        RecyclerView list = recycler(coupons.couponManagerList);
        settle(200);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // scrolling to the end loads the next page
        settle(100);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == AppAccountService.COUPONS_PER_USER);

        // browsing only: a tap picks nothing
        tap(list, list.getAdapter().getItemCount() - 1);
        assertNull(PublicData.getInstance().getSelectedCoupon());
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void pickACouponForATrainOrder() {
        Intent intent = new Intent().putExtra("order_type", 1).putExtra("order_total_amount", 150f);
        CouponManagerActivity picker = Robolectric.buildActivity(CouponManagerActivity.class, intent).setup().get();
        RecyclerView list = recycler(picker.couponManagerList);
        settle(200);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        settle(100);

        // only train and general coupons still valid today are offered
        int tooBig = -1;
        int fits = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Coupon c = PublicData.getInstance().getUsableCoupons().get(i);
            assertTrue(c.isUsefulTimeFlag() && (c.getCouponType() == 1 || c.getCouponType() == 0));
            if (c.getCouponLimitMoney() > 150 && tooBig < 0) {
                tooBig = i;
            } else if (c.getCouponLimitMoney() <= 150 && fits < 0) {
                fits = i;
            }
        }
        // a coupon whose limit is above the order's amount can't be picked
        tap(list, tooBig);
        assertFalse(picker.isFinishing());
        settle(350);
        tap(list, fits);
        assertTrue(picker.isFinishing());
        assertEquals(PublicData.getInstance().getUsableCoupons().get(fits).getId(),
                PublicData.getInstance().getSelectedCoupon().getId());
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
