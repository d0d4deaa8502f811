/*
 * Shows the growth-level page: a tall background image stretched to screen width, with the user's
 * avatar pinned to a winding path at the point for their stored level, swinging back and forth,
 * and scrolled into view. initView registers a one-shot layout listener that sizes the background
 * and derives the scale factors. placeHeadAtLevel then maps the level to a path point, and
 * setHeadToPoint adds the avatar views, records scrollTargetY and starts rotationAnimator.
 * onWindowFocusChanged reads scrollTargetY for a single scroll, and the pause, resume and destroy
 * callbacks stop and restart the animator. Taps on the entry icons or labels open the guide, the
 * experience log or the certificate page.
 */
package com.syrinor.app.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.view.JJWebView;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长等级-展示页面
 */
public class FisherGradeShowActivity extends MVPbaseActivity{

    @BindView(R.id.fl_background)
    FrameLayout mFlBackground;
    @BindView(R.id.iv_background)
    ImageView mIvBackground;
    @BindView(R.id.iv_grade_guide)
    ImageView mIvGradeGuide;
    @BindView(R.id.iv_my_certificate)
    ImageView mIvMyCertificate;
    @BindView(R.id.iv_grade_log)
    ImageView mIvGradeLog;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * True until the first focus change scrolls to the avatar, so later focus changes leave the
     * scroll position alone.
     */
    private boolean scrollPending = true;
    /**
     * Scaled y of the avatar's path point; stays 0 if no level is stored.
     */
    private int scrollTargetY;
    /**
     * Reference-to-screen scale factors, left at 1 until the background has been measured.
     */
    private float scaleX = 1, scaleY = 1;
    /**
     * Created by animateRotation; the lifecycle callbacks cancel and restart whichever animator
     * was made last.
     */
    private ObjectAnimator rotationAnimator;
    private String headImageUrl;
    private EaseImageView avatarView,avatarBorderView;
    private int placeholderA,placeholderB;
    private List<Point> pathPoints;
    // 等级路径上各点在 1152x9879 坐标系中的坐标，x、y 成对排列
    private int[] pathCoords = new int[]{80,9700,371,9449,639,9158,927,8877,634,8595,355,8313,639,8026,917,7753,764,7476,967,7264,760,7123,744,
            6888,492,6816,218,6467,395,6406,532,6190,787,6114,897,5880,800,5335,959,5113,725,5000,706,4756,458,4692,355,4365,443,4027,600,3814,
            400,3646,674,3566,774,3184,1030,2802,798,2671,876,2440,629,2382,406,2070,850,1800,897,1540,688,1415,440,1340,199,1255,360,1050,
            350,800,360,345};
    List<Point> pointList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fisher_grade_show;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        initBackgroundSize();
    }

    /**
     * The drawable can only be sized against the screen once layout has run, so the work is
     * deferred to a global layout listener.
     */
    private void initBackgroundSize() {
        mIvBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Assumes the image view already holds a drawable.
                int initialHeight = mIvBackground.getDrawable().getIntrinsicHeight();
                int initialWidth = mIvBackground.getDrawable().getIntrinsicWidth();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvBackground.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                // Height keeps the drawable's aspect ratio: a 1152x9879 drawable on a
                // 1080-pixel-wide screen gives 1080*9879/1152 = 9261 after truncation.
                layoutParams.height = (int)(ScreenUtils.getScreenWidth() * initialHeight * 1.0 / initialWidth);
                mIvBackground.setLayoutParams(layoutParams);
                LogUtils.e(logTag,layoutParams.width + "," + layoutParams.height);
                // 由 1152x9879 的坐标系换算到当前背景尺寸的缩放比例
                scaleX = ScreenUtils.getScreenWidth()*1.0f / 1152;
                // For that example scaleY is 9261/9879, about 0.937, close to scaleX of 1080/1152
                // = 0.9375.
                scaleY = layoutParams.height * 1.0f / 9879;
                placeHeadAtLevel();
                // Removing the listener makes it run once; setLayoutParams triggers another layout
                // pass that would otherwise place the avatar again.
                mIvBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
    /**
     * Needs scaleX and scaleY set first, and does nothing when no level is stored.
     */
    private void  placeHeadAtLevel() {
        headImageUrl = SPUtils.getInstance().getString("headimage");
        String level = SPUtils.getInstance().getString("level");
        if(TextUtils.isEmpty(level)) return;
        pathPoints = new ArrayList<>();
        // Values are read in x,y pairs; stopping at length-1 ignores a trailing unpaired value.
        // The 84 values give 42 points, indices 0 to 41.
        for(int i=0;i<pathCoords.length-1;i+=2){
            Point point = new Point((int)(pathCoords[i] * scaleX),(int)(pathCoords[i+1] * scaleY));
            pathPoints.add(point);
        }
        // The stored level must be a decimal integer string, since parseInt throws otherwise.
        int actLvl = Integer.parseInt(level);
        // Levels 0 to 44 move one point every five levels: level 23 gives 23/5 = 4, so
        // pathPoints[4], which on a 1080-wide screen has x = (int)(634*0.9375) = 594.
        switch (actLvl/5){
            case 0:
                setHeadToPoint(pathPoints.get(0));
                break;
            case 1:
                setHeadToPoint(pathPoints.get(1));
                break;
            case 2:
                setHeadToPoint(pathPoints.get(2));
                break;
            case 3:
                setHeadToPoint(pathPoints.get(3));
                break;
            case 4:
                setHeadToPoint(pathPoints.get(4));
                break;
            case 5:
                setHeadToPoint(pathPoints.get(5));
                break;
            case 6:
                setHeadToPoint(pathPoints.get(6));
                break;
            case 7:
                setHeadToPoint(pathPoints.get(7));
                break;
            case 8:
                setHeadToPoint(pathPoints.get(8));
                break;
            default:
                // From level 45 each level gets its own point: level 45 maps to index 9, level 50
                // to 14 and level 76 to 40, while 77 and above share the last point, index 41.
                if(actLvl >=77){
                    setHeadToPoint(pathPoints.get(pathPoints.size() - 1));
                }else {
                    setHeadToPoint(pathPoints.get(9 + actLvl - 45));
                }
                break;
        }
    }

    /**
     * Each icon and its text label lead to the same destination.
     */
    @OnClick({R.id.iv_grade_guide, R.id.tv_my_certificate, R.id.iv_my_certificate, R.id.iv_grade_log, R.id.tv_grade_guide, R.id.tv_grade_log})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_grade_guide:
            case R.id.tv_grade_guide:
                startActivity(new Intent(activity, TaskGuideActivity.class));
                // Passing 0 for both animations disables the transition for the guide screen.
                overridePendingTransition(0, 0);
                break;
            case R.id.iv_grade_log:
            case R.id.tv_grade_log:
                navigateTo(ExpDetailActivity.class);
                smoothEntry();
                break;
            case R.id.iv_my_certificate:
            case R.id.tv_my_certificate:
                Intent intent = new Intent(activity, JJWebView.class);
                // The certificate page address carries the current user's id and an android
                // platform flag as query parameters.
                intent.putExtra("URL", "https://h5.angler.example/usercer/?uid=" + getMyId() + "&os=android");
                startActivity(intent);
                smoothEntry();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancelling without nulling keeps the animator so onResume can start it again.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("成长等级");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A cancelled animator reports not started, so it is restarted here; a running one is left
        // alone.
        if (rotationAnimator != null && !rotationAnimator.isStarted()) {
            rotationAnimator.start();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(scrollPending){
            // Centers the avatar vertically: with scrollTargetY 3000 and a 1920-pixel screen the
            // view scrolls to y 2040, and ScrollView clamps targets below 0 to the top.
            mScrollView.scrollTo(mScrollView.getScrollX(),scrollTargetY - ScreenUtils.getScreenHeight()/2);
            scrollPending = false;
        }
    }

    /*
     * 头像旋转
     * */
    private void animateRotation(ImageView imageView) {
        // Swings the view between -50 and 50 degrees over 2 seconds, reversing each pass forever
        // after a 500 ms delay; this only builds the animator, and the caller starts it.
        rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", -50f, 50f)
                .setDuration(2000);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setStartDelay(500);
        rotationAnimator.setRepeatMode(ObjectAnimator.REVERSE);
    }

    private void setHeadToPoint(Point point){
        // Children beyond the first two are treated as the border and avatar pair added by a
        // previous call and removed, so repeated placement does not stack copies.
        if(mFlBackground.getChildCount()>2) {
            mFlBackground.removeViewAt(mFlBackground.getChildCount()-1);
            mFlBackground.removeViewAt(mFlBackground.getChildCount()-1);
        }
        avatarView = new EaseImageView(this);
        avatarView.setShapeType(1);
        avatarBorderView = new EaseImageView(this);
        avatarBorderView.setBackgroundResource(R.drawable.back_head_grade);
        avatarBorderView.setShapeType(1);

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int myId = getMyId();
                // -1 is treated as no user id, in which case the tap does nothing.
                if(myId != -1)FisherDetailActivity.showActivity(activity,String.valueOf(myId));
            }
        });
        // Loads the stored head image at 150x150, falling back to the logged-out head drawable on
        // error.
        Glide.with(this).load(headImageUrl)
                .asBitmap().override(150, 150).error(R.drawable.un_login_head).into(avatarView);

        // The border is 60 dp wide and 67 dp tall; the avatar is 50 dp square.
        int placeholderWidth = SizeUtils.dp2px(60);
        int head2Width = placeholderWidth - SizeUtils.dp2px(10);
        // The border is added before the avatar so the avatar draws on top, and the last two
        // children stay this pair for the removal above.
        mFlBackground.addView(avatarBorderView,placeholderWidth,placeholderWidth + SizeUtils.dp2px(7));
        mFlBackground.addView(avatarView,head2Width,head2Width);
        scrollTargetY = point.y;
        // The border sits centered on the point with its top 60 dp above it, and the avatar is
        // inset 5 dp from each side and from the border's top. At density 3 a point (594, 8000)
        // puts the border at (504, 7820) and the avatar at (519, 7835).
        avatarBorderView.setX(point.x - placeholderWidth/2);
        avatarBorderView.setY(point.y - placeholderWidth);
        avatarView.setX(point.x - head2Width/2);
        avatarView.setY(point.y - placeholderWidth + SizeUtils.dp2px(5));
        LogUtils.e(logTag, "setHead2Point:" + point.x + "," + point.y);
        animateRotation(avatarView);
        rotationAnimator.start();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
