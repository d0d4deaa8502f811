/*
 * Binds the views of a DynamicDetailAdapter.ReportViewHolder to views inside its item layout, and
 * later releases them. The constructor looks up each resource id under the given root view with
 * ButterKnife's Utils.findRequiredViewAsType and stores each result in the matching holder field.
 * unbind nulls those same fields and drops the holder reference. The two calls pair up: bind once
 * per holder and unbind once; after unbind the holder's view fields are null and must not be used.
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
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.richview.RichTextView;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * Implements ButterKnife's Unbinder so the owner can release all of the holder's view references
 * with a single unbind call.
 */
public class DynamicDetailAdapter$ReportViewHolder_ViewBinding implements Unbinder {
   /**
    * Set in the constructor and nulled by unbind, which treats null here as the sign that the
    * bindings were already cleared.
    */
   private DynamicDetailAdapter.ReportViewHolder viewHolder;

   /**
    * Each lookup fails fast. findRequiredViewAsType throws IllegalStateException if the id is
    * missing under view or the found view is not of the requested class, and the quoted field
    * description goes into that message. The layout inflated for this holder must therefore
    * contain every id listed, or binding stops partway with the earlier fields already set.
    */
   @UiThread
   public DynamicDetailAdapter$ReportViewHolder_ViewBinding(DynamicDetailAdapter.ReportViewHolder viewholder, View view) {
      // Kept so unbind can reach the same holder later.
      this.viewHolder = viewholder;
      // Field names often mirror their ids but not always; where they differ, the layout must
      // define the id written in the call, not the field name.
      viewholder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
      viewholder.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
      viewholder.iv_socre = Utils.findRequiredViewAsType(view, R.id.iv_socre, "field 'iv_socre'", ImageView.class);
      viewholder.videoplayer = Utils.findRequiredViewAsType(view, R.id.videoplayer, "field 'videoplayer'", FullScreenVideoPlayer.class);
      viewholder.tv_weather = Utils.findRequiredViewAsType(view, R.id.tv_weather, "field 'tv_weather'", TextView.class);
      viewholder.tv_temperature = Utils.findRequiredViewAsType(view, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
      viewholder.tv_air_press = Utils.findRequiredViewAsType(view, R.id.tv_air_press, "field 'tv_air_press'", TextView.class);
      viewholder.tv_humidity = Utils.findRequiredViewAsType(view, R.id.tv_humidity, "field 'tv_humidity'", TextView.class);
      viewholder.tv_fish_tools = Utils.findRequiredViewAsType(view, R.id.tv_fish_tools, "field 'tv_fish_tools'", TextView.class);
      viewholder.tv_line_group = Utils.findRequiredViewAsType(view, R.id.tv_line_group, "field 'tv_line_group'", TextView.class);
      viewholder.tv_bait = Utils.findRequiredViewAsType(view, R.id.tv_bait, "field 'tv_bait'", TextView.class);
      // stv_reply_post_tag is requested only as a TextView, so any TextView subclass with this id
      // passes the type check; the same holds for stv_continue_read below.
      viewholder.stv_reply_post_tag = Utils.findRequiredViewAsType(view, R.id.stv_reply_post_tag, "field 'stv_reply_post_tag'", TextView.class);
      viewholder.ll_hide_root = Utils.findRequiredViewAsType(view, R.id.ll_hide_root, "field 'll_hide_root'", LinearLayout.class);
      viewholder.tv_remain_read = Utils.findRequiredViewAsType(view, R.id.tv_remain_read, "field 'tv_remain_read'", TextView.class);
      viewholder.stv_continue_read = Utils.findRequiredViewAsType(view, R.id.stv_continue_read, "field 'stv_continue_read'", TextView.class);
      viewholder.ll_root_equipment = Utils.findRequiredViewAsType(view, R.id.ll_root_equipment, "field 'll_root_equipment'", LinearLayout.class);
      viewholder.eiv_equipment_img = Utils.findRequiredViewAsType(view, R.id.eiv_equipment_img, "field 'eiv_equipment_img'", EaseImageView.class);
      viewholder.tv_equipment_title = Utils.findRequiredViewAsType(view, R.id.tv_equipment_title, "field 'tv_equipment_title'", TextView.class);
      viewholder.tv_look_all_admire = Utils.findRequiredViewAsType(view, R.id.tv_look_all_admire, "field 'tv_look_all_admire'", TextView.class);
      // rvAdmire is only looked up here; no adapter or layout manager is attached in this binding.
      viewholder.rvAdmire = Utils.findRequiredViewAsType(view, R.id.rv_admire, "field 'rvAdmire'", RecyclerView.class);
      // From here several fields no longer follow their ids: hbgz and hb_gz come from ll_red_rule
      // and tv_red_rule, and rtv_Content comes from richText.
      viewholder.hbgz = Utils.findRequiredViewAsType(view, R.id.ll_red_rule, "field 'hbgz'", LinearLayout.class);
      viewholder.hb_gz = Utils.findRequiredViewAsType(view, R.id.tv_red_rule, "field 'hb_gz'", TextView.class);
      viewholder.rtv_Content = Utils.findRequiredViewAsType(view, R.id.richText, "field 'rtv_Content'", RichTextView.class);
      // The anim runnables in this package pass fields with these two names to playAnimation as
      // the container: detail_yd_ll_contain with mode 2 and detail_yyy_ll_contain with mode 1.
      viewholder.detail_yd_ll_contain = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yd_llcontain, "field 'detail_yd_ll_contain'", LinearLayout.class);
      viewholder.detail_yyy_ll_contain = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yy_llcontain, "field 'detail_yyy_ll_contain'", LinearLayout.class);
      viewholder.headimg = Utils.findRequiredViewAsType(view, R.id.eiv_head, "field 'headimg'", EaseImageView.class);
      // stvLv is the only field requested as SuperTextView, so the tv_lv_label view must be that
      // class or a subclass of it.
      viewholder.stvLv = Utils.findRequiredViewAsType(view, R.id.tv_lv_label, "field 'stvLv'", SuperTextView.class);
      viewholder.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
      viewholder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
      viewholder.mStvRelName = Utils.findRequiredViewAsType(view, R.id.stv_rel_name, "field 'mStvRelName'", TextView.class);
      viewholder.mStvFishHonor = Utils.findRequiredViewAsType(view, R.id.stv_fish_honor, "field 'mStvFishHonor'", TextView.class);
      // admireNum, admire, click and huida are read from tv_gift, stv_admire, tv_look_num and
      // tv_comments_num; a layout edit must keep those ids.
      viewholder.admireNum = Utils.findRequiredViewAsType(view, R.id.tv_gift, "field 'admireNum'", TextView.class);
      viewholder.admire = Utils.findRequiredViewAsType(view, R.id.stv_admire, "field 'admire'", TextView.class);
      viewholder.locationTime = Utils.findRequiredViewAsType(view, R.id.tv_location_time, "field 'locationTime'", TextView.class);
      viewholder.click = Utils.findRequiredViewAsType(view, R.id.tv_look_num, "field 'click'", TextView.class);
      viewholder.huida = Utils.findRequiredViewAsType(view, R.id.tv_comments_num, "field 'huida'", TextView.class);
      viewholder.y_yy = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yy_tv, "field 'y_yy'", TextView.class);
      viewholder.y_d = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yd_tv, "field 'y_d'", TextView.class);
      // The ids follow a left, right1, right2, right3 pattern for the image and point views, and
      // each field is paired with its id here rather than by name.
      viewholder.Lefthongbao1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_left, "field 'Lefthongbao1'", ImageView.class);
      viewholder.Leftpoint1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_point_left, "field 'Leftpoint1'", ImageView.class);
      viewholder.Rightpoint1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_point_right1, "field 'Rightpoint1'", ImageView.class);
      viewholder.Righthongbao1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_right1, "field 'Righthongbao1'", ImageView.class);
      viewholder.Rightpoint2 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_point_right2, "field 'Rightpoint2'", ImageView.class);
      viewholder.Righthongbao2 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_right2, "field 'Righthongbao2'", ImageView.class);
      viewholder.Rightpoint3 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_point_right3, "field 'Rightpoint3'", ImageView.class);
      viewholder.Righthongbao3 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_right3, "field 'Righthongbao3'", ImageView.class);
      viewholder.yd_key = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yd_key, "field 'yd_key'", TextView.class);
      viewholder.yy_key = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_yy_key, "field 'yy_key'", TextView.class);
      viewholder.head_tag = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_head_item_tag, "field 'head_tag'", ImageView.class);
      viewholder.yd = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_left_tv, "field 'yd'", TextView.class);
      viewholder.yyy1 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_righttv1, "field 'yyy1'", TextView.class);
      viewholder.yyy2 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_righttv2, "field 'yyy2'", TextView.class);
      viewholder.yyy3 = Utils.findRequiredViewAsType(view, R.id.jj_circle_hongbao_righttv3, "field 'yyy3'", TextView.class);
      viewholder.ivLabel = Utils.findRequiredViewAsType(view, R.id.iv_label, "field 'ivLabel'", ImageView.class);
      // eivTeamImg is requested as a plain ImageView, whereas eiv_head and eiv_equipment_img above
      // are requested as EaseImageView.
      viewholder.eivTeamImg = Utils.findRequiredViewAsType(view, R.id.eiv_team_img, "field 'eivTeamImg'", ImageView.class);
      viewholder.tvTeamTitle = Utils.findRequiredViewAsType(view, R.id.tv_team_title, "field 'tvTeamTitle'", TextView.class);
      viewholder.ivTeamLogo = Utils.findRequiredViewAsType(view, R.id.iv_team_logo, "field 'ivTeamLogo'", ImageView.class);
      viewholder.tvTeamHint = Utils.findRequiredViewAsType(view, R.id.tv_team_hint, "field 'tvTeamHint'", TextView.class);
      viewholder.rlTeamContainer = Utils.findRequiredViewAsType(view, R.id.rl_team_container, "field 'rlTeamContainer'", RelativeLayout.class);
      // mFlPackageAnim comes from jj_circle_detail_center_fl_contain; the anim runnables pass a
      // field with this name as the second argument to playAnimation.
      viewholder.mFlPackageAnim = Utils.findRequiredViewAsType(view, R.id.jj_circle_detail_center_fl_contain, "field 'mFlPackageAnim'", FrameLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Read into a local first because the field itself is nulled before the holder's fields are
      // cleared.
      DynamicDetailAdapter.ReportViewHolder holder = this.viewHolder;
      // A second unbind call lands here and throws instead of doing nothing.
      if(holder == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling the reference first is what makes any later call hit the exception above.
         this.viewHolder = null;
         // Fields are cleared in the order they were bound. A field added to the constructor needs
         // a matching line here, or its view stays referenced after unbind.
         holder.tv_date = null;
         holder.tv_address = null;
         holder.iv_socre = null;
         holder.videoplayer = null;
         holder.tv_weather = null;
         holder.tv_temperature = null;
         holder.tv_air_press = null;
         holder.tv_humidity = null;
         holder.tv_fish_tools = null;
         holder.tv_line_group = null;
         holder.tv_bait = null;
         holder.stv_reply_post_tag = null;
         holder.ll_hide_root = null;
         holder.tv_remain_read = null;
         holder.stv_continue_read = null;
         holder.ll_root_equipment = null;
         holder.eiv_equipment_img = null;
         holder.tv_equipment_title = null;
         holder.tv_look_all_admire = null;
         holder.rvAdmire = null;
         holder.hbgz = null;
         holder.hb_gz = null;
         holder.rtv_Content = null;
         holder.detail_yd_ll_contain = null;
         holder.detail_yyy_ll_contain = null;
         holder.headimg = null;
         holder.stvLv = null;
         holder.name = null;
         holder.tv_title = null;
         holder.mStvRelName = null;
         holder.mStvFishHonor = null;
         holder.admireNum = null;
         holder.admire = null;
         holder.locationTime = null;
         holder.click = null;
         holder.huida = null;
         holder.y_yy = null;
         holder.y_d = null;
         holder.Lefthongbao1 = null;
         holder.Leftpoint1 = null;
         holder.Rightpoint1 = null;
         holder.Righthongbao1 = null;
         holder.Rightpoint2 = null;
         holder.Righthongbao2 = null;
         holder.Rightpoint3 = null;
         holder.Righthongbao3 = null;
         holder.yd_key = null;
         holder.yy_key = null;
         holder.head_tag = null;
         holder.yd = null;
         holder.yyy1 = null;
         holder.yyy2 = null;
         holder.yyy3 = null;
         holder.ivLabel = null;
         holder.eivTeamImg = null;
         holder.tvTeamTitle = null;
         holder.ivTeamLogo = null;
         holder.tvTeamHint = null;
         holder.rlTeamContainer = null;
         holder.mFlPackageAnim = null;
      }
   }
}
