/*
 * Shows one question as a chat thread with its replies, and lets the current user post more
 * messages to it. The question either arrives serialized in the intent or is fetched by problemId;
 * bindProblem then builds the opening message, creates the adapter over the shared messages list,
 * loads a page of replies and restores any saved draft. Roles come from comparing myUserId, read
 * from SPUtils, with askUserId and answerUserId, and these comparisons choose the title, bubble
 * sides, which profile an avatar opens and whether the input bar is shown. Posts go out as a
 * Volley form POST, with commId choosing the infotype and comm_id, and the unsent input is saved
 * as a draft when the activity is destroyed.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.AnswerComment;
import com.syrinor.app.entity.AskQuestion;
import com.syrinor.app.entity.ChatMessageInfo;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.adapter.ChatRoomAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BuyFlagStore;
import com.syrinor.app.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the adapter's avatar listener in setupAdapter; the role fields below are filled by
 * readIntentExtras and bindProblem and read by the network callbacks.
 */
public class ChatRoomActivity extends BaseActivity implements ChatRoomAdapter.OnIconClickListener{
	
	private static final String TAG = "ChatRoomActivity";

	/**
	 * Intent extra keys read in readIntentExtras; PROBLEM_ID falls back to -1 when absent, which
	 * makes loadProblem return without a request.
	 */
	public static final String PROBLEM_ID = "PROBLEM_ID";
	public static final String IS_HUIDA = "is_huida";
	public static final String ANSWER_NICK_NAME = "ANSWER_NICK_NAME";
	public static final String ANSWER_USER_ID = "ANSWER_USER_ID"; //如果是追问，那么ANSWER_USER_ID是提问者自己
	/**
	 * Carries a serialized AskQuestion; when present, no network fetch for the question is made.
	 */
	public static final String JJPROBLEM = "JJPROBLEM";
	/**
	 * If this extra contains 追问, answerUserId is overwritten with myUserId.
	 */
	public static final String SUBTITLE = "SUBTITLE";

	private TextView titleView, nameView;

	// 回答消息的首页数据
	private AskQuestion problem;

	/**
	 * Shared with ChatRoomAdapter: bindProblem replaces it before the adapter is created, and
	 * after that replies and sent messages are only appended, so the adapter keeps seeing the same
	 * instance.
	 */
	private List<ChatMessageInfo> messages = new ArrayList<>();
	private ChatRoomAdapter adapter;
	private ListView chatListView;
	protected EaseChatInputMenu inputMenu;
	/**
	 * Next page to request; after each successful load it becomes the server's pageindex plus one,
	 * while pageSize 50 is sent as the page size.
	 */
	private int pageIndex = 1;
	private int pageSize = 50;
	/**
	 * Set once a reply request is sent and cleared when its callback runs, so a loadReplies call
	 * in between returns at once.
	 */
	private boolean loading = false;
	private List<ChatMessageInfo> newMessages;
	/**
	 * -1 until a comment id is known, either from the first loaded reply or from the comm_id
	 * returned by the first successful post; it decides the infotype and comm_id of every later
	 * post.
	 */
	private int commId = -1;
	private int answerUserId;
	private String answerNickName;
	private String subtitle;
	/**
	 * Set by the input menu's anonymous toggle and read into is_privacy when a post's form body is
	 * built.
	 */
	private boolean anonymous = false;
	private String nickname;
	private int askUserId;
	private int problemId;
	/**
	 * 1 means the question was posted anonymously; copied from the problem in bindProblem.
	 */
	private int isPrivacy;
	/**
	 * -1 when SPUtils holds no userId, so role checks match only if askUserId or answerUserId is
	 * also -1.
	 */
	private int myUserId;

	/**
	 * True from enqueueing a post until its callback runs; onSendMessage and sendMessage both
	 * check it, so only one post is pending at a time.
	 */
	private boolean sending = false;

	private RequestQueue volleyQueue;

