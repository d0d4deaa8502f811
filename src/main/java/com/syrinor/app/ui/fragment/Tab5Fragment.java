/*
 * Runs the profile tab, which shows the signed-in user from cached preferences and, for users who
 * manage a fishing venue, a second venue dashboard with stats, followers and a reservoir list.
 * loadData either calls requestUserInfo, whose callback saves the server response into preferences
 * and then calls loadUserInfo, or calls loadUserInfo directly when offline. loadUserInfo reads the
 * preferences on an IO thread, renders on the main thread, decides isFieldMode and calls
 * setFieldMode, which lazily builds the venue lists that loadStarFishers and loadReservoirList
 * fill. Changing the cover runs showPhotoPopup, then onActivityResult, cropImage, handleCropResult
 * and uploadPhoto, with cameraFile, photoUri and ossPath shared along that chain. Sticky EventBus
 * refresh events re-enter loadData.
 */
package com.syrinor.app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.BaseContract;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.CategoryItem2;
import com.syrinor.app.presenter.SignInApi;
import com.syrinor.app.presenter.PublishRequest;
import com.syrinor.app.presenter.CityRequest;
import com.syrinor.app.presenter.FeedPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.RecordRequest;
import com.syrinor.app.mvp.Tab5Presenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.activity.AboutMeActivity;
import com.syrinor.app.ui.activity.AttendMeActivity;
import com.syrinor.app.ui.activity.DeleteFieldFisherActivity;
import com.syrinor.app.ui.activity.DetailAllCommentActivity;
import com.syrinor.app.ui.activity.DetailAllDynamicActivity;
import com.syrinor.app.ui.activity.FeedBackActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.InviteFieldFisherActivity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MyAllPublishActivity;
import com.syrinor.app.ui.activity.MyBaohufuActivity;
import com.syrinor.app.ui.activity.MyCollectionActivity;
import com.syrinor.app.ui.activity.MyFisherActivity;
import com.syrinor.app.ui.activity.MyGrowthActivity;
import com.syrinor.app.ui.activity.MyPrintFootActivity;
import com.syrinor.app.ui.activity.MyServiceActivity;
import com.syrinor.app.ui.activity.MyWalletActivity;
import com.syrinor.app.ui.activity.PersonInfoActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.SendGroupMsgActivity;
import com.syrinor.app.ui.activity.SetCoverACT;
import com.syrinor.app.ui.activity.SettingActivity;
import com.syrinor.app.ui.activity.Sign4EveryDayActivity;
import com.syrinor.app.ui.activity.SignListActivity;
import com.syrinor.app.ui.activity.TransactionManagerActivity;
import com.syrinor.app.ui.activity.VipWorkCenterActivity;
import com.syrinor.app.ui.adapter.FootPrintAdapter;
import com.syrinor.app.ui.adapter.PersonCategoryAdapter;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.dialog.CircleLongClickDialog;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DateUtils;
import com.obromex.fish.utils.OSSFileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的   页面
 */
public class Tab5Fragment extends MVPBaseFragment<Tab5Presenter> implements BaseContract.ProgressView {

    /**
     * Request codes that onActivityResult switches on: gallery pick, camera capture and the system
     * crop step, which all feed the cover upload chain.
     */
    private static final int REQUEST_PICK_PHOTO = 10;
    private static final int REQUEST_CAMERA = 11;
    private static final int REQUEST_CROP = 12;

