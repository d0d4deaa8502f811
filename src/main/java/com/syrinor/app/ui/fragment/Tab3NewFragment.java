/*
 * Shows the mall home screen: a tab strip and a pager whose first page is a fixed today-sale list
 * and whose other pages are one per category loaded from the server. The pager adapter is built in
 * initView but attached only after a successful category load, which then binds the tabs and gives
 * each one a custom view. While the category list is empty, a timer retries the load every 20
 * seconds. The category list is shared by the pager adapter, the tab views and the category popup,
 * all of which map page i to category i-1. Top-bar taps open the popup or the search, classify and
 * order screens, and event-bus messages store share content and trigger sharing.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.mall.MallIntroducerBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.UserPresenter;
import com.syrinor.app.ui.activity.mall.MallClassifyActivity;
import com.syrinor.app.ui.activity.mall.MallOrderManageActivity;
import com.syrinor.app.ui.activity.mall.MallSearchActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.CircleTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商城首页
 */
public class Tab3NewFragment extends MVPBaseFragment {
    /**
     * Map key under which an incoming KeyValueHolder may carry the share content used by the share
     * event.
     */
    public static final String SHARE_SHOW_KEY = "BT_SHARE_SHOW";

    private UserPresenter shopPresenter;
    private MallRequest tabPresenter;
    /**
     * Last share content received in onEvent; while it is null, a share request is ignored.
     */
    private MallIntroducerBean.MallIntroducerShare shareInfo;
    private FragmentStatePagerAdapter pagerAdapter;

