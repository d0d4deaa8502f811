/*
 * Builds a product-category screen from a CategoryItem passed in the fragment arguments. The main
 * RecyclerView carries two header views: the first holds a sub-category grid, a top list filled by
 * a chain of requests, and a banner; the second holds a sort bar above a paged goods list. A
 * pinned copy of the sort bar (mLlFilter) is shown once the in-list bar scrolls off the top, and
 * every sort tab exists in both bars, kept in step by the same handlers. Sorting, the filter popup
 * and load-more all write into shared fields (sortOrder, brandIds, categoryIds, filterParams,
 * minPrice, maxPrice, pageNum), which fetchProducts reads for each request. initView wires the
 * views and loadData starts the requests.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.SubCategory;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.mall.MallFilterInfoBean;
import com.syrinor.app.entity.mall.MallTopRankingBean;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.entity.mall.MallBrandBean;
import com.syrinor.app.entity.mall.GoodsSection;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.MallTabClassifyActivity;
import com.syrinor.app.ui.adapter.mall.BrandAllListAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterBrandAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterCategoryAdapter;
import com.syrinor.app.ui.adapter.mall.MallMultiListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tab3NewClassifyFragment extends MVPBaseFragment {

    /**
     * Replaced in readArguments by the sub-categories of the argument item; getSub may give null
     * or an empty list, which loadSubCategories checks before filling the grid.
     */
    private List<SubCategory> subCategories = new ArrayList<>();

    /**
     * Main scrolling list; its adapter holds both header views and then the goods rows.
     */
    @BindView(R.id.recycle_list)
    RecyclerView mRVShop;
    private MallMultiListAdapter listAdapter;

    /**
     * Pinned sort bar outside the list, shown or hidden by the scroll listener in initListAdapter;
     * its tabs are the mTvFilter* fields below.
     */
    @BindView(R.id.ll_filter)
    ViewGroup mLlFilter;
    @BindView(R.id.tv_composite)
    TextView mTvFilterComposite;
    /**
     * tvComposite, tvSale, tvPrice and tvFilter are the in-list copies of the pinned tabs, found
     * in the second header in initHeaders, so they are null until initHeaders has run.
     */
    private TextView tvComposite;
    @BindView(R.id.tv_sale)
    TextView mTvFilterSale;
    private TextView tvSale;
    private TextView tvPrice;
    private TextView tvFilter;
    @BindView(R.id.tv_price)
    TextView mTvFilterPrice;
    @BindView(R.id.tv_filter)
    TextView mTvFilterMulty;
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    private String title;
    private int categoryId;
    private BaseQuickAdapter<SubCategory, BaseViewHolder> subCategoryAdapter;
    private Banner banner;
    /**
     * Kept in the same order as the image URLs given to the banner, so a click position can index
     * straight into this list.
     */
    private List<BannerBean.ListBean> banners = new ArrayList<>();
    private TextView maxPriceView;
    private TextView minPriceView;
    private MallMultiListAdapter topListAdapter;
    /**
     * Rows for the top list; the identity of this list object also marks which request chain is
     * current (see loadSpecialItems).
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();
    private MallRequest mallPresenter;
    /**
     * Page to request next when loading more; reset to 1 for a fresh load and advanced by
     * onProductsLoaded only after a non-empty page.
     */
    private int pageNum;
    private RecyclerView subRecycler;
    private View subLine;
    private View bannerLine;
    /**
     * Comma-separated brand ids; the matching code wraps it in commas and looks for ",id,". Empty
     * means no brand filter.
     */
    private String brandIds = "";
    private TextView brandKeyView;
    private MallHomeFilterCategoryAdapter categoryFilterAdapter;
    private MallHomeFilterBrandAdapter brandFilterAdapter;
    private TextView brandLabel;
    private TextView categoryKeyView;
    private TextView categoryLabel;
    private SuperTextView pricePreset3;
    private SuperTextView pricePreset2;
    private SuperTextView pricePreset1;
    private MallHomeFilterAdapter filterAdapter;
    /**
     * Attribute choices from the last confirmed filter popup; each popup builds a new
     * filterAdapter, and loadFilterInfo puts these back into it.
     */
    private HashMap<String, List<SkuAttribute2>> selectedFilters;
    /**
     * Comma-separated ids chosen in the category grid; when empty, requests fall back to the
     * page's own categoryId.
     */
    private String categoryIds;
    /**
     * Price bounds from the filter popup; 0 stands for no bound, and the popup header then shows
     * an empty field.
     */
    private float maxPrice;
    private float minPrice;
    private String filterParams;
    /**
     * One of "", "sale", "price_asc" or "price_desc" once a sort tab is clicked; null before any
     * click. It is sent unchanged with every product request.
     */
    private String sortOrder;
    /**
     * True when brandIds came from the full brand popup, false when it came from the brand grid in
     * the filter header; loadBrands re-marks brands only when true and loadFilterInfo only when
     * false.
     */
    private boolean brandSelected;
    private BrandAllListAdapter brandListAdapter;
    private String brandName;
    private String categoryName;
    private String extraText;


    @Override
    protected void initView() {
        // Order matters: listAdapter must exist before initHeaders adds headers to it, and
        // initHeaders assigns the in-list tab views that bindSortListeners attaches listeners to.
        readArguments();
        initListAdapter();
        initHeaders();
        initScrollListeners();
        bindSortListeners();
    }

    private void loadSpecialItems() {
        items = new ArrayList<>();
        final ArrayList<MultiItemEntity> chainItems = items;
        // The top list is built by a chain of requests: sections (type 13), then the top ranking
        // (14), then brands (12). Only the last step hands items to topListAdapter. Each step
        // moves on even when it fails, so a failed step just leaves its rows out. items is replaced
        // by a new list first, and steps of an older chain stop once it has been replaced, so a
        // reload does not duplicate rows.
        mallPresenter.loadCategoryTree(categoryId, new RequestContract.ResultCallback<BaseBean<GoodsSection>>() {
            @Override
            public void onSuccessful(BaseBean<GoodsSection> bean) {
                if (items != chainItems) {
                    return;
                }
                addSections(bean.list);
                loadTopRanking(categoryId);
            }

            @Override
            public void onFailed(BaseBean<GoodsSection> bean) {
                if (items != chainItems) {
                    return;
                }
                loadTopRanking(categoryId);
            }

            private void addSections(List<GoodsSection> list) {
                for (GoodsSection section : list) {
                    section.setItemType(13);
                    items.add(section);
                }
            }
        });
    }

    /**
     * Entry point for rebuilding the top list; loadSpecialItems replaces items, so rows from an
     * earlier chain are dropped.
     */
    private void reloadSpecialItems() {
        loadSpecialItems();
    }

    /**
     * Opens the full brand list as a panel sliding in from the right, 80% of the screen wide and
     * full height; e.g. a 1080 px screen gives 864 px. The list starts empty and is filled by
     * loadBrands, which the brand-grid click calls right after this.
     */
    private void showBrandPopup() {
        int popupWidth = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        final EasyPopup popup = new EasyPopup(activity)
                .setAnimationStyle(R.style.Popup_right_entry)
                .setContentView(R.layout.popup_mall_filter_detail, popupWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                .createPopup();
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
        View popupView = popup.getContentView();
        TextView tvConfirm = (TextView) popupView.findViewById(R.id.tv_sure);
        ImageView ivBack = (ImageView) popupView.findViewById(R.id.iv_back);
        RecyclerView rvList = (RecyclerView) popupView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        brandListAdapter = new BrandAllListAdapter(R.layout.item_choose_brand);
        rvList.setAdapter(brandListAdapter);
        brandListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a brand only flips its tag; nothing is applied until the confirm button.
                BrandInfoBean brand = brandListAdapter.getData().get(position);
                brand.setTag(!brand.isTag());
                brandListAdapter.notifyDataSetChanged();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected ids and names are read only after collectSelected has run on the
                // adapter.
                brandListAdapter.collectSelected();
                brandIds = brandListAdapter.getSelectedIds();
                brandName = brandListAdapter.getSelectedNames();
                brandKeyView.setText(brandName);
                // Marks the selection as coming from this popup and clears the grid selection, so
                // brandIds reflects only the popup's choice.
                brandSelected = true;
                brandFilterAdapter.clearSelection();
                popup.dismiss();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * Each opening builds a new popup and a new filterAdapter; the header is rebuilt from the
     * stored filter fields, the option lists arrive later through loadFilterInfo, and the popup is
     * shown last.
     */
    private void showFilterPopup() {
        int popupWidth = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        final EasyPopup popup = new EasyPopup(activity)
                .setAnimationStyle(R.style.Popup_right_entry)
                .setContentView(R.layout.popup_mall_filter, popupWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                .setDimValue(0.6f)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        View popupView = popup.getContentView();
        TextView tvReset = (TextView) popupView.findViewById(R.id.stv_reset);
        TextView tvSure = (TextView) popupView.findViewById(R.id.stv_sure);
        RecyclerView rvList = (RecyclerView) popupView.findViewById(R.id.rv_list);
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears state and views; products are not reloaded until the confirm
                // button is pressed.
                resetFilters();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Confirm copies the popup's choices into the shared fields and reloads from page
                // 1. Blank or unparsable price text becomes 0, meaning no bound: "abc" gives 0,
                // "50" gives 50.0.
                selectedFilters = filterAdapter.getSelectedValues();
                filterParams = filterAdapter.getSelectedIds();
                String minText = minPriceView.getText().toString().trim();
                String maxText = maxPriceView.getText().toString().trim();
                if (TextUtils.isEmpty(minText)) {
                    minText = "0";
                }
                try {
                    minPrice = Float.parseFloat(minText);
                } catch (NumberFormatException e) {
                    minPrice = 0;
                }
                if (TextUtils.isEmpty(maxText)) {
                    maxText = "0";
                }
                try {
                    maxPrice = Float.parseFloat(maxText);
                } catch (NumberFormatException e) {
                    maxPrice = 0;
                }
                fetchProducts(false);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        // A fresh adapter per popup; initFilterHeader must come after it, since it adds its header
        // to this adapter.
        filterAdapter = new MallHomeFilterAdapter(R.layout.item_popup_mall_filter);
        rvList.setAdapter(filterAdapter);
        initFilterHeader();
        loadFilterInfo(categoryId);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
    }

    private void initFilterHeader() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.item_head_mall_filter, null);
        filterAdapter.addHeaderView(headerView);
        minPriceView = (TextView) headerView.findViewById(R.id.et_price_min);
        maxPriceView = (TextView) headerView.findViewById(R.id.et_price_max);
        pricePreset1 = (SuperTextView) headerView.findViewById(R.id.tv_price_1);
        pricePreset2 = (SuperTextView) headerView.findViewById(R.id.tv_price_2);
        pricePreset3 = (SuperTextView) headerView.findViewById(R.id.tv_price_3);
        brandLabel = (TextView) headerView.findViewById(R.id.tv_brand);
        brandKeyView = (TextView) headerView.findViewById(R.id.tv_brand_key);
        categoryLabel = (TextView) headerView.findViewById(R.id.tv_category);
        categoryKeyView = (TextView) headerView.findViewById(R.id.tv_category_key);
        RecyclerView brandRecycler = (RecyclerView) headerView.findViewById(R.id.rv_brand);
        RecyclerView categoryRecycler = (RecyclerView) headerView.findViewById(R.id.rv_category);
        // A stored 0 leaves the field blank; 50f is shown as "50.0".
        minPriceView.setText(minPrice > 0 ? String.valueOf(minPrice) : null);
        maxPriceView.setText(maxPrice > 0 ? String.valueOf(maxPrice) : null);
        if (!TextUtils.isEmpty(brandName)) {
            brandKeyView.setText(brandName);
        }
        if (!TextUtils.isEmpty(categoryName)) {
            categoryKeyView.setText(categoryName);
        }
        // Each preset passes itself first and the other two after, so the selected one is
        // highlighted and the rest are reset.
        pricePreset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPricePreset(pricePreset1, pricePreset2, pricePreset3);
            }
        });
        pricePreset2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPricePreset(pricePreset2, pricePreset1, pricePreset3);
            }
        });
        pricePreset3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPricePreset(pricePreset3, pricePreset2, pricePreset1);
            }
        });
        // One 5 dp margin decoration is shared by the brand and category grids, both laid out
        // three to a row.
        int margin = SizeUtils.dp2px(5f);
        MarginItemDecoration itemDecoration = new MarginItemDecoration(margin, margin, margin, margin);
        brandRecycler.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        brandRecycler.addItemDecoration(itemDecoration);
        brandFilterAdapter = new MallHomeFilterBrandAdapter(R.layout.item_simple_textview_center);
        brandRecycler.setAdapter(brandFilterAdapter);
        brandFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_text:
                        BrandInfoBean brandxx = brandFilterAdapter.getData().get(position);
                        // Brand id 0 is the extra entry that loadFilterInfo appends when there are
                        // more brands than shown; it opens the full list instead of toggling.
                        if (brandxx.getBrand_id() == 0) {
                            showBrandPopup();
                            loadBrands();
                        } else {
                            // A pick from the grid means brandIds no longer comes from the popup,
                            // so the next loadFilterInfo re-marks the grid from brandIds.
                            if (brandSelected) {
                                brandSelected = false;
                            }
                            BrandInfoBean brand = brandFilterAdapter.getData().get(position);
                            brand.setTag(!brand.isTag());
                            adapter.notifyDataSetChanged();
                            // getSelectedBrands runs before the names and ids are read back from
                            // the adapter.
                            brandFilterAdapter.getSelectedBrands();
                            brandName = brandFilterAdapter.getBrandNames();
                            brandKeyView.setText(brandName);
                            brandIds = brandFilterAdapter.getBrandIds();
                        }
                        break;
                }
            }
        });
        // Both grids start collapsed; tapping the key view toggles showAll and swaps the arrow
        // icon to match.
        brandFilterAdapter.setShowAll(false);
        brandKeyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandFilterAdapter.setShowAll(!brandFilterAdapter.isShowAll());
                setDrawableRight(brandKeyView, brandFilterAdapter.isShowAll() ? R.drawable.icon_arrow_up_small : R.drawable.icon_arrow_down_small);
                brandFilterAdapter.notifyDataSetChanged();
            }
        });
        categoryRecycler.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        categoryRecycler.addItemDecoration(itemDecoration);
        categoryFilterAdapter = new MallHomeFilterCategoryAdapter(R.layout.item_simple_textview_center);
        categoryRecycler.setAdapter(categoryFilterAdapter);
        categoryFilterAdapter.setShowAll(false);
        categoryKeyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryFilterAdapter.setShowAll(!categoryFilterAdapter.isShowAll());
                setDrawableRight(categoryKeyView, categoryFilterAdapter.isShowAll() ? R.drawable.icon_arrow_up_small : R.drawable.icon_arrow_down_small);
                categoryFilterAdapter.notifyDataSetChanged();
            }
        });
        categoryFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_text:
                        // Toggling a category updates the shown names and categoryIds straight
                        // away; fetchProducts then uses these ids in place of categoryId.
                        CategoryItem category = categoryFilterAdapter.getData().get(position);
                        category.setTag(!category.isTag());
                        adapter.notifyDataSetChanged();
                        categoryFilterAdapter.getSelectedCategories();
                        categoryName = categoryFilterAdapter.getCategoryNames();
                        categoryKeyView.setText(categoryName);
                        categoryIds = categoryFilterAdapter.getCategoryIds();
                        break;
                }
            }
        });
    }

    /**
     * Returns both copies of the sort tabs to black and the price icons to the neutral one; the
     * filter tab is not touched.
     */
    private void resetSortTabs() {
        mTvFilterComposite.setTextColor(Color.BLACK);
        mTvFilterSale.setTextColor(Color.BLACK);
        mTvFilterPrice.setTextColor(Color.BLACK);
        tvComposite.setTextColor(Color.BLACK);
        tvSale.setTextColor(Color.BLACK);
        tvPrice.setTextColor(Color.BLACK);
        setDrawableRight(mTvFilterPrice, R.drawable.icon_price);
        setDrawableRight(tvPrice, R.drawable.icon_price);
    }


    /**
     * Clears every stored filter value and the popup's views; sortOrder is kept.
     */
    private void resetFilters() {
        if (selectedFilters != null) {
            selectedFilters.clear();
        }
        brandIds = "";
        brandName = "";
        categoryIds = "";
        categoryName = "";
        maxPrice = 0;
        minPrice = 0;
        filterParams = "";
        brandFilterAdapter.clearSelection();
        categoryFilterAdapter.clearSelection();
        filterAdapter.setSelectedValues((HashMap<String, List<SkuAttribute2>>) null);
        categoryKeyView.setText(null);
        brandKeyView.setText(null);
        minPriceView.setText(null);
        maxPriceView.setText(null);
        pricePreset1.setSolid(activity.getResources().getColor(R.color.split_color_1));
        pricePreset2.setSolid(activity.getResources().getColor(R.color.split_color_1));
        pricePreset3.setSolid(activity.getResources().getColor(R.color.split_color_1));
        pricePreset1.setStrokeWidth(0f);
        pricePreset2.setStrokeWidth(0f);
        pricePreset3.setStrokeWidth(0f);
        brandKeyView.setText(null);
    }

    /**
     * Each tab in the pinned bar and its copy in the list share the same behaviour. Composite
     * sends "", sales sends "sale", and price alternates: from any other sort the first tap gives
     * "price_asc", the next "price_desc", the next "price_asc" again. Each tap reloads from page
     * 1.
     */
    private void bindSortListeners() {
        mTvFilterComposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortHighlight(mTvFilterComposite, tvComposite);
                sortOrder = "";
                fetchProducts(false);
            }
        });
        tvComposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortHighlight(mTvFilterComposite, tvComposite);
                sortOrder = "";
                fetchProducts(false);
            }
        });
        mTvFilterSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortHighlight(mTvFilterSale, tvSale);
                sortOrder = "sale";
                fetchProducts(false);
            }
        });
        tvSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortHighlight(mTvFilterSale, tvSale);
                sortOrder = "sale";
                fetchProducts(false);
            }
        });
        mTvFilterPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortHighlight(mTvFilterPrice, tvPrice);
                // Only a current "price_asc" flips to descending; null, "", "sale" and
                // "price_desc" all lead to ascending.
                if ("price_asc".equals(sortOrder)) {
                    sortOrder = "price_desc";
                    setDrawableRight(mTvFilterPrice, R.drawable.icon_price_down);
                    setDrawableRight(tvPrice, R.drawable.icon_price_down);
                } else {
                    sortOrder = "price_asc";
                    setDrawableRight(mTvFilterPrice, R.drawable.icon_price_up);
                    setDrawableRight(tvPrice, R.drawable.icon_price_up);
                }
                fetchProducts(false);
            }
        });
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortHighlight(mTvFilterPrice, tvPrice);
                if ("price_asc".equals(sortOrder)) {
                    sortOrder = "price_desc";
                    setDrawableRight(mTvFilterPrice, R.drawable.icon_price_down);
                    setDrawableRight(tvPrice, R.drawable.icon_price_down);
                } else {
                    sortOrder = "price_asc";
                    setDrawableRight(mTvFilterPrice, R.drawable.icon_price_up);
                    setDrawableRight(tvPrice, R.drawable.icon_price_up);
                }
                fetchProducts(false);
            }
        });
        // The filter tab only highlights both copies and opens the popup; the product request is
        // made when the popup is confirmed.
        mTvFilterMulty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvFilterMulty.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
                tvFilter.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
                setDrawableRight(mTvFilterMulty, R.drawable.icon_filter_press);
                setDrawableRight(tvFilter, R.drawable.icon_filter_press);
                showFilterPopup();
            }
        });
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvFilterMulty.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
                tvFilter.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
                setDrawableRight(mTvFilterMulty, R.drawable.icon_filter_press);
                setDrawableRight(tvFilter, R.drawable.icon_filter_press);
                showFilterPopup();
            }
        });
    }

    /**
     * Both headers go into the adapter's header layout in this order; the scroll listener in
     * initListAdapter expects the sort bar at child index 1 of that layout.
     * setHeaderAndEmpty(true) keeps the headers shown when the empty view appears.
     */
    private void initHeaders() {
        View headerTab = View.inflate(context, R.layout.item_tab3_classify_head, null);
        initSubCategories(headerTab);
        initTopList(headerTab);
        initBanner(headerTab);
        listAdapter.addHeaderView(headerTab);
        View header = View.inflate(context, R.layout.item_mall_home_filter, null);
        tvComposite = (TextView) header.findViewById(R.id.tv_composite);
        tvSale = (TextView) header.findViewById(R.id.tv_sale);
        tvPrice = (TextView) header.findViewById(R.id.tv_price);
        tvFilter = (TextView) header.findViewById(R.id.tv_filter);
        listAdapter.addHeaderView(header);
        listAdapter.setHeaderAndEmpty(true);
        mRVShop.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp,
                listAdapter.getHeaderLayoutCount() - 1));
    }

    /**
     * Precondition: the arguments hold a CategoryItem under "angel_class" whose id is a decimal
     * integer, otherwise Integer.parseInt throws NumberFormatException.
     */
    private void readArguments() {
        CategoryItem categoryItem = (CategoryItem) getArguments().getSerializable("angel_class");
        subCategories = categoryItem.getSub();
        categoryId = Integer.parseInt(categoryItem.getId());
        title = categoryItem.getTitle();
    }

    /**
     * The back-to-top button shows once the first fully visible position is 6 or more.
     * Pull-to-refresh is enabled only at scroll offset 0, so a downward swipe mid-list scrolls
     * instead of refreshing.
     */
    private void initScrollListeners() {
        mRVShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
                    int itemPosition = linearLayout.findFirstCompletelyVisibleItemPosition();
                    if (itemPosition > 5) {
                        mIvToTop.setVisibility(View.VISIBLE);
                    } else {
                        mIvToTop.setVisibility(View.GONE);
                    }
                }
                int i = recyclerView.computeVerticalScrollOffset();
                if (i <= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // The 102 dp bottom margin is applied only when the button sits in a FrameLayout.
        ViewGroup.LayoutParams totoplato = mIvToTop.getLayoutParams();
        if (totoplato instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) totoplato;
            layoutParams.bottomMargin = SizeUtils.dp2px(102);
            mIvToTop.setLayoutParams(layoutParams);
        }
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRVShop.scrollToPosition(0);
            }
        });
    }

    /**
     * Rows of type 10 or 11 are goods and open the detail screen with the goods id as "shopid";
     * other row types ignore clicks. Reaching the end of the list calls fetchProducts(true) for
     * the next page.
     */
    private void initListAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRVShop.setLayoutManager(linearLayoutManager);
        listAdapter = new MallMultiListAdapter(null);
        mRVShop.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = listAdapter.getData().get(position);
                switch (item.getItemType()) {
                    case 10:
                    case 11:
                        final GoodsItem goodsItem = (GoodsItem) item;
                        Intent intent2 = new Intent(activity, FishmallDetailActivity.class);
                        intent2.putExtra("shopid", goodsItem.getGoods_id());
                        startActivity(intent2);
                        smoothEntry();
                        break;
                }
            }
        });
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchProducts(true);
            }
        }, mRVShop);
        mRVShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header layout holds both headers, and its top goes negative as it scrolls
                // up. When it has moved by at least the sort bar's own top, the in-list bar has
                // reached the top edge and the pinned bar is shown; e.g. with the bar at 600 px
                // inside the header, a header top of -600 or less shows it.
                LinearLayout headerLayout = listAdapter.getHeaderLayout();
                if (headerLayout != null && headerLayout.getChildCount() > 1) {
                    View tabLayout = headerLayout.getChildAt(1);
                    if (headerLayout.getTop() <= -tabLayout.getTop()) {
                        mLlFilter.setVisibility(View.VISIBLE);
                    } else {
                        mLlFilter.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The city id comes from preferences (with a built-in default); an id longer than 4 characters
     * keeps its first four and gets "00" appended, so "123456" becomes "123400". The keyword
     * carries the category, e.g. "cid:25". On failure the banner is left as it is.
     */
    private void loadBanners() {
        String cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100");
        if (!TextUtils.isEmpty(cityId) && cityId.length() > 4) {
            cityId = cityId.substring(0, 4) + "00";
        }
        String keyWord = "cid:" + categoryId;
        mallPresenter.getMallLabels(82, cityId, keyWord, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> bean) {
                showBanners(bean.list);
            }

            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> bean) {

            }
        });
    }

    /**
     * Requests page 1 with 50 items and sets pageNum to 1; results become type 10 rows and replace
     * the list. An empty or missing result clears the list and falls back to fetchProducts(false).
     */
    private void fetchSearchResults() {
        String categoryIdstr = TextUtils.isEmpty(categoryIds) ? String.valueOf(categoryId) : categoryIds;
        final int pageSize = 50;
        pageNum = 1;
        mallPresenter.publishGoods(5, categoryIdstr, brandIds, "", pageSize, pageNum,
                sortOrder, filterParams, minPrice, maxPrice, new RequestContract.ResultCallback<BaseBean>() {


                    @Override
                    public void onFailed(BaseBean bean) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean bean) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        List<GoodsItem> goodsList = bean.list;
                        if (goodsList == null || goodsList.size() <= 0) {
                            listAdapter.setNewData(null);
                            fetchProducts(false);
                        } else {
                            for (GoodsItem goods : goodsList) {
                                goods.setItemType(10);
                            }
                            ArrayList<MultiItemEntity> newData = new ArrayList<>();
                            newData.addAll(goodsList);
                            listAdapter.setNewData(newData);
                        }
                    }
                });
    }

    /**
     * Loads the full brand list for the popup. When the current brand choice came from the popup,
     * brands already in brandIds are pre-marked. The ids are wrapped in commas so that "3,15"
     * becomes ",3,15,", which matches ",15," but not ",5,".
     */
    private void loadBrands() {
        mallPresenter.loadGoodsDetail(categoryId, new RequestContract.ResultCallback<BaseBean<BrandInfoBean>>() {
            @Override
            public void onFailed(BaseBean<BrandInfoBean> bean) {
                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void onSuccessful(BaseBean<BrandInfoBean> bean) {
                List<BrandInfoBean> list = bean.list;
                if (brandSelected && list != null && list.size() > 0) {
                    for (BrandInfoBean brand : list) {
                        if (!TextUtils.isEmpty(brandIds) && ("," + brandIds + ",").contains("," + brand.getBrand_id() + ",")) {
                            brand.setTag(true);
                        }
                    }
                }
                brandListAdapter.setNewData(list);
            }
        });

    }

    /**
     * A null or empty sub-category list leaves the grid unfilled.
     */
    private void loadSubCategories() {
        if (subCategories != null && subCategories.size() > 0) {
            subCategoryAdapter.setNewData(subCategories);
        }
    }

    /**
     * Last step of the top-list chain. A failure is treated as an empty brand list, so the rows
     * gathered by earlier steps are still shown, and the separator under the sub-categories
     * appears only when there is at least one row.
     */
    private void loadRecommendItems() {
        final ArrayList<MultiItemEntity> chainItems = items;
        mallPresenter.loadBrandGoods(categoryId, new RequestContract.ResultCallback<BaseBean<MallBrandBean>>() {
            @Override
            public void onSuccessful(BaseBean<MallBrandBean> bean) {
                addBrands(bean.list);
            }

            @Override
            public void onFailed(BaseBean<MallBrandBean> bean) {
                addBrands(new ArrayList<MallBrandBean>());
            }

            private void addBrands(List<MallBrandBean> list) {
                if (items != chainItems) {
                    return;
                }
                for (MallBrandBean brand : list) {
                    brand.setItemType(12);
                    items.add(brand);
                }
                topListAdapter.setNewData(items);
                if (items != null && items.size() > 0) {
                    subLine.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the refresh spinner and starts four independent loads; only the product request's
     * callbacks turn the spinner off.
     */
    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        loadSubCategories();
        loadBanners();
        reloadSpecialItems();
        fetchProducts(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Every request in this class goes through mallPresenter, so it must exist before
        // initView's listeners fire or loadData runs.
        mallPresenter = new MallRequest((BaseActivity) getActivity());
        return null;
    }


    /**
     * Takes its own snapshot of items, which is the same list the section step checked, so it and
     * loadRecommendItems can tell when a newer chain has replaced it.
     */
    private void loadTopRanking(int categoryId) {
        final ArrayList<MultiItemEntity> chainItems = items;
        mallPresenter.loadTopRanking(categoryId, new RequestContract.ResultCallback<MallTopRankingBean>() {
            @Override
            public void onSuccessful(MallTopRankingBean bean) {
                if (items != chainItems) {
                    return;
                }
                addTopRanking(bean);
                loadRecommendItems();
            }

            @Override
            public void onFailed(MallTopRankingBean bean) {
                if (items != chainItems) {
                    return;
                }
                loadRecommendItems();
            }

            private void addTopRanking(MallTopRankingBean bean) {
                bean.setItemtype(14);
                items.add(bean);
            }
        });
    }

    /**
     * A null list counts as a failed page. An empty list clears the rows when it was page 1, adds
     * the empty view once if nothing is shown, and ends load-more. Otherwise rows become type 11;
     * page 1 replaces the data and later pages append, and pageNum is then advanced: a fresh load
     * shows page 1 and leaves pageNum at 2, the next load-more appends page 2 and leaves 3.
     * Because pageNum is not advanced on a null or empty page, a failed load-more asks for the
     * same page again.
     */
    public void onProductsLoaded(List<GoodsItem> list) {
        if (list == null) {
            listAdapter.loadMoreFail();
        } else {
            if (list.size() == 0) {
                if (pageNum == 1) {
                    listAdapter.setNewData(null);
                }
                if ((listAdapter.getData() == null || listAdapter.getData().size() == 0)
                        && listAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, listAdapter, "还没有商品哦");
                }
                listAdapter.loadMoreEnd(true);
            } else {
                for (GoodsItem goods : list) {
                    goods.setItemType(11);
                }
                List<MultiItemEntity> newItems = new ArrayList<>();
                newItems.addAll(list);
                if (pageNum++ == 1) {
                    listAdapter.setNewData(newItems);
                } else {
                    listAdapter.addData(newItems);
                }
                listAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * The top list sits inside the first header and is filled only by loadRecommendItems at the
     * end of the request chain.
     */
    private void initTopList(View headerTab) {
        RecyclerView rvList = (RecyclerView) headerTab.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        topListAdapter = new MallMultiListAdapter(null);
        rvList.setAdapter(topListAdapter);
        rvList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));
    }


    /**
     * A fresh load resets pageNum to 1 and asks for page 1; load-more asks for the current
     * pageNum. Every other argument comes from the shared sort and filter fields. Both callbacks
     * turn off the refresh spinner, checked for null because the layout may be gone by then.
     */
    private void fetchProducts(boolean loadMore) {
        String categoryIdstr = TextUtils.isEmpty(categoryIds) ? String.valueOf(categoryId) : categoryIds;
        if (!loadMore) {
            pageNum = 1;
        }
        mallPresenter.publishGoodsDefault(0, categoryIdstr, brandIds, "", loadMore ? pageNum : 1,
                sortOrder, filterParams, minPrice, maxPrice, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean bean) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        onProductsLoaded(bean.list);
                    }

                    @Override
                    public void onFailed(BaseBean bean) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        listAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Fills the popup's attribute list and restores earlier choices. Grid brands are re-marked
     * from brandIds only when the choice did not come from the popup, using the same comma-wrapped
     * match as loadBrands. When the server reports more brands than it sent (and it sent some), an
     * entry with id 0 is appended: 9 sent with a count of 40 gives a tenth entry that opens the
     * full list. Brand and category labels are shown only when their lists have entries.
     */
    private void loadFilterInfo(int categoryId) {
        mallPresenter.loadFilterOptions(categoryId, new RequestContract.ResultCallback<MallFilterInfoBean>() {
            @Override
            public void onFailed(MallFilterInfoBean bean) {
                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void onSuccessful(MallFilterInfoBean bean) {
                filterAdapter.setNewData(bean.getParm());
                if (selectedFilters != null && !selectedFilters.isEmpty()) {
                    filterAdapter.setSelectedValues(selectedFilters);
                }
                List<BrandInfoBean> list1 = bean.getBrand();
                int size = 0;
                if (list1 != null) {
                    size = list1.size();
                }
                if (!brandSelected && !TextUtils.isEmpty(brandIds)) {
                    String brandIdLike = "," + brandIds + ",";
                    if (list1 != null && list1.size() > 0) {
                        for (int i = 0; i < size; i++) {
                            BrandInfoBean brandInfo = list1.get(i);
                            if (brandIdLike.contains("," + brandInfo.getBrand_id() + ",")) {
                                brandInfo.setTag(true);
                            }
                        }
                    }
                }
                // size was taken before this entry was appended, so the label check below counts
                // only server brands.
                if (bean.getBrand_count() > size && size > 0) {
                    BrandInfoBean all = new BrandInfoBean();
                    all.setBrand_id(0);
                    all.setName("全部品牌");
                    list1.add(all);
                }
                if (size > 0) {
                    brandLabel.setVisibility(View.VISIBLE);
                    brandKeyView.setVisibility(View.VISIBLE);
                }
                brandFilterAdapter.setNewData(list1);
                List<CategoryItem> list2 = bean.getCatelist();
                // Categories in categoryIds are re-marked the same way, e.g. ",7,12," marks ids 7
                // and 12.
                if (!TextUtils.isEmpty(categoryIds)) {
                    String categoryIdLike = "," + categoryIds + ",";
                    if (list2 != null && list2.size() > 0) {
                        for (CategoryItem cat : list2) {
                            if (categoryIdLike.contains("," + cat.getId() + ",")) {
                                cat.setTag(true);
                            }
                        }
                    }
                }
                if (list2 != null && list2.size() > 0) {
                    categoryLabel.setVisibility(View.VISIBLE);
                    categoryKeyView.setVisibility(View.VISIBLE);
                }
                categoryFilterAdapter.setNewData(list2);
            }
        });
    }

    /**
     * A null list keeps the current banner; an empty list hides it and its separator. Otherwise
     * banners is refilled and the image URLs are taken in the same order, so a click position maps
     * back to the right entry.
     */
    public void showBanners(List<BannerBean.ListBean> list) {
        if (list == null) {
            return;
        }
        banners.clear();
        banners.addAll(list);
        if (list.size() > 0) {
            List<String> imgList = new ArrayList<>();
            int size = banners.size();
            for (int i = 0; i < size; i++) {
                BannerBean.ListBean list1 = banners.get(i);
                imgList.add(list1.getImgurl());
            }
            banner.setImages(imgList);
            banner.setVisibility(View.VISIBLE);
            bannerLine.setVisibility(View.VISIBLE);
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
            bannerLine.setVisibility(View.GONE);
        }
    }

    /**
     * Only fills the price fields; they are parsed when the popup is confirmed. "100-200" gives
     * min "100" and max "200". Text with the suffix marker loses its last two characters as the
     * min value and clears the max. The tapped preset gets a fill and a 1-unit stroke, and the
     * other two are reset.
     */
    private void selectPricePreset(SuperTextView selectedPreset, SuperTextView otherPreset1, SuperTextView otherPreset2) {
        String presetText = selectedPreset.getText().toString();
        if (presetText.contains("-")) {
            String[] split = presetText.split("-");
            minPriceView.setText(split[0]);
            maxPriceView.setText(split[1]);
        } else if (presetText.contains("以上")) {
            minPriceView.setText(presetText.substring(0, presetText.length() - 2));
            maxPriceView.setText(null);
        }
        selectedPreset.setSolid(Color.parseColor("#FFE2DB"));
        otherPreset1.setSolid(activity.getResources().getColor(R.color.split_color_1));
        otherPreset2.setSolid(activity.getResources().getColor(R.color.split_color_1));
        selectedPreset.setStrokeWidth(1f);
        otherPreset1.setStrokeWidth(0f);
        otherPreset2.setStrokeWidth(0f);
    }

    /**
     * A five-column grid whose images are a twelfth of the screen wide and high, e.g. 90 px on a
     * 1080 px screen. Positions 0 to 4, the first row, get an extra 8 dp top margin. A click opens
     * MallTabClassifyActivity with the sub-category's id as "cid", this page's categoryId as "pid"
     * and this page's title as "title".
     */
    private void initSubCategories(View header) {
        subRecycler = (RecyclerView) header.findViewById(R.id.rv_sub);
        subLine = header.findViewById(R.id.view_line_sub);
        subRecycler.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        subCategoryAdapter = new BaseQuickAdapter<SubCategory, BaseViewHolder>(R.layout.item_category) {
            @Override
            protected void convert(BaseViewHolder holder, final SubCategory item) {
                LinearLayout llContainer;
                EaseImageView eivImg;
                int position = holder.getLayoutPosition();
                int screenWidth = ScreenUtils.getScreenWidth();
                eivImg = holder.getView(R.id.eiv_img);
                llContainer = (LinearLayout) holder.getView(R.id.ll_container);
                RecyclerView.LayoutParams containerParams = (RecyclerView.LayoutParams) llContainer.getLayoutParams();
                containerParams.bottomMargin = SizeUtils.dp2px(8);
                llContainer.setLayoutParams(containerParams);
                LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) eivImg.getLayoutParams();
                int wid = screenWidth / 12;
                ivParams.height = ivParams.width = wid;
                if (position < 5) {
                    ivParams.topMargin = SizeUtils.dp2px(8);
                }
                eivImg.setLayoutParams(ivParams);
                eivImg.setShapeType(2);
                eivImg.setRadius(2);
                holder.setText(R.id.tv_title, item.getTitle());
                com.bumptech.glide.Glide.with(mContext)
                        .load(item.getImg_url())
                        .asBitmap()
                        .into(eivImg);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, MallTabClassifyActivity.class);
                        intent.putExtra("cid", item.getId());
                        intent.putExtra("pid", categoryId);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        smoothEntry();
                    }
                });
            }
        };
        subRecycler.setAdapter(subCategoryAdapter);
    }

    /**
     * Resetting first leaves exactly one sort pair highlighted, including the price icons going
     * back to neutral before the price handler sets its arrow.
     */
    private void setSortHighlight(TextView tv1, TextView tv2) {
        resetSortTabs();
        tv1.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
        tv2.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
    }

    /**
     * setCompoundDrawables draws only within the drawable's bounds, so they are set to its
     * intrinsic size first.
     */
    private void setDrawableRight(TextView tv, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Banner height is 0.275 of the screen width, e.g. 1080 px gives 297 px. A click opens the
     * link of the banner at that position, using its title.
     */
    private void initBanner(View headerTab) {
        banner = (Banner) headerTab.findViewById(R.id.banner);
        bannerLine = headerTab.findViewById(R.id.view_line_banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 0.275);
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean.ListBean bean = banners.get(position);
                AppUtils2.openLinkWithTitle((BaseActivity) activity, bean.getUrl(), bean.getTitle());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3_new_classify;
    }
}
