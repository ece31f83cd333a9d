package com.melverex.professional.model.impl;

import com.alibaba.fastjson.TypeReference;
import com.melverex.professional.model.response.GetPassengersResponse;

/**
 * A fastjson TypeReference subclass that fixes the parse target to GetPassengersResponse; owner
 * only stores the listener that created it.
 */
class GetPassengersResponseType extends TypeReference<GetPassengersResponse> {

    final GetPassengersListener owner;

    GetPassengersResponseType(GetPassengersListener owner) {
        this.owner = owner;
    }
}
