/*
 * Shows a paged list of fishing venues under a header with sort, range and filter controls, and
 * keeps the query state those controls edit. Each popup writes its choice into fields such as
 * sortOrder, distanceMeters, cityId, districtId, fishPoolId, fieldTypeId, methodIds and payType,
 * then calls requestFieldList, which passes all of them to the presenter. setReservoirData takes a
 * result page and either replaces or appends the list, advancing pageNumber. The filter popup
 * edits pendingFilters and pendingMethodIds and copies them into savedFilters and savedMethodIds
 * only on confirm, so closing it drops the edits. District rows come from DbCityHelper, keyed by a
 * city code built from the stored county code, and an EventBus event reloads them when the city
 * changes.
 */
package com.syrinor.app.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.db.provicity.DistrictDB;
import com.syrinor.app.entity.db.provicity.DbCityHelper;
import com.syrinor.app.entity.MultiContentItem;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.presenter.RawDataRequest;
import com.syrinor.app.mvp.Tab1NewFieldPresenter;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.adapter.HomeCategoryNewAdapter;
import com.syrinor.app.ui.adapter.HomeFilterItemAdapter;
import com.syrinor.app.ui.adapter.ReservoirAdmobAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obromex.fish.utils.StatusBarUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Uses base-class members context, activity, presenter and swipeRefreshLayout. initView must run
 * before any popup or request, because it creates the list adapter and the header views that those
 * use.
 */
public class Tab1NewFieldFragment extends MVPBaseFragment<Tab1NewFieldPresenter> {

    /**
     * Fishing methods parsed from stored JSON. buildMethodItems fills this lazily and reuses it
     * afterwards; it stays null while no JSON is stored.
     */
    private List<InitInfoBean.InitData.FishingMethodItem> fishingMethods;
    private CustomLinearLayoutManager layoutManager;
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * Sent as-is to the list query. It is 0 when a district rather than a distance was picked, and
     * every district choice resets it to 0.
     */
    private int distanceMeters;//范围,单位是米
    TextView distanceText;
    /**排序*/
    TextView sortText;
    /**筛选*/
    TextView chooseText;
    /**
     * Index into the six sort labels in showSortPopup; the index itself is sent as the sort
     * parameter.
     */
    int sortOrder = 0;//已选中的排序位置
    /**
     * Next page to request. A fresh request sets it to 1, and setReservoirData advances it after
     * each non-empty page.
     */
    private int pageNumber =1;//页码。
    private int fishPoolId = 0;//鱼池类型id
    /**
     * Adapter position in a district list. 0 is the whole city, and position p maps to
     * districts.get(p - 1).
     */
    private int districtIndex;//区县
    /**
     * "0" means no district, so the query covers the whole city in cityId.
     */
    private String districtId = "0";//区县筛选查询用到
    /**
     * City code built as the first four characters of a county code followed by "00".
     */
    private String cityId = "0";
    private String city;
    int fieldTypeId = 0;//钓场类型
    /**
     * Built from savedMethodIds on confirm, e.g. [3, 7] becomes "3,7"; empty means no method
     * filter.
     */
    private String methodIds = "";//选中的钓法,逗号分隔
    /**
     * -1 means no payment filter. The payment list's first row maps to -1 and its second row to 1.
     */
    private int payType = -1;
    private List<InitInfoBean.InitData.FieldType> fieldTypes;
    private List<InitInfoBean.InitData.ChargeGroup> fishPoolTypes;
    private List<InitInfoBean.InitData.FieldType> fieldTypeList;
    private ArrayList<InitInfoBean.InitData.FishingMethodItem> methodItems;
    private int distanceIndex;//距离
    private boolean isLocating;
    private AMapLocationClient locationClient;
    private RawDataRequest dataRequest;
    private int sortIndex;
    /**
     * Decides whether a row click in the range popup sets a distance or a district;
     * showDistancePopup sets it to false each time it opens.
     */
    private boolean isDistanceFilter; //判断距离和区县
    /**
     * Keys: 0 district position, 1 fish pool id, 2 field type id, 4 pay type. Methods are held in
     * savedMethodIds instead of under key 3.
     */
    private Map<Integer, Integer> savedFilters = new HashMap<>();//已确认的筛选条件
    /**
     * Same keys as savedFilters. It is seeded from savedFilters each time a filter popup opens,
     * and only the confirm button copies it back.
     */
    private Map<Integer, Integer> pendingFilters = new HashMap<>();//筛选弹窗中临时选择的条件
    private List<Integer> pendingMethodIds = new ArrayList<>();//临时保存选中的方法
    private List<Integer> savedMethodIds = new ArrayList<>();//保存选中的 方法IDS.
    private Gson gson = new Gson();
    /**
     * Row of the filter popup's category column that is drawn with a white background; both filter
     * popups share it.
     */
    private int categoryIndex;
    private int sortCacheIndex;

    /**
     * Single event object reused for the sticky post in hideProgress.
     */
    private KeyValueHolder refreshEvent = new KeyValueHolder<>();

    private List<String> categoryNames = new ArrayList<>();

    private List<BannerBean.ListBean> bannerList;
    /**
     * When set, the next hideProgress posts refreshEvent once and clears the flag.
     */
    private boolean needsCityReload;

    Banner banner;
    RecyclerView categoryRecycler;
    /**
     * Districts of cityId, cached from DbCityHelper. A city change clears it so the next reader
     * reloads it.
     */
    private List<DistrictDB> districts;
    /**
     * Created by whichever filter popup is built first. resetFilter and saveFilterState
     * dereference it, so they must not run before that.
     */
    private HomeFilterItemAdapter filterAdapter;

