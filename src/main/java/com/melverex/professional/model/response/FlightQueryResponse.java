/*
 * Holds a FlightList result in a data field on top of the shared base response, null until setData
 * assigns it.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.FlightList;

public class FlightQueryResponse extends NewLyBaseResponse {

  private FlightList data;

  public FlightList getData() {
    return data;
  }

  public void setData(FlightList data) {
    this.data = data;
  }

  public FlightQueryResponse() {
  }

}
