/*
 * Shows user search results in a RecyclerView, with a loading footer row mixed into the list. Each
 * item's itemtype picks the row kind: 1 inflates a transparent footer, and any other value
 * inflates a user row. For a user row, onBindViewHolder registers with the default EventBus so the
 * sticky String event updates searchKeyword. It then colours the first match of that keyword in
 * the nickname and unregisters. The rest of the row is filled from the FisherInfoBean, and a tap
 * opens that user's detail screen.
 */
package com.syrinor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.circle.LoadingProgressVH;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查钓友
 */
public class SearchUserAdapter extends RecyclerView.Adapter {

	Context context;
	List<FisherInfoBean> userList;
	/**
	 * Starts empty, and an empty keyword is found at index 0 of any nickname, so the span covers
	 * zero characters and nothing is coloured.
	 */
	private String searchKeyword = "";

	public SearchUserAdapter(Context context, List<FisherInfoBean> userList) {
		this.context = context;
		this.userList = userList;
	}
	/**
	 * Every sticky String event reaches this subscriber, whatever it was posted for; POSTING
	 * delivers it on the posting thread, which during register is the binding thread.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
	public void EventBusFindKey(String postEvent) {
		this.searchKeyword = postEvent;
	}

	@Override
	public int getItemCount() {
		return userList != null ? userList.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The stored itemtype is passed straight to onCreateViewHolder as viewType.
		return userList.get(position).itemtype;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Footer rows hold no user data, so binding stops here.
		if (holder instanceof LoadingProgressVH) {
			return;
		}
		// registering delivers the sticky search keyword before it is highlighted
		EventBus.getDefault().register(this);
		MyViewHolder myHolder = (MyViewHolder) holder;
		FisherInfoBean fisher = userList.get(position);
		String str = fisher.getNickname();
		SpannableString spannableString = new SpannableString(str);
		// Only the first occurrence is coloured: nickname "bigfishbob" with keyword "fish" gives
		// start 3 and a span from 3 to 7.
		if (str.contains(searchKeyword)) {
			int start = str.indexOf(searchKeyword);
			spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), start, start + searchKeyword.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		myHolder.mTvName.setText(spannableString);
		// Unregistering straight away keeps the adapter subscribed only while this row binds; the
		// sticky keyword is delivered again on the next register.
		EventBus.getDefault().unregister(this);
		String imgurl = fisher.getHeadimg();
		com.bumptech.glide.Glide.with(context).load(imgurl).dontAnimate().override(150, 150).fitCenter().placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(myHolder.mRoundImg);
		myHolder.mStvLevel.setText("Lv" + fisher.getLevel());
		// Codes 1 to 3 each set a fixed label text; the visibility set below depends only on the
		// code being greater than zero.
		switch (fisher.getReal_cer()) {
			case 1:
				myHolder.mStvRelName.setText("实名");
				break;
			case 2:
				myHolder.mStvRelName.setText("塘主");
				break;
			case 3:
				myHolder.mStvRelName.setText("店主");
				break;
		}
		myHolder.mStvRelName.setVisibility(fisher.getReal_cer() > 0 ? View.VISIBLE : View.GONE);
		// The label image shows only when getChuanbo() is exactly 1.
		myHolder.mIvLabel.setVisibility(fisher.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
		String fs = fisher.getDiaoling();
		if (TextUtils.isEmpty(fs)) {
			myHolder.mStvFishAge.setVisibility(View.GONE);
		} else {
			myHolder.mStvFishAge.setVisibility(View.VISIBLE);
			myHolder.mStvFishAge.setText(fs);
		}
		myHolder.mStvFishHonor.setText(fisher.getHonor());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The adapter's context must be a BaseActivity, or this cast fails when the row is
				// tapped; the user id is passed as a string.
				FisherDetailActivity.showActivity((BaseActivity) context, String.valueOf(fisher.getUserid()));
			}
		});

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		// viewType 1 comes from an item whose itemtype is 1, and it gets the footer layout with a
		// transparent background.
		if (viewType == 1) {
			View headerView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
			headerView.setBackgroundColor(Color.TRANSPARENT);
			viewHolder = new LoadingProgressVH(headerView);
		} else {
			View view = LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false);
			viewHolder = new MyViewHolder(view);
		}
		return viewHolder;
	}




	static
	class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.round_img)
		EaseImageView mRoundImg;
		@BindView(R.id.tv_name)
		TextView mTvName;
		@BindView(R.id.iv_label)
		ImageView mIvLabel;
		@BindView(R.id.tv_lv_label)
		TextView mStvLevel;
		@BindView(R.id.stv_rel_name)
		TextView mStvRelName;
		@BindView(R.id.stv_fish_age)
		TextView mStvFishAge;
		@BindView(R.id.stv_fish_honor)
		TextView mStvFishHonor;
		@BindView(R.id.fengexian)
		View mFengexian;

		MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
