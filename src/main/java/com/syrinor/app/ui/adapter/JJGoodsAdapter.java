/*
 * Binds shop items into grid cards. Each card shows the seller name and avatar, the title, a price
 * line with the original price struck through, a formatted count, tag views built from
 * comma-separated labels, and a square cover image. Two values are computed on the first bind and
 * then reused for every row: the tag LayoutParams shared by all tag views, and the cover size in
 * pixels. Views in recycled holders are reset on each bind, and the tag container is emptied
 * before it is refilled.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.GoodsShowData;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.JJFlowLayout;
import com.syrinor.app.view.SuperTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JJGoodsAdapter extends BaseQuickAdapter<GoodsShowData.ShopItem, BaseViewHolder> {
    private List<GoodsShowData.ShopItem> goodsList = new ArrayList<>();
    private Map<Integer, Integer> selectionMap = new HashMap<>();
    /**
     * 0 means not yet computed; it is set once from the display width and reused by every row.
     */
    private int imageSize;
    private int layoutRes;
    /**
     * Every tag view in every row points at this one object, so changing its margins changes all
     * tags.
     */
    private LinearLayout.LayoutParams tagLayoutParams;

    public JJGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsShowData.ShopItem> data) {
        super(layoutResId, data);
        this.layoutRes = layoutResId;
        this.goodsList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsShowData.ShopItem item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvGoodsDesc = helper.getView(R.id.tv_goods_desc);
        JJFlowLayout layoutTagFlow = helper.getView(R.id.fl_tag_flow);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView eivHead = helper.getView(R.id.eiv_head);
        TextView tvViewNum = helper.getView(R.id.tv_view_num);

        helper.getLayoutPosition();

        tvName.setText(item.getNickname());
        tvGoodsDesc.setText(item.getTitle());
        // SpanUtils styles apply to the text appended just before them, so only the current price
        // is 16sp and black, and only the original price gets the strikethrough.
        tvPrice.setText(new SpanUtils()
                .append("¥" + item.getPrice())
                .setFontSize(16, true)
                .setForegroundColor(Color.BLACK)
                .appendSpace(5)
                .append("¥" + item.getOrig_price()).setStrikethrough()
                .create());
        tvViewNum.setText(AppUtils2.formatWanCount(item.getGrass_count()));

        // The avatar is decoded as a bitmap at 150 by 150.
        Glide.with(mContext).load(item.getHeadimg()).asBitmap().override(150, 150).into(eivHead);

        String labels = item.getLabels();
        if (!TextUtils.isEmpty(labels)) {
            if (tagLayoutParams == null) {
                tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagLayoutParams.rightMargin = SizeUtils.dp2px(5);
                tagLayoutParams.topMargin = SizeUtils.dp2px(2);
                tagLayoutParams.bottomMargin = SizeUtils.dp2px(3);
            }
            layoutTagFlow.setVisibility(View.VISIBLE);
            // A recycled holder still holds the previous item's tags, so they are removed first.
            // For example "a,b" makes two tags; "a," makes one, because split drops trailing empty
            // strings; ",a" makes an empty first tag.
            layoutTagFlow.removeAllViews();
            for (String tagStr : labels.split(",")) {
                SuperTextView tvTag = new SuperTextView(mContext);
                tvTag.setLayoutParams(tagLayoutParams);
                tvTag.setText(tagStr);
                tvTag.setTextSize(11);
                tvTag.setStrokeWidth(3);
                tvTag.setStrokeColor(Color.parseColor("#f1f1f1"));
                tvTag.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                tvTag.setCorner(10);
                tvTag.setPadding(15, 3, 15, 3);
                layoutTagFlow.addView(tvTag);
            }
        } else {
            // Without labels the container is hidden, and any old tag views stay in it but are not
            // shown.
            layoutTagFlow.setVisibility(View.GONE);
        }

        if (imageSize==0 && mContext!=null) {
            // Half the display width minus 20dp, for two columns; e.g. 1080 px at density 3 gives
            // 540 - 60 = 480 px square.
            imageSize = (AppConstants.DISPLAY_WIDTH/2 - SizeUtils.dp2px(20));
        }
        Glide.with(mContext).load(item.getFile_path()).override(imageSize, imageSize)
                .error(R.drawable.picture_load_error)
                .into(ivImage);
        ivImage.requestLayout();

    }


}
