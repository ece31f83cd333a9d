/*
 * A fastjson TypeReference subclass that fixes the parse target to DeletePassengerResponse; owner
 * only stores the listener that created it.
 */
package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.DeletePassengerResponse;

class DeletePassengerResponseType extends TypeReference<DeletePassengerResponse> {

    final DeletePassengerListener owner;

    DeletePassengerResponseType(DeletePassengerListener owner) {
        this.owner = owner;
    }
}
