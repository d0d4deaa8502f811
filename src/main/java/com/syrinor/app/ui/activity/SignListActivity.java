/*
 * Shows a paged five-column grid of anglers, picked by the intent's "type" extra: today's
 * signed-in ones for 0, followed ones otherwise. initView reads the intent before building the
 * adapter, so the title and signType are set before any load. loadData asks the presenter for page
 * mIndex. The public showData, showProgress and hideProgress update the grid and the refresh
 * spinner. Tapping a cell opens FisherDetailActivity for that user.
 */
package com.syrinor.app.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.mvp.SignListPresenter;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class SignListActivity extends MVPbaseActivity<SignListPresenter> {
    @BindView(R.id.title)
    TextView mTitle;
    //0 今日签到的钓客, 其他 已关注的钓客
    private int signType;
    /**
     * Read from the "fishid" extra, default 0, and passed unchanged to both presenter calls.
     */
    private int fishId;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    private BaseQuickAdapter<StarFisherBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    @Override
    protected SignListPresenter createPresenter() {
        return new SignListPresenter(this);
    }

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new GridLayoutManager(activity, 5));
        adapter = new BaseQuickAdapter<StarFisherBean, BaseViewHolder>(R.layout.item_sign_fisher) {
            @Override
            protected void convert(BaseViewHolder helper, StarFisherBean item) {
                EaseImageView mImg = helper.getView(R.id.riv_star_head);
                TextView mName = helper.getView(R.id.tv_star_name);
                int screenWidth = ScreenUtils.getScreenWidth();
                // Avatar side is an eighth of the screen, e.g. 1080 px gives 135 px, narrower than
                // a fifth-width cell of 216 px, so each cell keeps side space.
                int w = screenWidth / 8;
                int m = SizeUtils.dp2px(6f);
                LinearLayout.LayoutParams imgParam = (LinearLayout.LayoutParams) mImg.getLayoutParams();
                imgParam.width = w;
                imgParam.height = w;
                imgParam.setMargins(0, m, 0, m);
                mImg.setLayoutParams(imgParam);
                mName.setText(item.getNickname());
                mName.setMaxEms(4);

                mImg.setShapeType(1);
                // Decoding is capped at 150x150 px, and the default head shows while loading and
                // on failure.
                Glide.with(activity)
                        .load(item.getHeadimg()).asBitmap()
                        .override(150, 150)
                        .placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head).into(mImg);
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter shadows the field, so this.adapter is used to get the typed
            // StarFisherBean list.
            String fisherId = String.valueOf(this.adapter.getData().get(position).getUserid());
            FisherDetailActivity.showActivity(activity, fisherId);
        });
        // Scrolling to the end calls loadData, which requests page mIndex.
        adapter.setOnLoadMoreListener(this::loadData, mSimpleRecycle);
        mSimpleRecycle.setAdapter(adapter);

    }


    private void initIntent() {
        signType = getIntent().getIntExtra("type", 0);
        fishId = getIntent().getIntExtra("fishid", 0);
        if (signType == 0) {
            mTitle.setText("今日签到的钓客");
        } else {
            mTitle.setText("已关注的钓客");
        }

    }

    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        // Type 0 uses the continue-sign list call, and any other type uses the sign list call.
        if (signType == 0) {
            presenter.loadContinueSignList(fishId, mIndex);
        } else {
            presenter.loadSignList(fishId, mIndex);
        }
    }

    public void showData(List<StarFisherBean> starFisherBeanList) {
        // Null counts as a failed load: a later page marks load-more failed so it can be retried,
        // while the first page leaves the grid as it is.
        if (starFisherBeanList == null) {
            if (mIndex > 1) adapter.loadMoreFail();
            return;
        }
        if (starFisherBeanList.size() == 0) {//data is empty
            if (mIndex == 1) {
                //第一页无数据显示暂无内容
                adapter.setNewData(null);
                // The check keeps repeated empty first pages from adding a second empty view.
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, adapter, "还没有内容哦~");
                }
            } else {//后续页码无数据显示到底了
                adapter.loadMoreEnd(true);
            }
        } else {
            // The old value is compared, then advanced. Page 1 replaces the data and sets mIndex
            // to 2, so the next load-more fetches page 2. Null or empty pages never advance it.
            if (mIndex++ == 1) {
                adapter.setNewData(starFisherBeanList);
                // Turns load-more off when the first page doesn't fill the screen.
                adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
            } else {
                adapter.addData(starFisherBeanList);
            }
            adapter.loadMoreComplete();
        }
    }

    public void showProgress() {
        // The spinner shows only for the first page, because later pages use the adapter's
        // load-more footer.
        swipeRefreshLayout.setRefreshing(mIndex == 1);
    }

}
