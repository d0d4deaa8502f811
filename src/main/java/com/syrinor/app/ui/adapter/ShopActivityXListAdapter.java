/*
 * Fills the activity rows on a shop detail screen with a 13dip title and a coloured type label.
 * Like the list variant, the constructor parses the field or shop definitions once from the
 * "sp_init" preferences, picked by the mode flag. convert then finds the first definition whose id
 * equals the item's act_type. Field mode also shrinks the label text to 11dip.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.bean.YujuShopDetailBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShopActivityXListAdapter extends BaseQuickAdapter<YujuShopDetailBean.Activity,BaseViewHolder>  {
	private List<InitInfoBean.InitData.ActTypeBean> shopActivities;
	private List<InitInfoBean.InitData.FieldActType> fieldActivities;
	private Gson gson = new Gson();
	private boolean fieldActivityMode;

	public ShopActivityXListAdapter(@LayoutRes int layoutResId, boolean fieldActivity) {
		super(layoutResId);
		this.fieldActivityMode = fieldActivity;
		if (fieldActivityMode) {
			fieldActivities = new Gson().fromJson(SPUtils.getInstance("sp_init").getString("Field_ACT"), new TypeToken<List<InitInfoBean.InitData.FieldActType>>() {
			}.getType());
			// A missing or empty stored value yields null from Gson, and the empty list lets
			// convert loop without a null check.
			if (fieldActivities == null) {
				fieldActivities = new ArrayList<>();
			}

		} else {
			shopActivities = new Gson().fromJson(SPUtils.getInstance("sp_init").getString("FishSHOP_ACT_TYPE_ID"), new TypeToken<List<InitInfoBean.InitData.ActTypeBean>>() {
			}.getType());
		}

	}

	@Override
	protected void convert(BaseViewHolder helper, YujuShopDetailBean.Activity item) {
		TextView tv_act = helper.getView(R.id.tv_act);
		SuperTextView stv_label = (SuperTextView) helper.getView(R.id.stv_label);
		int act_type = item.getAct_type();
		// The title size is set in code on every bind, overriding the layout's size for recycled
		// rows too.
		tv_act.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
		tv_act.setText(item.getTitle());
		if (fieldActivityMode){
			// The constructor swaps a missing definition list for an empty one, so an unmatched
			// label is left unchanged.
			for (InitInfoBean.InitData.FieldActType shopActType : fieldActivities) {
				if (shopActType.getId()==act_type) {
					// The colour is stored without '#', so "33aa55" becomes "#33aa55"; a malformed
					// value makes parseColor throw.
					stv_label.setSolid(Color.parseColor("#"+shopActType.getColor()));
					stv_label.setText(shopActType.getValue());
					// Only field labels get the 11dip size; shop labels keep the size from the
					// layout.
					stv_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
					break;
				}
			}
		}else {

			// Shop mode matches by id in the same way, and the first matching definition wins.
			for (InitInfoBean.InitData.ActTypeBean shopActType : shopActivities) {
				if (shopActType.getId() == act_type) {
					stv_label.setSolid(Color.parseColor("#" + shopActType.getColor()));
					stv_label.setText(shopActType.getValue());
					break;
				}
			}
		}
	}
}
