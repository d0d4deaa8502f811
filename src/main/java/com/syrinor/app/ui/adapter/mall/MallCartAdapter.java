/*
 * Binds each shopping-cart row: its image, title, spec text, unit price, a discount line, a
 * quantity editor and a choose checkbox. Plus, minus and typed edits, and checkbox toggles, do not
 * change the quantity themselves; they are reported through the CartChangeListener given to
 * setOnCartChangeListener. checkMode, set by setCheckMode, mutes the checkbox callback for a
 * while. setFocus picks a row that regains input focus and has its check state reported again with
 * a substitute quantity. The constructor used decides between the hongyun discount line and the
 * charm-based one.
 */
package com.syrinor.app.ui.adapter.mall;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

import java.math.BigDecimal;

public class MallCartAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder> {
	private boolean selectMode;
	/**
	 * 0 reports checkbox changes; 1 is cleared by an uncheck and 2 by a check, and until then
	 * onCheckChange is not sent from the checkbox; convert also resets 1 to 0 after each bind.
	 */
	private int checkMode;
	// 输入框修改前的数量
	int previousNum;
	private boolean clickable = true;
	/**
	 * Only the two-argument constructor sets this and baohufuRatio.
	 */
	private boolean hongyunMode;
	private float baohufuRatio;

	public MallCartAdapter(int layoutResId, boolean isHongyun) {
		super(layoutResId);
		this.hongyunMode = isHongyun;
		SPUtils spUtils = SPUtils.getInstance("sp_mall_info");
		// Read from the "sp_mall_info" preferences, with 0.1 used when the key is absent.
		baohufuRatio = spUtils.getFloat("PRICE_TO_BAOHUFU", 0.1f);
	}

