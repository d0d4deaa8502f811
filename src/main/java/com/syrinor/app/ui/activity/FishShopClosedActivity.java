/*
 * Screen where the user reports that a fishing spot or a tackle shop has closed and gives a
 * reason. initView() first calls initIntent() to pick the mode and set the texts. A tap on the
 * right header layout then checks the reason and sends it through one of two request objects. Both
 * paths show a toast with the outcome and finish the screen only on success. The activity creates
 * no presenter and loads nothing in loadData().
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

public class FishShopClosedActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.tv_exp_hint)
    TextView mTvHint;
    private ShopRequest shopRequest;
    /**
     * Sent with every submission; nothing in this class changes it from 1.
     */
    private int closeType = 1;
    /**
     * Read from the "shopid" extra, 0 when the extra is absent, and sent as the id in either
     * request.
     */
    private int shopId;
    /**
     * True selects fishing-spot mode; it comes from the boolean "type" extra and defaults to
     * false, which is shop mode.
     */
    private boolean fieldClosed;
    private FishingSpotRequest2 fieldRequest;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_shop_closed;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Must run after the views are bound, since it writes to mTitle, mRightTv and mTvHint.
     */
    private void initIntent() {
        fieldClosed = getIntent().getBooleanExtra("type", false);
        shopId = getIntent().getIntExtra("shopid", 0);
        String hint;
        String title;
        if (fieldClosed) {
            hint = getResources().getString(R.string.field_closed_hint);
            title = "钓场已关";
        } else {
            hint = getResources().getString(R.string.fish_shop_closed_desc);
            title = "渔具店已关";
        }
        mTitle.setText(title);
        mRightTv.setText("提交");
        mTvHint.setText(hint);
    }

    @Override
    protected void initView() {
        initIntent();
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so a reason made only of spaces counts as empty; it shows the prompt
                // toast and sends no request.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入关闭原因");
                    return;
                }
                if (fieldClosed) {
                    submitFieldClosed(content);
                } else {
                    submitShopClosed(content);
                }
            }
        });
    }

    private void submitFieldClosed(String content) {
        // Created on the first submission and reused for later taps, so a retry after a failure
        // does not build a new request object.
        if (fieldRequest == null) {
            fieldRequest = new FishingSpotRequest2(this);
        }
        fieldRequest.loadSpotByType(shopId, closeType, content, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean retMessage) {
                // A null result gets a generic failure toast; otherwise the server's errcode and
                // errmsg are shown, joined by a comma.
                if (retMessage == null) {
                    ToastUtils.showShort("提交反馈失败");
                } else {
                    ToastUtils.showShort(retMessage.errcode + "," + retMessage.errmsg);
                }
            }

            @Override
            public void onSuccessful(BaseBean retMessage) {
                ToastUtils.showShort("提交反馈成功");
                // Qualified with the outer class because this code runs inside the anonymous
                // callback.
                FishShopClosedActivity.this.finish(true);
            }
        });
    }

    private void submitShopClosed(String content) {
        if (shopRequest == null) {
            shopRequest = new ShopRequest(this);
        }
        // Same shape as the spot path, but it goes through ShopRequest; the failure and success
        // handling are identical.
        shopRequest.loadShopList(shopId, closeType, content, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean retMessage) {
                if (retMessage == null) {
                    ToastUtils.showShort("提交反馈失败");
                } else {
                    ToastUtils.showShort(retMessage.errcode + "," + retMessage.errmsg);
                }
            }

            @Override
            public void onSuccessful(BaseBean retMessage) {
                ToastUtils.showShort("提交反馈成功");
                FishShopClosedActivity.this.finish(true);
            }
        });
    }

}
