/*
 * Shows the signed-in user's avatar, nickname and VIP state on a member-center screen, and opens
 * VipRechargeCenterActivity from either purchase button. initView paints everything from values
 * cached in SPUtils. loadData ignores its first call; on later calls it asks VipRequest for fresh
 * VIP info, writes the reply back to the same cache keys and repaints. A refresh happens when the
 * recharge screen returns to request code 0 with a true "type" extra, which
 * VipRechargeCenterActivity sets from whether a purchase succeeded.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.entity.VipInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.VipRequest;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class VipCenterActivity extends MVPbaseActivity {

    private VipRequest vipRequest;

    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_vip_info)
    TextView mTvVipInfo;
    @BindView(R.id.stv_vip_pay)
    SuperTextView mStvVipPay;
    @BindView(R.id.stv_charge)
    TextView mStvCharge;
    private boolean firstLoad = true;  //firstLoad 使初始化不加载
    private List<BannerBean.ListBean> bannerList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;

    }

    /**
     * @description 初始化头像、昵称和会员信息
     * @params []
     * @return void
     */
    private void fillUserInfo() {
        // Reads only cached preferences, so it shows whatever the last login or refresh stored. If
        // the avatar cannot be loaded, Glide shows the un_login_head drawable instead.
        String avatar = SPUtils.getInstance().getString("headimage");

        Glide.with(activity).load(avatar).asBitmap().error(R.drawable.un_login_head).into(mEivHead);

        String name = SPUtils.getInstance().getString("nickname");
        mTvName.setText(name);
        String isVip = SPUtils.getInstance().getString(AppConstants.PREF_IS_VIP);
        // Only the exact string "1" counts as VIP here. It turns the button into a renewal label
        // and the name red. Anything else, including a missing key, gives the recharge label and a
        // white name.
        if ("1".equals(isVip)) {
            mStvVipPay.setText("续费");
            mTvName.setTextColor(Color.RED);
        } else {
            mStvVipPay.setText("充值");
            mTvName.setTextColor(Color.WHITE);
        }
        String vipEndTime = SPUtils.getInstance().getString(AppConstants.PREF_VIP_END_TIME);
        // An empty or missing end date shows the buy-VIP hint. Otherwise the stored string is
        // placed unchanged between the VIP prefix and the expiry suffix.
        if (TextUtils.isEmpty(vipEndTime)) {
            mTvVipInfo.setText(R.string.hint_buy_vip_info);
            mTvVipInfo.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTvVipInfo.setText("VIP会员，" + vipEndTime + "到期");
            mTvVipInfo.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initTitle() {
        mTitle.setText("会员中心");
        // Tapping the left layout closes the screen through the base class finish(true) without
        // setting any result.
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }
    @Override
    protected void initView() {
        initTitle();
        fillUserInfo();
    }


    @Override
    protected void loadData() {
        if (firstLoad) {// 首次加载不作更新处理,第二次才开始更新
            // Flipping the flag here means the second and later calls, such as the one from
            // onActivityResult, send a request.
            firstLoad = false;
        } else {
            // The spinner starts before the request, and each callback stops it whenever the field
            // is non-null.
            swipeRefreshLayout.setRefreshing(true);
            vipRequest.loadVipInfo(new RequestContract.ResultCallback<VipInfoBean>() {
                @Override
                public void onFailed(VipInfoBean bean) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onSuccessful(VipInfoBean bean) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        int isVip = bean.getIs_vip();
                        String vipEndTime = bean.getVip_end_time();
                        int vipLevel = bean.getVip_level();
                        // Cache first, UI second, so the next fillUserInfo shows the same
                        // state. is_vip is stored as a string, so a value of 2 is treated as VIP
                        // here but not by the "1" check above.
                        SPUtils.getInstance().put(AppConstants.PREF_IS_VIP, String.valueOf(isVip));
                        SPUtils.getInstance().put(AppConstants.PREF_VIP_LEVEL, vipLevel);
                        SPUtils.getInstance().put(AppConstants.PREF_VIP_END_TIME, vipEndTime);

                        // Unlike fillUserInfo, any non-zero is_vip counts as VIP here, and the
                        // non-VIP label is "开通" rather than "充值".
                        if (isVip != 0) {//0表示非vip
                            mTvName.setTextColor(Color.RED);
                            mStvVipPay.setText("续费");
                        } else {
                            mTvName.setTextColor(Color.WHITE);
                            mStvVipPay.setText("开通");
                        }

                        // Mirrors fillUserInfo's end-date branch but leaves the text colour as
                        // initView set it.
                        if (TextUtils.isEmpty(vipEndTime)) {
                            mTvVipInfo.setText(R.string.hint_buy_vip_info);
                        } else {
                            mTvVipInfo.setText("VIP会员，" + vipEndTime + "到期");
                        }

                    }
                }


            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the one onClick uses, with a non-null Intent is considered, and the
        // result code is ignored. The recharge screen, when launched without the purchase extra,
        // always replies with "type" set to its paySuccess flag, so leaving it without buying
        // triggers no refresh.
        if (requestCode == 0 && data != null) {
            if (data.getBooleanExtra("type", false)) {
                loadData();
            }
        }
    }

    @OnClick({R.id.stv_charge, R.id.stv_vip_pay})
    public void onClick(View view) {
        // Both the charge text and the pay button open the same recharge screen for result with
        // request code 0, so onActivityResult can refresh afterwards.
        switch (view.getId()) {
            case R.id.stv_charge:
            case R.id.stv_vip_pay:
                Intent intent = new Intent(activity, VipRechargeCenterActivity.class);
                startActivityForResult(intent, 0);
                smoothEntry();
                break;

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // vipRequest is assigned only here and is used by every loadData call after the first.
        vipRequest = new VipRequest(this);
        return null;
    }


}
