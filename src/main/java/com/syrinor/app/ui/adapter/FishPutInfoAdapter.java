/*
 * Binds fish stocking notices for fishing fields. Each row shows a thumbnail, a video button that
 * plays fullscreen with Jzvd, and name and distance. Phone, address and detail lines are built
 * with SpanUtils, each with an icon and a placeholder when empty. Taps open field details, the
 * call dialog or map navigation. All Jzvd players are released when the adapter leaves its
 * RecyclerView. The context must be a BaseActivity for the detail and navigation taps.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FishPutInfo;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.MapLocationNaviActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

public class FishPutInfoAdapter extends BaseQuickAdapter<FishPutInfo, BaseViewHolder> {
    public FishPutInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops any video still playing once the list is detached, so playback does not outlive
        // the screen.
        Jzvd.releaseAllVideos();
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, FishPutInfo item) {
        EaseImageView eiv_pic = baseViewHolder.getView(R.id.eiv_pic);
        TextView tv_video_hint = baseViewHolder.getView(R.id.tv_video_hint);
        TextView tv_field_name = baseViewHolder.getView(R.id.tv_field_name);
        TextView tv_distance = baseViewHolder.getView(R.id.tv_distance);
        TextView tv_phone = baseViewHolder.getView(R.id.tv_phone);
        TextView tv_address = baseViewHolder.getView(R.id.tv_address);
        TextView tv_fish_detail = baseViewHolder.getView(R.id.tv_fish_detail);

        com.bumptech.glide.Glide.with(mContext).load(item.getThumb()).override(150, 150).into(eiv_pic);

        String videoUrl = item.getVideo();
        Drawable  mDrawable = null;
        // With no video, the gray icon is shown and the listener is cleared. Without the clear, a
        // recycled row would keep the previous item's player.
        if (TextUtils.isEmpty(videoUrl)) {//视频 播放按钮暗色 无点击事件
            mDrawable = mContext.getResources().getDrawable(R.drawable.icon_video_fish_put_gray);
            tv_video_hint.setOnClickListener(null);
        }else {
            mDrawable = mContext.getResources().getDrawable(R.drawable.icon_video_fish_put);
            tv_video_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jzvd.startFullscreenDirectly(mContext, FullScreenVideoPlayer.class, videoUrl, "");//直接全屏播放视频
                }
            });
        }

        // setCompoundDrawables uses the drawable's bounds, so the bounds are set to its intrinsic
        // size first or the icon would not appear.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        tv_video_hint.setCompoundDrawables(mDrawable, null, null, null);


        tv_field_name.setText(item.getName());
        tv_distance.setText(item.getDistance());

        // The color call applies to the span appended just before it, so only the phone value, or
        // 暂无 when it is empty, is tinted.
        tv_phone.setText(new SpanUtils()
                .appendImage(R.drawable.icon_fish_phone, 1)
                .append(" 钓场电话：")
                .append(TextUtils.isEmpty(item.getTel()) ?"暂无":item.getTel())
                .setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                .create());

        tv_address.setText(new SpanUtils()
                .appendImage(R.drawable.icon_fish_location, 1)
                .append(" 钓场地址：")
                .append(TextUtils.isEmpty(item.getLocation_address()) ? "暂无" : item.getLocation_address())
                .setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                .create());

        // Emoji codes in the detail text become inline images sized at 13dp. An empty result falls
        // back to 暂无.
        CharSequence span = EaseSmileUtils.getSmiledText(mContext, item.getDetail(), SizeUtils.dp2px(13));

        tv_fish_detail.setText(new SpanUtils()
                .appendImage(R.drawable.icon_fish_detail, 1)
                .append(" 鱼讯详情：")
                .append(TextUtils.isEmpty(span) ? "暂无" : span)
                .setForegroundColor(mContext.getResources().getColor(R.color.color_desc))
                .create());

        eiv_pic.setOnClickListener(v -> {//钓场详情
            Intent i = new Intent(mContext, FieldDetailActivity.class);
            // The fishing field id is passed under the "userId" key, which FieldDetailActivity
            // reads.
            i.putExtra("userId", item.getFishing_id());
            mContext.startActivity(i);
            ((BaseActivity) mContext).smoothEntry();
        });

        tv_phone.setOnClickListener(new View.OnClickListener() {//拨打电话
            @Override
            public void onClick(View v) {
                dialPhones(item.getTel());
            }
        });

        tv_address.setOnClickListener(new View.OnClickListener() {//导航
            @Override
            public void onClick(View v) {
                // Longitude is passed before latitude, followed by the address and field name.
                MapLocationNaviActivity.showActivity((BaseActivity) mContext, item.getLocation_lng(), item.getLocation_lat(), item.getLocation_address(), item.getName());
            }
        });

    }

    /**
     * Splits the phone string into numbers for the call dialog, defaulting to the ASCII comma.
     * Only when containsAnyKeyword reports a separator and no ASCII comma exists is "/" chosen, or
     * the full-width comma if there is no "/". For example, "111/222" gives ["111","222"],
     * "111,222/333" gives ["111","222/333"], and a string with no separator gives a single entry.
     */
    private void dialPhones(String tel) {//拨打电话
        if (TextUtils.isEmpty(tel)) return;
        String segment = ",";
        String[] callPhones = null; //以逗号或斜杠隔开
        String[] segments = {",","/","，"};//分隔符
        if (AppUtils2.containsAnyKeyword(tel, segments) && !tel.contains(",")) {
            if (tel.contains("/")) {
                segment = "/";
            } else if (tel.contains("，")) {
                segment = "，";
            }
        }
        callPhones = tel.split(segment);
        AppUtils2.getInstance().showCallPhoneDialog(mContext, callPhones);
    }

}
