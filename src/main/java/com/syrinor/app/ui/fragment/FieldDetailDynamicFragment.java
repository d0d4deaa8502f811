/*
 * Shows a shop's dynamic feed items in a list inside a parent screen, with a footer link to the
 * full feed. newInstance passes the list to the constructor and puts the shop id and a count into
 * the arguments. initView then reads the arguments and builds the adapter, and loadData hands the
 * held list to showList. Tapping a row opens either a share link or the detail screen for the
 * item's ask id, and the footer opens the full list for the shop. No presenter is used.
 */
package com.syrinor.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.DetailAllDynamicActivity;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.adapter.FisherCircleDynamicAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class FieldDetailDynamicFragment extends MVPBaseFragment {
    private CustomViewpager viewPager;

    /**
     * Held only in a field, not in the arguments Bundle, so an instance made through the no-arg
     * constructor has null here and loadData shows nothing.
     */
    private List<DynamicFeedItem> dataList;
    private FisherCircleDynamicAdapter adapter;
    private int shopId;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    /**
     * Read from the "position" argument, which newInstance fills from its type parameter; showList
     * prints it as the count in the footer text.
     */
    private int position;

    public FieldDetailDynamicFragment() {
    }

    private void initArguments() {
        // Expects arguments to be set, as newInstance does; without them getArguments() returns
        // null and this line throws.
        shopId = getArguments().getInt("shopid");
        position = getArguments().getInt("position");
    }

    /**
     * 初始化recycler, 设置各种列表属性类型
     *
     */
    private void initRecycler() {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(activity);
        customLinearLayoutManager.setVerticalScrollEnabled(false);
        mSimpleRecycle.setLayoutManager(customLinearLayoutManager);
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));

        adapter = new FisherCircleDynamicAdapter(R.layout.item_fish_circle);
        mSimpleRecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter hides the field, so the outer this is used
                // to reach the typed FisherCircleDynamicAdapter and its item list.
                DynamicFeedItem item = FieldDetailDynamicFragment.this.adapter.getData().get(position);

                // 分享类动态（infotype 8）带链接时直接打开链接
                if (8 == item.getInfotype() && item.getShare_in_json() != null) {
                    // An infotype 8 item with share data but an empty link falls back to the
                    // detail screen, the same as every other item.
                    if (!TextUtils.isEmpty(item.getShare_in_json().link)) {
                        FieldDetailDynamicFragment.this.adapter.openShareLink(item.getShare_in_json());
                    } else {
                        DynamicDetailActivity.showActivity((BaseActivity) activity, item.getAsk_id());
                    }
                } else {
                    DynamicDetailActivity.showActivity((BaseActivity) activity, item.getAsk_id());
                }
            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler;
    }

    @Override
    protected void loadData() {
        // Skips when no list was passed in; showList also returns early while the adapter is still
        // null.
        if (dataList != null) {
            showList(dataList);
        }
    }

    @Override
    protected void initView() {
        initArguments();
        initRecycler();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Takes the list directly; newInstance is the path that also sets the arguments initArguments
     * needs.
     */
    @SuppressLint("ValidFragment")
    public FieldDetailDynamicFragment(List<DynamicFeedItem> dataList) {
        this.dataList = dataList;
    }

    /**
     * The type parameter is stored under "position" and ends up as the count shown in the footer,
     * e.g. type 12 gives a footer count of 12.
     */
    public static  FieldDetailDynamicFragment newInstance(List<DynamicFeedItem> dataList, int shopId, int type) {
        FieldDetailDynamicFragment fieldDetailDynamicFragment = new FieldDetailDynamicFragment(dataList);
        Bundle args = new Bundle();
        args.putInt("shopid", shopId);
        args.putInt("position",type);
        fieldDetailDynamicFragment.setArguments(args);
        return fieldDetailDynamicFragment;
    }

    public void showList(List<DynamicFeedItem> list) {
        // Returns on a null list, and while the adapter is null, that is before initRecycler has
        // run.
        if ((null == list) || (null == adapter))
            return;
        if (list.size() == 0) {
            // The count check keeps the empty view from being set again on repeated empty lists.
            if (0 == adapter.getEmptyViewCount()) {
                AppUtils2.getInstance().setEmptyView(activity, adapter, "暂无渔乐圈动态", SizeUtils.dp2px(120), false);
            }
            // An empty list shows no footer, so any footer from an earlier non-empty list is
            // removed.
            adapter.removeAllFooterView();
        } else {
            // Only one footer is ever added, however often showList is called with data; its text
            // keeps the count it had when first made.
            if (0 == adapter.getFooterLayoutCount()) {
                View footerView = LayoutInflater.from(activity).inflate(R.layout.item_look_more,null);
                TextView tvLookMore = footerView.findViewById(R.id.tv_look_more);
                tvLookMore.setText("查看全部动态"+position+"条 >");
                tvLookMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DetailAllDynamicActivity.showActivity((BaseActivity) activity,shopId);
                    }
                });
                adapter.addFooterView(footerView);
            }
        }

        // Runs for both cases, so an empty list also clears old rows from the adapter.
        adapter.setNewData(list);

    }

}