	/**
	 * Leaves hongyunMode false and baohufuRatio 0, so the discount line always shows 0 yuan.
	 */
	public MallCartAdapter(int layoutResId) {
		super(layoutResId);
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public void setSelectMode(boolean selectMode) {
		if (this.selectMode == selectMode) return;
		this.selectMode = selectMode;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder holder, CartItem item) {
		int layoutPosition = holder.getLayoutPosition();
		// Keeps RecyclerView from handing this row's views, with the listeners attached below, to
		// another position.
		holder.setIsRecyclable(false);

		CheckBox checkBox = holder.getView(R.id.cb_choose);
		EaseImageView eiv_mall_icon = holder.getView(R.id.eiv_img);
		TextView tv_mall_title = holder.getView(R.id.tv_title);
		TextView tv_type = holder.getView(R.id.tv_desc);
		TextView tv_discount = holder.getView(R.id.tv_discount);
		TextView tv_price = holder.getView(R.id.tv_money);
		final EditText etNum = holder.getView(R.id.et_num);
		TextView tvReduce = holder.getView(R.id.tv_reduce);
		TextView tvAdd = holder.getView(R.id.tv_add);

		final int carId = item.getCar_id();

		//加载图片
		Glide.with(mContext)
				.load(item.getImg())
				.asBitmap()
				.into(eiv_mall_icon);
		//标题
		tv_mall_title.setText(item.getName());
		//规格
		tv_type.setText(item.getValue_str());
		//显示当前item对象的价格
		float price = item.getProduct_id() > 0 ? item.getProduct_sell_price() : item.getSell_price();
		// The product-level sell price is used when product_id > 0, otherwise the item's own sell
		// price.
		tv_price.setText("¥" + AppUtils2.getInstance().removeTrailingZeros(price));
		if (hongyunMode) {
			// Both factors go in as decimal strings to avoid float binary noise; it uses
			// sell_price even when a product price is shown, e.g. 0.1 × 19.99 = 1.999 → "2.00".
			BigDecimal cunfen = new BigDecimal(String.valueOf(item.getHongyun_pct())).multiply(new BigDecimal(String.valueOf(item.getSell_price())));
			tv_discount.setText("计入鸿运金额  ¥" + cunfen.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
		} else {
			BigDecimal baohufuMoney = new BigDecimal("0");
			// Without this guard a zero ratio would make BigDecimal.divide throw
			// ArithmeticException.
			if (baohufuRatio > 0) {
				// Charm count over ratio, half-up to 2 places; e.g. 5 charms with the default 0.1f
				// (binary value slightly above 0.1) gives 49.99999… → 50.00.
				baohufuMoney = new BigDecimal(item.getMax_baohufu()).divide(new BigDecimal(baohufuRatio), 2, BigDecimal.ROUND_HALF_UP);
			}
			tv_discount.setText(new SpanUtils().append("可使用").append(String.valueOf(item.getMax_baohufu()))
					.append("张爆护符再优惠" + baohufuMoney + "元").create());
		}
		//设置数量
		if (item.getGoods_nums() <= 1) {
			// Minus is disabled and greyed at quantity 1 or below, so the button cannot take it
			// under 1.
			tvReduce.setEnabled(false);
			tvReduce.setTextColor(Color.parseColor("#C0C0C0"));
		} else {
			tvReduce.setEnabled(true);
			tvReduce.setTextColor(Color.parseColor("#757575"));
		}
		etNum.setText(String.valueOf(item.getGoods_nums()));
		checkBox.setChecked(item.isChooseStatues());

		// focusPosition starts at 0, so the first row takes focus until setFocus is called.
		if (focusPosition == layoutPosition) {
			etNum.requestFocus();
			// Puts focusNums into the item only for the call, then restores it, so the listener
			// sees that quantity (type 1) while the row keeps its own count.
			if (checkBox.isChecked()) {
				int origin = item.getGoods_nums();
				item.setGoods_nums(focusNums);
				if (checkMode != 1) {
					listener.onCheckChange(item, true, 1);
				}
				item.setGoods_nums(origin);
			}
		} else {
			etNum.clearFocus();
		}
		if (checkMode == 1) {
			checkMode = 0;
		}
		tvAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!clickable) return;
				String numStr = etNum.getText().toString().trim();
				if (TextUtils.isEmpty(numStr)) {
					numStr = "0";
				}
				if (listener != null) {
					// Empty text counts as 0, so plus reports 0 → 1.
					listener.onQuantityChange(carId, Integer.parseInt(numStr), Integer.parseInt(numStr) + 1, layoutPosition);
				}

			}
		});
		tvReduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!clickable) return;
				//减少数量
				String numStr = etNum.getText().toString().trim();
				// Empty text counts as 1; e.g. "3" reports onQuantityChange(carId, 3, 2,
				// position).
				int num = Integer.parseInt(TextUtils.isEmpty(numStr) ? "1" : numStr);
				int goodsNum = num - 1;
				if (listener != null) {
					listener.onQuantityChange(carId, goodsNum + 1, goodsNum, layoutPosition);
				}
			}
		});

		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The choice is stored on the item even when the notification below is muted.
				item.setChooseStatues(isChecked);
				// E.g. with mode 2, unchecks stay muted; the first check clears the mode and is
				// reported.
				if ((checkMode == 1 && !isChecked) || (checkMode == 2 && isChecked)) {
					checkMode = 0;
				}
				LogUtils.e(TAG, "mChooseStatues:" + checkMode + "," + item.getGoods_nums());
				if (listener != null && checkMode == 0) {
					listener.onCheckChange(item, isChecked, 0);
				}
			}
		});

		// Added after the setText above, so binding the initial quantity does not fire this
		// watcher.
		etNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// previousNum is captured before every edit; blank or sub-1 text falls back to the
				// item's stored quantity.
				if (TextUtils.isEmpty(s) || Integer.parseInt(s.toString()) < 1) {
					previousNum = item.getGoods_nums();
				} else {
					previousNum = Integer.parseInt(s.toString());
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				LogUtils.e(TAG, "s" + s);
				if (TextUtils.isEmpty(s)) {
					// This setText re-enters the watcher, so the restored number is itself
					// reported through onQuantityChange.
					etNum.setText(String.valueOf(previousNum));
					return;
				}
				int newNum = Integer.parseInt(s.toString());
				if (newNum < 1) {
					//这种是恢复数量
					etNum.setText(String.valueOf(previousNum));
					return;
				}
				if (newNum <= 1) {
					tvReduce.setEnabled(false);
					tvReduce.setTextColor(Color.parseColor("#C0C0C0"));
				} else {
					tvReduce.setEnabled(true);
					tvReduce.setTextColor(Color.parseColor("#757575"));
				}
				// Reports previousNum → newNum for every accepted value, typed or restored.
				listener.onQuantityChange(carId, previousNum, newNum, layoutPosition);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private int focusPosition;
	private int focusNums;

	/**
	 * Takes effect on the next checkbox toggle or bind.
	 */
	public void setCheckMode(int mode) {
		this.checkMode = mode;
	}

	/**
	 * Read on the next bind; call notifyDataSetChanged or similar for it to apply.
	 */
	public void setFocus(int position, int focusNums) {
		this.focusPosition = position;
		this.focusNums = focusNums;
	}

	private CartChangeListener listener;

	public void setOnCartChangeListener(CartChangeListener l) {
		this.listener = l;
	}

	public void clearListener() {
		listener = null;
	}

	public interface CartChangeListener {
		void onQuantityChange(int cartId, int before, int after, int position);

		/**
		 * type is 0 from a checkbox toggle and 1 from the focused-row re-report.
		 */
		void onCheckChange(CartItem item, boolean isCheck, int type);
	}
}
