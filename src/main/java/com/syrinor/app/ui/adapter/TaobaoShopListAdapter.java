/*
 * Binds product list rows with an image, a title led by a store-type icon, the shop name, city,
 * monthly sales and a price block. The price block first strips a trailing .0 or .00 from the sale
 * and reserve prices. It shows one large price when either is zero. When both are non-zero it
 * shows the sale price in red beside the reserve price, struck through in gray.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.TaobaoListBean;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.widget.EaseImageView;

public class TaobaoShopListAdapter extends BaseQuickAdapter<TaobaoListBean, BaseViewHolder> {
   /**
    * False unless the two-argument constructor sets it; when false, view_line keeps whatever
    * visibility it already has.
    */
   private boolean showDivider;
    public TaobaoShopListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public TaobaoShopListAdapter(@LayoutRes int item_taobao_shop_list, boolean showDivider) {
        super(item_taobao_shop_list);
        this.showDivider = showDivider;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoListBean item) {
        EaseImageView eivImg = helper.getView(R.id.eiv_img);
        TextView tvShopWN_num = helper.getView(R.id.tv_title);
        TextView tvShopMoney = helper.getView(R.id.tv_money);
        TextView tvShopNum = helper.getView(R.id.tv_sale_num);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tvShopLocaltionU = helper.getView(R.id.tv_city);
        View view = helper.getView(R.id.view_line);
        if (showDivider)
            view.setVisibility(View.VISIBLE);

        // Decoded as a 360x360 bitmap, with a loading placeholder while it loads and an error
        // image if it fails.
        Glide.with(mContext).load(item.getPict_url()).asBitmap().override(360, 360).placeholder(R.drawable.img_loading).error(R.drawable.picture_load_error).into(eivImg);

        tvShopName.setText(item.getShop_title());
        tvShopLocaltionU.setText(item.getProvcity());
        // user_type 0 picks icon_taobao and any other value icon_tianmao; the icon is followed by
        // a 5 dp space and then the title.
        int user_type = item.getUser_type();
        String title = item.getTitle();
        //标题前加 tb、tm图片
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .appendImage(user_type == 0 ? R.drawable.icon_taobao : R.drawable.icon_tianmao, 1)
                .appendSpace(SizeUtils.dp2px(5))
                .append(title).create();
        tvShopWN_num.setText(spannableStringBuilder);

        //销量
        tvShopNum.setText("月销" + AppUtils2.formatWanCount(item.getVolume()) + "笔");
        //价格
        String reverse = item.getReserve_price();
        String sale = item.getZk_final_price();
        // Without both prices the money text is cleared.
        if (TextUtils.isEmpty(sale) || TextUtils.isEmpty(reverse)) {
            tvShopMoney.setText("");
            return;
        }
        // lastIndexOf finds the last .0, so 25.00 and 25.0 both become 25 and 0.00 becomes 0 for
        // the zero checks below; 25.50 is kept as it is.
        if (sale.endsWith(".00") || sale.endsWith(".0")) {
            sale = sale.substring(0, sale.lastIndexOf(".0"));
        }
        if (reverse.endsWith(".00") || reverse.endsWith(".0")) {
            reverse = reverse.substring(0, reverse.lastIndexOf(".0"));
        }
        // A reserve of 0 shows only the sale price at 18 sp, and a sale of 0 shows only the
        // reserve price; for example sale 25.00 with reserve 0 shows ¥25 alone.
        if (reverse.equals("0")) {
            tvShopMoney.setText(new SpanUtils()
                    .append("¥" + sale).setFontSize(18, true)
                    .create());
        } else if (sale.equals("0")) {
            tvShopMoney.setText(new SpanUtils().append("¥" + reverse).setFontSize(18, true).create());
        } else {//都不为0
            // With sale 19.9 and reserve 39 the text reads ¥19.9 in red at 16 sp, a 10 dp gap,
            // then ¥39 struck through in gray.
            tvShopMoney.setText(new SpanUtils()
                    .append("¥" + sale).setFontSize(16, true).setForegroundColor(Color.RED)
                    .appendSpace(SizeUtils.dp2px(10))
                    .append("¥" + reverse).setStrikethrough().setForegroundColor(Color.GRAY)
                    .create());
        }
    }
}
