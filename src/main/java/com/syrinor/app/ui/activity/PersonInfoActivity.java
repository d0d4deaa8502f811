/*
 * Shows the signed-in user's profile from values cached in SPUtils and lets the user edit each
 * field in place. loadUserInfo fills the views at start. Each row click then opens an edit dialog,
 * a wheel or selection activity, the city picker or the photo popup. Edits come back through
 * onActivityResult, the dialog's OK handler or the picker callback, and each one is sent through
 * infoPresenter. Only on success are the view and its cached preference updated. A new avatar is
 * compressed, uploaded to OSS, saved as the headimg field and then copied into the chat user
 * record by regeditPersonalInfo. infoPresenter, goodFieldBuffer and cityPicker are shared state
 * that must exist before the edits that use them.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CityBean;
import com.syrinor.app.entity.CategoryItem2;
import com.syrinor.app.entity.DistrictBean;
import com.syrinor.app.entity.ProvinceBean;
import com.syrinor.app.entity.db.HX.UserDao;
import com.syrinor.app.entity.db.provicity.DbCityHelper;
import com.syrinor.app.mvp.ShopInfoPresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.ProfileRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.jj.SettingAboutMeActivity;
import com.syrinor.app.ui.adapter.PublishLabelAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UserSession;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.citypicker.CityConfig;
import com.syrinor.app.view.citypicker.CityPicker;
import com.syrinor.app.view.citypicker.CityPickerCallback;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 个人信息设置
 */
public class PersonInfoActivity extends MVPbaseActivity {

