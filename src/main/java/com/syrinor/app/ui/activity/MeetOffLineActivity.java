/*
 * Lets a buyer book an offline meeting for a service: it reads the service and seller ids from the
 * launching intent, fetches the seller's profile, collects a time, a place and a remark, and posts
 * a purchase order. initView runs setupViews before loadBookingInfo, because loading fills views
 * that setupViews looks up. The submit button opens a confirmation dialog whose confirm runs
 * validation and then postBooking, which sends the form through PostJSONByVolley. On success it
 * lowers the locally stored coin balance and opens the success screen. The fetched AngelItem, the
 * lazily built request queue, the loading dialog and the isSubmitting flag are the state these
 * steps share.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.AngelItem;
import com.syrinor.app.entity.ServiceInfo;
import com.syrinor.app.entity.ServiceOrderInfo;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.JJCalback;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.SignInView;
import com.syrinor.app.view.DatePickerDialog;
import com.syrinor.app.widget.dialog.ConfirmDialog;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetOffLineActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private SignInView signInView;
    private EaseImageView headImage;
    private TextView serviceTitleView;
    private TextView servicePriceView;
    private TextView commitView;
    private EditText dateEdit;
    private EditText addressEdit;
    private EditText remarkEdit;

    private String serviceTitle;
    private String coin;
    private String serviceId;
    private String userId;
    /**
     * Seller profile from loadAngel; it stays null until that request succeeds, and submitBooking
     * refuses to post while it is null because getParams reads its user id.
     */
    private AngelItem angelItem;
    /**
     * Non-cancelable progress dialog, created once by setPbDetailDialog and reused; only
     * postBooking's callback and its offline branch dismiss it.
     */
    private Dialog loadingDialog;
    private RequestQueue requestQueue;
    /**
     * Guards postBooking against a second order while one is in flight; it is set after the
     * request is queued and cleared when that request's callback runs.
     */
    private boolean isSubmitting = false;

    /**
     * Key of the bundle extra that carries every launch argument; loadBookingInfo finishes the
     * activity when it is absent.
     */
    public static final String MEET_BUNDLE = "meet_bundle";
    public static final String MEET_SERVICE = "meet_service";
    /**
     * Bundle key for the seller's user id, which loadBookingInfo requires.
     */
    public static final String MEET_USER_ID = "meet_user_id";

    /**
     * 预约线下
     *
     * @param orderInfo 预约的服务
     */
    public static void show(Activity activity, ServiceOrderInfo orderInfo) {
        // show() never puts MEET_SERVICE, so loadBookingInfo reads the service from the
        // loose "title", "coin" and "sid" keys.
        String coin = orderInfo.coin;
        String userID = orderInfo.userID;
        String serviceTitle = orderInfo.serviceTitle;
        String serviceID = orderInfo.serviceID;
        Intent intent = new Intent(activity, MeetOffLineActivity.class);
        Bundle bundle = new Bundle();
        // The empty-string prefix turns a null id into the text "null", so the key is never stored
        // as null.
        bundle.putString(MeetOffLineActivity.MEET_USER_ID, "" + userID);
        bundle.putString("title", serviceTitle);
        bundle.putString("coin", coin);
        bundle.putString("sid", serviceID);
        intent.putExtra(MeetOffLineActivity.MEET_BUNDLE, bundle);
        activity.startActivity(intent);
    }

    /**
     * Filled by MeetOffLineActivity_ViewBinding from the same layout ids that setupViews looks up
     * by hand.
     */
    @BindView(R.id.activity_meet_offline_sign_view)
    SignInView mActivityMeetOfflineSignView;
    @BindView(R.id.activity_meet_offline_service_title)
    TextView mActivityMeetOfflineServiceTitle;
    @BindView(R.id.activity_meet_offline_service_price)
    TextView mActivityMeetOfflineServicePrice;

    @BindView(R.id.activity_meet_offline_date_value)
    EditText mActivityMeetOfflineDateValue;

    @BindView(R.id.activity_meet_offline_addre_value)
    EditText mActivityMeetOfflineAddreValue;

    @BindView(R.id.activity_meet_offline_else_value)
    EditText mActivityMeetOfflineElseValue;

    @BindView(R.id.activity_meet_offline_commite)
    TextView mActivityMeetOfflineCommite;
    @BindView(R.id.activity_meet_offline)
    LinearLayout mActivityMeetOffline;
    @BindView(R.id.activity_meet_offline_addre_key)
    TextView mActivityMeetOfflineAddreKey;
    @BindView(R.id.activity_meet_offline_date_key)
    TextView mActivityMeetOfflineDateKey;
    @BindView(R.id.activity_meet_offline_else_key)
    TextView mActivityMeetOfflineElseKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_offline;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so queued orders are not processed after the activity is
        // gone; the null check covers screens that never posted, since the queue is only created
        // on the first post.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active, using the clicked view's
        // application window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

    }

    /**
     * 重写Volley请求
     * 默认使用String格式请求并返回
     */
    public void PostJSONByVolley(String url, final JsonCallback callback) {
        // All calls share one request queue, created on first use. A JSON parse failure and a
        // network error both reach the callback as null, so callers must treat null as failure.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    callback.execute(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.execute(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e("", "" + error);
                callback.execute(null);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The agent is "SampleApp/" plus the version name, a space, then AppUtils2's agent
                // string; for version 2.1 it starts "SampleApp/2.1 ".
                headers.put("User-Agent", "SampleApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the request body, so the three text fields are
                // read at send time. angelItem is non-null here on this class's only call path,
                // because submitBooking reaches postBooking only once the profile has loaded.
                Map<String, String> param = new HashMap<String, String>();
                String token = AppUtils2.getAuthKey();
                param.put("model", "buy");
                param.put("auth_token", token);
                // The service id goes through ApiUrls.urlEncode before Volley form-encodes the
                // whole body.
                param.put("service_id", ApiUrls.urlEncode(serviceId));
                param.put("buy_count", "1");
                param.put("buy_uid", "" + angelItem.getUserid());
                param.put("infotype", "2");
                //约见时间
                param.put("meet_time", dateEdit.getText().toString());
                //约见地点
                param.put("address", addressEdit.getText().toString());
                //补充
                param.put("remark", remarkEdit.getText().toString());
                return param;
            }
        });
    }

    @Override
    protected void initView() {
        // setupViews must run first: loadBookingInfo uses signInView, and loadAngel's callback
        // writes into the views that setupViews looks up.
        setupViews();
        loadBookingInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_meet_offline_commite:
                HideKeyboard(v); // 隐藏软键盘
                // Validation happens only after the user confirms, inside submitBooking.
                showConfirmDialog();
                break;
            case R.id.activity_meet_offline_date_value:
                HideKeyboard(v);
                // A new picker is built on each click and shown against dateEdit, the field that
                // submitBooking checks first.
                DatePickerDialog datePickerDialog = new DatePickerDialog(MeetOffLineActivity.this, null);
                datePickerDialog.show(dateEdit);
                break;
        }
    }

    public void setPbDetailDialog() {
        // Later calls only re-show the dialog already built.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            View v = LayoutInflater.from(this).inflate(R.layout.dialogtool_commiting, null);// 得到加载视图
            loadingDialog = new Dialog(this, R.style.loading_dialog);// 创建自定义样式dialog
            loadingDialog.show();//只要调用show()方法dialog就出来了。
            loadingDialog.setCancelable(false);// 不可以用返回键取消
            // The content view is set on the dialog's window after show().
            loadingDialog.getWindow().setContentView(v);// 设置布局
        }
    }

    private void submitBooking() {
        // Checks run in order: date, then address, then whether the seller profile has loaded; the
        // remark may be empty. A missing profile shows the network error and requests it again, so
        // the user can confirm again once it arrives.
        if (TextUtils.isEmpty(dateEdit.getText().toString())) {
            ToastUtils.showShort("请设置您预约的日期");
        } else if (TextUtils.isEmpty(addressEdit.getText().toString())) {
            ToastUtils.showShort("请设置您约见的地点");
        } else if (angelItem == null) {
            ToastUtils.showShort(R.string.error_net_msg);
            loadAngel(userId);
        } else {
            // The dialog is shown before postBooking; if a post is already in flight, postBooking
            // returns early and that post's callback closes the dialog.
            setPbDetailDialog();
            postBooking();
        }
    }

    private void setupViews() {
        TextView mRightTv = (TextView) findViewById(R.id.right_tv);
        mRightTv.setText("购买须知");
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JJWebView.show(MeetOffLineActivity.this, "https://h5.sample.example/ads/30.html");
            }
        });
        mRightTv.setTextSize(12);
        signInView = (SignInView) findViewById(R.id.activity_meet_offline_sign_view);
        headImage = (EaseImageView) findViewById(R.id.eiv_head);
        serviceTitleView = (TextView) findViewById(R.id.activity_meet_offline_service_title);
        servicePriceView = (TextView) findViewById(R.id.activity_meet_offline_service_price);
        commitView = (TextView) findViewById(R.id.activity_meet_offline_commite);
        dateEdit = (EditText) findViewById(R.id.activity_meet_offline_date_value);
        addressEdit = (EditText) findViewById(R.id.activity_meet_offline_addre_value);
        remarkEdit = (EditText) findViewById(R.id.activity_meet_offline_else_value);

        // Hints can only be set after the three EditText fields are looked up above.
        setEditHints();

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("预约");

        // Both the submit label and the date field are routed to this activity's onClick.
        commitView.setOnClickListener(this);
        dateEdit.setOnClickListener(this);
    }


    private void loadBookingInfo() {
        // The five booking steps are shown, with the first, the booking itself, as current.
        signInView.setSignInData(buildStatusSteps(true));
        signInView.setCurrentStep(0);
        Bundle bundle = getIntent().getBundleExtra(MEET_BUNDLE);
        if (null == bundle) {
            finish();
            return;
        }
        // 获取服务的编号、内容和价格
        ServiceInfo serviceInfo = (ServiceInfo) bundle.getSerializable(MEET_SERVICE);
        // A serialized ServiceInfo under MEET_SERVICE takes priority; otherwise the loose keys
        // written by show() are used.
        if (serviceInfo != null) {
            serviceId = serviceInfo.getId();
            serviceTitle = serviceInfo.getTitle();
            coin = serviceInfo.getCoin();
        } else {
            serviceTitle = bundle.getString("title");
            coin = bundle.getString("coin");
            serviceId = bundle.getString("sid");
        }
        userId = bundle.getString(MEET_USER_ID);
        // Without a seller id, a title or a service id the screen closes; coin is not checked
        // here.
        if (null == userId || null == serviceTitle || null == serviceId) {
            finish();
            return;
        }
        // The seller is fetched only after the arguments pass, and bindServiceInfo runs from that
        // request's callback.
        loadAngel(userId);
    }

    private void postBooking() {
        if (isSubmitting) {
            return;
        }
        DialogCallbackWrapper.DataCallback dataCallback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The flag is cleared before parsing, so a new order can be sent even if this
                // response fails to parse.
                isSubmitting = false;
                try {
                    if (data != null) {
                        // Null data, which stands for a network or parse failure, skips every
                        // branch. 200 is success, 302 opens a ConfirmDialog with an empty title
                        // and message, and any other code shows errmsg.
                        int errCode = data.getInt("errcode");
                        if (errCode == 200) {
                            // Stored balance (default "0") minus this service's price: a stored
                            // "100" and coin "30.5" give "69.5", which goes through
                            // truncateDecimals with 2 and is stored back under "coin".
                            String avalibaleCoin = SPUtils.getInstance().getString("coin", "0");
                            String tmp = String.valueOf(Double.parseDouble(avalibaleCoin) - Double.parseDouble(coin));
                            String truncateDecimals = AppUtils2.getInstance().truncateDecimals(tmp, 2);
                            SPUtils.getInstance().put("coin", truncateDecimals);
                            MeetOffLineSuccesActivity.show(MeetOffLineActivity.this, angelItem, serviceTitle,
                                    dateEdit.getText().toString(), addressEdit.getText().toString(), remarkEdit.getText().toString());
                        } else if (errCode == 302) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(MeetOffLineActivity.this, "", "");
                            confirmDialog.show();
                        } else {
                            ToastUtils.showShort(data.get("errmsg").toString());
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort(R.string.updated_error);
                    e.printStackTrace();
                }
            }
        };
        if (NetworkUtils.isConnected()) {
            // The callback is wrapped in a DialogCallbackWrapper, which PostJSONByVolley calls
            // with the parsed JSON or with null.
            PostJSONByVolley(ApiUrls.getInstance().getOrderUrl(MeetOffLineActivity.this) + "&os=android", new DialogCallbackWrapper(this, dataCallback, false));
            isSubmitting = true;
        } else {
            // Offline: the loading dialog opened by submitBooking is closed here, and isSubmitting
            // stays false.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
        }
    }

    private void setEditHints() {
        setHintSpan(dateEdit, "请选择您想交流钓客的时间");
        setHintSpan(addressEdit, "请填写您想线下交流的地点及要求");
        setHintSpan(remarkEdit, "请填写钓客应单的其他要求及注意事项");
    }

    private void bindServiceInfo() {
        // The avatar is loaded only for a non-blank headimg, resized to 150x150 with a
        // placeholder; the title and price are set either way.
        if (angelItem != null && !angelItem.getHeadimg().trim().isEmpty()) {
            Glide.with(this).load(angelItem.getHeadimg().trim()).override(150, 150).placeholder(R.drawable.un_login_head).into(headImage);
        }
        serviceTitleView.setText(serviceTitle);
        // The price text is the RMB string resource followed by coin as given, so coin "30" is
        // shown as that resource followed by "30".
        servicePriceView.setText(getResources().getString(R.string.RMB) + coin);
    }

    private void showConfirmDialog() {
        // The message is left-aligned, and confirming runs submitBooking.
        ConfirmDialog confirmDialog = new ConfirmDialog(MeetOffLineActivity.this, "确认预约", "本次交易已由示例平台第三方担保，服务结束后点击\"确认付款\"费用才会支付到对方账户中，如交易关闭，钱款将全额退至您的账户。");
        confirmDialog.getMessageView().setGravity(Gravity.LEFT);
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                submitBooking();
            }
        });
        confirmDialog.setConfirmButton("确定", null);
        confirmDialog.show();
    }

    private void setHintSpan(EditText editText, String hint) {
        int textSize = 12;
        // 12sp is converted to pixels and back to dp. At a font scale of 1.0 this gives 12, and
        // the span's dip flag makes the hint render at that many dp whatever the EditText's own
        // text size.
        int dp = SizeUtils.px2dp(SizeUtils.sp2px(textSize));
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(dp, true);
        // The span covers the whole hint; wrapping it in a SpannedString hands setHint an
        // immutable copy.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * true gives the five booking steps and false gives the four request steps; this class only
     * passes true.
     */
    private List<String> buildStatusSteps(boolean isAskOrderOrBooking) {
        List<String> steps = new ArrayList<>();
        if (isAskOrderOrBooking) {
            steps.add("预约");
            steps.add("钓客确认");
            steps.add("见面");
            steps.add("买家确认付款");
            steps.add("评价");
        } else {
            steps.add("发布需求");
            steps.add("钓客参与");
            steps.add("打赏/采纳");
            steps.add("需求完成");
        }
        return steps;

    }

    /**
     * 从服务器中获取用户的信息，并更新头像及服务信息
     */
    private void loadAngel(String uid) {
        // Offline, angelItem stays null and only a toast is shown; submitBooking calls this again
        // on the next confirm.
        if (NetworkUtils.isConnected()) {
            String token = AppUtils2.getAuthKey();
            String url = ApiUrls.getInstance().getUserV2Url(this, token, uid);
            // onSuccess stores the profile and binds it into the views; onFailure passes the
            // BaseBean's text to ST.
            ApiUrls.getInstance().sendRequest(this, url, new JJCalback<AngelItem>() {
                @Override
                public void onSuccess(AngelItem data, String msg, int errcode) {
                    angelItem = data;
                    bindServiceInfo();
                }

                @Override
                public void onFailure(BaseBean s) {
                    ST(s.toString());
                }
            });
        } else {
            ToastUtils.showShort(R.string.error_net_msg);
        }
    }
}
