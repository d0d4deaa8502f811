/*
 * Runs a keyword place search for the user and returns the chosen place to the caller. Typing, the
 * keyboard search key or the search button all call searchPage, which reads the trimmed keyword
 * and hands it to doPoiSearch for an asynchronous page request; onPoiSearched then fills the list
 * or appends to it. The fields pageIndex, showLoading and keyword are shared between these paths:
 * user searches reset the page to 1 and show the loading dialog, while scrolling to the end
 * requests the next page quietly. Tapping a result stores its name, coordinates and region code
 * and finishes with RESULT_OK and those values as extras.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;

/**
 * Of the two listener interfaces, only the POI search one drives the screen; the location callback
 * just logs coordinates.
 */
public class MapLocationSearchActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {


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
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycle_search)
    RecyclerView mSearchRV;
    @BindView(R.id.tv_search_sure)
    TextView mTvSearchSure;
    @BindView(R.id.ll_topic_search)
    LinearLayout mLlTopicSearch;
    /**
     * These four values are set together when a result row is tapped and are read only by
     * returnSelectedLocation.
     */
    private double latitude;
    private double longitude;
    private String nearbyLocation;
    private String cityId;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> adapter;
    /**
     * The last trimmed keyword actually searched, reused as the empty-view text when page 1 has no
     * results.
     */
    private String keyword;

    private int index;
    /**
     * The next page to request: set to 1 by each new search and advanced only when a page comes
     * back non-empty, so a failed or empty page is requested again on retry.
     */
    private int pageIndex = 1;
    private PoiSearch poiSearch;
    private LoadingDialog loadingDialog;
    /**
     * True for searches started by the user, false for load-more requests, so paging does not pop
     * up the loading dialog.
     */
    private boolean showLoading;

    /**
     * 返回选中的位置信息并关闭页面
     */
    private void returnSelectedLocation() {
        // The extra keys must match the ones MapSearchPoiActivity reads in onActivityResult.
        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putExtra("nearby_location", nearbyLocation);
        // Coordinates are sent as strings via concatenation, so the receiver must parse them back
        // with Double.parseDouble.
        intent.putExtra("LATITUDE", latitude + "");
        intent.putExtra("LONGITUDE", longitude + "");
        intent.putExtra("cityid", cityId);
        //设置返回数据
        setResult(RESULT_OK, intent);
        //关闭Activity
        finish(true);
    }

    private int unusedCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_location;
    }


    private void initSearchList() {

        mSearchRV.setVisibility(View.VISIBLE);
        mSearchRV.setLayoutManager(new LinearLayoutManager(this));
        MyDividerItemDecoration divider = new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray);
        mSearchRV.addItemDecoration(divider);

        // Each row shows the POI title and snippet; the row's click listener captures that row's
        // item, so the values returned are always those of the tapped row.
        adapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_location_choice) {

            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.getLayoutPosition();

                String title = item.getTitle();
                String desc = item.getSnippet();

                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_desc, desc);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nearbyLocation = title;
                        String cityid = item.getAdCode();
                        // Keeps the first four characters of the ad code and pads with "00", e.g.
                        // "123456" becomes "123400".
                        cityId = cityid.substring(0, 4) + "00";
                        latitude = item.getLatLonPoint().getLatitude();
                        longitude = item.getLatLonPoint().getLongitude();
                        returnSelectedLocation();
                    }
                });
            }
        };
        mSearchRV.setAdapter(adapter);
        // Load-more fetches pageIndex, which onPoiSearched has already advanced past the last page
        // shown.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                showLoading = false;
                searchPage(pageIndex);
            }
        });
    }

    private void initSearchBar() {
        //空的点击事件，点击该区域无反应
        mLlTopicSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //点击键盘的回车按钮，或者搜索按钮进行搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    showLoading = true;
                    pageIndex = 1;
                    searchPage(pageIndex);
                    return true;
                }
                return false;
            }
        });

        //监听EditText输入文字改变,改变是否可以搜索的按钮状态
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search button is shown only while the box has text, so it cannot start a
                // search with nothing typed.
                if (TextUtils.isEmpty(s)) {
                    mTvSearchSure.setVisibility(View.GONE);
                } else {
                    mTvSearchSure.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //点击搜索按钮进行搜索
        mTvSearchSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search always starts from page 1 with the loading dialog, replacing the
                // current list when results arrive.
                showLoading = true;
                pageIndex = 1;
                searchPage(pageIndex);
            }
        });

    }

    private void initTitle() {
        mTitle.setText("");
        mRightTv.setText("");
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        initTitle();
        initSearchBar();

        initSearchList();
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        double lati = location.getLatitude();
        double longi = location.getLongitude();
        // Coordinates are only logged; they do not affect the search.
        LogUtils.e(logTag, "" + lati + "," + longi);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
        LogUtils.e(logTag, "onPoiItemSearched");
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultcode) {
        // The dialog exists by now because doPoiSearch creates it before any request is sent.
        loadingDialog.dismiss();

        if (poiResult != null) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            LogUtils.e(logTag, "onPoiSearched, 页数: " + poiResult.getPageCount());

            // An empty page means "no results" for a fresh search, but "no more pages" during
            // load-more.
            if (pois.size() == 0) {
                if (pageIndex == 1) {
                    // 注意，空界面也需要再次显示
                    adapter.setNewData(null);
                    // The empty view is attached only once; later empty searches reuse it, though
                    // its text keeps the first keyword.
                    if (adapter.getEmptyViewCount() == 0) {
                        AppUtils2.getInstance().setEmptyView(activity, adapter, "" + keyword + "");
                    }
                } else {
                    adapter.loadMoreEnd(false);
                }
            } else {
                //有结果, 刷新页数
                if (pageIndex++ == 1) {
                    adapter.setNewData(pois);
                } else {
                    adapter.addData(pois);
                }
                adapter.loadMoreComplete();
            }
        } else if (pageIndex > 1) {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void searchPage(int currentPage) {
        // Reading the text here, not on each keystroke, means a load-more uses whatever the box
        // holds at that moment; an empty box sends nothing and leaves the keyboard open.
        keyword = mEtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            doPoiSearch(keyword, currentPage);
            hideSoftKeyboard();
        }
    }


    /**
     * 开始进行poi搜索
     */
    private void doPoiSearch(String keyvalue, int currentPage) {

        // The dialog is created on the first search and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        // Load-more passes showLoading false, so the dialog is skipped while paging.
        if (showLoading) {
            loadingDialog.show();
        }

        // One PoiSearch is created lazily and kept, with this activity as its listener, so every
        // page request reports to onPoiSearched.
        if (poiSearch == null) {
            poiSearch = new PoiSearch(AppUtils2.appContext, null);
            poiSearch.setOnPoiSearchListener(this);
        }
        // Empty category and city strings leave the query limited only by the keyword; results are
        // sorted by distance, 15 per page.
        PoiSearch.Query query = new PoiSearch.Query(keyvalue, "", "");
        query.setDistanceSort(true);
        query.setPageNum(currentPage);
        query.setPageSize(15); // 设置每页最多返回多少条poiitem
        // 搜索poi的结果
        poiSearch.setQuery(query);
        // The call returns at once; results arrive later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }
}
