/*
 * Binds activity rows for a shop or field detail list. The constructor picks a mode and parses the
 * matching list of activity types from the "sp_init" preferences once. Each bind then fills title,
 * text and date, shows a review status in field mode, and colors the label from the type whose id
 * equals the row's act_type. With showActions off, the edit, delete, status and failure-reason
 * views are hidden. Edit and delete clicks leave through the adapter's child-click listener.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DetailSaleActAdapter  extends BaseQuickAdapter<YujuShopDetailBean.Activity2, BaseViewHolder> {
    private Gson gson = new Gson();
    /**
     * The constructor fills only one of these two lists, chosen by isFieldMode; the other stays
     * null, and convert reads only the list that matches the mode.
     */
    private  List<InitInfoBean.InitData.ActTypeBean> fishActTypes;
    private  List<InitInfoBean.InitData.FieldActType> fieldActTypes;
    private boolean showActions;//是否显示编辑和删除
    private boolean isFieldMode;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public DetailSaleActAdapter(@LayoutRes int layoutResId,boolean showActions,boolean isFieldMode) {
        super(layoutResId);
        this.isFieldMode = isFieldMode;
        if (isFieldMode){
            // The JSON is read and parsed once per adapter here, so types saved to the preferences
            // later are seen only by a newly created adapter.
            fieldActTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_ACT"), new TypeToken<List<InitInfoBean.InitData.FieldActType>>() {}.getType());
        }else {
            fishActTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("FishSHOP_ACT_TYPE_ID"), new TypeToken<List<InitInfoBean.InitData.ActTypeBean>>() {}.getType());
        }
        this.showActions = showActions;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YujuShopDetailBean.Activity2 data) {
        baseViewHolder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_content, data.getDetail());
        ImageView iv_modify = baseViewHolder.getView(R.id.iv_modify);
        ImageView iv_delete = baseViewHolder.getView(R.id.iv_delete);
        SuperTextView stv_label = baseViewHolder.getView(R.id.stv_label);
        TextView tv_addtime = baseViewHolder.getView(R.id.tv_addtime);


        TextView  tv_failed_reason = baseViewHolder.getView(R.id.tv_failed_reason);
        TextView  tv_staute = baseViewHolder.getView(R.id.tv_staute);
        if (showActions&&isFieldMode) {//钓场下 我的活动
            // Status 1 gives the theme color with 审核中, and 2 gives red with 审核失败 plus the error
            // message if present. Any other value, for example 3, gives green with 审核成功.
            int status= data.getStatus();//活动状态(1-审核中/2-审核失败/其他-审核成功)
            int stautColor ;
            String statusStr ;
            if (status==1){
                stautColor = mContext.getResources().getColor(R.color.theme_color);
                statusStr = "审核中";
            } else if (status==2){
                stautColor = Color.RED;
                String reason = data.getErrmsg();
                if (TextUtils.isEmpty(reason)){
                    tv_failed_reason.setVisibility(View.GONE);
                }else {
                    tv_failed_reason.setVisibility(View.VISIBLE);
                    tv_failed_reason.setText(reason);
                }

                statusStr ="审核失败";//审核失败
            }else {
                stautColor = mContext.getResources().getColor(R.color.color_green_success);
                statusStr ="审核成功";
            }

            tv_staute.setTextColor(stautColor);
            tv_staute.setText(statusStr);
        }

        if (!TextUtils.isEmpty(data.getAdd_time())){
            // Only the text before the first space is shown, so a value "A B" displays "A". When
            // add_time is empty, the view keeps whatever text it already had.
            tv_addtime.setText(data.getAdd_time().split(" ")[0]);
        }
        // This runs after the status block and decides visibility for all four views from
        // showActions; the failure reason shows only for a failed field activity with a reason.
        if (showActions) {
            iv_modify.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            tv_failed_reason.setVisibility(isFieldMode && data.getStatus() == 2 && !TextUtils.isEmpty(data.getErrmsg()) ? View.VISIBLE : View.GONE);
            tv_staute.setVisibility(View.VISIBLE);
        }else {
            iv_modify.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
            tv_failed_reason.setVisibility(View.GONE);
            tv_staute.setVisibility(View.GONE);
        }
        // The first type whose id equals act_type sets the label and ends the loop. If no id
        // matches, this call leaves the label as it was.
        if (isFieldMode) {
            for (InitInfoBean.InitData.FieldActType actType : fieldActTypes) {
                if (actType.getId() == data.getAct_type()) {
                    // Stored colors lack the leading '#', so "FF8800" becomes "#FF8800" before
                    // parseColor reads it.
                    stv_label.setSolid(Color.parseColor("#" + actType.getColor()));//主状态色
                    stv_label.setText(actType.getValue());
                    break;
                }
            }
        }else {
            for (InitInfoBean.InitData.ActTypeBean actType : fishActTypes) {
                if (actType.getId() == data.getAct_type()) {
                    stv_label.setSolid(Color.parseColor("#" + actType.getColor()));//主状态色
                    stv_label.setText(actType.getValue());
                    break;
                }
            }
        }

        // Both icons are registered on every bind, even when hidden. Their clicks go to the
        // adapter's item-child click listener along with this row's position.
        baseViewHolder.addOnClickListener(R.id.iv_modify);
        baseViewHolder.addOnClickListener(R.id.iv_delete);
    }


}
