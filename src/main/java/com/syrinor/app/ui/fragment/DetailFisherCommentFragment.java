/*
 * Shows a list of comments with a divider per row and, when the list is non-empty, a "see all"
 * footer that opens DetailAllCommentActivity. Comments arrive either through the list constructor
 * or later through showComments. Until initView has built the adapter, a non-empty list is only
 * stored, and loadData pushes it into the adapter afterwards. initView reads the arguments Bundle
 * before building the adapter, because the adapter receives shopId, nickname, headImg and type.
 * When the fragment is built with a CustomViewpager, onCreateView registers its root view with
 * that pager as page 1.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.ui.activity.DetailAllCommentActivity;
import com.syrinor.app.ui.adapter.DetailFisherCommentAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class DetailFisherCommentFragment extends BaseFragment {

    private DetailFisherCommentAdapter mAdapter;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    /**
     * Set only by the CustomViewpager constructor and null otherwise, in which case onCreateView
     * skips page registration.
     */
    private CustomViewpager viewPager;
    private String nickname;
    private String headImg;
    private boolean keyFlag;

    public DetailFisherCommentFragment() {
    }

    /**
     * Missing keys fall back to Bundle defaults. The CustomViewpager factory puts no nickname,
     * headimg or position, so these read as null, null and 0. getArguments() must be non-null,
     * which both newInstance factories ensure.
     */
    private void readArguments() {
        type = getArguments().getInt("type");
        shopId = getArguments().getInt("shopid");
        keyFlag = getArguments().getBoolean("key");
        nickname = getArguments().getString("nickname");
        headImg = getArguments().getString("headimg");
        position = getArguments().getInt("position");
    }

    private void initRecycler() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(activity);
        linearLayoutManager.setVerticalScrollEnabled(false);
        mSimpleRecycle.setLayoutManager(linearLayoutManager);
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        mAdapter = new DetailFisherCommentAdapter(R.layout.item_fisher_comment_relist, true);
        mSimpleRecycle.setAdapter(mAdapter);
        // Source info is handed over right after the adapter is created, so it is in place before
        // any data is set.
        mAdapter.setSourceInfo(shopId, nickname, headImg, type);
    }

    private List<YujuShopDetailBean.CommentsBean> comments;

    @Override
    protected void loadData() {
        // Replays a list stored before the adapter existed, whether from the list constructor or
        // from an early showComments call. With nothing stored, it does nothing.
        if (comments != null)
            showComments(comments);
    }

    @Override
    protected void initView() {
        // The arguments must be read first, because initRecycler passes shopId, nickname, headImg
        // and type to the adapter.
        readArguments();
        initRecycler();

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Index 1 is this page's slot in the custom pager; DetailSaleActFragment registers itself
        // at 0.
        if (null != viewPager) viewPager.addPageView(rootView, 1);
        return rootView;
    }

    public DetailFisherCommentFragment(CustomViewpager viewPager) {
        this.viewPager = viewPager;
    }

    public static DetailFisherCommentFragment newInstance(CustomViewpager viewPager, int type, boolean key, int shopId) {
        DetailFisherCommentFragment fragment = new DetailFisherCommentFragment(viewPager);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key", key);
        bundle.putInt("type", type);
        bundle.putInt("shopid", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int type;
    private int position;

    /**
     * Null input is ignored. An empty list adds the empty view only if none is present and removes
     * the footer. A non-empty list adds the footer only if there is none, so repeated calls never
     * stack duplicates, and both paths then replace the adapter data. An empty list arriving while
     * mAdapter is still null returns without being stored.
     */
    public void showComments(List<YujuShopDetailBean.CommentsBean> comments) {
        if (comments == null) {
            return;
        }
        if (comments.size() == 0) {
            if (mAdapter == null) return;
            if (mAdapter.getEmptyViewCount() == 0) {
                AppUtils2.getInstance().setEmptyView(activity, mAdapter, "暂无钓友点评",
                        SizeUtils.dp2px(120), false);
            }
            mAdapter.removeAllFooterView();
        } else {
            // Before initView has created the adapter, the list is kept and shown from loadData.
            if (mAdapter == null) {
                this.comments = comments;
                return;
            }
            if (mAdapter.getFooterLayoutCount() == 0) {
                View footer = LayoutInflater.from(activity).inflate(R.layout.item_look_more, null);
                TextView lookMore = footer.findViewById(R.id.tv_look_more);
                // The count in the label is the position argument, e.g. position 25 gives a label
                // ending in "25条 >". With the CustomViewpager factory, position is 0.
                lookMore.setText("查看全部点评" + position + "条 >");
                footer.findViewById(R.id.tv_look_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full comment list for the same shopId, passing true as the
                        // last argument only when type is 1.
                        DetailAllCommentActivity.showActivity((BaseActivity) activity, shopId,
                                0, "", 0, nickname, headImg, type == 1);
                    }
                });
                mAdapter.addFooterView(footer);
            }
        }
        mAdapter.setNewData(comments);
    }

    public static final int PAGE_SIZE = 10;

    private int shopId;

    public DetailFisherCommentFragment(List<YujuShopDetailBean.CommentsBean> comments) {
        this.comments = comments;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler;
    }

    /**
     * Unlike the CustomViewpager factory, this one also stores nickname, headimg and position. It
     * sets no pager, so the root view is not registered with any CustomViewpager.
     */
    public static DetailFisherCommentFragment newInstance(List<YujuShopDetailBean.CommentsBean> comments,
                                                          int type,
                                                          boolean key, String nickname, String headImg, int shopId, int position) {
        DetailFisherCommentFragment fragment = new DetailFisherCommentFragment(comments);

        Bundle bundle = new Bundle();
        bundle.putString("nickname", nickname);
        bundle.putString("headimg", headImg);
        bundle.putBoolean("key", key);
        bundle.putInt("type", type);
        bundle.putInt("shopid", shopId);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
