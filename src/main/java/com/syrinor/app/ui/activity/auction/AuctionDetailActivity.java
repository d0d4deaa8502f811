package com.syrinor.app.ui.activity.auction;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.App;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.databinding.ActivityAuctionDetailBinding;
import com.syrinor.app.databinding.PopAuctionBidBinding;
import com.syrinor.app.databinding.PopAuctionChooseAddressBinding;
import com.syrinor.app.databinding.PopAuctionPayBinding;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.auction.AuctionBidRecord;
import com.syrinor.app.entity.auction.AuctionDetailBean;
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.entity.mall.DeliveryInfo;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.InfoPresenter;
import com.syrinor.app.presenter.MallRequest3;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.RechargeActivity;
import com.syrinor.app.ui.activity.mall.MyReceiveAddresActivity;
import com.syrinor.app.ui.adapter.GoodsPicturepagerAdapter;
import com.syrinor.app.ui.adapter.auction.AuctionFightLogAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import cn.jzvd.Jzvd;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 超值捡漏详情：商品图片/视频、出价、出价记录，成功捡漏后选地址支付。
 * Opened with the issue id under EXTRA_ID. Views come from the data binding; the clicks are
 * wired by AuctionDetailActivity_ViewBinding.
 */
public class AuctionDetailActivity extends MVPbaseActivity {

    private static final int REQUEST_ADDRESS = 1;

