/*
 * Shows an award tab made of a scrolling report feed whose header holds a banner, a latest-winner
 * card, a list of award entries and a publish entry. createPresenter builds the three request
 * objects. initView builds the feed adapter first and then the header that is attached to it.
 * loadData fires four independent requests, and their callbacks fill the banner, winner card,
 * entry list and feed. The feed pages through pageNum, which a refresh resets to 1 and load-more
 * replaces with the value setPageData returns; a home-refresh EventBus message reruns loadData.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.databinding.ItemFishingAwardActionBinding;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.entity.award.AwardSummary;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.presenter.CategoryApi;
import com.syrinor.app.presenter.FisherPresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.PagedListRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.FishingAwardDetailActivity;
import com.syrinor.app.ui.activity.FishingAwardListActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.adapter.BaseDataBindingAdapter;
import com.syrinor.app.ui.adapter.FishReportAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.GlideImageLoader;
import com.hyphenate.easeui.widget.EaseImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class Tab2NewFishingAwardFragment extends MVPBaseFragment {
    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    /**
     * Feed adapter; initHeader adds the header view to it, so it must exist before initHeader
     * runs.
     */
    private FishReportAdapter reportAdapter;
    /**
     * Page number for the next feed request: loadFeed(false) sets it to 1, and showFeedData
     * replaces it with what setPageData returns, which loadFeed(true) then sends.
     */
    private int pageNum;

    /**
     * Banner entries from the last non-null load, kept so that a click on banner position i reads
     * entry i.
     */
    private List<BannerBean.ListBean> bannerList;
    private Banner banner;
    /**
     * awardRequest, bannerRequest and listRequest are built in createPresenter and used only by
     * the load methods.
     */
    private CategoryApi awardRequest;
    private MallRequest bannerRequest;
    private RecyclerView actionList;
    /**
     * Adapter for the header's award entries; its items come from loadActions and a click opens
     * the entry's detail screen.
     */
    private BaseDataBindingAdapter<ItemFishingAwardActionBinding, AwardSummary, BaseViewHolder> actionAdapter;

    private PagedListRequest listRequest;

    private void openAwardList() {
        startActivity(new Intent(activity, FishingAwardListActivity.class));
        smoothEntry();
    }

    private void initActionRecycler() {
        actionList.setLayoutManager(new LinearLayoutManager(activity));
        actionList.addItemDecoration(new MarginItemDecoration(0, 0, 0, SizeUtils.dp2px(8)));
        actionAdapter = new BaseDataBindingAdapter<ItemFishingAwardActionBinding, AwardSummary, BaseViewHolder>(R.layout.item_fishing_award_action) {

            @Override
            protected void convertItem(BaseViewHolder helper, AwardSummary item, int position) {
                // Defaults kept when star is outside 1..5: a transparent color and an empty label.
                int color = Color.TRANSPARENT;
                String colorText = "";
                // An entry hides its group title when the previous entry has the same state, so
                // the title shows only at the start of each run; e.g. states 4, 4, 1 show it at
                // positions 0 and 2.
                boolean duplicate = position > 0 && actionAdapter.getData().get(position - 1).getState() == item.getState();
                if (duplicate) {
                    viewBinding.joinTitleText.setVisibility(View.GONE);
                } else {
                    viewBinding.joinTitleText.setVisibility(View.VISIBLE);
                    // State 4 with a non-empty open time shows the pending title with the time
                    // minus its first five characters; any other state shows the plain joining
                    // title.
                    if (item.getState() == 4 && !TextUtils.isEmpty(item.getYu_open_time())) {
                        String openTime = item.getYu_open_time().substring(5);
                        // setForegroundColor and setFontSize(11, true) apply to the span appended
                        // last, so only the parenthesised time is recoloured and drawn at 11sp.
                        CharSequence openTimeSpanned = new SpanUtils().append("待揭晓")
                                .append(String.format("（预计%s揭晓）", openTime))
                                .setForegroundColor(getResources().getColor(R.color.color_desc))
                                .setFontSize(11, true)
                                .create();
                        viewBinding.joinTitleText.setText(openTimeSpanned);
                        viewBinding.joinStatusText.setText(item.getMax_count()+ "人已参与，待揭晓");
                    } else {
                        viewBinding.joinTitleText.setText("正在参与");
                    }
                }
                // Both star views are made visible first because a recycled holder may still carry
                // GONE from an earlier item without a star.
                viewBinding.starView.setVisibility(View.VISIBLE);
                viewBinding.starHintView.setVisibility(View.VISIBLE);
                int star = item.getStar();
                // Stars 1 to 5 each pick a color resource and label; any other value hides both
                // star views, which still receive the transparent and empty defaults below.
                switch (star) {
                    case 1:
                        color = getResources().getColor(R.color.color_star_1);
                        colorText = "一星";
                        break;
                    case 2:
                        color = getResources().getColor(R.color.color_star_2);
                        colorText = "二星";
                        break;
                    case 3:
                        color = getResources().getColor(R.color.color_star_3);
                        colorText = "三星";
                        break;
                    case 4:
                        color = getResources().getColor(R.color.color_star_4);
                        colorText = "四星";
                        break;
                    case 5:
                        color = getResources().getColor(R.color.color_star_5);
                        colorText = "五星";
                        break;
                    default:
                        viewBinding.starView.setVisibility(View.GONE);
                        viewBinding.starHintView.setVisibility(View.GONE);
                        break;
                }
                viewBinding.starView.setText(colorText);
                viewBinding.starView.setSolid(color);
                viewBinding.starHintView.setStrokeColor(color);
                // Progress comes from buy_count against max_count.
                viewBinding.joinProgressBar.setProgressByRatio(item.getBuy_count(), item.getMax_count());
            }
        };
        actionList.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter data directly, and the entry's hy_id
                // selects the detail screen.
                AwardSummary item = actionAdapter.getData().get(position);
                int id = item.getHy_id();
                openAwardDetailById(id);
            }
        });
    }

    private void initBanner() {
        // The banner spans the full screen width with a height of 0.273 of that width; e.g. a 1080
        // px wide screen gives 294.84, which the int cast truncates to 294 px.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.273);
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bannerList and the image URL list share one order, so the clicked position maps
                // straight to its entry and link.
                BannerBean.ListBean o = bannerList.get(position);
                AppUtils2.openLink((BaseActivity) activity, o.getUrl());
            }
        });
    }

    private void initHeader() {
        // The header is inflated without a parent and added to the feed adapter, so it scrolls
        // with the feed as its first row.
        View header = View.inflate(getActivity(), R.layout.item_tab2_new_fishing_award, null);
        reportAdapter.addHeaderView(header);
        reportAdapter.setFooterViewAsFlow(true);
        // banner and actionList must be looked up before initBanner and initActionRecycler use
        // them; bindHeaderView sets rootLayout, which bindLatestWinner later reads.
        banner = header.findViewById(R.id.banner);
        actionList = header.findViewById(R.id.rv_action);
        View bottomContainer = header.findViewById(R.id.ll_bottom_container);
        bottomContainer.setOnClickListener(new PublishClickListener(this));
        initBanner();
        bindHeaderView(header);
        initActionRecycler();
    }

    private void initFeedRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts without data, and rows arrive through showFeedData.
        reportAdapter = new FishReportAdapter(null);
        MyDividerItemDecoration divider = new MyDividerItemDecoration(activity, LinearLayout.VERTICAL, R.drawable.touying, 0);
        mRVList.addItemDecoration(divider);
        mRVList.setAdapter(reportAdapter);

        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click opens the report's detail screen by its ask_id.
                DynamicFeedItem item = reportAdapter.getData().get(position);
                DynamicDetailActivity.showActivity((BaseActivity) activity, item.getAsk_id());
            }
        });

        reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button child is handled, and it follows the report's author by
                // user id.
                int id = view.getId();
                switch (id) {
                    case R.id.stv_attend:
                        DynamicFeedItem item = reportAdapter.getData().get(position);
                        attendUser(item.getUserid());
                        break;
                }

            }
        });

        reportAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps the current pageNum instead of resetting it.
                loadFeed(true);
            }
        }, mRVList);

        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Glide requests are paused while the list moves and resumed once it is idle, so
                // image loads wait until scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();
                } else {
                    Glide.with(context).pauseRequests();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int offset = recyclerView.computeVerticalScrollOffset();
                // The back-to-top button appears once the scroll offset passes
                // AppConstants.DISPLAY_HEIGHT. INVISIBLE keeps its layout space while
                // hidden.
                if (offset > AppConstants.DISPLAY_HEIGHT) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    private void loadActions() {
        awardRequest.loadAll(new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                // A successful load replaces the whole entry list; a failed one leaves the
                // previous list on screen.
                actionAdapter.setNewData(data.list);
            }

            @Override
            public void onFailed(BaseBean data) {

            }
        });

    }

    /**
     * Type id sent with the banner search, together with an empty keyword.
     */
    private int typeId = 829;

    private void loadBanners() {
        bannerRequest.loadGoodsSearch(typeId, "", new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                // A failed banner query hides the banner, and a successful one shows it again
                // before filling it.
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessful(BaseBean data) {
                banner.setVisibility(View.VISIBLE);
                setBanners(data.list);
            }
        });
    }

    private void loadLatestWinner() {
        // Requests page 1 with a second argument of 1 and uses only the first entry; a null or
        // empty list leaves the winner card unchanged.
        awardRequest.loadPage(1, 1, new RequestContract.ResultCallback<BaseBean<AwardDetail>>() {
            @Override
            public void onSuccessful(BaseBean<AwardDetail> data) {
                List<AwardDetail> details = data.list;
                if (details != null && details.size() > 0) {
                    bindLatestWinner(data.list.get(0));
                }
            }

            @Override
            public void onFailed(BaseBean<AwardDetail> data) {

            }
        });
    }

    @Override
    protected void initView() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from throwing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The feed adapter must exist before initHeader adds the header to it.
        initFeedRecycler();
        initHeader();
        mIvTotop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Jumps without animation to position 0, which is the header row.
                mRVList.scrollToPosition(0);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // The three request objects are bound to the host activity, which must be a BaseActivity;
        // the method returns null, and the fragment makes its requests through these objects.
        bannerRequest = new MallRequest((BaseActivity) getActivity());
        listRequest = new PagedListRequest((BaseActivity) getActivity());
        awardRequest = new CategoryApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default bus and clears every sticky event on it, not only those for
        // this fragment.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();

    }

    @Subscribe
    public void onEvent(KeyValueHolder event) {
        //主页刷新命令
        if (MainActivity.HOME_REFRESH.equals(event.mStr)) {
            // mStr is passed to the constant's equals, so a null string skips the refresh instead
            // of throwing; a match reruns all four loads.
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler_match;
    }

    /**
     * 绑定网络加载的数据
     *
     * @param data
     */
    private void showFeedData(List<DynamicFeedItem> data) {
        // setPageData gets the current page number, and its return value becomes pageNum for the
        // next load-more; the last argument is the message for an empty feed.
        pageNum = AppUtils2.getInstance().setPageData(activity, reportAdapter, data, pageNum, "还没有作钓有奖数据哦~");
    }

    public void setBanners(List<BannerBean.ListBean> list) {
        // A null list keeps the previous images and bannerList.
        if (list == null) {
            return;
        }
        bannerList = list;
        List<String> bannerUrlList = new ArrayList<>();
        int size = bannerList.size();
        for (int i = 0; i < size; i++) {
            bannerUrlList.add(bannerList.get(i).getImgurl());
        }
        // Images go in bannerList order so click positions line up, and start() begins playback of
        // the new set.
        banner.setImages(bannerUrlList);
        banner.start();
    }

    @Override
    protected void loadData() {
        // The four requests go out independently, and each callback touches only its own part of
        // the screen, so they may finish in any order.
        loadBanners();
        loadLatestWinner();
        loadActions();
        loadFeed(false);
    }

    private void loadFeed(boolean isLoadMore) {
        // Only a full refresh shows the progress indicator; both callbacks hide it either way.
        if (!isLoadMore) {
            showRefreshProgress();
        }
        // A refresh assigns 1 to pageNum inside the argument before sending it; load-more sends
        // the stored value unchanged.
        listRequest.loadDetailBound(isLoadMore ? pageNum : (pageNum = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                hideRefreshProgress();
                // Only load-more reports failure to the adapter; a failed refresh keeps the old
                // feed.
                if (isLoadMore) {
                    reportAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(BaseBean data) {
                showFeedData(data.list);
                hideRefreshProgress();
            }
        });
    }

    private void openAwardDetail(int id) {
        // The award id travels under AppConstants.EXTRA_ID, the key the detail screen reads.
        Intent intent = new Intent(activity, FishingAwardDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, id);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 关注钓友
     */
    private void attendUser(int userid) {
        // Each follow creates its own FisherPresenter; success is silent and failure shows the
        // response in a toast.
        FisherPresenter userPresenter = new FisherPresenter((BaseActivity) activity);
        userPresenter.loadAnswer(String.valueOf(userid), true, new RequestContract.ResultCallback<BaseBean>() {

            @Override
            public void onSuccessful(BaseBean data) {

            }

            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showResultToast(data);
            }
        });
    }

    /**
     * Latest-winner card container: bindHeaderView sets it and bindLatestWinner reads it, so the
     * header must be built before winner data is bound.
     */
    private ConstraintLayout rootLayout;

    private void bindHeaderView(View header) {
        rootLayout = header.findViewById(R.id.constl_root);
        rootLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_stred));
        //查看更多
        header.findViewById(R.id.tv_single_fisher_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAwardList();
            }
        });
    }

    private void openAwardDetailById(int id) {
        Intent intent = new Intent(activity, FishingAwardDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, id);
        startActivity(intent);
        smoothEntry();
    }

    private void bindLatestWinner(final AwardDetail item) {
        // The card's views are looked up inside rootLayout on every bind.
        EaseImageView eiv_head = rootLayout.findViewById(R.id.eiv_head);
        TextView tv_title = rootLayout.findViewById(R.id.tv_title);
        TextView tv_content = rootLayout.findViewById(R.id.tv_content);
        // The whole card opens the winner's award detail through its hy_id.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAwardDetailById(item.getHy_id());
            }
        });
        // The avatar is loaded at a fixed 150 by 150 size.
        Glide.with(context).load(item.getHeadimg()).override(150, 150).into(eiv_head);
        // Only the latest-winner suffix turns red, since setForegroundColor applies to the span
        // appended just before it.
        tv_title.setText(new SpanUtils().append("第" + item.getIssue_num() + "期").append("(最新中奖)").setForegroundColor(Color.RED).create());
        // Stars 1 to 5 choose their star color and label; any other value keeps the description
        // color with a generic label.
        int color = getResources().getColor(R.color.color_desc);
        String starText;
        switch (item.getStar()) {
            case 5:
                color = getResources().getColor(R.color.color_star_5);
                starText = "五星";
                break;
            case 4:
                color = getResources().getColor(R.color.color_star_4);
                starText = "四星";
                break;
            case 3:
                color = getResources().getColor(R.color.color_star_3);
                starText = "三星";
                break;
            case 2:
                color = getResources().getColor(R.color.color_star_2);
                starText = "二星";
                break;
            case 1:
                color = getResources().getColor(R.color.color_star_1);
                starText = "一星";
                break;
            default:
                starText = "作钓";
                break;
        }

        // The nickname is red, the star label takes the chosen color, the price is red at 14sp,
        // and the other pieces use the default style; tou_price must parse as a float, or
        // Float.valueOf throws NumberFormatException.
        SpanUtils spanUtils = new SpanUtils()
                .append(item.getNickname())
                .setForegroundColor(Color.RED)
                .append(starText + "报告")
                .setForegroundColor(color)
                .append("喜获奖励价值")
                .append(AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getTou_price())) + "元")
                .setFontSize(14, true)
                .setForegroundColor(Color.RED)
                .append("的")
                .append(item.getName());
        tv_content.setText(spanUtils.create());

    }
}
