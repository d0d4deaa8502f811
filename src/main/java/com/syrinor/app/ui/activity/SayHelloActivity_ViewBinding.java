/*
 * Connects the greeting screen's eight views to the activity's fields and clears them on unbind.
 * Each lookup uses findRequiredViewAsType, which checks that the view exists under source and has
 * the expected class; the quoted field name goes into the error when either check fails. The
 * one-argument constructor uses the window's decor view as source, so the content view must
 * already be set. unbind clears its own target reference first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;
import com.syrinor.app.widget.EaseTitleBar;

public class SayHelloActivity_ViewBinding implements Unbinder {
    private SayHelloActivity target;

    @UiThread
    public SayHelloActivity_ViewBinding(SayHelloActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SayHelloActivity_ViewBinding(SayHelloActivity target, View source) {
        this.target = target;

        // mTvFishAge, mTvFishHonor and mTvLevel are looked up as plain TextView, so the layout may
        // use any TextView subclass for those ids.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", EaseTitleBar.class);
        target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvFishAge = Utils.findRequiredViewAsType(source, R.id.stv_fish_age, "field 'mTvFishAge'", TextView.class);
        target.mTvFishHonor = Utils.findRequiredViewAsType(source, R.id.stv_fish_honor, "field 'mTvFishHonor'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.stv_lv_grade, "field 'mTvLevel'", TextView.class);
        target.mEtSendContent = Utils.findRequiredViewAsType(source, R.id.et_send_content, "field 'mEtSendContent'", EditText.class);
        target.mBtCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'mBtCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SayHelloActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEivHead = null;
        target.mTvName = null;
        target.mTvFishAge = null;
        target.mTvFishHonor = null;
        target.mTvLevel = null;
        target.mEtSendContent = null;
        target.mBtCommit = null;
    }
}
