/*
 * Shows a paged feed of posts in a RecyclerView. The "type" argument picks the feed filter, pages
 * are fetched through FieldListPresenter, and results come back in showData. initView registers
 * for EventBus and for a broadcast, reads the arguments, then builds the list. loadData resets to
 * page 1 and requests it, and each load-more requests the current pageIndex, which showData moves
 * to one past the page the server reports. An 8-second check after each load-more clears a
 * load-more footer left in the loading state, while sticky EventBus messages and the broadcast
 * trigger reloads or scroll-to-top.
 */
package com.syrinor.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.mvp.FieldListPresenter;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.adapter.FisherCircleDynamicAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FisherCircleFragment extends MVPBaseFragment<FieldListPresenter> implements DynamicContract.ListView2<BaseBean> {

    @BindView(R.id.simple_recycle)
    RecyclerView mFishDynamicRV;
    String keyword = "";
    String cityId;
    int dynamicType;
    /**
     * Next page to request: loadData sets it to 1, and showData sets it to one past the page
     * number in the response.
     */
    int pageIndex = 1;
    int topicId;
    public static final String TOPIC_TYPE_KEY = "topic_type";

    boolean userVisible;
    boolean autoRefresh = true;
    /**
     * Value of the "type" argument. 1 puts the adapter in mode 1 and every other value in mode 0;
     * type also picks dynamicType and decides whether loadData sends a city id.
     */
    private int type;
    private FisherCircleDynamicAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    private RefreshReceiver refreshReceiver;
    // 最近两次加载更多时的页码
    List<Integer> pageTags = new ArrayList<>();
    private boolean loadingFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler_match;
    }

    /**
     * Reads type for the adapter mode, so readArguments must run first, as initView does.
     */
    private void setupRecyclerView() {
        layoutManager = new CustomLinearLayoutManager(context);
        mFishDynamicRV.setLayoutManager(layoutManager);
        mFishDynamicRV.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.touying));
        adapter = new FisherCircleDynamicAdapter(R.layout.item_fish_circle, type != 1 ? 0 : 1);
        mFishDynamicRV.setAdapter(adapter);
        AppUtils2.getInstance().setGlideScrollListener(activity,mFishDynamicRV);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicFeedItem item = FisherCircleFragment.this.adapter.getData().get(position);
                // Ad rows (is_ads 1) open their url in a page titled with the nickname; other rows
                // open the detail screen by ask_id.
                if(item.getIs_ads()==1){
                    // 广告落地页
                    AppUtils2.openLinkWithTitle((BaseActivity)context,item.getUrl(),item.getNickname());
                }else{
                    DynamicDetailActivity.showActivity((BaseActivity) activity,
                            FisherCircleFragment.this.adapter.getData().get(position).getAsk_id());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Keeps pageTags at two entries or fewer, newest first: after load-more requests
                // for pages 2 then 3 it holds [3, 2].
                if (pageTags.size() > 1) {
                    pageTags.remove(1);
                }
                pageTags.add(0, pageIndex);

                // 强制间隔8秒后执行
                Observable.timer(8L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (adapter != null) {
                                    boolean isLoading = adapter.isLoading();
                                    if (pageTags != null && pageTags.size() > 1) {
                                        LogUtils.e(logTag, "正在加载? " + isLoading + ",pageindex:" + pageIndex + ",tag:" + String.valueOf(pageTags.get(0)) + ".." + String.valueOf(pageTags.get(1)));
                                    }
                                    // requestAgain holds when pageIndex has not moved since this
                                    // request and the previous load-more was for another page.
                                    // With tags [3, 2], pageIndex still 3 and the adapter still
                                    // loading after 8 s, no page has arrived, so loadMoreComplete
                                    // resets the footer and scrolling can ask for page 3 again; a
                                    // repeat of the same page, tags [3, 3], is left alone.
                                    boolean requestAgain = false;
                                    if (pageTags != null && pageTags.size() > 1) {
                                        if (pageTags.get(0) == pageIndex && pageTags.get(0) != pageTags.get(1)) {
                                            requestAgain = true;
                                        }
                                    }
                                    if (isLoading && requestAgain) {
                                        LogUtils.e(logTag, "执行正在加载bug:" + pageIndex + ",tag:" + String.valueOf(pageTags.get(0)) + ".." + String.valueOf(pageTags.get(1)));
                                        adapter.loadMoreComplete();
                                    }
                                }
                            }
                        });
                // The request goes out at once; the timer above only inspects the state
                // afterwards.
                presenter.loadFieldPage(keyword, cityId, dynamicType, topicId, pageIndex);
            }
        }, mFishDynamicRV);
        // Pauses Glide image loads while the list moves and resumes them once it settles.
        mFishDynamicRV.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState== RecyclerView.SCROLL_STATE_IDLE){
                    Glide.with(activity).resumeRequests();
                }else{
                    Glide.with(activity).pauseRequests();
                }
            }
        });
    }


    /**
     * Needs arguments from newInstance; without them getArguments() returns null and getInt
     * throws. Types 0 and 2 map to dynamicType 5, type 3 to 8, and any other type to 0.
     */
    private void readArguments() {
        Bundle b = getArguments();
        type = b.getInt("type");
        if (type == 0 || type == 2) {
            dynamicType = 5;
        }else if(type==3){
            dynamicType = 8;
        } else {
            dynamicType = 0;
        }
    }

    /**
     * Sticky subscriber run on the posting thread. The "refresh" string reloads page 1 and scrolls
     * to the top; otherwise a map whose TYPE_TOTOP value is the tab_3 id only scrolls to the top.
     */
    @Subscribe(sticky = true, threadMode=ThreadMode.POSTING)
    public void eventBus(KeyValueHolder h) {
        if (h == null) {
            return;
        }
        String mStr = h.mStr;
        if (!TextUtils.isEmpty(mStr) && "refresh".equals(mStr)) {
            loadData();
            mFishDynamicRV.scrollToPosition(0);
            return;
        }
        if (h.getMap() == null) {
            return;
        }

        // A missing key or a non-Integer value makes the cast throw, and the empty catch drops it,
        // so such events do nothing.
        try {
            int position = (int) h.getMap().get(MainActivity.TYPE_TOTOP);
            switch (position) {
                case R.id.tab_3:
                    mFishDynamicRV.scrollToPosition(0);
                    return;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Any broadcast with action "JJCirclePagerFragment" reloads page 1 through
        // RefreshReceiver; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("JJCirclePagerFragment");
        refreshReceiver = new RefreshReceiver();
        activity.registerReceiver(refreshReceiver, filter);
        readArguments();
        setupRecyclerView();
    }

    @Override
    protected void loadData() {
        pageIndex = 1;
        // Type 0 sends an empty city id. Other types send the stored county id cut to four
        // characters plus "00", so the default "430104" becomes "430100"; ids already ending in
        // "00", or of four characters or fewer, go as stored.
        if (type == 0) {
            cityId = "";
        } else {
            cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
            if (cityId.length() > 4&&!cityId.endsWith("00")) {
                cityId = cityId.substring(0, 4) + "00";
            }
        }
        presenter.loadFieldPage(keyword, cityId, dynamicType, topicId, pageIndex);
    }

    @Override
    public void onDestroy() {
        if(refreshReceiver!=null){
            activity.unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }

        // Clears every sticky event on the default bus, not only this fragment's, so later
        // subscribers do not replay them.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Releases all Jzvd video players so playback stops while the fragment is paused.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showData(BaseBean data) {
        if (data != null && data.list != null) {
            List lists = data.list;
            // A first page with data jumps back to the top so the reloaded list starts at its
            // head.
            if (lists.size() > 0 && pageIndex == 1) {
                mFishDynamicRV.scrollToPosition(0);
            }
            // An empty page 1 clears the list and shows the empty view; an empty later page marks
            // the end so load-more stops.
            if (lists.size() == 0) {
                if (pageIndex == 1) {
                    adapter.setNewData(null);
                    AppUtils2.getInstance().setEmptyView(activity, adapter, "还没有动态哦~");
                    LogUtils.e(logTag, "no_newdata--pageindex:" + pageIndex);
                } else {
                    adapter.loadMoreEnd();
                    LogUtils.e(logTag, "end_data--pageindex:" + pageIndex);
                }
            } else {
                if (pageIndex == 1) {
                    adapter.setNewData(lists);
                    // Turns off load-more when the first page does not fill the screen, so a short
                    // list does not at once request page 2.
                    adapter.disableLoadMoreIfNotFullPage(mFishDynamicRV);
                    LogUtils.e(logTag, "has_newdata--pageindex:" + pageIndex);
                } else {
                    adapter.addData(lists);
                    LogUtils.e(logTag, "addData--pageindex:" + pageIndex);
                }
                // The next request follows the server's page number: a response reporting
                // pageindex 3 makes pageIndex 4.
                pageIndex = data.pageindex + 1;
                adapter.loadMoreComplete();
            }
        } else {
            // A null response or list puts the load-more footer into its failed state.
            adapter.loadMoreFail();
        }
    }

    /**
     * Stores type under "type", which readArguments needs.
     */
    public static FisherCircleFragment newInstance(int type) {
        FisherCircleFragment f = new FisherCircleFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected FieldListPresenter createPresenter() {
        return new FieldListPresenter(this);
    }

    /**
     * The intent's contents are ignored; every matching broadcast reloads page 1.
     */
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    }

}
