/*
 * Adds a HotelSelector data field to the shared base response; getData returns the value last
 * passed to setData, null initially.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.HotelSelector;

public class GetHotelSelectorsResponse extends NewLyBaseResponse {

  private HotelSelector data;

  public HotelSelector getData() {
    return data;
  }

  public void setData(HotelSelector data) {
    this.data = data;
  }

  public GetHotelSelectorsResponse() {
  }

}
