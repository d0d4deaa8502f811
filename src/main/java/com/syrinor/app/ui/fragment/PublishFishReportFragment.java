/*
 * Composes and publishes a fishing trip report: a title, date, location, weather and tackle
 * fields, three rich-text sections with inline images, at most one video, and an optional team.
 * Publishing runs through startSubmit and validateInput. buildContent turns each section into
 * markup and fills uploadPics; images are compressed on a pool thread and then uploaded one at a
 * time through uploadHandler; the video is uploaded next, and submitReport sends the request last.
 * A new report is autosaved as JSON to preferences every five seconds and restored on open.
 * saveDraft and loadDraft use a greenDAO draft table instead. bindListeners needs the
 * loadingDialog that createPresenter builds.
 */
package com.syrinor.app.ui.fragment;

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

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.entity.db.tempReportBox.TempReportBox;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxDao;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxManager;
import com.syrinor.app.listener.StringCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.DynamicPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.FieldSearchListActivity;
import com.syrinor.app.ui.activity.TempReportBoxActivity;
import com.syrinor.app.ui.activity.team.TeamDynamicConnectListActivity;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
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
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

public class PublishFishReportFragment extends MVPBaseFragment {

    /**
     * Each of the three sections has four controls: an emoji toggle, its editor, a gallery button
     * and a camera button. onClick sets editorIndex for the section before acting on it.
     */
    @BindView(R.id.iv_emoj_baseinfo)
    ImageView mIvEmojBaseinfo;
    @BindView(R.id.ret_baseinfo)
    RichTextEditor mRetBaseinfo;
    @BindView(R.id.stv_local_pic_baseinfo)
    SuperTextView mStvLocalPicBaseinfo;
    @BindView(R.id.stv_take_photo_baseinfo)
    SuperTextView mStvTakePhotoBaseinfo;
    @BindView(R.id.iv_emoj_gain)
    ImageView mIvEmojGain;
    @BindView(R.id.ret_gain)
    RichTextEditor mRetGain;
    @BindView(R.id.stv_local_pic_gain)
    SuperTextView mStvLocalPicGain;
    @BindView(R.id.stv_take_photo_gain)
    SuperTextView mStvTakePhotoGain;
    @BindView(R.id.iv_emoj_summary)
    ImageView mIvEmojSummary;
    @BindView(R.id.ret_summary)
    RichTextEditor mRetSummary;
    @BindView(R.id.stv_local_pic_summary)
    SuperTextView mStvLocalPicSummary;
    @BindView(R.id.stv_take_photo_summary)
    SuperTextView mStvTakePhotoSummary;
    /**
     * Shows the picked video as picAdapter's single item, with an add button as its footer.
     */
    @BindView(R.id.rv_video)
    RecyclerView mRVVideo;
    @BindView(R.id.et_title)
    EditText        mEtTitle;
    @BindView(R.id.tv_choose_time)
    TextView        mTvChooseTime;
    @BindView(R.id.et_location)
    EditText        mEtLocation;
    @BindView(R.id.et_weather)
    EditText        mEtWeather;
    @BindView(R.id.et_air)
    EditText        mEtAir;
    @BindView(R.id.et_temperat)
    EditText        mEtTemperat;
    @BindView(R.id.et_humidity)
    EditText        mEtHumidity;
    @BindView(R.id.et_tools)
    EditText        mEtTools;
    @BindView(R.id.et_linegroup)
    EditText        mEtLinegroup;
    @BindView(R.id.et_bait)
    EditText        mEtBait;
    @BindView(R.id.sc_team)
    SwitchCompat    mScTeam;
    @BindView(R.id.ll_team_container)
    LinearLayout    mLlTeamContainer;
    @BindView(R.id.tv_team)
    TextView        mTvSyncTeam;
    /**
     * Holds the emoji menu; touching the scroll view or any editor hides it again.
     */
    @BindView(R.id.new_publish_emji)
    FrameLayout mFlFaceContainer;
    @BindView(R.id.tv_wx_hint)
    TextView        mTvWxHint;
    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;

    /**
     * toggleEmojiPanel creates cameraFile before the camera starts, and the REQUEST_TAKE_PHOTO
     * result reads it back. cameraUri is the FileProvider Uri passed to the camera as
     * EXTRA_OUTPUT.
     */
    private File cameraFile;
    private Uri cameraUri;

    /**
     * onActivityResult dispatches on these request codes, so each must stay distinct from the
     * others.
     */
    private static final int REQUEST_PICK_IMAGE   = 10;
    private static final int REQUEST_TAKE_PHOTO    = 11;
    private static final int REQUEST_RESERVED_12  = 12;
    private static final int REQUEST_PICK_VIDEO    = 17;
    private static final int REQUEST_FIELD_SEARCH  = 13;
    private static final int REQUEST_TEAM_SEARCH    = 14;
    private static final int REQUEST_RESERVED_15  = 15;

    /**
     * buildContent returns these marker strings in place of content. validateInput compares
     * against them to tell a picture-count overflow from an unreadable image.
     */
    private static final String MAX_PIC_ERROR_FLAG  = "MAX_PIC_ERROR";
    private static final String EXIT_PIC_ERROR_FLAG = "EXIT_PIC_ERROR";

    /**
     * Message codes for uploadHandler. nextUploadAction holds one of them and is sent as the
     * message's what value.
     */
    private static final int MSG_SUBMIT_REPORT   = 8;
    private static final int MSG_START_UPLOAD     = 1;
    private static final int MSG_UPLOAD_NEXT_PIC   = 2;
    private static final int MSG_UPLOAD_VIDEO       = 4;

    /**
     * Holds the chosen video. Item 0 is treated as the video by uploadPic, startSubmit,
     * submitReport and both draft savers.
     */
    private PublishPicAdapter picAdapter;

    /**
     * Built in createPresenter; its dismiss listener resets nextUploadAction and picIndex so the
     * next publish starts the upload chain from zero.
     */
    private LoadingDialog loadingDialog;
    /**
     * Upload-chain state. selectedPics is the compressed list handed over by MSG_START_UPLOAD,
     * picTotal is its size and picIndex is the entry being uploaded. uploadPic compares picIndex
     * with picTotal - 1 to choose the next step.
     */
    private int nextUploadAction;
    private boolean uploading;
    private int picIndex;
    private int picTotal;
    private ArrayList<FileUploadPair> selectedPics;

    /**
     * Hints for the three sections, indexed the same way as editorIndex. They also become the hint
     * of the edit boxes inserted after pictures.
     */
    private String[] contentHints = {
            "“作钓报告”倡导钓友分享自己的实战垂钓经历，所发布的内容必须原创，搭配实际垂钓过程拍摄的照片（支持图文混排），优秀作品有机会获得平台免费提供的渔具奖励。",
            "最终收获；如：作钓多长时间，个人最终收获多少鱼获，其他现场大师们收获如何等等。（配上图穿插更直观）",
            "经验总结，如：整体对今日钓位，开饵味型、线组搭配、调钓目数、钓深的选择对鱼口的影响浅谈心得。"};

