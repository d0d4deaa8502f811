/*
 * Lets the user write a text review for a mall order, attach images or a single video (never
 * both), and submit it through MallApi. Media picked from a bottom popup comes back in
 * onActivityResult and is stored as FileUploadPair entries (local path plus remote object name) in
 * PublishPicAdapter, with hasVideo recording which mode is active. On submit, images are
 * compressed on a pool thread, then uiHandler uploads one file at a time to OSS: each finished
 * upload posts MSG_UPLOAD_NEXT until the last one, after which submitComment sends the joined
 * remote names. The fields hasVideo, uploadIndex, localImages, uploadPath and videoPath are shared
 * across these steps, so the media must be chosen before checkAndUpload starts the chain.
 */
package com.syrinor.app.ui.activity.mall;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.presenter.MallApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.activity.VideoRecoderActivity;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.utils.ThreadPoolManager;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 发表订单评论
 *
 */
public class PublishMallOrderCommentActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_upload_hint)
    TextView mTvUploadHint;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.fl_emji)
    FrameLayout mFacelist;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.eiv_img)
    EaseImageView mEivImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    /**
     * Order id from the intent; it stays 0 when the extra is absent and is passed unchanged to
     * submitForm.
     */
    private int orderId;
    private String orderNo;
    /**
     * Created in checkAndUpload and dismissed by every failure path below; a successful submit
     * finishes the screen instead of dismissing it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the chosen media; its data list decides what gets compressed and uploaded, and which
     * remote names submitComment joins.
     */
    private PublishPicAdapter picAdapter;
    /**
     * 拍照
     */
    private static final int REQUEST_CAMERA = 2;
    /**
     * Set by openCamera; the REQUEST_CAMERA result only checks that this file exists, not the
     * result code.
     */
    private File cameraFile;
    private Uri cameraUri;
    /**
     * Last remote object name that was generated; in video mode it is the video argument of
     * submitForm, and in image mode submitComment sets it to null.
     */
    private String uploadPath;
    /**
     * 页面 指定的视频 本地路径
     */
    private String videoPath;


    /**
     * Posted by uploadFile after each OSS upload finishes, to advance uploadIndex or submit.
     */
    private static final int MSG_UPLOAD_NEXT = 1;
    /**
     * Posted when the files are ready (after compression, or directly in video mode) to start the
     * upload chain at index 0.
     */
    private static final int MSG_ALL_UPLOADED = 2;
    private boolean submitting;


    private EaseEmojiconMenu emojiconMenu;
    private boolean emojiRequested;

    /**
     * 视频本地选择请求码
     */
    private static final int REQUEST_VIDEO_LOCAL = 4;
    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Built in createPresenter and called directly by submitComment.
     */
    private MallApi orderCommentPresenter;

    /**
     * Reads the order extras and shows the product picture, loaded by Glide at 150x150, with its
     * title.
     */
    private void initIntent(){
        orderId = getIntent().getIntExtra(AppConstants.EXTRA_ID,0);
        orderNo = getIntent().getStringExtra("ORDER_NO");
        String title = getIntent().getStringExtra("title");
        String pic = getIntent().getStringExtra(AppConstants.EXTRA_PICTURE_PATH);
        Glide.with(activity).load(pic)
                .override(150,150)
                .into(mEivImg);
        mTvTitle.setText(title);
    }

    /**
     * Clears the bar texts and colors only the second half of the upload hint with color_desc.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        mRightTv.setText("");
        SpannableStringBuilder style = new SpanUtils()
                .append("上传图片或者上传视频")
                .append("（二者不能同时进行）")
                .setForegroundColor(getResources().getColor(R.color.color_desc))
                .create();
        mTvUploadHint.setText(style);
    }

    /**
     * Index into localImages of the file being uploaded; MSG_ALL_UPLOADED resets it to 0.
     */
    private  int uploadIndex;

    /**
     * In image mode this is replaced by the compressed copies that arrive with MSG_ALL_UPLOADED.
     */
    private List<FileUploadPair> localImages =new ArrayList<>();
    /**
     * True when the adapter holds a single video; every image result sets it false and clears the
     * old video first.
     */
    private boolean hasVideo;//添加一张视频
    /**
     * Drives the sequential upload on the thread that created the activity. Example with 3 images:
     * index 0 uploads, then 0<2 moves to 1, 1<2 moves to 2, and when the third finishes 2<2 fails
     * and submitComment runs. In video mode localImages is never filled here, so while it is empty
     * size()-1 is -1 and the single upload goes straight to submitComment.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_NEXT://单个文件上传成功
                    if (uploadIndex < localImages.size() - 1) {
                        uploadIndex++;
                        if (loadingDialog != null) {
                            // Shows progress in the dialog as the list size followed by the new
                            // index.
                            loadingDialog.setMessage(localImages.size() + "/" + uploadIndex);
                        }
                        uploadNext();
                    } else {
                        submitComment();
                    }
                    break;
                case MSG_ALL_UPLOADED:
                    // Checks the network again because compression may have taken a while since
                    // checkAndUpload checked it.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.error_net_msg);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return;
                    }
                    // In video mode the message carries no list, so localImages is kept as it is.
                    if (!hasVideo) {
                        localImages = (ArrayList) msg.obj;
                    }
                    uploadIndex = 0;
                    uploadNext();
                    break;
            }
        }
    };

    /**
     * Views are already bound at this point; initIntent fills them and initPictureList creates the
     * adapter that the results use.
     */
    @Override
    protected void initView() {
        initIntent();
        initPictureList();
        initemoji();
    }

    /**
     * Builds one emoji group from JJDefaultEmojiconDatas and puts the menu in mFacelist, which
     * starts hidden. Touching the scroll view, the grid or the text field hides the panel; each
     * listener returns false so the touch still reaches its view.
     */
    public void initemoji() {
        //表情
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays.asList(JJDefaultEmojiconDatas.getData(App.app))));
        emojiconMenu = (EaseEmojiconMenu) LayoutInflater.from(App.app).inflate(R.layout.ease_layout_emojicon_menu, null);
        emojiconMenu.init(emojiconGroupList);
        mFacelist.addView(emojiconMenu);

        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // 大表情
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    // 这里处理普通表情
                    String emmoji = emojicon.getEmojiText();
                    if (emmoji != null) {
                        insertEmoji(emojicon.getEmojiText(), mEtContent);
                    }
                }
            }

            @Override
            public void onDeleteImageClicked() {
                // The delete button sends a synthetic DEL key so the field removes the character
                // or emoji span before the cursor the same way a soft keyboard would; nothing is
                // sent while the field is empty.
                if (!TextUtils.isEmpty(mEtContent.getText())) {
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mEtContent.dispatchKeyEvent(event);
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
        mRvList.setOnTouchListener(new View.OnTouchListener() {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data == null) {
                    return;
                }
                // Matisse returns the chosen image URIs; nothing changes when the user picks
                // nothing.
                List<Uri> mSelected = com.zhihu.matisse.Matisse.obtainResult(data);
                if (mSelected == null || mSelected.size() == 0) {
                    return;
                }
                if (hasVideo) {
                    picAdapter.clearItems();
                }
                hasVideo = false;
                int ii = 0;
                for (Uri uri : mSelected) {
                    String oldPath = AppUtils2.getPathFromUri(activity, uri);
                    // Recomputed on every pass from the adapter, and a path already in the grid is
                    // skipped without counting.
                    List<String> selectedPaths = picAdapter.getLocalFiles(picAdapter.getData());
                    if (selectedPaths.contains(oldPath)) {
                        continue;
                    }
                    // The counter follows the timestamp in the remote name so several images from
                    // one pick get different names even when the timestamps are equal.
                    ii++;

                    uploadPath = "" + OSSFileUtils.getCurrentTimestamp() + ii + ".jpg";
                    FileUploadPair p = new FileUploadPair(oldPath, uploadPath);
                    picAdapter.addItem(p);
                }
                break;
            case REQUEST_CAMERA:
                if (hasVideo) {
                    picAdapter.clearItems();
                }
                hasVideo = false;
                // Only the file written by the camera app counts as a result; a missing file shows
                // a toast instead.
                if (cameraFile != null && cameraFile.exists()) {
                    String oldPath = cameraFile.getAbsolutePath();
                    SelectablePath cameraPath = new SelectablePath();
                    cameraPath.setChecked(true);
                    cameraPath.setOriginalPath(oldPath);

                    // A camera shot gets a single timestamped remote name with no counter.
                    uploadPath = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    FileUploadPair p = new FileUploadPair(oldPath, uploadPath);
                    picAdapter.addItem(p);
                } else {
                    ToastUtils.showShort("");
                }
                break;
            case REQUEST_VIDEO_LOCAL:
                if (data != null) {
                    List<Uri> results = com.zhihu.matisse.Matisse.obtainResult(data);
                    if (results == null || results.size() == 0) {
                        return;
                    }
                    // A gallery video replaces everything in the grid, and hasVideo is set before
                    // the checks below.
                    picAdapter.clearItems();
                    hasVideo = true;
                    Uri uri = results.get(0);
                    // Failures while resolving the path, reading the size or extracting a frame
                    // are caught below and reported with a toast.
                    try {
                        //获取视频的路径
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // Path resolution is chosen by API level; before KitKat the media data
                            // column is read directly.
                            videoPath = UriPathUtils.getPathFromUri(activity, uri);
                        } else {
                            videoPath = UriPathUtils.getDataColumn(activity, uri, null, null);
                        }
                        // FileUtils.getSize returns a formatted size string with a unit; the
                        // checks below reject files against the 30MB limit shown in the toast.
                        String fileSize = FileUtils.getSize(videoPath);
                        if (!TextUtils.isEmpty(videoPath) && !"".equals(videoPath.substring(videoPath.lastIndexOf(".") + 1, videoPath.length()).toLowerCase())) {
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
                        // The first video frame becomes the grid thumbnail for the single video
                        // item.
                        picAdapter.setThumbBitmap(AppUtils2.getVideoFrame(videoPath));
                        // Videos are stored remotely under ask/video/ with a timestamp name.
                        uploadPath = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                        FileUploadPair p = new FileUploadPair(videoPath, uploadPath);
                        picAdapter.addItem(p);
                    } catch (Exception e) {
                        ToastUtils.showShort("不能上传此视频");
                        LogUtils.e(logTag, e.toString());
                    }
                }
                break;
            case REQUEST_VIDEO_RECORD:
                if (data == null) {
                    return;
                }
                // The recorder returns either a photo path in EXTRA_PICTURE_PATH or a video under
                // "angel_video" with a "cover_img" bitmap; a non-empty photo path is handled like
                // a camera image.
                String vPath = data.getStringExtra(AppConstants.EXTRA_PICTURE_PATH);
                if (!TextUtils.isEmpty(vPath)) {
                    if (hasVideo) {
                        picAdapter.clearItems();
                    }
                    hasVideo = false;
                    uploadPath = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    FileUploadPair p = new FileUploadPair(vPath, uploadPath);
                    picAdapter.addItem(p);
                } else {
                    // A recorded video replaces all items and uses the recorder's cover bitmap as
                    // its thumbnail.
                    picAdapter.clearItems();
                    hasVideo = true;
                    videoPath = data.getStringExtra("angel_video");
                    Bitmap thumb = data.getParcelableExtra("cover_img");
                    LogUtils.e(logTag, "path: " + videoPath);
                    uploadPath = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                    FileUploadPair p = new FileUploadPair(videoPath, uploadPath);
                    picAdapter.setThumbBitmap(thumb);
                    picAdapter.addItem(p);
                    // Scanning registers the new file with the media store so galleries can see
                    // it.
                    AppUtils2.scanMediaFile(videoPath);//通知系统扫描视频文件
                }
                break;
        }
    }
    private static final int REQUEST_VIDEO_RECORD = 8;

    /**
     * The right title-bar action starts submission; the emoji icon opens or closes the emoji
     * panel.
     */
    @OnClick({R.id.iv_emoj, R.id.right_layout})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.right_layout:
                checkAndUpload();
                break;
            case R.id.iv_emoj://表情
                if (mFacelist.getVisibility() == View.GONE) {
                    emojiRequested = true;
                    mEtContent.requestFocus();
                    // The keyboard is hidden first, and the panel appears 150 ms later so that it
                    // is shown after the keyboard has gone.
                    hideSoftKeyboard();

                    mFacelist.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task can run after the views are released, so both
                            // references are checked first.
                            if (mFacelist != null && emojiconMenu != null) {
                                mFacelist.setVisibility(View.VISIBLE);
                                emojiconMenu.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 150);
                } else {
                    emojiRequested = false;
                    //隐藏表情布局
                    mFacelist.setVisibility(View.GONE);

                }
                break;
        }
    }
    /**
     * Only drops the dialog reference; it does not dismiss the dialog.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        super.onDestroy();
    }


    /**
     * Shows a dimmed bottom popup with the photo-capture row hidden. Going by the listeners:
     * tvTakeVideo opens the image picker, tvGallery opens the video picker and tvSelectVideo opens
     * the recorder, each only after the permissions it needs are granted.
     */
    private void showMediaPickerPopup() {
        final EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_popup_photo, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setBackgroundDimEnable(true)
                .createPopup();

        popup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View contentView = popup.getContentView();

        TextView tvCapture = contentView.findViewById(R.id.tv_photo_take);
        TextView tvGallery = contentView.findViewById(R.id.tv_photo_local);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvTakeVideo = contentView.findViewById(R.id.tv_video_take_record);
        TextView tvSelectVideo = contentView.findViewById(R.id.tv_video_take_local);
        View viewLine = contentView.findViewById(R.id.view_line_photo);
        final LinearLayout mLlVideoContainer = contentView.findViewById(R.id.ll_video_container);
        mLlVideoContainer.setVisibility(View.VISIBLE);//显示视频容器

        //修改文本
        tvGallery.setText("");
        tvTakeVideo.setText("");

        //隐藏部分
        tvCapture.setVisibility(View.GONE);//拍摄图片
        viewLine.setVisibility(View.GONE);//横线
        // Anchored to the grid at the bottom of the screen, shifted by the measured content
        // height.
        popup.showAtLocation(mRvList, Gravity.BOTTOM, 0, -contentView.getMeasuredHeight());

        //从相册选择图片
        tvTakeVideo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Storage permission is requested after the popup closes; the picker opens only
                // when the permission is granted.
                mRxPermissions
                        .request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    openImagePicker();
                                }
                            }
                        });

            }
        });

        //从相册选择视频
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                mRxPermissions
                        .request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    openVideoPicker();
                                }
                            }
                        });
            }
        });

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("")
                .append("")
                .setForegroundColor(Color.GRAY)
                .setFontSize(12, true);
        tvSelectVideo.setText(spanUtils.create());
        //录制视频
        tvSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording needs camera, audio and storage together; the popup is dismissed
                // without waiting for the permission answer.
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_AUDIO_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(activity, VideoRecoderActivity.class);
                                    startActivityForResult(intent, REQUEST_VIDEO_RECORD);
                                }
                            }
                        });
                popup.dismiss();
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

    }

    /**
     * Entry point of submission. With no media the comment is sent right away; otherwise a loading
     * dialog that swallows every key, including back, stays up while files are prepared and
     * uploaded.
     */
    private void checkAndUpload() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            return;
        }
        if (picAdapter.getData() != null && picAdapter.getData().size() > 0) {
            loadingDialog = LoadingDialog.show(activity, "");
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            loadingDialog.show();
            // Images are compressed on a pool thread because bitmap and file work would block the
            // UI; a video skips compression and starts uploading at once.
            if (!hasVideo) {
                ThreadPoolManager.getInstance().createDefaultPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        compressImages(picAdapter.getData());
                    }
                });
            } else {
                Message message = Message.obtain();
                message.what = MSG_ALL_UPLOADED;
                uiHandler.sendMessage(message);
            }
        } else {//没有图片也可以直接提交
            submitComment();
        }

    }
    /**
     * Writes a timestamp-named png under DCIM/Camera and passes its FileProvider URI as
     * EXTRA_OUTPUT, so the camera app saves the full image into cameraFile for the REQUEST_CAMERA
     * result.
     */
    private void openCamera() {
        String fileName = DateUtils.getTimestampStr();
        String fileRoot = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        fileName = fileName + ".png";
        cameraFile = new File(fileRoot, fileName);
        if (!cameraFile.exists()) {
            cameraFile.getParentFile().mkdir();
        }
        cameraUri = AppUtils2.getFileProviderUri(this, cameraFile);
        Intent MyIntent_to_Photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        MyIntent_to_Photo.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(MyIntent_to_Photo, REQUEST_CAMERA);
    }
    /**
     * Lets the user pick exactly one video, showing only videos.
     */
    private void openVideoPicker() {
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .maxSelectable(1)//设置只能选一张视频
                .restrictOrientation(-1)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_VIDEO_LOCAL);
    }

    /**
     * Allows up to nine numbered images per pick; repeated picks add to the grid, minus
     * duplicates.
     */
    private void openImagePicker() {
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }
    /**
     * Three-column grid with the add tile as a footer that flows as the last cell; nested
     * scrolling is off because the grid sits inside the ScrollView.
     */
    private void initPictureList() {
        mRvList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        picAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload);

        mRvList.setNestedScrollingEnabled(false);
        mRvList.setAdapter(picAdapter);

        View addView = AppUtils2.createAddPhotoView();
        picAdapter.setFooterView(addView);
        picAdapter.setFooterViewAsFlow(true);
        picAdapter.setHideMainLabel(true);

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 底部弹出上传方式选择
                showMediaPickerPopup();
            }
        });

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item only marks it as selected and redraws the grid.
                picAdapter.setSelectedPosition(position);
                picAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Requires non-empty trimmed text; if it is empty the dialog is closed and nothing is sent. In
     * image mode the remote names of all adapter items are joined with commas, for example a.jpg,
     * b.jpg and c.jpg give "a.jpg,b.jpg,c.jpg".
     */
    private void submitComment() {
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        StringBuffer sb = new StringBuffer();
        //上传图片,拼接上传路径为字符串;
        if (!hasVideo) {
            uploadPath = null;
            for (int i = 0; i < picAdapter.getData().size(); i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(picAdapter.getData().get(i).uploadFile);
            }
        }
        // A region id longer than four characters keeps its first four and ends in "00", for
        // example "330106" becomes "330100".
        String regionId = SPUtils.getInstance("").getString("CITY_COUNTY_ID", "");
        if(!TextUtils.isEmpty(regionId) && regionId.length() > 4){
            regionId = regionId.substring(0,4) + "00";
        }
        LogUtils.e(logTag,regionId + ",phtoto: " + sb.toString() + ",video: " + uploadPath );
        orderCommentPresenter.submitForm(regionId, orderId, orderNo, content, sb.toString(), uploadPath, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean baseBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppUtils2.getInstance().showResultToastWithMessage(baseBean, "");
            }
            @Override
            public void onSuccessful(BaseBean baseBean) {
                AppUtils2.getInstance().showResultToastWithMessage(baseBean, "");
                finish(true);
            }
        });
    }
    /**
     * Uploads the current file. In video mode it is always the adapter's first item; in image mode
     * it is localImages at uploadIndex, and an empty list stops the chain with a toast.
     */
    private void uploadNext() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (hasVideo && picAdapter.getData().size() > 0) {
            uploadFile(picAdapter.getData().get(0));
            return;
        }
        if (localImages == null || localImages.size() == 0) {
            ToastUtils.showShort("");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        uploadFile(localImages.get(uploadIndex));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_mall_order_comment;
    }
    /**
     * MallApi is kept in a field and no base presenter is returned.
     */
    @Override
    protected BasePresenter createPresenter() {
        orderCommentPresenter = new MallApi(this);
        return null;
    }
    /**
     * Runs on a pool thread. It clears and recreates the order_comment cache folder (mkdirs runs
     * in finally, so the folder exists even if the delete throws), saves a resized jpg for each
     * image, and posts the list back through uiHandler.
     */
    private void compressImages(List<FileUploadPair> uris) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            return;
        }
        ArrayList<FileUploadPair> compressedUris = new ArrayList<>();
        File output = new File(AppUtils2.getCacheDirPathWithSub(activity, 1, "order_comment"));
        try {
            //先删除历史文件
            FileUtils.delete(output);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            output.mkdirs();
        }
        for (FileUploadPair u :uris) {
            try {
                String tag = u.localFile;
                File file = new File(output, OSSFileUtils.getCurrentTimestamp() + ".jpg");
                String outputFile = file.getAbsolutePath();
                //保存压缩后的图片
                BitmapUtils.resizeAndSave(activity, tag, outputFile);
                // The compressed copy keeps the original remote name, so the uploaded names match
                // the ones submitComment joins from the adapter.
                FileUploadPair fileUploadPair = new FileUploadPair(outputFile,u.uploadFile);
                compressedUris.add(fileUploadPair);

            } catch (Exception e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("找不到图片存储路径");
                    finish(true);
                }
                e.printStackTrace();
            }
        }
        Message message = Message.obtain();
        message.what = MSG_ALL_UPLOADED;
        message.obj = compressedUris;
        uiHandler.sendMessage(message);
    }
    /**
     * In video mode the local file is always videoPath, whatever the pair holds; the remote name
     * always comes from the pair.
     */
    private void uploadFile(FileUploadPair pair) {
        String curFilePath;
        if (hasVideo) {
            curFilePath = videoPath;
        } else {
            curFilePath = pair.localFile;
        }
        String uploadFile = pair.uploadFile;
        //上传OSS
        OSSFileUtils ossFileUtils = OSSFileUtils.getInstance(activity);
        LogUtils.e(logTag,curFilePath+","+uploadFile);
        ossFileUtils.uploadFile(curFilePath, uploadFile, new OSSFileUtils.UploadCallback() {
            @Override
            public void onFinished(String objectName) {
                // Going through uiHandler runs the next step on the handler's thread, not in the
                // upload callback.
                uiHandler.sendEmptyMessage(MSG_UPLOAD_NEXT);
            }

            @Override
            public void onMessage(String objectName, String info) {
                // Treated as failure: the dialog closes and nothing is posted, so the upload chain
                // stops here.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showShort("照片上传失败");
            }

            @Override
            public void onProgress2(String objectName, int currentSize, int totalSize) {
            }
        });
    }

    /**
     * Inserts the emoji span at the cursor, or appends it when the cursor is invalid or at the
     * end. The icon is 1.5 times the text size, so a 40 px text gives a 60 px emoji.
     */
    private void insertEmoji(String emmoji, EditText edit) {
        int start = edit.getSelectionStart();
        Editable edit_text = edit.getEditableText();
        if (start < 0 || start >= edit_text.length()) {
            edit_text.append(EaseSmileUtils.getSmiledText(activity, emmoji, (int) (mEtContent.getTextSize() * 1.5)));
        } else {
            edit_text.insert(start, EaseSmileUtils.getSmiledText(activity, emmoji, (int) (mEtContent.getTextSize() * 1.5)));
        }
    }


}
