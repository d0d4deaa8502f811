/*
 * Binds a mixed mall feed in a RecyclerView. The constructor maps view types 10 to 14 to layouts,
 * and convert picks a binder by the holder's view type, checking the item's class before each
 * cast. Type 12 binds a brand banner over a horizontal goods strip, type 13 a category section
 * with a goods strip, a brand strip and a "look more" link, and type 14 a ranking list whose
 * groups each hold a three-column goods grid. Types 10 and 11 fall to the default branch and bind
 * a single goods card, with type 10 getting a full-width image. The nested strips get new adapters
 * and layout managers on every bind. Every click handler starts a screen or opens a link, then
 * casts mContext to BaseActivity to call smoothEntry, so the adapter must be built with a
 * BaseActivity context.
 */
package com.syrinor.app.ui.adapter.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.entity.mall.GoodsSection;
import com.syrinor.app.entity.mall.MallBrandBean;
import com.syrinor.app.entity.mall.MallTopRankingBean;
import com.syrinor.app.ui.activity.FragmentContainerActivity;
import com.syrinor.app.ui.activity.mall.BrandIntroduceActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.MallShowListActivity;
import com.syrinor.app.ui.fragment.mall.MallTabClassifyFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MarginItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.math.BigDecimal;
import java.util.List;

