/*
 * Shows the locally stored fish-put drafts in a list and lets the user delete all of them after a
 * confirm dialog. The dao is fetched and the list reloaded on every onResume, so changes to stored
 * drafts show up on return. Row clicks and per-row deletes are handled by FishPutBoxAdapter, which
 * reads this activity's dao field.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBox;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBoxDao;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBoxManager;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class TempFishPutBoxActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    private BaseQuickAdapter<TempFishPutBox, BaseViewHolder> adapter;
    /**
     * Package-visible for DeleteDraftListener. It stays null until the first onResume.
     */
    TempFishPutBoxDao dao;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("草稿箱");
        mRightTitle.setText("全部删除");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().showUnwrapDialog(activity, "确定要全部删除草稿箱内容吗?", new VoidCallback() {
                    @Override
                    public void invoke() {
                        // Removes every draft held by this dao, then reloads the now empty list.
                        dao.deleteAll();
                        adapter.setNewData(dao.loadAll());
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    /**
     * 设置adapter
     */
    private void initRecycler() {
        // With reverseLayout true, position 0 is drawn at the bottom, so later rows from loadAll
        // stack above earlier ones.
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        adapter = new FishPutBoxAdapter(this, R.layout.item_temp_box);
        mSimpleRecycle.setAdapter(adapter);
        // The empty view height is the screen height minus 80dp. For example, a 1920 px screen at
        // density 3 gives 1920 − 240 = 1680 px.
        AppUtils2.getInstance().setEmptyView(activity, adapter, "你还没有草稿动态哦~", ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80), false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        dao = TempFishPutBoxManager.getInstance().getFishPutTempBoxDaoSession();
        List<TempFishPutBox> list = dao.loadAll();
        // This needs initView to have created the adapter before the first resume.
        adapter.setNewData(list);
    }

}
