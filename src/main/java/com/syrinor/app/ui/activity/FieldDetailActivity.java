/*
 * Shows one fishing field's detail page and lets the viewer act on it. A load through the
 * presenter arrives in showData, which calls bindFieldInfo to fill the header views, calls
 * setPictures for the picture and video banner, refreshes the active tab fragment and, once the
 * main queue is idle, updates the "new" badges and builds the nearby tabs. Visitors can sign in by
 * location, favourite, mark a want state, reserve, pay, share, call or report errors. The field's
 * admin gets edit icons instead, and every edit is sent through postFieldUpdate. Flags such as
 * firstLoad, firstShow, tabIndex, favoriteState and wantState carry state between loads. Most
 * actions need a completed load first, because they read fieldInfo or fieldBaseInfo.
 */
package com.syrinor.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.ArticleStats;
import com.syrinor.app.entity.FieldLiveBean;
import com.syrinor.app.entity.FishFieldDetailBean;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.listener.ItemActionListener;
import com.syrinor.app.mvp.FieldDetailPresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.CommentPresenter;
import com.syrinor.app.presenter.FishingActivityRequest;
import com.syrinor.app.presenter.FishingArrivalApi;
import com.syrinor.app.presenter.FishingInfoRequest;
import com.syrinor.app.presenter.FishingSpotRequest2;
import com.syrinor.app.presenter.PayApi;
import com.syrinor.app.presenter.PublishRequest;
import com.syrinor.app.presenter.RequestContract.ResultCallback;
import com.syrinor.app.ui.adapter.GoodsPicturepagerAdapter;
import com.syrinor.app.ui.fragment.DetailFisherCommentFragment;
import com.syrinor.app.ui.fragment.FieldDetailBaseinfoFragment;
import com.syrinor.app.ui.fragment.FieldDetailDynamicFragment;
import com.syrinor.app.ui.fragment.FieldDetailReportFragment;
import com.syrinor.app.ui.fragment.NearbyFieldorShopFragment;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.view.DatePickerDialog;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钓场详情页
 */
public class FieldDetailActivity extends MVPbaseActivity<FieldDetailPresenter> implements DynamicContract.ListView2<FishFieldDetailBean>, AMapLocationListener {
    /**
     * Request codes passed to startActivityForResult. onActivityResult handles REQUEST_CHARGE and
     * REQUEST_LOCATION (declared further down), plus the literal 11 that the error-report menu
     * uses when it opens the location picker to mark a spot.
     */
    private static final int REQUEST_OTHER_EDIT = 103;
    private static final int REQUEST_CHARGE = 101;
    private static final int REQUEST_NAME_EDIT = 102;
    @BindView(R.id.activity_common_return)
    ImageView mReturn;
    /**
     * Id of the field shown on this page. It is read from the "userId" extra, defaults to 0 when
     * absent, and is sent with every request the page makes.
     */
    private int fieldId;
    /**
     * Set from the boolean "key" extra. When true, finish reports result code 3 to the caller
     * unless the field is currently favourited.
     */
    private boolean finishWithResult;
    /**
     * Recomputed on every bind by comparing the field's admin id with the current user's id. The
     * edit and visitor layouts are applied only on the first bind, so a change here later does not
     * rearrange the views.
     */
    private boolean isOwner = false;
    /**
     * Stays true until bindFieldInfo first succeeds with base info. It gates applyOwnerVisibility
     * and revealing the content container, and it stops onResume from reloading before the initial
     * load has finished.
     */
    private boolean firstLoad = true;
    private boolean isSignedToday;
    /**
     * Tab fragments. A tab method creates a new one each time it runs. showData then pushes fresh
     * data into whichever one matches tabIndex.
     */
    private FieldDetailReportFragment fragmentThree;
    private DetailFisherCommentFragment fragmentTwo;
    private FieldDetailDynamicFragment fragmentOne;
    /**
     * Seeded from the field's base info on each bind and overwritten by the location picker's
     * result. The navigation button reads them.
     */
    private String longitude, latitude, locationAddress;
    /**
     * True when the page was opened with a "type" extra of 0 or more. bindFieldInfo clears it the
     * first time it runs, so the add-activity editor pops up only once per page.
     */
    private boolean needsAddAct;
    private FieldDetailBaseinfoFragment GoodatFragment;


    /**
     * Selected content tab: 0 base info, 1 comments, 2 dynamic, 3 report. showData uses it to
     * decide which fragment to refresh after a reload.
     */
    private int tabIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_detail;
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void eventBus(KeyValueHolder data) {

    }

    /**
     * Must run first in initView. It registers with EventBus, creates the location client with
     * this activity as its listener, reads the extras, and hides the content container until the
     * first bind reveals it.
     */
    private void initIntent() {
        EventBus.getDefault().register(this);
        locationClient = LocationClientFactory.createLocationClient(activity, this);
        // Creates a loading dialog only when none exists yet; createPresenter normally builds one
        // already.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        fieldId = getIntent().getIntExtra("userId", 0);
        finishWithResult = getIntent().getBooleanExtra("key", false);
        // entryType defaults to -1. Any value of 0 or more schedules the add-activity editor and
        // creates actApi. The value is passed to that editor as its type argument.
        entryType = getIntent().getIntExtra("type", -1);
        if (entryType >= 0) {
            needsAddAct = true;
            actApi = new FishingActivityRequest(this);
        }
        // INVISIBLE keeps the layout's space while hiding half-bound views. bindFieldInfo switches
        // it to VISIBLE on the first successful bind.
        mLlContainer.setVisibility(View.INVISIBLE);

    }

    /**
     * Opens the page for a field id without an entry type. The entry transition runs only when the
     * context is a BaseActivity, because a plain Context has no smoothEntry.
     */
    public static void showActivity(Context cx, int id) {
        Intent i = new Intent(cx, FieldDetailActivity.class);
        i.putExtra("userId", id);
        cx.startActivity(i);
        if (cx instanceof BaseActivity) {
            ((BaseActivity) cx).smoothEntry();
        }
    }

