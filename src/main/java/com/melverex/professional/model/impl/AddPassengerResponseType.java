/*
 * A fastjson TypeReference subclass that fixes the parse target to AddPassengerResponse; owner
 * only stores the listener that created it.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.AddPassengerResponse;

class AddPassengerResponseType extends TypeReference<AddPassengerResponse> {

    final AddPassengerListener owner;

    AddPassengerResponseType(AddPassengerListener owner) {
        this.owner = owner;
    }
}
