/*
 * A fastjson TypeReference subclass that fixes the parse target to EditPassengerResponse; owner
 * only stores the listener that created it.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.EditPassengerResponse;

class EditPassengerResponseType extends TypeReference<EditPassengerResponse> {

    final EditPassengerListener owner;

    EditPassengerResponseType(EditPassengerListener owner) {
        this.owner = owner;
    }
}
