/*
 * Shows a two-column list of goods, opened through showActivity overloads that each set a
 * different intent extra: keyword, shop id, category or title plus category id. initIntent picks
 * the title in the order category, keyword, title, shop id. When only a shop id is given it
 * switches to shopIdMode. loadData and load-more then ask the presenter for either the shop's
 * goods or a category's shop list. The presenter returns pages through showData or
 * showShopListData, and pageNum tracks the next page across these calls.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.entity.SubCategory;
import com.syrinor.app.mvp.GoodsShowListPresenter;
import com.syrinor.app.ui.adapter.ShoppingShowListAdapter;
import com.syrinor.app.utils.AppUtils2;

import java.util.List;

public class GoodsShowListActivity extends MVPbaseActivity<GoodsShowListPresenter> implements DynamicContract.ListView2<BaseEntity> {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    private ShoppingShowListAdapter adapter;


    private String keyword;
    private String title;
    private String categoryId;
    private int shopId;
    private SubCategory category;

    /**
     * True only when no category, keyword or title was given and shopid is non-zero.
     */
    private boolean shopIdMode;


    public static void showActivity(BaseActivity activity, String keyword) {
        Intent intent = new Intent(activity, GoodsShowListActivity.class);
        intent.putExtra("key", keyword);
        activity.startActivity(intent);
        activity.smoothEntry();
    }

    public static void showActivity(BaseActivity activity, int shopId) {
        Intent intent = new Intent(activity, GoodsShowListActivity.class);
        intent.putExtra("shopid", shopId);
        activity.startActivity(intent);
        activity.smoothEntry();
    }

    public static void showActivity(BaseActivity activity, SubCategory category) {
        Intent intent = new Intent(activity, GoodsShowListActivity.class);
        intent.putExtra("category", category);
        activity.startActivity(intent);
        activity.smoothEntry();
    }

    public static void showActivity(BaseActivity activity, String title, int categoryId) {
        Intent intent = new Intent(activity, GoodsShowListActivity.class);
        intent.putExtra("title", title);
        // 读取方按字符串取 cid
        intent.putExtra("cid", String.valueOf(categoryId));
        activity.startActivity(intent);
        activity.smoothEntry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    @Override
    protected void initView() {
        initIntent();
        setupRecycler();
    }

    private void initIntent() {
        Intent intent = getIntent();
        keyword = intent.getStringExtra("key");
        shopId = intent.getIntExtra("shopid", 0);
        categoryId = intent.getStringExtra("cid");
        title = intent.getStringExtra("title");
        category = (SubCategory) intent.getSerializableExtra("category");
        // 点击装备分类，获取该类别的装备商品
        if (null != category) {
            title =
                    category.getTitle();
            categoryId = category.getId();
            mTitle.setText(title);
        } else if (!TextUtils.isEmpty(keyword)) {
            mTitle.setText(keyword);
        } else if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        } else if (shopId != 0) {
            shopIdMode = true;
            mTitle.setText("更多二手装备");
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mRightTv.setText("发布");
        mRightLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigateTo(PublishEquipmentActivity.class, true);
            }
        });

    }

    @Override
    protected GoodsShowListPresenter createPresenter() {
        return new GoodsShowListPresenter(this);
    }

    @Override
    protected void loadData() {
        // Outside shopIdMode, categoryId must hold an integer string, or Integer.parseInt throws.
        pageNum = 1;
        if (shopIdMode == true) {
            presenter.loadGoodsData(shopId, 10, pageNum);
        } else {
            presenter.loadShopList(Integer.parseInt(categoryId), pageNum);
        }
    }

    @Override
    public void showProgress() {
        // The spinner shows only while isUserRefreshing is set; load-more clears it first, so
        // paging never shows the pull spinner.
        swipeRefreshLayout.setRefreshing(isUserRefreshing);
    }


    @Override
    public void showData(BaseEntity data) {

        List<ShopListBean> datas = data.shoplist;
        if (null == datas || datas.size() == 0) {
            // An empty page ends load-more and leaves pageNum unchanged.
            adapter.loadMoreEnd();
        } else {

            // pageNum is compared before it is incremented. A result at page 1 replaces the data
            // and leaves pageNum at 2; a later page appends and moves it on by one.
            if (pageNum++ == 1) {
                // 第一页的时候设置新的数据集，其他页的时候追加并调用loadmorecomplete
                adapter.setNewData(datas);
                adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
            } else {
                adapter.addData(datas);
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void showShopListData(List<ShopListBean> list) {
        if (null == list){
            return;
        }

        // A null list changes nothing. Otherwise AppUtils2.loadPageData applies the page to the
        // adapter and returns the page number to use next.
        pageNum = AppUtils2.loadPageData(activity, adapter, list, pageNum, "还没有该二手装备哦~");
    }


    /**
     * Next page to request; loadData resets it to 1.
     */
    private int pageNum = 1;

    private void setupRecycler() {
        mSimpleRecycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ShoppingShowListAdapter(R.layout.item_goods_list);
        mSimpleRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            Intent intent = new Intent(activity, EquipmentDetailActivity.class);
            // The shop id is passed through as getShop_id returns it, with no conversion.
            intent.putExtra("shopid", adapter.getData().get(position).getShop_id());
            startActivity(intent);
            smoothEntry();
        });
        // Load-more uses the same mode branch as loadData but requests the current pageNum.
        adapter.setOnLoadMoreListener(() -> {
            isUserRefreshing = false;
            if (shopIdMode == true) {
                presenter.loadGoodsData(shopId, 10, pageNum);
            } else {
                presenter.loadShopList(Integer.parseInt(categoryId), pageNum);
            }
        });
    }

}
