/*
 * Shows a paged, pull-to-refresh list of award activities fetched through AwardPresenter,
 * optionally topped by a horizontal row of sub-category tabs. initView reads the arguments first,
 * then builds the action list. It adds the tab row only for info type 0, a type other than 2 and a
 * non-empty category list. loadActions is the single fetch path: a tab change, loadData and the
 * adapter's load-more callback all go through it, sharing selectedSort, infoType, type and
 * pageIndex. Tapping a row opens AwardDetailActivity for that item, and a to-top button appears
 * once the list has been scrolled far enough.
 */
package com.syrinor.app.ui.fragment.award;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.AwardSwitchSubCategoryBean;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.award.AwardBean;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.award.AwardDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardActionAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

public class AwardHomeActionFragment extends MVPBaseFragment {
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    private AwardPresenter loader;
    /**
     * Id of the active sort or sub-category; it is sent as the sort argument of every fetch and
     * compared with tab ids to decide which tab is drawn red.
     */
    private int selectedSort;//默认综合排序
    /**
     * Page requested by the next load-more; every fresh load resets it to 1, and each successful
     * page replaces it with the value setPageData returns.
     */
    private int pageIndex;
    /**
     * Read from INFO_TYPE, default 0; only 0 allows the tab row, and 2 makes each successful load
     * post a SHOW_NEW_TAG_WHOLE_HOUR event.
     */
    private int infoType;
    private AwardActionAdapter actionAdapter;
    private Banner banner;
    private List<BannerBean.ListBean> banners;
    private MallRequest awardModel;
    /**
     * Replaced by the "type" argument whenever arguments exist; a value of 2 suppresses the tab
     * row.
     */
    private int type = 1;
    /**
     * Lets loadData skip the refresh broadcast on its first call only.
     */
    private boolean firstLoad = true;
    private int eventCode = 830;


