/*
 * Binds each short-video feed item into a full-screen row. bindVideo sizes the player to the
 * screen width and the video's aspect ratio, gives it a looping single-URL source routed through
 * the app's proxy, and loads the first photo as its cover. convert then fills in the author,
 * counters, like icon and caption. Follow, like, comment, share and caption taps are registered as
 * child clicks, so the adapter's item-child-click listener handles them. Avatar taps open the
 * author's detail screen, and a send action in the inline comment box goes to the
 * CommentSubmitListener, which is read only when send is pressed.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ShortVideoScrollPlayer;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.LinkedHashMap;

public class ShortVideoScrollAdapter extends BaseQuickAdapter<DynamicFeedItem, BaseViewHolder> {


    /**
     * Optional; while it is null, the send key in the comment box is not consumed and nothing is
     * submitted.
     */
    private CommentSubmitListener commentListener;

    public ShortVideoScrollAdapter(int dynamic_search_item) {
        super(dynamic_search_item);

    }

    /**
     * Runs on every convert call, so a recycled row always gets this item's size, source and cover
     * rather than the previous item's.
     */
    private void bindVideo(BaseViewHolder helper, DynamicFeedItem item) {
        ShortVideoScrollPlayer videoPlayer = helper.getView(R.id.videoplayer);
        String video = item.getVideo();
        float videoWidth = item.video_width;
        float videoHeight = item.video_height;
        String imgurl = "";
        // The first photo doubles as the video cover; with no photos the thumbnail is not
        // reloaded.
        if (item.getPhotolist() != null && item.getPhotolist().size() > 0) {
            imgurl = item.getPhotolist().get(0);
        }

        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height keeps the video's aspect ratio at full screen width: a 720x1280 video on a
        // 1080-pixel-wide screen gives 1080 * 1280 / 720 = 1920. A zero or negative width or
        // height makes the player fill its parent instead.
        if (videoWidth > 0 && videoHeight > 0) {
            layoutParams.height = (int) (layoutParams.width * (videoHeight * 1f / videoWidth));
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        videoPlayer.setLayoutParams(layoutParams);

        // A single entry keyed 高清 is the only quality option, which is why currentUrlIndex is 0;
        // the stored URL is passed through the app's proxy instead of being played directly.
        LinkedHashMap<String, String> videoMap = new LinkedHashMap<>();
        videoMap.put("高清", App.getProxy(mContext).getProxyUrl(video));
        JZDataSource jzDataSource = new JZDataSource(videoMap);
        jzDataSource.looping = true;
        jzDataSource.currentUrlIndex = 0;
        jzDataSource.headerMap.put("key", "value");
        videoPlayer.setUp(jzDataSource, 1);
        if (!TextUtils.isEmpty(imgurl)) {
            Glide.with(mContext).load(imgurl).error(R.drawable.picture_load_error).into(videoPlayer.thumbImageView);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicFeedItem item) {
        final TextView tvSupport = helper.getView(R.id.tv_baohu);
        final TextView tvLook = helper.getView(R.id.tv_look);
        final TextView tvComment = helper.getView(R.id.tv_comment);
        final ImageView eivHead = helper.getView(R.id.eiv_head);
        final TextView tvNick = helper.getView(R.id.tv_nick);
        final EditText etComment = helper.getView(R.id.et_comment);
        final TextView tvAdress = helper.getView(R.id.tv_address);
        final TextView tvContent = helper.getView(R.id.tv_content);
        final SuperTextView stvAttend = helper.getView(R.id.stv_attend);
        final FisherInfoBean userInfo = item.getUserinfo();

        bindVideo(helper, item);


        if (TextUtils.isEmpty(item.getLocation_address())) {
            tvAdress.setVisibility(View.GONE);
        } else {
            tvAdress.setVisibility(View.VISIBLE);
            tvAdress.setText(item.getLocation_address());
        }

        // Followed authors get a translucent white button reading 已关注, others a red button reading
        // +关注; the tap itself is delivered as a child click.
        if (userInfo.getIs_fav()) {
            stvAttend.setText("已关注");
            stvAttend.setSolid(Color.parseColor("#77ffffff"));
        } else {
            stvAttend.setText("+关注");
            stvAttend.setSolid(Color.RED);
        }
        helper.addOnClickListener(R.id.stv_attend);
        tvSupport.setText(AppUtils2.formatWanCount(item.getY_count()));
        tvLook.setText(AppUtils2.formatWanCount(item.getClick()));
        tvComment.setText(AppUtils2.formatWanCount(item.getReplycount()));
        Drawable drawable = null;
        // u_is_y equal to 1 picks the coloured icon_video_baohu, and any other value picks the
        // gray one.
        if (item.getU_is_y() == 1) {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_video_baohu);
        }else {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_video_baohu_gray);
        }

        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic size first; without this the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvSupport.setCompoundDrawables(null, drawable, null, null);
        helper.addOnClickListener(R.id.tv_baohu);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_content);

        // The avatar is decoded at 150x150. Its click handler is set directly rather than as a
        // child click, so it opens the detail screen without going through the adapter listener;
        // the cast requires mContext to be a BaseActivity.
        Glide.with(mContext).load(userInfo.getHeadimg()).override(150, 150).into(eivHead);
        eivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(userInfo.getUserid()));
            }
        });
        tvNick.setText(userInfo.getNickname());
        // Emoji codes in the caption are drawn as images 1.2 times the caption's text size.
        tvContent.setText(EaseSmileUtils.getSmiledText(mContext, item.getContent(), (int) (tvContent.getTextSize() * 1.2)));
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled. It is consumed, returning true, after the
                // trimmed text is passed on with this row's EditText and item; empty text or a
                // missing listener returns false and leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //发送评论
                    if (commentListener != null) {
                        String text = etComment.getText().toString().trim();
                        if (TextUtils.isEmpty(text)) return false;
                        commentListener.onCommentSubmit(etComment, text, item);
                        return true;
                    }

                }
                return false;
            }
        });
    }


    public void setCommentListener(CommentSubmitListener listener) {
        this.commentListener = listener;
    }

    /**
     * Implemented by the screen that posts comments; it receives the row's EditText, the trimmed
     * non-empty text and the item being commented on.
     */
    public interface CommentSubmitListener {
        void onCommentSubmit(EditText editText, String comment, DynamicFeedItem item);
    }

}
