/*
 * Wraps one TrainInfo with two accompanying strings and can derive its seat list.
 * updateTrainSeatList passes the wrapped TrainInfo to TrainSeat.parseTrainSeat and stores the
 * resulting list back into that same object.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class TrainItem implements Serializable {

    private String       buttonTextInfo;
    private TrainInfo    queryLeftNewDTO;
    private String       secretStr;

    public String getButtonTextInfo() {
        return buttonTextInfo;
    }

    public TrainInfo getQueryLeftNewDTO() {
        return queryLeftNewDTO;
    }

    public String getSecretStr() {
        return secretStr;
    }

    public void setButtonTextInfo(String buttonTextInfo) {
        this.buttonTextInfo = buttonTextInfo;
    }

    public void setQueryLeftNewDTO(TrainInfo queryLeftNewDTO) {
        this.queryLeftNewDTO = queryLeftNewDTO;
    }

    public void setSecretStr(String secretStr) {
        this.secretStr = secretStr;
    }


    @Override
    public String toString() {
        return "TrainItem{" +
                "queryLeftNewDTO=" + queryLeftNewDTO +
                ", secretStr='" + secretStr + '\'' +
                ", buttonTextInfo='" + buttonTextInfo + '\'' +
                '}';
    }

    /**
     * If queryLeftNewDTO is null, parseTrainSeat returns null, but the call on the null receiver
     * then throws NullPointerException. Each call rebuilds the list from the current strings.
     */
    public void updateTrainSeatList() {
        queryLeftNewDTO.setTrainSeatList(TrainSeat.parseTrainSeat(queryLeftNewDTO));
    }
}
