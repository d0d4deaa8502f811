/*
 * Shows a confirmation screen before an order's pass-free challenge: a rules text, a header image
 * and a remotely loaded example image, both sized from the display width. initView reads the order
 * id from the ORDER_ID extra, then attaches the click listeners that use it. The start button
 * opens a non-cancelable notice dialog, and only that dialog's start button forwards the same id
 * to PassFreeStartActivity and finishes this screen. initUtils makes the window draw edge to edge
 * behind transparent system bars.
 */
package com.syrinor.app.ui.activity.passfree;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.databinding.ActivityPassFreeConfirmBinding;
import com.syrinor.app.databinding.DialogPassfreeNeedknowBinding;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.utils.AppConstants;

public class PassFreeConfirmActivity extends MVPbaseActivity {

    ActivityPassFreeConfirmBinding binding;

    /**
     * Read from the launching intent in initView and passed on unchanged; it stays null if the
     * extra was absent.
     */
    private String orderId;

    private void startPassFree() {
        Intent intent = new Intent(this, PassFreeStartActivity.class);
        intent.putExtra("ORDER_ID", this.orderId);
        startActivity(intent);
        // Finishing removes this confirmation screen from the back stack, so going back from the
        // start screen does not land here again.
        finish();
        smoothEntry(false);
    }

    private void initListeners() {
        this.binding.ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassFreeConfirmActivity.this.showNeedKnowDialog();
            }
        });
        this.binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassFreeConfirmActivity.this.finish(true);
            }
        });
    }

    private void showNeedKnowDialog() {
        // cancelable(false) stops back presses and outside taps from closing the dialog, so it
        // closes only through its two buttons.
        MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_passfree_needknow, false).cancelable(false).build();
        dialog.show();
        // DataBindingUtil.bind attaches a generated binding to the already inflated custom view,
        // which gives typed access to its quit and start buttons.
        DialogPassfreeNeedknowBinding dialogPassfreeNeedknowBinding = (DialogPassfreeNeedknowBinding) DataBindingUtil.bind(dialog.getCustomView());
        dialogPassfreeNeedknowBinding.stvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogPassfreeNeedknowBinding.stvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassFreeConfirmActivity.this.startPassFree();
                dialog.dismiss();
            }
        });
    }

    private void loadExampleImage() {
        Glide.with(this.activity).load("https://static.fishing-app.example/img/miandandemo.png").into(this.binding.ivExample);
    }

    private void initImageSize() {
        // Usable width is the display width less 60 dp. For example, a 1080 px display at 3x
        // density gives 1080 - 180 = 900 px.
        int deviceWidth = AppConstants.DISPLAY_WIDTH - SizeUtils.dp2px(60.0f);
        ViewGroup.LayoutParams layoutParams = this.binding.ivHead.getLayoutParams();
        // The head image takes 65% of that width with a 5:4 width-to-height ratio, so 900 px gives
        // 585 px wide and 468 px tall.
        layoutParams.width = (int) (deviceWidth * 0.65f);
        layoutParams.height = (int) ((layoutParams.width * 4.0f) / 5.0f);
        this.binding.ivHead.setLayoutParams(layoutParams);
        // The example image keeps a 104:120 aspect ratio
        ViewGroup.LayoutParams layoutParams2 = this.binding.ivExample.getLayoutParams();
        layoutParams2.width = deviceWidth;
        // For example, 900 px wide gives 900 / 104 * 120 ≈ 1038 px tall.
        layoutParams2.height = (int) (((deviceWidth * 1.0f) / 104.0f) * 120.0f);
        this.binding.ivExample.setLayoutParams(layoutParams2);
    }

    private void initIntent() {
        this.orderId = getIntent().getStringExtra("ORDER_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_free_confirm;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void initUtils() {
        View decorView = getWindow().getDecorView();
        // Transparent bars, so the content drawn behind them shows through.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // Lay out the content behind the transparent status and navigation bars
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void initView() {
        // Order matters here: orderId is read before the listeners that eventually pass it on are
        // attached.
        initIntent();
        initListeners();
        initImageSize();
        // The rules text is set in code: up to three odd-or-even guesses on a hook count. One, two
        // or three consecutive correct guesses refund 25%, 50% or 100% of the paid amount. A wrong
        // guess ends the challenge.
        this.binding.tvHint.setText("每位参与者最多有3次机会对系统随机提供的鱼钩图中的鱼钩数量进行单数或双数的猜测：\n1、如果猜中1次，平台返还此笔订单25%的实付金额；\n2、如果连续猜中2次，平台返还此笔订单50%的实付金额；\n3、如果连续猜中3次，平台返还此笔订单100%的实付金额；\n4、如果猜错1次，则直接退出闯关活动，失去免单资格；\n5、闯关中途可以随时选择不再继续，领取已获得的奖励离场。");
    }

    @Override
    protected void loadData() {
        loadExampleImage();
    }

    @Override
    protected void onBindingCreated(ViewDataBinding viewDataBinding) {
        // Stores the binding handed over by the base class; every view access in this class goes
        // through this field.
        this.binding = (ActivityPassFreeConfirmBinding) viewDataBinding;
    }
}
