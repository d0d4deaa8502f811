/*
 * Shows one bargain ("cut price") deal and lets the user buy it, share it or open related goods.
 * loadData sends two independent requests through cutPriceApi, which createPresenter builds. The
 * detail response fills the shared fields info, shareBean, desc_url, desc_img and remainMillis.
 * bindInfo then renders the deal by state and may start a one-second countdown whose subscription
 * is held in disposable. Click handlers and popups read those shared fields, so they depend on the
 * detail having loaded, and purchases end by opening MallPayActivity with the created order.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.mall.CutPriceBuyBean;
import com.syrinor.app.entity.mall.CutPriceDetailBean;
import com.syrinor.app.entity.mall.CutPriceListBean;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.CutPriceApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.mall.CutPriceAdapter;
import com.syrinor.app.ui.adapter.mall.CutPriceHelpAdapter;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.CutPricePointerView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 狂砍价详情
 */

public class CutPriceDeatailActivity extends MVPbaseActivity {

    /**
     * Id read from the CUT_ID extra, 0 when absent; it is sent both to the detail request and to
     * the buy request.
     */
    private int cutId;
    /**
     * Only checked in bindInfo's state 0 branch, so a positive value on any other state shows no
     * popup.
     */
    private float cutMoney; // 首次砍价的金额，>0则会有砍价自己的弹窗

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.fl_head)
    FrameLayout mFlHead;
    @BindView(R.id.iv_tab_cut_step)
    ImageView mIvTabCutStep;
    @BindView(R.id.rv_tab_cut_help)
    RecyclerView mRVTabCutHelp;
    @BindView(R.id.stv_tab_cut_step)
    SuperTextView mStvTabCutStep;
    @BindView(R.id.stv_tab_cut_help)
    SuperTextView mStvTabCutHelp;
    @BindView(R.id.rv_like_list)
    RecyclerView mRVLike;
    @BindView(R.id.stv_invite_cut)
    SuperTextView mStvInviteCut;
    @BindView(R.id.tv_cut_rule)
    TextView mTvCutRule;
    @BindView(R.id.constl_goods)
    ConstraintLayout mConstlGoods;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.eiv_img)
    EaseImageView mEivImg;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.stv_hour)
    SuperTextView mStvHour;
    @BindView(R.id.stv_minute)
    SuperTextView mStvMinute;
    @BindView(R.id.stv_second)
    SuperTextView mStvSecond;
    @BindView(R.id.cutv_point)
    CutPricePointerView mCutvPoint;
    @BindView(R.id.tv_cut_price_hint)
    TextView mTvCutPriceHint;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_time_desc)
    TextView mTvTimeDesc;

    /**
     * Set from the detail response; shareCut returns early on null, so share buttons do nothing
     * until the detail has loaded.
     */
    private ShareInfo shareBean;
    /**
     * Assigned in onDetailLoaded; the buy, avatar and goods-image clicks all dereference it.
     */
    private CutPriceDetailBean.CutPriceInfo info;
    /**
     * Holds the countdown subscription so it can be stopped when time runs out or in onDestroy.
     */
    private Disposable disposable;
    /**
     * Milliseconds left in the bargain; computed once on load, then reduced by 1000 on each tick.
     */
    private long remainMillis;
    /**
     * desc_url is opened by the rule link; desc_img is loaded into the step tab image.
     */
    private String desc_url,desc_img;

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("狂砍价");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_cut_price_detail;
    }

    @Override
    protected void initView() {
        // INVISIBLE keeps the header's layout space while hiding it until onDetailLoaded shows it.
        mFlHead.setVisibility(View.INVISIBLE);
        // Marks when loading starts; onDetailLoaded turns this into elapsed time to correct the
        // countdown.
        startTime = System.currentTimeMillis();
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initIntent();
        initHelpList();
        initLikeList();
    }

    private void initIntent() {
        cutId = getIntent().getIntExtra("CUT_ID", 0);
        cutMoney = getIntent().getFloatExtra("CUT_MONEY", 0f); // 首次砍价，有弹窗提示
    }

    @OnClick({R.id.eiv_head, R.id.stv_invite_cut, R.id.eiv_img, R.id.stv_tab_cut_help, R.id.stv_tab_cut_step, R.id.tv_buy, R.id.tv_cut_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cut_rule:
                AppUtils2.getInstance().openLink(activity,desc_url);
                break;
            case R.id.tv_buy:
                // The confirm dialog appears only while the bargain is active and can still go
                // lower. For example, kan_price 80 and min_price 50 gives the dialog, while
                // kan_price 50 equal to min_price buys directly. Every other state also buys
                // directly.
                if (info.getState()==0&&info.getMin_price()<info.getKan_price()){
                    confirmBuy();
                }else{
                    // The bargain id is passed, not a goods id.
                    buyCutGoods(cutId);
                }
                break;
            case R.id.stv_invite_cut:
                shareCut(shareBean);
                break;
            case R.id.eiv_head:
                FisherDetailActivity.showActivity(activity,String.valueOf(info.getUser_id()));
                break;
            case R.id.eiv_img:
                openCutGoodsDetail();
                break;
            case R.id.stv_tab_cut_help:
                // The selected tab gets the lighter fill and the other tab the darker one. Only
                // one of the help list and the step image is visible at a time.
                mStvTabCutHelp.setSolid(Color.parseColor("#FFF6E3"));
                mStvTabCutStep.setSolid(Color.parseColor("#F4ECDB"));
                mRVTabCutHelp.setVisibility(View.VISIBLE);
                mIvTabCutStep.setVisibility(View.GONE);
                break;
            case R.id.stv_tab_cut_step:
                mStvTabCutHelp.setSolid(Color.parseColor("#F4ECDB"));
                mStvTabCutStep.setSolid(Color.parseColor("#FFF6E3"));
                mRVTabCutHelp.setVisibility(View.GONE);
                mIvTabCutStep.setVisibility(View.VISIBLE);
                break;
            default: break;
        }
    }

    @Override
    public void onDestroy() {
        // This clears every sticky event on the default bus, not just ones this screen used.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // Disposing here stops ticks from updating views after the activity is destroyed.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(KeyValueHolder keyValueHolder) {
        if (keyValueHolder != null) {
            // Only the exact CLOSE_ACTIVITY string closes this screen; any other holder is
            // ignored.
            boolean isClose = "CLOSE_ACTIVITY".equals(keyValueHolder.mStr);
            if (isClose) {
                finish();
            }
        }
    }

    private void openCutGoodsDetail() {
        Intent intent = new Intent(activity, FishmallDetailActivity.class);
        // Uses the same "shopid" key as openGoodsDetail, with the goods id taken from the loaded
        // detail.
        intent.putExtra("shopid", info.getGoods_id()
        );
        startActivity(intent);
        smoothEntry();
    }

    private void initHelpList() {
        mRVTabCutHelp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        helpAdapter = new CutPriceHelpAdapter(R.layout.item_cut_price_help_list);
        mRVTabCutHelp.setAdapter(helpAdapter);
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initLikeList() {
        mRVLike.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cutPriceAdapter = new CutPriceAdapter(R.layout.item_cut_price_list);
        mRVLike.setAdapter(cutPriceAdapter);
        cutPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the row click and any child-view click open the same goods detail for that
                // position.
                CutPriceListBean data = cutPriceAdapter.getData().get(position);
                openGoodsDetail(data.getGoods_id());
            }
        });
        cutPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CutPriceListBean data = cutPriceAdapter.getData().get(position);
                openGoodsDetail(data.getGoods_id());
            }
        });
    }

    private CutPriceHelpAdapter helpAdapter;
    private CutPriceAdapter cutPriceAdapter;
    private CutPriceApi cutPriceApi;
    private long startTime;


    @Override
    protected void loadData() {
        // The two requests run independently, so their responses may arrive in either order.
        loadDetail();
        loadLikeList();
    }

    private void loadDetail() {
        cutPriceApi.fetchCutPriceDetail(cutId, new RequestContract.ResultCallback<CutPriceDetailBean>() {
            @Override
            public void onFailed(CutPriceDetailBean result) {
                // A failed detail load closes the screen, since nothing else here can render
                // without info.
                finish(true);
            }

            @Override
            public void onSuccessful(CutPriceDetailBean result) {
                onDetailLoaded(result);
            }
        });
    }

    private void loadLikeList() {

        // The fixed argument 1 is passed as-is. On success the returned list replaces the adapter
        // data, and both outcomes stop any running pull-to-refresh.
        cutPriceApi.fetchCutPriceStatus(1, new RequestContract.ResultCallback<BaseBean<CutPriceListBean>>() {
            @Override
            public void onFailed(BaseBean<CutPriceListBean> result) {
                // swipeRefreshLayout comes from the base class and may be null, hence the check.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccessful(BaseBean<CutPriceListBean> result) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                setLikeList(result.list);
            }
        });
    }

    private void confirmBuy() {

        // The listener ignores its two strings; its callback simply starts the purchase for this
        // bargain.
        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "温馨提示", "您确定要购买该商品吗?", "确定", "取消", AppConstants.DISPLAY_WIDTH, new DialogClickListener() {
            @Override
            public void onClick(String s1, String s2) {
                buyCutGoods(cutId);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is returned; the API object created here is what every request in this
        // screen goes through, so it must exist before loadData runs.
        cutPriceApi = new CutPriceApi(this);
        return null;
    }

    private void setHelpList(List<CutPriceDetailBean.CutPriceUser> cutpriceuser) {
        helpAdapter.setNewData(cutpriceuser);
    }

    private void openGoodsDetail(int goodsId) {
        Intent intent = new Intent(activity, FishmallDetailActivity.class);
        intent.putExtra("shopid", goodsId);
        startActivity(intent);
        smoothEntry();
    }

    private void showSuccessPopup(float money) {
        // A WRAP_CONTENT height, so the popup grows to fit its text.
        EasyPopup easyPopup = new EasyPopup(this)
                .setContentView(R.layout.popup_cut_price_successful, (int) (AppConstants.DISPLAY_WIDTH * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimValue(0.6f)
                .setDimColor(Color.BLACK)
                .setAnimationStyle(R.style.PopupAnimation)
                .createPopup();
        // Centered over the whole window, using the decor view as the anchor.
        easyPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View contentView = easyPopup.getContentView();
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView contentTv = (TextView) contentView.findViewById(R.id.tv_content);
        TextView inviteTv = (TextView) contentView.findViewById(R.id.tv_invated_help);
        // The amount is drawn red at size 14 between fixed congratulation text; the invite link
        // shares and the close icon only dismisses.
        contentTv.setText(new SpanUtils()
                .append("恭喜大师！\n率先垂范，自己先来一刀！\n一刀下去，您已经砍 ")
                .append(String.valueOf(AppUtils2.getInstance().removeTrailingZeros(money))).setForegroundColor(Color.RED).setFontSize(14, true)
                .append(" 元！").create());
        inviteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCut(shareBean);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyPopup.dismiss();
            }
        });
    }

    /**
     * The parameter is named goodsId, but every caller passes cutId.
     */
    private void buyCutGoods(int goodsId) {
        cutPriceApi.fetchCutPriceBuy(goodsId, new RequestContract.ResultCallback<CutPriceBuyBean>() {
            @Override
            public void onFailed(CutPriceBuyBean result) {
                // On failure the response itself is handed to the toast helper and the user stays
                // on this screen.
                AppUtils2.getInstance().showResultToast(result);
            }

            @Override
            public void onSuccessful(CutPriceBuyBean result) {
                goToPay(result);
            }
        });
    }

    private void goToPay(CutPriceBuyBean result) {
        Intent intent = new Intent(activity, MallPayActivity.class);
        // Pay screen receives order number, amount under the "coin" key, and order id.
        intent.putExtra("ORDER_NO", result.getOrder_no());
        intent.putExtra("coin", result.getOrder_amount());
        intent.putExtra("ORDER_ID", result.getOrder_id());
        startActivity(intent);
        // This screen closes once payment is launched, so back does not return to the bargain.
        finish(false);
    }

    private void setLikeList(List<CutPriceListBean> list) {
        cutPriceAdapter.setNewData(list);
    }

    private void onDetailLoaded(CutPriceDetailBean result) {
        mFlHead.setVisibility(View.VISIBLE);
        desc_url = result.getDesc_url();
        desc_img = result.getDesc_img();
        info = result.getInfo();
        shareBean = result.getShare();
        // startTime now becomes elapsed time; e.g. a start at T and a response at T+300 leaves
        // 300.
        startTime = System.currentTimeMillis() - startTime; // 耗时
        // Remaining time is end minus server time minus request delay. For example, end 10:00:00
        // and server 09:59:00 give 60000; minus 300 leaves 59700 ms. Using server time avoids
        // relying on the device clock.
        remainMillis = AppUtils2.parseDateTime(info.getEnd_time()) - AppUtils2.parseDateTime(result.getServer_time()) - startTime; // 倒计时需要扣除耗时
        setHelpList(result.getUserlist());
        bindInfo(result.getInfo());
    }

    private void bindInfo(CutPriceDetailBean.CutPriceInfo info) {
        // True when the logged-in user owns this bargain; only used to decide on the finished
        // popup.
        boolean contains = info.getUser_id()==AppUtils2.getInstance().getUserId() ;
        Glide.with(activity).load(desc_img).asBitmap().into(mIvTabCutStep);
        // The avatar is decoded at a fixed 150 by 150 size.
        Glide.with(activity).load(info.getHeadimg()).asBitmap().override(150, 150).into(mEivHead);
        Glide.with(activity).load(info.getImg()).asBitmap().into(mEivImg);
        // The pointer view gets the current cut price, the lowest price and the original price.
        mCutvPoint.setValues(info.getKan_price(),info.getMin_price(),info.getPrice());
        mTvGoodsTitle.setText(info.getName());
        mTvClassify.setText(info.getGoods_array());
        // By its texts, 0 is ongoing, 1 means the lowest price was reached, 2 means the bargain
        // ended and 3 means already bought. Any other value leaves the buy and hint texts
        // unchanged.
        switch (info.getState()){
            default: break;
            case 0:
                mTvBuy.setText(AppUtils2.getInstance().removeTrailingZeros(info.getKan_price())+"元立即购买");
                // The minimum price is shown raw here, unlike the trimmed kan_price on the buy
                // button.
                mTvCutPriceHint.setText("最低可砍至"+info.getZk_rate()+"折 ¥"+info.getMin_price()+"元");
                // A first cut arriving with a positive amount triggers the self-cut congratulation
                // popup.
                if (cutMoney>0)showSuccessPopup(cutMoney);
                break;
            case 1:
                mTvBuy.setText("最低价"+AppUtils2.getInstance().removeTrailingZeros(info.getKan_price())+"元立即购买");
                mTvCutPriceHint.setText("已砍至最低价");
                // Only the owner sees the finished popup.
                if (contains)showFinishedPopup(info.getMin_price());
                break;
            case 2:
                mTvBuy.setText(AppUtils2.getInstance().removeTrailingZeros(info.getKan_price())+"元立即购买");
                mTvTimeDesc.setText("砍价已结束");
                break;
            case 3:
                mTvBuy.setText("已购买");
                break;
        }
        // Any state other than 0, or no time left, shows 00:00:00 and the ended text without
        // starting a timer. This also overwrites the time description for states 1 and 3.
        if (info.getState()!=0||remainMillis<=0){// 可砍价状态才进行计时，否则只显示倒计时结束页面
            updateCountdown(0,0,0);
            mTvTimeDesc.setText("砍价已结束");
            return;
        }
        // Ticks start one second after subscription on an io thread and are delivered on the main
        // thread so views can be updated.
        disposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick subtracts a flat 1000 rather than measuring real elapsed time.
                        remainMillis = remainMillis-1000;
                        // 倒计时结束后停止计时，不再显示负数
                        if (remainMillis <= 0) {
                            updateCountdown(0,0,0);
                            mTvTimeDesc.setText("砍价已结束");
                            // Disposing stops further ticks, so the ended state is set only once.
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            return;
                        }
                        //显示倒计时
                        long second = remainMillis / 1000;
                        // Hours are not capped at 24, so a 30-hour remainder shows 30.
                        int hours = (int) (second / 3600); //计算出小时
                        // hours * 3600 / 60 equals hours * 60, removing whole hours from the total
                        // minutes.
                        int minuts = (int) (second / 60 - hours * 3600 / 60);//计算出分钟
                        int seconds = (int) (second % 60); // 因为秒为总秒，除去小时-分钟，即为剩余的秒
                        updateCountdown(hours,minuts,seconds);
                    }
                });

    }

    private void updateCountdown(int hours, int minuts, int seconds) {
        // Values below 10 get one leading zero; values of 100 or more print in full.
        String strHour = hours<10?"0"+hours:String.valueOf(hours);
        String strMin = minuts<10?"0"+minuts:String.valueOf(minuts);
        String strSec = seconds<10?"0"+seconds:String.valueOf(seconds);
        mStvHour.setText(strHour);
        mStvMinute.setText(strMin);
        mStvSecond.setText(strSec);
    }

    /**
     * Shows the lowest-price popup. Its buy button dismisses the popup and then buys with cutId,
     * sharing uses shareBean, and closing only dismisses.
     */
    private void showFinishedPopup(float money){
        EasyPopup easyPopup = new EasyPopup(this)
                .setContentView(R.layout.popup_cut_price_finished, (int) (AppConstants.DISPLAY_WIDTH *0.8f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.PopupAnimation)
                .setDimValue(0.6f)
                .setDimColor(Color.BLACK)
                .createPopup();
        easyPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View contentView = easyPopup.getContentView();
        TextView contentTv = (TextView)contentView.findViewById(R.id.tv_content);
        TextView buyTv = (TextView)contentView.findViewById(R.id.tv_buy);
        TextView shareTv = (TextView)contentView.findViewById(R.id.stv_share);
        ImageView  iv_close = (ImageView)contentView.findViewById(R.id.iv_close);
        contentTv.setText("您心爱的宝贝已被砍至最低价，祝您购物愉快！");
        buyTv.setText("最低价"+AppUtils2.getInstance().removeTrailingZeros(money)+"元购买");
        buyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                buyCutGoods(cutId);
            }
        });
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCut(shareBean);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyPopup.dismiss();
            }
        });

    }

    private void shareCut(ShareInfo bean) {
        // Null before the detail loads or when the response carries no share data; nothing is
        // shown then.
        if (bean==null){
            return;
        }
        UMShare umShare = new UMShare(this);
        // Passes the current user id, a fixed -1, then the share url, title, text and image, plus
        // the mini-program app id and path.
        umShare.setShareDataWithUser(AppUtils2.getInstance().getUserId(),-1,bean.getUrl(),bean.getTitle(),bean.getText(),bean.getImg()
        ,bean.getMiniweixin_appid(),bean.getMiniweixin_url());
        umShare.show();

    }

}
