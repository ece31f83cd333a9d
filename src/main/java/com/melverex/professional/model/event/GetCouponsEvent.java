/*
 * Carries one Coupons object as an event payload. The constructor and setter store the reference
 * as given.
 */
package com.melverex.professional.model.event;

import com.melverex.professional.model.entities.Coupons;

public class GetCouponsEvent {
    private Coupons coupons;

    public GetCouponsEvent(Coupons coupons) {
        this.coupons = coupons;
    }

    public Coupons getCoupons() {
        return coupons;
    }

    public void setCoupons(Coupons coupons) {
        this.coupons = coupons;
    }
}
