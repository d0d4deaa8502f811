/*
 * Lets a user manage a shop's pictures and, in fishing mode, a single video. The shop id, existing
 * picture paths and any existing video come from the launching intent; pictures show in a
 * three-column grid and the video in a list, each with an add footer that opens a bottom popup to
 * take or pick media. Chosen pictures upload to OSS one after another, with uploadHandler and
 * uploadIndex advancing the chain, and then all their keys are saved to the server in one request;
 * a video uploads alone and is saved with its own request. Deleting calls the server first and
 * removes the adapter item only on success.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.presenter.FishingFileApi;
import com.syrinor.app.presenter.IdKeyRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.ui.adapter.PublishVideoAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FishShopDetailManagePicActivity extends MVPbaseActivity {

    /**
     * Request codes that onActivityResult uses to tell which camera, picker or recorder result has
     * come back.
     */
    private static final int REQUEST_TAKE_PHOTO = 10;
    private static final int REQUEST_PICK_PICTURE = 11;
    private static final int REQUEST_PICK_VIDEO = 12;
    private static final int REQUEST_RECORD_VIDEO = 13;

    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.recycle_picture)
    RecyclerView mRecyclePicture;
    @BindView(R.id.ll_show_video)
    LinearLayout mLlShowVideo;
    @BindView(R.id.recycle_video)
    RecyclerView mRecycleVideo;

    /**
     * Already-uploaded pictures from the intent; its size also sets how many more images
     * pickImages lets the user choose.
     */
    private List<FileUploadPair> initialPictures;
    private PublishPicAdapter pictureAdapter;

    /**
     * Raw path list from the "angel_msg" extra; it is null when the extra is absent.
     */
    private List<String>  initialPaths;
    private PublishVideoAdapter videoAdapter;
    /**
     * Frame taken in uploadVideo before the upload starts, and given to the video adapter only
     * after saveSingleItem's server call succeeds.
     */
    private Bitmap videoThumbnail;

    /**
     * videoPath holds the intent's video or the most recently picked or recorded one; uploadPath
     * is the last generated OSS key and is overwritten for each file.
     */
    private String videoPath,uploadPath;
    /**
     * Used as the local-file half of the pair that shows the video passed in by the intent.
     */
    private String extraKey;

    /**
     * Chooses between the fishing API and the shop API; initIntent creates only the one for the
     * current mode, so the other field stays null.
     */
    private boolean fishingMode;
    private int shopId;

    private IdKeyRequest shopPicApi;
    private FishingFileApi fishingPicApi;

    /**
     * videoPicked is cleared on every activity result and set only for video results; uploadVideo
     * reads it to decide whether to grab a thumbnail.
     */
    private boolean videoFlag,videoPicked;

    private String localPath;
    /**
     * Set by takePhoto before the camera launches; the REQUEST_TAKE_PHOTO result checks that this
     * file exists.
     */
    private File cameraFile;
    private Uri cameraUri;
    private LoadingDialog loadingDialog;
    private int pictureCount;
    private List<String> pendingPaths;


    /**
     * Reads fishingMode and videoPath, so it must run after initIntent. The video section is shown
     * only in fishing mode. The footer opens the video branch of the popup, and a child click
     * deletes that item's video.
     */
    private void initVideoRecycler(){
        if (fishingMode){
            mLlShowVideo.setVisibility(View.VISIBLE);
        }else {
            mLlShowVideo.setVisibility(View.GONE);
        }

        mRecycleVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        videoAdapter = new PublishVideoAdapter(R.layout.item_publish_video);
        mRecycleVideo.setAdapter(videoAdapter);
        View footer = AppUtils2.createAddPhotoView();
        videoAdapter.setFooterView(footer);
        videoAdapter.setFooterViewAsFlow(true);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerPopup(1);
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's upload key is what deleteVideo trims and sends to the server.
                String video = videoAdapter.getData().get(position).uploadFile;
                deleteVideo(video);
            }
        });
        // A video passed in by the intent is shown straight away, with videoPath as its upload
        // key, so deleteVideo can find the "fishing/video" part in it.
        if (!TextUtils.isEmpty(videoPath)){
            FileUploadPair fileInfo = new FileUploadPair(extraKey,videoPath);
            // Hiding the footer limits the list to one video; deleteVideo makes it visible again.
            videoAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
            videoAdapter.addData(fileInfo);
        }


    }


    /**
     * Must run first in initView, because both recycler setups read the fields it fills. The
     * "type" extra defaults to false, which selects shop mode.
     */
    private void initIntent() {
        fishingMode = getIntent().getBooleanExtra("type", false);
        shopId = getIntent().getIntExtra("shopid", 0);
        videoPath = getIntent().getStringExtra("angel_video");
        extraKey = getIntent().getStringExtra("key");
        initialPaths = getIntent().getStringArrayListExtra("angel_msg");
        initialPictures = new ArrayList<>();
        if (null!=initialPaths){
            initialPaths.size();
            for (String initialPath : initialPaths) {
                // Pictures from the intent are already uploaded, so the same path serves as both
                // the local file and the upload key; deletePicture later trims the key out of it.
                FileUploadPair fileUploadPair = new FileUploadPair(initialPath,initialPath);
                initialPictures.add(fileUploadPair);
            }
        }
        if (fishingMode){
            fishingPicApi = new FishingFileApi(this);
        }else {
            shopPicApi = new IdKeyRequest(this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manage_pic;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request objects are built directly in initIntent.
        return null;
    }

    @Override
    protected void initView() {
        // Order matters: initIntent fills initialPictures and fishingMode, which the two init
        // methods read.
        initIntent();
        initPictureRecycler();
        initVideoRecycler();
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset before handling any result, so a photo result never reuses the video flag left by
        // an earlier video pick.
        videoPicked = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    // Because the capture intent writes to EXTRA_OUTPUT, no data comes back; the
                    // file existing is what confirms that a photo was taken.
                    if (cameraFile != null && cameraFile.exists()) {
                        localPath = cameraFile.getAbsolutePath();
                        SelectablePath mSelectPath = new SelectablePath();
                        mSelectPath.setChecked(true);
                        mSelectPath.setOriginalPath(localPath);
                        if (fishingMode) {
                            // Fishing pictures go under a folder, for example "fishing/img/T.jpg"
                            // for timestamp T; shop pictures use only the timestamp.
                            uploadPath = "fishing/img/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                        }else {
                            uploadPath = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                        }
                        FileUploadPair mUploadPair = new FileUploadPair(localPath,uploadPath);
                        List<FileUploadPair> pendingUploads = new ArrayList<>();
                        pendingUploads.add(mUploadPair);
                        startUpload(pendingUploads);
                    } else {
                        ToastUtils.showShort("");
                    }
                    break;
                case REQUEST_PICK_PICTURE:
                    if(data == null){
                        return;
                    }
                    // Matisse returns content URIs; each one is turned into a file path below.
                    List<Uri> mUriList = com.zhihu.matisse.Matisse.obtainResult(data);
                    if (mUriList == null || mUriList.size() == 0){
                        return;
                    }
                    int count = 0;
                    List<FileUploadPair> pendingList = new ArrayList<>();
                    for (Uri uri : mUriList) {
                        String realFilePath = AppUtils2.getPathFromUri(this, uri);
                        // The adapter's local files are read again on every pass, and a file
                        // already shown in the grid is skipped without using a counter value.
                        List<String> uploadList = pictureAdapter.getLocalFiles(pictureAdapter.getData());
                        if (uploadList.contains(realFilePath)){
                            continue;
                        }

                        // The counter is appended so pictures chosen within the same timestamp
                        // still get distinct keys: timestamp T with three new images gives T1.jpg,
                        // T2.jpg and T3.jpg.
                        count++;
                        if(fishingMode){
                            uploadPath = "fishing/img/" + OSSFileUtils.getCurrentTimestamp() + count + ".jpg";
                        }else {
                            uploadPath = "" + OSSFileUtils.getCurrentTimestamp() + count + ".jpg";
                        }
                        FileUploadPair mUploadPair = new FileUploadPair(realFilePath,uploadPath);
                        pendingList.add(mUploadPair);
                    }
                    // If every file was a duplicate the list is empty and startUpload returns at
                    // once.
                    startUpload(pendingList);

                    break;
                case REQUEST_PICK_VIDEO:
                    if (data != null) {
                        videoPicked = true;
                        Uri uri = data.getData();
                        try {
                            // Two different helpers resolve the picked URI to a path, depending on
                            // whether the device runs API 19 or later.
                            if (Build.VERSION.SDK_INT >= 19) {
                                videoPath = UriPathUtils.getPathFromUri(AppUtils2.appContext, uri);
                            } else {
                                videoPath = UriPathUtils.getDataColumn(AppUtils2.appContext, uri, null, null);
                            }
                            // FileUtils.getSize returns formatted text, so the checks below work
                            // on that string; one of them parses the number before the unit and
                            // compares it with 30.
                            String strFileSize = FileUtils.getSize(videoPath);
                            if(!(TextUtils.isEmpty(videoPath) || "".equals(videoPath.substring(videoPath.lastIndexOf(".")+1,videoPath.length()).toLowerCase()))){
                                ToastUtils.showShort("");
                                return;
                            }else if(strFileSize.contains("")||strFileSize.contains("")){
                                ToastUtils.showShort("请选择不超过30MB的视频文件");
                                return;
                            }else if(strFileSize.contains("")&& Double.parseDouble(strFileSize.substring(0,strFileSize.lastIndexOf("")))>30){
                                ToastUtils.showShort("请选择不超过30MB的视频文件");
                                return;
                            } else {
                                // The thumbnail goes onto the adapter before the upload, and only
                                // after every check above has passed.
                                videoAdapter.setThumbBitmap(AppUtils2.getVideoFrame(videoPath));
                            }
                            // Video keys live under "fishing/video/" with a timestamp name,
                            // whichever mode the screen is in.
                            uploadPath = "fishing/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                            FileUploadPair mUploadPair = new FileUploadPair(videoPath,uploadPath);
                            uploadVideo(mUploadPair);
                        } catch (Exception e) {
                            ToastUtils.showShort("不能上传此视频");
                            LogUtils.e(logTag, e.toString());
                        }
                    }
                    break;
                case REQUEST_RECORD_VIDEO:
                    if(data == null){
                       return;
                    }

                    videoPicked = true;
                    // The recorder activity returns its file path in the "angel_video" extra.
                    videoPath = data.getStringExtra("angel_video");
                    LogUtils.e(logTag, "path: " + videoPath);
                    uploadPath = "fishing/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                    FileUploadPair mUploadPair = new FileUploadPair(videoPath,uploadPath);
                    uploadVideo(mUploadPair);
                    // Scanning the recorded file makes it appear in the device's media store.
                    AppUtils2.scanMediaFile(videoPath);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Position in the current picture batch, shared by uploadNextItem and uploadHandler. It goes
     * up once per finished file and is set back to 0 when a batch starts or completes.
     */
    int uploadIndex;

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the back press itself, so the activity
        // is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
        super.onPause();
    }



    /**文件上传完成处理*/
    Handler uploadHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // what 12 means the single video upload finished, so its key is saved next; any other
            // value means one picture in the batch finished. The handler is created on the main
            // thread, so the adapter updates that follow run there.
            if(msg.what ==12 ){
                FileUploadPair itemPair = (FileUploadPair) msg.obj;
                if (itemPair == null) return;
                saveSingleItem(itemPair);

            }else {
                List<FileUploadPair> pendingList = ( List<FileUploadPair>) msg.obj;
                // Trace with three pictures: the first finish makes uploadIndex 1 and uploads item
                // 1, the second makes it 2 and uploads item 2, and the third makes it 3, which
                // equals the count, so the index resets and the batch is saved.
                int allCount = pendingList.size();
                ++uploadIndex;
                if (allCount == uploadIndex){//全部上传完成后提交保存
                    uploadIndex = 0;
                    saveUploadedItems(pendingList);
                }else {
                    if(null!=loadingDialog){
                        // Shows progress as total, then files finished, for example "3/1".
                        loadingDialog.setMessage(allCount+"/"+uploadIndex);
                    }
                    uploadNextItem(pendingList);
                }
            }
        }};

    /**
     * Uploads the video to OSS. onMessage only closes the dialog and sends no handler message, so
     * in that case the save step never runs.
     */
    private void uploadSingleItem(FileUploadPair itemPair) {
        OSSFileUtils.getInstance(activity).uploadFile(itemPair.localFile,itemPair.uploadFile, new OSSFileUtils.UploadCallback() {
            @Override
            public void onMessage(String objectKey, String msg) {
                if (null!=loadingDialog&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFinished(String objectKey) {
                Message mMsg = new Message();
                mMsg.what = 12;
                // Carries the pair to the handler under what 12 so saveSingleItem can register its
                // key.
                mMsg.obj = itemPair;
                uploadHandler.sendMessage(mMsg);
            }

            @Override
            public void onProgress2(String key, int currentSize, int totalSize) {

            }
        });


    }

    /**
     * The photo goes to a timestamp-named png in DCIM/Camera. mkdir creates only the last folder
     * level. The camera writes to the FileProvider URI of cameraFile.
     */
    private void takePhoto(){
        String filename = DateUtils.getTimestampStr() + ".png";
        String tempPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        cameraFile = new File(tempPath, filename);
        if (!cameraFile.exists()) {
            cameraFile.getParentFile().mkdir();
        }
        cameraUri = AppUtils2.getFileProviderUri(this, cameraFile);
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(mIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * At most nine pictures in total, less the count of pictures passed in by the intent.
     */
    private void pickImages(){
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9-initialPictures.size())
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_PICTURE);

    }

    /**
     * Grid of three columns filled with the intent's pictures. A tap marks that item as selected
     * and redraws the grid; a child click deletes the item at its position.
     */
    private void initPictureRecycler() {
        mRecyclePicture.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        pictureAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload,true);
        mRecyclePicture.setAdapter(pictureAdapter);
        View footer = AppUtils2.createAddPhotoView();
        pictureAdapter.setFooterView(footer);
        pictureAdapter.setFooterViewAsFlow(true);
        pictureAdapter.setNewData(initialPictures);
        pictureAdapter.setHideMainLabel(true);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerPopup(0);
            }
        });
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pictureAdapter.setSelectedPosition(position);
                pictureAdapter.notifyDataSetChanged();
            }
        });
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For pictures from the intent this key is the full original path, which
                // deletePicture trims.
                String uploadedPath = pictureAdapter.getData().get(position).uploadFile;
                deletePicture(uploadedPath, position);
            }


        });

    }

    /**
     * Acts only in fishing mode. Type 2 registers the uploaded video key; on success the video
     * item is added with the thumbnail saved by uploadVideo, and the footer is hidden to keep a
     * single video.
     */
    private void saveSingleItem(FileUploadPair itemPair) {
        if (fishingMode){
            fishingPicApi.uploadFishingFile(shopId, 2,itemPair.uploadFile,new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean baseBean) {
                    if (null!=loadingDialog&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    AppUtils2.showErrorToast(baseBean);
                }

                @Override
                public void onSuccessful(BaseBean baseBean) {
                    if (null!=loadingDialog&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }

                    videoAdapter.setThumbBitmap(videoThumbnail);

                    videoAdapter.addData(itemPair);
                    videoAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Uploads the item at uploadIndex. onFinished sends the same list back under what 1, and the
     * handler either advances to the next item or saves the batch.
     */
    private void uploadNextItem(List<FileUploadPair> pendingList) {
        FileUploadPair mFilePair = pendingList.get(uploadIndex);
        OSSFileUtils.getInstance(activity).uploadFile(mFilePair.localFile, mFilePair.uploadFile, new OSSFileUtils.UploadCallback() {
            @Override
            public void onMessage(String objectKey, String msg) {
                if (null!=loadingDialog&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFinished(String objectKey) {
                Message mMsg = new Message();
                mMsg.what = 1;
                mMsg.obj = pendingList;
                uploadHandler.sendMessage(mMsg);
            }

            @Override
            public void onProgress2(String key, int currentSize, int totalSize) {

            }
        });

    }

    /**
     * Joins the batch's upload keys with commas, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and
     * saves them in one request. Fishing mode sends type 1 for pictures; shop mode uses the shop
     * API.
     */
    private void saveUploadedItems(List<FileUploadPair> pendingList) {
        int size = pendingList.size();
        StringBuffer mBuffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            if (i != 0){
                mBuffer.append(",");
            }
            mBuffer.append(pendingList.get(i).uploadFile) ;
        }
        if (fishingMode){
            fishingPicApi.uploadFishingFile(shopId, 1,mBuffer.toString(),new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean baseBean) {
                    if (null!=loadingDialog&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    AppUtils2.showErrorToast(baseBean);
                }

                @Override
                public void onSuccessful(BaseBean baseBean) {
                    if (null!=loadingDialog&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    // Pictures join the grid only after the server accepts them; on failure the
                    // grid stays as it was.
                    pictureAdapter.addData(pendingList);
                }
            });
        }else{
            shopPicApi.loadByIdAndName(shopId, mBuffer.toString(), new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean baseBean) {
                    if (null!=loadingDialog&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    AppUtils2.showErrorToast(baseBean);
                }

                @Override
                public void onSuccessful(BaseBean baseBean) {
                    if (null!=loadingDialog&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    pictureAdapter.addData(pendingList);
                }
            });
        }

    }

    /**
     * type 0 shows the photo options; any other value shows the video options. Each option closes
     * the popup, asks for its permissions through RxPermissions and acts only when they are
     * granted.
     */
    private void showPickerPopup(int type){
        final EasyPopup mPopup = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.4f)
                .setBackgroundDimEnable(true)
                .createPopup();
        mPopup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View contentView = mPopup.getContentView();
        LinearLayout mPicContainer = contentView.findViewById(R.id.ll_pic_container);
        LinearLayout mVideoContainer = contentView.findViewById(R.id.ll_video_container);
        if (type == 0){
            mPicContainer.setVisibility(View.VISIBLE);
            mVideoContainer.setVisibility(View.GONE);
            TextView mPhotoTake = (TextView) contentView.findViewById(R.id.tv_photo_take);
            TextView mPhotoLocal = (TextView) contentView.findViewById(R.id.tv_photo_local);
            mPhotoTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                takePhoto();
                            }

                        }
                    });

                }
            });
            mPhotoLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                pickImages();
                            }
                        }
                    });

                }
            });
        }else {
            mPicContainer.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.VISIBLE);
            TextView mVideoTakeRecord = (TextView) contentView.findViewById(R.id.tv_video_take_record);
            TextView mVideoTakeLocal = (TextView) contentView.findViewById(R.id.tv_video_take_local);
            mVideoTakeLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                                startActivityForResult(intent, REQUEST_PICK_VIDEO);
                                smoothEntry();
                            }
                        }
                    });

                }
            });
            mVideoTakeRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_AUDIO_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean){
                                Intent intent1 = new Intent(activity, VideoRecoderActivity.class);
                                intent1.putExtra("type", 258);
                                startActivityForResult(intent1, REQUEST_RECORD_VIDEO);
                                smoothEntry();

                            }
                        }
                    });

                }
            });
        }
        TextView mCancel = contentView.findViewById(R.id.tv_cancel);
        // Anchored at the bottom of the window, with a vertical offset equal to the negative
        // measured content height.
        mPopup.showAtLocation(mRecyclePicture, Gravity.BOTTOM, 0, -contentView.getMeasuredHeight());
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });

    }

    /**
     * Uses only the fishing API; it is reached from the video list, which is visible only in
     * fishing mode. The key is cut from "fishing/video" on, so "/x/fishing/video/T" becomes
     * "fishing/video/T".
     */
    private void deleteVideo(String path){
        if(TextUtils.isEmpty(path))return;
        fishingPicApi.fetchFishingById(shopId, path.substring(path.indexOf("fishing/video")), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean baseBean) {
                AppUtils2.showErrorToast(baseBean);
            }

            @Override
            public void onSuccessful(BaseBean baseBean) {

                ToastUtils.showShort("");
                // Index 0 is removed because the list holds one video at most; the footer then
                // returns so a new video can be added.
                videoAdapter.remove(0);
                videoAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                Jzvd.releaseAllVideos();

            }
        });

    }

    /**
     * The position is captured when the item is clicked and removed only after the server confirms
     * the delete. In fishing mode the key is cut from "fishing/img" on, but only when the path
     * contains that folder.
     */
    private void deletePicture(String path,int position){
        if(TextUtils.isEmpty(path))return;
        if (fishingMode){
            if (path.contains("fishing/img")){
                path = path.substring(path.indexOf("fishing/img"));
            }

            fishingPicApi.fetchFishingById(shopId, path, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean baseBean) {
                    AppUtils2.showErrorToast(baseBean);
                }

                @Override
                public void onSuccessful(BaseBean baseBean) {

                    ToastUtils.showShort("");
                    pictureAdapter.remove(position);
                    pictureAdapter.notifyDataSetChanged();

                }
            });
        }else{
            if (path.contains("")){
                path = path.substring(path.indexOf(""));
            }
            shopPicApi.loadByIdAndKey(shopId, path,new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean baseBean) {
                    AppUtils2.showErrorToast(baseBean);
                }

                @Override
                public void onSuccessful(BaseBean baseBean) {

                    ToastUtils.showShort("");
                    pictureAdapter.remove(position);
                    pictureAdapter.notifyDataSetChanged();
                }
            });

        }

    }


    /**
     * Does nothing for a null or empty list. The dialog is created once and reused across uploads.
     * prepareUploadImages returns the list that is actually uploaded, and that list starts the
     * chain at its first item.
     */
    private void startUpload(List<FileUploadPair> pendingList){
        if (pendingList == null || pendingList.size() == 0)return;
        if (loadingDialog == null){
            loadingDialog =LoadingDialog.show(activity,"");
        }
        loadingDialog.show();
        List<FileUploadPair> filterList = AppUtils2.prepareUploadImages(activity,pendingList,loadingDialog,false);
        if (filterList == null) { // no network: prepareUploadImages told the user
            loadingDialog.dismiss();
            return;
        }
        // 新的一批从第一个开始上传，之前失败的批次可能留下旧的下标
        uploadIndex = 0;
        uploadNextItem(filterList);

    }

    /**
     * Ignores a pair with no local file. A thumbnail is captured only when the video came from the
     * picker or the recorder in this result.
     */
    private void uploadVideo(FileUploadPair itemPair){
        if(itemPair == null||TextUtils.isEmpty(itemPair.localFile))return;
        if (loadingDialog == null){
            loadingDialog =LoadingDialog.show(activity,"");
        }else {
            loadingDialog.setMessage("");
        }
        loadingDialog.show();
        if (videoPicked) videoThumbnail = AppUtils2.getVideoFrame(videoPath);
        uploadSingleItem(itemPair);
    }

}
