/*
 * Extends the shared base response with a FlightOrderLogList data field; getData returns whatever
 * setData last stored, or null before any call.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.FlightOrderLogList;

public class FlightOrderLogResponse extends NewLyBaseResponse {

  private FlightOrderLogList data;

  public FlightOrderLogList getData() {
    return data;
  }

  public void setData(FlightOrderLogList data) {
    this.data = data;
  }

  public FlightOrderLogResponse() {
  }

}
