/*
 * Lists the user's shipping addresses page by page and lets them be added, edited or, when opened
 * with type 1, picked. Adding and editing both start MallAddressManageActivity for a result, and a
 * result code equal to its RESULT_REFRESH reloads the list from page 1. loadData(boolean) fetches
 * through MallRequest3, and showData does the paging itself with the inherited mIndex. The first
 * page replaces the rows, later pages are appended, and an empty page either shows a tappable
 * empty view or ends load-more. In picking mode a tapped row is returned under "angel_class" with
 * result code 11, and the screen closes.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.ShippingAddress;
import com.syrinor.app.presenter.MallRequest3;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.mall.MyReceiveAddresAdapter;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.io.Serializable;
import java.util.List;

public class MyReceiveAddresActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mTVRight;
    @BindView(R.id.right_layout)
    RelativeLayout mRlRightLayout;
    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;

    /**
     * Assigned only in createPresenter; every fetch goes through it.
     */
    private MallRequest3 addressRequest;
    private MyReceiveAddresAdapter adapter;
    /**
     * Launch mode read from the "type" extra, 0 when absent; only the value 1 changes what tapping
     * a row does.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler_match;
    }

    private void initIntent() {
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Expects a non-null list; when it is called, mIndex holds the number of the page just
     * fetched.
     */
    private void showData(List<ShippingAddress> list) {
        int size = list.size();
        // An empty page 1 means there are no addresses at all; an empty later page means the
        // previous page was the last.
        if (size == 0) {
            if (mIndex == 1) {
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0) {
                    setEmptyView(activity, adapter, "还没有收货地址哦~");
                }
            } else {
                // Passing false keeps the end-of-list footer shown rather than hiding it.
                adapter.loadMoreEnd(false);
            }
        } else {
            // The post-increment compares the old value: with mIndex 1 the rows replace the list
            // and mIndex becomes 2, so the next load-more asks for page 2 and appends.
            if (mIndex++ == 1) {
                adapter.setNewData(list);
                // When page 1 does not fill the list, load-more is turned off so a short first
                // page does not trigger a request for page 2.
                adapter.disableLoadMoreIfNotFullPage(mRVList);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的收货地址");
        mTVRight.setText("添加");
        mTVRight.setTextColor(getResources().getColor(R.color.theme_color));
        // The whole right-hand area, not just its text, opens the add screen.
        mRlRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
            }
        });
    }

    @Override
    protected void initView() {
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a refresh result from either the add or the edit
        // launch (both use request code 0) reloads page 1.
        if (resultCode == MallAddressManageActivity.RESULT_REFRESH) {
            loadData(false);
        }
    }

    /**
     * Sets the adapter's empty view to a no-data message whose tap opens the add screen, so an
     * empty list still leads to adding the first address.
     */
    public void setEmptyView(Context context, BaseQuickAdapter adapter, String message) {
        // Inflated with no parent, so the layout root's own layout params are not applied here.
        View customView = LayoutInflater.from(context).inflate(R.layout.item_nodata, null);
        TextView tvNoData = customView.findViewById(R.id.tv_no_data);
        tvNoData.setText(message);
        tvNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddress();
            }
        });
        adapter.setEmptyView(customView);
    }

    private void openAddAddress() {
        Intent mIntent = new Intent(activity, MallAddressManageActivity.class);
        // Uses request code 0, the same as the edit path; onActivityResult does not look at the
        // request code.
        startActivityForResult(mIntent, 0);
        smoothEntry();
    }

    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(MyReceiveAddresActivity.this));
        mRVList.addItemDecoration(new MyDividerItemDecoration(MyReceiveAddresActivity.this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));
        adapter = new MyReceiveAddresAdapter(R.layout.item_my_receive_address);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit_address:
                        Intent mIntent = new Intent(MyReceiveAddresActivity.this.activity, MallAddressManageActivity.class);
                        // The edit path passes the row's ShippingAddress as a Serializable extra
                        // under "angel_class", the same key the picking result uses.
                        mIntent.putExtra("angel_class", (Serializable) MyReceiveAddresActivity.this.adapter.getData().get(position));
                        startActivityForResult(mIntent, 0);
                        smoothEntry();
                        break;

                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyReceiveAddresActivity.this.type == 1) {//type==1 时点击item 返回选中的地址
                    ShippingAddress ganzhe = MyReceiveAddresActivity.this.adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("angel_class", ganzhe);
                    // The caller receives result code 11 with the address under "angel_class", and
                    // finish(true) then closes this screen.
                    MyReceiveAddresActivity.this.setResult(11, intent);
                    finish(true);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList);
        mRVList.setAdapter(adapter);
    }

    private void loadData(final boolean loadMore) {
        // The spinner shows only for page-1 loads; load-more relies on the adapter's footer.
        swipeRefreshLayout.setRefreshing(!loadMore);
        if (!loadMore) {
            mIndex = 1;
        }
        // A refresh requests page 1 and a load-more requests the page in mIndex, which showData
        // has already moved one past the last page fetched.
        addressRequest.loadCouponById(loadMore ? mIndex : 1, new RequestContract.ResultCallback<BaseBean<ShippingAddress>>() {

            @Override
            public void onFailed(BaseBean<ShippingAddress> bean) {
                // A failed request stops the spinner and rows already shown stay; a failed
                // load-more shows the footer's retry state.
                swipeRefreshLayout.setRefreshing(false);
                if (loadMore) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(BaseBean<ShippingAddress> bean) {
                // On success the rows go to showData, which advances mIndex.
                swipeRefreshLayout.setRefreshing(false);
                showData(bean.list);
            }
        });
    }

    @Override
    protected com.syrinor.app.mvp.BasePresenter createPresenter() {
        addressRequest = new MallRequest3(this);
        return null;
    }

}
