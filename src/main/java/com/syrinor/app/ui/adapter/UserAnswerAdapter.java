/*
 * Shows a list of question-and-answer entries, one row per AskCommentInfo. Each row renders the
 * question, and the answer prefixed with "答：", through EaseSmileUtils so emoticon codes become
 * images, plus a relative time from AppUtils2.formatRelativeTime. Rows reuse their views through
 * AnswerViewHolder.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.entity.AskCommentInfo;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

public class UserAnswerAdapter extends BaseAdapter {
	private List<AskCommentInfo> items;
	private Context context;
	private LayoutInflater inflater;

	public UserAnswerAdapter(List<AskCommentInfo> items, Context context) {
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list instead of indexing into it.
		if (items == null || 0 == items.size()) {
			return null;
		} else {
			return items.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View itemView, ViewGroup parent) {
		// The item is read before the view is inflated or reused, so the position must lie within
		// the list.
		final AskCommentInfo item = items.get(position);

		AnswerViewHolder holder;

		if (itemView == null) {
			holder = new AnswerViewHolder();

			itemView = inflater.inflate(R.layout.user_answer_pb_adapter, parent, false);

			holder.askText = (TextView) itemView.findViewById(R.id.user_answer_ask_content);
			holder.answerText = (TextView) itemView.findViewById(R.id.user_answer_answer_content);
			holder.timeText = (TextView) itemView.findViewById(R.id.user_answer_time);

			itemView.setTag(holder);
		} else {
			holder = (AnswerViewHolder) itemView.getTag();
		}
		// Emoticon images are 1.5 times the text size, cut to an int; 15px text gives 22px images.
		Spannable span = EaseSmileUtils.getSmiledText(context, item.getAskcontent(), (int) (holder.askText.getTextSize() * 1.5));
		// 设置内容
		holder.askText.setText(span, TextView.BufferType.SPANNABLE);


		Spannable span2 = EaseSmileUtils.getSmiledText(context, "答：" + item.getContent(), (int) (holder.answerText.getTextSize() * 1.5));
		// 设置内容
		holder.answerText.setText(span2, TextView.BufferType.SPANNABLE);


		// add_time is turned into relative text by AppUtils2 rather than shown as stored.
		holder.timeText.setText(AppUtils2.formatRelativeTime(item.getAdd_time()));

		return itemView;
	}

	/**
	 * Caches the three TextViews of a row for reuse through the view's tag.
	 */
	public class AnswerViewHolder {
		TextView askText;
		TextView answerText;
		TextView timeText;
	}
}
