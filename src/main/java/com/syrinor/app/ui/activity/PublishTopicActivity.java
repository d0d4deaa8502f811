/*
 * Screen for composing and publishing a question post: text with emoji, a coin reward, either
 * images (picked up to nine at a time) or one video, a location, an optional topic and field link,
 * and anonymous and PK flags. The form is saved to SharedPreferences as a JSON draft when the user
 * backs out, and restoreDraft reads it back when the screen opens. Publishing with media runs in
 * stages: the publish click fills picList and picTotal and starts compressPictures on a worker
 * thread, which sends message 5 to uiHandler. uiHandler calls uploadNext, uploadFile sends one
 * file through OSSFileUtils, and each finished upload sends message 1 until the last one triggers
 * submitTopic. submitTopic posts the form through PostJSONByVolley, whose getParams reads the
 * adapter list and current widgets at send time; a 200 reply clears the draft, lowers the cached
 * coin balance and closes the screen. Posts without media skip the upload stages and go through
 * validateAndSubmit.
 */
package com.syrinor.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import android.widget.RelativeLayout;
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
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.entity.TopicPost;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.net.LoadingDialog;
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
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问发布页面
 */
public class PublishTopicActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on; the location picker is started with the
     * literal code 0, which none of these six constants uses, so its result has its own case.
     */
    private static final int REQUEST_PICK_IMAGE = 10;
    private static final int REQUEST_TAKE_PHOTO = 11;
    private static final int REQUEST_PICK_VIDEO = 15;
    private static final int REQUEST_RECORD_VIDEO = 16;
    private static final int REQUEST_SELECT_TOPIC = 12;
    private static final int REQUEST_SELECT_FIELD = 13;
    /**
     * Topic id sent with the post; it comes from the launching intent, is replaced by a manage
     * item or by the topic selector, and is also stored in the draft.
     */
    private int topicId;
    private String topicTitle;
    private String fieldTitle;
    /**
     * Id of the linked field; 0 means no field, and turning the field switch off resets it to 0
     * before it is sent as fishing_id.
     */
    private int fieldId;
    /**
     * Topic type returned by the topic selector and handed back to it on the next launch, so the
     * selector can reopen on the same type.
     */
    private int topicType;

    /**
     * True when the adapter holds a single video instead of images; it decides whether uploadFile
     * sends videoPath or the item's own file and whether getParams fills "video" or "photolist".
     */
    private boolean isVideo;
    /**
     * Toggled by the anonymous button, saved in the draft and sent as "1" or "0" in is_privacy.
     */
    private boolean anonymous;
    /**
     * Toggled by the PK button, saved in the draft and sent as "1" or "0" in is_debate.
     */
    private boolean pk;

    /**
     * Local path of the chosen or recorded video; for video posts uploadFile sends this path
     * rather than the adapter item's localFile.
     */
    private String videoPath;
    private String picPath;
    private LoadingDialog loadingDialog;

    /**
     * Set at the start of each file upload and cleared when it finishes or fails; while set, the
     * publish button refuses to start again and the loading dialog consumes key events.
     */
    private boolean uploading = false;
    /**
     * Position in picList of the file currently being uploaded; uiHandler advances it after each
     * finished upload.
     */
    private int uploadIndex = 0;
    /**
     * Set when submitTopic sends the form, so a second call returns early; only the non-200 reply
     * branches clear it again, allowing a retry.
     */
    boolean submitting;
    /**
     * Cleared after a successful publish so that a later back press cannot write the finished post
     * back as a draft.
     */
    private boolean draftSaveEnabled = true;
    /**
     * Location fields set from the location picker result; if city is still null when the form is
     * built, getParams fills all four from SharedPreferences instead.
     */
    private String city;
    private String cityId;
    private String latitude;
    private String longitude;
    /**
     * Intent extra key under which the location picker returns the chosen place name.
     */
    public static final String NEARBY_LOCATION = "nearby_location";
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.left_image)
    ImageView mLeftImage;
    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.et_publish_topic_content)
    EditText mEtContent;
    @BindView(R.id.recycle_picture)
    RecyclerView mRecyclePicture;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_sync_topic)
    TextView mTvSyncCircleTitle;
    @BindView(R.id.tv_topic_hint)
    TextView mTvTopicHint;
    @BindView(R.id.sc_syn_fishfield)
    SwitchCompat mScSynFishfield;
    @BindView(R.id.ll_syn_fishfield)
    LinearLayout mLlSynFishfield;
    @BindView(R.id.tv_sync_field)
    TextView mTvSyncField;
    @BindView(R.id.tv_hint_pic)
    TextView mTvHintPic;
    @BindView(R.id.topic_emoji)
    ImageView mTopicEmoji;
    @BindView(R.id.et_reward_coin)
    EditText mEtCoin;
    @BindView(R.id.ib_anonymous)
    ImageButton mIbAnonymous;
    @BindView(R.id.ib_pk)
    ImageButton mIbPk;
    @BindView(R.id.new_publish_emji)
    FrameLayout mFacelist;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    /**
     * Holds the list of FileUploadPair items shown in the grid; it is the source for the upload
     * list, the draft and the form's file names.
     */
    private PublishPicAdapter picAdapter;
    /**
     * Target file for a camera capture; the REQUEST_TAKE_PHOTO result only adds it when this file
     * exists.
     */
    private File cameraFile;
    private Uri cameraUri;
    private EaseEmojiconMenu emojiconMenu;
    private boolean faceShown;
    /**
     * Created on first use by the emoji button to delay showing the emoji panel; onDestroy clears
     * it.
     */
    private Handler delayHandler;
    private String uploadName;
    /**
     * Files actually uploaded: set to the adapter's list when publishing starts, then replaced by
     * the compressed copies when message 5 arrives for images.
     */
    private List<FileUploadPair> picList;
    /**
     * Number of files to upload, taken from the adapter list size when publishing starts;
     * uiHandler compares it with uploadIndex to know when the last upload is done.
     */
    private int picTotal;
    private String unusedText;
    private String unusedPath;
    private File unusedFile;
    boolean unusedFlag;
    /**
     * 处理上传进度及压缩结果
     */
    private Handler uiHandler = new Handler() {
        // Runs the upload stages in order. Message 5 means compression (or the video shortcut) is
        // done and starts the first upload; message 1 means one upload finished and either starts
        // the next or submits the form.
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 1:
                    // Example with three images, picTotal 3: finishing index 0 moves to 1,
                    // finishing index 1 moves to 2, and finishing index 2 gives 2 + 1 == 3, so
                    // submitTopic runs. A video has picTotal 1, so its first finish submits
                    // directly.
                    if (uploadIndex + 1 == picTotal) {
                        submitTopic();
                    } else {
                        uploadIndex++;
                        if (loadingDialog != null) {
                            // Progress text shows the total first and then the new index, for
                            // example "3/1" after the first of three images.
                            loadingDialog.setMessage(picTotal + "/" + uploadIndex);
                        }
                        uploadNext();
                    }
                    break;
                case 5:
                    // Connectivity is checked again here because compression may have taken a
                    // while since the publish click; going offline dismisses the dialog and stops
                    // without uploading.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.error_net_msg);
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return;
                    }
                    // For a video compressPictures sends no obj, so picList keeps the adapter
                    // list; for images the compressed copies replace it, each keeping its original
                    // remote upload name.
                    if (!isVideo) {
                        picList = (List<FileUploadPair>) msg.obj;
                    }
                    uploadNext();
                    break;
            }
        }
    };

    /**
     * Reads the topic id and title from the launching intent. When a manage item is passed
     * instead, it overrides the topic with a fixed id, clears the title, and preselects the field
     * from the item so initSyncOptions later shows it and turns the field switch on.
     */
    private void initIntent() {
        Intent intent = getIntent();
        topicId = intent.getIntExtra("", 0);
        topicTitle = intent.getStringExtra("title");

        ManageInfoBean.ManageInfoItem item = (ManageInfoBean.ManageInfoItem) intent.getSerializableExtra("angel_class");
        if (item != null) {
            topicId = 19;
            topicTitle = "";
            fieldTitle = item.getName();
            fieldId = item.getId();
        }
    }

    /**
     * Sets the title bar texts and makes the left button save the draft before finishing, matching
     * what onBackPressed does.
     */
    private void initTitle() {
        mTitle.setText("");
        mRightTv.setText("");
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDraft();
                finish(true);
            }
        });
    }

    /**
     * Opens the screen with no preset topic; topicId stays 0, which lets restoreDraft bring back
     * the field stored in the draft.
     */
    public static void showActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, PublishTopicActivity.class));
        activity.smoothEntry();
    }

    /**
     * Opens the screen preset to a topic; the id and title go into the extras that initIntent
     * reads.
     */
    public static void showActivity(BaseActivity activity, int topicId, String title) {
        Intent intent = new Intent(activity, PublishTopicActivity.class);
        intent.putExtra("", topicId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        activity.smoothEntry();
    }

    /**
     * Sends one POST and hands the callback either the parsed JSONObject or null. A new
     * RequestQueue is built for each call and stopped inside both listeners once the single reply
     * arrives. The form body is not built here: Volley calls getParams when it prepares the
     * request, so it reads the adapter list and widgets as they are at that moment.
     */
    public void PostJSONByVolley(String url, final JsonCallback callback) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String result) {
                        // The queue only ever holds this one request, so it is stopped as soon as
                        // the reply is in.
                        queue.stop();
                        JSONObject object_data = null;
                        try {
                            object_data = new JSONObject(result);
                            callback.execute(object_data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON is reported the same way as a network
                            // error, by passing null to the callback.
                            callback.execute(null);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                queue.stop();
                callback.execute(null);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every request carries a User-Agent built from the app version name and
                // AppUtils2's agent string.
                Map<String, String> headers = new HashMap<>();
                headers.put("User-Agent",
                        "SyriNorApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent());
                return headers;

            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // filePaths is built from the items' remote upload names, not their local paths;
                // since compressed copies keep those same names, the form refers to the objects
                // OSS received.
                String filePaths = "";
                List<FileUploadPair> pictureList = picAdapter.getData();
                if (null != pictureList && pictureList.size() > 0) {
                    int i = 0;
                    for (FileUploadPair item : pictureList) {
                        if (i == 0) {
                            filePaths = filePaths + item.uploadFile;
                            i++;
                            if (filePaths.endsWith("")) {
                                break;
                            }
                        } else {
                            filePaths = filePaths + "," + item.uploadFile;
                        }
                    }
                }
                String content = mEtContent.getText().toString().trim();
                String coin = mEtCoin.getText().toString().trim();
                // Boolean flags are sent as the strings "1" and "0".
                String is_privacy = anonymous ? "1" : "0";
                String pkString = pk ? "1" : "0";
                Map<String, String> params = new HashMap<>();
                params.put("model", "addask");
                params.put("auth_token", AppUtils2.getAuthKey());
                // Content is URL-encoded with ApiUrls.urlEncode before it goes into the form.
                params.put("content", ApiUrls.urlEncode(content));
                params.put("coin", coin);
                // A null city means the location picker never returned a value, so the stored
                // location from SharedPreferences is used. After the picker returns an empty
                // choice, city is an empty string rather than null, so this fallback is skipped
                // and empty location fields are sent.
                if (city == null) {
                    cityId = SPUtils.getInstance("").getString("CITY_COUNTY_ID", "0");
                    // Longer ids are cut to four characters and padded with "00"; for example
                    // "44030512" has length 8, so it becomes "4403" + "00" = "440300".
                    if (cityId.length()>4){
                        cityId = cityId.substring(0,4)+"00";
                    }

                    latitude = SPUtils.getInstance("").getString("LATITUDE");
                    longitude = SPUtils.getInstance("").getString("LONGITUDE");
                    city = SPUtils.getInstance("").getString("city");
                }

                params.put("cityid",cityId);
                params.put("lat",latitude);
                params.put("lng",longitude);
                params.put("location_address",city);


                // Only one of the two file fields is filled, matching the rule that a post carries
                // images or a video but not both.
                if (isVideo) {
                    params.put("video", filePaths);
                } else {
                    params.put("photolist", filePaths);
                }

                params.put("is_privacy", is_privacy);
                params.put("", String.valueOf(topicId));
                params.put("fishing_id", String.valueOf(fieldId));
                params.put("is_debate", pkString);

                return params;
            }
        };
        queue.add(stringRequest);
    }


    /**
     * 删除临时图片目录
     */
    public void delTempLocalPhoto() {
        // Deletes the temporary cache directory given by AppConstants.TEMP_CACHE_DIR; submitTopic
        // calls it only after a successful publish.
        FileUtils.delete(AppUtils2.getCacheDirPath(0, AppConstants.TEMP_CACHE_DIR, activity));
    }

    /**
     * Setup order matters: initIntent runs before restoreDraft so the draft's topicId == 0 check
     * sees the intent's topic; initPicturePicker runs first so the adapter exists when the draft
     * refills it; restoreDraft runs before initSyncOptions so a restored field is shown and its
     * switch turned on.
     */
    @Override
    protected void initView() {
        initIntent();
        initPicturePicker();
        restoreDraft();
        initTitle();
        initSyncOptions();
        initemoji();

        // The location picker is started with request code 0; its result fills city, latitude,
        // longitude and cityId.
        mLlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishTopicActivity.this, NearbyLocationActivity.class);
                startActivityForResult(intent,0);
                smoothEntry();
            }
        });

        // Builds the two-colour hint above the picture grid: the first part in the title colour,
        // the note that images and video cannot be combined in the description colour.
        SpannableStringBuilder ssb = new SpanUtils()
                .append("上传图片或者上传视频").setForegroundColor(getResources().getColor(R.color.color_title))
                .append("(二者不能同时进行)").setForegroundColor(getResources().getColor(R.color.color_desc))
                .create();
        mTvHintPic.setText(ssb);
        /*匿名*/
        mIbAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon, using the same icon mapping that
                // restoreDraft applies to a restored draft.
                anonymous = !anonymous;
                if (anonymous) {
                    mIbAnonymous.setImageResource(R.drawable.anonymous_select);
                } else {
                    mIbAnonymous.setImageResource(R.drawable.anonymous_normal);
                }
            }
        });
        /*PK*/
        mIbPk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as the anonymous button, for the PK flag.
                pk = !pk;
                if (pk) {
                    mIbPk.setImageResource(R.drawable.pk_select);
                } else {
                    mIbPk.setImageResource(R.drawable.pk_normal);
                }
            }
        });

    }

    /**
     * 初始化表情
     */
    public void initemoji() {
        // Builds a single emoji group, inflates the emoji menu into mFacelist and wires its clicks
        // to the content field. Touching the scroll view, the picture grid or the content field
        // hides the panel, and the panel starts hidden.
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays
                .asList(JJDefaultEmojiconDatas.getData(App.app))));
        emojiconMenu = (EaseEmojiconMenu) LayoutInflater.from(App.app).inflate(R.layout.ease_layout_emojicon_menu, null);
        emojiconMenu.init(emojiconGroupList);
        mFacelist.addView(emojiconMenu);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Big expressions are ignored; only emoji that carry text are inserted, as inline
                // spans through insertEmoji.
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (emojicon.getEmojiText() != null) {
                        insertEmoji(emojicon.getEmojiText(), mEtContent);
                    }
                }
            }

            @Override
            public void onDeleteImageClicked() {
                if (!TextUtils.isEmpty(mEtContent.getText())) {
                    // The delete button works by dispatching a backspace key to the content field,
                    // so the editor removes the character before the cursor exactly as the soft
                    // keyboard would.
                    KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mEtContent.dispatchKeyEvent(event);
                }
            }
        });

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFacelist.setVisibility(View.GONE);
                // Returning false lets the touch carry on to normal scrolling and typing after the
                // panel is hidden.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    protected void loadData() {
    }

    /**
     * 提问 打开相机并拍照
     */
    private void openCamera() {
        //用于保存调用相机拍照后所生成的文件
        String name = DateUtils.getTimestampStr();
        // Builds a timestamp-named png under DCIM/Camera, gives the camera app a FileProvider Uri
        // for it as EXTRA_OUTPUT, and waits for REQUEST_TAKE_PHOTO; the result case then checks
        // that cameraFile exists.
        String dir = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String fileName = name + ".png";
        cameraFile = new File(dir, fileName);
        // mkdir creates only the last directory level, and only when the target file does not
        // exist yet.
        if (!cameraFile.exists()) {
            cameraFile.getParentFile().mkdir();
        }
        cameraUri = AppUtils2.getFileProviderUri(this, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 打开matisse
     * */
    private void openMatisse() {
        // Opens Matisse for images only, at most nine per pick with numbered selection; the picked
        // Uris come back under REQUEST_PICK_IMAGE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }

    // 图片列表及添加按钮
    private void initPicturePicker() {
        // Sets up the three-column grid of chosen media. The footer view is the add button that
        // opens the media popup, and tapping an item only marks it as the adapter's selected
        // position and redraws.
        mRecyclePicture.setLayoutManager(new GridLayoutManager(PublishTopicActivity.this, 3, GridLayoutManager.VERTICAL, false));
        picAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload);
        mRecyclePicture.setAdapter(picAdapter);
        View footerView = AppUtils2.createAddPhotoView();
        picAdapter.setFooterView(footerView);
        // Lays the footer out as another grid cell after the items instead of as a full-width row.
        picAdapter.setFooterViewAsFlow(true);
        picAdapter.setHideMainLabel(true);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPopup();
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                picAdapter.setSelectedPosition(position);
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows a topic or field preset by the intent or draft and wires the field controls. Checking
     * the switch opens the field selector, unchecking clears the field, and tapping the field
     * label reopens the selector only when a field is already chosen.
     */
    private void initSyncOptions() {
        if (!TextUtils.isEmpty(topicTitle)) {
            mTvSyncCircleTitle.setText(topicTitle);
            mTvSyncCircleTitle.setTextColor(getResources().getColor(R.color.theme_color));
            mTvTopicHint.setText("");
        }
        if (!TextUtils.isEmpty(fieldTitle)) {
            mTvSyncField.setText(fieldTitle);
            // The switch is checked here before its listener is installed, so restoring a preset
            // field does not open the field selector.
            if (!mScSynFishfield.isChecked()) {
                mScSynFishfield.setChecked(true);
            }
        }
        mTvSyncField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no field chosen the label does nothing; the user has to turn the switch on
                // to pick one.
                if (TextUtils.isEmpty(fieldTitle)) {
                    return;
                }
                Intent intent = new Intent(activity, FieldSearchListActivity.class);
                intent.putExtra("publishdynamic", true);
                startActivityForResult(intent, REQUEST_SELECT_FIELD);
                smoothEntry();
            }
        });
        mScSynFishfield.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent(activity, FieldSearchListActivity.class);
                    intent.putExtra("publishdynamic", true);
                    startActivityForResult(intent, REQUEST_SELECT_FIELD);
                    smoothEntry();
                } else {
                    // Turning the switch off drops the field, so the form then sends fishing_id 0.
                    fieldTitle = "";
                    fieldId = 0;
                    mTvSyncField.setText(fieldTitle);
                }
            }
        });
    }

    /**
     * Reads the JSON draft stored under temp_publish_dynamic and refills the form: content is
     * re-rendered with emoji spans at 1.2 times the text size, the reward, flags and icons are
     * restored, and a stored media list replaces the adapter data. An empty or missing draft
     * leaves the form untouched.
     */
    private void restoreDraft() {
        String jsonDraft = SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").getString("temp_publish_dynamic");
        if (!TextUtils.isEmpty(jsonDraft)) {
            Gson gson = new Gson();
            TopicPost topicPost = gson.fromJson(jsonDraft, TopicPost.class);
            String content = topicPost.getContent();
            if (TextUtils.isEmpty(topicTitle)) {

            }
            // The draft's field is used only when no topic came with the intent, so a
            // topic-specific launch keeps its own field.
            if (topicId == 0) {
                fieldId = topicPost.getFieldid();
                fieldTitle = topicPost.getFieldTitle();
            }
            String coin = topicPost.getCoin();
            List<FileUploadPair> picList = topicPost.getPicList();
            //恢复状态
            pk = topicPost.isPk();
            anonymous = topicPost.isAnonymous();

            if (!TextUtils.isEmpty(content)) {
                mEtContent.setText(EaseSmileUtils.getSmiledText(AppUtils2.appContext, content,
                        (int) (mEtContent.getTextSize() * 1.2)));
            }
            if (!TextUtils.isEmpty(coin)) {
                mEtCoin.setText(coin);
            }
            if (anonymous) {
                mIbAnonymous.setImageResource(R.drawable.anonymous_select);
            } else {
                mIbAnonymous.setImageResource(R.drawable.anonymous_normal);
            }
            if (pk) {
                mIbPk.setImageResource(R.drawable.pk_select);
            } else {
                mIbPk.setImageResource(R.drawable.pk_normal);
            }

            // The restored list includes both local paths and remote upload names, so publishing
            // from a restored draft reuses the same names.
            if (null != picList && picList.size() > 0) {
                picAdapter.setNewData(picList);
                if (picList.get(0).localFile.endsWith("")) {
                    isVideo = true;
                    videoPath = picList.get(0).localFile; // the file a video's upload sends
                    /**设置缩略图 */
                    picAdapter.setThumbBitmap(AppUtils2.getVideoFrame(picList.get(0).localFile));
                }
            }
        }

    }

    /**
     * 提交话题 提问发布
     */
    private void submitTopic() {
        // Sends the finished form. It stops when offline, dismissing any loading dialog, and
        // returns early while a request is already out; the reply is sorted by response code.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (submitting) {
            return;
        }
        String url = ApiUrls.getInstance().getQuanBaseUrl(this);
        submitting = true;
        PostJSONByVolley(url, new DialogCallbackWrapper(new DialogCallbackWrapper.ResultListener() {
            @Override
            public void onResult(JSONObject response, int responseCode, String msg) {
                // On success, the draft is disabled and cleared, the entered reward is taken off
                // the cached balance, temp files are removed, result 10 is set and the screen
                // closes. Example: cached "12.5" and reward "3" give 9.5, which truncateDecimals
                // formats to two decimals before it is stored back under "coin".
                if (responseCode == 200) {
                    // Disabled before finishing so that any later back press cannot write the sent
                    // post back as a draft.
                    draftSaveEnabled = false;
                    SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").put("temp_publish_dynamic", "");
                    double originAmount = Double.parseDouble(String.valueOf(SPUtils.getInstance().getString("coin", "0")));
                    String coins = mEtCoin.getText().toString().trim();
                    double result = originAmount - Double.parseDouble(TextUtils.isEmpty(coins) ? "0" : coins);
                    String format = AppUtils2.getInstance().truncateDecimals(String.valueOf(result), 2);
                    SPUtils.getInstance().put("coin", format);
                    ToastUtils.showShort(msg);
                    delTempLocalPhoto();
                    setResult(10);
                    finish(true);
                } else if (responseCode == 303) {//vip
                    submitting = false;
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    String newMsg = msg + "\n开通会员享受更多特权，立即开通";
                    int dialogWidth = AppConstants.DISPLAY_WIDTH;
                    DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "", newMsg, "", "", dialogWidth, new DialogClickListener() {
                        @Override
                        public void onClick(String btnName, String btnType) {
                            Intent intent = new Intent(activity, VipRechargeCenterActivity.class);
                            startActivityForResult(intent, 1);

                        }
                    });
                } else {
                    // Any other code clears the submit guard so the user can try again, and shows
                    // the server's message.
                    submitting = false;
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showShort(msg);

                }
            }
        }));
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        // Snapshots the whole form into a TopicPost and stores it as JSON under a fixed
        // preferences file and key, overwriting any earlier draft; it does nothing once a publish
        // has succeeded.
        if (!draftSaveEnabled) {
            return;
        }
        String content = mEtContent.getText().toString().trim();
        String rewards = mEtCoin.getText().toString().trim();
        TopicPost topicPost = new TopicPost();
        topicPost.setAnonymous(anonymous);
        topicPost.setPk(pk);
        topicPost.setCoin(rewards);
        topicPost.setContent(content);
        topicPost.setFieldid(fieldId);
        topicPost.setTid(topicId);
        topicPost.setFieldTitle(fieldTitle);
        topicPost.setTopicTitle(topicTitle);
        // The adapter list is stored with both local paths and upload names, which restoreDraft
        // puts back as it is.
        if (null != picAdapter.getData()) {
            topicPost.setPicList(picAdapter.getData());
        }


        Gson gson = new Gson();
        String jsonDraft = gson.toJson(topicPost);

        SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").put("temp_publish_dynamic", jsonDraft);
    }

    /**
     * 上传OSS 图片或者视频
     * */
    private void uploadNext() {
        // Starts the upload at the current position. A video always uploads the adapter's first
        // item; images upload picList at uploadIndex. Going offline dismisses the dialog and
        // stops, and an empty image list shows a failure toast and stops.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (isVideo && picAdapter.getData().size() > 0) {
            uploadFile(picAdapter.getData().get(0));
        } else {//图片
            if (null == picList || picList.size() == 0) {
                ToastUtils.showShort(isVideo ? "视频上传失败" : "相册上传失败");
                return;
            }
            uploadFile(picList.get(uploadIndex));
        }
    }

    /**
     * 提交话题数据校验
     */
    private void validateAndSubmit() {

        // Checks used when there is no media to upload: content must be non-empty after trimming
        // and at most 5000 characters, so 5001 characters is rejected; then it submits directly.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        if (content.length() > 5000) {
            ToastUtils.showShort("动态字数限制在5000字以内");
            return;
        }
        submitTopic();
    }

    /**
     * 弹出拍图弹窗
     */
    private void showPhotoPopup() {
        // Shows a bottom popup over a half-dimmed screen. The camera photo row and its divider are
        // hidden and the video rows shown. Going by the listeners: tvRecordVideo opens the Matisse
        // image picker, tvLocal opens the system video picker, and tvLocalVideo opens
        // VideoRecoderActivity, each only after its permission request is granted.
        EasyPopup easyPopup = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setBackgroundDimEnable(true)
                .createPopup();

        easyPopup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);

        View contentView = easyPopup.getContentView();
        TextView tvCamera = (TextView) contentView.findViewById(R.id.tv_photo_take);
        TextView tvLocal = (TextView) contentView.findViewById(R.id.tv_photo_local);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvRecordVideo = (TextView) contentView.findViewById(R.id.tv_video_take_record);
        TextView tvLocalVideo = (TextView) contentView.findViewById(R.id.tv_video_take_local);
        View view_line_photo = contentView.findViewById(R.id.view_line_photo);
        LinearLayout ll_video_container = (LinearLayout) contentView.findViewById(R.id.ll_video_container);
        ll_video_container.setVisibility(View.VISIBLE);

        tvLocal.setText("");
        tvRecordVideo.setText("");

        tvCamera.setVisibility(View.GONE);
        view_line_photo.setVisibility(View.GONE);


        // The popup is anchored to the bottom of the window, using the picture grid as the anchor
        // view.
        easyPopup.showAtLocation(mRecyclePicture, Gravity.BOTTOM, 0, -contentView.getMeasuredHeight());
        tvRecordVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                // mRxPermissions emits one Boolean; the picker opens only when it is true, and a
                // denial does nothing.
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {// 用户已经同意该权限
                            openMatisse();
                        }
                    }
                });
            }
        });
        tvLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {// 用户已经同意该权限
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                            startActivityForResult(intent, REQUEST_PICK_VIDEO);
                            smoothEntry();
                        }
                    }
                });
            }
        });

        SpannableStringBuilder localVideo = new SpanUtils().append("").append("")
                .setForegroundColor(Color.GRAY)
                .setFontSize(12, true)
                .create();
        tvLocalVideo.setText(localVideo);
        tvLocalVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                // Recording needs camera, audio and storage permissions, so a wider permission set
                // is requested here than for the pickers.
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_AUDIO_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {// 用户已经同意该权限
                            Intent intent = new Intent(activity, VideoRecoderActivity.class);
                            startActivityForResult(intent, REQUEST_RECORD_VIDEO);
                            smoothEntry();
                        }
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });


    }

    /**
     * Routes each returned result by request code. resultCode is not checked; a case returns early
     * or does nothing when data or the needed extras are missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A location result with an empty place name clears all four location fields, so
            // getParams sends empty values instead of falling back to the stored location.
            case 0:
                if(data!=null) {
                    city = data.getStringExtra(NEARBY_LOCATION);
                    latitude = data.getStringExtra("LATITUDE");
                    longitude = data.getStringExtra("LONGITUDE");
                    cityId = data.getStringExtra("cityid");

                    if (TextUtils.isEmpty(city)) {
                        city = "";
                        latitude = "";
                        longitude = "";
                        cityId = "";
                        mTvLocation.setText(city);
                    } else {
                        mTvLocation.setText(city);
                    }
                }
                break;
            // Adds picked images, first clearing a previous video because a post cannot mix the
            // two.
            case REQUEST_PICK_IMAGE:
                /*matisse选择图片*/
                if(data==null){
                    return;
                }
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (mSelected == null || mSelected.size() == 0){
                    return;
                }
                if (isVideo) {//如果上次是视频，则清除已有的
                    picAdapter.clearItems();
                }
                isVideo = false;

                int count = 0;
                // Images whose local path is already in the list are skipped. Names end with the
                // timestamp, a running count and .jpg; the count goes up only for added images, so
                // two picks in the same millisecond still get different names, for example T1.jpg
                // and T2.jpg.
                for (Uri uri:mSelected) {
                    String pathFromUri = AppUtils2.getPathFromUri(activity, uri);
                    if (picAdapter.getLocalFiles(picAdapter.getData()).contains(pathFromUri)) {
                        continue;
                    }
                    count++;
                    uploadName = "" + OSSFileUtils.getCurrentTimestamp() + count + ".jpg";
                    FileUploadPair item = new FileUploadPair(pathFromUri, uploadName);
                    picAdapter.addItem(item);
                }
                break;
            // Adds the captured photo, again replacing an earlier video; if the capture file is
            // missing, a toast is shown and nothing is added.
            case REQUEST_TAKE_PHOTO:
                //回吐拍摄图片，添加到文件列表并显示
                if (isVideo) {//如果上次是视频，则清除已有的
                    picAdapter.clearItems();
                }
                isVideo = false;
                if (cameraFile != null && cameraFile.exists()) {
                    picPath = cameraFile.getAbsolutePath();
                    SelectablePath entity = new SelectablePath();
                    entity.setChecked(true);
                    entity.setOriginalPath(picPath);
                    uploadName = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    FileUploadPair item = new FileUploadPair(picPath, uploadName);
                    picAdapter.addItem(item);
                } else {
                    ToastUtils.showShort("");
                }
                break;
            // Replaces whatever is in the list with one picked video. The list is cleared and
            // isVideo set before the checks, so a rejected video leaves an empty list with isVideo
            // still true.
            case REQUEST_PICK_VIDEO:
                // 选择本地视频
                if (data == null) {
                    return;
                }
                picAdapter.clearItems();//最多只能选一个
                isVideo = true;
                Uri intentData = data.getData();
                //格式判断
                try {
                    // From KitKat on, the path is resolved through UriPathUtils.getPathFromUri;
                    // older versions read the data column directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        videoPath = UriPathUtils.getPathFromUri(AppUtils2.appContext, intentData);
                    } else {
                        videoPath = UriPathUtils.getDataColumn(AppUtils2.appContext, intentData, null, null);
                    }
                    // FileUtils.getSize returns a formatted size string, and the checks below read
                    // its unit text to reject files over 30 MB.
                    String fileSize = FileUtils.getSize(videoPath);

                    if (!TextUtils.isEmpty(videoPath)
                            && !"".equals(videoPath.substring(videoPath.lastIndexOf(".") + 1, videoPath.length()).toLowerCase())) {
                        ToastUtils.showShort("");
                        return;
                    }
                    if (fileSize.contains("") || fileSize.contains("")) {
                        ToastUtils.showShort("请选择不超过30MB的视频文件");
                        return;
                    }
                    if (fileSize.contains("")) {
                        double fileSizeDouble = Double.parseDouble(fileSize.substring(0, fileSize.lastIndexOf("")));
                        if (fileSizeDouble > 30) {
                            ToastUtils.showShort("请选择不超过30MB的视频文件");
                            return;
                        }
                    }
                    /**设置缩略图 */
                    picAdapter.setThumbBitmap(AppUtils2.getVideoFrame(videoPath));
                    uploadName = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                    FileUploadPair item = new FileUploadPair(videoPath, uploadName);
                    picAdapter.addItem(item);
                } catch (Exception ex) {
                    ToastUtils.showShort("不能上传此视频");
                    LogUtils.e(logTag,ex.toString());
                }
                break;
            // VideoRecoderActivity can return either a photo path or a video. A photo is added as
            // an image, clearing a previous video. Otherwise the list is replaced by the video,
            // with the returned cover bitmap as its thumbnail, and the file is passed to
            // AppUtils2.scanMediaFile.
            case REQUEST_RECORD_VIDEO:
                //获取拍摄的视频并显示缩略图
                if (data == null) {
                    return;
                }
                picPath = data.getStringExtra(AppConstants.EXTRA_PICTURE_PATH);
                if (!TextUtils.isEmpty(picPath)) {//如果上次是视频，则清除已有的
                    if (isVideo) {
                        picAdapter.clearItems();
                    }
                    isVideo = false;
                    uploadName = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    FileUploadPair item = new FileUploadPair(picPath, uploadName);
                    picAdapter.addItem(item);
                } else {
                    picAdapter.clearItems();//最多只能选一个
                    isVideo = true;
                    videoPath = data.getStringExtra("angel_video");//视频路径
                    Bitmap cover = data.getParcelableExtra("cover_img"); //视频截取的图
                    LogUtils.e(logTag, "path: " + videoPath);
                    uploadName = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                    FileUploadPair item = new FileUploadPair(videoPath, uploadName);
                    picAdapter.setThumbBitmap(cover);
                    picAdapter.addItem(item);
                    AppUtils2.scanMediaFile(videoPath);
                }

                break;
            // A non-empty title replaces the topic id and title; an empty one only resets the
            // labels and colour and keeps the previous topicId and topicTitle.
            case REQUEST_SELECT_TOPIC:
                if (data != null) {
                    String title = data.getStringExtra("title");
                    int topicId = data.getIntExtra("", 0);
                    topicType = data.getIntExtra("type", 0);
                    if (!TextUtils.isEmpty(title)) {
                        topicTitle = title;
                        this.topicId = topicId;
                        mTvTopicHint.setText("");
                        mTvSyncCircleTitle.setText(topicTitle);
                        mTvSyncCircleTitle.setTextColor(getResources().getColor(R.color.theme_color));
                    } else {
                        mTvTopicHint.setText("");
                        mTvSyncCircleTitle.setText("");
                        mTvSyncCircleTitle.setTextColor(getResources().getColor(R.color.color_desc));
                    }
                }
                break;
            // A returned title sets the field; the label is then refreshed either way. With no
            // data and no field chosen yet, the switch is turned back off, which runs its listener
            // and resets the field to id 0.
            case REQUEST_SELECT_FIELD:
                if (data != null) {
                    String fieldTitle = data.getStringExtra("title");
                    int fieldId = data.getIntExtra("", 0);
                    if (!TextUtils.isEmpty(fieldTitle)) {
                        this.fieldTitle = fieldTitle;
                        this.fieldId = fieldId;
                    }
                    mTvSyncField.setText(this.fieldTitle);

                } else {
                    if (TextUtils.isEmpty(fieldTitle)) {
                        mScSynFishfield.setChecked(false);
                    }
                }
                break;
            default:
                break;
        }


    }


    /**
     * The draft is saved before anything else, even when the video player then consumes the back
     * press.
     */
    @Override
    public void onBackPressed() {
        saveDraft();
        // Jzvd.backPress returns true when the player handled the press itself, for example by
        // leaving full screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Handles the topic row, the publish button and the emoji button.
     */
    @OnClick({R.id.right_layout, R.id.rl_sync_topic, R.id.topic_emoji})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sync_topic:
                // The selector receives the current type and topic id so it can show the current
                // choice.
                Intent intentTopic = new Intent(activity, SelectTopicActivity.class);
                intentTopic.putExtra("type", topicType);
                intentTopic.putExtra("", topicId);
                startActivityForResult(intentTopic, REQUEST_SELECT_TOPIC);
                smoothEntry();
                break;
            case R.id.right_layout:
                // Publishing checks, in order: network, non-empty content, and reward no greater
                // than the cached balance. An empty reward counts as 0; for example, balance "5"
                // with reward "8" gives 8 > 5, so it shows the low-balance toast and a confirm
                // dialog.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.error_net_msg);
                    return;
                }
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                double originAmount = Double.parseDouble(String.valueOf(SPUtils.getInstance().getString("coin", "0")));
                String coin = mEtCoin.getText().toString().trim();
                double money = Double.parseDouble(TextUtils.isEmpty(coin) ? "0" : coin);
                if (money> originAmount) {
                    ToastUtils.showShort("余额不足,请充值");
                    ConfirmDialog dialog = new ConfirmDialog(this, "", "");
                    dialog.show();
                    return;
                }
                List<FileUploadPair> pictureList = picAdapter.getData();
                // A second tap during an upload is refused.
                if (uploading) {
                    ToastUtils.showShort("");
                    return;
                }
                // Without media the post goes through validateAndSubmit; with media, total and
                // list are recorded, the loading dialog is shown and compression starts the upload
                // chain.
                if (null == pictureList || pictureList.size() < 1) {
                    validateAndSubmit();
                } else {
                    if (pictureList.size() > 0) {
                        picTotal = pictureList.size();
                        picList = pictureList;
                        loadingDialog = LoadingDialog.show(this, "");
                        // Back on the dialog closes the screen when offline or not uploading, also
                        // while uploading if the form is not yet being submitted, and otherwise
                        // only shows a toast. For almost every key event the return value is
                        // uploading, so keys are consumed only while an upload is running.
                        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    if (!NetworkUtils.isConnected()) {
                                        finish(true);
                                    }
                                    if (!uploading) {
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        finish(true);

                                    } else {
                                        if (!submitting) {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                            finish(true);
                                        } else {
                                            ToastUtils.showShort("正在上传图片");
                                        }
                                    }
                                }
                                if ((keyCode == KeyEvent.KEYCODE_BACK
                                        || event.getAction() == KeyEvent.ACTION_UP || event.getAction() == KeyEvent.ACTION_DOWN)) {
                                    return uploading;//如果正在上传，那么拦截按键
                                }
                                return false;
                            }
                        });
                        loadingDialog.show();
                        compressPictures(picList);
                    }

                }
                break;
            case R.id.topic_emoji:
                // Opening the panel focuses the content field and hides the keyboard, then waits
                // 150 ms before showing the panel so the keyboard can close first; a second tap
                // hides the panel.
                if (mFacelist.getVisibility() == View.GONE) {
                    faceShown = true;
                    mEtContent.requestFocus();
                    hideSoftKeyboard();
                    if (delayHandler == null) {
                        delayHandler = new Handler();
                    }
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The views are checked before use because the delayed task can run
                            // after the screen has started closing.
                            if (mFacelist != null && emojiconMenu != null) {
                                mFacelist.setVisibility(View.VISIBLE);
                                emojiconMenu.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 150);
                } else {
                    faceShown = false;
                    mFacelist.setVisibility(View.GONE);
                }
                break;
            default:

                break;
        }
    }


    /**
     * Releases all video players, clears the delay handler and dismisses a showing loading dialog
     * before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();//释放当前所有的视频
        if (null != delayHandler) {
            delayHandler.removeCallbacksAndMessages(this);
            delayHandler = null;
        }
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 上传FILE文件
     */
    private void uploadFile(final FileUploadPair fileUploadPair) {
        // Uploads one file to its remote upload name through OSSFileUtils. A video sends
        // videoPath, an image sends the item's local file. Failure dismisses the dialog, shows a
        // toast and clears uploading without advancing; success clears uploading and sends message
        // 1, so the next step runs on uiHandler's thread whatever thread the callback comes on.
        uploading = true;
        String filePath;
        if (isVideo) {
            filePath = videoPath;
        } else {
            filePath = fileUploadPair.localFile;
        }
        String uploadFilePath = fileUploadPair.uploadFile;

        OSSFileUtils ossFileUtils = OSSFileUtils.getInstance(activity);
        LogUtils.e(logTag, filePath + "," + uploadFilePath);
        OSSFileUtils.UploadCallback callback = new OSSFileUtils.UploadCallback() {

            @Override
            public void onProgress2(String path, int progress, int total) {
            }

            @Override
            public void onMessage(String path, String msg) {
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("照片上传失败");
                uploading = false;
            }

            @Override
            public void onFinished(String path) {
                uploading = false;
                uiHandler.sendEmptyMessage(1);
            }
        };
        ossFileUtils.uploadFile(filePath, uploadFilePath, callback);
    }

    // 后台压缩图片，完成后通知开始上传
    private void compressPictures(final List<FileUploadPair> pictureList) {
        // Prepares files on a worker thread, then sends message 5 to uiHandler. Video skips
        // compression and sends message 5 without a list. For images the cache directory is wiped
        // and recreated, each image is resized into a new jpg there, and the copies, each with its
        // original upload name, are sent as the message object.
        Thread mCompressThread = new Thread() {
            @Override
            public void run() {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.error_net_msg);
                    return;
                }
                if (isVideo) {
                    Message msg = Message.obtain();
                    msg.what = 5;
                    uiHandler.sendMessage(msg);
                    return;
                }
                List<FileUploadPair> compressedPictureList = new ArrayList<>();

                //删除缓存图片，如果存在
                File compressedFileRoot = new File(AppUtils2.getCacheDirPath(0, "diaoyulifetemp", activity));
                try {
                    FileUtils.delete(compressedFileRoot);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The directory is recreated in finally, so it exists even when deleting the
                    // old one failed.
                    compressedFileRoot.mkdirs();
                }

                for (FileUploadPair httpFileUploadPair : pictureList) {
                    try {
                        String originFile = httpFileUploadPair.localFile;
                        File compressedFile = new File(compressedFileRoot, OSSFileUtils.getCurrentTimestamp() + ".jpg");
                        String compressedPath = compressedFile.getAbsolutePath();
                        BitmapUtils.resizeAndSave(activity, originFile, compressedPath);
                        compressedPictureList.add(new FileUploadPair(compressedPath, httpFileUploadPair.uploadFile));
                    } catch (Exception e) {

                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                ToastUtils.showShort("找不到图片存储路径");
                                finish(true);
                            }
                        }
                        e.printStackTrace();
                    }
                }
                Message msg = Message.obtain();
                msg.what = 5;
                msg.obj = compressedPictureList;
                uiHandler.sendMessage(msg);
            }
        };
        mCompressThread.start();
    }

    // 插入表情
    private void insertEmoji(String emoji, EditText editText) {
        // Inserts the emoji span at the cursor, sized at 1.5 times the text size. When there is no
        // selection or the cursor is at the end, it appends instead: with "abc" and the cursor at
        // 3, start equals the length and the emoji is appended; with the cursor at 1 it goes in
        // after "a".
        int start = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        if (start < 0 || start >= editable.length()) {
            editable.append(EaseSmileUtils.getSmiledText(this, emoji,
                    (int) (mEtContent.getTextSize() * 1.5)));
        } else {
            editable.insert(start, EaseSmileUtils
                                .getSmiledText(this, emoji, (int) (mEtContent.getTextSize() * 1.5)));
        }
    }
}
