/*
 * Binds participant rows showing an avatar that opens FisherDetailActivity for the user id, plus
 * the name, city, buy count, a timestamp with milliseconds, and a three-column grid of the
 * comma-separated nums. Lists longer than foldLimit get a toggle icon. The fold flag is stored on
 * each Participant, so a tap flips it and notifyDataSetChanged rebinds every row, trimming or
 * restoring the grid. A nums value with no comma is shown as one cell with no toggle.
 */
package com.syrinor.app.ui.adapter.award;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.award.AwardDetailBean;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.widget.MarginItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AwardJoinAdapter extends BaseQuickAdapter<AwardDetailBean.Participant, BaseViewHolder> {
    /**
     * More numbers than this shows the fold toggle; 9 or fewer are always listed in full.
     */
    private int foldLimit = 9;//折叠时限制显示号码数目

    public AwardJoinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AwardDetailBean.Participant participant) {
        ImageView eiv_head = holder.getView(R.id.eiv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_num = holder.getView(R.id.tv_num);
        ImageView iv_hy_tag = holder.getView(R.id.iv_hy_tag);
        TextView tv_time = holder.getView(R.id.tv_time);
        RecyclerView rv_lucky_num = holder.getView(R.id.rv_lucky_num);
        ImageView iv_fold_num = holder.getView(R.id.iv_fold_num);

        // The avatar is loaded as a bitmap at 150×150 without animation, and un_login_head is
        // shown when loading fails.
        Glide.with(mContext).load(participant.getHeadimg()).asBitmap().dontAnimate().override(150, 150).error(R.drawable.un_login_head).into(eiv_head);
        eiv_head.setOnClickListener(v -> FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(participant.getUser_id())));
        tv_name.setText(participant.getNickname());
        tv_address.setText(participant.getCity());
        tv_num.setText("x" + participant.getBuy_count());
        // create_time and create_ms are joined with a dot, so the milliseconds read as a fraction
        // after the time.
        tv_time.setText(participant.getCreate_time()+"."+participant.getCreate_ms());
        // 构建列表
        rv_lucky_num.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        // 装饰
        if (rv_lucky_num.getItemDecorationCount() == 0) {
            // The check adds the 5 dp spacing decoration only once, because this RecyclerView is
            // reused across binds.
            int l = SizeUtils.dp2px(5f);
            rv_lucky_num.addItemDecoration(new MarginItemDecoration(0, 0, l, l));
        }
        // A new single-text adapter is made per bind, and each number becomes one black TextView
        // cell.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item);
                textView.setTextColor(Color.BLACK);
            }
        };
        rv_lucky_num.setAdapter(adapter);

        // 处理nums号码的校验
        if (TextUtils.isEmpty(participant.getNums()) || !participant.getNums().contains(",")) {
            // 兼容处理
            adapter.setNewData(Arrays.asList(participant.getNums()));
            // An empty or comma-free value becomes a single cell holding the whole string, and the
            // toggle is hidden.
            iv_fold_num.setVisibility(View.GONE);
        } else {
            List<String> nums = new ArrayList<>();
            // Splitting on commas gives one cell per number; for example, "3,8,15" gives three
            // cells.
            String[] result = participant.getNums().split(",");
            // 判定长度
            // 若超过9个则可折叠/展开
            if (result.length > foldLimit) {
                iv_fold_num.setVisibility(View.VISIBLE);
                // When folded, only the first nine are copied; for example, 12 numbers show 9
                // folded and 12 expanded.
                if (participant.isFold()) {
                    // 折叠时 仅显示前9个
                    for (int i = 0; i < 9; i++) {
                        nums.add(result[i]);
                    }
                    // The down icon marks the folded state and the up icon marks the expanded
                    // state.
                    iv_fold_num.setImageResource(R.drawable.icon_fold_down);
                } else {

                    // 展开时 显示所有
                    nums.addAll(Arrays.asList(result));
                    iv_fold_num.setImageResource(R.drawable.icon_fold_up);
                }

            } else {
                iv_fold_num.setVisibility(View.GONE);
                nums.addAll(Arrays.asList(result));
            }
            // The grid is filled only after the list is built, so the folded or expanded choice is
            // applied in one update.
            adapter.setNewData(nums);
        }
        iv_fold_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag on the model item and rebinding the whole list keeps the fold
                // state attached to the participant, even when its row view is recycled.
                participant.setFold(!participant.isFold());
                notifyDataSetChanged();
            }
        });
    }
}
