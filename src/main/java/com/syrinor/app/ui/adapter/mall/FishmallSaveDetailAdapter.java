/*
 * Binds order rows showing the goods image, name, spec, quantity, the amount paid, the date, an
 * order status label and the referral amount clamped at zero. Unlike the income list it shows no
 * buyer or referrer details.
 */
package com.syrinor.app.ui.adapter.mall;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.MallIncomeInfoBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class FishmallSaveDetailAdapter extends BaseQuickAdapter<MallIncomeInfoBean, BaseViewHolder> {

    public FishmallSaveDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallIncomeInfoBean item) {
        EaseImageView eiv_img = helper.getView(R.id.eiv_img);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_classify = helper.getView(R.id.tv_classify);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_trade_state = helper.getView(R.id.tv_trade_state);
        TextView tv_date = helper.getView(R.id.tv_date);
        Glide.with(mContext).load(item.getImg())
                .override(300, 300)
                .into(eiv_img);
        float referral_amount = item.getReferral_amount();
        // Negative amounts display as zero; e.g. -3.5 becomes 0.0 and shows as "0.0元" because a
        // float is concatenated.
        referral_amount = referral_amount < 0 ? 0 : referral_amount;
        tv_money.setText(referral_amount + "元");
        tv_title.setText(item.getGoods_name());
        tv_classify.setText(item.getGoods_array());
        tv_num.setText("x" + item.getGoods_nums());
        float real_price = item.getReal_price();
        int spend_baohufu = item.getSpend_baohufu();
        // The voucher count is appended only when positive, e.g. 9.9 and 1 give "实际支付了¥9.9+1张爆护符".
        if(spend_baohufu>0){
            tv_pay.setText("实际支付了¥" + real_price + "+" + spend_baohufu + "张爆护符");
        }else{
            tv_pay.setText("实际支付了¥" + real_price );
        }

        tv_date.setText(item.getCreate_time());
        // Codes outside 1 to 8 leave the label empty, which also clears text left over from a
        // recycled row.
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
