/*
 * Shows a list of day/price options, lets the user pick one, and pays for it from a coin balance
 * kept in SPUtils. initView reads the stored flags and balance, then builds the list adapter and
 * the clickable agreement text. loadData fetches the options through MiscRequest and shows a
 * balance hint for the selected option. The apply button checks membership and then the balance;
 * if either check fails it opens a dialog that leads to a recharge screen. Otherwise it submits
 * the chosen day count, and on success it deducts the price through AppUtils2 and finishes.
 * selectedPosition is shared by the adapter, the hint and the submit path.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.DayPrice;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.MiscRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;

import java.util.List;

public class WorkSpanApplyActivity extends MVPbaseActivity {
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.tv_hint_text)
	TextView mTvRemainInfo;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;
	@BindView(R.id.tv_remain_hint)
	TextView mTvRemainMoney;
	@BindView(R.id.et_userid)
	EditText mEtUserid;
	@BindView(R.id.ll_container)
	LinearLayout mLlContainer;
	@BindView(R.id.cb_protocol)
	CheckBox mCbProtocol;
	@BindView(R.id.tv_protocol)
	TextView mTvProtocol;

	/**
	 * Assigned only in createPresenter; it serves both the option-list request and the submit
	 * request.
	 */
	private MiscRequest miscRequest;
	/**
	 * Balance as a stored string, parsed with Double.parseDouble at each comparison and reread by
	 * initAgentInfo.
	 */
	private String coinBalance;
	private LoadingDialog loadingDialog;
	/**
	 * When true, hides mLlContainer and shows the renewal text in mTvRemainInfo.
	 */
	private boolean isAgent;
	/**
	 * Index into the adapter data; it starts at 0, so the first option is highlighted and used
	 * until a row is tapped.
	 */
	private int selectedPosition;
	/**
	 * Taken from AppUtils2.isRealNameVerified and checked first by the apply button.
	 */
	private boolean isMember;
	private BaseQuickAdapter<DayPrice, BaseViewHolder> adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_workspan_apply;
	}

	@Override
	protected void initView() {
		initAgentInfo();
		initRecycler();
		// Builds the agreement line with a ClickableSpan that opens a page through
		// AppUtils2.openLink; updateDrawState keeps the theme colour but removes the underline.
		SpannableStringBuilder contentBuilder = new SpanUtils().append("提交即同意签署")
				.append("").setClickSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						AppUtils2.openLink(activity, "https://h5.app.example/ads/1328.html");
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(getResources().getColor(R.color.theme_color));
						ds.setUnderlineText(false);
					}
				}).create();

		// LinkMovementMethod is what routes touches to the ClickableSpan; the transparent
		// highlight stops a coloured flash when the span is tapped.
		mTvProtocol.setHighlightColor(Color.TRANSPARENT);
		mTvProtocol.setMovementMethod(new LinkMovementMethod());
		mTvProtocol.setText(contentBuilder);
	}

	@Override
	protected void loadData() {
		//请求活动费用列表
		miscRequest.loadMiscBanner(new RequestContract.ResultCallback<BaseBean>() {
			@Override
			public void onSuccessful(BaseBean result) {
				// A null result leaves the current list and hint unchanged.
				if (result == null) return;
				// The raw list is handed to the adapter, which reads each element as a DayPrice.
				List list = result.list;
				adapter.setNewData(list);
				// Price stays 0 for an empty list; for example, with a balance of "5" the check 5
				// >= 0 gives the plain hint with no recharge link.
				float price = 0f;
				if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
					price = adapter.getData().get(selectedPosition).getPrice();
				}
				showBalanceHint(price);
			}

			@Override
			public void onFailed(BaseBean result) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any request code and result, including a cancelled recharge; only the fields
		// and texts set in initAgentInfo are refreshed, not the balance hint.
		super.onActivityResult(requestCode, resultCode, data);
		//充值后刷新个人信息
		initAgentInfo();
	}

	/**
	 * The checks run in order (membership, non-empty list, balance), and each failing check
	 * returns before any request is sent.
	 */
	@OnClick(R.id.stv_apply)
	public void onClick() {
		//没有开通会员,提示开通会员
		if (!isMember) {
			showRechargeDialog(true);
			return;
		}
		// With no options there is nothing to buy, so the tap is ignored without a message.
		if (adapter.getData().isEmpty()) {
			return;
		}
		//金额不够
		if (Double.parseDouble(coinBalance) < adapter.getData().get(selectedPosition)
				.getPrice()) {
			// For example, a balance of "30" against a price of 50 gives 30 < 50, which opens the
			// recharge dialog instead of submitting.
			showRechargeDialog(false);
			return;
		}

		// The loading dialog is created on the first submit and reused on later taps.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.show(activity, "");
		}
		loadingDialog.show();
		// For example, "30.00" becomes "30" after the trim below, which Integer.parseInt can
		// accept.
		String day = adapter.getData().get(selectedPosition).getDay();
		//如果结尾是".00"或".0",则去掉
		if (!TextUtils.isEmpty(day) && (day.endsWith(".00") || day.endsWith(".0"))) {
			day = day.substring(0, day.lastIndexOf("."));
		}
		miscRequest.loadMiscPage(Integer.parseInt(day), 0, new RequestContract.ResultCallback<BaseBean>() {
			@Override
			public void onFailed(BaseBean result) {
				// Both callbacks dismiss the loading dialog before doing anything else.
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				if (result == null) {
					ToastUtils.showShort("");
					return;
				}
				ToastUtils.showShort(result.errmsg);
			}

			@Override
			public void onSuccessful(BaseBean result) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				// Reads selectedPosition when the callback runs, not when the request was sent,
				// and deducts that option's price from the stored coins before closing the screen.
				AppUtils2.updateCoin(adapter.getData().get(selectedPosition).getPrice(), false);
				ToastUtils.showShort(result.errmsg);
				finish(true);
			}

		});

	}

	/**
	 * 根据是否为会员显示开通会员或余额不足的dialog
	 */
	private void showRechargeDialog(boolean isMember) {
		// The parameter hides the field of the same name: callers pass true for the not-a-member
		// case, so true selects the membership message.
		String left;
		String content;
		String middle;
		if (isMember) {
			left = "";
			content = "您当前还不是会员，请前往开通哦~";
			middle = "";
		} else {
			left = "";
			content = "当前余额不足，请前往充值哦~";
			middle = "";
		}
		// The dialog spans the screen width; both targets are started for a result with request
		// code 0, so onActivityResult rereads the stored state on return.
		DialogHelper.getInstance().showConfirmDialogWithButtons(this, left, content, middle,
				"", ScreenUtils.getScreenWidth(), new DialogClickListener() {
					@Override
					public void onClick(String leftContent, String rightContent) {
						// The button texts passed in are ignored; the branch depends only on the
						// captured parameter.
						if (isMember) {
							//跳转到会员页面
							Intent intent = new Intent(activity, VipRechargeCenterActivity.class);
							startActivityForResult(intent, 0);
							smoothEntry();
						} else {
							Intent intent = new Intent(activity, RechargeActivity.class);
							startActivityForResult(intent, 0);
							smoothEntry();
						}
					}
				});
	}

	private void initAgentInfo() {
		// All values here come from local storage with no request, so this is cheap to repeat
		// after every returned activity.
		isAgent = SPUtils.getInstance().getBoolean(AppConstants.HEAD_SEX_KEY_UNUSED, false);
		isMember = AppUtils2.isRealNameVerified();
		// The default "0" gives Double.parseDouble a number when no balance is stored.
		coinBalance = SPUtils.getInstance().getString("coin", "0");
		mTitle.setText(isAgent ? "" : "");
		// Views are only hidden here, never made visible again, so a later call with isAgent false
		// leaves them hidden.
		if (isAgent) mLlContainer.setVisibility(View.GONE);
		if (isAgent) {
			mTvRemainInfo.setText("您已是乐钓城市代理，续费后到期日延续半年");
		} else {
			mTvRemainInfo.setVisibility(View.GONE);
		}

	}

	private void initRecycler() {
		mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
		// 创建适配器
		adapter = new BaseQuickAdapter<DayPrice, BaseViewHolder>(R.layout.item_vip_recharge) {
			@Override
			protected void convert(BaseViewHolder helper, DayPrice item) {
				// The position is captured at bind time and used by this row's click listener.
				final int position = helper.getLayoutPosition();
				RelativeLayout rootLayout = helper.getView(R.id.rl_root);
				TextView timeTv = helper.getView(R.id.tv_vip_time);
				TextView moneyTv = helper.getView(R.id.stv_vip_money);
				AppCompatCheckBox checkBox = helper.getView(R.id.acb_vip_check);
				String day = item.getDay();
				//如果结尾是".00"或".0",则去掉
				if (!TextUtils.isEmpty(day) && (day.endsWith(".00") || day.endsWith(".0"))) {
					day = day.substring(0, day.lastIndexOf("."));
				}
				// String.valueOf(float) always has a decimal part: 30.0f gives "30.0" and is
				// trimmed to "30", while 12.5f stays "12.5".
				String priceStr = String.valueOf(item.getPrice());
				//如果结尾是".00"或".0",则去掉
				if (!TextUtils.isEmpty(priceStr) && (priceStr.endsWith(".00") || priceStr.endsWith(".0"))) {
					priceStr = priceStr.substring(0, priceStr.lastIndexOf("."));
				}
				timeTv.setText(day + "");
				moneyTv.setText(priceStr + getResources().getString(R.string.unit_bi));
				// A tap stores the position, redraws the hint for this row's price, and rebinds
				// every row so only one row shows as checked.
				helper.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedPosition = position;
						showBalanceHint(item.getPrice());
						notifyDataSetChanged();
					}
				});
				// The check state and background are set on every bind because recycled holders
				// keep the previous row's state.
				if (selectedPosition == position) {
					checkBox.setChecked(true);
					rootLayout.setBackgroundColor(getResources().getColor(R.color.adjust_backgroud));
				} else {
					checkBox.setChecked(false);
					rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
				}
			}

		};
		mRecyclerview.setAdapter(adapter);

	}

	@Override
	protected BasePresenter createPresenter() {
		// Only creates miscRequest; no presenter is returned.
		miscRequest = new MiscRequest(this);
		return null;
	}

	private void showBalanceHint(float price) {
		SpannableStringBuilder textBuilder;
		// If the balance covers the price, only the coloured balance is shown; if not, small-font
		// text with a ClickableSpan to RechargeActivity is appended, e.g. a balance of "20"
		// against a price of 25.
		if (Double.parseDouble(coinBalance) >= price) {
			textBuilder = new SpanUtils().append("").append(coinBalance).
					setForegroundColor(getResources().getColor(R.color.theme_color))
					.append(getResources().getString(R.string.unit_bi))
					.setForegroundColor(getResources().getColor(R.color.theme_color))
					.create();
		} else {
			textBuilder = new SpanUtils().append("").append(coinBalance).
					setForegroundColor(getResources().getColor(R.color.theme_color))
					.append(getResources().getString(R.string.unit_bi))
					.setForegroundColor(getResources().getColor(R.color.theme_color))
					.append("").setFontSize(12, true)
					.append("").setFontSize(12, true)
					.setClickSpan(new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							Intent intent = new Intent(activity, RechargeActivity.class);
							startActivityForResult(intent, 0);
							WorkSpanApplyActivity.this.smoothEntry();
						}
					})
					.create();
			// The movement method and transparent highlight are set only in the short-balance
			// branch, where a clickable span exists, and they stay set afterwards.
			mTvRemainMoney.setMovementMethod(LinkMovementMethod.getInstance());
			mTvRemainMoney.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
		}
		mTvRemainMoney.setText(textBuilder);
	}
}
