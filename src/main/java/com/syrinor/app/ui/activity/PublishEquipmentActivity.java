/*
 * Lets the user publish a new equipment listing or edit an existing one. The form collects title,
 * prices, description, category, phone, labels and pictures. On start, the activity reads the
 * intent. It then builds the picture grid and label list, and either fetches the listing from the
 * server (edit mode) or restores a draft saved in SharedPreferences. Publishing runs in a fixed
 * order: checkAndPublish validates the form, uploadImages resizes each picture into a temp cache
 * on an io thread and uploads it to OSS, and submitPublish sends the params from
 * buildPublishParams to addShop or editShop. The volatile flags uploadingImage and uploadFailed
 * link the OSS callbacks to the upload loop. onDestroy saves an unsent new listing as a draft.
 */
package com.syrinor.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.GoodsDetailBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.SelectablePath;
import com.syrinor.app.entity.dynamic.PostDraft;
import com.syrinor.app.mvp.PublishEquipmentPresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.ui.adapter.PublishLabelAdapter;
import com.syrinor.app.ui.adapter.PublishPicAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.view.JJFlowLayout;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.MimeType;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter is supplied by createPresenter; all form state lives in the fields below and the two
 * adapters.
 */
public class PublishEquipmentActivity extends MVPbaseActivity<PublishEquipmentPresenter> {

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.tv_choose_classify)
    TextView mTvChooseClassify;
    @BindView(R.id.et_goods_title)
    EditText mEtGoodsTitle;
    @BindView(R.id.et_price_src)
    EditText mEtGoodsSrcPrice;
    @BindView(R.id.et_price_present)
    EditText mEtGoodsPrice;
    @BindView(R.id.et_goods_desc)
    EditText mEtGoodsDesc;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.recycle_tag)
    RecyclerView mRecycleTag;
    @BindView(R.id.recycle_picture)
    RecyclerView mRecyclePicture;
    /**
     * Request codes told apart in onActivityResult: camera capture, Matisse gallery pick and
     * category selection.
     */
    private static final int REQUEST_CODE_CAMERA = 10;
    private static final int REQUEST_CODE_PICK_IMAGE = 11;
    private static final int REQUEST_CODE_CLASSIFY = 12;
    private Uri cameraUri;
    private File cameraFile;
    /**
     * Working values for the most recently added image; ossKey is overwritten for every camera or
     * gallery image, and each pair keeps its own copy.
     */
    private String localPhotoPath, ossKey;
    /**
     * Index into picAdapter's data whose uploadFile is sent as home_photo; starts at 0 (the first
     * picture) and changes only when a picture is tapped.
     */
    private int mainPicIndex;
    /**
     * Set true just before an OSS upload starts and cleared by the OSS callback, while the io
     * worker in uploadImages polls it; volatile so those threads see each other's writes.
     */
    private volatile boolean uploadingImage;
    /**
     * Once true, every remaining item in the current upload loop returns early, so submitPublish
     * is not reached; reset at the start of each uploadImages call.
     */
    private volatile boolean uploadFailed;
    /**
     * Stays 0 until a category is chosen, restored from a draft or loaded in edit mode;
     * checkAndPublish rejects values <= 0.
     */
    private int categoryId;
    private String shopId;
    /**
     * editMode comes from the "edit" extra and switches between addShop/editShop. published
     * decides whether onDestroy posts the "edit" refresh event.
     */
    private boolean editMode, published;
    /**
     * Read by the back-key handler of the upload dialog, and cleared whenever the submit request
     * returns.
     */
    boolean submitting;
    /**
     * photoCount holds the number of server photos loaded in edit mode. uploadedCount counts items
     * whose upload finished, and also serves as the index of the current item in the upload loop.
     */
    private int photoCount, uploadedCount;
    private LoadingDialog progressDialog;
    private PublishPicAdapter picAdapter;
    private PublishLabelAdapter labelAdapter;
    /**
     * Raw draft JSON read at start; when non-empty, a successful publish clears the saved draft.
     */
    private String savedDraftJson;
    /**
     * Set only after a successful submit, so onDestroy stops writing the form back as a draft.
     */
    private boolean submitted;
    private JJFlowLayout flowLayout;
    private List<String> labels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_equipment;
    }

    @Override
    protected void loadData() {
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        // Successful loads pass the shop part of the response to fillFromDetail. On error the form
        // is simply left empty.
        ResultObserver<GoodsDetailBean> observer = new ResultObserver<GoodsDetailBean>() {
            @Override
            public void loadSucessful(GoodsDetailBean bean) {
                fillFromDetail(bean.getShop());
            }

            @Override
            public void loadError(GoodsDetailBean bean) {
            }
        };
        // Tied to DESTROY so a late response never touches views of a finished activity; network
        // runs on io, results come back on the main thread.
        RetrofitClient.getService().getShopDetail(shopId)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    private void initIntent() {
        // A missing "shopid" leaves shopId null, which is only used in edit mode.
        shopId = getIntent().getStringExtra("shopid");
        editMode = getIntent().getBooleanExtra("edit", false);
    }

    /**
     * Event key that makes the EventBus handler scroll the form to its bottom.
     */
    public static final String TO_BOTTOM = "to_bottom";

    /**
     * Starts the screen with no extras, so it always opens in new-listing mode.
     */
    public static void showActivity(final Context context) {
        context.startActivity(new Intent(context, PublishEquipmentActivity.class));
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).smoothEntry();
        }
    }

    /**
     * POSTING runs on the poster's thread, so fullScroll is only correct when the event is posted
     * from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void EventBus(KeyValueHolder holder) {
        if (TO_BOTTOM.equals(holder.mStr)) {
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }
    /**
     * Builds a one-off Volley queue per call and stops it once a response or error arrives. The
     * callback receives the parsed JSONObject, or null on a network error or unparsable body.
     */
    public void PostJSONByVolley(final String url, final JsonCallback jsonCallback) {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonCallback.execute(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    jsonCallback.execute(null);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                jsonCallback.execute(null);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // User-Agent is the app version name followed by the agent string from AppUtils2,
                // e.g. "SyriNorApp/2.1 <agent>".
                String uaValue = "SyriNorApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent();
                map.put("User-Agent", uaValue);
                return map;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Joins every picture's uploadFile key with commas, e.g. keys a, b, c give
                // "a,b,c"; the index counter only marks the first element.
                List<FileUploadPair> data = picAdapter.getData();
                String photolist = "";
                int picCount = data.size();
                if (data != null && picCount > 0) {
                    int index = 0;
                    for (FileUploadPair pair : data) {
                        if (index == 0) {
                            photolist += pair.uploadFile;
                            index++;
                        } else {
                            photolist += "," + pair.uploadFile;
                        }
                    }
                }

                String content = mEtGoodsDesc.getText().toString().trim();
                String title = mEtGoodsTitle.getText().toString().trim();
                String cash = mEtGoodsPrice.getText().toString().trim();
                String origCash = mEtGoodsSrcPrice.getText().toString().trim();

                // Requires mainPicIndex to point inside the picture list, since get throws
                // IndexOutOfBoundsException otherwise.
                String pickMainPic = data.get(mainPicIndex).uploadFile;
                LogUtils.e("mainpic:" + pickMainPic);
                Map<String, String> params = new HashMap<>();
                // Unlike buildPublishParams, this set carries a model flag and auth token and
                // omits tel.
                params.put("model", editMode ? "edit" : "add");
                params.put("auth_token", AppUtils2.getAuthKey());
                params.put("title", ApiUrls.urlEncode(title));
                params.put("content", ApiUrls.urlEncode(content));
                params.put("cid", String.valueOf(categoryId));
                params.put("photolist", photolist);
                params.put("home_photo", pickMainPic);
                params.put("price", cash);
                params.put("orig_price", origCash);
                params.put("labels", joinLabels(labelAdapter.getData()));
                if (editMode) {
                    params.put("shop_id", shopId);
                }
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * 删除临时图片
     *
     * @param pathList
     */
    public void delTempLocalPhoto(List<FileUploadPair> pathList) {
        if (pathList != null && pathList.size() > 0) {
            for (FileUploadPair pair : pathList) {
                File file = new File(pair.localFile);
                file.delete();
            }
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("发布装备");
        mRightTv.setText("发布");
    }

    @Override
    protected void initView() {
        // Order matters: initIntent must set editMode before initLabelList reads it, and
        // initPicList must create picAdapter before fillFromDetail or restoreDraft add pictures to
        // it.
        initIntent();
        initPicList();
        initLabelList();
        // Registration is paired with unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category result is only read when resultCode is not RESULT_OK. parseInt throws
        // NumberFormatException if "cid" is missing or not numeric.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CODE_CLASSIFY) {//选择分类
                if (data == null) {
                    return;
                }
                categoryId = Integer.parseInt(data.getStringExtra("cid"));
                mTvChooseClassify.setText(data.getStringExtra("title"));
            }
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // cameraFile is set by openCamera; if the camera app wrote nothing there, the user is
            // asked to retry.
            if (cameraFile == null || !cameraFile.exists()) {
                ToastUtils.showShort("获取照片失败，请重试");
                return;
            }

            localPhotoPath = cameraFile.getAbsolutePath();
            SelectablePath path = new SelectablePath();
            path.setChecked(true);
            path.setOriginalPath(localPhotoPath);
            // OSS key uses the timestamp alone, e.g. "shop/img/<ts>.jpg"; the "shop/img" prefix is
            // what edit mode later uses to recognise server pictures.
            ossKey = "shop/img/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
            FileUploadPair pair = new FileUploadPair(localPhotoPath, ossKey);
            picAdapter.addItem(pair);
            // Lets the gallery index the new photo in DCIM/Camera.
            AppUtils2.broadcastMediaScan(cameraFile);
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (data == null) {
                return;
            }
            // Counter appended to the timestamp so images picked together get distinct keys, e.g.
            // "<ts>1.jpg", "<ts>2.jpg".
            int index = 0;
            List<Uri> uriList = com.zhihu.matisse.Matisse.obtainResult(data);
            for (Uri uri : uriList) {
                String value = uri.toString();
                /** 已添加的图片跳过 **/
                if (picAdapter.getLocalFiles(picAdapter.getData()).contains(value)) {
                    continue;
                }
                index++;
                ossKey = "shop/img/" + OSSFileUtils.getCurrentTimestamp() + index + ".jpg";
                FileUploadPair pair = new FileUploadPair(value, ossKey);
                picAdapter.addItem(pair);
            }
        }
    }

    @OnClick({R.id.right_layout, R.id.tv_choose_classify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_layout:
                checkAndPublish();
                break;
            case R.id.tv_choose_classify:
                // The classify screen reports cid and title back through REQUEST_CODE_CLASSIFY.
                Intent intent = new Intent(activity, GoodsClassifyActvity.class);
                intent.putExtra("ISPUBLISH",true);
                startActivityForResult(intent, REQUEST_CODE_CLASSIFY);
                smoothEntry();
                break;
        }
    }

    @Override
    public void onDestroy() {
        /** 非修改模式暂存 **/
        if (!submitted && !editMode) {
            // Field values are captured even when empty, so a draft always overwrites the previous
            // one.
            String title = mEtGoodsTitle.getText().toString().trim();
            String content = mEtGoodsDesc.getText().toString().trim();
            String category = mTvChooseClassify.getText().toString().trim();
            String price = mEtGoodsPrice.getText().toString().trim();
            String srcPrice = mEtGoodsSrcPrice.getText().toString().trim();
            PostDraft draft = new PostDraft();
            draft.title = title;
            draft.content = content;
            draft.srcPrice = srcPrice;
            draft.price = price;

            // Labels, pictures and category go into the draft only when present, leaving the
            // draft's defaults otherwise.
            List<String> labelList = labelAdapter.getData();
            if (labelList != null && labelList.size() > 0) {
                draft.lable = labelList;
            }
            List<FileUploadPair> pathList = picAdapter.getData();
            if (pathList != null && pathList.size() > 0) {
                draft.pathList = pathList;
            }
            if (categoryId > 0) {
                draft.cid = categoryId;
                draft.cname = category;
            }
            String json = new Gson().toJson(draft);
            // Same prefs file and key that initLabelList reads the draft from on the next launch.
            SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").put("temp_publish_equipment", json);
            LogUtils.e(logTag, "TEMP_STORAGE_PUBLISH:" + json);
            if (pathList != null && pathList.size() > 0) {
                // Only the resized temp copies are removed; the draft keeps the original local
                // paths from picAdapter, which copyImagesToTemp never replaces.
                FileUtils.delete(new File(AppUtils2.getCacheDirPath(0, "goodstemp", AppUtils2.appContext)));
            }
        }
        // Lets listeners reload the listing after an edit.
        if (editMode && published) {/** 修改后通知刷新 **/
            org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValueHolder("edit"));
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showPhotoPopup() {
        // Bottom sheet with take-photo, pick-from-gallery and cancel actions, dimming the screen
        // behind it.
        EasyPopup easyPopup = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.4f)
                .setBackgroundDimEnable(true)
                .createPopup();
        easyPopup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View inflate = easyPopup.getContentView();
        TextView tvPhotoTake = inflate.findViewById(R.id.tv_photo_take);
        TextView tvPhotoLocal = inflate.findViewById(R.id.tv_photo_local);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);

        int height = inflate.getMeasuredHeight();
        // Anchored to the bottom of the scroll view and offset upward by the content's measured
        // height.
        easyPopup.showAtLocation(mScrollView, Gravity.BOTTOM, 0, -height);
        //拍照
        tvPhotoTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera opens only when every requested permission is granted; the popup
                // closes at once without waiting for the answer.
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    openCamera();
                                }
                            }
                        });
                easyPopup.dismiss();
            }
        });
        //相册
        tvPhotoLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    openGallery();
                                }
                            }
                        });
                easyPopup.dismiss();
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyPopup.dismiss();
            }
        });
    }

    private void openCamera() {
        // Photo goes to DCIM/Camera with a timestamp name; mkdir creates only the last directory
        // level, not missing parents.
        String timeStamp = DateUtils.getTimestampStr();
        String cameraDirectory = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String pictureName = timeStamp + ".png";
        cameraFile = new File(cameraDirectory, pictureName);
        if (!cameraFile.exists()) {
            cameraFile.getParentFile().mkdir();
        }
        // The camera app writes into this FileProvider URI, and onActivityResult then reads
        // cameraFile directly.
        cameraUri = AppUtils2.getFileProviderUri(this, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void openGallery() {
        // Up to 9 images per pick, returned as content URIs through REQUEST_CODE_PICK_IMAGE.
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    private void initLabelList() {
        // Horizontal label row; the "+" entry added first is a placeholder that joinLabels leaves
        // out of the labels parameter.
        mRecycleTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new PublishLabelAdapter(R.layout.item_label_dele);
        mRecycleTag.setAdapter(labelAdapter);
        labelAdapter.addLabel("+");
        // Edit mode loads the listing from the server and ignores any draft; new mode restores the
        // saved draft if one exists.
        if (editMode) {
            mRightTv.setText("修改");
            getNetData();
        } else {
            savedDraftJson = SPUtils.getInstance("SP_SAVE_PUBLISH_INFO")
                    .getString("temp_publish_equipment");
            if (!TextUtils.isEmpty(savedDraftJson)) {
                PostDraft post = new Gson().fromJson(savedDraftJson, PostDraft.class);
                restoreDraft(post);
            }
        }
    }

    private void initPicList() {
        // Three-column grid. The add-picture footer is sized to a third of the screen width minus
        // 10dp. For example, with 1080px and a density of 3, 360 − 30 = 330px square.
        mRecyclePicture.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        picAdapter = new PublishPicAdapter(R.layout.item_publish_picture_upload);
        mRecyclePicture.setAdapter(picAdapter);
        /** 添加图片按钮 ---脚布局**/
        View footer = LayoutInflater.from(this).inflate(R.layout.item_add_pic, null);
        LinearLayout llRoot = footer.findViewById(R.id.ll_root);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(10);
        layoutParams.height = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(10);
        llRoot.setLayoutParams(layoutParams);
        llRoot.setTranslationY(SizeUtils.dp2px(5));

        picAdapter.setFooterView(footer);
        // Makes the footer take a grid cell after the last picture instead of a full row.
        picAdapter.setFooterViewAsFlow(true);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPopup();
            }
        });

        // Tapping a picture makes it the home_photo and redraws every cell so the selection mark
        // moves.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mainPicIndex = position;
                picAdapter.setSelectedPosition(mainPicIndex);
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    private void submitPublish() {
        // Called from the upload loop only after every picture has been handled, so all keys in
        // photolist already exist on OSS.
        Map<String, String> publishParams = buildPublishParams();
        ResultObserver<BaseBean> resultObserver = new ResultObserver<BaseBean>() {
            @Override
            public void loadSucessful(BaseBean bean) {
                submitting = false;
                published = true;
                submitted = true;
                // Temp copies are deleted only after a successful submit.
                FileUtils.delete(new File(AppUtils2.getCacheDirPath(0, "goodstemp", AppUtils2.appContext)));
                ST(bean.errmsg);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                /** 发布成功清除发布信息 **/
                if (!TextUtils.isEmpty(savedDraftJson)) {
                    // Clears the draft only when one was loaded at start, so a fresh listing
                    // writes nothing here.
                    SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").put(AppConstants.TEMP_STORAGE_PUBLISH_GOODS_KEY, "");
                }

                finish(true);
            }

            @Override
            public void loadError(BaseBean bean) {
                submitting = false;
                published = true;
                AppUtils2.getInstance().showResultToast(bean);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        // editShop is used in edit mode, matching the shop_id that buildPublishParams adds.
        if (editMode) {
            RetrofitClient.getService().editShop(publishParams)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(resultObserver);
        } else {
            RetrofitClient.getService().addShop(publishParams)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(resultObserver);
        }
    }

    @SuppressLint("CheckResult")
    private void uploadImages() {
        // Counters are reset so a retried publish starts from the first picture again.
        uploadedCount = 0;
        uploadFailed = false;
        progressDialog = LoadingDialog.show(activity, getString(R.string.upload_per));

        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                // With no network the screen closes at once. Otherwise, if no upload is running it
                // dismisses the dialog and finishes, and while uploading it finishes only when
                // submitting is false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!NetworkUtils.isConnected()) {
                        finish();
                    }
                    if (!uploadingImage) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        finish();
                    } else {
                        if (!submitting) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            finish();
                        } else {
                            ST("正在上传图片");

                        }
                    }
                }
                // The back key, and any key event with action UP or DOWN, is consumed only while
                // an upload is in progress.
                return (keyCode == KeyEvent.KEYCODE_BACK ||
                        event.getAction() == KeyEvent.ACTION_UP
                        || event.getAction() == KeyEvent.ACTION_DOWN)
                        && uploadingImage;
            }
        });


        progressDialog.show();

        /** 将图片复制到临时目录后逐张上传 **/
        Observable.create(new ObservableOnSubscribe<List<FileUploadPair>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<FileUploadPair>> emitter) throws Exception {
                // Copying and resizing run on an io thread. A null result (offline) closes the
                // dialog and completes without emitting, so nothing is uploaded.
                List<FileUploadPair> copyPath = copyImagesToTemp(picAdapter.getData());
                if (copyPath == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                    emitter.onComplete();
                    return;
                }
                emitter.onNext(copyPath);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<List<FileUploadPair>>() {
                    @Override
                    public void accept(@NonNull final List<FileUploadPair> copyPaths) throws Exception {
                        // observeOn delivers items one at a time on a single io worker, and each
                        // item blocks in the polling loop below, so pictures upload strictly one
                        // after another in list order.
                        Observable.fromIterable(copyPaths)
                                .observeOn(Schedulers.io())
                                .subscribe(new io.reactivex.functions.Consumer<FileUploadPair>() {
                                    @Override
                                    public void accept(@NonNull FileUploadPair copyPath) throws Exception {
                                        /** 修改时线上的图片不再上传 **/
                                        if (uploadFailed) {
                                            return;
                                        }
                                        // Total item count, used for the progress text and to
                                        // detect the last item.
                                        final int len = copyPaths.size();
                                        if (progressDialog != null) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Shows total/done, e.g. "3/0" before the first of
                                                    // three pictures finishes.
                                                    progressDialog.setMessage(len + "/" + uploadedCount);
                                                }
                                            });
                                        }
                                        // In edit mode, server pictures (paths containing
                                        // "shop/img") are not uploaded; uploadingImage stays
                                        // false, so the loop falls through and counts them at
                                        // once. uploadedCount equals this item's index because
                                        // items are counted in order.
                                        if (!editMode || !copyPaths.get(uploadedCount).localFile.contains("shop/img")) {/** 1.发布 2.修改且只传本地 **/
                                            uploadImage(copyPath);
                                        }
                                        // The counter advances only once OSS has reported back on
                                        // the item, so submitPublish runs after every upload has
                                        // finished. A failed or skipped upload, or leaving the
                                        // screen before OSS reports back, ends the loop without
                                        // submitting.
                                        while (uploadingImage && !isFinishing()) {
                                            SystemClock.sleep(500);
                                        }
                                        if (uploadFailed || uploadingImage) {
                                            return;
                                        }
                                        uploadedCount++;
                                        // For three pictures, the third successful item raises
                                        // uploadedCount to 3 and triggers the submit exactly once.
                                        if (uploadedCount == len) {//此时list处理完
                                            submitPublish();
                                        }

                                    }
                                });

                    }
                });

    }


    private void checkAndPublish() {

        // Fields are checked in this order; the first failure shows a toast and stops, so only one
        // message appears at a time.
        String title = mEtGoodsTitle.getText().toString().trim();
        String origCash = mEtGoodsSrcPrice.getText().toString().trim();
        String discountCash = mEtGoodsPrice.getText().toString().trim();
        String content = mEtGoodsDesc.getText().toString().trim();
        String tel = mEtPhone.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            ST("请填写装备名称");
            return;
        }

        if (TextUtils.isEmpty(origCash)) {
            ST("请填写原价");
            return;
        }


        if (TextUtils.isEmpty(discountCash)) {
            ST("请填写现价");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ST("请填写装备描述信息");
            return;
        }

        if (categoryId <= 0) {
            ST("请选择装备分类");
            return;
        }

        if (TextUtils.isEmpty(tel)) {
            ST("请填写联系电话");
            return;
        }

        // Accepts either a mobile number or a landline as defined by RegexUtils' simple patterns.
        if (!RegexUtils.isMobileSimple(tel) && !RegexUtils.isTel(tel)) {
            ST("请填写正确的联系电话");
            return;
        }
        /** 上传图片 **/
        if (picAdapter.getData().size() == 0) {
            ST("请上传装备图片");
            return;
        }
        // Every check has passed, so uploads, and then the submit, can start.
        uploadImages();

    }

    /**
     * Reads the current form and picture list. For new pictures photolist carries their OSS keys;
     * for server pictures in edit mode it carries the original strings loaded by fillFromDetail.
     * Title and content are URL-encoded, and prices and phone are sent as typed.
     */
    protected Map<String, String> buildPublishParams() {

        List<FileUploadPair> data = picAdapter.getData();
        String photolist = "";
        int picCount = data.size();
        if (data != null && picCount > 0) {
            int index = 0;
            for (FileUploadPair pair : data) {
                if (index == 0) {
                    photolist += pair.uploadFile;
                    index++;
                } else {
                    photolist += "," + pair.uploadFile;
                }
            }
        }

        String content = mEtGoodsDesc.getText().toString().trim();
        String title = mEtGoodsTitle.getText().toString().trim();
        String cash = mEtGoodsPrice.getText().toString().trim();
        String origCash = mEtGoodsSrcPrice.getText().toString().trim();
        String tel = mEtPhone.getText().toString().trim();

        String pickMainPic = data.get(mainPicIndex).uploadFile;
        LogUtils.e("mainpic:" + pickMainPic);
        Map<String, String> params = new HashMap<>();
        params.put("title", ApiUrls.urlEncode(title));
        params.put("content", ApiUrls.urlEncode(content));
        params.put("cid", String.valueOf(categoryId));
        params.put("photolist", photolist);
        params.put("home_photo", pickMainPic);
        params.put("price", cash);
        params.put("tel", tel);
        params.put("orig_price", origCash);
        params.put("labels", joinLabels(labelAdapter.getData()));
        // shop_id is only sent when editing, which is also when editShop is called instead of
        // addShop.
        if (editMode) {
            params.put("shop_id", shopId);
        }
        return params;
    }


    @Override
    protected PublishEquipmentPresenter createPresenter() {
        return new PublishEquipmentPresenter(this);
    }

    /**
     * Lowers the count by one when "+" is present and joins that many leading entries, so
     * ["a","b","+"] gives "a,b" and ["+"] gives "".
     */
    private String joinLabels(List<String> mLabels) {
        StringBuilder builder = new StringBuilder();
        int len = mLabels.size();
        if (mLabels.contains("+")) {
            len = len - 1;
        }

        for (int i = 0; i < len; i++) {
            if (i != len - 1) {
                builder.append(mLabels.get(i) + ",");
            } else {
                builder.append(mLabels.get(i));
            }
        }
        return builder.toString();
    }

    private void fillFromDetail(GoodsDetailBean.ShopDetail shop) {
        // Server labels are a comma-separated string, added one by one after the "+" placeholder.
        String labels = shop.getLabels();
        if (!TextUtils.isEmpty(labels)) {
            String[] labelsArr = labels.split(",");
            for (String s : labelsArr) {
                labelAdapter.addLabel(s);
            }
        }
        mEtGoodsTitle.setText(shop.getTitle());
        mEtGoodsDesc.setText(shop.getContent());
        mTvChooseClassify.setText(shop.getCname());
        // Setting categoryId here lets an unchanged edit pass the category check.
        categoryId = shop.getCid();
        mEtGoodsPrice.setText(shop.getPrice());
        mEtGoodsSrcPrice.setText(shop.getOrig_price());
        mEtPhone.setText(shop.getTel());

        List<String> photolist = shop.getPhotolist();
        // Each server photo becomes a pair with the same string as local and upload path, so no
        // new OSS key is generated for it.
        photoCount = photolist.size();
        for (String s : photolist) {
            FileUploadPair pair = new FileUploadPair(s, s);
            picAdapter.addItem(pair);
        }
    }

    private void restoreDraft(PostDraft snapDraft) {
        // A null draft, e.g. from JSON "null", leaves the form untouched.
        if (snapDraft == null) {
            return;
        }
        /** add label **/
        List<String> labelList = snapDraft.lable;
        if (labelList != null && labelList.size() > 0) {
            // Replaces the whole label list, including the "+" placeholder, with whatever the
            // draft stored.
            labelAdapter.setNewData(labelList);
        }

        mEtGoodsTitle.setText(snapDraft.title);
        mEtGoodsDesc.setText(snapDraft.content);
        mEtGoodsSrcPrice.setText(snapDraft.srcPrice);
        mEtGoodsPrice.setText(snapDraft.price);
        categoryId = snapDraft.cid;
        if (categoryId > 0) {
            mTvChooseClassify.setText(snapDraft.cname);
        }

        /** add pic **/
        List<FileUploadPair> pathList = snapDraft.pathList;
        if (pathList == null) {
            return;
        }
        // Restored pictures point at their original local files, which must still exist when the
        // user publishes.
        picAdapter.setNewData(pathList);
        int picLen = pathList.size();
        for (int i = 0; i < picLen; i++) {
            new SelectablePath(pathList.get(i).localFile, true);
        }
    }

    private List<FileUploadPair> copyImagesToTemp(final List<FileUploadPair> localMedias) {
        // Offline returns null, which makes uploadImages close its dialog and stop before any
        // copying.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_net_msg);
            return null;
        }
        List<FileUploadPair> copyPath = new ArrayList<>();
        // The goodstemp cache folder is emptied and recreated on every attempt, so only this run's
        // resized copies are in it.
        File tempFileDir = new File(AppUtils2.getCacheDirPath(0, "goodstemp", AppUtils2.appContext));
        try {
            FileUtils.delete(tempFileDir);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tempFileDir.mkdirs();
        }
        for (FileUploadPair path : localMedias) {
            try {
                String originalPath = path.localFile;
                // Server pictures in edit mode are passed through unchanged and keep their
                // existing key.
                if (editMode && originalPath.contains("shop/img")) {//线上图片不复制
                    copyPath.add(new FileUploadPair(originalPath, path.uploadFile));
                    continue;
                }
                // Each resized copy gets a timestamp name in the temp folder, while the pair keeps
                // its original OSS key, so the upload destination does not change.
                File tempFile = new File(tempFileDir, OSSFileUtils.getCurrentTimestamp() + ".jpg");
                String resizeTempPath = tempFile.getAbsolutePath();
                BitmapUtils.resizeAndSave(activity, originalPath, resizeTempPath);
                FileUploadPair newPath = new FileUploadPair(resizeTempPath, path.uploadFile);
                copyPath.add(newPath);
            } catch (Exception e) {
                // A picture that fails to resize is left out of the result, and the screen is
                // closed if the progress dialog was still showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    ST("找不到图片存储路径");
                    finish();
                }
                e.printStackTrace();
            }
        }
        return copyPath;
    }

    /**
     * Starts one asynchronous OSS upload and returns at once; the caller learns the outcome by
     * polling uploadingImage and uploadFailed.
     */
    private void uploadImage(FileUploadPair path) {
        // When offline this returns without uploading and marks the attempt failed, so
        // uploadImages stops without submitting.
        if (!NetworkUtils.isConnected()) {
            uploadFailed = true;
            ToastUtils.showShort(R.string.error_net_msg);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        List<FileUploadPair> photoPaths = picAdapter.getData();
        // An empty picture list shows a toast without setting any flag, so the caller counts the
        // item as done.
        if (photoPaths == null || photoPaths.size() == 0) {
            ST("相册上传失败");
            return;
        }
        // Must be set before the upload starts so the polling loop waits for the callback instead
        // of counting the item immediately.
        uploadingImage = true;
        String photoPath = path.localFile;
        String uniqueOssKey = path.uploadFile;
        // The OSS key passed here is the same key sent in photolist and home_photo.
        OSSFileUtils.getInstance(AppUtils2.appContext).uploadFile(photoPath, uniqueOssKey, new OSSFileUtils.UploadCallback() {
                    @Override
                    public void onMessage(String objectKey, String aliAccessUrl) {
                        /** 失败提示 !!! **/
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // onMessage is handled as the failure path: it closes the dialog and sets
                        // uploadFailed before clearing uploadingImage, so the loop sees the
                        // failure as soon as it stops waiting.
                        LogUtils.e("onFailureFileUpload:" + objectKey + "," + aliAccessUrl);
                        ST("照片上传失败");
                        uploadFailed = true;
                        uploadingImage = false;
                    }

                    @Override
                    public void onProgress2(String objectKey, int currentSize, int totalSize) {
                    }

                    @Override
                    public void onFinished(String objectKey) {
                        // Clearing the flag lets the waiting loop count this item and move to the
                        // next.
                        uploadingImage = false;
                    }
                }

        );
    }

}
