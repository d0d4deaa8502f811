/*
 * Shows a paged list of goods for one category or for a fixed type entry, with a banner, a
 * horizontal strip of sub-categories, sort headers and a filter popup that slides in from the
 * right. initIntent reads the title, categoryId, typeId and brandIds from the launching Intent,
 * initView wires the views, and loadData fetches the banner, the sub-categories and page 1 of the
 * goods. A sort tap or a confirm in the filter popup calls loadData again, which restarts at page
 * 1, while the adapter's load-more calls loadGoods(true) for the next page. Filter choices are
 * kept in fields that outlive each popup, so every goods request and every reopened popup reads
 * the same brandIds, categoryIds, price bounds, filterParams and selectedFilters.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.SubCategory;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.entity.mall.MallFilterInfoBean;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.mall.BrandAllListAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterBrandAdapter;
import com.syrinor.app.ui.adapter.mall.MallHomeFilterCategoryAdapter;
import com.syrinor.app.ui.adapter.mall.MallListAdapter;
import com.syrinor.app.ui.fragment.mall.MallTabClassifyFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类商品列表
 */
public class MallShowListActivity  extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_category)
    RecyclerView mRVCategory;
    @BindView(R.id.tv_composite)
    TextView mHeadFilterComposite;
    @BindView(R.id.tv_sale)
    TextView mHeadFilterSale;
    @BindView(R.id.tv_price)
    TextView mHeadFilterPrice;
    @BindView(R.id.tv_filter)
    TextView mHeadFilterMulty;
    @BindView(R.id.rv_list)
    RecyclerView mRecycleList;
    /**
     * Back-to-top button; the scroll listener in initScrollListeners shows or hides it, and
     * tapping it jumps the goods list to the first item.
     */
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    private String title;
    /**
     * The value "0" means there is no parent category: the sub-category strip is then not built or
     * fetched. Because requestBrands, showFilterPopup and the strip's click handler pass it to
     * Integer.parseInt, it must hold a numeric string.
     */
    private String categoryId;// pid
    private MallListAdapter goodsAdapter;
    private MallRequest goodsService;
    private List<BannerBean.ListBean> bannerList = new ArrayList<>();
    /**
     * A positive value, from the "tid" extra, picks a fixed title and forces categoryId to "0"; it
     * is always sent as the first argument of publishGoodsDefault, and it stays 0 when the extra
     * is absent.
     */
    private int typeId;
    /**
     * Comma-joined brand ids. They are matched by wrapping both the list and the id in commas, so
     * a short id cannot match inside a longer one.
     */
    private String brandIds;
    /**
     * Set when the full brand popup is confirmed. While it is true, requestFilterInfo does not
     * pre-tag the short brand grid and requestBrands re-tags the full list. Tapping a brand in the
     * grid clears it.
     */
    private boolean brandManuallySelected;
    /**
     * Holds "" for composite, "sale", "price_asc" or "price_desc"; it stays null until a sort
     * header is tapped.
     */
    private String sortOrder;
    private MallHomeFilterAdapter filterAdapter;
    private MallHomeFilterBrandAdapter brandFilterAdapter;
    private MallHomeFilterCategoryAdapter categoryFilterAdapter;
    private BrandAllListAdapter brandAllAdapter;
    /**
     * Comma-joined category ids picked in the filter popup. When this is not empty, loadGoods
     * sends it instead of categoryId.
     */
    private String categoryIds;
    private TextView brandLabel;
    private TextView categoryLabel;
    private SuperTextView priceOneView;
    private SuperTextView priceTwoView;
    private SuperTextView priceThreeView;
    private TextView priceMinInput;
    private TextView priceMaxInput;
    private TextView brandKeyView;
    private TextView categoryKeyView;
    private BaseQuickAdapter<CategoryItem, BaseViewHolder> categoryAdapter;
    private String selectedCategoryNames;
    private String selectedBrandNames;
    /**
     * Price bounds applied on confirm. A value of 0 means no bound, and initFilterHeader only
     * shows a bound in its input box when it is above 0.
     */
    private float priceMin;
    private float priceMax;
    /**
     * Snapshot of the selected attribute values, copied out of filterAdapter on confirm and put
     * back into the next popup's new adapter by requestFilterInfo.
     */
    private HashMap<String, List<SkuAttribute2>> selectedFilters;
    private String filterParams;
    private MallTabClassifyFragment classifyFragment;
    private String testBrandId;
    private boolean fromTypeId;

    /**
     * Fills title, categoryId, typeId and brandIds in order of precedence. A positive "tid" wins
     * and returns early; otherwise a SubCategory extra is used, and failing that the EXTRA_ID and
     * "title" extras.
     */
    private void initIntent() {
        int intExtra = getIntent().getIntExtra("brandid", 0);
        // The "brandid" default is 0, which passes this check. With no extra, brandIds therefore
        // starts as "0".
        if (intExtra >= 0) {
            brandIds = intExtra + "";
        }
        typeId = getIntent().getIntExtra("tid", 0);
        if (typeId > 0) {
            title = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(title)) {
                // For example, tid 2 with no "title" extra gives defaultTitles[2], "新品专区".
                title = defaultTitles[typeId];
            }
            fromTypeId = true;
            // Type entries always list goods under the "0" category, so the strip and sub-category
            // request are skipped for them.
            categoryId = "0";
            return;
        }
        SubCategory category = (SubCategory) getIntent().getSerializableExtra("category");
        if (category != null) {
            title = category.getTitle();
            categoryId = category.getId();
        } else {
            categoryId = getIntent().getStringExtra(AppConstants.EXTRA_ID);
            title = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(title)) {
                title = defaultTitles[0];
            }
        }
        // Guarantees that categoryId is never null or empty after this method; later code compares
        // it with "0" and parses it.
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "0";
        }
    }

    /**
     * Index 0 is the fallback for the plain category path; the "tid" values index the entries
     * after it.
     */
    private String[] defaultTitles = {"商品推荐", "今日特卖", "新品专区", "特价疯抢", "限量秒杀", "分类推荐", "全网爆款"};

    @Override

    protected int getLayoutId() {
        return R.layout.activity_mall_show_list;
    }

    /**
     * Passes only the "category" extra. "tid" and "brandid" therefore take their defaults, so
     * typeId stays 0 and brandIds becomes "0".
     */
    public static void showActivity(BaseActivity activity, SubCategory category) {
        Intent intent = new Intent(AppUtils2.appContext, MallShowListActivity.class);
        intent.putExtra("category", category);
        activity.startActivity(intent);
        activity.smoothEntry();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every request goes through goodsService, which is created in
        // initView.
        return null;
    }

    /**
     * initIntent must run first, because title and categoryId are read straight after it. The
     * goods adapter must exist before loadData triggers showData. The strip is only built for a
     * real category, and otherwise categoryAdapter stays null.
     */
    @Override
    protected void initView() {
        initIntent();
        mTitle.setText(title);
        goodsService = new MallRequest(activity);
        initGoodsList();
        initBanner();
        initScrollListeners();
        initSortListeners();
        if (!"0".equals(categoryId)) {
            initCategoryList();
        }
    }

    @Override
    protected void loadData() {

        requestBanner();
        if (!"0".equals(categoryId)) {
            requestCategories();
        }
        loadGoods(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The list must not be null, since size() is called on it. An empty list hides the banner and
     * leaves bannerList unchanged.
     */
    public void showBannerData(List<BannerBean.ListBean> list) {
        if (list.size() == 0) {
            mBanner.setVisibility(View.GONE);
            return;
        }
        mBanner.setVisibility(View.VISIBLE);
        // bannerList is kept in the same order as the image URLs so that a click position from the
        // banner indexes the matching bean.
        bannerList.clear();
        bannerList.addAll(list);
        final List<String> img = new ArrayList<>();
        for (int i = 0, length = bannerList.size(); i < length; i++) {
            img.add(bannerList.get(i).getImgurl());
        }
        mBanner.setImages(img);
        mBanner.start();
    }

    /**
     * Page results go to the adapter by case. Null marks the load-more as failed. An empty page 1
     * clears the list and shows the empty view. An empty later page ends load-more. A non-empty
     * page replaces or appends the data.
     */
    public void showData(List<GoodsItem> list) {
        if (list == null) {
            goodsAdapter.loadMoreFail();
            return;
        }
        if (list.size() == 0) {
            if (mIndex == 1) {
                goodsAdapter.setNewData(null);
                // The empty view is only added when none is attached yet, so repeated empty first
                // pages do not stack empty views.
                if (goodsAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, goodsAdapter, "还没有" + title + "哦~");
                }
            } else {
                goodsAdapter.loadMoreEnd(false);
            }
        } else {
            // Post-increment compares first and then advances. After page 1 arrives, mIndex
            // becomes 2, so the next load-more requests page 2.
            if ((mIndex++) == 1) {
                goodsAdapter.setNewData(list);
                // Turns off load-more when the first page does not fill the screen, so a short
                // list does not ask for a second page straight away.
                goodsAdapter.disableLoadMoreIfNotFullPage();
            } else {
                goodsAdapter.addData(list);
            }
            goodsAdapter.loadMoreComplete();
        }
    }

    /**
     * 重置筛选条件
     */
    private void resetFilters() {
        if (selectedFilters != null) {
            selectedFilters.clear();
        }
        brandIds = "";
        selectedBrandNames = "";
        categoryIds = "";
        selectedCategoryNames = "";
        priceMax = 0f;
        priceMin = 0f;
        filterParams = "";
        brandFilterAdapter.clearSelection();
        categoryFilterAdapter.clearSelection();
        filterAdapter.setSelectedValues(null);
        categoryKeyView.setText(null);
        brandKeyView.setText(null);
        priceMinInput.setText(null);
        priceMaxInput.setText(null);
        priceOneView.setSolid(activity.getResources().getColor(R.color.split_color_1));
        priceTwoView.setSolid(activity.getResources().getColor(R.color.split_color_1));
        priceThreeView.setSolid(activity.getResources().getColor(R.color.split_color_1));
        priceOneView.setStrokeWidth(0);
        priceTwoView.setStrokeWidth(0);
        priceThreeView.setStrokeWidth(0);
        brandKeyView.setText(null);
    }

    private void initBanner() {
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        // Height is 27.5% of screen width; for example, a 1080 px wide screen gives a 297 px tall
        // banner.
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.275);
        mBanner.setLayoutParams(params);
        // 布局图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(1);
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean.ListBean bean = bannerList.get(position);
                AppUtils2.openLinkWithTitle(activity, bean.getUrl(), bean.getTitle());
            }
        });

    }

    /**
     * Horizontal strip of sub-categories. Each cell is screen/4.7 wide and each icon is screen/8
     * square; on a 1080 px screen that is 229 px cells and 135 px icons, so a little under five
     * cells are visible.
     */
    private void initCategoryList() {
        mRVCategory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_category) {

            @Override
            protected void convert(BaseViewHolder helper, final CategoryItem category) {
                int screen = ScreenUtils.getScreenWidth();
                ImageView imageView = helper.getView(R.id.eiv_img);
                LinearLayout layout = helper.getView(R.id.ll_container);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
                layoutParams.bottomMargin = SizeUtils.dp2px(8);
                layoutParams.topMargin = SizeUtils.dp2px(12);
                layoutParams.width = (int) (screen / 4.7f);
                layout.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();

                linearLayoutParams.width = linearLayoutParams.height = screen / 8;
                imageView.setLayoutParams(linearLayoutParams);

                helper.setText(R.id.tv_title, category.getTitle());
                Glide.with(mContext).load(category.getImg_url())
                        .asBitmap().into(imageView);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MallShowListActivity.this.activity,
                                MallTabClassifyActivity.class);
                        intent.putExtra("cid", category.getId());
                        // Only reached when categoryId is not "0", but it must still be numeric or
                        // parseInt throws.
                        intent.putExtra("pid", Integer.parseInt(categoryId));
                        intent.putExtra("title", category.getTitle());
                        startActivity(intent);
                        smoothEntry();
                    }
                });
            }
        };
        mRVCategory.setAdapter(categoryAdapter);
    }

    /**
     * Every sort header highlights itself, sets sortOrder and reloads from page 1. The filter
     * header instead opens the popup.
     */
    private void initSortListeners() {
        mHeadFilterComposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightSort(mHeadFilterComposite);
                sortOrder = "";
                loadData();
            }
        });
        mHeadFilterSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightSort(mHeadFilterSale);
                sortOrder = "sale";
                loadData();
            }
        });
        mHeadFilterPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightSort(mHeadFilterPrice);

                // The price header toggles: a first tap, or a tap coming from another sort, gives
                // ascending order, and each later tap flips between ascending and descending with
                // the arrow icon to match.
                if ("price_asc".equals(sortOrder)) {
                    sortOrder = "price_desc";
                    setDrawableRight(mHeadFilterPrice, R.drawable.icon_price_down);
                } else {
                    sortOrder = "price_asc";
                    setDrawableRight(mHeadFilterPrice, R.drawable.icon_price_up);
                }
                loadData();
            }
        });
        mHeadFilterMulty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeadFilterMulty.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
                setDrawableRight(mHeadFilterMulty, R.drawable.icon_filter_press);
                showFilterPopup();
            }
        });
    }

    /**
     * Wires the back-to-top button and links pull-to-refresh to the app bar so the two gestures do
     * not fight.
     */
    private void initScrollListeners() {
        mRecycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // The button shows once the first fully visible item index is above 5, that is
                    // from the seventh item onward.
                    if (firstVisibleItemPosition > 5) {
                        mIvTotop.setVisibility(View.VISIBLE);
                    } else {
                        mIvTotop.setVisibility(View.GONE);
                    }
                }
            }
        });
        mIvTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecycleList.scrollToPosition(0);
            }
        });
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mAppbarLayout == null) return;
                // The offset is 0 only when the app bar is fully expanded. Any collapse cancels a
                // running refresh and disables pull-to-refresh until the bar is fully open again.
                if (-verticalOffset > 0) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    /**
     * Vertical goods list with 10dp dividers. A tap opens the item's detail, and reaching the end
     * calls loadGoods(true) with the current mIndex.
     */
    private void initGoodsList() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));

        goodsAdapter = new MallListAdapter(R.layout.item_mall_list);

        mRecycleList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsItem item = goodsAdapter.getData().get(position);
                openGoodsDetail(item.getGoods_id());
            }
        });

        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadGoods(true);
            }
        }, mRecycleList);
    }

    /**
     * 商品在线轮播图盘面列表
     */
    private void requestBanner() {
        String cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100");
        if (!TextUtils.isEmpty(cityId) && cityId.length() > 4) cityId = cityId.substring(0, 4) + "00";

        // For example, categoryId "0" gives "cid:0".
        String pid = "cid:" + categoryId;
        goodsService.getMallLabels(82, cityId, pid, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> bean) {
                showBannerData(bean.list);
            }

            // Failures are ignored, so the banner keeps whatever it showed before.
            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> bean) {
            }
        });

    }

    /**
     * 全部品牌列表
     */
    private void requestBrands() {
        goodsService.loadGoodsDetail(Integer.parseInt(categoryId), new RequestContract.ResultCallback<BaseBean<BrandInfoBean>>() {

            @Override
            public void onSuccessful(BaseBean<BrandInfoBean> bean) {
                List<BrandInfoBean> list = bean.list;
                // Confirmed popup selections are re-tagged only when they came from the popup;
                // otherwise the list arrives with no items tagged.
                if (brandManuallySelected && list != null && list.size() > 0) {
                    for (BrandInfoBean brand :
                            list) {
                        if (!TextUtils.isEmpty(brandIds)) {
                            // For example, brandIds "3,12" becomes ",3,12,". Id 1 checks ",1," and
                            // does not match, where a plain contains("1") would.
                            String brandIdStr = "," + brandIds + ",";
                            if (brandIdStr.contains("," + brand.getBrand_id() + ",")) {
                                brand.setTag(true);
                            }
                        }
                    }
                }
                brandAllAdapter.setNewData(list);
            }

            @Override
            public void onFailed(BaseBean<BrandInfoBean> bean) {

            }
        });
    }

    /**
     * Only fetches while the strip exists and is still empty, so the repeated loadData calls from
     * sort and filter do not fetch it again. On success, the list must not be null because
     * toString() is called on it.
     */
    private void requestCategories() {
        if (categoryAdapter != null && categoryAdapter.getData().size() == 0) {
            goodsService.loadOrderStatus(Integer.parseInt(categoryId), new RequestContract.ResultCallback<BaseBean<CategoryItem>>() {
                @Override
                public void onSuccessful(BaseBean<CategoryItem> bean) {
                    List<CategoryItem> list = bean.list;
                    LogUtils.e(logTag, list.toString());
                    categoryAdapter.setNewData(list);
                }

                @Override
                public void onFailed(BaseBean bean) {

                }
            });
        }
    }

    /**
     * Full-screen-height brand chooser that slides in at 80% of the screen width over the filter
     * popup. Each call builds a new popup and a new brandAllAdapter; the back button dismisses it
     * without touching any state.
     */
    private void showBrandPopup() {
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        final EasyPopup popup = new EasyPopup(activity)
                .setAnimationStyle(R.style.Popup_right_entry)
                .setContentView(R.layout.popup_mall_filter_detail, width, ViewGroup.LayoutParams.MATCH_PARENT)
                .createPopup();

        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
        final View popView = popup.getContentView();
        TextView sureInput = (TextView) popView.findViewById(R.id.tv_sure);
        ImageView back = popView.findViewById(R.id.iv_back);
        RecyclerView brandList = (RecyclerView) popView.findViewById(R.id.rv_list);
        brandList.setLayoutManager(new LinearLayoutManager(activity));
        brandAllAdapter = new BrandAllListAdapter(R.layout.item_choose_brand);
        brandList.setAdapter(brandAllAdapter);
        brandAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BrandInfoBean brand = brandAllAdapter.getData().get(position);
                // Tapping a row only flips its tag; nothing is saved until confirm is pressed.
                brand.setTag(!brand.isTag());
                brandAllAdapter.notifyDataSetChanged();
            }
        });


        sureInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectSelected must run before the selected ids and names are read. The short
                // grid's selection is then cleared, so brandIds comes from the popup alone.
                brandAllAdapter.collectSelected();
                brandIds = brandAllAdapter.getSelectedIds();
                selectedBrandNames = brandAllAdapter.getSelectedNames();
                brandKeyView.setText(selectedBrandNames);
                brandManuallySelected = true;
                brandFilterAdapter.clearSelection();
                popup.dismiss();

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

    }

    /**
     * The popup, its adapter and its header are rebuilt on every open. Saved state is put back by
     * initFilterHeader (prices, names) and requestFilterInfo (selections).
     */
    private void showFilterPopup() {
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        final EasyPopup popup = new EasyPopup(activity)
                .setAnimationStyle(R.style.Popup_right_entry)
                .setContentView(R.layout.popup_mall_filter, width, ViewGroup.LayoutParams.MATCH_PARENT)
                .setDimValue(0.6f)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        View filterView = popup.getContentView();
        TextView resetInput = filterView.findViewById(R.id.stv_reset);
        TextView sureInput = filterView.findViewById(R.id.stv_sure);
        RecyclerView filterList = (RecyclerView) filterView.findViewById(R.id.rv_list);
        resetInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });
        sureInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank price boxes count as 0, meaning "no bound". Text that does not parse as a
                // float also counts as 0.
                popup.dismiss();
                // Copies the choices out of this popup's adapter, because the next open builds a
                // new one. For example, a min box of " 50 " parses to 50.0 and a max box of "abc"
                // falls back to 0, meaning no upper bound.
                selectedFilters = filterAdapter.getSelectedValues();
                filterParams = filterAdapter.getSelectedIds();
                String min = priceMinInput.getText().toString().trim();
                String max = priceMaxInput.getText().toString().trim();
                min = TextUtils.isEmpty(min) ? "0" : min;
                try {
                    priceMin = Float.parseFloat(min);
                } catch (NumberFormatException e) {
                    priceMin = 0f;
                }
                max = TextUtils.isEmpty(max) ? "0" : max;
                try {
                    priceMax = Float.parseFloat(max);
                } catch (NumberFormatException e) {
                    priceMax = 0f;
                }
                loadData();
            }
        });
        filterList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter must exist before initFilterHeader, which adds the header view to it and
        // binds the header fields.
        filterAdapter = new MallHomeFilterAdapter(R.layout.item_popup_mall_filter);
        filterList.setAdapter(filterAdapter);

        initFilterHeader();
        // Type entries pass 0 here because their categoryId is forced to "0". The popup is shown
        // at once and the lists fill in when the response arrives.
        requestFilterInfo(Integer.parseInt(categoryId));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * Inflates the price, brand and category header and binds the header fields again. The saved
     * prices and names are restored here at once, while the brand and category tags are restored
     * later by requestFilterInfo once the data arrives.
     */
    private void initFilterHeader() {
        LayoutInflater inflater = LayoutInflater.from(activity);

        View head = inflater.inflate(R.layout.item_head_mall_filter, null);
        filterAdapter.addHeaderView(head);
        // bindView
        priceMinInput = head.findViewById(R.id.et_price_min);
        priceMaxInput = head.findViewById(R.id.et_price_max);
        priceOneView = (SuperTextView) head.findViewById(R.id.tv_price_1);
        priceTwoView = (SuperTextView) head.findViewById(R.id.tv_price_2);
        priceThreeView = (SuperTextView) head.findViewById(R.id.tv_price_3);
        brandLabel = head.findViewById(R.id.tv_brand);
        brandKeyView = head.findViewById(R.id.tv_brand_key);
        categoryLabel = head.findViewById(R.id.tv_category);
        categoryKeyView = head.findViewById(R.id.tv_category_key);
        RecyclerView brandList = head.findViewById(R.id.rv_brand);
        RecyclerView categoryList = head.findViewById(R.id.rv_category);
        // For example, a saved priceMin of 50.0 shows "50.0", and 0 leaves the box empty.
        priceMinInput.setText(priceMin > 0 ? priceMin + "" : null);
        priceMaxInput.setText(priceMax > 0 ? priceMax + "" : null);
        if (!TextUtils.isEmpty(selectedBrandNames))
            brandKeyView.setText(selectedBrandNames);
        if (!TextUtils.isEmpty(selectedCategoryNames))
            categoryKeyView.setText(selectedCategoryNames);

        /* init listeners */
        priceOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPriceTier(priceOneView, priceTwoView, priceThreeView);
            }
        });
        priceTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPriceTier(priceTwoView, priceOneView, priceThreeView);
            }
        });
        priceThreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPriceTier(priceThreeView, priceTwoView, priceOneView);
            }
        });


        // The same 5dp margin decoration is shared by the brand and category grids, which are both
        // three columns wide.
        int spaceInPixels = SizeUtils.dp2px(5);
        MarginItemDecoration decoration = new
                MarginItemDecoration(spaceInPixels, spaceInPixels, spaceInPixels, spaceInPixels);


        brandList.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        brandList.addItemDecoration(decoration);
        brandFilterAdapter = new MallHomeFilterBrandAdapter(R.layout.item_simple_textview_center);
        brandList.setAdapter(brandFilterAdapter);
        brandFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the text child count; other child views of the cell are ignored.
                if (view.getId() != R.id.tv_text) return;
                BrandInfoBean brandInfoBean = brandFilterAdapter.getData().get(position);
                // id 为 0 的条目是“全部品牌”
                if (brandInfoBean.getBrand_id() == 0) {
                    // The popup is opened before requestBrands, because that request writes into
                    // the adapter the popup creates.
                    showBrandPopup();
                    requestBrands();
                } else {
                    // Tapping a grid brand switches the brand source back to the grid.
                    // getSelectedBrands refreshes the adapter's selection before its names and ids
                    // are read.
                    if (brandManuallySelected) {
                        brandManuallySelected = false;
                    }
                    BrandInfoBean brand = brandInfoBean;
                    brand.setTag(!brand.isTag());
                    adapter.notifyDataSetChanged();
                    brandFilterAdapter.getSelectedBrands();
                    selectedBrandNames = brandFilterAdapter.getBrandNames();
                    brandKeyView.setText(selectedBrandNames);
                    brandIds = brandFilterAdapter.getBrandIds();
                }

            }
        });
        // The grid starts collapsed. Tapping the names label toggles the expanded state and swaps
        // the arrow to match.
        brandFilterAdapter.setShowAll(false);
        brandKeyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brandFilterAdapter.setShowAll(!brandFilterAdapter.isShowAll());
                setDrawableRight(brandKeyView, brandFilterAdapter.isShowAll() ? R.drawable.icon_arrow_up_small : R.drawable.icon_arrow_down_small);
                brandFilterAdapter.notifyDataSetChanged();
            }
        });

        categoryList.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        categoryList.addItemDecoration(decoration);
        categoryFilterAdapter = new MallHomeFilterCategoryAdapter(R.layout.item_simple_textview_center);
        categoryList.setAdapter(categoryFilterAdapter);
        categoryFilterAdapter.setShowAll(false);
        categoryKeyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryFilterAdapter.setShowAll(!categoryFilterAdapter.isShowAll());
                setDrawableRight(categoryKeyView, categoryFilterAdapter.isShowAll() ? R.drawable.icon_arrow_up_small : R.drawable.icon_arrow_down_small);
                categoryFilterAdapter.notifyDataSetChanged();
            }
        });
        // Same toggle flow as the brand grid. The resulting categoryIds then replaces categoryId
        // in loadGoods.
        categoryFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() != R.id.tv_text) return;
                CategoryItem categoryItem = categoryFilterAdapter.getData().get(position);
                categoryItem.setTag(!categoryItem.isTag());
                adapter.notifyDataSetChanged();
                categoryFilterAdapter.getSelectedCategories();
                selectedCategoryNames = categoryFilterAdapter.getCategoryNames();
                categoryKeyView.setText(selectedCategoryNames);
                categoryIds = categoryFilterAdapter.getCategoryIds();
            }
        });
    }

    /**
     * Sets all three sort labels back to black and puts back the neutral price icon. highlightSort
     * calls it first, so only one header is ever highlighted.
     */
    private void resetSortLabels() {
        mHeadFilterComposite.setTextColor(Color.BLACK);
        mHeadFilterSale.setTextColor(Color.BLACK);
        mHeadFilterPrice.setTextColor(Color.BLACK);
        setDrawableRight(mHeadFilterPrice, R.drawable.icon_price);
    }

    /**
     * Fills the popup from the server. It sets the attribute list and re-applies selectedFilters,
     * pre-tags brands and categories that match the saved ids, adds an "all brands" entry when
     * more brands exist than were returned, and shows the brand and category labels only when
     * their lists are not empty.
     */
    private void requestFilterInfo(int mId) {
        goodsService.loadFilterOptions(mId, new RequestContract.ResultCallback<MallFilterInfoBean>() {
            @Override
            public void onSuccessful(MallFilterInfoBean bean) {
                filterAdapter.setNewData(bean.getParm());
                if (selectedFilters != null && !selectedFilters.isEmpty()) {
                    filterAdapter.setSelectedValues(selectedFilters);
                }

                List<BrandInfoBean> brandList = bean.getBrand();
                // size is taken before the extra entry may be appended, so the checks below count
                // only the brands returned by the server.
                int size = brandList != null ? brandList.size() : 0;
                // Grid tags come from brandIds only when those ids were picked in the grid; ids
                // from the full popup are shown as names only.
                if (!brandManuallySelected && !TextUtils.isEmpty(brandIds)) {
                    String brandIdStr = "," + brandIds + ",";
                    if (brandList != null && brandList.size() > 0) {
                        for (int i = 0; i < size; i++) {
                            BrandInfoBean brand = brandList.get(i);
                            if (brandIdStr.contains("," + brand.getBrand_id() + ",")) {
                                brand.setTag(true);
                            }
                        }
                    }
                }
                // For example, brand_count 20 with 9 returned brands appends a tenth entry with id
                // 0, which the grid's click handler treats as "open the full list". size > 0 also
                // ensures brandList is not null before add.
                if (bean.getBrand_count() > size && size > 0) {
                    BrandInfoBean allBrands = new BrandInfoBean();
                    allBrands.setBrand_id(0);
                    allBrands.setName("全部品牌");
                    brandList.add(allBrands);
                }
                if (size > 0) {
                    brandLabel.setVisibility(View.VISIBLE);
                    brandKeyView.setVisibility(View.VISIBLE);
                }
                brandFilterAdapter.setNewData(brandList);

                List<CategoryItem> cates = bean.getCatelist();
                if (!TextUtils.isEmpty(categoryIds)) {
                    String categoryIdStr = "," + categoryIds + ",";
                    if (cates != null && cates.size() > 0) {
                        for (CategoryItem category : cates) {
                            if (categoryIdStr.contains("," + category.getId() + ",")) {
                                category.setTag(true);
                            }
                        }
                    }
                }
                if (cates != null && cates.size() > 0) {
                    categoryLabel.setVisibility(View.VISIBLE);
                    categoryKeyView.setVisibility(View.VISIBLE);
                }
                categoryFilterAdapter.setNewData(cates);
            }

            @Override
            public void onFailed(MallFilterInfoBean bean) {

            }
        });

    }

    /**
     * Copies a tier's text into the price boxes. "a-b" fills both, and "X以上" drops its last two
     * characters; for example, "500以上" gives min "500" and clears max. Other text leaves the boxes
     * as they are. The prices are only read on confirm. The tapped view gets a fixed fill and a
     * 1-wide stroke, and the other two are reset.
     */
    private void selectPriceTier(SuperTextView solidColorView, SuperTextView backFColorView1, SuperTextView backFColorView2) {
        String mPriceTier = solidColorView.getText().toString();
        if (mPriceTier.contains("-")) {
            String[] split = mPriceTier.split("-");
            priceMinInput.setText(split[0]);
            priceMaxInput.setText(split[1]);
        } else if (mPriceTier.contains("以上")) {
            priceMinInput.setText(mPriceTier.substring(0, mPriceTier.length() - 2));
            priceMaxInput.setText(null);
        }
        solidColorView.setSolid(Color.parseColor("#FFE2DB"));
        backFColorView1.setSolid(activity.getResources().getColor(R.color.split_color_1));
        backFColorView2.setSolid(activity.getResources().getColor(R.color.split_color_1));
        solidColorView.setStrokeWidth(1);
        backFColorView1.setStrokeWidth(0);
        backFColorView2.setStrokeWidth(0);
    }

    private void highlightSort(TextView textView) {
        resetSortLabels();
        textView.setTextColor(activity.getResources().getColor(R.color.theme_color_deep));
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to its
     * intrinsic size first; without this the icon would have zero size and not show.
     */
    private void setDrawableRight(TextView textView, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 商品列表
     */
    private void loadGoods(boolean isNext) {
        swipeRefreshLayout.setRefreshing(!isNext);
        String pid = TextUtils.isEmpty(categoryIds) ? categoryId : categoryIds;
        goodsService.publishGoodsDefault(typeId, pid, brandIds, "", isNext ? mIndex : (mIndex = 1),
                sortOrder, filterParams, priceMin, priceMax, new RequestContract.ResultCallback<BaseBean>() {

                    @Override
                    public void onFailed(BaseBean bean) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (isNext) {
                            goodsAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean bean) {
                        swipeRefreshLayout.setRefreshing(false);
                        // showData advances mIndex on a non-empty page and handles a null or empty
                        // list.
                        showData(bean.list);
                    }
                });
    }


    /**
     * The goods id is passed under the "shopid" key.
     */
    private void openGoodsDetail(int shopId) {
        Intent intent = new Intent(activity, FishmallDetailActivity.class);
        intent.putExtra("shopid", shopId);
        startActivity(intent);
        smoothEntry();
    }

}
