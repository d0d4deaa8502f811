/*
 * Sets up a prize wheel: initView gives the wheel six labels and six icons, and a tap on the wheel
 * picks a random index and starts the spin toward it. The base activity supplies the layout
 * through getLayoutId and runs initView for setup. loadData does nothing here.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.view.RotateWheelRewardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 旋转转盘
 *
 */
public class RotateWheelActivity extends BaseActivity {
  @BindView(R.id.rotatewheel_view)
  RotateWheelRewardView mRotatewheelView;

  @Override protected void loadData() {
  }

  @Override protected void initView() {
    mRotatewheelView.setTextList(
        Arrays.asList("华为手机", "苹果手机", "20元话费", "100元现金", "谢谢惠顾", "再抽一次"));
    // Icons are added in the same order as the six labels, alternating between two drawables, so
    // index i in each list refers to the same segment.
    List<Bitmap> bitmapArrayList = new ArrayList<>();
    bitmapArrayList.add(
        BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_buy_service, null));
    bitmapArrayList.add(
        BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_big_coffee, null));
    bitmapArrayList.add(
        BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_buy_service, null));
    bitmapArrayList.add(
        BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_big_coffee, null));
    bitmapArrayList.add(
        BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_buy_service, null));
    bitmapArrayList.add(
        BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_big_coffee, null));
    mRotatewheelView.setIconList(bitmapArrayList);

    mRotatewheelView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        java.util.Random random = new Random();
        // nextInt(6) yields 0 through 5, the same range as the indexes of the six labels and
        // icons; changing the list size means changing this bound to match.
        int randomNum = random.nextInt(6);
        mRotatewheelView.startRotate(randomNum);
        LogUtils.e(logTag, "randomNum: " + randomNum);
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_rotate_wheel;
  }
}
