/*
 * Orders Station entries by their sort letters: "@" entries lead, "#" entries trail, the rest
 * follow plain String order, and equal letters tie at 0.
 */
package com.melverex.professional.core;

import com.melverex.professional.greendao.Station;

import java.util.Comparator;

public class StationComparator implements Comparator<Station> {
    @Override
    public int compare(Station station, Station station2) {
        return compareSortLetters(station,station2);
    }

    public int compareSortLetters(Station station, Station station2) {
        // 根据首字母ABCDEFG...来排序，"@"在最前，"#"在最后
        if (station.getSortLetters().equals(station2.getSortLetters())) {
            return 0;
        } else if (station.getSortLetters().equals("@")|| station2.getSortLetters().equals("#")) {
            return -1;
        } else if (station.getSortLetters().equals("#")
                || station2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return station.getSortLetters().compareTo(station2.getSortLetters());
        }
    }
}
