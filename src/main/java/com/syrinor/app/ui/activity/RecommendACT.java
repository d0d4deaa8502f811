/*
 * Screen listing four ways to get recommended; each option opens another screen and this one
 * closes at once. The banner height is set from the display width.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.jj.SettingAboutMeActivity;
import com.syrinor.app.utils.AppConstants;


public class RecommendACT extends BaseActivity implements View.OnClickListener{

    /**
     * Started for a result with request code 10, followed by the entry transition.
     */
    public static void show(BaseActivity acitivity){
        acitivity.startActivityForResult(new Intent(acitivity,RecommendACT.class),10);
        acitivity.smoothEntry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_act;
    }

    @Override
    protected void initView() {
        mActivityCommonTitle.setText("如何被推荐");
        mRecommend1.setOnClickListener(this);
        mRecommend2.setOnClickListener(this);
        mRecommend3.setOnClickListener(this);
        mRecommend4.setOnClickListener(this);
        // Banner height is 0.6 × AppConstants.DISPLAY_WIDTH pixels. The cast truncates, so a product
        // of 599.4 becomes 599.
        mBannerRecommed.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(AppConstants.DISPLAY_WIDTH * 0.6)));
    }
    @Override
    protected void loadData() {
    }


    /**
     * Filled by RecommendACT_ViewBinding; initView reads them, so the binding has to be in place
     * before it runs.
     */
    @BindView(R.id.title) TextView mActivityCommonTitle;
    @BindView(R.id.recommend_1) TextView mRecommend1;
    @BindView(R.id.recommend_2) TextView mRecommend2;
    @BindView(R.id.recommend_3) TextView mRecommend3;
    @BindView(R.id.recommend_4) TextView mRecommend4;
    @BindView(R.id.banner_recommed) ImageView mBannerRecommed;

    /**
     * finish(false) runs after every click, including ids that match no case, so this screen
     * closes whichever option is tapped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.recommend_1:
                startActivity(new Intent(activity, PublishServiceActivity.class));
                smoothEntry();
                break;
            case R.id.recommend_2:
                startActivity(new Intent(this, PersonInfoActivity.class));
                smoothEntry();
                break;
            case R.id.recommend_3:
                // SetCoverACT is opened through its own show helper, with no smoothEntry call
                // here.
                SetCoverACT.show(this);
                break;
            case R.id.recommend_4:
                // Started for a result with the code held in requestCodeAboutMe.
                startActivityForResult(new Intent(this, SettingAboutMeActivity.class), requestCodeAboutMe);
                break;
            default:break;
        }
        finish(false);
    }
    private static final int requestCodeAboutMe = 257;
}
