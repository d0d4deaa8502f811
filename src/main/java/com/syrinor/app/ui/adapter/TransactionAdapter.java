/*
 * Renders each OrderDetail as one order card in a list owned by TransactionManagerActivity.
 * getView fills the fixed texts and images for a row. It then picks the status label and up to
 * four action buttons from act, role, order_status, pay_status and onoff_line, and then sets the
 * countdown and the offline meeting details. Each visible button is wired through bindAction to
 * one of four outcomes: a confirm dialog, the service screen started for a result, a chat screen,
 * or a direct chooseTransa call on the host. The host activity reference is shared by every row
 * and every click handler. The order list is kept as passed, not copied.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.syrinor.app.R;
import com.syrinor.app.entity.OrderDetail;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.TransactionManagerActivity;
import com.syrinor.app.ui.activity.TransactionServiceActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

/**
 * 订单列表
 */
public class TransactionAdapter extends BaseAdapter {
    private static final String TAG = "TransactionAdapter订单列表";
    /**
     * ACTION_ONE to ACTION_FIVE are the type argument of bindAction and choose which click handler
     * a button gets. NEGATIVE_ONE, NEGATIVE_TWO and the literals 2, 4 to 7 and 9 used below are
     * passed as its code argument.
     */
    private static final int ACTION_ONE = 1;
    private static final int ACTION_TWO = 2;
    private static final int ACTION_THREE = 3;
    private static final int ACTION_FOUR = 4;
    /**
     * As a code, -1 sets the chat's gobuy flag to true, or becomes mode -1 of the service screen.
     * -2 goes only with handlers that ignore the code or treat it as false.
     */
    private static final int NEGATIVE_TWO = -2;
    private static final int NEGATIVE_ONE = -1;
    private static final int ACTION_FIVE = 5;
    /**
     * Set by casting the constructor's Context. Rows use it to start activities, read resources
     * and call chooseTransa and shuaxin back on the host.
     */
    public TransactionManagerActivity activity;
    public boolean showAll;
    private ClipboardManager clipboard;
    private LayoutInflater inflater;
    private List<OrderDetail> orders;
    /**
     * getView checks only roles 0 to 3. For the same act, role 0 repeats every branch of roles 1
     * to 3 and adds more. Any other value leaves rows with no status text and no action buttons.
     */
    private int role;

