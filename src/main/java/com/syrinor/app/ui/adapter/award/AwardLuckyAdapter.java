/*
 * Binds one entry of the winners list from an AwardDetail: issue line, winner avatar, nickname and
 * city, a colored sentence describing how the prize was won, a participation or reveal time, and
 * the winning number split into single-character cells. listType picks the sentence form (0 for a
 * purchase or exchange, any other value for a star-rated report) and, at 1, relabels the look
 * button. showCount and timeMode add the participant count and pick which timestamp is shown. The
 * number strip is a horizontal RecyclerView that gets a new inner adapter on every bind.
 */
package com.syrinor.app.ui.adapter.award;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MarginItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 鸿运的获奖记录
 */

public class AwardLuckyAdapter extends BaseQuickAdapter<AwardDetail, BaseViewHolder> {


    /**
     * 1查看详情
     */
    private int listType;
    /**
     * At 1 the issue line also shows the participant count; any other value omits it.
     */
    private int showCount;
    /**
     * 1创建时间，其他是开奖时间
     */
    private int timeMode;

    /**
     * Unlike setShowCount this does not call notifyDataSetChanged, so it should be set before
     * items are bound.
     */
    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
        notifyDataSetChanged();
    }

    public AwardLuckyAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * The one-argument constructor leaves listType at 0, the purchase-sentence form.
     */
    public AwardLuckyAdapter(int listType, int layoutResId) {
        super(layoutResId);
        this.listType = listType;
    }


    @Override
    protected void convert(BaseViewHolder helper, AwardDetail item) {
        final TextView tvAwardStage = helper.getView(R.id.tv_award_stage);
        final EaseImageView eivHead = helper.getView(R.id.eiv_head);
        final TextView tvNick = helper.getView(R.id.tv_nick);
        final TextView tvAdress = helper.getView(R.id.tv_adress);
        final TextView tvContent = helper.getView(R.id.tv_content);
        final TextView tvTime = helper.getView(R.id.tv_time);
        final TextView tvNumHint = helper.getView(R.id.tv_num_hint);
        final RecyclerView rvNum = helper.getView(R.id.rv_num);
        final TextView tvLookGoods = helper.getView(R.id.tv_look_goods);
        final TextView tvOpenTime = helper.getView(R.id.tv_open_time);

//期号：xx  【n人参与】
        final SpanUtils stageBuilder = new SpanUtils()
                .append(String.format("期号：%s  ", item.getIssue_num()));

        if (showCount == 1) {
            // SpanUtils applies setForegroundColor to the segment just appended, so only the count
            // turns blue, e.g. 期号：12  【30人参与】.
            stageBuilder.append(String.format("【%d人参与】", item.getBuy_count())).setForegroundColor(Color.BLUE);
        }
        tvAwardStage.setText(stageBuilder.create());

        if (listType == 1) {
            tvLookGoods.setText("查看详情");
        }

        Glide.with(mContext)
                .load(item.getHeadimg())
                .override(150, 150)
                .into(eivHead);
        tvNick.setText(item.getNickname());
        tvAdress.setText(item.getCity());

        final SpanUtils builder = new SpanUtils();

        // For listType 0 the sentence reads like 以X元兑换到了价值Y元的Name, with the verb chosen by
        // infotype: 3 exchange, 4 coupon exchange, anything else purchase.
        if (listType == 0) {
            builder.append("以")
                    .append(AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getPrice())) + "元").setForegroundColor(Color.RED)
                    .setFontSize(14, true);

            if (item.getInfotype() == 3) {
                builder.append("兑换到了价值");
            } else if (item.getInfotype() == 4) {
                builder.append("抵用券兑换到了价值");
            } else {
                builder.append("购买到了价值");
            }
        } else {
            int color = mContext.getResources().getColor(R.color.color_title);
            String level;
            // Stars 1 to 5 map to a level name and its own color; any other value uses 作钓 with the
            // default title color.
            switch (item.getStar()) {
                case 1:
                    level = "一星";
                    color = mContext.getResources().getColor(R.color.color_star_1);
                    break;
                case 2:
                    level = "二星";
                    color = mContext.getResources().getColor(R.color.color_star_2);
                    break;
                case 3:
                    level = "三星";
                    color = mContext.getResources().getColor(R.color.color_star_3);
                    break;
                case 4:
                    level = "四星";
                    color = mContext.getResources().getColor(R.color.color_star_4);
                    break;
                case 5:
                    level = "五星";
                    color = mContext.getResources().getColor(R.color.color_star_5);
                    break;
                default:
                    level = "作钓";
                    break;
            }
            builder.append("发布")
                    .append(level + "报告").setForegroundColor(color)
                    .append("喜获价值");
        }


        // Both branches end with the prize value in red and the goods name, e.g. ...价值Y元的Name.
        builder.append(AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getTou_price())) + "元").setForegroundColor(Color.RED)
                .setFontSize(14, true)
                .append("的")
                .append(item.getName());

        tvContent.setText(builder.create());


        // timeMode 1 shows the creation time as participation time; any other value shows the open
        // time.
        if (timeMode == 1) {
            tvTime.setText("参与时间：" + item.getCreate_time());
        } else {
            tvTime.setText("揭晓时间：" + item.getOpen_time());
        }

        rvNum.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // The decoration is added only when none is present, since the same RecyclerView is reused
        // across binds and each extra decoration would add another margin.
        if (rvNum.getItemDecorationCount() == 0) {
            rvNum.addItemDecoration(new MarginItemDecoration(0, SizeUtils.dp2px(1)));
        }
        rvNum.setNestedScrollingEnabled(false);
        final BaseQuickAdapter<String, BaseViewHolder> luckyNumAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_card_lucky_num) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                final TextView tvNum = helper.getView(R.id.tv_num);
                tvNum.setText(item);
            }
        };
        rvNum.setAdapter(luckyNumAdapter);

        final List<String> tempNum = new ArrayList<>();
        // Each character of hy_nums becomes one cell, e.g. 3071 gives 3, 0, 7, 1.
        for (int i = 0; i < item.getHy_nums().length(); i++) {
            tempNum.add(String.valueOf(item.getHy_nums().charAt(i)));
        }
        luckyNumAdapter.setNewData(tempNum);
    }
}
