/*
 * Wires PublishMallOrderCommentActivity's layout: nine views are looked up by id and stored in the
 * activity's fields. Two further views, the right layout and the emoji icon, forward taps to the
 * activity's single onClick, which must tell them apart by view id. Those two views are kept in
 * fields here only so that unbind can remove their listeners. unbind clears the fields, detaches
 * both listeners and drops the view references. Calling it a second time throws.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

public class PublishMallOrderCommentActivity_ViewBinding implements Unbinder {
    private PublishMallOrderCommentActivity target;

    /**
     * Held only for unbinding; the activity has no field for these two click-only views.
     */
    private View rightLayoutView;
    private View emojiView;

    @UiThread
    public PublishMallOrderCommentActivity_ViewBinding(PublishMallOrderCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishMallOrderCommentActivity_ViewBinding(final PublishMallOrderCommentActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mEivImg = Utils.findRequiredViewAsType(source, R.id.eiv_img, "field 'mEivImg'", EaseImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_hint, "field 'mTvUploadHint'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mFacelist = Utils.findRequiredViewAsType(source, R.id.fl_emji, "field 'mFacelist'", FrameLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        View view;
        // The description string is used in the exception message if the view is not found.
        view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
        rightLayoutView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before passing the view on to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_emoj, "method 'onClick'");
        emojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PublishMallOrderCommentActivity target = this.target;
        // Guards against a second unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRightTv = null;
        target.mEivImg = null;
        target.mTvTitle = null;
        target.mEtContent = null;
        target.mTvUploadHint = null;
        target.mRvList = null;
        target.mFacelist = null;
        target.mScrollView = null;

        // Listeners are removed before the references are dropped; otherwise each view would still
        // hold a listener that points at the activity.
        rightLayoutView.setOnClickListener(null);
        rightLayoutView = null;
        emojiView.setOnClickListener(null);
        emojiView = null;
    }
}
