/*
 * Binds short-video feed entries into fixed-size cards. Each card shows the caption, with emoji
 * rendered through EaseSmileUtils, and the first photo of the entry as its cover. The card size is
 * recomputed from the screen width on every bind.
 */
package com.syrinor.app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

public class HomeShortVideoListAdapter extends BaseQuickAdapter<DynamicFeedItem, BaseViewHolder> {

    public HomeShortVideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicFeedItem item) {
        ImageView imageview = helper.getView(R.id.imageview);
        TextView tvContent =  helper.getView(R.id.tv_content);
        ConstraintLayout constlRoot = helper.getView(R.id.constl_root);
        // Emoji images are sized at 1.2 times the caption's text size in pixels.
        tvContent.setText(EaseSmileUtils.getSmiledText(mContext, item.getContent(), (int) (tvContent.getTextSize()*1.2)));

        List<String> photolist = item.getPhotolist();
        // Only the first photo serves as the cover; a null or empty photo list leaves the value
        // set here.
        String coverUrl = "";
        if (photolist != null && photolist.size() > 0) {
            coverUrl = item.getPhotolist().get(0);
        }
        ViewGroup.LayoutParams layoutParams1 = constlRoot.getLayoutParams();
        // Width is 40% of the screen and height is 1.5 times that, e.g. a 1080 px screen gives 432
        // by 648.
        layoutParams1.width = (int) (ScreenUtils.getScreenWidth() * 0.4f);
        layoutParams1.height =  (int ) ((float) layoutParams1.width * 1.5f);
        constlRoot.setLayoutParams(layoutParams1);
        Glide.with(mContext).load(coverUrl).error(R.drawable.default_bg_zhengfang).into(imageview);
    }
}
