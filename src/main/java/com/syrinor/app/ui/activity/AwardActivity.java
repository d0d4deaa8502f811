/*
 * Runs a full-screen reward animation and then shows a money text passed in by ComIn. onCreate
 * reads the text, finds the views and starts the wallet closing animation. When that ends,
 * showMoneyAnimation plays a frame animation, then swaps in the open wallet, shows the text and
 * sets canExit. Until canExit is true, back presses and taps on the layout do nothing. After that,
 * a tap on the layout closes the screen and a tap on the wallet opens GcMessageActivity.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.syrinor.app.R;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.AnimationImageView;

public class AwardActivity extends Activity implements View.OnClickListener {

	private RelativeLayout awardLayout;
	private ImageView walletImage;
	private TextView awardText;
	/**
	 * Display width, used for the side of the frame-animation square and, halved, for the wallet
	 * width.
	 */
	private int bigSize = AppConstants.DISPLAY_WIDTH;
	/**
	 * Display height, used as the wallet image height and to pick the text size.
	 */
	private int smallSize = AppConstants.DISPLAY_HEIGHT;
	/**
	 * Set only at the end of the money animation; it gates both the back key and layout taps.
	 */
	private boolean canExit = false;
	private String moneyText = "";

	public static void ComIn(Activity context, String msg) {
		Log.d("","" + msg);
		Intent intent = new Intent(context, AwardActivity.class);
		intent.putExtra("money", msg);
		context.startActivity(intent);
		// Zero transitions here and in finish make the screen appear and leave without any
		// animation.
		context.overridePendingTransition(0, 0);

	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_award) {
			if (canExit)
				finish();
		}

	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 取消标题栏
		setContentView(R.layout.activity_award);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		

		
		String str = getIntent().getStringExtra("money");
		// A missing or empty extra is replaced by one space before it goes into moneyText.
		if (TextUtils.isEmpty(str)) {
			str = " ";
		}
		moneyText += str;

		findViews();

		showCloseAnimation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		awardLayout.removeAllViews();
		awardLayout = null;
		walletImage = null;
		awardText = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (canExit) {

			} else {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void findViews() {

		walletImage = (ImageView) findViewById(R.id.iv_wallet);
		walletImage.setVisibility(View.VISIBLE);
		awardLayout = (RelativeLayout) findViewById(R.id.rl_award);
		awardText = (TextView) findViewById(R.id.tv_award);
		walletImage.setVisibility(View.GONE);
		awardLayout.setOnClickListener(this);

	}

	/**
	 * 金礼包的动画
	 */
	private void showMoneyAnimation() {

		final AnimationImageView animView = new AnimationImageView(this);

		// Square as wide as the display, centred in the layout, e.g. 1080 by 1080 on a 1080-wide
		// screen.
		LayoutParams lp = new LayoutParams(bigSize,
				bigSize);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		animView.setLayoutParams(lp);

		awardLayout.addView(animView);
		animView.playAnimation(R.drawable.money, new AnimationImageView.AnimationListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onAnimationEnd() {
				// The frame view is removed once played, so only the open wallet remains.
				awardLayout.removeView(animView);
				System.gc();

				walletImage.setBackgroundResource(R.drawable.mb_open);
				walletImage.setVisibility(View.VISIBLE);
				awardText.setText(moneyText);
				canExit = true;
				walletImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(AwardActivity.this, GcMessageActivity.class);
						startActivity(intent);
						finish();

					}
				});

			}

		});

	}

	/**
	 * 打开钱包动画
	 */
	private void showCloseAnimation() {
		walletImage.setBackgroundResource(R.drawable.mb_close);
		walletImage.setVisibility(View.VISIBLE);

		// Half the display width wide and the full display height tall, e.g. 540 by 1920 on a
		// 1080x1920 screen.
		LayoutParams lp = new LayoutParams(
				bigSize * 1 / 2,
				smallSize);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		walletImage.setLayoutParams(lp);

		// Only heights of exactly 1280 or 800 change the text size; other screens keep the size
		// from the layout.
		if (smallSize == 1280) {
			awardText.setTextSize(14);
		} else if (smallSize == 800) {
			awardText.setTextSize(12);
		}

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.award);
		walletImage.setAnimation(animation);
		animation.start();
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Chains the second stage, so the money animation always follows the closing
				// animation.
				showMoneyAnimation();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

}
