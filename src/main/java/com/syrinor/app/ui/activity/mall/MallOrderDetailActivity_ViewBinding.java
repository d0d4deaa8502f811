/*
 * Binds the order-detail screen's views into MallOrderDetailActivity and connects six clickable
 * views to the activity's onClick method. For each field, the constructor searches a root view by
 * resource id and checks the type where a class is given. It keeps every clickable view in a
 * private field so unbind can detach its listener. One of these, the copy-order-id view, is bound
 * only for its click and has no activity field. unbind nulls the activity fields and the
 * listeners, and may run only once.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class MallOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind uses null to detect a second call.
     */
    private MallOrderDetailActivity target;

    /**
     * Each of these holds a clickable view only so unbind can set its listener to null.
     * copyOrderIdView is the only handle on its view, since the activity has no field for it.
     */
    private View addressView;
    private View toPayView;
    private View joinFightView;
    private View fightDetailView;
    private View fightInviteView;
    private View copyOrderIdView;

    /**
     * Searches from the decor view, so setContentView must have run first.
     */
    @UiThread
    public MallOrderDetailActivity_ViewBinding(MallOrderDetailActivity view) {
        this(view, view.getWindow().getDecorView());
    }

    /**
     * target must be final because the anonymous listeners below capture it.
     */
    @UiThread
    public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent or the view is not
        // the given class. The quoted text only names the field in that message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRlRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRlRightLayout'", RelativeLayout.class);
        target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTvRightTitle'", TextView.class);
        target.mTvStatues = Utils.findRequiredViewAsType(source, R.id.tv_statues, "field 'mTvStatues'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mTvReceiveName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // A local with the same name as the field shadows it here, so the explicit
        // this.addressView assignment below is what actually stores the view for unbind.
        View addressView = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClick'");
        target.mLlAddress = Utils.castView(addressView, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        this.addressView = addressView;
        // DebouncingOnClickListener drops a click that follows another too quickly. Otherwise it
        // calls doClick, which forwards to target.onClick with the clicked view.
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVList'", RecyclerView.class);
        target.mTvGoodsSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum_price, "field 'mTvGoodsSumPrice'", TextView.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'mTvDeliveryPrice'", TextView.class);
        target.mTvNeedPayText = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_text, "field 'mTvNeedPayText'", TextView.class);
        target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
        View toPayView = Utils.findRequiredView(source, R.id.stv_to_pay, "field 'mStvToPay' and method 'onClick'");
        // castView fails unless the view is a SuperTextView, so the layout element at this id must
        // be that class.
        target.mStvToPay = Utils.castView(toPayView, R.id.stv_to_pay, "field 'mStvToPay'", SuperTextView.class);
        this.toPayView = toPayView;
        toPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
        target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'mTvCreateDate'", TextView.class);
        target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mTvLeaveMsgTxt = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg_txt, "field 'mTvLeaveMsgTxt'", TextView.class);
        target.mTvLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg, "field 'mTvLeaveMsg'", TextView.class);
        target.mTvVipCardHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_card, "field 'mTvVipCardHint'", TextView.class);
        target.mTvVipCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_status, "field 'mTvVipCardStatus'", TextView.class);
        target.mViewVipCardLine = Utils.findRequiredView(source, R.id.view_vip_card_line, "field 'mViewVipCardLine'");
        target.mTvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'mTvVipDiscount'", TextView.class);
        target.mTvHonorDiscount = Utils.findRequiredViewAsType(source, R.id.tv_honor_discount, "field 'mTvHonorDiscount'", TextView.class);
        View joinFightView = Utils.findRequiredView(source, R.id.ll_join_fight, "field 'mLlJoinFight' and method 'onClick'");
        // The view is stored without a cast, so mLlJoinFight takes a View of whatever class the
        // layout uses.
        target.mLlJoinFight = joinFightView;
        this.joinFightView = joinFightView;
        joinFightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRVJoinFisher = Utils.findRequiredViewAsType(source, R.id.rv_join_fisher, "field 'mRVJoinFisher'", RecyclerView.class);
        View fightDetailView = Utils.findRequiredView(source, R.id.stv_fight_detail, "field 'mStvFightDetail' and method 'onClick'");
        target.mStvFightDetail = Utils.castView(fightDetailView, R.id.stv_fight_detail, "field 'mStvFightDetail'", TextView.class);
        this.fightDetailView = fightDetailView;
        fightDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View fightInviteView = Utils.findRequiredView(source, R.id.stv_fight_invite, "field 'mStvFightInvite' and method 'onClick'");
        target.mStvFightInvite = Utils.castView(fightInviteView, R.id.stv_fight_invite, "field 'mStvFightInvite'", TextView.class);
        this.fightInviteView = fightInviteView;
        fightInviteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mLlBottomFight = Utils.findRequiredView(source, R.id.ll_bottom_fight, "field 'mLlBottomFight'");
        target.mLlRootWxHint = Utils.findRequiredView(source, R.id.ll_root_wx_hint, "field 'mLlRootWxHint'");
        target.mTtWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTtWxHint'", TextView.class);
        target.mGroupPassFree = Utils.findRequiredViewAsType(source, R.id.group_pass_free, "field 'mGroupPassFree'", Group.class);
        target.mTvPfContent = Utils.findRequiredViewAsType(source, R.id.tv_pf_content, "field 'mTvPfContent'", TextView.class);
        target.mIvPf2Join = Utils.findRequiredView(source, R.id.iv_pf_to_join, "field 'mIvPf2Join'");
        target.mGroupReturnVoucher = Utils.findRequiredViewAsType(source, R.id.group_return_voucher, "field 'mGroupReturnVoucher'", Group.class);
        target.mTvReturnVoucher = Utils.findRequiredViewAsType(source, R.id.tv_return_voucher, "field 'mTvReturnVoucher'", TextView.class);
        target.mGroupDiscount = Utils.findRequiredViewAsType(source, R.id.group_discount, "field 'mGroupDiscount'", Group.class);
        // Described only as a method binding because no activity field receives this view. The
        // listener alone links it to onClick, which must tell it apart from the other five
        // clickable views by the view argument.
        View copyOrderIdView = Utils.findRequiredView(source, R.id.tv_copy_order_id, "method 'onClick'");
        this.copyOrderIdView = copyOrderIdView;
        copyOrderIdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is nulled first. A repeat call then stops at
        // the check instead of clearing twice.
        MallOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields removes the activity's references to views from this layout.
        target.mTitle = null;
        target.mRlRightLayout = null;
        target.mTvRightTitle = null;
        target.mTvStatues = null;
        target.mTvAddress = null;
        target.mTvReceiveName = null;
        target.mTvPhone = null;
        target.mLlAddress = null;
        target.mRVList = null;
        target.mTvGoodsSumPrice = null;
        target.mTvDiscount = null;
        target.mTvDeliveryPrice = null;
        target.mTvNeedPayText = null;
        target.mTvNeedPay = null;
        target.mStvToPay = null;
        target.mTvOrderId = null;
        target.mTvCreateDate = null;
        target.mViewLineBottom = null;
        target.mScrollView = null;
        target.mTvLeaveMsgTxt = null;
        target.mTvLeaveMsg = null;
        target.mTvVipCardHint = null;
        target.mTvVipCardStatus = null;
        target.mViewVipCardLine = null;
        target.mTvVipDiscount = null;
        target.mTvHonorDiscount = null;
        target.mLlJoinFight = null;
        target.mRVJoinFisher = null;
        target.mStvFightDetail = null;
        target.mStvFightInvite = null;
        target.mLlBottomFight = null;
        target.mLlRootWxHint = null;
        target.mTtWxHint = null;
        target.mGroupPassFree = null;
        target.mTvPfContent = null;
        target.mIvPf2Join = null;
        target.mGroupReturnVoucher = null;
        target.mTvReturnVoucher = null;
        target.mGroupDiscount = null;

        // These names resolve to the fields, because the constructor's shadowing locals are out of
        // scope here. Each listener captures the activity, so it is removed before the field is
        // dropped. A view that outlived the activity would otherwise keep the activity reachable.
        addressView.setOnClickListener(null);
        addressView = null;
        toPayView.setOnClickListener(null);
        toPayView = null;
        joinFightView.setOnClickListener(null);
        joinFightView = null;
        fightDetailView.setOnClickListener(null);
        fightDetailView = null;
        fightInviteView.setOnClickListener(null);
        fightInviteView = null;
        // This view has no activity field to null, so removing its listener here is the only step
        // that detaches it from the activity.
        copyOrderIdView.setOnClickListener(null);
        copyOrderIdView = null;
    }
}
