/*
 * Binds fifty-three views of a DynamicDetailAdapter.FishObtainViewHolder row by id and unbinds
 * them, in the same way as the rich detail holder's binding. Many field names match that binding,
 * but several point at different ids here, so the same field names map to different widgets in the
 * two row layouts. The stored holder is the only state: the constructor sets it, the first unbind
 * clears it, and any unbind after that throws.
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
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.richview.RichTextView;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.hyphenate.easeui.widget.EaseImageView;

public class DynamicDetailAdapter$FishObtainViewHolder_ViewBinding implements Unbinder {
  private DynamicDetailAdapter.FishObtainViewHolder target;

  /**
   * Runs on the main thread against the inflated row. Every id below must be present in that row
   * with a compatible view class, or construction stops with an IllegalStateException naming the
   * field.
   */
  @UiThread
  public DynamicDetailAdapter$FishObtainViewHolder_ViewBinding(DynamicDetailAdapter.FishObtainViewHolder target,
      View source) {
    // The holder is stored first, so an exception from a later lookup leaves the earlier fields
    // already assigned on the holder.
    this.target = target;

    // The rich detail binding does not look up the ten fields from here to iv_report_icon. Any
    // TextView or ImageView subclass at these ids passes the cast.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_socre = Utils.findRequiredViewAsType(source, R.id.iv_socre, "field 'iv_socre'", ImageView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_air_press = Utils.findRequiredViewAsType(source, R.id.tv_air_press, "field 'tv_air_press'", TextView.class);
    target.tv_humidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tv_humidity'", TextView.class);
    target.tv_line_group = Utils.findRequiredViewAsType(source, R.id.tv_line_group, "field 'tv_line_group'", TextView.class);
    target.tv_bait = Utils.findRequiredViewAsType(source, R.id.tv_bait, "field 'tv_bait'", TextView.class);
    target.iv_report_icon = Utils.findRequiredViewAsType(source, R.id.iv_report_icon, "field 'iv_report_icon'", ImageView.class);
    // From here on, the fields overlap the rich detail binding. videoplayer and the three
    // equipment views use the same ids in both bindings.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", FullScreenVideoPlayer.class);
    target.ll_root_equipment = Utils.findRequiredViewAsType(source, R.id.ll_root_equipment, "field 'll_root_equipment'", LinearLayout.class);
    target.eiv_equipment_img = Utils.findRequiredViewAsType(source, R.id.eiv_equipment_img, "field 'eiv_equipment_img'", EaseImageView.class);
    target.tv_equipment_title = Utils.findRequiredViewAsType(source, R.id.tv_equipment_title, "field 'tv_equipment_title'", TextView.class);
    // hbgz and hb_gz take ll_red_rule and tv_red_rule here, not the ids the rich binding uses for
    // the same fields. The types, LinearLayout and TextView, stay the same.
    target.hbgz = Utils.findRequiredViewAsType(source, R.id.ll_red_rule, "field 'hbgz'", LinearLayout.class);
    target.hb_gz = Utils.findRequiredViewAsType(source, R.id.tv_red_rule, "field 'hb_gz'", TextView.class);
    // rtv_Content must be a RichTextView found under richText, whereas the rich binding looks the
    // same field up under rtv_content.
    target.rtv_Content = Utils.findRequiredViewAsType(source, R.id.richText, "field 'rtv_Content'", RichTextView.class);
    target.detail_yd_ll_contain = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yd_llcontain, "field 'detail_yd_ll_contain'", LinearLayout.class);
    target.detail_yyy_ll_contain = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yy_llcontain, "field 'detail_yyy_ll_contain'", LinearLayout.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'headimg'", EaseImageView.class);
    target.stvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv_label, "field 'stvLv'", SuperTextView.class);
    // name comes from tv_name here, while the rich binding uses a detail head id. In the same way,
    // admireNum, click and huida below use tv_gift, tv_look_num and tv_comments_num.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.mStvRelName = Utils.findRequiredViewAsType(source, R.id.stv_rel_name, "field 'mStvRelName'", TextView.class);
    target.mStvFishHonor = Utils.findRequiredViewAsType(source, R.id.stv_fish_honor, "field 'mStvFishHonor'", TextView.class);
    target.admireNum = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'admireNum'", TextView.class);
    target.admire = Utils.findRequiredViewAsType(source, R.id.stv_admire, "field 'admire'", TextView.class);
    target.locationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'locationTime'", TextView.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'click'", TextView.class);
    target.huida = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'huida'", TextView.class);
    target.y_yy = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yy_tv, "field 'y_yy'", TextView.class);
    target.y_d = Utils.findRequiredViewAsType(source, R.id.jj_circle_hongbao_yd_tv, "field 'y_d'", TextView.class);
    // The ids from here to yyy3 are the same as in the rich binding, so both row layouts must
    // define them with these view classes.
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
    target.ivLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLabel'", ImageView.class);
    target.eivTeamImg = Utils.findRequiredViewAsType(source, R.id.eiv_team_img, "field 'eivTeamImg'", ImageView.class);
    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_team_title, "field 'tvTeamTitle'", TextView.class);
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
    target.tvTeamHint = Utils.findRequiredViewAsType(source, R.id.tv_team_hint, "field 'tvTeamHint'", TextView.class);
    target.rlTeamContainer = Utils.findRequiredViewAsType(source, R.id.rl_team_container, "field 'rlTeamContainer'", RelativeLayout.class);
    // This binding does not look up the argue bars, detail_contain_fl, state, mTvPointTitle or the
    // location and field views that the rich binding fills.
    target.mFlPackageAnim = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_center_fl_contain, "field 'mFlPackageAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailAdapter.FishObtainViewHolder target = this.target;
    // Throws on any call after the first, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fifty-three fields the constructor set, in the same order. A lookup added
    // above without a matching line here leaves that view referenced by the holder after unbind.
    target.tv_date = null;
    target.tv_address = null;
    target.iv_socre = null;
    target.tv_weather = null;
    target.tv_temperature = null;
    target.tv_air_press = null;
    target.tv_humidity = null;
    target.tv_line_group = null;
    target.tv_bait = null;
    target.iv_report_icon = null;
    target.videoplayer = null;
    target.ll_root_equipment = null;
    target.eiv_equipment_img = null;
    target.tv_equipment_title = null;
    target.hbgz = null;
    target.hb_gz = null;
    target.rtv_Content = null;
    target.detail_yd_ll_contain = null;
    target.detail_yyy_ll_contain = null;
    target.headimg = null;
    target.stvLv = null;
    target.name = null;
    target.mStvRelName = null;
    target.mStvFishHonor = null;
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
    target.ivLabel = null;
    target.eivTeamImg = null;
    target.tvTeamTitle = null;
    target.ivTeamLogo = null;
    target.tvTeamHint = null;
    target.rlTeamContainer = null;
    // Once this returns, none of the holder's bound fields refers to a view, so code that runs on
    // the holder afterwards must not assume they are set.
    target.mFlPackageAnim = null;
  }
}
