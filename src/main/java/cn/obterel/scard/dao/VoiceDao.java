/*
 * Maps Voice objects to the VOICE table for greenDAO, holding the column metadata, the DDL to
 * create and drop the table, and the conversions AbstractDao uses. Writes go through bindValues,
 * which fills a prepared statement. Reads go through readKey and readEntity, which take columns
 * from a cursor starting at offset. After an insert, updateKeyAfterInsert copies the row id into
 * the entity. Indexes must agree everywhere: Property ordinal i, cursor column offset + i and
 * statement parameter i + 1.
 */
package cn.obterel.scard.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "VOICE" (greenDAO 2.1 DAO form).
 */
public class VoiceDao extends AbstractDao<Voice, Long> {

    public static final String TABLENAME = "VOICE";

    /**
     * Properties of entity Voice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, and it maps to _id. Ordinals 0 to 13 give the column
         * positions used by readEntity and bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, long.class, "msgId", false, "MSG_ID");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "DEVICE_ID");
        /**
         * FROM is an SQL keyword; the DDL double-quotes every column name, which keeps it usable.
         */
        public final static Property From = new Property(3, String.class, "from", false, "FROM");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        public final static Property Role = new Property(7, String.class, "role", false, "ROLE");
        public final static Property Nickname = new Property(8, String.class, "nickname", false, "NICKNAME");
        public final static Property Headimgurl = new Property(9, String.class, "headimgurl", false, "HEADIMGURL");
        public final static Property IsOwner = new Property(10, int.class, "isOwner", false, "IS_OWNER");
        public final static Property IsFromDevice = new Property(11, int.class, "isFromDevice", false, "IS_FROM_DEVICE");
        public final static Property NewMsg = new Property(12, boolean.class, "newMsg", false, "NEW_MSG");
        public final static Property UserId = new Property(13, long.class, "userId", false, "USER_ID");
    };

    public VoiceDao(DaoConfig config) {
        super(config);
    }

    public VoiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "VOICE", so
        // running it on an existing table changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns the row id when none is bound. MSG_ID is
        // UNIQUE. Columns backed by primitives are NOT NULL, while the String columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG_ID\" INTEGER NOT NULL UNIQUE ," + // 1: msgId
                "\"DEVICE_ID\" TEXT," + // 2: deviceId
                "\"FROM\" TEXT," + // 3: from
                "\"CONTENT\" TEXT," + // 4: content
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"ROLE\" TEXT," + // 7: role
                "\"NICKNAME\" TEXT," + // 8: nickname
                "\"HEADIMGURL\" TEXT," + // 9: headimgurl
                "\"IS_OWNER\" INTEGER NOT NULL ," + // 10: isOwner
                "\"IS_FROM_DEVICE\" INTEGER NOT NULL ," + // 11: isFromDevice
                "\"NEW_MSG\" INTEGER NOT NULL ," + // 12: newMsg
                "\"USER_ID\" INTEGER NOT NULL );"); // 13: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Example: ifExists true gives DROP TABLE IF EXISTS "VOICE", while false gives a plain
        // DROP TABLE that fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Voice entity) {
        // Statements are reused between entities. Clearing first makes every parameter skipped
        // below NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY column gets a new row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter numbers are 1-based, one above the Property ordinal; msgId is ordinal 1 and
        // parameter 2.
        stmt.bindLong(2, entity.getMsgId());

        String deviceId = entity.getDeviceId();
        // String columns are bound only when non-null and otherwise stay NULL, which their columns
        // allow.
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getDuration());

        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(8, role);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(9, nickname);
        }

        String headimgurl = entity.getHeadimgurl();
        if (headimgurl != null) {
            stmt.bindString(10, headimgurl);
        }
        stmt.bindLong(11, entity.getIsOwner());
        stmt.bindLong(12, entity.getIsFromDevice());
        // The boolean is stored as 1 for true and 0 for false. readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(13, entity.getNewMsg() ? 1L: 0L);
        stmt.bindLong(14, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        // A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Voice readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, while NOT NULL columns are read directly
        // as primitives.
        Voice entity = new Voice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // from
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getLong(offset + 5), // time
            cursor.getInt(offset + 6), // duration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // role
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nickname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // headimgurl
            cursor.getInt(offset + 10), // isOwner
            cursor.getInt(offset + 11), // isFromDevice
            cursor.getShort(offset + 12) != 0, // newMsg
            cursor.getLong(offset + 13) // userId
        );
        return entity;
    }

    /**
     * Fills an existing Voice in place, using the same column layout as the constructor path and
     * overwriting every field, including id.
     */
    @Override
    public void readEntity(Cursor cursor, Voice entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setRole(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNickname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeadimgurl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsOwner(cursor.getInt(offset + 10));
        entity.setIsFromDevice(cursor.getInt(offset + 11));
        entity.setNewMsg(cursor.getShort(offset + 12) != 0);
        entity.setUserId(cursor.getLong(offset + 13));
     }

    @Override
    protected Long updateKeyAfterInsert(Voice entity, long rowId) {
        // Example: rowId 42 sets the entity's id to 42, so later update or delete calls target
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Voice entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on Voice rows.
        return true;
    }

}
