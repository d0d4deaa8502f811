/*
 * Runs a one-to-one chat screen. It hosts a ChatFragment, loads the peer's paid-service state from
 * the server and counts down the time that service has left. It also drives buying or booking a
 * service and opening a lucky-money envelope. Setup starts in initView, which reads the extras,
 * wires the title bar and the buy panel, and attaches the fragment. Each onResume then calls
 * loadUserInfo, and userInfoCallback fills chatId, userId and remainingTime and may start the
 * one-second handler countdown. Buying runs requestChatOptions, optionsCallback, the confirm
 * button, payOrSilentPay, requestBuy, buyCallback and finally AddBuyMessage. State shared across
 * calls includes the stored "coin" balance and a BuyFlagStore entry keyed "<own username>-<peer>",
 * which marks a running service so its end is announced once.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.ServiceInfo;
import com.syrinor.app.entity.ChatUserPosition;
import com.syrinor.app.entity.AngelUserInfo;
import com.syrinor.app.entity.SelectableItem;
import com.syrinor.app.entity.db.HX.UserDao;
import com.syrinor.app.entity.mall.GoodsInfo;
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.listener.PairCallback;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.activity.circle.AngellShareReportActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.adapter.ServiceDialogAdapter;
import com.syrinor.app.ui.fragment.ChatFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BuyFlagStore;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UserSession;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.widget.dialog.ConfirmDialog;
import com.syrinor.app.widget.dialog.SendGiftDialog;
import com.syrinor.app.widget.popupwindow.RechargePopup;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.gifticon.JJGifticon;
import com.hyphenate.easeui.widget.EaseImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares it and the most recently opened chat overwrites it. Type 2
     * hides the menu and timer, and makes a header tap open the team detail instead of the peer
     * profile.
     */
    private static boolean serviceChat;
    /**
     * Set at the end of initView's setup and cleared in onDestroy, so it refers to the live chat
     * screen only while one exists.
     */
    public static ChatActivity activityInstance;
    private ImageView luckyMoneySureImage;
    private TextView luckyRulesText;
    private TextView luckyCoinText;


    /**
     * Filled from the server profile in userInfoCallback, then handed to the fragment and used as
     * the "team_id" extra when the header is tapped in a team chat.
     */
    private int teamId;


    private PopupWindow giftPopupWindow = null;
    private LinearLayout giftOpenedLayout;
    private LinearLayout giftNormalLayout;
    private ImageView luckyCloseImage;
    private LinearLayout luckyRootLayout;
    /**
     * Sent with every start-chat request in loadUserInfo. Nothing in this class changes it, so
     * each request carries 0.
     */
    private int pendingCount = 0;
    /**
     * Index of the service option to preselect, taken from the "position" extra. At 0,
     * optionsCallback selects the first option instead.
     */
    private int position = 0;

    /**
     * Hides the soft keyboard through the view's application window token, and only when the input
     * method manager reports that it is active.
     */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Handler message codes run upward from 0x20: countdown tick, start timing, enable ordering
     * and disable ordering, each one more than the previous.
     */
    private final int MSG_TIME_TICK = 0x20;
    private final int MSG_START_SERVER_TIME = MSG_TIME_TICK + 1;
    private final int MSG_ENABLE_ORDER = MSG_START_SERVER_TIME + 1;
    private final int MSG_DISABLE_ORDER = MSG_ENABLE_ORDER + 1;
    /**
     * Created on the first balance shortfall in payOrSilentPay and reused afterwards. Its
     * pay-result receiver is unregistered in onDestroy.
     */
    private RechargePopup silentPayPopup;
    /**
     * Set in initView when the peer is one of two fixed accounts. It stops message handling,
     * header-avatar taps and everything in userInfoCallback after the basic profile fields.
     */
    private boolean  isServiceAccount=false;



    /**
     * Opens a chat with no "chatType" extra, so initView reads 0 and serviceChat becomes false. An
     * empty id only shows a toast.
     */
    public static void showActivity(BaseActivity v, String userId) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("参数错误");
            return;
        }
        Intent intent = new Intent(v, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        v.startActivity(intent);
        v.smoothEntry();
    }




    /**
     * Same as the two-argument form, but also stores the chat type so that type 2 opens the chat
     * in team mode.
     */
    public static void showActivity(BaseActivity v, String userId, int type) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("参数错误");
            return;
        }
        // The chat screen sets serviceChat again from the "chatType" it is opened with.
        serviceChat = type == 2;
        Intent intent = new Intent(v, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("chatType", type);
        intent.putExtras(bundle);
        v.startActivity(intent);
        v.smoothEntry();
    }

    /**
     * Guards updateServiceState so the service-ended message is sent only while this is true. A
     * TIMEOVER message clears it, and saveBuyFlag sets it when it writes a new stored flag.
     */
    private boolean buyFlag = true;

    /**
     * Opens the offline booking screen. The peer id and service travel inside a nested bundle
     * under "meet_bundle", not as top-level extras, so the receiver must unpack that bundle.
     */
    private void openMeetService(ServiceInfo service) {
        Intent intent = new Intent(this, MeetOffLineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("meet_user_id", userId);
        bundle.putSerializable("meet_service", service);
        intent.putExtra("meet_bundle", bundle);
        startActivity(intent);
        smoothEntry();
    }



    /**
     * Does nothing until userId is known, which userInfoCallback supplies. The gift chosen in the
     * dialog is sent as a chat message through the fragment.
     */
    public void sendGiftClick() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        new SendGiftDialog(this, userId, new SendGiftDialog.GiftSelectListener() {
            @Override
            public void onGiftSelected(JJGifticon gift) {
                chatFragment.sendGifticon(gift);
            }
        }).show();
    }

    /**
     * Opens the chat with "gobuy" set, so initView pops the buy panel on its own, and with
     * "position" choosing which option starts selected. Unlike the other entry points it starts
     * the activity without smoothEntry.
     */
    public static void showActivity(Activity activity, ChatUserPosition userPosition) {
        String username = userPosition.hxUserName;
        int position = userPosition.position;
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(activity, "参数错误:username==null", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", username);
        intent.putExtra("gobuy", true);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }


    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Binds the bottom buy panel. It must run before optionsCallback, which writes into these
     * views and into the adapter created at the end of this method.
     */
    public void initShowBuyTimeView() {

        buyTimeContainer = (LinearLayout) findViewById(R.id.chat_but_time_contain);

        // Returning true consumes every touch on the panel, so taps never fall through to the chat
        // underneath.
        buyTimeContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        buyTimeListView = (ListView) findViewById(R.id.chat_buy_time_listView);

        buyTimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Keeps exactly one option selected and remembers it in selectedOption.
                for (int i = 0; i < timeOptions.size(); i++) {
                    SelectableItem item = timeOptions.get(i);
                    item.setIsSelected(false);
                    if (i == position) {
                        item.setIsSelected(true);
                        selectedOption = item;
                    }
                }
                // Quantity resets to 1 on each new choice because the previous count belonged to
                // another option's price and unit. updateButtonState then locks the +/- buttons
                // for any type other than 1.
                buyCount = 1;
                updateSummary(selectedOption);
                updateButtonState(selectedOption.getInfotype());
                timeAdapter.notifyDataSetChanged();
            }
        });

        TextView gmxz_tv =(TextView)findViewById(R.id.gmxz_tv);
        gmxz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a fixed web page in the in-app web view.
                JJWebView.show(ChatActivity.this,"https://h5.angler.example/ads/30.html");

            }
        });

        totalCoinText = (TextView) findViewById(R.id.chat_buy_time_total_coin);
        totalTimeText = (TextView) findViewById(R.id.chat_buy_time_total_time);

        reduceButton = (TextView) findViewById(R.id.chat_buy_time_reduce);
        reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never drops below 1; the totals are recomputed only when it actually
                // changes.
                if (buyCount > 1) {
                    buyCount--;
                    updateSummary(selectedOption);
                }
            }
        });
        manyCountText = (TextView) findViewById(R.id.chat_buy_time_many);
        addButton = (TextView) findViewById(R.id.chat_buy_time_add);
        noDataText = (TextView) findViewById(R.id.chat_buy_time_no_data);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied here; updateSummary multiplies price and duration by
                // the new count.
                buyCount++;
                updateSummary(selectedOption);
            }
        });
        cancelButton = (TextView) findViewById(R.id.chat_buy_time_cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling hides the panel, resets the quantity and closes the whole chat
                // screen, not just the panel.
                buyTimeContainer.setVisibility(View.GONE);
                buyCount = 1;
                finish(true);
            }
        });
        sureButton = (TextView) findViewById(R.id.chat_buy_time_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyTimeContainer.setVisibility(View.GONE);

                if (selectedOption != null) {

                    // Type 2 is a store booking. It pays nothing here and hands a ServiceInfo to
                    // the booking screen, but only once headImage, userId and nickname have all
                    // arrived from userInfoCallback.
                    if(selectedOption.getInfotype()==2){ // 门店预约
                        if((!TextUtils.isEmpty(headImage))&&(!TextUtils.isEmpty(userId))&&(!TextUtils.isEmpty(nickname))){
                            ServiceInfo serviceInfo = new ServiceInfo();
                            serviceInfo.setId(selectedOption.getId());
                            serviceInfo.setTitle(selectedOption.getTitle());
                            serviceInfo.setCoin(selectedOption.getCoin());

                            openMeetService(serviceInfo);
                        }
                        else{
                            ToastUtils.showShort("预约出现未知错误");
                        }

                    }
                    else{
                        // Any other type goes through a confirm dialog. Confirm leads to
                        // payOrSilentPay, and cancel closes the chat screen.
                        ConfirmDialog confirmDialog = new ConfirmDialog(ChatActivity.this, "是否确认付款", "本次交易已由渔趣第三方担保，服务结束后点击\"确认付款\"费用才会支付到对方账户中，如交易关闭，钱款将全额退至您的账户。");
                        confirmDialog.getMessageView().setGravity(Gravity.LEFT);
                        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                payOrSilentPay();
                            }
                        });
                        confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish(true);
                            }
                        });
                        // Not cancelable, so the dialog cannot be dismissed without pressing one
                        // of its buttons.
                        confirmDialog.setCancelable(false);
                        confirmDialog.setConfirmButton("确定", null);
                        confirmDialog.show();
                    }
                }
            }
        });
        // The adapter is bound to the timeOptions list itself, so optionsCallback can refill that
        // list in place and only needs notifyDataSetChanged to redraw.
        timeAdapter = new ServiceDialogAdapter(this, timeOptions);
        buyTimeListView.setAdapter(timeAdapter);
    }


    public String getToChatUsername() {
        return toChatUsername;
    }



    @Override
    protected void loadData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.em_activity_chat;
    }


    /**
     * Sends the purchase notice as one fragment message carrying two texts. The first names the
     * buyer, using the own nickname stored in SPUtils. The second names the peer, using
     * this.nickname or, if that is empty, the nick from UserSession. The message is tagged
     * BUY_SUCCESS with the new chatId. Afterwards it marks the service as running and silently
     * reloads the profile to pick up the purchased time.
     */
    public void AddBuyMessage(String title, String times) {
        String tempname = SPUtils.getInstance().getString("nickname");
        if (this.nickname == null || this.nickname.isEmpty()) {
            this.nickname = UserSession.getInstance().getUserInfo(toChatUsername).getNick();
        }

        chatFragment.sendMessageWithExtras("温馨提示：" + tempname + "已购买您的服务【" + title + "】" + times + "，本次交易已由渔趣第三方担保，服务结束后对方点击\"确认付款\"后您将收到本次服务费用。",
                "温馨提示：您已购买" + this.nickname + "的服务【" + title + "】" + times + "，如钓客长时间未回复，您可以进入订单详情，点击关闭交易退回全款。",
                "BUY_SUCCESS", this.chatId);

        saveBuyFlag();
        loadUserInfo(false);
    }

    /**
     * Refuses while purchased time remains. Otherwise it opens the panel only if it isn't already
     * visible, hiding the keyboard first so the panel is not covered.
     */
    public void ShowBuyTimeDialog(EMMessage message) {
        if (this.remainingTime > 0) {
            ToastUtils.showShort("正在服务，不能购买", 1000);
        } else {
            if (!buyTimeContainer.isShown()) {
                hideSoftKeyboard();
                showBuyDialog();
            }
        }
    }


    /**
     * Reads CHATID and USERID from the message, falling back to the current chatId and userId, and
     * stops if either ends up empty. The grade dialog's result is posted to the comment endpoint.
     */
    public void ShowPingJiaDialog(EMMessage message) {
        final String chatId;
        final String targetUserId = this.userId;
        String username = targetUserId;
        String username2 = this.chatId;

        chatId = message.getStringAttribute("CHATID", username2);
        final String targetUserId2 = message.getStringAttribute("USERID", username);
        LogUtils.e("ChatActivity", "chatId=" + chatId + ",userId=" + targetUserId2);
        if (chatId == null || chatId.isEmpty()) {
            return;
        }
        if (targetUserId2 == null || targetUserId2.isEmpty()) {
            return;
        }
        DialogHelper.getInstance().showGradeDialog(ChatActivity.this,
                new PairCallback() {
                    @Override
                    public void onPair(String pingJiaContent, String pingJiaMark) {
                        String AuthKey = AppUtils2.getAuthKey();
                        String url = ApiUrls.getInstance().
                                getCommentAddUrl(ChatActivity.this, AuthKey, targetUserId2, chatId, pingJiaMark, pingJiaContent);
                        // Checks for "1", then "3", then "5", so a mark containing both "1" and
                        // "5" counts as the first label. If none matches, evaluation keeps
                        // whatever value it held before. evaluateCallback later reads both fields
                        // to build the chat message.
                        if (pingJiaMark.indexOf("1") >= 0)
                            evaluation = "差评";
                        else if (pingJiaMark.indexOf("3") >= 0)
                            evaluation = "中评";
                        else if (pingJiaMark.indexOf("5") >= 0)
                            evaluation = "好评";
                        evaluationContent = pingJiaContent;
                        ApiUrls.getInstance().
                                sendRequest(ChatActivity.this, url, new DialogCallbackWrapper(ChatActivity.this,
                                        evaluateCallback, false));
                    }
                });
    }

    private String headImage;
    /**
     * Seconds of paid service left. The handler subtracts one per 1000 ms tick, and formatDuration
     * renders it.
     */
    private int remainingTime;
    private String chatId;
    private String userId;
    private String evaluation;
    private String evaluationContent;

    private TextView titleText;
    private EaseImageView headImageView;

    @Override
    protected void initView() {

        // Without extras nothing further is set up.
        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        toChatUsername = extras.getString(AppConstants.EXTRA_USER_ID);
        // A missing "chatType" reads as 0 here, which turns team mode off even if a previous chat
        // had turned it on.
        serviceChat = extras.getInt("chatType") == 2;

        // isServiceAccount must be known before initTitleBarViews, which hides controls based on
        // it.
        if(toChatUsername.equals("service") || toChatUsername.equals("wx_example01")){
            isServiceAccount=true;
        }
        LogUtils.e(logTag,"toChatUsername="+toChatUsername);
        initTitleBarViews();

        //设置昵称
        EaseUser user = UserSession.getInstance().getUserInfo(toChatUsername);
        if (user != null) {
            // The title and avatar are filled from the local contact cache only when the cached
            // nick isn't blank; otherwise they wait for userInfoCallback.
            if (!user.getNick().trim().isEmpty()) {
                titleText.setText(user.getNick());
                Glide.with(AppUtils2.appContext).load(user.getAvatar()).asBitmap().into(headImageView);
            }
        }
        initShowBuyTimeView();
        activityInstance = ChatActivity.this;
        // 传入参数
        chatFragment = new ChatFragment();
        // The fragment receives the same extras, so it sees the same "userId" and "chatType".
        chatFragment.setArguments(extras);

        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();

        userDao = new UserDao(this);

        // The auto-open is posted 10 ms later, after initView has returned. At that point
        // remainingTime is still 0 because the server hasn't answered yet, so ShowBuyTimeDialog
        // passes its running-service check.
        final boolean goBuy = getIntent().getBooleanExtra("gobuy", false);
        position = getIntent().getIntExtra("position", 0);
        if (goBuy) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShowBuyTimeDialog(null); //自动调起购买
                }
            }, 10);
        }
        // Stores the current coin balance in SPUtils, which payOrSilentPay compares against later.
        loadCoinBalance();
    }

    /**
     * 底栏根据类型进行不同的处理
     */
    private void updateButtonState(int type) {
        // Only type 1 allows changing the quantity and uses the purchase label; every other type
        // keeps quantity 1 and shows the booking label.
        reduceButton.setEnabled(type == 1);
        addButton.setEnabled(type == 1);
        sureButton.setText(type == 1 ? "确认购买" : "确认预约");
    }

    /**
     * IM username of the peer. It is the key for the contact cache and part of the BuyFlagStore
     * key, and it is what onNewIntent compares.
     */
    String toChatUsername;
    private TextView menuButton;
    private TextView backButton;

    private TextView timeText;// 底栏时间

    private RelativeLayout chatParent;
    private LinearLayout chatContainer;
    private LinearLayout buyTimeContainer;
    /**
     * Makes the first profile load pass true as isDialog; later resumes refresh with false.
     */
    private boolean firstResume = true;

    private ChatFragment chatFragment;
    private TextView buyServerButton;
    private TextView orderDetailButton;
    /**
     * The string "0" makes userInfoCallback ask the server whether a red envelope is waiting.
     */
    private String isGetRed;

    private int isFriend;
    private UserDao userDao;
    /**
     * The string "1" decides the order in which updateServiceState passes its two end-of-service
     * texts.
     */
    private String isService;
    private String userIsAngel;

    /**
     * Called for incoming chat messages and ignored for service accounts. A TIMEOVER attribute
     * clears both buyFlag and the stored flag, so this side will not announce the end again. A
     * gift attribute launches the gift animation with whichever extras are present and no
     * transition. A JJTIME value of "BUY_SUCCESS" reloads the profile so the new time appears.
     */
    public void onReceivedMessage(int type, int num, EMMessage message) {

        if(isServiceAccount){
            return;
        }

        LogUtils.e("ChartActivity", "send=" + type + " recevie=" + num);
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        if (message.getStringAttribute("TIMEOVER", "defaultvalue").equals("TIMEOVER")) {
            buyFlag = false;
            removeBuyFlag();
        }

        if (message.getStringAttribute("em_is_jj_icon_expression", "defaultvalue").equals("em_is_jj_icon_expression")) {
            Intent giftAnimationIntent = new Intent(this, JJGiftAnimationAct.class);
            String icon = message.getStringAttribute("icon_expression_id", "defaultvalue");

            if (!icon.equals("defaultvalue")) {
                giftAnimationIntent.putExtra("draw_id", icon);
            }
            String anmotion = message.getStringAttribute("icon_anmotion_id", "defaultvalue");

            if (!anmotion.equals("defaultvalue")) {
                giftAnimationIntent.putExtra("show_detail", anmotion);
            }
            String price = message.getStringAttribute("jjicon_price", "defaultvalue");

            if (!price.equals("defaultvalue")) {
                giftAnimationIntent.putExtra("show_price", price);
            }
            startActivity(giftAnimationIntent);
            overridePendingTransition(0, 0);
        }

        String jj_service_key = message.getStringAttribute("JJTIME", "");
        if (jj_service_key.equals("BUY_SUCCESS")) {
            loadUserInfo(false);
        }
    }

    /**
     * Runs from initView after serviceChat and isServiceAccount are set, because the last block
     * hides the menu, the timer and an extra view based on them.
     */
    private void initTitleBarViews() {

        backButton = (TextView) findViewById(R.id.em_activity_chat_imgreturn);


        buyServerButton = (TextView) findViewById(R.id.em_activity_chat_buy_server);
        buyServerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBuyTimeDialog(null);
            }
        });
        orderDetailButton = (TextView) findViewById(R.id.em_activity_chat_dingdan_detail);
        orderDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivity.this, TransactionDetailActivity.class);
                intent.putExtra("userId", userId);
                // Request code 10 pairs with onActivityResult, which reopens the buy panel when
                // the result code is also 10.
                startActivityForResult(intent, 10);
                smoothEntry();
            }
        });
        // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size
        // is applied first.
        Drawable backDrawable = getResources().getDrawable(R.drawable.ease_mm_title_back);
        backDrawable.setBounds(0, 0, backDrawable.getIntrinsicWidth(), backDrawable.getIntrinsicHeight());
        backButton.setCompoundDrawables(backDrawable, null, null, null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideKeyboard(v);
                finish(true);
            }
        });

        titleText = (TextView) findViewById(R.id.em_activity_chat_title);
        headImageView = (EaseImageView) findViewById(R.id.riv_head_img);

        LinearLayout llHead= (LinearLayout) findViewById(R.id.ll_head_nick);
        llHead.setOnClickListener(this);

        menuButton = (TextView) findViewById(R.id.em_activity_chat_imgmenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets the text of up to the last 50 messages together with the
                // peer's userId.
                String messages = chatFragment.getLastMessageText(50);

                Intent report = new Intent(ChatActivity.this, AngellShareReportActivity.class);
                report.putExtra("Angelid", userId);
                report.putExtra("Infotype", "3");
                report.putExtra("Msglist", messages);
                startActivity(report);

            }
        });
        chatContainer = (LinearLayout) findViewById(R.id.container_chat);
        timeText = (TextView) findViewById(R.id.em_activity_chat_time);
        chatParent = (RelativeLayout) findViewById(R.id.em_activity_chat_chatparent);

        if (isServiceAccount || serviceChat) {
            menuButton.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            findViewById(R.id.em_activity_chat_extra_manall).setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // A fullscreen video consumes the back press first. Otherwise the fragment decides, and
        // super is never called here.
        if (Jzvd.backPress()) {
            return;
        }
        chatFragment.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // enter the same user does not need to reload data
        String username = intent.getStringExtra("userId");
        // A different peer finishes this screen and starts a fresh one with the new intent, so no
        // state from the old chat carries over.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish(true);
            startActivity(intent);
        }

    }

    /**
     * Ensures the goods or auction card passed in "angel_class" is sent only once per instance,
     * even though onResume runs again.
     */
    private boolean angelClassSent;
    private boolean isActivityReady = false;
    private boolean pendingServerTime = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume reloads the profile, which also restarts the countdown that onPause
        // stopped.
        if (firstResume) {
            loadUserInfo(true);
            firstResume = false;
        } else {
            loadUserInfo(false);
        }
        Serializable serviceType = getIntent().getSerializableExtra("angel_class");
        if (!angelClassSent && serviceType != null) {
            angelClassSent = true;
            if (serviceType instanceof GoodsInfo) {
                chatFragment.sendMallProduct((GoodsInfo) serviceType);
            }else  if (serviceType instanceof AuctionItem){
                chatFragment.sendAuctionItem((AuctionItem) serviceType);
            }
        }
    }


    DialogCallbackWrapper.DataCallback userInfoCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject json) {
            // A null response means no profile, so sending is marked unavailable. The title falls
            // back to the cached contact when that contact has a non-empty nick.
            if (json == null) {
                chatFragment.serviceUnavailable = true;
                if (!TextUtils.isEmpty(toChatUsername)) {

                    EaseUser user = UserSession.getInstance().getUserInfo(toChatUsername);
                    if (user != null) {

                        String nickName = user.getNick();
                        if (!TextUtils.isEmpty(nickName)) {
                            titleText.setText(nickName);
                            Glide.with(AppUtils2.appContext).load(user.getAvatar()).asBitmap().into(headImageView);
                        }

                    }
                }

            } else {

                try {
                    String err = json.get("errcode").toString();
                    if (err.equals("200")) {
                        // Gson fills AngelUserInfo from the entire response object.
                        AngelUserInfo info = new Gson().fromJson(json.toString(), AngelUserInfo.class);

                        nickname = info.getNickname();
                        headImage = info.getHeadimg();

                        teamId = info.getTeam_id();

                        chatFragment.setTeamId(teamId);

                        Map<String, EaseUser> m = UserSession.getInstance().getContactList();
                        // A contact is added to the database and the in-memory list only when it
                        // is missing; existing entries keep their old nick and avatar.
                        if (!m.containsKey(toChatUsername)) {

                            EaseUser u = new EaseUser(toChatUsername);
                            u.setAvatar(headImage);
                            u.setNick(nickname);

                            userDao.saveContact(u);//更新到数据库

                            m.put(toChatUsername, u);//更新到应用
                        }

                        titleText.setText(nickname);

                        Glide.with(AppUtils2.appContext).load(headImage).asBitmap().dontAnimate().into(headImageView);

                        chatId = info.getChat_id();
                        remainingTime = info.getTimes();
                        timeText.setText(formatDuration(remainingTime));
                        angelHello = info.getAngel_hello();
                        isTiming = info.getIstiming();
                        userId = info.getUserid();
                        isGetRed = String.valueOf(info.getIs_getred());

                        isFriend = info.getIsfriend();

                        isService = String.valueOf(info.getIs_service());

                        userIsAngel = String.valueOf(info.getUser_is_angel());
                        // Service accounts stop here. They skip the red-envelope check, the timer
                        // and the buy flag, and isActivityReady stays false, so
                        // messageStartServerTime can only queue a start.
                        if(isServiceAccount){
                            return;
                        }

                        if (isGetRed.equals("0")) {
                            checkRedEnvelope();
                        }

                        // With time left and isTiming "1", a tick is posted 1000 ms later. With
                        // time left but not timing, nothing counts down until
                        // messageStartServerTime or serverTimeCallback starts it.
                        if (remainingTime > 0) {
                            chatFragment.serviceUnavailable = false;
                            if (isTiming.equals("1")) {
                                Message mtime = new Message();
                                mtime.what = MSG_TIME_TICK;
                                handler.sendMessageDelayed(mtime, 1000);
                            }
                            saveBuyFlag();

                        } else {
                            // No time left but a stored flag of "1" means this side saw a service
                            // running earlier. updateServiceState announces its end once, and the
                            // flag is then removed so later loads don't repeat it.
                            chatFragment.serviceUnavailable = true;
                            //如果标记过表示服务中，服务结束，则发消息告之对方
                            String msgId = SPUtils.getInstance().getString("username", "").toString() + "-" + toChatUsername;
                            String value = BuyFlagStore.getInstance(ChatActivity.this).getString(msgId);
                            if (!TextUtils.isEmpty(value) && value.equals("1")) {
                                updateServiceState();
                                BuyFlagStore.getInstance(ChatActivity.this).remove(msgId);
                            }
                        }

                        // Set only on this success path. A start request queued by
                        // messageStartServerTime before now is carried out right below.
                        isActivityReady = true;

                        if (pendingServerTime) {
                            messageStartServerTime();
                        }

                    } else {
                        // Any errcode other than "200" marks sending unavailable and shows the
                        // server's message.
                        chatFragment.serviceUnavailable = true;

                        String errmsg = json.get("errmsg").toString();
                        Toast.makeText(getApplicationContext(), errmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    chatFragment.serviceUnavailable = true;
                    LogUtils.e("MainActivity", e.getMessage());
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_head_nick) { // 头像
            // Team chats open the team page using teamId from the last profile load; other chats
            // open the peer's profile.
            if (serviceChat) {
             Intent   intent = new Intent(activity, TeamDetailActivity.class);
             intent.putExtra("team_id",teamId);
                startActivity(intent);
                smoothEntry();
            } else {
              FisherDetailActivity.showActivity(activity,userId);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
     // Stopping the tick chain here means background time is not counted locally. The next
     // onResume reloads the true remaining time from the server.
     handler.removeMessages(MSG_TIME_TICK);
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 10 / result 10, from the transaction detail screen, reopens the
        // buy panel, after a 200 ms delay.
        if (resultCode == 10) {
            if (requestCode == 10) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        ShowBuyTimeDialog(null);
                    }
                };
                handler.postDelayed(r, 200);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The recharge popup's receiver exists only if a shortfall ever created the popup.
        if (silentPayPopup != null && silentPayPopup.getPayResultReceiver() != null) {
            unregisterReceiver(silentPayPopup.getPayResultReceiver());
        }
        activityInstance = null;
        super.onDestroy();
    }

    /**
     * A "200" answer in giftCheckCallback shows the envelope popup.
     */
    private void checkRedEnvelope() {
        String AuthKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getRedEnvelopeUrl(ChatActivity.this, AuthKey, chatId);
        ApiUrls.getInstance().sendRequest(ChatActivity.this, url, new DialogCallbackWrapper(ChatActivity.this, giftCheckCallback, false));
    }

    private void requestChatOptions() {
        // The isRequestingOptions flag blocks duplicate requests until optionsCallback clears it.
        // optionsCallback clears it first thing, even when the response is null.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络连接异常");
            return;
        }
        if (isRequestingOptions)
            return;

        String url = ApiUrls.getInstance().getAngelPriceUrl(this, toChatUsername);
        ApiUrls.getInstance().sendRequest(ChatActivity.this, url, new DialogCallbackWrapper(ChatActivity.this, optionsCallback, false));
        isRequestingOptions = true;
    }


    /**
     * Asks the server to begin timing the current chatId; serverTimeCallback stores the time it
     * returns and starts the tick.
     */
    public void startServerTime() {
        String AuthKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getStartTimingUrl(this, AuthKey, chatId);
        ApiUrls.getInstance().sendRequest(ChatActivity.this, url, new DialogCallbackWrapper(ChatActivity.this, serverTimeCallback, false));
    }

    public void showGiftWindow() {
        // The popup is built once and then reset to its unopened look on every show, since
        // luckyMoneyCallback switches it to the opened look.
        if (giftPopupWindow == null) {
            initGiftWindow();
        }
        luckyRootLayout.setBackgroundResource(R.drawable.lucky_money_normal);
        giftPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.lucky_money_normal));
        luckyCloseImage.setVisibility(View.GONE);
        giftNormalLayout.setVisibility(View.VISIBLE);
        giftOpenedLayout.setVisibility(View.GONE);
        luckyMoneySureImage.setVisibility(View.VISIBLE);
        luckyRulesText.setText(getResources().getString(R.string.lucky_money_guize));
        giftPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        giftPopupWindow.showAtLocation(chatContainer, Gravity.CENTER, 0, 0);
        giftPopupWindow.update();
        // Dims the screen to half opacity behind the popup; the dismiss listener restores full
        // opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        giftPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Builds the envelope popup's views and handlers. All later access to these fields assumes
     * this has run, which showGiftWindow ensures.
     */
    private void initGiftWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popuwindow_chat_gift, null);
        luckyMoneySureImage = (ImageView) view.findViewById(R.id.lucky_money_sure);
        luckyCloseImage = (ImageView) view.findViewById(R.id.lucky_close_img);
        luckyRootLayout = (LinearLayout) view.findViewById(R.id.popuwindow_chat_gift_root);
        giftNormalLayout = (LinearLayout) view.findViewById(R.id.popuwindow_chat_gift_normal);
        giftOpenedLayout = (LinearLayout) view.findViewById(R.id.popuwindow_chat_gift_opend);
        luckyCoinText = (TextView) view.findViewById(R.id.lucky_coin);
        luckyRulesText = (TextView) view.findViewById(R.id.lucky_money_guize);
        luckyMoneySureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLuckyMoney();
            }
        });
        luckyCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftPopupWindow.isShowing())
                    giftPopupWindow.dismiss();
            }
        });
        luckyRulesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same text view serves as the rules link before opening and as the wallet
                // link after it. Which one it is depends on the text luckyMoneyCallback put there.
                if (luckyRulesText.getText().toString().equals(getResources().getString(R.string.look_my_purse))) {
                    Intent intent = new Intent(ChatActivity.this, MyWalletActivity.class);
                    startActivityForResult(intent, 280);
                    smoothEntry();
                } else {
                    JJWebView.show(ChatActivity.this,"http://m.guide.example/app/rules.html", "钓客规则");
                }
            }
        });
        giftPopupWindow = new PopupWindow(this);
        giftPopupWindow.setContentView(view);
        giftPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        giftPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        giftPopupWindow.setFocusable(true);
        giftPopupWindow.setClippingEnabled(true);
    }

    private void openLuckyMoney() {
        String AuthKey = AppUtils2.getAuthKey();
        // Claims the envelope for the current chatId; luckyMoneyCallback credits it to the stored
        // balance.
        String url = ApiUrls.getInstance().getOpenRedEnvelopeUrl(this, AuthKey, chatId);
        ApiUrls.getInstance().sendRequest(ChatActivity.this, url, new DialogCallbackWrapper(ChatActivity.this, luckyMoneyCallback, false));
    }

    private void loadCoinBalance() {
        String AuthKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getCoinUrl(this, AuthKey);
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, coinCallback, false));
    }

    private void updateServiceState() {
        // A false buyFlag means the end was already handled, so nothing is sent and the button
        // label stays as it is.
        if (!buyFlag) {
            return;
        }
        // The two texts are passed in swapped order depending on whether isService is "1".
        if (isService.equals("1")) {
            chatFragment.sendMessageWithExtra(getString(R.string.jj_chat_finish_service), getString(R.string.jj_chat_finish_buy_time));
        } else {
            chatFragment.sendMessageWithExtra(getString(R.string.jj_chat_finish_buy_time), getString(R.string.jj_chat_finish_service));
        }
        buyServerButton.setText("购买服务");
        buyServerButton.setTextColor(Color.parseColor("#000000"));
    }

    private String angelHello;
    private String isTiming;

    /**
     * Called when timing should start. Before the first successful profile load it only sets
     * pendingServerTime for userInfoCallback to act on. Afterwards it starts timing only when time
     * remains and isTiming isn't already "1". For example, remainingTime 600 with isTiming "0"
     * starts timing, while isTiming "1" does nothing because the tick is already running.
     */
    public void messageStartServerTime() {
        if (isActivityReady) {
            if (remainingTime > 0 && isTiming != null && !isTiming.equals("1")) {
                startServerTime();
            }
            this.pendingServerTime = false;
        } else {
            this.pendingServerTime = true;
        }
    }

    public void messageUrlClic(String point) {
        // A link whose text lacks the fixed continue-buying phrase opens the transaction details
        // with request code 10; a link with that phrase reopens the buy panel.
        if (!point.contains("继续购买")) {
            Intent intent = new Intent(this, TransactionDetailActivity.class);
            intent.putExtra("userId", userId);
            startActivityForResult(intent, 10);
            smoothEntry();
        } else {
            ShowBuyTimeDialog(null);
        }
    }

    private void payOrSilentPay() {
        // Compares the stored balance with price times quantity. For example, a stored "30"
        // against a price of "12.5" and buyCount 3 needs 37.5, so the 7.5 shortfall goes to the
        // recharge popup and no purchase is sent. Otherwise requestBuy runs.
        double coin = Double.parseDouble(String.valueOf(SPUtils.getInstance().getString("coin", "0")));
        double needPayMoney = Double.parseDouble(selectedOption.getCoin()) * buyCount;
        if (needPayMoney > coin) {
            double differ = needPayMoney - coin;
            if (silentPayPopup == null) {
                silentPayPopup = new RechargePopup(this, toChatUsername, true);
                silentPayPopup.showDialog(differ);
            } else {
                silentPayPopup.showDialog(differ);
            }
            ToastUtils.showShort(getResources().getString(R.string.current_silently_money_little));
        } else {
            requestBuy();
        }
    }

    private void showBuyDialog() {
        //底栏
        requestChatOptions();
    }

    private void sendEvaluation(String userId) {
        // The auth key stays empty for a logged-out user. The request is skipped entirely when
        // offline, and detailCallback opens the profile for the field userId.
        String AuthKey = "";
        if (UserSession.getInstance().isLogin()) {
            AuthKey = AppUtils2.getAuthKey();
        }
        String url = ApiUrls.getInstance().getUserInfoUrl(this, AuthKey, userId);
        if (NetworkUtils.isConnected()) {
            ApiUrls.getInstance().sendRequest(ChatActivity.this, url, new DialogCallbackWrapper(ChatActivity.this, detailCallback, false));
        }
    }

    private String nickname;

    public void onHeadImageClick(EMMessage message, String userId) {
        // Avatar taps do nothing for service accounts or for the user's own avatar.
        if(isServiceAccount){
            return;
        }
        String from = SPUtils.getInstance().getString("username");
        if (!StringUtils.isEmpty(from)) {
            if (from.equals(userId)) {
                return;
            }
        }
        String id = this.userId;
        // In team chats the tapped sender varies, so the profile id comes from the message's
        // "em_userid" attribute instead of the peer's userId.
        if (serviceChat) {
            id = message.getStringAttribute("em_userid", "");
        }
        if (!TextUtils.isEmpty(id)) {
            FisherDetailActivity.showActivity(activity,id);
        }
    }



    DialogCallbackWrapper.DataCallback detailCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject json) {
            if (json == null) return;
            try {
                String reason = json.get("errcode").toString();
                if (reason.equals("200")) {
                    Intent myIntent = null;
                    myIntent = new Intent(ChatActivity.this, FisherDetailActivity.class);
                    myIntent.putExtra("userId", userId);
                    myIntent.putExtra("ischat", true);
                    startActivityForResult(myIntent, 279);
                } else {
                    Toast.makeText(getApplicationContext(), "无法查看该钓客的资料(∩_∩)", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtils.e("HotAngelDetailsActivity", e.getLocalizedMessage());
            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TIME_TICK:
                    // One tick per second. Each tick re-posts the next, so only one chain runs at
                    // a time unless several are started.
                    remainingTime--;

                    // Reaching zero clamps the value, stops ticks, blocks sending, announces the
                    // end and clears the stored flag. For example, 2 ticks to 1 and re-posts, then
                    // ticks to 0 and stops, and the label shows formatDuration(0).
                    if (remainingTime <= 0) {
                        remainingTime = 0;
                        handler.removeMessages(MSG_TIME_TICK);
                        chatFragment.serviceUnavailable = true;
                        updateServiceState();
                        removeBuyFlag();
                    } else {
                        chatFragment.serviceUnavailable = false;
                        Message mtime = new Message();
                        mtime.what = MSG_TIME_TICK;
                        handler.sendMessageDelayed(mtime, 1000);
                    }
                    timeText.setText(formatDuration(remainingTime));
                    break;
                case MSG_START_SERVER_TIME:
                    startServerTime();
                    break;

                    // Restores the active look. updateButtonState then swaps in the booking label
                    // for options that aren't type 1.
                    case MSG_ENABLE_ORDER: // 开启接单
                        sureButton.setText("确认购买");
                        sureButton.setBackgroundResource(R.drawable.shape_corner_sotheme_120_30);
                        sureButton.setClickable(true);
                        sureButton.setTextColor(Color.WHITE);
                        if (selectedOption != null) {
                            updateButtonState(selectedOption.getInfotype());
                        }
                        break;
                    // Makes the confirm button unclickable and grey while the peer is not taking
                    // orders.
                    case MSG_DISABLE_ORDER: // 关闭接单
                        sureButton.setText("暂不接单");
                        sureButton.setBackgroundResource(R.drawable.round_shape_gray);
                        sureButton.setClickable(false);
                        sureButton.setTextColor(Color.GRAY);
                        break;
            }
        }
    };

    public void removeBuyFlag() {
        // Same "<own username>-<peer>" key that saveBuyFlag writes and userInfoCallback checks.
        String msgId = SPUtils.getInstance().getString("username") + "-" + toChatUsername;
        BuyFlagStore.getInstance(this).remove(msgId);
    }

    /**
     * Writes "1" and sets buyFlag only when no "1" is stored yet; the button label changes to the
     * running state every time.
     */
    public void saveBuyFlag() {
        String msgId = SPUtils.getInstance().getString("username") + "-" + toChatUsername;
        String value = BuyFlagStore.getInstance(this).getString(msgId);
        if (TextUtils.isEmpty(value) || !value.equals("1")) {
            BuyFlagStore.getInstance(this).put(msgId, "1");
            buyFlag = true;
        }
        buyServerButton.setText("正在服务");
        buyServerButton.setTextColor(getResources().getColor(R.color.theme_color));
    }



    DialogCallbackWrapper.DataCallback evaluateCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject json) {
            if (json == null) return;
            LogUtils.e("ChatActivity", json.toString());
            try {
                String jsonStr = json.get("errcode").toString();

                // On success the chosen comment and the grade label from ShowPingJiaDialog are
                // posted into the chat.
                if (jsonStr.equals("200")) {
                    Toast.makeText(ChatActivity.this.getApplicationContext(), getResources().getString(R.string.msg_pingjia_success), Toast.LENGTH_SHORT).show();
                    //发送聊天内容
                    chatFragment.sendMessageBody(evaluationContent + evaluation + "奉上！感谢你的耐心陪伴...");
                } else {
                    String errmsg = json.get("errmsg").toString();
                    Toast.makeText(ChatActivity.this.getApplicationContext(), errmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtils.e("ChatActivity", e.getLocalizedMessage());
            }
        }
    };
    DialogCallbackWrapper.DataCallback buyCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject json) {
            if (json == null) return;

            try {
                String str = json.get("errcode").toString();
                // On success the new chatid replaces the old one before AddBuyMessage uses it. The
                // duration is count times the unit's digits plus its CJK text, so unit "2小时" with
                // buyCount 3 gives "6小时". The count then resets to 1 and the balance is refreshed.
                if (str.equals("200")) {
                    String chatid = json.getString("chatid");
                    LogUtils.e("ChatActivity", "Buyafter>>>>>>>>>>>chat_id=" + chatid + ",userId=" + userId);
                    setChatId(chatid);
                    AddBuyMessage(selectedOption.getTitle(), buyCount * Integer.parseInt(extractDigits(selectedOption.getUnit())) + extractChinese(selectedOption.getUnit()));
                    buyCount = 1;
                    loadCoinBalance();
                } else {
                    String errmsg = json.get("errmsg").toString();
                    Toast.makeText(ChatActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtils.e("MainActivity", e.getLocalizedMessage());
            }
        }
    };
    DialogCallbackWrapper.DataCallback coinCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject bean) {
            if (bean == null)
                return;
            LogUtils.e("PersonalCenterMoneyBag", bean.toString());
            try {

                String str = bean.get("errcode").toString();
                if (str.equals("200")) {
                    // The coin value is stored exactly as the server returns it; payOrSilentPay
                    // parses it as a double. Exceptions here are swallowed without logging.
                    String coin = bean.get("coin").toString();
                    SPUtils.getInstance().put("coin", coin);
                } else {
                    String errmsg = bean.get("errmsg").toString();
                    Toast.makeText(ChatActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Never below 1. Every path that changes the option resets it to 1.
     */
    private int buyCount = 1;
    /**
     * Null when there is nothing to buy; the confirm button checks for that before acting.
     */
    private SelectableItem selectedOption = null; //当前选中项
    /**
     * Shared with timeAdapter and refilled in place by optionsCallback.
     */
    private List<SelectableItem> timeOptions = new ArrayList();
    private TextView reduceButton;
    private TextView totalCoinText; //价格
    private TextView totalTimeText; //时间
    private TextView manyCountText; //数量
    private TextView noDataText;
    private ListView buyTimeListView;
    private ServiceDialogAdapter timeAdapter;
    private TextView addButton;
    private TextView cancelButton;
    private TextView sureButton;
    private boolean isRequestingOptions = false;
    DialogCallbackWrapper.DataCallback optionsCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject bean) {
            // Cleared before the null check so that a failed request can be retried.
            isRequestingOptions = false;

            if (bean == null)
                return;
            LogUtils.e(logTag, bean.toString());
            try {

                String str = bean.get("errcode").toString();
                if (str.equals("200")) {
                    JSONArray jsonArray = bean.getJSONArray("list");

                    // Rebuilds the list in place so the adapter shares it.
                    timeOptions.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        SelectableItem item = new SelectableItem();
                        item.setCoin(jsonObject.getString("coin"));
                        item.setTitle(jsonObject.getString("title"));
                        item.setUnit(jsonObject.getString("unit"));
                        item.setTimes(jsonObject.getString("times"));
                        item.setId(jsonObject.getString("id"));
                        item.setInfotype(jsonObject.getInt("infotype"));

                        item.setIsSelected(false);

                        // A nonzero position selects that index. If no index matches, no item is
                        // flagged and selectedOption keeps whatever it held before.
                        if (position != 0) {
                            if (position == i) {
                                item.setIsSelected(true);
                                selectedOption = item;
                            }
                        } else {
                            if (i == 0) {
                                item.setIsSelected(true);
                                selectedOption = item;
                            }
                        }

                        timeOptions.add(item);
                    }
                    timeAdapter.notifyDataSetChanged();

                    buyCount = 1;
                    updateSummary(selectedOption);

                    // More than three options caps the list at a quarter of the screen height, for
                    // example 480 px on a 1920 px display, and scrolls to the preselected index.
                    if (timeOptions.size() > 3) {
                        FrameLayout.LayoutParams mLayoutParams;
                        mLayoutParams = (FrameLayout.LayoutParams) buyTimeListView.getLayoutParams();
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int height = metrics.heightPixels / 4;
                        mLayoutParams.height = height;
                        buyTimeListView.setLayoutParams(mLayoutParams);
                        buyTimeListView.setSelection(position);
                    }

                    // An empty list clears the selection and shows the no-data text.
                    if (timeOptions.size() < 1) {
                        selectedOption = null;
                        noDataText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        noDataText.setVisibility(View.GONE);
                    }

                    // 显示选项
                    buyTimeContainer.setVisibility(View.VISIBLE);

                    // 接单禁止
                    if (!"1".equals(bean.get("is_service").toString())) {
                        // Posted rather than applied directly, so the button look changes only
                        // after this callback returns.
                        handler.sendEmptyMessage(MSG_DISABLE_ORDER);
                    } else {
                        handler.sendEmptyMessage(MSG_ENABLE_ORDER);
                    }

                } else {
                    String errmsg = bean.get("errmsg").toString();
                    Toast.makeText(ChatActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtils.e("MainActivity", e.toString());
            }
        }
    };
    DialogCallbackWrapper.DataCallback serverTimeCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject bean) {
            if (bean == null)
                return;
            LogUtils.e("ChatActivity", bean.toString());
            try {

                String str = bean.get("errcode").toString();
                if (str.equals("200")) {
                    // Stores the server's remaining time. Setting isTiming to "1" when time
                    // remains keeps messageStartServerTime from starting the timer a second time.
                    remainingTime = bean.getInt("times");

                    if (remainingTime > 0) {
                        Message mtime = new Message();
                        mtime.what = MSG_TIME_TICK;
                        handler.sendMessageDelayed(mtime, 1000);
                        isTiming = "1";
                    } else {
                        isTiming = "0";
                    }
                } else {

                    String errmsg = bean.get("errmsg").toString();
                    Toast.makeText(getApplicationContext(), errmsg, Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                LogUtils.e("ChatActivity", e.getLocalizedMessage());
            }
        }
    };
    DialogCallbackWrapper.DataCallback giftCheckCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject bean) {
            if (bean == null)
                return;
            LogUtils.e("ChatActivity", bean.toString());
            try {
                String str = bean.get("errcode").toString();
                // Any errcode other than "200" leaves the screen as it is.
                if (str.equals("200")) {
                    showGiftWindow();
                }
            } catch (Exception e) {
                LogUtils.e("ChatActivity", e.getLocalizedMessage());
            }
        }
    };


    DialogCallbackWrapper.DataCallback luckyMoneyCallback = new DialogCallbackWrapper.DataCallback() {
        @Override
        public void execute(JSONObject bean) {
            if (bean == null)
                return;
            LogUtils.e("ChatActivity", bean.toString());
            try {
                String str = bean.get("errcode").toString();
                if (str.equals("200")) {
                    // Adds the envelope amount to the stored balance and cuts the string to two
                    // decimal places without rounding. For example, stored "10" plus 1.256 gives
                    // "11.256"; the dot is at index 2 and 5 < 6, so the result is "11.25". "12.0"
                    // stays unchanged because 5 is not less than 4.
                    double foods = bean.getDouble("coin");
                    String myCoin = String.valueOf(Double.parseDouble(SPUtils.getInstance().getString("coin", "0")) + foods);

                    // keep at most two decimal places
                    int index = myCoin.lastIndexOf(".");
                    if (index != -1) {
                        if ((index + 3) < myCoin.length()) {
                            myCoin = myCoin.substring(0, myCoin.lastIndexOf(".") + 3);
                        }
                    }
                    SPUtils.getInstance().put("coin", myCoin);

                    // Switches the popup to its opened look, and the rules text becomes the wallet
                    // link.
                    luckyCoinText.setText(foods + "");
                    luckyRootLayout.setBackgroundResource(R.drawable.lucky_money_opened);
                    giftPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.lucky_money_opened));
                    luckyCloseImage.setVisibility(View.VISIBLE);
                    giftNormalLayout.setVisibility(View.GONE);
                    giftOpenedLayout.setVisibility(View.VISIBLE);
                    luckyMoneySureImage.setVisibility(View.GONE);
                    luckyRulesText.setText(getResources().getString(R.string.look_my_purse));
                } else {

                    String errmsg = bean.get("errmsg").toString();
                    Toast.makeText(getApplicationContext(), errmsg, Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                LogUtils.e("ChatActivity", e.getLocalizedMessage());
            }
        }
    };


    /*********************************************************************
     ******************************函数********************************
     *********************************************************************/
    private String extractDigits(String text) {
        // Strips every non-digit, so "30分钟" gives "30". A unit with no digits gives an empty
        // string.
        String regex = "[^0-9]";
        return Pattern.compile(regex).matcher(text).replaceAll("").trim();
    }

    private String extractChinese(String text) {
        // Removes every character outside the bracketed class of CJK ideographs and parentheses,
        // so "30分钟" keeps "分钟".
        String regex = "[^(\\u4e00-\\u9fa5)]";
        return text.replaceAll(regex, "");
    }

    // 获取该钓客的聊天信息
    private void loadUserInfo(boolean isDialog) {
        // Fetches the peer's chat and service state for userInfoCallback. isDialog is passed to
        // the wrapper; the first resume passes true and later reloads pass false.
        String AuthKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getStartChatUrl(this, AuthKey, toChatUsername, pendingCount);
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, userInfoCallback, isDialog));
    }

    private void requestBuy() {

        String AuthKey = AppUtils2.getAuthKey();
        // Sends the selected option id, the quantity and the peer userId; buyCallback handles the
        // reply.
        String url = ApiUrls.getInstance().getBuyUrl(this, AuthKey, selectedOption.getId(), buyCount + "", userId);
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, buyCallback, false));
    }

    /**
     * Shows price times quantity and duration times quantity. For example, price "12.5" with
     * buyCount 2 gives 25.0, and unit "30分钟" gives "60分钟". Without a selection it shows
     * placeholders and resets the count to 1.
     */
    private void updateSummary(SelectableItem selectedOption) {
        if (selectedOption != null) {
            totalCoinText.setText(getResources().getString(R.string.RMB)
                    + AppUtils2.truncateToTwoDecimals(" " + (buyCount * Double.parseDouble(selectedOption.getCoin()))));
            totalTimeText.setText("服务时间:" + buyCount * Integer.parseInt(extractDigits(selectedOption.getUnit())) + extractChinese(selectedOption.getUnit()));
            manyCountText.setText(buyCount + "");
        } else {
            totalCoinText.setText(getResources().getString(R.string.RMB) + "--");
            totalTimeText.setText("服务时间:" + "--");
            manyCountText.setText("1");
            buyCount = 1;
        }
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, and shows only the largest useful
     * parts. For example, 90061 s gives "1天1小时1分", 3599 s gives "59分钟" with the seconds dropped,
     * 45 s gives "45秒", and 0 falls into the hours-and-minutes form.
     */
    private String formatDuration(long duration) {
        int omnibusSecond = (int) duration;
        int seconds = omnibusSecond % 60;
        int omnibusMin = omnibusSecond / 60;
        int minutes = omnibusMin % 60;
        int hours = (omnibusMin / 60) % 24;
        int days = (omnibusMin / 60) / 24;
        if (days < 1) {
            if (hours < 1) {
                if (minutes < 1) {
                    if (seconds == 0) {
                        return String.format("%d小时%d分", hours, minutes);
                    } else {
                        return String.format("%d秒", seconds);
                    }
                } else {
                    return String.format("%d分钟", minutes);
                }
            } else {
                return String.format("%d小时%d分", hours, minutes);
            }
        } else {
            return days + "天" + String.format("%d小时%d分", hours, minutes);
        }
    }
}
