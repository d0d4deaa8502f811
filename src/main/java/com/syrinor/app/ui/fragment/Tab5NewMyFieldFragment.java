/*
 * Shows a field-management screen: a list of reservoir rows loaded from the server, with a header
 * link to the field's detail page and a footer of publish, follower and union actions. initView
 * builds the list first, because building the footer is what assigns the two footer text views
 * that the stored manager info is then written into. The manager info is read as JSON from shared
 * preferences, and most footer actions check it before doing anything. Network calls go through
 * request helpers created in createPresenter; a group-message popup and a live-stop notice also
 * post to the server.
 */
package com.syrinor.app.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.presenter.ApiRequester;
import com.syrinor.app.presenter.FeedPresenter;
import com.syrinor.app.presenter.RecordRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SignInApi;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.PublishFishPutActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.ReferralCenterActivity;
import com.syrinor.app.ui.activity.SendGroupMsgActivity;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.dialog.CircleLongClickDialog;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import java.io.Serializable;

public class Tab5NewMyFieldFragment extends MVPBaseFragment {
    
    private   SignInApi  myFieldRequest;
    /**
     * Used by sendGroupMessage to post the popup's message.
     */
    private   RecordRequest groupRequest;
    /**
     * Built on the first showSendPopup call and reused afterwards.
     */
    private   EasyPopup      sendPopup;
    /**
     * Created on the first send and reused; shown while a group message is in flight.
     */
    private   LoadingDialog loadingDialog;
    /**
     * Stays 0 until initView finds stored field info; the header's detail link does nothing while
     * it is 0 or less.
     */
    private   int fishingId;
    private   boolean isLive;
    private BaseQuickAdapter<StarFisherBean, BaseViewHolder> shopAdapter;
    /**
     * Loads the reservoir list in loadFieldList.
     */
    private FeedPresenter groupRequestAlt;
    /**
     * Not set by the view binder; addFooterView assigns it when it inflates the footer, so it is
     * null until initRecyclerView has run.
     */
    TextView  tvAttendCount;
    TextView tvUnionManage;
    /**
     * Parsed from preferences JSON in initView; stays null when no auth key is present or nothing
     * usable is stored, and the footer actions check it.
     */
    private ManageInfoBean manageInfo;
    private  String  fishingName;
    private boolean isTehui;
    /**
     * Created lazily by sendLiveStopNotice.
     */
    private ApiRequester liveStopRequest;
    
    @BindView(R.id.recycle_list)
    RecyclerView      mRVFieldList;
    /**
     * Holds FieldListBean rows plus the header and footer views added in initRecyclerView.
     */
    private ReservoirAdapter reservoirAdapter;
    
    
    public static Tab5NewMyFieldFragment newInstance() {
        return new    Tab5NewMyFieldFragment();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }
    
    @Override
    protected void loadData() {
        // Each call reloads the whole list; there is no paging here.
        loadFieldList();
    }
    
    @Override
    protected void initView() {
        // Must run before the manager info below is applied, since it inflates the footer that
        // assigns tvAttendCount and tvUnionManage.
        initRecyclerView();
        initRxTasks();
        if (!AppUtils2.isAuthKeyEmpty()) {
            String manageInfoStr = SPUtils.getInstance().getString(AppConstants.PREF_MANAGE_INFO);
            // Gson returns null for a missing or empty stored string, which the next line catches.
            manageInfo = new Gson().fromJson(manageInfoStr, ManageInfoBean.class);
            if (manageInfo == null) return;
            ManageInfoBean.ManageFishingInfo fishingInfo = manageInfo.getFishing_info();
            if (fishingInfo != null) {
                fishingId = fishingInfo.getFishing_id();
                fishingName = fishingInfo.getName();
                isLive = fishingInfo.is_live();
                // Concatenating with an empty string turns the follower count into text.
                tvAttendCount.setText(fishingInfo.getFavorites() + "");
            }
            // Without field info nothing below runs, so isTehui and the union label keep their
            // defaults.
            if (fishingInfo == null) return;
            
            isTehui = fishingInfo.getIs_tehui() == 1;
            String fishingTitle = fishingInfo.getTips_title();
            String unionFish =  tvUnionManage.getText().toString();
            // Only the bracketed title is red, because SpanUtils styles the most recent append; a
            // label Union and a title Gold give Union(Gold) with (Gold) in red. A null title shows
            // as (null).
            SpannableStringBuilder unionFishText = new SpanUtils().append(unionFish).append("(" + fishingTitle + ")").setForegroundColor(Color.RED).create();
            tvUnionManage.setText(unionFishText);
            
        }
    }
    
    @Override
    protected BasePresenter createPresenter() {
        // Only the helper fields are set here, and loadFieldList and sendGroupMessage need them;
        // the method returns null instead of a presenter.
        myFieldRequest = new SignInApi((BaseActivity) getActivity());
        groupRequestAlt = new FeedPresenter((BaseActivity) activity);
        groupRequest = new RecordRequest((BaseActivity) getActivity());
        return null;
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 0 sends the live-stop notice, whatever the result code and
        // data.
        switch (requestCode) {
            case 0:
                sendLiveStopNotice();
                break;
        }
        
    }
    
    

