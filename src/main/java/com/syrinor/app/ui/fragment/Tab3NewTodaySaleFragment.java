/*
 * Builds a mall screen whose scrolling list starts with one inflated header: a banner carousel, a
 * horizontal category strip, an introducer card, an auto-scrolling order ticker, a lucky-winner
 * strip, a countdown sale card and an image block, followed by paged goods rows. initView must run
 * before loadData, because initMallList creates the adapter that initHeaderView attaches the
 * header to, and initBanner sizes a banner found inside that header. loadData fires independent
 * requests that each fill one header part, plus one chained refresh: recommended sections, then a
 * page of brand headers, then a page of goods with those headers interleaved. pageIndex and
 * headerItems are shared by every step of that chain and by load-more. Two RxJava interval timers
 * drive the order ticker and the sale countdown.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.entity.mall.GoodsSection;
import com.syrinor.app.entity.mall.MallBrandBean;
import com.syrinor.app.entity.mall.MallIntroducerBean;
import com.syrinor.app.entity.mall.MallLimitSaleBean;
import com.syrinor.app.entity.mall.MallOrderBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.DynamicListActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.VoucherAwardHomeActivity;
import com.syrinor.app.ui.adapter.award.AwardFisherAdapter;
import com.syrinor.app.ui.adapter.mall.MallMultiListAdapter;
import com.syrinor.app.ui.adapter.mall.MallOrderCommentAutoScrollAdatper;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 商城tab3
 *今日特卖
 **/
public class Tab3NewTodaySaleFragment extends MVPBaseFragment {

    private EaseImageView headImageView;
    private TextView nicknameText;
    private TextView recommendText;
    private TextView shareView;
    private ConstraintLayout distributorLayout;
    private RecyclerView commentRecycler;
    private RecyclerView luckyRecycler;
    private RecyclerView categoryRecycler;
    private AwardFisherAdapter luckyFisherAdapter;
    private BaseQuickAdapter<BannerBean.ListBean, BaseViewHolder> categoryAdapter;
    private Banner bannerView;
    private EaseImageView limitBackground;
    private EaseImageView limitImage;
    private TextView limitDiscountText;
    private TextView goodsTitleText;
    private TextView marketPriceText;
    private TextView appPriceText2;
    private TextView minPriceText;
    private SuperTextView hourView;
    private SuperTextView minuteView;
    private SuperTextView secondView;
    private TextView appPriceText1;
    private MallMultiListAdapter mallAdapter;
    private RecyclerView multiTypeGoodsList;
    private View multiTypeRootView;
    private ImageView multiOneImage;
    private ImageView multiTwoImage;
    private ImageView multiThreeImage;
    private BaseQuickAdapter<BannerBean.ListBean, BaseViewHolder> multiTypeAdapter;
    private View limitRootView;
    /**
     * Passed unchanged, with subCategory, as the category pair of every goods page request in
     * loadMainGoods.
     */
    private int mainCategory = 1;
    private int subCategory = 0;
    /**
     * Next goods page to fetch. refreshGoodsList and loadMainGoods(false) set it to 1, and only
     * onMallGoodsLoaded advances it, after a non-empty page. A value above 1 therefore means at
     * least one goods page is already shown, which is what load-more checks.
     */
    private int pageIndex;
    /**
     * Page sent with the order ticker request; a non-more load resets it to 1.
     */
    private int goodsPage;
    private String categoryType;
    private MallRequest mallApi;
    private AwardPresenter awardApi;
    /**
     * True while an order ticker request is pending; loadMallGoods returns at once while it is
     * set, and both callbacks clear it.
     */
    private boolean requesting;
    /**
     * Ticker subscription. It is disposed on pause and at the end of each pass through the list. A
     * non-null but disposed handle is the signal that onResume and setCommentList use to restart
     * it.
     */
    private Disposable commentTimer;
    /**
     * Ticks counted in the current ticker pass; reset to 0 when the pass reaches the last row.
     */
    private int commentScrollIndex;
    private String cityCode;
    /**
     * Carousel items in display order, so a click index from the banner maps back to that item's
     * link and title.
     */
    private List<BannerBean.ListBean> bannerList = new ArrayList<>();
    /**
     * Seconds left in the current timed sale, counted down locally once per second by limitTimer.
     */
    private long limitRemainSeconds;
    private Disposable limitTimer;
    private MallOrderCommentAutoScrollAdatper commentAdapter;
    private int pendingSlot;
    /**
     * Brand header rows for the goods page being loaded. applyTodayGoods replaces them before each
     * goods page, and onMallGoodsLoaded consumes them.
     */
    private List<MultiItemEntity> headerItems = new ArrayList<>();
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    @BindView(R.id.recycle_list)
    RecyclerView mRVShop;
    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected void initView() {
        readArguments();
        initMallList();
        initHeaderView();
        initBanner();
        initBackToTop();
    }

