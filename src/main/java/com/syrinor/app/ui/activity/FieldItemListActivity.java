/*
 * Shows a paged list of fishing grounds and lets the user narrow it with three drop-down popups
 * anchored under the filter bar: distance or district, sort order, and a multi-group filter. The
 * query state lives in plain fields (distance, categoryId, fishTypeId, cityCountyId, districtId,
 * sortIndex, methodIds, intentFlag). Each popup writes some of these fields and then calls
 * requestFields, and every caller passes the whole current set, so a choice made in one popup
 * carries into requests started from another. A fresh request resets paging to page 1, and
 * showFields either replaces or appends the adapter's rows and then advances mIndex. The filter
 * popup keeps working selections (temp indexes, selectedMethodIds) apart from applied ones (saved
 * indexes, selectedTags) and copies them across only on confirm. The companion adapter and
 * listener classes in this package read and write these package-private fields directly.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.db.provicity.DistrictDB;
import com.syrinor.app.entity.db.provicity.DbCityHelper;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.DrawableCenterTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldItemListActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_container_filt)
    LinearLayout mContainerFilter;
    @BindView(R.id.tv_sort)
    DrawableCenterTextView mTvSort;
    @BindView(R.id.tv_distance)
    TextView mDtvDistance;
    @BindView(R.id.tv_choose)
    DrawableCenterTextView mTvChoose;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    /**
     * Assigned only in createPresenter. requestFields dereferences it, so that method must
     * run before the first request.
     */
    private ProductApi productApi;
    /**
     * 城市id
     */
    String cityCountyId;

    /**
     * 所在区域id 并不是areaId
     */
    String districtId;
    /**
     * Read once from the SP_LOC_INFO store in initIntent and sent unchanged with every request.
     */
    String longitude, latitude;

    /**
     * Parsed from the sp_init store the first time the filter popup opens and reused afterwards;
     * fieldTypeItems is rebuilt from it on each opening with an all entry in front.
     */
    private List<InitInfoBean.InitData.FieldType> fieldTypes;
    /**
     * Rebuilt on every filter opening with an all entry first and the cached list after it, so
     * grid position 0 is the no-filter choice.
     */
    private List<InitInfoBean.InitData.ChargeGroup> fishTypes;
    private List<InitInfoBean.InitData.FieldType> fieldTypeItems;//鱼塘类型
    /**
     * Built once, with the all entry first, and kept for the activity's life, so later openings
     * reuse the same items.
     */
    private ArrayList<InitInfoBean.InitData.FishingMethodItem> fishingMethods;//允许钓法
    /**
     * Taken from the FLAG extra and sent with every request. The VIP row in the filter popup sets
     * it to 1 or -1 as soon as it is tapped, without waiting for confirm.
     */
    private int intentFlag = -1;
    /**
     * Loaded lazily from the city database for whatever city id is current at first use, then
     * cached; later changes to cityCountyId do not reload it.
     */
    private List<DistrictDB> districts;
    /**
     * Result list adapter; its rows are replaced or extended only in showFields.
     */
    private ReservoirAdapter adapter;


    int distance = 0;//搜索范围，单位：米
    int categoryId = 0;//鱼塘类型id  0为全部
    int fishTypeId = 0;//0为全部
    /**
     * Position in the sort popup's list. It is sent as the sortId and also decides which sort row
     * shows the check mark.
     */
    int sortIndex = 0;
    String methodIds = "";//钓法ids
    /**
     * Row checked in distance mode. It is 0 (the nearby row) by default and goes back to 0 when a
     * district is picked.
     */
    private int nearbySelected;
    /**
     * Shared with the row adapter in showDistancePopup: flipping it and resetting the data makes
     * every row rebind under the other mode's selection.
     */
    private boolean nearbyMode;//附近模式，还是地区模式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_item_list;
    }


    /**
     * Seeds the query state from the location store and the launching intent; initView calls it
     * before initRecycler.
     */
    private void initIntent() {
        SPUtils spsLOC = SPUtils.getInstance("SP_LOC_INFO");
        longitude = spsLOC.getString("LONGITUDE");
        latitude = spsLOC.getString("LATITUDE");
        categoryId = getIntent().getIntExtra("cid", 0);
        intentFlag = getIntent().getIntExtra("FLAG",-1);
        // The incoming category id also becomes the highlighted position in the field-type grid,
        // which lists an all entry followed by the cached types.
        savedFieldTypeIndex = categoryId;
        tempFieldTypeIndex = savedFieldTypeIndex;
        cityCountyId = spsLOC.getString("CITY_COUNTY_ID", "0");

       // City ids longer than one character are normalised to end in 00 by keeping the first four
       // characters: 123456 becomes 123400, while 123400 and the default 0 pass through unchanged.
       // An empty value becomes 0.
       if (cityCountyId.length()>1 && !cityCountyId.endsWith("00")) {
            cityCountyId = cityCountyId.substring(0,4) + "00";
        } else if (cityCountyId.length() == 0){
           cityCountyId  = "0";
       }
        // Seeds the applied method selection with "0", the id the method grid treats as all
        // methods.
        selectedTags.add("0");//默认要选中全部

        mTitle.setText("钓场");

    }

    @Override
    protected void initView() {
        // initIntent must run first because it fills the fields that the recycler's load-more
        // callback reads.
        initIntent();

        initRecycler();
    }

    @Override
    protected void loadData() {
        // First page with the defaults set in initIntent; isLoadMore false resets paging to 1.
        requestFields(distance,longitude,latitude, categoryId,fishTypeId,cityCountyId,
                districtId,sortIndex,methodIds,false);
    }




    @OnClick({R.id.tv_sort, R.id.tv_distance, R.id.tv_choose})
    public void onClick(View view) {
        // Jumps the list to its top before any popup opens, so a new result set is seen from its
        // first row.
        scrollToTop();
        switch (view.getId()) {
            case R.id.tv_distance:
                showDistancePopup();
                break;
            case R.id.tv_choose:
                showFilterPopup();
                break;
            case R.id.tv_sort:
                showSortPopup();
                break;
        }
    }

    private void showDistancePopup() {
        // Full width, and a height of 70% of the screen width, e.g. 756 px on a 1080 px-wide
        // screen.
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_popup_distance,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int)(0.7 * ScreenUtils.getScreenWidth()) )
                .setFocusAndOutsideEnable(true)//outside touch cancel
                .setDimColor(Color.BLACK)//background color
                .setDimValue(0.5f)//background darkness
                .setBackgroundDimEnable(true)//dim the background
                .createPopup();
        popup.showAsDropDown(mContainerFilter);
        TextView nearbyDistanceView = (TextView) popup.getView(R.id.tv_nearby_distance);
        TextView nearbyAreaView = (TextView) popup.getView(R.id.tv_nearby_area);
        RecyclerView mRecycleNearby = (RecyclerView) popup.getView(R.id.recycle_nearby);

        // Every opening starts in distance mode, whatever mode was used last.
        nearbyMode = true;
        mRecycleNearby.setLayoutManager(new LinearLayoutManager(AppUtils2.appContext));
        //添加自定义分割线
        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(AppUtils2.appContext, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line_gray);
        mRecycleNearby.addItemDecoration(mDividerItemDecoration);

        // Uses the cached district list if one exists; otherwise it is loaded once for the current
        // city id.
        if (districts == null) {
            districts = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityCountyId));
        }

        // One adapter serves both modes. Its rows are either the distance labels or the district
        // names, and the checked row comes from nearbySelected or districtSelected depending on
        // nearbyMode.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_choice) {
            @Override
            protected void convert(final BaseViewHolder holder, final String item) {
                TextView checkBox = holder.getView(R.id.filter_name);
                checkBox.setText(item);
                checkBox.setTextColor(getResources().getColor(R.color.color_desc));

                // The position is captured at bind time, so the click handler acts on the row as
                // it was bound.
                final int layoutPosition = holder.getLayoutPosition();
                if (nearbyMode) {
                    if (layoutPosition == nearbySelected) {
                        holder.setVisible(R.id.filter_check, true);
                    } else {
                        holder.setVisible(R.id.filter_check, false);
                    }
                } else {
                    if (layoutPosition == districtSelected) {
                        holder.setVisible(R.id.filter_check, true);
                    } else {
                        holder.setVisible(R.id.filter_check, false);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nearbyMode) {
                            nearbySelected = layoutPosition;
                            // Parses the number before the unit, so 10km以内 gives 10 * 1000 = 10000
                            // metres. km is tested before m because every km label also contains
                            // m. The nearby label has no unit and gives 0.
                            if (item.contains("km")){
                                distance = Integer.parseInt(item.substring(0,item.indexOf("km"))) * 1000;
                            } else if (item.contains("m")){
                                distance = Integer.parseInt(item.substring(0,item.indexOf("m")));
                            } else {
                                distance = 0;
                            }
                            // Picking a distance moves the area selection back to the whole-city
                            // row and clears the district id.
                            districtSelected = 0;
                            districtId = "0";
                        } else {
                            districtSelected = layoutPosition;
                            // Row 0 is the whole-city entry prepended to the area list, so
                            // district rows are offset by one: row 3 maps to districts.get(2).
                            if (layoutPosition == 0) {
                                districtId = "0";
                            } else {
                                // The district's own city id replaces cityCountyId, and its did
                                // becomes districtId.
                                cityCountyId = String.valueOf(districts.get(layoutPosition - 1).getCityid());
                                districtId = String.valueOf(districts.get(layoutPosition - 1).getDid());
                            }
                            // Picking an area drops the distance filter and moves the distance
                            // check back to the first row.
                            distance = 0;
                            nearbySelected = 0;
                        }
                        // show the selected state
                        mDtvDistance.setText(item);
                        // Starts a fresh first-page query with all current filters, then closes
                        // the popup.
                        requestFields(distance,longitude,latitude, categoryId,fishTypeId,cityCountyId,
                                districtId,sortIndex,methodIds,false);
                        popup.dismiss();
                    }
                });

            }
        };

        // Distance labels; the click handler parses their text into metres.
        adapter.setNewData(Arrays.asList("附近(智能范围)", "5km以内", "10km以内", "20km以内", "50km以内"));
        mRecycleNearby.setAdapter(adapter);
        // Switching back to distance mode reloads the distance labels; the background marks the
        // active tab.
        nearbyDistanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nearbyMode = true;
                nearbyDistanceView.setBackgroundColor(getResources().getColor(R.color.background_color));
                nearbyAreaView.setBackgroundColor(Color.TRANSPARENT);
                adapter.setNewData(Arrays.asList("附近(智能范围)", "5km以内", "10km以内", "20km以内", "50km以内"));
            }
        });
        nearbyAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the area list: the whole-city entry first, then the district names in the
                // order the database returns them.
                nearbyMode = false;
                nearbyDistanceView.setBackgroundColor(Color.TRANSPARENT);
                nearbyAreaView.setBackgroundColor(getResources().getColor(R.color.background_color));

                List<String> list = new ArrayList<>();
                //所在区域
                if (districts == null) {
                    // Falls back to a fixed city id when none is set.
                    if (TextUtils.isEmpty(cityCountyId))
                        cityCountyId = "4301" + "00";
                    // If the database helper or its result is missing, returns without replacing
                    // the rows.
                    if (null == DbCityHelper.getInstance()) {
                        return;
                    }
                    districts = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityCountyId));

                    if (null == districts) {
                        return;
                    }
                }

                for (DistrictDB districtDB : districts) {
                    list.add(districtDB.getName());
                }
                // Added after the loop so that it lands at row 0, matching the offset used in the
                // click handler.
                list.add(0, "全城");
                adapter.setNewData(list);
            }
        });
    }

    private void showSortPopup() {
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_recycler,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)//outside touch cancel
                .setDimColor(Color.BLACK)//background color
                .setDimValue(0.5f)//background darkness
                .setBackgroundDimEnable(true)//dim the background
                .createPopup();
        popup.showAsDropDown(mContainerFilter);
        RecyclerView mRecycleNearby = (RecyclerView) popup.getView(R.id.simple_recycle);
        mRecycleNearby.setLayoutManager(new LinearLayoutManager(AppUtils2.appContext));
        //添加自定义分割线
        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(AppUtils2.appContext, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line_gray);
        mRecycleNearby.addItemDecoration(mDividerItemDecoration);


        // The popup is passed in so that a row click in SortClickListener can dismiss it.
        SortAdapter sortAdapter = new SortAdapter(this,R.layout.item_sex_choice, popup);

        // The sort labels; each row's position becomes sortIndex when it is picked.
        sortAdapter.setNewData(Arrays.asList("综合排序", "距离优先", "更新时间", "评分最高", "口碑排名"));
        mRecycleNearby.setAdapter(sortAdapter);
    }


    private void initRecycler() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        //添加自定义分割线
        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, R.drawable.touying);
        mRecycleList.addItemDecoration(mDividerItemDecoration);

        // Item clicks open the detail screen for the tapped row's fishing id.
        adapter = new ReservoirAdapter(R.layout.item_reservoir_list);
        mRecycleList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                FieldDetailActivity.showActivity(activity, adapter.getData().get(position).getFishing_id());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isLoadMore true keeps mIndex, which showFields has already moved past the last
                // page received.
                requestFields(distance,longitude,latitude, categoryId,fishTypeId,cityCountyId,
                        districtId,sortIndex,methodIds,true);
            }
        });
    }

    private void scrollToTop() {
        mRecycleList.scrollToPosition(0);
    }

    /**
     * Applied fishing-method ids. They are replaced only on confirm, and they seed
     * selectedMethodIds the first time the method grid binds after each opening.
     */
    private List<String> selectedTags = new ArrayList<>();

    /**
     * Working selections, changed by taps in the filter popup and copied into the saved indexes
     * only when confirm is pressed.
     */
    int tempFishTypeIndex = 0;

    int tempFieldTypeIndex = 0;//钓鱼场类型

    int tempMethodIndex = 0; //允许钓法
    /**
     * Working copy of the method ids while the popup is open; emptied on dismiss and reseeded from
     * selectedTags on the next first bind.
     */
    List<String> selectedMethodIds = new ArrayList<>();
    /**
     * Each flag stays true while its group has not been tapped since the popup opened; during that
     * time the grid adapters highlight the saved index instead of the temp one. Dismiss sets them
     * back to true.
     */
    boolean fishTypeTouched = true;
    boolean fieldTypeTouched = true;
    boolean methodTouched = true;
    /**
     * Applied grid positions, used on confirm to look up the ids sent in requests.
     */
    int savedFishTypeIndex = 0;
    int savedFieldTypeIndex = 0;
    int savedMethodIndex = 0;


    private void showFilterPopup() {
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_poput_filter,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)//outside touch cancel
                .setDimColor(Color.BLACK)//background color
                .setDimValue(0.5f)//background darkness
                .setBackgroundDimEnable(true)//dim the background
                .createPopup();
        popup.showAsDropDown(mContainerFilter);

        // 5 dp converted to pixels, used as the top and bottom margin of every grid cell.
        final int margin = SizeUtils.dp2px(5);

        Button btSure = (Button) popup.getView(R.id.bt_sure);
        // Confirm copies the working state into the applied state, derives the ids to send and
        // starts a fresh first-page query.
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savedFishTypeIndex = tempFishTypeIndex;
                savedFieldTypeIndex = tempFieldTypeIndex;
                savedMethodIndex = tempMethodIndex;

                selectedTags.clear();
                selectedTags.addAll(selectedMethodIds);//由防止修改此引用

                // Positions map to ids through the lists built during this opening; in each list,
                // position 0 is the all entry.
                fishTypeId = fishTypes.get(savedFishTypeIndex).getId();
                categoryId = fieldTypeItems.get(savedFieldTypeIndex).getId();

                // Joined once, then replaced by an empty string below if the all id is present.
                methodIds = AppUtils2.joinList(selectedTags);
                for (String s : selectedTags) {
                    if (s.equals("0")) {
                        methodIds = "";//"0" means all methods, so no method filter is sent
                        break;
                    }
                }
                requestFields(distance,longitude,latitude, categoryId,fishTypeId,cityCountyId,
                        districtId,sortIndex,methodIds,false);
                popup.dismiss();
            }
        });
        // Dismiss, whether by confirm or an outside touch, drops the working method set and
        // restores the touched flags, so the next opening shows the applied selection again.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fishTypeTouched = true;
                fieldTypeTouched = true;
                methodTouched = true;
                selectedMethodIds.clear();
            }
        });


        RecyclerView recyclePayment = (RecyclerView) popup.getView(R.id.recycle_type_pay);
        // Each grid has four columns.
        recyclePayment.setLayoutManager(new GridLayoutManager(AppUtils2.appContext, 4, LinearLayoutManager.VERTICAL, false));

        BaseQuickAdapter<InitInfoBean.InitData.ChargeGroup, BaseViewHolder> adapterPayment = new FishTypeAdapter(this,R.layout.item_simple_textview, margin);

        fishTypes = new ArrayList<>();
        fishTypes.add(new InitInfoBean.InitData.ChargeGroup(0,"(全部)"));
        // Cached fish-type list from the sp_init store, appended after the all entry, so grid
        // position n holds list item n-1.
        List<InitInfoBean.InitData.ChargeGroup> list = gson.fromJson(SPUtils.getInstance("sp_init").getString("FishPOOD_TYPE"),
                new TypeToken<List<InitInfoBean.InitData.ChargeGroup>>() {
                }.getType());

        fishTypes.addAll(list);
        adapterPayment.setNewData(fishTypes);
        recyclePayment.setAdapter(adapterPayment);

        RecyclerView recycle_type_fish_ground = (RecyclerView) popup.getView(R.id.recycle_type_fish_ground);
        recycle_type_fish_ground.setLayoutManager(new GridLayoutManager(AppUtils2.appContext, 4, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<InitInfoBean.InitData.FieldType, BaseViewHolder> adapterFG = new FieldTypeAdapter(this,R.layout.item_simple_textview, margin);
        fieldTypeItems = new ArrayList<>();
        InitInfoBean.InitData.FieldType fieldTypeAll = new InitInfoBean.InitData.FieldType(0,"全部");
        fieldTypeItems.add(fieldTypeAll);
        // Parsed once and reused; a missing key parses as an empty array, which leaves only the
        // all entry.
        if (fieldTypes == null) {
            fieldTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE", "[]"),
                    new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
                    }.getType());
        }
        fieldTypeItems.addAll(fieldTypes);
        adapterFG.setNewData(fieldTypeItems);
        recycle_type_fish_ground.setAdapter(adapterFG);


        // Makes the method section of the layout visible.
        popup.getView(R.id.ll_show).setVisibility(View.VISIBLE);
        RecyclerView allowFishMethod = (RecyclerView) popup.getView(R.id.recycle_allow_fish_method);
        allowFishMethod.setLayoutManager(new GridLayoutManager(AppUtils2.appContext, 4, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<InitInfoBean.InitData.FishingMethodItem, BaseViewHolder> allowFishMethodAdapter =
                new BaseQuickAdapter<InitInfoBean.InitData.FishingMethodItem, BaseViewHolder>(R.layout.item_simple_textview) {

            @Override
            protected void convert(BaseViewHolder holder, final InitInfoBean.InitData.FishingMethodItem item) {
                final TextView tvText = holder.getView(R.id.tv_text);
                final int layoutPosition = holder.getLayoutPosition();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvText.getLayoutParams();
                params.gravity = Gravity.CENTER;
                params.topMargin = params.bottomMargin = margin;

                // Each cell is a sixth of the screen wide and a third as tall as it is wide: a
                // 1080 px-wide screen gives 180 x 60 px.
                int screenWidth = ScreenUtils.getScreenWidth();
                params.width = screenWidth / 6;
                params.height = params.width / 3;
                tvText.setGravity(Gravity.CENTER);
                tvText.setText(item.getValue());

                // On the first bind after opening, the working set is seeded from the applied
                // tags; later rebinds leave it as it is.
                if (methodTouched) {
                    methodTouched = false;
                    selectedMethodIds.addAll(selectedTags);//start from the applied selection
                }
                // The highlight follows the working set, so several methods can be highlighted at
                // once.
                if (selectedMethodIds.contains(String.valueOf(item.getId()))) {
                    tvText.setTextColor(getResources().getColor(R.color.theme_color));
                    tvText.setBackgroundResource(R.drawable.shape_corner5_sttheme);
                } else {
                    tvText.setTextColor(getResources().getColor(R.color.color_desc));
                    tvText.setBackgroundResource(R.drawable.shape_corner_stgray);
                }
                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (methodTouched) {
                            methodTouched = false;
                        }
                        String id = String.valueOf(item.getId());

                        // The toggle rules keep "0" exclusive. Tapping it clears the rest, and
                        // tapping any other id removes it: {0} then tap 3 gives {3}; {3,5} then
                        // tap 0 gives {0}; tapping an already selected 0 leaves the set empty.
                        if (selectedMethodIds.contains(id)) {//already selected: deselect it
                            if ("0".equals(id)) {
                                selectedMethodIds.clear();
                            } else {
                                if (selectedMethodIds.contains("0")) {
                                    selectedMethodIds.remove("0");
                                }
                                selectedMethodIds.remove(id);
                            }
                        } else {
                            if ("0".equals(id)) {//If you choose ALLs, empty others
                                selectedMethodIds.clear();
                            } else {//If not ALLS, then remove ALLS first
                                if (selectedMethodIds.contains("0")) {
                                    selectedMethodIds.remove("0");
                                }
                            }
                            selectedMethodIds.add(String.valueOf(item.getId()));
                        }
                        notifyDataSetChanged();//As you operate, refresh interface
                    }
                });
            }
        };

        // Built once per activity; later openings reuse it.
        if (fishingMethods == null) {
            fishingMethods = new ArrayList<>();
            InitInfoBean.InitData.FishingMethodItem methodItem = new InitInfoBean.InitData.FishingMethodItem("全部");
            fishingMethods.add(methodItem);
            List<InitInfoBean.InitData.FishingMethodItem> list2 = gson.fromJson(SPUtils.getInstance("sp_init").getString("Fishing_METHOD_ID"),
                    new TypeToken<List<InitInfoBean.InitData.FishingMethodItem>>() {
                    }.getType());
            fishingMethods.addAll(list2);

        }
        allowFishMethodAdapter.setNewData(fishingMethods);
        allowFishMethod.setAdapter(allowFishMethodAdapter);



        // The VIP row writes intentFlag directly, so its choice reaches the next request even if
        // the popup closes without confirm.
        popup.getView(R.id.ll_show_vip_pri).setVisibility(View.VISIBLE);
        RecyclerView vipPri = (RecyclerView) popup.getView(R.id.recycle_vip_pri);
        vipPri.setLayoutManager(new GridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<String, BaseViewHolder> vipadapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview) {

            @Override
            protected void convert(BaseViewHolder holder, final String item) {
                final int layoutPosition = holder.getLayoutPosition();
                final TextView tvText = holder.getView(R.id.tv_text);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvText.getLayoutParams();
                params.gravity = Gravity.CENTER;
                params.bottomMargin = params.topMargin = margin;
                int screenWidth = ScreenUtils.getScreenWidth();
                params.width = screenWidth / 6;
                params.height = params.width / 3;
                tvText.setGravity(Gravity.CENTER);

                tvText.setText(item);

                // Row 1 is highlighted when intentFlag is 1 and row 0 when it is -1; any other
                // FLAG value highlights neither row.
                if (intentFlag == 1 && layoutPosition == 1 || intentFlag == -1 && layoutPosition == 0) {
                    tvText.setTextColor(getResources().getColor(R.color.theme_color));
                    tvText.setBackgroundResource(R.drawable.shape_corner5_sttheme);
                } else {
                    tvText.setTextColor(getResources().getColor(R.color.color_desc));
                    tvText.setBackgroundResource(R.drawable.shape_corner_stgray);
                }
                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (layoutPosition == 1) {

                            intentFlag = 1;

                        } else {
                            intentFlag = -1;
                        }
                        notifyDataSetChanged();//更新数据
                    }
                });
            }
        };
        vipPri.setAdapter(vipadapter);
        // The row order must match the positions tested above: row 0 is all, row 1 is the VIP
        // choice.
        vipadapter.setNewData(Arrays.asList("全部", "VIP特惠"));

    }

    /**
     * Row checked in area mode. It is -1 until an area is picked, and 0 (the whole-city row) after
     * a distance pick.
     */
    int districtSelected = -1;

    /**
     * Returns null; the request presenter is kept in productApi instead.
     */
    @Override
    protected BasePresenter createPresenter() {
        productApi = new ProductApi(this);
        return null;
    }

    /**
     * 搜索钓场请求
     */
    final void requestFields(int distance,
                               String longitude, String latitude,
                               int categoryId, int fishType,
                               String cityCountyId, String districtId,
                               int sortId, String methodIds,
                               final boolean isLoadMore) {
        // The refresh indicator shows only for fresh queries; load-more uses the adapter's own
        // footer.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        // A fresh query assigns mIndex = 1 inline and sends 1; load-more sends the current mIndex
        // unchanged. intentFlag is read from the field, not passed as a parameter.
        productApi.submitProductForm(distance,longitude, latitude,categoryId,
                fishType,cityCountyId, districtId,sortId, methodIds,
                intentFlag, isLoadMore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean responseBean) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only paging failures are reported to the adapter; a failed fresh query
                        // keeps the rows already shown.
                        if (isLoadMore) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean responseBean) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Paging state is advanced in showFields, not here.
                        showFields(responseBean.list);
                    }


                });

    }

    /**
     * Applies one page of results according to mIndex, then advances mIndex after a non-empty
     * page. Trace: a fresh query sets mIndex to 1; 10 rows arrive, replace the list, and mIndex
     * becomes 2; load-more sends 2, 10 rows are appended, and mIndex becomes 3; an empty page then
     * ends loading and mIndex stays 3.
     */
    private void showFields(List<FieldListBean> list) {

        // A null list clears the rows and leaves paging state as it is.
        if(list == null){
            adapter.setNewData(null);
            return;
        }

        if (list.size() == 0) {
            if (mIndex == 1) {
                // The empty view is installed only once; later empty first pages reuse it.
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, adapter, "还没有钓场数据哦~");
                }
                adapter.setNewData(list);
            } else {
                // An empty later page means there are no more results.
                adapter.loadMoreEnd();
            }
        } else {
            // Post-increment: the test sees the page just loaded, and then mIndex moves on to the
            // next page number.
            if (mIndex++ == 1) {
                adapter.setNewData(list);
                // Turns load-more off when the first page does not fill the list.
                adapter.disableLoadMoreIfNotFullPage(mRecycleList);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        }
    }

    /**
     * Shared parser for the lists cached in the sp_init store.
     */
    Gson gson = new Gson();

}
