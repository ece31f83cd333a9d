/*
 * Adds one FlightOrder data field to the shared base response; a new instance holds null there
 * until setData stores an order.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.FlightOrder;

public class AddFlightOrderResponse extends NewLyBaseResponse {

  private FlightOrder data;

  public FlightOrder getData() {
    return data;
  }

  public void setData(FlightOrder data) {
    this.data = data;
  }

  public AddFlightOrderResponse() {
  }

}
