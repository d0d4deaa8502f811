/*
 * Lets the user compose a post that mixes text, inline images, emoji and one optional video,
 * attach a topic, a field and a team, and either keep it as a draft or publish it. To publish,
 * buildContent turns the editor into markup plus an upload queue, and compressAndUpload resizes
 * the images on a pool thread. uploadHandler and uploadPicItem then upload the images one at a
 * time and the video last, after which submitDynamic sends the request. Drafts go either to
 * preferences as JSON (saved every ten seconds and on destroy) or to the TempBox database on
 * demand, and are restored into the editor after layout. A sticky EventBus event starts
 * publishing.
 */
package com.syrinor.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.TopicPost;
import com.syrinor.app.entity.db.tempbox.TempBox;
import com.syrinor.app.entity.db.tempbox.TempBoxDao;
import com.syrinor.app.entity.db.tempbox.TempBoxDbManager;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.EquipmentPublishRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.FieldSearchListActivity;
import com.syrinor.app.ui.activity.SelectTopicActivity;
import com.syrinor.app.ui.activity.TempBoxActivity;
import com.syrinor.app.ui.activity.team.TeamDynamicConnectListActivity;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.utils.ThreadPoolManager;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.view.richview.RichTextEditor;
import com.syrinor.app.widget.dialog.ConfirmDialog;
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
import java.lang.ref.WeakReference;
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

