/*
 * Shows a paged ranking list of teams in a RecyclerView, with an optional clickable image banner
 * above it. initView registers with EventBus, reads the tab position from the arguments and builds
 * the list and its listeners; tab position 1 hides the banner and sets rankType to 3. loadData
 * then fetches the banner images and page 1, and the adapter's load-more callback fetches later
 * pages. pageIndex is shared between the request and appendTeamList, which advances it after each
 * non-empty page. A sticky KeyValueHolder carrying REFRESH_EVENT reloads everything, and tapping a
 * row's follow label sends a follow request and marks that row as favorite.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.adapter.team.FishTeamListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 战队榜单
 */
public class TeamRankHomeFragment extends MVPBaseFragment {
    /**
     * Filled by TeamRankHomeFragment_ViewBinding from R.id.recycle_list; setupRecyclerView
     * dereferences it, so binding has to happen first.
     */
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;

    // event
    public static final String REFRESH_EVENT = "TEAM_RANK_REFRESH";
    /**
     * Built in createPresenter from the host activity; every banner, list and follow request goes
     * through it, so a call made while it is still null throws a NullPointerException.
     */
    private FishingApi fishingApi;

    /**
     * Next page number to request: a non-load-more call in loadTeamList resets it to 1, and
     * appendTeamList increments it after each non-empty page, so after pages 1 and 2 arrive it
     * holds 3.
     */
    private int pageIndex;
    /**
     * Created in setupRecyclerView; initBanner adds its header to this adapter, so the adapter
     * must exist before initBanner runs.
     */
    private FishTeamListAdapter adapter;
    // banner
    private Banner banner;
    /**
     * Region code sent with both the banner and the list requests; it stays "0" unless loadCityId
     * replaces it.
     */
    private String cityId = "0";
    /**
     * Sent only with the banner request.
     */
    private int gameId = 73;
    /**
     * Replaced wholesale by setBannerData; banner clicks index into it, so it must keep the same
     * order as the image URLs handed to the banner.
     */
    private List<BannerBean.ListBean> bannerList = new ArrayList<>();
    /**
     * Cleared by readArguments for tab position 1. That skips both the header in setupRecyclerView
     * and the banner request in loadData.
     */
    private boolean showBanner = true;

    private int tabPosition;

