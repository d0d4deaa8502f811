/*
 * Drives a post detail list in a RecyclerView: adapter position 0 is a head row for the post, then
 * comments each followed by their replies, then an optional loading footer. onCreateViewHolder
 * picks one of four head layouts from the post's infotype and mode. onBindViewHolder hands each
 * row to a bind method that fills views from rootInfo or items and attaches click handlers.
 * Actions call back into the host by casting context to DynamicDetailActivity, reading and writing
 * its public fields and asking it to reload, while network calls go through ApiUrls and treat
 * errcode "200" as success. Binds leave state on the adapter (coin, topicSpan, picAdapter,
 * selectedIds, selectedAngels) that later taps and copy actions read, and setCommentData rebuilds
 * items without notifying RecyclerView.
 */
package com.syrinor.app.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JZDataSource;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.ReplyPostInfoBean;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.entity.DynamicCommentPage;
import com.syrinor.app.entity.DynamicRepCommentBean;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.entity.dynamic.DebateInfo;
import com.syrinor.app.entity.dynamic.DuItem;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.entity.dynamic.DynamicInfo;
import com.syrinor.app.entity.dynamic.DynamicRootInfo;
import com.syrinor.app.entity.dynamic.ShareDetail;
import com.syrinor.app.entity.dynamic.ShareInfo;
import com.syrinor.app.entity.dynamic.YingyangItem;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.DynamicDetailAdmireListActivity;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.ShortVideoScrollActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.adapter.VisitorHoriAdapter;
import com.syrinor.app.ui.adapter.circle.ProblemImgAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.AnimationImageView;
import com.syrinor.app.view.ArgueprogressBar;
import com.syrinor.app.view.NameTextView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.richview.RichTextView;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.dialog.CircleLongClickDialog;
import com.syrinor.app.widget.dialog.CircleShareDialog;
import com.syrinor.app.widget.dialog.SendGiftDialog;
import com.hyphenate.easeui.domain.CenteredImageSpan;
import com.hyphenate.easeui.gifticon.JJGifticon;
import com.hyphenate.easeui.utils.DataTools;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * One adapter serves four head layouts, top-level comments, replies and a footer. The row kind
 * comes from position and the class of the object in items, not from a stored type per row.
 */