    /**
     * 添加钓场活动
     */
    public void addFieldAct(int actType, String title, String content) {
        // actApi exists only when the page was opened with an entry type of 0 or more, which is
        // the only path that reaches this method. On success the whole detail is reloaded so the
        // new activity appears.
        actApi.submitFishingActivity(fieldId, actType, title, content, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result) {
                ToastUtils.showShort("");
                loadData();
            }

            @Override
            public void onFailed(BaseBean result) {
                AppUtils2.showErrorToast(result);
            }
        });
    }


    @Override
    public void finish(boolean changeStatus) {
        if (finishWithResult && favoriteState != 1) {
            setResult(3);
        }
        super.finish(changeStatus);

    }

    @Override
    public void hideProgress() {
        // Ends the pull-to-refresh spinner whether the load was user-driven or silent.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initTitleBar() {
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        // Order matters. initIntent reads fieldId and creates the location client. initSizes fills
        // the coordinate buffer and bar heights that the scroll listener reads once scrolling
        // starts.
        initIntent();
        setupScrollListener();
        initSizes();
    }

    @Override
    protected void loadData() {
        // Marks the load as user-driven so showProgress shows the spinner. onResume clears the
        // flag for its silent reloads.
        isUserRefreshing = true;
        presenter.loadFieldDetail(fieldId);
    }


    /**
     * Sends one text edit. The content goes into the content slot and address, coordinates and
     * price are left blank.
     */
    public void modifyInfo(String inputType, String setContent, ResultCallback callback) {
        postFieldUpdate(inputType, "", "", "", "", setContent, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the null-data check, so share results reach the share library even when
        // no Intent is returned.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        switch (requestCode) {

            // Result of the error menu's "mark" entry (request 11). The picked coordinates and
            // address are submitted as a spot with kind 2; only a toast reports the outcome.
            case 11: {// 标记位置
                String address = data.getStringExtra("key");
                String latitude = data.getStringExtra("LATITUDE");
                String longitude = data.getStringExtra("LONGITUDE");
                FishingSpotRequest2 api = new FishingSpotRequest2(this);


                api.loadSpotByLocation(fieldId, 2, latitude, longitude, address, new ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean result) {
                        ST("");
                    }

                    @Override
                    public void onFailed(BaseBean result) {
                        AppUtils2.showErrorToast(result);
                    }
                });

                break;
            }
            // onActivityResult runs before onResume, so setting resumedFromLocation here makes the
            // following onResume skip its reload. Without it, the reload could overwrite the
            // location just chosen before the update finishes.
            case REQUEST_LOCATION://修改location
                resumedFromLocation = true;
                locationAddress = data.getStringExtra("key");
                latitude = data.getStringExtra("LATITUDE");
                longitude = data.getStringExtra("LONGITUDE");
                LogUtils.e(logTag, "" + locationAddress);
                // The picked address is sent both as content and as the address, together with the
                // new coordinates. The label changes only after the server accepts the update.
                updateFieldFour("location", locationAddress, locationAddress, latitude, longitude, new ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean result) {
                        mTvLocation.setText(locationAddress);
                    }

                    @Override
                    public void onFailed(BaseBean result) {

                    }
                });
                break;
            case REQUEST_CHARGE://修改收费方式
                // The picker returns a Serializable charge option under "type". Its id is sent as
                // the content and its price as the price. On success the label shows the option
                // name followed by the unit extra.
                final InitInfoBean.InitData.ChargeGroup.ChargeOption chargeOption = (InitInfoBean.InitData.ChargeGroup.ChargeOption)
                        data.getSerializableExtra("type");
                final String unit = data.getStringExtra("");
                updateFieldThree("price_type", String.valueOf(chargeOption.getId()), chargeOption.getPrice(), new ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        mTvCharge.setText(chargeOption.getName() + unit);
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it has consumed the key, for example to leave
        // fullscreen video. In that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Used only for the sign-in flow: a click starts it, onLocationChanged receives the fix, and
     * onDestroy tears it down.
     */
    private AMapLocationClient locationClient;
    private static final int REQUEST_LOCATION = 12;

    @OnClick({R.id.rl_today_sign, R.id.iv_fish_pay, R.id.iv_delete, R.id.stv_already_go, R.id.stv_want,
            R.id.stv_reser_list, R.id.activity_common_return, R.id.tv_pay_hint, R.id.tv_report_error,
            R.id.tv_contact_boss, R.id.tv_write_comment, R.id.stv_manager_pic, R.id.iv_more, R.id.stv_love_attend,
            R.id.iv_modify_shop_name, R.id.iv_modify_charge, R.id.iv_modify_feature, R.id.tv_baseinfo,
            R.id.tv_baseinfo_top, R.id.rl_comment, R.id.rl_comment_top, R.id.rl_act, R.id.rl_act_top,
            R.id.rl_report, R.id.rl_report_top, R.id.ll_location, R.id.ll_phone_num, R.id.iv_modify_phone_num,
            R.id.iv_modify_location})
    public void onClick(View view) {
        // One bundle is shared by every case that navigates with extras. Each click builds a fresh
        // one.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.activity_common_return:
                finish(true);
                break;
            case R.id.rl_act:
            case R.id.rl_act_top:
                showDynamicTab();

                break;
            case R.id.rl_comment:
            case R.id.rl_comment_top:
                // 评论
                showCommentTab();
                break;
            case R.id.tv_baseinfo:

            case R.id.tv_baseinfo_top:
                showBaseinfoTab();
                break;
            case R.id.rl_report:
            case R.id.rl_report_top:
                showReportTab();
                break;
            case R.id.iv_more:
                showMoreDialog(true);
                break;
            case R.id.tv_report_error:
                // Actions that need an account first check for an empty auth key and show the
                // visitor login dialog instead.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                showErrorReportMenu();
                break;
            case R.id.iv_delete:
                // Clearing showAttendHint hides the favourite hint for the rest of this page's
                // life, because updateAttendHint checks the flag before anything else.
                showAttendHint = false;
                updateAttendHint(false);
                break;
            case R.id.iv_fish_pay:
            case R.id.tv_pay_hint:
                // Payment needs a loaded field and a non-owner viewer. Chargeable and payable
                // opens the pay screen. Chargeable but not payable shows a hint dialog. Not
                // chargeable shows showPayDialog, which offers a share instead.
                if (fieldBaseInfo == null || isOwner) {
                    return;
                }

                if (isChargeable) {
                    if (isPayable) {
                        Intent intent = new Intent(activity, FieldPayAcitivty.class);
                        intent.putExtra("fishid", fieldId);
                        startActivity(intent);
                        smoothEntry();
                    } else {
                        AppUtils2.getInstance().showHintDialog(activity, "", "", "", null);
                    }
                } else {
                    showPayDialog();
                }

                break;
            case R.id.ll_location://去导航
                if (fieldBaseInfo == null || isOwner) {
                    return;
                }
                // Coordinates and address come from the last bind or from the location picker,
                // whichever ran last.
                MapLocationNaviActivity.showActivity(activity, longitude, latitude, locationAddress, fieldBaseInfo.getName());
                break;
            case R.id.ll_phone_num:
                if (isOwner) {
                    break;
                }
                // Splits the shown text into separate numbers for the call dialog. Text with a
                // comma is split on ","; text with "/" and no comma is split on "/". For example,
                // "123/456" gives ["123", "456"].
                String phoneNum = mTvPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    return;
                }
                String split = ",";
                if (AppUtils2.containsAnyKeyword(phoneNum, new String[]{",", "/", ""}) && !phoneNum.contains(",")) {
                    if (phoneNum.contains("/")) {
                        split = "/";
                    } else if (phoneNum.contains("")) {
                        split = "";
                    }
                }
                String[] split1 = phoneNum.split(split);
                // 打电话
                AppUtils2.getInstance().showCallPhoneDialog(activity, split1);
                break;
            case R.id.tv_write_comment:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    break;
                }
                String nickName, headimg = "";

                // The comment screen gets the field's name and its share image as nickname and
                // head image, so both beans must be loaded.
                if (shareInfo == null || fieldBaseInfo == null) {
                    return;
                }
                nickName = fieldBaseInfo.getName();
                headimg = shareInfo.getImg();
                bundle.putString("nickname", nickName);
                bundle.putString("headimg", headimg);
                bundle.putBoolean("type", true);
                bundle.putInt("shopid", fieldId);
                navigateTo(MyShopCommentActivity.class, bundle);
                break;

            case R.id.iv_modify_shop_name:
                //钓场名称
                showEditDialog("", mTvShopName);
                break;
            case R.id.iv_modify_phone_num:
                //钓场电话
                showPhoneDialog("修改联系方式", mTvPhoneNum);
                break;
            case R.id.iv_modify_location:
                //修改地址
                if (fieldBaseInfo == null) {
                    return;
                }
                // Opens the picker at the field's stored position. The picker's reply arrives in
                // onActivityResult under REQUEST_LOCATION.
                Intent intent = new Intent(activity, MapLocationPoiActivity.class);
                intent.putExtra("LATITUDE", fieldBaseInfo.getLocation_lat());
                intent.putExtra("LONGITUDE", fieldBaseInfo.getLocation_lng());
                intent.putExtra("key", fieldBaseInfo.getLocation_address());

                startActivityForResult(intent, REQUEST_LOCATION);
                smoothEntry();
                break;
            case R.id.iv_modify_charge:
                intent = new Intent();
                intent.setClass(this, SelectFieldChargeActivity.class);
                startActivityForResult(intent, REQUEST_CHARGE);
                break;
            case R.id.iv_modify_feature:
                showEditDialog("", mTvFeature);
                break;
            case R.id.rl_today_sign:
                // Checks run in order: already signed today, then visitor, then network. Only
                // after all three pass does it show the loading dialog and request one location
                // fix, which continues in onLocationChanged.
                if (isSignedToday) {
                    ToastUtils.showShort("今日已在该钓场签到");
                    return;
                }

                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_error);
                    return;
                }
                loadingDialog.show();

                locationClient.startLocation();
                break;
            case R.id.stv_manager_pic:
                if (fieldInfo == null) return;
                // Hands the album, video URL and video cover to the manage screen. The album list
                // is cast to ArrayList for putStringArrayList.
                bundle.putStringArrayList("angel_msg", (ArrayList) fieldInfo.getAlbum());
                bundle.putInt("shopid", fieldId);
                bundle.putString("angel_video", fieldInfo.getVideo());
                bundle.putString("key", fieldInfo.getVideo_img());
                bundle.putBoolean("type", true);
                navigateTo(FishShopDetailManagePicActivity.class, bundle);
                break;
            case R.id.stv_reser_list:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(this);
                    return;
                }
                // The owner sees the list of reservations for the field. Any other signed-in user
                // gets the reservation form popup.
                if(isOwner){
                    bundle.putInt("shopid", fieldId);
                    navigateTo(PreOrderFieldListActivity.class, bundle,true);
                }else {
                    showPreorderPopup();
                }

                break;
            case R.id.stv_love_attend:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }

                toggleFavorite();
                break;
            // "Already went" opens a two-choice popup that sends state 2 or 3. The plain want
            // button sends state 1 directly.
            case R.id.stv_already_go:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                showWantPopup();
                break;
            case R.id.stv_want:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                toggleWant(1);
                break;
            case R.id.tv_contact_boss:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                }
                if (fieldBaseInfo == null) return;
                // A field with is_charge 0 has no boss to call, so the invite share link is opened
                // instead. A charging field whose admin username is empty gets a toast. Any other
                // field goes to the call dialog.
                if (fieldInfo != null && fieldInfo.getIs_charge() == 0) {
                    //分享给微信和qq
                    FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean share_join = fieldInfo.getShare_join();
                    if (share_join == null) return;
                    UMShare umShare = new UMShare(activity);
                    umShare.setWebShareData(-1, share_join.getUrl(), share_join.getTitle(),
                            share_join.getText(), share_join.getImg());
                    umShare.show();
                    return;
                }
                if (TextUtils.isEmpty(fieldBaseInfo.getAdmin_uname())) {
                    ToastUtils.showShort("该钓场未认领,无法联系老板");
                    return;
                }
                callBoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        locationClient.stopLocation();//停止定位
        locationClient.unRegisterLocationListener(this);
        locationClient.onDestroy();//销毁定位客户端。
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        if (null != mJCVideoPlayer) {
            mJCVideoPlayer.removeAllViews();
            mJCVideoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        String latitude, longitude;
        if (null == location || location.getErrorCode() != 0) {
            //如果失败,默认传0,0
            //从SP中获取缓存的经纬度
            latitude = SPUtils.getInstance("").getString("LATITUDE", "0");
            longitude = SPUtils.getInstance("").getString("LONGITUDE", "0");
        } else {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
        updateLocation(latitude, longitude);
    }


    @Override
    protected void onPause() {
        // Stops any playing video when the page leaves the foreground.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    /**
     * Set by the location result and cleared by the next onResume, so it suppresses exactly one
     * reload.
     */
    boolean resumedFromLocation;

    @Override
    protected void onResume() {
        // After the first bind, each return to the page reloads the detail silently without the
        // spinner. The one return right after the location picker is skipped.
        if (!firstLoad && !resumedFromLocation) {
            isUserRefreshing = false;
            presenter.loadFieldDetail(fieldId);
        }
        resumedFromLocation = false;
        super.onResume();
    }


    /**
     * Applies a favourite change locally: it hides the hint, records the new state, and moves the
     * cached favourite count by one without going below zero. For example, a count of 0 followed
     * by an unfavourite would reach -1 and is clamped back to 0.
     */
    public void showAttendData(boolean isFav) {
        //1. 去掉关注提示
        //2. 设置状态，和数量
        showAttendHint = false;
        updateAttendHint(false);
        int now = fieldStats != null ? fieldStats.getFavorites() : 0;

        favoriteState = isFav ? 1.0 : 0.0;

        if (favoriteState == 1) {
            mStvLoveAttend.setText("");
            mStvLoveAttend1.setText("");
            ++now;
        } else {
            mStvLoveAttend.setText("");
            mStvLoveAttend1.setText("");
            --now;
            if (now < 0) {
                now = 0;
            }
        }
        if (fieldStats != null) {
            fieldStats.setFavorites(now);
        }
    }

    @Override
    public void showProgress() {
        // The spinner follows isUserRefreshing, so silent reloads from onResume show no spinner.
        swipeRefreshLayout.setRefreshing(isUserRefreshing);
    }

    /**
     * Increments the cached sign-in count only when errcode is 200 and stats are present. The
     * server message, or an empty string when there is no bean, is always shown as a toast.
     */
    public void showTodaySignData(BaseBean bData) {
        String hint = "";
        if (bData != null) {
            if (bData.errcode == 200 && fieldStats != null) {
                int now = fieldStats.getQiandao() + 1;
                fieldStats.setQiandao(now);
            }
            hint = bData.errmsg;
        }
        ToastUtils.showShort(hint);
    }

    /**
     * Drops a two-choice popup below the join row. The option matching the current wantState (2 or
     * 3) is greyed out. Choosing an option sends 2 or 3 through toggleWant and dismisses the
     * popup.
     */
    private void showWantPopup() {
        final EasyPopup wantOrNowantPop = new EasyPopup(this).
                setContentView(R.layout.item_field_vs, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).
                setFocusAndOutsideEnable(true).
                setDimColor(Color.BLACK).
                setDimValue(0.4f).
                setBackgroundDimEnable(true).
                createPopup();
        wantOrNowantPop.showAsDropDown(mRlJoinRoot);

        wantOrNowantPop.getPopupWindow().setAnimationStyle(R.style.Popup_bottom_entry);

        View popupView = wantOrNowantPop.getContentView();
        final LinearLayout fl_want = (LinearLayout) popupView.findViewById(R.id.fl_want);
        LinearLayout fl_want_no = (LinearLayout) popupView.findViewById(R.id.fl_want_no);

        ImageView mIvWant = (ImageView) popupView.findViewById(R.id.iv_want);
        TextView mTvWant = (TextView) popupView.findViewById(R.id.tv_want);

        ImageView mIvWantNo = (ImageView) popupView.findViewById(R.id.iv_want_no);
        TextView mTvWantNo = (TextView) popupView.findViewById(R.id.tv_want_no);
        if (wantState == 2) {
            mTvWant.setTextColor(Color.GRAY);
            mIvWant.setImageResource(R.drawable.icon_wantto_gray);
        } else if (wantState == 3) {
            mTvWantNo.setTextColor(Color.GRAY);
            mIvWantNo.setImageResource(R.drawable.icon_nowanto_gray);
        }

        fl_want.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWant(2);
                wantOrNowantPop.dismiss();

            }
        });
        fl_want_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWant(3);
                wantOrNowantPop.dismiss();

            }
        });

    }

    /**
     * Needs a loaded field. When favourited it cancels; otherwise it adds the favourite and opens
     * the recommendation popup right away, without waiting for the server's answer.
     */
    private void toggleFavorite() {
        if (fieldBaseInfo == null) {
            return;
        }
        if (favoriteState == 1) {
            presenter.cancelFavorite(fieldId);
        } else {
            presenter.addFavorite(fieldId);
            showRecommendPopup();
        }
    }

    /**
     * Reads the number from the base info rather than the phone label. It uses the same separator
     * rule as the phone row: "," when present, otherwise "/" when present.
     */
    private void callBoss() {
        String tel = fieldBaseInfo.getTel();
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        String split = ",";
        if (AppUtils2.containsAnyKeyword(tel, new String[]{",", "/", ""}) && !tel.contains(",")) {
            if (tel.contains("/")) {
                split = "/";
            } else if (tel.contains("")) {
                split = "";
            }
        }
        String[] split1 = tel.split(split);
        // 打电话
        AppUtils2.getInstance().showCallPhoneDialog(activity, split1);
    }

    /**
     * Both overlay bars start fully transparent. The listener fades them in over the banner's
     * height and pins a copy of the tab row once the real row scrolls under the title bar.
     */
    private void setupScrollListener() {
        mStatuesView.setAlpha(0);
        mUniversRootLayout1.setAlpha(0);

        // 设置顶部导航条打底色
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // safeLine equals the banner height set in setupPictureBanner (0.75 of the screen
                // width). With a 1080px wide screen it is 810. At scrollY 405 the ratio is 0.5:
                // the transparent header sits at alpha 0.5 and the solid bar and status view at 0.
                int safeLine = (int) (ScreenUtils.getScreenWidth() * 0.75);


                if (scrollY < safeLine) {
                    mStatuesView.setAlpha((float) (scrollY * 1.0 / safeLine) - 0.5f);
                    mUniversRootLayout.setAlpha(1.0f - (float) (scrollY * 1.0 / safeLine));
                    mUniversRootLayout1.setAlpha((float) (scrollY * 1.0 / safeLine) - 0.5f);
                    mViewLine.setVisibility(View.INVISIBLE);
                    updateAttendHint(true);
                } else {
                    updateAttendHint(false);
                    // Past the banner, the views are updated only while the solid bar is not yet
                    // fully opaque. This avoids setting the same values on every scroll event.
                    if (mUniversRootLayout1.getAlpha() < 1.0f) {
                        mStatuesView.setAlpha(1.0f);
                        mUniversRootLayout.setAlpha(0f);
                        mUniversRootLayout1.setAlpha(1.0f);
                        mViewLine.setVisibility(View.VISIBLE);
                    }
                }
                mTvBaseinfo.getLocationInWindow(locationCoords);
                // The tab row's window y, minus the status bar and 48dp title bar, goes negative
                // once the row slides under the title bar. At that point the pinned copy is shown.
                if ((locationCoords[1] - statusBarHeight - titleBarHeight) < 0) {
                    mLlContainerTop.setVisibility(View.VISIBLE);
                } else {
                    mLlContainerTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private String[] tabTitles = {"", "", ""};
    private String[] nearbyTitles = {"", ""};

    /**
     * Two pages: position 0 holds nearby fields and position 1 nearby shops, both taken from
     * detailBean. It is called once, from the idle handler after the first showData, so detailBean
     * is already set.
     */
    private void setupNearbyTabs() {
        mNearbyViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return nearbyTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                if (mNearbyViewpager == null) {
                    return null;
                }
                NearbyFieldorShopFragment f = new NearbyFieldorShopFragment(mNearbyViewpager);
                Bundle b = new Bundle();
                b.putInt("position", position);
                b.putSerializable("goodat", (Serializable) (position == 0 ? detailBean.getNearfishing() : detailBean.getNearyujudian()));
                f.setArguments(b);
                return f;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return nearbyTitles[position];
            }
        });
        mNearbyTabLayout.setupWithViewPager(mNearbyViewpager);
    }

    /**
     * Sizes the banner to full width at a 4:3 height and resets the counter to "1/n". When the
     * field has a video, it prepares the player hidden and wires the play icon, completion and
     * back actions.
     */
    private void setupPictureBanner() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewpagerPicture.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.75);
        mViewpagerPicture.setLayoutParams(layoutParams);

        mTvShowNum.setText("1/" + picUrls.size());


        mViewpagerPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The video belongs to page 0. Moving to any other page releases playback and
                // hides the play icon; returning to page 0 shows the icon again.
                if (fieldInfo != null && !TextUtils.isEmpty(fieldInfo.getVideo())) {
                    if (position != 0) {
                        Jzvd.releaseAllVideos();
                        mIvVideo.setVisibility(View.GONE);
                    } else {
                        mIvVideo.setVisibility(View.VISIBLE);
                    }

                }

                mTvShowNum.setText((position + 1) + "/" + picUrls.size());
            }
        });
        FishFieldDetailBean.FishFieldInfoBean content = fieldInfo;
        if (content != null) {
            final String videoUrl = content.getVideo();

            if (!TextUtils.isEmpty(videoUrl)) {
                // The inline player is shrunk to 0x0 so only the cover and play icon show.
                // Playback happens in fullscreen.
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mJCVideoPlayer.getLayoutParams();
                layoutParams1.height = 0;
                layoutParams1.width = 0;
                mJCVideoPlayer.setLayoutParams(layoutParams1);
                mIvVideo.setVisibility(View.VISIBLE);
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("", videoUrl);
                mJCVideoPlayer.setUp(videoUrl, "", 0);
                // Marks the mobile-network warning as already shown, so Jzvd does not show it
                // before playing.
                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                mJCVideoPlayer.batteryTimeLayout.setVisibility(View.GONE);//隐藏电量时间栏
                mJCVideoPlayer.clarity.setText("");
                mJCVideoPlayer.clarity.setVisibility(View.INVISIBLE);
                mJCVideoPlayer.clarity.setClickable(false);

                mIvVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mJCVideoPlayer.setVisibility(View.VISIBLE);


                        // Fullscreen playback starts only in player states 0 or 6. CURRENT_JZVD is
                        // null-checked before the download icon in the fullscreen view is looked
                        // up.
                        if (mJCVideoPlayer.state == 0 || mJCVideoPlayer.state == 6) {
                            //点击播放按钮以后跳转到全屏进行播放
                            Jzvd.startFullscreenDirectly(activity, mJCVideoPlayer.getClass(), videoUrl, "");

                            ViewGroup contentView = (ViewGroup) JZUtils.scanForActivity(activity).findViewById(Window.ID_ANDROID_CONTENT);
                            if (Jzvd.CURRENT_JZVD == null) {
                                return;
                            }
                            ImageView mIvDownload = (ImageView) Jzvd.CURRENT_JZVD.findViewById(R.id.iv_download);
                            mIvDownload.setVisibility(View.VISIBLE);

                            mIvDownload.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Download progress is written into a dedicated loading
                                    // dialog, posted to the UI thread from onProgress. On success
                                    // the saved file is passed to the media scanner so other apps
                                    // can see it.
                                    final LoadingDialog loadingDialog = LoadingDialog.show(activity, "");
                                    loadingDialog.show();
                                    ApkDownloader.getInstance().download(videoUrl, 0, new ApkDownloader.DownloadListener2() {

                                        @Override
                                        public void onSuccess(String path) {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            ToastUtils.showShort("下载完成，存放路径为:" + path);
                                            AppUtils2.scanMediaFile(path);

                                        }

                                        @Override
                                        public void onProgress(final int progress) {
                                            LogUtils.e(logTag, "progress: " + progress);
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadingDialog.setMessage("" + progress + "%");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(final Exception e) {
                                            if (loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                            LogUtils.e(logTag, "onDownloadFailed" + e.toString());
                                            ToastUtils.showShort("");
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                // Completion and the back button both restore the cover: the play icon returns,
                // the player is hidden, and back also releases playback.
                mJCVideoPlayer.setJCComletionListner(new HYJCVideoPlayer.CompletionListener() {
                    @Override
                    public void onCompletion() {
                        LogUtils.e(logTag, "");
                        mIvVideo.setVisibility(View.VISIBLE);
                        mJCVideoPlayer.setVisibility(View.GONE);

                    }
                });
                mJCVideoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e(logTag, "backButton");
                        mIvVideo.setVisibility(View.VISIBLE);
                        mJCVideoPlayer.setVisibility(View.GONE);
                        Jzvd.releaseAllVideos();

                    }
                });

            } else {
                mIvVideo.setVisibility(View.GONE);
            }
        }

    }

    private boolean canReserve;
    /**
     * Once cleared by favouriting or by the close button, the favourite hint stays hidden even
     * when scrolling back to the top.
     */
    private boolean showAttendHint = true;
    private int statusBarHeight;
    private int titleBarHeight;

    private int[] locationCoords;

    /**
     * Fills the coordinate buffer and the bar heights that the scroll listener subtracts. The
     * title bar is fixed at 48dp.
     */
    private void initSizes() {
        locationCoords = new int[2];
        titleBarHeight = SizeUtils.dp2px(48.0f);
        statusBarHeight = AppUtils2.getInstance().getStatusBarHeight(App.app);
    }

    // 钓场主查看状态
    private void applyOwnerVisibility() {
        if (isOwner) {
            // 钓场名称修改
            mIvModifyShopName.setVisibility(View.VISIBLE);

            // 收费方式修改
            mIvModifyCharge.setVisibility(View.VISIBLE);
            //图片/视频管理
            mStvManagerPic.setVisibility(View.VISIBLE);
            // 特色特征修改
            mIvModifyFeature.setVisibility(View.VISIBLE);

            // 隐藏底部栏
            mLlBottomRoot.setVisibility(View.GONE);

            mIvEntryPhoneNum.setVisibility(View.GONE);
            mIvEntryLocation.setVisibility(View.GONE);

            mIvModifyPhoneNum.setVisibility(View.VISIBLE);
            mIvModifyLocation.setVisibility(View.VISIBLE);
        } else {
            mLlBottomRoot.setVisibility(View.VISIBLE);
            mStvReserList.setText("");
            if (canReserve) {
                mStvReserList.setSolid(getResources().getColor(R.color.unenable_bg_color));
            }
        }
    }

    /**
     * 显示纠错菜单
     */
    private void showErrorReportMenu() {
        final EasyPopup errorReportMenu = new EasyPopup(this).
                setContentView(R.layout.item_popup_show, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).
                setFocusAndOutsideEnable(true).
                setDimColor(Color.BLACK).
                setDimValue(0.5f).
                setAnimationStyle(R.style.Popup_bottom_entry).
                setBackgroundDimEnable(true).
                createPopup();

        // 显示在底部
        errorReportMenu.showAtLocation(mLlBottomRoot, Gravity.BOTTOM, 0, -mLlBottomRoot.getMeasuredHeight() * 7);
        View view = errorReportMenu.getContentView();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_list);

        TextView cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorReportMenu.dismiss();
            }
        });
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview_center) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tvText = helper.getView(R.id.tv_text);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvText.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
                layoutParams.height = SizeUtils.dp2px(42);
                tvText.setLayoutParams(layoutParams);
                tvText.setText(item.replace("", ""));
                // The position is captured when the row is bound. Each entry that reads the base
                // info (positions 0, 2 and 3) returns early without dismissing when it is not
                // loaded.
                final int layoutPosition = helper.getLayoutPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("shopid", fieldId);
                        bundle.putBoolean("type", true);
                        switch (layoutPosition) {
                            case 0:
                                if( fieldBaseInfo==null)return;
                                 navigateTo(FieldOrShopBossClaimActivity.class,bundle);
                                break;
                            case 5:
                                bundle.putBoolean("type", true);
                                navigateTo(FishShopOtherQuestionActivity.class, bundle);
                                break;
                            case 2:
                                if( fieldBaseInfo==null)return;
                                //标记
                                Intent intent = new Intent(activity, MapLocationPoiActivity.class);// 定位地址跳转
                                intent.putExtra("type", "showswearch");
                                intent.putExtra("LATITUDE", fieldBaseInfo.getLocation_lat());
                                intent.putExtra("LONGITUDE", fieldBaseInfo.getLocation_lng());
                                intent.putExtra("key", fieldBaseInfo.getLocation_address());
                                startActivityForResult(intent, 11);
                                break;
                            case 1:
                                bundle.putBoolean("type", true);
                                navigateTo(FishShopClosedActivity.class, bundle,true);
                                break;
                            case 3:
                               if( fieldBaseInfo==null)return;
                                bundle.putInt("shopid", fieldId);
                                bundle.putSerializable("angel_class",fieldBaseInfo);
                                navigateTo(FieldInfoErrorOrClaimActivity.class, bundle);
                                break;
                            case 4:
                                bundle.putBoolean("type", true);
                                navigateTo(FieldRepeatActivity.class, bundle);
                                break;
                            default:
                                break;
                        }
                        errorReportMenu.dismiss();
                    }
                });
            }
        };
        adapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.shop_error_info)));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    //底部导航集合
    @BindView(R.id.tv_write_comment)
    TextView mTvWriteComment;
    @BindView(R.id.tv_report_error)
    TextView mTvReportError;

    //商家基本信息布局
    @BindView(R.id.iv_modify_shop_name)
    ImageView mIvModifyShopName;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.stv_field_type)
    SuperTextView mStvFieldType;
    @BindView(R.id.iv_modify_charge)
    ImageView mIvModifyCharge;
    @BindView(R.id.ll_charge)
    LinearLayout mLlCharge;
    @BindView(R.id.stv_is_claim)
    SuperTextView mStvIsClaim;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.iv_entry_phone_num)
    ImageView mIvEntryPhoneNum;
    @BindView(R.id.iv_modify_phone_num)
    ImageView mIvModifyPhoneNum;
    @BindView(R.id.ll_phone_num)
    LinearLayout mLlPhoneNum;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.iv_modify_location)
    ImageView mIvModifyLocation;
    @BindView(R.id.iv_entry_location)
    ImageView mIvEntryLocation;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.stv_love_attend)
    SuperTextView mStvLoveAttend;
    @BindView(R.id.stv_want)
    SuperTextView mStvWant;
    @BindView(R.id.stv_want_num)
    SuperTextView mStvWantNum;
    @BindView(R.id.stv_love_attend1)
    SuperTextView mStvLoveAttend1;
    @BindView(R.id.stv_already_go)
    SuperTextView mStvAlreadyGo;
    @BindView(R.id.stv_already_go_num)
    SuperTextView mStvAlreadyGoNum;
    @BindView(R.id.ratingbar)
    SimpleRatingBar mRatingbar;
    @BindView(R.id.tv_star_score)
    TextView mTvStarScore;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.videoplayer)
    HYJCVideoPlayer mJCVideoPlayer;
    @BindView(R.id.tv_show_num)
    TextView mTvShowNum;
    @BindView(R.id.view_line)
    View mViewLine;

    @BindView(R.id.scroll_view)
    VerticalScrollView mScrollView;
    @BindView(R.id.nearby_viewpager)
    CustomViewpager mNearbyViewpager;
    @BindView(R.id.tab_layout_nearby)
    TabLayout mNearbyTabLayout;
    @BindView(R.id.fake_status_bar)
    View mStatuesView;
    /**
     * Two header bars share the top: the first sits over the banner and fades out, the second
     * fades in as a solid bar. setupScrollListener cross-fades them.
     */
    @BindView(R.id.univers_root_layout)
    RelativeLayout mUniversRootLayout;
    @BindView(R.id.univers_root_layout1)
    RelativeLayout mUniversRootLayout1;
    @BindView(R.id.viewpager_picture)
    ViewPager mViewpagerPicture;
    @BindView(R.id.iv_vip_pri)
    ImageView mIvVipPri;
    @BindView(R.id.ll_bottom_root)
    LinearLayout mLlBottomRoot;
    @BindView(R.id.fl_vp_container)
    FrameLayout mFlVPContainer;
    @BindView(R.id.stv_manager_pic)
    SuperTextView mStvManagerPic;
    @BindView(R.id.stv_reser_list)
    SuperTextView mStvReserList;
    @BindView(R.id.tv_today_sign)
    TextView mTvIsSign;
    @BindView(R.id.iv_modify_feature)
    ImageView mIvModifyFeature;
    @BindView(R.id.iv_new_act)
    ImageView mIvNewAct;
    @BindView(R.id.iv_new_act_top)
    ImageView mIvNewActTop;
    @BindView(R.id.iv_new_comment)
    ImageView mIvNewComment;
    @BindView(R.id.iv_new_comment_top)
    ImageView mIvNewCommentTop;
    @BindView(R.id.iv_new_report_top)
    ImageView mIvNewReportTop;
    @BindView(R.id.iv_fish_pay)
    ImageView mIvPayFish;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    /**
     * Pinned copy of the tab row. Every tab view, split line and badge has a "Top" twin, and the
     * tab methods recolor both sets together so they always match.
     */
    @BindView(R.id.ll_container_top)
    LinearLayout mLlContainerTop;
    @BindView(R.id.ll_shop_name)
    LinearLayout mLlShopName;
    @BindView(R.id.show_attend_hint)
    LinearLayout mLlShowAttendHint;
    @BindView(R.id.activity_common_return1)
    ImageView mReturn1;
    @BindView(R.id.rl_act)
    RelativeLayout mRlAct;
    @BindView(R.id.rl_act_top)
    RelativeLayout mRlActTop;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.rl_comment_top)
    RelativeLayout mRlCommentTop;
    @BindView(R.id.rl_contact_boss)
    RelativeLayout mRlContactBoss;
    @BindView(R.id.rl_join_root)
    RelativeLayout mRlJoinRoot;
    @BindView(R.id.rl_report)
    RelativeLayout mRlReport;
    @BindView(R.id.rl_report_top)
    RelativeLayout mRlReportTop;
    @BindView(R.id.rl_shop_error)
    RelativeLayout mRlShopError;
    @BindView(R.id.rl_today_sign)
    RelativeLayout mRlTodaySign;
    @BindView(R.id.rl_write_comment)
    RelativeLayout mRlWriteComment;
    @BindView(R.id.ll_root)
    LinearLayout mRoot;
    @BindView(R.id.split_baseinfo)
    View mSplitBaseinfo;
    @BindView(R.id.split_baseinfo_top)
    View mSplitBaseinfoTop;
    @BindView(R.id.split_comment)
    View mSplitComment;
    @BindView(R.id.split_comment_top)
    View mSplitCommentTop;
    @BindView(R.id.split_dynamic)
    View mSplitDynamic;
    @BindView(R.id.split_dynamic_top)
    View mSplitDynamicTop;
    @BindView(R.id.split_report)
    View mSplitReport;
    @BindView(R.id.split_report_top)
    View mSplitReportTop;
    @BindView(R.id.tv_baseinfo)
    TextView mTvBaseinfo;
    @BindView(R.id.tv_baseinfo_top)
    TextView mTvBaseinfoTop;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_comment_top)
    TextView mTvCommentTop;
    @BindView(R.id.tv_contact_boss)
    TextView mTvContactBoss;
    @BindView(R.id.tv_dynamic)
    TextView mTvDynamic;
    @BindView(R.id.tv_dynamic_top)
    TextView mTvDynamicTop;
    @BindView(R.id.tv_feature)
    TextView mTvFeature;
    @BindView(R.id.tv_report)
    TextView mTvReport;
    @BindView(R.id.tv_report_top)
    TextView mTvReportTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private int unusedCount2;
    private BaseQuickAdapter<FieldLiveBean, BaseViewHolder> adapter;

    @BindView(R.id.swipe_refresh)
    VeticalSwipeRefreshLayout mSwipeRefresh;
    private BaseQuickAdapter<FisherDetailBean.ViewerItem, BaseViewHolder> adapterp;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    /**
     * Set by bindFieldInfo and null until the first load, which is why click handlers check them
     * first. A non-null fieldBaseInfo implies fieldInfo was set in the same call.
     */
    FishFieldDetailBean.FishFieldInfoBean fieldInfo;
    FishFieldDetailBean.FishFieldInfoBean.FishFieldBaseInfoBean fieldBaseInfo;
    private LoadingDialog loadingDialog;

    private ArticleStats fieldStats;

    private List<YujuShopDetailBean.Activity2> extraList;
    private int unusedCount, commentsCount, unusedCount3, askCount;
    private List<YujuShopDetailBean.CommentsBean> detailList;
    CommentPresenter netHelper;
    private PayApi dataHelper;
    /**
     * isPayable comes from the base info's is_pay and isChargeable from the info's is_charge. Both
     * are 1-means-true flags, refreshed on every bind.
     */
    private boolean isPayable, isChargeable;
    private String keyword = "";
    private int pendingType = -1;
    private FishingActivityRequest actApi;
    private List<DynamicFeedItem> askList;
    private int reportCount;
    private List<DynamicFeedItem> reportList;
    private GoodsPicturepagerAdapter goodsPicturepagerAdapter;
    /**
     * Shared with the banner adapter and the page counter. setPictures clears and refills it in
     * place.
     */
    private List<String> picUrls = new ArrayList<>();
    private FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean shareInfo;
    private int entryType = -1;

    /**
     * Shows the favourite hint only while showAttendHint is still set. Once it is cleared, every
     * call hides it.
     */
    private void updateAttendHint(boolean visible) {
        if (!showAttendHint) {
            mLlShowAttendHint.setVisibility(View.INVISIBLE);
            return;
        }
        mLlShowAttendHint.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Maps a location edit onto the generic update: address and coordinates go into their slots,
     * price stays blank, and setContent becomes the content.
     */
    private void updateFieldFour(String type, String setContent, String address, String latitude, String longitude, ResultCallback callback) {
        postFieldUpdate(type, address, latitude, longitude, "", setContent, callback);
    }

    /**
     * The second argument goes into the content slot and the third into the price slot. For a
     * charge edit, the option id is the content and its price is the price.
     */
    private void updateFieldThree(String type, String contentType, String content, ResultCallback callback) {
        postFieldUpdate(type, "", "", "", content, contentType, callback);
    }

    /**
     * Guards run in order: network, then a loaded field, then a non-empty type. Each guard returns
     * without calling the callback. On success the toast comes before the callback; on failure the
     * callback runs first, then the spinner stops and the server message or an empty toast is
     * shown.
     */
    private void postFieldUpdate(String type, String address, String latitude, String longitude, String price, String content, final ResultCallback callback) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        if (fieldBaseInfo == null) {
            ToastUtils.showShort("");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        fieldUpdater.submitPublish(fieldId, type, address, latitude, longitude, price, content, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtils.showShort("");
                callback.onSuccessful(result);
            }

            @Override
            public void onFailed(BaseBean result) {
                callback.onFailed(result);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (result == null) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort(result.errmsg);
                }
            }
        });

    }

    /**
     * Scrolls so the tab row's grandparent sits 68dp below the top, then builds a new base-info
     * fragment from detailBean and swaps it into the container.
     */
    private void showBaseinfoTab() {
        tabIndex = 0;
        mTvBaseinfo.setTextColor(getResources().getColor(R.color.theme_color));
        mTvComment.setTextColor(getResources().getColor(R.color.color_desc));
        mTvDynamic.setTextColor(getResources().getColor(R.color.color_desc));

        mTvBaseinfoTop.setTextColor(getResources().getColor(R.color.theme_color));
        mTvCommentTop.setTextColor(getResources().getColor(R.color.color_desc));
        mTvDynamicTop.setTextColor(getResources().getColor(R.color.color_desc));
        mTvReport.setTextColor(getResources().getColor(R.color.color_desc));
        mTvReportTop.setTextColor(getResources().getColor(R.color.color_desc));
        mScrollView.smoothScrollTo(0, ((ViewGroup) (mTvBaseinfo.getParent().getParent())).getTop() - SizeUtils.dp2px(68));
        GoodatFragment = FieldDetailBaseinfoFragment.newInstance(detailBean, isOwner);
        mSplitBaseinfo.setVisibility(View.VISIBLE);
        mSplitComment.setVisibility(View.GONE);
        mSplitDynamic.setVisibility(View.GONE);
        mSplitBaseinfoTop.setVisibility(View.VISIBLE);
        mSplitCommentTop.setVisibility(View.GONE);
        mSplitDynamicTop.setVisibility(View.GONE);
        mSplitReport.setVisibility(View.GONE);
        mSplitReportTop.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_vp_container, GoodatFragment).commit();
    }

    /**
     * The colours change before the null check. If the share, info or base bean is missing, the
     * comment tab is highlighted while tabIndex and the shown fragment stay unchanged.
     */
    private void showCommentTab() {
        mTvBaseinfo.setTextColor(getResources().getColor(R.color.color_desc));
        mTvComment.setTextColor(getResources().getColor(R.color.theme_color));
        mTvDynamic.setTextColor(getResources().getColor(R.color.color_desc));

        mTvBaseinfoTop.setTextColor(getResources().getColor(R.color.color_desc));
        mTvCommentTop.setTextColor(getResources().getColor(R.color.theme_color));
        mTvDynamicTop.setTextColor(getResources().getColor(R.color.color_desc));

        mTvReport.setTextColor(getResources().getColor(R.color.color_desc));
        mTvReportTop.setTextColor(getResources().getColor(R.color.color_desc));

        if (shareInfo == null || fieldInfo == null || fieldBaseInfo == null) return;
        tabIndex = 1;
        String headImg, nickName;
        nickName = fieldBaseInfo.getName();
        headImg = shareInfo.getImg();
        mScrollView.smoothScrollTo(0, ((ViewGroup) (mTvBaseinfo.getParent().getParent())).getTop() - SizeUtils.dp2px(68));

        fragmentTwo = DetailFisherCommentFragment.newInstance(detailList, 1, isOwner, nickName, headImg, fieldId, commentsCount);

        mSplitComment.setVisibility(View.VISIBLE);
        mSplitBaseinfo.setVisibility(View.GONE);
        mSplitDynamic.setVisibility(View.GONE);
        mSplitCommentTop.setVisibility(View.VISIBLE);
        mSplitBaseinfoTop.setVisibility(View.GONE);
        mSplitDynamicTop.setVisibility(View.GONE);
        mSplitReport.setVisibility(View.GONE);
        mSplitReportTop.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_vp_container, fragmentTwo).commit();
    }

    /**
     * Shown when an unclaimed field's pay icon is tapped. Confirming opens the invite share.
     * fieldInfo is non-null here because the caller already required fieldBaseInfo.
     */
    private void showPayDialog() {
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "",
                "该钓场暂未认领，无法完成支付!", "", "", ScreenUtils.getScreenWidth(),
                new DialogClickListener() {
                    @Override
                    public void onClick(String title, String content) {
                        //分享给微信和qq
                        FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean share_join = fieldInfo.getShare_join();
                        if (share_join == null) return;
                        UMShare umShare = new UMShare(FieldDetailActivity.this.activity);
                        umShare.setWebShareData(-1, share_join.getUrl(), share_join.getTitle(),
                                share_join.getText(), share_join.getImg());
                        umShare.show();
                    }
                });
    }

    /**
     * Builds a new dynamic fragment from askList and askCount. The log line reports the scroll
     * target computed with a 60dp offset instead of the 68dp used by the scroll.
     */
    private void showDynamicTab() {
        tabIndex = 2;
        mTvBaseinfo.setTextColor(getResources().getColor(R.color.color_desc));
        mTvComment.setTextColor(getResources().getColor(R.color.color_desc));
        mTvDynamic.setTextColor(getResources().getColor(R.color.theme_color));

        mTvBaseinfoTop.setTextColor(getResources().getColor(R.color.color_desc));
        mTvCommentTop.setTextColor(getResources().getColor(R.color.color_desc));
        mTvDynamicTop.setTextColor(getResources().getColor(R.color.theme_color));

        mTvReport.setTextColor(getResources().getColor(R.color.color_desc));
        mTvReportTop.setTextColor(getResources().getColor(R.color.color_desc));
        mScrollView.smoothScrollTo(0, ((ViewGroup) (mTvBaseinfo.getParent().getParent())).getTop() - SizeUtils.dp2px(68));
        LogUtils.e(logTag, ((ViewGroup) (mTvBaseinfo.getParent().getParent())).getTop() - SizeUtils.dp2px(60));

        fragmentOne = FieldDetailDynamicFragment.newInstance(askList, fieldId, askCount);

        mSplitDynamic.setVisibility(View.VISIBLE);
        mSplitBaseinfo.setVisibility(View.GONE);
        mSplitComment.setVisibility(View.GONE);
        mSplitDynamicTop.setVisibility(View.VISIBLE);
        mSplitBaseinfoTop.setVisibility(View.GONE);
        mSplitCommentTop.setVisibility(View.GONE);
        mSplitReport.setVisibility(View.GONE);
        mSplitReportTop.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_vp_container, fragmentOne).commit();
    }


    /**
     * The first item of each list is treated as the newest. A badge shows when that item is at
     * most 3 days old: 3*24*3600*1000 = 259,200,000 ms, which fits in an int. When a list is
     * empty, its badges keep their current visibility.
     */
    private void updateNewBadges() {
        int commentCount = detailList.size();
        int askCount = askList.size();
        long nowMills = System.currentTimeMillis();
        if (commentCount > 0) {
            YujuShopDetailBean.CommentsBean comment = detailList.get(0);
            long comMills = AppUtils2.parseDateTime(comment.getAdd_time());
            if (Math.abs(nowMills - comMills) <= 3 * 24 * 3600 * 1000) {// 三天内
                mIvNewComment.setVisibility(View.VISIBLE);//评论气泡点
                mIvNewCommentTop.setVisibility(View.VISIBLE);
            } else {
                mIvNewComment.setVisibility(View.INVISIBLE);
                mIvNewCommentTop.setVisibility(View.INVISIBLE);
            }
        }
        if (askCount > 0) {
            DynamicFeedItem feed = askList.get(0);
            long actMills = AppUtils2.parseDateTime(feed.getAdd_time());
            if (Math.abs(nowMills - actMills) <= 3 * 24 * 3600 * 1000) {// 三天内
                mIvNewAct.setVisibility(View.VISIBLE);
                mIvNewActTop.setVisibility(View.VISIBLE);
            } else {
                mIvNewAct.setVisibility(View.INVISIBLE);
                mIvNewActTop.setVisibility(View.INVISIBLE);
            }
        }
    }


    //钓场预定 弹窗
    private void showPreorderPopup() {
        final EasyPopup preOrderPopup = new EasyPopup(this).
                setContentView(R.layout.item_preorder_field, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).
                setFocusAndOutsideEnable(true).
                setWidth((int) (ScreenUtils.getScreenWidth() * 0.85)).
                setDimColor(Color.BLACK).
                setDimValue(0.5f).
                setBackgroundDimEnable(true).
                createPopup();
        preOrderPopup.getPopupWindow().setAnimationStyle(R.style.PopupAnimation);
        preOrderPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View view = preOrderPopup.getContentView();

        final SuperTextView preOrderTime = (SuperTextView) view.findViewById(R.id.stv_pre_order_time);
        final EditText etPeopleNum = (EditText) view.findViewById(R.id.et_people);
        final EditText etSendMsg = (EditText) view.findViewById(R.id.et_sendmessage);

        TextView btnCancle = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnOk = (TextView) view.findViewById(R.id.btn_ok);
        preOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a picker that is handed the time view.
                DatePickerDialog mDatePicker = new DatePickerDialog(activity, null);
                mDatePicker.show(preOrderTime);
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preOrderPopup.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String preOrderTimeTxt = preOrderTime.getText().toString().trim();
                String etPeopleTxt = etPeopleNum.getText().toString().trim();
                String etSendMsgTxt = etSendMsg.getText().toString().trim();
                if (TextUtils.isEmpty(preOrderTimeTxt)) {
                    ToastUtils.showShort("请选择到达时间");
                    return;
                }
                if (TextUtils.isEmpty(etPeopleTxt)) {
                    ToastUtils.showShort("请填写预订人数");
                    return;
                }
                if (!etPeopleTxt.matches("^[0-9]*$")) {
                    ToastUtils.showShort("");
                    return;
                }
                submitPreorder(preOrderTimeTxt, Integer.parseInt(etPeopleTxt), etSendMsgTxt);
                preOrderPopup.dismiss();
            }
        });
    }

    //推荐渔友
    private void showRecommendPopup() {
        final EasyPopup pop = new EasyPopup(activity).
                setBackgroundDimEnable(true).
                setContentView(R.layout.item_recommend_fisher, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).
                setDimColor(Color.BLACK).
                setFocusAndOutsideEnable(true).
                createPopup();
        pop.showAsDropDown(mUniversRootLayout);
        View rootview = pop.getContentView();
        TextView mTvDelete = (TextView) rootview.findViewById(R.id.tv_delete);
        RecyclerView mRecycleView = (RecyclerView) rootview.findViewById(R.id.recycle_list);
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        ArrayList list = new ArrayList<>();
        final int padding = SizeUtils.dp2px(8);
        mRecycleView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecycleView.addItemDecoration(new MarginItemDecoration(padding, padding));
        BaseQuickAdapter adapter = new
                FieldListAdapter(this, R.layout.item_fisher_card, list);
        mRecycleView.setAdapter(adapter);
        adapter.setNewData(detailBean.getNearfishing());
    }


    /**
     * Builds a new report fragment from reportList and reportCount and marks tab 3. The log line
     * uses the same 60dp variant as the dynamic tab.
     */
    private void showReportTab() {
        tabIndex = 3;
        mTvBaseinfo.setTextColor(getResources().getColor(R.color.color_desc));
        mTvComment.setTextColor(getResources().getColor(R.color.color_desc));
        mTvDynamic.setTextColor(getResources().getColor(R.color.color_desc));
        mTvBaseinfoTop.setTextColor(getResources().getColor(R.color.color_desc));
        mTvCommentTop.setTextColor(getResources().getColor(R.color.color_desc));
        mTvDynamicTop.setTextColor(getResources().getColor(R.color.color_desc));
        mTvReport.setTextColor(getResources().getColor(R.color.theme_color));
        mTvReportTop.setTextColor(getResources().getColor(R.color.theme_color));
        mScrollView.smoothScrollTo(0, ((ViewGroup) (mTvBaseinfo.getParent().getParent())).getTop() - SizeUtils.dp2px(68));
        LogUtils.e(logTag, ((ViewGroup) (mTvBaseinfo.getParent().getParent())).getTop() - SizeUtils.dp2px(60));
        fragmentThree = FieldDetailReportFragment.newInstance(reportList, fieldId, reportCount);

        mSplitDynamic.setVisibility(View.GONE);
        mSplitBaseinfo.setVisibility(View.GONE);
        mSplitComment.setVisibility(View.GONE);
        mSplitReport.setVisibility(View.VISIBLE);
        mSplitReportTop.setVisibility(View.VISIBLE);
        mSplitDynamicTop.setVisibility(View.GONE);
        mSplitBaseinfoTop.setVisibility(View.GONE);
        mSplitCommentTop.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_vp_container, fragmentThree).commit();
    }


    @Override
    public void showData(FishFieldDetailBean data) {
        if (data == null) {
            return;
        }
        detailBean = data;
        //动态  评论  报告  数量赋值
        askCount = data.getAsk_count();
        commentsCount = data.getComments_count();
        reportCount = data.getBaogao_count();
        FishFieldDetailBean.FishFieldInfoBean content = data.getInfo();
        if (content == null) {
            return;
        }
        isSignedToday = content.getIs_qiandao() == 1;
        if (isSignedToday) {
            mTvIsSign.setText("");
        } else {
            mTvIsSign.setText("");
        }
        bindFieldInfo(content);
        setPictures(content.getAlbum());
        // is_favorite is stored as a number and compared with 1. When the field is not favourited,
        // the hint shows only on the first data.
        favoriteState = content.getIs_favorite();
        if (favoriteState == 1) {
            showAttendHint = false;
            mStvLoveAttend.setText("");
            mStvLoveAttend1.setText("");
        } else {
            mStvLoveAttend.setText("");
            mStvLoveAttend1.setText("");
            if (firstShow) {
                updateAttendHint(true);
            }
        }
        // 评论
        detailList = data.getComments();
        // 动态
        askList = data.getAsk();
        reportList = data.getBaogao();

        // 刷新当前标签页
        switch (tabIndex) {
            // Cases 0 and 1 skip the refresh on the first show because their fragment does not
            // exist yet. Cases 2 and 3 are reachable only after a tab click, which created the
            // fragment.
            case 0:
                // 基本信息
                if (!firstShow) {
                    GoodatFragment.updateDetail(detailBean);
                }
                break;
            case 1:
                // 评论
                if (!firstShow) {
                    fragmentTwo.showComments(detailList);
                }
                break;
            case 2:
                // 动态
                fragmentOne.showList(askList);
                break;
            case 3:
                fragmentThree.setData(reportList);
                break;
            default:
                break;
        }

        // Runs once, the next time the main queue is idle; returning false removes it. On the
        // first pass it also builds the nearby tabs and clears firstShow, so the block below still
        // sees firstShow as true during the first call.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            public boolean queueIdle() {
                updateNewBadges();
                if (firstShow) {
                    firstShow = false;
                    setupNearbyTabs();
                }
                return false;
            }
        });

        // The first show puts the base-info fragment into the container, unless a tab click
        // already created one.
        if (firstShow) {
            final FishFieldDetailBean data1 = detailBean;
            if (GoodatFragment == null) {
                if (data1 == null) return;
                GoodatFragment = FieldDetailBaseinfoFragment.newInstance(data1, isOwner);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_vp_container, GoodatFragment).commit();
        }
    }


    FishFieldDetailBean detailBean;

    private boolean firstShow = true;


    @Override
    protected FieldDetailPresenter createPresenter() {
        fieldUpdater = new PublishRequest(this);
        loadingDialog = LoadingDialog.show(this, "");
        netHelper = new CommentPresenter(this);
        return new FieldDetailPresenter(this);
    }


    private PublishRequest fieldUpdater;
    /**
     * Holds is_favorite from the server, or 1.0 or 0.0 after a local toggle. It is only ever
     * compared with 1.
     */
    private double favoriteState;
    private FishingInfoRequest wantApi;
    /**
     * 0 means no choice yet, which keeps the want button enabled. 1, 2 or 3 come from canyu_state
     * or from a successful toggleWant.
     */
    private int wantState;


    private AlertDialog moreDialog;

    /**
     * 更多操作对话框
     */
    private void showMoreDialog(final boolean isYuJuShop) {

        if (moreDialog == null) {

            View shareDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_more, null);
            moreDialog = new AlertDialog.Builder(this).create();
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.show();
            moreDialog.setCancelable(true);
            Window window = moreDialog.getWindow();
            window.setContentView(shareDialogView);
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            // Width is 80% of AppConstants.DISPLAY_WIDTH, applied after show() once the dialog's
            // window exists.
            layoutParams.width = (int) (AppConstants.DISPLAY_WIDTH * 0.8);
            window.setAttributes(layoutParams);


            TextView mTvFenXiang2 = (TextView) shareDialogView.findViewById(R.id.dialog_fenxiang_2);
            TextView mTvFenXiang3 = (TextView) shareDialogView.findViewById(R.id.dialog_fenxiang_3);
            TextView mTvBlack = (TextView) shareDialogView.findViewById(R.id.dialog_black);
            mTvFenXiang2.setVisibility(View.GONE);
            mTvBlack.setVisibility(View.VISIBLE);

            if (isYuJuShop) {
                mTvBlack.setText("邀请老板入驻");
            } else {
                mTvBlack.setText("邀请老板入驻");
            }
            mTvFenXiang3.setText("");
            mTvFenXiang3.setVisibility(!isYuJuShop ? View.GONE : View.VISIBLE);

            // The first entry shares the invite link (share_join); the second shares the field
            // page (share) under the field id with kind 5. Both dismiss first and do nothing if
            // the field is not loaded.
            mTvBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreDialog.dismiss();
                    //分享给微信和qq
                    FishFieldDetailBean.FishFieldInfoBean content1 = fieldInfo;
                    if (content1 == null) return;
                    FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean share_join = content1.getShare_join();
                    if (share_join == null) return;
                    UMShare umShare = new UMShare(FieldDetailActivity.this.activity);
                    umShare.setWebShareData(-1, share_join.getUrl(), share_join.getTitle(),
                            share_join.getText(), share_join.getImg());
                    umShare.show();
                }
            });
            mTvFenXiang3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreDialog.dismiss();
                    FishFieldDetailBean.FishFieldInfoBean content1 = fieldInfo;
                    if (content1 == null) return;
                    FishFieldDetailBean.FishFieldInfoBean.FishFieldShareBean share = content1.getShare();
                    if (share == null) return;
                    UMShare umShare = new UMShare(FieldDetailActivity.this.activity);
                    umShare.setShareData(fieldId, 5,
                            share.getUrl(), share.getTitle(),
                            share.getText(), share.getImg(), 0);
                    umShare.show();
                }
            });
        } else if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }

    /**
     * Opens the page with an entry type, which asks for the add-activity editor after the first
     * load. The caller must be a BaseActivity for the entry transition.
     */
    public static void showActivity(BaseActivity cx, int id, int type) {
        Intent i = new Intent(cx, FieldDetailActivity.class);
        i.putExtra("userId", id);
        i.putExtra("type", type);
        cx.startActivity(i);
        cx.smoothEntry();
    }









    @Override
    protected void initUtils() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * On success the want button is disabled and one count is bumped locally from the last bound
     * base info. State 1 raises the want count. State 2 turns "still want" 4 into 5 while "don't
     * want" 2 stays 2. State 3 raises "don't want" instead.
     */
    private void toggleWant(final int type) {
        if (wantApi == null) {
            wantApi = new FishingInfoRequest(this);
        }
        loadingDialog.show();
        wantApi.loadFishingInfo(fieldId, type, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                wantState = type;
                mStvWant.setClickable(false);
                mStvWant.setSolid(Color.GRAY);
                ToastUtils.showShort("");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.star_bg_color));
                if (type == 1) {
                    String num = (fieldBaseInfo.getCount_xiangqu() + 1) + "";
                    SpannableStringBuilder builder = new SpanUtils().append("").
                            append(num).setFontSize(14, true).create();
                    mStvWantNum.setText(builder);
                } else {
                    int countBuxiangzaiqu = fieldBaseInfo.getCount_buxiangzaiqu();
                    int countHaixiangqu = fieldBaseInfo.getCount_haixiangqu();
                    if (type == 2) {
                        countHaixiangqu = countHaixiangqu + 1;
                    } else {
                        countBuxiangzaiqu = countBuxiangzaiqu + 1;
                    }
                    String num1 = countBuxiangzaiqu + "";
                    String num2 = countHaixiangqu + "";
                    SpannableStringBuilder builder = new SpanUtils().append("").
                            append(num2).setFontSize(14, true).append("").append(num1).setFontSize(14, true).create();
                    mStvAlreadyGoNum.setText(builder);
                }
            }

            @Override
            public void onFailed(BaseBean result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppUtils2.showErrorToast(result);
            }
        });

    }

    private boolean isPaused;

    /**
     * Prefills the input with the label's current text. The title is mapped to a field key; when
     * no key matches, OK does nothing and the dialog stays open. Otherwise the dialog closes at
     * once and the label updates only when the server accepts.
     */
    private void showEditDialog(final String title, final TextView textView) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.item_input_info, false).cancelable(false).build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView mIvDelete = (ImageView) view.findViewById(R.id.iv_delete);
        Button btOk = (Button) view.findViewById(R.id.bt_ok);
        final EditText etContent = (EditText) view.findViewById(R.id.et_content);
        tvTitle.setText(title);
        etContent.setText(textView.getText().toString().trim());
        mIvDelete.setVisibility(View.VISIBLE);
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                String type;
                if (title.contains("")) {
                    type = "name";
                } else if (title.contains("")) {
                    type = "tese";
                } else if (title.contains("")) {
                    type = "guize";
                } else if (title.contains("")) {
                    type = "mianji";
                } else if (title.contains("")) {
                    type = "diaowei";
                } else if (title.contains("")) {
                    type = "shuishen";
                } else if (title.contains("")) {
                    type = "shuizhi";
                } else if (title.contains("")) {
                    type = "canying";
                } else if (title.contains("")) {
                    type = "";
                } else if (title.contains("")) {
                    type = "detail";
                } else {
                    return;
                }

                modifyInfo(type, content, new ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText(content);
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as the text editor but with a fixed key and the phone input. It is empty input,
     * not a failed request, that keeps the dialog open.
     */
    private void showPhoneDialog(final String title, final TextView textView) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.item_input_phone, false).cancelable(false).build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        Button btOk = (Button) view.findViewById(R.id.bt_ok);
        final EditText etPhone = (EditText) view.findViewById(R.id.et_phone1);
        ImageView mIvDelete = (ImageView) view.findViewById(R.id.iv_delete);

        mIvDelete.setVisibility(View.VISIBLE);
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvTitle.setText(title);
        etPhone.setText(textView.getText().toString().trim());
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                modifyInfo("", content, new ResultCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        textView.setText(content);
                    }

                    @Override
                    public void onFailed(Object result) {

                    }
                });
                dialog.dismiss();
            }
        });

    }

    /**
     * ":00" is appended to the picked time text before it is sent with the head count and message.
     * The loading dialog is dismissed on both outcomes.
     */
    private void submitPreorder(String arrivalTime, int count, String note) {
        FishingArrivalApi api = new FishingArrivalApi(this);
        loadingDialog.setMessage("");
        loadingDialog.show();
        api.submitFishingArrival(fieldId, count, note, arrivalTime + ":00", new ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result) {
                //预约
                ToastUtils.showShort("");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailed(BaseBean result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppUtils2.showErrorToast(result);
            }
        });

    }

    /**
     * imgs must not be null, since it is added in bulk. The video URL goes to a new adapter on
     * every load, so it depends on bindFieldInfo having set fieldInfo first.
     */
    private void setPictures(List<String> imgs) {
        picUrls.clear();
        picUrls.addAll(imgs);
        String video;
        if (fieldInfo != null) {
            video = fieldInfo.getVideo();
        } else {
            video = "";
        }
        goodsPicturepagerAdapter = new GoodsPicturepagerAdapter(this, picUrls, video);
        mViewpagerPicture.setAdapter(goodsPicturepagerAdapter);

        setupPictureBanner();
    }

    /**
     * Stores the three beans, then binds every header view from the base info. It returns before
     * any view changes when the base info is missing, so fieldInfo and shareInfo can be set while
     * the views still show older data.
     */
    private void bindFieldInfo(FishFieldDetailBean.FishFieldInfoBean data) {
        if (data == null) {
            return;
        }

        fieldInfo = data;
        fieldBaseInfo = data.getBaseinfo();
        shareInfo = data.getShare();
        if (fieldBaseInfo == null) {
            return;
        }
        // 添加活动
        if (needsAddAct) {
            needsAddAct = false;
            DialogHelper.getInstance().showActivityEditPopup(activity, "", "", entryType,
                    true, new ItemActionListener() {
                        @Override
                        public void onItemAction(String prim, String sub, int tag) {
                            addFieldAct(tag, prim, sub);
                        }
                    });
        }

        longitude = fieldBaseInfo.getLocation_lng();
        latitude = fieldBaseInfo.getLocation_lat();
        locationAddress = fieldBaseInfo.getLocation_address();

        mTvShopName.setText(fieldBaseInfo.getName());

        Gson gson = new Gson();

        // Field types are cached as JSON under "Field_TYPE" in the "sp_init" store. The "[]"
        // default gives an empty list, leaving the type label unchanged.
        String fieldTypeInfo = SPUtils.getInstance("sp_init").getString("Field_TYPE", "[]");

        List<InitInfoBean.InitData.FieldType> fieldTypes = gson.fromJson(fieldTypeInfo, new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
        }.getType());

        for (InitInfoBean.InitData.FieldType type : fieldTypes) {
            if (type.getId() == fieldBaseInfo.getFishing_type()) {
                mStvFieldType.setText(type.getValue());
            }
        }


        isOwner = fieldBaseInfo.getAdmin_id() == getMyId();
        isPayable = fieldBaseInfo.getIs_pay() == 1;

        if (firstLoad) {
            firstLoad = false;
            applyOwnerVisibility();
            mLlContainer.setVisibility(View.VISIBLE);
        }

        // Tab titles embed the counts that showData set just before this call.
        mTvDynamic.setText("" + askCount + ")");
        mTvComment.setText("" + commentsCount + ")");
        mTvReport.setText("" + reportCount + ")");

        mTvDynamicTop.setText("" + askCount + ")");
        mTvCommentTop.setText("" + commentsCount + ")");
        mTvReportTop.setText("" + reportCount + ")");

        wantState = data.getCanyu_state();
        if (wantState == 0) {
            mStvWant.setClickable(true);
            mStvWant.setSolid(getResources().getColor(R.color.theme_color));
        } else {
            mStvWant.setClickable(false);
            mStvWant.setSolid(Color.GRAY);
        }

        // Non-charging fields get the grey badge, and their reservation button is enabled only
        // when a phone number exists. Visitors also get the invite text on the contact button.
        isChargeable = data.getIs_charge() == 1;

        //固定标志 没有认领 认领 设置不同颜色
        if (isChargeable) {
            mStvIsClaim.setText("");
            mStvIsClaim.setSolid(getResources().getColor(R.color.renling_color));
            mStvReserList.setClickable(true);
        } else {
            mStvIsClaim.setText("");
            mStvIsClaim.setSolid(Color.GRAY);
            if (TextUtils.isEmpty(fieldBaseInfo.getTel())) {
                mStvReserList.setClickable(false);
                mStvReserList.setSolid(getResources().getColor(R.color.unenable_bg_color));
            } else {
                mStvReserList.setClickable(true);
                mStvReserList.setSolid(getResources().getColor(R.color.theme_color));
            }

            if (!isOwner) {
                mTvContactBoss.setText("邀请老板入驻");
            }
        }
        // 钓币标志 可支付样式显示
        if (!isOwner) {
            // The pay icon is orange only for visitors on a field that is both chargeable and
            // payable; every other case, including the owner, gets grey.
            if (isChargeable && isPayable) {
                mIvPayFish.setImageResource(R.drawable.icon_pay_fish_orange);
            } else {
                mIvPayFish.setImageResource(R.drawable.icon_pay_fish_gray);
            }
        } else {
            mIvPayFish.setImageResource(R.drawable.icon_pay_fish_gray);
        }


        mRatingbar.setRating(fieldBaseInfo.getScore());
        mTvStarScore.setText(fieldBaseInfo.getScore() + "");

        String priceUnit = fieldBaseInfo.getPriceunit();
        // Collapses a doubled unit by removing the pair. For example, "10元元/天" becomes "10/天".
        // Only the first matching pair type is handled.
        if (!TextUtils.isEmpty(priceUnit)) {
            if (priceUnit.contains("元元")) {
                priceUnit = priceUnit.replace("元元", "");
            } else if (priceUnit.contains("天天")) {
                priceUnit = priceUnit.replace("天天", "");
            }
        }
        mTvCharge.setText(priceUnit);

        mTvFeature.setText(fieldBaseInfo.getTese());
        // 无电话且非自己查看时隐藏
        if (TextUtils.isEmpty(fieldBaseInfo.getTel()) && !isOwner) {
            mLlPhoneNum.setVisibility(View.GONE);
        } else {
            mLlPhoneNum.setVisibility(View.VISIBLE);
            mTvPhoneNum.setText(fieldBaseInfo.getTel());
        }
        mTvLocation.setText(fieldBaseInfo.getLocation_address());

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.star_bg_color));

        String num = fieldBaseInfo.getCount_xiangqu() + "";

        SpannableStringBuilder builder = new SpanUtils().append("").
                append(num).setFontSize(14, true).create();
        mStvWantNum.setText(builder);


        String num1 = fieldBaseInfo.getCount_buxiangzaiqu() + "";

        String num2 = fieldBaseInfo.getCount_haixiangqu() + "";

        builder = new SpanUtils().append("").
                append(num2).setFontSize(14, true).append("").append(num1).setFontSize(14, true).create();
        mStvAlreadyGoNum.setText(builder);

        mTvUpdateTime.setText(AppUtils2.formatRelativeTime(fieldBaseInfo.getUpdate_time()) + "");

        // Flags are checked in a fixed priority and the first set flag picks the tag image. With
        // none set, the tag view is hidden.
        if (fieldBaseInfo.getIs_feitang() == 1) {
            mIvVipPri.setImageResource(R.drawable.bad_field_tag);
        } else if (fieldBaseInfo.getIs_fengtang() == 1) {
            mIvVipPri.setImageResource(R.drawable.feng_field_tag);
        } else if (fieldBaseInfo.getIs_tehui() == 1) {
            mIvVipPri.setImageResource(R.drawable.vip_pri);
        } else if (fieldBaseInfo.getIs_jindiao() == 1) {
            mIvVipPri.setImageResource(R.drawable.no_fishing_tag);
        } else {
            mIvVipPri.setVisibility(View.GONE);
        }


    }

    /**
     * Continues sign-in after the location fix. It runs only while a loading dialog exists,
     * dismissing it before sending the coordinates with the field id.
     */
    private void updateLocation(String latitude, String longitude) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            LogUtils.e(logTag, latitude + ", " + longitude);
            presenter.signIn(fieldId, latitude, longitude);
        }


    }

}