    /**
     * banner，ListHeader
     */
    private void initBanner() {
        // Inflated with no parent; it is attached afterwards as the adapter's header view.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_banner, null);
        banner = view.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        // The clicked index selects the title and URL from bannerList, and the link opens with
        // that title. The host activity must be a BaseActivity for the cast to succeed.
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String name = bannerList.get(position).getTitle();
                String urlStr = bannerList.get(position).getUrl();
                AppUtils2.getInstance().openLinkWithTitle((BaseActivity) activity, urlStr, name);
            }
        });

        adapter.addHeaderView(view);
        // Keeps the banner header visible even while the empty view is shown.
        adapter.setHeaderAndEmpty(true);

        //动态设定banner图片的比例
        int bannerWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = bannerWidth;
        // Height is 0.364 of the screen width: a 1080-pixel-wide screen gives 1080 × 0.364 =
        // 393.12, truncated to 393 pixels.
        params.height = (int) (bannerWidth * 0.364f);
        banner.setLayoutParams(params);
    }

    /**
     * Reads the stored id from the "SP_LOC_INFO" preferences and keeps its first four characters
     * followed by "00", so the default "430104" becomes "430100". An id of four characters or
     * fewer gives "0".
     */
    private void loadCityId() {
        String idStr = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID",
                "430104");
        if (idStr.length() > 4) {
            this.cityId = idStr.substring(0, 4) + "00";
        } else {
            this.cityId = "0";
        }
    }

    /**
     * Rank type sent with every list request; it stays 0 except on tab position 1, where it
     * becomes 3.
     */
    private int rankType;

    /**
     * With no arguments, tabPosition, showBanner and rankType keep their defaults of 0, true and
     * 0. This must run before setupRecyclerView, which reads showBanner.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        tabPosition = bundle.getInt("position", 0);
        if (tabPosition == 1) {
            showBanner = false;
            rankType = 3;
        }
    }

    private void setupRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL,
                R.drawable.shape_split_line));
        // The adapter is created before initBanner, which needs it in order to add the header.
        adapter = new FishTeamListAdapter(R.layout.item_fish_team, 1);
        mRVList.setAdapter(adapter);

        // When this is skipped, banner stays null; onDestroy checks for that, and setBannerData is
        // reached only through loadBanner, which has the same guard.
        if (showBanner) {
            initBanner();
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into the data list of the fragment's adapter
                // field to get the id passed as the "team_id" extra.
                int team_id = TeamRankHomeFragment.this.adapter.getData().get(position).getTeam_id();
                Intent intent = new Intent(activity, TeamDetailActivity.class);
                intent.putExtra("team_id", team_id);
                startActivity(intent);
                smoothEntry();
            }
        });

        // Passes true, so loadTeamList keeps the current pageIndex and does not start the refresh
        // spinner.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadTeamList(true);
            }
        }, mRVList);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow label reacts; clicks on any other child view of a row are
                // ignored.
                if (view.getId() == R.id.stv_label_main_team) {
                    int team_id = TeamRankHomeFragment.this.adapter.getData().get(position).getTeam_id();
                    followTeam(team_id, position);
                }
            }
        });
    }

    private void loadBanner() {
        // On success the received list goes to setBannerData. On failure nothing changes, and the
        // banner keeps whatever images it had.
        fishingApi.fetchBannerInfo(gameId, cityId, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> entity) {
                setBannerData(entity.list);
            }

            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> t) {

            }
        });
    }

    @Override
    protected void initView() {
        // The guard avoids a second registration when initView runs again, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        readArguments();

        setupRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is returned; this method only builds fishingApi, which needs the host to be
        // a BaseActivity.
        fishingApi = new FishingApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes every sticky event on the default bus, not only KeyValueHolder ones.
        EventBus.getDefault().removeAllStickyEvents();
        if (banner != null) {
            banner.releaseBanner();
        }
        super.onDestroy();
    }

    /**
     * Because it is sticky, a refresh posted before this fragment registered is still delivered on
     * registration. Holders with any other string are ignored.
     */
    @Subscribe(sticky = true)
    public void onEventBus(KeyValueHolder key) {
        if (key != null && REFRESH_EVENT.equals(key.mStr)) {
            loadData();
        }
    }

    private void setBannerData(List<BannerBean.ListBean> list) {
        // Keeps the full list for click lookups and passes the banner only the image URLs, in the
        // same order.
        bannerList = list;
        List<String> imageList = new ArrayList<>();
        for (int i = 0, size = bannerList.size(); i < size; i++) {
            imageList.add(bannerList.get(i).getImgurl());
        }
        //send to banner
        banner.setImages(imageList);
        banner.start();
    }

    private void appendTeamList(List<FishTeamListBean> list) {
        // An empty page 1 clears the data and shows the empty view, while an empty later page ends
        // load-more. A non-empty page 1 replaces the data, and a non-empty later page is appended.
        if (list.size() == 0) {
            if (pageIndex == 1) {
                adapter.setNewData(null);
                // Sets the empty view only when none is set yet, so repeated empty refreshes do
                // not add another.
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, adapter, "目前还没有战队榜~");
                }
            } else {
                adapter.loadMoreEnd(false);
            }
        } else {
            // The post-increment compares the old value: at 1 the list replaces the data and
            // pageIndex becomes 2; at 2 it is appended and pageIndex becomes 3.
            if (pageIndex++ == 1) {
                adapter.setNewData(list);
                try {
                    // Stops load-more when the first page does not fill the screen; any exception
                    // is swallowed so the page still shows.
                    adapter.disableLoadMoreIfNotFullPage();
                } catch (Exception ex) {
                }
            } else {
                adapter.addData(list);
            }
            // Marks this load as finished so the adapter can request the next page when the user
            // scrolls to the end.
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void loadData() {
        // The banner and list requests are independent of each other, and the list always reloads
        // from page 1.
        if (showBanner) {
            loadBanner();
        }
        loadTeamList(false);
    }

    private void loadTeamList(final boolean loadMore) {
        if (!loadMore) {
            swipeRefreshLayout.setRefreshing(true);
        }

        // For load-more the current pageIndex is sent. Otherwise the assignment resets pageIndex
        // to 1 and sends 1, together with rankType, cityId and an empty string.
        fishingApi.submitFishingRecord(rankType, cityId, "", loadMore ? pageIndex : (pageIndex = 1),
                new RequestContract.ResultCallback<BaseBean>() {
                    // Both callbacks stop the spinner. A failed load-more is reported to the
                    // adapter so it can be retried, while a failed refresh leaves the list
                    // unchanged.
                    @Override
                    public void onFailed(BaseBean t) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadMore) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean entity) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // appendTeamList decides between replacing, appending, showing the empty
                        // view and ending the list.
                        appendTeamList(entity.list);
                    }
                });
    }

    /**
     * 关注战队
     */
    private void followTeam(int teamId, final int position) {
        // On success it shows errmsg if present, or a success toast otherwise, and in both cases
        // marks the row at the captured position as favorite so it redraws. That position must
        // still refer to the same row when the reply arrives, and failures are ignored.
        fishingApi.fetchUserProfile(teamId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                if (TextUtils.isEmpty(bean.errmsg)) {
                    ToastUtils.showShort("已成功关注该战队");
                } else {
                    ToastUtils.showShort(bean.errmsg);
                }

                FishTeamListBean teamData = adapter.getData().get(position);
                teamData.setIs_favorite(true);
                adapter.setData(position, teamData);
            }

            @Override
            public void onFailed(BaseBean t) {

            }
        });
    }
}
