/*
 * Binds goods cells for award listings in one of two layouts. In mode 0 each image is 32% of
 * screen width, and only position 0 is drawn plain while later cells get red text and a red
 * border. In mode 1 the screen width is split evenly across all items, every cell is red-bordered,
 * and prices carry x1, or x2 on the last item. getItemCount switches to mode 1 as soon as there
 * are more than two items, and hideText and hidePrice hide the title and price.
 */
package com.syrinor.app.ui.adapter.award;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.award.AwardGoods;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class AwardShowGoodsAdapter extends BaseQuickAdapter<AwardGoods, BaseViewHolder> {

    /**
     * 展示模式，商品多于两个时为1
     */
    private int layoutMode;
    private boolean hideText;
    private boolean hidePrice;

    /**
     * Does not refresh; getItemCount sets the mode to 1 once there are more than two items, and
     * only this setter can set it back.
     */
    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setHidePrice(boolean hidePrice) {
        this.hidePrice = hidePrice;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        final int itemCount = mData.size();
        // RecyclerView asks for the count before binding, so the mode is already set when convert
        // runs.
        if (itemCount > 2) {
            layoutMode = 1;
        }

        return itemCount;
    }

    public AwardShowGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }


    public AwardShowGoodsAdapter(int layoutResId, boolean hideText) {
        super(layoutResId);
        this.hideText = hideText;
    }

    public void setHideText(boolean hideText) {
        this.hideText = hideText;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardGoods item) {
        final int pos = helper.getLayoutPosition();
        final EaseImageView eivImg = helper.getView(R.id.eiv_img);
        final TextView tvGoodsType = helper.getView(R.id.tv_goods_type);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        final TextView tvPrice = helper.getView(R.id.tv_price);
        tvGoodsType.setText(item.getT());

        int imgSize;
        if (layoutMode == 0) {

            // E.g. a 1080px-wide screen gives 345px images.
            imgSize = (int) (ScreenUtils.getScreenWidth() * 0.32f);

            if (pos != 0) {
                tvGoodsType.setTextColor(Color.RED);
                tvTitle.setTextColor(Color.BLACK);

                eivImg.setBorderColor(Color.RED);
                eivImg.setBorderWidth(SizeUtils.dp2px(1));
            } else {
                tvGoodsType.setTextColor(Color.BLACK);
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_desc));

                eivImg.setBorderWidth(SizeUtils.dp2px(0));
            }
        } else {
            final int size = getData().size();
            // The width is split across all items minus 24dp, e.g. a 1080px-wide screen, 3 items
            // and 72px for 24dp give 360 - 72 = 288px.
            imgSize = ScreenUtils.getScreenWidth() / size - SizeUtils.dp2px(24);
            tvGoodsType.setTextColor(Color.RED);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            eivImg.setBorderColor(Color.RED);
            eivImg.setBorderWidth(SizeUtils.dp2px(1));
        }

        // The view size and Glide's override both use imgSize so the loaded bitmap matches the
        // drawn size.
        ViewGroup.LayoutParams layoutParams = eivImg.getLayoutParams();
        layoutParams.width = imgSize;
        layoutParams.height = imgSize;
        eivImg.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(item.getImg())
                .override(imgSize, imgSize)
                .into(eivImg);

        if (hideText) {
            tvTitle.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getName());
            if (layoutMode == 1) {
                final List<AwardGoods> datas = getData();
                final int size = datas.size();
                // Mode 1 marks the last item x2 and all others x1, e.g. three items give x1, x1,
                // x2.
                if (pos == size - 1) {
                    tvPrice.setText(mContext.getResources().getString(R.string.RMB) + item.getPrice() + "x2");
                } else {
                    tvPrice.setText(mContext.getResources().getString(R.string.RMB) + item.getPrice() + "x1");
                }
            }else{
                tvPrice.setText(mContext.getResources().getString(R.string.RMB) + item.getPrice());
            }
        }

        // Checked after the hideText branch, so it hides the price even when hideText is false.
        if (hidePrice) {
            tvPrice.setVisibility(View.GONE);
        }
    }

}
