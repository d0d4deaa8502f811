/*
 * Lets the user check whether a fishing spot already exists before adding one. It searches by
 * keyword together with coordinates stored in SPUtils, and lists matching spots with the keyword
 * highlighted in name and address. Requests go through ProductApi, whose callback clears
 * isLoading, closes the loading dialog and passes the result to showData. mIndex acts as the page
 * counter: a fresh search resets it to 1, and showData advances it after each non-empty page for
 * load more to request. Going back returns the current keyword to the caller in the "key" extra.
 */
package com.syrinor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.SearchFieldBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.LoadingDialog;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

/**
 * 搜索钓场是否存在
 */

public class SearchFieldIsExistActivity extends MVPbaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_hint_text)
    TextView mTvHintText;


    private BaseQuickAdapter<FieldListBean, BaseViewHolder> adapter;
    /**
     * Current keyword, shared by the search calls and by convert, which highlights it in every
     * row.
     */
    private String keyword ;
    private LoadingDialog loadingDialog;
    private ProductApi productApi;
    /**
     * True while a request is in flight; search returns early so requests cannot overlap, and both
     * callbacks clear it.
     */
    private boolean isLoading;
    private String longitude;
    private String latitude;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_field_is_exist;
    }

    /**
     * Reads the starting keyword from the "key" extra and the stored LATITUDE and LONGITUDE
     * strings that every search sends.
     */
    private void initIntent() {
        keyword = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(keyword)) {
            mEtSearch.setText(keyword);
        }

        SPUtils spUtils = SPUtils.getInstance("");
        latitude = spUtils.getString("LATITUDE", "");
        longitude = spUtils.getString("LONGITUDE", "");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Back finishes with RESULT_OK and the current keyword, so the caller can reuse what was
        // typed here.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("key", keyword);
                setResult(Activity.RESULT_OK, intent);
                finish(true);
            }
        });

        mEtSearch.setHint("");
        // The keyboard's search action runs the typed search and consumes the event; other actions
        // fall through.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTypedKeyword();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void initView() {
        // initIntent runs first so keyword is set before rows are bound and before loadData
        // decides whether to search.
        initIntent();
        initRecycler();
    }

    @Override
    protected BasePresenter createPresenter() {
        // ProductApi is built here as a side effect while no presenter is returned; search depends
        // on this field.
        productApi = new ProductApi(this);
        return null;
    }


    @Override
    protected void loadData() {

        // With a starting keyword it searches at once; otherwise it shows the keyboard for the
        // search box 100 ms later.
        if (!TextUtils.isEmpty(keyword)) {

            search(keyword, false);
        }else {
            mEtSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(mEtSearch);
                }
            }, 100);
        }

    }

    @OnClick({R.id.tv_search})
    public void onClick() {
        searchTypedKeyword();
    }



    /**
     * Empty info on page 1 clears the list and shows the not-found hint, while empty info on a
     * later page ends load more. Non-empty info replaces the list on page 1 or appends otherwise,
     * and mIndex++ moves to the next page in both cases. Example: page 1 returns 10 spots and
     * mIndex becomes 2; load more sends 2, gets 5, and mIndex becomes 3; an empty page 3 calls
     * loadMoreEnd.
     */
    public void showData(BaseBean baseBean) {
        if (baseBean == null) return;
        SearchFieldBean searchFieldBean = (SearchFieldBean) baseBean;
        List<FieldListBean> info = searchFieldBean.info;
        mTvHintText.setVisibility(View.VISIBLE);
        if (info.size() == 0) {
            if (mIndex == 1) {

                adapter.setNewData(null);
                mTvHintText.setText("没有在系统中搜索到相同的钓场，请返回上页填写钓场信息。");
            } else {
                adapter.loadMoreEnd(false);
            }
        } else {
            if (mIndex++ == 1) {
                adapter.setNewData(info);
                mTvHintText.setText("请判断以下钓场是否和您想添加的钓场重复，如重复请不要提交！");

                // If page 1 does not fill the screen, load more is turned off so it is not
                // triggered at once.
                adapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            } else {
                adapter.addData(info);
            }
            // Tells the adapter this page is finished so it can ask for the next one.
            adapter.loadMoreComplete();
        }
    }

    private void initRecycler() {

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));

        // Uses a shared list-item layout, so its label, level, age, honor and label-list views are
        // hidden for spot rows.
        adapter = new BaseQuickAdapter<FieldListBean, BaseViewHolder>(R.layout.black_list_item) {

            @Override
            protected void convert(BaseViewHolder helper, FieldListBean item) {
                EaseImageView ease_iv_header = (EaseImageView) helper.getView(R.id.eiv_head);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_desc = (TextView) helper.getView(R.id.tv_desc);
                helper.setVisible(R.id.iv_label, false);
                helper.setVisible(R.id.tv_lv_label, false);
                helper.setVisible(R.id.stv_fish_age, false);
                helper.setVisible(R.id.stv_fish_honor, false);
                helper.setVisible(R.id.recycle_label, false);

                tv_desc.setTextSize(12);
                ease_iv_header.setShapeType(2);
                // Thumbnails load as bitmaps sized 150 by 150, with a fallback head image on
                // error.
                Glide.with(activity)
                        .load(item.getThumb())
                        .asBitmap()
                        .override(150, 150)
                        .error(R.drawable.un_login_head)
                        .into(ease_iv_header);

                tv_name.setMaxEms(20);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_title));
                tv_name.setMaxLines(1);


                // Only the first match is coloured: the text is split into the part before it, the
                // match in theme colour, and the rest. Example: name "Lakeview Pond" with keyword
                // "view" gives index 4 and length 4, so "Lake" is plain, "view" coloured and "
                // Pond" plain.
                String name = item.getName();
                if (!name.contains(keyword)) {
                    tv_name.setText(name);
                } else {
                    int index = name.indexOf(keyword);
                    int length = keyword.length();

                    CharSequence nimCharSequence = new SpanUtils()
                            .append(name.substring(0, index))
                            .append(name.substring(index, index + length))
                            .setForegroundColor(getResources().getColor(R.color.theme_color))
                            .append(name.substring(index + length))
                            .create();
                    tv_name.setText(nimCharSequence);
                }

                // The address gets the same first-match highlighting on the description line.
                String address = item.getAddress();
                if (!address.contains(keyword)) {
                    tv_desc.setText(address);
                } else {
                    int index = address.indexOf(keyword);
                    int length = keyword.length();
                    LogUtils.e(TAG, index + ", " + address);
                    CharSequence nimCharSequence = new SpanUtils()
                            .append(address.substring(0, index))
                            .append(address.substring(index, index + length))
                            .setForegroundColor(getResources().getColor(R.color.theme_color))
                            .append(address.substring(index + length))
                            .create();
                    tv_desc.setText(nimCharSequence);
                }

            }
        };

        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen of the tapped spot by its fishing id.
                FieldListBean listBean = (FieldListBean) adapter.getData().get(position);
                int fishing_id = listBean.getFishing_id();

                FieldDetailActivity.showActivity(activity ,fishing_id);
            }
        });

        // Load more repeats the current keyword with loadmore true, so search sends the current
        // mIndex instead of resetting it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                search(keyword, true);
            }
        });

    }



    /**
     * Hides the keyboard, takes the trimmed box text as the new keyword and searches from page 1;
     * blank input shows a short toast and stops.
     */
    private void searchTypedKeyword() {
        hideSoftKeyboard();
        keyword = mEtSearch.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("");
            return;
        }
        search(keyword, false);
    }

    /**
     * Fresh searches show the loading dialog, which is created once and then reused; load-more
     * requests do not show it.
     */
    private void search(String keyword, boolean loadmore) {
        if (isLoading) return;
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(activity, "");
        }
        if (!loadmore) {
            loadingDialog.show();
        }
        isLoading = true;
        // For load more the current page is sent; for a fresh search the assignment resets mIndex
        // to 1 and sends that.
        productApi.submitProductInfo(longitude, latitude, "6", keyword, loadmore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback() {
            @Override
            public void onFailed(Object msg) {
                isLoading = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failed load more is reported to the adapter so it can offer a retry; a failed
                // fresh search only closes the dialog.
                if (loadmore) adapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(Object data) {
                isLoading = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // showData treats a null result as nothing to show.
                showData((BaseBean) data);
            }
        });


    }
}
