package com.syrinor.app.entity.db.HX;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.syrinor.app.ui.adapter.ConversationAdapter;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.UnReadMessageBean;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.List;

public class HxEaseConversationList extends EaseConversationList {

    protected Context context;
    protected EaseConversationListHelper conversationListHelper;

    protected int primaryColor;
    protected int secondaryColor;
    protected int timeColor;
    protected int primarySize;
    protected int secondarySize;
    protected float timeSize;

    protected ConversationAdapter adapter;

    protected final int MSG_REFRESH_ADAPTER_DATA = 0;
    protected final int MSG_CLEAR_ADAPTER_DATA = 1;//0是求钓 1是 通知 其余为话题和点评

    protected List<EMConversation> conversations = new ArrayList<>();
    protected List<EMConversation> passedListRef = null;

    protected UnReadMessageBean mUnReadMessageBean;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so
     * adapter updates run on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_ADAPTER_DATA:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_CLEAR_ADAPTER_DATA:
                    if(clearNumType==0){

                       adapter.setUnreadDynamicMsg(0);
                    }else if(clearNumType==1){

                        adapter.setUnreadSysMsg(0);
                    }else {

                        adapter.setUnreadCommentMsg(0);
                    }

                    break;
            }
        }
    };

    public HxEaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HxEaseConversationList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Styleable indexes are positional: 0, 2 and 4 are read as colors, 1 and 3 as pixel sizes,
        // and 5 as a raw dimension. A size of 0 is the fallback when an attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseConversationList);
        primaryColor = ta.getColor(0, getResources().getColor(com.syrinor.app.R.color.list_itease_primary_color));
        secondaryColor = ta.getColor(2, getResources().getColor(com.syrinor.app.R.color.list_itease_secondary_color));
        timeColor = ta.getColor(4, getResources().getColor(com.syrinor.app.R.color.list_itease_secondary_color));
        primarySize = ta.getDimensionPixelSize(1, 0);
        secondarySize = ta.getDimensionPixelSize(3, 0);
        timeSize = ta.getDimension(5, 0);
        ta.recycle();
    }

    @Override
    public void init(List<EMConversation> conversationList) {

        init(conversationList, null);


    }
    @Override
    public void init(List<EMConversation> conversationList, EaseConversationList.EaseConversationListHelper cvsListHelper, UnReadMessageBean unReadMessageBean) {
        // The bean must be stored before delegating, because the unread counts are applied to the
        // new adapter inside that call.
        this.mUnReadMessageBean = unReadMessageBean;
        // Passing null keeps the previously set helper, since the helper is only replaced when
        // non-null.
        init(conversationList, null);
    }

    @Override
    public void init(List<EMConversation> conversationList, EaseConversationList.EaseConversationListHelper cvsListHelper) {
        conversations = conversationList;
        if (cvsListHelper != null) {
            conversationListHelper =  cvsListHelper;
        }

        // A new adapter is built on every init, so styling and unread counts are reapplied each
        // time.
        adapter = new ConversationAdapter(context, 0, conversations);
        adapter.setCvsListHelper(conversationListHelper);

        adapter.setPrimaryColor(primaryColor);
        adapter.setPrimarySize(primarySize);
        adapter.setSecondaryColor(secondaryColor);
        adapter.setSecondarySize(secondarySize);
        adapter.setTimeColor(timeColor);
        adapter.setTimeSize(timeSize);
        if (mUnReadMessageBean!=null){//初次加载的时候也需要设置提醒消息
            adapter.setUnreadSysMsg(mUnReadMessageBean.getSys());
            adapter.setUnreadDynamicMsg(mUnReadMessageBean.getAsk());
            adapter.setUnreadCommentMsg(mUnReadMessageBean.getDianping());
        }

        setAdapter(adapter);
    }

    @Override
    public void filter(CharSequence str) {
        adapter.getFilter().filter(str);
    }

    @Override
    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public void refresh() {
        // Refreshes are coalesced in the same way: a burst of calls produces one
        // notifyDataSetChanged.
        if (!handler.hasMessages(MSG_REFRESH_ADAPTER_DATA)) {
            handler.sendEmptyMessage(MSG_REFRESH_ADAPTER_DATA);
        }
    }
    int clearNumType=0;

    @Override
    public void clearReadNum(int type) {

        // The type is read when the message is handled, not when it is queued. If several calls
        // arrive before then, only the last type is cleared.
        clearNumType=type;


        // At most one clear message is pending at a time, so repeated calls collapse into a single
        // adapter update.
        if (!handler.hasMessages(MSG_CLEAR_ADAPTER_DATA)) {
            handler.sendEmptyMessage(MSG_CLEAR_ADAPTER_DATA);
        }
    }




public interface  SecondaryTextProvider{

    String onSetItemSecondaryText(EMMessage message);
}

    @Override
    public void setConversationListHelper(EaseConversationListHelper helper) {
        conversationListHelper=helper;
    }
}
