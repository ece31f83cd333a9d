package com.melverex.professional.core;

import com.melverex.professional.greendao.TrainStation;

import java.util.Comparator;

/**
 * Orders train stations by sort letter with the rule of StationComparator: "@" first, "#" last.
 */
public class TrainStationComparator implements Comparator<TrainStation> {
    private final StationComparator stationComparator = new StationComparator();

    @Override
    public int compare(TrainStation station, TrainStation station2) {
        return stationComparator.compareSortLetters(station, station2);
    }
}
