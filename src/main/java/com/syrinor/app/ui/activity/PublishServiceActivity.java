/*
 * Lets the user create a new service listing or edit an existing one, through a form with title,
 * detail, price, a time value with a unit picked from a popup, and an online or offline mode.
 * initView calls initIntent, which reads a serialized ServiceInfo extra. When one is present, the
 * form is prefilled and the stored mode is selected. A tap on the title bar's right layout either
 * closes an unchanged edit at once or goes to submitService. submitService validates the form,
 * shows a loading dialog and sends everything through infoPublishRequest, whose callbacks clear
 * the submitting flag, dismiss the dialog, show a toast and, on success, finish the screen. The
 * click handlers, the popup and the submission share serviceMode, selectedUnit, serviceId and
 * submitting.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ServiceInfo;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.InfoPublishRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:    发布 服务
 */


public class PublishServiceActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.stv_time_type)
    SuperTextView mStvTimeType;
    @BindView(R.id.et_time)
    EditText mEtTime;
    @BindView(R.id.stv_offline)
    SuperTextView mStvOffline;
    @BindView(R.id.stv_online)
    SuperTextView mStvOnline;
    /**
     * Used both as an intent extra key, read as a bundle and as a boolean after a successful
     * submit, and as the EventBus payload posted in one of those cases.
     */
    public static final String ACT_FROM_MYSERVICE = "act_from_my_service";
    /**
     * The listing being edited, or null for a new listing; it decides the path in the title bar
     * click and which success toast is shown.
     */
    private ServiceInfo serviceBean;
    private InfoPublishRequest infoPublishRequest;
    /**
     * Set just before the request and cleared in both callbacks, so taps during a pending request
     * are ignored.
     */
    private boolean submitting;
    private LoadingDialog loadingDialog;
    /**
     * -1 until a mode is picked, 1 after online(), 2 after offline(); submitService rejects any
     * negative value, and edit mode compares it with getInfotype().
     */
    private int serviceMode = -1;
    private List<String> categories = new ArrayList<>();
    /**
     * Indexed by popup row position and by the index fillServiceForm derives, so it must keep the
     * same order and length (three) as the popup's row list.
     */
    private String[] unitOptions = {"", "", ""};
    /**
     * The unit sent with the listing; it is set from unitOptions by the popup or by
     * fillServiceForm.
     */
    private String selectedUnit = "";
    /**
     * 需要编辑的服务
     */
    private String serviceId = "";

    /**
     * Opens the screen for a new listing with no extras; smoothEntry runs only when the caller is
     * a BaseActivity.
     */
    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, PublishServiceActivity.class));
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).smoothEntry();
        }
    }

    /**
     * Starts the screen with an info type and a category as extras.
     */
    public static void showActivity(BaseActivity context, int infoType, String category) {
        Intent intent = new Intent(context, PublishServiceActivity.class);
        intent.putExtra("", infoType);
        intent.putExtra("category", category);
        context.startActivity(intent);
        context.smoothEntry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_service;
    }

    /**
     * With a ServiceInfo extra, the form is filled and the mode chosen: infotype 1 selects online,
     * and any other value, e.g. 2, selects offline and sets serviceMode to 2.
     */
    private void initIntent() {
        serviceBean = (ServiceInfo) getIntent().getSerializableExtra("");

        if (serviceBean != null) {
            fillServiceForm();
            if (serviceBean.getInfotype() == 1) {
                online();
            } else {
                offline();
            }
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        mRightTv.setText("");
        // In edit mode an empty title only shows a toast; otherwise, when the trimmed title,
        // detail, price, time, unit and mode all equal the stored values, the screen closes
        // without a request, and any difference goes to submitService. A new listing always goes
        // to submitService, which checks every field again.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceBean != null) {
                    String title = mEtTitle.getText().toString().trim();
                    String content = mEtContent.getText().toString().trim();
                    String price = mEtPrice.getText().toString().trim();
                    String time = mEtTime.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showShort("");
                        return;
                    }
                    // Chooses the unit value to compare with getUnit_arr()[1] by which of the
                    // three unitOptions selectedUnit equals; no match falls through to the last
                    // branch.
                    String unit = selectedUnit.equals(unitOptions[0]) ? "" :
                            selectedUnit.equals(unitOptions[1]) ? "" :
                                    selectedUnit.equals(unitOptions[2]) ? "" : "";
                    //没做任何修改时直接关闭，不再提交。
                    if (title.equals(serviceBean.getTitle()) &&
                            content.equals(serviceBean.getDetail()) &&
                            price.equals(serviceBean.getCoin()) &&
                            serviceBean.getUnit_arr()[0].equals(time) &&
                            serviceBean.getUnit_arr()[1].equals(unit) &&
                            serviceMode == serviceBean.getInfotype()) {
                        // Reports RESULT_OK even though nothing was sent.
                        setResult(Activity.RESULT_OK);
                        finish(true);
                    } else {
                        submitService();
                    }
                } else {
                    submitService();
                }
            }
        });

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        initIntent();

    }

    /**
     * Receives clicks from the three SuperTextViews bound by the binding class and tells them
     * apart by view id.
     */
    @OnClick({R.id.stv_offline, R.id.stv_online, R.id.stv_time_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_online:
                online();
                break;
            case R.id.stv_offline:
                offline();
                break;
            case R.id.stv_time_type:
                // 服务单位
                showTimeTypePopup(mStvTimeType);
                break;
            default:
                break;
        }
    }

    /**
     * Sets mode 1 and moves the theme-colored stroke and text to the online view, greying the
     * offline one; offline() does the mirror image with mode 2.
     */
    public void online() {
        serviceMode = 1;
        mStvOnline.setStrokeColor(getResources().getColor(R.color.theme_color));
        mStvOnline.setTextColor(getResources().getColor(R.color.theme_color));
        mStvOffline.setStrokeColor(getResources().getColor(R.color.btn_gray_normal));
        mStvOffline.setTextColor(getResources().getColor(R.color.color_desc));
    }

    public void offline() {
        serviceMode = 2;
        mStvOnline.setStrokeColor(getResources().getColor(R.color.btn_gray_normal));
        mStvOnline.setTextColor(getResources().getColor(R.color.color_desc));
        mStvOffline.setStrokeColor(getResources().getColor(R.color.theme_color));
        mStvOffline.setTextColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    protected BasePresenter createPresenter() {
        // infoPublishRequest is assigned only here, and submitService relies on it being set.
        infoPublishRequest = new InfoPublishRequest(this);
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && data != null) {
            String title = data.getStringExtra("category");
            data.getIntExtra("", -1);
            TextUtils.isEmpty(title);
        }
    }

    private void submitService() {
        // Drops repeated submissions while a request is pending.
        if (submitting) {
            return;
        }

        // Checks run in order: title, content, price and time not empty, then price sign, then
        // mode, then network. The first failure shows a toast and returns with submitting still
        // false.
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        String price = mEtPrice.getText().toString().trim();
        String time = mEtTime.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("");

            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("");

            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort("");

            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort("请填写服务时间");
            return;
        }
        // The price is read as an integer: "0" passes, while "-5" gives -5 < 0 and is rejected.
        if (Integer.parseInt(price) < 0) {
            ToastUtils.showShort("价格不能小于0");
            return;
        }
        if (serviceMode < 0) {
            ToastUtils.showShort("请选择服务方式");

            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        // The dialog is created once and then reused, being shown again on each later submission.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        loadingDialog.show();
        // Set only after all checks pass, so a failed check never blocks a later attempt.
        submitting = true;
        // serviceId keeps its initial value for a new listing and holds the edited listing's id
        // after fillServiceForm.
        infoPublishRequest.publishInfo(serviceId, "",
                title, content, price, time, selectedUnit, serviceMode,
                new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean listBean) {
                        submitting = false;
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (listBean == null) {
                            ToastUtils.showShort("");
                        } else {
                            ToastUtils.showShort(listBean.errmsg);
                        }
                    }

                    @Override
                    public void onSuccessful(BaseBean returnValue) {
                        submitting = false;
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (serviceBean != null) {
                            ToastUtils.showShort(getResources().getString(R.string.revamp_ok));
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.addel_service));
                        }
                        // A bundle extra under ACT_FROM_MYSERVICE gives RESULT_OK. Failing that, a
                        // true boolean extra under the same key posts the key string on EventBus,
                        // and with neither extra nothing is signalled. The screen finishes in all
                        // three cases.
                        if (activity.getIntent().getBundleExtra(ACT_FROM_MYSERVICE) != null) {
                            setResult(Activity.RESULT_OK);
                        } else {
                            if (activity.getIntent().getBooleanExtra(ACT_FROM_MYSERVICE, false)) {
                                EventBus.getDefault().post(ACT_FROM_MYSERVICE);
                            }
                        }
                        finish(true);
                    }
                });
    }

    /**
     * Copies the stored listing into the form and remembers its id; getUnit_arr() must hold at
     * least two entries, the time value at 0 and the unit text at 1.
     */
    private void fillServiceForm() {
        mRightTv.setText(getResources().getString(R.string.revise));
        mTitle.setText("");
        mEtTitle.setText(serviceBean.getTitle());
        mEtPrice.setText(serviceBean.getCoin());
        mEtContent.setText(serviceBean.getDetail());
        serviceId = serviceBean.getId();
        mEtTime.setText(serviceBean.getUnit_arr()[0]);
        String timeType = serviceBean.getUnit_arr()[1];
        mStvTimeType.setText(timeType);
        // 根据已保存的单位文字找到对应的选项
        int unitIndex;
        // Maps the stored unit text to an option index by switching on its hash and then
        // confirming with equals; text matching no option gives -1.
        switch (timeType.hashCode()) {
            case 688985:
                unitIndex = timeType.equals("") ? 0 : -1;
                break;
            case 756679:
                unitIndex = timeType.equals("") ? 1 : -1;
                break;
            case 22825:
                unitIndex = timeType.equals("") ? 2 : -1;
                break;
            default:
                unitIndex = -1;
                break;
        }
        // Index -1 leaves selectedUnit as it was, while the field still shows the stored text.
        switch (unitIndex) {
            case 0:
                selectedUnit = unitOptions[0];
                break;
            case 1:
                selectedUnit = unitOptions[1];
                break;
            case 2:
                selectedUnit = unitOptions[2];
                break;
            default:
                break;
        }

    }

    //下拉框
    private void showTimeTypePopup(final View anchor) {
        // A focusable, wrap-content popup is anchored to the tapped view and shown before its list
        // is filled.
        final EasyPopup easyPopup = new EasyPopup(this).setContentView(R.layout.item_recycler,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setAnchorView(anchor).createPopup();
        easyPopup.showAtAnchor();

        final RecyclerView recyclerView = easyPopup.getContentView().findViewById(R.id.simple_recycle);
        recyclerView.setBackgroundResource(R.drawable.shape_corner_stgray);//设置边框；
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Three rows, one per unitOptions entry, in the same order.
        BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>
                (R.layout.item_simple_textview,
                        Arrays.asList(new String[]{"", "", ""})) {

            @Override
            protected void convert(final BaseViewHolder helper, final String item) {
                TextView select = helper.getView(R.id.tv_text);
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) select.getLayoutParams();
                // Each row takes the anchor's measured size, so the list lines up with the field
                // it drops from.
                layoutParams.height = anchor.getMeasuredHeight();
                layoutParams.width = anchor.getMeasuredWidth();
                layoutParams.gravity = Gravity.CENTER;
                select.setPadding(SizeUtils.dp2px(6), 0, 0, 0);
                select.setText(item);
                // The position captured at bind time indexes unitOptions: tapping row 1 sets
                // selectedUnit to unitOptions[1], copies the row text into the field and closes
                // the popup.
                final int layoutPosition = helper.getLayoutPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedUnit = unitOptions[layoutPosition];
                        mStvTimeType.setText(item);
                        easyPopup.dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }
}
