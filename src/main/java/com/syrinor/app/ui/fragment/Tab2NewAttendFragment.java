/*
 * Shows the follow tab: a feed of posts from followed users, or a panel of suggested users to
 * follow when that feed is empty or fails. onLazyLoad picks the path: visitors without an auth key
 * get an empty feed whose empty view is a prompt header, and signed-in users get page 1 of the
 * feed. The feed callback then either fills the list, hands off to loadStarList, or ends a
 * load-more. The feed and the suggestion list share the pageNum counter. Follow requests go
 * through followStar, which marks the suggestion row as followed when it succeeds.
 */
package com.syrinor.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.LazyFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.presenter.PagedListRequest;
import com.syrinor.app.presenter.FisherPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.adapter.HomeCircleDynamicAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class Tab2NewAttendFragment extends LazyFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rv_attend_list)
    RecyclerView mRVAttend;
    @BindView(R.id.constl_attend)
    ConstraintLayout mConstlAttend;
    @BindView(R.id.rv_list)
    RecyclerView mRVDynamic;

    /**
     * Adapter for the suggested-user panel; followStar reads and updates its rows by index.
     */
    private BaseQuickAdapter<StarFisherBean, BaseViewHolder> starAdapter;
    private HomeCircleDynamicAdapter dynamicAdapter;
    /**
     * Both request helpers are built in createPresenter, which must run before any load or follow
     * call uses them.
     */
    private PagedListRequest attendRepository;
    private FisherPresenter fisherRepository;


    /**
     * Shared page counter: a fresh feed load sets it to 1, feed paging advances it from the
     * loadPageData result, and loadStarList uses it and increments it.
     */
    private int pageNum;
    private int listType = 1;
    /**
     * True from a refresh tap until the star request finishes; it tells showStarList or onFailed
     * to stop the spinner.
     */
    private boolean isRefreshing;
    private RotateAnimation refreshAnimation;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_new_attend;
    }


    @Override
    protected void initView() {
        // The check avoids registering twice; EventBus throws if a subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pull-to-refresh is turned off; refreshing goes through the refresh button or the bus
        // event.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(false);
        initDynamicList();
        initAttendList();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        // The host must be a BaseActivity, or these casts throw ClassCastException. Null is
        // returned, so this fragment gets no base presenter.
        attendRepository = new PagedListRequest((BaseActivity) getActivity());
        fisherRepository = new FisherPresenter((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected void onLazyLoad() {
        // With no auth key, the panel is hidden and the feed list shows only the visitor header as
        // its empty view; no request is sent.
        if (AppUtils2.isAuthKeyEmpty()) {
            mConstlAttend.setVisibility(View.GONE);
            mRVDynamic.setVisibility(View.VISIBLE);
            showUnloginHeader();
        } else loadDynamicList(false);
    }

    @OnClick({R.id.iv_totop, R.id.ll_refresh, R.id.stv_attend_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_totop:
                mRVDynamic.scrollToPosition(0);
                break;
            case R.id.ll_refresh:
                startRefresh();
                break;
            case R.id.stv_attend_all:
                // Visitors get the login dialog and no follow requests are sent.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                followAllStars();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // This clears every sticky event on the default bus, not only ones this fragment used.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(KeyValueHolder data) {
        try {
            if (data == null) return;

            // Only the home-refresh key reacts; other keys and any exception thrown while handling
            // are ignored.
            if (MainActivity.HOME_REFRESH.equals(data.mStr)) {
                tryLazyLoad(true);
            }
        } catch (Exception e) {
        }
    }

    private void showStarList(List<StarFisherBean> list) {
        // The spinner only runs after a refresh tap, so a plain load leaves the animation alone.
        if (isRefreshing && refreshAnimation != null) {
            isRefreshing = false;
            refreshAnimation.cancel();
            mIvRefresh.clearAnimation();
        }
        // This replaces the rows, so follow states marked earlier come from the new server data.
        starAdapter.setNewData(list);
    }

    private void showDynamicList(List<DynamicFeedItem> list) {
        // During load-more, a null list ends load-more as failed and an empty list as finished.
        // Otherwise both switch to the star panel and fetch suggestions.
        if (dynamicAdapter.isLoading() && list == null) {
            dynamicAdapter.loadMoreFail();
        } else if (dynamicAdapter.isLoading() && list.size() == 0) {
            dynamicAdapter.loadMoreEnd();
        } else if (list == null || list.size() == 0) {
            mConstlAttend.setVisibility(View.VISIBLE);
            mRVDynamic.setVisibility(View.GONE);
            loadStarList();
        } else {
            mConstlAttend.setVisibility(View.GONE);
            mRVDynamic.setVisibility(View.VISIBLE);
            pageNum = AppUtils2.loadPageData(activity, dynamicAdapter, list, pageNum, "");
        }
    }

    /**
     * Sends one follow request per row, already-followed rows included, each with its index so its
     * own success marks that row.
     */
    private void followAllStars() {
        List<StarFisherBean> list = starAdapter.getData();
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                StarFisherBean starFisherBean = list.get(i);
                followStar(starFisherBean.getUserid(), i);
            }
        }
    }

    private void initAttendList() {
        mRVAttend.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        starAdapter = new BaseQuickAdapter<StarFisherBean, BaseViewHolder>(R.layout.black_list_item) {

            @Override
            protected void convert(BaseViewHolder helper, final StarFisherBean item) {
                // Captured at bind time; the click handler below uses this index for the follow
                // request.
                int position = helper.getLayoutPosition();
                EaseImageView headView = helper.getView(R.id.eiv_head);
                TextView nameView = helper.getView(R.id.tv_name);
                TextView descView = helper.getView(R.id.tv_desc);
                SuperTextView attendView = helper.getView(R.id.stv_remove);

                // The row layout is shared with another list, so its level label and age badge are
                // hidden and the follow button is forced visible.
                helper.getView(R.id.tv_lv_label).setVisibility(View.GONE);
                helper.getView(R.id.stv_fish_age).setVisibility(View.GONE);
                attendView.setVisibility(View.VISIBLE);

                helper.setText(R.id.stv_fish_honor, item.getHonor_name());

                // The avatar is fixed at 55 dp square, whatever the layout sets.
                ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(55);
                layoutParams.width = SizeUtils.dp2px(55);
                headView.setLayoutParams(layoutParams);

                // This cast requires the button's parent in the row layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) attendView.getLayoutParams();
                layoutParams3.width = SizeUtils.dp2px(65);
                layoutParams3.rightMargin = SizeUtils.dp2px(10);
                attendView.setLayoutParams(layoutParams3);

                Glide.with(activity).load(item.getHeadimg()).error(R.drawable.un_login_head).into(headView);

                nameView.setMaxEms(6);
                nameView.setText(item.getNickname());
                descView.setText(item.getCity_name());
                nameView.setTextColor(Color.BLACK);

                // is_fav 1 shows the gray followed style; any other value shows the theme-colored
                // follow prompt.
                if (item.getIs_fav() == 1) {
                    attendView.setText("已关注");
                    attendView.setTextColor(Color.GRAY);
                    attendView.setStrokeColor(Color.GRAY);
                } else {
                    attendView.setText("+关注");
                    attendView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                    attendView.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
                }

                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FisherDetailActivity.showActivity((BaseActivity) activity, String.valueOf(item.getUserid()));
                    }
                });

                attendView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on rows already followed do nothing; only is_fav 0 sends a request.
                        if (item.getIs_fav() == 0) followStar(item.getUserid(), position);
                    }
                });
            }
        };
        mRVAttend.setAdapter(starAdapter);
    }

    private void initDynamicList() {
        mRVDynamic.setLayoutManager(new LinearLayoutManager(activity));
        dynamicAdapter = new HomeCircleDynamicAdapter(R.layout.item_fish_circle);

        mRVDynamic.addItemDecoration(new MyDividerItemDecoration(activity, RecyclerView.VERTICAL,
                R.drawable.touying));
        mRVDynamic.setAdapter(dynamicAdapter);


        mRVDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide.with throws on a destroyed activity, so scroll events after the host is
                // torn down are ignored.
                if (context == null) return;

                if (context instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) context;
                    // Activity.isDestroyed exists only from API 17, so older devices skip this
                    // check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                        return;
                    }
                } else if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                        return;
                    }
                }

                // Image loads pause while the list moves and resume when it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();
                } else Glide.with(context).pauseRequests();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                        recyclerView.getLayoutManager();
                // Returns -1 when no row is fully visible, which the next line treats as no
                // change.
                int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                if (firstVisibleItem < 0) return;
                // The back-to-top button appears once the first fully visible row is index 6 or
                // later; at index 5 it is hidden.
                if (firstVisibleItem > 5) mIvToTop.setVisibility(View.VISIBLE);
                else mIvToTop.setVisibility(View.INVISIBLE);
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = dynamicAdapter.getData().get(position);
                // Rows that are not feed items are ignored.
                if (!(object instanceof DynamicFeedItem)) return;
                DynamicFeedItem item = (DynamicFeedItem) object;
                // Ad rows open their URL with the nickname as the page title; other rows open the
                // post detail by ask_id.
                if (item.getIs_ads() == 1) {//广告
                    AppUtils2.openLinkWithTitle((BaseActivity) context, item.getUrl(), item.getNickname());
                } else DynamicDetailActivity.showActivity((BaseActivity) activity, item.getAsk_id());
            }
        });

        dynamicAdapter.setListener(new HomeCircleDynamicAdapter.ActionListener() {
            @Override
            public void attendTeam(int tid, int position) {}

            @Override
            public void refreshTeamList(View view, int anInt) {}


            @Override
            public void attendFisher(int userId, int position) {
                // Index -1 tells followStar there is no suggestion row to update, since this
                // follow comes from the feed.
                followStar(userId, -1);
            }

            @Override
            public void refreshFisherList(View view, int anInt) {}
        });

        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDynamicList(true);
            }
        }, mRVDynamic);
    }


    private void loadStarList() {
        // Pages past 20 wrap to 1; with pageNum 21 this requests page 1 and leaves pageNum at 2.
        if (pageNum > 20) pageNum = 1;
        fisherRepository.loadFlag(pageNum++, new RequestContract.ResultCallback<BaseBean<StarFisherBean>>() {
            @Override
            public void onFailed(BaseBean<StarFisherBean> t) {
                // Failure only stops the refresh indicators; the suggestion rows stay as they
                // were.
                if (null != swipeRefreshLayout) swipeRefreshLayout.setRefreshing(false);
                if (isRefreshing && refreshAnimation != null) {
                    isRefreshing = false;
                    refreshAnimation.cancel();
                    mIvRefresh.clearAnimation();
                }
            }

            @Override
            public void onSuccessful(BaseBean<StarFisherBean> t) {
                if (null != swipeRefreshLayout) swipeRefreshLayout.setRefreshing(false);
                // Rows come from the list field of the response.
                showStarList(t.list);
            }
        });
    }

    private void startRefresh() {
        // The animation is built and attached once, then reused by later taps.
        if (refreshAnimation == null) {
            // Rotates around the icon's centre, 0 to 360 degrees every 400 ms, repeating until
            // the star list request finishes and cancels it.
            refreshAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            refreshAnimation.setFillAfter(true);
            refreshAnimation.setRepeatCount(Animation.INFINITE);
            refreshAnimation.setDuration(400);
            mIvRefresh.setAnimation(refreshAnimation);
        }
        // Cancelling first restarts the spin from 0 degrees on repeated taps.
        refreshAnimation.cancel();
        mIvRefresh.startAnimation(refreshAnimation);
        isRefreshing = true;
        loadStarList();
    }


    private void showUnloginHeader() {
        // The inflated layout is used as the list's empty view, not as a list header.
        View mHeaderView = View.inflate(activity, R.layout.item_attend_unlogin, null);
        TextView mTvRank = mHeaderView.findViewById(R.id.stv_dashi_rank);
        mTvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FragmentContainerActivity reads the title and the fragment class to show from
                // these extras.
                Intent intent = new Intent(activity, FragmentContainerActivity.class);
                intent.putExtra("title", "大师排行榜");
                intent.putExtra("type", FisherRankHomeFragment.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        // With this flag the empty view can show alongside a header; setting null data below
        // leaves the list empty so the prompt is displayed.
        dynamicAdapter.setHeaderAndEmpty(true);
        dynamicAdapter.setEmptyView(mHeaderView);
        dynamicAdapter.setNewData(null);
    }

    private void followStar(final int userId, final int position) {
        fisherRepository.loadAnswer(String.valueOf(userId), true,
                new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean baseBean) {
                // Failure only shows a result toast; the row keeps its follow button.
                AppUtils2.getInstance().showResultToast(baseBean);
            }

            @Override
            public void onSuccessful(BaseBean baseBean) {
                // The row is looked up by the index given when the request was sent. A negative
                // index comes from the feed list, which has no star row to mark.
                if (position < 0) return;
                // The index must still point at the same user, so a reload of the panel between
                // send and reply would mark whichever row now holds that index.
                StarFisherBean starBean = starAdapter.getData().get(position);
                starBean.setIs_fav(1);
                starAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * @param isLoadMore 是否加载更多
     */
    private void loadDynamicList(boolean isLoadMore) {
        // A fresh load resets pageNum to 1 and requests page 1; load-more requests the current
        // pageNum. listType stays at 1.
        attendRepository.loadPagedList(listType, isLoadMore ? pageNum : (pageNum = 1),
                new RequestContract.ResultCallback<BaseBean<DynamicFeedItem>>() {
            @Override
            public void onFailed(BaseBean<DynamicFeedItem> bean) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                // A failure ends load-more, or on a fresh load falls through to the star
                // suggestions.
                showDynamicList(null);
            }

            @Override
            public void onSuccessful(BaseBean<DynamicFeedItem> bean) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                // Rows come from the response's list field; a null list is handled as an empty
                // result.
                showDynamicList(bean.list);
            }
        });
    }

}
