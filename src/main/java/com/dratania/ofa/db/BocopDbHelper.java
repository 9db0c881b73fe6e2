/*
 * Holds the open settings (context, file name, version, debug flag, log tag) and an inner
 * SQLiteOpenHelper that opens the file. When the file is created or upgraded, the inner helper
 * points the linked BocopDb at the opened database and forwards to onCreate and onUpgrade, which
 * subclasses override to build or change tables. getBocopDb creates and links a BocopDb if none is
 * linked yet.
 */
package com.dratania.ofa.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BocopDbHelper {
    public BocopDb bocopDb;
    public Context mContext;
    public String name;
    public int version;
    public boolean debug = false;
    public String logTag = "SmartyDb";

    public BocopDbHelper(Context context) {
        // Uses the bare package name as the file name, unlike BocopDb's context-only constructor,
        // which appends "_db".
        this(context, context.getPackageName(), 1, false);
    }

    public BocopDbHelper(Context context, boolean debug) {
        this(context, context.getPackageName(), 1, debug);
    }

    public BocopDbHelper(Context context, String name, int version) {
        this(context, name, version, false);
    }

    public BocopDbHelper(Context mContext, String name, int version, boolean debug, BocopDb bocopDb) {
        this(mContext, name, version, debug);
        // Linked after the inner helper exists, so the callbacks can reach this BocopDb once the
        // file is opened.
        this.bocopDb = bocopDb;
    }

    public BocopDbHelper(Context context, String name, int version, boolean debug) {
        this.mContext = context;
        this.name = name;
        this.version = version;
        this.debug = debug;

        // Building SQLiteOpenHelper does not open the file; that waits for getWritableDatabase.
        sqliteHelper = new DefaultSqliteHelper(context, name, version);
    }

    public DefaultSqliteHelper sqliteHelper;

    /**
     * Override to create tables on first open; bocoDb is null only when the database is opened
     * through this helper's getWritableDatabase without a BocopDb.
     */
    public void onCreate(BocopDb bocoDb) {
    };

    /**
     * Override to migrate tables; runs when the file's stored version is below the version given
     * to the constructor.
     */
    public void onUpgrade(BocopDb bocoDb, int oldVersion, int newVersion) {
    };

    public class DefaultSqliteHelper extends SQLiteOpenHelper {
        public DefaultSqliteHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The BocopDb being built gets the opened database before the override uses it.
            if (bocopDb != null) bocopDb.db = db;
            BocopDbHelper.this.onCreate(bocopDb);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Same step as in onCreate, so the override sees a usable BocopDb.
            if (bocopDb != null) bocopDb.db = db;
            BocopDbHelper.this.onUpgrade(bocopDb, oldVersion, newVersion);
        }

        @Override
        public SQLiteDatabase getWritableDatabase() {
            return super.getWritableDatabase();
        }

        @Override
        public synchronized void close() {
            super.close();
        }
    }

    public final SQLiteDatabase getWritableDatabase() {
        // May create or upgrade the file and run the callbacks above before it returns.
        return this.sqliteHelper.getWritableDatabase();
    }

    public final BocopDb getBocopDb() {
        if (this.bocopDb == null) {
            // The new BocopDb links itself to this helper and opens the database.
            this.bocopDb = new BocopDb(this);
        }
        return this.bocopDb;
    }

    public final void setBocopDb(BocopDb bocopDb) {
        if (bocopDb == null) {
            throw new IllegalArgumentException("SmartyDb不能为空");
        }
        this.bocopDb = bocopDb;
    }

    public Context getContext() {
        return mContext;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        // Reads the version from the open database through the linked BocopDb, not from the
        // version field, so a BocopDb must already be linked.
        return bocopDb.getVersion();
    }

    public boolean getDebug() {
        return this.debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getLogTag() {
        return logTag;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

}
