/*
 * Shows a paged list of appreciation records for the user id passed in the "userId" extra; an
 * optional "title" extra overrides the screen title. An inline adapter draws each record's avatar,
 * nickname, relative time and amount, and tapping an avatar opens that user's profile.
 * loadData(boolean) fetches a page through shopApi.fetchShopItems, and showData replaces or
 * appends rows. The inherited mIndex counts the pages.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.DynamicAdmireListBean;
import com.syrinor.app.presenter.ShopApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

//动态获得的赞赏明细列表
public class DynamicDetailAdmireListActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    private ShopApi shopApi;

    /**
     * 0 when the extra is absent; sent with every page request.
     */
    private int userId;  //查询赞赏的用户的id

    private BaseQuickAdapter<DynamicAdmireListBean, BaseViewHolder> adapter;

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        // Rows use item_dynamic_admire. convert sets every shown field and the avatar click on
        // each bind, so a recycled row never keeps the previous record's text, colour or target.
        adapter = new BaseQuickAdapter<DynamicAdmireListBean, BaseViewHolder>(R.layout.item_dynamic_admire) {
            @Override
            protected void convert(BaseViewHolder helper, DynamicAdmireListBean item) {
                EaseImageView eiv_head = helper.getView(R.id.eiv_head);
                TextView tv_nick = helper.getView(R.id.tv_nick);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_num = helper.getView(R.id.tv_num);

                // Avatars load at 150x150 pixels with no animation and show the default head while
                // loading and on error.
                Glide.with(mContext)
                        .load(item.getHeadimg())
                        .asBitmap()
                        .dontAnimate()
                        .override(150, 150)
                        .error(R.drawable.un_login_head)
                        .placeholder(R.drawable.un_login_head)
                        .into(eiv_head);
                // An is_vip of 1 shows the nickname in red; any other value uses color_desc.
                if (item.getIs_vip() == 1) {
                    tv_nick.setTextColor(Color.RED);
                } else {
                    tv_nick.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                }
                tv_nick.setText(item.getNickname());
                tv_time.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));
                // Example: an amount of 3 shows as "X3张".
                tv_num.setText("X" + item.getAmount() + "张");
                eiv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The profile screen takes the user id as a string.
                        FisherDetailActivity.showActivity(activity, String.valueOf(item.getUserid()));
                    }
                });
            }
        };
        // The RecyclerView argument ties load-more to this list's scrolling. Each trigger is
        // logged before the next page is requested.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.e(logTag, "onLoadMoreRequested");
                loadData(true);
            }
        }, mSimpleRecycle);
        mSimpleRecycle.setAdapter(adapter);
    }


    private void initIntent() {
        userId = getIntent().getIntExtra("userId", 0);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra keeps the title set in initTitleBar.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("动态获得的赞赏");
    }

    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    /**
     * A null list, which onFailed always passes, puts load-more into its failed state. An empty
     * first page clears the rows and adds the empty view only once. An empty later page ends
     * load-more, and false keeps the end footer visible.
     */
    public void showData(List<DynamicAdmireListBean> feedItems) {
        if (feedItems == null) {
            adapter.loadMoreFail();
            return;
        }
        if (feedItems.size() == 0) {

            if (mIndex == 1) {
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(this, adapter, "还没有赞赏哦~");
                }
            } else {
                adapter.loadMoreEnd(false);
            }
        } else {
            // The post-increment means page 1 replaces the rows and leaves mIndex at 2; each later
            // page is appended and moves it on by one.
            if (mIndex++ == 1) {
                adapter.setNewData(feedItems);

            } else {
                adapter.addData(feedItems);
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        shopApi = new ShopApi(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    public void loadData(boolean isLoadMore) {

        // A refresh resets mIndex to 1 and shows the spinner; a load-more reuses the current
        // mIndex.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        shopApi.fetchShopItems(userId,
                isLoadMore ? mIndex : (mIndex = 1),
                new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean model) {
                        swipeRefreshLayout.setRefreshing(false);
                        showData(model.list);
                    }

                    @Override
                    public void onFailed(BaseBean baseBean) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A failure goes through showData(null) so the adapter leaves its loading
                        // state. mIndex is not advanced, so the same page is asked for next time.
                        showData(null);
                    }
                });
    }


}