	/**
	 * 24*3600 = 86400 seconds, passed to BuyFlagStore as the draft's expiry.
	 */
	private int draftExpireSeconds = 24*3600; // 草稿过期时间秒
	/**
	 * Hides the soft keyboard for the window that v belongs to, but only when the input method
	 * manager reports itself active.
	 */
	public static void HideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
				INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
		
	}
	/**
	 * Posts a form to url and gives the callback a JSONObject on success, or null when the body is
	 * not valid JSON or Volley reports an error, so every callback must handle null.
	 */
	public void PostJSONByVolley(String url, final String ask_id, final String comm_id, final String infoType, final String content, final String sound, final JsonCallback callback) {
		// The activity keeps one Volley request queue, created on first use.
		if (volleyQueue == null) {
			volleyQueue = Volley.newRequestQueue(getApplicationContext());
		}
		final RequestQueue requestQueue = volleyQueue;
		StringRequest stringRequest = new StringRequest(Request.Method.POST,url,new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JSONObject jsonObject1 = null;
				try {
					jsonObject1 = new JSONObject(response);
					callback.execute(jsonObject1);
				} catch (JSONException e) {
					e.printStackTrace();
					callback.execute(null);
				}
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.e("", ""+error);
				callback.execute(null);
			}
		}){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("User-Agent", "SyriNorApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent());
				return params;
			}
			/*在这里设置需要发送的参数*/
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				String urlComm_id = comm_id.isEmpty() ? "" : comm_id;
				String urlInfoType = infoType.isEmpty() ? "" : infoType;
				String urlSound = sound.isEmpty() ? "" : sound;
				String urlContent = content.isEmpty() ? "" : content;
				Map<String, String> map = new HashMap<String, String>();
				String phone = AppUtils2.getAuthKey();
				map.put("model", "addcomment");
				map.put("auth_token", phone );
				map.put("ask_id", ask_id);
				map.put("comm_id", urlComm_id);
				map.put("infotype", urlInfoType);
				map.put("is_privacy", anonymous?"1":"0");
				map.put("sound", urlSound);
				map.put("content", ApiUrls.urlEncode(urlContent));

				return map;

			}
		};
		requestQueue.add(stringRequest);

	}
