/*
 * Shows text cut to a given number of lines and, when it runs past them, ends it with a suffix
 * tinted in the theme colour, doing the cut after layout because it needs line positions.
 */
package com.syrinor.app.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syrinor.app.R;

public class LimitLineTextView extends androidx.appcompat.widget.AppCompatTextView {
	private String suffixText;
	private int maxLines;

	public LimitLineTextView(Context context) {
		this(context,null);
	}
	
	/**
	 * @param text 原文本
	 * @param lines 最大显示行数
	 * @param suffix 更多的提示文案
	 */
	public void setLimitedText(final String text, final int lines, final String suffix) {
		// The full text is set first so the posted runnable can count how many lines it takes; a
		// lines value below 1 leaves it uncut.
		super.setText(text);
		if (lines < 1) {
			return;
		}
		// Posted so it runs after the view has laid out the new text and getLayout() reflects it.
		post(new Runnable() {
			@Override
			public void run() {
				float surlen = getPaint().measureText(suffix);
				try {
					// Suffix width rounded to whole pixels, so 37.6 becomes 38.
					int len = (int)(surlen + 0.5f);

					if (lines < getLayout().getLineCount())
					{
						//如果行数超过最大行数 ，则截断。
						CharSequence text = getText().subSequence(0, getLayout().getLineEnd(lines - 1));
						if(!TextUtils.isEmpty(text) && text.toString().endsWith("\n")){
							text = text.subSequence(0, text.length() - 1);
						}
						setText(text);
						//最后一行剩余长度
						while(getLayout().getLineRight(lines-1) + len > getLayout().getWidth()) {
							String shortened = getText().subSequence(0, getLayout().getLineEnd(lines - 1) - suffix.length()).toString();
							if(shortened.endsWith("\n")){
								shortened = shortened.substring(0, shortened.length() - 1);
							}
							setText(shortened);
						}
						
						SpannableString ss = new SpannableString(suffix);
						ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_color)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						append(ss);
					}
				} catch (Exception ex) {
				}
			}
		});

	}
	public LimitLineTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LimitLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	private void initView() {
		
	}

}
