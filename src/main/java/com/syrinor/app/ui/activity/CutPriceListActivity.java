/*
 * Runs the bargain screen, which is a paged list of goods that can be bargained plus a header with
 * items from a separate request that already carry a bargain id. Tapping a list item's buy button
 * works in order: a login check, then a SKU choice (none, a single fixed one, or the SKU dialog),
 * then the address dialog, then the order submit, and finally the bargain detail screen opened
 * with the returned id and price. The fields skus, skusPrice, skuId, skuSelected, selectedSku and
 * productId are shared state. SkuAdapter, SkuClickListener and SkuStockCallback write them, and
 * the dialog's confirm button reads them. The address comes from loadAddress on the first resume
 * or from the address picker's result.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.mall.CutPriceListBean;
import com.syrinor.app.entity.mall.CutPriceResultBean;
import com.syrinor.app.entity.mall.DeliveryInfo;
import com.syrinor.app.entity.mall.GoodsDetail;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.entity.mall.SkuAttribute;
import com.syrinor.app.entity.mall.SkuAttribute2;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.CutPriceApi;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.MallRequest3;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.mall.CutPriceDeatailActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.MyReceiveAddresActivity;
import com.syrinor.app.ui.adapter.mall.CutPriceAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  狂砍价列表界面
 */
