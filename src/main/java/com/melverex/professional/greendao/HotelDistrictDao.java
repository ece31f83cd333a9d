package com.melverex.professional.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table HOTEL_DISTRICT.
*/
public class HotelDistrictDao extends AbstractDao<HotelDistrict, Long> {

    public static final String TABLENAME = "HOTEL_DISTRICT";

    /**
     * Properties of entity HotelDistrict.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DistrictCode = new Property(1, String.class, "districtCode", false, "DISTRICT_CODE");
        public final static Property DistrictName = new Property(2, String.class, "districtName", false, "DISTRICT_NAME");
        public final static Property CityCode = new Property(3, String.class, "cityCode", false, "CITY_CODE");
    };

    private Query<HotelDistrict> hotelCity_HotelDistrictListQuery;

    public HotelDistrictDao(DaoConfig config) {
        super(config);
    }
    
    public HotelDistrictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOTEL_DISTRICT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISTRICT_CODE\" TEXT," + // 1: districtCode
                "\"DISTRICT_NAME\" TEXT," + // 2: districtName
                "\"CITY_CODE\" TEXT);"); // 3: cityCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOTEL_DISTRICT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HotelDistrict entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String districtCode = entity.getDistrictCode();
        if (districtCode != null) {
            stmt.bindString(2, districtCode);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(3, districtName);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HotelDistrict readEntity(Cursor cursor, int offset) {
        HotelDistrict entity = new HotelDistrict( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // districtCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // districtName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cityCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HotelDistrict entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDistrictCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDistrictName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HotelDistrict entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HotelDistrict entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "hotelDistrictList" to-many relationship of HotelCity. */
    public List<HotelDistrict> _queryHotelCity_HotelDistrictList(String cityCode) {
        synchronized (this) {
            if (hotelCity_HotelDistrictListQuery == null) {
                QueryBuilder<HotelDistrict> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CityCode.eq(null));
                hotelCity_HotelDistrictListQuery = queryBuilder.build();
            }
        }
        Query<HotelDistrict> query = hotelCity_HotelDistrictListQuery.forCurrentThread();
        query.setParameter(0, cityCode);
        return query.list();
    }

}
