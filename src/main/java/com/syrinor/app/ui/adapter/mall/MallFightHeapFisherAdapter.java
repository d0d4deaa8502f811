/*
 * Shows the avatars of a group's users in a row, with the title label visible only on the row at
 * highlightPosition. An avatar size from setAvatarSize resizes each avatar, and a blank avatar URL
 * loads the default head drawable instead.
 */
package com.syrinor.app.ui.adapter.mall;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.UserBriefInfo;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * 功能 商城
 */
public class MallFightHeapFisherAdapter extends BaseQuickAdapter<UserBriefInfo, BaseViewHolder> {
	private int highlightPosition = -1; // 不需要初始高亮就 -1
	private int avatarSize;
	private int extraSize;

	public MallFightHeapFisherAdapter(int layoutResId) {
		super(layoutResId);
	}

	/**
	 * Must be set before rows bind; 0 or less keeps the layout's own size.
	 */
	public void setAvatarSize(int px) { this.avatarSize = px; }

	public void setHighlightPosition(int position) {
		this.highlightPosition = position;
	}

	@Override
	public int getItemCount() {
		return super.getItemCount();
	}

	@Override
	protected void convert(BaseViewHolder holder, UserBriefInfo fisher) {
		int position = holder.getLayoutPosition();
		EaseImageView eivHead = holder.getView(R.id.eiv_head);
		TextView stvTitle = holder.getView(R.id.stv_title);

		// Both branches set visibility, so a reused holder cannot keep a stale label.
		if (position == highlightPosition) {
			stvTitle.setVisibility(View.VISIBLE);
		} else {
			stvTitle.setVisibility(View.GONE);
		}
		// 应用头像大小
		if (avatarSize > 0) {
			ViewGroup.LayoutParams lp = eivHead.getLayoutParams();
			lp.width = avatarSize;
			lp.height = avatarSize;
			eivHead.setLayoutParams(lp);
		}
		// 显示头像
		if (TextUtils.isEmpty(fisher.getHeadimg())) {
			// With no URL the drawable is loaded directly, so no placeholder is needed.
			Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_fight_default_head_small)).error(R.drawable.icon_fight_default_head_small).override(150, 150).into(eivHead);
		} else {
			Glide.with(mContext).load(fisher.getHeadimg()).placeholder(R.drawable.icon_fight_default_head_small).error(R.drawable.icon_fight_default_head_small).override(150, 150).into(eivHead);
		}
	}

	/**
	 * A highlightPosition of -1 or outside the list shows no label on any row.
	 */
	public MallFightHeapFisherAdapter(int layoutResId, int extraSize, int highlightPosition) {
		super(layoutResId);
		this.extraSize = extraSize;
		this.highlightPosition = highlightPosition;
	}
}
