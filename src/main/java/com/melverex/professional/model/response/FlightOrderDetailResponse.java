/*
 * Extends the shared base response with a FlightOrderDetail data field, which the no-argument
 * constructor leaves null until setData assigns one.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.FlightOrderDetail;

public class FlightOrderDetailResponse extends NewLyBaseResponse {

  private FlightOrderDetail data;

  public FlightOrderDetail getData() {
    return data;
  }

  public void setData(FlightOrderDetail data) {
    this.data = data;
  }

  public FlightOrderDetailResponse() {
  }

}
