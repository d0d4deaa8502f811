package com.syrinor.app.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class JYQRedPacketActivity_ViewBinding implements Unbinder {
  private JYQRedPacketActivity target;

  @UiThread
  public JYQRedPacketActivity_ViewBinding(JYQRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYQRedPacketActivity_ViewBinding(JYQRedPacketActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvPartnerImg = Utils.findRequiredViewAsType(source, R.id.iv_partner_img, "field 'mIvPartnerImg'", ImageView.class);
    target.mLlPartner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'mLlPartner'", LinearLayout.class);
    target.mIvPartnerLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'mIvPartnerLogo'", ImageView.class);
    target.mTvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'mTvPartnerName'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvBaohufu = Utils.findRequiredViewAsType(source, R.id.tv_baohufu, "field 'mTvBaohufu'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYQRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvPartnerImg = null;
    target.mLlPartner = null;
    target.mIvPartnerLogo = null;
    target.mTvPartnerName = null;
    target.mTvCoin = null;
    target.mTvBaohufu = null;
    target.mTvTips = null;
    target.mRecycle = null;
  }
}
