/*
 * Binds recommended-fisher entries into list rows. Each bind sizes the avatar to a square one
 * seventh of the screen width and loads it with Glide, using the default head image while loading
 * and on error. The bind then shows a video-share count only when it is positive and styles the
 * follow button from is_fav. Tapping the avatar opens the fisher's detail page. The follow button
 * is only registered as a child click, so the screen hosting the adapter decides what following
 * does.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class FisherRecommendAdapter extends BaseQuickAdapter<StarFisherBean,BaseViewHolder> {


    public FisherRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarFisherBean item) {
        EaseImageView eiv_head_img = helper.getView(R.id.eiv_head_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        SuperTextView stv_attend = helper.getView(R.id.stv_attend);
        // Both sides use the same value, so the avatar stays square; with a 1080 px screen it is
        // 1080 / 7 = 154 px by 154 px.
        int itemWith = AppConstants.SCREEN_WIDTH / 7;
        ViewGroup.LayoutParams layoutParams = eiv_head_img.getLayoutParams();
        layoutParams.width = itemWith;
        layoutParams.height = itemWith;
        eiv_head_img.setLayoutParams(layoutParams);
        com.bumptech.glide.Glide.with(mContext).load(item.getHeadimg()).asBitmap().placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).override(300, AppConstants.SCREEN_HEIGHT * 2).into(eiv_head_img);
        tv_title.setText(item.getNickname());
        int video_count = item.getVideo_count();
        // Both branches set visibility because rows are recycled; a count of zero or less uses
        // GONE, so the description line takes no space.
        if (video_count>0){
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText("视频分享("+item.getVideo_count()+")" );
        }else {
            tv_desc.setVisibility(View.GONE);
        }

        eiv_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must be attached to a BaseActivity context, or this cast throws when
                // the avatar is tapped.
                FisherDetailActivity.showActivity((BaseActivity) mContext,String.valueOf(item.getUserid()));
            }
        });
        int isFav = item.getIs_fav();

        // Only the value 1 counts as followed (grey "已关注"); any other value shows the blue "+关注"
        // button.
        if ( isFav== 1) {
            stv_attend.setText("已关注");
            stv_attend.setStrokeColor(Color.GRAY);
            stv_attend.setTextColor(Color.GRAY);
        } else {
            stv_attend.setText("+关注");
            stv_attend.setStrokeColor(Color.parseColor("#47B4E2"));
            stv_attend.setTextColor(Color.parseColor("#47B4E2"));
        }

        // Taps on the follow button go to the host's item-child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.stv_attend);

    }
}
