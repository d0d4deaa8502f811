/*
 * Binds the growth-task list. Each row's title is its String item, while the description, action
 * label and icon come from three parallel arrays at the row's layout position.
 */
package com.syrinor.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;

public class MyGrowthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MyGrowthAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    private String[] arr = new String[]{ "经验值最多+1000点", "3张合格封面照+1000点", "首次发布服务+1000点/次","购买并完成服务+500点/次","经验值最高+5000点/条","邀请钓友加入最高+7500点/人"
            ,"经验值最多加200点/次", "添加钓场且经核准+5000点/条", "首次发布二手装备+1000点"};

    private String[] arrTodo = new String[]{"去完善", "去上传", "去发布", "去购买", "去发布", "去邀请", "去点评", "去添加", "去发布"};

    private int[] imgs = new int[]{R.drawable.icon_info_finish, R.drawable.icon_upload_pic, R.drawable.icon_pub_service,
            R.drawable.icon_buy_service, R.drawable.icon_pub_service, R.drawable.icon_join_fisher,
            R.drawable.icon_comment_field, R.drawable.icon_add_field, R.drawable.icon_pub_service};

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Used as the index into arr, arrTodo and imgs, which hold nine entries each; positions
        // must stay within 0 to 8, or the lookups throw ArrayIndexOutOfBoundsException.
        int position = helper.getLayoutPosition();// 直接get方法，不要再加1

        helper.setText(R.id.tv_title, item)
                .setText(R.id.tv_desc, arr[position])
                .setText(R.id.stv_todo, arrTodo[position]);
        // The resource id is boxed to Integer so Glide treats it as a drawable resource id, not as
        // a path string.
        com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(imgs[position])).asBitmap().into((ImageView) helper.getView(R.id.iv_img));
    }
}
