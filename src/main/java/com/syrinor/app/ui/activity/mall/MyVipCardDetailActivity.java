/*
 * Shows the user's discount trial cards as a paged list below a header that holds total, used and
 * expired counts and a rules link. initView builds the RecyclerView and adapter first, and then
 * attaches the inflated header to that adapter. loadData sends two independent requests through
 * mallRequest. One fills the header from the first summary record, and the other loads card pages.
 * Paging state is kept in mIndex: a fresh load resets it to 1, a load-more sends it unchanged, and
 * the value that setPageData returns becomes the page for the next load-more. Row taps open either
 * a share sheet for the card or the profile of the user who received it.
 */
package com.syrinor.app.ui.activity.mall;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.mall.GiftCard;
import com.syrinor.app.entity.mall.MallBannerInfo;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest2;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.mall.VipCardListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.widget.MarginItemDecoration;

import java.util.List;

/**
 * 我的折扣体验卡
 */
public class MyVipCardDetailActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView                    mTitle;
    @BindView(R.id.rv_titlebar)
    RelativeLayout              mRlTitleBarRoot;
    @BindView(R.id.rv_list)
    RecyclerView                mRvList;
    /**
     * Created in initRecycler, so it is null until initView runs; it holds both the header and the
     * card rows.
     */
    private VipCardListAdapter  vipCardAdapter;
    /**
     * Assigned in createPresenter and shared by the summary request and the list request.
     */
    private MallRequest2         mallRequest;
    /**
     * These header views are assigned in addCardHeader and stay null until then, so showSummary
     * relies on initView having already run.
     */
    TextView alreadyUseNumText;//已使用数量
    TextView sumNumText;//总数

    TextView useRuleText;
    TextView alreadyEndDateNumText;//已过期

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip_card;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is kept in a field and null is returned, so this class makes every request
        // through mallRequest directly.
        mallRequest =new MallRequest2(this);
        return null;
    }

    @Override
    protected void initView() {
        // Must run before addCardHeader: it creates vipCardAdapter, and addCardHeader adds
        // the header to that adapter.
        initRecycler();
        addCardHeader();
    }

    @Override
    protected void loadData() {
        // The two requests do not depend on each other. If the summary fails, the header keeps its
        // inflated text and the list still loads.
        loadSummary();
        // Passing false makes the first request reset the page to 1.
        loadData(false);
    }

    private void addCardHeader() {
        // Inflated with no parent view; the adapter's header container attaches it when
        // addHeaderView is called.
        View header = LayoutInflater.from(activity).inflate(R.layout.include_vip_card, null);
        alreadyUseNumText = (TextView) header.findViewById(R.id.tv_already_use_num);
        sumNumText = (TextView) header.findViewById(R.id.tv_sum_num);

        useRuleText = (TextView) header.findViewById(R.id.tv_use_rule);
        alreadyEndDateNumText = (TextView) header.findViewById(R.id.tv_already_end_date_num);
        vipCardAdapter.addHeaderView(header);
        // Keeps the header visible even while the adapter shows its empty view for a list with no
        // cards.
        vipCardAdapter.setHeaderAndEmpty(true);
        useRuleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fixed page address to AppUtils2.openLink with this activity as context.
                AppUtils2.getInstance().openLink(activity,"https://h5.shop.example/ads/3190.html");
            }
        });
    }

    /**
     * 列表处理
     */
    private void initRecycler() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 12dp bottom margin under each item; at a density of 3 this is 36px.
        mRvList.addItemDecoration(new MarginItemDecoration(0,0,0,SizeUtils.dp2px(12)));
        vipCardAdapter =new VipCardListAdapter(R.layout.item_my_vip_card);
        mRvList.setAdapter(vipCardAdapter);
        /**
         * 设置载入更多数据请求
         */
        vipCardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRvList);
        vipCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id, and the position is used to index the
                // adapter's data list.
                if(view.getId()==R.id.tv_card_send){
                    GiftCard.CardShare data = vipCardAdapter.getData().get(position).getShare();
                    // A card without share data ignores the send tap.
                    if(data !=null){
                        UMShare share = new UMShare(activity);
                        // The share record's url, title, text, image and mini-program fields are
                        // passed through unchanged.
                        share.setShareDataWithUser(0,-1,data.getUrl(),data.getTitle(),data.getText(),
                                data.getImg(),data.getMiniweixin_appid(),data.getMiniweixin_url());
                        share.show();
                    }
                }else if(view.getId()==R.id.eiv_img){
                    int donee_userid = vipCardAdapter.getData().get(position).getDonee_userid();
                    // Only a positive recipient id opens a profile; zero or a negative id is
                    // ignored.
                    if(donee_userid >0)
                    FisherDetailActivity.showActivity(activity,String.valueOf(donee_userid));
                }
            }
        });

    }

    private void loadSummary() {
        // Only the first record of data is used. A null or empty list leaves the header untouched,
        // and a failure is ignored without any message.
        mallRequest.loadMallCategories(new RequestContract.ResultCallback<BaseEntity<MallBannerInfo>>() {
            @Override
            public void onSuccessful(BaseEntity<MallBannerInfo> info) {
                List<MallBannerInfo> data = info.data;
                if (data != null) {
                    if (data.size() > 0) {
                        showSummary(data.get(0));
                    }
                }
            }
            @Override
            public void onFailed(BaseEntity<MallBannerInfo> info) {
            }
        });
    }

    private void loadData(final boolean isLoadMore) {
        // The page argument is the current mIndex on load-more; otherwise mIndex is set to 1 and 1
        // is sent. Because cardType is never reassigned, 0 is always sent.
        mallRequest.loadMallGoods(cardType, isLoadMore ? mIndex : (mIndex = 1),new RequestContract.ResultCallback<BaseEntity<GiftCard>>() {
            @Override
            public void onSuccessful(BaseEntity<GiftCard> info) {
                // The cards are read from info.list, while the summary reads info.data.
                showData( info.list);
            }
            @Override
            public void onFailed(  BaseEntity<GiftCard> info) {
                // A failed request shows a toast and marks a load-more failed; mIndex is not
                // advanced.
                AppUtils2.getInstance().showResultToast(info);
                vipCardAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Initialised to 0 and never changed anywhere in this class.
     */
    private int cardType = 0;
    private void showSummary(MallBannerInfo summary) {
        // Each count gets a fixed unit suffix; for example, a total of 5 is shown as "5张".
        sumNumText.setText(summary.getTotal() + "张");
        alreadyUseNumText.setText(summary.getUsed() + "张");
        alreadyEndDateNumText.setText(summary.getOverdue() + "张");

    }
    private void showData(List<GiftCard> list) {
        // setPageData receives the adapter, the current page and the empty-list text, and its
        // return value replaces mIndex.
        mIndex=AppUtils2.getInstance().setPageData(activity,vipCardAdapter,list,mIndex,"还没有折扣体验卡哦~");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Set after super.initTitleBar so the title and the white background override whatever the
        // base setup applied.
        mTitle.setText("我的折扣体验卡");
        mRlTitleBarRoot.setBackgroundColor(Color.WHITE);
    }

}
