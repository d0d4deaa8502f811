package com.syrinor.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.presenter.EntityApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.receiver.MyReceiver;
import com.syrinor.app.ui.activity.mall.MallCartActivity;
import com.syrinor.app.ui.fragment.Tab1Fragment;
import com.syrinor.app.ui.fragment.Tab2Fragment;
import com.syrinor.app.ui.fragment.Tab3Fragment;
import com.syrinor.app.ui.fragment.Tab4Fragment;
import com.syrinor.app.ui.fragment.Tab5Fragment;
import com.syrinor.app.utils.AppKeys;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.TipKeys;
import com.syrinor.app.view.CircleTextView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部 BottomBar 五个 tab（Tab1Fragment..Tab5Fragment）及悬浮按钮
 */
public class MainActivity extends BaseActivity {

    /** Map keys of the KeyValueHolder events sent to the tabs; the value is the tab's R.id.tab_N. */
    public static final String TYPE_REFRESH = "TYPE_REFRESH";
    public static final String TYPE_TOTOP = "TYPE_TOTOP";
    /** mStr of the event that refreshes the visible home list pages. */
    public static final String HOME_REFRESH = "HOME_REFRESH";

    private static final int[] TAB_IDS = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5};

    BottomBar mBottomBar;
    TextView mIvPublish;
    TextView mIvTask;
    ImageView mIvCart;
    ImageView mToTop;
    ImageView mIvBgPic;
    ImageView mIvMsgHint;
    FrameLayout mFlMsg;
    ImageView mIvKefu;
    CircleTextView mIvShare;

    private final BroadcastReceiver unReadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mIvMsgHint.setVisibility(View.VISIBLE);
        }
    };

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        registerReceiver(unReadReceiver, new IntentFilter("UN_READ_MESSAGE"));
        registerReceiver(finishReceiver, new IntentFilter("HOME_MAIN_FINISH"));
        // Coming from the splash, the cover stays until the home tab's first load posts "MainActivity".
        if (getIntent().getBooleanExtra("splash_show", false)) {
            mIvBgPic.setVisibility(View.VISIBLE);
        }
        mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                showTab(tabId);
            }
        });
        mBottomBar.setOnTabReselectListener(new OnTabReselectListener() {
            @Override
            public void onTabReSelected(int tabId) {
                EventBus.getDefault().post(new KeyValueHolder(TYPE_REFRESH, tabId));
                // Tab 2's master list pages refresh on HOME_REFRESH.
                if (tabId == R.id.tab_2) {
                    EventBus.getDefault().post(new KeyValueHolder(HOME_REFRESH));
                }
            }
        });
        selectTabFromIntent(getIntent());
        // A push opened while the app was not running (MyReceiver) comes through the splash: route it.
        Bundle push = getIntent().getBundleExtra("com.syrinor.app.LAUNCH_BUNDLE");
        if (push != null) {
            Map<String, String> extras = (Map<String, String>) push.getSerializable(MyReceiver.BUNDLE_KEY_NAME);
            AppUtils2.handleRouteLink(this, extras.get("infotype") + ":" + extras.get("infoid"), "", false);
        }
    }

    @Override
    protected void loadData() {
        // The chat buttons of profiles, goods, shops and teams read this switch (AppUtils2.isImEntryEnabled).
        new EntityApi(this).loadEntity(TipKeys.IM_SWITCH, new RequestContract.ResultCallback<BaseEntity<String>>() {
            @Override
            public void onFailed(BaseEntity<String> result) {
            }

            @Override
            public void onSuccessful(BaseEntity<String> result) {
                SPUtils.getInstance("sp_init").put(AppKeys.IM_SWITCH_ENTRY_KEY, "1".equals(result.info));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTabFromIntent(intent);
    }

    /**
     * "position" (tab index, -1 = keep) comes after login; "LoginForPhoneActivity" after leaving
     * the login screen, which returns to the first tab.
     */
    private void selectTabFromIntent(Intent intent) {
        int position = intent.getIntExtra("position", -1);
        if (position >= 0 && position < TAB_IDS.length) {
            mBottomBar.selectTabWithId(TAB_IDS[position]);
        } else if (intent.getBooleanExtra("LoginForPhoneActivity", false)) {
            mBottomBar.selectTabWithId(R.id.tab_1);
        }
    }

    private void showTab(int tabId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int id : TAB_IDS) {
            Fragment tab = fm.findFragmentByTag(String.valueOf(id));
            if (tab == null) {
                if (id == tabId) ft.add(R.id.fl_container, createTab(id), String.valueOf(id));
            } else if (id == tabId) {
                ft.show(tab);
            } else {
                ft.hide(tab);
            }
        }
        ft.commitAllowingStateLoss();
        mToTop.setVisibility(View.GONE);
    }

    private Fragment createTab(int tabId) {
        switch (tabId) {
            case R.id.tab_2:
                return new Tab2Fragment();
            case R.id.tab_3:
                return new Tab3Fragment();
            case R.id.tab_4:
                return new Tab4Fragment();
            case R.id.tab_5:
                return new Tab5Fragment();
            default:
                return new Tab1Fragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyValueHolder event) {
        if ("MainActivity".equals(event.mStr)) {
            mIvBgPic.setVisibility(View.GONE);
        } else if ("hide_back2top_Tab1_no".equals(event.mStr)) {
            mToTop.setVisibility(View.VISIBLE);
        } else if ("hide_back2top_Tab1_yes".equals(event.mStr)) {
            mToTop.setVisibility(View.GONE);
        } else if (event.getMap() != null) {
            Object share = event.getMap().get("BT_SHARE_SHOW");
            Object shopTop = event.getMap().get("TaobaoShopActivity");
            if (event.getMap().containsKey("BT_SHARE_SHOW")) {
                mIvShare.setVisibility(share != null ? View.VISIBLE : View.GONE);
            } else if (shopTop instanceof Boolean) {
                mToTop.setVisibility((Boolean) shopTop ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_publish:
                if (AppUtils2.checkLoginOrPrompt(this)) return;
                intent = new Intent(this, PublishRichDynamicActivity.class);
                break;
            case R.id.iv_task:
                if (AppUtils2.checkLoginOrPrompt(this)) return;
                intent = new Intent(this, MyGrowthActivity.class);
                break;
            case R.id.iv_cart:
                if (AppUtils2.checkLoginOrPrompt(this)) return;
                intent = new Intent(this, MallCartActivity.class);
                break;
            case R.id.iv_msg:
                if (AppUtils2.checkLoginOrPrompt(this)) return;
                mIvMsgHint.setVisibility(View.GONE);
                intent = new Intent(this, ConversationListActivity.class);
                break;
            case R.id.iv_near:
                startActivity(new Intent(this, MyNearListActivity.class));
                overridePendingTransition(0, 0);
                return;
            case R.id.iv_share:
                // Tab3NewFragment shares the data that came with BT_SHARE_SHOW.
                EventBus.getDefault().post(new KeyValueHolder("SHARE_LEDIAO"));
                return;
            case R.id.iv_to_top:
                EventBus.getDefault().post(new KeyValueHolder(TYPE_TOTOP, mBottomBar.getCurrentTabId()));
                return;
            default:
                return;
        }
        startActivity(intent);
        smoothEntry();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver(unReadReceiver);
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
