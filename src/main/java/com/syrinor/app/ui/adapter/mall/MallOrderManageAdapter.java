/*
 * Binds one row per mall order: an optional tag image, the order number and date, a status label
 * with cancel and pay/delete buttons, a nested list of the order's goods, the item count and
 * total, and an optional strip of group-buy avatars. convert drives each bind and hands the status
 * work to bindStatusViews and the group strip to bindFightGroup. Each click is forwarded to the
 * listener field with the row position captured at bind time. The field is read when the click
 * happens, so it may be set after rows are bound. The pay button doubles as a delete button, and
 * its click handler tests the same status values that bindStatusViews uses to label it.
 */
package com.syrinor.app.ui.adapter.mall;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.UserBriefInfo;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.entity.mall.MallPintuanGroup;
import com.syrinor.app.ui.activity.mall.MallFightDetailActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class MallOrderManageAdapter extends BaseQuickAdapter<MallOrderInfoBean, BaseViewHolder> {
    private int orderType;
    /**
     * Receives all row and nested-goods actions; each callback is skipped while this is null.
     */
    public OrderActionListener listener;


    public MallOrderManageAdapter(int layoutResId) {
        super(layoutResId);
    }



    public MallOrderManageAdapter(int layoutResId, int orderType) {
        super(layoutResId);
        this.orderType=orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderInfoBean item) {
        // Captured once per bind; every callback below reports this value, not a position looked
        // up at click time.
        int position = helper.getLayoutPosition();
        TextView orderStatuesTv = helper.getView(R.id.tv_order_statues);
        TextView orderIdTv = helper.getView(R.id.tv_order_id);
        TextView dateTv = helper.getView(R.id.tv_date);
        RecyclerView orderRecyclerView = helper.getView(R.id.recycler_order);
        TextView sumMoneyTv = helper.getView(R.id.tv_sum_money);
        SuperTextView stvPay = helper.getView(R.id.stv_pay);
        TextView stvCancel = helper.getView(R.id.stv_cancel);
        RecyclerView fightGroupRecycler = helper.getView(R.id.rv_fisher);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // Dereferenced right away, so getOrder_info must not return null.
        final MallOrderInfoBean.MallOrderInfo orderInfo = item.getOrder_info();
        String order_tip_img = orderInfo.getOrder_tip_img();
        // Rows are recycled, so an empty or null URL must hide the view explicitly; otherwise the
        // previous order's tag would stay visible.
        if (TextUtils.isEmpty(order_tip_img)){
            ivTag.setVisibility(View.GONE);
        }else{
            Glide.with(mContext).load(order_tip_img).into(ivTag);
            ivTag.setVisibility(View.VISIBLE);
        }

        orderIdTv.setText("订单编号: " + orderInfo.getOrder_no());
        dateTv.setText(orderInfo.getCreate_time());
        bindStatusViews(orderInfo, orderStatuesTv, stvPay, stvCancel);
        stvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int status = orderInfo.getStatus();
                    // && binds tighter than ||, so this means status 3–5 or status 8. These are
                    // the states in which bindStatusViews labels the button "删除订单", so deletion is
                    // keyed by order_id. The only other state that shows the button is status 1
                    // with pay and distribution status 0, and that pays by order_no.
                    if (status>=3&&status<=5||status==8){
                        listener.onDeleteOrder(position, orderInfo.getOrder_id());
                    }else {
                        listener.onPayOrder(position,orderInfo.getOrder_no());
                    }

                }
            }
        });
        stvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The cancel button is visible only for unpaid status-1 orders.
                    listener.onCancelOrder(position, orderInfo.getOrder_id());
                }
            }
        });

        // Iterated by the count loop below, so it must not be null.
        final List<MallOrderInfoBean.MallOrderGoods> goodsList = item.getGoods_list();
        // A fresh layout manager and adapter are built on every bind, so the nested list always
        // reflects this order only.
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MallOrderDetailAdapter itemAdapter = new MallOrderDetailAdapter(R.layout.item_mall_order, orderInfo.getOrder_id(),orderInfo.getOrder_no());
        // The inner list sits inside the outer list and should not take part in nested scrolling
        // itself.
        orderRecyclerView.setNestedScrollingEnabled(false);
        orderRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setHonorLevel(orderInfo.getHonor_id());
        itemAdapter.setOnOrderActionListener(orderInfo);
        itemAdapter.setOrderType(orderInfo.getOrder_type());
        itemAdapter.setNewData(goodsList);
        // Touches on the goods area are passed to the row's itemView and its result is returned. A
        // tap over the goods therefore still reaches the row click listener set at the end of
        // convert.
        orderRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });
        // Converts the inner adapter's per-goods callbacks into outer callbacks. Confirmation adds
        // the row position and order id, and the goods id is sent as a string.
        itemAdapter.setListener(new MallOrderDetailAdapter.OrderActionListener() {
            @Override
            public void onConfirmGoods(MallOrderInfoBean.MallOrderGoods goods) {
               if (listener!=null){
                   listener.onConfirmGoods(position,orderInfo.getOrder_id(),String.valueOf(goods.getId()));
               }
            }

            @Override
            public void onReview(MallOrderInfoBean.MallOrderGoods goods,String type) {
               if (listener!=null){
                   listener.onReviewGoods(goods,type);
               }

            }
        });
        // Sums quantities, not goods lines: two goods with quantities 2 and 3 give "共5件商品".
        int count =0;
        for (MallOrderInfoBean.MallOrderGoods goods : goodsList) {
           count += goods.getGoods_nums();
        }
        // SpanUtils applies setFontSize to the most recent append, so only the amount text gets
        // the 15dp size.
        sumMoneyTv.setText(new SpanUtils().append("共" + count + "件商品  ").append("合计: ¥ ").append(String.valueOf(orderInfo.getOrder_amount())).setFontSize(15, true).create());
        MallPintuanGroup fightGroup = orderInfo.getPintuan();
        // Without group-buy data the strip is hidden, which also clears a strip left over from a
        // recycled row.
        if (fightGroup != null) {
            fightGroupRecycler.setVisibility(View.VISIBLE);
            bindFightGroup(fightGroupRecycler, fightGroup);
        } else {
            fightGroupRecycler.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * The strip uses a horizontal layout with reverse layout on, so adapter position 0 is drawn at
     * the right end.
     */
    private void bindFightGroup(RecyclerView fightGroupRecycler, MallPintuanGroup fightGroup) {
       //拼团展示
        fightGroupRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true));
        // Recycled rows keep their decorations, so the old one is removed before adding, or the
        // negative offsets would stack on every bind.
        if (fightGroupRecycler.getItemDecorationCount() > 0) {
            fightGroupRecycler.removeItemDecorationAt(0);
        }
        // The new decoration captures this bind's fightGroup, so its limit_number matches the data
        // being shown. Positions below limit_number − 1 get a −4dp left offset and overlap their
        // neighbour. With a limit of 5, positions 0–3 overlap and position 4, the leftmost, does
        // not.
        if (fightGroupRecycler.getItemDecorationCount()==0) {
            fightGroupRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position < fightGroup.getLimit_number() - 1) {
                        outRect.left = -SizeUtils.dp2px(4);
                    }
                }
            });
        }
        // Avatars are then sized to 30dp.
        MallFightHeapFisherAdapter heapFisherAdapter = new MallFightHeapFisherAdapter(R.layout.item_mall_fight_heap, fightGroup.getGroup_id(), -1);
        fightGroupRecycler.setAdapter(heapFisherAdapter);
        heapFisherAdapter.setAvatarSize(SizeUtils.dp2px(30));
        // Any avatar tap opens the group detail screen for this group id. The host context must be
        // a BaseActivity because of the cast used for the entry animation.
        heapFisherAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(mContext, MallFightDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, fightGroup.getGroup_id());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
        // The users are reversed and empty placeholders are put in front. For example, users A, B,
        // C with limit 5 and joined 3 give [empty, empty, C, B, A]. Under reverse layout this
        // reads A, B, C, empty, empty from left to right.
        List<UserBriefInfo> userlist = fightGroup.getUserlist();
        List<UserBriefInfo> newUserList = new ArrayList<>();
        if (userlist!=null&&userlist.size()>0){
            for (int i = userlist.size()-1; i >=0; i--) {
                newUserList.add(userlist.get(i));
            }
        }
        // If joined is equal to or greater than limit_number, no placeholders are added.
        int emptyNum = fightGroup.getLimit_number() - fightGroup.getJoined();
        if (emptyNum > 0) {
            for (int i = 0; i < emptyNum; i++) {
                newUserList.add(0, new UserBriefInfo());
            }
        }
        heapFisherAdapter.setNewData(newUserList);
    }


    /**
     * May be called before or after binding, because the click handlers read the field only when a
     * click happens.
     */
    public void setOrderListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定订单状态
     *
     * @param orderInfo
     * @param orderStatuesTv
     * @param stvPay
     * @param stvCancel
     */
    private void bindStatusViews(MallOrderInfoBean.MallOrderInfo orderInfo, TextView orderStatuesTv, SuperTextView stvPay, TextView stvCancel) {
        // Maps status together with pay and distribution status to a label and a button set. For
        // example, status 2 with pay 1 and distribution 1 gives "待收货" and no buttons. Status 1
        // with both at 0 gives "待付款", a cancel button and a red "付款" button. Any status not listed
        // leaves the label empty and both buttons hidden.
        int payStatus = orderInfo.getPay_status();
        int distributionStatus = orderInfo.getDistribution_status();
        int status = orderInfo.getStatus();
        boolean showPayBtn = false;
        boolean showCancelBtn = false;
        String orderStatus = "";//订单状体
        switch (status) {
            case 1:
                if (payStatus == 0 && distributionStatus == 0) {
                    orderStatus = "待付款";
                    showCancelBtn = true;
                }
                break;
            case 2:
                // Status 2 shows a label only when paid and distribution is 0, 1 or 3; any other
                // combination gives an empty label.
                if (payStatus == 1) {
                    if (distributionStatus == 0) {
                        orderStatus = "待发货";
                    }else if (distributionStatus == 1) {
                        orderStatus = "待收货";
                    }else if (distributionStatus == 3) {
                        orderStatus = "部分发货";
                    }
                }
                break;
            case 3://取消
                orderStatus = "已取消";
                showPayBtn = true;
                break;
            case 4://-废弃
                orderStatus = "已作废";
                showPayBtn = true;
                break;
            case 5:
                if (payStatus == 1 && distributionStatus == 2)
                    orderStatus = "交易完成";
                // The braceless if above governs only the label, so status 5 always shows the
                // delete button, even when no label is set.
                showPayBtn = true;
                break;
            case 6:
                orderStatus = "退款";
                break;
            case 7:
                orderStatus = "部分退款";
                break;
            case 8:
                if (payStatus == 1 && distributionStatus == 2)
                    orderStatus = "交易结束";
                showPayBtn = true;
                break;
        }
        // An empty label hides the text view instead of showing a blank.
        if (TextUtils.isEmpty(orderStatus)) {
            orderStatuesTv.setVisibility(View.GONE);
        } else {
            orderStatuesTv.setVisibility(View.VISIBLE);
            orderStatuesTv.setText(orderStatus);
        }
        stvCancel.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        // The pay button shows if either flag is set. No single case sets both, and the delete
        // styling is checked first.
        stvPay.setVisibility(showPayBtn || showCancelBtn ? View.VISIBLE : View.GONE);
        if (showPayBtn) {
            stvPay.setStrokeColor(mContext.getResources().getColor(R.color.color_desc));
            stvPay.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            stvPay.setText("删除订单");
        } else if (showCancelBtn) {
            stvPay.setStrokeColor(mContext.getResources().getColor(R.color.red));
            stvPay.setTextColor(mContext.getResources().getColor(R.color.red));
            stvPay.setText("付款");
        }
    }

    /**
     * Pay is keyed by order number; delete, cancel and confirm are keyed by order id.
     */
    public interface OrderActionListener {
        public void onDeleteOrder(int position, String order_id);

        public void onCancelOrder(int position, String order_id);

        public void onPayOrder(int position,String orderNo);

        public void onConfirmGoods(int position, String order_id,String goodInfo);

        void onReviewGoods(MallOrderInfoBean.MallOrderGoods goods,String type);

        void onItemClick(int position);
    }

}
