/*
 * Binds each goods line of a mall order: image, name, spec text, unit price, quantity, and a
 * horizontal row of action buttons built from the line's button_list. Each button is styled in
 * code from two pixel sizes derived once from dp, and its text and stroke color come from the
 * server-supplied hex color or a default. A tap dispatches on btn_type to either the after-sales
 * screen or the mall order detail, both keyed by the orderId given through setOrderId, so that
 * setter must be called before buttons are used. Navigation casts the context to BaseActivity for
 * its entry transition.
 */
package com.syrinor.app.ui.adapter.award;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.ui.activity.mall.MallAfterSalesOrderActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

public class AwardOrderDetailAdapter extends BaseQuickAdapter<MallOrderInfoBean.MallOrderGoods, BaseViewHolder> {

    /**
     * Stroke width of 0.8dp in pixels; ten of these, about 8dp, serve as the button's side padding
     * and left margin.
     */
    private final int strokeWidth = SizeUtils.dp2px(.8f);
    /**
     * Fixed button height of 20dp in pixels; the corner radius is 0.6 of it, about 12dp.
     */
    private final int itemHeight = SizeUtils.dp2px(20);
    private String orderId;
    private int spareCount;
    private String lastOrderId;

    public AwardOrderDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    private void openMallOrderDetail(String orderId) {
        final Intent intent = new Intent(mContext, MallOrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).smoothEntry();
    }


    /**
     * Read when a button is tapped, not at bind time, so the value current at tap time is the one
     * passed on.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderInfoBean.MallOrderGoods item) {
        final EaseImageView eivImg = helper.getView(R.id.eiv_img);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        final TextView tvClassify = helper.getView(R.id.tv_classify);
        final TextView tvPrice = helper.getView(R.id.tv_price);
        final TextView tvNum = helper.getView(R.id.tv_num);
        final RecyclerView rvButton = helper.getView(R.id.rv_list);


        Glide.with(mContext).load(item.getImg()).into(eivImg);
        tvTitle.setText(item.getGoods_name());
        tvClassify.setText(item.getGoods_array());
        tvPrice.setText(mContext.getResources().getString(R.string.RMB) + item.getGoods_price());
        tvNum.setText("x" + item.getGoods_nums());

        // With reverseLayout the row is laid out from its end, and the button list is reversed
        // below, so buttons keep their original reading order while sitting against the end edge:
        // [A, B, C] becomes [C, B, A], drawn C, B, A from the end, which reads A B C left to
        // right.
        rvButton.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, true));

        final BaseQuickAdapter<MallOrderInfoBean.MallOrderButton, BaseViewHolder> buttonAdapter =
                new BaseQuickAdapter<MallOrderInfoBean.MallOrderButton, BaseViewHolder>(R.layout.item_simple_textview_wrap) {

                    @Override
                    protected void convert(BaseViewHolder helper, MallOrderInfoBean.MallOrderButton item) {
                        final SuperTextView textView = helper.getView(R.id.tv_text);
                        textView.setText(item.getText());
                        textView.setTextSize(11);
                        textView.setCorner(itemHeight * .6f);
                        textView.setStrokeWidth(strokeWidth);
                        textView.setPadding(
                                strokeWidth * 10,
                                0,
                                strokeWidth * 10,
                                0
                        );

                        // The cast requires the text view's parent in item_simple_textview_wrap to
                        // be a FrameLayout; any other parent type would throw ClassCastException.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.height = itemHeight;
                        layoutParams.leftMargin = strokeWidth * 10;
                        textView.setLayoutParams(layoutParams);

                        textView.setGravity(Gravity.CENTER);
                        int color;
                        // The color arrives as hex digits without the leading hash, e.g. ff0000
                        // becomes #ff0000; Color.parseColor throws IllegalArgumentException on
                        // text it cannot parse, and an empty or null value falls back to
                        // color_desc.
                        if (!TextUtils.isEmpty(item.getColor())) {
                            color = Color.parseColor("#" + item.getColor());
                        } else {
                            color = mContext.getResources().getColor(R.color.color_desc);
                        }

                        textView.setTextColor(color);
                        textView.setStrokeColor(color);
                    }
                };

        rvButton.setAdapter(buttonAdapter);

        final List<MallOrderInfoBean.MallOrderButton> button_list = item.getButton_list();
        final List<MallOrderInfoBean.MallOrderButton> button_list_temp = new ArrayList<>();
        for (int i = button_list.size() - 1; i >= 0; i--) {
            button_list_temp.add(button_list.get(i));
        }

        buttonAdapter.setNewData(button_list_temp);
        buttonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the reversed list held by buttonAdapter, not the original
                // button_list; item here is the outer goods line captured by this listener.
                final MallOrderInfoBean.MallOrderButton buttonItem = buttonAdapter.getData().get(position);
                final Intent intent;
                switch (buttonItem.getBtn_type()) {
                    //确认收货
                    case "confirm_goods":
                        break;
                    //修改售后
                    case "refund_edit":
                        // Both after-sales actions pass the order id and this goods line's id, as
                        // a string, under angel_id.
                        intent = new Intent(mContext, MallAfterSalesOrderActivity.class);
                        intent.putExtra("ORDER_ID", orderId);
                        intent.putExtra("angel_id", String.valueOf(item.getId()));
                        mContext.startActivity(intent);
                        ((BaseActivity) mContext).smoothEntry();
                        break;
                    //查看物流
                    case "view_trace":
                        // Logistics and both merchant-agreement types open the mall order detail
                        // for the same order.
                        openMallOrderDetail(orderId);
                        break;
                    //查看售后
                    case "refund_view":
                        intent = new Intent(mContext, MallAfterSalesOrderActivity.class);
                        intent.putExtra("ORDER_ID", orderId);
                        intent.putExtra("angel_id", String.valueOf(item.getId()));
                        mContext.startActivity(intent);
                        ((BaseActivity) mContext).smoothEntry();
                        break;
                    //商家同意进度
                    case "refund_goods":
                        openMallOrderDetail(orderId);
                        break;
                    //商家同意退款
                    case "refund_money":
                        openMallOrderDetail(orderId);
                        break;
                    //评价商品
                    case "pingjia":
                        break;
                }
            }
        });
    }
}
