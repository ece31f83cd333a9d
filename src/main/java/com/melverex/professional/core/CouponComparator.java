package com.melverex.professional.core;

import com.melverex.professional.model.entities.Coupon;

import java.util.Comparator;

/**
 * Orders coupons that meet their condition ahead of those that don't. Two fitting coupons compare
 * equal, so a stable sort keeps their order.
 */
public class CouponComparator implements Comparator<Coupon> {
    @Override
    public int compare(Coupon coupon, Coupon coupon2) {
        return compareByFitCondition(coupon, coupon2);
    }

    public int compareByFitCondition(Coupon coupon, Coupon coupon2){
        if (coupon.isFitCondition()==coupon2.isFitCondition()){
            return 0;
        }else {
            // Reached when exactly one coupon fits. The first argument goes first only
            // when it fits itself.
            return coupon.isFitCondition()?-1:1;
        }
    }
}