public class PublishRichDynamicFragment extends MVPBaseFragment
{
    /**
     * Holds the inflated emoji menu. Touches on the scroll view or the editor hide it, and the
     * emoji button toggles it.
     */
    @BindView(R.id.new_publish_emji)
    FrameLayout mFacelist;
    /**
     * 添加同步渔界
     */
    @BindView(R.id.ll_syn_fishfield)
    LinearLayout mLlSynFishfield;
    /**
     * Reward amount typed by the user. It is checked against the stored coin balance before
     * publishing and subtracted from that balance on success.
     */
    @BindView(R.id.et_reward_coin)
    EditText mEtRewardCoin;
    /**
     * Rich editor whose content items (text or image path) are serialized by buildContent and
     * rebuilt by the two restore methods.
     */
    @BindView(R.id.et_rich_content)
    RichTextEditor mEtRichEdit;
    /**
     * Shows the chosen topic title. Its colour switches between the theme colour and the
     * description colour depending on whether a topic is set.
     */
    @BindView(R.id.tv_sync_topic)
    TextView mTvSyncCircleTitle;
    @BindView(R.id.tv_sync_field)
    TextView mTvSyncField;
    @BindView(R.id.tv_reward_coin)
    TextView mTvRewardCoin;
    /**
     * Grid for the single selected video. Item 0 of its adapter is treated as the video everywhere
     * in this class.
     */
    @BindView(R.id.recycle_video)
    RecyclerView mRVVideo;
    /**
     * Turning this on opens the field picker and turning it off clears fieldTitle and fieldId. The
     * listener is attached in initDisplayState.
     */
    @BindView(R.id.sc_syn_fishfield)
    SwitchCompat mScSynFishfield;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_topic_hint)
    TextView mTvTopicHint;
    /**
     * Team row, shown only when a team id comes from the fragment arguments or from preferences.
     */
    @BindView(R.id.ll_syn_team)
    LinearLayout mLlTeamContainer;
    /**
     * Only while this is checked is teamId sent with the post. Its state is also stored in both
     * kinds of draft.
     */
    @BindView(R.id.sc_syn_team)
    SwitchCompat mScSynTeam;
    @BindView(R.id.tv_sync_team)
    TextView mTvSyncTeam;
    @BindView(R.id.view_line_team)
    View mViewLineTeam;

    /**
     * Request codes matched in onActivityResult to route each picker's result.
     */
    private static final int REQUEST_PICK_IMAGE = 10;
    private static final int REQUEST_TAKE_PHOTO = 11;
    private static final int REQUEST_SELECT_TOPIC = 12;
    private static final int REQUEST_SELECT_FIELD = 13;
    private static final int REQUEST_SELECT_TEAM = 14;
    private static final int REQUEST_UNUSED = 15;
    private static final int REQUEST_PICK_VIDEO = 16;

    /**
     * Adapter for the video grid. It holds the video's FileUploadPair (local path and remote key)
     * and the thumbnail bitmap.
     */
    private PublishPicAdapter picAdapter;
    /**
     * True when the team came from the arguments. In that case draft restore does not replace the
     * team.
     */
    private boolean teamFromArgs;
    private String topicTitle;
    private String fieldTitle;
    private int fieldId;
    private int topicType;
    private int topicId;
    private int teamId;
    private String teamName;
    private EquipmentPublishRequest equipmentPublishRequest;
    /**
     * Id of the TempBox draft being edited, read from the "type" argument. -1 means there is no
     * database draft, so restore reads preferences and the auto-save timer runs.
     */
    private int draftId = -1;
    /**
     * Set when an image in the editor cannot be decoded during publish.
     */
    private boolean uploadError;

    /**
     * Pairs collected by buildContent(true) for drafts: a local path plus a generated key. Their
     * order matches the img tags in the draft content, and restore relies on that order.
     */
    private List<FileUploadPair> localPics = new ArrayList<>();
    /**
     * Publish queue filled by buildContent(false). It is copy-on-write because compressAndUpload
     * iterates it on a pool thread.
     */
    private CopyOnWriteArrayList<FileUploadPair> pendingUploadPics = new CopyOnWriteArrayList<>();
    /**
     * Markup from the latest buildContent(false) call; submitDynamic sends it.
     */
    private String content;

    private EaseEmojiconMenu emojiconMenu;
    /**
     * Hint text placed in the trailing text box that is added after an image.
     */
    private String contentHint = "请输入文字介绍...";

    private boolean emojiShown;

    private Handler emojiHandler;

    /**
     * Cleared after a successful publish. After that, saveDraftToPrefs (called by the timer and by
     * onDestroy) no longer writes the finished post back as a draft.
     */
    private boolean draftEnabled = true;
    /**
     * Reward captured in startPublish, with "0" when the field is blank. It is sent with the
     * request.
     */
    private String rewardCoin;

    /**
     * Sentinel returned by buildContent when an image cannot be decoded; startPublish compares
     * against it and stops.
     */
    private static final String PIC_ERROR_RESULT = "EXIT_PIC_ERROR";
    /**
     * Message codes for uploadHandler; onFinished stores the next one in uploadState. LOCAL starts
     * on the compressed image list, NEXT moves to the following image, LAST uploads the video and
     * SUBMIT sends the post.
     */
    private static final int MSG_UPLOAD_LOCAL = 1;
    private static final int MSG_UPLOAD_NEXT = 2;
    private static final int MSG_UPLOAD_LAST = 4;
    private static final int MSG_SUBMIT = 8;
    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructed the fragment. compressAndUpload posts to it from a pool thread, and each upload
     * callback posts the next step.
     */
    private Handler uploadHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            WeakReference<PublishRichDynamicFragment> weakReference = new WeakReference<PublishRichDynamicFragment>(PublishRichDynamicFragment.this);
            if (weakReference.get() == null)
            {
                return;
            }
            try
            {
                switch (msg.what)
                {
                    // Receives the compressed list from compressAndUpload and starts at index 0.
                    // picCount counts only the images, not the video.
                    case MSG_UPLOAD_LOCAL:
                        if (!NetworkUtils.isConnected())
                        {
                            ToastUtils.showShort(R.string.error_net_msg);
                            if (weakReference.get().loadingDialog != null && weakReference.get().loadingDialog.isShowing())
                            {
                                weakReference.get().loadingDialog.dismiss();
                            }
                            return;
                        }

                        uploadList = (ArrayList<FileUploadPair>) msg.obj;
                        picCount = uploadList.size();
                        uploadIndex = 0;
                        uploadPicItem(uploadList.get(uploadIndex));
                        break;
                    // Progress is shown as total/current index. With three images, the dialog
                    // reads "3/1" once the first one has finished.
                    case MSG_UPLOAD_NEXT:
                        uploadIndex++;
                        if (weakReference.get().loadingDialog != null)
                            weakReference.get().loadingDialog.setMessage(picCount + "/" + uploadIndex);
                        uploadPicItem(uploadList.get(uploadIndex));
                        break;
                    // Uploads the video, taken from adapter item 0, which was added on pick or
                    // restore.
                    case MSG_UPLOAD_LAST:
                        uploadPicItem(weakReference.get().picAdapter.getData().get(0));
                        break;
                    case MSG_SUBMIT:
                        submitDynamic();
                        break;
                }
            }
            catch (Exception e)
            {
                // Any exception in a step ends the flow by dismissing the loading dialog.
                if (weakReference.get().loadingDialog != null && weakReference.get().loadingDialog.isShowing())
                {
                    weakReference.get().loadingDialog.dismiss();
                }
                ToastUtils.showShort("");
            }
        }
    };
    /**
     * Last message code chosen in onFinished. It is reset to 0, along with uploadIndex, whenever
     * the loading dialog is dismissed.
     */
    private int uploadState;
    private int picCount;
    private int uploadIndex;
    /**
     * Compressed copies being uploaded. Each keeps the upload key of its pendingUploadPics entry,
     * so submitDynamic lists the same keys the content refers to.
     */
    private ArrayList<FileUploadPair> uploadList;
    /**
     * Camera output file; onActivityResult inserts it only if the file exists.
     */
    private File cameraFile;
    private int unusedIndex;
    private boolean hasTeamFlag;
    private Uri cameraUri;
    /**
     * True while an upload is in flight. uploadPicItem sets it and both of its callbacks clear it.
     */
    private boolean uploading;
    private Disposable timerDisposable;

    /**
     * 发送动态
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventbus(KeyValueHolder keyValueHolder)
    {
        // Sticky subscription, so an event posted before registration is delivered when initView
        // registers. Only the string "PUBLISH_DYANMIC_RICH" starts publishing. onDestroy removes
        // all sticky events so the event does not fire again.
        if (keyValueHolder != null && !TextUtils.isEmpty(keyValueHolder.mStr))
        {
            if("PUBLISH_DYANMIC_RICH".equals(keyValueHolder.mStr))
            {
                startPublish();
            }
        }

    }

    @Override
    protected void initView()
    {
        // Guards against registering twice, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        // Arguments are read first because draft restore consults topicId, fieldId, teamFromArgs
        // and the team row's visibility. The recycler is set up before the posted restore because
        // restore adds the video to picAdapter.
        readArguments();
        initEmojiMenu();
        scheduleAutoSave();
        initPicRecycler();

        // Deferred until the editor is laid out. Restore fills the editor and the fields, then
        // initDisplayState attaches the switch listeners, so restoring checked states does not
        // launch the pickers.
        mEtRichEdit.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (activity == null || activity.isFinishing())
                    return;

                if (draftId < 0)
                    restoreDraftFromPrefs();
                else
                    restoreDraftFromDb();

                initDisplayState();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The team picker returns an id and a name, and the switch is checked so that the team
            // is sent with the post.
            case REQUEST_SELECT_TEAM:
                if (data != null) {
                    teamId = data.getIntExtra("team_id", 0);
                    teamName = data.getStringExtra("nickname");
                    mTvSyncTeam.setText(teamName);
                    mScSynTeam.setChecked(true);
                }
                break;
            // All selected images are inserted as one batch by insertMatisseImages.
            case REQUEST_PICK_IMAGE:
                if (data == null)
                {
                    return;
                }
                insertMatisseImages(data);
                break;
            case REQUEST_TAKE_PHOTO:
                // The camera writes to cameraFile. The image goes at the end of the editor,
                // followed by a hint text box.
                if (cameraFile != null && cameraFile.exists()) {
                    String path = cameraFile.getAbsolutePath();
                    mEtRichEdit.insertImageView(mEtRichEdit.getLastIndex(), path);
                    appendHintText();
                }
                else {
                    ToastUtils.showShort("");
                }
                break;
            case REQUEST_SELECT_FIELD:
                // A returned title replaces the field. If the picker is cancelled while no field
                // is chosen, the switch is turned back off and its listener clears the field id.
                if (data != null) {
                    String tempTitle = data.getStringExtra("title");
                    int tempId = data.getIntExtra("", 0);
                    if (!TextUtils.isEmpty(tempTitle)) {
                        fieldTitle = tempTitle;
                        fieldId = tempId;
                    }
                    mTvSyncField.setText(fieldTitle);
                } else {
                    if (TextUtils.isEmpty(fieldTitle)) {
                        mScSynFishfield.setChecked(false);
                    }
                }
                break;
            case REQUEST_SELECT_TOPIC:
                // The topic label colour reflects whether a title came back.
                if (data != null) {
                    topicTitle = data.getStringExtra("title");
                    topicId = data.getIntExtra("", 0);
                    topicType = data.getIntExtra("type", 0);
                    if (!TextUtils.isEmpty(topicTitle)) {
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
            case REQUEST_PICK_VIDEO:
                // Only one video is allowed: the adapter is cleared before the new one is added.
                if (data != null) {
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    if (mSelected != null && mSelected.size() != 0) {
                        picAdapter.clearItems();
                        Uri uri = mSelected.get(0);

                        try {
                            String realPath = UriPathUtils.getPathFromUri(activity, uri);
                            String videoSize = FileUtils.getSize(realPath);
                            if (!TextUtils.isEmpty(realPath) && !"".equals(realPath.substring(realPath.lastIndexOf(".") + 1, realPath.length()).toLowerCase())) {
                                ToastUtils.showShort("");
                                return;
                            }
                            if (videoSize.contains("") || videoSize.contains("")) {
                                ToastUtils.showShort("请选择不超过30MB的视频文件");
                                return;
                            }
                            if (videoSize.contains("")) {
                                if (Double.parseDouble(videoSize.substring(0, videoSize.lastIndexOf(""))) > 30) {
                                    ToastUtils.showShort("请选择不超过30MB的视频文件");
                                    return;
                                }
                            }
                            // The first frame becomes the thumbnail. The remote key is placed
                            // under "ask/video/" with the current timestamp.
                            Bitmap videoFrame = AppUtils2.getVideoFrame(realPath);
                            picAdapter.setThumbBitmap(videoFrame);
                            String remotePath = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                            FileUploadPair videoPair = new FileUploadPair(realPath, remotePath);
                            picAdapter.addItem(videoPair);
                        } catch (Exception e) {
                            ToastUtils.showShort("不能上传此视频");
                            LogUtils.e(logTag,e.toString());
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * 初始化表情菜单。
     */
    public void initEmojiMenu()
    {
        // A single emoji group built from the default data, with j_1 as its tab icon.
        List<EaseEmojiconGroupEntity> easeEmojiconGroupEntities = new ArrayList<>();
        easeEmojiconGroupEntities.add(new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays.asList(JJDefaultEmojiconDatas.getData(App.app))));
        emojiconMenu = (EaseEmojiconMenu) LayoutInflater.from(App.app).inflate(R.layout.ease_layout_emojicon_menu,null);
        emojiconMenu.init(easeEmojiconGroupEntities);
        mFacelist.addView(emojiconMenu);

        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener()
        {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon)
            {
                // Big expressions are ignored. Other emoji go into the last focused text box at
                // the cursor.
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION)
                {
                    if (emojicon.getEmojiText() != null)
                    {
                        insertEmoji(emojicon.getEmojiText(), mEtRichEdit.getLastFocusEdit());
                    }
                }
            }

            @Override
            public void onDeleteImageClicked()
            {
                if (!TextUtils.isEmpty(mEtRichEdit.getLastFocusEdit().getText()))
                {
                    // Sends a delete key event through the editor, which passes it to its focused
                    // child. Skipped when the last focused box is empty.
                    KeyEvent event = new KeyEvent(0, 0, 0,
                            KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
                    mEtRichEdit.dispatchKeyEvent(event);
                }
            }
        });

        // 处理隐藏表情菜单
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFacelist.setVisibility(View.GONE);
                return false;
            }
        });
        mEtRichEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFacelist.setVisibility(View.GONE);
                return false;
            }
        });
        // The text box gets its own listener because touches it consumes do not reach the editor's
        // listener.
        mEtRichEdit.getLastFocusEdit().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFacelist.setVisibility(View.GONE);
                return false;
            }
        });
        // The panel starts hidden.
        mFacelist.setVisibility(View.GONE);
    }

    private void readArguments()
    {
        // Topic and field ids from the arguments. When they are 0, draft restore may fill them.
        Bundle arguments = getArguments();
        topicId = arguments.getInt("");
        fieldId = arguments.getInt("fishid");
        topicTitle = arguments.getString("title", "");
        fieldTitle = arguments.getString("key", "");
        draftId = arguments.getInt("type", -1);
        teamId = arguments.getInt("team_id", 0);
        teamName = arguments.getString("team_name", "");
        // A team passed in the arguments wins and is marked teamFromArgs.
        if (teamId > 0)
        {
            teamFromArgs = true;
            mLlTeamContainer.setVisibility(View.VISIBLE);
            mViewLineTeam.setVisibility(View.VISIBLE);
            mTvSyncTeam.setText(teamName);
        }
        else
        {
            teamFromArgs = false;
            // Otherwise the team stored in preferences is used. With no team, the row is hidden
            // and the switch turned off.
            teamId = SPUtils.getInstance().getInt("team_id", 0);
            teamName = SPUtils.getInstance().getString("team_main_name", "");
            if (teamId > 0)
            {
                mLlTeamContainer.setVisibility(View.VISIBLE);
                mViewLineTeam.setVisibility(View.VISIBLE);
                mTvSyncTeam.setText(teamName);
            }
            else
            {
                mLlTeamContainer.setVisibility(View.GONE);
                mViewLineTeam.setVisibility(View.GONE);
                mScSynTeam.setChecked(false);
            }
        }
    }

    private void initDisplayState()
    {
        if (!TextUtils.isEmpty(topicTitle))
        {
            mTvSyncCircleTitle.setText(topicTitle);
            mTvSyncCircleTitle.setTextColor(getResources().getColor(R.color.theme_color));
            mTvTopicHint.setText("");
        }
        // The switch is checked here before its listener is attached below, so this only shows the
        // state and does not open the field picker.
        if (!TextUtils.isEmpty(fieldTitle))
        {
            mTvSyncField.setText(fieldTitle);
            if (!mScSynFishfield.isChecked())
            {
                mScSynFishfield.setChecked(true);
            }
        }

        if (mScSynTeam != null) {
            // Turning the team switch on opens the picker. Turning it off clears the id and name,
            // so submitDynamic sends 0.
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
        }
        if (mTvSyncTeam != null) {
            mTvSyncTeam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The team label reopens the picker only once a team has been chosen.
                    if (TextUtils.isEmpty(teamName))
                        return;
                    openTeamList();
                }
            });
        }
        if (mScSynFishfield != null)
        {
            mScSynFishfield.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (isChecked)
                    {
                        Intent intent = new Intent(activity, FieldSearchListActivity.class);
                        intent.putExtra("publishdynamic",true);
                        startActivityForResult(intent, REQUEST_SELECT_FIELD);
                        smoothEntry();
                    }
                    else
                    {
                        fieldTitle = "";
                        fieldId = 0;
                        mTvSyncField.setText(fieldTitle);
                    }
                }
            });
        }
    }

    private void restoreDraftFromDb() {
        AbstractDao<TempBox, Long> tempBoxDaoSession = TempBoxDbManager.getInstance().getTempBoxDaoSession();

        // Looks up the single TempBox row whose id equals draftId; if there is none, nothing is
        // restored.
        TempBox tempBox = tempBoxDaoSession.queryBuilder().where(TempBoxDao.Properties.Id.eq(draftId)).build().unique();

        if (tempBox == null)
        {
            return;
        }

        // Values from the arguments take priority: the draft fills topic and field only when the
        // corresponding id is 0.
        if (topicId == 0) {
            topicType = tempBox.getTopicType();
            topicId = tempBox.getTid();
            topicTitle = tempBox.getTopicTitle();
        }
        if (fieldId == 0)
        {
            fieldTitle = tempBox.getFieldTitle();
            fieldId = tempBox.getFieldid();
        }
        int id = tempBox.getTeamid();
        // The team is restored only when the team row is visible and the team did not come from
        // the arguments.
        if (mLlTeamContainer.getVisibility() == View.VISIBLE) {
            if (id > 0 && !teamFromArgs) {
                teamId = id;
                teamName = tempBox.getTeamName();
                mTvSyncTeam.setText(teamName);
                mScSynTeam.setChecked(tempBox.isTeamIsChecked());
            }
        }
        if (!TextUtils.isEmpty(tempBox.getCoin()))
        {
            mEtRewardCoin.setText(tempBox.getCoin());
        }
        String picstr = tempBox.getPicstr();
        // picstr holds the local paths, comma-joined in the same order as the img tags in the
        // content.
        String[] uploadPics = picstr.split(",");
        String content = tempBox.getContent();
        if (!TextUtils.isEmpty(content))
        {
            mEtRichEdit.clearAllViews();
            // Segments starting with "<img src=" become images that take the next stored path by
            // position; their src is not read. All other segments are inserted as text.
            List<String> strings = AppUtils2.getInstance().splitHtmlImages(content);
            int index = 0;
            int size = strings.size();
            int temp = -1;
            for (int i = 0; i < size; i++)
            {
                String item = strings.get(i);
                if (item.startsWith("<img src="))
                {
                    if (uploadPics != null && uploadPics.length > index)
                    {
                        String imagePath = uploadPics[index++];
                        mEtRichEdit.insertImageView(mEtRichEdit.getLastIndex(), imagePath);
                        // When this image directly follows the previous image segment (or is the
                        // first segment, since temp starts at -1) and more segments follow, an
                        // empty text entry is inserted one position before the end.
                        if (i - temp == 1 && i < size - 1)
                        {
                            mEtRichEdit.insertTextAt(mEtRichEdit.getLastIndex() - 1, "");
                        }
                        temp = i;
                    }
                }
                else
                {
                    mEtRichEdit.insertTextAt(mEtRichEdit.getLastIndex(), item);
                }
            }
            // Leaves a hint text box after a trailing image.
            appendHintText();
        }
        // The video gets a fresh remote key, just as a newly picked video would.
        String videoPath = tempBox.getVideoPath();
        if (!TextUtils.isEmpty(videoPath)) {
            Bitmap videoFrame = AppUtils2.getVideoFrame(videoPath);
            picAdapter.setThumbBitmap(videoFrame);
            String remotePath = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
            FileUploadPair videoPair = new FileUploadPair(videoPath, remotePath);
            picAdapter.addItem(videoPair);
        }
    }

    private void saveDraftToDb()
    {
        // The draft form puts local paths in the img tags and refills localPics in the same order.
        String content = buildContent(true);
        if (TextUtils.isEmpty(content))
        {
            ToastUtils.showShort("图文内容不能为空");
            return;
        }
        String rewardCoin = mEtRewardCoin.getText().toString().trim();
        AbstractDao<TempBox, Long> tempBoxDaoSession = TempBoxDbManager.getInstance().getTempBoxDaoSession();
        TempBox tempBox = null;
        // Updates the loaded row when draftId points to an existing draft; otherwise a new row is
        // inserted.
        if (draftId >= 0)
        {
            tempBox = tempBoxDaoSession.load((long) draftId);
        }
        boolean isNew = false;
        if (tempBox == null)
        {
            isNew = true;
            tempBox = new TempBox();
        }
        tempBox.setCoin(rewardCoin);
        tempBox.setContent(content);

        tempBox.setTopicType(topicType);
        tempBox.setFieldid(fieldId);
        tempBox.setTid(topicId);
        tempBox.setFieldTitle(fieldTitle);
        tempBox.setTopicTitle(topicTitle);
        tempBox.setTeamid(teamId);
        tempBox.setTeamName(teamName);
        tempBox.setTeamIsChecked(mScSynTeam.isChecked());

        // Saved time is formatted as "yyyy-MM-dd HH:mm:ss" in the device's default zone.
        long currentTimeMillis = System.currentTimeMillis();
        Date currentTime = new Date(currentTimeMillis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        tempBox.setTime(dateString);
        StringBuffer buffer = new StringBuffer();
        // Puts a comma before every path after the first, so paths a and b give "a,b".
        int size = localPics.size();
        if (size > 0)
        {
            for (int i = 0; i < size; i++)
            {
                if (i > 0 && i < size)
                {
                    buffer.append(",");
                }
                buffer.append(localPics.get(i).localFile);
            }
        }
        tempBox.setPicstr(buffer.toString());
        // The video path comes from adapter item 0. With no video, the field is left as it was.
        if (picAdapter.getData().size() > 0) {
            String videoPath = picAdapter.getData().get(0).localFile;
            tempBox.setVideoPath(videoPath);
        }
        if (draftId >= 0 && !isNew)
        {
            tempBoxDaoSession.update(tempBox);
            ToastUtils.showShort("已更新至草稿箱");
        }
        else
        {
            tempBoxDaoSession.insert(tempBox);
            ToastUtils.showShort("已保存至草稿箱");
        }

        // Logs every stored draft's content and picture string.
        List<TempBox> tempBoxes = tempBoxDaoSession.loadAll();
        for (TempBox box : tempBoxes)
        {
            LogUtils.e(logTag, box.getContent() + "\n" + box.getPicstr());
        }
    }

    private void saveDraftToPrefs()
    {
        if (!draftEnabled)
        {
            return;
        }
        // Runs even when the editor is empty, so an empty editor overwrites the saved preferences
        // draft.
        String content = buildContent(true);
        String rewardCoin = mEtRewardCoin.getText().toString().trim();
        TopicPost topicPost = new TopicPost();
        topicPost.setCoin(rewardCoin);
        topicPost.setContent(content);
        topicPost.setTopicType(topicType);
        topicPost.setFieldid(fieldId);
        topicPost.setTid(topicId);
        topicPost.setFieldTitle(fieldTitle);
        topicPost.setTopicTitle(topicTitle);
        topicPost.setTeamid(teamId);
        topicPost.setTeamName(teamName);
        topicPost.setTeamIsChecked(mScSynTeam.isChecked());
        // picList is kept as pairs; restore reads each localFile in order.
        if (localPics.size() > 0){
            topicPost.setPicList(localPics);
        }
        if (picAdapter.getData().size() > 0) {
            topicPost.setVideoCoverPic(picAdapter.getData().get(0).localFile);
        }

        String saveStr = new Gson().toJson(topicPost);
        // Preferences file scoped per user through buildUserKey; the draft is stored under one
        // fixed key.
        SPUtils instance = SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO"));
        instance.put("temp_publish_rich_dynamic", saveStr);
        LogUtils.e(logTag, saveStr);
    }

    private void restoreDraftFromPrefs()
    {
        SPUtils instance = SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO"));
        String config = instance.getString("temp_publish_rich_dynamic");
        if (TextUtils.isEmpty(config))
        {
            return;
        }
        // Same merge rules as restoreDraftFromDb: the arguments win for topic and field, and the
        // team is restored only when its row is visible and it did not come from the arguments.
        TopicPost publishParams = new Gson().fromJson(config, TopicPost.class);
        if (topicId == 0) {
            topicType = publishParams.getTopicType();
            topicId = publishParams.getTid();
            topicTitle = publishParams.getTopicTitle();
        }
        if (fieldId == 0)
        {
            fieldTitle = publishParams.getFieldTitle();
            fieldId = publishParams.getFieldid();
        }
        int id = publishParams.getTeamid();
        if (mLlTeamContainer.getVisibility() == View.VISIBLE) {
            if (id > 0 && !teamFromArgs) {
                teamId = id;
                teamName = publishParams.getTeamName();
                mTvSyncTeam.setText(teamName);
                mScSynTeam.setChecked(publishParams.isTeamIsChecked());
            }
        }
        String rewardCoin = publishParams.getCoin();
        if (!TextUtils.isEmpty(rewardCoin))
        {
            mEtRewardCoin.setText(rewardCoin);
        }
        List<FileUploadPair> picList = publishParams.getPicList();
        String content = publishParams.getContent();
        if (!TextUtils.isEmpty(content))
        {
            mEtRichEdit.clearAllViews();
            List<String> strings = AppUtils2.getInstance().splitHtmlImages(content);
            int index = 0;
            int size = strings.size();
            int temp = -1;
            for (int i = 0; i < size; i++)
            {
                String item = strings.get(i);
                if (item.startsWith("<img src="))
                {
                    // Each image segment takes the next entry of picList by position.
                    if (picList != null && picList.size() > 0)
                    {
                        String imagePath = picList.get(index++).localFile;
                        mEtRichEdit.insertImageView(mEtRichEdit.getLastIndex(), imagePath);
                        if (i - temp == 1 && i < size - 1)
                        {
                            mEtRichEdit.insertTextAt(mEtRichEdit.getLastIndex() - 1, "");
                        }
                        temp = i;
                    }
                }
                else
                {
                    mEtRichEdit.insertTextAt(mEtRichEdit.getLastIndex(), item);
                }
            }
            appendHintText();
        }
        // The stored "video cover" value is the video's local path, which is used again here to
        // extract a thumbnail.
        String videoPath = publishParams.getVideoCoverPic();
        if (!TextUtils.isEmpty(videoPath)) {
            Bitmap videoFrame = AppUtils2.getVideoFrame(videoPath);
            picAdapter.setThumbBitmap(videoFrame);
            String remotePath = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
            FileUploadPair videoPair = new FileUploadPair(videoPath, remotePath);
            picAdapter.addItem(videoPair);
        }
    }

    private void scheduleAutoSave() {
        // Editing a database draft turns auto-save off, so only new posts are saved to
        // preferences.
        if (draftId >= 0)
        {
            return;
        }
        // Fires every 10 seconds and is delivered on the main thread, because saving reads the
        // views. The binding to DESTROY stops the timer with the fragment.
        Observable.interval(10, TimeUnit.SECONDS).
                compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(
                io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (activity != null && !activity.isFinishing()) {
                    saveDraftToPrefs();
                }
            }
        });
    }

    /**
     * 发送渔界动态
     */
    private void startPublish()
    {
        // The balance is stored as the string "coin". For example, a balance of "10" with a reward
        // of "15" shows the recharge prompt and stops.
        double coin = Double.parseDouble(String.valueOf(SPUtils.getInstance().getString("coin", "0")));
        rewardCoin = mEtRewardCoin.getText().toString().trim();
        rewardCoin = !TextUtils.isEmpty(rewardCoin) ? rewardCoin : "0";
        if (Double.parseDouble(rewardCoin) > coin)
        {
            ToastUtils.showShort("余额不足,请充值");
            new ConfirmDialog(activity, "", "").show();
            return;
        }
        // Shown before buildContent, which decodes every image on the calling thread.
        loadingDialog.show();
        content = buildContent(false);
        // Stops on the sentinel; buildContent has already shown the toast.
        if (PIC_ERROR_RESULT.equals(content))
        {
            if (loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
            return;
        }
        // There are three paths. Images are compressed and uploaded on a pool thread under a
        // class-wide lock, with the video uploaded afterwards if there is one. A video alone goes
        // straight to the handler. With nothing to upload, the post is submitted at once.
        if (pendingUploadPics != null && pendingUploadPics.size() > 0)
        {
            ThreadPoolManager
                    .getInstance()
                    .createDefaultPool()
                    .execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            synchronized (PublishRichDynamicFragment.class)
                            {
                                compressAndUpload(pendingUploadPics);
                            }
                        }
                    });
        }
        else if (picAdapter.getData().size() > 0) {
            uploadHandler.sendEmptyMessage(MSG_UPLOAD_LAST);
        }
        else
        {
            submitDynamic();
        }
    }

    private void submitDynamic()
    {
        // Empty markup is rejected here, after any uploads have already run.
        if (TextUtils.isEmpty(content))
        {
            ToastUtils.showShort("内容不能为空");
            loadingDialog.dismiss();
            return;
        }
        String photo = "";
        // Joins the upload keys, so x.jpg and y.jpg give "x.jpg,y.jpg". These are the same keys
        // used as src in the content.
        if (pendingUploadPics != null && pendingUploadPics.size() > 0)
        {
            int picCount = pendingUploadPics.size();
            for (int i = 0; i < picCount; i++)
            {
                photo += pendingUploadPics.get(i).uploadFile;
                if (i != picCount-1) {
                    photo += ",";
                }
            }
        }
        // Region codes longer than four characters keep the first four plus "00", so "330106"
        // becomes "330100".
        String userCode = SPUtils.getInstance("").getString("CITY_COUNTY_ID");
        if (userCode.length() > 4) {
            userCode = userCode.substring(0, 4) + "00";
        }
        String lat = SPUtils.getInstance("").getString("LATITUDE");
        String lon = SPUtils.getInstance("").getString("LONGITUDE");
        //同步地址
        String cityName = SPUtils.getInstance("").getString("city");
        // The team is sent only when one is chosen and the switch is on; otherwise 0 is sent.
        int synteamid = teamId > 0 && mScSynTeam.isChecked() ? teamId :0;
        // Remote key of the uploaded video, or null when there is none.
        String videoCover = picAdapter.getData().size() > 0 ? picAdapter.getData().get(0).uploadFile : null;
        equipmentPublishRequest.publishEquipment(1,ApiUrls.urlEncode(content),rewardCoin,photo,topicId,fieldId,userCode,lat,lon, synteamid,cityName,videoCover, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (bean != null) {
                    ToastUtils.showShort(bean.errmsg);
                    LogUtils.e(logTag, bean.errmsg);
                } else {
                    ToastUtils.showShort("发布动态失败");
                }
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Stops the timer and onDestroy from saving the published post as a draft.
                draftEnabled = false;
                //更新币
                double local_m = Double.parseDouble(String.valueOf(SPUtils.getInstance().getString("coin", "0")));
                String coinValue = mEtRewardCoin.getText().toString().trim();
                //扣除打赏币总消耗的币
                double parseDouble = Double.parseDouble(TextUtils.isEmpty(coinValue) ? "0" : coinValue);
                double useCoin = local_m - parseDouble;
                AppUtils2 instance = AppUtils2.getInstance();
                String s = instance.truncateDecimals(String.valueOf(useCoin), 2);
                SPUtils.getInstance().put("coin", s);
                // Removes the compressed copies and clears the preferences draft, then closes the
                // screen.
                deleteTempFiles();
                SPUtils instance1 = SPUtils.getInstance(AppUtils2.getInstance().buildUserKey("SP_SAVE_PUBLISH_INFO"));
                instance1.put("temp_publish_rich_dynamic","");
                ToastUtils.showShort(bean.errmsg);
                ((BaseActivity)activity).finish(true);
            }
        });
    }

    private void appendHintText()
    {
        // Adds a hint text box at the end only when the child before the last index is a
        // RelativeLayout. Callers use this right after inserting images.
        LinearLayout layout = mEtRichEdit.getAllLayout();
        View editAt = layout.getChildAt(mEtRichEdit.getLastIndex() - 1);
        if (editAt instanceof RelativeLayout) {
            mEtRichEdit.insertEditTextAt(mEtRichEdit.getLastIndex(), contentHint);
        }
    }

    private void openTeamList() {
        // Opens the team list with type 2; the result comes back under REQUEST_SELECT_TEAM.
        Intent intent = new Intent(activity, TeamDynamicConnectListActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_SELECT_TEAM);
        smoothEntry();
    }

    @OnClick({ R.id.rl_sync_topic
            , R.id.topic_emoji
            , R.id.tv_sync_field
            , R.id.stv_send_takephoto, R.id.stv_send_local_pic
            , R.id.stv_save_data, R.id.stv_my_temp_box, R.id.tv_sync_team})
    public void onClick(View v)
    {
        Intent intent;
        switch (v.getId())
        {
            case R.id.rl_sync_topic:
                intent = new Intent(activity, SelectTopicActivity.class);
                // Passes the current topic type and id to the topic picker.
                intent.putExtra("type", topicType);
                intent.putExtra("", topicId);
                startActivityForResult(intent, REQUEST_SELECT_TOPIC);
                smoothEntry();
                break;
            case R.id.topic_emoji:
                // To show the panel: focus the last text box, hide the keyboard, then make the
                // panel visible 150 ms later so it appears after the keyboard has closed.
                if (mFacelist.getVisibility() == View.GONE)
                {
                    emojiShown = true;
                    mEtRichEdit.getLastFocusEdit().requestFocus();
                    ((BaseActivity) activity).hideSoftKeyboard();
                    if (emojiHandler == null)
                    {
                        emojiHandler = new Handler();
                    }
                    emojiHandler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mFacelist != null && emojiconMenu != null)
                            {
                                mFacelist.setVisibility(View.VISIBLE);
                                emojiconMenu.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 150);
                    break;
                }
                // Second tap hides the panel.
                emojiShown = false;
                mFacelist.setVisibility(View.GONE);
                break;
            case R.id.tv_sync_field:
                // Reopens the picker only when a field is already chosen; otherwise the switch is
                // the way in.
                if (TextUtils.isEmpty(fieldTitle))
                    return;
                intent = new Intent(activity, FieldSearchListActivity.class);
                intent.putExtra("publishdynamic",true);
                startActivityForResult(intent, REQUEST_SELECT_FIELD);
                smoothEntry();
                break;
            case R.id.tv_sync_team:
                openTeamList();
                break;
            case R.id.stv_save_data:
                saveDraftToDb();
                break;
            case R.id.stv_send_takephoto:
                takePhoto();
                break;
            case R.id.stv_send_local_pic:
                // Image picking starts only after storage permission is granted.
                rxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickImages();
                        }
                    }
                });
                break;
            case R.id.stv_my_temp_box:
                // Opens the draft box and finishes this screen; onDestroy then saves the
                // preferences draft.
                startActivity(new Intent(activity, TempBoxActivity.class));
                smoothEntry();
                activity.finish();
                break;
        }
    }


    @Override
    protected void loadData()
    {
    }

    @Override
    protected BasePresenter createPresenter()
    {
        // Creates the request helper and the loading dialog; returns null instead of a presenter.
        equipmentPublishRequest = new EquipmentPublishRequest(this);
        createLoadingDialog();

        return null;
    }

    /**
     * Shared by the whole publish flow. Dismissing it resets uploadState and uploadIndex.
     */
    private LoadingDialog loadingDialog;

    private void createLoadingDialog()
    {
        loadingDialog = LoadingDialog.show(activity, "");
        // Consumes every key, including back, so the dialog cannot be cancelled while uploading.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                return true;
            }
        });
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                uploadState = 0;
                uploadIndex = 0;
            }
        });
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        // Removes every sticky event on the default bus, not only this fragment's.
        EventBus.getDefault().removeAllStickyEvents();

        Jzvd.releaseAllVideos();
        // Drops pending messages and nulls the handler; the upload paths check for null before
        // posting.
        if (uploadHandler != null)
        {
            uploadHandler.removeCallbacksAndMessages(null);
            uploadHandler = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Saves the preferences draft at the end, unless a publish has succeeded.
        saveDraftToPrefs();
        if (timerDisposable != null) {
            timerDisposable.dispose();
            LogUtils.e(logTag, "" + timerDisposable.isDisposed());
        }


        super.onDestroy();
    }

    public void deleteTempFiles()
    {
        // Deletes the temp cache directory that compressAndUpload writes to.
        FileUtils.delete(AppUtils2.getCacheDirPath(
                0, AppConstants.TEMP_CACHE_DIR, activity));
    }

    /**
     * 建立图片上传队列
     */
    private String buildContent(boolean isSaveDraft)
    {
        // Clears only the list for this mode, so repeated calls do not duplicate entries.
        if (isSaveDraft)
        {
            localPics.clear();
        }
        else
        {
            pendingUploadPics.clear();
        }
        List<RichTextEditor.ContentItem> data = mEtRichEdit.getContentData();
        StringBuffer buffer = new StringBuffer();
        int i = 0;
        // Text items are appended as they are, and image items become img tags.
        for (RichTextEditor.ContentItem item : data)
        {
            String text = item.text;
            if (text != null)
            {
                buffer.append(text);
            }
            else if (item.imagePath != null)
            {
                String imagePath = item.imagePath;
                if (isSaveDraft)
                {
                    // Draft mode: src is the local path, and the pair is added to localPics.
                    addPicItem(imagePath, true);
                    buffer.append("<img src=");
                    buffer.append(imagePath);
                    buffer.append(">");
                }
                else
                {
                    boolean fileExists = FileUtils.isFileExists(imagePath);
                    LogUtils.e(logTag, (i + 1) + "," + imagePath + ", isFileExist: " + fileExists);

                    // Publish mode: every image must decode. The first failure aborts with the
                    // sentinel and a toast that numbers the image from 1.
                    Bitmap bitmap = BitmapUtils.decodeWithExifRotation(imagePath);
                    if (bitmap == null)
                    {
                        uploadError = true;
                        ToastUtils.showShort("" + (i + 1) + "张图片不存在,请检查是否已删除?");
                        return PIC_ERROR_RESULT;
                    }

                    // Height-to-width ratio of the rotated bitmap. An image 800 wide and 1200 high
                    // gives 1.5 and the tag "<img src=KEY.jpg scale=1.5>".
                    float rotateScaleRatio = bitmap.getHeight() * 1.0f / bitmap.getWidth();

                    imagePath = addPicItem(item.imagePath, false);
                    imagePath += " scale=" + AppUtils2.getInstance().truncateDecimals(String.valueOf(rotateScaleRatio), 2);
                    buffer.append("<img src=");
                    buffer.append(imagePath);
                    buffer.append(">");

                    // Recycled here because only its size was needed.
                    bitmap.recycle();
                    i++;
                }
            }
        }
        return buffer.toString();
    }

    private void compressAndUpload(CopyOnWriteArrayList<FileUploadPair> pendingUploadPics)
    {
        // Runs on the pool thread from startPublish and stops the flow when offline.
        if (!NetworkUtils.isConnected())
        {
            ToastUtils.showShort(R.string.error_net_msg);
            if (loadingDialog != null && loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
            return;
        }
        ArrayList<FileUploadPair> uploadPics = new ArrayList<>();

        // The temp directory is emptied and recreated for each publish; mkdirs runs in finally
        // even if the delete throws.
        File tempDir = new File(AppUtils2.getCacheDirPath(
                0, AppConstants.TEMP_CACHE_DIR, activity));
        try
        {
            FileUtils.delete(tempDir);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            tempDir.mkdirs();
        }
        int index = 0;
        for (FileUploadPair item : pendingUploadPics)
        {
            try
            {
                // Each copy gets a timestamp file name, while the upload key stays the one from
                // the queue.
                File filterFile = new File(tempDir, OSSFileUtils.getCurrentTimestamp() + ".jpg");
                String filterPath = filterFile.getAbsolutePath();
                String beforeFilter = item.localFile;
                BitmapUtils.resizeAndSave(activity, beforeFilter, filterPath);
                uploadPics.add(new FileUploadPair(filterPath, item.uploadFile));
                LogUtils.e(logTag, "" + index++ + ",before: " + beforeFilter + ",after: " + filterPath);
            }
            catch (Exception e)
            {
                // If an image cannot be resized while the dialog is showing, the dialog is
                // dismissed and the screen closed.
                if (loadingDialog != null && loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("找不到图片存储路径");
                    ((BaseActivity) activity).finish(true);
                }
                e.printStackTrace();
            }
        }
        // Hands the compressed list to the handler, which starts the sequential uploads.
        Message msg = Message.obtain();
        msg.what = MSG_UPLOAD_LOCAL;
        msg.obj = uploadPics;
        if (uploadHandler != null) uploadHandler.sendMessage(msg); // null once the screen is gone
    }

    private void insertEmoji(String emojiText, EditText editText)
    {
        int start = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        // Emoji are drawn at 18 dp.
        int size = SizeUtils.dp2px(18);
        // Inserts at the cursor; when the cursor is at the end or missing, the emoji is appended.
        if (start >= 0 && start < editable.length())
        {
            editable.insert(start, EaseSmileUtils.getSmiledText(activity, emojiText, size));
        }
        else
        {
            editable.append(EaseSmileUtils.getSmiledText(activity, emojiText, size));
        }
    }

    private String addPicItem(String imagePath, boolean isSaveDraft)
    {
        // The key is the current timestamp plus ".jpg". It is returned so the caller can use it as
        // the img src.
        String fileId = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
        if (isSaveDraft)
        {
            localPics.add(new FileUploadPair(imagePath, fileId));
        }
        else
        {
            pendingUploadPics.add(new FileUploadPair(imagePath, fileId));
        }
        return fileId;
    }

    private void uploadPicItem(final FileUploadPair item)
    {
        uploading = true;
        final String localFile = item.localFile;
        final String uploadFile = item.uploadFile;
        OSSFileUtils instance = OSSFileUtils.getInstance(activity);
        LogUtils.e(logTag, localFile + "," + uploadFile);

        instance.uploadFile(localFile, uploadFile, new OSSFileUtils.UploadCallback()
        {
            @Override
            public void onMessage(String attachment, String message)
            {
                uploading = false;
                if (loadingDialog != null && loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("照片上传失败");
            }

            @Override
            public void onProgress2(String attachment, int progress, int total)
            {
            }

            @Override
            public void onFinished(String attachment)
            {
                uploading = false;
                // With a video: finishing the video submits, the last image leads to the video,
                // and any other image leads to the next one. Without a video: the next image is
                // uploaded while uploadIndex is below picCount - 1, otherwise the post is
                // submitted. For two images plus a video: image 0 gives NEXT, image 1 gives LAST,
                // and the video gives SUBMIT.
                if (picAdapter.getData().size() > 0) {
                    if (uploadFile.equals(picAdapter.getData().get(0).uploadFile)) {
                        uploadState = MSG_SUBMIT;
                    } else {
                        if (uploadIndex == picCount -1) {
                            uploadState = MSG_UPLOAD_LAST;
                        } else
                            uploadState = MSG_UPLOAD_NEXT;
                    }
                } else {
                    if (uploadIndex < picCount - 1) {
                        uploadState = MSG_UPLOAD_NEXT;
                    } else {
                        uploadState = MSG_SUBMIT;
                    }
                }
                if (uploadHandler != null) uploadHandler.sendEmptyMessage(uploadState); // null once the screen is gone
            }
        });
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_publish_rich_dynamic;
    }

    private void takePhoto()
    {
        rxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                .subscribe(new Consumer<Boolean>()
                {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception
                    {
                        if (aBoolean)
                        {
                            // The photo goes to DCIM/Camera on external storage, named with a
                            // timestamp and ".png".
                            String timeStampStr = DateUtils.getTimestampStr();
                            String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                            String fileName = timeStampStr + ".png";
                            cameraFile = new File(path, fileName);
                            if (!cameraFile.exists())
                            {
                                // Creates the parent directory if it is missing, so the camera can
                                // write the file.
                                cameraFile.getParentFile().mkdir();
                            }

                            // The camera app receives a FileProvider URI to write into, and the
                            // result is read back from cameraFile.
                            cameraUri = AppUtils2.getFileProviderUri(activity, cameraFile);

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        }
                    }
                });
    }

    private void insertMatisseImages(Intent data)
    {
        List<String> imagePaths = Matisse.obtainPathResult(data);
        if (imagePaths == null || imagePaths.size() == 0)
        {
            return;
        }

        // Measured before inserting, so the editor has dimensions to size the images.
        mEtRichEdit.measure(0, 0);

        int size = imagePaths.size();

        List<String> paths = new ArrayList<>();

        for (int i = 0; i < size; i++)
        {
            // Stops if the fragment has been detached.
            if (activity == null)
            {
                return;
            }
            String imagePath = imagePaths.get(i);

            LogUtils.i("path:" + imagePath);

            paths.add(imagePath);
        }
        // Adds all the paths together and places the hint text after them.
        mEtRichEdit.insertImages(paths, contentHint);
    }

    private void pickVideo()
    {
        // One video only, with the gallery showing videos alone.
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_VIDEO);
    }

    private void pickImages()
    {
        // Up to nine images, numbered in the order they are selected.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }

    private void initPicRecycler() {
        // Three-column grid, although it holds at most one video.
        mRVVideo.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
        picAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload, 1);
        mRVVideo.setAdapter(picAdapter);
        // The footer add button flows as a grid cell. Tapping it asks for storage permission and
        // then opens the video picker.
        View view = AppUtils2.createAddPhotoView();
        picAdapter.setFooterView(view);
        picAdapter.setFooterViewAsFlow(true);
        picAdapter.setHideMainLabel(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickVideo();
                        }
                    }
                });
            }
        });
        // Tapping an item marks it selected and redraws the grid.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                picAdapter.setSelectedPosition(position);
                picAdapter.notifyDataSetChanged();
            }
        });
    }

}
