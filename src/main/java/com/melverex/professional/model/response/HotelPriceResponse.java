/*
 * Adds a HotelPriceList data field to the shared base response; the implicit constructor leaves it
 * null until setData runs.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.HotelPriceList;

public class HotelPriceResponse extends NewLyBaseResponse {
  private HotelPriceList data;

  public HotelPriceList getData() {
    return data;
  }

  public void setData(HotelPriceList data) {
    this.data = data;
  }
}
