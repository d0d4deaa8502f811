/*
 * Keeps one process-wide handle on the province, city and district tables and fills them from a
 * JSON asset. init opens the database and stores the three DAOs in static fields. It then
 * constructs the singleton, whose constructor runs the import, so the DAOs must be set before
 * construction. The query methods read those static DAOs: cities by province id, districts by city
 * id, cities by a pinyin or name fragment, and a province name by pid.
 */
package com.syrinor.app.entity.db.provicity;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

public class DbCityHelper {


    /**
     * Returns the singleton without creating it, so it stays null until init or getInstance has
     * run.
     */
    public static DbCityHelper getDbCityHelper() {
        return mDbCityHelper;
    }

    /**
     * 数据库名字
     */
    String dbname;

    private static DbCityHelper mDbCityHelper;

    private static DaoSession mDaoSession;

    public static DbCityHelper getInstance() {
        if (null == mDbCityHelper) {
            // Default database file name; a helper that init already built with another name is
            // returned unchanged.
            init("provicity.db");
        }
        return mDbCityHelper;
    }

    public static DbCityHelper init(String dbname) {
        if (null == mDbCityHelper) {
            synchronized (CityDbHelper.class) {
                if (null == mDbCityHelper) {
                    // DevOpenHelper drops and recreates all tables on a schema version change,
                    // after which the constructor's import refills the three region tables.
                    DatabaseOpenHelper helper = new DaoMaster.DevOpenHelper(App.app, dbname, null);
                    Database db = helper.getWritableDb();
                    mDaoSession = new DaoMaster(db).newSession();
                    mProviDBDao = mDaoSession.getProviDBDao();
                    mCityDBDao = mDaoSession.getCityDBDao();
                    mDistrictDBDao = mDaoSession.getDistrictDBDao();
                    mDbCityHelper = new DbCityHelper(dbname);
                    // Runs after the import, so the entities it inserted are dropped from the
                    // session cache.
                    mDaoSession.clear();
                }
            }
        }
        return mDbCityHelper;
    }

    private DbCityHelper(String dbname) {
        this.dbname = dbname;
        getCityDB();
    }

    /**
     * 城市数据表的操作类
     */
    public static CityDBDao mCityDBDao;

    /**
     * 区县数据表的操作类
     */
    public static DistrictDBDao mDistrictDBDao;

    /**
     * 省份数据表的操作类
     */
    public static ProviDBDao mProviDBDao;

    public void getCityDB() {
        getCityDB(false);
    }

    /**
     * 获取省份下的城市
     */
    public List<CityDB> getCityData(long provId) {
        // Matches the Provid column, which getCityDB fills from each province's JSON id; the short
        // names are only logged.
        List<CityDB> list = mCityDBDao.queryBuilder().where(CityDBDao.Properties.Provid.eq(provId)).list();
        if (null != list) {
            List<String> data = new ArrayList<>();
            for (CityDB cityDB : list) {
                data.add(cityDB.getShortname());
            }
            LogUtils.e(data.toString());
        } else {
            LogUtils.e("ContentValues", "null");
        }
        return list;
    }

