/*
 * Shows won auctions, each with a pay button whose look and action follow the item's payment
 * state, and counts down each item's time left to pay. setStartTime seeds a millisecond clock and
 * starts an RxJava interval. On each tick, on the main thread, the interval recomputes remaining
 * pay times from that clock and then advances the clock by one second. stopTicker disposes the
 * interval.
 */
package com.syrinor.app.ui.adapter.auction;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.databinding.ItemAuctionSuccessListBinding;
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.adapter.BaseDataBindingAdapter;
import com.syrinor.app.utils.AppUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AuctionSuccessedAdapter extends BaseDataBindingAdapter<ItemAuctionSuccessListBinding, AuctionListBean, BaseViewHolder> {
    /**
     * Clock in milliseconds, seeded by setStartTime and moved by a fixed 1000 per tick, not read
     * from the system clock.
     */
    private long elapsedTime;
    private Disposable disposable;

    public AuctionSuccessedAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * 开始计时
     */
    private void startTicker() {
        // A running subscription is kept, so calling setStartTime again only resets the clock and
        // does not start a second interval.
        if (this.disposable != null) {
            return;
        }
        // The first tick fires immediately, then once a second. observeOn delivers each tick on
        // the Android main thread, where mData and the clock are changed.
        this.disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long it) throws Exception {
                for(int i=0;i<mData.size();i++){
                    String data = mData.get(i).getPay_end_time();
                    if(TextUtils.isEmpty(data)){
                        // Items with no pay end time keep whatever remaining time they already
                        // had.
                        continue;
                    }
                    // Example: a pay end ten seconds after the clock leaves 10000 ms.
                    long l = AppUtils2.parseDateTime(data) - elapsedTime;
                    // Rows with 1000 ms or less left are set to zero.
                    if (l > 1000) {
                        mData.get(i).setRemainTime(l);
                    } else {
                        mData.get(i).setRemainTime(0);
                    }
                }
                elapsedTime += 1000;
            }
        });
    }

    /**
     * 设置当前时间
     */
    public void setStartTime(long now) {
        this.elapsedTime = now;
        startTicker();
        // Rebinds all rows so they pick up the new clock.
        this.notifyDataSetChanged();
    }


    public void stopTicker() {
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, final AuctionListBean data, int i) {
        // An empty head image shows the buy group and hides the avatar and nickname. Otherwise the
        // buy group is made INVISIBLE, which keeps its space.
        if (TextUtils.isEmpty(data.getHeadimg())) {
            viewBinding.buyGroup.setVisibility(View.VISIBLE);
            viewBinding.headImage.setVisibility(View.GONE);
            viewBinding.nickname.setVisibility(View.GONE);
        }else {
            viewBinding.headImage.setVisibility(View.VISIBLE);
            viewBinding.nickname.setVisibility(View.VISIBLE);
            viewBinding.buyGroup.setVisibility(View.INVISIBLE);
        }
        // recycled rows must not keep the order link of another item
        viewBinding.buyButton.setOnClickListener(null);
        //支付状态 0未支付 1已支付 2关闭
        switch (data.getPay_state()) {
            // -1 hides the buy group whatever the head image check above set. A state outside -1
            // to 2 leaves the button as the recycled row had it, apart from the cleared listener.
            case -1:
                viewBinding.buyGroup.setVisibility(View.INVISIBLE);
                break;
            // State 0 sets the red button and its text but no click listener.
            case 0:
                viewBinding.buyButton.setSolid(Color.RED);
                viewBinding.buyButton.setText("立即支付");
                break;
            case 1:
                viewBinding.buyButton.setSolid(Color.RED);
                viewBinding.buyButton.setText("已支付，查看订单");
                viewBinding.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MallOrderDetailActivity.class);
                        // The order id is passed as a string under ORDER_ID. mContext must be a
                        // BaseActivity for the transition call that follows.
                        intent.putExtra("ORDER_ID", String.valueOf(data.getOrder_id()));
                        mContext.startActivity(intent);
                        ((BaseActivity) mContext).smoothEntry();
                    }
                });
                break;
            case 2:
                viewBinding.buyButton.setSolid(Color.LTGRAY);
                viewBinding.buyButton.setText("支付超时，已关闭");
                break;
        }
    }

}
