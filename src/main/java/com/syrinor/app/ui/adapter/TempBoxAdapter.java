/*
 * Lists locally stored draft posts, each showing its topic title, a text preview with inline
 * images replaced by numbered placeholders, and the relative save time. Tapping the row or its
 * edit button opens PublishRichDynamicActivity with the draft id under the extra key type. The
 * delete button removes the draft from the greenDAO table and replaces the adapter's data with a
 * fresh load of all remaining rows. Both opening paths cast the context to BaseActivity for its
 * entry transition.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.db.tempbox.TempBox;
import com.syrinor.app.entity.db.tempbox.TempBoxDbManager;
import com.syrinor.app.ui.activity.PublishRichDynamicActivity;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

public class TempBoxAdapter extends BaseQuickAdapter<TempBox, BaseViewHolder> {

    public TempBoxAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TempBox item) {
        // Captured at bind time and used only in the click log.
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_field_name,item.getTopicTitle());
        final TextView tvContent = helper.getView(R.id.tv_content);
        final TextView tvSavaTime = helper.getView(R.id.tv_save_time);
        final TextView tvDelete= helper.getView(R.id.tv_delete);
        final TextView tvEdit= helper.getView(R.id.tv_edit);
        StringBuffer tempContent=new StringBuffer();
        // Empty content clears tvContent.
        if (!TextUtils.isEmpty(item.getContent())) {
            int imgIndex=0;
            // Pieces starting with <img src= become <图片1>, <图片2> and so on in order, and other
            // pieces are copied unchanged. A draft of text, image, text, image therefore previews
            // as text<图片1>text<图片2>, with emoji codes drawn at 18 dp.
            List<String> strings = AppUtils2.getInstance().splitHtmlImages(item.getContent());
            for (String s:strings){
                if (s.startsWith("<img src=")){
                    imgIndex++;
                    s="<图片"+imgIndex+">";
                }
                tempContent.append(s);
            }
            tvContent.setText(EaseSmileUtils.getSmiledText(mContext, (tempContent.toString()), SizeUtils.dp2px(18)));
        } else {
            tvContent.setText("");
        }

        tvSavaTime.setText(AppUtils2.formatRelativeTime(item.getTime()));
        // The row tap and the edit button start the same screen with the same extra; the row tap
        // also logs the content and bound position.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PublishRichDynamicActivity.class);
                intent.putExtra("type",item.getId());
                mContext.startActivity(intent);
                ((BaseActivity)mContext).smoothEntry();
                LogUtils.e(TAG,"OnClickListener:"+item.getContent()+","+position);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After the delete every remaining row is reloaded and setNewData replaces the
                // whole data set, so the list matches the table instead of removing a single
                // position.
                AbstractDao<TempBox, Long> daoSession = TempBoxDbManager.getInstance().getTempBoxDaoSession();
                daoSession.delete(item);
                List<TempBox> list = daoSession.loadAll();
                setNewData(list);

            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PublishRichDynamicActivity.class);
                intent.putExtra("type",item.getId());
                mContext.startActivity(intent);
                ((BaseActivity)mContext).smoothEntry();
            }
        });
    }

}
