package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.greendao.TrainStation;

public interface ITrainQueryModel extends BaseModel {
    void queryTrains(TrainStation fromStation, TrainStation toStation, String trainDate);

    /**
     * tap comes first; the remaining three match queryTrains and keep the same order.
     */
    void queryTrainsByDate(String tap, TrainStation fromStation,TrainStation toStation,String trainDate);
}
