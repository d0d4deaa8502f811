/*
 * Shows a fishing field's stored details as an editable form and submits the edited values through
 * FishingRequest. initView reads the intent extras and then fills the form from the passed detail
 * bean, turning stored field-type and fishing-method ids into display text with lists cached as
 * JSON under the "sp_init" preferences. Picker rows start sub-activities for a result, and
 * onActivityResult keeps the chosen objects and refreshes their labels. Tapping the title bar's
 * right button copies every input into fields, and submitFieldInfo sends them, preferring ids
 * picked in this session over the stored ones.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishFieldDetailBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 *  钓场信息错误或认领  共用一个页面
 */
public class FieldInfoErrorOrClaimActivity extends MVPbaseActivity {

	/**
	 * Request codes passed to startActivityForResult in onClick and matched in onActivityResult,
	 * so each picker needs its own code.
	 */
	private static final int REQUEST_CHARGE_TYPE = 13, REQUEST_FISH_CATEGORY = 14, REQUEST_DIAOFA = 15, REQUEST_LOCATION = 16, REQUEST_FIELD_TYPE = 20;
	/**
	 * shopId comes from the "shopid" extra and is 0 when that extra is absent; pageType is passed
	 * unchanged as the second argument of submitFishingSpot.
	 */
	private int shopId,pageType = 4;
	@BindView(R.id.title) TextView mTitle;
	@BindView(R.id.right_tv) TextView mRightTv;
	@BindView(R.id.right_layout) RelativeLayout mRightLayout;
	@BindView(R.id.et_name) EditText mEtName;
	@BindView(R.id.et_feature) EditText mEtFeature;
	@BindView(R.id.et_phonenum) EditText mEtPhonenum;
	@BindView(R.id.tv_location) TextView mTvLocation;
	@BindView(R.id.et_field_type) TextView mEtFishType;
	@BindView(R.id.et_charge_type) TextView mEtChargeType;
	@BindView(R.id.et_rule) EditText mEtRule;
	@BindView(R.id.et_fish_category) TextView mEtFishCategory;
	@BindView(R.id.et_area) EditText mEtArea;
	@BindView(R.id.et_fishing_num) EditText mEtFishingNum;
	@BindView(R.id.et_water_deep) EditText mEtWaterDeep;
	@BindView(R.id.et_water_quality) EditText mEtWaterQuality;
	@BindView(R.id.et_food) TextView mEtFood;
	@BindView(R.id.cb_back_fish_yes) CheckBox mCbBackFishYes;
	@BindView(R.id.cb_back_fish_no) CheckBox mCbBackFishNo;
	@BindView(R.id.cb_night_fish_yes) CheckBox mCbNightFishYes;
	@BindView(R.id.cb_night_fish_no) CheckBox mCbNightFishNo;
	@BindView(R.id.tv_diaofa) TextView mTvDiaofa;
	@BindView(R.id.et_introduce) EditText mEtIntroduce;
	
	private Gson gson;
	/**
	 * Values for submission. Most are copied from the views when submit is tapped; latitude and
	 * longitude come only from fillFieldData or the location picker.
	 */
	private String name, feature, address, phone, rule, fishCategory, area, fishingNum, waterDeep,
			waterQuality, food, diaofa, introduce, extraNote="",latitude,longitude;
	/**
	 * backFish and nightFish are 1 when the matching "yes" box is checked and 0 otherwise.
	 */
	private int backFish, nightFish, extraFlag;
	private FishingRequest fishingRequest;

	/**
	 * Detail bean from the "angel_class" extra. When it is null, the form stays empty, the
	 * location row does nothing and submitFieldInfo returns without sending.
	 */
	private FishFieldDetailBean.FishFieldInfoBean.FishFieldBaseInfoBean fieldDetail;
	private List<InitInfoBean.InitData.FishCategory> selectedFishCategories;
	private List<InitInfoBean.InitData.FieldType> fieldTypes;
	private List<InitInfoBean.InitData.ChargeGroup> chargeGroups;
	private List<InitInfoBean.InitData.FishingMethodItem> selectedDiaofaMethods;
	private InitInfoBean.InitData.FieldType selectedFieldType;
	private InitInfoBean.InitData.ChargeGroup.ChargeOption selectedChargeType;
	/**
	 * Comma-joined ids of the picked fishing methods, for example "3,7". fillFieldData seeds it
	 * with the stored ids, and onActivityResult replaces it.
	 */
	private StringBuffer diaofaIds = new StringBuffer();

