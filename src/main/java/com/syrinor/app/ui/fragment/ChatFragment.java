/*
 * Drives a one-to-one, group or room chat screen on top of the base chat fragment, and registers
 * itself as that fragment's helper so the base class calls back here for custom rows, extend-menu
 * clicks, bubble clicks and the attributes of outgoing messages. setUpView sets the robot and
 * group flags from chatType before the base view is built. Those flags then steer the @-mention
 * watcher, the attributes added to sent messages and the handling of the @ picker's result. Menu
 * clicks ask for storage permission and then start pickers or call screens, whose results return
 * through onActivityResult; that method also applies the copy, delete and recall choices from the
 * long-press menu. Many callbacks cast the host to ChatActivity and forward to it, and
 * updateChatStatus reads the newest message's attributes to set the pending buy and feed flags.
 */
package com.syrinor.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.entity.mall.GoodsInfo;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.ChatGroupAtListActivity;
import com.syrinor.app.ui.activity.ChatRoomDetailsActivity;
import com.syrinor.app.ui.activity.ContextMenuActivity;
import com.syrinor.app.ui.activity.GroupDetailsActivity;
import com.syrinor.app.ui.activity.JJGiftAnimationAct;
import com.syrinor.app.ui.activity.VideoCallActivity;
import com.syrinor.app.ui.activity.VoiceCallActivity;
import com.syrinor.app.ui.activity.auction.AuctionDetailActivity;
import com.syrinor.app.ui.activity.jj.ImageGridActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.fragment.chat.EaseChatFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;
import com.syrinor.app.widget.CallMessageRow;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.domain.RobotUser;
import com.hyphenate.easeui.gifticon.JJGifticon;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.ChatFragmentHelper {
    /**
     * 结果码:
     */
    private static final int RESULT_CODE_COPY = 1;
    private static final int RESULT_CODE_DELETE = 2;
    private static final int RESULT_CODE_REVOKE = 3;
    private static final int RESULT_CODE_SHARE = 4;
    /**
     * Request codes for startActivityForResult. The @-member picker is started with request code 0
     * instead, so these stay nonzero to keep its result branch in onActivityResult from matching
     * them.
     */
    private static final int REQUEST_IMAGE_GRID = 11;
    private static final int REQUEST_PICK_IMAGE = 12;
    private static final int REQUEST_DETAILS = 13;
    private static final int REQUEST_CONTEXT_MENU = 14;

    /**
     * Item ids matched in onExtendMenuItemClick. They share values with the request codes above,
     * but the two sets are only ever compared in separate places.
     */
    private static final int MENU_IMAGE_GRID = 11;
    private static final int MENU_PICK_IMAGE = 12;
    private static final int MENU_VOICE_CALL = 13;
    private static final int MENU_VIDEO_CALL = 14;

    /**
     * Both flags are set only in setUpView and are read later by the @ watcher, onActivityResult
     * and onSetMessageAttributes.
     */
    private boolean isRobotChat;
    private boolean isGroupChat;

    private RxPermissions permissionRequester;
    /**
     * Snapshot of the input taken before each edit, so afterTextChanged can tell an insertion from
     * a deletion.
     */
    private String lastInputText;
    private int teamId;// 群@列表用到 teamId
    /**
     * Created only for group chats in setUpView and null otherwise, which is why every reader
     * checks isGroupChat first.
     */
    private List<FisherInfoBean> selectedAngels;// 群@选择对象集合


    /**
     * 群聊@输出检测
     */
    private void addAtMentionWatcher() {
        // beforeTextChanged stores the old text, and afterTextChanged acts only when the text got
        // longer, so deleting back over an '@' never reopens the member list.
        inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastInputText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: "hi" becoming "hi@" has length 3 > 2 and ends in '@', so the picker
                // opens. Backspacing "hi@x" to "hi@" shrinks the text and is ignored. Before the
                // first edit lastInputText is null, so that edit always counts as growth.
                if (s != null && (lastInputText == null || s.length() > lastInputText.length())) {

                    //查询是否为群聊
                    if (!isGroupChat) {
                        return;
                    }

                    // 书写第一个@
                    if (!TextUtils.isEmpty(s) && s.length() > 0 && '@' == s.toString().charAt(s.length() - 1)) {
                        Intent intent = new Intent(mActivity, ChatGroupAtListActivity.class);
                        intent.putExtra("team_id", teamId);
                        intent.putExtra("userId", AppUtils2.getInstance().getUserId());
                        startActivityForResult(intent, 0);
                        mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    }
                }
            }
        });
    }

    /**
     * Sticky main-thread subscriber, so a KeyValueHolder posted before onCreateView registers is
     * still delivered. Only the string REVOKE_FLAG has an effect: it refreshes the list and
     * selects the last item. Any other value, or a null string, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBusRefresh(KeyValueHolder mbase) {
        String mStr = mbase.mStr;
        // 判断是否是发起端 REVOKE_FLAG
        if (!TextUtils.isEmpty(mStr) && mStr.equals("REVOKE_FLAG")) {
            if (messageList != null) {
                messageList.refreshSelectLast();
            }
        }


    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();

    }

    /**
     * Runs before the base setUpView so the helper, the mode flags and the @ watcher are already
     * in place when the base class builds the chat. chatType 1 counts as a robot chat only if the
     * session's robot map contains this peer's username. chatType 2 marks a group, creates the @
     * selection list and hides the header. Any other value, such as the room type 3 used in
     * onEnterToChatDetails, sets neither flag.
     */
    @Override
    protected void setUpView() {
        /**
         * 隐藏标题栏
         */
        hideTitleBar();
        /**
         * 监听调起
         */
        setChatFragmentHelper(this);
        /**
         * 判断是否是机器人对话
         */
        if (chatType == 1) {
            // 单聊
            Map<String, RobotUser> robotUsers = UserSession.getInstance().getRobotList();
            if (robotUsers != null && robotUsers.containsKey(username)) {
                isRobotChat = true;
            }
        } else if (chatType == 2) {
            this.isGroupChat = true;
            // 群聊
            selectedAngels = new ArrayList<>();
            // 隐藏头部
            getHeaderView().setVisibility(View.GONE);
        }
        addAtMentionWatcher();
        super.setUpView();
    }

    /**
     * A URL that contains any of three order or payment phrases goes to the ChatActivity host, and
     * nothing happens if the host is some other activity. Any other URL is opened with a VIEW
     * intent, so whichever installed app handles that URI receives it.
     */
    @Override
    public void urlClick(String url) {
        if (url.contains("订单详情") || url.contains("确认付款") || url.contains("继续购买")) {
            if (getActivity() instanceof ChatActivity) {
                ((ChatActivity) getActivity()).messageUrlClic(url);
            }
        } else {
            // 点打开浏览器
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            getActivity().startActivity(intent);
            ((BaseActivity) mActivity).smoothEntry();
        }
    }

    /**
     * Below API 19 this uses GET_CONTENT with any MIME type; from 19 on it picks from the external
     * MediaStore images collection. In both cases the result returns under REQUEST_PICK_IMAGE and
     * is sent as a file by URI.
     */
    protected void pickImageFromGallery() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * When the chat client is not connected, only a toast is shown. Otherwise the outgoing call
     * screen opens for this peer with isComingCall false, and the extend menu collapses.
     */
    protected void startVideoCall() {
        if (!EMClient.getInstance().isConnected()) {
            ToastUtils.showShort(R.string.not_connect_to_server);
        } else {
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", username)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Same connection check and flow as startVideoCall, but it opens the voice call screen.
     */
    protected void startVoiceCall() {
        if (!EMClient.getInstance().isConnected())
            ToastUtils.showShort(R.string.not_connect_to_server);
        else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", username)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Maps text messages that carry marker attributes to custom row types: a recall notice is 5, a
     * voice call is 1 when sent and 2 when received, and a video call is 3 when sent and 4 when
     * received. 0 means no custom type.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            return 5;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                // The recall flag is checked first, so a message marked both as a recall and as a
                // call is typed 5.
                if (message.getBooleanAttribute("REVOKE_FLAG", false)) {
                    return 5;
                }
                // voice call
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    //video call
                    return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
                }
            }
            return 0;
        }

        /**
         * Every marked message type is drawn with CallMessageRow. Unmarked or non-text messages
         * get null here.
         */
        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                // 撤回提示
                if (message.getBooleanAttribute("REVOKE_FLAG", false)) {
                    return new CallMessageRow(getActivity(), message, position, adapter);
                }

                // 语音通话和视频通话
                if (message.getBooleanAttribute("is_voice_call", false)
                        || message.getBooleanAttribute("is_video_call", false)) {
                    return new CallMessageRow(getActivity(), message, position, adapter);
                }
            }

            return null;
        }
    }

    /**
     * 自定义ITEM 处理不同类型的消息
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    /**
     * 处理图片，相册，语音通话，视频通话
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Each item first requests the storage permission set, and the action runs later inside
        // the subscriber only if the permission is granted, so this method returns before any
        // screen opens. It returns false for every id, handled or not.
        switch (itemId) {
            case MENU_VOICE_CALL://语音通话
                permissionRequester.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    startVoiceCall();
                                }
                            }
                        });
                break;
            case MENU_VIDEO_CALL://视频通话
                permissionRequester.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    startVideoCall();
                                }
                            }
                        });
                break;
            case MENU_PICK_IMAGE://从相册取照片
                permissionRequester.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    pickImageFromGallery();
                                }
                            }
                        });
                break;
            // The grid screen's result carries a video path and a duration, which onActivityResult
            // reads under REQUEST_IMAGE_GRID.
            case MENU_IMAGE_GRID://图片文件等 用的同一个class
                permissionRequester.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                                    startActivityForResult(intent, REQUEST_IMAGE_GRID);
                                }
                            }
                        });
                break;
            default:
                break;
        }


        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three independent stages run in order: long-press menu actions, then picker results that
        // need RESULT_OK, then the @ picker under request code 0. The recall timeout returns early
        // and skips the later stages, which cannot match REQUEST_CONTEXT_MENU anyway.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTEXT_MENU) {
            switch (resultCode) {
                // Copy casts the body to text. That cast holds because onMessageBubbleLongClick
                // opens this menu only for TXT messages.
                case RESULT_CODE_COPY:
                    //复制
                    clipboard.setText(((EMTextMessageBody) longPressMessage.getBody()).getMessage());
                    break;
                case RESULT_CODE_DELETE:
                    //删除此消息
                    conversation.removeMessage(longPressMessage.getMsgId());
                    messageList.refresh();
                    break;
                // Recall window: a message older than 2*60*1000 = 120000 ms gets a toast and
                // nothing is sent. Example: a message sent 130 s ago gives a difference of 130000
                // and is refused, while one sent 90 s ago proceeds. The age is the local clock
                // minus the message time.
                case RESULT_CODE_REVOKE://撤销消息
                    long msgTime = longPressMessage.getMsgTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils.e("EaseChatFragment", "localTime - msgTime : " + (currentTimeMillis - msgTime) / 1000 + " 秒");
                    if (currentTimeMillis - msgTime > 2 * 60 * 1000) {
                        ToastUtils.showShort("撤回失败，该消息发送时间已超过2分钟。");
                        return;
                    }
                    // The recall is sent as a CMD message whose action is REVOKE_FLAG and whose
                    // msgId attribute names the message for the peer to remove. The local copy is
                    // removed directly right after.
                    EMMessage needRemoveMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                    EMCmdMessageBody cmdBody = new EMCmdMessageBody("REVOKE_FLAG");
                    needRemoveMsg.addBody(cmdBody);
                    needRemoveMsg.setTo(username);

                    needRemoveMsg.setAttribute("msgId", longPressMessage.getMsgId());


                    LogUtils.e("EaseChatFragment", longPressMessage.getMsgId() + "  getMsgId," + needRemoveMsg.getMsgId() + "  getUserName," + needRemoveMsg.getUserName() + " getFrom," + needRemoveMsg.getFrom() + "  getTo," + needRemoveMsg.getTo());

                    EMClient.getInstance().chatManager().sendMessage(needRemoveMsg);

                    //删除此消息
                    conversation.removeMessage(longPressMessage.getMsgId());
                    //发送提醒语：
                    String mstrErrTip;
                    // The notice uses the session nickname stored for this username when it has
                    // one, and a generic wording otherwise. It is sent as an ordinary text message
                    // flagged REVOKE_FLAG, so CustomChatRowProvider draws it as row type 5.
                    EaseUser mUser = UserSession.getInstance().getUserInfo(username);
                    if (mUser != null && !TextUtils.isEmpty(mUser.getNick())) {
                        mstrErrTip = mUser.getNick() + "撤回了一条消息";
                    } else {
                        mstrErrTip = "对方撤回了一条消息";
                    }
                    LogUtils.e("EaseChatFragment", "撤回内容:" + mstrErrTip);
                    EMMessage tiptileMsg = EMMessage.createTxtSendMessage(mstrErrTip, username);
                    tiptileMsg.setAttribute("REVOKE_FLAG", true);
                    EMClient.getInstance().chatManager().sendMessage(tiptileMsg);
                    messageList.refresh();
                    break;
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_GRID) {
                if (data != null) {
                    int dur = data.getIntExtra("dur", 0);
                    String videoPath = data.getStringExtra("path");
                    // The thumbnail file goes in the SDK image directory, named with the current
                    // millis so that repeated sends do not overwrite each other. The stream is
                    // closed in finally even if thumbnail creation or compression throws. Any
                    // exception, including a null bitmap, is caught and the video is then not
                    // sent.
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                            ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } finally {
                            fos.close();
                        }
                        sendVideoMessage(videoPath, file.getAbsolutePath(), dur);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (requestCode == REQUEST_PICK_IMAGE) {
                if (data != null) {
                    // A null intent or a null URI sends nothing.
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendFileByUri(selectedImage);
                    }
                }
            }
        }
        // 增加@
        if (requestCode == 0) {
            if (data == null || !isGroupChat) {
                return;
            }
            Serializable serializableExtra = data.getSerializableExtra("angel_class");
            if (serializableExtra != null) {
                FisherInfoBean selectedAngel = (FisherInfoBean) serializableExtra;

                if (!selectedAngels.contains(selectedAngel)) {
                    selectedAngels.add(selectedAngel);
                }
                String nickString = selectedAngel.getNickname();
                EditText mEdittext = inputMenu.getPrimaryMenu().getEditText();
                Editable text = mEdittext.getText();
                //可以变色
                text.insert(mEdittext.length(), nickString);
                ForegroundColorSpan coloredSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
                // Example: with "hi @" (length 4) and the nickname "Bob", the text becomes "hi
                // @Bob" (length 7), and the span runs from 7 - 3 - 1 = 3 to 7, covering "@Bob".
                text.setSpan(coloredSpan, mEdittext.length() - nickString.length() - 1, mEdittext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Casts the host to ChatActivity and starts its server timer.
     */
    @Override
    public void startServerTime2() {
        ((ChatActivity) getActivity()).startServerTime();
    }

    @Override
    public void updateChatStatus() {
        // Returns early when there is no message, or when the host is gone or finishing, because
        // everything after this casts and calls the host.
        if (messageList == null || messageList.getLastMessage() == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // JJTIME holds a state marker and CHATID holds a chat id; both fall back to "" when
        // absent. A nonempty CHATID replaces serverTimeId and is pushed to the host.
        EMMessage mlastMessage = messageList.getLastMessage();
        String mTime = mlastMessage.getStringAttribute("JJTIME", "");
        String mChatID = mlastMessage.getStringAttribute("CHATID", "");
        if (!mChatID.isEmpty()) {//保存最新ID
            serverTimeId = mChatID;
            ((ChatActivity) getActivity()).setChatId(mChatID);
        }

        // For sent messages: BUY_SUCCESS makes the buy pending. FEED_SUCCESS starts the host timer
        // and clears the feed flag only once the message is acked, and otherwise leaves the feed
        // pending. Any other marker starts the timer only when acked.
        if (mlastMessage.direct() == EMMessage.Direct.SEND) {//  自己发出的消息
            if (mTime.equals("BUY_SUCCESS")) {
                pendingFeed = false;
                pendingBuy = true;
            } else if (mTime.equals("FEED_SUCCESS")) {
                if (mlastMessage.isAcked()) {
                    ((ChatActivity) getActivity()).messageStartServerTime();
                    pendingFeed = false;
                } else {
                    pendingFeed = true;
                }
            } else {
                if (mlastMessage.isAcked()) {
                    ((ChatActivity) getActivity()).messageStartServerTime();
                }
            }
        } else if (mlastMessage.direct() == EMMessage.Direct.RECEIVE) {//对方发送你消息类型
            if (mTime.equals("BUY_SUCCESS")) {
                pendingFeed = true;
                pendingBuy = false;
            } else if (mTime.equals("FEED_SUCCESS")) {
                ((ChatActivity) getActivity()).messageStartServerTime();
                pendingFeed = false;
                pendingBuy = false;
            } else if (mTime.equals("BUY_ANGEL_HELLO")) {
                pendingFeed = false;
                pendingBuy = true;
            } else {
                ((ChatActivity) getActivity()).messageStartServerTime();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The permission requester is bound here, before any menu click can use it. EventBus
        // registration here pairs with the unregister in onDestroy.
        permissionRequester = new RxPermissions(this);
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not only this fragment's, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Forwards head-image taps to the ChatActivity host.
     */
    @Override
    public void handleHeadImageClick(EMMessage message, String username) {
        ((ChatActivity) getActivity()).onHeadImageClick(message, username);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        // The long-press menu opens only for plain text messages. Call records, big expressions
        // and icon expressions are excluded. An icon expression is marked by an attribute whose
        // value equals its own key, and the "defaultvalue" fallback keeps a missing attribute from
        // matching. Other message types get no menu.
        if (message.getType() == EMMessage.Type.TXT && !message.getBooleanAttribute("is_video_call", false) &&
                !message.getBooleanAttribute("is_voice_call", false) &&
                !message.getBooleanAttribute("em_is_big_expression", false) &&
                !message.getStringAttribute(
                        "em_is_jj_icon_expression", "defaultvalue").equals("em_is_jj_icon_expression")) {
            startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message", message),
                    REQUEST_CONTEXT_MENU);
            // 屏蔽淡入淡出动画
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Delegates to the message list, passing the requested type through unchanged.
     */
    public String getLastMessageText(int type) {
        return messageList.getLastMessage(type);
    }

    @Override
    public void onGiftButtonClick() {

        // Gift taps are forwarded only when the host is a ChatActivity.
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).sendGiftClick();
        }

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // 点JJ表情图片 id
        String mTpye = message.getStringAttribute("em_is_jj_icon_expression", "defaultvalue");
        // An icon-expression bubble opens the gift animation screen and adds only the id,
        // animation id and price attributes that are present. It returns true to report the click
        // as handled, and false for every other bubble.
        if (mTpye.equals("em_is_jj_icon_expression")) {
            Intent intent = new Intent(getActivity(), JJGiftAnimationAct.class);
            String drawid = message.getStringAttribute(
                    "icon_expression_id", "defaultvalue");

            if (!drawid.equals("defaultvalue")) {
                intent.putExtra("draw_id", drawid);//传递资源 id
            }
            String anmotionid = message.getStringAttribute(
                    "icon_anmotion_id", "defaultvalue");
            if (!anmotionid.equals("defaultvalue")) {
                intent.putExtra("show_detail", anmotionid);
            }
            String price = message.getStringAttribute(
                    "jjicon_price", "defaultvalue");
            if (!price.equals("defaultvalue")) {
                intent.putExtra("show_price", price);
            }
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
            return true;
        }
        return false;
    }

    @Override
    public void lastMessagePlayAnimation(EMMessage message) {
        // Builds the same extras as the icon-expression branch of onMessageBubbleClick, but
        // without checking the type, so the caller chooses which message to animate.
        Intent intent = new Intent(getActivity(), JJGiftAnimationAct.class);
        String drawid = message.getStringAttribute(
                "icon_expression_id", "defaultvalue");

        if (!drawid.equals("defaultvalue")) {
            intent.putExtra("draw_id", drawid);//传递资源 id
        }
        String anmotionid = message.getStringAttribute(
                "icon_anmotion_id", "defaultvalue");
        if (!anmotionid.equals("defaultvalue")) {
            intent.putExtra("show_detail", anmotionid);
        }
        String price = message.getStringAttribute(
                "jjicon_price", "defaultvalue");
        if (!price.equals("defaultvalue")) {
            intent.putExtra("show_price", price);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Forwards to the host's buy-time dialog for this message.
     */
    @Override
    public void onBuyTimeClick(EMMessage message) {
        ((ChatActivity) getActivity()).ShowBuyTimeDialog(message);
    }

    /**
     * Forwards to the host's rating dialog for this message.
     */
    @Override
    public void onPingJiaClick(EMMessage message) {
        ((ChatActivity) getActivity()).ShowPingJiaDialog(message);
    }

    @Override
    public void onEnterToChatDetails() {
        // A group (type 2) opens its details only if the group manager knows this id, and shows a
        // toast otherwise. A room (type 3) opens room details, and one-to-one chats do nothing.
        // Both results return under REQUEST_DETAILS, which this class's onActivityResult has no
        // branch for.
        if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(username);
            if (group == null) {
                ToastUtils.showShort(R.string.gorup_not_found);
                return;
            }
            startActivityForResult(new Intent(getActivity(), GroupDetailsActivity.class).putExtra("groupId", username), REQUEST_DETAILS);
        } else if (chatType == 3) {
            startActivityForResult(new Intent(getActivity(), ChatRoomDetailsActivity.class).putExtra("roomId", username), REQUEST_DETAILS);
        }
    }

    /**
     * Adds the sender's head image, nickname and user id to every outgoing message, plus the robot
     * flag in robot chats.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // 机器人消息
        if (isRobotChat) {
            message.setAttribute("em_robot_message", isRobotChat);
        }
        // 发送消息携带的参数
        // 头像，昵称，用户id
        message.setAttribute("em_headimg", AppUtils2.getHeadImage());
        message.setAttribute("em_username", AppUtils2.getNickname());
        message.setAttribute("em_userid", AppUtils2.getInstance().getUserId());

        // 群聊需要添加被@的钓友的uname
        if (isGroupChat) {
            // Builds em_at_list from the members chosen since the last send. A member counts only
            // if the first place its nickname appears in the text is directly preceded by '@'.
            // Example: with "Bob" chosen, "hi @Bob" finds index 4 with '@' at 3, so Bob's uname is
            // added. In "Bob @Bob" the first index is 0, so Bob is not added. Unames are
            // deduplicated.
            EMMessageBody body = message.getBody();
            if (body instanceof EMTextMessageBody) {
                String msg = ((EMTextMessageBody) body).getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    List<String> atList = new ArrayList<>();
                    for (int i = 0, isize = selectedAngels.size(); i < isize; i++) {
                        String mName = selectedAngels.get(i).getNickname();
                        if (msg.contains(mName)) {
                            int index = msg.indexOf(mName);//同样名字取第一个
                            String mTmp;
                            if (index > 0 && '@' == msg.charAt(index - 1)) {
                                mTmp = selectedAngels.get(i).getUname();
                                if (!atList.contains(mTmp))
                                    atList.add(mTmp);
                            }
                        }
                    }
                    message.setAttribute("em_at_list", new JSONArray(atList));
                }
                // 发送选择到的@后 清空集合
                if (selectedAngels.size() > 0) {
                    selectedAngels.clear();
                }
            }
        }

    }

    @Override
    public void onChatViewReady() {
    }

    /**
     * Passed to the @ picker as team_id, so it has to be set before the user types '@' to reach
     * the picker.
     */
    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    /**
     * Forwards received-message events unchanged to the ChatActivity host.
     */
    @Override
    public void onMessageReceived(final int resid, int count, EMMessage message) {
        ((ChatActivity) getActivity()).onReceivedMessage(resid, count, message);
    }

    /**
     * This override and the six send overrides after it only call the base implementations, with
     * the same arguments.
     */
    @Override
    public void sendMessageWithExtras(String content, String chatID, String emTime, String emType) {
        super.sendMessageWithExtras(content, chatID, emTime, emType);
    }

    @Override
    public void sendMessageWithExtra(String content, String headImg) {
        super.sendMessageWithExtra(content, headImg);
    }

    @Override
    public void sendMessageBody(String hxID) {
        super.sendMessageBody(hxID);
    }

    @Override
    public void sendMallProduct(GoodsInfo mcurrtent) {
        super.sendMallProduct(mcurrtent);
    }

    @Override
    public void sendAuctionItem(AuctionItem mItem) {
        super.sendAuctionItem(mItem);
    }

    @Override
    public void sendTextMessage(String content) {
        super.sendTextMessage(content);
    }

    @Override
    public void sendGifticon(JJGifticon jjgifticon) {
        super.sendGifticon(jjgifticon);
    }

    @Override
    public void onMallInfoClick(EMMessage message) {
        // Reads msgtype.track from the message. Type 1 opens the auction detail with item_url
        // parsed as an int id; any other type opens the mall detail with the same parse used as
        // shopid. A missing key or a non-numeric item_url throws, and the exception is only
        // logged, so no screen opens.
        JSONObject msgtype = null;
        try {
            msgtype = message.getJSONObjectAttribute("msgtype");
            if (msgtype != null) {
                JSONObject track = msgtype.getJSONObject("track");
                if (track != null) {
                    int type = track.getInt("type");
                    String item_url = track.getString("item_url");
                    //type是1为进 拍卖详情页面，其他进商城商品详情
                    Intent intent = new Intent();
                    if (type == 1) {
                        int itemId = Integer.parseInt(item_url);
                        intent.setClass(mActivity, AuctionDetailActivity.class);
                        intent.putExtra(AppConstants.EXTRA_ID, itemId);
                    } else {
                        intent.setClass(mActivity, FishmallDetailActivity.class);
                        intent.putExtra("shopid", Integer.parseInt(item_url));
                    }
                    startActivity(intent);
                    ((BaseActivity) mActivity).smoothEntry();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("EaseChatFragment", "onMallInfoClick exception:" + e.toString());
        }
    }

}
