/*
 * Hosts a QR scanner and returns the first decoded text to the caller. initView sets the title
 * from the "title" extra, or a default when it is empty, then places a CaptureFragment with
 * scanCallback attached into R.id.fl_container. A successful decode goes back under RESULT_OK in a
 * Bundle with result_type 1 and result_string, and the screen closes.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫一扫界面
 *
 */
public class ScanCodeActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView mTitle;

  private CaptureFragment captureFragment;

  private String title;

  @Override protected void loadData() {
  }

  /**
   * 装入扫码的 CaptureFragment
   */
  private void loadCaptureFragment() {
    captureFragment = new CaptureFragment();
    CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_scan);
    captureFragment.setAnalyzeCallback(scanCallback);
    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, captureFragment).commit();

  }

  private void initIntent() {
    title = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(title)) {
      mTitle.setText(title);
    } else {
      mTitle.setText("扫码");
    }
  }

  @Override protected void initView() {
    initIntent();
    loadCaptureFragment();
  }

  /**
   * The callback is a field initializer, so it exists before initView hands it to the fragment. A
   * failed decode does nothing, and the scanner stays open.
   */
  CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
    @Override public void onAnalyzeSuccess(Bitmap bitmap, String resultString) {
      Intent resultIntent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putInt("result_type", 1);
      bundle.putString("result_string", resultString);
      resultIntent.putExtras(bundle);
      ScanCodeActivity.this.setResult(RESULT_OK, resultIntent);
      finish(true);
    }

    @Override public void onAnalyzeFailed() {

    }
  };

  @Override protected int getLayoutId() {
    return R.layout.activity_scan_code;
  }
}