@Override
public void initView() {
		
		//获取输入栏
		inputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
		// The input menu gets a single emoji group built from JJDefaultEmojiconDatas.
		List<EaseEmojiconGroupEntity> entities = new ArrayList<>();
		entities.add(new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays.asList(JJDefaultEmojiconDatas.getData(this))));
		inputMenu.init(entities);
		inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
			
			@Override
			public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
				return false;
			}
			
			@Override
			public void onNimingClicked(boolean anony) {
				anonymous = anony;
			}
			
			// Empty input is ignored, and so is any send made while an earlier post is still
			// pending.
			@Override
			public void onSendMessage(String content) {
				if(!content.isEmpty() && !sending)
					sendMessage(content);
			}
			
			@Override
			public void onBigExpressionClicked(EaseEmojicon emojicon) {
				
			}
		});
	    inputMenu.getPrimaryMenu().jjHideSm(true);
		titleView = (TextView) findViewById(R.id.title);

		//获取ListView
		chatListView = (ListView) findViewById(R.id.chat_room_list);

		// Touching the message list closes the keyboard and the extended menu; returning false
		// leaves the touch to the list, so it still scrolls.
		chatListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSoftKeyboard();
				inputMenu.hideExtendMenuContainer();
				return false;
			}
		});

		// Runs last because bindProblem can run straight from here and needs titleView,
		// chatListView and inputMenu already looked up.
		readIntentExtras();
		
	}
	
	
	/**
	 * The activity finishes only when the input menu's onBackPressed returns true; otherwise
	 * nothing else happens, since super is never called.
	 */
	@Override
	public void onBackPressed() {
		if (inputMenu.onBackPressed()){
			finish();
		}
	}
	
	@Override
	public void onDestroy() {
		// Saved before super.onDestroy, while the edit text still holds the typed input.
		saveDraft();
		if (volleyQueue != null) {
			// The queue exists only if a post was made, hence the null check.
			volleyQueue.stop();
		}
		super.onDestroy();
	}
	
	/**
	 * Avatar clicks open FisherDetailActivity, with the target chosen by role: the asker always
	 * sees the answerer, the answerer sees the asker unless the question is anonymous, and anyone
	 * else sees the clicked user unless that user is the anonymous asker. When answerUserId equals
	 * askUserId and neither is the current user, the click does nothing.
	 */
	@Override
	public void onIconClickLis(ChatMessageInfo message) {
		
		// A message flagged private is refused before any role check.
		if(message.is_privacy()) {
			ToastUtils.showShort("不能查看匿名用户的资料");
			return;
		}
		 int userid = message.getUserid();
		Bundle bundle = new Bundle();
		// The tapped message's userid is not used in this branch; answerUserId is opened whichever
		// avatar was tapped.
		if (askUserId == myUserId) {
			// 整个会话围绕的是当前用户的提问，此时点击的头像
			// 显示answerUserId的详细信息
			bundle.putString("userid", answerUserId + "");
			openFisherDetail(bundle);

		} else if (answerUserId == myUserId) {
			// 整个会话围绕的是answerUserId的回答，此时回答者是当前用户
			if (isPrivacy == 1) {
				Toast.makeText(this, "不能查看匿名提问者详情", Toast.LENGTH_SHORT).show();
			} else {
				bundle.putString("userid", askUserId + "");
				openFisherDetail(bundle);
			}
		} else if (answerUserId != askUserId) {
			// 当前用户既不是提问者也不是回答者，显示所点击用户的详细信息
       if(isPrivacy==1){
	    if (askUserId==userid){
	    	Toast.makeText(this, "不能查看匿名提问者详情", Toast.LENGTH_SHORT).show();
	    	
	    }else{
	    	
	    	bundle.putString("userid", userid + "");
	    	openFisherDetail(bundle);
	    }
	}else{
		bundle.putString("userid", userid + "");
		openFisherDetail(bundle);
	}
		}
		
		
	}

	/**
	 * Requests one page of replies for answerUserId on problemId and appends the converted
	 * messages to the shared list.
	 */
	private void loadReplies() {

		if (loading) {
			return;
		}
		DialogCallbackWrapper.DataCallback callbackGetList = new DialogCallbackWrapper.DataCallback(){

			@Override
			public void execute(JSONObject jsonObject) {
				// Cleared before anything else, so any response, even a null one, allows the next
				// load.
				loading = false;
				LogUtils.e(TAG, "getList=" +jsonObject);
				if (jsonObject != null) {

					try {
						String err = jsonObject.get("errcode").toString();
						if (err.equals("200")) {
							String list = jsonObject.get("list").toString();
							// This local string hides the field of the same name, hence
							// ChatRoomActivity.this.pageIndex below.
							String pageIndex = jsonObject.get("pageindex").toString();
							Gson gson = new Gson();

							List<AnswerComment> comments = gson.fromJson(list, new TypeToken<List<AnswerComment>>() {}.getType());
							if (comments != null && comments.size() >= 1) {
								newMessages = convertReplies(comments);

								// For example, the server returns pageindex "1", so the next
								// request asks for page 2.
								ChatRoomActivity.this.pageIndex = Integer.parseInt(pageIndex) + 1;
								messages.addAll(newMessages);
								adapter.notifyDataSetChanged();
							}
							// Only the asker or the answerer has the input bar made visible; for
							// anyone else its visibility is left as it was.
							if (askUserId == myUserId) {
								inputMenu.setVisibility(View.VISIBLE);
							} else if(answerUserId == myUserId){
                                inputMenu.setVisibility(View.VISIBLE);
                            }
						} else if (!err.equals("401")) {
							String errmsg = jsonObject.get("errmsg").toString();
							Toast.makeText(ChatRoomActivity.this, errmsg, Toast.LENGTH_SHORT).show();

						}
						
					} catch (Exception e) {
						LogUtils.e(TAG, e);
						ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
					}
				}
			}
		};
		// With no connection, loading stays false and only a toast is shown.
		if (NetworkUtils.isConnected()) {
			String auth_token = "";
			// A logged-out user sends an empty auth_token.
			if (UserSession.getInstance().isLoggedIn()) {
				auth_token = AppUtils2.getAuthKey();
			}
			String url = ApiUrls.getInstance().getRealListUrl(this, auth_token, "" + pageSize, "" + pageIndex, "" + answerUserId, "" + problemId);
			ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, callbackGetList, true));

			loading = true;
		} else {
			ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
		}
	}

	/**
	 * The draft key is the auth key followed by the asker's userid, the same key saveDraft writes.
	 */
	private void restoreDraft() {
		String s1 = AppUtils2.getAuthKey();
		s1 += "" + problem.getUserid();
		String t = BuyFlagStore.getInstance(this).getDraft(s1);
		if(!TextUtils.isEmpty(t)) {
			// Emoji codes in the draft become image spans sized at 1.5 times the edit text's text
			// size; setTextKeepState keeps the current cursor position.
			Spannable spannable = EaseSmileUtils.getSmiledText(this, t,
					(int) (inputMenu.getPrimaryMenu().getEditText().getTextSize() * 1.5));
			inputMenu.getPrimaryMenu().getEditText().setTextKeepState(spannable, TextView.BufferType.SPANNABLE);
		}

	}

	/**
	 * Fetches the question by problemId when none came in the intent; on errcode 200 it parses the
	 * info object and continues through bindProblem.
	 */
	private void loadProblem() {
		DialogCallbackWrapper.DataCallback callbackGetInfo = new DialogCallbackWrapper.DataCallback(){

			@Override
			public void execute(JSONObject jsonObject) {

				LogUtils.e(TAG, "getProbInfo=" +jsonObject);
				if (jsonObject != null) {
					
					try {
						String err = jsonObject.get("errcode").toString();
						if (err.equals("200")) {
							String info = jsonObject.get("info").toString();
							Gson gson = new Gson();
							problem = gson.fromJson(info, AskQuestion.class);
							bindProblem();
							
						} else {
							String errmsg = jsonObject.get("errmsg").toString();
							Toast.makeText(ChatRoomActivity.this, errmsg, Toast.LENGTH_SHORT).show();
							
						}
					
					} catch (Exception e) {
						LogUtils.e(TAG, e);
						ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
					}
					
				}
			}
		};
		
		// -1 is readIntentExtras' default when no PROBLEM_ID extra was given, so nothing is
		// fetched and bindProblem never runs.
		if (problemId == -1) {
			return;
		}
		
		if (NetworkUtils.isConnected()) {
			String auth_token = "";
			auth_token = AppUtils2.getAuthKey();
			String url = ApiUrls.getInstance().getViewUrl(this, auth_token, "" + problemId);
			ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, callbackGetInfo, false));
		} else {
			ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
		}
	}
	
	/**
	 * Binds to whatever list messages holds now, so it has to run after bindProblem replaces that
	 * list.
	 */
	private void setupAdapter() {
		adapter = new ChatRoomAdapter(activity, messages, problem);
		adapter.setListener(this);
		chatListView.setAdapter(adapter);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.chat_room_activity;
	}

	@Override
	protected void loadData() {

	}

	/**
	 * Works out myUserId from the stored userId string, reads the intent extras, then either binds
	 * the question right away or fetches it.
	 */
	private void readIntentExtras() {
		
		// 初始化myUserId
		String uid = SPUtils.getInstance().getString("userId");
		if (TextUtils.isEmpty(uid)) {
			myUserId = -1;
		} else {
			myUserId = Integer.parseInt(uid);
		}
		
		// 获取Intent传过来的数据
		Bundle data = getIntent().getExtras();

		problem = (AskQuestion) data.getSerializable(JJPROBLEM);
		answerNickName = data.getString(ANSWER_NICK_NAME);
		// getInt returns 0 when ANSWER_USER_ID is missing.
		answerUserId = data.getInt(ANSWER_USER_ID);
		problemId = data.getInt(PROBLEM_ID, -1);
		subtitle = data.getString(SUBTITLE);
		int is_Huida = data.getInt(IS_HUIDA, 0);
		// A subtitle containing 追问 makes the current user the answerer for every later role check,
		// unless they are also the asker, which is checked first.
		if (!TextUtils.isEmpty(subtitle))
			if (subtitle.contains("追问"))
				answerUserId = myUserId;

		if (problem != null) {
			
			bindProblem();
			
		} else {
			
			// 根据qid 异步获取问题对象
			loadProblem();
		}
	}
	
	/**
	 * Copies the asker id, nickname and privacy from the question, rebuilds the message list, sets
	 * the title by role, then creates the adapter, loads replies and restores the draft, in that
	 * order. For example, a current user answering an anonymous question sees the title 匿名用户的需求.
	 */
	private void bindProblem() {
		
		if (problem == null) {
			return;
		}
		
		nickname = problem.getNickname();
		askUserId = problem.getUserid();
		isPrivacy = problem.getIs_privacy();
		// A fresh list replaces messages here, dropping earlier content; setupAdapter below binds
		// to this one.
		messages = buildMessagesFromProblem(problem);

		if (askUserId == myUserId) {
			titleView.setText(answerNickName + "的帮助");
			
		} else if (answerUserId == myUserId) {
			if (isPrivacy == 1) {
				titleView.setText("匿名用户的需求");
			} else {
				titleView.setText(nickname + "的需求");
			}
			
		} else if (answerUserId != askUserId) {
			titleView.setText(answerNickName + "的帮助");
			
		}
		
		setupAdapter();
		loadReplies();
		restoreDraft();
	}
	
	private void saveDraft() {
		// save the unsent input as a draft for this question
		String auth_key = AppUtils2.getAuthKey();
		int uid = -1;

		// With no question loaded there is no userid to key the draft by, so nothing is saved.
		if (problem == null)
			return;
		try {
			uid = problem.getUserid();
			if (uid == -1) {
				return;
			}
		} catch (Exception ignored) {
			return;
		}
		// Same key format as restoreDraft: auth key followed by the asker's userid.
		String s1 = auth_key + String.valueOf(uid);
		String draft = inputMenu.getPrimaryMenu().getEditText().getText().toString().trim();
		BuyFlagStore st = BuyFlagStore.getInstance(this);
		// Trimmed, non-empty input is saved with draftExpireSeconds; empty input removes any older
		// draft under this key so it is not restored on the next visit.
		if(!TextUtils.isEmpty(draft)) {

			st.saveDraft(s1, draft, draftExpireSeconds);
		}else{
			st.removeDraft(s1);
		}
	}
	
	/**
	 * Adds a sent text as a type 4 bubble with the stored headimage; is_ask is true only when the
	 * current user asked the question. Callers notify the adapter afterwards.
	 */
	private void appendLocalMessage(String content) {
		ChatMessageInfo message = new ChatMessageInfo();

		if(askUserId == myUserId){
			message.setType(4);
			message.setValue(content);
			message.setIs_ask(true);
			message.setHeadurl(SPUtils.getInstance().getString("headimage"));
		}else{
			message.setType(4);
			message.setValue(content);
			message.setHeadurl(SPUtils.getInstance().getString("headimage"));
		}
		
		messages.add(message);
		
	}
	
	/**
	 * Turns the question into the thread's opening entry; the returned list holds a single
	 * message, typed 4, or 6 when the question has a non-empty sound, if the current user asked
	 * it, and 1 or 3 otherwise.
	 */
	private List<ChatMessageInfo> buildMessagesFromProblem(AskQuestion p) {
		
		List<ChatMessageInfo> list = new ArrayList<>();
		for (int i = 0; i < 1; i++) {
			ChatMessageInfo info = new ChatMessageInfo();
			info.setUserid(p.getUserid());
			info.setIs_ask(true);
			info.setHeadurl(p.getHeadimg());
			// Privacy is carried over only for other people's questions; the current user's own
			// question is never marked private.
			if(p.getUserid()==myUserId){
				info.setType(4);
				info.setIs_privacy(false);
			}else{
				info.setType(1);
				if(p.getIs_privacy()==1){
					info.setIs_privacy(true);
				}else{
					info.setIs_privacy(false);
				}

			}

			if (i == 0) {
				if(p.getSound()!= null && !p.getSound().isEmpty()){
					info.setType(p.getUserid()==myUserId?6:3);
					info.setValue(p.getContent());
				}else{
					info.setType(p.getUserid()==myUserId?4:1);
					info.setValue(p.getContent());
				}

				list.add(info);
			} else {
				info.setType(p.getUserid()==myUserId?5:2);
				for (int j = 0; j < p.getPhotolist().size(); j++) {
					ChatMessageInfo info2 = new ChatMessageInfo();
					info2.setUserid(p.getUserid());
					info2.setIs_ask(true);
					info2.setHeadurl(p.getHeadimg());
					info2.setType(info.getType());
					info2.setIs_privacy(info.is_privacy());
					info2.setImgurl(p.getPhotolist().get(j));
					list.add(info2);
				}

			}
		}
		return list;
	}

	/**
	 * Opens the profile screen with a slide transition; a null bundle starts nothing.
	 */
	private void openFisherDetail(Bundle bundle) {
		Intent intent = new Intent(this, FisherDetailActivity.class);
		if (bundle != null) {
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
		}
	}

	/**
	 * Posts content to the question. Without a known commId it sends infotype 1 and an empty
	 * comm_id, otherwise infotype 3 with commId: for example, with no replies loaded the server
	 * answers comm_id 57, and the next post sends infotype 3 with comm_id 57.
	 */
	private void sendMessage(final String content) {
		if (sending) return;
		DialogCallbackWrapper.DataCallback callbackZhuiwen = new DialogCallbackWrapper.DataCallback(){

			@Override
			public void execute(JSONObject jsonObject) {
				LogUtils.e("sendMessage", "zhuiwen.jsonObject="+jsonObject);
				// Reset for every response, including the null from a failed request, so the user
				// can send again; the anonymous toggle is re-enabled as well.
				sending = false;
				//允许匿名点击
				inputMenu.getPrimaryMenu().getNimingTv().setClickable(true);
				if (jsonObject != null) {
					try {
						String err = jsonObject.get("errcode").toString();
						if (err.equals("200")) {
							// Only a successful post clears the input and is shown locally; a
							// rejected one keeps the text and shows errmsg.
							inputMenu.getPrimaryMenu().getEditText().setText("");
							if (commId == -1) {
								String comm_id = jsonObject.get("comm_id").toString();
								commId = Integer.parseInt(comm_id);
							}
							appendLocalMessage(content);
							adapter.notifyDataSetChanged();
							//禁止匿名点击
							inputMenu.getPrimaryMenu().getNimingTv().setClickable(false);
						} else {
							String errmsg = jsonObject.get("errmsg").toString();
							Toast.makeText(ChatRoomActivity.this, errmsg, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception ig) {
						LogUtils.e("zhuiwen", ig.getLocalizedMessage());
					}
				}
			}
		};
		if (NetworkUtils.isConnected()) {
			//禁止匿名点击
			inputMenu.getPrimaryMenu().getNimingTv().setClickable(false);
			String url = ApiUrls.getInstance().getQuanUrl(this);
			PostJSONByVolley(url, ""+problemId, commId == -1 ? "" : "" + commId, commId == -1 ? "1" : "3", content, "", new DialogCallbackWrapper(this, callbackZhuiwen, false));
			// Set only after enqueueing; with no connection it stays false.
			sending = true;
		} else {
			ToastUtils.showShort(getResources().getString(R.string.error_net_msg));
		}
	}


	/**
	 * Maps server replies to chat bubbles: the first reply supplies commId if none is known, the
	 * current user's replies become types 4, 6 or 5 (text, sound, image) and others' become 1, 3
	 * or 2, with sound checked before image. An empty list gives null.
	 */
	private List<ChatMessageInfo> convertReplies(List<AnswerComment> replies) {
		if (replies.size() < 1) {
			return null;
		}

		List<ChatMessageInfo> list = new ArrayList<>();
		for (int i = 0; i < replies.size(); i++) {
			ChatMessageInfo info = new ChatMessageInfo();
			AnswerComment c = replies.get(i);
			if (i == 0 && commId == -1) {
				commId = c.getId();
			}
			info.setHeadurl(c.getHeadimg());
			info.setValue(c.getContent());
			if (c.getIs_privacy() == 1){
				info.setIs_privacy(true);
			}else{
				info.setIs_privacy(false);
			}


			// The current user asked: their replies go on the asker side and everyone else's on
			// the other side.
			if(askUserId == myUserId){


				int userid = c.getUserid();
				if(userid == myUserId){

					info.setIs_ask(true);
					info.setType(4);
					if(c.getSound()!=null && !c.getSound().isEmpty()) {


						info.setType(6);
						info.setSounds(c.getSound());
						list.add(info);

						//音频
						continue;
					}else if(c.getImgUrl() != null && !c.getImgUrl().isEmpty()){
						//图片
						info.setType(5);
						info.setImgurl(c.getImgUrl());
						list.add(info);
						// continue skips the toggle update below, which only text replies reach.
						continue;
					}else{
						list.add(info);
					}

				}else{

					info.setIs_ask(false);
					info.setUserid(userid);
					info.setType(1);

					if(c.getSound()!=null && !c.getSound().isEmpty()) {

						info.setType(3);
						info.setSounds(c.getSound());
						list.add(info);
						continue;

					}else if(c.getImgUrl() != null && !c.getImgUrl().isEmpty()){

						info.setType(2);
						info.setImgurl(c.getImgUrl());
						list.add(info);
						continue;

					}else{

						list.add(info);

					}
				}
				// 仅文字消息更新匿名按钮状态
				if(problem.getIs_privacy() == 1){
					// The toggle's look follows the question's privacy, not the reply's, and the
					// toggle is then made unclickable.
					inputMenu.getPrimaryMenu().setNimingDrawb(true);
				}else{
					inputMenu.getPrimaryMenu().setNimingDrawb(false);
				}
				inputMenu.getPrimaryMenu().getNimingTv().setClickable(false);
			}else{


				// The current user did not ask: their own replies go on the non-asker side, and
				// only their text replies set the toggle from that reply's own privacy and make it
				// unclickable.
				int userid = c.getUserid();

				if(userid == myUserId){
					info.setIs_ask(false);
					info.setType(4);
					if(c.getSound()!=null && !c.getSound().isEmpty()) {


						info.setType(6);
						info.setSounds(c.getSound());
						list.add(info);

						//音频
					}else if(c.getImgUrl() != null && !c.getImgUrl().isEmpty()){
						//图片
						info.setType(5);
						info.setImgurl(c.getImgUrl());
						list.add(info);
					}else{
						list.add(info);
						if(info.is_privacy() == true){
							inputMenu.getPrimaryMenu().setNimingDrawb(true);
						}else{
							inputMenu.getPrimaryMenu().setNimingDrawb(false);
						}
						inputMenu.getPrimaryMenu().getNimingTv().setClickable(false);
					}


				}else{

					// The answerer's replies keep their own privacy flag; any other sender is
					// shown on the asker side and takes the question's isPrivacy instead.
					if(answerUserId == userid){

						info.setIs_ask(false);

					}else{
						info.setIs_ask(true);
						if (isPrivacy == 1){
							info.setIs_privacy(true);
						}else{
							info.setIs_privacy(false);
						}


					}
					info.setUserid(userid);
					info.setType(1);

					if(c.getSound()!=null && !c.getSound().isEmpty()) {

						info.setType(3);
						info.setSounds(c.getSound());
						list.add(info);

					}else if(c.getImgUrl() != null && !c.getImgUrl().isEmpty()){

						info.setType(2);
						info.setImgurl(c.getImgUrl());
						list.add(info);

					}else{

						list.add(info);

					}
				}

			}
		}
		return list;
	}


}
