/*
 * Maps TempBox objects to rows of the TEMP_BOX SQLite table for greenDAO, keyed by a Long row id.
 * createTable and dropTable manage the schema; the two bindValues methods copy an entity into a
 * prepared statement by position, and the readEntity methods rebuild an entity from a cursor row
 * starting at a given offset. One column order is shared by Properties, the CREATE statement, the
 * bind positions (ordinal plus one) and the cursor offsets, so a change to one must be made in all
 * of them. After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.syrinor.app.entity.db.tempbox;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syrinor.app.entity.db.provicity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TempBoxDao extends AbstractDao<TempBox, Long> {

    public static final String TABLENAME = "TEMP_BOX";

    /**
     * Properties of entity TempBox.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal (the cursor offset, and plus one the bind index), Java
         * type, field name, whether it is the primary key, and the column name; only Id is the key
         * and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Tid = new Property(2, int.class, "tid", false, "TID");
        public final static Property TopicType = new Property(3, int.class, "topicType", false, "TOPICTYPE");
        public final static Property TopicTitle = new Property(4, String.class, "topicTitle", false, "TOPICTITLE;");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * The picstr field is stored in the column named PICTURES, so queries built from Picstr
         * use that column name, not the field name.
         */
        public final static Property Picstr = new Property(6, String.class, "picstr", false, "PICTURES");
        public final static Property VideoPath = new Property(7, String.class, "videoPath", false, "VIDEOPATH");
        public final static Property Coin = new Property(8, String.class, "coin", false, "COIN");
        public final static Property Fieldid = new Property(9, int.class, "fieldid", false, "FIELDID");
        public final static Property Teamid = new Property(10, int.class, "teamid", false, "TEAMID");
        public final static Property TeamName = new Property(11, String.class, "teamName", false, "TEAMNAME");
        /**
         * A boolean property whose column holds 1 for true and 0 for false.
         */
        public final static Property TeamIsChecked = new Property(12, boolean.class, "teamIsChecked", false, "TEAMISCHECKED");
        public final static Property FieldTitle = new Property(13, String.class, "fieldTitle", false, "FIELDTITLE");
    }


    public TempBoxDao(DaoConfig config) {
        super(config);
    }

    public TempBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it is the rowid and is filled in automatically
        // when an insert leaves it NULL; primitive fields get NOT NULL columns, while String and
        // Long ones may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_BOX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TID\" INTEGER NOT NULL ," + // 2: tid
                "\"TOPICTYPE\" INTEGER NOT NULL ," + // 3: topicType
                "\"TOPICTITLE;\" TEXT," + // 4: topicTitle
                "\"CONTENT\" TEXT," + // 5: content
                "\"PICTURES\" TEXT," + // 6: picstr
                "\"VIDEOPATH\" TEXT," + // 7: videoPath
                "\"COIN\" TEXT," + // 8: coin
                "\"FIELDID\" INTEGER NOT NULL ," + // 9: fieldid
                "\"TEAMID\" INTEGER NOT NULL ," + // 10: teamid
                "\"TEAMNAME\" TEXT," + // 11: teamName
                "\"TEAMISCHECKED\" INTEGER NOT NULL ," + // 12: teamIsChecked
                "\"FIELDTITLE\" TEXT);"); // 13: fieldTitle
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_BOX\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TempBox entity) {
        // A null field is simply not bound, so clearing first makes each unbound parameter NULL
        // instead of keeping a value left from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, letting SQLite choose the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        // Primitive fields are always bound; ints are widened to long.
        stmt.bindLong(3, entity.getTid());
        stmt.bindLong(4, entity.getTopicType());

        String topicTitle = entity.getTopicTitle();
        if (topicTitle != null) {
            stmt.bindString(5, topicTitle);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String picstr = entity.getPicstr();
        if (picstr != null) {
            stmt.bindString(7, picstr);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(8, videoPath);
        }

        String coin = entity.getCoin();
        if (coin != null) {
            stmt.bindString(9, coin);
        }
        stmt.bindLong(10, entity.getFieldid());
        stmt.bindLong(11, entity.getTeamid());

        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(12, teamName);
        }
        // Booleans go in as 1 or 0, matching the != 0 test on the read side.
        stmt.bindLong(13, entity.getTeamIsChecked() ? 1L : 0L);

        String fieldTitle = entity.getFieldTitle();
        if (fieldTitle != null) {
            stmt.bindString(14, fieldTitle);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * must stay in step with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TempBox entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        stmt.bindLong(3, entity.getTid());
        stmt.bindLong(4, entity.getTopicType());

        String topicTitle = entity.getTopicTitle();
        if (topicTitle != null) {
            stmt.bindString(5, topicTitle);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String picstr = entity.getPicstr();
        if (picstr != null) {
            stmt.bindString(7, picstr);
        }

        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(8, videoPath);
        }

        String coin = entity.getCoin();
        if (coin != null) {
            stmt.bindString(9, coin);
        }
        stmt.bindLong(10, entity.getFieldid());
        stmt.bindLong(11, entity.getTeamid());

        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(12, teamName);
        }
        stmt.bindLong(13, entity.getTeamIsChecked() ? 1L : 0L);

        String fieldTitle = entity.getFieldTitle();
        if (fieldTitle != null) {
            stmt.bindString(14, fieldTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset is where those columns start in
        // the cursor row, which is nonzero when other columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TempBox readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which equals the column order; String and Long
        // columns are checked with isNull so NULL becomes null, while int columns are read with
        // getInt directly because the schema declares them NOT NULL.
        TempBox entity = new TempBox( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
                cursor.getInt(offset + 2), // tid
                cursor.getInt(offset + 3), // topicType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topicTitle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // picstr
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoPath
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // coin
                cursor.getInt(offset + 9), // fieldid
                cursor.getInt(offset + 10), // teamid
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // teamName
                cursor.getShort(offset + 12) != 0, // teamIsChecked
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // fieldTitle
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TempBox entity, int offset) {
        // Refills an existing object in place with the same column mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTid(cursor.getInt(offset + 2));
        entity.setTopicType(cursor.getInt(offset + 3));
        entity.setTopicTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPicstr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCoin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFieldid(cursor.getInt(offset + 9));
        entity.setTeamid(cursor.getInt(offset + 10));
        entity.setTeamName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A stored 1 reads back as true and 0 as false; any other nonzero value also reads as
        // true.
        entity.setTeamIsChecked(cursor.getShort(offset + 12) != 0);
        entity.setFieldTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(TempBox entity, long rowId) {
        // The row id equals the _id value because _id is the rowid, so a draft inserted with a
        // null id that lands in row 5 ends up with id 5.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TempBox entity) {
        // A null entity yields a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TempBox entity) {
        // A non-null id marks an entity that has a key, either set by an insert or loaded from a
        // row.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets entities of this DAO be changed through update calls.
        return true;
    }

}
