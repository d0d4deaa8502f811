/*
 * Keeps a per-second countdown for a list of auctions. setStartTime seeds a clock in milliseconds
 * and starts a Timer. Each second the Timer posts work to the UI thread, which recomputes every
 * item's remaining time from its end time against that clock and then advances the clock by one
 * second. stopTimer cancels both the timer and its task. bindCountdown turns a remaining time into
 * an hh:mm:ss label and a progress value between the add time and the winner end time.
 */
package com.syrinor.app.ui.adapter.auction;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.databinding.ItemAuctionShowListBinding;
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.ui.adapter.BaseDataBindingAdapter;
import com.syrinor.app.utils.AppUtils2;

import java.util.Timer;
import java.util.TimerTask;

public class AuctionShowAdapter extends BaseDataBindingAdapter<ItemAuctionShowListBinding, AuctionListBean, BaseViewHolder> {
    /**
     * Clock in milliseconds, seeded by setStartTime and advanced by a fixed 1000 on each tick
     * rather than read from the system clock.
     */
    private long elapsedTime;

    public AuctionShowAdapter(int layoutResId) {
        super(layoutResId);
    }

    private Timer timer;
    private TimerTask timerTask;

    private void startTimer() {
        // Stopping first cancels any earlier timer and nulls the task, so the null check below
        // always builds a new task. A cancelled TimerTask cannot be scheduled again.
        stopTimer();
        timer = new Timer();
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The list and the clock are changed only on the UI thread. mContext must be
                    // an Activity or the cast below throws.
                    if (mContext == null) {
                        return;
                    }
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for(int i=0;i<mData.size();i++){
                                String end_time = mData.get(i).getEnd_time();
                                if (TextUtils.isEmpty(end_time)) {
                                    mData.get(i).setRemainTime(0L);
                                    continue;
                                }
                                // Example: an end time five seconds after the clock gives 5000 ms.
                                // At 1000 ms or less the item is set to 0, as are items with no
                                // end time.
                                long l = AppUtils2.parseDateTime(end_time) - elapsedTime;
                                if (l > 1000) {
                                    mData.get(i).setRemainTime(l);
                                } else {
                                    mData.get(i).setRemainTime(0L);
                                }
                            }
                            elapsedTime = elapsedTime + 1000L;
                        }
                    });
                }
            };
        }
        // The first tick runs at once, then every 1000 ms.
        timer.schedule(timerTask, 0, 1000L);
    }

    public void setStartTime(long time) {
        elapsedTime = time;
        startTimer();
        notifyDataSetChanged();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, AuctionListBean data, int i) {
    }

    /**
     * Example: 3,600,000 ms gives s = 3600, so 1 h 0 min 0 s. One second is then taken off,
     * borrowing from minutes and hours, which shows 00:59:59.
     */
    private void bindCountdown(long remaining, String addDate, String winnerEndTime) {
        if (remaining <= 0) {
            viewBinding.joinRemainTimer.setText("00:00:00");
            viewBinding.progressBar.setProgressValue(0.0F);
        } else {
            long s = remaining / 1000;
            int hour = (int) (s / 3600);
            int min = (int) (s / 60 % 60);
            int sec = (int) (s % 60);
            sec--;
            if (sec < 0) {
                min--;
                sec = 59;
                if (min < 0) {
                    hour--;
                    min = 59;
                }
            }
            // Each part is padded to two digits; hours of 100 or more print all their digits.
            String time = "";
            if (hour < 10) {
                time = "0";
            }
            time = time + String.valueOf(hour) + ":";
            if (min < 10) {
                time = time + "0";
            }
            time = time + String.valueOf(min) + ":";
            if (sec < 10) {
                time = time + "0";
            }
            time = time + String.valueOf(sec);
            viewBinding.joinRemainTimer.setText(time);

            // Progress is the whole seconds elapsed since the add time over the whole seconds from
            // the add time to the winner end time.
            long totalTime = AppUtils2.parseDateTime(winnerEndTime) - AppUtils2.parseDateTime(addDate);
            long usedTime = elapsedTime - AppUtils2.parseDateTime(addDate);
            viewBinding.progressBar.setProgressByRatio((int) (usedTime / 1000), (int) (totalTime / 1000));
        }
    }

}
