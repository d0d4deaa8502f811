/*
 * Lets the user view and edit their self-introduction and hands the final text back to the screen
 * that opened it. initView fills the edit box from the "content" extra and also starts a profile
 * request that writes any non-blank angel_detail into the box and into aboutContent. Tapping the
 * right title text compares the trimmed input with aboutContent. Unchanged text is returned at
 * once; otherwise saveAboutMe posts an edit form through a shared Volley queue. On errcode "200"
 * the text is stored in SPUtils and returned under the "aboutme" extra.
 */
package com.syrinor.app.ui.activity.jj;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.utils.AppUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述: 自我介绍,修改自我介绍
 */
public class SettingAboutMeActivity extends MVPbaseActivity {

    /**
     * Bound by SettingAboutMeActivity_ViewBinding. Its click handler closes the screen without
     * calling setResult, so the caller gets Android's default cancelled result.
     */
    @BindView(R.id.left_layout)
    RelativeLayout mBack;
    private TextView titleView;
    private TextView rightTextView;
    private EditText contentEdit;              //自我介绍

    /**
     * Holds the last known introduction, either from the intent extra or from the loaded profile.
     * The save handler compares against it to skip a request when nothing changed.
     */
    private String aboutContent;               //获取之前的自我介绍
    /**
     * The show methods take a request-code parameter with this same name, which hides this field
     * inside their bodies.
     */
    public static final int AboutMe = 123;
    /**
     * Static, so one queue is shared by every instance of this activity; it is built with the
     * application context in sendEditRequest.
     */
    private static RequestQueue sQueue;
    //初始化自我介绍信息
    private void loadAboutMe() {
        String myInfoUrl = ApiUrls.getInstance().getMyInfoUrl(this, AppUtils2.getAuthKey());
        ApiUrls.getInstance().sendRequest(this, myInfoUrl, new DialogCallbackWrapper(this, new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // A null object ends the handler, leaving the edit box and aboutContent as they
                // were.
                if (jsonObject == null) return;

                try {
                    // Reading errcode through toString lets either a numeric 200 or the string
                    // "200" pass the check below.
                    String code = jsonObject.get("errcode").toString();

                    if (code.equals("200")) {
                        String about = jsonObject.get("angel_detail").toString();
                        // Blank or whitespace-only text is ignored; non-blank text is stored
                        // untrimmed.
                        if (TextUtils.isEmpty(about.trim())) return;
                        contentEdit.setText(about);
                        aboutContent = about;
                    }

                } catch (JSONException e) {
                    // JSONObject.get throws here when errcode or angel_detail is missing; the
                    // error is only printed.
                    e.printStackTrace();
                }
            }
        }, true));

    }

    public static void show(BaseActivity activity, int AboutMe) {
        // Passes an empty content string, so the box starts empty unless the profile request fills
        // it.
        show(activity, "", AboutMe);
    }

    public static void show(BaseActivity activity, String content, int AboutMe) {
        Intent intent = new Intent(activity, SettingAboutMeActivity.class);
        // A null content becomes "", so the screen reads a non-null extra when launched through
        // this method.
        intent.putExtra("content", TextUtils.isEmpty(content) ? "" :
                content);
        // The caller receives the saved or unchanged text under "aboutme" in its onActivityResult
        // for this request code.
        activity.startActivityForResult(intent, AboutMe);
        activity.smoothEntry();
    }

    @Override
    public void initView() {
        titleView = (TextView) findViewById(R.id.title);
        rightTextView = (TextView) findViewById(R.id.right_tv);
        contentEdit = (EditText) findViewById(R.id.company_et);
        rightTextView.setText("保存");
        titleView.setText("自我介绍");
        // The request is started before the intent extra is applied; whichever of the two writes
        // last decides the box text and aboutContent.
        loadAboutMe();

        //自我介绍的内容
        aboutContent = getIntent().getStringExtra("content");
        // An empty extra leaves the box untouched.
        if (!TextUtils.isEmpty(aboutContent)) {
            contentEdit.setText(aboutContent);
        }
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means trailing spaces alone don't count as a change: with aboutContent
                // "hi", input "hi  " returns "hi" without a request.
                String introduce = contentEdit.getText().toString().trim();
                // When no previous text is known, every tap saves, even an empty input.
                if (!TextUtils.isEmpty(aboutContent)) {
                    if (aboutContent.equals(introduce)) {
                        returnResult(introduce);
                    } else {
                        saveAboutMe(introduce);
                    }
                } else {
                    saveAboutMe(introduce);
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(true);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all requests are made directly from this activity.
        return null;
    }



    @Override
    protected void loadData() {

    }

    //保持自我介绍到后台
    private void saveAboutMe(final String aboutMe) {
        // On "200" the text is stored and returned. Any other code shows a toast with the code and
        // closes without a result. A null object or missing errcode leaves the screen open with no
        // message.
        DialogCallbackWrapper.DataCallback listener = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        String code = jsonObject.get("errcode").toString();

                        if (code.equals("200")) {
                            ToastUtils.showShort("修改成功");
                            //将自我介绍存入SP
                            SPUtils.getInstance().put("MY_INTRODUCE", aboutMe);
                            returnResult(aboutMe);
                        }else {
                            ToastUtils.showShort("修改失败,错误信息:"+ code);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = ApiUrls.getInstance().getUserUrl(this);
        // Only the introduction is filled; every other field is passed as "" and getParams turns
        // those into empty form values.
        sendEditRequest(url, "", "", "", "", "", "", "", aboutMe,
                new DialogCallbackWrapper(this, listener, true));
    }

    /**
     * 返回结果
     */
    private void returnResult(String introduce) {
        Intent data = new Intent();
        data.putExtra("aboutme", introduce);
        setResult(Activity.RESULT_OK, data);
        finish(true);
    }

    /**
     * 发送编辑用户网络请求
     */
    private void sendEditRequest(final String url, final String nickname, final String birthday,
                                 final String sex, final String headImg, final String angelHello, final String angelIntro, final String angelLabel,

                                 final String angelDetail, final JsonCallback callback) {
        // Created on first save, then reused by later saves from this and later instances.
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(getApplicationContext());
        }
        RequestQueue mQueue = sQueue;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    // A body that is not valid JSON reaches the callback as null, the same as a
                    // network error, so the listener skips it.
                    JSONObject jsonOB = new JSONObject(result);
                    callback.execute(jsonOB);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.execute(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are logged, and the callback gets null.
                LogUtils.e("", "" + error);
                callback.execute(null);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();
                // The version name is read on each request.
                header.put("User-Agent", "SyriNorApp/" + AppUtils.getAppVersionName() + " " + AppUtils2.getUserAgent());
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Each empty field stays empty; non-empty text fields are URL-encoded first, while
                // birthday and headImg go through unchanged.
                String param_nickname = (nickname.isEmpty() ? "" : ApiUrls.urlEncode(nickname));
                String param_birthday = (birthday.isEmpty() ? "" : birthday);
                String param_head_iamge = (headImg.isEmpty() ? "" : headImg);
                String param_angel_hello = (angelHello.isEmpty() ? "" : ApiUrls.urlEncode(angelHello));
                String param_angel_label = (angelLabel.isEmpty() ? "" : ApiUrls.urlEncode(angelLabel));
                String param_angel_detail = (angelIntro.isEmpty() ? "" : ApiUrls.urlEncode(angelIntro));
                // An empty introduction is sent as "无" instead of an empty value, so clearing the
                // text posts "无".
                String param_angel_special = (angelDetail.isEmpty() ? "无" : ApiUrls.urlEncode(angelDetail));

                Map<String, String> param = new HashMap<String, String>();
                String auth_key = String.valueOf(AppUtils2.getAuthKey());
                // model "edit" together with auth_token marks the form as a profile update for the
                // current login.
                param.put("model", "edit");
                param.put("auth_token", auth_key);
                param.put("nickname", param_nickname);
                param.put("birthday", param_birthday);
                param.put("sex", "");
                param.put("headimg", param_head_iamge);
                param.put("angel_hello", param_angel_hello);
                param.put("angel_label", param_angel_label);
                // angel_intro carries angelIntro and angel_detail carries angelDetail.
                // angel_detail is the same key loadAboutMe reads back.
                param.put("angel_intro", param_angel_detail);
                param.put("angel_detail", param_angel_special);

                return param;
            }
        };
        // Volley delivers the response or error listener on the main thread, so the callback can
        // touch views.
        mQueue.add(request);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the title, right_tv, company_et and left_layout ids looked up
        // above.
        return R.layout.activity_setting_showme;
    }
}
