/*
 * Binds fishing-ground entries to list rows. Each row shows name, thumbnail, score, feature text,
 * distance, address, a fishing-type name, a discount badge and at most one status label, and a tap
 * opens the ground's detail screen. The type list is parsed once in the constructor from shared
 * preferences, so types stored later are not seen by an adapter that already exists.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.view.SimpleRatingBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FishShopListAdapter extends BaseQuickAdapter<FieldListBean, BaseViewHolder> {
    /**
     * Id and name pairs for fishing types. When nothing is stored, the "[]" default parses to an
     * empty list, so no type text is set.
     */
    private List<InitInfoBean.InitData.FieldType> fishTypes;

    public FishShopListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        Gson gson = new Gson();
        fishTypes =
                gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE", "[]"), new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
                }.getType());
    }

    @Override
    protected void convert(BaseViewHolder helper, final FieldListBean item) {
        helper.setText(R.id.tv_res_name, item.getName());
        ImageView iv_label = helper.getView(R.id.iv_field_label);
        ImageView vip = helper.getView(R.id.iv_vip_pri);
        // Linear scan over every type. If several share the id, the last match's value is shown.
        // If none matches, the type view is not set during this bind.
        for (InitInfoBean.InitData.FieldType fieldType: fishTypes
             ) {
            if (fieldType.getId() == item.getFishing_type()) {
                helper.setText(R.id.stv_fisher_type, fieldType.getValue());
            }
        }

        ImageView headIv = helper.getView(R.id.eiv_resr_head);
        helper.setText(R.id.tv_res_name, item.getName());
        Glide.with(mContext).load(item.getThumb()).asBitmap().fitCenter().into(headIv);
        if (item.getIs_tehui() == 1) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }
        // Only one label shows, chosen in the order feitang, fengtang, red, new. For example, an
        // item with is_red=1 and is_new=1 shows the hot image.
        if (item.getIs_feitang() == 1) {
            iv_label.setVisibility(View.VISIBLE);
            iv_label.setImageResource(R.drawable.bad_field);
        } else if (item.getIs_fengtang() == 1) {
            iv_label.setVisibility(View.VISIBLE);
            iv_label.setImageResource(R.drawable.close_field);
        } else if (item.getIs_red() == 1) {
            iv_label.setVisibility(View.VISIBLE);
            iv_label.setImageResource(R.drawable.field_hot);
        } else if (item.getIs_new() == 1) {
            iv_label.setVisibility(View.VISIBLE);
            iv_label.setImageResource(R.drawable.field_new);
        } else {
            iv_label.setVisibility(View.GONE);
        }

        SimpleRatingBar ratingBar = helper.getView(R.id.ratebar);
        final TextView tv_grade = helper.getView(R.id.tv_grade);

        // One score drives both the text and the stars. For example, 4.5 is shown as "4.5" and
        // sets the rating bar to 4.5.
        float score = item.getScore();
        tv_grade.setText(score + "");
        ratingBar.setRating(score);
        helper.setText(R.id.tv_feature, item.getTese());
        helper.setText(R.id.tv_distance, item.getDistance());
        helper.setText(R.id.tv_location, item.getAddress());
        // A new listener is created on each bind and captures this item, so a tap opens the row's
        // current data. mContext must be a BaseActivity.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FieldDetailActivity.showActivity((BaseActivity) mContext, item.getFishing_id());
            }
        });
    }
}
