/*
 * Shows a promotion's goods as a horizontal category strip kept in step with a vertical goods
 * list, lets the user pick a SKU and quantity in a popup, and keeps a local copy of the server
 * cart whose totals drive the bottom summary. initView reads the intent extras before building the
 * two lists, and the request helpers made in createPresenter are used by loadData, onResume and
 * the popups. The SKU popup, SkuAttrAdapter, SkuValueClickListener and SkuStockCallback share the
 * package-private fields selectedAttrs, skus, skusPrice, skuId, skuSelected, selectedSku and
 * productId. Once a SKU is resolved, the confirm button either builds a one-item order directly
 * (goods_type 1) or adds the goods to the server cart.
 */
package com.syrinor.app.ui.activity.award;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.award.AwardGoods;
import com.syrinor.app.entity.award.AwardGoodsHomeBean;
import com.syrinor.app.entity.award.GoodsCategory;
import com.syrinor.app.entity.mall.CartItem;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.GoodsSkuBundle;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.ImagePagerActivity;
import com.syrinor.app.ui.activity.mall.MallCartActivity;
import com.syrinor.app.ui.adapter.award.AwardGoodsHomeAdapter;
import com.syrinor.app.ui.adapter.award.AwardGoodsHomeCategoryAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardGoodsHomeActivity extends MVPbaseActivity{

    @BindView(R.id.title) TextView mTitle;
    /**
     * Bottom bar with the summary text and the checkout button; initIntent hides it when status is
     * 1, 2 or 3.
     */
    @BindView(R.id.constl_bottom) ConstraintLayout mConstlBottom;
    @BindView(R.id.iv_tab_change) View mIvTabChange;

    @BindView(R.id.rv_category) RecyclerView mRvCategory;
    @BindView(R.id.rv_list) RecyclerView mRvList;

    @BindView(R.id.include) View mInclude;

    @BindView(R.id.iv_cart) ImageView mIvCart;
    @BindView(R.id.tv_cart_num) TextView mTvCartNum;

    @BindView(R.id.tv_sum) TextView mTvSum;
    @BindView(R.id.stv_srue) SuperTextView mStvSrue;
    private AwardGoodsHomeCategoryAdapter categoryAdapter;
    AwardPresenter awardPresenter;
    private AwardGoodsHomeAdapter listAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the intent and handed to the list adapter; only 0 lets the join-cart button open
     * the SKU popup.
     */
    private int status;
    /**
     * Goods whose join-cart button was tapped last; showSkuPopup, addToCart and the SKU helpers
     * read its name, image, prices and hongyun_pct from here.
     */
    GoodsCategory.GoodsItem selectedGoods;
    private int hyId;
    /**
     * Taken from the "type" extra and forwarded as ORDER_NO to the cart and confirm screens.
     */
    private String orderNo;
    /**
     * Passed on to the confirm and cart screens as received; this screen does not read its
     * contents.
     */
    private List<AwardGoods> awardItems;
    /**
     * Quantity written into the popup by the buy-all button, from the REMAIN_COUNT extra.
     */
    private int maxNum;
    private MallRequest mallPresenter;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_goods_home;
    }

    /**
     * Runs before initList so that status is already set when the list adapter is built. Missing
     * extras leave the ints and price at 0 and orderNo and awardItems at null.
     */
    private void initIntent(){
        hyId = getIntent().getIntExtra(AppConstants.EXTRA_ID, 0);
        orderNo = getIntent().getStringExtra("type");
        status = getIntent().getIntExtra("status", 0);
        maxNum = getIntent().getIntExtra(AppConstants.REMAIN_COUNT, 0);
        price = getIntent().getFloatExtra("price", 0);
        awardItems = (List<AwardGoods>) getIntent().getSerializableExtra("key");
        // Status 0 and any value not listed leave the bottom bar visible.
        switch (status){
            case 1: mConstlBottom.setVisibility(View.GONE); break;
            case 2: mConstlBottom.setVisibility(View.GONE); break;
            case 3: mConstlBottom.setVisibility(View.GONE); break;
        }


    }

    @Override
    protected void initTitleBar(){
        super.initTitleBar();
        mTitle.setText("活动专区商品");
    }

    @Override
    protected void initView() {
        // The order matters: the list adapter takes status, which initIntent reads.
        initIntent();
        initCategory();
        initList();
    }

    @Override
    protected void loadData() {
        loadHomeData();
    }

    /**
     * The cart icon, the cart count and checkout all need a login; with an empty auth key they
     * show the visitor login dialog instead.
     */
    @OnClick({R.id.iv_tab_change, R.id.stv_srue, R.id.tv_cart_num, R.id.iv_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tab_change:
                showCategoryPopup();
                break;
            case R.id.tv_cart_num:
            case R.id.iv_cart:
                if (AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(activity);
                }else {
                    openCart();
                }
                break;
            case R.id.stv_srue:
                if (AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(activity);
                }else {
                    openConfirmOrder();
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        // Reloads the server cart each time the screen returns to the front, so changes made in
        // the cart or confirm screens replace cartGoods and the totals.
        super.onResume();
        loadCartGoods(hyId);
    }



    /**
     * Refuses a null or empty cart with a toast. Otherwise it sends the whole cartGoods list to
     * AwardConfirmActivity, together with hyId, orderNo and awardItems. The goods_type 1 path
     * replaces cartGoods with one item before calling this.
     */
    private void openConfirmOrder() {
        if(null == cartGoods ||cartGoods.size() == 0){
            ToastUtils.showShort("请选择商品");
            return;
        }
        Intent intent = new Intent(activity, AwardConfirmActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra(AppConstants.EXTRA_ID, hyId);
        intent.putExtra("ORDER_NO", orderNo);
        intent.putExtra("key", (Serializable)awardItems);
        intent.putExtra("angel_class", (Serializable) cartGoods);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * Unlike openConfirmOrder it opens even when the cart is empty. price goes under the "key"
     * extra and awardItems under "bean".
     */
    private void openCart (){
        Intent intent = new Intent(activity, MallCartActivity.class);
        intent.putExtra("key", price);
        intent.putExtra(AppConstants.EXTRA_ID, hyId);
        intent.putExtra("INFO_TYPE", 1);
        intent.putExtra("ORDER_NO", orderNo);
        intent.putExtra("angel_class",(Serializable) cartGoods);
        intent.putExtra("bean",(Serializable) awardItems);
        startActivity(intent);
        smoothEntry();
    }


    /**
     * The tapped category index is used directly as a goods-list row index, and selectedCategory
     * keeps it so the grid popup can highlight the same entry.
     */
    private void initCategory() {
        categoryAdapter = new AwardGoodsHomeCategoryAdapter(R.layout.item_simple_textview_wrap);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRvList.scrollToPosition(position);
                categoryAdapter.setSelectedPosition(position);
                selectedCategory = position;
            }
        });
        MarginItemDecoration decoration = new MarginItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px(15));
        setupRecyclerView(mRvCategory, categoryAdapter, new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false), decoration);
    }

    private void initList() {
        listAdapter = new AwardGoodsHomeAdapter(R.layout.item_award_goods_home_list, status);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        setupRecyclerView(mRvList,listAdapter , layoutManager, null);
        // When scrolling stops, the first fully visible row index becomes the selected category,
        // the reverse of the category click mapping. -1 means no row is fully visible and returns
        // early. The strip is scrolled only when the selection actually changes, which avoids
        // extra smooth scrolls.
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (null == mRvCategory || position < 0)  return;
                    if (categoryAdapter.getSelectedPosition() != position) {
                        mRvCategory.smoothScrollToPosition(position);
                        categoryAdapter.setSelectedPosition(position);
                        selectedCategory = position;
                    }
                }
            }
        });

        listAdapter.setCartListener(new AwardGoodsHomeAdapter.OnJoinCartListener() {
            @Override
            public void onJoinCart(GoodsCategory.GoodsItem item, int position) {
                // Without a login only the login dialog is shown.
                if (AppUtils2.isAuthKeyEmpty()){
                    AppUtils2.showVisitorLoginDialog(activity);
                }else {
                    // status 0 means the period is open. The tapped goods is stored in
                    // selectedGoods before the request because showSkuPopup reads it when the
                    // reply arrives. Any other status only shows a toast.
                    if (status == 0) {
                        selectedGoods = item;
                        loadSkuDetail(item.getGoods_id());
                    } else {
                        ToastUtils.showShort("本期鸿运当头已结束!");
                    }
                }
            }
        });
    }

    private void loadHomeData() {
        // A failed request leaves both lists as they were, with no message.
        awardPresenter.loadGoodsHome(new RequestContract.ResultCallback<AwardGoodsHomeBean>() {
            @Override
            public void onSuccessful(AwardGoodsHomeBean model) {
                bindHome(model);
            }

            @Override
            public void onFailed(AwardGoodsHomeBean model) {
            }
        });
    }

    /**
     * Index of the highlighted category, shared by the strip click, the list scroll and the grid
     * popup; it starts at 0.
     */
    private int selectedCategory;
    /**
     * Recomputes the summary from cartGoods. The plain total sums sell_price × goods_nums, and the
     * hongyun amount sums sell_price × goods_nums × hongyun_pct. Floats go through String.valueOf
     * into BigDecimal, so their short decimal form is used rather than the binary expansion.
     * Example: two lines of 1 × 9.9 with pct 0.5 give a total of 19.8 and a hongyun amount of
     * 9.90.
     */
    private void updateTotal() {
        BigDecimal bigDecimal = new BigDecimal("0");
        BigDecimal bigDecimal2 = new BigDecimal("0");

        // size counts cart lines for the badge, while count adds up quantities for the checkout
        // button label.
        int size = cartGoods.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            CartItem item = cartGoods.get(i);
            int num = item.getGoods_nums();
            float sell = item.getSell_price();
            count += num;
            BigDecimal bigDecimalM = new BigDecimal(String.valueOf(sell)).multiply(new BigDecimal(String.valueOf(num)));
            bigDecimal = bigDecimal.add(bigDecimalM);

            BigDecimal b = new BigDecimal(String.valueOf(sell)).multiply(new BigDecimal(String.valueOf(num)))
                    .multiply(new BigDecimal(String.valueOf(item.getHongyun_pct())));
            bigDecimal2 = bigDecimal2.add(b);
        }
        // Only the hongyun amount is rounded, to two places half up; the plain total is shown
        // through removeTrailingZeros.
        bigDecimal2 = bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Participation numbers: the rounded hongyun amount divided by price, truncated by the int
        // cast. Example: 9.90 / 5.0 = 1.98 gives 1.
        int hyc = (int) (bigDecimal2.floatValue()  / price);

        // In the SpanUtils chain each setFontSize or setForegroundColor styles the text appended
        // just before it.
        SpannableStringBuilder create = new SpanUtils()
                .append("免运费").setFontSize(11, true)
                .append("  合计：").setFontSize(13, true).setForegroundColor(Color.BLACK)
                .append(getResources().getString(R.string.RMB) + AppUtils2.getInstance().removeTrailingZeros(bigDecimal.floatValue())).setForegroundColor(Color.RED).setFontSize(14, true)
                .append("\n").append("当前累计鸿运金额")
                .append(getResources().getString(R.string.RMB) + bigDecimal2.floatValue()).setForegroundColor(Color.RED)
                .append("\n").append("本期鸿运金额每满").append("¥"+ price).setForegroundColor(Color.RED)
                .append("获得一个参与号码").append("\n").append("结算后您将获得").append(String.valueOf(hyc)).setFontSize(11, true).setForegroundColor(Color.RED).append("个参与号码")
                .create();

        mTvSum.setText(create);
        mStvSrue.setText("结算(" + count + ")");
        // The badge shows the number of lines, not the quantity, and stops at 99.
        mTvCartNum.setText(size > 99 ? "99" : String.valueOf(size));
    }

    /**
     * Shows all categories in a three-column grid popup anchored above the tab button, using
     * categoryAdapter's own list as data. A header row with a close arrow sits above the grid, so
     * item positions are shifted by one.
     */
    private void showCategoryPopup() {
        final EasyPopup popup = new EasyPopup(activity)
                .setContentView(R.layout.item_recycler_dim, AppConstants.DISPLAY_WIDTH,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusAndOutsideEnable(true)
                .createPopup()
                ;

        View contentview = popup.getContentView();

        RecyclerView recyclerView = contentview.findViewById(R.id.recyclerview);
        View dim = contentview.findViewById(R.id.view_dim);

        popup.showAtAnchorView(mIvTabChange, Gravity.TOP, 0, 0);
        int interval = SizeUtils.dp2px(4);
        recyclerView.addItemDecoration(new MarginItemDecoration(0, interval, 0, interval));
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        final BaseQuickAdapter<AwardGoodsHomeBean.Category, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<AwardGoodsHomeBean.Category, BaseViewHolder>(R.layout.item_choose_textview) {

            @Override
            protected void convert(BaseViewHolder helper, final AwardGoodsHomeBean.Category item) {
                // The header takes adapter position 0, so subtracting the header count turns the
                // adapter position into the category index used by the strip and the goods list.
                final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                SuperTextView stv = helper.getView(R.id.stv_text);
                stv.setText(item.getTitle());
                stv.setLines(1);
                stv.setEllipsize(TextUtils.TruncateAt.END);
                stv.setGravity(Gravity.CENTER);
                stv.setSolid(Color.WHITE);

                // Marks the category currently selected in the strip.
                if(position == selectedCategory){
                    stv.setTextColor(Color.RED);
                } else {
                    stv.setTextColor(Color.BLACK);
                }

                stv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking here moves the strip, its highlight and the goods list to the
                        // same index, the same as a tap on the strip itself.
                        popup.dismiss();
                        mRvCategory.scrollToPosition(position);
                        categoryAdapter.setSelectedPosition(position);
                        mRvList.scrollToPosition(position);
                        selectedCategory = position;
                    }
                });
            }
        };

        View headerView = LayoutInflater.from(activity).inflate(R.layout.item_head_pop_tab3_classify, null);
        baseQuickAdapter.addHeaderView(headerView);
        headerView.findViewById(R.id.iv_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // A tap on the dimmed area below the grid closes the popup.
        dim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);

        // The same list object as the strip's, so the popup shows the same categories in the same
        // order.
        baseQuickAdapter.setNewData(categoryAdapter.getData());
    }
    /**
     * Amount per participation number, read from the intent; updateTotal divides by it and
     * openCart forwards it.
     */
    private float price;
    @Override
    protected BasePresenter createPresenter() {
        // Creates the two request helpers kept in awardPresenter and mallPresenter; neither of
        // them is returned.
        awardPresenter = new AwardPresenter(this);
        mallPresenter = new MallRequest(this);
        return null;
    }


    private void loadSkuDetail(int goodsId) {
        // On success the SKU popup opens for selectedGoods; on failure only a toast is shown.
        mallPresenter.loadSubjectInfo(goodsId, new RequestContract.ResultCallback<GoodsSkuBundle>() {
            @Override
            public void onSuccessful(GoodsSkuBundle model) {
                showSkuPopup(model);
            }

            @Override
            public void onFailed(GoodsSkuBundle model) {
                ToastUtils.showShort("加载失败，请重试");
            }
        });
    }

    /**
     * Attribute groups of the goods in the open popup, each with its list of values.
     */
    List<SkuAttribute> skus;
    /**
     * Attribute id to chosen value, one entry per attribute. SkuAttrAdapter reads it to highlight
     * chips, and toggleAttr and SkuStockCallback change it.
     */
    Map<Integer, SkuAttribute2> selectedAttrs = new HashMap<>();
    /**
     * Price row that matches the full selection. It is null until a SKU resolves, and it decides
     * the price and the stock limit on confirm.
     */
    GoodsDetail.SkuPrice selectedSku;
    /**
     * Replaced outright by the server list in setCartGoods; addToCart appends to it.
     */
    private List<CartItem> cartGoods = new ArrayList<>();
    /**
     * True when the goods has at least one attribute group, so confirm requires skuSelected.
     */
    private boolean hasSkuOptions;

    /**
     * Adds the item to the server cart first. The local CartItem is appended only on success, so
     * the local totals follow what the server accepted. productId must already be set by SKU
     * resolution (0 for goods without a SKU).
     */
    private void addToCart(GoodsCategory.GoodsItem goods, int num, float sell) {
        mallPresenter.loadCouponList(1, hyId, goods.getGoods_id(), productId, num, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean model) {
                // The CartItem is built from the same arguments that were sent to the server,
                // using the productId field as it stands when the reply arrives.
                AppUtils2.getInstance().showResultToastWithMessage(model, "成功加入购物车");
                CartItem item = new CartItem();
                item.setGoods_nums(num);
                item.setGoods_id(goods.getGoods_id());
                item.setProduct_id(productId);
                item.setSell_price(sell);
                item.setHy_id(hyId);
                item.setName(goods.getName());
                item.setImg(goods.getImg());
                // The pct comes from selectedGoods rather than the goods argument; the one shown
                // caller passes selectedGoods for both.
                item.setHongyun_pct(selectedGoods.getHongyun_pct());
                cartGoods.add(item);
                // Recomputes at once from the appended list, so the summary shows the new line
                // before onResume reloads the cart.
                updateTotal();
            }


            @Override
            public void onFailed(BaseBean model) {
                AppUtils2.getInstance().showResultToastWithMessage(model, "加入购物车失败");
            }
        });
    }

    /**
     * The parameter hides the hyId field; onResume passes the field's value.
     */
    private void loadCartGoods(int hyId) {
        mallPresenter.loadShopList(1, hyId, new RequestContract.ResultCallback<BaseBean<CartItem>>() {
            @Override
            public void onSuccessful(BaseBean<CartItem> model) {
                // A null list here takes the same reset branch as a failed request.
                setCartGoods(model.list);
            }

            @Override
            public void onFailed(BaseBean<CartItem> model) {
                setCartGoods(null);
            }
        });
    }

    /**
     * A non-null list becomes cartGoods itself, so later adds change that list object, and it
     * drives updateTotal. null resets the summary and the counts to zero but leaves cartGoods as
     * it was.
     */
    private void setCartGoods(List<CartItem> list) {
        if (list != null){
            cartGoods = list;
            updateTotal();
        } else {
            mStvSrue.setText("结算(0)");
            mTvCartNum.setText("0");
            SpannableStringBuilder create = new SpanUtils()
                    .append("免运费").setFontSize(11, true)
                    .append("合计：").setForegroundColor(Color.BLACK)
                    .append(getResources().getString(R.string.RMB) + "0").setForegroundColor(Color.RED)
                    .create();
            mTvSum.setText(create);
        }
    }

    private void bindHome(AwardGoodsHomeBean model) {
        // Categories come from getCate and goods rows from list; both adapters are replaced
        // together.
        categoryAdapter.setNewData(model.getCate());
        listAdapter.setNewData(model.list);
    }

    /**
     * Price rows of the goods, each with a skuid, stock, product id and sell price.
     */
    List<GoodsDetail.SkuPrice> skusPrice;
    /**
     * Key built from chosen value ids in the form "_id_..._", compared with a price row's skuid
     * plus "_". Example: value 12 alone gives "_12_", which equals skuid "_12" + "_".
     */
    String skuId;
    /**
     * True only after a full selection has matched a price row that has stock.
     */
    boolean skuSelected;
    /**
     * Image shown in the popup. It starts as the goods image and is replaced when a value with its
     * own image is tapped; the image pager opens this one.
     */
    String skuImg;
    /**
     * Product id of the resolved SKU, 0 when none is resolved, sent with the cart request and
     * stored in CartItem.
     */
    int productId;
    /**
     * Needs both the SKU data and selectedGoods. The resolved flag, SKU and product id and the
     * chosen attributes are reset so a previous goods' choice does not carry into this popup.
     */
    private void showSkuPopup(final GoodsSkuBundle data) {
        // Nothing opens when the request returned no data or no goods is selected.
        if(data == null || selectedGoods == null ) return;
        skuSelected = false;
        selectedSku = null;
        productId = 0;
        skus = data.skus;
        skusPrice = data.skus_price;
        hasSkuOptions = false;
        if (skus != null && skus.size() > 0) {
            hasSkuOptions = true;
        }

        if (selectedAttrs != null && selectedAttrs.size() > 0) {
            selectedAttrs.clear();
        }
        final EasyPopup popup = new EasyPopup(this)
                .setContentView(R.layout.item_mall_detail_color_classify, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setDimValue(0.6f)
                .setDimColor(Color.BLACK)
                .setBackgroundDimEnable(true)
                .setOutsideTouchable(true)
                .createPopup()
                ;
        // Anchored to the bottom of the window's decor view.
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View contentView = popup.getContentView();
        EaseImageView skuImage = (EaseImageView) contentView.findViewById(R.id.eiv_img); //商品主图
        TextView priceView = (TextView) contentView.findViewById(R.id.tv_price); //商品价格
        ImageView im_close = (ImageView) contentView.findViewById(R.id.iv_delete);//关闭弹窗
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView); //规格
        TextView tv_reduce = (TextView) contentView.findViewById(R.id.tv_reduce);//减少
        final EditText et_num = (EditText) contentView.findViewById(R.id.et_num);//数量
        TextView tv_add = (TextView) contentView.findViewById(R.id.tv_add);//增加
        TextView disountView = (TextView) contentView.findViewById(R.id.tv_disount);//优惠
        SuperTextView sureView = (SuperTextView) contentView.findViewById(R.id.stv_sure);//确定
        TextView buy_all = (TextView) contentView.findViewById(R.id.tv_buy_all);//全部购买
        TextView name = (TextView) contentView.findViewById(R.id.tv_title);//名字

        skuImg = selectedGoods.getImg();
        com.bumptech.glide.Glide.with(this).load(skuImg).asBitmap().override(450, 450).into(skuImage);

        skuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(skuImg);
                ImagePagerActivity.show(activity, list, 0, ImagePagerActivity.FLAG_HIDE_INDICATOR);
            }
        });
        name.setText(selectedGoods.getName());
        priceView.setText(getResources().getString(R.string.RMB) + selectedGoods.getSell_price());
        disountView.setText("计入鸿运金额  ¥" + selectedGoods.getHongyun_price());

        // Only goods_type 1 get a working buy-all button; for the others it has no listener.
        if (selectedGoods.getGoods_type() == 1) {
            buy_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills in maxNum; the confirm button still checks it against the resolved
                    // SKU's stock.
                    et_num.setText(String.valueOf(maxNum));
                }
            });
        }

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        // An empty field becomes 1; otherwise the parsed value goes up by one, with no upper limit
        // here.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_num.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    et_num.setText("1");
                } else {
                    int a = Integer.parseInt(s);
                    et_num.setText(String.valueOf(1 + a));
                }
            }
        });
        // Never goes below 1: an empty field or any value under 2 becomes 1.
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_num.getText().toString().trim();
                if (TextUtils.isEmpty(s) || Integer.parseInt(s) < 2) {
                    et_num.setText("1");
                } else {
                    int a = Integer.parseInt(s);
                    et_num.setText(String.valueOf(a - 1));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line));

        int padding = SizeUtils.dp2px(5);
        // The adapter gets the image, price and discount views so that value clicks can update
        // them.
        final SkuAttrAdapter adapter = new    SkuAttrAdapter(this, R.layout.item_mall_type_choose_list, padding, skuImage, priceView, disountView);

        recyclerView.setAdapter(adapter);

        // With one attribute group the stock of each value is read here instead of through the
        // per-click request. A value matches a row whose skuid is "_" plus its value id, e.g.
        // "_12"; a value with no matching row keeps its current hasStock flag.
        if(skus.size() ==1) {
            SkuAttribute skuAttribute = skus.get(0);
            int count = skuAttribute.getValues().size();
            for (int i = 0; i < count; i++) {
                // single attribute: stock state of each value comes from the price list
                SkuAttribute2 value = skuAttribute.getValues().get(i);
                for (GoodsDetail.SkuPrice skuPrice : skusPrice) {
                    if (skuPrice.getSkuid().equals("_" + value.getValue_id())){
                        if (skuPrice.getStore_nums() > 0) {
                            value.setHasStock(true);
                        } else {
                            value.setHasStock(false);
                        }
                    }

                }

            }
            // A group with one value is preselected. If its row has no stock, a toast shows and
            // the method returns before the attribute list and the confirm listener are set.
            if(count ==1){
                skuId = "_" + skuAttribute.getValues().get(0).getValue_id() + "_";
                for (GoodsDetail.SkuPrice skuPrice : skusPrice) {
                    if (skuId.equals(skuPrice.getSkuid() + "_")) {
                        if (skuPrice.getStore_nums() <= 0) {
                            ToastUtils.showShort("该规格暂无库存，请选择其他规格");
                            skuSelected = false;
                            return;
                        }
                        selectedSku = skuPrice;
                        productId = selectedSku.getProduct_id();
                        skuSelected = true;
                        break;
                    }

                }
                // Recorded even when no price row matched; skuSelected then stays false.
                selectedAttrs.put(skuAttribute.getAttribute_id(), skuAttribute.getValues().get(0));
                adapter.notifyDataSetChanged();
            }

        }

        // Binds the attribute groups; from here chip clicks go to SkuValueClickListener.
        adapter.setNewData(skus);




        sureView.setOnClickListener(new    View.OnClickListener    () {
            @Override
            public void onClick(View view) {
                // Goods with attributes need a fully resolved SKU before confirming. The quantity
                // is then checked against that SKU's stock; goods without a SKU take their own
                // price.
                if (!skuSelected && hasSkuOptions) {
                    ToastUtils.showShort("请选择所有规格");
                    return;
                }
                String numStr = et_num.getText().toString().trim();
                if (TextUtils.isEmpty(numStr)) {
                    ToastUtils.showShort("请输入购买数量");
                    return;
                }
                int goodsNum = Integer.parseInt(numStr);



                // Example: stock 3 with quantity 5 is refused, while quantity 3 passes.
                if (selectedSku != null && goodsNum > selectedSku.getStore_nums()) {
                    ToastUtils.showShort("购买数量不能超过库存数：" + selectedSku.getStore_nums());
                    return;
                }

                // Builds "name: value;" for each chosen attribute in the HashMap's iteration
                // order, e.g. "Color: Red;Size: M;".
                StringBuffer sb = new StringBuffer();
                int count = skus.size();
                for (Map.Entry<Integer, SkuAttribute2> entry : selectedAttrs.entrySet()) {
                    Integer key = entry.getKey();
                    SkuAttribute2 value = entry.getValue();
                    for (int i = 0; i < count; i++) {
                        SkuAttribute skuAttribute = skus.get(i);
                        int attribute_id = skuAttribute.getAttribute_id();
                        if (attribute_id == key) {
                            sb.append(skuAttribute.getAttribute_name() + ": " + value.getValue_str());
                            sb.append(";");
                            break;
                        }
                    }
                }

                // goods_type 1 skips the server cart. cartGoods is cleared and holds only this
                // item, and the confirm screen opens at once; the lines loaded earlier come back
                // with onResume's reload.
                if (selectedGoods.getGoods_type() == 1) {
                    cartGoods.clear();
                    CartItem item = new CartItem();
                    item.setGoods_nums(goodsNum);
                    item.setGoods_id(selectedGoods.getGoods_id());
                    item.setProduct_id(productId);
                    item.setSell_price(selectedSku != null ? selectedSku.getSell_price() : selectedGoods.getSell_price());
                    item.setHy_id(hyId);
                    item.setName(selectedGoods.getName());
                    item.setImg(selectedGoods.getImg());
                    item.setHongyun_pct(selectedGoods.getHongyun_pct());
                    cartGoods.add(item);
                    openConfirmOrder();
                } else {
                    // Other goods go through the server cart, priced by the resolved SKU when
                    // there is one and by the goods otherwise.
                    addToCart(selectedGoods, goodsNum, selectedSku != null ? selectedSku.getSell_price() : selectedGoods.getSell_price());
                }
                // The popup closes in both branches; addToCart's reply arrives after this.
                popup.dismiss();

            }
        });
    }

    //修改选中值
    boolean toggleAttr(SkuAttribute attribute, SkuAttribute2 value) {
        // Tapping the value already chosen for its attribute removes it and returns false. A
        // different value replaces the old one, and an attribute with no choice gets this one;
        // both of these return true.
        boolean needUpdate = true;
        if (selectedAttrs.containsKey(attribute.getAttribute_id())) {
            SkuAttribute2 old = selectedAttrs.get(attribute.getAttribute_id());
            if (old.getValue_id() != value.getValue_id()) {
                selectedAttrs.remove(attribute.getAttribute_id());
                selectedAttrs.put(attribute.getAttribute_id(), value);
            } else {
                selectedAttrs.remove(attribute.getAttribute_id());
                needUpdate = false;
            }
        } else {
            selectedAttrs.put(attribute.getAttribute_id(), value);
        }
        return needUpdate;
    }

}
