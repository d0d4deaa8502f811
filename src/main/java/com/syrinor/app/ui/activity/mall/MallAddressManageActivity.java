/*
 * Lets the user add a new shipping address or edit and delete an existing one. The mode depends on
 * the address passed in the intent: with a nonzero id the form is prefilled and the delete option
 * is shown. Commit runs validateInput, which checks the fields and stores their trimmed values,
 * and then submitAddress sends them with the region ids picked in the city picker. A delete first
 * asks for confirmation in a dialog. A successful save or delete sets RESULT_REFRESH as the result
 * and closes the page.
 */
package com.syrinor.app.ui.activity.mall;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CityBean;
import com.syrinor.app.entity.DistrictBean;
import com.syrinor.app.entity.ProvinceBean;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest3;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.citypicker.CityConfig;
import com.syrinor.app.view.citypicker.CityPicker;
import com.syrinor.app.view.citypicker.CityPickerCallback;

/**
 * 渔具商城-添加新地址或编辑保存地址页面
 */
public class MallAddressManageActivity extends MVPbaseActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.sc_default_address)
    Switch mScDefaultAddress;
    @BindView(R.id.ll_default_address)
    LinearLayout mLlDefaultAddress;
    @BindView(R.id.stv_commit)
    SuperTextView mStvCommit;
    @BindView(R.id.tv_delete_address)
    TextView mTvDeleteAddress;
    @BindView(R.id.view_split_delete)
    View mViewSplitDelete;

    private MallRequest3 addressRequest;

    /**
     * 收货人姓名name
     * 电话phone
     * 所选地区address
     * 地址详细detailAddress
     */
    private String name, phone, address, detailAddress;
    //修改模式id大于0，添加模式为0
    private int addressId;
    /**
     * Holds the address from the intent; it is null in add mode and is read only while the screen
     * is being set up.
     */
    private ShippingAddress addressBean;
    //地址三级id
    private int provinceId, cityId, areaId;
    /**
     * The result code set after a successful save or delete, so the calling page can tell that its
     * address list changed.
     */
    public static int RESULT_REFRESH = 0x37;

    @Override
    protected BasePresenter createPresenter() {
        addressRequest = new MallRequest3(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_mall_address;
    }

    @Override
    protected void initView() {
        initIntent();
    }

    /**
     * Nothing is fetched when the page opens; the form is filled only from the intent.
     */
    @Override
    protected void loadData() {

    }

    private void initIntent() {
        // The id and the three region ids are copied from the passed address. An edit saved
        // without reopening the picker therefore sends the original region.
        addressBean = (ShippingAddress) getIntent().getSerializableExtra("angel_class");
        if (addressBean != null) {
            addressId = addressBean.getId();
            provinceId = addressBean.getProvince();
            cityId = addressBean.getCity();
            areaId = addressBean.getArea();
        }
        // A missing address, or one whose id is 0, leads to add mode.
        if (addressId == 0) {
            initAddMode();
        } else {
            initEditMode();
        }
        mEtName.requestFocus();
    }

    private void initAddMode() {
        mTitle.setText("添加新地址");
        mStvCommit.setText("完成");
        // Add mode has no saved address to remove, so the delete row and its divider are hidden.
        mTvDeleteAddress.setVisibility(View.GONE);
        mViewSplitDelete.setVisibility(View.GONE);
    }

    private void initEditMode() {
        mTitle.setText("编辑收货地址");
        mStvCommit.setText("保存");
        mEtName.setText(addressBean.getAccept_name());
        mEtPhone.setText(addressBean.getMobile());
        mTvAddress.setText(addressBean.getFull_cityname());
        mEtDetailAddress.setText(addressBean.getAddress());
        // Only an is_default value of 1 turns the switch on; any other value leaves it off.
        mScDefaultAddress.setChecked(addressBean.getIs_default() == 1);
    }

    private boolean validateInput() {
        // The checks run in order and stop at the first failure, showing one toast. The trimmed
        // values are stored in fields that submitAddress reads, so this must run before any
        // submit.
        name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写收货人");
            return false;
        }
        phone = mEtPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            // A phone passes only if it has exactly 11 characters and starts with "1". For
            // example, "12345678901" passes, while "2345678901" (10 characters) fails. Other
            // characters are not checked.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtils.showShort("请填写有效的手机号码");
                return false;
            }
        } else {
            ToastUtils.showShort("请填写手机号码");
            return false;
        }

        address = mTvAddress.getText().toString().trim();
        // Region text shorter than 5 characters counts as not chosen. Picker text with three
        // one-character names, such as "A-B-C", is exactly 5 characters and passes.
        if (TextUtils.isEmpty(address) || address.length() < 5) {
            ToastUtils.showShort("请选择地址");
            return false;
        }

        detailAddress = mEtDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showShort("请填写详细地址");
            return false;
        }

        return true;
    }

    private void submitAddress() {
        // The request sends addressId (0 when adding), two empty strings, the three region ids,
        // the detail text, the phone and 1 or 0 for the default switch. The picked region text
        // itself is not sent.
        addressRequest.submitMallGoods(addressId, name, "", "", provinceId, cityId, areaId, detailAddress, phone, mScDefaultAddress.isChecked() ? 1 : 0,
                new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean response) {
                        AppUtils2.getInstance().showResultToastWithMessage(response, "操作失败，请重试！");
                    }

                    @Override
                    public void onSuccessful(BaseBean response) {
                        String msg = addressId > 0 ? "成功修改收货地址" : "成功添加收货地址";
                        AppUtils2.getInstance().showResultToastWithMessage(response, msg);
                        // The result is set before finish so that it reaches the caller.
                        setResult(RESULT_REFRESH);
                        finish(true);
                    }
                });
    }

    private void deleteAddress() {
        // Uses the id of the address being edited; the delete button is reachable only in edit
        // mode.
        addressRequest.loadProductById(addressId,
                new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean response) {
                        AppUtils2.getInstance().showResultToastWithMessage(response, "操作失败，请重试！");
                    }

                    @Override
                    public void onSuccessful(BaseBean response) {
                        AppUtils2.getInstance().showResultToastWithMessage(response, "成功删除收货地址");
                        setResult(RESULT_REFRESH);
                        finish(true);
                    }
                });
    }

    @OnClick({R.id.tv_address, R.id.stv_commit, R.id.tv_delete_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The keyboard is hidden first so that it does not cover the picker.
                hideSoftKeyboard();
                showCityPicker();
                break;
            case R.id.stv_commit:
                if (validateInput()) {
                    submitAddress();
                }
                break;
            case R.id.tv_delete_address:
                confirmDelete();
                break;
            default:
                break;
        }
    }

    /**
     * Created on the first use of the picker and then reused.
     */
    private CityPicker cityPicker;

    private void showCityPicker() {
        initCityPicker();
        // The picker's default city comes from the saved "cityname" preference, and the config is
        // rebuilt every time the picker opens.
        String province = SPUtils.getInstance().getString("cityname");
        CityConfig cityConfig = new CityConfig.CityConfigBuilder().setShowDistrict(true).setDefaultCityName(province).build();
        cityPicker.setConfig(cityConfig);
        cityPicker.showCityPicker();
    }

    private void initCityPicker() {
        if (cityPicker == null) {
            cityPicker = new CityPicker();
            //引用上下文
            cityPicker.init(this);
            //设置回调
            cityPicker.setOnCityItemClickListener(new CityPickerCallback() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    super.onSelected(province, city, district);
                    // The picker's ids are strings; a non-numeric id makes parseInt throw
                    // NumberFormatException.
                    provinceId = Integer.parseInt(province.getId());
                    cityId = Integer.parseInt(city.getId());
                    areaId = Integer.parseInt(district.getId());
                    // This joined text is what validateInput length-checks later.
                    mTvAddress.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                }
            });
        }
    }

    private void confirmDelete() {
        DialogHelper.getInstance().showConfirmDialogWithButtons(this, "温馨提示", "确定要删除该地址吗?", "删除", "取消", ScreenUtils.getScreenWidth(),
                new DialogClickListener() {
                    @Override
                    public void onClick(String msg, String key) {
                        deleteAddress();
                    }
                });
    }
}
