package com.syrinor.app.entity.db.tempFishPutBox;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syrinor.app.entity.db.provicity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TempFishPutBox objects to rows of TEMP_FISH_PUT_BOX, keyed by the nullable Long id.
 */
public class TempFishPutBoxDao extends AbstractDao<TempFishPutBox, Long> {

    public static final String TABLENAME = "TEMP_FISH_PUT_BOX";

    /**
     * Properties of entity TempFishPutBox.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property FieldName = new Property(3, String.class, "fieldName", false, "FIELDNAME");
        public final static Property FieldId = new Property(4, int.class, "fieldId", false, "FIELDID");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property PicStr = new Property(6, String.class, "picStr", false, "PICSTR");
        public final static Property VideoStr = new Property(7, String.class, "videoStr", false, "VIDEO_STR");
    }


    public TempFishPutBoxDao(DaoConfig config) {
        super(config);
    }
    
    public TempFishPutBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_FISH_PUT_BOX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TITLE\" TEXT," + // 2: title
                "\"FIELDNAME\" TEXT," + // 3: fieldName
                "\"FIELDID\" INTEGER NOT NULL ," + // 4: fieldId
                "\"CONTENT\" TEXT," + // 5: content
                "\"PICSTR\" TEXT," + // 6: picStr
                "\"VIDEO_STR\" TEXT );"); // 7: videoStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_FISH_PUT_BOX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempFishPutBox entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String fieldName = entity.getFieldName();
        if (fieldName != null) {
            stmt.bindString(4, fieldName);
        }
        stmt.bindLong(5, entity.getFieldId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String picStr = entity.getPicStr();
        if (picStr != null) {
            stmt.bindString(7, picStr);
        }
 
        String videoStr = entity.getVideoStr();
        if (videoStr != null) {
            stmt.bindString(8, videoStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TempFishPutBox entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String fieldName = entity.getFieldName();
        if (fieldName != null) {
            stmt.bindString(4, fieldName);
        }
        stmt.bindLong(5, entity.getFieldId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String picStr = entity.getPicStr();
        if (picStr != null) {
            stmt.bindString(7, picStr);
        }
 
        String videoStr = entity.getVideoStr();
        if (videoStr != null) {
            stmt.bindString(8, videoStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TempFishPutBox readEntity(Cursor cursor, int offset) {
        TempFishPutBox entity = new TempFishPutBox( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fieldName
            cursor.getInt(offset + 4), // fieldId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // picStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // videoStr
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempFishPutBox entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFieldName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFieldId(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPicStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempFishPutBox entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempFishPutBox entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempFishPutBox entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
