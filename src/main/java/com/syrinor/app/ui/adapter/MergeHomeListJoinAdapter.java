/*
 * Binds the home list's rows of group-buys the user has joined, each with a live countdown to its
 * end time. convert fills the texts, images and click targets. It then computes the time left
 * against the server clock that syncServerTime fixed, and starts a CountDownTimer for the row that
 * rewrites tv_remain_time each second through formatRemainTime. Each timer is kept on its view
 * holder, so a rebind cancels it, and also in timers, so cancelAllTimers can stop them all at
 * once. Until syncServerTime runs, both clock fields are zero and the countdown follows the device
 * clock alone.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.MergeHomeFieldListJoiningBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * @Description: 首页拼团已参与的适配器
 */
public class MergeHomeListJoinAdapter extends BaseQuickAdapter<MergeHomeFieldListJoiningBean.PinEntry, MergeHomeListJoinAdapter.MyViewHolder> {

    /**
     * Running timers keyed by the identity hash of their row's tv_remain_time; a recycled row
     * keeps the same TextView, so its new timer replaces the old entry.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();

    /**
     * Server time in milliseconds last passed to syncServerTime.
     */
    private long serverTime;
    /**
     * Device time in milliseconds when serverTime was recorded; the gap since then is added to
     * serverTime to estimate the server's current time.
     */
    private long syncTime;

    public MergeHomeListJoinAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public static class MyViewHolder extends BaseViewHolder {

        /**
         * Timer now driving this holder's countdown text, kept so a rebind can cancel it before
         * starting another.
         */
        CountDownTimer countDownTimer;

        public MyViewHolder(View view) {
            super(view);
        }

    }

    // 时:分:秒，小时数不按天截断
    private String formatRemainTime(long totalSeconds) {
        // Hours are not wrapped at a day; minutes and seconds come from the remainder within the
        // hour, and the day modulus changes nothing because a day is whole hours. For example,
        // 90061 seconds gives 25 hours, 1 minute and 1 second, and each part then goes through
        // padTwoDigits.
        int hours = (int) (totalSeconds / 3600);
        int minutes = (int) (totalSeconds % (24 * 3600) % 3600 / 60);
        int seconds = (int) (totalSeconds % (24 * 3600) % 3600 % 60);

        String hoursStr = AppUtils2.getInstance().padTwoDigits(hours);
        String minutesStr = AppUtils2.getInstance().padTwoDigits(minutes);
        String secondsStr = AppUtils2.getInstance().padTwoDigits(seconds);

        return hoursStr + ":" + minutesStr + ":" + secondsStr;
    }

