/*
 * Handles taps on a task section's button by opening the screen chosen by the section's type. That
 * type is the zero-based section index appended to argType + 1, for example 12 for the third
 * section when argType is 0. Types 20 and 23, and types with no matching case, start no screen.
 * After the switch it calls the fragment's smoothEntry and logs the bean's type, except when the
 * phone-binding dialog is shown instead.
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
import com.syrinor.app.ui.activity.AllFishShopActivity;
import com.syrinor.app.ui.activity.FieldItemListActivity;
import com.syrinor.app.ui.activity.PersonInfoActivity;
import com.syrinor.app.ui.activity.PublishEquipmentActivity;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.ui.activity.PublishServiceActivity;
import com.syrinor.app.ui.activity.Sign4EveryDayActivity;
import com.syrinor.app.ui.activity.TransactionManagerActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.JJWebView;

/*package*/ class TaskItemClickListener implements View.OnClickListener {
    /**
     * itemType drives the switch, while bean is read only for the log line. TaskAdapter passes
     * bean.getType() as type, so the two agree.
     */
    private final int itemType;
    final TaskAdapter adapter;
    private final TaskGuideBean bean;


    public TaskItemClickListener(TaskAdapter adapter, int type, TaskGuideBean bean) {
        this.adapter = adapter;
        itemType = type;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (itemType) {
            case 10://发布收费到场
                intent.setClass(adapter.fragment.activity, AddFishFieldActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 11://发布渔具店
                intent.setClass(adapter.fragment.activity, AddFishShopActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 12://邀请好友注册乐钓
                // Opens JJWebView with a share address in the "URL" extra. The address carries the
                // id from getMyId, the app's version name and the platform.
                Intent shareIntent = new Intent(adapter.fragment.activity, JJWebView.class);
                shareIntent.putExtra("URL", "https://share.example/shareqrcode/?uid=" + adapter.fragment.getMyId() + "&ver=" + ApiUrls.getInstance().getVersionName(adapter.fragment.activity) + "&os=android");
                adapter.fragment.startActivity(shareIntent);
                break;
            // Types 20 and 23 leave the switch without starting anything, yet still reach
            // smoothEntry and the log below.
            case 20:
                break;
            case 21:
                intent.setClass(adapter.fragment.activity, PersonInfoActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 22://发布服务
                // A missing or empty stored "phone" value shows a confirm dialog instead. Its
                // confirm button goes to PhoneBindListener, and the return skips smoothEntry and
                // the log below.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))) {
                    DialogHelper.getInstance().showConfirmDialogWithButtons(adapter.fragment.activity, "温馨提示", "为及时接收订单，请您绑定手机", "立即绑定", "取消", AppConstants.DISPLAY_WIDTH, new PhoneBindListener(this));
                    return;
                } else {
                    intent.setClass(adapter.fragment.activity, PublishServiceActivity.class);
                    adapter.fragment.startActivity(intent);
                }
                break;
            case 23:
                break;
            case 24:
                intent.setClass(adapter.fragment.activity, PublishEquipmentActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 30://每日打卡
                intent.setClass(adapter.fragment.activity, Sign4EveryDayActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 31://发布动态
                intent.setClass(adapter.fragment.activity, PublishRichDynamicActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 33://点评钓场
                intent.setClass(adapter.fragment.activity, FieldItemListActivity.class);
                intent.putExtra("cid", 0);
                adapter.fragment.startActivity(intent);
                break;
            case 34://点评渔具店
                intent.setClass(adapter.fragment.activity, AllFishShopActivity.class);
                adapter.fragment.startActivity(intent);
                break;
            case 35:
                intent.setClass(adapter.fragment.activity, TransactionManagerActivity.class);
                adapter.fragment.startActivity(intent);
                break;
        }
        // Runs for every type that reaches this point, including types that started no activity.
        adapter.fragment.smoothEntry();
        LogUtils.e(TaskAdapter.logTag(), "type:" + bean.getType());
    }
}
