/*
 * Extends the shared base response with a FlightHotCityList data field; getData returns null until
 * setData stores a list.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.FlightHotCityList;

public class GetFlightHotCityResponse extends NewLyBaseResponse {

  private FlightHotCityList data;

  public FlightHotCityList getData() {
    return data;
  }

  public void setData(FlightHotCityList data) {
    this.data = data;
  }

  public GetFlightHotCityResponse() {
  }

}
