/*
 * Shows the team notice list with pull-to-refresh and load-more paging, and acts on the notice
 * buttons the adapter reports. initView builds the views and adapter and starts an automatic
 * refresh shortly after. Refresh and load-more both go through loadMessages, which fetches one
 * page by pageIndex and either replaces or appends to the messages list the adapter shows.
 * Team-application decisions reload from page one on success. The clear button, once confirmed,
 * asks the server to clear notices and reloads. Tapping a notice opens a screen chosen by its
 * opentype.
 */
package com.syrinor.app.ui.activity.team;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.DynamicListActivity;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderSuccessActivity;
import com.syrinor.app.ui.activity.MyServiceActivity;
import com.syrinor.app.ui.activity.MyWalletActivity;
import com.syrinor.app.ui.activity.PersonInfoActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.PublishServiceActivity;
import com.syrinor.app.ui.activity.TransactionDetailActivity;
import com.syrinor.app.ui.activity.TransactionManagerActivity;
import com.syrinor.app.ui.activity.XListViewActivity;
import com.syrinor.app.ui.adapter.SystemNoticeAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.LoadListView;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 战队消息列表
 */
public class TeamMessageActivity extends BaseActivity implements LoadListView.OnLoadListener, SystemNoticeAdapter.OnNoticeActionListener {
    /**
     * Holds the most recently parsed page, and is only read inside the load callback.
     */
    private List<InfoBean> pageItems;
    /**
     * Allows only one list request at a time. It is set just before a request is sent and cleared
     * in its callback.
     */
    private boolean isLoading = false;
    private LoadListView listView;
    /**
     * Next page to request, starting at 1. After a non-empty response it becomes the server's
     * pageindex plus one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private PtrClassicFrameLayout refreshLayout;
    private TextView emptyView;
    private static final String TAG = "SystemActivity";
    private SystemNoticeAdapter adapter;
    /**
     * Handed to the adapter in initAdapter and afterwards only changed in place with clear and
     * addAll, never reassigned.
     */
    private List<InfoBean> messages = new ArrayList();
    private FishingApi presenter;
    private TextView textView;
    private TextView titleView;
    private TextView rightTextView;
    /**
     * Set while a clear-all request is in flight, so repeated taps do not send more.
     */
    private boolean isRequesting;
    private TextView newMemberView;
    /**
     * Passed as the type argument to the list URL builder for every page request.
     */
    private int requestType = 1001;


    @Override
    protected void loadData() {

    }

