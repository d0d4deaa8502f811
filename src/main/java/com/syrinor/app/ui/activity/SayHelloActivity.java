/*
 * Shows another angler's profile and sends them a short greeting. initView first fills the header
 * from the FisherDetailBean passed under the intent extra "angel_class", then wires the back and
 * commit buttons. On commit, the trimmed text is checked for length and sent through ApiUrls. The
 * errcode in the JSON reply picks the next step: a finish screen, a chat, a membership prompt, or
 * a toast of errmsg. The fisherDetail field set in initIntent is the state that the click handler
 * reads later.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FisherDetailBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.hyphenate.easeui.widget.EaseImageView;
import com.syrinor.app.widget.EaseTitleBar;

import org.json.JSONObject;

/**
 * 发送招呼界面
 */
public class SayHelloActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar mTitleBar;

    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.stv_fish_age)
    TextView mTvFishAge;
    @BindView(R.id.stv_fish_honor)
    TextView mTvFishHonor;
    @BindView(R.id.stv_lv_grade)
    TextView mTvLevel;

    @BindView(R.id.et_send_content)
    EditText mEtSendContent;

    @BindView(R.id.bt_commit)
    Button mBtCommit;

    /**
     * Set once by initIntent from the intent; the header and the commit handler both take the
     * target user from it.
     */
    private FisherDetailBean fisherDetail;

    @Override protected void loadData() {
    }



    private void initIntent() {
        fisherDetail = (FisherDetailBean) getIntent().getSerializableExtra("angel_class");
        // Without the extra, the header views keep their layout defaults and nothing more is
        // filled in.
        if (fisherDetail == null) return;
        mTvName.setText(fisherDetail.getNickname());
        // An is_vip of 1 shows the name in red; any other value, 0 included, shows it in gray.
        if (fisherDetail.getIs_vip() == 1) {
            mTvName.setTextColor(Color.RED);
        }else {
            mTvName.setTextColor(Color.GRAY);
        }

        // A null or empty diaoling hides the fish-age view with GONE, so it takes no space.
        if (TextUtils.isEmpty(fisherDetail.getDiaoling())) {
            mTvFishAge.setVisibility(View.GONE);
        }else {
            mTvFishAge.setVisibility(View.VISIBLE);
            mTvFishAge.setText(fisherDetail.getDiaoling());
        }

        mTvFishHonor.setText(fisherDetail.getHonor());
        mTvLevel.setText("Lv" + fisherDetail.getLevel());

        Glide.with(activity).load(fisherDetail.getHeadimg()).asBitmap().into(mEivHead);
    }

    @Override protected void initView() {
        initIntent();

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish(true);
            }
        });

        mBtCommit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                String sendContent = mEtSendContent.getText().toString().trim();
                // Length is counted after trimming, so surrounding spaces don't count: 20
                // characters pass and 21 are refused with a toast. An empty greeting also passes.
                int lenth = sendContent.length();
                if (lenth >  20 ) {
                    ToastUtils.showShort(getString(R.string.hello_limit_desc));
                    return;
                }

                int user_id = fisherDetail.getUserid();
                // The request carries the auth key, the target user id and the trimmed greeting.
                String requestUrl = ApiUrls.getInstance().getHelloToUrl(SayHelloActivity.this, AppUtils2.getAuthKey(),user_id,sendContent);
                ApiUrls.getInstance().sendRequest(SayHelloActivity.this, requestUrl, new JsonCallback() {
                    @Override public void execute(final JSONObject jsonObject) {
                        if (jsonObject == null) return;
                        final String sayto = "" + fisherDetail.getUname();
                        String nickname = fisherDetail.getNickname();
                        try {
                            // errcode is read through toString, so a numeric 200 and the string
                            // "200" both match the comparisons below.
                            String errCode = jsonObject.get("errcode").toString();

                            if ("200".equals(errCode)) {
                                Intent intent = new Intent(SayHelloActivity.this, HelloFinishActivity.class);
                                startActivity(intent);
                                // The finish screen starts before this one closes, so pressing
                                // back from it does not return here.
                                finish();
                                smoothEntry();
                            } else if ("201".equals(errCode)) {
                                // A 201 opens a chat with the target user by id and leaves this
                                // screen open.
                                ChatActivity.showActivity(activity,String.valueOf(fisherDetail.getUserid()));
                            } else if ("303".equals(errCode)) {
                                // A 303 shows the server's errmsg followed by a fixed membership
                                // prompt, in a confirm dialog as wide as the display.
                                String content = jsonObject.get("errmsg").toString() + "\n开通会员享受更多特权，立即开通";
                                int dialogWidth = AppConstants.DISPLAY_WIDTH;

                                DialogHelper.getInstance().showConfirmDialogWithButtons(SayHelloActivity.this, "开通会员", content, "立即开通", "取消", dialogWidth, new DialogClickListener() {

                                    @Override public void onClick(String buttonName, String id) {
                                        Intent intent = new Intent(SayHelloActivity.this, VipRechargeCenterActivity.class);
                                        // The confirm button opens the membership recharge screen
                                        // for a result, under request code 100.
                                        startActivityForResult(intent, 100);
                                    }
                                });
                            } else {
                                // Any other errcode only shows the server's errmsg as a short
                                // toast.
                                ToastUtils.showShort(jsonObject.get("errmsg").toString());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_sayhello;
    }
}
