/*
 * Adds a FlightOrderList payload to the shared base response in one data field, null after
 * construction until setData replaces it.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.FlightOrderList;

public class FlightOrderListResponse extends NewLyBaseResponse {

  private FlightOrderList data;

  public FlightOrderList getData() {
    return data;
  }

  public void setData(FlightOrderList data) {
    this.data = data;
  }

  public FlightOrderListResponse() {
  }
}
