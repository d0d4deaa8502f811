package com.syrinor.app.entity.db.provicity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "p_city".
 */
public class CityDBDao extends AbstractDao<CityDB, Long> {

    public static final String TABLENAME = "p_city";

    /**
     * Properties of entity CityDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "cid");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Provid = new Property(3, Long.class, "provid", false, "provid");
        public final static Property Shortname = new Property(4, String.class, "shortname", false, "shortname");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "pinyin");
    }


    public CityDBDao(DaoConfig config) {
        super(config);
    }
    
    public CityDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"p_city\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"cid\" INTEGER," + // 1: cid
                "\"name\" TEXT," + // 2: name
                "\"provid\" INTEGER," + // 3: provid
                "\"shortname\" TEXT," + // 4: shortname
                "\"pinyin\" TEXT );"); // 5: pinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"p_city\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Long provid = entity.getProvid();
        if (provid != null) {
            stmt.bindLong(4, provid);
        }
 
        String shortname = entity.getShortname();
        if (shortname != null) {
            stmt.bindString(5, shortname);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Long provid = entity.getProvid();
        if (provid != null) {
            stmt.bindLong(4, provid);
        }
 
        String shortname = entity.getShortname();
        if (shortname != null) {
            stmt.bindString(5, shortname);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CityDB readEntity(Cursor cursor, int offset) {
        CityDB entity = new CityDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // provid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shortname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pinyin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CityDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShortname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CityDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CityDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
