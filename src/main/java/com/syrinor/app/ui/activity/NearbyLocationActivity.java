/*
 * Lets the user pick a nearby place and returns it to the caller as an activity result. initView
 * builds the title bar, search box and two lists, then starts a location request. Each location
 * fix starts a POI search around that point, and the results fill the nearby list. Typed keywords
 * start paged POI searches that fill the search list. Both searches share one PoiSearch and its
 * single callback, onPoiSearched, which uses the searching flag to decide which list gets each
 * result. The chosen name, coordinates and city code are kept in fields until closeScreen puts
 * them into the result Intent.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;

public class NearbyLocationActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {


    /**
     * Created in initLocation and released in onDestroy.
     */
    private AMapLocationClient locationClient;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> locationAdapter;

    private BaseQuickAdapter<PoiItem, BaseViewHolder> searchAdapter;
    private String keyword;


    /**
     * Created lazily by whichever search runs first. It is then reused for both kinds of search,
     * always with this activity as its listener.
     */
    private PoiSearch poiSearch;
    private LoadingDialog loadingDialog;
    /**
     * Set just before each asynchronous request: true for a keyword search, false for a nearby
     * search. onPoiSearched reads it to decide whether results go to searchAdapter or
     * locationAdapter.
     */
    private boolean searching;

    /**
     * Page number of the next keyword search request. A value of 1 means the next result replaces
     * the search list; higher values mean it is appended.
     */
    private int pageNum = 1;
    private int initialPageOffset = 0;
    /**
     * Adapter position of the checked row in the nearby list. It starts at 0, so the placeholder
     * first row is checked until the user taps another row.
     */
    private int selectedIndex;
    private String selectedName;
    @BindView(R.id.left_image)
    ImageView mLeftImage;
    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.recycle_location)
    RecyclerView mRecycleLocation;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycle_search)
    RecyclerView mSearchRV;
    @BindView(R.id.fl_recyclerview)
    FrameLayout mFlRV;
    @BindView(R.id.tv_search_sure)
    TextView mTvSearchSure;
    @BindView(R.id.ll_topic_search)
    LinearLayout mLlTopicSearch;
    /**
     * Set only when a POI row is tapped; latitude and longitude are not touched by location fixes.
     * Until a row is tapped they stay null and 0.0, and closeScreen sends them as they are.
     */
    private String cityCode;
    private double latitude;
    private double longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_location;
    }

    @Override
    protected void loadData() {

    }

    private void initLocationList() {
        mRecycleLocation.setLayoutManager(new LinearLayoutManager(this));
        mRecycleLocation.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL,R
              .drawable.shape_split_line_gray));
        locationAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_location_choice) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                int position = helper.getLayoutPosition();
                String title = item.getTitle();
                String snippet = item.getSnippet();
                TextView titleView = helper.getView(R.id.tv_title);
                TextView descView = helper.getView(R.id.tv_desc);
                // Row 0 is the placeholder item that onPoiSearched inserts at the top. It shows
                // only its title, in the theme color, with padding of its own. For example, if
                // dp2px(5) gives 15 px, the vertical padding is (int) (15 * 0.8) = 12 px and the
                // left padding is 45 px.
                if (position == 0) {
                    descView.setVisibility(View.GONE);
                    int px1 = SizeUtils.dp2px(5);
                    int px2 = (int) (px1 * 0.8);
                    titleView.setPadding(px1 * 3, px2, 0, px2);
                    titleView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                } else {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(snippet);
                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_title));
                }
                titleView.setText(title);
                // The listener captures this row's position and item at bind time. A rebind
                // replaces the listener with a fresh one.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        selectedIndex = position;
                        if (position != 0) {
                            selectedName = title;
                            String adCode = item.getAdCode();
                            // Keeps the first four characters of the area code and appends "00",
                            // so "440305" becomes "440300". This assumes the code has at least
                            // four characters.
                            cityCode = adCode.substring(0, 4) + "00";
                            latitude = item.getLatLonPoint().getLatitude();
                            longitude = item.getLatLonPoint().getLongitude();

                        } else {
                            selectedName = "";
                        }
                        // Rebinds every row so the check mark below moves to the newly selected
                        // position.
                        notifyDataSetChanged();
                    }
                });
                if (position == selectedIndex) {
                    helper.setVisible(R.id.filter_check, true);
                } else {
                    helper.setVisible(R.id.filter_check, false);
                }

            }
        };
        mRecycleLocation.setAdapter(locationAdapter);
    }

    private void initSearchList() {
        mSearchRV.setLayoutManager(new LinearLayoutManager(this));
        mSearchRV.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL,R
              .drawable.shape_split_line_gray));
        searchAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_location_choice) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.getLayoutPosition();
                String title = item.getTitle();
                String snippet = item.getSnippet();
                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_desc, snippet);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A search result is returned at once through closeScreen. A nearby-list
                        // choice waits for the title bar's right button.
                        selectedName = title;
                        String adCode = item.getAdCode();
                        cityCode = adCode.substring(0, 4) + "00";
                        latitude = item.getLatLonPoint().getLatitude();
                        longitude = item.getLatLonPoint().getLongitude();
                        closeScreen();
                    }
                });
            }
        };
        mSearchRV.setAdapter(searchAdapter);
        // Requests the page that pageNum already points to, because onPoiSearched advances pageNum
        // after each non-empty page.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                searchFromInput(pageNum);
            }
        });
    }

    private void initSearchEvents() {
        mLlTopicSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Assigning pageNum = 1 in the argument resets paging, so a new keyword starts
                // from the first page and replaces the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFromInput(pageNum = 1);
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the nearby list and shows the confirm button. The search list only
                // becomes visible once searchFromInput actually sends a query. Clearing the text
                // restores the nearby list.
                if (TextUtils.isEmpty(s)) {
                    mTvSearchSure.setVisibility(View.GONE);
                    mSearchRV.setVisibility(View.GONE);
                    mRecycleLocation.setVisibility(View.VISIBLE);
                } else {
                    mRecycleLocation.setVisibility(View.GONE);
                    mTvSearchSure.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvSearchSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFromInput(pageNum = 1);
            }
        });
    }

    private void initLocation() {
        // The dialog stays up until the first onPoiSearched callback dismisses it.
        loadingDialog = LoadingDialog.show(activity,"");
        loadingDialog.show();
        locationClient = LocationClientFactory.createLocationClient(this, this);
        locationClient.startLocation();
    }

    private void initTitle() {
        mTitle.setText("");
        mRightTv.setText("");
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While search results are showing, back returns to the nearby list instead of
                // leaving the screen.
                if (mSearchRV.getVisibility() == View.VISIBLE) {
                    mSearchRV.setVisibility(View.GONE);
                    mRecycleLocation.setVisibility(View.VISIBLE);
                } else {
                    finish(true);
                }
            }
        });
    }

    @Override
    protected void initView() {

        initTitle();
        initSearchEvents();

        initLocationList();
        initSearchList();


        // Runs last because its location callback leads to onPoiSearched, which writes into the
        // adapters created just above.
        initLocation();
    }

    /**
     * Returns RESULT_OK with the current selection. Coordinates are passed as strings, for example
     * "0.0" when no POI was ever tapped.
     */
    private void closeScreen() {
        Intent intent = new Intent();
        intent.putExtra(PublishTopicActivity.NEARBY_LOCATION, selectedName);
        intent.putExtra("LATITUDE", String.valueOf(latitude));
        intent.putExtra("LONGITUDE", String.valueOf(longitude));
        intent.putExtra("cityid", cityCode);
        setResult(RESULT_OK, intent);
        finish(true);
    }

    @Override
    protected void onDestroy() {
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix starts another nearby search with an empty keyword around that point, and its
        // result replaces the nearby list again.
        double lat = aMapLocation.getLatitude();
        double lon = aMapLocation.getLongitude();
        LogUtils.e(logTag, lat + "," + lon);
        searchNearby("", lat, lon);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
        LogUtils.e(logTag, "onPoiItemSearched");
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Dismissed on every callback, whether success or error, and for keyword searches too.
        loadingDialog.dismiss();
        if (poiResult != null) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            LogUtils.e(logTag, "onPoiSearched, " + poiResult.getPageCount());
            if (searching) {
                // An empty page ends paging. On the first page it also replaces the list, so
                // results from an earlier keyword disappear. pageNum is not advanced.
                if (pois == null || pois.size() == 0) {
                    if (pageNum == 1) searchAdapter.setNewData(pois);
                    searchAdapter.loadMoreEnd();
                    return;
                }
                // Post-increment compares first, then advances. A fresh search with pageNum 1
                // gives refresh = true and leaves pageNum at 2. The next load-more requests page
                // 2, appends it, and leaves pageNum at 3.
                boolean refresh = pageNum++ == 1;
                if (refresh) {
                    searchAdapter.setNewData(pois);
                    // If the first page does not fill the RecyclerView, load-more is turned off,
                    // so no request for page 2 is made.
                    searchAdapter.disableLoadMoreIfNotFullPage(mSearchRV);
                } else {
                    searchAdapter.addData(pois);
                }
                searchAdapter.loadMoreComplete();
            } else {
                // Replaces the list, then puts an empty-titled PoiItem at index 0. That is why row
                // 0 is treated as the placeholder in convert and in the click handler.
                locationAdapter.setNewData(pois);
                locationAdapter.addData(0, new PoiItem("", null, "", ""));
            }
        } else {
            // A failed load-more is marked so the adapter can offer a retry. A failed first page
            // only shows the error code.
            if (searching && pageNum > 1) searchAdapter.loadMoreFail();
            ToastUtils.showShort("errcode:" + resultCode);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Does nothing when the trimmed text is empty. Otherwise it sends the query, swaps the nearby
     * list for the search list and hides the keyboard.
     */
    private void searchFromInput(int pageNum) {
        keyword = mEtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            searchPoi(keyword, pageNum);
            mRecycleLocation.setVisibility(View.GONE);
            mSearchRV.setVisibility(View.VISIBLE);
            hideSoftKeyboard();
        }
    }

    /**
     * 开始进行poi搜索
     */
    private void searchPoi(String keyWord1, int pageNum) {
        // Must be set before the asynchronous call so the callback sends this result to the search
        // list.
        searching = true;
        if (poiSearch == null) {
            poiSearch = new PoiSearch(AppUtils2.appContext, null);
            poiSearch.setOnPoiSearchListener(this);
        }
        // Keyword only, with empty category and city strings. Results are sorted by distance, 10
        // per page.
        PoiSearch.Query query = new PoiSearch.Query(keyWord1, "", "");
        query.setDistanceSort(true);
        query.setPageNum(pageNum);
        query.setPageSize(10);
        poiSearch.setQuery(query);
        // Clears any circle left on the shared PoiSearch by searchNearby, so keyword searches are
        // not limited to the area around the current location.
        poiSearch.setBound(null);

        poiSearch.searchPOIAsyn();
    }


    /**
     * Always asks for the first 20 results, sorted by distance, inside a circle of radius 1000
     * around the given point.
     */
    private void searchNearby(String keyWord1, double lat, double lng) {
        searching = false;
        PoiSearch.Query query = new PoiSearch.Query(keyWord1, "", "");
        if (poiSearch == null) {
            poiSearch = new PoiSearch(AppUtils2.appContext, null);
            poiSearch.setOnPoiSearchListener(this);
        }
        query.setDistanceSort(true);    //是否按距离排序
        query.setPageNum(1);
        query.setPageSize(20);
        poiSearch.setQuery(query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        poiSearch.searchPOIAsyn();
    }

}
