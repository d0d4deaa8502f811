/*
 * Runs a goods search screen. A keyword sets findKey and calls requestData, and it can come from
 * the launching intent, the IME search action, the confirm button or a tapped history row.
 * requestData asks MallRequest for page 1, or for the current page on load-more. showData then
 * fills or extends MallListAdapter, advances the page counter mIndex, records the keyword in
 * historyList and hides the history panel. The three sort buttons swap sortType and restart from
 * page 1 with the same keyword. historyList is read from SPUtils as a JSON string array during
 * view setup, shared with HistoryAdapter, and written back in onDestroy.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FeedBackActivity;
import com.syrinor.app.ui.adapter.mall.MallListAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 功能：淘宝客模块
 */

public class MallSearchActivity extends MVPbaseActivity {

    @BindView(R.id.find_angel_edit) EditText mFindAngelEdit;//搜索框
    @BindView(R.id.recycle_search) RecyclerView mSimpleRecycle;//已搜索商品列表
    @BindView(R.id.lv_history) ListView mLvHistory;
    @BindView(R.id.ll_history) LinearLayout mLlHistory;
    @BindView(R.id.tv_multiple) public TextView mTvMultiple;//综合
    @BindView(R.id.tv_sales) public TextView mTvSales;//销量
    @BindView(R.id.tv_positive_rate) public TextView mTvPositiveRate;//好评率
    @BindView(R.id.iv_to_top) public ImageView mIvToTop;//返回顶部
    @BindView(R.id.ll_container_sort) public LinearLayout mLlContainerSort;//排序

