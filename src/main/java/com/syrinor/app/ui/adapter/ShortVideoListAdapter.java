/*
 * Renders a two-column feed of short-video items. Each cell shows a click count, the text with
 * emoji, an optional location, a cover image sized to the video's aspect ratio and the poster's
 * avatar and nickname. The cover width is half the screen less margins. Its height follows the
 * video's height-to-width ratio, or 1.45 when the ratio is unknown, and it is capped at 1.45 times
 * the width.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class ShortVideoListAdapter extends BaseQuickAdapter<DynamicFeedItem,BaseViewHolder> {
	public ShortVideoListAdapter(int layoutResId) {
		super(layoutResId);
	}


	@Override
	protected void convert(BaseViewHolder helper, DynamicFeedItem item) {
		EaseImageView eiv_img = (EaseImageView) helper.getView(R.id.eiv_img);
		TextView tv_location = (TextView) helper.getView(R.id.tv_location);
		EaseImageView eiv_head = (EaseImageView) helper.getView(R.id.eiv_head);
		TextView tv_nick = (TextView) helper.getView(R.id.tv_nick);
		TextView tv_num = (TextView) helper.getView(R.id.tv_num);
		TextView tv_content = (TextView) helper.getView(R.id.tv_content);
		tv_num.setText(AppUtils2.formatWanCount(item.getClick()));
		// Emoji are drawn at 1.2 times the content's text size.
		tv_content.setText(EaseSmileUtils.getSmiledText(mContext,item.getContent(),((int)(tv_content.getTextSize()*1.2))));
		String location_address = item.getLocation_address();
		if (TextUtils.isEmpty(location_address)){
			tv_location.setVisibility(View.GONE);
		}else {
			tv_location.setVisibility(View.VISIBLE);
			tv_location.setText(location_address);
		}
		List<String> photolist = item.getPhotolist();
		// With no photos, the cover image view is not resized or loaded.
		if (photolist != null && photolist.size() > 0) {
			ViewGroup.LayoutParams layoutParams = eiv_img.getLayoutParams();
			// Hidden while its size is changed, then shown again once the new layout params are
			// set.
			eiv_img.setVisibility(View.INVISIBLE);
			// Example: 1080px screen at density 3 gives (1080 - 108) / 2 = 486 wide and a cap of
			// (int)(486 * 1.45) = 704.
			int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36)) / 2;
			int maxHeight = (int) (width * 1.45f);
			float ratio = 1.45f;
			// Both video dimensions must be positive to use their ratio; a 1080x1920 video gives
			// 1920/1080 ≈ 1.78.
			if (item.video_width>0 && item.video_height>0){
				ratio=item.video_height*1f/item.video_width;
			}
			int height = (int) (width * ratio);
		// Covers taller than the cap get a clip rectangle worked out from the gap between the two
		// heights, and the height is set to the cap; the 1.78 example gives 865, so the height
		// becomes 704.
		if (height> maxHeight){
				int margin = (maxHeight-height)/2;
				Rect rect = new Rect(0,margin, width, maxHeight-margin);
				eiv_img.setClipBounds(rect);
				height=maxHeight;
			}
			layoutParams.width = width;
			layoutParams.height = height;
			eiv_img.setLayoutParams(layoutParams);
			eiv_img.setVisibility(View.VISIBLE);
			// Only the first photo is loaded, requested at screen-width size in both dimensions.
			com.bumptech.glide.Glide.with(mContext).load(photolist.get(0)).override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()).into(eiv_img);
		}
		FisherInfoBean userInfo = item.getUserinfo();
		// The nickname and avatar are set only when the item carries user info.
		if (userInfo!=null){
			tv_nick.setText(userInfo.getNickname());
			com.bumptech.glide.Glide.with(mContext).load(userInfo.getHeadimg()).override(150,150).into(eiv_head);
		}
	}
}
