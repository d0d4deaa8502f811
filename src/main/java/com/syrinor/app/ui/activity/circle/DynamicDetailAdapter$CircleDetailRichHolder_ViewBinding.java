/*
 * Looks up fifty-five child views of a row by id and stores each in a field of a
 * DynamicDetailAdapter.CircleDetailRichHolder, then clears those fields again when asked. The
 * constructor runs every lookup once against the given root view, and unbind later nulls the same
 * fields. The stored target is the only state the two share, and it decides whether unbind may
 * run: the first call succeeds and any later call throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.ArgueprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.richview.RichTextView;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.hyphenate.easeui.widget.EaseImageView;

public class DynamicDetailAdapter$CircleDetailRichHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. The constructor sets it and the first unbind sets it back to
   * null, which is how a repeated unbind is detected.
   */
  private DynamicDetailAdapter.CircleDetailRichHolder target;

  /**
   * Meant for the main thread, where Android views are touched. The source should be the inflated
   * row that contains every id listed below.
   */
  @UiThread
  public DynamicDetailAdapter$CircleDetailRichHolder_ViewBinding(DynamicDetailAdapter.CircleDetailRichHolder target,
      View source) {
    // The holder is stored before any lookup. If a later lookup throws, the fields assigned up to
    // that point stay set on the holder, but no binding object is returned that could unbind them.
    this.target = target;

    // Each findRequiredViewAsType call searches source and its descendants for the id and casts
    // the result to the given class. It throws IllegalStateException, naming the quoted field, if
    // the id is absent or the view has another class. A layout edit that drops or retypes one of
    // these ids therefore fails here when the holder is built, not later at first use.
    target.hbgz = Utils.findRequiredViewAsType(source, R.id.hongbaoguize, "field 'hbgz'", LinearLayout.class);
    target.hb_gz = Utils.findRequiredViewAsType(source, R.id.gz_tv, "field 'hb_gz'", TextView.class);
    target.rtv_Content = Utils.findRequiredViewAsType(source, R.id.rtv_content, "field 'rtv_Content'", RichTextView.class);
    target.ivJinghua = Utils.findRequiredViewAsType(source, R.id.iv_jinghua, "field 'ivJinghua'", ImageView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", FullScreenVideoPlayer.class);
    target.detail_contain_fl = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_head_fl_contain, "field 'detail_contain_fl'", FrameLayout.class);
    target.detail_yd_ll_contain = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yd_llcontain, "field 'detail_yd_ll_contain'", LinearLayout.class);
    target.detail_yyy_ll_contain = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yy_llcontain, "field 'detail_yyy_ll_contain'", LinearLayout.class);
    // headimg, and eiv_equipment_img further down, must be an EaseImageView. eivTeamImg only needs
    // a plain ImageView.
    target.headimg = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'headimg'", EaseImageView.class);
    target.stvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv_label, "field 'stvLv'", SuperTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_head_name, "field 'name'", TextView.class);
    target.mStvRelName = Utils.findRequiredViewAsType(source, R.id.stv_rel_name, "field 'mStvRelName'", TextView.class);
    target.mStvFishHonor = Utils.findRequiredViewAsType(source, R.id.stv_fish_honor, "field 'mStvFishHonor'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // Field mLlLocation is bound to the id ll_container. If either the id or the field is renamed,
    // this pairing must be kept, since nothing else links them.
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlLocation'", LinearLayout.class);
    target.mTvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'mTvField'", TextView.class);
    target.mLlField = Utils.findRequiredViewAsType(source, R.id.ll_field, "field 'mLlField'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_head_state, "field 'state'", TextView.class);
    target.admireNum = Utils.findRequiredViewAsType(source, R.id.detail_head_admire_num, "field 'admireNum'", TextView.class);
    target.admire = Utils.findRequiredViewAsType(source, R.id.stv_admire, "field 'admire'", TextView.class);
    target.locationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'locationTime'", TextView.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_head_click, "field 'click'", TextView.class);
    target.huida = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_head_huida, "field 'huida'", TextView.class);
    target.y_yy = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yy_tv, "field 'y_yy'", TextView.class);
    target.y_d = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yd_tv, "field 'y_d'", TextView.class);
    // In the seven ImageViews from here to Righthongbao3, each field's position and number follow
    // its id. Leftpoint1 and Lefthongbao1 take the left ids, and right1, right2 and right3 go to
    // Rightpoint1/Righthongbao1 and so on.
    target.Lefthongbao1 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_left, "field 'Lefthongbao1'", ImageView.class);
    target.Leftpoint1 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_point_left, "field 'Leftpoint1'", ImageView.class);
    target.Rightpoint1 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_point_right1, "field 'Rightpoint1'", ImageView.class);
    target.Righthongbao1 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_right1, "field 'Righthongbao1'", ImageView.class);
    target.Rightpoint2 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_point_right2, "field 'Rightpoint2'", ImageView.class);
    target.Righthongbao2 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_right2, "field 'Righthongbao2'", ImageView.class);
    target.Rightpoint3 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_point_right3, "field 'Rightpoint3'", ImageView.class);
    target.Righthongbao3 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_right3, "field 'Righthongbao3'", ImageView.class);
    target.yd_key = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yd_key, "field 'yd_key'", TextView.class);
    target.yy_key = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yy_key, "field 'yy_key'", TextView.class);
    target.head_tag = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_head_item_tag, "field 'head_tag'", ImageView.class);
    target.yd = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_left_tv, "field 'yd'", TextView.class);
    target.yyy1 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_righttv1, "field 'yyy1'", TextView.class);
    target.yyy2 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_righttv2, "field 'yyy2'", TextView.class);
    target.yyy3 = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_righttv3, "field 'yyy3'", TextView.class);
    target.mTvPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'mTvPointTitle'", TextView.class);
    // All three ArgueprogressBar fields must find an ArgueprogressBar or a subclass under their
    // ids. A plain ProgressBar at one of these ids would fail the cast.
    target.mArgueBarAgree = Utils.findRequiredViewAsType(source, R.id.bar_agree, "field 'mArgueBarAgree'", ArgueprogressBar.class);
    target.mArgueBarDisagree = Utils.findRequiredViewAsType(source, R.id.bar_disagree, "field 'mArgueBarDisagree'", ArgueprogressBar.class);
    target.mArgueBarNeutral = Utils.findRequiredViewAsType(source, R.id.bar_neutral, "field 'mArgueBarNeutral'", ArgueprogressBar.class);
    target.mFlShowArgue = Utils.findRequiredViewAsType(source, R.id.fl_show_argue, "field 'mFlShowArgue'", FrameLayout.class);
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    target.eivTeamImg = Utils.findRequiredViewAsType(source, R.id.eiv_team_img, "field 'eivTeamImg'", ImageView.class);
    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_team_title, "field 'tvTeamTitle'", TextView.class);
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvTeamHint = Utils.findRequiredViewAsType(source, R.id.tv_team_hint, "field 'tvTeamHint'", TextView.class);
    target.rlTeamContainer = Utils.findRequiredViewAsType(source, R.id.rl_team_container, "field 'rlTeamContainer'", RelativeLayout.class);
    target.ll_root_equipment = Utils.findRequiredViewAsType(source, R.id.ll_root_equipment, "field 'll_root_equipment'", LinearLayout.class);
    target.eiv_equipment_img = Utils.findRequiredViewAsType(source, R.id.eiv_equipment_img, "field 'eiv_equipment_img'", EaseImageView.class);
    target.tv_equipment_title = Utils.findRequiredViewAsType(source, R.id.tv_equipment_title, "field 'tv_equipment_title'", TextView.class);
    // This is the last lookup. When the constructor returns normally, every field above is
    // non-null until unbind.
    target.mFlPackageAnim = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_center_fl_contain, "field 'mFlPackageAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local before it is cleared, so the holder's fields can still be
    // reached after this.target is null.
    DynamicDetailAdapter.CircleDetailRichHolder target = this.target;
    // A second unbind finds the stored holder already null and throws instead of doing nothing, so
    // each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is set back to null here, one for one. A lookup added above
    // needs a matching line in this list, or the holder keeps that view after unbind.
    target.hbgz = null;
    target.hb_gz = null;
    target.rtv_Content = null;
    target.ivJinghua = null;
    target.videoplayer = null;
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
    target.click = null;
    target.huida = null;
    target.y_yy = null;
    target.y_d = null;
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
    // After this line the holder no longer refers to any bound view, so holder code that runs
    // after unbind must cope with these fields being null.
    target.mFlPackageAnim = null;
  }
}
