/*
 * Binds a DynamicDetailAdapter.CircleAnswerHolder to the child views of one item view and later
 * releases them. The constructor looks up each view by resource ID inside the given view and
 * stores it in a holder field. unbind clears the stored holder and all of those fields.
 * Construction has to come first, and unbind works once per instance: a second call finds no
 * holder and throws.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class DynamicDetailAdapter$CircleAnswerHolder_ViewBinding implements Unbinder {

    /**
     * The holder that receives the views. It is non-null from construction until unbind, and
     * unbind uses its null value to detect a repeated call.
     */
    private DynamicDetailAdapter.CircleAnswerHolder target;

    /**
     * The ID lookups are done through Butterknife's Utils. A lookup fails with an
     * IllegalStateException that quotes the field description if its ID is missing from view, or
     * if the view found is not of the requested class. A layout that drops or retypes one of these
     * IDs therefore fails when the holder is bound.
     */
    @UiThread
    public DynamicDetailAdapter$CircleAnswerHolder_ViewBinding(DynamicDetailAdapter.CircleAnswerHolder target, View view) {
        this.target = target;
        target.headimg = Utils.findRequiredViewAsType(view, R.id.circle_detail_answer_item_head, "field 'headimg'", EaseImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.circle_detail_answer_item_uasername, "field 'name'", TextView.class);
        target.relName = Utils.findRequiredViewAsType(view, R.id.stv_rel_name, "field 'relName'", TextView.class);
        target.fishAge = Utils.findRequiredViewAsType(view, R.id.stv_fish_age, "field 'fishAge'", TextView.class);
        target.fishHonor = Utils.findRequiredViewAsType(view, R.id.stv_fish_honor, "field 'fishHonor'", TextView.class);
        target.content = Utils.findRequiredViewAsType(view, R.id.circle_detail_answer_item_content, "field 'content'", TextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.circle_detail_answer_item_time, "field 'time'", TextView.class);
        target.caiNa = Utils.findRequiredViewAsType(view, R.id.circle_detail_answer_item_caina, "field 'caiNa'", TextView.class);
        target.tvSendBaohufu = Utils.findRequiredViewAsType(view, R.id.circle_detail_answer_item_sendgift, "field 'tvSendBaohufu'", TextView.class);
        target.tvSendGift = Utils.findRequiredViewAsType(view, R.id.tv_send_gift, "field 'tvSendGift'", TextView.class);
        // block is looked up without a type check, so any View at this ID is accepted.
        target.block = Utils.findRequiredView(view, R.id.circle_detail_answer_item_block, "field 'block'");
        target.mTvDebate = Utils.findRequiredViewAsType(view, R.id.tv_debate, "field 'mTvDebate'", TextView.class);
        target.ivLabel = Utils.findRequiredViewAsType(view, R.id.iv_label, "field 'ivLabel'", ImageView.class);
        target.tvLvLabel = Utils.findRequiredViewAsType(view, R.id.tv_lv_label, "field 'tvLvLabel'", TextView.class);
        target.stv_reply_post_tag = Utils.findRequiredViewAsType(view, R.id.stv_reply_post_tag, "field 'stv_reply_post_tag'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailAdapter.CircleAnswerHolder target = this.target;
        if (target != null) {
            // this.target is cleared before the fields are nulled, so any later unbind call takes
            // the throwing path.
            this.target = null;
            // Nulling each field leaves the holder with no references to this item's views.
            target.headimg = null;
            target.name = null;
            target.relName = null;
            target.fishAge = null;
            target.fishHonor = null;
            target.content = null;
            target.time = null;
            target.caiNa = null;
            target.tvSendBaohufu = null;
            target.tvSendGift = null;
            target.block = null;
            target.mTvDebate = null;
            target.ivLabel = null;
            target.tvLvLabel = null;
            target.stv_reply_post_tag = null;
            return;
        }
        // Reached only when unbind has already run on this instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
