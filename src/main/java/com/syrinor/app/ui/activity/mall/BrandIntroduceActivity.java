/*
 * Shows a brand's detail page: a title bar with a share button, the brand's name, logo and
 * description (folded to 150 characters when longer), and a tab strip of product categories backed
 * by a pager of list fragments. initView reads the brand id from the launching intent. loadData
 * then requests the brand detail through the MallRequest presenter. The success callback fills the
 * category list, renders the header, builds the pager and only then dresses the tabs. The category
 * list, brand id, description, fold flag and share data are activity fields shared by those
 * callbacks.
 */
package com.syrinor.app.ui.activity.mall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.IdTitleItem;
import com.syrinor.app.entity.mall.BrandDetailBean;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.entity.mall.MallIntroducerBean;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.MallListEasyFragment;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMShare;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;

public class BrandIntroduceActivity extends MVPbaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_layout)
    RelativeLayout mRLRight;
    @BindView(R.id.right_image)
    ImageView mIvRight;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.eiv_img)
    EaseImageView mEivImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_fold_content)
    TextView mTvFoldContent;

    /**
     * Created in createPresenter and used by loadBrandDetail.
     */
    private MallRequest presenter;
    /**
     * Backing list for both the pager adapter and the tab custom views; it must be filled before
     * initViewPager and setupTabs run, since both index into it by position.
     */
    private ArrayList<IdTitleItem> categories = new ArrayList<>();
    /**
     * Decimal string of the intent's "key" extra; parsed back to an int for the request and passed
     * unchanged to each fragment.
     */
    private String brandId;
    private String description;
    /**
     * True while mTvContent shows only the first 150 characters; onClick flips it after each
     * toggle.
     */
    private boolean isFolded;
    /**
     * Filled from the detail response; the share button does nothing while it is still null.
     */
    private MallIntroducerBean.MallIntroducerShare shareInfo;


    @Override
    protected BasePresenter createPresenter() {
        // requests go through MallRequest; no base presenter is used
        presenter=new MallRequest(this);
        return null;
    }

    /**
     * A missing "key" extra yields 0, which passes the non-negative check, so brandId becomes "0";
     * only negative values leave it unset.
     */
    private void readBrandId() {
        int anInt = getIntent().getIntExtra("key", 0);
        if (anInt >= 0) {
            brandId = String.valueOf(anInt);
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("品牌介绍");
        mIvRight.setImageResource(R.drawable.icon_share_gray);
        // The click is ignored until loadBrandDetail has succeeded, because shareInfo starts null.
        mRLRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareInfo!=null)
                    shareBrand(shareInfo);
            }
        });
    }

    @Override
    protected void initView() {
        readBrandId();
    }

    @Override
    protected void loadData() {
        loadBrandDetail();
    }

    /**
     * Each page is a new MallListEasyFragment told which category id and brand to list; page
     * titles come from the same list, so tabs and pages line up by index.
     */
    private void initViewPager() {
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                fragment = new MallListEasyFragment();
                Bundle bundle = new Bundle();
                // Category ids are strings and must parse as integers; the leading entry added in
                // loadBrandDetail has id "0", so it parses too.
                bundle.putInt("cid", Integer.parseInt(categories.get(position).getId()));
                bundle.putString("brandid", brandId);
                fragment.setArguments(bundle);
                return fragment;
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getTitle();
            }
        });
        // setupWithViewPager recreates the tabs from the adapter titles, which is why custom views
        // are attached afterwards in setupTabs.
        mTabLayout.setupWithViewPager(mViewpager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the scroll animation.
                mViewpager.setCurrentItem(tab.getPosition(), false);
                updateTabStyle(tab, true);
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });
    }

    private void loadBrandDetail() {
        presenter.loadOrderDetail( Integer.parseInt(brandId), new RequestContract.ResultCallback<BrandDetailBean>() {
            @Override
            public void onSuccessful(BrandDetailBean data) {
                // Cleared first so a repeated success does not duplicate entries; the extra first
                // entry with id "0" becomes tab 0.
                categories.clear();
                categories.add(new CategoryItem("", "0", "全部"));
                categories.addAll(data.category);
                showBrandInfo(data);
                // Order matters: the pager must exist and be linked to the tab layout before
                // setupTabs can fetch tabs by index.
                initViewPager();
                setupTabs(0);
            }

            @Override
            public void onFailed(BrandDetailBean errorMsg) {
            }
        });
    }

    /**
     * Inflates one tab view holding only the category title; updateTabStyle later finds its
     * tv_text and view_line children.
     */
    public View getCustomView(int position) {
        View itemView = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = itemView.findViewById(R.id.tv_text);
        textView.setText(categories.get(position).getTitle());
        return itemView;
    }

    private void showBrandInfo(BrandDetailBean data) {
        BrandInfoBean info = data.info;
        shareInfo =data.share;

        mTvName.setText(info.getName());
        description = info.getDescription();
        // Example: a 200-character description shows characters 0 to 149 and reveals the fold
        // toggle; one of 150 characters or fewer is shown whole, with the toggle hidden but still
        // taking up space.
        if (description.length() > 150) {
            isFolded = true;
            mTvContent.setText(description.substring(0, 150));
            mTvFoldContent.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setText(description);
            mTvFoldContent.setVisibility(View.INVISIBLE);
        }
        Glide.with(this).load(info.getLogo()).asBitmap().into(mEivImg);

    }
    /**
     * Toggles between the full and the 150-character text, swapping the toggle's label and its
     * trailing arrow icon to match the new state.
     */
    @OnClick(R.id.tv_fold_content)
    public void onClick(View view) {
        if (isFolded) {
            mTvFoldContent.setText("折叠");
            Drawable drawables = getResources().getDrawable(R.drawable.icon_fold_up);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // intrinsic size.
            drawables.setBounds(0, 0, drawables.getIntrinsicWidth(), drawables.getIntrinsicHeight());
            mTvFoldContent.setCompoundDrawables(null, null, drawables, null);

            mTvContent.setText(description);
        } else {
            mTvFoldContent.setText("展开");
            Drawable drawables = getResources().getDrawable(R.drawable.icon_fold_down);
            drawables.setBounds(0, 0, drawables.getIntrinsicWidth(), drawables.getIntrinsicHeight());
            mTvFoldContent.setCompoundDrawables(null, null, drawables, null);
            mTvContent.setText(description.substring(0, 150));
        }
        isFolded = !isFolded;
    }
    /**
     * Gives every tab a custom view, then selects the requested position.
     */
    private void setupTabs(int defaultSelectedPosition) {
        for (int i = 0; i < categories.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // Posted so the selected style is applied after layout, when tvText.getWidth() is no
        // longer zero and the underline width can be computed.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(defaultSelectedPosition), true);
            }
        });
        mViewpager.setCurrentItem(defaultSelectedPosition);
    }

    /**
     * The underline is sized from the title's measured width: a 100-pixel title gives a 120-pixel
     * line when selected and 80 when not, though the line is hidden when unselected. Selected tabs
     * also get 16dp text in the theme color, others 14dp in the title color.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        TextView tvText = tab.getCustomView().findViewById(R.id.tv_text);
        tvText.setText(tab.getText());
        View tabView = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams lp = tabView.getLayoutParams();
        if (isSelected) {
            lp.width = (int) (tvText.getWidth() * 1.2f);
        } else {
            lp.width = (int) (tvText.getWidth() * 0.8f);
        }
        tabView.setLayoutParams(lp);
        if (isSelected) {
            tabView.setVisibility(View.VISIBLE);
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvText.setText(tab.getText());
            tvText.setTextColor(getResources().getColor(R.color.theme_color_deep));

        } else {
            tabView.setVisibility(View.INVISIBLE);
            tvText.setTextColor(getResources().getColor(R.color.color_title));
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        }
    }
    /**
     * Passes the current user id together with the share's URL, title, text, image and
     * mini-program fields to UMShare, then opens its share panel.
     */
    private void shareBrand(MallIntroducerBean.MallIntroducerShare share) {
        UMShare umShare = new UMShare(this);
        umShare.setShareDataWithUser(
                AppUtils2.getInstance().getUserId(), -1,
                share.getUrl(), share.getTitle(), share.getText(), share.getImg(), share.getMiniweixin_appid(),share.getMiniweixin_url());
        umShare.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_introduce;
    }
}
