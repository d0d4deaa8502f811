/*
 * Binds footprint records, where each row shows how long ago the visit happened. If the record has
 * a comment, the row also shows the user's own rating, the comment text and a nested photo grid;
 * otherwise that block is hidden. Each row then shows the place's name, features, field-type name,
 * overall score and address. The field-type name is looked up by id in a JSON list stored in
 * SharedPreferences and parsed with a Gson instance created on first use. The write-comment button
 * opens MyShopCommentActivity with the place's name, thumbnail and id.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FishingRecordBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.MyShopCommentActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SimpleRatingBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

public class FootPrintAdapter extends BaseQuickAdapter<FishingRecordBean, BaseViewHolder> {


    /**
     * Created lazily in convert and reused for every later bind of this adapter.
     */
    private Gson gson;

    public FootPrintAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);


    }

    @Override
    protected void convert(BaseViewHolder helper, final FishingRecordBean item) {


        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_foot_type = helper.getView(R.id.tv_foot_type);
        LinearLayout ll_show_comment = helper.getView(R.id.ll_show_comment);
        tv_time.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));
        // is_comm 0 means the user only visited; any other value shows the comment block with the
        // user's own score.
        if (item.getIs_comm() == 0) {
            ll_show_comment.setVisibility(View.GONE);
            tv_foot_type.setText("去过这里");
        } else {
            ll_show_comment.setVisibility(View.VISIBLE);
            tv_foot_type.setText("发布了点评");

            SimpleRatingBar ratebar = helper.getView(R.id.ratebar_my);
            TextView tv_grade_my = helper.getView(R.id.tv_grade_my);
            TextView tv_content = helper.getView(R.id.tv_content);
            RecyclerView recycle_footprint_pic = helper.getView(R.id.recycle_footprint_pic);
            ratebar.setRating(item.getMyscore());
            tv_grade_my.setText(item.getMyscore() + "分");
            tv_content.setText(item.getContent());
            // Comment rows get a new three-column layout manager and photo adapter each time they
            // are bound.
            recycle_footprint_pic.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            BaseQuickAdapter<String, BaseViewHolder> picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_image_foot) {
                @Override
                protected void convert(BaseViewHolder helper, String s) {
                    final int index = helper.getLayoutPosition();
                    EaseImageView sele_img = helper.getView(R.id.eiv_img);
                    LinearLayout ll_root = helper.getView(R.id.ll_root);
                    // The container and the image are both set to the same square side, a 4.5th of
                    // the screen width; 1080 px gives 240 px.
                    final int iconWidth = (int) (ScreenUtils.getScreenWidth() / 4.5);
                    ViewGroup.LayoutParams eiv_layoutParams = ll_root.getLayoutParams();
                    eiv_layoutParams.height = iconWidth;
                    eiv_layoutParams.width = iconWidth;
                    ll_root.setLayoutParams(eiv_layoutParams);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sele_img.getLayoutParams();
                    lp.width = iconWidth;
                    lp.height = iconWidth;
                    sele_img.setLayoutParams(lp);
                    com.bumptech.glide.Glide.with(mContext).load(s).override(150, 150).into(sele_img);
                    sele_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is the tapped photo's position in the grid. The cast needs
                            // getData() to be an ArrayList.
                            ImagePagerActivity.show((BaseActivity) mContext, (ArrayList<String>) getData(), index);
                        }
                    });

                }
            };
            recycle_footprint_pic.setAdapter(picAdapter);
            // The photo list is given after the adapter is attached, so the grid shows the current
            // record's photos even when the row was recycled.
            picAdapter.setNewData(item.getFile_path());
        }

        TextView tv_res_name = helper.getView(R.id.tv_res_name);
        TextView stv_field_type = helper.getView(R.id.stv_field_type);
        SimpleRatingBar ratebar = helper.getView(R.id.ratebar);
        TextView tv_grade = helper.getView(R.id.tv_grade);
        TextView tv_feature = helper.getView(R.id.tv_feature);
        TextView tv_location = helper.getView(R.id.tv_location);
        TextView stv_write_comment = helper.getView(R.id.stv_write_comment);
        tv_res_name.setText(item.getName());
        tv_feature.setText(item.getTese());

        if (gson == null) {
            gson = new Gson();
        }
        // The field-type list is read and parsed again on every bind. While none is stored under
        // "Field_TYPE" in "sp_init", it is empty and the fallback name below stays.
        List<InitInfoBean.InitData.FieldType> fieldTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE", "[]"),
                new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
                }.getType());

        int fishing_type = item.getFishing_type();
        // The first entry whose id equals fishing_type supplies the name, and the loop stops
        // there; with no match, the name stays "水库".
        String name = "水库";
        for (InitInfoBean.InitData.FieldType fieldType : fieldTypes) {
            if (fishing_type == fieldType.getId()) {
                name = fieldType.getValue();
                break;
            }
        }
        stv_field_type.setText(name);
        ratebar.setRating(item.getScore());
        tv_grade.setText(item.getScore() + "分");
        tv_location.setText(item.getAddress());
        stv_write_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity gets the place name as "nickname", its thumbnail as
                // "headimg", its id as "shopid" and type true. These keys must match what that
                // activity reads.
                Intent intent = new Intent(mContext, MyShopCommentActivity.class);
                intent.putExtra("nickname", item.getName());
                intent.putExtra("headimg", item.getThumb());
                intent.putExtra("shopid", item.getFishing_id());
                intent.putExtra("type", true);
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });

    }

}
