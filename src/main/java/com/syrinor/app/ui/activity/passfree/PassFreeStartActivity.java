/*
 * Runs a three-round odd-or-even guessing challenge for one order. Loading the order rules starts
 * round one, and each round fetches its details, downloads an image through DownloadCallback and
 * PathUpdateTask, shows it and starts a countdown. A tap on single or double, or the countdown
 * running out, submits the guess. The server's answer opens a loss, win or final-clear dialog.
 * After a win the user either claims the reward for the current round or confirms and loads the
 * next round. currentLevel, gid and orderInfo are shared across these asynchronous callbacks:
 * orderInfo must be loaded before any round starts, and gid is set when a round's image is shown.
 */
package com.syrinor.app.ui.activity.passfree;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.databinding.ActivityPassFreeStartBinding;
import com.syrinor.app.databinding.PopPassfreeAllBinding;
import com.syrinor.app.databinding.PopPassfreeGuessSuccessedBinding;
import com.syrinor.app.databinding.PopPassfreeTimeOverBinding;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.PassFreeResultBean;
import com.syrinor.app.entity.passfree.FileUpload;
import com.syrinor.app.entity.passfree.PassFreeOrder;
import com.syrinor.app.presenter.PassFreeRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.MyWalletActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.update.ApkDownloader;
import com.syrinor.app.view.PassFreeTimerView;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.obromex.fish.utils.StatusBarUtils;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;

/**
 * 开始闯关界面
 */
public class PassFreeStartActivity extends MVPbaseActivity {

    /**
     * Round number from 1 to 3. It is package-visible so PathUpdateTask can key the downloaded
     * image by it, and it is sent with every guess and reward claim.
     */
    int                              currentLevel = 1;
    /**
     * Downloaded image path for each round number, written by PathUpdateTask on the UI thread and
     * read by showLevelImage for the current round.
     */
    HashMap<Integer, String>         levelImagePaths = new HashMap<>();
    private String                   orderId;
    /**
     * Item id of the round on screen, taken from its FileUpload in showLevelImage and sent by
     * submitGuess.
     */
    private String                   gid;
    /**
     * Rules loaded by loadOrderInfo. startLevel reads the countdown length from it, and the
     * dialogs read the order amount, so it has to be set before a round starts.
     */
    private PassFreeOrder            orderInfo;
    private ActivityPassFreeStartBinding         binding;
    private PassFreeRequest          repository;

    @Override
    protected BasePresenter createPresenter() {
        repository = new PassFreeRequest(this);
        return null;
    }

