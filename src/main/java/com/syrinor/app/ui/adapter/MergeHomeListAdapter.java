/*
 * Binds field cards for the group-booking home list. Each card shows the name, price, feature text
 * and address, an avatar, a 16:9 banner with rounded corners, and a nested list of booking offers.
 * Each bind creates a fresh inner adapter and layout manager for the row's nested RecyclerView and
 * fills it with the item's pin_type entries. Tapping the avatar opens the field detail screen with
 * the field's fishing id under "userId". Tapping an offer or the nested list opens the order
 * screen with that same id under "fishid". Both paths cast the context to BaseActivity to play its
 * entry transition.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.MergeHomeFieldListBean;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.MergeOrderFieldInfoActivity;
import com.syrinor.app.widget.GlideRoundTransform;

import java.util.List;

public class MergeHomeListAdapter extends BaseQuickAdapter<MergeHomeFieldListBean,BaseViewHolder>{


    public MergeHomeListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, final MergeHomeFieldListBean item) {

        ImageView eivHead = helper.getView(R.id.eiv_head);
        TextView tvFieldName = helper.getView(R.id.tv_field_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTese = helper.getView(R.id.tv_tese);
        TextView tvLocation = helper.getView(R.id.tv_location);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);


        tvFieldName.setText(item.getName());
        tvPrice.setText("价格: "+item.getPrice());
        tvTese.setText(item.getTese());
        tvLocation.setText("地址: "+item.getAddress());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
        // Width is the screen minus 30dp and height is width times 9/16; e.g. 1080 px at density 3
        // gives 990 by 556.
        layoutParams.width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(30));
        layoutParams.height = (int) ((float)layoutParams.width*1.0f/16.0f*9.0f);
        ivPicture.setLayoutParams(layoutParams);

        Glide.with(mContext).load(item.getThumb()).override(150,150).into(eivHead);
        // The banner gets rounded corners from GlideRoundTransform.
        Glide.with(mContext).load(item.getAdimg()).transform(new GlideRoundTransform(mContext, 3)).into(ivPicture);
        eivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds this item, so a recycled row opens the field now bound to it.
                Intent intent = new Intent(mContext, FieldDetailActivity.class);
                intent.putExtra("userId",item.getFishing_id());
                mContext.startActivity(intent);
                ((BaseActivity)mContext).smoothEntry();
            }
        });
        List<MergeHomeFieldListBean.HomeFieldPinType> dataList = item.getPin_type();
        // A layout manager can belong to only one RecyclerView, so a new one is made on each bind,
        // and the nested state of the previous item is dropped.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<MergeHomeFieldListBean.HomeFieldPinType, BaseViewHolder> adapter = new BaseQuickAdapter<MergeHomeFieldListBean.HomeFieldPinType, BaseViewHolder>(R.layout.item_to_pingdan) {
            @Override
            protected void convert(BaseViewHolder helper, MergeHomeFieldListBean.HomeFieldPinType pinType) {
                helper.getLayoutPosition();
                TextView tvType = helper.getView(R.id.tv_type);
                TextView tvContent = helper.getView(R.id.tv_content);
                // Built from the offer's price and hours, e.g. price 80 and 4 hours gives
                // "最低至80元/4小时".
                String price = "最低至"+pinType.getPrice()+"元"+"/"+pinType.getHours()+"小时";
                // infotype 0, 1 and any value outside 0 to 3 share this label.
                String title = "全天";
                int infotype = pinType.getInfotype();
                switch (infotype){
                    case 0:
                        title = "全天";
                        break;
                    case 1:
                        title = "全天";
                        break;
                    case 2:
                        title = "正钓";
                        break;
                    case 3:
                        title = "偷驴";
                        break;
                }
                tvType.setText("["+title+"]");
                tvContent.setText(price);

            }
        };
        recyclerView.setAdapter(adapter);
        // The position is ignored: every offer of a field opens the same order screen with the
        // field's id, not the offer's.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MergeOrderFieldInfoActivity.class);
                intent.putExtra("fishid",item.getFishing_id());
                mContext.startActivity(intent);
                ((BaseActivity)mContext).smoothEntry();
            }
        });

        // The same destination as an offer tap, attached to the nested list view itself.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MergeOrderFieldInfoActivity.class);
                intent.putExtra("fishid",item.getFishing_id());
                mContext.startActivity(intent);
                ((BaseActivity)mContext).smoothEntry();
            }
        });
        // The data is handed over only after the adapter is attached and its click handling is
        // set.
        adapter.setNewData(dataList);
    }


}
