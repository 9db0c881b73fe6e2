/*
 * Maps SessionRecentTable entities to and from the SESSION_RECENT_TABLE SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long row id. createTable and dropTable manage the
 * schema. The two bindValues methods write an entity into a prepared statement's fourteen
 * parameters, and the two readEntity methods read the same fourteen columns back from a cursor
 * row, starting at a given offset. One column order is shared by four places: the Properties
 * ordinals, the CREATE TABLE column list, the 1-based bind indices and the 0-based cursor offsets,
 * so adding or reordering a column means changing all four together. After an insert,
 * updateKeyAfterInsert writes the generated row id back into the entity.
 */
package com.pelvavex.live.im.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.live.im.bean.SessionRecentTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SESSION_RECENT_TABLE".
 */
public class SessionRecentTableDao extends AbstractDao<SessionRecentTable, Long> {

    /**
     * Shared by createTable and dropTable, which also spell the name out in their SQL, so a rename
     * must change those strings too.
     */
    public static final String TABLENAME = "SESSION_RECENT_TABLE";

    /**
     * Properties of entity SessionRecentTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, stored in the column "_id". Each Property ordinal
         * equals the cursor offset that readEntity uses for it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Unread_number = new Property(1, int.class, "unread_number", false, "UNREAD_NUMBER");
        /**
         * The field "to" is stored in the column "session_to", not "TO", so queries built from
         * this property use that column name.
         */
        public final static Property To = new Property(2, String.class, "to", false, "session_to");
        public final static Property Session_id = new Property(3, String.class, "session_id", false, "SESSION_ID");
        public final static Property Msg_to = new Property(4, String.class, "msg_to", false, "MSG_TO");
        public final static Property Msg_from = new Property(5, String.class, "msg_from", false, "MSG_FROM");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Msg_type = new Property(7, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property Send_time = new Property(8, String.class, "send_time", false, "SEND_TIME");
        /**
         * msg_seq is a primitive long, so its column is NOT NULL and it is always bound and read
         * without a null check.
         */
        public final static Property Msg_seq = new Property(9, long.class, "msg_seq", false, "MSG_SEQ");
        public final static Property Msg_content = new Property(10, String.class, "msg_content", false, "MSG_CONTENT");
        public final static Property Ext = new Property(11, String.class, "ext", false, "EXT");
        public final static Property Session_owner = new Property(12, String.class, "session_owner", false, "SESSION_OWNER");
        public final static Property Send_state = new Property(13, int.class, "send_state", false, "SEND_STATE");
    }


    public SessionRecentTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also receives the DaoSession from the generated greenDAO setup.
     */
    public SessionRecentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields (int, long) map to NOT NULL columns, and String fields and the Long id
        // allow NULL. AUTOINCREMENT lets SQLite assign the id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_RECENT_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNREAD_NUMBER\" INTEGER NOT NULL ," + // 1: unread_number
                "\"session_to\" TEXT," + // 2: to
                "\"SESSION_ID\" TEXT," + // 3: session_id
                "\"MSG_TO\" TEXT," + // 4: msg_to
                "\"MSG_FROM\" TEXT," + // 5: msg_from
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 7: msg_type
                "\"SEND_TIME\" TEXT," + // 8: send_time
                "\"MSG_SEQ\" INTEGER NOT NULL ," + // 9: msg_seq
                "\"MSG_CONTENT\" TEXT," + // 10: msg_content
                "\"EXT\" TEXT," + // 11: ext
                "\"SESSION_OWNER\" TEXT," + // 12: session_owner
                "\"SEND_STATE\" INTEGER NOT NULL );"); // 13: send_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false produces DROP TABLE "SESSION_RECENT_TABLE", which fails if
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_RECENT_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, SessionRecentTable entity) {
        // Null fields below are skipped rather than bound, so clearing first is what makes them
        // NULL. Without it, a reused statement would keep the previous entity's value at that
        // index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so an insert lets SQLite generate the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each bind index is the property ordinal plus one: unread_number has ordinal 1 and goes
        // to parameter 2.
        stmt.bindLong(2, entity.getUnread_number());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String session_id = entity.getSession_id();
        if (session_id != null) {
            stmt.bindString(4, session_id);
        }
 
        String msg_to = entity.getMsg_to();
        if (msg_to != null) {
            stmt.bindString(5, msg_to);
        }
 
        String msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindString(6, msg_from);
        }
        // int fields are widened to long for bindLong. The stored value is the same number.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getMsg_type());
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(9, send_time);
        }
        stmt.bindLong(10, entity.getMsg_seq());
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(11, msg_content);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(12, ext);
        }
 
        String session_owner = entity.getSession_owner();
        if (session_owner != null) {
            stmt.bindString(13, session_owner);
        }
        // Parameter 14 is send_state, ordinal 13, and is the last column of the table.
        stmt.bindLong(14, entity.getSend_state());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, SessionRecentTable entity) {
        // Same bindings as the DatabaseStatement variant, but for Android's SQLiteStatement. Both
        // methods must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUnread_number());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String session_id = entity.getSession_id();
        if (session_id != null) {
            stmt.bindString(4, session_id);
        }
 
        String msg_to = entity.getMsg_to();
        if (msg_to != null) {
            stmt.bindString(5, msg_to);
        }
 
        String msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindString(6, msg_from);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getMsg_type());
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(9, send_time);
        }
        stmt.bindLong(10, entity.getMsg_seq());
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(11, msg_content);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(12, ext);
        }
 
        String session_owner = entity.getSession_owner();
        if (session_owner != null) {
            stmt.bindString(13, session_owner);
        }
        stmt.bindLong(14, entity.getSend_state());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column, at offset + 0. A non-zero offset lets the entity's
        // columns start partway through a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SessionRecentTable readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + ordinal, and the argument order must match
        // SessionRecentTable's constructor. Nullable columns check isNull so that SQL NULL becomes
        // Java null, while NOT NULL primitive columns are read directly.
        SessionRecentTable entity = new SessionRecentTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // unread_number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // to
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // session_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg_to
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msg_from
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // msg_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // send_time
            cursor.getLong(offset + 9), // msg_seq
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msg_content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ext
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // session_owner
            cursor.getInt(offset + 13) // send_state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SessionRecentTable entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnread_number(cursor.getInt(offset + 1));
        entity.setTo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSession_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg_to(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_from(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setMsg_type(cursor.getInt(offset + 7));
        entity.setSend_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsg_seq(cursor.getLong(offset + 9));
        entity.setMsg_content(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSession_owner(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSend_state(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SessionRecentTable entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it makes hasKey return true for this
        // entity afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SessionRecentTable entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SessionRecentTable entity) {
        // An entity counts as keyed once its id is non-null, whether the caller set the id or
        // updateKeyAfterInsert did.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run update operations for this entity type.
        return true;
    }
    

}
