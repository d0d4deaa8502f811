/*
 * Binds the pay activity's views and click handlers, in the Butter Knife binding pattern. The
 * constructor looks up each view by id in the source root, casts it and assigns it to the
 * activity's package-visible fields. The five clickable views get debounced listeners that forward
 * to the activity's onClick and are kept in fields here. unbind nulls every assigned field and
 * detaches those listeners, and it may be called only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

/**
 * Holds the target until unbind, which is how a repeated unbind is detected.
 */
public class MergeOrderPayActivity_ViewBinding implements Unbinder {
    private MergeOrderPayActivity target;
    /**
     * Kept only so unbind can remove the listener from this view.
     */
    private View viewStvPay;
    private View viewTvFieldName;
    private View viewRlRemainCoin;
    private View viewRlZfb;
    private View viewRlWeixin;

    @UiThread
    public MergeOrderPayActivity_ViewBinding(MergeOrderPayActivity target) {
        // Uses the window decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MergeOrderPayActivity_ViewBinding(final MergeOrderPayActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field if the id is absent or of the
        // wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The description names both the field and the onClick method that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName' and method 'onClick'");
        target.mTvFieldName = Utils.castView(view, R.id.tv_field_name, "field 'mTvFieldName'", TextView.class);
        viewTvFieldName = view;
        // The debounced listener drops repeat taps until the main thread re-enables it, which
        // limits double submits from the pay button and the rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvFishTime = Utils.findRequiredViewAsType(source, R.id.tv_fish_time, "field 'mTvFishTime'", TextView.class);
        target.mTvFishDiscount = Utils.findRequiredViewAsType(source, R.id.tv_fish_discount, "field 'mTvFishDiscount'", TextView.class);
        target.mTvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'mTvRemainMoney'", TextView.class);
        target.mRbRemainCoin = Utils.findRequiredViewAsType(source, R.id.rb_remain_coin, "field 'mRbRemainCoin'", RadioButton.class);
        target.mRbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'mRbZhifubao'", RadioButton.class);
        target.mRbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'mRbWeixin'", RadioButton.class);
        target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stv_pay, "field 'mStvPay' and method 'onClick'");
        target.mStvPay = Utils.castView(view, R.id.stv_pay, "field 'mStvPay'", SuperTextView.class);
        viewStvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvFieldTese = Utils.findRequiredViewAsType(source, R.id.tv_field_tese, "field 'mTvFieldTese'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvFishPrice = Utils.findRequiredViewAsType(source, R.id.tv_fish_price, "field 'mTvFishPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_remain_coin, "field 'mRlRemainCoin' and method 'onClick'");
        target.mRlRemainCoin = Utils.castView(view, R.id.rl_remain_coin, "field 'mRlRemainCoin'", RelativeLayout.class);
        viewRlRemainCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mStvTuanNum = Utils.findRequiredViewAsType(source, R.id.stv_tuan_num, "field 'mStvTuanNum'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mRlZfb' and method 'onClick'");
        target.mRlZfb = Utils.castView(view, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
        viewRlZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin' and method 'onClick'");
        target.mRlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'mRlWeixin'", RelativeLayout.class);
        viewRlWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MergeOrderPayActivity target = this.target;
        // Makes a second unbind fail loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so any later unbind hits the guard
        // above.
        this.target = null;

        target.mTitle = null;
        target.mTvFieldName = null;
        target.mTvFishTime = null;
        target.mTvFishDiscount = null;
        target.mTvRemainMoney = null;
        target.mRbRemainCoin = null;
        target.mRbZhifubao = null;
        target.mRbWeixin = null;
        target.mTvNeedPay = null;
        target.mStvPay = null;
        target.mTvFieldTese = null;
        target.mTvLocation = null;
        target.mTvFishPrice = null;
        target.mRlRemainCoin = null;
        target.mStvTuanNum = null;
        target.mRlZfb = null;
        target.mRlWeixin = null;

        // Removing the listeners drops the references that the anonymous handlers hold to the
        // activity.
        viewTvFieldName.setOnClickListener(null);
        viewTvFieldName = null;
        viewStvPay.setOnClickListener(null);
        viewStvPay = null;
        viewRlRemainCoin.setOnClickListener(null);
        viewRlRemainCoin = null;
        viewRlZfb.setOnClickListener(null);
        viewRlZfb = null;
        viewRlWeixin.setOnClickListener(null);
        viewRlWeixin = null;
    }
}
