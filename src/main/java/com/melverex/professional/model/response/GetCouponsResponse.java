/*
 * Adds a Coupons data field to the shared base response; with only the implicit constructor, the
 * field starts null.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.Coupons;

public class GetCouponsResponse extends NewLyBaseResponse {
  private Coupons data;

  public Coupons getData() {
    return data;
  }

  public void setData(Coupons data) {
    this.data = data;
  }
}
