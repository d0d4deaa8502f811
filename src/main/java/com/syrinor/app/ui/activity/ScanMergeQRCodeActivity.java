/*
 * Confirms a group order from either a typed confirmation code or a scanned QR code. Both paths
 * end in submitMergeCode, which asks MergeApi to load the record for the code. On success it opens
 * MergeOrderSuccessActivity with the code as ORDER_ID and finishes this screen. A scan result must
 * parse as a syrinor payload of type "pin" with a non-empty value, and that value becomes the
 * code. Any rejected input or failed lookup shows the same error popup.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.entity.MergeSuccessBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.DialogHelper;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * 拼团确认界面
 *
 */
public class ScanMergeQRCodeActivity extends MVPbaseActivity {

  @BindView(R.id.et_code)
  EditText mEtCode;
  @BindView(R.id.title)
  TextView mTitle;

  /**
   * Created in createPresenter; submitMergeCode uses it, so it is only usable after
   * createPresenter has run.
   */
  private MergeApi mergeApi;



  private void showCodeErrorHint() {
    DialogHelper.getInstance().showIosHintPopup(activity, "温馨提示", "拼团确认码错误", "重新输入", new View.OnClickListener() {
      @Override public void onClick(View v) {

      }
    });
  }

  @Override protected BasePresenter createPresenter() {
    // The MergeApi is kept in mergeApi for submitMergeCode; the base class receives null.
    mergeApi = new MergeApi(this);
    return null;
  }

  @Override protected void initTitleBar() {
    super.initTitleBar();
    mTitle.setText("作钓确认");
  }

  @Override protected void initView() {
  }

  @Override protected void loadData() {
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_scan_mergeorder_qrcode;
  }


  @OnClick({R.id.stv_sure, R.id.fl_scan_qrcode }) public void onClick(View view) {
    switch (view.getId()){
      case  R.id.stv_sure:

        // The typed code is trimmed. An empty result stops with a toast; any other text goes to
        // the server as it is, with no local format check.
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
          ToastUtils.showShort("请输入确认码");
          return;
        }
        submitMergeCode(code);
        break;
      case  R.id.fl_scan_qrcode:
        openScanner();
        break;
    }
  }

  /**
   * 打开扫码界面
   */
  private void openScanner() {
    Intent intent = new Intent(activity, CaptureActivity.class);
    startActivityForResult(intent, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 扫描二维码/条码回传
    if (data != null && requestCode == 0) {

      Bundle bundle = data.getExtras();
      if (bundle == null) {
        return;
      }

      // result_type 1 carries the decoded text. A 2 means decoding failed and shows a toast plus
      // the error popup; any other value is ignored.
      if (bundle.getInt("result_type") == 1) {
        String result = bundle.getString("result_string");

        if (!TextUtils.isEmpty(result)) {
          try {
            SyrinorWrapper syrinorWrapper = new Gson().fromJson(result, SyrinorWrapper.class);
            DiaoyuPayload diaoyuPayload = syrinorWrapper.getSyrinor();
            String type = diaoyuPayload.getType();
            String orderNo = diaoyuPayload.getValue();
            // A type other than "pin", or an empty value, is rejected before any request is made.
            if ("pin".equals(type) && !TextUtils.isEmpty(orderNo)) {
            } else {
              showCodeErrorHint();
              return;
            }
            submitMergeCode(orderNo);
          } catch (Exception e) {
            // Malformed JSON or a missing syrinor object throws here and shows the same popup as a
            // wrong type.
            showCodeErrorHint();
          }
        }else {
          showCodeErrorHint();
        }

      } else if (bundle.getInt("result_type") == 2) {
        Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
        showCodeErrorHint();
      }
    }
  }

  private void submitMergeCode(final String code) {
    mergeApi.loadMergeRecord(code, new RequestContract.ResultCallback<MergeSuccessBean>() {
      @Override public void onFailed(MergeSuccessBean orderInfo) {
          showCodeErrorHint();
      }

      @Override public void onSuccessful(MergeSuccessBean orderInfo) {
        Intent intent = new Intent(activity, MergeOrderSuccessActivity.class);
        // The submitted code itself, not anything from orderInfo, is passed on as ORDER_ID.
        intent.putExtra("ORDER_ID", code);
        startActivity(intent);
        // This screen finishes after starting the success screen, so pressing back does not return
        // to it.
        finish();
        smoothEntry();
      }
    });
  }
}
