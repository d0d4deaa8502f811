/*
 * Drives a screen for writing a fishing catch report: a rich text editor with inline images, at
 * most one video, date, location, weather fields, tackle and bait, plus an optional team sync. On
 * open it reads intent extras and the cached team, then either restores the autosaved draft from
 * SharedPreferences (new report) or loads a saved draft row from the greenDAO table (editing).
 * Submitting runs validateForm, which also builds the content markup and fills imageList. Images
 * are then compressed on a worker thread, and uploadHandler chains OSS uploads one at a time:
 * every image, then the video, then the form post. Autosave runs every 5 seconds and on destroy
 * until a successful post clears needSaveDraft.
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
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.entity.db.tempReportBox.TempReportBox;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxDao;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxManager;
import com.syrinor.app.listener.StringCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.DynamicPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.team.TeamDynamicConnectListActivity;
import com.syrinor.app.ui.fragment.PublishRichDynamicFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.richview.RichTextEditor;
import com.syrinor.app.widget.FullScreenVideoPlayer;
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
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.AbstractDao;

/**
 * loadingDialog is created only in createPresenter and is dereferenced without a null check in
 * initListeners and validateForm, so createPresenter has to run before either of them.
 */
public class PublishFishObtainActivity extends MVPbaseActivity {
    /**
     * Request codes passed to startActivityForResult or to Matisse and matched in
     * onActivityResult; they must stay distinct from one another.
     */
    private static final int REQUEST_PICK_IMAGE = 10;
    private static final int REQUEST_TAKE_PHOTO = 11;
    private static final int REQUEST_LOCATION = 13;
    private static final int REQUEST_TEAM = 14;
    /**选取视频*/
    private static final int REQUEST_VIDEO = 15;
    /**
     * What-codes for uploadHandler. MSG_IMAGES_READY starts the image chain, MSG_NEXT_IMAGE
     * advances it after each upload finishes, and MSG_UPLOAD_DONE posts the form once the video is
     * up.
     */
    private static final int MSG_NEXT_IMAGE = 0x01;
    private static final int MSG_UPLOAD_DONE = 0x03;
    private static final int MSG_IMAGES_READY = 0x05;
    /** 图片数量超出Error Code*/
    private static final String MAX_PIC_ERROR_CODE = "MAX_PIC_ERROR";
    /**
     * Fishing field id, taken from the "fishid" extra, a draft or the location picker;
     * uploadReport resets it to 0 when the address text no longer equals fieldName.
     */
    private int fishId;
    /**
     * Location text; set from the picker and re-read from mEtLocation in validateForm, so a hand
     * edit replaces the picked name.
     */
    private String address;
    private String teamName;
    private String weather;
    private String airPressure;
    private String temperature;
    private String humidity;
    private String lineGroup;
    private String bait;
    private EaseEmojiconMenu emojiMenu;
    private DynamicPresenter dynamicPresenter;
    /**
     * Date text captured by validateForm and posted as "date".
     */
    private String fishDate;
    /**
     * Content markup built by validateForm with upload file names in place of local paths;
     * uploadReport URL-encodes it before posting.
     */
    private String contentText;
    private String longitude;
    private String latitude;
    /**
     * Name returned by the location picker; it is compared with address to tell whether fishId
     * still matches the typed location. It starts empty so that fieldName.equals(address) in
     * fetchWeather has a non-null receiver on first open.
     */
    private String fieldName = "";
    /**
     * Hint text put into the edit box that follows an inserted image, indexed by emojiIndex; the
     * array has a single entry and emojiIndex is only ever set to 0.
     */
    private String[] defaultEmojiTexts = {"分享此刻想法、心情、鱼获组成/总重，垂钓心得或建议等..."};
    private LoadingDialog loadingDialog;

