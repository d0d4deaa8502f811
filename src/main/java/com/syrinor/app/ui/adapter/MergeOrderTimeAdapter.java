/*
 * Binds the rows of open group-buys shown under a group-buy detail, each with a live countdown to
 * its end time. convert fills the group size, the count of missing members, the note and the date.
 * It switches the join button between a red join state and a gray full state, and shows the hint
 * header only at layout position 1. The time left is measured against the server clock set by
 * syncServerTime. A CountDownTimer for each row, kept on the holder and in timers, rewrites
 * tv_remain_time each second until a rebind or cancelAllTimers stops it.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.MergeFieldInfoBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;

/****
 *
 *拼单详情下的倒计时正在拼团适配 MergeOrderTimeAdapter
 *
 ****/
public class MergeOrderTimeAdapter extends BaseQuickAdapter<MergeFieldInfoBean.FieldInfoPin, MergeOrderTimeAdapter.MyViewHolder> {


    /**
     * Running timers keyed by the identity hash of each row's tv_remain_time; rebinding a recycled
     * row overwrites its entry with the new timer.
     */
    private SparseArray<CountDownTimer> timers = new SparseArray<>();
    /**
     * Server milliseconds from the last syncServerTime call; zero until then.
     */
    private long serverTime;
    /**
     * Device milliseconds at that sync, the base for measuring how much time has passed locally.
     */
    private long syncTime;