    @Override
    protected void onBindingCreated(ViewDataBinding dataBinding) {
        binding = (ActivityPassFreeStartBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_free_start;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The hardware back key is swallowed for the whole screen, so the screen can only be left
        // through iv_back or the dialog buttons.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) return true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initView() {
        StatusBarUtils.makeStatusBarTransparent(this);
        hideRootView();
        // The order id read here is passed with every later request. The image area is sized
        // before any round image loads into it.
        initIntent();
        adjustImageSize();
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before teardown, and the pf_img folder under the cache
        // directory is then deleted.
        if(binding.pfvTimer != null) binding.pfvTimer.stop();
        FileUtils.delete(new File(getCacheDir(), "pf_img"));
        super.onDestroy();
    }

    private void initIntent() {
        orderId = getIntent().getStringExtra("ORDER_ID");
    }

    private void openWallet() {
        navigateTo(MyWalletActivity.class);
        finish(true);
    }

    private void setChoicesEnabled(boolean enabled) {
        binding.btnSingle.setEnabled(enabled);
        binding.btnDouble.setEnabled(enabled);
    }

    /**
     * Re-arms both choice buttons for a new round and clears the last selection, because
     * submitGuess derives the guess from which button is selected.
     */
    private void enableChoices() {
        setChoicesEnabled(true);
        clearChoices();
    }

    private void clearChoices() {
        binding.btnSingle.setSelected(false);
        binding.btnDouble.setSelected(false);
    }

    @Override
    protected void loadData() {
        loadOrderInfo();
    }

    private void downloadLevelImage(FileUpload fileUpload) {
        // DownloadCallback keeps fileUpload so that the round can start with its gid once the
        // image path arrives.
        ApkDownloader.getInstance().download(fileUpload.getFilepath(), 2, new DownloadCallback(this, fileUpload));
    }

    /**
     * Reached from PathUpdateTask on the UI thread after the image path is stored. The rule's
     * miandan_sleep is scaled by 1000, so 15 is passed to the timer as 15000.
     */
    void startLevel(FileUpload fileUpload) {
        showLevelTitle(currentLevel);
        showLevelImage(fileUpload);
        startTimer(orderInfo.getMiandan_sleep() * 1000);
    }

    private void showLevelImage(FileUpload fileUpload) {
        // The image is loaded from the stored path for currentLevel, not from fileUpload, so
        // PathUpdateTask has to put that entry first, which it does just before calling
        // startLevel.
        Glide.with(this)
             .load(levelImagePaths.get(currentLevel))
             .into(binding.eivPassfree);
        gid = fileUpload.getGid();
        enableChoices();
    }

    private void showLevelTitle(int level) {
        String levelName;
        // Maps the round number to the numeral shown in the heading. Only rounds 1 to 3 have one.
        switch (level) {
            case 1:
                levelName = "一";
                break;
            case 2:
                levelName = "二";
                break;
            case 3:
                levelName = "三";
                break;
            default:
                levelName = null;
                break;
        }
        binding.stvPfPhase.setText(String.format("闯关第%s局", levelName));
    }

    private void startTimer(int duration) {
        // When the countdown runs out, the current gid is still submitted. Because a tap stops the
        // timer, neither button is normally selected here, so the guess is sent as -1, and then
        // the time-over dialog is shown.
        binding.pfvTimer.start(duration, new PassFreeTimerView.TimerFinishListener() {
            @Override
            public void onFinish() {
                submitGuess(gid);
                showTimeOverDialog();
            }
        });
    }

    private void showTimeOverDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.pop_passfree_time_over, false)
                .canceledOnTouchOutside(false)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true for the back key consumes it, so this dialog, like the
                        // others below, can only be closed through its own buttons.
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                })
                .build();
        // The dialog is docked to the bottom and stretched to the full screen width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        PopPassfreeTimeOverBinding b = DataBindingUtil.bind(dialog.getCustomView());
        b.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish(true);
            }
        });
    }

    private void showWinDialog(final PassFreeResultBean bean) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.pop_passfree_guess_successed, false)
                .canceledOnTouchOutside(false)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                })
                .build();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        onDialogShown();
        PopPassfreeGuessSuccessedBinding b = DataBindingUtil.bind(dialog.getCustomView());
        String hint = null;
        // A hint exists only for rounds 1 and 2. A round-3 win never reaches this dialog, because
        // submitGuess sends it to showAllClearDialog.
        switch (currentLevel) {
            case 1:
                hint = "如果选择\"现在领取\"，您将放弃挑战接下来两局100%返还订单金额的机会。";
                break;
            case 2:
                hint = "如果选择\"现在领取\"，您将放弃挑战最后一局100%返还订单金额的机会。";
                break;
        }
        String title = String.format("恭喜您第%d局闯关成功！", currentLevel);
        b.titleView.setText(title);
        // An odd_even or user_odd_even value of 1 reads as single, and any other value reads as
        // double. The quantity and amount come straight from the server result.
        SpannableStringBuilder contentBuilder = new SpanUtils()
                .append("鱼钩数为")
                    .append(String.valueOf(bean.quantity)).setForegroundColor(Color.RED)
                    .append("枚，")
                    .append((bean.odd_even == 1 ? "单" : "双") + "数！").setForegroundColor(Color.RED)
                .appendLine()
                .append("您作出的选择为")
                    .append(String.format("『%s』", bean.user_odd_even == 1 ? "单" : "双"))
                    .setForegroundColor(Color.RED)
                .append("，您暂时可获得本局闯关返还金额")
                .append(bean.amount + "元").setForegroundColor(Color.RED)
                .create();
        b.contentView.setText(contentBuilder);
        AppUtils2.calculateFloat(orderInfo.getOrder_amount(), bean.amount, 1);
        SpannableStringBuilder hintBuilder = new SpanUtils()
                .append(hint)
                .create();
        b.hintView.setText(hintBuilder);

        // "Claim now" takes this round's amount and ends the challenge. The other button opens the
        // confirmation dialog with the same result.
        b.overButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onDialogDismissed();
                claimReward();
            }
        });
        b.nextPassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showGuessSuccessDialog(bean);
            }
        });
    }

    private void onDialogShown() {
    }

    private void onDialogDismissed() {
    }

    /**
     * Reuses the time-over layout and replaces its title, text and button label for a wrong guess.
     */
    private void showLoseDialog(PassFreeResultBean bean) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.pop_passfree_time_over, false)
                .canceledOnTouchOutside(false)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                })
                .build();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        onDialogShown();
        PopPassfreeTimeOverBinding b = DataBindingUtil.bind(dialog.getCustomView());
        b.titleView.setText("很遗憾，判断失误，闯关失败！");
        b.contentView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        SpannableStringBuilder contentBuilder = new SpanUtils()
                .append("鱼钩数为")
                .append(String.valueOf(bean.quantity)).setForegroundColor(Color.RED)
                .append("枚，")
                .append((bean.odd_even == 1 ? "单" : "双") + "数！").setForegroundColor(Color.RED)
                .appendLine()
                .append("您作出的选择为")
                .append(String.format("『%s』", bean.user_odd_even == 1 ? "单" : "双"))
                .setForegroundColor(Color.RED)
                .append(String.format("，只差一点点就可获得第%d局闯关返还金额", currentLevel))
                .append(bean.amount + "元！")
                .create();
        b.contentView.setText(contentBuilder);
        b.closeButton.setText("关闭");
        b.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Before leaving, a KeyValueHolder with this key is posted on the default
                // EventBus. Then the order detail screen opens for the same order, and this screen
                // finishes.
                EventBus.getDefault().post(new KeyValueHolder("MallDetailActivity_jump_home"));
                PassFreeStartActivity.this.openOrderDetail(orderId);
                PassFreeStartActivity.this.finish(true);
            }
        });
    }

    private void showGuessSuccessDialog(PassFreeResultBean bean) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.pop_passfree_guess_successed, false)
                .canceledOnTouchOutside(false)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                })
                .build();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        PopPassfreeGuessSuccessedBinding b = DataBindingUtil.bind(dialog.getCustomView());
        // newAmount defaults to the current amount. Round 1 takes the value of calculateFloat with
        // 2.f and mode 2. Round 2 takes the full order amount, since the last round returns the
        // whole order.
        float newAmount = bean.amount;
        String title = null;
        switch (currentLevel) {
            case 1:
                newAmount = AppUtils2.calculateFloat(bean.amount, 2.f, 2);
                title = "您确定继续挑战下一局吗？";
                break;
            case 2:
                newAmount = orderInfo.getOrder_amount();
                title = "您确定继续挑战最后一局吗？";
                break;
        }
        b.titleView.setText(title);

        SpannableStringBuilder builder = new SpanUtils()
                .append("如果闯关失败，您将失去目前所返金额")
                .append(bean.amount + "元；").setForegroundColor(Color.RED)
                .appendLine()
                .append("如果闯关成功，您的返还金额将增加至")
                .append(newAmount + "元。").setForegroundColor(Color.RED)
                .create();
        b.contentView.setText(builder);
        b.overButton.setText("现在领取");
        b.overButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onDialogDismissed();
                claimReward();
            }
        });
        b.nextPassButton.setText("确定挑战");
        b.nextPassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onDialogDismissed();
                // The pre-increment moves currentLevel to the next round before the request goes
                // out. loadLevel sets it to the same value again on success, and nothing changes
                // if the request fails.
                loadLevel(++currentLevel);
            }
        });
    }

    /**
     * Final win after level 3. The background is transparent and the width is 90% of DISPLAY_WIDTH,
     * so 1080 gives 972. The button opens the wallet and finishes.
     */
    private void showAllClearDialog(PassFreeResultBean bean) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.pop_passfree_all, false)
                .canceledOnTouchOutside(false)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                })
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().width = (int) (AppConstants.DISPLAY_WIDTH * 0.9f);
        dialog.show();
        PopPassfreeAllBinding b = DataBindingUtil.bind(dialog.getCustomView());
        SpannableStringBuilder builder = new SpanUtils()
                .append("恭喜您第三局闯关成功！\n鱼钩数量为")
                .append(String.format("%d枚，%s数！", bean.quantity, bean.odd_even == 1 ? "单" : "双"))
                .setForegroundColor(Color.RED)
                .appendLine()
                .append("大师连闯三关，所向披靡！")
                .appendLine()
                .append("获得平台免单奖励")
                .append(bean.amount + "元")
                .setForegroundColor(Color.RED)
                .appendLine()
                .append("(100%返还此笔订单实付金额)")
                .create();
        b.tvContent.setText(builder);
        // The only way out of this dialog opens the wallet and finishes the screen.
        b.tvEntryCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openWallet();
            }
        });
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        if(binding.pfvTimer != null) binding.pfvTimer.stop();
    }

    private void adjustImageSize() {
        // The image is the display width less 48dp, at a 16:9 ratio. For example, with a 1080
        // display and 48dp equal to 144px, the width is 936 and the height is 526 after
        // truncation.
        int imageWidth = AppConstants.DISPLAY_WIDTH - SizeUtils.dp2px(48);
        ViewGroup.LayoutParams lp = binding.eivPassfree.getLayoutParams();
        lp.width = imageWidth;
        lp.height = (int) (imageWidth * 1.f / 16 * 9);
        binding.eivPassfree.setLayoutParams(lp);
    }

    private void openOrderDetail(String orderId) {
        Intent intent = new Intent(activity, MallOrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        startActivity(intent);
    }

    /**
     * The guess is encoded as 1 for single, 0 for double, and -1 when neither button is selected.
     * Double is checked first.
     */
    private void submitGuess(String gid) {
        int odd_even = -1;
        if (binding.btnDouble.isSelected()) odd_even = 0;
        else if (binding.btnSingle.isSelected()) odd_even = 1;
        repository.loadPassFreeResult(orderId, currentLevel, gid, odd_even, new RequestContract.ResultCallback<PassFreeResultBean>() {
            @Override
            public void onSuccessful(PassFreeResultBean entity) {
                // Status 1 is a win. A round-3 win opens the final dialog, and a round-1 or
                // round-2 win opens the win dialog. Any other status opens the loss dialog.
                if(entity.status == 1){
                    if(currentLevel == 3) showAllClearDialog(entity);
                    else showWinDialog(entity);
                }else showLoseDialog(entity);
            }

            @Override
            public void onFailed(PassFreeResultBean entity) {
                // A failed request only shows the server's message.
                AppUtils2.getInstance().showResultToast(entity);
            }
        });
    }

    private void loadOrderInfo() {
        repository.loadPassFreeRules(orderId, new RequestContract.ResultCallback<BaseEntity<PassFreeOrder>>() {
            @Override
            public void onSuccessful(BaseEntity<PassFreeOrder> entity) {
                // The root view hidden in initView is revealed as soon as the rules arrive, even
                // when the challenge has already ended.
                showRootView();
                orderInfo = entity.info;
                showOrderAmount(orderInfo);
                // A status above 2 ends the challenge. For example, 3 shows the toast and
                // finishes, while 2 or lower goes on to round one.
                if(orderInfo.getStatus() > 2){
                    ToastUtils.showShort("闯关免单已结束~");
                    finish(true);
                    return;
                }
                // currentLevel is reset to 1 before round one is requested.
                loadLevel(currentLevel = 1);
            }

            @Override
            public void onFailed(BaseEntity entity) {
                AppUtils2.getInstance().showResultToast(entity);
                // Without the rules no round can run, so the screen closes after showing the
                // error.
                finish(true);
            }
        });
    }

    private void loadLevel(final int level) {
        repository.loadPassFreeDetail(orderId, level, new RequestContract.ResultCallback<BaseEntity<FileUpload>>() {
            @Override
            public void onSuccessful(BaseEntity<FileUpload> entity) {
                // currentLevel is set only once the details arrive and before the download starts,
                // because PathUpdateTask keys the image by it.
                currentLevel = level;
                final FileUpload fileUpload = entity.info;
                downloadLevelImage(fileUpload);
            }

            @Override
            public void onFailed(BaseEntity entity) {
                AppUtils2.getInstance().showResultToast(entity);
            }
        });
    }

    private void claimReward() {
        // The claim is made for currentLevel, so it covers the round just won.
        repository.loadPassFreeStatus(orderId, currentLevel, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean entity) {
                // A non-empty errmsg from the server is shown in place of the default success
                // text.
                String msg  = TextUtils.isEmpty(entity.errmsg) ? "领取成功，金额已转入到您的乐钓余额！" : entity.errmsg;
                EasyPopup hintPopup = DialogHelper.getInstance().showIosHintPopup(activity, "温馨提示", msg, "确定", v -> {
                    Intent intent = new Intent(activity,MyWalletActivity.class);
                    startActivity(intent);
                });
                // The popup cannot be closed by touching outside it, and its close icon is hidden.
                // Any dismissal then finishes this screen.
                hintPopup.setFocusAndOutsideEnable(false);
                hintPopup.getContentView().findViewById(R.id.iv_close).setVisibility(View.GONE);
                hintPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish(true);
                    }
                });
            }

            @Override
            public void onFailed(BaseBean entity) {
                AppUtils2.getInstance().showResultToast(entity);
            }
        });
    }

    private void showOrderAmount(PassFreeOrder data) {
        // The order rules are bound to the layout, and the amount is shown in red after a caption
        // on its own line.
        binding.setPassFree(data);
        SpannableStringBuilder builder = new SpanUtils()
                .append("订单金额")
                .appendLine()
                .append(getResources().getString(R.string.RMB) + data.getOrder_amount()).setFontSize(15, true).setForegroundColor(Color.RED)
                .create();
        binding.tvPrice.setText(builder);
    }

    /**
     * A tap on either choice marks that button, disables both so only one guess is sent, and stops
     * the countdown so that its finish handler does not submit a second guess. It then submits
     * with the current gid. iv_back closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.bt_single, R.id.bt_double})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_single:
                binding.btnSingle.setSelected(true);
                setChoicesEnabled(false);
                stopTimer();
                submitGuess(gid);
                break;
            case R.id.bt_double:
                binding.btnDouble.setSelected(true);
                setChoicesEnabled(false);
                stopTimer();
                submitGuess(gid);
                break;
            case R.id.iv_back:
                finish(true);
                break;
        }
    }
}
