/*
 * Renders a two-column product card with the product image, a title, the seller's avatar and
 * nickname, a view count, a price line and a row of label tags. The tags come from a
 * comma-separated string and are rebuilt on each bind. The image size is worked out on the first
 * bind from the screen width and reused for every later card. One LayoutParams instance is shared
 * by all tag views.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.JJFlowLayout;
import com.syrinor.app.view.SuperTextView;

public class ShoppingShowListAdapter extends BaseQuickAdapter<ShopListBean,BaseViewHolder>  {
	/**
	 * Stays 0 until the first bind with a context, then holds the square image size in pixels.
	 */
	private int imageSize ;
	/**
	 * Created lazily and shared by every tag view in every row, so changing it changes all tags at
	 * once.
	 */
	private LinearLayout.LayoutParams tagLayoutParams;

	public ShoppingShowListAdapter(@LayoutRes int layoutResId) {
		super(layoutResId);
	}


	@Override
	protected void convert(BaseViewHolder holder, ShopListBean shopListBean) {
		ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
		TextView tv_goods_desc = (TextView) holder.getView(R.id.tv_goods_desc);
		JJFlowLayout fl_tag_flow = (JJFlowLayout) holder.getView(R.id.fl_tag_flow);
		TextView tv_name = (TextView) holder.getView(R.id.tv_name);
		ImageView eiv_head = (ImageView) holder.getView(R.id.eiv_head);
		TextView tv_view_num = (TextView) holder.getView(R.id.tv_view_num);
		TextView tv_price = (TextView) holder.getView(R.id.tv_price);
		holder.getLayoutPosition();
		tv_name.setText(shopListBean.getNickname());
		tv_goods_desc.setText(shopListBean.getTitle());
		tv_view_num.setText(AppUtils2.formatWanCount(shopListBean.getGrass_count()));
		LogUtils.e(BaseQuickAdapter.TAG,shopListBean.getPrice());
		// Builds one line: the current price at 16dp in black, a 5-unit gap, then the original
		// price struck through; price "29.9" and original "59" give "¥29.9", the gap, then "¥59".
		tv_price.setText(new SpanUtils().append("¥"+shopListBean.getPrice()).setFontSize(16,true).setForegroundColor(Color.BLACK).appendSpace(5).append("¥"+shopListBean.getOrig_price()).setStrikethrough().create());
		com.bumptech.glide.Glide.with(mContext).load(shopListBean.getHeadimg()).asBitmap().override(150,150).into(eiv_head);
		String labels = shopListBean.getLabels();
		// An empty or null labels string hides the tag row.
		if (!TextUtils.isEmpty(labels)){
			if (tagLayoutParams ==null){
				tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				tagLayoutParams.rightMargin = SizeUtils.dp2px(5);
				tagLayoutParams.topMargin = SizeUtils.dp2px(2);
				tagLayoutParams.bottomMargin = SizeUtils.dp2px(3);
			}
			fl_tag_flow.setVisibility(View.VISIBLE);
			// The holder may be recycled, so the tags of the previous product are cleared before
			// new ones are added.
			fl_tag_flow.removeAllViews();
			// Every comma makes a new tag; "a,,b" gives three entries, the middle one empty, so a
			// blank tag is drawn.
			String[] split = labels.split(",");
			for (String tag : split) {
				SuperTextView tagView = new SuperTextView(mContext);
				tagView.setLayoutParams(tagLayoutParams);
				tagView.setText(tag);
				tagView.setTextSize(11);
				tagView.setStrokeWidth(SizeUtils.dp2px(1));
				tagView.setStrokeColor(Color.parseColor("#f1f1f1"));
				tagView.setTextColor(mContext.getResources().getColor(R.color.color_desc));
				tagView.setCorner(10);
				tagView.setPadding(15,3,15,3);
				fl_tag_flow.addView(tagView);
			}
		}else{
			fl_tag_flow.setVisibility(View.GONE);
		}
		// Example: 1080px screen width at density 3 gives 540 - 60 = 480px.
		if (imageSize==0){
			if (mContext !=null){
				imageSize = ScreenUtils.getScreenWidth()/2-SizeUtils.dp2px(20);
			}
		}
		com.bumptech.glide.Glide.with(mContext).load(shopListBean.getFile_path()).override(imageSize,imageSize).error(R.drawable.picture_load_error).into(iv_image);
		// Asks for a new layout pass so the image view is measured again with the loaded content.
		iv_image.requestLayout();
	}
}
