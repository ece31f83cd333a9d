package com.melverex.professional.model;

import com.melverex.professional.app.BaseModel;
import com.melverex.professional.greendao.TrainStation;

public interface ITrainQueryModel extends BaseModel {
    void queryLeftTickets(TrainStation fromStation, TrainStation toStation, String trainDate);

    /**
     * The train number comes first; the remaining three match queryLeftTickets and keep the same order.
     */
    void queryTrainNo(String trainNo, TrainStation fromStation,TrainStation toStation,String trainDate);
}
