/*
 * Lists mall orders of one type as a paged, pull-to-refresh RecyclerView and carries out the order
 * actions its rows raise. initView registers with EventBus, reads the tab position and order type,
 * then wires the adapter and the back-to-top button; loadData requests the first page.
 * requestOrders fetches a page and showOrders replaces, appends or ends load-more while advancing
 * pageNum. Cancel, receive and delete run after a dialog through submitFormByCode with action
 * codes 1, 2 and 9, and a review first checks for an existing comment. Result code 3 from a
 * started screen, or an EventBus event with mInt 3, reloads from page 1.
 */
package com.syrinor.app.ui.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.award.AwardOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallPayActivity;
import com.syrinor.app.ui.activity.mall.PublishMallOrderCommentActivity;
import com.syrinor.app.ui.adapter.mall.MallOrderManageAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商城订单管理数据
 */
public class MallOrderManageFragment extends MVPBaseFragment {
    /**
     * Result code 16 (1 shifted left by 4) that onActivityResult handles by removing the row whose
     * id is in the ORDER_ID extra.
     */
    public static final int RESULT_ORDER_DELETED = 1<<4;
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    private MallOrderManageAdapter adapter;
    /**
     * Tab position from the arguments (default 0), sent unchanged with every list request.
     */
    private int position;
    private MallApi presenter;
    /**
     * Order type from the type argument, also sent unchanged with every list request.
     */
    private String orderType;
    /**
     * Next page to request: set to 1 on refresh and moved on in showOrders only after a non-empty
     * page.
     */
    private int pageNum;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    private void setupAdapter() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        //添加分割线
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));
        adapter = new MallOrderManageAdapter(R.layout.item_mall_order_manage_list);
        mRVList.setAdapter(adapter);
        adapter.setOrderListener(new MallOrderManageAdapter.OrderActionListener() {
            @Override
            public void onConfirmGoods(int position, String orderNo, String orderId) {
                //点击确认收货
                confirmReceive(orderNo, orderId);
            }

            @Override
            public void onCancelOrder(int position, String orderNo) {
                //取消该订单
                confirmCancel(position,orderNo);
            }

            @Override
            public void onPayOrder(int position,  String orderNo) {
                //点开支付页
                MallOrderInfoBean.MallOrderInfo mallOrderInfo = adapter.getData().get(position).getOrder_info();
                float price = mallOrderInfo.getOrder_amount();
                String orderId = mallOrderInfo.getOrder_id();
                Intent intent = new Intent(activity, MallPayActivity.class);
                intent.putExtra("coin", price);
                intent.putExtra("ORDER_NO", orderNo);
                intent.putExtra("ORDER_ID", orderId);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);
                smoothEntry();
            }

            @Override
            public void onItemClick(int position) {
                //点击整个item，前往order详情
                String orderId = adapter.getData().get(position).getOrder_info().getOrder_id();
                Intent intent = new Intent(activity, MallOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", orderId);
                // Started for a result so the detail screen can ask for a reload (3) or for this
                // row to be dropped (RESULT_ORDER_DELETED).
                startActivityForResult(intent,0);
                smoothEntry();
            }

            @Override
            public void onReviewGoods(MallOrderInfoBean.MallOrderGoods goods, String orderNo) {
                checkComment(goods, orderNo);
            }

            @Override
            public void onDeleteOrder(int position, String orderNo) {
                //删除该订单
                DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "温馨提示",
                        "您确定要删除该订单吗?", "", "", 0,
                        new DialogClickListener() {
                            @Override
                            public void onClick(String buttonName, String id) {
                                deleteOrder(position,orderNo);
                            }
                        });
            }
        });

        //添加加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the stored pageNum rather than page 1.
                requestOrders(true);
            }
        }, mRVList);
    }


    private void initArgs() {
        Bundle arguments = getArguments();
        position = arguments.getInt("position", 0);
        orderType = arguments.getString("type");
    }


    private void setupTopButton() {
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The manager is read and type-checked on every scroll, so with a non-linear
                // manager the listener does nothing.
                RecyclerView.LayoutManager mgr = recyclerView.getLayoutManager();
                if (mgr instanceof LinearLayoutManager) {
                    int pos = ((LinearLayoutManager) mgr)
                            .findFirstCompletelyVisibleItemPosition();
                    // Visible once the first fully visible row index is above 5 (row 6 onward);
                    // GONE otherwise, including -1 when no row is fully visible.
                    if (pos > 5) {
                        mIvTotop.setVisibility(View.VISIBLE);
                    } else {
                        mIvTotop.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The cast requires iv_totop's layout params to be FrameLayout params; the bottom margin
        // becomes 30dp converted to pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                mIvTotop.getLayoutParams();
        layoutParams.bottomMargin = SizeUtils.dp2px(30);
        mIvTotop.setLayoutParams(layoutParams);
        //设置bottom button
        mIvTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to the first row without animation.
                mRVList.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void loadData() {
        requestOrders(false);
    }

    @Override
    protected void initView() {
        // The isRegistered check keeps a repeated initView from registering this fragment a second
        // time, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initArgs();
        setupAdapter();
        setupTopButton();
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new MallApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 reloads from page 1 and RESULT_ORDER_DELETED removes one row locally; requestCode
        // and any other result code are not looked at.
        if (resultCode == 3){
            requestOrders(false);
        }else if (resultCode == RESULT_ORDER_DELETED) {
            if (data ==null)return;
            String order_id = data.getStringExtra("ORDER_ID");
            // Linear search by order id; if no row matches, index stays -1 and nothing is removed.
            int index = -1;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getOrder_info().getOrder_id().equals(order_id)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) adapter.remove(index);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    //收到EventBus消息
    @Subscribe
    public void onEventBus(KeyValueHolder s) {
        if (s == null) return;
        // Only mInt 3 has an effect; any other value is ignored.
        switch (s.mInt) {
            case 3:
                requestOrders(false);
                break;
        }
    }

    private void showOrders(List<MallOrderInfoBean> list) {
        // An empty page means either no orders at all (pageNum 1) or the end of the data (a later
        // page); in both cases pageNum is left unchanged.
        if (list.size()==0){
            if (pageNum ==1 ){
                adapter.setNewData(null);
                //处理空数组
                if (adapter.getEmptyViewCount()==0){
                    AppUtils2.getInstance().setEmptyView(activity,adapter, "还没有订单哦~");
                }

            }else{
                //当前最后一页了，但是页面没有填充满屏幕
                adapter.loadMoreEnd(false);
            }
        }else{
            // Post-increment: the test sees the page just loaded, and pageNum then names the next
            // one, so a first page leaves pageNum at 2 and the next load-more requests page 2.
            if (pageNum++ ==1){
                //下拉刷新的时候，数据量不足以填充整个屏幕
                adapter.setNewData(list);
                //第一页,要判断是否需要滑动至加载更多
                adapter.disableLoadMoreIfNotFullPage();
                //如果是第一页，要将新数据替换到旧数据即可
            } else{
                //加载更多
                adapter.addData(list);
            }
            // Only reached for a non-empty page; the empty branch ends with setNewData or
            // loadMoreEnd instead.
            adapter.loadMoreComplete();//加载完成啦
        }
    }

    private void requestOrders(boolean onLoadMore) {
        //不是上拉加载的时候，才展示下拉刷新
        swipeRefreshLayout.setRefreshing(!onLoadMore);
        //刷新时从第一页重新开始
        int page = 1;
        // A load-more sends the stored pageNum; a refresh resets it to 1 so showOrders treats the
        // reply as a first page and replaces the rows.
        if (onLoadMore) {
            page = pageNum;
        } else {
            pageNum = 1;
        }
        presenter.fetchListByStatus(position, orderType, page,
                new RequestContract.ResultCallback<BaseBean<MallOrderInfoBean>>() {

            @Override public void onFailed(BaseBean<MallOrderInfoBean> entity) {
                swipeRefreshLayout.setRefreshing(false);
                // Only a failed load-more is reported to the adapter; a failed refresh just stops
                // the spinner and keeps the current rows.
                if (onLoadMore) adapter.loadMoreFail();
            }

            @Override public void onSuccessful(BaseBean<MallOrderInfoBean> entity) {
                swipeRefreshLayout.setRefreshing(false);
                // showOrders calls size() on the list, so a successful reply must carry a non-null
                // list.
                showOrders(entity.list);
            }
        });
    }


    private void deleteOrder(int position, String orderNo) {
        int action = 9;//删除
        // position is only used to read the order id; the request itself is sent with action 9 and
        // an empty second argument.
        String orderId = adapter.getData().get(position).getOrder_info().getOrder_id();
        presenter.submitFormByCode(orderNo, "", action,
                new RequestContract.ResultCallback<BaseBean>() {

            @Override
            public void onFailed(BaseBean entity) {
                AppUtils2.getInstance().showResultToast(entity);
            }

            @Override
            public void onSuccessful(BaseBean entity) {
                AppUtils2.getInstance().showResultToastWithMessage(entity, "成功删除订单");
                // Removes the row whose order id was captured when the request was sent. The row
                // is dropped locally, with no reload.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getOrder_info().getOrder_id().equals(orderId)) {
                        adapter.remove(i);
                        break;
                    }
                }

            }
        });
    }

    private void checkComment(MallOrderInfoBean.MallOrderGoods goods, String orderNo){
        //先query是否已评论，如果未评论，绑定orderId发布，如果已发布，查看。
        int good_id = goods.getGoods_id();
        // The id of the goods' order line, sent as a string together with the goods id for the
        // comment lookup.
        String orderGoodsId = String.valueOf(goods.getId());//order_goods 的id
        presenter.fetchDetailById(good_id, orderGoodsId,
                new RequestContract.ResultCallback<BaseEntity>() {
            @Override
            public void onFailed(BaseEntity entity) {
                // Only errcode 301 counts as no comment yet and opens the publish screen; any
                // other failure code is shown as an error toast.
                if (entity.errcode ==301){
                    //未评论
                    publishComment(goods, orderNo);
                }else{
                    //其他原因，出错了
                    AppUtils2.getInstance().showResultToast(entity);
                }
            }

            @Override
            public void onSuccessful(BaseEntity entity) {
                //进入商城 发现详情页
                openDynamicDetail(entity.ask_id);
            }
        });
    }


    /**
     * 进入打赏悬赏的详情页
     */
    private void openAwardDetail(int mallId) {
        Intent intent = new Intent(activity, AwardOrderDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, mallId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 确定要收货
     * @param orderNo
     */
    private void confirmReceive(String orderNo, String orderId) {
        // The listener ignores the reported button, so any click this dialog reports leads to
        // receiveOrder.
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "温馨提示",
                "您确定收货吗?", "确定", "取消", 0,
                new DialogClickListener() {
                    @Override
                    public void onClick(String buttonName, String id) {
                        receiveOrder(orderNo,orderId);
                    }
                });
    }

    private void cancelOrder(int position, String orderNo) {
        // Action 1 with an empty second argument; the row at the index captured when cancel was
        // tapped is removed locally on success, with no reload.
        int action =1;//取消
        presenter.submitFormByCode(orderNo, "", action,
                new RequestContract.ResultCallback<BaseBean>() {

            @Override public void onFailed(BaseBean entity) {
                AppUtils2.getInstance().showResultToast(entity);
            }

            @Override public void onSuccessful(BaseBean entity) {
                adapter.remove(position);
            }
        });
    }

    /**
     * 发起评论
     * @param goods
     */
    private void publishComment(MallOrderInfoBean.MallOrderGoods goods,String orderNo) {
        // The comment screen gets the goods id, order number, goods name and image path.
        Intent intent = new Intent(activity, PublishMallOrderCommentActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, goods.getGoods_id());
        intent.putExtra("ORDER_NO",orderNo);
        intent.putExtra("title",goods.getGoods_name());
        intent.putExtra(AppConstants.EXTRA_PICTURE_PATH,goods.getImg());
        startActivity(intent);
        smoothEntry();
    }


    private void openDynamicDetail(int mallId) {
        // activity must be a BaseActivity for this cast to succeed.
        DynamicDetailActivity.showActivity((BaseActivity) activity, mallId);
    }

    private void confirmCancel(int position, String orderNo) {
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "温馨提示",
                "您确定要取消该订单吗?", "确定", "取消", 0,
                new DialogClickListener() {
                    @Override
                    public void onClick(String buttonName, String id) {
                        cancelOrder(position,orderNo);
                    }
                });
    }

    private void receiveOrder(String orderNo, String orderId) {
        int action =2;//收货
       // Unlike cancel and delete, action 2 sends the order id as its second argument and reloads
       // the whole list from page 1 on success instead of editing one row.
       presenter.submitFormByCode(orderNo, orderId, action,
                new RequestContract.ResultCallback<BaseBean>() {

                    @Override
                    public void onFailed(BaseBean entity) {
                        AppUtils2.getInstance().showResultToast(entity);
                    }

                    @Override
                    public void onSuccessful(BaseBean entity) {
                        AppUtils2.getInstance().showResultToastWithMessage(entity, "收货成功");
                        requestOrders(false);
                    }
                });
    }
}
