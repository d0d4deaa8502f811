/*
 * Shows the second-hand goods screen: a TabLayout tied to a ViewPager whose pages come from a
 * shared category list, plus buttons for classify, search, scroll-to-top and publish. loadData
 * fetches the top shop categories and refills goodsList in place, then notifies the adapter that
 * initTabs built over that list. The publish button needs a logged-in user. It takes manage info
 * from preferences or, through requestManageInfo, from the server, stores it in manageInfo, and
 * then showPublishPopup builds a bottom popup whose extra shortcuts depend on that info.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ManageInfoBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.adapter.JJGoodsPagerAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc 二手闲置页面
 */
public class SecondHandShoppingActivity extends MVPbaseActivity {
    /**
     * Assigned by SecondHandShoppingActivity_ViewBinding from the layout and set back to null by
     * its unbind, so these views are only usable between binding and unbinding.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private JJGoodsPagerAdapter pagerAdapter;
    /**
     * This same list instance is handed to the pager adapter in initTabs. Change it in
     * place with clear/addAll; reassigning it would leave the adapter on the old list.
     */
    private ArrayList<CategoryItem> goodsList = new ArrayList<>();
    /**
     * Publish info for the current user, set from the cached preferences JSON or from the server
     * reply and read by showPublishPopup; it may stay null, which the popup handles by hiding its
     * extra shortcut row.
     */
    private ManageInfoBean manageInfo;

    /**
     * Requests the top shop categories on an io thread and delivers the result on the main thread.
     * The subscription is bound to the DESTROY event, so it is dropped when the activity is
     * destroyed. A null or empty list leaves goodsList as it was, but the adapter is still
     * notified.
     */
    public void getNetData() {
        ResultObserver<BaseBean<CategoryItem>> observer = new ResultObserver<BaseBean<CategoryItem>>() {
            @Override
            public void loadSucessful(BaseBean<CategoryItem> bean) {
                List<CategoryItem> list = bean.list;
                if (list != null && list.size() > 0){
                    goodsList.clear();
                    goodsList.addAll(bean.list);
                }
                // Needs pagerAdapter to exist already. It is created in initView through
                // initTabs.
                pagerAdapter.notifyDataSetChanged();
            }

            // Failures are ignored, so the tabs keep whatever categories they already had, which
            // is none on the first load.
            @Override
            public void loadError(BaseBean<CategoryItem> bean) {

            }
        };

        RetrofitClient.getService()
                .getShopCategoryTop()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen makes its own requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_hand_shopping;
    }

    @Override
    protected void initView() {
        initTabs();
    }

    @Override
    protected void loadData() {
        getNetData();
    }

