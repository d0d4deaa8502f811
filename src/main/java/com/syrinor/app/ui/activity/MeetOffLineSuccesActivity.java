/*
 * Shows the confirmation screen after an offline meeting is booked, with the provider's avatar,
 * name, sex and age badge, service title, date, place and extra notes. show() packs these values
 * into a nested bundle and starts the screen. initView finds the views, wires the clicks, fills
 * the views from that bundle and then sends one chat notice to the provider through the Hyphenate
 * client. The two buttons open either the transaction list or a chat with the provider, and each
 * one closes this screen.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.AngelItem;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * 完成线下预约界面
 */
public class MeetOffLineSuccesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * angelItem and meetServiceTitle are set only in showBookingInfo; the chat notice and the
     * chat button both read them and skip their work while they are null or empty.
     */
    private AngelItem angelItem;
    /**
     * These views are assigned in findViews, which initView runs first, so every later step in
     * initView can rely on them.
     */
    private EaseImageView headImg;
    private TextView name;
    private TextView sexAndAge;
    private TextView serviceTitle;
    private TextView dateTv;
    private TextView addreTv;
    private TextView elseTv;
    private TextView dingdanTv;
    private TextView chatTv;
    private TextView titleText;
    private String meetServiceTitle;
    /**
     * Bundle keys shared with show(). The literal keys "meet_bundle" and "title" must also match
     * between show() and showBookingInfo.
     */
    public static final String MEET_USER = "meet_user";
    public static final String MEET_DATE = "meet_date";
    public static final String MEET_ADDRE = "meet_addre";
    public static final String MEET_INFO_ELSE = "meet_info_else";


    /**
     * Looks up each content view of activity_meet_offline_succes. The title view is found
     * separately in initTitle.
     */
    private void findViews() {
        headImg = findViewById(R.id.act_meet_offline_succes_headimg);
        name = findViewById(R.id.act_meet_offline_succes_name);
        sexAndAge = findViewById(R.id.act_meet_offline_succes_sex_age);
        serviceTitle = findViewById(R.id.act_meet_offline_succes_service_title);
        dateTv = findViewById(R.id.act_meet_offline_succes_date_value);
        addreTv = findViewById(R.id.act_meet_offline_succes_addre_value);
        elseTv = findViewById(R.id.act_meet_offline_succes_else_value);
        dingdanTv = findViewById(R.id.act_meet_offline_succes_dingdan);
        chatTv = findViewById(R.id.act_meet_offline_succes_chat);
    }


    /**
     * 读取预约信息并显示
     */
    private void showBookingInfo() {
        Intent intent = getIntent();
        // Every booking value sits inside this nested bundle rather than directly in the intent
        // extras. With no bundle there is nothing to show, so the screen closes.
        Bundle bundle = intent.getBundleExtra("meet_bundle");
        if (null == bundle){
            finish();
            return;
        }
        angelItem = (AngelItem) bundle.getSerializable(MEET_USER);
        // show() stores the title with putSerializable, but the value is a String, so getString
        // returns it unchanged.
        meetServiceTitle = bundle.getString("title");
        // finish() does not stop initView, so the remaining init steps still run.
        // sendBookingNotice repeats this check, so no message goes out for an incomplete
        // booking.
        if (angelItem == null || TextUtils.isEmpty(meetServiceTitle)) {
            finish();
            return;
        }
        // The avatar is loaded only when the trimmed URL is non-empty. It is decoded at 150 by 150
        // and the default head image shows until it arrives; otherwise the layout's own image
        // stays.
        if (!angelItem.getHeadimg().trim().isEmpty()) {
            Glide.with(this).load(angelItem.getHeadimg().trim()).override(150, 150).placeholder(R.drawable.un_login_head).into(headImg);
        }
        name.setText(angelItem.getNickname());
        // Only the exact value "男" selects the male icon and background. Any other value,
        // including an empty one, gets the female style.
        if (angelItem.getSex().equals("男")) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.man);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its intrinsic size first; without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            sexAndAge.setCompoundDrawables(drawable, null, null, null);
            sexAndAge.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.round_shape_sex_man));
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.women);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            sexAndAge.setCompoundDrawables(drawable, null, null, null);
            sexAndAge.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.round_shape_sex_woman));
        }
        int age = AppUtils2.calculateAge(angelItem.getBirthday());
        // An age of 0 is shown as blank text beside the icon. For example, an age of 27 is shown
        // as "27".
        sexAndAge.setText(age == 0 ? "" : age + "");
        serviceTitle.setText(meetServiceTitle);
        String meetDate = bundle.getString(MEET_DATE);
        String meetAddre = bundle.getString(MEET_ADDRE);
        String meetInfoElse = bundle.getString(MEET_INFO_ELSE);
        // These three values are shown as given. A missing key yields null, which leaves the text
        // view empty.
        dateTv.setText(meetDate);
        addreTv.setText(meetAddre);
        elseTv.setText(meetInfoElse);
    }

    /**
     * 环信发送通知
     */
    private void sendBookingNotice() {
        // Needed because initView calls this even after showBookingInfo has finished the activity
        // for missing data.
        if (angelItem == null || TextUtils.isEmpty(meetServiceTitle)) {
            return;
        }
        // The notice goes out once per booking, not again when the screen is recreated.
        if (getIntent().getBooleanExtra("meet_notice_sent", false)) {
            return;
        }
        // The buyer's own nickname is read from shared preferences under "nickname" and goes into
        // the provider's text. The provider's nickname goes into the buyer's text.
        String nickName = SPUtils.getInstance().getString("nickname");
        String oherNickName = angelItem.getNickname();
        String otherJingjing = "温馨提示：" + nickName + "已购买您的服务【" + meetServiceTitle + "】，本次交易已由" +
                "示例第三方担保，服务结束后对方点击\"确认付款\"后您将收到本次服务费用。";
        String myJingjing = "温馨提示：您已购买" + oherNickName + "的服务【" + meetServiceTitle + "】，请等待钓客确认预约。";
        // The message body is the provider-facing text, addressed to the provider's uname. Both
        // texts also travel as string attributes, and the two flag attributes mark the message as
        // a notice.
        EMMessage mydxMessage = EMMessage.createTxtSendMessage(otherJingjing, angelItem.getUname());
        mydxMessage.setAttribute("JINGJING_FLAG", "JINGJING_FLAG");
        mydxMessage.setAttribute("OTHER_JINGJING_FLAG", "OTHER_JINGJING_FLAG");
        mydxMessage.setAttribute("JINGJING_FLAG_CONTENT", otherJingjing);
        mydxMessage.setAttribute("JINGJING_OTHER_FLAG_CONTENT", myJingjing);
        EMClient.getInstance().chatManager().sendMessage(mydxMessage);
        // The flag is stored on the activity's own intent, the same one the check above reads. It
        // is set as soon as the message is handed to the chat manager.
        getIntent().putExtra("meet_notice_sent", true);
    }


    /**
     * 设置点击事件
     */
    private void setClickListeners() {
        // The activity itself handles both clicks, and onClick tells them apart by view id.
        dingdanTv.setOnClickListener(this);
        chatTv.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    private void initTitle() {
        // The shared title bar view with id title gets a fixed heading.
        titleText = findViewById(R.id.title);
        titleText.setText("提交预约成功");
    }


    /**
     * Starts the confirmation screen from context and then finishes context, so the booking screen
     * leaves the back stack. All booking values go into one bundle under "meet_bundle", and
     * showBookingInfo reads them back by the same keys.
     */
    public static void show(Activity context, AngelItem angelItem,String title, String meetDate, String meetAddre, String meetInfoElse) {
        Intent intent = new Intent(context, MeetOffLineSuccesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEET_USER, angelItem);
        bundle.putSerializable("title", title);
        bundle.putString(MEET_DATE, meetDate);
        bundle.putString(MEET_ADDRE, meetAddre);
        bundle.putString(MEET_INFO_ELSE, meetInfoElse);
        intent.putExtra("meet_bundle", bundle);
        context.startActivity(intent);
        context.finish();
    }


    @Override
    protected void initView() {

        // Views must be found before showBookingInfo fills them. showBookingInfo must set
        // angelItem before sendBookingNotice sends the notice.
        findViews();
        initTitle();
        setClickListeners();
        showBookingInfo();
        sendBookingNotice();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_offline_succes;
    }

    @Override
    public void onClick(View v) {
        // Both branches end in finish(), so leaving for the orders screen or for chat closes this
        // screen.
        switch (v.getId()){
            case R.id.act_meet_offline_succes_dingdan:
                startActivity(new Intent(activity,TransactionManagerActivity.class));
                finish();
                break;
            case R.id.act_meet_offline_succes_chat:
                // Without provider data there is nobody to chat with, so the tap does nothing and
                // the screen stays open.
                if (angelItem==null)    return;
                // uname is turned into a String so it can be compared with the Hyphenate id of the
                // signed-in account. A match means the buyer booked their own service, so only a
                // toast is shown.
                String otherId = angelItem.getUname() + "";
                String nickname = angelItem.getNickname();
                if (otherId.equals(EMClient.getInstance().getCurrentUser())) {
                    ToastUtils.showShort(R.string.Cant_chat_with_yourself);
                } else {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    // The chat screen gets the provider's id under AppConstants.EXTRA_USER_ID and
                    // the provider's nickname under "nickname".
                    intent.putExtra(AppConstants.EXTRA_USER_ID, otherId);
                    intent.putExtra("nickname", nickname);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }
}
