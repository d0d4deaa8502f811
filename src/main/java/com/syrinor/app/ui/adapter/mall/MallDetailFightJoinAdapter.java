/*
 * Lists open group-buy members, each with avatar, nickname, how many more people are needed and a
 * countdown to the group's end. Remaining time is the end time minus the server timestamp from
 * setServerTime, minus the client time since that call. Each row's timer is kept both on its
 * holder and in a SparseArray. The first timer started hooks the activity's decor view, so
 * detaching the window cancels them all. Avatar taps open the user's detail page, and the join
 * button is routed through the adapter's child-click listener.
 */
package com.syrinor.app.ui.adapter.mall;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class MallDetailFightJoinAdapter extends BaseQuickAdapter<GoodsDetail.PintuanMember, MallDetailFightJoinAdapter.MyViewHolder> {
	private long startTime;      // when we got server time (client ms)
	private long serverOffset;
	private long pendingDelay;
	private SparseArray<CountDownTimer> timers = new SparseArray<>();
	private boolean timersReleaseHooked;

	public MallDetailFightJoinAdapter(int layoutResId) {
		super(layoutResId);
	}

	/**
	 * Hours are not wrapped at 24; e.g. 90061 s gives h=25, m=1, s=1, so "25:01:01" after
	 * padTwoDigits.
	 */
	private String formatRemain(long seconds) {
		int h = (int) (seconds / 3600);
		int m = (int) ((seconds % 86400) % 3600 / 60);
		int s = (int) ((seconds % 86400) % 3600 % 60);
		return AppUtils2.getInstance().padTwoDigits(h) + ":" + AppUtils2.getInstance().padTwoDigits(m) + ":" + AppUtils2.getInstance().padTwoDigits(s);
	}

	public static class MyViewHolder extends BaseViewHolder {
		CountDownTimer timer;

		public MyViewHolder(View view) {
			super(view);
		}
	}

	@Override
	protected void convert(final MallDetailFightJoinAdapter.MyViewHolder holder, GoodsDetail.PintuanMember pin) {
		LinearLayout llRoot = holder.getView(R.id.ll_root);
		EaseImageView eiv_head = holder.getView(R.id.eiv_head);
		TextView tv_nick = holder.getView(R.id.tv_nick);
		TextView tv_remain_join = holder.getView(R.id.tv_remain_join);
		final TextView tv_remain_time = holder.getView(R.id.tv_remain_time);

		ViewGroup.LayoutParams vl = llRoot.getLayoutParams();
		vl.width = AppConstants.DISPLAY_WIDTH;
		llRoot.setLayoutParams(vl);
		Glide.with(mContext)
				.load(pin.getHeadimg())
				.override(150, 150)
				.into(eiv_head);
		tv_nick.setText(pin.getNickname());
		tv_remain_join.setText(new SpanUtils()
				.append("还差")
				.append(pin.getLimit_number() - pin.getJoined() + "人")
				.setForegroundColor(Color.RED)
				.append("拼成").create());

		// endMs is compared in the same units as System.currentTimeMillis.
		long endMs = AppUtils2.getInstance().parseDateTimeWithFormat("", pin.getEnd_time());
		long elapsed = System.currentTimeMillis() - startTime;
		// E.g. end at T+3,600,000, server time T, 60,000 ms since setServerTime gives 3,540,000
		// ms, about 00:59:00; without setServerTime both fields are 0 and this is end minus now.
		long remaining = endMs - serverOffset - elapsed;
		// Cancelling first stops a rebound holder from running two countdowns on the same text
		// view.
		if (holder.timer != null) {
			holder.timer.cancel();
		}
		if (remaining > 0) {
			holder.timer = new CountDownTimer(remaining, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					tv_remain_time.setText("剩余 " + formatRemain(millisUntilFinished / 1000));
				}

				@Override
				public void onFinish() {
					tv_remain_time.setText("剩余 " + formatRemain(0));
				}
			}.start();
			// Keyed by the view's hash, so a new timer for the same view replaces the old map
			// entry.
			timers.put(tv_remain_time.hashCode(), holder.timer);
			// Timers are released when the screen's window goes away.
			if (!timersReleaseHooked && mContext instanceof Activity) {
				timersReleaseHooked = true;
				((Activity) mContext).getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
					@Override
					public void onViewAttachedToWindow(View v) {
					}

					@Override
					public void onViewDetachedFromWindow(View v) {
						// Cancels every stored timer and empties the map; the flag stays true, so
						// no second hook is added.
						for (int i = 0; i < timers.size(); i++) {
							timers.valueAt(i).cancel();
						}
						timers.clear();
					}
				});
			}
		} else {
			tv_remain_time.setText("剩余 " + formatRemain(0));
		}

		eiv_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast needs mContext to be a BaseActivity.
				FisherDetailActivity.showActivity((BaseActivity) mContext, pin.getUser_id());
			}
		});
		holder.addOnClickListener(R.id.stv_fight_join);
	}

	/**
	 * Call before rows bind so their countdowns use this time base.
	 */
	public void setServerTime(long timestamp) {
		this.serverOffset = timestamp;
		startTime = System.currentTimeMillis();
	}
}
