/*
 * Holds a list of TrainNoItem entries under the property data; the list is stored and returned as
 * given and stays null until set.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class TrainNo implements Serializable {

    private List<TrainNoItem> data;

    public List<TrainNoItem> getData() {
        return data;
    }

    public void setData(List<TrainNoItem> data) {
        this.data = data;
    }
}
