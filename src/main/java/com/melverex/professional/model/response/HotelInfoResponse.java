/*
 * Adds a HotelInfo data field to the shared base response; with only the implicit constructor, it
 * starts out null.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.HotelInfo;

public class HotelInfoResponse extends NewLyBaseResponse {
  private HotelInfo data;

  public HotelInfo getData() {
    return data;
  }

  public void setData(HotelInfo data) {
    this.data = data;
  }
}