    /**
     * Single handler for the four views wired in the ViewBinding class, routed by view id.
     */
    @OnClick({R.id.stv_classify, R.id.ll_container, R.id.iv_to_top, R.id.iv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_classify:
                startActivity(new Intent(activity, GoodsClassifyActvity.class));
                smoothEntry();
                break;
            case R.id.ll_container:
                startActivity(new Intent(activity, GoodsSearchActivity.class));
                smoothEntry();
                break;
            case R.id.iv_to_top:
                // Only posts the event on the default EventBus; any scrolling that follows is up
                // to its subscribers, not this activity.
                org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValueHolder("totop"));
                break;
            case R.id.iv_publish:
                // Visitors without an auth key get the login dialog and never reach the manage
                // info lookup.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(this);
                } else {
                    // The cached manage info JSON is read on every tap, and when it is present no
                    // request is made.
                    final String angelClasses = SPUtils.getInstance().getString(
                            AppConstants.PREF_MANAGE_INFO);
                    if (TextUtils.isEmpty(angelClasses)) {
                        // The server reply fills manageInfo and opens the popup later, in the
                        // callback; nothing opens if the request fails.
                        requestManageInfo();
                    } else {
                        manageInfo = new Gson().fromJson(angelClasses,ManageInfoBean.class);
                        showPublishPopup();
                    }
                }
                break;
        }
    }

    /**
     * Must run before getNetData's callback uses pagerAdapter. The adapter wraps goodsList itself,
     * so it starts with no pages and gains them as that list is refilled.
     */
    private void initTabs() {
        pagerAdapter = new JJGoodsPagerAdapter(getSupportFragmentManager(), goodsList);
        mViewpager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page and repopulates the tabs when the
        // adapter reports a change.
        mTabLayout.setupWithViewPager(mViewpager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps straight to the page without the smooth scroll animation, even for distant
                // tabs.
                mViewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fetches this user's manage info with the current auth key. The callback compares errcode as
     * a string: "200" parses the manageinfo field into manageInfo and opens the popup. Any other
     * code shows a toast joining code and message; for example, errcode 500 with errmsg x gives
     * "500,x".
     */
    private void requestManageInfo() {
        String url = ApiUrls.getInstance().getMyInfoUrl(activity, AppUtils2.getAuthKey());
        LogUtils.e(logTag, "点击发布获取用户信息:" + url);
        ApiUrls.getInstance().sendRequest(activity, url, new JsonCallback() {
            @Override
            public void execute(JSONObject json) {
                // A null reply is dropped silently, with no toast.
                if (json == null) return;
                // json.get throws when a key is missing, so a reply without errcode, manageinfo or
                // errmsg ends in the catch with only a stack trace and no popup.
                try {
                    String errorCode = json.get("errcode").toString();
                    if ("200".equals(errorCode)) {
                        String manageInfoJson = json.get("manageinfo").toString();
                        Gson gson = new Gson();
                        manageInfo = gson.fromJson(manageInfoJson, ManageInfoBean.class);
                        showPublishPopup();
                    } else {
                        String errorMsg = json.get("errmsg").toString();
                        ToastUtils.showShort(errorCode + "," + errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a fresh popup on each call, as wide as the screen and as tall as its content. It is
     * anchored at the bottom of the decor view, and the background is dimmed with black at 0.5.
     */
    private void showPublishPopup() {
        final EasyPopup popup = new EasyPopup(activity)
                .setWidth(ScreenUtils.getScreenWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5f)
                .setContentView(R.layout.item_all_publish_show)
                .setAnimationStyle(R.style.Popup_bottom_entry)
                .createPopup();
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Every view below is looked up inside the popup's content view, not in the activity
        // layout.
        View popupView = popup.getContentView();
        ImageView iv_cancel = (ImageView) popupView.findViewById(R.id.iv_cancel);
        TextView tv_pb_dynamic = (TextView) popupView.findViewById(R.id.tv_pb_dynamic);
        TextView tv_pb_sale_service = (TextView) popupView.findViewById(R.id.tv_pb_sale_service);
        TextView tv_pb_equipment = (TextView) popupView.findViewById(R.id.tv_pb_equipment);
        TextView tv_pb_field = (TextView) popupView.findViewById(R.id.tv_pb_field);
        TextView tv_pb_yuju_shop = (TextView) popupView.findViewById(R.id.tv_pb_yujushop);
        TextView tv_pb_fish_report = (TextView) popupView.findViewById(R.id.tv_pb_fish_report);

        ImageView iv_publish_act = (ImageView) popupView.findViewById(R.id.iv_publish_act);
        ImageView iv_fish_msg = (ImageView) popupView.findViewById(R.id.iv_fish_msg);
        ImageView iv_field_or_shop = (ImageView) popupView.findViewById(R.id.iv_field_or_shop);

        RelativeLayout ll_show_pb = (RelativeLayout) popupView.findViewById(R.id.ll_show_pb);
        View view_line = popupView.findViewById(R.id.view_line);

        // With no manage info or an empty info list, the extra row and its divider are hidden, so
        // infoList.get(0) below is only reached when at least one item exists.
        if (manageInfo == null || manageInfo.getInfo()== null || manageInfo.getInfo().size() == 0) {
            ll_show_pb.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            int infoType = manageInfo.getInfotype();
            final List<ManageInfoBean.ManageInfoItem> infoList = manageInfo.getInfo();
            ll_show_pb.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            // Infotype 1 uses the field icon and shows the two extra buttons; any other value uses
            // the shop icon and hides them. Each shortcut acts only on the first info item.
            if (infoType == 1) {
                iv_fish_msg.setVisibility(View.VISIBLE);
                iv_publish_act.setVisibility(View.VISIBLE);

                iv_field_or_shop.setImageResource(R.drawable.icon_pb_my_field);
                iv_field_or_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                        FieldDetailActivity.showActivity(activity, infoList.get(0).getId());
                    }
                });
                iv_fish_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                        Intent intent = new Intent(activity, PublishRichDynamicActivity.class);
                        // The first info item goes to the dynamic publisher under the
                        // "angel_class" extra; the cast throws ClassCastException if the item type
                        // is not Serializable.
                        intent.putExtra("angel_class", (Serializable) infoList.get(0));
                        startActivity(intent);
                        smoothEntry();
                    }
                });
                iv_publish_act.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                        // Opens the same detail screen as the field icon, but with the extra
                        // argument 1.
                        FieldDetailActivity.showActivity(activity, infoList.get(0).getId(), 1);
                    }
                });
            } else {
                iv_fish_msg.setVisibility(View.GONE);
                iv_publish_act.setVisibility(View.GONE);
                iv_field_or_shop.setImageResource(R.drawable.icon_pb_my_yujushop);
                iv_field_or_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                        FishShopDetailActivity.showActivity(activity, infoList.get(0).getId());
                    }
                });
            }
        }
        // The publish entries from here on are wired regardless of what manage info holds.
        tv_pb_fish_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PublishFishReportActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        tv_pb_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent intent = new Intent(activity, PublishRichDynamicActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        tv_pb_sale_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                PublishServiceActivity.showActivity(activity);
            }
        });
        tv_pb_equipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                PublishEquipmentActivity.showActivity(activity);
            }
        });
        tv_pb_field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent intent = new Intent(activity, AddFishFieldActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        tv_pb_yuju_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent intent = new Intent(activity, AddFishShopActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }
}
