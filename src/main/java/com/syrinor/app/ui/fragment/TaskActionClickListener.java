/*
 * Handles taps on a growth task card's action button. It stops visitors with a login dialog, then
 * routes by the bean type built in MyGrowthFragment.buildGuideItems to the matching screen, and
 * finally runs the fragment's smoothEntry and logs the type. The publish-service type also needs a
 * stored phone number; without one it shows a bind-phone dialog whose BindPhoneCallback does its
 * own launch and transition.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.entity.TaskGuideBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.AddFishFieldActivity;
import com.syrinor.app.ui.activity.AddFishShopActivity;
import com.syrinor.app.ui.activity.FieldItemListActivity;
import com.syrinor.app.ui.activity.PersonInfoActivity;
import com.syrinor.app.ui.activity.PublishEquipmentActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.PublishServiceActivity;
import com.syrinor.app.ui.activity.Sign4EveryDayActivity;
import com.syrinor.app.ui.activity.TransactionManagerActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.JJWebView;

class TaskActionClickListener implements View.OnClickListener {

    final GrowthTaskAdapter adapter;
    final int type;
    final TaskGuideBean bean;

    TaskActionClickListener(GrowthTaskAdapter adapter, int type, TaskGuideBean bean) {
        this.adapter = adapter;
        this.type = type;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {

        // loggedIn holds AppUtils2.isAuthKeyEmpty(), so a true value here means there is no auth
        // key; the tap only shows the visitor login dialog.
        if (adapter.fragment.loggedIn) {
            AppUtils2.showVisitorLoginDialog(adapter.fragment.activity);
            return;
        }
        Intent intent = new Intent();
        switch (type) {

            case 22:
                // TextUtils.isEmpty treats a null phone and an empty one alike. Either way the
                // confirm dialog replaces navigation, and the early return skips smoothEntry,
                // which BindPhoneCallback runs after opening the binding screen.
                if(TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))){

                    // The dialog is as wide as the full display width from AppConstants.
                    int dialogWidth = AppConstants.DISPLAY_WIDTH;
                    DialogHelper.getInstance().showConfirmDialogWithButtons(adapter.fragment.activity,
                            "温馨提示", "为及时接收订单，请您绑定手机", "立即绑定", "取消", dialogWidth, new BindPhoneCallback(this));
                    return;
                }
                intent.setClass(adapter.fragment.activity, PublishServiceActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 10:
                intent.setClass(adapter.fragment.activity, AddFishFieldActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 11://渔具店
                intent.setClass(adapter.fragment.activity, AddFishShopActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 12://邀请好友
                Intent webIntent = new Intent(adapter.fragment.activity, JJWebView.class);
                // The invite page opens in a web view whose address carries the user id, the app
                // version name and the OS as query parameters.
                webIntent.putExtra("URL", "https://h5.app.example/shareqrcode/?uid=" +
                        adapter.fragment.getMyId() +"&ver=" +
                        ApiUrls.getInstance().getVersionName(adapter.fragment.activity)
                        +"&os=android");
                adapter.fragment.startActivity(webIntent);
                break;

            case 21://个人信息
                intent.setClass(adapter.fragment.activity, PersonInfoActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 30://打卡
                intent.setClass(adapter.fragment.activity, Sign4EveryDayActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 31://动态
                intent.setClass(adapter.fragment.activity, PublishRichDynamicActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 33://钓场签到
                intent.setClass(adapter.fragment.activity, FieldItemListActivity.class);
                // FieldItemListActivity receives a cid extra of 0.
                intent.putExtra("cid", 0);
                adapter.fragment.startActivity(intent);
                break;

            case 34://交易
                intent.setClass(adapter.fragment.activity, TransactionManagerActivity.class);
                adapter.fragment.startActivity(intent);
                break;

            case 23:
            // Types 20 and 23 launch nothing but still reach smoothEntry and the log, as do types
            // 13 and 32, which match no case; GrowthTaskAdapter hides all four buttons.
            case 20:
                break;

            case 24:
                intent.setClass(adapter.fragment.activity, PublishEquipmentActivity.class);
                adapter.fragment.startActivity(intent);
                break;

        }

        // Runs after every tap that passes the login and phone checks, whether or not an activity
        // was started.
        adapter.fragment.smoothEntry();
        // Logs at error level under the adapter's tag with the bean's type, e.g. "type:21".
        LogUtils.e(GrowthTaskAdapter.getLogTag(), "type:" + bean.getType());
    }
}
