/*
 * Extends the shared base response with a PayList data field, null after construction until
 * setData assigns a list.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.PayList;

public class PayListResponse extends NewLyBaseResponse {

  private PayList data;

  public PayList getData() {
    return data;
  }

  public void setData(PayList data) {
    this.data = data;
  }

  public PayListResponse() {

  }

}
