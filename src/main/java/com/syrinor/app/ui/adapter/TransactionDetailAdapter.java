/*
 * Binds each OrderDetail in the list to a reused row and decides, from the order's act,
 * order_status, pay_status and onoff_line, which of four action buttons appear, what they say and
 * what they do. getView first hides every optional section and button so a recycled row carries
 * nothing over. setVisibleText then shows a button, and bindAction attaches a click handler whose
 * status argument picks the route: TransactionServiceActivity, a confirm dialog, finishing the
 * activity, a support chat, or the activity's chooseTransa. All navigation and follow-up go
 * through the TransactionDetailActivity given to the constructor, which is also asked to refresh
 * through shuaxin when a timed order's countdown runs out.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.syrinor.app.ui.activity.TransactionDetailActivity;
import com.syrinor.app.ui.activity.TransactionServiceActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class TransactionDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<OrderDetail> orders;
	/**
	 * Used as the Context for inflating, image loading and dialogs, and as the target of every
	 * action the rows trigger.
	 */
	public TransactionDetailActivity activity;
	private static final String TAG = "TransactionAdapter订单详情";
	private static final int TYPE_2 = 2;
	private static final int TYPE_3 = 3;
	private static final int TYPE_4 = 4;
	private static final int TYPE_1 = 1;
	/**
	 * Passed as the code to bindAction with status 3; only CODE_NEGATIVE_ONE makes finishActivity
	 * call setResult, and any other code, including this one, finishes the activity.
	 */
	private static final int CODE_NEGATIVE_TWO = -2;
	private static final int CODE_NEGATIVE_ONE = -1;
	/**
	 * The android.text clipboard service, used only by the row long-click to copy the order
	 * number.
	 */
	protected ClipboardManager clipboard;
	public boolean selected;
	private static final int TYPE_5 = 5;


	/**
	 * Keeps the caller's list by reference, so any change to it is shown on the next getView call.
	 */
	public TransactionDetailAdapter(TransactionDetailActivity activity,
			List<OrderDetail> orders) {
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		clipboard = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		/*
		 * 购买时间 订单状态 头像 服务名称 公司 职位 用户名 服务价格 服务数量 服务时间 合计金额 订单编号
		 */
		final OrderViewHolder holder;
		// View-holder pattern: lookups run once per inflated row, and later binds read the holder
		// back from the view's tag.
		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = inflater.inflate(
					R.layout.transaction_detail_apdapter_item, parent, false);

			holder.buyTime = (TextView) convertView
					.findViewById(R.id.tran_item_tv_buytime);
			holder.countdown = (TextView) convertView
					.findViewById(R.id.tran_item_tv_countdown);
			holder.state = (TextView) convertView
					.findViewById(R.id.tran_item_tv_tran_state);

			holder.avatar = (EaseImageView) convertView
					.findViewById(R.id.tran_item_img);
			holder.serviceName = (TextView) convertView
					.findViewById(R.id.tran_item_tv_service_name);
			holder.serviceTime = (TextView) convertView
					.findViewById(R.id.tran_item_tv_service_time);
			holder.companyPro = (TextView) convertView
					.findViewById(R.id.tran_item_tv_name_company_pro);
			holder.serviceCount = (TextView) convertView
					.findViewById(R.id.tran_item_tv_service_count);
			holder.myReviewLayout = (LinearLayout) convertView
					.findViewById(R.id.tran_item_ll_wodepingjia);
			holder.myReview = (TextView) convertView
					.findViewById(R.id.tran_item_tv_wodepingjia);
			holder.refundReasonLayout = (LinearLayout) convertView
					.findViewById(R.id.tran_item_ll_tuikuanliyou);
			holder.refundReasonText = (TextView) convertView
					.findViewById(R.id.tran_item_tv_tuikuanliyou);
			holder.rejectReasonLayout = (LinearLayout) convertView
					.findViewById(R.id.tran_item_ll_jujueliyou);
			holder.rejectReasonText = (TextView) convertView
					.findViewById(R.id.tran_item_tv_jujueliyou);
			holder.code = (TextView) convertView
					.findViewById(R.id.tran_item_tv_code);
			holder.serviceSchedule = (TextView) convertView
					.findViewById(R.id.tran_item_tv_servicetime);
			holder.totalMoney = (TextView) convertView
					.findViewById(R.id.tran_item_tv_countmoney);
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.tran_item_tv_delete);
			holder.yellowButton = (TextView) convertView
					.findViewById(R.id.tran_item_tv_yellow);
			holder.blackLeftButton = (TextView) convertView
					.findViewById(R.id.tran_item_tv_black_left);
			holder.blackRightButton = (TextView) convertView
					.findViewById(R.id.tran_item_tv_black_right);
			holder.reviewType = (TextView) convertView.findViewById(R.id.tv_pingjiazhonglei);
			holder.rejectReasonTitle = (TextView) convertView.findViewById(R.id.tv_jujueliyou);
			holder.refundReasonTitle = (TextView) convertView.findViewById(R.id.tv_tuikuanliyou);
			holder.detailState = (TextView) convertView.findViewById(R.id.tv_detail_state);

			holder.upArrow = (ImageView) convertView.findViewById(R.id.iv_shang);
			holder.downArrow = (ImageView) convertView.findViewById(R.id.iv_xia);

			holder.onlineText= (TextView) convertView.findViewById(R.id.tv_my_transaction_item_online);
			holder.onlineIcon= (ImageView) convertView.findViewById(R.id.iv_my_transaction_item_online);

			holder.belowLineLayout = (LinearLayout) convertView.findViewById(R.id.ll_my_transaction_belowline);
			holder.belowLineTime = (TextView) convertView.findViewById(R.id.tv_my_transaction_belowline_time);
			holder.belowLineLocation= (TextView) convertView.findViewById(R.id.tv_my_transaction_belowline_location);
			holder.belowLineOther= (TextView) convertView.findViewById(R.id.tv_my_transaction_belowline_other);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		// Rows are recycled, so every optional section is hidden here and shown again only when
		// this order's data calls for it.
		holder.belowLineLayout.setVisibility(View.GONE);
		holder.myReviewLayout.setVisibility(View.GONE);
		holder.refundReasonLayout.setVisibility(View.GONE);
		holder.rejectReasonLayout.setVisibility(View.GONE);

		final OrderDetail order = orders.get(position);
		final OrderDetail.OrderUserInfo.OrderMessage orderMessage = order.order_msg;
		// msg fills the refund-reason section and msg1 the reject-reason section; each section is
		// shown only when its string is non-empty.
		String refundReason = orderMessage.msg;
		String rejectReason = orderMessage.msg1;
		int act = order.act;// 1 我出售出的 2 我购买的
		if (!TextUtils.isEmpty(refundReason)) {// 退款理由
			holder.refundReasonLayout.setVisibility(View.VISIBLE);
			holder.refundReasonText.setText(refundReason);
		}
		if (!TextUtils.isEmpty(rejectReason)) {// 拒绝理由
			holder.rejectReasonLayout.setVisibility(View.VISIBLE);
			holder.rejectReasonText.setText(rejectReason);
		}

		holder.buyTime.setText(order.add_time);

		// Glide scales the head image to 150x150 and shows the default head drawable while loading
		// and on error.
		com.bumptech.glide.Glide.with(activity).load(order.userinfo.headimg).override(150, 150).fitCenter()
				.placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head)
				.into(holder.avatar);
		final int userId = order.userinfo.userid;
		// Opens FisherDetailActivity with the order's user id as a String extra, then closes the
		// detail screen through the activity's finish(boolean) overload.
		holder.avatar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, FisherDetailActivity.class);
				Bundle extras = new Bundle();
				extras.putString("userId", userId+"");
				i.putExtras(extras);
				activity.startActivity(i);
				activity.finish(true);
			}
		});
		// For example, unit_price 50 and unit_txt "小时" give "50元/小时".
		holder.serviceTime.setText(order.unit_price + "元" + "/"
				+ order.unit_txt);
		holder.serviceName.setText(order.desc);
		
		String company = "";
		
		String literalCompany = order.userinfo.company;
		
		// Keeps the name line short: "ABCDEFGH" becomes "ABCDEF...", while a name of six
		// characters or fewer is kept whole.
		if(literalCompany.length()>6){
			company = literalCompany.substring(0, 6) + "...";
		}else{
			company = literalCompany;
		}
		
		// Nickname at 15dp, then the shortened company joined to pro at 12dp, in one TextView.
		setTwoSizeText(holder.companyPro,
				order.userinfo.nickname, 15, company+ order.userinfo.pro, 12);
		// setTitleAndSubtitle puts the subtitle first, so a buy_count of 3 reads "x3".
		setTitleAndSubtitle(holder.serviceCount, ""+order.buy_count, "x");

		holder.code.setText("订单编号:" + order.orderid);
		holder.serviceSchedule.setText("服务时间:" + order.times_txt);
		holder.totalMoney.setText("合计:" + "¥" + order.price
				+ "元");

		String adereplce = order.userinfo.uname;
		final String id = order.orderid;
		int ordertype = order.order_status;
		int paystatus = order.pay_status;
		// Local aliases for the four action buttons; each branch below reuses them under its own
		// labels.
		TextView lianxikefu = holder.deleteButton;
		TextView zhankaipingjia = holder.blackLeftButton;
		TextView zaicigoumai = holder.blackRightButton;
		TextView quxiaojiaoyi = holder.yellowButton;
		// All four buttons start hidden; a branch shows only the ones it labels.
		lianxikefu.setVisibility(View.GONE);

		zhankaipingjia.setVisibility(View.GONE);
		zaicigoumai.setVisibility(View.GONE);
		quxiaojiaoyi.setVisibility(View.GONE);

		String textTitle = "";
		int onoff_line = order.onoff_line;
		int iscomment = order.is_comments;
		// Every status pair tested below is distinct, so at most one block matches. A pair that
		// matches none leaves every button hidden and the status title empty.
		if (act == TYPE_2) {
			holder.detailState.setText("我购买的");
			holder.upArrow.setBackgroundResource(R.drawable.huang_shang);
			holder.downArrow.setBackgroundResource(R.drawable.huang_xia);
			// 未支付点的立即交流
			if (ordertype == 1 && paystatus == 0) {
				setVisibleText(quxiaojiaoyi, "立即交流");
				setVisibleText(zaicigoumai, "关闭交易");
				// Status 3 ignores the oid. With CODE_NEGATIVE_TWO the click ends in
				// activity.finish(), while CODE_NEGATIVE_ONE (the "继续购买" buttons) ends in
				// activity.setResult().
				bindAction(quxiaojiaoyi, 3, CODE_NEGATIVE_TWO, adereplce);
				bindAction(zaicigoumai, TYPE_1, 1, id);
				textTitle = "等待服务";
			}
			// 开始服务现在可以线上联系
			if (ordertype == 2 && paystatus == 0) {
				setVisibleText(quxiaojiaoyi, "立即交流");
				bindAction(quxiaojiaoyi, 3, CODE_NEGATIVE_TWO, adereplce);
				textTitle = "正在服务";
			}
			if (ordertype == 4 && paystatus == 0) {
				setVisibleText(quxiaojiaoyi, "确认付款");
				setVisibleText(zaicigoumai, "申请退款");
				// The pay button confirms through a dialog with code 2; the refund button opens
				// TransactionServiceActivity in mode 3.
				bindAction(quxiaojiaoyi, 2, 2, id);
				bindAction(zaicigoumai, 1, 3, id);
				textTitle = "服务结束";
			}
			if (ordertype == 4 && paystatus == 2) {
				setVisibleText(quxiaojiaoyi, "联系客服");
				bindAction(quxiaojiaoyi, 4, CODE_NEGATIVE_TWO, "");
				textTitle = "退款中";
			}
			if (ordertype == 4 && paystatus == 3) {
				setVisibleText(quxiaojiaoyi, "联系客服");
				bindAction(quxiaojiaoyi, 4, CODE_NEGATIVE_TWO, "");
				textTitle = "对方拒绝退款";
			}

			// 查看评价 去评价 继续购买
			// 我的评价 根据iscomment 1 0 算
			if (ordertype == 5 && paystatus == 1) {

				// With is_comments 1 the review text is shown; with 0 a review button opens
				// TransactionServiceActivity in mode -1 instead.
				if (iscomment==1) {
					String my_review = order.comments;
					holder.myReviewLayout.setVisibility(View.VISIBLE);
					holder.myReview.setText(my_review);
					holder.reviewType.setText("我的评价 : ");
				}

				if (iscomment ==0) {
					holder.myReviewLayout.setVisibility(View.GONE);
					setVisibleText(quxiaojiaoyi, activity.getResources().getString(R.string.pingjia));
					bindAction(quxiaojiaoyi, 1, -1, id);
				}


				setVisibleText(lianxikefu, "删除");
				setVisibleText(zaicigoumai, "继续购买");
				bindAction(zaicigoumai, 3, -1, adereplce);
				bindAction(lianxikefu, 2, 9, id);
				textTitle = "交易完成";
			}
			if (ordertype == 3 && paystatus == 5) {
				setVisibleText(lianxikefu, "删除");
				setVisibleText(quxiaojiaoyi, "继续购买");
				bindAction(quxiaojiaoyi, 3, CODE_NEGATIVE_ONE, adereplce);
				bindAction(lianxikefu, 2, 9, id);
				textTitle = "交易关闭";
			}
		}
		// The seller branch. Its buttons mostly depend on onoff_line; a value other than 1 or 2 on
		// the first status pair shows no button.
		if (act == 1) {
			holder.detailState.setText("我出售的");
			holder.upArrow.setBackgroundResource(R.drawable.hong_shang);
			holder.downArrow.setBackgroundResource(R.drawable.hong_xia);
			if (ordertype == 1 && paystatus == 0) {
				if (onoff_line == 1) {
					setVisibleText(quxiaojiaoyi, "立即交流");
					bindAction(quxiaojiaoyi, 3, CODE_NEGATIVE_TWO, adereplce);
				} else if (onoff_line == 2) {
					setVisibleText(quxiaojiaoyi, "确认预约");
					// Status 5 skips any dialog and calls the activity's chooseTransa directly,
					// here with code 6 and with code 7 below.
					bindAction(quxiaojiaoyi, 5, 6, id);
					setVisibleText(zaicigoumai, "立即交流");
					bindAction(zaicigoumai, 3, CODE_NEGATIVE_TWO, adereplce);
				}
				textTitle = "等待服务";
			}

			// 开始服务现在可以线上联系 离线点确认完成
			if (ordertype == 2 && paystatus == 0) {
				if (onoff_line == 2) {
					setVisibleText(quxiaojiaoyi, "完成服务");
					bindAction(quxiaojiaoyi,5,7,id);
					setVisibleText(zaicigoumai, "立即交流");
					bindAction(zaicigoumai, 3, CODE_NEGATIVE_TWO, adereplce);
				} else {
					setVisibleText(quxiaojiaoyi, "立即交流");
					bindAction(quxiaojiaoyi, 3, CODE_NEGATIVE_TWO, adereplce);
				}

				textTitle = "正在服务";
			}

			// 支持删除
			if (ordertype==3 && paystatus==5){


				setVisibleText(lianxikefu, "删除");
				bindAction(lianxikefu,2,9,id);
				textTitle = "交易关闭";
			}

			if (ordertype == 4 && paystatus == 0) {
				if (onoff_line == 2) {
					setVisibleText(quxiaojiaoyi, "立即交流");
					bindAction(quxiaojiaoyi, 3, CODE_NEGATIVE_TWO, adereplce);
				} else {
					setVisibleText(quxiaojiaoyi, "立即交流");
					bindAction(quxiaojiaoyi, 3, CODE_NEGATIVE_TWO, adereplce);
				}
				textTitle = "等待对方确认付款";

			}
			if (ordertype == 4 && paystatus == 2) {
				setVisibleText(quxiaojiaoyi, "确认退款");
				setVisibleText(zaicigoumai, "拒绝退款");
				setVisibleText(zhankaipingjia, "联系客服");
				// Accepting a refund goes through the code-5 confirm dialog, and refusing one
				// opens TransactionServiceActivity in mode 4.
				bindAction(quxiaojiaoyi, 2, 5, id);
				bindAction(zaicigoumai, 1, 4, id);
				bindAction(zhankaipingjia, 4, CODE_NEGATIVE_TWO, "");
				textTitle = "对方申请退款";
			}
			if (ordertype == 4 && paystatus == 3) {
				setVisibleText(quxiaojiaoyi, "联系客服");
				bindAction(quxiaojiaoyi, 4, CODE_NEGATIVE_TWO, "");
				textTitle = "拒绝退款";
			}

			// Covers every pay_status 5 except order_status 3, which the block above already
			// handles as "交易关闭".
			if (ordertype != 3 && paystatus == 5) {
				setVisibleText(lianxikefu, "删除");
				bindAction(lianxikefu, 2, 9, id);
				textTitle = "退款成功";
			}

			if (ordertype==5 && paystatus==1){

				if (order.is_comments ==1){
					String my_review = order.comments;
					holder.myReviewLayout.setVisibility(View.VISIBLE);
					holder.reviewType.setText("对方的评价 : ");
					holder.myReview.setText(my_review);
				}

				setVisibleText(lianxikefu , "删除");

				bindAction(lianxikefu, 2, 9, id);
				textTitle = "交易完成";
			}

			// Runs after the status blocks for any seller order with is_comments 1. On a (5,1)
			// order it replaces the label set just above with "收到的评价 : ".
			if (order.is_comments == 1){
				String my_review = order.comments;
				holder.myReviewLayout.setVisibility(View.VISIBLE);
				holder.myReview.setText(my_review);
				holder.reviewType.setText("收到的评价 : ");
			}

		}

		// Only offline orders (onoff_line 2) show the section with meeting time, address and
		// remark.
		if (onoff_line == 1){
			holder.onlineIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_online_ser));
			holder.onlineText.setText("线上交流");
			holder.belowLineLayout.setVisibility(View.GONE);
		}else if(onoff_line==2){
			holder.onlineIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.xianxiayuejian));
			holder.onlineText.setText("线下指导");
			holder.belowLineLayout.setVisibility(View.VISIBLE);

		}


		String end_time = order.end_time;
		int is_timing = order.is_timing;
		// INVISIBLE rather than GONE, so the countdown keeps its space in the layout.
		if (is_timing==0){

			holder.countdown.setVisibility(View.INVISIBLE);
		}


		if (is_timing==1){
			holder.countdown.setVisibility(View.VISIBLE);
			holder.countdown.setText("");
			long now = System.currentTimeMillis();
			long future = AppUtils2.parseDateTime(end_time);
			// Integer division truncates; for example 1500 ms remaining gives 1. A value of 0 or 1
			// asks the activity to refresh. Exactly 2, or a past end time, updates nothing, and
			// the countdown stays blank.
			long deltaSeconds = (future-now)/1000;
			if (deltaSeconds<2&&deltaSeconds>=0){
				activity.shuaxin();
			}

			// formatDurationBetween builds the remaining time. When several checks match, the last
			// label set wins: a buyer's order at (2,0,offline) shows the service-end wording
			// instead of the auto-pay wording.
			if (deltaSeconds > 2L){
				String countdown = AppUtils2.formatDurationBetween(now, future);
				if (act==2){
					holder.countdown.setText("距离自动付款还剩:"+countdown);
					if (ordertype==2&&paystatus==0&&onoff_line==2){
						holder.countdown.setText("距离服务自动结束还剩:"+countdown);

					}
				}else if (act==1){
					holder.countdown.setText("距离自动收款还剩:"+countdown);
					if (ordertype==2&&paystatus==0&&onoff_line==2){
						holder.countdown.setText("距离服务自动结束还剩:"+countdown);
					}
					if (ordertype==4&&paystatus==0&&onoff_line==2){
						holder.countdown.setText("距离自动收款还剩:"+countdown);
					}
				}
			}

		}

		String meetTime = order.meet_time;
		String address = order.address;
		String remark = order.remark;

		// Set for every row, though they are visible only when the offline section is shown.
		holder.belowLineTime.setText(meetTime);
		holder.belowLineLocation.setText(address);
		holder.belowLineOther.setText(remark);

		holder.state.setText(textTitle);
		final String order_id = id;
		// Copies "订单编号:" plus the order id. Returning false reports the long click as not
		// consumed.
		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(activity, "订单编号已复制到剪贴板",
						Toast.LENGTH_SHORT).show();
				clipboard.setText("订单编号:" + order_id);
				return false;
			}
		});
		convertView.setFocusableInTouchMode(true);

		return convertView;
	}

	/**
	 * Holds the views looked up once per inflated row, so a recycled row is rebound without
	 * repeated findViewById calls.
	 */
	public class OrderViewHolder {
		TextView buyTime;
		TextView countdown;
		TextView state;

		ImageView upArrow;
		ImageView downArrow;
		TextView detailState;

		EaseImageView avatar;
		TextView serviceName;
		TextView serviceTime;
		TextView companyPro;
		TextView serviceCount;
		TextView myReview;
		TextView refundReasonText;
		TextView rejectReasonText;
		TextView code;
		TextView serviceSchedule;
		TextView totalMoney;
		TextView deleteButton;
		TextView yellowButton;
		TextView blackLeftButton;
		TextView blackRightButton;
		TextView reviewType;
		TextView rejectReasonTitle;
		TextView refundReasonTitle;

		LinearLayout belowLineLayout;
		TextView belowLineTime;
		TextView belowLineLocation;
		TextView belowLineOther;

		TextView onlineText;
		ImageView onlineIcon;


		LinearLayout myReviewLayout;
		LinearLayout refundReasonLayout;
		LinearLayout rejectReasonLayout;
	}

	/**
	 * Each button and section reset to GONE in getView is shown again only through calls like
	 * this.
	 */
	private void setVisibleText(TextView tview, String s) {
		tview.setVisibility(View.VISIBLE);
		tview.setText(s);
	}

	/**
	 * Started for a result with request code 10, so the activity's result handling receives the
	 * outcome; mode is the code given to bindAction.
	 */
	private void startTransactionService(int mode, String oid) {
		Intent intent = new Intent(activity, TransactionServiceActivity.class);
		intent.putExtra("mode", mode);
		intent.putExtra("orderid", oid);
		activity.startActivityForResult(intent,10);
	}

	/**
	 * status picks the click route (1 service screen, 2 confirm dialog, 3 finish, 4 support chat,
	 * 5 chooseTransa), and code and oid are captured for that route; any other status attaches
	 * nothing.
	 */
	private void bindAction(TextView tview,
			int status, final int code, final String oid) {
		switch (status) {
		case 1:
			tview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startTransactionService(code, oid);
				}
			});
			break;
		case 2:
			tview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showConfirmDialog(code, oid);
				}
			});
			break;
		case 3:
			tview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (code == CODE_NEGATIVE_ONE) {
						finishActivity(true);
					} else {
						finishActivity(false);
					}
				}
			});
			break;
		case 4:
			tview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openChat();
				}
			});
			break;
		case 5:
			tview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.chooseTransa(code,oid);
				}
			});
		}

	}

	/**
	 * true calls the activity's no-argument setResult(), false closes it with finish().
	 */
	public void finishActivity(boolean isSended) {
		if (isSended) {
			activity.setResult();
		} else {
			activity.finish();
		}
	}

	/**
	 * Opens ChatActivity with the fixed user id "service", without any order data.
	 */
	public void openChat() {
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra(AppConstants.EXTRA_USER_ID,"service");
		activity.startActivity(intent);
	}

	/**
	 * 显示dialog
	 */
	private void showConfirmDialog(final int code, final String oid) {
		// This adapter passes only codes 2, 5 and 9, each with its own title and message. Any
		// other code would show a dialog with empty text. Confirming hands the same code and order
		// id to chooseTransa.
		final int type = code;
		final String orderid = oid;
		String title = "";
		String content = "";
		if (code == 2) {
			content = "您是否确认付款,确认后将直接付款给对方";
			title = "确认付款";
		} else if (code == 5) {
			content = "您是否确认退款,确认后将直接退款给对方";
			title = "确认退款";
		}else if (code == 9) {
			content = " 确认要删除订单？删除后不能恢复哦~";
			title = "删除订单";
		}
		DialogHelper.getInstance().showPayMoneyDialog(activity, title,
				content, AppConstants.DISPLAY_WIDTH, new DialogClickListener() {
					@Override
					public void onClick(String name, String value) {
						activity.chooseTransa(type, orderid);
					}
				});
	}

	/**
	 * 重新设置大小
	 * 
	 * @param textView
	 */
	private void setTwoSizeText(TextView textView, String text1, int size1,
			String text2, int size2) {
		// The true flag makes the sizes dip values; each span covers all of its own string.
		Spannable textSpan1 = new SpannableString(text1);
		Spannable textSpan2 = new SpannableString(text2);
		textSpan1.setSpan(new AbsoluteSizeSpan(size1, true), 0, text1.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textSpan2.setSpan(new AbsoluteSizeSpan(size2, true), 0, text2.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView.setText("");
		// Checked after the TextView is cleared, so two empty strings leave it blank.
		if (TextUtils.isEmpty(text1) && TextUtils.isEmpty(text2)) {
			return;
		}

		textView.append(textSpan1);
		textView.append(textSpan2);
	}

	/**
	 * 重新设置大小 价格的ui 不一样
	 * 
	 * @param textView
	 */
	private void setTitleAndSubtitle(TextView textView, String title,
			String subtitle) {

		// The title gets 18dp and the subtitle 14dp, and the subtitle is written first.
		Spannable textSpan1 = new SpannableString(title);
		Spannable textSpan2 = new SpannableString(subtitle);
		textSpan1.setSpan(new AbsoluteSizeSpan(18, true), 0, title.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textSpan2.setSpan(new AbsoluteSizeSpan(14, true), 0, subtitle.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		textView.setText(textSpan2);
		textView.append(textSpan1);
	}
}
