/*
 * Adds a HotelOrder data field to the shared base response, empty after the no-argument
 * constructor until setData fills it.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.HotelOrder;

public class HotelCreateOrderResponse extends NewLyBaseResponse {

  private HotelOrder data;

  public HotelOrder getData() {
    return data;
  }

  public void setData(HotelOrder data) {
    this.data = data;
  }

  public HotelCreateOrderResponse() {

  }

}
