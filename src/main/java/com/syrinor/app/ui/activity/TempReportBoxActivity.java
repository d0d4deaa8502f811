/*
 * Lists stored report drafts of one type, chosen by the int extra "type" of the starting intent,
 * and lets the user delete them one at a time or all at once. The type is read in initView before
 * the adapter exists, and onResume then fetches the dao and loads only drafts whose Type equals
 * it. Each row shows a team name, a preview and a relative save time. Tapping the row or its edit
 * button opens PublishFishReportActivity for type 0 drafts and PublishFishObtainActivity for any
 * other type, passing the draft id.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.syrinor.app.entity.db.tempReportBox.TempReportBox;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxDao;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxManager;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class TempReportBoxActivity extends BaseActivity {


    @BindView(R.id.root)
    RelativeLayout mRlTitleRoot;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    /**
     * Anonymous adapter built in initRecycler. Its row listeners reach back to it to reload after
     * a delete.
     */
    private BaseQuickAdapter<TempReportBox, BaseViewHolder> adapter;
    /**
     * Set in onResume and used by the delete-all callback. The per-row delete fetches its own
     * session instead.
     */
    private TempReportBoxDao dao;
    /**
     * The draft type this screen shows. It is 0 when the intent has no "type" extra.
     */
    private int boxType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("草稿箱");
        mRightTitle.setText("全部删除");
        // Sets the title bar root to white after the base title bar setup.
        mRlTitleRoot.setBackgroundColor(Color.WHITE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogHelper.getInstance().showUnwrapDialog(activity, "确定要全部删除草稿箱内容吗?", new VoidCallback() {
                    @Override
                    public void invoke() {
                        // Deletes only the drafts of this box's type. The list is then emptied
                        // without a reload.
                        dao.deleteInTx(dao.queryBuilder().where(TempReportBoxDao.Properties.Type.eq(boxType)).build().list());
                        adapter.setNewData(null);
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        // initIntent must run first so that boxType is known before any query; the row listeners
        // also read it.
        initIntent();
        initRecycler();
    }

    /**
     * 设置adapter
     */
    private void initRecycler() {
        // With reverseLayout true, position 0 is drawn at the bottom, so later query results stack
        // above earlier ones.
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        adapter = new BaseQuickAdapter<TempReportBox, BaseViewHolder>(R.layout.item_temp_box) {
            @Override
            protected void convert(BaseViewHolder helper, final TempReportBox item) {
                TextView tv_content = helper.getView(R.id.tv_content);
                TextView tv_field_name = helper.getView(R.id.tv_field_name);
                TextView tv_save_time = helper.getView(R.id.tv_save_time);
                TextView tv_delete = helper.getView(R.id.tv_delete);
                TextView tv_edit = helper.getView(R.id.tv_edit);

                tv_field_name.setText(item.getTeamName());
                StringBuffer contentBuffer = new StringBuffer();
                String content = "";
                String title = item.getTitle();
                // Cleared first so that a recycled row keeps no text from its previous draft when
                // every field below is empty.
                tv_content.setText("");

                // The title wins; otherwise the first non-empty of content1, content2 and content3
                // is used. For example, an empty title, a null content1 and a content2 of "x" give
                // the preview "x", and content3 is never read.
                if (!TextUtils.isEmpty(title)) {
                    tv_content.setText(title);
                } else if (!TextUtils.isEmpty(item.getContent1())) {
                    content = item.getContent1();
                } else if (!TextUtils.isEmpty(item.getContent2())) {
                    content = item.getContent2();
                } else if (!TextUtils.isEmpty(item.getContent3())) {
                    content = item.getContent3();
                }

                if (!TextUtils.isEmpty(content)) {
                    List<String> list = AppUtils2.getInstance().splitHtmlImages(content);
                    int index = 0;
                    // Each segment starting with <img src= becomes <图片n>, with n counting from 1.
                    // For example, "a", an image, "b", an image gives "a<图片1>b<图片2>".
                    for (String string : list) {
                        if (string.startsWith("<img src=")) {
                            string = "<图片" + (++index) + ">";
                        }
                        contentBuffer.append(string);
                    }
                    tv_content.setText(EaseSmileUtils.getSmiledText(mContext, contentBuffer.toString(), SizeUtils.dp2px(18)));
                }
                tv_save_time.setText(AppUtils2.formatRelativeTime(item.getTime()));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Type 0 drafts open the report editor; every other type, including
                        // negative values, opens the obtain editor.
                        if (item.getType() == 0) {
                            intent = new Intent(mContext, PublishFishReportActivity.class);
                            // The draft id, not its type, is put under the extra key "type".
                            intent.putExtra("type", item.getId());
                        } else {
                            intent = new Intent(mContext, PublishFishObtainActivity.class);
                            intent.putExtra("type", item.getId());
                        }
                        // The cast below assumes mContext is a BaseActivity; any other context
                        // would throw ClassCastException.
                        mContext.startActivity(intent);
                        ((BaseActivity) mContext).smoothEntry();
                    }
                });

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Takes the session from the manager here rather than using the dao field.
                        AbstractDao abstractDao = TempReportBoxManager.getInstance().getReportTempBoxDaoSession();

                        abstractDao.delete(item);
                        // reload only the drafts of this box's type, as onResume does
                        adapter.setNewData(abstractDao.queryBuilder().where(TempReportBoxDao.Properties.Type.eq(boxType)).build().list());
                    }
                });

                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Same routing as a row tap: type 0 goes to the report editor, and any
                        // other type goes to the obtain editor.
                        if (item.getType() == 0) {
                            intent = new Intent(mContext, PublishFishReportActivity.class);
                            intent.putExtra("type", item.getId());
                        } else {
                            intent = new Intent(mContext, PublishFishObtainActivity.class);
                            intent.putExtra("type", item.getId());
                        }
                        mContext.startActivity(intent);
                        ((BaseActivity) mContext).smoothEntry();
                    }
                });
            }
        };
        mSimpleRecycle.setAdapter(adapter);
        // The empty view height is the screen height minus 80dp. For example, 2340 px minus 240 px
        // at density 3 gives 2100 px.
        AppUtils2.getInstance().setEmptyView(activity, adapter, "你还没有草稿动态哦~", ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80), false);
    }

    private void initIntent() {
        // A missing extra yields 0, the same type that routes drafts to the report editor.
        boxType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        dao = TempReportBoxManager.getInstance().getReportTempBoxDaoSession();
        // The query is rebuilt on every resume, so changes made to the stored drafts while away
        // appear on return.
        List<TempReportBox> list = dao.queryBuilder().where(TempReportBoxDao.Properties.Type.eq(boxType)).build().list();
        // This needs the adapter from initView. setNewData replaces the whole list.
        adapter.setNewData(list);
    }

}
