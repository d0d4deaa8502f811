/*
 * Renders the signed-in user's personal center: a header with avatar, cover, name, levels and
 * labels, a VIP block, wallet, voucher and order-count badges, a twelve-entry shortcut grid and a
 * collapsible inviter panel, and it lets the user replace the cover photo. loadData picks the
 * source: with no auth key it wipes both SharedPreferences stores and renders defaults; online it
 * calls requestUserInfo, which saves the server reply and then calls loadUserInfoFromCache;
 * offline it renders straight from the cache. loadUserInfoFromCache reads every value into fields
 * on an IO thread, then binds views on the main thread and ends with refreshVipView,
 * refreshInviter and refreshMallIncome. A cover change runs through showPhotoPopup, takePhoto or
 * pickPhotoFromAlbum, onActivityResult, cropImage, handleCropResult and uploadImage. These steps
 * share photoFile, photoUri and ossKey, which must be set before the crop starts.
 */
package com.syrinor.app.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.syrinor.app.entity.CategoryItem2;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.mall.IncomeStats;
import com.syrinor.app.entity.mall.UserProfile;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.CityRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.AboutMeActivity;
import com.syrinor.app.ui.activity.AttendMeActivity;
import com.syrinor.app.ui.activity.FeedBackActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.MyAllPublishActivity;
import com.syrinor.app.ui.activity.MyBaohufuActivity;
import com.syrinor.app.ui.activity.MyCollectionActivity;
import com.syrinor.app.ui.activity.MyFisherActivity;
import com.syrinor.app.ui.activity.MyGrowthActivity;
import com.syrinor.app.ui.activity.MyPrintFootActivity;
import com.syrinor.app.ui.activity.MyServiceActivity;
import com.syrinor.app.ui.activity.MyVoucherActivity;
import com.syrinor.app.ui.activity.MyWalletActivity;
import com.syrinor.app.ui.activity.PersonInfoActivity;
import com.syrinor.app.ui.activity.ReferralCenterActivity;
import com.syrinor.app.ui.activity.SetCoverACT;
import com.syrinor.app.ui.activity.TransactionManagerActivity;
import com.syrinor.app.ui.activity.VipWorkCenterActivity;
import com.syrinor.app.ui.activity.mall.FishmallIncomeDetailActivity;
import com.syrinor.app.ui.activity.mall.FishmallSaveDetailActivity;
import com.syrinor.app.ui.activity.mall.MallOrderManageActivity;
import com.syrinor.app.ui.activity.mall.MyCustomerActivity;
import com.syrinor.app.ui.activity.mall.MyReceiveAddresActivity;
import com.syrinor.app.ui.activity.mall.MyVipCardDetailActivity;
import com.syrinor.app.ui.adapter.PersonCategoryAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.SuperTextView;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class Tab5NewCenterFragment extends MVPBaseFragment {
    @BindView(R.id.iv_parallax)
    ImageView mIvParallax;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_invitor_name)
    TextView mTvInvitorName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.stv_lv_grade)
    SuperTextView mStvLvGrade;
    @BindView(R.id.stv_fish_age)
    SuperTextView mStvFishAge;
    @BindView(R.id.stv_fish_grade)
    SuperTextView mStvFishGrade;
    @BindView(R.id.iv_edit_info)
    ImageView mIvEditInfo;
    @BindView(R.id.tv_fisher_id)
    TextView mTvFisherId;
    @BindView(R.id.tv_wallet_value)
    TextView mTvWalletValue;
    @BindView(R.id.recycle_category)
    RecyclerView mRecycleCategory;
    @BindView(R.id.tv_my_attend_title)
    TextView mTvMyAttendTitle;
    @BindView(R.id.tv_attend_me_num)
    TextView mTvAttendMeNum;
    @BindView(R.id.tv_my_friend_title)
    TextView mTvMyFriendTitle;
    @BindView(R.id.tv_my_friend_num)
    TextView mTvMyFriendNum;
    @BindView(R.id.tv_help_num)
    TextView mTvHelpNum;
    @BindView(R.id.tv_voucher_value)
    TextView mTvVoucherValue;
    /**
     * Bound to tv_location, yet used as the "edit profile" entry: initEditInfoView prepares it and
     * a click on tv_location opens PersonInfoActivity.
     */
    @BindView(R.id.tv_location)
    TextView mTvEditInfo;
    @BindView(R.id.ll_container)
    FrameLayout mLlContainer;
    @BindView(R.id.stv_label_1)
    SuperTextView mStvLabel1;
    @BindView(R.id.stv_label_2)
    SuperTextView mStvLabel2;
    @BindView(R.id.stv_label_3)
    SuperTextView mStvLabel3;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_container_bottom)
    LinearLayout mLlContainerBottom;
    @BindView(R.id.ll_container_show)
    LinearLayout mLlContainerShow;
    @BindView(R.id.constl_vip_yes)
    ConstraintLayout mConstlVipYes;
    @BindView(R.id.iv_vip_no)
    ImageView mIvVipNoShow;
    @BindView(R.id.rl_field_or_shop)
    RelativeLayout mRlFieldOrShop;
    @BindView(R.id.tv_field_or_shop)
    TextView mTvFieldOrShop;
    @BindView(R.id.tv_return_goods_num)
    TextView mTvReturnGoodsNum;
    @BindView(R.id.tv_wait_send_goods_num)
    TextView mTvWaitSendGoodsNum;
    @BindView(R.id.tv_wait_receive_goods_num)
    TextView mTvWaitReceiveGoodsNum;
    @BindView(R.id.tv_wait_pay_num)
    TextView mTvWaitPayNum;
    @BindView(R.id.stv_referral)
    TextView mStvReferral;
    @BindView(R.id.constl_invitor_root)
    ConstraintLayout mConstlInvitorRoot;
    @BindView(R.id.ll_my_inviter)
    LinearLayout mLlMyInviter;
    @BindView(R.id.eiv_invitor_head)
    EaseImageView mEivInvitorHead;
    @BindView(R.id.tv_invitor_date)
    TextView mTvInvitorDate;
    @BindView(R.id.tv_intivater_copy_weixin)
    TextView mTvIntivaterCopyWX;
    @BindView(R.id.iv_my_inviter_arrow)
    ImageView mIvInvitorArrow;
    @BindView(R.id.ll_my_customer)
    LinearLayout mLlMyCusstomer;
    @BindView(R.id.tv_vip_card_num)
    TextView mTvVipCardCount;
    @BindView(R.id.iv_award_tag)
    ImageView mIvAwardTag;
    @BindView(R.id.iv_vip_tag)
    ImageView mIvVipTag;
    @BindView(R.id.tv_save_money)
    TextView mTvSaveMoney;
    @BindView(R.id.tv_income_money)
    TextView mTvIncomeMoney;
    @BindView(R.id.iv_wallet_right_arrow)
    ImageView mIvWalletRightArrow;
    @BindView(R.id.tv_baohufu_value)
    TextView mTvBaohufuValue;
    @BindView(R.id.iv_baohufu_right_arrow)
    ImageView mIvBaohufuRightArrow;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.iv_label)
    ImageView mIvLabel;

    /**
     * The three request codes let onActivityResult tell album, camera and crop results apart, so
     * their values must stay distinct.
     */
    private static final int REQUEST_PICK_PHOTO = 10;//选择照片
    private static final int REQUEST_TAKE_PHOTO = 11;
    private static final int REQUEST_CROP = 12;

    /**
     * Skill labels parsed from the "goodat" JSON list in loadUserInfoFromCache; only lists of one
     * to three items change the three label views.
     */
    private List<CategoryItem2> labels;

    /**
     * Target file of the camera shot and of the crop output; handleCropResult uploads from this
     * path, so it must be set before cropImage runs.
     */
    private File photoFile;
    /**
     * Where the crop activity writes its result: a FileProvider uri after takePhoto, or a file uri
     * of photoFile after an album pick.
     */
    private Uri photoUri;
    private String photoPath;
    /**
     * Object key "photo/<timestamp>.jpg", built when an image is chosen; uploadImage uses it both
     * for the storage upload and for the follow-up server call.
     */
    private String ossKey;
    /**
     * Created lazily on the first finished upload and then reused for later uploads.
     */
    private CityRequest uploadPresenter;
    /**
     * A single loading dialog is created once and then reused, with its message reset, by every
     * later upload.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set by refreshInviter from the cached invitation profile; while it is false, clicks on
     * ll_my_inviter do nothing.
     */
    private boolean hasInviter;
    private ObjectAnimator arrowAnimator;
    private RotateAnimation rotateAnimation;
    /**
     * Fetched from the activity on the first copy and kept for later copies.
     */
    private ClipboardManager clipboardManager;
    /**
     * This count and the four order counts below are read from preferences on the IO thread and
     * shown on the main thread in loadUserInfoFromCache.
     */
    private int vipCardCount;
    private int waitSendCount;
    private int waitReceiveCount;
    private int waitPayCount;
    private int returnGoodsCount;
    /**
     * When true, it shows the referral entry and forces the "my customer" row visible, whatever
     * the VIP state.
     */
    private boolean isReferral;

    public static Tab5NewCenterFragment newInstance() {
        // Creates the fragment with no arguments, since all data comes from preferences and the
        // server.
        return new Tab5NewCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab5_new_center;
    }

    @Override
    protected void initView() {
        // Only configures the views; user data is filled in later by loadData or onResume.
        initEditInfoView();
        initCategoryList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled step ends the flow here, so a cancelled crop never triggers an upload.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_PICK_PHOTO:
                if (data == null) return;
                // pickPhotoFromAlbum limits selection to one image, so only the first uri is used.
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (mSelected != null && mSelected.size() != 0) {
                    ossKey = "photo/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    // This path is replaced in handleCropResult by photoFile's path, so the upload
                    // reads the cropped output and not the original picked image.
                    photoPath = AppUtils2.getPathFromUri(activity, mSelected.get(0));
                    // If no camera shot has set photoUri yet, a fresh timestamped .png target is
                    // created under DCIM/Camera; otherwise the previous photoFile is reused as the
                    // crop target.
                    if (photoUri == null) {
                        String s = DateUtils.getTimestampStr();
                        String mImagePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                        String imgName = s + ".png";
                        photoFile = new File(mImagePath, imgName);
                        // mkdir creates only the last directory level, so this relies on the
                        // external storage root already existing.
                        if (!photoFile.exists()) photoFile.getParentFile().mkdir();
                    }
                    // In the album path the crop output uri is always the plain file uri of
                    // photoFile, even if an earlier takePhoto had set a provider uri.
                    photoUri = Uri.fromFile(photoFile);
                    cropImage(mSelected.get(0));
                }
                // Return and not break: the picked image has not been cropped yet, so
                // handleCropResult must wait for the REQUEST_CROP result.
                return;
            case REQUEST_TAKE_PHOTO://拍照
                // The camera writes into photoFile through EXTRA_OUTPUT; an existing file is how
                // success is confirmed, because the result data is not used for the image.
                if (photoFile != null && photoFile.exists()) {
                    photoPath = photoFile.getAbsolutePath();
                    ossKey = "photo/" + OSSFileUtils.getCurrentTimestamp() + ".jpg";
                    cropImage(photoUri);
                    // Break and not return, so control reaches handleCropResult(data), which acts
                    // only when data carries extras.
                    break;
                }
                ToastUtils.showShort("");
                break;
            case REQUEST_CROP:
                // A crop result has nothing to prepare; it falls straight through to
                // handleCropResult.
                break;
            default:
                return;
        }
        handleCropResult(data);
    }

    @OnClick({R.id.iv_parallax, R.id.tv_name, R.id.eiv_head, R.id.ll_my_voucher,
            R.id.ll_my_help_num, R.id.ll_my_friend_num, R.id.ll_attend_me_num,
            R.id.tv_save_money, R.id.tv_income_money, R.id.rl_my_baohufu,
            R.id.fl_vip_layout, R.id.tv_location, R.id.stv_fish_grade, R.id.rl_field_or_shop,
            R.id.ll_my_vip_card, R.id.ll_my_receive_goods_address,
            R.id.ll_my_inviter, R.id.ll_my_customer, R.id.stv_referral, R.id.rl_my_wallet,
            R.id.tv_save_detail, R.id.tv_income_detail,
            R.id.tv_wait_pay, R.id.tv_wait_receive_goods, R.id.tv_wait_send_goods, R.id.tv_return_goods,
            R.id.ll_order_manage, R.id.tv_save_money_hint, R.id.tv_income_money_hint})
    public void onClick(View v) {
        // One Intent per click: cases that choose a target break to the shared startActivity
        // below, while cases handled in place return early.
        Intent intentAct = new Intent();
        switch (v.getId()) {
            case R.id.ll_order_manage://鱼市订单
                // Most entries repeat this guard: with no auth key the visitor login dialog opens
                // and no screen is started.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MallOrderManageActivity.class);
                break;
            case R.id.tv_wait_pay://待付款
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MallOrderManageActivity.class);
                // The four order-status entries open the same screen as ll_order_manage and differ
                // only by the position extra: 1 wait-pay, 2 wait-send, 3 wait-receive, 4 return.
                intentAct.putExtra("position", 1);
                break;
            case R.id.tv_wait_send_goods:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MallOrderManageActivity.class);
                intentAct.putExtra("position", 2);
                break;
            case R.id.tv_wait_receive_goods:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MallOrderManageActivity.class);
                intentAct.putExtra("position", 3);
                break;
            case R.id.tv_return_goods://退货
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MallOrderManageActivity.class);
                intentAct.putExtra("position", 4);
                break;
            case R.id.rl_my_wallet://我的钱包
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MyWalletActivity.class);
                break;
            // The amount, its hint and the detail link all lead to the same income screen; the
            // save-money group below does the same for savings.
            case R.id.tv_income_money:
            case R.id.tv_income_money_hint:
            case R.id.tv_income_detail:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, FishmallIncomeDetailActivity.class);
                break;
            case R.id.tv_save_money://省的钱
            case R.id.tv_save_money_hint:
            case R.id.tv_save_detail:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, FishmallSaveDetailActivity.class);
                break;
            case R.id.ll_my_receive_goods_address://我的收货地址
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MyReceiveAddresActivity.class);
                break;
            case R.id.ll_my_customer://我的客户
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MyCustomerActivity.class);
                break;
            case R.id.ll_my_vip_card://vip卡
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MyVipCardDetailActivity.class);
                break;
            case R.id.rl_field_or_shop://田或馆
                // manageInfo is null until loadUserInfoFromCache has run; with it, the list or the
                // single detail screen is chosen by showFieldOrShopList.
                if (manageInfo == null) return;
                showFieldOrShopList(manageInfo.getInfotype());
                return;
            case R.id.stv_referral://推荐中心
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, ReferralCenterActivity.class);
                break;

            case R.id.ll_my_inviter://我的邀请人
                // The toggle works only when refreshInviter found a cached inviter profile.
                if (!hasInviter)
                    return;
                // The flag is true while the panel is hidden: refreshInviter sets it true with the
                // panel GONE, so the next click shows the panel with a down arrow and flips the
                // flag to false.
                if (inviterExpanded) {
                    mIvInvitorArrow.setImageResource(R.drawable.common_enter_down);
                    mConstlInvitorRoot.setVisibility(View.VISIBLE);
                } else {
                    mIvInvitorArrow.setImageResource(R.drawable.common_enter_up);
                    mConstlInvitorRoot.setVisibility(View.GONE);
                }
                inviterExpanded = !inviterExpanded;
                return;
            case R.id.ll_attend_me_num://关注我的
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, AttendMeActivity.class);
                break;
            case R.id.ll_my_friend_num://我的朋友
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(context, MyFisherActivity.class);
                break;
            case R.id.ll_my_help_num://帮助中心
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                intentAct.setClass(getActivity(), JJWebView.class);
                // The help page opens in the in-app web view with the user's own id in its URL.
                intentAct.putExtra("URL", "" + String.valueOf(getMyId()) + "&os=android");
                break;
            case R.id.ll_my_voucher:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }

                intentAct.setClass(context, MyVoucherActivity.class);
                break;
            case R.id.rl_my_baohufu://保护符
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }

                intentAct.setClass(context, MyBaohufuActivity.class);
                break;
            case R.id.tv_location://编辑资料
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }

                intentAct.setClass(context, PersonInfoActivity.class);
                break;
            case R.id.stv_fish_grade://成长等级
                // The growth-level screen opens without the login guard, for visitors too.
                intentAct.setClass(context, MyGrowthActivity.class);
                break;
            case R.id.fl_vip_layout://vip专区
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }

                intentAct.setClass(context, VipWorkCenterActivity.class);
                break;
            case R.id.tv_name://名称或头像
            case R.id.eiv_head:
                // Name and avatar act only for visitors: a signed-in user's tap does nothing, and
                // a visitor is sent to the login screen with position 4.
                if (!AppUtils2.isAuthKeyEmpty()) {
                    return;
                }
                intentAct.putExtra("position", 4);
                intentAct.setClass(context, LoginForPhoneOneKeyActivity.class);
                break;
            case R.id.iv_parallax:
                // The cover opens the photo chooser only for signed-in users; for visitors the tap
                // is ignored.
                if (!AppUtils2.isAuthKeyEmpty()) {
                    showPhotoPopup();
                }
                return;
            default:
        }
        // Every case that breaks has set a target class; smoothEntry then plays the transition for
        // the new screen.
        startActivity(intentAct);
        //炫酷跳转
        smoothEntry();
    }

    @Override
    public void onResume() {
        // Re-reads wallet coins, protection count and voucher value on each resume, so changes
        // made on other screens show without a full reload.
        super.onResume();
        coin = SPUtils.getInstance().getString("coin");
        // The stored coin string is cut to two decimals by truncateDecimals before display.
        coin = AppUtils2.getInstance().truncateDecimals(coin, 2);
        mTvWalletValue.setText(coin + getResources().getString(R.string.unit_bi));
        baohufuCount = SPUtils.getInstance().getInt("", 0);
        mTvBaohufuValue.setText(baohufuCount + "");

        // Here the voucher comes from getStoredCoin, while loadUserInfoFromCache sets it from
        // PREF_MALL_VOUCHER_BALANCE; whichever runs last decides the text.
        voucherValue = AppUtils2.getInstance().getStoredCoin();
        mTvVoucherValue.setText(voucherValue +"");
    }

    /**
     * Both arrays hold twelve entries, and a grid position is the index used in the switch of
     * initCategoryList, so any reordering has to change titles, icons and cases together.
     */
    String[] categoryTitles = {"", "", "", "", "", "", "", "", "", "", "", ""};
    int[] categoryIcons = {R.mipmap.icon_my_dynamic, R.mipmap.icon_my_collection, R.mipmap.icon_ambassador, R.mipmap.icon_my_service, R.mipmap.icon_order_manage, R.mipmap.icon_my_growth,
            R.mipmap.icon_my_rank, R.mipmap.icon_my_homepage, R.mipmap.icon_my_printfoot, R.mipmap.icon_over_picture, R.mipmap.icon_my_feeback, R.mipmap.icon_about_ld};

    private void initCategoryList() {

        // Four columns turn the twelve entries into three rows.
        mRecycleCategory.setLayoutManager(new GridLayoutManager(activity, 4));
        categoryAdapter = new PersonCategoryAdapter(R.layout.item_person_category, Arrays.asList(categoryTitles), categoryIcons);
        mRecycleCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // items 5, 10 and 11 are also available without login
                if (AppUtils2.isAuthKeyEmpty() && position != 11 && position != 5 && position != 10) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }

                // Each grid tap builds a new Intent; cases 2 and 6 open the web view with a URL
                // built from the stored userId and the app version name, and case 2 also passes
                // type 4.
                Intent intentAct = new Intent();
                switch (position) {
                    case 0:
                        intentAct.setClass(context, MyAllPublishActivity.class);
                        break;
                    case 1:
                        intentAct.setClass(context, MyCollectionActivity.class);
                        break;
                    case 2:
                        intentAct.setClass(context, JJWebView.class);
                        intentAct.putExtra("URL", "https://h5.app.example/shareqrcode/?uid=" +
                                SPUtils.getInstance().getString("userId") + "" +
                                ApiUrls.getInstance().getVersionName(activity) + "&os=android");
                        intentAct.putExtra("type",4);
                        break;
                    case 3:
                        intentAct.setClass(context, MyServiceActivity.class);
                        break;
                    case 4:
                        // Only logs whether the context is null before starting the transaction
                        // screen.
                        LogUtils.e("TAB5", "mContext is null ?  " + (context == null));
                        intentAct.setClass(context, TransactionManagerActivity.class);
                        break;
                    case 5:
                        intentAct.setClass(context, MyGrowthActivity.class);
                        break;
                    case 6:
                        intentAct.setClass(context, JJWebView.class);
                        intentAct.putExtra("URL", "https://h5.app.example/ranking/?uid=" + SPUtils.getInstance().getString("userId") + ""
                                + ApiUrls.getInstance().getVersionName(activity) + "&os=android");
                        break;
                    case 7:
                        // Opens the user's own detail page by passing the user's own id.
                        intentAct.putExtra("userId", String.valueOf(getMyId()));
                        intentAct.setClass(context, FisherDetailActivity.class);
                        break;
                    case 8:
                        intentAct.setClass(context, MyPrintFootActivity.class);
                        break;
                    case 9:
                        intentAct.setClass(context, SetCoverACT.class);
                        break;
                    case 10:
                        intentAct.setClass(context, FeedBackActivity.class);
                        break;
                    case 11:
                        intentAct.setClass(context, AboutMeActivity.class);
                        break;
                }
                // Positions 0 to 11 each set a target class before the screen starts and the
                // transition plays.
                startActivity(intentAct);
                smoothEntry();
            }
        });


    }


    /**
     * Created in initCategoryList and bound to mRecycleCategory.
     */
    private PersonCategoryAdapter categoryAdapter;

    /**
     * 初始化显示编辑信息view
     */
    private void initEditInfoView() {
        // tv_location is made visible with its compound icon removed, and the separate edit icon
        // is hidden, so the text view is the one edit entry.
        mTvEditInfo.setVisibility(View.VISIBLE);
        mTvEditInfo.setText("");
        mTvEditInfo.setTextSize(13);
        mTvEditInfo.setCompoundDrawables(null, null, null, null);
        mIvEditInfo.setVisibility(View.GONE);
    }

    /**
     * Reads the income stats cached as JSON under MALL_INCOME in the sp_mall_info store; an empty
     * value clears both amounts, which is what visitors see after loadData wipes that store.
     */
    private void refreshMallIncome(){
        String income_info = SPUtils.getInstance("sp_mall_info").getString("MALL_INCOME");
        if(TextUtils.isEmpty(income_info)){
            mTvIncomeMoney.setText("");
            mTvSaveMoney.setText("");
            return;
        }
        // Gson maps the cached JSON to IncomeStats; total fills the income label and sheng fills
        // the savings label.
        IncomeStats income = gson.fromJson(income_info,IncomeStats.class);
        mTvIncomeMoney.setText(income.getTotal()+"");
        mTvSaveMoney.setText(income.getSheng()+"");
    }

    /**
     * Rebuilds the inviter row from the MALL_INVITATION JSON: Gson yields null for a missing or
     * empty value, which hides the whole row and clears hasInviter.
     */
    private void refreshInviter() {
        String inviter_info = SPUtils.getInstance("sp_mall_info").getString("MALL_INVITATION");
        UserProfile userProfile = gson.fromJson(inviter_info, UserProfile.class);
        hasInviter = userProfile != null;
        if (hasInviter) {
            mLlMyInviter.setVisibility(View.VISIBLE);
            // The inviter avatar is decoded as a bitmap at 150x150 pixels.
            Glide.with(activity)
                    .load(userProfile.getHeadimg())
                    .asBitmap()
                    .override(150, 150)
                    .into(mEivInvitorHead);

            mTvInvitorName.setText(userProfile.getNickname());
            mTvInvitorDate.setText(userProfile.getAdd_time());

            // Both listeners capture this userProfile, so they act on the profile read during the
            // latest refresh.
            mConstlInvitorRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FisherDetailActivity.showActivity((BaseActivity) getActivity(), userProfile.getUser_id());
                }
            });
            mTvIntivaterCopyWX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyInviterWeixin(userProfile.getWeixin());
                }
            });
        } else {
            mLlMyInviter.setVisibility(View.GONE);
        }
        // After every refresh the panel is collapsed with an up arrow and the flag reset, whatever
        // state it had before.
        mConstlInvitorRoot.setVisibility(View.GONE);
        inviterExpanded = true;
        mIvInvitorArrow.setImageResource(R.drawable.common_enter_up);
    }

    /**
     * These fields are written on the IO thread in loadUserInfoFromCache and read on the main
     * thread in its consumer; onResume also writes coin, baohufuCount and voucherValue.
     */
    private boolean isVip;
    private String vipEndTime;

    private boolean isSvip;
    private String svipEndTime;
    private String attendMeCount;
    private String ageText;
    private String birthday;
    private String fishGrade;
    private String voucherValue;
    private String headImage;
    private int awardType;
    private String coin;


    private String nickname;
    private int baohufuCount;
    private String coverImage;

    private String level;
    private String fishAge;

    private int chuanboFlag;
    private String friendCount;
    private String helpCount;
    private String userId;
    /**
     * One shared Gson instance parses labels, manage info, income stats and the inviter profile.
     */
    private Gson gson = new Gson();


    /**
     * vip状态刷新
     */
    private void refreshVipView() {
        // VIP users see the VIP block with the end time; others see the promotional image instead.
        if (isVip) {
            mIvVipNoShow.setVisibility(View.GONE);
            mConstlVipYes.setVisibility(View.VISIBLE);
            // An empty end time leaves the text from an earlier render in place.
            if (!TextUtils.isEmpty(vipEndTime)) {
                mTvVipTime.setText(vipEndTime + "");
            }
        } else {
            mConstlVipYes.setVisibility(View.GONE);
            mIvVipNoShow.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = mIvVipNoShow.getLayoutParams();
            // Keeps the banner at a 1053:222 ratio of DISPLAY_WIDTH; for example a width of 1080
            // gives 1080 / 1053 * 222 = 227.7, cast to 227.
            layoutParams.height = (int) (AppConstants.DISPLAY_WIDTH / 1053.0f * 222.0f);
            mIvVipNoShow.setLayoutParams(layoutParams);
        }
    }


    /**
     * 请求用户的接口，更新用户信息
     */
    private void requestUserInfo() {
        // The request URL carries the current auth key; loadData calls this only when a key exists
        // and the network is up.
        String url = ApiUrls.getInstance().getMyInfoUrl(activity, AppUtils2.getAuthKey());

        ApiUrls.getInstance().sendRequest(activity, url, new JsonCallback() {
            @Override
            public void execute(JSONObject result) {
                // When swipeRefreshLayout is null the reply is dropped before anything is touched;
                // otherwise the spinner stops before the result is checked.
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
                if (result == null) return;
                try {
                    // errcode is compared as a string, so a numeric 200 and a string "200" are
                    // handled the same way.
                    switch (result.get("errcode").toString()) {
                        case "200":
                            // The reply is saved to preferences first, because
                            // loadUserInfoFromCache reads everything from there.
                            ApiUrls.getInstance().saveUserInfo(activity, result);
                            loadUserInfoFromCache();
                            break;
                        default:
                            // Any other code shows errmsg, wipes both preference stores and
                            // renders from them, so the screen falls back to the signed-out
                            // defaults.
                            ToastUtils.showShort(result.get("errmsg").toString());
                            //清除缓存
                            SPUtils.getInstance().clear();
                            //清除mall信息
                            SPUtils.getInstance("sp_mall_info").clear();
                            loadUserInfoFromCache();
                            break;
                    }
                } catch (Exception e) {
                    // JSON errors such as a missing errcode are only printed; the spinner has
                    // already stopped and nothing is re-rendered.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示选择照片弹框
     */
    private void showPhotoPopup() {
        // Builds a bottom sheet that matches the parent's width, dims the background to 50% black
        // and closes on an outside touch.
        EasyPopup popup = new EasyPopup(activity).
                setContentView(R.layout.item_popup_photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).
                setFocusAndOutsideEnable(true).
                setDimColor(Color.BLACK).
                setDimValue(0.5f).
                setBackgroundDimEnable(true).
                createPopup();
        popup.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);
        View view = popup.getContentView();
        TextView takePhoto = view.findViewById(R.id.tv_photo_take);
        TextView localPhoto = view.findViewById(R.id.tv_photo_local);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        popup.showAtLocation(getView(), Gravity.BOTTOM, 0, -view.getMeasuredHeight());

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Taking a photo needs camera and storage permissions together; if they are denied
                // the popup is already closed and nothing else happens.
                rxPermissions.request(AppConstants.PERMISSIONS_CAMERA_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            takePhoto();
                        }
                    }
                });
            }
        });

        localPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // The album path asks only for storage permission before opening the picker.
                rxPermissions.request(AppConstants.PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickPhotoFromAlbum();
                        }
                    }
                });
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    private void takePhoto() {
        // Creates a timestamped .png target under DCIM/Camera and keeps it in photoFile and
        // photoUri for onActivityResult and cropImage.
        String s = DateUtils.getTimestampStr();
        String mImagePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
        String imgName = s + ".png";
        photoFile = new File(mImagePath, imgName);
        if (!photoFile.exists()) photoFile.getParentFile().mkdir();
        // The camera gets a FileProvider uri for the file; cropImage compares against this uri to
        // add read and write grants.
        photoUri = AppUtils2.getFileProviderUri(activity, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    private void pickPhotoFromAlbum() {
        // Opens the Matisse picker for one image, with Glide-loaded thumbnails at 0.85 scale; the
        // result returns as REQUEST_PICK_PHOTO.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_PICK_PHOTO);
    }

    //加载个人信息
    private void loadUserInfoFromCache() {
        // 开启子线程取sp的值
        Observable.create(new ObservableOnSubscribe<String>() {
            // subscribeOn(Schedulers.io()) runs this block off the main thread, where every
            // displayed value is copied from preferences into fields.
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {


                nickname = SPUtils.getInstance().getString("nickname", "");
                // Defaults such as level "0", coin "0" and the count strings "0" are what a wiped
                // store renders after sign-out.
                level = SPUtils.getInstance().getString("level", "0");
                fishAge = SPUtils.getInstance().getString(AppConstants.KEY_FISH_AGE);
                fishGrade = SPUtils.getInstance().getString(AppConstants.PREF_HONOR);
                ageText = SPUtils.getInstance().getString("");
                birthday = SPUtils.getInstance().getString("birthday");

                headImage = SPUtils.getInstance().getString("headimage");
                coin = SPUtils.getInstance().getString("coin", "0");
                chuanboFlag = SPUtils.getInstance().getInt("chuanbo", 0);
                // VIP holds only when the stored flag string is exactly "1".
                isVip = "1".equals(SPUtils.getInstance().getString(AppConstants.PREF_IS_VIP));
                vipEndTime = SPUtils.getInstance().getString(AppConstants.PREF_VIP_END_TIME);
                isSvip = SPUtils.getInstance().getBoolean(AppConstants.HEAD_SEX_KEY_UNUSED);
                svipEndTime = SPUtils.getInstance().getString("svip_end_time");
                attendMeCount = SPUtils.getInstance().getString("friendCount", "0");
                friendCount = SPUtils.getInstance().getString("", "0");
                helpCount =SPUtils.getInstance().getString("bangzhucount", "0");
                coverImage = SPUtils.getInstance().getString("cover_img");
                userId = SPUtils.getInstance().getString("userId");

                baohufuCount = SPUtils.getInstance().getInt("",0);
                String str = SPUtils.getInstance().getString("goodat");
                awardType = SPUtils.getInstance().getInt(AppConstants.HY_LEVEL_FIELD_KEY);
                // Null when "goodat" is missing or empty, which makes the binding hide all three
                // labels.
                labels = gson.fromJson(str, new TypeToken<List<CategoryItem2>>() {
                }.getType());
                str = SPUtils.getInstance().getString(AppConstants.PREF_MANAGE_INFO);
                // Parsed here so the field-or-shop row and its click handler share the same
                // ManageInfoBean.
                manageInfo = gson.fromJson(str, ManageInfoBean.class);

                vipCardCount = SPUtils.getInstance().getInt(AppConstants.VIP_CARD_COUNT_KEY, 0);
                isReferral = SPUtils.getInstance().getBoolean("IS_REFERRAL");
                waitSendCount = SPUtils.getInstance().getInt(AppConstants.NOT_DELIVER_STATUS, 0);
                waitReceiveCount = SPUtils.getInstance().getInt(AppConstants.DELIVER_STATUS, 0);
                waitPayCount = SPUtils.getInstance().getInt(AppConstants.NOT_PAY_STATUS, 0);
                returnGoodsCount = SPUtils.getInstance().getInt(AppConstants.REFUND_STATUS, 0);
                voucherValue = SPUtils.getInstance().getString(AppConstants.PREF_MALL_VOUCHER_BALANCE, "0");
                // The single emitted item carries no data; the consumer reads the fields set
                // above.
                emitter.onNext("");
            }
        }).observeOn(AndroidSchedulers.mainThread()) // 操作UI主要在UI线程
                .subscribeOn(Schedulers.io()) //在子线程分发事件
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Binding is skipped when the host activity is gone or finishing, since
                        // its views and Glide target would be invalid.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        // Any exception stops the rest of the binding without a message, so a
                        // failure near the top leaves later views unchanged.
                        try {
                            swipeRefreshLayout.setRefreshing(false);
                            Glide.with(activity).load(headImage)
                                    .asBitmap()
                                    .error(R.drawable.un_login_head)
                                    .fitCenter()
                                    .into(mEivHead);
                            mStvLvGrade.setText("" + level);
                            // A chuanbo flag of exactly 1 shows the label icon; any other value
                            // hides it.
                            mIvLabel.setVisibility(chuanboFlag == 1 ? View.VISIBLE : View.GONE);
                            if (TextUtils.isEmpty(userId)) {
                                mTvFisherId.setVisibility(View.GONE);
                            } else {
                                mTvFisherId.setVisibility(View.VISIBLE);
                                mTvFisherId.setText("" + userId + ")");
                            }
                            if (isReferral) {
                                mStvReferral.setVisibility(View.VISIBLE);
                            } else {
                                mStvReferral.setVisibility(View.GONE);
                            }
                            // INVISIBLE keeps the chip's space in the layout; fish age is hidden
                            // when empty, "0" or the literal text "null".
                            if (TextUtils.isEmpty(fishAge) || "0".equals(fishAge) || "null".equals(fishAge)) {
                                mStvFishAge.setVisibility(View.INVISIBLE);
                            } else {
                                mStvFishAge.setVisibility(View.VISIBLE);
                                mStvFishAge.setText("" + fishAge + "");
                            }
                            //荣誉等级
                            if (TextUtils.isEmpty(fishGrade)){
                                mStvFishGrade.setVisibility(View.INVISIBLE);
                            }else {
                                mStvFishGrade.setVisibility(View.VISIBLE);
                                // The honor grade is shown with " >" appended, marking it as a
                                // link to MyGrowthActivity.
                                mStvFishGrade.setText("" + fishGrade+" >");
                            }
                            mTvName.setText(nickname);
                            if (isVip) {
                                // VIP users get the yellow money color and the VIP tag; others get
                                // white text with the tag hidden.
                                mTvName.setTextColor(getResources().getColor(R.color.color_money_yellow));
                                mIvVipTag.setVisibility(View.VISIBLE);
                            } else {
                                mIvVipTag.setVisibility(View.GONE);
                                mTvName.setTextColor(Color.WHITE);
                            }
                            mTvBaohufuValue.setText(baohufuCount+"");
                            if (TextUtils.isEmpty(birthday)) {
                                mTvAge.setVisibility(View.GONE);
                            } else {
                                mTvAge.setVisibility(View.VISIBLE);
                                // The age is computed from the birthday, and the gender icon is
                                // set on the same view from ageText.
                                mTvAge.setText(String.valueOf(AppUtils2.calculateAge(birthday)));
                                AppUtils2.getInstance().setGenderIcon(context, mTvAge, ageText);
                            }
                            if (labels != null) {
                                // Only sizes 1 to 3 change the chips; with one label, chips two
                                // and three keep their earlier state, and an empty list or more
                                // than three changes none.
                                int labelCount = labels.size();
                                if (labelCount == 1) {
                                    mStvLabel1.setVisibility(View.VISIBLE);
                                    mStvLabel1.setText(labels.get(0).getTitle());
                                } else if (labelCount == 2) {
                                    mStvLabel1.setVisibility(View.VISIBLE);
                                    mStvLabel2.setVisibility(View.VISIBLE);
                                    mStvLabel1.setText(labels.get(0).getTitle());
                                    mStvLabel2.setText(labels.get(1).getTitle());
                                } else if (labelCount == 3) {
                                    mStvLabel1.setVisibility(View.VISIBLE);
                                    mStvLabel2.setVisibility(View.VISIBLE);
                                    mStvLabel3.setVisibility(View.VISIBLE);
                                    mStvLabel1.setText(labels.get(0).getTitle());
                                    mStvLabel2.setText(labels.get(1).getTitle());
                                    mStvLabel3.setText(labels.get(2).getTitle());
                                }
                            } else {
                                mStvLabel1.setVisibility(View.INVISIBLE);
                                mStvLabel2.setVisibility(View.INVISIBLE);
                                mStvLabel3.setVisibility(View.INVISIBLE);
                            }
                            // The field-or-shop row shows only when manageInfo has at least one
                            // item.
                            if (manageInfo == null || manageInfo.getInfo() == null || manageInfo.getInfo().size() == 0) {
                                mRlFieldOrShop.setVisibility(View.GONE);
                            } else {
                                mRlFieldOrShop.setVisibility(View.VISIBLE);

                                // infotype 1 selects the field icon and any other value the shop
                                // icon; setBounds is needed because setCompoundDrawables draws
                                // using the drawable's bounds.
                                if (manageInfo.getInfotype() == 1) {
                                    mTvFieldOrShop.setText("");
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_field);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    mTvFieldOrShop.setCompoundDrawables(drawable, null, null, null);
                                } else {
                                    mTvFieldOrShop.setText("");
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_fishshop);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    mTvFieldOrShop.setCompoundDrawables(drawable, null, null, null);
                                }
                            }
                             // The cover falls back to person_centerpage while loading and on
                             // error, so an empty cover_img still shows an image.
                             Glide.with(activity)
                                    .load(coverImage)
                                    .asBitmap()
                                    .dontAnimate()
                                    .fitCenter()
                                    .placeholder(R.drawable.person_centerpage)
                                    .error(R.drawable.person_centerpage)
                                     .into(mIvParallax);
                            mTvHelpNum.setText(helpCount + "");
                            mTvMyFriendNum.setText("" + friendCount);
                            mTvAttendMeNum.setText("" + attendMeCount );
                            // Each badge shows the count capped at "9", so 12 shows as 9, and a
                            // count of zero or less hides the badge.
                            if (waitSendCount > 0) {
                                mTvWaitSendGoodsNum.setText(waitSendCount > 9 ? "9" : String.valueOf(waitSendCount));
                                mTvWaitSendGoodsNum.setVisibility(View.VISIBLE);
                            } else {
                                mTvWaitSendGoodsNum.setVisibility(View.GONE);
                            }

                            if (waitReceiveCount > 0) {
                                mTvWaitReceiveGoodsNum.setText(waitReceiveCount > 9 ? "9" : String.valueOf(waitReceiveCount));
                                mTvWaitReceiveGoodsNum.setVisibility(View.VISIBLE);
                            } else {
                                mTvWaitReceiveGoodsNum.setVisibility(View.GONE);
                            }
                            if (waitPayCount > 0) {
                                mTvWaitPayNum.setText(waitPayCount > 9 ? "9" : String.valueOf(waitPayCount));
                                mTvWaitPayNum.setVisibility(View.VISIBLE);
                            } else {
                                mTvWaitPayNum.setVisibility(View.GONE);
                            }
                            if (returnGoodsCount > 0) {
                                mTvReturnGoodsNum.setText(returnGoodsCount > 9 ? "9" : String.valueOf(returnGoodsCount));
                                mTvReturnGoodsNum.setVisibility(View.VISIBLE);
                            } else {
                                mTvReturnGoodsNum.setVisibility(View.GONE);
                            }
                            // Called after isVip and vipEndTime are loaded, so the VIP block
                            // matches the current cache.
                            refreshVipView();
                            //我的客户显示逻辑，推荐中心或者为大vip可显示

                            if (isReferral) {
                                mLlMyCusstomer.setVisibility(View.VISIBLE);
                            } else {
                                mLlMyCusstomer.setVisibility(isVip ? View.VISIBLE : View.GONE);
                            }
                            mTvWalletValue.setText(coin + getResources().getString(R.string.unit_bi));

                            mTvVipCardCount.setText("" + vipCardCount);
                            mTvVoucherValue.setText(""+voucherValue);

                            // awardType 2 shows icon_hy_wz, 1 shows icon_hy_zs, and any other
                            // value hides the tag.
                            if (awardType == 1 || awardType == 2) {
                                mIvAwardTag.setVisibility(View.VISIBLE);
                                mIvAwardTag.setImageResource(awardType == 2 ? R.drawable.icon_hy_wz : R.drawable.icon_hy_zs);
                            } else {
                                mIvAwardTag.setVisibility(View.GONE);
                            }
                            // These read their own sp_mall_info entries on the main thread, after
                            // the other views are bound.
                            refreshInviter();
                            refreshMallIncome();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        // The visitor path stops the spinner, shows the non-VIP banner, wipes both preference
        // stores and renders defaults from them.
        if (AppUtils2.isAuthKeyEmpty()) {
            swipeRefreshLayout.setRefreshing(false);
            refreshVipView();
            ToastUtils.showShort("\u60a8\u8fd8\u672a\u767b\u5f55\u54e6~");
            SPUtils.getInstance().clear();
            SPUtils.getInstance("sp_mall_info").clear();
            loadUserInfoFromCache();
        } else {
            // A signed-in user offline still gets the last cached profile instead of an empty
            // screen.
            if (NetworkUtils.isConnected()) {
                requestUserInfo();
            } else {
                loadUserInfoFromCache();
            }
        }
    }

    /**
     * Set by loadUserInfoFromCache; null until the first cache load, and then whatever
     * PREF_MANAGE_INFO held, possibly null.
     */
    private ManageInfoBean manageInfo;


    /**
     * type is manageInfo's infotype: 1 opens field detail screens, any other value opens shop
     * detail screens.
     */
    private void showFieldOrShopList(int type) {

        if (manageInfo == null) return;
        List<ManageInfoBean.ManageInfoItem> dataSet = manageInfo.getInfo();
        if (dataSet == null || dataSet.size() == 0) return;

        int listSize = dataSet.size();
        // A single item opens its detail screen directly, with no chooser.
        if (listSize == 1) {
            if (type == 1) {
                FieldDetailActivity.showActivity((BaseActivity) activity, dataSet.get(0).getId());
            } else {
                FishShopDetailActivity.showActivity((BaseActivity) activity, dataSet.get(0).getId());
            }
            return;
        }

        // For two or more items, a list dialog shows each item's name.
        BaseQuickAdapter<ManageInfoBean.ManageInfoItem, BaseViewHolder> mAdapter = new BaseQuickAdapter<ManageInfoBean.ManageInfoItem, BaseViewHolder>(R.layout.item_field_or_shop) {
            @Override
            protected void convert(BaseViewHolder helper, ManageInfoBean.ManageInfoItem item) {
                ((TextView) helper.getView(R.id.tv_text)).setText(item.getName());
            }
        };
        mAdapter.setNewData(dataSet);
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .adapter(mAdapter, new LinearLayoutManager(activity))
                .build();
        dialog.show();
        // More than six items cap the dialog at 228dp high; the attributes are changed after
        // show().
        if (listSize > 6) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.height = SizeUtils.dp2px(228 );
            dialog.getWindow().setAttributes(params);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The dialog closes first, then the item at the tapped position opens with the
                // same type rule as above.
                dialog.dismiss();
                if (type == 1) {
                    FieldDetailActivity.showActivity((BaseActivity) activity, dataSet.get(position).getId());
                } else {
                    FishShopDetailActivity.showActivity((BaseActivity) activity, dataSet.get(position).getId());
                }
            }
        });

    }

    /**
     * Starts as true, matching the hidden panel; refreshInviter and the ll_my_inviter click keep
     * it in step with the panel.
     */
    private boolean inviterExpanded = true;

    private void copyInviterWeixin(String copyString) {
        // An empty or null handle only shows a toast; otherwise the text is put on the clipboard
        // as plain text with no label.
        if (TextUtils.isEmpty(copyString)) {
            ToastUtils.showShort("\u60a8\u7684\u9080\u8bf7\u4eba\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u5fae\u4fe1\u53f7");
        } else {
            if (clipboardManager == null)
                clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, copyString);
            clipboardManager.setPrimaryClip(mClipData);
            ToastUtils.showShort("");
        }
    }

    /**
     * 照片选择后的处理
     */
    private void handleCropResult(Intent data) {
        // Needs result data with extras; it then uploads from photoFile, where the crop wrote its
        // output through photoUri.
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            photoPath = photoFile.getAbsolutePath();
            uploadImage(photoPath, ossKey);
        }
    }

    private void uploadImage(String pathStr, String objectKey) {
        // With no network, a toast shows and nothing is compressed or uploaded.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.network_error));
            return;
        }

        // The upload sends a compressed timestamped .jpg copy in DCIM/Camera, not the crop file
        // itself.
        String compressName = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + DateUtils.getTimestampStr() + ".jpg";

        // The loading dialog stays open until the server call succeeds or fails, the uploader
        // reports a message, or compression throws.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.show(activity, "");
        else
            loadingDialog.setMessage("");
        loadingDialog.show();


        try {
            AppUtils2.compressImage(pathStr, compressName);
            OSSFileUtils.getInstance(activity).uploadFile(compressName, objectKey, new OSSFileUtils.UploadCallback() {
                @Override
                public void onFinished(String result) {
                    // The finish callback moves to the UI thread because the server call, the
                    // dialog and Glide all touch views.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadPresenter == null) uploadPresenter = new CityRequest((BaseActivity) activity);
                            // After the file is stored, the objectKey is sent to the server
                            // through CityRequest.loadByUsername; its outcome decides whether the
                            // cover changes.
                            uploadPresenter.loadByUsername(objectKey, new RequestContract.ResultCallback() {
                                @Override
                                public void onFailed(Object error) {
                                    ToastUtils.showShort("");
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                }

                                @Override
                                public void onSuccessful(Object data) {
                                    // On success the new image is loaded into the cover from the
                                    // static image URL for objectKey, and the crop file photoFile
                                    // is deleted.
                                    loadingDialog.dismiss();
                                    String url = ApiUrls.getInstance().getStaticImageUrl(objectKey).replace("", "");
                                    Glide.with(activity)
                                            .load(url)
                                            .asBitmap()
                                            .into(mIvParallax);
                                    LogUtils.e(logTag, url);
                                    if (photoFile != null && photoFile.exists()) FileUtils.delete(photoFile);
                                }
                            });
                        }
                    });

                }

                @Override
                public void onProgress2(String key, int current, int total) {

                }

                @Override
                public void onMessage(String key, String message) {
                    // An uploader message is treated as failure: a toast shows and the dialog
                    // closes.
                    ToastUtils.showShort("");

                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            });
        } catch (FileNotFoundException e) {
            // Raised by compressImage or uploadFile when a file is missing; the dialog is closed
            // and the trace printed.
            if (loadingDialog != null) loadingDialog.dismiss();
            e.printStackTrace();
        }

    }

    public void cropImage(Uri uri) {
        // Asks the system crop activity for a 16:9 crop of the given uri, written to photoUri and
        // not returned as a bitmap extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        int wantWidth = ScreenUtils.getScreenWidth();
        int aspectX = 16;
        int aspectY = 9;

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", wantWidth);
        // The output height follows the 16:9 ratio of the screen width: a width of 1080 gives 1080
        // / 16 * 9 = 607.5, cast to 607.
        intent.putExtra("outputY", (int) (wantWidth * 1.0 / aspectX * aspectY));
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        if (uri.equals(photoUri)) intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // the camera's photo, through our provider
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        // The crop result comes back as REQUEST_CROP and goes on to handleCropResult.
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The fragment uses no base presenter; uploads use the CityRequest created in uploadImage.
        return null;
    }
}
