/*
 * Shows a goods search screen that starts on the search panels, or on the results list when the
 * launching intent carries a non-empty "key" extra. A search can come from the keyboard's search
 * action, the search button or a history chip. The typed or tapped term goes to loadGoods, which
 * requests one page from the shop-list service off the main thread and fills the two-column result
 * grid on the main thread. searchSeq, pageIndex and keyword are the shared state that ties fresh
 * loads, load-more and pull-to-refresh together. Search history is kept both in historyList and as
 * a JSON array string in the "sp_search_log" preferences.
 */
package com.syrinor.app.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.GoodsShowData;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.ui.adapter.JJGoodsAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.JJFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GoodsSearchActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;

    EditText searchEdit;

    TextView searchButton;

    ImageView hotRefreshButton;

    AppCompatImageView historyClearButton;


    private RecyclerView searchRecycle;

    private JJFlowLayout hotSearchLayout;

    private JJFlowLayout historyLayout;
    private LinearLayout historyContainer;
    private LinearLayout showSearchLayout;
    private LinearLayout noDataLayout;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * 历史搜索记录的保存键
     */
    private String historySpKey = "goodssearchhistory";
    private ArrayList<String> historyList = new ArrayList<String>();


    /**
     * One params object shared by every history chip; setItemMargins resets it to 5 dp on all
     * sides before each chip is added.
     */
    private ViewGroup.MarginLayoutParams marginParams;

    private JJGoodsAdapter adapter;
    /**
     * Next page for load-more; each successful response sets it to the server's pageindex + 1.
     */
    private int pageIndex = 1;
    /**
     * Bumped by every fresh (non load-more) load. Responses from an earlier generation are ignored.
     */
    private int searchSeq;
    /**
     * Term of the last load; load-more and pull-to-refresh reuse it, so it can be null if neither
     * a search nor an intent key has set it.
     */
    private String keyword;
    /**
     * Backing list given to the adapter at construction; the adapter's setNewData and addData
     * calls change what it shows.
     */
    private ArrayList<GoodsShowData.ShopItem> goodsItems = new ArrayList<>();
    List<GoodsShowData> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initView() {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        marginParams = new ViewGroup.MarginLayoutParams(itemParams);
        hotSearchLayout = (JJFlowLayout) findViewById(R.id.flow_hot_search);
        historyLayout = (JJFlowLayout) findViewById(R.id.flow_history_search);

        backButton = (ImageView) findViewById(R.id.iv_back);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchButton = (TextView) findViewById(R.id.tv_search);
        hotRefreshButton = (ImageView) findViewById(R.id.iv_hot_refresh);
        historyClearButton = findViewById(R.id.aiv_history_clear);
        searchRecycle = findViewById(R.id.recycle_search);
        showSearchLayout = findViewById(R.id.ll_show_search_layout);
        historyContainer = findViewById(R.id.ll_history_search);
        noDataLayout = findViewById(R.id.ll_nodata);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(refreshListener);
        swipeRefresh.setColorSchemeResources(R.color.theme_color);
        // The refresh spinner stops its pull at one fifth of the screen height.
        swipeRefresh.setProgressViewEndTarget(false, AppConstants.SCREEN_HEIGHT / 5);
        keyword = getIntent().getStringExtra("key");
        // A missing or empty "key" leaves the search panels showing; otherwise the grid shows and
        // the term is put into the search box.
        if (TextUtils.isEmpty(keyword)) {
            searchRecycle.setVisibility(View.GONE);
            showSearchLayout.setVisibility(View.VISIBLE);
        } else {
            searchRecycle.setVisibility(View.VISIBLE);
            showSearchLayout.setVisibility(View.GONE);
            searchEdit.setText(keyword);
        }


        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other action returns false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        setupAdapter();
        restoreHistory();
        setClickListeners();
    }

    /**
     * Runs a search on the trimmed box text. Blank text does nothing, and a term already in
     * history is not added again, so history keeps first-seen order. The history chips are not
     * rebuilt here; a new term appears as a chip the next time restoreHistory runs.
     */
    private void search() {
        String trim = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        if (!historyList.contains(trim)) {
            historyList.add(trim);
            saveHistory(historyList);
        }
        keyword = trim;
        // isLoadMore is false, so this starts a new searchSeq generation and asks for page 1.
        loadGoods(keyword, false, 1);
        hideSoftKeyboard();

    }


    private void setItemMargins() {
        marginParams.leftMargin = SizeUtils.dp2px(5);
        marginParams.rightMargin = SizeUtils.dp2px(5);
        marginParams.topMargin = SizeUtils.dp2px(5);
        marginParams.bottomMargin = SizeUtils.dp2px(5);
    }


    /**
     * 获取搜索历史
     */
    public void getHistoryData() {

        // Adds one chip per stored entry, in stored order, without clearing historyLayout first.
        ArrayList<String> hists = loadHistory();
        int size = hists.size();
        for (int i = 0; i < size; i++) {
            TextView tv = new TextView(this);
            setItemMargins();
            tv.setLayoutParams(marginParams);
            tv.setText(hists.get(i));
            tv.setBackgroundResource(R.drawable.bg_flowlayout_goods);
            historyLayout.addView(tv);
        }

    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish(true);
                break;
            case R.id.tv_search:// 点击搜索
                search();
                break;
            case R.id.aiv_history_clear:// 清除历史搜索记录
                // Empties the in-memory list, stores "[]" and removes the chips; the history
                // container itself stays visible.
                historyList.clear();
                saveHistory(historyList);
                historyLayout.removeAllViews();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // The pending spinner-hiding runnable is removed so it cannot run against this destroyed
        // activity.
        if (hotSearchLayout != null) {
            hotSearchLayout.removeAllViews();
        }
        if (historyLayout != null) {
            historyLayout.removeAllViews();
        }
        swipeRefresh.removeCallbacks(hideRefreshRunnable2);
        hideRefreshRunnable2 = null;

        super.onDestroy();
    }

    ObjectAnimator rotateAnimator;

    /**
     * Starts an endless linear spin of 500 ms per turn. The animator is created once, bound to the
     * first view passed in; later calls with another view still spin that first view. A call while
     * it is running does nothing, so the spin does not jump back to 0.
     */
    public void showRotateAnim(View v) {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(v, "rotation", 0, 360);
            rotateAnimator.setRepeatCount(-1);
            rotateAnimator.setDuration(500);
            rotateAnimator.setInterpolator(new LinearInterpolator());

        }
        if (rotateAnimator.isRunning()) return;

        rotateAnimator.start();
    }

    /**
     * 获取搜索历史
     */
    private ArrayList<String> loadHistory() {
        // An absent key yields "", which Gson parses to null, so the null check turns a first run
        // into an empty list rather than an exception.
        String history = SPUtils.getInstance("sp_search_log").getString(historySpKey, "");
        ArrayList<String> hists = new ArrayList<>();
        ArrayList<String> backs = new Gson().fromJson(history, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (null != backs && backs.size() != 0) {
            hists.addAll(backs);
        }
        return hists;
    }


    private void setupAdapter() {
        adapter = new JJGoodsAdapter(R.layout.item_goods_list, goodsItems);
        // Load-more keeps the current searchSeq and asks for pageIndex. Load-more starts switched
        // off here; disableLoadMoreIfNotFullPage decides about it after each first page.
        adapter.setOnLoadMoreListener(() -> loadGoods(keyword, true, pageIndex), searchRecycle);
        adapter.setEnableLoadMore(false);
        adapter.openLoadAnimation(2);


        // Two vertical staggered columns, with item prefetch turned off.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);
        searchRecycle.setLayoutManager(staggeredGridLayoutManager);
        searchRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            Intent intent = new Intent(activity,EquipmentDetailActivity.class);
            // The shop id string is parsed to an int; a non-numeric id throws
            // NumberFormatException when the item is tapped.
            intent.putExtra("shopid",Integer.parseInt(adapter.getData().get(position).getShop_id()));
            startActivity(intent);
            smoothEntry();
        });
    }

    /**
     * 恢复历史记录
     */
    protected void restoreHistory() {

        // Reads the stored history twice, once for the size test and once to fill historyList. The
        // container is shown only when at least one entry exists.
        if (loadHistory().size() > 0) {
            historyList.addAll(loadHistory());
            historyContainer.setVisibility(View.VISIBLE);
            getHistoryData();
        } else {
            historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 设置点击事件
     */
    protected void setClickListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        hotRefreshButton.setOnClickListener(this);
        historyClearButton.setOnClickListener(this);
        // A tapped chip fills the search box and loads page 1 directly. Unlike search(), it does
        // not touch history or hide the keyboard.
        historyLayout.setOnItemClickListener(new JJFlowLayout.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView tv = (TextView) view;
                keyword = tv.getText().toString().trim();
                searchEdit.setText(keyword);
                loadGoods(keyword, false, 1);
            }
        });

    }


    /**
     * Shows the result grid, hides the panels and the no-data view, then issues the request. A
     * one-second delayed runnable turns the spinner off even if no response has arrived by then.
     */
    private void loadGoods(String key, boolean isLoadMore, int page) {
        searchRecycle.setVisibility(View.VISIBLE);
        showSearchLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        swipeRefresh.postDelayed(hideRefreshRunnable2, 1000);
        // Fresh loads bump the generation; load-more reuses it. Example: searching "a" takes seq
        // 1, and searching "b" before "a" returns takes seq 2, so the late "a" response fails seq
        // != searchSeq and is dropped.
        final int seq = isLoadMore ? searchSeq : ++searchSeq;
        ResultObserver<BaseBean> rxSubscriber = new ResultObserver<BaseBean>() {

            @Override
            public void loadSucessful(BaseBean result) {
                if (seq != searchSeq) return;
                if (null != swipeRefresh) {
                    swipeRefresh.setRefreshing(false);
                    // A response with pageindex 1 sets pageIndex to 2 for the next load-more; this
                    // happens even when the list is empty.
                    pageIndex = result.pageindex + 1;
                    List<?> datas = result.list;
                    // An empty first page switches to the no-data view. An empty page of either
                    // kind ends load-more.
                    if (null == datas || datas.size() == 0) {
                        if (!isLoadMore) {
                            searchRecycle.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd(true);
                        return;
                    }
                    if (isLoadMore) {
                        adapter.addData(result.list);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(result.list);
                        // After a fresh page, load-more stays off if the page does not fill the
                        // screen. The first four items skip the load animation.
                        adapter.disableLoadMoreIfNotFullPage(searchRecycle);
                        adapter.setNotDoAnimationCount(4);
                    }
                }


            }

            @Override
            public void loadError(BaseBean result) {
                if (seq != searchSeq) return;

                if (null != swipeRefresh) {
                    swipeRefresh.setRefreshing(false);
                    // On an error the spinner stops, load-more is marked failed so it can be
                    // retried, and the result is shown as a toast.
                    adapter.loadMoreFail();
                }

                AppUtils2.getInstance().showResultToast(result);
            }
        };
        // The request is subscribed on the io scheduler and observed on the main thread, so both
        // callbacks can touch views directly.
        RetrofitClient.getService().getShopList(0, 0, 0, key, page)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(rxSubscriber);
    }


    /**
     * 保存搜索记录
     */
    private void saveHistory(ArrayList<String> history) {
        // Writes the list as a JSON array string under historySpKey, in the form loadHistory
        // parses with Gson.
        JSONArray jarray = new JSONArray();
        for (String item : history) {
            jarray.put(item);
        }
        String saveValues = jarray.toString();
        SPUtils.getInstance("sp_search_log").put(historySpKey, saveValues);
    }


    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads page 1 of the current keyword as a fresh generation.
            loadGoods(keyword, false, 1);
        }

    };
    Runnable hideRefreshRunnable2 = new Runnable() {
        @Override
        public void run() {
            // Fallback that stops the spinner if it is still showing when the delayed post fires.
            if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
        }
    };
}
