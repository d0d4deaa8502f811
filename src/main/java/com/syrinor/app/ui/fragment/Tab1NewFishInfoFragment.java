/*
 * Shows a paged list of fish-put posts for the user's city, with two sort buttons, a district
 * filter popup, search and publish shortcuts, and a back-to-top button. The city code is read from
 * the SP_LOC_INFO preferences at setup and again when a city-reselect event arrives. Together with
 * sortType, districtId and the stored coordinates, it forms every list request. requestFishList
 * sends each request through FishPutPresenter and onFishListLoaded applies the result, and the two
 * share pageIndex to track paging. A change of sort, district or city starts again from page 1,
 * while the adapter's load-more callback asks for the next page.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.db.provicity.DbCityHelper;
import com.syrinor.app.entity.db.provicity.DistrictDB;
import com.syrinor.app.entity.FishPutInfo;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.presenter.FishPutPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.FishPutDetailActviity;
import com.syrinor.app.ui.activity.PublishFishPutActivity;
import com.syrinor.app.ui.activity.SearchFishPutActivity;
import com.syrinor.app.ui.adapter.FishPutInfoAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.DrawableCenterTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class Tab1NewFishInfoFragment extends MVPBaseFragment {

    @BindView(R.id.tv_region_filter)
    DrawableCenterTextView mTvRegionFilter;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_new_publish)
    TextView mTvNewPublish;
    @BindView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    /**
     * Created in createPresenter and used for every list request.
     */
    private FishPutPresenter fishPutPresenter;
    /**
     * Page to request next; a fresh request resets it to 1, and onFishListLoaded advances it only
     * when a page returns items.
     */
    private int pageIndex;

    /**
     * Sort mode passed to the presenter: 1 after the distance button, 0 after the newest button
     * and at start.
     */
    private int sortType;
    /**
     * City code sent with requests, normally the first four digits of the stored code plus "00".
     */
    private String cityId;
    /**
     * District filter sent with requests; "0" is set for popup row 0 and whenever the city
     * changes.
     */
    private String districtId = "0";
    private String longitude;
    private String latitude;
    /**
     * Districts of cityId, loaded on the first popup open or on a city change; popup rows 1..n map
     * to indexes 0..n-1.
     */
    private List<DistrictDB> districts;
    /**
     * Popup row that shows the check mark; -1 means no row is checked.
     */
    private int selectedRegionPosition = -1;
    private FishPutInfoAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_fish_info;
    }

    private void initBackToTop() {
        // The cast needs the button's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvToTop.getLayoutParams();
        layoutParams.bottomMargin = SizeUtils.dp2px(140.6f);
        mIvToTop.setLayoutParams(layoutParams);

        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvList.scrollToPosition(0);
            }
        });
    }

    private void loadLocation(){
        // A missing key yields "0", which is too short and so leads to cityId "0" below.
        String cityCountyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");
        // 城市区县id为空且区域id为null时，重置区域id为默认0
        if (TextUtils.isEmpty(cityCountyId)&&districtId==null){
            districtId = "0";
        }
        // Keeps the first four characters and appends 00, e.g. "430102" becomes "430100"; codes of
        // four characters or fewer give "0".
        if (cityCountyId.length() > 4)
            cityId = cityCountyId.substring(0, 4) + "00";
        else
            cityId = "0";
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE");
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE");
    }

    private void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.touying));
        adapter = new FishPutInfoAdapter(R.layout.item_fish_put_info);
        mRvList.setAdapter(adapter);
        // Opens the detail screen for the tapped post, passing its activities id under "fishid".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FishPutInfo item = (FishPutInfo) adapter.getData().get(position);
            Intent intent = new Intent(activity, FishPutDetailActviity.class);
            intent.putExtra("fishid", item.getActivities_id());
            startActivity(intent);
            smoothEntry();
        });

        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This returns -1 when no item is fully visible, which keeps the button hidden;
                // the button appears once the first fully shown item is past index 5.
                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (pos > 5){
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.INVISIBLE);
                }
            }

        });

        // Fires when the list nears its end and requests the current pageIndex without resetting
        // it.
        adapter.setOnLoadMoreListener(() -> {
            requestFishList(true);
        }, mRvList);
    }

    private void showEmptyView(){
        // Inflates a new view on each call; onFishListLoaded calls this only while the adapter has
        // no empty view.
        View emptyView = View.inflate(activity, R.layout.item_empty_fish_put, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_hint);
        SpannableStringBuilder contentSpan = new SpanUtils()
                .append("您所在的城市暂未有老板或钓友发布鱼讯\n")
                .append("发布鱼讯").setUnderline().setForegroundColor(getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        toPublish();
                    }

                })
                .create();
        tvEmpty.setText(contentSpan);
        // Without LinkMovementMethod the ClickableSpan on the publish text would not receive taps.
        tvEmpty.setMovementMethod(LinkMovementMethod.getInstance());
        // 显示空布局
        adapter.setEmptyView(emptyView);
    }

    private void toPublish(){
        startActivity(new Intent(activity, PublishFishPutActivity.class));
        smoothEntry();
    }

    private void toSearch(){
        startActivity(new Intent(activity, SearchFishPutActivity.class));
        smoothEntry();
    }

    private void showRegionFilterPopup() {
        // Popup height is 70% of the screen width, e.g. 756 px on a 1080 px wide screen.
        EasyPopup easyPopup = new EasyPopup(activity)
                .setContentView(R.layout.item_recycler_list, RelativeLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() * 0.7))
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5F)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        easyPopup.showAsDropDown(mLlHeadContainer);

        RecyclerView recyclerView = easyPopup.getContentView().findViewById(R.id.recycle_circle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        // Loaded once from the local city database with cityId parsed as a long, so cityId must be
        // numeric here.
        if (districts == null)
            districts = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityId));
        // This local adapter shadows the list adapter field and is rebuilt each time the popup
        // opens.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_choice) {
            @Override
            protected void convert(BaseViewHolder helper, String data) {
                // The row index counts the prepended whole-city entry, so district i sits at row
                // i+1.
                int position = helper.getLayoutPosition();
                TextView tvFilter = helper.getView(R.id.filter_name);
                tvFilter.setText(data);
                tvFilter.setTextColor(getResources().getColor(R.color.color_desc));
                if (position == selectedRegionPosition) {
                    helper.setVisible(R.id.filter_check, true);
                }else
                    helper.setVisible(R.id.filter_check, false);

                helper.itemView.setOnClickListener(v -> {
                    // Row 0 only clears the district filter and keeps cityId; other rows take both
                    // city and district ids from the matching DistrictDB, e.g. row 3 uses
                    // districts.get(2).
                    if (position == 0) {
                        districtId = "0";
                    } else {
                        cityId = String.valueOf(districts.get(position - 1).getCityid());
                        districtId = String.valueOf(districts.get(position - 1).getDid());
                    }
                    // Remembered so the check mark lands on the same row the next time the popup
                    // is built.
                    selectedRegionPosition = position;
                    mTvRegionFilter.setText(data);
                    requestFishList(false);
                    easyPopup.dismiss();
                });

            }
        };
        recyclerView.setAdapter(adapter);
        List<String> datas = new ArrayList<>();
        for (DistrictDB db : districts) {
            datas.add(db.getName());
        }
        // Inserted after the loop, which shifts every row index by one against districts.
        datas.add(0, "全城");
        adapter.setNewData(datas);
    }


    @Override
    protected void loadData() {
        // Fresh load from page 1.
        requestFishList(false);
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fills cityId and the coordinates, which both requests and the region popup read.
        loadLocation();
        initRecyclerView();
        initBackToTop();
    }



    @Override
    protected BasePresenter createPresenter() {
        // The host activity must be a BaseActivity; the presenter is kept in a field and null is
        // returned to the base class.
        fishPutPresenter = new FishPutPresenter((BaseActivity) getActivity());
        return null;
    }

    @OnClick({R.id.tv_new_publish, R.id.tv_search_fish_info,
            R.id.tv_distance, R.id.tv_region_filter})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_distance:
                // Switches the sort mode, swaps the highlight colour between the two buttons and
                // reloads from page 1.
                sortType = 1;
                mTvNewPublish.setTextColor(getResources().getColor(R.color.color_desc));
                mTvDistance.setTextColor(getResources().getColor(R.color.theme_color));
                requestFishList(false);
                break;
            case R.id.tv_new_publish:
                sortType = 0;
                mTvNewPublish.setTextColor(getResources().getColor(R.color.theme_color));
                mTvDistance.setTextColor(getResources().getColor(R.color.color_desc));
                requestFishList(false);
                break;
            case R.id.tv_region_filter:
                // 设置地区
                showRegionFilterPopup();
                break;
            case R.id.tv_search_fish_info:
                toSearch();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // removeAllStickyEvents clears sticky events for every subscriber of the default bus, not
        // just this fragment; Jzvd.releaseAllVideos stops any video players still open.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Runs on the posting thread, the EventBus default. Only the city-reselect message is handled,
     * and nothing reloads when the truncated code equals cityId.
     */
    @Subscribe
    public void onEvent(KeyValueHolder event) {
        if (event != null && !TextUtils.isEmpty(event.mStr)) {
            if ("Tab1NewFragment_RECHOOSE_CITY".equals(event.mStr)) {
                String cityCountyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");

                // Here a code of exactly four characters is also extended, e.g. "4301" becomes
                // "430100"; shorter codes are kept as they are.
                if (!TextUtils.isEmpty(cityCountyId) && cityCountyId.length() >= 4) {
                    cityCountyId = cityCountyId.substring(0, 4) + "00";

                }
                if (cityId.equals(cityCountyId)){
                    return;
                }
                cityId = cityCountyId;
                // An empty stored code falls back to 430100.
                if (TextUtils.isEmpty(cityId)){
                    cityId = "4301"+"00";
                }
                // A city change resets the district filter, its check mark and its label, and
                // reloads the district list before a page-1 request.
                districtId = "0";
                selectedRegionPosition = -1;
                mTvRegionFilter.setText("区域筛选");
                districts = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityId));
                requestFishList(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change posts a KeyValueHolder keyed "task", with one of two strings
        // chosen by the current visibility hint and mInt set to 1.
        KeyValueHolder tag = new KeyValueHolder("task", getUserVisibleHint() ? "分享" :"晋级" );
        tag.mInt = 1;
        EventBus.getDefault().post(tag);
    }

    private void onFishListLoaded(List<FishPutInfo> fishputList) {
        // An empty result on page 1 clears the list and adds the empty view once; an empty result
        // on a later page ends load-more.
        if (fishputList.size() == 0) {
            if (pageIndex == 1) {
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0) {
                    showEmptyView();
                }
            } else {
                adapter.loadMoreEnd(false);
            }
        } else {
            // The comparison uses the value before the increment. Page 1 replaces the data and
            // later pages append, and pageIndex then points at the next page, e.g. 2 after page 1.
            if (pageIndex++ == 1) {
                adapter.setNewData(fishputList);
            } else {
                adapter.addData(fishputList);
            }
            // 本次加载完成
            adapter.loadMoreComplete();
        }
    }

    private void requestFishList(boolean isLoadMore) {
        // Only fresh loads show the pull-refresh spinner; load-more relies on the adapter's own
        // load-more view.
        if (!isLoadMore && !swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(true);
        // For a fresh load, the ternary both resets pageIndex to 1 and passes that value.
        fishPutPresenter.loadFishList(sortType, cityId, districtId, longitude, latitude, "", isLoadMore ? pageIndex : (pageIndex = 1), new RequestContract.ResultCallback<BaseBean<FishPutInfo>>() {
            @Override
            public void onFailed(@NonNull BaseBean<FishPutInfo> entity) {
                // On failure this stops the spinner and shows the server error; for load-more it
                // marks the load-more view failed so it can be retried.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                AppUtils2.showErrorToast(entity);
                if (isLoadMore) adapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(@NonNull BaseBean<FishPutInfo> entity) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                // entity.list holds the page of posts handed to onFishListLoaded.
                onFishListLoaded(entity.list);
            }

        });
    }
}
