package com.melverex.professional.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table TRAIN_STATION.
*/
public class TrainStationDao extends AbstractDao<TrainStation, Long> {

    public static final String TABLENAME = "TRAIN_STATION";

    /**
     * Properties of entity TrainStation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is the station's own number (the sixth field of the station list, from 0 on),
         * stored as the row id; callers name it Id like the key of the other station tables.
         */
        public final static Property Id = new Property(0, Long.class, "stationId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property StationName = new Property(2, String.class, "stationName", false, "STATION_NAME");
        public final static Property StationCode = new Property(3, String.class, "stationCode", false, "STATION_CODE");
        public final static Property QuanPin = new Property(4, String.class, "quanPin", false, "QUAN_PIN");
        public final static Property JianPin = new Property(5, String.class, "jianPin", false, "JIAN_PIN");
        public final static Property SortLetters = new Property(6, String.class, "sortLetters", false, "SORT_LETTERS");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
    };


    public TrainStationDao(DaoConfig config) {
        super(config);
    }
    
    public TrainStationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIN_STATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: stationId
                "\"NAME\" TEXT," + // 1: name
                "\"STATION_NAME\" TEXT," + // 2: stationName
                "\"STATION_CODE\" TEXT," + // 3: stationCode
                "\"QUAN_PIN\" TEXT," + // 4: quanPin
                "\"JIAN_PIN\" TEXT," + // 5: jianPin
                "\"SORT_LETTERS\" TEXT," + // 6: sortLetters
                "\"TYPE\" INTEGER);"); // 7: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIN_STATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TrainStation entity) {
        stmt.clearBindings();
 
        Long stationId = entity.getStationId();
        if (stationId != null) {
            stmt.bindLong(1, stationId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String stationName = entity.getStationName();
        if (stationName != null) {
            stmt.bindString(3, stationName);
        }
 
        String stationCode = entity.getStationCode();
        if (stationCode != null) {
            stmt.bindString(4, stationCode);
        }
 
        String quanPin = entity.getQuanPin();
        if (quanPin != null) {
            stmt.bindString(5, quanPin);
        }
 
        String jianPin = entity.getJianPin();
        if (jianPin != null) {
            stmt.bindString(6, jianPin);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(7, sortLetters);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrainStation readEntity(Cursor cursor, int offset) {
        TrainStation entity = new TrainStation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // stationId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stationName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stationCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // quanPin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jianPin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sortLetters
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainStation entity, int offset) {
        entity.setStationId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStationName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStationCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuanPin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJianPin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortLetters(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TrainStation entity, long rowId) {
        entity.setStationId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrainStation entity) {
        if(entity != null) {
            return entity.getStationId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
