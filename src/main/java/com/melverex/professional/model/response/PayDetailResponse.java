/*
 * Adds a PayDetail data field to the shared base response; the no-argument constructor leaves it
 * null until setData fills it.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.PayDetail;

public class PayDetailResponse extends NewLyBaseResponse {

  private PayDetail data;

  public PayDetail getData() {
    return data;
  }

  public void setData(PayDetail data) {
    this.data = data;
  }

  public PayDetailResponse() {

  }

}
