/*
 * Binds bargain list entries to rows, choosing texts, colours and visibility by the entry's state,
 * and for state 0 runs a per-row countdown to the entry's end time. The remaining time is
 * estimated from the server timestamp and local clock pair saved by syncServerTime, so that should
 * run before rows bind; without it both fields stay 0 and the estimate becomes end time minus the
 * device clock. Each timer is held on its view holder, so a rebind can cancel the old one, and
 * also in a SparseArray, so cancelTimers can stop every timer registered.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.CutPriceListBean;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import java.math.BigDecimal;

public class CutPriceAdapter extends BaseQuickAdapter<CutPriceListBean, CutPriceAdapter.MyViewHolder> {
    private int style;
    private long serverTimeMillis;// 服务器当前时间时间戳
    private long localTimeMillis; // 本地获取服务器时间时间戳

    /**
     * Carries the row's current countdown so that rebinding the same holder can cancel it before
     * starting another.
     */
    public static class MyViewHolder extends BaseViewHolder {
        CountDownTimer timer;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Keyed by the hash code of the row's hour view, so a rebind of the same holder stores its new
     * timer under the same key as its old one.
     */
    private SparseArray<CountDownTimer> timers;

    public CutPriceAdapter(int layoutResId) {
        super(layoutResId);
        timers = new SparseArray<>();
    }

    /**
     * 将秒数格式化为 时:分:秒
     */
    private String formatCountdown(long seconds) {
        // Hours are not capped at 24, and since 86400 is a multiple of 3600 the rest equals
        // seconds % 3600; e.g. 90061 s gives hour 25, rest 61, minute 1, second 1, each part
        // passed through padTwoDigits.
        int hour = (int) (seconds / 3600L);
        long rest = seconds % 86400L % 3600L;
        int minute = (int) (rest / 60L);
        int second = (int) (rest % 60L);
        return AppUtils2.getInstance().padTwoDigits(hour) + ":" + AppUtils2.getInstance().padTwoDigits(minute)
                + ":" + AppUtils2.getInstance().padTwoDigits(second);
    }

    /**
     * Same as the single-argument constructor but also stores the style value.
     */
    public CutPriceAdapter(int layoutResId, int style) {
        super(layoutResId);
        this.style = style;
        timers = new SparseArray<>();
    }


    @Override
    protected void convert(MyViewHolder helper, CutPriceListBean item) {
        final SuperTextView stv_hour, stv_minute, stv_second;
        // The layout position counts header views, which is why the divider test below compares it
        // with the header count.
        int position = helper.getLayoutPosition(); // 当前item
        TextView tv_title = helper.getView(R.id.tv_title);
        EaseImageView eiv_img = helper.getView(R.id.eiv_img);
        TextView tv_price = helper.getView(R.id.tv_price);
        SuperTextView stv_cut_discount = helper.getView(R.id.stv_cut_discount);
        TextView tv_already_buy_num = helper.getView(R.id.tv_already_buy_num);
        SuperTextView stv_buy = helper.getView(R.id.stv_buy);
        LinearLayout ll_time = helper.getView(R.id.ll_time);
        TextView tv_time_over = helper.getView(R.id.tv_time_over);
        stv_hour = helper.getView(R.id.stv_hour);
        stv_minute = helper.getView(R.id.stv_minute);
        stv_second = helper.getView(R.id.stv_second);
        helper.addOnClickListener(R.id.stv_buy);
        // Hides the divider on the first data row, where the layout position minus the header
        // count is 0; every other row shows it.
        if (position == 0 || position - getHeaderLayoutCount() == 0) {
            helper.getView(R.id.view_divide).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divide).setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(item.getImg()).asBitmap().into(eiv_img);
        tv_title.setText(item.getName());
        tv_time_over.setVisibility(View.GONE);
        // 还可砍的差价
        float diffValue = new BigDecimal(String.valueOf(item.getKan_price())).subtract(new BigDecimal(String.valueOf(item.getMin_price()))).floatValue();
        float nowPrice = new BigDecimal(String.valueOf(item.getPrice())).subtract(new BigDecimal(String.valueOf(item.getKan_price()))).floatValue();
        // 0：继续砍价 1：好友已经砍至底价 2：砍价成功
        switch (item.getState()) {
            case 0: //继续砍价
                stv_cut_discount.setVisibility(View.GONE);
                tv_price.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                ll_time.setVisibility(View.VISIBLE);
                stv_buy.setText("继续砍价");
                tv_price.setText(new SpanUtils()
                        .append("已砍").append(String.valueOf(nowPrice))
                        .setForegroundColor(Color.RED)
                        .append("元，还可继续砍").append(AppUtils2.getInstance().formatFloatString(diffValue)).setForegroundColor(Color.RED)
                        .append("元").create());
                // 获取结束时间
                long endTimeM = AppUtils2.getInstance().parseDateTimeWithFormat("", item.getEnd_time());
                // Worked example: server time 1,000,000 saved at sync, 5,000 ms passed locally
                // since then, end time 1,065,000, giving 60,000 ms left and a countdown starting
                // at 00:01:00.
                long localD = System.currentTimeMillis() - localTimeMillis; // 获取过后耗时
                long currentTimeMillis = endTimeM - serverTimeMillis - localD; // 剩余毫秒数 预估
                // A recycled holder may still run a timer for the row it showed before; left
                // running it would keep writing into these same views.
                if (helper.timer != null) {
                    helper.timer.cancel();
                }
                // A past or zero remaining time shows 00:00:00 straight away and starts no timer.
                if (currentTimeMillis > 0) {
                    helper.timer = new CountDownTimer(currentTimeMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division drops the partial second, e.g. 59,999 ms left shows
                            // 00:00:59.
                            String[] split = formatCountdown(millisUntilFinished / 1000).split(":");
                            stv_hour.setText(split[0]);
                            stv_minute.setText(split[1]);
                            stv_second.setText(split[2]);
                        }

                        @Override
                        public void onFinish() {
                            stv_hour.setText("00");
                            stv_minute.setText("00");
                            stv_second.setText("00");
                        }
                    }.start();
                    // Registered here so cancelTimers can reach it even after the holder is
                    // rebound.
                    timers.put(stv_hour.hashCode(), helper.timer);
                } else {
                    stv_hour.setText("00");
                    stv_minute.setText("00");
                    stv_second.setText("00");
                }
                break;
            // The friend cut reached the lowest price: no countdown, and the minimum price is
            // shown in red.
            case 1: //好友已经砍至底价
                stv_cut_discount.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                tv_price.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                stv_buy.setText("立即购买");
                tv_price.setText(new SpanUtils()
                        .append("已砍至最低价")
                        .append(String.valueOf(item.getMin_price())).setForegroundColor(Color.RED)
                        .append("元").create());
                break;
            // Bargain finished: the countdown is hidden and the time-over text is shown in its
            // place.
            case 2:
                stv_cut_discount.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                tv_time_over.setVisibility(View.VISIBLE);
                tv_price.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                stv_buy.setText("立即购买");
                tv_price.setText(new SpanUtils()
                        .append("已砍")
                        .append(String.valueOf(nowPrice)).setForegroundColor(Color.RED)
                        .append("元，还可继续砍")
                        .append(AppUtils2.getInstance().formatFloatString(diffValue)).setForegroundColor(Color.RED)
                        .append("元").create());
                break;
            // Any other state shows the price in red, the buyer count and the lowest discount
            // label; only this branch sets the buyer count text.
            default:
                ll_time.setVisibility(View.GONE);
                stv_cut_discount.setVisibility(View.VISIBLE);
                stv_buy.setText("超低价购买");
                tv_price.setText("¥" + item.getPrice());
                tv_price.setTextColor(Color.RED);
                tv_already_buy_num.setText("已有" + item.getSale() + "人超低价购买");
                stv_cut_discount.setText(new SpanUtils().append("最低可砍至").append(item.getZk_rate() + "折")
                        .appendSpace(10).append("¥" + item.getMin_price()).setFontSize(12, true).create());
                break;

        }
    }

    /**
     * 校正时间(服务器时间和本地时间)
     *
     * @param currentTimeMillis 服务器任意时间戳
     */
    public void syncServerTime(long currentTimeMillis) {
        // Pairs a server timestamp with the local clock at the same moment; convert adds the local
        // time passed since then to move the server time forward, and the new values take effect
        // the next time rows bind.
        this.serverTimeMillis = currentTimeMillis;
        this.localTimeMillis = System.currentTimeMillis();// 本地时间
    }

    /**
     * 取消所有倒计时
     */
    public void cancelTimers() {
        if (null == timers) {
            return;
        }
        // Entries are cancelled but not removed, so the array keeps one entry per key after this
        // runs.
        for (int i = 0, len = timers.size(); i < len; i++) {
            CountDownTimer t = timers.get(timers.keyAt(i));
            if (null != t) {
                t.cancel();
            }
        }
    }
}
