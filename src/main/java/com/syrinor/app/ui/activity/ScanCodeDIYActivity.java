/*
 * Scans a payment QR code and returns it to the caller only when it parses as a field payment. The
 * CaptureFragment built in initView reports to scanCallback, which parses the text with Gson into
 * a SyrinorWrapper and requires type "field_pay" with a non-empty value. A valid code goes back as
 * result_type 1 plus the raw string under RESULT_OK. Anything else shows a hint dialog that
 * restarts the preview when it closes, so the user can scan again.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.utils.AppUtils2;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫码支付界面
 *
 */
public class ScanCodeDIYActivity extends BaseActivity {

  @BindView(R.id.root) RelativeLayout mRlTitleRoot;
  @BindView(R.id.title) TextView mTitle;

  private CaptureFragment captureFragment;

  @Override protected void loadData() {
  }

  /**
   * 提示扫码失败，关闭提示后重新开始预览
   */
  private void showScanFailedHint() {
    AppUtils2.getInstance()
        .showHintDialog(activity, "", "扫码失败，请扫描该钓场老板的乐钓收款二维码！", "", new VoidCallback() {
          @Override public void invoke() {
            // The restart is posted to the capture fragment's own handler as restart_preview, 500
            // ms after the dialog closes; this relies on initView having set captureFragment.
            Message msg = Message.obtain();
            msg.what = R.id.restart_preview;
            captureFragment.getHandler().sendMessageDelayed(msg, 500);

          }
        });
  }

  /**
   * Runs the base title setup first, then sets a white background and the payment title.
   */
  @Override protected void initTitleBar() {
    super.initTitleBar();
    mRlTitleRoot.setBackgroundColor(Color.WHITE);
    mTitle.setText("扫码支付");
  }

  @Override protected void initView() {
    captureFragment = new CaptureFragment();
    CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_scan);
    captureFragment.setAnalyzeCallback(scanCallback);
    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commit();
  }

  CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
    @Override public void onAnalyzeSuccess(Bitmap bitmap, String resultString) {
      if (!TextUtils.isEmpty(resultString)) {
        try {
          // Text that isn't valid JSON, or that lacks the syrinor object so a getter is called on
          // null, throws into the catch and gets the same hint as a wrong type.
          SyrinorWrapper syrinorWrapper = new Gson().fromJson(resultString, SyrinorWrapper.class);
          DiaoyuPayload diaoyuPayload = syrinorWrapper.getSyrinor();
          String type = diaoyuPayload.getType();
          String nickname = diaoyuPayload.getValue();
          if ("field_pay".equals(type) && !TextUtils.isEmpty(nickname)) {
          } else {
            showScanFailedHint();
            return;
          }
        } catch (Exception e) {
          showScanFailedHint();
          return;
        }
      } else {
        showScanFailedHint();
        return;
      }
          // Only a code that passed every check above reaches this point; the whole original
          // string is returned, not just the parsed value.
          Intent resultIntent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putInt("result_type", 1);
          bundle.putString("result_string", resultString);
          resultIntent.putExtras(bundle);
          ScanCodeDIYActivity.this.setResult(RESULT_OK, resultIntent);
          finish(true);
    }

    @Override public void onAnalyzeFailed() {
      showScanFailedHint();
    }
  };

  @Override protected int getLayoutId() {
    return R.layout.activity_scan_code_diy;
  }


}
