/*
 * Full-screen popup that shows a message, a count and a spinning background, and can open a detail
 * page or close every open copy of itself. comIn starts it with the extras that onCreate reads.
 * onCreate then looks up the views, fills them from those extras, registers the EventBus listener
 * and starts the animations, in that order because each later step uses the views found first. The
 * close-all button posts a sticky event that each registered instance handles by finishing, and
 * onDestroy clears sticky events and stops the endless rotation.
 */
package com.syrinor.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.syrinor.app.R;
import com.syrinor.app.entity.KeyValueHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class SweetAnimaActivity extends Activity {

    public static final String MSG_DETAIL = "msg_detail";
    public static final String GET_PB_ID = "prob_id";

    private ImageView bg, sweet, close;
    private TextView detail, seeDetail;
    private TextView stvCloseAll;

    private String pbId = "";
    private String userid;
    private String msgDetail;
    private String mBaohufuNum;
    private TextView mTvBaohuNum;
    private ObjectAnimator mRotate;

    /**
     * Passes the transition pair 0,0 so the screen appears without an entry animation.
     */
    public static void comIn(Activity activity, String pbId, String userId, String msgDetail,String BaohufuNum) {
        Intent intent = new Intent(activity, SweetAnimaActivity.class);
        intent.putExtra(GET_PB_ID, pbId);
        intent.putExtra("userId", userId);
        intent.putExtra("baohufu_num", BaohufuNum);
        intent.putExtra(MSG_DETAIL, msgDetail);
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
    }

    private void findViews() {
        bg = (ImageView) findViewById(R.id.activity_sweet_bg);
        sweet = (ImageView) findViewById(R.id.activity_sweet_sweet);
        close = (ImageView) findViewById(R.id.activity_sweet_close);
        detail = (TextView) findViewById(R.id.activity_sweet_tv1);
        stvCloseAll = (TextView) findViewById(R.id.stv_close_all);
        mTvBaohuNum = (TextView) findViewById(R.id.tv_baohu_num);
        seeDetail = (TextView) findViewById(R.id.activity_sweet_tv2);
    }

    private void getData() {
        Intent intent = getIntent();
        this.pbId = intent.getStringExtra(GET_PB_ID);
        userid =intent.getStringExtra("userId");
        this.msgDetail = intent.getStringExtra(MSG_DETAIL);
        this.mBaohufuNum = intent.getStringExtra("baohufu_num");
        detail.setText(msgDetail);
        // A null or empty count leaves the view's layout visibility unchanged, and "0" hides the
        // view but keeps its space. Any other value shows as "X" at 20 dp followed by the value at
        // 40 dp, so "3" shows a small X and a large 3.
        if(!TextUtils.isEmpty(mBaohufuNum)){
            if("0".equals(mBaohufuNum)){
               mTvBaohuNum.setVisibility(View.INVISIBLE);
            }else {
                mTvBaohuNum.setVisibility(View.VISIBLE);

                SpannableStringBuilder ssb =new SpanUtils().append("X").setFontSize(20, true).append(mBaohufuNum).setFontSize(40,true).create();
                mTvBaohuNum.setText(ssb);
            }

        }
    }

    private void initListener() {
        // The isRegistered check stops a repeated call from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty pbId makes the button do nothing. A pbId of "0" opens
                // FisherDetailActivity for the user; any other value is parsed as an int for
                // DynamicDetailActivity, so it must be numeric or parseInt throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(pbId)) {
                    Intent intent=new Intent();
                    Bundle extras=new Bundle();
                    if("0".equals(pbId)){
                        intent.setClass(SweetAnimaActivity.this, FisherDetailActivity.class);
                        extras.putString("userId",userid);
                    } else{
                        intent.setClass(SweetAnimaActivity.this, DynamicDetailActivity.class);
                        extras.putInt("ASK_ID",Integer.parseInt(pbId));
                    }
                    intent.putExtras(extras);
                    startActivity(intent);
                    SweetAnimaActivity.this.overridePendingTransition(0,0);
                    SweetAnimaActivity.this.finish();
                }
            }
        });
    }

    private void showAnimation() {
        // ObjectAnimator finds setPriceAnim by reflection from the property name "priceAnim", so
        // the count and the sweet image shrink together from 2.2 times to normal size with a
        // bounce over 1.6 s.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(this, "priceAnim", 2.2f, 1);
        // The background turns from 10 to 2000 degrees every 3 s, about 663 degrees per second,
        // and restarts at 10 degrees forever; the reference is kept so onDestroy can cancel it.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(bg, "rotation", 10f, 2000f);
        mRotate = rotate;
        oa1.setInterpolator(new BounceInterpolator());
        rotate.setInterpolator(new LinearInterpolator());
        oa1.setDuration(1600);
        rotate.setDuration(3000);
        rotate.setRepeatMode(ValueAnimator.RESTART);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        oa1.start();
        rotate.start();
    }

    /**
     * Must stay public and keep this name for the "priceAnim" animator to reach it; it sets both
     * axes so the views scale evenly.
     */
    public void setPriceAnim(float f) {
        mTvBaohuNum.setScaleX(f);
        mTvBaohuNum.setScaleY(f);
        sweet.setScaleX(f);
        sweet.setScaleY(f);
    }


    private void startAnimation() {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(sweet, "scaleX", 0f, 1.3f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(sweet, "scaleY", 0f, 1.3f);
        animatorX.setDuration(100);
        animatorY.setDuration(100);
        final AnimatorSet animatorSet1 = new AnimatorSet();
        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(sweet, "scaleX", 1.3f, 0.8f);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(sweet, "scaleY", 1.3f, 0.8f);
        animatorX1.setDuration(200);
        animatorY1.setDuration(200);
        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(sweet, "scaleX", 0.8f, 1f);
        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(sweet, "scaleY", 0.8f, 1f);
        animatorX2.setDuration(200);
        animatorY2.setDuration(200);
        final AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bg.setVisibility(View.VISIBLE);
                Animation operatingAnim = AnimationUtils.loadAnimation(SweetAnimaActivity.this, R.anim.gift_bg_rote);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                if (operatingAnim != null) {
                    bg.startAnimation(operatingAnim);
                }
                animatorSet2.play(animatorX1).with(animatorY1).before(animatorX2);
                animatorSet2.play(animatorX2).with(animatorY2);
                animatorSet2.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                close.setVisibility(View.VISIBLE);
                sweet.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(msgDetail)){
                    detail.setText(msgDetail);
                    detail.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(pbId)){
                    seeDetail.setVisibility(View.VISIBLE);
                }
            }
        });
        animatorSet1.play(animatorX).with(animatorY);
        animatorSet1.start();
    }

    /**
     * Because the event is sticky, an instance that registers after the close-all post still
     * receives it on registration. Any key other than the close-all one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING,sticky = true)
    public void eventBus(KeyValueHolder keyValue) {
        if (keyValue == null) return;
        if (TextUtils.isEmpty(keyValue.mStr)) return;
        switch (keyValue.mStr) {
            case "close_all_baohu":
                finish();
                overridePendingTransition(0,0);
                break;
        }
    }

    /**
     * Every way of finishing, including the close button and the close-all event, leaves without
     * an exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sweet_anima);
        // findViews must come first, since getData, initListener and showAnimation all use the
        // fields it sets.
        findViews();
        getData();
        initListener();
        showAnimation();
        stvCloseAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each registered instance, this one included, receives the event and finishes.
                EventBus.getDefault().postSticky(new KeyValueHolder("close_all_baohu"));

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing sticky events before unregistering stops a later instance from finishing as
        // soon as it registers because of an old close-all event; this clears every sticky event
        // on the default bus, not only that one.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // Cancelling the infinite rotation and clearing the view animation stops both from running
        // after the screen is gone.
        mRotate.cancel();
        bg.clearAnimation();
        super.onDestroy();
    }

}
