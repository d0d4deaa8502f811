/*
 * Shows a paged, pull-to-refresh feed of posts in a RecyclerView whose adapter holds mixed item
 * types. Arguments read in initView choose the list and sub type. loadData resets the page
 * counters, resolves a city id and requests page one; results come back through public methods
 * such as showData, showProgress and the set...List setters. On the first page, showData splices
 * cached recommendation items into fixed slots. Later pages may get the star fisher or team list
 * appended, and either list can be refreshed in place while an icon spins. EventBus events reload
 * the feed on a home refresh or a city change.
 */
package com.syrinor.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.entity.award.Comment;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.FishPutInfo;
import com.syrinor.app.presenter.FisherPresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.Tab2FishCirclePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.activity.AllTopicActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.adapter.CategoryAdapter;
import com.syrinor.app.ui.adapter.HomeCircleDynamicAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.MarqueeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 主页-鱼圈-动态列表
 *
 */
public class Tab2NewFishCircleFragment extends MVPBaseFragment<Tab2FishCirclePresenter> {

    /**
     * Filled by Tab2NewFishCircleFragment_ViewBinding from R.id.recycle_list and set back to null
     * on unbind.
     */
    @BindView(R.id.recycle_list)
    RecyclerView mFishDynamicRV;
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    /**
     * Its data mixes DynamicFeedItem entries with inserted recommendation objects and whole lists,
     * so item handlers check the type first.
     */
    private HomeCircleDynamicAdapter dynamicAdapter;
    /**
     * Passed to the adapter and the presenter; a value of 8 selects the team empty-state text, and
     * a non-negative "key" argument overrides it.
     */
    private int listType;

    MarqueeView marqueeView;
    private RecyclerView categoryRecycler;
    private CategoryAdapter categoryAdapter;
    /**
     * Read from the "type" argument; only type 0 builds the marquee and category header.
     */
    private int fragmentType;
    /**
     * When true, loadData keeps the current cityId instead of reading the stored location.
     */
    private boolean ignoreCityId;
    //设置标志，判断当前列表时话题
    private boolean topicMode;
    private FishingApi fishRepository;
    private RotateAnimation starRotateAnimation;
    private View starIconView;
    /**
     * True from a refresh tap until updateStarList swaps the new list in at starPosition, an index
     * into the adapter data.
     */
    private boolean starLoading;
    private int starPosition;
    /**
     * Next star fisher page to request; loadData resets it to 1 and each updateStarList call
     * advances it.
     */
    private int starPage = 1;
    /**
     * 6 for topic lists, 4 for type 3, otherwise 0; the value 6 also routes first-page loads away
     * from loadFishCircle.
     */
    private int subType;
    private List<StarFisherBean> starFishers = new ArrayList<>();
    private RotateAnimation teamRotateAnimation;
    private View teamIconView;
    private boolean teamLoading;
    private int teamPosition;
    private int teamPage = 1;
    private List<FishTeamListBean> teamList = new ArrayList<>();
    List<String> marqueeTexts = new ArrayList<>();
    /**
     * Lets only the first parsed marquee response start the marquee.
     */
    private boolean marqueePending = true;
    /**
     * Stays empty until loadData or a city event sets it; city events are ignored while it is
     * empty.
     */
    private String cityId = "";
    /**
     * Next page index for load-more; 1 means the first page, and showData sets it to the server
     * pageindex plus one.
     */
    private int page;
    private volatile int requestVersion;
    /**
     * Recommendation lists filled by the setters and spliced into the first page by showData.
     */
    List<Comment> awardList = new ArrayList<>();
    List<AwardDetail> infoList = new ArrayList<>();
    List<FishPutInfo> promoList = new ArrayList<>();
    List<ShopListBean> shopList = new ArrayList<>();


    public void hideProgress() {
        // Skips the refresh view once the host activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before setupDynamicList, because the adapter is built with listType.
        readArguments();
        setupDynamicList();
        mIvToTop.setOnClickListener(v -> mFishDynamicRV.scrollToPosition(0));
    }

