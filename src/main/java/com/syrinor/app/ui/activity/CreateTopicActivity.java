/*
 * Lets a user enter a title and description for a new topic and submit them. A tap on create trims
 * both fields and checks them locally. Only then does it build the request URL with the auth key
 * and send it through a callback wrapper that shows a dialog. The server's errmsg is shown as a
 * toast, and an errcode of 200 also closes the screen.
 */
package com.syrinor.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.utils.AppUtils2;

import org.json.JSONObject;

public class CreateTopicActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_desc)
    EditText mEtDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_create_topic;
    }

    private void initTitle(){
        mTitle.setText("创建话题");
    }
    @Override
    protected void initView() {
        initTitle();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.left_layout, R.id.bt_circle_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish(true);
                break;
            case R.id.bt_circle_create:
                String t=mEtTitle.getText().toString().trim();
                String desc = mEtDesc.getText().toString().trim();
                // Checks run in order, so an empty field is reported before any length problem.
                if(TextUtils.isEmpty(t)){
                    ToastUtils.showShort("标题不能为空");
                    return;
                }
                if(TextUtils.isEmpty(desc)){
                    ToastUtils.showShort("描述内容不能为空");
                    return;
                }
                if(t.length()>15){
                    ToastUtils.showShort("您输入的标题已超过"+15+"个字");
                    return;
                }
                // Both bounds pass: 15 or 70 characters are accepted and 14 or 71 are rejected.
                // Length counts UTF-16 chars after trimming.
                if(desc.length()>70||desc.length()<15){
                    ToastUtils.showShort("描述内容要求在"+15+"~"+70+"字之间");
                    return;
                }
                String quanAddUrl = ApiUrls.getInstance().getQuanAddUrl(CreateTopicActivity.this, AppUtils2.getAuthKey(),t,desc);
                DialogCallbackWrapper.DataCallback callback=new DialogCallbackWrapper.DataCallback() {
                    @Override
                    public void execute(JSONObject returndoc) {
                        // A null reply leaves the screen open with no message.
                        if (returndoc == null) {
                            return;
                        }
                        try {
                            String code = returndoc.get("errcode").toString();
                            String msg = returndoc.get("errmsg").toString();
                            // Compared as text through toString, so a numeric 200 or the string
                            // "200" both close the screen.
                            if ("200".equals(code)) {
                                finish(true);
                            }
                            // Shown on success and failure alike; on success finish has already
                            // run.
                            ToastUtils.showShort(msg);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                ApiUrls.getInstance().sendRequest(CreateTopicActivity.this,quanAddUrl, new DialogCallbackWrapper(CreateTopicActivity.this,callback,true));
                break;
        }
    }
}
