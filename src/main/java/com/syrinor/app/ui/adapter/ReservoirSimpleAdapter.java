/*
 * Binds field entries together with their review state: name, thumb, score, type label, update
 * time, feature text, address, price, distance and a coloured status text taken from getStatus.
 * When a failure reason is present, it is shown in a strip that can be expanded or collapsed. The
 * beans whose strip is expanded are kept in a set, so that state survives view recycling. A
 * one-shot layout listener decides whether the expand arrow is needed by measuring the reason text
 * against the view's width.
 */
package com.syrinor.app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SimpleRatingBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReservoirSimpleAdapter extends BaseQuickAdapter<FieldListBean,BaseViewHolder> {
    private List<InitInfoBean.InitData.FieldType> fieldTypes;
    /**
     * Holds the beans whose reason text is expanded. Membership is decided by FieldListBean's
     * equals and hashCode, and entries are removed only by a tap that collapses them.
     */
    private final Set<FieldListBean> expandedItems = new HashSet<>();
    public ReservoirSimpleAdapter(@LayoutRes int layoutResId){
        super(layoutResId);
        Gson gson = new Gson();
        // May be null after decoding, which is why convert checks it before the lookup loop.
        fieldTypes = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE"), new TypeToken<List<InitInfoBean.InitData.FieldType>>() {}.getType());
    }
    @Override
    protected void convert(BaseViewHolder helper, FieldListBean item) {
        ImageView headerImg = helper.getView(R.id.eiv_resr_head);
        final TextView tvStatue = helper.getView(R.id.tv_statue);
        final TextView tvFailedHint = helper.getView(R.id.tv_failed_hint);
        final ImageView ivHintArrow = helper.getView(R.id.iv_hint_arrow);
        LinearLayout llContainerFailedHint = helper.getView(R.id.ll_container_failed_hint);
        helper.setText(R.id.tv_res_name,item.getName());
        Glide.with(mContext).load(item.getThumb())
                .asBitmap()
                .placeholder(R.drawable.img_loading)
                .override(150,150)
                .centerCrop()
                .into(headerImg);
        // A final copy, so the click listener below can add the bean to the expanded set or remove
        // it.
        final FieldListBean fieldListBean = item;
        SimpleRatingBar ratebar = helper.getView(R.id.ratebar);
        TextView grade = helper.getView(R.id.tv_grade);
        float score = fieldListBean.getScore();
        grade.setText(score + "分");
        ratebar.setRating(score);
        // 不同钓场不同钓场类型展示
        helper.setText(R.id.stv_fisher_type,"");
        if (fieldTypes != null) {
            for (InitInfoBean.InitData.FieldType type : fieldTypes) {
                // No break here: when several types share the same id the last match wins, and
                // with no match the label stays as the empty string set above.
                if (type.getId() == fieldListBean.getFishing_type()) {
                    helper.setText(R.id.stv_fisher_type,type.getValue());
                }
            }
        }
        String reason = item.getFailure_msg();//失败理由
        if(!TextUtils.isEmpty(reason)){
            llContainerFailedHint.setVisibility(View.VISIBLE);
            tvFailedHint.setText(reason);
        }else {
            llContainerFailedHint.setVisibility(View.GONE);
        }
        // Collapsed or expanded is kept per item and applied to the TextView's max lines, where 1
        // means collapsed. Tapping switches between one line and up to 100 lines.
        if (expandedItems.contains(item)) {
            // This is applied on every bind, because recycled TextViews keep the previous row's
            // max-lines setting.
            tvFailedHint.setMaxLines(100);
            ivHintArrow.setImageResource(R.drawable.arrow_up);
        } else {
            tvFailedHint.setMaxLines(1);
            ivHintArrow.setImageResource(R.drawable.arrow_down);
        }
        llContainerFailedHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is decided by the view's current max lines, which the bind step above
                // has just synced with the set; the whole list is then rebound.
                if (tvFailedHint.getMaxLines()==1){
                    expandedItems.add(fieldListBean);
                    tvFailedHint.setMaxLines(100);
                    ivHintArrow.setImageResource(R.drawable.arrow_up);
                }else {
                    expandedItems.remove(fieldListBean);
                    tvFailedHint.setMaxLines(1);
                    ivHintArrow.setImageResource(R.drawable.arrow_down);
                }
                notifyDataSetChanged();
            }
        });
        // A new listener is added on each bind and removes itself on its first callback, so it
        // runs once per binding, after layout has given the view a real width.
        tvFailedHint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvFailedHint.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                String content = tvFailedHint.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    return;
                }
                // This compares the text's one-line pixel width with the view width; for example,
                // text measuring 900px in a 600px view shows the arrow, while 400px hides it.
                int textWidth = (int) tvFailedHint.getPaint().measureText(content);
                if(textWidth > tvFailedHint.getWidth()){
                    ivHintArrow.setVisibility(View.VISIBLE);
                }else {
                    ivHintArrow.setVisibility(View.GONE);
                }
            }
        });
        // 最近更新时间
        helper.setText(R.id.tv_time, AppUtils2.formatRelativeTime(fieldListBean.getUpdate_time()));
        // 钓场特色介绍
        if (TextUtils.isEmpty(fieldListBean.getTese())){
            helper.setVisible(R.id.tv_feature,false);
        }else {
            helper.setVisible(R.id.tv_feature,true);
            helper.setText(R.id.tv_feature,fieldListBean.getTese());
        }
        // 钓场地址
        helper.setText(R.id.tv_location,fieldListBean.getAddress());
        // Unlike the other adapter, the price is shown exactly as received, with no collapsing of
        // doubled units.
        helper.setText(R.id.tv_charge,fieldListBean.getPrice());
        helper.setText(R.id.tv_distance,fieldListBean.getDistance());
        String statueString = "";
        int status = item.getStatus();
        //0=>审核通过,1=>正在审核,2=>不再使用,3=>审核未通过
        switch (status){
            case 0:
                statueString = "审核成功";
                tvStatue.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                break;
            case 1:
                statueString = "正在审核";
                tvStatue.setTextColor(Color.parseColor("#a0d782"));
                break;
            case 2:
                statueString = "不再审核";
                tvStatue.setTextColor(Color.parseColor("#de220c"));
                break;
            case 3:
                statueString = "审核失败";
                tvStatue.setTextColor(Color.parseColor("#de220c"));
                break;

        }
        tvStatue.setText(statueString);

    }
}
