/*
 * Daily check-in screen. loadData starts the refresh spinner and asks the presenter for the sign
 * log. The log result arrives in showDakaLogData, which reveals the card and button, sets the
 * streak text and button state, and fills a four-column grid whose seventh cell is double width.
 * Tapping the button calls claimSignPoints. The claim result arrives in showDakaData, which
 * reloads the log, disables the button, stores the clock-in status and shows a reward popup.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.ContinueSignLogBean;
import com.syrinor.app.entity.SignPointsBean;
import com.syrinor.app.mvp.Sign4EveryDayPresenter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import java.util.List;

/**
 * 每日签到
 */

public class Sign4EveryDayActivity extends MVPbaseActivity<Sign4EveryDayPresenter> {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_sign_day)
    TextView mTvSignDay;

    @BindView(R.id.recyclerview_sign)
    RecyclerView mRVSign;

    @BindView(R.id.stv_sign)
    SuperTextView mStvSign;

    @BindView(R.id.root_layout)
    CardView mLlRoot;

    /**
     * Created once in initRecycler; each log result replaces its data through setNewData.
     */
    private BaseQuickAdapter<SignPointsBean, BaseViewHolder> signAdapter;
    /**
     * Holds the consecutive-day count from the latest log result.
     */
    private int signDays;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign4_everyday;
    }

    /**
     * Indexed by the cell's layout position, so the grid can show at most seven items; an eighth
     * would index past the array.
     */
    String[] weekDayNames = {"第一天", "第二天", "第三天", "第四天", "第五天", "第六天", "第七天"};


    private void initRecycler() {
        // Four columns, so positions 0 to 3 fill the first row and 4 to 6 the second.
        mRVSign.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        signAdapter = new BaseQuickAdapter<SignPointsBean, BaseViewHolder>(R.layout.item_sign_gift) {
            @Override
            protected void convert(BaseViewHolder helper, SignPointsBean item) {
                int layoutPosition = helper.getLayoutPosition();
                TextView tv_day_num = (TextView) helper.getView(R.id.tv_day_num);
                LinearLayout layout_root = (LinearLayout) helper.getView(R.id.ll_root);
                LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);
                TextView tv_exp_value = (TextView) helper.getView(R.id.tv_exp_value);
                TextView tv_baohu_value = (TextView) helper.getView(R.id.tv_baohu_value);
                ImageView iv_gift = (ImageView) helper.getView(R.id.iv_gift);
                ImageView iv_big_gift = (ImageView) helper.getView(R.id.iv_big_gift);
                FrameLayout fl_baohufu_hint = (FrameLayout) helper.getView(R.id.fl_baohufu_hint);//鱼爆护符数量
                TextView tv_baohu_num = (TextView) helper.getView(R.id.tv_baohu_num);
                int baohufu = item.getBaohufu();
                ViewGroup.LayoutParams layoutParams = layout_root.getLayoutParams();
                // The screen width minus 60dp is shared among the cells.
                int realWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                // Only cells other than position 6 set the small gift image and hide the big gift.
                // Position 6 restores its layout defaults.
                if (layoutPosition == 6) {
                    // Example: a 1080px screen at density 3 gives realWidth 1080 - 180 = 900.
                    // Normal cells are then 225px wide and position 6 is 450 + 6 = 456px wide.
                    layoutParams.width = (realWidth / 2) + SizeUtils.dp2px(2);
                    iv_gift.setImageDrawable(null);
                    iv_big_gift.setVisibility(View.VISIBLE);
                } else {
                    layoutParams.width = realWidth / 4;
                    iv_gift.setImageResource(R.drawable.icon_sign_gift);
                    iv_big_gift.setVisibility(View.GONE);
                }
                layout_root.setLayoutParams(layoutParams);
                tv_day_num.setText(weekDayNames[layoutPosition]);
                // With no charms the text is set to null, which leaves the label empty.
                tv_baohu_value.setText(baohufu > 0 ? baohufu + "张爆护符" : null);
                int points = item.getPoints();
                // A positive point value replaces the gift icon with the experience container.
                // Otherwise the gift icon shows and the container is removed from layout.
                if (points > 0) {
                    iv_gift.setVisibility(View.GONE);
                    ll_container.setVisibility(View.VISIBLE);
                    tv_exp_value.setText(points + "经验值");
                } else {
                    iv_gift.setVisibility(View.VISIBLE);
                    ll_container.setVisibility(View.GONE);
                }
            }
        };
        mRVSign.setAdapter(signAdapter);

    }

    /**
     * swipeRefreshLayout comes from the base activity and serves only as a loading indicator here.
     */
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("每日打卡");
    }

    @Override
    protected void initView() {
        // The card and the sign button stay invisible until showDakaLogData receives a non-null
        // result.
        mLlRoot.setVisibility(View.INVISIBLE);
        mStvSign.setVisibility(View.INVISIBLE);
        initRecycler();
    }

    @Override
    protected void loadData() {
        showProgress();
        presenter.loadSignLog();
    }

    private boolean signedToday;

    @OnClick(R.id.stv_sign)
    public void onClick() {
        // Disabling the button happens only when the claim result arrives in showDakaData.
        presenter.claimSignPoints();
    }

    public void showDakaData(SignPointsBean objects) {
        int exp = objects.getPoints();
        int baohufu = objects.getBaohufu();
        // The log is reloaded so the grid and streak reflect the new check-in. The button is
        // disabled at once rather than waiting for that reload.
        presenter.loadSignLog();

        updateSignButton(true);
        AppUtils2.getInstance().saveClockInStatus(activity, true);
        showSignSuccessPopup(exp, baohufu);
    }

    public void showDakaLogData(ContinueSignLogBean objects) {
        hideProgress();
        // A null result stops the spinner but leaves the card and button invisible.
        if (objects == null) {
            return;
        }
        mLlRoot.setVisibility(View.VISIBLE);
        mStvSign.setVisibility(View.VISIBLE);
        int state = objects.getState();//状态  0未打卡 1已打卡
        // Only state 1 stores the status; state 0 leaves any stored value unchanged.
        if (state == 1) {
            AppUtils2.getInstance().saveClockInStatus(activity, true);
        }

        signDays = objects.getDays();//已连续打卡n天
        List<SignPointsBean> daylist = objects.getDaylist();

        // Any non-zero state shows the button as already claimed.
        updateSignButton(state != 0);
        showSignDays(signDays);

        signAdapter.setNewData(daylist);
    }

    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * For a count of 3, the middle span is "3", drawn bold, black and 28dp (the true flag means
     * dp), between the fixed prefix and suffix.
     */
    private void showSignDays(int objects) {
        SpannableStringBuilder ssbb2 = new SpanUtils()
                .append("已连续打卡 ")
                .append(String.valueOf(objects))
                .setBold()
                .setForegroundColor(Color.BLACK)
                .setFontSize(28, true)
                .append(" 天")
                .create();
        mTvSignDay.setText(ssbb2);
    }

    @Override
    protected Sign4EveryDayPresenter createPresenter() {
        return new Sign4EveryDayPresenter(this);
    }

    /**
     * The popup is 70 percent of the screen width, so 756px on a 1080px screen. Its content views
     * are looked up only after it is shown.
     */
    private void showSignSuccessPopup(int exp, int baohufu) {
        final EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_show_sign_sucessful, (int) (ScreenUtils.getScreenWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupAnimation)
                .setFocusAndOutsideEnable(true)
                .createPopup();

        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View inflate = popup.getContentView();
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        TextView tv_value = inflate.findViewById(R.id.tv_value);
        TextView tv_hint = inflate.findViewById(R.id.tv_hint);
        TextView tv_baohu_num = inflate.findViewById(R.id.tv_baohu_num);
        FrameLayout fl_baohufu_hint = inflate.findViewById(R.id.fl_baohufu_hint);
        TextView stv_look = inflate.findViewById(R.id.stv_look);
        // The charm hint replaces tv_hint only when charms were granted. Otherwise the layout's
        // defaults stay.
        if (baohufu > 0) {
            fl_baohufu_hint.setVisibility(View.VISIBLE);
            tv_baohu_num.setText(String.valueOf(baohufu));
            tv_hint.setVisibility(View.GONE);
        }
        // A negative point value is shown as 0.
        tv_value.setText("成功领取" + Math.max(exp, 0) + "经验值");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        stv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Dismisses the popup before navigating to the experience detail screen.
                navigateTo(ExpDetailActivity.class);
            }
        });
    }

    /**
     * true shows a grey, disabled "claimed" button; false shows a theme-coloured, enabled claim
     * button.
     */
    private void updateSignButton(boolean setData) {
        if (setData) {
            mStvSign.setSolid(Color.parseColor("#8d8e8e"));
            mStvSign.setEnabled(false);
            mStvSign.setText("今日已领取");
        } else {
            mStvSign.setSolid(getResources().getColor(R.color.theme_color));
            mStvSign.setEnabled(true);
            mStvSign.setText("领取今日奖励");
        }
    }
}