public class DynamicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for a reply row, a DynamicRepCommentBean in items. TYPE_REPLY_ITEM and
     * TYPE_LOADING carry the same numbers as TYPE_REPLY and TYPE_FOOTER, so any of them can be
     * compared with getItemViewType results.
     */
    public static final int TYPE_REPLY = 2;
    /**
     * Optional loading row placed after all items. While it is non-null, getItemCount adds one row
     * and onCreateViewHolder wraps this same View instance in a LoadingHolder instead of inflating
     * a layout.
     */
    private View footerView;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_FOOTER = 3;
    /**
     * getItemViewType gives position 0 this type. The concrete head layout is not part of the
     * type; onCreateViewHolder chooses it from rootInfo.
     */
    public static final int TYPE_HEAD = 0;
    /**
     * getItemViewType never returns TYPE_DETAIL. bindDetailHolder passes it to showCopyMenu as the
     * type argument for the head text.
     */
    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_REPLY_ITEM = 2;
    public static final int TYPE_LOADING = 3;
    private static final String TAG = "CircleDetailAdapter";
    /**
     * Server data for the post: getInfo() holds the post and its author, while getYingyang(),
     * getDu(), getDebate_info() and getShare() feed the counters, hongbao icons, debate bars and
     * share dialog. Many click handlers read it at tap time, so a later setRootInfo changes what
     * an already bound listener sends.
     */
    private DynamicRootInfo rootInfo;
    /**
     * Last page given to setCommentData, kept only so getCommentData can return it. Rows are
     * always drawn from items, never read from here.
     */
    private DynamicCommentPage commentData;
    /**
     * Must be the hosting DynamicDetailActivity. The code casts it to that class to reach the
     * input box, positions and reload methods, and to BaseActivity for links and smoothEntry
     * transitions.
     */
    Context context;
    /**
     * Flat row list behind adapter positions 1..n. setCommentData puts each DynamicCommentBean
     * here followed by its DynamicRepCommentBean replies, and adapter position p reads items.get(p
     * - 1).
     */
    private ArrayList<Object> items =new ArrayList<>();
    /**
     * Click span for the topic prefix of a rich head. bindRichHolder sets it to null and then
     * rebuilds it on each bind, and bindRichContent applies it to the first text piece, so the
     * bind order matters.
     */
    private ClickableSpan topicSpan;
    /**
     * Written in onCreateViewHolder only when one of the two circle heads is inflated. A report or
     * fish-obtain head leaves the previous value.
     */
    private int headType = TYPE_HEAD;// 头布局 0普通文本 1富文本
    /**
     * Written by bindDetailHolder when the post has media: true when getVideo() is non-empty, and
     * in that case the media row holds only the video URL.
     */
    boolean  isVideo;
    int mode ;
    /**
     * Copied from the post in bindDetailHolder and bindRichHolder. showCopyMenu later uses the
     * number of its digits to cut the amount off copied head text, so the head must be bound
     * before a copy.
     */
    private   int  coin ;// 悬赏金额
    /**
     * Comments the post owner has ticked with the caiNa button, keyed and valued by comm_id. After
     * each toggle the whole map goes to the activity's showChooseAngel. clearSelectedAngels
     * empties it.
     */
    private HashMap<Integer, Integer> selectedAngels =new HashMap<>();
    /**
     * Told the size of selectedIds and the reward record's getBaohufu() value each time
     * bindSelectTag toggles a post tag. When null, the toggles still change selectedIds and the
     * colours.
     */
    private OnCommentActionListener actionListener;
    /**
     * Comment whose tvSendBaohufu button was tapped last, set just before the activity's
     * showAdmire(2, ...). sendCommentTop marks exactly this object, so that tap has to happen
     * before the call.
     */
    private DynamicCommentBean pendingComment;
    /**
     * Created on the first report bind and added once to that rvAdmire. Later binds skip adding
     * it, so rebinding the same list does not stack margins.
     */
    private MarginItemDecoration itemDecoration;
    /**
     * Last debate bar tapped in bindArgueBars: 1 agree, 2 disagree, 0 neutral. It stays -1 until a
     * bar is tapped and is never reset here.
     */
    private int argueChoice = -1;
    /**
     * comm_id strings of comments whose post tag is selected. bindSelectTag toggles entries,
     * updateSelectTag reads them for colours, and getSelectedIds hands out this same list object.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Blocks a second sendCommentTop while one request is pending. It is set only right before
     * sendRequest and cleared at the start of the callback.
     */
    private boolean isSending = false;

    /**
     * One media adapter for the whole adapter rather than one per holder. bindDetailHolder
     * rebuilds it when the holder or the media list no longer matches.
     */
    private BaseQuickAdapter picAdapter; // 图片九宫格
    /**
     * Stores the footer and tells RecyclerView that a row was inserted at the last position. That
     * position is computed after the field is set, so it already counts the footer.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The notified position is the footer row, which getItemCount counts once a footer view
        // is set.
        notifyItemInserted(getItemCount() - 1);

    }
    int extraMode;

    /**
     * Counts items, plus one head row when rootInfo is set, plus one footer row when footerView is
     * set. Example: 4 items with both set gives 6 rows; with rootInfo set, no items and a footer
     * it gives 2. A null items list gives 0 whatever else is set.
     */
    @Override
    public int getItemCount() {
        int count=0;
        if (items==null){
            return 0;
        }
        count+=items.size();
        //头
        if (rootInfo != null){
            count++;
        }
        if (footerView != null) {
            count++;
        }
        return count;
    }
    /**
     * Decides the row kind from position alone plus the class of the row object. Example: items
     * [comment A, reply a1, reply a2, comment B] with a footer gives head at 0, TYPE_COMMENT at 1
     * and 4, TYPE_REPLY at 2 and 3, TYPE_FOOTER at 5.
     */
    @Override
    public int getItemViewType(int position) {
        // Checked first, so position 0 is the head even when items is empty and a footer follows
        // at position 1.
        if (position == 0) {
            return TYPE_HEAD;
        }
        // Position 0 is always the head. Adapter position p maps to items[p - 1]. The footer, when
        // set, is the extra last row after all items, so it is checked first.
        // 加载更多
        if (null != footerView && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // The size guard keeps items.get from being called on an empty list for a position past 0.
        if (items.size()>0&&items.get(position-1) instanceof DynamicRepCommentBean) {
            return TYPE_REPLY;
        }
        // Any row that is not a reply is treated as a top-level comment; bindAnswerHolder then
        // checks the class again before reading it.
        return TYPE_COMMENT;
    }

    /**
     * Inflates the view for a type. The footer reuses footerView. For a head, infotype 4 gives the
     * report head, infotype 7 the fish-obtain head, otherwise mode 1 the rich head and any other
     * mode the plain circle head. Because every head shares type 0, RecyclerView can rebind a head
     * holder created for an earlier rootInfo; onBindViewHolder then binds whichever head class was
     * built.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer check comes before everything else and needs footerView non-null, so
        // TYPE_FOOTER without a footer falls through to the comment layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new LoadingHolder(footerView);
        }
        if (viewType == TYPE_HEAD) {
            // With no rootInfo, or with rootInfo but no info, the head branch ends without
            // returning and position 0 gets the comment layout from the last lines.
            if (rootInfo != null) {
                DynamicInfo info = rootInfo.getInfo();
                if (info != null) {
                    int infotype = info.getInfotype();
                    // infotype is checked before mode, so a report or fish-obtain post gets its
                    // own head even when its mode is 1.
                    if (infotype == 4) {
                        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_report_detail_head, parent, false);
                        return new ReportViewHolder(view);
                    }
                    // Fish-obtain posts reuse the report-style head with its own layout file and
                    // holder.
                    if (infotype == 7) {
                        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_fish_obtain_detail_head, parent, false);
                        return new FishObtainViewHolder(view);
                    }
                    // Only mode 1 selects the rich-text head; headType records 1 here and 0 for
                    // the plain head below.
                    if (info.getMode() == 1) {
                        headType = 1;
                        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.circle_detail_head_rich, parent, false);
                        return new CircleDetailRichHolder(view);
                    }
                    headType = 0;
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.circle_detail_head, parent, false);
                    return new CircleDetailHolder(view);
                }
            }
        } else if (viewType == TYPE_REPLY) {
            // Replies get their own compact layout with two spacer views.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dynamic_detail_reply_comment, parent, false);
            return new CirclePinglunHolder(view);
        }
        // Reached for TYPE_COMMENT and for a head that could not be built.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_detail_comment, parent, false);
        return new CircleAnswerHolder(view);
    }

    /**
     * Calls the getCommTopUrl endpoint for pendingComment on this post, using the post's ask_id
     * and the comment's comm_id. It returns at once while a request is pending, when no comment is
     * pending, or when isAuthKeyEmpty() is true, and in that last case no login prompt is shown.
     * On errcode "200" the comment's is_top becomes 1 and the activity reloads comments through
     * getPinglunList(false); any other code shows the server's errmsg.
     */
    public void sendCommentTop() {
        if (isSending) {
            return;
        }
        if (pendingComment == null) {
            return;
        }
        // The callback runs after the request completes, so pendingComment is read then, not when
        // the request is sent.
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Cleared before parsing, so an error response or a JSON exception still lets the
                // user try again.
                isSending = false;
                if (jsonObject != null) {
                    try {
                        // errcode is compared as text, so a numeric 200 and the string "200" both
                        // count as success.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            pendingComment.setIs_top(1);
                            ((DynamicDetailActivity) context).getPinglunList(false);
                        } else {
                            ToastUtils.showShort(jsonObject.get("errmsg").toString());
                        }
                    } catch (Exception ex) {
                        LogUtils.e("DynamicDetailActivity", ex.getLocalizedMessage());
                    }
                }
            }
        };
        // The auth key is read again from SPUtils for the URL even though the check above went
        // through AppUtils2.
        if (!AppUtils2.isAuthKeyEmpty()) {
            String auth_key = SPUtils.getInstance().getString("auth_key", "");
            String url = ApiUrls.getInstance().getCommTopUrl(context, auth_key,
                    "" + rootInfo.getInfo().getAsk_id(), "" + pendingComment.getComm_id());
            // Offline, a toast is shown and isSending stays false.
            if (NetworkUtils.isConnected()) {
                isSending = true;
                ApiUrls.getInstance().sendRequest(context, url, new DialogCallbackWrapper(context, callback, false));
            } else {
                ToastUtils.showShort(context.getResources().getString(R.string.error_net_msg));
            }
        }
    }

    /**
     * Returns the live list, not a copy; changes made by the caller alter what updateSelectTag
     * colours on the next bind.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Only the map is emptied. Each DynamicCommentBean keeps its is_select flag, which
     * bindAnswerHolder passes to updateCoinView on the next bind.
     */
    public void clearSelectedAngels() {
        selectedAngels.clear();
    }

    //点击回复
    private void replyTo(Object comment,int position) {
        // Sets up the host's input bar to answer a comment or a reply. It refuses with a toast
        // while chooseAngel is visible. Otherwise it puts the target's name in the hint, stores
        // the target in huifuTemp and this adapter position in addPosition for the host's send
        // step, shows the input menu, hides the debate point bar, focuses the edit box and opens
        // the keyboard.
        if (((DynamicDetailActivity)context).chooseAngel.getVisibility()==View.VISIBLE){
            ToastUtils.showShort("不能回复别人,您还有未完成的操作");
           return;
        }
        // A comment carries its author in a nested FisherInfoBean, while a reply carries the name
        // directly, hence the two branches; any other object leaves the old hint.
        if (comment instanceof DynamicCommentBean) {
            FisherInfoBean  userinfo=((DynamicCommentBean) comment).getUserinfo();
            ((DynamicDetailActivity)context).huifuEdit.setHint("回复" + userinfo.getNickname() + ":");
        } else if (comment instanceof DynamicRepCommentBean) {
            DynamicRepCommentBean bean = ((DynamicRepCommentBean) comment);
            ((DynamicDetailActivity)context).huifuEdit.setHint("回复" + bean.getUser_name() + ":");
        }
        ((DynamicDetailActivity)context).huifuTemp = comment;
        ((DynamicDetailActivity)context).addPosition = position;
        // The input menu is only turned on here, never turned off, so a visible menu stays as is.
        if (((DynamicDetailActivity)context).inputMenu.getVisibility() == View.GONE) {
            ((DynamicDetailActivity)context).inputMenu.setVisibility(View.VISIBLE);
        }
        // Hiding the debate bar gives the input bar the space; bindDetailHolder's focus listener
        // shows it again once the edit box loses focus while the user has not voted.
        if (((DynamicDetailActivity)context).mShowDebatePoint.getVisibility() != View.GONE) {
            ((DynamicDetailActivity)context).mShowDebatePoint.setVisibility(View.GONE);
        }
        ((DynamicDetailActivity)context).huifuEdit.requestFocus();
        // toggleSoftInput with SHOW_FORCED opens the keyboard even though the focus request came
        // from code rather than a tap.
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Stores the caller's list by reference. Later setCommentData calls clear and refill this same
     * caller-owned list, and nothing here notifies RecyclerView.
     */
    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    /**
     * Flattens a page of comments into items, each comment followed by its replies. Each reply
     * gets its parent's comm_id through setAnswerCommId and lastTag false, then the final reply in
     * a group gets lastTag true. Example: comment A with replies r1 and r2 and comment B with none
     * gives [A, r1, r2, B] with only r2 marked last. A null page is stored, but items keeps its
     * old rows.
     */
    public void setCommentData(DynamicCommentPage data) {
        this.commentData = data;
        if (data == null) {
            return;
        }
        // Clearing first makes every call a full replace of the list, not an append of the next
        // page.
        items.clear();
        int size = data.getList().size();
        for (int i = 0; i < size; i++) {

            DynamicCommentBean bean = data.getList().get(i);
            items.add(bean);
            // A comment with a null or empty relist is followed directly by the next comment.
            if (bean.getRelist() != null && bean.getRelist().size() > 0) {
                for (int p = 0; p < bean.getRelist().size(); p++) {
                    DynamicRepCommentBean replyBean = bean.getRelist().get(p);
                    replyBean.setLastTag(false);
                    replyBean.setAnswerCommId(bean.getComm_id());
                    // Comparing with the last index marks one reply per group, which
                    // bindReplyHolder uses to show block2 instead of block under it.
                    if (p==bean.getRelist().size()-1){
                        replyBean.setLastTag(true);
                    }
                    items.add(replyBean);
                }
            }
        }
    }


    /**
     * rootInfo is stored before setCommentData runs, so the first getItemCount already includes
     * the head row and every comment and reply.
     */
    public DynamicDetailAdapter(Context context, DynamicRootInfo rootInfo, DynamicCommentPage commentPage) {
        this.context = context;
        this.rootInfo = rootInfo;
        setCommentData(commentPage);
    }


    /**
     * Only swaps the reference. Views keep their content until a notify call, and an existing head
     * holder keeps the layout chosen when it was created.
     */
    public void setRootInfo(DynamicRootInfo rootInfo) {
        this.rootInfo = rootInfo;
    }
    /**
     * Opens the team screen with the id under "team_id" and runs BaseActivity.smoothEntry for the
     * transition.
     */
    private void openTeamDetail(int teamId) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("team_id", teamId);
        context.startActivity(intent);
        ((BaseActivity)context).smoothEntry();
    }
    /**
     * Opens the shop screen with the id under "shopid", followed by the same transition.
     */
    private void openFishShopDetail(int shopId) {
        Intent intent = new Intent(context, FishShopDetailActivity.class);
        intent.putExtra("shopid", shopId);
        context.startActivity(intent);
        ((BaseActivity)context).smoothEntry();
    }
    /**
     * Same extra key "shopid" as openFishShopDetail but a different screen.
     */
    private void openFishmallDetail(int shopId) {
        Intent intent = new Intent(context, FishmallDetailActivity.class);
        intent.putExtra("shopid", shopId);
        context.startActivity(intent);
        ((BaseActivity)context).smoothEntry();
    }
    /**
     * Dispatches by view type and then by holder class. The class check picks among the four head
     * holders that share type 0, and a holder of an unexpected class is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is called again for every branch, so each check recomputes the type from
        // the current items and footer.
        if (getItemViewType(position) == TYPE_HEAD) {
            if (holder instanceof CircleDetailHolder) {
                bindDetailHolder(((CircleDetailHolder) holder));
            }else if (holder instanceof CircleDetailRichHolder) {
                bindRichHolder(((CircleDetailRichHolder) holder));
            }else if (holder instanceof ReportViewHolder) {
                bindReportHolder(((ReportViewHolder) holder));
            }else if (holder instanceof FishObtainViewHolder) {
                bindFishObtainHolder(((FishObtainViewHolder) holder));
            }
        } else if (getItemViewType(position) == TYPE_COMMENT) {
            if (holder instanceof CircleAnswerHolder) {
                bindAnswerHolder(((CircleAnswerHolder) holder), position);
            }
        } else if (getItemViewType(position) == TYPE_REPLY) {//评论回复类型
            if (holder instanceof CirclePinglunHolder) {
                bindReplyHolder(((CirclePinglunHolder) holder), position);
            }
        } else if (getItemViewType(position) == TYPE_FOOTER) {//加载更多
            // setIndeterminate(true) is applied each time the footer row is bound.
            if (holder instanceof LoadingHolder) {
                ((LoadingHolder) holder).pb.setIndeterminate(true);
            }
        }
    }
    // 绑定回复item
    private void bindReplyHolder(CirclePinglunHolder holder, int position) {
        // Fills a reply row from items[position - 1] and returns quietly if that slot holds
        // something else. lastTag picks the spacer: block inside a group, block2 after the last
        // reply of a comment.
        if (items.get(position-1) instanceof DynamicRepCommentBean) {
            final DynamicRepCommentBean bean = (DynamicRepCommentBean) items.get(position-1);
            // Both spacers are set on every bind, so a recycled row never keeps the previous
            // reply's choice.
            if (bean.isLastTag()) {
                holder.block.setVisibility(View.GONE);
                holder.block2.setVisibility(View.VISIBLE);
            }else{
                holder.block.setVisibility(View.VISIBLE);
                holder.block2.setVisibility(View.GONE);

            }
            holder.time.setText(AppUtils2.formatRelativeTime(bean.getAdd_time()));
            // retype 1 is a reply to another person: the text becomes name + 回复 + target + ':' +
            // content, and both names are registered as links. Example: names "A" and "B" with
            // content "hi" give "A回复B:hi" with links "A" and "B:".
            if (bean.getRetype() == 1) {
                final String userName = bean.getUser_name();
                String touserName = bean.getTo_name() + ":";
                String pingluntext = userName + "回复" + touserName + bean.getContent();
                holder.pingLun.setNameText(pingluntext, new String[]{userName, touserName}, ((int) (holder.pingLun.getTextSize() * 1.5)));
                holder.pingLun.setUrlClickListener(new NameTextView.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(String url) {
                        // The clicked link text is matched exactly against the two strings,
                        // including the ':' on the target name. The privacy flag of the matched
                        // person decides whether the profile opens or a toast is shown.
                        int userId = -1;
                        if (url.equals(userName)) {
                            if (bean.getIs_privacy() == 1) {
                                ToastUtils.showShort("无法查看匿名用户的资料");
                                return;
                            }
                            userId = bean.getUserid();
                        } else if (url.equals(touserName)) {
                            if (bean.getTo_is_privacy() == 1) {
                                ToastUtils.showShort("无法查看匿名用户的资料");
                                return;
                            }
                            userId = bean.getTo_userid();
                        }
                        // userId stays -1 when the link matches neither name, and the profile
                        // screen is still started with "-1".
                        Intent intent = new Intent(context, FisherDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", "" + userId);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else {
                // Every other retype value renders as "name:content" with only the author's name
                // as a link.
                String userName = bean.getUser_name() + ":";
                String pingluntext = userName + bean.getContent();
                holder.pingLun.setNameText(pingluntext, new String[]{userName}, ((int) (holder.pingLun.getTextSize() * 1.5)));
                holder.pingLun.setUrlClickListener(new NameTextView.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(String url) {
                        if (bean.getIs_privacy() == 1) {
                            ToastUtils.showShort("无法查看匿名用户的资料");
                            return;
                        }
                        Intent intent = new Intent(context, FisherDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", "" + bean.getUserid());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }
            // Tapping the text starts a reply to this reply with the adapter position captured at
            // bind time.
            holder.pingLun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replyTo(bean,position);

                }
            });
            // Long press opens the copy/delete dialog; the adapter position goes in as its type,
            // and deleteComment later treats position - 1 as the items index.
            holder.pingLun.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showCopyMenu(bean,position);
                    return true;
                }
            });
        }
    }
    /**
     * Fills a top-level comment row. It returns before touching the views when rootInfo is missing
     * or items is empty, so a row bound then keeps a previous comment's content.
     */
    private void bindAnswerHolder(CircleAnswerHolder holder, int position) {
        if (rootInfo == null || items.size() < 1) {
            return;
        }
        int turePosition = position-1;
        // The spacer above a comment is 10dp for the first row after the head (items index 0) and
        // 1dp for every later comment; its height is replaced on every bind.
        if (position-1 != 0) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DataTools.dip2px(context, 1));
            holder.block.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DataTools.dip2px(context, 10));
            holder.block.setLayoutParams(layoutParams);

        }
        if (items.get(turePosition) instanceof DynamicCommentBean) {
            DynamicCommentBean jjCommentBean = (DynamicCommentBean) items.get(turePosition);
            DynamicInfo data = rootInfo.getInfo();
            FisherInfoBean userinfo = jjCommentBean.getUserinfo();
            // Any non-zero is_debate counts as a debate post and turns on the side label at the
            // end.
            int isDebate = data.getIs_debate() != 0 ? 1 : 0;
            // The name is red only for a VIP who did not post anonymously; everyone else is grey.
            if (userinfo.getIs_vip() == 1 && jjCommentBean.getIs_privacy() == 0) {
                holder.name.setTextColor(Color.RED);
            } else {
                holder.name.setTextColor(Color.GRAY);
            }
            holder.name.setText(userinfo.getNickname().isEmpty() ? "" : userinfo.getNickname());
            // real_cer 1, 2 or 3 shows the matching badge text and narrows the name to 6 ems; any
            // other value hides the badge and allows 8 ems. The default label comes first, but
            // Java still only runs it when no case matches.
            switch (userinfo.getReal_cer()) {
                default:
                    holder.relName.setVisibility(View.GONE);
                    holder.name.setMaxEms(8);
                    break;
                case 1:
                    holder.relName.setVisibility(View.VISIBLE);
                    holder.relName.setText("实名");
                    holder.name.setMaxEms(6);
                    break;
                case 2:
                    holder.relName.setVisibility(View.VISIBLE);
                    holder.relName.setText("塘主");
                    holder.name.setMaxEms(6);
                    break;
                case 3:
                    holder.relName.setVisibility(View.VISIBLE);
                    holder.relName.setText("店主");
                    holder.name.setMaxEms(6);
                    break;
            }
            // getChuanbo() 1 shows the label icon and any other value hides it.
            holder.ivLabel.setVisibility(userinfo.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
            holder.fishHonor.setText(userinfo.getHonor());
            holder.time.setText(AppUtils2.formatRelativeTime(jjCommentBean.getAdd_time()));
            final String content = jjCommentBean.getContent();
            // getSmiledText turns the comment text into a Spannable with smiley images sized from
            // 1.5 times the content text size.
            final Spannable span = EaseSmileUtils.getSmiledText(context, content, (int) (holder.content.getTextSize() * 1.5));
            holder.content.setText(span, TextView.BufferType.SPANNABLE);
            String headimg = userinfo.getHeadimg();
            if (headimg != null && !headimg.isEmpty()) {
                // An anonymous commenter always gets the default head even when a URL exists.
                // override(150, 150) has Glide decode the avatar at 150x150 pixels.
                if (jjCommentBean.getIs_privacy() == 1) {
                    Glide.with(context).load(Integer.valueOf(R.drawable.un_login_head)).override(150, 150).into(holder.headimg);
                }else{
                    Glide.with(context).load(headimg).override(150, 150).placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(holder.headimg);
                }
            } else {
                holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.un_login_head));
            }
            holder.tvLvLabel.setText("Lv" + userinfo.getLevel());
            // Owner view: the viewer's myID equals the post author's id, so the caiNa and
            // tvSendBaohufu buttons act for the owner; the other branch only shows outcomes.
            if (((DynamicDetailActivity) context).myID == data.getUserid()) {
                // 如果是自己的帖子
                if (data.getIs_end() == 1) {
                    // Ended post: an adopted comment shows 已打赏 with the filled coin icon only when
                    // the post carried coins, otherwise the button is hidden; a comment that was
                    // not adopted is reset to the plain adopt style and hidden.
                    if (jjCommentBean.getIs_adopt() == 1) {
                        holder.caiNa.setSelected(true);
                        holder.caiNa.setTextColor(context.getResources().getColor(R.color.theme_color));
                        if (data.getCoin() > 0){
                            holder.caiNa.setText("已打赏");
                            Drawable drawable = context.getResources().getDrawable(R.drawable.answer_coin_yes);
                            // setCompoundDrawables draws nothing for a drawable without bounds, so
                            // each icon is first sized to its intrinsic size.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            holder.caiNa.setCompoundDrawables(drawable, null, null, null);
                            holder.caiNa.setVisibility(View.VISIBLE);
                        }else {
                            holder.caiNa.setVisibility(View.GONE);
                        }
                    } else {
                        holder.caiNa.setSelected(false);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.answer_adopt_no);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        holder.caiNa.setCompoundDrawables(drawable, null, null, null);
                        holder.caiNa.setTextColor(context.getResources().getColor(R.color.tab_choose));
                        holder.caiNa.setVisibility(View.GONE);
                    }
                }else{ // 还没有结束
                    // Open post with coins: the button shows 打赏 with the empty coin icon. Without
                    // coins it is prepared as 采纳 with the adopt icon but hidden.
                    if (data.getCoin()>0) {
                        // 展示打赏icon
                        holder.caiNa.setVisibility(View.VISIBLE);
                        holder.caiNa.setSelected(false);
                        holder.caiNa.setTextColor(context.getResources().getColor(R.color.tab_choose));
                        holder.caiNa.setText("打赏");
                        Drawable drawable = context.getResources().getDrawable(R.drawable.answer_coin_no);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        holder.caiNa.setCompoundDrawables(drawable, null, null, null);
                    }else {
                        holder.caiNa.setVisibility(View.GONE);
                        holder.caiNa.setText("采纳");
                        Drawable drawable = context.getResources().getDrawable(R.drawable.answer_adopt_no);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        holder.caiNa.setCompoundDrawables(drawable, null, null, null);
                    }
                    // Reapplies the selection stored on the comment, so a recycled row shows this
                    // comment's tick rather than the previous row's.
                    updateCoinView(holder.caiNa,data.getCoin(),jjCommentBean.is_select());

                }
                // is_top 1 shows the received state and turns clicks off. Otherwise the send state
                // is shown, and a tap stores this comment in pendingComment before calling
                // showAdmire(2, ...) with the post, the commenter and this position, which is the
                // object sendCommentTop later marks.
                if (jjCommentBean.getIs_top() == 1) {
                    holder.tvSendBaohufu.setSelected(true);
                    holder.tvSendBaohufu.setTextColor(context.getResources().getColor(R.color.theme_color));
                    holder.tvSendBaohufu.setText("收到爆护符");

                    Drawable drawable = context.getResources().getDrawable(R.drawable.sweet_select);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    holder.tvSendBaohufu.setCompoundDrawables(drawable, null, null, null);
                    holder.tvSendBaohufu.setVisibility(View.VISIBLE);
                    holder.tvSendBaohufu.setClickable(false);
                } else {
                    holder.tvSendBaohufu.setSelected(false);
                    holder.tvSendBaohufu.setTextColor(context.getResources().getColor(R.color.tab_choose));
                    holder.tvSendBaohufu.setText("赠送爆护符");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.sweet_normal);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    holder.tvSendBaohufu.setCompoundDrawables(drawable, null, null, null);
                    holder.tvSendBaohufu.setVisibility(View.VISIBLE);
                    holder.tvSendBaohufu.setClickable(true);
                    // The listener is set only in this branch; for a received comment the old
                    // listener stays on the view but setClickable(false) above stops it firing.
                    holder.tvSendBaohufu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // pendingComment is assigned before the dialog call so it is already
                            // in place when the activity calls sendCommentTop.
                            pendingComment = jjCommentBean;
                            ((DynamicDetailActivity) context).showAdmire(2, data.getAsk_id(),userinfo.getUserid(), position);
                        }
                    });
                }
                // 绑定求助标签
                bindPostTag(holder, jjCommentBean);
            } else {
                /** 其他用户查看 */
                if (jjCommentBean.getIs_adopt() == 1) {
                    // Other viewers: an adopted comment shows 已打赏 only for a post with coins;
                    // without coins it is prepared as 已采纳 but left hidden.
                    if (data.getCoin() >0){
                        holder.caiNa.setSelected(true);
                        holder.caiNa.setVisibility(View.VISIBLE);
                        holder.caiNa.setTextColor(context.getResources().getColor(R.color.theme_color));
                        holder.caiNa.setText("已打赏");
                        Drawable drawable = context.getResources().getDrawable(R.drawable.answer_coin_yes);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        holder.caiNa.setCompoundDrawables(drawable, null, null, null);
                    }else {
                        holder.caiNa.setVisibility(View.GONE);
                        holder.caiNa.setText("已采纳");
                        Drawable drawable = context.getResources().getDrawable(R.drawable.answer_adopt_yes);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        holder.caiNa.setCompoundDrawables(drawable, null, null, null);
                    }

                } else {
                    // A comment that was not adopted hides the button for other viewers.
                    holder.caiNa.setSelected(false);
                    holder.caiNa.setVisibility(View.GONE);

                }
                // Other viewers see only the received state; a comment without it hides the
                // button, and no click listener is attached in this branch.
                if (jjCommentBean.getIs_top() == 1) {
                    holder.tvSendBaohufu.setSelected(true);
                    holder.tvSendBaohufu.setTextColor(context.getResources().getColor(R.color.theme_color));
                    holder.tvSendBaohufu.setText("收到爆护符");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.sweet_select);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    holder.tvSendBaohufu.setCompoundDrawables(drawable, null, null, null);
                    holder.tvSendBaohufu.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSendBaohufu.setSelected(false);
                    Drawable drawable = context.getResources().getDrawable(R.drawable.sweet_normal);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    holder.tvSendBaohufu.setCompoundDrawables(drawable, null, null, null);
                    holder.tvSendBaohufu.setTextColor(context.getResources().getColor(R.color.tab_choose));
                    holder.tvSendBaohufu.setVisibility(View.GONE);
                }
            }
            // The gift button works for every viewer. The row's adapter position is written to the
            // activity's addPosition before the dialog opens, for the host to use after sending.
            holder.tvSendGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DynamicDetailActivity) context).addPosition = position;
                    // The dialog gets the commenter's user id as text; the chosen gift's id is
                    // parsed to an int for sendDynamicGift.
                    new SendGiftDialog(context, String.valueOf(userinfo.getUserid()), new SendGiftDialog.GiftSelectListener() {
                        @Override
                        public void onGiftSelected(JJGifticon gifticon) {
                            // The gift message is the gift's animation text followed by its
                            // description from the first comma onward, with the full-width comma
                            // tried before the ASCII one. Example: animation text "X" and
                            // description "Y，Z" give "X，Z". The message is URL-encoded before
                            // sending.
                            StringBuilder sb = new StringBuilder(gifticon.getAniTxt());
                            String desc = gifticon.getDescribTxt();
                            if(desc.contains("，")) {
                                sb.append(desc.substring(desc.indexOf("，")));
                            }else if(desc.contains(",")) {
                                sb.append(desc.substring(desc.indexOf(",")));
                            }
                            ((DynamicDetailActivity)context).sendDynamicGift(jjCommentBean.getComm_id(),Integer.valueOf(gifticon.getId()), ApiUrls.urlEncode(sb.toString()));

                        }
                    }).show();
                }
            });
            // 回答采纳
            holder.caiNa.setOnClickListener(new View.OnClickListener() {
                // Toggles this comment in or out of the owner's selection on an open post. The
                // comment's flag and selectedAngels change together, the whole map goes to the
                // activity's showChooseAngel, and only the tapped view is restyled through
                // updateCoinView instead of refreshing the list.
                @Override
                public void onClick(View v) {
                    // 提问已经结束
                    if (data.getIs_end() == 1) {
                        return;
                    }

                    // The owner check is repeated at tap time because this listener is attached
                    // for every viewer, not only in the owner branch.
                    if (((DynamicDetailActivity)context).getMyId() != data.getUserid()) {
                        return;
                    }
                    // comm_id is both key and value, so selecting the same comment twice cannot
                    // add a second entry.
                    if(jjCommentBean.is_select()) {
                        selectedAngels.remove(jjCommentBean.getComm_id());
                        jjCommentBean.setIs_select(false);
                    }else{
                        jjCommentBean.setIs_select(true);
                        selectedAngels.put(jjCommentBean.getComm_id(),jjCommentBean.getComm_id());
                    }

                    ((DynamicDetailActivity)context).showChooseAngel(selectedAngels);
                    // 只更新当前view
                    updateCoinView((TextView) v,data.getCoin(),jjCommentBean.is_select());
                }
            });
            // An anonymous comment blocks the profile jump with a toast; otherwise the commenter's
            // id goes in as a string extra.
            holder.headimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jjCommentBean.getIs_privacy() == 1) {
                        ToastUtils.showShort("无法查看匿名用户的资料");
                        return;
                    }
                    Intent intent = new Intent(context, FisherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", "" + jjCommentBean.getUserid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            // Tapping the comment text starts a reply to it at this adapter position.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(jjCommentBean==null) {
                        return;
                    }
                    replyTo(jjCommentBean,position);
                }
            });
            // Long press opens the copy/delete dialog; only the author of the comment gets
            // isOthers false in showCopyMenu.
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showCopyMenu(jjCommentBean,position);
                    return true;
                }
            });

            // 辩论观点
            if(isDebate!=0) {
                // Debate label: getDebate() 0, 1 and 2 pick neutral, agree and disagree text,
                // colour and background. Any other value hides the label; the neutral colour and
                // empty text set below then go onto the hidden view.
                holder.mTvDebate.setVisibility(View.VISIBLE);
                int point =jjCommentBean.getDebate();
                String debateText="";
                // The neutral colour is the starting value, so setTextColor always receives a real
                // colour resource even on the default path.
                int colorId=R.color.color_debate_neutral;
                switch (point) {
                    case 0://中立
                        debateText=context.getString(R.string.debate_neutral);
                        colorId =R.color.color_debate_neutral;
                        holder.mTvDebate.setBackgroundResource(R.drawable.debate_bg_neutral);
                        break;
                    case 1://同意
                        debateText=context.getString(R.string.debate_agree);
                        holder.mTvDebate.setBackgroundResource(R.drawable.debate_bg_agree);
                        colorId =R.color.color_debate_agree;
                        break;
                    case 2://不同意
                        debateText=context.getString(R.string.debate_disagree);
                        colorId =R.color.color_debate_disagree;
                        holder.mTvDebate.setBackgroundResource(R.drawable.debate_bg_disagree);
                        break;
                    default:  holder.mTvDebate.setVisibility(View.GONE);
                        break;
                }
                holder.mTvDebate.setTextColor(context.getResources().getColor(colorId));
                holder.mTvDebate.setText(debateText);
            }else{
                holder.mTvDebate.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shows the post tag on a comment row; it is called only from the owner branch. Posts with
     * star below 2 hide it. Without a getRe_jiangli() record it returns before touching visibility
     * or colour. status 0 hides the tag, 1 shows it and makes it a toggle, 2 shows it only on a
     * comment whose is_re_jiangli is 1. The status is kept in the view's tag, and updateSelectTag
     * then colours it.
     */
    private void  bindPostTag(CircleAnswerHolder holder,DynamicCommentBean bean) {
        if (rootInfo.getInfo().getStar() < 2) {
            holder.stv_reply_post_tag.setVisibility(View.GONE);
            return;
        }
        ReplyPostInfoBean reInfo = rootInfo.getRe_jiangli();
        // Unlike the star check above, a missing record does not hide the tag, so the tag keeps
        // the visibility from the layout or an earlier bind.
        if (reInfo == null) {
            return;
        }
        int status =reInfo.getStatus();
        Date begTime = new Date(AppUtils2.parseDateTime(reInfo.getBegin_time()));
        TimeUtils.getNowDate().after(begTime);
        // setTag stores the status as an Integer on the view so it can be read back from the view
        // later.
        holder.stv_reply_post_tag.setTag(status);
        // A status other than 0, 1 or 2 leaves the visibility as it was.
        switch (status) {
            case 0://不显示
                holder.stv_reply_post_tag.setVisibility(View.GONE);
                break;
            case 1:// 显示星标，可以点击
                holder.stv_reply_post_tag.setVisibility(View.VISIBLE);
                bindSelectTag(holder.stv_reply_post_tag,reInfo,String.valueOf(bean.getComm_id()));
                break;
            case 2:// 已经点亮
                if (bean.getIs_re_jiangli() == 1) {
                    holder.stv_reply_post_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.stv_reply_post_tag.setVisibility(View.GONE);
                }
                break;
        }
        // Runs for every status; updateSelectTag returns early for a hidden tag, so only visible
        // tags get coloured.
        updateSelectTag(holder.stv_reply_post_tag,status,String.valueOf(bean.getComm_id()));
    }

    /**
     * Empties the shared selectedIds list in place; tags already on screen keep their colour until
     * rebound.
     */
    public  void clearSelected() {
        if (selectedIds==null) {
            return;
        }
        selectedIds.clear();
    }

    /**
     * Makes the tag a toggle for this comm_id in selectedIds. After each tap the listener gets the
     * new count and the record's getBaohufu() value, then only this tag is recoloured. Example:
     * tapping two different comments reports counts 1 and 2, and tapping the first again reports
     * 1.
     */
    private void bindSelectTag(SuperTextView tag, ReplyPostInfoBean info, String  commId) {
        tag.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (selectedIds.contains(commId)) {
                    selectedIds.remove(commId);
                }else {
                    selectedIds.add(commId);
                }
                // The count is taken after the toggle, so it is the size of the selection now
                // shown.
                if (actionListener!= null) {
                    actionListener.onAction(selectedIds.size(),info.getBaohufu());
                }
                // The status is read from the record at tap time, so a record that changed to 2
                // since binding draws the star colour.
                updateSelectTag(tag,info.getStatus(),commId);
            }
        });
    }

    /**
     * Colours a visible tag. Status 2 always uses the star colour, whatever the selection;
     * otherwise the theme colour marks a commId found in selectedIds and the description colour
     * marks one that is not. Hidden tags are left untouched.
     */
    private void updateSelectTag(SuperTextView view,int status,String commId) {
        if (view.getVisibility() ==View.GONE) {
            return;
        }
        if (status ==2) { // 当前已经点亮
            view.setTextColor(context.getResources().getColor(R.color.star_bg_color));
            view.setStrokeColor(context.getResources().getColor(R.color.star_bg_color));
            return;
        }else if(selectedIds.contains(commId)) {
            view.setTextColor(context.getResources().getColor(R.color.theme_color));
            view.setStrokeColor(context.getResources().getColor(R.color.theme_color));
        }else {
            view.setTextColor(context.getResources().getColor(R.color.color_desc));
            view.setStrokeColor(context.getResources().getColor(R.color.color_desc));
        }
    }


    /**
     * Styles the caiNa button for a selection state. A post with coins uses the coin icons and one
     * without uses the adopt icons; selected takes the theme colour and unselected the tab_choose
     * colour. Text and visibility are left to the caller.
     */
    private void updateCoinView(TextView view, int coinNum,boolean isSelected) {
        //  如果有悬赏金额
        view.setSelected(isSelected);
        // coinNum of 0 or below takes the adopt icons.
        if (coinNum >0 )  {
            if (isSelected) {
                view.setTextColor(context.getResources().getColor(R.color.theme_color));
                Drawable drawable = context.getResources().getDrawable(R.drawable.answer_coin_yes);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                view.setCompoundDrawables(drawable, null, null, null);
            }else{
                view.setTextColor(context.getResources().getColor(R.color.tab_choose));
                Drawable drawable = context.getResources().getDrawable(R.drawable.answer_coin_no);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                view.setCompoundDrawables(drawable, null, null, null);
            }
        }else{
            if (isSelected ) {
                view.setTextColor(context.getResources().getColor(R.color.theme_color));
                Drawable drawable = context.getResources().getDrawable(R.drawable.answer_adopt_yes);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                view.setCompoundDrawables(drawable, null, null, null);
            }else {
                view.setTextColor(context.getResources().getColor(R.color.tab_choose));
                Drawable drawable = context.getResources().getDrawable(R.drawable.answer_adopt_no);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                view.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * Binds the plain circle head from rootInfo. It expects getDu() to hold at least one entry,
     * and getYingyang(), the post and its userinfo to be non-null, since they are read without
     * checks. Besides filling views it writes adapter state read later: coin, isVideo and
     * picAdapter, and for a debate post it replaces the focus listener on the activity's
     * huifuEdit.
     */
    private void bindDetailHolder(CircleDetailHolder holder) {
        if (rootInfo == null) {
            return;
        }
        final DynamicInfo data = rootInfo.getInfo();
        FisherInfoBean userinfo = data.getUserinfo();
        int isDebate = data.getIs_debate() != 0 ? 1 : 0;
        List<YingyangItem> yingyangs = rootInfo.getYingyang();
        List<DuItem> du = rootInfo.getDu();
        // get(0) throws IndexOutOfBoundsException on an empty du list. The same entry later picks
        // the left hongbao icons.
        DuItem duItem = du.get(0);
        holder.yd.setText(duItem.getL() + "人");

        // Only the first three entries are shown in yyy1..yyy3; extra entries are ignored, and
        // with fewer entries the remaining labels keep their old text. Example: two entries set
        // yyy1 and yyy2 only.
        for (int i = 0; i < yingyangs.size(); i++) {
            int yingyang = yingyangs.get(i).getL();
            if (i == 0) {
                holder.yyy1.setText(yingyang + "人");
            }
            if (i == 1) {
                holder.yyy2.setText(yingyang + "人");
            }
            if (i == 2) {
                holder.yyy3.setText(yingyang + "人");
            }
        }
        // The team card is shown only for a team with level above 0. getLevelIcon turns the level
        // into the badge drawable, and a tap opens the team by its id.
        DynamicFeedItem.TeamInfo teamInfo = data.getTeaminfo();
        // 群信息
        if (teamInfo!= null && teamInfo.getLevel() >0) {
            holder.rlTeamContainer.setVisibility(View.VISIBLE);
            Glide.with(context).load(teamInfo.getLogo())
                    .override(150, 150)
                    .into( holder.eivTeamImg);
            holder.tvTeamTitle.setText(teamInfo.getName());
            int level = teamInfo.getLevel();
            int resId = AppUtils2.getInstance().getLevelIcon(level);
            holder.ivTeamLogo.setImageResource(resId);

            holder.rlTeamContainer.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                        openTeamDetail(teamInfo.getTeam_id());
                }
            });
        }else{
            holder.rlTeamContainer.setVisibility(View.GONE);
        }
        // The share card appears only when the share has a non-empty link. The card's image and
        // description come straight from the share object.
        final ShareInfo share_in_json = data.getShare_in_json();
        if (share_in_json == null || TextUtils.isEmpty(share_in_json.link)) {//shareInfo
            holder.ll_root_equipment.setVisibility(View.GONE);
        }else{
            holder.ll_root_equipment.setVisibility(View.VISIBLE);
            Glide.with(context).load(share_in_json.img).override(150, 150).into(holder.eiv_equipment_img);
            holder.tv_equipment_title.setText(share_in_json.desc);
            holder.ll_root_equipment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // share_type 0 opens link as a web link. Types 1 to 5 parse link as an int id
                    // for the mall, equipment, field, shop or team screen, and parseInt throws
                    // NumberFormatException for a non-numeric link. Any other type does nothing.
                    switch (share_in_json.share_type) {
                        case 0: // 外部链接
                            AppUtils2.openLink((BaseActivity) context, share_in_json.link);
                            break;
                        case 5://团队详情分享
                            openTeamDetail(Integer.parseInt(share_in_json.link));
                            break;
                        case 4://渔具店分享
                            openFishShopDetail(Integer.parseInt(share_in_json.link));
                            break;
                        case 1://钓鱼城分享
                            openFishmallDetail(Integer.parseInt(share_in_json.link));
                            break;
                        case 2://钓具城分享
                            EquipmentDetailActivity.showActivity((BaseActivity) context, Integer.parseInt(share_in_json.link));
                            break;
                        case 3:
                            // 钓场分享
                            openFieldDetail(Integer.parseInt(share_in_json.link));
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // A non-empty jinghua image URL shows that badge, loaded as a bitmap; otherwise the badge
        // is hidden.
        String inforTag= data.getJinghua_img();
        if (!TextUtils.isEmpty(inforTag)) {
            holder.ivJinghua.setVisibility(View.VISIBLE);
            Glide.with(context).load(inforTag).asBitmap().into(holder.ivJinghua);
        }else {
            holder.ivJinghua.setVisibility(View.GONE);
        }

        // The rules row opens HBGZActivity; context is cast to DynamicDetailActivity for it.
        holder.hbgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HBGZActivity.show( (DynamicDetailActivity )context);
            }
        });
        // Html.fromHtml turns the <u> tag into an underline span on the rules text.
        holder.hb_gz.setText( Html.fromHtml( "<u>查看规则</u>"));
        // An anonymous post gets a fixed name and head image; the author's real name and avatar
        // are used only when is_privacy is not 1.
        if (data.getIs_privacy() == 1) {
            holder.name.setText("匿名用户");
            holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.jj_unuser));
        } else {
            if (userinfo.getIs_vip()==1) {
                holder.name.setTextColor(Color.RED);
            } else {
                holder.name.setTextColor(Color.GRAY);
            }
            holder.name.setText(userinfo.getNickname());
            String headimg = userinfo.getHeadimg();
            if (headimg!=null && !headimg.isEmpty()) {
                Glide.with(context).load(headimg)
                        .override(150, 150)
                        .placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head).into(holder.headimg);
            } else {
                holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.un_login_head));
            }
        }
        // formatWanCount renders the received count for the admire label.
        holder.admireNum.setText( AppUtils2.formatWanCount(rootInfo.getBaohufu_received()));
        // Admiring needs a login, and the visitor dialog is shown without one. The stored userId
        // string is parsed, with "-1" when empty, and tapping one's own post does nothing.
        // Otherwise showAdmire gets 1, the ask_id, the author id and position 0.
        holder.admire.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(context);
                    return;
                }
                // A stored userId that is not a number makes parseInt throw inside the click.
                String uid = SPUtils.getInstance().getString("userId");
                uid = TextUtils.isEmpty(uid) ? "-1" : uid;
                int userId = Integer.parseInt(uid);
                if (userinfo.getUserid() == userId) {
                    return;
                }

                ((DynamicDetailActivity)context).showAdmire(1, data.getAsk_id(),userinfo.getUserid(), 0);
            }
        });
        // Tapping the count opens the admirer list with the post's ask_id under the key "userId".
        holder.admireNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DynamicDetailAdmireListActivity.class);
                intent.putExtra("userId", data.getAsk_id());
                context.startActivity(intent);
                ((BaseActivity) context).smoothEntry();

            }
        });
        // Label, level and badge use userinfo even for an anonymous post.
        holder.ivLabel.setVisibility(userinfo.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
        holder.stvLv.setText("Lv" + userinfo.getLevel());
        // Same badge rule as the comment rows: real_cer 1 to 3 show a badge and 6 ems, anything
        // else hides it and allows 8 ems.
        switch (userinfo.getReal_cer()) {
            default:
                holder.mStvRelName.setVisibility(View.GONE);
                holder.name.setMaxEms(8);
                break;
            case 1:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("实名");
                holder.name.setMaxEms(6);
                break;
            case 2:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("塘主");
                holder.name.setMaxEms(6);
                break;
            case 3:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("店主");
                holder.name.setMaxEms(6);
                break;
        }
        holder.mStvFishHonor.setText(userinfo.getHonor());
        /*********钓鱼圈详情部分**********/
        String address = data.getLocation_address();
        // The field row and the address line are separate: the field name comes from
        // getFishing_name(), the address from getLocation_address().
        String fishingName = data.getFishing_name();
        // No fishing name hides the whole location container; with a name the field row shows it
        // and opens the field screen by fishing_id.
        if (TextUtils.isEmpty(fishingName)) {
            holder.mLlLocation.setVisibility(View.GONE);
        }else{
            holder.mLlField.setVisibility(View.VISIBLE);
            holder.mTvField.setText(fishingName);
            holder.mLlField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FieldDetailActivity.showActivity((BaseActivity) context, data.getFishing_id());
                }
            });
        }
        // The line is the relative time plus 发布, followed by " • " and the address when an address
        // exists.
        if (TextUtils.isEmpty(address)) {
            holder.locationTime.setText(AppUtils2.formatRelativeTime(data.getAdd_time()) + "发布");
        } else {
            holder.locationTime.setText(AppUtils2.formatRelativeTime(data.getAdd_time()) + "发布 • " + address);
        }

        // The state label shows only when is_end is 1.
        holder.state.setVisibility(data.getIs_end() == 1 ? View.VISIBLE : View.GONE);

        // coin is stored on the adapter because showCopyMenu later removes it from copied head
        // text.
        coin = data.getCoin();
        String detailCountent = data.getContent();
        String content = "";
        // content is the trimmed post text; a topic name is put in front of it below, and the
        // topic span ranges rely on that order.
        content += detailCountent.trim();
        String topic = "";
        ClickableSpan clickSpan = null;
        // topic stays "" without a topic, so topic.length() adds nothing to the offsets that
        // follow.
        if (data.topic != null) {
            topic = data.topic.name;
            content = topic + content;
            // The span opens the topic screen with its tid and draws the topic in the theme colour
            // without an underline.
            clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("tid", data.topic.tid);
                    LogUtils.e("YY", "jjCircleData:" + data.topic.tid);
                    context.startActivity(intent);
                    ((BaseActivity) context).smoothEntry();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.theme_color));
                    ds.setUnderlineText(false); // 去掉下划线
                }
            };
        }

        // The leading icons are image spans laid over placeholder spaces, so each span range below
        // must fall on the spaces added for it. A top post gets a two-space tag and its icon
        // covers index 0 only (topLen - 1 is 1).
        int setTop = data.getIs_top() == 0 ? 0 : 1;
        String iconTopTag = "";
        CenteredImageSpan imageSpanTop = null;
        int topLen=0;

        // The top icon is drawn at 30x13 sp-derived pixels; the debate and coin icons below are
        // 15x15.
        if (setTop != 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_keep_top);
            drawable.setBounds(0, 0, DataTools.sp2px(context, 30), DataTools.sp2px(context, 13));
            imageSpanTop = new CenteredImageSpan(drawable);
            iconTopTag = "  ";
            topLen=2;
        }
        // tagLen is 2 for a top post and 0 otherwise; every later offset starts after it.
        int tagLen = iconTopTag.length();
        CenteredImageSpan debateSpan=null;
        // 辩论
        if (isDebate != 0) {
            Drawable debateImg = context.getResources().getDrawable(R.drawable.pk_icon);
            debateImg.setBounds(0, 0, DataTools.sp2px(context, 15), DataTools.sp2px(context, 15));
            debateSpan = new CenteredImageSpan(debateImg);
        }
        // With coins the prefix is the top tag, then 8 spaces for a debate post or 5 otherwise,
        // then the coin digits and one space, then topic and content. Example: top, debate, coin
        // 50, topic of 3 characters: tagLen 2, coinLen 10; debate icon over 2..4, coin icon over
        // 5..9, yellow over 10..13, topic over 13..16, top icon over 0..1.
        if (coin > 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.wealth_icon);
            drawable.setBounds(0, 0, DataTools.sp2px(context, 15), DataTools.sp2px(context, 15));
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            String coinNum = "" + coin+" ";
            String coinStr = "";
            coinStr +=  iconTopTag;
            // The three extra spaces for a debate post make room for the debate icon in front of
            // the coin icon.
            coinStr += (isDebate != 0  ? "        " : "     ");
            int coinLen = coinStr.length();
            final Spannable spanText = EaseSmileUtils.getSmiledText(context, "" + coinStr + coinNum+content,  (int) (holder.detail.getTextSize() * 1.2));
            // Without debate the coin icon covers the first four spaces after the top tag, leaving
            // one space before the digits.
            if(isDebate!=0) {
                spanText.setSpan(debateSpan,tagLen,tagLen+ 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(span, tagLen + 3, tagLen + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                spanText.setSpan(span, tagLen , tagLen + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The yellow range covers the digits and the trailing space, coinNum.length()
            // characters from coinLen.
            spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_money_yellow)), coinLen, coinNum.length() + coinLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (data.topic != null) {
                spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), coinNum.length() + coinLen, coinNum.length() + coinLen + topic.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanText.setSpan(clickSpan, coinNum.length() + coinLen, coinLen + coinNum.length() + topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The top icon is applied last and covers index 0 only, the first of the two tag
            // spaces.
            if (setTop != 0 ) {
                spanText.setSpan(imageSpanTop, 0, topLen-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.detail.setText(spanText, TextView.BufferType.SPANNABLE);
        } else {
            // Without coins the prefix is the top tag plus three spaces for a debate post.
            // Example: top and debate give coinLen 5, debate icon over 2..4 and the topic from 5;
            // with neither flag coinLen is 0 and the topic starts at index 0.
            String coinStr =  iconTopTag +(isDebate != 0 ? "   " : "");
            int coinLen = coinStr.length();
            final Spannable spanText = EaseSmileUtils.getSmiledText(context, "" +coinStr+ content,  (int) (holder.detail.getTextSize() * 1.2));
            // The title colour is set only in this branch; the coin branch keeps whatever text
            // colour the view has.
            holder.detail.setTextColor(context.getResources().getColor(R.color.color_title));

            // coinLen - 3 and coinLen - 1 land on the first two of the three debate spaces.
            if(isDebate!=0) {
                spanText.setSpan(debateSpan,coinLen-3,coinLen-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (data.topic != null) {
                spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)),
                        coinLen, coinLen + topic.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanText.setSpan(clickSpan, coinLen , coinLen + topic.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (setTop != 0  ) {
                spanText.setSpan(imageSpanTop, 0,topLen-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.detail.setText(spanText, TextView.BufferType.SPANNABLE);
        }
        // Long press opens the copy dialog for the head text. Returning false leaves the event
        // unconsumed, so the view's own long-click handling still runs.
        holder.detail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyMenu(holder,TYPE_DETAIL);
                return false;
            }
        });

        // Media show only when photolist is non-empty, even for a video post; the video then
        // replaces the pictures in a single linear row.
        List<String> picList = data.getPhotolist();

        // A null or empty photolist goes to the else branch below, which hides the media row.
        if (picList != null && picList.size() >= 1) {
            holder.recyclerViewPic.setVisibility(View.VISIBLE);
            String video = data.getVideo();
            List<String> dataList=new ArrayList<>();
            // A video URL wins over the pictures: dataList holds only that URL and isVideo is set.
            if (!TextUtils.isEmpty(video)) {
                isVideo = true;
                dataList.add(video);
                CustomLinearLayoutManager  customLinearLayoutManager = new CustomLinearLayoutManager(context);
                holder.recyclerViewPic.setLayoutManager(customLinearLayoutManager);
            }else{
                isVideo = false;
                dataList.addAll(picList);
                // Pictures go in a vertical grid of 3 columns.
                GridLayoutManager  staggeredGridLayoutManager= new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                holder.recyclerViewPic.setLayoutManager(staggeredGridLayoutManager);
            }
            // picAdapter is created and filled again when this holder lacks it or the media
            // changed, so it always shows the current post's media in the current holder.
            if (picAdapter == null || holder.recyclerViewPic.getAdapter() != picAdapter || !dataList.equals(picAdapter.getData())) {
                // The media adapter gets the full photo list and the post in its constructor, and
                // setNewData then sets its rows to dataList, the video URL alone or the photos.
                picAdapter = new DynamicMediaAdapter(this, R.layout.item_video_pic, picList, data);
                picAdapter.setNewData(dataList);
                holder.recyclerViewPic.setAdapter(picAdapter);
            }
        } else {
            // Without media the holder's own list is emptied, the recycler hidden, and 6dp of top
            // padding added to the text.
            holder.picList.clear();
            holder.recyclerViewPic.setVisibility(View.GONE);
            int paddingBottom = SizeUtils.dp2px(6);
            holder.detail.setPadding(0, paddingBottom, 0, 0);
        }
        // Click and reply counts are refreshed on every bind from the post.
        holder.click.setText( AppUtils2.formatWanCount(data.getClick()));
        holder.huida.setText(data.getReplycount() + "");
        holder.y_yy.setText(data.getY_count() + "");
        holder.y_d.setText(data.getD_count() + "");
        holder.y_yy.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.y_d.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.yy_key.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.yd_key.setTextColor(context.getResources().getColor(R.color.tab_choose));
        // Hidden first so a recycled head drops the previous badge when neither flag below is 1.
        holder.head_tag.setVisibility(View.GONE);

        // is_d is checked first, so when both flags are 1 only the youdu badge shows.
        if (data.getIs_d() == 1) {
            holder.head_tag.setVisibility(View.VISIBLE);
            holder.head_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.youdu_tag));
        } else {
            if (data.getIs_y() == 1) {
                holder.head_tag.setVisibility(View.VISIBLE);
                holder.head_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.honor_onemoney));
            }
        }
        // Both counters start disabled in the neutral colour; only the side the user already chose
        // is enabled and highlighted, with u_is_y checked before u_is_d.
        holder.y_yy.setEnabled(false);
        holder.y_d.setEnabled(false);
        if (data.getU_is_y() == 1) {
            holder.y_yy.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.y_yy.setEnabled(true);
            holder.yy_key.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else if (data.getU_is_d() == 1) {
            holder.y_d.setEnabled(true);
            holder.y_d.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.yd_key.setTextColor(context.getResources().getColor(R.color.theme_color));
        }
        // The first du entry's getS() value picks one of three icon pairs; other values leave the
        // icons as they were. A tap passes that value to onHongbaoClick with infoType 2 and phase
        // 1.
        if (duItem != null) {
            switch (duItem.getS()) {
                case 0:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_hui));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_hui));
                    break;
                case 1:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_red));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_green));
                    break;
                case 2:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_red_yilingwan));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_green));
                    break;
                default:
                    break;
            }
            // getS() is read again at tap time, so the current value of the entry is sent.
            holder.Lefthongbao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHongbaoClick(duItem.getS(), 2, 1);
                }
            });
        }
        // This is the same list as yingyangs above, fetched again from rootInfo.
        List<YingyangItem>  yingyangList = rootInfo.getYingyang();
        int size = yingyangList.size();
        // The right-hand icons are bound only when the list has two or more entries; entries 0, 1
        // and 2 map to icon slots and phases 1, 2 and 3, and later entries are ignored.
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                YingyangItem bag = yingyangList.get(i);
                if (i == 0) {
                    bindHongbao(holder.Righthongbao1,holder.Rightpoint1,bag,1);
                }
                if (i == 1) {
                    bindHongbao(holder.Righthongbao2,holder.Rightpoint2,bag,2);
                }
                if (i == 2) {
                    bindHongbao(holder.Righthongbao3,holder.Rightpoint3,bag,3);
                }
            }
        }

        // Handles taps on the topic link by hand. The touch point is moved by padding and scroll
        // into text space, turned into a line and character offset, and a ClickableSpan found
        // there runs on ACTION_UP. Returning true on DOWN and UP over a span consumes the gesture;
        // touches anywhere else return false and reach the view's normal handling.
        holder.detail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Wrapping the text in a Spannable lets getSpans work whatever CharSequence type
                // the view currently holds.
                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                boolean reVal = false;
                int action = event.getAction();
                // Only DOWN and UP are inspected, so MOVE and CANCEL over a span fall through as
                // unconsumed.
                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Padding is subtracted and scroll added so x and y are measured in the
                    // layout's own coordinates.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    // The offset is the character nearest to the point on that line, so a tap
                    // anywhere across the topic's width finds it.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-width range at off returns the spans that cover that offset.
                    ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        // The span fires only on UP; on DOWN the event is just claimed, so the UP
                        // reaches this listener too.
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        reVal = true;
                    }
                }
                // 触点在span上时消费事件
                return reVal;
            }
        });
        /** 头像跳转 */
        holder.headimg.setOnClickListener(new View.OnClickListener() {
            // Anonymous posts block the profile jump with a toast; otherwise the author's id goes
            // in as a string and smoothEntry runs.
            @Override
            public void onClick(View v) {
                if (data.getIs_privacy() == 1) {
                    ToastUtils.showShort("无法查看匿名用户的资料");
                } else {
                    Intent intent = new Intent(context, FisherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", "" + data.getUserid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    ((BaseActivity)context).smoothEntry();
                }
            }
        });
        holder.detail_yyy_ll_contain.setOnClickListener(new com.syrinor.app.ui.activity.circle.DetailClickListener(this,data,holder));
        // HolderClickListener switches on the clicked view's id, so on the yd container only its
        // vote type 2 branch and type-2 animation run.
        holder.detail_yd_ll_contain.setOnClickListener(new HolderClickListener(this,holder));
        // The debate point bar belongs to the activity, not the row; this bind shows or hides it
        // from the user's vote state.
        LinearLayout showTag = ((DynamicDetailActivity)context).mShowDebatePoint;

        if (isDebate != 0) {
            // getDebate_info() must be non-null for a debate post, since it is read without a
            // check.
            final DebateInfo debateInfo = rootInfo.getDebate_info();
            // debate_my -1 is treated as not voted: the activity's bar is shown for it and hidden
            // for any other value.
            final int debatPoints = debateInfo.getDebate_my();
            // 三种进度条
            float originP0 = debateInfo.getDebate_0();
            float originP1 = debateInfo.getDebate_1();
            float originP2 = debateInfo.getDebate_2();
            // 进度条可见
            holder.mFlShowArgue.setVisibility(View.VISIBLE);
            // A recycled head always sets the bar, so a previous post's state never carries over.
            if (debatPoints == -1) {
                showTag.setVisibility(View.VISIBLE);
            } else {
                showTag.setVisibility(View.GONE);
            }
            String loginUid = SPUtils.getInstance().getString("userId");
            // An empty stored userId becomes -1, so the viewer is treated as the author only if
            // the author id is also -1.
            int loginId = TextUtils.isEmpty(loginUid) ? -1:Integer.parseInt(loginUid);
            boolean is_self =  data.getUserid()== loginId;// 是否是自己的帖子
            // The author sees the whole title in one colour.
            if (is_self) {
                String dinpointTxt = context.getString(R.string.point_title_my);
                SpannableString dinpointSpan = new SpannableString(dinpointTxt);
                dinpointSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_desc)),
                        0, dinpointSpan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvPointTitle.setText(dinpointSpan);
            } else {
                // Other viewers get the title split at its first '(' into two colours. The
                // point_title string must contain '(', because indexOf would return -1 and setSpan
                // rejects that range.
                String dinpointTxt = context.getString(R.string.point_title);
                SpannableString dinpointSpan = new SpannableString(dinpointTxt);
                dinpointSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_desc)),
                        0, dinpointTxt.indexOf("("),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dinpointSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_point_gray)),
                        dinpointTxt.indexOf("("), dinpointSpan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvPointTitle.setText(dinpointSpan);
            }
            // A non-author who has not voted gets masked bars that take a choice; authors and
            // voters see the percentages and their own side.
            if (debatPoints == -1  && !is_self) {// 未点击而且非自己的
                // 投票遮罩
                bindArgueBars(holder, true);
            } else {
                bindArgueProgress(holder, false, originP0, originP1, originP2, debatPoints);
            }
            // 获取焦点时不进行变化，失去时会变化
            ((DynamicDetailActivity) context).huifuEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Installed on the activity's edit box on every bind, replacing any earlier
                // listener. Gaining focus changes nothing; losing it hides the point bar if the
                // user voted and shows it again if the user has not.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        return;
                    } else {
                        if (debatPoints != -1) {
                            showTag.setVisibility(View.GONE);
                        } else {// 未进行投票
                            if (showTag.getVisibility() == View.GONE) {
                                showTag.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        } else {
            // 隐藏观点
            holder.mFlShowArgue.setVisibility(View.GONE);
            // Non-debate posts hide the argue area and make sure the activity's bar is hidden.
            if (showTag.getVisibility() != View.GONE) {
                showTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the field id under the extra key "userId", not a key named for fields, and then runs
     * the transition.
     */
    private void openFieldDetail(int fieldId) {
        Intent intent = new Intent(context, FieldDetailActivity.class);
        intent.putExtra("userId", fieldId);
        context.startActivity(intent);
        ((BaseActivity) context).smoothEntry();
    }

    /**
     * Puts all three bars into their first state and makes each a choice button: agree 1, disagree
     * 2, neutral 0. A tap only records argueChoice and tells argueListener; nothing is sent to the
     * server here.
     */
    private void bindArgueBars(CircleDetailHolder holder, boolean hideArguePercent) {
        // 默认进度
        holder.mArgueBarAgree.update(hideArguePercent, true);
        holder.mArgueBarNeutral.update(hideArguePercent, true);
        holder.mArgueBarDisagree.update(hideArguePercent, true);
        // Each tap overwrites argueChoice, so the last bar tapped before the host reads it wins.
        holder.mArgueBarAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                argueChoice = 1;
                if (argueListener != null) {
                    argueListener.onChoiceChanged(argueChoice);
                }
            }
        });
        holder.mArgueBarDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                argueChoice = 2;
                if (argueListener != null) {
                    argueListener.onChoiceChanged(argueChoice);
                }
            }
        });
        holder.mArgueBarNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                argueChoice = 0;
                if (argueListener != null) {
                    argueListener.onChoiceChanged(argueChoice);
                }
            }
        });
    }

    /**
     * Public so the host can also assign it directly; while it is null, taps only update
     * argueChoice.
     */
    public OnArgueChangeListener argueListener;

    /**
     * Replaces any earlier listener; later bar taps go to the new one.
     */
    public void setArgueListener(OnArgueChangeListener argueListener) {
        this.argueListener = argueListener;
    }

    /**
     * choice uses the same numbers as argueChoice: 0 neutral, 1 agree, 2 disagree.
     */
    public interface OnArgueChangeListener {
        void onChoiceChanged(int choice);
    }

    /**
     * @param view
     * @param left          是否隐藏百分比
     * @param debate_choice 用户选择 0中立 1同意 2不同意
     */
    private void bindArgueProgress(CircleDetailHolder view, boolean left, float oriProc0, float oriProc1, float oriProc2, int debate_choice) {
        // Marks the bar the user chose. A value outside 0 to 2, such as -1 for an author who has
        // not voted, leaves every bar's mark as it was.
        switch (debate_choice) {
            case 0:
                view.mArgueBarNeutral.setUserChoice(true);
                view.mArgueBarAgree.setUserChoice(false);
                view.mArgueBarDisagree.setUserChoice(false);
                break;

            case 1:
                view.mArgueBarNeutral.setUserChoice(false);
                view.mArgueBarAgree.setUserChoice(true);
                view.mArgueBarDisagree.setUserChoice(false);
                break;

            case 2:
                view.mArgueBarNeutral.setUserChoice(false);
                view.mArgueBarAgree.setUserChoice(false);
                view.mArgueBarDisagree.setUserChoice(true);
                break;
        }
        // left is passed straight to all three bars, so the percentages are all shown or all
        // hidden.
        view.mArgueBarAgree.setHideArguePercent(left);
        view.mArgueBarNeutral.setHideArguePercent(left);
        view.mArgueBarDisagree.setHideArguePercent(left);
        // The values map by index: debate_1 to agree, debate_0 to neutral, debate_2 to disagree,
        // matching the choice numbers.
        view.mArgueBarAgree.setProgressValue(oriProc1);
        view.mArgueBarNeutral.setProgressValue(oriProc0);
        view.mArgueBarDisagree.setProgressValue(oriProc2);
    }

    /**
     * Sets one right-hand icon pair from the item's getS() value; slot 3 uses the bao variants of
     * each drawable. A tap reports that value with infoType 1 and the slot number as phase.
     */
    private void bindHongbao(ImageView hongbaoView,ImageView pointView, final  YingyangItem bag,final int position) {
        // getS() values other than 0, 1 and 2 leave both images as they were, but the click
        // listener is still attached.
        switch (bag.getS()) {
            case 0:
                hongbaoView.setImageDrawable(
                        context.getResources().getDrawable(position !=3? R.drawable.hongbao_hui : R.drawable.hongbao_bao_hui));
                pointView.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_right_hui));
                break;
            case 1:
                hongbaoView.setImageDrawable(
                        context.getResources().getDrawable(position !=3? R.drawable.hongbao_red : R.drawable.hongbao_bao_red));
                pointView.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_right_red));
                break;
            case 2:
                hongbaoView.setImageDrawable(
                        context.getResources().getDrawable(position !=3? R.drawable.hongbao_red_yilingwan : R.drawable.hongbao_bao_red_yilingwan));
                pointView.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_right_red));
                break;
            default:
                break;
        }
        // The status is read from the item at tap time, not copied at bind time.
        hongbaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHongbaoClick(bag.getS(), 1, position);
            }
        });
    }

    /**
     * Routes a hongbao icon tap by status. Without a login it shows the visitor login dialog.
     * Status 0 opens a share prompt. Status 1 or 2 builds an intent for JYQRedPacketActivity with
     * the post's ask_id, phase and infotype; 2 always starts it directly, while 1 shows
     * DialogHelper's red packet dialog with the intent instead when the user already holds the
     * matching vote. Other statuses do nothing.
     */
    private void onHongbaoClick(int status, int infoType, int position) {
        if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(context);
            return;
        }
        if (rootInfo == null) {
            return;
        }

        // Status 0 asks the user to share first; the dialog's two text arguments are empty.
        if (status ==0) {
            CircleShareDialog dialog1 = new CircleShareDialog(context, "", "");
            dialog1.setConfirmListener(new CircleShareDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The activity's UMShare is created on first use and reused for later shares.
                    if (((DynamicDetailActivity) context).mUMShare == null) {
                        ((DynamicDetailActivity) context).mUMShare = new UMShare(context);
                    }
                    DynamicInfo info = rootInfo.getInfo();
                    ShareDetail share = rootInfo.getShare();
                    FisherInfoBean userinfo =info.getUserinfo();
                    // Nothing is shared when the share data or the author info is missing. The
                    // image shared is the author's head.
                    if (share != null && userinfo!=null) {
                        String url = share.getUrl();
                        String title = share.getTitle();
                        String desc = share.getDesc();
                        String img = userinfo.getHeadimg();
                        ((DynamicDetailActivity) context).mUMShare.setShareData(info.getAsk_id(), 1, url, title, desc, img);
                        ((DynamicDetailActivity) context).mUMShare.show();
                    }

                }
            });
            dialog1.show();
        }else if(status ==1 ||status==2){
            // phase tells the target screen which stage was tapped: 1 for the left icon, 1 to 3
            // for the right slots.
            Intent intent = new Intent(context, JYQRedPacketActivity.class);
            intent.putExtra("ask_id", rootInfo.getInfo().getAsk_id());
            // phase is the slot number passed in, not an adapter position.
            intent.putExtra("phase", position);// 第几阶段
            intent.putExtra("infotype", infoType);
            // For status 1 the held vote is matched to the icon side: u_is_d for infoType 2 (left
            // icon), u_is_y for infoType 1 (right icons).
            if (status ==1) {
                if (infoType== 2) {
                    if ( rootInfo.getInfo().getU_is_d()== 1) {
                        DialogHelper.getInstance().showRedPacketDialog(context, intent);
                        return;
                    }
                }else if(infoType ==1) {
                    if(rootInfo.getInfo().getU_is_y()==1) {
                        DialogHelper.getInstance().showRedPacketDialog(context, intent);
                        return;
                    }
                }
                // Status 1 without the matching vote starts the screen directly.
                context.startActivity(intent);
            }else {
                // Status 2 skips the vote check.
                context.startActivity(intent);
            }
        }
    }

    /**
     * Opens the long-press dialog for a comment, a reply, the plain head or a TextView. isOthers
     * is false only when the current user wrote the comment or reply; head and TextView text
     * always count as someone else's. For comments and replies type is the adapter position, so a
     * delete removes items[type - 1]. Example: a long press on position 3 deletes that comm_id and
     * then items index 2.
     */
    private void showCopyMenu(Object viewHolder, int type) {
        String content ="";
        boolean isOthers=true;
        int commId=-1;
        // A comment and a reply both give their own comm_id, so a reply is deleted on its own.
        if (viewHolder instanceof DynamicCommentBean) {
            DynamicCommentBean commentBean = ((DynamicCommentBean) viewHolder);
            // getMyId() is compared with the author's id; an equal id allows deleting.
            if (((DynamicDetailActivity)context).getMyId() ==commentBean.getUserid()) {
                isOthers = false;
            }
            content =commentBean.getContent();
            commId =commentBean.getComm_id();
        } else if (viewHolder instanceof DynamicRepCommentBean) {
            DynamicRepCommentBean bean = (DynamicRepCommentBean) viewHolder;
            if (((DynamicDetailActivity)(context)).getMyId() ==bean.getUserid()) {
                isOthers = false;
            }
            content =bean.getContent();
            commId =bean.getComm_id();

        } else if (viewHolder instanceof CircleDetailHolder) {
            // For the head, the text is read back from the view, so it includes the placeholder
            // spaces and the coin digits.
            TextView view=((CircleDetailHolder)viewHolder).detail;
            content = view.getText().toString().trim();
            // After trim the coin digits lead the text, since the prefix before them is only
            // spaces. Cutting as many characters as the amount has digits drops it. Example: coin
            // 50 and text "     50 tip" trim to "50 tip", and " tip" is copied.
            if (coin > 0) { // 如果有悬赏内容，复制的时候不需要
                String num =String.valueOf(coin);
                content=content.substring(num.length());
            }
        } else if (viewHolder instanceof TextView) {
            // Any other TextView is copied as its trimmed text.
            TextView view=((TextView)viewHolder);
            content =view.getText().toString().trim();
        }
        // isOthers goes to the dialog, which receives it before the listener is attached.
        CircleLongClickDialog dialog = new CircleLongClickDialog(context,isOthers);
        // Copied into effectively final locals so the anonymous listener below can capture them.
        String copyContent = content;
        int finalCommId = commId;
        dialog.setActionListener(new CircleLongClickDialog.LongClickListener() {
            @Override public void onCopyClick() {
                ((DynamicDetailActivity)context).clipboard.setText(copyContent);
                ToastUtils.showShort( "复制成功");
            }

            // type - 1 is the items index for comment and reply rows; for the head, commId is -1.
            @Override public void onDeleteClick() {
                deleteComment(finalCommId,type-1);
            }
        });
        dialog.show();
    }

    /**
     * Sends the delete for commId; position is the items index. On success it removes that row
     * from the activity's adapter list when the index is in range, sets the activity's page back
     * to 1, flags a comment refresh, sets addPosition to position - 1 and reloads the post through
     * getCircleInfo(true). A failure shows the server's errmsg, and offline use shows the network
     * error toast.
     */
    private void deleteComment(int commId,int position) {
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        // Success is errcode "200" compared as text, as in sendCommentTop.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            ToastUtils.showShort("删除成功");
                            ArrayList<Object> list = ((DynamicDetailActivity)context).mAdapter.getItems();
                            // The range check makes an out-of-range index a no-op instead of an
                            // exception; the reload afterwards rebuilds the list anyway.
                            if (position >= 0 && position < list.size()) {
                                list.remove(position);
                            }
                            ((DynamicDetailActivity)context).currentIndex = 1;
                            ((DynamicDetailActivity)context).isRefreshPL = true;
                            ((DynamicDetailActivity)context).addPosition = position - 1;
                            ((DynamicDetailActivity)context).getCircleInfo(true);

                        } else {
                            ToastUtils.showShort( jsonObject.get("errmsg").toString());
                        }
                    } catch (Exception ex) {
                        LogUtils.e(TAG, ex.getLocalizedMessage());
                    }
                }
            }
        };

        // Unlike sendCommentTop, no auth-key check happens before this request.
        if (NetworkUtils.isConnected()) {
            String auth_key = SPUtils.getInstance().getString("auth_key", "");
            String url = ApiUrls.getInstance().getCommentsDelUrl(context,auth_key, "" + commId);
            ApiUrls.getInstance().sendRequest(context,url, new DialogCallbackWrapper(context,callback,false));
        } else {
            ToastUtils.showShort(context.getResources().getString(R.string.error_net_msg));
        }
    }

    /**
     * Sends vote type 1 or 2 for the post. It needs a login and a rootInfo; a type the user
     * already used (u_is_y for 1, u_is_d for 2) returns silently. On success the activity goes
     * back to page 1, reloads the post, and listener.onDone runs, so listener must be non-null.
     * Other type values skip the repeat check and go to the server as given.
     */
    void vote(int type,final OnVoteDoneListener listener) {
        if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(context);
            return;
        }

        if (rootInfo == null ) {
            return;
        }
        // Each vote type is checked against its own flag, so a user can hold one of each.
        if (type == 1) {
            if (rootInfo.getInfo().getU_is_y() == 1) {
                return;
            }
        } else if (type == 2) {
            if (rootInfo.getInfo().getU_is_d() == 1) {
                return;
            }
        }

        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                LogUtils.e(TAG, "jsonObject=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // Same errcode "200" test as the other requests; the reload is requested
                        // before onDone, so the animation starts while the reload is still
                        // pending.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            ((DynamicDetailActivity)context).currentIndex = 1;
                            ((DynamicDetailActivity)context).getCircleInfo(true);
                            // onDone is called without a null check.
                            listener.onDone();
                        } else {
                            ToastUtils.showShort( jsonObject.get("errmsg").toString());
                        }
                    } catch (Exception ex) {
                        LogUtils.e(TAG, ex.getLocalizedMessage());
                    }
                }
            }
        };

        // Offline, a toast is shown and onDone never runs.
        if (NetworkUtils.isConnected()) {
            String auth_key = SPUtils.getInstance().getString("auth_key", "");
            String url = ApiUrls.getInstance().getDianpingUrl(context, auth_key, "" + rootInfo.getInfo().getAsk_id(), "" + type);
            ApiUrls.getInstance().sendRequest(context,url, new DialogCallbackWrapper(context,callback,false));
        } else {
            ToastUtils.showShort(context.getResources().getString(R.string.error_net_msg));
        }
    }

    /**
     * Adds a temporary AnimationImageView over animContain near the tapped counter and removes it
     * when the frame animation ends. Both boxes are 60dp wide; type 1 is 86:126 and anchored
     * bottom-right, type 2 is 130:184 and anchored bottom-left.
     */
    void playAnimation(LinearLayout contain, FrameLayout animContain, int type) {
        int baoheWidth = DataTools.dip2px(context, 60);
        int baoheHeight = 0;
        // Example at a density where 60dp is 180px: type 1 height 180*126/86 = 263 and type 2
        // height 180*184/130 = 254, integer division dropping the remainder.
        if (type == 1) {
            baoheHeight = baoheWidth * 126 / 86;
        } else {
            baoheHeight = baoheWidth * 184 / 130;
        }
        // The width comes from AppConstants.DISPLAY_WIDTH. The screen width is used only when that
        // value is 0.
        int width = AppConstants.DISPLAY_WIDTH;
        if (width == 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        // A new view is created for every play, so two quick votes show two overlapping animations
        // until each one ends.
        AnimationImageView animationImageView = new AnimationImageView(context);
        // getMeasuredHeight is 0 before contain has been measured, which puts the image at the
        // bottom edge.
        int containHalfHeight = contain.getMeasuredHeight() / 2;
        int containPadding = DataTools.dip2px(context, 30);
        // The width minus 30dp is split into four blocks. Example: width 1080 with 30dp = 90px
        // gives 247; type 1 then gets right margin 247*3/2 - 90 = 280 and type 2 left margin 247/2
        // = 123.
        int containBlock = (width - containPadding) / 4;
        // Type 1 sits one and a half blocks in from the right, centred on its own width.
        if (type == 1) {
            int bottomMargin = containBlock * 3 / 2 - baoheWidth / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(baoheWidth, baoheHeight);
            // The bottom margin of half the container's height lifts the image to the middle of
            // the counter row.
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            params.rightMargin = bottomMargin;
            params.bottomMargin = containHalfHeight;
            animationImageView.setLayoutParams(params);

        } else {
            int leftMargin = containBlock / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(baoheWidth, baoheHeight);
            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
            params.leftMargin = leftMargin;
            params.bottomMargin = containHalfHeight;
            animationImageView.setLayoutParams(params);
        }
        // The view is added before playAnimation so the animation has a parent to draw in.
        animContain.addView(animationImageView);
        // Type 1 plays the yyy animation and any other type plays the yd animation.
        animationImageView.playAnimation(type == 1 ? R.drawable.cicle_yyy_animation : R.drawable.cicle_yd_animation, new AnimationImageView.AnimationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onAnimationEnd() {
                // Removing the view on end keeps finished images from piling up in the frame.
                animContain.removeView(animationImageView);
            }
        });
    }

    /** 设置回调 **/
    public void setActionListener(OnCommentActionListener actionListener) {
        // Replaces any earlier listener; passing null stops bindSelectTag's notifications.
        this.actionListener = actionListener;
    }

    /**
     * Returns the stored reference, which setRootInfo may replace.
     */
    public DynamicRootInfo getRootInfo() {
        return rootInfo;
    }

    /**
     * Returns the live row list, not a copy; deleteComment removes rows from the list the
     * activity's adapter returns here.
     */
    public ArrayList<Object> getItems() {
        return items;
    }

    /**
     * Non-null exactly when getItemCount includes a footer row.
     */
    public View getFooterView() {
        return footerView;
    }

    /**
     * The page last passed to setCommentData, null included.
     */
    public DynamicCommentPage getCommentData() {
        return commentData;
    }

    /**
     * Vote handler for the two counters of a plain head. The clicked view's id picks vote type 1
     * for the yy container or type 2 for the yd container; a finished vote plays the matching
     * animation in this holder's frame, and a vote already held shows a toast instead.
     */
    class HolderClickListener implements View.OnClickListener {
        CircleDetailHolder holder;
        /**
         * The adapter argument is not stored; as an inner class it calls the enclosing adapter's
         * vote and playAnimation.
         */
        public HolderClickListener(DynamicDetailAdapter dynamicDetailAdapter, CircleDetailHolder holder) {
            this.holder = holder;
        }
        @Override
        public void onClick(final View v) {
            // rootInfo is read at tap time, so the check follows the latest setRootInfo.
            if (rootInfo == null) {
                return;
            }
            // Ids other than the two containers are ignored.
            switch (v.getId()) {
                case R.id.jj_circle_hongbao_yy_llcontain:
                    // The held-vote check runs here and again in vote; the toast only comes from
                    // this one.
                    if (rootInfo.getInfo().getU_is_y() != 1) {
                        vote(1, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yyy_ll_contain, holder.mFlPackageAnim, 1);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过此贴");
                    }
                    break;
                // The yd branch mirrors yy with type 2 and the yd container's position.
                case R.id.jj_circle_hongbao_yd_llcontain:
                    if (rootInfo.getInfo().getU_is_d() != 1) {
                        vote(2, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yd_ll_contain, holder.mFlPackageAnim, 2);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过作者一次");
                    }
                    break;
            }
        }
    }

    /**
     * Same vote handling as HolderClickListener, but for a ReportViewHolder. The post data is
     * stored, yet the checks read rootInfo at tap time.
     */
    class ReportClickListener implements View.OnClickListener {
        ReportViewHolder holder;
        private  DynamicInfo dynamicBeans;
        /**
         * The adapter argument is ignored, as in HolderClickListener.
         */
        public ReportClickListener(DynamicDetailAdapter dynamicDetailAdapter, DynamicInfo data, ReportViewHolder holder) {
            this.holder = holder;
            this.dynamicBeans =data;
        }
        @Override
        public void onClick(final View v) {
            if (rootInfo == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.jj_circle_hongbao_yy_llcontain:
                    if (rootInfo.getInfo().getU_is_y() != 1) {
                        vote(1, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yyy_ll_contain, holder.mFlPackageAnim, 1);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过此贴");
                    }

                    break;
                case R.id.jj_circle_hongbao_yd_llcontain:
                    if (rootInfo.getInfo().getU_is_d() != 1) {
                        vote(2, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yd_ll_contain, holder.mFlPackageAnim, 2);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过作者一次");
                    }

                    break;
            }
        }
    }
    //  视频
    private void bindVideo(FullScreenVideoPlayer videoPlayer, DynamicInfo infoData) {
        // Shows the player with its top and bottom bars hidden, the cover image as thumbnail, a
        // size from the video's aspect ratio and a looping source. Playback starts only full
        // screen from a tap on the cover, because the start button is made non-clickable.
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.topContainer.setVisibility(View.GONE);
        videoPlayer.bottomContainer.setVisibility(View.GONE);
        // The cover is loaded as a bitmap straight into the player's thumbnail view.
        Glide.with(context).load(infoData.getVideo_img()).asBitmap().into(videoPlayer.thumbImageView);
        // ratio is width over height in floating point; a zero height gives an infinite or NaN
        // ratio and a height of 0.
        float ratio =(float) (1.0*infoData .getVideo_width() /infoData.getVideo_height());
        // The width is AppConstants.DISPLAY_WIDTH with no screen fallback here. Portrait videos
        // (ratio below 1) use half of it. Example: 1080 with 720x1280 gives 540x960; 1080 with
        // 1280x720 gives 1080x607.
        int screenWidth = AppConstants.DISPLAY_WIDTH;
        if (ratio<1) {
            screenWidth /= 2;
        }
        int targetHeight= (int) (screenWidth/ratio);
        // Width and height are written into the player's existing LayoutParams, so the player must
        // already have a parent.
        ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
        params.width =screenWidth;
        params.height =targetHeight;
        videoPlayer.setLayoutParams(params);

        //设置cache后的播放地址
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("高清", App.getProxy(context).getProxyUrl(infoData.getVideo()));
        // The map holds one entry, so currentUrlIndex 0 is the only choice.
        final JZDataSource data = new JZDataSource(map);
        // looping makes the full-screen player restart the video when it ends.
        data.looping = true;
        data.currentUrlIndex = 0;
        data.headerMap.put("key", "value");
        // With the start button disabled, the thumbnail listener below is the only way to start
        // playback.
        videoPlayer.startButton.setClickable(false);
        // 点击大图才播放
        videoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
            // startFullscreenDirectly opens the player's own class in full screen with this data
            // source.
            @Override
            public void onClick(View v) {
                Jzvd.startFullscreenDirectly(context, videoPlayer.getClass(), data);
            }
        });
    }
    /**
     * Opens the short video pager with a one-item list under "angel_class" and status true.
     */
    private void openShortVideo(DynamicFeedItem data) {
        List<DynamicFeedItem> infoDatas =new ArrayList<>();
        infoDatas.add(data);
        Intent intent = new Intent(context, ShortVideoScrollActivity.class);
        intent.putExtra("status", true);
        // The list is created as an ArrayList, so the cast for putExtra holds.
        intent.putExtra("angel_class", (ArrayList<DynamicFeedItem>) infoDatas);
        context.startActivity(intent);
        ((BaseActivity) context).smoothEntry();
    }

    /**
     * Binds the report head (infotype 4). It shares the counters, hongbao icons, team and share
     * cards, author block and admire buttons with bindDetailHolder, but shows a video player
     * instead of a picture grid, fills the condition fields from ext_info, renders the body as
     * rich text and lists the admirers. It also expects getDu() to be non-empty and userinfo
     * non-null.
     */
    private void bindReportHolder(ReportViewHolder  holder) {
        if (rootInfo == null) {
            return;
        }
        // rootInfo is known non-null here, but getInfo() is used without a check.
        DynamicInfo data = rootInfo.getInfo();
        FisherInfoBean userinfo = data.getUserinfo();
        data.getIs_debate();
        List<YingyangItem> yingyangs = rootInfo.getYingyang();
        List<DuItem> dus = rootInfo.getDu();
        // get(0) throws on an empty du list; the same entry later drives the left hongbao icon.
        DuItem durtem = dus.get(0);
        holder.yd.setText(durtem.getL() + "人");

        // As in the plain head, only the first three entries fill yyy1..yyy3.
        for (int i = 0; i < yingyangs.size(); i++) {
            int yingyang = yingyangs.get(i).getL();
            if (i == 0) {
                holder.yyy1.setText(yingyang + "人");
            }
            if (i == 1) {
                holder.yyy2.setText(yingyang + "人");
            }
            if (i == 2) {
                holder.yyy3.setText(yingyang + "人");
            }
        }
        // A post without a video hides the player; otherwise bindVideo sizes and wires it.
        if (TextUtils.isEmpty( data.getVideo())) {
            holder.videoplayer.setVisibility(View.GONE);
        } else {
            bindVideo(holder.videoplayer, data);
        }
        // A non-empty jinghua URL shows the score badge at 150x150; otherwise it is hidden.
        String inforTag= data.getJinghua_img();

        if (!TextUtils.isEmpty(inforTag)) {
            holder.iv_socre.setVisibility(View.VISIBLE);
            Glide.with(context).load(inforTag).asBitmap().override(150,150).into(holder.iv_socre);
        }else {
            holder.iv_socre.setVisibility(View.GONE);
        }
        // Posts with star 2 or more show the tag, which opens a fixed web page through openLink.
        if (data.getStar() >= 2) {
            holder.stv_reply_post_tag.setVisibility(View.VISIBLE);
            holder.stv_reply_post_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.openLink((BaseActivity)context,"https://h5.angler.example/ads/25652.html");
                }
            });
        }else{
            holder.stv_reply_post_tag.setVisibility(View.GONE);
        }
        // ll_hide_root is always hidden in this layout.
        holder.ll_hide_root.setVisibility(View.GONE);
        // 刷新UI
        holder.tv_title.setText(data.getContent());
        // address is filled later from getLocation_address(), after the ext_info loop.
        String address = "";
        String fishName = "";
        int fishId = data.getFishing_id();
        fishName =  data.getFishing_name();
        boolean is_fishset =false;
        String title="";
        // A field counts as set only with a positive fishing_id and a non-empty name; then the
        // address line shows the field name and opens that field.
        if (fishId >0 && !TextUtils.isEmpty(fishName)) {
            is_fishset =true;
            holder.tv_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FieldDetailActivity.showActivity((BaseActivity)context,fishId);
                }
            });
        }else {
            // Without a field the address text is greyed, and this branch attaches no listener.
            holder.tv_address.setTextColor(context.getResources().getColor(R.color.color_desc));
        }
        // builder collects the report body from the context_* items in the order ext_info lists
        // them.
        StringBuilder builder=new StringBuilder();
        // Each ext_info item fills the view named by its ext_name; unknown names are skipped.
        // context_1 to context_3 are joined into one body under 【title】 headers. Example:
        // context_1 "A"/"x" then context_2 "B"/"y" gives "【A】\nx\n\n【B】\ny\n".
        for (DynamicFeedItem.ExtInfo  item : data.getExt_info()) {
            String extName = item.getExt_name();
            // A null ext_name would make this string switch throw NullPointerException.
            switch (extName) {
                case "date" :
                    holder.tv_date.setText(item.getExt_value());
                    break;
                case "address" :
                    holder.tv_address.setText(is_fishset?fishName:item.getExt_value());
                    break;
                case "weather" :
                    holder.tv_weather.setText(item.getExt_value());
                    break;
                case "temperature" :
                    holder.tv_temperature.setText(item.getExt_value());
                    break;
                case "pressure" :
                    holder.tv_air_press.setText(item.getExt_value());
                    break;
                case "humidity" :
                    holder.tv_humidity.setText(item.getExt_value());
                    break;
                case "yuju" :
                    holder.tv_fish_tools.setText(item.getExt_value());
                    break;
                case "xianzu" :
                    holder.tv_line_group.setText(item.getExt_value());
                    break;
                case "yuer" :
                    holder.tv_bait.setText(item.getExt_value());
                    break;
                // context_1 is added even when its value is empty, giving a header with no text.
                case "context_1":
                    String desc =item.getExt_value();
                    title = item.getExt_title();
                    builder.append("【"+ title +"】\n");
                    builder.append(desc);
                    // A value ending with '>' gets no newline added after it, so the next header
                    // starts right after that tag.
                    if (!desc.endsWith(">")) {
                        builder.append("\n");
                    }
                    break;
                // context_2 and context_3 are skipped when empty and begin with a newline to leave
                // a blank line before their header.
                case "context_2":
                    String desc2 =item.getExt_value();
                    if (TextUtils.isEmpty(desc2)) {
                        break;
                    }
                    title = item.getExt_title();
                    builder.append("\n【"+ title +"】\n");
                    builder.append(desc2);
                    if (!desc2.endsWith(">")) {
                        builder.append("\n");
                    }
                    break;
                // context_3 gets no trailing newline, so it ends the body.
                case "context_3":
                    String desc3 =item.getExt_value();
                    if (TextUtils.isEmpty(desc3)) {
                        break;
                    }
                    title = item.getExt_title();
                    builder.append("\n【"+ title +"】\n");
                    builder.append(desc3);
                    break;
            }
        }
        // Any non-zero is_top puts the top icon in front of the first text piece.
        int setTop = data.getIs_top() == 0 ? 0 : 1;
        // The body is rebuilt from scratch each bind, since bindRichText clears the view first.
        bindRichText(holder.rtv_Content, builder.toString(), setTop != 0);

        // 群信息
        DynamicFeedItem.TeamInfo teamInfo = data.getTeaminfo();
        // Team card: shown only for level above 0, with the same target and transition as
        // openTeamDetail.
        if (teamInfo!=null && teamInfo.getLevel()> 0) {
            holder.rlTeamContainer.setVisibility(View.VISIBLE);
            Glide.with(context).load(teamInfo.getLogo())
                    .override(150, 150)
                    .into( holder.eivTeamImg);
            holder.tvTeamTitle.setText(teamInfo.getName());
            int level = teamInfo.getLevel();
            int resId = AppUtils2.getInstance().getLevelIcon(level);
            holder.ivTeamLogo.setImageResource(resId);
            holder.rlTeamContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TeamDetailActivity.class);
                    intent.putExtra("team_id", teamInfo.getTeam_id());
                    context.startActivity(intent);
                    ((BaseActivity)context).smoothEntry();
                }
            });
        }else {
            holder.rlTeamContainer.setVisibility(View.GONE);
        }
        // Share card with the same share_type routing as the plain head; types 1 to 5 need a
        // numeric link.
        final ShareInfo shareInfo = data.getShare_in_json();
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.link)) {//shareInfo
            holder.ll_root_equipment.setVisibility(View.GONE);
        }else{
            holder.ll_root_equipment.setVisibility(View.VISIBLE);
            Glide.with(context).load(shareInfo.img).override(150, 150).into(holder.eiv_equipment_img);
            holder.tv_equipment_title.setText(shareInfo.desc);
            holder.ll_root_equipment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each case parses the link at tap time, so a bad id fails only when the card
                    // is tapped.
                    switch (shareInfo.share_type) {
                        case 0: // 外部链接
                            AppUtils2.openLink((BaseActivity) context,shareInfo.link);
                            break;
                        case 5://团队详情分享
                            openTeamDetail(Integer.parseInt(shareInfo.link));
                            break;
                        case 4://渔具店分享
                            openFishShopDetail(Integer.parseInt(shareInfo.link));
                            break;
                        case 1://钓鱼城分享
                            openFishmallDetail(Integer.parseInt(shareInfo.link));
                            break;
                        case 2://钓具城分享
                            EquipmentDetailActivity.showActivity((BaseActivity) context, Integer.parseInt(shareInfo.link));
                            break;
                        case 3://钓场详情分享
                            openFieldDetail(Integer.parseInt(shareInfo.link));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // This link opens the same admirer list as the count below, with an added title extra.
        holder.tv_look_all_admire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DynamicDetailAdmireListActivity.class);
                intent.putExtra("userId", data.getAsk_id());
                intent.putExtra("title", "作钓报告获得的爆护符");
                context.startActivity(intent);
                ((BaseActivity)context).smoothEntry();
            }
        });

        // A new horizontal layout manager and a new VisitorHoriAdapter are set on every bind, so
        // the row always reflects the current rootInfo.
        holder.rvAdmire.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // itemDecoration is adapter-wide, so it is added only once, to the rvAdmire of the first
        // report bind.
        if (itemDecoration == null) {
            itemDecoration = new MarginItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5));
            holder.rvAdmire.addItemDecoration(itemDecoration);
        }
        // A fresh adapter starts with no empty view, so the empty-view check below is true on
        // every bind.
        VisitorHoriAdapter adapter = new VisitorHoriAdapter(R.layout.item_simple_image);
        holder.rvAdmire.setAdapter(adapter);
        List<FisherDetailBean.ViewerItem> dataList = rootInfo.getBaohufu_user_list();
        // An empty or null viewer list gets the empty view with its hint text; otherwise the
        // viewers become the adapter's rows.
        if (dataList == null || dataList.size() == 0) {
            if (adapter.getEmptyViewCount() == 0) {
                AppUtils2.getInstance().setEmptyView(context, adapter, "暂无赞赏哦~");
            }
        } else {
            adapter.setNewData(dataList);
        }
        // A tapped viewer opens that person's profile by user id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                FisherDetailBean.ViewerItem res = adapter.getData().get(position);
                String userId = String.valueOf(res.getUserid());
                FisherDetailActivity.showActivity((BaseActivity) context, userId);
            }
        });


        // The rules row opens HBGZActivity, as in the plain head.
        holder.hbgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HBGZActivity.show( (DynamicDetailActivity )context);
            }
        });
        holder.hb_gz.setText(Html.fromHtml( "<u>查看规则</u>"));
        // Anonymous posts get the fixed name and head, as in the plain head.
        if (data.getIs_privacy() == 1) {
            holder.name.setText("匿名用户");
            holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.jj_unuser));
        } else {
            if (userinfo.getIs_vip()==1) {
                holder.name.setTextColor(Color.RED);
            } else {
                holder.name.setTextColor(Color.GRAY);
            }
            holder.name.setText(userinfo.getNickname());
            String headimg = userinfo.getHeadimg();
            if (headimg !=null && !headimg.isEmpty()) {
                Glide.with(context).load(headimg)
                        .override(150, 150)
                        .placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head).into(holder.headimg);
            } else {
                holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.un_login_head));
            }
        }
        // The received count comes from rootInfo, not from the post itself.
        holder.admireNum.setText(AppUtils2.formatWanCount(rootInfo.getBaohufu_received()));
        // Same admire rules as the plain head: login required, no self-admire, and showAdmire with
        // 1 and position 0.
        holder.admire.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(context);
                    return;
                }
                String uid = SPUtils.getInstance().getString("userId");
                uid = TextUtils.isEmpty(uid) ? "-1" : uid;
                int userId = Integer.parseInt(uid);
                if (userinfo.getUserid() == userId) {
                    return;
                }

                ((DynamicDetailActivity) context).showAdmire(1, data.getAsk_id(),userinfo.getUserid(), 0);
            }
        });
        // The count opens the admirer list without the title extra the link above adds.
        holder.admireNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DynamicDetailAdmireListActivity.class);
                intent.putExtra("userId", data.getAsk_id());
                context.startActivity(intent);
                ((BaseActivity)context).smoothEntry();

            }
        });
        // Label, level and badge follow the same rules as in the plain head.
        holder.ivLabel.setVisibility(userinfo.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
        holder.stvLv.setText("Lv" + userinfo.getLevel());
        switch (userinfo.getReal_cer()) {
            default:
                holder.mStvRelName.setVisibility(View.GONE);
                holder.name.setMaxEms(8);
                break;
            case 1:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("实名");
                holder.name.setMaxEms(6);
                break;
            case 2:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("塘主");
                holder.name.setMaxEms(6);
                break;
            case 3:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("店主");
                holder.name.setMaxEms(6);

                break;
        }
        holder.mStvFishHonor.setText(userinfo.getHonor());
        // The report layout has no field row; this line is the only place the address appears
        // apart from the ext_info address.
        address = data.getLocation_address();

        if (TextUtils.isEmpty(address)) {
            holder.locationTime.setText(AppUtils2.formatRelativeTime(data.getAdd_time()) + "发布");
        } else {
            holder.locationTime.setText(AppUtils2.formatRelativeTime(data.getAdd_time()) + "发布 • " + address);
        }


        // Image taps in the rich body open the pager over the post's photolist at the tapped
        // index; the cast assumes getPhotolist() returns an ArrayList.
        holder.rtv_Content.setOnImgageClickListener(new RichTextView.ImageClickListener() {
            @Override
            public void onImageClick(int position) {
                ImagePagerActivity.show((BaseActivity)context, (ArrayList<String>) rootInfo.getInfo().getPhotolist(), position);
            }
        });
        // Counters and vote highlights follow the same rules as in the plain head.
        holder.click.setText( AppUtils2.formatWanCount(data.getClick()));
        holder.huida.setText(data.getReplycount() + "");
        holder.y_yy.setText(data.getY_count() + "");
        holder.y_d.setText(data.getD_count() + "");
        holder.y_yy.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.y_d.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.yy_key.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.yd_key.setTextColor(context.getResources().getColor(R.color.tab_choose));
        // Hidden first so a recycled head drops an old badge.
        holder.head_tag.setVisibility(View.GONE);

        // is_d is checked before is_y, so only one badge shows.
        if (data.getIs_d() == 1) {
            holder.head_tag.setVisibility(View.VISIBLE);
            holder.head_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.youdu_tag));
        } else {
            if (data.getIs_y() == 1) {
                holder.head_tag.setVisibility(View.VISIBLE);
                holder.head_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.honor_onemoney));
            }
        }
        // Both vote counters start disabled; only the side the user holds is enabled, u_is_y
        // first.
        holder.y_yy.setEnabled(false);
        holder.y_d.setEnabled(false);
        if (data.getU_is_y() == 1) {
            holder.y_yy.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.y_yy.setEnabled(true);
            holder.yy_key.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else if (data.getU_is_d() == 1) {
            holder.y_d.setEnabled(true);
            holder.y_d.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.yd_key.setTextColor(context.getResources().getColor(R.color.theme_color));
        }
        // The left icon uses the first du entry; unlike the plain head, this switch has no default
        // label, but unmatched values still change nothing.
        if (durtem != null) {
            switch (durtem.getS()) {
                case 0:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_hui));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_hui));
                    break;
                case 1:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_red));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_green));
                    break;
                case 2:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_red_yilingwan));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_green));
                    break;
            }
            // A tap sends the entry's current getS() value with infoType 2 and phase 1.
            holder.Lefthongbao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHongbaoClick(durtem.getS(), 2, 1);
                }
            });
        }
        // Right-hand icons only with two or more entries; slots 1 to 3 take entries 0 to 2.
        List<YingyangItem>  yingyangList = rootInfo.getYingyang();
        int size = yingyangList.size();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                YingyangItem bag = yingyangList.get(i);
                if (i == 0) {
                    bindHongbao(holder.Righthongbao1,holder.Rightpoint1,bag,1);
                }
                if (i == 1) {
                    bindHongbao(holder.Righthongbao2,holder.Rightpoint2,bag,2);
                }
                if (i == 2) {
                    bindHongbao(holder.Righthongbao3,holder.Rightpoint3,bag,3);
                }
            }
        }


        /** 头像跳转 */
        holder.headimg.setOnClickListener(new View.OnClickListener() {
            // Anonymous posts block the jump with a toast; unlike the plain head, this jump runs
            // no smoothEntry.
            @Override
            public void onClick(View v) {
                if (data.getIs_privacy() == 1) {
                    ToastUtils.showShort("无法查看匿名用户的资料");
                } else {
                    Intent intent = new Intent(context, FisherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", "" + data.getUserid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        holder.detail_yyy_ll_contain.setOnClickListener(new com.syrinor.app.ui.activity.circle.AskItemClickListener(this,data,holder));
        // AskItemClickListener switches on the clicked view's id, so on the yd container it votes
        // type 2 and animates in this report holder.
        holder.detail_yd_ll_contain.setOnClickListener(new AskItemClickListener(this,holder));
    }
    /**
     * Vote handler for a report head that calls vote and playAnimation through the adapter it was
     * given rather than the enclosing one.
     */
    class AskItemClickListener  implements  View.OnClickListener{
        DynamicDetailAdapter adapter;
        ReportViewHolder  holder2;
        /**
         * Both the adapter and the holder are stored for use at tap time.
         */
        AskItemClickListener(DynamicDetailAdapter adapter,ReportViewHolder  holder2) {
            this.adapter =adapter;
            this.holder2 =holder2;
        }
        @Override public void onClick(View v) {
            // The rootInfo read here belongs to the enclosing adapter, even though vote goes
            // through the stored one.
            if (rootInfo == null ) {
                return;
            }
            // The containers and frame are taken from the holder at tap time, so the animation
            // lands in the currently bound view.
            LinearLayout contain=holder2.detail_yyy_ll_contain;
            LinearLayout contain2=holder2.detail_yd_ll_contain;
            FrameLayout mFrame =holder2.mFlPackageAnim;
            // Yy container votes type 1 and yd container type 2; a vote already held shows a toast
            // instead.
            switch (v.getId()) {
                case R.id.jj_circle_hongbao_yy_llcontain:
                    if (rootInfo.getInfo().getU_is_y() != 1) {
                        adapter.vote(1, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                adapter.playAnimation(contain, mFrame, 1);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过此贴");
                    }

                    break;
                case R.id.jj_circle_hongbao_yd_llcontain:
                    if (rootInfo.getInfo().getU_is_d() != 1) {
                        adapter.vote(2, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                adapter.playAnimation(contain2, mFrame, 2);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过作者一次");
                    }

                    break;
            }
        }
    }

    /**
     * Vote handler for a plain head that also carries the post data; the checks still read
     * rootInfo at tap time.
     */
    class DetailClickListener implements View.OnClickListener {
        CircleDetailHolder holder;
        private  DynamicInfo dynamicBeans;
        /**
         * The adapter argument is not stored; vote and playAnimation come from the enclosing
         * adapter.
         */
        public DetailClickListener(DynamicDetailAdapter dynamicDetailAdapter, DynamicInfo data, CircleDetailHolder holder) {
            this.holder = holder;
            this.dynamicBeans =data;
        }
        @Override
        public void onClick(final View v) {
            if (rootInfo == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.jj_circle_hongbao_yy_llcontain:
                    if (rootInfo.getInfo().getU_is_y() != 1) {
                        vote(1, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yyy_ll_contain, holder.mFlPackageAnim, 1);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过此贴");
                    }

                    break;
                case R.id.jj_circle_hongbao_yd_llcontain:
                    if (rootInfo.getInfo().getU_is_d() != 1) {
                        vote(2, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yd_ll_contain, holder.mFlPackageAnim, 2);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过作者一次");
                    }

                    break;
            }
        }
    }
    /**
     * Binds the fish-obtain head (infotype 7): the report-style head with the fish-obtain icon.
     * Only context_1 makes up the body, and its title becomes the body heading through
     * bindRichTextWithTitle. It expects getDu() to be non-empty and userinfo non-null, like the
     * other heads.
     */
    private void bindFishObtainHolder(FishObtainViewHolder holder) {
        if (rootInfo == null) {
            return;
        }
        DynamicInfo data = rootInfo.getInfo();
        FisherInfoBean userinfo = data.getUserinfo();
        List<YingyangItem> yingyangs = rootInfo.getYingyang();
        List<DuItem> dus = rootInfo.getDu();
        // get(0) throws on an empty du list.
        DuItem durtem = dus.get(0);
        holder.yd.setText(durtem.getL() + "人");

        for (int i = 0; i < yingyangs.size(); i++) {
            int yingyang = yingyangs.get(i).getL();
            if (i == 0) {
                holder.yyy1.setText(yingyang + "人");
            }
            if (i == 1) {
                holder.yyy2.setText(yingyang + "人");
            }
            if (i == 2) {
                holder.yyy3.setText(yingyang + "人");
            }
        }

        // The report icon slot always shows the fish-obtain drawable in this layout.
        holder.iv_report_icon.setImageResource(R.drawable.icon_fish_obtain);

        // No video hides the player; otherwise bindVideo handles size and playback.
        if (TextUtils.isEmpty( data.getVideo())) {
            holder.videoplayer.setVisibility(View.GONE);
        } else {
            bindVideo(holder.videoplayer, data);
        }

        // The score badge follows the same rule as in the report head.
        String inforTag= data.getJinghua_img();

        if (!TextUtils.isEmpty(inforTag)) {
            holder.iv_socre.setVisibility(View.VISIBLE);
            Glide.with(context).load(inforTag).asBitmap().override(150,150).into(holder.iv_socre);
        }else {
            holder.iv_socre.setVisibility(View.GONE);
        }

        // fishName is reassigned right after and captured by the address line.
        String fishName = "";
        int fishId = data.getFishing_id();
        fishName =  data.getFishing_name();
        boolean is_fishset =false;
        // A field needs a positive id and a name; then the address shows the field name and opens
        // it.
        if (fishId >0 && !TextUtils.isEmpty(fishName)) {
            is_fishset =true;
            holder.tv_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FieldDetailActivity.showActivity((BaseActivity)context,fishId);
                }
            });
        }else {
            holder.tv_address.setTextColor(context.getResources().getColor(R.color.color_desc));
        }
        // SpanUtils is only used to concatenate here; create().toString() drops any spans and
        // passes plain text on.
        SpanUtils spanUtils=new SpanUtils();
        String title="";
        // Same ext_name routing as the report head, except for the fall-through and the body rules
        // below.
        for (DynamicFeedItem.ExtInfo  item : data.getExt_info()) {
            String extName = item.getExt_name();
            switch (extName) {
                case "date" :
                    holder.tv_date.setText(item.getExt_value());
                    break;
                case "address" :
                    holder.tv_address.setText(is_fishset?fishName:item.getExt_value());
                    break;
                case "weather" :
                    holder.tv_weather.setText(item.getExt_value());
                    break;
                case "temperature" :
                    holder.tv_temperature.setText(item.getExt_value());
                    break;
                case "pressure" :
                    holder.tv_air_press.setText(item.getExt_value());
                    break;
                case "humidity" :
                    holder.tv_humidity.setText(item.getExt_value());
                    break;
                // yuju falls through to xianzu, so both write tv_line_group and whichever comes
                // later in ext_info wins.
                case "yuju" :
                case "xianzu" :
                    holder.tv_line_group.setText(item.getExt_value());
                    break;
                case "yuer" :
                    holder.tv_bait.setText(item.getExt_value());
                    break;
                // Only context_1 feeds the body. title holds the title of the last context_1 seen
                // and stays "" when there is none.
                case "context_1":
                    String desc =item.getExt_value();
                    title = item.getExt_title();
                    spanUtils.append(desc);
                    // As in the report head, no newline follows a value that ends with '>'.
                    if (!desc.endsWith(">")) {
                        spanUtils.append("\n");
                    }

                    break;
            }
        }
        // A non-zero is_top puts the top icon in front of the first text piece.
        int setTop = data.getIs_top() == 0 ? 0 : 1;
        // The heading line with its icon is added even when title is empty.
        bindRichTextWithTitle(holder.rtv_Content, spanUtils.create().toString(),title, setTop!=0);


            // 群信息
            DynamicFeedItem.TeamInfo teamInfo = data.getTeaminfo();
            // Team card: shown only for level above 0, with the same target as openTeamDetail.
            if (teamInfo!=null && teamInfo.getLevel()> 0) {
                holder.rlTeamContainer.setVisibility(View.VISIBLE);
                Glide.with(context).load(teamInfo.getLogo())
                        .override(150, 150)
                        .into( holder.eivTeamImg);
                holder.tvTeamTitle.setText(teamInfo.getName());
                int level = teamInfo.getLevel();
                int resId = AppUtils2.getInstance().getLevelIcon(level);
                holder.ivTeamLogo.setImageResource(resId);
                // A lambda with the same effect as the listeners in the other heads: open the team
                // by id with the smooth entry.
                holder.rlTeamContainer.setOnClickListener(
                        view -> {
                            Intent intent = new Intent(context, TeamDetailActivity.class);
                            intent.putExtra("team_id", teamInfo.getTeam_id());
                            context.startActivity(intent);
                            ((BaseActivity)context).smoothEntry();
                        });
            }else {
                holder.rlTeamContainer.setVisibility(View.GONE);
            }

            // Share card with the same share_type routing; types 1 to 5 need a numeric link.
            final ShareInfo share_in_json = data.getShare_in_json();
            if (share_in_json == null || TextUtils.isEmpty(share_in_json.link)) {//shareInfo
                holder.ll_root_equipment.setVisibility(View.GONE);
            }else{
                holder.ll_root_equipment.setVisibility(View.VISIBLE);
                Glide.with(context).load(share_in_json.img).override(150, 150).into(holder.eiv_equipment_img);
                holder.tv_equipment_title.setText(share_in_json.desc);
                holder.ll_root_equipment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is parsed at tap time for the in-app targets.
                        switch (share_in_json.share_type) {
                            case 0: // 外部链接
                                AppUtils2.openLink((BaseActivity) context,share_in_json.link);
                                break;
                            case 5://团队详情分享
                                openTeamDetail(Integer.parseInt(share_in_json.link));
                                break;
                            case 4://渔具店分享
                                openFishShopDetail(Integer.parseInt(share_in_json.link));
                                break;
                            case 1://钓鱼城分享
                                openFishmallDetail(Integer.parseInt(share_in_json.link));
                                break;
                            case 2://钓具城分享
                                EquipmentDetailActivity.showActivity((BaseActivity) context, Integer.parseInt(share_in_json.link));
                                break;
                            // 钓场分享
                            case 3:
                                openFieldDetail(Integer.parseInt(share_in_json.link));
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

        // The rules row here is the ll_red_rule view, bound under the same field name hbgz.
        holder.hbgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HBGZActivity.show( (DynamicDetailActivity )context);
            }
        });
        holder.hb_gz.setText(Html.fromHtml( "<u>查看规则</u>"));
        // Anonymous posts get the fixed name and head.
        if (data.getIs_privacy() == 1) {
            holder.name.setText("匿名用户");
            holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.jj_unuser));
        } else {
            if (userinfo.getIs_vip()==1) {
                holder.name.setTextColor(Color.RED);
            } else {
                holder.name.setTextColor(Color.GRAY);
            }
            holder.name.setText(userinfo.getNickname());
            String headimg = userinfo.getHeadimg();
            if (headimg !=null && !headimg.isEmpty()) {
                Glide.with(context).load(headimg)
                        .override(150, 150)
                        .placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head).into(holder.headimg);
            } else {
                holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.un_login_head));
            }
        }
        // Same admire rules as the other heads.
        holder.admireNum.setText(AppUtils2.formatWanCount(rootInfo.getBaohufu_received()));
        // Tapping one's own post does nothing; a visitor sees the login dialog.
        holder.admire.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(context);
                    return;
                }
                String uid = SPUtils.getInstance().getString("userId");
                uid = TextUtils.isEmpty(uid) ? "-1" : uid;
                int userId = Integer.parseInt(uid);
                if (userinfo.getUserid() == userId) {
                    return;
                }

                ((DynamicDetailActivity)context).showAdmire(1, data.getAsk_id(),userinfo.getUserid(), 0);
            }
        });
        holder.admireNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DynamicDetailAdmireListActivity.class);
                intent.putExtra("userId", data.getAsk_id());
                context.startActivity(intent);
                ((BaseActivity)context).smoothEntry();

            }
        });
        // Label, level and badge follow the shared rules.
        holder.ivLabel.setVisibility(userinfo.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
        holder.stvLv.setText("Lv" + userinfo.getLevel());
        switch (userinfo.getReal_cer()) {
            default:
                holder.mStvRelName.setVisibility(View.GONE);
                holder.name.setMaxEms(8);
                break;
            case 1:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("实名");
                holder.name.setMaxEms(6);
                break;
            case 2:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("塘主");
                holder.name.setMaxEms(6);
                break;
            case 3:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("店主");
                holder.name.setMaxEms(6);
                break;
        }
        holder.mStvFishHonor.setText(userinfo.getHonor());

        // The relative time is followed by the address only when one exists.
        String address = data.getLocation_address();
        if (TextUtils.isEmpty(address)) {
            holder.locationTime.setText(AppUtils2.formatRelativeTime(data.getAdd_time()) + "发布");
        } else {
            holder.locationTime.setText(AppUtils2.formatRelativeTime(data.getAdd_time()) + "发布 • " + address);
        }
        // Image taps in the body open the pager over photolist at the tapped index.
        holder.rtv_Content.setOnImgageClickListener(new RichTextView.ImageClickListener() {
            @Override
            public void onImageClick(int position) {
                ImagePagerActivity.show((BaseActivity)context, (ArrayList<String>) rootInfo.getInfo().getPhotolist(), position);
            }
        });
        // Counters and vote highlights follow the same rules as in the other heads.
        holder.click.setText( AppUtils2.formatWanCount(data.getClick()));
        holder.huida.setText(data.getReplycount() + "");
        holder.y_yy.setText(data.getY_count() + "");
        holder.y_d.setText(data.getD_count() + "");
        holder.y_yy.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.y_d.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.yy_key.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.yd_key.setTextColor(context.getResources().getColor(R.color.tab_choose));
        // Hidden first so a recycled head drops the previous badge.
        holder.head_tag.setVisibility(View.GONE);

        // is_d wins over is_y.
        if (data.getIs_d() == 1) {
            holder.head_tag.setVisibility(View.VISIBLE);
            holder.head_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.youdu_tag));
        } else {
            if (data.getIs_y() == 1) {
                holder.head_tag.setVisibility(View.VISIBLE);
                holder.head_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.honor_onemoney));
            }
        }
        // Only the held vote side is enabled and highlighted.
        holder.y_yy.setEnabled(false);
        holder.y_d.setEnabled(false);
        if (data.getU_is_y() == 1) {
            holder.y_yy.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.y_yy.setEnabled(true);
            holder.yy_key.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else if (data.getU_is_d() == 1) {
            holder.y_d.setEnabled(true);
            holder.y_d.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.yd_key.setTextColor(context.getResources().getColor(R.color.theme_color));
        }
        // The left icon pair and its tap follow the first du entry, as in the report head.
        if (durtem != null) {
            switch (durtem.getS()) {
                case 0:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_hui));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_hui));
                    break;
                case 1:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_red));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_green));
                    break;
                case 2:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_red_yilingwan));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_green));
                    break;
            }
            holder.Lefthongbao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHongbaoClick(durtem.getS(), 2, 1);
                }
            });
        }
        // Right-hand icons only with two or more entries.
        List<YingyangItem>  yingyangList = rootInfo.getYingyang();
        int size = yingyangList.size();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                YingyangItem bag = yingyangList.get(i);
                if (i == 0) {
                    bindHongbao(holder.Righthongbao1,holder.Rightpoint1,bag,1);
                }
                if (i == 1) {
                    bindHongbao(holder.Righthongbao2,holder.Rightpoint2,bag,2);
                }
                if (i == 2) {
                    bindHongbao(holder.Righthongbao3,holder.Rightpoint3,bag,3);
                }
            }
        }


        /** 头像跳转 */
        holder.headimg.setOnClickListener(new View.OnClickListener() {
            // Anonymous posts block the jump; no smoothEntry here.
            @Override
            public void onClick(View v) {
                if (data.getIs_privacy() == 1) {
                    ToastUtils.showShort("无法查看匿名用户的资料");
                } else {
                    Intent intent = new Intent(context, FisherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", "" + data.getUserid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        holder.detail_yyy_ll_contain.setOnClickListener(new com.syrinor.app.ui.activity.circle.FishAskClickListener(this,data,holder));
        // FishObtainClickListener switches on the clicked view's id, so on the yd container it
        // votes type 2 and animates in this fish-obtain holder.
        holder.detail_yd_ll_contain.setOnClickListener(new FishObtainClickListener(this,holder));
    }

    /**
     * Vote handler for a fish-obtain head that calls vote and playAnimation through the adapter it
     * was given.
     */
    class FishObtainClickListener  implements  View.OnClickListener{
        DynamicDetailAdapter adapter;
         FishObtainViewHolder holder;
        /**
         * The holder is stored under the field name holder; the parameter is called holder2.
         */
        FishObtainClickListener(DynamicDetailAdapter adapter,FishObtainViewHolder  holder2) {
            this.adapter =adapter;
            this.holder =holder2;
        }
        @Override public void onClick(View v) {
            if (rootInfo == null ) {
                return;
            }
            // Containers and frame are read from the holder at tap time.
            LinearLayout contain=holder.detail_yyy_ll_contain;
            LinearLayout contain2=holder.detail_yd_ll_contain;
            FrameLayout mFrame =holder.mFlPackageAnim;
            switch (v.getId()) {
                case R.id.jj_circle_hongbao_yy_llcontain:
                    if (rootInfo.getInfo().getU_is_y() != 1) {
                        adapter.vote(1, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                adapter.playAnimation(contain, mFrame, 1);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过此贴");
                    }

                    break;
                case R.id.jj_circle_hongbao_yd_llcontain:
                    if (rootInfo.getInfo().getU_is_d() != 1) {
                        adapter.vote(2, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                adapter.playAnimation(contain2, mFrame, 2);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过作者一次");
                    }

                    break;
            }
        }
    }
    /**
     * Vote handler for a fish-obtain head that carries the post data; the checks read rootInfo at
     * tap time and the enclosing adapter does the work.
     */
    class FishAskClickListener implements View.OnClickListener {
        FishObtainViewHolder holder;
        private  DynamicInfo dynamicBeans;
        /**
         * The adapter argument is not stored.
         */
        public FishAskClickListener(DynamicDetailAdapter dynamicDetailAdapter, DynamicInfo data, FishObtainViewHolder holder) {
            this.holder = holder;
            this.dynamicBeans =data;
        }
        @Override
        public void onClick(final View v) {
            if (rootInfo == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.jj_circle_hongbao_yy_llcontain:
                    if (rootInfo.getInfo().getU_is_y() != 1) {
                        vote(1, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yyy_ll_contain, holder.mFlPackageAnim, 1);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过此贴");
                    }

                    break;
                case R.id.jj_circle_hongbao_yd_llcontain:
                    if (rootInfo.getInfo().getU_is_d() != 1) {
                        vote(2, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yd_ll_contain, holder.mFlPackageAnim, 2);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过作者一次");
                    }

                    break;
            }
        }
    }
    /**
     * Rebuilds a RichTextView: first a heading line with the fish-obtain icon and title, then each
     * piece from splitHtmlImages in order. Image pieces become image blocks, and text pieces
     * become smiley spans with 3dp padding; only the first piece, when it is text and isTop is
     * set, gets the top icon instead of padding.
     */
    private void bindRichTextWithTitle(RichTextView richText,String content,String title,boolean isTop) {
        // Clearing first makes each bind a full rebuild rather than an append to the old body.
        richText.clearContent();
        String temp = AppUtils2.toHalfWidth(content);
        // Text is turned to half width first, then split into pieces; pieces starting with "<img
        // src=" are treated as images.
        List<String> fields = AppUtils2.getInstance().splitHtmlImages(temp);
        // Default image base, used when the post has no photos.
        String ossUrl ="https://static.angler.example/";
        // The base becomes the part of the first photo URL before "ask/img". Example: first photo
        // "H/ask/img/1.jpg" gives base "H/", and a src "ask/img/2.jpg" becomes "H/ask/img/2.jpg".
        // When the first photo lacks "ask/img", split returns the whole URL as the base.
        // getPhotolist() must not be null.
        if (rootInfo.getInfo() != null) {
            List<String> photoList = rootInfo.getInfo().getPhotolist();
            if (photoList.size() > 0) {
                ossUrl = photoList.get(0).split("ask/img")[0];
            }

        }
        // The heading is built once and added before any body piece, so it is always at the top.
        SpannableStringBuilder builder = new SpanUtils().appendImage(R.drawable.icon_fish_obtain_exp, 1)
        .append(" ")
        .append(title).create();

        // getLastIndex() is passed as the insert position for every block, so blocks go in the
        // order they are added.
        richText.addText(richText.getLastIndex(), builder);
        // The index i counts all pieces, so an image first means no text piece gets the top icon.
        for (int i = 0; i < fields.size(); i++) {
            String text = fields.get(i);
            if (text.startsWith("<img src=")) {
                String imgUrl = AppUtils2.getInstance().extractImageSrc(text);
                richText.measure(0, 0);
                // A src that already contains the base is kept as it is; any other src gets the
                // base in front.
                if (!imgUrl.contains(ossUrl)) {
                    imgUrl = ossUrl + imgUrl;
                }
                richText.addImage(richText.getLastIndex(), imgUrl);
            } else {
                // Smiley images in text pieces are sized at 20dp.
                final Spannable span = EaseSmileUtils.getSmiledText(context, text,  SizeUtils.dp2px(20));
                // The top icon replaces the padding for that one piece.
                if (i == 0 && isTop) {
                    builder = new SpanUtils().appendImage(R.drawable.icon_keep_top, 2)
                            .append(span)
                            .create();
                    richText.addText(richText.getLastIndex(), builder);
                }else{
                    // Every other text piece is added with 3dp of padding.
                    richText.addTextWithPadding(richText.getLastIndex(), span,SizeUtils.dp2px(3));
                }
            }
        }
    }

    /**
     * Same piece-by-piece rebuild as bindRichTextWithTitle, without the heading line; it is used
     * for the report body.
     */
    private void bindRichText(RichTextView richText, String content,boolean isTop) {
        richText.clearContent();
        String temp = AppUtils2.toHalfWidth(content);
        List<String> fields = AppUtils2.getInstance().splitHtmlImages(temp);
        String ossUrl ="https://static.angler.example/";
        if (rootInfo.getInfo() != null) {
            List<String> photoList = rootInfo.getInfo().getPhotolist();
            if (photoList.size() > 0) {
                ossUrl = photoList.get(0).split("ask/img")[0];
            }

        }

        // With isTop set and an image as the first piece, no piece gets the top icon.
        for (int i = 0; i < fields.size(); i++) {
            String text = fields.get(i);
            if (text.startsWith("<img src=")) {
                String imgUrl = AppUtils2.getInstance().extractImageSrc(text);
                richText.measure(0, 0);
                if (!imgUrl.contains(ossUrl)) {
                    imgUrl = ossUrl + imgUrl;
                }
                richText.addImage(richText.getLastIndex(), imgUrl);
            } else {
                final Spannable span = EaseSmileUtils.getSmiledText(context, text,  SizeUtils.dp2px(20));
                // Only index 0 can take the top icon, and only when it is text.
                if (i == 0 && isTop) {
                    SpannableStringBuilder builder = new SpanUtils().appendImage(R.drawable.icon_keep_top, 2)
                            .append(span)
                            .create();
                    richText.addText(richText.getLastIndex(), builder);

                }else{
                    // Later text pieces get 3dp of padding.
                    richText.addTextWithPadding(richText.getLastIndex(), span,SizeUtils.dp2px(3));
                }
            }
        }
    }
    /**
     * Binds the rich-text circle head (mode 1). Counters, hongbao icons, cards, author block,
     * field row and location line follow bindDetailHolder. The body goes through bindRichContent,
     * and topicSpan is rebuilt here first because bindRichContent reads that field. This method
     * binds neither debate bars nor a picture grid.
     */
    private void bindRichHolder(CircleDetailRichHolder  holder) {
        if (rootInfo == null) {
            return;
        }
        DynamicInfo data = rootInfo.getInfo();
        FisherInfoBean userinfo = data.getUserinfo();
        data.getIs_debate();
        List<YingyangItem> yingyangs = rootInfo.getYingyang();
        List<DuItem> dus = rootInfo.getDu();
        // get(0) throws on an empty du list.
        DuItem durtem = dus.get(0);
        holder.yd.setText(durtem.getL() + "人");

        for (int i = 0; i < yingyangs.size(); i++) {
            int yingyang = yingyangs.get(i).getL();
            if (i == 0) {
                holder.yyy1.setText(yingyang + "人");
            }
            if (i == 1) {
                holder.yyy2.setText(yingyang + "人");
            }
            if (i == 2) {
                holder.yyy3.setText(yingyang + "人");
            }
        }
        // Team card: level above 0 only, with the same target as openTeamDetail.
        DynamicFeedItem.TeamInfo teamInfo = data.getTeaminfo();
        if (teamInfo!=null && teamInfo.getLevel()> 0) {
            holder.rlTeamContainer.setVisibility(View.VISIBLE);
            Glide.with(context).load(teamInfo.getLogo())
                    .override(150, 150)
                    .into( holder.eivTeamImg);
            holder.tvTeamTitle.setText(teamInfo.getName());
            int level = teamInfo.getLevel();
            int resId = AppUtils2.getInstance().getLevelIcon(level);
            holder.ivTeamLogo.setImageResource(resId);
            holder.rlTeamContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TeamDetailActivity.class);
                    intent.putExtra("team_id", teamInfo.getTeam_id());
                    context.startActivity(intent);
                    ((BaseActivity)context).smoothEntry();
                }
            });
        }else {
            holder.rlTeamContainer.setVisibility(View.GONE);
        }
        // Share card with the same share_type routing as the other heads.
        final ShareInfo share_in_json = data.getShare_in_json();
        if (share_in_json == null || TextUtils.isEmpty(share_in_json.link)) {//shareInfo
            holder.ll_root_equipment.setVisibility(View.GONE);
        }else{
            holder.ll_root_equipment.setVisibility(View.VISIBLE);
            Glide.with(context).load(share_in_json.img).override(150, 150).into(holder.eiv_equipment_img);
            holder.tv_equipment_title.setText(share_in_json.desc);
            holder.ll_root_equipment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (share_in_json.share_type) {
                        case 0: // 外部链接
                            AppUtils2.openLink((BaseActivity) context,share_in_json.link);
                            break;
                        case 5://团队详情分享
                            openTeamDetail(Integer.parseInt(share_in_json.link));
                            break;
                        case 4://渔具店分享
                            openFishShopDetail(Integer.parseInt(share_in_json.link));
                            break;
                        case 1://钓鱼城分享
                            openFishmallDetail(Integer.parseInt(share_in_json.link));
                            break;
                        case 2://钓具城分享
                            EquipmentDetailActivity.showActivity((BaseActivity) context, Integer.parseInt(share_in_json.link));
                            break;
                        // 钓场分享
                        case 3:
                            openFieldDetail(Integer.parseInt(share_in_json.link));
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // No video hides the player; otherwise bindVideo sizes and wires it.
        if (TextUtils.isEmpty( data.getVideo())) {
            holder.videoplayer.setVisibility(View.GONE);
        } else {
            bindVideo(holder.videoplayer, data);
        }

        // The jinghua badge follows the same rule as in the plain head, without a size override.
        String inforTag= data.getJinghua_img();

        if (!TextUtils.isEmpty(inforTag)) {
            holder.ivJinghua.setVisibility(View.VISIBLE);
            Glide.with(context).load(inforTag).asBitmap().into(holder.ivJinghua);
        }else {
            holder.ivJinghua.setVisibility(View.GONE);
        }

        // The rules row opens HBGZActivity.
        holder.hbgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HBGZActivity.show( (DynamicDetailActivity )context);
            }
        });
        holder.hb_gz.setText( Html.fromHtml( "<u>查看规则</u>"));
        // Anonymous posts get the fixed name and head.
        if (data.getIs_privacy() == 1) {
            holder.name.setText("匿名用户");
            holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.jj_unuser));
        } else {
            if (userinfo.getIs_vip()==1) {
                holder.name.setTextColor(Color.RED);
            } else {
                holder.name.setTextColor(Color.GRAY);
            }
            holder.name.setText(userinfo.getNickname());
            String headimg = userinfo.getHeadimg();
            if (headimg !=null && !headimg.isEmpty()) {
                Glide.with(context).load(headimg)
                        .override(150, 150)
                        .placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head).into(holder.headimg);
            } else {
                holder.headimg.setImageDrawable(context.getResources().getDrawable(R.drawable.un_login_head));
            }
        }
        // The received count comes from rootInfo.
        holder.admireNum.setText(AppUtils2.formatWanCount(rootInfo.getBaohufu_received()));
        // Same admire rules as the other heads.
        holder.admire.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(context);
                    return;
                }
                String uid = SPUtils.getInstance().getString("userId");
                uid = TextUtils.isEmpty(uid) ? "-1" : uid;
                int userId = Integer.parseInt(uid);
                if (userinfo.getUserid() == userId) {
                    return;
                }

                ((DynamicDetailActivity)context).showAdmire(1, data.getAsk_id(),userinfo.getUserid(), 0);
            }
        });
        holder.admireNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DynamicDetailAdmireListActivity.class);
                intent.putExtra("userId", data.getAsk_id());
                context.startActivity(intent);
                ((BaseActivity)context).smoothEntry();

            }
        });
        // Label, level and badge follow the shared rules.
        holder.ivLabel.setVisibility(userinfo.getChuanbo() == 1 ? View.VISIBLE : View.GONE);
        holder.stvLv.setText("Lv" + userinfo.getLevel());
        switch (userinfo.getReal_cer()) {
            default:
                holder.mStvRelName.setVisibility(View.GONE);
                holder.name.setMaxEms(8);
                break;
            case 1:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("实名");
                holder.name.setMaxEms(6);
                break;
            case 2:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("塘主");
                holder.name.setMaxEms(6);
                break;
            case 3:
                holder.mStvRelName.setVisibility(View.VISIBLE);
                holder.mStvRelName.setText("店主");
                holder.name.setMaxEms(6);
                break;
        }
        holder.mStvFishHonor.setText(userinfo.getHonor());
        /*********钓鱼圈详情部分**********/
        String address = data.getLocation_address();
        // As in the plain head, a missing fishing name hides the location container and a present
        // one fills the field row.
        String fishingName = data.getFishing_name();
        // The field row's tap opens the field by fishing_id.
        if (TextUtils.isEmpty(fishingName)) {
            holder.mLlLocation.setVisibility(View.GONE);
        }else{
            holder.mLlField.setVisibility(View.VISIBLE);
            holder.mTvField.setText(fishingName);
            holder.mLlField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FieldDetailActivity.showActivity((BaseActivity) context, data.getFishing_id());
                }
            });
        }
        if (TextUtils.isEmpty(address)) {
            holder.locationTime.setText(AppUtils2.formatRelativeTime(data.getAdd_time()) + "发布");
        } else {
            holder.locationTime.setText(AppUtils2.formatRelativeTime(data.getAdd_time()) + "发布 • " + address);
        }
        // The state label shows only for an ended post.
        holder.state.setVisibility(data.getIs_end() == 1 ? View.VISIBLE : View.GONE);
        // coin is stored on the adapter, as in the plain head, and also passed to bindRichContent.
        coin = data.getCoin();
        String detailCountent = data.getContent();
        String content = "";
        // The content is trimmed before the topic is added in front.
        content += detailCountent.trim();
        String topic = "";
        // Cleared on every bind so a post without a topic never reuses the previous post's span.
        topicSpan = null;
        // With a topic, its name goes in front of the content so the span can cover characters 0
        // to its length.
        if (data.topic != null) {
            topic = data.topic.name;
            content = topic + content;
            // The span opens the topic screen with its tid and draws the topic in the theme colour
            // without an underline.
            topicSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("tid", data.topic.tid);
                    LogUtils.e("YY", "jjCircleData:" + data.topic.tid);
                    context.startActivity(intent);
                    ((BaseActivity)context).smoothEntry();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.theme_color));
                    ds.setUnderlineText(false); // 去掉下划线
                }
            };
        }
        // A non-zero is_top asks bindRichContent for the top icon.
        int setTop = data.getIs_top() == 0 ? 0 : 1;
        // Image taps in the body open the pager over photolist at the tapped index.
        holder.rtv_Content.setOnImgageClickListener(new RichTextView.ImageClickListener() {
            @Override
            public void onImageClick(int position) {
                ImagePagerActivity.show((BaseActivity)context, (ArrayList<String>) rootInfo.getInfo().getPhotolist(), position);
            }
        });
        // topicSpan has to be assigned before this call, since bindRichContent reads the field,
        // not a parameter.
        bindRichContent(holder, content, topic,coin,setTop !=0);
        holder.click.setText( AppUtils2.formatWanCount(data.getClick()));
        holder.huida.setText(data.getReplycount() + "");
        holder.y_yy.setText(data.getY_count() + "");
        holder.y_d.setText(data.getD_count() + "");
        holder.y_yy.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.y_d.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.yy_key.setTextColor(context.getResources().getColor(R.color.tab_choose));
        holder.yd_key.setTextColor(context.getResources().getColor(R.color.tab_choose));
        // Hidden first so a recycled head drops an old badge.
        holder.head_tag.setVisibility(View.GONE);

        // is_d wins over is_y.
        if (data.getIs_d() == 1) {
            holder.head_tag.setVisibility(View.VISIBLE);
            holder.head_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.youdu_tag));
        } else {
            if (data.getIs_y() == 1) {
                holder.head_tag.setVisibility(View.VISIBLE);
                holder.head_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.honor_onemoney));
            }
        }
        // Only the held vote side is enabled and highlighted, u_is_y first.
        holder.y_yy.setEnabled(false);
        holder.y_d.setEnabled(false);
        if (data.getU_is_y() == 1) {
            holder.y_yy.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.y_yy.setEnabled(true);
            holder.yy_key.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else if (data.getU_is_d() == 1) {
            holder.y_d.setEnabled(true);
            holder.y_d.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.yd_key.setTextColor(context.getResources().getColor(R.color.theme_color));
        }
        // The left icon pair follows the first du entry and reports infoType 2, phase 1.
        if (durtem != null) {
            switch (durtem.getS()) {
                case 0:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_hui));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_hui));
                    break;
                case 1:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_red));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_green));
                    break;
                case 2:
                    holder.Lefthongbao1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_red_yilingwan));
                    holder.Leftpoint1.setImageDrawable(context.getResources().getDrawable(R.drawable.hongbao_left_green));
                    break;
            }
            holder.Lefthongbao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHongbaoClick(durtem.getS(), 2, 1);
                }
            });
        }
        // Right-hand icons only with two or more entries; slots 1 to 3 take entries 0 to 2.
        List<YingyangItem>  yingyangList = rootInfo.getYingyang();
        int size = yingyangList.size();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                YingyangItem bag = yingyangList.get(i);
                if (i == 0) {
                    bindHongbao(holder.Righthongbao1,holder.Rightpoint1,bag,1);
                }
                if (i == 1) {
                    bindHongbao(holder.Righthongbao2,holder.Rightpoint2,bag,2);
                }
                if (i == 2) {
                    bindHongbao(holder.Righthongbao3,holder.Rightpoint3,bag,3);
                }
            }
        }
        /** 头像跳转 */
        holder.headimg.setOnClickListener(new View.OnClickListener() {
            // Anonymous posts block the jump; no smoothEntry here.
            @Override
            public void onClick(View v) {
                if (data.getIs_privacy() == 1) {
                    ToastUtils.showShort("无法查看匿名用户的资料");
                } else {
                    Intent intent = new Intent(context, FisherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", "" + data.getUserid());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        holder.detail_yyy_ll_contain.setOnClickListener(new com.syrinor.app.ui.activity.circle.RichDetailClickListener(this,data,holder));
        // RichHolderClickListener switches on the clicked view's id, so on the yd container it
        // votes type 2 and animates in this rich holder.
        holder.detail_yd_ll_contain.setOnClickListener(new RichHolderClickListener(this,holder));


    }
    /**
     * Vote handler for a rich head that carries the post data; the checks read rootInfo at tap
     * time and the enclosing adapter does the work.
     */
    class RichDetailClickListener implements View.OnClickListener {
        CircleDetailRichHolder holder;
        private  DynamicInfo dynamicBeans;
        /**
         * The adapter argument is not stored.
         */
        public RichDetailClickListener(DynamicDetailAdapter dynamicDetailAdapter, DynamicInfo data, CircleDetailRichHolder holder) {
            this.holder = holder;
            this.dynamicBeans =data;
        }
        @Override
        public void onClick(final View v) {
            if (rootInfo == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.jj_circle_hongbao_yy_llcontain:
                    if (rootInfo.getInfo().getU_is_y() != 1) {
                        vote(1, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yyy_ll_contain, holder.mFlPackageAnim, 1);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过此贴");
                    }

                    break;
                case R.id.jj_circle_hongbao_yd_llcontain:
                    if (rootInfo.getInfo().getU_is_d() != 1) {
                        vote(2, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                playAnimation(holder.detail_yd_ll_contain, holder.mFlPackageAnim, 2);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过作者一次");
                    }

                    break;
            }
        }
    }
    /**
     * Vote handler for a rich head that calls vote and playAnimation through the adapter it was
     * given.
     */
    class RichHolderClickListener  implements  View.OnClickListener{
        DynamicDetailAdapter adapter;
        CircleDetailRichHolder holder;
        /**
         * Both the adapter and the holder are kept for use at tap time.
         */
        RichHolderClickListener(DynamicDetailAdapter adapter,CircleDetailRichHolder holder) {
            this.adapter =adapter;
            this.holder =holder;
        }
        @Override
        public void onClick(View v) {
            if (rootInfo == null ) {
                return;
            }
            // Containers and frame are read from the holder when tapped.
            LinearLayout contain=holder.detail_yyy_ll_contain;
            LinearLayout contain2=holder.detail_yd_ll_contain;
            FrameLayout mFrame =holder.mFlPackageAnim;
            switch (v.getId()) {
                case R.id.jj_circle_hongbao_yy_llcontain:
                    if (rootInfo.getInfo().getU_is_y() != 1) {
                        adapter.vote(1, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                adapter.playAnimation(contain, mFrame, 1);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过此贴");
                    }

                    break;
                case R.id.jj_circle_hongbao_yd_llcontain:
                    if (rootInfo.getInfo().getU_is_d() != 1) {
                        adapter.vote(2, new OnVoteDoneListener() {
                            @Override
                            public void onDone() {
                                adapter.playAnimation(contain2, mFrame, 2);
                            }
                        });
                    } else {
                        ToastUtils.showShort("您已点赞过作者一次");
                    }

                    break;
            }
        }
    }
    /**
     * Rebuilds the rich body. Only the first piece, when it is text, gets the extras: the topic
     * span over its first topic.length characters, then a prefix of top icon, coin icon and coin
     * amount as the flags require. Later text pieces are added without the padding bindRichText
     * uses. A body that starts with an image shows no topic colour and no coin or top prefix.
     */
    protected void bindRichContent(CircleDetailRichHolder holder, String content, String topic,int coin,boolean isTop) {
        // Cleared first so each bind is a full rebuild.
        holder.rtv_Content.clearContent();
        String temp = AppUtils2.toHalfWidth(content);
        // Pieces starting with "<img src=" become images; all others are text.
        List<String> fields = AppUtils2.getInstance().splitHtmlImages(temp);
        String ossUrl ="https://static.angler.example/";
        // The image base is the part of the first photo URL before "ask/img", with the built-in
        // default when there are no photos.
        if (rootInfo.getInfo() != null) {
            List<String> photoList = rootInfo.getInfo().getPhotolist();
            if (photoList.size() > 0) {
                ossUrl = photoList.get(0).split("ask/img")[0];
            }

        }

        // Pieces are added in order at getLastIndex(), so the body keeps the text's order.
        for (int i = 0; i < fields.size(); i++) {
            String text = fields.get(i);
            // A src that does not contain the base gets the base in front.
            if (text.startsWith("<img src=")) {
                String imgUrl = AppUtils2.getInstance().extractImageSrc(text);
                holder.rtv_Content.measure(0, 0);
                if (!imgUrl.contains(ossUrl)) {
                    imgUrl = ossUrl + imgUrl;
                }
                holder.rtv_Content.addImage(holder.rtv_Content.getLastIndex(), imgUrl);
            } else {
                // Smiley images are sized at 20dp, as in the other rich bodies.
                Spannable span = EaseSmileUtils.getSmiledText(context, text,  SizeUtils.dp2px(20));

                // Only index 0 can take the topic and prefixes.
                if (i == 0) {
                    /*设置话题标签*/
                    if (!TextUtils.isEmpty(topic)) {
                        // The topic range starts at 0 because bindRichHolder put the topic name at
                        // the front of the content.
                        span.setSpan(topicSpan, 0,  topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), 0, topic.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    // Example: coin 20 and top give the top icon, a 3dp space, the coin icon, a
                    // 1dp space, "20" in the money colour, then the text.
                    if (coin > 0 && isTop) { // 显示悬赏金额和置顶
                        final SpannableStringBuilder sb = new SpanUtils().appendImage(R.drawable.icon_keep_top, 2)
                                .appendSpace(SizeUtils.dp2px(3))// 空格
                                .appendImage(R.drawable.wealth_icon, 2)
                                .appendSpace(SizeUtils.dp2px(1))// 空格
                                .append(String.valueOf(coin))
                                .setForegroundColor(context.getResources().getColor(R.color.color_money_yellow))
                                .append(span)
                                .create();
                        holder.rtv_Content.addText(holder.rtv_Content.getLastIndex(), sb);
                    }else if(coin >0) {
                        // Coins without top: coin icon, 1dp space and the amount in the money
                        // colour before the text.
                        final SpannableStringBuilder sb = new SpanUtils().appendImage(R.drawable.wealth_icon, 2)
                                .appendSpace(SizeUtils.dp2px(1))// 空格
                                .append(String.valueOf(coin))
                                .setForegroundColor(context.getResources().getColor(R.color.color_money_yellow))
                                .append(span)
                                .create();
                        holder.rtv_Content.addText(holder.rtv_Content.getLastIndex(), sb);

                    }else if(isTop){
                        // Top without coins: only the top icon before the text.
                        SpannableStringBuilder sb = new SpanUtils().appendImage(R.drawable.icon_keep_top, 2)
                                .append(span)
                                .create();
                        holder.rtv_Content.addText(holder.rtv_Content.getLastIndex(), sb);
                    } else {
                        // Neither flag: the first piece is added as it is.
                        holder.rtv_Content.addText(holder.rtv_Content.getLastIndex(), span);
                    }

                } else {
                    // Later text pieces are added plain, with no padding.
                    holder.rtv_Content.addText(holder.rtv_Content.getLastIndex(), span);
                }
            }
        }
    }
    /**
     * Views of a reply row, bound by ButterKnife from the reply layout.
     */
    class CirclePinglunHolder extends RecyclerView.ViewHolder {
        /**
         * Spacer shown under replies that are not the last in their group.
         */
        @BindView(R.id.circle_detail_pl_item_block1)
        View block;
        /**
         * Spacer shown under the last reply of a comment, chosen by lastTag.
         */
        @BindView(R.id.circle_detail_pl_item_block2)
        View block2;
        /**
         * Name-aware text view that makes the author and target names clickable.
         */
        @BindView(R.id.circle_detail_pinglun_item_nametv)
        NameTextView pingLun;
        @BindView(R.id.circle_detail_pinglun_item_time)
        TextView time;

        public CirclePinglunHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a comment row bound by ButterKnife. block's height is set on each bind, caiNa and
     * tvSendBaohufu are the owner's action buttons, and stv_reply_post_tag is the tag bindPostTag
     * drives.
     */
    class CircleAnswerHolder extends RecyclerView.ViewHolder {
        /**
         * Spacer whose LayoutParams bindAnswerHolder replaces: 10dp for the first comment, 1dp
         * after.
         */
        @BindView(R.id.circle_detail_answer_item_block)
        View block;
        @BindView(R.id.circle_detail_answer_item_head)
        EaseImageView headimg;
        @BindView(R.id.circle_detail_answer_item_uasername)
        TextView name;
        @BindView(R.id.circle_detail_answer_item_time)
        TextView time;
        @BindView(R.id.circle_detail_answer_item_content)
        TextView content;
        /**
         * Adopt or coin button, styled through updateCoinView and toggled into selectedAngels.
         */
        @BindView(R.id.circle_detail_answer_item_caina)
        TextView caiNa;
        @BindView(R.id.stv_fish_age)
        TextView fishAge;
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.stv_fish_honor)
        TextView fishHonor;
        @BindView(R.id.stv_rel_name)
        TextView relName;
        /**
         * Its tap sets pendingComment for sendCommentTop.
         */
        @BindView(R.id.circle_detail_answer_item_sendgift)
        TextView tvSendBaohufu;
        /**
         * Opens the gift dialog for the commenter.
         */
        @BindView(R.id.tv_send_gift)
        TextView tvSendGift;
        @BindView(R.id.tv_lv_label)
        TextView tvLvLabel;
        /**
         * Debate side label, shown only on debate posts.
         */
        @BindView(R.id.tv_debate)
        TextView mTvDebate;
        /**
         * Post tag coloured by updateSelectTag from selectedIds and the record status.
         */
        @BindView(R.id.stv_reply_post_tag)
        SuperTextView stv_reply_post_tag;

        public CircleAnswerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the rich circle head. It uses the same view ids as the plain head for the shared
     * parts, so bindRichHolder and bindDetailHolder fill fields with the same names.
     */
    class CircleDetailRichHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eiv_head)
        EaseImageView headimg;
        @BindView(R.id.jj_circle_detail_head_name)
        TextView name;
        @BindView(R.id.jj_circle_detail_head_state)
        TextView state;
        @BindView(R.id.jj_circle_detail_head_click)
        TextView click;
        @BindView(R.id.jj_circle_detail_head_huida)
        TextView huida;
        @BindView(R.id.stv_admire)
        TextView admire;
        @BindView(R.id.detail_head_admire_num)
        TextView admireNum;
        /**
         * Body rebuilt by bindRichContent on every bind.
         */
        @BindView(R.id.rtv_content)
        RichTextView rtv_Content;
        @BindView(R.id.jj_circle_detail_head_fl_contain)
        FrameLayout detail_contain_fl;
        // 底部悬赏答赞杜
        @BindView(R.id.jj_circle_hongbao_left_tv)
        TextView yd;
        @BindView(R.id.jj_circle_hongbao_yy_tv)
        TextView y_yy;
        @BindView(R.id.jj_circle_hongbao_yd_tv)
        TextView y_d;
        /**
         * Container whose id the vote listeners match for vote type 1.
         */
        @BindView(R.id.jj_circle_hongbao_yy_llcontain)
        LinearLayout detail_yyy_ll_contain;
        @BindView(R.id.jj_circle_hongbao_yy_key)
        TextView yy_key;
        @BindView(R.id.jj_circle_hongbao_yd_key)
        TextView yd_key;

        /**
         * Container whose id the vote listeners match for vote type 2.
         */
        @BindView(R.id.jj_circle_hongbao_yd_llcontain)
        LinearLayout detail_yd_ll_contain;
        @BindView(R.id.jj_circle_hongbao_righttv1)
        TextView yyy1;
        @BindView(R.id.jj_circle_hongbao_righttv2)
        TextView yyy2;
        @BindView(R.id.jj_circle_hongbao_righttv3)
        TextView yyy3;
        @BindView(R.id.jj_circle_detail_head_item_tag)
        ImageView head_tag;
        @BindView(R.id.hongbaoguize)
        LinearLayout hbgz;
        @BindView(R.id.gz_tv)
        TextView hb_gz;
        @BindView(R.id.jj_circle_hongbao_right1)
        ImageView Righthongbao1;
        @BindView(R.id.jj_circle_hongbao_right2)
        ImageView Righthongbao2;
        @BindView(R.id.jj_circle_hongbao_right3)
        ImageView Righthongbao3;
        @BindView(R.id.jj_circle_hongbao_point_right3)
        ImageView Rightpoint3;
        @BindView(R.id.jj_circle_hongbao_point_right2)
        ImageView Rightpoint2;
        @BindView(R.id.jj_circle_hongbao_point_right1)
        ImageView Rightpoint1;
        @BindView(R.id.jj_circle_hongbao_point_left)
        ImageView Leftpoint1;
        @BindView(R.id.jj_circle_hongbao_left)
        ImageView Lefthongbao1;
        /**
         * Frame that playAnimation adds the temporary animation view to.
         */
        @BindView(R.id.jj_circle_detail_center_fl_contain)
        FrameLayout mFlPackageAnim;
        /**
         * Location container, hidden when the post has no fishing name.
         */
        @BindView(R.id.ll_container)
        LinearLayout mLlLocation;
        /**
         * Player sized and wired by bindVideo.
         */
        @BindView(R.id.videoplayer)
        FullScreenVideoPlayer videoplayer;
        @BindView(R.id.iv_jinghua)
        ImageView ivJinghua;
        @BindView(R.id.tv_location_time)
        TextView locationTime;
        @BindView(R.id.ll_root_equipment)
        LinearLayout ll_root_equipment;
        @BindView(R.id.ll_field)
        LinearLayout mLlField;
        @BindView(R.id.tv_field)
        TextView mTvField;

        @BindView(R.id.tv_location)
        TextView mTvLocation;
        /**
         * Argue area; bindRichHolder does not touch it.
         */
        @BindView(R.id.fl_show_argue)
        FrameLayout mFlShowArgue;
        @BindView(R.id.bar_disagree)
        ArgueprogressBar mArgueBarDisagree;
        @BindView(R.id.bar_agree)
        ArgueprogressBar mArgueBarAgree;
        @BindView(R.id.tv_point_title)
        TextView mTvPointTitle;
        @BindView(R.id.bar_neutral)
        ArgueprogressBar mArgueBarNeutral;
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.stv_fish_honor)
        TextView mStvFishHonor;
        @BindView(R.id.stv_rel_name)
        TextView mStvRelName;

        @BindView(R.id.tv_team_hint)
        TextView tvTeamHint;

        @BindView(R.id.iv_team_logo)
        ImageView ivTeamLogo;
        @BindView(R.id.tv_team_title)
        TextView tvTeamTitle;
        @BindView(R.id.eiv_team_img)
        ImageView eivTeamImg;
        @BindView(R.id.rl_team_container)
        RelativeLayout rlTeamContainer;
        @BindView(R.id.tv_lv_label)
        SuperTextView stvLv;
        @BindView(R.id.eiv_equipment_img)
        EaseImageView eiv_equipment_img;
        @BindView(R.id.tv_equipment_title)
        TextView tv_equipment_title;
        /**
         * Not assigned by this adapter.
         */
        ProblemImgAdapter problemAdapter;
        /**
         * Starts as an empty list in the constructor.
         */
        List<String> picList;

        public CircleDetailRichHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            picList = new ArrayList<>();
        }
    }

    /**
     * Views of the plain circle head, including the picture recycler, debate bars and the text
     * view whose spans bindDetailHolder builds.
     */
    class CircleDetailHolder extends RecyclerView.ViewHolder {
        // 头部资料
        @BindView(R.id.eiv_head)
        EaseImageView headimg;
        @BindView(R.id.jj_circle_detail_head_name)
        TextView name;
        @BindView(R.id.jj_circle_detail_head_state)
        TextView state;
        @BindView(R.id.jj_circle_detail_head_click)
        TextView click;
        @BindView(R.id.jj_circle_detail_head_huida)
        TextView huida;
        @BindView(R.id.stv_admire)
        TextView admire;
        @BindView(R.id.detail_head_admire_num)
        TextView admireNum;

        // 正文
        @BindView(R.id.jj_circle_detail_head_detail)
        TextView detail;
        /**
         * Bound by ButterKnife but not filled by bindDetailHolder.
         */
        @BindView(R.id.stv_to_pindan)
        SuperTextView stvToPindan;

        @BindView(R.id.jj_circle_detail_head_fl_contain)
        FrameLayout detail_contain_fl;
        @BindView(R.id.jj_circle_hongbao_yd_llcontain)
        LinearLayout detail_yd_ll_contain;
        @BindView(R.id.jj_circle_hongbao_righttv1)
        TextView yyy1;
        @BindView(R.id.jj_circle_hongbao_righttv2)
        TextView yyy2;
        @BindView(R.id.jj_circle_hongbao_righttv3)
        TextView yyy3;
        @BindView(R.id.jj_circle_detail_head_item_tag)
        ImageView head_tag;
        @BindView(R.id.hongbaoguize)
        LinearLayout hbgz;
        @BindView(R.id.gz_tv)
        TextView hb_gz;
        @BindView(R.id.jj_circle_hongbao_right1)
        ImageView Righthongbao1;
        @BindView(R.id.jj_circle_hongbao_right2)
        ImageView Righthongbao2;
        @BindView(R.id.jj_circle_hongbao_right3)
        ImageView Righthongbao3;
        @BindView(R.id.jj_circle_hongbao_point_right3)
        ImageView Rightpoint3;
        @BindView(R.id.jj_circle_hongbao_point_right2)
        ImageView Rightpoint2;
        @BindView(R.id.jj_circle_hongbao_point_right1)
        ImageView Rightpoint1;
        @BindView(R.id.jj_circle_hongbao_point_left)
        ImageView Leftpoint1;
        @BindView(R.id.jj_circle_hongbao_left)
        ImageView Lefthongbao1;
        // 底部悬赏答赞杜
        @BindView(R.id.jj_circle_hongbao_left_tv)
        TextView yd;
        @BindView(R.id.jj_circle_hongbao_yy_tv)
        TextView y_yy;
        @BindView(R.id.jj_circle_hongbao_yd_tv)
        TextView y_d;
        /**
         * Container whose id the vote listeners match for vote type 1.
         */
        @BindView(R.id.jj_circle_hongbao_yy_llcontain)
        LinearLayout detail_yyy_ll_contain;
        @BindView(R.id.jj_circle_hongbao_yy_key)
        TextView yy_key;
        @BindView(R.id.jj_circle_hongbao_yd_key)
        TextView yd_key;

        /**
         * Frame that playAnimation adds the temporary animation view to.
         */
        @BindView(R.id.jj_circle_detail_center_fl_contain)
        FrameLayout mFlPackageAnim;

        /**
         * Media recycler: a 3-column grid for pictures or a single linear row for a video.
         */
        @BindView(R.id.recycle_picture)
        RecyclerView recyclerViewPic;
        @BindView(R.id.ll_container)
        LinearLayout mLlLocation;
        @BindView(R.id.jj_circle_detail_head_footer_contain)
        LinearLayout llBottomContainer;
        @BindView(R.id.ll_root_equipment)
        LinearLayout ll_root_equipment;
        @BindView(R.id.ll_field)
        LinearLayout mLlField;
        @BindView(R.id.tv_field)
        TextView mTvField;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        /**
         * Argue area, visible only for debate posts.
         */
        @BindView(R.id.fl_show_argue)
        FrameLayout mFlShowArgue;
        @BindView(R.id.bar_disagree)
        ArgueprogressBar mArgueBarDisagree;
        @BindView(R.id.bar_agree)
        ArgueprogressBar mArgueBarAgree;
        @BindView(R.id.tv_point_title)
        TextView mTvPointTitle;
        @BindView(R.id.bar_neutral)
        ArgueprogressBar mArgueBarNeutral;
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.stv_fish_honor)
        TextView mStvFishHonor;
        @BindView(R.id.stv_rel_name)
        TextView mStvRelName;

        @BindView(R.id.tv_team_hint)
        TextView tvTeamHint;

        @BindView(R.id.iv_team_logo)
        ImageView ivTeamLogo;
        @BindView(R.id.tv_team_title)
        TextView tvTeamTitle;
        @BindView(R.id.eiv_team_img)
        ImageView eivTeamImg;
        @BindView(R.id.tv_location_time)
        TextView locationTime;
        @BindView(R.id.iv_jinghua)
        ImageView ivJinghua;
        @BindView(R.id.rl_team_container)
        RelativeLayout rlTeamContainer;
        @BindView(R.id.tv_lv_label)
        SuperTextView stvLv;
        @BindView(R.id.eiv_equipment_img)
        EaseImageView eiv_equipment_img;
        @BindView(R.id.tv_equipment_title)
        TextView tv_equipment_title;
        ProblemImgAdapter problemAdapter;

        /**
         * Emptied by bindDetailHolder when the post has no media.
         */
        List<String> picList;
        public CircleDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            picList = new ArrayList<>();
        }
    }

    /**
     * Wraps the shared footerView; its spinner is set indeterminate on each bind.
     */
    class LoadingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb)
        ProgressBar pb;

        /**
         * ButterKnife looks up pb inside footerView, so the footer layout must contain that id.
         */
        public LoadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * count is the size of selectedIds after a toggle; the second value comes from the record's
     * getBaohufu().
     */
    public interface OnCommentActionListener {
        void onAction(int count,int bahofu);
    }

    /**
     * Called after a vote succeeds and the reload has been requested, to play the vote animation.
     */
    public interface OnVoteDoneListener {
        void onDone();
    }
    /**
     * Static holder for the fish-obtain head. Unlike the circle heads it binds the name from
     * tv_name and the rules row from ll_red_rule and tv_red_rule.
     */
    static class FishObtainViewHolder extends RecyclerView.ViewHolder {

        // 头部资料
        @BindView(R.id.eiv_head)
        EaseImageView headimg;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.rl_team_container)
        RelativeLayout rlTeamContainer;
        @BindView(R.id.tv_equipment_title)
        TextView tv_equipment_title;

        @BindView(R.id.tv_location_time)
        TextView locationTime;
        @BindView(R.id.videoplayer)
        FullScreenVideoPlayer videoplayer;

        @BindView(R.id.stv_admire)
        TextView admire;
        /**
         * The admire count sits in the tv_gift view in this layout.
         */
        @BindView(R.id.tv_gift)
        TextView admireNum;
        @BindView(R.id.tv_look_num)
        TextView click;
        @BindView(R.id.tv_comments_num)
        TextView huida;
        @BindView(R.id.jj_circle_hongbao_yd_llcontain)
        LinearLayout detail_yd_ll_contain;
        @BindView(R.id.jj_circle_hongbao_righttv1)
        TextView yyy1;
        @BindView(R.id.jj_circle_hongbao_righttv2)
        TextView yyy2;
        @BindView(R.id.jj_circle_hongbao_righttv3)
        TextView yyy3;
        @BindView(R.id.jj_circle_detail_head_item_tag)
        ImageView head_tag;
        /**
         * Rules text, underlined through Html.fromHtml on each bind.
         */
        @BindView(R.id.tv_red_rule)
        TextView hb_gz;
        @BindView(R.id.ll_red_rule)
        LinearLayout hbgz;
        @BindView(R.id.jj_circle_hongbao_right1)
        ImageView Righthongbao1;
        @BindView(R.id.jj_circle_hongbao_right2)
        ImageView Righthongbao2;
        @BindView(R.id.jj_circle_hongbao_right3)
        ImageView Righthongbao3;
        @BindView(R.id.jj_circle_hongbao_point_right3)
        ImageView Rightpoint3;
        @BindView(R.id.jj_circle_hongbao_point_right2)
        ImageView Rightpoint2;
        @BindView(R.id.jj_circle_hongbao_point_right1)
        ImageView Rightpoint1;
        @BindView(R.id.jj_circle_hongbao_point_left)
        ImageView Leftpoint1;
        @BindView(R.id.jj_circle_hongbao_left)
        ImageView Lefthongbao1;
        // 底部悬赏答赞杜
        @BindView(R.id.jj_circle_hongbao_left_tv)
        TextView yd;
        @BindView(R.id.jj_circle_hongbao_yy_tv)
        TextView y_yy;
        @BindView(R.id.jj_circle_hongbao_yd_tv)
        TextView y_d;
        @BindView(R.id.jj_circle_hongbao_yy_llcontain)
        LinearLayout detail_yyy_ll_contain;
        @BindView(R.id.jj_circle_hongbao_yy_key)
        TextView yy_key;
        @BindView(R.id.jj_circle_hongbao_yd_key)
        TextView yd_key;

        /**
         * Frame that playAnimation adds the temporary animation view to.
         */
        @BindView(R.id.jj_circle_detail_center_fl_contain)
        FrameLayout mFlPackageAnim;

        @BindView(R.id.ll_root_equipment)
        LinearLayout ll_root_equipment;
        /**
         * Shows the field name when a field is set, otherwise the ext_info address.
         */
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_weather)
        TextView tv_weather;
        @BindView(R.id.tv_temperature)
        TextView tv_temperature;
        @BindView(R.id.tv_air_press)
        TextView tv_air_press;
        @BindView(R.id.tv_humidity)
        TextView tv_humidity;
        /**
         * Filled by both the yuju and xianzu items.
         */
        @BindView(R.id.tv_line_group)
        TextView tv_line_group;
        @BindView(R.id.tv_bait)
        TextView tv_bait;
        @BindView(R.id.iv_report_icon)
        ImageView iv_report_icon;
        @BindView(R.id.iv_socre)
        ImageView iv_socre;
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.stv_fish_honor)
        TextView mStvFishHonor;
        @BindView(R.id.stv_rel_name)
        TextView mStvRelName;

        /**
         * Body rebuilt by bindRichTextWithTitle on every bind.
         */
        @BindView(R.id.richText)
        RichTextView rtv_Content;
        @BindView(R.id.tv_team_hint)
        TextView tvTeamHint;

        @BindView(R.id.iv_team_logo)
        ImageView ivTeamLogo;
        @BindView(R.id.tv_team_title)
        TextView tvTeamTitle;
        @BindView(R.id.eiv_team_img) ImageView eivTeamImg;
        @BindView(R.id.tv_lv_label)
        SuperTextView stvLv;
        @BindView(R.id.eiv_equipment_img)
        EaseImageView eiv_equipment_img;
        ProblemImgAdapter problemAdapter;
        List<String> picList;
        public FishObtainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            picList = new ArrayList<>();
        }
    }

    /**
     * Static holder for the report head. On top of the fish-obtain fields it has the separate
     * tools field, the admirer list and the star tag.
     */
    static class ReportViewHolder extends RecyclerView.ViewHolder {
        // 头部资料
        @BindView(R.id.ll_hide_root)
        LinearLayout ll_hide_root;
        /**
         * Head image replaced by the anonymous image for private posts.
         */
        @BindView(R.id.eiv_head)
        EaseImageView headimg;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.rl_team_container)
        RelativeLayout rlTeamContainer;
        @BindView(R.id.tv_equipment_title)
        TextView tv_equipment_title;

        @BindView(R.id.tv_location_time)
        TextView locationTime;
        @BindView(R.id.videoplayer)
        FullScreenVideoPlayer videoplayer;

        @BindView(R.id.stv_admire)
        TextView admire;
        @BindView(R.id.tv_gift)
        TextView admireNum;
        @BindView(R.id.tv_look_num)
        TextView click;
        @BindView(R.id.tv_comments_num)
        TextView huida;
        @BindView(R.id.jj_circle_hongbao_yd_llcontain)
        LinearLayout detail_yd_ll_contain;
        @BindView(R.id.jj_circle_hongbao_righttv1)
        TextView yyy1;
        @BindView(R.id.jj_circle_hongbao_righttv2)
        TextView yyy2;
        @BindView(R.id.jj_circle_hongbao_righttv3)
        TextView yyy3;
        @BindView(R.id.jj_circle_detail_head_item_tag)
        ImageView head_tag;
        @BindView(R.id.tv_red_rule)
        TextView hb_gz;
        @BindView(R.id.ll_red_rule)
        LinearLayout hbgz;
        @BindView(R.id.jj_circle_hongbao_right1)
        ImageView Righthongbao1;
        @BindView(R.id.jj_circle_hongbao_right2)
        ImageView Righthongbao2;
        @BindView(R.id.jj_circle_hongbao_right3)
        ImageView Righthongbao3;
        @BindView(R.id.jj_circle_hongbao_point_right3)
        ImageView Rightpoint3;
        @BindView(R.id.jj_circle_hongbao_point_right2)
        ImageView Rightpoint2;
        @BindView(R.id.jj_circle_hongbao_point_right1)
        ImageView Rightpoint1;
        @BindView(R.id.jj_circle_hongbao_point_left)
        ImageView Leftpoint1;
        @BindView(R.id.jj_circle_hongbao_left)
        ImageView Lefthongbao1;
        // 底部悬赏答赞杜
        @BindView(R.id.jj_circle_hongbao_left_tv)
        TextView yd;
        @BindView(R.id.jj_circle_hongbao_yy_tv)
        TextView y_yy;
        @BindView(R.id.jj_circle_hongbao_yd_tv)
        TextView y_d;
        @BindView(R.id.jj_circle_hongbao_yy_llcontain)
        LinearLayout detail_yyy_ll_contain;
        @BindView(R.id.jj_circle_hongbao_yy_key)
        TextView yy_key;
        @BindView(R.id.jj_circle_hongbao_yd_key)
        TextView yd_key;

        @BindView(R.id.jj_circle_detail_center_fl_contain)
        FrameLayout mFlPackageAnim;

        @BindView(R.id.ll_root_equipment)
        LinearLayout ll_root_equipment;
        /**
         * Bound by ButterKnife but not filled by bindReportHolder.
         */
        @BindView(R.id.tv_remain_read)
        TextView tv_remain_read;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_weather)
        TextView tv_weather;
        @BindView(R.id.tv_temperature)
        TextView tv_temperature;
        @BindView(R.id.tv_air_press)
        TextView tv_air_press;
        @BindView(R.id.tv_humidity)
        TextView tv_humidity;
        @BindView(R.id.tv_fish_tools)
        TextView tv_fish_tools;
        @BindView(R.id.tv_line_group)
        TextView tv_line_group;
        @BindView(R.id.tv_bait)
        TextView tv_bait;
        @BindView(R.id.iv_socre)
        ImageView iv_socre;
        /**
         * Star tag shown for posts with star 2 or more, opening a fixed page.
         */
        @BindView(R.id.stv_reply_post_tag)
        TextView stv_reply_post_tag;
        /**
         * Bound by ButterKnife but not filled by bindReportHolder.
         */
        @BindView(R.id.stv_continue_read)
        TextView stv_continue_read;

        /**
         * Admirer row that gets a new adapter and layout manager on every bind.
         */
        @BindView(R.id.rv_admire)
        RecyclerView rvAdmire;
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.stv_fish_honor)
        TextView mStvFishHonor;
        @BindView(R.id.stv_rel_name)
        TextView mStvRelName;
        @BindView(R.id.tv_title)
        TextView tv_title;

        /**
         * Body rebuilt by bindRichText on every bind.
         */
        @BindView(R.id.richText)
        RichTextView rtv_Content;
        @BindView(R.id.tv_team_hint)
        TextView tvTeamHint;

        @BindView(R.id.iv_team_logo)
        ImageView ivTeamLogo;
        @BindView(R.id.tv_team_title)
        TextView tvTeamTitle;
        @BindView(R.id.eiv_team_img) ImageView eivTeamImg;
        @BindView(R.id.tv_lv_label)
        SuperTextView stvLv;
        /**
         * Opens the admirer list with a title extra.
         */
        @BindView(R.id.tv_look_all_admire)
        TextView tv_look_all_admire;

        @BindView(R.id.eiv_equipment_img)
        EaseImageView eiv_equipment_img;
        /**
         * Starts as an empty list in the constructor.
         */
        List<String> picList;
        ProblemImgAdapter problemAdapter;
        public ReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            picList = new ArrayList<>();
        }
    }
}
