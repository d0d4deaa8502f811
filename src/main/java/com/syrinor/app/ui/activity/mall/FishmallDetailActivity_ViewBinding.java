/*
 * Looks up views by id inside a root view and stores them in the fields of a
 * FishmallDetailActivity, failing with an exception naming the field when an id is absent or has
 * the wrong type. Seventeen of those views also get a debouncing click listener, and every
 * listener forwards to the activity's single onClick(View). The constructor does all binding in
 * one pass. The binding keeps the activity and each clickable view in its own fields so that
 * unbind() can later null every activity field and detach every listener. unbind() must run at
 * most once; a second call throws, because the activity reference is already gone.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public class FishmallDetailActivity_ViewBinding implements Unbinder {
    /**
     * Bound target; unbind() sets it to null, and that null is the only record that the bindings
     * were cleared.
     */
    private FishmallDetailActivity activity;

    /**
     * Each clickable view is kept here only so unbind() can remove its listener; the last five
     * have no activity field, so these are their only references.
     */
    private View rightTvView;
    private View advantageView;
    private View welfareView;
    private View colorClassifyView;
    private View brandView;
    private View toTopView;
    private View discountView;
    private View toBuyView;
    private View addShopCartView;
    private View shareGoodsView;
    private View voucherView;
    private View voucherReturnHintView;
    private View shareView;
    private View toHomeView;
    private View toShoppingCartView;
    private View toKefuView;
    private View leftImageView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the activity's content must already be set or the lookups fail.
     */
    @UiThread
    public FishmallDetailActivity_ViewBinding(FishmallDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does every lookup, cast and listener in one pass on the UI thread. The first id that cannot
     * be found or cast throws, and nothing after it is bound.
     */
    @UiThread
    public FishmallDetailActivity_ViewBinding(final FishmallDetailActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType fetches and casts in one call; the quoted text only feeds the
        // error message shown when the id or type does not match.
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // A view needed both as a field and as a click source is fetched untyped first, then cast,
        // so the same instance gets the listener and is kept for unbind().
        View view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onClick'");
        activity.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
        rightTvView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its shared
        // re-enable step has run on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All click sources share this one handler, so the activity must tell them apart
                // by the id of v.
                activity.onClick(v);
            }
        });
        // The pager, video frame and picture frame are bound here but get no listener; any
        // interaction with them is set up by the activity itself.
        activity.mViewpagerPic = Utils.findRequiredViewAsType(source, R.id.viewpager_pic, "field 'mViewpagerPic'", ViewPager.class);
        activity.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
        activity.mFlPic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'mFlPic'", FrameLayout.class);
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Same pattern as right_tv: untyped lookup, cast to LinearLayout, field kept for unbind(),
        // then a listener forwarding to onClick.
        View view2 = Utils.findRequiredView(source, R.id.ll_advantage, "field 'mLlAdvantage' and method 'onClick'");
        activity.mLlAdvantage = Utils.castView(view2, R.id.ll_advantage, "field 'mLlAdvantage'", LinearLayout.class);
        advantageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Plain display views are only looked up and cast; they get no listener, so unbind() only
        // nulls their activity fields.
        activity.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        activity.mStvCommission = Utils.findRequiredViewAsType(source, R.id.stv_commission, "field 'mStvCommission'", SuperTextView.class);
        activity.mTvAlreadyBuy = Utils.findRequiredViewAsType(source, R.id.tv_already_buy, "field 'mTvAlreadyBuy'", TextView.class);
        activity.mTvMastDiscount = Utils.findRequiredViewAsType(source, R.id.tv_mast_discount, "field 'mTvMastDiscount'", TextView.class);
        activity.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
        activity.mTvFreeShopping = Utils.findRequiredViewAsType(source, R.id.tv_free_shopping, "field 'mTvFreeShopping'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_welfare, "field 'mLlWelfare' and method 'onClick'");
        activity.mLlWelfare = Utils.castView(view3, R.id.ll_welfare, "field 'mLlWelfare'", LinearLayout.class);
        welfareView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Colour/classification row: bound as a LinearLayout and clickable, with its view kept in
        // colorClassifyView.
        View view4 = Utils.findRequiredView(source, R.id.ll_color_classify, "field 'mLlColorClassify' and method 'onClick'");
        activity.mLlColorClassify = Utils.castView(view4, R.id.ll_color_classify, "field 'mLlColorClassify'", LinearLayout.class);
        colorClassifyView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mEivBrandImg = Utils.findRequiredViewAsType(source, R.id.eiv_brand_img, "field 'mEivBrandImg'", EaseImageView.class);
        activity.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
        // The brand block is a ConstraintLayout; clicks anywhere in it reach onClick with this
        // view as v, not with its inner image or text.
        View view5 = Utils.findRequiredView(source, R.id.constl_brand, "field 'mConstlBrand' and method 'onClick'");
        activity.mConstlBrand = Utils.castView(view5, R.id.constl_brand, "field 'mConstlBrand'", ConstraintLayout.class);
        brandView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // findRequiredView without a type returns a plain View, so no cast can fail here; only a
        // missing id throws.
        activity.mViewLineBrand = Utils.findRequiredView(source, R.id.view_line_brand, "field 'mViewLineBrand'");
        activity.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video_start, "field 'mIvVideo'", ImageView.class);
        activity.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // The to-top image is clickable. Scrolling mScrollView in response is the activity's job
        // inside onClick.
        View view6 = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvToTop' and method 'onClick'");
        activity.mIvToTop = Utils.castView(view6, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
        toTopView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
        activity.mFlWebContainer = Utils.findRequiredViewAsType(source, R.id.fl_webcontainer, "field 'mFlWebContainer'", FrameLayout.class);
        activity.mViewLineClassify = Utils.findRequiredView(source, R.id.view_line_classify, "field 'mViewLineClassify'");
        // The video player is a custom view type; the cast fails at bind time if the layout holds
        // a different class under this id.
        activity.mJCVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mJCVideoPlayer'", HYJCVideoPlayer.class);
        activity.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
        activity.mTvCartNumHint = Utils.findRequiredViewAsType(source, R.id.tv_cart_num_hint, "field 'mTvCartNumHint'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.ll_discount, "field 'mLlDiscount' and method 'onClick'");
        activity.mLlDiscount = Utils.castView(view7, R.id.ll_discount, "field 'mLlDiscount'", LinearLayout.class);
        discountView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The id divider9 is stored in mDividerDiscount; the field name and the id differ, so
        // search by id when changing the layout.
        activity.mDividerDiscount = Utils.findRequiredView(source, R.id.divider9, "field 'mDividerDiscount'");
        // Buy and add-to-cart buttons are SuperTextView instances and both route to the same
        // onClick as every other clickable view here.
        View view8 = Utils.findRequiredView(source, R.id.stv_to_buy, "field 'mStvToBuy' and method 'onClick'");
        activity.mStvToBuy = Utils.castView(view8, R.id.stv_to_buy, "field 'mStvToBuy'", SuperTextView.class);
        toBuyView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.stv_add_shop_cart, "field 'mStvAddShopCart' and method 'onClick'");
        activity.mStvAddShopCart = Utils.castView(view9, R.id.stv_add_shop_cart, "field 'mStvAddShopCart'", SuperTextView.class);
        addShopCartView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The field is named mLlReffrealRoot and the id is ll_refreal_root; both spellings must
        // stay as they are to match the activity and the layout.
        activity.mLlReffrealRoot = Utils.findRequiredViewAsType(source, R.id.ll_refreal_root, "field 'mLlReffrealRoot'", LinearLayout.class);
        activity.mEivRefferalHead = Utils.findRequiredViewAsType(source, R.id.eiv_referal_head, "field 'mEivRefferalHead'", EaseImageView.class);
        activity.mTvRefferalName = Utils.findRequiredViewAsType(source, R.id.tv_referal_name, "field 'mTvRefferalName'", TextView.class);
        activity.mRVDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'mRVDiscount'", RecyclerView.class);
        activity.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
        activity.mRVLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'mRVLike'", RecyclerView.class);
        // These four are fetched as plain Views; the ids include4 and include_fight_head are the
        // included layouts' ids, not views inside them.
        activity.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
        activity.mRlHeadLayout = Utils.findRequiredView(source, R.id.rl_head_layout, "field 'mRlHeadLayout'");
        activity.mETitleBar = Utils.findRequiredView(source, R.id.include4, "field 'mETitleBar'");
        activity.mViewFightHead = Utils.findRequiredView(source, R.id.include_fight_head, "field 'mViewFightHead'");
        activity.mTvFightPrice = Utils.findRequiredViewAsType(source, R.id.tv_fight_price, "field 'mTvFightPrice'", TextView.class);
        // mStvFightNum is cast to TextView, not SuperTextView, so any TextView subclass in the
        // layout satisfies it.
        activity.mStvFightNum = Utils.findRequiredViewAsType(source, R.id.stv_fight_num, "field 'mStvFightNum'", TextView.class);
        activity.mTvFightMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_fight_market_price, "field 'mTvFightMarketPrice'", TextView.class);
        activity.mtTvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'mtTvTimeHint'", TextView.class);
        // The day, hour, minute and second fields are separate TextViews; filling them in is done
        // by the activity.
        activity.mStvDay = Utils.findRequiredViewAsType(source, R.id.stv_day, "field 'mStvDay'", TextView.class);
        activity.mStvHour = Utils.findRequiredViewAsType(source, R.id.stv_hour, "field 'mStvHour'", TextView.class);
        activity.mStvMinute = Utils.findRequiredViewAsType(source, R.id.stv_minute, "field 'mStvMinute'", TextView.class);
        activity.mStvSecond = Utils.findRequiredViewAsType(source, R.id.stv_second, "field 'mStvSecond'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.tv_share_goods, "field 'mTvShareGoods' and method 'onClick'");
        activity.mTvShareGoods = Utils.castView(view10, R.id.tv_share_goods, "field 'mTvShareGoods'", TextView.class);
        shareGoodsView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The voucher text is clickable and kept in voucherView for unbind().
        View view11 = Utils.findRequiredView(source, R.id.tv_voucher, "field 'mTvVoucher' and method 'onClick'");
        activity.mTvVoucher = Utils.castView(view11, R.id.tv_voucher, "field 'mTvVoucher'", TextView.class);
        voucherView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mTvFightHint = Utils.findRequiredViewAsType(source, R.id.tv_fight_hint, "field 'mTvFightHint'", TextView.class);
        activity.mRVFightJoin = Utils.findRequiredViewAsType(source, R.id.rv_fight_join, "field 'mRVFightJoin'", RecyclerView.class);
        activity.mLlFightJoinContainer = Utils.findRequiredViewAsType(source, R.id.ll_fight_join, "field 'mLlFightJoinContainer'", LinearLayout.class);
        activity.mTvFightJoinHint = Utils.findRequiredViewAsType(source, R.id.tv_fight_join_hint, "field 'mTvFightJoinHint'", TextView.class);
        activity.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
        // This block's field is a plain View, so it is assigned directly without castView.
        View view12 = Utils.findRequiredView(source, R.id.constl_voucher_return_hint, "field 'mRootVoucherReturnHint' and method 'onClick'");
        activity.mRootVoucherReturnHint = view12;
        voucherReturnHintView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mTvVoucherReturnHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_voucher_return_hint_title, "field 'mTvVoucherReturnHintTitle'", TextView.class);
        activity.mTvVoucherReturnHint = Utils.findRequiredViewAsType(source, R.id.tv_voucher_return_hint, "field 'mTvVoucherReturnHint'", TextView.class);
        activity.mIncludeHead = Utils.findRequiredView(source, R.id.include6, "field 'mIncludeHead'");
        activity.mTvToShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_to_shopping_cart, "field 'mTvToShoppingCart'", TextView.class);
        activity.mTvGiveBaohufu = Utils.findRequiredViewAsType(source, R.id.tv_give_baohufu, "field 'mTvGiveBaohufu'", TextView.class);
        activity.mTvReturnVoucher = Utils.findRequiredViewAsType(source, R.id.tv_return_voucher, "field 'mTvReturnVoucher'", TextView.class);
        // The next five views are bound only for clicks; the activity has no field for them, and
        // this binding holds their only reference.
        View view13 = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        shareView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.ll_to_home, "method 'onClick'");
        toHomeView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.ll_to_shopping_cart, "method 'onClick'");
        toShoppingCartView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.ll_to_kefu, "method 'onClick'");
        toKefuView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // left_image is last, so a layout missing it throws only after every other view was
        // already bound and given a listener.
        View view17 = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        leftImageView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: clears the target reference, nulls every activity view field, then
     * detaches and drops every stored click view.
     */
    @Override
    @CallSuper
    public void unbind() {
        FishmallDetailActivity activity = this.activity;
        // A second unbind() ends here, since the first call nulled the target before clearing
        // anything else.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so even if a later step throws, another
            // unbind() is rejected rather than rerun.
            this.activity = null;
            activity.mTitle = null;
            activity.mRightTv = null;
            activity.mViewpagerPic = null;
            activity.mFlVideo = null;
            activity.mFlPic = null;
            activity.mTvTitle = null;
            activity.mLlAdvantage = null;
            activity.mTvMoney = null;
            activity.mStvCommission = null;
            activity.mTvAlreadyBuy = null;
            activity.mTvMastDiscount = null;
            activity.mTvExpress = null;
            activity.mTvFreeShopping = null;
            activity.mLlWelfare = null;
            activity.mLlColorClassify = null;
            activity.mEivBrandImg = null;
            activity.mTvBrandName = null;
            activity.mConstlBrand = null;
            activity.mViewLineBrand = null;
            activity.mIvVideo = null;
            activity.mScrollView = null;
            activity.mIvToTop = null;
            activity.mTvClassify = null;
            activity.mFlWebContainer = null;
            activity.mViewLineClassify = null;
            activity.mJCVideoPlayer = null;
            activity.mTvShowNum = null;
            activity.mTvCartNumHint = null;
            activity.mLlDiscount = null;
            activity.mDividerDiscount = null;
            activity.mStvToBuy = null;
            activity.mStvAddShopCart = null;
            activity.mLlReffrealRoot = null;
            activity.mEivRefferalHead = null;
            activity.mTvRefferalName = null;
            activity.mRVDiscount = null;
            activity.mLlBottomContainer = null;
            activity.mRVLike = null;
            activity.mStatuesView = null;
            activity.mRlHeadLayout = null;
            activity.mETitleBar = null;
            activity.mViewFightHead = null;
            activity.mTvFightPrice = null;
            activity.mStvFightNum = null;
            activity.mTvFightMarketPrice = null;
            activity.mtTvTimeHint = null;
            activity.mStvDay = null;
            activity.mStvHour = null;
            activity.mStvMinute = null;
            activity.mStvSecond = null;
            activity.mTvShareGoods = null;
            activity.mTvVoucher = null;
            activity.mTvFightHint = null;
            activity.mRVFightJoin = null;
            activity.mLlFightJoinContainer = null;
            activity.mTvFightJoinHint = null;
            activity.mAppBarLayout = null;
            activity.mRootVoucherReturnHint = null;
            activity.mTvVoucherReturnHintTitle = null;
            activity.mTvVoucherReturnHint = null;
            activity.mIncludeHead = null;
            activity.mTvToShoppingCart = null;
            activity.mTvGiveBaohufu = null;
            activity.mTvReturnVoucher = null;
            // Removing each listener breaks the link from view to anonymous listener to activity;
            // nulling the field then drops the binding's own reference to the view.
            rightTvView.setOnClickListener(null);
            rightTvView = null;

            advantageView.setOnClickListener(null);
            advantageView = null;

            welfareView.setOnClickListener(null);
            welfareView = null;

            colorClassifyView.setOnClickListener(null);
            colorClassifyView = null;
            brandView.setOnClickListener(null);
            brandView = null;
            toTopView.setOnClickListener(null);
            toTopView = null;
            discountView.setOnClickListener(null);
            discountView = null;

            toBuyView.setOnClickListener(null);
            toBuyView = null;

            addShopCartView.setOnClickListener(null);
            addShopCartView = null;
            shareGoodsView.setOnClickListener(null);
            shareGoodsView = null;


            voucherView.setOnClickListener(null);
            voucherView = null;

            // The voucher-return-hint block is detached like the others even though its field was
            // assigned without a cast.
            voucherReturnHintView.setOnClickListener(null);
            voucherReturnHintView = null;

            shareView.setOnClickListener(null);
            shareView = null;
            toHomeView.setOnClickListener(null);
            toHomeView = null;
            toShoppingCartView.setOnClickListener(null);
            toShoppingCartView = null;

            toKefuView.setOnClickListener(null);
            toKefuView = null;
            // left_image was bound last and is detached last, so every one of the seventeen stored
            // views is released.
            leftImageView.setOnClickListener(null);
            leftImageView = null;
        }
    }
}
