/*
 * Pairs the shared base response with one AllInformation payload in its data field; a freshly
 * constructed instance keeps that field null.
 */
package com.melverex.professional.model.response;

import com.melverex.professional.app.NewLyBaseResponse;
import com.melverex.professional.model.entities.AllInformation;

public class AllInformationResponse extends NewLyBaseResponse {

  private AllInformation data;

  public AllInformation getData() {
    return data;
  }

  public void setData(AllInformation data) {
    this.data = data;
  }

  public AllInformationResponse() {
  }

}
