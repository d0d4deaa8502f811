/*
 * Binds the create-team screen's layout to its activity: it looks up each annotated view, stores
 * it in the activity's fields, and routes clicks on the four clickable views to the activity's
 * onClick. The click views are also kept here so unbind can detach their listeners and clear the
 * activity's references.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TeamCreatActivity_ViewBinding implements Unbinder {
    private TeamCreatActivity target;

    private View viewRightLayout;
    private View viewFlCity;
    private View viewStvCreateTeam;
    private View viewLlLogo;

    @UiThread
    public TeamCreatActivity_ViewBinding(TeamCreatActivity target) {
        // Convenience form that binds against the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamCreatActivity_ViewBinding(final TeamCreatActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout without one of these ids fails when binding rather
        // than later with a null field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mIvTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'mIvTeamLogo'", ImageView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mEtDeclaration = Utils.findRequiredViewAsType(source, R.id.et_declaration, "field 'mEtDeclaration'", EditText.class);
        target.mEtExperValue = Utils.findRequiredViewAsType(source, R.id.et_exper_value, "field 'mEtExperValue'", EditText.class);

        // fl_city is both a bound field and a click target, so the view is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.fl_city, "field 'mFlCity' and method 'onClick'");
        target.mFlCity = Utils.castView(view, R.id.fl_city, "field 'mFlCity'", FrameLayout.class);
        viewFlCity = view;
        // Debouncing listeners drop rapid repeated taps, so one tap cannot, for example, open the
        // confirm dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
        viewRightLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logo, "method 'onClick'");
        viewLlLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_create_team, "method 'onClick'");
        viewStvCreateTeam = view;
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
        // Binding can be released only once; a second call throws because target is already null.
        TeamCreatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mRightTv = null;
        target.mIvTeamLogo = null;
        target.mEtName = null;
        target.mTvCity = null;
        target.mEtDeclaration = null;
        target.mEtExperValue = null;
        target.mFlCity = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        viewFlCity.setOnClickListener(null);
        viewFlCity = null;
        viewRightLayout.setOnClickListener(null);
        viewRightLayout = null;
        viewLlLogo.setOnClickListener(null);
        viewLlLogo = null;
        viewStvCreateTeam.setOnClickListener(null);
        viewStvCreateTeam = null;
    }
}
