/*
 * Binds the order-confirmation screen's views into MallOrderConfirmActivity and wires five of them
 * to the activity's single onClick handler. The constructor resolves each id from a root view and
 * casts it. For each clickable view it also keeps the view in a private field so unbind can later
 * detach its listener. unbind then nulls the activity's view fields and removes those listeners,
 * which releases their hold on the activity. Bind only after the content view is set, and unbind
 * at most once.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MallOrderConfirmActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind. A null value means the bindings were already cleared.
     */
    private MallOrderConfirmActivity target;

    /**
     * Kept only so unbind can reach each clickable view and set its listener back to null; the
     * activity never sees these fields.
     */
    private View toPayView;
    private View addressView;
    private View vipCardNumView;
    private View voucherView;
    private View openVipHintView;

    /**
     * Delegates to the two-argument constructor with the decor view, so lookups cover the whole
     * window content. The layout must be set beforehand, or the first required lookup throws.
     */
    @UiThread
    public MallOrderConfirmActivity_ViewBinding(MallOrderConfirmActivity view) {
        this(view, view.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener below captures it and forwards clicks
     * to it.
     */
    @UiThread
    public MallOrderConfirmActivity_ViewBinding(final MallOrderConfirmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has another class. The string only labels the field in that message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIvAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'mIvAddress'", ImageView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mTvReceiveName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVList'", RecyclerView.class);
        target.mTvGoodsSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum_price, "field 'mTvGoodsSumPrice'", TextView.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // A clickable view is fetched untyped first because the same view feeds both the field and
        // the listener. castView then checks the type. The description mentions the method, so a
        // missing view reports both uses.
        View view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onClick'");
        target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
        // The shared local view is reassigned for each clickable view, so it must be copied into
        // its field here. Otherwise unbind could not remove this listener.
        toPayView = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession before it
        // calls doClick, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five clickable views call the same target.onClick, so the activity must tell
                // them apart by the view passed in, for example by its id.
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClick'");
        target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
        target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
        target.mTvHintAddresss = Utils.findRequiredViewAsType(source, R.id.tv_hint_add_address, "field 'mTvHintAddresss'", TextView.class);
        target.mConstlAddresss = Utils.findRequiredViewAsType(source, R.id.constl_address, "field 'mConstlAddresss'", ConstraintLayout.class);
        target.mTvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'mTvDeliveryPrice'", TextView.class);
        target.mTvLeaveMsgTxt = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg_txt, "field 'mTvLeaveMsgTxt'", TextView.class);
        target.mEtLeaveMsg = Utils.findRequiredViewAsType(source, R.id.et_leave_msg, "field 'mEtLeaveMsg'", EditText.class);
        target.mTvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'mTvVipDiscount'", TextView.class);
        target.mTvHonorDiscount = Utils.findRequiredViewAsType(source, R.id.tv_honor_discount, "field 'mTvHonorDiscount'", TextView.class);
        target.mTvVipCard = Utils.findRequiredViewAsType(source, R.id.tv_vip_card, "field 'mTvVipCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_card_num, "field 'mTvVipCardNum' and method 'onClick'");
        target.mTvVipCardNum = Utils.castView(view, R.id.tv_vip_card_num, "field 'mTvVipCardNum'", TextView.class);
        vipCardNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Plain findRequiredView skips the cast, so this field receives a View of whatever class
        // the layout declares.
        target.mViewVipCardLine = Utils.findRequiredView(source, R.id.view_vip_card_line, "field 'mViewVipCardLine'");
        target.mTvDeliveryPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price_txt, "field 'mTvDeliveryPriceTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_voucher, "field 'mTvVoucher' and method 'onClick'");
        target.mTvVoucher = Utils.castView(view, R.id.tv_voucher, "field 'mTvVoucher'", TextView.class);
        voucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mDividerFee = Utils.findRequiredView(source, R.id.divider17, "field 'mDividerFee'");
        target.mTvDeliveryHint = Utils.findRequiredViewAsType(source, R.id.tv_delivery_hint, "field 'mTvDeliveryHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_open_vip_hint, "field 'mLlOpenVipHint' and method 'onClick'");
        target.mLlOpenVipHint = Utils.castView(view, R.id.ll_open_vip_hint, "field 'mLlOpenVipHint'", LinearLayout.class);
        openVipHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvOpenVipDiscountCoin = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_discount_coin, "field 'mTvOpenVipDiscountCoin'", TextView.class);
        target.mLlRootWxHint = Utils.findRequiredView(source, R.id.ll_root_wx_hint, "field 'mLlRootWxHint'");
        target.mTtWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTtWxHint'", TextView.class);
        // A ConstraintLayout Group changes the visibility of all the views it references together,
        // so the activity can show or hide this set with one call.
        target.mGroupReturnVoucher = Utils.findRequiredViewAsType(source, R.id.group_return_voucher, "field 'mGroupReturnVoucher'", Group.class);
        target.mTvReturnVoucher = Utils.findRequiredViewAsType(source, R.id.tv_return_voucher, "field 'mTvReturnVoucher'", TextView.class);
        target.mGroupDiscount = Utils.findRequiredViewAsType(source, R.id.group_discount, "field 'mGroupDiscount'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any clearing. A second
        // unbind therefore fails at the check instead of running twice.
        MallOrderConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to this layout's views
        // after unbind.
        target.mTitle = null;
        target.mIvAddress = null;
        target.mTvAddress = null;
        target.mTvReceiveName = null;
        target.mTvPhone = null;
        target.mRVList = null;
        target.mTvGoodsSumPrice = null;
        target.mTvDiscount = null;
        target.mScrollView = null;
        target.mTvToPay = null;
        target.mLlAddress = null;
        target.mTvNeedPay = null;
        target.mTvSumPrice = null;
        target.mTvHintAddresss = null;
        target.mConstlAddresss = null;
        target.mTvDeliveryPrice = null;
        target.mTvLeaveMsgTxt = null;
        target.mEtLeaveMsg = null;
        target.mTvVipDiscount = null;
        target.mTvHonorDiscount = null;
        target.mTvVipCard = null;
        target.mTvVipCardNum = null;
        target.mViewVipCardLine = null;
        target.mTvDeliveryPriceTxt = null;
        target.mTvVoucher = null;
        target.mDividerFee = null;
        target.mTvDeliveryHint = null;
        target.mLlOpenVipHint = null;
        target.mTvOpenVipDiscountCoin = null;
        target.mLlRootWxHint = null;
        target.mTtWxHint = null;
        target.mGroupReturnVoucher = null;
        target.mTvReturnVoucher = null;
        target.mGroupDiscount = null;

        // Each listener captures the activity, so a view that outlived the activity would
        // otherwise keep it reachable. The listener is cleared before the field is dropped, so the
        // call still has a view to act on.
        toPayView.setOnClickListener(null);
        toPayView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        vipCardNumView.setOnClickListener(null);
        vipCardNumView = null;
        voucherView.setOnClickListener(null);
        voucherView = null;
        openVipHintView.setOnClickListener(null);
        openVipHintView = null;
    }
}
