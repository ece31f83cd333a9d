/*
 * Station contract for a model; both of its calls take no arguments and return void.
 */
package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;

public interface ITrainStationModel extends BaseModel {
    void loadStations();

    void fetchStations();
}
