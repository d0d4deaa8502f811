/*
 * Runs the screen for creating a team: the user fills in a name, city, declaration and experience
 * value, and picks a logo by camera or gallery that is then cropped to a square. The create button
 * first checks every input, then shows a confirm dialog, then makes a preliminary request. Only on
 * its success is the logo compressed and uploaded, and only after the upload finishes is the team
 * form posted. Fields hold state shared across these steps: photoFile and photoUri from capture
 * through crop, cityId and provinceId from the picker, and logoObjectKey from crop to both upload
 * and form.
 */
package com.syrinor.app.ui.activity.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CityBean;
import com.syrinor.app.entity.DistrictBean;
import com.syrinor.app.entity.ProvinceBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.citypicker.CityConfig;
import com.syrinor.app.view.citypicker.CityPicker;
import com.syrinor.app.view.citypicker.CityPickerCallback;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.UUID;

public class TeamCreatActivity extends MVPbaseActivity  {
    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and crop results apart.
     */
    private static final int REQUEST_PICK = 10;
    private static final int REQUEST_CAPTURE = 11;
    private static final int REQUEST_CROP = 12;
    private FishingApi teamPresenter;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    @BindView(R.id.iv_team_logo)
    ImageView mIvTeamLogo;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_declaration)
    EditText mEtDeclaration;
    @BindView(R.id.et_exper_value)
    EditText mEtExperValue;

    @BindView(R.id.fl_city)
    FrameLayout mFlCity;

    /** 监听是否有上传标记 */
    private boolean logoSelected;

    private CityPicker cityPicker;
    /**
     * Shared target of capture and crop: the camera writes into it, and the crop screen writes its
     * output back into it.
     */
    private Uri photoUri;
    private File photoFile;

    private String logoPath;

    private String cityId, provinceId;

    private String teamName;
    private String cityName;
    private String declaration;
    private String experValue;
    /**
     * Storage key for the uploaded logo, built in handleCropResult and reused by both uploadImage
     * and createTeam, so the posted form refers to the uploaded file.
     */
    private String logoObjectKey;

    private LoadingDialog loadingDialog;

    private LoadingDialog createDialog;
    private boolean isCreating;


    @Override
    protected void initTitleBar() {
        mTitle.setText("");
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {finish(true);}
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        initCityPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared before the result code is checked, so a cancelled pick or crop also drops an
        // earlier logo.
        logoSelected = false;
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK:
                if (data == null) {
                    return;
                }
                List<Uri> selectUris = Matisse.obtainResult(data);
                if (selectUris == null || selectUris.size() == 0) {
                    return;
                }

                // Only the first selected image is used, matching the single-selection limit set
                // in pickPhoto.
                logoPath = AppUtils2.getPathFromUri(activity, selectUris.get(0));
                // Without an earlier capture there is no output file yet, so a timestamp-named one
                // is made for the crop to write into. Otherwise photoFile from the last capture is
                // reused.
                if (photoUri == null) {
                    String date = DateUtils.getTimestampStr();
                    String basePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                    String fileName = date + ".png";
                    photoFile = new File(basePath, fileName);
                    if (!photoFile.exists()) {
                        photoFile.getParentFile().mkdir();
                    }
                }
                // The picked image goes straight to the crop step and returns here, so
                // handleCropResult does not run for the gallery result itself.
                photoUri = Uri.fromFile(photoFile);
                startPhotoZoom(selectUris.get(0));
                return;
            case REQUEST_CAPTURE:
                // The camera gives back no path, so the file passed to it in takePhoto is checked
                // instead. If it exists, its content is cropped in place.
                if (photoFile != null && photoFile.exists()) {
                    logoPath = photoFile.getAbsolutePath();
                    startPhotoZoom(photoUri);
                } else {
                    ToastUtils.showShort("");
                }
                break;
            case REQUEST_CROP:
                break;
            default:
                return;
        }
        // Runs for the capture and crop cases; the capture case reaches here with the camera's own
        // result intent.
        handleCropResult(data);
    }

    @OnClick({R.id.fl_city, R.id.right_layout, R.id.ll_logo, R.id.stv_create_team})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_city:
                showCityPicker();
                break;
            case R.id.ll_logo:
                showPhotoPopup();
                break;
            case R.id.stv_create_team:
                if (validateInput()) {
                    showCreateConfirm();
                }
                break;
        }
    }

    /**
     * 图像裁剪
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks an external crop activity to write a square image into photoUri. For example, on a
        // 1080-pixel-wide screen, outputX and outputY are both 1080.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        int width = ScreenUtils.getScreenWidth();
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", width);
        intent.putExtra("return-data", false);// true:不返回uri，false：返回uri
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        if (uri.equals(photoUri)) intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // the camera's photo, through our provider
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Reads each field into the shared fields used later by createTeam, stopping at the first
     * failure with a toast. The experience value must lie in 500..10000 inclusive: 499 and 10001
     * fail, while 500 and 10000 pass.
     */
    private boolean validateInput() {
        teamName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(teamName)) {
            ToastUtils.showShort("");
            return false;
        }
        cityName = mTvCity.getText().toString().trim();
        if (TextUtils.isEmpty(cityName)) {
            ToastUtils.showShort("请选择您所在的城市");
            return false;
        }
        declaration = mEtDeclaration.getText().toString().trim();
        if (TextUtils.isEmpty(declaration)) {
            ToastUtils.showShort("");
            return false;
        }
        experValue = mEtExperValue.getText().toString().trim();
        if (TextUtils.isEmpty(experValue)) {
            ToastUtils.showShort("请输入经验值");
            return false;
        } else {
            int exper = Integer.parseInt(experValue);
            if (exper > 10000 || exper < 500) {
                ToastUtils.showShort("经验值限在500~10000之间");
                return false;
            }
        }

        if (!logoSelected) {
            ToastUtils.showShort("");
            return false;
        }
        return true;
    }

    /**
     * First step after confirmation. The logo upload, and through it the form post, starts only
     * when this request succeeds.
     */
    private void startCreateTeam() {
        teamPresenter.fetchDefaultSpot(new RequestContract.ResultCallback<BaseBean>() {
            @Override public void onFailed(BaseBean bean) {
                AppUtils2.getInstance().showResultToast(bean);
            }
            @Override public void onSuccessful(BaseBean bean) {
                uploadImage(logoPath, logoObjectKey);
            }
        });
    }

    private void showCityPicker() {
        cityPicker.showCityPicker();
    }

    /**
     * Final step, run after the logo upload finishes. On success it returns result code 3 to the
     * caller and closes the screen.
     */
    private void createTeam() {
        teamPresenter.postFormFields(teamName, declaration, logoObjectKey, provinceId, cityId, experValue,
                new RequestContract.ResultCallback<BaseBean>() {
                    @Override public void onFailed(BaseBean bean) {
                        AppUtils2.getInstance().showResultToast(bean);
                    }
                    @Override public void onSuccessful(BaseBean bean) {
                        ToastUtils.showShort(bean.errmsg);
                        LogUtils.e(logTag, "errmsg:" + bean.errmsg);
                        setResult(3);
                        finish(true);
                    }
                });
    }

    /**
     * Makes a timestamp-named file under the external DCIM/Camera folder. mkdir creates only the
     * last missing directory. The provider URI is handed to the camera as its output, and
     * REQUEST_CAPTURE later looks for the written file.
     */
    private void takePhoto() {
        String date = DateUtils.getTimestampStr();
        String basePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String fileName = date + ".png";
        photoFile = new File(basePath, fileName);
        if (!photoFile.exists()) {
            photoFile.getParentFile().mkdir();
        }

        photoUri = AppUtils2.getFileProviderUri(this, photoFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, REQUEST_CAPTURE);
    }

    /**
     * Lets the user choose one image from the gallery, shown through the Glide engine, and
     * delivers it under REQUEST_PICK.
     */
    private void pickPhoto() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .maxSelectable(1)
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
            .forResult(REQUEST_PICK);
    }

    /** 初始化区域选择器 */
    private void initCityPicker() {
        // Built once per activity. Only the city name is shown; the city and province ids are kept
        // as strings for the create request.
        if (cityPicker == null) {
            cityPicker = new CityPicker();
            cityPicker.init(this);
            CityConfig cityConfig = new CityConfig.CityConfigBuilder().setShowDistrict(true).setCityWheelType(CityConfig.WheelType.PRO_CITY).build();
            cityPicker.setConfig(cityConfig);
            cityPicker.setOnCityItemClickListener(new CityPickerCallback() {
                @Override public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    super.onSelected(province, city, district);
                    mTvCity.setText(city.getName());
                    cityId = String.valueOf(city.getId());
                    provinceId = String.valueOf(province.getId());
                    LogUtils.e(logTag, cityId + "," + provinceId);
                }
                @Override public void onCancel() {
                    super.onCancel();
                }
            });
        }
    }

    /** 创建战队确认 */
    private void showCreateConfirm() {
        // The dialog takes 95% of the screen width, for example 1026 pixels on a 1080-pixel-wide
        // screen. Its listener ignores which button was pressed and always starts creation.
        int dw = (int) (ScreenUtils.getScreenWidth() * 0.95f);
        DialogHelper.getInstance().showConfirmDialogWithButtons(this, "",
                "您正在创建战队，创建后将10000个人经验值作为战队的初始经验值。",
                "", "", dw, new DialogClickListener() {
                    @Override public void onClick(String which, String itemName) {
                        startCreateTeam();
                    }
                });
    }

    /**
     * Bottom popup with take-photo, choose-local and cancel options. Each option dismisses the
     * popup first, then requests the permissions it needs; if they are denied, nothing happens.
     */
    private void showPhotoPopup() {
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_popup_photo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        popup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);// 设置动画
        View contentView = popup.getContentView();
        TextView tvTake = (TextView) contentView.findViewById(R.id.tv_photo_take);
        TextView tvLocal = (TextView) contentView.findViewById(R.id.tv_photo_local);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        // The popup is shown at the bottom, offset by the negative of the content view's measured
        // height.
        int contentViewHeight = contentView.getMeasuredHeight();
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, -contentViewHeight);
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    takePhoto();
                                }
                            }
                        });
            }
        });
        tvLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    pickPhoto();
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

    @Override protected BasePresenter createPresenter() {
        // The request object is kept in teamPresenter for this screen's calls, and the base class
        // receives null as its presenter.
        teamPresenter = new FishingApi(this);
        return null;
    }

    private void handleCropResult(Intent data) {
        if (data == null) {
            return;
        }
        // Only a result with extras counts as a cropped logo. The crop wrote into photoFile, so
        // the logo path is taken from there rather than from the intent.
        Bundle extras = data.getExtras();
        if (extras != null) {
            logoSelected = true;
            logoPath = photoFile.getAbsolutePath();
            logoObjectKey = "team/logo/" + OSSFileUtils.getCurrentTimestamp() + ".png";

            Glide.with(activity)
                    .load(logoPath)
                    .override(150, 150)
                    .signature(new com.bumptech.glide.signature.StringSignature(UUID.randomUUID().toString()))
                    .into(mIvTeamLogo);
        }
    }

    /**
     * Returns early without a network connection. Otherwise it compresses the image to a new
     * timestamp-named JPEG and uploads that copy under objectKey. The one loading dialog is
     * created lazily and reused on later attempts.
     */
    private void uploadImage(String path, String objectKey) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.network_error));
            return;
        }
        String basePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String compressPath = basePath + DateUtils.getTimestampStr() + ".jpg";

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        loadingDialog.show();
        try {
            AppUtils2.compressImage(path, compressPath);
            OSSFileUtils.getInstance(activity).uploadFile(compressPath, objectKey, new OSSFileUtils.UploadCallback() {
                @Override public void onProgress2(String fileName, int currentSize, int totalSize) {}
                // Any message from the uploader is treated as a failure: a toast is shown and the
                // team is not created.
                @Override public void onMessage(String type, String message) {
                    ToastUtils.showShort("图片上传失败.");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                @Override public void onFinished(String result) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    LogUtils.e(logTag, "onSuccessFileUpload:" + Thread.currentThread().getName());
                    // The uploader's callback thread is logged just above; createTeam is posted to
                    // the UI thread because it touches UI and finishes the activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            createTeam();
                        }
                    });
                }
            });
        } catch (FileNotFoundException e) {
            // A missing source file ends the attempt with the dialog dismissed and no toast shown.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    @Override protected int getLayoutId() {
        return  R.layout.activity_create_team;
    }

}