    public MergeOrderTimeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public static class MyViewHolder extends BaseViewHolder {

        /**
         * Timer bound to this holder, cancelled whenever the holder is rebound.
         */
        CountDownTimer countDownTimer;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    // 时:分:秒，小时数不按天截断
    private String formatRemainTime(long totalSeconds) {
        // Hours run past 24 without wrapping; 3725 seconds gives 1 hour, 2 minutes and 5 seconds
        // before padTwoDigits.
        int hours = (int) (totalSeconds / 3600);
        int minutes = (int) (totalSeconds % (24 * 3600) % 3600 / 60);
        int seconds = (int) (totalSeconds % (24 * 3600) % 3600 % 60);

        String hoursStr = AppUtils2.getInstance().padTwoDigits(hours);
        String minutesStr = AppUtils2.getInstance().padTwoDigits(minutes);
        String secondsStr = AppUtils2.getInstance().padTwoDigits(seconds);

        return hoursStr + ":" + minutesStr + ":" + secondsStr;
    }


    @Override
    protected void convert(final MyViewHolder helper, final MergeFieldInfoBean.FieldInfoPin item) {

        // Layout position, which counts any header rows the adapter holds; only position 1 shows
        // the hint header below, and other positions hide it so a recycled row doesn't keep it.
        int position = helper.getLayoutPosition();

        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTuan = helper.getView(R.id.tv_tuan);
        ImageView eivHead = helper.getView(R.id.eiv_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPinDanNum = helper.getView(R.id.tv_pindan_num);//拼单状态
        TextView tvRemainTime = helper.getView(R.id.tv_remain_time);
        SuperTextView stvToPindan = helper.getView(R.id.stv_to_pindan);
        TextView tvFishNote = helper.getView(R.id.tv_fish_note);
        TextView tvFishTime = helper.getView(R.id.tv_fish_time);
        TextView tv_hint_head= helper.getView(R.id.tv_hint_head);
        View view_hint_head=helper.getView(R.id.view_hint_head);
        LinearLayout llContainer=helper.getView(R.id.ll_container);
        tvTuan.setText(item.getNumber() + "人团");//多人团
        tvName.setText(item.getNickname());

        // Group size minus the members already in; for example, number 4 and pin_number 4 gives 0
        // missing.
        int diff = item.getNumber() - item.getPin_number();
        tvPinDanNum.setText(new SpanUtils().append("还差").append(diff + "人").setForegroundColor(Color.RED).append("拼成").create());

        // A group with none missing (0 or less) gets the gray 已拼满 button, otherwise the red 去拼团.
        // Both branches set the fill and the text so a recycled row never keeps the other state.
        if (diff <= 0) {
            stvToPindan.setSolid(Color.GRAY);
            stvToPindan.setText("已拼满");
        } else {
            stvToPindan.setSolid(Color.RED);
            stvToPindan.setText("去拼团");
        }
        tvFishTime.setText("作钓日期: " + item.getZd_date());

        //显示头部
        if (position==1){
            tv_hint_head.setVisibility(View.VISIBLE);
            view_hint_head.setVisibility(View.VISIBLE);
            LogUtils.e(TAG,"tvHintHead");
        }else {
            tv_hint_head.setVisibility(View.GONE);
            view_hint_head.setVisibility(View.GONE);
        }
        //发起人说  Note
        if (TextUtils.isEmpty(item.getNote())) {
            // Hidden when empty; otherwise the note is shown as given, with no prefix.
            tvFishNote.setVisibility(View.GONE);
        } else {
            tvFishNote.setVisibility(View.VISIBLE);
            tvFishNote.setText(item.getNote());
        }

        SpanUtils spanContent = new SpanUtils();
        spanContent.append("【").append(item.getZk_rate() + "折").setForegroundColor(Color.RED)
                .append("垂钓】");
        tvContent.setText(spanContent.create());

        // 用同步后的服务器时间校正本地时钟
        long endTimeMillis = AppUtils2.getInstance().parseDateTimeWithFormat("", item.getEnd_time()); // 结束时间戳
        long localTimeMillis = System.currentTimeMillis();  // 本地当前时间
        long localElapsed = localTimeMillis - syncTime;    // 已经流逝的本地毫秒数
        long remainingMillis = endTimeMillis - serverTime - localElapsed;     // 剩余毫秒数
        // 取消旧计时
        if (helper.countDownTimer != null) {
            // The cancel is needed because holders are recycled; the old timer would otherwise
            // keep writing a different item's countdown into this TextView.
            helper.countDownTimer.cancel();
        }

        // Only a positive remainder starts a timer. Before any sync both fields are zero, so the
        // result is the end time minus device time. After a sync at server 1,000,000 and device
        // 5,000, a bind at device 65,000 with an end of 1,100,000 leaves 40,000 ms.
        if (remainingMillis > 0) {
            // One tick about every second; millisUntilFinished is floored to whole seconds, so
            // 40,000 ms first shows 40 seconds.
            helper.countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long totalSeconds = millisUntilFinished / 1000;
                    String remainTime = formatRemainTime(totalSeconds);
                    tvRemainTime.setText("剩余 " + remainTime);
                }

                @Override
                public void onFinish() {
                    // The last tick may still show a second, so the finish sets the zero time.
                    tvRemainTime.setText("剩余 " + formatRemainTime(0));
                }
            };
            helper.countDownTimer.start();

            // Recorded so that cancelAllTimers can reach timers started by any row.
            timers.put(tvRemainTime.hashCode(), helper.countDownTimer);
        } else {
            tvRemainTime.setText("剩余 " + formatRemainTime(0));
        }

        //点击进入拼团详情
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MergeOrderDetailActivity.class);
                intent.putExtra("PinId", item.getPin_id());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });

        com.bumptech.glide.Glide.with(mContext).load(item.getHeadimg()).override(150, 150).into(eivHead);
        // The avatar's own click opens the fisher's profile; the user id is passed as a String.
        eivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了渔人头像，进入渔人详情
                Intent intent = new Intent(mContext, FisherDetailActivity.class);
                intent.putExtra("userId", String.valueOf(item.getUserid()));
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
    }

    //同步服务器时间
    public void syncServerTime(long serverTime) {
        // Pass the server's current milliseconds; the device time taken here is the base that
        // later binds subtract from.
        this.serverTime = serverTime;
        this.syncTime = System.currentTimeMillis();
    }

    // 取消所有计时器
    public void cancelAllTimers() {
        // Cancels each stored timer; the countdown texts keep their last value.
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
