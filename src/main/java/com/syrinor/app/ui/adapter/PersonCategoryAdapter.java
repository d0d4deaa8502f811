/*
 * Binds a fixed menu of titled entries, each with an icon from a resource array passed in
 * alongside the titles and matched by row position. The row at position 9 can also show a
 * not-finished tag driven by a stored photo count.
 */
package com.syrinor.app.ui.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class PersonCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int[] iconResIds;

    /**
     * resIds is indexed by layout position, so it needs at least as many entries as there are
     * titles.
     */
    public PersonCategoryAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, int[] resIds) {
        super(layoutResId, data);
        this.iconResIds = resIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        EaseImageView ivImg = (EaseImageView) helper.getView(R.id.eiv_img);
        helper.setText(R.id.tv_title, item);
        int position = helper.getLayoutPosition();
        // Both tags are hidden first because rows are recycled; only position 9 may turn one back
        // on.
        helper.setVisible(R.id.iv_redpacket, false);
        helper.setVisible(R.id.tv_unfinished, false);
        if (position == 9) {
            // 我的图片相册
            String my_photo_count = SPUtils.getInstance().getString("my_photo_count");
            // A missing or empty stored value counts as 0, while a stored value that is not an
            // integer makes parseInt throw. With a count of 2 the tag shows; with 3 it stays
            // hidden.
            int countMyPhoto = Integer.parseInt(TextUtils.isEmpty(my_photo_count) ? "0" : my_photo_count);
            if (countMyPhoto < 3) {
                helper.setVisible(R.id.tv_unfinished, true);
            } else {
                helper.setVisible(R.id.tv_unfinished, false);
            }
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ivImg.getLayoutParams();
        int dp2px = SizeUtils.dp2px(35);
        param.width = dp2px;
        param.height = dp2px;
        ivImg.setLayoutParams(param);
        com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(iconResIds[position])).asBitmap().override(150, 150).into(ivImg);

    }

    private boolean enabled;

}
