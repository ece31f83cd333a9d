/*
 * Extends the shared base response with an AirportList data field, read through getData and null
 * until setData assigns a list.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.AirportList;

public class AirportListResponse extends NewLyBaseResponse {

  private AirportList data;

  public AirportList getData() {
    return data;
  }

  public void setData(AirportList data) {
    this.data = data;
  }

  public AirportListResponse() {
  }

}
