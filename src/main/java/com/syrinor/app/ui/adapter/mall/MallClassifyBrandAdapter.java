/*
 * Shows brands as cells with a square logo sized from the screen width and the brand name. Tapping
 * a cell opens MallShowListActivity with the brand id, the brand name as title and the string from
 * setSourceFrom. The source is read when the tap happens, not when the row is bound.
 */
package com.syrinor.app.ui.adapter.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.ui.activity.mall.MallShowListActivity;
import com.syrinor.app.utils.AppConstants;

/**
 * 功能 商场
 */
public class MallClassifyBrandAdapter extends BaseQuickAdapter<BrandInfoBean, BaseViewHolder> {
	/**
	 * Forwarded as the EXTRA_ID extra. It stays null until setSourceFrom is called.
	 */
	private String sourceFrom;

	public MallClassifyBrandAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(BaseViewHolder holder, final BrandInfoBean brand) {
		TextView tvName = holder.getView(R.id.tv_name);
		ImageView ivImage = holder.getView(R.id.iv_image);
		//设置宽高
		LinearLayout.LayoutParams vl = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
		// Square icon whose side is DISPLAY_WIDTH / 9; integer division drops any remainder.
		vl.width = vl.height = AppConstants.DISPLAY_WIDTH / 9;
		ivImage.setLayoutParams(vl);
		//设置图标
		Glide.with(mContext).load(brand.getLogo())
				.asBitmap()
				.error(R.drawable.picture_load_error)
				.override(150, 150)
				.into(ivImage);
		//设置图标下的文字
		tvName.setText(brand.getName());
		// The cast below needs mContext to be a BaseActivity; any other context fails with
		// ClassCastException on tap.
		holder.setOnClickListener(R.id.container, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, MallShowListActivity.class);
				//品牌的ID
				intent.putExtra("brandid", brand.getBrand_id());
				intent.putExtra(AppConstants.EXTRA_ID, sourceFrom);
				intent.putExtra("title", brand.getName());
				mContext.startActivity(intent);
				((BaseActivity) mContext).smoothEntry();
			}
		});
	}

	/**
	 * Applies to rows already bound too, because their click handlers read the field when clicked.
	 */
	public void setSourceFrom(String from) {
		this.sourceFrom = from;
	}
}
