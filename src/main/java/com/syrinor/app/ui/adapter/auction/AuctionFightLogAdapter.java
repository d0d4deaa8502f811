/*
 * Binds one bid record per row of an auction bid log. The first row is marked as leading and every
 * other row as out. Tapping a row's avatar opens that bidder's detail screen. Rows are filled in
 * convertItem through the inherited viewBinding.
 */
package com.syrinor.app.ui.adapter.auction;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.databinding.ItemAuctionFightLogBinding;
import com.syrinor.app.entity.auction.AuctionBidRecord;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.BaseDataBindingAdapter;

public class AuctionFightLogAdapter extends BaseDataBindingAdapter<ItemAuctionFightLogBinding, AuctionBidRecord, BaseViewHolder> {
    public AuctionFightLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, AuctionBidRecord data, int i) {
        int baseColor = mContext.getResources().getColor(R.color.auction_base_color);
        int grayColor = mContext.getResources().getColor(R.color.color_desc);
        // Position 0 is taken as the leading bid, so the list must come ordered with the top bid
        // first. Both branches set all four colors so a recycled row does not keep the previous
        // highlight.
        if(i==0) {
            viewBinding.resultView.setText("领先");
            viewBinding.resultView.setTextColor(baseColor);
            viewBinding.nicknameView.setTextColor(baseColor);
            viewBinding.priceView.setTextColor(baseColor);
            viewBinding.timeView.setTextColor(baseColor);
        }else {
            viewBinding.resultView.setText("出局");
            viewBinding.resultView.setTextColor(grayColor);
            viewBinding.nicknameView.setTextColor(grayColor);
            viewBinding.priceView.setTextColor(grayColor);
            viewBinding.timeView.setTextColor(grayColor);
        }
        viewBinding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to BaseActivity, so the adapter must live under a BaseActivity
                // or the tap throws ClassCastException.
                FisherDetailActivity.showActivity((BaseActivity) mContext,data.getUser_id());
            }
        });
    }

}
