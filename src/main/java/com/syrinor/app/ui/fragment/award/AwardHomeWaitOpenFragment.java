/*
 * Shows a paged, vertically scrolling list of AwardBean items fetched through AwardPresenter, and
 * opens AwardDetailActivity for a tapped item. Fragment arguments set the category and type sent
 * with every request, and the type also picks the EventBus key. A refresh restarts at page 1,
 * while a load-more asks for the page stored from the previous result. Each success posts a
 * KeyValueHolder saying whether items are present, then hands the page to AppUtils2. A back-to-top
 * button appears once the list has scrolled far enough.
 */
package com.syrinor.app.ui.fragment.award;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.award.AwardBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.award.AwardDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardWaitAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AwardHomeWaitOpenFragment  extends MVPBaseFragment{
    private AwardWaitAdapter waitAdapter;
    private int pageNum=1;
    private int category;
    /**
     * Page sent on the next load-more. Every refresh request resets it to 1, and each successful
     * page replaces it with the value setPageData returns.
     */
    private int nextPage;
    private boolean loaded;
    private int type=1;

    private AwardPresenter awardPresenter;
    /**
     * Key of the visibility event posted after each successful load. It is chosen from type in
     * initArguments.
     */
    private String tagKey="SHOW_NEW_TAG_WAIT";

    /**
     * Without arguments, the field defaults stay: category 0, type 1 and tagKey SHOW_NEW_TAG_WAIT.
     * Missing keys fall back to the same values, so a bundle holding only type=2 gives category 0
     * and tagKey SHOW_NEW_TAG_HOUR_WAIT. Any type other than 2 keeps SHOW_NEW_TAG_WAIT.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            category=arguments.getInt("category",0);
            type = arguments.getInt("type",1);
            if(type == 2){
                tagKey= "SHOW_NEW_TAG_HOUR_WAIT";
            }else {
                tagKey= "SHOW_NEW_TAG_WAIT";
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));

        // The adapter is created here, and requestData and its callbacks dereference waitAdapter,
        // so this must run before any request.
        waitAdapter = new AwardWaitAdapter(R.layout.item_award_wait_list);
        mRVList.setAdapter(waitAdapter);
        waitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i is the clicked position in the adapter's current data. The item's hy_id is
                // passed under EXTRA_ID.
                AwardBean item = AwardHomeWaitOpenFragment.this.waitAdapter.getData().get(i);
                Intent intent=new Intent(AwardHomeWaitOpenFragment.this.context, AwardDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, item.getHy_id());
                AwardHomeWaitOpenFragment.this.context.startActivity(intent);
                smoothEntry();
            }
        });
        // Load-more passes true, so the stored nextPage is fetched and the refresh spinner is not
        // switched on.
        waitAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(true);
            }
        }, mRVList);
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                // DISPLAY_HEIGHT serves as the pixel scroll-offset threshold. Past it, the
                // back-to-top button shows; at or below it, the button is hidden but keeps its
                // space.
                if (verticalOffset > AppConstants.DISPLAY_HEIGHT) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.INVISIBLE);
                }
            }
        });
    }



    @Override
    protected void initView() {
        initArguments();
        initRecycler();
    }
    @Override
    protected BasePresenter createPresenter() {
        // The presenter lives in awardPresenter, and null is handed to the base class. All requests
        // in this fragment go through awardPresenter.
        awardPresenter = new AwardPresenter((BaseActivity) getActivity());
        return null;
    }
    @OnClick(R.id.iv_totop)
    public void onClick() {
        // Jumps straight to the first item without animation.
        mRVList.scrollToPosition(0);
    }
    private void requestData(final boolean isLoadMore) {
        // Only a refresh turns the spinner on, and both callbacks turn it off.
        if(!isLoadMore)
            swipeRefreshLayout.setRefreshing(true);
        // The page argument is chosen inline. For a load-more it is the stored nextPage. For a
        // refresh, the assignment nextPage=1 both resets the field and passes 1.
        awardPresenter.loadAwardsDefault(pageNum, category, type,(isLoadMore ? nextPage :(nextPage=1)), new RequestContract.ResultCallback<BaseBean<AwardBean>>() {
            @Override
            public void onFailed(BaseBean<AwardBean> info) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                // Only a failed load-more is reported to the adapter. A failed refresh leaves the
                // current list as it was.
                if (isLoadMore)
                    waitAdapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseBean<AwardBean> info) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                // The event is keyed by tagKey: VISIBLE if this page returned items, GONE if the
                // list is null or empty. An empty load-more page posts VISIBLE if the list already
                // holds items.
                KeyValueHolder<Object, Object> holder = new KeyValueHolder<>(tagKey);
                if ((info.list != null && info.list.size() > 0)
                        || (isLoadMore && !waitAdapter.getData().isEmpty())) {
                    holder.mInt=View.VISIBLE;
                } else{
                    holder.mInt=View.GONE;
                }
                EventBus.getDefault().post(holder);

                // The event is posted before this page reaches the adapter, so the isLoadMore
                // check above sees only the items loaded earlier.
                showList(info.list);
            }
        });
    }
    private void showList(List<AwardBean> infos) {
        // The 300dp empty view is set again before each page is applied.
        AppUtils2.getInstance().setEmptyView(activity, waitAdapter, "暂无待揭晓的鸿运商品，敬请关注~", SizeUtils.dp2px(300), true);
        // setPageData receives the page that was just requested, and its return value becomes the
        // page for the next load-more.
        nextPage = AppUtils2.getInstance().setPageData(activity, waitAdapter, infos, nextPage,"");
    }
    @Override
    protected void loadData() {
        // The first load is a refresh, so it starts at page 1 and shows the spinner.
        requestData(false);
        loaded=false;
    }

}
