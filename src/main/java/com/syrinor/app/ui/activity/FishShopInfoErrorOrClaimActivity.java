/*
 * Lets a user correct a fishing tackle shop's details and send them to the server. initView reads
 * the intent, fills in the form when shop data was passed, and sets up the location picker, the
 * open-hours picker and the delivery check boxes. The submit button set in initTitleBar then reads
 * every field, checks the required ones and hands all values to ShopRequest.submitShopInfo. Picked
 * coordinates reach the submit only through onActivityResult, which shares them with the click
 * handler through fields. A successful submit shows a toast and closes the screen; a failure shows
 * the server's error and keeps the form open.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShopRequest;
import com.syrinor.app.utils.AppUtils2;

public class FishShopInfoErrorOrClaimActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phonenum)
    EditText mEtPhonenum;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.et_main_sale)
    EditText mEtMainSale;
    @BindView(R.id.et_area)
    EditText mEtArea;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.cb_yes)
    CheckBox mCbYes;
    @BindView(R.id.cb_no)
    CheckBox mCbNo;
    @BindView(R.id.tv_picture)
    TextView mTvPic;
    @BindView(R.id.recycle_picture)
    RecyclerView mRVPic;
    @BindView(R.id.et_introduce)
    EditText mEtIntroduce;

    /**
     * Created in createPresenter and used only for the submit call; the base class itself receives
     * null as its presenter.
     */
    private ShopRequest shopPresenter;

    private String shopName;
    private String phone;
    private String location;
    private String mainSale;
    private String area;
    private String openHours;
    /**
     * 1 when the yes box is checked at submit time, otherwise 0.
     */
    private int isDelivery;
    private int sourceType;
    private String introduce;
    private boolean isClaimMode;
    private int shopId;
    /**
     * latitude and longitude are set only by onActivityResult, so a prefilled address that was
     * never re-picked is submitted with both still null.
     */
    private String latitude;
    private String longitude;
    private String extraInfo = "";
    /**
     * Sent as the first argument of submitShopInfo; nothing in this class changes it from 4.
     */
    private int claimType = 4;
    /**
     * Null when the caller passed no serialized shop under "angel_class"; fillShopForm and the
     * location picker both check for that.
     */
    YujuShopDetailBean.ShopInfo.ShopBaseInfo shopData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fish_shop;
    }

    @Override
    protected BasePresenter createPresenter() {
        shopPresenter = new ShopRequest(this);
        return null;
    }

    private void initIntent() {
        // Missing extras fall back to shop id 0 and a false mode flag.
        shopId = getIntent().getIntExtra("shopid", 0);
        isClaimMode = getIntent().getBooleanExtra("type", false);
        shopData = (YujuShopDetailBean.ShopInfo.ShopBaseInfo) getIntent().getSerializableExtra("angel_class");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("渔具店信息有误");
        mRightTv.setText("提交");
        // The handler reads all fields at click time, so edits made after the form is filled in
        // are what gets submitted.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopName = mEtName.getText().toString().trim();
                phone = mEtPhonenum.getText().toString().trim();
                location = mTvLocation.getText().toString().trim();
                mainSale = mEtMainSale.getText().toString().trim();
                area = mEtArea.getText().toString().trim();
                openHours = mTvTime.getText().toString().trim();
                introduce = mEtIntroduce.getText().toString().trim();
                isDelivery = mCbYes.isChecked() ? 1 : 0;
                // Only name, location and main products are required, checked in that order so the
                // first missing one is reported; phone, area, hours and introduction may be empty.
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtils.showShort("请填写渔具店名");
                    return;
                }
                if (TextUtils.isEmpty(location)) {
                    ToastUtils.showShort("请选择渔具店位置");
                    return;
                }
                if (TextUtils.isEmpty(mainSale)) {
                    ToastUtils.showShort("请填写渔具店主营渔具");
                    return;
                }
                shopPresenter.submitShopInfo(claimType, shopId, latitude, longitude, location, shopName, phone, extraInfo, area, mainSale,
                        openHours, introduce, isDelivery, sourceType,
                        new RequestContract.ResultCallback<BaseBean>() {


                            @Override
                            public void onFailed(BaseBean baseBean) {
                                // Failure leaves the activity open with the form intact so the
                                // user can submit again.
                                AppUtils2.showErrorToast(baseBean);

                            }

                            @Override
                            public void onSuccessful(BaseBean baseBean) {
                                ST("提交成功");
                                finish(true);
                            }
                        });
            }
        });
    }

    @Override
    protected void initView() {
        initIntent();
        // fillShopForm runs before the check-box listeners are attached, so its setChecked calls
        // do not trigger the mutual-exclusion handlers.
        fillShopForm();
        mLlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without shop data the picker opens without a starting location.
                Intent intent = new Intent(activity, MapLocationPoiActivity.class);
                intent.putExtra("type", "showswearch");
                if (shopData != null) {
                    intent.putExtra("LATITUDE", shopData.getLocation_lat());
                    intent.putExtra("LONGITUDE", shopData.getLocation_lng());
                    intent.putExtra("key", shopData.getLocation_address());
                }
                // Request code 0 is not checked in onActivityResult, so any result carrying data
                // updates the location.
                startActivityForResult(intent, 0);
                smoothEntry();
            }
        });
        bindDeliveryCheckBoxes();
        mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.getInstance().showTimeRangePicker(activity, mTvTime);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed without data leaves the previous location text and coordinates
        // unchanged.
        if (data != null) {
            String key = data.getStringExtra("key");
            latitude = data.getStringExtra("LATITUDE");
            longitude = data.getStringExtra("LONGITUDE");
            // Only the displayed address comes back as "key"; the coordinates stay in fields until
            // submit.
            mTvLocation.setText(key);
        }
    }

    // Keeps the yes/no delivery check boxes mutually exclusive.
    private void bindDeliveryCheckBoxes() {
        mCbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The nested setChecked re-enters the other box's listener, which sets this box to
                // the state it already has, so CompoundButton fires no further change. For
                // example, yes turning true sets no to false, and no's listener sets yes to true
                // again with no effect, ending the chain.
                mCbNo.setChecked(!isChecked);
            }
        });
        mCbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbYes.setChecked(!isChecked);

            }
        });
    }

    // Fills the form with the shop data passed in the intent.
    private void fillShopForm() {
        if (shopData == null) return;
        // A known shop hides the picture section, so pictures are not part of this correction.
        mRVPic.setVisibility(View.GONE);
        mTvPic.setVisibility(View.GONE);
        mEtName.setText(shopData.getName());
        mEtPhonenum.setText(shopData.getTel());
        mTvLocation.setText(shopData.getLocation_address());
        mEtMainSale.setText(shopData.getProduct());
        mEtArea.setText(shopData.getMianji());
        mTvTime.setText(shopData.getShop_hours());
        mEtIntroduce.setText(shopData.getDetail());
        // Any value other than 1 selects no, so exactly one box starts checked.
        if (shopData.getIs_songhuo() == 1) {
            mCbYes.setChecked(true);
            mCbNo.setChecked(false);
        } else {
            mCbYes.setChecked(false);
            mCbNo.setChecked(true);

        }

    }

    @Override
    protected void loadData() {

    }
}
