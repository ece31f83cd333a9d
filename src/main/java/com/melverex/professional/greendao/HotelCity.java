/*
 * City entity for hotel search that also acts as a Station, returning cityName, pinyin,
 * shortPinyin and sortLetters through the Station getters. It can be filled from JSON, including
 * its district lists, or loaded by greenDAO, which calls __setDaoSession so that delete, refresh,
 * update and the lazy list getters can reach the database. Each lazy getter queries districts by
 * cityCode only while its list is null and then caches the result; the reset methods clear that
 * cache.
 */
package com.melverex.professional.greendao;

import com.alibaba.fastjson.annotation.JSONField;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * 城市
 */
public class HotelCity extends Station implements Serializable{
    private Long id;
    @JSONField(name = "city_code")
    private String cityCode;
    @JSONField(name = "city_name")
    private String cityName;
    private String pinyin;
    @JSONField(name = "short_pinyin")
    private String shortPinyin;
    private String sortLetters;
    private Integer type;
    private String provinceCode;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HotelCityDao myDao;

    /**
     * When JSON supplies business_district_list, this list is already filled, and the getter
     * returns it without any query.
     */
    @JSONField(name = "business_district_list")
    private List<HotelBusinessDistrict> hotelBusinessDistrictList;

    @JSONField(name = "district_list")
    private List<HotelDistrict> hotelDistrictList;

    public HotelCity() {
    }

    public HotelCity(Long id) {
        this.id = id;
    }

    public HotelCity(Long id, String cityCode, String cityName, String pinyin, String shortPinyin, String sortLetters, Integer type, String provinceCode) {
        this.id = id;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.pinyin = pinyin;
        this.shortPinyin = shortPinyin;
        this.sortLetters = sortLetters;
        this.type = type;
        this.provinceCode = provinceCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO, which detaches the entity.
        myDao = daoSession != null ? daoSession.getHotelCityDao() : null;
    }

    public void delete() {
        if (myDao == null) throw new DaoException("Entity is detached from DAO context");
        myDao.delete(this);
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<HotelBusinessDistrict> getHotelBusinessDistrictList() {
        if (hotelBusinessDistrictList == null) {
            // Only a missing list needs the session. A list set by JSON or by the setter is
            // returned even while the entity is detached.
            if (daoSession == null) throw new DaoException("Entity is detached from DAO context");
            HotelBusinessDistrictDao targetDao = daoSession.getHotelBusinessDistrictDao();
            // Looks districts up by cityCode, not by id, using whatever cityCode holds at this
            // moment. A later change to cityCode leaves a cached list as it is until reset.
            List<HotelBusinessDistrict> hotelBusinessDistrictListNew = targetDao._queryHotelCity_HotelBusinessDistrictList(cityCode);
            synchronized (this) {
                // Checked again under the lock because another thread may have stored its list in
                // the meantime. The first stored list wins, and this thread's query result is
                // dropped.
                if(hotelBusinessDistrictList == null) {
                    hotelBusinessDistrictList = hotelBusinessDistrictListNew;
                }
            }
        }
        return hotelBusinessDistrictList;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<HotelDistrict> getHotelDistrictList() {
        if (hotelDistrictList == null) {
            if (daoSession == null) throw new DaoException("Entity is detached from DAO context");
            HotelDistrictDao targetDao = daoSession.getHotelDistrictDao();
            // Same lazy lookup as the business district list, keyed by cityCode through the
            // district DAO.
            List<HotelDistrict> hotelDistrictListNew = targetDao._queryHotelCity_HotelDistrictList(cityCode);
            synchronized (this) {
                if(hotelDistrictList == null) {
                    hotelDistrictList = hotelDistrictListNew;
                }
            }
        }
        return hotelDistrictList;
    }

    public Long getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    @Override
    public String getStationName() {
        return cityName;
    }

    @Override
    public String getQuanPin() {
        return pinyin;
    }

    @Override
    public String getJianPin() {
        return shortPinyin;
    }

    @Override
    public String getSortLetters() {
        // StationComparator calls equals on this value, so it must be set before cities are
        // sorted.
        return sortLetters;
    }

    public Integer getType() {
        return type;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        if (myDao == null) throw new DaoException("Entity is detached from DAO context");
        myDao.refresh(this);
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHotelBusinessDistrictList() {
        hotelBusinessDistrictList = null;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHotelDistrictList() {
        hotelDistrictList = null;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setHotelBusinessDistrictList(List<HotelBusinessDistrict> hotelBusinessDistrictList) {
        // A list set here is returned by the getter without any database lookup, even while the
        // entity is detached.
        this.hotelBusinessDistrictList = hotelBusinessDistrictList;
    }

    public void setHotelDistrictList(List<HotelDistrict> hotelDistrictList) {
        this.hotelDistrictList = hotelDistrictList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. */
    public void update() {
        if (myDao == null) throw new DaoException("Entity is detached from DAO context");
        myDao.update(this);
    }

}
