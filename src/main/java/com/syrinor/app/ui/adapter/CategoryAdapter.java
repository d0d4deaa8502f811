/*
 * Shows category cells with a title and an image loaded by Glide. convert fills in the content.
 * onBindViewHolder first calls super, which runs convert, then resizes each cell from the screen
 * width: a quarter of the width wide, 10 dp shorter, with a square image half the cell width.
 */
package com.syrinor.app.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.bean.BannerBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<BannerBean.ListBean, BaseViewHolder> {

    public CategoryAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The sizes are reapplied on every bind, after the content, so recycled cells stay sized
        // to the current screen width.
        super.onBindViewHolder(holder, position, payloads);
        LinearLayout ll_container = holder.getView(R.id.ll_container);
        ImageView eiv_img = holder.getView(R.id.eiv_img);

        // On a 1080 px screen: 1080/4 = 270 px wide, and at density 3 the height is 270 − 30 = 240
        // px.
        int width = ScreenUtils.getScreenWidth() / 4;
        ViewGroup.LayoutParams layoutParams = ll_container.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width - SizeUtils.dp2px(10);
        ll_container.setLayoutParams(layoutParams);

        // Integer division twice: 1080/4/2 = 135, giving a 135 px square image.
        width = ScreenUtils.getScreenWidth() / 4 / 2;
        ViewGroup.LayoutParams layoutParam1s = eiv_img.getLayoutParams();
        layoutParam1s.width = width;
        layoutParam1s.height = width;
        eiv_img.setLayoutParams(layoutParam1s);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean.ListBean item) {
        ImageView eiv_img = helper.getView(R.id.eiv_img);
        helper.setText(R.id.tv_title, item.getTitle());
        Glide.with(mContext).load(item.getImgurl()).asBitmap().into(eiv_img);
    }

}
