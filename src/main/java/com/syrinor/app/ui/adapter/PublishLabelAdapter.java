/*
 * Shows up to three label chips and a dialog for typing new ones. Labels live in the adapter's
 * data list, and the item reading "+" acts as the add button with no delete icon. Tapping the last
 * row opens the dialog, whose checks gate addLabel. The delete icon removes by position. Both
 * paths rebind the list and notify the optional LabelChangeListener.
 */
package com.syrinor.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.utils.AppUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PublishLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PublishLabelAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemCount() {
        // 设置标签最多设置3个。
        if (mData.size() > 3)
            return 3;
        // Items past the third stay in mData but are never bound; three or fewer report their own
        // count.
        return super.getItemCount();
    }

    private int maxLabelLength;  //标签最大长度,汉字

    /**
     * A maxLabelLength of zero or less turns the length check off, and the one-argument
     * constructor leaves it at 0.
     */
    public PublishLabelAdapter(@LayoutRes int layoutResId, int maxLabelLength) {
        super(layoutResId);
        this.maxLabelLength = maxLabelLength;
    }

    private void showLabelInputDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.item_input_info, false).build();
        dialog.show();
        View view = dialog.getCustomView();
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        Button submit = (Button) view.findViewById(R.id.bt_ok);
        final EditText etContent = (EditText) view.findViewById(R.id.et_content);

        title.setText("设置标签");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strLabel = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(strLabel)) {
                    ToastUtils.showShort("请输入标签");
                    return;
                }
                // Exact-match duplicates are rejected against every stored item, including any not
                // displayed.
                if (mData.contains(strLabel)) {
                    ToastUtils.showShort("标签不能重复");
                    return;
                }
                // The literal "+" is the text of the add item, so it cannot become a real label.
                if ("+".equals(strLabel)) {
                    ToastUtils.showShort("不能输入非法字符");
                    return;
                }
                // 字符数按汉字算，1个汉字算1个，2个字母算1个
                if (maxLabelLength > 0) {
                    int presendLength = AppUtils2.countLetters(strLabel);
                    int letters = strLabel.length();
                    // If countLetters returns 2 for a 3-character label, the length is 3 - 2/2 =
                    // 2. Integer division drops an odd leftover, so 3 letters still subtract only
                    // 1.
                    int hanZiLength = letters - presendLength / 2;
                    if (hanZiLength > maxLabelLength) {
                        ToastUtils.showShort("请输入不大于" + maxLabelLength + "个字的标签");
                        return;
                    }
                }

                // The event is posted before the label is added; its key is the string to_bottom.
                EventBus.getDefault().post(new KeyValueHolder("to_bottom"));
                addLabel(strLabel);
                if (labelListener != null) {
                    labelListener.onLabelsChanged(strLabel);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final String label) {
        // Captured at bind time and reused by both click handlers below.
        final int position = helper.getLayoutPosition();
        TextView stvLabel = (TextView) helper.getView(R.id.stv_label);
        ImageView deleteImg = (ImageView) helper.getView(R.id.iv_delete);
        stvLabel.setText(label);
        if (label.equals("+")) {
            deleteImg.setVisibility(View.GONE);
            int padding = SizeUtils.dp2px(10);
            stvLabel.setPadding(SizeUtils.dp2px(5), 0, padding, 0);
        } else {
            stvLabel.setPadding(0, 0, 0, 0);
            deleteImg.setVisibility(View.VISIBLE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last displayed row opens the dialog, and only while mData holds at most
                // three items, such as two labels and the add item.
                if (position == getItemCount() - 1 && mData.size() < 4) {
                    showLabelInputDialog();
                }
            }
        });
        // 删除标签
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bound position; the listener then receives the removed label's
                // text.
                mData.remove(position);
                notifyDataSetChanged();

                if (labelListener != null) {
                    labelListener.onLabelsChanged(label);
                }
            }
        });

    }

    public void addLabel(String labelItem) {
        // New labels go to index 0, so an add item stored last stays last.
        mData.add(0, labelItem);
        notifyDataSetChanged();
    }

    public void addLabels(List<String> labels) {
        mData.addAll(labels);
        notifyDataSetChanged();
    }

    public String getLabelsText() {
        // Joins every stored item with commas, including any beyond the three shown and the "+"
        // item if it is stored.
        return AppUtils2.joinWithSeparator(getData(), ",");
    }

    LabelChangeListener labelListener;

    public interface LabelChangeListener {
        public void onLabelsChanged(String label);
    }

    public void setOnLabelChangeListener(LabelChangeListener listener) {
        this.labelListener = listener;
    }
}
