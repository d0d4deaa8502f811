/*
 * Looks up each view of MergeOrderSuccessActivity by resource id, stores it in the activity's
 * fields, and wires four of them (field name, refund, avatar, invite) so their clicks reach the
 * activity's single onClick(View). Those four views are also kept in fields here so unbind can
 * detach their listeners later. Every lookup is required, so the binding must be built after the
 * activity's layout is in place. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class MergeOrderSuccessActivity_ViewBinding implements Unbinder {
    private MergeOrderSuccessActivity target;
    /**
     * Kept only so unbind can remove the click listener; the activity holds its own typed
     * reference to the same view.
     */
    private View viewTvFieldName;
    private View viewEivHead;
    private View viewStvApplyRefund;
    private View viewStvInviteFisher;

    @UiThread
    public MergeOrderSuccessActivity_ViewBinding(MergeOrderSuccessActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // hierarchy can be found; the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MergeOrderSuccessActivity_ViewBinding(final MergeOrderSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string only names the member in that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view;
        // The view is found once as a plain View, cast for the field, and given the listener. All
        // four clickable views call the same target.onClick, which must tell them apart by v's id.
        view = Utils.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName' and method 'onClick'");
        target.mTvFieldName = Utils.castView(view, R.id.tv_field_name, "field 'mTvFieldName'", TextView.class);
        viewTvFieldName = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // dispatched, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvFieldTese = Utils.findRequiredViewAsType(source, R.id.tv_field_tese, "field 'mTvFieldTese'", TextView.class);
        target.mTvFieldLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvFieldLocation'", TextView.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_fish_discount, "field 'mTvDiscount'", TextView.class);
        target.mStvTuanNum = Utils.findRequiredViewAsType(source, R.id.stv_tuan_num, "field 'mStvTuanNum'", TextView.class);
        target.mTvFishDate = Utils.findRequiredViewAsType(source, R.id.tv_fish_date, "field 'mTvFishDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stv_apply_refund, "field 'mStvApplyRefund' and method 'onClick'");
        target.mStvApplyRefund = Utils.castView(view, R.id.stv_apply_refund, "field 'mStvApplyRefund'", SuperTextView.class);
        viewStvApplyRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
        target.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
        viewEivHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.mLlHintFisher = Utils.findRequiredViewAsType(source, R.id.ll_hint_fisher, "field 'mLlHintFisher'", LinearLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.stv_invite_fisher, "field 'mStvInviteFisher' and method 'onClick'");
        target.mStvInviteFisher = Utils.castView(view, R.id.stv_invite_fisher, "field 'mStvInviteFisher'", SuperTextView.class);
        viewStvInviteFisher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_show_container, "field 'mLlShowContainer'", LinearLayout.class);
        target.mTvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvHintText'", TextView.class);
        target.mTvFishDiscountAll = Utils.findRequiredViewAsType(source, R.id.tv_fish_discount_all, "field 'mTvFishDiscountAll'", TextView.class);
        target.mStvTuanNumAll = Utils.findRequiredViewAsType(source, R.id.stv_tuan_num_all, "field 'mStvTuanNumAll'", SuperTextView.class);
        target.mTvFishDateAll = Utils.findRequiredViewAsType(source, R.id.tv_fish_date_all, "field 'mTvFishDateAll'", TextView.class);
        target.mLlContainerAllFish = Utils.findRequiredViewAsType(source, R.id.ll_container_all_fish, "field 'mLlContainerAllFish'", LinearLayout.class);
        target.mLlContainerNoAllFish = Utils.findRequiredViewAsType(source, R.id.ll_container_no_all_fish, "field 'mLlContainerNoAllFish'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before this.target is cleared, so the resets below still reach the
        // activity.
        MergeOrderSuccessActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvFieldName = null;
        target.mTvFieldTese = null;
        target.mTvFieldLocation = null;
        target.mTvDiscount = null;
        target.mStvTuanNum = null;
        target.mTvFishDate = null;
        target.mStvApplyRefund = null;
        target.mEivHead = null;
        target.mTvNick = null;
        target.mTvPayTime = null;
        target.mLlHintFisher = null;
        target.mRecyclerview = null;
        target.mStvInviteFisher = null;
        target.mLlShowContainer = null;
        target.mTvHintText = null;
        target.mTvFishDiscountAll = null;
        target.mStvTuanNumAll = null;
        target.mTvFishDateAll = null;
        target.mLlContainerAllFish = null;
        target.mLlContainerNoAllFish = null;

        // Listeners are removed so the retained views no longer hold callbacks that reference the
        // activity.
        viewTvFieldName.setOnClickListener(null);
        viewTvFieldName = null;
        viewStvApplyRefund.setOnClickListener(null);
        viewStvApplyRefund = null;
        viewEivHead.setOnClickListener(null);
        viewEivHead = null;
        viewStvInviteFisher.setOnClickListener(null);
        viewStvInviteFisher = null;
    }
}
