/*
 * Shows a paged two-column grid of goods filtered by type, tid and cid from the fragment
 * arguments. loadData(false) restarts at page 1 and loadData(true) asks for the stored page, and
 * each result goes to setListData, which hands the list and page to AppUtils2.setPageData and
 * keeps the page it returns. Tapping a cell opens the detail screen with that goods id.
 * Pull-to-refresh is switched off, so a reload comes only from the overridden loadData() or from a
 * REFRESH_FLAG string posted on EventBus, and a "totop" string scrolls back to the first item.
 */
package com.syrinor.app.ui.fragment.passfree;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.databinding.ItemPassFreeListBinding;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.adapter.BaseDataBindingAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MarginItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PassFreeClassifyFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Page to send with the next request; a fresh load resets it to 1, and setPageData's return
     * value replaces it after each successful response.
     */
    private int page;

    private MallRequest mallRequest;
    private BaseQuickAdapter<GoodsItem, BaseViewHolder> adapter;//商品列表
    private int type;
    private int tid;
    private int cid;

    /**
     * For a fresh load the ternary assigns 1 to page before passing it, so later load-more calls
     * build on that reset; the two empty strings are fixed filter arguments. On failure the
     * adapter is only told the load-more failed, and the list and page stay as they were.
     */
    private void loadData(boolean isLoadMore) {

        mallRequest.loadGoodsPageByFilter(tid, cid, "", "", type, isLoadMore?page:(page=1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean baseBean) {
                setListData(baseBean.list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }



    /**
     * Requires arguments to have been set; a missing key falls back to type -1, or to 0 for tid
     * and cid.
     */
    private void initArguments() {
        type = getArguments().getInt("type",-1);
        tid = getArguments().getInt("tid",0);
        cid = getArguments().getInt("cid",0);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mRVList.setLayoutManager(new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false));
        // One 6dp margin, converted to pixels, is used on all four sides of every cell.
        int spanDp=SizeUtils.dp2px(6);
        mRVList.addItemDecoration(new MarginItemDecoration(spanDp,spanDp,spanDp,spanDp));
        mRVList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter=new BaseDataBindingAdapter<ItemPassFreeListBinding,GoodsItem, BaseViewHolder>(R.layout.item_pass_free_list) {

            @Override
            protected void convertItem(BaseViewHolder helper, GoodsItem item, int layoutPosition) {
                // Sale price in red at 15dp, a 10-wide space, then the market price in light grey
                // struck through, each prefixed with the currency string resource.
                SpannableStringBuilder stringBuilder = new SpanUtils()
                        .append(getResources().getString(R.string.RMB) + item.getSell_price())
                        .setFontSize(15, true).setForegroundColor(Color.RED)
                        .appendSpace(10)
                        .append(getResources().getString(R.string.RMB) + item.getMarket_price())
                        .setForegroundColor(Color.LTGRAY).setStrikethrough().create();
                viewBinding.tvPrice.setText(stringBuilder);
                ViewGroup.LayoutParams layoutParams = viewBinding.goodsImage.getLayoutParams();
                // Each image becomes a square of half the screen width minus 36dp; for example a
                // 1080px screen where 36dp is 108px gives (1080 - 108) / 2 = 486px.
                layoutParams.height=layoutParams.width=(AppConstants.DISPLAY_WIDTH-SizeUtils.dp2px(36))/2;
                viewBinding.goodsImage.setLayoutParams(layoutParams);
                // The tag shows only when goods_type is 3 and is set to GONE otherwise, so a
                // recycled cell does not keep it.
                viewBinding.goodsTypeTag.setVisibility(item.getGoods_type()==3?View.VISIBLE:View.GONE);
            }
        };
        mRVList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The click position indexes the adapter data directly to get the goods id.
                int shopid = adapter.getData().get(i).getGoods_id();
                openGoodsDetail(shopid);
            }
        });
        // Bound to mRVList, so scrolling to the end calls loadData(true) with the stored page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList);
    }

    public void setListData(List<GoodsItem> goodsBeans) {
        // setPageData receives the adapter, the new items, the current page and an empty-list
        // message, and what it returns is the page for the next request.
        page = AppUtils2.getInstance().setPageData(activity, adapter, goodsBeans, page, "还没有商品哦");

    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    @Override
    protected void initView() {
        // The check keeps a second initView on the same instance from registering twice; onDestroy
        // removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefreshLayout.setEnabled(false);
        initArguments();
        initRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Builds the request helper as a side effect and returns no presenter; mallRequest is
        // assigned nowhere else, so every load depends on this having run.
        mallRequest = new MallRequest((BaseActivity) getActivity());
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every String posted on the default EventBus; any string other than the two handled
     * here is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        if (AppConstants.REFRESH_FLAG.equals(event)) {
            loadData();
        }else if ("totop".equals(event)){
            mRVList.scrollToPosition(0);
        }
    }

    /**
     * 打开商品详情
     */
    private void openGoodsDetail(int shopid) {
        Intent intent = new Intent(activity, FishmallDetailActivity.class);
        intent.putExtra("shopid", shopid);
        startActivity(intent);
        smoothEntry();
    }

}