    /**
     * The popup and its listeners are built only on the first call, so the send button keeps
     * posting to the fishingId given then; later calls show the same popup again, with any text
     * already typed still in it.
     */
    private void showSendPopup(int fishingId) {
        if (sendPopup == null) {
            // Width is 80% of the screen, e.g. 864 px on a 1080 px screen; height wraps the
            // content.
            sendPopup = new EasyPopup(activity).setFocusAndOutsideEnable(true).setContentView(R.layout.item_popup_send_group_msg, (int) (ScreenUtils
                    .getScreenWidth	() * 0.8), ViewGroup
                    .LayoutParams.WRAP_CONTENT).createPopup();
            sendPopup.getPopupWindow().setAnimationStyle(R.style.PopupAnimation);
            
            View contentView = sendPopup.getContentView();
            ImageView  cancel = (ImageView) contentView.findViewById(R.id.iv_close);
            TextView sendMsg = (TextView) contentView.findViewById(R.id.stv_send);
            EditText etSendContent = (EditText) contentView.findViewById(R.id.et_send_content);
            etSendContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String  sendContent = etSendContent.getText().toString();
                    // Returning false in both cases leaves the long click unconsumed, so the
                    // field's own text selection still happens alongside the copy dialog.
                    if(TextUtils.isEmpty(sendContent))  return  false;
                    copyText(sendContent);
                    return  false;
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendPopup.dismiss();
                }
            });
            sendMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trimmed first, so input made only of whitespace counts as empty and is
                    // refused with a toast before any request is made.
                    String sendMsg = etSendContent.getText().toString().trim();
                    if (TextUtils.isEmpty(sendMsg)) {
                        ToastUtils.showShort("不能发送空消息");
                        return;
                    }
                    sendGroupMessage(fishingId, sendMsg);
                }
            });
        }
        // Centred on the activity's decor view with no offset.
        sendPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    
    

    
    /**
     * Inflates the footer, keeps its two text views in fields for initView, and wires its actions.
     * All entries except referral and union need manageInfo with a non-empty info list, and the
     * publishing entries act on that list's first element.
     */
    private void addFooterView() {
        View view = View.inflate(context, R.layout.item_foot_my_field , null);
        ImageView publishFishMsg  = (ImageView) view.findViewById(R.id.iv_publish_fishmsg);
        ImageView publishDiscount  = (ImageView) view.findViewById(R.id.iv_publish_discount);
        ImageView publishDynamic  = (ImageView) view.findViewById(R.id.iv_publish_dynamic);
        LinearLayout llAtendField = (LinearLayout)view.findViewById(R.id.ll_attend_field);
        LinearLayout llUnionManage = (LinearLayout)view.findViewById(R.id.ll_field_union_manage);
        LinearLayout llGetAdv = (LinearLayout)view.findViewById(R.id.ll_field_adv);
         tvAttendCount = (TextView) view.findViewById(R.id.tv_attend_field);
        tvUnionManage= (TextView) view.findViewById(R.id.tv_field_union_manage);
        llGetAdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(ReferralCenterActivity.class);
            }
        });
        
        llUnionManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Opens a fixed web page, but only once manager info exists.
              if (manageInfo == null)   return;
             AppUtils2.openLink((BaseActivity) activity ,  "https://h5.example/lianmeng/join/");
            }
        });
    
        llAtendField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides a non-empty info list, the follower screen needs fishing info, whose id
                // is passed as the fishid extra.
                if (manageInfo == null || manageInfo.getInfo() == null
                        || manageInfo.getInfo().size() == 0 || manageInfo.getFishing_info() == null) {
                    ToastUtils.showShort("还没有关注该钓场的钓客哦~");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("fishid" ,manageInfo.getFishing_info().getFishing_id()) ;
                intent.setClass(context,SendGroupMsgActivity.class) ;
                startActivity(intent);
                smoothEntry();
            }
        });
        publishFishMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (manageInfo == null || manageInfo.getInfo() == null ||
                        manageInfo.getInfo().size() == 0) return;
                Intent  intent =  new Intent(activity,PublishFishPutActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        publishDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (manageInfo == null || manageInfo.getInfo() == null ||
                        manageInfo.getInfo().size() == 0) return;
                    // Uses the id of the first info entry, not fishingId.
                    FieldDetailActivity.showActivity((BaseActivity)activity,  manageInfo.getInfo().get(0).getId() , 1);
            }
        });
    
        publishDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (manageInfo == null || manageInfo.getInfo() == null ||
                        manageInfo.getInfo().size() == 0) return;
                    Intent  intent  = new Intent();
                    intent.setClass(activity, PublishRichDynamicActivity.class) ;
                    intent.putExtra("type" , 0) ;
                    // The first info entry is cast to Serializable for the extra, so its class
                    // must implement Serializable or the cast fails at run time.
                    intent.putExtra("angel_class" , (Serializable)  manageInfo.getInfo().get(0));
                    startActivity(intent);
                    smoothEntry();
            }
        });
        reservoirAdapter.setFooterView(view);
    }
    
    /**
     * Inflates the header whose link opens the field detail page for fishingId.
     */
    private void addHeaderView() {
        View view = View.inflate(context, R.layout.item_head_my_field, null);
        TextView tvGotoDetail = (TextView) view.findViewById(R.id.tv_look_field_detail);
        tvGotoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fishingId is still 0 when no field info was stored, so the link does nothing
                // then; otherwise the id is sent under the userId extra key.
                if (fishingId <= 0) return;
                Intent intent = new Intent();
                intent.setClass(context, FieldDetailActivity.class);
                intent.putExtra("userId", fishingId);
                startActivity(intent);
                smoothEntry();
            }
        });
        
        reservoirAdapter.setHeaderView(view);
    }
    
    

    /**
     * Tells the server that the live session for fishingId has ended; both outcomes are only
     * logged, so the user sees nothing either way.
     */
    private void sendLiveStopNotice() {
        // The requester is created once and reused for later notices.
        if (liveStopRequest == null)
            liveStopRequest = new ApiRequester((BaseActivity) getActivity());
        liveStopRequest.fetchBean(fishingId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                LogUtils.e(logTag, "通知后台关闭直播: onFailed");
            }
    
            @Override
            public void onSuccessful(BaseBean bean) {
                LogUtils.e(logTag, "通知后台关闭直播: onSuccessful");
            }
        });
        
    }


    
    /**
     * Creates the live directory on an io thread, off the main thread. The emitter never signals
     * an item or completion, so the empty consumer never runs.
     */
    private void initRxTasks() {
        Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {
                    AppUtils2.createLiveDir(App.app);
                }
            })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }
    
    /**
     * Sets up the list, then attaches the header and footer; both must exist before
     * setHeaderFooterEmpty is called and before initView fills the footer texts.
     */
    private void initRecyclerView() {
        mRVFieldList.setLayoutManager(new LinearLayoutManager(context));
        reservoirAdapter = new ReservoirAdapter(R.layout.item_reservoir_list, 1 );
        mRVFieldList.setAdapter(reservoirAdapter);
        addHeaderView();
        addFooterView();
        // Keeps the header and footer shown alongside the empty view when the list has no rows.
        reservoirAdapter.setHeaderFooterEmpty(true, true);
        reservoirAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position beyond the current data, such as a click that lands after the
                // list was replaced with fewer rows.
                if (reservoirAdapter.getData().size() <= position) return;
                FieldListBean fieldListItem = reservoirAdapter.getData().get(position);
                // Ad rows (is_ads 1) open their address as a link; every other row opens the field
                // detail page for its fishing id.
                if (fieldListItem.getIs_ads() == 1) {
                    AppUtils2.openLink((BaseActivity) context, fieldListItem.getAddress());
                } else {
                    FieldDetailActivity.showActivity((BaseActivity) activity, fieldListItem.getFishing_id());
                }
            }
        });
    }
    


    
    private void loadFieldList() {
        groupRequestAlt.loadList(0, 1 , 1 , new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                // Returns early when there is no refresh layout; on failure the current rows stay
                // as they were.
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
            }
            
            @Override
            public void onSuccessful(BaseBean bean) {
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
                // A successful load replaces all rows with bean.list.
                reservoirAdapter.setNewData(bean.list);
            }
        });
        
    }
    
    /**
     * Opens a copy/delete dialog for the long-pressed text. Only copy does anything: it puts the
     * text on the clipboard as plain text with no label.
     */
    private void  copyText(String text) {
        CircleLongClickDialog dialog = new  CircleLongClickDialog(context , true);
        dialog.setActionListener(new CircleLongClickDialog.LongClickListener() {
            @Override
            public void onCopyClick() {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                ToastUtils.showShort("");
            }
            @Override
            public void onDeleteClick() {
            }
        });
        dialog.show();
    }
    
    /**
     * Shows a loading dialog and posts content to the group of fishingId. On success it closes
     * both the dialog and the send popup; on failure the popup stays open so the text can be sent
     * again.
     */
    private void sendGroupMessage(int fishingId , String  content) {
        // The dialog is made once and reused on later sends.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        } else {
        loadingDialog.setMessage("");
        }
        loadingDialog.show();
        groupRequest.loadRecordByKey(  fishingId, content, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                // A null failure bean still gets a toast, just without the server message.
                if (bean != null)
                    ToastUtils.showShort(bean.errmsg);
                else
                    ToastUtils.showShort("");
            }
    
            @Override
            public void onSuccessful(BaseBean bean) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (sendPopup != null)
                    sendPopup.dismiss();
                // The server's errmsg is shown on success as well.
                ToastUtils.showShort(bean.errmsg);
            }
        });
       
    }
}
