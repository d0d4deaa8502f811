/*
 * Collects a text reason or review, plus an optional 1, 3 or 5 star rating, and submits it to the
 * server in a mode chosen by the launching intent. initView binds the views, then initIntent reads
 * either an angel bundle or a mode and order id, and initModeViews sets the title, hint, input
 * limit and rating controls to match. The submit button in onClick goes through submitByMode to
 * one of three request methods. Each builds a URL with ApiUrls, sends it and handles the JSON
 * reply in a callback. The shared submitting and requesting flags block repeat sends. On success
 * the screen either finishes at once with a result code or fades in the server message through
 * showMessage, which finishes when the animation ends.
 */
package com.syrinor.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.sms.ByteLengthFilter;
import com.syrinor.app.view.JJRatingBar;

import org.json.JSONObject;

public class TransactionServiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set when the intent carries the ANGEL_DETAIL_KEY bundle; submits then go through
     * submitEvaluation, and mode and orderId are not read.
     */
    private boolean angelMode = false;
    // -1: 发表评价, 1: 关闭交易, 3: 申请退款, 4: 拒绝退款
    private int mode;
    private String orderId;
    /**
     * ANGEL_DETAIL_KEY names the Bundle extra, and ANGEL_DETAIL_VLUEW names the string inside that
     * bundle which holds the angel id.
     */
    public static final String ANGEL_DETAIL_KEY = "ANGEL_DETAIL_KEY", ANGEL_DETAIL_VLUEW = "ANGEL_DETAIL_VLUEW";
    private String angelId;
    private TextView titleView, tipView;
    private EditText inputView;
    /**
     * socialContributionView starts hidden and is shown only by showMessage, to fade in the
     * server's success message.
     */
    private TextView rightTextView,socialContributionView;
    private RelativeLayout rightLayout;
    private LinearLayout containerLayout;
    private JJRatingBar ratingBar;
    private Button badButton, mediumButton, goodButton;
    /**
     * Kept as a field so onDestroy can cancel a fade that showMessage started.
     */
    private AnimatorSet animatorSet;
    /**
     * submitting guards the submit button in onClick; requesting is checked only in
     * submitEvaluation, set once its request is sent and cleared when its callback runs.
     */
    private boolean submitting = false;
    private boolean requesting = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_service;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView() {
        socialContributionView=(TextView)findViewById(R.id.tv_shehuigongxianzhi) ;
        socialContributionView.setVisibility(View.GONE);
        rightTextView=(TextView)findViewById(R.id.right_tv);
        rightLayout=(RelativeLayout)findViewById(R.id.right_layout);
        titleView=(TextView)findViewById(R.id.title);
        inputView=(EditText)findViewById(R.id.tran_activity_et);
        tipView=(TextView)findViewById(R.id.tran_activity_tv_tishi);
        containerLayout=(LinearLayout)findViewById(R.id.tran_trasaction_ll);
        ratingBar=(JJRatingBar)findViewById(R.id.tran_trasaction_ratingbar);
        badButton=(Button)findViewById(R.id.tran_trasaction_chapin);
        mediumButton=(Button)findViewById(R.id.tran_trasaction_zhongpin);
        goodButton=(Button)findViewById(R.id.tran_trasaction_haopin);
        badButton.setOnClickListener(this);
        mediumButton.setOnClickListener(this);
        goodButton.setOnClickListener(this);
        tipView.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
        rightTextView.setText("提交");
        rightLayout.setOnClickListener(this);

        // initIntent must run before initModeViews, which reads angelMode and mode to pick the
        // title, hint and rating controls.
        initIntent();
        initModeViews();
    }

    private void initModeViews() {
        // Angel mode shows the rating controls with 5 stars and the good button highlighted; this
        // branch sets no input filter.
        if (angelMode){
            findViewById(R.id.tran_compelet_title).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.tran_compelet_title2)).setText("对TA进行印象评价，您可获得社会贡献哦~");
            titleView.setText("发表评价");
            inputView.setHint("请输入评价内容~");
            containerLayout.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.GONE);
            ratingBar.setRating(5);
            highlightRating(goodButton);
        }else{
            // Only -1 shows the rating container; 1 also shows the refund tip, while 3 and 4
            // change only the title and hint.
            switch (mode){
                case -1:
                    titleView.setText("发表评价");
                    inputView.setHint("请输入评价内容~");
                    // A limit of 150 becomes a 300-unit ByteLengthFilter in setInputLimit.
                    setInputLimit(inputView,150);

                    containerLayout.setVisibility(View.VISIBLE);
                    ratingBar.setRating(5);
                    highlightRating(goodButton);
                    break;
                case 1:
                    titleView.setText("关闭交易");
                    inputView.setHint("请填写关闭交易原因,如:抱歉,现在不方便提供服务~");
                    setInputLimit(inputView,150);
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText("备注:关闭交易后服务金额将自动退还给您.");
                    break;
                case 3:
                    titleView.setText("申请退款");
                    inputView.setHint("请填写退款原因,如:无效服务~");
                    setInputLimit(inputView,150);
                    break;
                case 4:
                    titleView.setText("拒绝退款");
                    inputView.setHint("请填写拒绝原因,如:正常服提供务~");
                    setInputLimit(inputView,150);
                    break;
            }
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        // The bundle's presence alone selects angel mode, even if a mode extra is also present.
        if (intent.getBundleExtra(ANGEL_DETAIL_KEY)!=null){

            angelMode=true;
            Bundle bundle = intent.getBundleExtra(ANGEL_DETAIL_KEY);
            // angelId is null if the bundle lacks the key; submitEvaluation then sends nothing and
            // clears submitting.
            angelId= bundle.getString(ANGEL_DETAIL_VLUEW);

        }else{
            angelMode =false;
            // Without a "mode" extra this stays 0, which matches no case in initModeViews and
            // no branch in submitByMode.
            mode = intent.getIntExtra("mode", 0);
            orderId = intent.getStringExtra("orderid");
            LogUtils.d(logTag, "mode :" + mode + "\n orderid : " + orderId);
            // finish() only schedules the close, so initView still continues into initModeViews
            // for this instance.
            if (TextUtils.isEmpty(orderId)) {
                Toast.makeText(this, "未获得订单编号", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_layout:
                // submitting is set on submit and cleared on a non-200 reply, a parse exception or
                // an unsent evaluation. After a successful reply it stays set, so the button cannot resend
                // while the activity closes.
                if (submitting)return;
                // Only refund requests (3) and refusals (4) require non-blank text; reviews and
                // closings may be submitted empty.
                if (( mode==4||mode==3)&&TextUtils.isEmpty(inputView.getText().toString().trim())) {
                    ToastUtils.showShort("内容不能为空");
                }else{
                    submitByMode();
                }
                break;
            case R.id.tran_trasaction_chapin:
                // The three buttons set the bar to 1, 3 or 5 stars, and highlightRating keeps the
                // button styles in step with that choice.
                ratingBar.setRating(1);
                highlightRating(badButton);
                break;
            case R.id.tran_trasaction_haopin:
                ratingBar.setRating(5);
                highlightRating(goodButton);
                break;
            case R.id.tran_trasaction_zhongpin:
                ratingBar.setRating(3);
                highlightRating(mediumButton);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops a fade still running from showMessage before the activity is torn down.
        if (null != animatorSet)
            animatorSet.cancel();
        super.onDestroy();
    }
    private void submitByMode() {
        if (angelMode){
            submitting=true;
            // The text is trimmed and the rating is turned into a string by concatenation before
            // it is sent.
            submitEvaluation(inputView.getText().toString().trim(),ratingBar.getRating()+"");
            return;
        }
        submitting=true;
        String comment = inputView.getText().toString().trim();
        // -1 posts an order review with the rating; 1, 3 and 4 send an order operation that
        // carries the mode.
        if (mode == -1) {
            submitOrderComment(ratingBar.getRating()+"",comment,orderId);
        }else if (mode == 1 || mode == 3 || mode == 4) {
            submitting=true;
            submitOrderAction(this, mode, orderId, comment);
        }
    }

    // Submits the impression evaluation for the angel given in the intent bundle.
    private void submitEvaluation(String contect, String stars) {
        // Because requesting is set only after sendRequest, a second call before the callback
        // returns here and sends nothing.
        if (requesting)return;
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject response) {
                requesting=false;
                if (response != null) {
                    try {
                        // errcode is compared through toString, so a numeric 200 and the string
                        // "200" both count as success.
                        if (response.get("errcode").toString().equals("200")) {
                            // The activity does not close yet: showMessage finishes it only after
                            // its roughly 3 second fade ends.
                            setResult(Activity.RESULT_OK);
                            String errmsg = response.get("errmsg").toString();
                            showMessage(errmsg);
                        } else {
                            submitting=false;
                            String errmsg = response.get("errmsg").toString();
                            Toast.makeText(getApplicationContext(), errmsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        submitting=false;
                        LogUtils.e("ChatActivity", e.getLocalizedMessage());
                    }
                }
            }
        };
        // A request goes out only with a non-empty angelId and a connected network; otherwise
        // submitting is cleared so the user can tap again.
        if (angelId != null&&!angelId.isEmpty()) {
            String authKey = AppUtils2.getAuthKey();
            String url = ApiUrls.getInstance().getCommentAddUrl(this, authKey,angelId, "",stars,contect);
            if (NetworkUtils.isConnected()) {
                ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this,callback, true));
                requesting = true;
                return;
            }
        }
        submitting = false;
    }
    /**
     * Matches the selected button by reference: it gets the pink stroke and theme text color, and
     * the other two get the tint stroke and grey text.
     */
    private void highlightRating(Button selectedBtn) {
        Button[] allBtns = {badButton, mediumButton, goodButton};
        for (int i = 0; i < allBtns.length; i++) {
            if (selectedBtn == allBtns[i]) {
                selectedBtn.setBackgroundResource(R.drawable.stroke_button_pink);
                selectedBtn.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                allBtns[i].setBackgroundResource(R.drawable.stroke_button_tint);
                allBtns[i].setTextColor(Color.parseColor("#4E4E4E"));
            }
        }
    }

    /**
     * The mode parameter shadows the field; the callback reads the field through
     * TransactionServiceActivity.this.mode to choose the result code and the toast.
     */
    private void submitOrderAction(final Context context, int mode, String orderId, String desc) {
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject response) {
                if (response == null) {
                    Toast.makeText(context, getString(R.string.error_net_msg), Toast.LENGTH_SHORT).show();
                } else {
                    LogUtils.e(logTag, response.toString());
                    try {
                        if (response.get("errcode").toString().equals("200")) {
                            if (TransactionServiceActivity.this.mode==1) {
                                // Result code 9 marks a closed transaction; 10 is returned for
                                // refund requests and refusals.
                                setResult(9);
                            }else{
                                setResult(10);
                            }
                            // Only a refund request shows the wallet notice before the screen
                            // finishes.
                            if(TransactionServiceActivity.this.mode == 3)
                                Toast.makeText(TransactionServiceActivity.this, "退款成功后,钱将会退还到钱包", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            submitting=false;
                            String errmsg = response.get("errmsg").toString();

                            Toast.makeText(context, "提交失败" + errmsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        submitting=false;
                    }
                }
            }
        };
        String authKey =  AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getOrderOpUrl(context, authKey,mode,orderId,
                TextUtils.isDigitsOnly(desc) ? "" : desc);
        LogUtils.e(logTag, "操作订单url\n" + url);

        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(context, callback, true));

    }

    /**
     * Posts the rating and review for orderId; on success it returns result 10 and shows the
     * server message before closing.
     */
    private void submitOrderComment(String grade, String desc, String orderId) {
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject response) {

                if (response == null) {
                    Toast.makeText(TransactionServiceActivity.this, getString(R.string.error_net_msg), Toast.LENGTH_SHORT).show();
                } else {
                    LogUtils.e(logTag, response.toString());
                    try {
                        if (response.get("errcode").toString().equals("200")) {
                            setResult(10);
                            String errmsg = response.get("errmsg").toString();
                            showMessage(errmsg);
                        } else {
                            submitting=false;
                            String errmsg = response.get("errmsg").toString();
                            // On failure the toast shows a string resource followed by the
                            // server's errmsg, and submitting is cleared so the user can resend.
                            Toast.makeText(TransactionServiceActivity.this, getString(R.string.Login_failed) + errmsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        submitting=false;
                    }
                }
            }
        };
        String authKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getAddByOrderUrl(this, authKey,grade,desc,orderId);

        LogUtils.e(logTag, "评价订单url\n" + url);

        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, callback, true));


    }

    private void setInputLimit(EditText et, int length) {
        // The filter gets twice the requested length, so 150 becomes 300, counted the way
        // ByteLengthFilter counts it.
        et.setFilters(new InputFilter[]{new ByteLengthFilter(2 * length)});
    }
    private void showMessage(String msg){
        socialContributionView.setText(msg);
        animatorSet = new AnimatorSet();
        // The fade lasts 3000 ms in all: 1000 ms from 0 to 1, then 2000 ms over the keyframes 1,
        // 1, 0, which hold for about 1000 ms and then fade out over the last 1000 ms.
        animatorSet.playSequentially(
                ObjectAnimator.ofFloat(socialContributionView, "alpha",0f, 1f).setDuration(1000),
                ObjectAnimator.ofFloat(socialContributionView, "alpha", 1f,1f, 0f).setDuration(2000)
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view has to be made visible here because initView set it GONE; alpha alone
                // would not show it.
                socialContributionView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The screen closes when the sequence ends, about 3 seconds after a successful
                // reply, with the result already set.
                finish();
            }
        });
        animatorSet.start();
    }

}
