/*
 * Creates, drops and registers the six greenDAO entity tables of schema version 11 and hands out
 * DaoSession objects built from the registered DAO configs. The constructor registers each DAO
 * class, which fills the inherited daoConfigMap that both newSession variants pass on. The open
 * helpers tie the on-disk database to SCHEMA_VERSION: a new database gets all tables created, and
 * DevOpenHelper answers a version change by dropping and recreating every table, which erases
 * stored rows.
 */
package com.pelvavex.live.im.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

@SuppressWarnings("ALL")
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes an existing database go through onUpgrade the next time it is
     * opened.
     */
    public static final int SCHEMA_VERSION = 11;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables already present are left untouched.
        MsgDiscInfoDao.createTable(db, ifNotExists);
        MsgTableDao.createTable(db, ifNotExists);
        OIMFileDownloadBeanDao.createTable(db, ifNotExists);
        OIMMsgContentDao.createTable(db, ifNotExists);
        OIMUserBeanDao.createTable(db, ifNotExists);
        SessionRecentTableDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MsgDiscInfoDao.dropTable(db, ifExists);
        MsgTableDao.dropTable(db, ifExists);
        OIMFileDownloadBeanDao.dropTable(db, ifExists);
        OIMMsgContentDao.dropTable(db, ifExists);
        OIMUserBeanDao.dropTable(db, ifExists);
        SessionRecentTableDao.dropTable(db, ifExists);
    }

    /** Creates a new session using a {@link DevOpenHelper}. */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the database writable is the point where onCreate or onUpgrade run when needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so CREATE TABLE fails if a table already exists.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so a missing table does not stop the upgrade, then recreates
            // the full schema empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // The registered classes must match the tables above and the configs DaoSession reads; a
        // DAO left out here has no entry in daoConfigMap.
        registerDaoClass(MsgDiscInfoDao.class);
        registerDaoClass(MsgTableDao.class);
        registerDaoClass(OIMFileDownloadBeanDao.class);
        registerDaoClass(OIMMsgContentDao.class);
        registerDaoClass(OIMUserBeanDao.class);
        registerDaoClass(SessionRecentTableDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key inside the returned session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
