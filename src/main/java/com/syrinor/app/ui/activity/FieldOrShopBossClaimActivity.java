/*
 * Lets a fishing-ground boss or a tackle-shop boss claim a place by sending a photo and a phone
 * number. The "type" extra picks the mode in initIntent, which sets the texts and creates the one
 * request object that submitClaim later uses. The add-picture area opens a popup for camera or
 * gallery, and onActivityResult stores the chosen file in pendingImage and previews it. Submitting
 * checks the image and the phone, then uploads the file through OSSFileUtils. The upload listener
 * then calls submitClaim on the UI thread, which sends the remote path and closes the screen.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.presenter.FishingRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShopRequest;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * 钓场老板认领钓场，钓具店老板认领钓具店
 */
public class FieldOrShopBossClaimActivity extends MVPbaseActivity {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.right_tv) TextView mTvRightTitle;
    @BindView(R.id.rl_add_pic) RelativeLayout mRlAddPic;
    @BindView(R.id.et_phone_num) EditText mEtPhoneNum;
    @BindView(R.id.tv_hint) TextView mTvHint;
    @BindView(R.id.iv_hint_img) ImageView mIvHintImg;
    @BindView(R.id.iv_img) ImageView mIvImg;
    @BindView(R.id.iv_delete) ImageView mIvDeleteImg;

    boolean isBoss;          //是否是钓场老板
    /**
     * Id read from the "shopid" extra, 0 when absent, and sent with the claim.
     */
    int shopId;

    /**
     * Fixed value passed as the first argument of both claim requests; nothing in this class
     * changes it.
     */
    int claimType = 6;

    private static final int REQUEST_CAMERA = 10;
    private static final int REQUEST_PICK_IMAGE = 11;
    private Uri cameraUri;
    /**
     * Output file handed to the camera app; onActivityResult reads it back, so it must still be
     * set when the camera returns.
     */
    private File cameraFile;
    private String uploadPath;

    /**
     * Local path and remote key of the chosen photo. Null means there is no photo, which blocks
     * submission. Each new pick replaces it and the delete button clears it.
     */
    private FileUploadPair pendingImage;
    // 进度条
    LoadingDialog progressDialog;
    /**
     * Set while an upload is running so that repeated submit taps start only one upload; the
     * upload listener clears it.
     */
    boolean uploading;
    /**
     * Trimmed number saved by validateAndSubmit and read later by submitClaim, so validation must
     * run before the claim is sent.
     */
    private String phone;
    private FishingRequest fieldPresenter;
    private ShopRequest shopPresenter;

    /**
     * Shows a bottom sheet with take-photo, pick-local and cancel. Each choice closes the sheet
     * first, then requests the needed runtime permissions. The camera or gallery opens only when
     * the request reports true, so a denial does nothing further.
     */
    private void showPhotoPopup() {
        EasyPopup popup = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        popup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);

        final View rootView = popup.getContentView();
        TextView tvPhotoTake = (TextView) rootView.findViewById(R.id.tv_photo_take);
        TextView tvPhotoLocal = (TextView) rootView.findViewById(R.id.tv_photo_local);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);

        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, -rootView.getMeasuredHeight());
        tvPhotoTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    openCamera();
                                }
                            }
                        });
            }
        });
        tvPhotoLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    openGallery();
                                }
                            }
                        });
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    private void openCamera() {
        // Names the output by timestamp under DCIM/Camera on external storage, and passes the Uri
        // from AppUtils2 to the camera as EXTRA_OUTPUT so the photo is written to cameraFile.
        String timeStamp = DateUtils.getTimestampStr();
        String cameraOutImage = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        cameraFile = new File(cameraOutImage, timeStamp + ".png");
        if (!cameraFile.exists()) {
            // mkdir creates only the last folder, so this relies on the DCIM folder already
            // existing.
            cameraFile.getParentFile().mkdir();
        }
        cameraUri = AppUtils2.getFileProviderUri(this, cameraFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openGallery() {
        // The gallery allows a single image, so onActivityResult only needs the first Uri in the
        // result.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }

    // 动态修改图片的高度(view的议宽度按 0.6进行计算)
    private void adjustAddPicHeight() {
        // Sizing waits for the first layout pass, then sets the width to the screen width minus
        // 40dp and the height to 60% of that. On a 1080px screen at density 3 this is 1080-120=960
        // by 576. The parent must be a FrameLayout or the cast fails.
        mRlAddPic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRlAddPic.getLayoutParams();
                int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
                lp.width = width;
                lp.height = (int) (width * 0.6);
                mRlAddPic.setLayoutParams(lp);

                // The listener removes itself because setLayoutParams triggers another layout
                // pass, which would otherwise call it again.
                mRlAddPic.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    // 提交之前校验下
    private void validateAndSubmit() {

        // 校验图片
        if (pendingImage == null) {
            ToastUtils.showShort("");
            return;
        }

        // 校验手机号
        phone = mEtPhoneNum.getText().toString().trim();
        // The number passes if it matches either the landline pattern or the simple mobile pattern
        // of RegexUtils; failing both stops before any upload starts.
        if (!RegexUtils.isTel(phone) && !RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("");
            return;
        }

        // 上传图片
        uploadImage(pendingImage);
    }

    private void initIntent() {
        // Missing extras fall back to shop mode and shop id 0.
        isBoss = getIntent().getBooleanExtra("type",false);
        shopId = getIntent().getIntExtra("shopid",0);

        mTvRightTitle.setText("");
        if (isBoss) {
            // Only the presenter for the chosen mode is created, and submitClaim branches on the
            // same isBoss flag, so the null one is not reached.
            fieldPresenter = new FishingRequest(this);
            mTitle.setText("钓场老板认领");
            mTvTitle.setText("上传老板与钓场的合影");
            mIvHintImg.setImageResource(R.drawable.claim_field_pic);
            mTvHint.setText("1、请保持手机畅通，工作人员会在一个工作日内回访核实；\n" +
                    "2、渔悦不会收取任何费用，如有任何人以任何名义向您索取任何费用均无须理会；\n" +
                    "3、请按下图示范标准上传您和钓场的合影。"
            );
        }else {
            shopPresenter = new ShopRequest(this);
            mTitle.setText("渔具店老板认领");
            mTvTitle.setText("上传老板与渔具店的合影");
            mIvHintImg.setImageResource(R.drawable.claim_fishshop_pic);
            mTvHint.setText("1、请保持手机畅通，工作人员会在一个工作日内回访核实；\n" +
                    "2、渔悦不会收取任何费用，如有任何人以任何名义向您索取任何费用均无须理会；\n" +
                    "3、请按下图示范标准上传您和渔具店的合影。"
            );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boss_claim;
    }

    @Override
    protected void initView() {
        initIntent();
        adjustAddPicHeight();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not consulted. For the camera, success is judged only by whether the
        // output file now exists, so a capture that left no file lands in the else branch.
        switch (requestCode) {
            case REQUEST_CAMERA:
                //拍照返回
                if (cameraFile != null && cameraFile.exists()) {
                    String path = cameraFile.getAbsolutePath();
                    // The remote key is a timestamped name under report/, fixed when the photo is
                    // chosen and sent with the claim after the upload.
                    uploadPath = "report/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    pendingImage = new FileUploadPair(path, uploadPath);
                    showImagePreview(pendingImage);
                } else {
                    pendingImage = null;
                    ToastUtils.showShort("");
                }
                break;

            case REQUEST_PICK_IMAGE:
                // A missing or empty gallery result leaves any earlier pendingImage and its
                // preview in place.
                if (data == null) return;
                List<Uri> result = Matisse.obtainResult(data);
                if (result == null || result.size() == 0) return;

                // The content Uri is turned into a file path because both the upload and the Glide
                // preview work from pendingImage.localFile.
                String filePath = AppUtils2.getPathFromUri(activity, result.get(0));
                uploadPath = "report/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                pendingImage = new FileUploadPair(filePath, uploadPath);
                showImagePreview(pendingImage);
                break;
        }
    }

    /*
        右上角提交(提交上传图片并提交认领申请)
     */
    @OnClick({R.id.right_tv,R.id.rl_add_pic,R.id.iv_delete}) public void
            onClick(View view) {

        // Clicks arrive from the view binding's debounced listeners for the three ids named in the
        // annotation.
        switch (view.getId()) {
            case R.id.right_tv:
                validateAndSubmit();
                break;
            case R.id.rl_add_pic: // 增加图片
                hideSoftKeyboard();
                showPhotoPopup();
                break;
            case R.id.iv_delete:// 删除图片
                // Clearing pendingImage makes the next submit stop at the image check until a new
                // photo is chosen.
                pendingImage = null;
                mIvDeleteImg.setVisibility(View.GONE);
                mIvImg.setVisibility(View.GONE);
                mRlAddPic.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 上传文件
    private void uploadImage(FileUploadPair pendingImage) {
        // Returns at once while an earlier upload is still running; the listener's onMessage or
        // onFinished resets the flag.
        if (uploading) return;
        uploading = true;

        // The dialog is created once and reused, and the listener and ProgressUpdater write into
        // this same instance.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.show(activity, "");
        }
        progressDialog.show();

        // The listener keeps this pair, so submitClaim later receives the same remote key that was
        // uploaded.
        OSSFileUtils.getInstance(activity)
                .uploadFile(pendingImage.localFile, pendingImage.uploadFile,
                        new FieldOrShopBossClaimActivity$UploadListener(this, pendingImage));
    }

    // 提交认领申请
    final void submitClaim(FileUploadPair pendingImage) {
        // Runs on the UI thread after the upload finishes. It sends the remote key (uploadFile),
        // not the local path, together with phone, shopId and claimType.
        if (isBoss) {
            fieldPresenter.loadNearbyFishing(claimType, shopId, this.phone, pendingImage.uploadFile, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean errResult) {
                    // A null error result falls back to a generic toast. On failure the screen
                    // stays open, so the user can submit again.
                    if (errResult != null) {
                        ToastUtils.showShort(errResult.errmsg);
                    }else {
                        ToastUtils.showShort("");
                    }
                }

                @Override
                public void onSuccessful(BaseBean result) {
                    // An empty errmsg counts as plain success, and any message the server returns
                    // is shown instead; the screen closes in both cases.
                    if (TextUtils.isEmpty(result.errmsg)) {
                        ToastUtils.showShort("钓场认领提交成功");
                    } else {
                        ToastUtils.showShort(result.errmsg);
                    }
                    finish(true);
                }
            });
        }else {
            // Same request shape as the fishing-ground branch, sent through the shop presenter
            // that was created when isBoss is false.
            shopPresenter.loadNearbyShops(claimType, shopId, this.phone, pendingImage.uploadFile, new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(BaseBean errResult) {
                    if (errResult != null) {
                        ToastUtils.showShort(errResult.errmsg);
                    }else {
                        ToastUtils.showShort("");
                    }
                }

                @Override
                public void onSuccessful(BaseBean result) {
                    if (TextUtils.isEmpty(result.errmsg)) {
                        ToastUtils.showShort("");
                    } else {
                        ToastUtils.showShort(result.errmsg);
                    }
                    finish(true);
                }
            });
        }
    }

    // 显示上传的图片
    private void showImagePreview(FileUploadPair pendingImage) {
        // The preview uses the same width and 0.6 ratio as the add-picture area, so swapping one
        // for the other keeps the layout steady.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIvImg.getLayoutParams();
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
        lp.width = width;
        lp.height = (int) (width * 0.6);
        mIvImg.setLayoutParams(lp);

        Glide.with(this).load(pendingImage.localFile).asBitmap().into(mIvImg);

        mIvDeleteImg.setVisibility(View.VISIBLE);
        mIvImg.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the add area's space, so the preview sits in the same slot; delete later
        // makes it VISIBLE again.
        mRlAddPic.setVisibility(View.INVISIBLE);
    }
}
