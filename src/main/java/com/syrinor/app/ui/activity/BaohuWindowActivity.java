/*
 * Lets the user enter a count of an item and either send it to a user or, when the intent type is
 * negative, return it as an exchange amount. initIntent reads the parameters. onResume fetches the
 * current balance and rebuilds the hint text. The give button checks the count against that
 * balance and the exchange limit. In give mode the count is first submitted through MallGoodsApi;
 * both paths end in returnResult, which hands the count and type back to the caller with
 * RESULT_OK. The presenter is created in getLayoutId, so that must run before onResume and any
 * submit.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.GuardianAccount;
import com.syrinor.app.presenter.MallGoodsApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.net.LoadingDialog;
import com.obromex.fish.utils.StatusBarUtils;

/**
 * 赠送护符
 */
public class BaohuWindowActivity extends BaseActivity {

    /**
     * Intent type, default 1; a negative value turns on exchange mode, and the value is also
     * passed to the submit call and returned in the result.
     */
    private int giveType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_baohu_num)
    EditText mEtBaohuNum;
    @BindView(R.id.tv_hint_num)
    TextView mTvHintNum;
    @BindView(R.id.bt_give)
    Button mBtSend;
    private int keyId, angelIntro, userId;
    /**
     * Balance from the server, lowered by deductNum in exchange mode; it stays 0 until the first
     * fetch succeeds, so any positive count is rejected before then.
     */
    private int balance;
    private MallGoodsApi presenter;
    /**
     * True while a submit request is in flight, so repeated taps on the give button are ignored.
     */
    private boolean submitting;
    private LoadingDialog loadingDialog;
    private int exchangeLimit;//兑换上限
    private boolean exchangeMode;//表示兑换模式
    private int deductNum;//兑换的支出
    /**
     * Count to prefill in exchange mode, used only when above 0.
     */
    private int position;

    private void initIntent() {
        giveType = getIntent().getIntExtra("type", 1);
        keyId = getIntent().getIntExtra("key", 0);
        angelIntro = getIntent().getIntExtra("angel_intro", 0);
        userId = getIntent().getIntExtra("userId", 0);
        exchangeLimit = getIntent().getIntExtra("", 0);
        deductNum = getIntent().getIntExtra("key", 0);
        position = getIntent().getIntExtra("position", 1);
        // Exchange mode relabels the title and button and prefills the count with position.
        if (giveType < 0) {
            exchangeMode = true;
            mBtSend.setText("");
            mTvTitle.setText("");
            if (position > 0)
                mEtBaohuNum.setText("" + position);
        }
    }

    @Override
    public void initView() {
        initIntent();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_delete, R.id.stv_add_num, R.id.stv_reduce_num, R.id.bt_give})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.stv_add_num:
                String addText = mEtBaohuNum.getText().toString().trim();
                // An empty field counts as 0, so the first tap shows 1.
                int addNum = TextUtils.isEmpty(addText) ? 0 : Integer.parseInt(addText);
                mEtBaohuNum.setText(String.valueOf(addNum + 1));
                break;
            case R.id.stv_reduce_num:
                String countText = mEtBaohuNum.getText().toString().trim();
                if (!TextUtils.isEmpty(countText)) {
                    int count = Integer.parseInt(countText);
                    // The count never goes below 0, and an empty field is left unchanged.
                    if (count > 0)
                        mEtBaohuNum.setText(String.valueOf(count - 1));
                }
                break;
            case R.id.bt_give:
                String s = mEtBaohuNum.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("");
                    return;
                }
                int inputCount = Integer.parseInt(s);
                // E.g. balance 5 and input 6 is rejected with a toast before any request is sent.
                if (inputCount > balance) {
                    ToastUtils.showShort("\u60a8\u7684\u7206\u62a4\u7b26\u5df2\u4e0d\u8db3" + inputCount + "");
                    return;
                }
                // A limit of 0 or less means no upper bound; with limit 3, input 4 is rejected.
                if (exchangeMode && exchangeLimit > 0 && inputCount > exchangeLimit) {
                    ToastUtils.showShort("\u5151\u6362\u7206\u62a4\u7b26\u6570\u4e0d\u80fd\u8d85\u8fc7" + exchangeLimit + "");
                    return;
                }
                // Exchange mode returns at once with no server call; give mode submits first and
                // returns only on success.
                if (exchangeMode) {
                    returnResult(inputCount);
                } else {
                    giveBaohu(inputCount);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //兑换模式下，需要剔除兑换花费的护符
        presenter.fetchMallCategories(new RequestContract.ResultCallback<BaseEntity>() {
            @Override
            public void onSuccessful(BaseEntity result) {
                GuardianAccount info = (GuardianAccount) result.info;
                balance = info.getBalance();
                // Stores the raw server balance before the exchange deduction is applied.
                SPUtils.getInstance().put("", balance);
                if (exchangeMode) {
                    // E.g. balance 10 and deductNum 4 leaves 6 available for this exchange.
                    balance = balance - deductNum;
                }
                initBalanceHint();
            }

            @Override
            public void onFailed(BaseEntity error) {

            }
        });

    }

    private void initBalanceHint() {
        ClickableSpan buy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(BaohuWindowActivity.this, BuyBaohufuActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
            }
        };
        SpannableStringBuilder builder = new SpanUtils().append("\u60a8\u7684\u7206\u62a4\u7b26\u8fd8\u5269")
                .append(String.valueOf(balance))
                .append("")
                .create();
        String inputCounts = mEtBaohuNum.getText().toString().trim();
        // An empty field is treated as 1 when deciding whether the balance falls short.
        int input = 1;
        if (!TextUtils.isEmpty(inputCounts)) {
            input = Integer.parseInt(inputCounts);
        }
        if (balance < input) {
            // Appends text and makes the last three characters of the whole hint a clickable link
            // that opens BuyBaohufuActivity.
            builder.append("")
                    .setSpan(buy, builder.length() - 3, builder.length()
                            , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            if (exchangeMode && exchangeLimit > 0)
                builder.append("" + exchangeLimit + "");
        }
        // LinkMovementMethod is what makes the span respond to taps; the transparent highlight
        // hides the press colour.
        mTvHintNum.setHighlightColor(Color.TRANSPARENT);
        mTvHintNum.setMovementMethod(LinkMovementMethod.getInstance());
        mTvHintNum.setText(builder);
        // Re-checks each non-empty edit against the balance and resets the hint, so the buy link
        // follows the typed count.
        mEtBaohuNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    int inputNum = Integer.parseInt(s.toString());
                    if (inputNum > balance) {
                        if (!builder.toString().contains("")) {
                            builder.append("")
                                    .setSpan(buy, builder.length() - 3, builder.length()
                                            , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } else {
                        if (builder.toString().contains("")) {
                            builder.delete(builder.toString().indexOf(""), builder.length());
                        }
                    }
                    mTvHintNum.setText(builder);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        builder.clearSpans();
    }

    @Override
    protected int getLayoutId() {
        StatusBarUtils.makeStatusBarTransparent(this);
        presenter = new MallGoodsApi(this);
        return R.layout.item_give_baohufu;
    }

    //赠送护符
    private void giveBaohu(final int giveCount) {
        // Drops repeated taps while a request is pending.
        if (submitting) {
            return;
        }
        submitting = true;
        // The dialog is created once and reused for later submits.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        loadingDialog.show();
        presenter.submitMallGoods(giveType, angelIntro, userId, giveCount, keyId
                , new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean result) {
                        // The flag and dialog are reset on both success and failure, so the user
                        // can retry.
                        submitting = false;
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        returnResult(giveCount);
                    }

                    @Override
                    public void onFailed(BaseBean error) {
                        submitting = false;
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Falls back to a fixed message when the error or its message is missing.
                        if (error == null || TextUtils.isEmpty(error.errmsg)) {
                            ToastUtils.showShort("");
                        } else {
                            ToastUtils.showShort((error.errmsg));
                        }
                    }
                });
    }

    /*返回上一界面*/
    private void returnResult(int giveCount) {
        Intent intent = new Intent();
        // Count and type go back to the caller, and the screen then closes without a transition.
        intent.putExtra("", giveCount);
        intent.putExtra("type", giveType);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }
}
