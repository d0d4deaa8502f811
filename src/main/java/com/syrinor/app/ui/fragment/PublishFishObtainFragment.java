/*
 * Runs a catch-report form with date, location, weather, gear, bait, an optional team, a rich text
 * body that mixes text and pictures, and one optional video. initView reads the arguments and
 * wires the views, then starts a five-second autosave into SharedPreferences. It then refills the
 * form from that autosave, or from a database draft chosen by id. A sticky EventBus event calls
 * publish, which validates the form, gathers pictures while building the body, compresses them on
 * an io thread and hands them to mHandler. The handler and the OSS upload callbacks step from file
 * to file, and submit posts the form through DynamicPresenter.
 */
package com.syrinor.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.FileUploadPair;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.entity.db.tempReportBox.TempReportBox;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxDao;
import com.syrinor.app.entity.db.tempReportBox.TempReportBoxManager;
import com.syrinor.app.listener.StringCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.DynamicPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.FieldSearchListActivity;
import com.syrinor.app.ui.activity.TempReportBoxActivity;
import com.syrinor.app.ui.activity.team.TeamDynamicConnectListActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.BitmapUtils;
import com.syrinor.app.utils.UriPathUtils;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.richview.RichTextEditor;
import com.syrinor.app.widget.FullScreenVideoPlayer;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.JJDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/**
 * 发布钓获
 */
