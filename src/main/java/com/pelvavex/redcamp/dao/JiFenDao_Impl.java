/*
 * Room data access for the jifen table, where each method returns an RxJava Single that does its
 * database work only when subscribed. The constructor builds three adapters once, for insert,
 * delete and update. Each adapter holds one SQL statement and a bind routine that copies entity
 * fields into its placeholders. Every write runs its adapter inside a transaction that commits
 * only if the adapter call returns without throwing. The two reads bind their arguments into a
 * pooled query at call time, then map cursor rows back to JiFenEntity objects by column name when
 * the Single runs.
 */
package com.pelvavex.redcamp.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvavex.redcamp.model.data.JiFenEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JiFenDao_Impl implements JiFenDao {
  // Database that all adapters and queries run against; each write method opens and ends its own
  // transaction on it.
  public final RoomDatabase __db;

  // Shared insert statement; OR REPLACE means a row whose id already exists is overwritten rather
  // than failing the insert.
  public final EntityInsertionAdapter<JiFenEntity> __insertionAdapterOfJiFenEntity;

  public final EntityDeletionOrUpdateAdapter<JiFenEntity> __deletionAdapterOfJiFenEntity;

  public final EntityDeletionOrUpdateAdapter<JiFenEntity> __updateAdapterOfJiFenEntity;

  public JiFenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJiFenEntity = new EntityInsertionAdapter<JiFenEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid; an entity with
        // id 0 gets a new id, while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `jifen` (`id`,`dayTime`,`eventId`,`toDayJiFenNum`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiFenEntity value) {
        // Placeholder indexes start at 1 and follow the column order in the INSERT text.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayTime());
        stmt.bindLong(3, value.getEventId());
        stmt.bindLong(4, value.getToDayJiFenNum());
      }
    };
    this.__deletionAdapterOfJiFenEntity = new EntityDeletionOrUpdateAdapter<JiFenEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only, so the entity's other fields have no effect on which row is
        // removed.
        return "DELETE FROM `jifen` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiFenEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfJiFenEntity = new EntityDeletionOrUpdateAdapter<JiFenEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting id fail this statement instead of replacing the other row.
        return "UPDATE OR ABORT `jifen` SET `id` = ?,`dayTime` = ?,`eventId` = ?,`toDayJiFenNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiFenEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayTime());
        stmt.bindLong(3, value.getEventId());
        stmt.bindLong(4, value.getToDayJiFenNum());
        // The fifth placeholder is the WHERE id, so the current id both selects the row and is
        // written back unchanged.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public Single<Long> insert(JiFenEntity element) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfJiFenEntity.insertAndReturnId(element);
          // The commit depends on this mark, and endTransaction in finally runs on both paths so
          // no transaction is left open.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertAll(JiFenEntity... element) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfJiFenEntity.insertAndReturnIdsList(element);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertAll(List<JiFenEntity> element) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfJiFenEntity.insertAndReturnIdsList(element);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(JiFenEntity element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count starts at zero, so an entity whose id matches no row emits 0 rather than an
        // error.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfJiFenEntity.handle(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(List<? extends JiFenEntity> element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfJiFenEntity.handleMultiple(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(JiFenEntity element) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfJiFenEntity.handle(element);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateAll(List<JiFenEntity> entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfJiFenEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<JiFenEntity> getOneDayJiFenByEventId(final int eventId, final long dayTime) {
    final String _sql = "select * from jifen where eventId=? and dayTime=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dayTime);
    return RxRoom.createSingle(new Callable<JiFenEntity>() {
      @Override
      public JiFenEntity call() throws Exception {
        // The query runs on the subscribing thread, and finally closes the cursor even when row
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfToDayJiFenNum = CursorUtil.getColumnIndexOrThrow(_cursor, "toDayJiFenNum");
          final JiFenEntity _result;
          // Only the first row is read, and limit 1 in the SQL already caps the result at one row.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayTime;
            _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final int _tmpToDayJiFenNum;
            _tmpToDayJiFenNum = _cursor.getInt(_cursorIndexOfToDayJiFenNum);
            _result = new JiFenEntity(_tmpId,_tmpDayTime,_tmpEventId,_tmpToDayJiFenNum);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result reaches subscribers through onError as
          // EmptyResultSetException.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the pooled query back to RoomSQLiteQuery's pool when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<JiFenEntity>> getAllJiFenDataByDate(final long dayTime) {
    final String _sql = "select * from jifen where dayTime=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayTime);
    return RxRoom.createSingle(new Callable<List<JiFenEntity>>() {
      @Override
      public List<JiFenEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayTime");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfToDayJiFenNum = CursorUtil.getColumnIndexOrThrow(_cursor, "toDayJiFenNum");
          // The list is presized to the row count so it does not grow while being filled.
          final List<JiFenEntity> _result = new ArrayList<JiFenEntity>(_cursor.getCount());
          // Each call advances one row from before the first; with zero rows the loop body never
          // runs.
          while(_cursor.moveToNext()) {
            final JiFenEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDayTime;
            _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final int _tmpToDayJiFenNum;
            _tmpToDayJiFenNum = _cursor.getInt(_cursorIndexOfToDayJiFenNum);
            _item = new JiFenEntity(_tmpId,_tmpDayTime,_tmpEventId,_tmpToDayJiFenNum);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
