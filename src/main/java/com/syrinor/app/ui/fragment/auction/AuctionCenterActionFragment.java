/*
 * Shows the running auctions and keeps them current by reloading the first page every 5 seconds
 * while the fragment is started. loadList asks InfoPresenter.loadInfoD for page 1, and showList
 * gives the rows to the adapter. startTimer drives the repeated loadList calls. The single
 * timerDisposable is shared by startTimer, cancelTimer, onStart, onStop and onDestroy, so polling
 * runs only between onStart and onStop.
 */
package com.syrinor.app.ui.fragment.auction;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.presenter.InfoPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.auction.AuctionDetailActivity;
import com.syrinor.app.ui.adapter.auction.AuctionShowAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**=======================================================
 * 拍卖进行 fragment
========================================================*/
public class AuctionCenterActionFragment extends MVPBaseFragment{


    private AuctionShowAdapter adapter;

    private int page;
    private InfoPresenter infoPresenter;
    private List<AuctionListBean> auctionList;
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    /**
     * Handle of the running reload interval, or null when none runs; startTimer always cancels the
     * old one first, so at most one interval is alive.
     */
    private Disposable timerDisposable;

    private void setupRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line));

        adapter = new AuctionShowAdapter(R.layout.item_auction_show_list);
        mRVList.setAdapter(adapter);

        ((SimpleItemAnimator) mRVList.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field, so this.adapter is used to read
            // the clicked row by its position.
            AuctionListBean entity = this.adapter.getData().get(position);
            int id = entity.getIssue_id();
            openDetail(id);
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    private void cancelTimer() {
        // Does nothing when no timer runs, so onStop and onDestroy can both call it in either
        // order.
        if(timerDisposable!=null){
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    protected void loadData() {
        // A refresh loads page 1 at once and then restarts polling with a 5-second first delay, so
        // the next automatic reload comes 5 s after this one instead of immediately.
        swipeRefreshLayout.setRefreshing(true);
        auctionList = null;
        loadList(false);
        startTimer(5);
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        infoPresenter = new InfoPresenter((BaseActivity) getActivity());
        return null;
    }

    @Override
    public void onDestroy() {
        if(adapter!=null){
            adapter.stopTimer();
        }
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A delay of 0 reloads as soon as the fragment starts, with ticks at 0 s, 5 s, 10 s;
        // startTimer(5) in loadData ticks at 5 s, 10 s instead.
        startTimer(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelTimer();
    }


    private void loadList(boolean loadMore) {
        // Every call in this class passes false, so page is reset to 1 and only the first page is
        // ever requested.
        if(!loadMore)page=1;
        infoPresenter.loadInfoD(loadMore?page:1, new RequestContract.ResultCallback<BaseEntity<AuctionListBean>>() {
            @Override
            public void onFailed(BaseEntity<AuctionListBean> o) {
                swipeRefreshLayout.setRefreshing(false);
                AppUtils2.getInstance().showResultToast(o);
            }

            @Override
            public void onSuccessful(BaseEntity<AuctionListBean> o) {
                swipeRefreshLayout.setRefreshing(false);
                // 刷新时间
                adapter.setStartTime(AppUtils2.parseDateTime(o.server_time));
                showList(o.list);
            }
        });
    }

    private void startTimer(int second) {
        cancelTimer();
        // Waits second seconds, then emits every 5 seconds without end; observeOn runs each
        // loadList call on the main thread, where the views are touched.
        timerDisposable = Observable.interval(second, 5, TimeUnit.SECONDS)  // 每过5秒执行一次, 无限循环
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> loadList(false));
    }



    private void openDetail(int id) {
        Intent intent = new Intent(activity,AuctionDetailActivity.class);
        // The issue id is sent under the EXTRA_ID key.
        intent.putExtra(AppConstants.EXTRA_ID,id);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * Each successful response replaces the whole adapter data with the new list.
     */
    private synchronized void showList(List<AuctionListBean> list) {
        adapter.setNewData(list);
    }

}