    /**
     * Order matters: the stored location sets cityId and districtId first, initToTop registers for
     * EventBus, then the list adapter is created before the header views whose popups feed it.
     */
    @Override
    protected void initView() {
        loadLocationPrefs();
        initToTop();
        initReservoirList();
        initHeaderViews();
    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not only refreshEvent, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 重新选择城市后刷新区县数据和列表。
     * @param event
     */
    @Subscribe
    public void onEvent(KeyValueHolder event) {
        if(event != null && !TextUtils.isEmpty(event.mStr) ){
            if ("Tab1NewFragment_RECHOOSE_CITY".equals(event.mStr)){
                // Derives the city code from the stored county code, e.g. "430104" becomes
                // "430100"; a value shorter than four characters is kept as it is.
                String districtIdCache = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");
                if (!TextUtils.isEmpty(districtIdCache) && districtIdCache.length() >= 4){
                    districtIdCache = districtIdCache.substring(0, 4) + "00";
                }
                // Same city as now, so there is nothing to reload and the current filters stay.
                if (cityId.equals(districtIdCache)) {
                    return;
                }
                cityId = districtIdCache;
                // An empty stored value falls back to the fixed city code "430100", so the parse
                // below never sees an empty string.
                if (TextUtils.isEmpty(cityId)){
                    cityId = 4301 + "00";
                }
                // A new city drops the old district choice and the cached districts, and resets the
                // filters before reloading districts for that city.
                districtId = "0";
                districts = null;
                // filterAdapter exists only after a filter popup was built. Before that, the
                // popup's own setup loads districts and resets the filters.
                if (filterAdapter != null) {
                    resetFilter(false);
                    districts = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityId));
                    // Replaces the visible rows only when the district category is selected and
                    // the popup's first category is "区/县", which the header variant's list does
                    // not have.
                    if (categoryIndex == 0 && "区/县".equals(categoryAdapter.getData().get(0))) {
                        filterAdapter.setNewData(buildDistrictItems());
                    }
                }
                // Fetches page 1 for the new city even when no popup exists yet.
                requestFieldList(false);
            }
        }

    }

    /**
     * Starts the pull-to-refresh spinner if the layout is there; it does not issue a request.
     */
    public void showProgress() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void hideProgress(){
        // Posts a sticky event with mStr "MainActivity" once per set flag, so a subscriber that
        // registers later still receives it.
        if (needsCityReload) {
            needsCityReload = false;
            refreshEvent.mStr = "MainActivity";
            EventBus.getDefault().postSticky(refreshEvent);
        }

        if (swipeRefreshLayout != null ) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    // 筛选条件列表
    private BaseQuickAdapter<String, BaseViewHolder> categoryAdapter;
    /**
     * Built once and shared by showFilterPopup and showFilterPopupWithHeader.
     */
    private EasyPopup filterPopup;

    /**
     * Builds a fresh popup on every call, with a height of 70% of the screen width (e.g. 1080 px
     * wide gives 756 px). It lists "全城" and then each district name of cityId; a click updates the
     * location filter and reloads page 1.
     */
    private void showDistancePopup(){
        EasyPopup distancePopup = new EasyPopup(activity)
                .setContentView(R.layout.item_popup_distance, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() *0.7))
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(.5f)
                .setBackgroundDimEnable(true)
                .createPopup();
        distancePopup.showAsDropDown(filterContainer);
        TextView distance = (TextView) distancePopup.getView(R.id.tv_nearby_distance);
        TextView area = (TextView) distancePopup.getView(R.id.tv_nearby_area);
        area.setText("区/县");
        RecyclerView recyclerView = (RecyclerView) distancePopup.getView(R.id.recycle_nearby);
        isDistanceFilter = false;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        // Falls back to the fixed city code before parsing, because Long.parseLong throws on an
        // empty string.
        if (TextUtils.isEmpty(cityId) ){
            cityId = 4301 + "00";
        }
        if (districts == null){
            districts = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityId));
        }

        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_choice) {
            @Override
            protected void convert(BaseViewHolder holder, final String item) {
                TextView filterText = holder.getView(R.id.filter_name);
                filterText.setText(item);
                filterText.setTextColor(getResources().getColor(R.color.color_desc));
                final int layoutPosition = holder.getLayoutPosition();
                // The tick marks the row at the stored distance or district position, depending on
                // the mode.
                if (isDistanceFilter){
                    if (layoutPosition == distanceIndex){
                        holder.setVisible(R.id.filter_check, true);
                    }else {
                        holder.setVisible(R.id.filter_check, false);
                    }
                }else {
                    if (layoutPosition == districtIndex){
                        holder.setVisible(R.id.filter_check, true);
                    }else {
                        holder.setVisible(R.id.filter_check, false);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isDistanceFilter){
                            distanceIndex = layoutPosition;

                            // Parses the number before the unit: "5km" gives 5000 and "500m" gives
                            // 500, and a label with neither unit gives 0. km is checked first
                            // because "km" also contains "m".
                            if (item.contains("km")){
                                distanceMeters = 1000 * Integer.parseInt(item.substring(0, item.indexOf("km"))) ;
                            }else if (item.contains("m")){
                                distanceMeters = Integer.parseInt(item.substring(0, item.indexOf("m"))) ;
                            }else {
                                distanceMeters = 0;
                            }

                            districtIndex = 0;//切换距离的时候把选中的区县还原
                            districtId = "0";//0则是全城
                        }else {
                            districtIndex = layoutPosition;
                            // Position 0 is the added "全城" row, so other positions are shifted by
                            // one into districts; e.g. position 2 reads districts.get(1) and also
                            // takes that district's city id.
                            if (layoutPosition == 0){
                                districtId = "0";
                            }else {
                                cityId = String.valueOf(districts.get(layoutPosition-1).getCityid());
                                districtId = String.valueOf(districts.get(layoutPosition-1).getDid());
                            }

                            distanceMeters = 0;//切换区县的时候把距离还原
                            distanceIndex = 0;
                        }
                        // The header's range label shows the text of the picked row.
                        distanceText.setText(item);

                        requestFieldList(false);
                        distancePopup.dismiss();

                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // Marks the district tab as active by giving it the background colour and clearing the
        // distance tab's colour.
        distance.setBackgroundColor(0);
        area.setBackgroundColor(getResources().getColor(R.color.background_color));
        List<String> data = new ArrayList<>();
        // If districts is still null, retries the lookup and returns with an empty list when the
        // helper or its data is missing.
        if (districts == null) {
            if (DbCityHelper.getInstance() == null) {
                return;
            } else {
                districts = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityId));
                if (districts == null) {
                    return;
                }
            }

        }
        for (DistrictDB district : districts) {
            data.add(district.getName());
        }
        // Inserted after the loop so it sits at position 0, which matches the position-minus-one
        // mapping in the click handler.
        data.add(0, "全城");

        adapter.setNewData(data);

    }

    /**
     * The first call builds the popup with five categories and resets the saved filters; later
     * calls only redraw the ticks from the saved state. The popup opens a fixed distance below the
     * top, and the pending state is then copied from the saved state, so each opening starts from
     * the last confirmed choice.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new EasyPopup(context)
                    .setContentView(R.layout.item_popup_filter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusAndOutsideEnable(true)
                    .setDimColor(Color.BLACK)
                    .setDimValue(.5f)
                    .setBackgroundDimEnable(true)
                    .createPopup();
            View contentView = filterPopup.getContentView();
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_type);
            RecyclerView recyclerViewItem = (RecyclerView) contentView.findViewById(R.id.recycler_list);
            TextView reset = (SuperTextView) contentView.findViewById(R.id.stv_reset);
            TextView sure = (SuperTextView) contentView.findViewById(R.id.stv_sure);
            TextView tvSort = (TextView) contentView.findViewById(R.id.tv_sort);
            TextView tvFilter = (TextView) contentView.findViewById(R.id.tv_filtr);
            tvFilter.setTextColor(getResources().getColor(R.color.theme_color));
            // Switches to the sort popup without confirming, so the pending changes are replaced
            // on the next opening.
            tvSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterPopup.dismiss();
                    showSortPopup();
                }
            });

            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets only the pending choices; nothing is applied until confirm.
                    resetFilter(true);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterPopup.dismiss();
                    savedFilters.clear(); //每次确定的时候先清掉
                    savedFilters.putAll(pendingFilters);
                    if (savedFilters.containsKey(0))//值为空，则不走 ，保持之前的筛选区县 0
                        districtIndex = savedFilters.get(0);//0 ，区县
                    // Each key present overwrites its live field; after the clear and putAll,
                    // savedFilters holds exactly the pending keys.
                    if (savedFilters.containsKey(1))//鱼池类型id
                        fishPoolId = savedFilters.get(1);
                    if (savedFilters.containsKey(2))
                        fieldTypeId = savedFilters.get(2);//2 钓场类型
                    if (savedFilters.containsKey(4))
                        payType = savedFilters.get(4);//4 支付方式
                    // Method ids are copied separately because they form a multi-choice list
                    // rather than a map entry.
                    savedMethodIds.clear();
                    savedMethodIds.addAll(pendingMethodIds);
                    //此处是清空methodIds
                    methodIds = "";
                    for (int i = 0, size = savedMethodIds.size(); i < size; i++) {// 3 钓法
                        if (i != 0) {//第一个直接加
                            methodIds += ",";//从第二个开始，先加逗号再加id
                        }
                        methodIds += savedMethodIds.get(i);
                    }

                    // District position 0 is the whole city. Position p reads districts.get(p -
                    // 1); e.g. position 3 reads the third district and also replaces cityId with
                    // that district's city.
                    if (districtIndex == 0) {
                        districtId = "0";
                    } else {
                        if (districts != null)
                        if (districts.size() >= districtIndex) {
                            DistrictDB district = districts.get(districtIndex - 1);
                            cityId = String.valueOf(district.getCityid());
                            districtId = String.valueOf(district.getDid());
                        }

                    }

                    // Payment position 0 is already stored as -1, so this only turns a 0 value
                    // into the 'no filter' value -1.
                    if (payType == 0)payType = -1;
                    requestFieldList(false);
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewItem.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewItem.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));

            // Starts with no data; the category clicks and the setup code below fill it.
            filterAdapter = new HomeFilterItemAdapter(null);
            filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each row's view type equals the filter key it edits, as set by setItemtype
                    // in the build methods.
                    int itemViewType = adapter.getItemViewType(position);
                    switch (itemViewType){
                        case 0://区县一级
                            // Stores the row position, not a district id; confirm turns the
                            // position into ids.
                            pendingFilters.put(0, position);
                            break;
                        case 1://鱼池类型
                            InitInfoBean.InitData.ChargeGroup typeItem = (InitInfoBean.InitData.ChargeGroup) filterAdapter.getData().get(position);
                            pendingFilters.put(1, typeItem.getId());

                            break;
                        case 2:
                            InitInfoBean.InitData.FieldType fieldType = (InitInfoBean.InitData.FieldType) filterAdapter.getData().get(position);
                            pendingFilters.put(2, fieldType.getId());// 2 钓场类型
                            break;
                        case 3:// 3 钓法,可多选
                            // Position 0 is the "全部" row, which clears every chosen method.
                            if (position == 0) {
                                pendingMethodIds.clear();
                            } else {//第一个是全部
                                InitInfoBean.InitData.FishingMethodItem fishingMethodItem = (InitInfoBean.InitData.FishingMethodItem) filterAdapter.getData().get(position);
                                int id = fishingMethodItem.getId();
                                if (pendingMethodIds.contains(id)) {
                                    // 按下标删除，避免与 remove(Object) 混淆
                                    int indexOf = pendingMethodIds.indexOf(id);
                                    pendingMethodIds.remove(indexOf);
                                } else {
                                    pendingMethodIds.add(id);
                                }
                            }
                            // Redraws the method ticks right away from the pending list.
                            filterAdapter.setSelectedIds(pendingMethodIds);
                            break;
                        case 4://4 支付方式
                            int payType = position;
                            if (payType == 0) payType = -1;//第一项“全部”记为 -1
                            pendingFilters.put(4, payType);
                            break;
                    }
                    // Redraws the single-choice ticks from the pending map after every click.
                    filterAdapter.setSelectedIdsByType(pendingFilters);
                }
            });

            recyclerViewItem.setAdapter(filterAdapter);

            // Left column: tapping a category stores it in categoryIndex, swaps the right list's
            // data and redraws, so only that row is white.
            categoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview_center) {
                @Override
                protected void convert(final BaseViewHolder holder, String item) {
                    final int layoutPosition = holder.getLayoutPosition();
                    SuperTextView textView = holder.getView(R.id.tv_text);
                    textView.setText(item);
                    textView.setTextColor(getResources().getColor(R.color.color_desc));
                        if (layoutPosition == categoryIndex){
                            textView.setSolid(Color.WHITE);
                        }else {
                            textView.setSolid(Color.TRANSPARENT);
                        }

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                categoryIndex = layoutPosition;
                                List<MultiContentItem> items = new ArrayList<>();
                                switch (layoutPosition){
                                    case 0://区/县
                                        items = buildDistrictItems();
                                        // Keeps the old rows when only the "全城" row would show,
                                        // e.g. when the district lookup failed.
                                        if (items.size() > 1)
                                            filterAdapter.setNewData(items);
                                        break;
                                    case 1://收费方式
                                        items = buildFishPoolItems();
                                        filterAdapter.setNewData(items);
                                        break;
                                    case 2:// 钓场类型
                                        items = buildFieldTypeItems();
                                        if (items.size() > 1)
                                            filterAdapter.setNewData(items);
                                        break;
                                    case 3: //允许钓法
                                        items = buildMethodItems();
                                        if (items.size() > 1)
                                            filterAdapter.setNewData(items);
                                        break;
                                    case 4:// VIP特惠
                                        items = buildPaymentItems();
                                        filterAdapter.setNewData(items);
                                        break;
                                }

                                // Redraws the whole category column so the highlight follows
                                // categoryIndex.
                                notifyDataSetChanged();
                            }
                        });
                    }
                };
            recyclerView.setAdapter(categoryAdapter);

            String[] cNames = {"区/县", "收费方式", "钓场类型", "允许钓法", "VIP特惠",};
            categoryAdapter.setNewData(Arrays.asList(cNames));

            // Shows the district list first, matching the first category row.
            filterAdapter.setNewData(buildDistrictItems());
            // Writes the default filter values into savedFilters. It must come after filterAdapter
            // is created, because it updates the adapter.
            resetFilter(false);
        } else {//添加select  ids
            // On reopening, redraws the ticks from the confirmed state, since a closed popup may
            // still show clicks that were never confirmed.
            filterAdapter.setSelectedIds(savedMethodIds);
            filterAdapter.setSelectedIdsByType(savedFilters);
        }
        // Places the popup 72 dp plus the status bar height below the top; e.g. at density 3 that
        // is 216 px plus a 72 px status bar, giving 288.
        int y = SizeUtils.dp2px(72.0F) + StatusBarUtils.getStatusBarHeight(context);
        filterPopup.showAtLocation(getView(), Gravity.TOP, 0, y);
        // Runs after showing, so the clicks in this session start from the last confirmed filters.
        pendingFilters.clear();
        pendingFilters.putAll(savedFilters); //把保存的放到临时筛选map里面
        pendingMethodIds.clear();
        pendingMethodIds.addAll(savedMethodIds);
    }

    EasyPopup sortPopup;

    /**
     * Built once, then shown below the header's filter row on each call. Picking a row stores its
     * index in sortOrder, shows its label in the header and reloads page 1.
     */
    private void showSortPopup(){
        if(sortPopup == null ){
            sortPopup = new EasyPopup(context)
                    .setContentView(R.layout.item_sort_recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusAndOutsideEnable(true)
                    .setDimColor(Color.BLACK)
                    .setDimValue(.5f)
                    .setBackgroundDimEnable(true)
                    .createPopup();

            LinearLayout layoutHead = (LinearLayout) sortPopup.getView(R.id.ll_head);
            TextView sorty = (TextView) sortPopup.getView(R.id.tv_sort);
            TextView fileter = (TextView) sortPopup.getView(R.id.tv_filtr);

            // Hides the popup's own tab header.
            layoutHead.setVisibility(View.GONE);
            sorty.setTextColor(getResources().getColor(R.color.theme_color));
            // The filter tab switches to showFilterPopup, the five-category version.
            fileter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortPopup.dismiss();
                    showFilterPopup();
                }
            });

            RecyclerView sortRecycle = (RecyclerView) sortPopup.getView(R.id.simple_recycle);

            sortRecycle.setLayoutManager(new LinearLayoutManager(context));
            sortRecycle.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
            BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_choice) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {
                    TextView text = holder.getView(R.id.filter_name);
                    text.setText(item);
                    int layoutPosition = holder.getLayoutPosition();
                     // The chosen row gets the tick and the theme colour; the other rows get the
                     // description colour.
                     if (layoutPosition == sortOrder ){
                        holder.setVisible(R.id.filter_check, true);
                        text.setTextColor(getResources().getColor(R.color.theme_color));
                    } else {
                         holder.setVisible(R.id.filter_check, false);
                         text.setTextColor(getResources().getColor(R.color.color_desc));
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sortOrder = layoutPosition;
                            sortText.setText(getData().get(layoutPosition));
                            requestFieldList(false);
                            notifyDataSetChanged();
                            sortPopup.dismiss();
                        }
                    });
                }
            };
            // The order fixes the value sent as sortOrder: 0 for the first label up to 5 for the
            // last.
            adapter.setNewData(Arrays.asList(new String[]{"综合排序", "距离优先", "更新时间", "评分最高", "口碑排名", "最新发布"}));
            sortRecycle.setAdapter(adapter);
        }
        sortPopup.showAsDropDown(filterContainer);
    }

    /**
     * Returns "全部" at position 0, then every stored fishing method, all tagged as view type 3. The
     * JSON under Fishing_METHOD_ID in sp_init is parsed only while fishingMethods is null, so a
     * missing value is tried again on the next call.
     */
    private List<MultiContentItem> buildMethodItems() {
        List<MultiContentItem> items = new ArrayList<>();
        final InitInfoBean.InitData.FishingMethodItem allMethod = new InitInfoBean.InitData.FishingMethodItem("全部");
        allMethod.setItemtype(3);
        items.add(allMethod);
        if (fishingMethods == null){
            SPUtils spUtils = SPUtils.getInstance("sp_init");
            String methodJson = spUtils.getString("Fishing_METHOD_ID");
            fishingMethods = new Gson().fromJson(methodJson, new TypeToken<List<InitInfoBean.InitData.FishingMethodItem>>(){}.getType());
        }

        if (fishingMethods != null) {
            for (InitInfoBean.InitData.FishingMethodItem item : fishingMethods) {
                item.setItemtype(3);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Returns "全城" followed by each district of the city, all tagged as view type 0. An empty list
     * means the lookup could not run, and a toast is shown.
     */
    private List<MultiContentItem> buildDistrictItems() {
        List<MultiContentItem> items = new ArrayList<>();


        if (districts == null || districts.size() == 0){
            // Normalizes cityId to its four-character prefix plus "00", or to the fixed code
            // "430100" if it is shorter, so Long.parseLong gets a usable value.
            if (!TextUtils.isEmpty(cityId) && cityId.length() >= 4){
                cityId = cityId.substring(0, 4) + "00";
            }else {
                cityId = 4301 + "00";
            }

            // A null helper stops the lookup, and the user gets a retry message instead of an
            // exception.
            if (DbCityHelper.getDbCityHelper() == null )  {
                ToastUtils.showShort( "数据正在加载,请稍后重试");
                return items;
            }else {
                districts = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityId));
                if (districts == null) {
                    ToastUtils.showShort("未获取到区该城市的区县信息");
                    return items;
                }
            }

        }

        // Tags each cached district object in place, so the same instances serve both the range
        // popup and the filter list.
        for (DistrictDB district : districts) {
            district.setItemtype(0);
            items.add(district);
        }
        DistrictDB areaAll = new DistrictDB();
        areaAll.setName("全城");
        areaAll.setItemtype(0);
        items.add(0,areaAll);
        return items;
    }

    /**
     * "全部" with id 0 comes first, so picking it stores fieldTypeId 0. Types are parsed once from
     * Field_TYPE and cached in fieldTypes.
     */
    private List<MultiContentItem> buildFieldTypeItems() {
        List<MultiContentItem> items = new ArrayList<>();
        final InitInfoBean.InitData.FieldType allTypes = new InitInfoBean.InitData.FieldType(0,"全部");
        allTypes.setItemtype(2);
        items.add(allTypes);
        if (fieldTypes == null){
            SPUtils spUtils = SPUtils.getInstance("sp_init");
            String typeJson = spUtils.getString("Field_TYPE");
            fieldTypes = gson.fromJson(typeJson, new TypeToken<List<InitInfoBean.InitData.FieldType>>(){}.getType());
        }
        if (fieldTypes != null) {
            for (InitInfoBean.InitData.FieldType item : fieldTypes) {
                item.setItemtype(2);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Re-reads FishPOOD_TYPE on every call without caching. "全部" has id 0, which stores fishPoolId
     * 0.
     */
    private List<MultiContentItem> buildFishPoolItems() {
        List<MultiContentItem> items = new ArrayList<>();

        InitInfoBean.InitData.ChargeGroup allType = new InitInfoBean.InitData.ChargeGroup(0,"全部","");
        allType.setItemtype(1);
        items.add(allType);

        SPUtils spUtils = SPUtils.getInstance("sp_init");
        String typeJson = spUtils.getString("FishPOOD_TYPE");
        List<InitInfoBean.InitData.ChargeGroup> poolTypes = gson.fromJson(typeJson, new TypeToken<List<InitInfoBean.InitData.ChargeGroup>>() {
        }.getType());
        if (poolTypes != null) {
            for (InitInfoBean.InitData.ChargeGroup item : poolTypes) {
                item.setItemtype(1);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Two rows tagged as view type 4; the click handler turns their positions 0 and 1 into pay
     * types -1 and 1.
     */
    private List<MultiContentItem> buildPaymentItems() {
        ArrayList<MultiContentItem> items = new ArrayList<>();
        String[] pArays = {"全部","联盟钓场"};
        for (int i = 0; i < pArays.length; i++) {
            MultiContentItem item = new MultiContentItem();
            item.setItemtype(4);
            item.setContent(pArays[i]);
            items.add(item);
        }
        return items;
    }

    /**
     * Reads the coordinates with fixed string defaults and sets cityId from the stored county
     * code. A code of four or more characters keeps districtId as the full code; anything shorter
     * sets districtId to "0" and leaves cityId at "0".
     */
    private void loadLocationPrefs(){
        latitude = SPUtils.getInstance("SP_LOC_INFO")
                .getString("LATITUDE", "28.2");
        longitude = SPUtils.getInstance("SP_LOC_INFO")
                .getString("LONGITUDE", "112.8");
        city = SPUtils.getInstance("SP_LOC_INFO").getString("city");
        districtId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");
        if (!TextUtils.isEmpty(districtId) && districtId.length() >= 4){
            cityId = districtId.substring(0, 4) + "00";
        }else {
            districtId = "0";
        }
    }

    @Nullable
    private List<InitInfoBean.InitData.ChargeGroup> loadFishPoolItems(List<MultiContentItem> items) {
        InitInfoBean.InitData.ChargeGroup allType = new InitInfoBean.InitData.ChargeGroup(0,"全部","");
        allType.setItemtype(1);
        items.add(allType);

        SPUtils spUtils = SPUtils.getInstance("sp_init");
        String typeJson = spUtils.getString("FishPOOD_TYPE");
        List<InitInfoBean.InitData.ChargeGroup> fishPoolTypes = gson.fromJson(typeJson, new TypeToken<List<InitInfoBean.InitData.ChargeGroup>>() {
        }.getType());

        return fishPoolTypes;
    }


    /**
     * Sizes the banner to the full screen width and 0.275 of that width in height, e.g. 1080 px
     * wide gives 297 px. A click opens the entry at that index in bannerList, which setBannerData
     * fills.
     */
    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.275);
        banner.setLayoutParams(layoutParams);

        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean.ListBean item = bannerList.get(position);
                AppUtils2.openLinkWithTitle((BaseActivity) activity, item.getUrl(),item.getTitle());
            }
        });
    }

    private HomeCategoryNewAdapter homeCategoryAdapter;
    /**
     * Horizontal list whose data arrives through setCategoryData.
     */
    private void initCategory() {
        categoryRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        homeCategoryAdapter = new HomeCategoryNewAdapter(R.layout.item_category_rect);
        categoryRecycler.setAdapter(homeCategoryAdapter);
    }

    private ReservoirAdmobAdapter reservoirAdapter;
    /**
     * Sets up the venue list: scroll handling, item clicks and paging.
     */
    private void initReservoirList() {
        layoutManager = new CustomLinearLayoutManager(activity);

        mReservoirRV.setLayoutManager(layoutManager);
        reservoirAdapter = new ReservoirAdmobAdapter(R.layout.item_reservoir_list, true);
        reservoirAdapter.setHeaderAndEmpty(true);
        mReservoirRV.setAdapter(reservoirAdapter);

        AppUtils2.getInstance().setGlideScrollListener(activity, mReservoirRV);
        mReservoirRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Shows the back-to-top button once the first fully visible row is past index 5.
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstPosition > 5) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.INVISIBLE);
                }

                // 上滑时结束下拉刷新的动画
                if (dy > 10 && swipeRefreshLayout.isRefreshing()){
                    hideProgress();
                }
            }
        });

        reservoirAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 数据可能已变化，先检查下标
                if (reservoirAdapter.getData().size() <= position)
                    return;
                final FieldListBean item = (FieldListBean) reservoirAdapter.getData().get(position);
                // Ad rows (is_ads == 1) open their address as a link; other rows open the venue
                // detail by fishing id.
                if (item.getIs_ads() == 1) {
                    AppUtils2.openLink((BaseActivity) context, item.getAddress());
                }else {
                    FieldDetailActivity.showActivity((BaseActivity) activity, item.getFishing_id());
                }


            }
        });

        reservoirAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Requests pageNumber, which setReservoirData already advanced after the last
                // non-empty page.
                requestFieldList(true);
            }
        }, mReservoirRV);

    }

    private void initToTop(){
        // The guard stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        refreshEvent = new KeyValueHolder<>();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvToTop.getLayoutParams();
        // Lifts the back-to-top button 100.6 dp above the bottom.
        layoutParams.bottomMargin = SizeUtils.dp2px(100.6F);
        mIvToTop.setLayoutParams(layoutParams);
        mIvToTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Tab1NewFieldFragment.this.scrollToTop();
            }
        });
    }
    /**
     * Jumps to the first row without animation.
     */
    private void scrollToTop() {
        mReservoirRV.scrollToPosition(0);
    }
    /**
     * Root layout; initHeaderViews inserts the sort header at its top.
     */
    @BindView(R.id.ll_root) LinearLayout mLlRootView;
    @BindView(R.id.iv_totop) ImageView mIvToTop;
    @BindView(R.id.recycle_list) RecyclerView mReservoirRV;

    /**
     * Anchor under which the range popup, the sort popup and the header-variant filter popup drop
     * down.
     */
    private View filterContainer;

    /**
     * Inflates the header with the sort, range and filter labels and routes each label to its
     * popup. The filter label opens the variant that has no district category.
     */
    private void initHeaderViews(){
        View headerSort = View.inflate(context, R.layout.item_home_sort, null);
        mLlRootView.addView(headerSort,0);
        filterContainer = headerSort.findViewById(R.id.ll_container_filt);

        sortText = (TextView) headerSort.findViewById(R.id.tv_sort);
        distanceText = (TextView) headerSort.findViewById(R.id.tv_distance);
        chooseText = (TextView) headerSort.findViewById(R.id.tv_choose);
        sortText.setText("排序");
        distanceText.setText("范围");
        sortText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSortPopup();
            }
        });

        distanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDistancePopup();
            }
        });

        chooseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopupWithHeader();
            }
        });
    }

    /**
     * Same flow as showFilterPopup, but with four categories and no district row, opening as a
     * drop-down under filterContainer. It shares filterPopup, filterAdapter and categoryAdapter
     * with showFilterPopup, so whichever runs first builds the popup and the other only reuses and
     * shows it.
     */
    private void showFilterPopupWithHeader() {
        if (filterPopup == null) {
            filterPopup = new EasyPopup(context)
                    .setContentView(R.layout.item_popup_filter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusAndOutsideEnable(true)
                    .setDimColor(Color.BLACK)
                    .setDimValue(.5f)
                    .setBackgroundDimEnable(true)
                    .createPopup();
            View contentView = filterPopup.getContentView();
            LinearLayout layoutHead = (LinearLayout) contentView.findViewById(R.id.ll_head);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_type);
            RecyclerView recyclerViewItem = (RecyclerView) contentView.findViewById(R.id.recycler_list);
            TextView reset = (SuperTextView) contentView.findViewById(R.id.stv_reset);
            TextView sure = (SuperTextView) contentView.findViewById(R.id.stv_sure);
            TextView tvSort = (TextView) contentView.findViewById(R.id.tv_sort);
            TextView tvFilter = (TextView) contentView.findViewById(R.id.tv_filtr);
            // Hides the popup's own sort and filter tabs, since the header already shows them.
            layoutHead.setVisibility(View.GONE);
            tvFilter.setTextColor(getResources().getColor(R.color.theme_color));
            tvSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterPopup.dismiss();
                    showSortPopup();
                }
            });

            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetFilter(true);
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same confirm steps as showFilterPopup: copy pending to saved, apply keys 0,
                    // 1, 2 and 4, join the method ids, map the district position, then reload page
                    // 1.
                    filterPopup.dismiss();
                    savedFilters.clear(); //每次确定的时候先清掉
                    savedFilters.putAll(pendingFilters);
                    if (savedFilters.containsKey(0))//值为空，则不走 ，保持之前的筛选区县 0
                        districtIndex = savedFilters.get(0);//0 ，区县
                    if (savedFilters.containsKey(1))//鱼池类型id
                        fishPoolId = savedFilters.get(1);
                    if (savedFilters.containsKey(2))
                        fieldTypeId = savedFilters.get(2);//2 钓场类型
                    if (savedFilters.containsKey(4))
                        payType = savedFilters.get(4);//4 支付方式
                    savedMethodIds.clear();
                    savedMethodIds.addAll(pendingMethodIds);
                    //此处是清空methodIds
                    methodIds = "";
                    for (int i = 0, size = savedMethodIds.size(); i < size; i++) {// 3 钓法
                        if (i != 0) {//第一个直接加
                            methodIds += ",";//从第二个开始，先加逗号再加id
                        }
                        methodIds += savedMethodIds.get(i);
                    }

                    if (districtIndex == 0) {
                        districtId = "0";
                    } else {
                        if (districts != null)
                            if (districts.size() >= districtIndex) {
                                DistrictDB district = districts.get(districtIndex - 1);
                                cityId = String.valueOf(district.getCityid());
                                districtId = String.valueOf(district.getDid());
                            }

                    }

                    if (payType == 0) payType = -1;
                    requestFieldList(false);
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewItem.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewItem.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));

            filterAdapter = new HomeFilterItemAdapter(null);
            filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int itemViewType = adapter.getItemViewType(position);
                    switch (itemViewType) {
                        case 0://区县一级
                            pendingFilters.put(0, position);
                            break;
                        case 1://鱼池类型
                            InitInfoBean.InitData.ChargeGroup typeItem = (InitInfoBean.InitData.ChargeGroup) filterAdapter.getData().get(position);
                            pendingFilters.put(1, typeItem.getId());

                            break;
                        case 2:
                            InitInfoBean.InitData.FieldType fieldType = (InitInfoBean.InitData.FieldType) filterAdapter.getData().get(position);
                            pendingFilters.put(2, fieldType.getId());// 2 钓场类型
                            break;
                        case 3:// 3 钓法,可多选
                            if (position == 0) {
                                pendingMethodIds.clear();
                            } else {//第一个是全部
                                InitInfoBean.InitData.FishingMethodItem fishingMethodItem = (InitInfoBean.InitData.FishingMethodItem) filterAdapter.getData().get(position);
                                int id = fishingMethodItem.getId();
                                if (pendingMethodIds.contains(id)) {
                                    // 按下标删除，避免与 remove(Object) 混淆
                                    int indexOf = pendingMethodIds.indexOf(id);
                                    pendingMethodIds.remove(indexOf);
                                } else {
                                    pendingMethodIds.add(id);
                                }
                            }
                            filterAdapter.setSelectedIds(pendingMethodIds);
                            break;
                        case 4://4 支付方式
                            int payType = position;
                            if (payType == 0) payType = -1;//第一项“全部”记为 -1
                            pendingFilters.put(4, payType);
                            break;
                    }
                    filterAdapter.setSelectedIdsByType(pendingFilters);
                }
            });

            recyclerViewItem.setAdapter(filterAdapter);

            categoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview_center) {
                @Override
                protected void convert(final BaseViewHolder holder, String item) {
                    final int layoutPosition = holder.getLayoutPosition();
                    SuperTextView textView = holder.getView(R.id.tv_text);
                    textView.setText(item);
                    textView.setTextColor(getResources().getColor(R.color.color_desc));
                    if (layoutPosition == categoryIndex) {
                        textView.setSolid(Color.WHITE);
                    } else {
                        textView.setSolid(Color.TRANSPARENT);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            categoryIndex = layoutPosition;
                            List<MultiContentItem> items = new ArrayList<>();
                            // 此列表没有“区/县”，位置加一后与数据类型对应
                            switch (layoutPosition + 1) {
                                case 0://区/县
                                    List<MultiContentItem> districtItems = buildDistrictItems();
                                    if (districtItems.size() > 1)
                                        filterAdapter.setNewData(districtItems);
                                    break;
                                case 1://收费方式
                                    // loadFishPoolItems adds "全部" to items, and the loop appends
                                    // the tagged groups; when nothing is stored the right list
                                    // keeps its current rows.
                                    List<InitInfoBean.InitData.ChargeGroup> chargeGroups = loadFishPoolItems(items);
                                    if (chargeGroups != null) {
                                        for (InitInfoBean.InitData.ChargeGroup chargeGroup : chargeGroups) {
                                            chargeGroup.setItemtype(1);
                                            items.add(chargeGroup);
                                        }
                                        filterAdapter.setNewData(items);
                                    }
                                    break;
                                case 2:// 钓场类型
                                    List<MultiContentItem> fieldTypeItems = buildFieldTypeItems();
                                    if (fieldTypeItems.size() > 1)
                                        filterAdapter.setNewData(fieldTypeItems);
                                    break;
                                case 3: //允许钓法
                                    List<MultiContentItem> methodItemList = buildMethodItems();
                                    if (methodItemList.size() > 1)
                                        filterAdapter.setNewData(methodItemList);
                                    break;
                                case 4:// VIP特惠
                                    List<MultiContentItem> paymentItems = buildPaymentItems();
                                    filterAdapter.setNewData(paymentItems);
                                    break;
                            }

                            notifyDataSetChanged();
                        }
                    });
                }
            };
            recyclerView.setAdapter(categoryAdapter);

            String[] cNames = {"收费方式", "钓场类型", "允许钓法", "VIP特惠",};
            categoryAdapter.setNewData(Arrays.asList(cNames));
            // The first category here is the charge list, so its rows show first.
            filterAdapter.setNewData(buildFishPoolItems());
            resetFilter(false);

        } else {//添加select  ids
            filterAdapter.setSelectedIds(savedMethodIds);
            filterAdapter.setSelectedIdsByType(savedFilters);
        }
        // Opens under the header, unlike the fixed top offset used by showFilterPopup.
        filterPopup.showAsDropDown(filterContainer);
        pendingFilters.clear();
        pendingFilters.putAll(savedFilters); //把保存的放到临时筛选map里面
        pendingMethodIds.clear();
        pendingMethodIds.addAll(savedMethodIds);

    }

    @Override
    protected void loadData() {
        // The initial load always starts from page 1.
        pageNumber = 1;
        requestFieldList(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected Tab1NewFieldPresenter createPresenter() {
        // Casts the host activity, so the fragment must sit in a BaseActivity.
        return new Tab1NewFieldPresenter((BaseActivity) getActivity());
    }

    /**
     * Only the false mode resets the live fields. The flag chooses which map gets the defaults:
     * pendingFilters for the reset button, savedFilters otherwise.
     */
    private void resetFilter(boolean filterInside) {//重置筛选条件，filterInside 为 true 时只重置弹窗中的临时条件

        if (filterInside) {
            pendingMethodIds.clear();
            pendingFilters.clear();
            pendingFilters.put(0, 0);
            pendingFilters.put(1, 0);
            pendingFilters.put(2, 0);
            pendingFilters.put(4, -1);
            filterAdapter.setSelectedIds(pendingMethodIds);
            filterAdapter.setSelectedIdsByType(pendingFilters);
            return;
        }
        districtIndex = 0;// 0 ，区县
        fishPoolId = 0;//鱼池类型id
        fieldTypeId = 0;//2 钓场类型
        methodIds = "";// 3 钓法
        payType = -1;//4 支付方式
        // Clears both method lists so neither the pending nor the confirmed state keeps old
        // methods.
        savedMethodIds.clear();
        pendingMethodIds.clear();
        // Copies the reset live values into savedFilters and redraws the adapter, so the next
        // popup opening seeds the pending state from these defaults.
        saveFilterState(savedFilters);
    }

    /**
     * @desc 请求列表网络数据
     * @param loadMore 是否为加载更多
     */
    final void requestFieldList(boolean loadMore) {
        // Only a fresh request shows the pull spinner; load-more uses the list's own load-more
        // state.
        if (!loadMore)
            swipeRefreshLayout.setRefreshing(true);
        int page;
        if (loadMore) {
            // pageNumber is not changed here; setReservoirData advances it when a page arrives.
            page = pageNumber;
        } else {
            pageNumber = 1;
            page = 1;
        }
        // Sends every live filter field together with the chosen page.
        presenter.loadFieldList(distanceMeters, longitude, latitude, fieldTypeId, fishPoolId, cityId, districtId, sortOrder, methodIds, payType, page);
    }

    /**
     * Writes the live field values under keys 0, 1, 2 and 4 into the given map, then redraws the
     * ticks from pendingMethodIds and that map.
     */
    private void saveFilterState(Map<Integer, Integer> mapCache) {
        mapCache.clear();
        mapCache.put(0, districtIndex);
        mapCache.put(1, fishPoolId);
        mapCache.put(2, fieldTypeId);
        mapCache.put(4, payType);
        filterAdapter.setSelectedIds(pendingMethodIds);
        filterAdapter.setSelectedIdsByType(mapCache);
    }

    /**
     * Ignores null; initCategory must already have created homeCategoryAdapter.
     */
    public void setCategoryData(List<BannerBean.ListBean> items) {
        if(items == null)
            return;
        homeCategoryAdapter.setNewData(items);
    }

    /**
     * Keeps the list for click lookups and gives the banner one image URL per entry in the same
     * order, so banner position i matches bannerList.get(i).
     */
    public void setBannerData(List<BannerBean.ListBean> items) {
        if(items == null)
            return;
        bannerList = items;
        List<String> list = new ArrayList<>();
        int len = bannerList.size();
        for (int i = 0; i < len; i++) {
            list.add(bannerList.get(i).getImgurl());
        }
        banner.setImages(list);
        banner.start();
    }

    public void setReservoirData(BaseBean bean) {
        // A missing body marks the load-more as failed so it can be tried again.
        if(bean == null || bean.list == null) {
            reservoirAdapter.loadMoreFail();
            return;
        }
        List<Object> items = bean.list;

        // An empty page 1 shows the empty message; an empty later page ends paging.
        if (items.size() == 0) {
            if (pageNumber == 1) {
                reservoirAdapter.setNewData(items);
                AppUtils2.getInstance().setEmptyView(context, reservoirAdapter, "还没有钓场数据哦~");
            } else {
                reservoirAdapter.loadMoreEnd();
            }
        } else {
            // Compares the old value, then advances it. Page 1 replaces the data, scrolls to the
            // top and stops paging if the rows do not fill the screen; later pages are appended.
            // E.g. with pageNumber 1, the list is replaced and the next load-more asks for page 2.
            if (pageNumber++ == 1) {
                reservoirAdapter.setNewData(items);
                mReservoirRV.scrollToPosition(0);

                reservoirAdapter.disableLoadMoreIfNotFullPage(mReservoirRV);
            } else {
                reservoirAdapter.addData(items);
            }
            // Clears the loading state after either branch so later load-more calls can fire.
            reservoirAdapter.loadMoreComplete();
        }
    }

}
