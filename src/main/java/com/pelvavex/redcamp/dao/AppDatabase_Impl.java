/*
 * The concrete AppDatabase. It provides the open helper that creates, checks and migrates the
 * jifen table, the invalidation tracker that watches that table, and a lazily made JiFenDao. On
 * open, Room compares the identity hash stored in room_master_table with the one given here.
 * onValidateSchema then checks the real table against the expected columns. clearAllTables empties
 * the table off the main thread.
 */
package com.pelvavex.redcamp.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What Room's annotation processor generates for AppDatabase. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the double-checked creation in jiFenDao makes a fully built DAO visible to other
  // threads.
  private volatile JiFenDao _jiFenDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate for schema version 1. The first hash string must equal the one createAllTables
    // stores. The second is the same identity in Room's legacy hash format.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL, and id is an autoincrement primary key. IF NOT EXISTS stops
        // this from failing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `jifen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayTime` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `toDayJiFenNum` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps that single row current.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a1c3c7e1f0d4e2b9b6a8c4d2e0f1a3b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for destructive migration: the table is dropped and each registered callback is
        // told, before the tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `jifen`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the tracker set up before the callbacks run, so an onOpen
        // callback can already query through Room.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape: all four columns are INTEGER NOT NULL with no default, id is at primary
        // key position 1 and the others at 0, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsJifen = new HashMap<String, TableInfo.Column>(4);
        _columnsJifen.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJifen.put("dayTime", new TableInfo.Column("dayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJifen.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJifen.put("toDayJiFenNum", new TableInfo.Column("toDayJiFenNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJifen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJifen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJifen = new TableInfo("jifen", _columnsJifen, _foreignKeysJifen, _indicesJifen);
        final TableInfo _existingJifen = TableInfo.read(db, "jifen");
        // Any difference, such as a missing or retyped column, fails the open with both table
        // descriptions in the message.
        if (!_infoJifen.equals(_existingJifen)) {
          return new RoomOpenHelper.ValidationResult(false, "jifen(com.pelvavex.redcamp.model.data.JiFenEntity).\n"
                  + " Expected:\n" + _infoJifen + "\n"
                  + " Found:\n" + _existingJifen);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a1c3c7e1f0d4e2b9b6a8c4d2e0f1a3b", "9e8d7c6b5a4f3e2d1c0b9a8f7e6d5c4b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only jifen is watched; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jifen");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `jifen`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main
      // database file. VACUUM, which SQLite refuses inside a transaction, runs only when no
      // transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // JiFenDao needs no type converters.
    _typeConvertersMap.put(JiFenDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public JiFenDao jiFenDao() {
    // Double-checked creation: one JiFenDao_Impl is made per database and then shared.
    if (_jiFenDao != null) {
      return _jiFenDao;
    } else {
      synchronized(this) {
        if(_jiFenDao == null) {
          _jiFenDao = new JiFenDao_Impl(this);
        }
        return _jiFenDao;
      }
    }
  }
}
