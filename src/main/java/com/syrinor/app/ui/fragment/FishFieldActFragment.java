/*
 * Shows a list of string rows in the item_pref_sale_action layout, with each row's edit bar shown
 * or hidden by a flag passed to newInstance. initView reads the flag, sets up the layout manager
 * with setVerticalScrollEnabled(false) and builds an adapter. Its convert method fills each row
 * and wires the row's modify and delete icons to onModifyClick and onDeleteClick. loadData does
 * nothing.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.widget.CustomLinearLayoutManager;

public class FishFieldActFragment extends MVPBaseFragment {
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    private BaseQuickAdapter<String,BaseViewHolder> adapter;
    /**
     * Read from the boolean "type" argument.
     */
    boolean editable; //是否显示维护按钮
    int  position = -1;
    public FishFieldActFragment() {
    }

    private void initArguments() {
        // Assumes arguments are set, as newInstance does; without them getArguments() returns null
        // and this throws.
        editable =  getArguments().getBoolean("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        initArguments();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(activity);
        customLinearLayoutManager.setVerticalScrollEnabled(false);
        mSimpleRecycle.setLayoutManager(customLinearLayoutManager);
        adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_pref_sale_action) {

            @Override
            protected void convert(BaseViewHolder holder,  String item) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                LinearLayout llEdit = (LinearLayout) holder.getView(R.id.ll_edit);
                // Both branches set visibility because row views are reused, so a row must not
                // keep the state from an earlier bind.
                if(editable){
                    llEdit.setVisibility(View.VISIBLE);
                }else {
                    llEdit.setVisibility(View.GONE);
                }
                tvTitle.setText("斯蒂芬记录上的");
                tvContent.setText("见佛问额妇女巍峨你");
                // Listeners are set again on each bind so every row's icons call the same
                // handlers.
                holder.setOnClickListener(R.id.iv_modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onModifyClick();
                    }
                });
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteClick();
                    }
                });
            }
        };
       mSimpleRecycle.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The flag travels under key "type" and becomes editable in initArguments.
     */
    public static FishFieldActFragment newInstance(boolean type) {
        FishFieldActFragment fragment = new FishFieldActFragment();
        Bundle args = new Bundle();
        args.putBoolean("type",type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 修改
     */
    private void onModifyClick() {
    }

    //删除点击
    private void onDeleteClick(){
    }
}
