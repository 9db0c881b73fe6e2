/*
 * Maps Java objects to SQLite tables and runs reads and writes on one open SQLiteDatabase. Each
 * entity operation first asks Mapping for the class's TableInfo, which supplies the table name,
 * the id column, the id getter and the row values. Reads go through query, which turns the
 * arguments into strings and passes the cursor to a CursorHandler that builds the result.
 * TableInfo also carries a created flag and a sequence that save, createTable, dropTable and
 * tableExists read or reset. The helper supplies the debug flag and log tag that gate printf.
 */
package com.dratania.ofa.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dratania.ofa.db.engine.SqlFactory;
import com.dratania.ofa.db.engine.handlers.BeanHandler;
import com.dratania.ofa.db.engine.handlers.BeanListHandler;
import com.dratania.ofa.db.engine.handlers.ColumnListHandler;
import com.dratania.ofa.db.engine.handlers.CursorHandler;
import com.dratania.ofa.db.engine.handlers.ScalarHandler;
import com.dratania.ofa.db.exception.BocopDbException;
import com.dratania.ofa.db.exception.IdValueIsNullException;
import com.dratania.ofa.db.mapping.Mapping;
import com.dratania.ofa.db.mapping.MappingUtils;
import com.dratania.ofa.db.mapping.TableInfo;
import com.dratania.ofa.db.utils.PageQueryEvent;
import com.dratania.ofa.db.utils.SaveEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BocopDb {
    /**
     * Open database used by every operation; the helper's create and upgrade callbacks may replace
     * it while a constructor is still running.
     */
    public SQLiteDatabase db;

    /**
     * Supplies the debug flag and log tag, and opened this instance's database.
     */
    public BocopDbHelper dbHelper;

    public BocopDb(BocopDbHelper dbHelper) {
        this.dbHelper = dbHelper;
        // Opening here runs the helper's onCreate/onUpgrade with this instance before the
        // constructor returns; a failed open throws out of the constructor.
        dbHelper.bocopDb = this;
        this.db = this.dbHelper.getWritableDatabase();
    }

    public BocopDb(Context context, String name, int version, boolean debug) {
        // Passing this lets the helper's onCreate/onUpgrade callbacks receive this instance, which
        // is still being built; they set its db first.
        this.dbHelper = new BocopDbHelper(context, name, version, debug, this);
        this.db = this.dbHelper.getWritableDatabase();
    }

    public BocopDb(Context context, String name, int version) {
        this(context, name, version, false);
    }

    public BocopDb(Context context, String name, boolean debug) {
        this(context, name, 1, debug);
    }

    public BocopDb(Context context, boolean debug) {
        // Falls back to the package name plus "_db" at version 1; for example, package
        // "com.example.app" gives the file "com.example.app_db".
        this(context, context.getPackageName() + "_db", 1, debug);
    }

    public BocopDb(Context context, String name) {
        this(context, name, 1, false);
    }

    public BocopDb(Context context) {
        this(context, context.getPackageName() + "_db", 1, false);
    }

    public int getVersion() {
        return this.db.getVersion();
    }

    public void save(Object obj) {
        // SaveEvent collects the entities to write; executeSave inserts each one it returns.
        SaveEvent saveEvent = new SaveEvent(this, obj);
        executeSave(saveEvent);
    }

    public void delete(Object obj) {
        if (obj == null)
            throw new IllegalArgumentException("非法的操作，你正在尝试删除的对象为null");

        Class<?> clz = obj.getClass();
        TableInfo tableInfo = Mapping.getTableInfo(clz);

        // Only the logged text comes from SqlFactory; the delete below binds the id value as its
        // single argument.
        if (dbHelper.getDebug()) {
            String sql = SqlFactory.produceDeleteSql(tableInfo);
            printf(sql);
        }
        // Deletes the rows whose id column equals the object's id value, passed as a string
        // argument.
        db.delete(tableInfo.getTableName(), tableInfo.getIdInfo().getColumnName() + " = ?",
                new String[] { tableInfo.getIdInfo().getColumnValue(obj) });
    }

    /**
     * whereClause and whereArgs go straight to SQLiteDatabase.delete, so a null clause deletes
     * every row of the mapped table.
     */
    public void delete(Class<?> clz, String whereClause, String[] whereArgs) {
        TableInfo tableInfo = Mapping.getTableInfo(clz);
        if (dbHelper.getDebug()) {
            printf("delete from " + tableInfo.getTableName() + " " + whereClause);
        }

        db.delete(tableInfo.getTableName(), whereClause, whereArgs);
    }

    public void update(Object obj) {
        if (obj == null)
            throw new IllegalArgumentException("你正在尝试更新的对象为null");

        Class<?> clz = obj.getClass();
        TableInfo tableInfo = Mapping.getTableInfo(clz);
        // Writes every mapped column of the object to the row that matches its id; when no row
        // matches, nothing changes and no error is raised.
        this.db.update(tableInfo.getTableName(), tableInfo.getContentValues(obj),
                tableInfo.getIdInfo().getColumnName() + " = ?", new String[] { tableInfo.getIdInfo().getColumnValue(obj) });

        // printf checks the debug flag itself, so the SQL text is built even when nothing is
        // logged.
        String sql = SqlFactory.produceUpdateSql(tableInfo);
        printf(sql);
    }

    public void update(Class<?> clz, ContentValues values, String whereClause, String[] whereArgs) {
        TableInfo tableInfo = Mapping.getTableInfo(clz);
        this.db.update(tableInfo.getTableName(), values, whereClause, whereArgs);
    }

    public long insert(String table, ContentValues values) {
        // A null nullColumnHack makes SQLite reject an insert with empty values; the result is the
        // new row id or -1 on failure.
        return insert(table, null, values);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return this.db.insert(table, nullColumnHack, values);
    }

    public void execSQL(String sql) {
        this.db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        this.db.execSQL(sql, bindArgs);
    }

    public <T> T query(String sql, CursorHandler<T> handler) {
        // The bare null becomes a null varargs array, so no arguments are bound.
        return query(sql, handler, null);
    }

    public <T> T query(String sql, CursorHandler<T> handler, Object... selectionArgs) {
        // Every argument is turned into a string before binding, as rawQuery requires.
        String[] args = MappingUtils.convert2selectionArgs(selectionArgs);
        Cursor cursor = this.db.rawQuery(sql, args);
        return handler.handle(cursor);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return this.db.rawQuery(sql, selectionArgs);
    }

    public void createTable(Class<?> clz) {
        TableInfo tableInfo = Mapping.getTableInfo(clz);
        // Relies on the cached created flag, which an earlier save or createTable may have set; no
        // query checks the schema here.
        if (tableInfo.isCreate())
            return;

        String sql = SqlFactory.produceCreateTableSql(tableInfo);
        printf(sql);
        this.db.execSQL(sql);
    }

    public void dropTable(Class<?>... clzs) {
        for (Class<?> clz : clzs) {
            dropTable(Mapping.getTableInfo(clz).getTableName());
        }
    }

    public void dropTable(String... tableNames) {
        for (String tableName : tableNames) {
            // "if exists" keeps a missing table from raising an error.
            this.db.execSQL("drop table if exists " + tableName);
            // Names that no mapped class uses return null and have no cached state to reset.
            TableInfo tableInfo = Mapping.getTableInfo(tableName);
            if (tableInfo != null) {
                // Resets the cache so that createTable and tableExists(Class) no longer treat the
                // table as present.
                tableInfo.setCreate(false);
                tableInfo.setSequence(0);
            }
        }
    }

    public void emptyTable(Class<?>... clzs) {
        for (Class<?> clz : clzs) {
            emptyTable(Mapping.getTableInfo(clz).getTableName());
        }
    }

    public void emptyTable(String... tableNames) {
        for (String tableName : tableNames) {
            // Removes rows but keeps the table and leaves the cached created flag and sequence as
            // they were.
            String sql = "delete  from " + tableName;
            printf(sql);
            this.db.execSQL(sql);
        }
    }

    public void dropDatabase() {
        // sqlite_sequence is left out because SQLite manages it and it cannot be dropped.
        String sql = "select name from sqlite_master where type ='table' and name != 'sqlite_sequence'";
        printf(sql);
        List<String> tableNames = query(sql, new ColumnListHandler());
        for (String tableName : tableNames) {
            // Goes through dropTable(String), so mapped tables also lose their cached state.
            dropTable(tableName);
        }
    }

    public boolean tableExists(Class<?> clz) {
        TableInfo tableInfo = Mapping.getTableInfo(clz);
        // A set created flag answers without a query; otherwise sqlite_master is checked.
        if (tableInfo.isCreate())
            return true;

        return tableExists(tableInfo.getTableName());
    }

    public boolean tableExists(String tableName) {
        // single quotes are doubled so the name stays inside the SQL literal
        String sql = "select count(type) as c from sqlite_master where type ='table' and name ='"
                + String.valueOf(tableName).replace("'", "''") + "' ";
        printf(sql);
        // count(type) is 0 when no table has the name and 1 when one does.
        int c = Integer.valueOf(query(sql, new ScalarHandler()));
        return c > 0;
    }

    public <T> T load(Class<T> clz, Serializable id) {
        if (id == null)
            throw new IdValueIsNullException("作为索引的id不能为空");

        TableInfo tableInfo = Mapping.getTableInfo(clz);
        // The generated select binds the id as its only argument in the query call below.
        String sql = SqlFactory.produceSelectAllCloumnSql(tableInfo);
        BeanHandler<T> beanHandler = new BeanHandler<T>(clz, this);
        printf(sql);
        // BeanHandler builds one instance of clz from the cursor.
        return query(sql, beanHandler, id);
    }

    public <T> List<T> loadAll(Class<T> clz) {
        String tableName = Mapping.getTableInfo(clz).getTableName();
        String sql = "select * from " + tableName;
        BeanListHandler<T> beanListHandler = new BeanListHandler<T>(clz, this);
        printf(sql);
        return query(sql, beanListHandler);
    }

    public long queryTableRecord(String tableName) {
        // count(*) counts every row, while the class version below counts only rows with a
        // non-null id.
        String sql = "select count(*) from " + tableName;
        printf(sql);
        return Long.valueOf(query(sql, new ScalarHandler()));
    }

    public long queryTableRecord(Class<?> clz) {
        TableInfo tableInfo = Mapping.getTableInfo(clz);
        String sql = "select count(" + tableInfo.getIdInfo().getColumnName() + ") from " + tableInfo.getTableName();
        printf(sql);
        return Long.valueOf(query(sql, new ScalarHandler()));
    }

    public <T> List<T> loadByRange(Class<T> clz, long start, int pageSize) {
        TableInfo tableInfo = Mapping.getTableInfo(clz);
        String primaryKey = tableInfo.getIdInfo().getColumnName();
        // For example, start 20 and pageSize 10 give "limit 10 offset 20", which returns rows 21
        // to 30 in the table's default order.
        String sql = "select * from " + tableInfo.getTableName() + " limit " + pageSize + " offset " + start;
        BeanListHandler<T> beanListHandler = new BeanListHandler<T>(clz, this);
        printf(sql);
        return query(sql, beanListHandler);
    }

    public <T> List<T> loadByPage(Class<T> clz, int pageNum) {
        // Default page size is 10.
        return loadByPage(clz, 10, pageNum);
    }

    public <T> List<T> loadByPage(Class<T> clz, int pageSize, int pageNum) {
        TableInfo tableInfo = Mapping.getTableInfo(clz);

        PageQueryEvent pageQueryEvent = new PageQueryEvent(this, tableInfo.getTableName(), pageSize, pageNum);
        // A page number beyond PageQueryEvent's total page count returns an empty list without
        // running the range query.
        if (pageQueryEvent.getPageNum() > pageQueryEvent.getTotalPage())
            return new ArrayList<T>();

        // PageQueryEvent supplies the row offset for the page; loadByRange then reads that slice.
        return loadByRange(clz, pageQueryEvent.getStart(), pageQueryEvent.getPageSize());
    }

    public boolean contains(Object obj) {
        Class<?> clz = obj.getClass();
        TableInfo tableInfo = Mapping.getTableInfo(clz);

        // Reads the id through its getter; a value that MappingUtils counts as empty means the
        // object was never stored, so no query runs.
        Object primaryKeyValue = MappingUtils.invokeGetMethod(obj, tableInfo.getIdInfo().getGetMethod());
        if (MappingUtils.isEmptyPrimaryKeyValue(primaryKeyValue))
            return false;
        else
            return contains(obj, primaryKeyValue);
    }

    private boolean contains(Object obj, Object primaryKeyValue) {
        Class<?> clz = obj.getClass();
        TableInfo tableInfo = Mapping.getTableInfo(clz);

        if (primaryKeyValue == null)
            return false;

        String primaryKey = tableInfo.getIdInfo().getColumnName();
        String sql = "select count(" + primaryKey + ") from " + tableInfo.getTableName() + " where " + primaryKey + " = ?";
        printf(sql);
        // The id is bound as the only argument; any count above zero means a row with that id
        // exists.
        long count = Long.valueOf(query(sql, new ScalarHandler(), primaryKeyValue));
        return count > 0;
    }

    private void executeSave(SaveEvent saveEvent) {
        // Entities are inserted one at a time; if one fails, those already inserted stay unless a
        // transaction around the call is left without commit.
        for (Object o : saveEvent.getSerializableEntitySet()) {
            serialize2db(o);
        }
    }

    private void serialize2db(Object obj) {
        Class<?> clz = obj.getClass();
        TableInfo tableInfo = Mapping.getTableInfo(clz);
        // The row values come from TableInfo before the insert.
        ContentValues contentValues = tableInfo.getContentValues(obj);

        if (dbHelper.getDebug()) {
            String sql = SqlFactory.produceInsertSql(tableInfo);
            printf(sql);
        }

        // The id is not written back before the insert: the row id that insert returns is stored
        // afterward.
        long autoIndex = db.insert(tableInfo.getTableName(), null, contentValues);
        // For example, a returned row id of 7 sets the object's id field to 7, marks the table as
        // created and records 7 as its sequence.
        if (autoIndex != -1) {
            tableInfo.getIdInfo().setFieldValue(obj, autoIndex);
            tableInfo.setCreate(true);
            tableInfo.setSequence(autoIndex);
        } else
            throw new BocopDbException("保存实体类对象失败:  " + obj.getClass().getName());
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void commit() {
        // Must follow beginTransaction on the same thread; marking success before endTransaction
        // makes the changes permanent.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void close() {
        // Closes only the database handle, not the helper.
        if (db != null) {
            db.close();
        }
    }

    public void printf(String sql) {
        // Logs the text under the helper's tag, and only when its debug flag is on.
        if (this.dbHelper.getDebug()) {
            Log.d(this.dbHelper.getLogTag(), sql);
        }
    }
}
