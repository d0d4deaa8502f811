/*
 * Builds and sends a post made of text, either several images or one video, an optional reward
 * amount, a topic, a field, a team and a location. Picked media live in the picture adapter. On
 * publish they are copied into picList and images are compressed on a background thread.
 * messageHandler then uploads the items one at a time through OSSFileUtils: message 5 starts the
 * chain, message 1 advances it, and at the end submitDynamic posts the form with Volley. The form
 * state is saved as JSON in SharedPreferences every 10 seconds and on destroy, and restored at
 * start wherever the arguments left it unset.
 */
package com.syrinor.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.entity.TopicPost;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.FieldSearchListActivity;
import com.syrinor.app.ui.activity.NearbyLocationActivity;
import com.syrinor.app.ui.activity.SelectTopicActivity;
import com.syrinor.app.ui.activity.VideoRecoderActivity;
import com.syrinor.app.ui.activity.VipRechargeCenterActivity;
import com.syrinor.app.ui.activity.team.TeamDynamicConnectListActivity;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.widget.dialog.ConfirmDialog;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishDynamicFragment extends  MVPBaseFragment {

	@BindView(R.id.recycle_picture)
	RecyclerView mRecyclePicture;
	@BindView(R.id.new_publish_emji)
	FrameLayout mFacelist;
	@BindView(R.id.et_publish_topic_content)
	EditText mEtContent;
	@BindView(R.id.et_reward_coin)
	EditText mEtCoin;
	
	
	@BindView(R.id.scroll_view)
	NestedScrollView mScrollView;

	@BindView(R.id.topic_emoji)
	ImageView mTopicEmoji;


	@BindView(R.id.tv_sync_topic)
	TextView mTvSyncCircleTitle;

	@BindView(R.id.tv_sync_field)
	TextView mTvSyncField;
	@BindView(R.id.sc_syn_fishfield)
	SwitchCompat mScSynFishfield;

	@BindView(R.id.tv_hint_pic)
	TextView mTvHintPic;
	@BindView(R.id.tv_location)
	TextView mTvLocation;


	@BindView(R.id.tv_topic_hint)
	TextView mTvTopicHint;
	@BindView(R.id.tv_sync_team)
	TextView mTvSyncTeam;
	@BindView(R.id.sc_syn_team)
	SwitchCompat mScSynTeam;
	@BindView(R.id.view_line_team)
	View mViewLineTeam;
	@BindView(R.id.ll_syn_team)
	LinearLayout mLlTeamContainer;
	@BindView(R.id.ll_syn_fishfield)
	LinearLayout mLlSynFishfield;
	@BindView(R.id.ib_anonymous)
	ImageButton mIbAnonymous;
	@BindView(R.id.ib_pk)
	ImageButton mIbPk;
	@BindView(R.id.ll_location)
	LinearLayout mLlLocation;


	/**
	 * Set when a file upload starts and cleared when it finishes or fails; publish refuses to
	 * start a new run while it is set.
	 */
	private boolean uploading = false;
	private LoadingDialog loadingDialog;
	private PublishPicAdapter photoAdapter;
	
	/**
	 * totalPicCount is the adapter item count when publishing began; currentPicIndex is the
	 * picList position now uploading, advanced by message 1.
	 */
	private int totalPicCount, currentPicIndex;

	/**
	 * Package-private, like mFacelist, because ShowFacePanelTask reads both fields to show the
	 * emoji panel.
	 */
	EaseEmojiconMenu emojiMenu;
	
	private File cameraFile , tempFile;
	private Uri cameraUri;
	/**
	 * Request codes that onActivityResult switches on; the location picker uses the literal 0 and
	 * the VIP screen uses 1.
	 */
	private static final int REQUEST_PICK_IMAGE = 10;
	private static final int REQUEST_TAKE_PHOTO = 11;
	private static final int REQUEST_SELECT_TOPIC = 12;
	private static final int REQUEST_SELECT_FIELD = 13;
	private static final int REQUEST_SELECT_TEAM = 14;

	private static final int REQUEST_PICK_VIDEO = 15;
	private static final int REQUEST_RECORD_VIDEO = 16;


	/**
	 * Working upload queue: publish fills it from the adapter, message 5 replaces it with the
	 * compressed copies, and uploadNextPic reads it at currentPicIndex.
	 */
	private List<FileUploadPair> picList = new ArrayList<>();
	private String uploadName;	
	private String picPath;
	private boolean isVideoMode ; //是否为视频模式， 上传视频的时候 只能同时上传 一个 视频  , 即 和图片不能 同时上传 

	
	/**
	 * Cleared after a successful post so that neither the periodic save nor onDestroy writes the
	 * draft back after it was emptied.
	 */
	private boolean draftEnabled = true;
	private String pendingStr;

	private int  topicId;
	private int topicType;
	private int fieldId;
	private String topicTitle;
	private String fieldTitle;

	/**
	 * Runs the upload chain on the looper of the thread that builds the fragment. Message 5, sent
	 * once compression ends, restarts at the first item. Message 1, sent after each finished
	 * upload, moves to the next item or submits.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

				case 1:
					// Example with 3 items: the upload at index 0 finishes and 0+1 != 3, so the
					// index becomes 1. After index 1 it becomes 2. After index 2, 2+1 == 3, so the
					// post is submitted.
					if ((currentPicIndex + 1) != totalPicCount) { 
						//图片未全部上传完成跳回去上传第 currentPicIndex
						currentPicIndex++;
						if (loadingDialog != null) {
							// Total comes first, so with 3 items the dialog shows "3/1" and then
							// "3/2".
							loadingDialog.setMessage(totalPicCount + "/" +currentPicIndex);
						}
						uploadNextPic();
						
					} else {
						//图片全部上传完成
						submitDynamic();
					}
					break;
				case 5:
					
					// Compression can take a while, so connectivity is checked again; without a
					// network the dialog closes and nothing is uploaded.
					if (!NetworkUtils.isConnected()) {
						ToastUtils.showShort(R.string.error_net_msg);
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}						
						return ;
					}

					// In video mode msg.obj is null; uploadNextPic takes the video from the
					// adapter, so picList is left untouched.
					if(!isVideoMode){
						//不是 视频模式  , 则 图片 再次全部添加进入队列
						ArrayList<FileUploadPair> pairs = (ArrayList<FileUploadPair>) msg.obj;

						picList.clear();
						picList.addAll(pairs);
					}

					currentPicIndex = 0;
					//开始逐个上传照片
					uploadNextPic();
					break;
			}
		}
	};

	/**
	 * Blocks a second POST while one is in flight; reset on any non-200 result so the user can
	 * retry.
	 */
	boolean submitting;
	private boolean anonymous,pkMode;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_publish_dynamic;
	}

	/**
	 * Sticky, so a matching event posted before register in initView is still delivered at
	 * registration; any other string is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
	public void eventbus(KeyValueHolder keyValue ){
		if(keyValue == null || TextUtils.isEmpty(keyValue.mStr)){
			return;
		}
		if("PUBLISH_DYANMIC_COMMON".equals(keyValue.mStr)){
			publish();
		}
	}

	
	/**
	 * The order matters. Arguments are read before restoreDraft so the draft only fills what they
	 * left empty. The adapter is created before restoreDraft, which loads media into it. The
	 * switch listeners are attached after restoreDraft, so restoring the switch states does not
	 * open pickers.
	 */
	@Override
	protected void initView() {
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		} 
		readArguments();
		initPicList();
		restoreDraft();
		initSyncListeners();
		initEmojiMenu();
		startDelayedSave();

		// Request code 0 routes the chosen address and coordinates back to the location case in
		// onActivityResult.
		mLlLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent locationIntent = new Intent(activity, NearbyLocationActivity.class);
				startActivityForResult(locationIntent, 0);
				smoothEntry();
			}
		});

		String temp = "上传图片或者上传视频";
		String temp2 = "(二者不能同时进行)";
		SpannableStringBuilder spanCicle = new SpanUtils().append(temp)
				.setForegroundColor(getResources().getColor(R.color.color_title))
				.append(temp2)
				.setForegroundColor(getResources().getColor(R.color.color_desc))
				.create();
		mTvHintPic.setText(spanCicle);
		mIbAnonymous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggled state is saved in the draft and sent as is_privacy "1" or "0".
				anonymous = !anonymous;
				if(anonymous){
					mIbAnonymous.setImageResource(R.drawable.anonymous_select);
				}else{
					mIbAnonymous.setImageResource(R.drawable.anonymous_normal);
				}
			}
		});
		mIbPk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggled state is saved in the draft and sent as is_debate "1" or "0".
				pkMode = !pkMode;
				if (pkMode) {
					mIbPk.setImageResource(R.drawable.pk_select);
				} else {
					mIbPk.setImageResource(R.drawable.pk_normal);
				}
			}
		});
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_PICK_IMAGE:
			if (data == null) {
				return ;
			}
			List<Uri> paths = Matisse.obtainResult(data);


			if(paths == null || paths.size() == 0){
				return ;
			}
			
			// Images and a video never mix, so an earlier video is dropped before images are
			// added.
			if (isVideoMode) { //如果之前是选中过视频的，清理掉视频
				photoAdapter.clearItems();
			}
			// The counter makes names picked in one batch distinct: with timestamp T, the first
			// new image is "T1.jpg" and the second is "T2.jpg".
			int count = 0;
			
			isVideoMode = false;
			for(Uri uri : paths){
				String localPath = AppUtils2.getPathFromUri(activity, uri);
				// Images whose local path is already in the adapter are skipped, so picking the
				// same image twice adds it once.
				if(photoAdapter.getLocalFiles(photoAdapter.getData()).contains(localPath)){
					continue;
				}else{
					count++;
					uploadName = "" + OSSFileUtils.getCurrentTimestamp() +count+ ".jpg";
					FileUploadPair fileUploadPair = new FileUploadPair(localPath, uploadName);
					photoAdapter.addItem(fileUploadPair);
				}
			}

			break;
		case REQUEST_TAKE_PHOTO:

			if (isVideoMode) { //如果之前是选中过视频的，清理掉视频
				photoAdapter.clearItems();
			}
			isVideoMode = false;

			// cameraFile is the capture target set before the camera intent was launched; the
			// photo is added only if that file now exists.
			if(cameraFile!= null && cameraFile.exists()){
				picPath = cameraFile.getAbsolutePath();
				SelectablePath selectablePath = new SelectablePath();
				selectablePath.setChecked(true);
				selectablePath.setOriginalPath(picPath);

				uploadName = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
				FileUploadPair fileUploadPair = new FileUploadPair(picPath, uploadName);

				photoAdapter.addItem(fileUploadPair);
			}else{
				ToastUtils.showShort("");
			}
			break;
		case REQUEST_RECORD_VIDEO:{
			if (data == null) {
				return ;
			}
			 // The recorder returns either a picture path or a video; an empty picture path means
			 // a video was recorded.
			 picPath = data.getStringExtra(AppConstants.EXTRA_PICTURE_PATH);
			 if(TextUtils.isEmpty(picPath)){
			 	//选中的是视频
				photoAdapter.clearItems();
				isVideoMode = true;
				videoPath =  data.getStringExtra("angel_video");
				Bitmap bitmap = data.getParcelableExtra("cover_img");
				LogUtils.e(logTag, "path: "+ videoPath);
				// Video upload names sit under "ask/video/" plus the timestamp, with no extension.
				uploadName = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
				FileUploadPair fileUploadPair = new FileUploadPair(videoPath, uploadName);
				// The recorder's cover bitmap becomes the adapter thumbnail for the single video
				// item.
				photoAdapter.setThumbBitmap(bitmap);
				photoAdapter.addItem(fileUploadPair);
				AppUtils2.scanMediaFile(videoPath);

			 }else{
			 	//选中的是图片
				if (isVideoMode) { //如果之前是选中过视频的，清理掉视频
					photoAdapter.clearItems();
				}
				isVideoMode = false;
				uploadName = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
				FileUploadPair fileUploadPair = new FileUploadPair(picPath, uploadName);
				photoAdapter.addItem(fileUploadPair);
			}

			break;
		}
		case 0:

			if (data != null) {
				locationAddress = data.getStringExtra(NEARBY_LOCATION_KEY);

				latitude = data.getStringExtra("LATITUDE");
				longitude = data.getStringExtra("LONGITUDE");
				cityId = data.getStringExtra("cityid");
				// An empty address sets every location field to "" rather than null, so the
				// preference fallback in getParams does not run and empty values are sent.
				if (TextUtils.isEmpty(locationAddress)) {
					locationAddress = "";
					latitude = "";
					longitude = "";
					cityId ="";
					mTvLocation.setText(locationAddress);
				} else {
					mTvLocation.setText(locationAddress);
				}
			}
			break;
		case REQUEST_SELECT_TOPIC:
			if (data != null) {
				String topicName = data.getStringExtra("title");
				int tid = data.getIntExtra("", 0) ;
				topicType = data.getIntExtra("type", 0);
				// A result without a title leaves topicId and topicTitle as they were and only
				// resets the two labels.
				if(!TextUtils.isEmpty(topicName)){
					topicTitle = topicName;
					topicId = tid ;
					mTvTopicHint.setText("");
					mTvSyncCircleTitle.setText(topicTitle);
					mTvSyncCircleTitle.setTextColor(getResources().getColor(R.color.theme_color));
				}else{
					mTvTopicHint.setText("" );
					mTvSyncCircleTitle.setText("");
					mTvSyncCircleTitle.setTextColor(getResources().getColor(R.color.color_desc));
				}
			}
			break;	
			
		case REQUEST_SELECT_FIELD:
			if (data != null) {
				String fieldNames = data.getStringExtra("title");
				int tid = data.getIntExtra("", 0) ;
				if(!TextUtils.isEmpty(fieldNames)){
					fieldTitle = fieldNames;
					fieldId = tid ;
				}
				mTvSyncField.setText(fieldTitle );
			}else{
				if(TextUtils.isEmpty(fieldTitle)){
					mScSynFishfield.setChecked(false);
				}
			}
			break;
		case REQUEST_SELECT_TEAM:
			// Turning the switch on ties the post to the returned team; team_id is sent only while
			// the switch is checked.
			if (data != null) {
				teamId = data.getIntExtra(TEAM_ID, 0);
				teamName = data.getStringExtra(NICKNAME);
				mTvSyncTeam.setText(teamName);
				mScSynTeam.setChecked(true);
			}
			break;

		case REQUEST_PICK_VIDEO:
			//选择视频
			if (data == null) {
				return;
			}
			List<Uri> selectedVideos = Matisse.obtainResult(data);
			if (selectedVideos == null || selectedVideos.size() == 0) {
				return;
			}
			// The adapter is cleared and video mode is set before the checks below, so a rejected
			// video leaves the list empty.
			photoAdapter.clearItems();
			isVideoMode = true;

			Uri basicUri = selectedVideos.get(0);

			try {
				// API level 19 and up uses the document-aware path lookup; older levels read the
				// media store data column directly.
				if (Build.VERSION.SDK_INT >= 19) {
					videoPath = UriPathUtils.getPathFromUri(context, basicUri);
				} else {
					videoPath = UriPathUtils.getDataColumn(context, basicUri, null, null);
				}

				String fileSize = FileUtils.getSize(videoPath);

				if (!TextUtils.isEmpty(videoPath)) {
					String endFileString = "";
					endFileString = videoPath.substring(videoPath.lastIndexOf(".") + 1,
							videoPath.length()).toLowerCase();
					if (!"".equals(endFileString)) {
						ToastUtils.showShort("");
						return;
					}

				}
				if (fileSize.contains("") || fileSize.contains("")) {
					ToastUtils.showShort("请选择不超过30MB的视频文件");
					return;
				} else if (fileSize.contains("")) {
					Double size = Double.parseDouble(fileSize.substring(0,
							fileSize.lastIndexOf("")));
					if (size > 30) {
						ToastUtils.showShort("请选择不超过30MB的视频文件");
						return;
					}
				}
				photoAdapter.setThumbBitmap(AppUtils2.getVideoFrame(videoPath));
				uploadName = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
				FileUploadPair fileUploadPair = new FileUploadPair(videoPath, uploadName);
				photoAdapter.addItem(fileUploadPair);

			}catch (Exception e){
				ToastUtils.showShort("不能上传此视频");
				LogUtils.e(logTag, e.toString());
			}

			break;
		default:
			break;
		}


	}

	
	@Override
	protected void loadData() {
	}
	

	@SingleClick
	@OnClick({R.id.rl_sync_topic, R.id.topic_emoji, R.id.tv_sync_team})
	public void onClick(View view) {
		switch (view.getId()) {
			// When the panel is hidden, the keyboard is closed first and the panel is shown 150 ms
			// later by ShowFacePanelTask, so the two do not appear at once.
			case R.id.topic_emoji:
				if (mFacelist.getVisibility() == View.GONE) {
					showEmojiPanel = true;
					mEtContent.requestFocus();
					((BaseActivity) activity).hideSoftKeyboard();
					if (faceHandler == null) {
						faceHandler = new Handler();
					}
					faceHandler.postDelayed(new ShowFacePanelTask(this), 150);
				} else {
					showEmojiPanel = false;
					mFacelist.setVisibility(View.GONE);
				}
				break;
			case R.id.tv_sync_team:
				openTeamList();
				break;

			case R.id.rl_sync_topic:
				Intent intent3 = new Intent(activity, SelectTopicActivity.class);
				// The current topic type and id go to the picker with the request.
				intent3.putExtra("type" ,topicType );
				intent3.putExtra("" , topicId);
				startActivityForResult(intent3, REQUEST_SELECT_TOPIC);
				smoothEntry();
				break;
			default:
				break;
		}
	}

	private boolean showEmojiPanel;

	private Handler faceHandler;

	private String locationAddress;// 发布文章/问答来源地址
	private String latitude, longitude, cityId;
	private String teamName;
	private int teamId;
	private boolean teamFromArgs;

	private static final String NICKNAME = "nickname";
	private static final String TEAM_ID = "team_id";
	public static final String NEARBY_LOCATION_KEY = "nearby_location";
	private String pendingText;

	private void initSyncListeners() {

		// Labels and the field switch reflect whatever readArguments or restoreDraft already set.
		if(!TextUtils.isEmpty(topicTitle)){
			mTvSyncCircleTitle.setText(topicTitle);
			mTvSyncCircleTitle.setTextColor(getResources().getColor(R.color.theme_color));
			mTvTopicHint.setText("");
		}
		if(!TextUtils.isEmpty(fieldTitle)){
			mTvSyncField.setText(fieldTitle);
			// This runs before the field switch listener is attached below, so checking it here
			// does not launch the field search.
			if(!mScSynFishfield.isChecked()){
				mScSynFishfield.setChecked(true);
			}
		}
		
		
		// Switching on opens the team list. Switching off forgets the team, so no team_id is sent.
		mScSynTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					openTeamList();
				} else {
					teamName = "";
					teamId = 0;
					mTvSyncTeam.setText(teamName);
				}
			}
		});
		mTvSyncTeam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label only reopens the list once a team is set; while it is empty, the
				// switch is the way in.
				if (TextUtils.isEmpty(teamName)) {
					return;
				}
				openTeamList();
			}
		});

		// As with the team label, the field label reopens the search only once a field is chosen.
		mTvSyncField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(fieldTitle)) {
					return ;
				}
				Intent intent = new Intent(activity, FieldSearchListActivity.class);
				intent.putExtra("publishdynamic", true);
				startActivityForResult(intent, REQUEST_SELECT_FIELD);
				smoothEntry();
			}
		});

		// Switching on opens the field search, whose result fills fieldId; switching off clears
		// the field so fishing_id is sent as 0.
		mScSynFishfield.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					Intent intent = new Intent(activity, FieldSearchListActivity.class);
					intent.putExtra("publishdynamic", true);
					startActivityForResult(intent, REQUEST_SELECT_FIELD);
					smoothEntry();
				} else {
					fieldTitle = "";
					fieldId = 0;
					mTvSyncField.setText(fieldTitle);
				}
			}
		});
	}

	/**
	 * Loads the JSON written by saveDraft. The content, coin, toggles and media always come from
	 * the draft. The topic and field come from it only where their id is still 0. The team comes
	 * from it only if it has a positive id and none came from the arguments.
	 */
	private void restoreDraft() {
		String returnStr = SPUtils.getInstance(
				"SP_SAVE_PUBLISH_INFO").getString(
				"temp_publish_dynamic");
		if (!TextUtils.isEmpty(returnStr)) {
		 	TopicPost topic  = new  Gson().fromJson(returnStr, TopicPost.class);
			String content = topic.getContent();

			if(topicId ==0 ){
				topicId = topic.getTid();
				topicType = topic.getTopicType();
				topicTitle = topic.getTopicTitle();
			}
			if(fieldId==0){
				fieldId = topic.getFieldid();
				fieldTitle = topic.getFieldTitle();
			}
			int teamid = topic.getTeamid();
			// A team passed in the arguments wins over the one in the draft.
			if(teamid>0 && !teamFromArgs){
				this.teamId = teamid;
				teamName = topic.getTeamName();
				mTvSyncTeam.setText(teamName);
				mScSynTeam.setChecked(topic.isTeamIsChecked());
			}
 
			String coin = topic.getCoin();
			List<FileUploadPair> picList = topic.getPicList();
			pkMode = topic.isPk();
			anonymous= topic.isAnonymous();


			if (!TextUtils.isEmpty(content)) {
				// Emoji codes in the saved text are turned back into image spans sized at 1.2
				// times the text size.
				mEtContent.setText(EaseSmileUtils.getSmiledText(context,
						content, (int) (mEtContent.getTextSize() * 1.2)));
			}
			if (!TextUtils.isEmpty(coin)) {
				mEtCoin.setText(coin);
			}
			if (anonymous) {
				mIbAnonymous.setImageResource(R.drawable.anonymous_select);
			} else {
				mIbAnonymous.setImageResource(R.drawable.anonymous_normal);
			}
			if (pkMode) {
				mIbPk.setImageResource(R.drawable.pk_select);
			} else {
				mIbPk.setImageResource(R.drawable.pk_normal);
			}
			
			//加载 图片
			if (picList != null && picList.size() > 0) {
				
				// Saved media replace the adapter list, so they are re-uploaded on the next
				// publish.
				photoAdapter.setNewData(picList);
				
				if (picList.get(0).localFile.endsWith("")) {
					isVideoMode = true;
					photoAdapter.setThumbBitmap(AppUtils2.getVideoFrame(picList.get(0).localFile));
				}
			}
		}
	}
	
	 /** 视频路径 */
    private String videoPath;


	/**
	 * Posts the form once all media are uploaded, or right away when there are none. The result
	 * code decides the outcome: 200 finishes the screen, 303 offers a VIP upgrade, and any other
	 * code shows the server message.
	 */
	private void submitDynamic() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (submitting) {
            return;
        }
        String submitUrl = ApiUrls.getInstance().getQuanBaseUrl(activity);

        // Set before the request and left set on success, since the screen then finishes.
        submitting = true;

        postPublish(submitUrl, new DialogCallbackWrapper(new DialogCallbackWrapper.ResultListener() {
            @Override
            public void onResult(JSONObject apiResult, int code, String msg) {
                if (code == 200) {
                    // Draft saving is turned off and the saved draft emptied, so onDestroy does
                    // not store the sent post again.
                    draftEnabled = false;
                    SPUtils.getInstance("SP_SAVE_PUBLISH_INFO")
                            .put("temp_publish_dynamic", "");
                    // The reward is deducted from the cached balance: with a balance of "10" and
                    // "2.5" entered, 7.5 goes through truncateDecimals with 2 and is stored as
                    // "coin".
                    double coin = Double.parseDouble(String.valueOf(SPUtils.getInstance().getString("coin", "0")));
                    String str = mEtCoin.getText().toString().trim();
                    String returnCode = AppUtils2.getInstance().truncateDecimals(String.valueOf(coin - Double.parseDouble(TextUtils.isEmpty(str) ? "0" : str)), 2);
                    SPUtils.getInstance().put("coin", returnCode);
                    ToastUtils.showShort(msg);

					clearTempDir();
                    // The hosting activity gets result code 10 before finishing.
                    activity.setResult(10);
                    ((BaseActivity) activity).finish(true);
                }else  if (code == 303) {
                	// The dialog's button opens the VIP recharge screen with request code 1.
                	submitting = false;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                	// 提示去开通会员
                	String msgString = msg + "\n开通会员享受更多特权，立即开通";
                	DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "", msgString, "", "", AppConstants.DISPLAY_WIDTH, new DialogClickListener() {
                		@Override
                		public void onClick(String action, String content) {
                			Intent intent = new Intent(activity, VipRechargeCenterActivity.class);
                			startActivityForResult(intent, 1);
                		}
                	});

                } else {
                	submitting = false;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showShort(msg);
                }
            }
        }));
    }
	
	/**
	 * Writes the current form, toggles and adapter items into SharedPreferences as one JSON
	 * TopicPost; does nothing once draftEnabled is false.
	 */
	private void saveDraft() {
		if (draftEnabled) {
			final String content = mEtContent.getText().toString().trim();
			final String coin = mEtCoin.getText().toString().trim();

			TopicPost topicPost = new TopicPost();
			topicPost.setAnonymous(anonymous);
			topicPost.setPk(pkMode);
			topicPost.setCoin(coin);
			topicPost.setContent(content);
			topicPost.setFieldid(fieldId);
			topicPost.setTid(topicId);
			topicPost.setTopicType(topicType);
			topicPost.setFieldTitle(fieldTitle);
			topicPost.setTopicTitle(topicTitle);
			topicPost.setTeamid(teamId);
			topicPost.setTeamName(teamName);
			topicPost.setTeamIsChecked(mScSynTeam.isChecked());
			if (photoAdapter.getData() != null) {
				topicPost.setPicList(photoAdapter.getData());
			}
			String returnStr = new Gson().toJson(topicPost);
			

			SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").put(
					"temp_publish_dynamic", returnStr);

		}
	}
	private Disposable submitDisposable;

	/**
	 * Saves the draft every 10 seconds. Ticks are handled on the main thread because saveDraft
	 * reads views. The stream ends when the fragment reaches DESTROY.
	 */
	private void startDelayedSave() {
		submitDisposable = Observable.interval(10, TimeUnit.SECONDS)
					.compose(this.bindUntilEvent(FragmentEvent.DESTROY))
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Long>() {
						@Override
						public void accept(Long aLong) throws Exception {
							// Skips saving while the activity is finishing.
							if (activity != null && !activity.isFinishing()) {
								saveDraft();
							}
						}
					});
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Removes every sticky event on the default bus, so a stale publish command is not
		// replayed to the next instance that registers.
		EventBus.getDefault().removeAllStickyEvents();
		Jzvd.releaseAllVideos();
		if (faceHandler != null) {
			faceHandler.removeCallbacksAndMessages(this);
			faceHandler = null;
		}
		if (messageHandler != null) {
			// Drops pending upload messages so no queued step runs after teardown; the upload
			// callbacks check for the null handler.
			messageHandler.removeCallbacksAndMessages(null);
			messageHandler = null;
		}
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (submitDisposable != null) {
			submitDisposable.dispose();
			submitDisposable = null;
		}
		
		// Final save after the timer is stopped; it writes nothing if the post already succeeded.
		saveDraft();
		
		super.onDestroy();
	}
	
	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
	
	/**
	 * Reads the topic, field and team passed in. When no team is passed, the team stored in
	 * preferences is used, and the team row is hidden when neither source gives a positive id.
	 */
	private void readArguments() {
		Bundle bundle = getArguments();
 		topicId = bundle.getInt("");
		fieldId=bundle.getInt("fishid");
		topicTitle = bundle.getString("title", "");
		fieldTitle = bundle.getString("key", "");
		
		teamId= bundle.getInt(TEAM_ID, 0);
		teamName = bundle.getString("team_name", "");
		if (teamId > 0) {
			// Marks the team as fixed by the caller so restoreDraft does not replace it.
			teamFromArgs = true;
			mLlTeamContainer.setVisibility(View.VISIBLE);
			mViewLineTeam.setVisibility(View.VISIBLE);
			mTvSyncTeam.setText(teamName);
		} else {
			teamFromArgs = false;
			teamId = SPUtils.getInstance().getInt(TEAM_ID, 0);
			teamName = SPUtils.getInstance().getString("team_main_name", "");
			if (teamId > 0) {
				mLlTeamContainer.setVisibility(View.VISIBLE);
				mViewLineTeam.setVisibility(View.VISIBLE);
				mTvSyncTeam.setText(teamName);
			} else {
				mLlTeamContainer.setVisibility(View.GONE);
				mViewLineTeam.setVisibility(View.GONE);
				mScSynTeam.setChecked(false);
			}
		}
	}


	private void initPicList() {

		// Three-column grid. The footer is the add button that opens the media menu, and tapping
		// an item marks it as the selected position.
		mRecyclePicture.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
		photoAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload);

		mRecyclePicture.setAdapter(photoAdapter);
		View footerView = AppUtils2.createAddPhotoView();
		photoAdapter.setFooterView(footerView);
		photoAdapter.setFooterViewAsFlow(true);
		photoAdapter.setHideMainLabel(true);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMediaPopup();
			}
		});
		photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				photoAdapter.setSelectedPosition(position);
				photoAdapter.notifyDataSetChanged();
			}
		});
	}
	 /**
     * 清空临时目录
     */
    public void clearTempDir() {
        // Deletes the cache directory named by TEMP_CACHE_DIR after a successful post.
        FileUtils.delete(AppUtils2.getCacheDirPath(0, AppConstants.TEMP_CACHE_DIR, activity));
    }
	/**
	 * Builds the emoji panel from the default emoji group and routes its picks into the content
	 * field. Touching the scroll view, the grid or the editor hides the panel, and every touch
	 * listener returns false so the touch still scrolls or edits.
	 */
	public void initEmojiMenu() {
		List<EaseEmojiconGroupEntity> emojiGroups = new ArrayList<>();
		EaseEmojiconGroupEntity defaultGroup = new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays.asList(JJDefaultEmojiconDatas.getData(App.app)));
		emojiGroups.add(defaultGroup);
		emojiMenu = (EaseEmojiconMenu)LayoutInflater.from(App.app).inflate(R.layout.ease_layout_emojicon_menu, null);
		emojiMenu.init(emojiGroups);
		mFacelist.addView(emojiMenu);
		emojiMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
			@Override
			public void onDeleteImageClicked() {
				if (!TextUtils.isEmpty(mEtContent.getText())) {
					// A synthetic delete-key press makes the EditText remove the character or
					// emoji span before the cursor, like the keyboard's backspace.
					KeyEvent event = new KeyEvent(0, 0, 0,
							KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
							KeyEvent.KEYCODE_ENDCALL);
					mEtContent.dispatchKeyEvent(event);
				}
			}

			@Override
			public void onExpressionClicked(EaseEmojicon emojicon) {
				// Big expressions are ignored; only emoji that carry text are inserted.
				if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
					if (emojicon.getEmojiText() != null) {
						insertEmoji(emojicon.getEmojiText(), mEtContent);
					}
				}
			}
		});

		mScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mFacelist.setVisibility(View.GONE);
				return false;
			}
		});
		mRecyclePicture.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mFacelist.setVisibility(View.GONE);
				return false;
			}
		});
		mEtContent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mFacelist.setVisibility(View.GONE);
				return false;
			}
		});
		mFacelist.setVisibility(View.GONE);
	}
	
	/**
	 * Runs on the worker thread started by publish. Each image is resized into a freshly emptied
	 * temp directory, and the resulting pairs are handed to the main-thread handler as message 5.
	 * Video mode skips compression and sends message 5 with no list.
	 */
	private void compressPics(final List<FileUploadPair> unCompressedList) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showShort(R.string.error_net_msg);
			return;
		}
		
		if (isVideoMode) {
			//视频模式 , 直接进入 队列
			Message uploadItem = Message.obtain();
			uploadItem.what = 5;
			messageHandler.sendMessage(uploadItem);
			return;
		}
		
		ArrayList<FileUploadPair> compressedList = new ArrayList<FileUploadPair>(); 
		
        
		File directory = new File(AppUtils2.getCacheDirPath(0,
				"diaoyulifetemp", activity));
		try {
			// The directory is emptied and recreated on every publish, so compressed files from
			// earlier runs do not build up.
			FileUtils.delete(directory);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			directory.mkdirs();
		}
		
        String uploadName = "";
		for (FileUploadPair item : unCompressedList) {
			try {
				String path = item.localFile;
				
				// The compressed copy gets its own file name, but the pair keeps item.uploadFile,
				// so the server name chosen at pick time is kept.
				uploadName  = OSSFileUtils.getCurrentTimestamp() + ".jpg";
				File compressedFile = new File(directory, uploadName);
				String newPath = compressedFile.getAbsolutePath();
				BitmapUtils.resizeAndSave(activity, path, newPath);
				
				FileUploadPair fileUploadPair = new FileUploadPair(newPath, item.uploadFile);
				compressedList.add(fileUploadPair);
			} catch (Exception e) {
				// A failed image is left out of the list; if the loading dialog is showing, the
				// user is also told and the screen closes.
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
					ToastUtils.showShort("找不到图片存储路径");
					((BaseActivity) activity).finish(true);
				}
				e.printStackTrace();
			}
		}
		
		Message uploadItem = Message.obtain();
		uploadItem.what = 5;
		uploadItem.obj = compressedList;
		if (messageHandler != null) messageHandler.sendMessage(uploadItem); // null once the screen is gone
	}

	/**
	 * Uploads one item: the single adapter item in video mode, otherwise picList at
	 * currentPicIndex. Its completion callback drives the next step through message 1.
	 */
	private void uploadNextPic() {
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showShort(R.string.error_net_msg);
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}	
			return ;
		}
		
		if(isVideoMode && photoAdapter.getData().size() > 0){
			FileUploadPair data = photoAdapter.getData().get(0);
			uploadItem(data);
			return ;
		}
		
		if(picList== null || picList.size()== 0){
			ToastUtils.showShort(isVideoMode?"视频上传失败":"相册上传失败");
			return ;
		}
 			
		FileUploadPair item = picList.get(currentPicIndex);
		uploadItem(item);
	}

	/**
	 * Bottom menu for adding media. The view ids do not match the actions: tv_video_take_record
	 * opens the image picker, tv_photo_local opens the video picker, and tv_video_take_local opens
	 * the video recorder.
	 */
	private void showMediaPopup() {
		 
		EasyPopup popup = new EasyPopup(activity)
		.setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		.setFocusAndOutsideEnable(true)
		.setDimColor(Color.BLACK)
		.setDimValue(0.5f)
		.setBackgroundDimEnable(true).createPopup();
		popup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
		 
		View contentView = popup.getContentView();
		TextView tvPhotoTake  = (TextView) contentView.findViewById(R.id.tv_photo_take);
		TextView tvPhotoLocal  = (TextView) contentView.findViewById(R.id.tv_photo_local);
		TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
		TextView tvTakeRecord  = (TextView) contentView.findViewById(R.id.tv_video_take_record);
		TextView tvTakeLocal  = (TextView) contentView.findViewById(R.id.tv_video_take_local);
		View viewLinePhoto = contentView.findViewById(R.id.view_line_photo);
		LinearLayout videoContainer = (LinearLayout) contentView.findViewById(R.id.ll_video_container);
		videoContainer.setVisibility(View.VISIBLE);


		tvPhotoLocal.setText("");
		tvTakeRecord.setText("");

		tvPhotoTake.setVisibility(View.GONE);
		viewLinePhoto.setVisibility(View.GONE);

		int height = contentView.getMeasuredHeight();
		popup.showAtLocation(mRecyclePicture, Gravity.BOTTOM, 0, -height);


		tvTakeRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
 				popup.dismiss();
				// Storage permission is requested before the picker; a denial does nothing.
				rxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) throws Exception {
						if (granted)
							pickImages();
					}
				});


			}
		});
		
		tvPhotoLocal.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popup.dismiss();
						rxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean granted) throws Exception {
								if (granted)
									pickVideo();
							}
						});
				}
			});

		String tempStr = "";
		String tempStr2 = "";
		SpannableStringBuilder cicleBuilder =
				new SpanUtils().append(tempStr).append(tempStr2).setForegroundColor(Color.GRAY).setFontSize(12, true).create();
		tvTakeLocal.setText(cicleBuilder);
		tvTakeLocal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Recording needs camera, audio and storage permissions; the recorder's result
				// comes back as REQUEST_RECORD_VIDEO.
				rxPermissions.request(AppConstants.PERMISSIONS_CAMERA_AUDIO_STORAGE).subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) throws Exception {
						if (granted) {
							Intent intent = new Intent(activity, VideoRecoderActivity.class);
							startActivityForResult(intent, REQUEST_RECORD_VIDEO);
						}
					}
				});
				popup.dismiss();

			}
		});
		
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		
	}

	/**
	 * Checks the network, the content and the reward against the balance. With no media it goes
	 * straight to checkAndSubmit. Otherwise it queues every adapter item, shows a blocking dialog
	 * and starts compression on a new thread, which leads into the upload chain.
	 */
	private void publish() {
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showShort(R.string.error_net_msg);
			return;
		}
		
		String content = mEtContent.getText().toString().trim();
		if(TextUtils.isEmpty(content)){
			ToastUtils.showShort("内容不能为空");
			return ;
		}
		// A negative cached balance is treated as 0.
		float coint  = Math.max(0, Float.parseFloat(String.valueOf(SPUtils.getInstance().getString("coin", "0"))));

		String str = mEtCoin.getText().toString().trim();

		// A reward is rejected only when it is positive and above the balance: with a balance of
		// 5, entering 8 opens the dialog, while 5 or 0 passes.
		if(Float.parseFloat(TextUtils.isEmpty(str)?"0":str) > 0 && Float.parseFloat(TextUtils.isEmpty(str)?"0":str) > coint){
			new ConfirmDialog(activity, "", "").show();
			return ;
		}
		List<FileUploadPair> pairs = photoAdapter.getData();
		
		if (this.uploading) {
			ToastUtils.showShort("");
			return;
		}
		
		// Only this no-media path goes through checkAndSubmit's length check; posts with media
		// reach submitDynamic from the upload chain.
		if(pairs== null || pairs.size() < 1){
			//无图片
			checkAndSubmit();
		}else{
			//有图片  		
			int size = pairs.size();
			
			if (size > 0) {
				totalPicCount = size;
				picList.clear();
				picList.addAll(pairs);

				loadingDialog = LoadingDialog.show(activity, "");
				// Returning true consumes every key, including back, so the dialog cannot be
				// dismissed mid-upload.
				loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						return true;
					}
				});
				loadingDialog.show();
				
				new Thread() {
					public void run() {
						synchronized (PublishRichDynamicFragment.class) {
							compressPics(picList);
						}
					}
				}.start();
			}
			
		}
	}

	private void openTeamList() {
		Intent intent = new Intent(activity, TeamDynamicConnectListActivity.class);

		startActivityForResult(intent, REQUEST_SELECT_TEAM);
		smoothEntry();
	}

	/**
	 * Final text checks before posting: the trimmed content must be non-empty and at most 5000
	 * characters, so 5001 is refused.
	 */
	private void checkAndSubmit() {
		String content = mEtContent.getText().toString().trim();
		if(TextUtils.isEmpty(content)){
			ToastUtils.showShort("内容不能为空");
			return ;
		}
		if (content.length()>5000) {
			ToastUtils.showShort("动态字数限制在5000字以内");
			return;
		}
		submitDynamic();
	}

	private void takePhoto() {
		final String fileName = DateUtils.getTimestampStr();
		String cameraPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
		final String cameraFileName = fileName + ".png";
		cameraFile  = new File(cameraPath, cameraFileName);
		if (!cameraFile.exists()) {
			cameraFile.getParentFile().mkdir();
		}

		cameraUri = AppUtils2.getFileProviderUri(activity, cameraFile);

		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
	}
	/**
	 * Opens the gallery for exactly one video; the result arrives as REQUEST_PICK_VIDEO.
	 */
	private void pickVideo() {
		Matisse.from(this)
				.choose(MimeType.ofVideo())
				.showSingleMediaType(true)
				.maxSelectable(1)
				.restrictOrientation(-1).imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
				.forResult(REQUEST_PICK_VIDEO);


	}

	 
	/**
	 * Opens the gallery for up to 9 numbered images; the result arrives as REQUEST_PICK_IMAGE.
	 */
	private void pickImages() {
		Matisse.from(this)
				.choose(MimeType.ofImage())
				.countable(true)
				.maxSelectable(9)
				.restrictOrientation(-1)
				.thumbnailScale(0.85f)
				.imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
				.forResult(REQUEST_PICK_IMAGE);
	}

	/**
	 * Inserts the emoji span at the cursor. A cursor that is missing or at the end appends
	 * instead, which covers an empty field. Spans are sized at 1.5 times the text size.
	 */
	private void insertEmoji(String emoji, EditText editText) {
		int index = editText.getSelectionStart();
		Editable editable = editText.getEditableText();
		if (index < 0 || index >= editable.length()) {
			editable.append(EaseSmileUtils.getSmiledText(activity, emoji,
					(int) (mEtContent.getTextSize() * 1.5)));
		} else {
			editable.insert(index, EaseSmileUtils.getSmiledText(activity,
					emoji, (int) (mEtContent.getTextSize() * 1.5)));
		}
	}

	private void uploadItem(FileUploadPair item) {
		
		uploading = true;
		String localFilePath;
		
		// In video mode the file comes from videoPath rather than the pair, while the upload name
		// still comes from the pair.
		localFilePath = isVideoMode? videoPath : item.localFile;
		
		final String uploadFile = item.uploadFile;
		OSSFileUtils instance = OSSFileUtils.getInstance(activity);
		LogUtils.e(logTag, localFilePath + "," + uploadFile);
		
		instance.uploadFile(localFilePath, uploadFile , new OSSFileUtils.UploadCallback() {
			@Override
			public void onProgress2(String name, int progress, int totalSize) {
			}
			
			@Override
			public void onFinished(String uploadedName) {
				uploading = false;
				if (messageHandler != null) messageHandler.sendEmptyMessage(1); // null once the screen is gone
			}
			
			@Override
			public void onMessage(String message, String msgType) {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}				
				
				ToastUtils.showShort("照片上传失败");
				uploading = false;
			}
		});
	}

		/**
		 * Sends the post form as a Volley POST and passes the parsed JSON to the callback. A
		 * response that is not JSON, or any network error, reaches the callback as null.
		 */
		public void postPublish(String url,  final JsonCallback callback) {

		 // A new queue is made for each post and stopped in both the success and error listeners,
		 // so it serves this one request.
		 RequestQueue queue = Volley.newRequestQueue(getActivity());



		StringRequest request = new StringRequest(Request.Method.POST,url ,                new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							queue.stop();
							try {
								JSONObject jsonObject = new JSONObject(response);
								callback.execute(jsonObject);
							} catch (JSONException e) {
								e.printStackTrace();
								callback.execute(null);
							}
						}
					}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				queue.stop();
				callback.execute(null);
			}

		}) {
					@Override
					public Map<String, String> getHeaders() throws AuthFailureError {
						Map<String, String> valueLinkedHashMap = new HashMap<String, String>();
						valueLinkedHashMap.put("User-Agent", "SyriNorApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent() );
						return valueLinkedHashMap;
					}

					// Volley calls this when it builds the request body, so the values come from
					// the views and fields at send time, not at the moment publish was tapped.
					@Override
					 
					protected Map<String, String> getParams() throws AuthFailureError {
						 
						
						List<FileUploadPair> itemList = photoAdapter.getData();
						String photoListStr = "";
						if (itemList != null && itemList.size() > 0) {
							int pos = 0;
							
							
							for (FileUploadPair item : itemList) {
								if (pos == 0) {
									photoListStr = photoListStr + item.uploadFile;
									pos++;
									if(photoListStr.endsWith("")){
										break;
									}
								} else {
									photoListStr =  photoListStr + ',' + item.uploadFile;
								}
							}
						}
						
						final String content = mEtContent.getText().toString().trim();
						 
						String coinString = mEtCoin.getText().toString().trim();

						String privacy = anonymous? "1" : "0";
					 
					 
						String debate = pkMode? "1" : "0";
						
						
						Map<String, String> params = new HashMap< >();
			     		params.put("model", "addask");
						params.put("auth_token", AppUtils2.getAuthKey());
						params.put("content", ApiUrls.urlEncode(content));
						params.put("coin", coinString);

						// A null address means no location was ever picked, so the stored city,
						// coordinates and city id are used instead.
						if (locationAddress == null) {
							cityId = SPUtils.getInstance("").getString("CITY_COUNTY_ID", "0");
							// Only the first four digits of the city id are kept, followed by
							// "00": "330106" becomes "330100".
							if(cityId.length() > 4){
								cityId=cityId.substring(0,4)+"00";
							}
							latitude = SPUtils.getInstance("").getString("LATITUDE");
							longitude = SPUtils.getInstance("").getString("LONGITUDE");
							locationAddress = SPUtils.getInstance("").getString("city");
						}

						params.put("cityid",cityId);
						params.put("lat",latitude);
						params.put("lng", longitude);
						params.put("location_address", locationAddress);

						// The team is attached only while its switch is on and a positive id is
						// set.
						if (teamId > 0 && mScSynTeam.isChecked()) {
							params.put(TEAM_ID, String.valueOf(teamId));
						}
						
						
						// The same joined name string goes under "video" in video mode and under
						// "photolist" otherwise.
						if(isVideoMode ){
							params.put("video", photoListStr);
						}else{
							params.put("photolist", photoListStr);
						}
						
						params.put("is_privacy", privacy);
						params.put("", String.valueOf(topicId));
						params.put("fishing_id", String.valueOf(fieldId));
						params.put("is_debate", debate);


						return params;
					}

				};

		queue.add(request);
	}
}
