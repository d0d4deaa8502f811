/*
 * Lets the user pick one topic from either a hot list or a paged list of other topics, and returns
 * it. initView reads the starting selection, builds both three-column grids and marks the starting
 * id. loadData shows a loading dialog and asks the presenter for the hot page and the first page
 * of other topics; the results arrive in showHotData and showOtherData. The two lists share one
 * selection, so tapping in one clears the other. The right title-bar button sends the chosen name,
 * id and list type back.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.QuestionItem;
import com.syrinor.app.entity.SmallCircleListBean;
import com.syrinor.app.mvp.SelectTopicPresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.SelectTopicAdapter;

public class SelectTopicActivity extends MVPbaseActivity<SelectTopicPresenter> {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerview_hot)
    RecyclerView mRecyclerviewHot;
    @BindView(R.id.recyclerview_other)
    RecyclerView mRecyclerviewOther;
    private LoadingDialog loadingDialog;
    private SelectTopicAdapter hotAdapter, otherAdapter;
    
    /**
     * Page requested for the hot list; only page 1 is ever requested in this class.
     */
    private int hotPage = 1;
    /**
     * Number of other topics requested per page.
     */
    private int pageSize = 4;
    
    /**
     * -1 means nothing is selected in that list.
     */
    private int selectedHotId = -1;
    private int selectedOtherId = -1;
    private int selectedHotPosition = -1;
    private int selectedOtherPosition = -1;
    /**
     * 1 when the result comes from the hot list and 2 when it comes from the other list; it starts
     * as the value passed in.
     */
    private int selectionType = 0;
    private int initialId;
    
    private void setupOtherList() {
        mRecyclerviewOther.setLayoutManager(new GridLayoutManager(activity, 3));
        otherAdapter = new SelectTopicAdapter(R.layout.item_select_topic_text);
        mRecyclerviewOther.setAdapter(otherAdapter);
        otherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mIndex is the next page to request; showOtherData advances it after each
                // non-empty page.
                presenter.loadTopics(pageSize, mIndex);
            }
        });
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = otherAdapter.getData().get(position).getId();
                // Tapping the selected item again deselects it.
                if (selectedOtherId == id) {
                    selectedOtherId = -1;
                } else {
                    selectedOtherId = id;
                }
                // Clears the hot list so that only one topic is selected across both lists.
                selectedHotId = -1;
                hotAdapter.setSelectedId(selectedHotId);
                selectedOtherPosition = position;
                otherAdapter.setSelectedId(selectedOtherId);
                
            }
        });
    }
    
    private void returnSelection() {
        QuestionItem item = null;
        // The hot list wins if both ids are set. If neither is set, selectionType keeps its
        // starting value and the result carries id 0 with an empty name.
        if (selectedHotId != -1) {
            selectionType = 1;
            for (QuestionItem topic : hotAdapter.getData()) {
                // There is no break, so if ids repeat, the last match is taken.
                if (topic.getId() == selectedHotId) item = topic;
            }
        } else if (selectedOtherId != -1) {
            selectionType = 2;
            for (QuestionItem topic : otherAdapter.getData()) {
                if (topic.getId() == selectedOtherId) item = topic;
            }
        }
        
        int selectedId = 0;
        String selectedName = "";
        if (item != null) {
            selectedId = item.getId();
            selectedName = item.getName();
        }
        Intent intent = new Intent();
        intent.putExtra("title", selectedName);
        intent.putExtra("", selectedId);
        intent.putExtra("type", selectionType);
        setResult(Activity.RESULT_OK, intent);
        finish(true);
    }

    private void initIntent() {
        selectionType = getIntent().getIntExtra("type", 0);
        // Starting id; 0 means there is no initial selection.
        initialId = getIntent().getIntExtra("", 0);
    }
    
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
    }
    
    @Override
    protected void initView() {
        initIntent();
        setupHotList();
        setupOtherList();
        // Must follow both setup calls, because it writes to an adapter.
        applyInitialSelection();
    }
    
    @Override
    protected void loadData() {
        loadingDialog = LoadingDialog.show(activity, "");
        loadingDialog.show();
        // The two requests are issued back to back; whichever result handler runs first dismisses
        // the dialog.
        presenter.loadFirstPage(hotPage);
        presenter.loadTopics(pageSize, mIndex);
    }
    
    @OnClick(R.id.right_layout)
    public void onClick() {
        returnSelection();
    }
    
    public void showHotData(SmallCircleListBean data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        hotAdapter.setNewData(data.getList());
    }
    
    public void showOtherData(SmallCircleListBean data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A null list counts as empty.
        int size = (data.getList() != null) ? data.getList().size() : 0;
        if (size == 0) {
            // An empty first page clears the grid; an empty later page tells the adapter there is
            // nothing more to load.
            if (mIndex == 1) {
                otherAdapter.setNewData(null);
            } else {
                otherAdapter.loadMoreEnd(true);
            }
        } else {
            // Post-increment: a non-empty page arriving while mIndex is 1 replaces the data and
            // moves mIndex to 2. The next load-more request then fetches page 2, and its items are
            // appended.
            if (mIndex++ == 1) {
                otherAdapter.setNewData(data.getList());
            } else {
                otherAdapter.addData(data.getList());
            }
            otherAdapter.loadMoreComplete();
        }
    }

    private void applyInitialSelection()
    {
        int id = this.initialId;
        if (id != 0)
        {
            // Type 1 marks the hot list; any other type, including the default 0, marks the other
            // list.
            if (this.selectionType == 1)
            {
                this.selectedHotId = id;
                this.hotAdapter.setSelectedId(id);
            }
            else
            {
                this.selectedOtherId = id;
                this.otherAdapter.setSelectedId(id);
            }
        }
    }

    private void setupHotList() {
        mRecyclerviewHot.setLayoutManager(new GridLayoutManager(activity, 3));
        hotAdapter = new SelectTopicAdapter(R.layout.item_select_topic_text);
        mRecyclerviewHot.setAdapter(hotAdapter);
        
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = hotAdapter.getData().get(position).getId();
                // Mirrors the other list's handler: it toggles the selection here and clears the
                // other list's selection.
                if (selectedHotId == id) {
                    selectedHotId = -1;
                } else {
                    selectedHotId = id;
                }
                selectedOtherId = -1;
                otherAdapter.setSelectedId(selectedOtherId);
                selectedHotPosition = position;
                hotAdapter.setSelectedId(selectedHotId);
            }
        });
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_topic;
    }
    
    @Override
    protected SelectTopicPresenter createPresenter() {
        // The presenter delivers its results to showHotData and showOtherData.
        return new SelectTopicPresenter(this);
    }
}
