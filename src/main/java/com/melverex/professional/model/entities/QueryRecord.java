/*
 * An empty Serializable base class that TrainQueryRecord extends.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;

public class QueryRecord implements Serializable {
    public QueryRecord() {
    }

}
