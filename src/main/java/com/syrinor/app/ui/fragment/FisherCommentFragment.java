/*
 * Shows a fixed list of three comment rows without a presenter. initView builds the list with
 * vertical scrolling turned off on its layout manager, and loadData then fills it, so initView
 * must run first.
 */
package com.syrinor.app.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.FisherCommentAdapter;
import com.syrinor.app.widget.CustomLinearLayoutManager;

import java.util.Arrays;

public class FisherCommentFragment extends MVPBaseFragment {
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    private FisherCommentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this fragment makes no requests.
        return null;
    }

    public static FisherCommentFragment newInstance() {

        return new FisherCommentFragment();
    }

    @Override
    protected void loadData() {
        // Three empty strings give three item_fisher_comment rows.
        adapter.setNewData(Arrays.asList("","",""));
    }

    @Override
    protected void initView() {

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(activity);
        layoutManager.setVerticalScrollEnabled(false);
        mSimpleRecycle.setLayoutManager(layoutManager);

        adapter = new FisherCommentAdapter(R.layout.item_fisher_comment);
        mSimpleRecycle.setAdapter(adapter);
    }

}
