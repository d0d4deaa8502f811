/*
 * Lists saved drafts from TempBoxDao in a reversed vertical list and offers a confirmed
 * delete-all. The adapter is built in initView. The DAO is fetched and the list reloaded in every
 * onResume, so drafts changed elsewhere appear on return. Delete-all clears the table and then
 * reloads from the DAO rather than clearing the adapter directly.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.db.tempbox.TempBoxDao;
import com.syrinor.app.entity.db.tempbox.TempBoxDbManager;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.ui.adapter.TempBoxAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.widget.MyDividerItemDecoration;

public class TempBoxActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    private TempBoxDao tempBoxDao;
    private TempBoxAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The title means "draft box"; the right-hand action means "delete all".
        mTitle.setText("草稿箱");
        mRightTitle.setText("全部删除");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt asks the user to confirm deleting all drafts. Only the confirm
                // callback deletes, and it uses the DAO set in onResume.
                DialogHelper.getInstance().showUnwrapDialog(activity, "确定要全部删除草稿箱内容吗?", new VoidCallback() {
                    @Override
                    public void invoke() {
                        tempBoxDao.deleteAll();
                        adapter.setNewData(tempBoxDao.loadAll());
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    private void initRecycler() {
        // reverseLayout set to true places item 0 at the bottom, so the list fills upward.
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        mSimpleRecycle
                .addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        adapter = new TempBoxAdapter(R.layout.item_temp_box);
        mSimpleRecycle.setAdapter(adapter);
        // The empty-state view is sized to the screen height minus 80dp.
        AppUtils2.getInstance().setEmptyView(activity, adapter, "你还没有草稿动态哦~",
                ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80), false);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Relies on initRecycler having created the adapter. Reloading here rather than in loadData
     * refreshes the list every time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tempBoxDao = TempBoxDbManager.getInstance().getTempBoxDaoSession();
        adapter.setNewData(tempBoxDao.loadAll());
    }

}
