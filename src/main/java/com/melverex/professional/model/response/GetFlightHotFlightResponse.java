/*
 * Adds a FlightHotFlightList data field to the shared base response; getData hands back whatever
 * setData last stored, null at first.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.FlightHotFlightList;

public class GetFlightHotFlightResponse extends NewLyBaseResponse {

  private FlightHotFlightList data;

  public FlightHotFlightList getData() {
    return data;
  }

  public void setData(FlightHotFlightList data) {
    this.data = data;
  }

  public GetFlightHotFlightResponse() {
  }

}
