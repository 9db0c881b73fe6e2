/*
 * Maps MsgDiscInfo objects to rows of the MSG_DISC_INFO table for greenDAO: it holds the table's
 * DDL, binds entity fields into insert and update statements, and rebuilds entities from cursor
 * rows. Four columns are used, an autoincrement id, two non-null sequence numbers and a nullable
 * text id. The same column order runs through Properties, createTable, both bindValues methods and
 * both readEntity methods, so a change to one must be made in all of them.
 */
package com.pelvavex.live.im.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.live.im.bean.MsgDiscInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MSG_DISC_INFO".
*/
public class MsgDiscInfoDao extends AbstractDao<MsgDiscInfo, Long> {

    public static final String TABLENAME = "MSG_DISC_INFO";

    /**
     * Properties of entity MsgDiscInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, matching the cursor offset used in
         * readEntity and one less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg_seq_from = new Property(1, long.class, "msg_seq_from", false, "MSG_SEQ_FROM");
        public final static Property Msg_seq_to = new Property(2, long.class, "msg_seq_to", false, "MSG_SEQ_TO");
        public final static Property ToId = new Property(3, String.class, "toId", false, "TO_ID");
    }


    public MsgDiscInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MsgDiscInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_DISC_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_SEQ_FROM\" INTEGER NOT NULL ," + // 1: msg_seq_from
                "\"MSG_SEQ_TO\" INTEGER NOT NULL ," + // 2: msg_seq_to
                "\"TO_ID\" TEXT);"); // 3: toId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_DISC_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MsgDiscInfo entity) {
        // Clearing first means any value skipped below is bound as NULL instead of a leftover from
        // the statement's last use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, so on insert SQLite assigns the next autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The sequence columns are NOT NULL and are always bound, since they come from primitive
        // longs.
        stmt.bindLong(2, entity.getMsg_seq_from());
        stmt.bindLong(3, entity.getMsg_seq_to());
 
        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(4, toId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MsgDiscInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsg_seq_from());
        stmt.bindLong(3, entity.getMsg_seq_to());
 
        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(4, toId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read from
        // its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MsgDiscInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, so a NULL id or toId becomes a
        // Java null.
        MsgDiscInfo entity = new MsgDiscInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // msg_seq_from
            cursor.getLong(offset + 2), // msg_seq_to
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // toId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgDiscInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg_seq_from(cursor.getLong(offset + 1));
        entity.setMsg_seq_to(cursor.getLong(offset + 2));
        entity.setToId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MsgDiscInfo entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity's key matches its row after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MsgDiscInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgDiscInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