    private boolean emojiPanelShown;

    /**
     * validateInput captures these only after its checks pass, and submitReport sends them.
     */
    private String title;
    private String fishDate;
    private String location;
    /**
     * Id of the field chosen in field search, kept next to fieldName. When the location text no
     * longer equals fieldName, loadWeather sends 0 and submitReport sets it to 0.
     */
    private int fieldId;

    private String weather;
    private String airPressure;
    private String temperature;
    private String humidity;
    private String fishTools;
    private String lineGroup;
    private String bait;

    /**
     * Publish-mode output of buildContent; submitReport URL-encodes each before sending.
     */
    private String baseinfoContent;
    private String gainContent;
    private String summaryContent;

    /**
     * inlinePics collects local/remote pairs during draft saving, and its local paths become
     * picStr. uploadPics collects pairs during publishing. Because uploadPics is a
     * CopyOnWriteArrayList, compressAndUpload's loop on the pool thread iterates a snapshot.
     */
    private List<FileUploadPair> inlinePics = new ArrayList<>();
    private CopyOnWriteArrayList<FileUploadPair> uploadPics = new CopyOnWriteArrayList<>();

    /**
     * 当前操作的编辑器索引（0基本情况，1收获，2总结）
     */
    private int editorIndex = -1;

    /**
     * Limit checked per section inside buildContent and again on the total in startSubmit. For
     * example, 30 images in each of three sections passes every section (30 ≤ 60) but fails the 90
     * > 60 total check.
     */
    private int maxPicCount = 60;
    /**
     * -1 means a new report that is autosaved to preferences. A value of 0 or more is the draft
     * table row id from the "type" argument; it selects loadDraft, stops autosave and makes
     * saveDraft update that row.
     */
    private int draftId = -1;

    private EaseEmojiconMenu emojiMenu;

    private DynamicPresenter dynamicPresenter;

    /**
     * When teamLocked is true, the team came from the arguments, and loadDraft and
     * restoreFromPrefs leave it as it is.
     */
    private int teamId;
    private String  teamName;
    /** 是否固定发布在指定的队伍下 */
    private boolean teamLocked;

    /**
     * Set by restoreFromPrefs; when true, initView skips the weather fetch so restored weather
     * values are not overwritten.
     */
    private boolean draftLoaded;
    /**
     * submitReport clears it after a successful publish, so the final autoSaveToPrefs in onDestroy
     * does not write the report back into the preferences entry it just blanked.
     */
    private boolean autoSaveEnabled = true;
    private Disposable autoSaveTimer;
    /**
     * Set by buildContent when an image cannot be decoded, and reset by validateInput before the
     * sections are built.
     */
    private boolean picError;

    /**
     * Starts empty rather than null, so loadWeather can call fieldName.equals before any field has
     * been chosen.
     */
    private String fieldName = "";

    /**
     * Built with the default constructor, so messages run on the thread that created the fragment.
     * compressAndUpload posts to it from a pool thread, and each upload callback posts the next
     * step. Any exception in a step dismisses the dialog.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_START_UPLOAD:
                        // A lost connection ends the chain here, before any upload starts.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.error_net_msg);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            return;
                        }
                        // msg.obj is the list of compressed copies built in compressAndUpload.
                        selectedPics = (ArrayList<FileUploadPair>) msg.obj;

                        picIndex = 0;
                        picTotal = selectedPics.size();
                        // Only the first upload starts here; uploadPic's onFinished schedules each
                        // later step. If the list is empty, get(0) throws and the catch below
                        // dismisses the dialog.
                        uploadPic(selectedPics.get(picIndex));
                        break;
                    case MSG_UPLOAD_NEXT_PIC:
                        // picIndex is incremented before the upload. With 5 pictures, the message
                        // after the first finishes reads "5/1".
                        ++picIndex;
                        if (loadingDialog != null) {
                            loadingDialog.setMessage(picTotal+"/"+picIndex);
                        }
                        uploadPic(selectedPics.get(picIndex)); //picIndex已递增(+1)
                        break;
                    case MSG_UPLOAD_VIDEO:
                        // The video goes through the same uploadPic. onFinished recognises it by
                        // its uploadFile and sends MSG_SUBMIT_REPORT.
                        uploadPic(picAdapter.getData().get(0));
                        break;
                    case MSG_SUBMIT_REPORT:
                        submitReport();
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
     * Sets up a three-column grid for the video item. The footer button asks for storage
     * permission and then opens the video picker.
     */
    private void initPicList() {

        mRVVideo.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        picAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload, 1);
        mRVVideo.setAdapter(picAdapter);

        View footerView = AppUtils2.createAddPhotoView();

