/*
 * Shows a paged list of UserInfo rows and lets the user narrow it with three drop-down popups
 * anchored under the filter bar: a sort list, a service-mode list and a combined gender and
 * category grid. Popup choices, the first load and load-more all call requestFisherList, which
 * sends the current sortIndex, categoryId, genderIndex and serviceModeIndex to ProductListApi and
 * hands the returned list to showFisherList. The gender and category grids keep a draft selection
 * in pending fields and flags shared with their adapters and click listeners. Only the confirm
 * button copies that draft into the values sent with requests.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem2;
import com.syrinor.app.entity.UserInfo;
import com.syrinor.app.presenter.ProductListApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.FisherServiceListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.DrawableCenterTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *   展示某一分类下的钓客列表，可按排序条件、服务方式、性别和擅长领域筛选
 */
public class FisherCategoryListActivity extends MVPbaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_container_filt)
    LinearLayout mContainerFilter;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.tv_distance)
    DrawableCenterTextView mTvDistance;//排序条件
    @BindView(R.id.tv_sort)
    DrawableCenterTextView mTvSort;//服务方式
    private String keyword;

    /**
     * Row position in the sort popup, 0 to 5; the same number is both the row that shows the check
     * view and the sort value sent with each request.
     */
    private int sortIndex = 0;// 排序 条件
    /**
     * Row position in the service-mode popup, 0 to 2, sent unchanged as the way argument.
     */
    private int serviceModeIndex = 0;// 服务方式 "全部": "线上交流": "线下指导"

    /**
     * Read from the cid extra and otherwise replaced only by a confirmed category tap. The
     * category grid's leading entry has id 0, so with no extra that entry is highlighted on first
     * open.
     */
    int categoryId = 0;// 擅长领域分类的 id
    /**
     * Holds the value sent with requests, which is not the grid position; the grid position is
     * kept separately in savedGenderIndex.
     */
    private int genderIndex = -1;// 性别筛选 -1:不限

    private String searchText = "";
    private FisherServiceListAdapter serviceAdapter;
    /**
     * Draft gender grid position, set by GenderItemClickListener; it is -1 until the first tap and
     * is not reset when the popup closes.
     */
    int pendingGenderIndex = -1;
    /**
     * Draft category id (an id, not a list position), set by TypeItemClickListener; the confirm
     * button copies it into categoryId only when it is 0 or more.
     */
    int pendingCategoryIndex = -1;

    /**
     * While true, a grid highlights the committed choice. The first tap in a grid clears its flag
     * so the draft is highlighted, and closing the filter popup sets both flags back to true.
     */
    boolean genderUnchanged = true;
    boolean categoryUnchanged = true;
    /**
     * Gender grid position last confirmed, used only to choose which chip is highlighted; -1
     * highlights no chip.
     */
    int savedGenderIndex = -1;


    /**
     * Each filter tap first jumps the list to its first row, then opens a popup; tv_distance opens
     * the sort list and tv_sort opens the service-mode list.
     */
    @OnClick({R.id.tv_distance, R.id.tv_sort, R.id.tv_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_distance:
                scrollToTop();
                showSortPopup();
                break;
            case R.id.tv_choose:
                scrollToTop();
                showFilterPopup();
                break;
            case R.id.tv_sort:
                scrollToTop();
                showServiceModePopup();
                break;
        }
    }

    /**
     * A new popup and adapter are built on every opening, so the check view reflects the current
     * sortIndex. Choosing a row stores its position and reloads from page 1.
     */
    private void showSortPopup() {
        EasyPopup mCirclePop = new EasyPopup(activity)
                .setContentView(R.layout.item_recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setFocusAndOutsideEnable(true)
                .createPopup();//调用apply

        mCirclePop.showAsDropDown(mContainerFilter);
        RecyclerView recycle_list_service = mCirclePop.getView(R.id.simple_recycle);
        recycle_list_service.setLayoutManager(new LinearLayoutManager(AppUtils2.appContext));
        recycle_list_service.addItemDecoration(new MyDividerItemDecoration(AppUtils2.appContext, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        BaseQuickAdapter<String, BaseViewHolder> filterTypeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_choice) {
            @Override
            protected void convert(final BaseViewHolder helper, final String simpleAreaInfo) {
                final int posi = helper.getLayoutPosition();
                TextView tv_text = (TextView)helper.getView(R.id.filter_name);
                tv_text.setText(simpleAreaInfo);
                helper.setOnClickListener(R.id.rl_filter_contain, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sortIndex = posi;
                        // Passing false restarts paging at page 1 with the refresh spinner
                        // showing, instead of asking for the next page.
                        requestFisherList(sortIndex, categoryId, genderIndex, serviceModeIndex, "", false);
                        mCirclePop.dismiss();
                    }
                });

                // Example: after choosing the third label, sortIndex is 2 and only the row at
                // position 2 shows the check view.
                if (posi == sortIndex) {
                    helper.setVisible(R.id.filter_check,true);
                } else {
                    helper.setVisible(R.id.filter_check,false);
                }

            }
        };
        // Label positions 0 to 5 are the values sent as sort, so inserting or reordering labels
        // changes the value each label sends.
        filterTypeAdapter.setNewData(Arrays.asList("综合推荐","帮助人数","好评率","最近在线","经验值","最新注册"));

        recycle_list_service.setAdapter(filterTypeAdapter);
    }

    /**
     * Same flow as the sort popup, except the tapped position goes into serviceModeIndex, and that
     * value is sent as the way argument.
     */
    private void showServiceModePopup() {
        EasyPopup mCirclePop = new EasyPopup(activity)
                .setContentView(R.layout.item_recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setFocusAndOutsideEnable(true)
                .createPopup();//调用apply

        mCirclePop.showAsDropDown(mContainerFilter);
        RecyclerView recycle_list_service = mCirclePop.getView(R.id.simple_recycle);
        recycle_list_service.setLayoutManager(new LinearLayoutManager(AppUtils2.appContext));
        recycle_list_service.addItemDecoration(new MyDividerItemDecoration(AppUtils2.appContext, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        BaseQuickAdapter<String, BaseViewHolder> filterTypeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_choice) {
            @Override
            protected void convert(final BaseViewHolder helper, final String simpleAreaInfo) {
                final int posi = helper.getLayoutPosition();
                TextView tv_text = (TextView)helper.getView(R.id.filter_name);
                tv_text.setText(simpleAreaInfo);
                helper.setOnClickListener(R.id.rl_filter_contain, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        serviceModeIndex = posi;
                        requestFisherList(sortIndex,categoryId,genderIndex,serviceModeIndex,"",false);
                        mCirclePop.dismiss();
                    }
                });

                if (posi == serviceModeIndex) {
                    helper.setVisible(R.id.filter_check,true);
                } else {
                    helper.setVisible(R.id.filter_check,false);
                }

            }
        };
        filterTypeAdapter.setNewData(Arrays.asList("全部", "线上交流", "线下指导"));

        recycle_list_service.setAdapter(filterTypeAdapter);

    }

    /**
     * Opens a popup with a gender grid and a category grid, each four columns wide. Taps in either
     * grid change only the draft fields, and nothing is requested until the confirm button is
     * pressed.
     */
    private void showFilterPopup() {

        EasyPopup mCirclePop = new EasyPopup(activity)
                .setContentView(R.layout.item_poput_filter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setFocusAndOutsideEnable(true)
                .createPopup();//调用apply

        mCirclePop.showAsDropDown(mContainerFilter);

        // Five dp in pixels, passed to both grid adapters as the top and bottom margin of each
        // chip.
        int margin = SizeUtils.dp2px(5);

        //实际显示的类别名称
        TextView tv_type_1 = mCirclePop.getView(R.id.tv_type_1);
        TextView tv_type_2 = mCirclePop.getView(R.id.tv_type_2);
        tv_type_1.setText("性别");
        tv_type_2.setText("擅长领域");
        Button bt_sure = mCirclePop.getView(R.id.bt_sure);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the draft. The gender position maps to the request value: 0 (全部) becomes
                // -1 (no limit), 1 (男) becomes 1 and 2 (女) becomes 0; any other position leaves
                // genderIndex as it was.
                savedGenderIndex = pendingGenderIndex;
                if (savedGenderIndex == 0) {// 性别不限状态
                    genderIndex = -1;
                } else if (savedGenderIndex == 1) {
                    genderIndex = 1;
                } else if (savedGenderIndex == 2) {
                    genderIndex= 0;
                }

                // pendingCategoryIndex is -1 until a category is tapped, so confirming without a
                // tap keeps the current categoryId. Tapping the leading entry sets it to 0.
                if (pendingCategoryIndex >= 0) {
                    categoryId = pendingCategoryIndex;
                }
                // The reload keeps the current sort and service mode and starts again from page 1.
                requestFisherList(sortIndex, categoryId, genderIndex, serviceModeIndex, "", false);
                mCirclePop.dismiss();
            }
        });

        // Runs on every close, including the one after confirm, so reopening highlights the
        // committed values. pendingGenderIndex and pendingCategoryIndex keep their last taps.
        mCirclePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                genderUnchanged = true;
                categoryUnchanged = true;
            }
        });

        RecyclerView recycle_type_pay = mCirclePop.getView(R.id.recycle_type_pay);
        recycle_type_pay.setLayoutManager(new GridLayoutManager(AppUtils2.appContext, 4, RecyclerView.VERTICAL, false));
        // The adapter receives the activity so that it and its click listeners can read and write
        // the shared draft fields directly.
        GenderFilterAdapter filterTypeAdapter = new GenderFilterAdapter(this,R.layout.item_simple_textview, margin);
        // These three grid positions are what the confirm button maps to request values.
        List<String> datas = Arrays.asList("全部", "男", "女");
        filterTypeAdapter.setNewData(datas);
        recycle_type_pay.setAdapter(filterTypeAdapter);

        RecyclerView recycle_type_fish_ground = mCirclePop.getView(R.id.recycle_type_fish_ground);
        recycle_type_fish_ground.setLayoutManager(new GridLayoutManager(AppUtils2.appContext, 4, RecyclerView.VERTICAL, false));
        TypeFilterAdapter pondTypeAdapter = new TypeFilterAdapter(this, R.layout.item_simple_textview, margin);

        List<CategoryItem2> local_Type = new ArrayList<>();
        // A leading entry with id 0 is added before the stored categories; its id equals the
        // default categoryId.
        CategoryItem2 nameless = new CategoryItem2(0,"全部");
        local_Type.add(nameless);

        // Categories come from the sp_init preferences as a JSON array stored under Fisher_TYPE
        // and are parsed into CategoryItem2 objects with Gson.
        String localData_Type = SPUtils.getInstance("sp_init").getString("Fisher_TYPE");
        List<CategoryItem2> list_local_category = new Gson().fromJson(localData_Type, new TypeToken<List<CategoryItem2>>() {}.getType());
        local_Type.addAll(list_local_category);
        pondTypeAdapter.setNewData(local_Type);
        recycle_type_fish_ground.setAdapter(pondTypeAdapter);

    }




    /**
     * categoryId falls back to 0 when the cid extra is absent.
     */
    private void initIntent() {
        Intent gintent = getIntent();
        categoryId = gintent.getIntExtra("cid", 0);
    }

    /**
     * The two trigger labels are set once here and are not changed when a popup choice is made.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("钓客");
        mTvDistance.setText("综合排序");
        mTvSort.setText("服务方式");
    }

    /**
     * Reads categoryId from the intent, then sets up the list and its load-more listener.
     */
    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }


    /**
     * First request, for page 1, uses the starting values: sortIndex 0, serviceModeIndex 0,
     * genderIndex -1 and the categoryId from the intent.
     */
    @Override
    protected void loadData() {
        requestFisherList(sortIndex, categoryId, genderIndex, serviceModeIndex, "", false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_item_list;
    }



    /**
     * Load-more requests reuse the current filters and pass isLoad true, so mIndex is not reset
     * and the spinner stays off.
     */
    private void initRecycler() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL, R.drawable.touying));
        serviceAdapter = new FisherServiceListAdapter(R.layout.item_fish_service);
        mRecycleList.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        serviceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestFisherList(sortIndex, categoryId, genderIndex, serviceModeIndex, "", true);
            }
        });
    }

    private void scrollToTop() {
        mRecycleList.scrollToPosition(0);
    }


    /**
     * The request presenter is kept in listPresenter rather than returned, and requestFisherList
     * uses only that field.
     */
    @Override
    protected BasePresenter createPresenter() {
        listPresenter = new ProductListApi(this);
        return null;
    }

    private ProductListApi listPresenter;



    /**
     * Sends one page request; categoryId arrives as goodsId, genderIndex as sex and
     * serviceModeIndex as way. With isLoad false the spinner shows and mIndex becomes 1. With
     * isLoad true, mIndex is whatever the previous showFisherList left.
     */
    private void requestFisherList(int sort, int goodsId, int sex, int way, String area, final boolean isLoad) {
        swipeRefreshLayout.setRefreshing(!isLoad);
        mIndex = isLoad ? mIndex : 1;
        listPresenter.loadFilteredList(sort, goodsId, sex, way, area, "", mIndex, new RequestContract.ResultCallback<BaseBean<UserInfo>>() {
            @Override
            public void onSuccessful(BaseBean<UserInfo> bean) {
                swipeRefreshLayout.setRefreshing(false);
                // If bean.list is null, showFisherList ignores the response.
                List<UserInfo> data = bean.list;
                showFisherList(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                // Failure stops the spinner and ends any load-more; mIndex is untouched, so the
                // next load-more asks for the same page.
                swipeRefreshLayout.setRefreshing(false);
                if (isLoad) {
                    serviceAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Null data leaves the adapter and mIndex unchanged. Otherwise AppUtils2.loadPageData receives
     * the page, the current mIndex and the empty-list text, and its return value becomes the page
     * number that the next load-more requests.
     */
    private void showFisherList(List<UserInfo> data) {
        if (data == null) {
            return;
        }
        mIndex = AppUtils2.loadPageData(activity, serviceAdapter, data, mIndex, "还没有钓客数据哦");
    }

}
