/*
 * Lists the bid records of one auction page by page, 20 rows per request, in a RecyclerView with
 * load-more. initView reads the auction id and an optional AuctionItem from the intent, putting
 * its buy and user counts into the title, and then sets up the adapter. loadData() restarts at the
 * first page with a refresh indicator, while the adapter's load-more callback fetches the next
 * page. Both paths send their results to showFightLogs, which hands the paging bookkeeping to
 * setPageData and stores the index it returns in mIndex.
 */
package com.syrinor.app.ui.activity.auction;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.auction.AuctionBidRecord;
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.InfoPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.auction.AuctionFightLogAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;

import java.util.List;

public class AuctionFightLogActivity extends MVPbaseActivity {

    /**
     * Read once from EXTRA_ID in initIntent, defaulting to 0 when the extra is missing. It is sent
     * with every page request.
     */
    private int auctionId;
    private InfoPresenter auctionPresenter;
    private AuctionFightLogAdapter fightLogAdapter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;

    @Override
    protected BasePresenter createPresenter() {
        auctionPresenter = new InfoPresenter(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("出价记录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler_match;
    }

    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(this));
        fightLogAdapter = new AuctionFightLogAdapter(R.layout.item_auction_fight_log);
        mRVList.setAdapter(fightLogAdapter);


        // Fires when the list scrolls to its end. loadData(true) keeps the current mIndex and
        // skips the refresh indicator.
        fightLogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList);
    }

    private void initIntent() {
        auctionId = getIntent().getIntExtra(AppConstants.EXTRA_ID, 0);

        // If the "angel_class" extra is missing or is not an AuctionItem, the exception is
        // swallowed and the title is not changed here. For example, buy_count 12 and user_count 5
        // give the gray 13 dp suffix "(12次/5人)".
        try {
            AuctionItem auctionItem = (AuctionItem) getIntent().getSerializableExtra("angel_class");
            SpannableStringBuilder span = new SpanUtils().append("出价记录")
                    .append(String.format("(%d次/%d人)", auctionItem.getBuy_count(), auctionItem.getUser_count()))
                    .setForegroundColor(Color.GRAY)
                    .setFontSize(13, true)
                    .create();

            mTitle.setText(span);
        } catch (Exception e) {
        }

    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    private void loadData(final boolean isLoadMore) {
        if (!isLoadMore) {
            showRefreshProgress();
            // A refresh restarts paging at 1, while load-more leaves mIndex where setPageData last
            // set it.
            mIndex = 1;
        }
        auctionPresenter.loadInfoByRange(auctionId, mIndex, 20, new RequestContract.ResultCallback<BaseBean<AuctionBidRecord>>() {
            @Override
            public void onSuccessful(BaseBean<AuctionBidRecord> baseBean) {
                hideRefreshProgress();
                showFightLogs(baseBean.list);
            }

            @Override
            public void onFailed(BaseBean<AuctionBidRecord> baseBean) {
                // The indicator is hidden on both outcomes. Only a failed load-more marks the
                // adapter's load-more state as failed, and every failure shows the result toast.
                hideRefreshProgress();
                if (isLoadMore) {
                    fightLogAdapter.loadMoreFail();
                }
                AppUtils2.getInstance().showResultToast(baseBean);
            }
        });
    }

    private void showFightLogs(List<AuctionBidRecord> logs) {
        // setPageData receives the empty-list message and the current index. Its return value
        // becomes the page requested by the next load-more.
        mIndex = AppUtils2.getInstance().setPageData(activity, fightLogAdapter, logs, mIndex, "还没有出价记录哦~");
    }

}
