/*
 * Binds each map-app label into a fixed-height, centered text row of the navigation popup and
 * gives each row a click listener that carries the label. It keeps the popup, the destination
 * coordinates, the utility and the activity as package-visible finals for NavigationClickListener
 * to read when a row is tapped.
 */
package com.syrinor.app.utils;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.widget.popupwindow.EasyPopup;

// 导航适配器
class NavigationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  final EasyPopup popup;
  /**
   * These are the POI's coordinates before any conversion; only the Baidu branch of the listener
   * converts them.
   */
  final double latitude;
  final double longitude;
  final MapNavigationUtils navigationUtils;
  final Activity activity;

  NavigationAdapter(MapNavigationUtils navigationUtils,
                           int item_simple_textview_center,
                           EasyPopup easyPopup,
                           double latitude,
                           double longitude,
                           Activity context) {
    // The layout id is passed to the base adapter as the layout for every row.
    super(item_simple_textview_center);
    this.navigationUtils = navigationUtils;
    this.popup = easyPopup;
    this.latitude = latitude;
    this.longitude = longitude;
    activity = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    TextView textView = helper.getView(R.id.tv_text);
    // The cast requires tv_text's parent to be a LinearLayout; any other parent throws
    // ClassCastException.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
    // A row height of 52 dp, converted to pixels for the device density.
    layoutParams.height = SizeUtils.dp2px(52);
    textView.setLayoutParams(layoutParams);
    textView.setText(item);
    textView.setTextSize(16);
    // A new listener is set on every bind, so a recycled row always launches the label it
    // currently shows.
    textView.setOnClickListener(new NavigationClickListener(this,item));
  }
}
