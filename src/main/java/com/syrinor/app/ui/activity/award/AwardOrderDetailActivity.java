/*
 * Shows one prize order's detail. The id that arrives under EXTRA_ID goes to
 * AwardPresenter.loadOrderDetail, and the response fills the goods grid, an optional multi-goods
 * list, the address and contact, the picked numbers and the draw state. initView hides the root
 * view and sets up the three lists before any data exists. showDetail then reveals the content and
 * writes each section, and several sections change the visibility of the same bottom buttons, so
 * their call order decides what the user sees. A failed load shows a toast and closes the screen,
 * and a confirmed delete closes it with result code 3.
 */
package com.syrinor.app.ui.activity.award;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.award.AwardOrderDetailBean;
import com.syrinor.app.entity.award.AwardGoods;
import com.syrinor.app.entity.mall.MallOrderInfoBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.mall.MallLogisticsActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardOrderDetailAdapter;
import com.syrinor.app.ui.adapter.award.AwardShowGoodsAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * describe   鸿运奖品订单详情
 *
 */
public class AwardOrderDetailActivity extends MVPbaseActivity {

    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_goods_type_txt)
    TextView mTvGoodsTypeTxt;
    @BindView(R.id.tv_goods_type)
    TextView mTvGoodsType;
    @BindView(R.id.tv_goods_num_txt)
    TextView mTvGoodsNumTxt;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_join_time)
    TextView mTvJoinTime;
    @BindView(R.id.rv_join_nums)
    RecyclerView mRVJoinNums;
    @BindView(R.id.tv_look_logistics)
    TextView mTvLookLogistics;
    @BindView(R.id.tv_delete_order)
    TextView mTvDeleteOrder;


    /**
     * Feeds the joined-numbers grid, where each string is drawn in black in a simple text cell.
     */
    private BaseQuickAdapter<String, BaseViewHolder> numsAdapter;
    /**
     * Read from the launching intent and 0 when absent; it is used both to load the detail and as
     * the key sent for deletion.
     */
    private int awardId;
    private AwardPresenter  awardPresenter;

    /**
     * Both come from the loaded order info. orderId is what the logistics screen and the
     * multi-goods adapter receive.
     */
    private String orderGoodsId, orderId;
    /**
     * Taken from the order's hy_id and passed to the award detail screen when any goods cell is
     * tapped.
     */
    private int activityId;
    @BindView(R.id.tv_multi_desc)
    TextView mTvMultiDesc;
    @BindView(R.id.rv_multi_goods)
    RecyclerView mRVMultiGoods;
    @BindView(R.id.ll_bottom_container)
    View mLlBottomContainer;
    @BindView(R.id.group_desc)
    Group mGroupDesc;
    @BindView(R.id.tv_receive_phone_num)
    TextView mTvReceivePhoneNum;
    @BindView(R.id.tv_leave_msg)
    TextView mTvLeaveMsg;
    @BindView(R.id.group_leave_msg)
    Group mGroupLeaveMsg;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_lucky_state)
    TextView mTvLuckyState;
    @BindView( R.id.stv_award_stage)
    SuperTextView mStvAwardStage;

    /**
     * Copied from the order info in showDetail before showGoods runs, because showGoods branches
     * on this field.
     */
    private int touType;
    private AwardOrderDetailAdapter multiGoodsAdapter;
    private AwardShowGoodsAdapter goodsAdapter;
    private AwardOrderDetailBean.OrderInfo orderInfo;
    /**
     * Set true when showMultiGoods receives a non-empty list.
     */
    private boolean hasMultiGoods;

    @Override
    protected BasePresenter createPresenter() {
        // All requests on this screen go through this field.
        awardPresenter = new AwardPresenter(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("订单详情");
        mRightTitle.setText("联系客服");
    }

    @Override
    protected void initView() {
        // The content stays hidden until showDetail calls showRootView, so the unfilled layout is
        // not shown while the request is pending.
        hideRootView();
        initIntent();
        initGoodsList();
        initJoinNumsList();
        initMultiGoods();
    }

    @Override
    protected void loadData() {
        requestDetail();
    }

    @OnClick({R.id.tv_look_logistics, R.id.tv_delete_order,R.id.right_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens tracking for orderId. This button is visible only when the order has is_send
            // above 0 and there is no multi-goods list.
            case R.id.tv_look_logistics:
                openLogistics(orderId);
                break;
            case R.id.tv_delete_order:
                // Deletion runs only after the user confirms in the dialog. The listener ignores
                // its two string arguments and sends awardId as text.
                DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "温馨提示", "您确定要删除该订单吗?",
                        "", "", 0,
                        new DialogClickListener() {
                            @Override
                            public void onClick(String s1, String s2) {
                                deleteOrder(awardId+"");
                            }
                        });
                break;
            case R.id.right_layout:
                // Opens a chat with a fixed service account id.
                ChatActivity.showActivity(activity, "wx_service01");
                break;
            default:
                break;
        }

    }

    private void openOrderDetail(String orderId) {
        Intent intent=new Intent(this, MallOrderDetailActivity.class);
        intent.putExtra("ORDER_ID",orderId);
        startActivity(intent);
        smoothEntry();
    }

    private void initIntent() {
        awardId = getIntent().getIntExtra(AppConstants.EXTRA_ID, 0);
    }

    private void requestDetail() {
        // On failure a toast is shown with a fallback text and the screen closes, since there is
        // nothing to display; on success showDetail fills every section.
        awardPresenter.loadOrderDetail(awardId, new RequestContract.ResultCallback<AwardOrderDetailBean>() {
            @Override
            public void onFailed(AwardOrderDetailBean bean) {
                AppUtils2.getInstance().showResultToastWithMessage(bean, "加载失败");
                finish(true);
            }

            @Override
            public void onSuccessful(AwardOrderDetailBean response) {
                showDetail(response);
            }
        });
    }

    private void initGoodsList() {
        // Two columns by default. showGoods swaps in a one-row grid when touType is 1.
        mRvGoods.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        goodsAdapter = new AwardShowGoodsAdapter(R.layout.item_award_goods_list);
        goodsAdapter.setHidePrice(true);
        mRvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every cell opens the same activity detail, whichever goods was tapped, using the
                // activityId from the last load.
                openAwardDetail(activityId);
            }
        });
    }

    private void initJoinNumsList() {
        mRVJoinNums.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        // The guard keeps a repeated setup from stacking a second 5dp margin decoration.
        if (mRVJoinNums.getItemDecorationCount() == 0) {
            int topDivider = SizeUtils.dp2px(5);
            mRVJoinNums.addItemDecoration(new MarginItemDecoration(0, 0, 0, topDivider));
        }
        numsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item);
                textView.setTextColor(Color.BLACK);

            }
        };
        mRVJoinNums.setAdapter(numsAdapter);
    }
    private void initMultiGoods() {
        multiGoodsAdapter = new AwardOrderDetailAdapter(R.layout.item_award_confirm_list);
        // Nested scrolling is off so this list does not scroll on its own inside its parent.
        mRVMultiGoods.setNestedScrollingEnabled(false);
        mRVMultiGoods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, RecyclerView.VERTICAL, R.drawable.shape_split_line);
        mRVMultiGoods.addItemDecoration(itemDecoration);
        mRVMultiGoods.setAdapter(multiGoodsAdapter);
        multiGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the web goods page for the goods_id of the tapped row.
                openWebGoodsDetail(multiGoodsAdapter.getData().get(position).getGoods_id());
            }
        });
    }

    /**
     * Picks the lucky-state text from info.getState(): 0 gives a no-prize line, 1 gives a large
     * red congratulation, 2 says the activity was stopped, and 3 says the draw is still pending.
     * Any other value leaves the view unchanged. State 3 also hides the delete button, which the
     * bottom-bar check in showDetail depends on.
     */
    private void showLuckyState(AwardOrderDetailBean response) {
        List<AwardGoods> goods = response.getGoods();
        int maxCount = response.getInfo().getMax_count();
        int touType = response.getInfo().getTou_type();
        AwardOrderDetailBean.OrderInfo info = response.getInfo();
        int state2 = info.getState();
        switch (state2) {
            case 0:
                if (touType == 1) {
                    SpannableStringBuilder builder = new SpanUtils()
                            .append("未获得鸿运商品").setFontSize(16, true)
                            .setForegroundColor(getResources().getColor(R.color.color_desc))
                            .create();
                    mTvLuckyState.setText(builder);
                } else {
                    SpannableStringBuilder builder = new SpanUtils()
                            .append("未获得鸿运商品").setFontSize(16, true)
                            .setForegroundColor(getResources().getColor(R.color.color_desc))
                            .create();
                    mTvLuckyState.setText(builder);
                }
                break;
            case 1:
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("恭喜您！鸿运当头！").setFontSize(18, true).setForegroundColor(Color.RED);
                mTvLuckyState.setText(spanUtils.create());
                break;
            case 2:
                mTvLuckyState.setText("本期活动已中止");
                mTvLuckyState.setTextSize(16);
                mTvLuckyState.setTextColor(Color.BLACK);
                break;
            case 3:
                mTvDeleteOrder.setVisibility(View.GONE);
                mTvLuckyState.setTextSize(16);
                // Example: a max_count of 100 gives "参与满100人后揭晓", so the number of joiners needed
                // is shown inline.
                mTvLuckyState.setText("参与满"+maxCount+"人后揭晓");
                mTvLuckyState.setTextColor(Color.BLACK);
                break;
        }

    }

    private void showAddress(AwardOrderDetailBean.OrderInfo info) {
        mTvAddress.setText(info.getAddress());
        mTvNick.setText(info.getAccept_name());
        mTvReceivePhoneNum.setText(info.getMobile());
        // The buy count is always filled in here. showMultiGoods, which runs earlier, hides this
        // view when a goods list exists.
        mTvGoodsNum.setText(String.valueOf(info.getBuy_count()));
    }

    private void showDetail(AwardOrderDetailBean response) {
        showRootView();
        orderInfo = response.getInfo();
        orderGoodsId = orderInfo.getOrder_goods_id();
        orderId = orderInfo.getOrder_id();
        activityId=orderInfo.getHy_id();
        touType = orderInfo.getTou_type();
        mStvAwardStage.setText("第"+response.getInfo().getIssue_num()+"期");
        // Logistics shows only when is_send is positive. showMultiGoods below can hide it again,
        // so this check must come first.
        int is_send = orderInfo.getIs_send();
        if (is_send > 0) {
            mTvLookLogistics.setVisibility(View.VISIBLE);
        } else {
            mTvLookLogistics.setVisibility(View.GONE);
        }
        // showGoods reads the touType field set just above.
        showGoods(response.getGoods());
        showMultiGoods(response.getGoods_list());
        showAddress(orderInfo);
        showJoinInfo(orderInfo);
        // showLuckyState runs after the other sections because it may hide the delete button, and
        // the check below needs the final visibility of both buttons.
        showLuckyState(response);
        // The bar is only ever made visible here, never hidden. It appears when at least one of
        // its two buttons is still visible.
        if (mTvLookLogistics.getVisibility() == View.VISIBLE
                || mTvDeleteOrder.getVisibility() == View.VISIBLE) {
            mLlBottomContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showJoinInfo(AwardOrderDetailBean.OrderInfo info) {
        mTvJoinTime.setText(info.getCreate_time());
        String nums = info.getNums();
        // A null or empty value, or one with no comma, becomes a one-item list. Otherwise
        // "12,34,56" gives three cells, laid out three per row.
        if (TextUtils.isEmpty(nums) || !nums.contains(",")) {
            String[] split = new String[]{nums};
            numsAdapter.setNewData(Arrays.asList(split));
        } else {
            String[] split = nums.split(",");
            numsAdapter.setNewData(Arrays.asList(split));
        }
        // The postscript group is hidden when there is no message; otherwise its text is filled
        // in.
        if (TextUtils.isEmpty(info.getPostscript())) {
            mGroupLeaveMsg.setVisibility(View.GONE);
        } else {
            mTvLeaveMsg.setText(info.getPostscript());
        }
    }

    private void showMultiGoods(List<MallOrderInfoBean.MallOrderGoods> response) {
        // A null or empty list leaves the screen untouched. A non-empty list hides the count row
        // and the logistics button, and gives the adapter the order id along with the rows.
        if (response != null && response.size() > 0) {
            hasMultiGoods = true;
            mTvGoodsNum.setVisibility(View.GONE);
            mTvGoodsNumTxt.setVisibility(View.GONE);
            mTvLookLogistics.setVisibility(View.GONE);
            mRVMultiGoods.setVisibility(View.VISIBLE);
            multiGoodsAdapter.setOrderId(orderInfo.getOrder_id());
            multiGoodsAdapter.setNewData(response);
        }

    }

    private void showGoods(List<AwardGoods> goods) {
        // Copies into a new list, so removing the description item does not change the response's
        // own list.
        List<AwardGoods> datas = new ArrayList<>();
        datas.addAll(goods);
        if (touType == 1) {
            // 类型1：首项作为说明显示，其余按一行排列
            mGroupDesc.setVisibility(View.VISIBLE);
            // The first item becomes the description text and is dropped from the grid. The rest
            // share one row; for example, 4 goods give one description and a 3-column grid.
            String name = datas.get(0).getName();
            mTvMultiDesc.setText(name);
            datas.remove(0);
            int size = datas.size();
            mRvGoods.setLayoutManager(new GridLayoutManager(this, size, GridLayoutManager.VERTICAL, false));
        }
        goodsAdapter.setNewData(datas);
    }

    /**
     * The id goes under EXTRA_ID, the same key this screen reads its own id from.
     */
    private void openAwardDetail(int actiityId) {
        Intent intent=new Intent(activity, AwardDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, actiityId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * On success the screen sets result code 3 before closing, so the launching screen receives
     * it. On failure only a toast is shown and the screen stays open.
     */
    private void deleteOrder(String id) {
        awardPresenter.loadByKey(id, new RequestContract.ResultCallback<BaseBean>() {

            @Override
            public void onFailed(BaseBean bean) {
                AppUtils2.getInstance().showResultToast(bean);
            }

            @Override
            public void onSuccessful(BaseBean response) {
                AppUtils2.getInstance().showResultToastWithMessage(response, "成功删除订单");
                setResult(3);
                finish(true);
            }
        });
    }

    /**
     * The goods id goes under EXTRA_ID, which AwardWebGoodsDetailActivity.initIntent reads
     * back with a default of 0.
     */
    private void openWebGoodsDetail(int goodsId) {
        Intent intent = new Intent(activity, AwardWebGoodsDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, goodsId);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * Passes the order id under "ORDER_ID" for the logistics screen.
     */
    private void openLogistics(String orderId) {
        Intent intent = new Intent(activity, MallLogisticsActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        startActivity(intent);
        smoothEntry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_order_detail;
    }
}
