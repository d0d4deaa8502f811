/*
 * Shows a paged goods list for one mall category, with sort tabs (composite, sales, price
 * ascending or descending) and a right-side filter popup for price range, brands, categories and
 * attribute values. The popups write their choices into shared fields (sortOrder, priceMin,
 * priceMax, brandIds, categoryIds, filterParams), and loadGoodsPage reads all of them on every
 * request, so each confirm or tab click simply reloads from page 1. initView must read the
 * arguments before building the list, because typeId decides the adapter's buy mode. The filter
 * popup rebuilds its adapters and header views each time it opens and restores earlier choices
 * from the fields.
 */
package com.syrinor.app.ui.fragment.mall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.mall.MallFilterInfoBean;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.adapter.mall.BrandAllListAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterBrandAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterCategoryAdapter;
import com.syrinor.app.ui.adapter.mall.MallListAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import java.util.HashMap;
import java.util.List;

/**
 * Has no MVP presenter of its own. Every network call goes through mallRequest, and results arrive
 * in callbacks that update the adapters directly.
 */
public class MallTabClassifyFragment extends MVPBaseFragment {


    /**
     * Scroll-to-top button. It becomes visible once the list has scrolled past its sixth item.
     */
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    MallListAdapter listAdapter;
    /**
     * Created in createPresenter. Every goods, brand and filter request goes through it.
     */
    private MallRequest mallRequest;
    /**
     * Comes from the "cid" argument. Requests use it as the category unless categoryIds is
     * non-empty, and loadFilters always uses it.
     */
    private int categoryId;
    /**
     * Fresh loads reset it to 1. After each page arrives it is replaced by the value that
     * setPageData returns, which load-more then sends.
     */
    private int pageIndex;
    /**
     * Comes from the "tid" argument. It is the first parameter of publishGoodsDefault, and the
     * value 15 switches the list adapter to buy mode 1.
     */
    private int typeId = 0;
    private TextView compositeTab, saleTab, priceTab, filterTab;

    /**
     * Stays null until a tab is clicked, and is passed to the request as it stands.
     */
    private String sortOrder;                // 排序方式: "", "sale", "price_asc", "price_desc"

    private MallHomeFilterAdapter filterAdapter;     // 筛选列表适配器
    private SuperTextView pricePreset1, pricePreset2, pricePreset3;      // 价格预设按钮
    /**
     * A value of 0 means no bound at that end. The header then shows an empty field instead of
     * "0.0".
     */
    private float priceMin, priceMax;                       // 价格区间
    /**
     * A snapshot taken from filterAdapter when the filter popup is confirmed. loadFilters
     * reapplies it after the next popup reloads its options.
     */
    private HashMap<String, List<SkuAttribute2>> selectedFilters;  // 已选筛选项
    private TextView priceMinView, priceMaxView;                          // 价格输入框
    private String brandIds = "", brandNames; // 品牌IDs, 品牌名 逗号分隔
    private RecyclerView brandListView;                  // 品牌列表
    private MallHomeFilterBrandAdapter brandFilterAdapter;  // 品牌筛选适配器
    private TextView brandLabel, brandValueView;                  // 品牌标签, 品牌值
    private TextView categoryLabel, categoryValueView;          // 品类标签, 品类值
    private RecyclerView categoryListView;              // 品类列表
    private MallHomeFilterCategoryAdapter categoryFilterAdapter;  // 品类筛选适配器
    private String categoryIds, categoryNames;           // 品类IDs, 品类名 逗号分隔
    private String filterParams;                           // 筛选参数
    private BrandAllListAdapter brandAllAdapter;           // 全部品牌列表适配器
    /**
     * True after the "all brands" popup is confirmed. While it is set, loadFilters skips marking
     * header-grid brands from brandIds, and loadBrands marks them in the full list instead.
     * Tapping a normal header brand clears it.
     */
    private boolean brandFilterApplied;          // 是否应用全选品牌
    /**
     * From ARG_SHOW_DIALOG. When it is true, tapping a goods item first shows the coupon notice,
     * and the detail page opens only after it is confirmed.
     */
    private boolean showCouponTip;               // 是否显示优惠券提示
    /**
     * From the "FLAG" argument. When it is true, no sort or filter bar is added, and the tab
     * fields stay null.
     */
    private boolean filterDisabled;
    @Override
    protected BasePresenter createPresenter() {
        // The cast means the host activity must be a BaseActivity. Returning null leaves the base
        // class without a presenter.
        mallRequest = new MallRequest(((BaseActivity) getActivity()));
        return null;
    }