    @Override
    protected void convert(MyViewHolder helper, MergeHomeFieldListJoiningBean.PinEntry item) {

        EaseImageView eivImg = helper.getView(R.id.eiv_img);
        EaseImageView eivHead = helper.getView(R.id.eiv_head);
        TextView tvFieldName = helper.getView(R.id.tv_field_name);
        TextView tvDiscountNum = helper.getView(R.id.tv_discount_num);
        TextView tvTuanNum = helper.getView(R.id.tv_tuan_num);
        TextView tvFishDate = helper.getView(R.id.tv_fish_date);
        TextView tvFishTime = helper.getView(R.id.tv_fish_time);
        TextView tvFishNote = helper.getView(R.id.tv_fish_note);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPinDanNum = helper.getView(R.id.tv_pindan_num);//拼单状态
        TextView tvRemainTime = helper.getView(R.id.tv_remain_time);
        SuperTextView stvToPindan = helper.getView(R.id.stv_to_pindan);

        tvFieldName.setText(item.getName());
        tvName.setText(item.getNickname());
        tvFishDate.setText("作钓日期:  " + item.getZd_date());
        if (TextUtils.isEmpty(item.getNote())) {
            tvFishNote.setVisibility(View.GONE);
        } else {
            tvFishNote.setVisibility(View.VISIBLE);
            tvFishNote.setText("发起人说:  " + item.getNote());
        }

        tvFishTime.setText("作钓时间:  以钓场实际规矩为准");

        // Members still missing from the group: number is the group size shown as N人团, so a group
        // of 5 with pin_number 3 shows 2 in red.
        int diff = item.getNumber() - item.getPin_number();
        tvPinDanNum.setText(new SpanUtils().append("还差").append(diff + "人").setForegroundColor(Color.RED).append("拼成").create());
        tvTuanNum.setText(item.getNumber() + "人团");
        //【9折垂钓】
        tvDiscountNum.setText(new SpanUtils().append("【").append(item.getZk_rate() + "折").setForegroundColor(Color.RED).append("垂钓】").create());

        // Tapping the row opens the group-buy detail for this pin_id; mContext is cast to
        // BaseActivity, so the adapter must run inside such an activity or the cast throws.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拼单详情
                Intent intent = new Intent(mContext, MergeOrderDetailActivity.class);
                intent.putExtra("PinId", item.getPin_id());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
        // The avatar's own listener takes its taps, so they open the fisher's profile instead of
        // the row's detail; the user id is sent as a String.
        eivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //渔人详情
                Intent intent = new Intent(mContext, FisherDetailActivity.class);
                intent.putExtra("userId", String.valueOf(item.getUserid()));
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });

        // Both images are decoded as bitmaps at 150x150 so that list rows don't hold full-size
        // images.
        com.bumptech.glide.Glide.with(mContext).load(item.getThumb()).asBitmap()
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.picture_load_error)
                .override(150, 150).into(eivImg);
        com.bumptech.glide.Glide.with(mContext).load(item.getHeadimg()).asBitmap()
                .placeholder(R.drawable.un_login_head)
                .override(150, 150).into(eivHead);

        //倒计时
        long endTimeMillis = AppUtils2.getInstance().parseDateTimeWithFormat("", item.getEnd_time()); // 结束时间戳
        long currentDevice = System.currentTimeMillis();
        // Device milliseconds passed since the last sync, added to serverTime to estimate the
        // server's current time.
        long localElapsed = currentDevice - syncTime;
        // Example: a sync at server 1,000,000 and device 5,000, then a bind at device 65,000,
        // gives 60,000 elapsed; an end of 1,100,000 leaves 40,000 ms.
        long remainingMillis = endTimeMillis - serverTime - localElapsed;
        // 取消旧计时
        if (helper.countDownTimer != null) {
            // Holders are recycled, so without this cancel the old timer would keep writing
            // another item's time into this row's TextView.
            helper.countDownTimer.cancel();
        }

        // Only a positive remainder starts a timer; an end that has already passed shows zero
        // straight away.
        if (remainingMillis > 0) {
            // Ticks about once a second until remainingMillis runs out; each tick floors to whole
            // seconds, so 40,000 ms first shows 40 seconds.
            helper.countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long totalSeconds = millisUntilFinished / 1000;
                    String remainTime = formatRemainTime(totalSeconds);
                    tvRemainTime.setText("剩余 " + remainTime);
                }

                @Override
                public void onFinish() {
                    // The last tick can fall a second or more above zero, so the finish writes the
                    // zero time explicitly.
                    tvRemainTime.setText("剩余 " + formatRemainTime(0));
                }
            };
            helper.countDownTimer.start();

            timers.put(tvRemainTime.hashCode(), helper.countDownTimer);
        } else {
            tvRemainTime.setText("剩余 " + formatRemainTime(0));
        }

    }


    //同步服务器时间
    public void syncServerTime(long serverTime) {
        // Pass the server's current time in milliseconds; the device time is taken at the same
        // moment so that later binds can add the time passed since.
        this.serverTime = serverTime;
        this.syncTime = System.currentTimeMillis();
    }

    // 取消所有计时器
    public void cancelAllTimers() {
        // Stops each stored timer; the row texts keep whatever they last showed.
        if (timers != null)
            for (int i = 0; i < timers.size(); i++) {
                int key = timers.keyAt(i);
                CountDownTimer timer = timers.get(key);
                if (timer != null) {
                    timer.cancel();
                }
            }
    }
}