	/**
	 * Display texts. fillFieldData first sets fieldType from the cached list, and the submit
	 * handler then overwrites both fields with the label text.
	 */
	private String fieldType , chargeType;
	private boolean keyFlag;

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		mTitle.setText("钓场信息有误");
		mRightTv.setText("提交");


		// Inputs are read at tap time, so what is sent matches what is on screen, including the
		// picker labels.
		mRightLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				name = mEtName.getText().toString().trim();
				feature = mEtFeature.getText().toString().trim();
				phone = mEtPhonenum.getText().toString().trim();
				address = mTvLocation.getText().toString().trim();
				fieldType = mEtFishType.getText().toString().trim();
				chargeType = mEtChargeType.getText().toString().trim();
				rule = mEtRule.getText().toString().trim();
				fishCategory = mEtFishCategory.getText().toString().trim();
				area = mEtArea.getText().toString().trim();
				fishingNum = mEtFishingNum.getText().toString().trim();
				waterDeep = mEtWaterDeep.getText().toString().trim();
				waterQuality = mEtWaterQuality.getText().toString().trim();
				food = mEtFood.getText().toString().trim();
				diaofa = mTvDiaofa.getText().toString().trim();
				introduce = mEtIntroduce.getText().toString().trim();
				// Only the "yes" boxes are read, because the paired listeners keep each "no" box
				// opposite to its "yes" box.
				backFish = mCbBackFishYes.isChecked()? 1 : 0;
				nightFish = mCbNightFishYes.isChecked()? 1 : 0;