    /**
     * Adds a 38dp horizontal tab strip at index 0 of mFlContainer, behind later children, and
     * pushes mRVList down by the same top margin so the two don't overlap. subCategories must be
     * non-null and non-empty because of the get(0) below; initView checks both before calling.
     */
    private void setupSubCategories() {
        subCategoryList = new RecyclerView(activity);
        int hp = SizeUtils.dp2px(38);
        FrameLayout.LayoutParams loParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hp);
        mFlContainer.addView(subCategoryList, 0, loParam);

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mRVList.getLayoutParams();
        param.topMargin = hp;
        mRVList.setLayoutParams(param);
        subCategoryList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        subCategoryAdapter = new BaseQuickAdapter<AwardSwitchSubCategoryBean.AwardSubCategory, BaseViewHolder>(R.layout.item_simple_textview_center) {
            @Override
            protected void convert(BaseViewHolder helper, AwardSwitchSubCategoryBean.AwardSubCategory item) {
                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item.getName());
                ViewGroup.LayoutParams paramm = ((ViewGroup) textView.getParent()).getLayoutParams();
                // With five or fewer tabs they share the screen width, e.g. 3 tabs on a 1080px
                // screen get 360px each; with six or more, each tab is a quarter of the width and
                // the strip scrolls sideways.
                if (subCategories.size() <= 5) {
                    paramm.width = ScreenUtils.getScreenWidth() / subCategories.size();
                } else {
                    paramm.width = ScreenUtils.getScreenWidth() / 4;
                }
                ((ViewGroup) textView.getParent()).setLayoutParams(paramm);
                // Only the tab whose id equals selectedSort is red, so any change to selectedSort
                // needs notifyDataSetChanged to recolour the strip.
                textView.setTextColor(selectedSort == item.getId() ?
                        getResources().getColor(R.color.red)
                        : getResources().getColor(R.color.color_desc));
            }
        };

        subCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            AwardSwitchSubCategoryBean.AwardSubCategory category =
                    subCategoryAdapter.getData().get(position);
            // Re-tapping the current tab does nothing; a new id recolours the tabs and reloads
            // from page 1.
            if (selectedSort != category.getId()) {
                selectedSort = category.getId();
                subCategoryAdapter.notifyDataSetChanged();
                loadActions(false);
            }
        });
        subCategoryList.setAdapter(subCategoryAdapter);
        // A synthetic "全部" tab with id 0 is put first unless the list already starts with id 0, so
        // calling this again with the same list does not add it twice.
        AwardSwitchSubCategoryBean.AwardSubCategory category = new AwardSwitchSubCategoryBean.AwardSubCategory();
        category.setId(0);
        category.setName("全部");
        if (subCategories.get(0).getId() != 0)
            subCategories.add(0, category);
        subCategoryAdapter.setNewData(subCategories);
    }


    /**
     * Inflates a five-option sort bar into mFlContainer and offsets mRVList by 38dp, as the tab
     * strip does. The switch highlights the option for selectedSort: 0 composite, 1 join rate, 2
     * award price, 3 high sale, 4 newest sale. Each click handler ignores its own option when
     * already selected, resets the other four to the description colour, stores its sort id and
     * reloads from page 1.
     */
    private void setupFilterBar() {
        View ll = LayoutInflater.from(activity).inflate(R.layout.item_award_home_filter, mFlContainer,
                true);
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mRVList.getLayoutParams();
        param.topMargin = SizeUtils.dp2px(38);
        mRVList.setLayoutParams(param);
        TextView tvComposite = ll.findViewById(R.id.tv_composite);
        TextView tvJoinRate = ll.findViewById(R.id.tv_join_rate);
        TextView tvAwardPrice = ll.findViewById(R.id.tv_award_price);
        TextView tvNewestSale = ll.findViewById(R.id.tv_newest_sale);
        TextView tvHighSale = ll.findViewById(R.id.tv_high_sale);
        switch (selectedSort) {
            case 0:
                tvComposite.setTextColor(Color.RED);
                break;
            case 1:
                tvJoinRate.setTextColor(Color.RED);
                break;
            case 2:
                tvAwardPrice.setTextColor(Color.RED);
                break;
            case 3:
                tvHighSale.setTextColor(Color.RED);
                break;
            case 4:
                tvNewestSale.setTextColor(Color.RED);
                break;
        }
        tvComposite.setOnClickListener(v -> {
            if (selectedSort == 0) return;
            tvComposite.setTextColor(Color.RED);
            tvJoinRate.setTextColor(getResources().getColor(R.color.color_desc));
            tvAwardPrice.setTextColor(getResources().getColor(R.color.color_desc));
            tvNewestSale.setTextColor(getResources().getColor(R.color.color_desc));
            tvHighSale.setTextColor(getResources().getColor(R.color.color_desc));
            selectedSort = 0;
            loadActions(false);
        });
        tvJoinRate.setOnClickListener(v -> {
            if (selectedSort == 1) return;
            tvJoinRate.setTextColor(Color.RED);
            tvComposite.setTextColor(getResources().getColor(R.color.color_desc));
            tvAwardPrice.setTextColor(getResources().getColor(R.color.color_desc));
            tvNewestSale.setTextColor(getResources().getColor(R.color.color_desc));
            tvHighSale.setTextColor(getResources().getColor(R.color.color_desc));
            selectedSort = 1;
            loadActions(false);
        });
        tvAwardPrice.setOnClickListener(v -> {
            if (selectedSort == 2) return;
            tvAwardPrice.setTextColor(Color.RED);
            tvComposite.setTextColor(getResources().getColor(R.color.color_desc));
            tvJoinRate.setTextColor(getResources().getColor(R.color.color_desc));
            tvNewestSale.setTextColor(getResources().getColor(R.color.color_desc));
            tvHighSale.setTextColor(getResources().getColor(R.color.color_desc));
            selectedSort = 2;
            loadActions(false);
        });
        tvHighSale.setOnClickListener(v -> {
            if (selectedSort == 3) return;
            tvHighSale.setTextColor(Color.RED);
            tvJoinRate.setTextColor(getResources().getColor(R.color.color_desc));
            tvAwardPrice.setTextColor(getResources().getColor(R.color.color_desc));
            tvComposite.setTextColor(getResources().getColor(R.color.color_desc));
            tvNewestSale.setTextColor(getResources().getColor(R.color.color_desc));
            selectedSort = 3;
            loadActions(false);
        });
        tvNewestSale.setOnClickListener(v -> {
            if (selectedSort == 4) return;
            tvNewestSale.setTextColor(Color.RED);
            tvHighSale.setTextColor(getResources().getColor(R.color.color_desc));
            tvJoinRate.setTextColor(getResources().getColor(R.color.color_desc));
            tvAwardPrice.setTextColor(getResources().getColor(R.color.color_desc));
            tvComposite.setTextColor(getResources().getColor(R.color.color_desc));
            selectedSort = 4;
            loadActions(false);
        });
    }

    /**
     * Without arguments, infoType stays 0, type stays 1 and subCategories stays null. The
     * angel_class entry is used only when it is a List, and its items are then read as
     * AwardSubCategory.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            infoType = arguments.getInt("INFO_TYPE", 0);
            type = arguments.getInt("type",1);
            Serializable serializable = arguments.getSerializable("angel_class");
            if (serializable != null && serializable instanceof List) {
                subCategories = (List<AwardSwitchSubCategoryBean.AwardSubCategory>) serializable;
            }
        }
    }

    /**
     * Sets up the vertical action list. Each row opens the detail screen for its hy_id, reaching
     * the end asks loadActions(true) for the next page, and scrolling toggles the to-top button.
     */
    private void setupActionList() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line_10dp));
        actionAdapter =
                new AwardActionAdapter(R.layout.item_award_fighting_list);
        mRVList.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener((adapter, view, position) -> {
            AwardBean bean = actionAdapter.getData().get(position);
            openDetail(bean.getHy_id());
        });
        actionAdapter.setOnLoadMoreListener(() -> loadActions(true), mRVList);
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The to-top button appears once the scroll offset exceeds
                // AppConstants.DISPLAY_HEIGHT. INVISIBLE keeps its layout space.
                int offset = recyclerView.computeVerticalScrollOffset();
                if (offset > AppConstants.DISPLAY_HEIGHT) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected void initView() {

        // Must run before the tab check below, which depends on infoType, type and subCategories.
        readArguments();

        setupActionList();

        if (infoType == 0 && type != 2 && subCategories != null && subCategories.size() > 0) {
            setupSubCategories();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Both request helpers are built from the host activity, which must be a BaseActivity or
        // the cast throws; no presenter object is handed back.
        loader = new AwardPresenter((BaseActivity) this.getActivity());
        awardModel = new MallRequest((BaseActivity) this.getActivity());
        return null;
    }

    /**
     * Jumps straight to the first row without animation; the binding class routes the to-top
     * button's click here.
     */
    @OnClick(R.id.iv_totop)
    public void onClick() {
        mRVList.scrollToPosition(0);
    }

    /**
     * Sets the empty-state view first. Then it hands the rows and the current pageIndex to
     * setPageData and keeps the page number it returns for the next load-more.
     */
    private void showAwardList(List<AwardBean> rows) {
        AppUtils2.getInstance().setEmptyView(activity, actionAdapter, "暂无进行中的鸿运活动，敬请关注~", SizeUtils.dp2px(300), true);
        pageIndex = AppUtils2.getInstance().setPageData(activity, actionAdapter, rows,
                pageIndex, "");
    }

    /**
     * Every call reloads page 1; each call after the first also posts a REFRESH_FLAG event on the
     * EventBus, so the initial load stays silent.
     */
    @Override
    protected void loadData() {
        loadActions(false);
        if(!firstLoad){
            EventBus.getDefault().post(new KeyValueHolder(AppConstants.REFRESH_FLAG));
        }
        firstLoad = false;
    }

    private BaseQuickAdapter<AwardSwitchSubCategoryBean.AwardSubCategory, BaseViewHolder> subCategoryAdapter;
    private RecyclerView subCategoryList;
    private List<AwardSwitchSubCategoryBean.AwardSubCategory> subCategories;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    /**
     * A fresh load shows the refresh spinner and resets pageIndex to 1 inside the argument
     * expression; load-more sends the current pageIndex unchanged. Both callbacks stop the spinner
     * after a null check on swipeRefreshLayout, and a failed load-more also marks the adapter's
     * load-more as failed so the list does not stay in its loading state.
     */
    private void loadActions(boolean loadMore) {
        if (!loadMore) {
            swipeRefreshLayout.setRefreshing(true);
        }
        loader.loadAwardsDefault(infoType, selectedSort, type, loadMore ? pageIndex : (pageIndex = 1),
                new RequestContract.ResultCallback<BaseEntity<AwardBean>>() {
                    @Override
                    public void onFailed(BaseEntity<AwardBean> result) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadMore) {
                            actionAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccessful(BaseEntity<AwardBean> result) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        showAwardList(result.list);
                        // Only info type 2 broadcasts, and only after the list has been shown;
                        // mInt is 0 when the result's show_hot flag is set and 4 otherwise.
                        if (infoType == 2){
                            KeyValueHolder holder = new KeyValueHolder();
                            holder.mInt = result.show_hot ? 0 : 4;
                            holder.mStr = "SHOW_NEW_TAG_WHOLE_HOUR";
                            EventBus.getDefault().post(holder);
                        }
                    }
                });
    }

    /**
     * The id is passed under the EXTRA_ID key. smoothEntry runs after startActivity.
     */
    private void openDetail(int id) {
        Intent intent = new Intent(activity, AwardDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, id);
        startActivity(intent);
        smoothEntry();
    }
}
