/*
 * Binds each viewer entry to a round avatar fixed at 40dp square, loaded with Glide as a bitmap.
 */
package com.syrinor.app.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FisherDetailBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class VisitorHoriAdapter extends BaseQuickAdapter<FisherDetailBean.ViewerItem,BaseViewHolder> {

    public VisitorHoriAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder hold, FisherDetailBean.ViewerItem fisherCommentsBean) {
        EaseImageView img = hold.getView(R.id.eiv_img);
        // The cast requires the image's parent to be a LinearLayout. The size is reset on every
        // bind, so recycled views always end up 40dp square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(40);
        layoutParams.height = SizeUtils.dp2px(40);
        img.setLayoutParams(layoutParams);
        img.setShapeType(1);

        // Decoded at 150 by 150 pixels, with un_login_head shown while loading and when the load
        // fails.
        com.bumptech.glide.Glide.with(mContext)
                .load(fisherCommentsBean.getHeadimg()).asBitmap().override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head)
                .into(img);
    }

}
