/*
 * Adds a HotelProvinceList data field to the shared base response; getData returns null until
 * setData stores the list.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.HotelProvinceList;

public class HotelLocationResponse extends NewLyBaseResponse {

  private HotelProvinceList data;

  public HotelProvinceList getData() {
    return data;
  }

  public void setData(HotelProvinceList data) {
    this.data = data;
  }

  public HotelLocationResponse() {
  }

}
