/*
 * Binds each AwardBean row, showing its issue number, an estimated reveal time and a nested grid
 * of its goods. The goods are copied into a new list, so dropping the first entry when tou_type is
 * 1 leaves the bean's own list untouched. The grid gets one column per remaining goods, so they
 * all sit in one row. Tapping any goods opens AwardDetailActivity with the bean's hy_id, not an id
 * from the tapped goods.
 */
package com.syrinor.app.ui.adapter.award;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.award.AwardBean;
import com.syrinor.app.entity.award.AwardGoods;
import com.syrinor.app.ui.activity.award.AwardDetailActivity;
import com.syrinor.app.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class AwardWaitAdapter extends BaseQuickAdapter<AwardBean, BaseViewHolder> {
    public AwardWaitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardBean bean) {
        TextView stageTv = holder.getView(R.id.stv_award_stage);
        RecyclerView goodRv = holder.getView(R.id.rv_list);
        TextView hintTv = holder.getView(R.id.tv_num_hint);
        List<AwardGoods> goodsList = new ArrayList<>();
        // The copy is what makes the remove below safe for the bean's data.
        goodsList.addAll(bean.getGoods());
        int tpye = goodsList.size();
        if (bean.getTou_type() == 1) {// tou_type 1: the first goods entry is not shown
            goodsList.remove(0);
            tpye = goodsList.size();
        }
        // The span count equals the goods count, so each row lays out as a single horizontal line
        // of cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, tpye, GridLayoutManager.VERTICAL, false);
        goodRv.setLayoutManager(gridLayoutManager);
        // A fresh inner adapter is built on every bind, so a recycled row never keeps goods from
        // its previous bean.
        BaseQuickAdapter<AwardGoods, BaseViewHolder> goodsAdapter = new AwardShowGoodsAdapter(R.layout.item_award_goods_list);
        goodRv.setAdapter(goodsAdapter);
        // Turns off nested scrolling so the inner grid does not scroll on its own inside the outer
        // list.
        goodRv.setNestedScrollingEnabled(false);
        goodsAdapter.setNewData(goodsList);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AwardDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, bean.getHy_id());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
        stageTv.setText("第" + bean.getIssue_num() + "期");
        String yu_open_time = bean.getYu_open_time();
        // The length check keeps the end index (length minus 3) above the start index 5. For a
        // 19-character value, characters 5 to 15 are shown, dropping the first five and last
        // three.
        if (!TextUtils.isEmpty(yu_open_time) && yu_open_time.length() > 10) {
            hintTv.setText("预计" + yu_open_time.substring(5, yu_open_time.length() - 3) + "揭晓");
        } else {
            hintTv.setText("");
        }
    }
}
