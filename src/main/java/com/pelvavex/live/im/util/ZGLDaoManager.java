/*
 * Process-wide holder of the one greenDAO session for the database oim.db. init must run before
 * getDaoSession returns anything but null; setDebug toggles greenDAO's global query logging.
 */
package com.pelvavex.live.im.util;

import android.content.Context;

import com.pelvavex.live.im.greendao.gen.DaoMaster;
import com.pelvavex.live.im.greendao.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * greenDAO 数据库的唯一入口：一个库，一个会话
 */
public class ZGLDaoManager {
    public static final String DB_NAME = "oim.db";
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built object.
     */
    public static volatile ZGLDaoManager INSTANCE;
    public DaoSession mDaoSession;

    public static ZGLDaoManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ZGLDaoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ZGLDaoManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Synchronized and guarded by the null check, so only the first call with a non-null context
     * opens the database; later calls do nothing.
     */
    public synchronized void init(Context context) {
        if (mDaoSession == null && context != null) {
            // The dev session's open helper drops and recreates every table when the schema
            // version goes up, so stored messages do not survive such an upgrade.
            mDaoSession = DaoMaster.newDevSession(context.getApplicationContext(), DB_NAME);
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void setDebug(boolean debug) {
        // SQL and values are logged only when debug is requested and the IM log switch is also on.
        QueryBuilder.LOG_SQL = debug && ZGLLogUtils.sLogEnabled;
        QueryBuilder.LOG_VALUES = debug && ZGLLogUtils.sLogEnabled;
    }
}
