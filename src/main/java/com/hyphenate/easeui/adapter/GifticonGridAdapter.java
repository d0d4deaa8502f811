/*
 * Fills each cell of a gift grid with the gift's image, its name with brackets stripped, and its
 * price, and puts a highlight behind the selected gift. Selection comes from selectedGifticon,
 * which notifyDataSetChanged(JJGifticon) stores before redrawing. When a row's id matches, the row
 * is drawn from that stored object; every other row has its selected flag cleared. The cell at
 * position 1 gets its own image size, and other cells restore the size cached in the image view's
 * tag, so a recycled view doesn't keep the changed size.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.gifticon.JJGifticon;

import java.util.List;

public class GifticonGridAdapter extends ArrayAdapter<JJGifticon> {
	
	/**
	 * Only stored and handed back through getNumColumns; getView never reads it.
	 */
	private int numColumns;
	/**
	 * Null until the first notifyDataSetChanged(JJGifticon). While it is null no row matches, so
	 * every drawn row has its flag cleared.
	 */
	private JJGifticon selectedGifticon;
	
	/**
	 * getView inflates its own row layout, so res only reaches the ArrayAdapter superclass.
	 */
	public GifticonGridAdapter(Context context, int res, List<JJGifticon> list) {
		super(context, res, list);
	}

	public int getNumColumns() {
		return numColumns;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = View.inflate(getContext(), R.layout.jj_row_expression, null);
		}

		LinearLayout item = v.findViewById(R.id.jj_gift_ll_expression);

		// Clear the background first, because a recycled cell may still carry the highlight from
		// the gift it showed before.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			item.setBackground(null);
		} else {
			item.setBackgroundDrawable(null);
		}


		ImageView imageView = v.findViewById(R.id.jj_iv_expression);
		// The second cell gets an image 69dp tall and half as wide, e.g. 207px tall gives 103px
		// wide at 3x density.
		// Keep the layout's own image size, so a recycled row can be put back to it.
		int[] baseSize = (int[]) imageView.getTag(R.id.jj_iv_expression);
		// Record the size the layout gave the image once per view, before position 1 can overwrite
		// it.
		if (baseSize == null) {
			ViewGroup.LayoutParams base = imageView.getLayoutParams();
			baseSize = new int[]{base.width, base.height};
			imageView.setTag(R.id.jj_iv_expression, baseSize);
		}
		if (position == 1){
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			params.height = SizeUtils.dp2px(69);
			params.width = (int) (params.height * 0.5);
			imageView.setLayoutParams(params);
		} else {
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			// Only reassign when the size differs, which avoids a layout request for cells that
			// already have their base size.
			if (params.width != baseSize[0] || params.height != baseSize[1]) {
				params.width = baseSize[0];
				params.height = baseSize[1];
				imageView.setLayoutParams(params);
			}
		}
		TextView title = v.findViewById(R.id.jj_gift_name);
		TextView desc = v.findViewById(R.id.jj_gift_price);

		JJGifticon giftIcon = getItem(position);
		// Matching is by id rather than by object identity, so the stored selection stands in for
		// the list item. getId() must be non-null here.
		if(selectedGifticon != null && giftIcon.getId().equals(selectedGifticon.getId())){
		    giftIcon = selectedGifticon;
		}else{
		    // Clearing the flag here removes a selection left on an item after another gift was
		    // clicked.
		    giftIcon.setSelected(false);
		}
		
		// getEmojiText() must be non-null. For example, "[Rose]" is shown as "Rose".
		title.setText(giftIcon.getEmojiText().replace("[", "").replace("]",""));
		desc.setText(giftIcon.getPrice());

		// A zero icon means no drawable resource, so setting the image is skipped.
		if (giftIcon.getIcon() != 0) {
			imageView.setImageDrawable(getContext().getResources().getDrawable(giftIcon.getIcon()));
		}
		if(giftIcon.isSelected()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				item.setBackground(getContext().getResources().getDrawable(R.drawable.gift_select_));
			} else {
				item.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.gift_select_));
			}
		}

		return v;
	}
	
	
	/**
	 * Stores the selection first, so the redraw that follows compares every row against it.
	 */
	public void notifyDataSetChanged(JJGifticon selected){
	    selectedGifticon = selected;
	    notifyDataSetChanged();
	}

	public void setNumColumns(int numColumns) {
		this.numColumns = numColumns;
	}
}
