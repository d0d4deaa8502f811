/*
 * Full-screen gift screen: it shows a gift image chosen by the DRAW_ID extra, an optional name
 * text and a price, and animates them. onCreate binds the views, loads the gift table, reads the
 * intent, registers for sticky EventBus events and then runs showAnimation, so the table and
 * mIsHomeShow are ready before they are used. The boolean "status" extra picks the mode. In home
 * mode, detail and close buttons appear and the background spins until the user leaves or a
 * CLOSE_ALL_HOME_GIFT event arrives. Otherwise the price shows and the screen closes itself when
 * its 3-second spin ends.
 */
package com.syrinor.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.syrinor.app.R;
import com.syrinor.app.entity.KeyValueHolder;
import com.hyphenate.easeui.gifticon.JJGifticon;
import com.hyphenate.easeui.model.JJGifticonDatas;
import com.obromex.fish.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JJGiftAnimationAct extends Activity {

    private ImageView bg;
    /**
     * Package-private so GiftAnimListener can show it and post the next step on it.
     */
    TextView showDes;
    private ImageView gift;
    /**
     * Gift table from JJGifticonDatas, read at index DRAW_ID minus one for the price.
     */
    private JJGifticon[] mGiftData;
    private TextView showPrice;
    private TextView tvLookDetail;
    private TextView tvCloseAll;

    /**
     * Set from the boolean "status" extra, false when absent; true selects home mode, which keeps
     * the screen open instead of closing it when the animations end.
     */
    private boolean mIsHomeShow;
    /**
     * Kept so onDestroy can cancel the spin, which in home mode never ends by itself; null until
     * showAnimation runs.
     */
    private ObjectAnimator mRotationAnim;
    public static final String DRAW_ID = "draw_id";
    public static final String SHOW_DETAIL = "show_detail";
    public static final String SHOW_PRICE = "show_price";
    /**
     * Value of KeyValueHolder.mStr that makes eventBus close this screen.
     */
    public static final String CLOSE_ALL_HOME_GIFT = "CLOSE_ALL_HOME_GIFT";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero resource ids turn off the exit transition, so the screen vanishes at once, as
        // several other exits here do.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_jjgift_animation);

        bg = (ImageView) this.findViewById(R.id.activity_fram_layout);
        gift = (ImageView) this.findViewById(R.id.activity_gift_img);
        showDes = (TextView) findViewById(R.id.activity_gift_name);
        showPrice = (TextView) findViewById(R.id.tv_price);
        tvLookDetail = (TextView) findViewById(R.id.tv_look_detail);
        tvCloseAll = (TextView) findViewById(R.id.stv_close_all);

        // Order matters: initdata indexes mGiftData, and showAnimation reads the mIsHomeShow that
        // initdata sets.
        initGiftData();
        initdata();
        initEventbus();
        showAnimation();
    }

    private void initGiftData() {
        mGiftData = JJGifticonDatas.getGiftData(this);
    }

    private void initEventbus() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky delivery hands over a close event posted before this screen registered, so the screen
     * finishes straight after opening; POSTING runs the method on the thread that posts the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder holder) {
        // Every other string is ignored.
        if (CLOSE_ALL_HOME_GIFT.equals(holder.mStr)) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void initdata() {
        Intent intent = getIntent();
        final String drawableId = intent.getStringExtra(DRAW_ID);
        final String showDetail = intent.getStringExtra(SHOW_DETAIL);
        // Defaults to 0 when absent and is passed on as ASK_ID only by the detail button.
        final int askId = intent.getIntExtra("userId", 0);
        mIsHomeShow = intent.getBooleanExtra("status", false);
        // Home mode: detail and close-all buttons replace the price.
        if (mIsHomeShow) {
            tvLookDetail.setVisibility(View.VISIBLE);
            showPrice.setVisibility(View.GONE);
            tvCloseAll.setVisibility(View.VISIBLE);
            tvLookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(JJGiftAnimationAct.this, DynamicDetailActivity.class);
                    intent.putExtra("ASK_ID", askId);
                    startActivity(intent);
                    // The gift screen finishes as the detail screen opens, so back does not return
                    // to it.
                    JJGiftAnimationAct.this.finish();
                    JJGiftAnimationAct.this.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });
            tvCloseAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JJGiftAnimationAct.this.finish();
                    JJGiftAnimationAct.this.overridePendingTransition(0, 0);
                }
            });
        } else {
            tvLookDetail.setVisibility(View.GONE);
            showPrice.setVisibility(View.VISIBLE);
            tvCloseAll.setVisibility(View.GONE);
        }
        // The image is the drawable named p_ plus the id, so "3" loads p_3. That resource must
        // exist, since getIdentifier returns 0 for an unknown name and getDrawable cannot load 0.
        if (!TextUtils.isEmpty(drawableId)) {
            String drawName = "p_" + drawableId;
            int resID = getResources().getIdentifier(drawName, "drawable", getPackageName());
            Drawable drawable = getResources().getDrawable(resID);
            gift.setImageDrawable(drawable);
        }
        // DRAW_ID is 1-based, an integer from 1 to mGiftData.length: "3" reads mGiftData[2]. Without
        // one there is no gift to price.
        String price = TextUtils.isEmpty(drawableId) ? null : mGiftData[Integer.parseInt(drawableId) - 1].getPrice();
        // With no price, the price view keeps the visibility set above. Otherwise the unit suffix
        // is cut: "12鱼币" loses its two characters to become "12", and "6元" loses its one to become
        // "6".
        if (!TextUtils.isEmpty(price)) {
            if (price.endsWith("鱼币")) {
                price = price.substring(0, price.length() - 2);
            } else if (price.endsWith("元")) {
                price = price.substring(0, price.length() - 1);
            }
            // Shown only outside home mode and when the stripped price is not exactly "0", so "0元"
            // hides it; the view reads "X", the number and "元" in 20, 40 and 16 dp text.
            if (!"0".equals(price) && !mIsHomeShow) {
                showPrice.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpanUtils()
                        .append("X")
                        .setFontSize(20, true)
                        .append(price)
                        .setFontSize(40, true)
                        .append("元")
                        .setFontSize(16, true)
                        .create();
                showPrice.setText(builder);
            } else {
                showPrice.setVisibility(View.GONE);
            }
        }
        // An empty or absent SHOW_DETAIL keeps the layout's own text.
        if (!TextUtils.isEmpty(showDetail)) {
            showDes.setText(showDetail);
        }
    }

    /**
     * Setter behind the "priceAnim" property: ObjectAnimator finds it by name through reflection,
     * so it must stay public and keep this name. One value scales price, gift and name alike, e.g.
     * 2.2 makes all three 2.2 times their size.
     */
    public void setPriceAnim(float scale) {
        showPrice.setScaleX(scale);
        showPrice.setScaleY(scale);
        gift.setScaleX(scale);
        gift.setScaleY(scale);
        showDes.setScaleX(scale);
        showDes.setScaleY(scale);
    }

    /**
     * Target of the "giftAnim" property in startAnimation; unlike setPriceAnim it scales only the
     * gift.
     */
    private void setGiftAnim(float scale) {        //缩放动画的执行方法
        gift.setScaleX(scale);                        //用属性动画控制x轴水平方向
        gift.setScaleY(scale);                        //用属性动画控制y轴垂直方向
    }


    @Override
    protected void onDestroy() {
        // Cancelling also fires the rotation's onAnimationEnd, which finishes the screen only
        // outside home mode.
        if (mRotationAnim != null) {
            mRotationAnim.cancel();
        }
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, including a CLOSE_ALL_HOME_GIFT holder, so
        // the next gift screen is not closed as soon as it registers.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    private void showAnimation() {
        // Price, gift and name start at 2.2 times their size and bounce down to normal over 1600
        // ms.
        ObjectAnimator scale = ObjectAnimator.ofFloat(this, "priceAnim", 2.2f, 1.0f);
        // 2000 degrees over 3000 ms at a linear rate is about 667 degrees per second, roughly five
        // and a half turns per run.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(bg, "rotation", 0.0f, 2000f);
        mRotationAnim = rotation;
        //插值器，其实是用来控制动画的变化率的
        //设置插值器为BounceInterpolate.控制动画的弹动
        scale.setInterpolator(new BounceInterpolator());
        //设置插值器为LinearInterpolator，保持rotation动画的匀速旋转
        rotation.setInterpolator(new LinearInterpolator());

//设置动画持续的时间
        scale.setDuration(1600);
        // Outside home mode this duration is how long the screen stays, since the spin's end
        // finishes the activity.
        rotation.setDuration(3000);

        if (mIsHomeShow) {
            // Animation.INFINITE is -1, the same value ValueAnimator uses, so the spin restarts
            // forever and its end listener runs only through the cancel in onDestroy.
            rotation.setRepeatCount(Animation.INFINITE);
        }
//在rotation动画结束的时候，通过finish销毁这个activity
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // In home mode an end, which only comes from cancel, must not call finish.
                if (!mIsHomeShow) {
                    JJGiftAnimationAct.this.finish();
                    JJGiftAnimationAct.this.overridePendingTransition(0, 0);
                }
            }
        });
        scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animation.getAnimatedFraction();
            }
        });
        scale.start();
        // Both animators start together; the 1600 ms bounce ends well inside the 3000 ms spin.
        rotation.start();
    }

    /**
     * Chains the gift's bounce, then the background spin with the name pop, a pause, and then the
     * gift's blow-up and fade. Each step starts from the end of the one before: upCarAnim, then
     * sequence, then GiftAnimListener posting PlaySetRunnable, then playSet.
     */
    private void startAnimation() {
        final AnimatorSet sequence;
        sequence = new AnimatorSet();
        // Name pop: 0 to 1.3 in 50 ms, down to 0.85 in 100 ms, back to 1.0 in 20 ms, 170 ms in
        // all.
        final ObjectAnimator grX = ObjectAnimator.ofFloat(showDes, "scaleX", 0f, 1.3f);
        final ObjectAnimator grY = ObjectAnimator.ofFloat(showDes, "scaleY", 0f, 1.3f);
        grX.setDuration(50);
        grY.setDuration(50);
        //放大后缩小
        final ObjectAnimator littleX = ObjectAnimator.ofFloat(showDes, "scaleX", 1.3f, 0.85f);
        final ObjectAnimator littleY = ObjectAnimator.ofFloat(showDes, "scaleY", 1.3f, 0.85f);
        littleX.setDuration(100);
        littleY.setDuration(100);
        //缩小后返回正常
        final ObjectAnimator colseToX = ObjectAnimator.ofFloat(showDes, "scaleX", 0.85f, 1.0f);
        final ObjectAnimator closeToY = ObjectAnimator.ofFloat(showDes, "scaleY", 0.85f, 1.0f);
        colseToX.setDuration(20);
        closeToY.setDuration(20);

        final AnimatorSet playSet = new AnimatorSet();
        // Blow-up and fade: the gift grows to 2.5 times its size while its alpha falls to 0, all
        // over 500 ms; PlaySetRunnable plays these three together in playSet.
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(gift, "scaleX", 1f, 2.5f);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(gift, "scaleY", 1f, 2.5f);
        scaleX.setDuration(500);
        scaleY.setDuration(500);
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(gift, "alpha", 1.0f, 0f);
        alpha.setDuration(500);

        //礼物的变化动画
        final ObjectAnimator upCarAnim = ObjectAnimator.ofFloat(this, "giftAnim", 3.0f, 1.0f, 2.0f, 1.0f, 1.5f, 1.0f);
        upCarAnim.setDuration(200);
        upCarAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bg.setVisibility(View.VISIBLE);
                Animation operatingAnim = AnimationUtils.loadAnimation(JJGiftAnimationAct.this, R.anim.gift_bg_rote);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                if (operatingAnim != null) {
                    bg.startAnimation(operatingAnim);
                }
                // The sequence is laid out only once upCarAnim ends, which is why it is final and
                // captured here: X and Y grow together, then shrink together, then settle
                // together.
                sequence.play(grX).with(grY).before(littleX);
                sequence.play(littleX).with(littleY).before(colseToX);

                sequence.play(colseToX).with(closeToY);
                sequence.start();
            }
        });
        // Attached before upCarAnim starts, so it is in place when the sequence starts.
        GiftAnimListener giftAnimListener = new GiftAnimListener(this, playSet, scaleX, scaleY, alpha);
        sequence.addListener(giftAnimListener);
        playSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mIsHomeShow) {
                    // Outside home mode the screen closes 200 ms after the gift has faded; in home
                    // mode it stays open.
                    gift.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JJGiftAnimationAct.this.finish();
                        }
                    }, 200);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // When the blow-up begins, the name, price and background are hidden and the
                // background's view animation is stopped, leaving only the fading gift.
                showDes.setVisibility(View.GONE);
                showPrice.setVisibility(View.GONE);
                bg.clearAnimation();
                bg.setVisibility(View.GONE);
            }
        });
        upCarAnim.start();

    }


    /**
     * Pops the price in: after a 500 ms delay, priceAnim goes from 5.0 to 1.5 over 300 ms with a
     * bounce, scaling price, gift and name, so they end at 1.5 times their size, not 1.0.
     */
    public void showPriceAnimation() {
        //构造一个ValueAnimator对象，
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(this, "priceAnim", new FloatEvaluator(), 5.0f, 1.5f);
        //设置插值器为BounceInterpolate.
        objectAnimator.setInterpolator(new BounceInterpolator());
        //设置动画持续的时间
        objectAnimator.setDuration(300);
        objectAnimator.setStartDelay(500);

        // The price is invisible during the delay; each frame then sets its alpha to the animation
        // fraction, so it reaches full opacity as the scale reaches 1.5.
        showPrice.setAlpha(0.0f);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                showPrice.setAlpha(f);
            }
        });
        objectAnimator.start();
    }


}
