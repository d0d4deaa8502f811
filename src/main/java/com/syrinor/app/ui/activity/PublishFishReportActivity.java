/*
 * Screen for writing and publishing a fishing report: title, date, location, weather and tackle
 * fields, three rich-text sections mixing text and images, and one picked video. Publishing first
 * validates the form and turns each section into HTML with img tags. It then compresses the images
 * on a pool thread and uploads them one by one, then the video, through messages to the
 * main-thread handler, and finally submits through DynamicPresenter. The upload callback and the
 * handler share the upload state in uploadIndex, totalFiles, pendingFiles and uploadStatus.
 * Unfinished work is kept two ways: a JSON snapshot in per-user preferences, written every five
 * seconds for new reports and on destroy, and greenDAO draft rows written on demand.
 */
package com.syrinor.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.entity.db.tempReportBox.TempReportBox;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxDao;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxManager;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.listener.StringCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.DynamicPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.team.TeamDynamicConnectListActivity;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.ui.fragment.PublishRichDynamicFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.utils.ThreadPoolManager;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.richview.RichTextEditor;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.MimeType;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.AbstractDao;

/**
 * 发布作钓报告
 */
public class PublishFishReportActivity extends MVPbaseActivity  {

    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.root)
    RelativeLayout mRlTitleRoot;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * The three RichTextEditors are the sections. Base info, gain and summary match editorIndex 0,
     * 1 and 2, and content1, content2 and content3 in saved drafts.
     */
    @BindView(R.id.ret_baseinfo)
    RichTextEditor mRetBaseinfo;
    @BindView(R.id.rv_video)
    RecyclerView mRVVideo;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_choose_time)
    TextView mTvChooseTime;
    @BindView(R.id.et_location)
    EditText mEtLocation;
    @BindView(R.id.et_weather)
    EditText mEtWeather;
    @BindView(R.id.et_air)
    EditText mEtAir;
    @BindView(R.id.et_temperat)
    EditText mEtTemperat;
    @BindView(R.id.et_humidity)
    EditText mEtHumidity;
    @BindView(R.id.et_tools)
    EditText mEtTools;
    @BindView(R.id.et_linegroup)
    EditText mEtLinegroup;
    @BindView(R.id.et_bait)
    EditText mEtBait;
    @BindView(R.id.stv_local_pic_baseinfo)
    SuperTextView mStvLocalPicBaseinfo;
    @BindView(R.id.stv_take_photo_baseinfo)
    SuperTextView mStvTakePhotoBaseinfo;
    @BindView(R.id.ret_gain)
    RichTextEditor mRetGain;
    @BindView(R.id.stv_local_pic_gain)
    SuperTextView mStvLocalPicGain;
    @BindView(R.id.stv_take_photo_gain)
    SuperTextView mStvTakePhotoGain;
    @BindView(R.id.ret_summary)
    RichTextEditor mRetSummary;
    @BindView(R.id.stv_local_pic_summary)
    SuperTextView mStvLocalPicSummary;
    @BindView(R.id.stv_take_photo_summary)
    SuperTextView mStvTakePhotoSummary;
    @BindView(R.id.iv_emoj_baseinfo)
    ImageView mIvEmojBaseinfo;
    @BindView(R.id.iv_emoj_gain)
    ImageView mIvEmojGain;
    @BindView(R.id.iv_emoj_summary)
    ImageView mIvEmojSummary;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.new_publish_emji)
    FrameLayout mFlFaceContainer;
    @BindView(R.id.ll_team_container)
    LinearLayout mLlTeamContainer;
    @BindView(R.id.sc_team)
    SwitchCompat mScTeam;
    @BindView(R.id.tv_team)
    TextView mTvSyncTeam;

    @BindView(R.id.tv_wx_hint)
    TextView mTvWxHint;


    /**
     * buildContent returns this marker instead of HTML when one section holds more than
     * maxPicCount images, and validateInput compares each section against it.
     */
    private static final String MAX_PIC_ERROR_TAG = "MAX_PIC_ERROR";

    /**
     * takePhoto sets this before launching the camera. The REQUEST_TAKE_PHOTO result reads it
     * back, because the camera writes to this path and returns no data.
     */
    private File cameraFile;//拍照临时文件
    private Uri cameraUri;
    private static final int REQUEST_PICK_IMAGE = 10;
    private static final int REQUEST_TAKE_PHOTO = 11;
    private static final int REQUEST_FIELD_SEARCH = 13;
    private static final int REQUEST_TEAM_SEARCH = 14;
    private static final int REQUEST_PICK_VIDEO = 17;

    /**
     * These codes are sent as Message.what. The upload callback also stores them in uploadStatus
     * and sends that value, so the four values must stay distinct.
     */
    private static final int MSG_LOAD_FILES = 1;
    private static final int MSG_UPLOAD_NEXT = 2;
    private static final int MSG_FIRST_IMAGE = 4;
    private static final int MSG_SUBMIT = 8;

    private int totalFiles;//总文件数
    /**
     * uploadIndex is the position in pendingFiles of the file being uploaded. MSG_LOAD_FILES
     * resets it to 0, and so does dismissing loadingDialog.
     */
    private int uploadIndex;//当前上传第几个文件
    /**
     * These are the compressed copies in the publish cache, each paired with the server name that
     * buildContent already wrote into the HTML.
     */
    private ArrayList<FileUploadPair> pendingFiles;//待上传的文件集合
    private boolean uploading;
    /**
     * Holds the message code that the upload callback chose for the next step.
     */
    private int uploadStatus;
    /**
     * fieldId is the id of the picked fishing field. submit sends it only while the location text
     * still equals fieldName, and sends 0 otherwise.
     */
    private int fieldId;
    private String fieldName = "";//搜索的钓场名字
    private int teamId;
    private String teamName;
    /**
     * teamFixed is true when the team came from the intent. In that case neither draft loader may
     * replace teamId or teamName.
     */
    private boolean teamFixed;
    /**
     * editorIndex is the section targeted by the last picture, camera or emoji button. It stays -1
     * until one is pressed, and currentEditor maps -1 to the summary editor.
     */
    private int editorIndex = -1;
    /**
     * draftId is the greenDAO draft id being edited, or -1 for a new report. It decides whether
     * autosave runs and which draft source initView loads.
     */
    private int draftId = -1;
    private boolean faceVisible;
    /**
     * loadDraft sets this when a preference draft exists, so that initView skips the weather fetch
     * and keeps the restored weather fields.
     */
    private boolean hasDraft;
    /**
     * submit clears this after a successful publish, so neither the timer nor onDestroy writes the
     * preference draft again after it has been emptied.
     */
    private boolean autoSaveEnabled = true;
    private Disposable autoSaveDisposable;

    /**
     * validateInput captures these from the form, and submit sends them.
     */
    private String title, fishDate,location,weather,temperature,airPress,humidity,tools,lineGroup,bait;

    /**
     * validateInput builds the section HTML, and submit sends it URL-encoded.
     */
    private String baseContent;
    private String gainContent;
    private String summaryContent;
    /**
     * The entry at editorIndex becomes the placeholder of a text box added after images in that
     * section. Entries 0 to 2 match the three sections.
     */
    private String hints[] = {"可按实际情况进行作钓过程记录描述、最终鱼获以及本次垂钓心得体会或是其他钓友的建议等（支持图文混排）","最终收获；如：作钓多长时间，个人最终收获多少鱼获，其他现场大师们收获如何等等。（配上图穿插更直观）","经验总结，如：整体对今日钓位，开饵味型、线组搭配、调钓目数、钓深的选择对鱼口的影响浅谈心得。",""};
    private LoadingDialog loadingDialog;
    private DynamicPresenter dynamicPresenter;
    /**
     * buildContent fills this list with original image paths and server names. Iteration on a
     * CopyOnWriteArrayList works on a snapshot, so the pool-thread loop in compressAndUpload does
     * not clash with a clear on the main thread.
     */
    private CopyOnWriteArrayList<FileUploadPair> pendingUploads = new CopyOnWriteArrayList<>();
    /**
     * buildContent fills this list in draft mode with image paths in section order. saveDraft and
     * saveTempDraft join them into picStr.
     */
    private List<FileUploadPair> imageItems = new ArrayList<>();
    /**
     * Set by buildContent when an image in a section can't be decoded. validateInput then refuses
     * to publish.
     */
    private boolean missingImage;
    /**
     * buildContent applies this limit to each section, and the publish button applies it to the
     * total of all sections.
     */
    private int maxPicCount = 60;//最大图片张数

    /**
     * The Handler is built without a Looper, so it runs on the thread that creates the activity,
     * the main thread. It moves the upload chain forward from background callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_LOAD_FILES:
                        // The network is checked again here because compression may take a while
                        // after the check in compressAndUpload.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.error_net_msg);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            return;
                        }
                        // msg.obj is the list of compressed files built by compressAndUpload, in
                        // the same order as pendingUploads.
                        pendingFiles = (ArrayList<FileUploadPair>) msg.obj;
                        totalFiles = pendingFiles.size();
                        uploadIndex = 0;
                        uploadVideoOrImage(pendingFiles.get(uploadIndex));
                        break;

                    case MSG_SUBMIT:
                        PublishFishReportActivity.this.submit();
                        break;
                    case MSG_UPLOAD_NEXT:
                        // The index moves forward before it is read. onFinished only sends
                        // MSG_UPLOAD_NEXT when another image remains, which keeps the get in
                        // range. For example, with totalFiles 3, finishing index 0 moves it to 1.
                        uploadIndex = uploadIndex + 1;
                        if (loadingDialog != null ) {
                            // The dialog shows the total, a slash, then the index just reached,
                            // for example "3/1".
                            loadingDialog.setMessage(totalFiles  + "/" + uploadIndex);
                        }
                        FileUploadPair pair = pendingFiles.get(uploadIndex);
                        uploadVideoOrImage(pair);
                        break;
                    case MSG_FIRST_IMAGE:
                        // Uploads item 0 of videoAdapter, which is the video. onFinished then
                        // answers with MSG_SUBMIT.
                        FileUploadPair filequerypair = videoAdapter.getData().get(0);
                        uploadVideoOrImage(filequerypair);
                        break;

                }
            }catch (Exception e){
                // An exception in any step dismisses the dialog. That ends the chain, and the
                // dismiss listener resets the counters.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("");
            }
        }
    };


    /**
     * Reads the launch extras. The team comes from the intent first, then from the team saved in
     * default preferences, and if there is neither the team row is hidden.
     */
    private void initIntent() {
        Intent intent = getIntent();
        fieldId = intent.getIntExtra("fishid", 0);
        // The draft id arrives as the long extra "type" and is cast to int. The default -1 means a
        // new report.
        draftId = (int) intent.getLongExtra("type", -1);
        teamId = intent.getIntExtra("team_id", 0);
        teamName = intent.getStringExtra("team_name");
        if (teamId > 0) {//有传team信息
            teamFixed = true;
            mLlTeamContainer.setVisibility(View.VISIBLE);
            mTvSyncTeam.setText(teamName);
        }else{
            teamFixed = false;
            // No team was passed, so the saved team is shown but left free for drafts to replace.
            teamId = SPUtils.getInstance().getInt("team_id", 0);
            teamName = SPUtils.getInstance().getString("team_main_name", "");
            if (teamId > 0) {
                mLlTeamContainer.setVisibility(View.VISIBLE);
                mTvSyncTeam.setText(teamName);
            }else {
                mLlTeamContainer.setVisibility(View.GONE);
                // Unchecking only fires the switch listener if the switch was checked. That
                // listener clears teamId and teamName.
                mScTeam.setChecked(false);
            }
        }
    }

    /**
     * Deletes the temporary cache directory. Only a successful submit calls this.
     */
    public void delTempLocalPhoto() {
        FileUtils.delete(AppUtils2.getCacheDirPath(0, AppConstants.TEMP_CACHE_DIR, activity));
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        mRightTv.setText("");
        mRlTitleRoot.setBackgroundColor(Color.WHITE);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_publihs_fish_report;
    }

    @Override
    protected void initView() {
        // initIntent must run before startAutoSave, because startAutoSave reads draftId.
        // initVideoList must run before the deferred draft load, because restoring adds the video
        // to videoAdapter.
        initIntent();
        initHints();
        initemoji();
        initTeamSwitch();
        initVideoList();
        startAutoSave();
        //布局完成后加载草稿或天气
        mRlTitleRoot.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (draftId < 0) {
                    // Only new reports look at the preference snapshot. Weather is fetched only
                    // when that snapshot is empty, so saved weather text is not overwritten.
                    loadDraft();
                    if (!hasDraft) {
                        loadWeather();
                    }
                } else {
                    loadDraftFromDb();
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }


    /**
     * Inflates the emoji menu with one emoji group, adds it to mFlFaceContainer and routes taps to
     * the section chosen by editorIndex. Touching the scroll view or any editor hides the panel.
     */
    public void initemoji() {
        List<EaseEmojiconGroupEntity> emojiconGroupList=new ArrayList<EaseEmojiconGroupEntity>();
        EaseEmojiconGroupEntity easeEmojiconGroupEntity2=new EaseEmojiconGroupEntity(R.drawable.j_1,
                Arrays.asList(JJDefaultEmojiconDatas.getData(App.app)));
        emojiconGroupList.add(easeEmojiconGroupEntity2);
        emojiMenu= (EaseEmojiconMenu) LayoutInflater.from(App.app).inflate(R.layout.ease_layout_emojicon_menu, null);
        emojiMenu.init(emojiconGroupList);
        mFlFaceContainer.addView(emojiMenu);
        emojiMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Big expressions are ignored. Only emoji text is inserted, at the cursor of the
                // current editor's last focused edit box.
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (emojicon.getEmojiText() != null) {
                        RichTextEditor current = currentEditor();
                        insertEmoji(emojicon.getEmojiText(), current.getLastFocusEdit());
                    }
                }
            }

            @Override
            public void onDeleteImageClicked() {
                //在当前焦距位置删一个字符
                if (mRetBaseinfo.isFocusable()) {
                    if (!TextUtils.isEmpty(mRetBaseinfo.getLastFocusEdit().getText())) {
                        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                        mRetBaseinfo.dispatchKeyEvent(event);
                    }
                }
                else if(mRetGain.isFocusable()){
                    if (!TextUtils.isEmpty(mRetGain.getLastFocusEdit().getText())) {
                        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                        mRetGain.dispatchKeyEvent(event);
                    }
                }
                else if (!TextUtils.isEmpty(mRetSummary.getLastFocusEdit().getText())) {
                    KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mRetSummary.dispatchKeyEvent(event);
                }
            }
        });
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                // Returning false lets the touch still reach scrolling and text editing after the
                // panel is hidden.
                return false;
            }
        });
        mRetBaseinfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                return false;
            }
        });
        mRetGain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                return false;
            }
        });
        mRetSummary.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                return false;
            }
        });
        mFlFaceContainer.setVisibility(View.GONE);

    }

    private EaseEmojiconMenu emojiMenu;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Each case finds a cancelled result from missing data, an
        // empty selection or a missing camera file.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data == null) {
                    return;
                }
                handlePickedImages(data);
                break;
            case REQUEST_TAKE_PHOTO:
                // The camera returns no data, so the photo counts as taken only if it wrote the
                // expected file. Otherwise a toast is shown.
                if (cameraFile != null && cameraFile.exists()) {
                    String cameraPath = cameraFile.getAbsolutePath();
                    try{
                        RichTextEditor current = currentEditor();
                        current.insertImageView(current.getLastIndex(), cameraPath);
                        //最后一项是图片时补一个带提示的输入框
                        ensureCurrentEditorTrailingText();
                }catch (Exception e) {
                        e.printStackTrace();
                    }
                } else ToastUtils.showShort("");
                break;
            case REQUEST_FIELD_SEARCH:
                // A picked field sets location and fieldName to the same title. loadWeather then
                // sends the field id. For example, title "A" with id 5 makes queryId 5.
                if (data != null) {
                    fieldName = data.getStringExtra("title");
                    int cearchid = data.getIntExtra("", 0);
                    if (!TextUtils.isEmpty(fieldName)) {//有钓场
                        fieldId = cearchid;
                        location = fieldName;
                        mEtLocation.setText(location);
                        loadWeather();
                    }
                }
                break;
            case REQUEST_TEAM_SEARCH:
                if (data != null) {
                    // The team picker opens only by checking the switch, so it is already checked.
                    // setChecked(true) therefore doesn't fire the listener and reopen the picker.
                    teamId = data.getIntExtra("team_id", 0);
                    teamName = data.getStringExtra("nickname");
                    mTvSyncTeam.setText(teamName);
                    mScTeam.setChecked(true);
                }
                break;
            case REQUEST_PICK_VIDEO:
                if (data == null ) {
                    return;
                }
                List<Uri> mSelected2 = com.zhihu.matisse.Matisse.obtainResult(data);
                if (mSelected2 == null || mSelected2.size() == 0) {
                    return;
                }
                // The list is cleared before the new pair is added, so videoAdapter holds one
                // video at most after a pick.
                videoAdapter.clearItems();
                Uri uri = mSelected2.get(0);
                try {
                    String filePath = UriPathUtils.getPathFromUri(activity, uri);
                    String fileSize = FileUtils.getSize(filePath);

                    if (!TextUtils.isEmpty(filePath)) {
                        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
                        if (!"".equals(suffix)) {
                            ToastUtils.showShort("");
                            return;
                        }
                    }
                    if (fileSize.contains("") || fileSize.contains("")) {
                        ToastUtils.showShort("请选择不超过30MB的视频文件");
                        return;
                    } else if (fileSize.contains("") ) {
                        double size = Double.parseDouble(fileSize.substring(0, fileSize.lastIndexOf("")));
                        if (size > 30) {
                            ToastUtils.showShort("请选择不超过30MB的视频文件");
                            return;
                        }
                    }
                    // The first frame becomes the thumbnail. The pair keeps the local path for
                    // upload and a timestamped key under ask/video/ as the server name that submit
                    // sends.
                    videoAdapter.setThumbBitmap(AppUtils2.getVideoFrame(filePath));
                    String serverPath = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + ""+ "";
                    FileUploadPair filequerypair = new FileUploadPair(filePath, serverPath);
                    videoAdapter.addItem(filequerypair);
                } catch (Exception e) {
                    ToastUtils.showShort("不能上传此视频");
                    LogUtils.e(logTag, e.toString());
                }

                break;
        }
    }




    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player handled back itself, for example by
        // leaving fullscreen. Only otherwise does the screen close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * A RelativeLayout just before the last index counts as an image item. A text box with the
     * section's hint is then added after it, so the user can keep typing below the image.
     */
    private void ensureCurrentEditorTrailingText() {
        RichTextEditor current = currentEditor();
        if (current.getAllLayout().getChildAt(current.getLastIndex() - 1) instanceof RelativeLayout) {
            current.insertEditTextAt(current.getLastIndex(), editorIndex >= 0 ? hints[editorIndex] : "");
        }
    }

    @OnClick({R.id.iv_location, R.id.tv_choose_time, R.id.stv_choose_time, R.id.stv_local_pic_baseinfo, R.id.stv_take_photo_baseinfo, R.id.iv_emoj_baseinfo,
            R.id.stv_local_pic_gain, R.id.stv_take_photo_gain, R.id.iv_emoj_gain, R.id.stv_local_pic_summary,
            R.id.stv_take_photo_summary, R.id.iv_emoj_summary, R.id.stv_entry_temp_box, R.id.stv_save_temp_box,R.id.right_layout})
    public void onClick(View v) {
        // Each section button sets editorIndex before acting. Picker and camera results arrive
        // later, and currentEditor reads editorIndex only then.
        switch (v.getId()) {
            case R.id.iv_location:
                openFieldSearch();
                break;
            case R.id.tv_choose_time:
            case R.id.stv_choose_time:
                showDatePicker();
                break;
            case R.id.stv_local_pic_baseinfo:
                editorIndex = 0;
                pickImages();
                break;
            case R.id.stv_take_photo_baseinfo:
                editorIndex = 0;
                takePhoto();
                break;
            case R.id.iv_emoj_baseinfo:
                editorIndex = 0;
                toggleFacePanel();
                break;
            case R.id.stv_local_pic_gain:
                editorIndex = 1;
                pickImages();
                break;
            case R.id.stv_take_photo_gain:
                editorIndex = 1;
                takePhoto();
                break;
            case R.id.iv_emoj_gain:
                editorIndex = 1;
                toggleFacePanel();
                break;
            case R.id.stv_local_pic_summary:
                editorIndex = 2;
                pickImages();
                break;
            case R.id.stv_take_photo_summary:
                editorIndex = 2;
                takePhoto();
                break;
            case R.id.iv_emoj_summary:
                editorIndex = 2;
                toggleFacePanel();
                break;
            case R.id.right_layout:
                // validateInput fills pendingUploads from the editors. There are three routes:
                // images are compressed on a pool thread and uploaded, then the video if any, then
                // submit; a video alone starts at MSG_FIRST_IMAGE; with neither, submit runs
                // directly.
                if (validateInput()) {
                    if (pendingUploads != null && pendingUploads.size() > 0) {
                        // Each section passed its own limit, but the total is checked too. For
                        // example, 30 images plus 31 images is rejected.
                        if(pendingUploads.size()>maxPicCount){
                            ToastUtils.showShort("图片上传不能超过"+maxPicCount+"");
                            return;
                        }
                        ThreadPoolManager.getInstance().createDefaultPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Locking the class object serializes this work with any other
                                // code that locks the same object.
                                synchronized (PublishRichDynamicFragment.class) {
                                    compressAndUpload(pendingUploads);
                                }
                            }
                        });
                    } else if(videoAdapter.getData().size()>0){
                        handler.sendEmptyMessage(MSG_FIRST_IMAGE);
                    }else {
                        submit();
                    }
                }
                break;
            case R.id.stv_entry_temp_box:
                openTempBox();
                break;
            case R.id.stv_save_temp_box:
                saveDraft();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The handler is cleared first and set to null. Late upload and compression callbacks
        // check it for null and then post nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog=null;
        }
        if (autoSaveDisposable != null) {
            autoSaveDisposable.dispose();
        }
        Jzvd.releaseAllVideos();
        // A last snapshot is written while the views are still readable, before super.onDestroy().
        // It is skipped after a successful submit.
        saveTempDraft();
        super.onDestroy();
    }

    /**
     * Checks title (1 to 30 characters after trimming), date and location. It then shows the
     * dialog and builds each section's HTML, which may decode every image. It returns true with
     * the dialog still showing, and every false return after that point dismisses it.
     */
    private boolean validateInput() {
        title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("作钓标题不能为空");
            return false;
        }
        if (title.length() > 30) {
            ToastUtils.showShort("作钓标题限于30字以内");
            return false;
        }
        fishDate = mTvChooseTime.getText().toString().trim();
        if (TextUtils.isEmpty(fishDate)) {
            ToastUtils.showShort("作钓日期不能为空");
            return false;
        }
        location = mEtLocation.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showShort("作钓地点不能为空");
            return false;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The upload list and the missing flag are reset first. Without this, pressing publish
        // again would upload the images twice.
        pendingUploads.clear();
        missingImage = false;
        baseContent = buildContent(mRetBaseinfo, false);
        // Only the base-info section is required. The gain and summary sections may be empty.
        if (TextUtils.isEmpty(baseContent)) {
            ToastUtils.showShort("基本情况及作钓过程不能为空");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        }
        gainContent = buildContent(mRetGain, false);
        summaryContent = buildContent(mRetSummary, false);
        // baseContent is known to be non-empty here, so equals is called on it directly. The other
        // two are compared with the marker as receiver.
        if (baseContent.equals(MAX_PIC_ERROR_TAG) || MAX_PIC_ERROR_TAG.equals(gainContent) || MAX_PIC_ERROR_TAG.equals(summaryContent)) {
            ToastUtils.showShort("上传的图片数量限在" + maxPicCount + "");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        }
        //如果有图片文件缺失
        if (missingImage) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        }
        weather = mEtWeather.getText().toString().trim();
        airPress = mEtAir.getText().toString().trim();
        temperature = mEtTemperat.getText().toString().trim();
        humidity = mEtHumidity.getText().toString().trim();
        tools = mEtTools.getText().toString().trim();
        lineGroup = mEtLinegroup.getText().toString().trim();
        bait = mEtBait.getText().toString().trim();
        return true;

    }

    private void deleteOssFiles() {
        OSSFileUtils util = OSSFileUtils.getInstance(PublishFishReportActivity.this);
        if (videoAdapter.getData().size() > 0) {
            String uploadFile = videoAdapter.getData().get(0).uploadFile;
            util.deleteObject(uploadFile);
        }
        if (pendingFiles.size() > 0) {
            for (FileUploadPair pair : pendingFiles) {
                util.deleteObject(pair.uploadFile);
            }
        }
    }

    private void openFieldSearch() {
        // The "publishdynamic" flag is passed to the field search. Its result comes back as
        // REQUEST_FIELD_SEARCH.
        Intent intent = new Intent(activity, FieldSearchListActivity.class);
        intent.putExtra("publishdynamic", true);
        startActivityForResult(intent, REQUEST_FIELD_SEARCH);
        smoothEntry();
    }

    private void openTeamSearch() {
        Intent intent = new Intent(activity, TeamDynamicConnectListActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_TEAM_SEARCH);
        smoothEntry();
    }

    private void openTempBox() {
        Intent intent = new Intent(activity, TempReportBoxActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * After camera and storage permission, launches the camera with a FileProvider uri for
     * DCIM/Camera/<timestamp>.png. mkdir creates only the last directory level.
     */
    private void takePhoto() {
        mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //以当前时间戳作为文件名
                    final String now = DateUtils.getTimestampStr();
                    String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                    String fileName = now + ".png";
                    cameraFile = new File(path, fileName);
                    if (!cameraFile.exists()) {
                        cameraFile.getParentFile().mkdir();
                    }
                    cameraUri = AppUtils2.getFileProviderUri(activity, cameraFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //MediaStore.ACTION_IMAGE_CAPTURE是一个常量: android.media.action.IMAGE_CAPTURE
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO);     //要求调用系统相机且要求返回一张照片。
                }
            }
        });
    }

    /**
     * Index 0 gives base info and 1 gives gain. Any other value, including 2 and the initial -1,
     * gives summary.
     */
    private RichTextEditor currentEditor() {
        return editorIndex == 0 ? mRetBaseinfo : (editorIndex == 1 ? mRetGain : mRetSummary);
    }

    // ---- video handling ----

    private void pickVideo() {
        // Opens the picker for a single video. The result is handled as REQUEST_PICK_VIDEO.
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult( REQUEST_PICK_VIDEO);
    }

    private PublishPicAdapter videoAdapter;


    private void pickImages() {
        mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Up to nine images per pick, with numbered selection. The result goes to
                    // handlePickedImages.
                    com.zhihu.matisse.Matisse.from(PublishFishReportActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(9)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                            .forResult(REQUEST_PICK_IMAGE);
                }
            }
        });
    }

    /**
     * Restores the per-user preference snapshot. The team is taken only when the snapshot has one
     * and no team is fixed. Images come from the comma-joined path list, consumed in section
     * order, and the video is re-added under a new server key.
     */
    private void loadDraft() {
        String localTemp = SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO")).getString("temp_publish_report_dynamic");
        if (!TextUtils.isEmpty(localTemp)) {
            hasDraft = true;
            Gson gson = new Gson();
            TempReportBox box = gson.fromJson(localTemp, TempReportBox.class);
            mEtTitle.setText(box.getTitle());
            mTvChooseTime.setText(box.getFishDate());
            mEtLocation.setText(box.getFishLocation());
            fieldName = box.getFieldName();
            fieldId = box.getFieldId();
            mEtWeather.setText(box.getWeather());
            mEtAir.setText(box.getAir_press());
            mEtTemperat.setText(box.getTemperature());
            mEtHumidity.setText(box.getHumidity());
            mEtTools.setText(box.getFishTools());
            mEtLinegroup.setText(box.getLineGroup());
            mEtBait.setText(box.getBait());
            int boxTeamId = box.getTeamId();
            if (boxTeamId > 0 && !teamFixed) {
                teamId = boxTeamId;
                teamName = box.getTeamName();
                mTvSyncTeam.setText(teamName);
                mScTeam.setChecked(box.getIsChooseTeam());
            }
            //添加图片
            String tempPath= box.getPicStr();
            //将path分割
            String[] filePaths=null;
            if(!TextUtils.isEmpty(tempPath)){
                filePaths = tempPath.split(",");
            }
            //顺序添加图文介绍和图片信息

            int picIndex=0;
            // picIndex carries over between sections. For example, with picStr "a,b,c", a base
            // section with two img tags takes a and b and returns 2, and the gain section then
            // takes c.
            String temp = box.getContent1();
            picIndex=insertDraftContent(mRetBaseinfo,filePaths,picIndex,temp);
            temp = box.getContent2();
            picIndex=insertDraftContent(mRetGain,filePaths,picIndex,temp);
            temp = box.getContent3();
            picIndex=insertDraftContent(mRetSummary,filePaths,picIndex,temp);

            String videoPath= box.getVideoStr();
            if(!TextUtils.isEmpty(videoPath)){
                videoAdapter.setThumbBitmap(AppUtils2.getVideoFrame(videoPath));
                String serverPath = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + ""+ "";
                FileUploadPair filequerypair = new FileUploadPair(videoPath, serverPath);
                videoAdapter.addItem(filequerypair);
            }

        } else {//没草稿
            hasDraft = false;
        }

    }

    /**
     * Restores a greenDAO draft found by draftId, in the same way as loadDraft. If no row matches,
     * the form stays empty.
     */
    private void loadDraftFromDb() {
        //通过id查找
        TempReportBox box = TempReportBoxManager.getInstance().getReportTempBoxDaoSession().queryBuilder().where(TempReportBoxDao.Properties.Id.eq(draftId)).build().unique();
        if (box == null) {
            return;
        }
        mEtTitle.setText(box.getTitle());
        mTvChooseTime.setText(box.getFishDate());
        mEtLocation.setText(box.getFishLocation());
        fieldId = box.getFieldId();
        fieldName = box.getFieldName();
        mEtWeather.setText(box.getWeather());
        mEtAir.setText(box.getAir_press());
        mEtTemperat.setText(box.getTemperature());
        mEtHumidity.setText(box.getHumidity());
        mEtTools.setText(box.getFishTools());
        mEtLinegroup.setText(box.getLineGroup());
        mEtBait.setText(box.getBait());
        int boxTeamId = box.getTeamId();
        if (boxTeamId > 0 && !teamFixed) {
            teamId = boxTeamId;
            teamName = box.getTeamName();
            mTvSyncTeam.setText(teamName);
            mScTeam.setChecked(box.getIsChooseTeam());
        }
        //添加图片
        String tempPath= box.getPicStr();
        //将path分割
        String[] filePaths=null;
        if(!TextUtils.isEmpty(tempPath)){
            filePaths = tempPath.split(",");
        }
        //顺序添加图文介绍和图片信息

        int picIndex=0;
        String temp = box.getContent1();
        picIndex=insertDraftContent(mRetBaseinfo,filePaths,picIndex,temp);
        temp = box.getContent2();
        picIndex=insertDraftContent(mRetGain,filePaths,picIndex,temp);
        temp = box.getContent3();
        picIndex=insertDraftContent(mRetSummary,filePaths,picIndex,temp);

        String videoPath= box.getVideoStr();
        if(!TextUtils.isEmpty(videoPath)){
            videoAdapter.setThumbBitmap(AppUtils2.getVideoFrame(videoPath));
            String serverPath = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + ""+ "";
            FileUploadPair filequerypair = new FileUploadPair(videoPath, serverPath);
            videoAdapter.addItem(filequerypair);
        }

    }
    /**
     * Runs only for new reports, so an opened stored draft isn't saved into the preference slot by
     * the timer.
     */
    private void startAutoSave() {
        if (draftId >= 0) {
            return;
        }
        // Each tick is observed on the main thread because saveTempDraft reads the views. The
        // subscription ends at DESTROY and is also disposed in onDestroy.
        autoSaveDisposable = Observable.interval(5, TimeUnit.SECONDS).compose(PublishFishReportActivity.this.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                saveTempDraft();
            }
        });
    }

    private void initVideoList() {
        // The grid has three columns. The add-photo footer, with storage permission, opens the
        // video picker. Tapping an item only marks it as selected.
        mRVVideo.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload, 1);
        mRVVideo.setAdapter(videoAdapter);
        View addImage = AppUtils2.createAddPhotoView();
        videoAdapter.setFooterView(addImage);
        videoAdapter.setFooterViewAsFlow(true);
        videoAdapter.setHideMainLabel(true);
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickVideo();
                        }
                    }
                });
            }
        });
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                videoAdapter.setSelectedPosition(position);
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Checking the switch opens the team picker. Unchecking clears the team, so submit sends
     * teamId 0.
     */
    private void initTeamSwitch() {
        mScTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openTeamSearch();
                } else {
                    teamName = "";
                    teamId = 0;
                    mTvSyncTeam.setText(teamName);
                }
            }
        });
        // loadingDialog must already exist here; createPresenter creates it. Consuming every key,
        // back included, keeps the dialog open while an upload runs.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    private void loadWeather() {
        // The field id is sent only when the location text matches the picked field name.
        // Otherwise 0 is sent. For example, location "B" with fieldName "A" sends 0.
        int queryId = fieldName.equals(location) ? fieldId : 0;
        dynamicPresenter.loadWeather(queryId, new RequestContract.ResultCallback<BaseEntity<WeatherBean>>() {
            @Override
            public void onSuccessful(BaseEntity<WeatherBean> response) {
                // Only success fills the weather fields. On failure they keep their current text.
                fillWeather(response.weather);
            }

            @Override
            public void onFailed(BaseEntity<WeatherBean> response) {
            }
        });
    }

    private void submit() {
        // The area id is cut to its first four characters plus "00". For example, "320583" becomes
        // "320500". A missing id or one shorter than four characters sends "0".
        String areaCode = SPUtils.getInstance("").getString("CITY_COUNTY_ID");
        String code;
        if (TextUtils.isEmpty(areaCode) || areaCode.length() < 4) {
            code = "0";
        } else {
            code = areaCode.substring(0, 4) + "00";
        }
        // The location was edited after a field was picked, so the field id no longer applies.
        if (!location.equals(fieldName)) {
            fieldId = 0;
        }
        String videoPath = null;
        // The video's upload key is sent, not its local path. It stays null when there is no
        // video.
        if (videoAdapter.getData().size() > 0) {
            videoPath = videoAdapter.getData().get(0).uploadFile;
        }
        dynamicPresenter.submitDynamic(title, fieldId, code,teamId ,fishDate, location,
                weather, temperature, airPress, humidity, tools, lineGroup, bait, ApiUrls.urlEncode(baseContent), ApiUrls.urlEncode(gainContent),ApiUrls.urlEncode(summaryContent), videoPath, new RequestContract.ResultCallback<BaseBean>() {
		            @Override
		            public void onFailed(BaseBean response) {
		                if(loadingDialog!=null && loadingDialog.isShowing()){
		                    loadingDialog.dismiss();
		                }
		                AppUtils2.getInstance().showResultToast(response);
		            }
		
		            @Override
		            public void onSuccessful(BaseBean bean) {
		                if(loadingDialog!=null && loadingDialog.isShowing()){
		                    loadingDialog.dismiss();
		                }
		                // Autosave is turned off and the preference snapshot emptied before
		                // finish(true), so onDestroy doesn't bring the published report back as a
		                // draft.
		                autoSaveEnabled = false;
		                delTempLocalPhoto();
		                SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO")).put("temp_publish_report_dynamic", "");
		                if (TextUtils.isEmpty(bean.errmsg)) {
		                    ToastUtils.showShort("");
		                } else {
		                    ToastUtils.showShort(bean.errmsg);
		                }
		                finish(true);
		            }
		        });
    }

    /**
     * Writes the form to the greenDAO draft table, updating the row for draftId when it exists and
     * inserting a new row otherwise.
     */
    private void saveDraft() {
        AbstractDao boxDao = TempReportBoxManager.getInstance().getReportTempBoxDaoSession();
        TempReportBox box = null;
        boolean newly = false;
        if (draftId >= 0) {
            // A draftId with no row leaves box null. The next branch then creates a new draft.
            box = (TempReportBox) boxDao.load((long) draftId);
        }
        if (box == null) {
            box = new TempReportBox();
            newly = true;
        }
        box.setTitle(mEtTitle.getText().toString().trim());
        box.setFishDate(mTvChooseTime.getText().toString().trim());
        box.setFishLocation(mEtLocation.getText().toString().trim());
        box.setFieldName(fieldName);
        box.setFieldId(fieldId);
        box.setWeather(mEtWeather.getText().toString().trim());
        box.setAir_press(mEtAir.getText().toString().trim());
        box.setTemperature(mEtTemperat.getText().toString().trim());
        box.setHumidity(mEtHumidity.getText().toString().trim());
        box.setFishTools(mEtTools.getText().toString().trim());
        box.setLineGroup(mEtLinegroup.getText().toString().trim());
        box.setBait(mEtBait.getText().toString().trim());
        box.setTeamId(teamId);
        box.setTeamName(teamName);
        box.setIsChooseTeam(mScTeam.isChecked());
        long nowl = System.currentTimeMillis();
        Date nowDate = new Date(nowl);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowtime = format.format(nowDate);
        box.setTime(nowtime);
        String baseinfoTemp = null;
        String gainInfoTemp = null;
        String summaryInfoTemp = null;

        // buildContent in draft mode fills imageItems in section order. That order is the one the
        // loaders use to consume picStr.
        imageItems.clear();
        baseinfoTemp = buildContent(mRetBaseinfo, true);
        gainInfoTemp = buildContent(mRetGain, true);
        summaryInfoTemp = buildContent(mRetSummary, true);
        box.setContent1(baseinfoTemp);
        box.setContent2(gainInfoTemp);
        box.setContent3(summaryInfoTemp);
        //单独存储path
        StringBuffer pathStrings = new StringBuffer();
        int size = imageItems.size();
        if (size > 0) {
            // A comma goes before every path except the first. For example, a, b, c gives "a,b,c".
            for (int i = 0; i < size; i++) {
                if (i > 0 && i < size)
                    pathStrings.append(",");
                pathStrings.append(imageItems.get(i).localFile);
            }
        }
        box.setPicStr(pathStrings.toString());
        // Without a video, videoStr keeps whatever the loaded row already held.
        if (videoAdapter.getData().size() > 0) {
            box.setVideoStr(videoAdapter.getData().get(0).localFile);
        }
        if (draftId >= 0 && !newly) {
            boxDao.update(box);
            ToastUtils.showShort("已更新至草稿箱");
        } else {
            boxDao.insert(box);
            ToastUtils.showShort("已保存至草稿箱");
        }
    }

    /**
     * Builds the same snapshot as saveDraft, but stores it as JSON under one per-user preference
     * key, replacing the previous snapshot.
     */
    private void saveTempDraft() {
        if (!autoSaveEnabled) {
            return;
        }
        TempReportBox box = new TempReportBox();
        box.setTitle(mEtTitle.getText().toString().trim());
        box.setFishDate(mTvChooseTime.getText().toString().trim());
        box.setFishLocation(mEtLocation.getText().toString().trim());
        box.setFieldName(fieldName);
        box.setFieldId(fieldId);
        box.setWeather(mEtWeather.getText().toString().trim());
        box.setAir_press(mEtAir.getText().toString().trim());
        box.setTemperature(mEtTemperat.getText().toString().trim());
        box.setHumidity(mEtHumidity.getText().toString().trim());
        box.setFishTools(mEtTools.getText().toString().trim());
        box.setLineGroup(mEtLinegroup.getText().toString().trim());
        box.setBait(mEtBait.getText().toString().trim());
        box.setTeamId(teamId);
        box.setTeamName(teamName);
        box.setIsChooseTeam(mScTeam.isChecked());
        long nowl = System.currentTimeMillis();
        Date nowDate = new Date(nowl);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowtime = format.format(nowDate);
        box.setTime(nowtime);
        String baseinfoTemp = null;
        String gainInfoTemp = null;
        String summaryInfoTemp = null;

        imageItems.clear();
        baseinfoTemp = buildContent(mRetBaseinfo, true);
        gainInfoTemp = buildContent(mRetGain, true);
        summaryInfoTemp = buildContent(mRetSummary, true);
        box.setContent1(baseinfoTemp);
        box.setContent2(gainInfoTemp);
        box.setContent3(summaryInfoTemp);
        //单独存储path
        StringBuffer pathStrings = new StringBuffer();
        int size = imageItems.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (i > 0 && i < size)
                    pathStrings.append(",");
                pathStrings.append(imageItems.get(i).localFile);
            }
        }
        box.setPicStr(pathStrings.toString());
        if (videoAdapter.getData().size() > 0) {
            box.setVideoStr(videoAdapter.getData().get(0).localFile);
        }
        Gson gson = new Gson();
        String str = gson.toJson(box);
        SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO")).put("temp_publish_report_dynamic", str);
        LogUtils.e(logTag, "saveTemp:" + str);
    }

    private void showDatePicker() {
        // The picked date string is shown as it is, and validateInput reads it back from
        // mTvChooseTime.
        AppUtils2.getInstance().showDatePicker(activity, 0, 0, 0, new StringCallback() {
            @Override
            public void onString(String msg) {
                mTvChooseTime.setText(msg);
            }
        });
    }

    /**
     * Opening the panel first focuses the section's last edit box, so emoji have a target, and
     * hides the keyboard. The panel appears 150 ms later. The null checks cover a screen torn down
     * in that gap.
     */
    private void toggleFacePanel() {
        final RichTextEditor current =  currentEditor();

        if (mFlFaceContainer.getVisibility() == View.GONE) {
            faceVisible = true;
            current.getLastFocusEdit().requestFocus();//光标显示在最后输入框上.
            activity.hideSoftKeyboard();//隐藏键盘
            mRetBaseinfo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mFlFaceContainer==null||emojiMenu==null){
                        return;
                    }
                    mFlFaceContainer.setVisibility(View.VISIBLE);
                    emojiMenu.setVisibility(View.VISIBLE);
                }
            }, 150);//稍微延时一下
        } else {
            faceVisible = false;
            mFlFaceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Creates the presenter and the loading dialog and returns null. The dismiss listener
        // resets uploadStatus and uploadIndex, so every stop of the chain leaves the next publish
        // starting at index 0.
        dynamicPresenter = new DynamicPresenter(this);
        loadingDialog = LoadingDialog.show(this, "");
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                uploadStatus = 0;
                uploadIndex = 0;
            }
        });
        return null;
    }
    /**
     * Copies the weather fields from the response, with getSd() going into humidity. Wind and
     * tackle fields are left alone.
     */
    private void fillWeather(WeatherBean weatherBean) {
        mEtWeather.setText(weatherBean.getWeather());
        mEtAir.setText(weatherBean.getAir_press());
        mEtTemperat.setText(weatherBean.getTemperature());
        mEtHumidity.setText(weatherBean.getSd());
    }
    /**
     * Sets each section's placeholder. The red span starts at the first "3" in the hint text, so
     * that text must contain a 3 or setSpan fails on index -1.
     */
    private void initHints() {

        mRetBaseinfo.getLastFocusEdit().setHint(hints[0]);
        mRetGain.getLastFocusEdit().setHint(hints[1]);
        mRetSummary.getLastFocusEdit().setHint(hints[2]);
        String hint = mTvWxHint.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hint);
        //从"3"开始到末尾标为红色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), hint.indexOf("3"), hint
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWxHint.setText(spannableStringBuilder);
    }
    /**
     * The emoji is drawn at 18 dp. A cursor that is missing or at the end of the text appends, and
     * any other position inserts at the cursor.
     */
    private void insertEmoji(String text, EditText mEdit) {
        int index = mEdit.getSelectionStart();
        Editable edit = mEdit.getEditableText();
        int mEmojiIconSize = SizeUtils.dp2px(18.0f);
        if (index < 0 || index >= edit.length()) {
            edit.append(EaseSmileUtils.getSmiledText(activity, text,mEmojiIconSize));
        } else {
            edit.insert(index, EaseSmileUtils.getSmiledText(activity, text,mEmojiIconSize));
        }

    }
    /**
     * Walks the editor's items in order. Text goes in as it is and images become <img src=...>
     * tags. In draft mode a tag holds the local path; in publish mode it holds the server name
     * plus a scale suffix.
     */
    private String buildContent(RichTextEditor editor, boolean bakup) {
        List<RichTextEditor.ContentItem> listDatas = editor.getContentData();
        StringBuffer htmlText = new StringBuffer("");
        int index = 0;
        for (RichTextEditor.ContentItem contentItem : listDatas) {
            if (contentItem.text != null) {
                htmlText.append(contentItem.text);
            } else if (contentItem.imagePath != null) {
                // The count is for this editor only, so the limit applies per section. Going over
                // empties both image lists.
                index++;
                if (index > maxPicCount) {
                    imageItems.clear();
                    pendingUploads.clear();
                    return MAX_PIC_ERROR_TAG;
                }
                // Draft mode keeps the local path in the tag and records it in imageItems, so the
                // loaders can restore the picture.
                if (bakup) {//存草稿
                    addImageItem(contentItem.imagePath,true);
                    htmlText.append("<img src=");
                    htmlText.append(contentItem.imagePath);
                    htmlText.append(">");
                } else {
                    String temp = contentItem.imagePath;
                    boolean fileExist = FileUtils.isFileExists(temp);
                    LogUtils.e(logTag, index + "," + temp + ", isFileExist: " + fileExist);

                    Bitmap bitmap =  BitmapUtils.decodeWithExifRotation(temp);
                    // An unreadable image is left out of the HTML but sets missingImage. The loop
                    // goes on, so every missing image is reported with its position.
                    if(bitmap==null){
                        //图片无法读取
                        missingImage = true;
                        ToastUtils.showShort(""+index+"张图片不存在,请检查是否已删除?");
                        continue;
                    }
                    // The scale is height divided by width. For example, 1000 by 1500 pixels gives
                    // 1.5, which truncateDecimals formats with two decimals. It is added after a
                    // space, as in "name.jpg scale=1.5".
                    float scale = bitmap.getHeight()*1.0f/bitmap.getWidth();
                    String imagePath = addImageItem(contentItem.imagePath,false);
                    //再给URL后面加个参数为scale
                    imagePath = imagePath+" "+ "scale="+AppUtils2.getInstance().truncateDecimals(String.valueOf(scale),2);
                    htmlText.append("<img src=");
                    htmlText.append(imagePath);
                    htmlText.append(">");
                    // The bitmap was only needed for its size, so it is recycled at once.
                    bitmap.recycle();
                }
            }
        }
        return htmlText.toString();
    }
    /**
     * Makes a timestamp-based .jpg server name. Draft mode puts the pair in imageItems and publish
     * mode in pendingUploads. The name is returned so it can be written into the HTML.
     */
    private String addImageItem(String imagePath,boolean bakup) {
        String serverFileName = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
        if(bakup)
            imageItems.add(new FileUploadPair(imagePath, serverFileName));
        else
            pendingUploads.add(new FileUploadPair(imagePath, serverFileName));
        return serverFileName;
    }

    /**
     * Rebuilds one editor from saved HTML. Each img tag takes the next path from filePaths and
     * text parts become text items. It returns the advanced picIndex, or the index unchanged when
     * the content is empty and the editor is left as it is.
     */
    private int insertDraftContent(RichTextEditor editor, String[] filePaths, int picIndex, String content) {
        if (TextUtils.isEmpty(content)) {
            return picIndex;
        }
        editor.clearAllViews();
        List<String> split = AppUtils2.getInstance().splitHtmlImages(content);
        int temp  = -1;
        int size = split.size();
        for (int i = 0; i < size; i++) {
            String item = split.get(i);
            if (item.startsWith("<img src=")) {
                // Once filePaths is used up, further img tags are dropped and picIndex stops.
                if (filePaths != null && filePaths.length - 1 >= picIndex) {
                    int index = editor.getLastIndex();
                    editor.insertImageView(index, filePaths[picIndex++]);
                    // temp is the split index of the last image. i - temp == 1 means the previous
                    // part was also an image, and it holds for an image at position 0 because temp
                    // starts at -1. An empty text item is then put before the last index, unless
                    // this is the final part.
                    if(i-temp==1&&i<size-1){//连续两张图片之间插入空文本
                        index = editor.getLastIndex()-1;
                        editor.insertTextAt(index, "");
                    }
                    temp = i;
                }
            } else {
                editor.insertTextAt(editor.getLastIndex(), item);
            }
        }
        ensureTrailingText(editor);
        return picIndex;
    }

    private void handlePickedImages(Intent data) {
        List<Uri> mSelected2 = com.zhihu.matisse.Matisse.obtainResult(data);
        if (mSelected2 == null || mSelected2.size() == 0) {
            return;
        }
        // The target section is decided now from editorIndex. All picked paths are inserted
        // together, with the section's hint on the trailing text box.
        RichTextEditor current = currentEditor();
        current.measure(0, 0);
        final int size = mSelected2.size();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The activity check stops the loop if the screen went away while paths were being
            // resolved.
            if (activity == null) {
                return;
            }
            Uri uri = mSelected2.get(i);
            String path = AppUtils2.getPathFromUri(activity, uri);
            paths.add(path);
        }
        current.insertImages(paths, editorIndex >= 0 ? hints[editorIndex] : "");
    }

    private void ensureTrailingText(RichTextEditor editor) {
        // append an edit text when the last item is an image
        if (editor.getAllLayout().getChildAt(editor.getLastIndex() - 1) instanceof RelativeLayout) {
            editor.insertEditTextAt(editor.getLastIndex(), "");
        }
    }

    /**
     * Runs on a pool thread. Each picked image is resized into the publish cache, keeping its
     * server name, and the list is handed to the handler as MSG_LOAD_FILES.
     */
    private void compressAndUpload(CopyOnWriteArrayList<FileUploadPair> inputs) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        ArrayList<FileUploadPair> uploads = new ArrayList<>();
        // The cache folder is named from logTag without "Activity". It is emptied and recreated on
        // each publish, so copies from earlier attempts don't pile up.
        final String publishCache = AppUtils2.getCacheDirPathWithSub(activity, 1, logTag.replace("Activity", ""));
        File folder = new File(publishCache);
        try {
            FileUtils.delete(folder);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            folder.mkdirs();
        }
        int index = 0;
        for (FileUploadPair pair : inputs) {
            try {
                String input = pair.localFile;
                // The compressed copy gets its own timestamp file name. The pair keeps
                // pair.uploadFile, so the uploaded name matches the img tag built earlier.
                String targetPath = new File(folder, OSSFileUtils.getCurrentTimestamp() + ".jpg").getAbsolutePath();
                BitmapUtils.resizeAndSave(activity, input, targetPath);
                uploads.add(new FileUploadPair(targetPath, pair.uploadFile));
                LogUtils.e(logTag, "" + index++ + ",before: " + input + ",after: " + targetPath);
            } catch (Exception e) {
                // A failed compression with the dialog showing ends the screen. The loop still
                // continues and the partial list is still posted.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("找不到图片存储路径");
                    activity.finish(true);
                }
                e.printStackTrace();
            }
        }
        Message msg = Message.obtain();
        msg.what = MSG_LOAD_FILES;
        msg.obj = uploads;
        if (handler != null) handler.sendMessage(msg); // null once the screen is gone
    }

    /**
     * Uploads one pair under its server key. On finish it picks the next step and posts it through
     * the handler; on error it stops the chain.
     */
    private void uploadVideoOrImage(final FileUploadPair pair) {
        uploading = true;
        final String localFile = pair.localFile;
        final String uploadKey = pair.uploadFile;
        OSSFileUtils util = OSSFileUtils.getInstance(activity);
        LogUtils.e(logTag, localFile + "," + uploadKey);
        util.uploadFile(localFile, uploadKey, new OSSFileUtils.UploadCallback() {
            @Override
            public void onFinished(String url) {
                uploading = false;
                // With a video, finishing the video's key means submit. Finishing the last image
                // (uploadIndex == totalFiles - 1) means upload the video, and any other image
                // means the next image. For example, three images and a video go NEXT, NEXT,
                // FIRST_IMAGE, SUBMIT.
                if (videoAdapter.getData().size() > 0) {
                    if (uploadKey.equals(videoAdapter.getData().get(0).uploadFile)) {
                        uploadStatus = MSG_SUBMIT;
                    } else {
                        if(uploadIndex == totalFiles - 1){
                            uploadStatus = MSG_FIRST_IMAGE;
                        }else
                            uploadStatus = MSG_UPLOAD_NEXT;
                    }
                } else {
                    // Without a video, the last image leads straight to submit.
                    if (uploadIndex < totalFiles - 1){
                        uploadStatus = MSG_UPLOAD_NEXT;
                    }else
                        uploadStatus = MSG_SUBMIT;
                }
                if (handler != null) handler.sendEmptyMessage(uploadStatus); // null once the screen is gone
            }

            @Override
            public void onProgress2(String url, int now, int total) {
            }

            @Override
            public void onMessage(String url, String message) {
                // A failed upload dismisses the dialog, which resets the counters. Nothing is
                // retried.
                uploading = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("照片上传失败");
            }
        });
    }




}
