/*
 * Shows a searchable list of fish-release items along with a saved history of past keywords.
 * initView builds the result list, reads the saved location, wires the search input and loads the
 * history. Each search calls the presenter with the location, keyword and page number, and
 * showData then either replaces or appends the results and records the keyword. The inherited page
 * counter mIndex is reset to 1 for a new search and advanced only after a non-empty page. History
 * is kept in one ArrayList that the history adapter also reads, and it is written back to
 * preferences in onDestroy.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishPutInfo;
import com.syrinor.app.presenter.FishPutPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.FishPutInfoAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/***
 * 搜索放鱼资讯列表
 */
public class SearchFishPutActivity extends MVPbaseActivity {

    @BindView(R.id.find_angel_edit)
    EditText mEtSearch;
    @BindView(R.id.find_angel_find_sure)
    TextView mStvSearch;
    @BindView(R.id.recycle_search)
    RecyclerView mRecycleList;
    @BindView(R.id.lv_history)
    ListView mLvHistory;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    private FishPutInfoAdapter fishPutAdapter;
    private FishPutPresenter searchModel;
    /**
     * Holds the keyword of the last search started; it starts empty, so the first non-empty input
     * always differs from it.
     */
    private String keyword = "";
    /**
     * Stays null unless the saved id is longer than four characters (see loadLocation).
     */
    private String cityCode;
    private String latitude;
    private String longitude;
    /**
     * Preference key under which the history is stored as a JSON array string.
     */
    private String historyKey = "fish_put_search_history";
    /**
     * Once refreshHistory runs, the history adapter holds this same list instance, so adding to it
     * or clearing it changes what the history list shows.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;

    /***
     * 初始化 所有的 历史记录
     *
     * @return
     */
    private ArrayList<String> loadSearchHistory() {
        // With the empty-string default, Gson returns null below, which is handled as no history.
        String str = SPUtils.getInstance().getString(historyKey, "");
        LogUtils.e(logTag, str);
        ArrayList<String> his = new ArrayList<>();
        ArrayList<String> list = new Gson().fromJson(str, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list == null || list.size() == 0) {
            return his;
        } else {
            // Copies into a fresh list so the method never returns null.
            his.addAll(list);
        }
        return his;
    }

    /***
     * 读取定位保存的城市编码与经纬度
     */
    private void loadLocation() {
        // The default "0" has length 1, so cityCode stays unset when nothing was saved.
        String str = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");
        if (!TextUtils.isEmpty(str) && str.length() > 4) {
            // Keeps the first four characters and pads them with "00", so "330106" becomes
            // "330100".
            this.cityCode = str.substring(0, 4) + "00";
        }

        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE");
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE");
    }

