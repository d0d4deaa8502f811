/*
 * Collects a free-text question or suggestion about either a fishing spot or a tackle shop and
 * submits it. The boolean "type" extra picks the target: it sets the hint and title and decides
 * which request object sends the text. Submitting requires non-empty content, appends any contact
 * text on a new line, and sends it with the id from the "shopid" extra. Success shows a toast and
 * closes the screen; failure shows a toast and keeps the input.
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
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingSpotRequest2;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.ShopRequest;

public class FishShopOtherQuestionActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_contact)
    EditText mEtContact;

    /**
     * True for a fishing spot, false (also the default when the extra is missing) for a tackle
     * shop.
     */
    private boolean isPondQuestion;
    private ShopRequest shopPresenter;
    /**
     * Used as the target id for both kinds of feedback; 0 when the extra is absent.
     */
    private int shopId;
    private FishingSpotRequest2 pondPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_shop_other_question;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Sets the hint on a bound view, so it must run after view binding.
     */
    private void initIntent() {
        isPondQuestion = getIntent().getBooleanExtra("type", false);
        shopId = getIntent().getIntExtra("shopid", 0);
        if (isPondQuestion) mEtContent.setHint("请填写您对于该钓场的其他问题或建议");
        else mEtContent.setHint("请填写您对于该渔具店的其他问题或建议");
    }

    @Override
    protected void initView() {
        initIntent();
        // Relies on initIntent having set isPondQuestion just above.
        mTitle.setText(isPondQuestion ? "钓场其他问题" : "渔具店其他问题");
        mRightTv.setText("提交");
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionContent = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(questionContent)) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }
                String contactInfo = mEtContact.getText().toString().trim();
                // For example, content "Closed early" and contact "abc" become "Closed
                // early\nabc"; an empty contact leaves the content as typed.
                if (!TextUtils.isEmpty(contactInfo)) {
                    questionContent = questionContent + "\n" + contactInfo;
                }
                if (isPondQuestion) {
                    submitPondQuestion(questionContent);
                } else {
                    submitShopQuestion(questionContent);
                }

            }
        });
    }

    private void submitPondQuestion(String questionContent) {
        // Created on the first submit and reused on later submits from this screen.
        if (pondPresenter == null)
            pondPresenter = new FishingSpotRequest2(this);
        // Both submit paths pass the same fixed value 5 along with the id and the text.
        pondPresenter.loadSpotByType(shopId, 5, questionContent, new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object o) {
                ToastUtils.showShort("提交反馈失败");
            }

            @Override
            public void onSuccessful(Object o) {
                ToastUtils.showShort("提交反馈成功");
                finish(true);
            }
        });

    }

    private void submitShopQuestion(String questionContent) {
        if (shopPresenter == null)
            shopPresenter = new ShopRequest(this);
        shopPresenter.loadShopList(shopId, 5, questionContent, new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object o) {
                ToastUtils.showShort("提交反馈失败");
            }

            @Override
            public void onSuccessful(Object o) {
                ToastUtils.showShort("提交反馈成功");
                finish(true);
            }
        });
    }
}
