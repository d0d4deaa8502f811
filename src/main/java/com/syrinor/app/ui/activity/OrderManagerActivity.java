/*
 * Shows the user's orders under two tabs, purchases and sales. Each tab is backed by its own
 * OrderManagerVPFragment placed in fl_container. currentType holds the selected tab's type
 * constant. A tab click updates it first, then restyles the tabs, then switches fragments.
 * switchFragment passes the type to a fragment only the first time that fragment is added.
 */
package com.syrinor.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.ui.fragment.OrderManagerVPFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity {
    /**
     * 我出售的
     */
    public static final int TYPE_SALE = 1;
    /**
     * 我购买的
     */
    public static final int TYPE_PURCHASE = 2;
    /**
     * Bundle key under which switchFragment stores the tab type for a fragment.
     */
    public static final String TYPE = "type";
    @BindView(R.id.left_image)
    ImageView mLeftImage;
    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.tv_my_sale)
    TextView mTvMySale;
    @BindView(R.id.tv_my_purchase)
    TextView mTvMyPurchase;
    @BindView(R.id.view_line_buy)
    View mViewLineBuy;
    @BindView(R.id.view_line_sale)
    View mViewLineSale;
    /**
     * Holds the purchase fragment at index 0 and the sale fragment at index 1, the same order as
     * switchFragment's index.
     */
    List<BaseFragment>fragments = new ArrayList<>();
    private OrderManagerVPFragment saleFragment;
    private OrderManagerVPFragment purchaseFragment;
    /**
     * Starts as TYPE_PURCHASE, matching the purchase fragment that initFragments shows first.
     */
    int currentType = 2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void loadData() {

    }

    private void initTabClicks() {
        mTvMyPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing.
                if (currentType ==TYPE_PURCHASE){
                    return;
                }
                // currentType is updated before switchFragment so the new fragment's arguments
                // carry this tab's type.
                currentType = TYPE_PURCHASE;
                updateTabColors(currentType);
                switchFragment(0);
            }
        });
        mTvMySale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentType ==TYPE_SALE){
                    return;
                }
                currentType = TYPE_SALE;
                updateTabColors(currentType);
                switchFragment(1);
            }
        });
    }

    private void initTitle() {
        mTitle.setText("");
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        // Creates and shows the purchase fragment before the click handlers exist, so a tab tap
        // always finds both fragments built.
        initFragments();
        initTitle();
        initTabClicks();
    }

    private void initFragments() {

        purchaseFragment = new OrderManagerVPFragment();
        saleFragment = new OrderManagerVPFragment();
        fragments.add(purchaseFragment);
        fragments.add(saleFragment);
        switchFragment(0);
    }
    private void updateTabColors(int currentType) {

        // Any value other than TYPE_PURCHASE styles the sale tab as selected.
        if (currentType ==TYPE_PURCHASE){
            mTvMyPurchase.setTextColor(getResources().getColor(R.color.theme_color));
            mTvMySale.setTextColor(getResources().getColor(R.color.color_title));
            mViewLineBuy.setVisibility(View.VISIBLE);
            mViewLineSale.setVisibility(View.INVISIBLE);
        }else {
            mTvMyPurchase.setTextColor(getResources().getColor(R.color.color_title));
            mTvMySale.setTextColor(getResources().getColor(R.color.theme_color));
            mViewLineBuy.setVisibility(View.INVISIBLE);
            mViewLineSale.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 0 selects the purchase fragment; any other index selects the sale fragment. A fragment
     * that is already added is shown and the other one is hidden. A new one gets a Bundle with
     * currentType and is added to fl_container. For example, the first sale tap adds the sale
     * fragment with type 1.
     */
    private void switchFragment(int posi) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE,currentType);
        Fragment fragment = null;
        if (posi == 0) {
            fragment = purchaseFragment;
        } else {
            fragment = saleFragment;
        }
        if (fragment.isAdded()) {
            if (posi == 0) {
                fragmentTransaction.show(fragment).hide(saleFragment);
            } else {
                fragmentTransaction.show(fragment).hide(purchaseFragment);
            }
        } else {
            // Arguments are set only before the first add, so a fragment keeps the type it
            // received the first time it was shown.
            fragment.setArguments(bundle);
            if (posi == 0) {
                fragmentTransaction.add(R.id.fl_container, fragment);
            } else {
                fragmentTransaction.add(R.id.fl_container, fragment);
            }
        }
        fragmentTransaction.commit();
    }
}