public class CutPriceListActivity extends MVPbaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Fills the RecyclerView inside the header view with the fetchCutPriceList results;
     * listAdapter holds the paged fetchCutPriceStatus results, and the header is attached to it.
     */
    private CutPriceAdapter headerAdapter;
    private CutPriceAdapter listAdapter;
    /**
     * Issues the list, status, paging and order-submit requests; it is created in createPresenter.
     */
    private CutPriceApi cutPriceModel;
    RecyclerView headerRecyclerView;
    LinearLayout headerContainer;
    MallRequest cutPricePresenter;
    /**
     * Holds value ids as underscore-wrapped tokens, for example "_3_9_"; updateSkuState matches it
     * against each price row's skuid plus a trailing "_".
     */
    String skuId;
    /**
     * Set true only by updateSkuState once a complete selection maps to a price row with stock;
     * the SKU dialog's confirm button refuses while it is false.
     */
    boolean skuSelected;
    private String serverTime;
    private ImageView addressIcon;
    private TextView addressDetailView;
    private MallRequest3 kanPresenter;
    private ShippingAddress address;
    /**
     * Zero means no address is chosen, and the cut button then only shows a toast; it is set from
     * the default address in showAddressDialog or from the picker result.
     */
    private int addressId;
    /**
     * Makes onResume fetch the default address only once; later changes arrive only through
     * onActivityResult.
     */
    private boolean firstLoad = true;
    /**
     * Price and stock rows of the item whose buy button was tapped last; they are replaced on each
     * tap and read by updateSkuState.
     */
    List<GoodsDetail.SkuPrice> skusPrice;
    GoodsDetail.SkuPrice selectedSku;
    /**
     * The product id sent with the order; it stays 0 when the item has no price rows, or until a
     * SKU choice resolves to an in-stock row.
     */
    int productId;
    private TextView tvAddressName;
    private TextView tvAddressPhone;
    /**
     * Attribute groups of the item tapped last; SkuAdapter renders them and the click handlers
     * look up attribute names and counts here.
     */
    List<SkuAttribute> skus  = new ArrayList<>();

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("狂砍价");
    }

    @Override
    protected void initView() {
        // initListView must run first, because initListHeader adds the header to listAdapter,
        // which would still be null otherwise.
        initListView();
        initListHeader();
    }

    @Override
    protected void loadData() {
        // The header request and the first page request are independent, so neither waits for the
        // other.
        loadCutPriceList();
        requestList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is treated as an address pick. The views updated here are
        // the ones showAddressDialog stored in fields, so they belong to the address dialog opened
        // most recently.
        if (data != null) {
            ShippingAddress addressBean = (ShippingAddress) data.getSerializableExtra("angel_class");
            // Overrides any default address id, so the next cut request uses the picked address.
            addressId = addressBean.getId();
            addressIcon.setImageResource(R.drawable.icon_address);
            tvAddressName.setText(addressBean.getAccept_name());
            addressDetailView.setText(addressBean.getFull_cityname());
            tvAddressPhone.setText(addressBean.getMobile());
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default address is fetched on the first resume only, so a later resume does not
        // overwrite an address the user picked.
        if(firstLoad) {
            loadAddress();
            firstLoad =false;
        }

    }

    private void initListHeader() {

        View itemView = View.inflate(activity, R.layout.item_head_cutting_price_rv, null);
        headerContainer = itemView.findViewById(R.id.ll_container);
        headerRecyclerView = itemView.findViewById(R.id.rv_cutting);
        initHeaderList();
        // Attaching the inflated header to listAdapter makes the header section scroll with the
        // paged list; setHeaderAndEmpty(true) keeps it shown together with the empty view.
        listAdapter.addHeaderView(itemView);
        listAdapter.setHeaderAndEmpty(true);

    }

    /*选择地址*/
    private void chooseAddress() {
        Intent intent = new Intent(activity, MyReceiveAddresActivity.class);
        // Request code 0 and type 1 open the picker; the chosen address comes back in
        // onActivityResult.
        intent.putExtra("type",1);
        startActivityForResult(intent,0);
        smoothEntry();
    }

    private void initListView() {
        mRvList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        listAdapter = new CutPriceAdapter(R.layout.item_cut_price_list);
        mRvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CutPriceListBean item  = listAdapter.getData().get(position);
                openGoodsDetail(item.getGoods_id());
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CutPriceListBean item  = listAdapter.getData().get(position);
                switch (view.getId()) {
                    // Visitors without an auth key see the login dialog and no SKU or address step
                    // runs.
                    case R.id.stv_buy://开始砍价
                        if(AppUtils2.isAuthKeyEmpty()) {
                            AppUtils2.showVisitorLoginDialog(activity);
                            return;
                        }
                        // These fields are shared with SkuAdapter and the click handlers, so they
                        // must be set before showSkuDialog is opened.
                        skusPrice  = item.getSkus_price();
                        skus  = item.getSkus();
                        // With zero price rows the order is sent with productId 0 and no spec
                        // text. With one row, its product id is used and the text is built from
                        // the first value of the first attribute, such as "Color: Red;". With two
                        // or more rows, the user must pick in the SKU dialog.
                        if(skusPrice.size()==0) {
                            productId =0;
                            showAddressDialog(item,null);
                        }else if(skusPrice.size()==1) {
                            productId  = skusPrice.get(0).getProduct_id();
                            SkuAttribute myAttr =skus.get(0);
                            StringBuffer buffer = new StringBuffer()
                                    .append(myAttr.getAttribute_name()+": "+ (myAttr.getValues().get(0)).getValue_str())
                                    .append(";");
                            showAddressDialog(item,buffer.toString());
                        }else {
                            showSkuDialog(item);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes true so the current mIndex is kept and the next page is requested.
                requestList(true);

            }
        }, mRvList);
    }

    private void initHeaderList() {
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        headerAdapter = new CutPriceAdapter(R.layout.item_cut_price_list);
        headerRecyclerView.setAdapter(headerAdapter);
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CutPriceListBean item  = headerAdapter.getData().get(position);
                // Header items already have a bargain id, so both this tap and the buy button go
                // straight to the detail screen with a cut amount of 0.
                openCutDetail(item.getKan_id(),0);
            }
        });
        headerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CutPriceListBean item  = headerAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.stv_buy:
                        openCutDetail(item.getKan_id(),0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadAddress() {
        kanPresenter.loadHomeData(new RequestContract.ResultCallback<BaseEntity<DeliveryInfo>>() {
            @Override
            public void onSuccessful(BaseEntity<DeliveryInfo> baseBean) {
                DeliveryInfo deliveryInfo=baseBean.info;
                // address may be null, and showAddressDialog then shows the "choose an address"
                // prompt instead.
                address= deliveryInfo.getAddress();
            }

            @Override
            public void onFailed(BaseEntity<DeliveryInfo> baseBean) {

            }
        });
    }

    private void loadCutPriceList() {
        cutPriceModel.fetchCutPriceList(new RequestContract.ResultCallback<BaseEntity<CutPriceListBean>>() {
            @Override
            public void onSuccessful(BaseEntity<CutPriceListBean> bean) {
                // serverTime must be stored before showList, which parses it for the header
                // adapter.
                serverTime = bean.server_time;
                showList(bean.list);
            }

            @Override
            public void onFailed(BaseEntity<CutPriceListBean> bean) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Builds the three request helpers that loadAddress, loadCutPriceList, requestList,
        // cutPrice and SkuClickListener call through these fields.
        cutPricePresenter = new MallRequest(this);
        kanPresenter  = new MallRequest3(this);
        cutPriceModel = new CutPriceApi(this);
        return null;
    }

    private void showList(List<CutPriceListBean> list) {
        // An empty result leaves the header container's visibility as it was and keeps any older
        // header data.
        if(list.size()>0) {
            headerContainer.setVisibility(View.VISIBLE);
            headerAdapter.syncServerTime(AppUtils2.parseDateTime(serverTime));
            headerAdapter.setNewData(list);
        }
    }

    /***
     * 功能：拉取砍价数据
     */
    private void requestList(boolean isLoadMore) {
        // A refresh shows the spinner and restarts at page 1; load-more keeps the page index that
        // appendList stored last.
        if(!isLoadMore) {
            swipeRefreshLayout.setRefreshing(true);
            mIndex = 1;
        }
        // A refresh always asks for page 1, whatever mIndex holds.
        cutPriceModel.fetchCutPriceStatus(isLoadMore?mIndex:1,
                new RequestContract.ResultCallback<BaseBean<CutPriceListBean>>() {
                    @Override
                    public void onSuccessful(BaseBean<CutPriceListBean> baseBean) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        appendList(baseBean.list);
                    }

                    @Override
                    public void onFailed(BaseBean<CutPriceListBean> baseBean) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Called on failure for both refresh and load-more requests.
                        listAdapter.loadMoreFail();
                    }
                });
    }

    private void appendList(List<CutPriceListBean> taskIncomeItems) {
        // mIndex is replaced with the value setPageData returns, and the next load-more request
        // sends that value as the page.
        mIndex = AppUtils2.getInstance().setPageData(activity,
                listAdapter, taskIncomeItems, mIndex,
                "还没有砍价商品哦~");
    }

    private void showSkuDialog(CutPriceListBean item) {
        // Maps attribute id to the chosen value. A new map is made for each dialog and shared with
        // SkuAdapter and both callbacks, so a choice made in one dialog never carries into the
        // next.
        Map<Integer, SkuAttribute2> selectedMap = new HashMap<>();
        StringBuffer mSelectedSkuText = new StringBuffer();
        // Clears the shared selection fields so a previous dialog's choice cannot pass this
        // dialog's confirm check.
        skuSelected = false;
        selectedSku = null;
        productId = 0;
        EasyPopup skuTypeDialog = new EasyPopup(this)
                .setContentView(R.layout.item_cut_price_size_classify, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.Popup_bottom_entry)
                .setDimValue(0.6f)
                .setDimColor(Color.BLACK)
                .setBackgroundDimEnable(true)
                .setFocusable(true)
                .createPopup();
        skuTypeDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View contentView = skuTypeDialog.getContentView();
        EaseImageView skuImage =contentView.findViewById(R.id.eiv_img);
        TextView title =contentView.findViewById(R.id.tv_title);
        // The variable names are crossed with the view ids. disCount (tv_price) shows the price
        // and is passed to SkuAdapter as priceView; price (tv_disount) shows the bargain span and
        // is passed as discountView.
        TextView price =contentView.findViewById(R.id.tv_disount);
        TextView disCount =contentView.findViewById(R.id.tv_price);
        ImageView delete =contentView.findViewById(R.id.iv_delete);
        RecyclerView skuRecyclerView =contentView.findViewById(R.id.recyclerView);
        TextView sure = (SuperTextView) contentView.findViewById(R.id.stv_sure);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skuTypeDialog.dismiss();
            }
        });
        String img  = item.getImg();
        Glide.with(this).load(img).asBitmap().override(450,450).into(skuImage);
        skuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(img);
                // Opens the item image full screen, with the page indicator hidden because there
                // is only one image.
                ImagePagerActivity.show(activity, urlList, 0, ImagePagerActivity.FLAG_HIDE_INDICATOR);
            }
        });
        title.setText(item.getName());
        disCount.setText("¥"+item.getPrice());
        // SpanUtils colours only the last appended segment, so with a rate of 8 and a minimum of
        // 20 the text reads "最低可砍至8折  ¥20" and only "  ¥20" is red.
        SpannableStringBuilder spanColor = new SpanUtils().append("最低可砍至"+item.getZk_rate()+"折")
                .append("  ¥"+item.getMin_price()).setForegroundColor(Color.RED).create();
        price.setText(spanColor);
        skuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this, RecyclerView.VERTICAL, R.drawable.shape_split_line);
        skuRecyclerView.addItemDecoration(dividerItemDecoration);
        int padding = SizeUtils.dp2px(5);
        /*
          * 功能：选中skuid
         */
        BaseQuickAdapter skuAdapter = new SkuAdapter(this, R.layout.item_mall_type_choose_list, padding,
                selectedMap, skuImage, item, disCount, price, mSelectedSkuText);
        skuRecyclerView.setAdapter(skuAdapter);
        //设置数据
        skuAdapter.setNewData(skus);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a complete in-stock choice: skuSelected, selectedSku and a
                // non-zero productId, all set by SkuClickListener.updateSkuState. These are
                // activity fields, cleared each time a new dialog opens.
                if(!skuSelected || selectedSku==null || productId==0) {
                    ToastUtils.showShort("请选择所有规格");
                }else {
                    skuTypeDialog.dismiss();
                    //展示弹框信息
                    showAddressDialog(item,mSelectedSkuText.toString());
                }
            }
        });

    }

    /**
     * 功能：查询当前点击fleadLayout的状态
     */
    boolean toggleSku(Map<Integer,SkuAttribute2> selectedMap,SkuAttribute attribute , SkuAttribute2 attribute2) {
        boolean exists = true;
        if(selectedMap.containsKey(attribute.getAttribute_id())) {
            //取消该参数和它的参数属性
            if(selectedMap.get(attribute.getAttribute_id()).getValue_id()!=attribute2.getValue_id()) {
                selectedMap.remove(attribute.getAttribute_id());
                selectedMap.put(attribute.getAttribute_id(),attribute2);
            }else {
                selectedMap.remove(attribute.getAttribute_id());
                exists =false;
            }
        }else {
            //添加该属性进来
            selectedMap.put(attribute.getAttribute_id(),attribute2);
        }
        return exists;
    }

    /**
     功能：弹出地址选择弹框
     */
    private void showAddressDialog(CutPriceListBean item,String selectedText) {
        EasyPopup addressDialog = new EasyPopup(this)
                .setContentView(R.layout.item_cut_price_choose_address, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.Popup_bottom_entry)
                .setDimValue(0.6f)
                .setDimColor(Color.BLACK)
                .setBackgroundDimEnable(true)
                .setFocusable(true)
                .createPopup();
        addressDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View contentView = addressDialog.getContentView();
        addressIcon = contentView.findViewById(R.id.iv_address);
        addressDetailView = contentView.findViewById(R.id.tv_address);
        tvAddressName =  contentView.findViewById(R.id.tv_name);
        tvAddressPhone = contentView.findViewById(R.id.tv_phone_num);
        LinearLayout addressLayout = contentView.findViewById(R.id.ll_choose_address);
        ImageView skuImage = contentView.findViewById(R.id.eiv_img);
        TextView title = contentView.findViewById(R.id.tv_title);
        ImageView delete = contentView.findViewById(R.id.iv_delete);
        TextView sizeClassify = contentView.findViewById(R.id.tv_size_classify);
        TextView toCutPrice = contentView.findViewById(R.id.tv_to_cut_price);
        title.setText(item.getName());
        sizeClassify.setText(selectedText);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });
        // Without a default address, only the prompt is shown; any addressId from an earlier pick
        // is kept.
        if(address==null) {
            addressIcon.setImageResource(R.drawable.icon_add_field);
            addressDetailView.setText("请您先选择收货地址");
        }else {
            addressIcon.setImageResource(R.drawable.icon_address);
            tvAddressName.setText(address.getAccept_name());
            addressDetailView.setText(address.getFull_cityname());
            tvAddressPhone.setText(address.getMobile());
            // With a default address, each opening resets addressId to it, replacing an address
            // picked earlier.
            addressId = address.getId();
        }

        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAddress();
            }
        });
        Glide.with(activity).load(item.getImg()).asBitmap().override(300,300).into(skuImage);
        toCutPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the submit until some address id is set.
                if(addressId==0) {
                    ToastUtils.showShort("请选择收货地址");
                }else {
                    addressDialog.dismiss();
                    //提交砍一刀订单
                    cutPrice(item,addressId);
                }
            }
        });
    }

    /**
     * 功能：提交砍一刀订单
     */
    private void cutPrice(CutPriceListBean item,int addressId) {
        // productId is the activity field set by whichever SKU branch ran for this item: 0, the
        // single row's id, or the row chosen in the SKU dialog.
        cutPriceModel.submitCutPriceOrder(item.getKan_list_id(), item.getGoods_id(), productId, addressId, new RequestContract.ResultCallback<CutPriceResultBean>() {
            @Override
            public void onSuccessful(CutPriceResultBean cutPriceResultBean) {
                openCutDetail(cutPriceResultBean.getKan_id(), cutPriceResultBean.getKan_price());
            }

            @Override
            public void onFailed(CutPriceResultBean cutPriceResultBean) {
                // Shows the server's error message when there is one, and otherwise a generic
                // retry message.
                if (cutPriceResultBean!=null&&!TextUtils.isEmpty(cutPriceResultBean.errmsg)) {
                    ToastUtils.showShort(cutPriceResultBean.errmsg);
                } else {
                    ToastUtils.showShort("砍价失败，请稍后重试!");
                }
            }
        });
    }

    /**
     * 功能：进入砍价详情界面
     */
    private void openCutDetail(int kanId, float cutMoney) {
        Intent intent = new Intent(activity, CutPriceDeatailActivity.class);
        // The detail screen reads the bargain id and the cut amount from these extras; the header
        // taps send an amount of 0.
        intent.putExtra("CUT_ID"
                , kanId);
        intent.putExtra("CUT_MONEY", cutMoney);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 功能：进入商品详情
     */
    private void openGoodsDetail(int shopId) {
        Intent intent = new Intent(activity, FishmallDetailActivity.class);
        // The goods id travels under the "shopid" extra.
        intent.putExtra("shopid", shopId);
        startActivity(intent);
        smoothEntry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut_price_list;
    }


}
