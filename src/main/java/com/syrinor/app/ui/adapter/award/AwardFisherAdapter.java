/*
 * Binds AwardDetail winner cards at 80% of the screen width, showing an avatar, the issue number
 * and a SpanUtils sentence with the key values in red. The mode set at construction picks the
 * sentence. Mode 0 says how the win was paid for: a baohufu count, or a price followed by a coupon
 * or purchase phrase. Mode 1 uses a fishing-report phrase. Both modes end with tou_price and the
 * goods name. setBackgroundRes changes the card background for every row and rebinds them all.
 */
package com.syrinor.app.ui.adapter.award;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class AwardFisherAdapter extends BaseQuickAdapter<AwardDetail, BaseViewHolder> {
    /**
     * This constructor leaves mode at 0, so it binds the 0 (抽奖) sentence.
     */
    public AwardFisherAdapter(int layoutResId) {
        super(layoutResId);
    }

    private int mode;//展示模式 0-抽奖 1-作钓

    public AwardFisherAdapter(int layoutResId,int mode) {
        super(layoutResId);
        this.mode=mode;

    }
    /**
     * A value of 0 means no override, and the layout's own background is kept.
     */
    private int backgroundRes;
    public void setBackgroundRes(int bgRes){
        this.backgroundRes=bgRes;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, AwardDetail item) {
        ViewGroup group_root = holder.getView(R.id.constl_root);
        EaseImageView eiv_head = holder.getView(R.id.eiv_head);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        ViewGroup.LayoutParams params = group_root.getLayoutParams();
        // The width is reapplied on each bind from DISPLAY_WIDTH; for example, 1080 px gives 864
        // px cards.
        params.width = (int)(AppConstants.DISPLAY_WIDTH * 0.8f);
        group_root.setLayoutParams(params);
        if(backgroundRes!=0)
            group_root.setBackground(mContext.getResources().getDrawable(backgroundRes));
        Glide.with(mContext).load(item.getHeadimg()).override(150, 150).into(eiv_head);
        tv_title.setText("第"+item.getIssue_num()+"期");
        SpanUtils spanUtils=new SpanUtils();
        // 0-抽奖 1-作钓
        if(mode==0 ){
            // 抽奖
            spanUtils.append(item.getNickname())
                    .setForegroundColor(Color.RED)
                    .append(" 喜获鸿运，以");

            // The baohufu wording is used only when price is zero or less and baohufu is positive;
            // a price of 0 with baohufu 0 falls through and shows the formatted price instead.
            if (item.getPrice() <= 0 && item.getBaohufu() > 0) {
                // 然后根据奖励类型设置文案
                spanUtils.append(item.getBaohufu() + "张").setForegroundColor(Color.RED)
                        .setFontSize(14, true)
                        .append("爆护符兑换到了价值");
            } else {
                spanUtils.append(AppUtils2.getInstance().formatFloatString(item.getPrice()) + "元").setForegroundColor(Color.RED)
                        .setFontSize(14, true);
                // Infotype 4 gets the coupon phrase and every other infotype gets the purchase
                // phrase, both after the red price.
                if (item.getInfotype() == 4 )
                    spanUtils.append("抵用券兑换到了价值");
                else
                    spanUtils.append("购买到了价值");
            }
        }else if(mode ==1){
            // 作钓
            spanUtils.append(item.getNickname()).setForegroundColor(Color.RED)
                    .append(" 作钓报告喜获奖励价值");
        }

        // This tail is shared by both modes; for any mode other than 0 or 1, it is the only text
        // in the sentence.
        spanUtils.append(AppUtils2.getInstance().formatFloatString(item.getTou_price()) + "元").setFontSize(14, true).setForegroundColor(Color.RED)
                .append("的")
                .append(item.getName());
        tv_content.setText(spanUtils.create());
    }
}