    /**
     * Passing a Context that is not a TransactionManagerActivity throws ClassCastException here.
     * Later changes the caller makes to the list are what getCount and getView see.
     */
    public TransactionAdapter(Context context, int role, List<OrderDetail> orders) {
        activity = (TransactionManagerActivity) context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.orders = orders;
        this.role = role;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    /**
     * The id is just the position, so ids do not stay with an order when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one order in a fixed order. It resets the optional panels and buttons, fills the
     * always-shown texts, chooses the status and buttons, then sets the countdown and offline
     * details.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final OrderDetail order = orders.get(position);
        // Only a new row inflates the layout and looks up its views. The ViewHolder saved as the
        // tag lets a recycled row skip every findViewById call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.transaction_apdapter_item, parent, false);
            holder.buyTime = convertView.findViewById(R.id.tran_item_tv_buytime);
            holder.countdown = convertView.findViewById(R.id.tran_item_tv_countdown);
            holder.stateText = convertView.findViewById(R.id.tran_item_tv_tran_state);
            holder.avatar = convertView.findViewById(R.id.tran_item_img);
            holder.serviceName = convertView.findViewById(R.id.tran_item_tv_service_name);
            holder.unitPrice = convertView.findViewById(R.id.tran_item_tv_service_time);
            holder.nameCompanyPro = convertView.findViewById(R.id.tran_item_tv_name_company_pro);
            holder.serviceCount = convertView.findViewById(R.id.tran_item_tv_service_count);
            holder.commentLayout = convertView.findViewById(R.id.tran_item_ll_wodepingjia);
            holder.commentText = convertView.findViewById(R.id.tran_item_tv_wodepingjia);
            holder.refundReasonLayout = convertView.findViewById(R.id.tran_item_ll_tuikuanliyou);
            holder.refundReasonText = convertView.findViewById(R.id.tran_item_tv_tuikuanliyou);
            holder.rejectReasonLayout = convertView.findViewById(R.id.tran_item_ll_jujueliyou);
            holder.rejectReasonText = convertView.findViewById(R.id.tran_item_tv_jujueliyou);
            holder.orderCode = convertView.findViewById(R.id.tran_item_tv_code);
            holder.serviceTime = convertView.findViewById(R.id.tran_item_tv_servicetime);
            holder.totalMoney = convertView.findViewById(R.id.tran_item_tv_countmoney);
            holder.deleteButton = convertView.findViewById(R.id.tran_item_tv_delete);
            holder.yellowButton = convertView.findViewById(R.id.tran_item_tv_yellow);
            holder.blackLeftButton = convertView.findViewById(R.id.tran_item_tv_black_left);
            holder.blackRightButton = convertView.findViewById(R.id.tran_item_tv_black_right);
            holder.commentLabel = convertView.findViewById(R.id.tv_pingjiazhonglei);
            holder.rejectReasonLabel = convertView.findViewById(R.id.tv_jujueliyou);
            holder.refundReasonLabel = convertView.findViewById(R.id.tv_tuikuanliyou);
            holder.onlineText = convertView.findViewById(R.id.tv_transaction_item_online);
            holder.onlineIcon = convertView.findViewById(R.id.iv_transaction_item_online);
            holder.belowLineLayout = convertView.findViewById(R.id.ll_transaction_belowline);
            holder.belowLineTime = convertView.findViewById(R.id.tv_transaction_belowline_time);
            holder.belowLineLocation = convertView.findViewById(R.id.tv_transaction_belowline_location);
            holder.belowLineOther = convertView.findViewById(R.id.tv_transaction_belowline_other);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still shows the previous order's panels. Each optional panel is hidden
        // here and reopened below only when this order needs it.
        holder.belowLineLayout.setVisibility(View.GONE);
        holder.commentLayout.setVisibility(View.GONE);
        holder.refundReasonLayout.setVisibility(View.GONE);
        holder.rejectReasonLayout.setVisibility(View.GONE);
        // order_msg, userinfo and userinfo.company are used without null checks, so a null in any
        // of them throws while the row binds.
        OrderDetail.OrderUserInfo.OrderMessage order_msg = order.order_msg;
        final String orderlastmsg = order_msg.msg;// 退款
        final String msg1 = order_msg.msg1;// 拒绝
        final int act = order.act;
        if (!TextUtils.isEmpty(orderlastmsg)) {
            holder.refundReasonLayout.setVisibility(View.VISIBLE);
            holder.refundReasonText.setText(orderlastmsg);
        }
        if (!TextUtils.isEmpty(msg1)) {
            holder.rejectReasonLayout.setVisibility(View.VISIBLE);
            holder.rejectReasonText.setText(msg1);
        }
        holder.buyTime.setText(order.add_time);
        // Glide loads the head image at 150 by 150 pixels and shows the same default head drawable
        // while loading and on failure.
        com.bumptech.glide.Glide.with(activity).load(order.userinfo.headimg).override(150, 150).fitCenter()
                .placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(holder.avatar);

        final int userId = order.userinfo.userid;
        // The listener is replaced on every bind. A recycled row therefore opens the detail screen
        // for the current order's userid, not for the order it showed before.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FisherDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("userId", userId + "");
                intent.putExtras(mBundle);
                activity.startActivity(intent);
                activity.smoothEntry();
            }
        });
        final int onoff_line = order.onoff_line; // 线上：1 线下：2
        holder.unitPrice.setText(order.unit_price + "元/" + order.unit_txt);
        holder.serviceName.setText(order.desc);
        String company = order.userinfo.company;
        // A company longer than six characters is cut to six plus "...", so an eight-character
        // name becomes nine characters. The result is then joined to pro with no separator.
        if (company.length() > 6) {
            company = order.userinfo.company.substring(0, 6) + "...";
        }

        // The nickname is shown at 15 dip, then company and pro at 12 dip. A slash goes between
        // them only when both parts are non-empty.
        setSizedSpanText(holder.nameCompanyPro, order.userinfo.nickname, 15, company + order.userinfo.pro,
                12);

        // Shows the count after a small "x", so a buy_count of 3 gives "x3".
        setHighlightedText(holder.serviceCount, order.buy_count + "", "x");
        String code = "订单编号:" + order.orderid;
        String servicetime = "服务时间:" + order.times_txt;
        String countmoney = "合计:\u00A5" + order.price;
        holder.orderCode.setText(code);
        holder.serviceTime.setText(servicetime);
        holder.totalMoney.setText(countmoney);

        final String uname = order.userinfo.uname;
        // All four buttons start hidden. Every showText call below is followed by bindAction on
        // the same view, so a button that becomes visible never keeps a listener from an earlier
        // order.
        holder.deleteButton.setVisibility(View.GONE);
        holder.blackLeftButton.setVisibility(View.GONE);
        holder.blackRightButton.setVisibility(View.GONE);
        holder.yellowButton.setVisibility(View.GONE);

        final String orderid = order.orderid;
        int order_status = order.order_status;
        int pay_status = order.pay_status;
        // type fills the gap in the countdown text between 距离自动 and 还剩, and status becomes the
        // state label. Both stay empty when no branch below matches.
        String type = "";
        String status = "";
        // act 2 and act 1 have separate branch tables. Within each role the (order_status,
        // pay_status) pairs tested are all distinct, so at most one branch sets the status and
        // buttons.
        if (act == 2) {
            if (role == 0) {
                if (order_status == 1 && pay_status == 0) { // 等待服务
                    status = "等待服务";
                    showText(holder.yellowButton, "立即交流");
                    showText(holder.blackRightButton, "关闭交易");
                    // For chat buttons, the third argument is the other user's uname, which
                    // openChat sends as the chat's userId. NEGATIVE_TWO opens the chat with gobuy
                    // false.
                    bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    // The close-deal button opens the service screen in mode 1 for this order.
                    bindAction(holder.blackRightButton, ACTION_ONE, ACTION_ONE, orderid);
                }
                if (order_status == 2 && pay_status == 0) { // 正在服务
                    status = "正在服务";
                    showText(holder.yellowButton, "立即交流");
                    bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                }
                if (order_status == 4 && pay_status == 0) { // 服务结束
                    status = "服务结束";
                    type = "付款";
                    showText(holder.yellowButton, "确认付款");
                    showText(holder.blackRightButton, "申请退款");
                    // Confirm payment first shows a dialog with code 2 and then calls
                    // chooseTransa(2, orderid). The refund request button opens the service screen
                    // in mode 3.
                    bindAction(holder.yellowButton, ACTION_TWO, ACTION_TWO, orderid);
                    bindAction(holder.blackRightButton, ACTION_ONE, ACTION_THREE, orderid);
                }
                if (order_status == 4 && pay_status == 2) { // 退款中
                    status = "退款中";
                    type = "收款";
                    showText(holder.yellowButton, "联系客服");
                    // The contact-support button opens the chat with the fixed id "service". That
                    // handler never reads the empty string argument.
                    bindAction(holder.yellowButton, ACTION_FOUR, NEGATIVE_TWO, "");
                }
                // 对方拒绝退款
                if (order_status == 4 && pay_status == 3) {
                    status = "对方拒绝退款";
                    showText(holder.yellowButton, "联系客服");
                    bindAction(holder.yellowButton, ACTION_FOUR, NEGATIVE_TWO, "");
                }
                if (order_status == 5 && pay_status == 1) { // 完成
                    status = "交易完成";
                    int is_comments = order.is_comments;
                    // is_comments 1 shows the saved comment. 0 shows a review button that opens
                    // the service screen in mode -1. Any other value shows neither.
                    if (is_comments == 1) {
                        String comment = order.comments;
                        holder.commentLayout.setVisibility(View.VISIBLE);
                        holder.commentText.setText(comment);
                        holder.commentLabel.setText("我的评价 : ");
                    }
                    if (is_comments == 0) { // 评价
                        holder.commentLayout.setVisibility(View.GONE);
                        showText(holder.yellowButton, activity.getResources()
                                .getString(R.string.pingjia));// 评价
                        bindAction(holder.yellowButton, ACTION_ONE, NEGATIVE_ONE, orderid);
                    }
                    showText(holder.deleteButton, "删除");
                    showText(holder.blackRightButton, "继续购买");
                    // Continue buying opens the chat with gobuy true. Delete asks in a dialog with
                    // code 9 before calling chooseTransa(9, orderid).
                    bindAction(holder.blackRightButton, ACTION_THREE, NEGATIVE_ONE, uname);
                    bindAction(holder.deleteButton, ACTION_TWO, 9, orderid);
                }
                if (order_status == 3 && pay_status == 5) { // 交易关闭
                    status = "交易关闭";
                    showText(holder.deleteButton, "删除");
                    showText(holder.yellowButton, "继续购买");
                    bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_ONE, uname);
                    bindAction(holder.deleteButton, ACTION_TWO, 9, orderid);
                }
            } else if (role == 1) {
                if (order_status == 4 && pay_status == 0) { // 服务结束
                    status = "服务结束";
                    type = "付款";
                    showText(holder.yellowButton, "确认付款");
                    showText(holder.blackRightButton, "申请退款");
                    bindAction(holder.yellowButton, ACTION_TWO, ACTION_TWO, orderid);
                    bindAction(holder.blackRightButton, ACTION_ONE, ACTION_THREE, orderid);
                }
            } else if (role == 2) {
                if (order_status == 5 && pay_status == 1) {
                    int is_comments = order.is_comments;
                    if (is_comments == 1) {
                        holder.commentLayout.setVisibility(View.VISIBLE);
                        holder.commentText.setText(order.comments);
                        holder.commentLabel.setText("我的评价 : ");
                    }
                    if (is_comments == 0) { // 评价
                        holder.commentLayout.setVisibility(View.GONE);
                        showText(holder.yellowButton, activity.getResources()
                                .getString(R.string.pingjia));// 评价
                        bindAction(holder.yellowButton, ACTION_ONE, NEGATIVE_ONE, orderid);
                    }
                    showText(holder.deleteButton, "删除");
                    bindAction(holder.deleteButton, ACTION_TWO, 9, orderid);
                    showText(holder.blackRightButton, "继续购买");
                    bindAction(holder.blackRightButton, ACTION_THREE, NEGATIVE_ONE, uname);
                    status = "交易完成";
                }
            } else if (role == 3) {
                if (order_status == 4 && pay_status == 2) { // 退款中
                    status = "退款中";
                    type = "收款";
                    showText(holder.yellowButton, "联系客服");
                    bindAction(holder.yellowButton, ACTION_FOUR, NEGATIVE_TWO, "");
                }
                if (order_status == 4 && pay_status == 3) { // 对方拒绝退款
                    status = "对方拒绝退款";
                    showText(holder.yellowButton, "联系客服");
                    bindAction(holder.yellowButton, ACTION_FOUR, NEGATIVE_TWO, "");
                }
            }
        }
        // In act 1 the buttons also depend on onoff_line. Offline orders (2) get
        // confirm-appointment and finish-service buttons, which call chooseTransa directly with
        // codes 6 and 7 and show no dialog.
        if (act == 1) {
            if (role == 0) {
                if (order_status == 1 && pay_status == 0) { // 等待服务
                    status = "等待服务";
                    // An onoff_line other than 1 or 2 sets the status here but shows no button.
                    if (onoff_line == 1) {
                        showText(holder.yellowButton, "立即交流");
                        bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    } else if (onoff_line == 2) {
                        showText(holder.yellowButton, "确认预约");
                        bindAction(holder.yellowButton, ACTION_FIVE, 6, orderid);

                        showText(holder.blackRightButton, "立即交流");
                        bindAction(holder.blackRightButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    }
                }
                if (order_status == 2 && pay_status == 0) { // 正在服务
                    status = "正在服务";
                    // This else covers every onoff_line other than 2, so an unknown value still
                    // gets the chat button, unlike the waiting branch above.
                    if (onoff_line == 2) {
                        showText(holder.yellowButton, "完成服务");
                        bindAction(holder.yellowButton, ACTION_FIVE, 7, orderid);
                        showText(holder.blackRightButton, "立即交流");
                        bindAction(holder.blackRightButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    } else {
                        showText(holder.yellowButton, "立即交流");
                        bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    }
                }
                if (order_status == 3 && pay_status == 5) { // 交易关闭
                    status = "交易关闭";
                    showText(holder.deleteButton, "删除");
                    bindAction(holder.deleteButton, ACTION_TWO, 9, orderid);
                }
                // Both arms show the same chat button; only non-offline orders set type. The
                // countdown override further down gives offline orders the same
                // automatic-collection (收款) wording anyway.
                if (order_status == 4 && pay_status == 0) { // 等待对方确认付款
                    if (onoff_line == 2) {
                        status = "等待对方确认付款";
                        showText(holder.yellowButton, "立即交流");
                        bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    } else {
                        status = "等待对方确认付款";
                        type = "收款";
                        showText(holder.yellowButton, "立即交流");
                        bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    }
                }
                // Confirm refund asks in a dialog with code 5 and then calls chooseTransa(5,
                // orderid). Refuse refund opens the service screen in mode 4. The left button
                // opens the support chat.
                if (order_status == 4 && pay_status == 2) { // 对方申请退款
                    status = "对方申请退款";
                    type = "退款";
                    showText(holder.yellowButton, "确认退款");
                    showText(holder.blackRightButton, "拒绝退款");
                    showText(holder.blackLeftButton, "联系客服");
                    bindAction(holder.yellowButton, ACTION_TWO, 5, orderid);
                    bindAction(holder.blackRightButton, ACTION_ONE, 4, orderid);
                    bindAction(holder.blackLeftButton, ACTION_FOUR, NEGATIVE_TWO, "");
                }
                if (order_status == 4 && pay_status == 3) { // 拒绝退款
                    status = "拒绝退款";
                    showText(holder.yellowButton, "联系客服");
                    bindAction(holder.yellowButton, ACTION_FOUR, NEGATIVE_TWO, "");
                }
                // Matches every pay_status 5 except order_status 3, which the closed branch above
                // takes, so the two branches never both run.
                if (order_status != 3 && pay_status == 5) { // 退款成功
                    status = "退款成功";
                    showText(holder.deleteButton, "删除");
                    bindAction(holder.deleteButton, ACTION_TWO, 9, orderid);
                }
                // The label set here is replaced afterwards by the act 1 comment check that runs
                // after the role branches, so the row ends up reading 收到的评价.
                if (order_status == 5 && pay_status == 1) { // 完成
                    status = "交易完成";
                    if (order.is_comments == 1) {
                        String comment = order.comments;
                        holder.commentLayout.setVisibility(View.VISIBLE);
                        holder.commentLabel.setText("对方的评价 : ");
                        holder.commentText.setText(comment);
                    }
                    showText(holder.deleteButton, "删除");
                    bindAction(holder.deleteButton, ACTION_TWO, 9, orderid);
                }
            } else if (role == 1) {
                if (order_status == 1 && pay_status == 0) { // 等待服务
                    status = "等待服务";
                    if (onoff_line == 1) {
                        showText(holder.yellowButton, "立即交流");
                        bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    } else if (onoff_line == 2) {
                        showText(holder.yellowButton, "确认预约");
                        bindAction(holder.yellowButton, ACTION_FIVE, 6, orderid);
                        showText(holder.blackRightButton, "立即交流");
                        bindAction(holder.blackRightButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    }
                }
                if (order_status == 2 && pay_status == 0) { // 正在服务
                    status = "正在服务";
                    if (onoff_line == 2) {
                        showText(holder.yellowButton, "完成服务");
                        bindAction(holder.yellowButton, ACTION_FIVE, 7, orderid);
                        showText(holder.blackRightButton, "立即交流");
                        bindAction(holder.blackRightButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    } else {
                        showText(holder.yellowButton, "立即交流");
                        bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    }
                }
            } else if (role == 2) {
                if (order_status == 4 && pay_status == 0) { // 等待对方确认付款
                    if (onoff_line == 2) {
                        status = "等待对方确认付款";
                        showText(holder.yellowButton, "立即交流");
                        bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    } else {
                        status = "等待对方确认付款";
                        type = "收款";
                        showText(holder.yellowButton, "立即交流");
                        bindAction(holder.yellowButton, ACTION_THREE, NEGATIVE_TWO, uname);
                    }
                }
            } else if (role == 3) {
                if (order_status == 4 && pay_status == 2) { // 对方申请退款
                    status = "对方申请退款";
                    type = "退款";
                    showText(holder.yellowButton, "确认退款");
                    showText(holder.blackRightButton, "拒绝退款");
                    showText(holder.blackLeftButton, "联系客服");
                    bindAction(holder.yellowButton, ACTION_TWO, 5, orderid);
                    bindAction(holder.blackRightButton, ACTION_ONE, 4, orderid);
                    bindAction(holder.blackLeftButton, ACTION_FOUR, NEGATIVE_TWO, "");
                }
                if (order_status == 4 && pay_status == 3) {
                    status = "拒绝退款";
                    showText(holder.yellowButton, "联系客服");
                    bindAction(holder.yellowButton, ACTION_FOUR, NEGATIVE_TWO, "");
                }
            }

            // Runs for every role in act 1 after the role branches. Any act 1 order with
            // is_comments 1 shows its comment, whatever its status.
            if (order.is_comments == 1) {
                String comment = order.comments;
                holder.commentLayout.setVisibility(View.VISIBLE);
                holder.commentText.setText(comment);
                holder.commentLabel.setText("收到的评价 : ");
            }
        }

        // end_time goes through AppUtils2.parseDateTime. The seconds left are the millisecond gap
        // divided by 1000 with truncation, so an end 90,500 ms after now gives 90.
        String endtime = order.end_time; // 结束时间
        int is_timing = order.is_timing; // 是否显示倒计时_是:1 否:0
        // An is_timing other than 0 or 1 leaves the countdown's visibility as this recycled row
        // last had it.
        if (is_timing == 0) {
            holder.countdown.setVisibility(View.INVISIBLE);
        }
        if (is_timing == 1) {
            holder.countdown.setVisibility(View.VISIBLE);
            holder.countdown.setText("");
            long nowtime = System.currentTimeMillis();
            long endtimes = AppUtils2.parseDateTime(endtime);
            long times = (endtimes - nowtime) / 1000;
            // Only 0 or 1 second left calls activity.shuaxin(). A value of exactly 2, or any
            // negative value, writes no countdown text, so the view stays empty.
            if (times < 2 && times >= 0) {
                // This call happens on every bind of this row inside that window, not just once
                // per order.
                this.activity.shuaxin();
            }

            // The generic text uses type from the branches above, so an empty type leaves nothing
            // between 距离自动 and 还剩. For example, act 2, role 0, order_status 4, pay_status 0 sets
            // type to 付款, giving 距离自动付款还剩: plus the formatted time. The checks that follow replace
            // the text for offline orders that are in service or awaiting payment.
            if (times > 2) {
                String timer = AppUtils2.formatDurationBetween(nowtime, endtimes);
                if (act == 2) {
                    holder.countdown.setText("距离自动" + type + "还剩:" + timer);
                    if (role == 0) {
                        if (order_status == 2 && pay_status == 0 && onoff_line == 2) {
                            holder.countdown.setText("距离服务自动结束还剩:" + timer);
                        }
                    }
                } else if (act == 1) {
                    holder.countdown.setText("距离自动" + type + "还剩:" + timer);
                    if (role == 0 || role == 1) {
                        if (order_status == 2 && pay_status == 0 && onoff_line == 2) {
                            holder.countdown.setText("距离服务自动结束还剩:" + timer);
                        }
                    }
                    if (role == 0 || role == 2) {
                        if (order_status == 4 && pay_status == 0 && onoff_line == 2) {
                            holder.countdown.setText("距离自动收款还剩:" + timer);
                        }
                    }
                }
            }
        }

        // The icon goes on the background, not the image source. Only offline orders reopen the
        // panel hidden at the start of getView, but its three texts are filled for every order.
        if (onoff_line == 1) {
            holder.onlineIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_online_ser));
            holder.onlineText.setText("线上交流");
            holder.belowLineLayout.setVisibility(View.GONE);
        } else if (onoff_line == 2) {
            holder.onlineIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.xianxiayuejian));
            holder.onlineText.setText("线下指导");
            holder.belowLineLayout.setVisibility(View.VISIBLE);

        }
        String meetTime = order.meet_time;
        String linkAddress = order.address;
        String remark = order.remark;
        holder.belowLineTime.setText(meetTime);
        holder.belowLineLocation.setText(linkAddress);
        holder.belowLineOther.setText(remark);
        holder.stateText.setText(status);
        // A long press shows a toast and copies the order number with its label prefix. Returning
        // false leaves the long click unconsumed, so other long-click handling on the row can
        // still run.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(activity, "订单编号已复制到剪贴板", Toast.LENGTH_SHORT).show();
                clipboard.setText("订单编号:" + orderid);
                return false;
            }
        });
        convertView.setFocusableInTouchMode(true);
        return convertView;
    }

    /**
     * Sends code as the "mode" extra together with the order id, using request code 10, so the
     * outcome returns to the host activity's onActivityResult.
     */
    private void startServiceForResult(int code, String orderid) {
        Intent intent = new Intent(activity, TransactionServiceActivity.class);
        intent.putExtra("mode", code);
        intent.putExtra("orderid", orderid);
        activity.startActivityForResult(intent, 10);
    }

    /**
     * Every button label goes through here, so a button becomes visible exactly when it is given a
     * label.
     */
    private void showText(TextView textView, String text) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * type selects the handler. code and the string are captured and read only when the button is
     * clicked. The string is an order id for types 1, 2 and 5, a user name for chat, and unused
     * for support. A type outside 1 to 5 leaves the view's current listener unchanged.
     */
    private void bindAction(final TextView textView, final int type, final int code,
                            final String orderid) {
        switch (type) {
            case ACTION_ONE:
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startServiceForResult(code, orderid);
                    }
                });
                break;
            case ACTION_TWO:
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(code, orderid);
                    }
                });
                break;
            case ACTION_THREE:
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only -1 sets gobuy to true. Every other code, including -2, opens the
                        // chat with false.
                        if (code == -1) {
                            openChat(orderid, true);
                        } else {
                            openChat(orderid, false);
                        }
                    }
                });
                break;
            case ACTION_FOUR:
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openServiceChat();
                    }
                });
                break;
            case ACTION_FIVE:
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.chooseTransa(code, orderid);
                    }
                });
                break;
        }
    }

    /**
     * The given id becomes the chat's userId. The host screen is finished right after the chat
     * starts.
     */
    private void openChat(String orderId, boolean isG) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", orderId);
        intent.putExtra("gobuy", isG);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Unlike openChat, this leaves the host screen open and sends no gobuy extra.
     */
    private void openServiceChat() {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", "service");
        activity.startActivity(intent);
    }

    /**
     * Codes 2, 5 and 9 choose the payment, refund and delete texts, and any other code gives an
     * empty title and content. Whatever result and tag the dialog reports, its click calls
     * chooseTransa with the same code and order id.
     */
    private void showConfirmDialog(final int code, final String orderId) {
        String title = "";
        String content = "";
        if (code == 2) {
            content = "您是否确认付款,确认后将直接付款给对方";
            title = "确认付款";
        } else if (code == 5) {
            content = "您是否确认退款,确认后将直接退款给对方";
            title = "确认退款";
        } else if (code == 9) {
            title = "删除订单";
            content = " 确认要删除订单？删除后不能恢复哦~";
        }
        DialogHelper.getInstance().showPayMoneyDialog(activity, title, content, AppConstants.DISPLAY_WIDTH, new DialogClickListener() {
            @Override
            public void onClick(String result, String tag) {
                activity.chooseTransa(code, orderId);
            }
        });
    }

    /**
     * Sizes are in dip because AbsoluteSizeSpan gets true as its second argument. The view is
     * cleared first, so a recycled row never keeps old text. If both parts are empty it stays
     * blank. Otherwise "nick" and "acmepro" give "nick/acmepro", and an empty part gives just the
     * other part with no slash.
     */
    private void setSizedSpanText(TextView textView, String text1, int sz1, String text2, int sz2) {
        Spannable span1 = new SpannableString(text1);
        Spannable span2 = new SpannableString(text2);

        span1.setSpan(new AbsoluteSizeSpan(sz1, true), 0, text1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new AbsoluteSizeSpan(sz2, true), 0, text2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText("");
        if (TextUtils.isEmpty(text1) && TextUtils.isEmpty(text2)) {
            return;
        }
        textView.append(span1);
        if (!TextUtils.isEmpty(text1) && !TextUtils.isEmpty(text2)) {
            textView.append("/");
        }
        textView.append(span2);
    }

    /**
     * Despite the argument order, text2 is shown first at 14 dip and text1 follows at 18 dip.
     * setText replaces any earlier content before the append.
     */
    private void setHighlightedText(TextView textView, String text1, String text2) {
        Spannable span1 = new SpannableString(text1);
        Spannable span2 = new SpannableString(text2);

        span1.setSpan(new AbsoluteSizeSpan(18, true), 0, text1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new AbsoluteSizeSpan(14, true), 0, text2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span2);
        textView.append(span1);
    }

    /**
     * Holds one row's views, looked up once at inflation and stored as the row's tag so recycled
     * rows reuse them.
     */
    public class ViewHolder {
        TextView buyTime;
        TextView countdown; // 计时器
        TextView serviceName; // 服务名
        TextView unitPrice; // 单价服务
        TextView serviceCount; // 数量
        TextView nameCompanyPro; // 名称/公司/项目
        TextView orderCode; // 订单编号
        TextView serviceTime; // 服务时间
        TextView totalMoney; // 合计
        TextView deleteButton; // 删除
        TextView commentLabel;
        TextView commentText; // 内容
        TextView refundReasonText; // 退款
        TextView rejectReasonText; // 拒绝
        TextView refundReasonLabel; // 退款
        TextView rejectReasonLabel;
        LinearLayout commentLayout; // 我的评价
        LinearLayout refundReasonLayout; // 退款理由
        LinearLayout rejectReasonLayout; // 拒绝理由
        TextView stateText; // 交易状态
        TextView yellowButton;
        TextView blackLeftButton;
        TextView blackRightButton; // 右
        EaseImageView avatar; // 头图
        TextView onlineText; // 线上:1 线下:2
        ImageView onlineIcon;

        LinearLayout belowLineLayout; // 是否显示 线下信息
        TextView belowLineTime; // 见面时间
        TextView belowLineLocation; // 地址
        TextView belowLineOther; // 备注
    }
}
