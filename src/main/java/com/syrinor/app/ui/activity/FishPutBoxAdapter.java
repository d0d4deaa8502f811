/*
 * Binds each stored fish-put draft to a row of the draft list: field name, a text preview and a
 * relative save time, plus three click listeners. The preview is the title when present, else the
 * content with each image segment replaced by a numbered marker. The row itself and the edit
 * button open the draft for editing. The delete button removes it through the owning activity's
 * dao.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.db.tempFishPutBox.TempFishPutBox;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.List;

class FishPutBoxAdapter extends BaseQuickAdapter<TempFishPutBox, BaseViewHolder> {
    /**
     * Owning activity. DeleteDraftListener reads its dao field, so that dao must be set before any
     * delete click.
     */
    final TempFishPutBoxActivity activity;


    FishPutBoxAdapter(TempFishPutBoxActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    // mContext is protected; the click listeners in this package read it through here
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TempFishPutBox item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_field_name = helper.getView(R.id.tv_field_name);
        TextView tv_save_time = helper.getView(R.id.tv_save_time);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        tv_field_name.setText(item.getFieldName());
        StringBuffer contentBuffer = new StringBuffer();
        String content = "";
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tv_content.setText(title);
        } else if (!TextUtils.isEmpty(item.getContent())) {
            content = item.getContent();
        } else {
            // Cleared here because rows are recycled and may still show an earlier draft's text.
            tv_content.setText("");
        }
        if (!TextUtils.isEmpty(content)) {
            List<String> list = AppUtils2.getInstance().splitHtmlImages(content);
            int index = 0;
            for (String string : list) {
                // Example: the segments "a", an image tag, "b" and an image tag become
                // "a<图片1>b<图片2>".
                if (string.startsWith("<img src=")) {
                    string = "<图片" + (++index) + ">";
                }
                contentBuffer.append(string);
            }
            tv_content.setText(EaseSmileUtils.getSmiledText(mContext, contentBuffer.toString(), SizeUtils.dp2px(18)));
        }
        tv_save_time.setText(AppUtils2.formatRelativeTime(item.getTime()));
        // New listeners are made on each bind, so a recycled row acts on the item now bound to it.
        helper.itemView.setOnClickListener(new OpenDraftListener(this, item));
        tv_delete.setOnClickListener(new DeleteDraftListener(this, item));
        tv_edit.setOnClickListener(new EditDraftListener(this, item));
    }
}
