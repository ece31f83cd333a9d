/*
 * Extends the shared base response with a HotelOrderDetailTemp data field, null after the
 * no-argument constructor until setData assigns one.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.HotelOrderDetailTemp;

public class GetHotelOrderDetailResponse extends NewLyBaseResponse {

  private HotelOrderDetailTemp data;

  public HotelOrderDetailTemp getData() {
    return data;
  }

  public void setData(HotelOrderDetailTemp data) {
    this.data = data;
  }

  public GetHotelOrderDetailResponse() {
  }

}
