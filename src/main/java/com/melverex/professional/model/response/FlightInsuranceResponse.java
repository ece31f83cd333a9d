/*
 * Adds a FlightInsuranceList data field to the shared base response; getData returns null until
 * setData has filled it.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.FlightInsuranceList;

public class FlightInsuranceResponse extends NewLyBaseResponse {

  private FlightInsuranceList data;

  public FlightInsuranceList getData() {
    return data;
  }

  public void setData(FlightInsuranceList data) {
    this.data = data;
  }

  public FlightInsuranceResponse() {
  }

}
