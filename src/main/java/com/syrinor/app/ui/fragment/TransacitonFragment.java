/*
 * Shows a pull-to-refresh, paged list of orders, filtered by orderType and tabIndex, which callers
 * set through setters. Pull-down, autoRefresh and the list's load-more callback all go through
 * loadOrders, which maps those two values to type and status codes, builds the URL and sends it.
 * The shared dataCallback parses the JSON reply into orders and shows or hides the no-data text.
 * The loading flag drops new requests until a reply arrives, and the loadMore field tells
 * dataCallback whether to append or replace. While the latest page holds an order with is_timing
 * 1, a Handler loop redraws the list every second.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.entity.OrderDetail;
import com.syrinor.app.listener.IndexFilter;
import com.syrinor.app.listener.IntLongCallback;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.adapter.TransactionAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.LoadListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TransacitonFragment extends BaseFragment implements IndexFilter, IntLongCallback,
        LoadListView.OnLoadListener {

    private static final String TAG = "TransacitonFragment";
    /**
     * Argument keys written by newInstance and read by readArguments.
     */
    public static final String ARG_POSITION = "position";
    public static final String ARG_CAN_SCROLL = "ARG_CAN_SCROLL";

    @BindView(R.id.tran_lv)
    LoadListView mListView;
    private TransactionAdapter adapter;
    /**
     * True from sending a request until dataCallback runs; while it is set, loadOrders drops new
     * calls.
     */
    private boolean loading = false;
    /**
     * Page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * The adapter is built on this same list, so it is changed in place with clear and addAll
     * rather than replaced.
     */
    public List<OrderDetail> orders = new ArrayList<>();
    /**
     * Next page to request; after a non-empty reply it is set from the server's "pageindex" plus
     * 1.
     */
    private int pageIndex = 1;
    /**
     * Only "购买" and "出售" choose a type; any other value leaves both type and status at -1.
     */
    private String orderType = "";
    private int tabIndex = 0;
    /**
     * Read from ARG_CAN_SCROLL. When false, pull-to-refresh is disabled and autoRefresh loads
     * directly.
     */
    private boolean canScroll = false;

    @BindView(R.id.angel_fagment_pf)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.angel_no_data)
    TextView tishi;

    /**
     * onConfirm is called after every reply to a refresh, and onCancel whenever isOrdersEmpty
     * finds no orders.
     */
    private ConfirmListener callback;

    /**
     * Gate for the redraw loop: handleMessage posts the next message only while this is true.
     */
    private boolean keepRefreshing = true;

    /**
     * Each message redraws the list and posts another one 1000 ms later, so redraws repeat once a
     * second until keepRefreshing is false.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (keepRefreshing) {
                adapter.notifyDataSetChanged();
                refreshHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.transaction_fragment;
    }

    @Override
    protected void loadData() {

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // The arguments must exist, as newInstance provides them; canScroll defaults to true when
        // the key is absent. mPtrFrame must already be bound.
        canScroll = bundle.getBoolean(ARG_CAN_SCROLL, true);
        mPtrFrame.setEnabled(canScroll);

        this.position = bundle.getInt(ARG_POSITION);
    }

    private void setupListView() {
        adapter = new TransactionAdapter(getActivity(), tabIndex, orders);
        mListView.setAdapter(adapter);
        mListView.setOnLoadListener(this);
    }

    @Override
    protected void initView() {
        readArguments();

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always restarts from page 1 and replaces the list.
                pageIndex = 1;
                loadOrders(false, false);
                Log.d(TAG, "onRefreshBegin() called with: frame = [ ");
            }
        });

        mPtrFrame.disableWhenHorizontalMove(true);
        // The header stays visible until refreshComplete is called from dataCallback or from a
        // dropped call in loadOrders.
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        // The adapter receives tabIndex only here, so setTabIndex must be called before initView
        // for the adapter to see it.
        setupListView();
    }

    public void notifyCallback() {
        if (callback != null)
            callback.onConfirm();
    }

    /**
     * Also calls callback.onCancel when the list is empty, so this check has a side effect.
     */
    public boolean isOrdersEmpty() {
        if (orders == null || orders.size() < 1) {
            if (callback != null)
                callback.onCancel();
            return true;
        } else {
            return false;
        }
    }

    public void finishLoadMore() {
        mListView.finishLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        // After this, accept and onIntLong see a null mListView and do nothing; removing all
        // messages ends the redraw loop.
        mListView = null;
        adapter = null;
        orders.clear();
        orders = null;
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static TransacitonFragment newInstance(int position, boolean canScroll) {
        TransacitonFragment f = new TransacitonFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putBoolean(ARG_CAN_SCROLL, canScroll);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onLoad() {
        // Called by the list when it reaches the bottom; it requests the next page in append mode.
        loadOrders(false, true);
    }

    private DialogCallbackWrapper.DataCallback dataCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject responseMsg) {

            // Captures the mode of the request that produced this reply. A load-more only stops
            // the footer, while a refresh also notifies the callback and closes the pull header.
            boolean isLoadMore = loadMore;
            if (loadMore) {
                finishLoadMore();
            } else {
                finishLoadMore();
                notifyCallback();
                mPtrFrame.refreshComplete();
            }
            // Cleared before parsing, so even a malformed reply lets the next loadOrders call
            // through.
            loading = false;
            // A null reply means the request failed and only a network-error toast is shown.
            if (responseMsg == null) {
                //网络故障
                Toast.makeText(context, context.getResources().getString(R.string.error_net_msg), Toast.LENGTH_SHORT).show();
            } else {
                LogUtils.e(TAG, responseMsg.toString());
                // Any exception below, such as a missing "list" key or a non-numeric "pageindex",
                // is swallowed and the list keeps its previous contents.
                try {
                    String errcode = responseMsg.get("errcode").toString();
                    if (errcode.equals("200")) {
                        //成功
                        String orderListStr = responseMsg.get("list").toString();
                        LogUtils.e(TAG, "订单列表返回值\n" + orderListStr);
                        // The next page is this value plus 1; a reply of "2" makes pageIndex 3.
                        String pageIndexStr = responseMsg.get("pageindex").toString();
                        List<OrderDetail> orderList = null;
                        Gson gson = new Gson();
                        if (isLoadMore) {
                            // 加载更多逻辑
                            orderList = gson.fromJson(orderListStr, new TypeToken<List<OrderDetail>>() {
                            }.getType());

                            LogUtils.e(TAG, "订单列表数据大小: " + orderList.size());

                            // An empty load-more page changes nothing, and pageIndex stays the
                            // same. Whether the redraw loop runs is decided from the newly
                            // received page alone.
                            if (orderList != null && orderList.size() >= 1) {
                                pageIndex = Integer.parseInt(pageIndexStr) + 1;
                                orders.addAll(orderList);
                                adapter.notifyDataSetChanged();

                                // Start refresh
                                if (hasTimingOrder(orderList))
                                    startRefreshLoop();
                                else
                                    pauseRefreshLoop();
                            }
                        } else {
                            // 基础加载、下拉刷新
                            orderList = gson.fromJson(orderListStr, new TypeToken<List<OrderDetail>>() {
                            }.getType());

                            LogUtils.e(TAG, "订单列表数据大小: " + orderList.size());
                            // A non-empty first page replaces the whole list in place.
                            if (orderList != null && orderList.size() >= 1) {
                                pageIndex = Integer.parseInt(pageIndexStr) + 1;
                                orders.clear();
                                orders.addAll(orderList);
                                adapter.notifyDataSetChanged();

                                // Start refresh
                                if (hasTimingOrder(orderList))
                                    startRefreshLoop();
                                else
                                    pauseRefreshLoop();
                            }

                            // An empty first page clears the list, resets pageIndex to 1 and
                            // pauses the loop.
                            if (orderList.size() == 0) {
                                pageIndex = 1;
                                orders.clear();
                                orders.addAll(orderList);
                                adapter.notifyDataSetChanged();

                                pauseRefreshLoop();
                            }
                        }

                        // The no-data text follows the list size after either branch.
                        if (orders != null && orders.size() >= 1) {
                            //隐藏提示
                            tishi.setVisibility(View.GONE);
                        } else {
                            //显示提示
                            tishi.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //错误
                        String errmsg = responseMsg.get("errmsg").toString();
                        // Any errcode other than "200" shows the Login_failed text, then errmsg,
                        // then the code on a new line.
                        Toast.makeText(context, context.getResources().getString(R.string.Login_failed) + errmsg + "\n" + errcode,
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Force notifying adapter
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void startRefreshLoop() {
        if (refreshHandler != null) {
            // Each call queues one more message, so a call while the loop is already running adds
            // a second chain of redraws until keepRefreshing turns false.
            keepRefreshing = true;
            refreshHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void autoRefresh() {
        // With pull-to-refresh enabled, the frame's own refresh starts after 200 ms and runs
        // onRefreshBegin; otherwise page 1 loads at once.
        if (canScroll) {
            mPtrFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrFrame.autoRefresh();
                }
            }, 200);
        } else {
            loadOrders(false, false);
        }
    }

    public void stopRefreshLoop() {
        keepRefreshing = false;
        // Unlike pauseRefreshLoop, this also drops the message already queued.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    public void pauseRefreshLoop() {
        // Only clears the gate; the queued message still redraws once and then posts no more.
        keepRefreshing = false;
    }

    private boolean hasTimingOrder(List<OrderDetail> orderList) {
        // Null or empty gives false; otherwise it is true as soon as one order has is_timing equal
        // to 1.
        if (orderList == null || orderList.size() == 0)
            return false;

        for (OrderDetail orderDetail : orderList) {
            if (orderDetail.is_timing == 1) {
                return true;
            }
        }

        return false;
    }

    public void setTabIndex(int index) {
        // Read by every later request.
        this.tabIndex = index;
    }

    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Set by loadOrders, read by dataCallback to choose between appending and replacing.
     */
    private boolean loadMore = false;

    private void loadOrders(boolean loading, boolean loadmore) {
        // The loading parameter is passed only to DialogCallbackWrapper; this.loading is the
        // in-flight flag. A dropped refresh still closes the pull header so it does not stay open.
        if (this.loading) {
            if (!loadmore) mPtrFrame.refreshComplete();
            return;
        } else {
            this.loadMore = loadmore;
        }

        String userauthstr = AppUtils2.getAuthKey();
        if (!loadMore) {
            //重置pageindex
            pageIndex = 1;
        }
        int type = -1;
        int status = -1;

        // For example, "购买" with tabIndex 2 gives type 2 and status 3, while "出售" with tabIndex 1
        // gives type 1 and status 1. A tabIndex outside 0 to 3 keeps status at -1.
        if ("购买".equals(orderType)) {
            type = 2;
            switch (tabIndex) {
                case 0:
                    status = -1;
                    break;
                case 1:
                    status = 2;
                    break;
                case 2:
                    status = 3;
                    break;
                case 3:
                    status = 4;
                    break;
            }
        }

        if ("出售".equals(orderType)) {
            type = 1;
            switch (tabIndex) {
                case 0:
                    status = -1;
                    break;
                case 1:
                    status = 1;
                    break;
                case 2:
                    status = 2;
                    break;
                case 3:
                    status = 4;
                    break;
            }
        }

        LogUtils.e(TAG, "getActivity() is null ?  " + (getActivity() == null));

        String requestOrdersUrl = ApiUrls.getInstance().getOrderListUrl(getActivity(), userauthstr,
                type, status, pageSize, pageIndex);
        LogUtils.e(TAG, "订单列表请求\n" + requestOrdersUrl);
        ApiUrls.getInstance().sendRequest(getActivity(),
                requestOrdersUrl,
                new DialogCallbackWrapper(getActivity(), dataCallback, loading));

        // Set after sending; dataCallback clears it when the reply arrives.
        this.loading = true;
    }

    @Override
    public boolean accept(int direction) {
        boolean isAbleToTop, isAbleToBottom;

        // True as soon as the list is scrolled past its first row.
        isAbleToTop = mListView != null && mListView.getFirstVisiblePosition() != 0;
        if (isAbleToTop) {
            return true;
        }

        isAbleToBottom = mListView != null && mListView.getFirstVisiblePosition() > 0;
        if (isAbleToBottom) {
            return false;
        }

        // Otherwise defers to whether the list can scroll in that direction; it is false once
        // mListView is null.
        return mListView != null && mListView.canScrollVertically(direction);
    }

    @Override
    public void onIntLong(int dl, long duration) {
        // Scrolls by dl pixels over duration milliseconds, narrowed to int; this is ignored after
        // onDestroy.
        if (mListView != null)
            mListView.smoothScrollBy(dl, (int) duration);
    }
}
