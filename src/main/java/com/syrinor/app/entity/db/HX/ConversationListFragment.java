/*
 * Shows the conversation list with a title bar whose look depends on a mode number, a check-in
 * shortcut on its right side, and handling for scanned codes that start a field payment. initView
 * lets the superclass build the view, then applies the title mode and wires the title bar buttons.
 * A scan result arriving in onActivityResult is parsed and, when it is a field payment code,
 * passed to startFieldPay. That method asks the server and opens the payment screen on success.
 */
package com.syrinor.app.entity.db.HX;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.presenter.PayApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FieldPayAcitivty;
import com.syrinor.app.ui.activity.Sign4EveryDayActivity;
import com.syrinor.app.utils.AppUtils2;
import com.google.gson.Gson;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.model.UnReadMessageBean;
import com.syrinor.app.widget.EaseTitleBar;

public class ConversationListFragment extends  com.hyphenate.easeui.ui.EaseConversationListFragment {


    /**
     * Created on the first payment request and reused afterwards; the host activity must be a
     * BaseActivity for the cast.
     */
    private PayApi mPayModel;

    private EaseTitleBar mTitleBar;
    /**
     * Title mode applied in initView: 0 leaves the bar unchanged, 1 hides the left side, 2 clears
     * the title, 3 hides the right side and 4 hides the whole bar. Any other value behaves like 0.
     */
    protected int mTitleValue = 0;

    /**
     * Android recreates fragments with the no-argument constructor, so the title mode and unread
     * counts are kept in the saved state and read back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public ConversationListFragment(UnReadMessageBean unReadMessageBean) {
        this.mUnReadMessageBean = unReadMessageBean;

    }
    @SuppressLint("ValidFragment")
    public ConversationListFragment(UnReadMessageBean unReadMessageBean,int titleValue) {
        this.mUnReadMessageBean = unReadMessageBean;
        this.mTitleValue = titleValue;
    }
    public ConversationListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mUnReadMessageBean = (UnReadMessageBean) savedInstanceState.getSerializable("unread_message");
            mTitleValue = savedInstanceState.getInt("title_value");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("unread_message", mUnReadMessageBean);
        outState.putInt("title_value", mTitleValue);
    }
    /**
     * Turns the right text of the title bar into a check-in button with an icon on its left.
     * Visitors without an auth key get the login dialog instead of the check-in screen. It runs
     * after the title mode is applied, so it still runs when mode 3 or 4 has hidden that area.
     */
    private void initTitleBar(){

        mTitleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);

        TextView mCenterDoesTv = getTitleBar().getRightTv();
        mCenterDoesTv.setVisibility(View.VISIBLE);
        mCenterDoesTv.setText("打卡");
        mCenterDoesTv.setTextSize(12);
        mCenterDoesTv.setTextColor(getResources().getColor(R.color.color_desc));
        Drawable drawable= getResources().getDrawable(R.drawable.icon_daka);