    private void initTitle() {
        titleView= findViewById(R.id.title);
        rightTextView = findViewById(R.id.right_tv);
        rightTextView.setText("清空");
        rightTextView.setTextSize(15);
        titleView.setText("战队消息");

        // The "clear" title button asks for confirmation before anything is deleted.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int dialogWidth=AppConstants.DISPLAY_WIDTH;
                DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "确认提示", "确定要删除所有消息吗?",
                        "确定", "取消", dialogWidth, new DialogClickListener() {
                            @Override
                            public void onClick(String modifyTime, String organId) {
                                // The dialog callback's arguments are ignored; confirming simply
                                // triggers the clear request.
                                clearAllMessages();
                            }
                        });

            }
        });
    }


    @Override
    protected void initView() {
        // Created before the views, because the accept and refuse callbacks send requests through
        // it.
        presenter = new FishingApi(this);
        initTitle();
        initViews();

        // The 100 ms delayed autoRefresh fires onRefreshBegin, which loads page 1. initAdapter
        // below runs synchronously before this runnable, so the adapter exists when data arrives.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);
        initAdapter();
    }


    @Override
    public void onAgreeClick(int catchId, int recipientId) {
        // Accepting a catch record sends action value 1; onRefuseClick sends 2 for the same
        // record.
        presenter.submitCatchRecord(recipientId, catchId, 1, "", new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showResultToast(data);
            }

            @Override
            public void onSuccessful(BaseBean data) {
                // Shows the server's errmsg when present, otherwise a generic success text. The
                // list is not reloaded here.
                if (TextUtils.isEmpty(data.errmsg)) {
                    ToastUtils.showShort("操作成功");
                } else {
                    ToastUtils.showShort(data.errmsg);
                }
            }

        });

    }

    @Override
    public void onClick(int position, InfoBean bean) {
        //opentype 类型标识 url 跳转对应位置的标识
        int type = bean.showtype;
        String opentype = bean.opentype;
        String url = bean.url;
        Intent intent = new Intent();

        LogUtils.e(TAG, "战队通知 url " + url);
        // An opentype that matches no case does nothing.
        switch (opentype) {
            case "user_edit": //个人信息
                startActivity(new Intent(this, PersonInfoActivity.class));
                smoothEntry();
                break;
            case "comments": //评价列表
                Intent intent3 = new Intent(this, XListViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("FROM", 38);
                bundle.putString("TITLE", getString(R.string.recerive_pingjia));
                intent3.putExtras(bundle);
                startActivity(intent3);
                smoothEntry();
                break;
            case "order": //我的订单
                startActivity(new Intent(this, TransactionManagerActivity.class));
                smoothEntry();
                break;
            case "service": //我的技能
                startActivity(new Intent(this, MyServiceActivity.class));
                smoothEntry();
                break;
            case "order_view":// 详情
                // Both activities are started in sequence, so the transaction detail opens above
                // the chat with the sender.
                Intent myIntent = new Intent(this, ChatActivity.class);
                Intent intent2 = new Intent(this, TransactionDetailActivity.class);
                myIntent.putExtra(AppConstants.EXTRA_USER_ID, bean.uname);
                intent2.putExtra("userId", url);
                startActivity(myIntent);
                startActivity(intent2);
                smoothEntry();
                break;
            case "ask_view"://问详情
                try {
                    // A non-numeric url is caught below and ignores the tap. An id of 0 or less
                    // shows a toast instead of opening the detail.
                    int askId = Integer.parseInt(url);
                    if (askId <= 0) {
                        ToastUtils.showShort("该动态不存在");
                        return;
                    }
                    intent.setClass(this, DynamicDetailActivity.class);
                    Bundle askBundle = new Bundle();
                    askBundle.putInt("ASK_ID", askId);
                    intent.putExtras(askBundle);
                    startActivity(intent);
                    smoothEntry();
                } catch (Exception e) {
                }

                break;
            case "team_join_list"://战队申请详情
                Intent mIntent=new Intent(this, TeamApplyListActivity.class);
                // Here url carries the team id, parsed to an int for the "team_id" extra.
                mIntent.putExtra("team_id", Integer.parseInt(url));
                startActivity(mIntent);
                smoothEntry();
                break;
            case "team_view": //战队详情
                Intent mIntent2=new Intent(this, TeamDetailActivity.class);
                mIntent2.putExtra("team_id", Integer.parseInt(url));
                startActivity(mIntent2);
                smoothEntry();
                break;
            case "angel_view"://钓客详情
                intent.setClass(this, FisherDetailActivity.class);
                intent.putExtra("userId", url);
                startActivity(intent);
                smoothEntry();
                break;
            case "fishing_view":
                // These three cases hand the parsed numeric url to each screen's static launcher,
                // without smoothEntry.
                FieldDetailActivity.showActivity(activity,Integer.parseInt(url));
                break;
            case "yujudian_view":
                FishShopDetailActivity.showActivity(activity,Integer.parseInt(url));
                break;
            case "shop_view":
                EquipmentDetailActivity.showActivity(activity,Integer.parseInt(url));
                break;
            case "angel_dongtai":
                // Passes url as a string, unparsed.
                DynamicListActivity.showActivity(this,url);
                break;
            case "ask_add":
                intent.setClass(this, PublishRichDynamicActivity.class);
                startActivity(intent);
                smoothEntry();
                break;
            case "service_add":
                Intent i = new Intent(this, PublishServiceActivity.class);
                Bundle b = new Bundle();
                i.putExtras(b);
                startActivity(i);
                smoothEntry();
                break;
            case "money"://钱包
                intent.setClass(this, MyWalletActivity.class);
                // Started for a result with request code 280, and without smoothEntry.
                startActivityForResult(intent, 280);
                break;
            case "web"://跳转网页
                intent.setClass(this, JJWebView.class);
                // url is loaded as the page address, and the title is left empty.
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", "");
                startActivity(intent);
                smoothEntry();
                break;
            case "order_sales":
                Intent intentTemp=new Intent(this, TransactionManagerActivity.class);
                // Opens the transaction manager with the "sell" flag set.
                intentTemp.putExtra("sell",true);
                startActivity(intentTemp);
                smoothEntry();
                break;
            case "pin_my_view":
                Intent intentPin=new Intent(this, MergeOrderSuccessActivity.class);
                // Passes url unparsed as the ORDER_ID extra.
                intentPin.putExtra("ORDER_ID",url);
                startActivity(intentPin);
                smoothEntry();
                break;

        }
    }

    @Override
    public void onLoad() {
        // Load-more path: true makes loadMessages append the next page rather than replace the
        // list.
        loadMessages(true);
    }


    public void onLoadComplete() {
        // Ends the list's load-more state; called whether the load succeeded or the network was
        // down.
        listView.finishLoading();
    }


    @Override
    public void onRefuseClick(int catchId, int recipientId) {
        // Same request as onAgreeClick with action value 2, and the same toasts.
        presenter.submitCatchRecord(recipientId, catchId, 2, "", new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showResultToast(data);
            }

            @Override
            public void onSuccessful(BaseBean data) {
                if (TextUtils.isEmpty(data.errmsg)) {
                    ToastUtils.showShort("操作成功");
                } else {
                    ToastUtils.showShort(data.errmsg);
                }
            }

        });
    }

    @Override
    public void onTeamAgreeClick(int recipientId, int experience) {
        // Accepting a team application first asks for confirmation in a dialog that shows the
        // experience value.
        showJoinTeamDialog(recipientId,experience);
    }

    @Override
    public void onTeamRefuseClick(int applyId, int experience) {
        // Refusing skips the dialog and sends the refusal at once.
        handleApply(applyId,false);
    }

    private void clearAllMessages(){
        // Drops the call while a previous clear is still in flight.
        if(isRequesting){
            return;
        }
        ResultObserver<BaseBean> subscriber=new ResultObserver<BaseBean>() {
            @Override
            public void loadError(BaseBean baseBean) {
                isRequesting=false;
                AppUtils2.getInstance().showResultToast(baseBean);
            }

            @Override
            public void loadSucessful(BaseBean baseBean) {
                isRequesting=false;

                // Reloads in replace mode so the cleared list is shown.
                loadMessages(false);

            }
        };
        // Set before subscribing; both the error and success callbacks reset it.
        isRequesting=true;
        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // they touch views.
        RetrofitClient.getService().clearNotices(4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(subscriber);
    }

    private void initViews() {
        emptyView = (TextView) findViewById(R.id.act_system_no_data);
        newMemberView=(TextView)findViewById(R.id.tv_new_team_member);
        listView = (LoadListView) findViewById(R.id.act_system_listview);
        // Makes this activity's onLoad fire when the list asks for more.
        listView.setOnLoadListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        newMemberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the application list without a team_id extra.
                Intent intent=new Intent(activity, TeamApplyListActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });

        // 下拉刷新
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.act_system_my_frame);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when listView can be pulled down, that is, when it
                // is scrolled to its top.
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always restarts at page 1 before reloading in replace mode.
                pageIndex = 1;
                loadMessages(false);
            }
        });
        // Keeps horizontal swipes from triggering a pull.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setKeepHeaderWhenRefresh(true);


    }

    /*
     * 发送广播，作用：刷新未读系统组件
     * */
    private void sendUnreadBroadcast() {
        // Broadcasts only when the activity was opened with a RECEIVER_NOTIFI bundle extra.
        if (null != getIntent().getBundleExtra("RECEIVER_NOTIFI")) {
            Intent intent = new Intent();
            intent.setAction("UN_READ_MESSAGE");
            sendBroadcast(intent);
        }
    }

    private void initAdapter() {
            // Built over the messages list, and this activity receives its button actions.
            adapter = new SystemNoticeAdapter(messages, this);
            adapter.setOnNoticeActionListener(this);
            listView.setAdapter(adapter);
    }

    private void showJoinTeamDialog(int recipientId,int experience){

        final MaterialDialog dialog= new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_confirm,false)
                .build();

        dialog.show();
        View view=dialog.getCustomView();

        TextView tv_title=(TextView)view.findViewById(R.id.tv_title_1);
        TextView tv_desc=(TextView)view.findViewById(R.id.tv_desc_1);

        // The view with id dialog_complete_ok is used as the grey cancel button, and
        // dialog_complete_cancel as the join button.
        SuperTextView bt_cancel=(SuperTextView)view.findViewById(R.id.dialog_complete_ok);
        SuperTextView bt_joined=(SuperTextView)view.findViewById(R.id.dialog_complete_cancel);

        bt_joined.setBackgroundResource(R.drawable.round_shape_btnexit);
        bt_joined.setTextColor(Color.WHITE);

        bt_cancel.setTextColor(Color.WHITE);

        bt_cancel.setSolid(Color.GRAY);
        bt_cancel.setCorner(SizeUtils.dp2px(30));

        //设置加入文案
        tv_title.setText("温馨提示");
        // The experience value from the notice is inserted into the description, on a new line
        // after the first sentence.
        tv_desc.setText("您正在申请加入战队，申请通过后将贡献\n"+experience+"经验值,作为战队初始经验值。");
        bt_joined.setText("确认加入");
        bt_cancel.setText("取消");

        bt_joined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the acceptance, then closes the dialog. The dialog does not wait for the
                // response.
                handleApply(recipientId,true);
                dialog.dismiss();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void handleApply(int recipientId,boolean isAgree){
        // The second argument is 1 to accept and 2 to refuse.
        presenter.fetchFishingCount(recipientId,isAgree?1:2, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showResultToast(data);
            }

            @Override
            public void onSuccessful(BaseBean data) {
                // On success, the list reloads from page 1 so the handled application's notice
                // reflects the new state.
                pageIndex = 1;
                loadMessages(false);
            }
        });
    }
    /**
     * Opens a dynamic detail by id, without the smoothEntry transition the click handler uses.
     */
    private void openAskDetail(int id) {
        Intent intent = new Intent(this, DynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ASK_ID", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Fetches one page at pageIndex. With isOnload true it appends to messages for load-more;
     * otherwise it clears and replaces them for refresh.
     */
    private void loadMessages(final boolean isOnload) {
        // The check of isLoading and the send happen inside one lock on the activity, so a second
        // call sees the flag once a request has been sent.
        synchronized (TeamMessageActivity.this) {
            // A pull or scroll while a request is pending is ignored, and the pending request's
            // callback stops the indicator.
            if (isLoading) return;
            DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {// 请求相应后回调
                @Override
                public void execute(JSONObject v) {
                    // The indicator is stopped first, so it stops even if parsing below throws.
                    if (isOnload)
                        onLoadComplete();
                    else
                        refreshLayout.refreshComplete();
                    isLoading = false;
                    if (null != v) {
                        LogUtils.e(TAG, v.toString());
                        try {
                            // errcode is compared as a string, so both a numeric 200 and the text
                            // "200" are accepted.
                            if (v.get("errcode").toString().equals("200")) {
                                String listJson = v.get("list").toString();
                                String pageKey = v.get("pageindex").toString();
                                Gson gson = new Gson();
                                if (isOnload) {
                                    pageItems = gson.fromJson(listJson, new TypeToken<List<InfoBean>>() {
                                    }.getType());
                                    if (null != pageItems && pageItems.size() >= 1) {
                                        // For example, a response with pageindex "2" sets
                                        // pageIndex to 3, so the next load-more asks for page 3.
                                        pageIndex = Integer.parseInt(pageKey) + 1;
                                        messages.addAll(pageItems);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    pageItems = gson.fromJson(listJson, new TypeToken<List<InfoBean>>() {
                                    }.getType());
                                    // The list is cleared before the size check, so an empty first
                                    // page leaves the list empty and pageIndex unchanged.
                                    messages.clear();
                                    if (null != pageItems && pageItems.size() >= 1) {
                                        pageIndex = Integer.parseInt(pageKey) + 1;
                                        messages.addAll(pageItems);

                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                // The empty hint is shown whenever no messages remain after this
                                // response.
                                if (null == messages || messages.size() < 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }else{
                                    emptyView.setVisibility(View.GONE);
                                }
                                // Sent only after a successful response.
                                sendUnreadBroadcast();
                            } else {
                                String msg = v.get("errmsg").toString();
                                // A non-200 errcode leaves the list as it was and shows the
                                // server's errmsg after a fixed prefix.
                                ToastUtils.showShort(getString(R.string.Login_failed) + msg);
                            }
                        } catch (Exception e) {
                            // A missing key or malformed JSON is only logged. The list stays as it
                            // was, and isLoading was already cleared above.
                            LogUtils.e("MainActivity", e.getLocalizedMessage());
                        }
                    }
                }
            };

            // When offline, no request is sent, so isLoading stays false and only the indicator is
            // stopped.
            if (NetworkUtils.isConnected()) {
                String userKey = AppUtils2.getAuthKey();
                // The URL carries the user's auth key, requestType and the current pageIndex.
                String url = ApiUrls.getInstance().getListSysTypeUrl(this, userKey, requestType, pageIndex + "");
                LogUtils.e(TAG, "url=" + url);
                // only mark as loading when a request is actually sent, so the callback can reset it
                isLoading = true;
                ApiUrls.getInstance()
                        .sendRequest(this, url, new DialogCallbackWrapper(this,callback,false));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
                if (isOnload)
                    onLoadComplete();
                else
                    refreshLayout.refreshComplete();
            }

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_message;
    }
}
