package com.syrinor.app.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * Builder around a PopupWindow: content from a layout, size, focus/outside-touch, animation and an
 * optional dimming of the activity behind it while shown. Setters chain; createPopup() inflates and
 * measures the content.
 */
public class EasyPopup {

    private final Context context;
    private final PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private View anchorView;
    private boolean dimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private ViewGroup dimmedView;
    private PopupWindow.OnDismissListener onDismissListener;

    public EasyPopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(() -> {
            clearDim();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        contentView = null;
        return this;
    }

    public EasyPopup setContentView(int layoutId, int width, int height) {
        setContentView(layoutId);
        setWidth(width);
        return setHeight(height);
    }

    public EasyPopup setWidth(int width) {
        popupWindow.setWidth(width);
        return this;
    }

    public EasyPopup setHeight(int height) {
        popupWindow.setHeight(height);
        return this;
    }

    public EasyPopup setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
        return this;
    }

    public EasyPopup setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        return this;
    }

    /** Focusable plus dismissed by a touch outside, or neither. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
        popupWindow.update();
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dimEnable = enable;
        return this;
    }

    /** Alpha of the dim layer, 0 to 1. */
    public EasyPopup setDimValue(float value) {
        dimValue = value;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        dimColor = color;
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        popupWindow.setAnimationStyle(style);
        return this;
    }

    public EasyPopup setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Inflates the content view, if not done yet, and measures it so its size can be read. */
    public EasyPopup createPopup() {
        if (contentView == null && layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            popupWindow.setContentView(contentView);
        }
        if (contentView != null) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        applyDim();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        applyDim();
        popupWindow.showAsDropDown(anchor);
    }

    /** Shows below the anchor set with setAnchorView. */
    public void showAtAnchor() {
        showAsDropDown(anchorView);
    }

    /** Gravity.TOP shows the popup above the anchor, anything else below it; x and y shift it. */
    public void showAtAnchorView(View anchor, int gravity, int x, int y) {
        applyDim();
        if (gravity == Gravity.TOP && contentView != null) {
            y -= anchor.getHeight() + contentView.getMeasuredHeight();
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void applyDim() {
        Activity activity = findActivity(context);
        if (!dimEnable || activity == null) {
            return;
        }
        clearDim();
        dimmedView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ColorDrawable dim = new ColorDrawable(dimColor);
        dim.setBounds(0, 0, dimmedView.getWidth(), dimmedView.getHeight());
        dim.setAlpha((int) (255 * dimValue));
        ViewGroupOverlay overlay = dimmedView.getOverlay();
        overlay.add(dim);
    }

    private void clearDim() {
        if (dimmedView != null) {
            dimmedView.getOverlay().clear();
            dimmedView = null;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
