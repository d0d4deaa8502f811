/*
 * Collects the remaining sign-up details (avatar, name, sex, birthday and city) for a phone
 * registration whose phone, password and code arrive as intent extras. An avatar goes from camera
 * or gallery through a square crop to an OSS upload, whose progress and result reach the UI
 * through uploadHandler; the upload's object key in remotePath is later sent as the head image. A
 * location fix and the city picker both fill the city field and its ids. Registering sends one
 * request, then loads init info, then logs into the IM client, and finishes the screen once that
 * login answers. The flags uploading, headUploaded and registering coordinate these asynchronous
 * steps.
 */
package com.syrinor.app.ui.activity.jj;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.CityBean;
import com.syrinor.app.entity.DistrictBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.ProvinceBean;
import com.syrinor.app.entity.db.HX.ChatDbHelper2;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.NoticeRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UserSession;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.citypicker.CityConfig;
import com.syrinor.app.view.citypicker.CityPicker;
import com.syrinor.app.view.citypicker.CityPickerCallback;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册时完善用户信息
 */
public class DetailInfoRegistActivity extends MVPbaseActivity implements View.OnClickListener,AMapLocationListener {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; they
     * only need to be distinct from each other.
     */
    private static final int REQUEST_PICK_IMAGE = 0x101;
    private static final int REQUEST_CAPTURE_IMAGE = 0x102;
    private static final int REQUEST_CROP_IMAGE = 0x103;
    private static final int REQUEST_RESERVED_A = 0x104;
    private static final int REQUEST_RESERVED_B = 0x105;
    private static final int REQUEST_RESERVED_C = 0x106;
    /**
     * Handled in onActivityResult, where the result carries a "cityname" string and a "cityid"
     * long.
     */
    private static final int REQUEST_CITY_PICK = 0x107;

    private EaseImageView headImage;
    private EditText nameEdit;
    private TextView birthdayText;
    private TextView cityText;
    Dialog datePickerDialog;
    private CityPicker cityPicker;

    private Button registButton;
    private TextView protocolText;
    /**
     * Shared by the upload progress dialog and the registration loading dialog; each new dialog
     * replaces the reference.
     */
    private LoadingDialog progressDialog;

    /**
     * FileProvider URI given to the camera as its output target; the crop step reads the captured
     * photo back from it.
     */
    private Uri photoUri;
    private NoticeRequest userInfoLoader;
    private AMapLocationClient locationClient;

    private LinearLayout sexLayout;
    private TextView maleText;
    private TextView femaleText;
    private boolean isMale = true;

    /**
     * Credentials from the previous screen, passed unchanged into the register URL.
     */
    private String phone;
    private String password;
    private String verifyCode;
    /**
     * Region ids sent with registration; the picker sets all three, while a location fix sets only
     * cityId.
     */
    private String provinceId,cityId,districtId;
    private String city;//用于定位成功的显示
    /**
     * When true, a finished registration also opens MainActivity before this screen closes.
     */
    private boolean isExitApp;
    /**
     * Path of the cropped JPEG that the crop app writes; it is used for the upload and the avatar
     * preview, and deleted in onDestroy.
     */
    private String localImagePath = "";
    private File cropFile;
    /**
     * Set only by a finished upload and cleared by a failed one; registration refuses to start
     * while it is false.
     */
    private boolean headUploaded;
    /**
     * OSS object key such as "head/<timestamp>.png", chosen in startUpload and sent as the head
     * image when registering.
     */
    private String remotePath;
    /**
     * True while an upload is in flight, which blocks opening the avatar popup again.
     */
    private boolean uploading;
    private boolean locationReady;
    /**
     * Set when the registration dialog opens and cleared if the user cancels it, so a late IM
     * login result is ignored instead of closing the screen.
     */
    private boolean registering;
    FileUploadPair fileUploadPair = new FileUploadPair();
    /**
     * what codes for uploadHandler, sent from the OSS callbacks in uploadFile.
     */
    private final int MSG_UPLOAD_OK = 0x55;
    private final int MSG_UPLOAD_FAIL = 0x56;
    private final int MSG_UPLOAD_PROGRESS = 0x57;
    /**
     * Date preselected in the birthday picker; the chosen value is only shown in birthdayText, not
     * stored here.
     */
    private String defaultBirthday = "1990-1-1";

