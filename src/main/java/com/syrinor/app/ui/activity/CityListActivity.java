/*
 * Lets the user pick a city from a list that starts with six header rows and continues with cities
 * loaded through the presenter. initView starts location, builds the header rows, reads the intent
 * flag and wires the list, search and letter-bar views. loadData shows a dialog and asks the
 * presenter for data, which comes back through showCityData and showSearchData. The location
 * callback writes the current city into the first header row, and choosing a row calls returnCity,
 * which returns a name and id to the caller. cityItems is shared: it is the adapter's data, the
 * lookup for clicks and the target of the location update.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.db.provicity.CityDB;
import com.syrinor.app.entity.db.provicity.CityDBDao;
import com.syrinor.app.entity.db.provicity.DbCityHelper;
import com.syrinor.app.entity.db.provicity.ProviCityDB.ProvinceBean.CityBean;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.mvp.CityListPresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.CityListAdapter;
import com.syrinor.app.view.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市
 */

public class CityListActivity extends MVPbaseActivity<CityListPresenter> implements LetterListView.OnTouchingLetterChangedListener, AMapLocationListener {
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycle_city)
    RecyclerView mRecycleCity;
    @BindView(R.id.letter_view)
    LetterListView mLetterView;
    @BindView(R.id.city_choose_search_ll)
    LinearLayout mCityChooseSearchLl;
    @BindView(R.id.city_choose_search)
    EditText mCityChooseSearch;
    @BindView(R.id.recycle_search)
    RecyclerView mRecycleSearch;
    /**
     * Holds the header rows first and then the loaded cities; click positions and
     * onLocationChanged index into it directly.
     */
    private List<CityBean> cityItems = new ArrayList<>();
    private CityListAdapter cityAdapter;

    /**
     * Titles of the six header rows, paired by index with cityIds; both arrays must keep the same
     * length.
     */
    private String[] letterTitles = {"", "", "", "", "", ""};
    private Long[] cityIds = {0L, 0L, 0L, 0L, 0L, 0L};

    /**
     * Cache of section key to adapter position; it is copied from the adapter on the first letter
     * touch and then reused.
     */
    private Map<String, Integer> letterPositions = new HashMap<String, Integer>();

    private LoadingDialog loadingDialog;
    private BaseQuickAdapter<CityDB, BaseViewHolder> searchAdapter;
    private boolean typeFlag;
    /**
     * 定位
     */
    private AMapLocationClient locationClient;
    public static final String CITY = "city";
    private String currentCity = "";

    /**
     * Row 0 becomes type 3 with pinyin "+" and holds the located city; rows 1 to 5 become type 4
     * with pinyin "#". These keys are what onTouchingLetterChanged looks up to scroll.
     */
    private void addLetterTitleItems() {
        for (int i = 0, length = letterTitles.length; i < length; i++) {
            CityBean cityBean = new CityBean(cityIds[i]
                    , letterTitles[i]);
            if (i == 0) {
                cityBean.setItemtype(3);
                cityBean.setPinyin("+");
            } else {
                cityBean.setItemtype(4);
                cityBean.setPinyin("#");
            }
            cityItems.add(cityBean);
        }
    }

    private void initCityList() {

        mRecycleCity.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data; showCityData later hands it cityItems itself, so adapter positions
        // and cityItems indexes match.
        cityAdapter = new CityListAdapter(null);
        mRecycleCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on the adapter sharing cityItems, so the clicked position refers to the
                // same bean.
                CityBean cityBean = cityItems.get(position);
                String name = cityBean.getShortname();
                returnCity(name, cityItems.get(position).getId());
            }
        });
    }

    private void initLetterView() {
        mLetterView.setOnTouchingLetterChangedListener(this);
    }

    private void initSearch() {
        // Only onTextChanged is overridden; it switches which list is visible and searches on
        // every non-empty change.
        mCityChooseSearch.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mRecycleCity.setVisibility(View.VISIBLE);
                    mRecycleSearch.setVisibility(View.GONE);
                } else {
                    mRecycleCity.setVisibility(View.GONE);
                    mRecycleSearch.setVisibility(View.VISIBLE);
                    presenter.searchCities(s.toString());
                }
            }
        });
        mRecycleSearch.setLayoutManager(new LinearLayoutManager(this));

        // Each row is sized in code to 38dp high and full screen width, with 14dp left padding,
        // because the shared item layout is reused here.
        searchAdapter = new BaseQuickAdapter<CityDB, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder helper, CityDB item) {
                TextView mTextView = helper.getView(R.id.tv_text);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(38);
                layoutParams.width = ScreenUtils.getScreenWidth();
                mTextView.setPadding(SizeUtils.dp2px(14), 0, 0, 0);
                mTextView.setTextSize(14);
                mTextView.setText(item.getName());
                mTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns the short name with the database cid, unlike the main list,
                        // which passes the bean id.
                        returnCity(item.getShortname(), item.getCid());
                    }
                });
            }
        };

        mRecycleSearch.setAdapter(searchAdapter);
    }

    @Override
    protected CityListPresenter createPresenter() {
        return new CityListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
    }


    @Override
    protected void initView() {
        // addLetterTitleItems and initCityList must have run before the first location callback,
        // because it reads cityItems.get(0) and notifies cityAdapter.
        initLocation();
        addLetterTitleItems();
        initIntent();
        initCityList();
        initSearch();
        initLetterView();
    }

    private void initIntent() {
        typeFlag = getIntent().getBooleanExtra(
                "type", false);
    }


    /**
     * The dialog is created once and shown on each call; showCityData dismisses it when the
     * presenter answers.
     */
    @Override
    protected void loadData() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        loadingDialog.show();
        presenter.loadData();
    }

    private void initLocation() {
        locationClient = LocationClientFactory.createLocationClient(activity, this);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        cityItems.clear();
        // Shuts down the location client so it stops delivering callbacks to this destroyed
        // activity.
        locationClient.onDestroy();
        super.onDestroy();

    }

    /**
     * 定位
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        CityBean cityBean = cityItems.get(0);

        Long cityId = 0L;
        // A null location or a non-zero error code leaves the row with an empty name and id 0.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            currentCity = "";
        } else {
            String longitude = String.valueOf(amapLocation.getLongitude());
            String latitude = String.valueOf(amapLocation.getLatitude());
            currentCity = amapLocation.getCity();
            String adCode = amapLocation.getAdCode();
            // Derives the city id from the first four digits of the area code followed by "00", so
            // an adCode of 440305 gives 440300.
            if (!TextUtils.isEmpty(adCode) && adCode.length() >= 4) {
                cityId = Long.parseLong(adCode.substring(0, 4) + "00");
            } else {
                DbCityHelper.getInstance(); // opens the city table when no screen has yet
                // Without a usable area code, the id comes from the first city-table row whose
                // name equals the located city; it stays 0 if none matches.
                List<CityDB> cityDBS = DbCityHelper.mCityDBDao.queryBuilder()
                        .where(CityDBDao.Properties.Name.eq(currentCity)).list();
                if (!cityDBS.isEmpty()) {
                    cityId = cityDBS.get(0).getCid();
                }
            }

            // Coordinates are saved as strings only on a successful fix.
            SPUtils.getInstance("").put("LATITUDE", latitude);
            SPUtils.getInstance("").put("LONGITUDE", longitude);


        }
        int lastLoc = currentCity.length();
        String currentCityName;
        // When this check passes and the name is longer than two characters, the last character is
        // dropped, so a four-character name keeps three.
        if(currentCity.contains("") && lastLoc>2){
            currentCityName = currentCity.substring(0,lastLoc-1);
        }else {
            currentCityName = currentCity;
        }
        cityBean.setName(currentCityName);
        cityBean.setShortname(currentCityName);
        cityBean.setId(cityId);
        // Redraws the whole list, since row 0 was changed in place.
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Positions are fetched lazily, because the adapter only knows them after data is set; a
        // null result means no scroll yet.
        if (letterPositions.size() == 0) {
            Map<String, Integer> positions = cityAdapter.getLetterPositions();
            if (positions == null) {
                return;
            }
            // Copied once, so later data changes do not update this cache.
            letterPositions.putAll(positions);
        }
        if (s.equals("")) {
            if (letterPositions.containsKey("+")) {
                mRecycleCity.scrollToPosition(letterPositions.get("+"));
            }
        } else if (s.equals("")) {
            if (letterPositions.containsKey("#")) {
                mRecycleCity.scrollToPosition(letterPositions.get("#"));
            }
        } else {
            // Letters with no entry in the map are ignored rather than scrolled.
            if (letterPositions.containsKey(s)) {
                mRecycleCity.scrollToPosition(letterPositions.get(s));
            }
        }
    }

    public void showCityData(List<CityBean> cityBeans) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // On an empty result only a toast is shown, and the adapter keeps no data.
        if (cityBeans == null || cityBeans.size() == 0) {
            ToastUtils.showShort("");

        } else {
            // Appends after the header rows, then gives the adapter the same list object.
            cityItems.addAll(cityBeans);
            cityAdapter.setNewData(cityItems);

        }
    }

    public void showSearchData(List<CityDB> cityBeans) {
        // Replaces the search list wholesale with each presenter result.
        searchAdapter.setNewData(cityBeans);
    }

    /**
     * 选择城市后的回调
     *
     * @param name 城市名
     * @param id   城市id
     */
    private void returnCity(String name, long id) {
        if (name.contains("")) {
            return;
        }
        // The caller reads the extras "cityname" and "cityid" from the result intent sent with
        // result code 0.
        Intent intent = new Intent();
        intent.putExtra("cityname", name);
        intent.putExtra("cityid", id);
        setResult(0, intent);
        finish(true);
    }
}
