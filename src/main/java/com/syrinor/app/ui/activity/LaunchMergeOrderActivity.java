/*
 * Shows the form for starting a group order at one fishing field. loadData fetches the field info,
 * the group types and the offered dates. showData fills the header, the type list and the date
 * picker's choices from that response, and row taps set selectedPosition. The launch button first
 * checks that a date and a type are chosen, then asks for confirmation, then submits through
 * mergeApi, and on success opens the success screen and closes this one. The picker screen sends
 * the chosen date back through onActivityResult.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.MergeLaunchInfoBean;
import com.syrinor.app.entity.MergePayBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.CustomLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发起拼团
 */

public class LaunchMergeOrderActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_field_name)
    TextView mTvFieldName;
    @BindView(R.id.tv_fish_price)
    TextView mTvFishPrice;
    @BindView(R.id.tv_field_tese)
    TextView mTvFieldTese;
    @BindView(R.id.tv_fish_location)
    TextView mTvFishLocation;
    @BindView(R.id.recycle_pintype)
    RecyclerView mRVPinType;
    @BindView(R.id.tv_fish_date)
    TextView mTvFishDate;
    @BindView(R.id.tv_need_fee)
    TextView mTvNeedFee;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_hint_text)
    TextView mTvHint;
    /**
     * Never assigned here; only pinTypeAdapter is attached to the list.
     */
    private BaseQuickAdapter<String, BaseViewHolder> dateAdapter;
    private BaseQuickAdapter<MergeLaunchInfoBean.TuanTypeInfo, BaseViewHolder> pinTypeAdapter;
    private MergeApi mergeApi;
    private int count = 1;
    private MergeLaunchInfoBean.FishingInfo fishingInfo;
    private int position;
    private float price;
    private int fishId;
    private List<MergeLaunchInfoBean.PinTypeInfo> pinTypes = new ArrayList<>();
    /**
     * Server list behind pinTypeAdapter; createOrder reads the chosen row from it by
     * selectedPosition.
     */
    private List<MergeLaunchInfoBean.TuanTypeInfo> tuanTypes;

    private int typeId;
    private LoadingDialog loadingDialog;
    boolean flag;
    /**
     * Index into tuanTypes of the tapped row; -1 means no type chosen yet, which the launch button
     * rejects.
     */
    private int selectedPosition = -1;
    private List<Integer> selectedIds = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();

    /**
     * Precondition: selectedPosition is a valid index into tuanTypes, which onClick checks before
     * confirmLaunch can lead here.
     */
    private void createOrder() {
        String trim = mTvFishDate.getText().toString().trim();
        String trim1 = mEtContent.getText().toString().trim();
        // One dialog is created lazily and reused for later submits; it is shown again on each
        // call.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        loadingDialog.show();
        MergeLaunchInfoBean.TuanTypeInfo info = tuanTypes.get(selectedPosition);
        // Sends the field id, typeId, the date shown in mTvFishDate, the chosen row's group size
        // and discount rate, and the trimmed note text.
        mergeApi.submitMerge(fishId, typeId, trim, info.getNumber(), info.getZk_rate(), "", trim1, new RequestContract.ResultCallback<MergePayBean>() {
            @Override
            public void onFailed(MergePayBean bean) {
                // A null dialog makes the callback return without touching the UI.
                if (loadingDialog == null){
                    return;
                }
                loadingDialog.dismiss();
                if (bean == null) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort(bean.errmsg);
                }
            }

            @Override
            public void onSuccessful(MergePayBean bean) {
                if (loadingDialog == null){
                    return;
                }
                loadingDialog.dismiss();
                openOrderSuccess(bean);
            }
        });
    }

    /**
     * The first filtered date becomes the default; with none, the placeholder text has no "-", so
     * the launch check in onClick still rejects it.
     */
    private void setDefaultDate() {

        if (availableDates.size() == 0) {
            mTvFishDate.setText("老板暂未发布");
        } else {
            mTvFishDate.setText(availableDates.get(0));
        }
    }

    private void confirmLaunch() {
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity,
                "", "您确定要发起该拼团吗?", "",
                "", ScreenUtils.getScreenWidth(), new DialogClickListener() {
                    @Override
                    public void onClick(String tag, String content) {
                        createOrder();
                    }
                });

    }


    private void initIntent() {
        fishId = getIntent().getIntExtra("fishid", 0);

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
        // In SpanUtils each setForegroundColor styles the span appended just before it, so only
        // points 3 and 6 turn red.
        SpannableStringBuilder sBuilder = new SpanUtils().append("1、拼团可选时间，由钓场老板发布；\n" +
                "2、请根据可能参拼的人数，慎重选择拼团类型，确保拼团成功率；\n")
                .append("3、拼团截止时间为“作钓日期”当日凌晨00：00整；\n").setForegroundColor(Color.RED)
                .append("4、拼团时间截止后，参拼人员达到拼团人数，该拼团成功；未达到拼团人数，则拼团失败；\n" +
                        "5、拼团发起人，如有其他人已参拼，则" +
                        " 不可退拼；\n").append("6、拼团成功后，在现场作钓时，由拼团发起人负责召集所有参拼人员，主动告知钓场老板并享受对应优惠折扣。")
                .setForegroundColor(Color.RED)
                .create();
        mTvHint.setText(sBuilder);
    }

    @Override
    protected void initView() {
        // Reads fishId from the intent first, so a request made with it does not use 0.
        initIntent();
        this.initPinTypeList();
    }

    @Override
    protected void loadData() {
        // Relies on mergeApi having been built in createPresenter.
        mergeApi.loadLaunchInfo(fishId, new RequestContract.ResultCallback<MergeLaunchInfoBean>() {
            @Override
            public void onFailed(MergeLaunchInfoBean bean) {
                if (bean==null){
                    ToastUtils.showShort("");
                }else{
                    ToastUtils.showShort(bean.errmsg);
                }
            }

            @Override
            public void onSuccessful(MergeLaunchInfoBean bean) {
                showData(bean);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_mergeorder;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches showDatePicker; the picker returns the chosen date under
        // "content".
        if (requestCode == 0 && data != null) {
            String content = data.getStringExtra("content");
            mTvFishDate.setText(content);
        }
    }

    @OnClick({R.id.iv_choose_date, R.id.tv_field_name, R.id.tv_launch_merge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_launch_merge:
                String trim = mTvFishDate.getText().toString().trim();
                // Requiring a "-" rejects an empty label and the placeholder set when no dates
                // exist, leaving only a real yyyy-MM-dd value.
                if (TextUtils.isEmpty(trim) || !trim.contains("-")) {
                    ToastUtils.showShort("请选择拼团日期");
                    return;
                }
                if (selectedPosition < 0) {
                    ToastUtils.showShort("");
                    return;
                }
                confirmLaunch();

                break;
            case R.id.tv_field_name:
                Intent intent = new Intent(activity, FieldDetailActivity.class);
                intent.putExtra("userId", fishId);
                startActivity(intent);
                smoothEntry();
                break;
            case R.id.iv_choose_date:
                // Blocks opening the picker with an empty list.
                if (availableDates == null || availableDates.size() <= 0){
                    ToastUtils.showShort("老板暂未发布拼团");
                    return;
                }
                showDatePicker();

                break;
        }
    }

    public void showData(MergeLaunchInfoBean result) {
        // Binding the field info first sets price, which the type rows need to compute their
        // discounted fee when setNewData renders them. If fishing info is null, price stays 0 and
        // each row hides its price line.
        fishingInfo = result.getFishing_info();
        if (fishingInfo != null) {
            bindFishingInfo(fishingInfo);
        }
        pinTypes = result.getPin_type();
        tuanTypes = result.getTuan_type();
        pinTypeAdapter.setNewData(tuanTypes);


        new ArrayList<>();
        List<String> dates_list = result.getDates_list();
        // Today's date is split into year, month and day strings so each offered date can be
        // compared part by part as integers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] s = sdf.format(new Date()).split("-");
        int size = dates_list.size();
        // only dates after today are offered
        for (int i = 0; i < size; i++) {
            String s1 = dates_list.get(i);
            String[] split = s1.split("-");

            // With today's parts Y, M and D, a later year is always kept. In year Y, a month
            // before M is dropped and a later month is kept. In month M, a day is kept only if it
            // is at least D + 1, so today itself is excluded. Every entry must be a "-"-separated
            // string of three numeric parts, or parseInt and the indexing throw.
            if (Integer.parseInt(s[0]) <= Integer.parseInt(split[0])) {
                if (s[0].equals(split[0])) {
                    if (Integer.parseInt(s[1]) <= Integer.parseInt(split[1])) {
                        if (s[0].equals(split[0])) {
                            if (Integer.parseInt(s[1]) == Integer.parseInt(split[1])) {
                                if (Integer.parseInt(s[2]) + 1 <= Integer.parseInt(split[2])) {
                                    availableDates.add(s1);
                                }
                            } else {
                                availableDates.add(s1);
                            }
                        } else {
                            availableDates.add(s1);
                        }
                    }
                } else {
                    availableDates.add(s1);
                }
            }


        }
        setDefaultDate();
    }

    private void showDatePicker() {
        Intent intent = new Intent(activity, WheelInfoActivity.class);
        // The picker receives availableDates as its choice list under the key "goodat".
        intent.putExtra("type", 44);
        intent.putStringArrayListExtra("goodat", availableDates);
        startActivityForResult(intent, 0);
        overridePendingTransition(0, 0);
    }

    private void initPinTypeList() {
        mRVPinType.setLayoutManager(new CustomLinearLayoutManager(activity));
        pinTypeAdapter = new BaseQuickAdapter<MergeLaunchInfoBean.TuanTypeInfo, BaseViewHolder>(R.layout.item_launch_pin_type) {
            @Override
            protected void convert(BaseViewHolder helper, MergeLaunchInfoBean.TuanTypeInfo item) {
                // The layout position is compared with selectedPosition to decide whether this row
                // is the checked one.
                final int position = helper.getLayoutPosition();
                final RadioButton rb_type = helper.getView(R.id.rb_discount);
                final SuperTextView mTV = helper.getView(R.id.stv_tuan_num);
                final TextView mPrice = helper.getView(R.id.tv_price_dis);
                mTV.setText(item.getNumber() + "");
                rb_type.setText(new SpanUtils().append("")
                        .append(item.getZk_rate() + "").setForegroundColor(Color.RED).append("").create());

                int mLarge = SizeUtils.dp2px(5);
                // zk_rate is read as tenths of the full price. With price 100 and rate "8", it
                // passes 100 × 8 × 0.1 = 80 to formatDecimalPlaces with 2 places. A non-numeric
                // rate makes parseFloat throw.
                float zk_rate = Float.parseFloat(item.getZk_rate());
                String mOndis = AppUtils2.formatDecimalPlaces(price * zk_rate * 0.1, 2);
                mPrice.setText(new SpanUtils().append("" + mOndis).setForegroundColor(Color.RED).appendSpace(mLarge)
                        .append("" + price + "").setStrikethrough().create());
                // The fee line at the bottom is written from inside the selected row's bind, so it
                // updates only when that row is rebound.
                if (selectedPosition == position) {
                    rb_type.setChecked(true);
                    SpannableStringBuilder sBuilder = new SpanUtils()
                            .append("")
                            .append("" + mOndis).setForegroundColor(Color.RED).create();
                    mTvNeedFee.setText(sBuilder);
                } else {
                    rb_type.setChecked(false);
                }
                if (price <= 0) {
                    mPrice.setVisibility(View.GONE);
                } else {
                    mPrice.setVisibility(View.VISIBLE);
                }
            }
        };
        pinTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                // Rebinding every row unchecks the previous radio button and rewrites the fee line
                // for the new choice.
                pinTypeAdapter.notifyDataSetChanged();
                LogUtils.e(logTag, "rbDiscount:" + selectedPosition);

            }
        });
        mRVPinType.setAdapter(pinTypeAdapter);

    }

    private ArrayList<String> availableDates = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // Only stores the API helper; the base class gets no presenter.
        mergeApi = new MergeApi(this);
        return null;
    }

    private void bindFishingInfo(MergeLaunchInfoBean.FishingInfo result) {
        mTvFieldName.setText(result.getName());
        mTvFishPrice.setText(result.getPrice() + "");
        // getPrice must be a numeric string, or parseFloat throws before the remaining fields are
        // set.
        price = Float.parseFloat(result.getPrice());
        mTvFieldTese.setText(result.getTese() + "");
        mTvFishLocation.setText(result.getLocation_address() + "");
        // Replaces the intent's fishId with the server's field id, and later taps and the submit
        // use that value.
        fishId = result.getFishing_id();
    }

    /**
     * 跳转发起拼团成功
     */
    private void openOrderSuccess(MergePayBean payBean) {
        String orderId = payBean.getOrderid();
        int pinId = payBean.getPin_id();
        Intent intent = new Intent(activity, MergeOrderSuccessActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("PinId", pinId);
        intent.putExtra("type", true);
        startActivity(intent);
        smoothEntry();
        // Finishing removes the filled form, so going back from the success screen does not return
        // to it.
        finish();
    }
}
