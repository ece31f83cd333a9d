/*
 * Extends the shared base response with a HotelPreBook data field, null after construction until
 * setData assigns a value.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.HotelPreBook;

public class HotelPreBookResponse extends NewLyBaseResponse {

  private HotelPreBook data;

  public HotelPreBook getData() {
    return data;
  }

  public void setData(HotelPreBook data) {
    this.data = data;
  }

  public HotelPreBookResponse() {
  }

}
