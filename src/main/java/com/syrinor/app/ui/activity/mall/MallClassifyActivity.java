/*
 * Shows a two-pane product category browser: a list of top-level categories from loadOrderStatus,
 * a three-column grid of the selected category's subcategories, a three-column grid of its brands
 * and an optional banner image. selectedPosition drives the whole right side. Tapping a row stores
 * its position and calls notifyDataSetChanged, and the rebind of the selected row highlights it,
 * refills the subcategory grid, sets or hides the banner and asks loadBrandGoods for that
 * category's brands. Brand lists are cached per category id, and shownBrandCategoryId keeps a late
 * reply for an earlier selection from overwriting the grid. initView must create the repository
 * and adapters before loadData fills the category list.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.GoodsClassifyBean;
import com.syrinor.app.entity.SubCategory;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.mall.MallClassifyBrandAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallClassifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its click handler, set in initListeners, closes the screen with finish(true).
     */
    ImageView mIvClose;

    LinearLayout mLlEntrySearch;

    TextView mTvSearch;

    RecyclerView mRvClassify;

    RecyclerView mRvItem;

    /**
     * One banner view shared by all category rows; both adapters change its visibility, so the
     * last bind that touches it decides whether it shows.
     */
    ImageView mIvImage;
    /**
     * Starts at 0, so the first category row is treated as selected as soon as it is bound.
     */
    private int selectedPosition;
    private MallClassifyActivity.CategoryAdapter2 categoryAdapter;
    private MallClassifyActivity.SubCategoryAdapter subCategoryAdapter;
    private BaseQuickAdapter<GoodsClassifyBean, BaseViewHolder> goodsAdapter;
    /**
     * Created in initView; loadData and loadBrandGoods both use it, so they must not run before
     * initView.
     */
    private MallRequest dataRepository;
    private MallClassifyBrandAdapter brandAdapter;
    private RecyclerView mRvBrand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_classify;
    }
    /**
     * This single list instance is refilled in place on each selection and passed to
     * subCategoryAdapter.setNewData, so the adapter and this field share one list.
     */
    ArrayList<SubCategory> subCategories = new ArrayList<>();
    /**
     * Positions of category rows that were selected while they had an ad image; SubCategoryAdapter
     * reads it to keep the banner shown, and positions are only ever added.
     */
    List<Integer> adPositions = new ArrayList<>();
    /**
     * Stays -1 in this class and is passed unchanged to loadOrderStatus.
     */
    private int categoryId = -1;
    // brand lists already loaded, keyed by category id
    private Map<Integer, List<BrandInfoBean>> brandCache = new HashMap<>();
    // category whose brands the brand grid currently shows
    private int shownBrandCategoryId = -1;

    private void findViews(){
        mIvClose = (ImageView) findViewById(R.id.find_angel_close);

        mLlEntrySearch = (LinearLayout) findViewById(R.id.ll_entry_search);

        mRvClassify  = (RecyclerView) findViewById(R.id.recycle_classify);
        mRvBrand = (RecyclerView) findViewById(R.id.recycle_item_brand);

        mRvItem = (RecyclerView) findViewById(R.id.recycle_item);

        mIvImage = (ImageView) findViewById(R.id.iv_image);
        // The search text view is a local here; only its hint is set.
        TextView textView = findViewById(R.id.tv_search);
        textView.setHint("搜索您感兴趣的商品");
    }
    /**
     * Replacing the category data rebinds the rows, and binding row selectedPosition (0 at first)
     * fills the right-hand panes.
     */
    private void showData(List<CategoryItem> list) {
        categoryAdapter.setNewData(list);
    }
    @Override
    protected void initView() {
        dataRepository = new MallRequest(this);
        findViews();
        initListeners();
        initRecyclers();
    }
    @Override
    protected void loadData() {
        dataRepository.loadOrderStatus(categoryId,new RequestContract.ResultCallback<BaseBean<CategoryItem>>() {
            @Override
            public void onSuccessful(BaseBean<CategoryItem> bean) {
                // bean.list goes straight to the adapter; the selected row's bind then starts the
                // subcategory and brand updates.
                showData(bean.list);
            }

            @Override
            public void onFailed(BaseBean<CategoryItem> bean) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search entry is registered with this listener; the close button has its own.
        switch (v.getId()) {
            case R.id.ll_entry_search:
                startActivity(new Intent(activity,MallSearchActivity.class));
                smoothEntry();
                break;
        }

    }

    protected void initListeners() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
        mLlEntrySearch.setOnClickListener(this);
    }

    protected void initRecyclers() {
        // Starts empty, and loadData supplies its rows.
        categoryAdapter = new CategoryAdapter2(R.layout.item_goods_classify_0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvClassify.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line_gray));

        mRvClassify.setLayoutManager(linearLayoutManager);
        mRvClassify.setAdapter(categoryAdapter);

        //相关二级分类
        subCategoryAdapter = new SubCategoryAdapter(R.layout.item_goods_classify_1, subCategories);
        // Three columns for the subcategory icons, each about one ninth of the display width wide.
        GridLayoutManager lineral0 = new GridLayoutManager(this,3);
        mRvItem.setLayoutManager(lineral0);
        mRvItem.setNestedScrollingEnabled(false);
        mRvItem.setAdapter(subCategoryAdapter);

        //相关品牌
        brandAdapter = new MallClassifyBrandAdapter(R.layout.item_goods_classify_1);
        // The brand grid reuses the subcategory item layout with the same three columns.
        GridLayoutManager lineral3 = new GridLayoutManager(this,3);
        mRvBrand.setLayoutManager(lineral3);
        mRvBrand.setNestedScrollingEnabled(false);
        mRvBrand.setAdapter(brandAdapter);
    }

    private class SubCategoryAdapter extends BaseQuickAdapter<SubCategory,BaseViewHolder>{
        List<SubCategory> subCategories;
        public SubCategoryAdapter(int layoutResId, List<SubCategory> subCategories) {
            super(layoutResId);
            this.subCategories = subCategories;
        }
        @Override
        protected void convert(BaseViewHolder helper, SubCategory item) {
            final SubCategory subCategory = item;
            TextView textView = (TextView) helper.getView(R.id.tv_name);
            ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
            // Runs on every subcategory cell bind, so rebinding the grid restores the banner when
            // the selected category has been seen with an ad: selecting row 2 with img_ads adds 2
            // to adPositions, and later cell binds keep mIvImage visible.
            if (adPositions.contains(selectedPosition)){
                mIvImage.setVisibility(View.VISIBLE);
            }else {
                mIvImage.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The icon is square at one ninth of the display width; for example, 1080 px gives 120
            // px each side.
            layoutParams.width = AppConstants.DISPLAY_WIDTH /9;
            layoutParams.height = AppConstants.DISPLAY_WIDTH /9;
            imageView.setLayoutParams(layoutParams);

            // The image is decoded at 150 by 150 whatever the displayed size, and a failed load
            // shows picture_load_error.
            Glide.with(mContext)
                    .load(subCategory.getImg_url())
                    .asBitmap()
                    .error(R.drawable.picture_load_error)
                    .override(150, 150)
                    .into(imageView);
            textView.setText(subCategory.getTitle());
            helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MallShowListActivity.class);
                    // The whole SubCategory object travels in the intent, which compiles only
                    // because it is Serializable or Parcelable.
                    intent.putExtra("category",subCategory);
                    startActivity(intent);
                    smoothEntry();
                }
            });
        }
    }

    /**
     * Binds a left-hand category row and, when the row is the selected one, refreshes everything
     * on the right.
     */
    private class CategoryAdapter2 extends BaseQuickAdapter<CategoryItem,BaseViewHolder>{
        public CategoryAdapter2(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, CategoryItem item) {
            // The bind-time position is captured for the click listener; notifyDataSetChanged
            // rebinds every row, so the captured value is refreshed after each change.
            final int position = helper.getLayoutPosition();
            final TextView textView = (TextView) helper.getView(R.id.tv_title);
            textView.setText(item.getTitle());
            helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing, so the panes are not
                    // rebuilt and brands are not requested again.
                    if (position == selectedPosition) {
                        return;
                    }
                    selectedPosition = position;
                    // A full rebind is needed so that the old row loses its highlight and the new
                    // row's bind refreshes the right side.
                    notifyDataSetChanged();
                }
            });
            // The banner is set only from the selected row and only when that row has an ad image.
            if (!TextUtils.isEmpty(item.getImg_ads()) && selectedPosition == position){
                if (!adPositions.contains(position)){
                    adPositions.add(position);
                }
                // mIvImage is one view shared by every row, so only the selected row's bind sets
                // its visibility, size and link.
                mIvImage.setVisibility(View.VISIBLE);
                // The link is captured per bind, so the banner listener set below always opens the
                // URL of the latest selected row.
                String url = item.getUrl();
                LogUtils.e(TAG,url);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvImage.getLayoutParams();
                // The width is 75% of the display minus 10dp, and the height is 40% of that: at
                // 1080 px and density 3, 810 − 30 = 780 px wide and 312 px high.
                layoutParams.width = (int) (AppConstants.DISPLAY_WIDTH *0.75- SizeUtils.dp2px(10));
                layoutParams.height =(int) (layoutParams.width *0.4);
                mIvImage.setLayoutParams(layoutParams);
                Glide.with(mContext)
                        .load(item.getImg_ads())
                        .asBitmap()
                        .fitCenter()
                        .error(R.drawable.picture_load_error)
                        .into(mIvImage);
                mIvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils2.openLink(activity,url);
                    }
                });
            }else if (selectedPosition == position) {
                mIvImage.setVisibility(View.GONE);
            }
            // This branch runs on every bind of the selected row, including a rebind when it
            // scrolls back into view, so the subcategories are refilled and brands requested or
            // taken from the cache each time.
            if (selectedPosition == position) {
                helper.getView(R.id.container).setBackgroundColor(Color.parseColor("#f1f1f1"));
                textView.setTextColor(getResources().getColor(R.color.theme_color));
                // Clearing and refilling the shared list before setNewData keeps the field and the
                // adapter pointing at the same instance.
                subCategories.clear();
                subCategories.addAll(item.getSub());
                subCategoryAdapter.setNewData(subCategories);
                mRvItem.scrollToPosition(0);
                brandAdapter.setSourceFrom(item.getId());
                // The category id is a string parsed here; a value that is not a decimal integer
                // makes parseInt throw NumberFormatException.
                loadBrandGoods(Integer.parseInt(item.getId()));
            } else {
                helper.getView(R.id.container).setBackgroundColor(Color.WHITE);
                textView.setTextColor(Color.BLACK);
            }
        }
    }
    /**
     * Serves a cached brand list at once; otherwise it empties the grid and requests it, and only
     * the reply for the category still shown updates the grid.
     */
    private void loadBrandGoods(final int categoryId){
        shownBrandCategoryId = categoryId;
        if (brandCache.containsKey(categoryId)){
            brandAdapter.setNewData(brandCache.get(categoryId));
            return;
        }
        // Emptying the grid keeps the previous category's brands from showing while the request is
        // pending.
        brandAdapter.setNewData(null);
        dataRepository.loadGoodsDetail(categoryId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // For example, after selecting A (request sent) and then B (cached),
                // shownBrandCategoryId is B, so A's later reply is cached but not shown.
                if (categoryId == shownBrandCategoryId) {
                    brandAdapter.setNewData(bean.list);
                }
                // The reply is cached even when stale, so reselecting that category later takes
                // the cache path with no request.
                brandCache.put(categoryId,bean.list);
            }

            @Override
            public void onFailed(BaseBean bean) {

            }
        });
    }
}
