/*
 * Renders a list of ChatMessageInfo rows as chat bubbles in a ListView, choosing one of six row
 * layouts from each message's type: text, image or audio, each on a left or a right side.
 * getItemViewType passes the message's type straight to the list, so a recycled row always comes
 * back with the holder class that getView built for that same type. getView either inflates a
 * fresh row, builds, binds and tags a holder, or takes a tagged row and binds it again; both paths
 * must bind the same views for a type. Avatar taps on left rows are forwarded to the
 * OnIconClickListener set through setListener.
 */
package com.syrinor.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.AskQuestion;
import com.syrinor.app.entity.ChatMessageInfo;
import com.syrinor.app.view.HttpTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class ChatRoomAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * The caller's list, kept by reference; getCount, getItem and getView all read it directly, so
     * changes the caller makes show up once the list view redraws.
     */
    private List<ChatMessageInfo> messages;
    private LayoutInflater inflater;
    /**
     * Values returned by ChatMessageInfo.getType(): 1 to 3 are the left-side layouts and 4 to 6
     * the right-side ones. Each value selects exactly one layout and one holder class in getView.
     */
    public static final int TYPE_LEFT_TEXT = 1;
    public static final int TYPE_LEFT_IMAGE = 2;
    public static final int TYPE_LEFT_AUDIO = 3;

    public static final int TYPE_RIGHT_TEXT = 4;
    public static final int TYPE_RIGHT_IMAGE = 5;
    public static final int TYPE_RIGHT_AUDIO = 6;
    /**
     * Read when a tap happens rather than when the row is bound, so a listener set after the rows
     * are drawn still gets taps; while it is null, taps are dropped.
     */
    private OnIconClickListener listener;
    private static final String TAG = "ChatRoomAdapter";
    private AskQuestion user;

    public ChatRoomAdapter(Context context, List<ChatMessageInfo> messages, AskQuestion user) {
        this.context = context;
        this.messages = messages;
        this.user = user;

        // Fetched once here and reused for every row inflated in getView.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals in the
        // list.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // view types are 1..6, so the count must cover index 6
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the message's own type unchanged. The list reuses a row only for a position of
        // the same type, which is what keeps the holder casts in the rebind path valid. A type
        // outside 1..6 matches no case in getView.
        int value = messages.get(position).getType();
        Log.e("TYPE:", value + "");
        return value;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;

        // Captured as final so the click listeners created below keep pointing at this message,
        // even after the row is bound to another one.
        final ChatMessageInfo bean = messages.get(position);
        int type = getItemViewType(position);
        bean.getUserid();
        // Local default avatar resource. Glide loads it in place of a remote head image when the
        // sender is private or has no head URL.
        Integer avatar = R.drawable.jj_unuser;
        // Fresh path: inflate the layout for this type, look up its views once into a new holder,
        // bind the message, tag the row with the holder and return it at once, without reaching
        // the method's final return.
        if (convertView == null) {//初始化
            switch (type) {
                case TYPE_LEFT_TEXT:
                    LeftTextHolder leftTextHolder = new LeftTextHolder();
                    view = inflater.inflate(R.layout.list_item_left_text, null);

                    leftTextHolder.avatarView = (EaseImageView) view.findViewById(R.id.iv_left_txt_chat_head);
                    leftTextHolder.contentView = (HttpTextView) view.findViewById(R.id.iv_left_txt_chatcontent);
                    leftTextHolder.bubbleView = (RelativeLayout) view.findViewById(R.id.iv_left_txt_chat_buddle);
                    // The second argument is 1.3 times the view's current text size in pixels,
                    // truncated by the int cast; for example, 15 px gives 19.5, stored as 19, and
                    // 40 px gives 52.
                    leftTextHolder.contentView.setHttpText(bean.getValue(), (int) (leftTextHolder.contentView.getTextSize() * 1.3));
                    // The link handler opens the tapped URL with an ACTION_VIEW intent, only when
                    // the context is an Activity. The following cast also requires that Activity
                    // to be a BaseActivity, or it throws ClassCastException after startActivity
                    // has already run.
                    leftTextHolder.contentView.setUrlClickListener(new HttpTextView.OnUrlClickListener() {
                        @Override
                        public void urlClick(String url) {
                            if (context instanceof Activity) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                context.startActivity(intent);
                                ((BaseActivity) context).smoothEntry();
                            }
                        }
                    });
                    // is_ask picks the question bubble, otherwise the answer bubble. Right text
                    // rows use their own pair of drawables for the same choice.
                    leftTextHolder.bubbleView.setBackgroundDrawable(bean.is_ask() ? context.getResources().getDrawable(R.drawable.ease_chatfrom_bg) :
                            context.getResources().getDrawable(R.drawable.ease_chatfrom_anwer_bg));

                    // Privacy wins over a present URL: a private sender always gets the local
                    // default at 100x100. Otherwise the head URL is fetched at 400x400 and fitted,
                    // with a square default shown while loading and on error. getHeadurl must not
                    // return null here, since isEmpty is called on it.
                    if (bean.is_privacy() || bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(avatar).override(100, 100)
                                .placeholder(R.drawable.jj_unuser).error(R.drawable.jj_unuser).into(leftTextHolder.avatarView);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(leftTextHolder.avatarView);
                    }

                    // The tap hands over the bean captured for this bind, not whatever message the
                    // row shows later, until a rebind replaces the listener.
                    if (leftTextHolder.avatarView != null) {
                        leftTextHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onIconClickLis(bean);
                                }
                            }
                        });
                    }
                    // The holder tag is what the rebind path casts back, so it must be set before
                    // the row is returned.
                    view.setTag(leftTextHolder);
                    return view;

                case TYPE_RIGHT_TEXT:
                    RightTextHolder rightTextHolder = new RightTextHolder();

                    view = inflater.inflate(R.layout.list_item_right_text, null);
                    rightTextHolder.bubbleView = (RelativeLayout) view.findViewById(R.id.iv_right_chat_buddle);
                    rightTextHolder.avatarView = (EaseImageView) view.findViewById(R.id.iv_right_txt_chat_head);
                    rightTextHolder.contentView = (HttpTextView) view.findViewById(R.id.iv_right_txt_chatcontent);
                    rightTextHolder.contentView.setHttpText(bean.getValue(), (int) (rightTextHolder.contentView.getTextSize() * 1.3));
                    rightTextHolder.contentView.setUrlClickListener(new HttpTextView.OnUrlClickListener() {
                        @Override
                        public void urlClick(String url) {
                            if (context instanceof Activity) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                context.startActivity(intent);
                                ((BaseActivity) context).smoothEntry();
                            }
                        }
                    });
                    // On the right side, is_ask selects the self-ask bubble, otherwise the
                    // outgoing bubble.
                    rightTextHolder.bubbleView.setBackgroundDrawable(bean.is_ask() ? context.getResources().getDrawable(R.drawable.ease_chatfrom_self_ask_bg) :
                            context.getResources().getDrawable(R.drawable.ease_chatto_bg));

                    // Right-side avatars have no privacy check; a head image is requested only
                    // when the URL is non-empty, and nothing is loaded otherwise.
                    if (!bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(rightTextHolder.avatarView);
                    }
                    view.setTag(rightTextHolder);
                    return view;

                case TYPE_LEFT_AUDIO:
                    LeftAudioHolder leftAudioHolder = new LeftAudioHolder();

                    view = inflater.inflate(R.layout.list_item_left_audio, null);
                    leftAudioHolder.avatarView = (EaseImageView) view.findViewById(R.id.iv_left_voice_chat_head);
                    leftAudioHolder.textView = (TextView) view.findViewById(R.id.sounds_to_wenzi);
                    leftAudioHolder.durationView = (TextView) view.findViewById(R.id.voice_duration);

                    // Both branches set the same text, so the asked flag makes no difference for
                    // this row type.
                    if (bean.is_ask()) {
                        leftAudioHolder.textView.setText(bean.getValue());
                    } else {
                        leftAudioHolder.textView.setText(bean.getValue());
                    }

                    // Same avatar rule as the left text row: a private sender or an empty URL gets
                    // the 100x100 local default.
                    if (bean.is_privacy() || bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(avatar).override(100, 100)
                                .placeholder(R.drawable.jj_unuser).error(R.drawable.jj_unuser).into(leftAudioHolder.avatarView);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(leftAudioHolder.avatarView);
                    }
                    if (leftAudioHolder.avatarView != null) {
                        leftAudioHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onIconClickLis(bean);
                                }
                            }
                        });
                    }
                    view.setTag(leftAudioHolder);
                    return view;
                case TYPE_RIGHT_AUDIO:
                    RightAudioHolder rightAudioHolder = new RightAudioHolder();

                    view = inflater.inflate(R.layout.list_item_right_audio, null);
                    rightAudioHolder.avatarView = (EaseImageView) view.findViewById(R.id.iv_right_voice_chat_head);
                    rightAudioHolder.textView = (TextView) view.findViewById(R.id.sounds_to_wenzi);
                    rightAudioHolder.durationView = (TextView) view.findViewById(R.id.voice_duration);
                    // Only the text is bound for right audio rows; the right side has no avatar
                    // tap handler.
                    rightAudioHolder.textView.setText(bean.getValue());
                    if (!bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(rightAudioHolder.avatarView);
                    }
                    view.setTag(rightAudioHolder);
                    return view;


                case TYPE_LEFT_IMAGE:
                    LeftImageHolder leftImageHolder = new LeftImageHolder();

                    // Left image rows get a tap handler on the avatar only when first inflated.
                    view = inflater.inflate(R.layout.list_item_left_iamge, null);
                    leftImageHolder.avatarView = (EaseImageView) view.findViewById(R.id.iv_left_img_chat_head);
                    leftImageHolder.imageView = (ImageView) view.findViewById(R.id.iv_left_img_chat_image);
                    if (bean.is_privacy() || bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(avatar).override(100, 100)
                                .placeholder(R.drawable.jj_unuser).error(R.drawable.jj_unuser).into(leftImageHolder.avatarView);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(leftImageHolder.avatarView);
                    }

                    // The picture is requested only for a non-empty image URL; getImgurl must not
                    // return null.
                    if (!bean.getImgurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getImgurl())
                                .override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(leftImageHolder.imageView);
                    }

                    if (leftImageHolder.avatarView != null) {
                        leftImageHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onIconClickLis(bean);
                                }
                            }
                        });
                    }
                    view.setTag(leftImageHolder);
                    return view;
                case TYPE_RIGHT_IMAGE:
                    RightImageHolder rightImageHolder = new RightImageHolder();

                    view = inflater.inflate(R.layout.list_item_right_iamge, null);
                    rightImageHolder.avatarView = (EaseImageView) view.findViewById(R.id.iv_right_img_chat_head);
                    rightImageHolder.imageView = (ImageView) view.findViewById(R.id.iv_right_img_chat_imge);
                    if (!bean.getHeadurl().isEmpty()) {
                        // On fresh right image rows, the avatar placeholder and error image are
                        // un_login_head rather than the square default used elsewhere.
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(rightImageHolder.avatarView);
                    }
                    if (!bean.getImgurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getImgurl())
                                .override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(rightImageHolder.imageView);
                    }
                    view.setTag(rightImageHolder);
                    return view;
            }

        } else {
            // Rebind path: the tag holds the holder built for this same type, so the cast matches.
            // Texts, images and listeners are all set again, so the new listeners capture the
            // current bean instead of the row's earlier message.
            Log.d("baseAdapter", "Adapter_:" + (convertView == null));
            //初始化过
            switch (type) {
                case TYPE_LEFT_TEXT:
                    LeftTextHolder holder = (LeftTextHolder) convertView.getTag();
                    // Text size is read again from the recycled view, using the same 1.3 factor as
                    // the fresh path.
                    holder.contentView.setHttpText(bean.getValue(), (int) (holder.contentView.getTextSize() * 1.3));
                    holder.contentView.setUrlClickListener(new HttpTextView.OnUrlClickListener() {
                        @Override
                        public void urlClick(String url) {
                            if (context instanceof Activity) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                context.startActivity(intent);
                                ((BaseActivity) context).smoothEntry();
                            }
                        }
                    });
                    // The background is set again on every bind, because a recycled bubble may
                    // still show the other drawable from its previous message.
                    holder.bubbleView.setBackgroundDrawable(bean.is_ask() ? context.getResources().getDrawable(R.drawable.ease_chatfrom_bg) :
                            context.getResources().getDrawable(R.drawable.ease_chatfrom_anwer_bg));

                    if (bean.is_privacy() || bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(avatar).override(100, 100)
                                .placeholder(R.drawable.jj_unuser).error(R.drawable.jj_unuser).into(holder.avatarView);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(holder.avatarView);
                    }
                    if (holder.avatarView != null) {
                        // Replacing the listener on each bind is what moves the forwarded bean
                        // from the row's old message to this one.
                        holder.avatarView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (listener != null) {
                                    listener.onIconClickLis(bean);
                                }
                            }
                        });
                    }
                    break;

                case TYPE_RIGHT_TEXT:
                    RightTextHolder rightTextHolder = (RightTextHolder) convertView.getTag();
                    rightTextHolder.contentView.setHttpText(bean.getValue(), (int) (rightTextHolder.contentView.getTextSize() * 1.3));
                    rightTextHolder.contentView.setUrlClickListener(new HttpTextView.OnUrlClickListener() {
                        @Override
                        public void urlClick(String url) {
                            if (context instanceof Activity) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(url);
                                intent.setData(content_url);
                                context.startActivity(intent);
                                ((BaseActivity) context).smoothEntry();
                            }
                        }
                    });
                    rightTextHolder.bubbleView.setBackgroundDrawable(bean.is_ask() ? context.getResources().getDrawable(R.drawable.ease_chatfrom_self_ask_bg) :
                            context.getResources().getDrawable(R.drawable.ease_chatto_bg));

                    if (!bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(rightTextHolder.avatarView);
                    }
                    break;
                case TYPE_LEFT_AUDIO:
                    LeftAudioHolder leftAudioHolder = (LeftAudioHolder) convertView.getTag();
                    leftAudioHolder.textView.setText(bean.getValue());

                    // This is the fresh path's test written as its negation, so the result is the
                    // same: only a non-private sender with a head URL gets the remote avatar, and
                    // everyone else gets the local default.
                    if (!bean.is_privacy() && !bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(leftAudioHolder.avatarView);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(avatar).override(100, 100)
                                .placeholder(R.drawable.jj_unuser).error(R.drawable.jj_unuser).into(leftAudioHolder.avatarView);
                    }

                    if (leftAudioHolder.avatarView != null) {
                        leftAudioHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onIconClickLis(bean);
                                }
                            }
                        });
                    }
                    break;
                case TYPE_RIGHT_AUDIO:
                    RightAudioHolder rightAudioHolder = (RightAudioHolder) convertView.getTag();
                    rightAudioHolder.textView.setText(bean.getValue());
                    // An empty URL skips the load, so no new head image is requested for this
                    // message.
                    if (!bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(rightAudioHolder.avatarView);
                    }
                    break;
                case TYPE_LEFT_IMAGE:
                    LeftImageHolder leftImageHolder = (LeftImageHolder) convertView.getTag();

                    if (bean.is_privacy() || bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(avatar).override(100, 100)
                                .placeholder(R.drawable.jj_unuser).error(R.drawable.jj_unuser).into(leftImageHolder.avatarView);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(leftImageHolder.avatarView);
                    }
                    if (!bean.getImgurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getImgurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(leftImageHolder.imageView);
                    }
                    // On rebind of a left image row, the picture view and the avatar both get the
                    // listener that forwards this message.
                    View.OnClickListener forwardImageRow = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (listener != null) {
                                listener.onIconClickLis(bean);
                            }
                        }
                    };
                    if (leftImageHolder.imageView != null) {
                        leftImageHolder.imageView.setOnClickListener(forwardImageRow);
                    }
                    if (leftImageHolder.avatarView != null) {
                        leftImageHolder.avatarView.setOnClickListener(forwardImageRow);
                    }
                    break;
                case TYPE_RIGHT_IMAGE:
                    RightImageHolder rightImageHolder = (RightImageHolder) convertView.getTag();
                    // On rebind, the right image avatar uses the square default as placeholder and
                    // error image.
                    if (!bean.getHeadurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getHeadurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(rightImageHolder.avatarView);
                    }
                    if (!bean.getImgurl().isEmpty()) {
                        com.bumptech.glide.Glide.with(context).load(bean.getImgurl()).override(400, 400).fitCenter()
                                .placeholder(R.drawable.default_bg_zhengfang).error(R.drawable.default_bg_zhengfang).into(rightImageHolder.imageView);
                    }
                    break;
            }
        }

        // Reached by the rebind path, which hands back the recycled row after binding it.
        return convertView;
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Can be called at any time, because listeners read this field only when tapped.
     */
    public void setListener(OnIconClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the message whose left-row avatar was tapped, or on rebind the picture of a left
     * image row.
     */
    public interface OnIconClickListener {
        void onIconClickLis(ChatMessageInfo bean);
    }

    /**
     * Each holder caches the views of one row layout, so rebinding skips findViewById. The class
     * used must match the type the row was inflated for.
     */
    class LeftAudioHolder {
        private EaseImageView avatarView;
        private TextView textView;
        private TextView durationView;
    }

    /**
     * Used by TYPE_LEFT_IMAGE rows; imageView shows the message picture from getImgurl.
     */
    class LeftImageHolder {
        private ImageView imageView;
        private EaseImageView avatarView;
    }

    /**
     * Used by TYPE_LEFT_TEXT rows; bubbleView carries the asked or answer background.
     */
    class LeftTextHolder {
        private RelativeLayout bubbleView;
        private EaseImageView avatarView;
        private HttpTextView contentView;
    }


    /**
     * Used by TYPE_RIGHT_AUDIO rows; textView shows the message value.
     */
    class RightAudioHolder {
        private EaseImageView avatarView;
        private TextView textView;
        private TextView durationView;
    }

    /**
     * Used by TYPE_RIGHT_IMAGE rows.
     */
    class RightImageHolder {
        private ImageView imageView;
        private EaseImageView avatarView;
    }

    /**
     * Used by TYPE_RIGHT_TEXT rows; bubbleView carries the self-ask or outgoing background.
     */
    class RightTextHolder {
        private RelativeLayout bubbleView;
        private EaseImageView avatarView;
        private HttpTextView contentView;
    }

}