public class MallMultiListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Yuan value per token, read once when the adapter is built and used in convertGoods as the
     * divisor for the discount hint; it must be non-zero, because BigDecimal.divide throws on a
     * zero divisor.
     */
    private float priceToBaohufu ;

    public MallMultiListAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each entity's getItemType must return one of these ids; 10 and 11 share convertGoods,
        // which checks for 10 again to choose the big-image layout.
        addItemType(10, R.layout.item_mall_big_list);
        addItemType(11, R.layout.item_mall_list);
        addItemType(12, R.layout.item_mall_prefecture_brand);
        addItemType(13, R.layout.item_mall_prefecture_classify);
        addItemType(14, R.layout.item_mall_top_ranking);
        hairlineWidth = SizeUtils.dp2px(0.8f);
        //1爆护幅:0.1元
        priceToBaohufu = SPUtils.getInstance("sp_mall_info").getFloat("PRICE_TO_BAOHUFU", 0.1f);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int position = helper.getLayoutPosition();
        // Types 10, 11 and any unlisted type go to default. If an item's class does not match its
        // branch, nothing is bound and the recycled views keep whatever they showed before.
        switch (helper.getItemViewType()) {
            default:
                if (item instanceof GoodsItem) {
                    convertGoods(helper, (GoodsItem) item);
                }
                break;
            case 13:
                if (item instanceof GoodsSection) {
                    convertPrefecture(helper, (GoodsSection) item);
                }
                break;
            case 12:
                if (item instanceof MallBrandBean) {
                    convertBrand(helper, (MallBrandBean) item);
                }
                break;
            case 14:
                if (item instanceof MallTopRankingBean) {
                    convertTopRanking(helper, (MallTopRankingBean) item);
                }
                break;
        }
    }

    /**
     * 排行榜
     *
     * @param holder
     * @param item
     */
    private void convertTopRanking(BaseViewHolder holder, MallTopRankingBean item) {
        // Ranking section: a titled vertical list of groups, each with a header image and a grid
        // of goods.
        holder.setText(R.id.tv_title, item.getInfo().getTitle());
        RecyclerView rvList = holder.getView(R.id.rv_list);
        // The outer holder is recycled, so without this count check every bind would add another
        // 12dp decoration and the spacing would keep growing.
        if (rvList.getItemDecorationCount() == 0) {
            int mDimenSize12 =SizeUtils.dp2px(12);
            rvList.addItemDecoration(new MarginItemDecoration(0, 0, 0, mDimenSize12));
        }
        // A new layout manager and adapter replace the old ones on each bind, so the nested list
        // always reflects the current item.
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<MallTopRankingBean.MallTopRankingGroup, BaseViewHolder> adapter = new
                BaseQuickAdapter<MallTopRankingBean.MallTopRankingGroup, BaseViewHolder>(R.layout.item_mall_top_ranking_sub) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, MallTopRankingBean.MallTopRankingGroup itemGroup) {
                        ImageView ivHead = baseViewHolder.getView(R.id.iv_head);
                        RecyclerView rvList = baseViewHolder.getView(R.id.rv_list);
                        Glide.with(mContext)
                                .load(itemGroup.getImg())
                                .into(ivHead);
                        // Each group lays its goods out three per row.
                        rvList.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
                        BaseQuickAdapter<MallTopRankingBean.MallTopRankingGroup.MallTopRankingGoods, BaseViewHolder> adapter = new
                                BaseQuickAdapter<MallTopRankingBean.MallTopRankingGroup.MallTopRankingGoods, BaseViewHolder>
                                        (R.layout.item_category) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, MallTopRankingBean.MallTopRankingGroup.MallTopRankingGoods item) {
                                        EaseImageView eivImg = helper.getView(R.id.eiv_img);
                                        TextView tvTitle = helper.getView(R.id.tv_title);

                                        // Image side is one fifth of DISPLAY_WIDTH, e.g. 1080 px
                                        // gives 216 px; the Glide override decodes the bitmap at
                                        // that same square size.
                                        int marginSide = AppConstants.DISPLAY_WIDTH / 5;
                                        eivImg.setShapeType(2);
                                        ViewGroup.LayoutParams layoutParams = eivImg.getLayoutParams();
                                        layoutParams.width = marginSide;
                                        layoutParams.height = marginSide;
                                        eivImg.setLayoutParams(layoutParams);
                                        Glide.with(mContext)
                                                .load(item.getImg())
                                                .asBitmap()
                                                .override(marginSide,marginSide)
                                                .into(eivImg);
                                        // Sell price in red at 12sp, a 5dp gap, then market price
                                        // in gray at 10sp with a strikethrough, both prefixed by
                                        // the R.string.RMB symbol.
                                        tvTitle.setText(new SpanUtils().append(mContext.getResources().getString(R.string.RMB)+
                                                item.getSell_price())
                                                .setForegroundColor(Color.RED)
                                                .setFontSize(12,true)
                                                .appendSpace(SizeUtils.dp2px(5))
                                                .append( mContext.getResources().getString
                                                        (R.string.RMB) + item.getMarket_price())
                                                .setForegroundColor(Color.GRAY)
                                                .setFontSize(10,true)
                                                .setStrikethrough().create());
                                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 商品详情
                                                Intent intent = new Intent(mContext, FishmallDetailActivity.class);
                                                // The goods id goes under "shopid", the same key the
                                                // other goods clicks use.
                                                intent.putExtra("shopid", item.getGoods_id());
                                                mContext.startActivity(intent);
                                                ((BaseActivity) mContext).smoothEntry();
                                            }
                                        });
                                    }
                                };
                        rvList.setAdapter(adapter);
                        adapter.setNewData(itemGroup.getGoods());
                        // Tapping a group row opens the group's URL through AppUtils2.openLink
                        // rather than a fixed screen.
                        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 打开分组链接
                                AppUtils2.getInstance().openLink((BaseActivity) mContext,itemGroup.getUrl());
                            }
                        });
                    }
                };
        rvList.setAdapter(adapter);
        adapter.setNewData(item.getList());
    }

    /**
     * 品牌专区分类
     *
     * @param helper
     * @param item
     */
    private void convertPrefecture(BaseViewHolder helper, GoodsSection item) {
        // Category section: a titled horizontal goods strip, a horizontal brand strip, and a "look
        // more" link to the full category list.
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvLookMore = helper.getView(R.id.tv_look_more);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        RecyclerView rvBrand = helper.getView(R.id.rv_brand);
        tvTitle.setText(item.getTitle());
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Guarded like the ranking list so the recycled strip gets one 6dp (itemSpacing times 3)
        // decoration, not one more per bind.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new MarginItemDecoration(0, itemSpacing * 3));
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter<GoodsSection.GoodsSummary, BaseViewHolder>(R.layout
                .item_prefeture_hot) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsSection.GoodsSummary item) {
                ImageView eivImg = (EaseImageView) helper.getView(R.id.eiv_img);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvPrice = helper.getView(R.id.tv_price);

                // Three images across after 36dp of spacing: at density 3 on a 1080 px display,
                // 36dp is 108 px, so each side is (1080 − 108) / 3 = 324 px.
                int marginSide = (AppConstants.DISPLAY_WIDTH - SizeUtils.dp2px(12* 3)) / 3;
                // The cast needs the image's parent in item_prefeture_hot to be a
                // ConstraintLayout; any other parent throws ClassCastException here.
                ViewGroup.MarginLayoutParams ivParams = (ConstraintLayout.LayoutParams) eivImg.getLayoutParams();
                ivParams.width = marginSide;
                ivParams.height = marginSide;
                eivImg.setLayoutParams(ivParams);
                Glide.with(mContext)
                        .load(item.getImg())
                        .asBitmap()
                        .override(marginSide,marginSide)
                        .into(eivImg);
                tvTitle.setText(item.getName());
                tvPrice.setText("¥" + item.getSell_price());
            }
        };
        rvList.setAdapter(adapter);
        adapter.setNewData(item.getGoods());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the strip adapter's own data, so the goods id always comes
                // from the tapped GoodsSummary.
                int id = ((GoodsSection.GoodsSummary) adapter.getData().get(position)).getGoods_id();
                Intent intent = new Intent(mContext, FishmallDetailActivity.class);
                intent.putExtra("shopid", id);
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });

        rvBrand.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (rvBrand.getItemDecorationCount() == 0) {
            rvBrand.addItemDecoration(new MarginItemDecoration(0, itemSpacing * 3));
        }
        BaseQuickAdapter brandAdapter = new BaseQuickAdapter<GoodsSection.BrandInfo, BaseViewHolder>(R.layout
                .item_prefeture_hot_brand) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsSection.BrandInfo item) {
                ImageView eivImg = (EaseImageView) helper.getView(R.id.eiv_img);
                TextView tvTitle = helper.getView(R.id.tv_title);

                // Brand logos are DISPLAY_WIDTH / 6.5 wide and 0.35 of that tall: 1080 px gives
                // 166 × 58 px.
                int marginSide = (int) (AppConstants.DISPLAY_WIDTH / 6.5f);
                ViewGroup.MarginLayoutParams ivParams = (ConstraintLayout.LayoutParams) eivImg.getLayoutParams();
                ivParams.width = marginSide;
                ivParams.height = (int) (marginSide * 0.35f);
                eivImg.setLayoutParams(ivParams);
                Glide.with(mContext)
                        .load(item.getLogo())
                        .into(eivImg);
                tvTitle.setText(item.getName());
            }
        };
        rvBrand.setAdapter(brandAdapter);
        brandAdapter.setNewData(item.getBrand());

        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsSection.BrandInfo o =(GoodsSection.BrandInfo) brandAdapter.getData().get(position);
                // FragmentContainerActivity gets the fragment class under "type", the title under
                // "title", and the brand id as an int inside a Bundle stored under "key".
                Intent intent = new Intent(mContext,FragmentContainerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("brandid",o.getBrand_id());
                intent.putExtra("key",bundle);
                intent.putExtra("title", o.getName());
                intent.putExtra("type", MallTabClassifyFragment.class);
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
        tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MallShowListActivity.class);
                // The category id is sent as a String under EXTRA_ID, not as an int.
                intent.putExtra(AppConstants.EXTRA_ID, String.valueOf(item.getCategory_id()));
                intent.putExtra("title",item.getTitle());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
    }

    /**
     * 品牌专区信息
     *
     * @param helper
     * @param item
     */
    private void convertBrand(BaseViewHolder helper, MallBrandBean item) {
        // Brand section: a banner image that opens a brand page or link, above a horizontal strip
        // of the brand's goods.
        ImageView ivBrand = helper.getView(R.id.iv_brand);
        RecyclerView rvList = helper.getView(R.id.rv_list);
        //图片高宽比: 0.469
        ViewGroup.LayoutParams layoutParams = ivBrand.getLayoutParams();
        // With a 1080 px display the banner height is (int)(1080 × 0.469) = 506 px; the width
        // stays as the layout sets it.
        layoutParams.height = (int) (AppConstants.DISPLAY_WIDTH * 0.469f);
        ivBrand.setLayoutParams(layoutParams);
        Glide.with(mContext)
                .load(item.getImg_url())
                .asBitmap()
                .into(ivBrand);
        ivBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null URL opens BrandIntroduceActivity with the brand id under "key";
                // any other URL goes to AppUtils2.openLink.
                if (TextUtils.isEmpty(item.getUrl())) {
                    Intent intent = new Intent(mContext, BrandIntroduceActivity.class);
                    intent.putExtra("key", item.getBrand_id());
                    mContext.startActivity(intent);
                    ((BaseActivity) mContext).smoothEntry();
                } else {
                    AppUtils2.getInstance().openLink((BaseActivity) mContext,item.getUrl());
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter adapter = new BaseQuickAdapter<MallBrandBean.BrandGoods, BaseViewHolder>(R.layout
                .item_prefeture_brand) {
            @Override
            protected void convert(BaseViewHolder helper, MallBrandBean.BrandGoods item) {
                ImageView eivImg = (EaseImageView) helper.getView(R.id.eiv_img);
                TextView tvTitle = helper.getView(R.id.tv_title);

                tvTitle.setTextColor(Color.RED);
                // Each goods image is a square a quarter of DISPLAY_WIDTH wide, e.g. 270 px on a
                // 1080 px display.
                int marginRight = (int) (AppConstants.DISPLAY_WIDTH * 0.25f);
                ViewGroup.MarginLayoutParams ivParams = (ConstraintLayout.LayoutParams) eivImg.getLayoutParams();
                ivParams.width = marginRight;
                ivParams.height = marginRight;
                // This strip adds no item decoration; the 12dp right margin on each image is what
                // spaces the goods apart.
                ivParams.rightMargin = SizeUtils.dp2px(12);
                eivImg.setLayoutParams(ivParams);
                tvTitle.setText("¥" + item.getSell_price());
                Glide.with(mContext)
                        .load(item.getImg())
                        .asBitmap()
                        .override(marginRight,marginRight)
                        .into(eivImg);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setNewData(item.getGoods());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallBrandBean.BrandGoods o =(MallBrandBean.BrandGoods) adapter.getData().get(position);
                // 启动商品详情页面
                Intent intent = new Intent(mContext, FishmallDetailActivity.class);
                intent.putExtra("shopid", o.getGoods_id());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so itemSpacing (2dp in pixels) is ready
     * before any bind uses it.
     */
    private int itemSpacing = SizeUtils.dp2px(2);
    private int hairlineWidth;

    /**
     * 转换商品
     */
    private void convertGoods(BaseViewHolder helper, GoodsItem goodsItem) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title); // 商品名称
        TextView tvBuyNum = helper.getView(R.id.tv_buy_num);
        TextView tvPrice = helper.getView(R.id.tv_price);// 售价
        TextView tvDiscountHint = helper.getView(R.id.tv_discount_hint);// 爆护符抵用提示
        TextView stvDiscount = (SuperTextView) helper.getView(R.id.stv_discount);
        TextView tvVoucher = helper.getView(R.id.tv_voucher); // 送抵用券
        ImageView ivTag = helper.getView(R.id.iv_tag);
        TextView tvReturnVoucher = helper.getView(R.id.tv_return_voucher); // 返抵用券
        TextView tvGiveBaohufu = helper.getView(R.id.tv_give_baohufu); // 送爆护符
        TextView tvPassfree = helper.getView(R.id.tv_passfree);          // 鱼行通额度

        // goods_type 3 shows the tag and the passfree label; 4 switches the reward texts from
        // "送抵用券" to the return-voucher and token lines.
        int goods_type = goodsItem.getGoods_type();
        // 1.1. 商品类型标签   3鱼行通额度购物  4爆护符
        ivTag.setVisibility(goods_type == 3 ? View.VISIBLE : View.GONE);
        // 1.2. 奖励类型
        if (goods_type == 4) {
            // INVISIBLE, not GONE, keeps the voucher slot's space in the layout for type 4 cards.
            tvVoucher.setVisibility(View.INVISIBLE);
            if (goodsItem.getQuan() > 0) {
                // 返抵用券
                tvReturnVoucher.setText(String.format("返抵用券%s元", AppUtils2.getInstance().formatFloatString(goodsItem.getQuan())));
                // 送爆护符
                int baohufu = AppUtils2.calculateInt(goodsItem.getQuan(), 10f, 2, 1);
                tvGiveBaohufu.setText(String.format("送爆护符%d张", baohufu));

                tvReturnVoucher.setVisibility(View.VISIBLE);
                tvGiveBaohufu.setVisibility(View.VISIBLE);
            } else {
                // Each branch sets every reward view's visibility, because a recycled holder would
                // otherwise keep the views shown for an earlier item.
                tvReturnVoucher.setVisibility(View.GONE);
                tvGiveBaohufu.setVisibility(View.GONE);
            }
        } else {
            tvReturnVoucher.setVisibility(View.GONE);
            tvGiveBaohufu.setVisibility(View.GONE);
            // 送抵用券
            if (goodsItem.getQuan() > 0) {
                tvVoucher.setVisibility(View.VISIBLE);
                tvVoucher.setText("送抵用券" + goodsItem.getQuan() + "元");
            } else {
                tvVoucher.setVisibility(View.GONE);
            }
        }

        if (goods_type == 3) {
            tvPassfree.setVisibility(View.VISIBLE);
        } else {
            tvPassfree.setVisibility(View.GONE);
        }
        // deduct_txt drives two things below: whether a small-card image is forced to 110dp, and
        // whether stvDiscount is shown.
        String display = goodsItem.getDeduct_txt();
        // 2. 加载界面
        // 商品图片，类型10为大图样式
        if (helper.getItemViewType() == 10) {
            // This branch sizes from ScreenUtils.getScreenWidth, not DISPLAY_WIDTH: 1080 px gives
            // 506 px. It also falls back to img when big_img is empty.
            int count = ScreenUtils.getScreenWidth();
            //图片高宽比: 0.469
            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
            layoutParams.height = (int) (count * 0.469f);
            ivImg.setLayoutParams(layoutParams);
            Glide.with(mContext)
                    .load(TextUtils.isEmpty(goodsItem.getBig_img()) ? goodsItem.getImg() : goodsItem.getBig_img())
                    .asBitmap()
                    .into(ivImg);
        } else {
            // Only cards with no deduct text get the fixed 110dp square; otherwise the image keeps
            // whatever layout size it already has.
            if (TextUtils.isEmpty(display)) {
                ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(110);
                layoutParams.width = SizeUtils.dp2px(110);
                ivImg.setLayoutParams(layoutParams);
            }
            Glide.with(mContext)
                    .load(goodsItem.getImg())
                    .asBitmap()
                    .into(ivImg);
        }

        tvTitle.setText(goodsItem.getName());
        // The sale count goes through AppUtils2.formatWanCount before "人已买" is appended.
        tvBuyNum.setText(AppUtils2.formatWanCount(goodsItem.getSale()) + "人已买");
        // Sell price stays in the default style; after a 5px gap, the market price is light gray
        // at 12sp with a strikethrough.
        tvPrice.setText(new SpanUtils().append("¥" + AppUtils2.getInstance().formatFloatString(goodsItem.getSell_price()))
                .appendSpace(5)
                .append("¥" + AppUtils2.getInstance().formatFloatString(goodsItem.getMarket_price()))
                .setForegroundColor(Color.LTGRAY)
                .setFontSize(12, true)
                .setStrikethrough().create());

        float dikouPrice = goodsItem.getDikou_price();
        BigDecimal discountSub = new BigDecimal(String.valueOf(goodsItem.getSell_price())).subtract(new BigDecimal
                (String.valueOf(dikouPrice)));

        // 爆护符抵用提示
        // 此处注意除法时，由于有小数的存在，必须用String来初始化,接着也应该向上保留至少2位精度，故使用ROUND_HALF_UP舍取方式，否则会出现精度异常
        BigDecimal hintD = new BigDecimal(goodsItem.getMax_baohufu()).divide(new BigDecimal(String.valueOf(priceToBaohufu)),2,BigDecimal.ROUND_HALF_UP);
        // hintD is max_baohufu divided by priceToBaohufu, rounded half-up to 2 places: 5 with 0.1
        // gives 50.00. A zero or negative result hides the hint but keeps its space.
        if (hintD.floatValue() > 0) {
            // The red color applies only to the last span appended, the "再优惠…元" amount; the
            // "可使用…张爆护符" part keeps the default color.
            tvDiscountHint.setText(new SpanUtils().append("可使用" +
                    goodsItem.getMax_baohufu() +
                    "张爆护符").append("再优惠"+ hintD+"元").setForegroundColor(Color.RED).create());
            tvDiscountHint.setVisibility(View.VISIBLE);
        } else {
            tvDiscountHint.setVisibility(View.INVISIBLE);
        }

        // 抵扣文字
        if (TextUtils.isEmpty(display)) {
            // Both branches set visibility, so a recycled card never shows an earlier item's
            // deduct text.
            stvDiscount.setVisibility(View.GONE);
        } else {
            stvDiscount.setVisibility(View.VISIBLE);
            stvDiscount.setText(display);
        }
    }
}
