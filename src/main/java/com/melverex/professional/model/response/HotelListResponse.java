/*
 * Extends the shared base response with a HotelList data field, which starts null and changes only
 * through setData.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.HotelList;

public class HotelListResponse extends NewLyBaseResponse {
  private HotelList data;

  public HotelList getData() {
    return data;
  }

  public void setData(HotelList data) {
    this.data = data;
  }
}