    /**
     * Builds the request helper used to fetch init info after registration; this screen uses no
     * presenter, so null is returned.
     */
    @Override
    protected BasePresenter createPresenter() {
        userInfoLoader = new NoticeRequest(this);
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_info_regist;
    }



    /**
     * Hides the soft keyboard through the window token of the given view, and only when the input
     * method reports itself active.
     */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Reads the extras "phone", "pwd", "verifycode" and "isExitApp"; a missing isExitApp counts as
     * false.
     */
    private void initIntent() {
        Intent data = getIntent();
        phone = data.getStringExtra("phone");
        password = data.getStringExtra("pwd");
        verifyCode = data.getStringExtra("verifycode");
        isExitApp = data.getBooleanExtra("isExitApp", false);
    }

    /**
     * Starts a location request with this activity as listener; results arrive in
     * onLocationChanged, and the client is released in onDestroy.
     */
    private void initLocation() {
        // 初始化定位
        locationClient = LocationClientFactory.createLocationClient(activity,this);
        // 启动定位
        locationClient.startLocation();
    }

    private boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Binds the form views and routes their clicks to onClick; the back area in the title bar
     * closes the screen without registering.
     */
    @Override
    protected void initView() {
        headImage = (EaseImageView) findViewById(R.id.activity_detail_info_regist_headimg);
        nameEdit = (EditText) findViewById(R.id.activity_detail_info_regist_name);
        birthdayText = (TextView) findViewById(R.id.activity_detail_info_regist_birthday);
        cityText = (TextView) findViewById(R.id.activity_detail_info_regist_city);
        registButton = (Button) findViewById(R.id.activity_detail_info_regist_regist);
        protocolText = (TextView) findViewById(R.id.activity_detail_info_regist_protocol);
        sexLayout = (LinearLayout) findViewById(R.id.ll_regist_sex);
        maleText = (TextView) findViewById(R.id.ll_regist_sex_male);
        femaleText = (TextView) findViewById(R.id.ll_regist_sex_female);

        headImage.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        registButton.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        sexLayout.setOnClickListener(this);

        TextView textV = findViewById(R.id.title);
        textV.setText("注册信息");
        RelativeLayout backLayout = findViewById(R.id.left_layout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(true);
            }
        });
        // Built last because its selection callback writes into cityText, which must already be
        // bound.
        initCityPicker();
    }

    @Override
    protected void loadData() {
        initIntent();
        initLocation();
    }


    /**
     * Validates the form before anything is sent. The checks run in the order avatar, name,
     * birthday, city, and stop at the first failure with a toast. The name is trimmed first, so
     * only a line break inside it is rejected: "Li\nMing" fails, while "Li Ming\n" passes as "Li
     * Ming".
     */
    public void registePhone(Context context) {
        String name = nameEdit.getText().toString().trim();
        String city = cityText.getText().toString().trim();
        String birthday = birthdayText.getText().toString().trim();
        LogUtils.w(logTag, "手机注册,头像地址" + remotePath);
        if (!headUploaded) {
            Toast.makeText(context, "请上传头像", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isEmpty(name)) {
            Toast.makeText(context, "名字不能空", Toast.LENGTH_SHORT).show();
            return;
        }else if (name.contains("\n")) {
            ToastUtils.showShort("名字存在非法字符");
            return;
        }
        if (isEmpty(birthday)) {
            Toast.makeText(context, "生日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isEmpty(city)) {
            Toast.makeText(context, "城市不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sex is sent as the Chinese word for male or female chosen from isMale, and remotePath is
        // the uploaded avatar key.
        registePhone(context, phone, password, verifyCode, name, isMale ? "男" : "女", remotePath, birthday, provinceId, cityId, districtId);
    }

    /**
     * Sends the registration request. On errcode "200" it saves the returned user data and asks
     * for init info; whether that fetch succeeds or fails, it then logs into IM with the returned
     * uname, and the loading dialog stays up until that login answers. Any other errcode, a JSON
     * error or a null response dismisses the dialog and shows a toast.
     */
    public void registePhone(Context context,String phone, String pwd, String verifycode, String name, String sex, String headimg, String birthday,String province_id,String city_id,String district_id){
        showLoading();
        // All form values travel in the URL built by ApiUrls, and the request is sent with the
        // application context.
        String registPhone = ApiUrls.getInstance().getRegisterUrl(context, phone, pwd, verifycode, name, sex, headimg, birthday,province_id, city_id, district_id);
        ApiUrls.getInstance().sendRequest(App.app, registPhone, new JsonCallback() {
            @Override
            public void execute(JSONObject responseJson) {
                if (responseJson != null) {
                    LogUtils.json(responseJson.toString());
                    try {
                        // errcode is compared as text, so both a number 200 and the string "200"
                        // count as success.
                        String errcode = responseJson.get("errcode").toString();
                        if (errcode.equals("200")) {
                            String uname = responseJson.getString("uname");
                            ApiUrls.getInstance().saveUserInfo(context, responseJson);
                            //获取初始化信息
                            userInfoLoader.request(new RequestContract.ResultCallback(){
                                @Override
                                public void onSuccessful(Object data) {
                                    // Init info is stored before logging into IM; a failed fetch
                                    // skips only this store.
                                    InitInfoBean mInitInfoBean = (InitInfoBean) data;
                                    AppUtils2.saveInitInfo(mInitInfoBean.getData());
                                    //登陆环信
                                    loginIM(uname);
                                }

                                @Override
                                public void onFailed(Object data) {
                                    //登陆环信
                                    loginIM(uname);
                                }
                            });


                        } else {
                            progressDialog.dismiss();
                            ToastUtils.showShort(responseJson.get("errmsg").toString());
                        }
                    } catch (JSONException e) {
                        progressDialog.dismiss();
                        ToastUtils.showShort("手机注册失败" + e.toString());
                    }
                } else {
                    progressDialog.dismiss();
                    ToastUtils.showShort("手机注册失败:网络异常");
                }
            }
        });
    }

    /**
     * Repaints the two sex labels from the value before the flip. If female was chosen, male gets
     * the highlighted background, and the reverse; isMale is toggled only after painting.
     */
    private void toggleSex() {
        if (!isMale) {
            maleText.setTextColor(m_getColor(R.color.white ));
            maleText.setBackgroundDrawable(m_getDrawable(R.drawable.left_yellow));
            femaleText.setTextColor(m_getColor(R.color.theme_color));
            femaleText.setBackgroundDrawable(m_getDrawable(R.drawable.right_white));
        } else {
            maleText.setTextColor(m_getColor(R.color.theme_color));
            maleText.setBackgroundDrawable(m_getDrawable(R.drawable.left_white));
            femaleText.setTextColor(m_getColor(R.color.white));
            femaleText.setBackgroundDrawable(m_getDrawable(R.drawable.right_yellow));
        }
        isMale = !isMale;
    }

    /**
     * Closes the chat database and records uname in the session, then logs into the IM service
     * with the value from ApiUrls.getSalt as password.
     */
    private void loginIM(String uname) {
        ChatDbHelper2.getInstance().closeDB();
        UserSession.getInstance().setUserName(uname);
        EMClient.getInstance().login(uname, ApiUrls.getSalt(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Success and error lead to the same finish; the result is dropped only if the
                // loading dialog was cancelled.
                if(!registering) {
                    return;
                }
                finishRegistration();
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                if(!registering){
                    return;
                }
                finishRegistration();
            }
        });
    }

    /**
     * Loads the IM groups and conversations into memory, closes the loading dialog if the screen
     * is still alive, then leaves. MainActivity is opened only when the caller passed isExitApp.
     */
    private void finishRegistration() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isExitApp) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish(true);
    }


    /**
     * Starts the camera with a timestamp-named PNG under DCIM/Camera as output, kept in photoUri
     * for the crop step. If no camera app can be started, a toast is shown instead.
     */
    private void takePhoto() {
        String appTableName = DateUtils.getTimestampStr();
        String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + appTableName + ".png";
        photoUri = AppUtils2.getFileProviderUri(this, new File(path));
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } catch (Exception e) {
            ToastUtils.showShort("未调用到相机程序,请退出重试");
        }
    }

    /**
     * Opens the gallery picker for at most one image; the selection returns under
     * REQUEST_PICK_IMAGE.
     */
    private void pickPhoto() {
        //打开相册
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_IMAGE);
    }

    /**
     * On selection, stores the province, city and district ids and shows the names as
     * "province-city-district". It also persists the three ids with SPUtils under fixed keys.
     */
    private void initCityPicker() {
        cityPicker = new CityPicker();
        cityPicker.init(this);
        CityConfig cityConfig = new CityConfig.CityConfigBuilder().build();
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new CityPickerCallback() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                cityId = city.getId();
                provinceId = province.getId();
                districtId = district.getId();
                StringBuilder sBuilder = new StringBuilder();
                sBuilder.append(province.getName());
                sBuilder.append("-");
                sBuilder.append(city.getName());
                sBuilder.append("-");
                sBuilder.append(district.getName());
                cityText.setText(sBuilder.toString());
                SPUtils.getInstance().put("PROVICITY_ID", provinceId);
                SPUtils.getInstance().put("CITY_ID", cityId);
                SPUtils.getInstance().put("DISTRICT_ID", districtId);

            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }



    /**
     * Runs only for RESULT_OK. Camera and gallery results both go to the system crop action with a
     * 1:1 aspect: camera shots at 400x400 and gallery picks at 300x300, written as JPEG to a fresh
     * random path in localImagePath. The crop result then starts the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One crop intent is shared by both image cases below.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CITY_PICK: {
                    // A cityid of 0 or less, or a missing one, keeps the previous cityId while the
                    // name is still shown.
                    String city = data.getStringExtra("cityname");
                    long cityLong = data.getLongExtra("cityid", 0);
                    if (cityLong > 0) cityId = String.valueOf(cityLong);
                    cityText.setText(city);
                }
                break;
                case REQUEST_CAPTURE_IMAGE: {
                    //照相
                    intent.setDataAndType(photoUri, "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // the camera's photo, through our provider
                    intent.putExtra("crop", true);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 400);
                    intent.putExtra("outputY", 400);
                    // Each crop writes to a new file with an 8-character random name, replacing
                    // localImagePath.
                    localImagePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + AppUtils2.randomString(8) + ".jpg";
                    intent.putExtra("output", Uri.fromFile(new File(localImagePath)));
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                }
                break;
                case REQUEST_PICK_IMAGE:
                    if (data == null) {
                        return;
                    }
                    List<Uri> uris = Matisse.obtainResult(data);
                    // Nothing was picked, so the flow stops without cropping.
                    if (uris == null || uris.size() == 0) {
                        return;
                    }
                    // Only the first returned URI is cropped.
                    intent.setDataAndType(uris.get(0), "image/*");
                    intent.putExtra("crop", true);
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    localImagePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + AppUtils2.randomString(8) + ".jpg";
                    intent.putExtra("output", Uri.fromFile(new File(localImagePath)));
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                    break;
                case REQUEST_CROP_IMAGE:
                    // Whether the crop output file exists decides between starting the upload and
                    // showing an error.
                    cropFile = new File(localImagePath);
                    if (cropFile != null) {
                        if (cropFile.exists())
                            startUpload(localImagePath, cropMode);
                        else
                            Toast.makeText(this, getResources().getString(R.string.get_image_failed), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.get_image_failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The avatar cannot be changed mid-upload, which keeps localImagePath and remotePath
            // matching the running upload.
            case R.id.activity_detail_info_regist_headimg:
                //头像选择
                if (uploading) {
                    Toast.makeText(this, "头像正在上传中", Toast.LENGTH_SHORT).show();
                } else {
                    showAvatarPopup();
                }
                break;
            case R.id.ll_regist_sex:
                //性别选择
                toggleSex();
                break;
            case R.id.activity_detail_info_regist_birthday:
                //生日选择
                datePickerDialog = DialogHelper.getInstance().showTimePickerDialog(this, new DialogClickListener() {
                    @Override
                    public void onClick(String id, String name) {
                        birthdayText.setText(name);
                    }
                }, defaultBirthday);
                // Hides the keyboard left open by the name field while the date picker shows.
                HideKeyboard(birthdayText);

                break;
            case R.id.activity_detail_info_regist_city:
                //城市选择
                cityPicker.showCityPicker();
                break;
            case R.id.activity_detail_info_regist_protocol:
                //服务和隐私协议
                openProtocol();
                break;
            case R.id.activity_detail_info_regist_regist:
                //检查信息合法性，上传信息
                registePhone(this);
                break;
            default:
                break;
        }
    }

    private void openProtocol() {
        String url = "https://h5.app.example/ads/8.html";
        JJWebView.show(activity,url);
    }

    /**
     * Shows a bottom sheet with camera, gallery and cancel options over a half-dimmed background;
     * each option first dismisses the sheet.
     */
    private void showAvatarPopup() {
        EasyPopup mCirclePop = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setBackgroundDimEnable(true)
                .createPopup();
        mCirclePop.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View view = mCirclePop.getContentView();
        TextView photoTakeText = view.findViewById(R.id.tv_photo_take);
        TextView photoLocalText = view.findViewById(R.id.tv_photo_local);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        mCirclePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, -view.getMeasuredHeight());
        photoTakeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCirclePop.dismiss();
                // The camera path needs camera and storage permissions; if they are denied,
                // nothing happens.
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    takePhoto();
                                }
                            }
                        });
            }
        });
        photoLocalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCirclePop.dismiss();
                // The gallery path needs only storage permission; a denial also leaves the screen
                // unchanged.
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    pickPhoto();
                                }
                            }
                        });
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCirclePop.dismiss();
            }
        });


    }

    /**
     * Created while the activity is constructed on the main thread, so the OSS callbacks post here
     * and the UI work runs on the main looper. onDestroy clears pending messages and nulls it.
     */
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_FAIL:
                    Toast.makeText(getApplicationContext(), getString(R.string.dialog_upload_failed), Toast.LENGTH_SHORT).show();
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                    uploadIndex = uploadIndexBackup;
                    break;
                case MSG_UPLOAD_OK:
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                    ApiUrls.getInstance().getStaticImageUrl(remotePath);
                    // Shows the local cropped file, not the remote copy, scaled to 150x150 in the
                    // avatar view.
                    Glide.with(DetailInfoRegistActivity.this)
                            .load(localImagePath)
                            .override(150, 150)
                            .into(headImage);
                    Toast.makeText(getApplicationContext(), "头像上传成功", Toast.LENGTH_SHORT).show();
                    break;
                // arg1 and arg2 carry the sent size and the total size. For example, 512 of 2048
                // gives 25.0, shown as "25.00%"; a value under 1 loses its leading zero, as in
                // ".50%".
                case MSG_UPLOAD_PROGRESS:
                    if (progressDialog == null) {
                        return;
                    }
                    int done = msg.arg1;
                    int total = msg.arg2;
                    double percent = (double) done / (double) total * 100;   //比例转换为百分比
                    DecimalFormat df = new DecimalFormat("###.00");
                    String text = getString(R.string.uploading) + df.format(percent) + "%";
                    progressDialog.setMessage(text);
                    break;
            }
        }
    };

    /**
     * 上传本地图片到OSS，结果通过uploadHandler通知界面
     */
    private void uploadFile(String localPath, final String objectKey) {
        // The flag is set before the call so a second upload cannot start from the avatar click;
        // the callbacks below reach the UI only through uploadHandler.
        uploading = true;
        OSSFileUtils.getInstance(getApplicationContext()).uploadFile(localPath, objectKey, new OSSFileUtils.UploadCallback() {
            //处理上传完成回调结果
            @Override
            public void onFinished(String path) {
                // Completion marks the avatar as uploaded, which lets registePhone proceed.
                uploading = false;
                headUploaded = true;
                Handler handler = uploadHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_UPLOAD_OK);
                }
            }

            @Override
            public void onProgress2(String path, int currentSize, int totalSize) {
                Message msg = new Message();
                msg.arg1 = currentSize;
                msg.arg2 = totalSize;
                msg.what = MSG_UPLOAD_PROGRESS;
                Handler handler = uploadHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }

            // Any message from the uploader is treated as failure, so the avatar must be uploaded
            // again before registering.
            @Override
            public void onMessage(String msg, String url) {
                uploading = false;
                headUploaded = false;
                Handler handler = uploadHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_UPLOAD_FAIL);
                }
            }
        });
    }

    /**
     * Passed as mode to startUpload, which stores it in uploadIndex; a failed upload restores
     * uploadIndex to uploadIndexBackup.
     */
    private int cropMode = 1;

    private int uploadIndexBackup = 0;
    private int uploadIndex = uploadIndexBackup;
    /**
     * Opens the upload progress dialog, picks a fresh object key ("head/" plus the current
     * timestamp plus ".png") and starts the upload. The same progressDialog field is later reused
     * for the registration dialog.
     */
    private void startUpload(String localPath, int mode) {
        this.uploadIndex = mode;
        this.progressDialog = LoadingDialog.show(DetailInfoRegistActivity.this,getString(R.string.upload_per));
        this.progressDialog.show();
        this.remotePath = "head/" + OSSFileUtils.getCurrentTimestamp() + ".png";
        uploadFile(localPath, remotePath);
    }


    /**
     * Marks registration as running and shows a dialog that outside touches cannot close.
     * Cancelling it clears registering, so the pending IM result will not close the screen.
     */
    private void showLoading() {
        registering = true;
        progressDialog = LoadingDialog.show(this, getString(R.string.Is_landing) );
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                registering = false;
            }
        });
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Deletes the cropped temp file, stops and releases the location client, and drops pending
     * upload messages. Nulling uploadHandler makes any later upload callback skip posting.
     */
    @Override
    public void onDestroy() {
        if (localImagePath != null) {
            File tmpFile = new File(localImagePath);
            tmpFile.delete();
        }
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
            locationClient = null;
        }
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
            uploadHandler = null;
        }
        super.onDestroy();

    }

    /**
     * Ignores fixes with no city. A trailing 市 is stripped for display, so 杭州市 becomes 杭州. cityId
     * becomes the first four adcode digits plus "00", so 330106 becomes 330100, and a code of four
     * characters or fewer gives "0". provinceId and districtId are left as they are, and a fix
     * that arrives after a manual pick replaces the shown city and cityId.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation.getCity()==null ){
            return;
        }
        if (aMapLocation.getCity().endsWith("市")) {
            city = aMapLocation.getCity().substring(0, (aMapLocation.getCity().length() - 1));
        } else {
            city = aMapLocation.getCity();
        }
        if(aMapLocation.getAdCode().length()>4) {
            cityId = aMapLocation.getAdCode().substring(0, 4) + "00";
        }else{
            cityId = "0";
        }
        cityText.setText(city);
    }
}
