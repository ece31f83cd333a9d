/*
 * Extends the shared base response with a ReasonList data field, which starts null and is replaced
 * only by setData.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.ReasonList;

public class HotelRefundReasonResponse extends NewLyBaseResponse {
  private ReasonList data;

  public ReasonList getData() {
    return data;
  }

  public void setData(ReasonList data) {
    this.data = data;
  }
}
