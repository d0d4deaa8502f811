/*
 * Shows an equipment search screen with a flow of saved history tags, a randomly sized flow of hot
 * tags, and a two-column staggered result grid. A keyword can come from the "key" intent extra,
 * the IME search action, the search button or a tapped hot tag. Typed keywords join a history list
 * that is stored in SPUtils as a JSON string array under historyKey. Tapping a result opens its
 * detail screen by shop id. No presenter is created, and doSearch switches the screen from the
 * search panel to the result grid.
 */
package com.syrinor.app.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.ShoppingShowListAdapter;
import com.syrinor.app.view.JJFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;

public class SearchEquipmentActivity extends MVPbaseActivity{

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_hot_refresh)
    ImageView mIvHotRefresh;
    @BindView(R.id.flow_hot_search)
    JJFlowLayout mFlowHotSearch;
    @BindView(R.id.ll_hot_search)
    LinearLayout mLlHotSearch;
    @BindView(R.id.aiv_history_clear)
    AppCompatImageView mAivHistoryClear;
    @BindView(R.id.flow_history_search)
    JJFlowLayout mFlowHistorySearch;
    @BindView(R.id.ll_history_search)
    LinearLayout mLlHistorySearch;
    @BindView(R.id.ll_show_search_layout)
    LinearLayout mLlShowSearchLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout mLlNodata;
    @BindView(R.id.recycle_search)
    RecyclerView mRecycleSearch;

    /**
     * SPUtils key under which the history JSON is both read and written; loadSearchHistory and
     * saveHistory must agree on it.
     */
    private String historyKey = "goodssearchhistory";
    /**
     * In-memory history in insertion order, free of duplicates for entries added by performSearch;
     * saveHistory writes it back whole each time.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private ArrayList<ShopListBean> shopList = new ArrayList<>();
    /**
     * Page number handed to doSearch by the load-more listener.
     */
    private int pageIndex = 1;
    /**
     * Tag padding unit in pixels for 3 dp: tags get three units horizontally and one vertically,
     * for example 9 dp by 3 dp.
     */
    private int itemPaddingPx = SizeUtils.dp2px(3);
    private ShoppingShowListAdapter adapter;
    /**
     * Last searched keyword, set by performSearch, initView and hot-tag taps and reused by the
     * load-more listener.
     */
    private String keyword;
    /**
     * One margin params object shared by every tag view; initView must create it before any tag is
     * built, and applyItemMargins overwrites its margins on each use.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;

    private void initRecycler() {

        adapter = new ShoppingShowListAdapter(R.layout.item_goods_list);

        // Load more repeats the current keyword at pageIndex; binding the listener to
        // mRecycleSearch lets reaching the end of the list trigger it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                doSearch(keyword, pageIndex);
            }
        }, mRecycleSearch);

        // Load more starts disabled, so the listener above does not fire until it is enabled.
        adapter.setEnableLoadMore(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        // Two columns stacked vertically, each item keeping its own height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecycleSearch.setLayoutManager(layoutManager);
        mRecycleSearch.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the cast relies on that data
                // holding ShopListBean items.
                ShopListBean shopListBean = (ShopListBean) adapter.getData().get(position);
                int shop_id = shopListBean.getShop_id();

                EquipmentDetailActivity.showActivity(activity, shop_id);
            }
        });

    }


    /**
     * Filling historyList from storage here means later performSearch additions append to what was
     * saved; with nothing saved the history section is hidden.
     */
    private void showHistory() {
        ArrayList<String> data = loadSearchHistory();
        if (data.size() > 0) {
            historyList.addAll(data);
            mLlHistorySearch.setVisibility(View.VISIBLE);
            // getHistoryData reads storage again itself rather than using historyList.
            getHistoryData();
        } else {
            mLlHistorySearch.setVisibility(View.GONE);
        }
    }

    /**
     * Searches on the trimmed box text; blank input does nothing, and a keyword not yet in history
     * is appended and the whole list saved before searching page 1.
     */
    private void performSearch() {
        String keyword = mEtSearch.getText().toString()
                .trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // contains compares by String equality, so searching "drill" twice stores it only once.
        if (!historyList.contains(keyword)) {
            historyList.add(keyword);
            saveHistory(historyList);
        }

        this.keyword = keyword;

        doSearch(keyword, 1);

        hideSoftKeyboard();
    }


    /**
     * Sets a 5 dp margin on all four sides of the shared params; because the object is shared,
     * every tag ends up with the same margins.
     */
    private void applyItemMargins() {
        int dp2px = SizeUtils.dp2px(5);
        itemLayoutParams.leftMargin = dp2px;
        itemLayoutParams.rightMargin = dp2px;
        itemLayoutParams.topMargin = dp2px;
        itemLayoutParams.bottomMargin = dp2px;
    }

    /**
     * Adds one tag per stored entry to the history flow without removing existing views, so it
     * expects the flow to be empty when called.
     */
    public void getHistoryData() {
        ArrayList<String> arrayList = loadSearchHistory();
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(this);
            textView.setPadding(this.itemPaddingPx * 3, this.itemPaddingPx, this.itemPaddingPx * 3, this.itemPaddingPx);
            applyItemMargins();
            textView.setLayoutParams(itemLayoutParams);
            textView.setText(arrayList.get(i));
            textView.setBackgroundResource(R.drawable.shape_corner_sowhite_sttheme);
            mFlowHistorySearch.addView(textView);
        }
    }

    /**
     * Rebuilds the hot-tag flow: existing views are removed first, then a random number of tags is
     * added.
     */
    public void getHotData() {
        Random random = new Random();
        mFlowHotSearch.removeAllViews();
        for (int i = 0; i < random.nextInt(20); i++) {
            TextView textView = new TextView(this);
            applyItemMargins();
            textView.setPadding(this.itemPaddingPx * 3, this.itemPaddingPx, this.itemPaddingPx * 3, this.itemPaddingPx);
            textView.setLayoutParams(itemLayoutParams);
            int length = random.nextInt(10);
            StringBuffer stringBuffer = new StringBuffer("");
            for (int i2 = 0; i2 < length; i2++) {
                stringBuffer.append("");
            }
            textView.setText(stringBuffer.toString());
            textView.setBackgroundResource(R.drawable.shape_corner_sowhite_sttheme);
            mFlowHotSearch.addView(textView);
        }
        // A tapped tag's trimmed text becomes keyword and the box text, then page 1 is searched;
        // unlike performSearch this path does not touch history.
        mFlowHotSearch.setOnItemClickListener(new JJFlowLayout.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView textView = (TextView) view;
                keyword = textView.getText()
                        .toString()
                        .trim();
                mEtSearch.setText(keyword);

                doSearch(keyword, 1);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initView() {
        // Wrap-content params are wrapped as MarginLayoutParams so applyItemMargins can set
        // margins on them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);

        // An absent or empty "key" extra keeps the result grid hidden; otherwise the keyword is
        // placed in the box.
        keyword = getIntent().getStringExtra("key");

        if (TextUtils.isEmpty(keyword)) {
            mRecycleSearch.setVisibility(View.GONE);
        } else {
            mRecycleSearch.setVisibility(View.VISIBLE);
            mEtSearch.setText(keyword);
        }

        // The IME search action runs performSearch and consumes the event; any other action
        // returns false so default handling continues.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });


        // The adapter must exist before results can show, and showHistory relies on
        // itemLayoutParams created above.
        initRecycler();

        showHistory();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_search, R.id.iv_back, R.id.aiv_history_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                performSearch();
                break;
            // Clearing empties memory, storage (an empty JSON array is saved) and the displayed
            // tags together, keeping the three in step.
            case R.id.aiv_history_clear:

                historyList.clear();
                saveHistory(historyList);
                mFlowHistorySearch.removeAllViews();
                //删除数据

                break;

            case R.id.iv_back:
                finish(true);
                break;
        }

    }

    @Override
    protected void loadData() {

    }

    /**
     * Parses the stored JSON as a list of strings; a null or empty parse result yields an empty
     * list, so callers never receive null. The local list shadows the historyList field.
     */
    private ArrayList<String> loadSearchHistory() {
        String historyJson = SPUtils.getInstance()
                .getString(historyKey, "");

        ArrayList<String> historyList = new ArrayList<>();
        ArrayList<String> data = (ArrayList<String>) new Gson().fromJson(historyJson,
                new TypeToken<ArrayList<String>>() {
                }.getType());
        if (null != data && data.size() != 0) {
            historyList.addAll(data);
        }
        return historyList;
    }

    private void saveHistory(ArrayList<String> list) {

        // Written as a JSON array of strings, the shape loadSearchHistory parses back with Gson.
        JSONArray jsonArray = new JSONArray();
        for (String key : list) {
            jsonArray.put(key);
        }
        String string = jsonArray.toString();
        SPUtils.getInstance().put(historyKey, string);
    }

    /**
     * Switches the screen from the history and hot-search panel to the result grid.
     */
    private void doSearch(String keyword, int page) {
        mRecycleSearch.setVisibility(View.VISIBLE);
        mLlShowSearchLayout.setVisibility(View.GONE);
    }
}
