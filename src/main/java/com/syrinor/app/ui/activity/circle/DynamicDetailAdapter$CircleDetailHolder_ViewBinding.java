/*
 * Binds a DynamicDetailAdapter.CircleDetailHolder to the views of its item view and later releases
 * them. The constructor searches only the view passed in, casts each match to the declared class
 * and stores it in a holder field. unbind reverses this by clearing the stored holder and then
 * every field. The two methods list the same fields, so adding or removing a bound view means
 * editing both. As with the answer holder's binding, unbind may run only once per instance.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.ArgueprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class DynamicDetailAdapter$CircleDetailHolder_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value here marks the bindings as
     * already released.
     */
    private DynamicDetailAdapter.CircleDetailHolder target;

    /**
     * Each lookup throws an IllegalStateException, naming the field, if its ID is absent from view
     * or the view at that ID is not of the requested class. Binding therefore either completes for
     * every field or fails partway through with an exception. Some IDs, such as stv_rel_name,
     * iv_label and tv_lv_label, also appear in the answer holder's binding. Each binding searches
     * only its own item view, so the two never share view objects.
     */
    @UiThread
    public DynamicDetailAdapter$CircleDetailHolder_ViewBinding(DynamicDetailAdapter.CircleDetailHolder target, View view) {
        this.target = target;
        target.llBottomContainer = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_footer_contain, "field 'llBottomContainer'", LinearLayout.class);
        target.hbgz = Utils.findRequiredViewAsType(view, R.id.hongbaoguize, "field 'hbgz'", LinearLayout.class);
        target.stvToPindan = Utils.findRequiredViewAsType(view, R.id.stv_to_pindan, "field 'stvToPindan'", SuperTextView.class);
        target.hb_gz = Utils.findRequiredViewAsType(view, R.id.gz_tv, "field 'hb_gz'", TextView.class);
        target.ivJinghua = Utils.findRequiredViewAsType(view, R.id.iv_jinghua, "field 'ivJinghua'", ImageView.class);
        target.detail_contain_fl = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_fl_contain, "field 'detail_contain_fl'", FrameLayout.class);
        target.detail_yd_ll_contain = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yd_llcontain, "field 'detail_yd_ll_contain'", LinearLayout.class);
        target.detail_yyy_ll_contain = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yy_llcontain, "field 'detail_yyy_ll_contain'", LinearLayout.class);
        target.headimg = Utils.findRequiredViewAsType(view, R.id.eiv_head, "field 'headimg'", EaseImageView.class);
        // tv_lv_label is requested as a SuperTextView here, while the answer holder requests it
        // only as a TextView. This item layout must therefore put a SuperTextView at that ID.
        target.stvLv = Utils.findRequiredViewAsType(view, R.id.tv_lv_label, "field 'stvLv'", SuperTextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_name, "field 'name'", TextView.class);
        target.mStvRelName = Utils.findRequiredViewAsType(view, R.id.stv_rel_name, "field 'mStvRelName'", TextView.class);
        target.mStvFishHonor = Utils.findRequiredViewAsType(view, R.id.stv_fish_honor, "field 'mStvFishHonor'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mLlLocation = Utils.findRequiredViewAsType(view, R.id.ll_container, "field 'mLlLocation'", LinearLayout.class);
        target.mTvField = Utils.findRequiredViewAsType(view, R.id.tv_field, "field 'mTvField'", TextView.class);
        target.mLlField = Utils.findRequiredViewAsType(view, R.id.ll_field, "field 'mLlField'", LinearLayout.class);
        target.state = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_state, "field 'state'", TextView.class);
        target.admireNum = Utils.findRequiredViewAsType(view, R.id.detail_head_admire_num, "field 'admireNum'", TextView.class);
        target.admire = Utils.findRequiredViewAsType(view, R.id.stv_admire, "field 'admire'", TextView.class);
        target.locationTime = Utils.findRequiredViewAsType(view, R.id.tv_location_time, "field 'locationTime'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_detail, "field 'detail'", TextView.class);
        target.click = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_click, "field 'click'", TextView.class);
        target.huida = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_huida, "field 'huida'", TextView.class);
        target.y_yy = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yy_tv, "field 'y_yy'", TextView.class);
        target.y_d = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yd_tv, "field 'y_d'", TextView.class);
        // Only the reference is stored. No adapter or layout manager is attached in this binding.
        target.recyclerViewPic = Utils.findRequiredViewAsType(view, R.id.recycle_picture, "field 'recyclerViewPic'", RecyclerView.class);
        // Each of these image views, like the text views at 135 to 138, gets its own field, lookup
        // and unbind line. A new slot of this kind needs all three.
        target.Lefthongbao1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_left, "field 'Lefthongbao1'", ImageView.class);
        target.Leftpoint1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_point_left, "field 'Leftpoint1'", ImageView.class);
        target.Rightpoint1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_point_right1, "field 'Rightpoint1'", ImageView.class);
        target.Righthongbao1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_right1, "field 'Righthongbao1'", ImageView.class);
        target.Rightpoint2 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_point_right2, "field 'Rightpoint2'", ImageView.class);
        target.Righthongbao2 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_right2, "field 'Righthongbao2'", ImageView.class);
        target.Rightpoint3 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_point_right3, "field 'Rightpoint3'", ImageView.class);
        target.Righthongbao3 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_right3, "field 'Righthongbao3'", ImageView.class);
        target.yd_key = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yd_key, "field 'yd_key'", TextView.class);
        target.yy_key = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yy_key, "field 'yy_key'", TextView.class);
        target.head_tag = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_item_tag, "field 'head_tag'", ImageView.class);
        target.yd = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_left_tv, "field 'yd'", TextView.class);
        target.yyy1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_righttv1, "field 'yyy1'", TextView.class);
        target.yyy2 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_righttv2, "field 'yyy2'", TextView.class);
        target.yyy3 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_righttv3, "field 'yyy3'", TextView.class);
        target.mTvPointTitle = Utils.findRequiredViewAsType(view, R.id.tv_point_title, "field 'mTvPointTitle'", TextView.class);
        // The three bars must each be an ArgueprogressBar in the layout. A plain ProgressBar or
        // other view at these IDs would fail the cast when the holder is bound.
        target.mArgueBarAgree = Utils.findRequiredViewAsType(view, R.id.bar_agree, "field 'mArgueBarAgree'", ArgueprogressBar.class);
        target.mArgueBarDisagree = Utils.findRequiredViewAsType(view, R.id.bar_disagree, "field 'mArgueBarDisagree'", ArgueprogressBar.class);
        target.mArgueBarNeutral = Utils.findRequiredViewAsType(view, R.id.bar_neutral, "field 'mArgueBarNeutral'", ArgueprogressBar.class);
        target.mFlShowArgue = Utils.findRequiredViewAsType(view, R.id.fl_show_argue, "field 'mFlShowArgue'", FrameLayout.class);
        target.ivLabel = Utils.findRequiredViewAsType(view, R.id.iv_label, "field 'ivLabel'", ImageView.class);
        // The team image is requested only as an ImageView, whereas the equipment image at 151 and
        // the head image at 105 must be EaseImageView instances. Changing either type in the
        // layout has to keep that difference in mind.
        target.eivTeamImg = Utils.findRequiredViewAsType(view, R.id.eiv_team_img, "field 'eivTeamImg'", ImageView.class);
        target.tvTeamTitle = Utils.findRequiredViewAsType(view, R.id.tv_team_title, "field 'tvTeamTitle'", TextView.class);
        target.ivTeamLogo = Utils.findRequiredViewAsType(view, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
        target.tvTeamHint = Utils.findRequiredViewAsType(view, R.id.tv_team_hint, "field 'tvTeamHint'", TextView.class);
        target.rlTeamContainer = Utils.findRequiredViewAsType(view, R.id.rl_team_container, "field 'rlTeamContainer'", RelativeLayout.class);
        target.ll_root_equipment = Utils.findRequiredViewAsType(view, R.id.ll_root_equipment, "field 'll_root_equipment'", LinearLayout.class);
        target.eiv_equipment_img = Utils.findRequiredViewAsType(view, R.id.eiv_equipment_img, "field 'eiv_equipment_img'", EaseImageView.class);
        target.tv_equipment_title = Utils.findRequiredViewAsType(view, R.id.tv_equipment_title, "field 'tv_equipment_title'", TextView.class);
        // mFlPackageAnim is the last field set. If any earlier lookup throws, this field and the
        // others after the failing one stay unassigned.
        target.mFlPackageAnim = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_center_fl_contain, "field 'mFlPackageAnim'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is read into a local so that this.target can be cleared first while the
        // fields are still reachable through the local.
        DynamicDetailAdapter.CircleDetailHolder target = this.target;
        if (target != null) {
            this.target = null;
            // The nulling order mirrors the constructor's. A field added there but not here would
            // keep its view referenced by the holder after unbind.
            target.llBottomContainer = null;
            target.hbgz = null;
            target.stvToPindan = null;
            target.hb_gz = null;
            target.ivJinghua = null;
            target.detail_contain_fl = null;
            target.detail_yd_ll_contain = null;
            target.detail_yyy_ll_contain = null;
            target.headimg = null;
            target.stvLv = null;
            target.name = null;
            target.mStvRelName = null;
            target.mStvFishHonor = null;
            target.mTvLocation = null;
            target.mLlLocation = null;
            target.mTvField = null;
            target.mLlField = null;
            target.state = null;
            target.admireNum = null;
            target.admire = null;
            target.locationTime = null;
            target.detail = null;
            target.click = null;
            target.huida = null;
            target.y_yy = null;
            target.y_d = null;
            target.recyclerViewPic = null;
            target.Lefthongbao1 = null;
            target.Leftpoint1 = null;
            target.Rightpoint1 = null;
            target.Righthongbao1 = null;
            target.Rightpoint2 = null;
            target.Righthongbao2 = null;
            target.Rightpoint3 = null;
            target.Righthongbao3 = null;
            target.yd_key = null;
            target.yy_key = null;
            target.head_tag = null;
            target.yd = null;
            target.yyy1 = null;
            target.yyy2 = null;
            target.yyy3 = null;
            target.mTvPointTitle = null;
            target.mArgueBarAgree = null;
            target.mArgueBarDisagree = null;
            target.mArgueBarNeutral = null;
            target.mFlShowArgue = null;
            target.ivLabel = null;
            target.eivTeamImg = null;
            target.tvTeamTitle = null;
            target.ivTeamLogo = null;
            target.tvTeamHint = null;
            target.rlTeamContainer = null;
            target.ll_root_equipment = null;
            target.eiv_equipment_img = null;
            target.tv_equipment_title = null;
            target.mFlPackageAnim = null;
            return;
        }
        // Thrown when target is already null, which happens only after an earlier unbind on this
        // instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
