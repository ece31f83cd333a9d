/*
 * Bean for one flight, filled by fastjson, whose cabin field holds a raw JSON object string rather
 * than parsed data. getCabin turns that string into a list of Cabin objects on its first
 * successful parse and keeps it in cabinList, so later calls return that same list without parsing
 * again. setCabin only replaces the string and does not clear cabinList, so once a list is cached
 * a newer cabin string is not read. On empty, malformed or keyless input getCabin returns null and
 * tries again on the next call.
 */
package com.melverex.professional.model.entities;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Flight implements Serializable {

    private String airlineCode;
    private String airlineCodename;
    private String arrCode;
    private String arrCodename;
    private String arrTime;
    // JSON object whose values are Cabin entries, parsed lazily into cabinList
    private String cabin;
    private String depCode;
    private String depCodename;
    private String depDate;
    private String depTime;
    private String flightNo;
    private String planeModel;

    /**
     * Cache for getCabin; null means not parsed yet or no usable cabin was found.
     */
    private List<Cabin> cabinList;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineCodename() {
        return airlineCodename;
    }

    public String getArrCode() {
        return arrCode;
    }

    public String getArrCodename() {
        return arrCodename;
    }

    public String getArrTime() {
        return arrTime;
    }

    public List<Cabin> getCabin() {
        // A cached list is returned as is, so every caller shares and can modify the same list
        // object.
        if (cabinList != null) {
            return cabinList;
        }

        try {
            // A null or empty string skips parsing and falls through to return null.
            if (!TextUtils.isEmpty(cabin)) {
                JSONObject jsonObject = JSON.parseObject(cabin);
                if (jsonObject != null) {
                    Set<String> keys = jsonObject.keySet();
                    if (keys != null && keys.size() > 0) {
                        // Keys serve only to reach their values and are not stored, so each
                        // cabin's key is lost; list order follows the key set's iteration order.
                        for (String key : keys) {
                            if (!TextUtils.isEmpty(key)) {
                                String value = jsonObject.getString(key);
                                // Entries with an empty value are skipped instead of producing a
                                // blank Cabin.
                                if (!TextUtils.isEmpty(value)) {
                                    // Each value is parsed as its own JSON text into a Cabin.
                                    Cabin _cabin = JSON.parseObject(value, new TypeReference<Cabin>() {
                                    });
                                    if (_cabin != null) {
                                        if (cabinList == null) {
                                            cabinList = new ArrayList<>();
                                        }
                                        cabinList.add(_cabin);
                                    }
                                }
                            }
                        }
                        // Reached whenever keys exist, yet cabinList can still be null here: for
                        // an input whose only key maps to an empty string, that entry is skipped,
                        // nothing is added and null is returned.
                        return cabinList;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            cabinList = null;
        }

        // An object with no keys, such as {}, also ends here with null.
        return null;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepCodename() {
        return depCodename;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getPlaneModel() {
        return planeModel;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlineCodename(String airlineCodename) {
        this.airlineCodename = airlineCodename;
    }

    public void setArrCode(String arrCode) {
        this.arrCode = arrCode;
    }

    public void setArrCodename(String arrCodename) {
        this.arrCodename = arrCodename;
    }

    public void setArrTime(String arrTime) {
        this.arrTime = arrTime;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    public void setDepCodename(String depCodename) {
        this.depCodename = depCodename;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setPlaneModel(String planeModel) {
        this.planeModel = planeModel;
    }
}
