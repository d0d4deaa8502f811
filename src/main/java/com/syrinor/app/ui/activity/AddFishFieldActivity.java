/*
 * Collects a fishing-ground listing on one form, uploads its pictures and optional video to object
 * storage, then saves the listing with the stored keys through FishingSpotRequest. Pickers,
 * camera, recorder and map screens are opened with startActivityForResult and their results are
 * written into fields and labels in onActivityResult. Pressing the title bar's right area runs
 * submit, which checks the form, joins the picture keys and shows a loading dialog before starting
 * the upload chain. Each finished upload posts a message to handler, which uploads the next
 * picture, then the video, then calls uploadFieldInfo. uploadQueue, uploadIndex, currentUpload and
 * uploading hold the chain's state between these callbacks.
 */
package com.syrinor.app.ui.activity;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.presenter.FishingSpotRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.ui.adapter.PublishVideoAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 *  发布渔场信息界面
 */
public class AddFishFieldActivity extends MVPbaseActivity {

    /**
     * Request codes: each is matched against the requestCode in onActivityResult, so every code
     * here must stay unique.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 10;
    private static final int REQUEST_PICK_IMAGES = 11;
    private static final int REQUEST_PICK_VIDEO = 22;
    private static final int REQUEST_RECORD_VIDEO = 23;
    private static final int REQUEST_FIELD_TYPE = 12;
    private static final int REQUEST_FIELD_CHARGE = 13;
    private static final int REQUEST_FISH_TYPE = 14;
    private static final int REQUEST_ALLOW_METHOD = 15;
    private static final int REQUEST_LOCATION = 16;
    private static final int REQUEST_SEARCH_FIELD = 17;
    /**
     * Holds the chosen pictures as local-path and storage-key pairs; submit requires at least
     * three and pickImages caps the total at nine.
     */
    private PublishPicAdapter picAdapter;
    private LoadingDialog progressDialog;
    /**
     * Set by takePhoto before the camera starts; the capture result reads it to find the written
     * file, so it must outlive the camera round trip.
     */
    private File photoFile;
    private Uri photoUri;
    /**
     * Last list returned by the fishing-method picker; allowMethodIds is rebuilt from it on each
     * new selection.
     */
    private List<InitInfoBean.InitData.FishingMethodItem> allowFishMethods;
    /**
     * Last list returned by the category picker; it is sent back to that picker under "key" when
     * it is opened again.
     */
    private List<InitInfoBean.InitData.FishCategory> fishCategories;
    private FishingSpotRequest fishingSpotRequest;
    /**
     * Scratch storage key, reassigned for every picture or video added; each FileUploadPair keeps
     * its own copy of the key.
     */
    private String ossKey;
    private String filePath;
    /**
     * True while a file upload is in flight; the loading dialog's back-key handler reads it to
     * decide whether leaving is allowed.
     */
    private boolean uploading;
    private PublishVideoAdapter videoAdapter;
    /**
     * Local path of the chosen or recorded video while it is being added; uploadFieldInfo later
     * overwrites it with the video's storage key, or an empty string when no video is chosen.
     */
    private String uploadPath;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.root)
    RelativeLayout mRootTitleBar;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.et_name)
    EditText mEtName;//渔场名称
    @BindView(R.id.et_feature)
    EditText mEtFeature;//渔场简介
    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;//渔场介绍
    @BindView(R.id.et_field_charge)
    TextView mEtFieldCharge;//收费方式
    @BindView(R.id.et_field_type)
    TextView mEtFieldType;//池塘类型
    @BindView(R.id.tv_location)
    TextView mTvLocation;//位置
    @BindView(R.id.tv_fish_type)
    TextView mEtFishType;//主要品种
    @BindView(R.id.et_phonenum)
    EditText mEtPhonenum;//联系方式
    @BindView(R.id.ll_allow_fish_method)
    LinearLayout mLlAllowFishMethod;//允许钓法
    @BindView(R.id.et_allow_fish_method)
    TextView mEtAllowFishMethod;
    @BindView(R.id.et_rule)
    EditText mEtRule;//过鱼规则


    //管理员
    @BindView(R.id.cb_boss)
    CheckBox mCbBoss;
    @BindView(R.id.cb_customer)
    CheckBox mCbCustomer;

    @BindView(R.id.et_area)
    EditText mEtArea;//面积
    @BindView(R.id.et_food)
    EditText mEtFood;//饲料
    @BindView(R.id.et_fishing_num)
    EditText mEtFishingNum;//钓位
    //是否允许还放
    @BindView(R.id.cb_back_fish_yes)
    CheckBox mCbBackFishYes;
    @BindView(R.id.cb_back_fish_no)
    CheckBox mCbBackFishNo;
    //是否允许夜钓
    @BindView(R.id.cb_night_fish_yes)
    CheckBox mCbNightFishYes;
    @BindView(R.id.cb_night_fish_no)
    CheckBox mCbNightFishNo;
    @BindView(R.id.et_water_quality)
    EditText mEtWaterQuality;//水质情况
    @BindView(R.id.et_water_deep)
    EditText mEtWaterDeep;//水深情况
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.recycle_picture)
    RecyclerView mRecyclePicture;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.recycle_video)
    RecyclerView mRecycleVideo;
    @BindView(R.id.ll_field_type)
    LinearLayout mLlFieldType;
    @BindView(R.id.ll_field_charge)
    LinearLayout mLlFieldCharge;
    @BindView(R.id.ll_fish_type)
    LinearLayout mLlFishType;

    /**
     * Comma-joined values of the chosen fish categories, built in onActivityResult and sent as is.
     */
    private String fishTypeIds;//钓场主要品种
    private String area;//面积
    private String fishingNum;//钓位
    private String waterDeep;//水深
    private String waterQuality;//水质
    private String food;//饲料
    /**
     * 1 when the "yes" box of its pair is checked at submit time, else 0; nightFishFlag and
     * bossType are derived the same way.
     */
    private int backFishFlag;//是否允许还放
    private int nightFishFlag;//是否允许夜钓
    private String allowFishMethodText;//允许钓法
    private String introduce;//渔场介绍
    private String fieldName;//名称
    private String feature;//简介
    private String extraInfo="";
    private String phoneNum;//联系方式
    private int bossType;//是否为场主
    private String locationName;//地址
    private String latitude;//纬度
    private String longitude;//经度
    private String rule;//过鱼规则
    /**
     * Chosen charge option; submit needs it non-null, its price decides whether a phone number is
     * required, and its id is sent with the listing.
     */
    private InitInfoBean.InitData.ChargeGroup.ChargeOption chargeBean;
    private InitInfoBean.InitData.FieldType fieldTypeBean;
    private String chargeText;
    /**
     * Comma-separated ids of the allowed fishing methods, cleared and rebuilt on each selection,
     * so two methods with ids 4 and 9 give "4,9".
     */
    private StringBuffer allowMethodIds=new StringBuffer();
    /**
     * Comma-joined storage keys of all pictures, rebuilt by each submit before the uploads start.
     */
    private StringBuffer picUrls=new StringBuffer();
    /**
     * Position in uploadQueue of the next picture to upload; submit resets it to 0 and each
     * finished upload raises it by one.
     */
    int uploadIndex;
    /**
     * File being uploaded now; the upload callback puts it into the message it posts.
     */
    FileUploadPair currentUpload;
    @Override
    protected void initTitleBar() {
        // The base setup runs first so the title views exist before their text and colour are set
        // here.
        super.initTitleBar();
        mTitle.setText("");
        mRightTv.setText("");
        mRootTitleBar.setBackgroundColor(Color.WHITE);
        // The right side of the title bar is the only way to call submit.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fish_field;
    }

    @Override
    protected void initView() {
        initPictureList();
        initVideoList();
        bindCheckBoxes1();
        bindCheckBoxes2();
        bindCheckBoxes();
        initLocationPicker();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }



    /**
     * Routes each returned result by request code into form fields and labels; only RESULT_OK
     * results are handled, so a cancelled picker leaves earlier choices untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_SEARCH_FIELD:
                if (data != null) {
                    String key = data.getStringExtra("key");
                    if(!TextUtils.isEmpty(key)){
                        mEtName.setText(key);
                    }
                }
                break;
            case REQUEST_FIELD_TYPE:
                // 池塘类型
                if (data != null) {
                    // The picker returns a serialized FieldType; its id is what uploadFieldInfo
                    // sends, and its value is only shown.
                    fieldTypeBean = (InitInfoBean.InitData.FieldType) data.getSerializableExtra("type");
                    mEtFieldType.setText(fieldTypeBean.getValue());
                }
                break;
            case REQUEST_FIELD_CHARGE:
                if (data != null) {
                    chargeBean = (InitInfoBean.InitData.ChargeGroup.ChargeOption) data.getSerializableExtra("type");
                    mEtFieldCharge.setText(chargeBean.getName());
                }
                break;
            case REQUEST_FISH_TYPE:
                if (data != null) {
                    // The values are joined with commas and no separator before the first, so
                    // categories with values 3 and 7 give "3,7", which is both stored and shown.
                    fishCategories= (List<InitInfoBean.InitData.FishCategory>) data.getSerializableExtra("type");
                    StringBuffer idsBuffer=new StringBuffer();
                    for (int i = 0; i <fishCategories.size() ; i++) {
                        if(i==0){
                            idsBuffer.append(fishCategories.get(i).getValue());
                        }else{
                            idsBuffer.append(",");
                            idsBuffer.append(fishCategories.get(i).getValue());
                        }

                    }
                    fishTypeIds=idsBuffer.toString();
                    mEtFishType.setText(idsBuffer.toString());

                }
                break;
            case REQUEST_ALLOW_METHOD:
                if (data != null) {
                    allowFishMethods = (List<InitInfoBean.InitData.FishingMethodItem>) data.getSerializableExtra("type");
                    StringBuffer valueBuffer=new StringBuffer();
                    // 重新选择时清空之前的钓法id
                    allowMethodIds.setLength(0);
                    // Ids and display values are built in step, so the n-th id in allowMethodIds
                    // belongs to the n-th name shown in the label.
                    for (int i = 0; i <allowFishMethods.size() ; i++) {
                        if(i==0){
                            allowMethodIds.append(allowFishMethods.get(i).getId());
                            valueBuffer.append(allowFishMethods.get(i).getValue());
                        }else{
                            valueBuffer.append(",");
                            valueBuffer.append(allowFishMethods.get(i).getValue());
                            allowMethodIds.append(",").append(allowFishMethods.get(i).getId());
                        }
                    }
                    mEtAllowFishMethod.setText(valueBuffer.toString());
                }
                break;
            case REQUEST_RECORD_VIDEO:
                if (data == null) {
                    return;
                }
                // The recorder returns the file to upload under "angel_video" and a cover bitmap
                // under "cover_img"; the picture-path extra is only kept in filePath.
                filePath = data.getStringExtra(AppConstants.EXTRA_PICTURE_PATH);
                uploadPath = data.getStringExtra("angel_video");
                Bitmap bitmap = data.getParcelableExtra("cover_img");
                LogUtils.e(logTag, "path: " + uploadPath);
                // The key is the folder prefix plus the current timestamp, so each recorded video
                // gets its own object key.
                ossKey = "fishing/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                FileUploadPair uploadFile = new FileUploadPair(uploadPath, ossKey);
                videoAdapter.setThumbBitmap(bitmap);
                videoAdapter.addData(uploadFile);
                // Hiding the add tile after a video is added keeps the video list to a single
                // entry; it is shown again only when the list empties.
                videoAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
                break;
            case REQUEST_PICK_VIDEO:
                if (data == null) {
                    return;
                }
                List<Uri> result = Matisse.obtainResult(data);
                if (result == null || result.size() == 0) {
                    return;
                }
                Uri uri = result.get(0);
                // On API 19 and later the document-aware resolver is used to turn the content Uri
                // into a file path; older versions read the data column directly.
                try {
                    if (Build.VERSION.SDK_INT >= 19) {
                        uploadPath = UriPathUtils.getPathFromUri(AppUtils2.appContext, uri);
                    } else {
                        uploadPath = UriPathUtils.getDataColumn(AppUtils2.appContext, uri, null, null);
                    }
                    String fileSize = FileUtils.getSize(uploadPath);
                    if (TextUtils.isEmpty(uploadPath)) {
                        ToastUtils.showShort("");
                        return;
                    } else {
                        // Takes the text after the last dot and lowercases it, so
                        // "/movies/clip.MP4" gives "mp4".
                        String substring = uploadPath.substring(uploadPath.lastIndexOf(".") + 1, uploadPath.length()).toLowerCase();
                        if (!"".equals(substring)) {
                            ToastUtils.showShort("");
                            return;
                        } else if (fileSize.contains("") || fileSize.contains("")) {
                            ToastUtils.showShort("\u8bf7\u9009\u62e9\u4e0d\u8d85\u8fc730MB\u7684\u89c6\u9891\u6587\u4ef6");
                            return;
                        } else if (fileSize.contains("")) {
                            double fileSizee = Double.parseDouble(fileSize.substring(0, fileSize.lastIndexOf("")));
                            if (fileSizee > 30) {
                                ToastUtils.showShort("\u8bf7\u9009\u62e9\u4e0d\u8d85\u8fc730MB\u7684\u89c6\u9891\u6587\u4ef6");
                                return;
                            }
                        }

                    }

                    // A frame taken from the video file becomes the thumbnail shown in the list.
                    Bitmap coverBitmap = AppUtils2.getVideoFrame(uploadPath);
                    videoAdapter.setThumbBitmap(coverBitmap);

                    ossKey = "fishing/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                    FileUploadPair uploadFile2 = new FileUploadPair(uploadPath, ossKey);
                    videoAdapter.addData(uploadFile2);
                    videoAdapter.getFooterLayout().setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    ToastUtils.showShort("\u4e0d\u80fd\u4e0a\u4f20\u6b64\u89c6\u9891");
                    LogUtils.e(logTag, e.toString());
                }
                break;
            case REQUEST_CAPTURE_IMAGE:
                // The camera writes to the Uri made from photoFile, so the result is accepted only
                // if that file now exists.
                if (photoFile != null && photoFile.exists()) {
                    filePath = photoFile.getAbsolutePath();
                    SelectablePath selectPath = new SelectablePath();
                    selectPath.setChecked(true);
                    selectPath.setOriginalPath(filePath);
                    // Picture keys end in ".jpg" after the timestamp, whatever format the local
                    // file has.
                    ossKey = "fishing/img/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    FileUploadPair uploadFile3 = new FileUploadPair(filePath, ossKey);
                    picAdapter.addItem(uploadFile3);
                    // Tells the media scanner about the new file so it shows up in the device
                    // gallery.
                    AppUtils2.broadcastMediaScan(photoFile);
                } else {
                    ToastUtils.showShort("");
                }
                break;

            case REQUEST_LOCATION:
                if (data != null) {
                    // Name and coordinates are kept as strings; they are passed back to the map
                    // screen when it is opened again.
                    locationName = data.getStringExtra("key");
                    latitude = data.getStringExtra("LATITUDE");
                    longitude = data.getStringExtra("LONGITUDE");
                    mTvLocation.setText(locationName);
                }
                break;

            case REQUEST_PICK_IMAGES:
                if (data == null) return;
                List<Uri> result2 = Matisse.obtainResult(data);// 图片地址结果集合
                if (result2 == null || result2.size() == 0) {
                    return;
                }
                // Counts only pictures really added in this pass; it is appended to the timestamp
                // so keys made within the same millisecond differ, e.g. timestamp T gives "T1.jpg"
                // and "T2.jpg".
                int index=0;
                for (Uri uri2 : result2) {
                    String path = AppUtils2.getPathFromUri(activity, uri2);
                    // The local paths already in the list are read again for each Uri, so a
                    // picture already chosen, or chosen twice in one pass, is added once.
                    List<String> datas = picAdapter.getLocalFiles(picAdapter.getData());
                    if(!datas.contains(path)){
                        index++;
                        ossKey = "fishing/img/"+ OSSFileUtils.getCurrentTimestamp() +index+ ".jpg";
                        FileUploadPair uploadFile4 = new FileUploadPair(path, ossKey);
                        picAdapter.addItem(uploadFile4);
                    }

                }
                break;
        }
    }


    /**
     * 按键点击事件
     * @param view 点击的view
     */
    @OnClick({2131298602, 2131297715, 2131297640, 2131297682, 2131297677, 2131297687, 2131297628})
    public void onClick(View view) {
        // One Intent is shared by all branches; each branch sets the target class and extras it
        // needs.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.stv_search_field://查找渔场名称是否已经存在

                intent.setClass(this, SearchFieldIsExistActivity.class);
                intent.putExtra("key",mEtName.getText().toString().trim());
                startActivityForResult(intent, REQUEST_SEARCH_FIELD);
                break;
            case R.id.ll_field_type:
                // 池塘类型
                intent.setClass(this, SelectFieldTypeActivity.class);
                startActivityForResult(intent, REQUEST_FIELD_TYPE);
                break;
            case R.id.ll_field_charge:
                intent.setClass(this, SelectFieldChargeActivity.class);
                startActivityForResult(intent, REQUEST_FIELD_CHARGE);
                break;
            case R.id.ll_fish_type:
                intent.setClass(this, SelectFishCategoryActivity.class);//选择品种
                // Passes the previously chosen categories, or null before any choice, under "key".
                intent.putExtra("key", (Serializable) fishCategories);
                startActivityForResult(intent, REQUEST_FISH_TYPE);

                break;
            case R.id.ll_allow_fish_method:
                intent.setClass(this, SelectAllowFishMethodActivity.class);
                startActivityForResult(intent, REQUEST_ALLOW_METHOD);
                break;
            case R.id.ll_location://位置

                // The permission request answers asynchronously, so this branch opens the map
                // screen and runs smoothEntry inside the callback and returns early rather than
                // falling through to the shared smoothEntry call below.
                mRxPermissions.request(AppConstants.PERMISSIONS_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent intent = new Intent();
                                    intent.setClass(activity, MapLocationPoiActivity.class);
                                    intent.putExtra("type", "showswearch");
                                    intent.putExtra("LATITUDE", latitude);
                                    intent.putExtra("LONGITUDE", longitude);
                                    intent.putExtra("key", locationName);
                                    startActivityForResult(intent, REQUEST_LOCATION);
                                    smoothEntry();
                                }
                            }
                        });

                return;
            default:
                break;
        }
        // Runs after every branch that breaks out of the switch, including the default branch.
        smoothEntry();
    }

    @Override
    public void onDestroy() {
        // Clearing pending messages and nulling handler stops upload callbacks from driving this
        // screen once it is destroyed; the upload callback checks for null before sending.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a bottom popup with take-photo, choose-from-gallery and cancel actions; each action
     * closes the popup before asking for permissions.
     */
    private void showPhotoPopup() {
        EasyPopup easyPopup = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true).setDimColor(Color.BLACK).setDimValue(0.5f).setBackgroundDimEnable(true).createPopup();
        easyPopup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View view = easyPopup.getContentView();
        final TextView tvPhoto = view.findViewById(R.id.tv_photo_take);
        final TextView tvLocal = view.findViewById(R.id.tv_photo_local);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // 相对于父控件的位置（例如正中央Gravity.CENTER，下面Gravity.BOTTOM等），可以设置偏移或无偏移
        easyPopup.showAtLocation(mRecyclePicture, Gravity.BOTTOM, 0, -view.getMeasuredHeight());
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                // The camera needs both camera and storage permission; takePhoto runs only if all
                // are granted.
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
        tvLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    pickImages();
                                }
                            }
                        });
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });
    }

    /**
     * Reuses the photo popup layout but hides its picture actions and shows the video ones,
     * offering record, choose from storage, or cancel.
     */
    private void showVideoPopup() {
        EasyPopup easyPopup = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true).setDimColor(Color.BLACK).setDimValue(0.5f).setBackgroundDimEnable(true).createPopup();
        easyPopup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View view = easyPopup.getContentView();
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout ll_pic_container = view.findViewById(R.id.ll_pic_container);
        LinearLayout ll_video_container = view.findViewById(R.id.ll_video_container);
        // 相对于父控件的位置（例如正中央Gravity.CENTER，下面Gravity.BOTTOM等），可以设置偏移或无偏移
        easyPopup.showAtLocation(mRecyclePicture, Gravity.BOTTOM, 0, -view.getMeasuredHeight());
        ll_pic_container.setVisibility(View.GONE);
        ll_video_container.setVisibility(View.VISIBLE);
        final TextView tvTakeRecord = view.findViewById(R.id.tv_video_take_record);
        final TextView tvLocal = view.findViewById(R.id.tv_video_take_local);
        tvLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is requested before the popup is dismissed; pickVideo runs
                // from the callback only when it is granted.
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    pickVideo();
                                }
                            }
                        });
                easyPopup.dismiss();
            }
        });
        tvTakeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_AUDIO_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // Opens the in-app recorder, whose result arrives under
                                    // REQUEST_RECORD_VIDEO.
                                    Intent cameraIntent = new Intent(activity, VideoRecoderActivity.class);
                                    cameraIntent.putExtra("type", 258);
                                    startActivityForResult(cameraIntent, REQUEST_RECORD_VIDEO);
                                    smoothEntry();
                                }
                            }
                        });
                easyPopup.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });
    }

    /**
     * Ties the two "release fish" boxes together: checking one unchecks the other and unchecking
     * one checks the other, so after any toggle exactly one of the pair is checked; setChecked to
     * an unchanged state fires no listener, so the calls do not loop.
     */
    private void bindCheckBoxes() {
        mCbBackFishYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbBackFishNo.setChecked(!isChecked);
            }
        });
        mCbBackFishNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbBackFishYes.setChecked(!isChecked);
            }
        });


    }

    /**
     * Applies the same either-or rule to the owner and customer boxes; submit reads only the owner
     * box.
     */
    private void bindCheckBoxes1() {
        mCbBoss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbCustomer.setChecked(!isChecked);
            }
        });
        mCbCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbBoss.setChecked(!isChecked);
            }
        });


    }

    /**
     * Applies the same either-or rule to the night-fishing boxes; submit reads only the "yes" box.
     */
    private void bindCheckBoxes2() {
        mCbNightFishYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbNightFishNo.setChecked(!isChecked);
            }
        });
        mCbNightFishNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbNightFishYes.setChecked(!isChecked);
            }
        });

    }

    /**
     * 提交
     */
    private void submit() {

        // The optional fields are read before any check, so they are stored even when a later
        // required field stops the submit.
        area = mEtArea.getText().toString().trim();
        fishingNum = mEtFishingNum.getText().toString().trim();
        waterDeep = mEtWaterDeep.getText().toString().trim();
        waterQuality = mEtWaterQuality.getText().toString().trim();
        food = mEtFood.getText().toString().trim();

        // Required fields are checked one by one in screen order; the first missing one shows a
        // toast and ends submit.
        fieldName = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(fieldName)) {
            ToastUtils.showShort("");
            return;
        }
        feature = mEtFeature.getText().toString().trim();
        if (TextUtils.isEmpty(feature)) {
            ToastUtils.showShort("");
            return;
        }
        chargeText = mEtFieldCharge.getText().toString().trim();
        // Both the label and the chosen bean are needed, because the bean's price and id are used
        // below.
        if (TextUtils.isEmpty(chargeText) || chargeBean == null) {
            ToastUtils.showShort("");
            return;
        }
        phoneNum = mEtPhonenum.getText().toString().trim();
        // An empty phone number is accepted only when the chosen charge option's price is exactly
        // the string "0".
        if (TextUtils.isEmpty(phoneNum)) {
            if(!"0".equals(chargeBean.getPrice())){
                ToastUtils.showShort("\u8bf7\u586b\u5199\u8054\u7cfb\u65b9\u5f0f");
                return;
            }

        } else {
            // When the keyword check finds no match, a number longer than 15 characters is
            // rejected.
            if (!AppUtils2.containsAnyKeyword(phoneNum, new String[]{",", ""})) {
                if (phoneNum.length() > 15) {
                    ToastUtils.showShort("\u8bf7\u7528\u9017\u53f7\u5206\u9694\u591a\u4e2a\u8054\u7cfb\u65b9\u5f0f");
                    return;
                }
            }
        }
        // The location is never typed; it is filled only from the map screen's result, so this
        // fails until a place has been picked.
        if (TextUtils.isEmpty(locationName)) {
            ToastUtils.showShort("");
            return;
        }
        rule = mEtRule.getText().toString().trim();
        if (TextUtils.isEmpty(rule)) {
            ToastUtils.showShort("");
            return;
        }
        String fishType = mEtFishType.getText().toString().trim();
        if(TextUtils.isEmpty(fishType)){
            ToastUtils.showShort("");
            return;
        }
        String fieldTypeStr = mEtFieldType.getText().toString().trim();
        if(TextUtils.isEmpty(fieldTypeStr)){
            ToastUtils.showShort("");
            return;
        }

        allowFishMethodText=mEtAllowFishMethod.getText().toString().trim();
        if (TextUtils.isEmpty(allowFishMethodText)) {
            ToastUtils.showShort("");
            return;
        }
        // Each checkbox pair is sent as one integer: 1 when the "yes" or owner box is checked,
        // else 0.
        bossType=mCbBoss.isChecked()?1:0;
        backFishFlag=mCbBackFishYes.isChecked()?1:0;
        nightFishFlag=mCbNightFishYes.isChecked()?1:0;
        introduce = mEtIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(introduce)) {
            ToastUtils.showShort("");
            return;
        }

        List<FileUploadPair> uploads = picAdapter.getData();
        // At least three pictures are required before anything is uploaded.
        if (uploads == null || uploads.size() < 3) {
            ToastUtils.showShort("");
            return;
        }
        // Clears keys left by an earlier submit so a retry does not append to them.
        if (picUrls.length() > 0) {
            picUrls.delete(0, picUrls.length());
        }
        // Joins the storage keys, not the local paths, so pictures with keys A, B and C give
        // "A,B,C".
        for (int i = 0, len = uploads.size(); i < len; i++) {
            if (i != 0) {
                picUrls.append(",");
            }
            picUrls.append(uploads.get(i).uploadFile);
        }

        // The dialog and its key listener are created once and reused by later submits.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.show(activity, "");
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // With no network the screen is closed at once; otherwise back closes it only
                    // when no upload is running, and during an upload it just shows a toast.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (!NetworkUtils.isConnected()) {
                            finish(true);
                        }
                        if (!uploading) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            finish(true);
                        } else {
                            ToastUtils.showShort("\u6b63\u5728\u4e0a\u4f20\u56fe\u7247");
                        }
                    }
                    // While uploading, returns true for back and for any key going down or up, so
                    // the dialog consumes those keys; when idle it returns false.
                    return (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.ACTION_UP || event.getAction() == KeyEvent.ACTION_DOWN) && uploading;
                }
            });
        }
        progressDialog.show();
        uploadQueue = null; // prepared again from the pictures as they are now: an earlier failed submit's are stale
        uploadIndex = 0;
        // A null argument starts the picture queue; the video is uploaded later by the handler
        // once every picture is done.
        uploadFile(null);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The photo is saved as "<timestamp>.png" in the camera folder on external storage.
        String timestampStr = DateUtils.getTimestampStr();
        String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String filename = timestampStr + ".png";
        photoFile = new File(path, filename);
        // Only the last folder level is created; if it already exists, mkdir simply returns false.
        if (!photoFile.exists())
            photoFile.getParentFile().mkdir();
        // A FileProvider Uri is handed to the camera app so it can write to this file, and the
        // result branch then checks photoFile directly.
        photoUri = AppUtils2.getFileProviderUri(this, photoFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(captureIntent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * 选择视频
     */
    private void pickVideo() {
        // Allows a single video and shows only video media.
        Matisse.from(this).choose(MimeType.ofVideo()).showSingleMediaType(true).maxSelectable(1).restrictOrientation(-1)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine()).forResult(REQUEST_PICK_VIDEO);
    }

    /**
     * 多选
     */
    private void pickImages() {
        // The limit is what is left of nine pictures, so with four already chosen the picker
        // allows five more.
        Matisse.from(this).choose(MimeType.ofImage()).countable(true).maxSelectable(9 - picAdapter.getData().size())
                .restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine()).forResult(REQUEST_PICK_IMAGES);
    }

    private void initPictureList() {
        // Three columns; the add tile is the adapter's footer and flows as the next grid cell
        // after the pictures.
        mRecyclePicture.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        picAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload);
        mRecyclePicture.setAdapter(picAdapter);
        View view = AppUtils2.createAddPhotoView();
        picAdapter.setFooterView(view);
        picAdapter.setFooterViewAsFlow(true);
        picAdapter.setHideMainLabel(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPopup();
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a picture marks it as selected and redraws the whole grid so the old
                // selection is cleared.
                picAdapter.setSelectedPosition(position);
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initVideoList() {
        // A horizontal list whose footer is the add-video tile; the tile is hidden while a video
        // is present.
        mRecycleVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new PublishVideoAdapter(R.layout.item_publish_video);
        mRecycleVideo.setAdapter(videoAdapter);
        View headerView = LayoutInflater.from(AppUtils2.appContext).inflate(R.layout.item_add_pic, null);
        LinearLayout ll_root = headerView.findViewById(R.id.ll_root);
        LinearLayout ll_add_photo = headerView.findViewById(R.id.ll_add_photo);
        ll_root.setTranslationX(SizeUtils.dp2px(5));
        ll_root.setTranslationY(SizeUtils.dp2px(5));
        ll_add_photo.setBackgroundResource(R.drawable.shape_corner_stgray);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //两个参数分别是宽和高
        // The tile is one third of the screen width less 10dp, so a 1080px screen at density 3
        // gives 360 − 30 = 330px square.
        lp.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(10);
        lp.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(10);
        ll_root.setLayoutParams(lp);
        videoAdapter.setFooterView(headerView);
        videoAdapter.setFooterViewAsFlow(true);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoPopup();
            }
        });
        // Any child click removes the first entry, which is the only one because the add tile
        // hides after one video.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                videoAdapter.remove(0);
                // Bringing back the add tile once the list is empty lets the user choose a new
                // video.
                if (videoAdapter.getData().size() == 0) {
                    videoAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends the whole listing after all uploads finish; it is reached only from handler, so
     * picUrls and the video key refer to uploaded objects.
     */
    private void uploadFieldInfo() {
        if (fishingSpotRequest == null) {
            // The request helper is created on first use and reused on later submits.
            fishingSpotRequest = new FishingSpotRequest(activity);
        }
        // After the upload chain the video's storage key, not its local path, is sent; without a
        // video the field is sent empty.
        if (videoAdapter.getData().size() > 0) {
            uploadPath = videoAdapter.getData().get(0).uploadFile;
        } else {
            uploadPath = "";
        }
        // The charge text is sent without its final character, so a three-character label is sent
        // as its first two.
        fishingSpotRequest.saveFishingSpot(fieldName, feature, extraInfo, phoneNum, latitude, longitude, locationName,
                fieldTypeBean.getId(), chargeBean.getId(), chargeText.substring(0, chargeText.length() - 1), rule,
                fishTypeIds, area, fishingNum,waterDeep, waterQuality, food, backFishFlag, bossType, nightFishFlag,
                allowMethodIds.toString(), introduce,picUrls.toString(),uploadPath, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean basebean) {
                        // On failure the dialog is closed and the error is shown, leaving the form
                        // filled so it can be submitted again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AppUtils2.showErrorToast(basebean);
                    }

                    @Override
                    public void onSuccessful(BaseBean basebean) {
                        // On success the server's message is shown, the dialog closes and the
                        // screen finishes.
                        ToastUtils.showShort(basebean.errmsg);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        finish(true);
                    }
                });
    }

    /**
     * Shows a confirm dialog when the view is built; its button asks for location permission and
     * opens the same map picker as the location row.
     */
    private void initLocationPicker() {
        DialogHelper.getInstance().showConfirmDialogFull(this, "", "", "",
                "", 0, false, new DialogClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(String text, String value) {

                        mRxPermissions.request(AppConstants.PERMISSIONS_LOCATION)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            Intent intent = new Intent();
                                            intent.setClass(activity, MapLocationPoiActivity.class);
                                            intent.putExtra("type", "showswearch");
                                            intent.putExtra("LATITUDE", latitude);
                                            intent.putExtra("LONGITUDE", longitude);
                                            intent.putExtra("key", locationName);
                                            startActivityForResult(intent, REQUEST_LOCATION);
                                            smoothEntry();
                                        }
                                    }
                                });
                    }
                });

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FileUploadPair pair = (FileUploadPair) msg.obj;
            switch (msg.what) {
                // What 1 means a picture finished and more remain; what 2 means the last picture
                // finished; what 3 means the video finished.
                case 1:
                    // 继续上传下一张图片
                    uploadFile(null);

                    break;
                case 2:
                    //图片上传完毕，上传视频
                    uploadIndex = 0;
                    List<FileUploadPair> videoData=videoAdapter.getData();
                    if (videoData.size() > 0) {
                        uploadFile(videoData.get(0));
                    } else {
                        uploadFieldInfo();
                    }
                    break;
                case 3:
                    uploadFieldInfo();
                    break;
            }

        }
    };


    /**
     * Pictures ready for upload; null means they must be prepared again, which submit forces
     * before each run.
     */
    List<FileUploadPair> uploadQueue = null;

    /**
     * Uploads one file and reports back through handler: a non-null argument uploads that file
     * (the video), and null uploads the queued picture at uploadIndex.
     */
    private void uploadFile(final FileUploadPair featurOption) {
        uploading = true;
        if (uploadQueue == null) {
            uploadQueue = AppUtils2.prepareUploadImages(activity, picAdapter.getData(), progressDialog, false);
        }
        if (uploadQueue == null) { // no network: the pictures were not prepared
            uploading = false;
            progressDialog.dismiss();
            return;
        }
        if (featurOption != null) {
            currentUpload = featurOption;
        } else {
            // When the index is past the queue's end, nothing is uploaded and no message is sent.
            if (uploadIndex > uploadQueue.size() - 1) {
                return;
            }
            currentUpload = uploadQueue.get(uploadIndex);
        }
        OSSFileUtils.getInstance(activity).uploadFile(currentUpload.localFile, currentUpload.uploadFile, new OSSFileUtils.UploadCallback() {
            @Override
            public void onFinished(String objectKey) {
                // The index advances on every finished upload, including the video's, which is
                // harmless because what 2 resets it to 0 before the video starts.
                uploadIndex++;
                uploading = false;
                Message message = new Message();
                message.obj = currentUpload;
                // The message code is chosen from the just-raised index: with three queued
                // pictures, finishing the third makes uploadIndex 3, which is past the last
                // position 2, so what is 2.
                if (featurOption != null) {
                    message.what = 3;
                } else if (uploadIndex > uploadQueue.size() - 1) {
                    message.what = 2;
                } else {
                    message.what = 1;
                }
                if (handler != null) handler.sendMessage(message); // null once the screen is gone
            }

            @Override
            public void onMessage(String message, String endPoint) {
                // This callback clears the flag and closes the dialog but posts no message, so the
                // chain stops here and a new submit starts it again.
                uploading = false;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onProgress2(final String objectKey, final int byteCount, final int totalSize) {
                // The dialog's message is set through runOnUiThread, so it is updated on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Turns bytes into a percentage: 512 of 2048 gives 0.25, then 25, shown as
                        // "25.00%"; a value below 1 such as 0.5 is shown as ".50" because the
                        // pattern has no required integer digit.
                        double value = (double) byteCount / (double) totalSize;
                        value = value * 100;
                        DecimalFormat df = new DecimalFormat("###.00");
                        String valStr = getString(R.string.uploading) + df.format(value) + "%";
                        progressDialog.setMessage(valStr);
                    }
                });
            }
        });
    }
}
