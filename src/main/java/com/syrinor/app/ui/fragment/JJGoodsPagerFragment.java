/*
 * Shows a two-column staggered grid of goods for one category, optionally limited to one user,
 * with pull-to-refresh and paged load-more. initView reads the factory arguments into categoryId,
 * userId and sourceType, and every loadGoods request sends them. A refresh asks for page 1 and
 * replaces the list, whether it comes from the first loadData, a pull, or a sticky "refresh"
 * event. Load-more asks for nextPage, which each successful response sets to its pageindex plus
 * one. Sticky KeyValueHolder events also let other screens scroll the list to the top, or ask
 * which of those two actions fits the current scroll position.
 */
package com.syrinor.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.GoodsShowData;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.adapter.JJGoodsAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JJGoodsPagerFragment extends BaseFragment {
    private static final String KEY_CID = "TAG_CID";
    private static final String KEY_PAGE = "TAG_PAGE";
    private static final String KEY_USERID = "TAG_USERID";
    @BindView(R.id.recycle_list)
    public RecyclerView mUIRecyclerView;
    /**
     * Page number that load-more requests. It stays 0 until the first successful response sets it.
     */
    private int nextPage;
    private JJGoodsAdapter goodsAdapter;
    private int categoryId;
    private int userId;
    /**
     * 0 when no user id was given (userId 0) and 1 otherwise, unless a "t" argument overrides it.
     * It is sent as the first argument of getShopList.
     */
    private int sourceType;
    private int pageSize;
    boolean isLoaded;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mRefreshLayout;
    /**
     * Initial data list handed to the adapter in initView.
     */
    private ArrayList<GoodsShowData.ShopItem> goodsList = new ArrayList<>();


    /**
     * Needs non-null arguments, so fragments must be built through newInstance or
     * newInstanceWithUser. A missing key reads as 0: newInstance(5) gives categoryId 5, userId 0
     * and sourceType 0, while newInstanceWithUser(5, 42) gives sourceType 1.
     */
    private void initArguments() {
        categoryId = getArguments().getInt(KEY_CID);
        userId = getArguments().getInt(KEY_USERID);
        sourceType = userId == 0 ? 0 : 1;
        // A "t" argument (type 1 categories) decides the sourceType sent with requests; neither
        // factory puts "t", so fragments built by them keep the one worked out from userId.
        sourceType = getArguments().getInt("t", sourceType);

    }

    /**
     * Every pull reloads page 1 with loadMore false, so the response replaces the list instead of
     * being appended.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadGoods(false, categoryId, 1);
        }
    };

    private void setupRefresh() {
        mRefreshLayout.setOnRefreshListener(refreshListener);

        //设置下拉圆圈上的颜色

        mRefreshLayout.setColorSchemeResources(
                R.color.theme_color);
        // With a DISPLAY_HEIGHT of 1920 the spinner stops 384 px down.
        mRefreshLayout.setProgressViewEndTarget(false,AppConstants.DISPLAY_HEIGHT /5);//修改刷新球出现位置
    }

    /**
     * setRefreshing(true) does not call the listener, so the listener is invoked by hand to start
     * the request. The null check covers the binding clearing mRefreshLayout during the 100 ms
     * delay.
     */
    private void startRefresh() {
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                    refreshListener.onRefresh();
                }
            }
        }, 100);

    }

    /**
     * Sticky, so the last sticky KeyValueHolder on the default bus is delivered as soon as
     * initView registers. POSTING runs this on the poster's thread, and the branches touch views,
     * so events must be posted from the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void EventBusRefresh(KeyValueHolder event) {
        if (event == null) return;
        String mStr = event.mStr;
        if ("refresh".equals(mStr)) {
            startRefresh();
        } else if ("totop".equals(mStr)) {
            mUIRecyclerView.scrollToPosition(0);
        } else if ("status".equals(mStr)) {

            // The cast relies on the StaggeredGridLayoutManager installed in initView. One
            // position comes back per span, and only the first span is checked: at position 0 the
            // reply is "refresh1", otherwise "totop1".
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mUIRecyclerView.getLayoutManager();
            int[] mFirstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);
            String replyStatus = "totop1";
            if (mFirstVisibleItems[0] == 0) {
                replyStatus = "refresh1";
            }
            LogUtils.e(logTag, mFirstVisibleItems[0] + " .. pos");

            // The reply is another sticky KeyValueHolder, so this subscriber also receives it. It
            // matches none of the branches above and is ignored here.
            EventBus.getDefault().postSticky(new KeyValueHolder(replyStatus));
        }

    }


    /**
     * The first load goes through the same delayed refresh path as a pull.
     */
    @Override
    protected void loadData() {
        startRefresh();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler;
    }

    @Override
    public void initView() {

        // EventBus throws if an object registers twice, so a view re-created for the same fragment
        // would fail without this guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        this.initArguments();
        setupRefresh();
        mUIRecyclerView.setBackgroundColor(getResources().getColor(R.color.split_color_1));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        layoutManager.setItemPrefetchEnabled(false);
        mUIRecyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new JJGoodsAdapter(R.layout.item_goods_list, goodsList);
        AppUtils2.getInstance().setEmptyView(activity, goodsAdapter, "还没有发布二手装备哦~");

        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadGoods(true, categoryId, nextPage);
            }
        }, mUIRecyclerView);
        // Kept off so no load-more request runs before a refresh has loaded page 1.
        goodsAdapter.setEnableLoadMore(false);

        goodsAdapter.openLoadAnimation(2);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // shop_id arrives as a string; Integer.parseInt throws if it is not numeric. The
                // host activity must be a BaseActivity for the cast.
                String shop_id = goodsAdapter.getData().get(position).getShop_id();

                EquipmentDetailActivity.showActivity((BaseActivity) activity, Integer.parseInt(shop_id));

            }
        });

        mUIRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

            }
        });

        mUIRecyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public void onDestroy() {

        // This clears every sticky event on the default bus, not only the ones this fragment
        // posted.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }



    /**
     * No user id is stored, so initArguments reads 0 and requests go out with sourceType 0.
     */
    public static JJGoodsPagerFragment newInstance(int cId) {
        JJGoodsPagerFragment pagerFragment = new JJGoodsPagerFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CID, cId);
        pagerFragment.setArguments(args);
        return pagerFragment;
    }
    public static JJGoodsPagerFragment newInstanceWithUser(int cId, int mUserId) {
        JJGoodsPagerFragment pagerFragment = new JJGoodsPagerFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CID, cId);
        args.putInt(KEY_USERID, mUserId);
        pagerFragment.setArguments(args);
        return pagerFragment;
    }



    /**
     * 分页获取商品列表
     */
    public void loadGoods(final boolean loadMore, int cate_id, int page) {
        // Stops the spinner after 10 s even if no response arrives. Each call posts its own timer.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        }, 10000);
        // The null checks skip all view work once the binding has cleared the views, for a
        // response that lands after the view is gone. The error toast still shows in that case.
        ResultObserver<BaseBean> requstDetailsObserver = new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean bean) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                    goodsAdapter.loadMoreFail();
                }
                AppUtils2.getInstance().showErrorToast(bean);
            }

            @Override
            public void loadSucessful(BaseBean bean) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);

                    // For example, a response with pageindex 3 makes the next load-more ask for
                    // page 4.
                    nextPage = bean.pageindex + 1;
                    // An empty page ends load-more and hides its footer; on a refresh the old list
                    // is cleared.
                    if (bean.list.size() == 0) {
                        if (!loadMore) {
                            goodsAdapter.setNewData(bean.list);
                        }
                        goodsAdapter.loadMoreEnd(true);
                    } else {
                        // Load-more appends and marks that load finished. A refresh replaces the
                        // list and turns load-more off when the first page does not fill the
                        // screen.
                        if (loadMore) {
                            goodsAdapter.addData(bean.list);
                            goodsAdapter.loadMoreComplete();
                        } else {
                            goodsAdapter.setNewData(bean.list);
                            goodsAdapter.disableLoadMoreIfNotFullPage(mUIRecyclerView);
                            goodsAdapter.setNotDoAnimationCount(4);
                        }
                    }
                }
            }
        };
        // The third argument is the category passed in, not necessarily the categoryId field. The
        // request runs on the io scheduler, and results come back on the main thread so the
        // observer can touch views.
        RetrofitClient.getService().getShopList(sourceType,userId, cate_id,"",page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(requstDetailsObserver);

    }


}
