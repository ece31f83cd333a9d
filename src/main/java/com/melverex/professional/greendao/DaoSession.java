/*
 * Builds one data-access object for each of seven entity types over a single SQLite database and
 * hands them out through getters. The constructor clones each shared config from the given map and
 * gives the clone an identity scope of the requested type. It then builds the DAO on that clone
 * and registers it under its entity class. The clones stay in fields because clear() later empties
 * their identity scopes, which the DAOs use as their cache of loaded entities.
 */
package com.melverex.professional.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config clones. Each DAO below is built on the same object stored here, so
     * clearing a scope through these fields clears that DAO's cache.
     */
    private final DaoConfig trainStationDaoConfig;
    private final DaoConfig orderDaoConfig;
    private final DaoConfig refundOrderDaoConfig;
    private final DaoConfig airportDaoConfig;
    private final DaoConfig hotelCityDaoConfig;
    private final DaoConfig hotelBusinessDistrictDaoConfig;
    private final DaoConfig hotelDistrictDaoConfig;

    private final TrainStationDao trainStationDao;
    private final OrderDao orderDao;
    private final RefundOrderDao refundOrderDao;
    private final AirportDao airportDao;
    private final HotelCityDao hotelCityDao;
    private final HotelBusinessDistrictDao hotelBusinessDistrictDao;
    private final HotelDistrictDao hotelDistrictDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so this session gets its own identity scope; a missing map entry
        // for any of the DAO classes throws NullPointerException here.
        trainStationDaoConfig = daoConfigMap.get(TrainStationDao.class).clone();
        // Each scope is set up before any DAO is constructed, because greenDAO's AbstractDao reads
        // the scope from its config when it is built. A DAO made earlier would keep no scope.
        trainStationDaoConfig.initIdentityScope(type);

        orderDaoConfig = daoConfigMap.get(OrderDao.class).clone();
        orderDaoConfig.initIdentityScope(type);

        refundOrderDaoConfig = daoConfigMap.get(RefundOrderDao.class).clone();
        refundOrderDaoConfig.initIdentityScope(type);

        airportDaoConfig = daoConfigMap.get(AirportDao.class).clone();
        airportDaoConfig.initIdentityScope(type);

        hotelCityDaoConfig = daoConfigMap.get(HotelCityDao.class).clone();
        hotelCityDaoConfig.initIdentityScope(type);

        hotelBusinessDistrictDaoConfig = daoConfigMap.get(HotelBusinessDistrictDao.class).clone();
        hotelBusinessDistrictDaoConfig.initIdentityScope(type);

        hotelDistrictDaoConfig = daoConfigMap.get(HotelDistrictDao.class).clone();
        hotelDistrictDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own clone, so the seven DAOs share no identity scope with one
        // another or with other sessions made from the same map.
        trainStationDao = new TrainStationDao(trainStationDaoConfig, this);
        orderDao = new OrderDao(orderDaoConfig, this);
        refundOrderDao = new RefundOrderDao(refundOrderDaoConfig, this);
        airportDao = new AirportDao(airportDaoConfig, this);
        hotelCityDao = new HotelCityDao(hotelCityDaoConfig, this);
        hotelBusinessDistrictDao = new HotelBusinessDistrictDao(hotelBusinessDistrictDaoConfig, this);
        hotelDistrictDao = new HotelDistrictDao(hotelDistrictDaoConfig, this);

        // Registering by entity class lets the base session's generic calls, such as insert or
        // load given an entity or its class, find the right DAO. An entity class with no
        // registered DAO cannot be handled that way.
        registerDao(TrainStation.class, trainStationDao);
        registerDao(Order.class, orderDao);
        registerDao(RefundOrder.class, refundOrderDao);
        registerDao(Airport.class, airportDao);
        registerDao(HotelCity.class, hotelCityDao);
        registerDao(HotelBusinessDistrict.class, hotelBusinessDistrictDao);
        registerDao(HotelDistrict.class, hotelDistrictDao);
    }
    
    /**
     * Empties all seven identity scopes, so later queries build fresh entity objects from the
     * database instead of returning instances cached earlier. Rows in the database are untouched.
     */
    public void clear() {
        trainStationDaoConfig.getIdentityScope().clear();
        orderDaoConfig.getIdentityScope().clear();
        refundOrderDaoConfig.getIdentityScope().clear();
        airportDaoConfig.getIdentityScope().clear();
        hotelCityDaoConfig.getIdentityScope().clear();
        hotelBusinessDistrictDaoConfig.getIdentityScope().clear();
        hotelDistrictDaoConfig.getIdentityScope().clear();
    }

    public OrderDao getOrderDao() {
        return orderDao;
    }

    public RefundOrderDao getRefundOrderDao() {
        return refundOrderDao;
    }

    public TrainStationDao getTrainStationDao() {
        return trainStationDao;
    }

    public AirportDao getAirportDao() {
        return airportDao;
    }

    public HotelCityDao getHotelCityDao() {
        return hotelCityDao;
    }

    public HotelBusinessDistrictDao getHotelBusinessDistrictDao() {
        return hotelBusinessDistrictDao;
    }

    public HotelDistrictDao getHotelDistrictDao() {
        return hotelDistrictDao;
    }

}