    /**
     * Round avatar; only visitors can tap it, which opens the login screen.
     */
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.iv_label)
    ImageView mIvLabel;
    @BindView(R.id.title)//个人
    SuperTextView mTvTitle;
    @BindView(R.id.title_fieldcenter)
    SuperTextView mTvTitleField;
    @BindView(R.id.tv_fisher_id)
    TextView mTvFisherId;
    /**
     * Text of the right header action, which leads to the daily sign-in calendar; initView forces
     * it to white.
     */
    @BindView(R.id.right_tv)
    TextView mTvDaka;

    @BindView(R.id.iv_vip_tag)
    ImageView mIvVipTag;
    @BindView(R.id.stv_lv_grade)
    SuperTextView mStvLvGrade;
    @BindView(R.id.stv_fish_grade)
    SuperTextView mStvFishGrade;
    @BindView(R.id.stv_fish_age)
    SuperTextView mStvFishAge;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.stv_label_1)
    TextView mStvLabel1;
    @BindView(R.id.stv_label_2)
    TextView mStvLabel2;
    @BindView(R.id.stv_label_3)
    TextView mStvLabel3;
    @BindView(R.id.tv_help_num)
    TextView mTvHelpNum;
    @BindView(R.id.tv_my_friend_num)
    TextView mTvMyFriendNum;
    @BindView(R.id.tv_attend_me_num)
    TextView mTvAttendMeNum;
    @BindView(R.id.tv_baohufu_value)
    TextView mTvBaohufuValue;


    /**
     * Shows the SVIP end time if there is one, otherwise the VIP end time, or nothing.
     */
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.tv_wallet_value)
    TextView mTvWalletValue;
    /**
     * Four-column grid of the twelve menu entries built by initCategory.
     */
    @BindView(R.id.recycle_category)
    RecyclerView mRecycleCategory;
    /**
     * Personal profile container; it swaps visibility with the venue dashboard mSlRootFieldBoss.
     */
    @BindView(R.id.ll_container_show)
    LinearLayout mLlContainerShow;
    /**
     * Venue-owner dashboard, shown only in field mode or after the venue tab is tapped.
     */
    @BindView(R.id.sl_root_field)
    NestedScrollView mSlRootFieldBoss;
    @BindView(R.id.iv_edit_info)
    ImageView mIvEditInfo;
    @BindView(R.id.ll_container)
    FrameLayout mLlContainer;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout mRlMyWallet;
    @BindView(R.id.recycle_list)
    RecyclerView mRVFisher;
    @BindView(R.id.recycle_field_list)
    RecyclerView mRVFieldList;

    /**
     * Recomputed on each loadUserInfo render: true only when manageInfo has at least one entry and
     * its infotype is 1.
     */
    private boolean isFieldMode;//是否是场主模式
    /**
     * Built once in initCategory; loadUserInfo calls notifyDataSetChanged on it after every
     * render.
     */
    PersonCategoryAdapter categoryAdapter;
    private String nickname;
    private String level;
    private String fishAge;
    private String fishGrade;
    private String ageTag;
    private String birthday;
    private String headImage;
    private String coin;
    private String vipExpireText;
    private String attendMeCount;
    private String myFriendCount;
    private String helpCount;
    private String coverImage;
    private String svipEndTime;
    private FootPrintAdapter footPrintAdapter;
    /**
     * Read from preferences both in loadUserInfo and again in onResume, so the value refreshes
     * each time the tab comes back.
     */
    private int baohufuCount;
    /**
     * Makes the first loadUserInfo render call setFieldMode even when the mode seems unchanged;
     * cleared right after.
     */
    private boolean firstLoad = true;
    /**
     * Twelve icons whose index matches the position cases in initCategory's click listener, so
     * reordering one array means reordering the switch too.
     */
    int[] menuIconIds = {R.mipmap.icon_my_dynamic, R.mipmap.icon_my_collection, R.mipmap.icon_ambassador,
            R.mipmap.icon_my_service, R.mipmap.icon_order_manage, R.mipmap.icon_my_growth,
            R.mipmap.icon_my_rank, R.mipmap.icon_my_homepage, R.mipmap.icon_my_printfoot,
            R.mipmap.icon_over_picture, R.mipmap.icon_my_feeback, R.mipmap.icon_about_ld};
    /**
     * Titles paired by index with menuIconIds; both go to PersonCategoryAdapter, so the two arrays
     * must stay the same length.
     */
    String[] menuTitles = {"", "", "",
            "", "", "",
            "", "", "",
            "", "", ""};
    private PublishRequest fieldPresenter;
    /**
     * Fetches the venue's followers in loadStarFishers; created in createPresenter.
     */
    private SignInApi shopPresenter;
    /**
     * 客流
     * 今日签到
     * 评论
     * 动态
     */
    @BindView(R.id.tv_sum_visitor_num)
    TextView mTvSumVisitorNum;
    @BindView(R.id.tv_today_sign_num)
    TextView mTvTodaySignNum;
    @BindView(R.id.tv_field_comments_num)
    TextView mTvFieldCommentsNum;
    @BindView(R.id.tv_dynamic_num)
    TextView mTvFieldDynamicNum;
    @BindView(R.id.tv_field_name)
    TextView mTvFieldName;
    @BindView(R.id.rl_field_or_shop)
    RelativeLayout mRlFieldOrShop;
    @BindView(R.id.tv_field_or_shop)
    TextView mTvFieldOrShop;
    @BindView(R.id.iv_wallet_right_arrow)
    ImageView mIvWalletRightArrow;
    @BindView(R.id.ll_my_friend_num)
    LinearLayout mLlMyFriendNum;
    @BindView(R.id.ll_my_help_num)
    LinearLayout mLlMyHelpNum;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.ll_attend_me_num)
    LinearLayout mLlAttendMeNum;
    @BindView(R.id.iv_parallax)
    ImageView mIvParallax;
    @BindView(R.id.iv_center_right_arrow)
    ImageView mIvCenterRightArrow;
    @BindView(R.id.rl_vip_center)
    RelativeLayout mRlVipCenter;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    /**
     * Preference value; 1 shows the mIvLabel badge next to the avatar, any other value hides it.
     */
    private int chuanboFlag;
    private String userId;
    /**
     * Parsed by Gson from the JSON preference "goodat"; stays null when that preference holds no
     * JSON, and then no labels are touched.
     */
    private List<CategoryItem2> goodAtLabels;
    /**
     * Venue or shop data parsed from the PREF_MANAGE_INFO JSON; null when nothing is stored, which
     * every venue click handler checks before use.
     */
    private ManageInfoBean manageInfo;
    private int fishingType;
    private BaseQuickAdapter<StarFisherBean, BaseViewHolder> fisherAdapter;
    /**
     * Venue id copied from fishing_info in field mode; click handlers that use it ignore taps
     * while it is zero or negative.
     */
    private int fishingId;
    /**
     * Any stored VIP flag value other than "0" counts as VIP; it turns the name gold and shows the
     * VIP tag.
     */
    private boolean vipFlag;
    private boolean svipEnabled;
    /**
     * Created once by initFieldList and filled by loadReservoirList's success callback.
     */
    private ReservoirAdapter reservoirAdapter;
    private FeedPresenter fieldListRequest;
    /**
     * One loading dialog shared by the cover upload and the group message send; each reuses it if
     * it already exists.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created on the first finished upload and kept, so later uploads reuse the same request
     * helper.
     */
    private CityRequest uploadHelper;
    /**
     * 拍照用的临时文件 以及 图片最终 使用的文件
     */
    private File cameraFile;
    private String localPhotoPath;//原始本地 图片路径
    /**
     * Object key "photo/<timestamp>.jpg", set when a photo comes back; uploadPhoto stores the file
     * under it and then sends the same key to the server.
     */
    private String ossPath;//oss 上传路径
    /**
     * Uri of cameraFile: a FileProvider Uri after takePhoto, or a file Uri after a gallery pick.
     * cropImage writes its output here.
     */
    private Uri photoUri;
    private KeyValueHolder<String, Boolean> pendingFlags;
    private int fishingNum;

    /**
     * Runs on view creation: sets up EventBus, the menu grid and the cover tap. Profile data is
     * filled later by loadData.
     */
    @Override
    protected void initView() {
        mTvDaka.setTextColor( getResources().getColor( R.color.white ) );

        //已连网
        if (NetworkUtils.isConnected())  {
            // When online the personal container stays invisible until setFieldMode or the visitor
            // path in loadData decides which panel to show, so the wrong panel does not flash.
            mLlContainerShow.setVisibility( View.INVISIBLE );
        }
        //注册 EventBus
        if (!EventBus.getDefault().isRegistered( this )) {
            EventBus.getDefault().register( this );
        }
        initCategory();
        mIvParallax.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {//更换封面
                // Visitors without an auth key can't change the cover, so their tap is ignored.
                if (AppUtils2.isAuthKeyEmpty())
                    return;
                showPhotoPopup();
            }
        } );
    }

    /**
     * Every branch ends in the crop and upload chain, and any non-OK result (for example a
     * cancelled picker) stops it at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_PHOTO:
                if (data == null) {
                    return;
                }
                // Matisse gives back the chosen Uris; pickFromGallery allows only one, so the
                // first is the one used.
                List<Uri> uris = Matisse.obtainResult( data );
                if (uris == null || uris.size() == 0)
                    return;
                ossPath = "photo/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                localPhotoPath = AppUtils2.getPathFromUri( activity, uris.get( 0 ) );
                // A gallery pick creates no capture file, so when no earlier Uri exists, one is
                // created under DCIM/Camera to receive the cropped output; its folder is made
                // first if missing.
                if (photoUri == null) {
                    String timestampStr = DateUtils.getTimestampStr();
                    String rootFile = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                    String fileName = timestampStr + ".png";
                    cameraFile = new File( rootFile, fileName );
                    if (!cameraFile.exists()) {
                        File parentFile = cameraFile.getParentFile();
                        parentFile.mkdir();
                    }
                }
                // Repointed as a plain file Uri so the crop activity writes its result into
                // cameraFile, which handleCropResult later uploads.
                photoUri = Uri.fromFile( cameraFile );
                cropImage( uris.get( 0 ) );
                break;
            case REQUEST_CAMERA:
                // The camera writes straight to cameraFile through EXTRA_OUTPUT, so whether that
                // file exists decides success, not the intent data.
                if (cameraFile == null || !cameraFile.exists()) {
                    ToastUtils.showShort( "" );
                } else {
                    localPhotoPath = cameraFile.getAbsolutePath();

                    ossPath = "photo/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    cropImage( photoUri ); //拍照后 裁剪图片
                }
                // handleCropResult returns at once when the intent data is null.
                handleCropResult( data );
                break;
            case REQUEST_CROP:
                handleCropResult( data ); //裁剪后的 处理
                break;
        }

    }

    /**
     * Sticky subscription, so a refresh posted before this fragment registered is still delivered
     * on the main thread once it does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(KeyValueHolder keyValueHolder) {
        if (keyValueHolder.getMap() == null)
            return;
        Object to_top = keyValueHolder.getMap().get( MainActivity.TYPE_TOTOP );
        // 如果是刷新数据
        Object refresh = keyValueHolder.getMap().get( MainActivity.TYPE_REFRESH );
        // Map values are compared with the tab_5 view id; a scroll-to-top request for this tab
        // does nothing here, and a refresh for this tab reloads the profile.
        if (to_top != null && (to_top instanceof Integer) && (Integer) to_top == R.id.tab_5) {
            return;
        } else if (refresh != null && (refresh instanceof Integer) && (Integer) refresh == R.id.tab_5) {
            loadData();
            return;
        }
    }

    /**
     * One shared Intent: cases that break fill it and fall through to startActivity and
     * smoothEntry at the bottom, while cases that return either navigate on their own or do
     * nothing.
     */
    @OnClick({R.id.ll_today_sign_num, R.id.ll_dynamic_num, R.id.ll_sum_visitor_num,
            R.id.tv_field_name, R.id.tv_look_field_detail, R.id.stv_apply_join,
            R.id.ll_field_comments_num, R.id.rl_field_or_shop, R.id.ll_my_help_num,
            R.id.tv_look_more_fish, R.id.ll_field_protocol, R.id.rl_my_wallet,
            R.id.ll_my_friend_num, R.id.ll_attend_me_num, R.id.eiv_head,
            R.id.right_layout, R.id.left_layout, R.id.stv_fish_grade,
            R.id.rl_vip_center, R.id.rl_my_baohufu, R.id.tv_publish_fishmsg,
            R.id.tv_field_policy, R.id.tv_publish_act, R.id.stv_field_edit_info,
            R.id.stv_one_key_send, R.id.title_fieldcenter, R.id.title, R.id.iv_edit_info})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Signed-in users tapping their avatar get no action; only visitors are sent to the
            // login screen.
            case R.id.eiv_head:
                if (AppUtils2.isAuthKeyEmpty()) {//跳转登录
                    intent.setClass( context, LoginForPhoneOneKeyActivity.class );
                } else {
                    return;
                }
                break;
            case R.id.iv_edit_info:
                // Every personal entry below repeats this check: visitors get the login prompt
                // dialog instead of navigation.
                if (AppUtils2.isAuthKeyEmpty()) {
                    //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                intent.setClass( context, PersonInfoActivity.class );
                break;
            case R.id.ll_my_friend_num:
                if (AppUtils2.isAuthKeyEmpty()) { //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                intent.setClass( context, MyFisherActivity.class );
                break;
            case R.id.ll_my_help_num:
                if (AppUtils2.isAuthKeyEmpty()) { //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                // The help count opens the ranking web page in JJWebView, with the user's id from
                // getMyId and the platform added as query parameters.
                intent.setClass( getActivity(), JJWebView.class );
                String helpUrl = "https://h5.angler.example/ranking/?uid=" +
                        String.valueOf( getMyId() ) + "&os=android";
                intent.putExtra( "URL", helpUrl );
                break;
            case R.id.ll_attend_me_num:
                if (AppUtils2.isAuthKeyEmpty()) { //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                intent.setClass( context, AttendMeActivity.class );
                break;
            // This case and the comment and sign-in cases need both manageInfo and its
            // fishing_info; if either is missing the tap returns without starting anything.
            case R.id.ll_dynamic_num: //查看全部动态
                if (manageInfo != null) {
                    ManageInfoBean.ManageFishingInfo fishingInfo = manageInfo.getFishing_info();
                    if (fishingInfo != null) {
                        intent.putExtra( "shopid", fishingInfo.getFishing_id() );
                        intent.setClass( activity, DetailAllDynamicActivity.class );
                        break;
                    }
                }
                return;
            case R.id.ll_field_comments_num: //评论
                if (manageInfo != null) {
                    ManageInfoBean.ManageFishingInfo fishingInfo = manageInfo.getFishing_info();
                    if (fishingInfo != null) {
                        intent.putExtra( "type", true );
                        intent.putExtra( "nickname", "" );
                        intent.putExtra( "username", fishingInfo.getName() );
                        intent.putExtra( "headimg", fishingInfo.getCover() );
                        intent.putExtra( "shopid", fishingInfo.getFishing_id() );
                        intent.setClass( activity, DetailAllCommentActivity.class );
                        break;
                    }
                }
                return;
            case R.id.ll_field_protocol: //钓场公约
                if (manageInfo != null) {
                    AppUtils2.openLink( ( BaseActivity ) activity, "https://h5.angler.example/ads/724.html"  );
                }
                return;
            // Visitor count and edit-info both open the detail page of the first managed venue, so
            // manageInfo must hold at least one entry.
            case R.id.ll_sum_visitor_num:
            case R.id.stv_field_edit_info://完善
                if (manageInfo == null || manageInfo.getInfo() == null || manageInfo.getInfo().size() == 0)
                    return;
                FieldDetailActivity.showActivity( ( BaseActivity ) activity,
                        manageInfo.getInfo().get( 0 ).getId() );
                return;
            case R.id.ll_today_sign_num://今日签到
                if (manageInfo != null) {
                    ManageInfoBean.ManageFishingInfo fishingInfo = manageInfo.getFishing_info();
                    if (fishingInfo != null) {
                        intent.putExtra( "type", 0 );
                        intent.putExtra( "fishid", fishingInfo.getFishing_id() );
                        intent.setClass( activity, SignListActivity.class );
                        break;
                    }
                }
                return;
            case R.id.rl_my_wallet:
                if (AppUtils2.isAuthKeyEmpty()) { //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                intent.setClass( context, MyWalletActivity.class );
                break;
            case R.id.rl_my_baohufu:
                if (AppUtils2.isAuthKeyEmpty()) { //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                intent.setClass( context, MyBaohufuActivity.class );
                break;
            // Opens the single managed venue or shop, or a picker when there are several; see
            // openFieldOrShop.
            case R.id.rl_field_or_shop:
                if (manageInfo == null)
                    return;
                openFieldOrShop( manageInfo.getInfotype() );
                return;
            // Shows the venue dashboard and highlights the venue tab; the personal container is
            // hidden rather than removed, so its state survives switching back.
            case R.id.title_fieldcenter:
                mSlRootFieldBoss.setVisibility( View.VISIBLE );
                mLlContainerShow.setVisibility( View.GONE );
                setTabStyle( mTvTitleField, true );
                setTabStyle( mTvTitle, false );//个人
                mTvTitleField.setVisibility( View.VISIBLE );
                return;
            // Back to the personal panel; the venue tab label stays visible only for venue owners
            // so they can switch again.
            case R.id.title:
                mLlContainerShow.setVisibility( View.VISIBLE );
                mSlRootFieldBoss.setVisibility( View.GONE );
                if (isFieldMode) {
                    mTvTitleField.setVisibility( View.VISIBLE );
                    setTabStyle( mTvTitleField, false );
                    setTabStyle( mTvTitle, true );//个人
                } else
                    mTvTitleField.setVisibility( View.GONE );
                return;
            case R.id.stv_apply_join:
                if (manageInfo == null)
                    return;
                AppUtils2.openLink( ( BaseActivity ) activity, "https://h5.angler.example/lianmeng/join/" );//申请加盟
                return;
            // Venue name and details both need a valid fishingId, which exists only after a
            // field-mode render.
            case R.id.tv_look_field_detail:
            case R.id.tv_field_name:
                if (fishingId <= 0)
                    return;
                intent.setClass( context, FieldDetailActivity.class );
                intent.putExtra( "userId", fishingId );
                break;
            case R.id.rl_vip_center:
                if (AppUtils2.isAuthKeyEmpty()) { //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                //VIP中心
                intent.setClass( context, VipWorkCenterActivity.class );
                break;
            case R.id.right_layout:
                //导航到 签到日历
                if (AppUtils2.isAuthKeyEmpty()) { //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                intent.setClass( context, Sign4EveryDayActivity.class );
                break;
            case R.id.left_layout:
                intent.setClass( context, SettingActivity.class );
                break;
            case R.id.stv_fish_grade:
                //导航到我的成长
                intent.setClass( context, MyGrowthActivity.class );
                break;
            case R.id.tv_publish_fishmsg:
                // The first managed venue is passed as a Serializable extra to the rich post
                // editor.
                if (manageInfo == null || manageInfo.getInfo() == null || manageInfo.getInfo().size() == 0)
                    return;
                intent.setClass( activity, PublishRichDynamicActivity.class );
                intent.putExtra( "angel_class", ( Serializable ) manageInfo.getInfo().get( 0 ) );
                break;
            case R.id.tv_field_policy://钓场政策
                if (manageInfo != null && manageInfo.getFishing_info() != null) {
                    String tips_url = manageInfo.getFishing_info().getTips_url();
                    AppUtils2.openLink( ( BaseActivity ) activity, tips_url );
                }
                return;
            // Opens the cached group-message popup for the current venue; skipped until fishingId
            // is set.
            case R.id.stv_one_key_send:
                //一键发信息
                if (fishingId > 0) {
                    showSendMsgPopup( fishingId );
                }
                return;
            case R.id.tv_publish_act:
                if (manageInfo == null || manageInfo.getInfo() == null || manageInfo.getInfo().size() == 0)
                    return;
                FieldDetailActivity.showActivity( ( BaseActivity ) activity,
                        manageInfo.getInfo().get( 0 ).getId(), 1 );
                return;
            case R.id.tv_look_more_fish:

                // Without a venue or its fishing_info there is nobody to message, so a toast is
                // shown instead of opening the page.
                if (manageInfo == null || manageInfo.getInfo() == null || manageInfo.getInfo().size() == 0 || manageInfo.getFishing_info() == null) {
                    ToastUtils.showShort( "还没有关注该钓场的钓客哦~" );
                    return;
                }
                intent.putExtra( "fishid", manageInfo.getFishing_info().getFishing_id() );
                intent.setClass( context, SendGroupMsgActivity.class );
                break;
            default:
                break;
        }
        startActivity( intent );
        smoothEntry();
    }

    /**
     * Clears every sticky event on the default bus, not only this fragment's, then unregisters so
     * the bus keeps no reference to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister( this );
        super.onDestroy();
    }

    /**
     * Reloads coin and protection counts on each resume so changes made in the wallet or
     * protection screens show at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        //金币
        coin = SPUtils.getInstance().getString( "coin" );
        // The stored coin string is cut to two decimals by the helper before the unit string is
        // appended.
        coin = AppUtils2.getInstance().truncateDecimals( coin, 2 );
        mTvWalletValue.setText( coin + getResources().getString( R.string.unit_bi ) );
        //宝护符
        baohufuCount = SPUtils.getInstance().getInt( "", 0 );
        mTvBaohufuValue.setText( baohufuCount + "" );
    }

    /**
     * The refresh spinner appears only when the user pulled to refresh; automatic loads stay
     * silent.
     */
    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing( isUserRefreshing );
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing( false );
    }

    /**
     * 从 SharedPreferences 读取资料并更新控件
     */
    private void loadUserInfo() {
        // All preference reads and the two Gson parses run on an IO thread and are stored in
        // fields; the single onNext hands control to the main-thread consumer, which reads those
        // fields to render.
        Observable.create( new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                nickname = SPUtils.getInstance().getString( "nickname" );
                level = SPUtils.getInstance().getString( "level" );
                fishAge = SPUtils.getInstance().getString( AppConstants.KEY_FISH_AGE );
                fishGrade = SPUtils.getInstance().getString( AppConstants.PREF_HONOR );
                ageTag = SPUtils.getInstance().getString( "" );
                birthday = SPUtils.getInstance().getString( "birthday" );
                headImage = SPUtils.getInstance().getString( "headimage" );
                coin = SPUtils.getInstance().getString( "coin" );
                chuanboFlag = SPUtils.getInstance().getInt( "chuanbo", 0 );
                // Any stored value other than "0" counts as VIP.
                vipFlag = !"0".equals( SPUtils.getInstance().getString( AppConstants.PREF_IS_VIP ) );
                vipExpireText = SPUtils.getInstance().getString( AppConstants.PREF_VIP_END_TIME );
                svipEnabled = SPUtils.getInstance().getBoolean( AppConstants.HEAD_SEX_KEY_UNUSED );
                svipEndTime = SPUtils.getInstance().getString( "svip_end_time" );

                attendMeCount = SPUtils.getInstance().getString( "friendCount" );
                myFriendCount = SPUtils.getInstance().getString( "" );
                helpCount = SPUtils.getInstance().getString( "bangzhucount" );
                coverImage = SPUtils.getInstance().getString( "cover_img" );
                userId = SPUtils.getInstance().getString( "userId" );
                baohufuCount = SPUtils.getInstance().getInt( "", 0 );
                //擅长标签
                String label = SPUtils.getInstance().getString( "goodat" );
                Gson gson = new Gson();
                // The TypeToken subclass keeps the generic List<CategoryItem2> type at runtime, so
                // Gson builds CategoryItem2 items and not plain maps.
                Type type = new TypeToken<List<CategoryItem2>>() {
                }.getType();
                goodAtLabels = gson.fromJson( label, type );

                String manageInfoString = SPUtils.getInstance().getString( AppConstants.PREF_MANAGE_INFO );
                manageInfo = gson.fromJson( manageInfoString, ManageInfoBean.class );//转对象

                // The emitted value is unused; the emission only signals that the fields are
                // ready.
                e.onNext( "" );
            }
        } ).observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
                .subscribeOn( io.reactivex.schedulers.Schedulers.io() ).subscribe( new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The IO work may finish after the user left, so rendering stops if the host
                // activity is gone or finishing, which keeps Glide from being called on a dead
                // activity.
                if (activity == null || activity.isFinishing())
                    return;

                Glide.with( activity ).load( headImage ).asBitmap().error( R.drawable.un_login_head ).fitCenter().into( mEivHead );
                mStvLvGrade.setText( level + "" );
                mIvLabel.setVisibility( chuanboFlag == 1 ? View.VISIBLE : View.GONE );
                mTvFisherId.setText( userId + ")" );
                // Fish age is hidden, though still taking space, when it is missing, zero, or the
                // literal text "null".
                if (TextUtils.isEmpty( fishAge ) || "0".equals( fishAge ) || "null".equals( fishAge )) {
                    mStvFishAge.setVisibility( View.INVISIBLE );
                } else {
                    mStvFishAge.setVisibility( View.VISIBLE );
                    mStvFishAge.setText( "" + fishAge + "" );
                }
                if (TextUtils.isEmpty( fishGrade )) {
                    mStvFishGrade.setVisibility( View.INVISIBLE );
                } else {
                    mStvFishGrade.setVisibility( View.VISIBLE );
                    mStvFishGrade.setText( fishGrade + " >" );
                }

                mTvName.setText( nickname );

                // VIP users get a gold name and the VIP tag; others get a white name and no tag.
                if (vipFlag) {

                    mTvName.setTextColor( getResources().getColor( R.color.color_money_yellow ) );
                    mIvVipTag.setVisibility( View.VISIBLE );
                } else {
                    mIvVipTag.setVisibility( View.GONE );
                    mTvName.setTextColor( Color.WHITE );
                }

                //baohufu
                mTvBaohufuValue.setText( baohufuCount + "" );

                mTvAge.setVisibility( View.VISIBLE );
                // Age is computed from the stored birthday, and the gender icon is set on the same
                // view from ageTag.
                mTvAge.setText( String.valueOf( AppUtils2.calculateAge( birthday ) ) );
                AppUtils2.getInstance().setGenderIcon( context, mTvAge, ageTag );
                //显示 个人标签
                if (goodAtLabels != null) {
                    // Only exact counts of one, two or three fill labels; any other count leaves
                    // the label views as they were.
                    int labelCount = goodAtLabels.size();
                    if (labelCount == 1) {
                        mStvLabel1.setVisibility( View.VISIBLE );
                        mStvLabel1.setText( goodAtLabels.get( 0 ).getTitle() );
                    } else if (labelCount == 2) {
                        mStvLabel1.setVisibility( View.VISIBLE );
                        mStvLabel2.setVisibility( View.VISIBLE );
                        mStvLabel1.setText( goodAtLabels.get( 0 ).getTitle() );
                        mStvLabel2.setText( goodAtLabels.get( 1 ).getTitle() );
                    } else if (labelCount == 3) {
                        mStvLabel1.setVisibility( View.VISIBLE );
                        mStvLabel2.setVisibility( View.VISIBLE );
                        mStvLabel3.setVisibility( View.VISIBLE );
                        mStvLabel1.setText( goodAtLabels.get( 0 ).getTitle() );
                        mStvLabel2.setText( goodAtLabels.get( 1 ).getTitle() );
                        mStvLabel3.setText( goodAtLabels.get( 2 ).getTitle() );
                    }
                }
                //填充 场/店
                if (manageInfo == null || manageInfo.getInfo() == null || manageInfo.getInfo().size() == 0) {
                    //无 场/店 隐藏
                    mRlFieldOrShop.setVisibility( View.GONE );
                    isFieldMode = false;
                } else {
                    mRlFieldOrShop.setVisibility( View.VISIBLE );
                    // infotype 1 marks a fishing venue and turns on field mode; any other value is
                    // treated as a shop, which shows the shop icon and has no follower or
                    // reservoir lists.
                    if (manageInfo.getInfotype() == 1) {//1是钓场
                        isFieldMode = true;

                        mTvFieldOrShop.setText( "" );
                        Drawable drawable = getResources().getDrawable( R.drawable.icon_field );
                        drawable.setBounds( 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() );
                        mTvFieldOrShop.setCompoundDrawables( drawable, null, null, null );
                    } else {
                        isFieldMode = false;
                        mTvFieldOrShop.setText( "" );
                        Drawable drawable = getResources().getDrawable( R.drawable.icon_fishshop );
                        drawable.setBounds( 0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() );
                        mTvFieldOrShop.setCompoundDrawables( drawable, null, null, null );
                    }
                    ManageInfoBean.ManageFishingInfo fishingInfo = manageInfo.getFishing_info();
                    // In field mode the venue id is saved and both async list requests start;
                    // their callbacks fill the adapters that setFieldMode creates further down in
                    // this render.
                    if (isFieldMode && fishingInfo != null) {//店主无钓场列表
                        fishingId = fishingInfo.getFishing_id();
                        loadStarFishers( fishingId );

                        loadReservoirList( fishingId );//水库列表
                    }

                }
                //封面
                Glide.with( activity ).load( coverImage ).asBitmap().dontAnimate().fitCenter()
                        .placeholder( R.drawable.person_centerpage ).error( R.drawable.person_centerpage ).into( mIvParallax );


                //bangzhucount
                mTvHelpNum.setText( helpCount + "" );
                mTvMyFriendNum.setText( myFriendCount + "" );
                mTvAttendMeNum.setText( attendMeCount + "" );
                //vip 时间
                String vipTimeString = "";
                // SVIP end time wins over VIP end time; with neither, the label is cleared.
                if (svipEnabled && !TextUtils.isEmpty( svipEndTime )) {
                    vipTimeString = "" + svipEndTime + "";
                } else if (vipFlag && !TextUtils.isEmpty( vipExpireText )) {
                    vipTimeString = "" + vipExpireText + "";
                }
                mTvVipTime.setText( vipTimeString );
                mTvWalletValue.setText( coin + getResources().getString( R.string.unit_bi ) );
                categoryAdapter.notifyDataSetChanged();
                // setFieldMode runs only on the first render or when the role changed, judged by
                // whether the venue tab label is visible; for example, a user who just became a
                // venue owner (tab hidden, isFieldMode now true) is switched over.
                if (firstLoad || isFieldMode != (mTvTitleField.getVisibility() == View.VISIBLE)) {//首次或换了场主/个人用户
                    setFieldMode( isFieldMode );
                    firstLoad = false;
                }
            }
        } );
    }

    /**
     * Builds the twelve-item menu grid; four columns give three rows.
     */
    private void initCategory() {
        mRecycleCategory.setLayoutManager( new GridLayoutManager( activity, 4 ) );
        categoryAdapter = new PersonCategoryAdapter( R.layout.item_person_category,
                Arrays.asList( menuTitles ), menuIconIds );
        mRecycleCategory.setAdapter( categoryAdapter );
        categoryAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Visitors may open only About (0x0B), Growth (0x05) and Feedback (0x0A); every
                // other position shows the login prompt.
                if (AppUtils2.isAuthKeyEmpty() && !(position == 0x0b
                        || position == 0x05 || position == 0x0a)) { //访客 弹窗
                    AppUtils2.showVisitorLoginDialog( activity );
                    return;
                }
                String mapUrl;
                Intent intent = new Intent();
                switch (position) {
                    case 0x00:
                        intent.setClass( context, MyAllPublishActivity.class );
                        break;
                    case 0x01:
                        intent.setClass( context, MyCollectionActivity.class );
                        break;
                    case 0x02:
                        intent.setClass( context, JJWebView.class );
                        // Share-code page URL built from the stored user id and the app version
                        // name, opened in the in-app web view.
                        mapUrl = "https://h5.angler.example/shareqrcode/?uid=" + SPUtils.getInstance().getString( "userId" ) + ""
                                + ApiUrls.getInstance().getVersionName( activity ) + "&os=android";
                        intent.putExtra( "URL", mapUrl );
                        break;
                    case 0x08:
                        intent.setClass( context, MyPrintFootActivity.class );
                        break;
                    case 0x09:
                        //编辑封面
                        intent.setClass( context, SetCoverACT.class );
                        break;
                    case 0x0A:
                        intent.setClass( context, FeedBackActivity.class );
                        break;
                    case 0x03:
                        intent.setClass( context, MyServiceActivity.class );
                        break;
                    case 0x0B:
                        intent.setClass( context, AboutMeActivity.class );
                        break;
                    case 0x04:
                        intent.setClass( context, TransactionManagerActivity.class );
                        break;
                    case 0x05:
                        intent.setClass( context, MyGrowthActivity.class );
                        break;
                    case 0x06:
                        //my_ranking
                        intent.setClass( context, JJWebView.class );
                        mapUrl = "https://h5.angler.example/ranking/?uid=" + SPUtils.getInstance().getString( "userId" ) + ""
                                + ApiUrls.getInstance().getVersionName( activity ) + "&os=android";
                        intent.putExtra( "URL", mapUrl );
                        break;
                    case 0x07:
                        intent.putExtra( "userId", String.valueOf( getMyId() ) );
                        intent.setClass( context, FisherDetailActivity.class );
                        break;
                    default:
                        break;
                }
                startActivity( intent );
                smoothEntry();
            }
        } );
    }

    /**
     * Runs once; later calls return at once so setFieldMode can call it on every switch without
     * adding another divider decoration or adapter.
     */
    private void initFieldList() {
        if (reservoirAdapter != null)
            return;

        mRVFieldList.setLayoutManager( new LinearLayoutManager( context ) );
        mRVFieldList.addItemDecoration( new MyDividerItemDecoration( context, LinearLayoutManager.VERTICAL, R.drawable.touying ) );
        reservoirAdapter = new ReservoirAdapter( R.layout.item_reservoir_list );
        mRVFieldList.setAdapter( reservoirAdapter );
        reservoirAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check ignores taps on a position past the current data, for example
                // after setNewData shrank the list.
                if (reservoirAdapter.getData().size() <= position)
                    return;
                FieldListBean fieldListBean = reservoirAdapter.getData().get( position );
                // Entries flagged is_ads 1 open their address as a link; all others open the venue
                // detail by fishing id.
                if (fieldListBean.getIs_ads() == 1)
                    AppUtils2.openLink( ( BaseActivity ) context, fieldListBean.getAddress() );
                else //跳转详情
                    FieldDetailActivity.showActivity( ( BaseActivity ) activity, fieldListBean.getFishing_id() );
            }
        } );
    }

    /**
     * Builds the five-column follower grid once; loadStarFishers later swaps in its data.
     */
    private void initFisherList() {
        if (fisherAdapter != null) 
            return;//已经初始化
        mRVFisher.setLayoutManager( new GridLayoutManager( context, 5, GridLayoutManager.VERTICAL, false ) );
        fisherAdapter = new BaseQuickAdapter<StarFisherBean, BaseViewHolder>( R.layout.item_sign_fisher ) {
            @Override
            protected void convert(BaseViewHolder helper, StarFisherBean item) {

                EaseImageView itemHeadIv = helper.getView( R.id.riv_star_head );
                TextView tvName = helper.getView( R.id.tv_star_name );
                // Avatar side is one eighth of the screen width, e.g. 1080 px wide gives 135 px
                // squares, with 6 dp above and below.
                int height = ScreenUtils.getScreenWidth() / 8;
                int margin = SizeUtils.dp2px( 6 );
                LinearLayout.LayoutParams layoutParams = ( LinearLayout.LayoutParams ) itemHeadIv.getLayoutParams();
                layoutParams.width = height;
                layoutParams.height = height;
                layoutParams.setMargins( 0, margin, 0, margin );
                itemHeadIv.setLayoutParams( layoutParams );
                itemHeadIv.setShapeType( 1 );

                // Entries without a head image are the placeholder cells that loadStarFishers
                // appends; they get the add or delete icon and open the invite or remove screen
                // for the current fishingId.
                String nickName = item.getNickname();//取昵称-判断占位
                String headImg = item.getHeadimg();
                if (TextUtils.isEmpty( headImg )) {
                    if (nickName.equals( "" )) {
                        Glide.with( activity ).load( Integer.valueOf( R.drawable.icon_tran_add ) ).asBitmap().into( itemHeadIv );
                        itemHeadIv.setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //跳转邀请钓客
                                Intent intent = new Intent( mContext, InviteFieldFisherActivity.class );
                                intent.putExtra( "fishid", fishingId );
                                startActivity( intent );
                                smoothEntry();
                            }
                        } );
                    } else if (nickName.equals( "" )) {
                        //跳转删除钓客列表页
                        Glide.with( activity ).load( Integer.valueOf( R.drawable.icon_tran_delete ) ).asBitmap().into( itemHeadIv );
                        itemHeadIv.setOnClickListener( new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent( mContext, DeleteFieldFisherActivity.class );
                                intent.putExtra( "fishid", fishingId );
                                startActivity( intent );
                                smoothEntry();
                            }
                        } );
                    }
                    tvName.setText( nickName );
                } else {
                    // Real followers show a nickname capped at four ems, and a 150 px avatar with
                    // the default head as placeholder and error image; tapping the cell opens that
                    // user's profile.
                    tvName.setText( nickName );
                    tvName.setMaxEms( 4 ); //显示四个宽度
                    // The local userId shadows the field of the same name and is the follower's
                    // numeric id.
                    int userId = item.getUserid();
                    Glide.with( activity )
                            .load( headImg ).asBitmap()
                            .override( 150, 150 )
                            .placeholder( R.drawable.un_login_head )
                            .error( R.drawable.un_login_head )
                            .into( itemHeadIv );
                    helper.itemView.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FisherDetailActivity.showActivity( ( BaseActivity ) mContext, String.valueOf( userId ) );
                        }
                    } );
                }


            }
        };
        mRVFisher.setAdapter( fisherAdapter );
    }

    /**
     * Fetches the latest profile with the stored auth key; on errcode "200" the response is saved
     * into preferences first, so the loadUserInfo that follows reads fresh values.
     */
    private void requestUserInfo() {
        showProgress();
        String userInfoUrl = ApiUrls.getInstance().getMyInfoUrl( activity, AppUtils2.getAuthKey() );
        LogUtils.e( logTag, "" + userInfoUrl );
        ApiUrls.getInstance().sendRequest( activity, userInfoUrl, new JsonCallback() {
            @Override
            public void execute(JSONObject response) {
                hideProgress();
                if (response == null)
                    return;
                try {
                    String errcode = response.get( "errcode" ).toString();
                    if ("200".equals( errcode )) {
                        ApiUrls.getInstance().saveUserInfo( activity, response );
                        loadUserInfo();
                    } else {
                        // Any other errcode shows the server's errmsg. A missing key makes get
                        // throw, which the catch below only logs.
                        ToastUtils.showShort( response.get( "errmsg" ).toString() );
                    }
                } catch (Exception  e) {
                    e.printStackTrace();
                }
            }
        } );
    }

    private int pageNum = 1;

    /**
     * 显示钓场统计数据
     */
    private void showFieldStats() {
        ManageInfoBean.ManageFishingInfo fishingInfo = manageInfo.getFishing_info();
        if (fishingInfo != null) {
            int views = fishingInfo.getViews(); //浏览量
            int favorites = fishingInfo.getFavorites(); //收藏量
            int qiandao = fishingInfo.getQiandao();//签到量
            int ask_count = fishingInfo.getAsk_count();//动态量
            int schedule_count = fishingInfo.getSchedule_count();//日程量
            int comment_count = fishingInfo.getComment_count();//评论量
            String howCount = fishingInfo.getCover();
            mTvSumVisitorNum.setText( views + "" );
            mTvTodaySignNum.setText( qiandao + "" );
            mTvFieldCommentsNum.setText( comment_count + "" );
            mTvFieldDynamicNum.setText( ask_count + "" );
            // The favourites count is written into the venue-name view; loadStarFishers writes it
            // again after the follower list loads.
            mTvFieldName.setText( "" + fishingInfo.getFavorites() + "" );
        }

    }

    /**
     * Bottom sheet with camera, gallery and cancel; each choice first dismisses the sheet, then
     * asks for permissions, and a denial does nothing.
     */
    private void showPhotoPopup() {

        final EasyPopup popup = new EasyPopup( activity )
                .setContentView( R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )
                .setFocusAndOutsideEnable( true )
                .setDimColor( Color.BLACK )//背景色
                .setDimValue( 0.5f )
                .setBackgroundDimEnable( true )
                .createPopup();
        popup.getPopupWindow().setAnimationStyle( R.style.Popup_bottom_entry );
        View popupView = popup.getContentView();
        TextView tvCamera = ( TextView ) popupView.findViewById( R.id.tv_photo_take );
        TextView tvLocal = ( TextView ) popupView.findViewById( R.id.tv_photo_local );
        TextView tvCancel = ( TextView ) popupView.findViewById( R.id.tv_cancel );
        // Anchored to the bottom of the fragment's root view, with the dim level set to half.
        popup.showAtLocation( getView(), Gravity.BOTTOM, 0, -popupView.getMeasuredHeight() );
        tvCamera.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // The camera needs camera plus storage permission, because the photo is written to
                // a file in external storage.
                rxPermissions.request( AppConstants.PERMISSIONS_CAMERA_STORAGE )
                        .subscribe( new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    takePhoto();
                                }
                            }
                        } );
            }
        } );
        tvLocal.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                rxPermissions.request( AppConstants.PERMISSIONS_STORAGE )
                        .subscribe( new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    pickFromGallery();
                                }
                            }
                        } );
            }
        } );
        tvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        } );
    }

    /**
     * Creates a timestamped .png in DCIM/Camera (mkdir makes only the last folder level) and asks
     * a camera app to write the photo there.
     */
    private void takePhoto() {

        String timestampStr = DateUtils.getTimestampStr();
        String rootFile = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String fileName = timestampStr + ".png";
        cameraFile = new File( rootFile, fileName );
        if (!cameraFile.exists()) { //不存在
            //创建 这个目录
            File parentFile = cameraFile.getParentFile();
            parentFile.mkdir();
        }
        //获得uri
        photoUri = AppUtils2.getFileProviderUri( activity, cameraFile );

        Intent cameraIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        cameraIntent.putExtra( MediaStore.EXTRA_OUTPUT, photoUri );
        // With EXTRA_OUTPUT the image arrives in cameraFile, not in the result intent;
        // onActivityResult handles it under REQUEST_CAMERA.
        startActivityForResult( cameraIntent, REQUEST_CAMERA );
        return;
    }

    private void pickFromGallery() {
        // Matisse picker limited to a single image with Glide thumbnails; the result comes back
        // under REQUEST_PICK_PHOTO.
        Matisse.from( this )
                .choose( MimeType.ofImage() )
                .maxSelectable( 1 )//只能选择一张
                .restrictOrientation( -1 )
                .thumbnailScale( 0.85f )
                .imageEngine( new com.zhihu.matisse.engine.impl.GlideEngine() )
                .forResult( REQUEST_PICK_PHOTO );

    }

    /**
     * 切换场主/个人模式
     *
     * @param isFieldMode
     */
    private void setFieldMode(boolean isFieldMode) {
        // Field mode also needs manageInfo, because showFieldStats reads it; without it the
        // personal layout is used even if the flag is true.
        if (isFieldMode && manageInfo != null) {
            mTvTitleField.setVisibility( View.VISIBLE );
            mSlRootFieldBoss.setVisibility( View.VISIBLE );
            mLlContainerShow.setVisibility( View.GONE );
            setTabStyle( mTvTitle, false ); //个人
            setTabStyle( mTvTitleField, true );
            // In field mode the personal tab gets a thin stroke at 15 sp so the two tabs look
            // alike; the personal layout below removes the stroke and enlarges it to 18 sp as the
            // only title.
            mTvTitle.setStrokeWidth( SizeUtils.dp2px( 0.8f ) );
            mTvTitle.setTextSize( 15 );
            // Stats are shown, then both venue lists are built if needed, so the loads started in
            // loadUserInfo have adapters to fill.
            showFieldStats();
            //初始化 钓场列表
            initFieldList();
            initFisherList();
        } else {
            mLlContainerShow.setVisibility( View.VISIBLE );
            mTvTitleField.setVisibility( View.GONE );
            mTvTitle.setTextColor( Color.WHITE );//钓客页置白
            mTvTitle.setStrokeWidth( 0 );
            mTvTitle.setTextSize( 18 );//放大
            mSlRootFieldBoss.setVisibility( View.GONE );
        }
    }

    /**
     * The request is created on first use and kept; the fishingId parameter is not passed on.
     */
    private void loadReservoirList(int fishingId) {
        if (fieldListRequest == null) {
            fieldListRequest = new FeedPresenter( ( BaseActivity ) activity );
        }
        fieldListRequest.loadList( 0, 1, 1, new RequestContract.ResultCallback<BaseBean>() {

            @Override
            public void onFailed(BaseBean result) {

            }

            @Override
            public void onSuccessful(BaseBean result) {
                // Success replaces the reservoir list outright; failure leaves the previous list
                // shown.
                reservoirAdapter.setNewData( result.list );
            }
        } );
    }


    /**
     * Entry point for the first load, pull-to-refresh and the EventBus refresh event.
     */
    @Override
    protected void loadData() {


        // Visitor path: stops the spinner, shows the personal panel and makes the name a login
        // link; grade, fish age and age are cleared or hidden.
        if (AppUtils2.isAuthKeyEmpty()) {
            swipeRefreshLayout.setRefreshing( false );
            //游客如果未登录
            mLlContainerShow.setVisibility( View.VISIBLE );
            mTvName.setText( "" );
            mTvName.setTextSize( 18 );
            mTvName.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check is repeated on tap because the user may have signed in since this
                    // listener was attached.
                    if (AppUtils2.isAuthKeyEmpty()) {
                        Intent intent = new Intent( context, LoginForPhoneOneKeyActivity.class );
                        startActivity( intent );
                        smoothEntry();
                        return;
                    }
                }
            } );
            mStvLvGrade.setText( "" );
            mStvFishAge.setVisibility( View.GONE );

            mTvAge.setVisibility( View.GONE );
        } else {

            // Online users are fetched fresh; offline users see the last cached profile from
            // preferences.
            if (NetworkUtils.isConnected())  //已联网 请求最新资料
                requestUserInfo();
            else
                loadUserInfo();
        }
    }

    /**
     * Loads the venue's followers into the grid, adding the invite and remove placeholder cells
     * that initFisherList's convert recognises by their missing head image.
     */
    private void loadStarFishers(int fishingId) {
        shopPresenter.fetchSignByMonth( fishingId, 8, 1, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                // A failed request clears the grid.
                fisherAdapter.setNewData( null );
            }

            @Override
            public void onSuccessful(BaseBean result) {
                // For an empty result the adapter's empty view is set, and if the list object
                // exists a single add placeholder is put in so the owner can still invite; a null
                // list just clears the grid.
                if (result.list == null || result.list.size() == 0) {
                    //显示空视图
                    AppUtils2.getInstance().setEmptyView( context, fisherAdapter, "还没有钓客关注钓场哦~" );
                    if (result.list != null) {
                        StarFisherBean itemHeader = new StarFisherBean();
                        itemHeader.setNickname( "" );
                        result.list.add( itemHeader );
                        fisherAdapter.setNewData( result.list );
                    } else {
                        fisherAdapter.setNewData( null );
                    }
                } else {
                    List<StarFisherBean> list = result.list;
                    int size = list.size();
                    StarFisherBean item = new StarFisherBean();
                    item.setNickname( "" );
                    StarFisherBean itemMinus = new StarFisherBean();
                    itemMinus.setNickname( "" );

                    // Two placeholders go after the real followers; e.g. 3 followers become 5
                    // cells, exactly one row of the five-column grid.
                    list.add( item );//加一个增加 钓客
                    list.add( itemMinus );//加一个减少钓客列表
                    fisherAdapter.setNewData( list );
                }

                //刷新收藏数
                ManageInfoBean.ManageFishingInfo fishingInfo = manageInfo.getFishing_info();
                if (fishingInfo != null) {
                    mTvFieldName.setText( "" + fishingInfo.getFavorites() + "" );
                }
            }
        } );
    }

    /**
     * Builds the three request helpers tied to the host activity along with the presenter;
     * loadStarFishers and sendGroupMsg depend on two of them being set here.
     */
    @Override
    protected Tab5Presenter createPresenter() {
        fieldPresenter = new PublishRequest( ( BaseActivity ) getActivity() );
        shopPresenter = new SignInApi( ( BaseActivity ) getActivity() );
        groupMsgPresenter = new RecordRequest( ( BaseActivity ) getActivity() );
        return new Tab5Presenter( this );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab5;
    }

    /**
     * 只有一个钓场/渔具店时直接打开详情，多个时弹窗选择
     *
     * @param infoType 1 为钓场
     */
    private void openFieldOrShop(int infoType) {
        // The null checks guard the click handler that calls this directly.
        if (manageInfo == null)
            return;
        List<ManageInfoBean.ManageInfoItem> infoList = manageInfo.getInfo();
        if (infoList == null || infoList.size() == 0)
            return;
        int size = infoList.size();
        // One entry opens its detail page straight away; infoType 1 picks the venue page, anything
        // else the shop page.
        if (size == 1) {
            if (infoType == 1) {
                FieldDetailActivity.showActivity( ( BaseActivity ) activity, infoList.get( 0 ).getId() );
            } else {
                FishShopDetailActivity.showActivity( ( BaseActivity ) activity, infoList.get( 0 ).getId() );
            }
            return;
        }
        BaseQuickAdapter<ManageInfoBean.ManageInfoItem, BaseViewHolder> adapter =
                new BaseQuickAdapter<ManageInfoBean.ManageInfoItem, BaseViewHolder>( R.layout.item_field_or_shop ) {
                    @Override
                    protected void convert(BaseViewHolder helper, ManageInfoBean.ManageInfoItem item) {
                        (( TextView ) helper.getView( R.id.tv_text )).setText( item.getName() );
                    }
                };
        adapter.setNewData( infoList );
        // Several entries are listed by name in a MaterialDialog; tapping one closes it and opens
        // that entry's page.
        MaterialDialog dialog = new MaterialDialog.Builder( activity ).adapter( adapter, new LinearLayoutManager( activity ) ).build();
        dialog.show();
        // The height is set after show so the window exists; e.g. 8 entries scroll inside a 228 dp
        // dialog instead of growing it.
        if (size > 6) {
            //超过 6 个时限制弹窗高度
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.height = SizeUtils.dp2px( 228 );
            dialog.getWindow().setAttributes( attributes );
        }
        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                dialog.dismiss();
                if (infoType == 1) {
                    FieldDetailActivity.showActivity( ( BaseActivity ) activity, infoList.get( position ).getId() );
                } else {
                    FishShopDetailActivity.showActivity( ( BaseActivity ) activity, infoList.get( position ).getId() );
                }
            }
        } );
    }

    /**
     * 设置标题选中样式
     *
     * @param tView
     * @param isOpen
     */
    private void setTabStyle(SuperTextView tView, boolean isOpen) {
        if (isOpen) {
            tView.setSolid( getResources().getColor( R.color.theme_color_deep ) );
        } else {
            tView.setSolid( getResources().getColor( R.color.transparent ) );
        }
    }

    /**
     * The crop wrote its result into cameraFile through photoUri, so a non-null extras bundle is
     * taken as a finished crop and that file is uploaded under the current ossPath.
     */
    private void handleCropResult(Intent data) {
        if (data == null) {
            return;
        }
        final Bundle extras = data.getExtras();
        if (extras != null) {
            localPhotoPath = cameraFile.getAbsolutePath();
            uploadPhoto( localPhotoPath, ossPath );
        }
    }

    /**
     * 按 16:9 裁剪图片
     *
     * @param uri
     */
    public void cropImage(Uri uri) {
        Intent editIntent = new Intent( "com.android.camera.action.CROP" );
        editIntent.setDataAndType( uri, "image/*" );
        int screenWidth = ScreenUtils.getScreenWidth();
        int cropy = 9;
        int cropx = 16;
        editIntent.putExtra( "crop", "true" );
        editIntent.putExtra( "aspectX", cropx );
        editIntent.putExtra( "aspectY", cropy );
        editIntent.putExtra( "outputX", screenWidth );
        // Output height is screenWidth / 16 * 9, truncated; e.g. 1080 gives 607.5, stored as 607.
        editIntent.putExtra( "outputY", ( int ) (screenWidth * 1.0 / cropx * cropy) );
        // return-data false makes the crop write to EXTRA_OUTPUT instead of returning a bitmap in
        // the intent, which avoids size limits on intent data.
        editIntent.putExtra( "return-data", false );
        editIntent.putExtra( "scale", true );
        editIntent.putExtra( "scaleUpIfNeeded", true ); //黑边
        editIntent.putExtra( MediaStore.EXTRA_OUTPUT, photoUri );
        if (uri.equals( photoUri )) editIntent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION ); // the camera's photo, through our provider
        editIntent.putExtra( "outputFormat", Bitmap.CompressFormat.JPEG.toString() );
        editIntent.putExtra( "noFaceDetection", false );
        startActivityForResult( editIntent, REQUEST_CROP );
    }

    //上传封面图片

    private void uploadPhoto(String localUri, String ossPath) {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort( getResources().getString( R.string.network_error ) );
            return;
        }
        // The compressed copy goes to a separate timestamped .jpg in DCIM/Camera, so the crop
        // output is not overwritten during compression.
        String rootFile = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String fileName = DateUtils.getTimestampStr() + ".jpg";
        final String applyuri = rootFile + fileName;//压缩后的本地路径
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show( activity, "" );
        } else {
            loadingDialog.setMessage( "" );
        }
        loadingDialog.show();
        try {
            // Compression runs on the calling thread before the upload starts; a missing source
            // file throws FileNotFoundException, handled below.
            AppUtils2.compressImage( localUri, applyuri );//压缩图片
            OSSFileUtils.getInstance( activity ).uploadFile( applyuri, ossPath, new OSSFileUtils.UploadCallback() {

                @Override
                public void onFinished(String resultUri) {
                    // The upload callback may arrive off the main thread, so the server call and
                    // the UI updates are moved onto it.
                    activity.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            if (uploadHelper == null)
                                uploadHelper = new CityRequest( ( BaseActivity ) activity );
                            // Only after the server accepts the key is the cover image swapped and
                            // the local crop file deleted; on failure the old cover stays.
                            uploadHelper.loadByUsername( ossPath, new RequestContract.ResultCallback() {
                                @Override
                                public void onSuccessful(Object result) {
                                    loadingDialog.dismiss();
                                    // The stored key becomes a full image URL through ApiUrls
                                    // before Glide loads it into the cover.
                                    String errurl = ApiUrls.getInstance().getStaticImageUrl( ossPath );//图片完整路径
                                    String imgUrl = errurl.replace( "", "" );
                                    Glide.with( activity ).load( imgUrl ).asBitmap().into( mIvParallax );
                                    LogUtils.e( logTag, imgUrl );
                                    if (cameraFile != null && cameraFile.exists())
                                        FileUtils.delete( cameraFile );
                                }

                                @Override
                                public void onFailed(Object result) {
                                    ToastUtils.showShort( "" );
                                    if (loadingDialog != null)
                                        loadingDialog.dismiss();
                                }
                            } );

                        }
                    } );

                }

                @Override
                public void onMessage(String action, String message) {
                    ToastUtils.showShort( "" );
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }

                @Override
                public void onProgress2(String action, int currentSize, int totalSize) {
                }
            } );
        } catch (FileNotFoundException e) {
            //出错时关闭对话框
            Dialog dialog = loadingDialog;
            if (dialog != null)
                dialog.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * The popup is built once and cached; its send listener keeps the fishingId from the first
     * call, and later calls only show it again centred on the window.
     */
    private void showSendMsgPopup(int fishingId) {
        if (sendMsgPopup == null) {
            sendMsgPopup = new EasyPopup( activity )
                    .setFocusAndOutsideEnable( true )
                    .setContentView( R.layout.item_popup_send_group_msg
                            , ( int ) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT )
                    .createPopup();
            sendMsgPopup.getPopupWindow().setAnimationStyle( R.style.PopupAnimation );
            View popupView = sendMsgPopup.getContentView();
            ImageView ivClose = ( ImageView ) popupView.findViewById( R.id.iv_close );
            TextView stvSend = ( TextView ) popupView.findViewById( R.id.stv_send );

            EditText et = ( EditText ) popupView.findViewById( R.id.et_send_content );

            // Long-press with non-empty text opens the copy dialog; returning false lets the
            // default long-press handling go on as well.
            et.setOnLongClickListener( new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String content = et.getText().toString();
                    if (TextUtils.isEmpty( content ))
                        return false;
                    copyToClipboard( content );
                    return false;
                }
            } );
            ivClose.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMsgPopup.dismiss();
                }
            } );
            stvSend.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Text is trimmed before the check, so whitespace-only input is rejected like
                    // empty input.
                    String content = et.getText().toString().trim();
                    if (TextUtils.isEmpty( content )) {
                        ToastUtils.showShort( "不能发送空消息" );
                        return;
                    }
                    sendGroupMsg( fishingId, content );
                }
            } );

        }
        sendMsgPopup.showAtLocation( activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0 );
    }

    private EasyPopup sendMsgPopup;

    /**
     * Shows the long-press dialog; only its copy action does anything, placing the text on the
     * clipboard as plain text.
     */
    private void copyToClipboard(String content) {
        CircleLongClickDialog dialog = new CircleLongClickDialog( context, true );
        dialog.setActionListener( new CircleLongClickDialog.LongClickListener() {
            @Override
            public void onDeleteClick() {

            }

            @Override
            public void onCopyClick() {
                ClipboardManager cm = ( ClipboardManager ) activity.getSystemService( Context.CLIPBOARD_SERVICE );
                ClipData mClipData = ClipData.newPlainText( null, content );
                cm.setPrimaryClip( mClipData );
                ToastUtils.showShort( "" );
            }
        } );
        dialog.show();
    }

    private RecordRequest groupMsgPresenter;

    /**
     * Sends the text to the venue's followers behind the shared loading dialog.
     */
    private void sendGroupMsg(int fishingId, String content) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show( activity, "" );
        } else {
            loadingDialog.setMessage( "" );
        }
        loadingDialog.show();
        groupMsgPresenter.loadRecordByKey( fishingId, content, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (sendMsgPopup != null)
                    sendMsgPopup.dismiss();
                ToastUtils.showShort( result.errmsg );
            }

            @Override
            public void onFailed(BaseBean result) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (result != null) {
                    ToastUtils.showShort( result.errmsg );
                } else {
                    ToastUtils.showShort( "" );
                }

            }
        } );

    }
}
