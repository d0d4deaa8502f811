/*
 * Shows a swipeable full-screen gallery of image URLs passed as intent extras, and can save the
 * visible image to the device gallery. Each static show method packs the URL list and start index
 * into the intent and sets the shared static flags. initView then builds the pager through
 * initPager and hides the page indicator when the FLAG_HIDE_INDICATOR bit is set. A page listener
 * keeps currentPosition and the indicator text in step with swipes, and the download button reads
 * currentPosition on a background thread. onInitData turns the status bar black and onDestroy sets
 * it back to the theme colour.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.fragment.ImageDetailFragment;
import com.syrinor.app.utils.AppUtils2;
import com.obromex.fish.utils.StatusBarUtils;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity implements View.OnClickListener{

    public static final String EXTRA_IMAGE_INDEX = "image_index";

    public static final String EXTRA_IMAGE_URLS = "image_urls";

    /**
     * Bit tested against flags in initView; any flags value with this low bit set, such as 1 or 3,
     * hides the indicator.
     */
    public static int FLAG_HIDE_INDICATOR=1;

    /**
     * Static; set by the four-argument show and reset to 0 by the other show overloads and by
     * SetCoverACT, which opens this screen directly.
     */
    static int flags =0;

    private ViewPager pager;

    private TextView indicator;
    /**
     * Page to open first; initPager takes it from the extras, and onInitData takes it from the
     * saved instance state.
     */
    private int startIndex;

    private static final String STATE_POSITION_KEY = "STATE_POSITION";

    private ArrayList<String> imageUrls;

    private void initPager() {
         pager = (ViewPager) findViewById(R.id.imge_pager_viewpager);
         indicator = (TextView) findViewById(R.id.imge_pager_indicator);
        ((ImageView) findViewById(R.id.dowmload_local)).setOnClickListener(this);
        // Without extras the pager gets no adapter and the indicator keeps its layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startIndex = bundle.getInt(EXTRA_IMAGE_INDEX, 0);
            currentPosition=bundle.getInt(EXTRA_IMAGE_INDEX, 0);
            imageUrls = bundle.getStringArrayList(EXTRA_IMAGE_URLS);
            ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
            pager.setAdapter(mAdapter);
            // The indicator is first formatted with page 1. When startIndex is not 0, the
            // setCurrentItem call below fires onPageSelected, which rewrites it; for example,
            // startIndex 2 of 5 URLs ends as page 3 of 5.
            CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
            indicator.setText(text);
            // 更新下标
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    CharSequence text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
                    indicator.setText(text);
                    currentPosition= position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Must follow addOnPageChangeListener so that the jump reaches the listener and
            // updates both the indicator and currentPosition.
            pager.setCurrentItem(startIndex);
            // A limit equal to the list size keeps every page within the offscreen range, so the
            // pager does not destroy a page's fragment when it leaves the screen.
            pager.setOffscreenPageLimit(imageUrls.size());
        }
    }


    public static void show(BaseActivity activity, ArrayList<String> imageUrls, int position, int flags) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        // Written to the static field before launch, because initView of the new instance reads it
        // there and not from the intent.
        ImagePagerActivity.flags=flags;
        bundle.putStringArrayList(EXTRA_IMAGE_URLS, imageUrls);
        bundle.putInt(EXTRA_IMAGE_INDEX, position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.smoothEntry(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result=false;
        try {
            // Any exception from the normal dispatch is logged and swallowed, and the event is
            // then reported as not handled.
            result= super.dispatchTouchEvent(ev);
        }catch (Exception exception){
            LogUtils.e(logTag,"多点触摸溢出");
        }
        return   result;
    }



    /**
     * Gives each URL its own ImageDetailFragment; FragmentStatePagerAdapter may destroy and later
     * recreate those fragments.
     */
    private static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> urls;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A null list yields an empty pager.
            return urls == null ? 0 :urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = urls.get(position);
            // A URL containing "@!" is cut at its first "@!" and given "@!original", so
            // a.jpg@!small becomes a.jpg@!original; any other URL passes unchanged.
            return ImageDetailFragment.newInstance(url.contains("@!")?url.substring(0,url.indexOf("@!"))+"@!original":url);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.imge_pager_act;
    }

    @Override
    protected void initView() {
        initPager();
        if ((flags & FLAG_HIDE_INDICATOR) != 0) {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the selected page; it starts from the intent index and onPageSelected updates it.
     */
    int currentPosition;
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.dowmload_local){
            // The save runs on a new thread, off the main thread, and repeats the adapter's URL
            // rewrite so the saved image matches the one shown.
            new Thread(){
                @Override
                public void run() {
                   String url= imageUrls.get(currentPosition);
                   if(url.contains("@!")){
                      url=url.substring(0,url.indexOf("@!"))+"@!original";
                   }
                    AppUtils2.saveImageToGallery(ImagePagerActivity.this,url );
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the black status bar that onInitData set.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
        super.onDestroy();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the visible page so that onInitData can restore startIndex after the activity is
        // recreated.
        outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
    }

    @Override
    protected void onInitData(Bundle mSaveInstance) {
        super.onInitData(mSaveInstance);
        if (mSaveInstance != null) {
            startIndex = mSaveInstance.getInt(STATE_POSITION_KEY);
        }
        StatusBarUtils.setColor(this, Color.parseColor("#000000"));
    }

    public static void show(BaseActivity activity, ArrayList<String> imageUrls, int position) {
        // Resets the static flags so that a hide request from an earlier launch does not carry
        // over.
        ImagePagerActivity.flags=0;
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_IMAGE_URLS, imageUrls);
        bundle.putInt(EXTRA_IMAGE_INDEX, position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.smoothEntry(false);
    }

    public static void show(BaseActivity activity, ArrayList<String> imageUrls, int position,View view) {
        ImagePagerActivity.flags=0;
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_IMAGE_URLS, imageUrls);
        bundle.putInt(EXTRA_IMAGE_INDEX, position);
        intent.putExtras(bundle);
        // Starts from the view centre, e.g. a 200x100 view scales up from (100,50) with an
        // initial 100x50 size.
        int statrX= view.getWidth()/2;
        int statry=view.getHeight()/2;
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(view,statrX, statry, statrX, statry);
        // Unlike the other overloads, this one does not call smoothEntry and uses the scale-up
        // options for the transition.
        activity.startActivity(intent, optionsCompat.toBundle());
    }

    @Override
    protected void loadData() {

    }

}
