/*
 * Searches topics by keyword, shows the results in pages and keeps a saved list of past search
 * terms. Past terms are read from SPUtils as a JSON array at start and shown in a ListView whose
 * extra last row clears them; they are written back in onDestroy. The search button, the keyboard
 * search action and a tap on a past term all lead to requestData, and LoadListView's load callback
 * asks for the next page. A request counter lets only the newest response change the list, and
 * pageindex, taken from each successful response plus one, sets the next page.
 */
package com.syrinor.app.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.QuestionItem;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.adapter.circle.SearchSmallCircleAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.LoadListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchSmallCircleActivity extends BaseActivity implements LoadListView.OnLoadListener {
    /**
     * Extras key whose value initView copies into label.
     */
    public static final String LABEL = "LABEL";

    private ImageView back;
    private EditText angelSearchEdit;
    private TextView tishi;
    private LoadListView listview;
    private SearchSmallCircleAdapter adapter_angel;
    private TextView findbu;

    /**
     * Backing list for the result adapter; it is created in setListAdapter and changed in place so
     * the adapter sees each change after notifyDataSetChanged.
     */
    private ArrayList<QuestionItem> list_angel = null;
    private String label = "";
    private TextView noData;
    private LinearLayout layout;
    private ListView history;
    /**
     * Past search terms, newest first; the same list object goes to SearchHistoryAdapter, so
     * clearing or inserting here changes what it shows.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Last term sent; an equal term is not searched again, and a successful response adds this
     * term to history.
     */
    private String search = "";
    private SearchHistoryAdapter historyAdapter;
    /**
     * Page sent with the next request; reset to 1 for a new search and set from the response's
     * pageindex plus one.
     */
    private int pageindex = 1;
    private String historykey = "searchcirclehistory";
    /**
     * Stops a page load from overlapping another request. A new search replaces a pending request.
     * It is set after a request is sent and cleared in the latest request's callback, including
     * when the response is null.
     */
    private boolean loading = false;
    /**
     * Incremented for each sent request; a callback whose captured number differs from it is stale
     * and does nothing past stopping the footer.
     */
    private int requestSeq = 0;
    /**
     * Read from the publishdynamic extra and passed to the result adapter.
     */
    private boolean toCreateDyn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_angel;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // History is loaded before the views exist; refreshHistory later wraps this same list.
        list = loadHistory();

        Intent i = getIntent();
        toCreateDyn = i.getBooleanExtra("publishdynamic", false);
        Bundle b = i.getExtras();
        if (b != null) {
            label = b.getString(LABEL);
        }
        // Views must be found before setListAdapter and refreshHistory use listview, history and
        // layout.
        initViews();

        setListAdapter();

        refreshHistory();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resources turn off the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // History is saved only here, so terms added on this screen are written when it is
        // destroyed.
        saveJsonStr(list);
        super.onDestroy();
    }


    @Override
    public void onLoad() {
        // Asks for the current term at pageindex; requestData drops this while another request is
        // pending.
        requestData(false, true);
    }

    /**
     * Ends the LoadListView footer's loading state; called for every load-more response, even a
     * stale one.
     */
    public void onLoadComplete() {
        listview.finishLoading();
    }

    private void initViews() {
        layout = (LinearLayout) findViewById(R.id.ll_history);
        history = (ListView) findViewById(R.id.lv_history);

        back = (ImageView) findViewById(R.id.find_angel_close);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        angelSearchEdit = (EditText) findViewById(R.id.find_angel_edit);

        findbu = (TextView) findViewById(R.id.find_angel_find_sure);

        listview = (LoadListView) findViewById(R.id.find_angel_listview);

        listview.setDividerHeight(0);
        // A ColorDrawable with no color is transparent, so tapped rows show no selector highlight.
        listview.setSelector(new ColorDrawable());
        listview.getFooter().findViewById(R.id.loadmore_foot_contain).setBackgroundColor(getResources().getColor(R.color.white));
        tishi = (TextView) findViewById(R.id.find_angel_adapter_tishi);
        noData = (TextView) findViewById(R.id.find_angel_no_data);

        findbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearch();
            }
        });

        angelSearchEdit.setHint("请输入话题关键词");
        // Only the keyboard's search action starts a search and is consumed by returning true;
        // other actions pass through.
        angelSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private ArrayList<String> loadHistory() {
        // The stored value is the JSON array of strings that saveJsonStr writes.
        String s = SPUtils.getInstance().getString(historykey, "");

        LogUtils.e(logTag, s);
        ArrayList<String> temp = new ArrayList<>();
        // Gson can return null here; a null or empty result leaves temp empty instead of failing.
        List<String> l = new Gson().fromJson(s, (new TypeToken<ArrayList<String>>() {
        }).getType());
        if (l != null && l.size() != 0) {
            temp.addAll(l);
        }
        return temp;
    }


    /**
     * Creates the history adapter and click handler once, later only notifies it of changes to
     * list, and hides the history block when list is empty.
     */
    private void refreshHistory() {

        if (historyAdapter == null) {
            historyAdapter = new SearchHistoryAdapter(this, list);
            history.setAdapter(historyAdapter);
            history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> data = historyAdapter.getHistory();

                    // A position equal to the term count is the extra clear row that the adapter
                    // appends after the terms.
                    if (position == data.size()) {
                        // Clearing the shared list empties the adapter as well; refreshHistory
                        // then hides the block because the size is below 1.
                        list.clear();
                        refreshHistory();
                    } else {
                        String str = data.get(position);
                        // The tapped term is put in the box and read back trimmed, so it follows
                        // the same unchanged-term rule as onSearch.
                        angelSearchEdit.setText(str);
                        String s = angelSearchEdit.getText().toString().trim();
                        if (s.equals(search)) {
                            return;
                        }
                        search = s;
                        requestData(false, false);
                    }
                }
            });
        } else {
            historyAdapter.notifyDataSetChanged();
        }

        if (list.size() < 1) layout.setVisibility(View.GONE);
    }

    private void onSearch() {
        // A trimmed term equal to the last one sent returns early, so pressing search twice for
        // the same word sends one request.
        String s = angelSearchEdit.getText().toString().trim();
        if (s.equals(search)) {
            return;
        }
        search = s;
        requestData(false, false);
    }

    private void setListAdapter() {
        // The adapter holds this list, so later code must clear it and add to it instead of
        // replacing it.
        list_angel = new ArrayList<>();
        adapter_angel = new SearchSmallCircleAdapter(SearchSmallCircleActivity.this, list_angel, toCreateDyn);
        listview.setAdapter(adapter_angel);
        // Registers this activity so that scrolling to the footer calls onLoad.
        listview.setOnLoadListener(this);
    }


    /**
     * Builds the topic-list URL from the auth key, pageindex and search and sends it; showDialog
     * goes to DialogCallbackWrapper, and isLoad chooses between appending and replacing.
     */
    private void requestData(boolean showDialog, final boolean isLoad) {
        // The history block is hidden whenever a request starts.
        layout.setVisibility(View.GONE);
        synchronized (this) {
            // A load-more is dropped while a request is pending, but a new search is always sent
            // and makes the pending one stale through requestSeq.
            if (loading && isLoad) return;
            // The callback captures seq; for example, after two quick searches requestSeq is 2, so
            // the first response, which holds 1, returns early.
            final int seq = ++requestSeq;
            DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {

                @Override
                public void execute(JSONObject r_jsonObject) {
                    // The footer stops before the staleness check, so a dropped load-more response
                    // still ends its spinner.
                    if (isLoad) onLoadComplete();
                    if (seq != requestSeq) return;
                    hideSoftKeyboard();
                    // Only the newest response clears loading; a stale one returns first and
                    // leaves it set until the newest arrives.
                    loading = false;

                    if (r_jsonObject == null) {
                        ToastUtils.showShort(R.string.error_net_msg);
                    } else {
                        LogUtils.e("AngelsFragment", r_jsonObject.toString());
                        try {
                            String s1 = r_jsonObject.get("errcode").toString();
                            // On errcode 200 the term is put at the front of history unless it is
                            // already there, so only successful searches are kept and a repeated
                            // term keeps its place; any other code shows errmsg after the
                            // Login_failed text.
                            if (s1.equals("200")) {
                                //获取数组
                                if (!list.contains(search))
                                    list.add(0, search);
                                // pageindex is the page the server returned; adding one gives the
                                // next page, so a response of 2 makes the next load ask for 3.
                                String array_content = r_jsonObject.get("list").toString();
                                String pageindexstr = r_jsonObject.get("pageindex").toString();
                                Gson gson = new Gson();
                                // A load-more appends only a non-empty page; an empty page leaves
                                // pageindex unchanged, so the next load asks for the same page
                                // again.
                                if (isLoad) {//load
                                    List<QuestionItem> l = gson.fromJson(array_content, new TypeToken<List<QuestionItem>>() {
                                    }.getType());
                                    if (l != null && l.size() >= 1) {
                                        pageindex = Integer.parseInt(pageindexstr);
                                        pageindex++;
                                        list_angel.addAll(l);
                                        adapter_angel.notifyDataSetChanged();
                                    }
                                } else {

                                    List<QuestionItem> l = gson.fromJson(array_content, new TypeToken<List<QuestionItem>>() {
                                    }.getType());

                                    // Only a non-empty result fills the list and advances
                                    // pageindex.
                                    list_angel.clear();
                                    // The old results are cleared and shown as cleared first, so a
                                    // new search with no hits leaves an empty list.
                                    adapter_angel.notifyDataSetChanged();
                                    if (l != null && l.size() >= 1) {
                                        listview.setVisibility(View.VISIBLE);
                                        pageindex = Integer.parseInt(pageindexstr);
                                        pageindex++;
                                        list_angel.clear();
                                        list_angel.addAll(l);
                                        adapter_angel.notifyDataSetChanged();
                                    }
                                }

                                // The hint shows how many topics are loaded in total, appended
                                // pages included, or a no-result message when there are none.
                                tishi.setVisibility(View.VISIBLE);
                                if (list_angel != null && list_angel.size() >= 1) {
                                    tishi.setText("为您找到" + list_angel.size() + "个话题");
                                } else {
                                    tishi.setText("当前没有您要找的话题哦~");
                                }

                            } else {

                                String errmsg = r_jsonObject.get("errmsg").toString();
                                ToastUtils.showShort(getString(R.string.Login_failed) + errmsg);
                            }
                        } catch (Exception e) {
                            // A missing key, a bad pageindex number or a Gson error in the
                            // response all end here with the network error toast.
                            ToastUtils.showShort(R.string.error_net_msg);
                        }
                    }
                }
            };
            // A new search restarts from page 1; a load-more keeps the page set by the last
            // response.
            if (!isLoad) pageindex = 1;

            if ("全部".equals(label)) {
                label = "";
            }
            String url = ApiUrls.getInstance().getQuanListKeyUrl(this, AppUtils2.getAuthKey(),0, pageindex, 10, search);

            LogUtils.e("" + url);
            ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, callback, showDialog));
            loading = true;
        }

    }

    /**
     * Writes the terms as a JSON array string under historykey, the format that loadHistory parses
     * back.
     */
    private void saveJsonStr(ArrayList<String> history) {

        JSONArray jsonArray = new JSONArray();
        for (String key : history) {
            jsonArray.put(key);
        }
        String jsonStr = jsonArray.toString();
        SPUtils.getInstance().put(historykey, jsonStr);
    }

    /**
     * Lists past terms plus one trailing row that clears them; it reads the activity's list
     * directly.
     */
    class SearchHistoryAdapter extends BaseAdapter {

        Context context;
        LayoutInflater inflater;
        ArrayList<String> history = new ArrayList<>();

        public SearchHistoryAdapter(Context context, ArrayList<String> list) {
            super();
            this.context = context;
            // Keeps the caller's list itself, so the empty list from the field initializer is
            // discarded.
            this.history = list;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public ArrayList<String> getHistory() {
            return history;
        }

        // 多出的一行用于清空历史记录
        @Override
        public int getCount() {
            return history.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return history.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The last position is the clear row and lower positions map to terms; each call
            // inflates a new view and does not reuse convertView.
            if (position == getCount() - 1) {
                View deleteView = View.inflate(context, R.layout.history_item_delete, null);
                TextView deleteHistory = (TextView) deleteView.findViewById(R.id.delete_histroty);
                return deleteView;
            } else {
                View view = View.inflate(context, R.layout.history_item, null);
                String str = history.get(position);
                TextView tv = (TextView) view.findViewById(R.id.angel_name);
                tv.setText(str);

                return view;
            }

        }

    }
}