				submitFieldInfo();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_error_claim_field;
	}

	@Override
	protected BasePresenter createPresenter() {
		// submitFieldInfo depends on fishingRequest, so it has to be created here. No presenter is
		// returned.
		fishingRequest = new FishingRequest(this);
		return null;
	}
	@Override
	protected void initView() {
		// initIntent must run first, because fillFieldData reads the fieldDetail it sets.
		initIntent();
		fillFieldData();
	}

	@Override
	protected void loadData() {

	}

	private void initIntent(){
		shopId = getIntent().getIntExtra("shopid",0);
		keyFlag = getIntent().getBooleanExtra("key",false);
        fieldDetail = (FishFieldDetailBean.FishFieldInfoBean.FishFieldBaseInfoBean)
				getIntent().getSerializableExtra("angel_class");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picker that returns no Intent changes nothing. resultCode is not checked, so any
		// returned Intent is applied.
		if (data != null){
			switch (requestCode){
				case REQUEST_DIAOFA:
					selectedDiaofaMethods = (List<InitInfoBean.InitData.FishingMethodItem>)
							data.getSerializableExtra("type");
					// Label and ids are built side by side. For example, items (id 3, "A") and (id
					// 7, "B") give the label "A,B" and diaofaIds "3,7". An empty list leaves both
					// empty.
					StringBuffer methods = new StringBuffer();
					diaofaIds= new StringBuffer();
					for (int i = 0; i < selectedDiaofaMethods.size(); i++) {
						if (i == 0){
							diaofaIds.append(selectedDiaofaMethods.get(i).getId());
							methods.append(selectedDiaofaMethods.get(i).getValue());
						}else {
							methods.append(",");
							methods.append(selectedDiaofaMethods.get(i).getValue());
							diaofaIds.append(",").append(selectedDiaofaMethods.get(i).getId());
						}
					}
					mTvDiaofa.setText(methods.toString());
					break;
				case REQUEST_FISH_CATEGORY:
					selectedFishCategories = (List<InitInfoBean.InitData.FishCategory>)data.getSerializableExtra("type");
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < selectedFishCategories.size(); i++) {
						if (i == 0){
							sb.append(selectedFishCategories.get(i).getValue());
						}else {
							sb.append(",");
							sb.append(selectedFishCategories.get(i).getValue());
						}

					}
					// The submit handler later re-reads fishCategory from this label, so the label
					// text is what gets sent.
					fishCategory = sb.toString();
					mEtFishCategory.setText(sb.toString());
					break;
				case REQUEST_CHARGE_TYPE:
					// Only the chosen option is kept. Its id replaces the stored price type in
					// submitFieldInfo, and its name becomes the label.
					selectedChargeType = (InitInfoBean.InitData.ChargeGroup.ChargeOption)data.getSerializableExtra("type");
					mEtChargeType.setText(selectedChargeType.getName());
					break;
				case REQUEST_LOCATION:
					// Coordinates are kept so a later visit to the map starts at this point and
					// submit sends them.
					address = data.getStringExtra("key");
					latitude = data.getStringExtra("LATITUDE");
					longitude = data.getStringExtra("LONGITUDE");
					mTvLocation.setText(address);
					break;
				case REQUEST_FIELD_TYPE:
					selectedFieldType = (InitInfoBean.InitData.FieldType)data.getSerializableExtra("type");
					mEtFishType.setText(selectedFieldType.getValue());
					break;
				default:
					break;
			}
		}

	}

	/**
	 * One handler for every picker row; the view binding routes each row's click here.
	 */
	@OnClick({R.id.ll_charge_type, R.id.ll_fish_category, R.id.ll_diaofa, R.id.ll_location, R.id.ll_field_type})
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.ll_charge_type:
				intent.setClass(this, SelectFieldChargeActivity.class);
				startActivityForResult(intent, REQUEST_CHARGE_TYPE);
				break;
			case R.id.ll_fish_category:
				intent.setClass(this, SelectFishCategoryActivity.class);
				startActivityForResult(intent, REQUEST_FISH_CATEGORY);
				break;
			case R.id.ll_diaofa:
				intent.setClass(this, SelectAllowFishMethodActivity.class);
				startActivityForResult(intent, REQUEST_DIAOFA);
				break;
			case R.id.ll_location://地址
				// The map opens only when a detail bean exists, and it receives the current
				// coordinates and address as its starting point.
				if (fieldDetail == null){
					return;
				}
				intent.setClass(this, MapLocationPoiActivity.class);
				intent.putExtra("type", "showswearch");
				intent.putExtra("LATITUDE",latitude);
				intent.putExtra("LONGITUDE", longitude);
				intent.putExtra("key",address);
				startActivityForResult(intent, REQUEST_LOCATION);
				smoothEntry();
				break;
			case R.id.ll_field_type:
				intent.setClass(this, SelectFieldTypeActivity.class);
				startActivityForResult(intent, REQUEST_FIELD_TYPE);
				break;
		}
	}

	/**
	 * Makes the two back-fish boxes exclusive: checking one unchecks the other, and unchecking one
	 * checks the other. The nested setChecked calls end after one round, because CompoundButton
	 * notifies only when the state actually changes.
	 */
	private void bindBackFishCheckBoxes(){
		//回魂
		mCbBackFishYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mCbBackFishNo.setChecked(!isChecked);
			}
		});
		mCbBackFishNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mCbBackFishYes.setChecked(!isChecked);
			}
		});
	}

	private void fillFieldData(){
		// With no detail bean every view keeps its layout default, and no checkbox listeners are
		// bound.
		if (fieldDetail == null){
			return;
		}
		mEtName.setText(fieldDetail.getName());
		mEtFeature.setText(fieldDetail.getTese());
		mEtPhonenum.setText(fieldDetail.getTel());
		mTvLocation.setText(fieldDetail.getLocation_address());

		//从本地获取钓场类型
		gson = new Gson();
		// The cached "Field_TYPE" list maps the stored fishing_type id to its display value. If
		// nothing matches, fieldType stays null and the label shows empty text.
		fieldTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE"),
				new TypeToken<List<InitInfoBean.InitData.FieldType>>(){}.getType());
		if (fieldTypes != null) {
			for (InitInfoBean.InitData.FieldType fieldType : fieldTypes) {
				if (fieldType.getId() == fieldDetail.getFishing_type()){
					this.fieldType = fieldType.getValue();
					break;
				}
			}
		}
		List<InitInfoBean.InitData.FishingMethodItem> methodItems = new Gson().fromJson(SPUtils.getInstance("sp_init").getString("Fishing_METHOD_ID"),
				new TypeToken<List<InitInfoBean.InitData.FishingMethodItem>>(){}.getType());
		String diaofa = fieldDetail.getDiaofa();
		// Seeds diaofaIds with the stored ids, so an untouched method selection is submitted
		// unchanged.
		diaofaIds = new StringBuffer(diaofa);

		// Each stored id is compared as a string with the cached item ids. An id with no cached
		// item is left out of the label but stays in diaofaIds; for example, "3,7" with only id 3
		// cached shows only item 3's value.
		String[] ids = diaofa.split(",");

		int len = ids.length;

		StringBuilder diaofaSb = new StringBuilder();
		if (methodItems != null) {

			for (int i = 0; i < len; i++) {
				for (InitInfoBean.InitData.FishingMethodItem item : methodItems) {
					if (ids[i].equals(String.valueOf(item.getId()))){
						if (diaofaSb.length() > 0) {
							diaofaSb.append(",");
						}
						diaofaSb.append(item.getValue());
					}
				}
			}
		}

		mTvDiaofa.setText(diaofaSb);
		mEtFishType.setText(this.fieldType);
		mEtChargeType.setText(fieldDetail.getPriceunit());
		mEtRule.setText(fieldDetail.getGuize());
		mEtFishCategory.setText(fieldDetail.getFishs());
		mEtArea.setText(fieldDetail.getMianji());
		mEtFishingNum.setText(fieldDetail.getDiaowei());
		mEtWaterDeep.setText(fieldDetail.getShuishen());
		mEtWaterQuality.setText(fieldDetail.getShuizhi());
		mEtFood.setText(fieldDetail.getCanying());
		mEtIntroduce.setText(fieldDetail.getDetail());
		latitude = fieldDetail.getLocation_lat();
		longitude = fieldDetail.getLocation_lng();
		address = fieldDetail.getLocation_address();

		// Any value other than 1 counts as "no". The boxes are set before their listeners are
		// bound, so these calls do not trigger the mirroring.
		if (fieldDetail.getIs_huiyu() == 1){
			mCbBackFishYes.setChecked(true);
			mCbBackFishNo.setChecked(false);
		}else {
			mCbBackFishYes.setChecked(false);
			mCbBackFishNo.setChecked(true);
		}
		if (fieldDetail.getIs_yediao() == 1){
			mCbNightFishYes.setChecked(true);
			mCbNightFishNo.setChecked(false);
		}else {
			mCbNightFishYes.setChecked(false);
			mCbNightFishNo.setChecked(true);
		}
		// Bound only after the initial check state is set.
		bindNightFishCheckBoxes();
		bindBackFishCheckBoxes();
	}
	/**
	 * 是否夜钓
	 */
	private void bindNightFishCheckBoxes() {
		mCbNightFishYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mCbNightFishNo.setChecked(!isChecked);
			}
		});
		mCbNightFishNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mCbNightFishYes.setChecked(!isChecked);
			}
		});
	}
	private void submitFieldInfo(){
		// The network check runs before anything else, so an offline tap only shows a toast.
		if (!NetworkUtils.isConnected()){
			ToastUtils.showShort(R.string.network_error);
			return;
		}
		if (fieldDetail == null) return;
		// Stored numeric types are the defaults, and a pick made in this session replaces each
		// one.
		int fieldType = fieldDetail.getFishing_type();
		int chargeType = fieldDetail.getPrice_type();
		if (selectedFieldType != null){
			fieldType = selectedFieldType.getId();
		}
		if (selectedChargeType != null){
			chargeType= selectedChargeType.getId();
		}

		// this.chargeType is the label text, and the local chargeType is the numeric id; both are
		// sent. On failure the server's error is shown; on success a message is shown and the
		// screen closes.
		fishingRequest.submitFishingSpot(shopId, pageType, latitude, longitude, address,
				name, feature, extraNote, fieldType, chargeType, this.chargeType,
				rule, fishCategory, area, fishingNum, waterDeep, waterQuality, food,
				backFish, diaofaIds.toString(), introduce, extraFlag,nightFish,
				new RequestContract.ResultCallback<BaseBean>() {
					@Override
					public void onFailed(BaseBean bean) {
						AppUtils2.showErrorToast(bean);
					}

					@Override
					public void onSuccessful(BaseBean bean) {
						ST("提交成功，等待审核");
						finish(true);
					}
				});
	}
}
