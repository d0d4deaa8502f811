/*
 * Lets the user pick one or more report reasons from a list and submit them as a report. initView
 * reads ids from the launching Intent, fills the list from a string array, and wires the click
 * handlers. Tapping a row toggles its check image and records the row in two parallel lists. The
 * submit button joins the chosen reasons into a description, builds a report URL and sends it, and
 * dataCallback handles the reply. submitReport posts the same fields as form parameters through
 * PostJSONByVolley instead.
 */
package com.syrinor.app.ui.activity.circle;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.adapter.ReasonAdapter;
import com.syrinor.app.utils.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AngellShareReportActivity extends BaseActivity implements
										      	  View.OnClickListener{
	
	private TextView rightText;
	private RelativeLayout rightLayout;
	private TextView titleText;
	private ListView reportList;
	
	/**
	 * Holds the reasons in adapter order, so a list position indexes straight into it when
	 * building the description.
	 */
	private List<String> reportItems = new ArrayList<String>();
	private List<String> selectedReports = new ArrayList<String>();

	private String angelId = "";
	private String requestId = "";
	private String barId = "";
	private String msgList = "";
	private String infoType = "";

	/**
	 * Works in parallel with selectedViews: index i of both lists describes the same chosen row,
	 * so every add or remove must touch both at the same index.
	 */
	private List<Integer> selectedPositions = new ArrayList<Integer>();
	private List<ImageView> selectedViews = new ArrayList<>();

	private ReasonAdapter.OnReasonCheckListener adapterCallback;

	/**
	 * A null reply is ignored without feedback. errcode is compared through toString, so a numeric
	 * 200 and the string "200" both count as success. A missing errcode or errmsg key throws
	 * JSONException, which is only printed.
	 */
	DialogCallbackWrapper.DataCallback dataCallback = new DialogCallbackWrapper.DataCallback() {
		@Override
		public void execute(JSONObject jsonObj) {
			try {
				if(jsonObj != null){
					if(jsonObj.get("errcode").toString().equals("200")){
							finish();
							ToastUtils.showShort(getResources().getString(R.string.commit_succeed));

					}else {
						ToastUtils.showShort(jsonObj.get("errmsg").toString());
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_angell_share_report;
	}

	@Override
	protected void initView() {
		// Must run before initListeners, which attaches listeners to rightLayout and reportList
		// and needs both views already found.
		setupViews();
		initListeners();
		Intent intent = getIntent();
		// Missing extras come back null. Only barId is replaced with an empty string, since
		// PostJSONByVolley calls isEmpty() on it.
		angelId = intent.getStringExtra("Angelid");
		infoType = intent.getStringExtra("Infotype");
		msgList = intent.getStringExtra("Msglist");
		barId = intent.getStringExtra("Barid");
		if(barId == null)
		{
			barId = "";
		}
		String [] mReportReasons;
		// Example: with five reasons and isangle equal to "1", mCount drops to 4 and the loop
		// copies indices 0 through 3.
		mReportReasons = getResources().getStringArray(R.array.myreport);
		int mCount = mReportReasons.length;

		// the last reason is left out for angel users
		String token = SPUtils.getInstance().getString( "isangle", "");
		if(token.equals("1"))
			mCount --;

		for (int i = 0; i < mCount; i++) {
			reportItems.add(mReportReasons[i]);
		}
		
		ReasonAdapter adapter = new ReasonAdapter(this, reportItems);
		reportList.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
	}
	
	private void setupViews(){
		rightText = (TextView) findViewById(R.id.right_tv);
		rightLayout = (RelativeLayout) findViewById(R.id.right_layout);
		rightText.setText("提交");
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("举报");
		reportList = (ListView) findViewById(R.id.activity_angell_share_report_list);
	}
	
	private void initListeners(){
		rightLayout.setOnClickListener(this);
		reportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Membership is checked by the row's image view object, while removal below
				// matches by list position.
				ImageView imgCheck = (ImageView)view.findViewById(R.id.angel_report_adapter_img);
				imgCheck.setBackgroundResource(R.drawable.angell_share_report);
				if(!selectedViews.contains(imgCheck)){
					selectedViews.add(imgCheck);
					selectedPositions.add(position);
				}else{
					// already selected: deselect it
					for(int i = 0;i < selectedViews.size();i++){
						if(selectedPositions.get(i)== position ){
						imgCheck.setBackgroundColor(getResources().getColor(R.color.white));
						selectedViews.remove(i);
						selectedPositions.remove(i);
						}
					}					
				}		
			}

		});
	}

	/**
	 * Builds a new Volley queue for this one request, and each listener stops it once its single
	 * response arrives. Bodies that parse as JSON go to the callback. Unparsable bodies and
	 * network errors both reach the callback as null, so callers must handle null.
	 */
	public void PostJSONByVolley(final String url,final String AngellId, final String infotype, final String desc,final String barId, final String msglist,
								 final String mToken,final JsonCallback callback) {

		//新建Volley请求队列
		final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
		//新建StringRequest请求
		StringRequest stringRequest = new StringRequest(Request.Method.POST,url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						requestQueue.stop();
						try{
							final JSONObject jsonObj = new JSONObject(s);
							callback.execute(jsonObj);
						} catch (JSONException e) {
							e.printStackTrace();
							callback.execute(null);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				requestQueue.stop();
				//输出错误信息
				LogUtils.e("", "" + volleyError);
				callback.execute(null);
			}
		}){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				//重写getHeaders方法设置请求头
				Map<String,String> map=new HashMap<String, String>();
				// The header is the app version name plus the AppUtils2 string, separated by a
				// space.
				map.put("User-Agent","SyriNorApp/"+ AppUtils.getAppVersionName()
						+ " " + AppUtils2.getUserAgent());
				return map;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				//在这里设置需要post的参数
				Map<String, String> map = new HashMap<String, String>();
				map.put("auth_token",mToken);
				map.put("model","add");
				map.put("angel_id",AngellId);
				map.put("infotype",infotype);
				// desc and msglist pass through ApiUrls.urlEncode before going into the map, while
				// the other fields are sent as given.
				map.put("desc", ApiUrls.urlEncode(desc));
				map.put("mMsg_list",ApiUrls.urlEncode(msglist));
				if(barId.isEmpty())
				{
					map.put("bar_id","");
				}
				else
				{
					map.put("bar_id",barId);
				}
				return map;
			}
		};
		//将StringRequest添加到RequestQueue中
		requestQueue.add(stringRequest);

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.right_layout:
				// With nothing selected, only a prompt toast is shown and no request is sent.
				if(selectedPositions.size() == 0){
					ToastUtils.showShort(getResources().getString(R.string.please_select_report_content));
				}else{
					String desc;
					selectedReports.clear();
					// Reasons follow tap order, not list order. Example: tapping row 2 and then
					// row 0 yields the reasons at index 2 and index 0, in that order.
					for(int i = 0;i < selectedPositions.size();i++){
						selectedReports.add(reportItems.get(selectedPositions.get(i)));
					}
					// A fresh auth key is fetched on every submit and passed into the report URL
					// as requestId.
					requestId = AppUtils2.getAuthKey();
					// List.toString gives "[a, b]", so removing the brackets leaves "a, b". Any
					// brackets inside the reason text are removed as well.
					desc = selectedReports.toString().replace("[", "").replace("]", "");
					Log.i("aini", "mDesc"+desc);
					final String url = ApiUrls.getInstance().getReportAddUrl(this,requestId,angelId,infoType,desc,msgList,barId);
					// The reply reaches the shared dataCallback through DialogCallbackWrapper.
					ApiUrls.getInstance().sendRequest(this,url,new DialogCallbackWrapper(this, dataCallback, true));
				}
				break;
		}

	}


	/**
	 * Builds a local handler that behaves like the dataCallback field, then posts to the "reports"
	 * module URL. requestId is passed in the mToken slot, so it is sent as auth_token.
	 */
	private void submitReport(final String angelId,final String infoType,final String desc,final String barId,
							  final String msgList,final String requestId) {

		DialogCallbackWrapper.DataCallback dataCallback = new DialogCallbackWrapper.DataCallback() {
			@Override
			public void execute(JSONObject jsonObj) {
				try {
					if(jsonObj != null){
						if(jsonObj.get("errcode").toString().equals("200")){
							finish();
							ToastUtils.showShort(getResources().getString(R.string.commit_succeed));

						}else {
							ToastUtils.showShort(jsonObj.get("errmsg").toString());
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};

		PostJSONByVolley(ApiUrls.getInstance().getModuleUrl(this,"reports"),
				angelId,infoType,desc,barId,msgList,requestId,
				new  DialogCallbackWrapper(AngellShareReportActivity.this,
						dataCallback, false));

	}


}
