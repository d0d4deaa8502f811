package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.widget.EaseImageView;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.ShareInfo;
import com.syrinor.app.entity.mall.BrandInfoBean;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.GoodsInfo;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.entity.mall.MallIntroducerBean;
import com.syrinor.app.entity.mall.MallPintuanInfo;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MyVoucherActivity;
import com.syrinor.app.ui.activity.VipWorkCenterActivity;
import com.syrinor.app.ui.adapter.GoodsPicturepagerAdapter;
import com.syrinor.app.ui.adapter.mall.MallDetailFightJoinAdapter;
import com.syrinor.app.ui.adapter.mall.MallListAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.UMShare;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.popupwindow.EasyPopup;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.Jzvd;

/**
 * 鱼商城商品详情: pictures/video, price, specs (SkuAdapter), add to cart, buy now, group buy.
 * Opened with the goods id under "shopid".
 */
public class FishmallDetailActivity extends MVPbaseActivity {
    TextView mTitle;
    TextView mRightTv;
    ViewPager mViewpagerPic;
    FrameLayout mFlVideo;
    FrameLayout mFlPic;
    TextView mTvTitle;
    LinearLayout mLlAdvantage;
    TextView mTvMoney;
    SuperTextView mStvCommission;
    TextView mTvAlreadyBuy;
    TextView mTvMastDiscount;
    TextView mTvExpress;
    TextView mTvFreeShopping;
    LinearLayout mLlWelfare;
    LinearLayout mLlColorClassify;
    EaseImageView mEivBrandImg;
    TextView mTvBrandName;
    ConstraintLayout mConstlBrand;
    View mViewLineBrand;
    ImageView mIvVideo;
    NestedScrollView mScrollView;
    ImageView mIvToTop;
    TextView mTvClassify;
    FrameLayout mFlWebContainer;
    View mViewLineClassify;
    HYJCVideoPlayer mJCVideoPlayer;
    TextView mTvShowNum;
    TextView mTvCartNumHint;
    LinearLayout mLlDiscount;
    View mDividerDiscount;
    SuperTextView mStvToBuy;
    SuperTextView mStvAddShopCart;
    LinearLayout mLlReffrealRoot;
    EaseImageView mEivRefferalHead;
    TextView mTvRefferalName;
    RecyclerView mRVDiscount;
    LinearLayout mLlBottomContainer;
    RecyclerView mRVLike;
    View mStatuesView;
    View mRlHeadLayout;
    View mETitleBar;
    View mViewFightHead;
    TextView mTvFightPrice;
    TextView mStvFightNum;
    TextView mTvFightMarketPrice;
    TextView mtTvTimeHint;
    TextView mStvDay;
    TextView mStvHour;
    TextView mStvMinute;
    TextView mStvSecond;
    TextView mTvShareGoods;
    TextView mTvVoucher;
    TextView mTvFightHint;
    RecyclerView mRVFightJoin;
    LinearLayout mLlFightJoinContainer;
    TextView mTvFightJoinHint;
    AppBarLayout mAppBarLayout;
    View mRootVoucherReturnHint;
    TextView mTvVoucherReturnHintTitle;
    TextView mTvVoucherReturnHint;
    View mIncludeHead;
    TextView mTvToShoppingCart;
    TextView mTvGiveBaohufu;
    TextView mTvReturnVoucher;

    // State shared with SkuAdapter, SkuClickListener and SkuStockCallback.
    MallRequest goodsPresenter;
    int goodsId;
    int goodsType;
    GoodsInfo goodsInfo;
    String mainImageUrl;
    List<SkuAttribute> skuAttributes = new ArrayList<>();
    List<GoodsDetail.SkuPrice> skuPrices;
    Map<Integer, SkuAttribute2> selectedValues = new HashMap<>();
    Map<String, Drawable> skuDrawables = new HashMap<>();
    String skuKey = "";
    GoodsDetail.SkuPrice selectedSku;
    boolean isSkuSelected, isSkuReady;
    boolean isPintuan, canJoinPintuan, isExchangeMode, isReferral;
    MallPintuanInfo pintuanInfo;
    float baohufuRatio;
    String referralPct = "0";
    String deductPercent = "0";
    String deductText;

