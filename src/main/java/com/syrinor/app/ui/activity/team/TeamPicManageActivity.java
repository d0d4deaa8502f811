/*
 * Shows a team's pictures in a three-column grid. In manage mode it also lets the user add
 * pictures from the gallery or the camera and delete existing ones. loadData fills the adapter
 * from teamPresenter.fetchBannerText. An added picture goes through onActivityResult to
 * uploadPhoto, which compresses it into the cache and hands it to OSSFileUtils with a
 * PicUploadCallback; when that upload finishes, UploadSuccessRunnable calls saveTeamPic on the UI
 * thread, and only after that request succeeds is the local path appended to the grid. Any
 * successful save or delete sets picsChanged, so the back button then sets TEAM_PIC_MANAGE as the
 * result.
 */
package com.syrinor.app.ui.activity.team;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TeamPicManageActivity extends MVPbaseActivity {

    /**
     * Result code passed to setResult on leaving, but only when picsChanged is true.
     */
    public static final int TEAM_PIC_MANAGE = 0x100;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.simple_recycle)
    RecyclerView mRVPicture;
    /**
     * Holds one string per picture: the entries from the server list, plus local file paths
     * appended after each successful save.
     */
    private BaseQuickAdapter<String, BaseViewHolder> picAdapter;

    private int teamId;

    /**
     * True only when the intent's "key" extra equals 2; it decides whether delete icons and the
     * add-picture footer appear.
     */
    private boolean manageMode;
    /**
     * Set by each successful save or delete and read only by the title bar's back handler.
     */
    private boolean picsChanged;

    private FishingApi teamPresenter;

    /**
     * Package-private so PicUploadCallback can reset it; uploadPhoto skips any new upload while it
     * is true.
     */
    boolean uploading;

    /**
     * Appended to each gallery upload key so pictures picked in one batch get different keys even
     * when they share a timestamp.
     */
    private long photoCounter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_pic_manage;
    }
    /**
     * Created on the first upload and reused afterwards; it is dismissed by a save, a failed save
     * or a failed upload.
     */
    LoadingDialog loadingDialog;

    @Override
    protected BasePresenter createPresenter() {
        // Requests go through teamPresenter; null is returned, so no BasePresenter is handed back.
        teamPresenter = new FishingApi(this);
        return null;
    }

    private void initIntent() {
        // A missing "team_id" extra gives 0; any "key" value other than 2 leaves the screen
        // view-only.
        teamId = getIntent().getIntExtra("team_id", 0);
        manageMode = getIntent().getIntExtra("key", 0) == 2;
    }


    private void showData(List<String> bannerList) {
        picAdapter.setNewData(bannerList);
    }


    /**
     * Builds the add-picture tile used as the grid footer, a square one third of the screen width
     * minus 10dp; e.g. a 1080px screen at density 3 gives 360 - 30 = 330px per side.
     */
    public View addFootView() {
        View view = LayoutInflater.from(TeamPicManageActivity.this).inflate(R.layout.item_add_pic, null);
        LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.ll_root);
        LinearLayout llAddPhoto = (LinearLayout) view.findViewById(R.id.ll_add_photo);
        // Shifts the tile 2dp right and down.
        llRoot.setTranslationX(SizeUtils.dp2px(2));
        llRoot.setTranslationY(SizeUtils.dp2px(2));
        llAddPhoto.setBackgroundResource(R.drawable.shape_corner_stgray);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(10);
        layoutParams.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(10);
        llRoot.setLayoutParams(layoutParams);
        return llRoot;
    }

    /**
     * Copies the paths into a new list, so a null input yields an empty list; onActivityResult
     * uses it to skip pictures already in the grid.
     */
    public List<String> getLocalPicList(List<String> picturesBeans) {
        List<String> localPicList = new ArrayList<>();
        if (picturesBeans != null) {
            for (String pictures : picturesBeans) {
                localPicList.add(pictures);
            }
        }
        return localPicList;
    }

    @Override
    protected void initTitleBar() {
        mTitle.setText("");
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a change no result is set, so the caller is not told anything changed.
                if(picsChanged) {
                    setResult(TEAM_PIC_MANAGE);
                }
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        // manageMode must be read here before the footer decision below.
        initIntent();
        initAdapter();
        if (manageMode) {
            addUploadFooter();
        }
    }



    @Override
    protected void loadData() {

        // On failure nothing is done and the grid keeps its current contents.
        teamPresenter.fetchBannerText(teamId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
            }

            @Override
            public void onSuccessful(BaseBean response) {
                showData(response.list);
            }
        });
    }


    /**
     * Request codes that tell gallery results apart from camera results in onActivityResult.
     */
    private static final int REQUEST_PICK_PHOTO = 10;
    private static final int REQUEST_CAMERA = 11;

    /**
     * Set by takePhoto and read back when the camera result arrives; photoUri is the FileProvider
     * URI handed to the camera.
     */
    private File photoFile;
    private Uri photoUri;
    /**
     * Holds the last key generated; each upload itself carries its own key inside its
     * FileUploadPair.
     */
    private String uploadKey;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: the gallery branch relies on an empty or null result, and the
        // camera branch on the file existing.
        switch (requestCode) {
            case REQUEST_PICK_PHOTO:
                if (data == null) {
                    return;
                }
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris == null || uris.size() == 0) {
                    return;
                }
                // Each picked image is resolved to a path and skipped if the grid already holds
                // it; any other image gets a key like "team/photo/" + ts + 3 + ".png" =
                // "team/photo/ts3.png" for timestamp ts and counter 3.
                for (Uri imageUri : uris) {
                    String imagePath = AppUtils2.getPathFromUri(activity, imageUri);
                    if (getLocalPicList(picAdapter.getData()).contains(imagePath)) {
                        continue;
                    }
                    photoCounter++;
                    uploadKey = "team/photo/" + OSSFileUtils.getCurrentTimestamp()+ photoCounter + ".png";
                    FileUploadPair fileUploadPair = new FileUploadPair(imagePath, uploadKey);
                    uploadPhoto(fileUploadPair);
                }

                break;
            case REQUEST_CAMERA:
                // takePhoto creates only the folder, so the file exists here only if the camera
                // wrote it or a file of that name was already there.
                if (photoFile != null && photoFile.exists()) {
                    String filePath = photoFile.getAbsolutePath();
                    SelectablePath selectablePath = new SelectablePath();
                    selectablePath.setChecked(true);
                    selectablePath.setOriginalPath(filePath);
                    // No counter is added here, because one capture yields one picture.
                    uploadKey = "team/photo/" + OSSFileUtils.getCurrentTimestamp() + ".png";
                    FileUploadPair fileUploadPair = new FileUploadPair(filePath, uploadKey);
                    AppUtils2.broadcastMediaScan(photoFile);
                    uploadPhoto(fileUploadPair);
                } else {
                    ToastUtils.showShort("");
                }
                break;
        }
    }

    /**
     * 底部弹出选择图片来源的菜单
     */
    private void showPhotoPopup() {

        // Bottom popup with a half-dimmed black background that closes on an outside touch.
        final EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View contentView = popup.getContentView();
        TextView photo_taking = (TextView) contentView.findViewById(R.id.tv_photo_take);
        TextView photo_local = (TextView) contentView.findViewById(R.id.tv_photo_local);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        photo_taking.setText("");
        photo_local.setText("");
        // Anchored to the grid at the bottom of the window, shifted up by the content's measured
        // height.
        popup.showAtLocation(mRVPicture, Gravity.BOTTOM, 0, -contentView.getMeasuredHeight());
        photo_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery option closes the popup before asking for storage permission; the
                // picker opens only if it is granted.
                popup.dismiss();
                //启动图库
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            pickLocalPhotos();
                        }
                    }
                });
            }
        });
        // The camera needs both camera and storage permission; nothing happens on denial.
        photo_taking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            takePhoto();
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
     * Shows showPhotoPopup when the footer tile is tapped; only called in manage mode.
     */
    private void addUploadFooter() {

        View footView = addFootView();
        picAdapter.setFooterView(footView);
        // Lays the footer out as a grid cell after the last picture instead of as a full-width
        // row.
        picAdapter.setFooterViewAsFlow(true);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPopup();
            }
        });
    }

    /**
     * Names the file by DateUtils' timestamp under DCIM/Camera on external storage; mkdir creates
     * only the last folder level.
     */
    private void takePhoto() {
        String mTimestamp = DateUtils.getTimestampStr();
        String mPhotoPath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Camera/";
        String mFileName = mTimestamp + ".png";
        photoFile = new File(mPhotoPath, mFileName);
        if (!photoFile.exists()) {
            photoFile.getParentFile().mkdir();
        }
        // The camera writes through this URI, while the File is kept so onActivityResult can find
        // the result.
        photoUri = AppUtils2.getFileProviderUri(this, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Lets the user pick up to 9 images with numbered selection; they come back with
     * REQUEST_PICK_PHOTO.
     */
    private void pickLocalPhotos() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_PHOTO);

    }

    private void initAdapter() {
        mRVPicture.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        SizeUtils.dp2px(10);
        // Each cell shows one picture string through Glide, plus a delete icon in manage mode.
        picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_team_picture_delete) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                // This bind-time position is what deletePic later removes from the adapter.
                final int position = helper.getLayoutPosition();
                ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
                EaseImageView view = (EaseImageView) helper.getView(R.id.eiv_pic);
                // Cell side is one third of the screen width minus 20dp; e.g. 1080px at density 3
                // gives 360 - 60 = 300px, also passed to Glide's override so the image is loaded
                // at cell size.
                int width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(20);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParams.topMargin = SizeUtils.dp2px(10);
                layoutParams.bottomMargin = SizeUtils.dp2px(5);
                view.setLayoutParams(layoutParams);
                Glide.with(mContext).load( item).override(width, width).into(view);
                ivDelete.setVisibility(manageMode ? View.VISIBLE : View.GONE);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePic(position, item);
                    }
                });
            }
        };
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the pager on the adapter's full list at the tapped index.
                ImagePagerActivity.show(activity, (ArrayList<String>) picAdapter.getData(), position);
            }
        });
        mRVPicture.setAdapter(picAdapter);

    }

    /**
     * Order matters: show the dialog, make sure the cache folder exists, compress into cacheFile,
     * then upload the compressed copy under the pair's key. The dialog stays until saveTeamPic or
     * the callback closes it.
     */
    private void uploadPhoto(FileUploadPair fileUploadPair) {
        if(uploading) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this, "");
        }
        loadingDialog.show();
        String compressPath = "";
        try {
            String filePath = fileUploadPair.localFile;
            String cacheFilePath = AppConstants.CACHE_DIR_PATH;
            // mkdir creates only the last level of the cache path.
            if (!new File(cacheFilePath).exists()) {
                new File(cacheFilePath).mkdir();
            }
            compressPath = cacheFile(fileUploadPair).getAbsolutePath(); // its own file: the pictures picked together upload side by side
            AppUtils2.getInstance().compressImage(filePath, compressPath);
        } catch (Exception e) {
        }
        String uploadKey = fileUploadPair.uploadFile;
        OSSFileUtils.getInstance(activity).uploadFile(compressPath, uploadKey, new PicUploadCallback(this, fileUploadPair));
    }

    /** The picture's compressed copy in the cache, named after its upload key. */
    private static File cacheFile(FileUploadPair fileUploadPair) {
        // Key "team/photo/ts3.png" maps to CACHE_DIR_PATH/ts3.jpg; uploadPhoto and saveTeamPic
        // both derive the same name from the key, which lets the save delete exactly this
        // picture's copy.
        return new File(AppConstants.CACHE_DIR_PATH, new File(fileUploadPair.uploadFile).getName().replace(".png", ".jpg"));
    }

    /**
     * Package-private because UploadSuccessRunnable calls it on the UI thread once the upload has
     * finished; it sends teamId and the upload key through fetchSpotByKey.
     */
    void saveTeamPic(final FileUploadPair fileUploadPair) {
        teamPresenter.fetchSpotByKey(teamId, fileUploadPair.uploadFile, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                if(loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The cache copy is kept when this request fails.
                AppUtils2.getInstance().showResultToast(response);
            }

            @Override
            public void onSuccessful(BaseBean response) {
                picsChanged = true;
                if(loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The grid gets the local file path, not the upload key.
                picAdapter.addData(fileUploadPair.localFile);
                FileUtils.delete(cacheFile(fileUploadPair)); // not the others' still uploading
            }
        } );
    }

    /**
     * 删除团队相册图片
     */
    private void deletePic(final int position, String imgPath) {
        // Sends teamId and the picture string through fetchBannerDetail; the cell is removed only
        // after the request succeeds, and a failure only shows a toast.
        teamPresenter.fetchBannerDetail(teamId, imgPath,new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                AppUtils2.getInstance().showResultToast(response);
            }

            @Override
            public void onSuccessful(BaseBean response) {
                picsChanged = true;
                picAdapter.remove(position);
            }
        });
    }
}
