/*
 * Binds gift-card rows in one of three modes. When a send-button text is set, every card shows
 * that button. Otherwise the current user's own cards show either the recipient's avatar, if
 * donated, or a send button. Cards belonging to someone else show their use status instead. All
 * optional views are set invisible at the start of each bind, because rows are recycled and each
 * mode makes visible only what it needs.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.GiftCard;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class VipCardListAdapter extends BaseQuickAdapter<GiftCard, BaseViewHolder> {
    private String sendButtonText;

    public VipCardListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Null or empty text returns rows to the ownership-based modes; every row is rebound so the
     * change shows at once.
     */
    public void setSendButtonText(String sendButtonText) {
        this.sendButtonText = sendButtonText;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCard item) {
        TextView cardTitleTv = helper.getView(R.id.tv_card_title);
        TextView endDateTv = helper.getView(R.id.tv_card_end_date);
        TextView cardNoTv = helper.getView(R.id.tv_card_no);
        ImageView overUsedIv = helper.getView(R.id.iv_card_over_used);
        TextView UseTv = helper.getView(R.id.tv_use_status);
        TextView cardSendTv = helper.getView(R.id.tv_card_send);
        TextView cardSendHintTv = helper.getView(R.id.tv_card_send_hint);
        TextView stvAlreadyReceive = helper.getView(R.id.tv_already_receive);
        EaseImageView ivImg = helper.getView(R.id.eiv_img);
        cardTitleTv.setText(item.getCard_desc());
        endDateTv.setText(new SpanUtils().append("有效期至：").append(item.getEnd_date()).setForegroundColor(Color.RED).create());
        cardNoTv.setText("卡号：" + item.getCard_no());
        helper.addOnClickListener(R.id.tv_card_send);
        helper.addOnClickListener(R.id.eiv_img);
        // A card counts as the user's own when its userid equals the current user id.
        boolean hasSelfCard = AppUtils2.getInstance().getUserId() == item.getUserid();
        boolean hasSend = item.getIs_donee() == 1;
        cardSendTv.setVisibility(View.INVISIBLE);
        cardSendHintTv.setVisibility(View.INVISIBLE);
        UseTv.setVisibility(View.INVISIBLE);
        stvAlreadyReceive.setVisibility(View.INVISIBLE);
        overUsedIv.setVisibility(View.INVISIBLE);
        ivImg.setVisibility(View.INVISIBLE);

        // This mode takes precedence over ownership, and the button is shifted 5dp down.
        if (!TextUtils.isEmpty(sendButtonText)) {
            cardSendTv.setText(sendButtonText);
            cardSendTv.setVisibility(View.VISIBLE);
            cardSendTv.setBackgroundResource(R.drawable.icon_vip_card_bt);
            cardSendTv.setTranslationY(SizeUtils.dp2px(5));
        } else if (hasSelfCard) {
            // A donated card with an empty recipient avatar URL shows none of the optional views.
            if (hasSend && !TextUtils.isEmpty(item.getDonee_userheadimg())) {
                Glide.with(mContext).load(item.getDonee_userheadimg()).asBitmap()
                        .override(150, 150)
                        .into(ivImg);
                ivImg.setVisibility(View.VISIBLE);
                stvAlreadyReceive.setVisibility(View.VISIBLE);
            } else if (!hasSend) {//可以发送赠送
                cardSendTv.setVisibility(View.VISIBLE);
                cardSendHintTv.setVisibility(View.VISIBLE);
                // State 2 shows the overused icon and a grey button. The button is made
                // non-clickable after the click listener was attached above, so it stops reacting
                // to taps.
                if (item.getState() == 2) {
                    overUsedIv.setVisibility(View.VISIBLE);
                    cardSendTv.setBackgroundResource(R.drawable.shape_corner_sogray_deep_120_30);
                    cardSendTv.setClickable(false);
                } else {
                    cardSendTv.setClickable(true);
                    cardSendTv.setBackgroundResource(R.drawable.icon_vip_card_bt);
                }
            }
        } else {//别人赠送的卡
            UseTv.setVisibility(View.VISIBLE);
            // State 0 shows "未使用" in red and state 1 shows "已使用" in grey. State 2 shows "未使用" in
            // grey and adds the overused icon.
            switch (item.getState()) {
                case 0://未使用
                    UseTv.setVisibility(View.VISIBLE);
                    UseTv.setText("未使用");
                    UseTv.setTextColor(Color.RED);
                    break;
                case 1://已使用
                    UseTv.setText("已使用");
                    UseTv.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                    break;
                case 2:
                    overUsedIv.setVisibility(View.VISIBLE);
                    UseTv.setText("未使用");
                    UseTv.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                    break;
            }
        }
    }
}