    /** 0 add to cart, 1 buy now, 2 start a group buy, 3 join the group joinGroupId. */
    private int buyAction;
    private int joinGroupId;
    private GoodsDetail detail;
    private ShareInfo shareInfo;
    private WebView webView;
    private CountDownTimer fightTimer;
    private MallDetailFightJoinAdapter fightJoinAdapter;
    private MallListAdapter likeAdapter;
    private String baohufuHint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fishmall_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        goodsPresenter = new MallRequest(this);
        return null;
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getIntExtra("shopid", 0);
        ViewGroup.LayoutParams statusParams = mStatuesView.getLayoutParams();
        statusParams.height = AppUtils2.getInstance().getStatusBarHeight(this);
        mStatuesView.setLayoutParams(statusParams);
        int width = ScreenUtils.getScreenWidth();
        mViewpagerPic.getLayoutParams().height = width;
        mFlVideo.getLayoutParams().height = width;
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int range = appBarLayout.getTotalScrollRange();
                mETitleBar.setAlpha(range == 0 ? 0 : Math.min(1f, -offset / (float) range));
            }
        });
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                mIvToTop.setVisibility(y > ScreenUtils.getScreenHeight() / 2 ? View.VISIBLE : View.GONE);
            }
        });

        mRVDiscount.setLayoutManager(new LinearLayoutManager(this));
        mRVDiscount.setNestedScrollingEnabled(false);

        mRVFightJoin.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        fightJoinAdapter = new MallDetailFightJoinAdapter(R.layout.item_mall_detail_fight_join);
        mRVFightJoin.setAdapter(fightJoinAdapter);
        fightJoinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, MallFightDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, fightJoinAdapter.getData().get(position).getPintuan_group_id());
                startActivity(intent);
                smoothEntry();
            }
        });
        fightJoinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                joinGroupId = fightJoinAdapter.getData().get(position).getPintuan_group_id();
                showSkuPopup(3);
            }
        });

        mRVLike.setLayoutManager(new GridLayoutManager(this, 2));
        mRVLike.setNestedScrollingEnabled(false);
        likeAdapter = new MallListAdapter(R.layout.item_mall_list);
        mRVLike.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, FishmallDetailActivity.class);
                intent.putExtra("shopid", likeAdapter.getData().get(position).getGoods_id());
                startActivity(intent);
                smoothEntry();
            }
        });
    }

    @Override
    protected void loadData() {
        goodsPresenter.getProductParams(goodsId, new RequestContract.ResultCallback<BaseEntity<GoodsDetail>>() {
            @Override
            public void onSuccessful(BaseEntity<GoodsDetail> entity) {
                showDetail(entity.info);
            }

            @Override
            public void onFailed(BaseEntity<GoodsDetail> entity) {
                AppUtils2.getInstance().showResultToastWithMessage(entity, "商品不存在或已下架");
                finish(true);
            }
        });
        goodsPresenter.loadPromotionList(1, goodsId, 1, new RequestContract.ResultCallback<BaseBean<GoodsItem>>() {
            @Override
            public void onSuccessful(BaseBean<GoodsItem> bean) {
                likeAdapter.setNewData(bean.list);
            }

            @Override
            public void onFailed(BaseBean<GoodsItem> bean) {
            }
        });
        goodsPresenter.loadHomeData(new RequestContract.ResultCallback<MallIntroducerBean>() {
            @Override
            public void onSuccessful(MallIntroducerBean data) {
                if (data == null || data.info == null) return;
                mLlReffrealRoot.setVisibility(View.VISIBLE);
                Glide.with(activity).load(data.info.getHeadimg()).asBitmap().override(150, 150).into(mEivRefferalHead);
                mTvRefferalName.setText(data.info.getNickname() + " 为您推荐");
            }

            @Override
            public void onFailed(MallIntroducerBean data) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCartNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        if (fightTimer != null) fightTimer.cancel();
        if (webView != null) {
            mFlWebContainer.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    private void showDetail(GoodsDetail data) {
        if (data == null || data.getGoods_info() == null) return;
        detail = data;
        goodsInfo = data.getGoods_info();
        goodsType = goodsInfo.getGoods_type();
        isExchangeMode = goodsType == 2;
        isReferral = data.is_referral();
        referralPct = AppUtils2.getInstance().removeTrailingZeros(goodsInfo.getReferral_pct());
        deductPercent = AppUtils2.getInstance().removeTrailingZeros(goodsInfo.getDeduct_1());
        baohufuRatio = data.getPrice_to_baohufu() > 0 ? data.getPrice_to_baohufu()
                : SPUtils.getInstance("sp_mall_info").getFloat("PRICE_TO_BAOHUFU", 0.1f);
        shareInfo = data.getShare();
        pintuanInfo = data.getPintuan();
        isPintuan = pintuanInfo != null && pintuanInfo.getPintuan_id() > 0;
        mainImageUrl = goodsInfo.getImg();
        if (data.getSkus() != null) skuAttributes = data.getSkus();
        skuPrices = data.getSkus_price();

        mTitle.setText(goodsInfo.getName());
        mTvTitle.setText(goodsInfo.getName());
        mTvAlreadyBuy.setText("已售" + AppUtils2.formatWanCount(goodsInfo.getSale()));
        showPictures(data.getPhotolist(), data.getVideo());
        showPrice();
        showDiscounts();
        showDelivery();
        showBrand(data.getBrand());
        showPintuan(data);
        initSkuStock();
        showContent(goodsInfo.getContent());
        showCartNum();
    }

    private void showPictures(List<String> photos, String video) {
        List<String> urls = photos != null ? photos : new ArrayList<String>();
        if (urls.isEmpty() && !TextUtils.isEmpty(goodsInfo.getImg())) urls.add(goodsInfo.getImg());
        mViewpagerPic.setAdapter(new GoodsPicturepagerAdapter(this, urls));
        mTvShowNum.setText("1/" + urls.size());
        mViewpagerPic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvShowNum.setText((position + 1) + "/" + urls.size());
            }
        });
        if (TextUtils.isEmpty(video)) {
            mIvVideo.setVisibility(View.GONE);
            return;
        }
        mIvVideo.setVisibility(View.VISIBLE);
        mJCVideoPlayer.setUp(video, "", Jzvd.SCREEN_NORMAL);
        mJCVideoPlayer.setJCComletionListner(new HYJCVideoPlayer.CompletionListener() {
            @Override
            public void onCompletion() {
                mFlVideo.setVisibility(View.GONE);
            }
        });
        mIvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlVideo.setVisibility(View.VISIBLE);
                mJCVideoPlayer.startVideo();
            }
        });
    }

    private void showPrice() {
        String price = AppUtils2.getInstance().removeTrailingZeros(goodsInfo.getSell_price());
        mTvMoney.setText(new SpanUtils().append("¥" + price)
                .appendSpace(SizeUtils.dp2px(5))
                .append("¥" + AppUtils2.getInstance().removeTrailingZeros(goodsInfo.getMarket_price()))
                .setForegroundColor(Color.LTGRAY).setFontSize(13, true).setStrikethrough().create());
        if (isExchangeMode) {
            deductText = String.format("兑换需使用%s元抵用券", AppUtils2.getInstance().removeTrailingZeros(goodsInfo.getSell_quan()));
        } else if (isReferral) {
            String earn = new BigDecimal(price).multiply(new BigDecimal(referralPct)).divide(new BigDecimal("100")).toString();
            deductText = "赚" + earn + "元/佣金" + referralPct + "%";
            mTvShareGoods.setText("分享赚" + earn + "元");
            mTvShareGoods.setVisibility(View.VISIBLE);
        } else {
            deductText = detail.getDeduct_txt();
        }
        mStvCommission.setText(deductText);
        mStvCommission.setVisibility(TextUtils.isEmpty(deductText) ? View.GONE : View.VISIBLE);

        // Voucher given (or returned for goods type 4) is price / 1000 × quan_pct.
        String sendQuan = new BigDecimal(price).divide(new BigDecimal("1000"))
                .multiply(new BigDecimal(String.valueOf(goodsInfo.getQuan_pct()))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        boolean hasQuan = goodsInfo.getQuan() > 0;
        if (goodsType == 4) {
            mTvVoucher.setVisibility(View.GONE);
            mTvReturnVoucher.setVisibility(hasQuan ? View.VISIBLE : View.GONE);
            mTvGiveBaohufu.setVisibility(hasQuan ? View.VISIBLE : View.GONE);
            mRootVoucherReturnHint.setVisibility(hasQuan ? View.VISIBLE : View.GONE);
            if (hasQuan) {
                int baohufuNum = AppUtils2.calculateInt(Float.parseFloat(sendQuan), 10, 2, 1);
                mTvReturnVoucher.setText(String.format("返抵用券%s元", AppUtils2.getInstance().removeTrailingZeros(sendQuan)));
                mTvGiveBaohufu.setText(String.format("送%d张爆护符", baohufuNum));
                mTvVoucherReturnHintTitle.setText("购买返抵用券");
                mTvVoucherReturnHint.setText(String.format("确认收货后返还%s元抵用券，并赠送%d张爆护符", AppUtils2.getInstance().removeTrailingZeros(sendQuan), baohufuNum));
            }
        } else {
            mTvReturnVoucher.setVisibility(View.GONE);
            mTvGiveBaohufu.setVisibility(View.GONE);
            mTvVoucher.setVisibility(hasQuan && !isExchangeMode ? View.VISIBLE : View.GONE);
            mTvVoucher.setText(String.format("送抵用券%s元", sendQuan));
        }

        if (isExchangeMode) {
            mStvAddShopCart.setVisibility(View.GONE);
            mStvToBuy.setText("立即兑换");
        } else if (isPintuan) {
            mStvAddShopCart.setText("单独购买\n¥" + price);
            mStvToBuy.setText("发起拼团\n¥" + AppUtils2.getInstance().removeTrailingZeros(pintuanInfo.getPrice()));
        }
    }

    private void showDiscounts() {
        List<String> lines = new ArrayList<>();
        BigDecimal baohufuPrice = new BigDecimal(goodsInfo.getMax_baohufu())
                .divide(new BigDecimal(String.valueOf(baohufuRatio)), 2, BigDecimal.ROUND_HALF_UP);
        baohufuHint = baohufuPrice.floatValue() > 0 ? "可使用" + goodsInfo.getMax_baohufu() + "张爆护符再优惠" + baohufuPrice + "元" : "";
        if (!baohufuHint.isEmpty()) lines.add(baohufuHint);
        if (goodsInfo.getDeduct_1() > 0 && !isExchangeMode) {
            lines.add("VIP会员再享" + deductPercent + "%优惠");
        }
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView text = helper.getView(android.R.id.text1);
                text.setTextSize(12);
                text.setMinHeight(0);
                text.setText(item);
            }
        };
        mRVDiscount.setAdapter(adapter);
        adapter.setNewData(lines);
        mLlDiscount.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
        mDividerDiscount.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);

        float honorRate = goodsInfo.getEnable_deduct() != 0 ? AppUtils2.getCurrentMallDiscount() : 0;
        mTvMastDiscount.setVisibility(honorRate > 0 ? View.VISIBLE : View.GONE);
        if (honorRate > 0) {
            mTvMastDiscount.setText(SPUtils.getInstance().getString(AppConstants.PREF_HONOR) + "折扣"
                    + AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(honorRate * 100)) + "%");
        }
    }

    private void showDelivery() {
        mTvExpress.setText(goodsInfo.getIs_delivery_fee() == 1 || isExchangeMode ? "快递: 免运费"
                : "快递: ¥" + AppUtils2.getInstance().removeTrailingZeros(goodsInfo.getDelivery_price()));
        float freeLimit = SPUtils.getInstance("sp_mall_info").getFloat("MALL_NO_DELIVERY_PRICE", 0);
        mTvFreeShopping.setText(freeLimit > 0 ? "全场满" + AppUtils2.getInstance().removeTrailingZeros(freeLimit) + "元包邮" : "");
    }

    private void showBrand(BrandInfoBean brand) {
        boolean hasBrand = brand != null && brand.getBrand_id() > 0;
        mConstlBrand.setVisibility(hasBrand ? View.VISIBLE : View.GONE);
        mViewLineBrand.setVisibility(hasBrand ? View.VISIBLE : View.GONE);
        if (!hasBrand) return;
        Glide.with(this).load(brand.getLogo()).asBitmap().override(150, 150).into(mEivBrandImg);
        mTvBrandName.setText(brand.getName());
    }

    private void showPintuan(GoodsDetail data) {
        mViewFightHead.setVisibility(isPintuan ? View.VISIBLE : View.GONE);
        mIncludeHead.setVisibility(isPintuan ? View.GONE : View.VISIBLE);
        mTvFightHint.setVisibility(isPintuan ? View.VISIBLE : View.GONE);
        List<GoodsDetail.PintuanMember> groups = data.getPintuan_list();
        boolean hasGroups = isPintuan && groups != null && !groups.isEmpty();
        mLlFightJoinContainer.setVisibility(hasGroups ? View.VISIBLE : View.GONE);
        if (!isPintuan) return;
        mTvFightPrice.setText("¥" + AppUtils2.getInstance().removeTrailingZeros(pintuanInfo.getPrice()));
        mStvFightNum.setText(pintuanInfo.getLimit_number() + "人团");
        mTvFightMarketPrice.setText("¥" + AppUtils2.getInstance().removeTrailingZeros(goodsInfo.getSell_price()));
        mTvFightMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvFightHint.setText("拼团玩法: 邀请" + (pintuanInfo.getLimit_number() - 1) + "人参团, 人数不足自动退款");
        mtTvTimeHint.setText("距结束仅剩");
        long serverTime = AppUtils2.getInstance().parseDateTimeWithFormat("", data.getServer_time());
        long remain = AppUtils2.getInstance().parseDateTimeWithFormat("", pintuanInfo.getEnd_time()) - serverTime;
        showCountdown(remain / 1000);
        if (remain > 0) {
            fightTimer = new CountDownTimer(remain, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    showCountdown(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    showCountdown(0);
                }
            }.start();
        }
        if (hasGroups) {
            mTvFightJoinHint.setText(groups.size() + "人在拼团，可直接参与");
            fightJoinAdapter.setServerTime(serverTime);
            fightJoinAdapter.setNewData(groups);
        }
    }

    private void showCountdown(long seconds) {
        long s = Math.max(seconds, 0);
        DecimalFormat format = new DecimalFormat("00");
        mStvDay.setText(format.format(s / 86400) + "天");
        mStvHour.setText(format.format(s % 86400 / 3600));
        mStvMinute.setText(format.format(s % 3600 / 60));
        mStvSecond.setText(format.format(s % 60));
    }

    /**
     * With one attribute each value's stock comes from the price list (skuid "_valueId");
     * with several, every value starts selectable and the products query narrows them.
     */
    private void initSkuStock() {
        boolean hasSku = !skuAttributes.isEmpty();
        mLlColorClassify.setVisibility(hasSku ? View.VISIBLE : View.GONE);
        mViewLineClassify.setVisibility(hasSku ? View.VISIBLE : View.GONE);
        StringBuilder names = new StringBuilder("请选择");
        int size = SizeUtils.dp2px(16);
        for (SkuAttribute attribute : skuAttributes) {
            names.append(" ").append(attribute.getAttribute_name());
            for (SkuAttribute2 value : attribute.getValues()) {
                boolean stock = true;
                if (skuAttributes.size() == 1 && skuPrices != null) {
                    stock = false;
                    for (GoodsDetail.SkuPrice price : skuPrices) {
                        if (("_" + value.getValue_id()).equals(price.getSkuid())) stock = price.getStore_nums() > 0;
                    }
                }
                value.setHasStock(stock);
                final String url = value.getSku_img();
                if (!TextUtils.isEmpty(url) && !skuDrawables.containsKey(url)) {
                    Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>(size, size) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                            drawable.setBounds(0, 0, size, size);
                            skuDrawables.put(url, drawable);
                        }
                    });
                }
            }
        }
        mTvClassify.setText(names);
    }

    private void showContent(String content) {
        if (TextUtils.isEmpty(content)) return;
        webView = new WebView(this);
        mFlWebContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String html = "<html><head><style>img{max-width:100%;height:auto;}</style></head><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void showCartNum() {
        String hint = SPUtils.getInstance("sp_mall_info").getString(goodsType == 3 ? "MALL_CART_NUM_PASSFREE_HINT" : "MALL_CART_NUM_HINT", "");
        int num = TextUtils.isEmpty(hint) ? 0 : hint.split(",").length;
        mTvCartNumHint.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mTvCartNumHint.setText(num > 99 ? "99" : String.valueOf(num));
    }

    /** Keeps one value per attribute; tapping the selected value again deselects it (false). */
    boolean toggleAttribute(SkuAttribute attribute, SkuAttribute2 value) {
        SkuAttribute2 old = selectedValues.get(attribute.getAttribute_id());
        if (old != null && old.getValue_id() == value.getValue_id()) {
            selectedValues.remove(attribute.getAttribute_id());
            return false;
        }
        selectedValues.put(attribute.getAttribute_id(), value);
        return true;
    }

    /** Looks up skuKey ("_id_id_") in the price list; only an in-stock SKU counts as selected. */
    void matchSkuByKey() {
        selectedSku = null;
        isSkuSelected = false;
        if (skuPrices != null) {
            for (GoodsDetail.SkuPrice price : skuPrices) {
                if (skuKey.equals(price.getSkuid() + "_")) {
                    if (price.getStore_nums() > 0) {
                        selectedSku = price;
                        isSkuSelected = true;
                    } else {
                        ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                    }
                    break;
                }
            }
        }
        isSkuReady = isSkuSelected;
        mTvClassify.setText(isSkuSelected ? selectedText() : "");
    }

    private String selectedText() {
        StringBuilder text = new StringBuilder();
        for (SkuAttribute attribute : skuAttributes) {
            SkuAttribute2 value = selectedValues.get(attribute.getAttribute_id());
            if (value != null) text.append(attribute.getAttribute_name()).append(": ").append(value.getValue_str()).append(";");
        }
        return text.toString();
    }

    private void showSkuPopup(int action) {
        if (goodsInfo == null) return;
        if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(activity);
            return;
        }
        buyAction = action;
        canJoinPintuan = isPintuan && action >= 2;
        final EasyPopup popup = new EasyPopup(this)
                .setContentView(R.layout.item_mall_detail_color_classify, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.Popup_bottom_entry)
                .setDimValue(0.6f)
                .setDimColor(Color.BLACK)
                .setBackgroundDimEnable(true)
                .createPopup();
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View root = popup.getContentView();
        EaseImageView skuImage = root.findViewById(R.id.eiv_img);
        TextView priceText = root.findViewById(R.id.tv_price);
        TextView subPriceText = root.findViewById(R.id.tv_disount);
        SuperTextView deductView = root.findViewById(R.id.stv_commission);
        TextView sendQuanText = root.findViewById(R.id.tv_voucher);
        TextView returnQuanText = root.findViewById(R.id.tv_return_voucher);
        TextView sendBaohufuText = root.findViewById(R.id.tv_give_baohufu);
        final EditText etNum = root.findViewById(R.id.et_num);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        ((TextView) root.findViewById(R.id.tv_title)).setText(goodsInfo.getName());
        root.findViewById(R.id.tv_buy_all).setVisibility(View.GONE);
        root.findViewById(R.id.ll_num).setVisibility(canJoinPintuan ? View.GONE : View.VISIBLE);
        Glide.with(this).load(mainImageUrl).asBitmap().override(450, 450).into(skuImage);
        if (canJoinPintuan) {
            priceText.setText(pintuanInfo.getLimit_number() + "人拼团价：¥" + pintuanInfo.getPrice());
            subPriceText.setText("单买价：¥" + goodsInfo.getSell_price());
        } else {
            priceText.setText("¥" + goodsInfo.getSell_price());
            subPriceText.setText(baohufuHint);
        }
        deductView.setText(deductText);
        deductView.setVisibility(mStvCommission.getVisibility());
        copyText(mTvVoucher, sendQuanText);
        copyText(mTvReturnVoucher, returnQuanText);
        copyText(mTvGiveBaohufu, sendBaohufuText);
        etNum.setText("1");
        root.findViewById(R.id.iv_delete).setOnClickListener(v -> popup.dismiss());
        root.findViewById(R.id.tv_add).setOnClickListener(v -> etNum.setText(String.valueOf(readNum(etNum) + 1)));
        root.findViewById(R.id.tv_reduce).setOnClickListener(v -> etNum.setText(String.valueOf(Math.max(1, readNum(etNum) - 1))));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SkuAdapter adapter = new SkuAdapter(this, R.layout.item_mall_type_choose_list, SizeUtils.dp2px(5), skuImage,
                priceText, subPriceText, deductView, sendQuanText, returnQuanText, sendBaohufuText);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(skuAttributes);

        root.findViewById(R.id.stv_sure).setOnClickListener(v -> {
            if (!skuAttributes.isEmpty() && (!isSkuReady || selectedSku == null)) {
                ToastUtils.showShort("请选择所有规格");
                return;
            }
            int num = canJoinPintuan ? 1 : readNum(etNum);
            if (selectedSku != null && num > selectedSku.getStore_nums()) {
                ToastUtils.showShort("购买数量不能超过库存数：" + selectedSku.getStore_nums());
                return;
            }
            popup.dismiss();
            if (buyAction == 0) {
                addToCart(num);
            } else {
                buyNow(num);
            }
        });
    }

    private static void copyText(TextView from, TextView to) {
        to.setText(from.getText());
        to.setVisibility(from.getVisibility());
    }

    private static int readNum(EditText etNum) {
        String s = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(s)) return 1;
        try {
            return Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private void addToCart(int num) {
        final int productId = selectedSku != null ? selectedSku.getProduct_id() : 0;
        final int cartType = goodsType == 3 ? 2 : 0;
        RequestContract.ResultCallback<BaseBean> callback = new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                AppUtils2.getInstance().showResultToastWithMessage(bean, "成功加入购物车");
                AppUtils2.addCartHint(cartType, goodsId + "_" + productId);
                showCartNum();
            }

            @Override
            public void onFailed(BaseBean bean) {
                AppUtils2.getInstance().showResultToastWithMessage(bean, "加入购物车失败");
            }
        };
        if (cartType == 2) {
            goodsPresenter.loadCouponList(cartType, 0, goodsId, productId, num, callback);
        } else {
            goodsPresenter.loadReviewList(goodsId, productId, num, callback);
        }
    }

    /** Opens the order confirmation with this goods as the only line. */
    private void buyNow(int num) {
        CartItem item = new CartItem();
        item.setGoods_id(goodsId);
        item.setGoods_nums(num);
        item.setName(goodsInfo.getName());
        item.setImg(goodsInfo.getImg());
        item.setValue_str(selectedText());
        item.setProduct_id(selectedSku != null ? selectedSku.getProduct_id() : 0);
        item.setSell_price(selectedSku != null ? selectedSku.getSell_price() : goodsInfo.getSell_price());
        item.setProduct_sell_price(item.getSell_price());
        item.setSell_quan(selectedSku != null ? selectedSku.getSell_quan() : goodsInfo.getSell_quan());
        item.setMax_baohufu(goodsInfo.getMax_baohufu());
        item.setProduct_max_baohufu(selectedSku != null ? selectedSku.getMax_baohufu() : 0);
        item.setDeduct_1(String.valueOf(goodsInfo.getDeduct_1()));
        item.setEnable_deduct(goodsInfo.getEnable_deduct());
        item.setDikou_price(detail.getDikou_price());
        item.setIs_cuxiao(detail.getIs_cuxiao());
        item.setQuan(goodsInfo.getQuan());
        item.setIs_delivery_fee(goodsInfo.getIs_delivery_fee());
        ArrayList<CartItem> goods = new ArrayList<>();
        goods.add(item);
        Intent intent = new Intent(activity, MallOrderConfirmActivity.class);
        intent.putExtra("angel_class", goods);
        intent.putExtra("type", goodsType == 2 || goodsType == 3 || goodsType == 4 ? goodsType : 0);
        if (canJoinPintuan) {
            intent.putExtra("key", pintuanInfo);
            intent.putExtra("group_id", buyAction == 3 ? joinGroupId : 0);
        }
        startActivity(intent);
        smoothEntry();
    }

    private void shareGoods() {
        if (shareInfo == null) return;
        UMShare umShare = new UMShare(this);
        umShare.setShareDataWithUser(AppUtils2.getInstance().getUserId(), 1, shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getText(),
                shareInfo.getImg(), shareInfo.getMiniweixin_appid(), shareInfo.getMiniweixin_url());
        umShare.show();
    }

    private void open(Class<?> screen, String key, int value) {
        Intent intent = new Intent(activity, screen);
        if (key != null) intent.putExtra(key, value);
        startActivity(intent);
        smoothEntry();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish(true);
                break;
            case R.id.iv_share:
            case R.id.right_tv:
            case R.id.tv_share_goods:
                shareGoods();
                break;
            case R.id.iv_to_top:
                mScrollView.scrollTo(0, 0);
                mAppBarLayout.setExpanded(true);
                break;
            case R.id.ll_color_classify:
                showSkuPopup(isPintuan ? 2 : (isExchangeMode ? 1 : 0));
                break;
            case R.id.stv_add_shop_cart:
                showSkuPopup(isPintuan ? 1 : 0);
                break;
            case R.id.stv_to_buy:
                showSkuPopup(isPintuan ? 2 : 1);
                break;
            case R.id.constl_brand:
                if (detail != null && detail.getBrand() != null) open(BrandIntroduceActivity.class, "key", detail.getBrand().getBrand_id());
                break;
            case R.id.ll_advantage:
                DialogHelper.getInstance().showIosHintPopup(this, "服务说明", "正品保障：商城商品均为品牌正品\n七天无理由退换：签收后7天内可申请售后", "我知道了", null);
                break;
            case R.id.ll_welfare:
                open(VoucherAwardHomeActivity.class, "position", 0);
                break;
            case R.id.ll_discount:
                open(VipWorkCenterActivity.class, null, 0);
                break;
            case R.id.tv_voucher:
            case R.id.constl_voucher_return_hint:
                open(MyVoucherActivity.class, null, 0);
                break;
            case R.id.ll_to_home:
                startActivity(new Intent(activity, MainActivity.class));
                finish(true);
                break;
            case R.id.ll_to_shopping_cart:
                open(MallCartActivity.class, goodsType == 3 ? "INFO_TYPE" : null, 2);
                break;
            case R.id.ll_to_kefu:
                ChatActivity.showActivity(activity, "service_account");
                break;
            default:
                break;
        }
    }
}
