/*
 * Lays out home-screen category shortcuts, one per title string, with each icon taken from the
 * resource array at the same adapter position. Each icon is sized to a ninth of the screen width.
 * The click target is chosen by position: the first three start activities, and the next two open
 * web pages in JJWebView instead.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.SecondHandShoppingActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.WeatherInfoActivity;
import com.syrinor.app.view.JJWebView;
import com.hyphenate.easeui.widget.EaseImageView;

public class HomeCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Indexed by layout position, so it needs at least as many entries as there are titles.
     */
    private int[] iconResIds;

    public HomeCategoryAdapter(int[] iconResIds, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.iconResIds = iconResIds;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        final int position = baseViewHolder.getLayoutPosition();
        ImageView iconImg = (EaseImageView) baseViewHolder.getView(R.id.riv_star_head);
        TextView title = baseViewHolder.getView(R.id.tv_star_name);
        int screenWidth = ScreenUtils.getScreenWidth();
        // On a 1080-pixel-wide screen this gives square 120-pixel icons.
        int itemWidth = screenWidth / 9;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iconImg.getLayoutParams();
        linearParams.width = itemWidth;
        linearParams.height = itemWidth;
        iconImg.setLayoutParams(linearParams);
        title.setText(s);
        title.setTextSize(11);
        // Glide decodes the icon resource at 150x150 rather than at its full size, then fits it
        // into the smaller view.
        Glide.with(mContext).load(iconResIds[position]).asBitmap()
                .override(150, 150)
                .into(iconImg);

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // position is captured at bind time. Each case either sets the intent's target
                // class, or opens the web view and returns before the activity start below.
                switch (position) {
                    case 0:
                        intent.setClass(mContext, WeatherInfoActivity.class);
                        break;
                    case 1:
                        intent.putExtra("tid", 19);
                        intent.setClass(mContext, TopicDetailActivity.class);
                        break;
                        // 二手交易
                    case 2:
                        intent.setClass(mContext, SecondHandShoppingActivity.class);
                        break;

                    case 3:
                        JJWebView.show((BaseActivity) mContext, "https://h5.app.example/live/kuailechuidiao/");

                        return;
                    //商城
                    case 4:
                        JJWebView.show((BaseActivity) mContext, "https://h5.app.example/shop/");

                        return;
                }
                // smoothEntry runs only after startActivity, and it also relies on mContext being
                // a BaseActivity.
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();

            }
        });


    }

}
