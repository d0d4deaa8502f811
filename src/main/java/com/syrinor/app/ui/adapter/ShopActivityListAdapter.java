/*
 * Lists the activities of a shop or a fishing field, each with a coloured type label. The
 * constructor reads one JSON list of type definitions from the "sp_init" preferences and parses it
 * once with Gson. The mode flag picks which key and which list type are used. convert then sets
 * each row's title and looks up the definition whose id equals the item's act_type to colour and
 * name the label.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ShopActivityListAdapter extends BaseQuickAdapter<NearbyShopListBean.ActivityItem, BaseViewHolder> {
	private Gson gson = new Gson();
	private List<InitInfoBean.InitData.ActTypeBean> shopActivities;
	private List<InitInfoBean.InitData.FieldActType> fieldActivities;
	private boolean fieldActivityMode;

	public ShopActivityListAdapter(@LayoutRes int layoutResId, boolean fieldActivity) {
		super(layoutResId);
		this.fieldActivityMode = fieldActivity;
		// Definitions are parsed only here, so a later change to the stored JSON is not seen by
		// this adapter instance.
		if (fieldActivityMode) {
			fieldActivities = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_ACT"), new TypeToken<List<InitInfoBean.InitData.FieldActType>>() {
			}.getType());

		} else {
			shopActivities = gson.fromJson(SPUtils.getInstance("sp_init").getString("FishSHOP_ACT_TYPE_ID"), new TypeToken<List<InitInfoBean.InitData.ActTypeBean>>() {
			}.getType());
		}

	}

	@Override
	protected void convert(BaseViewHolder helper, NearbyShopListBean.ActivityItem item) {
		helper.setText(R.id.tv_act, item.getTitle());
		SuperTextView stv_label = (SuperTextView) helper.getView(R.id.stv_label);
		int act_type = item.getAct_type();
		if (fieldActivityMode) {
			// The list is null when the stored value is absent or parses to nothing; the title is
			// already set, and the label keeps its current look.
			if (fieldActivities == null) {
				return;
			}
			for (InitInfoBean.InitData.FieldActType shopActType : fieldActivities) {
				if (shopActType.getId() == act_type) {
					// Stored colours carry no leading '#', so "ff6600" becomes "#ff6600";
					// Color.parseColor throws on a malformed value.
					stv_label.setSolid(Color.parseColor("#" + shopActType.getColor()));
					stv_label.setText(shopActType.getValue());
					break;
				}
			}
		}else{
			if (shopActivities ==null){
				return;
			}
			for (InitInfoBean.InitData.ActTypeBean shopActType : shopActivities) {
				if (shopActType.getId() == act_type){
					stv_label.setSolid(Color.parseColor("#" + shopActType.getColor()));
					stv_label.setText(shopActType.getValue());
					// Returning here ends the method, the same result as the break in the field
					// branch, because nothing follows the loop.
					return;
				}
			}
		}
	}

}
