/*
 * Shows the detail of one record, identified by the int extra "PinId". It hides the page, reads
 * that id and sets up a non-scrolling list of users. It then asks MergeApi for the detail and
 * renders it. createPresenter builds both the API object and the loading dialog that loadData and
 * showDetail rely on. Success and failure callbacks both hand their bean to showDetail. showDetail
 * fills the totals, then the venue block (which records fishingId for the name click), then the
 * order block, then the user list, paging on the inherited mIndex counter.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.MergeBossManageDetailBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;

public class MergeOrderManageDetailActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_field_name)
    TextView mTvFieldName;
    @BindView(R.id.tv_field_tese)
    TextView mTvFieldTese;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_fish_date)
    TextView mTvFishDate;
    @BindView(R.id.tv_merge_type)
    TextView mTvDiscount;
    @BindView(R.id.tv_tuan)
    TextView mStvTuanNum;
    @BindView(R.id.tv_fish_price)
    TextView mTvFishPrice;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    /**
     * Created in createPresenter together with loadingDialog; its only caller is loadData.
     */
    private MergeApi detailModel;
    /**
     * Taken from the "PinId" extra, 0 when the extra is absent, and sent as the request key.
     */
    private int pinId;
    /**
     * Set by showFieldInfo once venue info arrives; until then it is 0, so a click on the venue
     * name before loading passes 0.
     */
    private int fishingId;

    /**
     * Rows for the user list; showDetail replaces them on the first page and appends on later
     * ones.
     */
    private BaseQuickAdapter<MergeBossManageDetailBean.BossManageUser,
            BaseViewHolder> fisherAdapter;
    @BindView(R.id.tv_should_receive)
    TextView mTvShouldReceive;
    @BindView(R.id.tv_already_receive)
    TextView mTvAlreadyReceive;


    private LoadingDialog loadingDialog;

    /**
     * Turns off vertical scrolling on the custom layout manager and adds a divider between rows,
     * then defines how each user row is bound.
     */
    private void initFisherList() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(activity);
        linearLayoutManager.setVerticalScrollEnabled(false);

        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(
                    new MyDividerItemDecoration(activity
                                , LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));

        fisherAdapter = new BaseQuickAdapter<MergeBossManageDetailBean.BossManageUser,
                BaseViewHolder>(R.layout.item_mergeorder_manage_fisher) {
            @Override
            protected void convert(BaseViewHolder helper,
                                   MergeBossManageDetailBean.BossManageUser user) {

                ImageView headImage = helper.getView(R.id.eiv_head);
                TextView tvNick = helper.getView(R.id.tv_nick);
                TextView tvTime = helper.getView(R.id.tv_time);
                SuperTextView stvStatues = helper.getView(R.id.stv_statues);
                tvNick.setText(user.getNickname());

                // Avatar is requested at 150x150, with the same default head image shown while
                // loading and on error.
                Glide.with(activity).load(user.getHeadimg())
                        .placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head)
                        .override(150, 150).into(headImage);

                tvTime.setText(user.getAdd_time());

                // Status 0 gets the theme colour; every other value, negatives included, gets red.
                if (user.getZd_status() == 0) {
                    stvStatues.setSolid(getResources().getColor(R.color.theme_color));
                    stvStatues.setText("");
                } else {
                    stvStatues.setSolid(Color.RED);
                    stvStatues.setText("");
                }
                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击头像跳转到钓友详情
                        Intent intent = new Intent(activity,
                                FisherDetailActivity.class);
                        // The id is sent as a String, so the receiving screen has to read it with
                        // getStringExtra.
                        intent.putExtra("userId", String.valueOf(user.getUserid()));
                        startActivity(intent);
                        smoothEntry();
                    }
                });


            }
        };

        mRecyclerview.setAdapter(fisherAdapter);
    }

    private void initIntent() {
        pinId = getIntent().getIntExtra("PinId", 0);

    }

    @Override
    protected BasePresenter createPresenter() {
        // The loading dialog is made here, not in initView, and both loadData and showDetail use
        // it.
        detailModel = new MergeApi(this);
        loadingDialog = LoadingDialog.show(this,
                "");
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("");
    }


    @Override
    protected void initView() {
        // INVISIBLE keeps the layout space but shows a blank page until showDetail gets a non-null
        // bean.
        mScrollView.setVisibility(View.INVISIBLE);
        initIntent();
        initFisherList();
    }

    @Override
    protected void loadData() {
        loadingDialog.show();

        // Both outcomes go through showDetail: a failure still renders whatever bean the callback
        // passes, and a null bean only dismisses the dialog.
        detailModel.loadBossManageDetail(pinId,
                new RequestContract.ResultCallback<MergeBossManageDetailBean>() {

                    @Override
                    public void onFailed(MergeBossManageDetailBean bean) {
                        showDetail(bean);
                    }

                    @Override
                    public void onSuccessful(MergeBossManageDetailBean data) {
                        showDetail(data);
                    }
                });
    }


    @OnClick(R.id.tv_field_name)
    public void onClick() {
        //去往钓场详情
        Intent intent = new Intent(activity, FieldDetailActivity.class);
        intent.putExtra("userId", fishingId);
        startActivity(intent);
        smoothEntry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mergeorder_manage_detail;
    }

    /**
     * Renders the totals, the venue, the order and the users, in that order, and drives list
     * paging through mIndex. On page 1 the rows are replaced; on later pages they are appended.
     */
    private void showDetail(MergeBossManageDetailBean detailBean) {
        // A null bean leaves the scroll view hidden and only closes the dialog.
        if (loadingDialog == null || detailBean == null) {
            loadingDialog.dismiss();
            return;
        }
        loadingDialog.dismiss();
        mScrollView.setVisibility(View.VISIBLE);

        mTvShouldReceive.setText(""+detailBean.getYingshou_price());
        // Only the collected amount is emphasised, as 16 dp red text.
        SpannableStringBuilder sbb = new SpanUtils().append("")
                .append(""+detailBean.getYishou_price())
                .setFontSize(16, true)
                .setForegroundColor(Color.RED)
                .create();
        mTvAlreadyReceive.setText(sbb);
        
        //展示钓场信息
        showFieldInfo(detailBean.getFishing_info());
        //展示订单信息
        showOrderInfo(detailBean.getInfo());
        //展示用户列表信息
        if (detailBean.getUser_list().size() == 0) {
            // An empty first page clears the rows and adds the empty-state view once, guarded by
            // getEmptyViewCount. An empty later page ends load-more instead.
            if (mIndex == 1) {
                fisherAdapter.setNewData(null);
                if (fisherAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, fisherAdapter, "暂无钓友拼团"

                            , SizeUtils.dp2px(60), true);

                }
            } else {
                fisherAdapter.loadMoreEnd(true);
            }
        } else {
            // Post-increment compares the old value, then advances it. For example, mIndex 1
            // replaces the data and leaves mIndex at 2, so the next non-empty response appends.
            // Empty responses never advance it.
            if (mIndex++ == 1) {
                fisherAdapter.setNewData(detailBean.getUser_list());
                // Any exception here is discarded, so the rows set just above stay shown.
                try{
                    fisherAdapter.disableLoadMoreIfNotFullPage();
                }catch (Exception e){

                }

            } else {
                fisherAdapter.addData(detailBean.getUser_list());
            }
            fisherAdapter.loadMoreComplete();
        }
    }

    /**
     * A null venue leaves the venue fields and fishingId unchanged.
     */
    private void showFieldInfo(MergeBossManageDetailBean.BossManageFishingInfo fishingInfo) {
        if (fishingInfo == null){
            return;
        }
        fishingId = fishingInfo.getFishing_id();
        mTvFieldName.setText(fishingInfo.getName());
        mTvFieldTese.setText(""+fishingInfo.getTese());
        mTvLocation.setText(""+fishingInfo.getLocation_address());
    }

    private void showOrderInfo(MergeBossManageDetailBean.BossManageInfo orderInfo) {
        if (orderInfo ==  null){
            return;
        }
        SpanUtils spanUtils = new SpanUtils();
        // Only infotype 1, 2 and 3 add a leading label; any other value adds nothing, and the line
        // starts with the hours.
        switch (orderInfo.getInfotype()) {
            case 1:
                spanUtils.append("");
                break;
            case 2:
                spanUtils.append("");
                break;
            case 3:
                spanUtils.append("");
                break;
        }

        // setForegroundColor styles the span appended just before it, so only the rate is red.
        spanUtils.append(String.valueOf(orderInfo.getHours()))
                .append("")
                .append(orderInfo.getZk_rate()+"")
                .setForegroundColor(Color.RED)
                .append("");
        mTvDiscount.setText(spanUtils.create());

        // Discounted price is large and red, followed by a 6 dp gap and then the regular price
        // struck through.
        SpannableStringBuilder sb = new SpanUtils().append(""+orderInfo.getZk_price())

                .setFontSize(16, true)
                .setForegroundColor(Color.RED)
                .appendSpace(SizeUtils.dp2px(6))
                .append(""+orderInfo.getPrice()+"")
                .setStrikethrough()
                .create();

        mTvFishPrice.setText(sb);
        mStvTuanNum.setText(orderInfo.getNumber()+"");

        // Builds date, a space, start time, a hyphen and end time; for example "D S-E".
        mTvFishDate.setText("" + orderInfo.getZd_date()
                + " " + orderInfo.getZd_start_time()
                + "-" + orderInfo.getZd_end_time());
    }
}
