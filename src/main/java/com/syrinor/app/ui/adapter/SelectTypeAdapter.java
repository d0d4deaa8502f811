/*
 * Shows charge options as fixed-size chips, each one fifth of the screen wide. The selected chip
 * is tracked by its layout position. Each chip's text view is registered for child clicks, so the
 * host can call setSelectedPosition, which redraws the list with the new highlight.
 */
package com.syrinor.app.ui.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.InitInfoBean;

public class SelectTypeAdapter extends BaseQuickAdapter<InitInfoBean.InitData.ChargeGroup.ChargeOption,BaseViewHolder> {
	/**
	 * Used as a pixel value for the top and bottom margins; the second constructor takes it
	 * unconverted, so callers must pass pixels.
	 */
	int itemMargin = SizeUtils.dp2px(5);
	/**
	 * -1 means no chip is selected.
	 */
	int selectedPosition = -1;

	public SelectTypeAdapter(@LayoutRes int layoutResId) {
		super(layoutResId);

	}

	public SelectTypeAdapter(@LayoutRes int layoutResId,int itemMargin) {
		super(layoutResId);
		this.itemMargin=itemMargin;
	}


	@Override
	protected void convert(BaseViewHolder helper, InitInfoBean.InitData.ChargeGroup.ChargeOption item) {
		TextView tvText = (TextView) helper.getView(R.id.tv_text);
		int layoutPosition = helper.getLayoutPosition();
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvText.getLayoutParams();
		linearParams.gravity = Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL;
		linearParams.bottomMargin=linearParams.topMargin=itemMargin;
		// Example: on a 1080px-wide screen the width is 216 and the height is (int)(216/2.5) = 86.
		linearParams.width=ScreenUtils.getScreenWidth()/5;
		linearParams.height= (int) (linearParams.width/2.5);
		tvText.setGravity(Gravity.CENTER);
		tvText.setText(item.getName());
		// Selection is compared by layout position, so it refers to a row and not to a particular
		// option object.
		if (layoutPosition == selectedPosition){
			tvText.setTextColor(mContext.getResources().getColor(R.color.theme_color));
			tvText.setBackgroundResource(R.drawable.shape_corner5_sttheme);
		}else {
			tvText.setTextColor(mContext.getResources().getColor(R.color.color_desc));
			tvText.setBackgroundResource(R.drawable.shape_corner_stgray);
		}
		// Lets the adapter's item-child click listener receive taps on the chip text.
		helper.addOnClickListener(R.id.tv_text);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Redraws all rows, so the chip selected before also loses its highlight.
		notifyDataSetChanged();
	}
}
