/*
 * Shows one tab of a fisher leaderboard as a paged list. The tab position from the arguments
 * becomes a 1-based tabType. That value picks the ranking type sent to FishingApi, the region code
 * and the score suffix. The first tab asks with region "0", other tabs with a code built from the
 * stored city id. A full load starts from page 1, and scrolling to the end asks for the page held
 * in pageNum; each response goes through AppUtils2.setPageData, whose return value becomes the
 * next pageNum. A sticky KeyValueHolder event carrying "FISHER_RANK_REFRESH" reruns the full load.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FisherRankSubFragment extends MVPBaseFragment {

    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    private BaseQuickAdapter<FisherInfoBean, BaseViewHolder> adapter;
    private FishingApi fishingApi;
    /**
     * Region sent with every rank request; recomputed by initRegionCode before each full load.
     */
    private String regionCode;
    /**
     * Page asked for by the next load-more request, as last returned by AppUtils2.setPageData;
     * reset to 1 on every full load.
     */
    private int pageNum;
    /**
     * Tab position plus one, so the first tab is 1; it decides ranking type, region and score
     * suffix.
     */
    private int tabType;

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler_match;
    }

    @Override
    protected void loadData() {
        // The region must be set before the request, because requestRank reads regionCode when it
        // builds the call.
        initRegionCode();
        requestRank(false);
    }

    private void initRegionCode() {
        if (tabType == 1) {
            regionCode = "0";
        } else {
            // Reads the city id from the "SP_LOC_INFO" preferences, falling back to a fixed
            // default when none is stored.
            String cityCode = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
            // Keeps the first four characters and appends "00", so "123456" becomes "123400"; ids
            // of four characters or fewer fall back to "0", the same code the first tab uses.
            if (cityCode.length() > 4)
                regionCode = cityCode.substring(0, 4) + "00";
            else
                regionCode = "0";
        }
    }

    private void readArguments() {
        // Needs an arguments bundle; a missing "position" key reads as 0, giving tabType 1.
        tabType = getArguments().getInt("position") + 1;
    }

    /**
     * 防止EventBus重复注册
     */
    @Override
    protected void initView() {
        // Because the subscriber is sticky, registering delivers a pending refresh event at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        readArguments();
        initRecycler();
    }

    @Override
    protected BasePresenter createPresenter() {
        // All rank requests go through fishingApi, not the returned presenter.
        fishingApi = new FishingApi((BaseActivity) getActivity());
        return null;
    }

    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line));
        adapter = new BaseQuickAdapter<FisherInfoBean, BaseViewHolder>(R.layout.item_team_contribute) {
            @Override
            protected void convert(BaseViewHolder helper, FisherInfoBean bean) {
                ImageView ivLevel = helper.getView(R.id.iv_level);
                EaseImageView ivHead = helper.getView(R.id.eiv_head);
                TextView tvLevel = helper.getView(R.id.tv_level);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvGrade = helper.getView(R.id.tv_grade);
                TextView tvScore = helper.getView(R.id.tv_score);
                tvName.setText(bean.getNickname());
                Glide.with(mContext).load(bean.getHeadimg()).override(150, 150).into(ivHead);
                tvGrade.setText("Lv" + bean.getLevel() + " " + bean.getHonor());
                // A count of 12 shows "12个" on the third tab and "12分" on every other tab.
                tvScore.setText(bean.getCnt() + (tabType == 3 ? "个" : "分"));
                int rank = bean.getRank();
                // A rank of 3 or less shows an image instead of the number, with medals set for 1,
                // 2 and 3. A rank such as 7 hides the image with INVISIBLE, so it keeps its space,
                // and shows "7" as text. Both views are set on each bind because rows are
                // recycled.
                if (rank <= 3) {
                    tvLevel.setVisibility(View.GONE);
                    ivLevel.setVisibility(View.VISIBLE);
                    switch (rank) {
                        case 1:
                            ivLevel.setImageResource(R.drawable.icon_jiangpai1);
                            break;
                        case 2:
                            ivLevel.setImageResource(R.drawable.icon_jiangpai2);
                            break;
                        case 3:
                            ivLevel.setImageResource(R.drawable.icon_jiangpai3);
                            break;
                    }
                } else {
                    tvLevel.setVisibility(View.VISIBLE);
                    ivLevel.setVisibility(View.INVISIBLE);
                    tvLevel.setText(String.valueOf(rank));
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean from the outer adapter field rather than the listener parameter,
                // and passes its id as a string to the detail screen.
                FisherInfoBean bean = FisherRankSubFragment.this.adapter.getData().get(position);
                String fisherId = String.valueOf(bean.getId());
                FisherDetailActivity.showActivity((BaseActivity) activity, fisherId);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestRank(true);
            }
        }, mRVList);
        mRVList.setAdapter(adapter);
    }

    private void requestRank(boolean hasMore) {
        //把标签位置换成接口的排行类型
        int type = tabType;
        // Tab 1 sends type 2 and tab 3 sends type 1; any other tab sends its own number. Tabs 1
        // and 2 therefore both send type 2 and differ only in region.
        if (tabType == 1) {
            type = 2;
        } else if (tabType == 3) {
            type = 1;
        }
        int page = 1;
        // A load-more asks for the page held in pageNum. A full load asks for page 1 and resets
        // pageNum so later load-more calls continue from there.
        if (hasMore) {
            page = pageNum;
        } else {
            pageNum = 1;
        }
        fishingApi.submitCheckIn(type, regionCode, page, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showRank(bean.list);
            }

            @Override
            public void onFailed(BaseBean bean) {
                // Marks load-more as failed on first loads as well as on later pages.
                adapter.loadMoreFail();
            }
        });
    }

    private void showRank(List<FisherInfoBean> list) {
        // Hands the list, current page and empty-list message to AppUtils2, and keeps the page
        // number it returns for the next load-more.
        pageNum = AppUtils2.getInstance().setPageData(activity, adapter, list, pageNum, "还没有TOP榜哦~");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes every sticky event on the default bus, not only the refresh event this fragment
        // listens for.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    @Subscribe(sticky = true)
    public void onEventBus(KeyValueHolder s) {
        // Only this key triggers a reload; other KeyValueHolder events are ignored.
        if (s != null && "FISHER_RANK_REFRESH".equals(s.mStr)) {
            loadData();
        }
    }
}
