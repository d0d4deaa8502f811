/*
 * Binds comment rows: nickname, time, content with emoji text turned into images, and the avatar,
 * while hiding several badge and gift views on each bind. Tapping the avatar opens the commenter's
 * profile. Tapping the content opens the reply screen with the shop id, the commenter's id and the
 * whole comment, unless the login check returns true.
 */
package com.syrinor.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.entity.DynamicCommentBean;
import com.syrinor.app.ui.activity.EquipmentAllCommentActivity;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.hyphenate.easeui.utils.EaseSmileUtils;

public class ContactAdapter extends BaseQuickAdapter<DynamicCommentBean, BaseViewHolder> {

    public ContactAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DynamicCommentBean bean) {
        // The same views are hidden on every bind, so a recycled row never shows them.
        helper.setText(R.id.circle_detail_answer_item_uasername, bean.nickname)
                .setText(R.id.circle_detail_answer_item_time, bean.getAdd_time())
                .setVisible(R.id.circle_detail_answer_item_caina, false)
                .setVisible(R.id.tv_debate, false)
                .setVisible(R.id.stv_fish_honor, false)
                .setVisible(R.id.circle_detail_answer_item_sendgift, false);
        ImageView civHead = helper.getView(R.id.circle_detail_answer_item_head);
        //不显示打赏渔豆
        helper.setVisible(R.id.tv_send_gift, false);
        final TextView contentTV = helper.getView(R.id.circle_detail_answer_item_content);
        //默认是以EaseSmileUtils将表情表语替换
        contentTV.setText(EaseSmileUtils.getSmiledText(mContext, bean.getContent(), (int) (contentTV.getTextSize() * 1.5)), TextView.BufferType.SPANNABLE);


        // Decoded as a bitmap with no fade-in, so recycled avatars swap without animation.
        Glide.with(mContext).load(bean.headimg).asBitmap().dontAnimate().into(civHead);
        civHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a BaseActivity; any other context makes this cast throw
                // ClassCastException.
                FisherDetailActivity.showActivity((BaseActivity) mContext, String.valueOf(bean.getUserid()));
            }
        });
        //点击回复
        helper.setOnClickListener(R.id.circle_detail_answer_item_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When checkLoginOrPrompt returns true, the tap ends here and no screen opens.
                if (AppUtils2.checkLoginOrPrompt(mContext)) return;
                Intent intent1 = new Intent(mContext, EquipmentAllCommentActivity.class);
                intent1.putExtra("shopid", bean.getShop_id());
                intent1.putExtra("userid_reply", bean.getUserid());
                // This putExtra overload compiles only if DynamicCommentBean is Serializable or
                // Parcelable, so the whole comment travels in the Intent.
                intent1.putExtra("entity", bean);
                mContext.startActivity(intent1);
            }
        });
    }

}
