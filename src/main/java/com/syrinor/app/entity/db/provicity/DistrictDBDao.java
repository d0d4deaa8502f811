package com.syrinor.app.entity.db.provicity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "p_district".
 */
public class DistrictDBDao extends AbstractDao<DistrictDB, Long> {

    public static final String TABLENAME = "p_district";

    /**
     * Properties of entity DistrictDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Did = new Property(1, Long.class, "did", false, "did");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Shortname = new Property(3, String.class, "shortname", false, "shortname");
        public final static Property Cityid = new Property(4, Long.class, "cityid", false, "cityid");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "pinyin");
    }


    public DistrictDBDao(DaoConfig config) {
        super(config);
    }
    
    public DistrictDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"p_district\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"did\" INTEGER," + // 1: did
                "\"name\" TEXT," + // 2: name
                "\"shortname\" TEXT," + // 3: shortname
                "\"cityid\" INTEGER," + // 4: cityid
                "\"pinyin\" TEXT );"); // 5: pinyin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"p_district\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistrictDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long did = entity.getDid();
        if (did != null) {
            stmt.bindLong(2, did);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String shortname = entity.getShortname();
        if (shortname != null) {
            stmt.bindString(4, shortname);
        }
 
        Long cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindLong(5, cityid);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DistrictDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long did = entity.getDid();
        if (did != null) {
            stmt.bindLong(2, did);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String shortname = entity.getShortname();
        if (shortname != null) {
            stmt.bindString(4, shortname);
        }
 
        Long cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindLong(5, cityid);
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
    public DistrictDB readEntity(Cursor cursor, int offset) {
        DistrictDB entity = new DistrictDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // did
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shortname
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // cityid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pinyin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DistrictDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DistrictDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DistrictDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DistrictDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
