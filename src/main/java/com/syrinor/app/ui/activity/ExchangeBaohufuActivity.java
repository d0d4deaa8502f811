/*
 * Lets the user exchange a chosen count of items for experience points. loadData reads the allowed
 * maximum and the points-per-item rate from preferences and builds the hint texts. The exchange
 * button checks the typed count; that button, and tapping the remaining count in the hint, both
 * open a confirmation dialog. Confirming sends the request through MallGoodsApi under a loading
 * dialog, and success shows a result dialog whose callback finishes the activity. Until
 * initExchangeHints has run, maxBaohuNum is 0 and every count is rejected.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.listener.VoidCallback;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.MallGoodsApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;

public class ExchangeBaohufuActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_fu_num)
    TextView mTvFuNum;
    @BindView(R.id.tv_exp_value)
    TextView mTvExpValue;
    @BindView(R.id.et_baohu_num)
    EditText mEtBaohuNum;
    @BindView(R.id.tv_hint_remain_num)
    TextView mTvHintRemainNum;
    /**
     * Upper bound for one request, read from preferences with a default of 0; it both limits
     * validation in onClick and decides whether the hint gets a tappable link.
     */
    private int maxBaohuNum;
    private int baohuBalance;
    /**
     * Points granted per item, with a default of 50 when nothing is stored; it is multiplied by
     * the count for both the confirmation text and the success dialog.
     */
    private int expPerBaohu;

    /**
     * Built in createPresenter, which returns null, so this is the only route to the exchange
     * request.
     */
    private MallGoodsApi exchangePresenter;
    private LoadingDialog loadingDialog;

    private void initExchangeHints() {
        maxBaohuNum = SPUtils.getInstance().getInt("", 0);
        expPerBaohu = SPUtils.getInstance("").getInt("", 50);
        SpannableStringBuilder builder = new SpanUtils()
                .append("").setFontSize(20, true)
                .append("")
                .create();
        mTvFuNum.setText(builder);

        SpannableStringBuilder builder1 = new SpanUtils()
                .append(String.valueOf(expPerBaohu)).setFontSize(20, true)
                .append("")
                .create();
        mTvExpValue.setText(builder1);
        SpannableStringBuilder builder2 = new SpanUtils().create();
        // The count is made tappable only when something can be exchanged; a tap fills the input
        // with the maximum and goes straight to confirmation. It skips onClick's checks, which a
        // positive maximum would pass anyway.
        if (maxBaohuNum>0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mEtBaohuNum.setText(String.valueOf(maxBaohuNum));
                    confirmExchange(maxBaohuNum);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.theme_color));
                    ds.setUnderlineText(false);
                }
            };
            builder2.append("").append(String.valueOf(maxBaohuNum))
                    .append("").append("")
                    .setSpan(clickableSpan, builder2.length() - 4, builder2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            builder2.append("").append(String.valueOf(maxBaohuNum)).append("");
        }
        // A ClickableSpan receives taps only when the TextView has a LinkMovementMethod; the
        // transparent highlight hides the colored box that would otherwise flash on press.
        mTvHintRemainNum.setHighlightColor(Color.TRANSPARENT);
        mTvHintRemainNum.setMovementMethod(new LinkMovementMethod());
        mTvHintRemainNum.setText(builder2);

    }

    @Override
    protected void initView() {
        mTitle.setText("");
    }

    @Override
    protected void loadData() {
        initExchangeHints();
    }

    @OnClick(R.id.stv_exchange_baohufu)
    public void onClick() {
        // Checks run in order: empty, then not positive, then above the maximum. With maxBaohuNum
        // 3, an input of 5 is rejected at the third check, while an input of 3 opens the dialog.
        String trim = mEtBaohuNum.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showShort("");
            return;
        }

        int baohufu = Integer.parseInt(trim);
        if (baohufu <= 0) {
            ToastUtils.showShort("");
            return;
        }
        if (baohufu > maxBaohuNum) {
            ToastUtils.showShort("");
            return;
        }
        confirmExchange(baohufu);
    }

    /**
     * The dialog is shown before its custom view is read, and the child views are then looked up
     * inside it. All three buttons dismiss the dialog, and only the confirm button starts the
     * exchange.
     */
    private void showExchangeDialog(final int baohufu) {
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.item_change_baohufu_dialog, false)
                .build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView tvHintNum = view.findViewById(R.id.tv_hint_text);
        TextView tvBaohuNum = view.findViewById(R.id.tv_baohu_num);
        TextView tvExpNum = view.findViewById(R.id.tv_exp_num);
        TextView stvCancel = view.findViewById(R.id.stv_cancel);
        TextView stvSure = view.findViewById(R.id.stv_sure);

        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        // The total shown is rate times count, for example 50 × 3 = 150.
        String exp = String.valueOf(expPerBaohu * baohufu);
        String s = exp.replace("", "");
        if (s.endsWith("")) {
            s = s.replace("", "");
        }
        tvBaohuNum.setText(baohufu + "");
        tvExpNum.setText(s + "");
        tvHintNum.setText("" + baohufu + "" + s + "");
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirmation dialog is dismissed before the request starts, so it is not left open
        // underneath the loading dialog.
        stvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exchange(baohufu);
            }
        });
        stvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves the base class without a presenter; all requests here go through
        // exchangePresenter.
        exchangePresenter = new MallGoodsApi(this);
        return null;
    }

    /**
     * Every route to a request passes through this confirmation dialog; no exchange is sent
     * without it.
     */
    private void confirmExchange(int baohufu) {
        showExchangeDialog(baohufu);
    }

    private void exchange(final int exchangeNum) {
        // The loading dialog is created on first use and reused afterwards, and show is called on
        // every request, including the first.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(this, "");
        }
        loadingDialog.show();
        // The chosen count is passed as the fourth argument, and the outcome arrives through the
        // callback.
        exchangePresenter.fetchMallGoodsList(5, 0, 0, exchangeNum, new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object data) {
                // The loading dialog is dismissed on both outcomes. On failure, non-null data is
                // cast to BaseBean to show its errmsg, and null data gets a generic toast.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (data != null) {
                    BaseBean baseBean = (BaseBean) data;
                    ToastUtils.showShort(baseBean.errmsg);
                } else {
                    ToastUtils.showShort("");
                }
            }

            @Override
            public void onSuccessful(Object data1) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The points shown are computed locally as count times rate, not read from the
                // response; the callback finishes the activity.
                AppUtils2.getInstance().showExchangeSuccessDialog(activity, false, exchangeNum * expPerBaohu, new VoidCallback() {
                    @Override
                    public void invoke() {
                        finish(true);
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_baohufu;
    }
}
