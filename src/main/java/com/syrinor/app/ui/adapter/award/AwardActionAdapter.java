/*
 * Binds each AwardBean row with its issue number, bought-versus-max count, first goods price, a
 * buy button label and a progress bar driven by buy_count against max_count. Each row also gets a
 * nested goods grid from setupGoodsList, where any tapped item opens AwardDetailActivity with the
 * row's hy_id. When tou_type is 1, the first goods entry becomes the description text and is
 * removed from the grid, so it is not shown twice.
 */
package com.syrinor.app.ui.adapter.award;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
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
import com.syrinor.app.view.ExprogressBar;

import java.util.ArrayList;
import java.util.List;

public class AwardActionAdapter extends BaseQuickAdapter<AwardBean, BaseViewHolder> {

    public AwardActionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AwardBean bean) {
        bindItem(holder, bean);
    }

    /**
     * Runs on every bind of a recycled row, so each view is set in both branches of a condition
     * rather than only when a case applies.
     */
    private void bindItem(BaseViewHolder holder, final AwardBean bean) {
        TextView stv_award_stage = holder.getView(R.id.stv_award_stage);
        TextView tv_multi_desc = holder.getView(R.id.tv_multi_desc);
        Group group_multi = holder.getView(R.id.group_desc);
        RecyclerView rv_list = holder.getView(R.id.rv_list);
        ExprogressBar progressBar = holder.getView(R.id.progressBar);
        TextView tv_buy_hint = holder.getView(R.id.tv_buy_hint);
        TextView tv_buy_num = holder.getView(R.id.tv_buy_num);
        TextView stv_buy = holder.getView(R.id.stv_buy);
        TextView tv_price = holder.getView(R.id.tv_price);

        // tou_type 1 turns on the description group and takes its text from goods index 0, the
        // same entry that setupGoodsList later drops from the grid.
        if(bean.getTou_type() ==1){
            group_multi.setVisibility(View.VISIBLE);
            String desc= bean.getGoods().get(0).getName();
            tv_multi_desc.setText(desc);
        }else {
            group_multi.setVisibility(View.GONE);
        }
        stv_award_stage.setText("第"+bean.getIssue_num()+"期");

        tv_buy_num.setText(bean.getBuy_count()+"/"+bean.getMax_count());

        // The price comes from the first goods entry only, and only when the goods list has at
        // least one entry.
        if (bean.getGoods() != null && bean.getGoods().size() > 0) {
            tv_price.setText(mContext.getResources().getString(R.string.RMB)+bean.getGoods().get(0).getPrice());
        }
        // 设置商品列表
        setupGoodsList(rv_list, bean);

        // 根据类型修改按鈕文案
        if (bean.getInfo_type() == 3 )
            stv_buy.setText("立即兑换");
        else if (bean.getInfo_type() == 4 )
            stv_buy.setText("立即兑换");
        else
            stv_buy.setText("立即购买");

        // Info types 3 and 4 both get the exchange label and all other values get the buy label;
        // the hint below repeats buy_count and max_count, for example 37 joined out of 100.
        tv_buy_hint.setText(bean.getBuy_count()+"人已参与，满"+bean.getMax_count()+"人揭晓");
        // The bar fill is the ratio of buy_count to max_count, so 37 of 100 fills about 37%.
        progressBar.setProgressByRatio(bean.getBuy_count(), bean.getMax_count());
    }

    /**
     * The goods are copied into a new list so that removing index 0 for tou_type 1 does not change
     * the bean's own goods list.
     */
    private void setupGoodsList(RecyclerView recyclerView, final AwardBean bean) {
        List<AwardGoods> list=new ArrayList<>();
        list.addAll(bean.getGoods());
        //预览物品 数量
        int num=list.size();
        if(bean.getTou_type()==1){
            list.remove(0);
            num=list.size();
        }
        // The span count equals the number of goods left, so they all sit in one row; for example,
        // 4 goods with tou_type 1 give 3 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, num, GridLayoutManager.VERTICAL, false));
        // A new inner adapter is made on each bind, and its click listener captures this bean, so
        // a recycled row always opens the bean bound to it last.
        BaseQuickAdapter<AwardGoods, BaseViewHolder> adapter = new AwardShowGoodsAdapter(R.layout.item_award_goods_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 进入详情
                Intent intent = new Intent(mContext, AwardDetailActivity.class);
                // The position is not used, so every goods cell in a row opens the same detail
                // screen for the row's hy_id.
                intent.putExtra(AppConstants.EXTRA_ID, bean.getHy_id());
                mContext.startActivity(intent);
                ((BaseActivity) mContext).smoothEntry();
            }
        });
    }
}
