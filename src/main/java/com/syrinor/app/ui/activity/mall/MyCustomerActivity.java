/*
 * Lists the user's customers ten per page, with a keyword filter, load-more on scroll and a
 * refresh spinner. Every fetch goes through loadData(boolean): false restarts at page 1 with the
 * spinner shown, and true asks for the page held in the inherited mIndex. A successful response
 * hands the rows to AppUtils2.setPageData, whose return value becomes the next page index. Tapping
 * a row opens FisherDetailActivity for that customer's user id, and the connect button copies the
 * row's weixin value to the clipboard.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.MallCustomerInfoBean;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.mall.MyCustomerAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class MyCustomerActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_list)
    RecyclerView mRVList;

    /**
     * Assigned only in createPresenter; every fetch goes through it.
     */
    private MallRequest mallRequest;
    /**
     * Starts empty and is replaced from the search box on the initial load and on each search
     * action.
     */
    private String keyword = "";
    private MyCustomerAdapter adapter;
    /**
     * Number of rows asked for in each request.
     */
    private int pageSize = 10;
    /**
     * Looked up on the first copy and reused afterwards.
     */
    private ClipboardManager clipboardManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(this));
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line_gray));
        adapter = new MyCustomerAdapter(R.layout.item_my_customer_list);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.stv_connect:
                        // The listener's own adapter parameter is the raw BaseQuickAdapter, so the
                        // typed field is used to reach the MallCustomerInfoBean rows.
                        String weixin = MyCustomerActivity.this.adapter.getData().get(position).getWeixin();
                        // A null or empty value only shows a toast, and nothing is copied.
                        if (TextUtils.isEmpty(weixin)) {
                            ToastUtils.showShort("该钓友尚未绑定微信号至乐钓");
                        } else {
                            copyWeixin(weixin);
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int user_id = MyCustomerActivity.this.adapter.getData().get(position).getUser_id();
                FisherDetailActivity.showActivity(activity, String.valueOf(user_id));
            }
        });

        // Fires when the list reaches its end; load-more mode asks for the page in mIndex without
        // showing the refresh spinner.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList);
        mRVList.setAdapter(adapter);
    }

    //搜索控件
    private void initSearch() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a fresh page-1 query, and here the text
                // is taken untrimmed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mEtSearch.getText().toString();
                    loadData(false);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected com.syrinor.app.mvp.BasePresenter createPresenter() {
        mallRequest = new MallRequest(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的邀请");
    }

    @Override
    protected void initView() {
        initRecycler();
        initSearch();
    }

    @Override
    protected void loadData() {
        // The initial load trims the search box text before requesting the first page.
        keyword = mEtSearch.getText().toString().trim();
        loadData(false);
    }

    private void loadData(final boolean loadMode) {
        // The spinner shows only for page-1 loads; load-more uses the adapter's footer instead.
        swipeRefreshLayout.setRefreshing(!loadMode);
        if (!loadMode) {
            mIndex = 1;
        }
        // Example: a load-more with mIndex 3 asks for page 3 of ten rows filtered by keyword,
        // while a refresh always asks for page 1.
        mallRequest.loadCouponByCode(pageSize, loadMode ? mIndex : 1, keyword, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // 301 表示没有数据
                if (bean == null || bean.errcode != 301) {
                    // Any other failure, including a null bean, puts the load-more footer into its
                    // failed state and shows the result toast.
                    if (loadMode) {
                        adapter.loadMoreFail();
                    }
                    AppUtils2.getInstance().showResultToast(bean);
                } else if (loadMode) {
                    // Error code 301 during load-more means the previous page was the last one, so
                    // the footer shows its end state.
                    adapter.loadMoreEnd();
                } else {
                    // Error code 301 on a refresh clears the rows; getEmptyViewCount is non-zero
                    // once an empty view exists for the empty list, so an existing empty view is
                    // not replaced.
                    adapter.setNewData(null);
                    if (mIndex <= 1 && adapter.getEmptyViewCount() == 0) {
                        AppUtils2.getInstance().setEmptyView(activity, adapter, "您还没有顾客哦~");
                    }
                }
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                showData(bean.list);
            }

        });
    }

    /**
     * 显示数据
     */
    private void showData(List<MallCustomerInfoBean> list) {
        // The value setPageData returns becomes the next mIndex, so the page counter advances only
        // as that method decides.
        mIndex = AppUtils2.getInstance().setPageData(activity, adapter, list, mIndex, "您还没有顾客哦~");
    }

    private void copyWeixin(String commName) {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // The clip has no label, only the plain-text value.
        ClipData mClipData = ClipData.newPlainText(null, commName);
        // 将ClipData内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showShort("微信号已复制到粘贴板，快去微信添加ta吧！");

    }
}