public class PublishFishObtainFragment extends MVPBaseFragment{
    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.ret_baseinfo)
    RichTextEditor mRetBaseinfo;
    @BindView(R.id.new_publish_emji)
    FrameLayout mFlFaceContainer;
    @BindView(R.id.tv_team)
    TextView mTvSyncTeam;
    /**
     * Switch for syncing the post to a team; its listener opens the team picker when turned on and
     * clears the team when turned off.
     */
    @BindView(R.id.sc_team)
    SwitchCompat mScTeam;
    @BindView(R.id.ll_team_container)
    LinearLayout mLlTeamContainer;
    @BindView(R.id.tv_wx_hint)
    TextView mTvWxHint;
    @BindView(R.id.tv_wx_hint_rule)
    TextView mTvWxHintRule;
    /**
     * Date text; validateInput reads it as mDate, and both kinds of draft save it as the fish
     * date.
     */
    @BindView(R.id.tv_choose_time)
    TextView mTvChooseTime;
    /**
     * Player for the picked video; it stays hidden until showVideoThumb makes it visible.
     */
    @BindView(R.id.videoplayer)
    FullScreenVideoPlayer mVideoPlayer;
    @BindView(R.id.iv_video_delete)
    ImageView mIvVideoDelete;
    @BindView(R.id.ll_rich_txt)
    View mLlRichTxt;
    @BindView(R.id.ll_add_video)
    View mRootEmptyVideo;

    /**
     * Location text; validateInput reads it as mAddress, and choosing a field overwrites it with
     * the field name.
     */
    @BindView(R.id.et_location)
    EditText mEtLocation;
    @BindView(R.id.et_weather)
    EditText mEtWeather;
    @BindView(R.id.et_air)
    EditText mEtAir;
    @BindView(R.id.et_temperat)
    EditText mEtTemperat;
    @BindView(R.id.et_humidity)
    EditText mEtHumidity;
    @BindView(R.id.et_linegroup)
    EditText mEtLinegroup;
    @BindView(R.id.et_bait)
    EditText mEtBait;

    /**
     * Request codes passed to startActivityForResult or Matisse and matched again in
     * onActivityResult, so each one must stay distinct.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 10;
    private static final int REQUEST_CODE_TAKE_PHOTO = 11;
    private static final int REQUEST_CODE_CHOOSE_FIELD = 13;
    private static final int REQUEST_CODE_CHOOSE_TEAM = 14;
    private static final int REQUEST_CODE_PICK_VIDEO = 15;
    /**
     * What codes for mHandler: one picture done, video done, and pictures compressed. The compress
     * step sends MSG_PICS_COMPRESSED with the list of resized files as msg.obj.
     */
    private static final int MSG_UPLOAD_NEXT = 1;
    private static final int MSG_VIDEO_UPLOADED = 3;
    private static final int MSG_PICS_COMPRESSED = 5;
    /**
     * Sentinel that buildContent returns in place of a body when more than mMaxPicCount images are
     * found; validateInput compares the body against it.
     */
    private static final String MAX_PIC_ERROR = "MAX_PIC_ERROR";

    /**
     * Hints for the text entry added after an image. mHintIndex picks one, and every click handler
     * sets it to 0, the only valid index.
     */
    private String[] mHints = new String[]{
            "分享此刻想法、心情、鱼获组成/总重，垂钓心得或建议等...",
    };

    /**
     * The six values from here down to mBait are trimmed copies of the form fields, taken in
     * validateInput and read by submit.
     */
    private String mWeather; // 天气

    private String mAirPress; // 气压

    private String mTemperature; // 温度

    private String mHumidity; // 湿度

    private String mLineGroup; // 线组

    private String mBait; // 鱼饵
    /**
     * 是否有图片读取失败
     */
    private boolean mPicMissing;
    private EaseEmojiconMenu mEmojiconMenu; // 表情菜单

    /**
     * Created in createPresenter; used for the weather request and for the final form submit.
     */
    private DynamicPresenter mPresenter;

    /**
     * Set by validateInput from the date text. mAddress below is set there too, and choosing a
     * field also sets it; submit compares it with mFieldName.
     */
    private String mDate; // 日期

    private String mAddress; // 地址

    /**
     * Starts as an empty string rather than null because loadWeather calls equals on it.
     */
    private String mFieldName = ""; // 场地名称

    /**
     * Field id sent to the server. submit resets it to 0 whenever the typed location no longer
     * matches mFieldName.
     */
    private int mFieldId; // 场地id

    /**
     * 是否是团队
     */
    private boolean mFromTeam;

    /**
     * 团队id
     */
    private int mTeamId;

    /**
     * 团队名称
     */
    private String mTeamName;
    /**
     * 显示上传进度
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 是否正在上传
     */
    private boolean mUploading;

    /**
     * 当前上传图片的位置
     */
    private int mUploadIndex;

    /**
     * 保存草稿时收集的图片list
     */
    private List<FileUploadPair> mDraftPics = new ArrayList<>();

    /**
     * 发布时收集的图片list
     */
    private CopyOnWriteArrayList<FileUploadPair> mPublishPics = new CopyOnWriteArrayList<>();

    /**
     * 要上传的图片list
     */
    private ArrayList<FileUploadPair> mUploadPics;
    /**
     * 要上传的图片总数
     */
    private int mUploadCount;

    /**
     * 是否已进入表情编辑状态
     */
    private boolean mEmojiShowing;
    /**
     * Target file for the camera and its content Uri; set in takePhoto and checked when the camera
     * returns.
     */
    private File mPhotoFile;
    private Uri mPhotoUri;
    /**
     * Body built by buildContent in publish mode: image tags hold upload keys and scale ratios
     * instead of local paths.
     */
    private String mContent;
    // 是否是从本地暂存恢复的
    private boolean mRestored;
    /**
     * Autosave subscription; onDestroy disposes it before taking the final local save.
     */
    private Disposable mAutoSaveDisposable;

    /**
     * Drives the upload chain on the looper of the thread that constructs the fragment. Messages
     * are handled one at a time. Any exception in a step closes the progress dialog and shows a
     * toast, so the screen is not left blocked behind the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {

                switch (msg.what) {
                    // Sent after one picture finishes. With 3 pictures, finishing index 0 or 1
                    // moves on to the next picture. After index 2, where index+1 equals the count,
                    // the video is uploaded if one was chosen; otherwise the form is submitted.
                    case MSG_UPLOAD_NEXT:

                        // 最后一张图片上传完成后，有视频则上传视频，否则直接提交
                        if(mUploadIndex+1 == mUploadCount){
                            if(!TextUtils.isEmpty(mVideo.uploadFile)){
                                uploadPicture(mVideo);
                            }else{
                                submit();
                            }
                        }else{
                            mUploadIndex++;
                            if(mLoadingDialog != null){
                                // Progress text is the total, then the index. After the first of 3
                                // pictures it reads 3/1.
                                mLoadingDialog.setMessage(mUploadCount+"/"+mUploadIndex);
                            }
                            uploadPicture(mUploadPics.get(mUploadIndex));
                        }
                        break;

                    case MSG_VIDEO_UPLOADED: // 视频上传完成后提交
                        submit();
                        break;

                    // Arrives with the resized list from the compress step. The network is checked
                    // again before the upload starts at index 0.
                    case MSG_PICS_COMPRESSED: // 图片压缩完成后，上传图片
                        if(!NetworkUtils.isConnected()){
                            ToastUtils.showShort(R.string.error_net_msg);
                            if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                                mLoadingDialog.dismiss();
                            }
                            break;
                        }
                        // The count comes from the resized list. That list can be shorter than
                        // mPublishPics when a resize threw and was skipped. An empty list makes
                        // get(0) throw, and the catch below handles it.
                        mUploadPics = (ArrayList<FileUploadPair>) msg.obj;
                        mUploadCount = mUploadPics.size();
                        mUploadIndex = 0;
                        uploadPicture(mUploadPics.get(mUploadIndex));
                        break;

                }
            } catch (Exception e) {

                // Any exception in a step lands here; closing the progress dialog lets the user
                // act again.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showShort("");
            }
        }

        ;
    };
    /**
     * Index into mHints for the hint of the next inserted text entry; a negative value means no
     * hint.
     */
    private int mHintIndex = 0;
    /**
     * Coordinates read from preferences in initArguments and sent as lat and lng by submit.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Upper bound on the images in one body; both buildContent and publish enforce it.
     */
    private int mMaxPicCount = 60; //允许上传最大图片数
    /**
     * Id of the database draft being edited, or -1 for a new entry. A non-negative id turns off
     * the autosave timer and loads that row instead of the autosave.
     */
    private int mDraftId = -1;
    /**
     * Cleared after a successful submit, so neither the timer nor onDestroy writes a new autosave
     * over the one just cleared.
     */
    private boolean mAutoSave = true;
    /**
     * The single optional video: localFile is the picked path and uploadFile the OSS key. A
     * non-empty uploadFile is how publish, the handler and submit tell that a video exists.
     */
    private FileUploadPair mVideo = new FileUploadPair();

    /**
     * Builds the request map from the values validateInput gathered and posts it through the
     * presenter. Both callbacks close the progress dialog.
     */
    private void submit(){
        String cityid = "0";
        String tempCityId = SPUtils.getInstance("").getString("CITY_COUNTY_ID");
        // Keeps the first four characters of the stored id and appends 00, so 330106 becomes
        // 330100. An id shorter than four characters leaves cityid at 0.
        if (!TextUtils.isEmpty(tempCityId) && tempCityId.length() >= 4) {
            String tempFirst4 = tempCityId.substring(0, 4);
            cityid = tempFirst4 + "00";
        }

        // 钓获地点不是所选场地时，场地id为0
        if(!mAddress.equals(mFieldName)){
            // Picking a field makes the location equal the field name. Typing a different location
            // afterwards makes them differ, and the post is then sent with field id 0.
            mFieldId = 0;
        }
        HashMap<String, String> map = new HashMap<>();

        map.put("fishing_id", String.valueOf(mFieldId));
        map.put("cityid", cityid);
        map.put("lat", mLatitude);
        map.put("lng", mLongitude);
        map.put("team_id", String.valueOf(mTeamId));
        map.put("date", mDate);
        map.put("address", mAddress);

        map.put("weather", mWeather);
        map.put("temperature", mTemperature);
        map.put("pressure", mAirPress);
        map.put("humidity", mHumidity);
        map.put("", mLineGroup);
        map.put("yuer", mBait);
        // Only the body is URL-encoded; the other values go into the map as they are.
        map.put("context_1", ApiUrls.urlEncode(mContent));
        // The video key is added only when a video was chosen.
        if(!TextUtils.isEmpty(mVideo.uploadFile)){
            map.put("video", mVideo.uploadFile);
        }

        mPresenter.submitForm(map, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Turns off autosave before the stored autosave is cleared, so onDestroy does not
                // write the form back.
                mAutoSave = false;
                // Deletes the temp cache directory once the post has succeeded.
                deleteTempImages();
                // 清除草稿
                SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").put("temp_publish_fish_obtain_dynamic","");
                if(TextUtils.isEmpty(bean.errmsg)){
                    ToastUtils.showShort("");
                }else{
                    ToastUtils.showShort(bean.errmsg);
                }

                ((BaseActivity) activity).finish(true);
            }
        });

    }

    /**
     * Writes the form as a row of the draft table. When a row with id mDraftId still exists it is
     * updated; otherwise a new row is inserted, as for a new entry or for a draft that was deleted
     * meanwhile.
     */
    private void saveToDraftBox(){
        AbstractDao reportTempBoxDaoSession = TempReportBoxManager.getInstance().getReportTempBoxDaoSession();
        TempReportBox temp = null;
        boolean isCreate = false;
        if(mDraftId >= 0){
            temp = (TempReportBox) reportTempBoxDaoSession.load((long) mDraftId);
        }
        if(temp == null){
            temp = new TempReportBox();
            isCreate = true;
        }

        temp.setFishDate(mTvChooseTime.getText().toString().trim());
        temp.setFishLocation(mEtLocation.getText().toString().trim());
        temp.setFieldName(mFieldName);
        temp.setFieldId(mFieldId);
        temp.setWeather(mEtWeather.getText().toString().trim());
        temp.setAir_press(mEtAir.getText().toString().trim());
        temp.setTemperature(mEtTemperat.getText().toString().trim());
        temp.setHumidity(mEtHumidity.getText().toString().trim());
        temp.setLineGroup(mEtLinegroup.getText().toString().trim());
        temp.setBait(mEtBait.getText().toString().trim());
        temp.setTeamId(mTeamId);
        temp.setTeamName(mTeamName);
        temp.setIsChooseTeam(mScTeam.isChecked());
        temp.setVideoStr(mVideo.localFile);

        // Type 1 is the same value openDraftBox passes to the draft box screen.
        temp.setType(1);
        long timeMillis = System.currentTimeMillis();
        Date origin = new Date(timeMillis);
        // The saved time uses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currTime = format.format(origin);
        temp.setTime(currTime);

        // buildContent in draft mode appends each image to mDraftPics, so the list is cleared
        // first. In this mode the image tags keep local paths, not upload keys.
        mDraftPics.clear();
        String content1 = buildContent(mRetBaseinfo, true);
        temp.setContent1(content1);
        // 拼接图片地址
        StringBuffer sb = new StringBuffer();
        // Joins the local paths with commas, e.g. a.jpg,b.jpg. Restoring splits on commas and
        // hands the paths to the image tags in order.
        int size = mDraftPics.size();
        if(size > 0){
            for (int i = 0; i < size; i++) {
                if(i > 0 && i < size){
                    sb.append(",");
                }
                sb.append(mDraftPics.get(i).localFile);
            }
        }

        temp.setPicStr(sb.toString());
        // isCreate is true when the row was missing, so a stale mDraftId still ends in an insert.
        if(mDraftId >= 0 && !isCreate){
            reportTempBoxDaoSession.update(temp);
            ToastUtils.showShort("已更新至草稿箱");
        }else{
            reportTempBoxDaoSession.insert(temp);
            ToastUtils.showShort("已保存至草稿箱");
        }
    }

    /**
     * 本地保存草稿
     */
    private void saveTempLocally(){
        // Takes the same snapshot as saveToDraftBox, but serializes it with Gson into one
        // preferences entry that restoreDraft reads back. It runs from the timer and from
        // onDestroy.
        if(!mAutoSave){
            return;
        }
        TempReportBox temp = new TempReportBox();

        temp.setFishDate(mTvChooseTime.getText().toString().trim());
        temp.setFishLocation(mEtLocation.getText().toString().trim());
        temp.setFieldName(mFieldName);
        temp.setFieldId(mFieldId);
        temp.setWeather(mEtWeather.getText().toString().trim());
        temp.setAir_press(mEtAir.getText().toString().trim());
        temp.setTemperature(mEtTemperat.getText().toString().trim());
        temp.setHumidity(mEtHumidity.getText().toString().trim());
        temp.setLineGroup(mEtLinegroup.getText().toString().trim());
        temp.setBait(mEtBait.getText().toString().trim());
        temp.setTeamId(mTeamId);
        temp.setTeamName(mTeamName);
        temp.setIsChooseTeam(mScTeam.isChecked());

        long timeMillis = System.currentTimeMillis();
        Date origin = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currTime = format.format(origin);
        temp.setTime(currTime);
        temp.setVideoStr(mVideo.localFile);


        temp.setType(1);
        mDraftPics.clear();
        String content1 = buildContent(mRetBaseinfo, true);
        temp.setContent1(content1);

        // 拼接图片地址
        StringBuffer sb = new StringBuffer();
        int size = mDraftPics.size();
        if(size > 0){
            for (int i = 0; i < size; i++) {
                if(i > 0 && i < size){
                    sb.append(",");
                }
                sb.append(mDraftPics.get(i).localFile);
            }
        }

        temp.setPicStr(sb.toString());
        // The whole row, including time and type, is stored as JSON. restoreDraft reads it only
        // for new entries, when mDraftId is negative.
        String gsonStr = new Gson().toJson(temp);
        SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").put("temp_publish_fish_obtain_dynamic",gsonStr);
        LogUtils.e(logTag,"saveTemp:" +  gsonStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publihs_fish_obtain;
    }

    /**
     * Keeps the presenter in mPresenter and returns null. The loading dialog is also created here,
     * and setupListeners and validateInput use it without a null check.
     */
    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new DynamicPresenter((BaseActivity) getActivity());
        mLoadingDialog = LoadingDialog.show(getActivity(), "");
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * One click handler for the toolbar buttons. The three insert actions reset mHintIndex to 0,
     * so the text entry that follows an image gets the first hint.
     */
    @OnClick({R.id.tv_choose_time, R.id.stv_choose_time, R.id.stv_save_temp_box,
            R.id.stv_entry_temp_box, R.id.stv_local_pic_baseinfo, R.id.stv_take_photo_baseinfo
            , R.id.iv_location, R.id.iv_emoj_baseinfo})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_emoj_baseinfo:
                mHintIndex = 0;
                toggleEmojiMenu();
                break;


            case R.id.tv_choose_time:
            case R.id.stv_choose_time:
                chooseTime();
                break;
            case R.id.iv_location:
                openFieldSearch();
                break;
            case R.id.stv_save_temp_box:
                saveToDraftBox();
                break;
            case R.id.stv_entry_temp_box:
                openDraftBox();
                break;
            case R.id.stv_local_pic_baseinfo:
                mHintIndex = 0;
                pickImages();
                break;
            case R.id.stv_take_photo_baseinfo:
                mHintIndex = 0;
                takePhoto();
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Teardown order matters. The handler is emptied and nulled first, so upload callbacks and
        // compression results that arrive later are dropped by their null checks.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
        // Removes every sticky event, including a publish event, so it is not delivered again when
        // another instance registers.
        EventBus.getDefault().removeAllStickyEvents();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mAutoSaveDisposable != null) {
            mAutoSaveDisposable.dispose();
        }
        // Final autosave, taken while the views still hold their text. It is skipped after a
        // successful submit because mAutoSave is then false.
        saveTempLocally();
        super.onDestroy();
    }

    /**
     * Refills the form from the JSON autosave. mRestored tells initView whether to fetch weather,
     * so a restored form keeps its saved weather values.
     */
    private void restoreDraft(){
        String gsonStr = SPUtils.getInstance("SP_SAVE_PUBLISH_INFO").getString("temp_publish_fish_obtain_dynamic");
        if(!TextUtils.isEmpty(gsonStr)){
            mRestored = true;
            TempReportBox tempFromNet = new Gson().fromJson(gsonStr, TempReportBox.class);
            mTvChooseTime.setText(tempFromNet.getFishDate());
            mEtLocation.setText(tempFromNet.getFishLocation());
            mFieldName = tempFromNet.getFieldName();
            mFieldId = tempFromNet.getFieldId();
            mEtWeather.setText(tempFromNet.getWeather());
            mEtAir.setText(tempFromNet.getAir_press());
            mEtTemperat.setText(tempFromNet.getTemperature());
            mEtHumidity.setText(tempFromNet.getHumidity());
            mEtLinegroup.setText(tempFromNet.getLineGroup());
            mEtBait.setText(tempFromNet.getBait());

            if(!TextUtils.isEmpty(tempFromNet.getVideoStr())){
                // A fresh upload key is made on each restore, because only the local video path is
                // stored.
                String videoKey = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                mVideo.setData(tempFromNet.getVideoStr(), videoKey);
                Bitmap videoFrame = AppUtils2.getVideoFrame(tempFromNet.getVideoStr());
                showVideoThumb(videoFrame);
            }

            int tempTeamId = tempFromNet.getTeamId();
            // A team passed in the arguments takes priority. The saved team is applied only when
            // the screen was not opened for a team.
            if (tempTeamId > 0 && !mFromTeam) {
                mTeamId = tempTeamId;
                mTeamName = tempFromNet.getTeamName();
                mTvSyncTeam.setText(mTeamName);
                //曾经选中同步到团队，现在进来自动勾上
                mScTeam.setChecked(tempFromNet.getIsChooseTeam());
            }

            // Local paths were joined with commas when saved. With no saved pictures picArray
            // stays null, and the image tags in the body are then skipped.
            String picStr = tempFromNet.getPicStr();
            String[] picArray = null;
            if(!TextUtils.isEmpty(picStr)){
                picArray = picStr.split(",");
            }

            // Pictures are handed out from index 0, in the order of the image tags.
            restoreContent(mRetBaseinfo, picArray, 0, tempFromNet.getContent1());

        }else{
            mRestored = false;
        }
    }

    /**
     * Autosave runs only for new entries. interval first emits after 5 seconds and then every 5
     * seconds. Ticks move to the main thread because saveTempLocally reads views, and the chain
     * ends at the fragment's DESTROY event.
     */
    private void startAutoSaveTimer(){
        if(mDraftId >= 0){
            return;
        }
        mAutoSaveDisposable = Observable.interval(5L, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A tick that lands while the activity is finishing is skipped; onDestroy
                        // takes the final snapshot instead.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        saveTempLocally();

                    }
                });
    }

    /**
     * Reads the coordinates, field id, draft id and team from preferences and arguments. The draft
     * id arrives as a long under type and is narrowed to int, with -1 when it is absent.
     */
    private void initArguments(){
        mLongitude = SPUtils.getInstance("").getString("LONGITUDE");
        mLatitude = SPUtils.getInstance("").getString("LATITUDE");
        mFieldId = getArguments().getInt("fishid", 0);
        mDraftId = (int) getArguments().getLong("type", -1);
        mTeamId = getArguments().getInt("team_id", 0);
        mTeamName = getArguments().getString("team_name");

        // A team passed in marks the screen as opened from that team and shows the sync row.
        // Otherwise the team stored in default preferences is offered; when there is none, the row
        // is hidden and the switch turned off.
        if (mTeamId > 0) {
            mFromTeam  = true;
            mLlTeamContainer.setVisibility(View.VISIBLE);
            mTvSyncTeam.setText(mTeamName);
        } else {
            mFromTeam  = false;
            mTeamId = SPUtils.getInstance().getInt("team_id", 0);
            mTeamName = SPUtils.getInstance().getString("team_main_name", "");
            if(mTeamId > 0){
                mLlTeamContainer.setVisibility(View.VISIBLE);
                mTvSyncTeam.setText(mTeamName);
            }else{
                mLlTeamContainer.setVisibility(View.GONE);
                mScTeam.setChecked(false);
            }
        }

    }

    private void setupListeners(){
        // LinkMovementMethod is needed for the ClickableSpan in the rule text to receive taps; the
        // span underlines the whole text and opens a web page.
        mTvWxHintRule.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spanned = new SpanUtils().append(mTvWxHintRule.getText().toString()).setUnderline()//下划线
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AppUtils2.openLink((BaseActivity) activity, "https://h5.app.example/huodong/lucky/");
                    }
                })
                .create();
        mTvWxHintRule.setText(spanned);

        // Checking the switch opens the team picker, whose result sets the team; unchecking clears
        // the team id and name. Calls to setChecked in code that change the state fire this
        // listener too.
        mScTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    openTeamSearch();
                } else {
                    mTeamName = "";
                    mTeamId = 0;
                    mTvSyncTeam.setText(mTeamName);
                }
            }
        });

        // 拦截按键，上传过程中不能关闭进度框
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key, back included, so the dialog stays up until
                // the upload chain or submit closes it.
                return true;
            }
        });

        // A tap on the editor body focuses its last focused text entry and opens the keyboard for
        // it.
        mRetBaseinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = mRetBaseinfo.getLastFocusEdit();
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // 显示键盘
                ((BaseActivity) activity).showSoftKeyboard(editText);
            }
        });
    }

    /**
     * Fills the form from the draft row whose id is mDraftId, following the same steps as
     * restoreDraft. With no such row the form stays empty and no weather is fetched.
     */
    private void loadDraftFromDb(){
        AbstractDao reportTempBoxDaoSession = TempReportBoxManager.getInstance().getReportTempBoxDaoSession();
        TempReportBox temp = (TempReportBox) reportTempBoxDaoSession.queryBuilder().where(TempReportBoxDao.Properties.Id.eq(mDraftId)).build().unique();
        if(temp == null){
            return;
        }
        mTvChooseTime.setText(temp.getFishDate());
        mEtLocation.setText(temp.getFishLocation());
        mFieldId = temp.getFieldId();
        mFieldName = temp.getFieldName();
        mEtWeather.setText(temp.getWeather());
        mEtAir.setText(temp.getAir_press());
        mEtTemperat.setText(temp.getTemperature());
        mEtHumidity.setText(temp.getHumidity());
        mEtLinegroup.setText(temp.getLineGroup());
        mEtBait.setText(temp.getBait());

        if(!TextUtils.isEmpty(temp.getVideoStr())){
            String videoKey = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
            mVideo.setData(temp.getVideoStr(), videoKey);
            Bitmap videoFrame = AppUtils2.getVideoFrame(temp.getVideoStr());
            showVideoThumb(videoFrame);
        }
        int tempTeamId = temp.getTeamId();
        if (tempTeamId > 0 && !mFromTeam) {
            mTeamId = tempTeamId;
            mTeamName = temp.getTeamName();
            mTvSyncTeam.setText(mTeamName);
            //曾经选中同步到团队，现在进来自动勾上
            mScTeam.setChecked(temp.getIsChooseTeam());
        }

        String picStr = temp.getPicStr();
        String[] picArray = null;
        if(!TextUtils.isEmpty(picStr)){
            picArray = picStr.split(",");
        }

        restoreContent(mRetBaseinfo, picArray, 0, temp.getContent1());
    }

    private void setupVideoViews(){
        mVideoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fullscreen playback of the local file starts only in player states 0 and 6.
                if (mVideoPlayer.state == 0 || mVideoPlayer.state == 6) {
                    Jzvd.startFullscreenDirectly(context, mVideoPlayer.getClass(), mVideo.localFile, "");
                }
            }
        });

        // 空白占位图点击事件
        mRootEmptyVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickVideo();
            }
        });

        mIvVideoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the player and clears mVideo, so publish, the handler and submit no longer
                // see a video.
                hideVideo();
                mVideo.clear();
            }
        });
    }

    /**
     * Sends the field id only when the location equals the chosen field name, and 0 otherwise. On
     * first open mAddress is still unset, so 0 is sent.
     */
    private void loadWeather(){
        int tempId = 0;
        if(mFieldName.equals(mAddress)){
            tempId = mFieldId;
        }
        mPresenter.loadWeather(tempId, new RequestContract.ResultCallback<BaseEntity<WeatherBean>>() {
            @Override
            public void onSuccessful(BaseEntity<WeatherBean> dataBeanBaseEntity) {
                // Fills the four weather fields. A failed request leaves them as they are.
                fillWeather(dataBeanBaseEntity.weather);
            }

            @Override
            public void onFailed(BaseEntity<WeatherBean> dataBeanBaseEntity) {

            }
        });
    }

    @Override
    protected void initView() {
        // Registration comes first. Because the subscriber is sticky, a publish event posted
        // earlier is delivered as soon as register runs. Arguments are read next, since they
        // decide the team row, followed by menus, listeners and the video views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initArguments();
        initEmojiMenu();

        setupListeners();
        setupVideoViews();

        startAutoSaveTimer();

        // Restoring is posted to the scroll view so it runs after layout, and it is skipped if the
        // activity is already finishing. New entries try the autosave and fetch weather only when
        // nothing was restored; drafts load from the database.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                if(activity == null || activity.isFinishing()){
                    return;
                }
                if(mDraftId < 0){
                    restoreDraft();
                    if(!mRestored){
                        loadWeather();
                    }
                }else{
                    loadDraftFromDb();
                }
            }
        });

    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case judges the outcome by its own data, such as the photo file existing or data
        // being non-null.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                // The camera writes straight to mPhotoFile through EXTRA_OUTPUT, so an existing
                // file means a photo was taken. It goes at the end of the editor, followed by a
                // hint entry when needed.
                if (mPhotoFile != null && mPhotoFile.exists()){
                    // 拍照返回后插入图片
                    String path = mPhotoFile.getAbsolutePath();
                    try {
                        RichTextEditor editor = getEditor();
                        editor.insertImageView(editor.getLastIndex(), path);
                        insertTipText();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastUtils.showShort("");
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:

                // A cancelled image picker returns null data.
                if (data == null) {
                    return;
                }
                insertPicsFromIntent(data);

                break;
            case REQUEST_CODE_CHOOSE_TEAM:
                if (data != null) {
                    // Applies the picked team and turns the sync switch on.
                    mTeamId = data.getIntExtra("team_id", 0);
                    mTeamName = data.getStringExtra("nickname");
                    mTvSyncTeam.setText(mTeamName);
                    mScTeam.setChecked(true);
                }
                break;
            case REQUEST_CODE_CHOOSE_FIELD:
                if (data != null) {

                    // mFieldName takes the returned title even when it is empty. The id, address,
                    // location text and weather change only for a non-empty title.
                    mFieldName = data.getStringExtra("title");
                    int tempFieldId = data.getIntExtra("", 0);
                    if(!TextUtils.isEmpty(mFieldName)){
                        mFieldId = tempFieldId;
                        mAddress = mFieldName;
                        mEtLocation.setText(mAddress);
                        loadWeather();
                    }
                }
                break;
            case REQUEST_CODE_PICK_VIDEO:
                if (data != null) {
                    // Only the first picked video is used; pickVideo allows one.
                    List<Uri> result = Matisse.obtainResult(data);
                    if (result == null || result.size() == 0) {
                        return;
                    }
                    Uri uri = result.get(0);
                    try {
                        String path;
                        // Path lookup depends on the API level: 19 and up uses getPathFromUri, and
                        // older versions read the data column.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//API版本在4.4以上
                            path = UriPathUtils.getPathFromUri(activity, uri);
                        } else {
                            path = UriPathUtils.getDataColumn(activity, uri, null, null);
                        }
                        // The file extension and the size text from FileUtils.getSize are checked
                        // before the video is accepted, with 30 as the limit on the parsed size.
                        String fileSize = FileUtils.getSize(path);
                        if (!TextUtils.isEmpty(path) && !"".equals(path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase())) {
                            ToastUtils.showShort("");
                            return;
                        }
                        if (fileSize.contains("") || fileSize.contains("")) {
                            ToastUtils.showShort("请选择不超过30MB的视频文件");
                            return;
                        }
                        if (fileSize.contains("")) {
                            double servereFileSize = Double.parseDouble(fileSize.substring(0, fileSize.lastIndexOf("")));
                            if (servereFileSize > 30) {
                                ToastUtils.showShort("请选择不超过30MB的视频文件");
                                return;
                            }
                        }

                        // Upload key built from a timestamp; the thumbnail is a frame taken from
                        // the local file.
                        String videoKey = "ask/video/" + OSSFileUtils.getCurrentTimestamp() + "";
                        mVideo.setData(path, videoKey);
                        Bitmap videoFrame = AppUtils2.getVideoFrame(path);
                        showVideoThumb(videoFrame);
                    } catch (Exception e) {
                        ToastUtils.showShort("不能上传此视频");
                        LogUtils.e(logTag, e.toString());
                    }

                }
                break;

        }
    }



    /**
     * 清空缓存的图片
     */
    public void deleteTempImages() {
        // Deletes the whole temp cache directory; it is called after a successful submit.
        String cacheDirPath = AppUtils2.getCacheDirPath(0, AppConstants.TEMP_CACHE_DIR, activity);
        FileUtils.delete(cacheDirPath);
    }



    /**
     * The picked date string is shown as it is and becomes mDate in validateInput.
     */
    private void chooseTime() {
        AppUtils2.getInstance().showDatePicker(activity, 0, 0, 0, new StringCallback() {

            @Override
            public void onString(String value) {
                mTvChooseTime.setText(value);
            }
        });

    }


    /**
     * Opens field search with publishdynamic set; the title and id come back in onActivityResult.
     */
    private void openFieldSearch() {
        Intent intent = new Intent(activity, FieldSearchListActivity.class);
        intent.putExtra("publishdynamic", true);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FIELD);
        smoothEntry();
    }


    /**
     * Team picker opened with type 2; the chosen team id and nickname come back in
     * onActivityResult.
     */
    private void openTeamSearch() {
        Intent intent = new Intent(activity, TeamDynamicConnectListActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_TEAM);
        smoothEntry();
    }

    /**
     * Draft box listing opened with type 1, the type saved on draft rows; no result is expected
     * back.
     */
    private void openDraftBox() {
        Intent intent = new Intent(activity, TempReportBoxActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        smoothEntry();
    }

    private void takePhoto() {
        // After camera and storage permission, builds a timestamped PNG path under DCIM/Camera on
        // external storage and creates the parent folder if it is missing. It then asks the camera
        // to write there through a FileProvider Uri. Denied permission does nothing.
        rxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            String timeString = DateUtils.getTimestampStr();
                            String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                            String name = timeString + ".png";
                            mPhotoFile = new File(path, name);
                            if (!mPhotoFile.exists()) {
                                mPhotoFile.getParentFile().mkdir();
                            }
                            mPhotoUri = AppUtils2.getFileProviderUri(activity, mPhotoFile);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                        }
                    }
                });

    }

    private RichTextEditor getEditor(){
        return mRetBaseinfo;
    }



    private void pickVideo(){
       // Opens Matisse for a single video, showing videos only; the result arrives under
       // REQUEST_CODE_PICK_VIDEO.
       Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .maxSelectable(1)
                .restrictOrientation(-1)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_CODE_PICK_VIDEO);
    }

    /**
     * 选择多张图片
     */
    private void pickImages() {
        // With storage permission, opens Matisse for up to 9 images per pick, with numbered
        // selection. The overall limit of mMaxPicCount is checked only when building the body.
        rxPermissions.request(AppConstants.PERMISSIONS_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Matisse.from(PublishFishObtainFragment.this)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .maxSelectable(9)
                                    .restrictOrientation(-1)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                    .forResult(REQUEST_CODE_PICK_IMAGE);
                        }
                    }
                });

    }

    /**
     * Hides the player and its delete icon; the caller clears mVideo separately.
     */
    private void hideVideo(){
        mVideoPlayer.setVisibility(View.GONE);
        mIvVideoDelete.setVisibility(View.GONE);
    }

    /**
     * 初始化表情
     */
    public void initEmojiMenu() {

        // A single emoji group is built from the default emoji data. The menu is inflated with the
        // application context and added to the face container.
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.j_1, Arrays.asList(JJDefaultEmojiconDatas.getData(App.app))));

        mEmojiconMenu = (EaseEmojiconMenu) LayoutInflater.from(App.app).inflate(R.layout.ease_layout_emojicon_menu, null);

        mEmojiconMenu.init(emojiconGroupList);
        mFlFaceContainer.addView(mEmojiconMenu);
        mEmojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onDeleteImageClicked() {
                // Delete works by sending a soft-keyboard DEL key event to the editor, and only
                // while its last focused entry has text.
                if (mRetBaseinfo.isFocusable() && !TextUtils.isEmpty(mRetBaseinfo.getLastFocusEdit().getText())) {
                    KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mRetBaseinfo.dispatchKeyEvent(event);
                }
            }

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Big expressions are ignored; other emojis go into the last focused text entry at
                // its cursor.
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (emojicon.getEmojiText() != null) {
                        // 编辑框设置数据
                        EditText editText = getEditor().getLastFocusEdit();
                        insertEmoji(emojicon.getEmojiText(), editText);
                    }
                }

            }
        });

        // Touching the scroll view or the editor hides the emoji panel. Returning false lets the
        // touch go on to scroll or edit as usual.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                return false;
            }
        });

        mRetBaseinfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mFlFaceContainer.setVisibility(View.GONE);
                return false;
            }
        });
        // The panel starts hidden; toggleEmojiMenu shows it.
        mFlFaceContainer.setVisibility(View.GONE);
    }

    /**
     * 切换表情菜单
     */
    private void toggleEmojiMenu(){
        // Showing the panel hides the keyboard first and reveals the panel 150 ms later, after the
        // keyboard has started to close. The runnable checks the views in case the screen has gone
        // away.
        RichTextEditor editor = getEditor();
        if (mFlFaceContainer.getVisibility() == View.GONE) {
            // 弹出表情菜单
            mEmojiShowing = true;
            editor.getLastFocusEdit().requestFocus();
            ((BaseActivity) activity).hideSoftKeyboard();
            // 收起键盘后延迟展示表情菜单
            mRetBaseinfo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFlFaceContainer != null && mEmojiconMenu != null) {
                        mFlFaceContainer.setVisibility(View.VISIBLE);
                        mEmojiconMenu.setVisibility(View.VISIBLE);
                    }
                }
            }, 150);
        } else {
            // 隐藏表情菜单
            mEmojiShowing = false;
            mFlFaceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 上传单个文件到OSS，完成后通过Handler继续下一步
     * @param pic 本地文件与上传文件名
     */
    private void uploadPicture(final FileUploadPair pic) {
        // Uploads one file with OSSFileUtils under its upload key and reports back through
        // mHandler. mUploading is true only while a request is pending.
        mUploading = true;
        final String file = pic.localFile;
        final String uploadName = pic.uploadFile;
        final OSSFileUtils instance = OSSFileUtils.getInstance(activity);
        LogUtils.e(logTag, file + "," + uploadName);
        instance.uploadFile(file, uploadName, new OSSFileUtils.UploadCallback() {
            @Override
            public void onProgress2(String fileName, int currentSize, int totalSize) {

            }

            @Override
            public void onMessage(String tag, String exception) {
                // A failure ends the chain: the dialog closes and no message is sent, so nothing
                // is submitted and publish can be started again.
                mUploading = false;
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showShort("照片上传失败");
            }

            @Override
            public void onFinished(String string) {
                mUploading = false;
                // onDestroy nulls the handler, so a late callback then does nothing.
                if (mHandler == null) return;
                if(uploadName.endsWith("")){
                    mHandler.sendEmptyMessage(MSG_VIDEO_UPLOADED);
                }else{
                    mHandler.sendEmptyMessage(MSG_UPLOAD_NEXT);
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    // EventBus定义的注解，这个方法就负责EventBus中Post方法触发的事件接收
    public void eventbus(KeyValueHolder event) { //方法的参数就是接收的事件
        // Runs on the posting thread; only the publish key starts publishing, and any other or
        // empty key is ignored.
        if (event == null || TextUtils.isEmpty(event.mStr)) {
            return;
        }

        if ("PUBLISH_DYANMIC_FISH_OBTAIN".equals(event.mStr)) {
            publish();
        }
    }

    private void insertEmoji(String text, EditText editText) {
        // Emoji text becomes a spanned image 18 dp in size. A cursor at the end, or a negative
        // start, appends it; any other cursor inserts there, e.g. start 3 in a ten-character entry
        // inserts at position 3.
        int start = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        int mEmojiSize = SizeUtils.dp2px(18f);

        if (start < 0 || start >= editable.length()) {
            editable.append(EaseSmileUtils.getSmiledText(activity, text, mEmojiSize));
        } else {
            editable.insert(start, EaseSmileUtils.getSmiledText(activity, text, mEmojiSize));
        }
    }

    /**
     * Walks the editor's items in order, appending text as it is and turning each image into an
     * img tag. With push2uploadQueue true (drafts) the tag holds the local path and the pair goes
     * to mDraftPics. With false (publish) the file is decoded to check it, the tag holds the
     * upload key plus a height-to-width scale, and the pair goes to mPublishPics. Callers clear
     * the matching list first.
     */
    private String buildContent(RichTextEditor mEditor, boolean push2uploadQueue){
        // 获取普通文字和图片混排数据集合
        List<RichTextEditor.ContentItem> result = mEditor.getContentData();
        StringBuffer sb = new StringBuffer();
        int imageCount = 0;
        for (RichTextEditor.ContentItem item : result){
            String str = item.text;
            if (str != null) {
                sb.append(str);
            }else {
                String path = item.imagePath;
                if (path != null) {
                    imageCount++;
                    // With the limit of 60, image 61 clears both lists and returns MAX_PIC_ERROR
                    // in place of a body.
                    if(imageCount > mMaxPicCount){

                        // 超过图片数量上限，清空图片列表
                        mDraftPics.clear();
                        mPublishPics.clear();
                        return MAX_PIC_ERROR;
                    }
                    // 图片使用<img src=
                    if(push2uploadQueue){
                        addPicPath(path, true);
                        sb.append("<img src=");
                        sb.append(path);
                        sb.append(">");
                    }else{
                        boolean fileExist = FileUtils.isFileExists(path);
                        LogUtils.e(logTag, imageCount + "," + path + ", isFileExist: " + fileExist);
                        Bitmap bitmap = BitmapUtils.decodeWithExifRotation(path);
                        // A picture that cannot be decoded sets mPicMissing and is left out of the
                        // body. The loop goes on, and validateInput then stops the publish.
                        if (bitmap == null) {
                            mPicMissing = true;
                            ToastUtils.showShort("" + imageCount + "张图片不存在,请检查是否已删除?");
                        }else {
                            // Scale is height divided by width: a picture 1080 wide and 1440 high
                            // gives 1.333…, which is passed with 2 to truncateDecimals before
                            // going into the tag.
                            float percent = (float) bitmap.getHeight() / bitmap.getWidth();
                            String newFilename = addPicPath(item.imagePath, false);
                            String s = newFilename + " scale=" + AppUtils2.getInstance().truncateDecimals(String.valueOf(percent), 2);
                            sb.append("<img src=");
                            sb.append(s);
                            sb.append(">");
                            // The bitmap was needed only for its size, so it is recycled at once.
                            bitmap.recycle();
                        }
                    }

                }
            }
        }
        return sb.toString();
    }

    /**
     * 同步压缩图片后交给Handler上传
     */
    private synchronized void compressPicsSync(List<FileUploadPair> pics){
        // Synchronous counterpart of compressAndUpload. It checks the network, recreates this
        // screen's cache folder, resizes each picture there in order, and sends the list to
        // mHandler as MSG_PICS_COMPRESSED.
        boolean connected = NetworkUtils.isConnected();
        if(!connected){
            ToastUtils.showShort(R.string.error_net_msg);
            if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
            }
            return;
        }
        ArrayList<FileUploadPair> resizePics = new ArrayList<>();
        // 创建一个文件夹，专门用来存放压缩的图片
        String cacheDirPath = AppUtils2.getCacheDirPathWithSub(activity, 1, logTag.replace("Fragment", ""));
        File fileAllUsefulPic = new File(cacheDirPath);
        try {
            FileUtils.delete(fileAllUsefulPic);
            fileAllUsefulPic.mkdirs();

            for (FileUploadPair pic : pics) {
                String iconPath = pic.localFile;
                // Each resized copy gets a timestamp file name but keeps the upload key of its
                // original pair.
                String seriousPicPath = new File(fileAllUsefulPic, OSSFileUtils.getCurrentTimestamp() + ".jpg").getAbsolutePath();
                BitmapUtils.resizeAndSave(activity, iconPath, seriousPicPath);
                FileUploadPair uploadPair = new FileUploadPair(seriousPicPath, pic.uploadFile);
                resizePics.add(uploadPair);
            }

        }catch (Exception e){
            // If a resize throws while the dialog is showing, the screen closes. The pictures
            // resized so far are still sent to the handler below.
            if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
                ToastUtils.showShort("找不到图片存储路径");
                ((BaseActivity) activity).finish(true);
            }
            e.printStackTrace();
        }
        Message message = Message.obtain();
        message.what = MSG_PICS_COMPRESSED;
        message.obj = resizePics;
        if (mHandler != null) mHandler.sendMessage(message); // null once the screen is gone

    }

    private void fillWeather(WeatherBean weatherBean) {
        mEtWeather.setText(weatherBean.getWeather());
        mEtAir.setText(weatherBean.getAir_press());
        mEtTemperat.setText(weatherBean.getTemperature());
        // Humidity comes from getSd.
        mEtHumidity.setText(weatherBean.getSd());
    }

    /**
     * 将保存的图文内容还原到编辑器
     * @return 下一张未使用图片的位置
     */
    private int restoreContent(RichTextEditor mEditor, String[] arrPic, int index, String imagePath){
        // With nothing saved, the editor is left untouched and index is returned unchanged.
        // Otherwise the editor is cleared and the saved body is split into text pieces and img
        // pieces.
        if(TextUtils.isEmpty(imagePath)){
            return index;
        }
        mEditor.clearAllViews();
        List<String> strings = AppUtils2.getInstance().splitHtmlImages(imagePath);

        int size = strings.size();
        int imgIndex = -1;
        for (int i = 0; i < size; i++) {
            String item = strings.get(i);
            if(item.startsWith("<img src=")){

                // Each image tag takes the next local path. With two paths and three tags, the
                // third tag is skipped and 2 is returned.
                if (arrPic != null && arrPic.length - 1 >= index) {
                    int lastEditIndex = mEditor.getLastIndex();
                    mEditor.insertImageView(lastEditIndex, arrPic[index]);
                    // When this image is the first piece or directly follows another image, and
                    // more pieces follow, a text entry is inserted at getLastIndex()-1. Because
                    // imgIndex starts at -1, i = 0 counts as following an image.
                    if(i - imgIndex == 1 && i < size - 1){
                        int lastIndex = mEditor.getLastIndex() - 1;
                        mEditor.insertTextAt(lastIndex,"");
                    }
                    imgIndex = i;
                    index++;
                }
            }else {
                int lastEditIndex = mEditor.getLastIndex();
                mEditor.insertTextAt(lastEditIndex, item);
            }
        }

        // Adds a trailing text entry if the body ends in an image.
        insertTipIfNeeded(mEditor);
        return index;
    }

    private void insertTipIfNeeded(RichTextEditor mEditor){
        // A RelativeLayout as the last child is the check this code uses for an image entry. A
        // text entry is then added after it, so the user has somewhere to tap and type.
        View child = mEditor.getAllLayout().getChildAt(mEditor.getLastIndex() - 1);
        if (child instanceof RelativeLayout) {
            // 最后一项是图片时，添加空的EditText方便点击
            int editStart = mEditor.getLastIndex();
            String hint = "";
            mEditor.insertEditTextAt(editStart, hint);
        }
    }

    /**
     * 生成图片的上传文件名并加入图片列表
     * @param path 本地图片地址
     * @param push2uploadQueue true 加入草稿图片列表，false 加入发布图片列表
     * @return 上传文件名
     */
    private String addPicPath(String path, boolean push2uploadQueue){
        // The upload key is the current timestamp plus .jpg. In publish mode the same key is
        // written into the body tag and used as the OSS name of that picture.
        StringBuffer sbMaxPic = new StringBuffer();
        sbMaxPic.append("");
        sbMaxPic.append(String.valueOf(OSSFileUtils.getCurrentTimestamp()));
        sbMaxPic.append(".jpg");

        String key = sbMaxPic.toString();
        if(push2uploadQueue){
            mDraftPics.add(new FileUploadPair(path, key));
        }else{
            mPublishPics.add(new FileUploadPair(path, key));
        }
        return key;
    }

    /**
     * 将选择的图片插入到编辑器
     * @param intent 选择图片返回的intent
     */
    private void insertPicsFromIntent(Intent intent){

        // Paths are resolved one by one; if activity becomes null partway through, nothing is
        // inserted.
        List<Uri> uris = Matisse.obtainResult(intent);
        if (uris == null || uris.size() == 0) {
            return;
        }
        RichTextEditor editor = getEditor();
        editor.measure(0,0);
        int size = uris.size();

        List<String> paths = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (activity == null) {
                return;
            }
            Uri uri = uris.get(i);
            String s = AppUtils2.getPathFromUri(activity, uri);
            paths.add(s);
        }
        // The images go in together with the hint for the text entry that follows them.
        editor.insertImages(paths, mHintIndex >= 0 ? mHints[mHintIndex] : "");
    }

    private void insertTipText() {
        RichTextEditor editor = getEditor();
        // 最后一项是图片时，自动生成一个带提示的EditText
        View child = editor.getAllLayout().getChildAt(editor.getLastIndex() - 1);
        // Same end-of-body check as insertTipIfNeeded, but the new entry carries the current hint.
        if (child instanceof RelativeLayout) {
            int editStart = editor.getLastIndex();
            String hint = mHintIndex >= 0 ? mHints[mHintIndex] : "";
            editor.insertEditTextAt(editStart, hint);
        }
    }

    /**
     * 发布
     * 1. 若有图片，先压缩再逐张上传，之后上传视频并提交
     * 2. 若无图片，有视频则上传视频后提交，否则直接提交
     */
    private void publish(){
        // validateInput refills mPublishPics through buildContent, so the checks below see the
        // pictures of the current body.
        boolean valid = validateInput();
        if(valid){
            if(mPublishPics != null && mPublishPics.size() > 0){
                // Count check before compressing: 61 pictures with a limit of 60 stop here.
                if(mPublishPics.size() > mMaxPicCount){
                    ToastUtils.showShort("图片上传不能超过" + mMaxPicCount + "");
                    return;
                }
                compressAndUpload(mPublishPics);
            }else{
                if(!TextUtils.isEmpty(mVideo.uploadFile)){
                    uploadPicture(mVideo);
                }else{
                    submit();
                }
            }
        }
    }

    /**
     * 异步压缩图片后交给Handler上传
     */
    private synchronized void compressAndUpload(final List<FileUploadPair> pics){
        // Recreates this screen's cache folder, then resizes the pictures on an io thread and
        // hands the list to mHandler. range(0, size - 1) emits size - 1 indexes and onComplete
        // handles the last one. With 3 pictures onNext gets 0 and 1 and onComplete handles 2; with
        // 1 picture range emits nothing. Callers must pass at least one picture.
        final ArrayList<FileUploadPair> resizePics = new ArrayList<>();
        // 创建一个文件夹，专门用来存放压缩的图片
        String cacheDirPath = AppUtils2.getCacheDirPathWithSub(activity, 1, logTag.replace("Fragment", ""));
        final File dir = new File(cacheDirPath);

        // 先删除之前压缩的，然后新建
        FileUtils.delete(dir);
        dir.mkdirs();

        Observable
                .range(0,pics.size() - 1)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onNext(Integer integer) {
                        try {
                            FileUploadPair nextPair = pics.get(integer);
                            String iconPath = nextPair.localFile;
                            String seriousPicPath = new File(dir, OSSFileUtils.getCurrentTimestamp() + ".jpg").getAbsolutePath();
                            BitmapUtils.resizeAndSave(activity, iconPath, seriousPicPath);
                            FileUploadPair uploadPair = new FileUploadPair(seriousPicPath, nextPair.uploadFile);
                            // A picture whose resize throws is dropped without notice, so the list
                            // can end up shorter than pics.
                            resizePics.add(uploadPair);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On error the dialog closes and no message is sent.
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        LogUtils.e(logTag,e);
                    }

                    @Override
                    public void onComplete() {

                        // 压缩最后一张图片后交给Handler上传
                        try {
                            FileUploadPair nextPair = pics.get(pics.size() - 1);
                            String iconPath = nextPair.localFile;
                            String seriousPicPath = new File(dir, OSSFileUtils.getCurrentTimestamp() + ".jpg").getAbsolutePath();
                            BitmapUtils.resizeAndSave(activity, iconPath, seriousPicPath);
                            FileUploadPair uploadPair = new FileUploadPair(seriousPicPath, nextPair.uploadFile);
                            resizePics.add(uploadPair);

                        } catch (Exception e) {
                        } finally {
                            // finally sends the list even when the last resize failed, so a
                            // completed run always reaches the handler.
                            Message message = Message.obtain();
                            message.what = MSG_PICS_COMPRESSED;
                            message.obj = resizePics;
                            if (mHandler != null) mHandler.sendMessage(message);
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // onSubscribe runs on the calling thread before any emission. Without
                        // network the dialog closes, and disposing stops the compression, so no
                        // list reaches the handler.
                        boolean connected = NetworkUtils.isConnected();
                        if(!connected){
                            ToastUtils.showShort(R.string.error_net_msg);
                            if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                                mLoadingDialog.dismiss();
                            }
                            disposable.dispose();
                        }
                    }
                });

    }

    private boolean validateInput(){
        // Checks run in order: date, location, body, line group, bait. The first failure shows a
        // toast and returns false. The method also refreshes mPublishPics and the values that
        // submit sends. On success it shows the progress dialog, which stays up through
        // compression and upload.
        mDate = mTvChooseTime.getText().toString().trim();
        if(TextUtils.isEmpty(mDate)){
            ToastUtils.showShort("作钓日期不能为空");
            return false;
        }

        mAddress = mEtLocation.getText().toString().trim();
        if(TextUtils.isEmpty(mAddress)){
            ToastUtils.showShort("作钓地点不能为空");
            return false;
        }

        // Cleared before buildContent, which refills the list in publish mode and sets mPicMissing
        // for images it cannot decode.
        mPublishPics.clear();
        mPicMissing = false;
        mContent = buildContent(mRetBaseinfo, false);
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils.showShort("鱼获/经验不能为空");
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            return false;
        } else if (mContent.equals(MAX_PIC_ERROR)) {
            ToastUtils.showShort("上传的图片数量限在" + mMaxPicCount + "");
            return false;
        } else if (mPicMissing) {
            // buildContent already showed a toast for each missing image, so only the dialog is
            // closed here.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            return false;
        }

        mWeather = mEtWeather.getText().toString().trim();
        mAirPress = mEtAir.getText().toString().trim();
        mTemperature = mEtTemperat.getText().toString().trim();
        mHumidity = mEtHumidity.getText().toString().trim();
        mLineGroup = mEtLinegroup.getText().toString().trim();
        mBait = mEtBait.getText().toString().trim();

        if (TextUtils.isEmpty(mLineGroup)) {
            ToastUtils.showShort("装备/线组不能为空");
            return false;
        } else if (TextUtils.isEmpty(mBait)) {
            ToastUtils.showShort("鱼饵/钓法不能为空");
            return false;
        }
        if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
        return true;
    }

    /**
     * Shows the player with the frame as its thumbnail and sets it up on the local file. The start
     * button is made unclickable, so playback starts from the thumbnail listener in
     * setupVideoViews.
     */
    private void showVideoThumb(Bitmap tempBitmap){
        mVideoPlayer.setVisibility(View.VISIBLE);
        mIvVideoDelete.setVisibility(View.VISIBLE);
        mVideoPlayer.thumbImageView.setImageBitmap(tempBitmap);
        mVideoPlayer.startButton.setClickable(false);
        mVideoPlayer.setUp(mVideo.localFile, "", 0);
    }
}
