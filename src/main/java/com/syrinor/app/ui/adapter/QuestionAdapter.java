/*
 * Fills a list with question rows: each row shows the question text with emoji spans, a status
 * label and a relative time for when the question was added. getView inflates the row layout only
 * when no recycled view is given and stores its TextViews in a ViewHolder kept as the view tag, so
 * later calls only rebind data.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.entity.QuestionDetail;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {
	private Context context;
	private List<QuestionDetail> items;
	private LayoutInflater inflater;

	public QuestionAdapter(List<QuestionDetail> items, Context context) {
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		// The list given to the constructor is held by reference, not copied, so later changes to
		// it change the count.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		if (items != null && items.size() != 0) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionDetail question = items.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.user_ask_pb_adapter, parent, false);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.user_ask_content);
			holder.endText = (TextView) convertView.findViewById(R.id.user_ask_end);
			// The end label's original colors are saved once at inflation, so a recycled row that
			// last showed the theme color can be set back for an unresolved question.
			holder.defaultEndColors = holder.endText.getTextColors();
			holder.timeText = (TextView) convertView.findViewById(R.id.user_ask_time);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		Spannable span = EaseSmileUtils.getSmiledText(context, question.getContent(),
				(int) (holder.contentText.getTextSize() * 1.5));
		holder.contentText.setText(span, TextView.BufferType.SPANNABLE);
		// is_end 0 shows the waiting label in the saved default colors, and any other value shows
		// the adopted label in the theme color. Both branches set the color because a recycled row
		// keeps whatever color it had last.
		if (question.getIs_end() == 0) {
			holder.endText.setTextColor(holder.defaultEndColors);
			holder.endText.setText(context.getString(R.string.prob_wait_jiejue));
		} else {
			holder.endText.setTextColor(context.getResources().getColor(R.color.theme_color));
			holder.endText.setText(context.getString(R.string.prob_had_adopt));
		}
		holder.timeText.setText(AppUtils2.formatRelativeTime(question.getAdd_time()));
		return convertView;
	}

	public class ViewHolder {

		TextView contentText, endText, timeText;
		ColorStateList defaultEndColors;
	}

}
