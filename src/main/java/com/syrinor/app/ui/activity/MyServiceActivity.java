/*
 * Lists the user's published services and lets them be added, edited, deleted or pinned to the
 * top. initView registers with EventBus, finds the views, starts the list request and attaches the
 * adapter. A server reply with errcode "200" updates the shared services list, which the adapter
 * displays, along with the empty-state text. Adding first checks for a bound phone number, and
 * both adding and editing open PublishServiceActivity for a result. Every onResume after the
 * first, and every "act_from_my_service" event, reloads the list.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.ServiceInfo;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.activity.jj.BindingPhoneActivity;
import com.syrinor.app.ui.adapter.MyServicesAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的服务
 */
public class MyServiceActivity extends MVPbaseActivity implements View.OnClickListener,
        MyServicesAdapter.OnServiceClickListener {
    public static final String SERVICES_USERNAME = "id";
    @BindView(R.id.right_tv)
    TextView rightTitle;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.title)
    TextView mTitle;
    private Button addButton;
    private ListView serviceListView;
    private MyServicesAdapter serviceAdapter;
    private TextView noServiceView;
    /**
     * Changed only in place (clear, addAll, remove), and each change is followed by
     * notifyDataSetChanged so the adapter shows the new contents.
     */
    private List<ServiceInfo> services = new ArrayList<>();
    /**
     * The most recently parsed server list, used only to refill services.
     */
    private List<ServiceInfo> lstPrice;
    /**
     * Request code used when opening PublishServiceActivity to add or edit a service.
     */
    private int requestCode = 4368;
    /**
     * Starts true so that the first onResume, which follows initView's own request, does not load
     * the list a second time.
     */
    private boolean isSkip = true;

    private void initListener() {
        addButton.setOnClickListener(this);
    }

    private void jumpToPublish() {
        startActivityForResult(new Intent(this, PublishServiceActivity.class),
                requestCode);
        smoothEntry();
    }

    /**
     * Sends the list request when the device is online and otherwise shows the network error
     * toast. On errcode "200" with a non-empty list, services is replaced and the empty text
     * hidden. An empty or null list, or any other errcode, shows the empty text and leaves the
     * current items in place. A null reply is ignored, and parse errors are only printed.
     */
    private void loadServices() {
        DialogCallbackWrapper.DataCallback dataCallback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject != null) {
                    LogUtils.e("JJ", "" + jsonObject);
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String userInfoString = jsonObject.get("list").toString();
                            Gson gson = new Gson();
                            lstPrice = gson.fromJson(userInfoString,
                                    new TypeToken<List<ServiceInfo>>() {
                                    }.getType());
                            if (lstPrice == null || lstPrice.size() == 0) {
                                noServiceView.setVisibility(View.VISIBLE);
                            } else {
                                services.clear();
                                services.addAll(lstPrice);
                                serviceAdapter.notifyDataSetChanged();
                                noServiceView.setVisibility(View.GONE);
                            }
                        } else {
                            noServiceView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        if (NetworkUtils.isConnected()) {
            String auth_key = String.valueOf(SPUtils.getInstance().getString("auth_key"));
            String url = ApiUrls.getInstance().getMyPriceUrl(this, auth_key);
            LogUtils.e("change service :" + url);
            ApiUrls.getInstance().sendRequest(activity, url,
                    new DialogCallbackWrapper(this, dataCallback, true));
        } else {
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }

    private void initAdapter() {
        serviceAdapter = new MyServicesAdapter(activity, services, true);
        serviceAdapter.setOnServiceClickListener(this);
        serviceListView.setAdapter(serviceAdapter);
    }

    /**
     * POSTING runs this on the posting thread. Only the string "act_from_my_service" triggers a
     * reload; any other string event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void EventBusRefresh(String actType) {
        if ("act_from_my_service".equals(actType)) {
            loadServices();
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的服务");
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so this activity receives events only
        // while it exists.
        EventBus.getDefault().register(this);
        // findViews must run first, because initListener and initAdapter use the views it assigns.
        findViews();
        initListener();
        loadServices();
        initAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 10 and result code 10 reopens the publish screen.
        // Results for requestCode (4368) take no action here.
        if (requestCode == 10
                && resultCode == 10) {
            jumpToPublish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_services_add:
                // An empty stored phone number counts as no bound phone. The dialog's callback
                // then opens BindingPhoneActivity instead of the publish screen.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
                    String msg = getString(R.string.dialog_unbindphone_fabu);
                    DialogHelper.getInstance().showConfirmDialogWithButtons(this, "温馨提示",
                            msg, "立即绑定", "取消", AppConstants.DISPLAY_WIDTH,
                            new DialogClickListener() {
                                @Override
                                public void onClick(String tag1, String tag2) {
                                    Intent temp = new Intent(activity,
                                            BindingPhoneActivity.class);
                                    startActivity(temp);
                                    smoothEntry();
                                }

                            });
                } else {
                    jumpToPublish();
                }
            default:
                break;
        }
    }

    @Override
    public void onDeleteClick(final int position) {
        // Deletion starts only from the dialog callback, using the position captured at the tap.
        DialogHelper.getInstance().showPayMoneyDialog(this, "是否删除服务", "服务删除后不能恢复",
                AppConstants.DISPLAY_WIDTH, new DialogClickListener() {
                    @Override
                    public void onClick(String tag1, String tag2) {
                        deleteService(position);
                    }
                });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The first resume only clears the flag, and every later resume reloads the list, for
        // example after returning from the publish screen.
        if (!isSkip) {
            loadServices();
        } else {
            isSkip = false;
        }
        super.onResume();
    }

    @Override
    public void onRevampClick(int position) {
        Intent intent = new Intent(this, PublishServiceActivity.class);
        // The whole ServiceInfo goes under the "id" extra, which requires it to be Serializable or
        // Parcelable. A bundle holding a true flag goes under "act_from_my_service".
        intent.putExtra("id", services.get(position));
        Bundle bundle = new Bundle();
        bundle.putBoolean("act_from_my_service", true);
        intent.putExtra("act_from_my_service", bundle);
        startActivityForResult(intent, requestCode);
        smoothEntry();
    }

    @Override
    public void onShouYe(int position) {
        // The server call and the local marking both match by the service id; the position is
        // passed along but not used for marking.
        setServiceTop(services.get(position).getId(), position);
    }

    private void findViews() {
        addButton = (Button) findViewById(R.id.activity_services_add);
        serviceListView = (ListView) findViewById(R.id.activity_personalcente_my_services_list);
        noServiceView = (TextView) findViewById(R.id.activity_personalcente_my_services_no);
    }

    /**
     * Asks the server to pin one service. Only a reply with errcode "200" re-marks the local list,
     * without reloading it, and a null reply or any other code changes nothing.
     */
    private void setServiceTop(final String id, final int position) {
        DialogCallbackWrapper.DataCallback top_cb = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                try {
                    if (null != jsonObject) {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            markTopService(id);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        String auth_key = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getTopMyPriceUrl(this, auth_key, id);
        ApiUrls.getInstance().sendRequest(activity, url,
                new DialogCallbackWrapper(this, top_cb, true));
    }

    /**
     * Sets is_top to 1 for every item whose id equals the pinned id and 0 for all others, keeping
     * their order. For example, ids a, b, c with b pinned give 0, 1, 0. The list is then refilled
     * from the copy and the adapter refreshed.
     */
    private void markTopService(String id) {
        List<ServiceInfo> tmp = new ArrayList<>();
        for (ServiceInfo serviceInfo : services) {
            if (id.equals(serviceInfo.getId())) {
                serviceInfo.is_top = 1;
            } else {
                serviceInfo.is_top = 0;
            }
            tmp.add(serviceInfo);
        }
        services.clear();
        services.addAll(tmp);
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * The id is read when the request is sent, but the reply removes the item at the captured
     * position. The list is therefore expected to keep the same order between sending and reply.
     */
    private void deleteService(final int position) {
        DialogCallbackWrapper.DataCallback delete_cb = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {

                try {
                    if (null != jsonObject) {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            ToastUtils.showShort(
                                    getResources().getString(R.string.delete_attention));
                            services.remove(position);
                            serviceAdapter.notifyDataSetChanged();
                            // Shows the empty text only once no services remain after the removal.
                            if (services.size() > 0) {
                                noServiceView.setVisibility(View.GONE);
                            } else {
                                noServiceView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        String auth_key = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getDelMyPriceUrl(this, auth_key,
                services.get(position).getId());
        ApiUrls.getInstance().sendRequest(activity, url,
                new DialogCallbackWrapper(this, delete_cb, true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalcente_my_services;
    }

    /**
     * Returns no presenter, so every request in this activity goes straight through ApiUrls.
     */
    @Override protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Left empty because loading happens in initView, onResume and the EventBus handler.
     */
    @Override
    protected void loadData() {

    }

}
