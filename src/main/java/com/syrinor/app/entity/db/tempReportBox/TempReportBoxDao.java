/*
 * Maps TempReportBox to the TEMP_REPORT_BOX SQLite table for greenDAO, with static helpers to
 * create and drop that table. Data goes in through bindValues, which copies an entity into a
 * prepared statement, and comes back through readEntity, which rebuilds or refills an entity from
 * a cursor row. All of these, along with the Properties list and the TempReportBox constructor,
 * use one column order from 0 to 23, so adding or moving a field means changing each of them
 * together. After an insert, the row id SQLite generated is written back into the entity as its
 * key, and that key is what marks an entity as stored.
 */
package com.syrinor.app.entity.db.tempReportBox;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syrinor.app.entity.db.provicity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TempReportBoxDao extends AbstractDao<TempReportBox, Long> {

    /**
     * Must match the name used in the CREATE and DROP statements below, which spell it out as a
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "TEMP_REPORT_BOX";

    /**
     * Each Property gives the field's ordinal, Java type, field name, whether it is the primary
     * key, and column name; ordinal n is the cursor column readEntity reads at offset + n and the
     * statement index bindValues uses as n + 1.
     */
    public static class Properties {
        /**
         * Only id is marked as primary key, and it maps to the _id column rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Tid = new Property(2, int.class, "tid", false, "TID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property FishDate = new Property(4, String.class, "fishDate", false, "FISHDATE");
        public final static Property FishLocation = new Property(5, String.class, "fishLocation", false, "FISHLOCATION");
        public final static Property FieldName = new Property(6, String.class, "fieldName", false, "FIELDNAME");
        public final static Property FieldId = new Property(7, int.class, "fieldId", false, "FIELDID");
        public final static Property Weather = new Property(8, String.class, "weather", false, "WEATHER");
        public final static Property Air_press = new Property(9, String.class, "air_press", false, "AIR_PRESS");
        public final static Property Temperature = new Property(10, String.class, "temperature", false, "TEMPERATURE");
        public final static Property Humidity = new Property(11, String.class, "humidity", false, "HUMIDITY");
        public final static Property FishTools = new Property(12, String.class, "fishTools", false, "FISHTOOLS");
        public final static Property LineGroup = new Property(13, String.class, "lineGroup", false, "LINEGROUP");
        public final static Property Bait = new Property(14, String.class, "bait", false, "BAIT");
        public final static Property Content1 = new Property(15, String.class, "content1", false, "CONTENT1");
        public final static Property Content2 = new Property(16, String.class, "content2", false, "CONTENT2");
        public final static Property Content3 = new Property(17, String.class, "content3", false, "CONTENT3");
        public final static Property TeamId = new Property(18, int.class, "teamId", false, "TEAMID");
        public final static Property TeamName = new Property(19, String.class, "teamName", false, "TEAMNAME");
        public final static Property IsChooseTeam = new Property(20, boolean.class, "isChooseTeam", false, "ISCHOOSETEAM");
        public final static Property PicStr = new Property(21, String.class, "picStr", false, "PICSTR");
        /**
         * Its column is VIDEO_STR, unlike PICSTR, so this name and the one in createTable must be
         * kept identical.
         */
        public final static Property VideoStr = new Property(22, String.class, "videoStr", false, "VIDEO_STR");
        public final static Property Type = new Property(23, int.class, "type", false, "TYPE");
    }


    public TempReportBoxDao(DaoConfig config) {
        super(config);
    }

    public TempReportBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL INTEGER columns because the DAO always binds them, while
        // String fields get nullable TEXT columns; _id is AUTOINCREMENT so an insert without an id
        // gets a fresh row id that SQLite never reuses.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_REPORT_BOX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TID\" INTEGER NOT NULL ," + // 2: tid
                "\"TITLE\" TEXT," + // 3: title
                "\"FISHDATE\" TEXT," + // 4: fishDate
                "\"FISHLOCATION\" TEXT," + // 5: fishLocation
                "\"FIELDNAME\" TEXT," + // 6: fieldName
                "\"FIELDID\" INTEGER NOT NULL ," + // 7: fieldId
                "\"WEATHER\" TEXT," + // 8: weather
                "\"AIR_PRESS\" TEXT," + // 9: air_press
                "\"TEMPERATURE\" TEXT," + // 10: temperature
                "\"HUMIDITY\" TEXT," + // 11: humidity
                "\"FISHTOOLS\" TEXT," + // 12: fishTools
                "\"LINEGROUP\" TEXT," + // 13: lineGroup
                "\"BAIT\" TEXT," + // 14: bait
                "\"CONTENT1\" TEXT," + // 15: content1
                "\"CONTENT2\" TEXT," + // 16: content2
                "\"CONTENT3\" TEXT," + // 17: content3
                "\"TEAMID\" INTEGER NOT NULL ," + // 18: teamId
                "\"TEAMNAME\" TEXT," + // 19: teamName
                "\"ISCHOOSETEAM\" INTEGER NOT NULL ," + // 20: isChooseTeam
                "\"PICSTR\" TEXT," + // 21: picStr
                "\"VIDEO_STR\" TEXT," + // 22: videoStr
                "\"TYPE\" INTEGER NOT NULL );"); // 23: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail rather than
        // being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_REPORT_BOX\"";
        db.execSQL(sql);
    }

    /**
     * Index n + 1 here holds the field with Property ordinal n, because statement parameters start
     * at 1; for example teamName, ordinal 19, is bound at 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TempReportBox entity) {
        // Null fields below are skipped rather than bound, and this reset makes each skipped
        // parameter go in as NULL instead of keeping a value left from an earlier use of the
        // statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets AUTOINCREMENT pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getTid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String fishDate = entity.getFishDate();
        if (fishDate != null) {
            stmt.bindString(5, fishDate);
        }
 
        String fishLocation = entity.getFishLocation();
        if (fishLocation != null) {
            stmt.bindString(6, fishLocation);
        }
 
        String fieldName = entity.getFieldName();
        if (fieldName != null) {
            stmt.bindString(7, fieldName);
        }
        // fieldId is bound at 8 even when it is 0, so a zero id and one that was never set are
        // stored identically.
        stmt.bindLong(8, entity.getFieldId());
 
        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(9, weather);
        }
 
        String air_press = entity.getAir_press();
        if (air_press != null) {
            stmt.bindString(10, air_press);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(11, temperature);
        }
 
        String humidity = entity.getHumidity();
        if (humidity != null) {
            stmt.bindString(12, humidity);
        }
 
        String fishTools = entity.getFishTools();
        if (fishTools != null) {
            stmt.bindString(13, fishTools);
        }
 
        String lineGroup = entity.getLineGroup();
        if (lineGroup != null) {
            stmt.bindString(14, lineGroup);
        }
 
        String bait = entity.getBait();
        if (bait != null) {
            stmt.bindString(15, bait);
        }
 
        String content1 = entity.getContent1();
        if (content1 != null) {
            stmt.bindString(16, content1);
        }
 
        String content2 = entity.getContent2();
        if (content2 != null) {
            stmt.bindString(17, content2);
        }
 
        String content3 = entity.getContent3();
        if (content3 != null) {
            stmt.bindString(18, content3);
        }
        // teamId is stored as 0 when no team was set, since the int field defaults to 0 and is
        // always bound.
        stmt.bindLong(19, entity.getTeamId());
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(20, teamName);
        }
        // Booleans are stored as 1 or 0 since SQLite has no boolean type; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(21, entity.getIsChooseTeam() ? 1L: 0L);
 
        String picStr = entity.getPicStr();
        if (picStr != null) {
            stmt.bindString(22, picStr);
        }
 
        String videoStr = entity.getVideoStr();
        if (videoStr != null) {
            stmt.bindString(23, videoStr);
        }
        // type is bound as is; no check limits it to the two type constants.
        stmt.bindLong(24, entity.getType());
    }

    /**
     * Same binding as the overload above but for Android's SQLiteStatement; both overloads must
     * change together, since which one runs depends on the statement type in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TempReportBox entity) {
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
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String fishDate = entity.getFishDate();
        if (fishDate != null) {
            stmt.bindString(5, fishDate);
        }
 
        String fishLocation = entity.getFishLocation();
        if (fishLocation != null) {
            stmt.bindString(6, fishLocation);
        }
 
        String fieldName = entity.getFieldName();
        if (fieldName != null) {
            stmt.bindString(7, fieldName);
        }
        stmt.bindLong(8, entity.getFieldId());
 
        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(9, weather);
        }
 
        String air_press = entity.getAir_press();
        if (air_press != null) {
            stmt.bindString(10, air_press);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(11, temperature);
        }
 
        String humidity = entity.getHumidity();
        if (humidity != null) {
            stmt.bindString(12, humidity);
        }
 
        String fishTools = entity.getFishTools();
        if (fishTools != null) {
            stmt.bindString(13, fishTools);
        }
 
        String lineGroup = entity.getLineGroup();
        if (lineGroup != null) {
            stmt.bindString(14, lineGroup);
        }
 
        String bait = entity.getBait();
        if (bait != null) {
            stmt.bindString(15, bait);
        }
 
        String content1 = entity.getContent1();
        if (content1 != null) {
            stmt.bindString(16, content1);
        }
 
        String content2 = entity.getContent2();
        if (content2 != null) {
            stmt.bindString(17, content2);
        }
 
        String content3 = entity.getContent3();
        if (content3 != null) {
            stmt.bindString(18, content3);
        }
        stmt.bindLong(19, entity.getTeamId());
 
        String teamName = entity.getTeamName();
        if (teamName != null) {
            stmt.bindString(20, teamName);
        }
        stmt.bindLong(21, entity.getIsChooseTeam() ? 1L: 0L);
 
        String picStr = entity.getPicStr();
        if (picStr != null) {
            stmt.bindString(22, picStr);
        }
 
        String videoStr = entity.getVideoStr();
        if (videoStr != null) {
            stmt.bindString(23, videoStr);
        }
        // As in the first overload, index 24 is the last parameter and carries column 23, type.
        stmt.bindLong(24, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key is at offset +
        // 0; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TempReportBox readEntity(Cursor cursor, int offset) {
        // Arguments are read positionally into the TempReportBox constructor, so column offset + n
        // must line up with the constructor parameter at position n; with offset 0, weather comes
        // from column 8 and videoStr from column 22.
        TempReportBox entity = new TempReportBox( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.getInt(offset + 2), // tid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fishDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fishLocation
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fieldName
            cursor.getInt(offset + 7), // fieldId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // weather
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // air_press
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // temperature
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // humidity
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fishTools
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lineGroup
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bait
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // content1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // content2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // content3
            cursor.getInt(offset + 18), // teamId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // teamName
            cursor.getShort(offset + 20) != 0, // isChooseTeam
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // picStr
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // videoStr
            cursor.getInt(offset + 23) // type
        );
        // Nothing here checks that the row's type is one of the two type constants; whatever
        // integer is stored comes back unchanged.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TempReportBox entity, int offset) {
        // Refills an existing entity instead of creating one, using the same column positions as
        // the constructor-based readEntity, so the two methods must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Integer columns skip the isNull check because the schema declares them NOT NULL.
        entity.setTid(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFishDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFishLocation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFieldName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFieldId(cursor.getInt(offset + 7));
        entity.setWeather(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAir_press(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTemperature(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHumidity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFishTools(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLineGroup(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBait(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContent2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setContent3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTeamId(cursor.getInt(offset + 18));
        entity.setTeamName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Reads the 1 or 0 written by bindValues; any other non-zero stored value also counts as
        // true.
        entity.setIsChooseTeam(cursor.getShort(offset + 20) != 0);
        entity.setPicStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVideoStr(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setType(cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TempReportBox entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete of the
        // same object finds its row; the returned value is the key handed back to the base class.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TempReportBox entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on these entities, matched to their row by _id.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(TempReportBox entity) {
        // An entity counts as stored only once id is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }
}