        // Compound drawables are drawn only once bounds are set, so the icon keeps its own size
        // here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable. getIntrinsicHeight());
        mCenterDoesTv.setCompoundDrawablePadding(SizeUtils.dp2px(5));
        mCenterDoesTv.setCompoundDrawables(drawable,null,null,null);

        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils2.isAuthKeyEmpty()){

                    AppUtils2.showVisitorLoginDialog(mActivity);
                }else{

                    Intent intent=new Intent();
                    intent.setClass(mActivity, Sign4EveryDayActivity.class);
                    startActivity(intent);
                    smoothEntry();
                }
            }
        });

    }

    /**
     * An empty value sends nothing. The value is parsed as an int before the request goes out, so
     * a non-numeric value throws back to the caller.
     */
    private void startFieldPay(String value) {

        if (TextUtils.isEmpty(value)) return ;
        if (mPayModel==null) mPayModel = new PayApi((BaseActivity) getActivity());
        mPayModel.requestFieldPay(Integer.parseInt(value),new RequestContract.ResultCallback<FieldPayBean>() {
            @Override
            public void onFailed(FieldPayBean data) {
                // A null result is reported the same way as an unreadable scan.
                if (data == null) {
                    ToastUtils.showShort("扫描失败");
                }else{//errcode  301 弹窗  其他toast提示
                    if (data.errcode==301){
                        AppUtils2.getInstance().showHintDialog(mActivity, "", data.errmsg, "", null);
                    }else{
                        ToastUtils.showShort(data.errmsg);
                    }
                }
            }
            @Override
            public void onSuccessful(FieldPayBean data) {
                // The payment screen gets the parsed id under "fishid" and the server reply under
                // "angel_class"; the zero transitions make it appear without animation.
                Intent intent=new Intent(mActivity,FieldPayAcitivty.class);
                intent.putExtra("fishid", Integer.parseInt(value));
                intent.putExtra("angel_class", data);
                startActivity(intent);
                mActivity.overridePendingTransition(0,0);
            }

        });

    }

    @Override
    protected void initView() {
        super.initView();

        // The list is looked up again and cast, so the layout's R.id.list must be an
        // HxEaseConversationList.
        conversationListView= (HxEaseConversationList)getView().findViewById(R.id.list);

        switch (mTitleValue) {
            case 0:


                break;
            case 1:

               titleBar.getLeftLayout().setVisibility(View.GONE);


                break;
            case 2:

                titleBar.setTitle("");

                break;

            case 3:// 隐藏标题栏右侧布局
                titleBar.getRightLayout().setVisibility(View.GONE);
                break;
            case 4:// 不展示标题
                titleBar.setVisibility( View.GONE);
                break;

        }


        // The back button closes the host activity with a slide-to-right animation, unless mode 1
        // or 4 has hidden it.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            }
        });


        initTitleBar();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled; result_type 1 carries the decoded text and 2 marks a
        // failed decode.
        if (data != null && requestCode == 0) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                //Json解析
                if (!TextUtils.isEmpty(result)) {

                    // The scan must be JSON whose "syrinor" payload has type "field_pay" and a
                    // non-empty value. Malformed JSON or a missing payload throws, and that is
                    // caught below as a scan failure. A non-numeric value is also caught, because
                    // Integer.parseInt in startFieldPay runs synchronously inside this try.
                    try {
                        Gson gson = new Gson();

                        String jsonText = result;
                        DiaoyuPayload value = gson.fromJson(jsonText, SyrinorWrapper.class).getSyrinor();
                        String type = value.getType();
                        String val = value.getValue();
                        // Example: type "field_pay" with value "12" leads to requestFieldPay(12);
                        // any other type, or an empty value, ends in the failure toast.
                        if (TextUtils.equals("field_pay", type) && !TextUtils.isEmpty(val)) {
                            //确认码 付款

                            startFieldPay(val);
                        } else {//其他格式数据

                            ToastUtils.showShort("扫描失败");

                        }
                    } catch (Exception e) {//其他格式数据
                        ToastUtils.showShort("扫描失败");


                    }

                } else {//其他格式数据
                    ToastUtils.showShort("扫描失败");

                }


            } else if (bundle.getInt("result_type") == 2) {
                // A failed decode shows two messages, a long one about the code and the short
                // generic one.
                Toast.makeText(mActivity, "解析二维码失败", Toast.LENGTH_LONG).show();
                ToastUtils.showShort("扫描失败");

            }

        }
    }
    /**
     * Swaps in new unread counts and makes the adapter redraw its rows. The list must already have
     * its adapter, so this only works after the view is created.
     */
    public void setUnReadMessage(UnReadMessageBean unReadMessageBean){
        this.mUnReadMessageBean =unReadMessageBean;
        EaseConversationAdapter adapter= (EaseConversationAdapter) getListView().getAdapter();
        adapter.notifyDataSetChanged();



    }
    /**
     * Called right after startActivity so the new screen slides in from the right.
     */
    public void smoothEntry(){
        mActivity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }


}
