/*
 * Maps Order objects to the quoted table ORDER for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity into a prepared statement, and readKey and the readEntity
 * overloads build or refill entities from a cursor. All of them rely on one column order, from
 * orderId at position 0 to source at position 10, which Properties also encodes. Adding or moving
 * a column means changing every one of them together. The key is the orderId text itself, not a
 * SQLite row id.
 */
package com.melverex.professional.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ORDER".
*/
public class OrderDao extends AbstractDao<Order, String> {

    /**
     * ORDER is an SQL keyword, so every statement here wraps the name in double quotes; unquoted,
     * it would be a syntax error.
     */
    public static final String TABLENAME = "ORDER";

    /**
     * Properties of entity Order.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Only
         * OrderId has the flag set, and each ordinal equals the column's position in createTable.
         */
        public final static Property OrderId = new Property(0, String.class, "orderId", true, "ORDER_ID");
        public final static Property SequenceNo = new Property(1, String.class, "sequenceNo", false, "SEQUENCE_NO");
        public final static Property AgentOrderId = new Property(2, String.class, "agentOrderId", false, "AGENT_ORDER_ID");
        public final static Property AgentId = new Property(3, Integer.class, "agentId", false, "AGENT_ID");
        public final static Property AliTradeNo = new Property(4, String.class, "aliTradeNo", false, "ALI_TRADE_NO");
        public final static Property PrePayId = new Property(5, String.class, "prePayId", false, "PRE_PAY_ID");
        public final static Property UserMobile = new Property(6, String.class, "userMobile", false, "USER_MOBILE");
        public final static Property PayTimeOut = new Property(7, Integer.class, "payTimeOut", false, "PAY_TIME_OUT");
        public final static Property PayMaxTime = new Property(8, String.class, "payMaxTime", false, "PAY_MAX_TIME");
        public final static Property PayType = new Property(9, String.class, "payType", false, "PAY_TYPE");
        public final static Property Source = new Property(10, Integer.class, "source", false, "SOURCE");
    };

    /**
     * Builds a DAO with no session, for use apart from a DaoSession.
     */
    public OrderDao(DaoConfig config) {
        super(config);
    }
    
    public OrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "ORDER" (, so it
        // does nothing when the table already exists. With false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER\" (" +
                "\"ORDER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"SEQUENCE_NO\" TEXT," + // 1: sequenceNo
                "\"AGENT_ORDER_ID\" TEXT," + // 2: agentOrderId
                "\"AGENT_ID\" INTEGER," + // 3: agentId
                "\"ALI_TRADE_NO\" TEXT," + // 4: aliTradeNo
                "\"PRE_PAY_ID\" TEXT," + // 5: prePayId
                "\"USER_MOBILE\" TEXT," + // 6: userMobile
                "\"PAY_TIME_OUT\" INTEGER," + // 7: payTimeOut
                "\"PAY_MAX_TIME\" TEXT," + // 8: payMaxTime
                "\"PAY_TYPE\" TEXT," + // 9: payType
                "\"SOURCE\" INTEGER);"); // 10: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists false gives DROP TABLE "ORDER", which throws if there is no such
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Order entity) {
        // Statements are reused for many entities, so old bindings are cleared first. A null field
        // is then skipped and its parameter stays NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            // Bind indexes are 1-based, one above the column ordinal: orderId at ordinal 0 binds
            // to 1, and source at ordinal 10 binds to 11.
            stmt.bindString(1, orderId);
        }
 
        String sequenceNo = entity.getSequenceNo();
        if (sequenceNo != null) {
            stmt.bindString(2, sequenceNo);
        }
 
        String agentOrderId = entity.getAgentOrderId();
        if (agentOrderId != null) {
            stmt.bindString(3, agentOrderId);
        }
 
        Integer agentId = entity.getAgentId();
        if (agentId != null) {
            // The Integer is unboxed and widened to long for bindLong.
            stmt.bindLong(4, agentId);
        }
 
        String aliTradeNo = entity.getAliTradeNo();
        if (aliTradeNo != null) {
            stmt.bindString(5, aliTradeNo);
        }
 
        String prePayId = entity.getPrePayId();
        if (prePayId != null) {
            stmt.bindString(6, prePayId);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(7, userMobile);
        }
 
        Integer payTimeOut = entity.getPayTimeOut();
        if (payTimeOut != null) {
            stmt.bindLong(8, payTimeOut);
        }
 
        String payMaxTime = entity.getPayMaxTime();
        if (payMaxTime != null) {
            stmt.bindString(9, payMaxTime);
        }
 
        String payType = entity.getPayType();
        if (payType != null) {
            stmt.bindString(10, payType);
        }
 
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(11, source);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Order readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL INTEGER column becomes a null
        // Integer rather than whatever getInt returns for it.
        Order entity = new Order(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sequenceNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // agentOrderId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // agentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // aliTradeNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // prePayId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userMobile
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // payTimeOut
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // payMaxTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // payType
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // source
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Order entity, int offset) {
        // Overwrites every field of an existing instance in place, including the key, so callers
        // holding that object see the row's current values.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSequenceNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAgentOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAgentId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAliTradeNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrePayId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPayTimeOut(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPayMaxTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPayType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSource(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    @Override
    protected String updateKeyAfterInsert(Order entity, long rowId) {
        // The key is the caller-supplied orderId, so the SQLite rowId from the insert is ignored.
        return entity.getOrderId();
    }
    
    @Override
    public String getKey(Order entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Order has a setter for every column, which the in-place readEntity above needs.
        return true;
    }
    
}
