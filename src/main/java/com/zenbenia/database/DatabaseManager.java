/*
 * One lazily created instance owns the DaoSession. init must run with a Context before
 * getDaoSession is used, and CodeTable.init does this before building its cache.
 */
package com.zenbenia.database;

import android.content.Context;

import com.zenbenia.database.gen.DaoMaster;
import com.zenbenia.database.gen.DaoSession;

/**
 * 数据库管理: opens the greenDAO database (code tables and crash logs) in the app's private
 * database directory and hands out its session.
 */
public class DatabaseManager {

    private static final String DB_NAME = "es_data.db";

    private static volatile DatabaseManager instance;

    private DaoSession daoSession;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the database on the first call; later calls keep the open session.
     */
    public synchronized void init(Context context) {
        // Because init is synchronized, two threads calling it at once still create only one
        // session; the second one finds it already set and returns.
        if (daoSession != null) {
            return;
        }

        // The application context is passed, so the helper never keeps an Activity that was handed
        // in; getWritableDb creates the database file on first open.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Null until init has run.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