    private ActivityAuctionDetailBinding binding;
    private InfoPresenter auctionPresenter;
    private MallRequest3 addressRequest;
    private AuctionFightLogAdapter fightLogAdapter;
    private WebView webView;
    private int issueId;
    private AuctionDetailBean detail;
    private AuctionItem paimai;
    /** First record of the bid log, the leading bid; null while nobody has bid. */
    private AuctionBidRecord leadBid;
    private ShippingAddress address;
    private PopAuctionChooseAddressBinding addressBinding;
    private Disposable countdown;
    private final List<String> photos = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        auctionPresenter = new InfoPresenter(this);
        addressRequest = new MallRequest3(this);
        return null;
    }

    @Override
    protected void onBindingCreated(ViewDataBinding dataBinding) {
        binding = (ActivityAuctionDetailBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_detail;
    }

    @Override
    protected void initView() {
        issueId = getIntent().getIntExtra(AppConstants.EXTRA_ID, 0);
        binding.title.setText("捡漏详情");
        binding.llBrand.setVisibility(View.GONE);
        binding.viewLineBrand.setVisibility(View.GONE);
        binding.auctionSuccessHint.getRoot().setVisibility(View.GONE);
        binding.auctionSuccessHint.closeImage.setOnClickListener(v -> binding.auctionSuccessHint.getRoot().setVisibility(View.GONE));

        // Square gallery as wide as the screen.
        ViewGroup.LayoutParams lp = binding.viewpagerPic.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenWidth();
        binding.viewpagerPic.setLayoutParams(lp);
        binding.viewpagerPic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                binding.tvShowNum.setText((i + 1) + "/" + photos.size());
            }
        });

        binding.rvFightLog.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFightLog.setNestedScrollingEnabled(false);
        fightLogAdapter = new AuctionFightLogAdapter(R.layout.item_auction_fight_log);
        binding.rvFightLog.setAdapter(fightLogAdapter);

        webView = new WebView(App.app);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        binding.flWebcontainer.addView(webView);
    }

    @Override
    protected void loadData() {
        showRefreshProgress();
        auctionPresenter.loadInfoB(issueId, new RequestContract.ResultCallback<BaseEntity<AuctionDetailBean>>() {
            @Override
            public void onSuccessful(BaseEntity<AuctionDetailBean> entity) {
                hideRefreshProgress();
                showDetail(entity.info, AppUtils2.parseDateTime(entity.server_time));
            }

            @Override
            public void onFailed(BaseEntity<AuctionDetailBean> entity) {
                hideRefreshProgress();
                AppUtils2.getInstance().showResultToast(entity);
            }
        });
        loadBidLog();
        if (!AppUtils2.isAuthKeyEmpty() && address == null) {
            loadAddress();
        }
    }

    private void loadBidLog() {
        auctionPresenter.loadInfoByPair(issueId, 1, new RequestContract.ResultCallback<BaseBean<AuctionBidRecord>>() {
            @Override
            public void onSuccessful(BaseBean<AuctionBidRecord> bean) {
                List<AuctionBidRecord> list = bean.list == null ? new ArrayList<>() : bean.list;
                leadBid = list.isEmpty() ? null : list.get(0);
                fightLogAdapter.setNewData(list);
            }

            @Override
            public void onFailed(BaseBean<AuctionBidRecord> bean) {
            }
        });
    }

    /**
     * Default shipping address, preselected in the address popup.
     */
    private void loadAddress() {
        addressRequest.loadHomeData(new RequestContract.ResultCallback<BaseEntity<DeliveryInfo>>() {
            @Override
            public void onSuccessful(BaseEntity<DeliveryInfo> entity) {
                if (entity.info != null && entity.info.getAddress() != null && entity.info.getAddress().getId() != 0) {
                    setAddress(entity.info.getAddress());
                }
            }

            @Override
            public void onFailed(BaseEntity<DeliveryInfo> entity) {
            }
        });
    }

    private void showDetail(AuctionDetailBean bean, long serverTime) {
        if (bean == null || bean.getPaimai() == null) return;
        detail = bean;
        paimai = bean.getPaimai();
        binding.setAuctionDetail(bean);
        binding.setPaimai(paimai);
        binding.itemBaseAuctionDetail.setPaimai(paimai);
        binding.itemBaseAuctionDetail.timerHeadBinding.setPaimai(paimai);
        binding.tvFightLogNum.setText(String.format("出价记录(%d次/%d人)", paimai.getBuy_count(), paimai.getUser_count()));

        photos.clear();
        if (bean.getPhotolist() != null) photos.addAll(bean.getPhotolist());
        if (photos.isEmpty() && !TextUtils.isEmpty(paimai.getGoods_img())) photos.add(paimai.getGoods_img());
        binding.viewpagerPic.setAdapter(new GoodsPicturepagerAdapter(this, photos));
        binding.tvShowNum.setText(photos.isEmpty() ? "" : "1/" + photos.size());
        boolean hasVideo = !TextUtils.isEmpty(bean.getVideo());
        binding.ivVideoStart.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        binding.flVideo.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        binding.ivVideoStart.setOnClickListener(v -> Jzvd.startFullscreenDirectly(activity, binding.videoplayer.getClass(), bean.getVideo(), ""));

        loadHtml(paimai.getContent());
        startCountdown(AppUtils2.parseDateTime(paimai.getEnd_time()) - serverTime);
        updateBuyButton();
    }

    /**
     * Cap the width of images and videos in the goods description.
     */
    private void loadHtml(String html) {
        if (TextUtils.isEmpty(html)) return;
        String content = html.replace("<img", "<img style=max-width:100%;height:auto")
                .replace("<video", "<video style=max-width:100%;height:auto");
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Counts down to end_time while the auction runs (state 1) and reloads once it is over.
     */
    private void startCountdown(long remainMillis) {
        stopCountdown();
        boolean running = paimai.getIssue_state() == 1 && remainMillis > 0;
        binding.itemBaseAuctionDetail.timerHeadBinding.timerContainer.setVisibility(running ? View.VISIBLE : View.GONE);
        if (!running) return;
        final long endAt = System.currentTimeMillis() + remainMillis;
        showRemain(remainMillis);
        countdown = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    long remain = endAt - System.currentTimeMillis();
                    if (remain <= 0) {
                        stopCountdown();
                        loadData();
                    } else {
                        showRemain(remain);
                    }
                });
    }

    private void showRemain(long millis) {
        long s = millis / 1000;
        binding.itemBaseAuctionDetail.timerHeadBinding.hourView.setText(String.format("%02d", s / 3600));
        binding.itemBaseAuctionDetail.timerHeadBinding.minuteView.setText(String.format("%02d", s / 60 % 60));
        binding.itemBaseAuctionDetail.timerHeadBinding.secondView.setText(String.format("%02d", s % 60));
    }

    private void stopCountdown() {
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
    }

    private boolean isMyWin() {
        return paimai.getIssue_state() == 2 && paimai.getUser_id() == getMyId();
    }

    private boolean isPaid() {
        return detail.getPayinfo() != null && detail.getPayinfo().getPay_state() != 0;
    }

    /**
     * States -1, 0 and 1 take bids; the winner of an ended auction pays from here.
     */
    private void updateBuyButton() {
        int state = paimai.getIssue_state();
        boolean winUnpaid = isMyWin() && !isPaid();
        binding.auctionSuccessHint.getRoot().setVisibility(winUnpaid ? View.VISIBLE : View.GONE);
        if (state >= -1 && state <= 1) {
            binding.stvToBuy.setText("我要出价");
            binding.stvToBuy.setEnabled(true);
        } else if (isMyWin()) {
            binding.stvToBuy.setText(winUnpaid ? "去支付" : "已支付");
            binding.stvToBuy.setEnabled(winUnpaid);
            if (winUnpaid) {
                binding.auctionSuccessHint.successText.setText("恭喜您成功捡漏!");
                binding.auctionSuccessHint.timerHintText.setText(payEndHint());
            }
        } else {
            binding.stvToBuy.setText("已结束");
            binding.stvToBuy.setEnabled(false);
        }
    }

    private String payEndHint() {
        String end = detail.getPayinfo() == null ? null : detail.getPayinfo().getPay_end_time();
        return TextUtils.isEmpty(end) ? "" : "请在" + end + "前完成支付";
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_common_return:
                finish(true);
                break;
            case R.id.ll_to_home:
                startActivity(new Intent(activity, MainActivity.class));
                finish(true);
                break;
            case R.id.ll_to_kefu:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                } else {
                    ChatActivity.showActivity(activity, "wx_service01");
                }
                break;
            case R.id.iv_to_top:
                binding.scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_fight_log_num:
                if (paimai == null) return;
                Intent intent = new Intent(activity, AuctionFightLogActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, issueId);
                intent.putExtra("angel_class", paimai);
                startActivity(intent);
                smoothEntry();
                break;
            case R.id.eiv_timer_head:
                if (paimai != null && paimai.getUser_id() > 0) {
                    FisherDetailActivity.showActivity(activity, String.valueOf(paimai.getUser_id()));
                }
                break;
            case R.id.ll_advantage:
                showAdvantages();
                break;
            case R.id.stv_to_buy:
                if (paimai == null) return;
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                } else if (paimai.getIssue_state() >= -1 && paimai.getIssue_state() <= 1) {
                    showBidPopup();
                } else if (isMyWin() && !isPaid()) {
                    showPayPopup();
                }
                break;
            default:
                break;
        }
    }

    private void share() {
        ShareInfo share = detail == null ? null : detail.getShare();
        if (share == null) return;
        UMShare umShare = new UMShare(this);
        umShare.setWebShareData(-1, share.getUrl(), share.getTitle(), share.getText(), share.getImg());
        umShare.show();
    }

    /**
     * Lists the service notes shown in the advantage row.
     */
    private void showAdvantages() {
        StringBuilder sb = new StringBuilder();
        View[] notes = {binding.itemBaseAuctionDetail.drawableCenterTextView, binding.itemBaseAuctionDetail.drawableTextView2,
                binding.itemBaseAuctionDetail.drawableCenterTextView3, binding.itemBaseAuctionDetail.drawableCenterTextView4};
        for (View v : notes) {
            CharSequence t = ((android.widget.TextView) v).getText();
            if (!TextUtils.isEmpty(t)) sb.append(t).append('\n');
        }
        DialogHelper.getInstance().showIosHintPopup(activity, "服务说明", sb.toString().trim(), "确定", null);
    }

    private EasyPopup bottomPopup(int layoutId) {
        EasyPopup popup = new EasyPopup(this)
                .setContentView(layoutId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        return popup;
    }

    /**
     * The first bid may be the current price; later bids must top it by the step price.
     */
    private void showBidPopup() {
        final BigDecimal step = new BigDecimal(paimai.getStep_price());
        BigDecimal current = new BigDecimal(paimai.getPrice());
        final BigDecimal min = paimai.getBuy_count() > 0 ? current.add(step) : current;

        final EasyPopup popup = bottomPopup(R.layout.pop_auction_bid);
        final PopAuctionBidBinding b = DataBindingUtil.bind(popup.getContentView());
        b.setAuctionBid(leadBid);
        b.groupHeadLog.setVisibility(leadBid == null ? View.GONE : View.VISIBLE);
        b.setBidPrice(min.toPlainString());
        b.stvShowPrice.setText("确认出价");
        b.ivAdd.setOnClickListener(v -> {
            BigDecimal bid = parsePrice(b.getBidPrice());
            b.setBidPrice((bid == null || bid.compareTo(min) < 0 ? min : bid.add(step)).toPlainString());
        });
        b.ivReduce.setOnClickListener(v -> {
            BigDecimal bid = parsePrice(b.getBidPrice());
            b.setBidPrice((bid == null || bid.subtract(step).compareTo(min) < 0 ? min : bid.subtract(step)).toPlainString());
        });
        b.stvShowPrice.setOnClickListener(v -> {
            BigDecimal bid = parsePrice(b.getBidPrice());
            if (bid == null || bid.compareTo(min) < 0) {
                ToastUtils.showShort("出价不能低于" + min.toPlainString() + "元");
                return;
            }
            auctionPresenter.loadInfoBySearch(issueId, bid.toPlainString(), new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onSuccessful(BaseBean bean) {
                    ToastUtils.showShort("出价成功");
                    popup.dismiss();
                    loadData();
                }

                @Override
                public void onFailed(BaseBean bean) {
                    AppUtils2.getInstance().showResultToast(bean);
                }
            });
        });
    }

    private static BigDecimal parsePrice(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    private void showPayPopup() {
        final EasyPopup popup = bottomPopup(R.layout.pop_auction_pay);
        PopAuctionPayBinding b = DataBindingUtil.bind(popup.getContentView());
        b.setGoods(paimai);
        b.tvShowHint.setText(payEndHint());
        b.stvPay.setText("去支付");
        b.stvPay.setOnClickListener(v -> {
            popup.dismiss();
            showAddressPopup();
        });
    }

    /**
     * Pays with the chosen address; errcode 302 means the balance is short and offers recharge.
     */
    private void showAddressPopup() {
        final EasyPopup popup = bottomPopup(R.layout.pop_auction_choose_address);
        addressBinding = DataBindingUtil.bind(popup.getContentView());
        addressBinding.setAddress(address);
        addressBinding.tvPrice.setText(getResources().getString(R.string.RMB) + paimai.getPrice());
        addressBinding.ivDelete.setOnClickListener(v -> popup.dismiss());
        addressBinding.llChooseAddress.setOnClickListener(v -> {
            Intent intent = new Intent(activity, MyReceiveAddresActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, REQUEST_ADDRESS);
            smoothEntry();
        });
        addressBinding.tvPay.setOnClickListener(v -> {
            if (address == null || address.getId() == 0) {
                ToastUtils.showShort("请选择收货地址");
                return;
            }
            auctionPresenter.payAuction(issueId, address.getId(), new RequestContract.ResultCallback<BaseBean>() {
                @Override
                public void onSuccessful(BaseBean bean) {
                    ToastUtils.showShort("支付成功");
                    popup.dismiss();
                    loadData();
                }

                @Override
                public void onFailed(BaseBean bean) {
                    if (bean != null && bean.errcode == 302) {
                        DialogHelper.getInstance().showConfirmDialogWithButtons(activity, "", "余额不足，请前往充值！", "确定", "取消", 0, new DialogClickListener() {
                            @Override
                            public void onClick(String text, String une) {
                                startActivity(new Intent(activity, RechargeActivity.class));
                                smoothEntry();
                            }
                        });
                    } else {
                        AppUtils2.getInstance().showResultToast(bean);
                    }
                }
            });
        });
    }

    private void setAddress(ShippingAddress selection) {
        address = selection;
        if (addressBinding != null) addressBinding.setAddress(selection);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && data != null) {
            ShippingAddress selection = (ShippingAddress) data.getSerializableExtra("angel_class");
            if (selection != null) setAddress(selection);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        stopCountdown();
        if (webView != null) {
            binding.flWebcontainer.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
