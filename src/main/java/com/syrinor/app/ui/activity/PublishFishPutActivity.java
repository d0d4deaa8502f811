/*
 * Lets a user compose and publish a fishing report made of a field (fishing spot) label, a
 * rich-text body mixing text and pictures, and at most one video. Publishing first turns the
 * editor into HTML whose img tags carry remote upload paths. A pool thread then compresses the
 * pictures, which are uploaded one at a time through OSSFileUtils, with messageHandler on the main
 * thread driving each step, the video going last and the presenter call ending the chain. Drafts
 * are kept in two places: a 5-second timer and onDestroy write a JSON snapshot to shared
 * preferences, while the draft button writes a greenDAO record, and draftId from the launching
 * intent picks which one is restored. buildContent fills selectedPics with local-path pairs for
 * drafts or pendingPics with upload pairs for publishing.
 */
package com.syrinor.app.ui.activity;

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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.aop.SingleClick;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBox;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBoxDao;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBoxManager;
import com.syrinor.app.listener.StringCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.FishPutPresenter;
import com.syrinor.app.presenter.RequestContract;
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
import com.zhihu.matisse.Matisse;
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

public class PublishFishPutActivity extends MVPbaseActivity {

    @BindView(R.id.root)
    RelativeLayout mTitleBarRoot;
    /**
     * Starts as an empty pair so the checks on uploadFile and localFile work before any video is
     * chosen; a chosen or restored video replaces it, and saveDraftToPrefs resets it once the
     * adapter is empty.
     */
    private FileUploadPair videoItem = new FileUploadPair();
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ret_detail)  //富文本编辑框
    RichTextEditor mRetDetail;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.tv_location)
    TextView mTvField;
    @BindView(R.id.new_publish_emji)
    FrameLayout mFlFaceContainer;
    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.rv_video_list)  //视频预览
    RecyclerView mRVVideo;
    private PublishPicAdapter picAdapter;
    @BindView(R.id.stv_save_temp_box)
    SuperTextView mStvSaveTempBox;
    @BindView(R.id.stv_entry_temp_box)
    SuperTextView mStvEntryTempBox;
    /**
     * Passed to the presenter on every publish; the value is not changed anywhere in this class.
     */
    private int titleMaxLength = 40;
    private LoadingDialog loadingDialog;
    private String content, title, category, location;
    /**
     * Filled only by registerImage(path, true) while buildContent runs in local mode; both draft
     * writers clear it first, then join its local paths into the draft's comma-separated picture
     * string.
     */
    private List<FileUploadPair> selectedPics = new ArrayList();
    /**
     * Filled by buildContent in upload mode, one pair per picture with a fresh remote path. It is
     * a copy-on-write list because the pool thread in compressPictures iterates it while the main
     * thread may still add to it.
     */
    CopyOnWriteArrayList<FileUploadPair> pendingPics = new CopyOnWriteArrayList();
    /**
     * Set only on the main thread when MSG_COMPRESS_DONE arrives, and then indexed by
     * currentPicIndex as each upload finishes.
     */
    private ArrayList<FileUploadPair> compressedPics;  //压缩后待上传的图片

    @OnClick({R.id.right_layout, R.id.stv_take_photo_baseinfo,
            R.id.stv_local_pic_baseinfo, R.id.stv_save_temp_box
            , R.id.stv_entry_temp_box, R.id.ll_fishing_location, R.id.iv_emoj_baseinfo  //选择表情
            , R.id.tv_choose_time, R.id.stv_choose_time
    })
    @SingleClick
    public void onClick(View v) {
        //键盘隐藏
        hideSoftKeyboard();
        // hideSoftKeyboard runs before the switch, so every button here closes the keyboard first,
        // including the emoji toggle.
        switch (v.getId()) {
            case R.id.iv_emoj_baseinfo: //表情
                toggleEmojiPanel();
                break;
            case R.id.tv_choose_time:  //选择时间
            case R.id.stv_choose_time:  //选择时间
                chooseTime();
                break;
            case R.id.right_layout://发布按钮
                // validateInput has a side effect: it rebuilds the content and fills pendingPics,
                // and the branches below depend on that list.
                if (validateInput()) {
                    if (pendingPics != null && pendingPics.size() > 0) {
                        // maxPicCount is also checked inside buildContent, so this check reads the
                        // list size left over from that run.
                        if (pendingPics.size() > maxPicCount) {
                            ToastUtils.showShort("图片上传不能超过" + maxPicCount + "");
                            return;
                        }
                        // Compression runs off the main thread. Its result goes back through
                        // messageHandler as MSG_COMPRESS_DONE, and that message starts the upload
                        // chain.
                        ThreadPoolManager.getInstance().createDefaultPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Any two runs that lock this same class object, including a
                                // second tap on publish, take turns and never compress at the same
                                // time.
                                synchronized (PublishRichDynamicFragment.class) {
                                    compressPictures(pendingPics);
                                }
                            }
                        });
                    } else if (videoItem.uploadFile != null) {
                        uploadMedia(videoItem);   //上传视频
                    } else {
                        // A text-only report is published right away without any upload.
                        publishFishPut();
                    }
                }
                break;
            case R.id.stv_take_photo_baseinfo:  //拍照上传
                takePhoto();
                break;
            case R.id.stv_local_pic_baseinfo://本地导入
                pickImages();
                break;
            case R.id.stv_save_temp_box: //保存至草稿箱
                // Writes a greenDAO record; unlike the timed snapshot, this also shows a toast and
                // can update an existing record.
                saveDraftToDb();
                break;
            case R.id.stv_entry_temp_box: //进入草稿箱
                openTempBox();
                break;
            case R.id.ll_fishing_location: //选择钓场
                openFieldSearch();
                break;
        }
    }

    private void openFieldSearch() {
        // The result comes back in onActivityResult under REQUEST_FIELD_SEARCH, where it replaces
        // fishingId and the field label.
        Intent intent = new Intent(activity, FieldSearchListActivity.class);
        intent.putExtra("publishdynamic", true);
        startActivityForResult(intent, REQUEST_FIELD_SEARCH);  //跳转场地标签列表
        smoothEntry();
    }

    private void openTempBox() {
        startActivity(new Intent(activity, TempFishPutBoxActivity.class));
        smoothEntry();
    }

    /**
     * 上传接口
     */
    public void publishFishPut() {
        // Sends the HTML kept in content and the video's remote path, which can be null when no
        // video was chosen. On success, shouldSaveDraft is turned off so neither the timer nor
        // onDestroy writes the draft again, the temp cache is deleted and the saved preference
        // draft is cleared before the screen finishes.
        publishPresenter.submitFishing(fishingId, titleMaxLength, title, content, category, location, videoItem.uploadFile, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean returnBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                shouldSaveDraft = false;
                delTempLocalPhoto();
                SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").put("temp_publish_fish_put", "");
                AppUtils2.getInstance().showResultToastWithMessage(returnBean, "");
                finish(true);

            }

            @Override
            public void onFailed(BaseBean msg) {
                // On failure the draft state stays as it is, so the user can retry or leave and
                // the snapshot is still saved.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppUtils2.getInstance().showResultToastWithMessage(msg, "发布失败，请稍后重试~");
            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitleBarRoot.setBackgroundColor(Color.WHITE);
        mTitle.setText("发布/分享鱼讯");
        mRightTv.setText("");
    }

    /**
     * 调起相机
     */
    private File cameraPhotoFile;

    /**
     * cameraPhotoFile is kept as a field because the camera app writes into it, and
     * onActivityResult reads it back under REQUEST_TAKE_PHOTO.
     */
    private void takePhoto() {
        mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The name is a timestamp string with a .png suffix, under the
                            // DCIM/Camera folder of external storage.
                            String timestamp = DateUtils.getTimestampStr();
                            String tempPhotoPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                            String fileName = timestamp + ".png";// 照片命名
                            cameraPhotoFile = new File(tempPhotoPath, fileName);
                            // Only the parent folder is created here; the image file itself is
                            // written by the camera app.
                            if (!cameraPhotoFile.exists()) {
                                File mkdir = cameraPhotoFile.getParentFile();
                                mkdir.mkdir();
                            }
                            Uri uri;
                            // A FileProvider Uri is handed to the camera as EXTRA_OUTPUT so it can
                            // write into this app's chosen file.
                            uri = AppUtils2.getFileProviderUri(activity, cameraPhotoFile);

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动拍照
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        }
                    }
                });
    }

    private void pickVideo() {
        // Matisse picks exactly one video and returns it under REQUEST_PICK_VIDEO, where its size
        // and thumbnail are handled.
        Matisse.from(PublishFishPutActivity.this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_VIDEO);
    }

    /**
     * 选择本地图片
     */
    private void pickImages() {
        // At most 9 images per pick, but pictures add up across picks and are capped in total only
        // at publish time, by maxPicCount.
        mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(activity)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(9)
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .forResult(REQUEST_PICK_IMAGE);
                    }
                });
    }

    private FishPutPresenter publishPresenter;
    private boolean isDirty;
    /**
     * Comes from the intent's "type" extra; -1 means a new report, and any value of 0 or more is
     * the id of a greenDAO draft being edited.
     */
    private double draftId;
    /**
     * Set only by restoreTempDraft, to record whether a preference draft was found.
     */
    private boolean hasDraft;
    /**
     * Reads back the JSON that saveDraftToPrefs stores. The picture string is split on commas, in
     * order, so fillEditorContent can put each local path back in place of the matching img tag in
     * the saved HTML.
     */
    private void restoreTempDraft() {
        String jsonUserStr = SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").
                getString("temp_publish_fish_put");  ///取出存储的草稿
        if (!TextUtils.isEmpty(jsonUserStr)) {
            hasDraft = true;
            TempFishPutBox tempDynamicBox = new Gson().fromJson(jsonUserStr, TempFishPutBox.class);
            mTvField.setText(tempDynamicBox.getFieldName());  //放入暂存标签
            fishingId=tempDynamicBox.getFieldId();
            String[] picArray = null;
            if (!TextUtils.isEmpty(tempDynamicBox.getPicStr())) {
                picArray = tempDynamicBox.getPicStr().split(",");  //根据逗号分割
            }
            if (!TextUtils.isEmpty(tempDynamicBox.getVideoStr())) {
                // The remote video path is not stored in the draft, so a new timestamp-based one
                // is made each time the draft is restored.
                String oosFile = "fishing/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                videoItem = new FileUploadPair(tempDynamicBox.getVideoStr(), oosFile);
                picAdapter.addItem(videoItem);   //设置视频预览 AddItem
                // The thumbnail is taken from the local video file, so a moved or deleted file
                // leaves this preview without a frame.
                picAdapter.setThumbBitmap(AppUtils2.getVideoFrame(videoItem.localFile));  //设置视频缩略图
            }
            fillEditorContent(mRetDetail, picArray, 0, tempDynamicBox.getContent());
        } else {
            hasDraft = false;
        }
    }

    private Disposable timerDisposable;
    private int fishingId;
    /**
     * Runs only for new reports. Drafts opened from the greenDAO box get no timed snapshot, though
     * onDestroy still writes one.
     */
    private void scheduleAutoSave() {
        if (draftId >= 0) {
            return;
        }
        // Ticks every 5 seconds until the DESTROY event. It is observed on the main thread because
        // saveDraftToPrefs reads views and adapter data.
        timerDisposable = Observable.interval(5L, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        saveDraftToPrefs();
                    }
                });
    }

    /**
     * Loads the greenDAO record whose id equals draftId; if none matches, the editor stays as
     * initIntent left it.
     */
    private void restoreDraftFromDb() {
        AbstractDao<TempFishPutBox, Long> mFishPutTempBoxDaoSession = TempFishPutBoxManager.getInstance().getFishPutTempBoxDaoSession();
        // unique() returns null when there is no match, which the next check handles.
        TempFishPutBox tempBox = mFishPutTempBoxDaoSession.queryBuilder().where(TempFishPutBoxDao.Properties.Id.eq(draftId)).build().unique();
        if (tempBox == null) {
            return;
        }
        mTvField.setText(tempBox.getFieldName());  //放入暂存标签
        fishingId=tempBox.getFieldId();
        if (!TextUtils.isEmpty(tempBox.getVideoStr())) {
            // As in restoreTempDraft, the remote video path is made anew rather than read from the
            // record.
            String oosFile = "fishing/video/" + OSSFileUtils.getCurrentTimestamp() + "";
            videoItem = new FileUploadPair(tempBox.getVideoStr(), oosFile);
            picAdapter.addItem(videoItem);   //设置视频预览 AddItem
            picAdapter.setThumbBitmap(AppUtils2.getVideoFrame(videoItem.localFile));  //设置视频缩略图
        }
        String[] picArray = null;
        if (!TextUtils.isEmpty(tempBox.getPicStr())) {
            picArray = tempBox.getPicStr().split(",");
        }
        fillEditorContent(mRetDetail, picArray, 0, tempBox.getContent());
    }

    private void initPicRecycler() {   ///设置视频流的逻辑
        // Three columns, vertical. The add button is a footer laid out in the same flow as the
        // items.
        mRVVideo.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        // The adapter shows the single video preview; video items are added through addItem by the
        // restore methods and by the video picker result.
        picAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload,1);
        mRVVideo.setAdapter(picAdapter);
        View addPhotoView = AppUtils2.createAddPhotoView();
        picAdapter.setFooterView(addPhotoView);
        picAdapter.setFooterViewAsFlow(true);
        picAdapter.setHideMainLabel(true);
        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the footer asks for storage permission each time and opens the video
                // picker only when it is granted.
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE)  ///主动检测权限
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    pickVideo();  //主动选择视频
                                }
                            }
                        });
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped item and redraws the whole list so the selection state
                // refreshes.
                picAdapter.setSelectedPosition(position);
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化编辑框
     */
    private void initEditorHint() {
        mRetDetail.getLastFocusEdit().setHint("");
    }

    private boolean shouldSaveDraft = true;
    /**
     * Updates the record when draftId points to an existing row; a missing row or a new report
     * gets an insert. greenDAO load takes a long, so the double draftId is cast.
     */
    private void saveDraftToDb() {
        AbstractDao<TempFishPutBox, Long> mFishPutTempBoxDaoSession = TempFishPutBoxManager.getInstance().getFishPutTempBoxDaoSession();
        TempFishPutBox tempBox = null;
        boolean newRecord = false;
        if (draftId >= 0) {
            tempBox = mFishPutTempBoxDaoSession.load((long) draftId);
        }
        if (tempBox == null) {
            tempBox = new TempFishPutBox();
            newRecord = true;
        }
        // Both the field label and its id are stored, so restoring does not need another field
        // lookup.
        tempBox.setFieldName(mTvField.getText().toString().trim());
        tempBox.setFieldId(fishingId);
        long nowTime = System.currentTimeMillis();
        Date date = new Date(nowTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = simpleDateFormat.format(date);
        tempBox.setTime(timeStr);
        // Cleared before buildContent(local = true), which adds one pair per picture in editor
        // order, so the list matches the img tags written into the content.
        selectedPics.clear();
        tempBox.setVideoStr(videoItem.localFile);
        // In local mode each img tag holds the device path, which fillEditorContent can show again
        // without a download.
        String bodyProcessed = buildContent(mRetDetail, true);
        tempBox.setContent(bodyProcessed);
        StringBuffer stringBuffer = new StringBuffer();
        if (selectedPics.size() > 0) {
            for (int i = 0, len = selectedPics.size(); i < len; i++) {
                // Puts a comma before every path except the first; for three paths a, b, c the
                // result is "a,b,c".
                if (i > 0 && i < len) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(selectedPics.get(i).localFile);
            }
        }
        tempBox.setPicStr(stringBuffer.toString());

        // newRecord is true whenever load found nothing, so even a draftId of 0 or more falls back
        // to insert.
        if (draftId >= 0 && !newRecord) {
            mFishPutTempBoxDaoSession.update(tempBox);
            ToastUtils.showShort("已更新至草稿箱");
        } else {
            mFishPutTempBoxDaoSession.insert(tempBox);
            ToastUtils.showShort("已保存至草稿箱");
        }
    }

    private void saveDraftToPrefs() {
        // Turned off after a successful publish, so the final call in onDestroy does not bring the
        // posted report back as a draft.
        if (!shouldSaveDraft) {
            return;
        }
        TempFishPutBox tempFishPutBox = new TempFishPutBox();

        tempFishPutBox.setFieldName(mTvField.getText().toString().trim());
        tempFishPutBox.setFieldId(fishingId);
        // The adapter holds at most the one video the picker allows, so the first item's local
        // path is what gets saved.
        if (picAdapter.getData().size() > 0) {
            tempFishPutBox.setVideoStr(picAdapter.getData().get(0).localFile); //只保存第一项
        }else {
            // An empty adapter means the video was removed, so videoItem is reset and a later
            // publish will not upload the old video.
            if(!TextUtils.isEmpty(videoItem.localFile)){
                videoItem = new FileUploadPair();    ///清空视频上传内容
            }
            String oosFile =   "";
            tempFishPutBox.setVideoStr(oosFile);
        }

        long nowTime = System.currentTimeMillis();
        Date date = new Date(nowTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = simpleDateFormat.format(date);
        tempFishPutBox.setTime(timeStr);
        // Same steps as saveDraftToDb: selectedPics is rebuilt by local-mode buildContent and then
        // joined with commas.
        selectedPics.clear();

        String bodyProcessed = buildContent(mRetDetail, true);
        tempFishPutBox.setContent(bodyProcessed);

        StringBuffer stringBuffer = new StringBuffer();
        if (selectedPics.size() > 0) {
            for (int i = 0, len = selectedPics.size(); i < len; i++) {
                if (i > 0 && i < len) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(selectedPics.get(i).localFile);
            }
        }
        tempFishPutBox.setPicStr(stringBuffer.toString());
        // The whole TempFishPutBox is stored as JSON under one preference key, and each save
        // overwrites the last snapshot.
        String jsonUsersStr = new Gson().toJson(tempFishPutBox);  // 转化为json
        SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").  //保存字符串数据
                put("temp_publish_fish_put", jsonUsersStr);
        LogUtils.e(logTag, "saveTemp:" + jsonUsersStr);
    }

    /**
     * 选择时间
     */
    private void chooseTime() {
        // The picked date string is passed to an empty callback, so picking a time changes nothing
        // on this screen.
        AppUtils2.getInstance().showDatePicker(activity, 0, 0, 0, new StringCallback() {
            @Override
            public void onString(String string) {
            }
        });
    }

    private void toggleEmojiPanel() {     // 展开表情框
        // Opens the panel when it is GONE. The keyboard is hidden first, and the panel appears 150
        // ms later so the two do not overlap on screen.
        if (mFlFaceContainer.getVisibility() == View.GONE) {
            emojiPanelVisible = true;
            mRetDetail.getLastFocusEdit().requestFocus();
            activity.hideSoftKeyboard();
            mRetDetail.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Null checks are needed because the delayed runnable can fire after the views
                    // or the menu are gone.
                    if (mFlFaceContainer != null && emojiMenu != null) {
                        mFlFaceContainer.setVisibility(View.VISIBLE);
                        emojiMenu.setVisibility(View.VISIBLE);
                    }
                }
            }, 150L);
        } else {
            emojiPanelVisible = false;
            mFlFaceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Also creates the loading dialog, which must exist before validateInput calls isShowing
        // on it.
        loadingDialog = LoadingDialog.show(this, "");
        publishPresenter = new FishPutPresenter(this);
        // Returns null to the base class; this screen calls publishPresenter directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_fish_put;
    }

    @Override
    protected void loadData() {
    }

    private boolean emojiPanelVisible;  //表情是否显示
    private EaseEmojiconMenu emojiMenu;

    public void initemoji() {
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        // A single emoji group of static emoji, taken from JJDefaultEmojiconDatas.
        emojiconGroupList.add(new EaseEmojiconGroupEntity(  //静态表情
                R.drawable.j_1, Arrays.asList(
                JJDefaultEmojiconDatas.getData(App.app))));

        emojiMenu = (EaseEmojiconMenu) LayoutInflater.from(App.app).inflate(R.layout.ease_layout_emojicon_menu, null);
        emojiMenu.init(emojiconGroupList);
        mFlFaceContainer.addView(emojiMenu);
        emojiMenu.setEmojiconMenuListener(
                new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
                    @Override
                    public void onDeleteImageClicked() {
                        // Deleting is done with a KEYCODE_DEL key event sent to the editor, so one
                        // emoji span is removed the same way a keyboard backspace would.
                        if (mRetDetail.isFocusable() && !TextUtils.isEmpty(mRetDetail.
                                getLastFocusEdit().getText())) {
                            // 删除表情
                            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
                            mRetDetail.dispatchKeyEvent(event);  //分发
                        }
                    }

                    @Override
                    public void onExpressionClicked(EaseEmojicon emojicon) {
                        // Only emoji that are not BIG_EXPRESSION and that have text are inserted
                        // into the focused text block.
                        if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                            if (emojicon.getEmojiText() != null) {
                                insertEmoji(emojicon.getEmojiText(), mRetDetail.getLastFocusEdit());
                            }
                        }
                    }
                });
        //在页面上有多个输入框的情况
        mScrollView.setOnTouchListener((v, event) -> {
            // Returning false from both touch listeners hides the panel but still lets the touch
            // scroll or place the cursor.
            mFlFaceContainer.setVisibility(View.GONE);
            return false;
        });
        mRetDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                return false;
            }
        });

        // The panel starts hidden; toggleEmojiPanel is the only place that shows it.
        mFlFaceContainer.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {  //初始化
        // initIntent must run first: it sets draftId, which both scheduleAutoSave and the restore
        // step below read.
        initIntent();
        initEditorHint();
        initemoji();  //初始化表情
        initPicRecycler();  //初始化PicRecycler
        scheduleAutoSave();  //保存草稿

        // Posted to the decor view so restoring runs after the views and the adapter set up above
        // are ready.
        getWindow().getDecorView().post(new Runnable() {  //暂存-恢复暂存草稿
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Negative draftId means a new report, which resumes the preference snapshot;
                // otherwise the chosen greenDAO draft is loaded.
                if (draftId < 0) {
                    restoreTempDraft();
                } else {
                    restoreDraftFromDb();
                }
            }
        });

    }

    private void initIntent() {
        // The long extra is cast to int and then stored in a double field; the default -1 marks a
        // new report.
        draftId = (int) getIntent().getLongExtra("type", -1L);  //本地对应记录id
        String ManageStr = SPUtils.getInstance().getString(AppConstants.PREF_MANAGE_INFO);
        ManageInfoBean infoBean = new Gson().fromJson(ManageStr, ManageInfoBean.class);
        // Without saved manage info, the field label stays empty until the user picks one or a
        // draft restores it.
        if (infoBean == null || infoBean.getFishing_info() == null) {
            return;
        }
        //填入默认
        fishingId = infoBean.getFishing_info().getFishing_id(); //获取场地ID
        fieldName =  infoBean.getFishing_info().getName();   //获取场地名字
        mTvField.setText(fieldName);  ///填入本地，此界面的标签
    }

    @Override
    public void onDestroy() {
        // Removing callbacks and setting the handler to null drops pending upload steps;
        // uploadMedia's success callback and compressPictures both check for null before posting.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Runs before super.onDestroy, so a snapshot is still written on exit unless a publish
        // succeeded.
        saveDraftToPrefs();
        super.onDestroy();
    }

    // 最后一项是图片时，在末尾补一个输入框
    private void ensureTrailingText() {
        // Checks the child just before getLastIndex; a RelativeLayout there means the editor ends
        // with a picture, so an empty text block is added for typing after it.
        if (mRetDetail.getAllLayout().getChildAt(mRetDetail.getLastIndex() - 1) instanceof RelativeLayout) {
            mRetDetail.insertEditTextAt(mRetDetail.getLastIndex(), EMPTY_TEXT);
        }
    }

    /**
     * Set by buildContent when a picture cannot be decoded; validateInput then stops the publish,
     * and the missing picture has already been reported by toast.
     */
    private boolean hasMissingImage;

    private String fieldName;
    private boolean validateInput() {
        // Reads the field label from the view, so a name from initIntent, a draft or the field
        // picker all count.
        fieldName = mTvField.getText().toString().trim();  //获取钓场名称
        if (TextUtils.isEmpty(fieldName)) {
            ToastUtils.showShort("钓场名称不能为空");
            return false;
        }


        //返回所有数据，包含视频和图片
        content = buildContent(mRetDetail, false);
        if (TextUtils.isEmpty(content)) { //判定是否为空，是空返回false
            ToastUtils.showShort("鱼讯详情不能为空");
            return false;
        }
        // buildContent returns this marker in place of HTML when there are more than maxPicCount
        // pictures.
        if (content.equals(MAX_PIC_ERROR_CODE)) {
            ToastUtils.showShort("上传的图片数量限在" + maxPicCount + "");
            return false;
        }
        if (hasMissingImage){
            return false;
        }

        // The dialog is shown only when every check passes, and the publish paths dismiss it on
        // success or failure.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return true;
    }

    private static final String EMPTY_TEXT = "";
    private static final String MAX_PIC_ERROR_CODE = "MAX_PIC_ERROR";
    private static final int REQUEST_PICK_IMAGE = 10;  //本地图片请求
    private static final int REQUEST_TAKE_PHOTO = 11;
    private static final int REQUEST_PICK_VIDEO = 12;
    private static final int REQUEST_FIELD_SEARCH = 13;
    /**
     * Limit on total pictures per report, checked in buildContent and again in onClick.
     */
    private int maxPicCount = 60;
    private static final int MSG_UPLOAD_NEXT = 1;
    private static final int MSG_PUBLISH = 3;
    private static final int MSG_COMPRESS_DONE = 5;
    /**
     * Runs on the main thread and moves the publish chain forward: compression done, then upload
     * each picture, then the video, then publish. Any exception here closes the dialog and shows a
     * toast.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_UPLOAD_NEXT:  //上传图片
                        // Moves to the next picture until the last one is done. With 3 pictures,
                        // index 0 is uploaded first; the next message sets index 1 and shows
                        // "3/1", then index 2 and "3/2"; after that the video or the publish step
                        // follows.
                        if (currentPicIndex + 1 != totalPicCount) {
                            currentPicIndex++;
                            if (loadingDialog != null) {
                                loadingDialog.setMessage(totalPicCount + "/" + currentPicIndex);
                            }
                            uploadMedia(compressedPics.get(currentPicIndex));  //上传下一个
                            return;
                        } else {
                            // Once all pictures are done, the video, if one was chosen, is
                            // uploaded before publishing.
                            if(!TextUtils.isEmpty(videoItem.uploadFile)){
                                uploadMedia(videoItem);   //上传视频
                            }else {
                                publishFishPut();
                            }
                        }
                        break;
                    case MSG_PUBLISH:
                        publishFishPut();  //发布
                        break;
                    case MSG_COMPRESS_DONE:  //压缩完成
                        // The network is checked again here because time passes while compressing.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.error_net_msg);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            return;
                        }
                        // Takes the list built on the pool thread; currentPicIndex starts at 0,
                        // and the first upload starts the chain.
                        compressedPics = (ArrayList<FileUploadPair>) msg.obj;
                        totalPicCount = compressedPics.size();
                        currentPicIndex = 0;
                        uploadMedia(compressedPics.get(currentPicIndex));
                        break;
                }
            } catch (Exception e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort(EMPTY_TEXT);
            }
        }
    };
    private int currentPicIndex;
    private int totalPicCount;

    public void delTempLocalPhoto() {
        // Deletes the whole temp cache folder, called only after a successful publish.
        FileUtils.delete(AppUtils2.getCacheDirPath(0, AppConstants.TEMP_CACHE_DIR, activity));  //删除所有的temp
    }

    /**
     * 上传图片或视频文件
     */
    private void uploadMedia(FileUploadPair img) {
        // localFile is the file on the device and uploadFile is the remote path the file is stored
        // under.
        String uploadFile = img.localFile;  //原始文件
        String oosFile = img.uploadFile;  //OSS 路径
        OSSFileUtils ossFileUtils = OSSFileUtils.getInstance(activity);
        LogUtils.e(logTag, uploadFile + "," + oosFile);
        ossFileUtils.uploadFile(uploadFile, oosFile, new OSSFileUtils.UploadCallback() {
            @Override
            public void onMessage(String url, String msg) {
                // On failure the dialog is closed and nothing is posted to the handler, so the
                // chain stops at this file.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("照片上传失败");
            }

            @Override
            public void onFinished(String url) {
                // Runs after the upload; a null handler means onDestroy has run, so the result is
                // dropped.
                if (messageHandler == null) return; // the screen is gone
                if (oosFile.endsWith("")) {
                    messageHandler.sendEmptyMessage(MSG_PUBLISH);
                } else {
                    messageHandler.sendEmptyMessage(MSG_UPLOAD_NEXT);
                }
            }

            @Override
            public void onProgress2(String url, int progress, int max) {
            }
        });
    }

    private void insertEmoji(String emoji, EditText mEtTitle) {
        // Inserts at the cursor, or appends when the cursor is at the end or has no position (-1);
        // the emoji is drawn at 18 dp.
        int start = mEtTitle.getSelectionStart();
        Editable edit = mEtTitle.getEditableText();
        int textSize = SizeUtils.dp2px(18);
        if (start < 0 || start >= edit.length()) {
            edit.append(EaseSmileUtils.getSmiledText(activity, emoji, textSize));
        } else {
            edit.insert(start, EaseSmileUtils.getSmiledText(activity, emoji, textSize));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO: {
                if (cameraPhotoFile != null && cameraPhotoFile.exists()) { //确定文件存在
                    String picPath = cameraPhotoFile.getAbsolutePath();
                    try {
                        // The photo goes at the end of the editor whatever the cursor position,
                        // and ensureTrailingText then adds a text block after it.
                        mRetDetail.insertImageView(mRetDetail.getLastIndex(), picPath);
                        ensureTrailingText();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(EMPTY_TEXT);
                }
                break;
            }
            case REQUEST_PICK_IMAGE: {
                if (data == null) {
                    return;
                }
                // Chosen images are added together as picture blocks by insertPicturesFromIntent.
                insertPicturesFromIntent(data);
                break;
            }
            case REQUEST_PICK_VIDEO: {
                if (data == null) return;
                List<Uri> selectPic = Matisse.obtainResult(data);
                if (selectPic != null && selectPic.size() != 0) {
                    // Any earlier video preview is cleared, since a report keeps at most one
                    // video.
                    picAdapter.clearItems();
                    Uri pictureUri = selectPic.get(0);
                    try {
                        String picPath = null;
                        // On KitKat and later the path is resolved by getPathFromUri; older
                        // systems read the data column directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //针对版本的判定
                            picPath = UriPathUtils.getPathFromUri(activity, pictureUri);
                        } else {
                            picPath = UriPathUtils.getDataColumn(activity, pictureUri, null, null);
                        }
                        String unit = FileUtils.getSize(picPath);

                        if (!TextUtils.isEmpty(picPath)) {
                            String fileEndWith = picPath.substring(picPath.lastIndexOf(".") + 1, picPath.length()).toLowerCase();
                            if (!"".equals(fileEndWith)) {
                                ToastUtils.showShort("");
                                return;
                            }
                        }
                        if (unit.contains("") || unit.contains("")) {
                            ToastUtils.showShort("请选择不超过30MB的视频文件");
                            return;
                        } else if (unit.contains("")) {
                            String size1 = unit.substring(0, unit.lastIndexOf(""));
                            double size2 = Double.parseDouble(size1);
                            // Rejects videos larger than 30 (MB, per the toast) after parsing the
                            // number part of the size string.
                            if (size2 > 30.0) {
                                ToastUtils.showShort("请选择不超过30MB的视频文件");
                                return;
                            }
                        }
                        picAdapter.setThumbBitmap(AppUtils2.getVideoFrame(picPath));
                        // The remote path is made from the current timestamp under the
                        // fishing/video folder, and the local path is kept for the upload and the
                        // thumbnail.
                        String oosFile = "fishing/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                        videoItem = new FileUploadPair(picPath, oosFile);
                        picAdapter.addItem(videoItem);   //设置视频预览 AddItem
                    } catch (Exception e) {
                        ToastUtils.showShort("不能上传此视频");
                        LogUtils.e(logTag, e.toString());
                    }
                }
                break;
            }
            case REQUEST_FIELD_SEARCH: {  //钓场跳转
                if (data != null) {
                    String name = data.getStringExtra("title");
                    int fishingId = data.getIntExtra("", 0);
                    // A result without a name leaves both the field label and fishingId as they
                    // were.
                    if (!TextUtils.isEmpty(name)) {
                        this.fishingId = fishingId;
                        fieldName = name;  //拿到value
                        mTvField.setText(fieldName);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on a pool thread. It clears and recreates a cache subfolder named after logTag without
     * "Activity", then writes one resized JPEG per picture while keeping each pair's remote path.
     */
    private void compressPictures(CopyOnWriteArrayList<FileUploadPair> rawPics) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        // This local list hides the field of the same name; the field is set only when the handler
        // receives the message.
        ArrayList<FileUploadPair> compressedPics = new ArrayList();
        File dir = new File(AppUtils2.getCacheDirPathWithSub(activity, 1, logTag.replace("Activity", "")));
        try {
            FileUtils.delete(dir);  //删除之前的，再执行程序
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dir.mkdirs();
        }
        int index = 0;
        for (FileUploadPair originPathPair : rawPics) {  //遍历
            try {
                String rawPic = originPathPair.localFile;  //获取本地路径
                // The file is named from the current timestamp, and each compressed copy keeps its
                // original remote path.
                File file = new File(dir, OSSFileUtils.getCurrentTimestamp() + ".jpg");
                String newPath = file.getAbsolutePath();
                BitmapUtils.resizeAndSave(activity, rawPic, newPath);
                compressedPics.add(new FileUploadPair(newPath, originPathPair.uploadFile));
                LogUtils.e(logTag, index++ + ",before: " + rawPic + ",after: " + newPath);
            } catch (Exception e) {
                // A failed picture closes the dialog and finishes the screen when the dialog is
                // showing; the loop still goes on to the others.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("找不到图片存储路径");
                    finish(true);
                }
                e.printStackTrace();
            }
        }
        // The compressed list is handed to the main thread, where MSG_COMPRESS_DONE starts the
        // uploads.
        Message msg = Message.obtain();
        msg.what = MSG_COMPRESS_DONE;
        msg.obj = compressedPics;
        if (messageHandler != null) messageHandler.sendMessage(msg); // null once the screen is gone
    }

    private void insertPicturesFromIntent(Intent data) {
        List<Uri> selectPic = Matisse.obtainResult(data);
        if (selectPic != null && selectPic.size() != 0) {
            ScrollView richEditText = mRetDetail;
            // Measures the editor before inserting the images.
            richEditText.measure(0, 0);
            int count = selectPic.size();
            List<String> pics = new ArrayList();
            for (int i = 0; i < count; i++) {
                if (activity == null) return;
                Uri pictureUri = selectPic.get(i);
                // Each Uri is turned into a file path, and all paths are inserted as one batch of
                // picture blocks.
                String picPath = AppUtils2.getPathFromUri(activity, pictureUri);
                pics.add(picPath);
            }
            mRetDetail.insertImages(pics, EMPTY_TEXT);
        }
    }

    /**
     * Walks the editor's blocks in order and builds HTML: text as it is, and each picture as an
     * img tag. local = true stores device paths for drafts, while false stores remote paths plus a
     * scale value for publishing.
     */
    private String buildContent(RichTextEditor editText, boolean local) {
        List<RichTextEditor.ContentItem> dataList = editText.getContentData();  ///获取集合
        StringBuffer sb = new StringBuffer();
        int currentPic = 0;
        String tip;
        String imgSrc;

        for (RichTextEditor.ContentItem item : dataList) {
            if (item.text != null) { //内容文本进行检测汇总
                sb.append(item.text);
            } else if (item.imagePath != null) {
                // Counts pictures as it goes. The one past maxPicCount clears both lists and
                // returns the error marker, so no partial HTML is used.
                if (++currentPic > maxPicCount) {   //判断上传图片数量
                    selectedPics.clear();
                    pendingPics.clear();
                    return MAX_PIC_ERROR_CODE;
                }

                if (local) {  //本地路径
                    registerImage(item.imagePath, true);
                    sb.append("<img src=").append(item.imagePath).append(">");

                } else {
                    boolean exists = FileUtils.isFileExists(item.imagePath);
                    int i= currentPic;
                    tip = i + "," + item.imagePath + ", isFileExist: " + exists;
                    LogUtils.e(logTag, tip);
                    // The bitmap is decoded with EXIF rotation applied so the aspect ratio matches
                    // how the picture looks.
                    Bitmap bitmap = BitmapUtils.decodeWithExifRotation(item.imagePath);
                    // An unreadable picture is left out of the HTML, and its 1-based position is
                    // shown in the toast.
                    if (bitmap == null){
                        hasMissingImage=true;
                        ToastUtils.showShort(i+"张图片不存在,请检查是否已删除?");
                        continue;
                    }
                    // Height divided by width: a 1080-wide, 1920-high picture gives about 1.7778,
                    // whose string goes to truncateDecimals with 2 and ends up as the img tag's
                    // scale.
                    float aspectRatio= bitmap.getHeight()*1f/bitmap.getWidth();
                    imgSrc = registerImage(item.imagePath,false)+" scale="+AppUtils2.getInstance().truncateDecimals(String.valueOf(aspectRatio),2);
                    sb.append("<img src=").append(imgSrc).append(">");
                    // Recycled right away, since the bitmap was only needed for its size.
                    bitmap.recycle();
                }
            }
        }
        return sb.toString();
    }

    private String registerImage(String path, boolean flag) {
        // Each call makes a new timestamp-based .jpg path under fishing/img, so building the
        // content again gives new remote paths.
        String uploadPath = "fishing/img/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
        if (flag) {
            selectedPics.add(new FileUploadPair(path, uploadPath));
        } else {
            pendingPics.add(new FileUploadPair(path, uploadPath));
        }
        return uploadPath;
    }

    /**
     * Rebuilds the editor from saved HTML. Each img segment takes the next path from imgAry
     * starting at imgIndex, and segments with no path left are skipped. Returns how many paths
     * were used.
     */
    private int fillEditorContent(RichTextEditor editor, String[] imgAry, int imgIndex, String html) {
        // Empty HTML leaves the editor untouched, including any default set earlier.
        if (TextUtils.isEmpty(html)) {
            return imgIndex;
        }
        editor.clearAllViews();
        List<String> list = AppUtils2.getInstance().splitHtmlImages(html);
        // index holds the segment number of the last placed picture; starting at -1 makes a
        // picture in the first segment count as directly following one.
        int index = -1;
        for (int src = 0, len = list.size(); src < len; src++) {
            if (list.get(src).startsWith("<img src=")) {
                if (imgAry != null && imgAry.length - 1 >= imgIndex) {
                    editor.insertImageView(editor.getLastIndex(), imgAry[imgIndex++]);
                    // When a picture directly follows the previous one, or is the first segment,
                    // and more segments follow, an empty text block goes in just before it. For
                    // segments [img, "hi"] this fires at segment 0.
                    if (src - index == 1 && src < len - 1) {
                        editor.insertTextAt(editor.getLastIndex() - 1, "");
                    }
                    index = src;
                }
            } else {
                editor.insertTextAt(editor.getLastIndex(), list.get(src));
            }
        }
        // Adds a final text block when the rebuilt content ends with a picture.
        ensureTrailingText();
        return imgIndex;
    }


}
