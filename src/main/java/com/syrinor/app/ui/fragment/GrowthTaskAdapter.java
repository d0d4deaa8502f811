/*
 * Binds one growth task card per TaskGuideBean built by MyGrowthFragment. It shows or hides the
 * action button by the bean's type, and picks the button label, icon and optional help link from
 * the fragment's type and the row's position. It then fills a nested list with
 * GrowthItemTextAdapter. The button gets a TaskActionClickListener carrying the row's type and
 * bean, and the help link gets a GrowthHelpSpan carrying the position. It reads fragment.taskList,
 * iconResIds and perfectScore directly, so those must be filled before setNewData triggers
 * binding.
 */
package com.syrinor.app.ui.fragment;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.TaskGuideBean;

class GrowthTaskAdapter extends BaseQuickAdapter<TaskGuideBean, BaseViewHolder> {
    final MyGrowthFragment fragment;

    GrowthTaskAdapter(MyGrowthFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    /**
     * Exposes the adapter's TAG so TaskActionClickListener can log under it.
     */
    static String getLogTag() {
        return TAG;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskGuideBean item) {
        // The layout position serves both as the index into fragment.taskList and as the slot for
        // label and icon choice. It equals the data index because the fragment adds only a footer,
        // which comes after the data rows.
        int adapterIndex = helper.getLayoutPosition();
        // When taskList is the list last passed to setNewData, this is the same entry as item; the
        // title and nested rows are read from it.
        TaskGuideBean taskGuideBean = fragment.taskList.get(adapterIndex);
        ImageView iv = helper.getView(R.id.iv_img);
        TextView tvWhy = helper.getView(R.id.tv_why);
        RecyclerView rv = helper.getView(R.id.recyclerview);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTofinish = helper.getView(R.id.stv_tofinish);
        int type = item.getType();
        //处理第一层数据

        if(type==20 || type ==23 || type==32 || type==13){
            // Rows typed 20, 23, 32 and 13 hide the button; TaskActionClickListener launches
            // nothing for these types (20 and 23 just break, 13 and 32 match no case).
            tvTofinish.setVisibility(View.GONE);
        }else {
            tvTofinish.setVisibility(View.VISIBLE);
        }

        // These defaults stay when a position's case leaves them unset; e.g. list type 1 at
        // position 2 or 4 keeps the publish label and only swaps the icon to index 8.
        String actionLabel = "去发布";
        boolean hasLayer = false;
        int imgResId = fragment.iconResIds[0];
        String helpWord = "";

        // The outer switch is on the fragment's list type and the inner one on position. Any list
        // type other than 0, 1 or 2 takes the default branch, with the finish label and the
        // logged-out head image.
        switch (fragment.type){
            default:
                hasLayer = false;
                actionLabel = "去完善";
                imgResId = R.drawable.un_login_head;
                break;
            case 1:
                hasLayer = false;
                switch(adapterIndex){
                    case 0:  //注册
                        actionLabel = "去完善";
                        imgResId = fragment.iconResIds[0];
                        break;
                    case 1:
                        // The completed label appears once the stored completeness score reaches
                        // 100; e.g. 99 still shows the to-complete label.
                        actionLabel = fragment.perfectScore >= 100 ? "已完善" : "去完善";
                        imgResId = fragment.iconResIds[5];
                        break;
                    case 3:
                        helpWord = "如何成为全国推荐钓客?";
                        imgResId = fragment.iconResIds[10];
                        actionLabel = "去完善";
                        hasLayer = true;
                        break;
                    case 2:
                    case 4:
                        imgResId = fragment.iconResIds[8];
                        break;
                    default:
                        actionLabel = "去完善";
                        imgResId = R.drawable.un_login_head;
                        break;
                }
                break;
            case 2:
                hasLayer = false;
                switch(adapterIndex){
                    case 0:
                        actionLabel = "去打卡";
                        imgResId = fragment.iconResIds[9];
                        break;
                    case 1:
                        // List type 2 at position 1 keeps the default publish label and adds the
                        // help link.
                        helpWord = "如何被评为全国精华动态?";
                        imgResId = fragment.iconResIds[8];
                        hasLayer = true;
                        break;
                    case 2://评论
                        // The label is empty here, but this row's bean type is 32, so its button
                        // is already hidden above.
                        actionLabel = "";
                        imgResId = fragment.iconResIds[6];
                        break;
                    case 3:
                        actionLabel = "去签到";
                        imgResId = fragment.iconResIds[0];
                        break;
                    case 4:
                        actionLabel = "去参与";
                        imgResId = fragment.iconResIds[0];
                        break;
                    default:
                        actionLabel = "去完善";
                        imgResId = R.drawable.un_login_head;
                        break;
                }
                break;
            case 0:
                hasLayer = false;
                switch(adapterIndex){
                    case 2: //邀请
                        actionLabel = "去邀请";
                        imgResId = fragment.iconResIds[7];
                        break;
                    case 3:
                        actionLabel = "去完善";
                        imgResId = fragment.iconResIds[3];
                        break;
                    default:
                        // Under list type 0, positions 0 and 1 (and any past 3) take this add
                        // label and icon 5.
                        actionLabel = "去添加";
                        imgResId = fragment.iconResIds[5];
                        break;
                }
                break;
        }

        //有说明
        if(hasLayer){
            // Only the two rows with hasLayer get help text. LinkMovementMethod is required for
            // the ClickableSpan to receive touches.
            tvWhy.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpanUtils().append(helpWord)
                    .setClickSpan(new GrowthHelpSpan(this, adapterIndex)).create();
            tvWhy.setHighlightColor(fragment.getResources().getColor(R.color.theme_color));
            tvWhy.setMovementMethod(LinkMovementMethod.getInstance());
            tvWhy.setText(builder);
        }else {
            // The help text is hidden explicitly because rows are recycled and could still show a
            // previous row's link.
            tvWhy.setVisibility(View.GONE);
        }
        tvTofinish.setText(actionLabel);
        // Loads the local drawable scaled to 150x150 px, falling back to the logged-out head image
        // on error.
        Glide.with(mContext).load(imgResId).asBitmap().error(R.drawable.un_login_head)
                .override(150,150).into(iv);

        // A fresh listener is made on each bind, so a tap uses this row's bean type and bean
        // rather than a recycled row's.
        tvTofinish.setOnClickListener(new TaskActionClickListener(this, type, item));

        //第二个recycle内容的填充
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<TaskGuideBean.TaskGuideItem,
                BaseViewHolder> adapter = new GrowthItemTextAdapter(this,  R.layout.item_text_two_line);
        rv.setAdapter(adapter);
        tvTitle.setText(taskGuideBean.getTitle());
        adapter.setNewData(taskGuideBean.getItemList());
    }
}
