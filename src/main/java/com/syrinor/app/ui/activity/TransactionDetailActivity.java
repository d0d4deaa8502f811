/*
 * Shows a paged list of one user's orders, with the user id read from the intent's "userId" extra.
 * A pull-to-refresh reloads page one and the list's load-more fetches the next page. Both go
 * through requestList, whose callback either replaces or appends to transaList, the list the
 * adapter shares. The callback then shows the empty view when nothing is left. An isLoading flag
 * allows one list request at a time. While a loaded order has is_timing equal to 1, a Handler
 * redraws the adapter every second, and onDestroy stops it. A successful order action, or result
 * code 10 for request code 10, triggers a full refresh.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.OrderDetail;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.adapter.TransactionDetailAdapter;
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

public class TransactionDetailActivity extends BaseActivity implements LoadListView.OnLoadListener {

    private TextView titleView;
    private LoadListView listView;
    private PtrClassicFrameLayout refreshLayout;
    private TextView noDataView;
    private TextView noDataHint;
    private TransactionDetailAdapter adapter;
    /**
     * Set once a list request is sent and cleared in its callback; while it is true, requestList
     * refuses new requests.
     */
    boolean isLoading;
    /**
     * Next page to ask for: 1 on refresh, otherwise the server's "pageindex" plus 1 after a
     * non-empty response.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String currentUserId;
    private String targetUserId;
    /**
     * Gates the one-second redraw loop in refreshHandler.
     */
    private boolean refreshing = true;
    /**
     * The adapter holds this same list, so the list is changed in place and never reassigned.
     */
    public List<OrderDetail> transaList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    protected void loadData() {
    }

    private void initIntent(){
        currentUserId = AppUtils2.getAuthKey();
        targetUserId = getIntent().getStringExtra("userId");
        // Treats a missing or empty id and the literal text "null" alike. finish() does not return
        // from initView, so findViews and initListView still run afterwards.
        if(TextUtils.isEmpty(targetUserId) || ("null").equals(targetUserId)){
            Toast.makeText(this, "用户状态出错,请检查网络或者重新登录", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 订单操作
     */
    public void chooseTransa(int optype, String orderInfo_id) {
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject mResult) {
                if (mResult == null) {
                    Toast.makeText(TransactionDetailActivity.this, getString(R.string.error_net_msg), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String errcode = mResult.get("errcode").toString();
                        // On success, reloads page one after 200 ms so the changed order shows its
                        // new state.
                        if (errcode.equals("200")) {
                            // 重新请求第一页
                            refreshLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshLayout.autoRefresh();
                                }
                            }, 200);
                        } else {
                            String errmsg = mResult.get("errmsg").toString();
                            Toast.makeText(TransactionDetailActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(TransactionDetailActivity.this, "网络请求异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        String random = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getOrderOpUrl(this, random, optype, orderInfo_id, "");
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, callback, true));
    }

    @Override
    protected void initView() {
        // initIntent fills the ids used in requests, and findViews must set the view fields before
        // initListView uses them.
        initIntent();
        findViews();
        initListView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair of result code 10 and request code 10 refreshes.
        if (resultCode == 10 && requestCode == 10) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            }, 200);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 每秒刷新一次列表显示
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (refreshing) {
                adapter.notifyDataSetChanged();
                refreshHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void onDestroy() {
        // The field is nulled here, which is why startRefresh checks for null before sending.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoad() {
        // The load-more path keeps pageIndex and appends the page to the list.
        requestList(false, true);
    }

    public void setResult() {
        // Hands result code 10 to this activity's caller.
        setResult(10, new Intent());
        finish();
    }

    public void shuaxin() {
        refreshLayout.autoRefresh();
    }

    public void startRefresh() {
        if (refreshHandler != null) {
            refreshing = true;
            refreshHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Clears the flag and drops the pending tick, so the loop stops at once. stopRegresh only
     * clears the flag, so one queued tick still runs.
     */
    public void stopAllRegresh() {
        refreshing = false;
        refreshHandler.removeCallbacksAndMessages(null);
    }

    public void stopRegresh() {
        refreshing = false;
    }

    /**
     * Only looks up views. It must run before initListView(), which uses them. noDataHint and
     * noDataView point to the same tv_no_data view.
     */
    private void findViews() {
        noDataHint = findViewById(R.id.tv_no_data);
        refreshLayout = findViewById(R.id.ptr_transa_detail);
        listView = findViewById(R.id.lv_train_detail);
        titleView = findViewById(R.id.title);
        noDataView = findViewById(R.id.tv_no_data);
    }


    private void initListView() {

        titleView.setText("订单详情");

        adapter = new TransactionDetailAdapter(this, transaList);
        listView.setAdapter(adapter);

        listView.setOnLoadListener(this);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                requestList(false, false);
            }
        });
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setKeepHeaderWhenRefresh(true);

        // The first load calls autoRefresh, which runs onRefreshBegin, so page one arrives through
        // the same path as a manual pull.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 200);
    }

    /**
     * 列表请求
     */
    private void requestList(boolean isListener, final boolean isLoadMore) {
        // While a request is pending, ends the new refresh or load-more at once, so its header or
        // footer does not keep spinning.
        if (isLoading) {
            if (isLoadMore) {
                listView.finishLoading();
            } else {
                refreshLayout.refreshComplete();
            }
            return;
        }
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject mResult) {
                // Stops the spinner and clears isLoading before parsing, so a parse failure still
                // lets the next request through.
                if (isLoadMore) {
                    listView.finishLoading();
                } else {
                    refreshLayout.refreshComplete();
                }
                isLoading = false;
                if (mResult == null) {
                    Toast.makeText(TransactionDetailActivity.this, getString(R.string.error_net_msg), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String errCode = mResult.get("errcode").toString();
                        if (errCode.equals("200")) {
                            String list = mResult.get("list").toString();
                            // Despite its name, this holds the response's "pageindex" value.
                            String totalPage = mResult.get("pageindex").toString();
                            Gson gson = new Gson();
                            if (isLoadMore) {
                                List<OrderDetail> mList = gson.fromJson(list, new TypeToken<List<OrderDetail>>() {
                                }.getType());
                                // An empty page on load-more leaves both pageIndex and the list
                                // unchanged, so the next load-more asks for the same page again.
                                if (mList != null && mList.size() >= 1) {
                                    // For example, a "pageindex" of "2" makes the next request ask
                                    // for page 3.
                                    pageIndex = Integer.parseInt(totalPage) + 1;
                                    transaList.addAll(mList);
                                    adapter.notifyDataSetChanged();
                                    // Checks the whole list, since pages loaded earlier may hold
                                    // timing items.
                                    if (hasTimingItem(transaList)) {
                                        startRefresh();
                                    } else {
                                        stopRegresh();
                                    }
                                }


                            } else {
                                List<OrderDetail> mList = gson.fromJson(list, new TypeToken<List<OrderDetail>>() {
                                }.getType());
                                if (mList != null && mList.size() >= 1) {
                                    pageIndex = Integer.parseInt(totalPage) + 1;
                                    transaList.clear();
                                    transaList.addAll(mList);
                                    adapter.notifyDataSetChanged();
                                    if (hasTimingItem(mList)) {
                                        startRefresh();
                                    } else {
                                        stopRegresh();
                                    }
                                }

                                // An empty first page clears the list, resets pageIndex to 1 and
                                // stops the redraw loop.
                                if (mList.size() == 0) {
                                    pageIndex = 1;
                                    transaList.clear();
                                    transaList.addAll(mList);
                                    adapter.notifyDataSetChanged();
                                    stopRegresh();
                                }
                            }


                            // Sets the empty view's visibility from the final list on both the
                            // refresh and load-more paths.
                            if (transaList == null || transaList.size() < 1) {
                                noDataView.setVisibility(View.VISIBLE);
                            } else {
                                noDataView.setVisibility(View.GONE);
                            }
                        } else {
                            String errMsg = mResult.get("errmsg").toString();
                            // The toast joins a string resource, the server's errmsg and its
                            // errcode.
                            Toast.makeText(TransactionDetailActivity.this, getString(R.string.Login_failed)
                                    + errMsg + errCode, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(TransactionDetailActivity.this, "网络请求异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // Resets the page before the URL is built, so a refresh always asks for page 1, while
        // load-more uses the page set by the last response.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        String url = ApiUrls.getInstance().getOrderListByBuyerUrl(TransactionDetailActivity.this, currentUserId, -1, -1, pageSize, pageIndex, targetUserId);
        ApiUrls.getInstance().sendRequest(TransactionDetailActivity.this, url, new DialogCallbackWrapper(TransactionDetailActivity.this, callback, isListener));
        isLoading = true;
    }


    /**
     * Returns true at the first order whose is_timing is 1; for example, flags 0, 0, 1 give true.
     * A null or empty list gives false.
     */
    private boolean hasTimingItem(List<OrderDetail> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (OrderDetail orderDetail : list) {
            if (orderDetail.is_timing == 1) {
                return true;
            }
        }
        return false;
    }
}