    @Override
    protected void initView() {
        // Must run before initList, since initList reads typeId to choose the buy mode.
        readArguments();
        initList();
        initScrollToTop();
        // bindTabClicks dereferences the tab views that addFilterTabs creates, so the two calls
        // run only together and in this order.
        if(!filterDisabled){
            addFilterTabs();
            bindTabClicks();
        }
    }

    /**
     * Inflates the price, brand and category header into filterAdapter and rebinds every header
     * field to the new views. It must run after showFilterPopup has created filterAdapter. It
     * restores the current price, brand names and category names into the fresh views.
     */
    private void addFilterHeader() {
        LayoutInflater inflater = LayoutInflater.from(activity);
       View headerView = inflater.inflate(R.layout.item_head_mall_filter, null);
        filterAdapter.addHeaderView(headerView);
        // 价格区间
        priceMinView = headerView.findViewById(R.id.et_price_min);
        priceMaxView = headerView.findViewById(R.id.et_price_max);
        pricePreset1 = headerView.findViewById(R.id.tv_price_1);
        pricePreset2 = headerView.findViewById(R.id.tv_price_2);
        pricePreset3 = headerView.findViewById(R.id.tv_price_3);
        // 品牌区域
        brandLabel = headerView.findViewById(R.id.tv_brand);
        brandValueView = headerView.findViewById(R.id.tv_brand_key);
        // 品类区域
        categoryLabel = headerView.findViewById(R.id.tv_category);
        categoryValueView = headerView.findViewById(R.id.tv_category_key);
        brandListView = headerView.findViewById(R.id.rv_brand);
        categoryListView = headerView.findViewById(R.id.rv_category);


        // String.valueOf on a float gives text such as "100.0" for a minimum of 100. Zero or
        // negative values leave the field empty.
        priceMinView.setText(priceMin>0?String.valueOf(priceMin):null);
        priceMaxView.setText(priceMax>0?String.valueOf(priceMax):null);
        if(!TextUtils.isEmpty(brandNames)){
            brandValueView.setText(brandNames);
        }
        if(!TextUtils.isEmpty(categoryNames)){
            categoryValueView.setText(categoryNames);
        }
        //头部 筛选
        pricePreset1.setOnClickListener(v -> {
            selectPricePreset(pricePreset1, pricePreset2, pricePreset3);
        });

        pricePreset2.setOnClickListener(v -> selectPricePreset(pricePreset2, pricePreset1, pricePreset3));

        pricePreset3.setOnClickListener(v -> selectPricePreset(pricePreset3, pricePreset2, pricePreset1));
// 分隔风格参数
        int padding = SizeUtils.dp2px(5);
        MarginItemDecoration dec = new MarginItemDecoration(padding, padding, padding, padding);
        //品牌筛选列表
        brandListView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        // 分隔风格参数
        brandListView.addItemDecoration(dec);
        brandFilterAdapter = new MallHomeFilterBrandAdapter(R.layout.item_simple_textview_center);
        brandListView.setAdapter(brandFilterAdapter);
        brandFilterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_text) {
                // Brand id 0 is the "全部品牌" entry that loadFilters appends. Tapping it opens the
                // full brand list instead of toggling a selection.
                if(brandFilterAdapter.getData().get(position).getBrand_id() == 0) {
                    // 点击更多按钮，处理全选品牌
                    showBrandPopup();
                    loadBrands();
                } else {
                    // Choosing a brand in the header grid leaves all-brand mode, so loadFilters
                    // marks brands from brandIds again on the next open.
                    if (brandFilterApplied){
                        brandFilterApplied = false;
                    }
                    // 常规 品牌数据列表
                    BrandInfoBean brand = brandFilterAdapter.getData().get(position);
                    // Toggles the brand's tag, then rebuilds brandNames and brandIds from every
                    // tagged brand in the grid. For example, tapping two brands gives
                    // comma-separated ids such as "3,15".
                    brand.setTag(!brand.isTag());
                    adapter.notifyDataSetChanged();
                    // 更新选中品牌
                    brandFilterAdapter.getSelectedBrands();
                    brandNames = brandFilterAdapter.getBrandNames();
                    brandValueView.setText(brandNames);
                    brandIds = brandFilterAdapter.getBrandIds();
                }
            }
        });
        // The grid starts collapsed. Tapping the value text toggles between showing all items and
        // the collapsed set, and flips the arrow icon to match.
        brandFilterAdapter.setShowAll(false);
        brandValueView.setOnClickListener(v -> {
            brandFilterAdapter.setShowAll(!brandFilterAdapter.isShowAll());
            setTabIcon(brandValueView, brandFilterAdapter.isShowAll() ? R.drawable.icon_arrow_up_small : R.drawable.icon_arrow_down_small);
            brandFilterAdapter.notifyDataSetChanged();
        });
        // 品类
        categoryListView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        categoryListView.addItemDecoration(dec);
        categoryFilterAdapter = new MallHomeFilterCategoryAdapter(R.layout.item_simple_textview_center);
        categoryListView.setAdapter(categoryFilterAdapter);
        categoryFilterAdapter.setShowAll(false);
        categoryValueView.setOnClickListener(v ->{
            categoryFilterAdapter.setShowAll(!categoryFilterAdapter.isShowAll());
            setTabIcon(categoryValueView, categoryFilterAdapter.isShowAll() ? R.drawable.icon_arrow_up_small : R.drawable.icon_arrow_down_small);
            categoryFilterAdapter.notifyDataSetChanged();
        });
        // Works like the brand grid: toggle the tag, then rebuild categoryNames and categoryIds
        // from the tagged items. Those ids then replace categoryId in requests.
        categoryFilterAdapter.setOnItemChildClickListener((adapter, view, position)->{
            if (view.getId() == R.id.tv_text) {
                CategoryItem category = categoryFilterAdapter.getData().get(position);
                category.setTag(!category.isTag());
                adapter.notifyDataSetChanged();

                // 更新选中分类
                categoryFilterAdapter.getSelectedCategories();
                categoryNames = categoryFilterAdapter.getCategoryNames();
                categoryValueView.setText(categoryNames);
                categoryIds = categoryFilterAdapter.getCategoryIds();
            }
        });
    }
    /**
     * Sets all three sort tabs back to black and restores the neutral price icon before one tab is
     * highlighted again.
     */
    private void resetTabColors() {
        compositeTab.setTextColor(Color.BLACK);
        saleTab.setTextColor(Color.BLACK);
        priceTab.setTextColor(Color.BLACK);
        setTabIcon(priceTab, R.drawable.icon_price);
    }
    /**
     * Clears every filter field and the popup's visible state but does not reload. The list
     * refreshes only when the popup is confirmed. It touches the header views and adapters, so it
     * relies on addFilterHeader having run for the open popup.
     */
    private void resetFilters() {
        if(selectedFilters != null) {
            selectedFilters.clear();
        }
        brandIds = "";
        brandNames = "";
        categoryIds = "";
        categoryNames = "";
        priceMin = 0;
        priceMax = 0;
        filterParams = "";

        brandFilterAdapter.clearSelection();
        categoryFilterAdapter.clearSelection();
        // The cast picks the HashMap overload of setSelectedValues for the null argument.
        filterAdapter.setSelectedValues((HashMap<String, List<SkuAttribute2>>) null);
        categoryValueView.setText(null);
        brandValueView.setText(null);
        priceMinView.setText(null);
        priceMaxView.setText(null);

        // Restores the unselected look that selectPricePreset gives the other buttons: the split
        // colour and no stroke.
        pricePreset1.setSolid(activity.getResources().getColor(R.color.split_color_1));
        pricePreset2.setSolid(activity.getResources().getColor(R.color.split_color_1));
        pricePreset3.setSolid(activity.getResources().getColor(R.color.split_color_1));
        pricePreset1.setStrokeWidth(0);
        pricePreset2.setStrokeWidth(0);
        pricePreset3.setStrokeWidth(0);

        brandValueView.setText(null);
    }

    /**
     * Reads the launch arguments into fields. Nothing is changed when there are no arguments.
     */
    private void readArguments() {
        Bundle data = getArguments();
        if (data != null) {
            categoryId = data.getInt("cid", 0);
            int brandId = data.getInt("brandid", 0);
            // getInt defaults to 0, so this condition holds whenever arguments exist. A missing
            // "brandid" therefore yields brandIds "0".
            if (brandId >= 0) {
                brandIds = String.valueOf(brandId);
            }
            typeId = data.getInt("tid", 0);
            showCouponTip = data.getBoolean(AppConstants.ARG_SHOW_DIALOG, false);
            filterDisabled = data.getBoolean("FLAG", false);
        }
    }


    /**
     * Each sort tab highlights itself, sets sortOrder and reloads from page 1. The filter tab only
     * opens the popup.
     */
    private void bindTabClicks() {
        compositeTab.setOnClickListener(v -> {
            selectTab(compositeTab);
            sortOrder = "";
            loadGoodsPage(false);
        });
        saleTab.setOnClickListener(v -> {
            selectTab(saleTab);
            sortOrder = "sale";
            loadGoodsPage(false);
        });
        priceTab.setOnClickListener(v -> {
            selectTab(priceTab);
            // Alternates on repeat clicks. From null, "", or "sale", the first click gives
            // "price_asc", the second "price_desc", the third "price_asc" again, and the icon
            // follows each time.
            if ("price_asc".equals(sortOrder)) {
                sortOrder = "price_desc";
                setTabIcon(priceTab, R.drawable.icon_price_down);
            } else {
                sortOrder = "price_asc";
                setTabIcon(priceTab, R.drawable.icon_price_up);
            }
            loadGoodsPage(false);
        });
        filterTab.setOnClickListener(v -> {
            // 将筛选标签文字颜色设置为欲设置的颜色值
            filterTab.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
            setTabIcon(filterTab, R.drawable.icon_filter_press);
            showFilterPopup();
        });
    }

    /**
     * Inflates the sort and filter bar and inserts it at index 0 of mLlRoot, so it sits above the
     * list.
     */
    private void addFilterTabs() {
        View view = View.inflate(context, R.layout.item_mall_home_filter, null);
        compositeTab = view.findViewById(R.id.tv_composite);
        saleTab = view.findViewById(R.id.tv_sale);
        priceTab = view.findViewById(R.id.tv_price);
        filterTab = view.findViewById(R.id.tv_filter);
        mLlRoot.addView(view,0);
    }

    /**
     * Shows or hides the top button on each scroll, and tapping it jumps straight to position 0
     * without animating.
     */
    private void initScrollToTop() {
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // A value greater than 5 means the first fully visible item is at index 6 or
                    // later.
                    if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() > 5) {
                        mIvToTop.setVisibility(View.VISIBLE);
                    } else {
                        mIvToTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The cast assumes the button's parent in the layout is a FrameLayout. It lifts the button
        // 30dp off the bottom.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvToTop.getLayoutParams();
        params.bottomMargin = SizeUtils.dp2px(30);
        mIvToTop.setLayoutParams(params);
        mIvToTop.setOnClickListener(v -> mRVList.scrollToPosition(0));
    }

    @Override
    protected void loadData() {
        // The initial load is a fresh page 1 with whatever filters readArguments set.
        loadGoodsPage(false);
    }

    /**
     * Requests the first page of 50 items, passing 5 as the leading type argument and the same
     * filters as loadGoodsPage. When the result is empty, it clears the list and falls back to
     * loadGoodsPage.
     */
    private void loadRecommendGoods() {
        String categoryID = String.valueOf(categoryId);
        if (!TextUtils.isEmpty(categoryIds)) {
            categoryID = categoryIds;
        }
        pageIndex = 1;
        mallRequest.publishGoods(5, categoryID, brandIds, "", 50,
                1, sortOrder, filterParams, priceMin, priceMax,
                new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean bean) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean result) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (result.list != null && result.list.size() > 0) {
                            for (Object item : result.list) {
                                ((GoodsItem) item).setItemType(10);
                            }
                        } else {
                            listAdapter.setNewData(null);
                            loadGoodsPage(false);
                        }
                    }
                });
    }


    /**
     * 初始化内容列表
     */
    protected void initList() {
        // Builds the vertical goods list with 10dp dividers, item click handling and load-more
        // paging.
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        listAdapter = new MallListAdapter(R.layout.item_mall_list);
        if (typeId == 15) {
            listAdapter.setBuyMode(1);
        }
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));
        mRVList.setAdapter(listAdapter);
        // The position indexes listAdapter's data directly. openGoodsDetail ignores entries that
        // are not GoodsItem.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (showCouponTip) {
                showCouponNotice(position);
            } else {
                openGoodsDetail(position);
            }
        });
        // Load-more requests the page held in pageIndex, and the list passed in is the one it is
        // attached to.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadGoodsPage(true);
            }
        }, mRVList);
    }

    /**
     * A confirm-only dialog. The detail page for the same position opens only from its button.
     */
    private void showCouponNotice(int position) {
        DialogHelper.getInstance().showIosHintPopup(activity, "温馨提示",
                "1、购买发货商品赠送的抵用券需在收货满7日到账；\n2、购买爆护符赠送抵用券可即刻到账。",
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGoodsDetail(position);
                    }
                });
    }

    /**
     * 接收数据
     *
     * @param newData 返回的数据包
     */
    public void showGoodsList(List<GoodsItem> newData) {
        // The helper applies newData to listAdapter (and shows the empty message when nothing is
        // there) and returns the page index for the next load-more.
        pageIndex = AppUtils2.getInstance().setPageData(activity, listAdapter, newData, pageIndex, "还没有商品哦");
    }

    /**
     * Builds a fresh popup, adapter and header on every open. Choices survive only through the
     * fields, which addFilterHeader and loadFilters copy back into the new views.
     */
    private void showFilterPopup() {
        // 主要弹窗
        // 弹窗的宽度占屏幕的 80%
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        EasyPopup popup = new EasyPopup(activity)
                .setAnimationStyle(R.style.Popup_right_entry)
                .setContentView(R.layout.popup_mall_filter, width, ViewGroup.LayoutParams.MATCH_PARENT)
                .setDimValue(0.6f)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        View contentView = popup.getContentView();

        TextView resetView = contentView.findViewById(R.id.stv_reset);
        TextView sureView = contentView.findViewById(R.id.stv_sure);
        RecyclerView listView = contentView.findViewById(R.id.rv_list);

        //重置
        resetView.setOnClickListener(v -> resetFilters());
        //主弹窗 确定
        sureView.setOnClickListener(v -> {
            popup.dismiss();
            // Selections are read from the adapter only on confirm. Closing the popup any other
            // way keeps the previous filter values.
            selectedFilters = filterAdapter.getSelectedValues();
            filterParams = filterAdapter.getSelectedIds();
            String stringMin = priceMinView.getText().toString().trim();
            String stringMax = priceMaxView.getText().toString().trim();
            // An empty field or non-numeric text becomes 0, which every request treats as no bound
            // for that end.
            stringMin = TextUtils.isEmpty(stringMin) ? "0" : stringMin;
            try {
                priceMin = Float.parseFloat(stringMin);
            } catch (NumberFormatException e) {
                priceMin = 0;
            }
            stringMax = TextUtils.isEmpty(stringMax) ? "0" : stringMax;
            try {
                priceMax = Float.parseFloat(stringMax);
            } catch (NumberFormatException e) {
                priceMax = 0;
            }
            // Every confirm restarts the list at page 1 with the new filters.
            loadGoodsPage(false);
        });

        // 筛选主内容列表
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // filterAdapter is replaced here before addFilterHeader, which attaches the header to this
        // new instance.
        listView.setAdapter(filterAdapter = new MallHomeFilterAdapter(R.layout.item_popup_mall_filter));
        // Add header view
        addFilterHeader();

        // 加载筛选选项
        loadFilters(categoryId);
        // Anchored to the right edge and centred vertically, matching the right-entry animation.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
    }
    // 点击“全部品牌”后选择品牌
    private void showBrandPopup() {
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        EasyPopup popup = new EasyPopup(activity)
                .setAnimationStyle(R.style.Popup_right_entry)
                .setContentView(R.layout.popup_mall_filter_detail, width, ViewGroup.LayoutParams.MATCH_PARENT)
                .createPopup();
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);

        View contentView = popup.getContentView();
        TextView sureView = contentView.findViewById(R.id.tv_sure);
        ImageView backView = contentView.findViewById(R.id.iv_back);
        RecyclerView listView = contentView.findViewById(R.id.rv_list);

        // 初始化品牌列表
        listView.setLayoutManager(new LinearLayoutManager(activity));
        brandAllAdapter = new BrandAllListAdapter(R.layout.item_choose_brand);
        listView.setAdapter(brandAllAdapter);
        brandAllAdapter.setOnItemClickListener((adapter, view, position) -> {
            BrandInfoBean brand = brandAllAdapter.getData().get(position);
            brand.setTag(!brand.isTag());
            brandAllAdapter.notifyDataSetChanged();
        });

        sureView.setOnClickListener(v -> {
            // collectSelected runs before the ids and names are read, so they reflect the tags
            // toggled in this popup.
            brandAllAdapter.collectSelected();
            brandIds = brandAllAdapter.getSelectedIds();
            brandNames = brandAllAdapter.getSelectedNames();
            brandValueView.setText(brandNames);
            brandFilterApplied = true;
            // Clears the header grid's selection so the full-list choice replaces it, with
            // brandFilterApplied marking that mode.
            brandFilterAdapter.clearSelection();
            popup.dismiss();
        });
        backView.setOnClickListener(v -> popup.dismiss());
    }

    // 加载全部品牌，已应用全选品牌时标记已选中的品牌
    private void loadBrands() {
        // Fetches all brands for the launch category into brandAllAdapter. On failure it shows an
        // error toast and leaves the list empty.
        mallRequest.loadGoodsDetail(categoryId, new RequestContract.ResultCallback<BaseBean<BrandInfoBean>>() {
            @Override
            public void onFailed(BaseBean<BrandInfoBean> bean) {
                AppUtils2.getInstance().showErrorToast(bean);
            }

            @Override
            public void onSuccessful(BaseBean<BrandInfoBean> bean) {
                List<BrandInfoBean> brands = bean.list;
                if (brandFilterApplied && brands != null && brands.size() > 0) {
                    for (BrandInfoBean brand : brands) {
                        if (!TextUtils.isEmpty(brandIds)
                                && ("," + brandIds + ",").contains("," + brand.getBrand_id() + ",")) {
                            brand.setTag(true);
                        }
                    }
                }
                brandAllAdapter.setNewData(brands);
            }
        });
    }

    /**
     * Fills the attribute list, the brand grid and the category grid from one response, re-marking
     * earlier choices so the reopened popup shows them.
     */
    private void loadFilters(int cid) {
        // Load filter data from API
        mallRequest.loadFilterOptions(cid, new RequestContract.ResultCallback<MallFilterInfoBean>() {
            @Override
            public void onSuccessful(MallFilterInfoBean res) {
                filterAdapter.setNewData(res.getParm());
                if (selectedFilters != null && !selectedFilters.isEmpty()) {
                    filterAdapter.setSelectedValues(selectedFilters);
                }
                // 加载品牌
                List<BrandInfoBean> brands = res.getBrand();
                int actualCount = brands != null ? brands.size() : 0;
                // In all-brand mode the chosen ids may not be in this shorter list, so the grid is
                // left unmarked.
                if (!brandFilterApplied && !TextUtils.isEmpty(brandIds)) {
                    String filterString = "," + brandIds + ",";
                    if (brands != null && brands.size() > 0) {
                        for (int i = 0; i < actualCount; i++) {
                            BrandInfoBean brand = brands.get(i);
                            String brandValue = "," + brand.getBrand_id() + ",";
                            if (filterString.contains(brandValue)) {
                                brand.setTag(true);
                            }
                        }
                    }
                }
                int brandCount = res.getBrand_count();
                // Appends the id-0 sentinel only when the server reports more brands than it
                // returned. For example, a count of 20 with 9 returned gives a 10-item grid whose
                // last entry opens the full list. actualCount > 0 also guarantees brands is not
                // null here.
                if (brandCount > actualCount && actualCount > 0) {
                    // 添加"全部品牌"选项
                    BrandInfoBean moreBrandInfo = new BrandInfoBean();
                    moreBrandInfo.setBrand_id(0); // 0表示"全部品牌"
                    moreBrandInfo.setName("全部品牌");
                    brands.add(moreBrandInfo);
                }
                // Brand views become visible only when the count is positive, and stay as the
                // layout set them otherwise.
                if (brandCount > 0) {
                    brandLabel.setVisibility(View.VISIBLE);
                    brandValueView.setVisibility(View.VISIBLE);
                }
                brandFilterAdapter.setNewData(brands);
                // 加载分类
                List<CategoryItem> categories = res.getCatelist();
                // Uses the same comma-wrapped whole-id match as the brand grid.
                if (!TextUtils.isEmpty(categoryIds)) {
                    String filterString = "," + categoryIds + ",";
                    if (categories != null && categories.size() > 0) {
                        for (CategoryItem cat : categories) {
                            String categoryValue = "," + cat.getId() + ",";
                            if (filterString.contains(categoryValue)) {
                                cat.setTag(true);
                            }
                        }
                    }
                }
                if (categories != null && categories.size() > 0) {
                    categoryLabel.setVisibility(View.VISIBLE);
                    categoryValueView.setVisibility(View.VISIBLE);
                }
                categoryFilterAdapter.setNewData(categories);
            }

            @Override
            public void onFailed(MallFilterInfoBean result) {
            }
        });
    }

    /**
     * A fresh load resets pageIndex and always sends page 1. Load-more sends the pageIndex left by
     * the previous showGoodsList. Both reuse every current sort and filter field.
     */
    private void loadGoodsPage(boolean isLoadMore) {
        String categoryID = String.valueOf(categoryId);
        if (!TextUtils.isEmpty(categoryIds)) {
            categoryID = categoryIds;
        }
        if (!isLoadMore) {
            pageIndex = 1;
        }
        mallRequest.publishGoodsDefault(typeId, categoryID, brandIds, "",
                isLoadMore ? pageIndex : 1, sortOrder, filterParams, priceMin, priceMax, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean bean) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Only a load-more failure is reported to the adapter. A failed fresh load
                        // just stops the refresh spinner.
                        if (isLoadMore) {
                            listAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean result) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        showGoodsList(result.list);
                    }
                });
    }

    /**
     * Parses the preset's own label into the price fields. "100-200" gives a minimum of "100" and
     * a maximum of "200", and "500以上" gives "500" with no maximum. It changes only the text
     * fields, so priceMin and priceMax update when the popup is confirmed. Other label text leaves
     * the fields as they were but still highlights the button.
     */
    private void selectPricePreset(SuperTextView selected, SuperTextView other1, SuperTextView other2) {
        String text = selected.getText().toString();
        if (text.contains("-")) {
            String[] parts = text.split("-");
            priceMinView.setText(parts[0]);
            priceMaxView.setText(parts[1]);
        } else if (text.contains("以上")) {
            priceMinView.setText(text.substring(0, text.length() - 2));
            priceMaxView.setText(null);
        }
        // 设置 SelectedColor
        selected.setSolid(Color.parseColor("#FFE2DB"));
        other1.setSolid(activity.getResources().getColor(R.color.split_color_1));
        other2.setSolid(activity.getResources().getColor(R.color.split_color_1));
        // 设置边框
        selected.setStrokeWidth(1);
        other1.setStrokeWidth(0);
        other2.setStrokeWidth(0);
    }

    private void openGoodsDetail(int position) {
        // The detail page receives the goods id under the "shopid" extra, followed by the entry
        // transition.
        MultiItemEntity entity = (MultiItemEntity) listAdapter.getData().get(position);
        if (entity instanceof GoodsItem) {
            GoodsItem goodsItem = (GoodsItem) entity;
            Intent intent = new Intent(activity, FishmallDetailActivity.class);
            intent.putExtra("shopid", goodsItem.getGoods_id());
            startActivity(intent);
            smoothEntry();
        }
    }

    /**
     * Resets all sort tabs first, so only the given tab carries the theme colour.
     */
    private void selectTab(TextView tab) {
        resetTabColors();
        tab.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
    }

    private void setTabIcon(TextView tab, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its intrinsic
        // size first. The icon goes on the right side.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        tab.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected int getLayoutId() {
        // This layout supplies mLlRoot, the list and the top button that the bound views refer to.
        return R.layout.item_refresh_recycler_match;
    }
}
