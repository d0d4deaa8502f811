/*
 * Shows a two-column staggered grid of short videos, fetched page by page through ArticleApi. The
 * results are filtered by a type, a source key and a city code read from shared preferences,
 * unless the arguments say to ignore the city. initView reads the fragment arguments, resolves the
 * city code, and wires up the list, the back-to-top button and an EventBus subscription. loadData
 * and loadVideos then fetch pages, and pageIndex is the shared state that decides whether
 * showVideos replaces or appends data. Sticky KeyValueHolder events can switch the video type or
 * trigger a full refresh.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.ArticleApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.ShortVideoScrollActivity;
import com.syrinor.app.ui.adapter.ShortVideoListAdapter;
import com.syrinor.app.utils.AppUtils2;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ShortVideoFragment extends MVPBaseFragment {


    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    /**
     * Request helper created in createPresenter; every page load goes through it, so it has to
     * exist before loadVideos runs.
     */
    private ArticleApi videoModel;
    private int videoType;
    private int sourceKey;
    private String cityCountyId;
    private ShortVideoListAdapter videoAdapter;
    private boolean ignoreCityId;
    /**
     * Page number for the next request: a fresh load sets it to 1 and showVideos advances it after
     * each non-empty page, so after page 1 arrives it already holds the page a load-more should
     * fetch.
     */
    private int pageIndex;


    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    /**
     * Reads cityCountyId from the SP_LOC_INFO preferences, or keeps the current value when the
     * arguments ask to ignore the city. A code longer than four characters that does not end in 00
     * becomes its first four characters plus 00, e.g. 123456 becomes 123400; shorter codes or
     * codes already ending in 00 pass through unchanged.
     */
    private void loadCityId() {
        if (ignoreCityId) {
            return;
        }
        cityCountyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
        if (cityCountyId.length() > 4) {
            //末尾不是00则要拼接
            if (!cityCountyId.endsWith("00")) {
                cityCountyId = cityCountyId.substring(0, 4) + "00";
            }
        }
    }

    /**
     * getArguments() is dereferenced directly, so the fragment must be created with a bundle
     * holding type, key and ignore_cityid.
     */
    private void readArguments() {
        videoType = getArguments().getInt("type");
        sourceKey = getArguments().getInt("key");
        ignoreCityId = getArguments().getBoolean("ignore_cityid");

    }


    @Override
    protected void loadData() {
        // Re-reads the city code so a refresh picks up a changed location, then fetches page 1.
        loadCityId();
        loadVideos(false);
    }


    @Override
    protected void initView() {
        mLlRoot.setBackgroundColor(getResources().getColor(R.color.split_color_1));
        // Arguments must be read before loadCityId, because ignoreCityId decides whether the city
        // is read at all.
        readArguments();
        loadCityId();
        setupRecycler();
        setupScrollListeners();
        // The guard avoids a double registration if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void setupScrollListeners() {
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Uses the accumulated scroll offset rather than dy, so the button tracks absolute
                // position: it shows once the list is scrolled more than one screen height down
                // and hides again above that.
                int totalScrollY = mRVList.computeVerticalScrollOffset();
                if (totalScrollY > ScreenUtils.getScreenHeight()) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.GONE);
                }
            }
        });
        mIvTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRVList.scrollToPosition(0);
            }
        });
    }

    private void setupRecycler() {
        int spans = 2;
        // Item spacing is 5dp converted to pixels for the current screen density.
        final int spacing = SizeUtils.dp2px(5);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spans, StaggeredGridLayoutManager.VERTICAL);
        mRVList.setLayoutManager(layoutManager);
        videoAdapter = new ShortVideoListAdapter(R.layout.item_short_video_list);
        videoAdapter.openLoadAnimation(3);
        mRVList.setAdapter(videoAdapter);

        mRVList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                parent.getChildAdapterPosition(view);
                // Each item gets a horizontal inset of twice the spacing (10dp) on both sides and
                // no vertical inset.
                outRect.set(spacing * 2, 0, spacing * 2, 0);
            }
        });
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openVideoDetail(position);
            }

        });
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                //没有更多直接返回
                if(videoAdapter.getData().size()<10){
                    return;
                }
                loadVideos(true);
            }

        }, mRVList);

    }

    @Override
    protected BasePresenter createPresenter() {
        // Only the ArticleApi is built here, from the host activity cast to BaseActivity; no
        // presenter is returned.
        videoModel = new ArticleApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes every sticky event on the default bus, so a held KeyValueHolder is not replayed
        // to later subscribers.
        EventBus.getDefault().removeAllStickyEvents();

        super.onDestroy();
    }


    /**
     * Being sticky, the last KeyValueHolder posted before registration is delivered as soon as
     * initView registers.
     */
    @Subscribe(sticky = true)  //开启对粘性事件的接收
    public void onEventBus(KeyValueHolder keyValueHolder) {
        if (keyValueHolder != null && keyValueHolder.getMap() != null) {
            Object type = keyValueHolder.getMap().get("type");
            // An Integer under "type" switches the category and reloads from page 1.
            if (type != null && type instanceof Integer) {
                videoType = (int) type;
                loadVideos(false);
            }
        }
        if (keyValueHolder != null && MainActivity.HOME_REFRESH.equals(keyValueHolder.mStr)) {
            // A home-refresh signal reloads only while this fragment is the one visible to the
            // user.
            if (getUserVisibleHint()) {
                loadData();
            }
        }


    }

    /**
     * @param isMore 是否加载更多
     */
    private void loadVideos(final boolean isMore) {
        // isMore picks the page: a load-more sends the current pageIndex, while a fresh load
        // assigns 1 to pageIndex inline and sends that.
        videoModel.loadCityCidPage(cityCountyId, videoType, sourceKey, isMore ? pageIndex : (pageIndex = 1), new RequestContract.ResultCallback<BaseBean<DynamicFeedItem>>() {
            @Override
            public void onFailed(BaseBean<DynamicFeedItem> result) {
                // On failure the refresh spinner stops, a toast shows the result's message or the
                // fallback text, and the host activity is finished with the exit transition.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                AppUtils2.getInstance().showResultToastWithMessage(result, "加载失败");
                if (getActivity() != null)
                    getActivity().finish();
                smoothExit();
            }
            @Override
            public void onSuccessful(BaseBean<DynamicFeedItem> result) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                showVideos(result.list);
            }
        });
    }

    /**
     * A null or empty list on page 1 clears the adapter and adds the empty view only if none is
     * attached yet; on a later page it just ends load-more.
     */
    private void showVideos(List<DynamicFeedItem> dynamicVideoList) {
        if (dynamicVideoList == null) {
            if (pageIndex == 1) {
                videoAdapter.setNewData(null);
                if (videoAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, videoAdapter, "还没有数据哦~");
                }
            } else {
                videoAdapter.loadMoreEnd();
            }
            return;
        }
        final int size = dynamicVideoList.size();
        if (size == 0) {
            if (pageIndex == 1) {
                videoAdapter.setNewData(null);
                if (videoAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, videoAdapter, "还没有数据哦~");
                }
            } else {
                videoAdapter.loadMoreEnd();
            }
            return;
        } else {
            // The post-increment compares the old value and then advances it. With pageIndex 1 and
            // 10 items, the data replaces the list, preloading starts 4 items from the end, and
            // pageIndex becomes 2 for the next load-more. With 7 items, load-more is switched off.
            if (pageIndex++ == 1) {
                videoAdapter.setNewData(dynamicVideoList);
                if (size >= 10) {
                    videoAdapter.setPreLoadNumber(4);
                } else {
                    videoAdapter.setEnableLoadMore(false);
                }
            } else {
                videoAdapter.addData(dynamicVideoList);
            }
            videoAdapter.loadMoreComplete();
        }
    }

    /**
     * Starts the scrolling player with the type, the page counter under "key", the tapped position
     * and the adapter's full item list, cast to Serializable for the intent.
     */
    private void openVideoDetail(int index) {
        Intent intent = new Intent(activity, ShortVideoScrollActivity.class);
        intent.putExtra("type", videoType);
        intent.putExtra("key", pageIndex);
        intent.putExtra("position", index);
        intent.putExtra("angel_class", (Serializable) videoAdapter.getData());
        startActivity(intent);
        smoothEntry();
    }


}