    /***
     * 初始化搜索结果列表
     */
    private void setupRecyclerView() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        fishPutAdapter = new FishPutInfoAdapter(R.layout.item_fish_put_info);
        mRecycleList.setAdapter(fishPutAdapter);
        // position indexes the adapter's current data, so the item opened is the one shown in that
        // row.
        fishPutAdapter.setOnItemClickListener((adapter, view, position) -> {
            FishPutInfo fish = fishPutAdapter.getData().get(position);
            Intent it = new Intent(activity, FishPutDetailActviity.class);
            it.putExtra("fishid", fish.getActivities_id());
            startActivity(it);
            smoothEntry();
        });
        // Load-more requests the page given by the current mIndex, which showData has already
        // advanced.
        fishPutAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        });
    }

    private void bindSearchActions() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Returns true for the search action even when the input is empty, so that action
                // is consumed either way; other actions pass through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mEtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        loadData(false);
                        hideSoftKeyboard();
                    }
                    flag = true;
                }
                return flag;
            }
        });
        // This replaces any click listener already set on this view, including one that routes to
        // onClick; unlike searchByInput, it reloads even when the keyword is unchanged.
        mStvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = mEtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    loadData(false);
                    hideSoftKeyboard();
                }
            }
        });
    }

    private void refreshHistory() {
        // The adapter is created once and keeps the historyList reference; later calls only notify
        // it.
        if (historyAdapter == null) {
            historyAdapter = new SearchHistoryAdapter(this, historyList);
            mLvHistory.setAdapter(historyAdapter);
            mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> his = historyAdapter.getHistory();
                    // The adapter shows one extra row after the keywords, the delete row, so a
                    // position equal to the history size means that row was tapped.
                    if (position == his.size()) {//点按钮删除记录
                        // Clearing in place also empties the adapter's list; the recursive call
                        // then notifies the adapter and hides the panel.
                        historyList.clear();
                        refreshHistory();
                        return;
                    }
                    String selected = his.get(position);
                    mEtSearch.setText(selected);
                    mEtSearch.setSelection(selected.length());
                    String keyword1 = mEtSearch.getText().toString().trim();
                    // Tapping the keyword that was already searched only fills the box.
                    if (keyword1.equals(keyword)) {
                        return;
                    }
                    keyword = keyword1;
                    loadData(false);
                }
            });
        } else {
            historyAdapter.notifyDataSetChanged();
        }
        // The panel is hidden when the history is empty, and nothing in this method shows it
        // again.
        if (historyList.size() < 1) {
            mLlHistory.setVisibility(View.GONE);
        }
    }

    /***
     * 如果用户再按 搜索，但是和上一次 搜索的 数据是 重复的，不执行搜索。
     */
    private void searchByInput() {
        // Unlike the other triggers, this does not check for empty input; empty text differs from
        // the last keyword only if a search was made before.
        String keyword1 = mEtSearch.getText().toString().trim();
        if (keyword1.equals(keyword)) {
            return;
        }
        keyword = keyword1;
        loadData(false);
    }

    /**
     * When isMore is true, mIndex is kept for the next page; otherwise mIndex is reset to 1 inside
     * the argument itself, so both the request and showData see page 1.
     */
    private void loadData(boolean isMore) {
        //首先设置，如果不是 加载更多，就显示普通的刷新的view
        if (!isMore) {
            showRefreshProgress();
        }
        //获取数据，起始页。
        searchModel.publishFish(cityCode, longitude, latitude, keyword,
                isMore ? mIndex : (mIndex = 1),
                new RequestContract.ResultCallback<BaseBean<FishPutInfo>>() {
                    @Override
                    public void onFailed(BaseBean<FishPutInfo> model) {
                        hideRefreshProgress();
                        // A failed first page only hides the progress; a failed load-more also
                        // marks the adapter's load-more as failed.
                        if (isMore) {
                            fishPutAdapter.loadMoreFail();
                        }
                        AppUtils2.getInstance().showResultToastWithMessage(model, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onSuccessful(BaseBean<FishPutInfo> model) {
                        hideRefreshProgress();
                        showData(model);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_search;
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void initView() {
        // loadSearchHistory must assign historyList before refreshHistory creates the adapter, or
        // the adapter would keep the earlier empty list.
        setupRecyclerView();
        loadLocation();
        bindSearchActions();
        historyList = loadSearchHistory();
        refreshHistory();
    }

    /**
     * Only three of these ids have a case below; clicks on the other ids match no case and do
     * nothing.
     */
    @OnClick({R.id.find_angel_find_sure, R.id.find_angel_close, R.id.iv_to_top, R.id.tv_multiple, R.id.tv_sales, R.id.tv_positive_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_angel_find_sure:
                searchByInput();
                break;
            case R.id.find_angel_close:
                finish(false);
                break;
            case R.id.iv_to_top:
                mRecycleList.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // History is written back only here; keywords added during the session are held in memory
        // until then.
        saveHistory(historyList);
        super.onDestroy();
    }

    public void showData(BaseBean<FishPutInfo> model) {
        List<FishPutInfo> list = model.list;
        // Records the keyword only after a successful response and without duplicates, and does so
        // even when the result is empty.
        if (!historyList.contains(keyword)) {
            historyList.add(keyword);
        }
        if (mLlHistory.getVisibility() == View.VISIBLE) {
            mLlHistory.setVisibility(View.GONE);
        }
        // For a new search mIndex is 1: a non-empty page calls setNewData and moves mIndex to 2,
        // so the next load-more asks for page 2, appends it and moves mIndex to 3. An empty page
        // at 1 clears the list and shows the empty view, while an empty later page ends load-more.
        if (list.size() == 0) {
            if (mIndex == 1) {//搜索结果为空。
                fishPutAdapter.setNewData(null);
                // The empty view is added once and reused for later empty searches.
                if (fishPutAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, fishPutAdapter, "没有搜到你要找的放鱼资讯哦~", SizeUtils.dp2px(200), false);
                }
            } else {
                fishPutAdapter.loadMoreEnd(false);
            }
        } else {
            if (mIndex++ == 1) {
                fishPutAdapter.setNewData(list);
            } else {
                fishPutAdapter.addData(list);
            }
            fishPutAdapter.loadMoreComplete();
            hideSoftKeyboard();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is kept in searchModel for loadData, and the method itself returns null.
        searchModel = new FishPutPresenter(this);
        return null;
    }

    /***
     * 将存储的 历史记录通过 sp共享进行保存
     *
     * @param list
     */
    private void saveHistory(ArrayList<String> list) {
        // Stored as a JSON array string so that loadSearchHistory can parse it back with Gson.
        JSONArray jarr = new JSONArray();
        for (String key : list) {
            jarr.put(key);
        }
        String str = jarr.toString();
        SPUtils.getInstance().put(historyKey, str);
        LogUtils.e(logTag, "保存搜索:" + str);
    }

    /**
     * Lists the keywords followed by one extra delete row, which is why getCount adds one.
     */
    static class SearchHistoryAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<String> history;

        public SearchHistoryAdapter(Context context, ArrayList<String> his) {
            this.context = context;
            // Stores the caller's list rather than a copy, so changes to it show after
            // notifyDataSetChanged.
            this.history = his;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public ArrayList<String> getHistory() {
            return history;
        }

        @Override
        public int getCount() {
            return history.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return history.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The last position is the delete row, which is built from its own layout.
            if (position == getCount() - 1) {
                return View.inflate(context, R.layout.history_item_delete, null);
            }
            // A new view is inflated on each call; convertView is not reused.
            final View root = View.inflate(context, R.layout.history_item, null);
            String name = history.get(position);
            TextView tab = (TextView) root.findViewById(R.id.angel_name);
            tab.setText(name);
            return root;
        }
    }
}