    /**
     * The annotated views below are filled by ButterKnife from the layout returned by getLayoutId,
     * so they are null until the binding has run.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.left_layout)
    RelativeLayout mBack;
    /**
     * Avatar view; loadUserInfo loads the cached headimage URL into it, and a successful upload
     * reloads it from the local compressed file.
     */
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    /**
     * Shows the comma-joined titles of the selected good-at categories, mirrored by
     * goodFieldBuffer.
     */
    @BindView(R.id.tv_good_field)
    TextView mTvGoodField;
    @BindView(R.id.tv_fish_age)
    TextView mTvFishAge;
    @BindView(R.id.tv_fish_times)
    TextView mTvFishTimes;
    @BindView(R.id.tv_fish_best)
    TextView mTvFishBest;
    @BindView(R.id.tv_fish_single)
    TextView mTvFishSingle;
    /**
     * Works as a click target: tapping it opens SettingAboutMeActivity, and the edited text comes
     * back under request code 123.
     */
    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;
    /**
     * Horizontal label list whose adapter always starts with a "+" entry added in initLabelList.
     */
    @BindView(R.id.recycle_label)
    RecyclerView mRecycleTag;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    /**
     * Anchor view for the photo popup shown at the bottom of the screen.
     */
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_weixin)
    TextView mTvWeixin;

    /**
     * FileProvider Uri for captureFile, handed to the camera app as EXTRA_OUTPUT so it can write
     * the photo there.
     */
    private Uri photoUri;
    /**
     * Cached introduction text read in loadUserInfo; when it is empty the text is fetched from the
     * server by loadIntroduce.
     */
    private String introduce;
    /**
     * Shown while an avatar is uploading and dismissed on upload failure, profile-update failure
     * or success.
     */
    private LoadingDialog loadingDialog;
    /**
     * Target file of the current camera capture; set in openCamera and read or deleted in the
     * REQUEST_CAMERA branch of onActivityResult.
     */
    private File captureFile;
    /**
     * Sends every profile field change on this screen; it is created in createPresenter, so any
     * edit made before that call would find it null.
     */
    private ProfileRequest infoPresenter;

    /**
     * Of these codes, REQUEST_SEX, REQUEST_AGE, REQUEST_FISH_AGE, REQUEST_GOOD_FIELD,
     * REQUEST_CAMERA and REQUEST_ALBUM each have a branch in onActivityResult; the about-me screen
     * returns under the literal 123.
     */
    private static final int REQUEST_SEX = 1;
    private static final int REQUEST_CODE_2 = 2;
    private static final int REQUEST_CODE_3 = 3;
    private static final int REQUEST_CODE_4 = 4;
    private static final int REQUEST_CODE_5 = 5;
    private static final int REQUEST_AGE = 6;
    private static final int REQUEST_FISH_AGE = 7;
    private static final int REQUEST_CODE_8 = 8;
    private static final int REQUEST_CODE_9 = 9;
    private static final int REQUEST_CODE_10 = 10;
    private static final int REQUEST_CODE_11 = 11;
    private static final int REQUEST_GOOD_FIELD = 12;
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_ALBUM = 101;
    private static final int REQUEST_NONE = 0;
    private PublishLabelAdapter labelAdapter;
    /**
     * Comma-separated label text from preferences; each part is added to labelAdapter in
     * loadUserInfo.
     */
    private String labels;
    private String cityName;
    /**
     * Held in a field so that the asynchronous success callback can show and cache the trimmed
     * value computed in onActivityResult.
     */
    private String fishAge;
    private Gson gson;
    /**
     * Comma-joined good-at titles; it is created in loadUserInfo and cleared and refilled in place
     * after a successful good-at update.
     */
    private StringBuffer goodFieldBuffer;
    /**
     * Created lazily by initCityPicker, which first runs 100 ms after initView, so the city row
     * needs it to have been built.
     */
    private CityPicker cityPicker;
    /**
     * These ids keep the last picked region; a null bean in saveCity leaves the earlier id in
     * place, so the update still sends all three ids.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    private String imageKey;

    /**
     * Builds a bottom popup with three actions, camera, album and cancel, over a dimmed background
     * at half opacity. Each action first dismisses the popup. The camera and album actions then
     * ask for a runtime permission through mRxPermissions and go on only when it is granted. A
     * denial ends the flow with no message.
     */
    private void showPhotoDialog() {
        final EasyPopup mCirclePop = new EasyPopup(this)
                .setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setBackgroundDimEnable(true)
                .createPopup();
        mCirclePop.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View mCircleView = mCirclePop.getContentView();
        final TextView tv_photo_take = (TextView) mCircleView.findViewById(R.id.tv_photo_take);
        final TextView tv_photo_local = (TextView) mCircleView.findViewById(R.id.tv_photo_local);
        final TextView tv_cancel = (TextView) mCircleView.findViewById(R.id.tv_cancel);
        mCirclePop.showAtLocation(mLlRoot, Gravity.BOTTOM, 0, -mCircleView.getMeasuredHeight());
        tv_photo_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCirclePop.dismiss();
                // The permission result comes back asynchronously, and openCamera runs only inside
                // the consumer when granted is true.
                mRxPermissions.request(AppConstants.PERMISSIONS_CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted)
                            openCamera();
                    }
                });
            }
        });

        tv_photo_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCirclePop.dismiss();
                // The album needs storage permission rather than camera permission; the same
                // granted check gates openAlbum.
                mRxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted)
                            openAlbum();
                    }
                });
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCirclePop.dismiss();
            }
        });

    }

    /**
     * Opens the shared edit dialog prefilled with the WeChat number now shown; passing
     * R.id.rl_weixin routes the OK press to the weixin branch of showEditDialog.
     */
    private void editWeixin() {
        showEditDialog("", "", mTvWeixin.getText().toString().trim(), R.id.rl_weixin);
    }

    @Override
    protected void initTitleBar() {
        // The back area closes the screen through the base activity's finish(boolean).
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }

    /**
     * initLabelList has to run before loadUserInfo, because loadUserInfo adds the saved labels to
     * labelAdapter, which initLabelList creates together with its leading "+" entry.
     */
    @Override
    protected void initView() {
        mTitle.setText("");
        initLabelList();
        loadUserInfo();
        // Runs initCityPicker on the UI thread 100 ms later; until then cityPicker is null, so the
        // city row works only after this has run.
        mTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                initCityPicker();
            }
        }, 100);
    }

    /**
     * Routes each returned request code to its handler. The image branches compress and upload,
     * the sex, fish-age and good-at branches send a profile update, and the age and about-me
     * branches only refresh the text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On success the captured file is compressed into a new timestamped .jpg under
            // DCIM/Camera and uploaded with key "head/<timestamp>.png". On cancel the empty
            // capture file is deleted. A FileNotFoundException from compression is only printed,
            // so no upload starts.
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    String fileName = DateUtils.getTimestampStr();
                    String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                    String newImagePth = path + fileName + ".jpg";
                    try {
                        AppUtils2.compressAndSaveImage(captureFile.getAbsolutePath(), newImagePth, false);
                        uploadHeadImage(newImagePth, "head/" + OSSFileUtils.getCurrentTimestamp() + ".png");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    if (captureFile.exists()) {
                        captureFile.delete();
                    }
                }
                break;
            // Matisse returns the chosen paths; openAlbum limits selection to one, so only the
            // first path is used, and a null intent or empty list ends handling with no upload.
            case REQUEST_ALBUM:
                if (data == null) return;
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (mSelected == null || mSelected.size() == 0) return;
                String srcPath = mSelected.get(0);
                String fileName = DateUtils.getTimestampStr();
                String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                String newImagePth = path + fileName + ".jpg";
                try {
                    AppUtils2.compressAndSaveImage(srcPath, newImagePth, false);
                    // The object key has the form "head/" plus a timestamp plus an extension; the
                    // same key is sent as the headimg field and later turned into the cached
                    // avatar URL.
                    uploadHeadImage(newImagePth, "head/" + OSSFileUtils.getCurrentTimestamp() + ".jpg");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            // The wheel screen returns its choice as the "content" extra. An empty choice is
            // ignored, and the view and cache change only after the server accepts it.
            case REQUEST_SEX:
                if (data == null) return;
                String content = data.getStringExtra("content");
                if (!TextUtils.isEmpty(content)) {
                    infoPresenter.updateProfileField(content, "", new RequestContract.ResultCallback<BaseBean>() {
                        @Override
                        public void onFailed(BaseBean dataBean) {
                            if (dataBean != null) {
                                ToastUtils.showShort(dataBean.errcode + "," + dataBean.errmsg);
                            }
                        }

                        @Override
                        public void onSuccessful(BaseBean dataBean) {
                            ToastUtils.showShort("");
                            mTvSex.setText(content);
                            SPUtils.getInstance().put("", content);
                        }
                    });
                }
                break;
            // For a non-empty value the last character is cut before sending, so a value of length
            // 3 keeps its first two characters. On success a value of "0" is shown as empty text,
            // and the trimmed value is cached under KEY_FISH_AGE.
            case REQUEST_FISH_AGE:
                if (data == null) return;
                fishAge = data.getStringExtra("content");
                if (!TextUtils.isEmpty(fishAge)) {
                    if ("".equals(fishAge)) {
                        fishAge = "0";
                    } else {
                        fishAge = fishAge.substring(0, fishAge.length() - 1);
                    }
                    infoPresenter.updateProfileField(fishAge, "diaoling", new RequestContract.ResultCallback<BaseBean>() {
                        @Override
                        public void onFailed(BaseBean dataBean) {
                            if (dataBean != null) {
                                ToastUtils.showShort(dataBean.errcode + "," + dataBean.errmsg);
                            }
                        }

                        @Override
                        public void onSuccessful(BaseBean dataBean) {
                            ToastUtils.showShort("");
                            mTvFishAge.setText("0".equals(fishAge) ? "" : fishAge + "");
                            SPUtils.getInstance().put(AppConstants.KEY_FISH_AGE, fishAge);
                        }
                    });
                }

                break;
            // The selection screen returns a serializable list of CategoryItem2. Ids are joined
            // with commas for the request and titles are joined for display. For example, items
            // (3, "A") and (7, "B") give ids "3,7" and titles "A,B".
            case REQUEST_GOOD_FIELD:
                if (data == null) return;
                List<CategoryItem2> selectedAge = (List<CategoryItem2>) data.getSerializableExtra("type");
                // The whole list is also kept as JSON under "goodat", so the next launch can
                // rebuild the titles and the selection screen can preselect them.
                String result = new Gson().toJson(selectedAge);
                if (selectedAge == null) return;
                StringBuffer ageIds = new StringBuffer();
                StringBuffer ages = new StringBuffer();
                for (int i = 0; i < selectedAge.size(); i++) {
                    if (i == 0) {
                        ageIds.append(selectedAge.get(i).getId());
                        ages.append(selectedAge.get(i).getTitle());
                    } else {
                        ageIds.append(",");
                        ageIds.append(selectedAge.get(i).getId());
                        ages.append(",");
                        ages.append(selectedAge.get(i).getTitle());
                    }
                }
                // Final copies let the anonymous callback read the JSON and titles after this
                // branch returns.
                final String goodAtJson = result;
                final StringBuffer titles = ages;
                infoPresenter.loadUserInfo(ageIds.toString(), new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean dataBean) {
                        if (dataBean != null) {
                            ToastUtils.showShort(dataBean.errcode + "," + dataBean.errmsg);
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean dataBean) {
                        ToastUtils.showShort("");
                        SPUtils.getInstance().put("goodat", goodAtJson);
                        // The shared buffer is reset in place and refilled with the new titles, so
                        // loadUserInfo's buffer and the shown text stay in step.
                        goodFieldBuffer.delete(0, goodFieldBuffer.length());
                        goodFieldBuffer.append(titles);
                        mTvGoodField.setText(goodFieldBuffer.toString());
                    }
                });
                break;
            // Only the text changes here: the age comes as an int extra "key" and falls back to 0
            // when that extra is missing.
            case REQUEST_AGE:
                if (data != null) {
                    int age = data.getIntExtra("key", 0);
                    mTvAge.setText(age + "");
                }
                break;
            // 123 is the code passed to SettingAboutMeActivity.show from the introduction click
            // listener. A missing result becomes empty text, and the local variable shadows the
            // field, so the introduce field keeps its old value.
            case 123:
                if (data != null) {
                    String introduce = data.getStringExtra("aboutme");
                    if (TextUtils.isEmpty(introduce)) {
                        introduce = "";
                    }
                    mEtIntroduce.setText(introduce);
                }
                break;
        }
    }

    /**
     * ButterKnife routes clicks on the listed rows here. Text rows open showEditDialog with their
     * own row id as the selector. Sex, age, fish age and good-at start activities for result. The
     * city row shows the picker, and the head row shows the photo popup.
     */
    @OnClick({R.id.rl_good_field, R.id.rl_weixin, R.id.rl_fish_single, R.id.rl_fish_best, R.id.rl_fish_times, R.id.rl_fish_age, R.id.rl_age, R.id.rl_city, R.id.rl_cer, R.id.rl_sex, R.id.rl_head, R.id.rl_nick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                showPhotoDialog();
                break;
            case R.id.rl_nick:
                showEditDialog("", "", mTvNick.getText().toString().trim(), R.id.rl_nick);
                break;
            case R.id.rl_age:
                startActivityForResult(new Intent(activity, ModifyAgeActivity.class), REQUEST_AGE);
                smoothEntry();
                break;
            case R.id.rl_sex:
                // The chosen value comes back to the REQUEST_SEX branch of onActivityResult.
                WheelInfoActivity.showActivity(activity, 22, REQUEST_SEX);
                break;
            case R.id.rl_city:
                // Preselects the picker with the province stored under PROVICITY_ID, looked up by
                // name in DbCityHelper, and with the city and district parsed from the shown city
                // text. The chosen region then reaches saveCity through the callback set in
                // initCityPicker.
                String provinceId = SPUtils.getInstance().getString("PROVICITY_ID", "");
                String provinceName = DbCityHelper.getInstance().getProvinceName(provinceId);
                String cityText = mTvCity.getText().toString().trim();
                String city = "";
                String area = "";
                if (!TextUtils.isEmpty(cityText) && cityText.contains("")) {
                    city = cityText.split("")[0];
                    area = cityText.split("")[1];
                } else {
                    area = "";
                }
                CityConfig cityConfig = new CityConfig.CityConfigBuilder()
                        .setShowDistrict(true)
                        .setDefaultProvinceName(provinceName)
                        .setDefaultCityName(city)
                        .setDefaultDistrictName(area)
                        .build();
                // Needs cityPicker to be non-null, which holds only after the delayed
                // initCityPicker has run.
                cityPicker.setConfig(cityConfig);
                cityPicker.showCityPicker();
                break;
            case R.id.rl_good_field:
                // The cached good-at JSON goes along as the "type" extra so the selection screen
                // can start from the current choice.
                Intent intent = new Intent(activity, SelectGoodatFieldActivity.class);
                intent.putExtra("type", SPUtils.getInstance().getString("goodat"));
                startActivityForResult(intent, REQUEST_GOOD_FIELD);
                smoothEntry();
                break;
            case R.id.rl_fish_age:
                WheelInfoActivity.showActivity(activity, 11, REQUEST_FISH_AGE);
                break;
            case R.id.rl_fish_times:
                showEditDialog("", "", mTvFishTimes.getText().toString().trim(), R.id.rl_fish_times);
                break;
            case R.id.rl_fish_best:
                showEditDialog("", "", mTvFishBest.getText().toString().trim(), R.id.rl_fish_best);
                break;
            case R.id.rl_fish_single:
                showEditDialog("", "", mTvFishSingle.getText().toString().trim(), R.id.rl_fish_single);
                break;
            case R.id.rl_cer:
                // Builds a page address that carries the current auth key as a query parameter and
                // opens it in JJWebView.
                String url = "https://h5.app.example/renzheng/?auth_token=" + AppUtils2.getAuthKey();
                JJWebView.show(activity, url, "");
                break;
            case R.id.rl_weixin:
                editWeixin();
                break;
        }
    }

    /**
     * 更新个人信息
     */
    public void regeditPersonalInfo() {
        // Rebuilds the chat user record for the current username from the cached avatar and
        // nickname. It saves the record through UserDao, puts it in the UserSession contact map
        // and sets the profile manager's avatar and nick. It is called after the avatar upload
        // succeeds, once "headimage" already holds the new URL.
        String username = SPUtils.getInstance().getString("username");
        EaseUser currentUser = new EaseUser(username);
        String avatar = SPUtils.getInstance().getString("headimage");
        currentUser.setAvatar(avatar);
        String nick = SPUtils.getInstance().getString("nickname");
        currentUser.setNick(nick);
        UserDao dao = new UserDao(this);
        dao.saveContact(currentUser);
        UserSession.getInstance().getContactList().put(username, currentUser);
        UserSession.getInstance().getUserProfileManager().setCurrentUserAvatar(avatar);
        UserSession.getInstance().getUserProfileManager().setCurrentUserNick(nick);
    }

    /**
     * 启动系统相机拍照
     */
    private void openCamera() {
        // Creates a timestamped .png under DCIM/Camera, wraps it in a FileProvider Uri so the
        // camera app may write to it, and starts the capture under REQUEST_CAMERA.
        String fileName = DateUtils.getTimestampStr();
        String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        captureFile = new File(path, fileName + ".png");
        // File.mkdir creates only the last folder, so this works only when the storage root
        // already exists.
        if (!captureFile.exists()) {
            captureFile.getParentFile().mkdir();
        }
        photoUri = AppUtils2.getFileProviderUri(this, captureFile);
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(getImageByCamera, REQUEST_CAMERA);
    }

    private void openAlbum() {
        // Opens Matisse for a single image with Glide thumbnails scaled to 0.85; the chosen path
        // returns under REQUEST_ALBUM.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_ALBUM);
    }

    /**
     * The null check makes repeated calls harmless: the one after a successful saveCity keeps the
     * existing picker and its listener.
     */
    private void initCityPicker() {
        if (cityPicker == null) {
            cityPicker = new CityPicker();
            cityPicker.init(this);
            cityPicker.setOnCityItemClickListener(new CityPickerCallback() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean area) {
                    // A chosen region is sent straight to the server by saveCity; cancelling only
                    // defers to the base callback.
                    super.onSelected(province, city, area);
                    saveCity(province, city, area);
                }


                @Override
                public void onCancel() {
                    super.onCancel();
                }
            });
        }

    }

    /**
     * Fills every profile view from SPUtils. Empty strings fall back to blank text, and the age is
     * derived from the stored birthday by AppUtils2.calculateAge. It also adds the cached labels
     * to the list, chooses between the cached and the fetched introduction, and wires the
     * introduction click. goodFieldBuffer is created here, so good-at updates depend on this
     * having run.
     */
    private void loadUserInfo() {
        String nickName = SPUtils.getInstance().getString("nickname");
        String headImg = SPUtils.getInstance().getString("headimage");
        String sex = SPUtils.getInstance().getString("");
        String birthday = SPUtils.getInstance().getString("birthday");
        cityName = SPUtils.getInstance().getString("cityname");
        String fishAge = SPUtils.getInstance().getString(AppConstants.KEY_FISH_AGE);
        String fishtimes = SPUtils.getInstance().getString(AppConstants.KEY_FISH_TIMES);
        String bestResult = SPUtils.getInstance().getString(AppConstants.KEY_FISH_BEST);
        String singleResult = SPUtils.getInstance().getString(AppConstants.KEY_FISH_SINGLE);
        introduce = SPUtils.getInstance().getString("MY_INTRODUCE");
        labels = SPUtils.getInstance().getString(AppConstants.PREF_LABELS);
        String goodat = SPUtils.getInstance().getString("goodat");
        gson = new Gson();
        Type type = new TypeToken<List<CategoryItem2>>() {
        }.getType();
        // Gson returns null for empty input, so the "[]" fallback keeps list non-null and the loop
        // below safe when nothing is cached.
        List<CategoryItem2> list = gson.fromJson(TextUtils.isEmpty(goodat) ? "[]" : goodat, type);
        goodFieldBuffer = new StringBuffer();
        // Titles are joined with commas, with no comma before the first; items "A" and "B" give
        // "A,B".
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                goodFieldBuffer.append(",");
            }
            String good = list.get(i).getTitle();
            goodFieldBuffer.append(good);
        }
        mTvGoodField.setText(goodFieldBuffer.toString());
        // The avatar is decoded at 150 by 150 pixels, and the default head drawable is shown while
        // it loads and when the load fails.
        Glide.with(this).load(headImg).asBitmap().placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).override(150, 150).into(mEivHead);
        mTvNick.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        mTvSex.setText(TextUtils.isEmpty(sex) ? "" : sex);
        mTvAge.setText(TextUtils.isEmpty(birthday) ? "" : AppUtils2.calculateAge(birthday) + "");
        mTvCity.setText(cityName);
        mTvFishAge.setText(TextUtils.isEmpty(fishAge) ? "" : fishAge + "");
        mTvFishTimes.setText(TextUtils.isEmpty(fishtimes) ? "" : fishtimes);
        mTvFishBest.setText(TextUtils.isEmpty(bestResult) ? "" : bestResult);
        mTvFishSingle.setText(TextUtils.isEmpty(singleResult) ? "" : singleResult);
        String weixin = SPUtils.getInstance().getString(AppConstants.PREF_WEIXIN_NUMBER);
        mTvWeixin.setText(weixin);
        // The server is asked for the introduction only when the cache has none.
        if (TextUtils.isEmpty(introduce)) {
            loadIntroduce();
        } else {
            mEtIntroduce.setText(introduce);

        }
        // Saved labels are added after the "+" entry that initLabelList put first.
        if (!TextUtils.isEmpty(labels)) {
            String[] lables = labels.split(",");
            for (int i = 0; i < lables.length; i++) {
                labelAdapter.addLabel(lables[i]);
            }
        }

        // The introduction field opens the about-me editor with its trimmed text, and the result
        // returns under request code 123.
        mEtIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEtIntroduce.getText().toString().trim();
                text = TextUtils.isEmpty(text) ? "" : text;
                SettingAboutMeActivity.show(activity, text, 123);
            }
        });


    }

    /**
     * Sets up the horizontal label list and seeds it with the "+" entry. Each change is sent to
     * the server as the field "labels", with the "+" marker removed. Only a successful update is
     * cached locally.
     */
    private void initLabelList() {
        mRecycleTag.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new PublishLabelAdapter(R.layout.item_label_dele, 8);
        mRecycleTag.setAdapter(labelAdapter);
        // 初始化列表标签
        labelAdapter.addLabel("+");

        labelAdapter.setOnLabelChangeListener(new PublishLabelAdapter.LabelChangeListener() {
            @Override
            public void onLabelsChanged(String labels) {
                final List<String> all = labelAdapter.getData();
                // With only "+" in the list, the marker itself is removed; otherwise ",+" is
                // removed. If the adapter's text were "a,b,+", the value sent would be "a,b".
                String newLabels = all.size() == 1 ? "+" : ",+";
                final String toServer = labelAdapter.getLabelsText().replace(newLabels, "");
                infoPresenter.updateProfileField(toServer, "labels", new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean dataBean) {
                        if (dataBean != null) {
                            ToastUtils.showShort(dataBean.errcode + "," + dataBean.errmsg);
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean dataBean) {
                        // When only "+" remains, an empty string is cached instead of the sent
                        // text.
                        String labels = all.size() == 1 ? "" : toServer;
                        SPUtils.getInstance().put(AppConstants.PREF_LABELS, labels);
                    }
                });
            }
        });

    }

    /**
     * Fetches the user's info with the auth key. When errcode is "200", it shows the
     * "angel_detail" text, but only if that text is not blank. A missing key throws JSONException,
     * which is only printed.
     */
    private void loadIntroduce() {
        String url = ApiUrls.getInstance().getMyInfoUrl(this, AppUtils2.getAuthKey());
        ApiUrls.getInstance().sendRequest(this, url,
                new DialogCallbackWrapper(PersonInfoActivity.this, new DialogCallbackWrapper.DataCallback() {
                    @Override
                    public void execute(JSONObject jSon) {
                        if (jSon == null) return;
                        try {
                            if (jSon.get("errcode").toString().equals("200")) {
                                String introduce = jSon.get("angel_detail").toString();
                                if (!TextUtils.isEmpty(introduce.trim())) {
                                    mEtIntroduce.setText(introduce);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, true));
    }

    /**
     * 上传头像
     */
    private void uploadHeadImage(String imagePath, String objectKey) {
        loadingDialog = LoadingDialog.show(this, "");
        loadingDialog.show();
        OSSFileUtils.getInstance(activity).uploadFile(imagePath, objectKey, new OSSFileUtils.UploadCallback() {
            @Override
            public void onProgress2(String key, int currentSize, int totalSize) {
            }

            @Override
            public void onFinished(String key) {
                // The finish callback is handed to the UI thread because the steps after it touch
                // views and the loading dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        infoPresenter.updateProfileField(objectKey, "headimg", new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean dataBean) {
                                AppUtils2.getInstance().showResultToast(dataBean);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onSuccessful(BaseBean dataBean) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtils.showShort("头像上传成功");
                                // The cache gets the server URL built from the key, while the view
                                // loads the local compressed file directly.
                                SPUtils.getInstance().put("headimage", ApiUrls.getInstance().getStaticImageUrl(objectKey));
                                Glide.with(activity).load(imagePath).asBitmap().error(R.drawable.un_login_head).into(mEivHead);
                                regeditPersonalInfo();
                            }
                        });
                    }
                });
            }

            // An upload failure shows a toast and closes the dialog; the profile field is left
            // unchanged.
            @Override
            public void onMessage(String errorMsg, String errorCode) {
                ToastUtils.showShort("头像上传失败");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Creating infoPresenter here is the side effect the rest of the screen relies on for every
     * update.
     */
    @Override
    protected ShopInfoPresenter createPresenter() {
        infoPresenter = new ProfileRequest(this);
        return null;
    }

    /**
     * Stores the ids of the non-null beans and sends all three ids through loadRegion. On success
     * it shows the city and district names, caches that name with the province and district ids,
     * and calls initCityPicker, which keeps the existing picker.
     */
    private void saveCity(ProvinceBean province, CityBean city, DistrictBean area) {
        if (province != null) {
            provinceId = province.getId();
        }
        if (city != null) {
            cityId = city.getId();
        }
        if (area != null) {
            districtId = area.getId();
        }
        infoPresenter.loadRegion(provinceId, cityId, districtId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean dataBean) {
                AppUtils2.getInstance().showResultToast(dataBean);
            }

            @Override
            public void onSuccessful(BaseBean dataBean) {
                ToastUtils.showShort("");
                String cityName = city.getName() + "" + area.getName();
                mTvCity.setText(cityName);
                SPUtils.getInstance().put("cityname", cityName);
                // PROVICITY_ID is what the city row reads back to preselect the province the next
                // time the picker opens.
                SPUtils.getInstance().put("PROVICITY_ID", province.getId());
                SPUtils.getInstance().put("DISTRICT_ID", area.getId());
                initCityPicker();
            }
        });
    }


    /**
     * Generic single-line edit dialog. requestCode is a row view id that picks the profile field,
     * and title and content become the dialog title and the input hint. The hint line is visible
     * only for the nickname. On OK, empty trimmed input is rejected, and each row id sends its own
     * field; its success callback updates the matching view and preference.
     */
    private void showEditDialog(String title, String content, final String lastContent, final int requestCode) {
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.item_input_info, false).build();
        dialog.show();
        View dialogView = dialog.getCustomView();
        final TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        final TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);
        final Button bt_ok = (Button) dialogView.findViewById(R.id.bt_ok);
        final EditText et_content = (EditText) dialogView.findViewById(R.id.et_content);
        et_content.setHint(content);
        et_content.setText(lastContent);
        if (requestCode == R.id.rl_nick) {
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String newContent = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(newContent)) {
                    ToastUtils.showShort("内容不能为空");
                    return;
                }
                switch (requestCode) {
                    case R.id.rl_nick:
                        // Length counts UTF-16 chars, so a 9-character name such as "abcdefghi" is
                        // rejected, and a name with a line break is refused next.
                        if (newContent.length() > 8) {
                            ToastUtils.showShort("昵称不能超过8个字");
                            return;
                        } else if (newContent.contains("\n")) {
                            ToastUtils.showShort("昵称存在非法字符");
                            return;
                        }
                        infoPresenter.updateProfileField(newContent, "nickname", new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean dataBean) {
                                AppUtils2.getInstance().showResultToast(dataBean);
                            }

                            @Override
                            public void onSuccessful(BaseBean dataBean) {
                                ToastUtils.showShort("");
                                mTvNick.setText(newContent);
                                SPUtils.getInstance().put("nickname", newContent);
                            }
                        });
                        break;
                    case R.id.rl_fish_times:
                        infoPresenter.updateProfileField(newContent, "diaoyupinci", new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean dataBean) {
                                AppUtils2.getInstance().showResultToast(dataBean);
                            }

                            @Override
                            public void onSuccessful(BaseBean dataBean) {
                                ToastUtils.showShort("");
                                mTvFishTimes.setText(newContent);
                                SPUtils.getInstance().put(AppConstants.KEY_FISH_TIMES, newContent);
                            }
                        });

                        break;
                    case R.id.rl_fish_best:
                        infoPresenter.updateProfileField(newContent, "", new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean dataBean) {
                                AppUtils2.getInstance().showResultToast(dataBean);
                            }

                            @Override
                            public void onSuccessful(BaseBean dataBean) {
                                ToastUtils.showShort("");
                                mTvFishBest.setText(newContent);
                                SPUtils.getInstance().put(AppConstants.KEY_FISH_BEST, newContent);
                            }
                        });
                        break;
                    case R.id.rl_fish_single:
                        infoPresenter.updateProfileField(newContent, "danweizuida", new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean dataBean) {
                                AppUtils2.getInstance().showResultToast(dataBean);
                            }

                            @Override
                            public void onSuccessful(BaseBean dataBean) {
                                ToastUtils.showShort("");
                                mTvFishSingle.setText(newContent);
                                SPUtils.getInstance().put(AppConstants.KEY_FISH_SINGLE, newContent);
                            }
                        });
                        break;
                    case R.id.rl_weixin:
                        infoPresenter.updateProfileField(newContent, "weixin", new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean dataBean) {
                                AppUtils2.getInstance().showResultToast(dataBean);
                            }

                            @Override
                            public void onSuccessful(BaseBean dataBean) {
                                ToastUtils.showShort("");
                                mTvWeixin.setText(newContent);
                                SPUtils.getInstance().put(AppConstants.PREF_WEIXIN_NUMBER, newContent);
                            }
                        });
                        break;
                }
                // The dialog closes right after the request is sent, before its callback runs;
                // input rejected by the checks above returns early and leaves the dialog open.
                dialog.dismiss();
            }
        });
    }
}
