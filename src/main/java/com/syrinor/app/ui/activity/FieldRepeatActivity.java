/*
 * Screen for reporting that a fishing spot or a tackle shop entry is a duplicate, chosen by the
 * boolean 'type' extra. initView first fills the title, input hint and explanatory text for that
 * mode, then makes the title bar's right area a submit action. Submitting checks the trimmed text
 * and sends the id, a fixed report type and the text through the mode's request object. It shows
 * the result as a toast and closes the screen on success.
 */
package com.syrinor.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingSpotRequest2;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShopRequest;

//钓场或渔具店重复反馈
public class FieldRepeatActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_exp_hint)
    TextView mTvHint;
    private boolean fieldMode;//true：钓场，false：渔具店
    /**
     * Both request objects are created lazily on the first submit of their mode and reused for
     * later submits.
     */
    private FishingSpotRequest2 fieldRepeatRequest;
    private ShopRequest shopRepeatRequest;
    /**
     * Id from the 'shopid' extra, 0 when absent, sent in either mode.
     */
    private int shopId;
    /**
     * Fixed value passed unchanged as the report type to both requests.
     */
    private int reportType=3;

    /**
     * Writes to bound views, so it must run after binding; initView calls it first.
     */
    private void initIntent() {
        // A missing 'type' extra defaults to false, which means shop mode.
        fieldMode = getIntent().getBooleanExtra("type", false);
        shopId = getIntent().getIntExtra("shopid",0);
        String hint = "";
        String topTitle = "";
        String etHint = "";
        if (fieldMode) {
            hint = getResources().getString(R.string.field_repeat_hint);
            topTitle = "钓场重复";
            etHint = "请描述关于钓场的重复信息";
        } else {
            hint = getResources().getString(R.string.shop_repeat_hint);
            topTitle = "渔具店重复";
            etHint = "请描述关于渔具店的重复信息";
        }
        mTitle.setText(topTitle);
        mEtContent.setHint(etHint);
        mRightTv.setText("提交");
        mTvHint.setText(hint);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_repeat;
    }



    @Override
    protected void initView() {
        initIntent();
        // The right-hand title-bar area acts as the submit button.
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text counts as empty and only shows a toast
                // without sending a request.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入重复原因");
                    return;
                }

                if (fieldMode) {
                    submitFieldRepeat(content);
                } else {
                    submitShopRepeat(content);
                }
            }
        });
    }

    private void submitFieldRepeat(String content) {
        if (fieldRepeatRequest == null) {
            fieldRepeatRequest = new FishingSpotRequest2(this);
        }
        fieldRepeatRequest.loadSpotByType(shopId, reportType, content, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean failedBean) {
                // A null failure bean gets a generic message; otherwise the server error code and
                // message are shown joined by a comma.
                if (failedBean==null){
                    ToastUtils.showShort("提交反馈失败");
                }else {
                    ToastUtils.showShort(failedBean.errcode+","+failedBean.errmsg);
                }
            }

            @Override
            public void onSuccessful(BaseBean data) {
                ToastUtils.showShort("提交反馈成功");
                // The screen closes only on success; after a failure it stays open with the text
                // kept so the user can retry.
                finish(true);
            }
        });

    }

    private void submitShopRepeat(String content) {
        if (shopRepeatRequest == null) {
            shopRepeatRequest = new ShopRequest(this);
        }
        // Same flow as the spot branch, through the shop request object.
        shopRepeatRequest.loadShopList(shopId, reportType, content, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean failedBean) {
                if (failedBean==null){
                    ToastUtils.showShort("提交反馈失败");
                }else {
                    ToastUtils.showShort(failedBean.errcode+","+failedBean.errmsg);
                }
            }

            @Override
            public void onSuccessful(BaseBean data) {
                ToastUtils.showShort("提交反馈成功");
                finish(true);
            }
        });
    }


    @Override
    protected void loadData() {

    }

    /**
     * No presenter is used; submits go through the request objects directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
