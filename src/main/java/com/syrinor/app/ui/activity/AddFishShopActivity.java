/*
 * Runs a form for adding a shop: the user enters name, phone, location, main goods, area, opening
 * hours and an introduction, sets two checkbox pairs, and adds pictures from the camera or the
 * gallery. Submitting checks the form and joins the pictures' upload names, then uploads the
 * pictures to OSS one at a time. Each finished upload posts to mUploadHandler, which starts the
 * next upload or, after the last one, calls commitShop to send everything through the presenter.
 * The upload steps share mUploadIndex, mUploadItems and mLoadingDialog, and dismissing the dialog
 * resets the index to 0.
 */
package com.syrinor.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.mvp.AddFishShopPresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class AddFishShopActivity extends MVPbaseActivity<AddFishShopPresenter> {

    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phonenum)
    EditText mEtPhonenum;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.et_main_sale)
    EditText mEtMainSale;
    @BindView(R.id.et_area)
    EditText mEtArea;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;
    @BindView(R.id.recycle_picture)
    RecyclerView mRecyclePicture;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.cb_customer)
    CheckBox mCbCustomer;
    @BindView(R.id.cb_boss)
    CheckBox mCbBoss;
    @BindView(R.id.cb_yes)
    CheckBox mCbYes;
    @BindView(R.id.ll_show_identity)
    LinearLayout mLlShowIdentity;
    @BindView(R.id.cb_no)
    CheckBox mCbNo;
    /**
     * Holds the pictures as FileUploadPair items, each a local file plus an upload name. The same
     * list drives the three-picture check, the joined name string and the upload queue.
     */
    private PublishPicAdapter mPicAdapter;
    /**
     * Request codes 10, 11 and 12 tell camera, gallery and location results apart in
     * onActivityResult.
     */
    private static final int REQUEST_PHOTO_TAKE = 10;
    /**
     * Set by openCamera before the camera starts. onActivityResult reads it back because the
     * camera result carries no file path.
     */
    private File mPhotoFile;
    private Uri mPhotoUri;
    private String mPicPath;
    private String mPicName;

    /**
     * Trimmed copies of the form fields, taken on submit. commitShop sends these copies and does
     * not read the views again.
     */
    private String mName;
    private String mPhone;
    private String mAddress;
    private String mMainSale;
    private String mArea;
    private String mTime;
    private String mIntroduce;
    private static final int REQUEST_PHOTO_PICK = 11;
    /**
     * Upload names of all pictures in list order, joined by commas on submit.
     */
    private StringBuffer mImageUrls;
    /**
     * Non-null while an upload run is in progress. uploadNextImage treats null as the start of a
     * new run that must prepare its items.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Position in mUploadItems of the next picture to upload. The handler advances it and the
     * dialog's dismiss listener sets it back to 0.
     */
    int mUploadIndex;
    private int mIsBoss=0;//是否老板
    /**
     * 1 when mCbYes is checked and 0 otherwise; mIsBoss maps mCbBoss the same way. Both are set on
     * submit.
     */
    private int mIsYes=0;
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        mRightTv.setText("");
        // Tapping the time field opens a range picker that writes the chosen range into mTvTime,
        // and submit later reads that text.
        mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.getInstance().showTimeRangePicker(activity,mTvTime);
            }
        });
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//上传
                // Each field is trimmed before the checks, so input made only of spaces counts as
                // empty.
                mName = mEtName.getText().toString().trim();
                mPhone = mEtPhonenum.getText().toString().trim();
                mAddress = mTvLocation.getText().toString().trim();
                mMainSale = mEtMainSale.getText().toString().trim();
                mArea = mEtArea.getText().toString().trim();
                mTime = mTvTime.getText().toString().trim();
                mIntroduce = mEtIntroduce.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    ST("");
                    return;
                }
                if (TextUtils.isEmpty(mPhone)) {
                    ST("请填写联系方式");
                    return;
                }
                // A phone longer than 15 characters passes only if containsAnyKeyword finds one of
                // the listed separators. For example, two numbers joined by a comma pass, and a
                // 16-digit string with no separator is rejected.
                if (mPhone.length()>15&&!AppUtils2.containsAnyKeyword(mPhone,new String[]{",",""})){
                    ToastUtils.showShort("");
                    return;
                }
                if (TextUtils.isEmpty(mIntroduce)) {
                    ST("");
                    return;
                }
                List<FileUploadPair> data = mPicAdapter.getData();
                int size = data.size();
                // At least three pictures are required, so two pictures stop here with a toast.
                if (size<3){
                    ST("");
                    return;
                }
                // Joins the upload names in list order. For example, items named a.jpg, b.jpg and
                // c.jpg give a.jpg,b.jpg,c.jpg with no trailing comma.
                mImageUrls = new StringBuffer();
                for (int i=0;i<size;i++){
                    if (i!=0){
                        mImageUrls.append(",");
                    }
                    mImageUrls.append(data.get(i).uploadFile);
                }
                if (mCbYes.isChecked()){
                    mIsYes=1;
                }else {mIsYes=0;}
                if (mCbBoss.isChecked()){
                    mIsBoss=1;
                }else {mIsBoss=0;}
                // Starts the upload chain. commitShop runs only after the handler has counted
                // every picture as uploaded.
                uploadNextImage();
            }
        });
    }
    public void commitSuccessful() {//提交成功
        finish(true);
    }
    @Override
    protected void initView() {
        // Sets a three-column grid, and the add-photo footer flows into it as the last cell
        // instead of taking a full-width row.
        mRecyclePicture.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        mPicAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload);
        mRecyclePicture.setAdapter(mPicAdapter);
        View addPhotoView = AppUtils2.createAddPhotoView();
        mPicAdapter.setFooterView(addPhotoView);
        mPicAdapter.setFooterViewAsFlow(true);
        mPicAdapter.setHideMainLabel(true);
        addPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPopup();
            }
        });
        mPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped picture as selected, then refreshes the whole list so every
                // cell rebinds against the new selected position.
                mPicAdapter.setSelectedPosition(position);
                mPicAdapter.notifyDataSetChanged();
            }
        });
        mLlLocation.setOnClickListener(new View.OnClickListener() {//定位
            @Override
            public void onClick(View v) {
                // The map picker opens only when location permission is granted; if it is denied,
                // nothing happens. The picker's result comes back under REQUEST_LOCATION.
                mRxPermissions
                        .request(AppConstants.PERMISSIONS_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent intent = new Intent(activity, MapLocationPoiActivity.class);
                                    intent.putExtra("type","showswearch");
                                    startActivityForResult(intent, REQUEST_LOCATION);
                                    smoothEntry();
                                }
                            }
                        });
            }
        });
        initIdentityCheckBoxes(); //选择身份
        initPayCheckBoxes();
    }

    private static final int REQUEST_LOCATION = 12;
    /**
     * The location name and coordinates are filled in from the map picker's result and sent with
     * the shop.
     */
    private String mLocationName,mLatitude ,mLongitude ,mLocationKey="";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code, and the form stays as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO_TAKE://相机
                    // The camera writes into mPhotoFile through EXTRA_OUTPUT, so the file existing
                    // is the success test. The picture then gets an upload name built from a
                    // timestamp and ending in .jpg, and the file is passed to the media scanner.
                    if (mPhotoFile!=null&&mPhotoFile.exists()){
                        mPicPath = mPhotoFile.getAbsolutePath();
                        SelectablePath path  =new SelectablePath();
                        path.setChecked(true);
                        path.setOriginalPath(mPicPath);
                        mPicName = "" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                        FileUploadPair bean = new FileUploadPair(mPicPath, mPicName);
                        mPicAdapter.addItem(bean);
                        AppUtils2.broadcastMediaScan(mPhotoFile);
                    }else {
                        ToastUtils.showShort("");
                    }
                    break;
                case REQUEST_PHOTO_PICK://选取
                    if (data == null) {
                        return;
                    }

                    // Each picked URI string is used as the local path.
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    int size = 0;
                    for (Uri uri : mSelected) {
                        String key = uri.toString();
                        // The local-file list is rebuilt on every pass, so it includes pictures
                        // added earlier in this loop, and a URI that is already present is skipped
                        // instead of being added twice.
                        List<String> localFiles = mPicAdapter.getLocalFiles(mPicAdapter.getData());
                        if (localFiles.contains(key)) continue;
                        size++;
                        // The name is the current timestamp followed by a running count of added
                        // pictures. With timestamp T, the first new picture gets T1.jpg and the
                        // second T2.jpg, so names in one batch differ even when the timestamp is
                        // the same.
                        mPicName = "" + OSSFileUtils.getCurrentTimestamp() + size + ".jpg";
                        FileUploadPair localBean = new FileUploadPair(key, mPicName);
                        mPicAdapter.addItem(localBean);
                    }
                    break;
                case REQUEST_LOCATION:
                    if (data == null){
                        return;
                    }
                    mLocationName = data.getStringExtra("key");//是key,不是mLocationName
                    // The coordinates arrive as strings and are stored as they are, without
                    // parsing.
                    mLatitude = data.getStringExtra("LATITUDE");
                    mLongitude = data.getStringExtra("LONGITUDE");
                    mTvLocation.setText(mLocationName);
                    break;
            }
        }
    }

    /**
     * Closes the loading dialog whatever the result, which also rewinds mUploadIndex through the
     * dismiss listener. The screen finishes only when the result is not null.
     */
    public void successful(BaseBean data) {//成功
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
        if (data!=null){
            finish(true);
        }
    }
    private void openCamera() {//相机
        String timestamp = DateUtils.getTimestampStr();
        String storageDirectory = Environment.getExternalStorageDirectory()+"/DCIM/Camera/";
        String fileName = timestamp + ".png";
        mPhotoFile = new File(storageDirectory, fileName);
        // Creates only the parent directory, one level deep, and leaves the file for the camera to
        // write.
        if (!mPhotoFile.exists()) {
            mPhotoFile.getParentFile().mkdir();
        }
        // A FileProvider URI lets the camera app write its output to this path.
        mPhotoUri = AppUtils2.getFileProviderUri(this, mPhotoFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        startActivityForResult(intent, REQUEST_PHOTO_TAKE);
    }
    private void openGallery() {//相册
        // Allows up to 9 pictures per pick, returned under REQUEST_PHOTO_PICK.
        int maxSelectable = 9;
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PHOTO_PICK);
    }

    /**
     * Sends the fields copied on submit, the joined picture names and the two 0/1 flags to the
     * presenter.
     */
    private void commitShop() {
        //提交店铺
        presenter.addFishShop(mName,mLocationKey,mLatitude,mLongitude,mLocationName,mPhone,mArea,mMainSale,mTime,mIntroduce,mImageUrls.toString(),mIsBoss,mIsYes);
    }
    private void uploadNextImage() {
        // A null dialog marks the start of a run. This step shows the dialog, prepares the queue
        // from the current pictures and registers the listener that rewinds mUploadIndex whenever
        // the dialog closes. Because of that listener, a failed or finished run starts again from
        // the first picture.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.show(activity,"");
            mLoadingDialog.show();
            mUploadItems = AppUtils2.prepareUploadImages(activity, mPicAdapter.getData(), mLoadingDialog, false);
            mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mUploadIndex = 0;
                }
            });
        }
        if (mUploadItems == null) { // no network: prepareUploadImages told the user
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            return;
        }
        if (mUploadItems.size() - 1 < mUploadIndex) { // 说明本次提价任务中所有图片都已经上传到阿里云
            if (mLoadingDialog!=null&&mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            return;
        }
        FileUploadPair imageBean = mUploadItems.get(mUploadIndex);
        // Uploads the local file under its upload name. Completion goes through mUploadHandler, so
        // the next step runs on that handler's thread, and progress is applied through
        // runOnUiThread.
        OSSFileUtils.getInstance(activity).uploadFile(imageBean.localFile, imageBean.uploadFile, new OSSFileUtils.UploadCallback() {

            @Override
            public void onFinished(String s) {

                Message msg = new Message();
                msg.obj = imageBean;
                msg.what = 1;
                mUploadHandler.sendMessage(msg);
            }

            @Override
            public void onProgress2(String fileName, final int currentSize, final int totalSize) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 512 of 2048 gives 25.0, shown as 25.00%. The pattern always
                        // prints two decimals, so a value under 1 such as 0.5 prints as .50.
                        double percent = (double) currentSize / (double) totalSize * 100d;
                        DecimalFormat decimalFormat = new DecimalFormat("###.00");
                        String hintMsg = getString(R.string.uploading) + decimalFormat.format(percent) + "%";
                        if (mLoadingDialog != null) mLoadingDialog.setMessage(hintMsg);
                    }
                });
            }

            @Override
            public void onMessage(String s, String s1) {
                // Closing the dialog here also triggers the listener that rewinds mUploadIndex, so
                // a retry uploads again from the first picture.
                if (mLoadingDialog!=null&&mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                mLoadingDialog = null; // the next submit shows a new one and prepares the pictures again
            }
        });
    }

    /**
     * Upload queue for the current run. It is null when prepareUploadImages returns nothing, and
     * uploadNextImage then stops the run.
     */
    List<FileUploadPair> mUploadItems = null;
    /**
     * Created on the activity's thread, so handleMessage runs there. Each message means one upload
     * has finished.
     */
    Handler mUploadHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FileUploadPair bean = (FileUploadPair) msg.obj;
            int imageCount = mPicAdapter.getData().size();
            // Increments the index first and then compares it with the picture count. With 3
            // pictures, the third completion makes it 3 and calls commitShop, while the first two
            // completions start the next upload.
            if(imageCount == ++mUploadIndex){
                //上传结束
                commitShop();
            }else {
                // 上传到阿里云
                uploadNextImage();
            }
        }
    };

    private void showPhotoPopup() {
        EasyPopup  mNoLoginPop = new EasyPopup(this).setContentView(R.layout.item_popup_photo, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT).setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK).setDimValue(0.4f).setBackgroundDimEnable(true).createPopup();
        mNoLoginPop.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View contentView = mNoLoginPop.getContentView();
        final TextView tvPhotoTake,tvPhotoLocal,tvCamera;
        tvPhotoTake = contentView.findViewById(R.id.tv_photo_take);
        tvPhotoLocal = contentView.findViewById(R.id.tv_photo_local);
        tvCamera = contentView.findViewById(R.id.tv_cancel);
        // Shows the popup at the bottom of the screen, anchored on the picture grid.
        mNoLoginPop.showAtLocation(mRecyclePicture, Gravity.BOTTOM, 0, -contentView.getMeasuredHeight());
        tvPhotoTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoLoginPop.dismiss();
                // The camera needs camera and storage permission. The popup is closed before the
                // request is made.
                mRxPermissions
                        .request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    openCamera();
                                }
                            }
                        });
            }
        });

        tvPhotoLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery needs only storage permission. If it is denied, the popup still
                // closes and nothing opens.
                mRxPermissions
                        .request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    openGallery();
                                }
                            }
                        });
                mNoLoginPop.dismiss();

            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoLoginPop.dismiss();
            }
        });
    }

    /**
     * Keeps the two identity boxes opposite each other. Checking customer sets boss to false, and
     * boss's listener then sets customer to true, which it already is, so no further callback
     * fires and the chain stops.
     */
    private void initIdentityCheckBoxes() {
        mLlShowIdentity.setVisibility(View.VISIBLE);
        mCbCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbBoss.setChecked(!isChecked);
            }
        });
        mCbBoss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbCustomer.setChecked(!isChecked);
            }
        });
    }
    /**
     * The yes and no boxes follow the same opposite-pair rule, and submit reads only mCbYes.
     */
    private void initPayCheckBoxes() {
        mCbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbNo.setChecked(!isChecked);
            }
        });
        mCbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbYes.setChecked(!isChecked);
            }
        });
    }


    /**
     * Nothing loads up front; all data comes from what the user enters.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected AddFishShopPresenter createPresenter() {
        return new AddFishShopPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fish_shop;
    }
}
