/*
 * Binds feed entries to recycled video-card rows. Each row gets an author header, optional team
 * and share cards, badges and counters, a text body with inline icons and a clickable topic, and
 * an embedded looping video player. convert resets the tag views and hands each item to bindItem,
 * which reads one DynamicFeedItem and wires click handlers to the private open helpers that start
 * detail screens. Follow taps go out through the OnAttendListener given to setListener. Because
 * rows are reused, every visibility, text and listener is set again on each bind.
 */
package com.syrinor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.entity.dynamic.ShareInfo;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ShortVideoScrollActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.hyphenate.easeui.domain.CenteredImageSpan;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeCircleDynamicVideoAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Receives follow taps. It stays null until setListener is called, and while it is null,
     * follow taps do nothing.
     */
    private OnAttendListener listener;
    /**
     * Forwarded as the "type" extra when the short-video screen opens; it stays 0 when the
     * one-argument constructor is used.
     */
    int videoType;
    public HomeCircleDynamicVideoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public HomeCircleDynamicVideoAdapter(@LayoutRes int layoutResId,int videoType) {
        super(layoutResId);
        this.videoType = videoType;

    }
    /**
     * Callback for the follow button. It gets the author's user id and the item position with
     * header rows subtracted.
     */
    public interface OnAttendListener{
        void onAttend(int uid,int position);
    }
    int lastPosition = 0;
    int counter = 0;
    public void setListener(OnAttendListener l){
        listener = l;
    }



    /**
     * Every item is cast to DynamicFeedItem, so the adapter's data list must hold only that type.
     * The tag and highlight images are hidden before binding so a reused row never keeps them from
     * its previous item.
     */
    @Override
    protected void convert(final BaseViewHolder helper, Object o) {

        LinearLayout root = helper.getView(R.id.ll_root);
        ImageView tag = helper.getView(R.id.iv_tag);
        ImageView jinghua = helper.getView(R.id.iv_jinghua);

        tag.setVisibility(View.GONE);
        jinghua.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        bindItem(helper, (DynamicFeedItem) o);
    }
    @SuppressLint("ClickableViewAccessibility")
    private void bindItem(final BaseViewHolder helper, final DynamicFeedItem feed) {
        // Subtracting the header count turns the holder's layout position into an index into
        // getData(). The follow callback and the short-video launch both capture this index.
        final int position = helper.getLayoutPosition()-getHeaderLayoutCount();
        FisherInfoBean userinfo = feed.getUserinfo();
        // Without author info the method returns before binding anything else.
        if (userinfo == null)
            return;
        RelativeLayout rl_team = helper.getView(R.id.rl_team_container);
        final DynamicFeedItem.TeamInfo teaminfo = feed.getTeaminfo();

        // The team card is shown only for a team with a level above zero; otherwise the container
        // is hidden.
        if (teaminfo != null && teaminfo.getLevel() > 0) {
            EaseImageView team_img = helper.getView(R.id.eiv_team_img);
            TextView team_tv = helper.getView(R.id.tv_team_title);
            ImageView team_sign = helper.getView(R.id.iv_team_logo);
            rl_team.setVisibility(View.VISIBLE);

            // The override caps the decoded size at 150 by 150 px, which is enough for the small
            // logo.
            com.bumptech.glide.Glide.with(mContext)
                    .load(teaminfo.getLogo())
                    .override(150, 150)
                    .into(team_img);

            team_tv.setText(teaminfo.getName());
            int teamLevel = teaminfo.getLevel();
            int level = teamLevel;
            team_sign.setImageResource(AppUtils2.getInstance().getLevelIcon(level));

            rl_team.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTeamDetail(teaminfo.getTeam_id());
                }
            });
        }else {
            rl_team.setVisibility(View.GONE);
        }

        final ShareInfo shareInfo = feed.getShare_in_json();
        LinearLayout ll_equipment = helper.getView(R.id.ll_root_equipment);
        // The share card appears only when a non-empty link exists. For share_type 0 the link is
        // opened as a URL; for types 1 to 5 it is parsed as a numeric id.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {

            EaseImageView equipment_img = helper.getView(R.id.eiv_equipment_img);
            TextView equipment_title = helper.getView(R.id.tv_equipment_title);
            ll_equipment.setVisibility(View.VISIBLE);

            com.bumptech.glide.Glide.with(mContext)
                    .load(shareInfo.img)
                    .override(150, 150)
                    .into(equipment_img);
            equipment_title.setText(shareInfo.desc);

            ll_equipment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int shareType = shareInfo.share_type;
                    // Each share_type opens a different screen: 0 external link, 1 mall shop, 2
                    // equipment, 3 field, 4 fish shop, 5 team. Any other value ignores the tap.
                    switch (shareType){
                        case 0: //外链
                            AppUtils2.openLink((BaseActivity) mContext, shareInfo.link);
                            break;

                        case 1:
                            openMallShop(Integer.parseInt(shareInfo.link));
                            break;
                        case 2:
                            EquipmentDetailActivity.showActivity((BaseActivity) mContext, Integer.parseInt(shareInfo.link));
                            break;
                        case 3: //钓场
                            openFieldDetail(Integer.parseInt(shareInfo.link));
                            break;
                        case 4: //鱼店
                            openFishShop(Integer.parseInt(shareInfo.link));
                            break;
                        case 5: //俱乐部
                            openTeamDetail(Integer.parseInt(shareInfo.link));
                            break;
                    }
                }
            });

        }else {
            ll_equipment.setVisibility(View.GONE);
        }
        final TextView tv_name = helper.getView(R.id.tv_name);
        ImageView head = helper.getView(R.id.eiv_head);
        // Anonymous posts show a fixed name and image. Glide.clear comes first so a pending avatar
        // load for a reused view cannot overwrite the placeholder.
        if (feed.getIs_privacy() == 1) {
            tv_name.setText("匿名用户");
            com.bumptech.glide.Glide.clear(head);
            head.setImageDrawable(mContext.getResources().getDrawable(R.drawable.jj_unuser));
        } else {
            tv_name.setText(userinfo.getNickname());

           String url = userinfo.getHeadimg();

            com.bumptech.glide.Glide.with(mContext)
                    .load(url)
                    .override(150,150)
                    .placeholder(R.drawable.un_login_head)
                    .error(R.drawable.un_login_head)
                    .into(head);
        }


        SuperTextView follow = helper.getView(R.id.stv_attend);
        // Already-followed authors get a grey button with its listener cleared, so a reused row
        // cannot keep a follow handler from an earlier item.
        if (userinfo.getIs_fav()) {
            follow.setText("已关注");
            follow.setStrokeColor(Color.GRAY);
            follow.setTextColor(Color.GRAY);
            follow.setOnClickListener(null);
        } else {
            follow.setText("+关注");
            follow.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            follow.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is silently dropped when no listener is set or the network is down.
                    if (listener != null && NetworkUtils.isConnected())
                        listener.onAttend(feed.getUserid(), position);
                }
            });
        }

        ImageView jinghuaTV = helper.getView(R.id.iv_jinghua);
        // The highlight badge is shown only when an image URL is present.
        if (!TextUtils.isEmpty(feed.getJinghua_img())) {
            jinghuaTV.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(mContext).load(feed.getJinghua_img()).asBitmap().override(150, 150).into((jinghuaTV));
        } else {
            jinghuaTV.setVisibility(View.GONE);
        }


        int real_cer = userinfo.getReal_cer();
        // real_cer values 1, 2 and 3 each show their own text label; every other value hides the
        // label.
        switch (real_cer) {
            case 1:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "实名");
                break;
            case 2:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "塘主");
                break;
            case 3:
                helper.setVisible(R.id.stv_rel_name, true);
                helper.setText(R.id.stv_rel_name, "店主");
                break;
                default:
                    helper.setVisible(R.id.stv_rel_name, false);
        }

        ImageView tag = helper.getView(R.id.iv_tag);
        tag.setVisibility(View.GONE);
        // is_d wins over is_y when both are 1. The tag stays hidden when neither is.
        if (feed.getIs_d() == 1) {
            tag.setVisibility(View.VISIBLE);
            tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.youdu_tag));
        }else if(feed.getIs_y() == 1){
            tag.setVisibility(View.VISIBLE);
            tag.setImageDrawable(mContext.getResources().getDrawable(R.drawable.honor_onemoney));
        }
        helper.setText(R.id.stv_fish_honor, userinfo.getHonor());

        // Any non-zero is_vip paints the nickname red.
        boolean isvip = userinfo.getIs_vip() == 0 ? false : true;
        if (isvip) {
            tv_name.setTextColor(Color.RED);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_desc));
        }

        String placeName = feed.getFishing_name();
        TextView tv_place = helper.getView(R.id.tv_field);
        LinearLayout ll_place = helper.getView(R.id.ll_field);
        // An empty fishing name hides both the field row and its ll_container wrapper (hidden
        // again below), so the container click that opens the field detail is reachable only when
        // a name exists.
        if (TextUtils.isEmpty(placeName)) {
            ll_place.setVisibility(View.GONE);
        } else {
            tv_place.setText(placeName);
            ll_place.setVisibility(View.VISIBLE);

        }
        helper.setOnClickListener(R.id.ll_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FieldDetailActivity.showActivity((BaseActivity) mContext, feed.getFishing_id());
            }
        });

        TextView tv_city = helper.getView(R.id.tv_location);
        String city = feed.getLocation_address();

        if (TextUtils.isEmpty(placeName)){
            helper.setVisible(R.id.ll_container,false);
        }else {
            helper.setVisible(R.id.ll_container,true);
        }

        // The level label is plain concatenation, so level 5 shows "Lv5".
        helper.setText(R.id.tv_lv_label, "Lv" + userinfo.getLevel());
        helper.setText(R.id.tv_location_time,feed.getLocation_address());

        TextView tv_favorite = helper.getView(R.id.tv_baohu_num);
        tv_favorite.setText("爆护" + feed.getY_count());
        // Any non-zero u_is_y enables the count and colours it in the theme colour; zero disables
        // it and greys it.
        int u_is_yy = feed.getU_is_y();
            if (u_is_yy != 0) {
                tv_favorite.setEnabled(true);
                tv_favorite.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                tv_favorite.setEnabled(false);
                tv_favorite.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            }

        TextView tv_kongjun = helper.getView(R.id.tv_kongjun_num);
        tv_kongjun.setText("空军" + feed.getD_count());
        // Same rule as above, using u_is_d for the second counter.
        int u_is_dd = feed.getU_is_d();
            if (u_is_dd != 0) {
                tv_kongjun.setEnabled(true);
                tv_kongjun.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
                tv_kongjun.setEnabled(false);
                tv_kongjun.setTextColor(mContext.getResources().getColor(R.color.color_desc));
            }
        TextView tv_look = helper.getView(R.id.tv_look_num);
        tv_look.setText(String.valueOf(feed.getClick()));
        TextView tv_comment = helper.getView(R.id.tv_comment_num);
        tv_comment.setText(String.valueOf(feed.getReplycount()));
        // The label icon is shown for any non-zero chuanbo value.
        helper.setVisible(R.id.iv_label, userinfo.getChuanbo() != 0);
        TextView content = helper.getView(R.id.tv_content);
        int coin = feed.getCoin();
        String dyContent = feed.getContent().trim();
        String formatHtml = "" + dyContent;
        // Removes img tags, including ones opened with a full-width angle bracket, after
        // converting full-width characters to half-width. The character count below is taken on
        // the result.
        String regEx = "(<|＜)(img|IMG)(.*?)(/>|></img>|>)";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(AppUtils2.toHalfWidth(formatHtml));
        String finalStr = m.replaceAll("");

        // Example: 150 characters left after tag removal become the first 120 plus "...查看全文". The
        // four-character suffix is coloured later from the end of the span.
        int len = 120;//显示的文字长度
        boolean isOverLen = false;
        if (finalStr.length() > len) {
            isOverLen = true;
            finalStr = finalStr.substring(0, len) + "...查看全文";
        }
        String topicStr = "";
        final DynamicFeedItem.TopicInfo topicInfo = feed.topic;
        ClickableSpan clickableSpan = null;
        // The topic name is prepended after truncation, so it does not count toward the
        // 120-character limit. Its span then starts right after the icon and coin prefix.
        if (topicInfo != null) {
            topicStr = topicInfo.name;
            finalStr = topicStr + finalStr;
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    TopicDetailActivity.showActivity((BaseActivity) mContext, topicInfo.tid);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.theme_color));
                    ds.setUnderlineText(false);
                }

            };
        }
        CenteredImageSpan is0 = null;
        int isShowing = feed.getIs_top();
        boolean isTopping = isShowing != 0;

        // Pinned posts reserve two spaces at the start. The pin image span later covers only index
        // 0.
        String kbs = "";
        if (isTopping) {
            kbs = "  ";
            Drawable d = mContext.getResources().getDrawable(R.drawable.icon_keep_top);
            d.setBounds(0, 0, SizeUtils.sp2px(30), SizeUtils.sp2px(13));//设置宽高
            is0 = new CenteredImageSpan(d);
        }
        // placeLen is 2 for a pinned post and 0 otherwise; all icon offsets in the coin branch are
        // shifted by it.
        int placeLen = kbs.length();
        CenteredImageSpan is1 = null;
        boolean isPK = feed.getIs_debate() != 0;
        if (isPK) {
            Drawable d = mContext.getResources().getDrawable(R.drawable.pk_icon);
            d.setBounds(0, 0, SizeUtils.sp2px(15), SizeUtils.sp2px(15));//设置宽高
            is1 = new CenteredImageSpan(d);
        }
        // Coin layout example, unpinned and not PK, with coin 30: prefix is five spaces, the coin
        // icon covers 0 to 4, "30 " is yellow over 5 to 8, and the topic starts at 8.
        if (coin > 0) {
            Drawable d = mContext.getResources().getDrawable(R.drawable.wealth_icon);
            d.setBounds(0, 0, SizeUtils.sp2px(15), SizeUtils.sp2px(15));//设置宽高
            CenteredImageSpan is = new CenteredImageSpan(d);
            String place = "     ";
            // With a PK icon the gap grows to nine spaces. The PK icon takes placeLen to
            // placeLen+2 and the coin icon takes placeLen+3 to placeLen+7.
            if (isPK) {
                place = "         ";
            }
            String coinStr = coin + " ";
            String prefix = kbs + place;

            final int mCoinPrefixLen = prefix.length();
            // Emoji codes are replaced with images scaled to 1.2 times the text size; all spans
            // are then set on the returned Spannable.
            Spannable spanText = EaseSmileUtils.getSmiledText(mContext, prefix + coinStr + finalStr, (int) (content.getTextSize() * 1.2));
            if (isPK) {
                spanText.setSpan(is1, placeLen, 2 + placeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(is, placeLen + 3, 7 + placeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spanText.setSpan(is, placeLen, 4 + placeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Only the coin number and its trailing space are coloured, starting right after the
            // reserved prefix.
            spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_money_yellow)), mCoinPrefixLen, mCoinPrefixLen + coinStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (topicInfo != null) {
                int topicStart = mCoinPrefixLen + coinStr.length();
                spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), topicStart, topicStart + topicStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//高亮
                spanText.setSpan(clickableSpan, topicStart, topicStart + topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//点击
            }
            if (isTopping) {
                spanText.setSpan(is0, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // spanEnd minus 4 is the start of the four-character "查看全文" suffix, which exists only
            // when isOverLen is true.
            int spanEnd = spanText.length();
            if (isOverLen) {//高亮查看全文
                spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), spanEnd - 4, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//高亮
            }
            content.setText(spanText, TextView.BufferType.SPANNABLE);


        } else {
            // Without coins the prefix is the pin gap plus three spaces for a PK icon. The PK
            // image then covers prefixLen-3 to prefixLen-1, which is 0 to 2 for an unpinned post.
            String prefix = kbs + (isPK ? "   " : "");
            int prefixLen = prefix.length();
            Spannable s = EaseSmileUtils.getSmiledText(mContext, prefix + finalStr, (int) (content.getTextSize() * 1.2));
            content.setTextColor(mContext.getResources().getColor(R.color.color_title));
            if (isPK) {
                s.setSpan(is1, prefixLen - 3, prefixLen - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // The topic starts right after the prefix because it was prepended to finalStr.
            if (topicInfo != null) {
                s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), prefixLen, prefixLen + topicStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//高亮
                s.setSpan(clickableSpan, prefixLen, prefixLen + topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//点击
            }
            if (isTopping) {
                s.setSpan(is0, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int spanEnd = s.length();
            if (isOverLen) {//高亮查看全文
                s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)), spanEnd - 4, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//高亮
            }
            content.setText(s, TextView.BufferType.SPANNABLE);
        }
        // Forward touches on clickable spans (e.g. the topic) to the span
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                int action = event.getAction();
                // Both DOWN and UP are consumed when a ClickableSpan lies under the finger, so the
                // UP that runs the click is delivered. Every other action and touch returns false
                // and falls through to the view's normal handling.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    TextView widget = (TextView) v;
                    CharSequence text = widget.getText();
                    // Spans are looked up on a Spannable wrapper around the shown text rather than
                    // on the TextView's own text object.
                    Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                    TextView tv = (TextView) v;
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Converts the touch point from view coordinates to layout coordinates by
                    // removing padding and adding scroll, so the line and character offset match
                    // the text under the finger.
                    x -= tv.getTotalPaddingLeft();
                    y -= tv.getTotalPaddingTop();
                    x += tv.getScrollX();
                    y += tv.getScrollY();
                    Layout layout = tv.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = stext.getSpans(off, off,
                            ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            // Only the first span found at the offset is clicked.
                            link[0].onClick(tv);
                        }

                        ret = true;
                    }
                }
                return ret;
            }
        });
        // Avatar taps on anonymous posts show a toast instead of opening the profile.
        helper.getView(R.id.eiv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed.getIs_privacy() == 1) {
                    Toast.makeText(mContext, "无法查看匿名用户的资料", Toast.LENGTH_SHORT).show();
                } else {
                    FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(feed.getUserid()));
                }
            }
        });
        String videoUrl = feed.getVideo() ;

        FullScreenVideoPlayer jzvdStd = (FullScreenVideoPlayer) helper.getView(R.id.videoplayer);
        String coverPath = "";
        // The first photo, if any, becomes the player's cover image. With no photos no cover is
        // loaded.
        if (feed.getPhotolist()!=null && feed.getPhotolist().size()>0) {
            coverPath = feed.getPhotolist().get(0);
        }
        android.view.ViewGroup.LayoutParams lp = jzvdStd.getLayoutParams();

       int width = (int)feed.video_width;
        int height = (int)feed.video_height;
        // 1.45 is the fallback width-to-height ratio when either dimension is missing. Example:
        // 720 by 1280 gives 0.5625, so on a display width of 1080 the player is 702 px wide and
        // 1248 px tall.
        float whscale = 1.45f;
        if (width >0 && height > 0){
            whscale = width*1.0f/height;
        }
       // The width is 65% of AppConstants.DISPLAY_WIDTH, and the height follows from the ratio.
       lp.width = (int)(AppConstants.DISPLAY_WIDTH*0.65f);
       lp.height = (int)(lp.width/whscale);
        jzvdStd.setLayoutParams(lp);
        // The built-in player controls are hidden, so taps on the card open the full short-video
        // screen.
        hideVideoControls(jzvdStd);
        // The data source holds a single quality entry whose URL goes through the app's caching
        // proxy. Index 0 selects it, and looping restarts playback at the end.
        LinkedHashMap map = new LinkedHashMap();

        map.put("高清", App.getProxy(mContext).getProxyUrl(videoUrl));
        JZDataSource jzDataSource = new JZDataSource(map);
        jzDataSource.looping = true; //循环播放
        jzDataSource.currentUrlIndex = 0;
        jzDataSource.headerMap.put("key","value");
        jzvdStd.setUp(jzDataSource, 1);
        // The position is copied into a final local so the click handlers below can capture it.
        final int clickPosition = position;
        jzvdStd.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole adapter list and this row's index are passed, so the scrolling player
                // opens at the tapped video.
                openShortVideo(getData(),clickPosition,videoType);

            }
        });
        //点击直接跳转播放
        jzvdStd.textureViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShortVideo(getData(),clickPosition,videoType);

            }
        });
        if (!TextUtils.isEmpty(coverPath)) {
            com.bumptech.glide.Glide.with(mContext
            ).load(coverPath)
                    .error(R.drawable.picture_load_error)
                    .into(jzvdStd.thumbImageView);
        }

    }
    /**
     * Each open helper expects mContext to be a BaseActivity; it starts the screen first and then
     * calls smoothEntry on that activity. This one passes the id under the "shopid" key.
     */
    private void openFishShop(int id) {
        Intent i = new Intent(mContext, FishShopDetailActivity.class);
        i.putExtra("shopid", id);
        mContext.startActivity(i);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Same launch pattern for the mall shop screen, also keyed "shopid".
     */
    private void openMallShop(int id) {
        Intent i = new Intent(mContext, FishmallDetailActivity.class);
        i.putExtra("shopid", id);
        mContext.startActivity(i);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * Opens the team screen with the id under "team_id"; used by both the team card and share type
     * 5.
     */
    private void openTeamDetail(int id) {
        Intent i = new Intent(mContext, TeamDetailActivity.class);
        i.putExtra("team_id", id);
        mContext.startActivity(i);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * The field id goes under the "userId" extra key; FieldDetailActivity is also opened directly
     * through its showActivity method elsewhere in this adapter.
     */
    private void openFieldDetail(int id) {
        Intent i = new Intent(mContext, FieldDetailActivity.class);
        i.putExtra("userId", id);
        mContext.startActivity(i);
        ((BaseActivity) mContext).smoothEntry();
    }

    /**
     * The list is put in the intent as a Serializable extra, so the runtime list and its items
     * must be serializable. The "key" extra is always 1.
     */
    private void openShortVideo(List<Object> list, int position, int vType) {

        Intent i = new Intent(mContext, ShortVideoScrollActivity.class);
        i.putExtra("type", vType);
        i.putExtra("key", 1);
        i.putExtra("position", position);
        i.putExtra("angel_class", (Serializable) list);
        mContext.startActivity(i);
        ((BaseActivity) mContext).smoothEntry();

    }


    /**
     * Hides the top and bottom control bars and the player's other overlay views, so a row shows
     * only the video surface and its cover.
     */
    private void hideVideoControls(FullScreenVideoPlayer jzvdStd) {
        jzvdStd.topContainer.setVisibility(View.GONE);
        jzvdStd.bottomContainer.setVisibility(View.GONE);
        jzvdStd.setAllViewGone(true);


    }
}