    public void onBackPressed() {
        // When the video player consumes the back press this returns early; otherwise nothing
        // further happens here.
        if (cn.jzvd.Jzvd.backPress()) {
            return;
        }
    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not just KeyValueHolder events, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // The icon view is always assigned before its animation is created, so a non-null
        // animation means the icon can be cleared.
        if (starRotateAnimation != null) {
            starRotateAnimation.cancel();
            starRotateAnimation = null;
            starIconView.clearAnimation();
            starIconView = null;
        }
        if (teamRotateAnimation != null) {
            teamRotateAnimation.cancel();
            teamRotateAnimation = null;
            teamIconView.clearAnimation();
            teamIconView = null;
        }
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered during
     * register in initView.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(KeyValueHolder eventMsg) {
        try {
            if (eventMsg != null && MainActivity.HOME_REFRESH.equals(eventMsg.mStr)) {
                // A home refresh reloads only while this fragment is visible to the user.
                if (getUserVisibleHint()) {
                    loadData();
                }
            } else if (eventMsg != null && !TextUtils.isEmpty(cityId)
                    && !TextUtils.isEmpty(eventMsg.mStr)
                    && ("Tab1NewFragment_RECHOOSE_CITY".equals(eventMsg.mStr) || "Tab1NewFragment_LOCATE_CITY".equals(eventMsg.mStr))) {
                // The new id is cut to four characters plus "00", so a stored "430104" becomes
                // "430100", while the default "0" stays "0".
                String newCityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");
                if (!TextUtils.isEmpty(newCityId) && newCityId.length() > 4) {
                    newCityId = newCityId.substring(0, 4) + "00";
                }
                // Reloads only when the normalised city actually differs, which avoids refetching
                // for the same city.
                if (!cityId.equals(newCityId)) {
                    cityId = newCityId;
                    loadData();
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so one bad event does not crash the
            // subscriber.
            LogUtils.e(logTag, e.toString());
        }
    }

    @Override
    public void onPause() {
        // Stops every playing video when the fragment leaves the foreground.
        cn.jzvd.Jzvd.releaseAllVideos();
        super.onPause();
    }

    /**
     * A null result or null list fails the load-more; an empty first page shows an empty view; an
     * empty later page ends paging; otherwise items are set or appended.
     */
    public void showData(BaseBean data) {
        if (null == data || null == data.list) {
            dynamicAdapter.loadMoreFail();
            return;
        }
        int size = data.list.size();
        // Jumps back to the top only when a first page actually brought items.
        if(size > 0 && page == 1){
            mFishDynamicRV.scrollToPosition(0);
        }
        if(size == 0){
            if(page == 1){
                dynamicAdapter.setNewData(null);
                // List type 8 gets its own empty-state text; every other type shares the generic
                // one.
                if (listType == 8) {
                    AppUtils2.getInstance().setEmptyView(activity, dynamicAdapter,
                            "您还未加入或关注任何战队，暂无战队动态", SizeUtils.dp2px(200), false);
                } else {

                    AppUtils2.getInstance().setEmptyView(activity, dynamicAdapter, "还没有动态哦~", SizeUtils.dp2px(200), false);
                }
            } else {
                dynamicAdapter.loadMoreEnd();
            }
        } else {
            if(page == 1){
                dynamicAdapter.disableLoadMoreIfNotFullPage(mFishDynamicRV);
                // 第一页时在固定位置插入推荐内容
                if (infoList != null && infoList.size() > 0 && size >= 10) {
                    data.list.add(2, infoList.get(0));
                }
                if (shopList != null && shopList.size() > 0 && size >= 10) {
                    // The whole shop list becomes one adapter item rather than one item per shop.
                    data.list.add(3, shopList);
                }
                if (promoList != null && promoList.size() > 0 && size >= 10) {
                    data.list.add(5, promoList.get(0));
                }
                if (awardList != null && awardList.size() > 0 && size >= 10) {
                    data.list.add(8, awardList.get(0));
                }
                if (promoList != null && promoList.size() > 1 && data.list.size() >= 11) {
                    data.list.add(11, promoList.get(1));
                }
                if (promoList != null && promoList.size() > 2 && data.list.size() >= 10) {
                    data.list.add(promoList.get(2));
                }
                dynamicAdapter.setNewData(data.list);
            } else {
                // A later page whose server pageindex is 3 or 4 gets the star fisher or team list
                // appended as a single trailing item.
                if (data.pageindex == 3 && starFishers != null && starFishers.size() > 0) {
                    data.list.add(starFishers);
                }
                if (data.pageindex == 4 && teamList != null && teamList.size() > 0) {
                    data.list.add(teamList);
                }
                dynamicAdapter.addData(data.list);
            }
            // Taken from the server pageindex, not from a local increment: a response with
            // pageindex 2 makes the next load-more request page 3.
            page = data.pageindex + 1;
            dynamicAdapter.loadMoreComplete();
        }
    }

    public void showProgress() {
        // The refresh spinner shows only for first-page loads, so load-more never triggers it.
        if (page == 1 && activity != null && !activity.isFinishing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Fetches the marquee texts; only an errcode of "200" replaces marqueeTexts, and the marquee
     * starts only if the list is non-empty and still pending.
     */
    private void loadMarqueeTexts() {
        String url = ApiUrls.getInstance().getRadioUrl(context, AppUtils2.getAuthKey());
        ApiUrls.getInstance().sendRequest(context, url, new JsonCallback() {
            @Override
            public void execute(JSONObject response) {
                // A null response returns before marqueePending is cleared, so a later setupHeader
                // call would fetch again.
                if (response == null) {
                    return;
                }
                try {
                    String errcode = response.get("errcode").toString();
                    if ("200".equals(errcode)) {
                        String listJson = response.get("list").toString();
                        List<String> list = new Gson().fromJson(listJson, new TypeToken<List<String>>() {
                        }.getType());
                        marqueeTexts.clear();
                        if (list != null && list.size() > 0) {
                            marqueeTexts.addAll(list);
                            if (marqueePending) {
                                marqueePending = false;
                                startMarquee();
                            }
                        }
                    }
                    // Any parsed response, empty or failed, clears the flag, so only the first
                    // response can start the marquee.
                    if (marqueePending) {
                        marqueePending = false;
                    }
                } catch (Exception e) {
                    if (marqueePending) {
                        marqueePending = false;
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupHeader() {
        // Only fragment type 0 gets the header.
        if (fragmentType != 0) {
            return;
        }
        if (marqueePending) {
            loadMarqueeTexts();
        }

        View head = View.inflate(context, R.layout.item_tab2_head, null);
        // The header view goes into the adapter, not the data list, so header rows are not data
        // entries.
        dynamicAdapter.setHeaderView(head);

        marqueeView = head.findViewById(R.id.scroll_textview);
        categoryRecycler = head.findViewById(R.id.recycler_category);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(context));
        categoryRecycler.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        categoryAdapter = new CategoryAdapter(R.layout.item_category);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The url part after the first colon picks the target: "x:0" opens the all-topics
            // screen and "x:12" opens topic 12. With no colon, the whole url is used, and the
            // remainder must be numeric for parseInt.
            BannerBean.ListBean item = categoryAdapter.getData().get(position);
            String url = item.getUrl().trim();
            String ss = url.substring(url.indexOf(":") + 1);
            if ("0".equals(ss)) {
                Intent intent = new Intent(context, AllTopicActivity.class);
                startActivity(intent);
                smoothEntry();
                return;
            }
            TopicDetailActivity.showActivity((BaseActivity) activity, Integer.parseInt(ss));
        });
    }

    private void readArguments() {
        // Expects arguments to be set, as newInstance does; a missing "ignore_cityid" reads as
        // false.
        ignoreCityId = getArguments().getBoolean("ignore_cityid");
        fragmentType = getArguments().getInt("type", 0);

        // Types not listed, and type 3, leave listType at its default of 0.
        switch (fragmentType) {
            case 1:
                listType = 9;
                break;
            case 2:
                listType = 9;  //话题
                subType = 6;
                topicMode = true;
                break;
            case 3:
                subType = 4;
                break;
            case 4:
                listType = 0;
                break;
            case 5:
                listType = 5;
                break;
        }

        // A "key" of -1 (absent) keeps the type-derived listType; any value of 0 or more replaces
        // it.
        int tmp = getArguments().getInt("key", -1);
        if (tmp >= 0) {
            listType = tmp;
        }
    }

    private void setupDynamicList() {
        mFishDynamicRV.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives 1 only for list type 0, and 0 otherwise.
        int pos2 = listType == 0 ? 1 : 0;
        dynamicAdapter = new HomeCircleDynamicAdapter(R.layout.item_fish_circle, pos2, listType, true);
        mFishDynamicRV.setAdapter(dynamicAdapter);

        mFishDynamicRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide.with throws for a destroyed activity, so scroll callbacks arriving after
                // destruction return early.
                if (context == null) {
                    return;
                }
                if (context instanceof FragmentActivity) {
                    if (((FragmentActivity) context).isDestroyed()) {
                        return;
                    }
                } else if (context instanceof Activity) {
                    if (((Activity) context).isDestroyed()) {
                        return;
                    }
                }
                // Image loads pause while the list moves and resume once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();
                } else {
                    Glide.with(context).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when no item is fully visible, and the button then keeps its current
                // state; past position 5 the back-to-top button shows.
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (first < 0) {
                    return;
                }
                if (first > 5) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.INVISIBLE);
                }
            }
        });

        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object item = dynamicAdapter.getData().get(position);
            // Inserted lists and recommendation objects are not feed items and ignore clicks.
            if (!(item instanceof DynamicFeedItem)) {
                return;
            }
            DynamicFeedItem dynamicFeedItem = (DynamicFeedItem) item;
            // Ads open their link, type-8 items with a share link go to the adapter's share
            // handling, and all others open the detail screen.
            if (dynamicFeedItem.getIs_ads() == 1) {
                AppUtils2.openLinkWithTitle((BaseActivity) context, dynamicFeedItem.getUrl(), dynamicFeedItem.getNickname());
            } else if (8 == dynamicFeedItem.getInfotype() && dynamicFeedItem.getShare_in_json() != null && !TextUtils.isEmpty(dynamicFeedItem.getShare_in_json().link)) {
                dynamicAdapter.handleShareInfo(dynamicFeedItem.getShare_in_json());
            } else {
                DynamicDetailActivity.showActivity((BaseActivity) activity, dynamicFeedItem.getAsk_id());
            }
        });

        dynamicAdapter.setListener(new HomeCircleDynamicAdapter.ActionListener() {
            @Override
            public void attendFisher(int fisherId, int adapterPosition) {
                // Success is ignored; only a failure shows a toast.
                requestFollow(fisherId);
            }

            @Override
            public void attendTeam(int teamId, int adapterPosition) {
                requestAction(teamId);
            }

            @Override
            public void refreshFisherList(View view, int position) {
                // The tapped view must be a LinearLayout whose second child is the icon that
                // spins.
                if (!(view instanceof LinearLayout)) {
                    return;
                }

                LinearLayout ll = (LinearLayout) view;
                if (ll.getChildCount() <= 1) {
                    return;
                }
                starIconView = ll.getChildAt(1);
                // One animation is built on first use and reused; cancelling and then starting
                // restarts it on the current icon.
                if (starRotateAnimation == null) {
                    starRotateAnimation = new RotateAnimation(0, 360,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    starRotateAnimation.setFillAfter(true);
                    starRotateAnimation.setRepeatCount(Animation.INFINITE);
                    starRotateAnimation.setDuration(400);
                    starIconView.setAnimation(starRotateAnimation);
                }
                starRotateAnimation.cancel();
                starIconView.startAnimation(starRotateAnimation);

                // The position and flag are read by updateStarList when the presenter delivers the
                // next page.
                starPosition = position;
                starLoading = true;
                presenter.loadStarFishers(starPage);

            }

            @Override
            public void refreshTeamList(View view, int position) {
                // Same spinner handling as the star list, but using the team fields.
                if (!(view instanceof LinearLayout)) {
                    return;
                }

                LinearLayout ll = (LinearLayout) view;
                if (ll.getChildCount() <= 1) {
                    return;
                }
                teamIconView = ll.getChildAt(1);
                if (teamRotateAnimation == null) {
                    teamRotateAnimation = new RotateAnimation(0, 360,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    teamRotateAnimation.setFillAfter(true);
                    teamRotateAnimation.setRepeatCount(Animation.INFINITE);
                    teamRotateAnimation.setDuration(400);
                    teamIconView.setAnimation(teamRotateAnimation);
                }
                teamRotateAnimation.cancel();
                teamIconView.startAnimation(teamRotateAnimation);

                teamPosition = position;
                teamLoading = true;
                // Team pages come from fishRepository, not the presenter.
                loadTeams();

            }
        });

        // Load-more asks for the stored page, which showData has already advanced.
        dynamicAdapter.setOnLoadMoreListener(() -> loadDynamicPage(true), mFishDynamicRV);

    }

    private void loadDynamics() {
        // After a successful load, page is above 1, so this continues paging instead of
        // restarting.
        if (page > 1) {
            loadDynamicPage(true);
            return;
        }
        loadDynamicPage(false);
    }

    private void loadTeams() {
        // A failure stops the icon spinning and shows an error.
        fishRepository.submitFishingRecord(4, cityId, "", teamPage, new RequestContract.ResultCallback<BaseBean<FishTeamListBean>>() {
            @Override
            public void onFailed(BaseBean<FishTeamListBean> data) {
                teamLoading = false;
                if (teamRotateAnimation != null) {
                    teamRotateAnimation.cancel();
                    teamIconView.clearAnimation();
                }
                AppUtils2.getInstance().showErrorToast(data);
            }

            @Override
            public void onSuccessful(BaseBean<FishTeamListBean> data) {
                updateTeamList(data.list);
            }
        });
    }

    /**
     * Needs marqueeView from setupHeader; the first flip is posted after one interval, and each
     * finished cycle fetches the texts again.
     */
    private void startMarquee() {
        marqueeView.setTexts(marqueeTexts);
        marqueeView.setAnimateFirstView(true);
        marqueeView.postDelayed(marqueeView.flipRunnable, marqueeView.getInterval());
        marqueeView.setMarqueeListener(new MarqueeView.MarqueeListener() {
            @Override
            public void onCycleFinished() {
                loadMarqueeTexts();
            }
        });
    }

    public void setInfoList(List<AwardDetail> infoList) {
        // A non-empty list replaces the stored reference; null or empty clears it, so showData
        // skips that slot.
        if (infoList != null && infoList.size() > 0) {
            this.infoList = infoList;
        } else {
            this.infoList.clear();
        }
    }

    public void setAwardList(List<Comment> awardList) {
        if (awardList != null && awardList.size() > 0) {
            this.awardList = awardList;
        } else {
            this.awardList.clear();
        }
    }

    public void updateStarList(List<StarFisherBean> data) {
        // Contents change in place, so a copy already inserted into the adapter data as one item
        // shows the new entries too.
        if (starFishers.size() > 0) {
            starFishers.clear();

        }
        starFishers.addAll(data);
        // Advances on every delivery, even when no refresh is pending.
        starPage += 1;
        if (starLoading) {
            starLoading = false;
            starRotateAnimation.cancel();
            starIconView.clearAnimation();
            // Swaps the list in at the tapped index when that index exists, then rebinds the row
            // with payload 1.
            if (dynamicAdapter.getData().size() > starPosition) {
                dynamicAdapter.getData().remove(starPosition);
                dynamicAdapter.getData().add(starPosition, starFishers);
            }
            dynamicAdapter.notifyItemChanged(starPosition, 1);
        }

    }

    @Override
    protected void loadData() {
        // Every counter restarts so that the next responses are treated as a first page.
        page = 1;
        starPage = 1;
        teamPage = 1;
        requestVersion = 0;

        if (!ignoreCityId) {
            // "430104", the default, is cut to "430100"; an id already ending in "00" is kept
            // unchanged.
            cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
            if (cityId.length() > 4 && !cityId.endsWith("00")) {
                cityId = cityId.substring(0, 4) + "00";
            }
        }
        loadDynamics();
    }

    public void setDynamicList(List<DynamicFeedItem> dynamicFeedItems) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    public void refreshAdapter() {
        // Rebinds every row, for changes made to adapter data outside the adapter's own methods.
        dynamicAdapter.notifyDataSetChanged();
    }

    public static Tab2NewFishCircleFragment newInstance(int type) {
        // Only "type" is set, so the fragment reads "key" as -1 and "ignore_cityid" as false.
        Tab2NewFishCircleFragment fragment = new Tab2NewFishCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final int GRID_SPAN_COUNT = 4;

    @Override
    protected Tab2FishCirclePresenter createPresenter() {
        // fishRepository is created here, so team loading and team actions depend on this having
        // run.
        fishRepository = new FishingApi((BaseActivity) getActivity());
        return new Tab2FishCirclePresenter(this);
    }

    public void setShopList(List<ShopListBean> list) {
        if (list != null && list.size() > 0) {
            this.shopList = list;
        } else {
            this.shopList.clear();
        }
    }

    public void setCategories(BannerBean data) {
        // Categories that arrive before the header exists are dropped; data must be non-null.
        if (categoryAdapter == null) {
            return;
        }
        categoryAdapter.setNewData(data.list);
    }

    public void loadDynamicPage(boolean nextPage) {
        // First-page loads for list types 9 and 5 without subType 6 go to loadFishCircle with
        // starPage, and page is reset to 1 inside the call. Type 1 (9, 0) takes this path; topic
        // type 2 (9, 6) does not.
        if ((listType == 9 || listType == 5) && subType != 6 && !nextPage) {
            presenter.loadFishCircle(starPage, "", cityId, listType, subType, 0, page = 1);
        } else {
            // A first load resets page to 1, while load-more keeps the page already advanced by
            // showData.
            int pageIndex = nextPage ? page : (page = 1);
            presenter.loadPage("", cityId, listType, subType, 0, pageIndex);
        }
    }

    private void requestAction(int teamId) {
        // Sends the team id; success is ignored and failure shows a toast.
        fishRepository.fetchUserProfile(teamId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showErrorToast(data);
            }

            @Override
            public void onSuccessful(BaseBean data) {

            }
        });
    }

    public void setPromoList(List<FishPutInfo> promoList) {
        if (promoList != null && promoList.size() > 0) {
            this.promoList = promoList;
        } else {
            this.promoList.clear();
        }
    }

    private void requestFollow(int fisherId) {
        // A new FisherPresenter is built for each follow tap.
        new FisherPresenter((BaseActivity) activity).loadAnswer(String.valueOf(fisherId), true, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showErrorToast(data);
            }

            @Override
            public void onSuccessful(BaseBean data) {

            }
        });
    }

    public void updateTeamList(List<FishTeamListBean> data) {
        // Mirrors updateStarList, using the team list, teamPage, teamPosition and the team
        // spinner.
        if (teamList.size() > 0) {
            teamList.clear();
        }
        teamList.addAll(data);
        teamPage += 1;
        if (teamLoading) {
            teamLoading = false;
            teamRotateAnimation.cancel();
            teamIconView.clearAnimation();
            if (dynamicAdapter.getData().size() > teamPosition) {
                dynamicAdapter.getData().remove(teamPosition);
                dynamicAdapter.getData().add(teamPosition, teamList);
            }
            dynamicAdapter.notifyItemChanged(teamPosition, 1);
        }


    }
}