    /**
     * The one adapter that the load-more listener, the item click handler and showData all work
     * on.
     */
    private MallListAdapter goodsAdapter;
    /**
     * Built once in initHistoryList; later calls to that method only refresh it.
     */
    private HistoryAdapter historyAdapter;
    /**
     * The same list object that HistoryAdapter displays, so clearing or adding here changes the
     * history rows without any copy. It is replaced by loadSearchHistory before the adapter is
     * built.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    /**
     * SPUtils key holding the history as a JSON string array, read in loadSearchHistory and
     * written in saveHistory.
     */
    private String historyPrefKey = "taobao_search_history";
    /**
     * The keyword last requested; search and history taps skip the request when the new text
     * equals it.
     */
    private String findKey;//搜索关键字
    /**
     * Set only in createPresenter, and requestData uses it without a null check, so
     * createPresenter has to run before any request.
     */
    private MallRequest searchPresenter;
    /**
     * Dismissed in both request callbacks without a null check, although requestData checks it
     * before showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Starts as "", which equals sortKeys[0], so a first tap on 综合 returns without sending a
     * request.
     */
    private String sortType = "";//筛选类型
    /**
     * Passed to publishGoodsDefault as a string, "0" at its initial value; nothing in this class
     * changes it.
     */
    private int sourceType = 0;//数据来源类型
    /**
     * Indexes 0, 1 and 2 belong to tv_multiple, tv_sales and tv_positive_rate in onClick.
     */
    private String[] sortKeys = {"", "total_sales_des", "tk_total_sales"};//各排序按钮对应的排序类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_search;
    }

    /**
     * Null when the "findkey" extra is absent, which loadData treats the same as an empty keyword.
     */
    private void initIntent() {
        findKey = getIntent().getStringExtra("findkey");
    }

    @Override
    protected void initView() {
        // findKey and the recycler must be ready here because loadData may request and fill the
        // list right after setup.
        initIntent();
        initRecycler();

        mFindAngelEdit.setHint("请输入您想搜索的商品");

        // Must run before initHistoryList, because the adapter keeps whichever list object
        // historyList points at when it is built.
        historyList = loadSearchHistory();


        // 搜索历史
        initHistoryList();

        //搜索
        mFindAngelEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 如果是搜索，实现搜索方法
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Searches at once when a keyword came with the intent, hides the history panel, shows the
     * keyword in the box and makes the box unfocusable.
     */
    @Override
    protected void loadData() {
        //初始化搜索数据

        if (!TextUtils.isEmpty(findKey)) {
            requestData(sortType, findKey, false);
            mLlHistory.setVisibility(View.GONE);
            mFindAngelEdit.setText(findKey);
            mFindAngelEdit.setFocusable(false);
        }
    }

    /**
     * Each sort button returns early if its key is already active. Otherwise it highlights itself
     * with theme_color, greys the other two and reloads page 1 with the current findKey. Close
     * finishes the screen, confirm runs search and the to-top button jumps to row 0.
     */
    @OnClick({R.id.find_angel_close, R.id.find_angel_find_sure, R.id.tv_multiple, R.id.tv_sales, R.id.tv_positive_rate, R.id.iv_to_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_angel_close:
                finish(false);
                break;
            case R.id.find_angel_find_sure://搜索
                search();
                break;
            case R.id.tv_multiple:
                if (sortType.equals(sortKeys[0])) {
                    return;
                }
                mTvMultiple.setTextColor(getResources().getColor(R.color.theme_color));
                mTvSales.setTextColor(getResources().getColor(R.color.color_desc));
                mTvPositiveRate.setTextColor(getResources().getColor(R.color.color_desc));
                sortType = sortKeys[0];
                requestData(sortType, findKey, false);
                break;
            case R.id.tv_sales:
                if (sortType.equals(sortKeys[1])) {
                    return;
                }
                mTvMultiple.setTextColor(getResources().getColor(R.color.color_desc));
                mTvSales.setTextColor(getResources().getColor(R.color.theme_color));
                mTvPositiveRate.setTextColor(getResources().getColor(R.color.color_desc));
                sortType = sortKeys[1];
                requestData(sortType, findKey, false);
                break;
            case R.id.tv_positive_rate:
                if (sortType.equals(sortKeys[2])) {
                    return;
                }
                mTvMultiple.setTextColor(getResources().getColor(R.color.color_desc));
                mTvSales.setTextColor(getResources().getColor(R.color.color_desc));
                mTvPositiveRate.setTextColor(getResources().getColor(R.color.theme_color));
                sortType = sortKeys[2];
                requestData(sortType, findKey, false);
                break;

            case R.id.iv_to_top://滑动到顶部
                mSimpleRecycle.scrollToPosition(0);
                break;
        }
    }


    /**
     * Saving before super writes the history on every destroy, including keywords added during
     * this session.
     */
    @Override
    public void onDestroy() {
        saveHistory(historyList);
        super.onDestroy();
    }

    /**
     * Builds the no-results view at the given height and returns without change when adapter is
     * null. hideEmptyDrawable set to true strips the text's compound drawables.
     */
    public void setEmptyView(Context context, BaseQuickAdapter adapter, int height, boolean hideEmptyDrawable) {
        if (adapter == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.item_nodata_search, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        TextView tv_noData = (TextView) view.findViewById(R.id.tv_no_data);
        if (hideEmptyDrawable) {
            tv_noData.setCompoundDrawables(null, null, null, null);
        }
        tv_noData.setText(new SpanUtils()
                .appendLine("").appendLine("就是示例商城努力的方向。")
                .appendLine("留下您最希望购买到的品牌或商品，")
                .appendLine("便于改进我们的服务。")
                .append("").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Tapping the span opens FeedBackActivity.
                        Intent intent = new Intent(activity, FeedBackActivity.class);
                        startActivity(intent);
                        smoothEntry();
                    }
                })
                .create());
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tv_noData.setMovementMethod(LinkMovementMethod.getInstance());
        adapter.setEmptyView(view);
    }

    /**
     * Reads the stored string, which defaults to "", and parses it with Gson. A null or empty
     * parse result leaves a new empty list, so callers never receive null.
     */
    @NonNull
    private ArrayList<String> loadSearchHistory() {
        // 历史
        String his = SPUtils.getInstance().getString(historyPrefKey, "");

        LogUtils.e(logTag, his);
        // 转换
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> cache = new Gson().fromJson(his, new TypeToken<ArrayList<String>>() {
        }.getType());
        // 复制
        if (cache != null && cache.size() != 0) {
            // Copying gives the activity its own mutable ArrayList.
            list.addAll(cache);
        }
        return list;
    }

    private void initRecycler() {
        // RecyclerView
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));
        goodsAdapter = new MallListAdapter(R.layout.item_mall_list);
        mSimpleRecycle.setAdapter(goodsAdapter);

        //列表滚动监听
        mSimpleRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Uses the first fully visible row. At position 6 or later the to-top button
                // shows; at 5 or less, or at -1 when no row is fully visible, it hides.
                int lastOffset = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (lastOffset > 5) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.GONE);
                }
            }
        });

        // 商品点击
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转商品详情
                GoodsItem item = goodsAdapter.getData().get(position);
                // Opens the detail screen with the tapped item's goods id under "shopid".
                Intent intent = new Intent(activity, FishmallDetailActivity.class);
                intent.putExtra("shopid", item.getGoods_id());
                startActivity(intent);
                smoothEntry();
            }
        });

        // 加载更多
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 加载更多
                requestData(sortType, findKey, true);
            }

        }, mSimpleRecycle);
    }

    /**
     * 搜索历史列表
     */
    private void initHistoryList() {
        // The first call builds the adapter and click listener; a later call, such as after
        // clearing, only notifies the adapter.
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter(this, historyList);
            mLvHistory.setAdapter(historyAdapter);

            // 点击监听
            mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 是否是删除
                    ArrayList<String> data = historyAdapter.getHistory();
                    // 如果是删除
                    if (position == data.size()) {
                        historyList.clear();
                        // Calling again refreshes the rows and, with the list now empty, hides the
                        // panel.
                        initHistoryList();
                        return;
                    }

                    // 是否是历史搜搜
                    String history = data.get(position);
                    // 设置搜索内容
                    mFindAngelEdit.setText(history);
                    mFindAngelEdit.setSelection(history.length());
                    // 开始搜索
                    String key = mFindAngelEdit.getText().toString().trim();
                    // Tapping the keyword that was last requested only fills the box.
                    if (key.equals(findKey))
                        return;
                    findKey = key;

                    requestData(sortType, findKey, false);
                }
            });
        } else {
            historyAdapter.notifyDataSetChanged();
        }

        // 是否显示
        if (historyList.size() < 1) {
            mLlHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Trims the box text. An unchanged keyword sends nothing; otherwise the text becomes findKey
     * and page 1 is requested with the current sort.
     */
    private void search() {
        String key = mFindAngelEdit.getText().toString().trim();
        if (key.equals(findKey)) return;
        findKey = key;
        requestData(sortType, findKey, false);
    }

    /**
     * Creates the request helper and loading dialog as side effects and returns null, so the base
     * class gets no presenter from this method.
     */
    @Override
    protected BasePresenter createPresenter() {
        searchPresenter = new MallRequest(this);
        loadingDialog = LoadingDialog.show(this, "");
        return null;
    }


    /**
     * The parameters shadow the fields of the same names. Both callbacks dismiss the dialog, but
     * only success hands msg.list to showData, so a failure leaves the adapter's load-more state
     * untouched.
     */
    private void requestData(String sortType, String findKey, final boolean isLoadMore) {
        if (loadingDialog != null && !isLoadMore) loadingDialog.show();
        // A fresh search resets mIndex to 1 inside the argument, while load-more sends mIndex
        // unchanged. For example, with mIndex 3, load-more asks for page 3, but a sort tap asks
        // for page 1 and sets mIndex back to 1.
        searchPresenter.publishGoodsDefault(0, "0", String.valueOf(sourceType), findKey, isLoadMore ? mIndex : (mIndex = 1), sortType, "", 0, 0,
                new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean err) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccessful(BaseBean msg) {
                        loadingDialog.dismiss();
                        showData(msg.list);
                    }
                });
    }

    /**
     * A null list counts as failure and marks load-more failed without touching the history. Any
     * other list adds the keyword to the history once, since the contains check stops duplicates,
     * and hides the panel.
     */
    private void showData(List<GoodsItem> list) {
        if (list == null) {
            goodsAdapter.loadMoreFail();
            return;
        }
        // 写入历史
        if (!historyList.contains(findKey))
            historyList.add(findKey);
        // 隐藏历史
        if (mLlHistory.getVisibility() == View.VISIBLE)
            mLlHistory.setVisibility(View.GONE);

        // An empty page 1 clears the rows and adds the empty view only the first time, as the
        // getEmptyViewCount check shows. An empty later page ends load-more.
        if (list.size() == 0) {
            if (mIndex == 1) {
                goodsAdapter.setNewData(null);
                if (goodsAdapter.getEmptyViewCount() == 0) {
                    setEmptyView(activity, goodsAdapter, AppConstants.DISPLAY_HEIGHT, true);
                }
            } else {
                goodsAdapter.loadMoreEnd(false);
            }
        } else {
            // The test uses the old value. Page 1 replaces the data and leaves mIndex at 2; with
            // mIndex 2 the rows are appended and mIndex becomes 3, ready for the next load-more.
            if (mIndex++ == 1) {
                goodsAdapter.setNewData(list);
                // A first page too short to fill the screen switches load-more off, so no further
                // page is requested for it.
                goodsAdapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
            } else {
                goodsAdapter.addData(list);
            }
            goodsAdapter.loadMoreComplete();
        }
    }

    /**
     * 历史列表适配器
     */
    static class HistoryAdapter extends BaseAdapter {

        Context context;
        ArrayList<String> items;

        LayoutInflater inflater;

        public HistoryAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public ArrayList<String> getHistory() {
            return items;
        }

        @Override
        public int getCount() {
            // The extra row is the delete row, which is present even when the list is empty.
            return items.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 显示删除
            if (position == getCount() - 1)
                return View.inflate(context, R.layout.history_item_delete, null);

            // A new row is inflated on every call; convertView is not reused.
            convertView = View.inflate(context, R.layout.history_item, null);
            // 文本
            String history = items.get(position);
            TextView text = convertView.findViewById(R.id.angel_name);
            text.setText(history);
            return convertView;
        }
    }

    /**
     * 保存搜索历史
     */
    private void saveHistory(ArrayList<String> list) {
        JSONArray jsonArray = new JSONArray();
        // 转换
        for (String history : list) {
            jsonArray.put(history);
        }
        // 保存
        String str = jsonArray.toString();
        SPUtils.getInstance().put(historyPrefKey, str);
        LogUtils.e(logTag, "" + str);
    }

}
