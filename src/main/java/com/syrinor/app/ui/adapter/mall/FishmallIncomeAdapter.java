/*
 * Binds order income rows: buyer avatar and nickname, goods image, name, spec and quantity, the
 * amount paid, the referral amount earned, the creation date and an order status label. A referrer
 * block with nickname and avatar appears only when the entry carries a referral user. Each view is
 * set on every bind, so a recycled row keeps nothing from the entry it showed before, apart from
 * what Glide does with the image views.
 */
package com.syrinor.app.ui.adapter.mall;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.mall.MallIncomeInfoBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class FishmallIncomeAdapter extends BaseQuickAdapter<MallIncomeInfoBean, BaseViewHolder> {
    private float rate;

    public FishmallIncomeAdapter(int layoutResId, float rate) {
        super(layoutResId);
        this.rate = rate;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallIncomeInfoBean item) {
        EaseImageView eiv_head = helper.getView(R.id.eiv_head);
        EaseImageView eiv_img = helper.getView(R.id.eiv_img);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_classify = helper.getView(R.id.tv_classify);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_trade_state = helper.getView(R.id.tv_trade_state);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_inviter_nick = helper.getView(R.id.tv_inviter_nick);
        EaseImageView eiv_inviter_head = helper.getView(R.id.eiv_inviter_head);
        View ll_my_inviter = helper.getView(R.id.ll_my_inviter);
        FisherInfoBean invitationInfo = item.getReferral_user();
        // Visibility is set in both branches so a recycled row does not keep the referrer block of
        // an earlier entry.
        if (invitationInfo != null) {
            ll_my_inviter.setVisibility(View.VISIBLE);
            tv_inviter_nick.setText(invitationInfo.getNickname());
            Glide.with(mContext).load(invitationInfo.getHeadimg())
                    .override(150, 150)
                    .into(eiv_inviter_head);
        } else {
            ll_my_inviter.setVisibility(View.GONE);
        }
        // A missing or failing buyer avatar falls back to the default head image for both the
        // loading and the error case.
        Glide.with(mContext).load(item.getHeadimg())
                .override(150, 150)
                .placeholder(R.drawable.un_login_head)
                .error(R.drawable.un_login_head)
                .into(eiv_head);
        Glide.with(mContext).load(item.getImg())
                .override(300, 300)
                .into(eiv_img);
        tv_name.setText(item.getNickname() + "  购买了");
        // The referral amount is shown as a gain with a leading plus sign, e.g. 2.5 gives "+2.5元".
        tv_money.setText("+" + item.getReferral_amount() + "元");
        tv_title.setText(item.getGoods_name());
        tv_classify.setText(item.getGoods_array());
        tv_num.setText("x" + item.getGoods_nums());
        float real_price = item.getReal_price();
        int spend_baohufu = item.getSpend_baohufu();
        // The voucher count is added only when positive; e.g. real price 12.5 and 2 vouchers give
        // "实际支付了¥12.5+2张爆护符", while 0 vouchers give only the price.
        if(spend_baohufu>0){
            tv_pay.setText("实际支付了¥" + real_price + "+" + spend_baohufu + "张爆护符");
        }else{
            tv_pay.setText("实际支付了¥" + real_price );
        }
        tv_date.setText(item.getCreate_time());
        // Status codes 1 to 8 map to labels; any other code sets an empty label rather than
        // leaving the previous row's text in place.
        String text = "";
        switch (item.getStatus()) {
            case 1:
                text = "生成订单";
                break;
            case 2:
                text = "支付订单";
                break;
            case 3:
                text = "取消订单";
                break;
            case 4:
                text = "作废订单";
                break;
            case 5:
                text = "完成订单";
                break;
            case 6:
                text = "退款";
                break;
            case 7:
                text = "部分退款";
                break;
            case 8:
                text = "交易完成";
                break;
        }
        tv_trade_state.setText(text);

    }
}
