package com.syrinor.app.ui.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.dynamic.RedPaketBean;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JJCalback;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;

/**
 * Red packet of a post. Opens the packet of one phase (extras ask_id, phase, infotype) through
 * quan model=package, then shows what the user got, the sponsor and everyone who got a share.
 */
public class JYQRedPacketActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_partner_img)
    ImageView mIvPartnerImg;
    @BindView(R.id.ll_partner)
    LinearLayout mLlPartner;
    @BindView(R.id.iv_partner_logo)
    ImageView mIvPartnerLogo;
    @BindView(R.id.tv_partner_name)
    TextView mTvPartnerName;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.tv_baohufu)
    TextView mTvBaohufu;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.simple_recycle)
    RecyclerView mRecycle;

    private BaseQuickAdapter<RedPaketBean.RedPaketUser, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jyq_red_packet;
    }

    @Override
    protected void initView() {
        mTitle.setText("红包");
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<RedPaketBean.RedPaketUser, BaseViewHolder>(R.layout.item_red_packet_user) {
            @Override
            protected void convert(BaseViewHolder helper, RedPaketBean.RedPaketUser item) {
                helper.setText(R.id.tv_name, item.nickname)
                        .setText(R.id.tv_time, item.add_time)
                        .setText(R.id.tv_coin, item.coin + "元");
                Glide.with(mContext).load(item.headimg).placeholder(R.drawable.un_login_head)
                        .error(R.drawable.un_login_head).into((ImageView) helper.getView(R.id.eiv_head));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FisherDetailActivity.showActivity(activity, String.valueOf(adapter.getData().get(position).userid));
            }
        });
        mRecycle.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        String url = ApiUrls.getInstance().getPackageUrl(this, intent.getIntExtra("ask_id", 0),
                intent.getIntExtra("phase", 0), intent.getIntExtra("infotype", 0), AppUtils2.getAuthKey());
        ApiUrls.getInstance().sendRequest(this, url, new JJCalback<RedPaketBean>() {
            @Override
            public void onSuccess(RedPaketBean data, String msg, int errcode) {
                if (errcode == 200) {
                    showPacket(data);
                } else {
                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void onFailure(BaseBean baseBean) {
                ToastUtils.showShort(getString(R.string.error_net_msg));
            }
        });
    }

    private void showPacket(RedPaketBean data) {
        mTvCoin.setText(data.getcoin + "元");
        mTvBaohufu.setText(data.getbaohufu > 0 ? "收到" + data.getbaohufu + "张爆护符" : "");
        mTvTips.setText(data.tips);
        final RedPaketBean.RedPaketPartner partner = data.partner;
        if (partner != null) {
            mLlPartner.setVisibility(View.VISIBLE);
            mTvPartnerName.setText(partner.name);
            Glide.with(this).load(partner.logo).into(mIvPartnerLogo);
            Glide.with(this).load(partner.img).into(mIvPartnerImg);
            mLlPartner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.openLink(activity, partner.url);
                }
            });
        }
        adapter.setNewData(data.list);
    }
}