        picAdapter.setFooterView(footerView);
        picAdapter.setFooterViewAsFlow(true);
        picAdapter.setHideMainLabel(true);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    pickVideo();
                                }
                            }
                        });
            }
        });

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only marks the tapped item as selected and redraws; no upload or removal happens
                // here.
                picAdapter.setSelectedPosition(position);
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Wires the team switch and makes the loading dialog ignore keys.
     */
    private void bindListeners() {
        mScTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on opens team search, whose result fills teamId and teamName.
                // Turning it off clears both, so submitReport sends team id 0.
                if (isChecked) {
                    openTeamSearch();
                } else {
                    teamName = "";
                    teamId = 0;
                    mTvSyncTeam.setText(teamName);
                }
            }
        });

        // Returning true consumes every key, including Back, so the user cannot close the dialog
        // while the upload chain runs.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    /**
     * Reads the draft row whose id is draftId and fills the form from it; nothing happens if the
     * row is gone.
     */
    private void loadDraft() {
        TempReportBox tempReportBox = TempReportBoxManager.getInstance().getReportTempBoxDaoSession().queryBuilder().where(TempReportBoxDao.Properties.Id.eq(draftId)).build().unique();
        if (tempReportBox == null) {
            return;
        }
        mEtTitle.setText(tempReportBox.getTitle());
        mTvChooseTime.setText(tempReportBox.getFishDate());
        mEtLocation.setText(tempReportBox.getFishLocation());
        fieldId = tempReportBox.getFieldId();
        fieldName = tempReportBox.getFieldName();
        mEtWeather.setText(tempReportBox.getWeather());
        mEtAir.setText(tempReportBox.getAir_press());
        mEtTemperat.setText(tempReportBox.getTemperature());
        mEtHumidity.setText(tempReportBox.getHumidity());
        mEtTools.setText(tempReportBox.getFishTools());
        mEtLinegroup.setText(tempReportBox.getLineGroup());
        mEtBait.setText(tempReportBox.getBait());

        int teamId = tempReportBox.getTeamId();
        // A team passed in through the arguments has priority, so the stored team applies only
        // when teamLocked is false.
        if (teamId > 0 && !teamLocked) {
            this.teamId = teamId;
            teamName = tempReportBox.getTeamName();
            mTvSyncTeam.setText(teamName);
            boolean isChooseTeam = tempReportBox.getIsChooseTeam();
            mScTeam.setChecked(isChooseTeam);
        }

        // picStr lists the local image paths, comma separated, in the order they appear across the
        // three sections. start carries the next unused index from one section to the next. For
        // example, with 2 images in the first section and 1 in the second, the first uses
        // picFiles[0..1] and returns 2, and the second uses picFiles[2] and returns 3.
        String picStr = tempReportBox.getPicStr();
        String[] picFiles = null;
        if (!TextUtils.isEmpty(picStr)) {
            picFiles = picStr.split(",");
        }
        int start = 0;
        start = insertRemoteContent(mRetBaseinfo, picFiles, start, tempReportBox.getContent1());
        start = insertRemoteContent(mRetGain, picFiles, start, tempReportBox.getContent2());
        insertRemoteContent(mRetSummary, picFiles, start, tempReportBox.getContent3());

        String videoStr = tempReportBox.getVideoStr();
        if (!TextUtils.isEmpty(videoStr)) {
            Bitmap videoFrame = AppUtils2.getVideoFrame(videoStr);
            picAdapter.setThumbBitmap(videoFrame);
            // The remote object name is not stored in the draft, so a fresh timestamped name is
            // made each time.
            String time = OSSFileUtils.getCurrentTimestamp();
            String objectName = "ask/video/" + time + "";
            picAdapter.addItem(new FileUploadPair(videoStr, objectName));
        }
    }

    /**
     * Sets each editor's hint and colours the WeChat hint red from its first '3' to the end. The
     * text must contain a '3'; otherwise indexOf returns -1 and setSpan is given a negative start.
     */
    private void initHints() {
        mRetBaseinfo.getLastFocusEdit().setHint(contentHints[0]);
        mRetGain.getLastFocusEdit().setHint(contentHints[1]);
        mRetSummary.getLastFocusEdit().setHint(contentHints[2]);
        String content = mTvWxHint.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        builder.setSpan(span, content.indexOf("3"), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWxHint.setText(builder);
    }

    /**
     * Asks the presenter for weather at the chosen field, or with id 0 for a hand-typed place.
     */
    private void loadWeather() {
        int id;
        /**
         * 选中的钓场用其id，手动输入的地点传0
         */
        if (fieldName.equals(location)) {//如果该名字的钓场存在
            id = fieldId;
        } else {
            id = 0;
        }
        dynamicPresenter.loadWeather(id, new RequestContract.ResultCallback<BaseEntity<WeatherBean>>() {
            @Override
            public void onFailed(BaseEntity<WeatherBean> data) {
                ToastUtils.showLong("暂无获取到天气数据，请稍后重试");
            }

            @Override
            public void onSuccessful(BaseEntity<WeatherBean> data) {
                // A successful response without a weather object is reported the same way as a
                // failure.
                WeatherBean weatherBean = data.weather;

                if (weatherBean == null) {
                    ToastUtils.showLong("暂无获取到天气数据，请稍后重试");
                } else {
                    fillWeather(weatherBean);
                }
            }
        });
    }

    /**
     * Sticky, so a publish event posted before this fragment registered is delivered as soon as
     * initView registers it. Only the "PUBLISH_DYANMIC_REPORT" string starts a submit.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventbus(KeyValueHolder holder) {
        if (holder == null) {
            return;
        }
        if (!TextUtils.isEmpty(holder.mStr)) {
            if ("PUBLISH_DYANMIC_REPORT".equals(holder.mStr)) {
                startSubmit();
            }
        }
    }

    @Override
    protected void initView() {
        // Registration is guarded because the sticky subscription must not be registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before scheduleAutoSave, which decides from draftId whether autosave runs at
        // all.
        loadArguments();

        initHints();
        initEmojiMenu();
        bindListeners();

        initPicList();
        scheduleAutoSave();

        // Restoring is posted to the scroll view so it runs after the current layout pass. It is
        // skipped if the activity is already gone.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                if(null == activity||activity.isFinishing())
                    return;
                // A new report restores the autosaved snapshot and fetches weather only when there
                // was no snapshot. An opened draft loads its table row instead.
                if (draftId < 0) {
                    restoreFromPrefs();
                    if (!draftLoaded) {
                        loadWeather();
                    }
                } else {
                    loadDraft();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // takePhoto only creates the folder, not the file, so the file exists only after
                // the camera has written it.
                if (cameraFile != null && cameraFile.exists()) {
                    String path = cameraFile.getAbsolutePath();
                    try {
                        // The image goes at the end of the section chosen before the camera
                        // opened. insertImagePlaceholder then adds an edit box after it.
                        RichTextEditor richTextEditor = currentEditor();
                        richTextEditor.insertImageView(richTextEditor.getLastIndex(), path);
                        insertImagePlaceholder();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort("");
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (data == null) {
                    return;
                }
                insertPickedImages(data);
                break;
            case REQUEST_FIELD_SEARCH:
                if (data != null) {
                    // A field is kept only when its title is non-empty. Setting location and
                    // fieldName to the same text keeps fieldId alive through loadWeather and
                    // submitReport.
                    fieldName = data.getStringExtra("title");
                    int fieldId = data.getIntExtra("", 0);
                    if (!TextUtils.isEmpty(fieldName)) {
                        this.fieldId = fieldId;
                        location = fieldName;
                        mEtLocation.setText(location);

                        loadWeather();
                    }
                }
                break;
            case REQUEST_TEAM_SEARCH:
                if (data != null) {
                    // Fills the team from the search result and turns the switch on to match.
                    teamId = data.getIntExtra("team_id", 0);
                    teamName = data.getStringExtra("nickname");

                    mTvSyncTeam.setText(teamName);
                    mScTeam.setChecked(true);
                }
                break;
            case REQUEST_PICK_VIDEO:
                if (data != null) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris == null || uris.size() == 0) {
                        return;
                    }
                    // The list is cleared first so that at most one video is ever held.
                    picAdapter.clearItems();
                    Uri uri = uris.get(0);
                    try {
                        String path = UriPathUtils.getPathFromUri(activity, uri);
                        String fileSize = FileUtils.getSize(path);
                        if (!TextUtils.isEmpty(path) && !"".equals(path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase())) {
                            ToastUtils.showShort("");
                            return;
                        }
                        if (fileSize.contains("") || fileSize.contains("")) {
                            ToastUtils.showShort("请选择不超过30MB的视频文件");
                            return;
                        }
                        if (fileSize.contains("") && Double.parseDouble(fileSize.substring(0, fileSize.lastIndexOf(""))) > 30) {
                            ToastUtils.showShort("请选择不超过30MB的视频文件");
                            return;
                        }
                        // The thumbnail comes from AppUtils2.getVideoFrame. The upload name is
                        // "ask/video/" plus a timestamp, and that name is what submitReport sends.
                        Bitmap videoFrame = AppUtils2.getVideoFrame(path);
                        picAdapter.setThumbBitmap(videoFrame);

                        String time = OSSFileUtils.getCurrentTimestamp();
                        String objectName = "ask/video/" + time + "";

                        FileUploadPair pair = new FileUploadPair(path, objectName);
                        picAdapter.addItem(pair);
                    } catch (Exception e) {
                        ToastUtils.showShort("不能上传此视频");
                        LogUtils.e(logTag, e.toString());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.iv_emoj_baseinfo, R.id.stv_local_pic_baseinfo, R.id.stv_take_photo_baseinfo, R.id.iv_emoj_gain, R.id.stv_local_pic_gain, R.id.stv_take_photo_gain, R.id.iv_emoj_summary, R.id.stv_local_pic_summary, R.id.stv_take_photo_summary, R.id.stv_choose_time, R.id.tv_choose_time, R.id.iv_location, R.id.stv_save_temp_box, R.id.stv_entry_temp_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_emoj_baseinfo:
                editorIndex = 0;
                toggleEmojiPanel();
                break;
            case R.id.stv_local_pic_baseinfo:
                editorIndex = 0;
                pickImages();
                break;
            case R.id.stv_take_photo_baseinfo:
                editorIndex = 0;
                takePhoto();
                break;
            case R.id.iv_emoj_gain:
                editorIndex = 1;
                toggleEmojiPanel();
                break;
            case R.id.stv_local_pic_gain:
                editorIndex = 1;
                pickImages();
                break;
            case R.id.stv_take_photo_gain:
                editorIndex = 1;
                takePhoto();
                break;
            case R.id.iv_emoj_summary:
                editorIndex = 2;
                toggleEmojiPanel();
                break;
            case R.id.stv_local_pic_summary:
                editorIndex = 2;
                pickImages();
                break;
            case R.id.stv_take_photo_summary:
                editorIndex = 2;
                takePhoto();
                break;
            case R.id.stv_choose_time:
            case R.id.tv_choose_time:
                pickFishDate();
                break;
            case R.id.iv_location:
                openFieldSearch();
                break;
            case R.id.stv_save_temp_box:
                saveDraft();
                break;
            case R.id.stv_entry_temp_box:
                openDraftBox();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publihs_fish_report;
    }

    @Override
    protected void loadData() {

    }


    /**
     * Pending upload steps are removed and the handler nulled; the upload callbacks check for null
     * before posting. The timer is stopped, then a last autosave records edits made since the
     * previous tick.
     */
    @Override
    public void onDestroy() {
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
            uploadHandler = null;
        }
        EventBus.getDefault().unregister(this);
        // Removes every sticky event from the default bus, so a stale publish event cannot reach a
        // later instance of this screen.
        EventBus.getDefault().removeAllStickyEvents();
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (autoSaveTimer != null) {
            autoSaveTimer.dispose();
        }
        autoSaveToPrefs();
        super.onDestroy();
    }

    /**
     * Runs only for new reports. It ticks every five seconds, saves on the main thread and stops
     * at the fragment's DESTROY event.
     */
    private void scheduleAutoSave() {
        if (draftId >= 0) {
            return;
        }
        autoSaveTimer = Observable.interval(5, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if(null == activity||activity.isFinishing())
                            return;
                        autoSaveToPrefs();

                    }
                });

    }

    /**
     * Requires non-null arguments. The "type" long is cast to int: a stored 12 becomes draftId 12,
     * and an absent key gives -1.
     */
    private void loadArguments() {
        fieldId = getArguments().getInt("fishid", 0);
        draftId = (int) getArguments().getLong("type", -1); //获得草稿箱数据库表ID
        teamId = getArguments().getInt("team_id", 0);
        teamName = getArguments().getString("team_name");
        // A team passed in is fixed. Otherwise the team saved in preferences is offered, and the
        // team row is hidden when there is none.
        if (teamId > 0) {
            teamLocked = true;
            mLlTeamContainer.setVisibility(View.VISIBLE);
            mTvSyncTeam.setText(teamName);
        } else {
            teamLocked = false;
            teamId = SPUtils.getInstance().getInt("team_id", 0);
            teamName = SPUtils.getInstance().getString("team_main_name", "");
            if (teamId > 0) {
                mLlTeamContainer.setVisibility(View.VISIBLE);
                mTvSyncTeam.setText(teamName);
            } else {
                mLlTeamContainer.setVisibility(View.GONE);
                mScTeam.setChecked(false);
            }
        }
    }


    /**
     * Title (at most 30 characters), date and location are checked before the dialog is shown, so
     * those failures need no dismiss. Every failure after the dialog is shown dismisses it. A true
     * result leaves uploadPics and the three content strings filled for startSubmit.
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
        uploadPics.clear();
        picError = false;
        // Only the first section must be non-empty; the other two may be blank.
        baseinfoContent = buildContent(mRetBaseinfo, false);
        if (TextUtils.isEmpty(baseinfoContent)) {
            ToastUtils.showShort("基本情况及作钓过程不能为空");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        }
        gainContent = buildContent(mRetGain, false);
        summaryContent = buildContent(mRetSummary, false);
        if (MAX_PIC_ERROR_FLAG.equals(baseinfoContent) || MAX_PIC_ERROR_FLAG.equals(gainContent) || MAX_PIC_ERROR_FLAG.equals(summaryContent)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtils.showShort("上传的图片数量限在" + maxPicCount + "");
            return false;
        }
        // Only the first section is compared with the exit marker. An unreadable image in the
        // other sections still sets picError, so the check below stops them.
        if (EXIT_PIC_ERROR_FLAG.equals(baseinfoContent)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        }
        if (picError) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        }

        // The optional fields are captured as typed, possibly empty.
        weather = mEtWeather.getText().toString().trim();
        airPressure = mEtAir.getText().toString().trim();
        temperature = mEtTemperat.getText().toString().trim();
        humidity = mEtHumidity.getText().toString().trim();
        fishTools = mEtTools.getText().toString().trim();
        lineGroup = mEtLinegroup.getText().toString().trim();
        bait = mEtBait.getText().toString().trim();

        return true;
    }


    /**
     * Adds a hinted edit box after a trailing image, so the user can keep typing below a camera
     * photo. The check is whether the child before getLastIndex is a RelativeLayout.
     */
    private void insertImagePlaceholder() {
        RichTextEditor richTextEditor = currentEditor();
        boolean addEdit = (richTextEditor.getAllLayout().getChildAt(richTextEditor.getLastIndex() - 1) instanceof RelativeLayout);
        if (addEdit) {
            richTextEditor.insertEditTextAt(richTextEditor.getLastIndex(), editorIndex >= 0 ? contentHints[editorIndex] : "");
        }
    }

    /**
     * There are three paths: images are compressed on a pool thread and then uploaded; a video
     * alone is uploaded through the handler and then submitted; with neither, submitReport runs at
     * once.
     */
    private void startSubmit() {
        if (validateInput()) {
            if (uploadPics != null && uploadPics.size() > 0) {
                if (uploadPics.size() > maxPicCount) {
                    ToastUtils.showShort("图片上传不能超过" + maxPicCount + "");
                } else {
                    ThreadPoolManager.getInstance().createDefaultPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // The lock is on a class object, so two submit runs compress one after
                            // the other instead of clearing the same cache folder at the same
                            // time.
                            synchronized (PublishRichDynamicFragment.class) {
                                compressAndUpload(uploadPics);
                            }
                        }
                    });
                }
            } else {
                if (picAdapter.getData().size() > 0) {
                    uploadHandler.sendEmptyMessage(MSG_UPLOAD_VIDEO);
                } else {
                    submitReport();
                }
            }
        }
    }

    private void openFieldSearch() {
        // The chosen field comes back through REQUEST_FIELD_SEARCH in onActivityResult.
        Intent intent = new Intent(activity, FieldSearchListActivity.class);
        intent.putExtra("publishdynamic", true);
        startActivityForResult(intent, REQUEST_FIELD_SEARCH);
        smoothEntry();
    }

    private void openTeamSearch() {
        // The chosen team comes back through REQUEST_TEAM_SEARCH with "team_id" and "nickname".
        Intent intent = new Intent(activity, TeamDynamicConnectListActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_TEAM_SEARCH);
        smoothEntry();
    }

    private void openDraftBox() {
        // Started without a result code, so nothing returns to this fragment.
        startActivity(new Intent(activity, TempReportBoxActivity.class));
        smoothEntry();
    }

    /**
     * Needs camera and storage permission. The photo is named by timestamp under DCIM/Camera, and
     * mkdir creates only the last folder level.
     */
    private void takePhoto() {
        rxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            String time = DateUtils.getTimestampStr();
                            String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                            String fileName = time + ".png";
                            cameraFile = new File(path, fileName);
                            if (!cameraFile.exists()) {
                                cameraFile.getParentFile().mkdir();
                            }
                            cameraUri = AppUtils2.getFileProviderUri(activity, cameraFile);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        }
                    }
                });
    }

    /**
     * 返回当前操作的编辑器
     *
     * @return
     */
    private RichTextEditor currentEditor() {
        // Any index other than 0 or 1, including the initial -1, selects the summary editor.
        return editorIndex == 0 ? mRetBaseinfo : editorIndex == 1 ? mRetGain : mRetSummary;
    }

    /**
     * Lets the user pick exactly one video; the result arrives as REQUEST_PICK_VIDEO.
     */
    private void pickVideo() {
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_VIDEO);
    }

    /**
     * Allows up to 9 images per pick; they are added to the section named by editorIndex.
     */
    private void pickImages() {
        rxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Matisse.from(PublishFishReportFragment.this).choose(MimeType.ofImage())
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
     * Captures every field into a TempReportBox and stores it as JSON in per-user preferences.
     * buildContent runs in draft mode, which fills inlinePics with local paths and uploads
     * nothing.
     */
    private void autoSaveToPrefs() {
        if (autoSaveEnabled) {
            TempReportBox tempReportBox = new TempReportBox();
            tempReportBox.setTitle(mEtTitle.getText().toString().trim());
            tempReportBox.setFishDate(mTvChooseTime.getText().toString().trim());
            String fishLocation = mEtLocation.getText().toString().trim();
            tempReportBox.setFishLocation(fishLocation);
            tempReportBox.setFieldName(fieldName);
            tempReportBox.setFieldId(fieldId);
            tempReportBox.setWeather(mEtWeather.getText().toString().trim());
            tempReportBox.setAir_press(mEtAir.getText().toString().trim());
            tempReportBox.setTemperature(mEtTemperat.getText().toString().trim());
            tempReportBox.setHumidity(mEtHumidity.getText().toString().trim());
            tempReportBox.setFishTools(mEtTools.getText().toString().trim());
            tempReportBox.setLineGroup(mEtLinegroup.getText().toString().trim());
            tempReportBox.setBait(mEtBait.getText().toString().trim());
            tempReportBox.setTeamId(teamId);
            tempReportBox.setTeamName(teamName);
            tempReportBox.setIsChooseTeam(mScTeam.isChecked());
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            tempReportBox.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            inlinePics.clear();
            String content1 = buildContent(mRetBaseinfo, true);
            tempReportBox.setContent1(content1);
            tempReportBox.setContent2(buildContent(mRetGain, true));
            tempReportBox.setContent3(buildContent(mRetSummary, true));
            StringBuffer picStr = new StringBuffer();

            int size = inlinePics.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // i < size always holds inside the loop, so a comma goes before every path
                    // except the first. Three paths a, b, c give "a,b,c".
                    if (i > 0 && i < size) {
                        picStr.append(",");
                    }
                    picStr.append(inlinePics.get(i).localFile);
                }
            }

            tempReportBox.setPicStr(picStr.toString());
            // Only the video's local path is kept; its remote name is made again on restore.
            List<FileUploadPair> data = picAdapter.getData();
            if (data.size() > 0) {
                FileUploadPair fileUploadPair = data.get(0);
                String videoFile = fileUploadPair.localFile;
                tempReportBox.setVideoStr(videoFile);
            }

            Gson gson = new Gson();
            String saveTemp = gson.toJson(tempReportBox);
            SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO"))
                    .put("temp_publish_report_dynamic", saveTemp);
            LogUtils.e(logTag, "saveTemp:" + saveTemp);
        }
    }


    /**
     * Loads the row for draftId when there is one. A missing row, or a new report, is inserted; an
     * existing row is updated with the same fields that autoSaveToPrefs stores.
     */
    private void saveDraft() {
        TempReportBoxManager instance = TempReportBoxManager.getInstance();
        AbstractDao session = instance.getReportTempBoxDaoSession();
        boolean isNew = false;
        TempReportBox tempReportBox = null;
        if (draftId >= 0) {
            tempReportBox = (TempReportBox) session.load((long) draftId);
        }
        // 草稿箱里没有 ,说明是新增
        if (tempReportBox == null) {
            isNew = true;
            tempReportBox = new TempReportBox();
        }
        tempReportBox.setTitle(mEtTitle.getText().toString().trim());
        tempReportBox.setFishDate(mTvChooseTime.getText().toString().trim());
        String fishLocation = mEtLocation.getText().toString().trim();
        tempReportBox.setFishLocation(fishLocation);
        tempReportBox.setFieldName(fieldName);
        tempReportBox.setFieldId(fieldId);
        tempReportBox.setWeather(mEtWeather.getText().toString().trim());
        tempReportBox.setAir_press(mEtAir.getText().toString().trim());
        tempReportBox.setTemperature(mEtTemperat.getText().toString().trim());
        tempReportBox.setHumidity(mEtHumidity.getText().toString().trim());
        tempReportBox.setFishTools(mEtTools.getText().toString().trim());
        tempReportBox.setLineGroup(mEtLinegroup.getText().toString().trim());
        tempReportBox.setBait(mEtBait.getText().toString().trim());
        tempReportBox.setTeamId(teamId);
        tempReportBox.setTeamName(teamName);
        tempReportBox.setIsChooseTeam(mScTeam.isChecked());
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        tempReportBox.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
        inlinePics.clear();
        String content1 = buildContent(mRetBaseinfo, true);
        tempReportBox.setContent1(content1);
        tempReportBox.setContent2(buildContent(mRetGain, true));
        tempReportBox.setContent3(buildContent(mRetSummary, true));
        StringBuffer picStr = new StringBuffer();

        int size = inlinePics.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (i > 0 && i < size) {
                    picStr.append(",");
                }
                picStr.append(inlinePics.get(i).localFile);
            }
        }

        tempReportBox.setPicStr(picStr.toString());
        List<FileUploadPair> data = picAdapter.getData();
        if (data.size() > 0) {
            FileUploadPair fileUploadPair = data.get(0);
            String videoFile = fileUploadPair.localFile;
            tempReportBox.setVideoStr(videoFile);
        }

        // Updates only when a row was actually loaded; otherwise the row is inserted.
        if (draftId >= 0 && !isNew) {
            session.update(tempReportBox);
            ToastUtils.showShort("已更新至草稿箱");
        } else {
            session.insert(tempReportBox);
            ToastUtils.showShort("已保存至草稿箱");
        }
    }

    private void pickFishDate() {
        // Writes the picked date string into the text view, and validateInput reads it from there.
        AppUtils2.getInstance().showDatePicker(activity, 0, 0, 0, new StringCallback() {
            @Override
            public void onString(String str) {
                mTvChooseTime.setText(str);
            }
        });
    }

    /**
     * Focuses the section's last edit and hides the keyboard. The panel appears 150 ms later, and
     * the null checks cover a view torn down during that delay.
     */
    private void toggleEmojiPanel() {
        RichTextEditor richTextEditor = currentEditor();
        if (mFlFaceContainer.getVisibility() == View.GONE) {
            emojiPanelShown = true;
            richTextEditor.getLastFocusEdit().requestFocus();
            ((BaseActivity) activity).hideSoftKeyboard();
            mRetBaseinfo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFlFaceContainer != null && emojiMenu != null) {
                        mFlFaceContainer.setVisibility(View.VISIBLE);
                        emojiMenu.setVisibility(View.VISIBLE);
                    }
                }
            }, 150);
        } else {
            emojiPanelShown = false;
            mFlFaceContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the autosaved JSON and fills the form the same way loadDraft does. draftLoaded records
     * whether a snapshot was found.
     */
    private void restoreFromPrefs() {
        String saveTemp = SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO")).getString("temp_publish_report_dynamic");
        if (!TextUtils.isEmpty(saveTemp)) {
            draftLoaded = true;
            Gson gson = new Gson();
            TempReportBox tempReportBox = gson.fromJson(saveTemp, TempReportBox.class);
            mEtTitle.setText(tempReportBox.getTitle());
            mTvChooseTime.setText(tempReportBox.getFishDate());
            mEtLocation.setText(tempReportBox.getFishLocation());
            fieldName = tempReportBox.getFieldName();
            fieldId = tempReportBox.getFieldId();
            mEtWeather.setText(tempReportBox.getWeather());
            mEtAir.setText(tempReportBox.getAir_press());
            mEtTemperat.setText(tempReportBox.getTemperature());
            mEtHumidity.setText(tempReportBox.getHumidity());
            mEtTools.setText(tempReportBox.getFishTools());
            mEtLinegroup.setText(tempReportBox.getLineGroup());
            mEtBait.setText(tempReportBox.getBait());

            int teamId = tempReportBox.getTeamId();
            if (teamId > 0 && !teamLocked) {
                this.teamId = teamId;
                teamName = tempReportBox.getTeamName();
                mTvSyncTeam.setText(teamName);
                boolean isChooseTeam = tempReportBox.getIsChooseTeam();
                mScTeam.setChecked(isChooseTeam);
            }

            String picStr = tempReportBox.getPicStr();
            String[] picFiles = null;
            if (!TextUtils.isEmpty(picStr)) {
                picFiles = picStr.split(",");
            }
            int start = 0;
            start = insertRemoteContent(mRetBaseinfo, picFiles, start, tempReportBox.getContent1());
            start = insertRemoteContent(mRetGain, picFiles, start, tempReportBox.getContent2());
            insertRemoteContent(mRetSummary, picFiles, start, tempReportBox.getContent3());

            String videoStr = tempReportBox.getVideoStr();
            if (!TextUtils.isEmpty(videoStr)) {
                Bitmap videoFrame = AppUtils2.getVideoFrame(videoStr);
                picAdapter.setThumbBitmap(videoFrame);
                String time = OSSFileUtils.getCurrentTimestamp();
                String objectName = "ask/video/" + time + "";
                picAdapter.addItem(new FileUploadPair(videoStr, objectName));
            }
        } else {
            draftLoaded = false;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        dynamicPresenter = new DynamicPresenter((BaseActivity) getActivity());
        loadingDialog = LoadingDialog.show(getActivity(), "");
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                nextUploadAction = 0;
                picIndex = 0;
            }
        });
        return null;
    }

    public void clearUploadCache() {
        // Deletes the temporary cache folder after a successful publish.
        FileUtils.delete(AppUtils2.getCacheDirPath(0, AppConstants.TEMP_CACHE_DIR, activity));
    }

    /**
     * Builds a single emoji group into the panel; big expressions are ignored. Emoji go into the
     * last-focused edit of the current section.
     */
    public void initEmojiMenu() {
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays.asList(JJDefaultEmojiconDatas.getData(App.app))));
        emojiMenu = (EaseEmojiconMenu) LayoutInflater.from(App.app).inflate(R.layout.ease_layout_emojicon_menu, null);

        emojiMenu.init(emojiconGroupList);
        mFlFaceContainer.addView(emojiMenu);

        emojiMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {

                } else {
                    if (emojicon.getEmojiText() != null) {
                        RichTextEditor richTextEditor = currentEditor();
                        insertEmoji(emojicon.getEmojiText(), richTextEditor.getLastFocusEdit());
                    }
                }
            }

            // Sends a soft-keyboard delete key to the first of the three editors whose isFocusable
            // returns true, and only when its last focused edit has text.
            @Override
            public void onDeleteImageClicked() {
                if (mRetBaseinfo.isFocusable()) {
                    if (!TextUtils.isEmpty(mRetBaseinfo.getLastFocusEdit().getText())) {
                        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                        mRetBaseinfo.dispatchKeyEvent(event);
                    }
                } else if (mRetGain.isFocusable()) {
                    if (!TextUtils.isEmpty(mRetGain.getLastFocusEdit().getText())) {
                        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                        mRetGain.dispatchKeyEvent(event);
                    }
                } else {
                    if (!TextUtils.isEmpty(mRetSummary.getLastFocusEdit().getText())) {
                        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                        mRetSummary.dispatchKeyEvent(event);
                    }
                }
            }

        });

        // Each touch listener hides the panel and returns false, so the touch still reaches the
        // view underneath.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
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

    /**
     * Copies weather, air pressure, temperature and humidity (the bean's sd value) into the form.
     */
    private void fillWeather(WeatherBean weatherBean) {

        mEtWeather.setText(weatherBean.getWeather());
        mEtAir.setText(weatherBean.getAir_press());
        mEtTemperat.setText(weatherBean.getTemperature());
        mEtHumidity.setText(weatherBean.getSd());
    }

    /**
     * Empty content leaves the editor untouched and returns start unchanged. Otherwise the editor
     * is cleared and the content is split into text pieces and "<img src=" pieces. Each image
     * piece uses the next entry of picFiles; once picFiles runs out, the remaining images are
     * skipped. The return value is the next unused index.
     */
    private int insertRemoteContent(RichTextEditor richTextEditor, String[] picFiles, int start, String content) {
        if (TextUtils.isEmpty(content)) {
            return start;
        }
        richTextEditor.clearAllViews();

        List<String> texts = AppUtils2.getInstance().splitHtmlImages(content);
        int order = start;
        int lastImageIndex = -1;//上次是图片    为了避免相邻图片，中间插入编辑
        for (int i = 0, size = texts.size(); i < size; i++) {
            String text = texts.get(i);
            if (text.startsWith("<img src=")) {
                if (picFiles != null && picFiles.length - 1 >= order) {
                    richTextEditor.insertImageView(richTextEditor.getLastIndex(), picFiles[order++]);
                    // lastImageIndex starts at -1, so this fires for an image that is the first
                    // piece or directly follows another image, as long as it is not the final
                    // piece. For example, pieces [img, img, "x"] get an empty text at pieces 0 and
                    // 1.
                    if (i - lastImageIndex == 1 && i < size - 1) {//相邻图片因为没有分割匹配，这里插入一个中间编辑框
                        richTextEditor.insertTextAt(richTextEditor.getLastIndex() - 1, "");
                    }
                    lastImageIndex = i;
                }
            } else {
                richTextEditor.insertTextAt(richTextEditor.getLastIndex(), text);
            }
        }
        // Makes sure a section that ends in an image still ends with an edit box.
        appendTrailingLine(richTextEditor);
        return order;
    }

    /**
     * Resolves the picked URIs to file paths and inserts them into the current section with its
     * hint. It stops if the activity is gone.
     */
    private void insertPickedImages(Intent data) {
        List<Uri> uris = Matisse.obtainResult(data);
        if (uris == null || uris.size() == 0) {
            return;
        }
        RichTextEditor richTextEditor = currentEditor();
        richTextEditor.measure(0, 0);

        int size = uris.size();

        List<String> filePathList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (activity == null) {
                return;
            }
            Uri uri = uris.get(i);
            String filePath = AppUtils2.getPathFromUri(activity, uri);
            filePathList.add(filePath);
        }
        richTextEditor.insertImages(filePathList, editorIndex >= 0 ? contentHints[editorIndex] : "");
    }

    // 末尾是图片时补一个空的编辑框
    private void appendTrailingLine(RichTextEditor richTextEditor) {
        // Same check as insertImagePlaceholder, but the added edit box has no hint.
        boolean addEdit = (richTextEditor.getAllLayout().getChildAt(richTextEditor.getLastIndex() - 1) instanceof RelativeLayout);
        if (addEdit) {
            richTextEditor.insertEditTextAt(richTextEditor.getLastIndex(), "");
        }
    }


    /**
     * Runs on a pool thread. The cache folder (named from logTag without "Activity") is emptied
     * and recreated, and each image is resized into it under a timestamped name.
     */
    private void compressAndUpload(CopyOnWriteArrayList<FileUploadPair> uploadPics) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }

        ArrayList<FileUploadPair> temp = new ArrayList<>();

        File cacheDir = new File(AppUtils2.getCacheDirPathWithSub(activity, 1, logTag.replace("Activity", "")));

        try {
            FileUtils.delete(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cacheDir.mkdirs();
        }
        int i = 0;
        for (FileUploadPair uploadPair : uploadPics) {
            try {
                String before = uploadPair.localFile;
                String after = new File(cacheDir, OSSFileUtils.getCurrentTimestamp() + ".jpg").getAbsolutePath();
                BitmapUtils.resizeAndSave(activity, before, after);
                // Keeps the remote name that buildContent already wrote into the markup, so the
                // uploaded object matches its img tag.
                temp.add(new FileUploadPair(after, uploadPair.uploadFile));
                LogUtils.e(logTag, "" + (i++) + ",before: " + before + ",after: " + after);
            } catch (Exception e) {
                // A failed resize dismisses the dialog and closes the screen, but only while the
                // dialog is showing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("找不到图片存储路径");
                    ((BaseActivity) activity).finish(true);
                }
                e.printStackTrace();
            }

        }


        // 通知Handler去上传本地图片
        Message message = Message.obtain();
        message.what = MSG_START_UPLOAD;
        message.obj = temp;
        // Hands the compressed list back to the handler's thread to start the upload chain.
        if (uploadHandler != null) uploadHandler.sendMessage(message); // null once the screen is gone

    }

    /**
     * 上传图片到OSS
     */
    private void uploadPic(FileUploadPair uploadPair) {
        uploading = true;
        final String localFile = uploadPair.localFile;
        String uploadFile = uploadPair.uploadFile;
        OSSFileUtils ossFileUtils = OSSFileUtils.getInstance(activity);
        LogUtils.e(logTag, localFile + "," + uploadFile);
        ossFileUtils.uploadFile(localFile, uploadFile, new OSSFileUtils.UploadCallback() {
            @Override
            public void onProgress2(String file, int currentSize, int totalSize) {

            }

            @Override
            public void onFinished(String file) {
                uploading = false;
                if (picAdapter.getData().size() > 0) {
                    if (uploadFile.equals(picAdapter.getData().get(0).uploadFile)) {
                        nextUploadAction = MSG_SUBMIT_REPORT;//视频的话，直接发布
                    } else {
                        if (picIndex == picTotal - 1) {
                            nextUploadAction = MSG_UPLOAD_VIDEO;
                        } else {
                            nextUploadAction = MSG_UPLOAD_NEXT_PIC;
                        }
                    }
                } else {
                    if (picIndex < picTotal - 1) {
                        //继续上传下一张
                        nextUploadAction = MSG_UPLOAD_NEXT_PIC;
                    } else {
                        nextUploadAction = MSG_SUBMIT_REPORT;
                    }
                }

                if (uploadHandler != null) uploadHandler.sendEmptyMessage(nextUploadAction); // null once the screen is gone
            }

            @Override
            public void onMessage(String file, String message) {
                // A failed upload ends the chain: the dialog closes and no further step is posted.
                uploading = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                ToastUtils.showShort("照片上传失败");
            }
        });
    }


    /**
     * Inserts the emoji image at the cursor, 18 dp in size, or appends it when the cursor is at
     * the end or there is no selection.
     */
    private void insertEmoji(String emoji, EditText editText) {
        int index = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        int emoSize = SizeUtils.dp2px(18);
        if (index >= 0 && index < editable.length()) {
            editable.insert(index, EaseSmileUtils.getSmiledText(activity, emoji, emoSize));
        } else {
            editable.append(EaseSmileUtils.getSmiledText(activity, emoji, emoSize));
        }
    }

    /**
     * 将编辑器内容拼接为文本，图片以<img src=...>标记
     *
     * @return
     */
    private String buildContent(RichTextEditor editor, boolean asJSONArray) {
        // Text items are copied as they are; an item with neither text nor image adds nothing. In
        // draft mode each image records a pair in inlinePics and writes its local path. In publish
        // mode each image is decoded, its pair goes into uploadPics, and its remote name plus "
        // scale=" is written.
        List<RichTextEditor.ContentItem> dataList = editor.getContentData();
        StringBuffer buffer = new StringBuffer();
        int count = 0;
        int localImg = 0;
        for (RichTextEditor.ContentItem item : dataList) {
            String text = item.text;
            if (text != null) {
                buffer.append(text);
            } else {
                String imagePath = item.imagePath;
                if (imagePath != null) {
                    // count is per call. The 61st image in one section clears both lists and
                    // returns the overflow marker.
                    if (++count <= maxPicCount) {
                        if (asJSONArray) {
                            addPic(imagePath, true);
                            buffer.append("<img src=").append(imagePath).append(">");
                        } else {//组装成HTML文本
                            boolean exist = FileUtils.isFileExists(imagePath);
                            LogUtils.e(logTag, (++localImg) + "," + imagePath + ", isFileExist: " + exist);
                            //检测下bitmap取不取的到
                            Bitmap decodeFile = BitmapUtils.decodeWithExifRotation(imagePath);
                            // Publishing stops at the first image that cannot be decoded. localImg
                            // gives its 1-based position among this section's images.
                            if (decodeFile == null) {
                                picError = true;
                                ToastUtils.showShort("" + (localImg) + "张图片不存在,请检查是否已删除?");
                                return EXIT_PIC_ERROR_FLAG;
                            }
                            // The scale is height over width: a 1080×1440 image gives 1.3333,
                            // which truncateDecimals shortens to 2 places. The bitmap is freed
                            // once it has been measured.
                            float scale = decodeFile.getHeight() * 1.0f / decodeFile.getWidth();

                            String remoteFile = addPic(item.imagePath, false);
                            String scalePath = remoteFile + " scale=" + AppUtils2.getInstance().truncateDecimals(String.valueOf(scale), 2);//用空格拼接
                            buffer.append("<img src=").append(scalePath).append(">");
                            decodeFile.recycle();
                        }
                    } else {
                        inlinePics.clear();
                        uploadPics.clear();
                        return MAX_PIC_ERROR_FLAG;
                    }
                }
            }
        }

        return buffer.toString();
    }

    /**
     * Names the remote object as a timestamp plus ".jpg" and files the pair in inlinePics for
     * drafts or uploadPics for publishing.
     */
    private String addPic(String localFile, boolean inline) {
        String stamp = OSSFileUtils.getCurrentTimestamp();
        String remoteFile = stamp + ".jpg";

        if (inline) {
            inlinePics.add(new FileUploadPair(localFile, remoteFile));
        } else {
            uploadPics.add(new FileUploadPair(localFile, remoteFile));
        }
        return remoteFile;

    }

    /**
     * Builds the city code, settles fieldId and sends all fields with URL-encoded section content
     * and the video's remote name, or null without a video.
     */
    private void submitReport() {
        String city = com.blankj.utilcode.util.SPUtils.getInstance("").getString("CITY_COUNTY_ID");

        // 取城市编码前四位并以00结尾，没有时传0
        String cityCode;
        // A code such as "330106" becomes "330100"; a value shorter than four characters, or a
        // missing one, gives "0".
        if (!TextUtils.isEmpty(city) && city.length() >= 4) {
            String subCity = city.substring(0, 4) + "00";
            cityCode = subCity;
        } else {
            cityCode = "0";
        }

        //地点与所选钓场名不一致时视为手动输入，钓场id传0
        if (!location.equals(fieldName)) {
            fieldId = 0;
        }
        String uploadFile = picAdapter.getData().size() > 0 ? picAdapter.getData().get(0).uploadFile : null;

        dynamicPresenter.submitDynamic(title, fieldId, cityCode, teamId, fishDate,
                location, weather, temperature, airPressure, humidity,
                fishTools, lineGroup, bait, ApiUrls.urlEncode(baseinfoContent),
                ApiUrls.urlEncode(gainContent), ApiUrls.urlEncode(summaryContent), uploadFile, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean data) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // On failure the form and uploaded state are left as they are, so the user
                        // can publish again.
                        AppUtils2.getInstance().showResultToast(data);
                    }

                    @Override
                    public void onSuccessful(BaseBean data) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // On success, autosave is stopped and the snapshot blanked so it is not
                        // restored next time. The cache is cleared and the screen closes.
                        autoSaveEnabled = false;
                        clearUploadCache();
                        SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO")).put("temp_publish_report_dynamic", "");

                        if (TextUtils.isEmpty(data.errmsg)) {
                            ToastUtils.showShort("");
                        } else {
                            ToastUtils.showShort(data.errmsg);
                        }
                        ((BaseActivity) activity).finish(true);
                    }
                });
    }
}
