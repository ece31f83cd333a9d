package com.melverex.professional.greendao;

/**
 * Common base of the entities shown in the station pickers (TrainStation, Airport, HotelCity):
 * the name that is listed and searched, its full and short pinyin, and the sort letter.
 */
public abstract class Station {

    public abstract String getStationName();

    public abstract String getQuanPin();

    public abstract String getJianPin();

    public abstract String getSortLetters();
}
