/*
 * Renders selectable topic chips for QuestionItem entries. The chip whose item id equals
 * selectedId gets the themed background and white text. Every other chip gets the gray style.
 */
package com.syrinor.app.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.QuestionItem;

public class SelectTopicAdapter extends BaseQuickAdapter<QuestionItem,BaseViewHolder> {
	private int selectedPosition = -1;
	/**
	 * Defaults to 0, so an item whose id is 0 is drawn as selected until setSelectedId is called.
	 */
	private int selectedId;

	public SelectTopicAdapter(@LayoutRes int layoutResId) {
		super(layoutResId);

	}


	@Override
	protected void convert(BaseViewHolder helper, QuestionItem item) {
		helper.getLayoutPosition();
		TextView tvText = (TextView) helper.getView(R.id.tv_text);
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvText.getLayoutParams();
		// Margins of 10dp below and 8dp to the right are set again on every bind, whatever the
		// layout file declares.
		linearParams.bottomMargin = SizeUtils.dp2px(10);
		linearParams.rightMargin = SizeUtils.dp2px(8);
		tvText.setLayoutParams(linearParams);
		tvText.setText(item.getName());
		// Selection is matched by id, not by row, so it stays on the same item when the list order
		// changes.
		if (selectedId == item.getId()){
			tvText.setBackgroundResource(R.drawable.shape_corner5_sotheme);
			tvText.setTextColor(mContext.getResources().getColor(R.color.white));
		}else {
			tvText.setTextColor(mContext.getResources().getColor(R.color.color_desc));
			tvText.setBackgroundResource(R.drawable.shape_corner_sogray);
		}
	}

	public int getSelectedId() {
		return selectedId;
	}

	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
		// Redraws every row, because the row that was selected before is not tracked.
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
}