    @Override
    protected void loadData() {
        // loadCityBanners must come before loadTodayGoods: it sets cityCode synchronously before
        // sending its own request, and loadTodayGoods sends that code. refreshGoodsList starts the
        // chain that fills the goods rows; the other calls fill header parts independently and may
        // complete in any order.
        loadCityBanners();
        loadTodayGoods();
        loadMallGoods(false);
        loadTopBanners();
        loadLimitSale();
        loadIntroducer();
        loadLuckyFishers();
        refreshGoodsList();
    }

    @Override
    public void onPause() {
        // Stops the ticker while the screen is hidden. The disposed handle stays in the field so
        // onResume can tell that it should restart.
        super.onPause();
        if (commentTimer!=null&&!commentTimer.isDisposed()){
            commentTimer.dispose();
        }
    }

    @Override
    public void onResume() {
        // Restarts only a ticker that existed and was stopped. A null handle means no order data
        // has arrived yet, and setCommentList will start the ticker when it does.
        super.onResume();
        if (commentTimer!=null&&commentTimer.isDisposed()){
            startCommentAutoScroll();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Both request helpers are built on the hosting activity, which must be a BaseActivity or
        // the cast fails. No MVP presenter is used, so null is returned.
        mallApi=new MallRequest((BaseActivity)getActivity());
        awardApi=new AwardPresenter((BaseActivity)getActivity());
        return null;
    }

    private void loadCityBanners() {
        cityCode = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID","430100");//当前市级展示地址
        // A code longer than four characters keeps its first four characters plus "00", so
        // "123456" becomes "123400"; shorter codes are sent unchanged.
        if (cityCode.length()>4){
            cityCode=cityCode.substring(0,4)+"00";
        }
        mallApi.loadGoodsSearch(75, cityCode, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> data) {
                showCityBanners(data.list);
            }

            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> data) {
            }
        });
    }


    private void loadTodayGoods() {
        // Sends the cityCode set by loadCityBanners; the result fills the category strip, and a
        // failure leaves the strip as it was.
        mallApi.loadGoodsSearch(78, cityCode, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                setCategoryItems(data.list);
            }

            @Override
            public void onFailed(BaseBean data) {

            }
        });
    }

    private void loadMallGoods(boolean more) {
        // Drops the call while a request is pending, so the ticker's end-of-pass reload cannot
        // stack requests. On failure nothing is shown, and the disposed ticker stays stopped until
        // onResume restarts it.
        if (requesting) {
            return;
        }
        requesting = true;
        if (!more) {
            goodsPage = 1;
        }
        mallApi.loadCountByCategory(30, more?goodsPage:1, new RequestContract.ResultCallback<BaseBean<MallOrderBean>>() {
            @Override
            public void onSuccessful(BaseBean<MallOrderBean> data) {
                requesting = false;
                setCommentList(data.list);
            }
            @Override
            public void onFailed(BaseBean<MallOrderBean> data) {
                requesting = false;
            }
        });
    }
    private void loadLimitSale() {
        // On success showLimitSale fills the card, or hides it when the sale has no end time; a
        // failed request hides the card.
        mallApi.loadLimitSaleList(new RequestContract.ResultCallback<BaseEntity<MallLimitSaleBean>>() {
            @Override
            public void onSuccessful(BaseEntity<MallLimitSaleBean> data) {
                showLimitSale(data);
            }

            @Override
            public void onFailed(BaseEntity<MallLimitSaleBean> data) {
                limitRootView.setVisibility(View.GONE);
            }
        });
    }


    private void loadIntroducer() {
        mallApi.loadHomeData(new RequestContract.ResultCallback<MallIntroducerBean>() {
            @Override
            public void onSuccessful(MallIntroducerBean data) {
                showIntroducer(data);
            }

            @Override
            public void onFailed(MallIntroducerBean data) {
                // Even on failure, the share info is posted on the event bus when the response
                // carries both info and a share. The success path posts it even when share is
                // null.
                if (data!=null&&data.info!=null){
                    MallIntroducerBean.MallIntroducerShare share=data.getShare();
                    if (share!=null){
                        KeyValueHolder keyValue=new KeyValueHolder("BT_SHARE_SHOW",share);
                        org.greenrobot.eventbus.EventBus.getDefault().post(keyValue);
                    }
                }
            }
        });
    }

    private void loadTodayGoodsPage(final int page) {
        // Fetches the brand headers, 3 per page, for the goods page about to load. Both callbacks
        // continue to applyTodayGoods, so a failed header request still lets the goods page load.
        mallApi.loadSellerOrders(3, page, new RequestContract.ResultCallback<BaseBean<MallBrandBean>>() {
            @Override
            public void onSuccessful(BaseBean<MallBrandBean> data) {
                applyTodayGoods(data);
            }

            @Override
            public void onFailed(BaseBean<MallBrandBean> data) {
                applyTodayGoods(data);
            }
        });
    }

    private void applyPrefectureList(BaseBean<GoodsSection> data) {
        // Replaces the whole list with the recommended sections, tagged type 13 for the multi-type
        // adapter. An empty or failed response leaves the current rows. Either way the chain
        // continues with the headers for pageIndex, which refreshGoodsList has set to 1.
        if (data!=null&&data.list!=null&&data.list.size()>0){
            List<MultiItemEntity> items= new ArrayList<>();
            for (int a = 0; a < data.list.size(); ++a) {
                data.list.get(a).setItemType(13);
            }
            items.addAll(data.list);
            mallAdapter.setNewData(items);
        }
        loadTodayGoodsPage(pageIndex);
    }
    private void loadLuckyFishers(){
        // Requests the first page of award winners for the horizontal strip; a failure keeps the
        // previous rows.
        awardApi.loadAwardList(0, 1, new RequestContract.ResultCallback<BaseBean<AwardDetail>>() {
            @Override
            public void onSuccessful(BaseBean<AwardDetail> data) {
                setLuckyFishers(data.list);
            }
            @Override
            public void onFailed(BaseBean<AwardDetail> data) {
            }});
    }

    private void loadTopBanners() {
        // The returned items feed setTopBannerItems: the first three fill the fixed images and the
        // rest fill the grid.
        mallApi.loadBannerDetail(87, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                setTopBannerItems(data.list);
            }

            @Override
            public void onFailed(BaseBean data) {
            }
        });
    }

    private void refreshGoodsList() {
        // Starts a full refresh: it shows the spinner, resets pageIndex to 1 and requests 10
        // recommended sections. Both callbacks hide the spinner and continue to
        // applyPrefectureList, so the goods chain runs even after a failure.
        swipeRefreshLayout.setRefreshing(true);
        pageIndex=1;
        mallApi.loadRecommendedGoods(10, pageIndex, new RequestContract.ResultCallback<BaseBean<GoodsSection>>() {
            @Override
            public void onSuccessful(BaseBean<GoodsSection> data) {
                if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);}
                applyPrefectureList(data);
            }
            @Override
            public void onFailed(BaseBean<GoodsSection> data) {
                if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);}
                applyPrefectureList(data);}
        });
    }
    public void onMallGoodsLoaded(List<GoodsItem> datas) {
        // Null means the goods request failed; the adapter marks load-more as failed so scrolling
        // can retry it.
        if (datas==null){
            mallAdapter.loadMoreFail();
            return;
        }else if (datas.size()==0){
            // An empty first page clears the list and adds the empty-state view; the count check
            // stops a second copy being added on later refreshes. An empty later page ends
            // load-more.
            if (pageIndex==1){
                mallAdapter.setNewData(null);
            if(mallAdapter.getEmptyViewCount()==0){
                    AppUtils2.getInstance().setEmptyView(activity,mallAdapter,"还没有数据哦");
                }
            }else {
                mallAdapter.loadMoreEnd(true);
            }
            return;
        }
        //每3个商品前插入一个表头
        List<MultiItemEntity> items= new ArrayList<>();
        // A header goes before goods at indexes 0, 3, 6 and so on while headers remain. For
        // example, 9 goods and 2 headers give H0 g0 g1 g2 H1 g3 g4 g5 g6 g7 g8, and headers beyond
        // one per three goods are not used.
        int headerIndex=0;
        int maxCount=headerItems.size();
        for (int a = 0,max=datas.size(); a < max; ++a) {
            // Type 10 tags a goods row for the adapter, just as 12 tags a brand header and 13 a
            // section.
            datas.get(a).setItemType(10);//设置格式
            if (a%3==0&&headerIndex<maxCount){
                items.add(headerItems.get(headerIndex));
                ++headerIndex;
            }
            items.add(datas.get(a));
        }
        // pageIndex advances only after a non-empty page. Rows are then appended after those
        // already shown, including the sections, rather than replacing them.
        pageIndex++;
        mallAdapter.addData(items);
        mallAdapter.loadMoreComplete();
    }
    private void setCategoryItems(List<BannerBean.ListBean> datas){
        categoryAdapter.setNewData(datas);
    }
    private void setLuckyFishers(List<AwardDetail> datas){
        luckyFisherAdapter.setNewData(datas);
    }
    private void setCommentList(List<MallOrderBean> datas){
        // New data replaces the ticker rows. The ticker is restarted from the top only when it is
        // not running, which happens before the first load and after each pass ends.
        commentAdapter.setNewData(datas);
        if (commentTimer==null||commentTimer.isDisposed()){
            commentRecycler.scrollToPosition(0);
            startCommentAutoScroll();
        }
    }


    private void applyTodayGoods(BaseBean<MallBrandBean> data) {
        // Clearing first means an empty or failed header request yields a goods page with no
        // headers instead of reusing the previous page's headers. pageIndex above 1 selects
        // load-more; at 1, loadMainGoods requests page 1.
        headerItems.clear();
        if (data != null && data.list != null && data.list.size() > 0) {
            for (int i = 0; i < data.list.size(); ++i) {
                data.list.get(i).setItemType(12);
            }
            headerItems.addAll(data.list);
        }
        loadMainGoods(pageIndex>1);

    }
    private void openLuckyAward(){
        Intent intent=new Intent(activity, VoucherAwardHomeActivity.class);
        // The award screen is opened with "position" 1, whichever winner was tapped.
        intent.putExtra("position",1);
        startActivity(intent);
        smoothEntry();
    }

    private void initHeaderView() {
        // Inflates the header once; the init calls below need the views found here, and
        // mallAdapter must already exist from initMallList. setHeaderAndEmpty(true) keeps the
        // header shown together with the empty-state view.
        View view = View.inflate(context, R.layout.item_tab3_today_sale, null);
        bannerView = view.findViewById(R.id.banner);
        categoryRecycler = view.findViewById(R.id.recycler_category);
        commentRecycler = view.findViewById(R.id.rv_order_comment);
        luckyRecycler = view.findViewById(R.id.rv_lucky_man);
        initCategoryList();
        bindIntroducerViews(view);//初始化分销员
        initCommentList();
        initLuckyList();
        bindLimitViews(view);
        bindMultiTypeViews(view);
        mallAdapter.setHeaderAndEmpty(true);
        mallAdapter.addHeaderView(view);
    }
    private void readArguments(){
        Bundle args = getArguments();
        // The fragment must be created with an arguments bundle; getArguments returning null makes
        // this line fail. categoryType defaults to "".
        categoryType = args.getString("type", "");
    }

    private void setTopBannerItems(final List<BannerBean.ListBean> datas) {
        // More than three items shows the block, with indexes 0, 1 and 2 in the three fixed
        // images, each opening its own item's link. Three or fewer items hide the block.
        if (datas.size()>3){
            Glide.with(context).load(datas.get(0).getImgurl()).into(multiOneImage);
            multiOneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils2.openLink((BaseActivity) getActivity(),datas.get(0).getUrl());
                }
            });

            Glide.with(context).load(datas.get(1).getImgurl()).into(multiTwoImage);
            multiTwoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils2.openLink((BaseActivity) getActivity(),datas.get(1).getUrl());
                }
            });

            Glide.with(context).load(datas.get(2).getImgurl()).into(multiThreeImage);
            multiThreeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils2.openLink((BaseActivity) getActivity(),datas.get(2).getUrl());
                }
            });
            multiTypeRootView.setVisibility(View.VISIBLE);
        }else{
            multiTypeRootView.setVisibility(View.GONE);
        }
        List<BannerBean.ListBean> subDatas = new ArrayList<>();
        // Items from index 3 onward fill the grid, so three or fewer items give it an empty list.
        // With 7 items, indexes 3 to 6 become four cells, which is one row of the 4-column grid.
        for (int a = 3; a < datas.size(); ++a) {
            subDatas.add(datas.get(a));
        }
        multiTypeAdapter.setNewData(subDatas);
    }
    private void showIntroducer(MallIntroducerBean data) {
        // The card is shown only when the response has introducer info. The share is posted with
        // key "BT_SHARE_SHOW" for event bus subscribers outside this fragment, even when it is
        // null.
        if (data!=null&&data.info!=null){
            final MallIntroducerBean.MallIntroducerShare share=data.getShare();
            KeyValueHolder keyValue=new KeyValueHolder("BT_SHARE_SHOW",share);
            org.greenrobot.eventbus.EventBus.getDefault().post(keyValue);
            distributorLayout.setVisibility(View.VISIBLE);
            recommendText.setText("为您推荐正品特价");
            nicknameText.setText(data.info.getNickname());
            // The avatar is loaded as a bitmap and resized to 150x150 before it is shown.
            Glide.with(activity).load(data.info.getHeadimg()).asBitmap().override(150, 150).into(headImageView);
            headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FisherDetailActivity.showActivity((BaseActivity) getActivity(), String.valueOf(data.info.getUserid()));
                }
            });
            shareView.setOnClickListener(new View.OnClickListener() {
                private void shareIntroducer(){
                    // The share data is read again at click time, and a missing share makes the
                    // click do nothing.
                    MallIntroducerBean.MallIntroducerShare share=data.getShare();
                    if (share==null){
                        return;
                    }
                    UMShare umShare=new UMShare(activity);
                    umShare.setShareDataWithUser(0,-1,share.getUrl(),share.getTitle(),
                            share.getText(),share.getImg(),
                            share.getMiniweixin_appid(),share.getMiniweixin_url());
                    umShare.show();
                }
                @Override
                public void onClick(View view) {
                    shareIntroducer();
                }
            });
        }else {
            distributorLayout.setVisibility(View.GONE);
        }
    }


    private void bindIntroducerViews(View view) {
        distributorLayout = view.findViewById(R.id.contl_distrubuter);
        recommendText = view.findViewById(R.id.tv_content);
        nicknameText = view.findViewById(R.id.tv_shop_name);
        headImageView = view.findViewById(R.id.eiv_head);
        shareView = view.findViewById(R.id.tv_share);
        // The card starts hidden and stays hidden until showIntroducer finds introducer info.
        distributorLayout.setVisibility(View.GONE);
    }

    private void initMallList() {
        mRVShop.setLayoutManager(new LinearLayoutManager(context));
        mallAdapter = new MallMultiListAdapter(null);
        // The list is a single vertical column with a divider drawn between rows.
        mRVShop.addItemDecoration(new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));
        mRVShop.setAdapter(mallAdapter);
        // 监听list滑动
        mRVShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Returns -1 when no row is fully visible, for example when one tall row covers
                // the screen; the button is then left as it is. Past index 5 the back-to-top
                // button appears, and INVISIBLE keeps its layout space.
                int firstVisibleItemIndex=((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemIndex<0){
                    return;
                }
                if (firstVisibleItemIndex>5){
                    mIvToTop.setVisibility(View.VISIBLE);
                }else {
                    mIvToTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        mallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = mallAdapter.getData().get(position);
                // Only goods rows open the detail screen, keyed by "shopid"; section and brand
                // header rows ignore clicks.
                if (item instanceof GoodsItem){
                    GoodsItem itemModel=(GoodsItem) item;
                    Intent intent = new Intent(activity, FishmallDetailActivity.class);
                    intent.putExtra("shopid", itemModel.getGoods_id());
                    startActivity(intent);
                    smoothEntry();
                }
            }
        });
        mallAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more runs only after the first goods page has arrived. It fetches the
                // headers for pageIndex and then that goods page, through the same chain a refresh
                // uses.
                if (pageIndex>1){
                    loadTodayGoodsPage(pageIndex);}
            }
        },mRVShop);
    }

    private void initCategoryList() {
        categoryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new BaseQuickAdapter<BannerBean.ListBean, BaseViewHolder>(R.layout.item_category) {
            @Override
            protected void convert(BaseViewHolder helper, BannerBean.ListBean item) {
                LinearLayout layout = helper.getView(R.id.ll_container);
                EaseImageView image = helper.getView(R.id.eiv_img);
                // Each cell is square and one fifth of the screen width, with an icon one twelfth
                // of the width. A 1080 px screen gives 216 px cells with 90 px icons, so five
                // cells fill a row.
                int screenWidth = ScreenUtils.getScreenWidth();
                int width = screenWidth / 5;
                ViewGroup.LayoutParams lp = layout.getLayoutParams();
                lp.width = width;
                lp.height = width - SizeUtils.dp2px(0);
                layout.setLayoutParams(lp);
                ViewGroup.LayoutParams lp2 = image.getLayoutParams();
                lp2.width = screenWidth / 12;
                lp2.height = screenWidth / 12;
                image.setLayoutParams(lp2);
                image.setShapeType(2);
                image.setRadius(2);
                helper.setText(R.id.tv_title, item.getTitle());
                Glide.with(mContext).load(item.getImgurl()).asBitmap().into(image);
            }
        };
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerBean.ListBean item = categoryAdapter.getData().get(position);
                AppUtils2.getInstance();
                AppUtils2.openLinkWithTitle((BaseActivity) activity, item.getUrl(), item.getTitle());
            }
        });
        categoryRecycler.setAdapter(categoryAdapter);
    }

    private void initLuckyList() {
        luckyRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Every winner card gets 12dp margins, except a 6dp margin on the third side of the four
        // given to MarginItemDecoration.
        luckyRecycler.addItemDecoration(new MarginItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(6), SizeUtils.dp2px(12)));
        luckyFisherAdapter = new AwardFisherAdapter(R.layout.item_award_lucky_fisher);
        luckyRecycler.setAdapter(luckyFisherAdapter);
        luckyFisherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openLuckyAward();
            }
        });
    }

    private void initBackToTop(){
        // The button is moved 102dp above the bottom only when its parent uses FrameLayout params;
        // otherwise its layout position stays. A tap jumps straight to the first position, the
        // header, without animation.
        ViewGroup.LayoutParams lp=mIvToTop.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flp=(FrameLayout.LayoutParams)lp;
            flp.bottomMargin=SizeUtils.dp2px(102);
            mIvToTop.setLayoutParams(flp);
        }
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRVShop.scrollToPosition(0);
            }
        });
    }

    private void initCommentList() {
        commentRecycler.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new MallOrderCommentAutoScrollAdatper(R.layout.item_mall_order_comment);
        commentRecycler.setAdapter(commentAdapter);
        // Every ticker row opens the same dynamic list, type 5, whichever row is tapped.
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicListActivity.showActivity((BaseActivity) activity, 5, "商品评价动态");
            }
        });

    }
    private void startCommentAutoScroll(){
        // First tick after 3 s, then one every 5 s; ticks are handled on the main thread, where
        // the list and the adapter are touched.
        commentTimer = Observable.interval(3, 5, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The old index is compared before the increment. With 4 rows, ticks compare 3<=0,
                // 3<=1 and 3<=2 and scroll on; the fourth compares 3<=3, ends the pass, stops the
                // timer and reloads the rows, which restarts the ticker through setCommentList. An
                // empty list ends the pass on its first tick.
                if (commentAdapter.getData().size()-1<=commentScrollIndex++){
                    commentScrollIndex=0;
                    commentTimer.dispose();
                    loadMallGoods(false);
                }
                if (commentRecycler.getChildCount()>0){
                    // Scrolls by the distance to the next 80dp row boundary, which absorbs any
                    // partial offset. With 80dp = 240 px and an offset of 100 px, it scrolls 240 -
                    // 100 = 140 px. The scroll still runs on the tick that ends a pass.
                    commentRecycler.smoothScrollBy(0,SizeUtils.dp2px(80)-commentRecycler.computeVerticalScrollOffset()%SizeUtils.dp2px(80));
                }

            }
        });
    }

    private void bindMultiTypeViews(View view) {
        multiTypeRootView = view.findViewById(R.id.constrl_root_multi_type_goods);
        multiTypeGoodsList = view.findViewById(R.id.rv_multi_type_goods);
        multiOneImage = view.findViewById(R.id.iv_multi_one);
        multiTwoImage = view.findViewById(R.id.iv_multi_two);
        multiThreeImage = view.findViewById(R.id.iv_multi_three);
        // Image one is a half-width square. Images two and three are half width and quarter
        // height, so the two together match the height of image one; a 1080 px width gives 540x540
        // and two 540x270 images.
        int width = AppConstants.DISPLAY_WIDTH;
        ViewGroup.LayoutParams lp = multiOneImage.getLayoutParams();
        lp.width = width / 2;
        lp.height = width / 2;
        multiOneImage.setLayoutParams(lp);

        ViewGroup.LayoutParams lp2 = multiTwoImage.getLayoutParams();
        lp2.width = width / 2;
        lp2.height = width / 4;
        multiTwoImage.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp3 = multiThreeImage.getLayoutParams();
        lp3.width = width / 2;
        lp3.height = width / 4;
        multiThreeImage.setLayoutParams(lp3);

        // The grid has four columns, and nested scrolling is turned off so the grid moves with the
        // outer list instead of scrolling on its own.
        multiTypeGoodsList.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        multiTypeAdapter = new BaseQuickAdapter<BannerBean.ListBean, BaseViewHolder>(R.layout.item_simple_image) {
            @Override
            protected void convert(BaseViewHolder helper, final BannerBean.ListBean item) {
                LinearLayout layout = helper.getView(R.id.ll_root);
                ImageView image = helper.getView(R.id.eiv_img);
                // Each cell is a quarter of the width with 1.2 times that height, and the image is
                // 85% of the cell, centred by the top margin. For 1080 px: the cell is 270x324,
                // the image 229x274, and the top margin (324-274)/2 = 25.
                int layoutWidth=width / 4;
                int imageWidth=(int)(layoutWidth*0.85f);
                layout.setBackgroundResource(R.drawable.shape_corner0_stgray);
                ViewGroup.LayoutParams lp = layout.getLayoutParams();
                lp.width = layoutWidth;
                lp.height = (int)(layoutWidth*1.2f);
                layout.setLayoutParams(lp);
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) image.getLayoutParams();
                lp2.width = imageWidth;
                lp2.height = (int)(imageWidth*1.2f);
                lp2.topMargin=(lp.height-lp2.height)/2;
                image.setLayoutParams(lp2);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(item.getImgurl()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils2.openLink((BaseActivity) mContext, item.getUrl());
                    }
                });
            }
        };
        multiTypeGoodsList.setNestedScrollingEnabled(false);
        multiTypeGoodsList.setAdapter(multiTypeAdapter);
    }
    public void showCityBanners(List<BannerBean.ListBean> datas) {
        // A null list is ignored and the carousel keeps its current images; otherwise bannerList
        // is replaced so click indexes match the new image order.
        if (datas == null) {
            return;
        }
        bannerList.clear();
        bannerList.addAll(datas);
        List<String> useDatas=new ArrayList<>();
        for (int a = 0, max = bannerList.size(); a < max; ++a) {
            useDatas.add(bannerList.get(a).getImgurl());
        }
        bannerView.setImages(useDatas);
        bannerView.start();
    }

    private void initBanner() {
        ViewGroup.LayoutParams lp = bannerView.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth();
        // The banner spans the screen width at 0.275 of it in height, so 1080 px wide gives 297 px
        // tall.
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.275);
        bannerView.setLayoutParams(lp);
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setBannerStyle(1);
        bannerView.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                BannerBean.ListBean item = bannerList.get(i);
                AppUtils2.openLinkWithTitle((BaseActivity) activity, item.getUrl(), item.getTitle());
            }
        });
    }
    private void loadMainGoods(boolean more) {
        // Requests 9 goods per page. With more false, pageIndex is reset and page 1 is requested.
        // A failure passes null on, so the adapter marks load-more as failed.
        if (!more) {
            pageIndex = 1;
        }
        mallApi.loadPageByCategory(mainCategory, subCategory, 9, more ? pageIndex : 1, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean data) {
                onMallGoodsLoaded(data.list);
            }
            @Override
            public void onFailed(BaseBean data) {
                onMallGoodsLoaded(null);
            }
        });
    }


    private void showLimitSale(BaseEntity<MallLimitSaleBean> data) {
        final MallLimitSaleBean item = data.info;
        // Without sale info or an end time the card is hidden and no timer runs.
        if (item == null||item.getEnd_time()==null) {
            limitRootView.setVisibility(View.GONE);
            return;
        }
        limitRootView.setVisibility(View.VISIBLE);
        // Any running countdown is stopped before a new one starts, so a reload never leaves two
        // timers ticking.
        if (limitTimer != null && !limitTimer.isDisposed()) {
            limitTimer.dispose();
        }
        // Remaining seconds are measured from the response's server time, not the device clock, to
        // the sale end time.
        limitRemainSeconds = TimeUtils.getTimeSpan(AppUtils2.parseDateTime(data.server_time), AppUtils2.parseDateTime(item.getEnd_time()), TimeConstants.SEC);
        showCountdown(limitRemainSeconds);
        // Ticks every second on the main thread and stops when the fragment is destroyed. At zero
        // it stops the timer and reloads the sale, which restarts the countdown for the next item.
        // Ticks are ignored while the activity is null or finishing.
        limitTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (limitRemainSeconds > 0) {
                            --limitRemainSeconds;
                            showCountdown(limitRemainSeconds);
                        } else {
                            limitTimer.dispose();
                            loadLimitSale();
                        }
                    }
                });
        String priceUnit = getResources().getString(R.string.RMB);
        goodsTitleText.setText(item.getName());
        // The discount rate gets the "折" suffix in red at 13 (device-independent size), followed
        // by the plain notice text.
        SpannableStringBuilder spannableString = new SpanUtils()
                .append(item.getZk_rate() + "折")
                .setForegroundColor(Color.RED)
                .setFontSize(13, true)
                .append(" 快抢，每小时更新一款")
                .create();
        limitDiscountText.setText(spannableString);
        // Prices are parsed with Float.valueOf, so each must be a numeric string. Trailing zeros
        // are removed before the currency unit is prefixed; the sell price fills both app price
        // fields.
        minPriceText.setText(priceUnit+ AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getHd_price())));
        appPriceText1.setText(priceUnit+AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getSell_price())));
        appPriceText2.setText(priceUnit+AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getSell_price())));
        marketPriceText.setText(priceUnit+AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getMarket_price())));

        // The product image is resized to 450x450 when loaded.
        Glide.with(context).load(item.getImg()).override(450, 450).into(limitImage);
        limitRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FishmallDetailActivity.class);
                intent.putExtra("shopid", item.getGoods_id());
                startActivity(intent);
                smoothEntry();
            }
        });
    }

    private void bindLimitViews(View view) {
        limitRootView = view.findViewById(R.id.constl_root_limit);
        limitBackground = view.findViewById(R.id.eiv_background);
        limitImage = view.findViewById(R.id.eiv_img);
        limitDiscountText = view.findViewById(R.id.tv_limit_discount);
        goodsTitleText = view.findViewById(R.id.tv_goods_title);
        marketPriceText = view.findViewById(R.id.tv_mall_price);
        appPriceText1 = view.findViewById(R.id.tv_app_price_1);
        appPriceText2 = view.findViewById(R.id.tv_app_price_2);
        minPriceText = view.findViewById(R.id.tv_min_price);
        hourView = view.findViewById(R.id.stv_hour);
        minuteView = view.findViewById(R.id.stv_minute);
        secondView = view.findViewById(R.id.stv_second);
        int width = AppConstants.DISPLAY_WIDTH;
        ViewGroup.LayoutParams lp = limitBackground.getLayoutParams();
        // The background spans the display width minus 24dp, at a fixed 1039:469 aspect. With 1080
        // px and 24dp = 72 px, it is 1008 px wide and 1008 / 1039 * 469 ≈ 455 px tall.
        lp.width = width - SizeUtils.dp2px(24);
        lp.height = (int) (lp.width / 1039f * 469f);
        limitBackground.setLayoutParams(lp);
    }
    private void showCountdown(long countdown) {
            StringBuffer hourBuffer = new StringBuffer();
            StringBuffer minuteBuffer = new StringBuffer();
            StringBuffer secondBuffer = new StringBuffer();
            long allSeconds = countdown;
            // Splits the total into hours, minutes and seconds, each zero-padded to two digits:
            // 3725 gives "01", "02", "05". Hours above 99 show more digits, since only the hour is
            // never wrapped.
            long hour = allSeconds / 3600;
            allSeconds %= 3600;
            long minute = allSeconds / 60;
            long second = allSeconds % 60;
            if (hour < 10) {
                hourBuffer.append("0");
            }
            hourBuffer.append(hour);
            if (minute < 10) {
                minuteBuffer.append("0");
            }
            minuteBuffer.append(minute);
            if (second < 10) {
                secondBuffer.append("0");
            }
            secondBuffer.append(second);
            hourView.setText(hourBuffer);
            minuteView.setText(minuteBuffer);
            secondView.setText(secondBuffer);
    }
}
