/*
 * Maps HotelBusinessDistrict objects to the HOTEL_BUSINESS_DISTRICT SQLite table for greenDAO.
 * createTable and dropTable manage the schema, bindValues writes one entity into a prepared
 * statement, readEntity and readKey rebuild it from cursor columns, and a cached query lists one
 * city's districts. Column positions 0 to 5 are shared by Properties, the CREATE statement, the
 * bind indexes (shifted by one) and the cursor offsets, so any new column must be placed
 * consistently in all of them.
 */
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
 * DAO for table HOTEL_BUSINESS_DISTRICT.
*/
public class HotelBusinessDistrictDao extends AbstractDao<HotelBusinessDistrict, Long> {

    public static final String TABLENAME = "HOTEL_BUSINESS_DISTRICT";

    /**
     * Properties of entity HotelBusinessDistrict.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column. Each ordinal equals the cursor
         * offset that readEntity uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BusinessDistrictCode = new Property(1, String.class, "businessDistrictCode", false, "BUSINESS_DISTRICT_CODE");
        public final static Property BusinessDistrictName = new Property(2, String.class, "businessDistrictName", false, "BUSINESS_DISTRICT_NAME");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "PINYIN");
        public final static Property ShortPinyin = new Property(4, String.class, "shortPinyin", false, "SHORT_PINYIN");
        public final static Property CityCode = new Property(5, String.class, "cityCode", false, "CITY_CODE");
    };

    /**
     * Built once on first use, then reused by every thread through forCurrentThread.
     */
    private Query<HotelBusinessDistrict> hotelCity_HotelBusinessDistrictListQuery;

    public HotelBusinessDistrictDao(DaoConfig config) {
        super(config);
    }
    
    public HotelBusinessDistrictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, both the table and the index statement accept an existing schema, so a
        // repeated call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOTEL_BUSINESS_DISTRICT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BUSINESS_DISTRICT_CODE\" TEXT," + // 1: businessDistrictCode
                "\"BUSINESS_DISTRICT_NAME\" TEXT," + // 2: businessDistrictName
                "\"PINYIN\" TEXT," + // 3: pinyin
                "\"SHORT_PINYIN\" TEXT," + // 4: shortPinyin
                "\"CITY_CODE\" TEXT);"); // 5: cityCode
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_HOTEL_BUSINESS_DISTRICT_BUSINESS_DISTRICT_CODE ON HOTEL_BUSINESS_DISTRICT" +
                " (\"BUSINESS_DISTRICT_CODE\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOTEL_BUSINESS_DISTRICT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HotelBusinessDistrict entity) {
        // The statement is reused, so clearing it first makes each null field below bind as SQL
        // NULL instead of a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the Property ordinal. A null id stays
            // NULL, so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
 
        String businessDistrictCode = entity.getBusinessDistrictCode();
        if (businessDistrictCode != null) {
            stmt.bindString(2, businessDistrictCode);
        }
 
        String businessDistrictName = entity.getBusinessDistrictName();
        if (businessDistrictName != null) {
            stmt.bindString(3, businessDistrictName);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(4, pinyin);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(5, shortPinyin);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(6, cityCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. A NULL key column returns
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HotelBusinessDistrict readEntity(Cursor cursor, int offset) {
        // Constructor arguments must keep column order 0 to 5.
        HotelBusinessDistrict entity = new HotelBusinessDistrict( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // businessDistrictCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // businessDistrictName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pinyin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shortPinyin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // cityCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HotelBusinessDistrict entity, int offset) {
        // Refills an existing object in place and overwrites every field, with null for NULL
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBusinessDistrictCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessDistrictName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPinyin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(HotelBusinessDistrict entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so the object holds its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HotelBusinessDistrict entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "hotelBusinessDistrictList" to-many relationship of HotelCity. */
    public List<HotelBusinessDistrict> _queryHotelCity_HotelBusinessDistrictList(String cityCode) {
        // The lock makes sure the shared query is built only once, even when several threads ask
        // at the same moment.
        synchronized (this) {
            if (hotelCity_HotelBusinessDistrictListQuery == null) {
                QueryBuilder<HotelBusinessDistrict> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter below puts the city code in its
                // place.
                queryBuilder.where(Properties.CityCode.eq(null));
                hotelCity_HotelBusinessDistrictListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb another thread's call.
        Query<HotelBusinessDistrict> query = hotelCity_HotelBusinessDistrictListQuery.forCurrentThread();
        query.setParameter(0, cityCode);
        // Returns districts whose CITY_CODE equals the argument. A null cityCode matches no rows
        // under SQL equality.
        return query.list();
    }

}