    /**
     * 读取assets中的城市json
     */
    public String getCityJson(String province) {
        AssetManager assetManager = App.app.getResources().getAssets();
        StringBuilder cityData = new StringBuilder();
        try (InputStream inputReader = assetManager.open(province);
             BufferedReader br = new BufferedReader(new InputStreamReader(inputReader))) {
            // readLine drops line breaks, so the lines are joined without separators; on an
            // IOException the text read so far, possibly empty, is returned.
            String line = "";
            while ((line = br.readLine()) != null) {
                cityData.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return cityData.toString();
    }

    /**
     * 查询城市信息，纯字母时按拼音匹配，否则按名称匹配
     */
    public List<CityDB> getCitySearch(String cityname) {
        QueryBuilder rb = mCityDBDao.queryBuilder();
        // The pattern accepts only ASCII letters, at least one. "bei" becomes pinyin LIKE '%bei%',
        // while Chinese text, digits or an empty string search the name column. An empty string
        // then matches every non-null name.
        if (cityname.matches("[a-zA-Z]+")) {
            rb.where(CityDBDao.Properties.Pinyin.like("%" + cityname + "%"));
        } else {
            rb.where(CityDBDao.Properties.Name.like("%" + cityname + "%"));
        }
        return rb.list();
    }

    /**
     * 获取城市下的区县
     */
    public List<DistrictDB> getDistrictData(long cityId) {
        List<DistrictDB> list = mDistrictDBDao.queryBuilder().where(DistrictDBDao.Properties.Cityid.eq(cityId)).list();
        if (null == list) {
            LogUtils.e("ContentValues", "null");
        }

        return list;
    }

    public String getProvinceName(String pid) {
        if (TextUtils.isEmpty(pid)) {
            return "";
        }
        // unique() gives null when no province has this pid, and that case maps to an empty
        // string, as a missing pid or name does.
        ProviDB provi = mProviDBDao.queryBuilder().where(ProviDBDao.Properties.Pid.eq(pid)).unique();
        if (null == provi) {
            return "";
        }
        String name = provi.getName();
        if (null == name) {
            return "";
        }
        return name;
    }

    /**
     * 从json导入省市区数据，已有数据且不强制更新时跳过
     */
    public void getCityDB(boolean forceUpdate) {
        // The import is skipped only when the city table holds more than 373 rows and no forced
        // update is asked for: 374 rows with false returns at once, while 373 rows or true empties
        // all three tables and reloads them.
        if (mCityDBDao.count() > 373 && !forceUpdate) return;
        mCityDBDao.deleteAll();
        mDistrictDBDao.deleteAll();
        mProviDBDao.deleteAll();

        String json = getCityJson("provicity.json");
        Gson gson = new Gson();
        try {
            JSONObject mJsonObject = new JSONObject(json);
            JSONArray jsonArray = mJsonObject.getJSONArray("province");
            Type dataType = new TypeToken<List<ProviCityDB.ProvinceBean>>() {
            }.getType();
            List<ProviCityDB.ProvinceBean> list = gson.fromJson(jsonArray.toString(), dataType);
            int listSzie = list.size();
            for (int i = 0; i < listSzie; i++) {
                ProviCityDB.ProvinceBean bean = list.get(i);
                Long provId = bean.getId();
                // A null key lets the database assign the row id; the JSON id is stored separately
                // and passed down as provId to every city of this province.
                mProviDBDao.insert(new ProviDB(null, provId, bean.getName(), bean.getShortname(), bean.getPinyin()));
                List<ProviCityDB.ProvinceBean.CityBean> cityList = bean.getCity();
                int citySize = cityList.size();
                for (int j = 0; j < citySize; j++) {
                    ProviCityDB.ProvinceBean.CityBean cityBean = cityList.get(j);
                    Long cityId = cityBean.getId();
                    // Each city stores its province's JSON id, and its own JSON id becomes the
                    // cityid of its districts, which links the rows for getCityData and
                    // getDistrictData.
                    mCityDBDao.insert(new CityDB(null, cityId, cityBean.getName(), provId, cityBean.getShortname(), cityBean.getPinyin()));
                    List<ProviCityDB.ProvinceBean.CityBean.DistrictBean> districList = cityBean.getDistrict();
                    int districSize = districList.size();
                    for (int k = 0; k < districSize; k++) {
                        ProviCityDB.ProvinceBean.CityBean.DistrictBean district = districList.get(k);
                        mDistrictDBDao.insert(new DistrictDB(null, district.getId(), district.getName(), district.getShortname(), cityId, district.getPinyin()));
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or insert failure ends the import at that point, and the rows inserted
            // before it stay, so after the deletes the tables may be left partly filled or empty.
            e.printStackTrace();
        }


    }
}
