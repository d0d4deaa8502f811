/*
 * Binds one row of the award history list from an AwardOrder: issue number, price with a label
 * that switches for coupon entries, a result line chosen by state, a shipping-progress link chosen
 * by dm_state, and a nested grid of the order's goods. The nested grid gets a fresh
 * AwardShowGoodsAdapter on every bind, with prices hidden. Tapping any goods cell opens the award
 * order detail for hy_order_id, while tapping the shipping link opens the mall order detail for
 * order_id. Both navigation helpers cast the context to BaseActivity to run its entry transition,
 * so the adapter must be hosted by one.
 */
package com.syrinor.app.ui.adapter.award;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.award.AwardGoods;
import com.syrinor.app.entity.award.AwardOrder;
import com.syrinor.app.ui.activity.award.AwardOrderDetailActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 鸿运中心的记录
 */

public class AwardLogAdapter extends BaseQuickAdapter<AwardOrder, BaseViewHolder> {

    public AwardLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardOrder item) {
        final TextView tvAwardStage = helper.getView(R.id.stv_award_stage);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        TextView tvPriceHint = helper.getView(R.id.tv_price_hint);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvAwardResult = helper.getView(R.id.tv_award_result);
        TextView tvDmState = helper.getView(R.id.tv_dm_state);
        TextView tvMultiDesc = helper.getView(R.id.tv_multi_desc);
        Group groupDesc = helper.getView(R.id.group_desc);
        TextView tvAwardResultLog = helper.getView(R.id.tv_award_result_log);


        tvAwardStage.setText("第" + item.getIssue_num() + "期");
        tvPrice.setText(mContext.getResources().getString(R.string.RMB) + item.getPrice());
        int infoType = item.getInfo_type();

        // The first bind stores the layout's original label in the view tag, so a recycled row
        // that once showed the coupon label for info_type 4 can restore it for any other type.
        if (tvPriceHint.getTag() == null) {
            tvPriceHint.setTag(tvPriceHint.getText());
        }
        if (infoType == 4) {
            tvPriceHint.setText("抵用券：");
        } else {
            tvPriceHint.setText((CharSequence) tvPriceHint.getTag());
        }
        int state = item.getState();

        // States 0 to 3 each pick a result line; state 3 shows the participant threshold, e.g.
        // max_count 10 gives 参与满10人后揭晓.
        switch (state) {
            case 0:
                tvAwardResult.setText("未获得鸿运商品");
                break;
            case 1:
                final SpanUtils builder = new SpanUtils()
                        .append("恭喜您，鸿运当头！")
                        .setForegroundColor(Color.RED)//设置文本的颜色
                        .setFontSize(15, true);
                tvAwardResult.setText(builder.create());
                break;
            case 2:
                tvAwardResult.setText("活动失效，已退款");
                break;
            case 3:
                tvAwardResult.setText("参与满" + item.getMax_count() + "人后揭晓");
                break;
        }

        int dmState = item.getDm_state();
        // dm_state values -1 through 2 show the link; any other value hides it.
        switch (dmState) {
            case -1:
                tvDmState.setVisibility(View.VISIBLE);
                break;
            case 0:
                tvDmState.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvDmState.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvDmState.setVisibility(View.VISIBLE);
                break;
            default:
                tvDmState.setVisibility(View.GONE);
                break;
        }
        tvDmState.setText("查看发货进度");

        tvDmState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMallOrderDetail(item.getOrder_id());
            }
        });

        final boolean isDouble = item.getTou_type() == 1;
        final List<AwardGoods> datas = new ArrayList<>();
        datas.addAll(item.getGoods());
        // Reset on every bind because rows are recycled; only a tou_type 1 order with a non-empty
        // hy_goods list shows it again.
        tvAwardResultLog.setVisibility(View.GONE);

        int column;
        if (isDouble) {
            groupDesc.setVisibility(View.VISIBLE);
            final List<String> hyGoods = item.getHy_goods();
            if (hyGoods != null && hyGoods.size() > 0) {
                tvAwardResultLog.setVisibility(View.VISIBLE);
                final StringBuilder goodsName = new StringBuilder();
                // Joins the names with 、, e.g. [A, B, C] becomes 获得A、B、C.
                for (int i = 0; i < hyGoods.size(); i++) {
                    if (i != 0) {
                        goodsName.append("、");
                    }
                    goodsName.append(hyGoods.get(i));
                }
                tvAwardResultLog.setText("获得" + goodsName);
            }

            // For tou_type 1 the first goods entry is shown as text in tvMultiDesc and dropped
            // from the grid, which gets one column per remaining entry, e.g. three goods give a
            // two-column grid; this branch relies on getGoods() having at least one entry.
            datas.remove(0);
            column = datas.size();
            tvMultiDesc.setText(item.getGoods().get(0).getName());
        } else {
            groupDesc.setVisibility(View.GONE);
            // Other orders keep every goods entry in a fixed two-column grid.
            column = 2;
        }

        // The layout manager and adapter are rebuilt on each bind so the column count and data
        // match the current row.
        rvList.setLayoutManager(new GridLayoutManager(mContext, column, RecyclerView.VERTICAL, false));
        final AwardShowGoodsAdapter hyGoodsAdapter = new AwardShowGoodsAdapter(R.layout.item_award_goods_list);
        rvList.setNestedScrollingEnabled(false);
        hyGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openAwardOrderDetail(item.getHy_order_id());
            }
        });
        hyGoodsAdapter.setHidePrice(true);
        rvList.setAdapter(hyGoodsAdapter);
        hyGoodsAdapter.setNewData(datas);
    }

    /**
     * The order_id is passed under the EXTRA_ID key. The host context must be a BaseActivity
     * because of the cast below.
     */
    private void openAwardOrderDetail(int roundId) {
        Intent intent = new Intent(mContext, AwardOrderDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, roundId);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Opens the mall order detail, passing the order id under the literal ORDER_ID key;
     * startActivity runs before smoothEntry on the BaseActivity host.
     */
    private void openMallOrderDetail(String orderId) {
        final Intent intent = new Intent(mContext, MallOrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }
}
