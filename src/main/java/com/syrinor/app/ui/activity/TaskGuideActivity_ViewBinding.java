/*
 * Connects TaskGuideActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, stores it in the activity, and routes the three tab buttons and the
 * close button through debounced listeners to the activity's onClick. The clickable views are also
 * kept here so unbind can detach their listeners. unbind clears every field it set and may run
 * only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class TaskGuideActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which is how a second unbind is detected.
     */
    private TaskGuideActivity target;

    /**
     * Views that receive click listeners from this class, held so unbind can remove those
     * listeners.
     */
    private View viewClose;
    private View viewMainline;
    private View viewDaily;
    private View viewNewbie;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public TaskGuideActivity_ViewBinding(TaskGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A required lookup throws IllegalStateException when the id is absent from source, and the
     * message names the field or method that needed it.
     */
    @UiThread
    public TaskGuideActivity_ViewBinding(final TaskGuideActivity target, View source) {
        this.target = target;

        View view;
        target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
        target.mExpBar = Utils.findRequiredViewAsType(source, R.id.exp_bar, "field 'mExpBar'", ExprogressBar.class);
        target.mTvExpPercent = Utils.findRequiredViewAsType(source, R.id.tv_exp_percent, "field 'mTvExpPercent'", TextView.class);
        target.mStvLvGrade = Utils.findRequiredViewAsType(source, R.id.stv_lv_grade, "field 'mStvLvGrade'", SuperTextView.class);
        target.mLlExpBar = Utils.findRequiredViewAsType(source, R.id.ll_exp_bar, "field 'mLlExpBar'", LinearLayout.class);
        target.mTvExpHint = Utils.findRequiredViewAsType(source, R.id.tv_exp_hint, "field 'mTvExpHint'", TextView.class);
        // Each clickable field's view is found once, cast into the field and given a listener, so
        // the field and the click target are the same object.
        view = Utils.findRequiredView(source, R.id.stv_mainline, "field 'mStvMainline' and method 'onClick'");
        target.mStvMainline = Utils.castView(view, R.id.stv_mainline, "field 'mStvMainline'", SuperTextView.class);
        viewMainline = view;
        // DebouncingOnClickListener drops clicks on any debounced view until a main-thread post
        // queued by the accepted click has run, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_newbie, "field 'mStvNewbie' and method 'onClick'");
        target.mStvNewbie = Utils.castView(view, R.id.stv_newbie, "field 'mStvNewbie'", SuperTextView.class);
        viewNewbie = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_daily, "field 'mStvDaily' and method 'onClick'");
        target.mStvDaily = Utils.castView(view, R.id.stv_daily, "field 'mStvDaily'", SuperTextView.class);
        viewDaily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // The close button has no field in the activity, so only its view reference is kept, for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.stv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Throws if already unbound. Otherwise it drops the activity reference first, then nulls every
     * bound field and removes each installed click listener so the views no longer point back at
     * the activity; subclasses that override it must call super.
     */
    @CallSuper
    @Override
    public void unbind() {
        TaskGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEivHead = null;
        target.mTvName = null;
        target.mIvLabel = null;
        target.mExpBar = null;
        target.mTvExpPercent = null;
        target.mStvLvGrade = null;
        target.mLlExpBar = null;
        target.mTvExpHint = null;
        target.mStvMainline = null;
        target.mStvNewbie = null;
        target.mStvDaily = null;
        target.mLlContainer = null;

        viewMainline.setOnClickListener(null);
        viewMainline = null;
        viewNewbie.setOnClickListener(null);
        viewNewbie = null;
        viewDaily.setOnClickListener(null);
        viewDaily = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
