/*
 * Shows a paged list of system notices, fetched from the server as JSON and rendered by
 * SystemNoticeAdapter over the messages list. Pull-to-refresh and the list's load-more callback
 * both call loadMessages. That method uses isLoading to drop overlapping requests and pageIndex to
 * choose the page. A refresh replaces the list contents, while load-more appends to them. A header
 * action asks for confirmation, deletes all notices on the server and then reloads. Tapping a
 * notice dispatches on its opentype string to open a matching screen, with its url field used as
 * an id or address; agree and refuse actions send a status update through FishingDataRequest.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.InfoBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.presenter.FishingDataRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.auction.AuctionDetailActivity;
import com.syrinor.app.ui.activity.auction.MyAuctionActivity;
import com.syrinor.app.ui.activity.award.AwardOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.BrandIntroduceActivity;
import com.syrinor.app.ui.activity.mall.CutPriceDeatailActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.MallClassifyActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallShowListActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeConfirmActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeHomeActivity;
import com.syrinor.app.ui.activity.team.TeamApplyListActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.adapter.SystemNoticeAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.LoadListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SystemMessageActivity extends BaseActivity implements LoadListView.OnLoadListener, SystemNoticeAdapter.OnNoticeActionListener {
    private static final String TAG = "SystemActivity";
    /**
     * Handed to the adapter in initAdapter and never reassigned; it is only cleared or appended
     * to, each time followed by notifyDataSetChanged.
     */
    private List<InfoBean> messages = new ArrayList<>();
    /**
     * Holds the page most recently parsed in the loadMessages callback; it is read only there,
     * right after parsing.
     */
    private List<InfoBean> latestPage;
    private LoadListView listView;
    private TextView titleTv, rightTv, leftTv;
    private SystemNoticeAdapter adapter;
    /**
     * Set to true only after a request has been sent, and cleared at the start of the response
     * callback; while it is true, new load calls just end their spinner and return.
     */
    private boolean isLoading = false;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * The 1-based page to request next. onRefreshBegin resets it to 1, and a non-empty response
     * sets it to the server's pageindex plus one, so a returned pageindex of "2" makes the next
     * load-more ask for page 3.
     */
    private int pageIndex = 1;
    /**
     * Sent to the list URL as a string with every request.
     */
    private int pageSize = 10;
    private TextView noDataTv;
    /**
     * Used only by the agree and refuse actions to post a status change for a notice id.
     */
    private FishingDataRequest repository;

    @Override
    protected void initView() {
        repository = new FishingDataRequest(this);
        initTitle();
        initListView();

        // Posted with a 100 ms delay, so it runs after initAdapter below has attached the adapter;
        // the automatic refresh then reaches onRefreshBegin and loads page 1.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
               refreshLayout.autoRefresh();
            }
        }, 100);
        initAdapter();
    }

    private void initTitle() {
        titleTv = (TextView) findViewById(R.id.title);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightTv.setText("清空");
        rightTv.setTextSize(15);
        titleTv.setText("系统通知");
        // The dialog callback ignores its result and type arguments and starts clearing whenever
        // it is invoked.
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().showConfirmDialogWithButtons(SystemMessageActivity.this,
                        "确认提示", "确定要删除所有消息吗?", "确定", "取消",
                        AppConstants.DISPLAY_WIDTH, new DialogClickListener() {
                            @Override
                            public void onClick(String result, String type) {
                                clearAllMessages();
                            }
                        });
            }
        });
    }

    /**
     * Set just before the delete request is sent and reset in both the error and success
     * callbacks, so repeated taps while a delete is in flight are ignored.
     */
    private boolean isClearing;

    // Deletes all system messages on the server, then reloads the list
    private void clearAllMessages() {
        if (isClearing) {
            return;
        }
        ResultObserver<BaseBean> observer = new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean bean) {
                isClearing = false;
                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void loadSucessful(BaseBean bean) {
                isClearing = false;
                // Reloads without load-more, so the response replaces the list contents and the
                // empty-state text is updated.
                loadMessages(false);
            }
        };
        isClearing = true;
        // The network call runs on the io scheduler and the observer callbacks run on the main
        // thread; they touch isClearing and the list views.
        RetrofitClient.getService().clearNotices(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer);
    }


    private void initListView() {
        noDataTv = (TextView) findViewById(R.id.act_system_no_data);

        listView = (LoadListView) findViewById(R.id.act_system_listview);
        listView.setOnLoadListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.act_system_my_frame);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // A pull may only start when the list can be pulled down, which PtrDefaultHandler decides
        // from the listView's scroll position.
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 before loading is what makes a pull return to the first page
                // after earlier load-more calls.
                pageIndex = 1;
                loadMessages(false);
            }
        });
        // Horizontal drags do not start a refresh, and the header stays visible until
        // refreshComplete is called in loadMessages.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setKeepHeaderWhenRefresh(true);


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system;
    }

    /**
     * Fires only when the activity was launched with a "RECEIVER_NOTIFI" bundle extra; it sends a
     * bare UN_READ_MESSAGE broadcast with no extras after each successful list load.
     */
    private void sendUnreadBroadcast() {
        if (getIntent().getBundleExtra("RECEIVER_NOTIFI") != null) {
            Intent i = new Intent();
            i.setAction("UN_READ_MESSAGE");
            sendBroadcast(i);
        }
    }

    private void initAdapter() {
        adapter = new SystemNoticeAdapter(messages, this);
        adapter.setOnNoticeActionListener(this);
        listView.setAdapter(adapter);
    }

    private void openDynamicDetail(int askId) {
        Intent intent = new Intent(SystemMessageActivity.this, DynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ASK_ID", askId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * isLoadMore chooses which spinner to end on every exit path: the list footer through
     * onLoadComplete, or the pull header through refreshComplete. The block synchronizes on the
     * activity, so the isLoading check and the request that follows are not interleaved with
     * another caller.
     */
    private void loadMessages(final boolean isLoadMore) {
        synchronized (this) {
            // A second request is dropped, but its spinner is still ended, so the header or footer
            // does not stay stuck.
            if (isLoading) {
                if (isLoadMore) {
                    onLoadComplete();
                } else {
                    refreshLayout.refreshComplete();
                }
                return;
            }
            DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
                @Override
                public void execute(JSONObject response) {
                    // The spinner is ended and isLoading is cleared before parsing, so a null
                    // response or a parse exception still leaves the list ready for the next load.
                    if (isLoadMore) {
                        onLoadComplete();
                    } else {
                        refreshLayout.refreshComplete();
                    }
                    isLoading = false;
                    if (null != response) {
                        LogUtils.e(TAG, response.toString());
                        try {
                            // The value is compared through toString, so either a numeric 200 or
                            // the string "200" counts as success.
                            if (response.get("errcode").toString().equals("200")) {

                                String detail = response.get("list").toString();
                                String nextPage = response.get("pageindex").toString();
                                Gson gson = new Gson();
                                // On load-more, an empty or null page changes nothing and
                                // pageIndex is left as it was, so the next load-more asks for the
                                // same page again.
                                if (isLoadMore) {
                                    latestPage = gson.fromJson(detail, new TypeToken<List<InfoBean>>() {
                                    }.getType());
                                    if (null != latestPage && latestPage.size() >= 1) {
                                        pageIndex = Integer.parseInt(nextPage) + 1;
                                        messages.addAll(latestPage);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    latestPage = gson.fromJson(detail, new TypeToken<List<InfoBean>>() {
                                    }.getType());
                                    // On refresh, the list is cleared even if the new page is
                                    // empty, so an empty server list shows the no-data text. For
                                    // example, ten items with pageindex "1" give ten rows and a
                                    // pageIndex of 2.
                                    messages.clear();
                                    if (null != latestPage && latestPage.size() >= 1) {
                                        pageIndex = Integer.parseInt(nextPage) + 1;
                                        messages.addAll(latestPage);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                // The empty-state view follows the list size after either merge
                                // path, so a failed or empty load-more keeps the current rows and
                                // hides the text.
                                if (null == messages || messages.size() < 1) {
                                    noDataTv.setVisibility(View.VISIBLE);

                                } else {
                                    noDataTv.setVisibility(View.GONE);
                                }
                                sendUnreadBroadcast();
                            } else {
                                // Non-200 responses show a toast made of a string resource
                                // followed by the server's errmsg; the list is left unchanged.
                                String error = response.get("errmsg").toString();
                                ToastUtils.showShort(getString(R.string.Login_failed) + error);
                            }
                        } catch (Exception e) {
                            // Missing keys, bad list JSON or a non-numeric pageindex end here;
                            // they are logged and the list keeps whatever state it had reached.
                            LogUtils.e("MainActivity", e.getLocalizedMessage());
                        }
                    }
                }
            };
            // When offline, only a toast is shown and the spinner ended; isLoading stays false, so
            // the user can retry right away.
            if (NetworkUtils.isConnected()) {
                String auth = AppUtils2.getAuthKey();
                String url = ApiUrls.getInstance().getListSysUrl(this,
                        auth, "" + pageSize, "" + pageIndex);
                LogUtils.e(TAG, "url=" + url);
                ApiUrls.getInstance().sendRequest(this, url,
                        new DialogCallbackWrapper(SystemMessageActivity.this, callback, false));
                // Set after sendRequest returns; the callback above is what clears it again.
                isLoading = true;

            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
                if (isLoadMore) {
                    onLoadComplete();
                } else {
                    refreshLayout.refreshComplete();
                }
            }
        }

    }


    @Override
    public void onLoad() {
        //加载
        loadMessages(true);
    }

    /**
     * Ends the list footer's loading state; every load-more path in loadMessages calls it,
     * including dropped and offline requests.
     */
    public void onLoadComplete() {
        listView.finishLoading();
    }

    @Override
    public void onAgreeClick(int position, int id) {
        // Agree sends status 1 for the notice id and refuse sends status 2. On success the
        // server's errmsg is shown if it is present, and a fixed confirmation text otherwise.
        repository.loadByStatus(id, 1, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                AppUtils2.getInstance().showResultToast(result);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                if (TextUtils.isEmpty(result.errmsg)) {
                    ToastUtils.showShort("成功关注该钓场");
                } else {
                    ToastUtils.showShort(result.errmsg);

                }

            }
        });
    }

    @Override
    public void onRefuseClick(int position, int id) {
        repository.loadByStatus(id, 2, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                AppUtils2.getInstance().showResultToast(result);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                if (TextUtils.isEmpty(result.errmsg)) {
                    ToastUtils.showShort("成功拒绝关注该钓场");
                } else {
                    ToastUtils.showShort(result.errmsg);

                }
            }
        });
    }

    /**
     * Unknown opentype values match no case and do nothing. Cases that call Integer.parseInt on
     * url let a NumberFormatException escape; ask_view is the only case that catches it.
     */
    @Override
    public void onClick(int position, InfoBean message) {
        int showtype = message.showtype;
        Intent intent = null;
        //scheme, url
        String scheme = message.opentype;
        String url = message.url;
        // A fresh Intent that most cases fill with setClass; some cases build their own Intent
        // instead.
        intent = new Intent();
        switch (scheme) {
            case "angel_view":
                intent.setClass(this, FisherDetailActivity.class);
                intent.putExtra("userId", url);
                startActivity(intent);
                smoothEntry();
                break;
            case "angel_dongtai":
                DynamicListActivity.showActivity(this, url);
                break;
            case "ask_view":
                try {
                    int askId = Integer.parseInt(url);
                    // Ids below 1 are rejected with a toast before any screen is opened.
                    if (askId < 1) {
                        ToastUtils.showShort("该动态不存在");
                        return;
                    }
                    intent.setClass(this, DynamicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("ASK_ID", askId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    smoothEntry();
                } catch (Exception e) {
                }
                break;
            case "ask_add":
                intent.setClass(this, PublishRichDynamicActivity.class);
                startActivity(intent);
                smoothEntry();
                break;
            case "fishing_view":
                // These three cases hand a parsed integer id to the target screen's static
                // showActivity helper instead of building an Intent here.
                FieldDetailActivity.showActivity(activity, Integer.parseInt(url));
                break;
            case "yujudian_view":
                FishShopDetailActivity.showActivity(activity, Integer.parseInt(url));
                break;
            case "shop_view":
                EquipmentDetailActivity.showActivity(activity, Integer.parseInt(url));
                break;
            case "user_edit":
                //编辑个人资料
                Intent personIntent = new Intent(this, PersonInfoActivity.class);
                startActivity(personIntent);
                smoothEntry();

                break;
            case "money":
                //我的钱包，申请提现
                intent.setClass(this, MyWalletActivity.class);
                // Started for a result with request code 280 rather than with a plain
                // startActivity.
                startActivityForResult(intent, 280);
                break;
            case "web":
                //H5页面
                intent.setClass(this, JJWebView.class);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", "");
                startActivity(intent);
                smoothEntry();
                break;
            // A url of "0" opens the category screen. Any other url is parsed into an int "tid"
            // and passed along with the notice title, so url "15" opens MallShowListActivity with
            // tid 15.
            case "mall_comm":
                if ("0".equals(url)) {
                    intent.setClass(this, MallClassifyActivity.class);
                } else {
                    intent.setClass(this, MallShowListActivity.class);
                    intent.putExtra("tid", Integer.parseInt(url));
                    intent.putExtra("title", message.title);
                }
                startActivity(intent);
                smoothEntry();

                break;
            case "mall_cat":
                // Unlike mall_comm, the id is passed as the raw url string under EXTRA_ID, not
                // parsed.
                if ("0".equals(url)) {
                    intent.setClass(this, MallClassifyActivity.class);
                } else {
                    intent.setClass(this, MallShowListActivity.class);
                    intent.putExtra(AppConstants.EXTRA_ID, url);
                    intent.putExtra("title", message.title);
                }
                startActivity(intent);
                smoothEntry();

                break;
            case "mall_view":
                intent.setClass(this, FishmallDetailActivity.class);
                intent.putExtra("shopid", Integer.parseInt(url));
                startActivity(intent);
                smoothEntry();

                break;
            case "mall_brand_view":
                intent.setClass(this, BrandIntroduceActivity.class);
                intent.putExtra("key", Integer.parseInt(url));
                startActivity(intent);
                smoothEntry();

                break;
            case "mall_order_view":
                //跳转到订单详情
                intent.setClass(this, MallOrderDetailActivity.class);
                // The order id is passed as the raw url string, with no parsing.
                intent.putExtra("ORDER_ID", url);
                startActivity(intent);
                smoothEntry();
                break;
            case "pin_my_view":
                //跳转到拼鱼详情
                intent.setClass(this, MergeOrderSuccessActivity.class);
                intent.putExtra("ORDER_ID", url);
                startActivity(intent);
                smoothEntry();
                break;
            case "mall_paimai_my":
                //跳转到我的拍卖列表
                intent.setClass(this, MyAuctionActivity.class);
                startActivity(intent);
                smoothEntry();

                break;
            case "mall_paimai_view":
                //跳转到拍卖详情
                intent.setClass(this, AuctionDetailActivity.class);
                // Auction ids are parsed to int before being passed under EXTRA_ID.
                intent.putExtra(AppConstants.EXTRA_ID, Integer.parseInt(url));
                startActivity(intent);
                smoothEntry();
                break;
            case "mall_kan_view":
                //跳转到砍价详情
                intent.setClass(this, CutPriceDeatailActivity.class);
                intent.putExtra("CUT_ID", Integer.parseInt(url));
                startActivity(intent);
                smoothEntry();
                break;
            case "hongyun_order_view":
                //跳转到红云订单
                intent.setClass(this, AwardOrderDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, Integer.parseInt(url));
                startActivity(intent);
                smoothEntry();
                break;
            case "mall_miandan":
                //跳转到免单
                intent.setClass(this, PassFreeHomeActivity.class);
                startActivity(intent);
                smoothEntry();
                break;
            case "mall_miandan_games":
                //跳转到免单详情
                intent.setClass(this, PassFreeConfirmActivity.class);
                intent.putExtra("ORDER_ID", url);
                startActivity(intent);
                smoothEntry();
                break;
            case "service_add":
                //跳转到发布服务
                Intent serviceIntent = new Intent(this, PublishServiceActivity.class);
                Bundle bundlePublishService = new Bundle();
                serviceIntent.putExtras(bundlePublishService);
                startActivity(serviceIntent);
                smoothEntry();
                break;
            case "service":
                startActivity(new Intent(this, MyServiceActivity.class));
                smoothEntry();
                break;
            case "order":
                //跳转到交易管理
                startActivity(new Intent(this, TransactionManagerActivity.class));
                smoothEntry();
                break;
            case "order_sales":
                //跳转到我的销售
                Intent intentSale = new Intent(this, TransactionManagerActivity.class);
                // The same transaction screen as the "order" case, with a "sell" flag set to true.
                intentSale.putExtra("sell", true);
                startActivity(intentSale);
                smoothEntry();
                break;
            // Two activities are started in order: a chat keyed by the notice's uname, then
            // transaction detail keyed by url. Because the second start comes last, transaction
            // detail ends up on top.
            case "order_view":
                //跳转到交易详情
                intent = new Intent(this, ChatActivity.class);
                Intent intentTran = new Intent(this, TransactionDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_USER_ID, message.uname);
                intentTran.putExtra("userId", url);
                startActivity(intent);
                startActivity(intentTran);
                smoothEntry();
                break;
            case "comments":
                //跳转到,对自己的评价
                intent = new Intent(this, XListViewActivity.class);
                // The FROM value of 38 and a title string resource are the only extras this list
                // screen gets.
                Bundle bundle = new Bundle();
                bundle.putInt("FROM", 38);
                bundle.putString("TITLE", getString(R.string.recerive_pingjia));
                intent.putExtras(bundle);
                startActivity(intent);
                smoothEntry();
                break;
            case "user_baohufu":
                //跳转到我的保护伞
                intent.setClass(this, MyBaohufuActivity.class);
                startActivity(intent);
                smoothEntry();

                break;
            case "team_view":
                //跳转到约钓详情
                intent = new Intent(this, TeamDetailActivity.class);
                // team_view and team_join_list both parse url into an int and pass it as
                // "team_id"; they differ only in the target screen.
                int teamid = Integer.parseInt(url);
                intent.putExtra("team_id", teamid);
                this.startActivity(intent);
                this.smoothEntry();

                break;
            case "team_join_list":
                //跳转到加入约钓列表
                intent = new Intent(this, TeamApplyListActivity.class);
                int listid = Integer.parseInt(url);
                intent.putExtra("team_id", listid);
                this.startActivity(intent);
                this.smoothEntry();

                break;

        }
    }

    @Override
    public void onTeamAgreeClick(int position, int teamid) {
    }

    @Override
    public void onTeamRefuseClick(int position, int teamid) {
    }


}