    /**
     * Filled by addImage(..., true) while a draft is built; its localFile paths are joined with
     * commas into the draft's picStr.
     */
    private List<FileUploadPair> contentImages = new ArrayList<>();
    /**
     * Filled by addImage(..., false) during validateForm with local path and upload name pairs. It
     * is copy-on-write because compressAndUpload iterates it on a worker thread.
     */
    private CopyOnWriteArrayList<FileUploadPair> imageList = new CopyOnWriteArrayList<>();
    private int teamId;
    private int emojiIndex = 0;
    /**
     * Handle to the 5-second autosave timer; it stays null when editing an existing draft, because
     * startAutoSave returns early in that case.
     */
    private Disposable autoSaveDisposable;
    /**
     * Compressed copies of imageList handed to uploadHandler by MSG_IMAGES_READY; each upload
     * reads from this list, not from imageList.
     */
    private ArrayList<FileUploadPair> pendingImages;
    private boolean isUploading;
    /**
     * Position in pendingImages of the upload in flight, reset to 0 when a new chain starts.
     */
    private int currentImageIndex;
    /**
     * Size of pendingImages; the image chain ends when currentImageIndex + 1 reaches it.
     */
    private int pendingImageCount;
    /**
     * Cap on images per report, enforced in buildContent and echoed in the validateForm and submit
     * toasts.
     */
    private int maxImageCount = 60;
    /**
     * Cleared after a successful post so the autosave in onDestroy does not write the published
     * report back as a draft.
     */
    private boolean needSaveDraft = true;
    /**
     * Set by loadTempDraft; when true the weather fetch on open is skipped so restored weather
     * values are kept.
     */
    private boolean hasTempDraft;
    /**
     * -1 means a new report; a value of 0 or more is the greenDAO row id of the draft being
     * edited, and it also turns autosave off.
     */
    private int reportId = -1;
    /**
     * Set by buildContent when an image in the editor cannot be decoded; validateForm then refuses
     * to submit.
     */
    private boolean hasMissingImage;
    private boolean isFacePanelOpen;
    /**
     * True when the intent supplied a team; restored drafts then leave teamId and teamName alone.
     */
    private boolean teamFromIntent;
    /**
     * The single video: localFile is the device path and uploadFile the remote key. An empty
     * uploadFile means no video is attached, and the submit and upload paths test exactly that.
     */
    private FileUploadPair videoPair = new FileUploadPair();
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.ret_baseinfo) RichTextEditor mRetBaseinfo;
    @BindView(R.id.right_tv) TextView mRightTv;
    @BindView(R.id.tv_choose_time) TextView mTvChooseTime;
    @BindView(R.id.et_location) EditText mEtLocation;
    @BindView(R.id.et_weather) EditText mEtWeather;
    @BindView(R.id.et_air) EditText mEtAir;
    @BindView(R.id.et_temperat) EditText mEtTemperat;
    @BindView(R.id.et_humidity) EditText mEtHumidity;
    @BindView(R.id.root) RelativeLayout mRootTitleBar;
    @BindView(R.id.et_bait) EditText mEtBait;
    @BindView(R.id.et_linegroup) EditText mEtLinegroup;
    @BindView(R.id.scroll_view) VerticalScrollView mScrollView;
    @BindView(R.id.ll_rich_txt) View mLlRichTxt;
    @BindView(R.id.new_publish_emji) FrameLayout mFlFaceContainer;
    @BindView(R.id.sc_team) SwitchCompat mScTeam;
    @BindView(R.id.ll_team_container) LinearLayout mLlTeamContainer;
    @BindView(R.id.tv_team) TextView mTvSyncTeam;
    @BindView(R.id.ll_add_video) View mRootEmptyVideo;
    @BindView(R.id.videoplayer) FullScreenVideoPlayer mVideoPlayer;
    @BindView(R.id.iv_video_delete) ImageView mIvVideoDelete;
    @BindView(R.id.tv_wx_hint_rule) TextView mTvWxHintRule;
    @BindView(R.id.tv_wx_hint) TextView mTvWxHint;
    /**
     * Handler created on the activity's thread, so every step of the upload chain, and
     * uploadReport, runs there even though compressAndUpload posts from a worker thread. Any
     * exception in a step dismisses the dialog and shows a toast instead of crashing.
     */
    private Handler uploadHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                case MSG_NEXT_IMAGE:
                    // With 3 images the indices run 0, 1, 2; when index 2 finishes, 2 + 1 == 3, so
                    // the video is uploaded if one is attached and the form is posted otherwise.
                    if (currentImageIndex + 1 == pendingImageCount) { // 图片全部上传完毕,上传视频
                        if (!TextUtils.isEmpty(videoPair.uploadFile)){
                            uploadVideo(videoPair);
                        }else {
                            uploadReport();
                        }
                    } else { // 上传下一张图
                        currentImageIndex++;
                        if (loadingDialog != null) {
                            String sub =
                                    String.valueOf(pendingImageCount + "/" + currentImageIndex);
                            loadingDialog.setMessage(sub);
                        }
                        // uploadVideo is the generic OSS upload used for images as well as the
                        // video.
                        uploadVideo(pendingImages.get(currentImageIndex));
                    }
                    break;
                // Sent by uploadVideo's onFinished once the remote path ends with the video
                // suffix, so it follows the video upload and the form post comes last.
                case MSG_UPLOAD_DONE:
                    uploadReport();
                    break;
                case MSG_IMAGES_READY:
                    // Network is checked again here because compression may have taken a while
                    // since submit started.
                    if (!NetworkUtils.isConnected()) { // 网络错误
                        ToastUtils.showShort(R.string.error_net_msg);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return;
                    }
                    // Built by compressAndUpload. If every compression failed the list is empty,
                    // get(0) below throws, and the catch dismisses the dialog.
                    pendingImages = (ArrayList<FileUploadPair>) msg.obj;
                    pendingImageCount = pendingImages.size();
                    currentImageIndex = 0;
                    uploadVideo(pendingImages.get(0));
                    break;
                }
            } catch (Exception e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("");
            }
        }
    };
    /**
     * Capture target for the camera intent; its existence is how onActivityResult knows a photo
     * was taken.
     */
    private File cameraFile;
    private Uri cameraUri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publihs_fish_obtain;
    }


    /**
     * initIntent has to run before startAutoSave, because startAutoSave reads the reportId that
     * initIntent sets. Restoring the draft is posted to the scroll view, so it runs after the
     * current layout pass and after every listener below is attached.
     */
    @Override protected void initView() {
        mRootTitleBar.setBackgroundColor(Color.WHITE);
        initIntent();
        initemoji();
        initListeners();
        initVideoListeners();
        startAutoSave();
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can run after the user has already left the screen.
                if (activity==null||activity.isFinishing()){
                    return;
                }
                // When no location has been chosen yet, address is null, so
                // fieldName.equals(address) is false and fetchWeather asks with field id 0.
                if (reportId < 0) { // 新建
                    // 加载草稿箱
                    loadTempDraft();
                    if (!hasTempDraft) {
                        fetchWeather();
                    }
                } else {  // 编辑草稿箱
                    loadReportFromDb();
                }
            }
        });
    }

    /**
     * Team precedence: a positive team_id extra wins. Otherwise the cached team in the default
     * SharedPreferences is used, and with neither the team row is hidden and the switch is turned
     * off.
     */
    private void initIntent() {
        // 位置信息缓存
        SPUtils locationSP = SPUtils.getInstance("");
        // Cached coordinates, posted as lat and lng by uploadReport.
        longitude = locationSP.getString("LONGITUDE");
        latitude = locationSP.getString("LATITUDE");
        fishId = getIntent().getIntExtra("fishid", 0);
        // The "type" extra is read as a long and narrowed to int; the default of -1 marks a new
        // report.
        reportId = (int) getIntent().getLongExtra("type",-1);
        teamId = getIntent().getIntExtra("team_id", 0);
        teamName = getIntent().getStringExtra("team_name");
        if (teamId > 0){
            teamFromIntent = true;
            mLlTeamContainer.setVisibility(View.VISIBLE);
            mTvSyncTeam.setText(teamName);
        }else {
            teamFromIntent = false;
            // 读取群id
            teamId = SPUtils.getInstance().getInt("team_id",0);
            teamName = SPUtils.getInstance().getString("team_main_name","");
            if (teamId > 0){
                mLlTeamContainer.setVisibility(View.VISIBLE);
                mTvSyncTeam.setText(teamName);
            }else {
                mLlTeamContainer.setVisibility(View.GONE);
                mScTeam.setChecked(false);
            }
        }
    }

    /**
     * Deletes the temp cache directory; it is called only after a successful post.
     */
    public void delTempLocalPhoto() {
        FileUtils.delete(
                AppUtils2.getCacheDirPath(0, AppConstants.TEMP_CACHE_DIR, activity));
    }

    @Override protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        mRightTv.setText("");
    }

    /**
     * Builds one emoji group and inflates the menu into mFlFaceContainer. The delete key replays a
     * soft-keyboard DEL into the editor, and touching the scroll view or the editor hides the
     * panel, which starts hidden.
     */
    public void initemoji() {
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.j_1,
                Arrays.asList(JJDefaultEmojiconDatas.getData(App.app))));
        emojiMenu = (EaseEmojiconMenu) LayoutInflater.from(App.app)
                .inflate(R.layout.ease_layout_emojicon_menu, null);
        emojiMenu.init(emojiconGroupList);
        mFlFaceContainer.addView(emojiMenu);
        emojiMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override public void onDeleteImageClicked() {
                // The DEL event is sent only when the editor is focusable and its last focused box
                // has text, so an empty box never gets a delete.
                if (mRetBaseinfo.isFocusable()) {
                    // 这里用的是键盘删除键的action
                    if (!TextUtils.isEmpty(mRetBaseinfo.getLastFocusEdit().getText())) {
                        KeyEvent event = new KeyEvent(0L, 0L, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                        mRetBaseinfo.dispatchKeyEvent(event);
                    }
                }
            }

            @Override public void onExpressionClicked(EaseEmojicon emojicon) {
                // 因为SmileUtils.java中的smiley_texts[]，所以这里做判断
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (emojicon.getEmojiText() != null) {
                        RichTextEditor editor = getEditor();
                        insertEmoji(emojicon.getEmojiText(), editor.getLastFocusEdit());
                    }
                }
            }
        });
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                // Returning false leaves the touch to the scroll view and editor, so hiding the
                // panel does not block scrolling or focusing.
                return false;
            }
        });
        mRetBaseinfo.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                return false;
            }
        });
        mFlFaceContainer.setVisibility(View.GONE);
    }

    /**
     * 选择本地图片或拍照
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never examined; each branch tests data or the camera file instead, so a
        // cancelled pick returns through those checks.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_PICK_IMAGE:
            if (data == null) {
                return;
            }
            insertPickedImages(data);
            break;
        case REQUEST_TAKE_PHOTO:
            // The camera wrote to cameraFile through EXTRA_OUTPUT, so the file existing is the
            // only success signal.
            if (cameraFile != null && cameraFile.exists()) {
                String path = cameraFile.getAbsolutePath();
                try {
                    RichTextEditor editor = getEditor();
                    // The photo goes at the end of the editor, and appendHintText then adds a hint
                    // box after it.
                    int index = editor.getLastIndex();
                    editor.insertImageView(index, path);
                    appendHintText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort("");
            }
            break;
        case REQUEST_LOCATION:
            if (data != null) {
                fieldName = data.getStringExtra("title");
                // fishId, address and the weather are replaced only when the returned title is
                // non-empty. After that fieldName equals address, so fetchWeather asks with the
                // picked field id.
                int field_id = data.getIntExtra("",0);
                if (!TextUtils.isEmpty(fieldName)) {
                    fishId = field_id ;
                    address = fieldName;
                    mEtLocation.setText(address);
                    // 获取天气
                    fetchWeather();
                }
            }
            break;
        case REQUEST_TEAM:
            if (data!=null){
                // Only turning the switch on opens the team picker, so it is already on here and
                // setChecked(true) does not fire the listener again.
                teamId = data.getIntExtra("team_id",0);
                teamName = data.getStringExtra("nickname");
                mTvSyncTeam.setText(teamName);
                mScTeam.setChecked(true);
            }
            break;
        case REQUEST_VIDEO:
            if (data != null) {
                List<Uri> uris;
                // maxSelectable(1) in pickVideo means only the first URI matters.
                uris = Matisse.obtainResult(data);
                if (uris==null||uris.size()==0){
                    return;
                }
                Uri uri = uris.get(0);
                try {
                    String realFilePath =null;
                    // Path resolution differs by API level; both helpers return a file path that
                    // the size and extension checks below read.
                    if (Build.VERSION.SDK_INT >= 19) {
                        realFilePath = UriPathUtils.getPathFromUri(activity,uri);
                    } else {
                        realFilePath = UriPathUtils.getDataColumn(activity,uri ,null,null);
                    }
                    // FileUtils returns the size as formatted text, so the checks below test its
                    // unit text and parse the number in front of it.
                    String fileSize = FileUtils.getSize(realFilePath);
                    //过滤, 格式不对, 大小不对
                    if (!TextUtils.isEmpty(realFilePath)&&
                        !"".equals(realFilePath.substring(realFilePath
                        .lastIndexOf(".") + 1, realFilePath.length())
                        .toLowerCase())) {
                        ToastUtils.showShort("");
                        return;
                    }
                    if (fileSize.contains("") || fileSize.contains("")) {
                        ToastUtils.showShort("请选择不超过30MB的视频文件");
                        return;
                    }
                    if (fileSize.contains("")) {
                        // Parses the number before the unit and rejects anything above 30, in line
                        // with the 30 MB limit in the toast.
                        if (Double.parseDouble(fileSize.substring(0, fileSize
                            .lastIndexOf(""))) > 30) {
                            ToastUtils.showShort("请选择不超过30MB的视频文件");
                            return;
                        }
                    }
                    // The remote key sits under ask/video/ with a timestamp; a non-empty
                    // uploadFile is what later marks a video as attached.
                    videoPair.setData(realFilePath, "ask/video/" + OSSFileUtils
                            .getCurrentTimestamp() + "");
                    // A frame of the video becomes the thumbnail; showVideoThumb reads
                    // videoPair.localFile, which has just been set.
                    Bitmap videoFrame = AppUtils2.getVideoFrame(realFilePath);
                    showVideoThumb(videoFrame);
                } catch (Exception e) {
                    ToastUtils.showShort("不能上传此视频");
                    LogUtils.e(logTag, e.toString());
                }
            }
            break;
        }
    }

    /**
     * Both date views open the same picker, and the emoji button resets emojiIndex to 0 before
     * toggling the panel.
     */
    @OnClick({ R.id.iv_emoj_baseinfo,  R.id.tv_choose_time,
            R.id.iv_location, R.id.right_layout,
            R.id.stv_choose_time, R.id.stv_save_temp_box,
        R.id.stv_entry_temp_box, R.id.stv_local_pic_baseinfo
            ,R.id.stv_take_photo_baseinfo})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.iv_emoj_baseinfo:
            emojiIndex = 0;
            toggleFacePanel();
            break;
        case R.id.right_layout:
            submit();
            break;
        case R.id.stv_entry_temp_box:
            openTempBox();
            break;
        case R.id.iv_location:
            openLocationPicker();
            break;
        case R.id.tv_choose_time:
        case R.id.stv_choose_time:
            pickDate();
            break;
        case R.id.stv_save_temp_box:
            saveToDraftBox();
            break;
        case R.id.stv_take_photo_baseinfo:
            takePhoto();
            break;
        case R.id.stv_local_pic_baseinfo:
            pickImages();
            break;
        default:
            break;
        }
    }

    /**
     * The handler is nulled first so late OSS callbacks return early in onFinished. The timer is
     * disposed, then one last autoSaveDraft runs while the views still exist; after a successful
     * post needSaveDraft makes it a no-op.
     */
    @Override public void onDestroy() {
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
            uploadHandler = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (autoSaveDisposable!=null){
            autoSaveDisposable.dispose();
        }
        autoSaveDraft();
        super.onDestroy();
    }

    /**
     * Opening hides the soft keyboard and shows the panel 150 ms later, so the keyboard and the
     * panel are not laid out together. The null checks cover the delayed runnable running after
     * teardown.
     */
    private void toggleFacePanel() {
        RichTextEditor editor = getEditor();
        if (mFlFaceContainer.getVisibility() == View.GONE) {
            isFacePanelOpen = true;
            editor.getLastFocusEdit().requestFocus();
            activity.hideSoftKeyboard();
            mRetBaseinfo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFlFaceContainer !=null&&emojiMenu!=null){
                        mFlFaceContainer.setVisibility(View.VISIBLE);
                        emojiMenu.setVisibility(View.VISIBLE);
                    }
                }
            }, 150);
        } else {
            isFacePanelOpen = false;
            mFlFaceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Checks date, location, content, line group, then bait, and stops at the first failure with a
     * toast. Along the way it stores the trimmed fields and rebuilds imageList through
     * buildContent; on success it shows the loading dialog that the upload chain later dismisses.
     */
    private boolean validateForm() {
        fishDate = mTvChooseTime.getText().toString().trim();
        if (TextUtils.isEmpty(fishDate)) {
            ToastUtils.showShort("作钓日期不能为空");
            return false;
        }
        address = mEtLocation.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("作钓地点不能为空");
            return false;
        }
        // Cleared before buildContent so a second submit does not upload the first attempt's
        // images again.
        imageList.clear();
        hasMissingImage = false;
        contentText = buildContent(mRetBaseinfo, false);
        if (TextUtils.isEmpty(contentText)) {
            ToastUtils.showShort("鱼获/经验不能为空");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        } else if (contentText.equals(MAX_PIC_ERROR_CODE)) {
            ToastUtils.showShort("上传的图片数量限在"
                    + maxImageCount + "");
            return false;
        } else {
            // buildContent has already shown a toast naming the missing image, so this path only
            // closes the dialog.
            if (hasMissingImage) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                return false;
            }
        }
        weather = mEtWeather.getText().toString().trim();
        airPressure = mEtAir.getText().toString().trim();
        temperature = mEtTemperat.getText().toString().trim();
        humidity = mEtHumidity.getText().toString().trim();
        lineGroup = mEtLinegroup.getText().toString().trim();
        bait = mEtBait.getText().toString().trim();
        if (TextUtils.isEmpty(lineGroup)) {
            ToastUtils.showShort("装备/线组不能为空");
            return false;
        }
        if (TextUtils.isEmpty(bait)) {
            ToastUtils.showShort("鱼饵/钓法不能为空");
            return false;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return true;
    }

    /**
     * 在图片后跟默认的文字
     */
    private void appendHintText() {
        RichTextEditor editor = getEditor();
        if (editor.getAllLayout().getChildAt(editor.getLastIndex() - 1)
                instanceof RelativeLayout) {
            editor.insertEditTextAt(editor.getLastIndex(),
                    emojiIndex >= 0 ? defaultEmojiTexts[emojiIndex] : "");
        }
    }

    /**
     * 提交数据
     */
    private void submit() {
        if (validateForm()) {
            // 图片压缩后再上传服务器
            if (imageList != null && imageList.size() > 0) {
                if (imageList.size() > maxImageCount) {
                    ToastUtils.showShort("图片上传不能超过" + maxImageCount
                            + "");
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            // The thread holds the class lock of PublishRichDynamicFragment, so
                            // compress runs started from here cannot overlap.
                            synchronized (PublishRichDynamicFragment.class) { //这里加上锁
                                compressAndUpload(imageList);
                            }
                        }
                    }.start();
                }
            } else {
                // 没有图片，仅仅上传视频
                if (!TextUtils.isEmpty(videoPair.uploadFile)){
                    uploadVideo(videoPair);
                }else {
                    uploadReport();
                }
            }
        }
    }


    /**
     * 打开添加定位界面
     */
    private void openLocationPicker() {
        // The picker's result arrives in onActivityResult under REQUEST_LOCATION with a title and
        // a field id.
        Intent locationIntent = new Intent(activity, FieldSearchListActivity.class);
        locationIntent.putExtra("publishdynamic", true);
        startActivityForResult(locationIntent, REQUEST_LOCATION);
        smoothEntry();
    }

    /**
     * 进入讨论群
     */
    private void openTeamPicker() {
        // Type 2 is passed to the team list, and the choice comes back under REQUEST_TEAM.
        Intent intent = new Intent(activity, TeamDynamicConnectListActivity.class);
        intent.putExtra("type",2);
        startActivityForResult(intent,REQUEST_TEAM);
        smoothEntry();
    }

    /**
     * 进入草稿箱
     */
    private void openTempBox() {
        // Opened without a request code, so nothing comes back from the draft box into this
        // screen.
        Intent intent = new Intent(activity, TempReportBoxActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Once camera and storage permissions are granted, it points the camera at
        // DCIM/Camera/<timestamp>.png through a FileProvider URI. mkdir creates only the last
        // folder of that path.
        mRxPermissions.request(
                AppConstants.PERMISSIONS_CAMERA_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            String cameraPath = null;
                            String timeStamp = DateUtils.getTimestampStr();
                            cameraPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                            cameraPath += (timeStamp) + ".png";
                            cameraFile  = new File(cameraPath);
                            if (!cameraFile.exists()) {
                                cameraFile.getParentFile().mkdir();
                            }
                            cameraUri = AppUtils2.getFileProviderUri(activity, cameraFile);
                            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(openCameraIntent, REQUEST_TAKE_PHOTO);
                        }
                    }
                });
    }

    private RichTextEditor getEditor()
    {
        return mRetBaseinfo;
    }

    /**
     * Single video pick through Matisse; the result comes back under REQUEST_VIDEO.
     */
    private void pickVideo(){
        Matisse.from(this)
                .choose(MimeType.ofVideo())//视频类型
                .showSingleMediaType(true)
                .maxSelectable(1) // 选择视频数量
                .restrictOrientation(-1)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())// 图片加载引擎
                .forResult(REQUEST_VIDEO);
    }
    /**
     * Up to 9 images per pick; the overall cap of maxImageCount is checked only when content is
     * built.
     */
    private void pickImages() {
        mRxPermissions.request(
                AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean granted) throws Exception {
                if (granted){
                    Matisse.from(
                            PublishFishObtainActivity.this)
                            .choose(MimeType.ofImage())//图片类型
                            .countable(true)
                            .maxSelectable(9)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())// 图片加载引擎
                            .forResult(REQUEST_PICK_IMAGE);
                }
            }
        });
    }

    /**
     * 清除视频
     */
    private void clearVideo() {
        // Hides only the player views; the delete listener clears videoPair itself right after.
        mVideoPlayer.setVisibility(View.GONE);
        mIvVideoDelete.setVisibility(View.GONE);
    }

    /**
     * 加载草稿箱
     */
    private void loadTempDraft() {
        // Restores the single autosaved draft stored as JSON under one SharedPreferences key. The
        // team is taken only when the intent gave none. picStr is split on commas into paths that
        // fillContentWithPics uses in order for each image tag.
        SPUtils spUtils = SPUtils.getInstance("SP_SAVE_PUBLISH_INFO");
        String tempSaveInfo = spUtils.getString("temp_publish_fish_obtain_dynamic");
        if (!TextUtils.isEmpty(tempSaveInfo)) {
            hasTempDraft = true;
            Gson gson = new Gson();
            TempReportBox boxBean =
                    gson.fromJson(tempSaveInfo, TempReportBox.class);
            mTvChooseTime.setText(boxBean.getFishDate());
            mEtLocation.setText(boxBean.getFishLocation());
            // 加载其他文字输入
            fieldName = boxBean.getFieldName();
            fishId = boxBean.getFieldId();
            mEtWeather.setText(boxBean.getWeather());
            mEtAir.setText(boxBean.getAir_press());
            mEtTemperat.setText(boxBean.getTemperature());
            mEtHumidity.setText(boxBean.getHumidity());
            mEtLinegroup.setText(boxBean.getLineGroup());
            mEtBait.setText(boxBean.getBait());
            //加载视频
            if (!TextUtils.isEmpty(boxBean.getVideoStr())){
                videoPair.setData(boxBean.getVideoStr(), "ask/video/" + OSSFileUtils
                        .getCurrentTimestamp() + "");
                Bitmap videoFrame = AppUtils2.getVideoFrame(boxBean.getVideoStr());
                showVideoThumb(videoFrame);
            }
            // 加载群
            int boxTeamId = boxBean.getTeamId();
            if (boxTeamId>0&&!teamFromIntent){
                teamId = boxTeamId;
                teamName = boxBean.getTeamName();
                mTvSyncTeam.setText(teamName);
                mScTeam.setChecked(boxBean.getIsChooseTeam());
            }
            // 加载图片
            String[] imgs = null;
            String picUrls = boxBean.getPicStr();
            if (!TextUtils.isEmpty(picUrls)){
                imgs = picUrls.split(",");
            }
            fillContentWithPics(mRetBaseinfo, imgs, 0,
                    boxBean.getContent1());
        } else {
            hasTempDraft = false;
        }
    }

    /**
     * 开始自动保存
     */
    private void startAutoSave() {
        // Only new reports autosave. The interval ends with the activity's DESTROY event, and
        // results are observed on the main thread because autoSaveDraft reads the views.
        if (reportId >= 0) {
            return;
        }
        autoSaveDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override public void accept(Long aLong) throws Exception {
                        if (activity== null||activity.isFinishing()){
                            return;
                        }
                        autoSaveDraft();
                    }
                });
    }

    /**
     * 初始化监听事件
     */
    private void initListeners() {
        // Turns the rule text into an underlined clickable span that opens a fixed page;
        // LinkMovementMethod is needed for the click to reach the span.
        mTvWxHintRule.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder =
                new SpanUtils().append(mTvWxHintRule.getText().toString()).setUnderline()
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                AppUtils2.openLink(activity,
                                        "https://h5.app.example/huodong/lucky/");
                            }
                        }).create();
        mTvWxHintRule.setText(spannableStringBuilder);
        // Turning the switch off clears the team to id 0 and an empty name, which uploadReport
        // then posts as team_id 0.
        mScTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                if (isChecked){
                    openTeamPicker();
                }else {
                    teamName = "";
                    teamId = 0;
                    mTvSyncTeam.setText(teamName);
                }
            }
        });
        // 加载对话框屏蔽返回键
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        mRetBaseinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the editor's empty area focuses its last edit box and raises the
                // keyboard there.
                EditText editText = mRetBaseinfo.getLastFocusEdit();
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                activity.showSoftKeyboard(editText);
            }
        });
    }

    /**
     * 加载草稿箱信息
     */
    private void loadReportFromDb() {
        // Looks up the draft row by reportId; when it is missing the form stays empty. The field
        // mapping mirrors loadTempDraft.
        TempReportBox boxBean = TempReportBoxManager.getInstance()
                .getReportTempBoxDaoSession()
                .queryBuilder()
                .where(TempReportBoxDao.Properties.Id.eq(reportId))
                .build().unique();
        if (boxBean == null) {
            return;
        }
        mTvChooseTime.setText(boxBean.getFishDate());
        mEtLocation.setText(boxBean.getFishLocation());
        fishId = boxBean.getFieldId();
        fieldName =boxBean.getFieldName();
        mEtWeather.setText(boxBean.getWeather());
        mEtAir.setText(boxBean.getAir_press());
        mEtTemperat.setText(boxBean.getTemperature());
        mEtHumidity.setText(boxBean.getHumidity());
        mEtLinegroup.setText(boxBean.getLineGroup());
        mEtBait.setText(boxBean.getBait());
        //加载视频
        if (!TextUtils.isEmpty(boxBean.getVideoStr())){
            videoPair.setData(boxBean.getVideoStr(), "ask/video/" + OSSFileUtils
                    .getCurrentTimestamp() + "");
            Bitmap videoFrame = AppUtils2.getVideoFrame(boxBean.getVideoStr());
            showVideoThumb(videoFrame);
        }
        // 加载群
        int boxTeamId = boxBean.getTeamId();
        if (boxTeamId>0&&!teamFromIntent){
            teamId = boxTeamId;
            teamName = boxBean.getTeamName();
            mTvSyncTeam.setText(teamName);
            mScTeam.setChecked(boxBean.getIsChooseTeam());
        }
        String[] imgs = null;
        String picUrls = boxBean.getPicStr();
        if (!TextUtils.isEmpty(picUrls)){
            imgs = picUrls.split(",");
        }
        fillContentWithPics(mRetBaseinfo, imgs, 0, boxBean.getContent1());
    }

    /**
     * 初始化控件相关监听事件
     */
    private void initVideoListeners() {
        // A thumbnail tap plays the local video full screen, but only while the player's state is
        // 0 or 6.
        mVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int state = mVideoPlayer.state;
                if (state== 0||state== 6){
                    Jzvd.startFullscreenDirectly(activity, mVideoPlayer.getClass(),
                            videoPair.localFile,"");
                }
            }
        });
        // The empty slot opens the single video picker.
        mRootEmptyVideo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 选择视频
                pickVideo();
            }
        });
        mIvVideoDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 清除视频
                clearVideo();
                videoPair.clear();
            }
        });
    }

    /**
     * 获取气象资料，如果有草稿箱则不需获取
     */
    private void fetchWeather() {
        // The field id is sent only while the typed address still equals the picked field name,
        // and 0 otherwise. A failed request is ignored and the weather fields keep what they have.
        boolean sameArea = fieldName.equals(address);
        dynamicPresenter.loadWeather(sameArea?fishId:0, new RequestContract.ResultCallback<BaseEntity<WeatherBean>>() {
            @Override public void onSuccessful(BaseEntity<WeatherBean> entity) {
                fillWeather(entity.weather);
            }

            @Override public void onFailed(BaseEntity<WeatherBean> e) {
            }
        });
    }

    /**
     * 上传带图文字块
     */
    private void uploadReport() {
        // 读取地区编码
        SPUtils locationSP = SPUtils.getInstance("");
        // The city code keeps its first four characters and adds "00", so "440305" becomes
        // "440300". A missing code or one shorter than 4 characters sends "0".
        String LOCATION_CODE_6 = locationSP.getString("CITY_COUNTY_ID");
        String code6 = "0";
        if (!TextUtils.isEmpty(LOCATION_CODE_6) && LOCATION_CODE_6.length() >= 4) {
            code6 = LOCATION_CODE_6.substring(0, 4) + "00";
        }
        // If the location was edited by hand after picking a field, the field id no longer applies
        // and is sent as 0.
        if (!address.equals(fieldName)){
            fishId = 0;
        }
        HashMap<String, String> countMap = new HashMap<>();
        countMap.put("fishing_id", String.valueOf(fishId));
        countMap.put("cityid", code6);
        countMap.put("lat", latitude);
        countMap.put("lng", longitude);
        countMap.put("team_id",String.valueOf(teamId));
        countMap.put("date", fishDate);
        countMap.put("address", address);
        countMap.put("weather", weather);
        countMap.put("temperature", temperature);
        countMap.put("pressure", airPressure);
        countMap.put("humidity", humidity);
        countMap.put("", lineGroup);
        countMap.put("yuer", bait);
        // Content is URL-encoded because it holds markup such as the img tags and scale values.
        countMap.put("context_1", ApiUrls.urlEncode(contentText));
        // 视频地址
        if (!TextUtils.isEmpty(videoPair.uploadFile)){
            countMap.put("video",videoPair.uploadFile);
        }
        dynamicPresenter.submitForm(countMap, new RequestContract.ResultCallback<BaseBean>() {
            @Override public void onFailed(BaseBean t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppUtils2.getInstance().showResultToast(t);

            }

            @Override public void onSuccessful(BaseBean t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // After a successful post, autosave is turned off, the temp cache is deleted, the
                // autosave key is blanked so the next new report opens empty, and the screen
                // finishes.
                needSaveDraft = false;
                // 删除临时存放图片 以便清除临时缓存文件夹
                delTempLocalPhoto();
                SPUtils instance = SPUtils.getInstance("SP_SAVE_PUBLISH_INFO");
                instance.put("temp_publish_fish_obtain_dynamic",
                        "");
                if (TextUtils.isEmpty(t.errmsg)) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort(t.errmsg);
                }
                activity.finish(true);
            }
        });
    }

    /**
     * 保存data 到草稿箱
     */
    private void saveToDraftBox() {
        // When editing, it loads the row by reportId and updates it; when the report is new or the
        // row is gone, it builds a fresh row and inserts it.
        AbstractDao reportTempBoxDaoSession =
                TempReportBoxManager.getInstance().getReportTempBoxDaoSession();
        TempReportBox boxBean = null;
        boolean isInsert = false;
        if (reportId >= 0) {
            boxBean = (TempReportBox) reportTempBoxDaoSession
                    .load((long) reportId);
        }
        if (boxBean == null) {
            isInsert = true;
            boxBean = new TempReportBox();
        }
        boxBean.setFishDate(mTvChooseTime.getText().toString().trim());
        boxBean.setFishLocation(mEtLocation.getText().toString().trim());
        boxBean.setFieldName(fieldName);
        boxBean.setFieldId(fishId);
        boxBean.setWeather(mEtWeather.getText().toString().trim());
        boxBean.setAir_press(mEtAir.getText().toString().trim());
        boxBean.setTemperature(mEtTemperat.getText().toString().trim());
        boxBean.setHumidity(mEtHumidity.getText().toString().trim());
        boxBean.setLineGroup(mEtLinegroup.getText().toString().trim());
        boxBean.setBait(mEtBait.getText().toString().trim());
        boxBean.setTeamId(teamId);
        boxBean.setTeamName(teamName);
        boxBean.setIsChooseTeam(mScTeam.isChecked());
        boxBean.setVideoStr(videoPair.localFile);
        boxBean.setType(1);
        long cc = System.currentTimeMillis();
        Date d1 = new Date(cc);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strA = sdf1.format(d1);
        boxBean.setTime(strA);
        contentImages.clear();
        // buildContent with true records the local image paths in contentImages and keeps them in
        // the markup, so the draft can be rebuilt on this device.
        String contentText = buildContent(mRetBaseinfo, true);
        // 把contentImages转为字符串
        boxBean.setContent1(contentText);
        StringBuffer sb = new StringBuffer();
        int size = contentImages.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // A comma goes before every entry except the first, so three paths a, b, c become
                // "a,b,c".
                if (i > 0 && i < size) {
                    sb.append(",");
                }
                sb.append(contentImages.get(i).localFile);
            }
        }
        boxBean.setPicStr(sb.toString());
        // reportId is not set after an insert, so later saves from a new report go down this
        // branch again.
        if (reportId < 0 || isInsert) {
            reportTempBoxDaoSession.insert(boxBean);
            ToastUtils.showShort("已保存至草稿箱");
        } else {
            reportTempBoxDaoSession.update(boxBean);
            ToastUtils.showShort("已更新至草稿箱");
        }
    }

    /**
     * 自动保存当前草稿
     */
    private void autoSaveDraft() {
        // Builds the same fields as saveToDraftBox, but as JSON in SharedPreferences rather than a
        // database row. Each run overwrites the previous autosave.
        if (!needSaveDraft) {
            return;
        }
        TempReportBox boxBean = new TempReportBox();
        boxBean.setFishDate(mTvChooseTime.getText().toString().trim());
        boxBean.setFishLocation(mEtLocation.getText().toString().trim());
        boxBean.setFieldName(fieldName);
        boxBean.setFieldId(fishId);
        boxBean.setWeather(mEtWeather.getText().toString().trim());
        boxBean.setAir_press(mEtAir.getText().toString().trim());
        boxBean.setTemperature(mEtTemperat.getText().toString().trim());
        boxBean.setHumidity(mEtHumidity.getText().toString().trim());
        boxBean.setLineGroup(mEtLinegroup.getText().toString().trim());
        boxBean.setBait(mEtBait.getText().toString().trim());
        boxBean.setTeamId(teamId);
        boxBean.setTeamName(teamName);
        boxBean.setIsChooseTeam(mScTeam.isChecked());
        long cc = System.currentTimeMillis();
        Date d1 = new Date(cc);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strA = sdf1.format(d1);
        boxBean.setTime(strA);
        boxBean.setVideoStr(videoPair.localFile);
        boxBean.setType(1);
        contentImages.clear();
        String contentText = buildContent(mRetBaseinfo, true);
        // 把contentImages转为字符串
        boxBean.setContent1(contentText);
        StringBuffer sb = new StringBuffer();
        int size = contentImages.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (i > 0 && i < size) {
                    sb.append(",");
                }
                sb.append(contentImages.get(i).localFile);
            }
        }
        boxBean.setPicStr(sb.toString());
        Gson gson = new Gson();
        String infoJson = gson.toJson(boxBean);
        SPUtils instance = SPUtils.getInstance("SP_SAVE_PUBLISH_INFO");
        instance.put("temp_publish_fish_obtain_dynamic", infoJson);
        LogUtils.e(logTag, "saveTemp:" + infoJson);
    }

    /**
     * 选择日期
     */
    private void pickDate() {
        // The picked date text goes straight into mTvChooseTime, which validateForm later reads as
        // fishDate.
        AppUtils2.getInstance().showDatePicker(activity, 0, 0, 0, new StringCallback() {
            @Override public void onString(String info) {
                mTvChooseTime.setText(info);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Returns null to the base class, but creates dynamicPresenter and the loading dialog that the
     * rest of the screen uses.
     */
    @Override protected BasePresenter createPresenter() {
        dynamicPresenter = new DynamicPresenter(this);
        loadingDialog = LoadingDialog.show(this, "");
        return null;
    }

    /**
     * Humidity is taken from getSd; the other three fields map by name.
     */
    private void fillWeather(WeatherBean weather) {
        mEtWeather.setText(weather.getWeather());
        mEtAir.setText(weather.getAir_press());
        mEtTemperat.setText(weather.getTemperature());
        mEtHumidity.setText(weather.getSd());
    }

    /**
     * 在编辑框中填充带图片的内容，多用于草稿箱
     *
     * @param picUrls 从草稿箱取出的图片地址数组
     * @param index 图片数组的位移
     * @param content 要填充的原内容
     * @return 返回新的位移索引
     */
    private int fillContentWithPics(RichTextEditor editor,String[] picUrls, int index,
            String content)
    {
        // Empty content returns the incoming index and leaves the editor untouched.
        if (TextUtils.isEmpty(content)) {
            return index;
        }
        // The editor is cleared before rebuilding, so this replaces whatever is shown rather than
        // appending to it.
        editor.clearAllViews();
        // Splits the content into plain text segments and segments starting with an img tag, in
        // order.
        List<String> textList = AppUtils2.getInstance().splitHtmlImages(content);
        int imgIndex = -1;
        int size = textList.size();
        for (int i = 0; i < size; i++) {
            String text = textList.get(i);
            if (text.startsWith("<img src=")) {
                // A tag uses a picture only while paths remain. With 3 tags and 2 paths, the third
                // tag is dropped and index ends at 2.
                if (picUrls != null && picUrls.length - 1 >= index) {
                    int lastIndex = editor.getLastIndex();
                    editor.insertImageView(lastIndex, picUrls[index]);
                    // When the previous segment was also an image, or this is the first segment,
                    // and more segments follow, an empty text box is put before the image. For
                    // "<img><img>text", this happens for both images.
                    if (i - imgIndex == 1 && i < size - 1) {
                        int editTextIndex = editor.getLastIndex();
                        editor.insertTextAt(editTextIndex - 1, "");
                    }
                    imgIndex = i;
                    index++;
                }
            } else {
                editor.insertTextAt(editor.getLastIndex(), text);
            }
        }
        // Ensures a trailing edit box when the content ends with an image, so the user can keep
        // typing.
        insertEmptyLine(editor);
        return index;
    }

    /**
     * Turns the picked URIs into file paths and inserts them as one batch, each followed by the
     * hint text. It stops early if the activity is gone.
     */
    private void insertPickedImages(Intent data) {
        List<Uri> uris;
        uris = Matisse.obtainResult(data);
        if (uris==null||uris.size()==0){
            return;
        }
        RichTextEditor editor = getEditor();
        // The editor is measured before insertion, so it has a size to lay the new image views out
        // against.
        editor.measure(0, 0);
        int size = uris.size();
        List<String>imagepaths = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (activity==null){
                return;
            }
            Uri imageUri = uris.get(i);
            String selectedImagePath = AppUtils2.getPathFromUri(activity, imageUri);
            imagepaths.add(selectedImagePath);
        }
        editor.insertImages(imagepaths, emojiIndex >= 0 ? defaultEmojiTexts[emojiIndex] : "");
    }

    /**
     * 防止无限制的插入，当前只在相机和本地图片导入时才做插入处理
     */
    private void insertEmptyLine(RichTextEditor editor)
    {
        // Adds an empty edit box only when the last child is an image, so calling it twice adds at
        // most one box.
        if (editor.getAllLayout().getChildAt(editor.getLastIndex() - 1)
                instanceof RelativeLayout) {
            editor.insertEditTextAt(editor.getLastIndex(), "");
        }
    }

    /**
     * Reads videoPair.localFile, so callers must set videoPair first. The start button is disabled
     * and playback goes through the thumbnail listener instead.
     */
    private void showVideoThumb(Bitmap videoFrame) {
        mVideoPlayer.setVisibility(View.VISIBLE);
        mIvVideoDelete.setVisibility(View.VISIBLE);
        mVideoPlayer.thumbImageView.setImageBitmap(videoFrame);
        mVideoPlayer.startButton.setClickable(false);
        mVideoPlayer.setUp(videoPair.localFile,"",0);
    }

    /**
     * 处理图片，转为Jpg格式
     * 压缩
     */
    private void compressAndUpload(CopyOnWriteArrayList<FileUploadPair> imgList) {
        // Runs on the worker thread started by submit. It deletes and recreates this screen's
        // cache subfolder, resizes each image into a timestamp-named jpg there, and keeps the
        // original upload name, so the markup and the uploaded files match.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        ArrayList<FileUploadPair> list = new ArrayList<>();
        File bitmapDirs = new File(
                AppUtils2.getCacheDirPathWithSub(activity, 1, logTag.replace("Activity", "")));
        try {
            FileUtils.delete(bitmapDirs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The folder is recreated in finally, so it exists even if the delete threw.
            bitmapDirs.mkdirs();
        }
        int index = 0;
        for (FileUploadPair pairImg : imgList) {
            try {
                String localImgPath = pairImg.localFile;
                File localImgFile = new File(bitmapDirs,
                        OSSFileUtils.getCurrentTimestamp() + ".jpg");
                String filePath = localImgFile.getAbsolutePath();
                BitmapUtils.resizeAndSave(activity, localImgPath, filePath);
                FileUploadPair pairPostImg = new FileUploadPair(filePath,
                        pairImg.uploadFile);
                list.add(pairPostImg);
                LogUtils.e(logTag,
                        "" + (index++) + ",before: " + localImgPath + ",after: " + filePath);
            } catch (Exception e) {
                // A failed image closes the screen only while the dialog is showing; the loop then
                // carries on, and the pair is left out of the list.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("找不到图片存储路径");
                    activity.finish(true);
                }
                e.printStackTrace();
            }
        }
        // Handing the list to uploadHandler moves the rest of the chain back to the activity's
        // thread.
        Message msg = Message.obtain();
        msg.what = MSG_IMAGES_READY;
        msg.obj = list;
        if (uploadHandler != null) uploadHandler.sendMessage(msg);
    }

    /**
     * Uploads one local file to its remote key. onMessage treats a reply as failure, closes the
     * dialog and ends the chain. onFinished picks the next step from the remote key's suffix.
     */
    private void uploadVideo(final FileUploadPair pair) {
        isUploading = true;
        final String localFile = pair.localFile;
        final String remotePath = pair.uploadFile;
        OSSFileUtils instance = OSSFileUtils.getInstance(activity);
        LogUtils.e(logTag,localFile+","+remotePath);
        instance.uploadFile(localFile, remotePath, new OSSFileUtils.UploadCallback() {
            @Override
            public void onProgress2(String curPath, int sumCurrentSize, int sumTotalSize) {
            }

            @Override
            public void onMessage(String request, String result) {
                isUploading = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // 上传失败
                ToastUtils.showShort("照片上传失败");
            }

            @Override
            public void onFinished(String result) {
                isUploading = false;
                if (uploadHandler == null) return; // the screen is gone
                if (remotePath.endsWith("")) {
                    uploadHandler.sendEmptyMessage(MSG_UPLOAD_DONE);
                } else {
                    uploadHandler.sendEmptyMessage(MSG_NEXT_IMAGE);
                }
            }
        });
    }

    /**
     * 插入表情
     */
    private void insertEmoji(String emojiValue, EditText editText) {
        // When the cursor is unset or at the end, the emoji is appended; otherwise it is inserted
        // at the cursor. It is drawn at 18 dp.
        int index = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        int textSize = SizeUtils.dp2px(18.0F);

        if (index < 0 || index >= editable.length()) {
            editable.append(EaseSmileUtils.getSmiledText(activity, emojiValue, textSize));
        } else {
            editable.insert(index, EaseSmileUtils.getSmiledText(activity, emojiValue, textSize));
        }
    }

    /**
     * 根据html和正文构建内容
     *
     * @param withTag true:图片使用本地路径(草稿)，false:图片使用上传文件名并附带比例
     */
    private String buildContent(RichTextEditor editor, boolean withTag)
    {
        // Walks the editor's items in order, adding text as-is and images as img tags. With
        // withTag the tag holds the local path and contentImages is filled. Without it, the tag
        // holds the upload name plus scale = height / width, so a 1080 by 1920 photo gives 1920 /
        // 1080 ≈ 1.78 before truncateDecimals keeps 2 decimals.
        List<RichTextEditor.ContentItem> editList = editor.getContentData();
        StringBuffer content = new StringBuffer();
        int count = 0;
        int imgSize = 0;
        int size = editList.size();
        for (int i = 0; i < size; i++) {
            RichTextEditor.ContentItem itemData = editList.get(i);
            if (itemData.text != null) {
                content.append(itemData.text);
            } else if (itemData.imagePath != null) {
                imgSize++;
                // On the 61st image, with a cap of 60, both image lists are cleared and the
                // sentinel is returned instead of partial content.
                if (imgSize > maxImageCount) {
                    contentImages.clear();
                    imageList.clear();
                    return MAX_PIC_ERROR_CODE;
                }
                if (withTag) {
                    addImage(itemData.imagePath, true);
                    content.append("<img src=");
                    content.append(itemData.imagePath);
                    content.append(">");
                } else {
                    // The existence check is only logged; decodeWithExifRotation returning null is
                    // what decides a missing image.
                    boolean exist = FileUtils.isFileExists(itemData.imagePath);
                    LogUtils.e(logTag,
                            (++count) + "," + itemData.imagePath + ", isFileExist: " + exist);
                    Bitmap bitmap = BitmapUtils.decodeWithExifRotation(itemData.imagePath);
                    if (bitmap != null) {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        float scale = h * 1f / w;
                        String imgName = addImage(itemData.imagePath, false) + " scale="
                                + AppUtils2.getInstance().truncateDecimals(String.valueOf(scale), 2);
                        content.append("<img src=");
                        content.append(imgName);
                        content.append(">");
                        // The bitmap is decoded only to read its size, so it is recycled right
                        // away.
                        bitmap.recycle();
                    } else {
                        // The image is left out of the content and hasMissingImage makes
                        // validateForm refuse to submit; count is the image's position, used in
                        // the toast.
                        hasMissingImage = true;
                        ToastUtils.showShort("" + count + "张图片不存在,请检查是否已删除?");
                    }
                }
            }
        }
        return content.toString();
    }

    /**
     * @return 返回生成的上传文件名
     */
    private String addImage(String imgName, boolean isJpg) {
        // Builds the upload name from a timestamp with a .jpg suffix for every image. isJpg only
        // picks the list: true stores the pair in contentImages for drafts, false in imageList for
        // upload.
        String suffix = ".jpg";
        StringBuilder builder = new StringBuilder();
        builder.append("");
        builder.append(OSSFileUtils.getCurrentTimestamp());
        builder.append(suffix);
        String name = builder.toString();
        if (isJpg) {
            contentImages.add(new FileUploadPair(imgName, name));
        } else {
            imageList.add(new FileUploadPair(imgName, name));
        }
        return name;
    }

    private void resetState() {

    }
}