    /**
     * Retry timer started in initView; it disposes itself once categories exist and is also
     * disposed in onDestroy.
     */
    private Disposable refreshTimer;


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.iv_tab_content)
    ImageView mIvTabContent;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_statues)
    ImageView mIvStatues;
    @BindView(R.id.ll_top_container)
    ViewGroup mLlTopContainer;

    /**
     * Passed unchanged to the category request on every load.
     */
    int categoryId = -2;


    /**
     * 分类数据
     */
    private List<CategoryItem> classifyList = new ArrayList<>();
    /**
     * Only its visibility is changed, in onHiddenChanged, and only when it is non-null.
     */
    private CircleTextView statusBadge;


    /**
     * Builds the pager adapter and the tab listener once. The adapter is not attached here,
     * because it reports zero pages until categories arrive; loadData attaches it.
     */
    private void initPager() {

        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                // An empty category list means no pages at all, not even the today-sale page;
                // otherwise one extra page is added, so 3 categories give 4 pages.
                if (classifyList == null || classifyList.size() == 0) {
                    return 0;
                } else {
                    return classifyList.size() + 1;
                }
            }

            @Override
            public Fragment getItem(int position) {
                //实例化Fragment并存入bundle
                Bundle bundle = new Bundle();
                Fragment fragment;
                // Page 0 is always the today-sale list, and page n receives category n-1 as its
                // argument, so page 2 gets the second category.
                if (position == 0) {
                    fragment = new Tab3NewTodaySaleFragment();
                    bundle.putString("type", "0");
                } else {
                    fragment = new Tab3NewClassifyFragment();
                    bundle.putSerializable("angel_class", classifyList.get(position - 1));
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "今日热卖";
                } else {
                    return classifyList.get(position - 1).getTitle();
                }
            }
        };
        // Extends the pager-bound listener but overrides selection so that it jumps without
        // animation and restyles the custom tab views.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewpager.setCurrentItem(tab.getPosition(), false);
                updateTabStyle(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab,false);
            }
        });


    }

    private void initTabs() {
        // With no tabs, getTabAt below would return null; this happens when the adapter is not yet
        // bound or has no pages.
        if (mTabLayout.getTabCount() == 0) {
            return;
        }
        //增加自定义Tab样式
        for (int i = 0; i < classifyList.size() + 1; i++) {
            mTabLayout.getTabAt(i).setCustomView(createTabView(i));
        }
        // Deferred until after layout because updateTabStyle sizes the underline from the text
        // view's measured width, which is zero before layout.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(0),true);
            }
        });
    }


    @Override
    protected void loadData() {

        // On success the list is replaced, the adapter is attached again and the tabs are rebuilt;
        // a null list leaves the current state untouched. The retry timer may call this repeatedly
        // while the list is empty.
        tabPresenter.loadOrderStatus(categoryId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean errorBean) {
                ToastUtils.showShort("加载失败,请尝试重新下拉刷新~");
            }

            @Override
            public void onSuccessful(BaseBean responseBean) {
                List<CategoryItem> data = responseBean.list;
                if (data == null) {
                    return;
                }
                classifyList.clear();
                classifyList.addAll(data);
                // Attaching only after the list is filled makes getCount reflect the new
                // categories.
                mViewpager.setAdapter(pagerAdapter);
                // setupWithViewPager recreates the tabs from the pager titles, so initTabs must
                // run afterwards to add the custom views.
                mTabLayout.setupWithViewPager(mViewpager);
                initTabs();
            }
        });

    }

    @Override
    protected void initView() {
        // Guarded because EventBus rejects registering the same subscriber twice, which would
        // happen if initView ran again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initPager();

        //分类数据为空时定时重新加载
        refreshTimer = Observable.interval(5, 20, TimeUnit.SECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick (the first after 5 s, then every 20 s) reloads while the list
                        // is empty. The first tick that finds categories disposes the
                        // subscription; this works because the 5 s delay lets the assignment to
                        // refreshTimer finish before any tick runs.
                        if (classifyList == null || classifyList.size() <= 0) {
                            loadData();
                        } else {
                            refreshTimer.dispose();
                        }

                    }
                });

    }

    @Override
    protected BasePresenter createPresenter() {
        // Both request helpers need the hosting activity as a BaseActivity; they are kept in
        // fields, and no presenter is handed back to the base class.
        shopPresenter = new UserPresenter((BaseActivity) activity);
        tabPresenter = new MallRequest((BaseActivity) activity);
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3_new;
    }


    /**
     * Bound through the view-binding class with debounced listeners. The popup button returns
     * early, and the orders button also returns early when the user is not logged in, showing a
     * login dialog instead. The other cases fall through to start the chosen activity.
     */
    @OnClick({R.id.tv_classify, R.id.tv_my_orders, R.id.iv_tab_content, R.id.et_search})
    public void onClick(View view) {

        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.iv_tab_content:
                showCategoryPopup();
                return;

            case R.id.et_search:
                //跳转钓具商城搜索界面
                intent.setClass(context, MallSearchActivity.class);
                break;
            case R.id.tv_classify:
                //跳转钓具商城分类界面
                intent.setClass(context, MallClassifyActivity.class);
                break;
            case R.id.tv_my_orders:
                //判断是否登陆
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                    return;
                } else {
                    //跳转我的订单界面
                    intent.setClass(context, MallOrderManageActivity.class);
                }
                break;
            default:
                break;


        }
        startActivity(intent);

        smoothEntry();
    }

    /**
     * Removes all sticky events from the default bus before unregistering. It also disposes the
     * retry timer so the timer cannot call loadData after destruction.
     */
    @Override
    public void onDestroy() {
        //注销 eventbus
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);

        if (refreshTimer != null) {
            refreshTimer.dispose();
            refreshTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Reads the share content from the map first, so a single holder can carry both the content
     * and the share command. An action string of SHARE_LEDIAO opens the share panel with the
     * stored content; the login-hint string does nothing.
     */
    @Subscribe
    public void onEvent(KeyValueHolder holder) {
        if (holder == null) {
            return;
        }
        if (holder.getMap() != null) {
            Object object = holder.getMap().get(SHARE_SHOW_KEY);
            if (object instanceof MallIntroducerBean.MallIntroducerShare) {
                shareInfo = (MallIntroducerBean.MallIntroducerShare) object;
            }
        }
        if ("SP_INFO_LOGIN_HINT".equals(holder.mStr)) {

        } else if ("SHARE_LEDIAO".equals(holder.mStr)) {//分享
            if (shareInfo == null) return;
            UMShare store = new UMShare(activity);
            store.setShareDataWithUser(0, -1, shareInfo.getUrl(), shareInfo.getTitle()
                    , shareInfo.getText(), shareInfo.getImg(),
                    shareInfo.getMiniweixin_appid(), shareInfo.getMiniweixin_url());
            store.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (statusBadge != null) {
            statusBadge.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds one tab's custom view. Position 0 gets the fixed today-sale title and position n the
     * title of category n-1; only position 1, the first category, shows the tag icon.
     */
    public View createTabView(int position) {
        View view = View.inflate(context, R.layout.item_tab3_simple_textview, null);
        TextView text = view.findViewById(R.id.tv_text);
        ImageView tag = view.findViewById(R.id.iv_tag);
        if (position == 1) {
            Glide.with(this).load(R.drawable.icon_tag_te).into(tag);
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
        text.setText(position > 0 ? classifyList.get(position - 1).getTitle() : "今日热卖");

        return view;
    }

    /**
     * 显示分类列表
     */
    private void showCategoryPopup() {
        // The popup spans the full display width and the full height and drops below the search
        // box; a tap on the dim area or on the header arrow closes it.
        EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_recycler_dim, AppConstants.DISPLAY_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        View contentView = popup.getContentView();
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        View viewDim = contentView.findViewById(R.id.view_dim);

        //设置PopupWindow显示的位置，参照某个控件
        popup.showAsDropDown(mEtSearch);

        //设置子view的间距
        int margin = SizeUtils.dp2px(4);
        // Puts 4dp above and below each cell in the four-column grid.
        recyclerView.addItemDecoration(new MarginItemDecoration(0, margin, 0, margin));
        //设置LayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));

        //设置适配器
        final PopupTagAdapter adapter = new PopupTagAdapter(this, R.layout.item_choose_textview, popup);
        // The header takes adapter position 0, which is why the adapter subtracts the header count
        // before comparing a cell with the pager page.
        View headView = LayoutInflater.from(activity).inflate(R.layout.item_head_pop_tab3_classify, null);
        adapter.addHeaderView(headView);

        View ivArrow = headView.findViewById(R.id.iv_arrow);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });

        viewDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        //设置Adapter
        recyclerView.setAdapter(adapter);

        // Prepends a today-sale entry so that list index i matches pager page i, mirroring
        // getItem.
        List<CategoryItem> data = new ArrayList<>();
        CategoryItem item = new CategoryItem("", "0", "今日热卖");
        data.add(item);
        data.addAll(classifyList);

        adapter.setNewData(data);

    }


    /**
     * 更新TAB底部线条，同时更新字体样式
     *
     * @param tab   标签
     * @param isSel 选择状态
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSel) {

        // Tabs without a custom view, as before initTabs has run, are skipped.
        if (tab.getCustomView() == null) return;

        TextView text = tab.getCustomView().findViewById(R.id.tv_text);
        View line = tab.getCustomView().findViewById(R.id.view_line);

        text.setText(tab.getText());

        // The underline width follows the measured text width: a 100px title gives a 120px line
        // when selected and an 80px line otherwise, and the unselected line is also made
        // invisible.
        ViewGroup.LayoutParams params = line.getLayoutParams();
        if (isSel) {
            params.width = (int) (1.2 * text.getWidth());
        } else {
            params.width = (int) (0.8f * text.getWidth());
        }
        line.setLayoutParams(params);

        if (isSel) {
            line.setVisibility(View.VISIBLE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            text.setText(tab.getText());
            text.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            line.setVisibility(View.INVISIBLE);
            text.setTextColor(getResources().getColor(R.color.color_title));
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }


    }
}
