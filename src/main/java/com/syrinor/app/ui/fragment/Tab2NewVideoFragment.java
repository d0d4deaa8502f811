/*
 * Shows a paged vertical feed of video posts plus a horizontal strip of recommended users, each
 * filled by its own request object built in createPresenter. loadData fetches the next recommend
 * page and page 1 of videos. Asking for more at the end of the feed loads the page held in
 * currentPage, and tapping the refresh row loads the next recommend page while an icon spins.
 * Follow taps in either list go through favoriteUser, which updates the tapped item once the
 * request succeeds. All video players are released on pause or on a matching EventBus message; the
 * bus registration made in initView is undone in onDestroy.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.presenter.FisherPresenter;
import com.syrinor.app.presenter.PagedListRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.adapter.FisherRecommendAdapter;
import com.syrinor.app.ui.adapter.HomeCircleDynamicVideoAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.AutoPlayVideoRecyclerView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 视频Tab页面
 */
public class Tab2NewVideoFragment extends MVPBaseFragment {
    /**
     * The video feed; its scroll listener drives the to-top arrow and its adapter's load-more
     * callback drives paging.
     */
    @BindView(R.id.recycle_list)
    AutoPlayVideoRecyclerView mFishDynamicRV;
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;

    private HomeCircleDynamicVideoAdapter videoAdapter;
    private PagedListRequest dynamicModel;
    /**
     * Page sent with the next video request; a fresh load sets it to 1 and each successful
     * response replaces it with what AppUtils2.loadPageData returns.
     */
    private int currentPage ;
    /**
     * pageSize is given both to the feed adapter and to every video request; loadCount is passed
     * only to the request.
     */
    private int pageSize = 9;
    private int loadCount = 6;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRVRecommend;
    @BindView(R.id.constl_root_star)
    ConstraintLayout mConstlRootRecommend;
    private FisherRecommendAdapter recommendAdapter;
    @BindView(R.id.tv_title)
    TextView mTvRecommendTitle;
    @BindView(R.id.view_line)
    View mViewLineRecommend;
    private FisherPresenter recommendModel;
    /**
     * Created on the first refresh tap and reused after that; it stays null until then, and the
     * stop-spinner checks rely on that.
     */
    private RotateAnimation refreshAnimation;
    /**
     * Starts true but only matters once refreshAnimation exists; each refresh tap sets it, and the
     * next response, success or failure, clears it and stops the spin.
     */
    private boolean refreshPending = true;
    /**
     * Next recommend page to request; requestRecommend wraps it back to 1 after 30.
     */
    private int recommendPage = 1 ;
    private double ratio;
    private boolean hasLoaded = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_video;
    }
    /**
     * Compared against KeyValueHolder.mStr in onEventBus; posting a holder with this string
     * releases all video players.
     */
    public static final String BUS_RELEASE_VIDEO_EVENT = "BUS_REALESE_VIDEO";

    private int retryCount;

    /**
     * The recommend section starts hidden and becomes visible only when showRecommend receives a
     * non-empty list.
     */
    private void initRecommendView() {
        mConstlRootRecommend.setVisibility(View.GONE);
        mViewLineRecommend.setVisibility(View.GONE);
        mLlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRefresh();
            }
        });
        mTvRecommendTitle.setText("视频达人");
        initRecommendList();
    }


    private void initVideoList() {
        mFishDynamicRV.setLayoutManager(new LinearLayoutManager(activity));
        videoAdapter = new HomeCircleDynamicVideoAdapter(R.layout.item_fish_circle_video, pageSize);
        mFishDynamicRV.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.touying));
        mFishDynamicRV.setAdapter(videoAdapter);
        mFishDynamicRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when no item is fully on screen, and the early return then leaves the
                // arrow as it was. The arrow shows from index 4 on: position 4 shows it, position
                // 3 hides it.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position < 0) return;
                if (position > 3) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items that are not a DynamicFeedItem are ignored. An item with is_ads 1 opens
                // its url with the nickname as page title; any other item opens the detail screen
                // by ask_id. Both casts need a BaseActivity host.
                Object object = videoAdapter.getData().get(position);
                if(object instanceof DynamicFeedItem){
                    DynamicFeedItem feedItem = ((DynamicFeedItem) object);
                    if(feedItem.getIs_ads()==1){//广告
                        AppUtils2.openLinkWithTitle((BaseActivity) context,feedItem.getUrl(),feedItem.getNickname());
                    }else{
                        DynamicDetailActivity.showActivity((BaseActivity) activity, feedItem.getAsk_id());
                    }
                }
            }
        });
        videoAdapter.setListener(new HomeCircleDynamicVideoAdapter.OnAttendListener() {//关注用户
            @Override
            public void onAttend(int id,int position) {
                favoriteUser(id,position,true);
            }
        });
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestVideos(true);
            }
        }, mFishDynamicRV);


    }

    private void initRecommendList() {


        mRVRecommend.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRVRecommend.setNestedScrollingEnabled(false);
        // The guard keeps a repeated setup from stacking a second spacing decoration; spacing16
        // holds 8 dp in pixels, so the decoration gets 16 dp and 8 dp.
        if (mRVRecommend.getItemDecorationCount() == 0) {
            int spacing16 = SizeUtils.dp2px(8);
            mRVRecommend.addItemDecoration(new MarginItemDecoration(spacing16 * 2, spacing16));
        }
        recommendAdapter = new FisherRecommendAdapter(R.layout.item_star_fisher_attend);
        mRVRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.stv_attend://关注用户
                        // The user id comes from the tapped item, and favoriteUser later updates
                        // that same position.
                        int id = recommendAdapter.getData().get(position).getUserid();
                        favoriteUser(id,position,false);
                        break;
                }
            }
        });
    }

    private void requestRecommend() {
        // Pages run from 1 to 30 and then start over: at 31 the counter resets, sends 1 and moves
        // to 2.
        if(recommendPage>30){
            recommendPage=1;
        }
        recommendModel.loadRecord(recommendPage++, new RequestContract.ResultCallback<BaseBean<StarFisherBean>>() {
            @Override
            public void onFailed(BaseBean<StarFisherBean> bean) {
                // A failure also stops the spinner if a refresh started it, and it hides the whole
                // section along with its divider.
                if(refreshPending&&refreshAnimation!=null){
                    refreshPending = false;
                    refreshAnimation.cancel();
                    mIvRefresh.clearAnimation();
                }
                mConstlRootRecommend.setVisibility(View.GONE);
                mViewLineRecommend.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessful(BaseBean<StarFisherBean> bean) {
                showRecommend(bean.list);
            }
        });
    }

    private void startRefresh() {
        // Built once: it turns 0 to 360 degrees every 400 ms without end, using pivot values 0.5.
        if (refreshAnimation == null) {
            refreshAnimation = new RotateAnimation(0, 360, Animation.RESTART,
                    0.5f, Animation.RESTART, 0.5f);
            refreshAnimation.setFillAfter(true);
            refreshAnimation.setRepeatCount(Animation.INFINITE);
            refreshAnimation.setDuration(400);
            mIvRefresh.setAnimation(refreshAnimation);
        }
        // Cancelling first restarts the spin when the row is tapped again while it is still
        // running. refreshPending is set before the request so that its response stops the spin.
        refreshAnimation.cancel();
        mIvRefresh.startAnimation(refreshAnimation);
        refreshPending = true;
        requestRecommend();

    }


    @Override
    protected void initView() {
        // The guard avoids a second registration, which EventBus rejects with an exception, if
        // initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initVideoList();
        initRecommendView();
    }


    @Override
    protected BasePresenter createPresenter() {
        // Both request objects cast the host activity, so this fragment must live in a
        // BaseActivity. No presenter is handed to the base class, and the two objects are kept in
        // fields.
        dynamicModel = new PagedListRequest((BaseActivity) getActivity());
        recommendModel = new FisherPresenter((BaseActivity) getActivity());
        return null;
    }

    @OnClick({ R.id.iv_totop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_totop:
                // Jumps straight to the first item, without smooth scrolling.
                mFishDynamicRV.scrollToPosition(0);
                break;
        }

    }

    @Override
    public void onDestroy() {
        // The spinner is stopped only when both it and the image exist, while EventBus is
        // unregistered in every case, matching the registration in initView.
        if (refreshAnimation != null && mIvRefresh != null) {
            refreshAnimation.cancel();
            refreshAnimation = null;
            mIvRefresh.clearAnimation();
            mIvRefresh = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(KeyValueHolder holder) {
        if (holder == null) return;
        // Delivered on the main thread; holders with any other string are ignored.
        if (BUS_RELEASE_VIDEO_EVENT.equals(holder.mStr)) {
            LogUtils.e(logTag, "移除视频");
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(logTag, "hidden : " + hidden);
    }

    @Override
    public void onPause() {
        LogUtils.e(logTag, "onPause  移除所有视频缓存");
        // Releasing every player here stops playback whenever the fragment pauses.
        Jzvd.releaseAllVideos();
        super.onPause();
    }


    private void requestVideos(boolean isLoadMore) {
        // A fresh load sets currentPage to 1 inside the argument list, so page 1 is requested; a
        // load-more sends the current value. Both outcomes stop pull-to-refresh when
        // swipeRefreshLayout is set.
        dynamicModel.loadTypedByUser( "", "",  pageSize, loadCount, 0, isLoadMore ? currentPage : (currentPage = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                if(swipeRefreshLayout!=null)  swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                if(swipeRefreshLayout!=null)swipeRefreshLayout.setRefreshing(false);
                showData(bean);
            }
        });
    }

    private void showData(BaseBean bean) {
        // A null response or a null list counts as a failed load-more.
        if(bean==null||bean.list==null){
            videoAdapter.loadMoreFail();
        }else{
            if(bean!=null){
                final int mSize = bean.list.size();
                // A non-empty first page scrolls the feed back to the top before the data is
                // applied.
                if(mSize>0&&currentPage==1){
                    mFishDynamicRV.scrollToPosition(0);
                }
                // loadPageData fills the adapter, and its return value is the page that the next
                // load-more request sends.
                currentPage = AppUtils2.loadPageData(activity, videoAdapter, bean.list, currentPage, "");
            }

        }
    }

    private void showRecommend(List<StarFisherBean> mList) {
        // The spinner stops only after a refresh tap, on this success path or on failure.
        if(refreshPending&&refreshAnimation!=null){
            refreshPending = false;
            refreshAnimation.cancel();
            mIvRefresh.clearAnimation();
        }
        // An empty or null list hides the section and its divider, but the adapter still receives
        // the list.
        if(mList==null||mList.size()<=0){
            mConstlRootRecommend.setVisibility(View.GONE);
            mViewLineRecommend.setVisibility(View.GONE);
        }else{
            mConstlRootRecommend.setVisibility(View.VISIBLE);
            mViewLineRecommend.setVisibility(View.VISIBLE);
        }
        recommendAdapter.setNewData(mList);
    }

    @Override
    protected void loadData() {
        // Recommendations are requested before the videos, and the videos start again from page 1.
        requestRecommend();
        requestVideos( false);
    }

    private void favoriteUser(int id, int position, boolean fromVideo) {
        // The id is sent as a string with a true flag, and a failure only shows the response as a
        // toast. On success the position captured at tap time is used, so it must still point at
        // the same item.
        recommendModel.loadAnswer(String.valueOf(id),true, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                // On success, the item at position in the list that was tapped is marked followed
                // and redrawn.
                if (fromVideo) {
                    ((DynamicFeedItem) videoAdapter.getData().get(position)).getUserinfo().setIs_fav(true);
                    videoAdapter.notifyItemChanged(position);
                    return;
                }
                // Recommend items store the follow state as the int 1, while video items store a
                // boolean on their userinfo.
                recommendAdapter.getData().get(position).setIs_fav(1);
                recommendAdapter.notifyItemChanged(position);
            }
        });
    }

}
