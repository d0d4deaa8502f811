/*
 * Shows a single image in a full-screen, untitled window with a transparent status bar. A tap on
 * the root layout or on the close button closes it. Callers start it through one of the two show
 * methods. The one taking resId passes a drawable for Glide to load; the other leaves the image as
 * the layout defines it. Opening and closing both call overridePendingTransition(0, 0), so neither
 * plays a transition animation.
 */
package com.syrinor.app.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.obromex.fish.utils.StatusBarUtils;

public class HBGZActivity extends Activity {
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, HBGZActivity.class);
        activity.startActivity(intent);
        // Must come after startActivity to cancel the opening animation.
        activity.overridePendingTransition(0, 0);
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the closing animation is cancelled as well.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.activity_hbgz);
        StatusBarUtils.makeStatusBarTransparent(this);
        ImageView iv_img = findViewById(R.id.iv_img);
        // 0 is the default when no extra was given, and it means the layout's own image is kept.
        int resId = getIntent().getIntExtra("resId", 0);
        if (resId != 0) {
            // The Integer overload makes Glide treat the value as a resource id.
            Glide.with(this).load(Integer.valueOf(resId)).asBitmap().into(iv_img);
        }

        // The image view has no listener of its own, so taps on it also reach this root listener
        // and close the screen.
        findViewById(R.id.activity_hbgz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.gz_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public static void show(Activity activity, int resId) {
        Intent intent = new Intent(activity, HBGZActivity.class);
        intent.putExtra("resId", resId);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
