package com.melverex.professional.utils;

import com.melverex.professional.app.MainApplication;
import com.melverex.professional.greendao.DaoMaster;
import com.melverex.professional.greendao.DaoSession;

/**
 * 本地数据库管理类: one greenDAO session over the app's database file, opened on first use.
 */
public class DatabaseManager {
    private static final String DATABASE_NAME = "professional.db";
    private static DatabaseManager instance;
    private static Object lock = new Object();

    private DaoSession daoSession;

    private DatabaseManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MainApplication
                .getInstance(), DATABASE_NAME, null);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }

        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
