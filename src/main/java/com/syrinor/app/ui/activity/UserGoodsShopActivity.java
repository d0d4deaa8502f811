/*
 * Shows one user's shop: a header with the name and avatar from intent extras, and a tab bar tied
 * to a ViewPager built from that user's shop categories fetched from the server. getNetData reads
 * mUserId, which initIntent sets inside initView, so initView must run before loadData. Tapping
 * the name or the avatar opens that user's detail page.
 */
package com.syrinor.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.ui.adapter.JJGoodsPagerAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.widget.EaseImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class UserGoodsShopActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.riv_head_img)
    EaseImageView mRivHeadImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.viewpager_contain)
    ViewPager mViewpagerContain;
    /**
     * 0 when the "userId" extra is absent.
     */
    private int mUserId;
    private String mUsername;
    private String mHeadImg;
    private JJGoodsPagerAdapter mPagerAdapter;
    /**
     * Replaced wholesale by the server's category list on success.
     */
    ArrayList<CategoryItem> mGoodsList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_goods_shop;
    }

    private void getNetData() {
        // On success, builds one pager page per category for this user and attaches the TabLayout,
        // which takes its tabs from the adapter. Errors are ignored, so the pager stays empty.
        ResultObserver<BaseBean<CategoryItem>> observer = new ResultObserver<BaseBean<CategoryItem>>() {
            @Override
            public void loadSucessful(BaseBean<CategoryItem> bean) {
                mGoodsList= (ArrayList<CategoryItem>) bean.list;
                mPagerAdapter = new JJGoodsPagerAdapter(getSupportFragmentManager(),mGoodsList,mUserId);
                mViewpagerContain.setAdapter(mPagerAdapter);
                mTabLayout.setupWithViewPager(mViewpagerContain);
            }

            @Override
            public void loadError(BaseBean<CategoryItem> bean) {

            }
        };
        // The request runs on an IO thread and the result is delivered on the main thread. Binding
        // until DESTROY disposes it so that callbacks do not touch views after the activity is
        // gone.
        RetrofitClient.getService().getUserShopCategories(mUserId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    private void initIntent() {
        // Extras read here: "userId", "username" and "headimg".
        mUserId = getIntent().getIntExtra("userId", 0);
        mUsername = getIntent().getStringExtra("username");
        mHeadImg = getIntent().getStringExtra("headimg");
        if (!TextUtils.isEmpty(mUsername)&&TextUtils.isEmpty(mHeadImg)) {
        }
    }

    @Override
    public void initView() {
        initIntent();
        mTitle.setText(mUsername+"发布的装备");
        mTvName.setText(mUsername);
        mTvName.setOnClickListener(this);
        mRivHeadImg.setOnClickListener(this);

        // Uses the application context and decodes the avatar as a bitmap scaled to fit 150x150.
        Glide.with(AppUtils2.appContext)
                .load(mHeadImg)
                .asBitmap()
                .override(150,150)
                .fitCenter()
                .into(mRivHeadImg);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps straight to the page without a smooth-scroll animation.
                mViewpagerContain.setCurrentItem(tab.getPosition(),false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void loadData() {
        getNetData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The name and the avatar share one target, the user's detail page with the id passed
            // as a string.
            case R.id.tv_name:
            case R.id.riv_head_img:
                FisherDetailActivity.showActivity(activity, String.valueOf(mUserId));
                break;
        }
    }
}
