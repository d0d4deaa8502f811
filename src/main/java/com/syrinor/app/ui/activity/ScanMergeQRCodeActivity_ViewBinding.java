/*
 * Connects the QR code merge screen to its layout. The title text and code input are looked up
 * under a root view and stored on the activity. Clicks on the scan area and the confirm button go
 * to the activity's onClick. The root defaults to the window's decor view, and unbind undoes every
 * binding exactly once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class ScanMergeQRCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it, which is how a second unbind call is detected and
     * rejected.
     */
    private ScanMergeQRCodeActivity target;

    /**
     * Kept, like stvSureView, only so unbind can remove the listener set on it.
     */
    private View flScanQrcodeView;
    @UiThread
    public ScanMergeQRCodeActivity_ViewBinding(ScanMergeQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    private View stvSureView;
    @UiThread
    public ScanMergeQRCodeActivity_ViewBinding(final ScanMergeQRCodeActivity activity, View source) {
        this.target = activity;

        // A missing id or a view of the wrong type throws here, so the layout must match these
        // fields.
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        activity.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View fl_scan_qrcodeView = Utils.findRequiredView(source, R.id.fl_scan_qrcode, "method 'onClick'");
        this.flScanQrcodeView = fl_scan_qrcodeView;
        // The debouncing listener drops a click arriving too soon after the previous one; both
        // targets share onClick, which must tell them apart by view id.
        fl_scan_qrcodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        View stv_sureView = Utils.findRequiredView(source, R.id.stv_sure, "method 'onClick'");
        this.stvSureView = stv_sureView;
        stv_sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanMergeQRCodeActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTitle = null;
            target.mEtCode = null;


            flScanQrcodeView.setOnClickListener(null);
            this.flScanQrcodeView = null;

            stvSureView.setOnClickListener(null);
            this.stvSureView = null;


        }
    }
}
