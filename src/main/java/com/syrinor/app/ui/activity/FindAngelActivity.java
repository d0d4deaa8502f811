/*
 * Runs a keyword search screen. A query can come from the keyboard's search action, the confirm
 * text or a tapped history row, and each path skips a repeat of the current keyword before calling
 * requestSearch. A successful reply is parsed into one SearchAllListBean, which SearchAllAdapter
 * shows. The term is put at the front of the history list and posted as a sticky EventBus event.
 * History is read from preferences as JSON in initView, shown by the inner HistoryAdapter over
 * that same list object, and written back in onDestroy.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.SearchAllListBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.SearchAllAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class FindAngelActivity extends BaseActivity {

	/**
	 * Holds at most one bean after a successful search. The adapter is built over this list, so it
	 * is cleared and refilled rather than replaced.
	 */
	private ArrayList<SearchAllListBean> searchResults = null;
	private ImageView closeView;
	private EditText searchEdit;
	private TextView findSureText;
	private String label = "";
	private String longitude;
	private String latitude;
	/**
	 * HistoryAdapter holds this same list object, so adding to it or clearing it here changes the
	 * rows shown after notifyDataSetChanged.
	 */
	private ArrayList<String> searchHistory = new ArrayList<String>();
	private ListView historyList;
	private HistoryAdapter historyAdapter;
	/**
	 * The last requested term. It starts empty, so submitting a blank box sends nothing. It is
	 * reset to empty on any failure so the same term can be sent again.
	 */
	private String keyword = "";
	private RecyclerView recyclerView;
	private SearchAllAdapter searchAdapter;
	/**
	 * Set after a request is sent and cleared in its callback. While it is true, requestSearch
	 * drops new requests.
	 */
	private boolean searching = false;
	private LoadingDialog loadingDialog;
	/**
	 * Key used with the sp_search_log store by both loadSearchHistory and saveHistory.
	 */
	private String historyKey = "searchhistory";
	public static final String LABEL = "LABEL";
	private LinearLayout historyLayout;
    private TextView tipText;
    private TextView noDataText;
	private void HideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_search;
	}

	@Override
	protected void initView() {
		// Coordinates are read first so every later request can put them into the search URL.
		loadLocation();
		// History must be loaded before setupHistoryList, because the adapter wraps the list
		// object assigned here.
		searchHistory = loadSearchHistory();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			label = bundle.getString(LABEL);
		}
		findViews();
		initResultList();
		setupHistoryList();
	}

	@Override
	protected void loadData() {
		
	}
	
	@Override
	public void onDestroy() {
		loadingDialog = null;
		// Removes the sticky String event that a successful search posted, matched against the
		// current keyword.
		EventBus.getDefault().removeStickyEvent(keyword);
		// History is persisted only here, so every term added while the screen is open is written
		// once, when it is destroyed.
		saveHistory(searchHistory);
		super.onDestroy();
	}

	private void findViews() {
		historyLayout = (LinearLayout) findViewById(R.id.ll_history);
		historyList = (ListView) findViewById(R.id.lv_history);
		closeView = (ImageView) findViewById(R.id.find_angel_close);
		closeView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish(false);
			}
		});
		searchEdit = (EditText) findViewById(R.id.find_angel_edit);
		findSureText = (TextView) findViewById(R.id.find_angel_find_sure);
		recyclerView = (RecyclerView) findViewById(R.id.recycle_search);
		tipText = (TextView) findViewById(R.id.find_angel_adapter_tishi);
		noDataText = (TextView) findViewById(R.id.find_angel_no_data);
		findSureText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				doSearch();
			}
		});

		// 设置监听
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Only the search action starts a search. Returning true consumes it, and other
				// actions fall through to default handling.
				if(i == EditorInfo.IME_ACTION_SEARCH){
					doSearch();
					return true;
				}
				return false;
			}
		});
	}
	
	private ArrayList<String> loadSearchHistory() {
		SPUtils sp = SPUtils.getInstance("sp_search_log");
		String val = sp.getString(historyKey, "");
		LogUtils.e(logTag, val);
		ArrayList<String> swipeRefresh = new ArrayList<String>();;
		// An absent value, a null parse or an empty list all give an empty list, so callers never
		// receive null.
		ArrayList<String> tempList = new Gson().fromJson(val,
				new TypeToken<ArrayList<String>>() {}.getType());
		if (tempList != null && tempList.size() != 0) {
			swipeRefresh.addAll(tempList);
		}
		return swipeRefresh;
	}
	private void loadLocation() {
		SPUtils sp = SPUtils.getInstance("");
		latitude = sp.getString("LATITUDE", "");
		longitude = sp.getString("LONGITUDE", "");
		
	}

	private void setupHistoryList() {
		// The first call builds the adapter and click handler. Later calls, such as after
		// clearing, only refresh it.
		if (historyAdapter == null) {
			historyAdapter = new HistoryAdapter(this, this.searchHistory);
			historyList.setAdapter(historyAdapter);
			historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					ArrayList <String> temp = historyAdapter.getHistory();
					// 点击最后一项清空历史记录
					if (i == temp.size()) {
						searchHistory.clear();
						setupHistoryList();
					} else {
						String text = temp.get(i);
						searchEdit.setText(text);
						searchEdit.setSelection(text.length());
						String keyword = searchEdit.getText().toString().trim();
						if (keyword.equals(FindAngelActivity.this.keyword)) {
							return;
						}
						FindAngelActivity.this.keyword = keyword;
						requestSearch(false, false);
					}

				}
			});
		} else {
			historyAdapter.notifyDataSetChanged();
		}
		// The panel is hidden when history is empty but is never shown again here. requestSearch
		// also hides it.
		if (searchHistory.size() < 1) {
			historyLayout.setVisibility(View.GONE);
		}
	}
	private void doSearch() {
		String keyword = searchEdit.getText().toString().trim();
		// Skips a repeat. After a successful search for "carp", pressing search with "carp " trims
		// to the same term and sends nothing.
		if (keyword.equals(this.keyword)) {
			return;
		}
		this.keyword = keyword;
		requestSearch(false, false);
	}
	
	
	/**
	 * Shows each history term plus a final clear-history row, reading the activity's own list.
	 */
	class HistoryAdapter extends BaseAdapter {
		Context context;
		ArrayList<String> history = new ArrayList<>();

		public HistoryAdapter(Context context, ArrayList<String> history) {
			super();
			this.context = context;
			this.history = history;
		}
		public ArrayList<String> getHistory() {
			return history;
		}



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
		public View getView(int i, View view, ViewGroup viewGroup) {
			// The last position has no term behind it, so it gets the delete layout instead of
			// reading history.
			if (i == getCount() - 1 ){
				View v = View.inflate(context, R.layout.history_item_delete, null);
				TextView textView = (TextView) v.findViewById(R.id.delete_histroty);
				return v;
			}
			View v = View.inflate(context, R.layout.history_item, null);
			String name = history.get(i);
			TextView angelName = (TextView) v.findViewById(R.id.angel_name);
			angelName.setText(name);

			return v;
		}
	}
	private void initResultList() {
		this.searchResults = new ArrayList<>();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		this.searchAdapter = new SearchAllAdapter(this, this.searchResults);
		recyclerView.setAdapter(searchAdapter);
	}
	private void requestSearch(final boolean showLoading, boolean isLoadMore) {
		// The dialog is created once and reused for every request.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.show(this, "");
		}
		loadingDialog.show();
		historyLayout.setVisibility(View.GONE);
		// The busy check and the later flag set happen under one lock, so only one request is
		// outstanding. A second call just closes the dialog it opened.
		synchronized (this) {
			if (this.searching) {
				if(loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				return;
			}
			// The term is captured now, so the callback records what was sent even if keyword
			// changes in the meantime.
			final String searched = keyword;
			DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
				@Override
				public void execute(JSONObject object) {
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					// Cleared first, so a new search is allowed whatever the outcome below.
					searching = false;
					if(object == null){
						keyword = "";
						Toast.makeText(FindAngelActivity.this,getString(R.string.error_net_msg),Toast.LENGTH_SHORT).show();
					} else {
						LogUtils.e("AngelsFragment",object.toString());
						try {
							// Only errcode "200" counts as success. Any other code shows errmsg
							// and empties keyword.
							if(object.get("errcode").toString().equals("200")){
								// 请求成功
								keyword = searched;
								if (!searchHistory.contains(searched)) {
									// New terms go to index 0, so the history lists the most
									// recent first. A repeated term keeps its old position.
									searchHistory.add(0, searched);
								}
								hideSoftKeyboard();
								SearchAllListBean angelListBean = new Gson().fromJson(object.toString(), SearchAllListBean.class);
								if (angelListBean != null) {
									recyclerView.setVisibility(View.VISIBLE);
									searchResults.clear();
									searchResults.add(angelListBean);
									// The empty tip appears only when every section is missing.
									// getFishing, getYujudian and getMall also count as empty with
									// size 0, while the other getters count only when null.
									if (angelListBean.getAsk() == null &&
											(angelListBean.getFishing() == null || angelListBean.getFishing().size() == 0)
											&&
										(angelListBean.getYujudian() == null || angelListBean.getYujudian().size() == 0)
											&&
										(angelListBean.getMall() == null || angelListBean.getMall().size() == 0)
											&&
											angelListBean.getClubnews() == null
											&&
											angelListBean.getQuanquan() == null
											&&
											angelListBean.getServices() == null
											&&
											angelListBean.getUser() == null) {

										tipText.setVisibility(View.VISIBLE);
										tipText.setText("没有您要找的信息哦~");
									} else {
										tipText.setVisibility(View.GONE);
									}
									// Posting as sticky lets subscribers that register later still
									// receive the term.
									EventBus.getDefault().postSticky(searched);
								} else {
									searchResults.clear();
									tipText.setVisibility(View.VISIBLE);
									tipText.setText("没有您要找的信息哦~");
								}
								searchAdapter.notifyDataSetChanged();
							}else{
								keyword = "";
								String errmsg = object.get("errmsg").toString();
								Toast.makeText(FindAngelActivity.this,getString(R.string.Login_failed) + errmsg, Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							// Lookup or parse errors are only logged. The dialog is already closed
							// and the list is left as it was.
							LogUtils.e(e.getLocalizedMessage());
						}
					}
				}
			};
			if (label.equals("")) {
				label = "";
			}
			String url = ApiUrls.getInstance().getSearchIndexUrl(this, AppUtils2.getAuthKey(), keyword, latitude, longitude);

			LogUtils.e(""+url);
			ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, callback, showLoading));
			// The busy flag is set only after sendRequest returns, still inside the lock.
			this.searching = true;
		}
		
	}
	private void showSoftKeyboard2(View view) {
		InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}
	/**
	 * Writes the list as a JSON string array to the store and key that loadSearchHistory parses
	 * with Gson. Order is kept, so the newest term stays first.
	 */
	private void saveHistory(ArrayList<String> history) {
		JSONArray jsonArray = new JSONArray();
		for (String str : history) {
			jsonArray.put(str);
		}
		String val = jsonArray.toString();

		SPUtils sp = SPUtils.getInstance("sp_search_log");
		sp.put(historyKey, val);
		LogUtils.e(logTag, "" + val);

	}
}
