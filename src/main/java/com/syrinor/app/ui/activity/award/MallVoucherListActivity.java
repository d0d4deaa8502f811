/*
 * Shows a list of rebate-voucher products: a banner carousel at the top and a tab strip linked to
 * a ViewPager, with one classify fragment per category fetched from the server. loadData starts
 * both requests through the shared MallRequest. The category callback puts a fixed recommended tab
 * in front, stores the result in categories, attaches the pager adapter and then gives each tab a
 * custom view and style. The pager adapter, the tab views and the grid popup all read categories
 * by index, so page, tab and grid row i always refer to the same category. Clicking a banner opens
 * its link, and the tab icon opens a grid for jumping straight to a page.
 */
package com.syrinor.app.ui.activity.award;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.mall.MallTabClassifyFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MallVoucherListActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.banner)
    Banner mBanner;//轮播图
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Created in createPresenter and used by both loaders, so it must exist before either load
     * call runs.
     */
    private MallRequest mallRequest;
    /**
     * Entries from the last non-empty banner response; the click listener indexes into it by
     * carousel position.
     */
    private List<BannerBean.ListBean> banners;
    /**
     * Null until the category request succeeds; after that, index 0 is the prepended recommended
     * entry.
     */
    private List<CategoryItem> categories;
    /**
     * Built in initTabs but set on the ViewPager only once categories has arrived.
     */
    private FragmentPagerAdapter pagerAdapter;
    private int mallId;
    //目前写死 823
    private int bannerPosition = 823;
    /**
     * Used for every page except page 0, which gets 14 instead (see getItem).
     */
    private int typeId = 13;//代金券列表fragment的tid

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_voucher_list;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("返券商品推荐");
    }

    @Override
    protected void initView() {
        initBanner();
        initTabs();
    }

    @Override
    protected void loadData() {
        loadBannerData(bannerPosition);
        loadCategories();
    }

    @Override
    protected BasePresenter createPresenter() {
        mallRequest = new MallRequest(this);
        return null;
    }


    /*
     * 顶部banner图片
     */
    private void initBanner() {
        // The banner is full screen width and 0.275 of that width tall, so a 1080-pixel-wide
        // screen gives a 297-pixel banner.
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.275);
        mBanner.setLayoutParams(params);//设置分类页banner高度
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(1);
        mBanner.setOnBannerListener(new OnBannerListener(){

            @Override
            public void OnBannerClick(int position) {
                // showBannerData built the image list from this same list in the same order, so
                // carousel index i maps to banners entry i.
                BannerBean.ListBean listBean=banners.get(position);
                AppUtils2.openLinkWithTitle(activity,listBean.getUrl(),listBean.getTitle());
            }
        });
    }

    private void initTabs() {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Returns zero while categories is null, so the adapter shows no pages if it is
                // attached early.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public Fragment getItem(int position) {

                // The id string is parsed as an int, so a non-numeric id throws
                // NumberFormatException here.
                String id = categories.get(position).getId();
                Fragment fragment = new MallTabClassifyFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("cid", Integer.parseInt(id));
                // Page 0, the prepended recommended tab, gets tid 14; all other pages get typeId.
                bundle.putInt("tid", position ==0?14:typeId);
                bundle.putBoolean(AppConstants.ARG_SHOW_DIALOG, false);
                fragment.setArguments(bundle);
                return fragment;
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getTitle();
            }
        };

        // onTabSelected is overridden so the pager jumps without animation, and both callbacks
        // keep each tab's custom view styled to match its selection.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition()
                        , false);//去除切换动画
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });


    }


    //加载页面 tab 对应的 title,id
    private void loadCategories() {
        mallRequest.loadOrderStatus(mallId,new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                AppUtils2.getInstance().showResultToastWithMessage(result, "请检查网络是否正常");
                // When loading fails, the screen is closed, because without categories it has no
                // pages to show.
                finish(true);
            }

            @Override
            public void onSuccessful(BaseBean result) {
                List<CategoryItem> data = result.list;
                // With a null list the pager never gets an adapter, so no tabs appear.
                if (data == null)
                    return;
                // The recommended tab becomes page 0 and shifts every server category up by one;
                // for example, 5 categories from the server give 6 tabs.
                data.add(0,new CategoryItem("","0","高返推荐"));
                categories = data;
                // The adapter is attached only now, so setupWithViewPager creates one tab per
                // entry, which selectTab then decorates.
                mViewPager.setAdapter(pagerAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                selectTab(0);

            }
        });

    }

    //显示弹出
    private void showClassifyPopup() {
        // A full-width popup dropped below the banner; its dim area, header arrow and any category
        // chip all dismiss it.
        EasyPopup easyPopup = new EasyPopup(activity)
                .setContentView(R.layout.item_recycler_dim, AppConstants.DISPLAY_WIDTH,
                        ViewGroup.LayoutParams.MATCH_PARENT).setFocusAndOutsideEnable(true)
                .createPopup();
        View popupView = easyPopup.getContentView();
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerview);
        View dimView = popupView.findViewById(R.id.view_dim);
        easyPopup.showAsDropDown(mBanner);

        int dimen = SizeUtils.dp2px(4f);
        recyclerView.addItemDecoration(new MarginItemDecoration(0, dimen, 0, dimen));
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<CategoryItem, BaseViewHolder> quickAdapter = new BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_choose_textview) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryItem item) {
                // The header count is subtracted so that position matches the pager page index:
                // with one header, the first category row has adapter position 1 and maps to page
                // 0.
                int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                SuperTextView textView = helper.getView(R.id.stv_text);
                textView.setText(item.getTitle());
                textView.setCorner(15f);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.height = SizeUtils.dp2px(30);
                // Each chip is one fifth of the display width inside a four-column grid, so it is
                // narrower than its cell.
                params.width = AppConstants.DISPLAY_WIDTH / 5;
                textView.setLayoutParams(params);
                // Highlights the chip for the page currently shown in the pager.
                if (position == mViewPager.getCurrentItem()) {
                    textView.setTextColor(Color.WHITE);
                    textView.setSolid(mContext.getResources().getColor(R.color.theme_color));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                    textView.setSolid(mContext.getResources().getColor(R.color.split_color_1));
                }
                // position is captured when the row is bound, so a click jumps the pager to that
                // category's page without animation.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        easyPopup.dismiss();
                        mViewPager.setCurrentItem(position, false);
                    }
                });

            }
        };
        View headerView = LayoutInflater.from(activity).inflate(R.layout.item_head_pop_tab3_classify, null);
        quickAdapter.addHeaderView(headerView);

        headerView.findViewById(R.id.iv_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });
        //头部的透明了dim部分点击可以隐藏
        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
            }
        });

        recyclerView.setAdapter(quickAdapter);
        // Uses the same categories list as the pager, so grid row i and page i are the same
        // category.
        quickAdapter.setNewData(categories);
    }

    /**
     * The inflated layout must contain tv_text and view_line, because updateTabStyle looks up
     * both.
     */
    public View getCustomView(int position) {
        View view = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(categories.get(position).getTitle());
        return view;
    }


    @OnClick(R.id.iv_tab)
    public void onClick() {
        showClassifyPopup();
    }

    //轮播图片数据绑定到view
    public void showBannerData(List<BannerBean.ListBean> data) {
        // A null list leaves the previous banners and images in place.
        if (data == null) return;
        this.banners = data;

        List<String> images = new ArrayList<>();
        int size = banners.size();
        for (int i = 0; i < size; i++) {

            images.add(this.banners.get(i).getImgurl());

        }
        mBanner.setImages(images);
        mBanner.start();
    }
    //activity中加载banner数据
    public void loadBannerData(int position) {
        mallRequest.loadBannerDetail(position,new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> result) {
            }

            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> result) {
                List<BannerBean.ListBean> list=result.list;
                // An empty or null list hides the banner instead of showing an empty carousel.
                if (list!=null &&list.size()!=0){
                    mBanner.setVisibility(View.VISIBLE);
                    showBannerData(result.list);
                }else {
                    mBanner.setVisibility(View.GONE);
                }

            }
        });
    }

    private void selectTab(final int position) {
        // Assumes setupWithViewPager has already created one tab per category; otherwise getTabAt
        // would return null here.
        for (int i = 0; i < categories.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // Posting delays the selection until the tab layout has been laid out, so that
        // updateTabStyle reads a real, non-zero text width for the underline.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(position);
                updateTabStyle(mTabLayout.getTabAt(position), true);
            }
        });

    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        // Tabs that have no custom view yet, before selectTab has run, are left unchanged.
        if (tab.getCustomView() == null)
            return;
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        textView.setText(tab.getText());
        View lineView = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams params = lineView.getLayoutParams();
        // The underline is 1.2 times the text width, so a 50-pixel title gets a 60-pixel line; the
        // width is read before the text size changes below, so it reflects the previous size.
        params.width = (int) (textView.getWidth() * 1.2);
        lineView.setLayoutParams(params);
        if (isSelect) {
            lineView.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            lineView.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

    }


}
