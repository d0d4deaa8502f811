/*
 * Shows service orders in two groups, sell and buy, each as a set of pages in a ViewPager under a
 * TabLayout. Choosing a group, through either of two text views or the intent's "sell" extra,
 * builds new fragments and a new adapter from that group's titles. Before that, it stops the
 * refresh loops of the previous group's fragments. currentFragment follows the selected page. It
 * is the fragment refreshed after a successful order action, after shuaxin, and after result code
 * 10 or 9 for request code 10.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.DialogCallbackWrapper;
import com.syrinor.app.ui.adapter.TransacitonPagerAdapter;
import com.syrinor.app.ui.fragment.TransacitonFragment;
import com.syrinor.app.utils.AppUtils2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TransactionManagerActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;

    /**
     * The two group switches; the selected one is marked with setSelected(true).
     */
    private TextView sellTab, buyTab;

    private TransacitonPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TransacitonFragment currentFragment;

    /**
     * Each group has four titles, and the count of titles decides how many fragments are built.
     */
    private ArrayList<String> buyTabTitles = new ArrayList<>();
    private ArrayList<String> sellTabTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_manager;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Must run once, before selectTab; running it again would append the titles twice.
     */
    private void initTabs() {
        sellTab.setOnClickListener(this);
        buyTab.setOnClickListener(this);

        titleView.setText("服务订单");
        buyTabTitles.add("全部");
        buyTabTitles.add("待付款");
        buyTabTitles.add("待评价");
        buyTabTitles.add("退款中");


        sellTabTitles.add("全部");
        sellTabTitles.add("进行中");
        sellTabTitles.add("待收款");
        sellTabTitles.add("待退款");


    }



    public void chooseTransa(int optype, String orderInfo_id) {
        DialogCallbackWrapper.DataCallback callback = new DialogCallbackWrapper.DataCallback() {
            @Override
            public void execute(JSONObject mResult) {
                if (mResult == null) {
                    ToastUtils.showShort(R.string.error_net_msg);
                } else {
                    try {
                        String errcode = mResult.get("errcode").toString();
                        if (errcode.equals("200")) {
                            // A successful order action reloads the page currently shown.
                            currentFragment.autoRefresh();
                        } else {
                            String errmsg = mResult.get("errmsg").toString();
                            ToastUtils.showShort(errmsg);
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("网络请求异常");
                    }
                }
            }
        };
        String random = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getOrderOpUrl(this, random, optype, orderInfo_id, "");
        ApiUrls.getInstance().sendRequest(this, url, new DialogCallbackWrapper(this, callback, true));
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_tran);
        titleView = findViewById(R.id.title);
        sellTab = findViewById(R.id.tran_tv_chushou);
        buyTab = findViewById(R.id.tran_tv_goumai);
        tabLayout = findViewById(R.id.tl);
        initTabs();

        // Opens the buy group when the "sell" extra is absent.
        boolean isSell = getIntent().getBooleanExtra("sell", false);
        if (isSell) {
            selectTab("出售");
        } else {
            selectTab("购买");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10 && requestCode == 10) {
            currentFragment.autoRefresh();
        }
        // Result code 9 also refreshes the page, but first tells the user the money goes back to
        // the wallet.
        if (resultCode == 9 && requestCode == 10) {
            currentFragment.autoRefresh();
            ToastUtils.showShort("钱将会退还到钱包");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tran_tv_chushou:
                selectTab("出售");
                break;
            case R.id.tran_tv_goumai:
                selectTab("购买");
                break;
            default:
                break;
        }
    }

    public void shuaxin() {
        currentFragment.autoRefresh();
    }

    /**
     * The order type must match one of the two strings exactly; any other value changes nothing.
     */
    private void selectTab(String orderType) {
        switch (orderType) {
            case "出售":
                buyTab.setSelected(false);
                sellTab.setSelected(true);
                showTabFragments("出售", sellTabTitles);
                break;
            case "购买":
                buyTab.setSelected(true);
                sellTab.setSelected(false);
                showTabFragments("购买", buyTabTitles);
                break;
            default:
                break;
        }

    }


    private void showTabFragments(final String orderType, ArrayList<String> titles) {
        // Stops the refresh loop of every fragment from the previous adapter, so pages that are no
        // longer shown stop ticking.
        if(pagerAdapter!=null){
            List<TransacitonFragment> oldFragments = pagerAdapter.getFragments();
            if(oldFragments.size()>0){
                for(TransacitonFragment fragment:oldFragments){
                    fragment.stopRefreshLoop();
                }
            }
        }
        ArrayList<TransacitonFragment> fragments = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        TransacitonFragment fragment;
        for (int i = 0; i < titles.size(); i++) {
            // Looks for an existing fragment under a tag such as "0出售" for page 0 of the sell
            // group, and makes a new one only if none is found.
            fragment = (TransacitonFragment) fm.findFragmentByTag(i + orderType);
            if (null == fragment) {
                fragment = TransacitonFragment.newInstance(i, true);
            }
            // Sets the order type and index on reused and new fragments alike.
            fragment.setOrderType(orderType);
            fragment.setTabIndex(i);
            fragments.add(fragment);
        }
        pagerAdapter = new TransacitonPagerAdapter(fm, fragments, orderType);
        // The listener reads the pagerAdapter field when a page is selected, so it always uses the
        // adapter current at that moment.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentFragment = pagerAdapter.getFragment(position);
                currentFragment.autoRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter.setTitles(titles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page of the group alive, four for either group.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // Assigned directly, so currentFragment points at page 0 even if no page-selected callback
        // fires.
        currentFragment = fragments.get(0);
        // After 200 ms, asks the adapter to refresh page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pagerAdapter.refreshItem(0);
            }
        }, 200);
        // Keeps the tab indicator in step with swipes, and setupWithViewPager then builds the tabs
        // from the pager's adapter.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

}
