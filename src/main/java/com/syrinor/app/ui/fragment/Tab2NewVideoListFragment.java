/*
 * Shows a pager of short-video lists with one page per category and an "all" entry put first. On
 * the first lazy load it fetches the categories through the ArticleApi presenter, which
 * createPresenter builds as a side effect. setCategories then rebuilds the pager adapter and tabs
 * and selects the first tab. Tab headers use custom views that updateTabView styles. The arrow
 * opens a grid popup of the same categories that moves the pager, and the double-line icon
 * switches a display type and posts it as a sticky EventBus event. Each page fragment gets the
 * category id, the current type and ignoreCityId as arguments.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.LazyFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.ArticleApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Tab2NewVideoListFragment  extends LazyFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private boolean loaded;
    /**
     * Assigned in createPresenter, not returned from it. loadCategories dereferences it, so
     * createPresenter must have run before the first lazy load.
     */
    private ArticleApi presenter;
    /**
     * Kept so setupViewPager can remove the previous listener before adding a new one. Without
     * this, each rebuild would stack another listener and style tabs twice.
     */
    private TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_new_video_pager;
    }


    @Override
    protected void initView() {
        readArguments();

    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new ArticleApi(((BaseActivity) getActivity()));

        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onLazyLoad() {
        // Categories are cached in the field. Once filled, the pager and tabs are rebuilt from
        // them without another request.
        if (categories.size() == 0) {
            loadCategories();
        } else {
            setupViewPager();
            selectTab(0);
        }
    }


    @OnClick({R.id.iv_arrow, R.id.iv_double_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
                showCategoryPopup();
                break;
            case R.id.iv_double_line:
                // toggle the display type and broadcast it
                type = type == 9 ? 0 : 9;
                EventBus.getDefault().postSticky(new KeyValueHolder("type", Integer.valueOf(type)));

                break;
            default:
                break;
        }
    }

    /**
     * Starts at 9 and is copied into each page's arguments when getItem creates the page, so pages
     * created after a toggle start with the new value.
     */
    private int type = 9;
    private ArrayList<CategoryItem> categories = new ArrayList<>();

    private void setCategories(List<CategoryItem> categories) {
        this.categories.clear();
        // Prepends an "all" entry with id "0", so position 0 is always the unfiltered list. Every
        // id must parse as an int in getItem.
        this.categories.add(new CategoryItem("", "0", "全部"));
        this.categories.addAll(categories);
        setupViewPager();
        selectTab(0);
    }

    public View createTabView(int position) {
        // The text view id looked up here, tv_text, is the same one updateTabView restyles.
        View view = View.inflate(context, R.layout.item_tab3_simple_textview, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(categories.get(position).getTitle());
        return view;
    }


    private void updateTabView(TabLayout.Tab tab, boolean state) {
        // Tabs that have no custom view yet are left unstyled.
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
        textView.setText(tab.getText());
        View line = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
        // The underline width is taken from the text width: 1.2 times when selected, 0.8 times
        // otherwise. For example, 100 px of text gives a 120 or 80 px line. Before layout the
        // width is 0, and so is the line.
        if (state) {
            layoutParams.width = (int) (textView.getWidth() * 1.2f);
        } else {
            layoutParams.width = (int) (textView.getWidth() * .8f);
        }
        line.setLayoutParams(layoutParams);
        if (state) {
            line.setVisibility(View.VISIBLE);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            line.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }


    private void selectTab(int index) {
        for (int i = 0; i < categories.size(); i++) {
            // Relies on the tab count matching categories, which holds because setupViewPager has
            // just built the tabs from the same list. A mismatch makes getTabAt return null.
            mTabLayout.getTabAt(i).setCustomView(createTabView(i));
        }
        // Posted so the styling runs after the new custom views have been measured and have a real
        // width.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabView(mTabLayout.getTabAt(index), true);
            }
        });
        mViewpager.setCurrentItem(index);
    }


    private void openPublishActivity() {
        Intent intent = new Intent(activity, PublishRichDynamicActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    private boolean ignoreCityId;//是否忽略城市ID

    private void readArguments() {
        // A missing key reads as false. A fragment created without an arguments bundle throws
        // here.
        ignoreCityId = getArguments().getBoolean("ignore_cityid");
    }


    /**
     * Each call replaces the adapter, rebuilds the tabs from getPageTitle and replaces the tab
     * listener. Page fragments are built only from categories, type and ignoreCityId.
     */
    private void setupViewPager() {
        // Pages are held by the child fragment manager, so they belong to this fragment rather
        // than the activity.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new ShortVideoFragment();
                Bundle args = new Bundle();
                // A non-numeric category id throws NumberFormatException when the page is created.
                args.putInt("key", Integer.parseInt(categories.get(position).getId()));
                args.putInt("type", type);
                args.putBoolean("ignore_cityid", ignoreCityId);

                fragment.setArguments(args);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getTitle();
            }
        });
        // Re-creates the tabs from getPageTitle, which drops any custom views, so selectTab has to
        // set them again after every setup.
        mTabLayout.setupWithViewPager(mViewpager);
        if (tabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches without the smooth-scroll animation, then highlights the tab.
                mViewpager.setCurrentItem(tab.getPosition(), false);
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }
        };
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }


    private void loadCategories() {
        presenter.loadDefault(new RequestContract.ResultCallback<BaseBean<CategoryItem>>() {
            @Override
            public void onSuccessful(BaseBean<CategoryItem> data) {
                // On failure nothing is changed, so categories stays empty and the pager is not
                // built.
                setCategories(data.list);
            }

            @Override
            public void onFailed(BaseBean<CategoryItem> data) {

            }
        });
    }


    private void showCategoryPopup() {
        int[] location = new int[2];
        mTabLayout.getLocationOnScreen(location);
        // The popup spans from the top of the tab layout to the bottom of the screen. For example,
        // a 1920 px display with the tabs at y=300 gives 1620 px.
        int height = AppConstants.DISPLAY_HEIGHT - location[1];
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_recycler_dim, AppConstants.DISPLAY_WIDTH, height)
                .setBackgroundDimEnable(true)
                .createPopup();
        View view = popup.getContentView();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        View viewDim = view.findViewById(R.id.view_dim);
        popup.showAtLocation(mTabLayout, Gravity.BOTTOM, 0, 0);

        int margin = SizeUtils.dp2px(4);
        recyclerView.addItemDecoration(new MarginItemDecoration(0, margin, 0, margin));
        // Four columns, with 4 dp of vertical margin per item.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
        BaseQuickAdapter<CategoryItem, BaseViewHolder> adapter = new BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_choose_textview) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryItem item) {
                // The single header added below takes adapter position 0. The first category sits
                // at adapter position 1, and 1 - 1 = 0 lines it up with the pager index.
                final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                SuperTextView mTextView = helper.getView(R.id.stv_text);
                mTextView.setText(item.getTitle());
                mTextView.setCorner(15);
                mTextView.setLines(1);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                mTextView.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams = mTextView.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(30);
                // Each chip is one fifth of the display width wide, which fits inside a
                // quarter-width grid cell.
                layoutParams.width = AppConstants.DISPLAY_WIDTH / 5;
                mTextView.setLayoutParams(layoutParams);
                // Fills the chip for the page currently shown, so the popup marks where the user
                // is.
                if (position == mViewpager.getCurrentItem()) {
                    mTextView.setTextColor(Color.WHITE);
                    mTextView.setSolid(mContext.getResources().getColor(R.color.theme_color));
                } else {
                    mTextView.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                    mTextView.setSolid(mContext.getResources().getColor(R.color.split_color_1));
                }
                mTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        mViewpager.setCurrentItem(position, false);
                    }
                });
            }
        };


        View viewHead = LayoutInflater.from(activity).inflate(R.layout.item_head_pop_tab3_classify, null);
        // Adding this header is why convert subtracts getHeaderLayoutCount from the position.
        adapter.addHeaderView(viewHead);
        TextView title = viewHead.findViewById(R.id.tv_title);
        View arrow = viewHead.findViewById(R.id.iv_arrow);
        title.setText("视频分类");
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // Tapping the dimmed area outside the grid closes the popup.
        viewDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();

            }
        });

        recyclerView.setAdapter(adapter);
        // The adapter gets its own copy, so later changes to categories don't alter an open popup.
        List<CategoryItem> data = new ArrayList<>();
        data.addAll(categories);
        adapter.setNewData(data);
    }
}
